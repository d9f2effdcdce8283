package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.stub.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs E5, E7, E9, E13 and E14 of the account screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class AccountJobsTest {

    private static final String PHONE = "13800000009";

    private static <T extends Activity> T open(Class<T> screen) {
        Bundle args = new Bundle();
        args.putString("phone", PHONE);
        args.putInt("userId", AppParamsUtils.getAppUserId());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen).putExtra("args", args);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity screen) {
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    /** E5: a logged-in user's SDK login hands the game's token back to the caller. */
    @Test
    public void e5SdkLoginReturnsTheGameToken() throws Exception {
        MoneyTestApp.loginAs(PHONE);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SdkLoginActivity.class).putExtra("gameid", 301);
        SdkLoginActivity screen = Robolectric.buildActivity(SdkLoginActivity.class, intent).setup().get();
        await(screen::isFinishing);
        Intent result = Shadows.shadowOf(screen).getResultIntent();
        assertEquals(0, result.getIntExtra("code", -1));
        assertTrue(result.getStringExtra("data").startsWith("1009_301_"));
    }

    /** E7: the hub shows the user's account and pay-password state and opens the change of the pay password. */
    @Test
    public void e7SecurityHubShowsTheAccount() throws Exception {
        MoneyTestApp.loginAs(PHONE);
        AccountSecurityActivity screen = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView account = screen.findViewById(R.id.tv_account);
        await(() -> "138****0009".contentEquals(account.getText()));
        assertEquals("修改", ((TextView) screen.findViewById(R.id.tv_pay_psw_state)).getText().toString());
        screen.findViewById(R.id.rl_pay_psw).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debouncer enable clicks again for later tests
        Intent next = next(screen);
        assertEquals(ModifyPayPswActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getBundleExtra("args").getString("phone"));
    }

    /** E9: the guide asks to authorize WeChat first; on the second page the button copies the account, then follows it. */
    @Test
    public void e9PublicAccountGuideCopiesTheAccount() throws Exception {
        MoneyTestApp.loginAs(PHONE);
        PublicAccountBindActActivity screen = Robolectric.buildActivity(PublicAccountBindActActivity.class).setup().get();
        await(() -> screen.findViewById(R.id.top_view_white).getVisibility() == View.GONE);
        TextView button = screen.findViewById(R.id.bottom_bt_round);
        assertEquals("快速授权", button.getText().toString());
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        button.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo_official", clipboard.getText().toString());
        assertEquals("去关注", button.getText().toString());
    }

    /** E13: a wrong pay password shows the entries left; the right one leads on to setting the new one. */
    @Test
    public void e13ChangePayPasswordChecksTheOldOne() throws Exception {
        MoneyTestApp.loginAs(PHONE);
        ModifyPayPswActivity screen = open(ModifyPayPswActivity.class);
        EditText pay = screen.findViewById(R.id.payview);
        pay.setText("111111");
        screen.findViewById(R.id.bt_summit).performClick();
        await(() -> screen.popupWindow != null);
        assertEquals("还有2输入机会", ((TextView) screen.popupView.findViewById(R.id.tv_content)).getText().toString());
        screen.popupWindow.dismiss();
        pay.setText("123456");
        screen.findViewById(R.id.bt_summit).performClick();
        await(screen::isFinishing);
        Intent next = next(screen);
        assertEquals(SetPayPswActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("修改支付密码", next.getBundleExtra("args").getString("title"));
    }

    /** E14: the SMS code sent to the phone, entered, leads on to setting a new pay password; a wrong one does not. */
    @Test
    public void e14ForgottenPayPasswordBySms() throws Exception {
        MoneyTestApp.loginAs(PHONE);
        VerifyPayPswCodeActivity screen = open(VerifyPayPswCodeActivity.class);
        assertEquals("138****0009", ((TextView) screen.findViewById(R.id.verify_pay_psw_code_tv_tip)).getText().toString());
        String before = ApiStandIn.lastCode(PHONE);
        screen.findViewById(R.id.bt_vetify).performClick();
        await(() -> !java.util.Objects.equals(before, ApiStandIn.lastCode(PHONE)));
        String code = ApiStandIn.lastCode(PHONE);
        EditText et = screen.findViewById(R.id.et_vetify);
        et.setText(code.equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.bt_summit).performClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(!screen.isFinishing());
        et.setText(code);
        screen.findViewById(R.id.bt_summit).performClick();
        await(screen::isFinishing);
        assertEquals(SetPayPswActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
