/*
 * Binds SellRecordDetailActivity's order-detail views by resource id; each lookup fails with an
 * error naming the field if the view is missing or has the wrong type. Three views, the copy link,
 * the status button and the down button, are stored on the activity and also given debounced
 * listeners. All three listeners call the activity's single onViewClicked with the clicked view.
 * This binding also holds those three views so unbind can detach their listeners. unbind nulls
 * every bound field, removes the listeners, and may run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class SellRecordDetailActivity_ViewBinding implements Unbinder {
  public SellRecordDetailActivity target;

  /**
   * copyView, view70f9 and downView are held only for unbind; view70f9 is the status button.
   */
  public View copyView;

  public View view70f9;

  public View downView;

  /**
   * If a required view is missing, an exception is thrown here and every field after that lookup
   * stays unset.
   */
  public SellRecordDetailActivity_ViewBinding(final SellRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    // findRequiredView keeps the untyped view for the listener, and castView gives the field its
    // TextView type, failing with a named error if the type differs.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new CopyClickListener(target));
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", GameNameTextView.class);
    target.tvHasConsume = Utils.findRequiredViewAsType(source, R.id.tv_has_consume, "field 'tvHasConsume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llScreenshot = Utils.findRequiredViewAsType(source, R.id.ll_screenshot, "field 'llScreenshot'", LinearLayout.class);
    // The status button follows the same pattern as the copy link: a typed field, a stored view
    // and its own listener.
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'btnStatus' and method 'onViewClicked'");
    target.btnStatus = Utils.castView(view, R.id.btn_status, "field 'btnStatus'", TextView.class);
    view70f9 = view;
    view.setOnClickListener(new StatusClickListener(target));
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ObservableScrollView.class);
    // Bound as both field and click target. Kept in downView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btn_down' and method 'onViewClicked'");
    target.btn_down = Utils.castView(view, R.id.btn_down, "field 'btn_down'", TextView.class);
    downView = view;
    view.setOnClickListener(new DownClickListener(target));
    target.ll_bottom_tip = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'll_bottom_tip'", LinearLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvPriceFee = Utils.findRequiredViewAsType(source, R.id.tv_price_fee, "field 'tvPriceFee'", TextView.class);
    target.tvPriceGet = Utils.findRequiredViewAsType(source, R.id.tv_price_get, "field 'tvPriceGet'", TextView.class);
  }

  @Override
  public final void unbind() {
    SellRecordDetailActivity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no bound views after unbinding; the order
    // of clearing does not matter.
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

    // Listeners are removed through the stored views, which stay reachable here even though the
    // activity's fields were nulled above.
    copyView.setOnClickListener(null);
    copyView = null;
    view70f9.setOnClickListener(null);
    view70f9 = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
