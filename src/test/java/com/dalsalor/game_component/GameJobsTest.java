package com.dalsalor.game_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;
import com.dalsalor.game_component.ui.activities.game_open_server.GameOpenServerActivity;
import com.dalsalor.gift_component.ui.activities.game_gift.GameGiftActivity;
import com.dalsalor.gift_component.ui.activities.my_gift.MyGiftActivity;
import com.dalsalor.common_component.router.privider.GiftActionProvider;
import com.dalsalor.data_component.bean.ReceiveGiftParams;
import com.dalsalor.stub.ApiStandIn;

import navigator.GameNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs C1, C3, C4: game detail, one game's open servers, gifts, each opened the way the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    /** C1: the detail page opened through GameNavigator shows the stand-in's game. */
    @Test
    public void c1GameDetailShowsGame() {
        Application app = ApplicationProvider.getApplicationContext();
        // the "game" group table stays out of the build until ImageReaderActivity joins; its /game/detail line:
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/game/detail", RouteMeta.build(RouteType.ACTIVITY,
                GameDetailActivity.class, "/game/detail", "game", null, -1, Integer.MIN_VALUE)));
        GameNavigator.openGameDetail(app, 101);
        Intent intent = shadowOf(app).getNextStartedActivity();
        GameDetailActivity screen = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        settle();
        assertEquals("王者征途", ((TextView) screen.findViewById(R.id.tv_game_name)).getText().toString());
    }

    /** C3: one game's open-server list (/game/open_server) shows that game's servers. */
    @Test
    public void c3GameOpenServerList() {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/game/open_server", RouteMeta.build(RouteType.ACTIVITY,
                GameOpenServerActivity.class, "/game/open_server", "game", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().build("/game/open_server").withInt("gameId", 101).withString("gameName", "王者征途").navigation(app);
        GameOpenServerActivity screen = Robolectric.buildActivity(GameOpenServerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_game_open_server);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** C4: my gifts (/gift/my_gift_list) lists the gifts the stand-in holds for the user. */
    @Test
    public void c4MyGifts() {
        MyGiftActivity screen = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        settle();
        RecyclerView list = screen.findViewById(com.dalsalor.gift_component.R.id.rv_gift);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(com.dalsalor.gift_component.R.id.tv_gift_name);
        assertEquals("新手礼包", name.getText().toString());
    }

    /** C4: receiving a normal gift through the routed gift action provider shows its code. */
    @Test
    public void c4ReceiveGiftShowsCode() {
        MyGiftActivity host = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        GiftActionProvider provider = (GiftActionProvider) ARouter.getInstance().build("/gift/gift_action_provider").navigation();
        provider.receiveGift(host, LifecycleOwnerKt.getLifecycleScope(host), new ReceiveGiftParams(8001, 0, 0, 101, "王者征途",
                0, 0, null, false));
        settle();
        TextView code = ShadowDialog.getLatestDialog().findViewById(com.dalsalor.gift_component.R.id.tv_gift_code);
        assertEquals("WZZT-NEW1-2026", code.getText().toString());
    }

    /** C4: a game's gift list (/gift/game_gift_list) shows that game's gifts. */
    @Test
    public void c4GameGiftList() {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/gift/game_gift_list").withInt("gameId", 101).withString("gameName", "王者征途").navigation(app);
        GameGiftActivity screen = Robolectric.buildActivity(GameGiftActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = screen.findViewById(com.dalsalor.gift_component.R.id.rv_gift);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the type header, the two gifts and the divider between them
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
