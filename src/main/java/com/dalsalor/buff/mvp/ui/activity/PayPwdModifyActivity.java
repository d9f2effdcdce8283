/*
 * Lets the user set a new payment password by typing it twice. Two text watchers keep the confirm
 * button's colours and each field's clear icon in step with what has been typed, and the clear
 * icons empty their field. The confirm click checks both entries before asking the presenter to
 * submit them with the stored app user id and user id. The presenter reports back through
 * onModifyResult, which closes the screen on success, or through showErrorMessage.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.PayPwdModifyComponent;
import com.dalsalor.buff.di.module.PayPwdModifyModule;
import com.dalsalor.buff.app.utils.ToastMessages;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.PayPwdModifyContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.presenter.PayPwdModifyPresenter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;

/**
 * 支付密码修改
 */
public class PayPwdModifyActivity extends BuffBaseActivity<PayPwdModifyPresenter> implements PayPwdModifyContract.PayPwdModifyView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R.id.et_pwd1)
    EditText et_pwd1;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.iv_del1)
    ImageView iv_del1;
    @BindView(R.id.iv_del2)
    ImageView iv_del2;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module wraps this activity as the view, so the component can build the presenter and
        // inject it into mPresenter.
        PayPwdModifyComponent.builder()
                .appComponent(appComponent)
                .payPwdModifyModule(new PayPwdModifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
        // Runs after the title setup and gives the first field focus with the keyboard shown.
        setupPasswordWatchers();
    }

    @OnClick({R.id.iv_del1, R.id.iv_del2, R.id.bt_confirm})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_del1:
                et_pwd1.setText("");
                break;
            case R.id.iv_del2:
                et_pwd2.setText("");
                break;
            case R.id.bt_confirm:
                // Both entries are trimmed before checking, so surrounding spaces never count
                // toward length or matching.
                String pwd1 = et_pwd1.getText().toString().trim();
                String pwd2 = et_pwd2.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure: empty first field,
                // empty second field, first shorter than 6, second shorter than 6, then mismatch.
                // For example "12345" and "123456" fail on the first field's length and put the
                // cursor there, while "123456" and "123457" pass every length check and fail only
                // the match, which moves no focus.
                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtils.showToast(this, ToastMessages.PWD_EMPTY);
                    focusPasswordField(et_pwd1);
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtils.showToast(this, ToastMessages.PWD_EMPTY);
                    focusPasswordField(et_pwd2);
                    return;
                }
                if (pwd1.length() < 6) {
                    ToastUtils.showToast(this, ToastMessages.PWD_TOO_SHORT);
                    focusPasswordField(et_pwd1);
                    return;
                }
                if (pwd2.length() < 6) {
                    ToastUtils.showToast(this, ToastMessages.PWD_TOO_SHORT);
                    focusPasswordField(et_pwd2);
                    return;
                }
                if (!pwd1.equals(pwd2)) {
                    ToastUtils.showToast(this, ToastMessages.PWD_NOT_SAME);
                    return;
                }
                // Both ids come from stored app parameters, not from this screen, and both
                // password strings are sent even though they are equal at this point.
                int appUserId = AppParamsUtils.getAppUserId();
                int userid = AppParamsUtils.getUserid();
                mPresenter.modifyPayPassword(appUserId, userid, pwd1, pwd2);
                break;

        }
    }

    private void setupPasswordWatchers() {
        focusPasswordField(et_pwd1);

        et_pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this field's emptiness decides its clear icon. The button turns to black
                // text on the yellow background once this field's raw text and the other field's
                // trimmed text both reach 6 characters. Clearing this field turns the button back
                // to white on grey, while dropping from 6 to 5 characters leaves the colours as
                // they were.
                if (!"".equals(s.toString())) {
                    iv_del1.setVisibility(View.VISIBLE);
                    if (s.toString().length() >= 6 && et_pwd2.getText().toString().trim().length() >= 6) {
                        bt_confirm.setTextColor(Color.parseColor("#000000"));
                        bt_confirm.setBackgroundResource(R.drawable.yellow_bt_bg);
                    }
                } else {
                    iv_del1.setVisibility(View.INVISIBLE);
                    bt_confirm.setTextColor(Color.parseColor("#ffffff"));
                    bt_confirm.setBackgroundResource(R.drawable.grey_bt_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the first watcher with the fields swapped: for example, typing the
                // sixth character here while the first field already holds 6 switches the button
                // to the yellow style.
                if (!"".equals(s.toString())) {
                    iv_del2.setVisibility(View.VISIBLE);
                    if (s.toString().length() >= 6 && et_pwd1.getText().toString().trim().length() >= 6) {
                        bt_confirm.setTextColor(Color.parseColor("#000000"));
                        bt_confirm.setBackgroundResource(R.drawable.yellow_bt_bg);
                    }
                } else {
                    iv_del2.setVisibility(View.INVISIBLE);
                    bt_confirm.setTextColor(Color.parseColor("#ffffff"));
                    bt_confirm.setBackgroundResource(R.drawable.grey_bt_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void focusPasswordField(EditText editText) {
        // Making the field focusable in both modes before requestFocus lets the focus request take
        // effect; the soft input mode then asks the window to keep the keyboard shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onModifyResult(BaseResult result) { // 支付密码修改结果
        // A result code of 0 means success; any other code shows the failure toast and leaves the
        // screen open so the user can retry.
        if (result.getCode() == 0) {
            ToastUtils.showToast(this, ToastMessages.PWD_MODIFY_SUCCESS);
            finish();
        } else {
            ToastUtils.showToast(this, ToastMessages.PWD_MODIFY_FAILED);
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        LogUtils.i(TAG, "showErrorMessage : " + msg);
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_pwd_modify;
    }
}
