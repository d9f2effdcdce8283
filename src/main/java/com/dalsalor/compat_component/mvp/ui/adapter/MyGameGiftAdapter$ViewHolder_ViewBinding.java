/*
 * Looks up the gift button text of a row for a gift holder, then ends construction by throwing;
 * unbind also throws on every call.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class MyGameGiftAdapter$ViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public MyGameGiftAdapter$ViewHolder_ViewBinding(MyGameGiftAdapter$ViewHolder target, View source) {
    // Utils raises an IllegalStateException naming btnGift when the id is missing or the view is
    // not a TextView.
    TextView btnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", TextView.class);
    // The holder keeps no bound fields, so binding always fails here
    throw null;
  }

  @Override
  public final void unbind() {
    // No target is ever stored, so every call reports the bindings as already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
