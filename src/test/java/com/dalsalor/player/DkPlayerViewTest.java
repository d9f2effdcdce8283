package com.dalsalor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Banner video of the game detail: muted autoplay on the stand-in player, the volume button unmutes, losing focus pauses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DkPlayerViewTest {
    @Test
    public void mutedAutoplayStartsAndVolumeButtonUnmutes() {
        String url = "http://127.0.0.1/video/game101.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(15000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DkPlayerView player = new DkPlayerView(activity);
        activity.setContentView(player);

        player.playUrl(url, true);
        ShadowLooper.idleMainLooper();

        assertTrue(player.videoView.isMute());
        assertTrue(player.getPlayState() != VideoView.STATE_IDLE && player.getPlayState() != VideoView.STATE_ERROR);
        View volume = player.findViewById(R.id.volume_button);
        volume.performClick();
        assertFalse(player.videoView.isMute());
        assertEquals(player, player.videoView.getParent().getParent());
        player.onWindowFocusChanged(false);
        assertEquals(VideoView.STATE_PAUSED, player.getPlayState());
    }
}
