/*
 * Request error handler that shows one fixed failure toast on any throwable. The constructor's
 * type selects a switch branch, but 0 and every other value show the same text.
 */
package com.dalsalor.compat_component.app.utils;

import android.content.Context;

import io.reactivex.functions.Consumer;
import com.dalsalor.common_component.utils.ToastUtils;

public final class ServiceErrorConsumer implements Consumer<Throwable> {
    public final int type;
    public final Context context;



    public ServiceErrorConsumer(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void accept(Throwable throwable) {
        switch(type) {
            case 0:
                ToastUtils.showToast(0, "获取信息失败，打开7鱼客服失败", context);
                break;
            default:
                ToastUtils.showToast(0, "获取信息失败，打开7鱼客服失败", context);
        }


    }
}
