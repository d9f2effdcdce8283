/*
 * A screen where the user enters a texted code to verify the phone number tied to a bank card.
 * initData reads the phone and card id from the intent, shows a masked number, starts a countdown
 * and opens the keyboard. A click sends the code and card id to the presenter. The presenter
 * reports back through the view methods, which show a dialog or a toast. onDestroy cancels the
 * timer that initData created.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;


import com.dalsalor.common.click.ClickDispatcher;
import com.dalsalor.common.click.ViewClickDispatcher;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common_component.base.OnClickDispatcher;
import com.dalsalor.common_component.dialog.DialogClickListener;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.AuthBindBankPhoneActModel;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.presenter.AuthBindBankPhoneActPresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.PopBindDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.BaseActivity;

import app.contract.AuthBindBankPhoneActContractView;


import com.dalsalor.common_component.utils.ToastUtils;


/**
 * description : 验证银行卡绑定号码
 */
public class AuthBindBankPhoneActActivity extends BaseActivity<AuthBindBankPhoneActPresenter> implements AuthBindBankPhoneActContractView {

    /**
     * Both come from the intent extras in initData and are replaced in onNewIntent; either may be
     * null if the extra is absent.
     */
    public String phone;
    public String bankCardId;
    /**
     * Filled by the generated binding class through the R2 ids, and available only after that
     * binding has run.
     */
    @BindView(R2.id.phoneinfo)
    TextView phoneinfo;
    @BindView(R2.id.code)
    EditText code;
    @BindView(R2.id.send)
    TextView send;
    @BindView(R2.id.next)
    View next;

    //短信验证码倒计时
    public SendCodeTimer countDownTimer;
    //发送时间120秒
    public static int countdownSeconds = 120 + 1;

    /**
     * Returns the layout id the base class inflates for this screen.
     */
    @Override
    public final int initView(Bundle savedInstanceState) {
        return R.layout.activity_auth_bind_bank_phone;
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // The model gets the app's repository manager, and the presenter gets the model plus this
        // activity as its view.
        mPresenter = new AuthBindBankPhoneActPresenter(new AuthBindBankPhoneActModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, -1);

        Intent intent = getIntent();
        // If the extra is missing, phone is null, and phone + "" below becomes the string "null",
        // whose four characters are shown unmasked.
        phone = intent.getStringExtra("phone");
        bankCardId = intent.getStringExtra("bankCardId");
        //手机号超过10位时隐藏中间四位
        String phoneText = phone + "";
        // Masks only numbers longer than 10 characters, mPresenter.g. "12345678901" becomes "123" + "****"
        // + "8901", hiding characters 3 to 6. Ten characters or fewer are shown unchanged.
        phoneinfo.setText("已发送至手机" + (phoneText.length() > 10
                ? phoneText.substring(0, 3) + "****" + phoneText.substring(7) : phoneText));

        // Each listener gets a numeric id together with this activity, so one dispatcher class can
        // tell which view was clicked.
        next.setOnClickListener(new ViewClickDispatcher(5, this));
        send.setOnClickListener(new OnClickDispatcher(6, this));

        // The button starts disabled with a fixed 120s label; SendCodeTimer receives this activity
        // along with the duration.
        send.setText("重新发送120s");
        send.setEnabled(false);

        // countdownSeconds is 121, so the timer runs for 121 × 1000 = 121000 ms while the label
        // starts at 120s.
        countDownTimer = new SendCodeTimer(this, countdownSeconds * 1000);
        countDownTimer.start();

        //弹出键盘
        code.requestFocus();
        // SHOW_IMPLICIT asks for the soft keyboard on the focused code field; the focus request
        // above must come first.
        InputMethodManager imm = (InputMethodManager) code.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(code, InputMethodManager.SHOW_IMPLICIT);

        // The watcher gets this activity, so it can reach the bound views as the typed code
        // changes.
        code.addTextChangedListener(new BindBankTextWatcher(this));
    }

    /**
     * Static, taking the activity explicitly; it reads the current code text and the bankCardId
     * field at the moment of the click.
     */
    public static void bindBankCard(AuthBindBankPhoneActActivity activity, View view) {
        VdsAgent.lambdaOnClick(view);
        String smsCode = activity.code.getText().toString();
        // An empty code makes no request and gives no feedback.
        if (TextUtils.isEmpty(smsCode)) {
            return;
        }
        // The presenter adds the common parameters and checks the code for this card.
        activity.mPresenter.sendVerifyCode(smsCode, activity.bankCardId);
    }

    @Override
    public final void showSimpleMessage(String message) {
        // false and the message text go to the dialog, with click id 7 routed back to this
        // activity.
        Dialog dialog = new PopBindDialog(this, false, message, new ClickDispatcher(7, this));
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public final void showMessage(String message) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this);
    }

    @Override
    public final void showSimpleError(String message) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this);
    }

    @Override
    public final void onSimpleDone() {
        // The success case passes true and an empty message, with a separate listener id 5.
        Dialog dialog = new PopBindDialog(this, true, "", new DialogClickListener(5, this));
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


    @Override
    public final void onDestroy() {
        // Null only if initData never ran; cancelling stops pending timer callbacks after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    @Instrumented
    public final void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Only the fields change: phoneinfo keeps the text set in initData, and the timer is not
        // restarted. The next click does use the new bankCardId.
        phone = intent.getStringExtra("phone");
        bankCardId = intent.getStringExtra("bankCardId");
    }

}
