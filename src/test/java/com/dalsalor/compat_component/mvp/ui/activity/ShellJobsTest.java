package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.compat_component.MoneyTestApp;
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
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The shell: A2 guide pages, A4 main-screen popups, B1 home web and rank tabs, K2 sub-package polling, K3 self-update. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    private static String root;

    @BeforeClass
    public static void standIn() throws Exception {
        root = ApiStandIn.start();
    }

    @Before
    public void freshTabs() {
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

    /** A2: three guide pages; the last one shows the start button, which opens the main screen and remembers the first run. */
    @Test
    public void a2GuidePagesLeadToMain() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity guide = controller.get();
        ViewPager pages = guide.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.tv_start).getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ll_point).getVisibility());
        guide.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        controller.pause();
        assertTrue(PreferencesUtils.getBoolean(guide, "first_open"));
    }

    /** B1: the home template's rank tab lists its ranks and games; its web tab loads the template's page. */
    @Test
    public void b1RankAndWebTabs() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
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

    /** K2: a task waiting for its sub-package (status 6) gets the package address the server answers, and it downloads. */
    @Test
    public void k2SubPackagePolling() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        DownloadCenter center = DownloadCenter.getInstance(app);
        DownloadTaskEntity task = new DownloadTaskEntity();
        task.setPlatformId(7);
        task.setPfGameId(303);
        task.setStatus(6);
        center.addTask(task);
        SubPackageService service = Robolectric.buildService(SubPackageService.class).create().startCommand(0, 1).get();
        waitFor(() -> task.getUrl() != null);
        assertEquals(root + "files/game.apk", task.getUrl());
        assertTrue(task.getPath().endsWith(".apk"));
        waitFor(() -> center.getTask(7, 303).getStatus() == 2);
        service.onDestroy();
    }

    /**
     * K3: "check for updates" shows the update dialog; download fetches the new package, then install
     * hands it to the installer. A4 (update status): the main screen reports each step to the server.
     */
    @Test
    public void k3SelfUpdateDownloadsInstallsAndReports() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_out1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuffUpdateDialog);
        BuffUpdateDialog dialog = (BuffUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("版本：2.0.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        TextView action = dialog.findViewById(R.id.tv_action);
        assertEquals("下载", action.getText().toString());
        action.performClick();
        waitFor(() -> "安装".contentEquals(action.getText()));
        assertEquals(48327, new File(dialog.getApkPath()).length());
        waitFor(() -> ApiStandIn.lastReceived("reportUpdateStatus") != null);
        assertEquals("1", ApiStandIn.lastReceived("reportUpdateStatus").get("status"));
        assertEquals("2.0.0", ApiStandIn.lastReceived("reportUpdateStatus").get("versionName"));
        action.performClick();
        Intent installer = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        waitFor(() -> "4".equals(ApiStandIn.lastReceived("reportUpdateStatus").get("status")));
    }

    /**
     * A4: the popups the main presenter's answers drive, one after another: the home popup, the coupon
     * claim, the granted coupons (each opens my vouchers), the VIP level-up
     * and the VIP promo for the fan accounts found, which opens the member centre.
     */
    @Test
    public void a4MainPopupChain() throws Exception {
        MainActivity main = mainAfterHomePopup("13800000001");
        // the service list the presenter fetched is kept for the service screens
        assertTrue(PreferencesUtils.getString(main, "service_list_cache").contains("VIP专属客服"));

        waitFor(() -> main.couponPopup != null && main.couponPopup.isShowing());
        assertEquals("新人首充券", ((TextView) main.openDetailsView.findViewById(R.id.tv_coupon_open_title)).getText().toString());
        assertEquals("30", ((TextView) main.openDetailsView.findViewById(R.id.tv_coupon_open_money)).getText().toString());
        main.openDetailsView.findViewById(R.id.ll_coupon_open_bt).performClick();

        waitFor(() -> main.batchGrantPopup != null && main.batchGrantPopup.isShowing());
        RecyclerView coupons = main.batchGrantView.findViewById(R.id.rv_list);
        assertEquals(2, coupons.getAdapter().getItemCount());
        coupons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 1080, 1920);
        assertEquals("满200元可用", ((TextView) coupons.getChildAt(1).findViewById(R.id.tv_condition)).getText().toString());
        coupons.getChildAt(1).findViewById(R.id.bt_right).performClick();
        assertEquals(UserVoucherActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.batchGrantView.findViewById(R.id.iv_coupon_opened_cancle).performClick();

        waitFor(() -> main.vipUpgradeDialog != null && main.vipUpgradeDialog.isShowing());
        assertEquals("黄金会员", main.vipUpgradeDialog.tv_level.getText().toString());
        main.vipUpgradeDialog.dismiss();

        waitFor(() -> main.vipPopup != null && main.vipPopup.isShowing());
        assertTrue(((TextView) main.accountBindTipView.findViewById(R.id.tv_content)).getText().toString().contains("检测到你有2个账号"));
        main.accountBindTipView.findViewById(R.id.btn_ok).performClick();
        assertEquals(VipWebActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the main screen for the user (not the first run) and closes the home popup it shows first. */
    private static MainActivity mainAfterHomePopup(String phone) throws Exception {
        MoneyTestApp.loginAs(phone);
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesUtils.putBoolean(app, "isFirstMainRechGui", false);
        // the user allows what the main screen asks for (storage, phone state)
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.mainNewsPopup != null && main.mainNewsPopup.isShowing());
        main.mainNewsView.findViewById(R.id.iv_coupon_opened_cancle).performClick();
        return main;
    }

    /** A4 fan-account bind: a user with fan accounts to bind is guided to enter one; a wrong password is refused, the right one binds it. */
    @Test
    public void a4FanAccountBind() throws Exception {
        MainActivity main = mainAfterHomePopup("13800000002");
        waitFor(() -> main.accBindPopup != null && main.accBindPopup.isShowing());
        main.accBindView.findViewById(R.id.rl_yes).performClick();
        assertTrue(main.accVerifyPopup.isShowing());
        EditText account = main.accVerifyView.findViewById(R.id.et_acc);
        EditText password = main.accVerifyView.findViewById(R.id.et_pwd);
        account.setText("yxf_88123");
        password.setText("fan000000");
        main.accVerifyView.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "账号或密码错误".contentEquals(main.accVerifyErrorView.getText()));
        password.setText("fan123456");
        main.accVerifyView.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AccBindFanActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!main.accVerifyPopup.isShowing());
    }
}
