package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E10: the complaints page opens with its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountComplaintsActivityTest {
    @Test
    public void opensWithItsLayout() {
        AccountComplaintsActivity activity = Robolectric.buildActivity(AccountComplaintsActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
