/*
 * Looks up the item row's image view for an item holder, then ends construction by throwing;
 * unbind also throws on every call.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountTransactionAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public AccountTransactionAdapter$ItemViewHolder_ViewBinding(AccountTransactionAdapter$ItemViewHolder target,
      View source) {
    // The description string only names the field in the error Utils raises when the id is missing
    // or the view is not an ImageView.
    ImageView ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The holder keeps no bound fields, so binding always fails here
    throw null;
  }

  @Override
  public final void unbind() {
    // No target is ever stored, so every call reports the bindings as already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
