/*
 * Reacts when the banner RecyclerView comes to rest. It finds the first fully visible item,
 * reports that item's palette color, resumes or pauses video, and animates the banner height to
 * the item's height. BannerAnimationState carries state across scrolls: the running animator and
 * its target let a new snap skip or cancel an animation, and playerRef remembers the last video
 * player. Each animator gets BannerHeightUpdateListener for frames, AnimationCounterResetListener
 * and AnimationSpeedLogger for timing, and an adapter that clears the shared animator reference on
 * end.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gamedetails.GameDetailsConstants
import com.dalsalor.player.DkPlayerView
import com.dueeeke.videoplayer.player.VideoView
import java.lang.ref.WeakReference

/**
 * onBannerSnapped receives the item's palette tag color, or GameDetailsConstants.textColor when
 * the tag is missing or not an Int. It is called on every idle event that finds an item view and
 * its first child, before any height check.
 */
class BannerScrollListener(
    /**
     * color callback
     */
    private val onBannerSnapped: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Only SCROLL_STATE_IDLE is handled; dragging and settling are ignored, so the work runs once
     * the list has stopped.
     */
    override fun onScrollStateChanged(banner: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // adjust banner height
                banner.layoutManager.let {
                    // A null or non-linear layout manager skips all of the work.
                    if (it is LinearLayoutManager) {
                        // 可见区域第一个item
                        val position = it.findFirstCompletelyVisibleItemPosition()
                        // When no item is fully visible, the method returns without reporting a
                        // color or resizing.
                        if (position == -1) return
                        // Items must be ConstraintLayout roots with at least one child; otherwise
                        // this idle event is ignored.
                        val firstView = it.findViewByPosition(position) as? ConstraintLayout
                            ?: return
                        val child = firstView.getChildAt(0) ?: return

                        // A tag of any other type falls back to the text color, just as a missing
                        // tag does.
                        val paletteTag = firstView.getTag(GameDetailsConstants.bannerPalette)
                        if (paletteTag != null) {
                            val color = paletteTag as? Int
                                ?: GameDetailsConstants.textColor
                            onBannerSnapped(color)
                        } else {
                            onBannerSnapped(GameDetailsConstants.textColor)
                        }

                        // A video item is resumed only from the paused state and becomes the
                        // remembered player. Any other item pauses the previously remembered
                        // player, if it has not been collected.
                        when (child) {
                            is DkPlayerView -> {
                                // resume
                                if (child.playState == VideoView.STATE_PAUSED) {
                                    child.videoView.resume()
                                }
                                // 记录
                                BannerAnimationState.playerRef = WeakReference(child)
                            }
                            else -> {
                                // 暂停上一个视频
                                BannerAnimationState.playerRef?.get()?.videoView?.pause()
                            }
                        }

                        // 轮播图盒子容器 动画
                        // 计算目标高度
                        val targetHeight =
                            firstView.getTag(GameDetailsConstants.bannerItemHeight) as? Int ?: (child.height + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

                        // The target is the item's height tag, or else the child's height plus its
                        // top margin; for example, a 400px child with a 24px top margin gives 424.
                        // If the banner already has that height, nothing animates.
                        if (targetHeight == banner.height) return

                        // 正在对该高度的动画
                        if (BannerAnimationState.bannerAnimator?.isRunning == true &&
                            BannerAnimationState.targetHeight == targetHeight) {
                            // An animation already heading to the same height is left running
                            // rather than restarted from the current height.
                            return
                        }

                        (banner.parent as? ConstraintLayout)?.let { container ->
                            // cancel
                            BannerAnimationState.bannerAnimator?.cancel()

                            // animation
                            val animator = ValueAnimator.ofInt(banner.height, targetHeight)
                            // Runs for 150 ms from the banner's current height to the target. Any
                            // running animator was cancelled just before, so only the newest one
                            // drives the height. None of this happens if the banner's parent is
                            // not a ConstraintLayout.
                            animator.duration = 150L
                            val updateListener: ValueAnimator.AnimatorUpdateListener = BannerHeightUpdateListener(container, banner)
                            animator.addUpdateListener(updateListener)
                            // The reset listener zeroes the frame count on start, the update
                            // listener increments it on each frame, and the logger reports it on
                            // end.
                            val countListener: Animator.AnimatorListener = AnimationCounterResetListener()
                            animator.addListener(countListener)
                            val speedListener: Animator.AnimatorListener = AnimationSpeedLogger()
                            animator.addListener(speedListener)
                            animator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The shared reference is cleared only if it still points at
                                    // this animator, so an older animator's end never clears a
                                    // newer one stored there.
                                    if (BannerAnimationState.bannerAnimator === animation) {
                                        BannerAnimationState.bannerAnimator = null
                                    }
                                }
                            })
                            // start
                            BannerAnimationState.targetHeight = targetHeight
                            // The target and the animator are stored before start, so the
                            // same-height check above sees this run on the next idle event.
                            BannerAnimationState.bannerAnimator = animator
                            animator.start()
                        }

                    }
                }
            }
        }
    }

}
