/*
 * Subclasses put their click handling in onNoDoubleClick, and onClick calls it only for clicks
 * spaced far enough apart.
 */
package com.dalsalor.common.utils;

import android.view.View;

/**
 * 防止重复点击：距上次点击不足 {@link #MIN_CLICK_DELAY_TIME} 毫秒的点击被忽略
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Kept per listener instance and starting at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The gap is strict and a dropped click leaves lastClickTime unchanged. With clicks at t,
        // t+600 and t+1100, the second is dropped and the third passes because 1100 > 1000.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
