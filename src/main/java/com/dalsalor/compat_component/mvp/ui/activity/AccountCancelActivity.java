/*
 * Runs the verification-code step of account cancellation. It shows the stored phone number,
 * masked. A tap on the countdown label asks the presenter's model for a cancellation check. A tap
 * on the next-step label opens CancelAccountDialog with the typed code. The presenter reports back
 * through the CountdownView callbacks, which either toggle canSendCode and the label text or open
 * AccountCancelResultActivity with the outcome. Either outcome then finishes the open
 * AccountCancelActivity and AccountSecurityActivity screens, and a success also logs the user out.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.manager.GuestIdManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ActivityUtils;
import com.dalsalor.compat_component.app.utils.AnimationErrorConsumer;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ResultClickDispatcher;
import com.dalsalor.compat_component.mvp.model.AccountCancelActivityModel;
import com.dalsalor.compat_component.mvp.presenter.AccountCancelPresenter;
import com.dalsalor.compat_component.mvp.presenter.CancelAccountCheckConsumer;
import com.dalsalor.compat_component.mvp.ui.dialog.CancelAccountDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import app.contract.AccountCancelModel;
import app.contract.CountdownView;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AccountCancelActivity extends BaseActivity<AccountCancelPresenter> implements CountdownView {

    public static final int DEFAULT_VALUE = 0;

    @BindView(7759)
    TextView tvPhoneNumber;
    @BindView(6020)
    EditText etVerifyCode;
    @BindView(7491)
    TextView tvCountDown;
    @BindView(7707)
    TextView tvNextStep;

    /**
     * Gates taps on the countdown label: true lets onViewClicked send a check request, while false
     * makes the tap do nothing. It stays false if initData bails out for lack of a phone number.
     */
    public boolean canSendCode = false;

    @Override
    public void onCountdownStart() {
        // Sending is allowed again, and the label switches to the "get again" text.
        canSendCode = true;
        tvCountDown.setText("重新获取");
    }

    @Override
    public void updateCountdown(long seconds) {
        // Each tick blocks a new request, so repeated taps during the countdown are ignored. The
        // label shows the remaining seconds, e.g. 42 gives "42s".
        canSendCode = false;
        tvCountDown.setText(seconds + "s");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_cancel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //修改适配方式
        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);
        String phone = AppParamsUtils.getPhone();
        // Without a stored phone number the screen cannot go on, so it shows an error toast and
        // closes. Returning here skips the label and watcher setup below and leaves canSendCode
        // false.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(Toast.LENGTH_SHORT, "账号信息错误，请刷新重试", this);
            finish();
            return;
        }

        // A number longer than ten characters keeps its first three characters and everything from
        // index 7, with four asterisks between. For example, "12345678901" becomes "123****8901".
        // A number of ten characters or fewer is shown as is.
        String phoneS = phone.length() > 10 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;

        tvPhoneNumber.setText(phoneS);
        // Sending is allowed before any countdown has run.
        canSendCode = true;
        tvCountDown.setText("发送验证码");
        etVerifyCode.addTextChangedListener(new AccountCancelCodeWatcher(this));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this);
    }

    @Override
    public void setCountdownEnd(long releaseTime) {
        // Reports a successful cancellation. The result screen gets is_success=true and the
        // release time, which AccountCancelResultActivity treats as seconds. It is started before
        // finishCancelFlow, so it stays on screen after this screen closes.
        Intent intent = new Intent(this, AccountCancelResultActivity.class);
        intent.putExtra("is_success", true);
        intent.putExtra("release_time", releaseTime);
        startActivity(intent);
        finishCancelFlow(true);
    }

    @Override
    public void onCountdownFinish() {
        // Reports failure with only is_success=false, so the result screen shows its failed
        // layout. No logout follows.
        Intent intent = new Intent(this, AccountCancelResultActivity.class);
        intent.putExtra("is_success", false);
        startActivity(intent);
        finishCancelFlow(false);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter is built here from a model over the app's repository manager, with this
        // activity as its view. onViewClicked later reads its mModel and calls its addDisposable.
        mPresenter = new AccountCancelPresenter(new AccountCancelActivityModel(appComponent.repositoryManager()), this);
    }

    @OnClick({7491, 7707})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_count_down) {
            // Taps while a countdown is running are dropped.
            if (canSendCode) {
                AccountCancelPresenter presenter = this.mPresenter;
                // The request map carries packageName (the app user id) and guestId. It is then
                // handed to CustomerServiceUtils.fillRequestParams before the call uses it.
                HashMap map = new HashMap<>();
                map.put("packageName", AppParamsUtils.getAppUserId());
                map.put("guestId", GuestIdManager.getInstance().getGuestId());
                AccountCancelModel model = presenter.mModel;
                CustomerServiceUtils.fillRequestParams(map);
                // The check is subscribed on the io scheduler and delivered on the main thread.
                // RetryWithDelay(2, 0) resubscribes after an error before AnimationErrorConsumer
                // receives it. addDisposable gives the subscription to the presenter.
                presenter.addDisposable(model.cancelAccountCheck(map)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                        .subscribe(new CancelAccountCheckConsumer(presenter, 0), new AnimationErrorConsumer(1)));
            }
        } else if (viewId == R.id.tv_next_step) {
            String code = etVerifyCode.getText().toString();
            // An empty code stops here with a toast, and no dialog opens.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "验证码不能为空", this);
                return;
            }
            // The typed code travels inside the ResultClickDispatcher handed to
            // CancelAccountDialog.
            Dialog dialog = new CancelAccountDialog(this, new ResultClickDispatcher(this, 1, code));
            dialog.show();
            // VdsAgent is told about the dialog after it has been shown.
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Called from both outcome callbacks after the result screen has been started. It closes the
     * cancellation screens behind that screen, and on success it also logs out.
     */
    public void finishCancelFlow(boolean isSuccess) {
        // Looping over a copy means finish() calls made in the loop cannot change the list being
        // iterated.
        List<Activity> activityList = new ArrayList<>(ActivityUtils.activities);
        // Reverses a copy of the shared ActivityUtils.activities list, so the newest screens are
        // visited first.
        Collections.reverse(activityList);
        for (Activity activity : activityList) {
            // Only these two screen types are finished. Other activities stay open, including the
            // result screen just started.
            if (activity instanceof AccountCancelActivity ||
                    activity instanceof AccountSecurityActivity) {
                activity.finish();
            }
        }
        if (isSuccess) {
            // Logout happens only on success, after the screens have been told to finish.
            AppParamsUtils.loginOut(this);
        }
    }
}
