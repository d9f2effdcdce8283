/*
 * Runs the screen where the user enters a name, ID number, card number and phone, ticks the
 * agreement box and submits a card binding through BindBankActPresenter, which reports back
 * through the view methods here. When a card number reaches 16 characters, it is checked once per
 * number and the result is cached in bankCache. setBankState then fills or clears the issuing bank
 * and decides whether the manual bank picker may open. The submit button is enabled only when all
 * five text fields are non-empty and the agreement box is ticked. initData wires every listener
 * before it starts the presenter queries.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.GetBankDialog;
import com.dalsalor.compat_component.mvp.model.BindBankActModel;
import com.dalsalor.compat_component.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.compat_component.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.compat_component.mvp.model.entity.BankListBean;
import com.dalsalor.compat_component.mvp.model.entity.BindBankBean;
import com.dalsalor.compat_component.mvp.model.entity.CheckBankResult;
import com.dalsalor.compat_component.mvp.presenter.BindBankActPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

import app.contract.BindBankActView;
import app.ui.callback.ListenerDispatcher;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @desc 绑定银行卡
 */
public class BindBankActActivity extends BaseActivity<BindBankActPresenter> implements BindBankActView {

    /**
     * Result states passed to setBankState: a supported bank was found (1), nothing usable was
     * found so the user may pick a bank (0), or the bank found is not supported (2).
     */
    public static final int BANK_STATE_LEAGAL = 1;
    public static final int BANK_STATE_NONE = 0;
    public static final int BANK_STATE_UNLEGAL = 2;
    @BindView(R2.id.bank)
    EditText bank;

    @BindView(R2.id.id)
    EditText id;

    @BindView(R2.id.loginphone)
    TextView loginphone;

    @BindView(R2.id.name)
    EditText name;

    @BindView(R2.id.next)
    TextView next;

    @BindView(R2.id.ok)
    ImageView ok;

    @BindView(R2.id.open)
    TextView open;

    @BindView(R2.id.phone)
    EditText phone;

    @BindView(R2.id.selectbank)
    View selectbank;

    @BindView(R2.id.toweb)
    TextView toweb;

    @BindView(R2.id.toweb1)
    TextView toweb1;

    @BindView(R2.id.ll_agree)
    ConstraintLayout llAgree;

    @BindView(R2.id.ll_select_bank)
    LinearLayout llSelectBank;
    /**
     * Holds the agreement entries stored by showBankAgreements and read by getAgreementUrl. It is
     * null until that call gets a list, and it is raw-typed, so each element is cast when read.
     */
    public ArrayList agreements;
    public String bankMessage = "";

    public String bankNumber = "";

    /**
     * Sent with every bind request. showLatestBind sets it to 1 when an earlier real name and ID
     * come back; otherwise it stays 0.
     */
    public int cardType = 0;
    public List<BankListBean.DataListBean> bankList =
            null; // 所列出的银行卡列表
    public BankListBean.DataListBean selectedBank = null; // 当前已选中的银行

    /**
     * 是否允许手动选择银行
     */
    public boolean bankSelectable = true;

    /**
     * 银行检测缓存
     */
    public final HashMap<String, CheckBankResult> bankCache = new HashMap<>();

    /**
     * 正在检测银行卡
     */
    public boolean checking = false;
    // 正在检测的银行卡号，检测结果按此号码缓存
    public String checkingNumber = "";

    /**
     * onTextChanged refreshes the submit button. afterTextChanged decides whether a new check or a
     * cached result sets the bank state.
     */
    @SuppressLint("CheckResult")
    public final TextWatcher bankNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
            bankNumber = bank.getText().toString();
            // Numbers shorter than 16 characters leave the bank state untouched. For example,
            // deleting one digit from a 16-digit number keeps the bank already shown.
            if (TextUtils.isEmpty(bankNumber) || bankNumber.length() < 16) {
                return;
            }

            // The flag is cleared by showCheckBank, which then checks input typed meanwhile, or by
            // onBindBankFinished, after which it is only checked on a later edit.
            if (checking) {
                return;
            }

            // 检测状态
            boolean needCheckBank = !(bankCache.containsKey(bankNumber) && bankCache.get(bankNumber) != null);
            if (needCheckBank) {
                checking = true;
                checkingNumber = bankNumber;
                // The number passes the IO scheduler and is observed on the main thread, where the
                // check starts; on error the state resets and the flag is cleared so later edits
                // can check again.
                Observable.just(bankNumber).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(number -> {
                    mPresenter.checkBankCard(number);
                }, throwable -> {
                    setBankState(BANK_STATE_NONE, null);
                    onBindBankFinished();
                });
            } else {
                // A cache hit applies the stored result by the same rules as showCheckBank, so
                // going back to a number checked before sends no request.
                CheckBankResult result = bankCache.get(bankNumber);
                if (result == null) {
                    setBankState(BANK_STATE_NONE, null);
                } else if (TextUtils.isEmpty(result.getBankName())) {
                    setBankState(BANK_STATE_NONE, result);
                } else {
                    // Only a value of exactly 1 counts as supported; any other value marks the
                    // bank as unsupported.
                    if (result.isSupport() == 1) {
                        setBankState(BANK_STATE_LEAGAL, result);
                    } else {
                        setBankState(BANK_STATE_UNLEGAL, result);
                    }
                }
            }
        }
    };


    /**
     * Shared by the name, ID, phone and bank-name fields; it only re-evaluates the submit button.
     */
    public final TextWatcher fieldWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Reads all current texts instead of the changed CharSequence, so one method serves every
     * watcher. Because open holds the bank name, clearing the bank also disables submission.
     */
    public final void updateSubmitButton() {
        String name = this.name.getText().toString();
        String id = this.id.getText().toString();
        String bank = this.bank.getText().toString();
        String phone = this.phone.getText().toString();
        String include = open.getText().toString().trim();

        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(id)
                || TextUtils.isEmpty(bank)
                || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(include)
                || !canSubmit) {
            next.setEnabled(false);
            return;
        }
        this.next.setEnabled(true);
    }


    /**
     * Mirrors the agreement check box and is toggled in its click listener. It starts false, so
     * the button stays disabled until the box is ticked.
     */
    public boolean canSubmit = false;

    @Override
    public final int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_bank;
    }

    public static final int NONE_STATE = 0;


    /**
     * Event-bus handler on the main thread that sends the bind again with the current field values
     * and selected bank.
     */
    @Subscriber(tag = "SENDBINDBANK", mode = ThreadMode.MAIN)
    private void resend(String s) {
        submitBind();
    }

    /**
     * Event-bus handler on the main thread that closes this screen.
     */
    @Subscriber(tag = "SENDBINDBANK2", mode = ThreadMode.MAIN)
    private void finis(String s) {
        finish();
    }


    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        getIntent().getBooleanExtra("tag", false);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // toweb opens the first agreement in WebActivity, while toweb1 and the agreement area both
        // open the second.
        toweb.setOnClickListener(v -> {
            Intent intent = new Intent(BindBankActActivity.this, WebActivity.class);
            intent.putExtra("url", getAgreementUrl(0));
            startActivity(intent);
        });
        toweb1.setOnClickListener(v -> {
            Intent intent = new Intent(BindBankActActivity.this, WebActivity.class);
            intent.putExtra("url", getAgreementUrl(1));
            startActivity(intent);
        });
        llAgree.setOnClickListener(v -> {
            Intent intent = new Intent(BindBankActActivity.this, WebActivity.class);
            intent.putExtra("url", getAgreementUrl(1));
            startActivity(intent);
        });
        // The tag holds the check box state as a Boolean. It must be set before the first click,
        // because the listener casts and unboxes it.
        ok.setTag(false);
        ok.setOnClickListener(v -> {
            boolean sel = (boolean) ok.getTag();
            if (sel) {
                ok.setTag(false);
                ok.setImageResource(R.mipmap.day);
                canSubmit = false;
            } else {
                ok.setTag(true);
                ok.setImageResource(R.mipmap.daying);
                canSubmit = true;
            }
            updateSubmitButton();
        });
        llSelectBank.setOnClickListener(v -> {
            showBankPicker();
        });
        open.setOnClickListener(v -> {
            showBankPicker();
        });
        next.setOnClickListener(v -> {
            submitBind();
        });

        loginphone.setOnClickListener(v -> {
            this.phone.setText(AppParamsUtils.getPhone());
        });

        String phone = AppParamsUtils.getPhone();
        // Concatenating with an empty string turns a null phone into the text "null" instead of
        // failing on length(). Only values longer than 10 characters are masked; an 11-digit
        // number keeps its first three and last four digits.
        String loginPhone = phone + "";
        // 手机号中间四位打码显示
        loginphone.setText("使用登录号码" + (loginPhone.length() > 10
                ? loginPhone.substring(0, 3) + "****" + loginPhone.substring(7) : loginPhone));
        // open is watched too, because picking or clearing a bank writes to it and must update the
        // submit button.
        name.addTextChangedListener(fieldWatcher);
        id.addTextChangedListener(fieldWatcher);
        bank.addTextChangedListener(bankNumberWatcher);
        this.phone.addTextChangedListener(fieldWatcher);
        open.addTextChangedListener(fieldWatcher);
        // These presenter requests start only after the listeners are attached. showBankPicker
        // repeats queryBindInfo while the bank list is still empty.
        mPresenter.queryBindInfo();
        mPresenter.queryBankAgreements();
        mPresenter.queryLatestBind();
    }

    /**
     * 协议链接，未获取到协议列表时使用默认地址
     */
    public final String getAgreementUrl(int position) {
        // Returns the link at the given index if the list has that many entries. Otherwise it
        // falls back to a built-in address: one for index 0 and another for any other index. For
        // example, index 1 with a one-entry list uses the second built-in address.
        if (agreements != null) {
            for (int index = 0; index < agreements.size(); index++) {
                if (position == index) {
                    return ((BankAgreementsResult.DataList) agreements.get(index)).getLink();
                }
            }
        }
        return position == 0 ? "https://my.orangebank.com.cn/orgLogin/hd/act/jianzb/jzbxy.html"
                : "https://auth.orangebank.com.cn/#/m/cDealOne";
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // The presenter is built by hand, with a model over the app's repository manager and this
        // activity as its view.
        mPresenter = new BindBankActPresenter(new BindBankActModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void showBankList(List<BankListBean.DataListBean> bankList) {
        this.bankList = bankList;
    }

    @Override
    public final void showBankAgreements(BankAgreementsResult result) {
        if (result == null) {
            LogUtils.d(TAG, "获取协议失败");
            return;
        }

        if (result.getDataList() == null) {
            LogUtils.d(TAG, "获取协议失败");
            return;

        }

        // Only a list of one or two agreements changes the link labels. With three or more, the
        // labels keep their layout text, but agreements still stores the whole list.
        if (result.getDataList().size() == 1) {
            toweb.setText(result.getDataList().get(0).getName());
        } else if (result.getDataList().size() == 2) {
            toweb.setText(result.getDataList().get(0).getName());
            //获取第二个协议的信息
            toweb1.setText(result.getDataList().get(1).getName());
        }

        agreements = result.getDataList();

    }

    @Override
    public final void showLatestBind(AppLatestBindResult result) {
        // Both name and ID must be non-empty. The fields are then filled and locked so the bind
        // reuses that identity.
        if (!TextUtils.isEmpty(result.getRealName()) && !TextUtils.isEmpty(result.getRealId())) {
            name.setText(result.getRealName());
            id.setText(result.getRealId());
            cardType = 1;
            name.setEnabled(false);
            id.setEnabled(false);
        }
    }

    @Override
    public final void showCheckBank(CheckBankResult result) {
        // Clearing the flag first lets the re-check at the end get past the watcher's guard.
        checking = false;
        // The result is cached under the card number that was sent for this check.
        bankCache.put(checkingNumber, result);
        if (TextUtils.isEmpty(result.getBankName())) {
            setBankState(BANK_STATE_NONE, result);
        } else {
            if (result.isSupport() == 1) {
                setBankState(BANK_STATE_LEAGAL, result);
            } else {
                setBankState(BANK_STATE_UNLEGAL, result);
            }
        }
        // 检测期间卡号已改，按当前卡号再检测
        if (!checkingNumber.equals(bankNumber)) {
            // Calling the watcher directly reuses its length, cache and guard rules for the newer
            // number. If that number is already cached, no request is sent.
            bankNumberWatcher.afterTextChanged(bank.getText());
        }
    }


    public final void submitBind() {
        String name = this.name.getText().toString();
        String id = this.id.getText().toString();
        String bank = this.bank.getText().toString();
        String phone = this.phone.getText().toString();
        // Without a bank from the check or from the picker, nothing is sent.
        if (null == selectedBank) {
            return;
        }

        if (mPresenter != null) {
            mPresenter.bindBankCard(name, id, selectedBank.getBankName(), selectedBank.getBankCode(), bank, phone, cardType);
        }
    }

    /**
     * 根据银行卡校验结果更新开户行
     */
    public final void setBankState(int state, CheckBankResult result) {
        // Each branch rewrites selectedBank and the open text together so they stay in step. The
        // unsupported branch reads its message from result, while the NONE branch ignores result.
        switch (state) {
            case BANK_STATE_NONE: {
                selectedBank = null;
                open.setText("");
                open.setHint(getApplication().getString(R.string.choice_bank_hint));
                bankSelectable = true;
            }
            break;
            case BANK_STATE_UNLEGAL: {
                selectedBank = null;
                bankSelectable = false;
                bankMessage = result.getMessage();
                open.setText("");
                open.setHint(bankMessage);
            }
            break;
            case BANK_STATE_LEAGAL: {

                // A new bank entry is built from the check result's name and code; submitBind
                // later sends that name and code.
                selectedBank = new BankListBean.DataListBean();
                selectedBank.setBankName(result.getBankName());
                selectedBank.setBankCode(result.getBankCode());
                bankSelectable = false;
                open.setText(result.getBankName());
                open.setHint(getApplication().getString(R.string.choice_bank_hint));
            }
            break;
            default:
                break;
        }


    }

    /**
     * 显示银行列表
     */
    public final void showBankPicker() {
        // After a check has found a bank, supported or not, the picker stays closed until a NONE
        // state reopens it.
        if (!bankSelectable) {
            return;
        }

        // With no list loaded yet, a tap only requests the list again, so the user has to tap
        // again later to see the dialog.
        if (null == bankList || bankList.size() <= 0) {
            mPresenter.queryBindInfo();
        } else {
            GetBankDialog dialog = new GetBankDialog(this, new ListenerDispatcher(0, this), this.bankList);
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * 银行卡检测结束
     */
    @Override
    public final void onBindBankFinished() {
        // Also called from the watcher's error path, so a later edit can start a new check. Unlike
        // showCheckBank, it does not re-check a number typed in the meantime.
        checking = false;
    }


    @Override
    public final void showBindBankResult(BindBankBean.DataListBean dataListBean) {
        if (null == dataListBean) {
            return;
        }

        String phone = dataListBean.getPhone();
        String bankCardId = dataListBean.getBankCardId();
        // Only a non-empty phone in the response leads to the phone verification screen, which
        // gets the phone and the card id.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(this, AuthBindBankPhoneActActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("bankCardId", bankCardId);
            startActivity(intent);
        }
    }

    @Override
    public final void showMessage(String message) {
        // Prefixing an empty string shows "null" for a null message instead of failing.
        ToastUtils.show(Toast.LENGTH_LONG, "" + message, this);
    }


    /**
     * Static setter for a bank chosen elsewhere. It leaves bankSelectable unchanged, and writing
     * the open text runs the submit button check again through fieldWatcher.
     */
    public static void applySelectedBank(BindBankActActivity activity, BankListBean.DataListBean bank) {
        activity.selectedBank = bank;
        activity.open.setText(bank.getBankName());
    }
}
