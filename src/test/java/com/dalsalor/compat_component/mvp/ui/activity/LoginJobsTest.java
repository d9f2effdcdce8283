package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.Looping;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.common_component.dialog.HumanVerifyDialog;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.stub.ApiStandIn;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;

/** The login screens, run from the program against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** Lets the last tap's debouncer (ButterKnife's, process-wide) enable clicks again before the looper is reset. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Toasts shown since the test began, one a line. */
    private static String toasts() {
        StringBuilder all = new StringBuilder();
        for (android.widget.Toast t : Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getShownToasts()) {
            TextView text = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast_content);
            all.append(text == null ? "" : text.getText()).append('\n');
        }
        return all.toString();
    }

    /** Plays WeChat: the user of that openid agrees, and WeChat hands its answer to the app's entry activity. */
    static void wechatAnswers(String openid, String state) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = ApiStandIn.wechatCode(openid);
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        args.launchMode = 1;
        MMessageActV2.send(app, args);
        assertTrue(Jobs.started(app).isFinishing());
    }

    /** The login route (YYB skips the one-key SDK) hands over to the code login with its type; the agreement must be ticked, and YYB shows no WeChat entry. */
    @Test
    public void loginRouteOpensCodeLogin() throws Exception {
        LoginActivity login = Jobs.route(ARouter.getInstance().build("/user_compat/login").withInt("type", 3));
        RegisterLoginActivity code = (RegisterLoginActivity) Jobs.started(login);
        assertEquals(3, code.loginType);
        String shown = Jobs.drawn(code);
        assertTrue(shown, shown.contains("欢迎来到BUFF手游") && shown.contains("我已阅读并同意") && !shown.contains("微信登录"));
        ((EditText) code.findViewById(R.id.et_phone)).setText("13900001001");
        Jobs.tap(code.findViewById(R.id.bt_summit));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", Jobs.toast());
    }

    /** A code login with the main screen open logs in, shows the user on the Me tab, and raises no error. */
    @Test
    public void codeLoginShowsNoError() throws Exception {
        FragmentCache.getInstance().clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Jobs.tap(main.findViewById(R.id.ll_me));
        Looping.settle();
        Jobs.login("13900001002");
        Looping.settle();
        assertTrue(Jobs.drawn(main), Jobs.drawn(main).contains("用户1002"));
        assertTrue(toasts(), toasts().contains("登录成功") && !toasts().contains("网络异常"));
        controller.pause().stop().destroy();
    }

    /**
     * The hub's WeChat row asks WeChat; WeChat's answer to the entry activity binds
     * it; after logging out, WeChat's answer to a login logs that account in.
     */
    @Test
    public void wechatAnswerBindsThenLogsIn() throws Exception {
        FragmentCache.getInstance().clear();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup(); // its "wechat_login" subscriber logs in
        Jobs.login("13900001003");
        AccountSecurityActivity hub = Jobs.route(ARouter.getInstance().build("/user_compat/security"));
        TextView status = hub.findViewById(R.id.tv_wechat_status);
        await(() -> "去授权".contentEquals(status.getText()));
        Jobs.tap(hub.findViewById(R.id.rl_wechat));
        wechatAnswers("oWx_1003", "wechat_sdk_demo_test");
        await(() -> "解除授权".contentEquals(status.getText()));
        assertEquals("解除授权", status.getText().toString());

        UserInfoActivity profile = Jobs.route(ARouter.getInstance().build("/user_compat/info"));
        Jobs.tap(profile.findViewById(R.id.btn_login_out));
        await(() -> !AppParamsUtils.isLogin());
        wechatAnswers("oWx_1003", "-10");
        await(AppParamsUtils::isLogin);
        assertEquals("13900001003", AppParamsUtils.getUserData().getPhone());
        main.pause().stop().destroy();
    }

    /** A new phone's code login opens the family-code screen; an unknown code is refused, a real one registers and logs in. */
    @Test
    public void newPhoneRegistersWithFamilyCode() throws Exception {
        RegisterLoginActivity login = Jobs.codeLogin("13900001004");
        Jobs.drawn(login);
        for (TextView digit : ((com.dalsalor.compat_component.mvp.ui.view.PhoneCode) login.findViewById(R.id.pc_1)).codeViews) { // each code digit in its own box
            assertTrue(digit.getBackground() != null && digit.getHeight() >= 40);
        }
        FamilyCodeActivity family = (FamilyCodeActivity) Jobs.started(login);
        EditText code = family.findViewById(R.id.et_fam_code);
        code.setText("NOSUCH1");
        Jobs.tap(family.findViewById(R.id.bt_confirm));
        await(() -> "家族码不存在".equals(Jobs.toast()));
        assertFalse(AppParamsUtils.isLogin() || family.isFinishing());
        code.setText(Jobs.FAMILY_CODE);
        Jobs.tap(family.findViewById(R.id.bt_confirm));
        await(family::isFinishing);
        assertEquals("13900001004", AppParamsUtils.getUserData().getPhone());
    }

    /** A passed behaviour check asks for the code with the check's parameter beside the phone. */
    @Test
    public void behaviourCheckGoesWithCodeRequest() throws Exception {
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900001005");
        login.showUnreadCount(4);
        HumanVerifyDialog check = (HumanVerifyDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        new HumanVerifyDialog.JsApi(check).event("{\"action\":\"behavior_verify_success\",\"params\":\"gt_passed\"}");
        await(() -> ApiStandIn.lastReceived("getcodesign") != null && "gt_passed".equals(ApiStandIn.lastReceived("getcodesign").get("geetestParam")));
        assertEquals("gt_passed", ApiStandIn.lastReceived("getcodesign").get("geetestParam"));
    }

    /** Rules: 获取验证码 is shown; the phone must be given and valid before a code is asked for; the code must have four digits. */
    @Test
    public void phoneVerificationChecksPhoneAndCode() {
        PhoneVetifyActivity screen = Robolectric.buildActivity(PhoneVetifyActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.et_phone);
        assertTrue(Jobs.drawn(screen).contains("获取验证码"));
        Jobs.tap(screen.findViewById(R.id.bt_vetify));
        assertEquals("手机号不能为空，请重新输入", Jobs.toast());
        phone.setText("1380000");
        Looping.settle();
        Jobs.tap(screen.findViewById(R.id.bt_vetify));
        assertEquals("手机号错误，请重新输入", Jobs.toast());
        phone.setText("13800000009");
        Looping.settle();
        Jobs.tap(screen.findViewById(R.id.bt_vetify));
        Looping.settle();
        assertTrue(((TextView) screen.findViewById(R.id.bt_vetify)).getText().toString().endsWith("S"));
        ((EditText) screen.findViewById(R.id.et_vetify)).setText("123");
        Looping.settle();
        Jobs.tap(screen.findViewById(R.id.bt_summit));
        assertEquals("验证码错误，请重新输入", Jobs.toast());
        TextView words = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content);
        android.graphics.drawable.Drawable box = words.getBackground(); // white words on a dark box, seen on the white screens
        int ground = box instanceof android.graphics.drawable.GradientDrawable ? ((android.graphics.drawable.GradientDrawable) box).getColor().getDefaultColor() : 0;
        assertTrue(words.getCurrentTextColor() == 0xFFFFFFFF && android.graphics.Color.alpha(ground) >= 0x99 && android.graphics.Color.luminance(ground) < 0.2f && ((android.graphics.drawable.GradientDrawable) box).getCornerRadius() > 0);
    }
}
