package com.dalsalor.common_component.tracker.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * 当View从窗口分离时触发清理逻辑
 * @param view 关联的View实例，用于移除自身监听
 * @param globalLayoutListener 用于通知全局布局变化的回调
 * @param windowFocusListener 用于处理窗口焦点变化的回调
 * @param scrollListenerRef 滚动监听器的引用容器
 * @param parentViews 容器视图列表，可能为null
 */
internal class TrackAttachStateListener(private val view: View, private val globalLayoutListener: GlobalLayoutTrigger, private val windowFocusListener: WindowFocusVisibilityListener, private val scrollListenerRef:Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>?, private val parentViews:List<ViewGroup>?) : View.OnAttachStateChangeListener{
    /**
     * Attaching needs no work; only detaching runs the cleanup.
     */
    override fun onViewAttachedToWindow(v: View) {
    }

    /**
     * 当View从窗口分离时执行清理任务，并移除自身监听
     */
    override fun onViewDetachedFromWindow(v: View) {
        // 清理任务在分离回调中立即执行，此时仍可访问窗口的ViewTreeObserver
        VisibilityCleanupTask(v, globalLayoutListener, windowFocusListener, scrollListenerRef, parentViews).run()
        // The listener removes itself after the first detach, so a later detach does not run the
        // cleanup a second time.
        view.removeOnAttachStateChangeListener(this)
    }
}
