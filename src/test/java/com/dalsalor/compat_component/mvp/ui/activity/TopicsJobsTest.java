package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.mvp.ui.fragment.GameInfoOpenServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs I1–I16: topics, open server, VIP and month card, lottery, each from its route or caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class TopicsJobsTest {

    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** I6: the classification tags come from the stand-in as chips; a chip returns its tag id. */
    @Test
    public void i6ClassifyTags() {
        ClassifyWholeActivity screen = Robolectric.buildActivity(ClassifyWholeActivity.class).setup().get();
        settle();
        assertEquals(3, screen.olTag.getChildCount());
        TextView chip = (TextView) screen.olTag.getChildAt(1);
        assertEquals("仙侠", chip.getText().toString());
        chip.performClick();
        assertEquals(12, org.robolectric.Shadows.shadowOf(screen).getResultIntent().getIntExtra("categoryId", 0));
    }

    /** I9: one game's open-server list shows that game's servers, today's first. */
    @Test
    public void i9GameOpenServers() {
        android.content.Intent intent = new android.content.Intent().putExtra("gameId", 101);
        NewOpenSerActActivity screen = Robolectric.buildActivity(NewOpenSerActActivity.class, intent).setup().get();
        settle();
        GameInfoOpenServiceFragment fragment = (GameInfoOpenServiceFragment) screen.getSupportFragmentManager()
                .findFragmentById(com.dalsalor.compat_component.R.id.fl_fragment);
        RecyclerView list = fragment.getView().findViewById(com.dalsalor.compat_component.R.id.rcv_game_item);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView day = list.getChildAt(0).findViewById(com.dalsalor.compat_component.R.id.tv_day);
        assertEquals("今日", day.getText().toString());
    }

    /** I14: the blind-box rules of an activity show its description. */
    @Test
    public void i14LotteryRules() {
        android.content.Intent intent = new android.content.Intent().putExtra("key_act_id", "7");
        LotteryDescribeActivity screen = Robolectric.buildActivity(LotteryDescribeActivity.class, intent).setup().get();
        settle();
        assertEquals("每日登录可领取一次开盒机会，开出的奖品在“我的奖品”中领取。", screen.contentTv.getText().toString().trim());
        assertEquals("满100减10代金券", screen.getFullCoupon());
    }
}
