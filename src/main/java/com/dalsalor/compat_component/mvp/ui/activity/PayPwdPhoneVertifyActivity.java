/*
 * Confirms the signed-in user's phone with an SMS code before they can change the pay password.
 * initViews reads the phone from stored user data, shows it masked and creates the countdown
 * timer. The send button validates the phone, starts the timer and requests a code, and that
 * result comes back through showBaseResult. The next button validates the phone and a 4-character
 * code and asks the server to check it. On success showOperationResult opens PayPwdModifyActivity
 * and closes this screen, and onDestroy cancels the timer.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ValidatorHolder;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.PayPwdPhoneVertifyModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.CheckVerifyCodeConsumer;
import com.dalsalor.compat_component.mvp.presenter.CheckVerifyCodeErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.PayPwdPhoneVertifyPresenter;
import com.dalsalor.compat_component.mvp.presenter.SendVerifyCodeConsumer;
import com.dalsalor.compat_component.mvp.presenter.SendVerifyCodeErrorConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import app.contract.PayPwdPhoneVertifyContractModel;
import app.contract.PayPwdPhoneVertifyContractView;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;

public class PayPwdPhoneVertifyActivity extends BuffBaseActivity<PayPwdPhoneVertifyPresenter> implements PayPwdPhoneVertifyContractView {

    @BindView(7324)
     TitleLayout titleLayout;
    @BindView(7691)
     TextView tv_msg;
    @BindView(6021)
     EditText et_vetify;
    @BindView(5731)
     Button bt_vetify;
    @BindView(5719)
     Button bt_next;

    /**
     * Created in initViews and started on each valid send click; onDestroy cancels it, so
     * initViews must have run before the activity is destroyed.
     */
    public VerifyCodeTimer countDownTimer;
    /**
     * Starts empty and is replaced from stored user data in initViews. Both buttons validate this
     * value rather than anything typed, so the number cannot be edited on this screen.
     */
    public String phoneNumber = "";
    /**
     * Its context field is the one used to start the next activity in showOperationResult.
     */
    public CustomerServiceUtils contextHolder;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_pwd_phone_vertify;
    }

    @Override
    public void initViews() {
//        //防止系统字体影响
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        contextHolder = new CustomerServiceUtils(this,this);

        phoneNumber = AppParamsUtils.getUserData().getPhone();
        LogUtils.i(TAG, "spPhone : " + phoneNumber);
        //手机号第4到第7位显示为*
        String maskedPhone = phoneNumber;
        // Only values longer than 6 characters are masked, with indexes 3 to 6 turned into '*'.
        // Example: 13800001234 becomes 138****1234, and a 7-character value such as 1234567
        // becomes 123****. Null, empty or shorter values are shown unchanged.
        if (!TextUtils.isEmpty(maskedPhone) && maskedPhone.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < maskedPhone.length(); i++) {
                if (i >= 3 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(maskedPhone.charAt(i));
                }
            }
            maskedPhone = builder.toString();
        }
        // The masked number is placed between two string resources to form the message line.
        tv_msg.setText(getResources().getString(R.string.pay_pwd_tv2) + maskedPhone + getResources().getString(R.string.pay_pwd_tv3));
        //初始化标题栏
        titleLayout.setOnTitleListener(new PayPwdPhoneVertifyTitleListener(this));
        //初始化计时器
        countDownTimer = new VerifyCodeTimer(this);

        //实时监听输入情况
        et_vetify.addTextChangedListener(new VerifyCodeWatcher(this));
    }

    @Override
    @TargetApi(3)
    public void showBaseResult(BaseResult baseResult) {

        // Focus and the forced keyboard are applied before the code is checked, so the code box is
        // ready whether sending succeeded or failed.
        et_vetify.setFocusable(true);
        et_vetify.setFocusableInTouchMode(true);
        et_vetify.requestFocus();
        PayPwdPhoneVertifyActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        if(baseResult.getCode() == 0){
            ToastUtils.show(Toast.LENGTH_SHORT,"验证码发送成功，请查收",this);
        }else{
            // On failure the server's own message is shown, unlike the fixed texts used elsewhere
            // on this screen.
            ToastUtils.show(Toast.LENGTH_SHORT,baseResult.getMessage(),this);
        }
    }

    @Override
    public void showOperationResult(BaseResult baseResult) {

        // Code 0 means the code was accepted. Finishing after starting the modify screen takes
        // this screen off the back stack, so going back from there does not return here.
        if(baseResult.getCode() ==0){
            // 获取上下文
            contextHolder.context.startActivity(new Intent(contextHolder.context, PayPwdModifyActivity.class));
            finish();
        }else{
            ToastUtils.show(Toast.LENGTH_SHORT,"验证码填写有误",this);
            String errorMessage = "next ErrorMessage : " + baseResult.getMessage();
            LogUtils.i(TAG,errorMessage);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new PayPwdPhoneVertifyPresenter(new PayPwdPhoneVertifyModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void showMessage(String message) {
        // Ignores the message argument and shows the same network-error toast for every error
        // passed in.
        LogUtils.i(TAG,"showErrorMessage : 网络异常");
        ToastUtils.show(Toast.LENGTH_SHORT,"网络异常",this);
    }

    @OnClick({5731,5719})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.bt_vetify) {
            //手机号不对或为空
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "手机号不能为空，请重新输入", this);
                return;
            } else if (!ValidatorHolder.INSTANCE.validator.isValid(phoneNumber) || phoneNumber.length() != 11) {
                ToastUtils.show(Toast.LENGTH_SHORT, "手机号错误，请重新输入", this);
                return;
            } else {
                //长度正确才会启动计时器
                countDownTimer.start();
                // The timer starts before the request is sent, so it runs even if the request
                // later fails. The button is restyled to white text on a grey background.
                bt_vetify.setTextColor(Color.parseColor("#ffffff"));
                bt_vetify.setBackgroundResource(R.drawable.grey_bt_bg);
                PayPwdPhoneVertifyPresenter presenter = mPresenter;
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", phoneNumber);
                PayPwdPhoneVertifyContractModel model = presenter.mModel;
                // The map is handed to addGetParams before the call, so any parameters it adds are
                // sent along with phone.
                BasePresenter.addGetParams(map);
                // Runs on io and delivers on the main thread; RetryWithDelay(2, 0) retries up to
                // twice at once before SendVerifyCodeErrorConsumer gets the error.
                model.getCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new SendVerifyCodeConsumer(presenter), new SendVerifyCodeErrorConsumer(presenter));
            }
        } else if (id == R.id.bt_next) {
            //手机号不对或为空
            if (TextUtils.isEmpty(phoneNumber)) {
                // The phone checks are repeated here because next can be tapped without ever
                // pressing send.
                ToastUtils.show(Toast.LENGTH_SHORT, "手机号不能为空，请重新输入", this);
                return;
            }
            if (!ValidatorHolder.INSTANCE.validator.isValid(phoneNumber) || phoneNumber.length() != 11) {
                ToastUtils.show(Toast.LENGTH_SHORT, "手机号错误，请重新输入", this);
                return;
            }
            //验证码不对或为空
            String vetifyCode = et_vetify.getText().toString();
            if (TextUtils.isEmpty(vetifyCode)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "验证码不能为空，请重新输入", this);
                et_vetify.requestFocus();
                return;
            } else if (vetifyCode.length() != 4) {
                // The code must be exactly 4 characters: "123" or "12345" is rejected locally,
                // focus returns to the box, and no request is made.
                ToastUtils.show(Toast.LENGTH_SHORT, "验证码错误，请重新输入", this);
                et_vetify.requestFocus();
                return;
            }
            PayPwdPhoneVertifyPresenter presenter = mPresenter;
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phoneNumber);
            map.put("code", vetifyCode);
            PayPwdPhoneVertifyContractModel model = presenter.mModel;
            BasePresenter.addGetParams(map);
            // The result goes to CheckVerifyCodeConsumer and errors to
            // CheckVerifyCodeErrorConsumer, both built from the presenter; retries behave as in
            // the send branch.
            model.codeNext(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new CheckVerifyCodeConsumer(presenter), new CheckVerifyCodeErrorConsumer(presenter));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled after super.onDestroy so the countdown is stopped once the screen is
        // destroyed.
        countDownTimer.cancel();
    }
}
