/*
 * Requests the public-account bind state and, when it arrives, shows the bind popup anchored on
 * the given view. The request runs on the io scheduler and is observed on the main thread, because
 * WeChatBindPopupConsumer inflates and shows views. Errors go to ErrorLogConsumer with variant 0,
 * which drops them without logging.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.view.View;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;

import java.util.HashMap;


public final class WeChatPublicRunnable implements Runnable {
    public final Activity activity;
    public final View anchorView;
    public final boolean showGiftText;

    public WeChatPublicRunnable(Activity activity, View view) {
        this.activity = activity;
        this.anchorView = view;
        // Fixed to true, so the popup keeps the bind-state tip instead of the gift text.
        this.showGiftText = true;
    }

    @Override
    public final void run() {
        CommonService service = WeChatPublicUtils.appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
        HashMap<String, Object> map = new HashMap<>();
        // The map is filled with the common request parameters before it is sent as the request
        // body.
        CustomerServiceUtils.fillRequestParams(map);
        service.wechartpublic(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WeChatBindPopupConsumer(this.activity, this.anchorView, this.showGiftText), new ErrorLogConsumer(0));
    }
}
