/*
 * Connects SearchActivity's view fields to views found by id under a source view, and sends clicks
 * on seven views to the activity's single onClick method. The constructor looks up each required
 * view and casts it to the field's type. Views that get a click listener are also kept in this
 * object's private fields, because unbind needs them to detach those listeners after the
 * activity's own fields have been nulled. Unbind can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.VerticalSwipeRefreshLayout;
import com.dalsalor.buff.mvp.ui.view.LastInputEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private SearchActivity target;

  /**
   * Each of these private View fields exists only so unbind can remove that view's click listener.
   * The last three (my game, click apply, again) have no matching field in the activity at all.
   */
  private View tvCancleView;

  private View ivDelView;

  private View ivSearchView;

  private View tvClearView;

  private View tvMyGameView;

  private View tvClickApplyView;

  private View tvAgainView;

  /**
   * The source is the root to search in. Each findRequiredView call throws if the id is missing,
   * and the description string names the field and method in that error. Binding therefore stops
   * at the first missing view, leaving later fields unset.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the click listener, so the same view
    // instance is used for both.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tvCancleView = view;
    // DebouncingOnClickListener uses one enabled flag shared by all such listeners and re-enables
    // it on the next main-thread post. A second tap landing before then, on this view or any other
    // bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound click view calls the same onClick, so the activity must branch on
        // clicked.getId().
        target.onClick(clicked);
      }
    });
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refreshLayout1, "field 'refreshLayout1'", VerticalSwipeRefreshLayout.class);
    target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rvList1'", RecyclerView.class);
    target.ol_sear_his = Utils.findRequiredViewAsType(source, R.id.ol_sear_his, "field 'ol_sear_his'", OrderLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_downed_charged = Utils.findRequiredViewAsType(source, R.id.ll_downed_charged, "field 'll_downed_charged'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_no_his = Utils.findRequiredViewAsType(source, R.id.tv_no_his, "field 'tv_no_his'", TextView.class);
    target.ll_no_like = Utils.findRequiredViewAsType(source, R.id.ll_no_like, "field 'll_no_like'", LinearLayout.class);
    target.refreshLayout4 = Utils.findRequiredViewAsType(source, R.id.refreshLayout4, "field 'refreshLayout4'", SwipeRefreshLayout.class);
    target.rvlist4 = Utils.findRequiredViewAsType(source, R.id.rv_list4, "field 'rvlist4'", RecyclerView.class);
    target.ll_new_hot = Utils.findRequiredViewAsType(source, R.id.ll_new_hot, "field 'll_new_hot'", LinearLayout.class);
    target.ol_new_hot = Utils.findRequiredViewAsType(source, R.id.ol_new_hot, "field 'ol_new_hot'", OrderLayout.class);
    target.ll_for_you_rec = Utils.findRequiredViewAsType(source, R.id.ll_for_you_rec, "field 'll_for_you_rec'", LinearLayout.class);
    target.rv_list_for_you = Utils.findRequiredViewAsType(source, R.id.rv_list_for_you, "field 'rv_list_for_you'", RecyclerView.class);
    target.ll_sear_his = Utils.findRequiredViewAsType(source, R.id.ll_sear_his, "field 'll_sear_his'", LinearLayout.class);
    target.rl_searching_anim = Utils.findRequiredViewAsType(source, R.id.rl_searching_anim, "field 'rl_searching_anim'", RelativeLayout.class);
    target.iv_searching_anim = Utils.findRequiredViewAsType(source, R.id.iv_searching_anim, "field 'iv_searching_anim'", ImageView.class);
    target.rl_searching_outtime = Utils.findRequiredViewAsType(source, R.id.rl_searching_outtime, "field 'rl_searching_outtime'", RelativeLayout.class);
    // This view is bound for its click only; no activity field is assigned, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_my_game, "method 'onClick'");
    tvMyGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_apply, "method 'onClick'");
    tvClickApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first because the field is nulled before the activity's
    // fields are cleared.
    SearchActivity target = this.target;
    // Guards against a second unbind; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancle = null;
    target.refreshLayout1 = null;
    target.rvList1 = null;
    target.ol_sear_his = null;
    target.et_search = null;
    target.iv_del = null;
    target.ll_downed_charged = null;
    target.iv_search = null;
    target.tv_clear = null;
    target.tv_no_his = null;
    target.ll_no_like = null;
    target.refreshLayout4 = null;
    target.rvlist4 = null;
    target.ll_new_hot = null;
    target.ol_new_hot = null;
    target.ll_for_you_rec = null;
    target.rv_list_for_you = null;
    target.ll_sear_his = null;
    target.rl_searching_anim = null;
    target.iv_searching_anim = null;
    target.rl_searching_outtime = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and
    // the views would otherwise keep it reachable.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvMyGameView.setOnClickListener(null);
    tvMyGameView = null;
    tvClickApplyView.setOnClickListener(null);
    tvClickApplyView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
