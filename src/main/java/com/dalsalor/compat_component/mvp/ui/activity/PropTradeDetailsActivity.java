/*
 * Shows the details of one item-trade order and drives the actions its current state allows. The
 * order id comes from the launching Intent, and each resume, return from a payment page,
 * pay_finish event, countdown end and trade result asks the presenter for the details again;
 * showPropDetails stores the reply and redraws the screen for status 0 to 4 or a closed trade. The
 * click handlers then read that stored result to cancel, refund, buy again, confirm receipt or
 * contact customer service. Paying starts at the yellow button, goes through a pay-method popup
 * and, for balance payment, the password popups, and ends in showPayResult, which dispatches on
 * payType to a web page, the Alipay or WeChat SDK, or a balance reply.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.TipCallback;
import com.dalsalor.buff.app.utils.TipPopupUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import app.contract.PropDetailsView;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropDetailsResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.PropTradeDetailsModel;
import com.dalsalor.compat_component.mvp.presenter.PropTradeDetailsPresenter;
import app.popup.GiveUpPayPopup;
import app.popup.PayMethodPopup;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the view half of the order-details screen: the presenter calls back into the
 * PropDetailsView methods here, and the activity keeps the last details reply, the chosen pay type
 * and the popups between those callbacks.
 */
public class PropTradeDetailsActivity extends BuffBaseActivity<PropTradeDetailsPresenter> implements PropDetailsView {

    @BindView(R.id.titleLayout)
    TitleLayout mTitleLayout;
    @BindView(R.id.iv_icon)
    RoundImageView iv_icon;
    @BindView(R.id.tv_game_name)
    GameNameTextView tv_game_name;
    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;
    @BindView(R.id.rl_goods)
    RelativeLayout rl_goods;
    @BindView(R.id.rl_pwd)
    RelativeLayout rl_pwd;
    @BindView(R.id.tv_good_state)
    TextView tv_good_state;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    @BindView(R.id.ll_top_tip)
    LinearLayout ll_top_tip;
    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.rl_hand)
    RelativeLayout rl_hand;
    @BindView(R.id.bt_hand_yellow)
    Button bt_hand_yellow;
    @BindView(R.id.tv_game_server)
    TextView tv_game_server;
    @BindView(R.id.tv_role_name)
    TextView tv_role_name;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_money_begin)
    TextView tv_money_begin;
    @BindView(R.id.tv_money_final)
    TextView tv_money_final;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_trade_method)
    TextView tv_trade_method;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.tv_classify_game)
    TextView tv_classify_game;
    @BindView(R.id.tv_system)
    TextView tv_system;
    @BindView(R.id.tv_server)
    TextView tv_server;
    @BindView(R.id.rl_opera_method)
    RelativeLayout rl_opera_method;
    @BindView(R.id.tv_opera_method)
    TextView tv_opera_method;
    @BindView(R.id.tv_pay_type_text)
    TextView tv_pay_type_text;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;
    @BindView(R.id.bt_pay_gray)
    Button bt_pay_gray;
    @BindView(R.id.bt_pay_blue)
    Button bt_pay_blue;
    @BindView(R.id.bt_pay_yellow)
    Button bt_pay_yellow;
    @BindView(R.id.rl_delivery_time)
    RelativeLayout rl_delivery_time;
    @BindView(R.id.rl_trade_method)
    RelativeLayout rl_trade_method;

    /**
     * Order id read from the Intent extra "orderId"; every refresh of the screen passes this
     * value, not the id inside the last reply, to getPropDetails.
     */
    String orderId;
    /**
     * Last non-null details reply shown on screen; null until the first reply arrives, which is
     * why most click handlers check it before reading order data.
     */
    PropDetailsResult propDetailsResult;

    /**
     * Timer for the automatic-receipt countdown, only started in status 3; kept so a later refresh
     * or onDestroy can cancel it.
     */
    CountDownTimer receiveCountDown;
    /**
     * Timer for the remaining payment time, only started in status 0, whose ticks rewrite the
     * yellow button's label.
     */
    CountDownTimer payCountDown;

    /**
     * Helper built in initData and used here to open the pay-password verification screen with a
     * Bundle of arguments.
     */
    private CustomerServiceUtils router;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter by hand with a model backed by the app's repository manager and
        // this activity as its view, so presenter callbacks land in the show* methods below.
        mPresenter = new PropTradeDetailsPresenter(new PropTradeDetailsModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Screen density and a light status bar are set before any view is configured so the
        // layout is measured with the custom density.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        router = new CustomerServiceUtils(this, this);
        // The WeChat API object is created here once; the pay replies of type 4 and type 9
        // register the app id from the server reply on it before sending a PayReq.
        wxApi = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
        // Only the id is read here; the first details request is made in onResume, which also runs
        // after initData, so no request is needed at this point.
        orderId = getIntent().getStringExtra("orderId");
        mTitleLayout.setTitleText("道具交易详情");
        mTitleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        KeyboardUtils.hideSoftKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the refund, login, recharge or payment
        // screens always redraws the latest order state.
        mPresenter.getPropDetails(orderId);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_prop_trade_details;
    }

    @OnClick({R.id.tv_copy, R.id.bt_pay_gray, R.id.bt_pay_blue, R.id.bt_pay_yellow, R.id.bt_hand_yellow, R.id.rl_logo})
    public void onViewClicked(View view) {
        // One handler for the copy link, the three bottom buttons, the receipt button and the
        // logo; each branch works on propDetailsResult, so nothing happens or a retry toast is
        // shown before the first reply.
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the order id from the last reply, not the Intent extra, so the copied id
                // matches the one displayed.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (propDetailsResult != null) {
                    clipboardManager.setText(propDetailsResult.getData().getOrderId());
                    ToastUtils.show(this, "已复制");
                } else {
                    ToastUtils.show(this, "复制失败，请刷新再试");
                }
                break;
            case R.id.bt_hand_yellow:
                if (propDetailsResult != null) {
                    // Asks the presenter to judge the order before confirming receipt;
                    // showJudgerOrder then picks which confirmation dialog the receipt handler
                    // shows.
                    mPresenter.getJudgeOrder(propDetailsResult.getData().getOrderId());
                }
                break;
            case R.id.rl_logo:
                if (propDetailsResult != null) {
                    // Tapping the logo checks whether the goods can still be bought; a BaseResult
                    // with code 0 in showBaseResult opens the goods page.
                    mPresenter.getGoodsStatus(propDetailsResult.getData().getGoodsno());
                }
                break;
            case R.id.bt_pay_gray:
                // The gray button's action is chosen by its label, which showPropDetails sets per
                // status: "取消订单" cancels, "申请退款" starts a refund request, and any other label
                // opens the existing refund record.
                String text = bt_pay_gray.getText().toString();
                // Cancelling goes through a yes/no dialog; only on confirm, and only with a stored
                // reply, is refundOrder sent for the displayed order id.
                if ("取消订单".equals(text)) {
                    //取消订单
                    DialogUtils.showConfirmDialog(PropTradeDetailsActivity.this, R.layout.pop_no_yes_title, "是否确认取消订单？", mTitleLayout, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (propDetailsResult != null) {
                                mPresenter.refundOrder(propDetailsResult.getData().getOrderId());
                            } else {
                                ToastUtils.show(PropTradeDetailsActivity.this, "取消订单失败，请刷新再试");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, false, "");
                } else if ("申请退款".equals(text)) {
                    //申请退款
                    Intent it = new Intent(this, ApplyArbitrationActivity.class);
                    // Passes the order's status, icon, goods name, game name, server list, device
                    // and order id to the refund-request screen so it can show the order without
                    // fetching it again.
                    it.putExtra("status", propDetailsResult.getData().getStatus());
                    it.putExtra("gameicon", propDetailsResult.getData().getGameicon());
                    it.putExtra("goodsName", propDetailsResult.getData().getGoodsName());
                    it.putExtra("gamename", propDetailsResult.getData().getGamename());
                    // The cast requires getServerList to return an ArrayList; another List type
                    // would throw ClassCastException here.
                    it.putStringArrayListExtra("serverList", (ArrayList<String>) propDetailsResult.getData().getServerList());
                    it.putExtra("goodsDevice", propDetailsResult.getData().getGoodsDevice());
                    it.putExtra("orderId", propDetailsResult.getData().getOrderId());
                    startActivity(it);
                } else {
                    //查看退款单
                    Intent it = new Intent(this, ArbitrationDetailActivityActivity.class);
                    // Opens the refund record by its arbitrate number, which only orders that
                    // already have a refund request carry.
                    it.putExtra("arbitrateno", propDetailsResult.getData().getArbitrateno());
                    startActivity(it);
                }
                break;
            case R.id.bt_pay_yellow://底部黄色按钮
                if (propDetailsResult != null) {
                    // In status 0 the yellow button pays; in status 1, 4 or a closed trade it is
                    // labelled "再次购买" and re-checks the goods; in status 2 and 3 it is hidden and
                    // does nothing.
                    if (propDetailsResult.getData().getStatus() == 0) {
                        // Ignores a second tap within 1000 ms so one payment does not open two
                        // pay-method popups.
                        if (TimeUtils.isFastDoubleClick(1000))
                            return;
                        // A logged-out user is sent to login instead of paying; the order id
                        // stays, so onResume reloads the order afterwards.
                        if (!AppParamsUtils.isLogin()) {
                            Intent it = new Intent(PropTradeDetailsActivity.this, LoginActivity.class);
                            startActivity(it);
                            return;
                        }
                        UpingLoader.stopLoading();
                        // Builds createOrderResult from the displayed order (amount, user balance,
                        // id) instead of creating a new order, because the pay-method popup and
                        // the balance check read these three fields.
                        createOrderResult = new CreateOrderResult();
                        CreateOrderResult.DataBean dataBean = new CreateOrderResult.DataBean();
                        dataBean.setMoney(propDetailsResult.getData().getMoney());
                        dataBean.setAppUserBalance(propDetailsResult.getData().getAppUserBalance());
                        dataBean.setOrderId(propDetailsResult.getData().getOrderId());
                        createOrderResult.setData(dataBean);
                        // Requests the data that showIntResult needs to build the pay-method
                        // popup; createOrderResult must be set before that popup opens.
                        mPresenter.getRechargeMsg();
                    } else if (propDetailsResult.getData().getStatus() == 1) {
                        // A cancelled order is bought again by checking the goods first;
                        // showBaseResult opens the goods page only if the check returns code 0.
                        mPresenter.getGoodsStatus(propDetailsResult.getData().getGoodsno());
                    } else if (propDetailsResult.getData().getStatus() == 2 || propDetailsResult.getData().getStatus() == 3) {
                        //待发货、待确收
                    } else {
                        mPresenter.getGoodsStatus(propDetailsResult.getData().getGoodsno());
                    }
                }
                break;
            case R.id.bt_pay_blue:
                if (propDetailsResult != null) {
                    // Opens customer service with the screen title, the order type as a string and
                    // the order id, so the chat is linked to this order.
                    CustomerServiceUtils.openServiceWithParams(this, "道具交易详情", String.valueOf(propDetailsResult.getData().getType()), propDetailsResult.getData().getOrderId());
                } else {
                    ToastUtils.show(this, "联系客服失败，请刷新再试");
                }
                break;
        }
    }


    /**
     * Starts an activity through the framework helper after a non-null check, so a null Intent
     * fails here with an exception rather than later.
     */
    public void logIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void hideLoading() {
        // Treats this callback as an expired login: posts "login_out", clears the stored login,
        // tells the user and opens the main screen.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        Intent intent = new Intent(this, MainActivity.class);
        logIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is used for every payment page opened here (web payment, WeChat H5 and
        // the URL payments), so returning from any of them refreshes the order.
        if (requestCode == 2) {
            mPresenter.getPropDetails(orderId);
        }
    }

    @Override
    public void showPropDetails(PropDetailsResult result) {
        // Stops both timers first so a status change, such as 0 to 2, cannot leave an old
        // countdown writing to the screen; only the new state's timer is restarted below.
        cancelCountDowns();
        if (result != null) {
            // Stored before rendering so that clicks and dialog confirmations act on the order as
            // now displayed; a null reply leaves the old result and the screen unchanged.
            propDetailsResult = result;
            //订单状态:0待付款,1已取消,2待发货,3待确收,4已完成,其他为交易关闭
            if (result.getData().getStatus() == 0) {
                tv_good_state.setText("待付款");
                ll_top_tip.setVisibility(View.GONE);
                ll_margin.setVisibility(View.VISIBLE);
                rl_hand.setVisibility(View.GONE);
                rl_opera_method.setVisibility(View.GONE);
                tv_pay_type_text.setText("需付");
                tv_bottom_tip.setText("");
                bt_pay_gray.setVisibility(View.VISIBLE);
                bt_pay_blue.setVisibility(View.GONE);
                bt_pay_yellow.setVisibility(View.VISIBLE);
                bt_pay_gray.setText("取消订单");
                // getCountPayTime is in seconds; the timer turns it into milliseconds and rewrites
                // the yellow button as "支付 <time left>", then refreshes when it runs out.
                startCountDown(result.getData().getCountPayTime(), 2);
                tv_pay_type.setVisibility(View.GONE);

            } else if (result.getData().getStatus() == 1) {
                tv_good_state.setText("已取消");
                ll_top_tip.setVisibility(View.GONE);
                ll_margin.setVisibility(View.VISIBLE);
                rl_hand.setVisibility(View.GONE);
                rl_opera_method.setVisibility(View.GONE);
                tv_pay_type_text.setText("需付");
                tv_bottom_tip.setText("");
                bt_pay_blue.setVisibility(View.GONE);
                bt_pay_yellow.setVisibility(View.VISIBLE);
                // Cancelled orders show "查看退款单" only if a refund request was made (arbitrate not
                // 0); otherwise the gray button is hidden and only "再次购买" remains.
                if (result.getData().getArbitrate() == 0) {
                    //arbitrate 0:未申请过退款
                    bt_pay_gray.setVisibility(View.GONE);
                } else {
                    bt_pay_gray.setVisibility(View.VISIBLE);
                    bt_pay_gray.setText("查看退款单");
                }
                bt_pay_yellow.setText("再次购买");
                tv_pay_type.setVisibility(View.GONE);

            } else if (result.getData().getStatus() == 2) {
                tv_good_state.setText("待发货");
                // The top tip bar and the spacer are exclusive: an empty explain hides the tip and
                // shows the spacer, otherwise the explain text is shown in the tip and the spacer
                // hidden.
                if (StringUtil.isEmpty(result.getData().getExplain())) {
                    ll_top_tip.setVisibility(View.GONE);
                    ll_margin.setVisibility(View.VISIBLE);
                } else {
                    ll_top_tip.setVisibility(View.VISIBLE);
                    ll_margin.setVisibility(View.GONE);
                    tv_tip_content.setText(result.getData().getExplain());
                }
                rl_hand.setVisibility(View.GONE);
                rl_opera_method.setVisibility(View.GONE);
                tv_pay_type_text.setText("实付");
                tv_bottom_tip.setText("若出现长时间未发货/拍错等情况，请联系客服/申请退款");
                bt_pay_gray.setVisibility(View.VISIBLE);
                bt_pay_blue.setVisibility(View.VISIBLE);
                bt_pay_yellow.setVisibility(View.GONE);
                // Once a refund request exists, the bottom hint is cleared and the gray button
                // switches from requesting a refund to viewing it.
                if (result.getData().getArbitrate() == 0) {
                    //arbitrate 0:未申请过退款
                    bt_pay_gray.setText("申请退款");
                } else {
                    tv_bottom_tip.setText("");
                    bt_pay_gray.setText("查看退款单");
                }
                tv_pay_type.setVisibility(View.VISIBLE);
                // explainShown starts true and is cleared after the first popup, so the operating
                // instructions pop up at most once per activity instance even though every resume
                // re-renders status 2.
                if (explainShown) {
                    TipPopupUtils.showTipPopup(this, R.layout.pop_yel_yes_title, mTitleLayout, "请按此操作方式完成交易", true, result.getData().getExplain(), "我知道了", new TipCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                    explainShown = false;
                }

            } else if (result.getData().getStatus() == 3) {
                tv_good_state.setText("待确收");
                ll_top_tip.setVisibility(View.GONE);
                ll_margin.setVisibility(View.VISIBLE);
                rl_hand.setVisibility(View.VISIBLE);
                // Pending-receipt orders count down to automatic receipt; getCountTakeTime is in
                // seconds and the label reads "剩余 <time left> 自动确收".
                startCountDown(result.getData().getCountTakeTime(), 1);
                rl_opera_method.setVisibility(View.VISIBLE);
                tv_opera_method.setText(result.getData().getExplain());
                tv_pay_type_text.setText("实付");
                tv_bottom_tip.setText("若未收到道具，请联系客服/申请退款");
                bt_pay_gray.setVisibility(View.VISIBLE);
                bt_pay_blue.setVisibility(View.VISIBLE);
                bt_pay_yellow.setVisibility(View.GONE);
                if (result.getData().getArbitrate() == 0) {
                    //arbitrate 0:未申请过退款
                    bt_pay_gray.setText("申请退款");
                } else {
                    tv_bottom_tip.setText("");
                    bt_pay_gray.setText("查看退款单");
                }
                tv_pay_type.setVisibility(View.VISIBLE);

            } else if (result.getData().getStatus() == 4) {
                tv_good_state.setText("已完成");
                ll_top_tip.setVisibility(View.GONE);
                ll_margin.setVisibility(View.VISIBLE);
                rl_hand.setVisibility(View.GONE);
                rl_opera_method.setVisibility(View.VISIBLE);
                tv_opera_method.setText(result.getData().getExplain());
                tv_pay_type_text.setText("实付");
                tv_bottom_tip.setText("");
                bt_pay_yellow.setVisibility(View.VISIBLE);
                // For completed orders without a refund request, contact-service replaces the gray
                // button; with one, the gray button shows the refund record and contact-service is
                // hidden.
                if (result.getData().getArbitrate() == 0) {
                    //arbitrate 0:未申请过退款
                    bt_pay_gray.setVisibility(View.GONE);
                    bt_pay_blue.setVisibility(View.VISIBLE);
                } else {
                    bt_pay_gray.setVisibility(View.VISIBLE);
                    bt_pay_blue.setVisibility(View.GONE);
                    bt_pay_gray.setText("查看退款单");
                }
                bt_pay_yellow.setText("再次购买");
                tv_pay_type.setVisibility(View.VISIBLE);

            } else {
                // Any status outside 0 to 4 is drawn as a closed trade, which always offers both
                // the refund record and buying again.
                tv_good_state.setText("交易关闭");
                ll_top_tip.setVisibility(View.GONE);
                ll_margin.setVisibility(View.VISIBLE);
                rl_hand.setVisibility(View.GONE);
                rl_opera_method.setVisibility(View.VISIBLE);
                tv_opera_method.setText(result.getData().getExplain());
                tv_pay_type_text.setText("实付");
                tv_bottom_tip.setText("");
                bt_pay_yellow.setVisibility(View.VISIBLE);
                bt_pay_gray.setVisibility(View.VISIBLE);
                bt_pay_blue.setVisibility(View.GONE);
                bt_pay_gray.setText("查看退款单");
                bt_pay_yellow.setText("再次购买");
                tv_pay_type.setVisibility(View.VISIBLE);
            }

            tv_order_id.setText(result.getData().getOrderId());
            tv_order_time.setText(result.getData().getCreatTime());
            tv_game_server.setText(result.getData().getInputServer());
            tv_role_name.setText(result.getData().getInputRolename());
            // The icon is loaded only when a URL is present; otherwise iv_icon keeps whatever it
            // showed before.
            if (!StringUtil.isEmpty(result.getData().getGameicon())) {
                ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader()
                        .loadImage(this, ImageConfigImpl.builder()
                        .url(result.getData().getGameicon())
                        .placeholder(R.drawable.ic_game_loading)
                        .errorPic(R.drawable.classify_list_default)
                        .cacheStrategy(0)
                        .imageView(iv_icon)
                        .build());
            }
            tv_goods_name.setText(result.getData().getGoodsName());
            tv_money_final.setText("" + result.getData().getSalesPrice());
            // The original price is shown struck through only when it is higher than the sale
            // price; for example a sale price of 8 with a cost price of 10 shows "8" and a struck
            // "¥10".
            if (result.getData().getSalesPrice() < result.getData().getCostPrice()) {
                tv_money_begin.setVisibility(View.VISIBLE);
                tv_money_begin.setText("¥" + result.getData().getCostPrice());
                // setFlags replaces all paint flags with the strike-through flag rather than
                // adding it to the existing ones.
                tv_money_begin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_money_begin.setVisibility(View.GONE);
            }
            tv_good_num.setText("x" + result.getData().getNumber());
            // Trade types 1 to 4 each show the trade-method row with a fixed text (3 and 4 share
            // one); any other type hides the row.
            if (result.getData().getTranType() == 1) {
                rl_trade_method.setVisibility(View.VISIBLE);
                tv_trade_method.setText("摆摊交易(支付后将告知您摆摊地点)");
            } else if (result.getData().getTranType() == 2) {
                rl_trade_method.setVisibility(View.VISIBLE);
                tv_trade_method.setText("游戏内转赠(支付后将告知您转赠地点)");
            } else if (result.getData().getTranType() == 3) {
                rl_trade_method.setVisibility(View.VISIBLE);
                tv_trade_method.setText("支付后将购买您的寄售物品");
            } else if (result.getData().getTranType() == 4) {
                rl_trade_method.setVisibility(View.VISIBLE);
                tv_trade_method.setText("支付后将购买您的寄售物品");
            } else {
                rl_trade_method.setVisibility(View.GONE);
            }
            if (StringUtil.isEmpty(result.getData().getDeliveryTime())) {
                rl_delivery_time.setVisibility(View.GONE);
            } else {
                tv_delivery_time.setText(result.getData().getDeliveryTime());
                rl_delivery_time.setVisibility(View.VISIBLE);
            }
            tv_classify_game.setText(result.getData().getGamename());
            String device = "通用";
            // Device 1 is Android, 2 Apple, 3 H5, and any other value keeps the default "通用".
            if (result.getData().getGoodsDevice() == 1) {
                device = "安卓";
            } else if (result.getData().getGoodsDevice() == 2) {
                device = "苹果";
            } else if (result.getData().getGoodsDevice() == 3) {
                device = "H5";
            }
            tv_system.setText(device);
            List<String> strings = result.getData().getServerList();
            String s = "";
            // Appends "、" after every server name, so ["S1", "S2"] becomes "S1、S2、" and the last
            // character is then cut to give "S1、S2".
            for (int i = 0; i < strings.size(); i++) {
                s = s + strings.get(i) + "、";
            }
            // An empty list leaves s empty, which skips the substring call that would fail on an
            // empty string.
            if (StringUtil.isEmpty(s)) {
                tv_server.setText("");
            } else {
                tv_server.setText(s.substring(0, s.length() - 1));
            }
            tv_pay_money.setText("¥" + result.getData().getMoney());
            // Pay type 1 is shown as Alipay, 2 as WeChat, and anything else as balance payment.
            if (result.getData().getPayType() == 1) {
                tv_pay_type.setText("(支付宝支付)");
            } else if (result.getData().getPayType() == 2) {
                tv_pay_type.setText("(微信支付)");
            } else {
                tv_pay_type.setText("(余额支付)");
            }
            // Goods, password and remark rows are shown only when the matching input field is
            // non-empty.
            if (StringUtil.isEmpty(result.getData().getInputGoods())) {
                rl_goods.setVisibility(View.GONE);
            } else {
                rl_goods.setVisibility(View.VISIBLE);
                tv_goods.setText(result.getData().getInputGoods());
            }
            if (StringUtil.isEmpty(result.getData().getInputPassword())) {
                rl_pwd.setVisibility(View.GONE);
            } else {
                rl_pwd.setVisibility(View.VISIBLE);
                tv_pwd.setText(result.getData().getInputPassword());
            }
            if (StringUtil.isEmpty(result.getData().getInputRemark())) {
                rl_remark.setVisibility(View.GONE);
            } else {
                rl_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(result.getData().getInputRemark());
            }
        }
    }

    @Override
    public void onTradeFailed() {
        // After a failed trade the order is reloaded and two events are posted: one tagged
        // "fresh_red_prop" for the unpaid badge and one tagged "fresh_prop_wait_pay" for the
        // awaiting-payment list.
        mPresenter.getPropDetails(orderId);
        //刷新道具未付款角标
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
        //刷新道具待付款列表
        EventBus.getDefault().post("PropTradeDetailsActivity cancelPropGoodsOrder", "fresh_prop_wait_pay");
    }

    @Override
    public void onTradeSuccess() {
        // After a successful trade the order is reloaded and events tagged "fresh_red_prop" and
        // "fresh_prop_wait_rece" refresh the awaiting-receipt badge and list.
        mPresenter.getPropDetails(orderId);
        //刷新道具待收货角标
        EventBus.getDefault().post("confirmPropGoodsOrder", "fresh_red_prop");
        //刷新道具待收货列表
        EventBus.getDefault().post("PropTradeDetailsActivity confirmPropGoodsOrder", "fresh_prop_wait_rece");
    }

    @Override
    public void showPayResult(final OrderPayResult payResult) {
        // The loading indicator shown when payOrder was sent is removed whatever the reply is.
        UpingLoader.stopLoading();
        if (payResult.getCode() == 0) {
            // Dispatches on the payType mapped in popupClickListener, not on the reply: 1 web
            // page, 2 Alipay SDK, 3 WeChat H5, 4 WeChat SDK, 5 balance, 9 and 10 decided by the
            // reply's pay model; other values do nothing.
            switch (payType) {
                case 1:
                    // The web page is started for result with code 2 so onActivityResult reloads
                    // the order when it closes.
                    Intent it = new Intent(PropTradeDetailsActivity.this, WebActivity.class);
                    it.putExtra("url", payResult.getData().getParam());
                    it.putExtra("order_id", payResult.getData().getOrderId());
                    startActivityForResult(it, 2);
                    break;
                case 2:
                    // PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on a
                    // new thread and hands its result map to payResultHandler on the main thread
                    // as message 1.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PropTradeDetailsActivity.this);
                            // 调用支付接口，获取支付结果
                            String result = payResult.getData().getParam();
                            Map<String, String> payResult = alipay.payV2(result, true);

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = payResult;
                            payResultHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                case 3:
                    // WeChat H5 payment opens the pay URL in the in-app web page only when WeChat
                    // is installed; otherwise a toast is shown and nothing is sent.
                    if (CustomerServiceUtils.isWeChatInstalled((Context) PropTradeDetailsActivity.this)) {
                        //微信H5
                        Intent intent = new Intent(PropTradeDetailsActivity.this, WebActivity.class);
                        intent.putExtra("url", payResult.getData().getParam());
                        intent.putExtra("order_id", payResult.getData().getOrderId());
                        startActivityForResult(intent, 2);
                    } else {
                        ToastUtils.show(this, "未安装微信！");
                    }
                    break;
                case 4:
                    // Builds a PayReq from the server's signed fields; the app id from the reply
                    // is registered first and the numeric timestamp is sent as a string.
                    if (CustomerServiceUtils.isWeChatInstalled((Context) PropTradeDetailsActivity.this)) {
                        WXTextObject textObject = new WXTextObject();
                        PayReq req = new PayReq();
                        wxApi.registerApp(payResult.getData().getAppId());
                        req.appId = payResult.getData().getAppId();//自己的微信appid
                        req.sign = payResult.getData().getSign();//签名
                        req.partnerId = payResult.getData().getMchId();//商户号
                        req.prepayId = payResult.getData().getPrepayId();//预支付交易会话ID
                        req.packageValue = payResult.getData().getPackageValue();
                        req.nonceStr = payResult.getData().getNonceStr();
                        req.timeStamp = payResult.getData().getTimestamp() + "";
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(this, "未安装微信！");
                    }
                    break;
                case 5:
                    // Balance replies: status 3 is a wrong password and opens the retry popup,
                    // status 1 reloads the order, status 2 shows the reply's data message, and
                    // anything else the top-level message.
                    if (payResult.getData().getStatus() == 3) {
                        //密码不正确
                        showPasswordErrorPopup();
                    } else if (payResult.getData().getStatus() == 1) {
                        KeyboardUtils.hideSoftKeyboard(this);
                        mPresenter.getPropDetails(orderId);
                    } else if (payResult.getData().getStatus() == 2) {
                        ToastUtils.show(this, payResult.getData().getMsg());
                    } else {
                        ToastUtils.show(this, payResult.getMessage());
                    }
                    break;
                case 9:
                    // Pay model 1 sends a WeChat SDK request, 3 launches the mini-program payment
                    // with the popup's raw selected type, and any other model opens the pay URL
                    // for result code 2.
                    if (payResult.getData().getPayModel() == 1) {
                        //微信
                        if (CustomerServiceUtils.isWeChatInstalled((Context) PropTradeDetailsActivity.this)) {
                            PayReq req = new PayReq();
                            wxApi.registerApp(payResult.getData().getAppId());
                            req.appId = payResult.getData().getAppId();//自己的微信appid
                            req.sign = payResult.getData().getSign();//签名
                            req.partnerId = payResult.getData().getMchId();//商户号
                            req.prepayId = payResult.getData().getPrepayId();//预支付交易会话ID
                            req.packageValue = payResult.getData().getPackageValue();
                            req.nonceStr = payResult.getData().getNonceStr();
                            req.timeStamp = payResult.getData().getTimestamp() + "";
                            wxApi.sendReq(req);
                        } else {
                            ToastUtils.show(this, "未安装微信！");
                        }
                    } else if (payResult.getData().getPayModel() == 3) {
                        //应用宝
                        CustomerServiceUtils.launchMiniProgramPay(this, payResult.getData(), payMethodPopup.selectedType, "", 3, -1);
                    } else {
                        CustomerServiceUtils.openUrlForResult(PropTradeDetailsActivity.this, payResult.getData().getParam(), 2);
                    }
                    break;
                case 10:
                    // Pay model 1 runs the Alipay SDK on a new thread like case 2; otherwise the
                    // pay URL is opened for result code 2 only if Alipay is installed.
                    if (payResult.getData().getPayModel() == 1) {
                        //客户端支付宝
                        new Thread(() -> {
                            PayTask alipay = new PayTask(PropTradeDetailsActivity.this);
                            Map<String, String> payResultMap = alipay.payV2(payResult.getData().getParam(), true);

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = payResultMap;
                            payResultHandler.sendMessage(msg);
                        }).start();
                    } else if (CustomerServiceUtils.isAlipayInstalled(this)) {
                        //支付宝H5
                        CustomerServiceUtils.openUrlForResult(PropTradeDetailsActivity.this, payResult.getData().getParam(), 2);
                    } else {
                        ToastUtils.show(this, "未安装支付宝！");
                    }
                    break;
            }
        } else {
            // A non-zero reply code shows the server's message and leaves payType and the popups
            // as they are.
            ToastUtils.show(this, payResult.getMessage());
        }
    }

    @Override
    public void showBaseResult(BaseResult result) {
        // A code of 0 opens the goods page for the displayed goods number; any other code tells
        // the user the goods cannot be bought now.
        if (result.getCode() == 0) {
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("goodsNo", propDetailsResult.getData().getGoodsno());
            startActivity(intent);
        } else {
            ToastUtils.show(this, "该商品暂时不能购买，请联系客服处理");
        }
    }

    /**
     * 阿里支付结果回调
     */
    public Handler payResultHandler = new Handler() {
        // Created as a field, so it is bound to the main thread's looper and the Alipay result
        // from the worker thread is handled where views may be touched.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Wraps the raw result map from payV2; the order is reloaded whether or not
                    // the status is "9000", and only a non-"9000" status also shows a failure
                    // toast.
                    PayResult payResultMap = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResultMap.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if ("9000".equals(resultStatus)) {
                        mPresenter.getPropDetails(orderId);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.show(PropTradeDetailsActivity.this, "支付失败！");
                        mPresenter.getPropDetails(orderId);
                    }
                    break;
            }
        }
    };

    /**
     * Amount, balance and order id for the current payment, filled by the yellow button in status
     * 0 and read by the pay popup, the balance check and both payOrder calls.
     */
    CreateOrderResult createOrderResult;
    /**
     * Rebuilt on every showIntResult; its selectedType is the raw choice that popupClickListener
     * maps to payType.
     */
    private PayMethodPopup payMethodPopup;
    /**
     * Created once by showOrderTipPopup and reused; its cancel button closes this screen.
     */
    GiveUpPayPopup orderTipPopup;
    /**
     * Pay type after mapping, set when the pay button is pressed and read later by showPayResult
     * and by the password popup's payOrder call.
     */
    int payType;
    private IWXAPI wxApi;
    /**
     * Shared by the pay-method popup and the give-up popup: pay confirms a method, the popup's
     * cancel opens the give-up prompt, and the give-up prompt's cancel leaves the screen.
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.btn_pay:
                    // Maps the popup's choice to the pay type sent to the server and used in
                    // showPayResult: 1→2, 2→1, 5→4, 6→5, and every other value unchanged, so for
                    // example choice 6 ends as 5 and takes the balance path.
                    payType = payMethodPopup.selectedType;
                    if (payType == 1) {
                        payType = 2;
                    } else if (payType == 2) {
                        payType = 1;
                    } else if (payType == 5) {
                        payType = 4;
                    } else if (payType == 6) {
                        payType = 5;
                    }
                    // Balance payment first checks the user's settings: with no pay password set,
                    // the set-password popup opens; otherwise balance at least equal to the amount
                    // opens the password popup (for example 50 against 30), and a smaller balance
                    // opens the recharge prompt.
                    if (payType == 5) {
                        if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                            //设置支付密码
                            showSetPasswordPopup();
                        } else if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) {
                            //输入支付密码
                            showPayPasswordPopup();
                        } else {
                            //余额不足
                            showBalanceNotEnoughPopup();
                        }
                        payMethodPopup.dismiss();
                    } else {
                        //支付
                        mPresenter.payOrder(createOrderResult.getData().getOrderId(), payType, "");
                        // Non-balance types are sent at once with an empty password, and the
                        // loader stays until showPayResult stops it.
                        UpingLoader.showLoading(PropTradeDetailsActivity.this);
                        payMethodPopup.dismiss();
                    }
                    break;
                case R.id.pop_cancel:
                    //提示“订单会保留一段时间，请尽快支付”
                    showOrderTipPopup();
                    break;
                case com.dalsalor.buff.yingyongbao.R.id.tv_cancel:
                    // Only acts after the give-up popup has been created, then closes it and
                    // leaves the screen; the order itself is left unpaid.
                    if (orderTipPopup != null) {
                        orderTipPopup.dismiss();
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * True until the status-2 operating instructions have been shown once in this activity
     * instance.
     */
    boolean explainShown = true;//没查看过操作说明

    /**
     * Runs on the main thread for events tagged "pay_finish" and reloads the order; the int
     * argument is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int finish) {
        mPresenter.getPropDetails(orderId);
    }

    /**
     * Shows one of two receipt confirmations chosen by showJudgerOrder: message 0 is the plain
     * question, message 1 warns that manual receipt cancels the open refund request.
     */
    private Handler receiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://是否确认已收货
                    // Any dialog already open is closed first so two confirmations cannot stack.
                    if (DialogUtils.isShowing())
                        DialogUtils.dismiss();
                    DialogUtils.showConfirmDialog(PropTradeDetailsActivity.this, R.layout.pop_no_yes_title, "是否确认已收货？", mTitleLayout, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (propDetailsResult != null) {
                                mPresenter.checkOrder(propDetailsResult.getData().getOrderId());
                            } else {
                                ToastUtils.show(PropTradeDetailsActivity.this, "确认收货失败，请刷新再试");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, false, "");
                    break;
                case 1://手动确收会自动取消对应的退款单，是否确认手动确收？
                    if (DialogUtils.isShowing())
                        DialogUtils.dismiss();
                    // The HTML colours the words for refund request and automatic cancel to stress
                    // them; confirming still sends the same checkOrder as message 0.
                    DialogUtils.showConfirmDialog(PropTradeDetailsActivity.this, R.layout.pop_no_yes_prop_title, Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font><font color=\"#FF5F1C\">退款单</font><font color=\"#141C20\">，手动确收成功将</font><font color=\"#FF5F1C\">自动取消</font><font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>"), mTitleLayout, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (propDetailsResult != null) {
                                mPresenter.checkOrder(propDetailsResult.getData().getOrderId());
                            } else {
                                ToastUtils.show(PropTradeDetailsActivity.this, "确认收货失败，请刷新再试");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, false, "");
                    break;
            }
        }
    };

    /**
     * 自动确收或支付倒计时
     *
     * @param type 1、自动确收倒计时；2、支付倒计时
     */
    private void startCountDown(int during, int type) {
        // The existing timer of the same type is cancelled before a new one starts, so repeated
        // refreshes never leave two timers writing to the same label.
        if (type == 1) {
            if (receiveCountDown != null) {
                receiveCountDown.cancel();
                receiveCountDown = null;
            }
            // during is in seconds, so 120 gives a 120000 ms timer ticking every 1000 ms; each
            // tick formats l / 1000 whole seconds and the finish reloads the order to pick up the
            // new status.
            receiveCountDown = new CountDownTimer(during * 1000, 1000) {
                @Override
                public void onFinish() {
                    mPresenter.getPropDetails(orderId);
                }

                @Override
                public void onTick(long l) {
                    // Integer division drops the partial second, so 89999 ms left is shown as 89
                    // seconds.
                    tv_order_state.setText("剩余 " + CustomerServiceUtils.formatDuration((int) (l / 1000)) + " 自动确收");
                }
            };
            receiveCountDown.start();
        } else {
            if (payCountDown != null) {
                payCountDown.cancel();
                payCountDown = null;
            }
            payCountDown = new CountDownTimer(during * 1000, 1000) {
                @Override
                public void onFinish() {
                    mPresenter.getPropDetails(orderId);
                }

                @Override
                public void onTick(long l) {
                    bt_pay_yellow.setText("支付 " + CustomerServiceUtils.formatDuration((int) (l / 1000)));
                }
            };
            payCountDown.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both timers so no tick or finish reaches a destroyed activity's views or
        // presenter.
        cancelCountDowns();
    }

    /**
     * Safe to call when either timer is absent; each field is cleared so the next startCountDown
     * creates a fresh timer.
     */
    private void cancelCountDowns() {
        if (receiveCountDown != null) {
            receiveCountDown.cancel();
            receiveCountDown = null;
        }

        if (payCountDown != null) {
            payCountDown.cancel();
            payCountDown = null;
        }
    }

    /**
     * Created on first use and reused, like the other PopupWindow fields below; its view is
     * inflated once.
     */
    PopupWindow setPasswordPopup;
    View setPasswordView;

    /**
     * Prompts the user to set a pay password; confirming opens the pay-password verification
     * screen with the user's phone and id, cancelling just closes the popup.
     */
    public void showSetPasswordPopup() {
        if (setPasswordView == null)
            setPasswordView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        // The views are looked up and their listeners set again on every call, so the current
        // user's phone and id are read when the button is tapped.
        TextView tv_title = setPasswordView.findViewById(R.id.tv_title);
        TextView tv_cancel = setPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = setPasswordView.findViewById(R.id.tv_confirm);
        tv_title.setText("请先设置安全密码");
        tv_confirm.setText("设置密码");
        tv_cancel.setText("取消");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                setPasswordPopup.dismiss();
                Bundle extras = new Bundle();
                extras.putString("phone", AppParamsUtils.getUserData().getPhone());
                extras.putInt("userId", AppParamsUtils.getUserData().getUserid());
                router.startActivityWithArgs(VerifyPayPswCodeActivity.class, extras);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                setPasswordPopup.dismiss();
            }
        });
        // The window is dimmed to half alpha while the popup shows, and the dismiss listener set
        // below restores full alpha.
        AppUtils.setWindowAlpha(this, 0.5f);
        // The popup is built only on first call, 80% of the window wide, and placed 100 dp above
        // centre; later calls show the same instance again.
        if (setPasswordPopup != null) {
            setPasswordPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100.0f));
            VdsAgent.showAtLocation(setPasswordPopup, mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100.0f));
        } else {
            setPasswordPopup = new PopupWindow(setPasswordView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            setPasswordPopup.setAnimationStyle(R.style.Animation);
            setPasswordPopup.setTouchable(true);
            setPasswordPopup.setOutsideTouchable(false);
            // A background drawable with no bitmap gives the popup a background without drawing
            // anything of its own.
            setPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            setPasswordPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100.0f));
            VdsAgent.showAtLocation(setPasswordPopup, mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100.0f));
        }
        setPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeDetailsActivity.this, 1.0f);
            }
        });
    }

    PopupWindow payPasswordPopup;
    View payPasswordView;

    /**
     * Asks for the pay password and sends the balance payment once all digits are entered; the
     * amount shown comes from createOrderResult, so that must be set first.
     */
    public void showPayPasswordPopup() {
        if (payPasswordView == null)
            payPasswordView = LayoutInflater.from(this).inflate(R.layout.pop_input_pay_psw, null);
        ImageView iv_input_pay_psw_close = payPasswordView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payPsdInputView = payPasswordView.findViewById(R.id.payview);
        TextView tv_input_pay_psw_money = payPasswordView.findViewById(R.id.tv_input_pay_psw_money);
        // Toggles the soft keyboard so the password field can be typed into as the popup opens.
        KeyboardUtils.toggleSoftInput(this);
        tv_input_pay_psw_money.setText("" + createOrderResult.getData().getMoney());
        iv_input_pay_psw_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                payPasswordPopup.dismiss();
            }
        });
        // Only inputFinished acts: it sends payOrder with the stored payType and the entered
        // password, shows the loader and closes both popups; the other two callbacks only log.
        payPsdInputView.setComparePassword("", new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldPsd, String newPwd) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void inputFinished(String yzmStr) {
                LogUtils.e(TAG, "密碼输入完毕");
                mPresenter.payOrder(createOrderResult.getData().getOrderId(), payType, yzmStr);
                UpingLoader.showLoading(PropTradeDetailsActivity.this);
                payMethodPopup.dismiss();
                payPasswordPopup.dismiss();
            }
        });

        // Dims the window while the popup is open; the dismiss listener restores it.
        AppUtils.setWindowAlpha(this, 0.5f);
        if (payPasswordPopup != null) {
            payPasswordPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100.0f));
            VdsAgent.showAtLocation(payPasswordPopup, mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100.0f));
        } else {
            payPasswordPopup = new PopupWindow(payPasswordView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            payPasswordPopup.setAnimationStyle(R.style.Animation);
            payPasswordPopup.setTouchable(true);
            payPasswordPopup.setOutsideTouchable(false);
            payPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            payPasswordPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100.0f));
            VdsAgent.showAtLocation(payPasswordPopup, mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -100.0f));
        }
        payPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeDetailsActivity.this, 1.0f);
            }
        });
    }

    PopupWindow balancePopup;
    View balanceView;

    /**
     * Tells the user the balance is too low; confirming opens the recharge screen, the other
     * button only closes the popup.
     */
    public void showBalanceNotEnoughPopup() {
        if (balanceView == null)
            balanceView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        TextView tv_title = balanceView.findViewById(R.id.tv_title);
        TextView tv_cancel = balanceView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = balanceView.findViewById(R.id.tv_confirm);
        tv_title.setText("账户余额不足");
        tv_confirm.setText("充值余额");
        tv_cancel.setText("确定");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                balancePopup.dismiss();
                // Goes through logIntent, which starts the recharge screen via the framework
                // helper instead of this activity.
                logIntent(new Intent(PropTradeDetailsActivity.this, RechargeBalanceActivity.class));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                balancePopup.dismiss();
            }
        });
        AppUtils.setWindowAlpha(this, 0.5f);
        // Shown 40 dp above centre instead of 100 dp like the password popups; otherwise built and
        // reused the same way.
        if (balancePopup != null) {
            balancePopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40.0f));
            VdsAgent.showAtLocation(balancePopup, mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40.0f));
        } else {
            balancePopup = new PopupWindow(balanceView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            balancePopup.setAnimationStyle(R.style.Animation);
            balancePopup.setTouchable(true);
            balancePopup.setOutsideTouchable(false);
            balancePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            balancePopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40.0f));
            VdsAgent.showAtLocation(balancePopup, mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40.0f));
        }
        balancePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeDetailsActivity.this, 1.0f);
            }
        });
    }

    @Override
    public void showIntResult(BaseIntResult result) {
        // A new pay-method popup is built each time from createOrderResult, passing whether the
        // result data equals 1 as its last flag, and shown at the bottom.
        payMethodPopup = new PayMethodPopup(this, createOrderResult, popupClickListener, result.getData() == 1);
        payMethodPopup.showAtLocation(mTitleLayout, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) payMethodPopup, mTitleLayout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showJudgerOrder(PropJudgerOrderResult result) {
        if (result != null && result.getCode() == 0) {
            // Only a reply with code 0 opens a dialog: data state 1 sends message 1 (the refund
            // warning), any other state message 0; a failed or null reply shows nothing.
            if (result.getDataState() == 1) {
                receiveHandler.sendEmptyMessage(1);
            } else {
                receiveHandler.sendEmptyMessage(0);
            }
        }
    }

    public void showOrderTipPopup() {
        // Built once with the shared listener, so its cancel button reaches popupClickListener and
        // closes the screen.
        if (orderTipPopup == null) {
            orderTipPopup = new GiveUpPayPopup(this, popupClickListener, "订单会保留一段时间，请尽快支付", null);
        }
        orderTipPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) orderTipPopup, mTitleLayout, Gravity.CENTER, 0, 0);
    }

    PopupWindow passwordErrorPopup;
    View passwordErrorView;

    /**
     * Shown when a balance payment reports a wrong password; retry reopens the password popup, and
     * the other button opens pay-password verification.
     */
    public void showPasswordErrorPopup() {
        if (passwordErrorView == null)
            passwordErrorView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        TextView tv_title = passwordErrorView.findViewById(R.id.tv_title);
        TextView tv_cancel = passwordErrorView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = passwordErrorView.findViewById(R.id.tv_confirm);
        tv_title.setText("支付密码错误");
        tv_confirm.setText("重新输入");
        tv_cancel.setText("忘记密码");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                passwordErrorPopup.dismiss();
                // Reopens the same password popup instance, which sets its listeners again and
                // re-dims the window.
                showPayPasswordPopup();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                passwordErrorPopup.dismiss();
                Bundle extras = new Bundle();
                extras.putString("phone", AppParamsUtils.getUserData().getPhone());
                extras.putInt("userId", AppParamsUtils.getUserData().getUserid());
                router.startActivityWithArgs(VerifyPayPswCodeActivity.class, extras);
            }
        });
        // Alpha is set to full, so this popup leaves the window undimmed, unlike the others.
        AppUtils.setWindowAlpha(this, 1f);
        if (passwordErrorPopup != null) {
            // Built on first use and reused, shown 40 dp above centre; the dismiss listener keeps
            // the window at full alpha.
            passwordErrorPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40.0f));
            VdsAgent.showAtLocation(passwordErrorPopup, mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40.0f));
        } else {
            passwordErrorPopup = new PopupWindow(passwordErrorView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            passwordErrorPopup.setAnimationStyle(R.style.Animation);
            passwordErrorPopup.setTouchable(true);
            passwordErrorPopup.setOutsideTouchable(false);
            passwordErrorPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            passwordErrorPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40.0f));
            VdsAgent.showAtLocation(passwordErrorPopup, mTitleLayout, Gravity.CENTER, 0, ScreenTools.dip2px(this, -40.0f));
        }
        passwordErrorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeDetailsActivity.this, 1.0f);
            }
        });
    }

    /**
     * The default code, read when an Alipay result is handed back to this screen.
     */
    public static final int EMPTY_CODE = 0;
}
