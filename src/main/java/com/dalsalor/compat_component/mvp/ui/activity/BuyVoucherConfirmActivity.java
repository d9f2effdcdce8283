/*
 * Drives a voucher purchase screen: it loads coupon details by couponId, takes a quantity, creates
 * an order, offers payment methods, dispatches payment by type, then shows and polls the order
 * result. Presenter results return through the CouponOrderView callbacks. createOrderResult must
 * hold an order before any payment or result query runs. payType carries the chosen method from
 * the popup click to showOrderPay, and pollOrderRunnable on mainHandler repeats the order query
 * until it reports paid or the activity is destroyed. Payment outcomes re-enter through the Alipay
 * handler, the web-pay activity result, the pay_finish event and the balance-pay response.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.TextUtils;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.BuyVoucherConfirmModel;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BuyCouponDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.CouponOrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyVoucherConfirmPresenter;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.contract.CouponOrderView;
import app.contract.BuyVoucherConfirmContractModel;
import com.jess.arms.utils.ArmsUtils;
import app.popup.GiveUpPayPopup2;
import app.popup.PayMethodPopup;
import app.popup.WxTipPopup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ARouter path for this screen; the inject call in initViews copies the couponId launch extra into
 * the field below through the companion injector.
 */
@Route(path = "/voucher_compat/buy_voucher_confirm")
public class BuyVoucherConfirmActivity extends BuffBaseActivity<BuyVoucherConfirmPresenter> implements CouponOrderView {
    @BindView(R2.id.title_titleTv)
    TextView title_titleTv;
    @BindView(R2.id.iv_cut)
    ImageView ivCut;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.et_num)
    EditText et_num;
    @BindView(R2.id.ll_head)
    LinearLayout llHead;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_left2)
    TextView tvLeft2;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R2.id.tv_account)
    TextView tvAccount;
    @BindView(R2.id.rl_tail)
    RelativeLayout rlTail;
    @BindView(R2.id.tv_condition)
    TextView tvCondition;
    @BindView(R2.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R2.id.expandable_text)
    TextView expandableText;
    @BindView(R2.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R2.id.expand_text_view)
    ExpandableTextViewXjhui expandTextView;
    @BindView(R2.id.tv_num)
    TextView tv_num;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;
    @BindView(R2.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R2.id.iv_pay_status)
    ImageView iv_pay_status;
    @BindView(R2.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R2.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R2.id.tv_order)
    TextView tv_order;
    @BindView(R2.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R2.id.ll_pay_result)
    LinearLayout ll_pay_result;
    @BindView(R2.id.rl_pay_result)
    RelativeLayout rl_pay_result;
    @BindView(R2.id.tv_title_right1)
    TextView tv_title_right1;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R2.id.ll_left)
    LinearLayout llLeft;
    @BindView(R2.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R2.id.ll_price)
    LinearLayout llPrice;

    /**
     * Coupon being bought. It is sent with the detail request and order creation and attached to
     * every tracking event on this screen.
     */
    @Autowired
    public int couponId = 0;
    public String couponName = "";
    /**
     * Last detail response. calculatePrice reads its sales and cost prices, so it must be set
     * before any price recalculation.
     */
    public BuyCouponDetailResult couponDetail;
    /**
     * Order made by the presenter: null until showCreateOrder and null again after showOrderEmpty.
     * Payment, the balance check and every result query dereference it.
     */
    public CreateOrderResult createOrderResult;
    public IWXAPI wxApi;
    /**
     * Built on the first showCreateOrder and reused. Its selectedType feeds the payType mapping in
     * PayButtonClickListener.
     */
    public PayMethodPopup payMethodPopup;
    /**
     * Each dialog popup and its inflated view is built on first use and kept. Texts, listeners and
     * the dismiss listener are set again before every show.
     */
    public PopupWindow passwordPopup;
    public PopupWindow balancePopup;
    public PopupWindow setPasswordPopup;
    public PopupWindow errorPopup;
    public View passwordView;
    public View errorView;
    public View balanceView;
    public View setPasswordView;
    public GiveUpPayPopup2 giveUpPopup;
    /**
     * Payment code after mapping from the popup selection: 1 web page, 2 Alipay, 4 WeChat, 5
     * account balance. showOrderPay branches on it.
     */
    public int payType;
    /**
     * Latest order-status response. The use and customer-service buttons do nothing while it is
     * null.
     */
    public CouponOrderInfoResult orderResult;
    public WxTipPopup wxTipPopup;
    /**
     * Created by the first showCouponOrderInfo call and then kept, so every later poll queries the
     * order id from that first response.
     */
    public PollOrderRunnable pollOrderRunnable;
    /**
     * Carries the 5-second polls. onDestroy removes pending posts and nulls it, which also stops
     * showCouponOrderInfo from scheduling more.
     */
    public Handler mainHandler;
    /**
     * Built with the activity on the main thread, so Alipay results sent from the worker thread
     * are handled where views may change.
     */
    public final PayResultHandler payResultHandler = new PayResultHandler();
    public final PayButtonClickListener payButtonClickListener = new PayButtonClickListener();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_voucher_confirm;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Wires the model to the app's repository manager and passes this activity as the
        // presenter's view.
        mPresenter = new BuyVoucherConfirmPresenter(new BuyVoucherConfirmModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void initViews() {
        ARouter.getInstance();
        // Copies the couponId extra into the field through the companion injector.
        ARouter.getInstance().inject(this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        mainHandler = new Handler();
        // Read again with default 0, so a missing extra yields coupon id 0, and that id is what
        // getCouponDetail receives.
        couponId = getIntent().getIntExtra("couponId", 0);
        tvAccount.setText("当前账号：" + AppParamsUtils.getUserData().getPhone());
        // Subscribed on IO and observed on the main thread, so the callbacks may touch views.
        mPresenter.getCouponDetail(couponId);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Puts the cursor after the preset quantity text.
        et_num.setSelection(et_num.getText().length());
        // Quantity edits go through BuyVoucherNumWatcher, which is given this activity.
        et_num.addTextChangedListener(new BuyVoucherNumWatcher(this));
    }

    @Override
    public void showBuyCouponDetail(BuyCouponDetailResult buyCouponDetailResult) {
        // Keeps the whole response for calculatePrice and the coupon name for tracking events.
        couponDetail = buyCouponDetailResult;
        couponName = buyCouponDetailResult.getData().getCouponName();
        if (!StringUtil.isEmpty(buyCouponDetailResult.getData().getReduceAmout() + "")) {
            tv_coupon_price.setText(buyCouponDetailResult.getData().getReduceAmout() + "");
        } else {
            tv_coupon_price.setText("未知金额");
        }
        //如果是游戏券
        if(buyCouponDetailResult.getData().getCouponType()==2){
            tvLeft.setText("仅限游戏内使用");
            tvLeft.setVisibility(View.VISIBLE);
            // Each VdsAgent call repeats the preceding visibility change, click or popup show for
            // the GrowingIO SDK's automatic view tracking.
            VdsAgent.onSetViewVisibility(tvLeft, View.VISIBLE);
            // Coupon type 2 gets the red card backgrounds and the in-game restriction label. Every
            // other type gets the yellow backgrounds with the label hidden.
            llHead.setBackgroundResource(R.drawable.voucher_usable_red);
            rlTail.setBackgroundResource(R.drawable.bg_red_voucher_color);
        }else{
            tvLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvLeft, View.GONE);
            llHead.setBackgroundResource(R.drawable.voucher_usable);
            rlTail.setBackgroundResource(R.drawable.bg_yellow_voucher_color);
        }
        // isThreshold 0 means no minimum spend. Otherwise, for a full amount of 100 the label
        // reads 满100元可用.
        if (buyCouponDetailResult.getData().getIsThreshold() == 0) {
            tvCondition.setText("任意金额可用");
        } else {
            if (!StringUtil.isEmpty(buyCouponDetailResult.getData().getFullAmount() + "")) {
                tvCondition.setText("满" + buyCouponDetailResult.getData().getFullAmount() + "元可用");
            } else {
                tvCondition.setText("未知条件");
            }
        }

        // The period is shown with an expiry suffix; an empty period falls back to a placeholder
        // text.
        if (!StringUtil.isEmpty(buyCouponDetailResult.getData().getPeriod())) {
            tvDate.setText(buyCouponDetailResult.getData().getPeriod() + " 到期");
        } else {
            tvDate.setText("未知日期");
        }

        if (!StringUtil.isEmpty(buyCouponDetailResult.getData().getCouponDetails())) {
            expandTextView.setText(buyCouponDetailResult.getData().getCouponDetails());
        } else {
            expandTextView.setText("未知内容");
        }
        // Sends one confirm-page view event per detail response, tagged with coupon name and id. A
        // JSON error only skips the event.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        TrackingHelper.addCommonProperties(this, jsonObject);
        try {
            jsonObject.put("Buff_coupon_name", couponName);
            jsonObject.put("Buff_coupons_id", couponId);
            growingIO.track("buy_coupon_confirm_enter", jsonObject);
            LogUtils.d("GrowIO", "购券流程-确认订单页-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs last so couponDetail is already set when calculatePrice reads it.
        calculatePrice();
    }

    @Override
    public void showCouponCount(int count) {
        // Replaces the quantity with the count the server allows and tells the user that number.
        et_num.setText(count + "");
        ToastUtils.show(Toast.LENGTH_SHORT, "当前可抢购商品件数为" + count + "件", this);
    }

    @Override
    public void showOrderEmpty() {
        // Drops the pending order and brings back the quantity editor that showCreateOrder hid, so
        // the amount can be changed before another commit.
        createOrderResult = null;
        et_num.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(et_num, View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        ivCut.setVisibility(View.VISIBLE);
        tv_num.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_num, View.GONE);
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.show(Toast.LENGTH_SHORT, s, this);
    }

    @Override
    public void hideLoading() {
        // Handles an expired session. It broadcasts login_out, clears the stored login, warns the
        // user and opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        Intent intent = new Intent(this, MainActivity.class);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showCreateOrder(CreateOrderResult createOrderResult) {
        // Locks the quantity: the editor and the plus and minus buttons hide, and the read-only
        // count shows.
        this.createOrderResult = createOrderResult;
        et_num.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(et_num, View.GONE);
        ivAdd.setVisibility(View.GONE);
        ivCut.setVisibility(View.GONE);
        tv_num.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tv_num, View.VISIBLE);
        // Built with the order passed on the first call. Later calls only show the existing popup
        // again.
        if (payMethodPopup == null) {
            payMethodPopup = new PayMethodPopup(this, createOrderResult, payButtonClickListener, true);
            payMethodPopup.setFocusable(false);
        }
        payMethodPopup.showAtLocation(titleLayout, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(payMethodPopup, titleLayout, Gravity.BOTTOM, 0, 0);
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        TrackingHelper.addCommonProperties(this, jsonObject);
        try {
            jsonObject.put("Buff_coupon_name", couponName);
            jsonObject.put("Buff_coupons_id", couponId);
            growingIO.track("buy_account_pay_method_show", jsonObject);
            LogUtils.d("GrowIO", "购券流程-购买页-支付方式-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The WeChat tip shows only while the stored first_weixin_pay flag is still at its default
        // true. The flag is written false right after the first show.
        if (PreferencesUtils.getBoolean(this, "first_weixin_pay", true)) {
            if (wxTipPopup == null) {
                wxTipPopup = new WxTipPopup(this, createOrderResult);
            }
            wxTipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(wxTipPopup, titleLayout, Gravity.CENTER, 0, 0);
            PreferencesUtils.putBoolean(this, "first_weixin_pay", false);
        }
    }

@Override
public void showOrderPay(OrderPayResult orderPayResult) {
    //支付宝
    if (payType == 2) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
        // reaches payResultHandler as message what 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyVoucherConfirmActivity.this);
                Map<String, String> result = alipay.payV2(orderPayResult.getData().getParam(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }
        }).start();
    } else if (payType == 1) {
        // Web payment opens the returned URL with the order id. Request code 2 is what
        // onActivityResult checks before starting the result query.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", orderPayResult.getData().getParam());
        intent.putExtra("order_id", orderPayResult.getData().getOrderId());
        startActivityForResult(intent, 2);
    } else if (payType == 4) {
        // WeChat: the app id is registered first, every PayReq field comes from the server
        // response, and the outcome arrives outside this method.
        if (RechargeActivity.isWeChatInstalled(this)) {
            WXTextObject textObj = new WXTextObject();
            PayReq req = new PayReq();
            wxApi.registerApp(orderPayResult.getData().getAppId());
            req.appId = orderPayResult.getData().getAppId();

            req.sign = orderPayResult.getData().getSign();
            req.partnerId = orderPayResult.getData().getMchId();
            req.prepayId = orderPayResult.getData().getPrepayId();

            req.packageValue = orderPayResult.getData().getPackageValue();
            req.nonceStr = orderPayResult.getData().getNonceStr();
            // PayReq's timeStamp is a String field, hence the concatenation.
            req.timeStamp = orderPayResult.getData().getTimestamp() + "";
            wxApi.sendReq(req);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, "未安装微信！", this);
        }
    } else if (payType == 5) {
        // Balance payment answers directly. Status 3 means a wrong password, 1 paid, 2 refused
        // with the server's message, and anything else shows the envelope message.
        if (orderPayResult.getData().getStatus() == 3) {
            if (errorView == null) {
                errorView = LayoutInflater.from(BuyVoucherConfirmActivity.this).inflate(R.layout.pop_only_display_title, null);
            }
            TextView title = (TextView) errorView.findViewById(R.id.tv_title);
            TextView cancel = (TextView) errorView.findViewById(R.id.tv_cancel);
            TextView confirm = (TextView) errorView.findViewById(R.id.tv_confirm);
            title.setText("支付密码错误");
            confirm.setText("重新输入");
            cancel.setText("忘记密码");
            // Buttons are labelled retry and forgot-password. Their handlers are separate listener
            // classes given this activity.
            confirm.setOnClickListener(new ConfirmClickListener(this));
            cancel.setOnClickListener(new ForgetPasswordClickListener(this));
            // Alpha 1.0 leaves the window undimmed behind this dialog, while the set-password,
            // balance and password dialogs dim it to 0.5.
            AppUtils.setWindowAlpha(BuyVoucherConfirmActivity.this, 1.0f);
            if (errorPopup == null) {
                // The first show builds the popup at 80% of the window width, so a 1080 px window
                // gives 864 px. Later shows reuse it.
                errorPopup = new PopupWindow(errorView, (int) (ScreenTools.getWindowsWidth(BuyVoucherConfirmActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                errorPopup.setAnimationStyle(R.style.Animation);
                errorPopup.setTouchable(true);
                errorPopup.setOutsideTouchable(false);
                errorPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                // Centred on the title layout, then raised 40 dp.
                errorPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -40));
                VdsAgent.showAtLocation(errorPopup, titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -40));
            } else {
                errorPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -40));
                VdsAgent.showAtLocation(errorPopup, titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -40));
            }
            // Set on every show, replacing the listener from the previous one.
            errorPopup.setOnDismissListener(new PasswordErrorDismissListener(this));
        } else if (orderPayResult.getData().getStatus() == 1) {
            // Paid by balance: the page switches to its result layout and the order status is
            // fetched with the order id from createOrderResult.
            ll_pay_result.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_pay_result, View.VISIBLE);
            rl_pay_result.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_pay_result, View.VISIBLE);
            tv_title_right1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_title_right1, View.VISIBLE);
            tvAccount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvAccount, View.GONE);
            rl_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_bottom, View.GONE);
            title_titleTv.setText("支付");
            mPresenter.getCouponOrder(createOrderResult.getData().getOrderId());
        } else if (orderPayResult.getData().getStatus() == 2) {
            ToastUtils.show(Toast.LENGTH_SHORT, orderPayResult.getData().getMsg(), this);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, orderPayResult.getMessage(), this);
        }
    }
}

    /**
     * Multiplies price by quantity with BigDecimal built from each value's string form, so binary
     * rounding never shows: a sales price of 9.9 and quantity 3 display 29.7. parseInt throws if
     * the quantity text is empty or not a number, and couponDetail must already be set.
     */
    public void calculatePrice() {
        BigDecimal price = new BigDecimal(couponDetail.getData().getSalesPrice() + "");
        BigDecimal oldPrice = new BigDecimal(couponDetail.getData().getCostPrice() + "");
        BigDecimal num = new BigDecimal(Integer.parseInt(et_num.getText().toString()));
        tvPrice.setText((price.multiply(num)) + "");
        tvOldPrice.setText((oldPrice.multiply(num)) + "");
    }

    @Override
    public void showIntResult(BaseIntResult result) {
        result.getData();
        int num = Integer.parseInt(et_num.getText().toString());
        mPresenter.createOrder(couponId, num, couponName, this);
    }

    @Override
    public void showCouponOrderInfo(CouponOrderInfoResult couponOrderInfoResult) {
        // The first status response creates the poller and sends the result-page view event, so
        // both happen once per activity.
        if (pollOrderRunnable == null) {
            pollOrderRunnable = new PollOrderRunnable(couponOrderInfoResult);
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            TrackingHelper.addCommonProperties(this, jsonObject);
            try {
                jsonObject.put("Buff_coupon_name", couponName);
                jsonObject.put("Buff_coupons_id", couponId);
                growingIO.track("buy_coupon_result_enter", jsonObject);
                LogUtils.d("GrowIO", "购券流程-购券结果页-浏览数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        orderResult = couponOrderInfoResult;
        ll_pay_result.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_pay_result, View.VISIBLE);
        rl_bottom.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rl_bottom, View.GONE);
        tv_pay_price.setText("付款金额： ¥" + couponOrderInfoResult.getData().getMoney());
        tv_order.setText("关联订单：" + couponOrderInfoResult.getData().getOrderId());
        tv_apply_time.setText("申请时间：" + couponOrderInfoResult.getData().getCreateTime());
        // Status 2 is paid: success text and the use button appear. Any other status shows paying
        // and schedules one more query in 5 seconds, so queries repeat at that interval until
        // status 2 arrives.
        if (couponOrderInfoResult.getData().getStatus() == 2) {
            tv_pay_status.setText("支付成功");
            iv_pay_status.setImageResource(R.drawable.icon_pay_success);
            rl_right.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_right, View.VISIBLE);
        } else {
            tv_pay_status.setText("支付中");
            iv_pay_status.setImageResource(R.drawable.icon_paying);
            // 5秒后再次查询订单
            if (mainHandler != null && pollOrderRunnable != null) {
                mainHandler.postDelayed(pollOrderRunnable, 5000);
            }
        }
    }

    /**
     * Handles message what 1 from the Alipay thread. Only resultStatus 9000 avoids the failure
     * toast. Whatever the status, the page switches to the result layout and the server is asked
     * for the order, so the server's status decides what is shown.
     */
    class PayResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    if (!"9000".equals(resultInfo)) {
                        ToastUtils.show(Toast.LENGTH_SHORT, "充值失败!", BuyVoucherConfirmActivity.this);
                    }
                    ll_pay_result.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_pay_result, View.VISIBLE);
                    rl_pay_result.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rl_pay_result, View.VISIBLE);
                    tv_title_right1.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tv_title_right1, View.VISIBLE);
                    tvAccount.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvAccount, View.GONE);
                    rl_bottom.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rl_bottom, View.GONE);
                    title_titleTv.setText("支付");
                    mPresenter.getCouponOrder(createOrderResult.getData().getOrderId());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Shared click handler for the payment-method popup and the give-up popup, told apart by view
     * id: btn_pay pays, pop_cancel asks before giving up, and tv_confirm abandons payment.
     */
    class PayButtonClickListener implements View.OnClickListener {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (view.getId() == R.id.btn_pay) {
// 支付方式
                payType = payMethodPopup.selectedType;
                // Maps the popup selection to the payment code. The else-if chain applies one step
                // only, so selection 1 becomes 2 and stays 2, and selection 6 becomes 5 and takes
                // the balance path below. Values not listed pass unchanged.
                if (payType == 1) {//选中支付宝
                    payType = 2;
                } else if (payType == 2) {//选中网页支付
                    payType = 1;
                } else if (payType == 5) {//选中微信
                    payType = 4;
                } else if (payType == 6) {//选中零钱支付
                    payType = 5;
                }
                if (payType == 5) {
                    // A paypwd of 0 sends the user to the set-password dialog instead of paying.
                    if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                        if (setPasswordView == null) {
                            setPasswordView = LayoutInflater.from(BuyVoucherConfirmActivity.this).inflate(R.layout.pop_only_display_title, null);
                        }
                        TextView title = (TextView) setPasswordView.findViewById(R.id.tv_title);
                        TextView cancel = (TextView) setPasswordView.findViewById(R.id.tv_cancel);
                        TextView confirm = (TextView) setPasswordView.findViewById(R.id.tv_confirm);
                        title.setText("请先设置安全密码");
                        confirm.setText("设置密码");
                        cancel.setText("取消");
                        confirm.setOnClickListener(new SetPasswordClickListener(BuyVoucherConfirmActivity.this));
                        cancel.setOnClickListener(new SetPasswordCancelClickListener(BuyVoucherConfirmActivity.this));
                        // Dims the activity window to half opacity behind the dialog.
                        AppUtils.setWindowAlpha(BuyVoucherConfirmActivity.this, 0.5f);
                        if (setPasswordPopup == null) {
                            setPasswordPopup = new PopupWindow(setPasswordView, (int) (ScreenTools.getWindowsWidth(BuyVoucherConfirmActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            setPasswordPopup.setAnimationStyle(R.style.Animation);
                            setPasswordPopup.setTouchable(true);
                            setPasswordPopup.setOutsideTouchable(false);
                            setPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                            setPasswordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -100));
                            VdsAgent.showAtLocation(setPasswordPopup, titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -100));
                        } else {
                            setPasswordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -100));
                            VdsAgent.showAtLocation(setPasswordPopup, titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -100));
                        }
                        setPasswordPopup.setOnDismissListener(new SetPasswordDismissListener(BuyVoucherConfirmActivity.this));
                    } else {
                        // Password entry opens only when the balance covers the order amount,
                        // equal amounts included. Otherwise the insufficient-balance dialog offers
                        // a top-up.
                        if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) {
                            showPayPasswordInput();
                        } else {
                            if (balanceView == null) {
                                balanceView = LayoutInflater.from(BuyVoucherConfirmActivity.this).inflate(R.layout.pop_only_display_title, null);
                            }
                            TextView title = (TextView) balanceView.findViewById(R.id.tv_title);
                            TextView cancel = (TextView) balanceView.findViewById(R.id.tv_cancel);
                            TextView confirm = (TextView) balanceView.findViewById(R.id.tv_confirm);
                            title.setText("账户平台币不足");
                            confirm.setText("充值平台币");
                            cancel.setText("确定");
                            confirm.setOnClickListener(new BuyVoucherConfirmClickListener(BuyVoucherConfirmActivity.this));
                            cancel.setOnClickListener(new BalanceCancelClickListener(BuyVoucherConfirmActivity.this));
                            AppUtils.setWindowAlpha(BuyVoucherConfirmActivity.this, 0.5f);
                            if (balancePopup == null) {
                                balancePopup = new PopupWindow(balanceView, (int) (ScreenTools.getWindowsWidth(BuyVoucherConfirmActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                balancePopup.setAnimationStyle(R.style.Animation);
                                balancePopup.setTouchable(true);
                                balancePopup.setOutsideTouchable(false);
                                balancePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                                balancePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -40));
                                VdsAgent.showAtLocation(balancePopup, titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -40));
                            } else {
                                balancePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -40));
                                VdsAgent.showAtLocation(balancePopup, titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -40));
                            }
                            balancePopup.setOnDismissListener(new BalanceDismissListener(BuyVoucherConfirmActivity.this));
                        }
                    }
                    // Every balance branch closes the method popup. The balance payment request
                    // itself waits for the password in showPayPasswordInput.
                    payMethodPopup.dismiss();
                } else {
                    // Other methods request payment at once with an empty password and show a
                    // loading indicator.
                    mPresenter.createOrderPay(payType, createOrderResult.getData().getOrderId(), "");
                    UpingLoader.showLoading(BuyVoucherConfirmActivity.this);
                    payMethodPopup.dismiss();
                }
            }else if (view.getId() == R.id.pop_cancel) {
                // Created once and handed this same listener, then shown again on each cancel tap
                // together with a close-click event.
                if (giveUpPopup == null) {
                    giveUpPopup = new GiveUpPayPopup2(BuyVoucherConfirmActivity.this, payButtonClickListener, "放弃付款吗？", "全场券数量有限，请及时完成支付哦~", "放弃", "继续付款", couponId, couponName);
                }
                giveUpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(giveUpPopup, titleLayout, Gravity.CENTER, 0, 0);
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    growingIO.track("buy_coupon_pay_method_close", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-购买页-支付方式-关闭按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.tv_confirm) {
                // Closes both popups only when the give-up popup exists, then loads the order
                // detail using createOrderResult's order id.
                if (giveUpPopup != null) {
                    giveUpPopup.dismiss();
                    payMethodPopup.dismiss();
                }
                if (mPresenter != null) {
                    mPresenter.getOrderDetail(createOrderResult.getData().getOrderId());
                }
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    growingIO.track("buy_coupon_giveup_pay", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-购买页-放弃支付弹窗-放弃按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the web payment started in showOrderPay. On RESULT_OK the order status
        // is fetched and the page switches to the result layout; other results leave the page
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 2) {
            mPresenter.getCouponOrder(createOrderResult.getData().getOrderId());
            ll_pay_result.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_pay_result, View.VISIBLE);
            rl_pay_result.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_pay_result, View.VISIBLE);
            tv_title_right1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_title_right1, View.VISIBLE);
            tvAccount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvAccount, View.GONE);
            rl_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_bottom, View.GONE);
            title_titleTv.setText("支付");
        }
    }

    /**
     * EventBus subscriber for the pay_finish tag, delivered on the main thread. It does the same
     * result-page switch and order query as the other payment outcomes.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int type) {
        ll_pay_result.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_pay_result, View.VISIBLE);
        rl_pay_result.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rl_pay_result, View.VISIBLE);
        tv_title_right1.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tv_title_right1, View.VISIBLE);
        tvAccount.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvAccount, View.GONE);
        rl_bottom.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rl_bottom, View.GONE);
        title_titleTv.setText("支付");
        mPresenter.getCouponOrder(createOrderResult.getData().getOrderId());
    }

    @Override
    public void onDestroy() {
        // Removes pending polls. Nulling both fields also makes the guard in showCouponOrderInfo
        // skip any later scheduling.
        super.onDestroy();
        if (mainHandler != null && pollOrderRunnable != null) {
            mainHandler.removeCallbacks(pollOrderRunnable);
        }
        mainHandler = null;
        pollOrderRunnable = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the payment-method popup shows opens the give-up dialog, tracks the close and
        // consumes the key. In every other case back behaves as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payMethodPopup != null && payMethodPopup.isShowing()) {
                if (giveUpPopup == null) {
                    giveUpPopup = new GiveUpPayPopup2(BuyVoucherConfirmActivity.this, payButtonClickListener, "放弃付款吗？", "全场券数量有限，请及时完成支付哦~", "放弃", "继续付款", couponId, couponName);
                }
                giveUpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(giveUpPopup, titleLayout, Gravity.CENTER, 0, 0);
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    growingIO.track("buy_coupon_pay_method_close", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-购买页-支付方式-关闭按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R2.id.title_backImgV, R2.id.rl_tail, R2.id.iv_cut, R2.id.iv_add, R2.id.tv_commit, R2.id.bt_right, R2.id.tv_service, R2.id.ll_title_right1})
    public void onViewClicked(View view) {
        // One handler for the title bar, coupon card, quantity buttons, commit button and
        // result-page buttons, dispatched by view id.
        int i = view.getId();
        if (i == R.id.title_backImgV) {
            finish();
        } else if (i == R.id.rl_tail) {
            // Tapping the card tail expands or collapses the details through the expandable text
            // view's own button.
            expandCollapse.performClick();
        } else if (i == R.id.iv_cut) {
            // Minus ignores empty input and never goes below 1: 3 becomes 2, and 1 stays 1.
            if (TextUtils.isEmpty(et_num.getText())) {
                return;
            }
            if (Integer.parseInt(et_num.getText().toString()) > 1) {
                et_num.setText(Integer.parseInt(et_num.getText().toString()) - 1 + "");
                et_num.setSelection(et_num.getText().length());
            }
        } else if (i == R.id.iv_add) {
            // Plus starts an empty field at 1 and otherwise adds one, so 4 becomes 5. The cursor
            // moves to the end each time.
            if (TextUtils.isEmpty(et_num.getText())) {
                et_num.setText("1");
                et_num.setSelection(et_num.getText().length());
            } else {
                et_num.setText(Integer.parseInt(et_num.getText().toString()) + 1 + "");
                et_num.setSelection(et_num.getText().length());
            }
        } else if (i == R.id.tv_commit) {
            // Empty or zero quantity is refused with a toast and tracked as commit result 2. Text
            // that is not a number makes parseInt throw.
            if (TextUtils.isEmpty(et_num.getText())) {
                ToastUtils.show(Toast.LENGTH_SHORT, "请输入购买数量", this);
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    jsonObject.put("Buff_commit_result", 2);
                    growingIO.track("buy_coupon_commit_button_clicks", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-提交订单按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            } else if (Integer.parseInt(et_num.getText().toString()) == 0) {
                ToastUtils.show(Toast.LENGTH_SHORT, "请输入购买数量", this);
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    jsonObject.put("Buff_commit_result", 2);
                    growingIO.track("buy_coupon_commit_button_clicks", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-提交订单按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // A logged-in user starts the purchase with getRechargeMessage. Otherwise the login
            // screen opens and the click is tracked with result 2.
            if (AppParamsUtils.isLogin()) {
                mPresenter.getRechargeMessage();
            } else {
                startActivity(new Intent(BuyVoucherConfirmActivity.this, LoginActivity.class));
                AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    jsonObject.put("Buff_commit_result", 2);
                    growingIO.track("buy_coupon_commit_button_clicks", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-提交订单按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (i == R.id.bt_right) {
            // Needs an order status first. The game and platform ids are parsed as ints, which
            // throws on text that is not a number, and are passed to the recharge screen with
            // sourceType 10.
            if (orderResult == null) {
                return;
            }
            Intent intent = new Intent(this, RechargeActivity.class);
            intent.putExtra("sourceType", 10);
            Bundle bundle = new Bundle();
            RechargeInfoEntity recharge_info = new RechargeInfoEntity();
            recharge_info.setPfgameId(Integer.parseInt(orderResult.getData().getPfgameId()));
            recharge_info.setPlatformId(Integer.parseInt(orderResult.getData().getPlatformId()));
            bundle.putSerializable("recharge_info", recharge_info);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
            try {
                jsonObject.put("Buff_coupon_name", couponName);
                jsonObject.put("Buff_coupons_id", couponId);
                growingIO.track("buy_coupon_result_to_use_click", jsonObject);
                LogUtils.d("GrowIO", "购券流程-购券结果页-去使用按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (i == R.id.tv_service) {
            // Customer service opens only after an order status has loaded.
            if (orderResult == null) {
                return;
            }
            CustomerServiceUtils.openFloatService(BuyVoucherConfirmActivity.this, "优惠券购买", false, null);
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
            try {
                jsonObject.put("Buff_coupon_name", couponName);
                jsonObject.put("Buff_coupons_id", couponId);
                growingIO.track("buy_coupon_result_service_click", jsonObject);
                LogUtils.d("GrowIO", "购券流程-购券结果页-联系客服-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (i == R.id.ll_title_right1) {
            // Opens the purchase record and sends two events: the click on this page and a
            // record-page view with come value 1.
            Intent intent = new Intent(this, VoucherRecordActivity.class);

            ArmsUtils.startActivity(intent);
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            TrackingHelper.addCommonProperties(BuyVoucherConfirmActivity.this, jsonObject);
            try {
                jsonObject.put("Buff_coupon_name", couponName);
                jsonObject.put("Buff_coupons_id", couponId);
                growingIO.track("buy_coupon_result_record_click", jsonObject);
                LogUtils.d("GrowIO", "购券流程-购券结果页-购券记录-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AbstractGrowingIO growingIO1 = AbstractGrowingIO.getInstance();
            JSONObject jsonObject1 = new JSONObject();
            TrackingHelper.addCommonProperties(this, jsonObject1);
            try {
                jsonObject1.put("buy_coupon_record_come", 1);
                growingIO1.track("buy_coupon_record_enter", jsonObject1);
                LogUtils.d("GrowIO", "购券流程-购券记录-浏览数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds one status response and, each time it runs, asks the presenter again for that order's
     * status.
     */
    class PollOrderRunnable implements Runnable {
        private final CouponOrderInfoResult orderInfo;

        PollOrderRunnable(CouponOrderInfoResult orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            mPresenter.getCouponOrder(orderInfo.getData().getOrderId());
        }
    }

    /**
     * Shows the payment-password dialog with the order amount for balance payment. The view and
     * popup are reused, so the input is cleared and the listener replaced on each call.
     */
    public void showPayPasswordInput() {
        if (passwordView == null) {
            passwordView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView close = (ImageView) passwordView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payPsdInputView = (PayPsdInputView) passwordView.findViewById(R.id.payview);
        TextView money = (TextView) passwordView.findViewById(R.id.tv_input_pay_psw_money);
        // Toggled here and again after input finishes, so the two calls pair up around one entry.
        KeyboardUtils.toggleSoftInput(this);
        money.setText(createOrderResult.getData().getMoney() + "");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // passwordPopup is assigned later in this method, before the user can tap, so it
                // is set by the time this runs.
                passwordPopup.dismiss();
            }
        });
        payPsdInputView.clearInput();
        // inputFinished submits balance payment with the entered password, shows a loader, closes
        // both popups and toggles the keyboard back. onEqual and onDifference only log.
        PayPsdInputView.PasswordInputListener passwordInputListener = new PayPsdInputView.PasswordInputListener() {
            @Override
            public void inputFinished(String password) {
                LogUtils.e(TAG, "密碼输入完毕");
                mPresenter.createOrderPay(payType, createOrderResult.getData().getOrderId(), password);
                UpingLoader.showLoading(BuyVoucherConfirmActivity.this);
                payMethodPopup.dismiss();
                passwordPopup.dismiss();
                KeyboardUtils.toggleSoftInput(BuyVoucherConfirmActivity.this);
            }

            @Override
            public void onEqual(String password) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void onDifference(String oldPsw, String newPsw) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }
        };
        payPsdInputView.comparePassword = "";
        payPsdInputView.passwordListener = passwordInputListener;
        // Dims the activity window to half opacity while the dialog shows.
        AppUtils.setWindowAlpha(BuyVoucherConfirmActivity.this, 0.5f);
        if (passwordPopup == null) {
            passwordPopup = new PopupWindow(passwordView, (int) (ScreenTools.getWindowsWidth(BuyVoucherConfirmActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            passwordPopup.setAnimationStyle(R.style.Animation);
            passwordPopup.setTouchable(true);
            passwordPopup.setOutsideTouchable(false);
            passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // Centred on the title layout, then raised 100 dp.
            passwordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -100));
            VdsAgent.showAtLocation(passwordPopup, titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -100));
        } else {
            passwordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -100));
            VdsAgent.showAtLocation(passwordPopup, titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(BuyVoucherConfirmActivity.this, -100));
        }
        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
//添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                AppUtils.setWindowAlpha(BuyVoucherConfirmActivity.this, 1f);
            }
        });

    }
}
