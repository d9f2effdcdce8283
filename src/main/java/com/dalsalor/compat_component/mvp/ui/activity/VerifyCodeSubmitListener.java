/*
 * Submits the SMS code from a verification view to change a phone binding from the main screen. An
 * empty code or one not exactly 4 characters long gets a toast and is not sent. A valid code is
 * put in a map with the old phone number captured at construction and the activity's current
 * account and password. The presenter turns the map into a JSON body and calls user_change_tie on
 * the IO scheduler, and the result is handled on the main thread by the success and error
 * consumers.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalsalor.compat_component.mvp.presenter.MainPresenter;
import com.dalsalor.compat_component.mvp.presenter.UserChangeTieErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.UserChangeTieSuccessConsumer;
import com.dalsalor.compat_component.mvp.ui.view.VerifyCodeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import com.dalsalor.common_component.utils.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class VerifyCodeSubmitListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * The code is read from this view at click time, not when the listener is created.
     */
    public final VerifyCodeView codeView;
    /**
     * Fixed at construction and sent as "oldPhone" with every submit from this listener.
     */
    public final String oldPhone;

    public VerifyCodeSubmitListener(MainActivity mainActivity, VerifyCodeView verifyCodeView, String oldPhone) {
        this.activity = mainActivity;
        this.codeView = verifyCodeView;
        this.oldPhone = oldPhone;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        VerifyCodeView verifyCodeView = this.codeView;
        MainActivity mainActivity = this.activity;
        String editContent = verifyCodeView.getEditContent();
        // An empty code is checked first, so it gets the "cannot be empty" toast rather than the
        // "incomplete" one.
        if (TextUtils.isEmpty(editContent)) {
            ToastUtils.show(Toast.LENGTH_SHORT, "验证码不能为空，请重新输入", mainActivity);
        } else if (editContent.length() != 4) {
            ToastUtils.show(Toast.LENGTH_SHORT, "请输入完整的验证码", mainActivity);
        } else {
            MainPresenter mainPresenter = mainActivity.mPresenter;
            // The account and password are read from the activity at click time, so they must be
            // set before the user can submit.
            String account = mainActivity.account;
            String password = mainActivity.password;
            String oldPhone = this.oldPhone;
            HashMap hashMap = new HashMap();
            hashMap.put("code", editContent);
            hashMap.put("oldPhone", oldPhone);
            hashMap.put("fanUserName", account);
            hashMap.put("fanPassword", password);
            // RetryWithDelay(2, 0) resubscribes up to twice with no delay, so one tap can send the
            // request up to three times before the error consumer runs.
            mainPresenter.mModel.user_change_tie(mainPresenter.buildJsonBody(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new UserChangeTieSuccessConsumer(mainPresenter), new UserChangeTieErrorConsumer(mainPresenter));
        }
    }
}
