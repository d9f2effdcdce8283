/*
 * Runnable that fetches consultation detail with only the shared request parameters, working on
 * the io scheduler and delivering on the main thread. The response goes to a GameServiceConsumer
 * with the page context, service type, game name and page origin. Errors go to an
 * ErrorToastConsumer of kind 1. The constructor accepts only a RechargeActivity but stores it as a
 * plain Context.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;

import java.util.HashMap;

public final class ConsultationLoadTask implements Runnable {
    public final Context context;
    public final int serviceType;
    public final String gameName;
    public final String pageOrigin;

    public ConsultationLoadTask(RechargeActivity context, int serviceType, String gameName, String pageOrigin) {
        this.context = context;
        this.serviceType = serviceType;
        this.gameName = gameName;
        this.pageOrigin = pageOrigin;
    }

    @Override
    public final void run() {
        CommonService commonService = CustomerServiceUtils.mgr.repositoryManager().obtainRetrofitService(CommonService.class);
        HashMap<String, Object> params = new HashMap<>();
        // The task's own fields go only to the success consumer, never into the request map.
        CustomerServiceUtils.fillRequestParams(params);
        commonService.get_consultation_detail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GameServiceConsumer(context, serviceType, gameName, pageOrigin), new ErrorToastConsumer(context, 1));
    }
}
