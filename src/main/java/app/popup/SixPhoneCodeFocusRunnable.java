package app.popup;

import com.dalsalor.compat_component.mvp.ui.view.SixPhoneCode;

public final class SixPhoneCodeFocusRunnable implements Runnable {
    public final SixPhoneCode codeInput;

    public SixPhoneCodeFocusRunnable(SixPhoneCode sixPhoneCode) {
        codeInput = sixPhoneCode;
    }

    @Override
    public final void run() {
        SixPhoneCode sixPhoneCode = this.codeInput;
        // The keyboard is requested first. Focus is requested last, because a view that is not
        // focusable cannot take focus.
        sixPhoneCode.inputMethodManager.showSoftInput(sixPhoneCode.codeInput, 0);
        sixPhoneCode.codeInput.setFocusable(true);
        sixPhoneCode.codeInput.setFocusableInTouchMode(true);
        sixPhoneCode.codeInput.requestFocus();
    }
}
