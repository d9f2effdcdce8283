/*
 * Runs the game detail screen's banner video under Robolectric. The video address is first
 * registered with ShadowMediaPlayer, the screen is opened the way GameNavigator opens it, and the
 * player found in its layout is driven through mute, unmute, focus loss, a replay of an address
 * with a query, and focus regain. All steps share one activity and one player, so their order
 * matters: the pause check needs the focus loss just before it.
 */
package com.dalsalor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.Jobs;
import com.dalsalor.Looping;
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

import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;

/** Banner video of the game detail: muted autoplay, the volume button unmutes, losing window focus pauses. */
@RunWith(RobolectricTestRunner.class)
public class DkPlayerViewTest {

    /**
     * Base address returned by Jobs.standIn; both registered video data sources are built on it.
     */
    private static String root;

    @BeforeClass
    public static void standIn() throws Exception {
        root = Jobs.standIn();
    }

    @Test
    public void detailVideoPlaysMutedAndVolumeButtonUnmutes() throws Exception {
        // ShadowMediaPlayer prepares only data sources it has media info for; MediaInfo(15000, 0)
        // gives a 15000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root + "h5/video/game102.mp4"), new ShadowMediaPlayer.MediaInfo(15000, 0));
        Application app = ApplicationProvider.getApplicationContext();
        GameNavigator.openGameDetail(app, 102);
        // openGameDetail starts the activity on the application, so the started intent is read
        // back from the shadow application and used to build the screen, keeping its extras such
        // as game id 102.
        ActivityController<GameDetailActivity> detail = Robolectric.buildActivity(GameDetailActivity.class,
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()).setup();
        Looping.await(() -> detail.get().findViewById(com.dalsalor.game_component.R.id.video_view) != null);
        DkPlayerView player = detail.get().findViewById(com.dalsalor.game_component.R.id.video_view);
        Jobs.laidOut(detail.get().getWindow().getDecorView());

        assertTrue(player.videoView.isMute());
        assertTrue(player.getPlayState() != VideoView.STATE_IDLE && player.getPlayState() != VideoView.STATE_ERROR);
        Jobs.tap(player.findViewById(R.id.volume_button));
        assertFalse(player.videoView.isMute());
        // Focus loss stands for another window, such as a dialog, covering the screen.
        detail.windowFocusChanged(false);
        assertEquals(VideoView.STATE_PAUSED, player.getPlayState());
        // a video address with a query plays too
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root + "h5/video/game102.mp4?v=2&s=a"), new ShadowMediaPlayer.MediaInfo(15000, 0));
        // Releasing the paused player first means the following state check reflects the new
        // address alone.
        player.videoView.release();
        player.playUrl(root + "h5/video/game102.mp4?v=2&s=a", true);
        assertTrue(player.getPlayState() != VideoView.STATE_IDLE && player.getPlayState() != VideoView.STATE_ERROR);
        // the window regaining focus (a dialog closed) leaves it playing
        Looping.await(player.videoView::isPlaying);
        detail.windowFocusChanged(true);
        assertTrue(player.videoView.isPlaying());
    }
}
