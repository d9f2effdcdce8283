/*
 * Screen where the user enters a code sent to a phone number in order to bind a bank card. start
 * packs the phone and card id into the launching intent. b reads them back, shows the masked
 * phone, starts a resend countdown and opens the keyboard. The next button passes the entered code
 * on through bindBankCard, and the result comes back through showBindSuccess or showBindFailed,
 * which show a dialog that closes the screen. The countdown's remaining seconds live in the static
 * dift, which every instance shares.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.di.component.DaggerAuthBindBankPhoneActComponent;
import com.dalsalor.buff.mvp.contract.AuthBindBankPhoneActContract;
import com.dalsalor.buff.mvp.model.entity.AuthPhoneBean;
import com.dalsalor.buff.mvp.presenter.AuthBindBankPhoneActPresenter;
import com.dalsalor.buff.mvp.ui.dialog.BindResultDialog;
import com.dalsalor.common.utils.Eyes;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.a.a.a_2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.e;

import org.simple.eventbus.EventBus;

public class AuthBindBankPhoneActActivity extends BaseActivity<AuthBindBankPhoneActPresenter> implements AuthBindBankPhoneActContract.View{

    /**
     * Returns without launching when the phone is null or empty, so the screen never opens without
     * a number. The card id is passed as given, including null.
     */
    public static void start(Activity mContext, String strPhone, String bankCardId){

        if (TextUtils.isEmpty(strPhone)){
            return ;
        }
        Intent intent = new Intent(mContext, AuthBindBankPhoneActActivity.class);
        intent.putExtra("phone",strPhone);
        intent.putExtra("bankCardId", bankCardId);
        mContext.startActivity(intent);

    }
    @BindView(R.id.phoneinfo)
    TextView phoneinfo;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.next)
    View next;

    private String strPhone;
    private String bankCardId;
    /**
     * Remaining seconds of the resend countdown, starting at 121. It is static, so its value
     * carries over between instances of this screen.
     */
    public static int  dift = 60 + 60 + 1;
    CountDownTimer cDTimer ;
    /**
     * Builds the generated Dagger component from the app component and this view, then injects
     * this activity's dependencies.
     */
    @Override
    public void a(@NonNull a_2 appComponent) {
        DaggerAuthBindBankPhoneActComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auth_bind_bank_phone;
    }



    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        //设置状态栏文字颜色为深色
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // The extras are read from the launching intent, so the keys must match the ones start
        // writes.
        Intent in = getIntent();
        strPhone =  in.getStringExtra("phone");
        bankCardId =  in.getStringExtra("bankCardId");
        phoneinfo.setText("已发送至手机"+ maskPhone(strPhone));
        // The code is forwarded only when its trimmed text is non-empty, together with the card id
        // taken from the intent.
        next.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            String s_code = code.getText().toString().trim();
            if (TextUtils.isEmpty(s_code)){
                return;
            }
            aK.bindBankCard(s_code, bankCardId);

        });
        send.
                setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // Restarts the countdown, which disables this button again until it ends. Then
                    // it posts an empty event tagged SENDBINDBANK; any sending is left to
                    // subscribers of that tag.
                    startCountDown();
                    EventBus.getDefault().post("", "SENDBINDBANK");

                });

        // Set before the first tick so the button is already disabled when the screen opens.
        send.setText("重新发送120s");
        send.setEnabled(false);
        // The timer length is fixed here from dift. With dift at 121, it runs for 121000 ms and
        // ticks every 1000 ms.
        cDTimer = new CountDownTimer(dift * 1000, 1000) {
            @Override
            public void onTick(long arg0) {
                // Example: the first tick arrives with about 121000 ms left, giving 121 - 1 = 120,
                // which matches the initial label. When the remaining whole seconds reach 1, dift
                // becomes 0 and the branch below re-enables the button and resets dift to 121.
                dift = (int) ((arg0 / 1000) -1);
                if (dift <= 0) {
                    dift = 60 + 60 + 1;
                    // Ticks can still be delivered while the activity is torn down, so the views
                    // are touched only while it is not destroyed.
                    if(!isDestroyed()) {
                        //倒计时完了显示
                        send.setText("重新发送");
                        send.setEnabled(true);
                    }
                } else {
                    if(!isDestroyed()) {
                        //倒计时中显示
                        send.setText("重新发送" + dift + "s");
                        send.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Resets dift in case the last tick did not bring it to zero, so the next
                // countdown starts from 121 again.
                dift = 60 + 60 + 1;
                if(!isDestroyed()) {
                    send.setText("重新发送");
                    send.setEnabled(true);
                }
            }
        };
        // Starts the first countdown at once, matching the text above that says the code was
        // already sent.
        startCountDown();

        code.requestFocus();
        // Puts the keyboard up on the focused code field so the user can type right away.
        InputMethodManager imm = (InputMethodManager) code.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(code, InputMethodManager.SHOW_IMPLICIT);

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next stays disabled until the field holds more than 5 characters. For example,
                // "12345" keeps it off and "123456" turns it on.
                if (TextUtils.isEmpty(s.toString()) || s.toString().length() <= 5) {
                    next.setEnabled(false);
                }else {
                    next.setEnabled(true);
                }
            }
        });

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Only the stored phone and card id are replaced. The masked number on screen and the
        // running countdown keep their earlier state.
        Intent in = intent;
        strPhone =  in.getStringExtra("phone");
        bankCardId =  in.getStringExtra("bankCardId");
    }

    /**
     * Does nothing before b has created the timer.
     */
    void  startCountDown(){
        if (cDTimer!= null) {
            cDTimer.start();
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels pending ticks before the activity goes away.
        if (cDTimer != null) {
            cDTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showBindFailed(String msg) {
        // The dialog shows the failure message, and its button closes this screen.
        BindResultDialog.show(this, false, msg, v -> {
           VdsAgent.lambdaOnClick(v);
           finish();
        });
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    public void showBindSuccess(AuthPhoneBean.DataListBean dataListBean) {
        // On success, the dialog button posts the updateUserData and SENDBINDBANK2 tags before
        // closing, so subscribers hear of the bind only after the user dismisses the dialog.
        BindResultDialog.show(this, true, "", v -> {
            VdsAgent.lambdaOnClick(v);
            EventBus.getDefault().post("", "updateUserData");
            EventBus.getDefault().post("", "SENDBINDBANK2");
            finish();
        });
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    // Keeps the first 3 and the digits from index 7 on, masking the middle
    public  String maskPhone(String phone){
        String newstr = "";
        newstr = newstr + phone;
        // Only text longer than 10 characters is masked: "12345678901" gives "123****8901".
        // Shorter input is returned unchanged, including a null phone, which the concatenation
        // above turned into "null".
        if (newstr.length()>10){
            String startStr = newstr.substring(0,3);
            String endStr = newstr.substring(7);
            return  startStr+"****"+endStr;
        }else {
            return newstr;
        }

    }


}
