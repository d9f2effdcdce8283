/*
 * Binds SplashActivity's views from its inflated layout and clears them again. The constructor
 * fills five activity fields by id and fails with an exception if any view is missing or mistyped.
 * It also gives rl_out2 and ll_jump debounced listeners, and both call onViewClicked with the
 * clicked view. unbind nulls those fields, detaches both listeners, and throws if called a second
 * time.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ResizableImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Kept only so unbind can remove the listener. ll_jump has no field on the activity, so
   * llJumpView below is its only reference here.
   */
  public View rlOut2View;

  public View llJumpView;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    target.rl_out1 = Utils.findRequiredViewAsType(source, R.id.rl_out1, "field 'rl_out1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_out2, "field 'rl_out2' and method 'onViewClicked'");
    target.rl_out2 = Utils.castView(view, R.id.rl_out2, "field 'rl_out2'", RelativeLayout.class);
    rlOut2View = view;
    view.setOnClickListener(new SplashRlOut2ClickListener(target));
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ResizableImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jump, "method 'onViewClicked'");
    llJumpView = view;
    view.setOnClickListener(new SplashLlJumpClickListener(target));
  }

  @Override
  public final void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_out1 = null;
    target.rl_out2 = null;
    target.iv_img = null;
    target.tv_time = null;
    target.rl_logo = null;

    // Without the guard above, these calls would throw NullPointerException on a repeated unbind.
    rlOut2View.setOnClickListener(null);
    rlOut2View = null;
    llJumpView.setOnClickListener(null);
    llJumpView = null;
  }
}
