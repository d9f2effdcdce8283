/*
 * Binds five views of the splash layout to SplashActivity fields and sends taps on rl_out2 and
 * ll_jump to its onViewClicked method. The constructor looks up each view by id, casts it and
 * registers debounced listeners. unbind may run once: it clears the fields and listeners and drops
 * the activity reference.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ResizableImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View rlOut2View;

  private View llJumpView;

  /**
   * Must run on the main thread. A missing id makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.rl_out1 = Utils.findRequiredViewAsType(source, R.id.rl_out1, "field 'rl_out1'", RelativeLayout.class);
    View view;
    // rl_out2 is both a field and a click target, so it is found once and that instance is cast,
    // saved in rlOut2View and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_out2, "field 'rl_out2' and method 'onViewClicked'");
    target.rl_out2 = Utils.castView(view, R.id.rl_out2, "field 'rl_out2'", RelativeLayout.class);
    rlOut2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ResizableImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_logo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rl_logo'", RelativeLayout.class);
    // ll_jump has no activity field. llJumpView is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_jump, "method 'onViewClicked'");
    llJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The first call sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_out1 = null;
    target.rl_out2 = null;
    target.iv_img = null;
    target.tv_time = null;
    target.rl_logo = null;

    // The listeners hold the captured activity, so they are detached as well as the fields being
    // nulled.
    rlOut2View.setOnClickListener(null);
    rlOut2View = null;
    llJumpView.setOnClickListener(null);
    llJumpView = null;
  }
}
