/*
 * View binding for the QQ coin recharge screen. The constructor looks up each required view by id
 * in source, checks its type and stores it in the activity's fields. It also wires three buttons
 * to a single click method. unbind may run only once; afterwards the activity's view fields are
 * null and the buttons no longer call back. The three button views are kept here only so unbind
 * can detach their listeners.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Binds the views of RechargeQQCoinActivity from source and clears them in unbind; the pay, blue
 * pay and finish views hand their debounced clicks to onViewClicked.
 */
public class RechargeQQCoinActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means unbind has already run.
     */
    private RechargeQQCoinActivity target;

    /**
     * Held only for unbind; the activity gets no reference to these three views.
     */
    private View btnPayView;
    private View btPayBlueView;
    private View btnFinishView;

    public RechargeQQCoinActivity_ViewBinding(final RechargeQQCoinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted text names the field in that error.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
        target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
        target.iv_pay_status = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
        target.ll_pay_result = Utils.findRequiredViewAsType(source, R.id.ll_pay_result, "field 'll_pay_result'", LinearLayout.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tv_bag_intro1 = Utils.findRequiredViewAsType(source, R.id.tv_bag_intro1, "field 'tv_bag_intro1'", TextView.class);
        // The field iv_intro1 takes the view with id iv_intro_0, not one named iv_intro1.
        target.iv_intro1 = Utils.findRequiredViewAsType(source, R.id.iv_intro_0, "field 'iv_intro1'", ImageView.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The local view is reused for each button, and each is stored in its own field before its
        // listener is set.
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        btnPayView = view;
        // DebouncingOnClickListener drops further clicks until the main thread resets it, so a
        // fast double tap on pay calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons share onViewClicked, and the tapped view p0 is the only clue
                // to which one fired.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay_blue, "method 'onViewClicked'");
        btPayBlueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeQQCoinActivity target = this.target;
        // A second unbind throws here, so it does not fail later on the already-null button
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above catch any repeated call.
        this.target = null;

        target.titleLayout = null;
        target.tv_pay_price = null;
        target.tv_qq = null;
        target.tv_num = null;
        target.tv_pay_status = null;
        target.iv_pay_status = null;
        target.ll_pay_result = null;
        target.rl_bottom = null;
        target.ll_pay = null;
        target.tv_bag_intro1 = null;
        target.iv_intro1 = null;
        target.etQq = null;
        target.tvDiscount = null;
        target.etNum = null;
        target.tvPrice = null;

        // The anonymous listeners hold target, so removing them stops calls into the activity
        // after unbind.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        btPayBlueView.setOnClickListener(null);
        btPayBlueView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
