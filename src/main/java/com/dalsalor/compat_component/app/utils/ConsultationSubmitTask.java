/*
 * Runnable that fetches consultation detail on the io scheduler and hands the response to a
 * ServiceDetailConsumer on the main thread. Along with the response, the consumer gets the VIP
 * flag, content source, context, service list and the caller's map, all fixed in the constructor.
 * run reads each field into a local before building the request. CustomerServiceUtils.mgr must be
 * non-null when run executes.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;

import java.util.HashMap;
import java.util.Map;

public final class ConsultationSubmitTask implements Runnable{
    public final boolean isVip;
    public final String source;
    public final Context context;
    public final ServiceListResult serviceList;
    /**
     * Raw Map holding the very HashMap passed to the constructor, not a copy, so later changes by
     * the caller are seen by the consumer.
     */
    public final Map params;

    /**
     * Parameter order differs from field order: isVip comes first and the map last.
     */
    public ConsultationSubmitTask(boolean isVip, String contentSource, Context context, ServiceListResult serviceList, HashMap params) {
        this.isVip = isVip;
        this.source = contentSource;
        this.context = context;
        this.serviceList = serviceList;
        this.params = params;
    }

    @Override
    public final void run() {
        boolean isVip = this.isVip;
        String contentSource = this.source;
        final Context context = this.context;
        ServiceListResult serviceList = this.serviceList;
        Map params = this.params;
        CommonService commonService = CustomerServiceUtils.mgr.repositoryManager().obtainRetrofitService(CommonService.class);
        HashMap<String, Object> requestParams = new HashMap<>();
        // The caller's params map is not sent; the request carries only the shared parameters.
        // Failures go to ServiceDetailErrorConsumer.
        CustomerServiceUtils.fillRequestParams(requestParams);
        commonService.get_consultation_detail(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceDetailConsumer(isVip, contentSource, context, serviceList, params), new ServiceDetailErrorConsumer(context));
    }
}
