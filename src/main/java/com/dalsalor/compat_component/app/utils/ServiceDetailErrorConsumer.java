/*
 * Error half of the consultation-detail subscription: on any failure it shows a fixed toast in the
 * stored context and ignores the throwable itself.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.content.Context;

import com.dalsalor.common_component.utils.ToastUtils;

public final class ServiceDetailErrorConsumer implements Consumer {
    public final Context context;

    public ServiceDetailErrorConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        ToastUtils.show(0, "获取信息失败，打开7鱼客服失败", context);
    }
}
