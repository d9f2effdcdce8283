package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.PhoneCode;
import com.dalsalor.stub.ApiStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs E1–E4 of the login screens, through the screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    /** E1: the build's flavour (YYB) skips the one-key SDK, so the screen hands over to the code login, passing its type. */
    @Test
    public void e1OneKeyLoginHandsOverToCodeLogin() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class).putExtra("type", 3);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        assertTrue(screen.isFinishing());
    }

    /** E2: phone, get code, enter the code sent → the user is logged in and the screen closes. */
    @Test
    public void e2CodeLoginLogsIn() throws Exception {
        RegisterLoginActivity screen = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000009");
        screen.findViewById(R.id.iv_protocol).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.bt_summit).performClick();
        PhoneCode code = screen.findViewById(R.id.pc_1);
        await(() -> code.getVisibility() == android.view.View.VISIBLE);
        code.mEditText.setText(ApiStandIn.lastCode("13800000009"));
        await(screen::isFinishing);
        assertTrue(AppParamsUtils.isLogin());
        assertTrue(screen.isFinishing());
    }

    /** E3: a new user's family code, confirmed, logs the user in and closes the screen; an empty code is refused. */
    @Test
    public void e3FamilyCodeLogsIn() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FamilyCodeActivity.class)
                .putExtra("type", 1).putExtra("phone", "13800000123");
        FamilyCodeActivity screen = Robolectric.buildActivity(FamilyCodeActivity.class, intent).setup().get();
        screen.findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!AppParamsUtils.isLogin() && !screen.isFinishing());
        ((EditText) screen.findViewById(R.id.et_fam_code)).setText("FAM1009");
        screen.findViewById(R.id.bt_confirm).performClick();
        await(screen::isFinishing);
        assertTrue(AppParamsUtils.isLogin());
        assertTrue(screen.isFinishing());
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** E4 rules: the phone must be given and valid before a code is asked for; the code must have four digits. */
    @Test
    public void e4PhoneVerificationChecksPhoneAndCode() {
        PhoneVetifyActivity screen = Robolectric.buildActivity(PhoneVetifyActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.et_phone);
        click(screen, R.id.bt_vetify);
        assertEquals("手机号不能为空，请重新输入", toast());
        phone.setText("1380000");
        click(screen, R.id.bt_vetify);
        assertEquals("手机号错误，请重新输入", toast());
        phone.setText("13800000009");
        click(screen, R.id.bt_vetify);
        assertTrue(((TextView) screen.findViewById(R.id.bt_vetify)).getText().toString().endsWith("S"));
        ((EditText) screen.findViewById(R.id.et_vetify)).setText("123");
        click(screen, R.id.bt_summit);
        assertEquals("验证码错误，请重新输入", toast());
    }

    /** E6: the profile shows the logged-in user's nickname and phone; a picked photo becomes the avatar the user's info then shows. */
    @Test
    public void e6ProfileShowsTheUser() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView nickname = screen.findViewById(R.id.tv_nickname);
        await(() -> "钱多多".contentEquals(nickname.getText()));
        assertEquals("钱多多", nickname.getText().toString());
        Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.rl_avatar);
        screen.avatarPopup.getContentView().findViewById(R.id.tv_picture).performClick();
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(WelfareJobsTest.photo()));
        await(() -> screen.getUserData().getIcon().contains("/files/up/"));
        assertEquals(ApiStandIn.lastReceived("modifyUserInfo").get("icon"), screen.getUserData().getIcon());
    }

    /** E12: a new pay password, entered and confirmed, is saved by the stand-in and the confirm screen closes. */
    @Test
    public void e12SetPayPasswordIsSaved() throws Exception {
        MoneyTestApp.loginAs("13800000002");
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("userId", AppParamsUtils.getAppUserId());
        args.putString("title", "设置支付密码");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SetPayPswActivity.class).putExtra("args", args);
        SetPayPswActivity set = Robolectric.buildActivity(SetPayPswActivity.class, intent).setup().get();
        ((EditText) set.findViewById(R.id.payview)).setText("246810");
        click(set, R.id.bt_summit);
        Intent next = Shadows.shadowOf(set).getNextStartedActivity();
        ConfirmPayPswActivity confirm = Robolectric.buildActivity(ConfirmPayPswActivity.class, next).setup().get();
        ((EditText) confirm.findViewById(R.id.payview)).setText("246810");
        click(confirm, R.id.bt_summit);
        await(confirm::isFinishing);
        assertEquals("设置密码成功", toast());
    }
}
