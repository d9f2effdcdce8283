/*
 * Screen that turns the user's earnings into account balance. Each onResume, when logged in, calls
 * aK.loadUserInfo(); showUserInfo keeps the result, caches its data as JSON under "login_data",
 * shows the income as the balance and shows or hides the set-password link. The commit button
 * checks the amount and password, then opens a confirmation popup, and only its confirm button
 * calls aK.submitWithdraw. showTransferResult finishes the screen on success. The EventBus tags
 * "change_pay_psw_finish" and "login_finish" refresh the link or close the screen.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerToBalanceComponent;
import com.dalsalor.buff.di.module.ToBalanceModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.SpanStyle;
import com.dalsalor.buff.app.utils.SpanUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ToBalanceContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.ToBalancePresenter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.a.a.AppComponent;
import com.jess.arms.c.e;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>
 * 转到余额
 * </p>
 */
public class ToBalanceActivity extends BuffBaseActivity<ToBalancePresenter> implements ToBalanceContract.BalanceView {
    /**
     * Created in initData and used only to open the pay-password verification screen.
     */
    private ActivityNavigator router;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv; //收益余额
    @BindView(R.id.et_drawings_money)
    EditText mMoneyEt; //转入余额
    @BindView(R.id.et_input_pay_psw)
    EditText etInputPayPsw;
    @BindView(R.id.tv_set_pay_psw)
    TextView tvSetPayPsw;
    @BindView(R.id.color_tv)
    TextView tv_color;

    /**
     * Stays empty until showUserInfo fills it. While it is empty, checkWithdrawInput runs none of
     * its checks and returns false.
     */
    String balanceText = "";

    /**
     * Both are created on the first confirmation and reused by later ones, so the popup layout is
     * inflated at most once per activity.
     */
    PopupWindow popupWindow;
    private View popupView;

    /**
     * Null until showUserInfo runs. updatePayPswVisibility and the set-password click both read
     * its data.
     */
    private UserInfoResult userInfo;

    /**
     * Opens the screen with no extras; everything it shows comes from the user-info load in
     * onResume.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ToBalanceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerToBalanceComponent
                .builder()
                .appComponent(appComponent)
                .toBalanceModule(new ToBalanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_to_balance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        router = new ActivityNavigator(this, this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);
        titleLayout.setTitleText("转成账户余额");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight1() {
            }

            @Override
            public void onClickRight2() {
            }
        });

        // The style is applied to characters 16 to 20 of the notice text, drawn in this colour at
        // 12dp converted to pixels.
        int colorRed = Color.parseColor("#FF5F1C");
        SpanStyle style = new SpanStyle.Builder().setColor(colorRed).setTextSize(ScreenTools.dip2px(this, 12.0F)).build();
        tv_color.setText(SpanUtils.createSpan("账户余额仅限buff平台内使用，不可提现。", 16, 20, style));

    }

    @Override
    public void showTransferResult(BaseResult result) {
        // Code 0 is success; any other code shows the message from the server and leaves the
        // screen open so the user can retry.
        if (result.getCode() == 0) {
            ToastUtils.show(getApplicationContext(), "转入余额成功");

            // Result code 10086 goes back to a caller that started this screen for a result. The
            // "change_my_earning" event, with an empty payload, lets subscribers elsewhere refresh
            // the earnings.
            this.setResult(10086);
            EventBus.getDefault().post("", "change_my_earning");
            finish();
        } else {
            ToastUtils.show(getApplicationContext(), result.getMessage());
        }
    }

    @Override
    public void onLoginExpired() {
        // The logout event is posted before AppParamsUtils.loginOut clears the stored login, then
        // MainActivity is opened.
        EventBus.getDefault().post("login_out", "login_out");
        //token失效清除登录信息并退出到主页
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showMessage(String content) {
        LogUtils.e(aJ, content);
        ToastUtils.show(getApplicationContext(), content);
    }

    /**
     * 展示用户信息并缓存登录数据
     *
     * @param userInfo 用户信息
     */
    @Override
    public void showUserInfo(UserInfoResult userInfo) {
        // Everything is inside one try, so an exception such as missing data is printed and the
        // remaining steps, including the balance text and link update, are skipped.
        try {
            this.userInfo = userInfo;

            UserInfoResult userInfo1 = new UserInfoResult();
            userInfo1.setData(userInfo.getData());
            // Phone, token and SDK token on userInfo1's data are overwritten with the values
            // currently held by AppParamsUtils.
            userInfo1.getData().setPhone(AppParamsUtils.getUserData().getPhone());
            userInfo1.getData().setToken(AppParamsUtils.getToken());
            userInfo1.getData().setSdkToken(AppParamsUtils.getSdkToken());

            String user = new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(userInfo.getData());
            // This string form of the income is what checkWithdrawInput later parses back with
            // Double.parseDouble.
            balanceText = userInfo.getData().getIncome() + "";
            PreferencesUtils.putString(this, "login_data", user);

            mBalanceTv.setText(balanceText);
            // Must run after userInfo is assigned above, because it reads getPaypwd from it.
            updatePayPswVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查转入余额、支付密码是否可以提交
     *
     * @return 是否可以提交
     */
    private boolean checkWithdrawInput() {
        // Rules: the amount is at least 1 and not above the balance, and the trimmed password is
        // at least 6 characters. With a balance of "50": "0.5" is rejected, "50" passes, "50.01"
        // is rejected. A parse failure, such as non-numeric text, is caught and the method returns
        // false.
        if (StringUtil.isEmpty(balanceText)) {
            return false;
        }
        try {
            if (!StringUtil.isEmpty(balanceText)) {
                double balance = Double.parseDouble(balanceText);
                String input = mMoneyEt.getText().toString();
                if (StringUtil.isEmpty(input)) {
                    ToastUtils.show(getApplicationContext(), "请输入金额");
                    return false;
                }

                double withdrawVal = Double.parseDouble(input);
                // Written as a negated >= so that a NaN amount (Double.parseDouble("NaN")) is also
                // rejected, since every comparison with NaN is false.
                if (!(withdrawVal >= 1)) {
                    ToastUtils.show(getApplicationContext(), "输入金额不能小于1");
                    return false;
                }
                // An amount equal to the balance is not caught here and passes.
                if (withdrawVal > balance) { // 如果输入值 > 余额 不让转余额
                    ToastUtils.show(getApplicationContext(), "提现金额必须小于余额");
                    return false;
                }


                if (StringUtil.isEmpty(etInputPayPsw.getText().toString().trim())) {
                    ToastUtils.show(getApplicationContext(), "请输入支付密码");
                    return false;
                }

                // Length is counted after trimming: " 12345 " trims to "12345", which has 5
                // characters and is rejected.
                if (etInputPayPsw.getText().toString().trim().length() < 6) {
                    ToastUtils.show(getApplicationContext(), "支付密码不能少于6位");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @OnClick({R.id.btn_drawings_commit, R.id.tv_set_pay_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A valid input only opens the confirmation popup; the request is sent from its
            // confirm button.
            case R.id.btn_drawings_commit:
                if (checkWithdrawInput()) {
                    // 弹窗提示
                    showConfirmPopup();
                }
                break;
            case R.id.tv_set_pay_psw:
                Bundle bundle = new Bundle();
                // The verification screen receives the phone and user id under the keys "phone"
                // and "userId".
                bundle.putString("phone", userInfo.getData().getPhone());
                bundle.putInt("userId", userInfo.getData().getUserid());
                router.startActivity(VerifyPayPswCodeActivity.class, bundle);
                break;
        }
    }

    private void showConfirmPopup() {
        if (null == popupView) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }

        TextView tvTitle = popupView
                .findViewById(R.id.tv_title);
        // This id comes from the com.dalsalor.buff.yingyongbao.R class, unlike the other two
        // lookups.
        TextView tv_cancel = popupView
                .findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = popupView
                .findViewById(R.id.tv_confirm);

        tvTitle.setText("收益转为账户余额后不可退回，\n是否确认转入？");
        tv_confirm.setText("确认");
        tv_cancel.setText("取消");

        // Listeners are set again on every call, replacing those from the previous popup.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                popupWindow.dismiss();
                // The amount is sent as the raw field text, and the password trimmed, which
                // matches the values checkWithdrawInput accepted.
                aK.submitWithdraw(mMoneyEt.getText().toString(),etInputPayPsw.getText().toString().trim());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                popupWindow.dismiss();
            }
        });
        // Dims the window to half opacity before showing; the dismiss listener below sets it back
        // to 1.0.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5F);
        if (null != popupWindow) {
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // Width is 80% of the window width and height wraps the content. The final true makes
            // the popup focusable.
            popupWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(this)
                    * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            // Touches outside the popup do not dismiss it, so the user must pick confirm or
            // cancel.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
                    (Bitmap) null));
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, titleLayout, Gravity.CENTER, 0, 0);
        }

        // Set after the popup is shown, and again on every call.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(ToBalanceActivity.this, 1.0f);
            }
        });

    }

    // 接收支付密码设置成功后的事件，更新页面状态
    @Subscriber(
            tag = "change_pay_psw_finish",
            mode = ThreadMode.MAIN
    )
    private void changeFinished(String event) {
        // Uses the userInfo already held by the activity.
        updatePayPswVisibility();
    }

    private void updatePayPswVisibility() {
        // 0是未设置支付密码
        if (userInfo.getData().getPaypwd() == 0) {
            // A paypwd of 0 shows the set-password link; any other value hides it.
            tvSetPayPsw.setVisibility(View.VISIBLE);
        } else {
            tvSetPayPsw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When logged out it opens the login screen without finishing. A later "login_finish"
        // event closes this screen through noLogin.
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The null check skips the load if aK is not set when onResume runs.
            if (aK != null) {
                aK.loadUserInfo();
            }
        }
    }

    @Override
    public void showSnackbar(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Subscriber(
            tag = "login_finish",
            mode = ThreadMode.MAIN
    )
    public void noLogin(String s) {
        // Closes this screen whenever a "login_finish" event is posted on the main thread.
        finish();
    }

}
