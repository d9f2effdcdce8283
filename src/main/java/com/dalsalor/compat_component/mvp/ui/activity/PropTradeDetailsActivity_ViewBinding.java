/*
 * Connects a PropTradeDetailsActivity to the views of its inflated layout. The constructor looks
 * up each required view by id under source, stores it in the matching activity field, and gives
 * six clickable views a listener that forwards to activity.onViewClicked. It also keeps the
 * activity and those six clickable views itself, so that unbind can later null every activity
 * field it filled and detach the listeners. The layout must already be inflated when the
 * constructor runs, and unbind works once per instance.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class PropTradeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views were bound to. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  public PropTradeDetailsActivity activity;

  /**
   * The clickable views are held here as well as in the activity so that unbind can still reach
   * them to remove their listeners after it has cleared the activity's fields.
   */
  public View tvCopyView;

  public View btHandYellowView;

  public View btPayGrayView;

  public View btPayBlueView;

  public View btPayYellowView;

  /**
   * rl_logo gets a click listener but no activity field, so this is the only reference kept to it.
   */
  public View rlLogoView;

  /**
   * Each lookup searches the source view tree. If an id is missing, ButterKnife's Utils throws
   * IllegalStateException quoting the description string, so binding stops at the first absent
   * view and no listener after it is set.
   */
  public PropTradeDetailsActivity_ViewBinding(final PropTradeDetailsActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType also casts to the given class and throws, naming the field, if the
    // view found under that id has another type.
    activity.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", TitleLayout.class);
    activity.ll_margin = Utils.findRequiredViewAsType(source, R.id.ll_margin, "field 'll_margin'", LinearLayout.class);
    activity.ll_top_tip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'll_top_tip'", LinearLayout.class);
    activity.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    activity.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    // Views that also get a click handler are first looked up untyped, so the same View can be
    // cast for the field, kept for unbind and given a listener.
    View viewTvCopy = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    activity.tv_copy = Utils.castView(viewTvCopy, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = viewTvCopy;
    // Each of the six listeners calls the same onViewClicked, so the activity receives the clicked
    // view and must tell the sources apart from it.
    viewTvCopy.setOnClickListener(new TvCopyClickListener(activity));
    activity.tv_good_state = Utils.findRequiredViewAsType(source, R.id.tv_good_state, "field 'tv_good_state'", TextView.class);
    activity.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    activity.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    activity.rl_hand = Utils.findRequiredViewAsType(source, R.id.rl_hand, "field 'rl_hand'", RelativeLayout.class);
    View viewBtHandYellow = Utils.findRequiredView(source, R.id.bt_hand_yellow, "field 'bt_hand_yellow' and method 'onViewClicked'");
    activity.bt_hand_yellow = Utils.castView(viewBtHandYellow, R.id.bt_hand_yellow, "field 'bt_hand_yellow'", Button.class);
    btHandYellowView = viewBtHandYellow;
    viewBtHandYellow.setOnClickListener(new BtHandYellowClickListener(activity));
    activity.tv_game_server = Utils.findRequiredViewAsType(source, R.id.tv_game_server, "field 'tv_game_server'", TextView.class);
    activity.tv_role_name = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
    activity.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    activity.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    activity.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    activity.rl_goods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RelativeLayout.class);
    activity.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
    activity.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    activity.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundImageView.class);
    activity.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    activity.tv_money_final = Utils.findRequiredViewAsType(source, R.id.tv_money_final, "field 'tv_money_final'", TextView.class);
    activity.tv_money_begin = Utils.findRequiredViewAsType(source, R.id.tv_money_begin, "field 'tv_money_begin'", TextView.class);
    activity.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    activity.rl_opera_method = Utils.findRequiredViewAsType(source, R.id.rl_opera_method, "field 'rl_opera_method'", RelativeLayout.class);
    activity.tv_opera_method = Utils.findRequiredViewAsType(source, R.id.tv_opera_method, "field 'tv_opera_method'", TextView.class);
    activity.rl_trade_method = Utils.findRequiredViewAsType(source, R.id.rl_trade_method, "field 'rl_trade_method'", RelativeLayout.class);
    activity.tv_trade_method = Utils.findRequiredViewAsType(source, R.id.tv_trade_method, "field 'tv_trade_method'", TextView.class);
    activity.rl_delivery_time = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'rl_delivery_time'", RelativeLayout.class);
    activity.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    activity.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", GameNameTextView.class);
    activity.tv_classify_game = Utils.findRequiredViewAsType(source, R.id.tv_classify_game, "field 'tv_classify_game'", TextView.class);
    activity.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tv_system'", TextView.class);
    activity.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    activity.tv_pay_type_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_text, "field 'tv_pay_type_text'", TextView.class);
    activity.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    activity.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    activity.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    View viewBtPayGray = Utils.findRequiredView(source, R.id.bt_pay_gray, "field 'bt_pay_gray' and method 'onViewClicked'");
    activity.bt_pay_gray = Utils.castView(viewBtPayGray, R.id.bt_pay_gray, "field 'bt_pay_gray'", Button.class);
    btPayGrayView = viewBtPayGray;
    viewBtPayGray.setOnClickListener(new BtPayGrayClickListener(activity));
    View viewBtPayBlue = Utils.findRequiredView(source, R.id.bt_pay_blue, "field 'bt_pay_blue' and method 'onViewClicked'");
    activity.bt_pay_blue = Utils.castView(viewBtPayBlue, R.id.bt_pay_blue, "field 'bt_pay_blue'", Button.class);
    btPayBlueView = viewBtPayBlue;
    viewBtPayBlue.setOnClickListener(new BtPayBlueClickListener(activity));
    View viewBtPayYellow = Utils.findRequiredView(source, R.id.bt_pay_yellow, "field 'bt_pay_yellow' and method 'onViewClicked'");
    activity.bt_pay_yellow = Utils.castView(viewBtPayYellow, R.id.bt_pay_yellow, "field 'bt_pay_yellow'", Button.class);
    btPayYellowView = viewBtPayYellow;
    viewBtPayYellow.setOnClickListener(new BtPayYellowClickListener(activity));
    // Only a method is bound here, so the description names just onViewClicked and there is no
    // cast or activity field.
    View viewRlLogo = Utils.findRequiredView(source, R.id.rl_logo, "method 'onViewClicked'");
    rlLogoView = viewRlLogo;
    viewRlLogo.setOnClickListener(new RlLogoClickListener(activity));
  }

  /**
   * Releases the bindings by nulling every view field it set in the activity and removing the six
   * click listeners. Each listener holds the activity, so afterwards these views no longer
   * reference it. A second call throws because this.activity is already null.
   */
  @Override
  public final void unbind() {
    PropTradeDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This is cleared before the fields, so any later unbind call fails the check above, even if a
    // step below throws.
    this.activity = null;

    // This is the same set of fields the constructor filled. A newly bound view needs a matching
    // line here, or the activity keeps a reference to it.
    activity.mTitleLayout = null;
    activity.ll_margin = null;
    activity.ll_top_tip = null;
    activity.tv_tip_content = null;
    activity.tv_order_id = null;
    activity.tv_copy = null;
    activity.tv_good_state = null;
    activity.tv_order_time = null;
    activity.tv_order_state = null;
    activity.rl_hand = null;
    activity.bt_hand_yellow = null;
    activity.tv_game_server = null;
    activity.tv_role_name = null;
    activity.tv_goods = null;
    activity.tv_pwd = null;
    activity.tv_remark = null;
    activity.rl_goods = null;
    activity.rl_pwd = null;
    activity.rl_remark = null;
    activity.iv_icon = null;
    activity.tv_goods_name = null;
    activity.tv_money_final = null;
    activity.tv_money_begin = null;
    activity.tv_good_num = null;
    activity.rl_opera_method = null;
    activity.tv_opera_method = null;
    activity.rl_trade_method = null;
    activity.tv_trade_method = null;
    activity.rl_delivery_time = null;
    activity.tv_delivery_time = null;
    activity.tv_game_name = null;
    activity.tv_classify_game = null;
    activity.tv_system = null;
    activity.tv_server = null;
    activity.tv_pay_type_text = null;
    activity.tv_pay_money = null;
    activity.tv_pay_type = null;
    activity.tv_bottom_tip = null;
    activity.bt_pay_gray = null;
    activity.bt_pay_blue = null;
    activity.bt_pay_yellow = null;

    // Listeners are detached through the views kept here because the activity's fields were nulled
    // just above, and rl_logo never had an activity field.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    btHandYellowView.setOnClickListener(null);
    btHandYellowView = null;
    btPayGrayView.setOnClickListener(null);
    btPayGrayView = null;
    btPayBlueView.setOnClickListener(null);
    btPayBlueView = null;
    btPayYellowView.setOnClickListener(null);
    btPayYellowView = null;
    rlLogoView.setOnClickListener(null);
    rlLogoView = null;
  }
}
