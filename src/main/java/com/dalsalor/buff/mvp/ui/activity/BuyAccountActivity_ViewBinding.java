/*
 * Wires BuyAccountActivity's views for ButterKnife and routes clicks on the commit button to the
 * activity's onClick. The constructor finds each required view by id in source and stores it in
 * the matching activity field. For the commit button it also keeps the raw view and attaches a
 * debouncing listener. unbind clears the fields, removes that listener and drops both references,
 * and it may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.ui.view.EllipsizingTextView;

public class BuyAccountActivity_ViewBinding implements Unbinder {
  private BuyAccountActivity target;

  /**
   * Kept separately from the activity's field so unbind can still detach the listener after the
   * fields are nulled.
   */
  private View commitView;

  @UiThread
  public BuyAccountActivity_ViewBinding(final BuyAccountActivity target, View source) {
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
    target.buy_account_iv_top = Utils.findRequiredViewAsType(source, R.id.buy_account_iv_top, "field 'buy_account_iv_top'", ImageView.class);
    target.buy_account_tv_recommend = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_recommend, "field 'buy_account_tv_recommend'", EllipsizingTextView.class);
    target.buy_account_tv_title = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_title, "field 'buy_account_tv_title'", TextView.class);
    target.buy_account_tv_up_time = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_up_time, "field 'buy_account_tv_up_time'", TextView.class);
    target.buy_account_tv_state = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_state, "field 'buy_account_tv_state'", TextView.class);
    target.buy_account_tv_state_suc = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_state_suc, "field 'buy_account_tv_state_suc'", TextView.class);
    target.buy_account_tv_price = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_price, "field 'buy_account_tv_price'", TextView.class);
    target.buy_account_tv_actual_cost_money = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_actual_cost_money, "field 'buy_account_tv_actual_cost_money'", TextView.class);
    target.buy_account_tv_server_zone = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_server_zone, "field 'buy_account_tv_server_zone'", TextView.class);
    target.buy_account_tv_role = Utils.findRequiredViewAsType(source, R.id.buy_account_tv_role, "field 'buy_account_tv_role'", TextView.class);
    // The description names both the field and onClick because this one view serves both bindings;
    // it appears in the exception if the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_drawings_commit, "field 'btn_drawings_commit' and method 'onClick'");
    // The same view is cast to TextView for the field, while the uncast reference is kept in
    // commitView for the listener.
    target.btn_drawings_commit = Utils.castView(view, R.id.btn_drawings_commit, "field 'btn_drawings_commit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so fast
    // repeated taps on the button are not all forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the call does not depend on
        // the binding's own reference.
        target.onClick(p0);
      }
    });
    target.buy_account_rv_game_pics = Utils.findRequiredViewAsType(source, R.id.buy_account_rv_game_pics, "field 'buy_account_rv_game_pics'", RecyclerView.class);
    target.ll_btn_drawings_commit = Utils.findRequiredViewAsType(source, R.id.ll_btn_drawings_commit, "field 'll_btn_drawings_commit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.buy_account_iv_top = null;
    target.buy_account_tv_recommend = null;
    target.buy_account_tv_title = null;
    target.buy_account_tv_up_time = null;
    target.buy_account_tv_state = null;
    target.buy_account_tv_state_suc = null;
    target.buy_account_tv_price = null;
    target.buy_account_tv_actual_cost_money = null;
    target.buy_account_tv_server_zone = null;
    target.buy_account_tv_role = null;
    target.btn_drawings_commit = null;
    target.buy_account_rv_game_pics = null;
    target.ll_btn_drawings_commit = null;

    // Removing the listener matters because target.onClick would otherwise still run on an
    // activity whose fields are now null.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
