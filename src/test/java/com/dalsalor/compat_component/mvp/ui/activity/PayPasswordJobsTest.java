package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.Looping;
import com.dalsalor.compat_component.R;
import com.dalsalor.stub.ApiStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The pay-password screens, each from its caller, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** Lets the last tap's debouncer (ButterKnife's, process-wide) enable clicks again before the looper is reset. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static AccountSecurityActivity hub(String state) throws Exception {
        AccountSecurityActivity hub = Jobs.route(ARouter.getInstance().build("/user_compat/security"));
        TextView payPassword = hub.findViewById(R.id.tv_pay_psw_state);
        await(() -> state.contentEquals(payPassword.getText()));
        assertEquals(state, payPassword.getText().toString());
        return hub;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        Looping.settle();
    }

    /**
     * The hub's 支付密码 (none set) asks for the SMS code, refusing a wrong one; then
     * the password entered and confirmed is saved, and the hub shows it set.
     */
    @Test
    public void setPayPasswordAfterTheSmsCode() throws Exception {
        Jobs.login("13900003001");
        AccountSecurityActivity hub = hub("未设置");
        Jobs.tap(hub.findViewById(R.id.rl_pay_psw));
        VerifyPayPswCodeActivity verify = (VerifyPayPswCodeActivity) Jobs.started(hub);
        assertTrue(Jobs.drawn(verify).contains("139****3001"));
        Jobs.tap(verify.findViewById(R.id.bt_vetify));
        await(() -> "验证码已发送".equals(Jobs.toast()));
        String code = ApiStandIn.lastCode("13900003001");
        type(verify, R.id.et_vetify, "0000".equals(code) ? "1111" : "0000");
        Jobs.tap(verify.findViewById(R.id.bt_summit));
        Looping.settle();
        assertFalse(verify.isFinishing());
        type(verify, R.id.et_vetify, code);
        Jobs.tap(verify.findViewById(R.id.bt_summit));
        await(verify::isFinishing);

        SetPayPswActivity set = (SetPayPswActivity) Jobs.started(verify);
        assertTrue(Jobs.drawn(set).contains("下一步"));
        type(set, R.id.payview, "246810");
        Jobs.tap(set.findViewById(R.id.bt_summit));
        ConfirmPayPswActivity confirm = (ConfirmPayPswActivity) Jobs.started(set);
        type(confirm, R.id.payview, "246810");
        Jobs.tap(confirm.findViewById(R.id.bt_summit));
        await(confirm::isFinishing);
        assertEquals("设置密码成功", Jobs.toast());
        hub("修改");
    }

    /** From the hub, a wrong pay password shows the entries left; the right one leads on to setting the new one. */
    @Test
    public void changePayPasswordChecksTheOldOne() throws Exception {
        Jobs.login("13800000009");
        AccountSecurityActivity hub = hub("修改");
        Jobs.tap(hub.findViewById(R.id.rl_pay_psw));
        ModifyPayPswActivity screen = (ModifyPayPswActivity) Jobs.started(hub);
        type(screen, R.id.payview, "111111");
        Jobs.tap(screen.findViewById(R.id.bt_summit));
        await(() -> screen.popupWindow != null);
        assertEquals("还有2输入机会", ((TextView) screen.popupView.findViewById(R.id.tv_content)).getText().toString());
        screen.popupWindow.dismiss();
        type(screen, R.id.payview, "123456");
        Jobs.tap(screen.findViewById(R.id.bt_summit));
        await(screen::isFinishing);
        SetPayPswActivity set = (SetPayPswActivity) Jobs.started(screen);
        assertEquals("修改支付密码", set.title);
    }

    /** The phone check names the masked phone and its 获取验证码 button, refuses a wrong code, and the right one leads to the new password, which is saved. */
    @Test
    public void phoneCodeThenNewPayPassword() throws Exception {
        Jobs.login("13900003002");
        PayPwdPhoneVertifyActivity verify = Robolectric.buildActivity(PayPwdPhoneVertifyActivity.class).setup().get();
        String shown = Jobs.drawn(verify);
        assertTrue(shown, shown.contains("验证码已发送至手机139****3002，请注意查收") && shown.contains("获取验证码"));
        Jobs.tap(verify.findViewById(R.id.bt_vetify));
        await(() -> "验证码发送成功，请查收".equals(Jobs.toast()));
        String code = ApiStandIn.lastCode("13900003002");
        type(verify, R.id.et_vetify, "0000".equals(code) ? "1111" : "0000");
        Jobs.tap(verify.findViewById(R.id.bt_next));
        await(() -> "验证码填写有误".equals(Jobs.toast()));
        assertFalse(verify.isFinishing());
        type(verify, R.id.et_vetify, code);
        Jobs.tap(verify.findViewById(R.id.bt_next));
        await(verify::isFinishing);
        PayPwdModifyActivity modify = (PayPwdModifyActivity) Jobs.started(verify);
        fill(modify, "654321", "654321");
        await(() -> "安全密码已更新".equals(Jobs.toast()));
        assertTrue(modify.isFinishing());
    }

    private static void fill(PayPwdModifyActivity screen, String pwd1, String pwd2) {
        type(screen, R.id.et_pwd1, pwd1);
        type(screen, R.id.et_pwd2, pwd2);
        Jobs.tap(screen.findViewById(R.id.bt_confirm));
        Looping.settle();
    }

    /** Rules: both entries needed, at least six characters, both equal; nothing is sent otherwise. */
    @Test
    public void rulesRefuseBadEntries() {
        PayPwdModifyActivity screen = Robolectric.buildActivity(PayPwdModifyActivity.class).setup().get();
        fill(screen, "", "123456");
        assertEquals("密码不能为空，请重新输入", Jobs.toast());
        fill(screen, "12345", "12345");
        assertEquals("密码最少输入6位", Jobs.toast());
        fill(screen, "123456", "123457");
        assertEquals("密码不一致，请重新输入", Jobs.toast());
        assertFalse(screen.isFinishing());
    }
}
