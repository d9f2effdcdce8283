/*
 * Shows a recharge screen. The user picks a preset amount tile or types an amount, chooses a
 * payment route, and submits an order through the injected presenter, which answers through the
 * contract View methods below. The click handler keeps rechargeAmount and payType as shared state,
 * and handlePayOrder reads payType again when the order reply arrives, so the route in force at
 * reply time decides which payment path runs. Payment is handed to the Alipay SDK on a worker
 * thread, to the WeChat SDK, to an in-app web page or to an external app. The Alipay result
 * returns to the main thread through payHandler, while the web and external routes return through
 * onActivityResult by request code.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerRechargeBalanceComponent;
import com.dalsalor.buff.di.module.RechargeBalanceModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeBalanceContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PayResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.RechargeBalancePresenter;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * mPresenter is inherited rather than declared here, and the generic argument types it as
 * RechargeBalancePresenter so presenter calls need no cast.
 */
public class RechargeBalanceActivity extends BuffBaseActivity<RechargeBalancePresenter> implements RechargeBalanceContract.View {


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * Labels of the two largest tiles; only their text colour changes when the payment route is
     * switched, and the tiles themselves stay clickable.
     */
    @BindView(R.id.tv_5000)
    TextView tv_5000;
    @BindView(R.id.tv_10000)
    TextView tv_10000;
    /**
     * Custom amount field. Any non-empty text clears the tile highlighting, and at confirm time
     * its text replaces rechargeAmount.
     */
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Check marks for the two payment routes; the rl_wx and rl_ali branches each show one and hide
     * the other.
     */
    @BindView(R.id.iv_select_ali)
    ImageView ivSelectAli;
    @BindView(R.id.iv_select_wx)
    ImageView ivSelectWx;
    /**
     * Each ivN and rl_N pair forms one preset tile: the layout's background marks selection and
     * the image is its check mark. Both are changed only through updateAmountSelection.
     */
    @BindView(R.id.iv30)
    ImageView iv30;
    @BindView(R.id.rl_30)
    RelativeLayout rl30;
    @BindView(R.id.iv50)
    ImageView iv50;
    @BindView(R.id.rl_50)
    RelativeLayout rl50;
    @BindView(R.id.iv100)
    ImageView iv100;
    @BindView(R.id.rl_100)
    RelativeLayout rl100;
    @BindView(R.id.iv300)
    ImageView iv300;
    @BindView(R.id.rl_300)
    RelativeLayout rl300;
    @BindView(R.id.iv500)
    ImageView iv500;
    @BindView(R.id.rl_500)
    RelativeLayout rl500;
    @BindView(R.id.iv1000)
    ImageView iv1000;
    @BindView(R.id.rl_1000)
    RelativeLayout rl1000;
    @BindView(R.id.iv5000)
    ImageView iv5000;
    @BindView(R.id.rl_5000)
    RelativeLayout rl5000;
    @BindView(R.id.iv10000)
    ImageView iv10000;
    @BindView(R.id.rl_10000)
    RelativeLayout rl10000;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;

    /**
     * Real-name popup content and window. Both stay null until showVerifiedNameDialog first runs,
     * and are reused after that.
     */
    View verifiedNameView;
    PopupWindow verifiedNamePopup;

    /**
     * Arrow icons for the expand toggle in the real-name popup. They are loaded once with explicit
     * bounds because setCompoundDrawables sizes a drawable by its own bounds.
     */
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;
    /**
     * Created in initView. handlePayOrder registers the app id from the order reply on it before
     * each WeChat payment request.
     */
    private IWXAPI wxApi;

    private boolean loading = false;
    /**
     * Amount sent with the next order. It starts at 30, the value of the smallest tile, and is
     * overwritten by tile clicks or, at confirm time, by typed text.
     */
    int rechargeAmount = 30;
    /**
     * Route code sent with the order and read again in handlePayOrder. The click handler assigns
     * only 9 (rl_wx) or 10 (rl_ali), and 10 is the starting value.
     */
    int payType = 10;
    /**
     * Reply stored by setRechargeInfo. While it is null, taps on rl_ali are ignored.
     */
    BaseIntResult payOrderInfo;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this activity as the contract View,
        // then injects this activity's fields.
        DaggerRechargeBalanceComponent
                .builder()
                .appComponent(appComponent)
                .rechargeBalanceModule(new RechargeBalanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Applies the app-wide density adjustment and a white, light-mode status bar before the
        // title is configured.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText("充值");
        // Only the back action is handled; both right-side title actions do nothing on this
        // screen.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                closePage();
            }

            @Override
            public void onClickRight1() {
            }

            @Override
            public void onClickRight2() {
            }
        });
        // Only creates the API object. The app id actually used to pay is registered later, from
        // the order reply.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Balance and recharge data are requested once, each time the view is initialised.
        mPresenter.loadUserBalance();
        mPresenter.loadRechargeMessage();
        // Typing unhighlights every tile via updateAmountSelection(0) but leaves rechargeAmount
        // untouched until confirm. The tile handlers clear the field with setText(""), which fires
        // this watcher with empty text, so the tile that was just highlighted stays highlighted.
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    updateAmountSelection(0);
                }
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException on a null message before any snackbar is shown.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchIntent(@NonNull Intent intent) {
        // A null intent throws NullPointerException here instead of reaching ArmsUtils.
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void closePage() {
        // Back in the title bar only finishes the activity; no state is saved or reset.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge_balance;
    }

    /**
     * One handler serves all eight tiles, both payment routes and the confirm button. Each tile
     * branch sets rechargeAmount, redraws the tiles, then empties the custom field, so a tile tap
     * replaces any earlier typed amount.
     */
    @OnClick({R.id.rl_wx, R.id.rl_ali, R.id.rl_30, R.id.rl_50, R.id.rl_100, R.id.rl_300, R.id.rl_500, R.id.rl_1000, R.id.rl_5000, R.id.rl_10000, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // WeChat route: highlights rl_wx, hides the Alipay check mark and greys the 5000
                // and 10000 labels.
                payType = 9;
                rlWx.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                ivSelectWx.setVisibility(View.VISIBLE);
                rlAli.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                ivSelectAli.setVisibility(View.GONE);
                tv_5000.setTextColor(0xff8a8a8f);
                tv_10000.setTextColor(0xff8a8a8f);
                break;
            case R.id.rl_ali:
                // The switch to route 10 is dropped until setRechargeInfo has stored a reply, so
                // before then payType keeps its current value.
                if (payOrderInfo == null) {
                    return;
                }
                payType = 10;
                rlWx.setBackgroundResource(R.drawable.bg_recharge_balance_unselect);
                ivSelectWx.setVisibility(View.GONE);
                rlAli.setBackgroundResource(R.drawable.bg_recharge_balance_select);
                ivSelectAli.setVisibility(View.VISIBLE);
                // Restores the dark label colour that the WeChat branch greyed out.
                tv_5000.setTextColor(0xff141c20);
                tv_10000.setTextColor(0xff141c20);
                break;
            case R.id.rl_100:
                rechargeAmount = 100;
                updateAmountSelection(rechargeAmount);
                et_num.setText("");
                break;
            case R.id.rl_1000:
                rechargeAmount = 1000;
                updateAmountSelection(rechargeAmount);
                et_num.setText("");
                break;
            case R.id.rl_10000:
                // The 10000 tile, like the 5000 tile, is ignored while payType is 3.
                if (payType == 3) {
                    return;
                }
                rechargeAmount = 10000;
                updateAmountSelection(rechargeAmount);
                et_num.setText("");
                break;
            case R.id.rl_30:
                rechargeAmount = 30;
                updateAmountSelection(rechargeAmount);
                et_num.setText("");
                break;
            case R.id.rl_300:
                rechargeAmount = 300;
                updateAmountSelection(rechargeAmount);
                et_num.setText("");
                break;
            case R.id.rl_50:
                rechargeAmount = 50;
                updateAmountSelection(rechargeAmount);
                et_num.setText("");
                break;
            case R.id.rl_500:
                rechargeAmount = 500;
                updateAmountSelection(rechargeAmount);
                et_num.setText("");
                break;
            case R.id.rl_5000:
                if (payType == 3) {
                    return;
                }
                rechargeAmount = 5000;
                updateAmountSelection(rechargeAmount);
                et_num.setText("");
                break;
            case R.id.btn_confirm:
                // Typed text takes priority over any tile. For example, typing "200" after the 30
                // tile was highlighted sends 200. Text that is not a valid int, including a number
                // too large for int, makes Integer.parseInt throw NumberFormatException, which is
                // not caught here.
                if (!StringUtil.isEmpty(et_num.getText().toString())) {
                    rechargeAmount = Integer.parseInt(et_num.getText().toString());
                }
                // With payType 9 and the "first_weixin_pay" preference absent or true, a tip popup
                // is shown first and the order is submitted only from its confirm callback.
                // Cancelling submits nothing.
                if (payType == 9 && PreferencesUtils.getBoolean(this, "first_weixin_pay", true)) {
                    DialogUtils.showTipPopup(this, R.layout.pop_balance_select_wx_tip, getResources().getString(R.string.weixin_recharge_tip), titleLayout, new ConfirmCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            mPresenter.submitRecharge(payType, rechargeAmount);
                        }
                    }, false, "");
                    // The flag is cleared as soon as the popup opens, not on confirm. The tip
                    // therefore appears once even if the user cancels, and the next confirm
                    // submits directly.
                    PreferencesUtils.putBoolean(this, "first_weixin_pay", false);
                } else {
                    // Every other route, and WeChat after the first time, submits at once with the
                    // current payType and rechargeAmount.
                    mPresenter.submitRecharge(payType, rechargeAmount);
                }
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoResult userInfo) {
        // Expects userInfo.getData() to be non-null. Balance and phone are concatenated into the
        // two labels as received, with a fixed note appended after the balance.
        tvBalance.setText("账户余额：" + userInfo.getData().getBalance() + "  (充值后不可提现)");
        tvAccount.setText("充值账号：" + userInfo.getData().getPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 comes from the WebFullActivity opened for payType 2, and request 3 from
        // openExternalUrl. For request 2 a success toast is shown and the screen closes whatever
        // resultCode is; for request 3 the screen simply closes.
        if (requestCode == 2) {
            Toast.makeText(getApplicationContext(), "充值成功",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (requestCode == 3) {
            finish();
        }
    }

    @Override
    public void handlePayOrder(OrderPayResult result) {
        // Only reply code 0 starts a payment; any other code shows the server's message. The
        // branch is picked from the current payType field.
        if (result.getCode() == 0) {
            // payType 1: Alipay's payV2 blocks until its flow ends, so it runs on a new thread and
            // hands its result map to payHandler as message 1. runAlipayPay performs the same
            // steps.
            if (payType == 1) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeBalanceActivity.this);
                        Map<String, String> result1 = alipay.payV2(result.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result1;
                        payHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 2) {
                // payType 2 opens the returned param as a URL in WebFullActivity, together with
                // the order id, under request code 2.
                Intent intent = new Intent(this, WebFullActivity.class);
                intent.putExtra("url", result.getData().getParam());
                intent.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payType == 5) {
                // payType 5 registers the reply's app id and sends a PayReq filled from the reply
                // fields; the numeric timestamp becomes a String by concatenation. Without the
                // WeChat package, only a toast is shown.
                if (isWeixinInstalled(this)) {
                    WXTextObject wxTextObject = new WXTextObject();
                    PayReq req = new PayReq();
                    wxApi.registerApp(result.getData().getAppId());
                    req.appId = result.getData().getAppId();
                    req.sign = result.getData().getSign();
                    req.partnerId = result.getData().getMchId();
                    req.prepayId = result.getData().getPrepayId();
                    req.packageValue = result.getData().getPackageValue();
                    req.nonceStr = result.getData().getNonceStr();
                    req.timeStamp = result.getData().getTimestamp() + "";
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.show(this, "未安装微信！");
                }
            } else if (payType == 9) {
                // payType 9 branches on payModel. Model 1 sends the same WeChat PayReq as payType
                // 5, model 3 passes the reply, route and amount to ActivityNavigator.startPay, and
                // any other value opens param as an external URL.
                if (result.getData().getPayModel() == 1) {
                    if (isWeixinInstalled(this)) {
                        WXTextObject wxTextObject = new WXTextObject();
                        PayReq req = new PayReq();
                        wxApi.registerApp(result.getData().getAppId());
                        req.appId = result.getData().getAppId();
                        req.sign = result.getData().getSign();
                        req.partnerId = result.getData().getMchId();
                        req.prepayId = result.getData().getPrepayId();
                        req.packageValue = result.getData().getPackageValue();
                        req.nonceStr = result.getData().getNonceStr();
                        req.timeStamp = result.getData().getTimestamp() + "";
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(this, "未安装微信！");
                    }
                } else if (result.getData().getPayModel() == 3) {
                    // The navigator receives rechargeAmount as it stands now, which is the amount
                    // set at confirm time unless a tile was tapped since.
                    ActivityNavigator.startPay(this, result.getData(), payType, "", ActivityNavigator.defaultPayFlag, rechargeAmount, "com.dalsalor.buff.yingyongbao");
                } else {
                    openExternalUrl(result.getData().getParam());
                }
            } else if (payType == 10) {
                // payType 10: model 1 runs the Alipay SDK on a worker thread. Any other model
                // opens param externally when ActivityNavigator reports Alipay installed, and
                // otherwise shows a toast.
                if (result.getData().getPayModel() == 1) {
                    new Thread(() -> runAlipayPay(result)).start();
                } else {
                    if (ActivityNavigator.isAlipayInstalled(this)) {
                        openExternalUrl(result.getData().getParam());
                    } else {
                        ToastUtils.show(this, "未安装支付宝！");
                    }
                }
            }

        } else {
            // Non-zero reply code: the server message is shown and the screen stays open for
            // another attempt.
            ToastUtils.show(this, result.getMessage());
        }
    }

    /**
     * Runs on a worker thread because payV2 blocks. The result map is posted as message 1 to
     * payHandler, which handles it on the main thread, so all UI work stays there.
     */
    private void runAlipayPay(OrderPayResult result) {
        PayTask alipay = new PayTask(RechargeBalanceActivity.this);
        Map<String, String> aliResult = alipay.payV2(result.getData().getParam(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = aliResult;
        payHandler.sendMessage(msg);
    }

    /**
     * 判断是否安装了微信
     */
    public static boolean isWeixinInstalled(Context context) {
        // Scans every installed package for the name "com.tencent.mm" and returns true on the
        // first match. A null list or no match gives false. Flag 0 asks for basic package info
        // only.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void showToast(String msg) {
        // Shown with the shared toast helper rather than a snackbar, unlike showMessage.
        ToastUtils.show(this, msg);
    }

    @Override
    public void handleLoginExpired() {
        // Broadcasts a "login_out" event, clears the stored login, shows a toast and opens
        // MainActivity. This activity is not finished here.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchIntent(new Intent(this, MainActivity.class));
    }

    @Override
    public void setRechargeInfo(BaseIntResult data) {
        // Only stores the reply. Its fields are not read in this class, but a non-null value
        // enables the rl_ali branch.
        this.payOrderInfo = data;
    }

    @Override
    public void hideLoading() {
        // Each call both stops the shared loader and opens the real-name popup, so the popup
        // appears whenever hideLoading is called.
        UpingLoader.stopLoading();
        showVerifiedNameDialog();
    }

    @Override
    public void showRequestError(BaseResult baseResult) {
        // Dismisses the real-name popup if it has been created, which also restores window alpha
        // through its dismiss listener, then shows the reply message.
        if (verifiedNamePopup != null) {
            verifiedNamePopup.dismiss();
        }
        ToastUtils.show(this, baseResult.getMessage());
    }

    /**
     * EventBus subscriber for tag "pay_finish", delivered on the main thread. The int argument is
     * ignored and the screen closes.
     */
    @Subscriber(tag = "pay_finish", mode = ThreadMode.MAIN)
    public void payFinish(int tag) {
        finish();
    }

    /**
     * Redraws the preset tiles for one amount: the matching tile gets the selected background and
     * its check mark, and every other tile is unselected with its check hidden. Zero clears every
     * tile and shows the cursor in the custom field. A value that matches no tile, such as 200,
     * leaves the tiles as they were but still hides the cursor.
     */
    public void updateAmountSelection(int amount) {
        if (amount == 0) {
            et_num.setCursorVisible(true);
        } else {
            et_num.setCursorVisible(false);
        }
        switch (amount) {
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
            // Reached from the custom amount watcher: no tile stays highlighted while a typed
            // amount is in use.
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

    /**
     * Created during activity construction, so this Handler uses the main thread's looper. The
     * Alipay worker threads post message 1 here.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // PayResult wraps the map returned by payV2; only its resultStatus string is
                    // examined below.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // On "9000" the success toast uses the application context and the screen
                        // closes.
                        Toast.makeText(getApplicationContext(), "充值成功",
                                Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "6001"为用户取消支付
                        if (TextUtils.equals(resultInfo, "8000")) {
                            LogUtils.e(TAG,
                                    "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");

                        } else if (TextUtils.equals(resultInfo, "5000")) {
                            LogUtils.e(TAG, "重复请求");

                        } else if (TextUtils.equals(resultInfo, "6001")) {
                            Toast.makeText(getApplicationContext(), "取消支付",
                                    Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultInfo, "6002")) {
                            LogUtils.e(TAG, "网络连接出错");

                        } else if (TextUtils.equals(resultInfo, "6004")) {
                            LogUtils.e(TAG,
                                    "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                        } else if (TextUtils.equals(resultInfo, "4000")) {
                            Toast.makeText(getApplicationContext(), "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            LogUtils.e(TAG, "其它支付错误");
                        }
                    }
                    break;
                }
            }
        }
    };


    public void showVerifiedNameDialog() {
        // The popup view and arrow icons are created once and reused. The view lookups and click
        // listeners below run on every call and replace the earlier listeners.
        if (verifiedNameView == null) {
            verifiedNameView = LayoutInflater.from(this).inflate(R.layout.pop_verified_name, null);
        }
        if (arrowUpDrawable == null) {
            arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        }

        if (arrowDownDrawable == null) {
            arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        }
        EditText etName = verifiedNameView.findViewById(R.id.et_name);
        EditText etCard = verifiedNameView.findViewById(R.id.et_card);
        Button btnCancel = verifiedNameView.findViewById(R.id.btn_cancel);
        Button btnConfirm = verifiedNameView.findViewById(R.id.btn_confirm);
        LinearLayout llTip = verifiedNameView.findViewById(R.id.ll_tip);
        TextView tvTipClose = verifiedNameView.findViewById(R.id.tv_tip_close);
        // Toggles the tip section between visible and gone, switching the label text and arrow
        // icon to match.
        tvTipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llTip.getVisibility() == View.VISIBLE) {
                    llTip.setVisibility(View.GONE);
                    tvTipClose.setText("查看详情");
                    tvTipClose.setCompoundDrawables(null, null, arrowDownDrawable, null);
                } else if (llTip.getVisibility() == View.GONE) {
                    llTip.setVisibility(View.VISIBLE);
                    tvTipClose.setText("点击收起");
                    tvTipClose.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verifiedNamePopup is assigned later in this same method, before the popup is
                // shown, so it is non-null by the time this button can be tapped.
                verifiedNamePopup.dismiss();
            }
        });


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: both fields non-empty, name at least 2 characters, card
                // number at least 18 characters (longer values pass). Only when all three pass is
                // the presenter asked to verify.
                if (StringUtil.isEmpty(etCard.getText().toString()) || StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtils.show(RechargeBalanceActivity.this, "请输入姓名和身份证号");
                    return;
                }
                if (etName.getText().toString().length() < 2) {
                    ToastUtils.show(RechargeBalanceActivity.this, "请输入您的真实姓名");
                    return;
                }
                if (etCard.getText().toString().length() < 18) {
                    ToastUtils.show(RechargeBalanceActivity.this, "请输入正确的身份证号");
                    return;
                }
                ((RechargeBalancePresenter) mPresenter).verifyRealName(etName.getText().toString(), etCard.getText().toString());
            }
        });
        // The window is dimmed to half alpha around showing the popup; the dismiss listener
        // restores full alpha.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (verifiedNamePopup != null) {
            verifiedNamePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // The first display creates a focusable popup at 88% of the window width, wrap-content
            // height. For a 1080 px window this gives (int) 950.4 = 950. Outside touches do not
            // dismiss it.
            verifiedNamePopup = new PopupWindow(verifiedNameView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            verifiedNamePopup.setAnimationStyle(R.style.Animation);
            verifiedNamePopup.setTouchable(true);
            verifiedNamePopup.setOutsideTouchable(false);
            // The popup is given a BitmapDrawable built from a null bitmap as its background.
            verifiedNamePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            verifiedNamePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        // Re-set on every call. It returns window alpha to 1.0 on any dismissal, whether from the
        // cancel button or from showRequestError.
        verifiedNamePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeBalanceActivity.this, 1.0f);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openExternalUrl(String url) {
        // A null or empty url does nothing, so no activity is started and no result arrives.
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // Request code 3 means that returning from the external app closes this screen in
        // onActivityResult.
        startActivityForResult(intent, 3);
    }
}
