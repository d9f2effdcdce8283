package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.settle;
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

/** Jobs I1–I16: topics, open server, VIP and month card, lottery, each from its route or caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class TopicsJobsTest {

    /** The text of the latest toast; the app's toasts have a layout of their own. */
    static String toastText() {
        android.view.View v = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        while (v instanceof android.view.ViewGroup) {
            v = ((android.view.ViewGroup) v).getChildAt(0);
        }
        return ((TextView) v).getText().toString();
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

    /** I15: my prizes list the activity's prizes; claiming a voucher says it was claimed. */
    @Test
    public void i15MyPrizesClaim() {
        android.content.Intent intent = new android.content.Intent().putExtra("key_act_id", "7");
        LotteryRecordActivity screen = Robolectric.buildActivity(LotteryRecordActivity.class, intent).setup().get();
        settle();
        RecyclerView list = screen.prizeRv;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        TextView name = list.getChildAt(0).findViewById(com.dalsalor.compat_component.R.id.prize_name_tv);
        assertEquals("满100减10代金券", name.getText().toString());
        list.getChildAt(0).findViewById(com.dalsalor.compat_component.R.id.prize_receive_tv).performClick();
        settle();
        assertEquals("领取成功", toastText());
    }

    /** I13: opening a box shows the prize the stand-in drew when the video ends; my prizes then list it. */
    @Test
    public void i13DrawThenMyPrizes() {
        android.content.Intent intent = new android.content.Intent().putExtra("key_act_id", "8").putExtra("key_box_id", "3");
        LotteryDrawActivity draw = Robolectric.buildActivity(LotteryDrawActivity.class, intent).setup().get();
        draw.openBoxView.performClick();
        settle();
        draw.videoView.getVideoView().onCompletion();
        assertEquals(android.view.View.VISIBLE, draw.drawResultLayout.getVisibility());
        assertEquals("88元代金券", draw.prizeNameTv.getText().toString());

        LotteryRecordActivity prizes = Robolectric.buildActivity(LotteryRecordActivity.class,
                new android.content.Intent().putExtra("key_act_id", "8")).setup().get();
        settle();
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter) prizes.prizeRv.getAdapter()).getData();
        assertEquals(1, rows.size());
        assertEquals("88元代金券", ((com.dalsalor.compat_component.mvp.model.entity.LotteryRecordResult) rows.get(0)).getPrizeName());
    }

    /** I12: the blind-box home shows a tab's boxes, the user's props and the barrage; opening a box leads to its draw. */
    @Test
    public void i12BlindBoxHome() {
        android.content.Intent intent = new android.content.Intent().putExtra("actId", "7");
        LotteryMainActivity home = Robolectric.buildActivity(LotteryMainActivity.class, intent).setup().get();
        settle();
        assertEquals(2, home.boxViewPager.getAdapter().getCount());
        assertEquals("1", home.boxPriceTv.getText().toString());
        assertEquals("3", home.userPriceTv.getText().toString());
        assertEquals(2, home.barrageView.getChildCount());
        home.treasureTabLayout.performClick();
        settle();
        assertEquals(1, home.boxViewPager.getAdapter().getCount());
        assertEquals("1", home.userPriceTv.getText().toString());
        home.openBoxIv.performClick();
        settle();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LotteryDrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("key_box_id"));
    }
}
