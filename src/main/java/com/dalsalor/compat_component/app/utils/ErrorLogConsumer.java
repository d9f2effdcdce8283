package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.animation.ValueAnimator;
import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import shape.AbsoluteCorner;
import shape.ClampedCorner;
import shape.Corner;
import shape.ShapeModel;

/**
 * One class serves several callback interfaces. variant only affects accept.
 */
public final class ErrorLogConsumer implements Consumer, ShapeModel.CornerOperator,
        com.google.android.material.internal.h_2.a_2, TextInputLayout.f_2 {
    public final int variant;

    public ErrorLogConsumer(int i) {
        this.variant = i;
    }

    @Override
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

    @Override
    public final Corner apply(Corner corner) {
        int i = MaskableFrameLayout.f;
        if (corner instanceof AbsoluteCorner) {
            return new ClampedCorner(((AbsoluteCorner) corner).size);
        }
        return corner;
    }
}
