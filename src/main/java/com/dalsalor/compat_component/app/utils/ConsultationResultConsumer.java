/*
 * Consumer with two modes chosen by the constructor used. The String/ServiceListResult constructor
 * sets type 0, which turns a consultation detail response into customer-service info and opens the
 * service. The WxTipPopup/View constructor sets type 1, which posts a WechatLimitUpdater to the
 * view with the received quota result. Fields payload and result are declared as Object and hold
 * different things per mode, so each branch casts them back to what its constructor stored.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.ConsultationDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargePayChannelQuotaResult;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;

import org.json.JSONArray;

import app.model.item.TitledItem;
import app.popup.WechatLimitUpdater;
import app.popup.WxTipPopup;
import com.dalsalor.common_component.utils.ToastUtils;

public final class ConsultationResultConsumer implements Consumer {
    public final int type;
    /**
     * String label in type 0, WxTipPopup in type 1.
     */
    public final Object payload;
    public final Context context;
    /**
     * ServiceListResult in type 0, the anchor View in type 1.
     */
    public final Object result;

    public ConsultationResultConsumer(String constant, Context context, ServiceListResult list) {
        this.type = 0;
        this.payload = constant;
        this.context = context;
        this.result = list;
    }

    @Override
    public final void accept(Object o){
        switch(type) {
            default: {
                WxTipPopup popup = (WxTipPopup) payload;
                View view = (View) result;
                // Type 1 reaches this default branch, since the constructors only set 0 or 1;
                // posting runs the update later on the view's main-thread queue.
                view.post(new WechatLimitUpdater(this.context, view, (RechargePayChannelQuotaResult) o, popup));
                break;
            }
            case 0:
                Context context = this.context;
                // Class.cast passes null through, so a null response reaches the null check below
                // instead of throwing.
                Object consultationDetailResult = ConsultationDetailResult.class.cast(o);
                ConsultationDetailResult consultationDetailResult2 = (ConsultationDetailResult) consultationDetailResult;
                if (consultationDetailResult2 != null) {
                    ConsultationDetailResult.DataBean data = consultationDetailResult2.getData();
                    if (data != null) {
                        JSONArray consultationInfo = CustomerServiceUtils.buildConsultationInfo(consultationDetailResult2);
                        // The source-page entries are added only when the label equals this
                        // escaped constant; any other label leaves the built array unchanged.
                        if ("\u60ac\u6d6e\u7403".equals(payload)) {
                            Context pageContext = this.context;
                            consultationInfo.put(CustomerServiceUtils.labelValueJson("\u6765\u6e90", CustomerServiceUtils.getPageName(pageContext)));
                            // A context that implements TitledItem also adds its title as a
                            // further entry; any other context adds only the page name.
                            if (pageContext instanceof TitledItem) {
                                consultationInfo.put(CustomerServiceUtils.labelValueJson("\u5f53\u524d\u6d4f\u89c8\u6e38\u620f", ((TitledItem) pageContext).getTitle()));
                            }
                        }

                        // Uses getWorkBuffUrk as the URL; the service list is dereferenced only
                        // once data is present.
                        CustomerServiceUtils.openFishService(context, ((ServiceListResult) result).getWorkBuffUrk(), ((ServiceListResult) result).getWorkOrderToken(), data.getIsVip(), consultationInfo);
                    }
                }else{
                    // Only a null response shows the toast; a response with null data returns
                    // silently.
                    ToastUtils.showToast(0, "获取信息为空，打开7鱼客服失败",context);
                }
                break;
        }
    }

    public ConsultationResultConsumer(WxTipPopup object, View view, Context context){
        this.type = 1;
        this.payload = object;
        this.result = view;
        this.context = context;
    }
}
