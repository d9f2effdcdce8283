/*
 * Serves as one shared frame listener for several animators, choosing its work by type and casting
 * target to match: 0 nudges an AutoScroller's RecyclerView, 1 sets a TextView's text size in sp
 * from the animated Float, 2 copies the animated fraction into a ProgressDrawable, and any other
 * value passes the animated Float to setAlpha via d_2. A mismatched type and target pair throws
 * ClassCastException.
 */
package app.animation

import android.animation.ValueAnimator
import android.util.TypedValue
import android.widget.TextView

import com.google.android.material.textfield.d_2

import drawable.ProgressDrawable

class AnimationUpdater(val type: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                val autoScroller = target as AutoScroller
                val recycler = autoScroller.viewRef.get()
                // Skips the scroll once the view has been collected or while it has no children.
                if ((recycler?.childCount ?: 0) >= 1) {
                    autoScroller.viewRef.get()?.scrollBy(2, 0)
                }
            }

            1 -> {
                val textView = target as TextView
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, animator.animatedValue as Float)
            }

            2 -> {
                val circularProgressIndicatorSpec = target as ProgressDrawable
                val animatedFraction = animator.animatedFraction
                // Progress follows animatedFraction (0 to 1), and a redraw is requested only when
                // it changes.
                if (circularProgressIndicatorSpec.progress != animatedFraction) {
                    circularProgressIndicatorSpec.progress = animatedFraction
                    circularProgressIndicatorSpec.invalidateSelf()
                }
            }

            else -> {
                val alpha = target as d_2
                val floatValue = animator.animatedValue as Float
                alpha.d.setAlpha(floatValue)
            }
        }
    }
}
