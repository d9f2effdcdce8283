/*
 * A dark translucent overlay with a centred play icon, hidden until the player reports playback
 * completed; a tap on the icon asks the attached control wrapper to replay.
 */
package com.dalsalor.player.component

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

/**
 * 播放完成时显示，点击重播从头播放
 */
class CompleteView(context: Context) : FrameLayout(context), IControlComponent {
    /**
     * Null until attach is called, so a tap before then does nothing.
     */
    private var controlWrapper: ControlWrapper? = null

    init {
        // Alpha 0x66 is 102 of 255, about 40 percent, so the last frame stays visible under the
        // tint.
        setBackgroundColor(Color.argb(0x66, 0, 0, 0))
        val replay = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
        addView(replay, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        replay.setOnClickListener { controlWrapper?.replay(true) }
        visibility = View.GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_PLAYBACK_COMPLETED) View.VISIBLE else View.GONE
        // Raised above the other components so the icon is not covered while it shows.
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) bringToFront()
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
