package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E8, last step: the cancellation result names the day the account is released. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountCancelResultActivityTest {
    @Test
    public void successShowsReleaseDay() {
        long releaseSeconds = 1_800_000_000L;
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccountCancelResultActivity.class)
                .putExtra("is_success", true)
                .putExtra("release_time", releaseSeconds);
        AccountCancelResultActivity activity = Robolectric.buildActivity(AccountCancelResultActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.clSuccess.getVisibility());
        String day = TimeUtils.millis2String(releaseSeconds * 1000, TimeUtils.YEAR_MONTH_DAY_FORMAT);
        String shown = ((TextView) activity.findViewById(R.id.tv_success_describe)).getText().toString();
        assertTrue(shown, shown.contains(day));
    }
}
