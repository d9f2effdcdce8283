/*
 * Connects PayPwdModifyActivity's view fields and its onClick handler to the views of an inflated
 * layout, and undoes that on unbind. The constructor finds each view by id in source, casts it to
 * the field's type and assigns it. The two delete icons and the confirm button also get a click
 * listener that forwards to target.onClick. These three clickable views are kept in fields so
 * unbind can detach their listeners after the activity's fields are cleared.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class PayPwdModifyActivity_ViewBinding implements Unbinder {
    public PayPwdModifyActivity target;

    public View viewIvDel1;
    public View viewIvDel2;
    public View viewBtConfirm;

    public PayPwdModifyActivity_ViewBinding(final PayPwdModifyActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", EditText.class);
        target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
        // findRequiredView throws if the id is absent from source, putting the quoted description
        // in the message. A layout missing any of these views therefore fails at bind time rather
        // than on first use.
        view = Utils.findRequiredView(source, R.id.iv_del1, "field 'iv_del1' and method 'onClick'");
        target.iv_del1 = Utils.castView(view, R.id.iv_del1, "field 'iv_del1'", ImageView.class);
        viewIvDel1 = view;
        // The debouncing listener drops clicks that arrive before the previously accepted click
        // has been released, so near-simultaneous taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del2, "field 'iv_del2' and method 'onClick'");
        target.iv_del2 = Utils.castView(view, R.id.iv_del2, "field 'iv_del2'", ImageView.class);
        viewIvDel2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PayPwdModifyActivity target = this.target;
        // A second unbind throws instead of repeating quietly, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.et_pwd1 = null;
        target.et_pwd2 = null;
        target.iv_del1 = null;
        target.iv_del2 = null;
        target.bt_confirm = null;

        // The listeners are removed so the kept views no longer reference the activity through the
        // anonymous listener classes.
        viewIvDel1.setOnClickListener(null);
        viewIvDel1 = null;
        viewIvDel2.setOnClickListener(null);
        viewIvDel2 = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}
