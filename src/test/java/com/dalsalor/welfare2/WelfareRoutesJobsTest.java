package com.dalsalor.welfare2;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult;
import com.dalsalor.compat_component.mvp.ui.activity.ActiveListActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WelfareListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.test.core.app.ApplicationProvider;
import router.RouterCore;
import routeloader.RouteRegistry;

/** Jobs G5 and I4: one game's welfare list and an activity collection, from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class WelfareRoutesJobsTest {

    @Before
    public void startRouter() {
        RouteRegistry.init(ApplicationProvider.getApplicationContext(), RouterCore.executor);
    }

    /** G5: the game's welfare rows come grouped under one header per activity type. */
    @Test
    public void g5GameWelfareList() {
        Intent intent = new Intent().putExtra("key_game_id", 101);
        WelfareListActivity screen = Robolectric.buildActivity(WelfareListActivity.class, intent).setup().get();
        settle();
        assertEquals(View.VISIBLE, screen.welfareRv.getVisibility());
        assertEquals(2, screen.getTypeList().size());
        assertEquals(5, screen.getContentList().size());
        assertEquals("充值返利", ((WelfareListTypeResult) screen.getContentList().get(0)).getActivityName());
        assertEquals(true, screen.getTypeList().get(0).getSelected());
    }

    /** I4: the collection shows its name and one row per relation. */
    @Test
    public void i4ActiveList() {
        Intent intent = new Intent().putExtra("id", "12");
        ActiveListActivity screen = Robolectric.buildActivity(ActiveListActivity.class, intent).setup().get();
        settle();
        RecyclerView list = screen.findViewById(com.dalsalor.compat_component.R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(12, screen.activityId);
    }
}
