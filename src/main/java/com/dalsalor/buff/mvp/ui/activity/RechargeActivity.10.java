package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Recharge screen that hosts the account, coupon, payment-method and pay-password popups, and that
 * receives callbacks from those popups.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.View, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {

    public int platformId;
    public int pfgameId;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.et_username)
    EditText etUsername;

    CheckUserResult.DataListBean selectedAccount;
    SelectCouponResult.DataSuitListBean selectedCoupon;
    ActivityNavigator navigator;
    PopupWindow wrongPasswordWindow;
    PopupWindow setPasswordWindow;
    PopupWindow tencentTipWindow;
    PopupWindow payPasswordPopup;
    View wrongPasswordView;
    View setPasswordView;
    View tencentTipView;
    View passwordView;
    PayMethodPopup payMethodPopup;
    CreateOrderResult createOrderResult;
    String account;
    /**
     * A mode of 0 means the password is only verified, with no amount shown. Any other value shows
     * the order amount. The default is 1.
     */
    private int passwordMode = 1;
    RechargeInitResult rechargeInitResult;
    boolean hasChecked = false;
    CheckUserResult checkUserResult;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    RechargeInfoEntity rechargeInfo;

/**
     * 显示支付密码输入框
     */
    public void showPayPasswordInput(int passwordMode) {
        // The mode is kept in a field so that "re-enter" on the wrong-password popup reopens this
        // input in the same mode.
        this.passwordMode = passwordMode;
        if (passwordView == null) {
            passwordView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView ivClose = passwordView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payPsdInputView = passwordView.findViewById(R.id.payview);
        TextView tv_input_pay_psw_money = passwordView.findViewById(R.id.tv_input_pay_psw_money);
        TextView tvTitle = passwordView.findViewById(R.id.tv_title);
        LinearLayout ll_content = passwordView.findViewById(R.id.ll_content);

        KeyboardUtils.toggleSoftInput(this);

        payPsdInputView.setFocusable(true);
        payPsdInputView.setFocusableInTouchMode(true);
        payPsdInputView.requestFocus();

        // Mode 0 shows only the verification title and hides the amount row. The margins are
        // rebuilt here because the view is inflated once and reused, so layout changes made in one
        // mode carry over to later calls.
        if (passwordMode == 0) {
            tvTitle.setText("为保证账号安全须验证支付密码");
            tvTitle.setTextSize(15);
            ViewGroup.LayoutParams movieParams = tvTitle.getLayoutParams();
            RelativeLayout.LayoutParams movieMarginParams = new RelativeLayout.LayoutParams(movieParams);
            movieMarginParams.setMargins(0, ScreenTools.dip2px(this, 15f), 0, 0);
            movieMarginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvTitle.setLayoutParams(movieMarginParams);

            ViewGroup.LayoutParams ivCloseParams = ivClose.getLayoutParams();
            RelativeLayout.LayoutParams ivCloseMarginParams = new RelativeLayout.LayoutParams(ivCloseParams);
            ivCloseMarginParams.setMargins(0, 0, 0, 0);
            ivClose.setLayoutParams(ivCloseMarginParams);

            ViewGroup.LayoutParams psdParams = payPsdInputView.getLayoutParams();
            LinearLayout.LayoutParams psdMarginParams = new LinearLayout.LayoutParams(psdParams);
            psdMarginParams.setMargins(ScreenTools.dip2px(this, 17f), ScreenTools.dip2px(this, 20f), ScreenTools.dip2px(this, 17f), 0);
            payPsdInputView.setLayoutParams(psdMarginParams);

            ll_content.setVisibility(View.GONE);

        } else {
            tvTitle.setText("请输入支付密码");
            ll_content.setVisibility(View.VISIBLE);
            // This branch dereferences createOrderResult, so any mode other than 0 needs a created
            // order, or it throws a NullPointerException.
            tv_input_pay_psw_money.setText(createOrderResult.getData().getMoney() + "");
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                payPasswordPopup.dismiss();
            }
        });
        // The reused input view may still hold the previous attempt, so it is cleared before each
        // show.
        payPsdInputView.clearPassword();
        // Only inputFinished acts. The difference and equality callbacks just log.
        payPsdInputView.setComparePassword("", new PayPsdInputView.PasswordInputListener() {//密码输入监听
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void inputFinished(String psd) {
                LogUtils.e(TAG, "密碼输入完毕");
                // The order id is read from createOrderResult in both modes, so an order must
                // already have been created before this popup is shown, even in mode 0. The
                // literal 6 is passed through to orderPay unchanged.
                mPresenter.orderPay(createOrderResult.getData().getOrderId(), 6, psd, account);
                UpingLoader.showLoading(RechargeActivity.this);
                if (payMethodPopup != null) {
                    payMethodPopup.dismiss();
                }
                payPasswordPopup.dismiss();
                // The keyboard is toggled once when the popup opens and once here, so the two
                // calls pair up. An extra toggle anywhere in this path would leave the keyboard in
                // the wrong state.
                KeyboardUtils.toggleSoftInput(RechargeActivity.this);
            }

        });

        // The screen is dimmed before showing. The dismiss listener below is the only place that
        // restores full alpha, so every path out of the popup must go through dismiss().
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (payPasswordPopup == null) {
            // The popup is built once at 80% of the window width, e.g. 1080 px gives 864 px. The
            // width stays fixed at that first value on later shows.
            payPasswordPopup = new PopupWindow(passwordView, (int) (ScreenTools.getWindowsWidth(this) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            payPasswordPopup.setAnimationStyle(R.style.Animation);
            payPasswordPopup.setTouchable(true);
            payPasswordPopup.setOutsideTouchable(false);
            // On older platform versions, PopupWindow only handles back-key dismissal when a
            // background is set. A drawable with a null bitmap meets that without drawing
            // anything.
            payPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        // This shifts the popup 40 dp above the centre of the screen, about -120 px at density 3.
        int offsetY = ScreenTools.dip2px(this, -40);
        payPasswordPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
        // Only the line above shows the popup. This call passes the same arguments to the
        // GrowingIO SDK.
        VdsAgent.showAtLocation(payPasswordPopup, btn_pay, Gravity.CENTER, 0, offsetY);
        // The listener is set on every show. This replaces the earlier one instead of stacking
        // another.
        payPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

/**
     * 显示余额不足弹窗
     */
    PopupWindow balanceInsufficientPopup;
    View balanceInsufficientView;

    public void showBalanceInsufficientPopup() {
        // This reuses the same layout as the set-password and wrong-password popups, but each
        // popup inflates its own copy, so their texts and listeners never overwrite one another.
        if (balanceInsufficientView == null) {
            balanceInsufficientView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }

        TextView tvTitle = balanceInsufficientView.findViewById(R.id.tv_title);
        TextView tvCancel = balanceInsufficientView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = balanceInsufficientView.findViewById(R.id.tv_confirm);

        tvTitle.setText("账户余额不足");
        tvConfirm.setText("充值余额");
        tvCancel.setText("确定");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                balanceInsufficientPopup.dismiss();
                Intent intent = new Intent(RechargeActivity.this, RechargeBalanceActivity.class);
                launchActivity(intent);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                balanceInsufficientPopup.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (balanceInsufficientPopup == null) {
            balanceInsufficientPopup = new PopupWindow(balanceInsufficientView, (int) (ScreenTools.getWindowsWidth(this) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            balanceInsufficientPopup.setAnimationStyle(R.style.Animation);
            balanceInsufficientPopup.setTouchable(true);
            balanceInsufficientPopup.setOutsideTouchable(false);
            balanceInsufficientPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        int offsetY = ScreenTools.dip2px(this, -40);
        balanceInsufficientPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(balanceInsufficientPopup, btn_pay, Gravity.CENTER, 0, offsetY);
        balanceInsufficientPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

/**
     * 显示设置支付密码弹窗
     */
    public void showSetPayPasswordPopup(int passwordMode) {
        // This also updates the shared mode, so a later wrong-password retry uses the mode passed
        // here.
        this.passwordMode = passwordMode;
        if (setPasswordView == null) {
            setPasswordView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }

        TextView tvTitle = setPasswordView.findViewById(R.id.tv_title);
        TextView tvCancel = setPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = setPasswordView.findViewById(R.id.tv_confirm);

        if (passwordMode == 0) {
            tvTitle.setText("为保证账号安全须设置支付密码");
            tvConfirm.setText("去设置");
        } else {
            tvTitle.setText("请先设置安全密码");
            tvConfirm.setText("设置密码");
        }

        tvCancel.setText("取消");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Setting a password and "forgot password" both lead to the same code-verification
                // screen, with the current user's phone and id.
                setPasswordWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setPasswordWindow.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (setPasswordWindow == null) {
            setPasswordWindow = new PopupWindow(setPasswordView, (int) (ScreenTools.getWindowsWidth(this) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            setPasswordWindow.setAnimationStyle(R.style.Animation);
            setPasswordWindow.setTouchable(true);
            setPasswordWindow.setOutsideTouchable(false);
            setPasswordWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        int offsetY = ScreenTools.dip2px(this, -40);
        setPasswordWindow.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(setPasswordWindow, btn_pay, Gravity.CENTER, 0, offsetY);
        setPasswordWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

/**
     * 显示支付密码错误弹窗
     */
    public void showWrongPasswordPopup() {
        if (wrongPasswordView == null) {
            wrongPasswordView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTitle = wrongPasswordView.findViewById(R.id.tv_title);
        TextView tvCancel = wrongPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = wrongPasswordView.findViewById(R.id.tv_confirm);

        tvTitle.setText("支付密码错误");
        tvConfirm.setText("重新输入");
        tvCancel.setText("忘记密码");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                wrongPasswordWindow.dismiss();
                KeyboardUtils.toggleSoftInput(RechargeActivity.this);
                showPayPasswordInput(passwordMode);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                wrongPasswordWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (wrongPasswordWindow == null) {
            wrongPasswordWindow = new PopupWindow(wrongPasswordView, (int) (ScreenTools.getWindowsWidth(this) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            wrongPasswordWindow.setAnimationStyle(R.style.Animation);
            wrongPasswordWindow.setTouchable(true);
            wrongPasswordWindow.setOutsideTouchable(false);
            wrongPasswordWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        int offsetY = ScreenTools.dip2px(this, -40);
        wrongPasswordWindow.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(wrongPasswordWindow, btn_pay, Gravity.CENTER, 0, offsetY);
        wrongPasswordWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

/**
     * 显示腾讯首冲弹窗
     */
    public void showTencentFirstGamePopup() {
        if (tencentTipView == null) {
            tencentTipView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tencent_first_game, null);
        }

        TextView tvCancel = tencentTipView.findViewById(R.id.btn_close);
        final CheckBox checkBox = tencentTipView.findViewById(R.id.cb_no);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag is written only when the box is ticked at close, and it is never set
                // back to false here.
                if (checkBox.isChecked()) {
                    PreferencesUtils.putBoolean(RechargeActivity.this, "recharge_tencent_first", true);
                }
                tencentTipWindow.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (tencentTipWindow == null) {
            // This one is wider, at 88% of the width, e.g. 1080 px gives 950 px after the int cast
            // truncates 950.4. It is centred on the title bar with no offset.
            tencentTipWindow = new PopupWindow(tencentTipView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            tencentTipWindow.setAnimationStyle(R.style.Animation);
            tencentTipWindow.setTouchable(true);
            tencentTipWindow.setOutsideTouchable(false);
            tencentTipWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        tencentTipWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(tencentTipWindow, titleLayout, Gravity.CENTER, 0, 0);
        tencentTipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    @Override
    public void onAccountItemClick(int position) {
        // The extra last position stands for adding a new account
        if (position == checkUserResult.getDataList().size()) {
            mPresenter.getRechargeInit(pfgameId, platformId, 1, "", 0);
        } else {
            selectedAccount = checkUserResult.getDataList().get(position);
            // This must run before getRebate below, which reads the game id back from
            // rechargeInfo.
            rechargeInfo.setPfgameId(pfgameId);
            // The username is set first because getCoupon reads it back from the field.
            etUsername.setText(selectedAccount.getAccount());
            // Coupons are fetched again only when a price is entered and no coupon is chosen yet.
            // The price text must be digits within int range, or parseInt throws.
            if (!StringUtil.isEmpty(etPrice.getText().toString()) && selectedCoupon == null) {
                mPresenter.getCoupon(platformId, pfgameId, Integer.parseInt(etPrice.getText().toString()), etUsername.getText().toString());
            }
            mPresenter.getRebate(selectedAccount.getAccount(), selectedAccount.getChannel(), rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
        }
    }

    AccountSelectPopup accountSelectPopup;

    public void showAccountSelectPopup() {
        // The popup is built once with the checkUserResult held at that moment. If that field is
        // later replaced, this popup keeps showing the old list.
        if (accountSelectPopup == null) {
            accountSelectPopup = new AccountSelectPopup(this, checkUserResult, this);
        }
        accountSelectPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(accountSelectPopup, titleLayout, Gravity.CENTER, 0, 0);
    }
}
