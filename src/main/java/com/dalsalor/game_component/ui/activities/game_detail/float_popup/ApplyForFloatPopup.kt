/*
 * Shows a draggable floating image popup on the game detail screen. It starts at 60% of the screen
 * height and is kept between a collapsed top limit and a bottom margin. A FloatPopupHelper timer
 * runs the auto-hide. bindGame starts that timer, and so does each drag release. When the timer
 * fires, the popup slides to the nearer side edge. bindGame stores the game and source that
 * FloatPopupClickTracker later reads, picks the icon, and registers the popup with
 * ActivityFloatPopupManager.
 */
package com.dalsalor.game_component.ui.activities.game_detail.float_popup

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import app.binding.SingleImageBinding
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.common_component.utils.float_popup.FloatPopup
import com.dalsalor.common_component.utils.float_popup.FloatPopupHelper
import com.dalsalor.common_component.utils.float_popup.manager.ActivityFloatPopupManager
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity

class ApplyForFloatPopup(
    activity: GameDetailActivity,
) : FloatPopup() {

    /**
     * Exposed as a plain Activity so FloatPopupClickTracker can check it and pass it to the
     * service dialog.
     */
    val activity: Activity = activity

    override fun getHostActivity(): Activity = activity

    /**
     * Inflated on first access, but the init block reads binding.root, so in practice inflation
     * happens during construction.
     */
    private val bindingLazy: Lazy<SingleImageBinding> = lazy {
        SingleImageBinding.inflate(LayoutInflater.from(this.activity), null, false)
    }
    private val binding: SingleImageBinding
        get() = bindingLazy.value

    private val screenSize = ScreenTools.getScreenSize(AppParamsUtils.getApplication())

    /**
     * Lowest allowed vertical position: the screen height minus 65dp, applied in onShow.
     */
    private val maxHeight = screenSize.y - 65.intDpToPx

    private val collapsedHeight = 56.intDpToPx

    private val popupToTimeHelperLazy: Lazy<FloatPopupHelper> = lazy { FloatPopupHelper() }

    private val popupToTimeHelper: FloatPopupHelper
        get() = popupToTimeHelperLazy.value

    /**
     * Read by FloatPopupClickTracker at click time, so it reflects the latest bindGame call.
     */
    var gameDetail: GameDetailBean? = null

    var gameSource: GameSource? = null

    override fun getContentView(): View = binding.root

    init {
        // For example, on a 2000px-tall screen the popup starts at y = 1200, flush with the left
        // side.
        val top = (screenSize.y * 0.6f).toInt()
        position = Point(0, top)
        getPopupSettings().onDrag = {
            popupToTimeHelper.onPopupDrag(binding.root)
        }
        getPopupSettings().onRelease = {
            popupToTimeHelper.startTimer()
        }
        binding.root.setOnClickListener(FloatPopupClickTracker(binding.root, this))
        // Once the countdown ends, tuck the popup into the nearer screen edge
        popupToTimeHelper.onTimeUp = {
            popupToTimeHelper.hideToEdge(binding.root, position.x > screenSize.x / 2)
        }
    }

    override fun onShow() {
        super.onShow()
        // The drag limits go into the popup settings on every show, so each show starts with them
        // in place.
        getPopupSettings().minPosY = collapsedHeight
        getPopupSettings().maxPosY = maxHeight
    }

    fun bindGame(gameDetail: GameDetailBean, gameSource: GameSource?) {
        this.gameDetail = gameDetail
        this.gameSource = gameSource
        // The game and source are still stored, but a game with classifygameId 0 gets no icon, no
        // registration and no timer.
        if (gameDetail.classifygameId == 0) {
            return
        }
        val isBt = BuffFlavorChecks.isBt()
        // The discount layout is used only when discount is at least 1 and BuffFlavorChecks.isBt()
        // is false. It is a 48x80dp icon, against 56x60dp otherwise.
        val discount = gameDetail.discount >= 1f && !isBt
        val lp = binding.icon.layoutParams
        lp.width = (if (discount) 48 else 56).intDpToPx
        lp.height = (if (discount) 80 else 60).intDpToPx
        binding.icon.layoutParams = lp
        binding.icon.setImageResource(
            if (discount) R.drawable.ic_game_aooly_for_float_popup
            else R.drawable.ic_home_call_center_float_popup
        )
        // This skips re-adding the popup to the manager when bindGame is called again while it is
        // already shown.
        if (!isShown) {
            ActivityFloatPopupManager.instance.add(this)
        }
        popupToTimeHelper.startTimer()
    }

}
