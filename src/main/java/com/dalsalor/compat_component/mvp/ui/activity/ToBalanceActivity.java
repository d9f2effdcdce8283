/*
 * Screen that turns the user's income into in-app platform currency. onResume loads the account
 * info through the presenter, and showAccountUserInfo stores it in userInfo and balance and shows
 * the amount. The commit click checks the amount and the pay password against balance, then opens
 * a confirmation popup; its confirm button calls submitWithdraw. showToBalanceResult finishes the
 * screen on success or shows the server message. userInfo and balance stay empty until the first
 * load arrives, and the commit check and the pay-password branch both read them.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.TextStyleSpan;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.ToBalanceModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.ToBalancePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.ToBalanceContractView;
import app.contract.BalanceApi;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 收益转成账户平台币
 */
public class ToBalanceActivity extends BuffBaseActivity<ToBalancePresenter> implements ToBalanceContractView {

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R2.id.et_drawings_money)
    EditText mMoneyEt;
    @BindView(R2.id.et_input_pay_psw)
    EditText etInputPayPsw;
    @BindView(R2.id.tv_set_pay_psw)
    TextView tvSetPayPsw;
    @BindView(R2.id.color_tv)
    TextView tv_color;

    /**
     * Inflated on the first valid commit and reused afterwards; only the texts and listeners are
     * set again on each show.
     */
    public View popupView;
    /**
     * Created on the first valid commit; later commits show the same window again.
     */
    public PopupWindow popupWindow;
    /**
     * Income from the last account load, kept as text; while it is empty the commit click does
     * nothing.
     */
    public String balance = "";
    /**
     * Used as both x and y offsets when the popup is centred over titleLayout.
     */
    public static final int DEFAULT_VALUE = 0;
    public UserInfoResult userInfo;
    /**
     * Built in initViews and used to open the pay-password verification screen.
     */
    public CustomerServiceUtils router;

    /**
     * Closes this screen when an event with tag "login_finish" is delivered on the main thread.
     */
    @Subscriber(tag = "login_finish", mode = ThreadMode.MAIN)
    public void noLogin(String msg) {
        finish();
    }

    /**
     * Runs on the "change_pay_psw_finish" event and re-checks the link using the userInfo that was
     * already loaded.
     */
    @Subscriber(tag = "change_pay_psw_finish", mode = ThreadMode.MAIN)
    private void changeFinished(String msg) {
        updatePayPswVisibility();
    }

    /**
     * A paypwd value of 0 shows the "set pay password" link, and any other value hides it;
     * userInfo must already be loaded.
     */
    public final void updatePayPswVisibility() {
        if(userInfo.getData().getPaypwd() == 0){
            tvSetPayPsw.setVisibility(View.VISIBLE);
            // Reports the same visibility change to the GrowingIO agent so its tracking matches
            // the view.
            VdsAgent.onSetViewVisibility(tvSetPayPsw, View.VISIBLE);
        }else {
            tvSetPayPsw.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvSetPayPsw, View.GONE);
        }
    }

    @Override
    public final void initViews() {
        router = new CustomerServiceUtils(this, this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText("转成账户平台币");
        titleLayout.setOnTitleListener(new ToBalanceTitleListener(this));

        // The disclaimer text gets this colour and a 12dp text size on part of its characters.
        int mefColor = Color.parseColor("#FF5F1C");
        int textSize = com.dalsalor.common.utils.ScreenTools.dip2px(this, 12);

        TextStyleSpan span = new TextStyleSpan();
        span.foregroundColor = mefColor;
        span.backgroundColor = 0;
        span.textSize = textSize;

        SpannableString content = new SpannableString("账户平台币仅限buff平台内使用，不可提现。");
        // The span covers character indices 16 to 19, because the end index is exclusive, so
        // changing the text shifts what gets styled.
        content.setSpan(span, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_color.setText(content);
    }


    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_to_balance;
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // DoubleCheck memoizes the model provider, but it is read only once here to build the
        // presenter.
        Provider modelProvider = DoubleCheck.provider(InstanceFactory.create(new ToBalanceModel(appComponent.repositoryManager())));
        Provider viewProvider = InstanceFactory.create(this);
        mPresenter = new ToBalancePresenter((BalanceApi) modelProvider.get(), (ToBalanceContractView) viewProvider.get());
    }

    @Override
    public final void showAccountUserInfo(UserInfoResult data) {
        try {
            userInfo = data;
            //余额
            balance = "" + data.getData().getIncome();
            mBalanceTv.setText(balance);   //我的收益
            updatePayPswVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showToBalanceResult(BaseResult data) {
        // Code 0 means success: the screen sets result code 10086, posts "change_my_earning" with
        // an empty payload so subscribers can refresh, and closes.
        if (data.getCode() == 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, "转入平台币成功", getApplicationContext());
            setResult(10086);
            EventBus.getDefault().post("", "change_my_earning");
            finish();
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, data.getMessage(), getApplicationContext());
        }
    }

    @Override
    public final void showAccountError(String msg) {
        LogUtils.e(TAG, msg);
        ToastUtils.show(Toast.LENGTH_SHORT, msg, getApplicationContext());
    }

    @Override
    public final void onLoginInvalid() {
        // Broadcasts the logout, clears the stored login state, and sends the user back to
        // MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        ArmsUtils.startActivity(new Intent(this, MainActivity.class));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Because the info reloads on every resume, the balance and the pay-password link update
        // after returning from another screen; a logged-out user is sent to LoginActivity.
        if (AppParamsUtils.isLogin()) {
            if (mPresenter != null) {
                // Request the current user's account info
                ToBalancePresenter presenter = mPresenter;
                presenter.loadUserInfo();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    @OnClick({R2.id.btn_drawings_commit,R2.id.tv_set_pay_psw})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Commit path: isCanUse becomes true only when the balance is known, the amount is at
        // least 1 and no more than the balance, and the password has at least 6 trimmed
        // characters.
        if (id == R.id.btn_drawings_commit) {
            boolean isCanUse = false;
            try {

                if (!StringUtil.isEmpty(balance)) {
                    // For example, balance "50.0" with amount "30" and password "123456" passes,
                    // while amount "0.5" shows the "less than 1" toast.
                    double balanceNum = Double.parseDouble(balance);
                    String drawingsMoneyStr = mMoneyEt.getText().toString();
                    if (!StringUtil.isEmpty(drawingsMoneyStr)) {
                        double drawingsMoney = Double.parseDouble(drawingsMoneyStr);
                        if (drawingsMoney >= 1) {
                            if (drawingsMoney <= balanceNum) {
                                if (StringUtil.isEmpty(etInputPayPsw.getText().toString().trim())) {
                                    ToastUtils.show(Toast.LENGTH_SHORT, "请输入支付密码", getApplicationContext());
                                }else if(etInputPayPsw.getText().toString().trim().length() < 6){
                                    ToastUtils.show(Toast.LENGTH_SHORT, "支付密码不能少于6位", getApplicationContext());
                                }else {
                                    isCanUse = true;
                                }
                            } else {
                                ToastUtils.show(Toast.LENGTH_SHORT, "提现金额必须小于平台币数量", getApplicationContext());
                            }
                        } else {
                            ToastUtils.show(Toast.LENGTH_SHORT, "输入金额不能小于1", getApplicationContext());
                        }
                    } else {
                        ToastUtils.show(Toast.LENGTH_SHORT, "请输入金额", getApplicationContext());
                    }
                } else {
                    isCanUse = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                isCanUse = false;
            }
            if (isCanUse) {
                if (popupView == null) {
                    popupView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
                }
                TextView tv_title_content = popupView.findViewById(R.id.tv_title);
                TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);
                TextView tv_confirm = popupView.findViewById(R.id.tv_confirm);
                tv_title_content.setText("收益转为账户平台币后不可退回，\n是否确认转入？");
                tv_confirm.setText("确认");
                tv_cancel.setText("取消");

                // Listeners are replaced on every show, so each confirm sends the amount and
                // password that are in the fields at that moment.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // RESULT_OK is set first, and a later successful result overwrites it with
                        // 10086 before the screen finishes.
                        setResult(RESULT_OK);
                        if (mPresenter != null) {
                            mPresenter.submitWithdraw(mMoneyEt.getText().toString().trim(), etInputPayPsw.getText().toString().trim());
                            popupWindow.dismiss();
                        }
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                //设置屏幕颜色
                AppUtils.setWindowAlpha(ToBalanceActivity.this, 0.5f);
                if(popupWindow != null){
                    popupWindow.showAtLocation(titleLayout, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                    VdsAgent.showAtLocation(popupWindow, titleLayout, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                }else {
                    // Width is 80% of the window width, for example 864px on a 1080px screen; the
                    // last argument makes the popup focusable.
                    popupWindow = new PopupWindow(popupView, (int) (0.8 * ScreenTools.getWindowsWidth(ToBalanceActivity.this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setAnimationStyle(R.style.Animation);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

                    popupWindow.showAtLocation(titleLayout, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                    VdsAgent.showAtLocation(popupWindow, titleLayout, Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE);
                }

                // Set after every show, so any dismissal, from confirm, cancel or otherwise,
                // restores full window alpha.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AppUtils.setWindowAlpha(ToBalanceActivity.this, 1f);
                    }
                });

            }
        } else if (id == R.id.tv_set_pay_psw) {
            Bundle bundle = new Bundle();
            // Passes the loaded phone and user id to the verification screen, so userInfo must
            // have arrived before this click.
            bundle.putString("phone",userInfo.getData().getPhone());
            bundle.putInt("userId",userInfo.getData().getUserid());
            router.startActivityWithArgs(VerifyPayPswCodeActivity.class,bundle);
        }
    }
}
