/*
 * Wraps an IjkPlayer VideoView, wired in init to a LotteryVideoController, inside the inflated
 * container layout. playAsset loads an asset, attaches the player if detached, and starts it
 * muted; release stops and detaches it, so a later playAsset re-adds it. PlayStateListener reads
 * and clears playing.
 */
package com.dalsalor.compat_component.mvp.ui.view.video_view

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalsalor.compat_component.R
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.player.VideoView

class LotteryVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val videoView = VideoView<IjkPlayer>(context)
    /**
     * Lazy because the container exists only after the init inflate; the !! throws if the layout
     * lacks it.
     */
    private val playerContainer by lazy { findViewById<FrameLayout>(R.id.player_container)!! }
    var playing = false

    init {
        val controller = LotteryVideoController(context)
        controller.setEnableOrientation(false)
        videoView.setVideoController(controller)
        videoView.setPlayerBackgroundColor(0)

        LayoutInflater.from(context).inflate(R.layout.layout_lottery_video_view, this, true)
    }

    fun playAsset(afd: AssetFileDescriptor) {
        playing = true
        videoView.setAssetFileDescriptor(afd)
        if (videoView.parent == null) {
            // Index 0 places the player beneath the container's other children.
            playerContainer.addView(videoView, 0)
        }
        videoView.setMute(true)
        videoView.start()
    }

    fun release() {
        videoView.release()
        playerContainer.removeView(videoView)
    }
}
