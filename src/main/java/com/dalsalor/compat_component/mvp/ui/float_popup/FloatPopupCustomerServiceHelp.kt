/*
 * Keeps one shared customer-service window, reached through the lazily created serviceHelp
 * instance. showPopup closes any earlier window and creates a new view with the given click
 * dispatcher. It then attaches the dismiss listener and shows the window centered on anchorView
 * over a half-transparent black background. isFloatViewShowing checks that same window.
 */
package com.dalsalor.compat_component.mvp.ui.float_popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.compat_component.mvp.ui.activity.DismissDispatcher
import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew

/**
 * 客服浮窗辅助类
 */
class FloatPopupCustomerServiceHelp {

    var floatView: CustomerServiceFloatViewNew? = null

    /**
     * 客服**真实浮窗**是否显示中
     * 主要用于关闭 呼叫中心浮窗的隐藏车延时
     * @return Boolean
     */
    fun isFloatViewShowing(): Boolean = floatView?.popupWindow?.isShowing == true

    /**
     * 显示客服浮窗
     * @param activity Activity
     * @param clickDispatcher ClickDispatcher?
     * @param dismissDispatcher DismissDispatcher?
     */
    fun showPopup(activity: Activity, clickDispatcher: ClickDispatcher?, dismissDispatcher: DismissDispatcher?) {
        // The old window is closed before its reference is replaced, so no shown window is left
        // untracked.
        floatView?.popupWindow?.dismiss()

        val floatView = CustomerServiceFloatViewNew(activity, clickDispatcher).also {
            floatView = it
        }

        floatView.popupWindow?.setOnDismissListener(dismissDispatcher)

        this.floatView?.apply {
            this.popupWindow.dismiss()
            // The ARGB value is black at alpha 0x80, about half opacity. A background together
            // with isOutsideTouchable lets an outside tap close the window.
            popupWindow.setBackgroundDrawable(ColorDrawable(0x80000000.toInt()))
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller gets the same instance.
         */
        val serviceHelp by lazy {
            FloatPopupCustomerServiceHelp()
        }
    }
}
