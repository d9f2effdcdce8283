package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Jobs.drawn;
import static com.dalsalor.Jobs.rows;
import static com.dalsalor.Jobs.started;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.Looping;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.stub.ApiStandIn;
import com.dueeeke.videoplayer.player.VideoView;

import navigator.GameNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Topics, the activity list, the discount, my comments, open servers, VIP, month cards. */
@RunWith(RobolectricTestRunner.class)
public class TopicsMoreJobsTest {

    private static String root;

    @BeforeClass
    public static void standIn() throws Exception {
        root = Jobs.standIn();
    }

    /** Opens a home card's link as the home does and builds the screen it leads to. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T link(int linkType, String jumpUrl, int subjectType) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        GameNavigator.openLink(app, linkType, jumpUrl, subjectType);
        T screen = (T) started(app);
        settle();
        return screen;
    }

    /** The game-collection topic draws its title, intro and its game rows. */
    @Test
    public void gameCollectionTopic() throws Exception {
        GameCollectionTopicActivity screen = link(1, "302", 3);
        String shown = drawn(screen);
        assertTrue(shown, shown.contains("仙侠新游合集") && shown.contains("三款仙侠新游，开服即送坐骑")
                && shown.contains("仙剑奇缘") && shown.contains("王者征途") && !shown.contains("已被删除"));
        assertTrue(coverOnly(screen)); // the cover stands where a video would, with no blank band above it
    }

    /** A topic's video stops while its screen is away, plays on when it is back, and its player is freed when the screen closes. */
    @Test
    public void topicVideoFollowsTheScreen() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root + "h5/video/game101.mp4"), new ShadowMediaPlayer.MediaInfo(15000, 0));
        Application app = ApplicationProvider.getApplicationContext();
        GameNavigator.openLink(app, 1, "303", 3);
        ActivityController<GameCollectionTopicActivity> screen = Robolectric.buildActivity(GameCollectionTopicActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        VideoView<?> player = screen.get().video.videoView;
        player.start(); // the user taps play
        Looping.await(player::isPlaying);
        screen.pause();
        assertFalse(player.isPlaying());
        screen.resume();
        assertTrue(player.isPlaying());
        screen.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }

    /** Whether the topic's title follows its cover (or video) directly, 200dp from the top. */
    static boolean coverOnly(Activity screen) {
        return screen.findViewById(R.id.tv_title).getTop() <= 200 * screen.getResources().getDisplayMetrics().density + 1;
    }

    /** The multi-game topic draws its game rows. */
    @Test
    public void multiGameTopic() throws Exception {
        InfoTopicActivity screen = link(1, "302", 2);
        String shown = drawn(screen);
        assertTrue(shown, shown.contains("仙侠新游合集") && shown.contains("仙剑奇缘\n") && shown.contains("王者征途\n")
                && !shown.contains("已被删除") && !shown.contains("+1") && coverOnly(screen));
        RecyclerView games = screen.findViewById(R.id.rv_list);
        assertTrue(games.getChildAt(games.getChildCount() - 1).getHeight() < Jobs.height() / 10); // the footer leaves no blank screen under the games
    }

    /** On the single-game topic a like counts once per user (a second tap takes it back), and my comment shows in the topic with its time. */
    @Test
    public void singleGameTopicLikeAndComment() throws Exception {
        Jobs.login("13923000001");
        SingleInfoTopicActivity screen = link(1, "301", 1);
        assertTrue(drawn(screen), drawn(screen).contains("王者征途 新服狂欢") && drawn(screen).contains("(4条)"));
        android.view.View card = screen.findViewById(R.id.rl_game); // the topic's game reads as a row: 1.0折 on one line, its download button at the end
        assertTrue(TradeJobsTest.iconSized(card.findViewById(R.id.btn_download)) && card.findViewById(R.id.tv_zhe).getLeft() > card.findViewById(R.id.tv_discoun).getLeft());
        Jobs.tap(screen.findViewById(R.id.ll_heart));
        settle();
        assertEquals("13", screen.tv_heart_num.getText().toString());
        Jobs.tap(screen.findViewById(R.id.ll_heart));
        settle();
        assertEquals("12", screen.tv_heart_num.getText().toString());

        Jobs.tap(screen.findViewById(R.id.tv_comment));
        ((TextView) screen.commentPopupView.findViewById(R.id.et_comment)).setText("开服第一天就满级了");
        Jobs.tap(screen.commentPopupView.findViewById(R.id.tv_commit));
        settle();
        String shown = drawn(rows(screen.rv_comment));
        assertTrue(drawn(screen), drawn(screen).contains("(5条)"));
        assertTrue(TradeJobsTest.iconSized(rows(screen.rv_comment).getChildAt(0).findViewById(R.id.iv_img))); // a comment's avatar, not a screen-wide picture
        assertTrue(shown, shown.matches("(?s).*用户0001\n([^\n]*\n){0,2}开服第一天就满级了\n\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}\n.*")
                && shown.contains("首充1折是真的\n2026-12-14 11:26\n"));
        // the topic list counts the topic's likes and comments as the topic does
        Jobs.tap(screen.findViewById(R.id.ll_heart));
        settle();
        android.view.View listed = rows(((TopicListActivity) link(11, "12", 0)).rv_list).getChildAt(1);
        assertEquals("13", ((TextView) listed.findViewById(R.id.tv_heart)).getText().toString());
        assertEquals("5", ((TextView) listed.findViewById(R.id.tv_comment)).getText().toString());
    }

    /** The home's cards open their topic, discount and page (the card's own link). */
    @Test
    public void homeCardsOpenTheirLinks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        androidx.fragment.app.Fragment home = FragmentCache.getInstance().get(0);
        androidx.viewpager2.widget.ViewPager2 pager = home.requireView().findViewById(R.id.view_pager);
        RecyclerView cards = rows(Jobs.page(home.getChildFragmentManager(), pager).requireView().findViewById(R.id.rv_card));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the main screen's own starts (permissions) are not the cards'
        }
        Jobs.tap(card(cards, 1));
        assertTrue(started(main) instanceof WebActivity);
        Jobs.tap(card(cards, 2).findViewById(R.id.tv_title));
        Activity topic = started(main);
        settle();
        assertTrue(drawn(topic), topic instanceof InfoTopicActivity && drawn(topic).contains("仙侠新游合集"));
        Jobs.tap(card(cards, 3).findViewById(R.id.tv_title));
        Activity discount = started(main);
        settle();
        assertTrue(drawn(discount), drawn(discount).contains("限时折扣·周末狂欢"));
    }

    /** The home card at the position, scrolled to and laid out. */
    static android.view.View card(RecyclerView cards, int position) {
        cards.scrollToPosition(position);
        settle();
        return rows(cards).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every topic the topic lists link to opens and draws its title. */
    @Test
    public void topicListsOpenTheirTopics() throws Exception {
        for (String tag : new String[] {"12", "11"}) {
            TopicListActivity list = link(11, tag, 0);
            for (int i = 0; i < list.adapter.getData().size(); i++) {
                android.view.View row = rows(list.rv_list).getChildAt(i);
                String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
                android.view.View likes = row.findViewById(R.id.tv_heart); // where shown, 12 likes and 2 comments don't read 122
                assertTrue(title, !likes.isShown() || row.findViewById(R.id.tv_comment).getLeft() > likes.getRight());
                Jobs.tap(row.findViewById(R.id.ll_father));
                Activity topic = started(list);
                settle();
                assertTrue(title + ": " + drawn(topic), drawn(topic).contains(title));
            }
        }
    }

    /** The activity list opens from its link with its title and rows; its topic row opens the topic. */
    @Test
    public void activityList() throws Exception {
        ActiveListActivity screen = link(15, "12", 0);
        String shown = drawn(screen);
        assertTrue(shown, shown.contains("暑期活动合集") && shown.contains("仙侠新服专题\n暑期充值返利"));
        Jobs.tap(rows(screen.rv_list).getChildAt(0));
        Activity topic = started(screen);
        settle();
        assertTrue(drawn(topic), drawn(topic).contains("仙侠新服专题") && drawn(topic).contains("仙剑奇缘"));
    }

    /** The limited-time discount shows the games of the activity its link names. */
    @Test
    public void limitTimeDiscount() throws Exception {
        LimitTimeDiscountActivity screen = link(16, "22", 0);
        String shown = drawn(rows(screen.recyclerView));
        assertTrue(shown, shown.contains("三国战纪") && !shown.contains("王者征途"));
    }

    /** My comments and the replies to me are mine only; answering a reply with a photo publishes it among my comments. */
    @Test
    public void myCommentsAndReplies() throws Exception {
        Jobs.login("13923000002");
        UserCommentActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/comment_reply"));
        settle();
        String mine = drawn(screen);
        assertTrue(mine, mine.contains("今晚八点开新区\n") && !mine.contains("新服人好多") && mine.contains("2026-12-14 18:02"));
        // my comment's row: an avatar's size, and its topic card opens the topic
        RecyclerView myRows = rows((RecyclerView) screen.publishFragment.getView().findViewById(R.id.rv_list));
        assertTrue(TradeJobsTest.iconSized(myRows.getChildAt(0).findViewById(R.id.iv_img)));
        Jobs.tap(myRows.getChildAt(0).findViewById(R.id.rl_topic));
        assertTrue(started(screen) instanceof SingleInfoTopicActivity);
        Jobs.tap(screen.btReply);
        settle();
        RecyclerView replies = rows((RecyclerView) screen.replyFragment.getView().findViewById(R.id.rv_list));
        assertTrue(drawn(replies), drawn(replies).contains("同冲，一起组队") && !drawn(replies).contains("首充1折"));
        Jobs.tap(replies.getChildAt(0).findViewById(R.id.iv_reply));
        ((TextView) screen.replyFragment.popupView.findViewById(R.id.et_comment)).setText("好，一起组队");
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.tap(screen.replyFragment.popupView.findViewById(R.id.iv_img));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(WelfareJobsTest.photo()));
        settle();
        Jobs.tap(screen.replyFragment.popupView.findViewById(R.id.tv_commit));
        settle();
        assertEquals(ApiStandIn.lastReceived("uploadFileMulti").get("stored"), ApiStandIn.lastReceived("publishComment").get("imageId"));
        assertEquals("回复成功", Jobs.toast());
        UserCommentActivity again = Jobs.route(ARouter.getInstance().build("/user_compat/comment_reply"));
        settle();
        assertTrue(drawn(again), drawn(again).contains("好，一起组队\n"));
    }

    /** The open-server schedule shows today's servers of its open-server type. */
    @Test
    public void openServerSchedule() throws Exception {
        GameOpenServerActivity screen = Jobs.route(ARouter.getInstance().build("/open_server_compat/list"));
        settle();
        String today = drawn(rows((RecyclerView) screen.fragments.get(0).getView().findViewById(R.id.rv_list)));
        assertTrue(today, today.contains("双线1服") && today.contains("仙缘1服") && !today.contains("删档测试"));
    }

    /** The member centre loads its page once the user's info arrives; the page shows the logged-in user's member data. */
    @Test
    public void memberCentre() throws Exception {
        Jobs.login("13923000007");
        VipWebActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/member_center"));
        settle();
        org.robolectric.shadows.ShadowWebView page = shadowOf((android.webkit.WebView) screen.webView.getChildAt(0));
        assertEquals(config.AppUrls.MEMBER_CENTER_URL, page.getLastLoadedUrl());
        assertTrue(drawn(screen), drawn(screen).contains("会员中心"));
        // as the page's script does: the logged-in user from the jsClient bridge, then the page for that user's token
        String info = ((jsbridge.JsClientBridge) page.getJavascriptInterface("jsClient")).event("{\"action\":\"loginInfo\"}");
        String token = new org.json.JSONObject(info).getJSONObject("data").getString("token");
        String shown = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page.getLastLoadedUrl() + "?token=" + token).build())
                .execute().body().string();
        assertTrue(shown, shown.contains("用户0007") && shown.contains("会员等级：普通会员") && shown.contains("月卡：生效中"));
    }

    /** The month-card orders and validity records list the logged-in user's month cards only. */
    @Test
    public void monthCardRecords() throws Exception {
        Jobs.login("13923000007");
        MonthCardDetailsActivity orders = Jobs.route(ARouter.getInstance().build("/user_compat/month_card/detail"));
        settle();
        String shown = drawn(orders);
        assertTrue(shown, shown.contains("月卡购买记录") && shown.contains("MC202612010007") && shown.contains("MC202611010007")
                && !shown.contains("MC202612010001"));
        MonthCardValidPeriodActivity periods = Jobs.route(ARouter.getInstance().build("/user_compat/month_card"));
        settle();
        assertEquals(2, periods.adapter.getData().size());
        assertTrue(drawn(periods), drawn(periods).contains("用户0007"));
    }
}
