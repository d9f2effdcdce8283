/*
 * Hosts the first step of setting or changing a payment password: a PayPsdInputView, a submit
 * button and a title bar. initViews creates a CustomerServiceUtils helper that later supplies the
 * launch arguments, context and activity. Only when the intent carries extras does it focus the
 * input, force the soft keyboard, read userId and title, and attach the input listener and text
 * watcher. The submit button forwards userId, password and a title to ConfirmPayPswActivity under
 * request code defaultCode. A RESULT_OK for that code clears the input and the password, and an
 * event tagged change_pay_psw_finish closes the screen.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.SetPayPswModel;
import com.dalsalor.compat_component.mvp.presenter.SetPayPswPresenter;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;

import app.contract.SetPayPswView;

import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SetPayPswActivity extends BuffBaseActivity<SetPayPswPresenter> implements SetPayPswView {

    @BindView(R2.id.payview)
    PayPsdInputView payview ;

    @BindView(R2.id.bt_summit)
    Button bt_summit ;

    @BindView(R2.id.title_layout)
    TitleLayout title_layout ;

    /**
     * Target user id from the launch arguments; it stays 0 when the intent has no extras.
     */
    public int userId ;

    /**
     * Sent as psw by onClick; onActivityResult clears it after a successful confirm step.
     */
    public String password ;


    /**
     * Title from the launch arguments. When it is null or empty, the set-password wording is used
     * both in the title bar and in the title passed on.
     */
    public String title ;

    public CustomerServiceUtils helper;

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // 手动组装 presenter 的依赖
        mPresenter = new SetPayPswPresenter(new SetPayPswModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_set_pay_psw;
    }

    /**
     * Runs on the main thread for events tagged change_pay_psw_finish and closes this screen; the
     * string payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "change_pay_psw_finish")
    private void changeFinished(String s) {
        finish();
    }


    @Override
    public final void initViews() {

        helper = new CustomerServiceUtils(this, this);

        ScreenTools.setCustomDensity(this,getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);

        title_layout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        // Without extras nothing here runs: no focus, no listeners, no title text. userId stays 0
        // and title stays null, so onClick would send the set-password title.
        if (getIntent().getExtras()!=null)
        {

            payview.setFocusable(true);
            payview.setFocusableInTouchMode(true);
            payview.requestFocus();
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            userId = helper.getArgs().getInt("userId");

            title = helper.getArgs().getString("title") ;

            if (TextUtils.isEmpty(title))
            {
                title_layout.setTitleText("设置支付密码");
            }
            else
            {
                title_layout.setTitleText(title);
            }


            // 设置输入完成监听
            PayPswInputListener inputListener = new PayPswInputListener(this);
            payview.comparePassword = "";
            payview.passwordListener = inputListener;

            payview.addTextChangedListener(new PayPswTextWatcher(this));
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode and the inner one on requestCode. Only a RESULT_OK for
        // defaultCode clears the entered digits and password; any other result leaves them in
        // place.
        switch (resultCode)
        {
            case Activity.RESULT_OK:

                switch (requestCode)
                {
                    case defaultCode:
                        payview.clearInput();
                        password = "" ;
                        break ;
                }
                break;
        }
    }

    @OnClick(R2.id.bt_summit)
    public void onClick(View v) {
        //跳转输入支付密码页
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putString("psw", password);

        // An empty title, or one exactly equal to the set-password wording, keeps the set wording.
        // Any other title, for example one a caller passed for changing, is sent as the fixed
        // change-password wording.
        if (TextUtils.isEmpty(title) || title.equals("设置支付密码"))
        {
            args.putString("title", "设置支付密码");
        }
        else
        {
            args.putString("title", "修改支付密码");
        }

        Intent intent = new Intent(helper.context, ConfirmPayPswActivity.class);
        intent.putExtra("args", args);
        // Started for a result through the helper's activity with defaultCode, which
        // onActivityResult matches.
        helper.activity.startActivityForResult(intent, defaultCode);
    }


    /**
     * Request code shared by onClick and onActivityResult. It can serve as a case label because it
     * is a compile-time constant.
     */
    public static final int defaultCode = 0 ;
}
