/*
 * Lets a user change the payment password by typing a six-digit code into the PayPsdInputView and
 * submitting it with the user id taken from the launching extras. Input listeners are attached in
 * initData only when the passed phone number passes the mobile check; they store the finished
 * password and toggle the submit button at exactly six characters. The submit click hands userId
 * and payPassword to the presenter, whose result arrives in handlePayPswResult: success moves on
 * to SetPayPswActivity, failure shows one of two popups that share a single inflated view and one
 * PopupWindow. Both popups and the forget link lead to VerifyPayPswCodeActivity with the same
 * phone and userId.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilder19;
import com.dalsalor.buff.di.module.ActivityModule19;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.AppUserHolder;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ModifyPayPswContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.presenter.ModifyPayPswPresenter;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Describe:支付密码修改
 */
public class ModifyPayPswActivity extends BuffBaseActivity<ModifyPayPswPresenter> implements ModifyPayPswContract.ModifyPayPswView{
    /**
     * Created in initData and then used both to read the extras and to start every next screen
     * from this activity, so it is null before initData runs.
     */
    ActivityNavigator jumper;
    @BindView(R.id.title_layout)
    TitleLayout title_layout;
    @BindView(R.id.payview)
    PayPsdInputView payview;//支付输入框
    @BindView(R.id.bt_summit)
    Button bt_summit;//提交按钮

    private String phone;//用户的手机号
    /**
     * Stays 0 when extras are absent or lack the key, since Bundle.getInt defaults to 0.
     */
    private int userId;//用户的id
    /**
     * Set only by the inputFinished callback; this is the value sent to the presenter on submit.
     */
    private String payPassword;//用户输入的支付密码

    /**
     * Built by whichever popup is shown first and reused afterwards by both popups; its dismiss
     * listener is installed again on each show.
     */
    PopupWindow popupWindow;//弹出的确认框
    /**
     * Inflated once from pop_commit_rebate_tip and shared by the two popups, which rewrite its
     * title, content, button labels and click listeners every time they are shown.
     */
    private View popupView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component, passing this activity to ActivityModule19, and injects this
        // activity's fields.
        ActivityComponentBuilder19.builder()
                .appComponent(appComponent)
                .activityModule19(new ActivityModule19(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_pay_psw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must exist before the extras are read below, because they are read through it.
        jumper = new ActivityNavigator(this, this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        title_layout.setTitleText("修改支付密码");
        title_layout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack()
            {
                killMyself();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        // Without extras, phone and userId keep their defaults (null and 0) and no input listener
        // is attached.
        if(getIntent().getExtras()!=null){
            // If phone fails the mobile validator or is not exactly 11 characters,
            // setupPayViewListeners is skipped and nothing in this class reacts to typing.
            phone = jumper.getExtras().getString("phone");
            userId = jumper.getExtras().getInt("userId");
            //验证手机号
            if (AppUserHolder.getInstance().validator.isMobile(phone)&&phone.length() == 11) {
                //支付密码输入框监听
                setupPayViewListeners();
            }

        }

    }
    /**
     * 支付密码输入框输入比较
     */
    private void setupPayViewListeners() {
        // An empty string is passed as the value to compare against; only inputFinished has an
        // effect here, storing the entered password for submission, while the other two callbacks
        // just log.
        payview.setComparePassword("", new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldText, String newText) {
                LogUtils.e(TAG , "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                LogUtils.e( TAG , "密碼想同");
            }

            @Override
            public void inputFinished(String password) {
                LogUtils.e(TAG , "密碼输入完毕");
                payPassword = password;
            }
        });

        payview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables submit only at exactly six characters: five digits leave a disabled grey
                // button with white text, the sixth switches it to the yellow background with
                // black text, and deleting one reverts it.
                if (!"".equals(s.toString()) && s.toString().length() == 6) {
                    bt_summit.setEnabled(true);
                    bt_summit.setTextColor(Color.parseColor("#000000"));
                    bt_summit.setBackgroundResource(R.drawable.shape_yellow_bg);
                } else {
                    bt_summit.setEnabled(false);
                    bt_summit.setTextColor(Color.parseColor("#ffffff"));
                    bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @OnClick({R.id.bt_summit,R.id.tv_forget_pay_psw})
    @Instrumented
    public void onClick(View view) {
        // Passes the click to the GrowingIO VdsAgent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.bt_summit:
                // Sends the value last stored by inputFinished; the outcome comes back through
                // handlePayPswResult.
                mPresenter.modifyPayPassword(userId,payPassword );
                break;
            case R.id.tv_forget_pay_psw:
                //此处的忘记密码直接跳转到验证手机号界面
                Bundle bundle = new Bundle();
                bundle.putString("phone",phone);
                bundle.putInt("userId", userId);
                // The on-screen forget link opens phone verification and finishes this screen,
                // unlike the popup's forget button, which leaves it open.
                jumper.startActivity(VerifyPayPswCodeActivity.class, bundle);
                finish();
                break;
        }

    }
    @Override
    public void showMessage(@NonNull String message) {

        // Only logs the tag; the message text is not shown, unlike showErrorMessage, which toasts
        // it.
        LogUtils.i(TAG,"showMessage");
    }

    public void launchActivity(@NonNull Intent intent) {

        LogUtils.i(TAG,"killMyself");
    }

    public void killMyself(){
        finish();
    }
    @Override
    public void showErrorMessage(String message) {
        LogUtils.i(TAG,"showErrorMessage : "+message);
        ToastUtils.show(this,message);

    }

    /**
     * Code 0 means success. For any other code, getData() is an integer string giving the
     * remaining attempts; null or non-numeric data only shows the message. For example, "2"
     * shows "还有2输入机会", while "0" or a negative value shows the locked popup.
     */
    @Override
    public void handlePayPswResult(BaseDataResult result) {
        int count;
        if(result.getCode()==0){
            //修改支付密码成功
            Bundle bundle = new Bundle();
            // On success, userId and a title are passed to SetPayPswActivity, and this screen
            // finishes so back navigation does not return here.
            bundle.putInt("userId",userId);
            bundle.putString("title","修改支付密码");
            jumper.startActivity(SetPayPswActivity.class, bundle);
            finish();
        }else{
            //修改支付密码失败
            try {
                count = Integer.parseInt(result.getData());
            } catch (NumberFormatException e) {
                showErrorMessage(result.getMessage());
                return;
            }
            // On this path the server message is only logged; the popup text is built from count
            // instead.
            LogUtils.e(TAG,result.getMessage());
            if(count<=0){
                //没有机会了,显示锁定弹框
                showLockedPopup();
            }else{
                //还有多少机会
                showRemainingAttemptsPopup(count);
            }

        }
    }

    @Override
    public void handleLoginOut() {
        // Broadcasts the "login_out" tag to EventBus subscribers, clears the stored login through
        // AppParamsUtils, then toasts and hands a MainActivity intent to launchActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this,"您的登录信息已失效，请重新登录!");
        Intent intent = new Intent(this, MainActivity.class);
        launchActivity(intent);
    }

    /**
     * 显示修改支付密码还有几次机会
     */
    public void showRemainingAttemptsPopup(int count){
        // Inflated on first use only; later calls reuse the view and overwrite every text and
        // listener, so settings left by the locked popup are replaced.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_commit_rebate_tip, null);
        }
        TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) popupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) popupView.findViewById(R.id.tv_confirm);
        tv_title.setText("密码输入错误");
        tv_content.setText("还有"+count+"输入机会");
        tv_confirm.setText("重新输入");
        tv_cancel.setText("忘记密码");
        // Retry dismisses the popup and clears the entered digits so the user can type again.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                //清空所有输入的密码
                payview.clearPassword();
            }
        });
        // Forget password opens phone verification but, unlike the on-screen link, does not finish
        // this activity.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                //跳转界面,验证手机号
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putInt("userId" , userId);
                jumper.startActivity(VerifyPayPswCodeActivity.class , bundle);
            }
        });
        //弹出窗体
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        // The screen behind has already been dimmed to half alpha, and the dismiss listener below
        // restores full alpha. An existing window is shown again as is, keeping the size it was
        // built with.
        if (popupWindow != null) {
            popupWindow.showAtLocation(bt_summit, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, bt_summit, Gravity.CENTER, 0, 0);
        } else {
            // Width is 80% of the window width, truncated to int: a 1080-pixel window gives 864.
            // Focusable is true, so the popup takes focus while it is shown.
            popupWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            // An empty bitmap drawable gives the popup a non-null, transparent background.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(bt_summit, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, bt_summit, Gravity.CENTER, 0, 0);
        }
        // Set on every show because the window is shared with showLockedPopup, which installs its
        // own listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(ModifyPayPswActivity.this ,  1f);
            }
        });
    }
    /**
     * 显示修改支付密码的时候没有机会了的锁定弹框
     */
    public void showLockedPopup(){
        // Uses the same shared view and window as showRemainingAttemptsPopup; here confirm is the
        // forget action and cancel only dismisses.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_commit_rebate_tip, null);
        }
        TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) popupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) popupView.findViewById(R.id.tv_confirm);
        tv_title.setText("支付密码被锁定");
        tv_content.setText(getString(R.string.pay_psw_locked_tip));
        tv_confirm.setText("忘记密码");
        tv_cancel.setText("取消");
        // Opens phone verification with phone and userId and leaves this screen open underneath.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                //跳转界面,验证手机号
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putInt("userId" , userId);
                jumper.startActivity(VerifyPayPswCodeActivity.class , bundle);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
        //弹出窗体
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        // Same show logic as the attempts popup: reuse the window if it is already built,
        // otherwise create it at 80% of the window width.
        if (popupWindow != null) {
            popupWindow.showAtLocation(bt_summit, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, bt_summit, Gravity.CENTER, 0, 0);
        } else {
            popupWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(bt_summit, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, bt_summit, Gravity.CENTER, 0, 0);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(ModifyPayPswActivity.this,  1f);
            }
        });
    }

    /**
     * Runs on the main thread for events posted with the "login_finish" tag and closes the screen;
     * the String payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String code) {
        finish();
    }
}
