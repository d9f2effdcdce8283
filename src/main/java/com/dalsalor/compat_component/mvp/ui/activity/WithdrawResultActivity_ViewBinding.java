/*
 * ButterKnife binding for the withdraw result screen. It assigns the button and two text views to
 * the target and attaches a debounced click listener to the button. It keeps the button as
 * sourceView so that unbind can detach the listener. unbind clears the fields and the listener,
 * and may run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {

    public WithdrawResultActivity target;

    public View sourceView;

    public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target, View source) {
        this.target = target;

        View view;
        // The button is looked up once as a plain View, so the same instance is cast for the
        // field, kept as sourceView and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        sourceView = view;
        view.setOnClickListener(new WithdrawResultActivity_ViewBinding$CommitClickListener(target));
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    }

    @Override
    public final void unbind() {
        WithdrawResultActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCommit = null;
        target.tvMoney = null;
        target.tvBank = null;

        // Removing the listener drops its reference to the activity, which would otherwise stay
        // reachable through the view.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
