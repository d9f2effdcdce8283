/*
 * Shows a full-screen reminder popup with a balance row that appears only when the app balance is
 * positive, and a close area that dismisses. Building the popup subscribes to the recharge channel
 * quota request with a ConsultationResultConsumer, which is given this popup, the layout and the
 * context, and errors are ignored. The dismiss listener disposes that subscription if it is still
 * active, so no result is delivered after the popup closes. Unlike the other popups here it sets
 * no background drawable and no animation style.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ConsultationResultConsumer;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.ui.helper.RechargeQuotaCache;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * 充值提醒
 */

public final class WxTipPopup extends PopupWindow {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in the constructor and disposed in the dismiss listener.
     */
    public Disposable balanceSubscription;

    public WxTipPopup(Context context, CreateOrderResult createOrderResult) {
        super();

        // 加载布局
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_pay_method_wx_tip, null);

        RelativeLayout balance = convertView.findViewById(R.id.rl_balance);
        LinearLayout close = convertView.findViewById(R.id.ll_close);
        // Zero or negative balance hides the row; otherwise it is shown.
        if (createOrderResult.getData().getAppUserBalance() <= 0) {
            balance.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(balance, View.GONE);
        } else {
            balance.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(balance, View.VISIBLE);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });


        // 设置弹出窗体的View
        this.setContentView(convertView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 请求支付渠道限额
        this.balanceSubscription = RechargeQuotaCache.getInstance()
                .requestRechargeChannelQuota(context)
                .subscribe(new ConsultationResultConsumer(this, convertView, context), Functions.emptyConsumer());

        // Disposal is skipped when the subscription is missing or already finished. Any exception
        // from dispose is printed and does not stop the dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (balanceSubscription != null) {
                    if (!balanceSubscription.isDisposed()) {
                        try {
                            balanceSubscription.dispose();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }
}
