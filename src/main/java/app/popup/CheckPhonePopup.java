/*
 * Full-screen dialog for entering a phone number and a verification code. The constructor inflates
 * the layout, attaches a text watcher to each field, sends both the get-code and confirm clicks to
 * one caller listener, and focuses the phone field with the keyboard shown. The caller reads the
 * input through getPhone and getVerifyCode, and drives the code button by calling onCodeRequested
 * and then onCodeSent, which starts stateHelper.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.activity.AccountSellActivity;

/**
 * 验证手机号弹窗
 */
public final class CheckPhonePopup extends PopupWindow {

    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView getCodeButton;
    public final TextView confirmButton;
    public final CodeCountdownTimer stateHelper;

    public CheckPhonePopup(Activity activity, final View.OnClickListener callback, String phone) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_check_phone, null);
        LinearLayout parent = contentView.findViewById(R.id.ll_parent);
        phoneInput = contentView.findViewById(R.id.et_phone);
        codeInput = contentView.findViewById(R.id.et_code);
        getCodeButton = contentView.findViewById(R.id.tv_get_code);
        final TextView tip = contentView.findViewById(R.id.tv_tip);
        confirmButton = contentView.findViewById(R.id.btn_confirm);

        // Confirm starts disabled so it cannot be pressed before any input has been entered.
        confirmButton.setEnabled(false);

        parent.setOnClickListener(new CodePopupCloseListener(this));

        // A null or empty phone leaves the field blank for the user to type into.
        if (!StringUtil.isEmpty(phone)) {
            phoneInput.setText(phone);
        }

        // stateHelper is final and is assigned here, before any watcher or click handler can run.
        stateHelper = new CodeCountdownTimer(this);

        phoneInput.addTextChangedListener(new CodeInputWatcher(this));
        codeInput.addTextChangedListener(new PhoneLengthWatcher(this));

        // One listener serves both buttons, so it has to tell them apart by the clicked View.
        getCodeButton.setOnClickListener(callback);
        confirmButton.setOnClickListener(callback);

        tip.setOnClickListener(new OperationGuideClickListener(activity));

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);

        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneInput.requestFocus();
        // The soft-input mode is set on the host activity's window, so the keyboard opens along
        // with the focused phone field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Returns the raw text without trimming; an empty field gives an empty string.
     */
    public final String getPhone() {
        return phoneInput.getText().toString();
    }

    public final String getVerifyCode() {
        return codeInput.getText().toString();
    }

    /**
     * A code was asked for: the get-code button stays disabled until the countdown ends.
     */
    public final void onCodeRequested() {
        getCodeButton.setEnabled(false);
    }

    /**
     * The code was sent: the 60 s countdown starts and the code field takes the focus.
     */
    public final void onCodeSent() {
        stateHelper.start();
        codeInput.requestFocus();
    }

}
