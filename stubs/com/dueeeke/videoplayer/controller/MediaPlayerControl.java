// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.controller.MediaPlayerControl): what a
// controller may ask of the VideoView it sits on.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    void replay(boolean resetPosition);
}
