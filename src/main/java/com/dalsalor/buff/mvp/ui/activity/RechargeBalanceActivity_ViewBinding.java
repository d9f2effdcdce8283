/*
 * Binds the recharge screen's views into fields of the activity and wires eleven clickable views
 * to the activity's one onViewClicked handler. Those eleven are the confirm button, the two
 * payment rows and the eight rows named 30 through 10000. Each clickable view is also held in a
 * private field here so that unbind can detach its listener later. The constructor runs on the UI
 * thread before any click can be delivered. Unbind clears both the activity's fields and the
 * listeners, and it may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class RechargeBalanceActivity_ViewBinding implements Unbinder {
  private RechargeBalanceActivity target;

  /**
   * These fields are set in the constructor and nulled only in unbind, and unbind relies on every
   * one being non-null when it runs.
   */
  private View confirmView;
  private View wxLayout;
  private View aliLayout;
  private View layout30;
  private View layout50;
  private View layout100;
  private View layout300;
  private View layout500;
  private View layout1000;
  private View layout5000;
  private View layout10000;

  @UiThread
  public RechargeBalanceActivity_ViewBinding(RechargeBalanceActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // One local is reused for each clickable view. The view is first found as a plain View and
    // then cast to the field's type, so a missing id or a wrong type fails with the field named in
    // the message.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener filters repeated rapid clicks before it calls doClick, so one tap
    // sequence does not run the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, and it is the only thing telling the
        // shared handler which of the eleven sources fired.
        target.onViewClicked(clicked);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivSelectWx = Utils.findRequiredViewAsType(source, R.id.iv_select_wx, "field 'ivSelectWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    wxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSelectAli = Utils.findRequiredViewAsType(source, R.id.iv_select_ali, "field 'ivSelectAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    aliLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each numbered row pairs an image field with a clickable layout. Both are bound, but only the
    // layout receives a listener and a holder field.
    target.iv30 = Utils.findRequiredViewAsType(source, R.id.iv30, "field 'iv30'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_30, "field 'rl30' and method 'onViewClicked'");
    target.rl30 = Utils.castView(view, R.id.rl_30, "field 'rl30'", RelativeLayout.class);
    layout30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv50 = Utils.findRequiredViewAsType(source, R.id.iv50, "field 'iv50'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_50, "field 'rl50' and method 'onViewClicked'");
    target.rl50 = Utils.castView(view, R.id.rl_50, "field 'rl50'", RelativeLayout.class);
    layout50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv100 = Utils.findRequiredViewAsType(source, R.id.iv100, "field 'iv100'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_100, "field 'rl100' and method 'onViewClicked'");
    target.rl100 = Utils.castView(view, R.id.rl_100, "field 'rl100'", RelativeLayout.class);
    layout100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv300 = Utils.findRequiredViewAsType(source, R.id.iv300, "field 'iv300'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_300, "field 'rl300' and method 'onViewClicked'");
    target.rl300 = Utils.castView(view, R.id.rl_300, "field 'rl300'", RelativeLayout.class);
    layout300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv500 = Utils.findRequiredViewAsType(source, R.id.iv500, "field 'iv500'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_500, "field 'rl500' and method 'onViewClicked'");
    target.rl500 = Utils.castView(view, R.id.rl_500, "field 'rl500'", RelativeLayout.class);
    layout500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv1000 = Utils.findRequiredViewAsType(source, R.id.iv1000, "field 'iv1000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_1000, "field 'rl1000' and method 'onViewClicked'");
    target.rl1000 = Utils.castView(view, R.id.rl_1000, "field 'rl1000'", RelativeLayout.class);
    layout1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Blocks 5000 and 10000 follow the same pattern as the other rows; separate text fields for
    // these two are bound at the end.
    target.iv5000 = Utils.findRequiredViewAsType(source, R.id.iv5000, "field 'iv5000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_5000, "field 'rl5000' and method 'onViewClicked'");
    target.rl5000 = Utils.castView(view, R.id.rl_5000, "field 'rl5000'", RelativeLayout.class);
    layout5000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv10000 = Utils.findRequiredViewAsType(source, R.id.iv10000, "field 'iv10000'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_10000, "field 'rl10000' and method 'onViewClicked'");
    target.rl10000 = Utils.castView(view, R.id.rl_10000, "field 'rl10000'", RelativeLayout.class);
    layout10000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These last three are plain lookups with no listener, so unbind only nulls them and keeps no
    // holder for them.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_5000 = Utils.findRequiredViewAsType(source, R.id.tv_5000, "field 'tv_5000'", TextView.class);
    target.tv_10000 = Utils.findRequiredViewAsType(source, R.id.tv_10000, "field 'tv_10000'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeBalanceActivity target = this.target;
    // Because this.target is cleared right after the check, a second unbind fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before the listeners are detached. These two lists are
    // independent, so adding or removing a bound view means updating the constructor, this list
    // and the listener list below together.
    target.titleLayout = null;
    target.btnConfirm = null;
    target.tvBalance = null;
    target.tvAccount = null;
    target.ivSelectWx = null;
    target.rlWx = null;
    target.ivSelectAli = null;
    target.rlAli = null;
    target.iv30 = null;
    target.rl30 = null;
    target.iv50 = null;
    target.rl50 = null;
    target.iv100 = null;
    target.rl100 = null;
    target.iv300 = null;
    target.rl300 = null;
    target.iv500 = null;
    target.rl500 = null;
    target.iv1000 = null;
    target.rl1000 = null;
    target.iv5000 = null;
    target.rl5000 = null;
    target.iv10000 = null;
    target.rl10000 = null;
    target.et_num = null;
    target.tv_5000 = null;
    target.tv_10000 = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through the view after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
    wxLayout.setOnClickListener(null);
    wxLayout = null;
    aliLayout.setOnClickListener(null);
    aliLayout = null;
    layout30.setOnClickListener(null);
    layout30 = null;
    layout50.setOnClickListener(null);
    layout50 = null;
    layout100.setOnClickListener(null);
    layout100 = null;
    layout300.setOnClickListener(null);
    layout300 = null;
    layout500.setOnClickListener(null);
    layout500 = null;
    layout1000.setOnClickListener(null);
    layout1000 = null;
    layout5000.setOnClickListener(null);
    layout5000 = null;
    // A new clickable view needs its own holder field and a matching detach and null-out here, or
    // its listener outlives the binding.
    layout10000.setOnClickListener(null);
    layout10000 = null;
  }
}
