/*
 * Binds PrizePropsDialog's contentLayout, prizeIv and prizeNameTv fields to required views from a
 * source view and sets them back to null on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class PrizePropsDialog_ViewBinding implements Unbinder {
  public PrizePropsDialog target;

  public PrizePropsDialog_ViewBinding(PrizePropsDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw while binding.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    target.prizeIv = Utils.findRequiredViewAsType(source, R.id.prize_iv, "field 'prizeIv'", ImageView.class);
    target.prizeNameTv = Utils.findRequiredViewAsType(source, R.id.prize_name_tv, "field 'prizeNameTv'", TextView.class);
  }

  @Override
  public final void unbind() {
    PrizePropsDialog target = this.target;
    // The null check makes a repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.prizeIv = null;
    target.prizeNameTv = null;
  }
}
