// Stand-in for DKPlayer's IJK engine (com.dueeeke.videoplayer.ijk.IjkPlayer), whose native
// ijkplayer can't load on the JVM: the same engine on android.media.MediaPlayer for an address; a
// video packed with the app (an asset) plays on the engine's own clock for the duration its MP4
// header gives. Like IJK it starts on prepared, then tells the player; at the end it completes.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.dueeeke.videoplayer.player.AbstractPlayer;

import java.util.Map;

public class IjkPlayer extends AbstractPlayer {

    protected MediaPlayer mMediaPlayer;
    private final Context mAppContext;
    /** An asset's clock: its duration (-1 for an address), the time played, when it last started (0 when still). */
    private long mClockDuration = -1;
    private long mClockPosition;
    private long mClockStarted;
    private final Handler mClock = new Handler(Looper.getMainLooper());
    private final Runnable mClockEnd = () -> {
        mClockPosition = mClockDuration;
        mClockStarted = 0;
        mPlayerEventListener.onCompletion();
    };

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mPlayerEventListener.onError();
            return true;
        });
        mMediaPlayer.setOnCompletionListener(mp -> mPlayerEventListener.onCompletion());
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            mPlayerEventListener.onInfo(what, extra);
            return true;
        });
        mMediaPlayer.setOnPreparedListener(mp -> {
            start();
            mPlayerEventListener.onPrepared();
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (width != 0 && height != 0) {
                mPlayerEventListener.onVideoSizeChanged(width, height);
            }
        });
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            mMediaPlayer.setDataSource(mAppContext, Uri.parse(path), headers);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // For an asset nothing is decoded, so no frame reaches the surface, no sound plays and no
        // video size is reported, where IJK plays the asset itself; only its length is read here.
        mClockDuration = mp4Duration(fd);
        if (mClockDuration < 0) {
            mPlayerEventListener.onError();
        }
    }

    /** The duration in ms that the movie header (mvhd) of the MP4 file gives, or -1. */
    static long mp4Duration(AssetFileDescriptor fd) {
        try {
            java.nio.channels.FileChannel in = new java.io.FileInputStream(fd.getFileDescriptor()).getChannel();
            long length = fd.getLength() >= 0 ? fd.getLength() : in.size() - fd.getStartOffset();
            // At most the first 4,194,304 bytes (1 << 22) are searched, so an mvhd lying past
            // them, as with a movie header at the end of a large file, gives -1 and an error where
            // IJK would play the file.
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate((int) Math.min(length, 1 << 22));
            while (b.hasRemaining() && in.read(b, fd.getStartOffset() + b.position()) > 0) {
                // reads on without moving the descriptor's own position
            }
            for (int i = 4; i + 36 <= b.position(); i++) {
                if (b.get(i) == 'm' && b.get(i + 1) == 'v' && b.get(i + 2) == 'h' && b.get(i + 3) == 'd') {
                    boolean v1 = b.get(i + 4) == 1;
                    long scale = b.getInt(v1 ? i + 24 : i + 16) & 0xffffffffL;
                    long units = v1 ? b.getLong(i + 28) : b.getInt(i + 20) & 0xffffffffL;
                    // The duration in ms is units * 1000 / scale, truncated: 6001 units at scale
                    // 600 give 10001 ms.
                    return scale == 0 ? -1 : units * 1000 / scale;
                }
            }
        } catch (java.io.IOException e) {
            return -1;
        }
        return -1;
    }

    @Override
    public void start() {
        if (mClockDuration >= 0) {
            if (mClockStarted == 0) {
                mClockStarted = SystemClock.uptimeMillis();
                mClock.postDelayed(mClockEnd, mClockDuration - mClockPosition);
            }
            return;
        }
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        if (mClockDuration >= 0) {
            mClockPosition = getCurrentPosition();
            mClockStarted = 0;
            mClock.removeCallbacks(mClockEnd);
            return;
        }
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        if (mClockDuration >= 0) {
            mClock.post(() -> {
                start();
                mPlayerEventListener.onPrepared();
            });
            return;
        }
        try {
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void reset() {
        mClock.removeCallbacksAndMessages(null);
        mClockDuration = -1;
        mClockPosition = 0;
        mClockStarted = 0;
        mMediaPlayer.reset();
    }

    @Override
    public boolean isPlaying() {
        if (mClockDuration >= 0) {
            return mClockStarted != 0;
        }
        try {
            return mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(long time) {
        if (mClockDuration >= 0) {
            boolean playing = isPlaying();
            pause();
            mClockPosition = Math.min(time, mClockDuration);
            if (playing) {
                start();
            }
            return;
        }
        try {
            mMediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void release() {
        mClock.removeCallbacksAndMessages(null);
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnInfoListener(null);
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.setOnVideoSizeChangedListener(null);
        mMediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        if (mClockDuration >= 0) {
            return mClockPosition + (mClockStarted == 0 ? 0 : SystemClock.uptimeMillis() - mClockStarted);
        }
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (mClockDuration >= 0) {
            return mClockDuration;
        }
        return mMediaPlayer.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mMediaPlayer.setSurface(surface);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        mMediaPlayer.setVolume(v1, v2);
    }
}
