/*
 * A bottom bar of play button, elapsed time, seek bar and total time that drives playback through
 * the attached control wrapper. While the player plays, a self-posting runnable reads duration and
 * position once a second and feeds them to setProgress; pause, idle, completion and error stop it.
 * A drag on the seek bar seeks the player to the dragged position.
 */
package com.dalsalor.player.component

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import java.util.Locale

/**
 * 点播底部控制栏：播放/暂停、进度条与时间；显示状态变化时通知 [setVodControlVisibleListener]
 */
class VodControlView(context: Context) : LinearLayout(context), IControlComponent {
    private var controlWrapper: ControlWrapper? = null
    private var visibleListener: ((Boolean) -> Unit)? = null
    private val playButton = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
    private val currentTime = TextView(context).apply { setTextColor(Color.WHITE) }
    private val totalTime = TextView(context).apply { setTextColor(Color.WHITE) }
    private val seekBar = SeekBar(context)
    private val progressUpdater = object : Runnable {
        override fun run() {
            val wrapper = controlWrapper ?: return
            setProgress(wrapper.duration.toInt(), wrapper.currentPosition.toInt())
            // Reposts only while playing, so the chain ends by itself once playback stops, and
            // ends at once if no wrapper is attached.
            if (wrapper.isPlaying) postDelayed(this, 1000)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.BOTTOM
        addView(playButton)
        addView(currentTime)
        // Zero width with weight 1 lets the seek bar take all the width the other three views
        // leave.
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(totalTime)
        playButton.setOnClickListener { controlWrapper?.togglePlay() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // setProgress also fires this callback on every tick, so only user drags seek;
                // otherwise each update would seek the player to where it already is.
                if (fromUser) controlWrapper?.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
            }
        })
        visibility = View.GONE
    }

    fun setVodControlVisibleListener(listener: (Boolean) -> Unit) {
        visibleListener = listener
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
        visibleListener?.invoke(isVisible)
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PLAYING -> {
                playButton.setImageResource(android.R.drawable.ic_media_pause)
                // Removed before posting so repeated playing states never leave two update chains
                // running.
                removeCallbacks(progressUpdater)
                post(progressUpdater)
            }
            VideoView.STATE_PAUSED -> {
                playButton.setImageResource(android.R.drawable.ic_media_play)
                removeCallbacks(progressUpdater)
            }
            // Playback has ended or not begun, so updates stop, the bar hides and the seek bar
            // returns to 0.
            VideoView.STATE_IDLE, VideoView.STATE_PLAYBACK_COMPLETED, VideoView.STATE_ERROR -> {
                playButton.setImageResource(android.R.drawable.ic_media_play)
                removeCallbacks(progressUpdater)
                visibility = View.GONE
                seekBar.progress = 0
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
        // Max is set before progress so a position beyond the old max is not clamped to it.
        seekBar.max = duration
        seekBar.progress = position
        currentTime.text = formatTime(position)
        totalTime.text = formatTime(duration)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    private fun formatTime(millis: Int): String {
        // 125000 ms gives 125 s and "02:05"; minutes are not capped at 59, so 3725000 ms shows
        // "62:05".
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
