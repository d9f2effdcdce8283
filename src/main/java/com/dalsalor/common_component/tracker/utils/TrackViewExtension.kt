/*
 * Adds visibility tracking to a RecyclerView and measures how much of a view shows in its window.
 * trackItemVisibility builds one ItemVisibilityCheck with a 0.5 threshold and shares it, with a
 * set of Ints, between a scroll listener and an ItemVisibilityListener. Once per view, it also
 * hooks that listener into global layout and window focus events, and hands those listeners to a
 * TrackAttachStateListener for removal on detach.
 */
package com.dalsalor.common_component.tracker.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.R
import kotlin.jvm.internal.Ref

private const val RECYCLER_VIEW_ATTACHED_FLAG = 112828121
/**
 * 监听RecyclerView条目的可见性变化，可见比例阈值为0.5
 * @param invisibilityCallback 条目可见性变化时的回调
 */
@JvmOverloads
fun RecyclerView.trackItemVisibility(invisibilityCallback: (View, Int, Boolean) -> Unit){
    val tempRect = Rect()
    // Shared by the check and the listener, so both read and update the same record of Ints.
    val lastVisibilityCheckInfo = mutableSetOf<Int>()
    val trackVisibilityCheckWithSnapshot = ItemVisibilityCheck(this,tempRect,0.5f,lastVisibilityCheckInfo,invisibilityCallback)
    val rvVisibilityChangedCallback = ScrollCallbackListener(trackVisibilityCheckWithSnapshot)
    addOnScrollListener(rvVisibilityChangedCallback)
    val trackVisibility = ItemVisibilityListener(trackVisibilityCheckWithSnapshot, this,lastVisibilityCheckInfo,invisibilityCallback)
    // Only the tree-observer and attach-cleanup listeners sit behind this tag; the scroll listener
    // above and the attach listener below are added on every call.
    if(getTag(RECYCLER_VIEW_ATTACHED_FLAG) != true){
        val visibilityFlag = Rect()
        val invisibilityCleanupTask = ViewVisibilityCheck(this,-208931566,visibilityFlag,trackVisibility)
        val globalLayoutListener = GlobalLayoutTrigger(trackVisibility, this,invisibilityCleanupTask)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        val scrollListener = Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>()
        val windowFocusListener = WindowFocusVisibilityListener(this,visibilityFlag,trackVisibility)
        viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)

        // 防止重复添加监听。
        addOnAttachStateChangeListener(TrackAttachStateListener(this, globalLayoutListener, windowFocusListener, scrollListener, null))
        setTag(RECYCLER_VIEW_ATTACHED_FLAG,true)
    }
    setTag(R.id.track_listener,true)
    addOnAttachStateChangeListener(RecyclerAttachListener(this,rvVisibilityChangedCallback))
}

/**
 * 计算View在窗口中的可见面积比例
 * @param rect 用于接收可见区域的矩形
 * @return 可见面积比例，View未附加到窗口、不可见或不在可见区域时为0
 */
fun View.visibleFraction(rect: Rect): Float {
    val visible = getLocalVisibleRect(rect)
    // Ratio of visible rect area to full size: a 100x200 view with a 100x100 visible rect gives
    // 10000 / 20000 = 0.5.
    return if (ViewCompat.isAttachedToWindow(this) && this.visibility == View.VISIBLE && visible) {
        (rect.height() * rect.width()).toFloat() / (this.height * this.width)
    }else 0.0f
}
