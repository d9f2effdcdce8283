/*
 * ButterKnife binding that fills SellRecordDetailActivity's view fields from an inflated view tree
 * and routes clicks on the copy, status and down views to its onViewClicked. The constructor looks
 * up each view by id and casts it where a type is declared. The three clickable views are also
 * kept in private fields so that unbind can detach their listeners. unbind nulls every target
 * field, then clears those listeners, and can succeed only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.app.view.TitleLayout;

public class SellRecordDetailActivity_ViewBinding implements Unbinder {
  private SellRecordDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener, because the matching target field is
   * nulled before the listeners are cleared.
   */
  private View tvCopyView;

  private View btnStatusView;

  private View btnDownView;

  @UiThread
  public SellRecordDetailActivity_ViewBinding(SellRecordDetailActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    View view;
    // A single lookup serves the field, the saved view and the click listener. The message names
    // both the field and the method, so a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener shares one static enabled flag across all its instances and
    // re-enables it by posting to the view. A click on any debounced view therefore blocks clicks
    // on all of them until the main loop runs that post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onViewClicked, passing the clicked view as the
        // argument.
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHasConsume = Utils.findRequiredViewAsType(source, R.id.tv_has_consume, "field 'tvHasConsume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llScreenshot = Utils.findRequiredViewAsType(source, R.id.ll_screenshot, "field 'llScreenshot'", LinearLayout.class);
    // Same pattern as tv_copy: lookup, checked cast to TextView, saved view and a debounced click.
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'btnStatus' and method 'onViewClicked'");
    target.btnStatus = Utils.castView(view, R.id.btn_status, "field 'btnStatus'", TextView.class);
    btnStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ObservableScrollView.class);
    // Third clickable view, wired the same way as the copy and status views.
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btn_down' and method 'onViewClicked'");
    target.btn_down = Utils.castView(view, R.id.btn_down, "field 'btn_down'", TextView.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bottom_tip = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'll_bottom_tip'", LinearLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvPriceFee = Utils.findRequiredViewAsType(source, R.id.tv_price_fee, "field 'tvPriceFee'", TextView.class);
    target.tvPriceGet = Utils.findRequiredViewAsType(source, R.id.tv_price_get, "field 'tvPriceGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellRecordDetailActivity target = this.target;
    // Guards against a second unbind; the target is cleared before anything else, so any later
    // call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvOrder = null;
    target.tvCopy = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvHasConsume = null;
    target.tvPrice = null;
    target.tvPriceTip = null;
    target.price = null;
    target.tvRecommend = null;
    target.tvServer = null;
    target.tvRole = null;
    target.rvList = null;
    target.llScreenshot = null;
    target.btnStatus = null;
    target.rlBottom = null;
    target.tv_msg = null;
    target.sv = null;
    target.btn_down = null;
    target.ll_bottom_tip = null;
    target.tvGameName = null;
    target.tvPriceFee = null;
    target.tvPriceGet = null;

    // Listeners are removed through the saved views, because the target's fields were nulled
    // above. Clearing them drops the anonymous listeners that still hold the target.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    btnStatusView.setOnClickListener(null);
    btnStatusView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
  }
}
