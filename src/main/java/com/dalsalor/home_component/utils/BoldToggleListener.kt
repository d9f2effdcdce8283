/*
 * Switches a TextView between bold and normal weight as soon as an animation starts, so
 * TabAnimator's label changes weight at once while its size is still animating.
 */
package com.dalsalor.home_component.utils

import android.animation.Animator
import android.graphics.Typeface
import android.widget.TextView

class BoldToggleListener(private val textView: TextView, private val bold: Boolean) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
