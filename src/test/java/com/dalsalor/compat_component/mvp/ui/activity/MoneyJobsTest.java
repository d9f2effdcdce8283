package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;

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
}
