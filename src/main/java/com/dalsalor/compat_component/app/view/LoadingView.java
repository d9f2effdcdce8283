/*
 * Shows a loading indicator made of three cloud images that slide back and forth horizontally
 * while the view is attached to a window. Each constructor inflates the layout and collects the
 * three ImageViews into views. onAttachedToWindow builds and starts endlessly repeating
 * translationX animations for them, and onDetachedFromWindow cancels them. The animator sets are
 * created on attach and are only meant to be cancelled after that.
 */
package com.dalsalor.compat_component.app.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.compat_component.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingView extends FrameLayout {

    public LoadingView(@NonNull Context context) {
        super(context);
        init();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * animatorSet holds the two 4000 ms animations so they run in step, and whiteAnimatorSet holds
     * the 5000 ms one. Both are rebuilt on every attach.
     */
    private AnimatorSet animatorSet;
    private AnimatorSet whiteAnimatorSet;

    /**
     * startAnimator reads views at startIndex, startIndex + 1 and startIndex + 2, so with 0 it
     * covers all three entries.
     */
    private final int startIndex = 0;
    /**
     * sweep keeps this array in step so that src[i] is the drawable it last put on views[i].
     */
    private int[] src = new int[]{
            R.drawable.bg_cloud_white,
            R.drawable.bg_cloud_yellow1,
            R.drawable.bg_cloud_yellow2
    };
    private List<ImageView> views = new ArrayList<>();

    /**
     * Peak horizontal offset in pixels. Each cloud moves 0 → 360 → 0 in one cycle.
     */
    private int maxRadius = 360;

    /**
     * The order of the adds fixes the indices: 0 is iv_yellow2, 1 is iv_white and 2 is iv_yellow.
     * startAnimator depends on this.
     */
    private void assignViews() {
        ImageView ivYellow2 = findViewById(R.id.iv_yellow2);
        ImageView ivWhite = findViewById(R.id.iv_white);
        ImageView ivYellow = findViewById(R.id.iv_yellow);

        views.add(ivYellow2);
        views.add(ivWhite);
        views.add(ivYellow);

    }

    private void init() {
        // With attachToRoot set to true, the inflated children become children of this
        // FrameLayout, which the findViewById calls in assignViews need.
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading, this, true);
        assignViews();
    }

    private void startAnimator() {
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(views.get(startIndex), "translationX", 0, maxRadius, 0);

        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(4000);

        ObjectAnimator objectAnimatorWhite =
                ObjectAnimator.ofFloat(views.get(startIndex + 1), "translationX", 0, maxRadius, 0);
        objectAnimatorWhite.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorWhite.setDuration(5000);

        // Despite its name, this animator drives index 2 (iv_yellow). Its negative target moves
        // the cloud left, mirroring index 0.
        ObjectAnimator objectAnimatorYellow2 =
                ObjectAnimator.ofFloat(views.get(startIndex + 2), "translationX", 0, -maxRadius, 0);
        objectAnimatorYellow2.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorYellow2.setDuration(4000);


        animatorSet = new AnimatorSet();

        // play().with() starts both animations together, and their equal 4000 ms durations keep
        // their peaks aligned.
        animatorSet.play(objectAnimator).with(objectAnimatorYellow2);

        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // The white cloud runs on its own set with the default interpolator
        whiteAnimatorSet = new AnimatorSet();
        whiteAnimatorSet.play(objectAnimatorWhite);
        whiteAnimatorSet.start();

        objectAnimatorYellow2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * @param from 转移图片 - from = to
     * @param to   转移图片 = from
     */
    private void sweep(int from, int to) {
        // For example, sweep(0, 2) shows src[2] on views[0] and src[0] on views[2], then swaps the
        // two src entries to match.
        views.get(from).setImageResource(src[to]);
        views.get(to).setImageResource(src[from]);
        int temp = src[to];
        src[to] = src[from];
        src[from] = temp;

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach creates fresh animators. The previous ones were stopped by the cancel calls
        // on detach.
        startAnimator();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animators in animatorSet and whiteAnimatorSet.
        animatorSet.cancel();
        whiteAnimatorSet.cancel();
    }
}
