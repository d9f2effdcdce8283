/*
 * Drives buying a coupon. It loads the coupon's details, lets the user pick a quantity, submits an
 * order, offers payment methods, and then shows and polls the order's payment result. Callbacks of
 * BuyVoucherContract feed the screen in stages, and couponDetail, orderResult and orderInfo hold
 * what each stage returned for later stages to read. The pay button turns the popup's choice into
 * payType, and handlePayResult branches on that same field to start Alipay on a worker thread,
 * open a web page, send a WeChat request or settle a balance payment. The result panel then asks
 * for order info, which showOrderResult re-requests every five seconds until the status reads 2.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilder4;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.ExpandableTextViewXjhui;
import com.dalsalor.buff.mvp.contract.BuyVoucherContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BuyCouponDetailResult;
import com.dalsalor.buff.mvp.model.entity.CouponOrderInfoResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PayResult;
import com.dalsalor.buff.mvp.presenter.BuyVoucherConfirmPresenter;
import com.dalsalor.buff.mvp.ui.view.CancelPayDialog;
import com.dalsalor.buff.mvp.ui.view.ConfirmPayPopup;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BuyVoucherConfirmActivity extends BuffBaseActivity<BuyVoucherConfirmPresenter> implements BuyVoucherContract.BuyVoucherConfirmView {
    /**
     * titleLayout is the anchor view passed to showAtLocation for every popup and dialog this
     * screen opens.
     */
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.rl_tail)
    RelativeLayout rlTail;

    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * Holds the purchase quantity. The text watcher, updateTotalPrice, the add and cut buttons and
     * onCouponNumLoaded all parse it with Integer.parseInt, so they expect it to be empty or hold
     * digits.
     */
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.expand_text_view)
    ExpandableTextViewXjhui expandTextView;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.tv_left2)
    TextView tvLeft2;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    /**
     * rl_bottom holds the submit bar and is hidden whenever the result panel is switched on.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;


    /**
     * ll_pay_result and rl_pay_result form the result panel, made visible by each path that ends a
     * payment and by showOrderResult.
     */
    @BindView(R.id.ll_pay_result)
    LinearLayout ll_pay_result;
    @BindView(R.id.rl_pay_result)
    RelativeLayout rl_pay_result;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    /**
     * tv_num mirrors et_num through the text watcher. It takes the editor's place once an order
     * exists: showPayMethods shows it and resetOrderState hides it again.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.tv_title_right1)
    TextView tv_title_right1;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * Created in initData. Before each WeChat request it is registered with the app id that the
     * payment response carries.
     */
    private IWXAPI wxApi;

    /**
     * Latest order status from showOrderResult. While it is null, the use and customer-service
     * buttons return without acting.
     */
    CouponOrderInfoResult orderInfo;



    /**
     * The order created for the chosen quantity. The pay flow, the popups, onActivityResult and
     * payFinish read its order id and money, and resetOrderState sets it back to null.
     */
    CreateOrderResult orderResult;
    @BindView(R.id.title_titleTv)
    TextView title_titleTv;


    /**
     * Built on the first showPayMethods call and then reused. The back key and the pop_cancel
     * button check whether it is showing.
     */
    PayMethodPopup payMethodPopup;
    CancelPayDialog cancelPayDialog;
    /**
     * Set by showCouponDetail. The text watcher and updateTotalPrice dereference it, so they
     * expect the detail to have arrived first.
     */
    BuyCouponDetailResult couponDetail;
    /**
     * Taken from onCouponNumLoaded and handed to the PayMethodPopup constructor. Because that
     * popup is built only once, it keeps the value from its first creation.
     */
    int buyLimit;
    /**
     * Read from the launching intent, with a default of 0. It is sent with the detail request,
     * with the order and with every tracking event.
     */
    int couponId = 0;
    boolean payFinished = false;

    String couponName = "";

    //密码输入框
    View passwordView;
    /**
     * Each of the four popups below inflates its view once and keeps its window, so later calls
     * only rebind texts and click listeners before showing it again.
     */
    PopupWindow passwordPopup;
    ActivityNavigator navigator;
    PopupWindow balanceDialog;
    View setPasswordView;
    PopupWindow setPasswordPopup;
    PopupWindow passwordErrorPopup;
    View passwordErrorView;
    View balanceView;
    ConfirmPayPopup weixinTipPopup;

    /**
     * Holds the payment type after clickListener converts it: 1 opens a web payment page, 2 runs
     * Alipay, 4 sends a WeChat request and 5 pays from the balance with a password.
     */
    int payType;

    /**
     * pollHandler is created in initData and pollRunnable on the first showOrderResult call.
     * onDestroy sets both to null, and showOrderResult checks them before scheduling another poll.
     */
    Handler pollHandler;
    Runnable pollRunnable;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component from the app component, with this activity as the
        // module, and injects this activity's fields, including mPresenter.
        ActivityComponentBuilder4
                .builder()
                .appComponent(appComponent)
                .activityModule(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Applies the screen density adjustment and a white light-mode status bar before any
        // content is filled in.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        pollHandler = new Handler();
        couponId = getIntent().getIntExtra("couponId", 0);
        tvAccount.setText("当前账号：" + AppParamsUtils.getUserData().getPhone());
        // Asks for the coupon's details. The answer comes back through showCouponDetail, which
        // stores the couponDetail that the watcher below relies on.
        mPresenter.getCouponDetail(couponId);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Puts the cursor after the preset quantity. This runs before the watcher is attached, so
        // it triggers no price update.
        et_num.setSelection(et_num.getText().length());
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(s);
                // An empty field zeroes both prices and returns early, because the parsing and
                // clamping below cannot handle an empty string.
                if (StringUtil.isEmpty(s.toString())) {
                    tvPrice.setText("0");
                    tvOldPrice.setText("0");
                    return;
                }
                // Caps the quantity at 9 when stock is at least 9, and otherwise at the stock
                // count. Example: with stock 5, typing 7 sets the text to 5, which re-enters this
                // watcher once with 5 and passes, and a toast names the 5 available items.
                if (couponDetail.getData().getNumber() >= 9) {
                    if (Integer.parseInt(s.toString()) > 9) {
                        et_num.setText("9");
                        et_num.setSelection(et_num.getText().length());
                        ToastUtils.showToast(BuyVoucherConfirmActivity.this, "单个用户单次购买上限为9");
                    }
                } else {
                    if (Integer.parseInt(s.toString()) > couponDetail.getData().getNumber()) {
                        et_num.setText(couponDetail.getData().getNumber() + "");
                        et_num.setSelection(et_num.getText().length());
                        ToastUtils.showToast(BuyVoucherConfirmActivity.this, "当前可抢购商品件数为" + couponDetail.getData().getNumber() + "件");
                    }
                }
                // Runs after any clamping, so the totals use the final quantity. When a clamp
                // happened, the nested watcher call has already updated them once.
                updateTotalPrice();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.dalsalor.buff.R.layout.activity_buy_voucher_confirm;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Dispatches every bound click: back, use, customer service, expanding the description,
     * records, submit and the quantity buttons.
     */
    @OnClick({R.id.title_backImgV, R.id.bt_right, R.id.tv_commit, R.id.rl_tail, R.id.iv_add, R.id.iv_cut, R.id.ll_title_right1, R.id.tv_service})
    public void onViewClicked(View view) {
        // In each tracking block below, common parameters go in first and a JSONException is only
        // printed, so a tracking failure never stops the navigation done beside it.
        switch (view.getId()) {
            case R.id.title_backImgV:
                finish();
                break;

            case R.id.bt_right:
                // The use button works only once an order result exists, because it reads the game
                // and platform ids from orderInfo.
                if (orderInfo == null) {
                    return;
                }
                Intent intent = new Intent(BuyVoucherConfirmActivity.this, RechargeActivity.class);
                // Opens the recharge screen with source type 10 and a serializable
                // RechargeInfoEntity that carries this order's game and platform ids.
                intent.putExtra("sourceType", 10);
                Bundle bundle = new Bundle();
                RechargeInfoEntity rechargeInfoEntity = new RechargeInfoEntity();
                rechargeInfoEntity.setPfgameId(orderInfo.getData().getPfgameId());
                rechargeInfoEntity.setPlatformId(orderInfo.getData().getPlatformId());
                bundle.putSerializable("recharge_info", rechargeInfoEntity);
                intent.putExtras(bundle);
                launchActivity(intent);
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    growingIO.track("buy_coupon_result_to_use_click", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-购券结果页-去使用按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_service:
                if (orderInfo == null) {
                    return;
                }
                ActivityNavigator.openCustomerService(BuyVoucherConfirmActivity.this, "优惠券购买", false, null);
                growingIO = GrowingIO.getInstance();
                jsonObject = new JSONObject();
                TrackingUtils.addCommonParams(this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    growingIO.track("buy_coupon_result_service_click", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-购券结果页-联系客服-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rl_tail:
                // Forwards a tap anywhere on the coupon's tail to the expand/collapse button, so
                // the whole area toggles the long description.
                expandCollapse.performClick();
                break;

            case R.id.ll_title_right1:
                // Opens the purchase records and sends two events: the result-page click, and a
                // records-page entry marked with source 1.
                launchActivity(new Intent(BuyVoucherConfirmActivity.this, VoucherRecordActivity.class));
                growingIO = GrowingIO.getInstance();
                jsonObject = new JSONObject();
                TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("Buff_coupon_name", couponName);
                    jsonObject.put("Buff_coupons_id", couponId);
                    growingIO.track("buy_coupon_result_record_click", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-购券结果页-购券记录-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                growingIO = GrowingIO.getInstance();
                jsonObject = new JSONObject();
                TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
                try {
                    jsonObject.put("buy_coupon_record_come", 1);
                    growingIO.track("buy_coupon_record_enter", jsonObject);
                    LogUtils.d("GrowIO", "购券流程-购券记录-浏览数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.tv_commit:
                // An empty quantity and a quantity of 0 are both rejected with the same toast and
                // a tracking event that carries Buff_commit_result 2, and the method returns
                // before any request is made.
                if (StringUtil.isEmpty(et_num.getText().toString())) {
                    ToastUtils.showToast(this, "请输入购买数量");
                    growingIO = GrowingIO.getInstance();
                    jsonObject = new JSONObject();
                    TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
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
                if (Integer.parseInt(et_num.getText().toString()) == 0) {
                    ToastUtils.showToast(this, "请输入购买数量");
                    growingIO = GrowingIO.getInstance();
                    jsonObject = new JSONObject();
                    TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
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
                // Only a logged-in user gets past this point. The order itself is created in
                // onCouponNumLoaded, not here.
                if (AppParamsUtils.isLogin()) {
                    mPresenter.getRechargeMessage();
                } else {
                    // A user who is not logged in is sent to the login screen, and the same
                    // failed-commit event is recorded.
                    startActivity(new Intent(this, LoginActivity.class));
                    growingIO = GrowingIO.getInstance();
                    jsonObject = new JSONObject();
                    TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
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

                break;

            case R.id.iv_add:
                // An empty field becomes 1. Otherwise the value goes up by one, and the watcher
                // pulls it back when it passes the limit, so with a limit of 9, pressing add at 9
                // gives 10 and then 9 again with a toast.
                if (StringUtil.isEmpty(et_num.getText().toString())) {
                    et_num.setText("1");
                    et_num.setSelection(et_num.getText().length());
                } else {
                    et_num.setText((Integer.parseInt(et_num.getText().toString()) + 1) + "");
                    et_num.setSelection(et_num.getText().length());
                }

                break;

            case R.id.iv_cut:
                // Does nothing on an empty field and lowers the value only while it is above 1, so
                // this button never takes the quantity below 1.
                if (StringUtil.isEmpty(et_num.getText().toString())) {
                    return;
                }
                if (Integer.parseInt(et_num.getText().toString()) > 1) {
                    et_num.setText((Integer.parseInt(et_num.getText().toString()) - 1) + "");
                    et_num.setSelection(et_num.getText().length());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the web-payment launch in handlePayResult. Only RESULT_OK
        // switches to the result panel and fetches the order info, and this needs orderResult to
        // still be set.
        if (resultCode == RESULT_OK && requestCode == 2) {
            payFinished = true;
            mPresenter.getCouponOrderInfo(orderResult.getData().getOrderId());
            ll_pay_result.setVisibility(View.VISIBLE);
            rl_pay_result.setVisibility(View.VISIBLE);
            tv_title_right1.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            title_titleTv.setText("支付");

        }
    }


    @Override
    public void showCouponDetail(BuyCouponDetailResult couponDetailResult) {
        // Stores the detail before anything else, because the text watcher and updateTotalPrice
        // read couponDetail.
        this.couponDetail = couponDetailResult;
        couponName = couponDetailResult.getData().getCouponName();
        if (!StringUtil.isEmpty(couponDetailResult.getData().getReduceAmout() + "")) {
            tv_coupon_price.setText(couponDetailResult.getData().getReduceAmout() + "");
        } else {
            tv_coupon_price.setText("未知金额");
        }
        // Coupon type 2 gets the red styling and the in-game-only label. Every other type uses the
        // yellow backgrounds and hides that label.
        if (couponDetailResult.getData().getCouponType() == 2) {
            tvLeft.setText("仅限游戏内使用");
            tvLeft.setVisibility(View.VISIBLE);
            llHead.setBackgroundResource(R.drawable.voucher_usable_red);
            rlTail.setBackgroundResource(R.drawable.bg_red_voucher_color);
        } else {
            tvLeft.setVisibility(View.GONE);
            llHead.setBackgroundResource(R.drawable.voucher_usable);
            rlTail.setBackgroundResource(R.drawable.bg_yellow_voucher_color);
        }
        // A threshold flag of 0 means the coupon works with any amount. Otherwise the text names
        // the minimum amount.
        if (couponDetailResult.getData().getIsThreshold() == 0) {
            tvCondition.setText("任意金额可用");
        } else {
            if (!StringUtil.isEmpty(couponDetailResult.getData().getFullAmount() + "")) {
                tvCondition.setText("满" + couponDetailResult.getData().getFullAmount() + "元可用");
            } else {
                tvCondition.setText("未知条件");
            }
        }

        if (!StringUtil.isEmpty(couponDetailResult.getData().getPeriod())) {
            tvDate.setText(couponDetailResult.getData().getPeriod() + " 到期");
        } else {
            tvDate.setText("未知日期");
        }
        if (!StringUtil.isEmpty(couponDetailResult.getData().getCouponDetails())) {
            expandTextView.setText(couponDetailResult.getData().getCouponDetails());
        } else {
            expandTextView.setText("未知内容");
        }

        // Records a view of the confirm page each time the details arrive.
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
        try {
            jsonObject.put("Buff_coupon_name", couponName);
            jsonObject.put("Buff_coupons_id", couponId);
            growingIO.track("buy_coupon_confirm_enter", jsonObject);
            LogUtils.d("GrowIO", "购券流程-确认订单页-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Recomputes the totals with the quantity already in et_num, which must not be empty at
        // this point.
        updateTotalPrice();
    }

    @Override
    public void showPayMethods(CreateOrderResult result) {
        // Keeps the created order and locks the quantity by swapping the editor and its buttons
        // for the read-only tv_num.
        this.orderResult = result;
        et_num.setVisibility(View.GONE);
        ivAdd.setVisibility(View.GONE);
        ivCut.setVisibility(View.GONE);
        tv_num.setVisibility(View.VISIBLE);
        if (payMethodPopup == null) {
            // Built once with the shared clickListener and the current buyLimit. Later calls only
            // show it again.
            payMethodPopup = new PayMethodPopup(this, orderResult, clickListener, buyLimit);
            payMethodPopup.setFocusable(false);
        }
        payMethodPopup.showAtLocation(titleLayout, Gravity.BOTTOM, 0, 0);
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
        try {
            jsonObject.put("Buff_coupon_name", couponName);
            jsonObject.put("Buff_coupons_id", couponId);
            growingIO.track("buy_account_pay_method_show", jsonObject);
            LogUtils.d("GrowIO", "购券流程-购买页-支付方式-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The WeChat tip appears the first time only. The preference defaults to true and is set
        // to false right after the tip is shown.
        if (PreferencesUtils.getBoolean(this, "first_weixin_pay", true)) {
            showWeixinTip();
            PreferencesUtils.putBoolean(this, "first_weixin_pay", false);
        }
    }

    public void showWeixinTip() {
        // Built on first use with the orderResult current at that moment, and reused afterwards.
        if (weixinTipPopup == null) {
            weixinTipPopup = new ConfirmPayPopup(this, orderResult);
        }
        weixinTipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the payment-method popup is showing, the back key opens the give-up dialog and
        // returns true, so the activity stays open. In every other case the default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payMethodPopup != null && payMethodPopup.isShowing()) {
                if (cancelPayDialog == null) {
                    cancelPayDialog = new CancelPayDialog(BuyVoucherConfirmActivity.this, clickListener, "放弃付款吗？", "全场券数量有限，请及时完成支付哦~", "放弃", "继续付款", couponId, couponName);
                }
                cancelPayDialog.showAtLocation(titleLayout,Gravity.CENTER,0,0);
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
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

    @Override
    public void onCouponNumLoaded(BaseIntResult result) {
        // Stores the limit and then creates the order with the parsed quantity. By this point the
        // commit checks have already rejected an empty or zero quantity.
        buyLimit = result.getData();
        mPresenter.createOrder(couponId, Integer.parseInt(et_num.getText().toString()), couponName, this);
    }

    @Override
    public void showBuyLimit(int number) {
        // Setting the text fires the quantity watcher, which can clamp it again against the coupon
        // stock and recomputes the totals.
        et_num.setText(number + "");
        ToastUtils.showToast(BuyVoucherConfirmActivity.this, "当前可抢购商品件数为" + number + "件");
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * thread and can update views with the Alipay result.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // msg.obj is the result map returned by payV2, which PayResult wraps to read
                    // its status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (!"9000".equals(resultStatus)) {
                        // A status other than 9000 only adds a failure toast. The result panel is
                        // still shown and the order info fetched, so the server's order status
                        // decides what the panel finally reads.
                        ToastUtils.showToast(BuyVoucherConfirmActivity.this, "充值失败!");
                    }
                    payFinished = true;
                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_result.setVisibility(View.VISIBLE);
                    tv_title_right1.setVisibility(View.VISIBLE);
                    tvAccount.setVisibility(View.GONE);
                    rl_bottom.setVisibility(View.GONE);
                    title_titleTv.setText("支付");
                    mPresenter.getCouponOrderInfo(orderResult.getData().getOrderId());

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void handlePayResult(final OrderPayResult payResult) {
        // Branches on the converted payType that clickListener set before calling payOrder.
        if (payType == 2) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(BuyVoucherConfirmActivity.this);
                    // payV2 waits for the user to finish paying in Alipay, so it runs on this new
                    // thread and passes its map to payHandler with what set to 1.
                    Map<String, String> result = alipay.payV2(payResult.getData().getParam(), true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            // 在子线程中调起支付宝
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 1) {
            // The web payment is opened for result with request code 2, and onActivityResult
            // handles its return.
            Intent intent = new Intent(BuyVoucherConfirmActivity.this, WebFullActivity.class);
            intent.putExtra("url", payResult.getData().getParam());
            intent.putExtra("order_id", payResult.getData().getOrderId());
            startActivityForResult(intent, 2);
        } else if (payType == 4) {
            if (RechargeActivity.isWeChatInstalled(this)) {

                WXTextObject textObjct = new WXTextObject();
                PayReq req = new PayReq();
                // The app is registered and every request field is filled from the server's
                // response. The timestamp is turned into a String because that is the field's type
                // in PayReq. This branch does not handle the outcome; payFinish switches to the
                // result panel when a pay_finish event arrives.
                wxApi.registerApp(payResult.getData().getAppId());
                req.appId = payResult.getData().getAppId();
                req.sign = payResult.getData().getSign();
                req.partnerId = payResult.getData().getMchId();
                req.prepayId = payResult.getData().getPrepayId();
                req.packageValue = payResult.getData().getPackageValue();
                req.nonceStr = payResult.getData().getNonceStr();
                req.timeStamp = payResult.getData().getTimestamp() + "";
                wxApi.sendReq(req);
            } else {
                ToastUtils.showToast(BuyVoucherConfirmActivity.this, "未安装微信！");
            }

        } else if (payType == 5) {
            // Balance payment outcomes: status 3 opens the wrong-password dialog, 1 shows the
            // result panel and fetches the order, 2 shows the server's message from the data, and
            // anything else shows the top-level message.
            if (payResult.getData().getStatus() == 3) {
                showPasswordErrorDialog();
            } else if (payResult.getData().getStatus() == 1) {
                payFinished = true;
                ll_pay_result.setVisibility(View.VISIBLE);
                rl_pay_result.setVisibility(View.VISIBLE);
                tv_title_right1.setVisibility(View.VISIBLE);
                tvAccount.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                title_titleTv.setText("支付");
                mPresenter.getCouponOrderInfo(orderResult.getData().getOrderId());
            } else if (payResult.getData().getStatus() == 2) {
                ToastUtils.showToast(BuyVoucherConfirmActivity.this, payResult.getData().getMsg());
            } else {
                ToastUtils.showToast(BuyVoucherConfirmActivity.this, payResult.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending poll and sets the handler and runnable to null, so a status response
        // that arrives later finds them null and schedules nothing.
        super.onDestroy();
        if (pollHandler != null && pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
        pollHandler = null;
        pollRunnable = null;
    }

    @Override
    public void showOrderResult(final CouponOrderInfoResult result) {
        // On the first call only, builds the poll task around this result's order id and records
        // the result-page view, so that event is sent once per activity.
        if (pollRunnable == null) {
            pollRunnable = new Runnable() {
                @Override
                public void run() {
                    mPresenter.getCouponOrderInfo(result.getData().getOrderId());
                }
            };

            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject jsonObject = new JSONObject();
            TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
            try {
                jsonObject.put("Buff_coupon_name", couponName);
                jsonObject.put("Buff_coupons_id", couponId);
                growingIO.track("buy_coupon_result_enter", jsonObject);
                LogUtils.d("GrowIO", "购券流程-购券结果页-浏览数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Storing the result here enables the use and customer-service buttons, which return early
        // while orderInfo is null.
        orderInfo = result;
        ll_pay_result.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.GONE);
        tv_pay_price.setText("付款金额： ¥" + result.getData().getMoney());
        tv_order.setText("关联订单：" + result.getData().getOrderId());
        tv_apply_time.setText("申请时间：" + result.getData().getCreateTime());
        // Status 2 shows success and the rl_right area. Any other status shows paying and
        // schedules one more request 5000 ms later. Each response schedules at most one poll, so
        // polling continues at one request every five seconds until the status becomes 2 or the
        // activity is destroyed.
        if (result.getData().getStatus() == 2) {
            tv_pay_status.setText("支付成功");
            iv_pay_status.setImageResource(R.drawable.icon_pay_success);
            rl_right.setVisibility(View.VISIBLE);
        } else {
            tv_pay_status.setText("支付中");
            iv_pay_status.setImageResource(R.drawable.icon_paying);
            if (pollHandler != null && pollRunnable != null) {
                pollHandler.postDelayed(pollRunnable, 5000);
            }
        }
    }


    @Override
    public void resetOrderState(BaseResult result) {
        // Undoes showPayMethods: it clears the order and brings back the editable quantity with
        // its add and cut buttons.
        orderResult = null;
        et_num.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        ivCut.setVisibility(View.VISIBLE);
        tv_num.setVisibility(View.GONE);

    }

    @Override
    public void onLoginExpired() {
        // Posts the string login_out under the tag login_out to EventBus subscribers, clears the
        // login state, then shows a toast and opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(BuyVoucherConfirmActivity.this, message);
    }

    /**
     * Multiplies the sales and cost prices by the quantity with BigDecimal, built from each
     * price's string form, so decimals stay exact. Example: a sales price of 1.1 and a cost price
     * of 2.5 with quantity 3 give 3.3 and 7.5. This expects a non-empty quantity and a loaded
     * couponDetail.
     */
    public void updateTotalPrice() {
        BigDecimal price = new BigDecimal("" + couponDetail.getData().getSalesPrice());
        BigDecimal oldPrice = new BigDecimal("" + couponDetail.getData().getCostPrice());
        BigDecimal num = new BigDecimal(Integer.parseInt(et_num.getText().toString()));
        tvPrice.setText(price.multiply(num) + "");
        tvOldPrice.setText(oldPrice.multiply(num) + "");
    }

    public void showPasswordInput() {
        if (passwordView == null) {
            passwordView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView close = (ImageView) passwordView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payView = (PayPsdInputView) passwordView.findViewById(R.id.payview);
        TextView money = (TextView) passwordView.findViewById(R.id.tv_input_pay_psw_money);
        // Toggles the soft keyboard here, and inputFinished toggles it again to hide it.
        KeyboardUtils.toggleSoftInput(this);
        money.setText(orderResult.getData().getMoney() + "");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordPopup.dismiss();
            }
        });


        // The input view is reused across calls, so digits from an earlier attempt are cleared
        // first.
        payView.clearText();
        payView.setPasswordListener("", new PayPsdInputView.PasswordInputListener() {
            @Override
            public void inputFinished(String inputPsd) {
                LogUtils.e(TAG, "密碼输入完毕");
                // A full password pays the order with the current payType, which is 5 on this
                // path. It then shows the loader and closes both popups while the result comes
                // back through handlePayResult.
                mPresenter.payOrder(orderResult.getData().getOrderId(), payType, inputPsd);
                UpingLoader.showLoading(BuyVoucherConfirmActivity.this);
                payMethodPopup.dismiss();
                passwordPopup.dismiss();
                KeyboardUtils.toggleSoftInput(BuyVoucherConfirmActivity.this);
            }

            @Override
            public void onEqual(String inputPsd) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }
        });
        // Dims the activity while the popup is up. The dismiss listener set below restores full
        // alpha however the popup closes.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (passwordPopup != null) {
            // The window is 80 percent of the screen width and centered, then shifted up by 100
            // dp.
            passwordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100));
        } else {
            passwordPopup = new PopupWindow(passwordView, (int) (0.8 * ScreenTools.getWindowsWidth(this)), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            passwordPopup.setAnimationStyle(R.style.Animation);
            passwordPopup.setTouchable(true);
            passwordPopup.setOutsideTouchable(false);
            passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            passwordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100));
        }
        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyVoucherConfirmActivity.this, 1.0f);
            }
        });
    }

    public void showBalanceInsufficient() {
        if (balanceView == null) {
            // Uses the same title-only layout as the other two prompts, with its own inflated
            // copy.
            balanceView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = (TextView) balanceView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) balanceView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) balanceView.findViewById(R.id.tv_confirm);
        tv_title.setText("账户余额不足");
        tv_confirm.setText("充值余额");
        tv_cancel.setText("确定");
        // Recharge closes the prompt and opens the balance top-up screen. The other button only
        // closes it.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceDialog.dismiss();
                launchActivity(new Intent(BuyVoucherConfirmActivity.this, RechargeBalanceActivity.class));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceDialog.dismiss();
            }
        });
        // Dims the activity, then shows the popup 40 dp above center, creating it on the first
        // call.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (balanceDialog != null) {
            balanceDialog.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        } else {
            balanceDialog = new PopupWindow(balanceView, (int) (0.8 * ScreenTools.getWindowsWidth(this)), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            balanceDialog.setAnimationStyle(R.style.Animation);
            balanceDialog.setTouchable(true);
            balanceDialog.setOutsideTouchable(false);
            balanceDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            balanceDialog.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }
        balanceDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyVoucherConfirmActivity.this, 1.0f);
            }
        });
    }

    /**
     * Shown when the user's pay-password flag is 0, before any balance payment can go ahead.
     */
    public void showSetPasswordDialog() {
        if (setPasswordView == null) {
            setPasswordView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = (TextView) setPasswordView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) setPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) setPasswordView.findViewById(R.id.tv_confirm);
        tv_title.setText("请先设置安全密码");
        tv_confirm.setText("设置密码");
        tv_cancel.setText("取消");
        // Confirm closes the prompt and opens the verification screen with the user's phone and
        // user id, using navigator.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordPopup.dismiss();
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (setPasswordPopup != null) {
            setPasswordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100));
        } else {
            setPasswordPopup = new PopupWindow(setPasswordView, (int) (0.8 * ScreenTools.getWindowsWidth(this)), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            setPasswordPopup.setAnimationStyle(R.style.Animation);
            setPasswordPopup.setTouchable(true);
            setPasswordPopup.setOutsideTouchable(false);
            setPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            setPasswordPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100));
        }
        setPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyVoucherConfirmActivity.this, 1.0f);
            }
        });
    }

    /**
     * Shown when a balance payment comes back with status 3.
     */
    public void showPasswordErrorDialog() {
        if (passwordErrorView == null) {
            passwordErrorView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = (TextView) passwordErrorView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) passwordErrorView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) passwordErrorView.findViewById(R.id.tv_confirm);
        tv_title.setText("支付密码错误");
        tv_confirm.setText("重新输入");
        tv_cancel.setText("忘记密码");
        // Retry closes the prompt and reopens the password input, which toggles the keyboard
        // itself. The forgot-password button goes to the same verification screen that is used to
        // set a password.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordErrorPopup.dismiss();
                KeyboardUtils.toggleSoftInput(BuyVoucherConfirmActivity.this);
                showPasswordInput();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordErrorPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (passwordErrorPopup != null) {
            passwordErrorPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        } else {
            passwordErrorPopup = new PopupWindow(passwordErrorView, (int) (0.8 * ScreenTools.getWindowsWidth(this)), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            passwordErrorPopup.setAnimationStyle(R.style.Animation);
            passwordErrorPopup.setTouchable(true);
            passwordErrorPopup.setOutsideTouchable(false);
            passwordErrorPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            passwordErrorPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40));
        }
        passwordErrorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyVoucherConfirmActivity.this, 1.0f);
            }
        });
    }

    /**
     * Shared by the payment-method popup and the give-up dialog, which both receive it in their
     * constructors, so view ids from both layouts are handled here.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pay:
                    // Worked conversion: a popup value of 1 becomes 2, which handlePayResult runs
                    // as Alipay, and 6 becomes 5, the balance path. A popup value of 4 matches no
                    // branch and is passed through as it is.
                    payType = payMethodPopup.getPayType();
                    // 将弹窗的支付方式转换为下单接口使用的支付类型
                    if(payType==1){
                        payType=2;
                    }else if(payType==2){
                        payType=1;
                    }else if(payType==5){
                        payType=4;
                    }else if(payType==6){
                        payType=5;
                    }
                    // Balance payment needs a password and enough balance. With no password set,
                    // the set-password prompt appears. With a balance of 10 and an order of 12,
                    // the insufficient-balance prompt appears. The method popup is dismissed in
                    // all three cases.
                    if (payType == 5) {
                        if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                            showSetPasswordDialog();
                        } else {
                            if (orderResult.getData().getAppUserBalance() >= orderResult.getData().getMoney()) {
                                showPasswordInput();
                            } else {
                                showBalanceInsufficient();
                            }
                        }
                        payMethodPopup.dismiss();
                    } else {
                        // Every other method pays at once with an empty password and shows the
                        // loader until handlePayResult runs.
                        mPresenter.payOrder(orderResult.getData().getOrderId(), payType, "");
                        UpingLoader.showLoading(BuyVoucherConfirmActivity.this);
                        payMethodPopup.dismiss();
                    }
                    break;
                // The popup's close button follows the same path as the back key: it shows the
                // give-up dialog and records the close click.
                case R.id.pop_cancel:
                    if (cancelPayDialog == null) {
                        cancelPayDialog = new CancelPayDialog(BuyVoucherConfirmActivity.this, clickListener, "放弃付款吗？", "全场券数量有限，请及时完成支付哦~", "放弃", "继续付款", couponId, couponName);
                    }
                    cancelPayDialog.showAtLocation(titleLayout,Gravity.CENTER,0,0);
                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject jsonObject = new JSONObject();
                    TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
                    try {
                        jsonObject.put("Buff_coupon_name", couponName);
                        jsonObject.put("Buff_coupons_id", couponId);
                        growingIO.track("buy_coupon_pay_method_close", jsonObject);
                        LogUtils.d("GrowIO", "购券流程-购买页-支付方式-关闭按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.tv_confirm:
                    // Giving up closes the dialog and the method popup, then asks for the order's
                    // detail. This needs orderResult to still be set.
                    if (cancelPayDialog != null) {
                        cancelPayDialog.dismiss();
                        payMethodPopup.dismiss();
                    }
                    if (mPresenter != null) {
                        mPresenter.getOrderDetail(orderResult.getData().getOrderId());
                    }
                    growingIO = GrowingIO.getInstance();
                    jsonObject = new JSONObject();
                    TrackingUtils.addCommonParams(BuyVoucherConfirmActivity.this, jsonObject);
                    try {
                        jsonObject.put("Buff_coupon_name", couponName);
                        jsonObject.put("Buff_coupons_id", couponId);
                        growingIO.track("buy_coupon_giveup_pay", jsonObject);
                        LogUtils.d("GrowIO", "购券流程-购买页-放弃支付弹窗-放弃按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


            }
        }
    };

    /**
     * Receives pay_finish events on the main thread and switches to the result panel in the same
     * way as the Alipay and web paths. It reads orderResult, so it needs an order to exist.
     */
    @Subscriber(tag = "pay_finish", mode = ThreadMode.MAIN)
    public void payFinish(int payStatus){
        payFinished = true;
        ll_pay_result.setVisibility(View.VISIBLE);
        rl_pay_result.setVisibility(View.VISIBLE);
        tv_title_right1.setVisibility(View.VISIBLE);
        tvAccount.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.GONE);
        title_titleTv.setText("支付");
        mPresenter.getCouponOrderInfo(orderResult.getData().getOrderId());
    }

}
