/*
 * Converts between dp and px, reads screen sizes, and rescales density so that the screen is
 * DESIGN_WIDTH_DP dp wide. setCustomDensity saves the original density and scaledDensity in static
 * fields on its first call, then writes the new values into the application's and the activity's
 * DisplayMetrics. dip2px and px2dip read density from the context, so after that call they convert
 * with the scaled value.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸、dp 换算与按设计稿宽度适配的 density
 */
public class ScreenTools {

    /** 设计稿宽度（dp） */
    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * Density before any rescaling. 0 means setCustomDensity has not run yet.
     */
    private static float sNonCompatDensity;
    /**
     * Used only as a ratio to sNonCompatDensity, which gives the user's font scale.
     */
    private static float sNonCompatScaledDensity;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way: 100 px at density 2.75 is 36.36 + 0.5, giving 36.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getWindowsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowsHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏幕宽高（px） */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int getWidth() {
        // Reads the system resources, so it needs no Context and is not affected by
        // setCustomDensity.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** "宽*高", e.g. "1080*1920". */
    public static String getw_h(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the framework dimension by name; if the lookup fails it gives 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Scales the activity's density so the screen width is {@link #DESIGN_WIDTH_DP} dp; the
     * font scale the user set is kept.
     */
    public static void setCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Only the first call saves the original values and registers the callback. Later calls
        // find the density already changed, so they must not read it again as the original.
        if (sNonCompatDensity == 0) {
            sNonCompatDensity = appDisplayMetrics.density;
            sNonCompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Picks up a new font scale after a configuration change, so the next
                        // setCustomDensity call uses it.
                        sNonCompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // A 1080 px wide screen gives 1080 / 360 = 3.0.
        float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH_DP;
        // Keeps the font scale: with an original density of 2.75 and scaledDensity of 3.025 (ratio
        // 1.1), a target of 3.0 gives 3.3.
        float targetScaledDensity = targetDensity * (sNonCompatScaledDensity / sNonCompatDensity);
        // 160 dpi is density 1, so 3.0 gives 480.
        int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity has its own DisplayMetrics, so it is updated too; otherwise its layouts
        // would keep the old density.
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
