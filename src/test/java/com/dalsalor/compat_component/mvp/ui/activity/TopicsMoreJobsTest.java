package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.stub.ApiStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs I1–I3, I5, I7, I8, I10, I11, I16: topics, discount, comments, open servers, VIP, month card, blind-box tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class TopicsMoreJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    /** Builds the screen the route leads to, as ARouter starts it. */
    static <T extends Activity> T open(Class<T> type, com.alibaba.android.arouter.facade.Postcard route) {
        Application app = ApplicationProvider.getApplicationContext();
        route.navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** I1: the game-collection topic shows its title, intro and its game and text rows. */
    @Test
    public void i1GameCollectionTopic() {
        GameCollectionTopicActivity screen = open(GameCollectionTopicActivity.class,
                ARouter.getInstance().build(android.net.Uri.parse("/topic_compat/game_collection?id=302")));
        assertEquals("仙侠新游合集", screen.tvTitle.getText().toString());
        assertEquals("三款仙侠新游，开服即送坐骑", screen.tvIntro.getText().toString());
        // two games, the text and the foot
        assertEquals(4, screen.topicAdapter.getItemCount());
    }

    /** I2: the single-game topic shows its game and the comments count; the multi-game topic its title and comments. */
    @Test
    public void i2SingleAndMultiGameTopics() {
        SingleInfoTopicActivity single = open(SingleInfoTopicActivity.class,
                ARouter.getInstance().build(android.net.Uri.parse("/topic_compat/single_game?id=301")));
        assertEquals("王者征途", single.tvName.getText().toString());
        assertEquals("(2条)", single.tv_comment_num.getText().toString());
        InfoTopicActivity multi = open(InfoTopicActivity.class,
                ARouter.getInstance().build(android.net.Uri.parse("/topic_compat/multi_game?id=302")));
        assertEquals("仙侠新游合集", multi.tvTitle.getText().toString());
        assertEquals("(1条)", multi.tv_comment_num.getText().toString());
    }

    /** I3: the topic list shows the tag's topics; a game's topic opens the single-game topic. */
    @Test
    public void i3TopicList() {
        TopicListActivity screen = open(TopicListActivity.class, ARouter.getInstance().build("/topic_compat/list").withInt("tagId", 12));
        RecyclerView list = laidOut(screen.rv_list);
        assertEquals(2, screen.adapter.getData().size());
        assertEquals("仙侠新游合集", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(1).findViewById(R.id.ll_father).performClick();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(SingleInfoTopicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("id"));
    }

    /** I5: the limited-time discount shows the countdown header and the activity's games. */
    @Test
    public void i5LimitTimeDiscount() {
        LimitTimeDiscountActivity screen = open(LimitTimeDiscountActivity.class,
                ARouter.getInstance().build("/discount_compat/limit_discount").withString("activityId", "21"));
        RecyclerView list = laidOut(screen.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("王者征途", ((TextView) list.getChildAt(1).findViewById(R.id.tv_game_name)).getText().toString());
    }

    /** I7: my comments list what I published; the replies tab lists the replies to me, and answering one publishes my reply. */
    @Test
    public void i7MyCommentsAndReplies() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        UserCommentActivity screen = Robolectric.buildActivity(UserCommentActivity.class).setup().get();
        settle();
        assertEquals(2, screen.publishFragment.adapter.getItemCount() - 1);
        screen.btReply.performClick();
        settle();
        assertEquals(true, screen.replyFragment.isVisible());
        assertEquals(1, screen.replyFragment.adapter.getItemCount() - 1);
        laidOut((RecyclerView) screen.replyFragment.getView().findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.iv_reply).performClick();
        ((TextView) screen.replyFragment.popupView.findViewById(R.id.et_comment)).setText("好，一起组队");
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.replyFragment.popupView.findViewById(R.id.iv_img).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(WelfareJobsTest.photo()));
        settle();
        screen.replyFragment.popupView.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals(ApiStandIn.lastReceived("uploadFileMulti").get("stored"), ApiStandIn.lastReceived("publishComment").get("imageId"));
        assertEquals("回复成功", TopicsJobsTest.toastText());
        UserCommentActivity again = Robolectric.buildActivity(UserCommentActivity.class).setup().get();
        settle();
        assertEquals(3, again.publishFragment.adapter.getItemCount() - 1);
    }

    /** I8: the open-server schedule shows the open-server type with today's and tomorrow's tabs; today lists its servers. */
    @Test
    public void i8OpenServerSchedule() {
        GameOpenServerActivity screen = open(GameOpenServerActivity.class, ARouter.getInstance().build("/open_server_compat/list"));
        settle();
        assertEquals(2, screen.openServerType);
        assertEquals(2, screen.tabLayout.getTabCount());
        RecyclerView today = screen.fragments.get(0).getView().findViewById(R.id.rv_list);
        assertEquals(2, laidOut(today).getAdapter().getItemCount());
    }

    /** I10: the member centre loads its page once the user's info arrives. */
    @Test
    public void i10MemberCentre() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        VipWebActivity screen = Robolectric.buildActivity(VipWebActivity.class).setup().get();
        settle();
        org.robolectric.shadows.ShadowWebView page = shadowOf((android.webkit.WebView) screen.webView.getChildAt(0));
        assertEquals(config.AppUrls.MEMBER_CENTER_URL, page.getLastLoadedUrl());
        org.junit.Assert.assertNotNull(page.getJavascriptInterface("jsClient"));
    }

    /** I11: the month-card orders and the validity records list the user's month cards. */
    @Test
    public void i11MonthCardRecords() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        MonthCardDetailsActivity orders = Robolectric.buildActivity(MonthCardDetailsActivity.class).setup().get();
        settle();
        assertEquals(2, orders.adapter.getData().size());
        MonthCardValidPeriodActivity periods = Robolectric.buildActivity(MonthCardValidPeriodActivity.class).setup().get();
        settle();
        assertEquals(2, periods.adapter.getData().size());
    }

    /** I16: the blind-box tasks show the sign-in days; signing in shows the reward received. */
    @Test
    public void i16BlindBoxTasks() {
        Intent intent = new Intent().putExtra("key_actid", "7");
        BlindBoxTaskDetailsActivity screen = Robolectric.buildActivity(BlindBoxTaskDetailsActivity.class, intent).setup().get();
        settle();
        assertEquals(3, screen.dayAdapter.getItemCount());
        assertEquals(View.VISIBLE, screen.clTaskContent.getVisibility());
        screen.btnSubmit.performClick();
        settle();
        assertEquals("1张免抽卡", screen.receiveDialog.numTv.getText().toString());
    }
}
