/*
 * Drives an identity check screen for a bound bank card: it shows the card holder's name and
 * number, lets the user tick agreement consent, request an SMS code and submit it. On start,
 * initData sends the card-list and agreement-list requests through the presenter's model. The
 * show… methods are the contract callbacks that display the outcomes. A code request that reaches
 * showBankVerifyCode with usable data stores verifyCodeResult and starts the countdown. Commit
 * needs that result, the ticked box and a typed code, and sends the stored outOrderId with the
 * code. showBankBindSuccess closes the shared loading dialog in LoadingDialogHolder and reloads
 * user info, and showBankUserInfo opens the result dialog.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.AnimationErrorConsumer;
import com.dalsalor.compat_component.app.utils.CallbackDispatcher;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.IdentityAuthActivityPresenter;
import com.dalsalor.compat_component.mvp.presenter.PresenterErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.PresenterResponseConsumer;
import com.dalsalor.compat_component.mvp.presenter.PresenterSuccessConsumer;
import com.dalsalor.compat_component.mvp.ui.dialog.IdentityResultDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

import app.contract.IdentityAuthContractView;
import com.dalsalor.compat_component.app.utils.LoadingDialogHolder;
import com.dalsalor.compat_component.app.utils.ErrorLogConsumer;
import com.dalsalor.compat_component.mvp.model.IdentityAuthActivityModel;
import app.contract.IdentityAuthContractModel;
import androidx.core.content.ContextCompat;
import com.jess.arms.di.component.AppComponent;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：橙子银行 认证
 */
public class IdentityAuthActivityActivity extends BaseActivity<IdentityAuthActivityPresenter> implements IdentityAuthContractView {

    /**
     * Countdown started for each accepted verify-code response; a running one is cancelled first,
     * and onDestroy cancels it.
     */
    public IdentityAuthCountDownTimer mTimer;

    /**
     * Last accepted verify-code response, null until showBankVerifyCode accepts one; its presence
     * gates both the commit button look and the commit request, which reads its outOrderId.
     */
    public GetVerifyCodeResult verifyCodeResult;
    /**
     * User data cached in initData; when it is null, showBankVerifyCode skips showing the
     * code-sent tip.
     */
    public UserDataBean userData;
    public static final int DEFAULT_VALUE = 0;

    @BindView(R2.id.name)
    TextView name;
    /**
     * Holds the card number although its view id is R2.id.id.
     */
    @BindView(R2.id.id)
    TextView cardNoText;
    @BindView(R2.id.verify_code)
    EditText verifyCode;

    @BindView(R2.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R2.id.tv_verify_tip)
    TextView tvVerifyTip;
    @BindView(R2.id.ok)
    ImageView ok;
    @BindView(R2.id.tv_tip)
    TextView tvTip;

    @BindView(R2.id.tv_pay_protocol)
    TextView tvPayProtocol;
    @BindView(R2.id.tv_server_protocol)
    TextView tvServerProtocol;

    @BindView(R2.id.commit)
    TextView commit;


    /**
     * Picks the normal drawable only when a code response exists, the agreement box is ticked and
     * the code field is non-empty; any missing condition gives the selector drawable. Called after
     * the tick or the code response changes.
     */
    public final void updateCommitButton() {
        if (verifyCodeResult != null && ok.isSelected() && !TextUtils.isEmpty(verifyCode.getText().toString())) {
            commit.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_round_yellow_normal));
        } else {
            commit.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_round_yellow_selector1));
        }
    }

    /**
     * One handler for five views, dispatched by view id; the request paths check the agreement
     * tick first and show a toast instead of sending when a precondition fails.
     */
    @OnClick({R2.id.tv_get_verify, R2.id.tv_pay_protocol, R2.id.tv_server_protocol, R2.id.commit, R2.id.ok})
    public void onViewClicked(View view) {
        String verifyCodeStr;
        if (view.getId() == R.id.tv_get_verify) {
            if (ok.isSelected()) {
                // Sends only while the label still equals the get-code string resource; any other
                // label text gives a try-later toast instead.
                if (tvGetVerify.getText().toString().equals(getString(R.string.string_tip_get_verify_code))) {
                    if (mPresenter != null) {
                        IdentityAuthActivityPresenter presenter = mPresenter;
                        // The body carries only the device MAC address read from Wi-Fi info;
                        // RetryWithDelay(2, 0) resubscribes up to two more times with no delay on
                        // error.
                        String macAddress = AppParamsUtils.getLocalMacAddressFromWifiInfo(IdentityAuthActivityActivity.this);
                        HashMap map = new HashMap();
                        map.put("macAddress", macAddress);
                        presenter.mModel.userwaterMsg(CustomerServiceUtils.buildRequestBody(map))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                                .subscribe(new PresenterResponseConsumer(presenter, 0),
                                new com.dalsalor.common_component.utils.paging.CallbackDispatcher(5, presenter));
                    }
                } else {
                    ToastUtils.show(Toast.LENGTH_SHORT, "请稍后再试", this);
                }
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "请先阅读并同意协议", this);
            }
        } else if (view.getId() == R.id.tv_pay_protocol) {
            // Opens the first stored agreement link, or a fixed fallback address when there is no
            // first item.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", getAgreementLink(0));
            startActivity(intent);

        } else if (view.getId() == R.id.tv_server_protocol) {
            // Opens the second stored agreement link, or the other fixed fallback address when the
            // list has fewer than two items.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", getAgreementLink(1));
            startActivity(intent);

        } else if (view.getId() == R.id.commit) {
            // Read once here and sent as messageCheckCode after the checks below pass.
            verifyCodeStr = verifyCode.getText().toString();
            if (ok.isSelected()) {
                if (verifyCodeResult != null) {
                    if (!TextUtils.isEmpty(verifyCode.getText().toString())) {
                        if (mPresenter != null) {
                            // build and show the loading dialog
                            int iconLoadingBg = R.drawable.icon_loading_bg;
                            // A new dialog is built on each commit and kept in the static
                            // LoadingDialogHolder so showBankBindSuccess and onDestroy can reach
                            // it; its view is inflated with this activity as context, which
                            // onDestroy compares against.
                            LoadingDialogHolder.loadingDialog = new Dialog(IdentityAuthActivityActivity.this, R.style.custom_dialog);
                            LoadingDialogHolder.loadingView = LayoutInflater.from(IdentityAuthActivityActivity.this)
                                    .inflate(R.layout.custom_dialog, null);
                            LoadingDialogHolder.loadingImage = (ImageView) LoadingDialogHolder.loadingView
                                    .findViewById(R.id.iv_custom_dialog_circle);
                            LoadingDialogHolder.loadingDialog.setCancelable(true);
                            LoadingDialogHolder.loadingText = (TextView) LoadingDialogHolder.loadingView
                                    .findViewById(R.id.tv_custom_dialog_msg);
                            LoadingDialogHolder.loadingDialog.setContentView(LoadingDialogHolder.loadingView);
                            LoadingDialogHolder.loadingText.setText("认证中");
                            LoadingDialogHolder.loadingImage.setImageResource(iconLoadingBg);
                            Dialog loadingDialog = LoadingDialogHolder.loadingDialog;
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                // Made non-cancelable while shown; the icon then spins from 0 to
                                // 355 degrees about its centre every 888 ms, repeating until the
                                // animation is cleared.
                                LoadingDialogHolder.loadingDialog.setCancelable(false);
                                // endless rotation of the loading circle
                                Animation animation = new RotateAnimation(0.0F, 355.0F,
                                        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                                animation.setInterpolator(new LinearInterpolator());
                                animation.setDuration(888L);
                                animation.setRepeatCount(Animation.INFINITE);
                                animation.setStartOffset(0L);
                                animation.setRepeatMode(Animation.RESTART);
                                LoadingDialogHolder.loadingImage.startAnimation(animation);
                                Dialog shownDialog = LoadingDialogHolder.loadingDialog;
                                shownDialog.show();
                                // Reports the shown dialog to the GrowingIO analytics agent.
                                VdsAgent.showDialog(shownDialog);
                            }
                            IdentityAuthActivityPresenter presenter = mPresenter;
                            // Pairs the order id from the earlier code response with the typed
                            // code, so the check refers to that same SMS request.
                            String outOrderId = verifyCodeResult.getData().getOutOrderId();
                            HashMap map = new HashMap();
                            map.put("outOrderId", outOrderId);
                            map.put("messageCheckCode", verifyCodeStr);
                            presenter.mModel.userwaterCodecheck(CustomerServiceUtils.buildRequestBody(map))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                                    .subscribe(new PresenterSuccessConsumer(presenter, 0),
                                    new PresenterErrorConsumer(presenter, 0));
                        }
                    } else {
                        ToastUtils.show(Toast.LENGTH_SHORT, "验证码不能为空", this);
                    }
                } else {
                    ToastUtils.show(Toast.LENGTH_SHORT, "请获取验证码", this);
                }
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "请先阅读并同意协议", this);
            }
        } else if (view.getId() == R.id.ok) {
            // Toggles the agreement tick, then refreshes the commit button because the tick is one
            // of its three conditions.
            ok.setSelected(!ok.isSelected());
            updateCommitButton();
        }
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter directly, with a model backed by the app component's repository
        // manager.
        mPresenter = new IdentityAuthActivityPresenter(new IdentityAuthActivityModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final int initView(Bundle savedInstanceState) {
        return R.layout.activity_identity_auth;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        userData = AppParamsUtils.getUserData();
        if (mPresenter != null) {
            // load the bound card info and the agreement list
            IdentityAuthActivityPresenter presenter = mPresenter;
            // Both startup requests start from an empty map filled with the common request
            // parameters. The card list goes to consumer code 1 with PresenterErrorConsumer
            // handling errors, while agreement errors go only to AnimationErrorConsumer.
            HashMap cardInfoMap = new HashMap<>();
            IdentityAuthContractModel cardInfoModel = presenter.mModel;
            CustomerServiceUtils.fillRequestParams(cardInfoMap);
            Observable cardInfoRequest = cardInfoModel.getAppUserBindBankCardList(cardInfoMap);
            Scheduler ioScheduler = Schedulers.io();
            cardInfoRequest.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new PresenterSuccessConsumer(presenter, 1), new PresenterErrorConsumer(presenter, 1));
            HashMap agreementsMap = new HashMap<>();
            IdentityAuthContractModel agreementsModel = presenter.mModel;
            CustomerServiceUtils.fillRequestParams(agreementsMap);
            agreementsModel.getBankAgreements(agreementsMap)
                    .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new PresenterResponseConsumer(presenter, 1), new AnimationErrorConsumer(2));
        }

        // Watches edits to the code field through a watcher that holds this activity.
        verifyCode.addTextChangedListener(new VerifyCodeTextWatcher(this));
    }

    @Override
    public final void showBankBindSuccess() {
        // close the loading dialog, then reload the user info
        Dialog loadingDialog = LoadingDialogHolder.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                Dialog currentDialog = LoadingDialogHolder.loadingDialog;
                if (currentDialog != null && currentDialog.isShowing()) {
                    LoadingDialogHolder.loadingDialog.dismiss();
                    LoadingDialogHolder.loadingImage.clearAnimation();
                    LoadingDialogHolder.loadingDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mPresenter != null) {
            IdentityAuthActivityPresenter presenter = mPresenter;
            HashMap map = new HashMap<>();
            IdentityAuthContractModel model = presenter.mModel;
            CustomerServiceUtils.fillRequestParams(map);
            // Reloads user info; success goes to consumer code 2 and errors to
            // ErrorLogConsumer(4).
            model.syncUserInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new PresenterSuccessConsumer(presenter, 2), new ErrorLogConsumer(4));
        }
    }

    @Override
    public final void showBankCardData(BindBankListBean.Data2 data) {
        // Null card data leaves both labels unchanged; an empty name or number likewise keeps that
        // label's current text.
        if (null == data)
            return;
        String cardName = data.getCardName();
        String cardNo = data.getCardNo();
        if (!TextUtils.isEmpty(cardName)) {
            name.setText(cardName);
        }
        if (!TextUtils.isEmpty(cardNo)) {
            cardNoText.setText(cardNo);
        }
    }


    @Override
    public final void showBankVerifyCode(GetVerifyCodeResult result) {
        // Accepts a response only when it carries both a mobile number and an outOrderId;
        // otherwise the error toast and the timer's onFinish run instead.
        if (result != null
                && !TextUtils.isEmpty(result.getData().getMobile())
                && !TextUtils.isEmpty(result.getData().getOutOrderId())) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            // Any running countdown is cancelled before a new one starts, so one timer ticks at a
            // time.
            mTimer = new IdentityAuthCountDownTimer(this);
            mTimer.start();
            verifyCodeResult = result;
            updateCommitButton();
            if (userData != null) {
                String mobile = result.getData().getMobile();
                mobile = mobile + "";
                // Numbers longer than ten characters keep the first three and everything from
                // index 7 on, e.g. 12345678901 becomes 123****8901; shorter ones are shown whole.
                if (mobile.length() > 10) {
                    String replace = mobile.substring(0, 3);
                    String substring = mobile.substring(7);
                    mobile = replace + "****" + substring;
                }
                tvVerifyTip.setText(String.format(getString(R.string.string_tip_already_send), mobile));
                tvVerifyTip.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvVerifyTip, View.VISIBLE);
            }
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, "获取验证码有误,请重试", this);
            if (mTimer != null) {
                // Calls the timer's onFinish directly after a rejected response, when a timer
                // exists.
                mTimer.onFinish();
            }
        }
    }

    /**
     * Walks the stored list until i equals index and returns that item's link. When the list is
     * null or has no item at index, it falls back to one of two fixed addresses: the first for
     * index 0, the second for any other index. E.g. index 1 with a one-item list returns the
     * second fixed address.
     */
    public final String getAgreementLink(int index) {
        if (bankAgreements != null) {
            for (int i = 0; i < bankAgreements.size(); i++) {
                if (index != i) {
                    continue;
                } else {
                    return bankAgreements.get(i).getLink();
                }
            }
        }

        if (index == 0) {
            return "https://my.orangebank.com.cn/orgLogin/hd/act/jianzb/jzbxy.html";
        } else {
            return "https://auth.orangebank.com.cn/#/m/cDealOne";
        }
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
        // Labels change only for lists of one or two items; with one item the server-protocol
        // label keeps its text. Any non-null list, even empty or longer, is still stored for
        // getAgreementLink.
        if (result.getDataList().size() == 1) {
            tvPayProtocol.setText(result.getDataList().get(0).getName());
        } else if (result.getDataList().size() == 2) {
            tvPayProtocol.setText(result.getDataList().get(0).getName());
            tvServerProtocol.setText(result.getDataList().get(1).getName());
        }
        bankAgreements = result.getDataList();
    }

    /**
     * Agreement list from the last response with a non-null list; while null, getAgreementLink
     * uses its fixed addresses.
     */
    public ArrayList<BankAgreementsResult.DataList> bankAgreements;

    @Override
    public final void showBankUserInfo(UserInfoResult result) {
        // The dialog's flag is true only when fillStatus equals 1; its callback is
        // CallbackDispatcher code 8 bound to this activity.
        IdentityResultDialog dialog = new IdentityResultDialog(this, result.getData().getFillStatus() == 1);
        dialog.setCallback(new CallbackDispatcher(8, this));
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public final void showBankError(String message) {
        // Errors are shown the same way as any other message, as a short toast.
        showMessage(message);
    }

    @Override
    public final void showMessage(String errorMsg) {
        ToastUtils.show(Toast.LENGTH_SHORT, errorMsg, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep running after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Releases the shared loading dialog and views when they were built by this activity.
        if (LoadingDialogHolder.loadingView != null && LoadingDialogHolder.loadingView.getContext() == this) {
            // Dismisses a showing dialog and stops the spin before dropping all four holder
            // references.
            Dialog loadingDialog = LoadingDialogHolder.loadingDialog;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (LoadingDialogHolder.loadingImage != null) {
                LoadingDialogHolder.loadingImage.clearAnimation();
            }
            LoadingDialogHolder.loadingDialog = null;
            LoadingDialogHolder.loadingView = null;
            LoadingDialogHolder.loadingImage = null;
            LoadingDialogHolder.loadingText = null;
        }
    }
}
