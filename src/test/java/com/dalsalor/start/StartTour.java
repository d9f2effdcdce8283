/*
 * Walks the app from its launcher activity under Robolectric with native graphics, saving each
 * screen as a PNG. For each activity it saves the window, then polls in 100 ms steps for a consent
 * popup (saved and closed once), an ad view (saved once) and the next started activity. Intents
 * without a component are not followed: a permission request is granted and answered, anything
 * else is only printed. The walk ends when no activity starts within about 10 seconds or once ten
 * pictures are saved.
 */
package com.dalsalor.start;

import com.dalsalor.Jobs;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): boots the manifest's Application and launcher under Robolectric
 * with the API stand-in running, accepts the privacy consent, follows the splash to the main
 * screen and saves a PNG of each screen it opens under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @BeforeClass
    public static void standIn() throws Exception {
        System.out.println("API stand-in at " + com.dalsalor.Jobs.standIn());
    }

    @Test
    public void tour() throws Exception {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // The launch intent names the launcher activity explicitly, which start needs.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launch);
        int n = 0;
        PopupWindow seen = null;
        // n counts every saved picture, popups and ads included, so the walk stops once the tenth
        // is saved.
        while (activity != null && n < 10) {
            save(activity.getWindow().getDecorView(), ++n, activity.getClass().getSimpleName());
            Intent next = null;
            // At most 100 ticks of settle(100), roughly 10 seconds for one screen to move on.
            for (int tick = 0; tick < 100 && next == null; tick++) {
                settle(100);
                PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
                // Comparing with seen keeps one popup from being saved and tapped on every tick.
                if (popup != null && popup != seen && popup.isShowing()) {
                    seen = popup;
                    View content = popup.getContentView();
                    save(content, ++n, activity.getClass().getSimpleName() + "-popup");
                    // The id is looked up by name in the app's package; a popup without btn_close
                    // is only saved.
                    View agree = content.findViewById(app.getResources().getIdentifier("btn_close", "id", app.getPackageName()));
                    if (agree != null) {
                        System.out.println("accept: " + ((android.widget.TextView) agree).getText());
                        Jobs.tap(agree);
                    }
                }
                View ad = activity.findViewById(app.getResources().getIdentifier("rl_out2", "id", app.getPackageName()));
                // The tag marks the ad view as already saved, so later ticks skip it.
                if (ad != null && ad.getVisibility() == View.VISIBLE && ad.getTag() == null) {
                    ad.setTag("saved");
                    save(activity.getWindow().getDecorView(), ++n, activity.getClass().getSimpleName() + "-ad");
                }
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                // An intent with no component cannot be built by start; clearing next keeps the
                // tick loop waiting on the same activity.
                if (next != null && next.getComponent() == null) {
                    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                        grant(activity);
                    } else {
                        System.out.println("not followed: " + next);
                    }
                    next = null;
                }
            }
            // No explicit activity within the ticks ends the walk.
            if (next == null) {
                break;
            }
            activity = start(next);
        }
    }

    /** Answers the app's permission request as a user who allows them. */
    static void grant(Activity activity) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        String[] permissions = request.requestedPermissions;
        // The new array holds zeros, and PackageManager.PERMISSION_GRANTED is 0, so every
        // permission is reported as granted.
        int[] results = new int[permissions.length];
        // Granting in the shadow application makes later permission checks agree with the results
        // passed on.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(permissions);
        System.out.println("allow: " + String.join(", ", permissions));
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
    }

    static Activity start(Intent intent) throws Exception {
        // Needs an explicit component; the class named there must be an Activity subclass or
        // asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app's network threads answer and runs what they post, ms of app time. */
    static void settle(long ms) throws InterruptedException {
        // Real sleep lets network threads answer, the looper idle runs what they posted; for ms
        // 100 this runs two rounds of 50 ms each.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    static void save(View root, int n, String name) throws Exception {
        // createBitmap rejects a zero size, so each side is at least 1.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        // A popup's content view may never have been laid out; it is measured within the screen
        // size from Jobs and laid out before drawing.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(com.dalsalor.Jobs.width(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(com.dalsalor.Jobs.height(), View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            w = Math.max(root.getWidth(), 1);
            h = Math.max(root.getHeight(), 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory.
        File dir = new File("target/screens");
        dir.mkdirs();
        // For n 3 and name X-popup the file is 3-X-popup.png, so names sort in visiting order.
        File file = new File(dir, n + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + " -> " + file);
    }
}
