package com.dalsalor.compat_component.mvp.ui.activity;
import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.LoadingHelper;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import app.contract.RechargeView2;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import app.util2.PaymentUtils;
import app.popup.ChildAccountPopup;
import app.popup.PayMethodPopup;
import popup.TencentAccountPopup;
import app.popup.WxTipPopup;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentAccountPopup.TencentAccountCallback {

    public static final int PAGE_FLAG = 0;

    @BindView(5756)
    TextView btn_finish;
    @BindView(5767)
    Button btn_pay;
    @BindView(6199)
    ImageView iv_delete;
    @BindView(6293)
    ImageView iv_pay_status;
    @BindView(6352)
    ImageView iv_upload;
    @BindView(6575)
    LinearLayout ll_tencent_pay_result;
    @BindView(6577)
    LinearLayout ll_tencent_result_has;
    @BindView(6589)
    LinearLayout ll_vip_rebate;
    @BindView(6954)
    TextView rebate;
    @BindView(7046)
    RelativeLayout rlParent;
    @BindView(7324)
    TitleLayout titleLayout;
    @BindView(7812)
    TextView tvRebate;
    @BindView(7510)
    TextView tv_discount_info;
    @BindView(7742)
    TextView tv_pay_discount;
    @BindView(7745)
    TextView tv_pay_num;
    @BindView(7746)
    TextView tv_pay_price;
    @BindView(7749)
    TextView tv_pay_result_tip;
    @BindView(7750)
    TextView tv_pay_status;
    @BindView(7841)
    TextView tv_result_psw;
    @BindView(7842)
    TextView tv_result_qq;
    @BindView(7976)
    TextView tv_vip;
    @BindView(8035)
    View v4;

    public int currentType;

    /**
     * Injected by ARouter from the route extras. Stays 0 when the extra is absent.
     */
    @Autowired
    public int channel = 0;
    public boolean hideVipOnSuccess = false;

    /**
     * 支付方式面板
     */
    public PayMethodPopup msgHelper;
    public WxTipPopup payTypeHelper;

    public String extraInfo;
    public LoadingHelper loadingHelper;
    public SelectCouponResult.DataSuitListBean selectedCoupon;
    public PopupWindow passwordTipPopup;
    public View popupView;
    public View noticeView;
    public String cachedParam;
    public int agentId;
    public RechargeInfoEntity rechargeInfo;
    public RequestOptions requestOptions;
    public RechargeInitResult initResult;
    public float discountRate = 0.0F;
    public int currentIndex = 0;
    public CreateOrderResult createOrderResult;
    public OrderInfoResult orderInfoResult;

    public boolean isShowingToast = false;
    public int payPasswordState = 1;
    public int bizType = 0;

    // what 为 1 时重新查询订单
    public Handler orderQueryHandler =
            new Handler() {

                @Override
                public final void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only what == 1 triggers a query. It uses the order id from
                    // createOrderResult, while the polling Runnable in showOrderInfo uses the
                    // order id from the first OrderInfoResult.
                    if(msg.what == 1){
                        presenter.queryOrderInfo(createOrderResult.getData().getOrderId());
                    }
                }
            };

    /**
     * 提示设置支付密码的弹窗
     */
    public final void showSecurityPasswordPopup(int state) {
        // Stored so other code can tell which prompt was last shown. State 0 shows the "must set a
        // payment password" wording, any other value the "set a security password first" wording.
        payPasswordState = state;
        // The view is inflated once and reused. The texts and click listeners are set again on
        // every call, so they match the latest state.
        if (noticeView == null) {
            noticeView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTitle = noticeView.findViewById(R.id.tv_title);
        TextView tvCancel = noticeView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = noticeView.findViewById(R.id.tv_confirm);
        if (state == 0) {

            tvTitle.setText("为保证账号安全须设置支付密码");
            tvConfirm.setText("去设置");
        } else {
            tvTitle.setText("请先设置安全密码");
            tvConfirm.setText("设置密码");
        }
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                passwordTipPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                // Passes the signed-in user's phone and user id to the verification screen that
                // sets the password.
                loadingHelper.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                passwordTipPopup.dismiss();
            }
        });

        // Dims the activity behind the popup. The dismiss listener below restores full opacity,
        // and both buttons reach it by calling dismiss().
        AppUtils.setWindowAlpha(this, 0.5f);
        if (passwordTipPopup != null) {
            int offsetY = ScreenTools.dip2px(this, -40);
            passwordTipPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
            // Each show or visibility change is mirrored to VdsAgent so the GrowingIO SDK sees it.
            // Keep these calls paired with the real ones.
            VdsAgent.showAtLocation(passwordTipPopup, btn_pay, Gravity.CENTER, 0, offsetY);
        } else {
            // Created on first use: 80% of the window width, focusable, and not dismissed by
            // outside touches. Both paths place it centred on btn_pay, raised by 40 dp.
            passwordTipPopup = new PopupWindow(noticeView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ActionBar.LayoutParams.WRAP_CONTENT, true);
            passwordTipPopup.setAnimationStyle(R.style.Animation);
            passwordTipPopup.setTouchable(true);
            passwordTipPopup.setOutsideTouchable(false);
            // Gives the window a transparent, non-null background drawable.
            passwordTipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
            int offsetY = ScreenTools.dip2px(this, -40);
            passwordTipPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, offsetY);
            VdsAgent.showAtLocation(passwordTipPopup, btn_pay, Gravity.CENTER, 0, offsetY);

        }
        passwordTipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeActivity.this, 1.0f);
            }
        });
    }

    @Override
    public final boolean canDrawProgress() {
        return true;
    }

    /**
     * Runs on the main thread for events tagged "network_close_dialog". The message is toasted
     * only while isShowingToast is set and the message is non-empty. Any exception here is caught
     * and printed.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String message) {
        LogUtils.d(className, "closeGameLoading--------------");
        try {
            if (GameLoadingDialog.isLoading()) {
                GameLoadingDialog.dismissLoading();
            }
            if(isShowingToast && !StringUtil.isEmpty(message)){
                ToastUtils.show(0, message, getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showRechargeIntStatus(BaseIntResult model) {
        model.getData();
        // A new payment-method panel is built on every call, with focus off.
        msgHelper = new PayMethodPopup(this, createOrderResult, buttonClickListener, true);
        msgHelper.setFocusable(false);
        msgHelper.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(msgHelper, rlParent, Gravity.BOTTOM, 0, 0);
        // The WeChat tip is shown at most once per install. The preference defaults to true and is
        // set to false right after the first showing.
        if (PreferencesUtils.getBoolean(this, "first_weixin_pay", true)) {
            if (payTypeHelper == null) {
                payTypeHelper = new WxTipPopup(this, createOrderResult);
            }
            payTypeHelper.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(payTypeHelper, titleLayout, Gravity.CENTER, 0, 0);
            PreferencesUtils.putBoolean(this, "first_weixin_pay", false);
        }

        // Records a "recharge_method_show" event with the platform id, game id and game name from
        // rechargeInfo, plus the common parameters. A JSON failure only prints the stack trace.
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject paramJsonObject = new JSONObject();
        try {
            paramJsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
            paramJsonObject.put("Buff_game_id", rechargeInfo.getPfgameId());
            paramJsonObject.put("Buff_game_name", rechargeInfo.getGamename());
            TrackingHelper.addCommonProperties(this, paramJsonObject);
            instance.track("recharge_method_show", paramJsonObject);
            LogUtils.d("GrowIO", "充值页-支付方式-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showUploadResult(UploadResult result) {
        // Only a non-empty upload result updates the screen. The first returned item becomes
        // agentId, and the locally chosen image (cachedParam) is shown.
        if (result != null && result.getDataList() != null && result.getDataList().size() > 0) {
            Glide.with(this).load(cachedParam).into(iv_upload);
            agentId = (int) result.getDataList().get(0);
            iv_delete.setVisibility(View.VISIBLE);
            // Game and platform ids fall back to 0 when the init data has not arrived.
            int pfgameId = initResult != null && initResult.getData() != null ? initResult.getData().getPfgameId() : 0;
            int platformId = initResult != null && initResult.getData() != null ? initResult.getData().getPlatformId() : 0;
            presenter.loadRechargeData(extraInfo, pfgameId, platformId, 10, channel, bizType, 0, 0);
        }
    }

    @Override
    public final void showPayIntStatus(BaseIntResult model, int type) {
        // Code 0 re-queries the order held in orderInfoResult. On other codes, type 1 with code
        // 1025 offers a personal QQ account instead. All other cases toast the server message.
        if (model.getCode() == 0) {
            presenter.queryOrderInfo(orderInfoResult.getData().getOrderId());
        } else {
            if(type == 1){
                if(model.getCode() == 1025){
                    PopupUtils.showBasePopup(this, "无可分配的QQ号", titleLayout, new ActionCallback() {
                        @Override
                        public void onConfirm() {
                            showQqPasswordPopup();
                        }

                        // Cancelling leaves the order as it is.
                        @Override
                        public void onCancel() {

                        }
                    }, "当前暂无可分配的平台账号，您可自行创建QQ号并继续完成充值", "", "使用个人QQ号");
                }else{
                    ToastUtils.show(0, model.getMessage(), this);
                }
            }else{
                ToastUtils.show(0, model.getMessage(), this);
            }
        }

    }

    @Override
    public final void showRechargeNotice(String notice) {
        ToastUtils.show(0, notice, this);
    }

    /**
     * 根据返利数据切换会员折扣与普通折扣的显示
     */
    public final void updateRebateView(GetRebateResult obj) {
        // Missing data leaves the previous views, discountRate and hideVipOnSuccess unchanged.
        if (obj == null || obj.getData() == null) {
            return;
        }
        GetRebateResult.DataBean data = obj.getData();

        boolean isWhiteList;
        // Whitelist codes 1 and 6 show the VIP discount line only while no coupon is selected.
        // With a coupon the normal line is shown, and its rate is forced to 1.0.
        if (data.getIsWhitelist() == 1 || data.getIsWhitelist() == 6) {
            isWhiteList = selectedCoupon == null;
        } else {
            isWhiteList = false;
        }
        String moneyFlag;
        if (isWhiteList) {
            rebate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rebate, View.GONE);
            tvRebate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvRebate, View.GONE);
            ll_vip_rebate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_vip_rebate, View.VISIBLE);
            // Reset on every call, so only the refill-over-surplus case leaves it true.
            hideVipOnSuccess = false;

            // isFirst 1 shows the first-charge rate, unless isVipRechargeOverSurplus holds. Then
            // the refill rate is shown and hideVipOnSuccess is set. isFirst 2 always shows the
            // refill rate. Any other value shows the first-charge rate, labelled with the ladder
            // text from initResult.
            if (data.getIsFirst() == 1) {
                if (isVipRechargeOverSurplus(data)) {
                    discountRate = data.getRefillDiscount();
                    hideVipOnSuccess = true;
                    moneyFlag = "续充";
                } else {
                    discountRate = data.getFristDiscount();
                    moneyFlag = "首充";
                }
            } else if(data.getIsFirst() == 2){
                discountRate = data.getRefillDiscount();
                moneyFlag = "续充";
            }else {
                discountRate = data.getFristDiscount();
                moneyFlag = initResult.getData().getLadText();
            }
            // The rate is shown times ten, one decimal by default. For example 0.65 with label 首充
            // gives "首充6.5折". When hasAtMostThreeDecimals is false, two decimals are used instead.
            if (!PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                moneyFlag = moneyFlag + "%.2f" + "折";
            } else {
                moneyFlag = moneyFlag + "%.1f" + "折";
            }
            String result1 = String.format(moneyFlag, (discountRate * 10));
            tv_vip.setText(result1);
        } else {
            rebate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rebate, View.VISIBLE);
            tvRebate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvRebate, View.VISIBLE);
            ll_vip_rebate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_vip_rebate, View.GONE);
            hideVipOnSuccess = false;
            // In this branch the ladder case moves the ladder text into the prefix label and
            // leaves no label before the rate.
            String prefix;
            if (data.getIsFirst() == 1) {
                if (isVipRechargeOverSurplus(data)) {
                    discountRate = data.getRefillDiscount();
                    prefix = "当前折扣:";
                    moneyFlag = "续充";
                    hideVipOnSuccess = true;
                } else {
                    discountRate = data.getFristDiscount();
                    prefix = "当前折扣:";
                    moneyFlag = "首充";
                }
            } else if(data.getIsFirst() == 2){
                discountRate = data.getRefillDiscount();
                prefix = "当前折扣:";
                moneyFlag = "续充";
            }else {
                discountRate = data.getFristDiscount();
                prefix = initResult.getData().getLadText();
                moneyFlag = "";
            }
            // A selected coupon replaces any discount, so the text reads e.g. "续充10.0折". The 1.0
            // stays in the discountRate field after this call.
            if (selectedCoupon != null) {
                discountRate = 1.0f;
            }

            if (!PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                moneyFlag = moneyFlag + "%.2f折";
            } else {
                moneyFlag = moneyFlag + "%.1f折";
            }
            String result = String.format(moneyFlag, (discountRate * 10));

            tvRebate.setText(result);
            rebate.setText(prefix);
        }
    }

    // 轮询订单状态
    public Runnable countdownTimer;

    /**
     * 查询订单完毕
     */
    @Override
    public final void showOrderInfo(OrderInfoResult result) {
        // Created only on the first call, so every later poll runs this same Runnable and queries
        // the order id of the first result passed in, not of later results.
        if (countdownTimer == null) {
            countdownTimer = new Runnable(){
                @Override
                public void run() {
                    presenter.queryOrderInfo(result.getData().getOrderId());
                }
            };
        }
        orderInfoResult = result;
        // Amounts are shown as returned, prefixed with ¥. A discount that is not positive is shown
        // as 0.
        tv_pay_price.setText("付款金额：¥" + result.getData().getMoney());
        tv_pay_num.setText("¥" + result.getData().getAmount());
        tv_pay_discount.setText("¥" + result.getData().getTotalHYMoney());
        if (result.getData().getDiscounMoney() > 0) {
            tv_discount_info.setText("(优惠券-¥" + result.getData().getCouponMoney() + "，折扣-¥" + result.getData().getDiscounMoney() + ")");
        } else {
            tv_discount_info.setText("(优惠券-¥" + result.getData().getCouponMoney() + "，折扣-¥" + 0 + ")");
        }
        // Pay status 2 means payment went through. Recharge status 3 then shows success, and the
        // order is not polled again.
        if (result.getData().getPayStatus() == 2) {
            tv_pay_status.setText("充值中...");
            iv_pay_status.setImageResource(R.drawable.icon_pay_success);
            btn_finish.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(btn_finish, View.VISIBLE);
            if (result.getData().getRechargeStatus() == 3) {
                tv_pay_status.setText("充值成功");
            } else if(currentType == 7 || currentType == 8) {

                if(StringUtil.isEmpty(result.getData().getRemark())){
                    tv_pay_result_tip.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_pay_result_tip, View.GONE);
                }else{
                    tv_pay_result_tip.setText(result.getData().getRemark());
                    tv_pay_result_tip.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tv_pay_result_tip, View.VISIBLE);
                }

                if (result.getData().getRechargeStatus() == 4) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_fail);
                    tv_pay_status.setText("充值失败");
                } else if(result.getData().getRechargeStatus() == 8){

                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait);
                    tv_pay_status.setText("待沟通");
                } else if (result.getData().getRechargeStatus() == 2) {
                    //充值中
                    iv_pay_status.setImageResource(R.drawable.icon_pay_ing);
                    tv_pay_status.setText("充值中");
                }else if(result.getData().getRechargeStatus() == 7){
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_tencent_pay_result, View.GONE);

                    // Saved login details are shown only when an input account exists.
                    if(StringUtil.isEmpty(result.getData().getInputAccount())){
                        ll_tencent_result_has.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.GONE);
                    }else{
                        //有登录信息
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                    // Confirming asks for a personal QQ account. Cancelling submits type 1 with an
                    // empty account and password for this order.
                    PopupUtils.showBasePopup(this, "选择登录方式", titleLayout, new ActionCallback() {
                        @Override
                        public void onConfirm() {
                            showQqPasswordPopup();
                        }

                        @Override
                        public void onCancel() {
                            presenter.submitAccountInfo(1, result.getData().getOrderId(), "", "");
                        }
                    }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号", "领取平台账号", "使用个人QQ号(推荐)");
                }else if(result.getData().getRechargeStatus() == 8){
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_tencent_pay_result, View.GONE);
                    if(StringUtil.isEmpty(result.getData().getInputAccount())){
                        ll_tencent_result_has.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.GONE);
                    }else{
                        //有登录信息
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                }else if(result.getData().getRechargeStatus() == 9){
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_tencent_pay_result, View.GONE);
                    if(StringUtil.isEmpty(result.getData().getInputAccount())){
                        ll_tencent_result_has.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.GONE);
                    }else{
                        //有登录信息
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_tencent_result_has, View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                }
            }else {
                // Paid but not yet finished (recharge status not 3, and current type neither 7 nor
                // 8): poll again in 5000 ms. Types 7 and 8 and a finished recharge post no further
                // poll, so polling stops there.
                if (orderQueryHandler != null && countdownTimer != null) {
                    orderQueryHandler.postDelayed(countdownTimer, 5000);
                }
            }
        } else {
            tv_pay_status.setText("支付中...");
            iv_pay_status.setImageResource(R.drawable.icon_paying);
            // Not yet paid: keep polling every 5000 ms. Each reply comes back through this method
            // and schedules the next poll.
            if (orderQueryHandler != null && countdownTimer != null) {
                orderQueryHandler.postDelayed(countdownTimer, 5000);
            }
        }

    }

}
