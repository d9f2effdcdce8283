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
        // Focus is requested first, because the keyboard is shown only for the focused view, and
        // a view that is not focusable cannot take focus.
        sixPhoneCode.codeInput.setFocusable(true);
        sixPhoneCode.codeInput.setFocusableInTouchMode(true);
        sixPhoneCode.codeInput.requestFocus();
        sixPhoneCode.inputMethodManager.showSoftInput(sixPhoneCode.codeInput, 0);
    }
}
