/*
 * Runnable that requests consultation detail through CommonService, using the shared parameters
 * from CustomerServiceUtils.fillRequestParams. The network call runs on the io scheduler and
 * results arrive on the main thread. Success goes to a ConsultationDetailConsumer, which receives
 * this task's source, content and detail as its source, tag and content. Errors go to a
 * CallbackDispatcher of kind 1 bound to the same context. CustomerServiceUtils.mgr must be
 * non-null when run executes.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.dalsalor.common_component.utils.paging.CallbackDispatcher;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;

import java.util.HashMap;

public final class ConsultationDetailTask implements Runnable{
    public final String source;
    public final String content;
    public final String detail;
    public final Context context;
    public final ServiceListResult serviceList;

    public ConsultationDetailTask(String source, String content, String detail, Context context, ServiceListResult serviceList) {
        super();
        this.source = source;
        this.content = content;
        this.detail = detail;
        this.context = context;
        this.serviceList = serviceList;
    }

    @Override
    public final void run() {
        CommonService commonService = CustomerServiceUtils.mgr.repositoryManager().obtainRetrofitService(CommonService.class);
        final Context theContext = context;
        HashMap<String, Object> params = new HashMap<>();
        // Fills the map in place; this task adds no entries of its own, so its fields influence
        // only how the response is handled.
        CustomerServiceUtils.fillRequestParams(params);
        commonService.get_consultation_detail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsultationDetailConsumer(source, content, detail, context, serviceList), new CallbackDispatcher(1, theContext));
    }
}
