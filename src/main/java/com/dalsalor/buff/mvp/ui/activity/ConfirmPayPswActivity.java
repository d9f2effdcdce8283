/*
 * Asks the user to type the pay password a second time, and submits it when it matches the one
 * passed in by the previous screen. initData reads userId, title and psw from the launch extras
 * and focuses the PayPsdInputView with the soft keyboard kept open. It enables the submit button
 * only while exactly six characters are entered. onClick compares that entry with psw: a mismatch
 * closes the page, and a match goes to the presenter, which answers through handleResult,
 * showErrorMessage or handleLoginExpired. A successful save marks the stored user data as having a
 * pay password and posts a finish event on the event bus.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ConfirmPayPswComponent;
import com.dalsalor.buff.di.module.ConfirmPayPswModule;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ToastMessages;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ConfirmPayPswContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.presenter.ConfirmPayPswPresenter;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ConfirmPayPswActivity extends BuffBaseActivity<ConfirmPayPswPresenter> implements ConfirmPayPswContract.ConfirmPayPswView {

    @BindView(R.id.title_layout)
    TitleLayout title_layout;
    @BindView(R.id.payview)
    PayPsdInputView payview;
    @BindView(R.id.bt_summit)
    Button bt_summit;

    /**
     * Wraps this activity to read the launch extras; it is created first in initData because every
     * extra is read through it.
     */
    ActivityNavigator preferenceHelper;
    /**
     * psw is the password from the previous screen. inputPsw is the last six-character entry, and
     * it stays set even if the user later deletes characters.
     */
    private String psw;
    private String inputPsw;

    /**
     * An empty title means first-time setup. The title also decides which success toast
     * handleResult shows.
     */
    private String title;
    private int userId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide graph plus a module that receives this activity
        // as the contract view, then injects this activity.
        ConfirmPayPswComponent
                .builder()
                .appComponent(appComponent)
                .confirmPayPswModule(new ConfirmPayPswModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_confirm_pay_psw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        preferenceHelper = new ActivityNavigator(this, this);
        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(ConfirmPayPswActivity.this, Color.WHITE);
        title_layout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                killMyself();
            }

            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickRight1() {

            }
        });

        // Without extras the method stops here: the pay view is not focused, the text watcher is
        // not attached and no title text is set.
        if (getIntent().getExtras() == null) {
            return;
        }
        setupPayView();
        userId = preferenceHelper.getExtras().getInt("userId");
        title = preferenceHelper.getExtras().getString("title");
        psw = preferenceHelper.getExtras().getString("psw");

        // Falls back to the setup wording when no title is passed, which matches the check in
        // handleResult.
        if (TextUtils.isEmpty(title)) {
            title_layout.setTitleText("设置支付密码");
        } else {
            title_layout.setTitleText(title);
        }
        // psw is handed to the pay view for comparison. The three callbacks only log, so enabling
        // the button and the final check are left to the text watcher and onClick.
        payview.setComparePassword(psw, new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldPsw, String newPsw) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psw) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void inputFinished(String inputPsw) {
                LogUtils.e(TAG, "密碼输入完毕");
            }
        });

        payview.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Example: after five digits the button is disabled, with white text on grey. At
                // the sixth digit it is enabled with black text on yellow, and inputPsw takes that
                // value.
                if ("".equals(charSequence.toString()) || !(charSequence.toString().length() == 6)) {
                    bt_summit.setEnabled(false);
                    bt_summit.setTextColor(Color.parseColor("#ffffff"));
                    bt_summit.setBackgroundResource(R.drawable.grey_bt_bg);
                } else {
                    inputPsw = charSequence.toString();
                    bt_summit.setEnabled(true);
                    bt_summit.setTextColor(Color.parseColor("#000000"));
                    bt_summit.setBackgroundResource(R.drawable.shape_yellow_bg);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void setupPayView() {
        payview.setFocusable(true);
        payview.setFocusableInTouchMode(true);
        payview.requestFocus();
        // Keeps the soft keyboard showing whenever the window has focus, so digits can be typed
        // without tapping the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick({R.id.bt_summit})
    @Instrumented
    public void onClick(View view) {
        // Passes the tap to VdsAgent first; the screen's own handling follows.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.bt_summit:

                // A mismatch gives no retry on this page: it shows a toast, sets result code -1
                // and closes, leaving the caller to start the flow again.
                if (!psw.equals(inputPsw)) {
                    ToastUtils.showToast(BuffApplication.getAppContext(), ToastMessages.PSW_NOT_SAME);
                    setResult(-1);
                    killMyself();
                } else {

                    // Both psw and inputPsw are sent; at this point they are equal.
                    mPresenter.submitPayPassword(userId, psw, inputPsw);
                }

                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtils.i(TAG, "showMessage");
    }

    public void launchActivity(@NonNull Intent intent) {
        LogUtils.i(TAG, "killMyself");
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void handleResult(BaseResult result) {
        // Code 0 means success. Any other code keeps the page open, so the user can submit again.
        if (result.getCode() == 0) {
            // An empty title means the page was opened to set the pay password
            if (TextUtils.isEmpty(title) || title.equals("设置支付密码")) {
                ToastUtils.showToast(ConfirmPayPswActivity.this, ToastMessages.PSW_SET_SUCCESS);
            } else {
                ToastUtils.showToast(ConfirmPayPswActivity.this, ToastMessages.PSW_MODIFY_SUCCESS);
            }

            // The cached user data is marked as having a pay password and written back as JSON
            // under login_data, with nulls kept and HTML characters left unescaped.
            UserDataBean data = AppParamsUtils.getUserData();
            if (data != null) {
                data.setPaypwd(1);
                // A serialization or storage failure is only printed; the success toast, the
                // finish event and closing still follow.
                try {
                    PreferencesUtils.putString(ConfirmPayPswActivity.this, "login_data", new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Posts an empty string under the change_pay_psw_finish tag so that subscribers to
            // that tag can react, then closes this page.
            EventBus.getDefault().post("", "change_pay_psw_finish");
            killMyself();
        } else {
            LogUtils.e(TAG, result.getMessage());
            ToastUtils.showToast(ConfirmPayPswActivity.this, ToastMessages.PSW_COMMIT_FAIL);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        LogUtils.i(TAG, "showErrorMessage : " + message);
        ToastUtils.showToast(ConfirmPayPswActivity.this, message);
    }

    /**
     * 接收登录完成信号
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String code) {
        // Runs on the main thread for any login_finish event and closes this page; the posted
        // string is not used.
        finish();
    }

    @Override
    public void handleLoginExpired() {

        // Posts login_out, clears the login state through AppParamsUtils and tells the user to log
        // in again.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(ConfirmPayPswActivity.this);
        ToastUtils.showToast(ConfirmPayPswActivity.this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(ConfirmPayPswActivity.this, MainActivity.class));
    }


}
