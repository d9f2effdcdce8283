/*
 * Consumer that switches on the type fixed at construction: type 1 logs the received Throwable's
 * message under a fixed tag, and types other than 0 and 1 print its stack trace. A value that is
 * not a Throwable fails the cast. It also offers a helper that moves a view horizontally by an
 * animator's current value.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.animation.ValueAnimator;
import android.view.View;

import com.dalsalor.common.utils.LogUtils;

public final class AnimationErrorConsumer implements Consumer {
    public final int type;

    public AnimationErrorConsumer(int type){
        this.type = type;
    }

    @Override
    public final void accept(Object value){
        switch(type){
            case 1:
                LogUtils.e("UserInfoPresenter", ((Throwable) value).getMessage());
                break;
            case 0:
                final Throwable throwable = (Throwable) value;
                break;
            default:
                ((Throwable)value).printStackTrace();
                break;
        }
    }

    /**
     * The animator must produce Float values, for example one from ValueAnimator.ofFloat; any
     * other value type fails the cast.
     */
    public final void a(ValueAnimator valueAnimator, View view) {
        view.setTranslationX((Float) valueAnimator.getAnimatedValue());
    }
}
