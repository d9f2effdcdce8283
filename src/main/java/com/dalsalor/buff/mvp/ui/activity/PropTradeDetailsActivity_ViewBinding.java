/*
 * Binds the views of a PropTradeDetailsActivity layout into the activity's fields and sends clicks
 * on six views to its single onViewClicked method, using ButterKnife's Utils and
 * DebouncingOnClickListener. The constructor fills 40 target fields and keeps its own references
 * to the six clickable views. unbind nulls those 40 fields, then detaches each listener. Five
 * clickable views have a matching activity field, but rl_logo is kept only by this binding, so its
 * listener can be removed only through viewRlLogo.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.common.widget.RoundImageView;

public class PropTradeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards, which makes a second
     * unbind throw.
     */
    private PropTradeDetailsActivity target;

    /**
     * Six stored click targets: tv_copy, bt_hand_yellow, the three bt_pay buttons and rl_logo.
     * unbind uses these, not the activity fields, to detach listeners.
     */
    private View viewTvCopy;
    private View viewBtHandYellow;
    private View viewBtPayGray;
    private View viewBtPayBlue;
    private View viewBtPayYellow;
    private View viewRlLogo;

    /**
     * Lookups are strict: an absent id or a view of another class throws IllegalStateException
     * with the quoted description, and no later fields are bound.
     */
    @UiThread
    public PropTradeDetailsActivity_ViewBinding(final PropTradeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The layout id titleLayout is stored in the field mTitleLayout; only the quoted text
        // names the field.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", TitleLayout.class);
        target.ll_margin = Utils.findRequiredViewAsType(source, R.id.ll_margin, "field 'll_margin'", LinearLayout.class);
        target.ll_top_tip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'll_top_tip'", LinearLayout.class);
        target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        // The description mentions both the field and onViewClicked, since this one view serves
        // both purposes.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        viewTvCopy = view;
        // Each listener captures the final target parameter, so the view keeps the activity
        // reachable until unbind; the debouncing base class filters rapid repeat taps before
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view in this class calls the same onViewClicked, passing itself,
                // so the activity must branch on the view it receives.
                target.onViewClicked(clickedView);
            }
        });
        // Plain field bindings resume here; their position between the click bindings only matters
        // for which fields are set if a lookup throws.
        target.tv_good_state = Utils.findRequiredViewAsType(source, R.id.tv_good_state, "field 'tv_good_state'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        target.rl_hand = Utils.findRequiredViewAsType(source, R.id.rl_hand, "field 'rl_hand'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_hand_yellow, "field 'bt_hand_yellow' and method 'onViewClicked'");
        target.bt_hand_yellow = Utils.castView(view, R.id.bt_hand_yellow, "field 'bt_hand_yellow'", Button.class);
        viewBtHandYellow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_game_server = Utils.findRequiredViewAsType(source, R.id.tv_game_server, "field 'tv_game_server'", TextView.class);
        target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
        target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
        target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.rl_goods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RelativeLayout.class);
        target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
        target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_money_final = Utils.findRequiredViewAsType(source, R.id.tv_money_final, "field 'tv_money_final'", TextView.class);
        target.tv_money_begin = Utils.findRequiredViewAsType(source, R.id.tv_money_begin, "field 'tv_money_begin'", TextView.class);
        target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
        target.rl_opera_method = Utils.findRequiredViewAsType(source, R.id.rl_opera_method, "field 'rl_opera_method'", RelativeLayout.class);
        target.tv_opera_method = Utils.findRequiredViewAsType(source, R.id.tv_opera_method, "field 'tv_opera_method'", TextView.class);
        target.rl_trade_method = Utils.findRequiredViewAsType(source, R.id.rl_trade_method, "field 'rl_trade_method'", RelativeLayout.class);
        target.tv_trade_method = Utils.findRequiredViewAsType(source, R.id.tv_trade_method, "field 'tv_trade_method'", TextView.class);
        target.rl_delivery_time = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'rl_delivery_time'", RelativeLayout.class);
        target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
        target.tv_classify_game = Utils.findRequiredViewAsType(source, R.id.tv_classify_game, "field 'tv_classify_game'", TextView.class);
        target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tv_system'", TextView.class);
        target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
        target.tv_pay_type_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_text, "field 'tv_pay_type_text'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
        // The gray, blue and yellow pay buttons are bound the same way and share the same handler;
        // any difference between them lies in onViewClicked or in how the activity shows them.
        view = Utils.findRequiredView(source, R.id.bt_pay_gray, "field 'bt_pay_gray' and method 'onViewClicked'");
        target.bt_pay_gray = Utils.castView(view, R.id.bt_pay_gray, "field 'bt_pay_gray'", Button.class);
        viewBtPayGray = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay_blue, "field 'bt_pay_blue' and method 'onViewClicked'");
        target.bt_pay_blue = Utils.castView(view, R.id.bt_pay_blue, "field 'bt_pay_blue'", Button.class);
        viewBtPayBlue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay_yellow, "field 'bt_pay_yellow' and method 'onViewClicked'");
        target.bt_pay_yellow = Utils.castView(view, R.id.bt_pay_yellow, "field 'bt_pay_yellow'", Button.class);
        viewBtPayYellow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // No field is assigned for rl_logo, so the only type check is that the view exists; the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.rl_logo, "method 'onViewClicked'");
        // This field is the only reference to rl_logo that the binding keeps, and the only way
        // unbind can reach the view.
        viewRlLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PropTradeDetailsActivity target = this.target;
        // Reads target into a local first so the fields can still be cleared after this.target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting this to null before clearing fields means a second unbind throws rather than
        // running on a released activity.
        this.target = null;

        // Nulls the 40 fields set in the constructor; rl_logo has no field, so it does not appear
        // in this list.
        target.mTitleLayout = null;
        target.ll_margin = null;
        target.ll_top_tip = null;
        target.tv_tip_content = null;
        target.tv_order_id = null;
        target.tv_copy = null;
        target.tv_good_state = null;
        target.tv_order_time = null;
        target.tv_order_state = null;
        target.rl_hand = null;
        target.bt_hand_yellow = null;
        target.tv_game_server = null;
        target.tv_role_name = null;
        target.tv_goods = null;
        target.tv_pwd = null;
        target.tv_remark = null;
        target.rl_goods = null;
        target.rl_pwd = null;
        target.rl_remark = null;
        target.iv_icon = null;
        target.tv_goods_name = null;
        target.tv_money_final = null;
        target.tv_money_begin = null;
        target.tv_good_num = null;
        target.rl_opera_method = null;
        target.tv_opera_method = null;
        target.rl_trade_method = null;
        target.tv_trade_method = null;
        target.rl_delivery_time = null;
        target.tv_delivery_time = null;
        target.tv_classify_game = null;
        target.tv_system = null;
        target.tv_server = null;
        target.tv_pay_type_text = null;
        target.tv_pay_money = null;
        target.tv_pay_type = null;
        target.tv_bottom_tip = null;
        target.bt_pay_gray = null;
        target.bt_pay_blue = null;
        target.bt_pay_yellow = null;

        // Each clickable view drops its listener and, with it, the captured activity before its
        // reference here is cleared.
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
        viewBtHandYellow.setOnClickListener(null);
        viewBtHandYellow = null;
        viewBtPayGray.setOnClickListener(null);
        viewBtPayGray = null;
        viewBtPayBlue.setOnClickListener(null);
        viewBtPayBlue = null;
        viewBtPayYellow.setOnClickListener(null);
        viewBtPayYellow = null;
        // rl_logo is detached here even though the activity never had a field for it.
        viewRlLogo.setOnClickListener(null);
        viewRlLogo = null;
    }
}
