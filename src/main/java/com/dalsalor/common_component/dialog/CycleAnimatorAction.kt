/*
 * Builds an animator that rotates the loading dialog's cycle icon to 360 degrees over 1.5 seconds
 * at constant speed and repeats without end. Each call returns a new animator that has not been
 * started.
 */
package com.dalsalor.common_component.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

internal class CycleAnimatorAction(
    private val dialog: CommonLoadingDialog
) : () -> ObjectAnimator {

    override fun invoke(): ObjectAnimator =
        ObjectAnimator.ofFloat(dialog.dataBinding.cycleIcon, "rotation", 360f)
            .apply {
                duration = 1500L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }
}
