package com.dalsalor.user_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity;
import com.dalsalor.stub.ApiStandIn;
import com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherActivity;
import com.dalsalor.user_component.ui.activities.user_voucher_history.UserVoucherHistoryActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import routeloader.RouteRegistry;

/** Me-area screens from their routes: D3 activity centre, D5 vouchers and their history, D6 message centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class UserAreaJobsTest {

    private Activity host;
    /** The screens a test opened; they are closed after it, as the app keeps its open screens process-wide. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    @Before
    public void router() throws Exception {
        RouteRegistry.init(ApplicationProvider.getApplicationContext(), null);
        ApiStandIn.start();
        MoneyTestApp.loginAs("13800000001");
        host = build(Activity.class, new Intent());
    }

    /** Opens the route from a screen as the app does, and builds the screen it started. */
    private Activity open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation(host);
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity a = build(screen, next);
        settle();
        return a;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** D3: two tabs; the platform tab lists the activities and booking one not yet started confirms it; the game tab searches by game name. */
    @Test
    public void d3ActivityCentreListsAndBooks() throws Exception {
        Activity centre = open("/user/active");
        assertEquals(2, ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(0, ((ViewPager2) centre.findViewById(R.id.viewpager_active)).getCurrentItem());
        RecyclerView list = laidOut(centre.findViewById(R.id.rv_platform_active));
        assertTrue(list.getAdapter().getItemCount() >= 2);
        View first = list.getChildAt(0);
        assertEquals("冬季盲盒", text(first, R.id.tv_active_name));
        assertEquals("预约", text(first, R.id.tv_active_action));
        first.findViewById(R.id.tv_active_action).performClick();
        settle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        RecyclerView games = laidOut(centre.findViewById(R.id.rv_platform_game));
        assertEquals("开服冲级赛", text(games.getChildAt(0), R.id.tv_active_name));
        assertEquals("充值返利", text(games.getChildAt(1), R.id.tv_active_name));
        EditText search = centre.findViewById(R.id.et_input_search);
        search.setText("仙剑");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("充值返利", text(laidOut(games).getChildAt(0), R.id.tv_active_name));
    }

    /** D5: my vouchers lists the user's own vouchers with amount and condition; history shows used/expired ones. */
    @Test
    public void d5VouchersAndHistory() throws Exception {
        Activity vouchers = open("/user/my_voucher");
        assertTrue(vouchers instanceof UserVoucherActivity);
        RecyclerView list = laidOut(vouchers.findViewById(R.id.rv_voucher));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("¥10", text(list.getChildAt(0), R.id.tv_money));
        assertEquals("满100元可用", text(list.getChildAt(0), R.id.tv_conditions));
        assertEquals("任意金额可用", text(list.getChildAt(1), R.id.tv_conditions));

        vouchers.findViewById(R.id.tv_history).performClick();
        Intent next = Shadows.shadowOf(vouchers).getNextStartedActivity();
        assertEquals(UserVoucherHistoryActivity.class.getName(), next.getComponent().getClassName());
        Activity history = build(UserVoucherHistoryActivity.class, next);
        settle();
        RecyclerView past = laidOut(history.findViewById(R.id.rv_voucher_history));
        assertEquals(2, past.getAdapter().getItemCount());
        assertEquals("已使用", text(past.getChildAt(0), R.id.tv_btn));
        assertEquals("已过期", text(past.getChildAt(1), R.id.tv_btn));
    }

    /** D6: the message centre lists the messages; a message's action code routes its click (3 nowhere, 1 web page, 21 my vouchers). */
    @Test
    public void d6MessageCentreRoutesActionCodes() throws Exception {
        Activity centre = open("/user/message_center");
        RecyclerView list = laidOut(centre.findViewById(R.id.rv_message));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("系统通知", text(list.getChildAt(1), R.id.tv_title));
        list.getChildAt(0).performClick();
        assertEquals(null, Shadows.shadowOf(centre).getNextStartedActivity());
        list.getChildAt(1).performClick();
        Intent web = Shadows.shadowOf(centre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiStandIn.start() + "h5/winter", web.getStringExtra("url"));
        list.getChildAt(2).performClick();
        assertEquals(UserVoucherActivity.class.getName(), Shadows.shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
