/*
 * Validates the account and password typed into two fields, stores the trimmed values on
 * MainActivity and sends them as a fan_bind_phone request through the presenter's model. The
 * presenter builds the JSON body from a map; the call runs on the RxJava io scheduler and is
 * observed on the main thread. Its result and error go to two consumers that hold the presenter.
 * Nothing is sent when either field is blank.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalsalor.compat_component.mvp.presenter.FanBindErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.FanBindResultConsumer;
import com.dalsalor.compat_component.mvp.presenter.MainPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import com.dalsalor.common_component.utils.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class MainLoginClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText accountInput;
    public final EditText passwordInput;

    public MainLoginClickListener(MainActivity activity, EditText accountInput, EditText passwordInput) {
        this.activity = activity;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
    }


    @Override
    @Instrumented
    public final void onClick(View view) {
        // Reports the click to the GrowingIO agent before any early return, so rejected attempts
        // are counted too.
        VdsAgent.onClick(this, view);
        // Trimmed, so input of only spaces counts as empty; the account is checked first, so an
        // empty account takes focus even when the password is empty too.
        activity.account = accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(activity.account)) {
            ToastUtils.show(Toast.LENGTH_SHORT, "账号不能为空，请重新输入", activity);
            accountInput.requestFocus();
            return;
        }

        activity.password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(activity.password)) {
            ToastUtils.show(Toast.LENGTH_SHORT, "密码不能为空，请重新输入", activity);
            passwordInput.requestFocus();
            return;
        }

        MainPresenter presenter = activity.mPresenter;
        HashMap map = new HashMap<>();
        map.put("fanUserName", activity.account);
        map.put("fanPassword", activity.password);
        // RetryWithDelay(2, 0) resubscribes up to two times on error with no wait before the error
        // consumer is reached.
        presenter.mModel.fan_bind_phone(presenter.buildJsonBody(map))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new FanBindResultConsumer(presenter), new FanBindErrorConsumer(presenter));
    }
}
