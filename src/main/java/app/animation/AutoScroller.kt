/*
 * Runs an endlessly repeating 16-second animator whose every frame scrolls the RecyclerView 2 px
 * right. The view is held weakly so it can be collected, and start() is left to the owner.
 */
package app.animation

import android.animation.ValueAnimator

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

class AutoScroller(view: RecyclerView) {
    val animator: ValueAnimator
    val viewRef: WeakReference<RecyclerView> = WeakReference(view)


    init {
        animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = 16000L
            repeatCount = -1
            addUpdateListener(
                AnimationUpdater(0, this@AutoScroller)
            )
        }
    }

}
