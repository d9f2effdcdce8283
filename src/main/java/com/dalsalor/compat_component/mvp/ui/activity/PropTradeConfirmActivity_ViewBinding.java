/*
 * Binds twenty-six views of the activity's layout to its fields and attaches a debounced click
 * listener to the pay button that calls back into the activity. The constructor keeps the pay
 * button's view in btnPayView, so unbind can detach the listener from that same view after nulling
 * target and every field. Unbind must come after construction and only once; a repeat throws.
 * Until it is removed, the listener holds its own reference to the activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class PropTradeConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which checks it first to reject a second call.
     */
    public PropTradeConfirmActivity target;

    /**
     * The same View object as target.btn_pay, kept here so unbind can clear its listener after the
     * activity's field has been nulled.
     */
    public View btnPayView;

    public PropTradeConfirmActivity_ViewBinding(final PropTradeConfirmActivity target, View source) {
        this.target = target;

        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", TitleLayout.class);
        target.et_server = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'et_server'", EditText.class);
        target.et_role = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'et_role'", EditText.class);
        target.et_goods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'et_goods'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_money_final = Utils.findRequiredViewAsType(source, R.id.tv_money_final, "field 'tv_money_final'", TextView.class);
        target.tv_money_begin = Utils.findRequiredViewAsType(source, R.id.tv_money_begin, "field 'tv_money_begin'", TextView.class);
        target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
        target.rl_trade_method = Utils.findRequiredViewAsType(source, R.id.rl_trade_method, "field 'rl_trade_method'", RelativeLayout.class);
        target.tv_trade_method = Utils.findRequiredViewAsType(source, R.id.tv_trade_method, "field 'tv_trade_method'", TextView.class);
        target.rl_delivery_time = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'rl_delivery_time'", RelativeLayout.class);
        target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
        target.tv_classify_game = Utils.findRequiredViewAsType(source, R.id.tv_classify_game, "field 'tv_classify_game'", TextView.class);
        target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tv_system'", TextView.class);
        target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        // The pay button is first found as a plain View, so that one reference serves the cast
        // field, btnPayView and the listener.
        View view;
        // The description names both the field and onViewClicked, so a missing btn_pay reports
        // both in the exception.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
        // castView throws if the found view is not a Button, so the listener is attached only
        // after this check passes.
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        btnPayView = view;
        // The one-argument constructor leaves the ID and name fields null, so every debounced
        // click goes straight to target.onViewClicked.
        view.setOnClickListener(new PropTradeConfirmClickListener(target));
        target.v_line3 = Utils.findRequiredView(source, R.id.v_line3, "field 'v_line3'");
        target.ll_et_pwd = Utils.findRequiredViewAsType(source, R.id.ll_et_pwd, "field 'll_et_pwd'", LinearLayout.class);
        target.tv_goodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goodsContent, "field 'tv_goodsContent'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
        target.ll_et_goods = Utils.findRequiredViewAsType(source, R.id.ll_et_goods, "field 'll_et_goods'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        PropTradeConfirmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated call fail at the check above instead of reaching
        // btnPayView, which would already be null.
        this.target = null;

        target.mTitleLayout = null;
        target.et_server = null;
        target.et_role = null;
        target.et_goods = null;
        target.et_pwd = null;
        target.et_remark = null;
        target.iv_icon = null;
        target.tv_goods_name = null;
        target.tv_money_final = null;
        target.tv_money_begin = null;
        target.tv_good_num = null;
        target.rl_trade_method = null;
        target.tv_trade_method = null;
        target.rl_delivery_time = null;
        target.tv_delivery_time = null;
        target.tv_classify_game = null;
        target.tv_system = null;
        target.tv_server = null;
        target.tv_pay_money = null;
        target.btn_pay = null;
        target.v_line3 = null;
        target.ll_et_pwd = null;
        target.tv_goodsContent = null;
        target.scrollView = null;
        target.v_line2 = null;
        target.ll_et_goods = null;

        // Removing the listener drops its reference to the activity. This works after the fields
        // are nulled because btnPayView is held apart from target.btn_pay.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
