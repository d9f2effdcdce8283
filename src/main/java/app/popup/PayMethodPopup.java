/*
 * Shows a full-screen popup for choosing how to pay an order from CreateOrderResult. It shows the
 * price and the app balance and shows or hides the balance, platform balance and WeChat rows from
 * the order data, the context and showWeChatPay. Alipay starts checked and selectedType starts at
 * 10 to match. selectPayType keeps the four checkboxes in step with one chosen type. Pay and
 * cancel both go to the caller's listener, which receives the clicked view. Building the popup
 * starts a quota request held in paySubscription, and a PopupDismissOwnerListener is set as the
 * dismiss listener.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ResultClickDispatcher;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.compat_component.mvp.ui.helper.RechargeQuotaCache;
import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * 支付方式
 */

public final class PayMethodPopup extends PopupWindow {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Kept as a field because it is also given to ResultClickDispatcher and OutsideTouchListener,
     * not just used as content.
     */
    public final View rootView;
    public final CheckBox weixinCheck;
    public final CheckBox alipayCheck;
    public final CheckBox balanceCheck;
    public final CheckBox platformBalanceCheck;

    /**
     * Starts at 10, which selectPayType maps to the Alipay box, so it agrees with the box checked
     * in the constructor.
     */
    public int selectedType = 10;
    /**
     * Holds the quota request started in the constructor.
     */
    public Disposable paySubscription;

    public PayMethodPopup(Context context, CreateOrderResult createOrderResult, View.OnClickListener clickListener, boolean showWeChatPay) {
        super();

        rootView = LayoutInflater.from(context).inflate(R.layout.pop_pay_method, null);

        // 设置可以获取焦点
        rootView.setFocusable(true);

        TextView priceText = rootView.findViewById(R.id.tv_price);
        TextView accountBalanceText = rootView.findViewById(R.id.tv_balance_number);
        RelativeLayout weChat = rootView.findViewById(R.id.rl_weChat);
        RelativeLayout aliPay = rootView.findViewById(R.id.rl_ali);
        RelativeLayout balance = rootView.findViewById(R.id.rl_balance);
        weixinCheck = rootView.findViewById(R.id.cb_weixin);
        alipayCheck = rootView.findViewById(R.id.cb_alipay);
        balanceCheck = rootView.findViewById(R.id.cb_balance);
        Button btnPay = rootView.findViewById(R.id.btn_pay);
        ImageView btnCancel = rootView.findViewById(R.id.pop_cancel);

        // A zero or negative app balance hides the balance row; its checkbox keeps its listener
        // either way.
        if (createOrderResult.getData().getAppUserBalance() <= 0) {
            balance.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(balance, View.GONE);
        } else {
            balance.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(balance, View.VISIBLE);
        }
        // 平台余额，仅在充值页且余额大于0时显示
        LinearLayout platformBalance = rootView.findViewById(R.id.layout_platform_balance);
        TextView platformTV = rootView.findViewById(R.id.tv_platform_balance);
        platformBalanceCheck = rootView.findViewById(R.id.cb_platform_balance);
        // The platform balance row shows only when all three checks hold: the flavor check, a
        // RechargeActivity context and a positive account balance.
        if (BuffFlavorChecks.isBuffLike()
                && (context instanceof RechargeActivity)
                && createOrderResult.getData().getAccountBalance() > 0) {
            platformBalance.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(platformBalance, View.VISIBLE);
            platformTV.setText("¥" + createOrderResult.getData().getAccountBalance());
            // The box is enabled only when the account balance covers the order money; for example
            // a balance of 50 against a price of 80 shows the row with a disabled box.
            platformBalanceCheck.setEnabled(createOrderResult.getData().getAccountBalance() >= createOrderResult.getData().getMoney());
        } else {
            platformBalance.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(platformBalance, View.GONE);
        }

        // 按参数显示微信支付
        int weChatVisibility = showWeChatPay ? View.VISIBLE : View.GONE;
        weChat.setVisibility(weChatVisibility);
        VdsAgent.onSetViewVisibility(weChat, weChatVisibility);
        // Appending an empty string turns the number into text for setText.
        accountBalanceText.setText(createOrderResult.getData().getAppUserBalance() + "");

        priceText.setText("¥" + createOrderResult.getData().getMoney());

        //初始化选中为支付宝
        alipayCheck.setChecked(true);

        // Each checkbox and its row get listeners bound to this popup and named after the same
        // type codes that selectPayType handles.
        alipayCheck.setOnClickListener(new Option10ClickListener(this));
        weixinCheck.setOnClickListener(new Option9ClickListener(this));
        balanceCheck.setOnClickListener(new Option6ClickListener(this));
        platformBalanceCheck.setOnClickListener(new Option11ClickListener(this));

        aliPay.setOnClickListener(new Option10ViewClickListener(this));
        weChat.setOnClickListener(new Option9ViewClickListener(this));
        balance.setOnClickListener(new Option6ViewClickListener(this));
        platformBalance.setOnClickListener(new Option11ViewClickListener(this));

        // The same listener serves pay and cancel, so it has to use the clicked view to tell them
        // apart.
        btnPay.setOnClickListener(clickListener);
        btnCancel.setOnClickListener(clickListener);

        rootView.setOnTouchListener(new OutsideTouchListener(this));

        // 设置弹出窗体的View
        this.setContentView(rootView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Animation);

        // 请求支付渠道限额
        paySubscription = RechargeQuotaCache.getInstance()
                .requestRechargeChannelQuota(context)
                .subscribe(new ResultClickDispatcher(this, 3, rootView), Functions.emptyConsumer());

        // Set last, after the quota subscription exists. The empty error consumer means a failed
        // quota request changes nothing in the popup.
        setOnDismissListener(new PopupDismissOwnerListener(this));
    }

    /**
     * Stores the type and then checks exactly one box: 1, 2 and 10 check Alipay, 6 the app
     * balance, 11 the platform balance, and 5 and 9 WeChat. For example selectPayType(9) leaves
     * only weixinCheck checked and selectedType 9.
     */
    public final void selectPayType(int payType) {
        // Stored before the switch, so an unknown code still replaces selectedType even though no
        // box changes.
        this.selectedType = payType;
        CheckBox cbWeChat = this.weixinCheck;
        CheckBox cbAlipay = this.alipayCheck;
        CheckBox cbBalance = this.balanceCheck;
        CheckBox cbPlatformBalance = this.platformBalanceCheck;
        switch (payType) {
            case 1:
            case 2:
            case 10:
                cbWeChat.setChecked(false);
                cbAlipay.setChecked(true);
                cbBalance.setChecked(false);
                cbPlatformBalance.setChecked(false);
                break;
            case 6:
                cbWeChat.setChecked(false);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(true);
                cbPlatformBalance.setChecked(false);
                break;
            case 11:
                cbWeChat.setChecked(false);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
                cbPlatformBalance.setChecked(true);
                break;
            case 5:
            case 9:
                cbWeChat.setChecked(true);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
                cbPlatformBalance.setChecked(false);
                break;
            // Unknown codes leave all four checkboxes as they were.
            default:
                break;

        }
    }

}
