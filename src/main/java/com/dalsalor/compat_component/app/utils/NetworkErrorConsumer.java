/*
 * Login request error handler: any throwable shows a network error toast and releases the
 * one-click auth helper, closing its page.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.content.Context;

import io.reactivex.functions.Consumer;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * 网络请求异常消费者
 */
public final class NetworkErrorConsumer implements Consumer<Throwable> {
    public final Context context;

    public NetworkErrorConsumer(Activity activity) {
        this.context = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ToastUtils.showToast(0, "网络异常", context);
        LoginHelper.releaseAuthHelper();
    }
}
