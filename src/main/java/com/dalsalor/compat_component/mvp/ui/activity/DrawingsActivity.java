/*
 * Withdrawal screen: each resume either sends a logged-out user to the login screen or asks the
 * presenter's model for the user's data, which the view callback showStatusUser stores as userInfo
 * and the income text. Typing an amount shows that amount net of the user's tax rate and clamps
 * the input to the loaded balance. The commit button checks balance, amount, account, name and pay
 * password in order before posting a JSON withdrawal request, whose outcome arrives in
 * showWithdrawalResult. Methods subscribed to the "change_pay_psw_finish" and "login_finish" tags
 * refresh the set-password link or close the screen.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import app.contract.DrawingsContractView;
import app.contract.WithdrawalApi;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.common_component.utils.ToastUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.TextStyleSpan;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.app.view.TitleLayout.TitleListener;
import com.dalsalor.compat_component.mvp.model.DrawingsModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.DrawingsPresenter;
import com.dalsalor.compat_component.mvp.presenter.UserInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.UserInfoErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.WithdrawalConsumer;
import com.dalsalor.compat_component.mvp.presenter.WithdrawalErrorConsumer;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DrawingsActivity extends BuffBaseActivity<DrawingsPresenter> implements DrawingsContractView {

    /**
     * Zero is passed both as the right title item's style and as the tip span's background colour;
     * a colour int of 0 is fully transparent.
     */
    public static final int UNSET = 0;

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R2.id.et_drawings_money)
    EditText mMoneyEt;
    @BindView(R2.id.et_drawings_account)
    EditText mAccountEt;
    @BindView(R2.id.et_drawings_nike)
    EditText mNikeEt;
    @BindView(R2.id.btn_drawings_commit)
    TextView mCommitTv;
    @BindView(R2.id.tv_set_pay_psw)
    TextView tvSetPayPsw;
    @BindView(R2.id.tv_drawings_tips_1)
    TextView tvDrawingsTips_1;
    @BindView(R2.id.tv_drawings_tips)
    TextView tvDrawingsTips;
    @BindView(R2.id.tv_drawings_final_money)
    TextView tvDrawingsFinalMoney;
    @BindView(R2.id.ll_content)
    LinearLayout mContentLayout;
    @BindView(R2.id.et_input_pay_psw)
    EditText etInputPayPsw;

    /**
     * Balance as text, empty until showStatusUser fills it; both the amount clamp and the commit
     * check treat an empty value as "balance not loaded yet".
     */
    public String income = "";

    /**
     * Null until the first user-data callback; updateSetPayPswVisibility and the set-password
     * click both read it.
     */
    public UserInfoResult userInfo;
    public CustomerServiceUtils router;

    @Subscriber(mode = ThreadMode.MAIN, tag = "change_pay_psw_finish")
    private void changeFinished(String finished) {
        updateSetPayPswVisibility();
    }

    /**
     * Shows the set-password link only when the server reports paypwd as 0, otherwise hides it;
     * userInfo and its data must already be loaded when this runs.
     */
    public void updateSetPayPswVisibility() {
        if (userInfo.getData().getPaypwd() == 0) {
            tvSetPayPsw.setVisibility(View.VISIBLE);
        } else {
            tvSetPayPsw.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_drawings;
    }

    @Override
    public void initViews() {
        // Kept as a field because the set-password click later launches the verification screen
        // through it.
        router = new CustomerServiceUtils(this, this);
        /*--------------------以下为沉浸式布局的设置-----------------------------*/
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        titleLayout.setTitleText("提现");
        titleLayout.setRight1Style(UNSET, "提现记录");

        titleLayout.setOnTitleListener(new TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {
                startActivity(new Intent(DrawingsActivity.this, DrawingsRecordActivity.class));
            }

            @Override
            public void onClickRight2() {
            }
        });

        //提现代收税费设置
        int color = Color.parseColor("#FF5F1C");
        // Converts the 12dp text size to pixels for the current screen density.
        int textSize = ScreenTools.dip2px(this,12);
        TextStyleSpan style = new TextStyleSpan();
        style.foregroundColor = color;
        style.backgroundColor = UNSET;
        style.textSize = textSize;
        // The tax rate is a fraction truncated to a whole percent: a rate of 0.1 gives 10 and the
        // text "提现代收10%的税费"; any decimals of the percent are dropped.
        String tipsStr = "提现代收" + (int) (AppParamsUtils.getUserData().getTaxrate() * 100) + "%的税费";
        SpannableString tipsSpan = new SpannableString(tipsStr);
        // The span covers characters 4 to 6, right after the four-character prefix; for a
        // two-digit rate such as "10%" that is exactly the number and percent sign, while a
        // one-digit rate "5%" also colours the following "的".
        tipsSpan.setSpan(style, 4, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDrawingsTips_1.setText(tipsSpan);

        mMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                if (StringUtil.isEmpty(s.toString())) {
                    tvDrawingsFinalMoney.setText("0");
                } else if (!StringUtil.isEmpty(income) && Double.parseDouble(income) < Double.parseDouble(s.toString()) ) {
                    mMoneyEt.setText(income);
                    mMoneyEt.setSelection(income.length());
                } else {
                    // Net amount is amount × (1 − rate): with rate 0.1, typing 100 gives a tax
                    // part of 10 and shows 90 through formatToString.
                    float afterFinalMoney = Float.parseFloat(s.toString()) * AppParamsUtils.getUserData().getTaxrate();
                    tvDrawingsFinalMoney.setText(StringUtil.formatToString(Float.parseFloat(s.toString()) - afterFinalMoney));
                }
                } catch (NumberFormatException e) {
                    tvDrawingsFinalMoney.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so the balance and pay-password state are re-queried
        // each time. A logged-out user is sent to login and this screen stays beneath it.
        super.onResume();
        if (!AppParamsUtils.isLogin()) {

            Intent intent = new Intent(DrawingsActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            // Without a presenter the query is skipped and the balance stays as it was.
            if (mPresenter != null) {
                DrawingsPresenter presenter = mPresenter;
                HashMap map = new HashMap<>();
                map.put("appUserId", AppParamsUtils.getAppUserId());
                WithdrawalApi model = presenter.mModel;
                // The request carries appUserId plus the shared base parameters BasePresenter adds
                // to the same map.
                BasePresenter.addBaseParams(map);
                // Work runs on the io scheduler and results are delivered on the main thread;
                // RetryWithDelay(2, 0) resubscribes after an error up to two times with no wait
                // before the error consumer is reached.
                model.queryWithdrawal(map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new UserInfoConsumer(presenter), new UserInfoErrorConsumer(presenter));
            }
        }
    }

    @Override
    public void showStatusError(String errorMsg) {
        LogUtils.e(TAG, errorMsg);
        ToastUtils.show(Toast.LENGTH_SHORT, errorMsg, getApplicationContext());
    }

    @Override
    public void showStatusUser(UserInfoResult userInfoResult) {
        // userInfo is assigned before getData is read, so if the data turns out null the exception
        // is swallowed with userInfo replaced but income and the balance text unchanged.
        try {
            userInfo = userInfoResult;
            income = userInfo.getData().getIncome() + "";
            mBalanceTv.setText(income + "");
            updateSetPayPswVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWithdrawalResult(BaseResult baseResult) {
        // A code of 0 means success: the record list opens and the server message is toasted; any
        // other code only toasts the message.
        if (baseResult.getCode() == 0) {
            ArmsUtils.startActivity(new Intent(DrawingsActivity.this, DrawingsRecordActivity.class));
            ToastUtils.show(Toast.LENGTH_SHORT, baseResult.getMessage(), getApplicationContext());
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, baseResult.getMessage(), getApplicationContext());
        }
    }

    @Override
    public void onLoginInvalid() {
        // The "login_out" event is posted before the local login state is cleared, then the user
        // is sent to the main screen.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(DrawingsActivity.this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", DrawingsActivity.this);
        ArmsUtils.startActivity(new Intent(DrawingsActivity.this, MainActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child result whose result code is 10086 closes this screen; every result is still
        // passed on to super.
        if (resultCode == 10086) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String userId) {
        // The user id carried by the event is not used; the screen simply closes.
        finish();
    }

    @OnClick({R2.id.btn_drawings_commit, R2.id.tv_set_pay_psw})
    public void onViewClicked(View v) {
        // Stays false unless every check below passes; only then is a request sent.
        boolean verify = false;
        int id = v.getId();
        if (id == R.id.btn_drawings_commit) {
            //判断验证信息
            try {
                // Checks run in order and the first failure shows its toast: balance loaded,
                // amount entered, amount not above balance, account, account name, pay password
                // present and at least 6 characters after trimming. An amount equal to the balance
                // passes because the test is strictly greater. A parse failure is only printed,
                // leaving verify false with no message.
                if (!StringUtil.isEmpty(income)) {
                    double incomeDouble = Double.parseDouble(income);
                    String mMoney = mMoneyEt.getText().toString();
                    if (!StringUtil.isEmpty(mMoney)) {
                        double mMoneys = Double.parseDouble(mMoney);
                        if (mMoneys > incomeDouble) {
                            ToastUtils.show(Toast.LENGTH_SHORT, "提现金额必须小于平台币数量", getApplicationContext());
                        } else if (StringUtil.isEmpty(mAccountEt.getText().toString().trim())) {
                            ToastUtils.show(Toast.LENGTH_SHORT, "请输入支付宝账号", getApplicationContext());
                        } else if (StringUtil.isEmpty(mNikeEt.getText().toString().trim())) {
                            ToastUtils.show(Toast.LENGTH_SHORT, "请输入支付宝账户名", getApplicationContext());
                        } else if (StringUtil.isEmpty(etInputPayPsw.getText().toString().trim())) {
                            ToastUtils.show(Toast.LENGTH_SHORT, "请输入支付密码", getApplicationContext());
                        } else if (etInputPayPsw.getText().toString().trim().length() < 6) {
                            ToastUtils.show(Toast.LENGTH_SHORT, "支付密码不能少于6位", getApplicationContext());
                        } else {
                            verify = true;
                        }
                    } else {
                        ToastUtils.show(Toast.LENGTH_SHORT, "请输入金额", getApplicationContext());
                    }
                } else {
                    ToastUtils.show(Toast.LENGTH_SHORT, "正在获取余额，请稍后再试", getApplicationContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (verify) {
                DrawingsPresenter presenter = mPresenter;
                String money = mMoneyEt.getText().toString();
                String account = mAccountEt.getText().toString().trim();
                String nickname = mNikeEt.getText().toString().trim();
                String payPassword = etInputPayPsw.getText().toString().trim();
                HashMap map = new HashMap<>();
                // appUserId is added only for a logged-in user; the other four fields are always
                // sent, with the amount untrimmed.
                if (AppParamsUtils.isLogin()) {
                    map.put("appUserId", AppParamsUtils.getAppUserId());
                }
                map.put("money", money);
                map.put("alipayUsername", account);
                map.put("alipayNickname", nickname);
                map.put("paypassword", payPassword);
                // The map is sent as a JSON body; RetryWithDelay(0, 0) allows no retries, so a
                // failed withdrawal request is never resent automatically.
                presenter.mModel.extendwithdrawal(presenter.buildJsonBody(map))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(0, 0))
                        .subscribe(new WithdrawalConsumer(presenter), new WithdrawalErrorConsumer(presenter));
            }
        } else if (id == R.id.tv_set_pay_psw) {
            Bundle bundle = new Bundle();
            // Before user data has loaded the click does nothing; the empty bundle is simply
            // dropped.
            if (userInfo == null) {
                return;
            }
            // The verification screen receives the user's phone and id from the loaded data.
            bundle.putString("phone", userInfo.getData().getPhone());
            bundle.putInt("userId", userInfo.getData().getUserid());
            router.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter gets the withdrawal model over the app's repository and this screen as view.
        mPresenter = new DrawingsPresenter(new DrawingsModel(appComponent.repositoryManager()), this);
    }
}
