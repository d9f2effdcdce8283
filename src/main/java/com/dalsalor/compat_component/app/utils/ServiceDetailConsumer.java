/*
 * Receives a consultation-detail result, turns it into a JSON array of label/value rows, and opens
 * the customer-service page through CustomerServiceUtils. The source, context and service list are
 * captured at construction, so each instance serves one request. A null result shows an error
 * toast. A result with null data does nothing at all.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsalor.compat_component.mvp.model.entity.ConsultationDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import app.model.item.TitledItem;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.Map;

import org.json.JSONArray;

public final class ServiceDetailConsumer implements Consumer {
    public final boolean fromEntrance;
    public final String source;
    public final Context context;
    public final ServiceListResult serviceListResult;
    public final Map extraParams;

    public ServiceDetailConsumer(boolean fromEntrance, String source, Context context, ServiceListResult
            serviceListResult, Map extraParams) {
        this.fromEntrance = fromEntrance;
        this.source = source;
        this.context = context;
        this.serviceListResult = serviceListResult;
        this.extraParams = extraParams;
    }

    @Override
    public final void accept(Object o) {
        // The item must be a ConsultationDetailResult; any other type throws ClassCastException at
        // the cast below.
        if (o != null) {
            ConsultationDetailResult consultationDetailResult = (ConsultationDetailResult) o;
            ConsultationDetailResult.DataBean data = consultationDetailResult.getData();
            if (data != null) {
                // Base rows come from the whole result; the later put calls append to this same
                // array in order, so the order of the branches below is the row order.
                JSONArray jsonArcCustomInfo = CustomerServiceUtils.buildConsultationInfo(consultationDetailResult);
                if (fromEntrance) {
                    jsonArcCustomInfo.put(CustomerServiceUtils.labelValueJson("来源入口", source));
                }
                String customerDetailsList_string = data.getCustomerDetailsList_string();
                // The customer-details row is added only when the string is non-empty; for this
                // row the key is an empty string.
                if (!TextUtils.isEmpty(customerDetailsList_string)) {
                    jsonArcCustomInfo.put(CustomerServiceUtils.keyValueLabelJson("", customerDetailsList_string, "客服信息"));
                }

                // Only for this one source value are the current page name and, when the context
                // carries a title, that title appended.
                if ("悬浮球".equals(source)) {
                    jsonArcCustomInfo.put(CustomerServiceUtils.labelValueJson("来源", CustomerServiceUtils.getPageName(context)));
                    if (context instanceof TitledItem) {
                        jsonArcCustomInfo.put(CustomerServiceUtils.labelValueJson("当前浏览游戏", ((TitledItem) context).getTitle()));
                    }
                }

                String url = serviceListResult.getWorkOrderUrl();
                // With null or empty extraParams the stored URL is used unchanged. Otherwise each
                // entry is appended as a query parameter, e.g. a URL with query a=1 plus {b: "2"}
                // becomes ...?a=1&b=2. Keys and values must be Strings or the casts throw.
                if (extraParams != null && !extraParams.isEmpty()) {
                    Uri.Builder uriBuilder = Uri.parse(serviceListResult.getWorkOrderUrl()).buildUpon();
                    for (Object o1 : extraParams.entrySet()) {
                        Map.Entry entry = (Map.Entry) o1;
                        uriBuilder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                    }
                    url = uriBuilder.toString();
                }
                CustomerServiceUtils.openFishService(context, url, serviceListResult.getWorkOrderToken(), data.getIsVip(),
                        jsonArcCustomInfo);
            }
        } else {
            // The numeric first argument is passed to ToastUtils as given.
            ToastUtils.show(0, "获取信息为空，打开7鱼客服失败", context);
        }
    }
}
