/*
 * Detects screenshots by watching MediaStore image tables with ContentObservers. On each change it
 * reads the newest image row, checks its path against keyword substrings, and throttles repeats.
 * It then sends a record of the page the user was on to CommonService.addScreenShotRecord. The
 * listener must be a BuffApplication.ScreenshotCallback. It supplies both the application, which
 * stores the last screenshot time across calls, and the current page context that names the
 * location.
 */
package com.dalsalor.compat_component.app.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;

import java.util.HashMap;

import classify.ClassifyGamePage;
import com.jess.arms.base.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ScreenshotDetector {
    /**
     * Substrings tested against the lower-cased image path. The first match marks the image as a
     * screenshot.
     */
    public static final String[] SCREENSHOT_KEYWORDS = {"screenshot",
            "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture",
            "screen capture", "screencap", "screen_cap", "screen-cap",
            "screen cap", "MuMu", "mumu", "BS_PIC", "Snapshot", "Snap","snapshot", "bs_pic"};

    /**
     * File path, taken time and added time. DATE_ADDED is only used for sorting.
     */
    public static final String[] MEDIA_COLUMNS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED};

    /**
     * Cast to BuffApplication.ScreenshotCallback in reportScreenshot, so any other implementation
     * fails there with a ClassCastException.
     */
    public ScreenshotListener listener;

    public MediaStoreObserver internalObserver;
    public MediaStoreObserver externalObserver;

    public Context context;
    public HandlerThread observerThread;
    public Handler observerHandler;


    /**
     * Observes one MediaStore uri. Change callbacks arrive on the handler given to the
     * constructor.
     */
    public final class MediaStoreObserver extends ContentObserver {
        public final Context context;

        public final Uri uri;

        public MediaStoreObserver(Uri uri, Handler handler, Context context) {
            super(handler);
            this.uri = uri;
            this.context = context;
        }

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);

            Cursor cursor = null;
            try {
                // Sorting by DATE_ADDED descending makes the first row the most recently added
                // image. Only that row is examined, so several images added together produce one
                // check.
                cursor = context.getContentResolver().query(
                        uri,
                        MEDIA_COLUMNS,
                        null,
                        null,
                        MediaStore.Images.ImageColumns.DATE_ADDED + " desc"
                );

                // A null cursor or an empty result means there is nothing to report.
                if (cursor == null) {
                    return;
                }

                if (cursor.moveToFirst()) {
                    int pathIndex = cursor.getColumnIndex(
                            MediaStore.Images.ImageColumns.DATA);
                    int dateIndex = cursor.getColumnIndex(
                            MediaStore.Images.ImageColumns.DATE_TAKEN);

                    String imagePath = cursor.getString(pathIndex);
                    long dateTaken = cursor.getLong(dateIndex);
                    reportScreenshot(dateTaken, imagePath);
                }

            } catch (Exception e) {
                // Any failure while querying, reading or reporting, including a null path, is
                // printed and swallowed so later changes are still handled.
                e.printStackTrace();
            } finally {
                // The cursor is closed on every path, including early return and exception.
                if (cursor != null && !cursor.isClosed()){
                    cursor.close();
                }
            }
        }

    }

    /**
     * Decides whether the image path names a screenshot and, if the throttle allows, builds and
     * sends the screenshot record for the current page.
     */
    public final void reportScreenshot(long dateTaken, String imagePath) {

        boolean okPath = false;

        // imagePath must be non-null. A null path throws here, and onChange catches it.
        String lowerPath = imagePath.toLowerCase();

        for (String keyWord : SCREENSHOT_KEYWORDS) {
            if (lowerPath.contains(keyWord)) {
                okPath = true;
                break;
            }
        }

        if (okPath) {
            Log.e("123",imagePath + " " + dateTaken);
            // The listener's concrete type gives access to the application's lastScreenshotTime
            // and the page context.
            BuffApplication.ScreenshotCallback callback = (BuffApplication.ScreenshotCallback) listener;
            BuffApplication application = callback.application;
            boolean shouldReport = false;
            // Throttle reports by the time passed since the previous screenshot
            if (application.lastScreenshotTime == 0L) {
                // Zero means no screenshot has been seen yet, so the first one is always reported.
                application.lastScreenshotTime = System.currentTimeMillis();
                shouldReport = true;
            } else {
                long now = System.currentTimeMillis();
                // The gap is reduced through day and hour remainders. For example, a 90 s gap
                // gives 90, then 90, then 90 - 1 = 89, which is reported. A gap under 1 s gives 0,
                // which is not reported. Exactly 3600 s also reduces to 0.
                long seconds = Math.abs((now - application.lastScreenshotTime) / 1000L);
                long dayRemainder = seconds - seconds / 86400L * 86400L;
                long hourRemainder = dayRemainder - dayRemainder / 3600L * 3600L;
                long elapsed = hourRemainder - hourRemainder / 60L;
                // The stored time moves on every detected screenshot, reported or not, so each
                // check measures only from the previous one.
                application.lastScreenshotTime = now;
                if (elapsed >= 1L) {
                    shouldReport = true;
                }
            }
            if (shouldReport) {
                HashMap<String, Object> map = new HashMap<>();
                Context pageContext = callback.context;
                // The page class's simple name is the default location label.
                String address = pageContext.getClass().getSimpleName();
                String pfGameId = "";
                String classifyGameId;
                String platformId;
                // Classify pages match by instanceof and report their game id. RechargeActivity
                // must match exactly and reports its platform and game ids. Subclasses fall
                // through to the default branch.
                if (pageContext instanceof ClassifyGamePage) {
                    classifyGameId = String.valueOf(((ClassifyGamePage) pageContext).getClassifyGameId());
                    platformId = "";
                } else if (pageContext.getClass().equals(RechargeActivity.class)) {
                    RechargeActivity activity = (RechargeActivity) pageContext;
                    platformId = activity.platformId + "";
                    pfGameId = activity.pfgameId + "";
                    classifyGameId = "";
                } else {
                    // On MainActivity, tabs 0, 1 and 3 get fixed labels. Any other tab keeps the
                    // class name.
                    if (pageContext.getClass().equals(MainActivity.class)) {
                        int tab = ((MainActivity) pageContext).currentTab;
                        if (tab == 0) {
                            address = "HOME_PAGER";
                        } else if (tab == 1) {
                            address = "GAME_PAGER";
                        } else if (tab == 3) {
                            address = "CLASSIFY_PAGER";
                        }
                    }
                    classifyGameId = "";
                    platformId = "";
                }
                // All four ids are always sent, each left empty when the page does not supply it.
                // The request runs on io, and its result is ignored while errors are only printed.
                map.put("address", address);
                map.put("pfgameId", pfGameId);
                map.put("platformId", platformId);
                map.put("classifygameId", classifyGameId);
                map.put("appUserId", AppParamsUtils.getAppUserId());
                map.put("userId", AppParamsUtils.getUserid());
                ((App) pageContext.getApplicationContext()).getAppComponent()
                        .repositoryManager().obtainRetrofitService(CommonService.class)
                        .addScreenShotRecord(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> { }, Throwable::printStackTrace);
            }
        } else {
            Log.e("123", "Not screenshot event");
        }
    }

    /**
     * Marker type with no methods. reportScreenshot relies on the concrete callback class instead.
     */
    public interface ScreenshotListener {
    }

}
