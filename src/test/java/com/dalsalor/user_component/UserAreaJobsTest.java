/*
 * Drives the activity centre in Robolectric through its ARouter path, with Jobs supplying the
 * login, routing, tapping and view-reading helpers, and with settle run after each step that
 * changes the screen. The test logs in one user, checks both tabs and books the first activity,
 * which has not started yet. It checks the layout of the confirmation dialog, then reopens the
 * route as that user and as a second user to show the booking is per user. Last, it selects the
 * game tab on the first screen and searches it.
 */
package com.dalsalor.user_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The activity centre, from its route. */
@RunWith(RobolectricTestRunner.class)
public class UserAreaJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    private static Activity open(String path) throws Exception {
        // Each call builds a new screen from the route, and settle runs before it is returned, so
        // callers read it after its pending work.
        Activity screen = Jobs.route(ARouter.getInstance().build(path));
        settle();
        return screen;
    }

    private static String action(Activity centre) {
        RecyclerView list = Jobs.rows(centre.findViewById(R.id.rv_platform_active));
        // Only the first row's action label is read, so every check here is about the first listed
        // activity.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_active_action)).getText().toString();
    }

    /** The centre shows its two tabs; booking an activity not yet started confirms it, and it then reads 已预约 for that user only; the game tab searches by game name. */
    @Test
    public void activityCentreBooksPerUser() throws Exception {
        Jobs.login("13800000031");
        Activity centre = open("/user/active");
        RecyclerView list = Jobs.rows(centre.findViewById(R.id.rv_platform_active));
        String shown = Jobs.drawn(centre);
        assertTrue(shown, shown.contains("平台活动") && shown.contains("游戏活动") && shown.contains("冬季盲盒") && shown.contains("新年盲盒"));
        assertEquals("预约", action(centre));
        // The first five characters of the time label are its start date in MM-dd form, which is
        // compared with today plus four days.
        String starts = ((TextView) list.getChildAt(0).findViewById(R.id.tv_active_time)).getText().toString().substring(0, 5);
        assertEquals(java.time.LocalDate.now().plusDays(4).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd")), starts); // not yet started: it starts in four days
        Jobs.tap(list.getChildAt(0).findViewById(R.id.tv_active_action));
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View booked = Jobs.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()); // the words padded on a box, 我知道了 a button
        TextView message = booked.findViewById(R.id.tv_message), ok = booked.findViewById(R.id.tv_btn_cancel);
        // A left edge above zero means the message is inset from the box's edge, and the
        // half-screen width test catches a collapsed message.
        assertTrue(message.getLeft() > 0 && message.getWidth() >= Jobs.width() / 2 && ok.getBackground() != null && ok.getCurrentTextColor() == 0xFFFFFFFF);
        assertEquals("已预约", action(open("/user/active")));
        Jobs.login("13800000032");
        assertEquals("预约", action(open("/user/active")));

        ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        // The tab and search steps use centre, the screen opened first, not the screens reopened
        // for the two logins.
        RecyclerView games = Jobs.rows(centre.findViewById(R.id.rv_platform_game));
        assertTrue(Jobs.drawn(games).contains("开服冲级赛"));
        EditText search = centre.findViewById(R.id.et_input_search);
        search.setText("仙剑");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        String found = Jobs.drawn(Jobs.rows(games));
        assertTrue(found, found.contains("充值返利") && !found.contains("开服冲级赛"));
    }
}
