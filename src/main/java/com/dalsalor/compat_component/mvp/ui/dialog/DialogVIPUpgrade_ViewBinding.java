/*
 * Binds the VIP upgrade dialog's title, level label and value, benefits heading, enter button,
 * benefits RecyclerView, root RelativeLayout and close image onto the target's fields, and nulls
 * all eight on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class DialogVIPUpgrade_ViewBinding implements Unbinder {
  public DialogVIPUpgrade target;

  public DialogVIPUpgrade_ViewBinding(DialogVIPUpgrade target, View source) {
    this.target = target;

    // The balance-code dialog binds the same tv_title id. Lookups are scoped to source, so each
    // dialog finds the view in its own inflated tree.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_level_title = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tv_level_title'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_interests_title = Utils.findRequiredViewAsType(source, R.id.tv_interests_title, "field 'tv_interests_title'", TextView.class);
    target.btn_enter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btn_enter'", Button.class);
    target.rv_interests = Utils.findRequiredViewAsType(source, R.id.rv_interests, "field 'rv_interests'", RecyclerView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    // DialogHomePopup uses the same close-image id, and here it is again resolved only within this
    // source view.
    target.iv_coupon_opened_cancle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_opened_cancle, "field 'iv_coupon_opened_cancle'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The guard throws IllegalStateException on a repeated unbind, once the first call has set
    // this.target to null.
    DialogVIPUpgrade target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_level_title = null;
    target.tv_level = null;
    target.tv_interests_title = null;
    target.btn_enter = null;
    target.rv_interests = null;
    target.rl_parent = null;
    target.iv_coupon_opened_cancle = null;
  }
}
