/*
 * Withdrawal screen where the user types an amount and sends it to a bank card. initData reads the
 * cached user data for the fee rate and the default card, wires the amount field, the pay dialog
 * and the bank picker, then asks the presenter for the bank list and the withdrawable balance. The
 * presenter answers through the contract view methods: onBalanceLoaded stores the balance that
 * gates input checks, showBankList fills the picker, and onWithdrawSuccess opens the result
 * screen. The other view methods let the presenter show a toast, set the fee hint and enable the
 * commit button. A withdrawal starts only when the pay dialog hands back its code, which
 * submitWithdraw sends with the selected card id.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.WithdrawComponent;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.WithdrawContract;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;
import com.dalsalor.buff.mvp.model.entity.KTXR;
import com.dalsalor.buff.mvp.model.entity.WithdrawResult;
import com.dalsalor.buff.mvp.presenter.WithdrawPresenter;
import com.dalsalor.buff.mvp.ui.dialog.PayDialog;
import com.dalsalor.buff.mvp.ui.dialog.SelectBankDialog;
import com.dalsalor.buff.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;

public class WithdrawActivity extends BuffBaseActivity<WithdrawPresenter> implements WithdrawContract.View {


    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithDraw;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.cl_bank)
    ConstraintLayout clBank;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_can_trance_money)
    TextView tvCanTranceMoney;

    private PayDialog payDialog;
    private SelectBankDialog selectBankDialog;
    /**
     * Last list passed to showBankList; onBankItemClick indexes into it with the position the
     * picker reports.
     */
    private BindBankListBean bankList;
    /**
     * Starts as a bean that holds only the default card id, so its bank name stays unset until the
     * user picks a card.
     */
    private BindBankListBean.DataListBean selectedBank;
    private PopupWindow popupWindow;
    private ActivityNavigator navigator;
    private UserDataBean userData;
    /**
     * Fee as a fraction of the amount, shown times 100 as a percentage: 0.01 becomes "1.0%".
     */
    private float taxRate;
    /**
     * Withdrawable balance as the server's string; while it is null, typed amounts are not checked
     * and the all-withdraw button does nothing.
     */
    private String balance;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        WithdrawComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Puts the balance under the extra key BALANCE_ACCOUNT; a caller that has no balance to pass
     * can use start.
     */
    public static void startWithBalance(Context context, String balance) {
        context.startActivity(
                new Intent(context, WithdrawActivity.class).putExtra("BALANCE_ACCOUNT", balance));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // Applies the app's own density scaling, based on the application, to this activity.
        ScreenTools.setCustomDensity(this, getApplication());
        navigator = new ActivityNavigator(this, this);
        // Assumes the cached user data is present; the fee rate and the default card shown below
        // come from it.
        userData = AppParamsUtils.getUserData();
        taxRate = userData.getTaxrate();
        // Without a pick, submitWithdraw still has a card id, and the unset name tells
        // onWithdrawSuccess to use the default card's name.
        selectedBank = new BindBankListBean.DataListBean();
        //显示默认绑定的银行卡
        selectedBank.setBankCardId(userData.getDefaultBankCardId());
        // Shows the card as "name(account)", built from the default card fields.
        showBankInfo(userData.getDefaultBankIcon(), userData.getDefaultBankName() + "(" + userData.getDefaultBankAccount() + ")");
        // %% is the literal percent sign, so a rate of 0.01 renders as "手续费1.0%".
        tvArrive.setText(String.format("手续费%s%%", taxRate * 100));
        titleLayout.setRight1Style(0, "提现记录");
        titleLayout.setRight1TxtColor(ContextCompat.getColor(this, R.color.blue_3));
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {
                WithdrawRecordActivity.start(WithdrawActivity.this);
            }

            @Override
            public void onClickRight2() {
            }
        });
        etMoney.setFocusable(true);
        etMoney.setFocusableInTouchMode(true);
        etMoney.requestFocus();
        // Waits 100 ms so the keyboard request comes after the field has focus and the window is
        // up; a request made during setup can be ignored.
        new Handler().postDelayed(() -> showSoftKeyboard(),100);
        //do not allow copy
        etMoney.setLongClickable(false);
        etMoney.setTextIsSelectable(false);
        //根据可提现收入校验输入的金额
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leaves each amount check to the presenter, and only after the balance has
                // arrived.
                if (balance != null) {
                    mPresenter.checkAmountInput(s, balance);
                }
            }
        });

        // Built while the field is still empty; the click handler sets the real amount with
        // setAmount before each show.
        payDialog = new PayDialog(this, etMoney.getText().toString().trim());
        // The dialog passes back the code the user entered, and only then is a withdrawal sent.
        payDialog.setOnCodeSuccessListener(it -> submitWithdraw(it));
        selectBankDialog = new SelectBankDialog(this);
        selectBankDialog.setOnItemClickListener((adapter, view, position) -> {
            onBankItemClick(adapter, view, position);
        });
        // Two independent requests; their results arrive through showBankList and onBalanceLoaded.
        mPresenter.loadBankList();
        mPresenter.loadKtxr();
    }

    private void showSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) etMoney.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etMoney,InputMethodManager.SHOW_IMPLICIT);
    }

    private void submitWithdraw(String code) {
        // With no card id nothing is sent and the user gets no message.
        if (TextUtils.isEmpty(selectedBank.getBankCardId())) {
            return;
        }
        mPresenter.withdraw(etMoney.getText().toString().trim(), code, selectedBank.getBankCardId());
    }

    private void onBankItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The picker's position is used as an index into the list held here, so the two must come
        // from the same showBankList call.
        selectedBank = bankList.getDataList().get(position);
        BindBankListBean.DataListBean dataList = bankList.getDataList().get(position);
        showBankInfo(dataList.getIcon(), dataList.getBankName());
    }

    @Override
    public void onBalanceLoaded(KTXR ktxr) {
        if (ktxr != null) {
            // The assignment stores the balance even if the views are already unbound, and
            // showBalance then sets it again.
            showBalance(balance = ktxr.getData());
        }
    }

    void showBalance(String balance) {
        // Skips the update when the binding has cleared the view.
        if (tvCanTranceMoney != null) {
            this.balance = balance;
            tvCanTranceMoney.setText(String.format("可提现收入：¥%s", balance));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cards on each resume; on first start this runs as well as the request in
        // initData.
        mPresenter.loadBankList();
    }

    private void showBankInfo(String icon, String bankName) {
        // Glide loads the icon string into the logo view for this activity.
        Glide.with(this).load(icon).into(ivBankLogo);
        tvBank.setText(String.format("%s", bankName));
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(this, message);
        }
    }

    @Override
    public void setCommitEnabled(boolean enable) {
        btnCommit.setEnabled(enable);
    }

    @Override
    public void showBankList(BindBankListBean bank) {
        this.bankList = bank;
        selectBankDialog.setBanks(this.bankList);
    }

    @Override
    public void onWithdrawSuccess(WithdrawResult result) {
        payDialog.clearPassword();
        payDialog.dismiss();
        // The amount must be read before the field is cleared on the next line. The card name is
        // that of the selected card, or of the default card when none was picked.
        String bankName = TextUtils.isEmpty(selectedBank.getBankName()) ? userData.getDefaultBankName() : selectedBank.getBankName();
        WithdrawResultActivity.start(this, bankName, "¥" + etMoney.getText().toString().trim());
        etMoney.setText("");
        // Fetches the balance again after a withdrawal, since the stored value no longer matches.
        mPresenter.loadKtxr();
    }

    @Override
    public void updateFeeHint(String money) {
        // Parses the amount (it must be a number) and rounds amount times rate half-up to cents:
        // "100" at 0.01 gives fee 1.00, so the text reads "到账金额¥99.00，手续费1.0%". "0.4" gives 0.004,
        // which rounds to 0.00, so only the rate is shown.
        float fee = BigDecimal.valueOf(Float.parseFloat(money) * taxRate).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        if (fee <= 0) {
            tvArrive.setText(String.format("手续费%s%%", taxRate * 100));
        } else tvArrive.setText(String.format("到账金额¥%s，手续费%s%%",
                BigDecimal.valueOf(Float.parseFloat(money)).subtract(BigDecimal.valueOf(fee)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), taxRate * 100));
    }

    @OnClick({R.id.tv_all_withdraw, R.id.btn_commit, R.id.cl_bank})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics SDK before it is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_all_withdraw:
                // Fills the field with the full balance, which runs the input check. It then opens
                // the pay dialog after the same lock and password checks that btn_commit applies.
                if (balance == null) {
                    return;
                }
                // While MyEarningsFragment.clickLocked is set, both withdraw buttons ignore taps.
                if (MyEarningsFragment.clickLocked) {
                    return;
                }
                // A paypwd of 0 means no payment password is set, so the user is asked to set one
                // first.
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                    showSetPasswordPopup();
                    return;
                }
                // Setting the text runs the watcher, so the full balance goes through the same
                // amount check as typed input.
                etMoney.setText(balance);
                payDialog.clearPassword();
                payDialog.setAmount(balance);
                payDialog.show();
                break;
            case R.id.btn_commit:
                if (MyEarningsFragment.clickLocked) {
                    return;
                }
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                    showSetPasswordPopup();
                    return;
                }
                // An empty amount opens no dialog.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim()))
                    return;
                payDialog.clearPassword();
                payDialog.setAmount(etMoney.getText().toString().trim());
                payDialog.show();
                break;
            case R.id.cl_bank:
                // A tap on a card in the picker lands in onBankItemClick.
                selectBankDialog.show();
                break;
        }
    }

    // 提示设置安全密码
    public void showSetPasswordPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvCancel = contentView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvTitle.setText("请先设置安全密码");
        tvConfirm.setText("设置密码");
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(this::onSetPasswordClick);
        tvCancel.setOnClickListener(this::onCancelPopupClick);
        // 背景变暗
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        // Popup width is 80% of the window width; the height wraps its content.
        int PopWidth = (int) (ScreenTools.getWindowsWidth(this) * 0.8);
        // The popup is built once and shown again on later calls.
        if (popupWindow != null) {
            // Centred on the screen, then moved 100 dp up.
            int offsetY = ScreenTools.dip2px(this, -100.0F);
            popupWindow.showAtLocation(btnCommit, Gravity.CENTER, 0, offsetY);
            // Reports the popup show to the analytics SDK.
            VdsAgent.showAtLocation(popupWindow, btnCommit, Gravity.CENTER, 0, offsetY);
        } else {
            // A focusable popup takes key input, so the back key goes to it first.
            popupWindow = new PopupWindow(contentView, PopWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            // Touches outside do not dismiss it, so only its own buttons or the back key close it.
            popupWindow.setOutsideTouchable(false);
            // Older platform versions need a non-null background drawable, even an empty one,
            // before the popup handles the back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            int offsetY = ScreenTools.dip2px(this, -100.0F);
            popupWindow.showAtLocation(btnCommit, Gravity.CENTER, 0, offsetY);
            VdsAgent.showAtLocation(popupWindow, btnCommit, Gravity.CENTER, 0, offsetY);
        }
        // Every dismissal, by either button or the back key, restores the dimmed background.
        popupWindow.setOnDismissListener(this::resetBackgroundAlpha);
    }

    /**
     * Closes the prompt, then opens the verification screen with the user's phone and id taken
     * from the cached user data.
     */
    private void onSetPasswordClick(View view) {
        VdsAgent.lambdaOnClick(view);
        popupWindow.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
    }

    private void onCancelPopupClick(View view) {
        VdsAgent.lambdaOnClick(view);
        popupWindow.dismiss();
    }

    // 恢复屏幕背景色
    private void resetBackgroundAlpha() {
        WindowAlphaUtils.setBackgroundAlpha(this, 1f);
    }
}
