/*
 * Adapts a plain function to ViewTreeObserver.OnGlobalLayoutListener: each global layout pass of
 * the view tree it is registered on calls layoutCallback with no arguments.
 */
package com.dalsalor.common_component.tracker.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * 全局布局监听器，在视图树布局完成后触发回调
 * @property visibilityCallback 视图可见性变化的回调
 * @property view 监听的视图
 * @property layoutCallback 布局变化时执行的可见性检查回调
 */
internal class GlobalLayoutTrigger(private val visibilityCallback:(View, Boolean) -> Unit, private val view:View, private val layoutCallback:() -> Unit):ViewTreeObserver.OnGlobalLayoutListener{
    private val tagKey = -208931566
    override fun onGlobalLayout() {
        layoutCallback.invoke()
    }
}
