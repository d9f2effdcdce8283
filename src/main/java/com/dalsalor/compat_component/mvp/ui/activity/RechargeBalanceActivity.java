/*
 * Runs the platform-balance recharge screen. On start it asks the presenter's model for the user's
 * balance, the available pay channels and the recharge limits. The user then picks an amount,
 * either a preset tile or a typed number, and one of four pay types. Confirm turns that choice
 * into a channel code and asks the presenter to create an order. The presenter answers through the
 * RechargeView methods here, and showRechargeOrderPay hands the order to the WeChat SDK, an Alipay
 * worker thread, a browser, a bank polling dialog or a QR-code dialog. rechargeAmount, payType,
 * selectedBank and selectedQrCodeOption are read at confirm time and read again when the order
 * comes back, so a change made while an order is pending shows up in how its reply is handled.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import callback.OrderIdCallback;

import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CallbackDispatcher;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformQrCodeRechargeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BankRechargeObserver;
import com.dalsalor.compat_component.mvp.presenter.RechargeBalancePresenter;
import com.dalsalor.compat_component.mvp.presenter.RechargeChannelConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargeChannelErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.UserInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.UserInfoErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.dialog.BankSelectDialog;
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceShowQRCode;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;
import com.dalsalor.compat_component.mvp.ui.dialog.PayResultDialog;
import com.dalsalor.compat_component.mvp.ui.helper.RechargeQuotaCache;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.jess.arms.di.component.AppComponent;

import app.contract.RechargeBalanceModel;
import app.contract.RechargeView;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


import navigation.ActivityNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;


import app.tasks.DispatchRunnable;

import com.dalsalor.common_component.utils.ToastUtils;

public class RechargeBalanceActivity extends BuffBaseActivity<RechargeBalancePresenter> implements RechargeView {

    /**
     * Views are bound by resource id. Each rlN amount tile has a matching ivN check icon, and
     * selectAmount toggles the pair together. The four ivRechargeBy icons are the targets that
     * selectPayType moves the flPaySelected frame onto.
     */
    @BindView(6045)
    FrameLayout flPaySelected;
    @BindView(5996)
    EditText et_num;

    @BindView(7423)
    TextView tvBalance;

    @BindView(6150)
    ImageView iv100;
    @BindView(6155)
    ImageView iv300;

    @BindView(6151)
    ImageView iv1000;


    @BindView(6152)
    ImageView iv10000;

    @BindView(6154)
    ImageView iv30;
    @BindView(6156)
    ImageView iv50;
    @BindView(6157)
    ImageView iv500;

    @BindView(6158)
    ImageView iv5000;
    @BindView(6309)
    ImageView ivRechargeByAlipay;
    @BindView(6312)
    ImageView ivRechargeByWechat;
    @BindView(6310)
    ImageView ivRechargeByBank;
    @BindView(6311)
    ImageView ivRechargeByQRCode;
    @BindView(7864)
    TextView tvSelectedTip;
    @BindView(7863)
    TextView tvSelectedBank;
    @BindView(6558)
    LinearLayout llSelectBank;
    @BindView(6982)
    RelativeLayout rl300;
    @BindView(7392)
    TextView tvAccount;
    @BindView(6984)
    RelativeLayout rl500;
    @BindView(6981)
    RelativeLayout rl30;
    @BindView(6983)
    RelativeLayout rl50;
    @BindView(6979)
    RelativeLayout rl1000;
    @BindView(6985)
    RelativeLayout rl5000;
    @BindView(6980)
    RelativeLayout rl10000;
    @BindView(6978)
    RelativeLayout rl100;
    @BindView(5835)
    ConstraintLayout clPayType;
    @BindView(5746)
    TextView btnConfirm;
    @BindView(7387)
    TextView tv_5000;
    @BindView(7384)
    TextView tv_10000;
    @BindView(7324)
    TitleLayout titleLayout;

    /**
     * The real-name verification popup, its view and the two arrow drawables are created lazily by
     * showRechargeRetry. They are then kept here and reused on later calls rather than rebuilt.
     */
    public PopupWindow popupWindow;
    public View verifiedNamePopupView;
    public Drawable arrowUpDrawable;
    public Drawable arrowDownDrawable;

    /**
     * Amount in whole units that is sent with the order. It starts at 30, the smallest preset. A
     * preset click overwrites it, and so does a non-empty typed value at confirm time. The order
     * replies also read it, for the bank dialog, the QR dialog and the mini-program launch.
     */
    public int rechargeAmount = 30;
    /**
     * WeChat is the default until selectPayType changes it. getPayChannel, the confirm branch and
     * showRechargeOrderPay all branch on this value.
     */
    public PayType payType = PayType.WECHAT;

    /**
     * Created once in initViews. showRechargeOrderPay registers each order's own app id on it just
     * before sending the pay request.
     */
    public IWXAPI wxApi;

    /**
     * Passed as the first argument of every ToastUtils.show call in this class.
     */
    public static final int ZERO = 0;

    // 扫码充值选择的支付方式
    public PlatformBalanceBankResult selectedQrCodeOption = null;
    // 银行卡充值选择的银行
    public PlatformBalanceBankResult selectedBank = null;

    /**
     * Each dialog is held so that an earlier one can be dismissed before a new one replaces it.
     * This also lets showQrCodeRecharge and showRechargeEmpty reach the dialog that is currently
     * open.
     */
    public DialogPlatformBalanceShowQRCode qrCodeDialog;
    public BankSelectDialog selectionDialog;
    public PayResultDialog bankPayDialog;
    // 支付宝支付
    public final Handler payResultHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // messages are handled there. Only what == 1 is acted on, and its obj must be the Map of
        // result fields that PayResult reads; any other what is ignored.
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //noinspection unchecked
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only this status counts as success: it shows a toast and completes the
                    // recharge. Every other status leaves the screen open so the user can try
                    // again. Two statuses get a toast and the rest are only logged, so an unknown
                    // or still-processing result closes nothing.
                    if ("9000".equals(resultStatus)) {
                        ToastUtils.show(ZERO, "充值成功", RechargeBalanceActivity.this);
                        onRechargeCompleted();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 判断resultStatus 为“8000”则代表正在处理中
                            LogUtils.e(RechargeBalanceActivity.this.TAG, "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            LogUtils.e(RechargeBalanceActivity.this.TAG, "重复请求");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show(ZERO, "取消支付", RechargeBalanceActivity.this);
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            LogUtils.e(RechargeBalanceActivity.this.TAG, "网络连接出错");
                        } else if (TextUtils.equals(resultStatus, "6004")) {
                            LogUtils.e(RechargeBalanceActivity.this.TAG, "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            ToastUtils.show(ZERO, "支付失败", RechargeBalanceActivity.this);
                        } else {
                            LogUtils.e(RechargeBalanceActivity.this.TAG, "其它支付错误");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared end point of the success paths: the Alipay result, both activity request codes, the
     * pay_finish event and showRechargeEmpty. It posts an empty string under the
     * recharge_completed_task tag to the default EventBus, so any subscriber to that tag is
     * notified, and then finishes the activity.
     */
    public final void onRechargeCompleted() {
        EventBus.getDefault().post("", "recharge_completed_task");
        finish();
    }

    @Override
    public final int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge_balance;
    }

    @Override
    public final void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter by hand from the app component's repository manager. initViews
        // reads mPresenter and its mModel directly, so this must have run before initViews does.
        mPresenter = new RechargeBalancePresenter(new com.dalsalor.compat_component.mvp.model.RechargeBalanceModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void initViews() {
        // Sets a custom display density for this activity, then a light status bar over white,
        // before any view is filled.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        titleLayout.setTitleText("充值");
        titleLayout.setOnTitleListener(new RechargeBalanceTitleListener(this));
        // Only creates the API object. No app id used for payments is registered here;
        // showRechargeOrderPay registers one from each order.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 请求充值页面的数据
        RechargeBalancePresenter presenter = mPresenter;
        // The user-info request sends appUserId together with whatever BasePresenter.addGetParams
        // puts into the same map.
        HashMap map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        RechargeBalanceModel model = presenter.mModel;
        BasePresenter.addGetParams(map);
        Observable userInfoObservable = model.syncUserInfo(map);
        Scheduler scheduler = Schedulers.io();
        // The request runs on the io scheduler and delivers on the main thread. On failure,
        // RetryWithDelay resubscribes up to 2 times with a 0 delay before UserInfoErrorConsumer
        // receives the error. Success goes to UserInfoConsumer, which holds the presenter.
        userInfoObservable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
            .subscribe(new UserInfoConsumer(presenter), new UserInfoErrorConsumer());

        RechargeBalancePresenter channelPresenter = mPresenter;
        HashMap channelMap = new HashMap<>();
        // The channel list is queried with type 2. It uses the same io scheduler, main-thread
        // delivery and two retries as the user-info call, and results go to
        // RechargeChannelConsumer built on the presenter.
        channelMap.put("type", 2);
        RechargeBalanceModel channelModel = channelPresenter.mModel;
        BasePresenter.addGetParams(channelMap);
        channelModel.selectPayChannel(channelMap).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
            .subscribe(new RechargeChannelConsumer(channelPresenter), new RechargeChannelErrorConsumer());

        // The typed-amount watcher is given this activity. The recharge-limit request below
        // delivers its result to a CallbackDispatcher created with id 9 and this activity. Its
        // errors go to RxJava's ON_ERROR_MISSING consumer, which hands them to RxJava's global
        // error handler rather than to this screen.
        et_num.addTextChangedListener(new AmountTextWatcher(this));
        // 充值限额
        RechargeQuotaCache.getInstance().requestRechargeChannelQuota(this)
            .subscribe(new CallbackDispatcher(9, this), Functions.ON_ERROR_MISSING);
    }

    /**
     * One handler serves the confirm button, the four pay-type icons, the eight amount tiles and
     * the picker label. Each branch compares the clicked view's id with an R.id constant, and ids
     * that match no branch do nothing.
     */
    @OnClick({5746, 6309, 6312, 6310, 6981, 6983, 6978, 6982, 6984, 6979, 6985, 6980,7863, 6311})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {

            // An empty field keeps the current rechargeAmount. Text is parsed as a double and cast
            // to int, which truncates it: typing 99.9 sends 99, and typing 250 sends 250.
            if (!TextUtils.isEmpty(et_num.getText().toString())) {
                rechargeAmount = (int) Double.parseDouble(et_num.getText().toString());
            }

            // Bank and QR orders need an earlier choice from the picker dialog; without one a
            // toast is shown and no order is created. Example: BANK with a chosen bank and 250
            // typed calls createRechargeOrder(12, bankCode, 250, 1). QRCODE passes no bank code
            // and 3 as the last argument. WeChat and Alipay pass no bank code and 1.
            if (payType == PayType.BANK) {
                if (selectedBank == null) {
                    ToastUtils.show(ZERO, "请选择银行", this);
                    return;
                }
                int amount = rechargeAmount;
                mPresenter.createRechargeOrder(getPayChannel(), selectedBank.getCode(), amount, 1);
            } else if (payType == PayType.QRCODE) {
                if (selectedQrCodeOption == null) {
                    ToastUtils.show(ZERO, "请选择支付方式", this);
                    return;
                }
                int amount = rechargeAmount;
                mPresenter.createRechargeOrder(getPayChannel(), null, amount, 3);
            } else {
                mPresenter.createRechargeOrder(getPayChannel(), null, rechargeAmount, 1);
            }

        } else if (view.getId() == R.id.iv_recharge_by_alipay) {
            selectPayType(PayType.ALIPAY, view.getId());
        } else if (view.getId() == R.id.iv_recharge_by_wechat) {
            selectPayType(PayType.WECHAT, view.getId());
        } else if (view.getId() == R.id.iv_recharge_by_bank) {
            // Switching to bank or QR also rewrites the picker labels from the choice already
            // stored for that type. Because selectedBank and selectedQrCodeOption are kept
            // separately, a choice survives switching back and forth between the two.
            selectPayType(PayType.BANK, view.getId());
            updateSelectedBankText(PayType.BANK);
        } else if (view.getId() == R.id.iv_recharge_by_qrcode) {
            selectPayType(PayType.QRCODE, view.getId());
            updateSelectedBankText(PayType.QRCODE);
        } else if (view.getId() == R.id.rl_30) {
            // Each tile sets the amount, moves the highlight and clears the typed field. Clearing
            // matters because confirm prefers non-empty text; leaving old text in place would
            // override the tile just chosen.
            rechargeAmount = 30;
            selectAmount(30);
            et_num.setText("");
        } else if (view.getId() == R.id.rl_50) {
            rechargeAmount = 50;
            selectAmount(50);
            et_num.setText("");
        } else if (view.getId() == R.id.rl_100) {
            rechargeAmount = 100;
            selectAmount(100);
            et_num.setText("");
        } else if (view.getId() == R.id.rl_300) {
            rechargeAmount = 300;
            selectAmount(300);
            et_num.setText("");
        } else if (view.getId() == R.id.rl_500) {
            rechargeAmount = 500;
            selectAmount(500);
            et_num.setText("");
        } else if (view.getId() == R.id.rl_1000) {
            rechargeAmount = 1000;
            selectAmount(1000);
            et_num.setText("");
        } else if (view.getId() == R.id.rl_5000) {
            rechargeAmount = 5000;
            selectAmount(5000);
            et_num.setText("");
        } else if (view.getId() == R.id.rl_10000) {
            rechargeAmount = 10000;
            selectAmount(10000);
            et_num.setText("");
        } else if (view.getId() == R.id.tv_selected_bank) {
            // For QR, the two options are built inline with codes "9" and "10", the same codes
            // getPayChannel maps to channels 9 and 10. For any other type the bank list is
            // requested with true, whereas showRechargeUserInfo passes false for its silent
            // prefetch.
            if (payType == PayType.QRCODE) {
                showSelectionDialog(PayType.QRCODE, new ArrayList<PlatformBalanceBankResult>() {{
                    add(new PlatformBalanceBankResult("微信", String.valueOf(9)));
                    add(new PlatformBalanceBankResult("支付宝", String.valueOf(10)));
                }});
            } else {
                // 请求银行卡信息
                if (mPresenter != null) {
                    mPresenter.requestBanks(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            // 通过openurl 支付
            onRechargeCompleted();
        } else if (requestCode == 2) {
            ToastUtils.show(ZERO, "充值成功", this);
            onRechargeCompleted();
        }
    }

    /**
     * Maps the pay type to the channel code sent with the order: WECHAT gives 9, ALIPAY gives 10,
     * BANK gives 12. For QRCODE the code follows the picked option: code "9" gives 9, any other
     * code gives 10, and no option gives -1. The confirm handler blocks that last case before the
     * call.
     */
    public final int getPayChannel() {
        switch (payType) {
            case WECHAT:
                return 9;
            case ALIPAY:
                return 10;
            case BANK:
                return 12;
            case QRCODE:
                if (selectedQrCodeOption == null) {
                    return -1;
                }
                return String.valueOf(9).equals(selectedQrCodeOption.getCode()) ? 9 : 10;
        }
        return -1;
    }

    /**
     * Stores the type and shows the picker row only for bank and QR. It then moves the
     * fl_pay_selected highlight frame onto the icon whose id was clicked.
     */
    public final void selectPayType(PayType payType, @IdRes int id) {
        this.payType = payType;
        // 只有选择银行卡或扫码支付方式，才展示选择视图
        boolean show = payType == PayType.BANK || payType == PayType.QRCODE;
        this.llSelectBank.setVisibility(show ? View.VISIBLE : View.GONE);
        // Cloning copies the layout's current constraints, so only the frame's four edges change.
        // Pinning each edge to the same edge of id makes the frame cover exactly the chosen icon;
        // applyTo then pushes the result back into clPayType.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clPayType);
        int fl_pay_selected = R.id.fl_pay_selected;
        constraintSet.connect(fl_pay_selected, ConstraintSet.START, id, ConstraintSet.START);
        constraintSet.connect(fl_pay_selected, ConstraintSet.END, id, ConstraintSet.END);
        constraintSet.connect(fl_pay_selected, ConstraintSet.TOP, id, ConstraintSet.TOP);
        constraintSet.connect(fl_pay_selected, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM);
        constraintSet.applyTo(clPayType);
    }

    @Override
    public final Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    /**
     * Takes an amount, not a position. 30, 50, 100, 300, 500, 1000, 5000 or 10000 highlights that
     * tile, shows its check icon and resets the other seven. The cursor is visible only for 0. Any
     * other value hides the cursor and leaves every tile as it was.
     */
    public final void selectAmount(int index) {


        if (index == 0) {
            et_num.setCursorVisible(true);
        } else {
            et_num.setCursorVisible(false);
        }

        switch (index) {
            case 30:
                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);

                iv30.setVisibility(View.VISIBLE);
                iv50.setVisibility(View.GONE);
                iv100.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                iv500.setVisibility(View.GONE);
                iv1000.setVisibility(View.GONE);
                iv5000.setVisibility(View.GONE);
                iv10000.setVisibility(View.GONE);
                break;
            case 50:
                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);

                iv30.setVisibility(View.GONE);
                iv50.setVisibility(View.VISIBLE);
                iv100.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                iv500.setVisibility(View.GONE);
                iv1000.setVisibility(View.GONE);
                iv5000.setVisibility(View.GONE);
                iv10000.setVisibility(View.GONE);
                break;
            case 100:
                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);

                iv30.setVisibility(View.GONE);
                iv50.setVisibility(View.GONE);
                iv100.setVisibility(View.VISIBLE);
                iv300.setVisibility(View.GONE);
                iv500.setVisibility(View.GONE);
                iv1000.setVisibility(View.GONE);
                iv5000.setVisibility(View.GONE);
                iv10000.setVisibility(View.GONE);
                break;
            case 300:
                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);

                iv30.setVisibility(View.GONE);
                iv50.setVisibility(View.GONE);
                iv100.setVisibility(View.GONE);
                iv300.setVisibility(View.VISIBLE);
                iv500.setVisibility(View.GONE);
                iv1000.setVisibility(View.GONE);
                iv5000.setVisibility(View.GONE);
                iv10000.setVisibility(View.GONE);
                break;
            case 500:
                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);

                iv30.setVisibility(View.GONE);
                iv50.setVisibility(View.GONE);
                iv100.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                iv500.setVisibility(View.VISIBLE);
                iv1000.setVisibility(View.GONE);
                iv5000.setVisibility(View.GONE);
                iv10000.setVisibility(View.GONE);
                break;
            case 1000:
                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);

                iv30.setVisibility(View.GONE);
                iv50.setVisibility(View.GONE);
                iv100.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                iv500.setVisibility(View.GONE);
                iv1000.setVisibility(View.VISIBLE);
                iv5000.setVisibility(View.GONE);
                iv10000.setVisibility(View.GONE);
                break;
            case 5000:
                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);

                iv30.setVisibility(View.GONE);
                iv50.setVisibility(View.GONE);
                iv100.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                iv500.setVisibility(View.GONE);
                iv1000.setVisibility(View.GONE);
                iv5000.setVisibility(View.VISIBLE);
                iv10000.setVisibility(View.GONE);
                break;
            case 10000:
                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_select);

                iv30.setVisibility(View.GONE);
                iv50.setVisibility(View.GONE);
                iv100.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                iv500.setVisibility(View.GONE);
                iv1000.setVisibility(View.GONE);
                iv5000.setVisibility(View.GONE);
                iv10000.setVisibility(View.VISIBLE);
                break;
            // 0 resets every tile and hides every check icon, so no preset looks chosen and the
            // typed field is the only visible source of the amount.
            case 0:

                rl30.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl50.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl100.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl300.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl500.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl1000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl5000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                rl10000.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);

                iv30.setVisibility(View.GONE);
                iv50.setVisibility(View.GONE);
                iv100.setVisibility(View.GONE);
                iv300.setVisibility(View.GONE);
                iv500.setVisibility(View.GONE);
                iv1000.setVisibility(View.GONE);
                iv5000.setVisibility(View.GONE);
                iv10000.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public final void dismissLoading() {
        GameLoadingDialog.dismissLoading();
    }

    @Override
    public final void showLoading() {
        // Shows the shared GameLoadingDialog with this activity as its context and a fixed loading
        // label.
        GameLoadingDialog.showLoading(this, "Loading...");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void showRechargeUserInfo(UserInfoResult userInfoResult) {
        tvBalance.setText("账户平台币：" + userInfoResult.getData().getBalance() + "  (充值后不可提现)");
        tvAccount.setText("充值账号：" + userInfoResult.getData().getPhone());

        boolean isInBankNumberWhiteList = userInfoResult.getData().getInGmwhitelist() == 1;
        ivRechargeByBank.setVisibility(isInBankNumberWhiteList ? View.VISIBLE : View.GONE);
        ivRechargeByQRCode.setVisibility(isInBankNumberWhiteList ? View.VISIBLE : View.GONE);

        if (isInBankNumberWhiteList) {
            // 请求银行卡信息
            if (mPresenter != null) {
                mPresenter.requestBanks(false);
            }
        }
    }

    @Override
    public final void showRechargeBanks(List<PlatformBalanceBankResult> data, boolean showDialog) {
        // Shows something only for a request started by a picker tap, where showDialog is true. A
        // null or empty list then gives a toast, and any other list opens the bank selection
        // dialog.
        if (!showDialog) {
            return;
        }
        if (data == null || data.size() == 0) {
            ToastUtils.show(ZERO, "暂无可用银行卡", this);
            return;
        }

        PayType type = PayType.BANK;
        showSelectionDialog(type, data);
    }

    public final void showSelectionDialog(PayType type, List<PlatformBalanceBankResult> data) {
        // Only BANK and QRCODE have a title, and any other type returns without a dialog. An open
        // picker is dismissed first so two never stack, and PayTypeBankCallback is told which type
        // the choice belongs to.
        String title = type == PayType.BANK ? "请选择银行" : type == PayType.QRCODE ? "选择支付方式" : "";
        if (title.isEmpty()) {
            return;
        }
        if (selectionDialog != null) {
            selectionDialog.dismiss();
        }
        selectionDialog = new BankSelectDialog(this, title, data, new PayTypeBankCallback(this, type));
        selectionDialog.show();
    }

    public final void updateSelectedBankText(PayType type) {
        // Fills the tip label and the value label for the given type; with no stored choice the
        // value label shows a prompt instead. WeChat and Alipay leave both labels unchanged.
        if (type == PayType.BANK) {
            tvSelectedTip.setText("选择银行：");
            if (selectedBank != null) {
                tvSelectedBank.setText(selectedBank.getName());
            } else {
                tvSelectedBank.setText("请选择银行");
            }
        } else if (type == PayType.QRCODE) {
            tvSelectedTip.setText("选择支付方式：");
            if (selectedQrCodeOption != null) {
                tvSelectedBank.setText(selectedQrCodeOption.getName());
            } else {
                tvSelectedBank.setText("请选择支付方式");
            }
        }
    }

    @Override
    public final void showMessage(String msg) {
        // A null msg throws a NullPointerException here, before any toast is shown.
        Objects.requireNonNull(msg);
        ToastUtils.show(ZERO, msg, this);
    }

    @Override
    public final void showErrorMessage(String msg) {
        ToastUtils.show(ZERO, msg, this);
    }

    @Override
    public final void hideLoading() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(ZERO, "您的登录信息已失效，请重新登录!", this);
        Intent intent = new Intent(this, MainActivity.class);
        ActivityNavigator.start(intent);
    }

    @Override
    public final void showRechargeOrderPay(final OrderPayResult orderResult) {
        // With a non-zero code only the server message is toasted. Otherwise the order is
        // dispatched by payType first and by the server's payModel second.
        if (orderResult.getCode() == 0) {
            if (payType == PayType.WECHAT) {
                // payModel 1 uses the WeChat SDK, which needs the WeChat app installed. The check
                // walks every installed package looking for com.tencent.mm, and a null package
                // list counts as not installed.
                if (orderResult.getData().getPayModel() == 1) {
                    List<PackageInfo> apps = this.getPackageManager().getInstalledPackages(0);
                    boolean hasInstalledWechat = false;
                    if (apps != null) {
                        for (int i = 0; i < apps.size(); i++) {
                            if (apps.get(i).packageName.equals("com.tencent.mm")) {
                                hasInstalledWechat = true;
                                break;
                            }
                        }
                    }

                    if (hasInstalledWechat) {
                        // 微信支付
                        WXTextObject textObj = new WXTextObject();
                        PayReq req = new PayReq();
                        // The order's app id is registered on wxApi before sending. The PayReq
                        // fields are then copied from the order, and the numeric timestamp becomes
                        // a string by concatenation.
                        wxApi.registerApp(orderResult.getData().getAppId());
                        req.appId = orderResult.getData().getAppId();
                        req.sign = orderResult.getData().getSign();
                        req.partnerId = orderResult.getData().getMchId();
                        req.prepayId = orderResult.getData().getPrepayId();
                        req.packageValue = orderResult.getData().getPackageValue();
                        req.nonceStr = orderResult.getData().getNonceStr();
                        req.timeStamp = orderResult.getData().getTimestamp() + "";
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(ZERO, "未安装微信！", this);
                    }
                } else {
                    // The other WeChat models work as follows: 3 launches a mini program with the
                    // channel and the amount, 4 opens a pay web page on the order's domain, and
                    // anything else opens the param as a URL. The last two use request code 3,
                    // which onActivityResult treats as completion.
                    if (orderResult.getData().getPayModel() == 3) {
                        CustomerServiceUtils.launchMiniProgramPay(this, orderResult.getData(), getPayChannel(), "", 1, rechargeAmount);
                    } else if (orderResult.getData().getPayModel() == 4) {
                        CustomerServiceUtils.openPayWebPage(this, orderResult.getData().getParam(), orderResult.getData().getPayDomain(), 3);
                    } else {
                        CustomerServiceUtils.openUrlForResult(this, orderResult.getData().getParam(), 3);
                    }
                }
            } else if (payType == PayType.ALIPAY) {
                // Alipay model 1 runs a DispatchRunnable, built with id 5 and the order, on a new
                // thread, so that work stays off the main thread. Other models open the param URL,
                // but only when Alipay is installed; otherwise a toast is shown.
                if (orderResult.getData().getPayModel() == 1) {
                    Runnable payRunnable = new DispatchRunnable(this, 5, orderResult);
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    boolean isSupportedAlipay = CustomerServiceUtils.isAlipayInstalled(this);
                    if (isSupportedAlipay) {
                        openUrl(orderResult.getData().getParam());
                    } else {
                        ToastUtils.show(ZERO, "未安装支付宝！", this);
                    }
                }

            } else if (payType == PayType.BANK) {
                // Bank model 5 shows a result dialog for this order and polls the order status.
                // Any other bank model just opens the param URL.
                if (orderResult.getData().getPayModel() == 5) {
                    // 银行卡充值支付模式
                    OrderPayResult.DataBean data = orderResult.getData();
                    if (bankPayDialog != null) {
                        bankPayDialog.dismiss();
                    }
                    bankPayDialog = new PayResultDialog(this, data, rechargeAmount, new PublishCommentPermissionCallback(2, this));
                    bankPayDialog.show();
                    // 开始轮询支付结果
                    if (mPresenter != null) {
                        RechargeBalancePresenter presenter = mPresenter;
                        String orderId = data.getOrderId();
                        // An earlier poll stored on the presenter is disposed first, so a repeated
                        // order does not leave that poll running next to the new one.
                        io.reactivex.disposables.Disposable pollDisposable = presenter.bankRechargeDisposable;
                        if (pollDisposable != null) {
                            pollDisposable.dispose();
                        }
                        if (presenter.mModel != null) {
                            HashMap map = new HashMap();
                            map.put("orderid", orderId);
                            // Polls every 3 seconds, with the first request 3 seconds after the
                            // start, sending orderid as the only key. Requests run on io, and
                            // BankRechargeObserver receives each reply on the main thread together
                            // with this activity's lifecycle.
                            Observable.interval(3L, 3L, TimeUnit.SECONDS)
                                .flatMap(tick -> presenter.mModel.requestBankRecharge(map))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BankRechargeObserver(presenter, getViewLifecycle()));
                        }
                    }
                } else {
                    openUrl(orderResult.getData().getParam());
                }
            } else if (payType == PayType.QRCODE) {
                OrderPayResult.DataBean data = orderResult.getData();
                // Checked again here because the option may be unset when the reply arrives.
                // Without this check, the getCode() call further down would throw.
                if (selectedQrCodeOption == null) {
                    ToastUtils.show(ZERO, "请选择支付方式", RechargeBalanceActivity.this);
                    return;
                }
                if (qrCodeDialog != null) {
                    qrCodeDialog.dismiss();
                }
                // The QR dialog receives the order id, 0, the param to render and the expiry time.
                // isWechat is true only when the picked option's code is "9"; any other code shows
                // the Alipay variant.
                PlatformQrCodeRechargeResult r = new PlatformQrCodeRechargeResult(
                    data.getOrderId(),
                    0,
                    data.getParam(),
                    data.getExpireTime());
                boolean isWechat = String.valueOf(9).equals(selectedQrCodeOption.getCode());
                qrCodeDialog = new DialogPlatformBalanceShowQRCode(
                    this,
                    String.valueOf(rechargeAmount),
                    isWechat,
                    r
                );
                // The dismiss, order-id and error callbacks are all attached before show(), so
                // each one is in place as soon as the dialog appears.
                qrCodeDialog.setDismissCallback(new RechargeDialogCallback(0, this));
                qrCodeDialog.setOrderIdCallback(new OrderIdCallback(2, this));
                qrCodeDialog.setErrorCallback(new RechargeOtpOrErrorCallback(this, 1));
                qrCodeDialog.show();
            }
        } else {
            ToastUtils.show(ZERO, orderResult.getMessage(), this);
        }
    }

    @Override
    public final void showRechargeIntResult(BaseIntResult result) {
    }

    @Override
    public final void showRechargeEmpty() {
        // Closes whichever bank or QR dialog is open, then completes the recharge. Either dialog
        // may be null if that path was never used.
        if (bankPayDialog != null) {
            bankPayDialog.dismiss();
        }
        if (qrCodeDialog != null) {
            qrCodeDialog.dismiss();
        }
        onRechargeCompleted();
    }

    @Override
    public final void showQrCodeRecharge(PlatformQrCodeRechargeResult result) {
        // Only updates a QR dialog that is still held. When none is held the result is dropped and
        // nothing else happens.
        if (qrCodeDialog != null) {
            qrCodeDialog.refreshOrder(result);
        }
    }

    @Override
    public final void showVerifiedResult(final BaseResult baseResult) {
        // Closes the verification popup if it exists, then toasts the server message, whatever
        // that message says.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        ToastUtils.show(ZERO, baseResult.getMessage(), this);
    }

    /**
     * 请实名认证
     */
    @Override
    public final void showRechargeRetry() {
        //必须实名认证
        UpingLoader.stopLoading();

        // The popup view and both arrow drawables are built once and reused on later calls.
        // setBounds gives each drawable its own minimum width and height; a drawable with no
        // bounds set has zero size when used as a compound drawable.
        if (verifiedNamePopupView == null) {
            verifiedNamePopupView = LayoutInflater.from(this).inflate(R.layout.pop_verified_name, null);
        }

        if (arrowUpDrawable == null) {
            arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        }

        if (arrowDownDrawable == null) {
            arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        }


        // Views are looked up and their listeners set on every call. Because the popup view is
        // reused, each call replaces the listeners left by an earlier call.
        final EditText etName = verifiedNamePopupView.findViewById(R.id.et_name);
        final EditText etCard = verifiedNamePopupView.findViewById(R.id.et_card);
        final Button btnCancel = verifiedNamePopupView.findViewById(R.id.btn_cancel);
        final Button btnConfirm = verifiedNamePopupView.findViewById(R.id.btn_confirm);
        final LinearLayout llTip = verifiedNamePopupView.findViewById(R.id.ll_tip);
        final TextView tvTipClose = verifiedNamePopupView.findViewById(R.id.tv_tip_close);

        tvTipClose.setOnClickListener(
            new RechargeBalanceDetailToggleListener(this, llTip, tvTipClose)
        );
        btnCancel.setOnClickListener(v -> popupWindow.dismiss());

        btnConfirm.setOnClickListener(new VerifiedNameConfirmListener(this, etCard, etName));
        AppUtils.setWindowAlpha(this, 0.5f);
        // The popup is created once at 88% of the window width (a 1080 px window gives 950), with
        // wrap-content height and focusable. Later calls show the same popup again, centred over
        // the title bar.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(verifiedNamePopupView,
                (int) (ScreenTools.getWindowsWidth(this) * 0.88),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

            //设置PopupWindow的弹窗动画样式
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            //设置外部能否点击
            popupWindow.setOutsideTouchable(false);

            Drawable drawable = new BitmapDrawable(getResources(), (Bitmap) null);
            popupWindow.setBackgroundDrawable(drawable);
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        AppUtils.setWindowAlpha(this, 0.5f);
        popupWindow.setOnDismissListener(new VerifiedNamePopupDismissListener(this));
    }


    public final void openUrl(String url) {
        // Null or empty URLs are ignored. Any other URL opens with ACTION_VIEW under request code
        // 3, so coming back to this screen completes the recharge through onActivityResult.
        if (url == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivityForResult(intent, 3);

    }


    /**
     * Completes the recharge when a pay_finish event arrives on the main thread; the code value is
     * ignored. It fires only while this object is registered with the default EventBus.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int code) {
        onRechargeCompleted();
    }

    /**
     * getPayChannel maps each value to a channel code. BANK and QRCODE also need a choice in the
     * picker before confirm will create an order.
     */
    public enum PayType {
        // 微信
        WECHAT,
        // 支付宝
        ALIPAY,
        // 银行卡充值
        BANK,
        // 扫码充值
        QRCODE
    }

    /** Loads the user's balance again, after a failed QR-code order. */
    public final void reloadData() {
        // Does nothing while mPresenter is null, so the balance text keeps its current value.
        if (mPresenter != null) {
            mPresenter.loadUserBalance();
        }
    }
}
