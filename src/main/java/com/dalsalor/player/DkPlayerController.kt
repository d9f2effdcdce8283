/*
 * Shows or hides a loading spinner as the player's state changes, on top of the gestures and
 * components of the base video controller. The layout it supplies is inflated by the base class,
 * and initView then finds the spinner in it. Each later play-state change first goes through the
 * base handling, then sets the spinner's visibility. initView has to run before any state change
 * arrives, because the state handler dereferences the spinner with !!.
 */
package com.dalsalor.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.dueeeke.videoplayer.controller.GestureVideoController
import com.dueeeke.videoplayer.player.VideoView

@SuppressLint("ViewConstructor")
class DkPlayerController : GestureVideoController, View.OnClickListener {
    private var loadingBar: ProgressBar? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onClick(v: View?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.dkplayer_layout_standard_controller
    }

    override fun initView() {
        super.initView()
        loadingBar = findViewById(R.id.loading)
    }
    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // Only preparing and buffering show the spinner. Idle, error, prepared, playing, paused,
        // buffered and completed hide it, and any other state leaves it as it was.
        when (playState) {
            VideoView.STATE_IDLE -> {
                loadingBar!!.visibility = View.GONE
            }
            VideoView.STATE_ERROR,
            VideoView.STATE_PREPARED,
            VideoView.STATE_PLAYING,
            VideoView.STATE_PAUSED,
            VideoView.STATE_BUFFERED -> {
                loadingBar!!.visibility = View.GONE
            }
            VideoView.STATE_PREPARING,
            VideoView.STATE_BUFFERING -> {
                loadingBar!!.visibility = View.VISIBLE
            }
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                loadingBar!!.visibility = View.GONE
            }
        }
    }
}
