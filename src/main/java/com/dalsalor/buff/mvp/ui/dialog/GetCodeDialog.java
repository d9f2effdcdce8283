/*
 * Tells the user that a text-message code was sent to the phone ending in the given digits, and
 * collects the code in a SixPhoneCode field. The views exist only after onCreate binds them
 * through ButterKnife. Until then setPhone just stores the digits and clearCode does nothing, and
 * onCreate applies the stored phone. Finishing the input passes the code to the listener set with
 * setOnCodeSuccessListener, and the cancel label dismisses the dialog.
 */
package com.dalsalor.buff.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.buff.mvp.ui.view.SixPhoneCode;
import com.dalsalor.buff.yingyongbao.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class GetCodeDialog extends Dialog {

    @BindView(com.dalsalor.buff.R.id.tv_phone)
    TextView mTvPhone;
    @BindView(com.dalsalor.buff.R.id.phone_code)
    SixPhoneCode phoneCode;
    /**
     * tv_cancel resolves through the imported com.dalsalor.buff.yingyongbao.R. The other ids name
     * com.dalsalor.buff.R explicitly.
     */
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * Optional: if the input finishes while no listener is set, the code is ignored.
     */
    private CodeSuccessListener listener;
    /**
     * The digits shown in the message. They are set at construction and can be replaced with
     * setPhone.
     */
    private String phone;


    public GetCodeDialog(@NonNull Context context, String phone) {
        super(context,com.dalsalor.buff.R.style.MyDialog);
        this.phone = phone;
    }

    @SuppressLint("SetTextI18n")
    public void setPhone(String phone) {
        this.phone = phone;
        if (mTvPhone!=null){
            mTvPhone.setText("已向尾数为"+phone+"的手机号发送短信验证码");
        }

    }

    @Override
    public void show() {
        // On the first show the views are not bound yet, because onCreate runs inside super.show,
        // so onCreate requests focus and the keyboard itself. Later shows refocus here.
        if (phoneCode!=null){
            phoneCode.requestFocus();
            phoneCode.showKeyboard();
        }

        super.show();
        // Reports the shown dialog to GrowingIO's VdsAgent once it is on screen.
        VdsAgent.showDialog((Dialog) this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, which looks up the bound views in the
        // dialog's content.
        setContentView(com.dalsalor.buff.R.layout.dialog_get_code);
        setFullWidth();
        ButterKnife.bind(this);
        mTvPhone.setText(String.format("已向尾数为%s的手机号发送短信验证码",phone));

        phoneCode.requestFocus();
        phoneCode.showKeyboard();
        phoneCode.setOnInputListener(new SixPhoneCode.InputListener() {
            @Override
            public void onInputFinished(String s) {
                if (listener != null) {
                    listener.onCodeSuccess(s);
                }
            }

            @Override
            public void onInputCleared() {

            }
        });
    }

    public void clearCode(){
        if(phoneCode!=null){
            phoneCode.clear();
        }
    }

    private void setFullWidth(){
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowParams);
    }


    /**
     * Only tv_cancel is routed here, so in practice every call dismisses.
     */
    @OnClick({R.id.tv_cancel})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnCodeSuccessListener(CodeSuccessListener listener) {
        this.listener = listener;
    }

    public interface CodeSuccessListener {
        void onCodeSuccess(String code);
    }
}
