package com.dalsalor.compat_component.mvp.presenter;

import android.os.CountDownTimer;

import app.contract.AccountCancelModel;
import app.contract.CountdownView;

/**
 * Account cancellation: the code request and the cancel confirmation go through the model; after
 * a code is sent, a 60 s countdown ticks on the view and lets it request again when it ends.
 */
public class AccountCancelPresenter extends BasePresenter<AccountCancelModel, CountdownView> {

    private CountDownTimer countDownTimer;

    public AccountCancelPresenter(AccountCancelModel model, CountdownView rootView) {
        super(model, rootView);
    }

    /** Starts (or restarts) the 60 s wait before another code may be requested. */
    public void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mRootView != null) {
                    mRootView.updateCountdown(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (mRootView != null) {
                    mRootView.onCountdownStart();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
