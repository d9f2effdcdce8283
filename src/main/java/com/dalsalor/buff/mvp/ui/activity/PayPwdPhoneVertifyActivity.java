/*
 * Verification step that comes before PayPwdModifyActivity is opened. It shows the signed-in
 * user's phone with its middle characters masked, asks the presenter to send a code to that
 * number, and asks it to check the four-character code the user types. Presenter results come back
 * through onSendPhoneCodeResult and onVerifyPhoneCodeResult. A 60-second CountDownTimer locks the
 * send button between requests, and a text watcher restyles the next button as the code is typed.
 * The phone is read once in initData and is never edited here, so every check uses that stored
 * value.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.PayPwdPhoneVertifyComponent;
import com.dalsalor.buff.di.module.PayPwdPhoneVertifyModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.AppUserHolder;
import com.dalsalor.buff.app.utils.ToastMessages;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.PayPwdPhoneVertifyContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.presenter.PayPwdPhoneVertifyPresenter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;

/**
 * 修改交易密码-验证身份
 */
public class PayPwdPhoneVertifyActivity extends BuffBaseActivity<PayPwdPhoneVertifyPresenter> implements PayPwdPhoneVertifyContract.PayPwdPhoneVerifyView {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;            //顶部
    @BindView(R.id.tv_msg)
    TextView tv_msg;                    //提示
    @BindView(R.id.et_vetify)
    EditText et_vetify;                 //验证码输入框
    @BindView(R.id.bt_vetify)
    Button bt_vetify;                   //获取验证码按钮
    @BindView(R.id.bt_next)
    Button bt_next;                     //下一步按钮
    ActivityNavigator router;
    CountDownTimer countDownTimer;      //倒计时
    /**
     * Starts empty and is replaced in initData; every validity check below needs it to pass the
     * validator and also be exactly 11 characters long.
     */
    String phone = "";                  //手机号

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component around this view; this fills mPresenter, which onClick
        // uses to send and verify codes.
        PayPwdPhoneVertifyComponent.builder().appComponent(appComponent)
                .payPwdPhoneVertifyModule(new PayPwdPhoneVertifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_pwd_phone_vertify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        router = new ActivityNavigator(this, this);
        phone = AppParamsUtils.getUserData().getPhone();
        LogUtils.i(TAG, "spPhone : " + phone);
        // Message is the resource prefix, then the masked phone, then the resource suffix.
        tv_msg.setText(getResources().getString(R.string.pay_pwd_tv2) + maskPhone(phone) + getResources().getString(R.string.pay_pwd_tv3));
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        // Runs 60 s and ticks every second. Each tick shows whole seconds left by integer
        // division, e.g. 59400 / 1000 = 59 gives "59S". It also keeps the button unclickable, so
        // no new code can be requested mid-countdown.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                bt_vetify.setClickable(false);
                bt_vetify.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                // Re-enables the button and chooses its idle look from the stored phone: the
                // active label and style for a valid 11-character number, the greyed label and
                // style otherwise.
                bt_vetify.setClickable(true);
                if (AppUserHolder.getInstance().validator.isPhoneNumber(phone)
                        && phone.length() == 11) {
                    bt_vetify.setText(R.string.register_login_bt1);
                    bt_vetify.setTextColor(Color.parseColor("#ffffff"));
                    bt_vetify.setBackgroundResource(R.drawable.green_bt_bg);
                } else {
                    bt_vetify.setText(R.string.phone_vetify_bt1);
                    bt_vetify.setTextColor(Color.parseColor("#8a8a8f"));
                    bt_vetify.setBackgroundResource(R.drawable.graywhite_et_bg);
                }
            }
        };
        setupTextWatchers();
    }

    /**
     * 手机中间****显示
     */
    private String maskPhone(String mobile) {
        // Null, empty and values of up to 6 characters come back unchanged.
        if (TextUtils.isEmpty(mobile) || mobile.length() <= 6) {
            return mobile;
        }
        StringBuilder sb = new StringBuilder();
        // Characters at indices 3 to 6 become '*', e.g. "12345678901" becomes "123****8901"; a
        // 7-character value ends in four stars.
        for (int i = 0; i < mobile.length(); i++) {
            char c = mobile.charAt(i);
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @OnClick({R.id.bt_vetify, R.id.bt_next})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the VdsAgent hook before the normal handling.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.bt_vetify://获取验证码
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, ToastMessages.PHONE_EMPTY);
                } else if (!AppUserHolder.getInstance().validator.isPhoneNumber(phone)
                        || phone.length() != 11) {
                    ToastUtils.show(this, ToastMessages.PHONE_INVALID);
                } else {
                    // The countdown starts before the request is sent, and the button switches to
                    // the waiting style at once; onFinish restores it.
                    countDownTimer.start();
                    bt_vetify.setTextColor(Color.parseColor("#ffffff"));
                    bt_vetify.setBackgroundResource(R.drawable.grey_bt_bg);
                    mPresenter.sendPhoneCode(phone);

                }
                break;
            case R.id.bt_next:
                // Checks run in order: phone empty, phone invalid, code empty, code not exactly 4
                // characters. The first failure shows a toast and returns, so the presenter is
                // called only with a well-formed pair.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, ToastMessages.PHONE_EMPTY);
                    return;
                }
                if (!AppUserHolder.getInstance().validator.isPhoneNumber(phone)
                        || phone.length() != 11) {
                    ToastUtils.show(this, ToastMessages.PHONE_INVALID);
                    return;
                }
                String vertify = et_vetify.getText().toString().trim();
                if (TextUtils.isEmpty(vertify)) {
                    ToastUtils.show(this, ToastMessages.CODE_EMPTY);
                    et_vetify.requestFocus();
                    return;
                }
                if (vertify.length() != 4) {
                    ToastUtils.show(this, ToastMessages.CODE_LENGTH_INVALID);
                    et_vetify.requestFocus();
                    return;
                }
                mPresenter.verifyPhoneCode(phone, vertify);//校验
                break;
        }
    }

    private void setupTextWatchers() {
        et_vetify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only restyles bt_next and never disables it: dark text on yellow when the code
                // is exactly 4 characters and the stored phone is valid, grey otherwise. onClick
                // re-checks everything before calling the presenter.
                if (!"".equals(s.toString())
                        && AppUserHolder.getInstance().validator.isPhoneNumber(phone)
                        && phone.length() == 11
                        && s.toString().length() == 4) {
                    bt_next.setTextColor(Color.parseColor("#000000"));
                    bt_next.setBackgroundResource(R.drawable.yellow_bt_bg);
                } else {
                    bt_next.setTextColor(Color.parseColor("#ffffff"));
                    bt_next.setBackgroundResource(R.drawable.grey_bt_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer touch the buttons of a destroyed screen.
        countDownTimer.cancel();
    }

    @Override
    public void showErrorMessage(String str) {
        LogUtils.i(TAG, "showErrorMessage : " + str);
        ToastUtils.show(this, str);
    }

    @Override
    public void onVerifyPhoneCodeResult(BaseResult baseResult) {
        // A result code of 0 counts as success: the modify screen opens and this one finishes,
        // leaving it off the back stack.
        if (baseResult.getCode() == 0) {
            router.startActivity(PayPwdModifyActivity.class);
            finish();
        } else {
            // On failure the user sees a fixed toast; the server's message is only logged.
            ToastUtils.show(this, ToastMessages.CODE_VERIFY_FAILED);
            LogUtils.i(TAG, "next ErrorMessage : " + baseResult.getMessage());
        }
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onSendPhoneCodeResult(BaseResult baseResult) {
        // Whatever the result, focus moves to the code field and the soft keyboard is forced
        // visible. Only the toast depends on the code: a fixed confirmation for 0, otherwise the
        // server's message.
        et_vetify.setFocusable(true);
        et_vetify.setFocusableInTouchMode(true);
        et_vetify.requestFocus();
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (baseResult.getCode() == 0) {
            ToastUtils.show(this, ToastMessages.CODE_SENT);
        } else {
            ToastUtils.show(this, baseResult.getMessage());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
