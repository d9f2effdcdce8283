/*
 * Provides the controller for the custom player. It extends the library's gesture controller with
 * a loading indicator taken from its own layout. initView looks that indicator up after the base
 * setup runs, and onPlayStateChanged shows it only while the player is preparing or buffering.
 */
package com.dalsalor.buff.app.custommediaplayer.dkplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.dalsalor.buff.R
import com.dueeeke.videoplayer.controller.GestureVideoController
import com.dueeeke.videoplayer.player.VideoView

class DkPlayerController(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 1) : GestureVideoController(context, attrs, defStyleAttr),
    View.OnClickListener {
    private var loadingBar: ProgressBar? = null
    override fun initView() {
        super.initView()
        loadingBar = findViewById(R.id.loading)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            // The !! relies on initView having already bound loadingBar. States not listed below
            // leave its visibility unchanged.
            VideoView.STATE_IDLE -> loadingBar!!.visibility = GONE
            VideoView.STATE_PLAYBACK_COMPLETED -> loadingBar!!.visibility = GONE
            VideoView.STATE_PREPARED, VideoView.STATE_ERROR, VideoView.STATE_PLAYING, VideoView.STATE_BUFFERED, VideoView.STATE_PAUSED -> loadingBar!!.visibility =
                    GONE
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> loadingBar!!.visibility = VISIBLE
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dkplayer_layout_standard_controller
    }

    override fun onClick(view: View?) {}
}
