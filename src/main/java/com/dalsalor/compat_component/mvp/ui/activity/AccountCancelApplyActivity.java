/*
 * Shows the cancellation application screen. Tapping the apply label opens
 * AccountCancelRemindActivity and closes this one. Views are bound in onCreate and unbound in
 * onDestroy.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;

public class AccountCancelApplyActivity extends AppCompatActivity {

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancel_apply);
        unbinder = ButterKnife.bind(this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is never unbound, and the field is cleared either way, so unbind runs at
        // most once.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @OnClick(7408)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_apply_cancel) {
            startActivity(new Intent(this, AccountCancelRemindActivity.class));
            // Finishing here keeps this screen out of the back stack once the remind screen is
            // open.
            finish();
        }
    }
}
