/*
 * Presents the cancellation warning screen, with agreement held as the selected state of
 * ivAcceptCancel. One click handler serves four views: it toggles that state, opens the
 * cancellation notice in WebQueActivity, closes the screen, or confirms. Confirming moves on to
 * AccountCancelActivity only when the box is ticked and the user is logged in.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.common_component.utils.ToastUtils;
import config.AppUrls;

public class AccountCancelRemindActivity extends AppCompatActivity {

    @BindView(6159)
    ImageView ivAcceptCancel;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancel_remind);
        unbinder = ButterKnife.bind(this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @OnClick({6159, 7451, 7448, 7486})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_accept_cancel) {
            // Flips the selected state, which the confirm branch later reads back as the user's
            // agreement.
            boolean isSelect = ivAcceptCancel.isSelected();
            ivAcceptCancel.setSelected(!isSelect);
        } else if (viewId == R.id.tv_cancel_instructions) {
            Intent intent = new Intent(this, WebQueActivity.class);
            intent.putExtra("title", "账号注销须知");
            intent.putExtra("url", AppUrls.cancelNoticeUrl);
            startActivity(intent);
        } else if (viewId == R.id.tv_cancel) {
            finish();
        } else if (viewId == R.id.tv_confirm_cancel) {
            // Without the tick, a toast asks the user to agree to the notice and nothing else
            // happens.
            if (!ivAcceptCancel.isSelected()) {
                ToastUtils.show(Toast.LENGTH_SHORT, "请勾选同意上述内容及《账号注销须知》", this);
                return;
            }
            // A logged-out user is sent to LoginActivity and this screen stays open, so confirm
            // can be tapped again after logging in.
            if (!AppParamsUtils.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            startActivity(new Intent(this, AccountCancelActivity.class));
            // This screen finishes only on the path to AccountCancelActivity.
            finish();
        }
    }
}
