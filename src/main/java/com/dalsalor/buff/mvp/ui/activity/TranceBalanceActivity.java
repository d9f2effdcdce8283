package com.dalsalor.buff.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilder16;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.TranceBalanceContract;
import com.dalsalor.buff.mvp.model.entity.GetBankCodeResult;
import com.dalsalor.buff.mvp.model.entity.WithdrawResult;
import com.dalsalor.buff.mvp.presenter.TranceBalancePresenter;
import com.dalsalor.buff.mvp.ui.dialog.GetCodeDialog;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class TranceBalanceActivity extends BaseActivity<TranceBalancePresenter> implements TranceBalanceContract.TranceBalanceView {


    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_can_trance_money)
    TextView tvCanTranceMoney;
    @BindView(R.id.btn_commit)
    TextView btnCommit;

    GetCodeDialog codeDialog;

    public static void start(Context context, String balacceAccount){
        context.startActivity(new Intent(context, TranceBalanceActivity.class)
            .putExtra("BALANCE_ACCOUNT",balacceAccount)
        );
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trance_balance;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityComponentBuilder16.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //设置状态栏颜色和图标
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        codeDialog = new GetCodeDialog(this, AppParamsUtils.getPhone());
        tvCanTranceMoney.setText(String.format("可用于收入：¥%s",getIntent().getStringExtra("BALANCE_ACCOUNT")));
        codeDialog.setOnCodeSuccessListener(code -> requestWithdraw(code));
        etMoney.setFocusable(true);//设置输入框可聚集
        etMoney.setFocusableInTouchMode(true);//设置触摸聚焦
        etMoney.requestFocus();//请求焦点
        new Handler().postDelayed(this::showKeyboard, 100);//初始化后即获取焦点弹出软键盘
        etMoney.setLongClickable(false);//防止long击复制
        etMoney.setTextIsSelectable(false);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.validateAmount(editable,getIntent().getStringExtra("BALANCE_ACCOUNT"));
            }
        });
    }

    /**
     * 申请提现
     */
    private void requestWithdraw(String code) {
        mPresenter.verifyWithdraw(code,bankCode.getData().getOrderid());
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) etMoney.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etMoney, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                codeDialog.clearCode();
                mPresenter.sendVerifyCode(etMoney.getText().toString().trim());
                break;
        }
    }

    GetBankCodeResult bankCode;


    @Override
    public void showMessage(@NonNull String message) {
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.showToast(getApplication(), message);
        }
    }

    public void close() {
        finish();
    }

    @Override
    public void setCommitEnabled(boolean enable) {
        btnCommit.setEnabled(enable);
    }

    @Override
    public void onBankCodeLoaded(GetBankCodeResult result) {
        bankCode =result;
        if(result.getData().getPhone()!=null){
            codeDialog.setPhone(result.getData().getPhone());
            codeDialog.show();
        }
    }

    @Override
    public void onWithdrawSuccess(WithdrawResult withdrawResult) {
        codeDialog.dismiss();
        tvCanTranceMoney.setText(String.format("可用于收入：¥%s",withdrawResult.getAllprofit()));
        showMessage("转入成功");
        close();
    }
}
