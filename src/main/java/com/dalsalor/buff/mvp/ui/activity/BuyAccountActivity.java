/*
 * Shows one account listing that is for sale and takes the buyer through order creation and
 * payment. setupViews reads the listing id from the intent and asks the presenter for details, and
 * showTransactionDetails fills the views. The buy button needs a login and a one-time agreement to
 * the buyer notice, then asks the presenter to create an order. showOrderCreated stores the order
 * and loads pay settings, showPayPopup lets the user pick a method, and onOrderPaid starts the
 * matching web page, SDK or balance flow. Most payment outcomes end in jumpToRecordDetail, which
 * the navigated flag limits to a single launch of the purchase record screen followed by finish.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerActivity18Component;
import com.dalsalor.buff.di.module.ActivityModule18;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.app.utils.ShareHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.BuyAccountContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PayResult;
import com.dalsalor.buff.mvp.model.entity.TransactionDetailsResult;
import com.dalsalor.buff.mvp.presenter.BuyAccountPresenter;
import com.dalsalor.buff.mvp.ui.adapter.ArbitrationImageAdapter;
import com.dalsalor.buff.mvp.ui.view.EllipsizingTextView;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.buff.mvp.ui.view.CancelOrderPopup;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.ConfirmPayPopup;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BuyAccountActivity extends BuffBaseActivity<BuyAccountPresenter> implements BuyAccountContract.BuyAccountView {
    /**
     * Listing id read from the "id" extra. It is sent with the detail request, the share call and
     * the server notification, and stays 0 when the intent carries no extras.
     */
    private int goodsId;
    /**
     * Set only when a detail response comes back with code 0. It stays null before that, which is
     * why the share, notify and tracking paths check it.
     */
    private TransactionDetailsResult transactionDetails;
    private ActivityUtil activityUtil;
    private ArbitrationImageAdapter imageAdapter;
    private RequestOptions requestOptions;
    /**
     * Read from the "tradeno" extra. It is only used as the goods number in the tracking event
     * sent before the buyer notice has been agreed.
     */
    int tradeNo;
    @BindView(R.id.buy_account_iv_top)
    ImageView buy_account_iv_top;
    @BindView(R.id.buy_account_tv_up_time)
    TextView buy_account_tv_up_time;
    @BindView(R.id.buy_account_tv_title)
    TextView buy_account_tv_title;

    @BindView(R.id.buy_account_tv_recommend)
    EllipsizingTextView buy_account_tv_recommend;

    @BindView(R.id.buy_account_tv_state)
    TextView buy_account_tv_state;
    @BindView(R.id.buy_account_tv_state_suc)
    TextView buy_account_tv_state_suc;

    @BindView(R.id.buy_account_tv_price)
    TextView buy_account_tv_price;
    @BindView(R.id.buy_account_tv_actual_cost_money)
    TextView buy_account_tv_actual_cost_money;

    @BindView(R.id.buy_account_tv_server_zone)
    TextView buy_account_tv_server_zone;

    @BindView(R.id.buy_account_tv_role)
    TextView buy_account_tv_role;

    @BindView(R.id.buy_account_rv_game_pics)
    RecyclerView buy_account_rv_game_pics;

    View buyerTipsView;
    View passwordView;
    View insufficientView;
    View setPayPwdView;
    View payErrorView;
    View verifyView;
    /**
     * One-shot guard for jumpToRecordDetail. The handler, the dismiss listeners, onActivityResult,
     * onResume and the "pay_finish" event can each call it, but the record screen opens only once.
     */
    private boolean navigated = false;
    private IWXAPI wxApi;

    @BindView(R.id.title_layout)
    TitleLayout title_layout;

    @BindView(R.id.btn_drawings_commit)
    TextView btn_drawings_commit;

    @BindView(R.id.ll_btn_drawings_commit)
    LinearLayout ll_btn_drawings_commit;

    /**
     * Stored by showOrderCreated on a code 0 response. The pay popup, the balance check, the
     * password popup and orderPay all read its data, so it must be set before showPayPopup runs.
     */
    CreateOrderResult createOrderResult;
    PayMethodPopup payPopup;
    ConfirmPayPopup balancePopup;
    CancelOrderPopup cancelPopup;

    private OrderPayResult payResult;
    /**
     * Starts as the created order's data id and is overwritten by the id in a successful pay
     * response. jumpToRecordDetail passes it to the record screen as "id".
     */
    int payOrderId;
    /**
     * Internal payment code after the remap in popupClickListener. onOrderPaid branches on it to
     * pick the payment flow.
     */
    int payType;
    /**
     * Invite code from the last share call, normalised so it is never null.
     */
    private String shareInviteCode = "";
    final ShareHelper shareHelper = new ShareHelper();
    PopupWindow verifyPopup;
    PopupWindow buyerTipsPopup;
    PopupWindow passwordPopup;
    PopupWindow insufficientPopup;
    PopupWindow setPayPwdPopup;
    PopupWindow payErrorPopup;
    private ActivityNavigator activityJumper;
    /**
     * Set to true before the pay popup is closed on purpose (cancel or pay). Its dismiss listener
     * then skips the automatic jump to the record screen. Any other dismissal with an order id
     * navigates.
     */
    private boolean cancelPay = false;
    /**
     * Becomes true once the password popup closes through completed input or the close icon. Its
     * dismiss listener then leaves navigation to those paths.
     */
    private boolean passwordInputDone = false;

    /**
     * The Handler is built with no explicit Looper, so it binds to the thread that creates the
     * activity. Results posted from the payment worker threads are therefore handled on the UI
     * thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The Alipay result map arrives in msg.obj from payByAlipay or the payType 2
                    // runnable. Both post it with what = 1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success and failure both move on to the record screen. Failure only adds
                        // a toast first.
                        jumpToRecordDetail();
                    } else {
                        ToastUtils.show(BuyAccountActivity.this, "支付失败！");
                        jumpToRecordDetail();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by the pay method popup and the cancel dialog. It dispatches on the clicked view id,
     * so the popups' buttons must use these ids.
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pop_cancel:
                    // Marks the pay popup's dismissal as deliberate before the cancel dialog
                    // opens.
                    cancelPay = true;
                    showCancelDialog();
                    break;
                // This id comes from the flavour package's resource class, not the main R. It is
                // the cancel dialog's button.
                case com.dalsalor.buff.yingyongbao.R.id.tv_cancel:
                    if (cancelPopup != null) {
                        cancelPopup.dismiss();
                        // Leaves the screen without going to the record detail. The order itself
                        // is kept.
                        finish();
                    }
                    break;
                case R.id.btn_pay:
                    cancelPay = true;
                    // Maps the popup's method code to the internal pay code. Only the first
                    // matching branch applies, so popup 1 becomes 2 and is not mapped back to 1.
                    // For example, popup 6 becomes 5, the balance flow. Popup 5 becomes 4, the
                    // WeChat SDK flow. Any other code, such as 9 or 10, passes through unchanged.
                    payType = payPopup.getPayType();
                    if (payType == 2) {
                        payType = 1;
                    } else if (payType == 1) {
                        payType = 2;
                    } else if (payType == 5){
                        payType = 4;
                    } else if (payType == 6){
                        payType = 5;
                    }

                    // Balance payment never calls orderPay here. It first needs a payment password
                    // to be set and the balance to cover the order. For example, a balance of 50
                    // against money of 80 opens the insufficient-balance popup.
                    if (payType == 5) {
                        if(AppParamsUtils.getUserData().getPaypwd() == 0){
                            showSetPayPassword();
                        }else{
                            if(createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()){
                                showPayPasswordInput();
                            }else{
                                showInsufficientBalance();
                            }
                        }
                        // This dismissal happens after cancelPay was set, so it does not trigger
                        // the dismiss listener's jump.
                        payPopup.dismiss();
                    }else{
                        // Non-balance methods go straight to the server with an empty password.
                        // The loader runs until a result or a failure callback arrives.
                        mPresenter.orderPay(createOrderResult.getData().getOrderId(), payType, "");
                        UpingLoader.showLoading(BuyAccountActivity.this);
                        payPopup.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId(@Nullable Bundle saveInstanceState) {
        return R.layout.activity_buy_account;
    }

    @Override
    public void setupComponent(@NonNull a_2 appComponent) {
        // Dagger injection that supplies mPresenter. Every later presenter call depends on it.
        DaggerActivity18Component.builder().appComponent(appComponent).activityModule(new ActivityModule18(this)).build().inject(this);
    }

    @Override
    public void setupViews(@Nullable Bundle saveInstanceState) {
        // Sets the custom screen density before any view measuring, then a white status bar in
        // light mode.
        ScreenTools.setCustomDensity(this,this.getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        activityJumper = new ActivityNavigator(this, this);
        // Creates the WeChat API handle once. The payType 4 and 9 flows register the
        // server-supplied app id on it before sending a request.
        wxApi = WXAPIFactory.createWXAPI(BuyAccountActivity.this, "YOUR_WECHAT_APP_ID");

        title_layout.setTitleText("交易详情");
        title_layout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                closeActivity();
            }

            // The right title button is the share action. Once the details have loaded it shows a
            // share icon. A guest is sent to login, and nothing happens until the details exist.
            @Override
            public void onClickRight1() {
                if (mPresenter == null) return;

                if (!AppParamsUtils.isLogin()) {
                    Intent intent =new Intent (BuyAccountActivity.this,LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                if(transactionDetails == null) return;
                if(transactionDetails.getActivityTradeSaleVo() == null) return;

                // Sends a server notification with fixed arguments "0" and "5" plus the listing
                // and game classification ids.
                mPresenter.notifyServer("0", "5", goodsId,
                        transactionDetails.getActivityTradeSaleVo().getClassifygameid());
            }

            @Override
            public void onClickRight2() {

            }
        });

        // Glide options shared by the top icon: the app's image transform, a loading placeholder
        // and a fallback drawable for load errors.
        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(this))
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
        activityUtil = ActivityUtil.getActivityUtil();
        // ActivityUtil is a shared instance and is initialised only on its first use.
        if (!activityUtil.getInitState()) {
            activityUtil.initConstants(this);
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no listing id, so no detail request is made and the page stays
        // empty.
        if (bundle != null) {
            goodsId = bundle.getInt("id");
            tradeNo = bundle.getInt("tradeno");
            mPresenter.getTransactionDetails(goodsId);
        }

    }

    @Override
    public void share(String shareInviteCode) {
        // A null or empty invite code is stored as "". The share title is prefixed with "出售-".
        // This call assumes transactionDetails has already been loaded.
        this.shareInviteCode = TextUtils.isEmpty(shareInviteCode)?"":shareInviteCode;
        shareHelper.share(this, title_layout, mPresenter,
                transactionDetails.getActivityTradeSaleVo().getPfgamename(),
                "出售-" + transactionDetails.getActivityTradeSaleVo().getSaletradetitle(),
                transactionDetails.getActivityTradeSaleVo().getGameicon(),
                this.shareInviteCode, "5",
                PreferencesUtils.getString(BuffApplication.getAppContext(),"invite_code"),
                goodsId, transactionDetails.getActivityTradeSaleVo().getClassifygameid());
    }

    @Override
    public void showPayPopup(BaseIntResult result) {
        // Builds the method popup from the created order and the config value passed in.
        payPopup = new PayMethodPopup(this, createOrderResult, popupClickListener, result.getData());
        // A non-focusable popup does not take key events, so Back reaches onKeyDown, which shows
        // the cancel dialog instead of closing the screen.
        payPopup.setFocusable(false);
        // 从底部弹出
        payPopup.showAtLocation(btn_drawings_commit, Gravity.BOTTOM, 0, 0);
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A dismissal not marked by cancelPay (for example an outside touch) sends the
                // user to the order record, but only if an order id exists.
                if(!cancelPay && !TextUtils.isEmpty(createOrderResult.getData().getOrderId())){
                    cancelPay = false;
                    jumpToRecordDetail();
                }
            }
        });

        // Defaults to true, so the confirmation popup shows on the first payment only. The flag is
        // then stored as false and later popups skip it.
        if (PreferencesUtils.getBoolean(this, "first_weixin_pay", true)) {
            showPayConfirm();
            PreferencesUtils.putBoolean(this, "first_weixin_pay", false);
        }
    }

    @Override
    public void onNeedRealName() {
        // Stops the loader started by the pay or order request before asking for identity details.
        UpingLoader.stopLoading();
        showRealNameVerify();
    }

    @Override
    public void showFailure(BaseResult result) {
        // Closes the identity popup if one was shown, so a failed verification or other failure is
        // reported over the page itself.
        if (verifyPopup != null) {
            verifyPopup.dismiss();
        }
        ToastUtils.show(BuyAccountActivity.this, result.getMessage());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only while the pay popup is showing. Otherwise the default handling
            // runs.
            if (payPopup != null && payPopup.isShowing()) {
                showCancelDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_drawings_commit)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_drawings_commit) {
            // Drops repeat taps that TimeUtils.isFastDoubleClick flags with its 1000 argument, so
            // one tap cannot create two orders.
            if (TimeUtils.isFastDoubleClick(1000)) return;

            // A guest is tracked with "false" for entering the order page and sent to login. The
            // event is recorded only when details are loaded.
            if (!AppParamsUtils.isLogin()) {
                GrowingIO instance = GrowingIO.getInstance();
                JSONObject tradingRecord=new JSONObject();
                TrackingUtils.putCommonParams(this, tradingRecord);

                try {
                    if(transactionDetails != null) {
                        tradingRecord.put("Buff_trade_goods_number", transactionDetails.getActivityTradeSaleVo().getSaletradeno());
                        tradingRecord.put("Buff_is_enter_into_order_page","false");
                        tradingRecord.put("Buff_classified_id", transactionDetails.getActivityTradeSaleVo().getClassifygameid());
                        tradingRecord.put("Buff_classifed_name", transactionDetails.getActivityTradeSaleVo().getGamename());
                        instance.track("account_detail_pge_buy_now_btn_clicks",tradingRecord);
                        LogUtils.d("GrowIO","账号详情页-立即购买按钮-点击数");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent =new Intent (BuyAccountActivity.this,LoginActivity.class);
                startActivity(intent);
                return;
            }

            // After the buyer notice has been agreed once, later taps skip the dialog and create
            // the order directly with the sale number and price.
            if (agreedTips) {
                GrowingIO instance = GrowingIO.getInstance();
                JSONObject tradingRecord = new JSONObject();
                TrackingUtils.putCommonParams(this,tradingRecord);
                try {
                    tradingRecord.put("Buff_trade_goods_number",transactionDetails.getActivityTradeSaleVo().getSaletradeno());
                    tradingRecord.put("Buff_is_enter_into_order_page","true");
                    tradingRecord.put("Buff_classified_id",transactionDetails.getActivityTradeSaleVo().getClassifygameid());
                    tradingRecord.put("Buff_classifed_name",transactionDetails.getActivityTradeSaleVo().getGamename());
                    instance.track("account_detail_pge_buy_now_btn_clicks",tradingRecord);
                    LogUtils.d("GrowIO","账号详情页-立即购买按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.createOrder(AppParamsUtils.getAppUserId(), AppParamsUtils.getUserid(),
                        transactionDetails.getActivityTradeSaleVo().getSaletradeno(),
                        transactionDetails.getActivityTradeSaleVo().getSalemoney());
            } else {

                GrowingIO instance = GrowingIO.getInstance();
                JSONObject tradingRecord = new JSONObject();
                TrackingUtils.putCommonParams(this,tradingRecord);
                try {
                    // This branch can run before details load. It uses the intent's trade number,
                    // and falls back to class id 0 and an empty name when details are missing.
                    tradingRecord.put("Buff_trade_goods_number",tradeNo);
                    tradingRecord.put("Buff_is_enter_into_order_page","false");
                    if(transactionDetails != null && transactionDetails.getActivityTradeSaleVo() != null){
                        tradingRecord.put("Buff_classified_id",transactionDetails.getActivityTradeSaleVo().getClassifygameid());
                        tradingRecord.put("Buff_classifed_name",transactionDetails.getActivityTradeSaleVo().getGamename());
                    } else {
                        tradingRecord.put("Buff_classified_id",0);
                        tradingRecord.put("Buff_classifed_name","");
                    }

                    instance.track("account_detail_pge_buy_now_btn_clicks",tradingRecord);
                    LogUtils.d("GrowIO","账号详情页-立即购买按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The buyer notice dialog's agree button creates the order on this path.
                showBuyerTips();

            }
        }
    }

    @Override
    public void onLoginInvalid() {
        // Broadcasts "login_out", clears the session, and replaces this screen with the main
        // screen.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this,"您的登录信息已失效，请重新登录!");
        killMyself(new Intent(this, MainActivity.class));
    }

    @Override
    public void showErrorMessage(String message) {
        LogUtils.i(TAG, "showErrorMessage : "+message);
        ToastUtils.show(this,message);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String data) {
        // Any "login_finish" event closes this screen.
        BuyAccountActivity.this.finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtils.i(TAG, "showMessage");
    }

    public void killMyself(@NonNull Intent intent) {
        LogUtils.i(TAG, "killMyself");
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    public void closeActivity() {
        this.finish();
    }

    @Override
    public void showTransactionDetails(TransactionDetailsResult transactionDetails) {
        // Only code 0 fills the page. Other codes show the server message and leave
        // transactionDetails unchanged.
        if (transactionDetails.getCode() == 0) {
            this.transactionDetails = transactionDetails;

            // The share icon appears only once details exist, which the share handler relies on.
            title_layout.setRight1Style(R.drawable.ic_share_black, "");

            //增长开发--------------------------------------------------------------------
            GrowingIO instance = GrowingIO.getInstance();
            JSONObject tradingRecord = new JSONObject();
            TrackingUtils.putCommonParams(this,tradingRecord);
            try{
                tradingRecord.put("Buff_trade_goods_number",transactionDetails.getActivityTradeSaleVo().getSaletradeno());
                tradingRecord.put("Buff_classified_id",transactionDetails.getActivityTradeSaleVo().getClassifygameid());
                tradingRecord.put("Buff_classifed_name",transactionDetails.getActivityTradeSaleVo().getGamename());
                instance.track("account_page_views",tradingRecord);
                LogUtils.d("GrowIO","账号详情页-浏览量");
            } catch (JSONException e){
                e.printStackTrace();
            }

            Glide.with(this).load(transactionDetails.getActivityTradeSaleVo().getGameicon())
                    .apply(requestOptions)
                    .into(buy_account_iv_top);


            // The recommendation text is limited to two lines before it is set.
            buy_account_tv_recommend.setMaxLines(2);
            buy_account_tv_recommend.setText(transactionDetails.getActivityTradeSaleVo().getRecommendedreasons());

            buy_account_tv_title.setText(transactionDetails.getActivityTradeSaleVo().getSaletradetitle());


            // The check time goes through TimeUtils.second4String, with " 上架" appended.
            buy_account_tv_up_time.setText(TimeUtils.second4String(transactionDetails.getActivityTradeSaleVo().getChecktime()) + " 上架");

            // Status 5 shows the success label and hides the buy bar. INVISIBLE keeps its layout
            // space. Any other status shows the normal label and the buy bar.
            if(transactionDetails.getActivityTradeSaleVo().getStatus() == 5){
                buy_account_tv_state.setVisibility(View.INVISIBLE);
                buy_account_tv_state_suc.setVisibility(View.VISIBLE);
                ll_btn_drawings_commit.setVisibility(View.INVISIBLE);
            }else{
                buy_account_tv_state.setVisibility(View.VISIBLE);
                buy_account_tv_state_suc.setVisibility(View.INVISIBLE);
                ll_btn_drawings_commit.setVisibility(View.VISIBLE);
            }

            // Both amounts are shown as received with a "¥" prefix, with no formatting.
            buy_account_tv_price.setText("¥" + transactionDetails.getActivityTradeSaleVo().getSalemoney());
            buy_account_tv_actual_cost_money.setText("¥" + transactionDetails.getActivityTradeSaleVo().getAccountamount());
            buy_account_tv_server_zone.setText(transactionDetails.getActivityTradeSaleVo().getAccountzone());
            buy_account_tv_role.setText(transactionDetails.getActivityTradeSaleVo().getAccountrole());


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            //设置RecyclerView 布局
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            buy_account_rv_game_pics.setLayoutManager(linearLayoutManager);

            // An empty image list leaves the horizontal RecyclerView without an adapter, so
            // nothing is drawn. A null list would throw here.
            if ( transactionDetails.getActivityTradeSaleVo().getAccountimg().size() > 0) {
                imageAdapter = new ArbitrationImageAdapter(this, R.layout.rcv_game_rect_screen_item,
                        transactionDetails.getActivityTradeSaleVo().getAccountimg(), activityUtil);
                buy_account_rv_game_pics.setAdapter(imageAdapter);
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Bundle bundle = new Bundle();
                        // Opens the full-size viewer with mode 2, the tapped index as "code", and
                        // the whole image list.
                        bundle.putInt("selet", 2);
                        bundle.putInt("code", position);
                        bundle.putStringArrayList("imageuri", (ArrayList) transactionDetails.getActivityTradeSaleVo().getAccountimg());
                        Intent intent = new Intent(BuyAccountActivity.this, ViewBigImageActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });
            }

        } else {

            LogUtils.i(TAG, "showErrorMessage : " + transactionDetails.getMessage());
            ToastUtils.show(BuyAccountActivity.this, transactionDetails.getMessage());
        }


    }



    @Override
    public void showOrderCreated(CreateOrderResult createOrderResult) {
        UpingLoader.stopLoading();
        // A non-zero code only shows the message. The loader stops either way.
        if (createOrderResult.getCode() != 0) {
            ToastUtils.show(BuyAccountActivity.this, createOrderResult.getMessage());
        } else {
            payOrderId = createOrderResult.getData().getId();
            this.createOrderResult = createOrderResult;
            // The order is stored before the pay configuration is requested, because showPayPopup
            // and the pay handlers read createOrderResult.
            mPresenter.loadPayConfig();

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is used for the web payment pages. Whatever result they return, the user
        // goes to the order record.
        if (requestCode == 2) {
            jumpToRecordDetail();
        }
    }

    // 判断用户是否安装微信客户端
    public static boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager(); // 获取packagemanager
        // Scans every installed package for the WeChat client's package name. It returns false
        // when the list is null or no name matches.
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
    public void onOrderPaid(OrderPayResult result) {
        // The result is kept even on failure. On code 0 the server's pay record id replaces
        // payOrderId so the record screen shows it.
        payResult = result;
        if (result.getCode() == 0) {
            payOrderId = result.getData().getId();
            // Code 1 loads the server-supplied payment URL in a web page and waits for request
            // code 2 to return.
            if (payType == 1) {
                Intent intent = new Intent(this, WebFullActivity.class);
                intent.putExtra("url", result.getData().getParam());
                intent.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payType == 2) {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // goes back through payHandler.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(BuyAccountActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> resultObj = alipay.payV2(result.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = resultObj;
                        payHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 3) {
                // Code 3 is also a web page, but it is opened only when the WeChat client is
                // installed.
                if (isWeChatInstalled(this)) {
                    Intent intent = new Intent(this, WebFullActivity.class);
                    intent.putExtra("url", result.getData().getParam());
                    intent.putExtra("order_id", result.getData().getOrderId());
                    startActivityForResult(intent, 2);
                } else {
                    ToastUtils.show(BuyAccountActivity.this, "未安装微信！");
                }
            } else if (payType == 4) {
                if (isWeChatInstalled(this)) {
                    WXTextObject textObj = new WXTextObject();
                    PayReq payReq = new PayReq();
                    // The app id from the response is registered before sending. The request is
                    // built from the server's signed fields, and the timestamp is turned into a
                    // string. The result arrives later as a "pay_finish" event.
                    wxApi.registerApp(result.getData().getAppId());

                    payReq.appId = result.getData().getAppId();
                    payReq.sign = result.getData().getSign();
                    payReq.partnerId = result.getData().getMchId();
                    payReq.prepayId = result.getData().getPrepayId();
                    payReq.packageValue = result.getData().getPackageValue();
                    payReq.nonceStr = result.getData().getNonceStr();
                    payReq.timeStamp = "" + result.getData().getTimestamp();

                    wxApi.sendReq(payReq);
                } else {
                    ToastUtils.show(BuyAccountActivity.this, "未安装微信！");
                }

            } else if (payType == 5){
                // Balance results use the data status. 3 reopens password entry through the error
                // popup and stays on the page. 1 goes to the record screen. 2 shows the data
                // message and navigates. Any other status shows the top-level message and
                // navigates.
                if (result.getData().getStatus() == 3) {
                    showPayPasswordError();
                }else if(result.getData().getStatus() == 1){
                    jumpToRecordDetail();
                }else if(result.getData().getStatus() == 2){
                    ToastUtils.show(BuyAccountActivity.this, result.getData().getMsg());
                    jumpToRecordDetail();
                }else{
                    ToastUtils.show(BuyAccountActivity.this, result.getMessage());
                    jumpToRecordDetail();
                }
            }else if(payType == 9){
                // Code 9 chooses by payModel. 1 is the WeChat SDK request, 3 is
                // ActivityNavigator.startPay with the raw popup code, and anything else opens the
                // pay page with request code 2.
                if(result.getData().getPayModel() == 1){
                    if (isWeChatInstalled(this)) {
                        PayReq payReq = new PayReq();
                        wxApi.registerApp(result.getData().getAppId());

                        payReq.appId = result.getData().getAppId();
                        payReq.sign = result.getData().getSign();
                        payReq.partnerId = result.getData().getMchId();
                        payReq.prepayId = result.getData().getPrepayId();
                        payReq.packageValue = result.getData().getPackageValue();
                        payReq.nonceStr = result.getData().getNonceStr();
                        payReq.timeStamp = "" + result.getData().getTimestamp();

                        wxApi.sendReq(payReq);
                    } else {
                        ToastUtils.show(BuyAccountActivity.this, "未安装微信！");
                    }
                }else if(result.getData().getPayModel() == 3){
                    // This reads the popup's own method code, not the remapped payType.
                    ActivityNavigator.startPay(this,result.getData(),payPopup.getPayType(),"",ActivityNavigator.DEFAULT_TYPE,-1,"com.dalsalor.buff.yingyongbao");
                }else {
                    ActivityNavigator.openPayPage(result.getData().getParam(), this, 2);
                }
            }else if(payType == 10){
                // Code 10 with payModel 1 uses the Alipay SDK on a worker thread. Otherwise it
                // opens the pay page with request code 2, but only if Alipay is installed.
                if(result.getData().getPayModel() == 1){
                    new Thread(() -> payByAlipay(result)).start();
                }else {
                    if (ActivityNavigator.isAlipayInstalled(this)) {
                        ActivityNavigator.openPayPage(result.getData().getParam(), this, 2);
                    } else {
                        ToastUtils.show(BuyAccountActivity.this, "未安装支付宝！");
                    }
                }
            }
        } else {
            // A failed pay request only shows the message. The user stays on the page and can
            // retry.
            ToastUtils.show(BuyAccountActivity.this, result.getMessage());
        }
    }

    /**
     * The same blocking Alipay call as the payType 2 runnable, used by the payType 10 path. The
     * caller must run it off the UI thread.
     */
    private void payByAlipay(OrderPayResult result) {
        PayTask alipay = new PayTask(this);
        Map<String, String> resultObj = alipay.payV2(result.getData().getParam(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = resultObj;
        payHandler.sendMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the device model named here, when the global configFlag is 1, navigation happens on
        // return instead of in payFinish. The flag is reset to 0 on every resume, so it fires at
        // most once each time it is set.
        if (android.os.Build.MODEL.contains("OPPO R9") && BuffApplication.configFlag == 1) {
            jumpToRecordDetail();
        }
        BuffApplication.configFlag = 0;
    }

    /**
     * Opens the purchase record for payOrderId and finishes this screen. The navigated flag
     * ignores every call after the first.
     */
    private void jumpToRecordDetail(){
        if(navigated){
            return;
        }
        navigated = true;

        Intent intent = new Intent(BuyAccountActivity.this, BuyRecordDetailActivity.class);
        intent.putExtra("id", payOrderId);
        startActivity(intent);
        finish();
    }

    public void showPayConfirm(){

        // The confirmation popup is built once from the current order and reused.
        if(balancePopup == null){
            balancePopup = new ConfirmPayPopup(this,createOrderResult);
        }
        // 设置Popupwindow显示位置（居中）
        balancePopup.showAtLocation(title_layout, Gravity.CENTER, 0, 0);
    }

    public void showCancelDialog(){

        // The cancel dialog is built once. Its cancel button is handled by popupClickListener,
        // which finishes the screen.
        if(cancelPopup == null){
            cancelPopup = new CancelOrderPopup(this,popupClickListener,"订单会保留一段时间，请尽快支付", null);
        }
        // 设置Popupwindow显示位置（居中）
        cancelPopup.showAtLocation(title_layout, Gravity.CENTER, 0, 0);
    }

    /**
     * Once true, the buy button skips the notice and creates the order directly. It is set only in
     * the agree handler.
     */
    private boolean agreedTips = false;
    private void showBuyerTips(){
        // The view and popup are built once and reused. Listeners and the dim level are set again
        // on every show.
        if(buyerTipsView == null){
            buyerTipsView = LayoutInflater.from(this).inflate(R.layout.pop_buyer_tips, null);
        }

        if (buyerTipsPopup == null) {
            // The popup is 89% of the window width and focusable. The BitmapDrawable background
            // with outside touch enabled lets taps outside close it.
            buyerTipsPopup = new PopupWindow(buyerTipsView, (int) (ScreenTools.getWindowsWidth(this)*0.89), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        TextView btn_cancel = (TextView) buyerTipsView.findViewById(R.id.btn_cancel);
        TextView btn_agree = (TextView) buyerTipsView.findViewById(R.id.btn_agree);
        CheckBox cb_tip= (CheckBox) buyerTipsView.findViewById(R.id.cb_tip);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyerTipsPopup.dismiss();
            }
        });

        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing needs the checkbox ticked. Without it a toast asks the user to read the
                // notice and the dialog stays open.
                if(cb_tip.isChecked()){
                    if (mPresenter == null) return;
                    if(transactionDetails == null) return;
                    if(transactionDetails.getActivityTradeSaleVo() == null) return;
                    // Set after the null checks, so a later tap skips the dialog only once details
                    // are present.
                    agreedTips = true;

                    mPresenter.createOrder(AppParamsUtils.getAppUserId(), AppParamsUtils.getUserid(),
                            transactionDetails.getActivityTradeSaleVo().getSaletradeno(),
                            transactionDetails.getActivityTradeSaleVo().getSalemoney());

                    // The dialog closes after the order request has been sent. The order result
                    // arrives in showOrderCreated.
                    buyerTipsPopup.dismiss();
                }else{
                    ToastUtils.show(BuyAccountActivity.this, "请先阅读卖家须知!");
                }

            }
        });

        buyerTipsPopup.setBackgroundDrawable(new BitmapDrawable());
        buyerTipsPopup.setTouchable(true);
        buyerTipsPopup.setOutsideTouchable(true);

        // Every dismissal restores the full window alpha. Errors while doing so are only logged.
        buyerTipsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 1.0f);
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 0.5f);

        // Centred on the buy button, raised by 40 dp.
        buyerTipsPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
    }

    /**
     * Shown for balance payment once a password is set and the balance covers the order. Input
     * completion triggers the actual orderPay with payType 5.
     */
    public void showPayPasswordInput(){
        if(passwordView == null){
            passwordView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        }

        ImageView iv_input_pay_psw_close = (ImageView) passwordView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payview = (PayPsdInputView)passwordView.findViewById(R.id.payview);
        TextView tv_input_pay_psw_money = (TextView) passwordView.findViewById(R.id.tv_input_pay_psw_money);
        // Toggles the soft keyboard as the password popup opens.
        KeyboardUtils.toggleSoftInput(this);
        tv_input_pay_psw_money.setText("" + createOrderResult.getData().getMoney());

        // The close icon marks the input as handled, hides the keyboard and goes to the order
        // record, so the dismiss listener does not navigate a second time.
        iv_input_pay_psw_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordInputDone = true;
                KeyboardUtils.hideSoftInput(BuyAccountActivity.this);
                jumpToRecordDetail();

                passwordPopup.dismiss();
            }
        });

        // Clears any earlier entry and resets the flag, so a reopened popup (for example after a
        // wrong password) starts fresh.
        payview.clearPassword();
        passwordInputDone = false;
        // An empty comparison password is given, so only inputFinished does real work. The other
        // two callbacks only log.
        payview.setComparePassword("", new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                LogUtils.e(TAG,"兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                LogUtils.e(TAG,"密碼想同");
            }

            @Override
            public void inputFinished(String inputPsd) {
                passwordInputDone = true;
                LogUtils.e(TAG,"密碼输入完毕");
                // Sends the entered password with the balance pay code. The result comes back to
                // onOrderPaid, whose status 3 reopens this popup through the error dialog.
                mPresenter.orderPay(createOrderResult.getData().getOrderId(), payType, inputPsd);
                UpingLoader.showLoading(BuyAccountActivity.this);
                payPopup.dismiss();

                passwordPopup.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 0.5f);

        // The popup is created once at 80% of the window width. Outside touches do not close it,
        // so it ends only through input or the close icon.
        if (passwordPopup != null) {
            passwordPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
        } else {
            passwordPopup = new PopupWindow(passwordView, (int) (ScreenTools.getWindowsWidth(this)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            passwordPopup.setAnimationStyle(R.style.Animation);
            passwordPopup.setTouchable(true);
            passwordPopup.setOutsideTouchable(false);
            passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            passwordPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
        }

        // Restores the window alpha. If the popup closes any other way and an order id exists, it
        // goes to the order record.
        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 1.0f);

                if(!passwordInputDone && !TextUtils.isEmpty(createOrderResult.getData().getOrderId())){
                    passwordInputDone = false;
                    jumpToRecordDetail();
                }
            }
        });

    }

    /**
     * The view and popup are created once and reused. The shared layout gets its title and button
     * texts set on each show.
     */
    public void showInsufficientBalance(){
        if(insufficientView == null){
            insufficientView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }

        TextView tv_title = (TextView) insufficientView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) insufficientView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) insufficientView.findViewById(R.id.tv_confirm);

        tv_title.setText("账户余额不足");
        tv_confirm.setText("充值余额");
        tv_cancel.setText("确定");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insufficientPopup.dismiss();
                // Recharge replaces this screen: killMyself is given the recharge screen's intent.
                killMyself(new Intent(BuyAccountActivity.this, RechargeBalanceActivity.class));
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insufficientPopup.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 0.5f);

        if (insufficientPopup != null) {
            insufficientPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
        } else {
            insufficientPopup = new PopupWindow(insufficientView, (int) (ScreenTools.getWindowsWidth(this)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            insufficientPopup.setAnimationStyle(R.style.Animation);
            insufficientPopup.setTouchable(true);
            insufficientPopup.setOutsideTouchable(false);
            insufficientPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            insufficientPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
        }

        insufficientPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 1.0f);
            }
        });
    }

    /**
     * Shares its layout with the other simple prompts. Confirm opens the verification screen with
     * the user's phone and id so a payment password can be set.
     */
    public void showSetPayPassword(){
        if(setPayPwdView == null){
            setPayPwdView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }

        TextView tv_title = (TextView) setPayPwdView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) setPayPwdView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) setPayPwdView.findViewById(R.id.tv_confirm);

        tv_title.setText("请先设置安全密码");
        tv_confirm.setText("设置密码");
        tv_cancel.setText("取消");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayPwdPopup.dismiss();

                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());

                activityJumper.jump(VerifyPayPswCodeActivity.class, bundle);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayPwdPopup.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 0.5f);

        if (setPayPwdPopup != null) {
            // This prompt sits higher than the others, at -100 dp instead of -40 dp.
            setPayPwdPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -100));
        } else {
            setPayPwdPopup = new PopupWindow(setPayPwdView, (int) (ScreenTools.getWindowsWidth(this)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            setPayPwdPopup.setAnimationStyle(R.style.Animation);
            setPayPwdPopup.setTouchable(true);
            setPayPwdPopup.setOutsideTouchable(false);
            setPayPwdPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            setPayPwdPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -100));
        }

        setPayPwdPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 1.0f);
            }
        });
    }

    /**
     * Shown when a balance payment returns status 3. Retry reopens password entry. The other
     * button ("忘记密码") goes to the verification screen.
     */
    public void showPayPasswordError(){
        if(payErrorView == null){
            payErrorView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }

        TextView tv_title = (TextView) payErrorView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) payErrorView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) payErrorView.findViewById(R.id.tv_confirm);

        tv_title.setText("支付密码错误");
        tv_confirm.setText("重新输入");
        tv_cancel.setText("忘记密码");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payErrorPopup.dismiss();
                // showPayPasswordInput resets the input and flag, so the retry behaves like a
                // first attempt.
                showPayPasswordInput();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payErrorPopup.dismiss();

                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());

                activityJumper.jump(VerifyPayPswCodeActivity.class, bundle);
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 0.5f);

        if (payErrorPopup != null) {
            payErrorPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
        } else {
            payErrorPopup = new PopupWindow(payErrorView, (int) (ScreenTools.getWindowsWidth(this)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            payErrorPopup.setAnimationStyle(R.style.Animation);
            payErrorPopup.setTouchable(true);
            payErrorPopup.setOutsideTouchable(false);
            payErrorPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            payErrorPopup.showAtLocation(btn_drawings_commit, Gravity.CENTER, 0, ScreenTools.dip2px(BuyAccountActivity.this, -40));
        }

        payErrorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 1.0f);
            }
        });
    }

    /**
     * Posted when an external payment finishes. It moves on to the order record unless navigation
     * is deferred to onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int data) {
        // OPPO R9 且标志为 1 时，改由 onResume 跳转
        if(android.os.Build.MODEL.contains("OPPO R9") && BuffApplication.configFlag == 1){

        }else{
            jumpToRecordDetail();
        }
    }

    /**
     * Arrow icons for the identity tip toggle. They are loaded once with bounds set, because
     * setCompoundDrawables draws a drawable only at its set bounds.
     */
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;

    public void showRealNameVerify(){
        if(verifyView == null){
            verifyView = LayoutInflater.from(this).inflate(R.layout.pop_verified_name, null);
        }
        if (arrowUpDrawable == null) {
            arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        }
        if (arrowDownDrawable == null) {
            arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        }

        final EditText et_name = (EditText) verifyView.findViewById(R.id.et_name);
        final EditText et_card = (EditText) verifyView.findViewById(R.id.et_card);
        Button btn_cancel = (Button) verifyView.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) verifyView.findViewById(R.id.btn_confirm);

        final LinearLayout ll_tip = (LinearLayout) verifyView.findViewById(R.id.ll_tip);
        final TextView tv_tip_close = (TextView) verifyView.findViewById(R.id.tv_tip_close);

        tv_tip_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles only between VISIBLE and GONE, swapping the label and arrow. An
                // INVISIBLE tip area is left as it is.
                if (ll_tip.getVisibility() == View.VISIBLE) {
                    ll_tip.setVisibility(View.GONE);
                    tv_tip_close.setText("查看详情");
                    tv_tip_close.setCompoundDrawables(null, null, arrowDownDrawable, null);
                } else if (ll_tip.getVisibility() == View.GONE) {
                    ll_tip.setVisibility(View.VISIBLE);
                    tv_tip_close.setText("点击收起");
                    tv_tip_close.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPopup.dismiss();

            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: both fields filled, name at least 2 characters, card number
                // at least 18 characters. For example, a one-character name stops at the second
                // check with its own toast.
                if(StringUtil.isEmpty(et_card.getText().toString()) ||
                        StringUtil.isEmpty(et_name.getText().toString())){
                    ToastUtils.show(BuyAccountActivity.this, "请输入姓名和身份证号");
                }else{
                    if(et_name.getText().toString().length() < 2){
                        ToastUtils.show(BuyAccountActivity.this, "请输入您的真实姓名");
                        return;
                    }

                    if(et_card.getText().toString().length() < 18){
                        ToastUtils.show(BuyAccountActivity.this, "请输入正确的身份证号");
                        return;
                    }

                    // On failure, showFailure closes this popup and shows the server message.
                    mPresenter.verifyIdentity(et_name.getText().toString(), et_card.getText().toString());
                }

            }
        });

        WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 0.5f);

        // Created once at 88% of the window width and centred on the title bar. Outside touches do
        // not close it.
        if (verifyPopup != null) {
            verifyPopup.showAtLocation(title_layout, Gravity.CENTER, 0, 0);
        } else {
            verifyPopup = new PopupWindow(verifyView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            verifyPopup.setAnimationStyle(R.style.Animation);
            verifyPopup.setTouchable(true);
            verifyPopup.setOutsideTouchable(false);
            verifyPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            verifyPopup.showAtLocation(title_layout, Gravity.CENTER, 0, 0);
        }
        WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 0.5f);
        // Any dismissal restores the full window alpha.
        verifyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(BuyAccountActivity.this, 1.0f);
            }
        });
    }



}
