/*
 * Error callback that shows a failure toast through the stored context and ignores the error
 * object itself.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.content.Context;

import com.dalsalor.common_component.utils.ToastUtils;

public final class ErrorToastConsumer implements Consumer {
    public final int variant;
    public final Context context;

    public ErrorToastConsumer(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final void accept(Object error) {
        // Both branches show the same text, so the variant does not change what the user sees.
        switch(this.variant) {
            case 0:
                ToastUtils.show(0, "获取信息失败，打开7鱼客服失败", this.context);
                break;
            default:
                ToastUtils.show(0, "获取信息失败，打开7鱼客服失败", this.context);
                break;
        }
    }
}
