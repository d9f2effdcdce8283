package com.dalsalor.compat_component.app.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;

import java.util.HashMap;

/**
 * Requests consultation detail and hands the result to ConsultServiceConsumer with this task's
 * page, position, url, title and enabled.
 */
public final class ConsultationRequestTask implements Runnable{
    public final Context context;
    public final int page;
    public final int position;
    public final String url;
    public final boolean enabled;
    public final String title;

    public ConsultationRequestTask(int page, int position, Context context, String url, String title, boolean enabled) {
        this.context = context;
        this.page = page;
        this.position = position;
        this.url = url;
        this.enabled = enabled;
        this.title = title;
    }

    @Override
    public final void run() {
        CommonService commonService = CustomerServiceUtils.mgr.repositoryManager().obtainRetrofitService(CommonService.class);
        Context ctx = context;
        HashMap<String, Object> params = new HashMap<>();
        // Only the shared parameters are sent. Failures go to ErrorToastConsumer with 0.
        CustomerServiceUtils.fillRequestParams(params);
        commonService.get_consultation_detail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsultServiceConsumer(page, position, ctx, url, title, enabled), new ErrorToastConsumer(ctx, 0));
    }
}
