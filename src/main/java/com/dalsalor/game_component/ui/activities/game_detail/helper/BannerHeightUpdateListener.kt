/*
 * Counts each animation frame in BannerAnimationState and sets the banner's height constraint
 * inside its ConstraintLayout container to the animator's current integer value.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

class BannerHeightUpdateListener(
    val bannerContainer: ConstraintLayout,
    val banner: RecyclerView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        BannerAnimationState.animationCount++
        bannerContainer.let {
            // The container's constraints are cloned, only the banner height is changed, and the
            // set is reapplied, so every other constraint is kept.
            val cs = ConstraintSet()
            cs.clone(it)
            cs.constrainHeight(banner.id, animation.animatedValue as Int)
            cs.applyTo(it)
        }
    }

}
