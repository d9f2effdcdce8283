/*
 * Sends debounced clicks either to the activity's own handler or to a real-name check, depending
 * on which constructor built the listener. With only the activity, doClick forwards to
 * onViewClicked. With the two EditTexts, it runs onVerifyClick, which checks the typed name and ID
 * number and then hands them to the activity's presenter.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.TextUtils;



import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;
import com.dalsalor.compat_component.mvp.presenter.PropTradeConfirmPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Extends the debouncing listener, so a rapid second click is dropped before it reaches
 * onViewClicked.
 * Built with the two input fields, a click instead runs onVerifyClick.
 */
public final class PropTradeConfirmClickListener extends DebouncingOnClickListener {
    public final PropTradeConfirmActivity activity;
    public EditText idCardText;
    public EditText nameText;

    public PropTradeConfirmClickListener(
            PropTradeConfirmActivity activity) {
        super();
        this.activity = activity;
    }

    public PropTradeConfirmClickListener(PropTradeConfirmActivity activity, EditText idCardText, EditText nameText) {
        this.activity = activity;
        this.idCardText = idCardText;
        this.nameText = nameText;

    }

    @Override
    public final void doClick(View view) {
        // idCardText alone decides the mode: the three-argument constructor sets it and the
        // one-argument one leaves it null.
        if (idCardText != null) {
            onVerifyClick(view);
            return;
        }
        activity.onViewClicked(view);
    }

    @Instrumented
    public void onVerifyClick(View v) {
        VdsAgent.onClick(this, v);
        // Checks run in order and stop at the first failure with a toast: both fields non-empty,
        // then a name of at least 2 characters, then an ID of at least 18. For example, the name
        // "A" with any non-empty ID shows the second toast, and a 2-character name with a
        // 17-character ID shows the third.
        if (TextUtils.isEmpty(idCardText.getText()) || TextUtils.isEmpty(nameText.getText())) {
            ToastUtils.show(Toast.LENGTH_SHORT,"请输入姓名和身份证号",activity);
            return;
        }
        if (nameText.getText().toString().length() < 2) {
            ToastUtils.show(Toast.LENGTH_SHORT,"请输入您的真实姓名",activity);
            return;
        }

        if (idCardText.getText().toString().length() < 18) {
            ToastUtils.show(Toast.LENGTH_SHORT,"请输入正确的身份证号",activity);
            return;
        }

        PropTradeConfirmPresenter presenter = activity.mPresenter;
        String name = nameText.getText().toString();
        String idCard = idCardText.getText().toString();
        presenter.verifyRealName(name, idCard);

    }
}
