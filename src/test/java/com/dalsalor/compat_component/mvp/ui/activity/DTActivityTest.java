package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DTActivity (the template screen; nothing opens it) opens with its layout and a presenter built on its model and this screen. */
@RunWith(RobolectricTestRunner.class)
public class DTActivityTest {

    @BeforeClass
    public static void standIn() throws Exception {
        com.dalsalor.Jobs.standIn();
    }

    @Test
    public void dtActivityOpens() {
        DTActivity screen = Robolectric.buildActivity(DTActivity.class).setup().get();
        assertNotNull(screen.mPresenter);
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
    }
}
