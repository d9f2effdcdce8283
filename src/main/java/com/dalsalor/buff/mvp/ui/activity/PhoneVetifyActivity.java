/*
 * Phone-number verification screen in which the user types a number and a four-character code into
 * two fields. A text watcher on each field restyles the send-code and submit buttons as input
 * changes, and a 60-second CountDownTimer locks the send-code button after a tap. No presenter is
 * injected. The click handler validates input, starts the countdown or clears the number field.
 * The send-code button is recolored by the watchers only while it shows one of its two idle
 * labels, so the countdown's seconds display keeps its look.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.AppUserHolder;
import com.dalsalor.buff.app.utils.ToastMessages;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.presenter.BasePresenter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;

/**
 * 验证手机号码
 */
public class PhoneVetifyActivity extends BuffBaseActivity<BasePresenter> {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_policy)
    TextView tv_policy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.et_phone)
    EditText et_phone;              //手机号码输入框
    @BindView(R.id.iv_del)
    ImageView iv_del;               //清除手机号
    @BindView(R.id.et_vetify)
    EditText et_vetify;             //验证码输入框
    @BindView(R.id.bt_vetify)
    Button bt_vetify;               //获取验证码按钮
    @BindView(R.id.bt_summit)
    Button bt_summit;               //提交按钮
    /**
     * Created in initData and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;  //倒计时

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_phone_vertify;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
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
        // Runs 60 s and ticks every second, showing whole seconds left, e.g. 59400 / 1000 = 59
        // gives "59S", while keeping the button unclickable.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                bt_vetify.setClickable(false);
                bt_vetify.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                bt_vetify.setClickable(true);
                // Reads the number as currently typed, so the idle style matches the field at the
                // moment the countdown ends.
                String phone = et_phone.getText().toString().trim();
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

    @OnClick({R.id.bt_vetify, R.id.bt_summit, R.id.iv_del, R.id.tv_policy, R.id.tv_service})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.bt_vetify://获取验证码
                // Declared inside this case but, under Java's switch scoping, visible in later
                // cases too; bt_summit assigns it again because no value carries over from this
                // case.
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, ToastMessages.PHONE_EMPTY);
                    et_phone.requestFocus();
                } else if (!AppUserHolder.getInstance().validator.isPhoneNumber(phone)
                        || phone.length() != 11) {
                    ToastUtils.show(this, ToastMessages.PHONE_INVALID);
                    et_phone.requestFocus();
                } else {
                    // Valid number: the countdown starts and focus moves to the code field.
                    countDownTimer.start();
                    bt_vetify.setTextColor(Color.parseColor("#ffffff"));
                    bt_vetify.setBackgroundResource(R.drawable.grey_bt_bg);
                    et_vetify.requestFocus();
                }
                break;
            case R.id.iv_del:
                // Clearing fires the phone watcher with empty text, which hides this icon and
                // resets the button styles.
                et_phone.setText("");
                break;
            case R.id.bt_summit:

                phone = et_phone.getText().toString().trim();
                // Checks run in order: phone empty, phone invalid, code empty, code not exactly 4
                // characters. Each failure shows a toast, focuses the field at fault and returns.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, ToastMessages.PHONE_EMPTY);
                    et_phone.requestFocus();
                    return;
                }
                if (!AppUserHolder.getInstance().validator.isPhoneNumber(phone)
                        || phone.length() != 11) {
                    ToastUtils.show(this, ToastMessages.PHONE_INVALID);
                    et_phone.requestFocus();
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

                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private void setupTextWatchers() {
        // Focus starts on the number field and the soft keyboard is forced open.
        et_phone.setFocusable(true);
        et_phone.setFocusableInTouchMode(true);
        et_phone.requestFocus();
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear icon; empty text hides it and resets both
                // buttons.
                if (!"".equals(s.toString())) {
                    iv_del.setVisibility(View.VISIBLE);
                    if (AppUserHolder.getInstance().validator.isPhoneNumber(s.toString())
                            && s.toString().length() == 11) {
                        // The send-code button is recolored only while its text equals one of the
                        // two idle labels; during a countdown its text is the seconds display, so
                        // the style set by onClick stays.
                        if (getResources().getString(R.string.phone_vetify_bt1).equals(bt_vetify.getText())
                                || getResources().getString(R.string.register_login_bt1).equals(bt_vetify.getText())) {
                            bt_vetify.setTextColor(Color.parseColor("#ffffff"));
                            bt_vetify.setBackgroundResource(R.drawable.green_bt_bg);
                        }
                        // Submit turns yellow here only if the code field already holds 4
                        // characters; the code watcher below covers the case where the code is
                        // typed last.
                        if (et_vetify.getText().toString().length() == 4) {
                            bt_summit.setTextColor(Color.parseColor("#000000"));
                            bt_summit.setBackgroundResource(R.drawable.yellow_bt_bg);
                        }
                    } else {
                        // Any number that fails the check, e.g. one of 10 digits, resets the
                        // styles.
                        resetButtonStyles();
                    }
                } else {
                    iv_del.setVisibility(View.INVISIBLE);
                    resetButtonStyles();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_vetify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Submit goes to dark text on yellow only when this code is exactly 4 characters
                // and et_phone holds a valid 11-character number, read untrimmed; any other state
                // makes it grey.
                if (!"".equals(s.toString())
                        && AppUserHolder.getInstance().validator.isPhoneNumber(et_phone.getText().toString())
                        && et_phone.getText().toString().length() == 11
                        && s.toString().length() == 4) {
                    bt_summit.setTextColor(Color.parseColor("#000000"));
                    bt_summit.setBackgroundResource(R.drawable.yellow_bt_bg);
                } else {
                    bt_summit.setTextColor(Color.parseColor("#ffffff"));
                    bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Uses the same idle-label guard as the phone watcher, so a running countdown keeps its look;
     * submit always goes grey.
     */
    private void resetButtonStyles() {
        if (getResources().getString(R.string.phone_vetify_bt1).equals(bt_vetify.getText())
                || getResources().getString(R.string.register_login_bt1).equals(bt_vetify.getText())) {
            bt_vetify.setTextColor(Color.parseColor("#8a8a8f"));
            bt_vetify.setBackgroundResource(R.drawable.graywhite_et_bg);
        }
        bt_summit.setTextColor(Color.parseColor("#ffffff"));
        bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update buttons after the screen is destroyed.
        countDownTimer.cancel();
    }
}
