/*
 * Collects a real name, ID number, card number, phone and bank for binding a bank card, and sends
 * them to the presenter through submitBind. Text watchers enable the next button only when all
 * five text fields are non-empty and the agreement is ticked. Once the card number reaches 16
 * characters, the card watcher asks the presenter to look up its bank. Results are cached per
 * number in bankCache, and the checking flag allows one lookup at a time. onCheckBankResult feeds
 * updateBankState, which either fills selectedBank from the lookup or clears it so the user picks
 * a bank from the dialog. initData starts the bank-list, latest-binding and agreement queries,
 * whose answers arrive through setBankList, fillRealName and setAgreements.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.GetBankDialog;
import com.dalsalor.buff.di.component.DaggerBindBankActComponent;
import com.dalsalor.buff.mvp.contract.BindBankActContract;
import com.dalsalor.buff.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.buff.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.buff.mvp.model.entity.BankListBean;
import com.dalsalor.buff.mvp.model.entity.BindBankBean;
import com.dalsalor.buff.mvp.model.entity.CheckBankResult;
import com.dalsalor.buff.mvp.presenter.BindBankActPresenter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.e;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.f.a_2;
import io.reactivex.q;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 绑定银行卡界面
 */
public class BindBankActActivity extends BaseActivity<BindBankActPresenter>
        implements BindBankActContract.BindBankView {


    /**
     * The tag flag is read back in initData, which defaults it to false when the extra is absent.
     */
    public static void start(Context context,boolean tag) {
        Intent intent = new Intent(context, BindBankActActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }


    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id)
    EditText id;
    @BindView(R.id.bank)
    EditText bank;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.loginphone)
    TextView loginphone;
    @BindView(R.id.ok)
    ImageView ok;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.toweb)
    TextView toweb;
    @BindView(R.id.toweb1)
    TextView toweb1;
    @BindView(R.id.selectbank)
    View selectbank;
    @BindView(R.id.ll_agree)
    ConstraintLayout llAgree;
    @BindView(R.id.ll_select_bank)
    LinearLayout llSelectBank;

    /**
     * Set by setBankList. While it is null or empty, showBankDialog re-requests the list instead
     * of opening the dialog.
     */
    List<BankListBean.DataListBean> bankList;
    /**
     * Stays 0 until fillRealName pre-fills a stored name and ID, then becomes 1. It is sent as the
     * last argument of bindBankCard.
     */
    private int nameVerified = 0;
    // 银行卡正在校验中标记
    private boolean checking = false;
    /**
     * Becomes false once a lookup yields a bank result (mode 1 or 2), which stops showBankDialog
     * from opening. Only mode 0 sets it back to true.
     */
    private boolean bankSelectable = true;
    // 银行检测查看缓存
    private HashMap<String, CheckBankResult> bankCache = new HashMap<>();
    /**
     * Holds the trimmed card number from the latest edit.
     */
    private String bankNumber = "";
    // 正在查询的银行卡号，查询结果按此号码缓存
    private String checkingNumber = "";
    /**
     * The message from an unsupported-bank result, shown as the hint of the bank field.
     */
    private String bankHint = "";
    /**
     * Agreement entries from setAgreements; getAgreementUrl reads a link by its position in this
     * list.
     */
    private List<BankAgreementsResult.DataList> agreements;
    private boolean fromTag;

    /**
     * Watches the card number field. Every change re-evaluates the next button, and
     * afterTextChanged decides whether to look up the bank or reuse a cached result.
     */
    TextWatcher bankNumberWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshNextButton();
        }

        @SuppressLint("CheckResult")
        @Override
        public void afterTextChanged(Editable s) {
            // Kept in a field so onCheckBankResult can compare the current number with the one its
            // lookup was sent for.
            bankNumber = bank.getText().toString().trim();
            // 长度不小于16才校验，否则不做任何事
            if (TextUtils.isEmpty(bankNumber) || bankNumber.length() < 16) {
                // A number cut back below 16 characters leaves the previous bank state and
                // selection as they were.
                return;
            }

            // 检测是否正在检测银行卡
            if (checking) {
                // Edits made during a pending lookup are not lost: onCheckBankResult replays this
                // method if the number changed meanwhile.
                return;
            }

            // 银行卡缓存检测
            assert mPresenter != null;
            // The presenter's isBankCardUnbound gets both the cache and the number. True starts a
            // new lookup; false reuses the cached entry below.
            if (mPresenter.isBankCardUnbound(bankCache, bankNumber)) {
                // 未被查询，准备查询
                checking = true;
                // The result is stored under this number, even if the field changes before the
                // result arrives.
                checkingNumber = bankNumber;
                // The number goes through q.just, subscribed on a_2.b(), to onBankNumberChecked,
                // which calls checkBankCard. An error clears checking through onBankCheckError, so
                // a later edit can retry.
                q.just(bankNumber)
                        .subscribeOn(a_2.b())
                        .subscribe(this::onBankNumberChecked, this::onBankCheckError);
            } else {
                CheckBankResult result = bankCache.get(bankNumber);
                // A missing or null cache entry counts as a failed check and resets the bank field
                // to manual choice.
                if (result == null) {
                    // 为空校验失败
                    updateBankState(0, null);
                } else {
                    if (TextUtils.isEmpty(result.getBankName())) {
                        // 银行信息为空校验失败
                        updateBankState(0, result);
                    } else {
                        // 银行信息非空，判断是否支持
                        if (result.isSupport() != 1) {
                            // Any isSupport value other than 1, such as 0, locks the selection and
                            // shows the result's message as the hint.
                            updateBankState(1, result);
                        } else {
                            // Only isSupport equal to 1 builds selectedBank from the cached
                            // result.
                            updateBankState(2, result);
                        }
                    }

                }
            }
        }

        private void onBankNumberChecked(String bankCardNumber) throws Exception {
            mPresenter.checkBankCard(bankCardNumber);
        }

        private void onBankCheckError(Throwable throwable) throws Exception {
            resetChecking();
        }
    };

    /**
     * Shared by the name, ID, phone and bank-name fields. It only re-evaluates the next button.
     */
    TextWatcher fieldWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshNextButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The bank sent on submit. It is set by a dialog pick or by a mode 2 lookup, and cleared by
     * modes 0 and 1. submitBind does nothing while it is null.
     */
    BankListBean.DataListBean selectedBank;

    /**
     * Toggled by both the agreement row and its icon, and required for enabling next.
     */
    boolean agreed = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_bank;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindBankActComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Delivered on the main thread for tag SENDBINDBANK. It resends the bind request with whatever
     * the fields hold at that moment.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SENDBINDBANK")
    private void resend(String s)//不关心事件携带的内容
    {
        submitBind();
    }

    /**
     * Delivered on the main thread for tag SENDBINDBANK2; it closes this screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SENDBINDBANK2")
    private void finis(String s)//不关心事件携带的内容
    {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        fromTag = getIntent().getBooleanExtra("tag", false);
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // Opens the first agreement link in WebActivity. getAgreementUrl falls back to a fixed
        // address when no agreements have loaded.
        toweb.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", getAgreementUrl(0));
            startActivity(intent);
        });

        toweb1.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", getAgreementUrl(1));
            startActivity(intent);
        });

        // The drawable is chosen from the old value of agreed, before it is flipped. For example,
        // false shows the selected icon and then becomes true.
        llAgree.setOnClickListener(v -> {
            if (agreed) {
                ok.setBackgroundResource(R.drawable.che_arraw_unsel);
            } else {
                ok.setBackgroundResource(R.drawable.che_arraw_sel);
            }
            agreed = !agreed;
            refreshNextButton();

        });

        // Does the same as the row handler, so a tap on either keeps the icon and the flag in
        // step.
        ok.setOnClickListener(v -> {
            if (agreed) {
                ok.setBackgroundResource(R.drawable.che_arraw_unsel);
            } else {
                ok.setBackgroundResource(R.drawable.che_arraw_sel);
            }
            agreed = !agreed;

            refreshNextButton();
        });

        llSelectBank.setOnClickListener(v -> {
            showBankDialog();
        });

        open.setOnClickListener(v -> {
            showBankDialog();
        });

        next.setOnClickListener(v -> {
            submitBind();
        });

        // Copies the login phone into the phone field, which fires fieldWatcher, then hides the
        // shortcut.
        loginphone.setOnClickListener(v -> {
            phone.setText(AppParamsUtils.getPhone() + "");
            loginphone.setVisibility(View.INVISIBLE);
        });

        String s = AppParamsUtils.getPhone();
        // maskPhone hides the middle digits in the label; the full number is only used when the
        // shortcut is tapped.
        loginphone.setText("使用登录号码" + maskPhone(s));

        name.addTextChangedListener(fieldWatcher);
        id.addTextChangedListener(fieldWatcher);
        bank.addTextChangedListener(bankNumberWatcher);
        phone.addTextChangedListener(fieldWatcher);
        // The bank field gets fieldWatcher too, so the setText calls in onBankSelected and
        // updateBankState also re-evaluate next.
        open.addTextChangedListener(fieldWatcher);

        // 查询银行列表
        mPresenter.queryBindInfo();
        // 查询最新一条绑定信息
        mPresenter.queryLatestBind();
        // 查询文字协议
        mPresenter.queryBankAgreements();
    }

    /**
     * Sends the trimmed field texts together with selectedBank's name and code. It returns with no
     * message when no bank is selected.
     */
    private void submitBind() {
        String name_ = name.getText().toString().trim();
        String id_ = id.getText().toString().trim();
        String bankNum_ = bank.getText().toString().trim();
        String phone_ = phone.getText().toString().trim();
        if (selectedBank == null) {
            return;
        }
        if (mPresenter != null)
            mPresenter.bindBankCard(name_,
                    id_,
                    selectedBank.getBankName(),
                    selectedBank.getBankCode(),
                    bankNum_,
                    phone_,
                    nameVerified);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dialog opens only if no lookup has locked the bank and the list is loaded. Otherwise the
     * list is requested again, and the user must tap again once it arrives.
     */
    private void showBankDialog() {
        if (!bankSelectable) {
            return;
        }
        if (this.bankList != null && bankList.size() > 0) {
            // 弹出银行列表选择框
            GetBankDialog dialog = new GetBankDialog(this, this::onBankSelected, this.bankList);
            // 显示对话框
            dialog.show();
        } else {
            mPresenter.queryBindInfo();
        }
    }

    /**
     * Setting the text fires fieldWatcher, which may enable next.
     */
    private void onBankSelected(BankListBean.DataListBean info) {
        selectedBank = info;
        open.setText(selectedBank.getBankName());
    }


    /**
     * A value longer than 10 characters keeps its first 3 characters, replaces characters 3 to 6
     * with ****, and keeps the rest; for example, 12345678901 becomes 123****8901. Shorter values
     * are returned unchanged. A null becomes the text "null" through the concatenation.
     */
    public String maskPhone(String s) {
        String phone = s + "";
        if (phone.length() > 10) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * Checks only that the texts are non-empty and agreed is true. It checks neither the card
     * length nor selectedBank.
     */
    void refreshNextButton() {
        String name_ = name.getText().toString().trim();
        String id_ = id.getText().toString().trim();
        String bankNum = bank.getText().toString().trim();
        String phone_ = phone.getText().toString().trim();
        String _address = open.getText().toString().trim();

        if (!TextUtils.isEmpty(name_)
                && !TextUtils.isEmpty(id_)
                && !TextUtils.isEmpty(bankNum)
                && !TextUtils.isEmpty(phone_)
                && !TextUtils.isEmpty(_address)
                && agreed) {
            next.setEnabled(true);
        } else {
            next.setEnabled(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @Override
    public void setBankList(List<BankListBean.DataListBean> bank) {
        // Only stores the reference. The next tap on the bank row or field then opens the dialog.
        bankList = bank;
    }

    @Override
    public void onBindBankSuccess(BindBankBean.DataListBean dataListBean) {
        // A null entry leaves the user on this screen. Otherwise the response's phone and card id
        // go to the next step.
        if (dataListBean == null) {
            return;
        }

        AuthBindBankPhoneActActivity.start(this, dataListBean.getPhone(), dataListBean.getBankCardId());
    }

    @Override
    public void showToast(String s) {
        // The concatenation turns a null message into the text "null".
        ToastUtils.show(this, s + "");
    }

    @Override
    public void fillRealName(AppLatestBindResult result) {
        // If either value is empty, both fields stay editable and nameVerified stays 0.
        if (TextUtils.isEmpty(result.getRealName()) || TextUtils.isEmpty(result.getRealId())) {
            // 获取为空
            return;
        }

        name.setText(result.getRealName());
        id.setText(result.getRealId());
        nameVerified = 1;
        // Locking both fields keeps the submitted name and ID equal to the stored ones that
        // nameVerified 1 refers to.
        name.setEnabled(false);
        id.setEnabled(false);
    }

    @Override
    public void onCheckBankResult(CheckBankResult result) {
        // Cleared first so a later edit can start a new lookup. The cache key is the number that
        // was sent for this lookup.
        checking = false;

        // Keyed by checkingNumber, the number sent, not by the text now in the field.
        bankCache.put(checkingNumber, result);


        if (TextUtils.isEmpty(result.getBankName())) {
            // 银行信息为空校验失败
            updateBankState(0, result);
        } else {
            // 银行信息非空，判断是否支持
            if (result.isSupport() != 1) {
                updateBankState(1, result);
            } else {
                updateBankState(2, result);
            }
        }
        // 查询期间卡号已改，按当前卡号再查询
        if (!checkingNumber.equals(bankNumber)) {
            // checking is already false here, so the replay can start the next lookup or use the
            // cache. If the new number is shorter than 16 characters, nothing happens.
            bankNumberWatcher.afterTextChanged(bank.getText());
        }
    }


    /**
     * 更新银行状态
     *
     * @param mode   0: 重置（银行信息为空或者校验失败）
     *               1: 银行不支持绑定
     *               2: 银行支持绑定
     */
    private void updateBankState(int mode, CheckBankResult result) {
        // Modes 1 and 2 read result, so those callers must pass a non-null result. Any other mode
        // value changes nothing.
        switch (mode) {
            case 0:
                // 校验失败，重置为可手动选择
                selectedBank = null;
                open.setText("");
                // Restores the default prompt, replacing any unsupported-bank message left by mode
                // 1.
                open.setHint(getApplication().getString(R.string.choice_bank_hint));
                bankSelectable = true;
                break;
            case 1:
                // 不支持绑定，直接显示提示文案
                selectedBank = null;
                bankSelectable = false;
                bankHint = result.getMessage();
                open.setText("");
                open.setHint(bankHint);
                break;
            case 2:
                // 支持绑定，直接赋值
                selectedBank = new BankListBean.DataListBean();
                selectedBank.setBankName(result.getBankName());
                selectedBank.setBankCode(result.getBankCode());
                bankSelectable = false;
                open.setText(result.getBankName());
                open.setHint(getApplication().getString(R.string.choice_bank_hint));
                break;
        }
    }

    @Override
    public void resetChecking() {
        // Called from onBankCheckError and through the view contract. It clears the flag without
        // caching anything, so the next edit retries the lookup.
        checking = false;
    }

    @Override
    public void setAgreements(BankAgreementsResult result) {
        // On a null result or list, the link labels and agreements keep their earlier values, and
        // getAgreementUrl uses its fallbacks.
        if (result == null) {
            LogUtils.d(TAG, "获取协议失败");
            return;
        }

        if (result.getDataList() == null) {
            LogUtils.d(TAG, "获取协议失败");
            return;
        }

        // Only lists of size 1 or 2 relabel the links, but the list is stored whatever its size.
        if (result.getDataList().size() == 1) {
            toweb.setText(result.getDataList().get(0).getName());
        } else if (result.getDataList().size() == 2) {
            toweb.setText(result.getDataList().get(0).getName());
            toweb1.setText(result.getDataList().get(1).getName());
        }
        agreements = result.getDataList();
    }

    /**
     * Returns the link at index when the list has that many entries. Otherwise, index 0 gets one
     * fixed address and every other index gets a second one.
     */
    private String getAgreementUrl(int index) {
        if (agreements != null) {
            for (int i = 0; i < agreements.size(); i++) {
                if (index == i) {
                    return agreements.get(i).getLink();
                }
            }
        }
        if (index == 0) {
            return "https://my.orangebank.com.cn/orgLogin/hd/act/jianzb/jzbxy.html";
        } else {
            return "https://auth.orangebank.com.cn/#/m/cDealOne";
        }
    }
}
