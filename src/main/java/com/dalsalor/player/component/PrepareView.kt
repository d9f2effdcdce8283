/*
 * The cover shown before and while a video starts: a full-size thumbnail with a start button and a
 * progress spinner centred over it. The play state picks what shows: idle shows the cover and,
 * unless auto play is set, the start button; preparing shows the spinner; any other state hides
 * the whole view.
 */
package com.dalsalor.player.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

/**
 * 播放前的封面：缩略图、开始按钮与准备中的加载圈，开始播放后隐藏
 */
class PrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IControlComponent {
    /**
     * Public and settable, so it can be set without attach; while null the start button does
     * nothing.
     */
    var controlWrapper: ControlWrapper? = null
    /**
     * Kept so a later return to idle hides the start button again.
     */
    private var isAutoPlay = false

    val thumbView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val startPlay = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
    private val loading = ProgressBar(context).apply { visibility = View.GONE }

    init {
        // Added first so the thumbnail lies beneath the button and spinner, which share the
        // centre; each state in onPlayStateChanged shows at most one of the two.
        addView(thumbView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(startPlay, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        startPlay.setOnClickListener { controlWrapper?.start() }
    }

    /** 自动播放时不显示开始按钮 */
    fun setIsAutoPlay(autoPlay: Boolean) {
        isAutoPlay = autoPlay
        startPlay.visibility = if (autoPlay) View.GONE else View.VISIBLE
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PREPARING -> {
                visibility = View.VISIBLE
                startPlay.visibility = View.GONE
                loading.visibility = View.VISIBLE
            }
            // Only idle raises the view above the others; preparing keeps its place in the stack.
            VideoView.STATE_IDLE -> {
                visibility = View.VISIBLE
                bringToFront()
                startPlay.visibility = if (isAutoPlay) View.GONE else View.VISIBLE
                loading.visibility = View.GONE
            }
            else -> visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
