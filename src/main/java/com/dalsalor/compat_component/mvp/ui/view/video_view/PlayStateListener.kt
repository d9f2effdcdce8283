/*
 * Pauses at the prepared state once per playAsset, clearing LotteryVideoView.playing, and
 * otherwise runs completionCallback on the listed terminal states.
 */
package com.dalsalor.compat_component.mvp.ui.view.video_view

import com.dueeeke.videoplayer.player.VideoView

class PlayStateListener(val view: LotteryVideoView, val completionCallback: () -> Unit) : VideoView.OnStateChangeListener {

    override fun onPlayStateChanged(playState: Int) {
        if (playState == 2) { // 准备完成
            // With the flag already clear, the prepared state falls through and triggers nothing.
            if (view.playing) {
                // 标记置位时暂停播放并清除标记
                view.videoView.pause()
                view.playing = false
                return
            }
        }
        when (playState) {
            -1, 5, 8 -> { // 出错、播放完成或启动中止
                completionCallback.invoke()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}
}
