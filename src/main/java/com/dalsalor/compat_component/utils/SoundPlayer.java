package com.dalsalor.compat_component.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Short sound effects of a screen: loaded into one SoundPool and played by their id.
 */
public class SoundPlayer {
    public final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(2)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();

    public void play(int soundId) {
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
