/*
 * Binds PayPwdPhoneVertifyActivity's title, message, code box and two buttons from the inflated
 * layout, and routes clicks on the send and next buttons to target.onClick. Each required view is
 * looked up by id and cast to its field type, so a missing view or a wrong type throws at bind
 * time. unbind clears the activity's fields, then detaches both click listeners, and may be called
 * only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class PayPwdPhoneVertifyActivity_ViewBinding implements Unbinder {
    public PayPwdPhoneVertifyActivity target;

    public View viewBtVetify;
    public View viewBtNext;

    public PayPwdPhoneVertifyActivity_ViewBinding(final PayPwdPhoneVertifyActivity target,
            View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.et_vetify = Utils.findRequiredViewAsType(source, R.id.et_vetify, "field 'et_vetify'", EditText.class);
        // The clickable views are kept in viewBtVetify and viewBtNext because unbind still needs
        // them after the activity's fields are nulled.
        view = Utils.findRequiredView(source, R.id.bt_vetify, "field 'bt_vetify' and method 'onClick'");
        target.bt_vetify = Utils.castView(view, R.id.bt_vetify, "field 'bt_vetify'", Button.class);
        viewBtVetify = view;
        // Debouncing makes near-simultaneous taps on send reach onClick once, so one burst of taps
        // does not start the timer or the code request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
        target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
        viewBtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PayPwdPhoneVertifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind fails on the null check above.
        this.target = null;

        target.titleLayout = null;
        target.tv_msg = null;
        target.et_vetify = null;
        target.bt_vetify = null;
        target.bt_next = null;

        viewBtVetify.setOnClickListener(null);
        viewBtVetify = null;
        viewBtNext.setOnClickListener(null);
        viewBtNext = null;
    }
}
