/*
 * Runs a Q币 top-up for an account number: the user enters the number and a quantity, sees the
 * price, picks a pay channel and then follows the order until the recharge finishes. Results
 * arrive through the OrderPayView callbacks. showDiscount supplies the unit price, showOrderStatus
 * stores a count and creates the order, and showCreateOrder opens the pay-method popup, where
 * payClickListener or the password popup calls payOrder. showOrderPay then hands off to Alipay, a
 * web page, a WeChat request or a balance-pay result, and each finishing path sets paid and calls
 * loadOrderInfo. showOrderInfo switches to the result panel and queries again every 5 seconds
 * until the order is both paid and recharged, with orderResult, payType, discount and paid shared
 * across these steps.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.compat_component.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import app.contract.OrderPayView;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.DiscountResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.model.RechargeQQCoinModel;
import com.dalsalor.compat_component.mvp.presenter.RechargeQQCoinPresenter;
import app.popup.GiveUpPayPopup2;
import app.popup.PayMethodPopup;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Implements OrderPayView, so the presenter built in setupActivityComponent reports back through
 * the overridden show*, resetOrder and showOrderError methods.
 */
public class RechargeQQCoinActivity extends BuffBaseActivity<RechargeQQCoinPresenter>
        implements OrderPayView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;

    @BindView(R.id.ll_pay_result)
    LinearLayout ll_pay_result;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    @BindView(R.id.tv_bag_intro1)
    TextView tv_bag_intro1;
    @BindView(R.id.iv_intro_0)
    ImageView iv_intro1;

    /**
     * Holds the order from the latest showCreateOrder call; the pay paths, the password popup and
     * the polling task all read its order id and money from here.
     */
    CreateOrderResult orderResult;

    /**
     * Built once in showCreateOrder and then reused; its selectedType is the channel the user
     * picked, and it is read at pay time.
     */
    PayMethodPopup payTypePopup;
    /**
     * Confirmation shown when the pay-method popup is cancelled; it shares payClickListener, so
     * its confirm button is handled there too.
     */
    GiveUpPayPopup2 confirmPopup;

    /**
     * These popups and their inflated views are created on first use and reused, and their
     * listeners are set again each time one is shown.
     */
    PopupWindow passwordPopup;
    PopupWindow forgotPasswordPopup;
    View errorView;

    View passwordView;
    /**
     * Price of one coin, set by showDiscount; while it is 0 the pay button returns early and the
     * price field is not updated.
     */
    double discount;
    /**
     * Set once any pay path reports completion; the back button then opens RechargeRecordActivity
     * before finishing.
     */
    boolean paid = false;
    /**
     * Value handed to showOrderStatus; showCreateOrder passes coinCount == 1 as a flag when it
     * builds the pay-method popup.
     */
    int coinCount;
    /**
     * Number taken from the "QQ" intent extra; when present it prefills etQq.
     */
    String qqNumber;

    /**
     * Pay channel code chosen in the pay-method popup. onOrderPay handles 1 and 10 (Alipay), 2, 3,
     * 5 and 9 (WeChat) and 6, and any other value does nothing there.
     */
    int payType;

    /**
     * Used by the payType 5 and 9 branch of showOrderPay, which registers the order's app id
     * before sending a PayReq.
     */
    private IWXAPI wxApi;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge_qqcoin;
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter is built by hand, with a model over the app's repository manager and this
        // activity as its view.
        mPresenter = new RechargeQQCoinPresenter(new RechargeQQCoinModel(appComponent.repositoryManager()), this);
    }

    @BindView(R.id.et_qq)
    EditText etQq;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Created in initData on the main thread and set to null in onDestroy; the null checks before
     * each post stop a late order-info result from scheduling another poll after the activity is
     * destroyed.
     */
    Handler pollHandler;
    Runnable pollRunnable;

    /**
     * Used by the set-password and wrong-password popups to open VerifyPayPswCodeActivity.
     */
    ActivityNavigator router = new ActivityNavigator(this, this);

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(RechargeQQCoinActivity.this,
                getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        qqNumber = getIntent().getStringExtra("QQ");
        // When a number is supplied, focus moves straight to the quantity field, so only the
        // amount is left to enter.
        if (!StringUtil.isEmpty(qqNumber)) {
            etQq.setText(qqNumber);
            etNum.setFocusable(true);
            etNum.setFocusableInTouchMode(true);
            etNum.requestFocus();
        }

        // A no-arg Handler binds to the looper of the calling thread, here the main thread, so the
        // polling task runs on the UI thread.
        pollHandler = new Handler();

        titleLayout.setTitleText("Q币充值");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                // After a completed payment, back opens the recharge records instead of only
                // closing this screen.
                if (paid) {
                    startActivity(new Intent(RechargeQQCoinActivity.this,
                            RechargeRecordActivity.class));
                }
                killMyself();

            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        // Fetches the unit price; until showDiscount stores a nonzero value, the pay button and
        // the price display do nothing.
        mPresenter.loadDiscount(19);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int
                    i,
                                          int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int
                    i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field leaves the last price on screen.
                if (StringUtil.isEmpty(editable.toString())) {
                    return;
                } else if (Integer.parseInt(editable.toString()) > 10000) {
                    etNum.setText("10000");
                    return;
                }
                if (discount == 0) {
                    return;
                }
                // Building the BigDecimal from Double.toString keeps the short decimal form of the
                // price. With discount 0.98 and quantity 5 the product is 4.90 and the field shows
                // ¥4.90, not the long binary fraction that new BigDecimal(double) would carry.
                BigDecimal originPrice = new BigDecimal(Double.toString(discount));
                BigDecimal num = new BigDecimal(editable.toString());
                tvPrice.setText("¥" + originPrice.multiply(num));
            }
        });


        // Sets up the intro text and the illustration that appear in the result panel after
        // payment.
        SpannableString span = new SpannableString(getString(R.string
                .success_intro3));
        tv_bag_intro1.setText(span);
        iv_intro1.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load("http://cdn.example/assets/recharge/success_tencent_1.png")
                .into(iv_intro1);

    }

    @Override
    protected void onResume() {
        super.onResume();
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

    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Request code 2 is the one showOrderPay uses when it opens WebActivity for payType 2 or
        // 3, so an OK return from that page counts as paid and starts the order-info query.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            paid = true;
            mPresenter.loadOrderInfo(orderResult.getData().getOrderId());
        }
    }

    @OnClick({R.id.btn_pay, R.id
            .bt_pay_blue, R.id.btn_finish})
    public void onViewClicked(View view) {
        // Handles the main pay button, the customer-service button and the finish button of the
        // result panel.
        switch (view.getId()) {
            case R.id.btn_pay:
                // With no discount yet no price can be computed, so the click is ignored.
                if (discount == 0) {
                    return;
                }
                if (StringUtil.isEmpty(etQq.getText().toString()
                )) {
                    ToastUtils.show(this, "请输入QQ号！");
                    return;
                }
                if (StringUtil.isEmpty(etNum.getText().toString
                        ())) {
                    ToastUtils.show(this, "请输入购买数量！");
                    return;
                }
                // The keyboard is hidden before the next step opens popups or a new screen.
                KeyboardUtils.hideSoftInput(RechargeQQCoinActivity.this);
                // Logged-in users start the order flow through loadRechargeMsg; anyone else is
                // sent to LoginActivity.
                if (AppParamsUtils.isLogin()) {
                    mPresenter.loadRechargeMsg();
                } else {
                    startActivity(new Intent
                            (RechargeQQCoinActivity.this,
                                    LoginActivity.class));
                }
                break;
            case R.id.bt_pay_blue:
                CustomerServiceUtils.openServiceWithResult(19,
                        "充值界面", RechargeQQCoinActivity.this);
                break;
            case R.id.btn_finish:
                // Finish opens the records screen and closes this one, the same as back after a
                // payment.
                startActivity(new Intent(RechargeQQCoinActivity.this,
                        RechargeRecordActivity.class));
                killMyself();
                break;
        }
    }


    @Override
    public void showDiscount(DiscountResult discountResult) {
        // Stores the unit price that the text watcher and the pay button depend on; the label
        // shows it as a price per coin.
        discount = discountResult.getData().getDiscount();
        tvDiscount.setText("¥" + discountResult.getData()
                .getDiscount() + "/ Q币");


    }

    /**
     * Dispatches on the channel that payClickListener stored in payType. Alipay runs on a
     * background thread, types 2 and 3 open WebActivity for a result, 5 and 9 send a WeChat PayReq
     * built from the response fields, and 6 reads the balance-pay status. Any other type falls
     * through with no action.
     */
    @Override
    public void showOrderPay(final OrderPayResult result) {
        if (payType == 1 || payType == 10) {
            //支付宝
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, which is why it runs on the new
                    // thread rather than the UI thread.
                    PayTask alipay = new PayTask(RechargeQQCoinActivity.this);
                    Map<String, String> payResult = alipay.payV2(result.getData().getParam(),
                            true);

                    // The result map is posted with what = 1, so payHandler handles it on the main
                    // thread.
                    android.os.Message msg = new android.os.Message();
                    msg.what = 1;
                    msg.obj = payResult;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            Intent intent = new Intent(RechargeQQCoinActivity.this, WebActivity
                    .class);
            intent.putExtra("url", result.getData().getParam());
            intent.putExtra("order_id", result.getData().getOrderId());
            // The result returns in onActivityResult under request code 2.
            startActivityForResult(intent, 2);
        } else if (payType == 3) {
            //微信H5
            if (RechargeActivity.isWeChatInstalled(RechargeQQCoinActivity.this)) {
                // This path also goes through WebActivity, but only when WeChat is installed;
                // otherwise a toast is shown.
                Intent intent = new Intent(RechargeQQCoinActivity.this,
                        WebActivity.class);
                intent.putExtra("url", result.getData().getParam());
                intent.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else {
                ToastUtils.show(RechargeQQCoinActivity.this, "未安装微信！");
            }
        } else if (payType == 5 || payType == 9) {
            //微信app
            if (RechargeActivity.isWeChatInstalled(RechargeQQCoinActivity.this)) {
                WXTextObject textObj = new WXTextObject();
                PayReq request = new PayReq();
                // Registers with the app id from the order response, so registration and the
                // request use the same id.
                wxApi.registerApp(result.getData().getAppId
                        ());
                request.appId = result.getData().getAppId();
                request.sign = result.getData().getSign();
                request.partnerId = result.getData().getMchId();
                request.prepayId = result.getData().getPrepayId();
                request.packageValue = result.getData().getPackageValue();
                request.nonceStr = result.getData().getNonceStr();
                // PayReq takes the timestamp as a string, hence the concatenation with "".
                request.timeStamp = "" + result.getData().getTimestamp();
                wxApi.sendReq(request);
            } else {
                ToastUtils.show(RechargeQQCoinActivity.this, "未安装微信！");
            }
        } else if (payType == 6) {
            //余额支付
            if (result.getData().getStatus() == 3) {
                // Status 3 opens the wrong-password popup, 1 counts as paid and loads the order, 2
                // shows the message inside data, and any other status shows the top-level message.
                showWrongPasswordPopup();
            } else if (result.getData().getStatus() == 1) {
                paid = true;
                mPresenter.loadOrderInfo(orderResult.getData().getOrderId());
            } else if (result.getData().getStatus() == 2) {
                ToastUtils.show(RechargeQQCoinActivity.this,
                        result.getData().getMsg());
            } else {
                ToastUtils.show(RechargeQQCoinActivity.this,
                        result.getMessage());
            }
        }
    }

    /**
     * The parameter shadows the field. Its int data is saved, then the order is created from the
     * current account number and quantity, which the pay button already checked are not empty.
     */
    @Override
    public void showOrderStatus(BaseIntResult coinCount) {
        this.coinCount = coinCount.getData();
        mPresenter.createOrder(etQq.getText().toString()
                , Integer.parseInt(etNum.getText().toString
                        ()));
    }

    /**
     * Handles an expired login: it posts "login_out" on EventBus, clears the local login state,
     * tells the user and returns to MainActivity.
     */
    @Override
    public void resetOrder() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(RechargeQQCoinActivity.this);
        ToastUtils.show(RechargeQQCoinActivity.this,
                "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showOrderError(String msg) {
        ToastUtils.show(RechargeQQCoinActivity.this, msg);
    }

    /**
     * This field initializer runs while the activity is constructed on the main thread, so the
     * Handler delivers the Alipay result there; only what == 1 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg
                            .obj);
                    String resultInfo = payResult.getResultStatus();
                    // "9000" is the Alipay status for a successful payment
                    if (!TextUtils.equals(resultInfo, "9000")) {
                        // A status other than success only adds a failure toast.
                        ToastUtils.show(RechargeQQCoinActivity.this, "充值失败!");
                    }
                    // Either way the order is marked paid and queried again, so the server's order
                    // state decides what the result panel shows.
                    paid = true;
                    mPresenter.loadOrderInfo(orderResult.getData().getOrderId());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * EventBus subscriber for the "pay_finish" tag, delivered on the main thread; the int argument
     * is ignored, and the order is marked paid and queried again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int isfinish) {
        paid = true;
        mPresenter.loadOrderInfo(orderResult.getData().getOrderId());
    }

    /**
     * Stores the new order and shows the pay-method popup from the bottom of the screen.
     */
    @Override
    public void showCreateOrder(CreateOrderResult content) {
        this.orderResult = content;
        // The popup is built only on the first order, with that order and the coinCount == 1 flag;
        // later calls show the same instance again.
        if (payTypePopup == null) {
            payTypePopup = new PayMethodPopup
                    (RechargeQQCoinActivity.this,
                            orderResult,
                            payClickListener, coinCount == 1);
        }

        payTypePopup.showAtLocation(titleLayout,
                Gravity
                        .BOTTOM, 0, 0);
    }

    @Override
    public void showOrderInfo(final OrderInfoResult info) {
        // The poll task is created once and asks after the order of the latest pay attempt.
        if (pollRunnable == null) {
            pollRunnable = new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadOrderInfo(orderResult.getData().getOrderId());
                }
            };
        }
        // Hides the input form and the bottom bar, then fills the result panel with the paid
        // amount, the account number and the quantity.
        ll_pay.setVisibility(View.GONE);
        ll_pay_result.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.GONE);
        tv_pay_price.setText("付款金额： ¥" + info.getData().getMoney());
        tv_qq.setText(etQq.getText().toString());
        tv_num.setText(etNum.getText().toString());
        // Pay status 2 shows the paid icon. Recharge status 3 then ends the flow with the success
        // text; otherwise the query repeats after 5000 ms.
        if (info.getData().getPayStatus() == 2) {
            tv_pay_status.setText("充值中...");
            iv_pay_status.setImageResource(R.drawable.icon_pay_success);
            if (info.getData().getRechargeStatus() == 3) {
                tv_pay_status.setText("充值成功");
            }else {
                if (pollHandler != null && pollRunnable != null) {
                    pollHandler.postDelayed(pollRunnable, 5000);
                }
            }
        } else {
            // Any other pay status shows as still paying and is polled again after 5 s. For
            // example, pay status 2 with recharge status 1 shows "充值中..." and queries again in 5
            // s, while recharge status 3 shows success and posts nothing more.
            tv_pay_status.setText("支付中...");
            iv_pay_status.setImageResource(R.drawable.icon_paying);
            if (pollHandler != null && pollRunnable != null) {
                pollHandler.postDelayed(pollRunnable, 5000);
            }
        }
    }

    PopupWindow setPasswordPopup;
    View setPasswordView;
    PopupWindow balancePopup;
    View balanceView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable and setting both fields to null stops the 5-second loop
        // once the activity is gone.
        if (pollHandler != null && pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
        pollHandler = null;
        pollRunnable = null;

    }

    /**
     * 显示输入密码弹窗
     */
    public void showPasswordPopup() {
        // The view is inflated once; its close button, money text and password listener are set
        // again on every call.
        if (passwordView == null) {
            passwordView = LayoutInflater.from(this).inflate(R.layout

                    .pop_input_pay_psw, null);
        }
        ImageView iv_close = (ImageView) passwordView.findViewById(R
                .id
                .iv_input_pay_psw_close);
        PayPsdInputView payView = (PayPsdInputView) passwordView
                .findViewById(R.id.payview);
        TextView tv_money = (TextView) passwordView.findViewById
                (R.id.tv_input_pay_psw_money);
        // Toggles the soft keyboard for the password field; inputFinished toggles it again after
        // submitting.
        KeyboardUtils.toggleSoftInput(this);
        // Shows the order total in the popup.
        tv_money.setText(orderResult.getData().getMoney() + "");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordPopup.dismiss();
            }
        });

        // Clears digits left from an earlier attempt, which matters when the wrong-password popup
        // calls this method again.
        payView.clearInput();
        // The compare password is empty, so only inputFinished does work; the other two callbacks
        // only log.
        payView.setComparePassword("", new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                //两次密码不同
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                //密碼相同
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void inputFinished(String psd) {
                //密碼輸入完畢
                LogUtils.e(TAG, "密碼输入完毕");
                // Submits the balance payment with the channel chosen in the pay-method popup and
                // the entered password, then closes both popups.
                mPresenter.payOrder(orderResult.getData().getOrderId
                        (), payTypePopup.selectedType, psd);
                // A loading overlay is shown while the request runs.
                UpingLoader.showLoading(RechargeQQCoinActivity.this);
                payTypePopup.dismiss();
                passwordPopup.dismiss();
                KeyboardUtils.toggleSoftInput(RechargeQQCoinActivity.this);
            }
        });

        // Dims the activity to half alpha while the popup is open; the dismiss listener set below
        // restores full alpha.
        AppUtils.setWindowAlpha(this, 0.5f);
        if (passwordPopup != null) {
            passwordPopup.showAtLocation(titleLayout, Gravity
                    .CENTER, 0, ScreenTools.dip2px(this, -100));
        } else {
            // First use creates a focusable popup 80% of the window width, placed 100 dp above the
            // centre; later calls only show it again.
            passwordPopup = new PopupWindow(passwordView, (int) (ScreenTools
                    .getWindowsWidth(this) * 0.8), ViewGroup
                    .LayoutParams.WRAP_CONTENT, true);
            passwordPopup.setAnimationStyle(R.style.Animation);
            passwordPopup.setTouchable(true);
            passwordPopup.setOutsideTouchable(false);
            passwordPopup.setBackgroundDrawable(new BitmapDrawable
                    (getResources(), (Bitmap) null));

            passwordPopup.showAtLocation(titleLayout, Gravity
                    .CENTER, 0, ScreenTools.dip2px(this, -100));
        }

        // The listener is set again on every show and returns the window to alpha 1f on any
        // dismissal.
        passwordPopup.setOnDismissListener(new PopupWindow
                .OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeQQCoinActivity.this, 1f);
            }
        });
    }
    /**
     * 显示余额不足提示弹窗
     */
    public void showBalanceInsufficientPopup() {
        // Follows the same reuse pattern as the password popup, using the shared
        // pop_only_display_title layout; confirm opens RechargeBalanceActivity and cancel only
        // closes.
        if (balanceView == null) {
            balanceView = LayoutInflater.from(this)
                    .inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = (TextView) balanceView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) balanceView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) balanceView.findViewById(R.id.tv_confirm);

        tv_title.setText("账户余额不足");
        tv_confirm.setText("充值余额");
        tv_cancel.setText("确定");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balancePopup.dismiss();
                launchActivity(new Intent(RechargeQQCoinActivity.this,
                        RechargeBalanceActivity.class));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balancePopup.dismiss();
            }
        });

        AppUtils.setWindowAlpha(this, 0.5f);
        // Shown 40 dp above the centre, at 80% of the window width, with full alpha restored on
        // dismissal.
        if (balancePopup != null) {
            balancePopup.showAtLocation(titleLayout, Gravity
                    .CENTER, 0, ScreenTools.dip2px(this, -40));
        } else {
            balancePopup = new PopupWindow(balanceView, (int) (ScreenTools
                    .getWindowsWidth(this) * 0.8), ViewGroup
                    .LayoutParams.WRAP_CONTENT, true);
            balancePopup.setAnimationStyle(R.style.Animation);
            balancePopup.setTouchable(true);
            balancePopup.setOutsideTouchable(false);
            balancePopup.setBackgroundDrawable(new BitmapDrawable
                    (getResources(), (Bitmap) null));

            balancePopup.showAtLocation(titleLayout, Gravity
                    .CENTER, 0, ScreenTools.dip2px(this, -40));
        }

        balancePopup.setOnDismissListener(new PopupWindow
                .OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeQQCoinActivity.this, 1f);
            }
        });
    }
    /**
     * 显示没有设置密码弹窗
     */
    public void showSetPasswordPopup() {
        // Shown when the user has no pay password; it reuses the layout of the balance popup with
        // different texts and actions.
        if (setPasswordView == null) {
            setPasswordView = LayoutInflater.from(this).inflate(R.layout
                    .pop_only_display_title, null);
        }
        TextView tv_title = (TextView) setPasswordView.findViewById(R
                .id
                .tv_title);
        TextView tv_cancel = (TextView) setPasswordView.findViewById(R
                .id
                .tv_cancel);
        TextView tv_confirm = (TextView) setPasswordView.findViewById
                (R.id.tv_confirm);

        tv_title.setText("请先设置安全密码");
        tv_confirm.setText("设置密码");
        tv_cancel.setText("取消");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordPopup.dismiss();
                // Passes the user's phone and user id under "phone" and "userId", the same keys
                // the wrong-password popup uses.
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData()
                        .getPhone());
                bundle.putInt("userId", AppParamsUtils
                        .getUserData().getUserid());
                router.start(new Intent(RechargeQQCoinActivity.this, VerifyPayPswCodeActivity.class).putExtras(bundle));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordPopup.dismiss();
            }
        });

        AppUtils.setWindowAlpha(this, 0.5f);
        if (setPasswordPopup != null) {
            setPasswordPopup.showAtLocation(titleLayout, Gravity
                    .CENTER, 0, ScreenTools.dip2px(this, -100));
        } else {
            setPasswordPopup = new PopupWindow(setPasswordView, (int)
                    (ScreenTools
                    .getWindowsWidth(this) * 0.8), ViewGroup
                    .LayoutParams.WRAP_CONTENT, true);
            setPasswordPopup.setAnimationStyle(R.style.Animation);
            setPasswordPopup.setTouchable(true);
            setPasswordPopup.setOutsideTouchable(false);
            setPasswordPopup.setBackgroundDrawable(new BitmapDrawable
                    (getResources(), (Bitmap) null));

            setPasswordPopup.showAtLocation(titleLayout, Gravity
                    .CENTER, 0, ScreenTools.dip2px(this, -100));
        }

        setPasswordPopup.setOnDismissListener(new PopupWindow
                .OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeQQCoinActivity.this, 1f);
            }
        });
    }

    /**
     * 显示密码错误弹窗
     */
    public void showWrongPasswordPopup() {
        // Reached from status 3 in showOrderPay; confirm reopens password entry, and cancel leads
        // to the same verification screen as the set-password popup.
        if (errorView == null) {
            errorView = LayoutInflater.from(this).inflate(R.layout
                    .pop_only_display_title, null);
        }
        TextView tv_title = (TextView) errorView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) errorView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) errorView.findViewById(R.id
                .tv_confirm);

        tv_title.setText("支付密码错误");
        tv_confirm.setText("重新输入");
        tv_cancel.setText("忘记密码");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPasswordPopup.dismiss();
                KeyboardUtils.toggleSoftInput(RechargeQQCoinActivity.this);
                showPasswordPopup();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPasswordPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData()
                        .getPhone());
                bundle.putInt("userId", AppParamsUtils
                        .getUserData().getUserid());
                router.start(new Intent(RechargeQQCoinActivity.this, VerifyPayPswCodeActivity.class).putExtras(bundle));
            }
        });

        // Unlike the other popups, this one leaves the window at full alpha while it is shown.
        AppUtils.setWindowAlpha(this, 1f);
        if (forgotPasswordPopup != null) {
            forgotPasswordPopup.showAtLocation(titleLayout, Gravity
                    .CENTER, 0, ScreenTools.dip2px(this, -40));
        } else {
            forgotPasswordPopup = new PopupWindow(errorView, (int) (ScreenTools
                    .getWindowsWidth(this) * 0.8), ViewGroup
                    .LayoutParams.WRAP_CONTENT, true);
            forgotPasswordPopup.setAnimationStyle(R.style.Animation);
            forgotPasswordPopup.setTouchable(true);
            forgotPasswordPopup.setOutsideTouchable(false);
            forgotPasswordPopup.setBackgroundDrawable(new BitmapDrawable
                    (getResources(), (Bitmap) null));

            forgotPasswordPopup.showAtLocation(titleLayout, Gravity
                    .CENTER, 0, ScreenTools.dip2px(this, -40));
        }

        forgotPasswordPopup.setOnDismissListener(new PopupWindow
                .OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeQQCoinActivity.this, 1f);
            }
        });
    }


    /**
     * Shared by the pay-method popup and the give-up confirmation; the buttons are told apart by
     * view id.
     */
    View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pay:
                    // The choice is saved in payType, so showOrderPay later knows which branch to
                    // take.
                    payType = payTypePopup.selectedType;
                    if (payType == 6) {//余额支付
                        // Balance pay never calls payOrder here. With no pay password set
                        // (getPaypwd() == 0) it asks for one, with a balance at least the order
                        // money it asks for the password, and otherwise it reports too little
                        // balance; a balance of 50 against money of 49.9 leads to the password
                        // popup.
                        if (AppParamsUtils.getUserData().getPaypwd() == 0) {//没有设置密码
                            showSetPasswordPopup();
                        } else if (orderResult.getData().getAppUserBalance
                                () >= orderResult.getData().getMoney()) {
                            showPasswordPopup();//输入密码
                        } else {//余额不足
                            showBalanceInsufficientPopup();
                        }
                        // The pay-method popup closes in all three balance cases.
                        payTypePopup.dismiss();
                    } else {
                        // Every other channel is paid at once with an empty password while a
                        // loading overlay shows.
                        mPresenter.payOrder(orderResult.getData().getOrderId
                                (), payTypePopup.selectedType, "");
                        UpingLoader.showLoading(RechargeQQCoinActivity.this);
                        payTypePopup.dismiss();
                    }
                    break;
                // Cancelling asks for confirmation; the confirm popup is built once, with this
                // same listener.
                case R.id.pop_cancel:
                    if (confirmPopup == null) {
                        confirmPopup = new GiveUpPayPopup2
                                (RechargeQQCoinActivity.this,
                                        payClickListener, "", "",
                                        "", "", 0, "");
                    }
                    confirmPopup.showAtLocation(titleLayout,
                            Gravity
                                    .CENTER,
                            0, 0);
                    break;
                case R.id.tv_confirm:
                    // Confirming dismisses both popups; if no confirm popup exists, nothing
                    // happens.
                    if (confirmPopup != null) {
                        confirmPopup.dismiss();
                        payTypePopup.dismiss();
                    }
                    break;
            }
        }
    };



}
