/*
 * First step of entering a payment password. The user types into payview, and the submit button is
 * enabled only at exactly six characters; it opens ConfirmPayPswActivity with the user id, the
 * typed password and a title. The password reaches payPsw through the inputFinished callback and
 * is cleared when the confirm screen returns RESULT_OK for request 0. The screen closes on back or
 * when a change_pay_psw_finish event arrives, and all input wiring happens only when the launching
 * intent carries extras.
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
import com.dalsalor.buff.di.component.SetPayPswComponent;
import com.dalsalor.buff.di.module.SetPayPswModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.SetPayPswContract;
import com.dalsalor.buff.mvp.presenter.SetPayPswPresenter;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.a.a.a_2;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 设置支付密码
 *
 */
public class SetPayPswActivity extends BuffBaseActivity<SetPayPswPresenter> implements SetPayPswContract.SetPayPswView {

    /**
     * Created in b; used both to read the launch extras and to start the confirm screen.
     */
    ActivityNavigator router;

    @BindView(R.id.title_layout)
    TitleLayout title_layout;

    @BindView(R.id.payview)
    PayPsdInputView payview;

    @BindView(R.id.bt_summit)
    Button bt_summit;

    /**
     * Stays null until inputFinished first fires, and is reset to empty after a successful return
     * from the confirm screen.
     */
    private String payPsw;

    private int userId;
    /**
     * The launch title: empty, or the set-password title, means set mode, and any other value
     * means change mode when submit picks the confirm screen's title.
     */
    private String title;

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_pay_psw;
    }

    @Override
    public void a(@NonNull a_2 appComponent) {
        SetPayPswComponent
                .builder()
                .appComponent(appComponent)
                .setPayPswModule(new SetPayPswModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        router = new ActivityNavigator(this,this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, 0xffffffff);
        title_layout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                closeActivity();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        // Without extras nothing below runs: no focus, no title text, no password listener and no
        // watcher, so the submit button keeps the state the layout gives it.
        if (getIntent().getExtras() != null) {
            focusPayView();

            userId = router.getExtras().getInt("userId");

            title = router.getExtras().getString("title");
            // An empty title falls back to the set-password heading.
            if (TextUtils.isEmpty(title)) {
                title_layout.setTitleText("设置支付密码");
            } else {
                title_layout.setTitleText(title);
            }

            payview.setPasswordListener("", new PayPsdInputView.PasswordInputListener() {

                @Override
                public void onDifference(String oldText, String newText) {
                    LogUtils.e(aJ,"兩次密碼輸入不同");
                }

                @Override
                public void onEqual(String psw) {
                    LogUtils.e(aJ,"密碼想同");
                }

                @Override
                public void inputFinished(String inputPsd) {
                    LogUtils.e(aJ,"密碼输入完毕");
                    payPsw = inputPsd;
                }
            });

            payview.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The empty check is already covered by the length check, so only exactly 6
                    // characters enables submit. For example, 5 digits keep it grey with white
                    // text, the sixth turns it yellow with black text, and deleting one disables
                    // it again.
                    if ("".equals(s.toString()) || s.toString().length() != 6) {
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
    }

    // 从确认支付密码页面返回，先清空密码再重新输入
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the confirm screen started with request code 0 triggers the reset; any other result
        // leaves the typed password in place.
        if (RESULT_OK == resultCode && 0 == requestCode) {
            payview.clearPassword();
            payPsw = "";
        }
    }


    @Override
    public void b_(@NonNull String message) {
        LogUtils.i(aJ,"showMessage");
    }

    // 更换支付密码成功
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_pay_psw_finish")
    private void changeFinished(String msg) {
        // Runs on the main thread for events posted under the change_pay_psw_finish tag, and the
        // message content is ignored.
        closeActivity();
    }

    public void closeActivity () {
        finish();
    }

    /**
     * 获取焦点并自动弹出软键盘
     */
    private void focusPayView() {
        payview.setFocusable(true);
        payview.setFocusableInTouchMode(true);
        payview.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains
        // focus, not only this once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick(R.id.bt_summit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_summit:
                Bundle bundle = new Bundle();
                bundle.putInt("userId",userId);
                bundle.putString("psw",payPsw);
                // The confirm screen always receives one of two fixed titles: an empty launch
                // title or the set title yields the set title, and any other text yields the
                // change title.
                if(TextUtils.isEmpty(title) || title.equals("设置支付密码")){
                    bundle.putString("title","设置支付密码");
                }else {
                    bundle.putString("title","修改支付密码");
                }
                // Request code 0 is the value onActivityResult checks before clearing the input.
                router.startForResult(ConfirmPayPswActivity.class,0,bundle);
                break;
        }
    }

}
