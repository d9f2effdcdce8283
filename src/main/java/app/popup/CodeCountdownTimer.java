/*
 * Counts down sixty seconds in one-second steps and shows the whole seconds left on the
 * CheckPhonePopup's get-code button. When it ends, it enables the button again and resets its
 * label.
 */
package app.popup;

import android.os.CountDownTimer;

public final class CodeCountdownTimer extends CountDownTimer {

    public final CheckPhonePopup popup;

    public CodeCountdownTimer(CheckPhonePopup popup) {
        super(60000, 1000);
        this.popup = popup;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        // Integer division drops the fraction, so 59500 ms left shows "59s".
        popup.getCodeButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public final void onFinish() {
        popup.getCodeButton.setEnabled(true);
        popup.getCodeButton.setText("获取");

    }

}
