/*
 * A centered, full-width dialog that asks for a payment password and hands it to an OnGetPWD
 * callback. onCreate sizes the window, inflates the layout and wires the cancel button and the
 * password view. It then brings up the soft keyboard after a short delay. When the password view
 * reports the input as finished, the callback receives the text and the dialog dismisses, so
 * setOnGetPWD must be called before that point.
 */
package com.dalsalor.compat_component.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import android.view.View;

import com.dalsalor.common.click.ViewClickDispatcher;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class UnbindBankDialog extends Dialog{

    /**
     * Optional. When it is null, a finished password is dropped and the dialog still closes.
     */
    OnGetPWD mOnGetPWD;

    public UnbindBankDialog(Context context) {
        super(context, R.style.customDialog_1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window !=null){
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0,0,0,0);
            // These window attributes are set before setContentView. A MATCH_PARENT width,
            // together with the cleared decor padding, lets the content span the full screen
            // width.
            WindowManager.LayoutParams attrParam = window.getAttributes();
            attrParam.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attrParam);
        }

        setContentView(R.layout.dialog_unbindbank);
        findViewById(R.id.cancel).setOnClickListener(new ViewClickDispatcher(4, this));

        PayPsdInputView payPsdInputView = (PayPsdInputView) findViewById(R.id.pwd);
        // Clears any leftover digits each time onCreate runs.
        payPsdInputView.clearInput();

        payPsdInputView.setComparePassword(new PayPsdInputView.PasswordInputListener() {
            @Override
            public void inputFinished(String inputPsd) {
                //密码输入完成

                if (mOnGetPWD != null){
                    mOnGetPWD.get(inputPsd);
                }
                // Dismisses whether or not a callback is set.
                dismiss();
            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }
        });

        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the soft keyboard, so the
        // password view can take typed input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        payPsdInputView.setFocusableInTouchMode(true);
        payPsdInputView.requestFocus();
        //延迟弹出软键盘
        Handler handler = new Handler();
        // The Handler is bound to the thread running onCreate, so the keyboard request runs there
        // 100 ms later, after the focus request above.
        handler.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager)
                    payPsdInputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(payPsdInputView, 0);
        }, 100);
    }

    /**
     * Returns the dialog so calls can be chained, e.g. new
     * UnbindBankDialog(ctx).setOnGetPWD(cb).show().
     */
    public Dialog setOnGetPWD(OnGetPWD onGetPWD) {
        mOnGetPWD = onGetPWD;
        return this;
    }

    /** The cancel button: the dialog closes without asking for the password. */
    public static void onUnbindClick(UnbindBankDialog dialog, View view) {
        // The click goes to the analytics agent before the dialog is dismissed.
        VdsAgent.lambdaOnClick(view);
        dialog.dismiss();
    }

    public interface OnGetPWD{
        void get(String pwd);
    }
}
