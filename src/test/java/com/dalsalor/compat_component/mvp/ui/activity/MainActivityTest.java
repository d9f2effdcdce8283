package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;
import com.dalsalor.user_component.ui.fragment.my.MyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main shell: home shows first; the Me tab shows the Me fragment instead; the first
 * back press only warns. The centre tab follows the skin the home-skin request answers.
 * A second MainActivity in the same process (as after a recreation) shows tabs of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** The tab fragment the main screen shows in its fragment frame. */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_fragment && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndFirstBackWarns() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        Fragment home = shownTab(main);
        assertTrue(home != null && !(home instanceof MyFragment));
        String homeName = ((android.widget.TextView) main.findViewById(R.id.tv_home)).getText().toString();

        Jobs.tap(main.findViewById(R.id.ll_me));
        ShadowLooper.idleMainLooper();
        Fragment me = shownTab(main);
        assertTrue(me instanceof MyFragment);
        assertTrue(home.isHidden());
        android.widget.TextView meWord = main.findViewById(R.id.tv_me), homeWord = main.findViewById(R.id.tv_home);
        assertTrue(((android.widget.ImageView) main.findViewById(R.id.iv_me)).getDrawable() != null && meWord.getCurrentTextColor() != homeWord.getCurrentTextColor()); // the shown tab's mark and word stand out
        assertEquals(homeName, homeWord.getText().toString()); // the home tab keeps its one name

        main.onBackPressed();
        assertTrue(ShadowToast.showedCustomToast("再按一次退出程序", R.id.tv_toast_content));
        assertFalse(main.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void secondMainActivityShowsItsOwnTabs() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment home = shownTab(second);
        assertTrue(home != null && home != shownTab(first));
        assertTrue(Jobs.drawn(second).contains("推荐"));

        Jobs.tap(second.findViewById(R.id.ll_me));
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(second) instanceof MyFragment);
        assertFalse(shownTab(first) instanceof MyFragment);
    }

    @Test
    public void centreTabOpensSkinLink() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The skin comes from the stand-in on a background thread; let its answer reach the tab.
        for (int tick = 0; tick < 30; tick++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Jobs.tap(main.findViewById(R.id.iv_special_center));
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/h5/homeSkin"));
    }

    /** A copied game password with words after the game id opens that game on resume. */
    @Test
    public void gamePasswordWithWordsAfterTheIdOpensTheGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setText("口令打开游戏详情页 https://m.buff/game/123 快来玩");
        ReflectionHelpers.setField(main, "inviteChecked", true);
        main.checkClipboardInvite(main);
        Intent next;
        do {
            next = Shadows.shadowOf(main).getNextStartedActivity();
        } while (!GameDetailActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(123, next.getIntExtra("gameId", 0));
    }
}
