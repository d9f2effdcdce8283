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

import contract.MainModel;
import scheduling.SchedulerProvider;
import threading.MainSchedulers;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Checks the entered account and password, then sends a binding request through MainActivity's
 * presenter.
 */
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
        VdsAgent.onClick(this, view);
        // account is stored on the activity before checking, so an empty value is kept there too.
        activity.account = android.support.v4.media.b_2.e(accountInput);
        // Checks stop at the first empty field with a toast and focus on that field; password is
        // not read when account is empty.
        if (TextUtils.isEmpty(activity.account)) {
            ToastUtils.show(Toast.LENGTH_SHORT, "账号不能为空，请重新输入", activity);
            accountInput.requestFocus();
            return;
        }

        activity.password = android.support.v4.media.b_2.e(passwordInput);
        if (TextUtils.isEmpty(activity.password)) {
            ToastUtils.show(Toast.LENGTH_SHORT, "密码不能为空，请重新输入", activity);
            passwordInput.requestFocus();
            return;
        }

        MainPresenter presenter = activity.mPresenter;
        // Keys fanUserName and fanPassword are passed through buildParams before the request.
        HashMap map = new HashMap<>();
        map.put("fanUserName", activity.account);
        map.put("fanPassword", activity.password);
        // The request runs on the background scheduler and its result is handled on the main
        // thread by the presenter's consumers.
        android.support.v4.media.a_2.r(2, 0,
                ((MainModel) presenter.mModel).fan_bind_phone(presenter.buildParams(map))
                        .subscribeOn(SchedulerProvider.background).observeOn(MainSchedulers.mainThread()))
                .subscribe(new FanBindResultConsumer(presenter), new FanBindErrorConsumer(presenter));
    }
}
