/*
 * Checks the main screen's Me tab end to end: a first-visit guide over its tabs, the user's card
 * and action grid, the my-games pages logged out and logged in, the message centre and its
 * routing, and starting an installed H5 game. openMe builds a fresh MainActivity for the given
 * phone, grants the permissions it asks for, taps the Me tab and returns that fragment's view;
 * screens reached from there are read through Jobs.started or the shadow's next started intent.
 * The controller field and FragmentCache are shared between openMe and the teardown, which is why
 * both are reset there.
 */
package com.dalsalor.user_component;

import static com.dalsalor.Looping.await;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.Jobs;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.mvp.ui.activity.AccBindFanActivity;
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity;
import com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherActivity;
import com.dalsalor.compat_component.mvp.ui.activity.UserRebateActivity;
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.container.H5GameContainerActivity1;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Me tab (user card and action grid), its my-games pages, messages and the H5 game it starts. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /**
     * Holds the activity built by the latest openMe; a test calling openMe again replaces it, so
     * teardown destroys only the last one.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
        // Clearing the cache keeps the next test from reading a fragment of this destroyed
        // activity.
        FragmentCache.getInstance().clear();
    }

    /** Logs in with the phone (none: stays logged out) and opens the main screen's Me tab. */
    private View openMe(String phone) throws Exception {
        // A null phone skips the login, leaving the app logged out.
        if (phone != null) {
            Jobs.login(phone);
        }
        // the user allows what the main screen asks for
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Clearing before the new activity is built makes get(1) below return the fragment of that
        // activity, not one from an earlier openMe.
        FragmentCache.getInstance().clear();
        // Tests that call openMe more than once tear the earlier main screen down first.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        MainActivity main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        settle();
        // Tapping ll_me is what creates the Me fragment, so it must come before reading the cache.
        Jobs.tap(main.findViewById(com.dalsalor.compat_component.R.id.ll_me));
        settle();
        // Index 1 of FragmentCache holds the Me tab's fragment once it is shown.
        return FragmentCache.getInstance().get(1).requireView();
    }

    /** The first visit's guide lets the screen show, its hole on 我的游戏; the user's card and grid; each entry opens its screen, 我的专属账号 the user's own accounts; 月卡 is there for a month-card holder only. */
    @Test
    public void meTabEntriesOpenTheirScreens() throws Exception {
        app.storage.MmkvHolder.INSTANCE.getMmkv().putBoolean("key_is_show_buff3_my_guide", false); // a first visit, whichever test came before
        View me = openMe("13800000031");
        // The guide is read as the latest dialog, so it must be shown by the time openMe returns.
        android.app.Dialog guide = org.robolectric.shadows.ShadowDialog.getLatestDialog(); // the guide lets the screen show, its hole on 我的游戏
        android.view.ViewGroup tabView = ((TabLayout) me.findViewById(R.id.tab_layout)).getTabAt(0).view;
        // mask is the guide's full-screen view whose highlight rect is the hole.
        View mask = guide.findViewById(R.id.view_guide), tab = null; // the tab's words
        // Keeps the last visible TextView among the tab view's children as the tab's words.
        for (int i = 0; i < tabView.getChildCount(); i++) {
            tab = tabView.getChildAt(i) instanceof TextView && tabView.getChildAt(i).isShown() ? tabView.getChildAt(i) : tab;
        }
        // Screen positions of the mask and the tab; both use screen coordinates so the hole and
        // the tab bounds can be compared.
        int[] at = new int[2], tabAt = new int[2];
        mask.getLocationOnScreen(at);
        tab.getLocationOnScreen(tabAt);
        android.graphics.Rect hole = ((com.dalsalor.common_component.widgets.GuideBackgroundView) mask).getHighlightRect();
        // The guide's window must be transparent and its mask start at the screen's origin and
        // span its full width, or the hole would not line up with the tab.
        assertTrue(guide.getWindow().getDecorView().getBackground().getOpacity() == android.graphics.PixelFormat.TRANSPARENT && at[0] == 0 && at[1] == 0 && mask.getWidth() == Jobs.width());
        // The tab's bounds on screen, built from its position and size, must lie inside the hole.
        assertTrue(Jobs.drawn(tab), Jobs.drawn(tab).contains("我的游戏") && hole.contains(new android.graphics.Rect(tabAt[0], tabAt[1], tabAt[0] + tab.getWidth(), tabAt[1] + tab.getHeight())));
        assertTrue(Jobs.drawn(Jobs.laidOut(me)).contains("阿澈"));
        ((ViewPager2) me.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        // The action grid lies on the second page of the view pager, hence the switch to item 1
        // above.
        RecyclerView actions = Jobs.rows(me.findViewById(R.id.rv_common_function));
        assertTrue(me.findViewById(R.id.iv_activity_arrow).isShown() && ((android.widget.ImageView) me.findViewById(R.id.iv_activity_arrow)).getDrawable() != null);
        assertTrue(Jobs.drawn(actions), Jobs.drawn(actions).contains("我的专属账号") && !Jobs.drawn(actions).contains("月卡") && Jobs.drawn(actions).contains("支付账号管理"));
        Activity main = controller.get();
        // Walks every grid row; getNextStartedActivity consumes the intent, so each tap's check
        // sees only what that tap started.
        for (int i = 0; i < actions.getChildCount(); i++) {
            String entry = Jobs.drawn(actions.getChildAt(i)).trim();
            if (!actions.getChildAt(i).hasOnClickListeners()) {
                continue; // a header
            }
            Jobs.tap(actions.getChildAt(i));
            settle();
            Intent next = shadowOf(main).getNextStartedActivity();
            // Every clickable entry must start an explicit activity.
            assertTrue(entry + " opened nothing", next != null && next.getComponent() != null);
            if (entry.equals("我的专属账号")) {
                assertEquals(UserRebateActivity.class.getName(), next.getComponent().getClassName());
                // Building from the captured intent carries its extras into the accounts screen.
                UserRebateActivity accounts = Robolectric.buildActivity(UserRebateActivity.class, next).setup().get();
                settle();
                String shown = Jobs.drawn(accounts);
                assertTrue(shown, shown.contains("我的专属账号") && shown.contains("wz_ac5031") && shown.contains("梦幻西游记") && !shown.contains("wz_xm5001"));
            }
            if (entry.equals("支付账号管理")) { // the user's own bound pay accounts
                // The pay account screen's class is taken from the intent, so whichever activity
                // it names is built and checked.
                Activity accounts = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle();
                assertTrue(Jobs.drawn(accounts), Jobs.drawn(accounts).contains("微信用户"));
            }
        }
        // openMe tears down the first main screen and logs in a second user.
        View holder = openMe("13923000007"); // the stand-in holds this user's month card
        ((ViewPager2) holder.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        String cards = Jobs.drawn(Jobs.rows(holder.findViewById(R.id.rv_common_function)));
        assertTrue(cards, cards.contains("月卡"));
    }

    /** Logged out, the installed, followed and reserved tabs offer 去登录, which opens login; logged in they list the user's own games (充值 on an installed one opens its recharge, its welfare and gift headers their records, a welfare its detail), another user other games. */
    @Test
    public void myGamesAreTheUsersOwn() throws Exception {
        View out = openMe(null);
        // The tab layout is a sibling of tab_bg_container, found through their shared parent.
        TabLayout outTabs = (TabLayout) ((View) out.findViewById(R.id.tab_bg_container).getParent()).findViewById(R.id.tab_layout);
        // One list per tab checked logged out, in tab order: installed, followed, reserved.
        int[] lists = {R.id.rv_game_reserved, R.id.rv_game_follow, R.id.rv_game};
        for (int tab = 0; tab < lists.length; tab++) {
            // For tab 0, 1 and 2 this selects tab index 0, 2 and 3, skipping index 1.
            outTabs.getTabAt(tab == 0 ? 0 : tab + 1).select(); // page 1 is 下载中
            settle();
            // The list's grandparent is the page that holds both the list and its login prompt.
            View page = (View) out.findViewById(lists[tab]).getParent().getParent();
            assertTrue(tab + ": " + Jobs.drawn(page), Jobs.drawn(page).contains("登录后查看\n去登录"));
            Jobs.tap(page.findViewById(R.id.tv_login));
            // Each 去登录 must start LoginActivity; reading the intent also clears it for the next
            // tab.
            assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }

        // A fresh main screen, now logged in, replaces the logged-out one.
        View me = openMe("13800000031");
        RecyclerView installedRows = Jobs.rows(me.findViewById(R.id.rv_game_reserved));
        String installed = Jobs.drawn(installedRows);
        assertTrue(installed, installed.contains("王者征途") && installed.contains("烈焰传奇") && !installed.contains("仙剑奇缘"));
        // The first installed row's 充值 is expected to open that game's recharge with a game
        // account listed.
        Jobs.tap(installedRows.getChildAt(0).findViewById(R.id.tv_recharge));
        Activity rechargeScreen = Jobs.started(controller.get());
        settle();
        String recharge = Jobs.drawn(rechargeScreen);
        assertTrue(recharge, recharge.contains("王者征途") && recharge.contains("游戏账号") && !recharge.contains("暂无数据"));
        View game = installedRows.getChildAt(0); // 游戏福利's 申请记录 lists the applications, 游戏礼包's 我的礼包 the gifts; a welfare's 详情 is that game's
        for (int mark : new int[] {R.id.iv_welfare_header_icon, R.id.iv_welfare_arrow, R.id.iv_gift_header_icon, R.id.iv_gift_arrow}) {
            assertTrue(((android.widget.ImageView) game.findViewById(mark)).getDrawable() != null); // the headers' marks have pictures
        }
        // The welfare header opens application records, checked by their pending-review status.
        Jobs.tap(game.findViewById(R.id.layout_welfare_header));
        assertTrue(Jobs.drawn(Jobs.started(controller.get())).contains("待平台审核"));
        Jobs.tap(game.findViewById(R.id.layout_gift_header));
        String gifts = Jobs.drawn(Jobs.started(controller.get()));
        // The gift records must not show the welfare records' status, telling the two screens
        // apart.
        assertTrue(gifts, gifts.contains("我的礼包") && !gifts.contains("待平台审核"));
        // The first welfare row's action opens that welfare's detail, named after the first
        // installed game.
        Jobs.tap(((RecyclerView) game.findViewById(R.id.rv_welfare)).getChildAt(0).findViewById(R.id.tv_action));
        Activity welfare = Jobs.started(controller.get());
        settle();
        assertTrue(Jobs.drawn(welfare), Jobs.drawn(welfare).contains("王者征途充值返利"));
        TabLayout gameTabs = (TabLayout) ((View) me.findViewById(R.id.tab_bg_container).getParent()).findViewById(R.id.tab_layout);
        // Tab index 2 shows the followed games, index 3 the reserved ones, matching the logged-out
        // order.
        gameTabs.getTabAt(2).select();
        settle();
        assertTrue(Jobs.drawn(Jobs.rows(me.findViewById(R.id.rv_game_follow))).contains("梦幻西游记"));
        gameTabs.getTabAt(3).select();
        settle();
        assertTrue(Jobs.drawn(Jobs.rows(me.findViewById(R.id.rv_game))).contains("战神无双"));

        // A second user's installed list must hold other games, proving the list is per user.
        String other = Jobs.drawn(Jobs.rows(openMe("13800000032").findViewById(R.id.rv_game_reserved)));
        assertTrue(other, other.contains("仙剑奇缘") && !other.contains("烈焰传奇"));
    }

    /** The Me tab counts the user's unread messages; the centre, under its title, lists the user's own, and each message's action opens its screen. */
    @Test
    public void messageCentreRoutesActionCodes() throws Exception {
        View me = openMe("13800000031");
        // The badge shows the unread count as text, 3 for this user.
        assertEquals("3", ((TextView) me.findViewById(R.id.badge_iv_message)).getText().toString());
        Jobs.tap(me.findViewById(R.id.iv_message));
        Activity centre = Jobs.started(controller.get());
        settle();
        RecyclerView list = Jobs.rows(centre.findViewById(R.id.rv_message));
        String shown = Jobs.drawn(centre);
        // Only the user's own messages appear; another kind must not be listed.
        assertTrue(shown, shown.contains("消息中心") && shown.contains("专属福利") && shown.contains("账号绑定提醒") && !shown.contains("系统通知"));
        // Rows are tapped in list order; each maps its message's action to a different screen.
        Jobs.tap(list.getChildAt(0));
        Intent web = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web action passes its page address in the url extra.
        assertTrue(web.getStringExtra("url").endsWith("h5/winter"));
        Jobs.tap(list.getChildAt(1));
        assertEquals(AccBindFanActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        Jobs.tap(list.getChildAt(2));
        UserVoucherActivity vouchers = (UserVoucherActivity) Jobs.started(centre); // the 5元 voucher the message tells of is the user's
        // await polls until the voucher list is drawn; the assert that follows repeats the check
        // with the drawn text as its message.
        await(() -> Jobs.drawn(vouchers).contains("¥5"));
        assertTrue(Jobs.drawn(vouchers), Jobs.drawn(vouchers).contains("¥5"));
    }

    /** An installed H5 game shows the play button, which starts the H5 game container on the game's page. */
    @Test
    public void playButtonStartsTheH5Game() throws Exception {
        RecyclerView installed = Jobs.rows(openMe("13800000031").findViewById(R.id.rv_game_reserved));
        View h5 = null;
        // Finds the 烈焰传奇 row and requires every other installed row to hide the play button.
        for (int i = 0; i < installed.getChildCount(); i++) {
            if (Jobs.drawn(installed.getChildAt(i)).contains("烈焰传奇")) {
                h5 = installed.getChildAt(i);
            } else {
                assertFalse(installed.getChildAt(i).findViewById(R.id.tv_play_directly).isShown());
            }
        }
        View play = h5.findViewById(R.id.tv_play_directly);
        assertTrue(play.isShown());
        Jobs.tap(play);
        // peek leaves the start recorded, so Jobs.started can still take it afterwards.
        await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        H5GameContainerActivity1 game = (H5GameContainerActivity1) Jobs.started(controller.get());
        // The container's webView wraps the Android WebView as its first child, whose loads the
        // shadow records.
        android.webkit.WebView page = (android.webkit.WebView) game.webView.getChildAt(0);
        // Waits until the page has been asked to load before reading its address.
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("h5/game_1013.html"));
    }
}
