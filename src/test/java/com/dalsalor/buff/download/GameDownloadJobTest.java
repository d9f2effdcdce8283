package com.dalsalor.buff.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common_component.database.AppDatabase;
import com.dalsalor.common_component.receiver.GameDownloadReceiver;
import com.dalsalor.common_component.utils.ApkInstaller;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.data_component.enums.DownloadTaskAction;
import com.dalsalor.stub.ApiStandIn;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import router.RouterCore;
import routeloader.RouteRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** K1: a game's download over HTTP from the stand-in, paused, resumed, kept over a restart, handed to the installer; a broken URL fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDownloadJobTest {

    @Test
    public void k1DownloadPauseResumeInstallAndBrokenUrlFails() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppParamsUtils.init(app);
        RouteRegistry.init(app, RouterCore.executor);
        // the notification opens /main_compat/main, whose group table is not in the build yet (MainActivity)
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/main_compat/main", RouteMeta.build(RouteType.ACTIVITY,
                Activity.class, "/main_compat/main", "main_compat", null, -1, Integer.MIN_VALUE)));
        String root = ApiStandIn.start();
        YPDownLoadManager.DOWNLOAD_DIR = new File(app.getCacheDir(), "apk").getAbsolutePath();
        List<long[]> progress = new CopyOnWriteArrayList<>();
        List<Integer> types = new CopyOnWriteArrayList<>();
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                types.add(intent.getIntExtra("Str_DownLoad_Types", 0));
                if (intent.getIntExtra("Str_DownLoad_Types", 0) == 1) {
                    progress.add(new long[]{intent.getLongExtra("offset", 0), intent.getLongExtra("total", 0)});
                }
            }
        }, new IntentFilter("com.dalsalor.buff.download.Boast.Action"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // the game's "download" click: task stored with status 13 (waiting), then queued
        DownloadCenter center = DownloadCenter.getInstance(app);
        DownloadTaskEntity task = newTask(root + "files/game.apk", 7, 301);
        center.addTask(task);
        center.setStatus(7, 301, 13);
        YPDownLoadManager manager = YPDownLoadManager.getInstance(app);
        manager.enqueue(new Request(task.getUrl(), task.getKey(), 7, 301));
        waitFor(() -> !progress.isEmpty(), false);
        assertEquals(1, center.getTask(7, 301).getStatus());
        long[] first = progress.get(0);
        assertTrue(first[0] > 0 && first[0] < first[1]);

        // pause (PauseResumeHelper mode 0): the transfer stops with part of the file on disk
        manager.cancel(task.getUrl());
        center.setStatus(7, 301, 7);
        GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(app, DownloadTaskAction.PAUSE, task);
        waitFor(() -> types.contains(7), false);
        File apk = new File(YPDownLoadManager.DOWNLOAD_DIR, new Request(task.getUrl(), "", 0, 0).getApkName());
        long paused = apk.length();
        assertTrue(paused > 0 && paused < first[1]);
        assertEquals(7, center.getTask(7, 301).getStatus());

        // resume (mode 1): the rest comes with a Range request, and the file ends as the stand-in's package
        center.setStatus(7, 301, 13);
        manager.enqueue(new Request(task.getUrl(), task.getKey(), 7, 301));
        waitFor(() -> center.getTask(7, 301).getStatus() == 2, false);
        byte[] served;
        try (InputStream in = getClass().getResourceAsStream("/standin/files/game.apk")) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        assertEquals(served.length, progress.get(progress.size() - 1)[1]);
        assertFalse(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        // an app restart: the database opened afresh on its file reads the finished task back
        AppDatabase reopened = Room.databaseBuilder(app, AppDatabase.class, AppDatabase.NAME).allowMainThreadQueries().build();
        waitFor(() -> reopened.getTaskDao().find(7, 301) != null && reopened.getTaskDao().find(7, 301).getStatus() == 2, false);
        assertEquals(task.getUrl(), reopened.getTaskDao().find(7, 301).getUrl());
        reopened.close();

        // the install hand-off: the system installer opens the package through the file provider
        DownloadTaskEntity done = center.getTask(7, 301);
        assertEquals("com.dalsalor.standin.game", done.getPackageName());
        assertTrue(ApkInstaller.install(app, done.getPath()));
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertNotNull(installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // a broken URL: five attempts (the code's retries), then the failed state 5
        DownloadTaskEntity broken = newTask(root + "files/missing.apk", 7, 302);
        center.addTask(broken);
        center.setStatus(7, 302, 13);
        manager.enqueue(new Request(broken.getUrl(), broken.getKey(), 7, 302));
        waitFor(() -> center.getTask(7, 302).getStatus() == 5, true);
    }

    private static DownloadTaskEntity newTask(String url, int platformId, int pfGameId) {
        DownloadTaskEntity task = new DownloadTaskEntity();
        task.setUrl(url);
        task.setPlatformId(platformId);
        task.setPfGameId(pfGameId);
        task.setStatus(0);
        return task;
    }

    /** Runs the main looper (and, for the retries' delays, its clock) until the condition holds. */
    private static void waitFor(BooleanSupplier condition, boolean advanceClock) throws InterruptedException {
        // each failed attempt waits 5 x 1.5 s in RetryIntercepter, so five attempts take about 40 s
        long deadline = System.currentTimeMillis() + 120_000;
        while (System.currentTimeMillis() < deadline && !condition.getAsBoolean()) {
            if (advanceClock) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
