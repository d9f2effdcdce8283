package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.download.YPDownLoadManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.Jobs;
import com.dalsalor.common_component.dialog.update.BuffUpdateDialog;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.app.SubPackageService;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherActivity;
import com.dalsalor.home_component.ui.fragment.home_rank.HomeRankFragment;
import com.dalsalor.home_component.ui.fragment.home_web.HomeWebFragment;
import com.dalsalor.stub.ApiStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The shell: guide pages, first-launch guides and tabs, main-screen popups, home web and rank tabs, sub-package polling, self-update. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    private static String root;

    @BeforeClass
    public static void standIn() throws Exception {
        root = Jobs.standIn();
    }

    /** The screens a test opened; they are closed after it, as the app keeps its open screens process-wide. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends android.app.Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        opened.add(screen);
        return screen;
    }

    @Before
    @After
    public void freshTabs() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
        // the tab fragments are kept process-wide; each test's main screen needs its own
        FragmentCache.getInstance().clear();
    }

    /** Runs the main looper, its clock along with real time, until the condition holds (at most 15 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** Three guide pictures; the last one shows the start button, which opens the main screen and remembers the first run. */
    @Test
    public void guidePagesLeadToMain() {
        ActivityController<WelcomeActivity> controller = open(WelcomeActivity.class);
        WelcomeActivity guide = controller.get();
        ViewPager pages = guide.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        ShadowLooper.idleMainLooper();
        ImageView first = (ImageView) pages.getChildAt(0);
        assertEquals(270, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, guide.findViewById(R.id.tv_start).getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ll_point).getVisibility());
        assertTrue(Jobs.drawn(guide).contains("立即体验"));
        Jobs.tap(guide.findViewById(R.id.tv_start));
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        controller.pause().resume();
        assertTrue(PreferencesUtils.getBoolean(guide, "first_open"));
    }

    /**
     * The first launch shows the recharge guide, then the float tip, each with its placeholder
     * art, then the home popup, whose picture opens its link; the tab bar shows its words and
     * the skin-driven centre tab its placeholder, which opens the page of the skin in force.
     */
    @Test
    public void firstLaunchGuidesAndCentreTab() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = open(MainActivity.class).get();
        waitFor(() -> main.rechGuidePopup != null && main.rechGuidePopup.isShowing());
        ImageView guide = (ImageView) ((android.view.ViewGroup) Jobs.laidOut(main.rechGuideView)).getChildAt(0);
        assertTrue(guide.getDrawable() != null && guide.getHeight() > 0);
        main.rechGuidePopup.dismiss();
        android.widget.PopupWindow tip = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(tip != main.rechGuidePopup && tip.isShowing());
        View art = Jobs.laidOut(tip.getContentView()).findViewById(R.id.rl_in_hide_tip);
        assertTrue(art.getBackground() != null && art.getHeight() > 0);
        Jobs.tap(tip.getContentView());
        waitFor(() -> main.mainNewsPopup != null && main.mainNewsPopup.isShowing());
        Jobs.tap(main.mainNewsView.findViewById(R.id.iv_img));
        android.app.Activity topic = Jobs.started(main);
        waitFor(() -> Jobs.drawn(topic).contains("王者征途 新服狂欢"));
        assertTrue(!main.mainNewsPopup.isShowing());

        String tabs = Jobs.drawn(main);
        assertTrue(tabs, tabs.contains("推荐") && tabs.contains("分类") && tabs.contains("收益中心") && tabs.contains("我的"));
        ImageView centre = main.findViewById(R.id.iv_special_center);
        assertTrue(centre.getDrawable() != null && centre.getWidth() > 0);
        Jobs.tap(centre);
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent skin = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), skin.getComponent().getClassName());
        assertEquals(root + "h5/homeSkin", skin.getStringExtra("url"));
    }

    /** The home template's rank tab lists its ranks and games; its web tab loads the template's page. */
    @Test
    public void rankAndWebTabs() throws Exception {
        open(MainActivity.class);
        Fragment home = FragmentCache.getInstance().get(0);
        waitFor(() -> home.getView() != null && ((TabLayout) home.requireView().findViewById(R.id.tab_layout)).getTabCount() == 3);
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        waitFor(() -> child(home, HomeRankFragment.class) != null);
        View rank = child(home, HomeRankFragment.class).requireView();
        waitFor(() -> ((TabLayout) rank.findViewById(R.id.tab_layout)).getTabCount() == 3);
        View firstTab = ((TabLayout) rank.findViewById(R.id.tab_layout)).getTabAt(0).getCustomView();
        assertEquals("热门榜", ((TextView) firstTab.findViewById(R.id.tab_text)).getText().toString());
        waitFor(() -> {
            RecyclerView games = rank.findViewById(R.id.rv_list);
            return games != null && games.getAdapter() != null && games.getAdapter().getItemCount() > 0;
        });

        tabs.getTabAt(2).select();
        waitFor(() -> child(home, HomeWebFragment.class) != null);
        HomeWebFragment web = child(home, HomeWebFragment.class);
        WebView page = (WebView) web.getDataBinding().webView.getChildAt(0);
        assertEquals(root + "h5/homeActivity", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A game's task waiting for its sub-package (status 6) gets the package the server answers for that game, and its download starts. */
    @Test
    public void subPackagePolling() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the download manager and its folder are kept process-wide; this test's app gets its own
        YPDownLoadManager.setInstance(null);
        YPDownLoadManager.DOWNLOAD_DIR = Constant.DOWNLOAD_PATH;
        DownloadCenter center = DownloadCenter.getInstance(app);
        DownloadTaskEntity task = new DownloadTaskEntity();
        task.setPlatformId(6);
        task.setPfGameId(1002);
        task.setStatus(6);
        center.addTask(task);
        SubPackageService service = Robolectric.buildService(SubPackageService.class).create().startCommand(0, 1).get();
        waitFor(() -> task.getUrl() != null);
        assertEquals(root + "files/game.apk?pfgameId=1002&sub=1", task.getUrl());
        assertTrue(task.getPath().endsWith(".apk"));
        // the download manager takes it up (status 6 -> downloading)
        waitFor(() -> center.getTask(6, 1002).getStatus() != 6);
        service.onDestroy();
    }

    /**
     * The start shows the new version's notes and 立即更新, readable; "check for updates" shows the
     * update dialog; download fetches the new package, then install hands it to the installer.
     * Update status: the main screen reports each step to the server.
     */
    @Test
    public void selfUpdateDownloadsInstallsAndReports() throws Exception {
        // FileProvider keeps the folders of the first app it served process-wide; this test's app is another
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        open(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.dalsalor.buff.mvp.ui.dialog.UpdateDialog);
        View start = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Jobs.drawn(start), Jobs.drawn(start).contains("1. 新增游戏礼包\n2. 修复已知问题\n立即更新"));
        assertEquals(2, ((TextView) start.findViewById(R.id.tv_desc)).getLineCount());
        assertEquals(1, ((TextView) start.findViewById(R.id.tv_action)).getLineCount());
        Jobs.tap(start.findViewById(R.id.iv_close));
        AboutActivity about = open(AboutActivity.class).get();
        Jobs.tap(about.findViewById(R.id.rl_out1));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuffUpdateDialog);
        BuffUpdateDialog dialog = (BuffUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("版本：2.0.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        TextView action = dialog.findViewById(R.id.tv_action);
        assertEquals("下载", action.getText().toString());
        assertTrue(action.getBackground() != null && action.getGravity() == android.view.Gravity.CENTER // a button, not a line like the notes
                && action.getCurrentTextColor() != ((TextView) dialog.findViewById(R.id.tv_desc)).getCurrentTextColor());
        assertFalse(Jobs.drawn(dialog.getWindow().getDecorView()).contains("新版本已下载"));
        Jobs.tap(action);
        waitFor(() -> "安装".contentEquals(action.getText()));
        assertTrue(Jobs.drawn(dialog.getWindow().getDecorView()).contains("新版本已下载"));
        assertEquals(48327, new File(dialog.getApkPath()).length());
        waitFor(() -> ApiStandIn.lastReceived("reportUpdateStatus") != null);
        assertEquals("1", ApiStandIn.lastReceived("reportUpdateStatus").get("status"));
        assertEquals("2.0.0", ApiStandIn.lastReceived("reportUpdateStatus").get("versionName"));
        Jobs.tap(action);
        Intent installer = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        waitFor(() -> "4".equals(ApiStandIn.lastReceived("reportUpdateStatus").get("status")));
    }

    /**
     * The popups the main presenter's answers drive, one after another: the home popup, the coupon
     * claim, the granted coupons (each opens my vouchers), the VIP level-up
     * and the VIP promo for the fan accounts found, which opens the member centre.
     */
    @Test
    public void mainPopupChain() throws Exception {
        MainActivity main = mainAfterHomePopup("13800000031");
        // the service list the presenter fetched is kept for the service screens
        assertTrue(PreferencesUtils.getString(main, "service_list_cache").contains("VIP专属客服"));

        waitFor(() -> main.couponPopup != null && main.couponPopup.isShowing());
        assertEquals("新人首充券", ((TextView) main.openDetailsView.findViewById(R.id.tv_coupon_open_title)).getText().toString());
        assertEquals("30", ((TextView) main.openDetailsView.findViewById(R.id.tv_coupon_open_money)).getText().toString());
        Jobs.tap(main.openDetailsView.findViewById(R.id.ll_coupon_open_bt));

        waitFor(() -> main.batchGrantPopup != null && main.batchGrantPopup.isShowing());
        RecyclerView coupons = main.batchGrantView.findViewById(R.id.rv_list);
        View grantBox = (View) main.batchGrantView.findViewById(R.id.tv_coupon_opened_title).getParent(); // a white box on the dimmed screen
        assertTrue(main.batchGrantView.getBackground() != null && grantBox != main.batchGrantView && grantBox.getBackground() != null);
        assertEquals(2, coupons.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) { // each row's condition and date read whole on one line in the popup's 280 dp list
            TextView words = coupons.getChildAt(i / 2).findViewById(i % 2 == 0 ? R.id.tv_condition : R.id.tv_date);
            assertTrue(words.getText() + " " + words.getLineCount(), words.getLineCount() == 1 && words.getLayout().getEllipsisCount(0) == 0);
        }
        Jobs.rows(coupons);
        assertEquals("满200元可用", ((TextView) coupons.getChildAt(1).findViewById(R.id.tv_condition)).getText().toString());
        // a coupon is one row: its amount, condition and date beside a button of one word
        View coupon = coupons.getChildAt(1);
        assertTrue(Jobs.drawn(coupon), coupon.getHeight() < Jobs.height() / 8 && coupon.findViewById(R.id.bt_right).getWidth() < Jobs.width() / 3
                && Jobs.drawn(coupon).startsWith("¥\n20\n满200元可用"));
        assertTrue(Jobs.drawn(coupons.getChildAt(1)).contains("去使用"));
        String until = Jobs.drawn(coupon).replaceAll("(?s).*(\\d{4})\\.(\\d\\d)\\.(\\d\\d).*", "$1-$2-$3"); // valid today, whatever day it is run
        assertFalse(until, java.time.LocalDate.parse(until).isBefore(java.time.LocalDate.now()));
        TextView go = coupon.findViewById(R.id.bt_right); // 去使用 whole on its own untinted background
        assertTrue(go.getLayout().getHeight() <= go.getHeight() - go.getTotalPaddingTop() - go.getTotalPaddingBottom() && go.getBackgroundTintList() == null);
        Jobs.tap(coupons.getChildAt(1).findViewById(R.id.bt_right));
        UserVoucherActivity claimed = (UserVoucherActivity) Jobs.started(main); // the coupons claimed are the user's
        waitFor(() -> Jobs.drawn(claimed).contains("¥20") && Jobs.drawn(claimed).contains("¥10"));
        Jobs.tap(main.batchGrantView.findViewById(R.id.iv_coupon_opened_cancle));

        waitFor(() -> main.vipUpgradeDialog != null && main.vipUpgradeDialog.isShowing());
        assertEquals("黄金会员", main.vipUpgradeDialog.tv_level.getText().toString());
        android.widget.Button enter = main.vipUpgradeDialog.btn_enter; // 我知道了 on its own orange, not the theme's tint
        assertTrue(enter.getBackgroundTintList() == null && ((android.graphics.drawable.ColorDrawable) enter.getBackground()).getColor() == 0xFFFF7D1E);
        main.vipUpgradeDialog.dismiss();

        waitFor(() -> main.vipPopup != null && main.vipPopup.isShowing());
        assertTrue(((TextView) main.accountBindTipView.findViewById(R.id.tv_content)).getText().toString().contains("检测到你有2个账号"));
        Jobs.tap(main.accountBindTipView.findViewById(R.id.btn_ok));
        assertEquals(VipWebActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        opened.get(0).pause().resume(); // back on the home screen the level-up, announced once, doesn't come again
        com.dalsalor.Looping.settle();
        assertFalse(main.vipUpgradeDialog.isShowing());

        freshTabs();
        MainActivity next = mainAfterHomePopup("13800000031"); // the next start: the grant and the level-up were announced once
        waitFor(() -> next.vipPopup != null && next.vipPopup.isShowing()); // the chain goes on to the accounts to import
        assertTrue(next.batchGrantPopup == null && next.vipUpgradeDialog == null);
        freshTabs();
        MainActivity fresh = mainAfterHomePopup("13900004401"); // a phone registered just now is granted them too
        waitFor(() -> fresh.couponPopup != null && fresh.couponPopup.isShowing());
        Jobs.tap(fresh.openDetailsView.findViewById(R.id.ll_coupon_open_bt));
        waitFor(() -> fresh.batchGrantPopup != null && fresh.batchGrantPopup.isShowing());
        Jobs.tap(fresh.batchGrantView.findViewById(R.id.tv_coupon_user));
        UserVoucherActivity its = (UserVoucherActivity) Jobs.started(fresh);
        waitFor(() -> Jobs.drawn(its).contains("¥20") && Jobs.drawn(its).contains("¥10"));
    }

    /** Starts the main screen for the user (not the first run) and closes the home popup it shows first. */
    private static MainActivity mainAfterHomePopup(String phone) throws Exception {
        Jobs.login(phone);
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesUtils.putBoolean(app, "isFirstMainRechGui", false);
        // the user allows what the main screen asks for (storage, phone state)
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        MainActivity main = open(MainActivity.class).get();
        waitFor(() -> main.mainNewsPopup != null && main.mainNewsPopup.isShowing());
        Jobs.tap(main.mainNewsView.findViewById(R.id.iv_coupon_opened_cancle));
        return main;
    }

    /** Fan-account bind: a user with fan accounts to bind is guided to enter one; a wrong password is refused, the right one binds it, and the account screen imports it. */
    @Test
    public void fanAccountBind() throws Exception {
        MainActivity main = mainAfterHomePopup("13800000032");
        waitFor(() -> main.couponPopup != null && main.couponPopup.isShowing()); // the user claims the coupons granted first
        Jobs.tap(main.openDetailsView.findViewById(R.id.ll_coupon_open_bt));
        waitFor(() -> main.batchGrantPopup != null && main.batchGrantPopup.isShowing());
        Jobs.tap(main.batchGrantView.findViewById(R.id.iv_coupon_opened_cancle));
        waitFor(() -> main.accBindPopup != null && main.accBindPopup.isShowing());
        Jobs.tap(main.accBindView.findViewById(R.id.rl_yes));
        assertTrue(main.accVerifyPopup.isShowing());
        EditText account = main.accVerifyView.findViewById(R.id.et_acc);
        EditText password = main.accVerifyView.findViewById(R.id.et_pwd);
        account.setText("yxf_88123");
        password.setText("fan000000");
        Jobs.tap(main.accVerifyView.findViewById(R.id.tv_confirm));
        waitFor(() -> "账号或密码错误".contentEquals(main.accVerifyErrorView.getText()));
        password.setText("fan123456");
        Jobs.tap(main.accVerifyView.findViewById(R.id.tv_confirm));
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        AccBindFanActivity fans = (AccBindFanActivity) Jobs.started(main);
        assertTrue(!main.accVerifyPopup.isShowing());
        waitFor(() -> fans.pendingUserList != null);
        Jobs.tap(fans.findViewById(R.id.bt_bottom));
        waitFor(() -> fans.popupWindow != null && fans.popupWindow.isShowing());
        android.widget.Button importAll = fans.popupWindow.getContentView().findViewById(R.id.bt_right); // 一键导入's blue words on its own white, not on the theme's tint
        assertTrue(importAll.getBackgroundTintList() == null && ((android.graphics.drawable.ColorDrawable) importAll.getBackground()).getColor() == 0xFFFFFFFF);
        Jobs.tap(fans.popupWindow.getContentView().findViewById(R.id.bt_right));
        waitFor(() -> Jobs.drawn(fans).contains("yxf_88123"));
    }
}
