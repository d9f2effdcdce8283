/*
 * Runs the withdrawal screen: the user enters an amount, sees what will arrive after the fee,
 * picks a bank card and confirms with a pay password. initViews reads the stored user data for the
 * fee rate and default card, builds the pay and bank dialogs, and asks the presenter for the card
 * list and the withdrawable amount. The contract's view callbacks store their results in shared
 * fields: bankList, withdrawableMoney, and selectedBank, which submitWithdraw reads. The commit
 * and all-withdraw taps first check that a pay password exists. After a successful withdrawal the
 * result screen opens and the balance is requested again.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.click.ClickDispatcher;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.dialog.DialogClickListener;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.WithdrawModel;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.KTXR;
import com.dalsalor.compat_component.mvp.presenter.WithdrawPresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.PayDialog;
import com.dalsalor.compat_component.mvp.ui.dialog.SelectBankDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;
import androidx.core.content.ContextCompat;
import com.jess.arms.di.component.AppComponent;
import app.contract.WithdrawContractView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.dalsalor.common_component.utils.ToastUtils;

public class WithdrawActivity extends BuffBaseActivity<WithdrawPresenter> implements WithdrawContractView {
    public static final int EMPTY_FLAG = 0;

    @BindView(R.id.btn_commit)
    TextView btnCommit;

    @BindView(R.id.cl_bank)
    ConstraintLayout clBank;

    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Created once in initViews and reused for each confirmation; its password is cleared before
     * every show.
     */
    public PayDialog payDialog;
    /**
     * Its dataList is refilled in place by showBankList, so the dialog must exist before the first
     * bank list arrives.
     */
    public SelectBankDialog selectBankDialog;

    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    /**
     * Built lazily on the first commit without a pay password, then reused on later taps.
     */
    public PopupWindow popupWindow;
    public CustomerServiceUtils withdrawHelper;
    /**
     * Fee as a fraction, taken from the user data in initViews; the screen displays it multiplied
     * by 100 as a percentage.
     */
    public float taxRate = 0.0f;
    public UserDataBean userData = null;
    /**
     * Starts as a placeholder holding only the default card's id, so its bank name may be empty.
     */
    public BindBankListBean.DataListBean selectedBank = null;
    /**
     * Null until showKtxrInfo delivers a value, and while it is null the all-withdraw tap does
     * nothing.
     */
    public String withdrawableMoney = null;
    public BindBankListBean bankList = null;

    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithDraw;

    @BindView(R.id.tv_arrive)
    TextView tvArrive;

    @BindView(R.id.tv_bank)
    TextView tvBank;

    @BindView(R.id.tv_can_trance_money)
    TextView tvCanTranceMoney;

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @Override
    public final void showMessage(String message) {
        // Empty or null messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(EMPTY_FLAG, message, this);
        }
    }

    /**
     * Builds the presenter on the model over the app's repository manager and this view, and
     * assigns it to mPresenter.
     */
    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // DoubleCheck makes the provider return one cached model instance.
        Provider modelProvider = DoubleCheck.provider(InstanceFactory.create(new WithdrawModel(appComponent.repositoryManager())));
        Provider viewFactory = InstanceFactory.create(this);
        this.mPresenter = new WithdrawPresenter((app.contract.WithdrawModel) modelProvider.get(), (WithdrawContractView) viewFactory.get());
    }

    @Override
    public final void setCommitEnabled(boolean show) {
        this.btnCommit.setEnabled(show);
    }

    @Override
    public final void showBankList(BindBankListBean bankListResult) {
        // Kept for later use, while the dialog's own list is cleared and refilled rather than
        // replaced, so its adapter keeps pointing at the same list.
        this.bankList = bankListResult;
        SelectBankDialog selectBankDialog = this.selectBankDialog;
        ArrayList arrayList = selectBankDialog.dataList;
        arrayList.clear();
        arrayList.addAll(bankListResult.getDataList());
        selectBankDialog.adapter.notifyDataSetChanged();
    }

    @Override
    public final void showArriveAmount(String input) {
        // Float.parseFloat throws NumberFormatException on empty or non-numeric input, so callers
        // must pass a numeric string.
        float money = Float.parseFloat(input);
        // What arrives: the input less the fee, rounded half-up to two decimals. For example, "50"
        // with taxRate 0.1 gives 45.0 and shows "到账金额¥45.0，手续费10.0%".
        float amount = BigDecimal.valueOf(money * (1 - this.taxRate)).setScale(2, 4).floatValue();
        // A result of zero or less shows the fee alone; for example, input "0" rounds to 0.0 and
        // shows only "手续费10.0%" at a 0.1 rate.
        if (amount <= EMPTY_FLAG) {
            this.tvArrive.setText(String.format("手续费%s%%", Float.valueOf(this.taxRate * 100.0f)));
        } else {
            this.tvArrive.setText(String.format("到账金额¥%s，手续费%s%%", Float.valueOf(amount), Float.valueOf(this.taxRate * 100.0f)));
        }
    }

    @Override
    public final void showWithdrawSuccess() {
        // Clearing the password before dismissing means a reopened dialog never shows the previous
        // entry.
        this.payDialog.clearPassword();
        this.payDialog.dismiss();
        // The name is that of the selected card, or of the default card when none was picked.
        String bankName = TextUtils.isEmpty(this.selectedBank.getBankName()) ? this.userData.getDefaultBankName() : this.selectedBank.getBankName();
        // The amount is read before the field is emptied a few lines below, so the result screen
        // gets the submitted value.
        String money = "¥" + this.etMoney.getText().toString().trim();
        Intent intent = new Intent(this, WithdrawResultActivity.class);
        intent.putExtra("bankCardName", bankName);
        intent.putExtra("money", money);
        startActivity(intent);
        this.etMoney.setText("");
        // Asks for the withdrawable amount again so the label reflects the new balance.
        mPresenter.requestWithdrawableMoney();
    }

    @Override
    public final void showKtxrInfo(KTXR ktxr) {
        // A null result changes nothing; a non-null one is stored even if the label view is
        // already gone, so the all-withdraw tap can still use it.
        if (ktxr != null) {
            String data = ktxr.getData();
            this.withdrawableMoney = data;
            TextView textView = this.tvCanTranceMoney;
            if (textView != null) {
                this.withdrawableMoney = data;
                textView.setText(String.format("可提现收入：¥%s", data));
            }
        }
    }

    /**
     * Glide loads the logo asynchronously into the image view; the name is shown as given.
     */
    public final void setBankInfo(String bankLogo, String bankName) {
        Glide.with(this).load(bankLogo).into(this.ivBankLogo);
        this.tvBank.setText(String.format("%s", bankName));
    }

    @Override
    public final int getLayoutId(Bundle bundle) {
        return R.layout.activity_withdraw;
    }

    @Override
    public final void initViews() {
        Eyes.setStatusBarLightMode(this, -1);
        ScreenTools.setCustomDensity(this, getApplication());
        this.withdrawHelper = new CustomerServiceUtils(this, this);
        this.userData = AppParamsUtils.getUserData();
        this.taxRate = this.userData.getTaxrate();
        // Placeholder for the default card carrying only its id, which is enough for
        // submitWithdraw before the user picks another card.
        BindBankListBean.DataListBean dataListBean = new BindBankListBean.DataListBean();
        this.selectedBank = dataListBean;
        dataListBean.setBankCardId(this.userData.getDefaultBankCardId());
        // Label format is name followed by the account in parentheses.
        setBankInfo(this.userData.getDefaultBankIcon(), this.userData.getDefaultBankName() + "(" + this.userData.getDefaultBankAccount() + ")");
        this.tvArrive.setText(String.format("手续费%s%%", Float.valueOf(this.taxRate * 100.0f)));
        this.titleLayout.setRight1Style(EMPTY_FLAG, "提现记录");
        this.titleLayout.setRight1TxtColor(ContextCompat.getColor(this, R.color.blue_3));
        this.titleLayout.setOnTitleListener(new WithdrawTitleListener(this));
        this.etMoney.setFocusable(true);
        this.etMoney.setFocusableInTouchMode(true);
        this.etMoney.requestFocus();
        // The keyboard is requested 100 ms later rather than at once, after the focus request just
        // above.
        new Handler().postDelayed(() -> showSoftKeyboard(this), 100L);
        // Long press and text selection are switched off, so the amount field offers no copy or
        // paste menu.
        this.etMoney.setLongClickable(false);
        this.etMoney.setTextIsSelectable(false);
        this.etMoney.addTextChangedListener(new WithdrawAmountWatcher(this));
        // The dialog starts with the field's current text; each show later sets the amount again
        // through setMoney.
        this.payDialog = new PayDialog(this, this.etMoney.getText().toString());
        this.payDialog.listener = new CallbackDispatcher(14, this);
        this.selectBankDialog = new SelectBankDialog(this);
        this.selectBankDialog.itemClickListener = new com.dalsalor.common_component.utils.paging.CallbackDispatcher(17, this);
        // Both requests start here; their answers arrive through showBankList and showKtxrInfo.
        mPresenter.loadBankList();
        mPresenter.requestWithdrawableMoney();
    }

    /**
     * Nothing is sent when the selected card has no id; otherwise the raw field text, the password
     * and the card id go to the presenter.
     */
    public static void submitWithdraw(WithdrawActivity withdrawActivity, String payPassword) {
        if (!TextUtils.isEmpty(withdrawActivity.selectedBank.getBankCardId())) {
            WithdrawPresenter presenter = withdrawActivity.mPresenter;
            String money = withdrawActivity.etMoney.getText().toString();
            String bankCardId = withdrawActivity.selectedBank.getBankCardId();
            presenter.withdraw(money, payPassword, bankCardId);
        }
    }

    public static void showSoftKeyboard(WithdrawActivity withdrawActivity) {
        ((InputMethodManager) withdrawActivity.etMoney.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(withdrawActivity.etMoney, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick({R.id.btn_commit, R.id.tv_all_withdraw, R.id.cl_bank})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO analytics agent before the branch runs.
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        if (viewId == R.id.btn_commit) {
            // A pay-password value of 0 is treated as no password, so the user is prompted to set
            // one before any amount is checked.
            if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                // No pay password yet: ask the user to set one first
                View popupView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
                TextView titleView = (TextView) popupView.findViewById(R.id.tv_title);
                TextView cancelView = (TextView) popupView.findViewById(R.id.tv_cancel);
                TextView confirmView = (TextView) popupView.findViewById(R.id.tv_confirm);
                titleView.setText("请先设置安全密码");
                confirmView.setText("设置密码");
                cancelView.setText("取消");
                confirmView.setOnClickListener(new DialogClickListener(15, this));
                cancelView.setOnClickListener(new ClickDispatcher(17, this));
                // Dims the activity window to half opacity while the popup is up.
                AppUtils.setWindowAlpha(this, 0.5f);
                PopupWindow popupWindow = this.popupWindow;
                // The popup is reused when it exists; note that the popupView inflated above is
                // then not used and the earlier content is shown.
                if (popupWindow != null) {
                    TextView anchor = this.btnCommit;
                    int offsetY = ScreenTools.dip2px(this, -100.0f);
                    // Gravity 17 is Gravity.CENTER; the negative dip offset moves the popup 100 dp
                    // above the centre.
                    popupWindow.showAtLocation(anchor, 17, EMPTY_FLAG, offsetY);
                    VdsAgent.showAtLocation(popupWindow, anchor, 17, EMPTY_FLAG, offsetY);
                } else {
                    // 80% of the window width and -2 (WRAP_CONTENT) height; the final true makes
                    // the popup focusable.
                    this.popupWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), -2, true);
                    this.popupWindow.setAnimationStyle(R.style.Animation);
                    this.popupWindow.setTouchable(true);
                    this.popupWindow.setOutsideTouchable(false);
                    this.popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    PopupWindow newPopupWindow = this.popupWindow;
                    TextView anchor = this.btnCommit;
                    int offsetY = ScreenTools.dip2px(this, -100.0f);
                    newPopupWindow.showAtLocation(anchor, 17, EMPTY_FLAG, offsetY);
                    VdsAgent.showAtLocation(newPopupWindow, anchor, 17, EMPTY_FLAG, offsetY);
                }
                // Set after every show; the dismiss dispatcher receives this activity.
                this.popupWindow.setOnDismissListener(new DismissDispatcher(EMPTY_FLAG, this));
                return;
            }
            // An empty or whitespace-only amount leaves the tap without effect.
            if (TextUtils.isEmpty(this.etMoney.getText().toString().trim())) {
                return;
            }
            this.payDialog.clearPassword();
            this.payDialog.setMoney(this.etMoney.getText().toString().trim());
            this.payDialog.show();
            return;
        }
        if (viewId == R.id.tv_all_withdraw) {
            // Ignored until the withdrawable amount has loaded.
            if (this.withdrawableMoney == null) {
                return;
            }
            if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                // Reuses the commit branch, which shows the set-password popup because the same
                // check fails there.
                onClick(this.btnCommit);
                return;
            }
            // Fills the field and the dialog with the full withdrawable amount and opens the
            // password dialog directly, skipping the empty-amount check.
            this.etMoney.setText(this.withdrawableMoney);
            this.payDialog.clearPassword();
            this.payDialog.setMoney(this.withdrawableMoney);
            this.payDialog.show();
            return;
        }
        if (viewId == R.id.cl_bank) {
            this.selectBankDialog.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the card list on each resume so cards added on another screen appear in the
        // dialog.
        mPresenter.loadBankList();
    }
}
