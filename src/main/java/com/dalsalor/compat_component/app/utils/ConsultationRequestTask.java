/*
 * Each run fetches consultation detail from CommonService with only the shared parameters filled
 * by CustomerServiceUtils, subscribing on the io scheduler and observing on the main thread.
 * Errors go to an ErrorToastConsumer of kind 0 with the same context. Nothing is kept between
 * runs: each call builds a new request map, observable and pair of consumers.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;

import java.util.HashMap;

/**
 * Requests consultation detail and hands the result to ConsultServiceConsumer with this task's
 * service type, fallback group id, page origin, game name and skip-robot flag.
 */
public final class ConsultationRequestTask implements Runnable{
    public final Context context;
    public final int serviceType;
    public final int fallbackGroupId;
    public final String pageOrigin;
    public final boolean skipRobot;
    public final String gameName;

    /**
     * Argument order differs from field order: callers pass context third and gameName before
     * skipRobot, the same order ConsultServiceConsumer takes them in.
     */
    public ConsultationRequestTask(int serviceType, int fallbackGroupId, Context context, String pageOrigin, String gameName, boolean skipRobot) {
        this.context = context;
        this.serviceType = serviceType;
        this.fallbackGroupId = fallbackGroupId;
        this.pageOrigin = pageOrigin;
        this.skipRobot = skipRobot;
        this.gameName = gameName;
    }

    @Override
    public final void run() {
        // CustomerServiceUtils.mgr is dereferenced directly, so it must be set before run
        // executes.
        CommonService commonService = CustomerServiceUtils.mgr.repositoryManager().obtainRetrofitService(CommonService.class);
        Context ctx = context;
        HashMap<String, Object> params = new HashMap<>();
        CustomerServiceUtils.fillRequestParams(params);
        // Both consumers get ctx, the context read into a local before subscribing.
        commonService.get_consultation_detail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsultServiceConsumer(serviceType, fallbackGroupId, ctx, pageOrigin, gameName, skipRobot), new ErrorToastConsumer(ctx, 0));
    }
}
