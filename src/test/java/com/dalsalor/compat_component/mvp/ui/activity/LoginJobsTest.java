package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.common.utils.AppParamsUtils;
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

import java.util.concurrent.TimeUnit;

/** Jobs E1–E4 of the login screens, through the screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    /** Idles the main looper until the condition holds (the stand-in answers on Rx's io thread). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** E1: the one-key SDK reports no usable environment, so the screen hands over to the code login, passing its type. */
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
}
