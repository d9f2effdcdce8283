/*
 * Drives the game detail screen under Robolectric as a logged-in user and checks what each action
 * changes on screen: following, reserving, the recharge-platform dialog, downloading, and opening
 * a banner image and saving it. The image check registers Gallery in place of MediaStore, so the
 * screen's save writes into a file in the cache directory. That file's bytes are then compared
 * with the image fetched directly over HTTP from root. Gallery keeps its state in static fields:
 * insert records the values, and openFile later reads the display name from them.
 */
package com.dalsalor.game_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.Jobs;
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;
import com.dalsalor.game_component.ui.activities.image_reader.ImageReaderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Game detail: follow, reserve, recharge-platform dialog, and the banner image viewer with save. */
@RunWith(RobolectricTestRunner.class)
public class GameMoreJobsTest {

    /**
     * Set by Jobs.standIn; imageReaderSaves joins it directly to "h5/img/game1b.png" and fetches
     * the result with OkHttp, so it must be an http(s) base URL ending in a slash.
     */
    static String root;

    @BeforeClass
    public static void standIn() throws Exception {
        root = Jobs.standIn();
    }

    /**
     * Logs in as the same account before every detail, so each test here sees that user's follow,
     * reserve and download state.
     */
    static GameDetailActivity detail(int gameId) throws Exception {
        Jobs.login("13800000001");
        return GameJobsTest.detail(gameId);
    }

    /** Following an online game the user doesn't follow yet marks it followed; its recharge button lists the recharge platforms. */
    @Test
    public void followAndRechargePlatforms() throws Exception {
        GameDetailActivity screen = detail(102);
        TextView follow = screen.findViewById(R.id.game_follow_text);
        // The game is not yet followed at the start, so the first tap must follow it rather than
        // unfollow it.
        assertEquals("关注", follow.getText().toString());
        Jobs.tap(screen.findViewById(R.id.group_follow));
        settle();
        assertEquals("已关注", follow.getText().toString());
        Jobs.tap(screen.findViewById(R.id.tv_recharge));
        settle();
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.rv_platform);
        // Exactly one recharge platform is expected for this game.
        assertEquals(1, platforms.getAdapter().getItemCount());
        // The visible height is the smaller of the dialog's root height and the screen height:
        // with a 2000 px root on a 1920 px screen it is 1920, and each row's bottom (its window y
        // plus its height) must not pass it.
        int sheet = Math.min(platforms.getRootView().getHeight(), Jobs.height()); // on a white sheet, every platform row whole in the window at once, its icon icon-sized
        for (int i = 0; i < platforms.getAdapter().getItemCount(); i++) {
            android.view.View row = platforms.getChildAt(i), icon = row.findViewById(R.id.iv_platform_icon);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // The icon must be drawn, narrower than a quarter of the screen width, and the list's
            // parent must have a background.
            assertTrue(at[1] + " " + icon.getWidth(), at[1] + row.getHeight() <= sheet && icon.getWidth() > 0 && icon.getWidth() < Jobs.width() / 4 && ((android.view.View) platforms.getParent()).getBackground() != null);
        }
        // opened again, the tips start hidden; tapping the title 选择充值平台 shows them
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_tips_close));
        // The dialog is reopened after closing its tips, so the hidden state must persist across
        // openings.
        Jobs.tap(screen.findViewById(R.id.tv_recharge));
        settle();
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.GONE, again.findViewById(R.id.group_tips).getVisibility());
        // No settle follows this tap, so the title's click handler must show the tips
        // synchronously.
        Jobs.tap(again.findViewById(R.id.tv_title));
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.group_tips).getVisibility());
    }

    /** A game not yet online is reserved from its footer, which then says so and takes no second reservation. */
    @Test
    public void reserveGame() throws Exception {
        GameDetailActivity screen = detail(103);
        TextView reserve = screen.findViewById(R.id.tv_order_game);
        assertEquals("预约", reserve.getText().toString());
        Jobs.tap(reserve);
        settle();
        // After reserving, the footer reads 已预约 and is disabled; the disabled state is what
        // refuses a second reservation.
        assertEquals("已预约", reserve.getText().toString());
        assertFalse(reserve.isEnabled());
    }

    /** The detail's 下载 downloads the game's platform package in the app, and the button then reads 安装; the title bar's download mark opens 我的游戏 on 下载中, which lists it. */
    @Test
    public void downloadFromDetail() throws Exception {
        // Permissions are granted on the shadow application before the tap, so the download's
        // permission checks pass without a prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        GameDetailActivity screen = detail(101);
        TextView download = screen.findViewById(R.id.tv_download);
        Jobs.tap(download);
        // The download completes asynchronously, so the test polls until the button text turns to
        // 安装.
        com.dalsalor.Looping.await(() -> "安装".contentEquals(download.getText()));
        assertEquals("安装", download.getText().toString());
        // The download task stored under the keys (6, 1001) must carry this game's id, 101.
        assertEquals(101, com.dalsalor.buff.download.DownloadCenter.getInstance().getTask(6, 1001).getClassifygameId());
        Jobs.tap(screen.findViewById(R.id.iv_game_download));
        android.app.Activity main = Jobs.started(screen);
        // The list shows 下载完成 only once it has loaded, so the test polls until it appears before
        // reading the screen.
        com.dalsalor.Looping.await(() -> Jobs.drawn(main).contains("下载完成"));
        String shown = Jobs.drawn(main);
        assertTrue(shown, shown.contains("我的游戏") && shown.contains("王者征途") && shown.contains("下载完成"));
    }

    /** The detail's second banner image opens the viewer on it; saving puts the image in the gallery. */
    @Test
    public void imageReaderSaves() throws Exception {
        // Gallery must be registered under MediaStore.AUTHORITY before the save, so the image's
        // insert and openFile reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        String image = root + "h5/img/game1b.png";
        GameDetailActivity game = detail(101);
        RecyclerView banner = Jobs.rows(game.findViewById(R.id.rv_banner));
        // Scrolls first so that position 1 has a laid-out view for findViewByPosition to return.
        banner.scrollToPosition(1);
        Jobs.tap(Jobs.rows(banner).getLayoutManager().findViewByPosition(1));
        ImageReaderActivity screen = (ImageReaderActivity) Jobs.started(game);
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.tv_pages_tip)).getText().toString());
        // The pager's first child is taken as the RecyclerView holding the pages, and position 1
        // is the second image.
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) screen.findViewById(R.id.vp_image_reader)).getChildAt(0);
        android.widget.ImageView shown = (android.widget.ImageView) pages.getLayoutManager().findViewByPosition(1);
        // The image loads asynchronously, so the test waits for a drawable before checking it.
        com.dalsalor.Looping.await(() -> shown.getDrawable() != null);
        assertTrue(shown instanceof com.github.chrisbanes.photoview.PhotoView && shown.getDrawable() != null);
        Jobs.tap(screen.findViewById(R.id.tv_save_btn));
        // Settles up to 40 rounds and stops early once the saved file exists and has bytes; the
        // comparison below decides the outcome either way.
        for (int i = 0; i < 40 && (Gallery.saved == null || Gallery.saved.length() == 0); i++) {
            settle();
        }
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute().body().bytes();
        // Byte-for-byte equality means the save wrote the served image unchanged.
        assertArrayEquals(served, Files.readAllBytes(Gallery.saved.toPath()));
        assertEquals("Pictures/Buff", Gallery.values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    /** The system gallery (MediaStore) as the test's device has it: a new image is a file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by openFile; it is the file the save wrote into.
         */
        static File saved;
        /**
         * The values from the last insert; openFile reads DISPLAY_NAME from them, so insert must
         * come first.
         */
        static ContentValues values;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            values = v;
            // Every insert returns the given uri with id 1 appended, whatever was inserted.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The file is named after the inserted display name and placed in the cache directory;
            // a later openFile for another name replaces the reference.
            saved = new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // parseMode turns the caller's mode string (such as "w") into open flags, so the save
            // writes straight into the file.
            return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Null means no rows for any query.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as image/jpeg.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            // No rows are ever removed.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            // No rows are ever changed.
            return 0;
        }
    }
}
