/*
 * A one-line title bar that shows only while the controller is visible and the video is playing or
 * paused, and hides at once on any other play state.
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
 * 顶部标题栏，随控制器显示与隐藏，仅在播放或暂停时出现
 */
class TitleView(context: Context) : FrameLayout(context), IControlComponent {
    private val title = TextView(context).apply {
        setTextColor(Color.WHITE)
        setSingleLine()
    }
    /**
     * Remembered from the last play state so onVisibilityChanged can decide without asking the
     * player.
     */
    private var playing = false

    init {
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        visibility = View.GONE
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /**
     * The wrapper is not kept; the title needs nothing from it.
     */
    override fun attach(controlWrapper: ControlWrapper) {
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        visibility = if (isVisible && playing) View.VISIBLE else View.GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        playing = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED
        // Entering play does not show the bar; it waits for the controller to become visible.
        if (!playing) visibility = View.GONE
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
