/*
 * Checks that a row view holds the v_select view for an indicator holder, then ends construction
 * by throwing; unbind also throws on every call.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class BannerIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public BannerIndicatorAdapter$ViewHolder_ViewBinding(BannerIndicatorAdapter$ViewHolder target,
      View source) {
    // Raises an IllegalStateException naming vSelect when the id is not found in source.
    Utils.findRequiredView(source, R.id.v_select, "field 'vSelect'");
    // The holder keeps no bound fields, so binding always fails here
    throw null;
  }

  @Override
  public final void unbind() {
    // No target is ever stored, so every call reports the bindings as already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
