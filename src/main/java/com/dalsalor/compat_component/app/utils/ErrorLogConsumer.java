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

    public ErrorLogConsumer(int i) {
        this.variant = i;
    }

    public final void a(ValueAnimator valueAnimator, View view) {
        Float f = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(f.floatValue());
        view.setScaleY(f.floatValue());
    }

    @Override
    public final void accept(Object obj) {
        switch(this.variant) {
            // Variant 0 swallows the error without logging it.
            case 0:
                break;
            case 1:
                LogUtils.e("updataImg", ((Throwable) obj).getMessage());
                break;
            case 2:
                ((Throwable) obj).printStackTrace();
                break;
            case 3:
                ((Throwable) obj).printStackTrace();
                break;
            case 4:
                LogUtils.e("UserInfoPresenter", ((Throwable) obj).getMessage());
                break;
            default:
                LogUtils.e("", ((Throwable) obj).getMessage());
                break;
        }
    }
}
