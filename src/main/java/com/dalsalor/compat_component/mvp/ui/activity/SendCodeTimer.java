/*
 * Counts down once per second for the send-code button of AuthBindBankPhoneActActivity and writes
 * the remaining seconds into its static countdownSeconds. While that value is positive the button
 * is disabled and shows it; at zero, or on finish, the value resets to 121 and the button is
 * re-enabled. UI updates are skipped once the activity is destroyed.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.CountDownTimer;

public final class SendCodeTimer extends CountDownTimer {
  public final AuthBindBankPhoneActActivity activity;
  
  public SendCodeTimer(AuthBindBankPhoneActActivity activity, long millisInFuture) {
    super(millisInFuture, 1000L);
    this.activity = activity;
  }
  
  public void onTick(long millisUntilFinished) {
    // Example: 59,500 ms left gives 59 - 1 = 58. Any tick under 2,000 ms gives 0 or less and takes
    // the reset branch before onFinish.
    AuthBindBankPhoneActActivity.countdownSeconds = (int)(millisUntilFinished / 1000L - 1L);
    AuthBindBankPhoneActActivity activity = this.activity;
    if (AuthBindBankPhoneActActivity.countdownSeconds <= 0) {
      AuthBindBankPhoneActActivity.countdownSeconds = 121;
      if (!this.activity.isDestroyed()) {
        this.activity.send.setText("重新发送");
        this.activity.send.setEnabled(true);
      } 
    } else if (!activity.isDestroyed()) {
      activity.send.setText("重新发送" + AuthBindBankPhoneActActivity.countdownSeconds + "s");
      this.activity.send.setEnabled(false);
    } 
  }
  
  public void onFinish() {
    AuthBindBankPhoneActActivity.countdownSeconds = 121;
    if (!this.activity.isDestroyed()) {
      this.activity.send.setText("重新发送");
      this.activity.send.setEnabled(true);
    } 
  }
}
