package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.Looping;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.stub.ApiStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The account screens, run from the program against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** Lets the last tap's debouncer (ButterKnife's, process-wide) enable clicks again before the looper is reset. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static AccountSecurityActivity hub(String phone) throws Exception {
        // The masked account is filled in only after the user data loads, so await waits for the
        // text to be non-empty.
        AccountSecurityActivity hub = Jobs.route(ARouter.getInstance().build("/user_compat/security"));
        TextView account = hub.findViewById(R.id.tv_account);
        await(() -> account.getText().length() > 0);
        // For an 11-digit number, characters 0–2 and 7–10 stay and the middle four become ****.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), account.getText().toString());
        return hub;
    }

    /** The class of the screen the last click started. */
    private static String next(Activity screen) {
        // Settles first, so the click's posted work has had time to start the activity. Throws if
        // no activity was started.
        Looping.settle();
        return Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Another app's game SDK may start the hand-off (exported); a logged-in user's token for the game goes back. */
    @Test
    public void sdkLoginReturnsTheGameToken() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The manifest must export this screen so that another app can start it.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, SdkLoginActivity.class), 0).exported);
        Jobs.login("13800000009");
        // gameid is passed as an int extra, and the answer must echo it.
        Intent intent = new Intent().setClassName(app.getPackageName(), SdkLoginActivity.class.getName()).putExtra("gameid", 301);
        SdkLoginActivity screen = Robolectric.buildActivity(SdkLoginActivity.class, intent).setup().get();
        // The screen finishes itself once the answer arrives, and only then is its result intent
        // read.
        await(screen::isFinishing);
        Intent result = Shadows.shadowOf(screen).getResultIntent();
        // -1 is only the default, so a missing code extra cannot pass as 0.
        assertEquals(0, result.getIntExtra("code", -1));
        // The data starts with a fixed prefix, then the game id 301 and an underscore.
        assertTrue(result.getStringExtra("data").startsWith("1009_301_"));
    }

    /** A new nickname and avatar show at once in the profile, a reopened profile and the Me tab; a real name, set and changed once, can't be changed again. */
    @Test
    public void profileChangesShowAtOnce() throws Exception {
        Jobs.login("13900002001");
        UserInfoActivity profile = Jobs.route(ARouter.getInstance().build("/user_compat/info"));
        TextView nickname = profile.findViewById(R.id.tv_nickname);
        // Waits for the first load so the edit below replaces the loaded name.
        await(() -> "用户2001".contentEquals(nickname.getText()));
        Jobs.tap(profile.findViewById(R.id.rl_nickname));
        // nicknamePopup is an activity field that is reached after the row tap.
        profile.nicknamePopup.getNicknameEdit().setText("阿六");
        Jobs.tap(profile.nicknamePopup.getContentView().findViewById(R.id.btn_confirm));
        await(() -> "阿六".contentEquals(nickname.getText()));
        assertEquals("阿六", nickname.getText().toString());

        Shadows.shadowOf(profile.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.tap(profile.findViewById(R.id.rl_avatar));
        Jobs.tap(profile.avatarPopup.getContentView().findViewById(R.id.tv_picture));
        // Answers the picker's intent with RESULT_OK and a photo Uri from WelfareJobsTest, as a
        // gallery would.
        Shadows.shadowOf(profile).receiveResult(Shadows.shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(WelfareJobsTest.photo()));
        // The upload is done when the stored icon points under /files/up/, and modifyUserInfo must
        // have sent that same value.
        await(() -> AppParamsUtils.getUserData().getIcon().contains("/files/up/"));
        assertEquals(ApiStandIn.lastReceived("modifyUserInfo").get("icon"), AppParamsUtils.getUserData().getIcon());

        for (String name : new String[] {"陈晓峰", "陈小峰"}) { // the real name set, then changed
            // Each pass opens the form from the profile row, fills a name and an 18-digit ID,
            // commits, and waits for the form to close and the stored status to turn positive.
            Jobs.tap(profile.findViewById(R.id.rl_verified));
            VerifiedActivity verify = (VerifiedActivity) Jobs.started(profile);
            ((EditText) verify.findViewById(R.id.et_name)).setText(name);
            ((EditText) verify.findViewById(R.id.et_card)).setText("110101199003071233");
            Looping.settle();
            Jobs.tap(verify.findViewById(R.id.btn_commit));
            await(verify::isFinishing);
            await(() -> AppParamsUtils.getUserData().getRealnameStatus() > 0);
            Looping.settle();
        }

        UserInfoActivity reopened = Jobs.route(ARouter.getInstance().build("/user_compat/info"));
        assertEquals("阿六", ((TextView) reopened.findViewById(R.id.tv_nickname)).getText().toString());
        TextView verified = reopened.findViewById(R.id.tv_verified_status);
        await(() -> "已实名".contentEquals(verified.getText()));
        assertEquals("已实名", verified.getText().toString());
        Jobs.tap(reopened.findViewById(R.id.rl_verified));
        // After one change the row opens nothing, so no activity is started.
        assertNull(Shadows.shadowOf(reopened).getNextStartedActivity());
        // Clears the fragment cache before building a new MainActivity, whose Me tab must show the
        // new nickname.
        FragmentCache.getInstance().clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.tap(controller.get().findViewById(R.id.ll_me));
        Looping.settle();
        assertTrue(Jobs.drawn(controller.get()).contains("阿六"));
        // Takes the activity through pause, stop and destroy so it does not stay alive after the
        // test.
        controller.pause().stop().destroy();
    }

    /** The SMS switch follows the stand-in's answer; 退出登录 ends the session and closes the profile. */
    @Test
    public void smsSwitchAndLogOut() throws Exception {
        Jobs.login("13900002002");
        UserInfoActivity profile = Jobs.route(ARouter.getInstance().build("/user_compat/info"));
        Switch sms = profile.findViewById(R.id.sw_sms);
        // Non-null user data means the profile has loaded, so the switch already shows the
        // server's state.
        await(() -> profile.getUserData() != null);
        assertFalse(sms.isChecked());
        Jobs.tap(profile.findViewById(R.id.ll_sms));
        await(sms::isChecked);
        // The request recorded for switching SMS on carries smsOpen 0.
        assertEquals("0", ApiStandIn.lastReceived("modifySms").get("smsOpen"));
        Looping.settle();
        Jobs.tap(profile.findViewById(R.id.ll_sms)); // turning it off asks first: a white box, 取消/确认 buttons under its words
        // The confirmation is shown through PopupUtils' static popupWindow.
        await(PopupUtils::isPopupShowing);
        // Laying out the popup content gives getTop and getBottom real values.
        View box = Jobs.laidOut(PopupUtils.popupWindow.getContentView());
        View confirm = box.findViewById(R.id.tv_confirm);
        // Both backgrounds must be set, and the buttons' row must start below the message's bottom
        // edge.
        assertTrue(box.getBackground() != null && confirm.getBackground() != null && ((View) confirm.getParent()).getTop() > box.findViewById(R.id.tv_content).getBottom());
        Jobs.tap(box.findViewById(R.id.tv_cancel));
        // Cancelling leaves the switch on.
        assertTrue(sms.isChecked());
        Looping.settle();
        Jobs.tap(profile.findViewById(R.id.btn_login_out));
        // Logging out finishes the profile and clears the session.
        await(profile::isFinishing);
        assertFalse(AppParamsUtils.isLogin());
    }

    /** The hub's rows show their words, open what their code opens (the real-name form with its hints), and its SMS switch follows the answer. */
    @Test
    public void securityHubRowsOpenTheirScreens() throws Exception {
        Jobs.login("13900002003");
        AccountSecurityActivity hub = hub("13900002003");
        String drawn = Jobs.drawn(hub);
        for (String word : new String[] {"账号与安全", "账号绑定", "微信授权", "去授权", "绑定公众号", "实名认证", "未实名", "支付密码", "未设置", "短信通知", "隐私协议", "权限设置", "第三方SDK列表", "注销账号"}) {
            assertTrue(word + " in " + drawn, drawn.contains(word));
        }
        // rows and opens are paired by index, so each tap must start the class at the same
        // position.
        int[] rows = {R.id.rl_acc_bind, R.id.bind_publicaccount, R.id.rl_verified, R.id.rl_pay_psw, R.id.tv_cancel_account, R.id.rl_privacy_agreement};
        Class<?>[] opens = {AccBindFanActivity.class, PublicAccountBindActActivity.class, VerifiedActivity.class, VerifyPayPswCodeActivity.class, AccountCancelRemindActivity.class, WebActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Jobs.tap(hub.findViewById(rows[i]));
            // next settles and pops the started intent, so each tap is checked on its own.
            assertEquals(opens[i].getName(), next(hub));
        }
        // Opens the real-name form a second time to read its hints.
        Jobs.tap(hub.findViewById(R.id.rl_verified));
        Activity verified = Jobs.started(hub);
        assertEquals("请输入18位身份证号", ((EditText) verified.findViewById(R.id.et_card)).getHint().toString());
        assertTrue(((EditText) verified.findViewById(R.id.et_name)).getHint().length() > 0);
        Switch sms = hub.findViewById(R.id.sw_sms);
        assertFalse(sms.isChecked());
        Jobs.tap(hub.findViewById(R.id.ll_sms));
        await(sms::isChecked);
        assertEquals("短信通知设置成功", Jobs.toast());
    }

    /** From the hub, consent, then the code sent to the phone: a wrong one is refused, the right one cancels and logs out. */
    @Test
    public void accountCancellationNeedsTheRealCode() throws Exception {
        Jobs.login("13900002004");
        AccountSecurityActivity hub = hub("13900002004");
        // The remind screen comes first, before any code is sent.
        Jobs.tap(hub.findViewById(R.id.tv_cancel_account));
        Looping.settle();
        AccountCancelRemindActivity remind = (AccountCancelRemindActivity) Jobs.started(hub);
        assertTrue(Jobs.drawn(remind).contains("《账号注销须知》"));
        // Confirming before ticking the consent box is refused with a toast.
        Jobs.tap(remind.findViewById(R.id.tv_confirm_cancel));
        assertEquals("请勾选同意上述内容及《账号注销须知》", Jobs.toast());
        Looping.settle();
        // Once the box is ticked, the same confirm starts the cancellation screen.
        Jobs.tap(remind.findViewById(R.id.iv_accept_cancel));
        Looping.settle();
        Jobs.tap(remind.findViewById(R.id.tv_confirm_cancel));
        AccountCancelActivity cancel = (AccountCancelActivity) Jobs.started(remind);
        assertTrue(Jobs.drawn(cancel).contains("139****2004"));
        Jobs.tap(cancel.findViewById(R.id.tv_count_down));
        await(() -> "验证码已发送".equals(Jobs.toast()));
        String code = ApiStandIn.lastCode("13900002004");
        EditText input = cancel.findViewById(R.id.et_verify_code);
        // Picks a code that cannot equal the real one: 1111 if the code is 0000, otherwise 0000.
        input.setText("0000".equals(code) ? "1111" : "0000");
        confirm(cancel);
        await(() -> "验证码错误".equals(Jobs.toast()));
        // A wrong code leaves the session intact.
        assertTrue(AppParamsUtils.isLogin());
        input.setText(code);
        confirm(cancel);
        await(cancel::isFinishing);
        AccountCancelResultActivity result = (AccountCancelResultActivity) Jobs.started(cancel);
        // The result shows the date 15 days ahead: 15 × 24 × 3600 × 1000 = 1,296,000,000 ms,
        // formatted with TimeUtils' year-month-day pattern.
        long day = System.currentTimeMillis() + 15L * 24 * 3600 * 1000;
        assertTrue(Jobs.drawn(result).contains(TimeUtils.millis2String(day, TimeUtils.YEAR_MONTH_DAY_FORMAT)));
        assertFalse(AppParamsUtils.isLogin());
    }

    /** Next step, then the confirmation dialog's 确认注销. */
    private static void confirm(AccountCancelActivity cancel) {
        // Settles before the tap so the click is accepted, and again after it so the dialog
        // exists. The dialog is the latest one Robolectric recorded.
        Looping.settle();
        Jobs.tap(cancel.findViewById(R.id.tv_next_step));
        Looping.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Jobs.drawn(dialog.getWindow().getDecorView()).contains("确认注销"));
        Jobs.tap(dialog.findViewById(R.id.tv_confirm_cancel));
    }

    /**
     * The guide asks to authorize WeChat first; on the second page the button copies the account, then follows it.
     * Once the user's WeChat (a follower) is authorized, the guide's third page shows the follower's notice state and 开启通知 turns it on.
     */
    @Test
    public void publicAccountGuideCopiesTheAccount() throws Exception {
        Jobs.login("13900002005");
        AccountSecurityActivity hub = hub("13900002005");
        Jobs.tap(hub.findViewById(R.id.bind_publicaccount));
        PublicAccountBindActActivity screen = (PublicAccountBindActActivity) Jobs.started(hub);
        // The white top view is hidden once the guide has loaded.
        await(() -> screen.findViewById(R.id.top_view_white).getVisibility() == View.GONE);
        TextView button = screen.findViewById(R.id.bottom_bt_round);
        assertEquals("快速授权", button.getText().toString());
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(1);
        Looping.settle();
        // On the second page the button copies the account to the clipboard and then reads 去关注.
        Jobs.tap(button);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo_official", clipboard.getText().toString());
        assertEquals("去关注", button.getText().toString());

        // WeChat authorization now answers with a follower's id, so the next guide opens as bound.
        LoginJobsTest.wechatAnswers("oWx_follower_01", "wechat_sdk_demo_test");
        Looping.settle();
        Jobs.tap(hub.findViewById(R.id.bind_publicaccount));
        PublicAccountBindActActivity follower = (PublicAccountBindActActivity) Jobs.started(hub);
        // bound turns true once the guide has learned the user follows.
        await(() -> follower.bound);
        assertFalse(((Switch) follower.findViewById(R.id.sw_sms)).isChecked());
        ((ViewPager) follower.findViewById(R.id.vp)).setCurrentItem(2); // the 开启通知 page shows the notice switch
        Looping.settle();
        // Tapping this view on the third page turns notices on, and the recorded request carries
        // noticeState 1.
        Jobs.tap(follower.findViewById(R.id.kqtz_view));
        await(() -> ((Switch) follower.findViewById(R.id.sw_sms)).isChecked());
        assertEquals("1", ApiStandIn.lastReceived("updatewechartpublic").get("noticeState"));
        // A fresh guide reads the saved state, so its switch comes back on.
        Jobs.tap(hub.findViewById(R.id.bind_publicaccount));
        PublicAccountBindActActivity again = (PublicAccountBindActActivity) Jobs.started(hub);
        await(() -> ((Switch) again.findViewById(R.id.sw_sms)).isChecked());
        assertTrue(again.bound);
    }

    /** The complaints page (Me tab 举报投诉) shows how to report. */
    @Test
    public void complaintsPageShowsHowToReport() throws Exception {
        Activity screen = Jobs.route(ARouter.getInstance().build("/user_compat/complaints"));
        // Checks that the drawn page includes the report line.
        assertTrue(Jobs.drawn(screen).contains("举报电话：400-826-5180"));
    }
}
