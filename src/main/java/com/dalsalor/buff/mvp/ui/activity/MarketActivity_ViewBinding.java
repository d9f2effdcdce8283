/*
 * Connects a MarketActivity instance to the views of its inflated layout. The constructor looks up
 * each view by resource id under the given root, casts it to the field's type and stores it on the
 * target. For the six clickable views it also attaches a debouncing click listener that forwards
 * to target.onViewClicked. Those six views are kept in private fields so that unbind can later
 * detach their listeners. The constructor must finish before the target reads a bound field, and
 * unbind works only once: a second call throws because target has already been cleared.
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

/**
 * Implements Unbinder so the owner can drop all view references and click listeners in one call.
 */
public class MarketActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null here is how unbind detects
   * that it has already run.
   */
  private MarketActivity target;

  /**
   * These six fields hold every view that got a listener, including tv_top_login, which has no
   * field on target, so unbind can reach each one.
   */
  private View viewTitleBack;

  private View viewService;

  private View viewOs;

  private View viewGame;

  private View viewPrice;

  private View viewTopLogin;

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted description
    // names the field and method in that error; castView likewise throws if the view is not of the
    // requested class.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "field 'titleBackImgV' and method 'onViewClicked'");
    target.titleBackImgV = Utils.castView(view, R.id.title_backImgV, "field 'titleBackImgV'", ImageView.class);
    viewTitleBack = view;
    // A DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTitleTv = Utils.findRequiredViewAsType(source, R.id.title_titleTv, "field 'titleTitleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.ivGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'ivGame'", ImageView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_game, "field 'rlGame' and method 'onViewClicked'");
    target.rlGame = Utils.castView(view, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
    viewGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOs = Utils.findRequiredViewAsType(source, R.id.iv_os, "field 'ivOs'", ImageView.class);
    target.tvOs = Utils.findRequiredViewAsType(source, R.id.tv_os, "field 'tvOs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_os, "field 'rlOs' and method 'onViewClicked'");
    target.rlOs = Utils.castView(view, R.id.rl_os, "field 'rlOs'", RelativeLayout.class);
    viewOs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
    target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.ll_top_bg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'll_top_bg'", LinearLayout.class);
    // Only a listener is bound here, because the activity declares no field for this view, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_top_login, "method 'onViewClicked'");
    viewTopLogin = view;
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
    // The local copy keeps a reference to the activity after the field is cleared, so the field
    // resets below still reach it.
    MarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity stops holding these views once unbinding is
    // done.
    target.titleBackImgV = null;
    target.titleTitleTv = null;
    target.titleLayout = null;
    target.ivGame = null;
    target.tvGame = null;
    target.rlGame = null;
    target.ivService = null;
    target.tvService = null;
    target.rlService = null;
    target.ivOs = null;
    target.tvOs = null;
    target.rlOs = null;
    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.rlPrice = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.llTag = null;
    target.ll_top_bg = null;

    // Listeners are removed as well as references, because each anonymous listener captures
    // target; a view that outlived the binding would otherwise keep the activity reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewGame.setOnClickListener(null);
    viewGame = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewOs.setOnClickListener(null);
    viewOs = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewTopLogin.setOnClickListener(null);
    viewTopLogin = null;
  }
}
