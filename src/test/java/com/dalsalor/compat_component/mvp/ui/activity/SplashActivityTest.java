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
 * through the splash to MainActivity, declining closes the app without it; an app link opens the
 * splash, which passes it on to the main screen, which opens the link's screen.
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
        assertEquals(MAIN, acceptAndFollow(splash).getComponent().getClassName());
    }

    @Test
    public void linkOpensItsScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("buff://app/gameinfo?gameId=101"));
        ResolveInfo found = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);
        link.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        Intent main = acceptAndFollow(launch(link));
        assertEquals("/gameinfo", main.getStringExtra("path"));
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Looping.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent game = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(101, game.getIntExtra("gameId", 0));
        Activity detail = Robolectric.buildActivity(Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class), game).setup().get();
        Looping.settle();
        assertTrue(Jobs.drawn(detail).contains("王者征途"));
    }

    /** Accepts the consent and follows the splash (allowing what it asks for) to the screen it starts. */
    private static Intent acceptAndFollow(Activity splash) throws Exception {
        Jobs.tap(consentButton(splash, "btn_close"));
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
