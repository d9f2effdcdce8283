/*
 * Shows the outcome of a cancellation request, chosen by the is_success extra that
 * AccountCancelActivity sets. Success shows clSuccess with the release date in the describe text.
 * Failure, or a missing extra, shows clFailed. Only one of the two layouts is made visible here.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class AccountCancelResultActivity extends AppCompatActivity {

    @BindView(5838)
    ConstraintLayout clSuccess;
    @BindView(5831)
    ConstraintLayout clFailed;
    @BindView(7903)
    TextView tvSuccessDescribe;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancel_result);
        unbinder = ButterKnife.bind(this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        boolean isSuccess = getIntent().getBooleanExtra("is_success", false);
        if (isSuccess) {
            // release_time is read as seconds and multiplied by 1000 for millis2String. For
            // example, 1700000000 becomes 1700000000000 ms and is formatted as year-month-day. A
            // missing value gives 0.
            long releaseTime = getIntent().getLongExtra("release_time", 0);
            String releaseTimeS = TimeUtils.millis2String(
                    releaseTime * 1000, TimeUtils.YEAR_MONTH_DAY_FORMAT);
            // The formatted date fills the placeholder in the success description string.
            tvSuccessDescribe.setText(getString(R.string.account_cancel_success_describe, releaseTimeS));
            clSuccess.setVisibility(View.VISIBLE);
            // VdsAgent is notified of each visibility change made here.
            VdsAgent.onSetViewVisibility(clSuccess, View.VISIBLE);
        } else {
            clFailed.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(clFailed, View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }
}
