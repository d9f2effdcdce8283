/*
 * Real-name verification screen that collects a name and an ID card number and submits them
 * through VerifiedPresenter.verifyIdentity. The "type" intent extra selects the mode: 0 registers,
 * and any other value edits the existing details, which changes the title and button text, shows a
 * tip and puts the stored card and name in as hints. A collapsible tip panel toggles with its own
 * button. checkCommitEnabled enables submit only when both fields are long enough. Success
 * refreshes user info, posts a verified event and closes; an invalid login logs out and returns to
 * MainActivity; other errors appear as a toast.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.common_component.manager.UserInfoManager;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.VerifiedModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.VerifiedPresenter;
import app.contract.VerifyResultView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

/**
 * 实名认证页面
 */

public class VerifiedActivity extends BuffBaseActivity<VerifiedPresenter> implements VerifyResultView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_modify_tip)
    TextView tvModifyTip;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_tip_close)
    TextView tvTipClose;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    int type = 0; //0 实名认证，1 修改实名信息
    /**
     * Both arrows get their bounds once in initData, because setCompoundDrawables draws a drawable
     * only at bounds already set on it.
     */
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mPresenter = new VerifiedPresenter(new VerifiedModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setOnTitleListener(new VerifiedTitleListener(this));
        // A launch without this extra defaults to 0 and opens in registration mode.
        type = getIntent().getIntExtra("type", 0);

        arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());

        if (type == 0) {
            titleLayout.setTitleText("实名注册");
            tvModifyTip.setVisibility(View.GONE);

            btnCommit.setText("提交");
        } else {
            titleLayout.setTitleText("修改实名信息");
            tvModifyTip.setVisibility(View.VISIBLE);
            btnCommit.setText("确认修改");
            // These are hints, not text, so getText stays empty and the user must type both values
            // before they count as input.
            etCard.setHint(AppParamsUtils.getUserData().getIdcard());
            etName.setHint(AppParamsUtils.getUserData().getRealname());
        }

        etName.addTextChangedListener(new VerifiedTextWatcher(this));
        etCard.addTextChangedListener(new VerifiedTextWatcher(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verified;
    }

    @OnClick({R.id.tv_tip_close, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip_close:
                // Flips the panel and its label and arrow together; a panel in INVISIBLE matches
                // neither branch and is left unchanged.
                if (llTip.getVisibility() == View.VISIBLE) {
                    llTip.setVisibility(View.GONE);
                    tvTipClose.setText("查看详情");
                    tvTipClose.setCompoundDrawables(null, null, arrowDownDrawable, null);
                } else if (llTip.getVisibility() == View.GONE) {
                    llTip.setVisibility(View.VISIBLE);
                    tvTipClose.setText("点击收起");
                    tvTipClose.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }

                break;
            case R.id.btn_commit:
                // The raw field text is sent untrimmed, so surrounding spaces reach the presenter.
                mPresenter.verifyIdentity(etName.getText().toString(), etCard.getText().toString());
                break;
        }
    }

    @Override
    public void showVerifyResult(BaseResult data) {
        ToastUtils.show(this, data.getMessage());
        // The user's info is re-read, so the screen that sent here sees the real name; then the
        // "real_name_verified_success" tag is broadcast with payload 1 before closing.
        UserInfoManager.Holder.instance.refreshUserInfo(null);
        // The refresh call is issued before posting and finishing, so the user-info update is
        // started even though this screen closes right away.
        EventBus.getDefault().post(1, "real_name_verified_success");
        finish();
    }

    @Override
    public void onVerifyFinished() {
        // Mirrors the rebate screen's invalid-login handling: post "login_out", clear the stored
        // login, show a toast, then open MainActivity without finishing this one.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);

        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showVerifyError(String message) {
        ToastUtils.show(this, message);
    }

    /**
     * Checks run in order and the first failing one disables the button: a name of 2 characters
     * passes, a card of 17 characters fails, and 18 or more passes. Lengths count UTF-16 units,
     * and spaces count too.
     */
    public void checkCommitEnabled() {
        if (StringUtil.isEmpty(etCard.getText().toString()) ||
                StringUtil.isEmpty(etName.getText().toString()))

        {
            btnCommit.setEnabled(false);
        } else if (etName.getText().toString().length() < 2) {
            btnCommit.setEnabled(false);
        } else if (etCard.getText().toString().length() < 18) {
            btnCommit.setEnabled(false);
        } else {
            btnCommit.setEnabled(true);
        }
    }
}
