package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.Jobs;
import com.dalsalor.Looping;
import com.dalsalor.common.utils.PreferencesUtils;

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
 * The start: the launcher shows the privacy consent on first open; accepting it goes on
 * through the splash to MainActivity, declining closes the app without it; the splash picture (saved
 * on one start, shown on the next) and an app link each are passed on to the main screen, which opens the screen they link.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String MAIN = "com.dalsalor.compat_component.mvp.ui.activity.MainActivity";

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    @Test
    public void acceptingConsentOpensMain() throws Exception {
        Activity splash = launch(launcherIntent());
        Intent main = acceptAndFollow(splash);
        assertEquals(MAIN, main.getComponent().getClassName());
        // the first start goes on as soon as the app is set up, and saves the splash picture it
        // fetched meanwhile; the next start shows it from there, and a tap opens its link
        for (int tick = 0; tick < 150 && PreferencesUtils.getString(splash, "openScreenNews", "").isEmpty(); tick++) {
            settle();
        }
        main = follow(launch(launcherIntent()), true);
        assertEquals(101, opened(main).getIntExtra("gameId", 0));
    }

    @Test
    public void linkOpensItsScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("buff://app/gameinfo?gameId=101"));
        ResolveInfo found = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);
        link.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        Intent main = acceptAndFollow(launch(link));
        assertEquals("/gameinfo", main.getStringExtra("path"));
        Intent game = opened(main);
        assertEquals(101, game.getIntExtra("gameId", 0));
        Activity detail = Robolectric.buildActivity(Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class), game).setup().get();
        Looping.settle();
        assertTrue(Jobs.drawn(detail).contains("王者征途"));
    }

    /** The first screen the main screen of the intent starts (past its permission requests). */
    private static Intent opened(Intent main) throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent next = null;
        for (int tick = 0; tick < 100 && (next == null || next.getComponent() == null); tick++) {
            settle();
            next = Shadows.shadowOf(home).getNextStartedActivity();
        }
        return next;
    }

    /** Accepts the consent and follows the splash to the screen it starts. */
    private static Intent acceptAndFollow(Activity splash) throws Exception {
        Jobs.tap(consentButton(splash, "btn_close"));
        return follow(splash, false);
    }

    /** Follows the splash (allowing what it asks for, tapping its picture, once shown with its link saved, until it goes on) to the screen it starts. */
    private static Intent follow(Activity splash, boolean tapPicture) throws Exception {
        Intent next = null;
        for (int tick = 0; tick < 150 && next == null; tick++) {
            settle();
            View picture = splash.findViewById(com.dalsalor.compat_component.R.id.rl_out2);
            if (tapPicture && picture.getVisibility() == View.VISIBLE
                    && !PreferencesUtils.getString(splash, "openScreenNews", "").isEmpty()) {
                Jobs.tap(picture);
            }
            next = Shadows.shadowOf(splash).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                ShadowActivity.PermissionsRequest request = Shadows.shadowOf(splash).getLastRequestedPermission();
                splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
                next = null;
            }
        }
        return next;
    }

    @Test
    public void decliningConsentClosesWithoutMain() throws Exception {
        Activity declined = launch(launcherIntent());
        Jobs.tap(consentButton(declined, "btn_disagree"));
        settle();
        assertTrue(declined.isFinishing());
        assertNull(Shadows.shadowOf(declined).getNextStartedActivity());
    }

    private static Intent launcherIntent() {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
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
