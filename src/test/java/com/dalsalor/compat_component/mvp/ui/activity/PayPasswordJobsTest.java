package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs E12–E15 of the pay-password screens, each from its caller, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class PayPasswordJobsTest {

    /** The text of the latest toast (ToastUtils shows it in its own centred view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    /** Idles the main looper until the latest toast reads the text (the stand-in answers on Rx's io thread). */
    private static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(toast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(text, toast());
    }

    private static PayPwdModifyActivity fill(String pwd1, String pwd2) {
        PayPwdModifyActivity screen = Robolectric.buildActivity(PayPwdModifyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_pwd1)).setText(pwd1);
        ((EditText) screen.findViewById(R.id.et_pwd2)).setText(pwd2);
        screen.findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** E15: after the phone check, the new pay password entered twice reaches the stand-in and the screen closes. */
    @Test
    public void e15NewPayPasswordIsSaved() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        PayPwdModifyActivity screen = fill("654321", "654321");
        awaitToast("安全密码已更新");
        assertTrue(screen.isFinishing());
    }

    /** E15 rules: both entries needed, at least six characters, both equal; nothing is sent otherwise. */
    @Test
    public void e15RulesRefuseBadEntries() {
        fill("", "123456");
        assertEquals("密码不能为空，请重新输入", toast());
        fill("12345", "12345");
        assertEquals("密码最少输入6位", toast());
        PayPwdModifyActivity screen = fill("123456", "123457");
        assertEquals("密码不一致，请重新输入", toast());
        assertTrue(!screen.isFinishing());
    }
}
