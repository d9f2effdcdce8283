/*
 * Runs a screen where a logged-in user confirms a code sent to their phone, by SMS or voice call,
 * before going on to set a payment password. initData reads the phone and user id through the
 * navigator, shows the masked number and prepares a 60-second resend timer. The click handler
 * sends requests through the presenter. Results come back through the show*Result callbacks, whose
 * messages cover the SMS send, the voice-code send and the code check. A passed check opens
 * SetPayPswActivity with the user id, while the logout path broadcasts an event, clears the login
 * and starts MainActivity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;
import com.dalsalor.compat_component.mvp.model.VerifyPayPswCodeModel;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.VerifyPayPswCodePresenter;
import app.contract.VerifyPayPswCodeContractView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class VerifyPayPswCodeActivity extends BuffBaseActivity<VerifyPayPswCodePresenter> implements VerifyPayPswCodeContractView {

    @BindView(R.id.bt_vetify)
    Button bt_vetify;
    @BindView(R.id.bt_summit)
    Button bt_summit;
    @BindView(R.id.verify_pay_psw_code_tv_tip)
    TextView verify_pay_psw_code_tv_tip;
    @BindView(R.id.et_vetify)
    EditText et_vetify;
    @BindView(R.id.title_layout)
    TitleLayout title_layout;
    @BindView(R.id.btn_voice_code)
    TextView btn_voice_code;

    private String phone;
    private int userId;
    private CountDownTimer countDownTimer;
    PopupWindow popupWindow;
    CustomerServiceUtils navigator;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter is built by hand with a model over the app component's repository manager
        // and gets this activity as its view for callbacks.
        mPresenter = new VerifyPayPswCodePresenter(new VerifyPayPswCodeModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verify_pay_psw_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The navigator is created first because the phone and user id below are read through its
        // arguments rather than from the intent directly.
        navigator = new CustomerServiceUtils(this, this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        title_layout.setTitleText("设置支付密码");
        title_layout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                goBack();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        //未登录则退出登录并关闭页面
        if (!AppParamsUtils.isLogin()) {
            ToastUtils.show(BuffApplication.getAppContext(), "请登录后重试");
            logout();
            finish();
        }

        // Arguments are read only when the intent carries extras; otherwise phone stays null,
        // userId stays 0, and neither the timer nor the text watcher is set up.
        if (getIntent().getExtras() != null) {
            phone = navigator.getArgs().getString("phone");
            userId = navigator.getArgs().getInt("userId");

            //校验手机号，无效则提示并关闭页面
            if (!TextUtils.isEmpty(phone) && ValidatorHolder.INSTANCE.validator.isValid(phone) && phone.length() == 11) {
                //显示脱敏后的手机号，并准备60秒的验证码倒计时
                verify_pay_psw_code_tv_tip.setText(phone.substring(0, 3) + "****" + phone.substring(7));
                // The tip above keeps the first three and last four characters, e.g. 12345678901
                // becomes 123****8901. The timer ticks once a second over 60 s, but only after
                // start is called from the bt_vetify click.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick keeps the button unclickable and grey; the seconds use integer
                        // division, so 59,400 ms remaining shows 已发送(59S).
                        bt_vetify.setClickable(false);
                        bt_vetify.setTextColor(Color.parseColor("#8a8a8f"));
                        bt_vetify.setBackgroundResource(R.drawable.gray_border_bg);
                        bt_vetify.setText("已发送(" + millisUntilFinished / 1000 + "S)");
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the button becomes clickable again with its
                        // original label and green style, so another SMS can be requested.
                        bt_vetify.setClickable(true);
                        bt_vetify.setText(R.string.register_login_bt2);
                        bt_vetify.setTextColor(Color.parseColor("#45BC0E"));
                        bt_vetify.setBackgroundResource(R.drawable.green_border_bg);
                    }
                };

                // The watcher is attached only for a valid phone; from then on the submit button's
                // state follows the length of the code.
                addCodeWatcher();

            } else {
                ToastUtils.show(BuffApplication.getAppContext(), "手机号码有误");
                finish();
            }
        }

    }

    @OnClick({R.id.bt_vetify, R.id.bt_summit,R.id.iv_del,R.id.btn_voice_code, R.id.tv_service, R.id.tv_policy})
    @Instrumented
    public void onClick(View v) {
        // Every click is first reported to the analytics agent and then dispatched by view id; ids
        // without a case are ignored.
        VdsAgent.onClick(this,v);
        switch (v.getId()) {
            case R.id.bt_vetify:
                // The grey style is applied at once instead of waiting for the timer's first tick
                // to be delivered. Calling start again restarts the count from 60 s.
                countDownTimer.start();
                bt_vetify.setTextColor(Color.parseColor("#8a8a8f"));
                bt_vetify.setBackgroundResource(R.drawable.gray_border_bg);
                mPresenter.requestCode(phone);
                break;
            case R.id.btn_voice_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "手机号为空");
                } else {
                    showVoiceCodePopup();
                }

                break;
            case R.id.bt_summit:
                // The code is trimmed before checking. Empty input and a length other than 4 each
                // get their own toast and refocus the field, and only a 4-character code reaches
                // the presenter together with the phone.
                String vetifyCode = et_vetify.getText().toString().trim();
                if (TextUtils.isEmpty(vetifyCode)) {
                    ToastUtils.show(this, "验证码不能为空，请重新输入");
                    et_vetify.requestFocus();
                } else {
                    if (vetifyCode.length() != 4) {
                        ToastUtils.show(this, "验证码错误，请重新输入");
                        et_vetify.requestFocus();
                    } else {
                        mPresenter.checkCode(phone, vetifyCode);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * The popup window is created on the first call and reused on later ones, keeping the content
     * view it was built with. Cancel on that view dismisses it; confirm dismisses it and asks the
     * presenter for a voice code.
     */
    public void showVoiceCodePopup() {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_voice_code_confirm, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvTitle.setText("语音验证码");
        tvContent.setText("我们将会以电话形式告知您验证码，您可能会接到0571等开头的来电，请放心接听");
        tvConfirm.setText("接听");
        tvCancel.setText("取消");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 关闭弹窗
                popupWindow.dismiss();
                // Dismissing first restores the window alpha through the dismiss listener before
                // the voice-code request goes out with the trimmed phone.
                mPresenter.resendCode(phone.trim());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 关闭弹窗
                popupWindow.dismiss();

            }
        });

        // The activity window is dimmed to half alpha while the popup shows; the dismiss listener
        // below restores full alpha whichever button closed it.
        AppUtils.setWindowAlpha(this,0.5f);
        if (popupWindow != null) {
            // Both branches centre the popup over the title layout, shifted 40 dp upward, and
            // report the same placement to the analytics agent.
            int offsetY = ScreenTools.dip2px(this,-40);
            popupWindow.showAtLocation(title_layout, Gravity.CENTER,
                    0, offsetY);
            VdsAgent.showAtLocation(popupWindow, title_layout, Gravity.CENTER, 0, offsetY);
        } else {
            // The width is 80% of the window width (864 px on a 1080 px window) and the height
            // wraps the content. Focusable is true, so the popup takes input while open.
            popupWindow = new PopupWindow(view, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setAnimationStyle(R.style.Animation);

            // 可触
            popupWindow.setTouchable(true);
            // 点击外面不消失
            popupWindow.setOutsideTouchable(false);

            // 透明背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            int offsetY = ScreenTools.dip2px(this,-40);
            popupWindow.showAtLocation(title_layout, Gravity.CENTER,
                    0, offsetY);
            VdsAgent.showAtLocation(popupWindow, title_layout, Gravity.CENTER, 0, offsetY);
        }

        // The soft-input mode is set to always hidden, so the keyboard stays down while the popup
        // is showing.
        setAdjustPanMode();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(VerifyPayPswCodeActivity.this,1f);
            }
        });
    }
    private void setAdjustPanMode() {
        Window w = getWindow();
        // 隐藏软键盘
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    private void addCodeWatcher() {
        et_vetify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only at exactly four characters, counted before trimming, so "
                // 123" enables it here but is still rejected by the trimmed length check in
                // onClick.
                if ("".equals(s.toString()) || s.toString().length() != 4) {
                    bt_summit.setEnabled(false);
                    bt_summit.setTextColor(Color.parseColor("#ffffff"));
                    bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
                } else {
                    bt_summit.setEnabled(true);
                    bt_summit.setTextColor(Color.parseColor("#000000"));
                    bt_summit.setBackgroundResource(R.drawable.shape_yellow_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Makes the field focusable in touch mode, gives it focus and sets the window to always show
     * the keyboard, the reverse of setAdjustPanMode.
     */
    @TargetApi(3)
    private void focusEditText(EditText editText) {
        //成为焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //强制显示键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        // Cancelling stops pending ticks that would otherwise update bt_vetify after destruction.
        // The timer is null when there were no extras or the phone check failed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showUpdateResult(BaseResult result) {
        // Focus and keyboard move to the code field whatever the result. Code 0 means success; any
        // other code has its server message logged and shown.
        focusEditText(et_vetify);
        if (result.getCode() == 0) {
            ToastUtils.show(this, "验证码已发送");
        } else {
            LogUtils.e(TAG, result.getMessage());
            ToastUtils.show(this, result.getMessage());
        }
    }

    @Override
    public void showCancelResult(BaseResult result) {
        // On code 0, the user id and a title are passed to SetPayPswActivity and this screen
        // closes, so going back does not return here. Any other code keeps the screen open with a
        // fixed error toast instead of the server message.
        if (result.getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            bundle.putString("title", "设置支付密码");
            navigator.startActivityWithArgs(SetPayPswActivity.class,bundle);
            finish();
        } else {
            LogUtils.e(TAG, result.getMessage());
            ToastUtils.show(this, "验证码输入错误，请重新输入");
        }
    }

    @Override
    public void showDeleteResult(BaseResult result) {

        // Works like showUpdateResult but for the voice call: the field gets focus, then code 0
        // shows a fixed success toast and any other code shows the server message.
        focusEditText(et_vetify);
        if (result.getCode() == 0) {
            ToastUtils.show(this, "语音验证码已发送，请注意接听");
        } else {
            ToastUtils.show(this, result.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        logout();
    }

    /**
     * Posts "login_out" under tag "login_out" for other subscribers, clears the stored login and
     * starts MainActivity through killMyself; this method does not finish the activity itself.
     */
    public void logout() {
        //通知退出登录
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        killMyself(new Intent(this, MainActivity.class));
    }

    /**
     * Called for the "login_finish" event on the main thread and closes this screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String result) {
        finish();
    }

    public void showErrorMessage(String error) {
        LogUtils.i(TAG, "showErrorMessage : " + error);
        ToastUtils.show(this, error);
    }


    @Override
    public void showMessage(@NonNull String message) {
        LogUtils.i(TAG, "showMessage");
    }

    /**
     * 启动传入的Intent
     * @param intent
     */
    public void killMyself(@NonNull Intent intent) {
        // Despite its name, this only starts the given intent through ArmsUtils and does not
        // finish the activity.
        LogUtils.i(TAG, "killMyself");
        ArmsUtils.startActivity(intent);
    }

    /**
     * Back in the title bar just finishes the activity.
     */
    public void goBack(){
        finish();
    }
}
