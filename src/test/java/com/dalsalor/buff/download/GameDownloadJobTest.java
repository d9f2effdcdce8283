package com.dalsalor.buff.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.Jobs;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.stub.ApiStandIn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Two games downloaded from their home card: each button shows its own game's progress,
 * pause and 安装, each notification names its game, the status reports are answered, 安装 hands
 * the package to the installer, and tapping a notification opens 我的游戏 on 下载中, whose rows,
 * the page left open from the pause on, follow the downloads to both finished games with 安装.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadJobTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    @Test
    public void twoGamesFromTheirCards() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Jobs.login("13800000031");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        PreferencesUtils.putBoolean(app, "isFirstMainRechGui", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // getChildAt(1) being non-null means the card has laid out at least two games, so index 0
        // exists too.
        waitFor(() -> game(decor, 1) != null);
        assertTrue(Jobs.drawn(game(decor, 0)).contains("王者征途") && Jobs.drawn(game(decor, 1)).contains("三国战纪"));
        assertEquals("下载", button(decor, 0));

        // Must come before the first click, because only the first game.apk request after this
        // call gets the slow body.
        slowFirstPackage();
        click(decor, 0);
        // A label ending in % means the first game is downloading, while the second game's button
        // still reads 下载, so progress is kept per game.
        waitFor(() -> button(decor, 0).endsWith("%"));
        assertEquals("下载", button(decor, 1));
        // A second tap on the same button pauses the download, and 继续 is the paused label.
        click(decor, 0);
        waitFor(() -> "继续".equals(button(decor, 0)));
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unwraps the first notification's PendingIntent into the Intent it would start.
        Intent tap = shadowOf(shadowOf(notices).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Builds the activity the notification targets, and asSubclass throws unless that is
        // MainActivity or a subclass. This screen stays open to the end and is checked there.
        MainActivity again = (MainActivity) Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName()).asSubclass(MainActivity.class), tap).setup().get();
        waitFor(() -> Jobs.drawn(again).contains("已暂停"));
        // A third tap resumes the download, and 安装 is the label once it has finished.
        click(decor, 0);
        waitFor(() -> "安装".equals(button(decor, 0)));
        assertEquals("下载", button(decor, 1));
        click(decor, 1);
        waitFor(() -> "安装".equals(button(decor, 1)));
        assertEquals("安装", button(decor, 0));
        assertEquals("1003", ApiStandIn.lastReceived("savegamedownrecord").get("pfgameId"));

        List<String> titles = new ArrayList<>();
        // Collects every posted notification's title, and the assertion message prints the whole
        // list if a name is missing.
        for (Notification n : shadowOf(notices).getAllNotifications()) {
            titles.add(String.valueOf(shadowOf(n).getContentTitle()));
        }
        assertTrue(titles.toString(), titles.contains("王者征途") && titles.contains("三国战纪"));

        click(decor, 0);
        Intent[] installer = new Intent[1];
        // A started intent may be recorded on the activity or on the application, so both queues
        // are polled each round. The one-element array keeps a match across rounds, and intents of
        // any other type are dropped.
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            next = next != null ? next : shadowOf(app).getNextStartedActivity();
            if (next != null && "application/vnd.android.package-archive".equals(next.getType())) {
                installer[0] = next;
            }
            return installer[0] != null;
        });

        String shown = Jobs.drawn(again);
        assertTrue(shown, shown.contains("我的游戏") && shown.contains("下载中"));
        // Three pieces means 下载完成 appears twice, once per game. This holds only while the text
        // does not end with the word, since split drops trailing empty strings.
        waitFor(() -> Jobs.drawn(again).split("下载完成").length == 3);
        shown = Jobs.drawn(again);
        assertTrue(shown, shown.contains("王者征途") && shown.contains("三国战纪") && shown.contains("安装"));
    }

    /** The home card 热门推荐's game at the index, as the window lays it out (the card list scrolled to it). */
    private static View game(View decor, int index) {
        // Makes one pass per adapter position. Each pass checks whether the 热门推荐 card is attached,
        // and if not, scrolls to position p and idles 50 ms so the list binds it. Returns null
        // when the list, its adapter or the card is absent.
        RecyclerView cards = decor.findViewById(R.id.rv_card);
        for (int p = 0; cards != null && cards.getAdapter() != null && p < cards.getAdapter().getItemCount(); p++) {
            View card = cardTitled(cards, "热门推荐");
            if (card != null) {
                // getChildAt counts laid-out rows, so the game is null until the inner list has
                // drawn that many.
                return ((RecyclerView) card.findViewById(R.id.rv_game)).getChildAt(index);
            }
            cards.scrollToPosition(p);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return null;
    }

    private static String button(View decor, int index) {
        // Needs game to find the view, since game returns null before the card is laid out.
        return ((TextView) game(decor, index).findViewById(R.id.download_status_text)).getText().toString();
    }

    private static void click(View decor, int index) {
        Jobs.tap(game(decor, index).findViewById(R.id.download_button));
        // Idling runs the click's posted work before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    /** The home card whose title reads the words. */
    private static View cardTitled(View view, String title) {
        // Matches a tv_title TextView with exactly the title text and returns its parent as the
        // card. contentEquals compares the CharSequence directly.
        if (view instanceof TextView && view.getId() == R.id.tv_title && title.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        // Searches depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cardTitled(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Serves the first package download at 2 KB a second, some 30 s in all, so it is still running when it is paused at its first %. */
    private static void slowFirstPackage() throws Exception {
        Field field = ApiStandIn.class.getDeclaredField("server");
        field.setAccessible(true);
        MockWebServer server = (MockWebServer) field.get(null);
        Dispatcher standIn = server.getDispatcher();
        // Server threads share this flag, and getAndSet lets exactly one request take the throttle
        // even if two arrive together.
        AtomicBoolean first = new AtomicBoolean(true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = standIn.dispatch(request);
                // The path is tested before the flag, so requests for other paths never use it up.
                // throttleBody(1024, 500 ms) sends 1 KB every half second, which is 2 KB/s.
                return request.getPath().startsWith("/files/game.apk") && first.getAndSet(false)
                        ? answer.throttleBody(1024, 500, TimeUnit.MILLISECONDS) : answer;
            }
        });
    }

    /** Lets the stand-in and the download threads run, in short steps, until the condition holds (at most 30 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round idles 50 ms of looper clock and sleeps 25 ms of real time. At most 1200
        // rounds run, about 30 s of sleep, and the final assert fails the test if the condition
        // still does not hold.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
