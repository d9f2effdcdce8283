/*
 * A black screen with a tap-to-retry message, shown only while the player is in its error state; a
 * tap hides the view and asks the attached control wrapper to replay.
 */
package com.dalsalor.player.component

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

/**
 * 播放出错时显示，点击重试从当前位置重新播放
 */
class ErrorView(context: Context) : FrameLayout(context), IControlComponent {
    /**
     * Null until attach is called; a tap before then only hides the view.
     */
    private var controlWrapper: ControlWrapper? = null

    init {
        // Opaque, unlike the completion overlay's tint, so nothing of the player shows behind the
        // message.
        setBackgroundColor(Color.BLACK)
        val retry = TextView(context).apply {
            text = "视频加载失败，点击重试"
            setTextColor(Color.WHITE)
        }
        addView(retry, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        retry.setOnClickListener {
            // Hidden first, so the message is gone before the player reports its next state.
            visibility = View.GONE
            controlWrapper?.replay(false)
        }
        visibility = View.GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_ERROR) View.VISIBLE else View.GONE
        // Raised above the other components so the message is not covered.
        if (playState == VideoView.STATE_ERROR) bringToFront()
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
