/*
 * Binds the title layout, the password input and the submit button from the source view to
 * ModifyPayPswActivity, and sends taps on submit and on the forget-password link to
 * target.onClick. unbind clears those fields and listeners, and a second call throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;

public class ModifyPayPswActivity_ViewBinding implements Unbinder {
    public ModifyPayPswActivity target;

    /**
     * Kept only so unbind can remove listeners; the forget-password view has no field on the
     * target.
     */
    public View submitView;
    public View forgetPswView;

    public ModifyPayPswActivity_ViewBinding(ModifyPayPswActivity target, View source) {
        this.target = target;

        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
        target.payview = Utils.findRequiredViewAsType(source, R.id.payview, "field 'payview'", PayPsdInputView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
        target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pay_psw, "method 'onClick'");
        forgetPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        ModifyPayPswActivity target = this.target;
        // Clearing this.target before the resets makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_layout = null;
        target.payview = null;
        target.bt_summit = null;

        // The listeners capture target, so removing them releases the activity from these views.
        submitView.setOnClickListener(null);
        submitView = null;
        forgetPswView.setOnClickListener(null);
        forgetPswView = null;
    }
}
