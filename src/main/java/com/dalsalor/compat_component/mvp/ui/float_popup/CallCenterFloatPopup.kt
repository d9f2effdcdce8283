/*
 * Shows a call-center floating button over a BaseActivity, starting at 60% of the screen height,
 * with its vertical position bounded to the range from 56dp to the screen height minus 65dp.
 * Dragging is switched off in the settings, but drag and release callbacks are still wired to a
 * FloatPopupHelper timer. Drag events go to the helper. Release restarts the timer unless the
 * customer-service popup is open. When the timer fires, the view is hidden to the nearer side
 * edge. Taps go to FloatPopupClickListener, which reads clickAction, activity and the helper.
 */
package com.dalsalor.compat_component.mvp.ui.float_popup

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.utils.float_popup.FloatPopup
import com.dalsalor.common_component.utils.float_popup.FloatPopupHelper
import com.dalsalor.common_component.utils.float_popup.manager.ActivityFloatPopupManager
import com.dalsalor.compat_component.R
import com.jess.arms.base.BaseActivity
import m4.DismissablePopup

/**
 * 呼叫中心
 */
class CallCenterFloatPopup(val activity: BaseActivity<*>): FloatPopup() {
    val popupToTimeHelper by lazy {
        FloatPopupHelper()
    }

    private val screenSize = ScreenTools.getScreenSize(AppParamsUtils.getApplication())
    private val maxPosY: Int = screenSize.y - 65.intDpToPx
    private val minPosY: Int = 56.intDpToPx

    // 点击操作
    var clickAction: (() -> Unit)? = null

    override fun getHostActivity(): Activity {
        return activity
    }

    /**
     * The layout is inflated with no parent, so the root gets no parent layout params. A null
     * result throws, and the cast requires the layout root to be a FrameLayout.
     */
    val binding by lazy {
        val rootView = LayoutInflater.from(activity).inflate(
            R.layout.layout_call_center_float_popup,
            null, false) ?: throw NullPointerException("rootView")
        DismissablePopup(rootView as FrameLayout)
    }

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * The bounds are set after the super call, so these values replace any that the base settings
     * assign.
     */
    override fun initSettings() {
        super.initSettings()
        getPopupSettings().minPosY = minPosY
        getPopupSettings().maxPosY = maxPosY
    }

    init {
        getPopupSettings().apply {
            draggable = false
        }
        // For a screen 2000px high, the start position is (0, 1200).
        position = Point(0, (screenSize.y * 0.6f).toInt())
        getPopupSettings().onDrag = {
            popupToTimeHelper.onPopupDrag(binding.root)
        }
        // The timer is not restarted while the real customer-service window is showing, so the
        // button stays put beside it.
        getPopupSettings().onRelease = {
            if (!FloatPopupCustomerServiceHelp.serviceHelp.isFloatViewShowing()) {
                popupToTimeHelper.startTimer()
            }
        }
        binding.root.setOnClickListener(FloatPopupClickListener(binding.root, this))

        popupToTimeHelper.apply {
            // The view hides to the right edge when x is past half the width. For a width of 1080,
            // x=600 goes right and x=540 goes left.
            onTimeUp = {
                hideToEdge(binding.root, position.x > screenSize.x / 2)
            }
        }
    }

    fun show() {
        // The isShown guard keeps the popup from being added to the manager twice, while the hide
        // timer restarts on every call.
        if (!isShown) {
            ActivityFloatPopupManager.instance.add(this)
        }

        popupToTimeHelper.startTimer()
    }
}
