/*
 * Connects a BuyAccountActivity to the views in its inflated layout. The constructor looks up each
 * view by resource id, stores it in a field of the activity and sends clicks on the commit button
 * to the activity's onClick. The binding keeps the activity and that button so that unbind can
 * later null the activity's view fields and detach the listener. unbind may run only once per
 * binding.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.ui.view.EllipsizingTextView;

public class BuyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released and makes a second
   * unbind throw.
   */
  public BuyAccountActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still reach the button to remove its
   * listener after that field has been nulled.
   */
  public View btnDrawingsCommitView;

  public BuyAccountActivity_ViewBinding(final BuyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not of the stated class,
    // so a layout missing any of these views fails here at binding time rather than at first use;
    // the quoted text names the field in that error.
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
    // The view is found as a plain View first, so one lookup serves both the typed field and the
    // listener registration; the message names the method too, because a failure here breaks both.
    view = Utils.findRequiredView(source, R.id.btn_drawings_commit, "field 'btn_drawings_commit' and method 'onClick'");
    target.btn_drawings_commit = Utils.castView(view, R.id.btn_drawings_commit, "field 'btn_drawings_commit'", TextView.class);
    btnDrawingsCommitView = view;
    // The debouncing listener drops taps that arrive before it re-enables, so one burst of taps
    // does not run onClick repeatedly; the anonymous class captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.buy_account_rv_game_pics = Utils.findRequiredViewAsType(source, R.id.buy_account_rv_game_pics, "field 'buy_account_rv_game_pics'", RecyclerView.class);
    target.ll_btn_drawings_commit = Utils.findRequiredViewAsType(source, R.id.ll_btn_drawings_commit, "field 'll_btn_drawings_commit'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    // Copying to a local before clearing the field lets the remaining steps reach the activity
    // while this.target already reads null.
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

    // Removing the listener drops the button's reference back to the activity, so after unbinding
    // the view no longer keeps the activity reachable.
    btnDrawingsCommitView.setOnClickListener(null);
    btnDrawingsCommitView = null;
  }
}
