/*
 * Builds an embeddable video player out of a VideoView backed by IjkPlayer and a gesture
 * controller. The constructor adds error, complete, title and on-demand control components to the
 * controller, and the bound player view after them. It also wires a volume button whose visibility
 * follows the on-demand controls. setUp and playUrl encode a URL, hand it to the video view and
 * attach that view to the bound container on first use. The video pauses whenever the window loses
 * focus.
 */
package com.dalsalor.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalsalor.player.component.CompleteView
import com.dalsalor.player.component.ErrorView
import com.dalsalor.player.component.TitleView
import com.dalsalor.player.component.VodControlView
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.player.VideoView

import databinding.DkVideoViewBinding

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DkPlayerView : LinearLayout {
    /**
     * Inflated into this layout on first access, which is the volume button lookup in the
     * constructor.
     */
    private val mBinding: DkVideoViewBinding by lazy {
        DkVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var controller: DkPlayerController? = null
    var volumeButton: ImageView? = null
    private var titleView: TitleView? = null
    lateinit var videoView: VideoView<IjkPlayer>
    private var vodControlView: VodControlView? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        videoView = VideoView(context)
        controller = DkPlayerController(context, null, 1)
        val errorView  = ErrorView(context)
        controller?.addControlComponent(errorView)
        val completeView = CompleteView(context)
        controller?.addControlComponent(completeView)
        titleView = TitleView(context)
        controller?.addControlComponent(titleView!!)
        vodControlView = VodControlView(context)
        controller?.addControlComponent(vodControlView!!)
        controller?.setEnableOrientation(false)
        // All four components are added before the controller is set on the video view, and the
        // bound player view is added after it.
        videoView.setVideoController(controller)
        volumeButton = mBinding.volumeButton
        controller!!.addControlComponent(mBinding.player, true)
        // The button shows whenever the on-demand controls become visible and hides when they
        // hide.
        vodControlView?.setVodControlVisibleListener {
            volumeButton?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Each tap flips mute and swaps the icon, so the open icon means sound is on.
        volumeButton?.setOnClickListener {
            if (videoView.isMute) {
                videoView.setMute(false)
                volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume_open)
            } else {
                volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume)
                videoView.setMute(true)
            }
        }
    }
    val playState:Int
        get() = videoView.currentPlayState

    fun setThumbView(url: String) {
        val cover = mBinding.player.thumbView
        Glide.with(this).load(url).into(cover)
    }

    fun setThumbView(resID: Int) {
        val cover = mBinding.player.thumbView
        cover.setImageResource(resID)
    }

    fun setTitle(title: String) {
        titleView?.setTitle(title)
    }

    fun setUp(url: String) {
        val encodedUrl = URLEncoder.encode(url, "UTF-8")
            .replace("%3A", ":").replace("%2F", "/")
            .replace("+", "%20").replace("%3F", "?").replace("%26", "&").replace("%3D", "=")
        videoView.setUrl(encodedUrl)
        // Inserted at index 0 so it sits beneath the container's other children. The parent check
        // lets repeated calls skip addView, which throws for a view that already has a parent.
        if (videoView.parent == null) {
            mBinding.container.addView(videoView, 0)
        }
    }

    fun playUrl(url: String, mutedVolume: Boolean) {
        val encodedUrl = URLEncoder.encode(url, "UTF-8")
            .replace("%3A", ":").replace("%2F", "/")
            .replace("+", "%20").replace("%3F", "?").replace("%26", "&").replace("%3D", "=")
        videoView.setUrl(encodedUrl)
        // Only the muted path starts playback here. Without it, the URL is set but start is not
        // called.
        if (mutedVolume){
            videoView.start()
            videoView.setMute(true)
        }
        // The open icon is set first and is replaced by the muted icon when mutedVolume is true.
        volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume_open)
        if (mutedVolume){
            volumeButton?.setImageResource(R.drawable.iv_dkplayer_volume)
            mBinding.player.setIsAutoPlay(true)
            // Hide the visible volume button after a short delay
            if (volumeButton?.visibility == View.VISIBLE) {
                // Runs on the main thread 3000 ms later and hides the button even if the controls
                // were shown again during the wait.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(3000)
                    volumeButton?.visibility = View.GONE
                }
            }
        } else {
            volumeButton?.visibility = View.GONE
        }
        if (videoView.parent == null) {
            mBinding.container.addView(videoView, 0)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Pauses when window focus is lost.
        if (!hasWindowFocus) {
            // Regaining focus does not resume playback.
            videoView.pause()
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }
}
