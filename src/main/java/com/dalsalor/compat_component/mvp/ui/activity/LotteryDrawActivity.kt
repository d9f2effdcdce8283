/*
 * Plays the box-opening sequence for one lottery activity and box. Setup sizes the status-bar
 * spacers and reads both ids from the extras, closing the screen if either is missing. It then
 * starts the bundled video and loads two sounds into the pool. Tapping the open view asks the
 * presenter to open the box. The success or error callback stores the answer and resumes the
 * video, and the video's state listener then shows the prize layout with animation and sound, or
 * the failure layout with a toast. boxOpenResult and boxOpenData are the state these callbacks
 * share with the listener.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import com.jess.arms.di.component.AppComponent
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import com.dalsalor.common.utils.Eyes
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.LotteryDrawModel
import com.dalsalor.data_component.model.BaseDataModel
import com.dalsalor.compat_component.mvp.model.entity.BoxOpenResult
import com.dalsalor.compat_component.mvp.presenter.LotteryDrawPresenter
import com.dalsalor.compat_component.mvp.ui.dialog.DrawResultDialog
import com.dalsalor.compat_component.mvp.ui.view.video_view.LotteryVideoView
import com.dalsalor.compat_component.mvp.ui.view.video_view.PlayStateListener
import com.dalsalor.compat_component.utils.SoundPlayer
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import app.contract.BoxOpenView
import com.dalsalor.common_component.utils.ToastUtils

class LotteryDrawActivity : BuffBaseActivity<LotteryDrawPresenter>(), BoxOpenView {

    @BindView(R2.id.lottery_box_view)
    lateinit var lotteryBoxView: SVGAImageView
    @BindView(R2.id.open_box_view)
    lateinit var openBoxView: SVGAImageView
    @BindView(R2.id.placeholder)
    lateinit var placeholder: View
    @BindView(R2.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R2.id.draw_failed_layout)
    lateinit var drawFailedLayout: ConstraintLayout

    @BindView(R2.id.draw_result_layout)
    lateinit var drawResultLayout: ConstraintLayout

    @BindView(R2.id.prize_iv)
    lateinit var prizeIv: ImageView
    @BindView(R2.id.prize_type_iv)
    lateinit var prizeTypeIv: ImageView
    @BindView(R2.id.prize_name_tv)
    lateinit var prizeNameTv: TextView

    @BindView(R2.id.draw_out_view)
    lateinit var drawOutView: SVGAImageView

    @BindView(R2.id.failed_back_iv)
    lateinit var failedBackIv: ImageView
    @BindView(R2.id.failed_placeholder)
    lateinit var failedPlaceHolder: View


    @BindView(R2.id.video_view)
    lateinit var videoView: LotteryVideoView
    /**
     * Stays 0 if the sound fails to load, and the listener only plays it when it is not 0.
     */
    var drawOutSoundId: Int = 0
    var drawResultSoundId: Int = 0

    var activityId : String = ""
    var boxId : String = ""
    /**
     * Null means there is no successful answer yet. The video listener treats null as a failure,
     * and hideBoxOpenLoading resets it before a new request.
     */
    var boxOpenResult : BoxOpenResult? = null
    /**
     * Keeps the failed response so its message can be shown. If this is also null, the fixed
     * network text is used instead.
     */
    var boxOpenData: BaseDataModel<BoxOpenResult>? = null

    val soundPool = SoundPlayer()

    /**
     * Dismissed, if present, by hideBoxOpenLoading and by the dismiss action.
     */
    var resultDialog : DrawResultDialog?=null

    companion object {
        @JvmField
        val defaultValue = 0
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_lottery_draw

    override fun initViews() {
        Eyes.translucentStatusBar(this, true)

        // Both spacers take the status bar height because the status bar is made translucent, so
        // content would otherwise sit under it.
        val lp1 = placeholder.layoutParams
        lp1.height = ScreenTools.getStatusHeight(this)
        placeholder.layoutParams = lp1

        val lp2 = failedPlaceHolder.layoutParams
        lp2.height = ScreenTools.getStatusHeight(this)
        failedPlaceHolder.layoutParams = lp2

        val bundle = intent.extras
        val id = bundle?.getString("key_act_id")
        val box = intent.extras?.getString("key_box_id")

        // Every openBox call needs both ids. If either is missing, the screen ends before any
        // listener or media is set up.
        if (id.isNullOrEmpty() || box.isNullOrEmpty()) {
            showToast("数据异常")
            finish()
            return
        }

        boxId = box
        activityId = id

        openBoxView.setOnClickListener {
            mPresenter?.openBox(activityId, boxId)
        }

        val view = videoView
        // The block is handed to PlayStateListener together with the view. The destroyed check
        // stops it from touching views once the screen has gone.
        view.videoView.addOnStateChangeListener(PlayStateListener(view) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@PlayStateListener
            }
            // Copied to a local so the null check and the later reads all use one value.
            val result = boxOpenResult
            if (result == null) {
                drawFailedLayout.visibility = View.VISIBLE

                ToastUtils.show(Toast.LENGTH_LONG, boxOpenData?.message ?: "网络异常，请稍后再试！", this)
            } else {
                drawOutView.visibility = View.VISIBLE
                drawOutView.startAnimation()
                Glide.with(this).load(result.prizeIcon).into(prizeIv)
                Glide.with(this).load(result.prizeTopIcon).into(prizeTypeIv)
                prizeNameTv.text = result.prizeName

                drawResultLayout.visibility = View.VISIBLE
                // Fades the result layout in by animating alpha to 1 over 1200 ms, speeding up
                // toward the end.
                drawResultLayout.animate().alpha(1f).setInterpolator(AccelerateInterpolator()).setDuration(1200).start()
                if (drawOutSoundId != 0) {
                    soundPool.play(drawOutSoundId)
                }
            }
        })


        drawOutView.setCallback(DrawOutCallback(this))

        backIv.setOnClickListener {
            finish()
        }

        failedBackIv.setOnClickListener {
            finish()
        }

        // All media is loaded in one try block. If the video asset fails to open, the sounds are
        // not loaded either and both ids stay 0.
        try {
            val assetFileDescriptor = assets.openFd("lottery_draw.mp4")
            videoView.playAsset(assetFileDescriptor)

            val drawOut = assets.openFd("lottery_draw_out.mp3")
            // use closes the file descriptor after the sound is loaded. The 1 is the SoundPool
            // load priority.
            drawOutSoundId = drawOut.use { soundPool.soundPool.load(it, 1) }

            val drawResult = assets.openFd("lottery_draw_result.mp3")
            drawResultSoundId = drawResult.use { soundPool.soundPool.load(it, 1) }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }



    override fun setupActivityComponent(appComponent: AppComponent) {
        val modelProvider = DoubleCheck.provider(InstanceFactory.create(LotteryDrawModel(appComponent.repositoryManager())))
        val viewProvider = InstanceFactory.create(this)
        mPresenter = LotteryDrawPresenter(modelProvider.get(), viewProvider.get())
    }

    override fun getViewLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun showToast(message: String) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this)
    }

    /** The answer is kept and the video, paused at its start, plays on; its end shows the answer. */
    override fun showBoxOpenResult(result: BoxOpenResult) {
        boxOpenResult = result
        videoView.videoView.resume()
    }

    /**
     * Stores the failed response and resumes the video, just like the success path. Because
     * boxOpenResult stays null, the listener then shows the failure layout and this response's
     * message.
     */
    override fun showBoxOpenError(data: BaseDataModel<BoxOpenResult>) {
        boxOpenData = data
        videoView.videoView.resume()
    }

    /**
     * The video view and the sound pool are released before super.onDestroy.
     */
    override fun onDestroy() {
        videoView.release()
        soundPool.soundPool.release()
        super.onDestroy()
    }

    /**
     * Dismisses any result dialog and reloads the video from the asset so it replays from the
     * start. It then clears the previous answer and asks the presenter to open the same box again
     * with the stored ids.
     */
    override fun hideBoxOpenLoading() {
        resultDialog?.dismiss()

        val assetFileDescriptor = assets.openFd("lottery_draw.mp4")
        val view = videoView
        view.playing = false
        view.videoView.setAssetFileDescriptor(assetFileDescriptor)
        view.videoView.replay(true)
        // Clearing the old result first means that if the new request fails, the listener shows
        // the failure layout rather than the old prize.
        boxOpenResult = null

        mPresenter?.openBox(activityId, boxId)
    }



}
