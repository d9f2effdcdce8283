/*
 * Withdrawal screen. It shows the balance, previews the after-tax amount while the amount is
 * typed, validates the form and sends it to aK.withdraw. onResume sends a logged-out user to
 * LoginActivity; otherwise it asks aK for user info. The answer comes back through showUserInfo,
 * which caches userInfo and income, stores the data as JSON under "login_data", shows the balance
 * and toggles the set-pay-password link. Until that first answer arrives, income stays empty, so
 * the preview is not updated and checkWithdrawInput rejects every submit. EventBus subscribers
 * re-run the link update or finish the screen.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DrawingsComponent;
import com.dalsalor.buff.di.module.DrawingsModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.SpanStyle;
import com.dalsalor.buff.app.utils.SpanUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.DrawingsContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.DrawingsPresenter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.GsonBuilder;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DrawingsActivity extends BuffBaseActivity<DrawingsPresenter> implements DrawingsContract.DrawingsView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.et_drawings_money)
    EditText mMoneyEt;
    @BindView(R.id.et_drawings_account)
    EditText mAccountEt;
    @BindView(R.id.et_drawings_nike)
    EditText mNikeEt;
    @BindView(R.id.btn_drawings_commit)
    TextView mCommitTv;
    @BindView(R.id.tv_set_pay_psw)
    TextView tvSetPayPsw;
    @BindView(R.id.tv_drawings_tips_1)
    TextView tvDrawingsTips_1;
    @BindView(R.id.tv_drawings_tips)
    TextView tvDrawingsTips;
    @BindView(R.id.tv_drawings_final_money)
    TextView tvDrawingsFinalMoney;
    @BindView(R.id.ll_content)
    LinearLayout mContentLayout;
    @BindView(R.id.et_input_pay_psw)
    EditText etInputPayPsw;

    /**
     * Created in b and used only to open VerifyPayPswCodeActivity with the phone and user id.
     */
    private ActivityNavigator navigator;

    /**
     * String form of the last loaded balance; starts empty. It gates the live preview, and
     * checkWithdrawInput parses it as the upper limit for the amount.
     */
    private String income = "";
    /**
     * Null until the first showUserInfo. The set-pay-password click does nothing while it is null,
     * and updatePayPswButton reads it without a check.
     */
    private UserInfoResult userInfo;

    /**
     * Starts the screen with no extras, because it loads its own data in onResume.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, DrawingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void a(@NonNull a_2 appComponent) {
        DrawingsComponent
                .builder()
                .appComponent(appComponent)
                .drawingsModule(new DrawingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        navigator = new ActivityNavigator(this, this);

        //设置适配
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        titleLayout.setTitleText("");
        titleLayout.setRight1Style(0, "");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight1() {
                // The right title button opens the withdrawal record screen through this
                // activity's a(Intent).
                DrawingsActivity.this.a(new Intent(DrawingsActivity.this, DrawingsRecordActivity.class));
            }

            @Override
            public void onClickRight2() {

            }
        });

        int propsbtn = Color.parseColor("");
        SpanStyle spanStyle = new SpanStyle.Builder().textColor(propsbtn).textSize(ScreenTools.dip2px(this, 12)).build();
        // Multiplying the rate by 100 and casting to int truncates, e.g. 0.056 gives 5.6 and then
        // 5.
        String str = "" + (int) (AppParamsUtils.getUserData().getTaxrate() * 100) + "";
        tvDrawingsTips_1.setText(SpanUtils.spanText(str, 4,7, spanStyle));
        
        mMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing is previewed until user info has loaded income. Before that, the
                // final-money view keeps whatever state it had.
                if (!StringUtil.isEmpty(income)) {
                    String inputMoney = mMoneyEt.getText().toString();
                    if (!StringUtil.isEmpty(inputMoney)) {
                        try {
                            // Example: input "100" with a tax rate of 0.05 passes about 95.0 and
                            // "5%" into string_drawings_final_money_1.
                            double inputMoneyValue = Double.parseDouble(inputMoney);
                            tvDrawingsFinalMoney.setVisibility(View.VISIBLE);
                            String finalMoney = getString(R.string.string_drawings_final_money_1,inputMoneyValue * (1.0f-AppParamsUtils.getUserData().getTaxrate()),
                                    ""+(int) (AppParamsUtils.getUserData().getTaxrate() * 100) + "%");
                            tvDrawingsFinalMoney.setText(finalMoney);
                        } catch (NumberFormatException e) {
                            tvDrawingsFinalMoney.setVisibility(View.GONE);
                        }
                    }else{
                        // A cleared amount field hides the preview.
                        tvDrawingsFinalMoney.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-out user goes to LoginActivity and no user info is requested. This screen stays
        // open until a "login_finish" event reaches noLogin.
        if(!AppParamsUtils.isLogin()){
            startActivity(new Intent(this,LoginActivity.class));
            return;
        }
        // Runs on every resume, so the balance and the pay-password link are refreshed after
        // returning from other screens.
        if(aK != null){
            aK.getUserInfo();
        }
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    /**
     * 提现结果
     *
     * @param result BaseResult
     */
    @Override
    public void showWithdrawResult(BaseResult result) {
        // Code 0 is the success branch: it opens the record screen before toasting. Every other
        // code only toasts the server message.
        if (result.getCode() == 0) {
            a(new Intent(this, DrawingsRecordActivity.class));
            ToastUtils.showToast(getApplicationContext(), result.getMessage());
        } else {
            ToastUtils.showToast(getApplicationContext(), result.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10086 from any request closes this screen. It is checked before the call is
        // passed to super.
        if(resultCode == 10086){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginExpired() {
        // Posts "login_out" on the default EventBus, clears the login state, tells the user, then
        // opens MainActivity through a(Intent).
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        a(new Intent(this, MainActivity.class));
    }

    @Override
    public void showErrorMessage(String msg) {
        LogUtils.e(aJ, msg);
        ToastUtils.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showUserInfo(UserInfoResult result) {

        // Any exception here, such as missing data, is only printed, and the previously shown
        // balance stays.
        try {
            userInfo = result;

            // Applies the phone, token and SDK token held by AppParamsUtils to the data placed in
            // infoResult.
            UserInfoResult infoResult = new UserInfoResult();
            infoResult.setData(result.getData());
            infoResult.getData().setPhone(AppParamsUtils.getUserData().getPhone());
            infoResult.getData().setToken(AppParamsUtils.getToken());
            infoResult.getData().setSdkToken(AppParamsUtils.getSdkToken());
            // serializeNulls writes null fields as explicit nulls, and disableHtmlEscaping leaves
            // characters such as < and = unescaped in the saved JSON.
            String mUserInfo = new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(result.getData());
            // Shown as the balance here and later parsed as the withdrawal limit.
            income = result.getData().getIncome() + "";
            PreferencesUtils.putString(this, "login_data", mUserInfo);
            mBalanceTv.setText(income);

            // Must run after userInfo is assigned above, because updatePayPswButton reads it.
            updatePayPswButton();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A Paypwd of 0 shows the set-pay-password link; any other value hides it. It uses the cached
     * userInfo, so it needs showUserInfo to have run first.
     */
    private void updatePayPswButton() {

        if (userInfo.getData().getPaypwd() == 0) {
            tvSetPayPsw.setVisibility(View.VISIBLE);
        } else {
            tvSetPayPsw.setVisibility(View.GONE);
        }

    }

    /**
     * Passes the intent first to e.a and then to com.jess.arms.c.a_2.a.
     */
    public void a(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_drawings;
    }

    /**
     * 校验提现输入
     */
    private boolean checkWithdrawInput() {
        try {
            if (!StringUtil.isEmpty(income)) {
                // A value that does not parse here or below, e.g. "abc", is caught at the end, and
                // the method returns false without a toast.
                double rmb = Double.parseDouble(income);
                String inputMoney = mMoneyEt.getText().toString();
                if (StringUtil.isEmpty(inputMoney)) {
                    ToastUtils.showToast(getApplicationContext(), "");
                    return false;
                }
                if (Double.parseDouble(inputMoney) > rmb) {
                    ToastUtils.showToast(getApplicationContext(), "提现金额必须小于余额");
                    return false;
                }
                if (StringUtil.isEmpty(mAccountEt.getText().toString().trim())) {
                    ToastUtils.showToast(getApplicationContext(), "");
                    return false;
                }
                if (StringUtil.isEmpty(mNikeEt.getText().toString().trim())) {
                    ToastUtils.showToast(getApplicationContext(), "");
                    return false;
                }
                if (StringUtil.isEmpty(etInputPayPsw.getText().toString().trim())) {
                    ToastUtils.showToast(getApplicationContext(), "");
                    return false;
                }
                // Length is checked after trim, so "12345 " counts as 5 characters and is
                // rejected.
                if (etInputPayPsw.getText().toString().trim().length()<6) {
                    ToastUtils.showToast(getApplicationContext(), "支付密码不能少于6位");
                    return false;
                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @OnClick({R.id.btn_drawings_commit, R.id.tv_set_pay_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_drawings_commit:
                if (checkWithdrawInput()) {
                    // The amount is sent untrimmed, while account, name and password are trimmed,
                    // matching what checkWithdrawInput validated.
                    aK.withdraw(mMoneyEt.getText().toString(), mAccountEt.getText().toString().trim(), mNikeEt.getText().toString().trim(),etInputPayPsw.getText().toString().trim());
                }
                break;
            case R.id.tv_set_pay_psw:
                Bundle bundle = new Bundle();
                // Without loaded user info there is no phone or user id to pass, so the click is
                // ignored.
                if (userInfo == null) {
                    return;
                }
                bundle.putString("phone", userInfo.getData().getPhone());
                bundle.putInt("userId", userInfo.getData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
                break;
        }
    }

    /**
     * Runs on the main thread when a "change_pay_psw_finish" event arrives and re-evaluates the
     * link from the cached userInfo.
     */
    @Subscriber(tag = "change_pay_psw_finish", mode = ThreadMode.MAIN)
    private void changeFinished(String finish) {
        updatePayPswButton();
    }

    /**
     * Closes this screen when a "login_finish" event arrives, including the case where onResume
     * sent the user to LoginActivity.
     */
    @Subscriber(tag = "login_finish", mode = ThreadMode.MAIN)
    public void noLogin(String status) {
        finish();
    }
}
