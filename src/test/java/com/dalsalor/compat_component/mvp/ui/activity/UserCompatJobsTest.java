package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.common_component.extension.LoginExtKt;
import com.dalsalor.compat_component.app.utils.ActivityUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Jobs E11 and F6 of the user_compat screens, and the group's login route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class UserCompatJobsTest {

    /** E11: the about screen opens with its presenter and shows the installed version. */
    @Test
    public void e11AboutShowsVersion() {
        ActivityUtils.app = ApplicationProvider.getApplicationContext(); // as BuffApplication sets it
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) screen.findViewById(R.id.tv_version)).getText().toString();
        assertTrue(version, version.startsWith("V"));
    }

    /** F6: the platform-coin record shows the logged-in user's balance from the stand-in. */
    @Test
    public void f6BalanceRecordShowsBalance() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        BalanceRecordActivity screen = Robolectric.buildActivity(BalanceRecordActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.tv_balance);
        for (int i = 0; i < 100 && !"88.5".equals(balance.getText().toString()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("88.5", balance.getText().toString());
    }

    /** checkLogin: a logged-out user is sent to the login screen through the /user_compat/login route. */
    @Test
    public void loggedOutUserIsSentToLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(LoginExtKt.checkLogin(host, false));
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
