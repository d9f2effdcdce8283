/*
 * Shows a full-width dialog saying an SMS code was sent to the phone whose trailing digits are
 * given, and collects the code in a SixPhoneCode field. onCreate inflates the layout, widens the
 * window, binds views, focuses the field and opens the keyboard; a completed entry goes to the
 * public listener. show repeats the focus step once views exist. setPhone and clearCode touch
 * views only after binding, and the cancel view dismisses.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.ui.view.SixPhoneCode;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

/*
 * 功    能：验证码弹窗
 */
public class GetCodeDialog extends Dialog {

    public CodeListener listener;
    public String phone;

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R2.id.phone_code)
    SixPhoneCode phoneCode;

    public GetCodeDialog(BaseActivity mContext, String phone) {
        super(mContext, R.style.MyDialog);
        this.phone = phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_code);
        // The width is set after setContentView so the window's attributes are in place.
        // MATCH_PARENT makes the dialog span the full screen width.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        // Binding must follow setContentView because views are looked up in the content just set.
        // mTvPhone and phoneCode stay null until this runs.
        ButterKnife.bind(this);

        mTvPhone.setText(String.format("已向尾数为%s的手机号发送短信验证码", phone));

        phoneCode.requestFocus();
        phoneCode.showKeyBoard();
        phoneCode.setOnInputListener(new SixPhoneCode.OnInputListener() {
            @Override
            public void onInputComplete(String code) {
                // All six digits are in: the code goes to the listener, if one is set.
                if (listener != null) {
                    listener.onCodeSuccess(code);
                }
            }

            @Override
            public void onInputIncomplete() {
            }
        });
    }

    @Override
    public void show() {
        // onCreate runs inside super.show(), so phoneCode is null on the first show. This branch
        // only refocuses on later shows.
        if (phoneCode != null) {
            phoneCode.requestFocus();
            phoneCode.showKeyBoard();
        }
        super.show();
        VdsAgent.showDialog(this);
    }

    @SuppressLint("SetTextI18n")
    public void setPhone(String phone) {
        this.phone = phone;
        if(mTvPhone != null){
            mTvPhone.setText("已向尾数为" + phone + "的手机号发送短信验证码");
        }
    }

    public void clearCode() {
        if (phoneCode != null) {
            phoneCode.clearCode();
        }
    }

    public interface CodeListener {
        /** The full code was typed. */
        default void onCodeSuccess(String code) {
        }
    }

    @OnClick(R2.id.tv_cancel)
    public void onCLick(View v) {
        dismiss();
    }

}
