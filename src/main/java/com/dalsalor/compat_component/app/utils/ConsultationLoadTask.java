package com.dalsalor.compat_component.app.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;

import java.util.HashMap;

/**
 * Needs a RechargeActivity as context. Results go to GameServiceConsumer and failures to
 * ErrorToastConsumer with 1.
 */
public final class ConsultationLoadTask implements Runnable {
    public final Context context;
    public final int count;
    public final String name;
    public final String value;

    public ConsultationLoadTask(RechargeActivity context, int count, String name, String value) {
        this.context = context;
        this.count = count;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void run() {
        CommonService commonService = CustomerServiceUtils.mgr.repositoryManager().obtainRetrofitService(CommonService.class);
        HashMap<String, Object> params = new HashMap<>();
        CustomerServiceUtils.fillRequestParams(params);
        commonService.get_consultation_detail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GameServiceConsumer(context, count, name, value), new ErrorToastConsumer(context, 1));
    }
}
