/*
 * Looks up the tag layout of a row for an item holder, then ends construction by throwing; unbind
 * also throws on every call.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.OrderLayout;

public class ClassifyWholeAdapter$ItemHolder_ViewBinding implements Unbinder {

  @UiThread
  public ClassifyWholeAdapter$ItemHolder_ViewBinding(ClassifyWholeAdapter$ItemHolder target,
      View source) {
    // Utils raises an IllegalStateException naming olTag when the id is missing or the view is not
    // an OrderLayout.
    OrderLayout olTag = Utils.findRequiredViewAsType(source, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
    // The holder keeps no bound fields, so binding always fails here
    throw null;
  }

  @Override
  public final void unbind() {
    // No target is ever stored, so every call reports the bindings as already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
