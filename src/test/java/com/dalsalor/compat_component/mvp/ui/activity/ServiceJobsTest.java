/*
 * Drives the customer-service, web and H5 game screens under Robolectric, checking what each
 * screen draws, which intents it starts and what its JavaScript bridges return. Most tests log in
 * with Jobs.login. The two that need service entries use loginWithServiceList instead: it runs
 * MainActivity until the entries are cached in preferences, and it clears FragmentCache before and
 * after so that run's fragments do not carry into the screen under test. Screens are built with
 * Robolectric.buildActivity or routed through ARouter, and started intents are read from the
 * shadows. Asynchronous results are waited for with await, and the main looper is idled where a
 * tap posts work.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.common.utils.PreferencesUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.container.H5GameContainerActivity1;
import com.dalsalor.compat_component.mvp.ui.float_popup.FloatPopupCustomerServiceHelp;
import com.dalsalor.stub.ApiStandIn;
import android.Manifest;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The customer-service and web screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** Logs in and lets the main screen fetch the service entries it keeps for the service screens. */
    private static void loginWithServiceList() throws Exception {
        Jobs.login("13800000031");
        // Clearing first keeps fragments cached by an earlier test from being reused by the
        // MainActivity built next.
        FragmentCache.getInstance().clear();
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The wait ends once the main screen has written a non-empty value under
        // service_list_cache, which the service screens rely on.
        await(() -> !PreferencesUtils.getString(ApplicationProvider.getApplicationContext(), "service_list_cache").isEmpty());
        // The main activity is taken through pause, stop and destroy before the test builds its
        // own screen, and the second clear then drops whatever it cached.
        main.pause().stop().destroy();
        FragmentCache.getInstance().clear();
    }

    /** Contact us shows the service phone and QQ group, whose buttons dial and join; it unfolds the QQ and WeChat contacts. */
    @Test
    public void contactUsButtonsAct() throws Exception {
        Jobs.login("13800000031");
        ServiceActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/contact_us"));
        TextView phone = screen.findViewById(R.id.tv_service_phone_value);
        // The number arrives asynchronously, so the test waits for the text rather than reading it
        // at once; contentEquals compares the CharSequence directly.
        await(() -> "400-826-5180".contentEquals(phone.getText()));
        Jobs.tap(screen.findViewById(R.id.ll_other));
        // Running the queued main-looper tasks lets the work posted by the ll_other tap finish
        // before the screen is drawn and its rows are measured.
        ShadowLooper.idleMainLooper();
        String shown = Jobs.drawn(screen);
        assertTrue("the phone row is inside the window", screen.findViewById(R.id.rl_service_phone).getBottom() <= Jobs.height());
        assertTrue(shown, shown.contains("联系客服") && shown.contains("拨打") && shown.contains("加群") && shown.contains("812345670"));
        assertTrue(shown, shown.contains("2851234567") && shown.contains("buff_kefu01") && shown.contains("收起"));
        Jobs.tap(screen.findViewById(R.id.tv_service_phone)); // without the phone permission it first asks, on a box with 去授权 a button
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the most recently shown dialog, which here is the permission
        // prompt opened by the tap above.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The box is the first child of the dialog's content frame and is laid out so its left
        // offset can be checked; its last child is the 去授权 button.
        ViewGroup box = Jobs.laidOut((ViewGroup) ((ViewGroup) ask.findViewById(android.R.id.content)).getChildAt(0));
        TextView go = (TextView) box.getChildAt(box.getChildCount() - 1);
        assertTrue(box.getBackground() != null && box.getChildAt(0).getLeft() > 0 && "去授权".contentEquals(go.getText()) && go.getBackground() != null);
        Jobs.tap(go); // refused, it sends the user to the settings on a padded box with 我知道了 a button
        // Rather than waiting on a system prompt, the test hands a CALL_PHONE denial straight to
        // the fragment tagged RxPermissions, playing the user's refusal.
        screen.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, new String[] {Manifest.permission.CALL_PHONE}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        android.app.Dialog setting = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView understood = Jobs.laidOut(setting.getWindow().getDecorView()).findViewById(R.id.tv_agree);
        // setting != ask proves a new dialog replaced the prompt rather than the same one being
        // reused.
        assertTrue(setting != ask && "我知道了".contentEquals(understood.getText()) && understood.getLeft() > 0 && understood.getBackground() != null);
        setting.dismiss();
        // With CALL_PHONE granted, the same tap skips both dialogs and starts the dial intent
        // directly.
        Shadows.shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Jobs.tap(screen.findViewById(R.id.tv_service_phone));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns from the recorded queue, so the
        // later call sees the intent started by the group button.
        Intent dial = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-826-5180", dial.getDataString());
        Jobs.tap(screen.findViewById(R.id.tv_service_group));
        ShadowLooper.idleMainLooper();
        assertTrue(Shadows.shadowOf(screen).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr"));
    }

    /** The floating service button of the welfare detail opens the service list; an entry opens the Qiyu chat of its group. */
    @Test
    public void floatingButtonOpensQiyuService() throws Exception {
        loginWithServiceList();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // floating button is already attached.
        JoinRebateInfoActivity screen = Robolectric.buildActivity(JoinRebateInfoActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The floating service button is taken as the decor view's last child, the view added on
        // top of the content.
        View button = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(Jobs.drawn(button).contains("客服"));
        Jobs.tap(button);
        ShadowLooper.idleMainLooper();
        assertTrue(FloatPopupCustomerServiceHelp.Companion.getServiceHelp().isFloatViewShowing());
        androidx.recyclerview.widget.RecyclerView list = FloatPopupCustomerServiceHelp.Companion.getServiceHelp().getFloatView().serviceListLayout;
        // A manual measure and a layout of 1000 by 1000 pixels give the RecyclerView a size so it
        // binds rows; without a layout pass getChildAt(0) would find no child.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View first = list.getChildAt(0);
        assertEquals("充值客服", ((TextView) first.findViewById(R.id.new_ser_tv_item)).getText().toString());
        Jobs.tap(first);
        // The last source is set once the chat has been opened, so awaiting it waits for the
        // asynchronous open; its groupId must be the 充值客服 entry's group.
        await(() -> Unicorn.getLastSource() != null);
        assertEquals(398206148, Unicorn.getLastSource().groupId);
        assertTrue(Unicorn.getUserInfo().data.contains("13800000031"));
    }

    /** The QQ-coin screen's service button opens the service chat page for the user, whose "ix" bridge copies text. */
    @Test
    public void serviceChatPageOpensForTheUser() throws Exception {
        loginWithServiceList();
        RechargeQQCoinActivity coin = Robolectric.buildActivity(RechargeQQCoinActivity.class).setup().get();
        Jobs.tap(coin.findViewById(R.id.bt_pay_blue));
        // A one-element array lets the lambda keep the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // Each poll removes one started intent and keeps it only if it targets WebFishActivity, so
        // any other intent started in between is skipped and lost.
        await(() -> {
            Intent started = Shadows.shadowOf(coin).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(WebFishActivity.class.getName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        // Building with the captured intent gives the chat screen the extras the QQ-coin screen
        // put in it, and those extras make up the loaded url.
        WebFishActivity screen = Robolectric.buildActivity(WebFishActivity.class, next[0]).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) screen.findViewById(R.id.webView)).getChildAt(0);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("h5/workBuff?platformId=2&token=wo-7f3a91c2") && url.contains("phone=13800000031"));
        ((WebFishActivity.JsBridge) Shadows.shadowOf(web).getJavascriptInterface("ix")).onClipboard("订单R202612150031");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("订单R202612150031", clipboard.getText().toString());
    }

    /** The web route opens the page; its bridges give the account and copy it, let the page register a js method, and tel: links go to the dialer. */
    @Test
    public void webPageAndItsBridges() throws Exception {
        String url = ApiStandIn.start() + "h5/discountWelfare";
        // Navigating with the application context starts the activity from the application, which
        // is why the intent is read from the application's shadow.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common_compat/web")
                .withString("url", url).withString("account", "dl_90213").navigation(ApplicationProvider.getApplicationContext());
        Intent next = Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) screen.findViewById(R.id.webView)).getChildAt(0);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        WebActivity.DiscountJsBridge discount = (WebActivity.DiscountJsBridge) Shadows.shadowOf(web).getJavascriptInterface("GetDisCountAccount");
        assertEquals("dl_90213", discount.getLoginData());
        discount.copyAccount(discount.getLoginData());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("dl_90213", clipboard.getText().toString());
        ((jsbridge.JsClientBridge) Shadows.shadowOf(web).getJavascriptInterface("jsClient")).registerFunction("refreshPage");
        ShadowLooper.idleMainLooper();
        // The registration is posted, so one observer exists only after the looper has run.
        assertEquals(1, screen.getWebView().getObserverManager().getObservers().size());
        // A progress of 100 counts as fully loaded and hides the progress bar.
        Shadows.shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        Shadows.shadowOf(web).getWebChromeClient().onReceivedTitle(web, "折扣福利");
        ShadowLooper.idleMainLooper(); // the next frame lays the title out
        assertTrue(Jobs.drawn(screen.getTitleLayout()).contains("折扣福利"));
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel://4008265180"));
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008265180"));
        assertEquals("tel:4008265180", Shadows.shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** The page's app events (jsClient.event) open the built screens they name (user: the Me tab); logged out, login. */
    @Test
    public void pageEventsOpenBuiltScreens() throws Exception {
        Jobs.login("13800000031");
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", ApiStandIn.start() + "h5/discountWelfare")).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) screen.findViewById(R.id.webView)).getChildAt(0);
        jsbridge.JsClientBridge bridge = (jsbridge.JsClientBridge) Shadows.shadowOf(web).getJavascriptInterface("jsClient");
        // Entries come in pairs: an action's JSON tail, then the expected activity, given by
        // simple name in this package or fully qualified when it contains a dot. The logout entry
        // has no target and logs the user out, so the final two pairs expect LoginActivity,
        // including for buy_coupon, which opened BuyVoucherConfirmActivity while the user was
        // logged in.
        String[] events = {"account','id':501", "BuyAccountActivity", "buy_coupon','couponId':3", "BuyVoucherConfirmActivity",
                "charge','gameid':'101','pid':'1','gamename':'王者征途'", "RechargeActivity", "vip_web'", "VipWebActivity",
                "limit_time','id':7", "LimitTimeDiscountActivity", "topic','type':1,'id':5", "SingleInfoTopicActivity",
                "topic','type':2,'id':5", "InfoTopicActivity", "topic','type':3,'id':5", "GameCollectionTopicActivity",
                "welafare','gameid':'101','welfareid':'1'", "RebateInfoActivity", "verified'", "VerifiedActivity",
                "coupon'", "com.dalsalor.user_component.ui.activities.user_voucher.UserVoucherActivity", "user'", "MainActivity", "logout", "",
                "loginInfo'", "LoginActivity", "buy_coupon','couponId':3", "LoginActivity"};
        for (int i = 0; i < events.length; i += 2) {
            if (events[i].equals("logout")) {
                com.dalsalor.common.utils.AppParamsUtils.loginOut(screen);
                continue;
            }
            // For example, "account','id':501" becomes {"action":"account","id":501} once every
            // single quote is turned into a double quote.
            bridge.event(("{'action':'" + events[i] + "}").replace('\'', '"'));
            Intent next = Shadows.shadowOf(screen.getApplication()).getNextStartedActivity(); // most start from the application
            next = next != null ? next : Shadows.shadowOf(screen).getNextStartedActivity();
            // A simple name gets this test's package prefixed, so RechargeActivity becomes
            // com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity.
            String want = events[i + 1].contains(".") ? events[i + 1] : getClass().getPackage().getName() + "." + events[i + 1];
            // A null intent yields a null class name, so a missing start fails the assertion with
            // the event as its message instead of throwing a NullPointerException.
            assertEquals(events[i], want, next == null ? null : next.getComponent().getClassName());
            assertTrue(events[i], !events[i].equals("user'") || next.getIntExtra("TabPosition", -1) == 1); // the Me tab
            // resolveActivity must find a match, so the named class has to be declared as an
            // activity and not merely named in the intent.
            assertTrue(events[i + 1], screen.getPackageManager().resolveActivity(next, 0) != null);
        }
    }

    /** The FAQ lists the stand-in's common and recharge questions, hides the empty discount list, and a question opens its answer. */
    @Test
    public void faqListsQuestionsAndOpensAnswers() throws Exception {
        Jobs.login("13800000031");
        ComQueActivity screen = Robolectric.buildActivity(ComQueActivity.class).setup().get();
        // The adapter fills only once the questions have loaded, so the drawn text is read after
        // that.
        await(() -> screen.commonAdapter.getItemCount() > 0);
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("常见问题") && shown.contains("忘记支付密码怎么办？") && shown.contains("充值后多久到账？"));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_out3).getVisibility());
        androidx.recyclerview.widget.RecyclerView list = Jobs.rows(screen.findViewById(R.id.rv_list1));
        // The answer opened from the second row is checked below to be the pay-password reset
        // text, under its question as the title.
        Jobs.tap(list.getChildAt(1));
        WebQueActivity answer = (WebQueActivity) Jobs.started(screen);
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) answer.findViewById(R.id.webView)).getChildAt(0);
        // The answer is loaded as HTML through loadDataWithBaseURL rather than from a url, so the
        // test reads the data passed to that call.
        await(() -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("通过短信验证码重新设置"));
        assertTrue(Jobs.drawn(answer).contains("忘记支付密码怎么办？"));
    }

    /** The game's bridge in the H5 container gives the user, keeps its login data, records the launch and takes the back key. */
    @Test
    public void h5GameBridge() throws Exception {
        Jobs.login("13800000031");
        String game = ApiStandIn.start() + "h5/xianxia";
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // The provider is looked up through ARouter by its class; the 7001 in the argument is the
        // game id that getLaunchH5Game later reports.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.dalsalor.common_component.router.privider.RouteCompatProvider.class)
                .openH5Game(app, new com.dalsalor.data_component.bean.H5GameArgument(game, 7001, "仙侠传", "", ""));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(H5GameContainerActivity1.class.getName(), next.getComponent().getClassName());
        H5GameContainerActivity1 screen = Robolectric.buildActivity(H5GameContainerActivity1.class, next).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) screen.webView.getChildAt(0);
        await(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        // The container appends a t query parameter to the game url, so only the prefix is
        // compared.
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith(game + "?t="));
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("jsClient");
        // The bridge's class is not referenced here, so its methods are called by reflection; this
        // function wraps the calls that take no arguments.
        java.util.function.Function<String, Object> call = name -> org.robolectric.util.ReflectionHelpers.callInstanceMethod(bridge, name);
        assertEquals("{\"phone\":\"13800000031\"}", call.apply("getAppUserData"));
        // websdklogin keeps the string as given, so getLoginData returns the same JSON unchanged.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(bridge, "websdklogin", org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "{\"uid\":\"x9\"}"));
        assertEquals("{\"uid\":\"x9\"}", call.apply("getLoginData"));
        call.apply("onH5GameLaunch");
        assertTrue(call.apply("getLaunchH5Game").toString().contains("\"gameId\":7001"));
        // Once interceptAppBack has named onGameBack, the back key loads a call to that page
        // function instead of finishing the screen, which the last two assertions confirm.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(bridge, "interceptAppBack", org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "onGameBack"));
        screen.onBackPressed();
        assertEquals("javascript:onGameBack()", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(!screen.isFinishing());
    }
}
