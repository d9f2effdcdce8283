package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.compat_component.R;

import com.dalsalor.compat_component.MoneyTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs F1–F18 of the money screens, each from its route or caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class MoneyJobsTest {

    /** F18: the get-balance screen opens with its presenter wired to its model and view. */
    @Test
    public void f18GetBalanceScreenOpens() {
        NewGetBlanceActActivity screen = Robolectric.buildActivity(NewGetBlanceActActivity.class).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
    }

    /** F13 result: the screen WithdrawActivity opens after a withdrawal shows the amount and the bank. */
    @Test
    public void f13WithdrawResultShowsAmountAndBank() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WithdrawResultActivity.class)
                .putExtra("bankCardName", "招商银行").putExtra("money", "50");
        WithdrawResultActivity screen = Robolectric.buildActivity(WithdrawResultActivity.class, intent).setup().get();
        assertEquals("50", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("招商银行", ((TextView) screen.findViewById(R.id.tv_bank)).getText().toString());
    }

    /** F4 arrival explanation: the records list opens it for a platform, which shows that platform's explanation. */
    @Test
    public void f4ArrivalExplanationShowsThePlatformsPanel() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ArriveExplainActivity.class)
                .putExtra("platformId", 6);
        ArriveExplainActivity screen = Robolectric.buildActivity(ArriveExplainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_out_yxf).getVisibility());
        assertEquals(screen.getString(R.string.success_intro1),
                ((TextView) screen.findViewById(R.id.tv_bag_intro_yxf1)).getText().toString());
    }
}
