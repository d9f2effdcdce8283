package com.dalsalor.game_component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.game_component.ui.activities.game_open_server.GameOpenServerActivity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.stub.ApiStandIn;

import androidx.test.core.app.ApplicationProvider;

import router.RouterCore;
import routeloader.RouteRegistry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs B4, C1–C4 of the game area, each screen opened as its route opens it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameJobsTest {

    @BeforeClass
    public static void standIn() throws java.io.IOException {
        ApiStandIn.start();
    }

    @Before
    public void router() {
        Application app = ApplicationProvider.getApplicationContext();
        AppParamsUtils.init(app);
        RouteRegistry.init(app, RouterCore.executor);
    }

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

    /** C3: /game/open_server with a game id lists that game's servers; a reserved one reads 已预约. */
    @Test
    public void c3OneGameOpenServers() {
        Intent intent = new Intent().putExtra("gameId", 101).putExtra("gameName", "王者征途");
        GameOpenServerActivity screen = Robolectric.buildActivity(GameOpenServerActivity.class, intent).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_game_open_server);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView reserve = list.getChildAt(1).findViewById(R.id.tv_reservation);
        assertEquals("已预约", reserve.getText().toString());
    }
}
