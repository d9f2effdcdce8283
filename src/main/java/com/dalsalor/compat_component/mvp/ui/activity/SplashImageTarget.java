/*
 * Glide target for the splash image. Once the drawable has loaded, it passes the drawable and the
 * popup result to the activity's saveSplashImage on a newly started thread, so the save runs off
 * the thread that delivered the image.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.compat_component.mvp.model.entity.MainNewsPopupResult;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class SplashImageTarget extends SimpleTarget<Drawable> {

    public final SplashActivity splashActivity;
    public final MainNewsPopupResult popupResult;

    public SplashImageTarget(SplashActivity splashActivity, MainNewsPopupResult popupResult) {
        this.splashActivity = splashActivity;
        this.popupResult = popupResult;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // A new thread is started for each loaded image and is not joined or tracked, so nothing
        // here waits for the save to finish.
        new Thread(() -> splashActivity.saveSplashImage(resource, popupResult)).start();
    }
}
