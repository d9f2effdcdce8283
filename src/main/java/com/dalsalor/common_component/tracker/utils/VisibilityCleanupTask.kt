/*
 * Undoes visibility tracking on a view. It removes the global layout and window focus listeners
 * from the view's ViewTreeObserver, removes the scroll-changed listener if one is stored in the
 * Ref, and clears the hierarchy listeners of the given child groups.
 */
package com.dalsalor.common_component.tracker.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

internal class VisibilityCleanupTask(
    val view: View,
    val layoutListener: GlobalLayoutTrigger,
    val focusChangeListener: ViewTreeObserver.OnWindowFocusChangeListener,
    val scrollListenerRef: Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>?,
    val children: List<ViewGroup>?,
) : Runnable {

    override fun run() {
        // If removeOnGlobalLayoutListener throws, the older removeGlobalOnLayoutListener is tried
        // with the same listener.
        try {
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        } catch (e: Exception) {
            view.viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
        }
        view.viewTreeObserver.removeOnWindowFocusChangeListener(focusChangeListener)
        // The Ref or its element may be null, and in either case that removal is skipped.
        if (scrollListenerRef?.element != null) {
            view.viewTreeObserver.removeOnScrollChangedListener(
                scrollListenerRef.element as ViewTreeObserver.OnScrollChangedListener,
            )
        }
        // Each child group's hierarchy listener is set to null, whatever listener it held.
        children?.forEach {
            it.setOnHierarchyChangeListener(null)
        }
    }
}
