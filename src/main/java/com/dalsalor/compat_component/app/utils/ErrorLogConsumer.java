/*
 * Consumes a Throwable, so it fits RxJava error callbacks. Variant 0 drops the error silently;
 * variants 1, 4 and any other number log its message under different tags; variants 2 and 3 print
 * the stack trace.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.animation.ValueAnimator;
import android.view.View;

import com.dalsalor.common.utils.LogUtils;

/**
 * Error consumer of several requests; variant picks how the error is logged. a() scales a view
 * by an animator's value.
 */
public final class ErrorLogConsumer implements Consumer {
    public final int variant;

    public ErrorLogConsumer(int variant) {
        this.variant = variant;
    }

    public final void a(ValueAnimator valueAnimator, View view) {
        // The cast needs an animator that produces Float values. X and Y get the same value, so
        // the view scales uniformly around its pivot.
        Float scale = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(scale.floatValue());
        view.setScaleY(scale.floatValue());
    }

    @Override
    public final void accept(Object error) {
        // Every branch except variant 0 casts the argument to Throwable.
        switch(this.variant) {
            case 0:
                break;
            case 1:
                LogUtils.e("updataImg", ((Throwable) error).getMessage());
                break;
            case 2:
                ((Throwable) error).printStackTrace();
                break;
            case 3:
                ((Throwable) error).printStackTrace();
                break;
            case 4:
                LogUtils.e("UserInfoPresenter", ((Throwable) error).getMessage());
                break;
            default:
                LogUtils.e("", ((Throwable) error).getMessage());
                break;
        }
    }
}
