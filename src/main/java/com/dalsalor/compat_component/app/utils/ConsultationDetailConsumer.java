/*
 * Handles a consultation detail response. It builds the customer-service info array from the
 * response and appends one label/value entry, with source as the label and tag plus content as the
 * value. It then opens the customer service with the URL and token from the service list and the
 * VIP flag from the response data. A null response shows an error toast; a non-null response whose
 * data is null does nothing.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.content.Context;

import com.dalsalor.compat_component.mvp.model.entity.ConsultationDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;

import org.json.JSONArray;

import com.dalsalor.common_component.utils.ToastUtils;

public final class ConsultationDetailConsumer implements Consumer{
    public final String source;
    public final String tag;
    public final String content;
    public final Context context;
    public final ServiceListResult serviceList;

    public ConsultationDetailConsumer(String source, String tag, String content, Context context, ServiceListResult serviceList){
        this.source = source;
        this.tag = tag;
        this.content = content;
        this.context = context;
        this.serviceList = serviceList;
    }

    @Override
    public final void accept(Object o) {
        ConsultationDetailResult consultationDetailResult = (ConsultationDetailResult) o;
        final Context ctx = context;
        if (consultationDetailResult != null) {
            ConsultationDetailResult.DataBean data = consultationDetailResult.getData();
            if (data != null) {
                JSONArray consultationInfo = CustomerServiceUtils.buildConsultationInfo(consultationDetailResult);
                // Joined with two spaces, for example tag "Refund" and content "Order 12" give
                // "Refund  Order 12".
                String tagAndContent = tag + "  " + content;
                consultationInfo.put(CustomerServiceUtils.labelValueJson(source, tagAndContent));
                // Uses getWorkWelfareUrk as the URL, unlike ConsultationResultConsumer which uses
                // getWorkBuffUrk; serviceList is dereferenced only when data is present.
                CustomerServiceUtils.openFishService(ctx, serviceList.getWorkWelfareUrk(), serviceList.getWorkOrderToken(), data.getIsVip(), consultationInfo);
            }
        } else {
            ToastUtils.showToast(0, "获取信息为空，打开7鱼客服失败", ctx);
        }
    }
}
