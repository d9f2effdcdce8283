package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.stub.ApiStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start (job A1): the launcher shows the privacy consent on first open; accepting it goes on
 * through the splash to MainActivity, declining closes the app without it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String MAIN = "com.dalsalor.compat_component.mvp.ui.activity.MainActivity";

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void acceptingConsentOpensMain() throws Exception {
        Activity splash = launch();
        consentButton(splash, "btn_close").performClick();
        Intent next = null;
        for (int tick = 0; tick < 150 && next == null; tick++) {
            settle();
            next = Shadows.shadowOf(splash).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                ShadowActivity.PermissionsRequest request = Shadows.shadowOf(splash).getLastRequestedPermission();
                splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
                next = null;
            }
        }
        assertEquals(MAIN, next.getComponent().getClassName());
    }

    @Test
    public void decliningConsentClosesWithoutMain() throws Exception {
        Activity declined = launch();
        consentButton(declined, "btn_disagree").performClick();
        settle();
        assertTrue(declined.isFinishing());
        assertNull(Shadows.shadowOf(declined).getNextStartedActivity());
    }

    private static Activity launch() throws Exception {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        for (int i = 0; i < 10; i++) {
            settle();
        }
        return activity;
    }

    private static View consentButton(Activity activity, String id) {
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
