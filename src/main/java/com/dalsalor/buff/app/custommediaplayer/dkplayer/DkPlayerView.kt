/*
 * Wraps an IjkPlayer-backed VideoView in an inflated layout and wires up a controller with error,
 * completion, title, on-demand control and cover components, plus a mute toggle. The constructor
 * builds all of this once. Callers then pass a URL to setUp or playUrl, which re-escapes it, can
 * start muted playback, and attaches the video view to the container on first use. Cover images
 * are loaded into the PrepareView's thumb image, and losing window focus pauses playback.
 */
package com.dalsalor.buff.app.custommediaplayer.dkplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalsalor.buff.R
import com.dalsalor.buff.app.custommediaplayer.dkplayer.component.CompleteView
import com.dalsalor.buff.app.custommediaplayer.dkplayer.component.ErrorView
import com.dalsalor.buff.app.custommediaplayer.dkplayer.component.PrepareView
import com.dalsalor.buff.app.custommediaplayer.dkplayer.component.TitleView
import com.dalsalor.buff.app.custommediaplayer.dkplayer.component.VodControlView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.player.VideoView

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DkPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {
    private lateinit var videoView: VideoView<IjkPlayer>

    private var controller: DkPlayerController? = null
    private var errorView: ErrorView? = null
    private var completeView: CompleteView? = null
    private var titleView: TitleView? = null
    private var vodControlView: VodControlView? = null
    private var volumeButton: ImageView? = null
    var mView: View
    init {
        mView = LayoutInflater.from(context).inflate(R.layout.dk_video_view,this,true)
        initChildViews(context)
    }

    /**
     * Only the PrepareView and the volume button come from the inflated dk_video_view layout, so
     * mView must be inflated before this runs, as init does.
     */
    private fun initChildViews(context: Context) {
        // 1.创建videoView
        videoView = VideoView(context)
        // 2.创建控制器
        controller = DkPlayerController(context)
        errorView = ErrorView(context)
        controller?.addControlComponent(errorView)
        completeView = CompleteView(context)
        controller?.addControlComponent(completeView)
        titleView = TitleView(context)
        controller?.addControlComponent(titleView)
        vodControlView = VodControlView(context)
        controller?.addControlComponent(vodControlView)

        controller?.setEnableOrientation(false)

        videoView.setVideoController(controller)

        // 3.添加显示封面的PrepareView
        volumeButton = mView.findViewById(R.id.iv_volume)
        val prepareView = mView.findViewById<PrepareView>(R.id.prepareView)
        controller!!.addControlComponent(prepareView, true)

        // The button is hidden whatever visibility value is reported, so it disappears on any
        // change of the control bar.
        vodControlView?.setVodControlVisibleListener(object : VodControlView.VodControlVisibleListener {
            override fun onVisibilityChanged(visible: Int) {
                volumeButton?.visibility = GONE
            }

        })

        // Toggles mute and swaps the icon: volume_open after unmuting and volume after muting,
        // which are the same icons updateVolumeButton uses.
        volumeButton?.setOnClickListener {
            if (videoView.isMute) {
                videoView.isMute = false
                volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume_open)
            } else {
                videoView.isMute = true
                volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume)
            }
        }
    }

    fun setThumbView(url: String) {
        Glide.with(this)
            .load(url)
            .into(
                mView.findViewById<PrepareView>(R.id.prepareView).findViewById<ImageView>(R.id.thumb)
            )
    }

    /**
     * Unlike setThumbView(String), this shows iconDefaultId while the image loads and iconErrorId
     * if the load fails.
     */
    fun loadThumb(viewUrl: String, iconErrorId: Int, iconDefaultId: Int) {
        val options = RequestOptions
            .errorOf(iconErrorId)
            .placeholder(iconDefaultId)

        Glide.with(this)
            .load(viewUrl)
            .apply(options)
            .into(mView.findViewById<PrepareView>(R.id.prepareView).findViewById<ImageView>(R.id.thumb))
    }

    fun setThumbView(resId: Int) {
        val prepareView = mView.findViewById<PrepareView>(R.id.prepareView)
        prepareView.findViewById<ImageView>(R.id.thumb)
            .setImageResource(resId)
    }

    fun setTitle(title: String) {
        titleView?.setTitle(title)
    }

    fun pausePlayback() {
        videoView.pause()
    }

    fun playUrl(url: String, isAutoPlay: Boolean) {
        val decode = URLEncoder.encode(url, "UTF-8")
        val replace = decode.replace("%3A", ":").replace("%2F", "/")
            .replace("+", "%20").replace("%3F", "?").replace("%26", "&").replace("%3D", "=")
        videoView.setUrl(replace)
        // Mute is set only together with autoplay, so autoplayed videos start silent.
        if (isAutoPlay) {
            videoView.start()
            videoView.isMute = true
        }
        updateVolumeButton(isAutoPlay)
        // The view is added at index 0, behind the container's other children, and only while it
        // has no parent, so repeated calls reuse it rather than adding it twice.
        if (videoView.parent == null) {
            val view = mView.findViewById<FrameLayout>(R.id.my_player_container)
            view.addView(videoView, 0)
        }
    }

    /**
     * Same URL handling as playUrl, but it never starts playback or touches the volume button.
     */
    fun setUp(url: String) {
        val decode = URLEncoder.encode(url, "UTF-8")
        val replace = decode.replace("%3A", ":").replace("%2F", "/")
            .replace("+", "%20").replace("%3F", "?").replace("%26", "&").replace("%3D", "=")
        videoView.setUrl(replace)
        if (videoView.parent == null) {
            val view = mView.findViewById<FrameLayout>(R.id.my_player_container)
            view.addView(videoView, 0)
        }
    }

    fun releasePlayer() {
        videoView.release()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Playback pauses when window focus is lost.
        if (!hasWindowFocus) {
            videoView.pause()
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }


    /**
     * The open icon is set first and then replaced when autoplaying. Without autoplay, the button
     * is simply hidden.
     */
    private fun updateVolumeButton(isAutoPlay: Boolean) {
        volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume_open)
        if (isAutoPlay) {
            volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume)
            mView.findViewById<PrepareView>(R.id.prepareView).setIsAutoPlay(true)
            if (volumeButton?.visibility == VISIBLE) {
                // A visible button is hidden after three seconds on the main thread. GlobalScope
                // does not tie this coroutine to the view's lifetime.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(3 * 1000L)
                    volumeButton?.visibility = GONE
                }
            }
        } else {
            volumeButton?.visibility = GONE
        }
    }

}
