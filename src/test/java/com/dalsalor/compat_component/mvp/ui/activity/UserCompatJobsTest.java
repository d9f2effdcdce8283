package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.Looping;
import com.dalsalor.common_component.dialog.update.BuffUpdateDialog;
import com.dalsalor.common_component.extension.LoginExtKt;
import com.dalsalor.compat_component.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The user_compat screens: about, the platform-coin record, and the group's login route. */
@RunWith(RobolectricTestRunner.class)
public class UserCompatJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** Lets the last tap's debouncer (ButterKnife's, process-wide) enable clicks again before the looper is reset. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The about screen shows its rows and version; 检查更新 offers the newer version; 服务协议 opens the agreement. */
    @Test
    public void aboutChecksForUpdates() throws Exception {
        AboutActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/about_us"));
        String drawn = Jobs.drawn(screen);
        for (String word : new String[] {"关于我们", "BUFF手游", "V1.0", "检查更新", "服务协议", "隐私政策", "免责声明"}) {
            assertTrue(word + " in " + drawn, drawn.contains(word));
        }
        Jobs.tap(screen.findViewById(R.id.rl_out1));
        await(() -> ShadowDialog.getLatestDialog() instanceof BuffUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Looping.settle();
        Jobs.tap(screen.findViewById(R.id.tv_service));
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebQueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("服务协议", next.getStringExtra("title"));
    }

    /** The platform-coin record shows the logged-in user's balance from the stand-in. */
    @Test
    public void balanceRecordShowsBalance() throws Exception {
        Jobs.login("13800000001");
        BalanceRecordActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/platform_coin"));
        TextView balance = screen.findViewById(R.id.tv_balance);
        await(() -> "88.5".contentEquals(balance.getText()));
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
