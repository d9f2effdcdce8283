/*
 * Phone-number verification screen that checks a trimmed 11-character phone number and a
 * 4-character code inside a single onClick handler, reporting each failed check with a toast and
 * moving focus to the field that failed. PhoneVetifyActivity_ViewBinding fills the @BindView
 * fields and routes clicks through debounced listeners into onClick. initViews dereferences those
 * fields, so it must run after binding. It creates the countdown, focuses the phone field, forces
 * the soft keyboard and attaches one text watcher per field. resetButtonStyles restyles both
 * buttons from outside the instance, and onDestroy cancels the countdown that initViews created.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.jess.arms.di.component.AppComponent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.dalsalor.common_component.utils.ToastUtils;

/**
 * 手机号验证页面
 */
public class PhoneVetifyActivity extends BuffBaseActivity<BasePresenter> {


    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.et_phone)
    EditText et_phone;// 手机号
    @BindView(R2.id.et_vetify)
    EditText et_vetify;//验证码
    @BindView(R2.id.bt_vetify)
    Button bt_vetify;//获取验证码
    @BindView(R2.id.bt_summit)
    Button bt_summit;//提交
    @BindView(R2.id.tv_service)
    TextView tv_service;//用户服务协议
    @BindView(R2.id.tv_policy)
    TextView tv_policy;//隐私政策
    @BindView(R2.id.iv_del)
    ImageView iv_del;// 清楚手机号

    //倒计时
    public CountDownHelper countDownTimer;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        // Layout inflated for this screen; every id bound by the binding class must exist in it,
        // because required lookups throw when a view is missing.
        return R.layout.activity_phone_vertify;
    }

    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        //通知栏颜色修改
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // The title listener is given this activity so that title-bar events can act on it.
        titleLayout.setOnTitleListener(new TitleClickListener(this));

        // Created here rather than at the field, so onDestroy depends on initViews having run
        // first; otherwise countDownTimer is still null when cancel is called.
        countDownTimer = new CountDownHelper(this);
        //手机号输入框获取焦点并弹出软键盘
        et_phone.setFocusable(true);
        // Both focusable flags are set so that requestFocus below can take focus in touch mode.
        et_phone.setFocusableInTouchMode(true);
        et_phone.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE shows the keyboard whenever this window gains input
        // focus, so the user can type the phone number at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Each field gets its own watcher instance, and each instance holds this activity.
        et_phone.addTextChangedListener(new PhoneTextWatcher(this));
        et_vetify.addTextChangedListener(new VetifyTextWatcher(this));
    }


    /**
     * One handler serves five views, and the branch is chosen by comparing the view id; the
     * binding class wraps each view in a debounced listener that calls this method.
     */
    @OnClick({R2.id.iv_del, R2.id.bt_vetify, R2.id.bt_summit, R2.id.tv_service, R2.id.tv_policy})
    @Instrumented
    public void onClick(View view) {
        // The click is passed to the GrowingIO VdsAgent before this screen handles it.
        VdsAgent.onClick(this, view);
        // Clearing the text through setText also fires the phone field's text watcher.
        if (view.getId() == R.id.iv_del) {// 清除手机号
            et_phone.setText("");
        } else if (view.getId() == R.id.bt_vetify) {
            // 获取验证码
            String phone = et_phone.getText().toString().trim();
            // The phone number is trimmed first, so padding spaces are not counted. The checks run
            // in order: empty, then the validator together with an exact length of 11. For
            // example, a 10-character number fails the length test even if the validator accepts
            // it.
            if (TextUtils.isEmpty(phone)) {// check手机号
                ToastUtils.show(Toast.LENGTH_SHORT, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", this);
                // On any failure, focus returns to the phone field and the method returns before
                // the countdown starts.
                et_phone.requestFocus();
                return;
            } else if (!ValidatorHolder.INSTANCE.validator.isValid(phone) || phone.length() != 11) {
                ToastUtils.show(Toast.LENGTH_SHORT, "\u624b\u673a\u53f7\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", this);
                et_phone.requestFocus();
                return;
            }

            //开始倒计时
            countDownTimer.start();
            //获取验证码按钮样式
            bt_vetify.setTextColor(Color.parseColor("#ffffff"));
            // While the countdown runs, the button shows white text on a grey background.
            // resetButtonStyles reverts it only when its label matches one of two string
            // resources.
            bt_vetify.setBackgroundResource(R.drawable.grey_bt_bg);

            // Focus moves to the code field so the code can be typed next.
            et_vetify.requestFocus();// 验证码edittext 热点focus
        } else if (view.getId() == R.id.bt_summit) {
            //提交
            String phone = et_phone.getText().toString().trim();
            // Submit repeats the same phone checks as the code button, so a number edited after a
            // code was requested is checked again.
            if (TextUtils.isEmpty(phone)) {//手机号不能为空
                ToastUtils.show(Toast.LENGTH_SHORT, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", this);
                et_phone.requestFocus();
                return;
            } else if (!ValidatorHolder.INSTANCE.validator.isValid(phone) || phone.length() != 11) {//手机号格式错误
                ToastUtils.show(Toast.LENGTH_SHORT, "\u624b\u673a\u53f7\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", this);
                et_phone.requestFocus();
                return;
            }
            // The code is read only after the phone number passes. It is trimmed, then must be
            // exactly 4 characters long: "123" and "12345" both fail, and only the length is
            // tested, not the characters.
            String vetify = et_vetify.getText().toString().trim();
            if (TextUtils.isEmpty(vetify)) {//当验证码为空时
                ToastUtils.show(Toast.LENGTH_SHORT, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", this);
                et_vetify.requestFocus();
                return;
            } else if (vetify.length() != 4) {//验证码的非法
                ToastUtils.show(Toast.LENGTH_SHORT, "\u9a8c\u8bc1\u7801\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", this);
                et_vetify.requestFocus();
                return;
            }
        }
    }


    /**
     * Static and given the activity explicitly, so any holder of an activity reference can call
     * it. The verify button turns grey only when its text equals phone_vetify_bt1 or
     * register_login_bt1, compared with String.equals.
     */
    public static void resetButtonStyles(PhoneVetifyActivity activity) {
        if (activity.getResources().getString(R.string.phone_vetify_bt1).equals(activity.bt_vetify.getText()) || activity.getResources().getString(R.string.register_login_bt1).equals(activity.bt_vetify.getText())) {
            activity.bt_vetify.setTextColor(Color.parseColor("#8a8a8f"));
            activity.bt_vetify.setBackgroundResource(R.drawable.graywhite_et_bg);
        }


        // The submit button is restyled regardless of the verify button's label.
        activity.bt_summit.setTextColor(Color.parseColor("#ffffff"));
        activity.bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
    }


    /**
     * This screen has no presenter.
     */
    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public final void onDestroy() {
        // The countdown is cancelled after super.onDestroy so it does not keep running for a
        // destroyed screen.
        super.onDestroy();
        //取消倒计时
        countDownTimer.cancel();
    }


}
