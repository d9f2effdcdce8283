package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsalor.compat_component.MoneyTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** K4: DTActivity opens with its layout and a presenter built on its model and this screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class DTActivityTest {

    @Test
    public void k4DtActivityOpens() {
        DTActivity screen = Robolectric.buildActivity(DTActivity.class).setup().get();
        assertNotNull(screen.mPresenter);
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
    }
}
