// Stand-in for florent37's ViewAnimator AnimationBuilder: collects the property animations of a group of
// views; andAnimate starts a new group that runs together with it.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator mViewAnimator;
    private final View[] mViews;
    private final List<Animator> mAnimators = new ArrayList<>();
    private boolean mNextValueInDp;

    public AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        mViewAnimator = viewAnimator;
        mViews = views;
    }

    /** The values of the next property call are in dp instead of pixels. */
    public AnimationBuilder dp() {
        mNextValueInDp = true;
        return this;
    }

    private float[] values(float... values) {
        if (!mNextValueInDp) return values;
        mNextValueInDp = false;
        float density = mViews.length > 0 ? mViews[0].getResources().getDisplayMetrics().density : 1f;
        float[] px = new float[values.length];
        for (int i = 0; i < values.length; i++) px[i] = values[i] * density;
        return px;
    }

    private AnimationBuilder property(String name, float... values) {
        float[] v = values(values);
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofFloat(view, name, v));
        }
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder translationY(float... y) {
        return property("translationY", y);
    }

    /** Animates the layout height (pixels, or dp after dp()). */
    public AnimationBuilder height(float... height) {
        return size(false, values(height));
    }

    /** Animates the layout width (pixels, or dp after dp()). */
    public AnimationBuilder width(float... width) {
        return size(true, values(width));
    }

    private AnimationBuilder size(final boolean width, float[] values) {
        for (final View view : mViews) {
            ValueAnimator animator = ValueAnimator.ofFloat(values);
            animator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // A view without layout params is skipped here, while the library's height and
                // width animations write to getLayoutParams() directly and would throw a
                // NullPointerException for such a view.
                if (lp == null) return;
                int size = (int) (float) (Float) animation.getAnimatedValue();
                if (width) lp.width = size; else lp.height = size;
                view.setLayoutParams(lp);
            });
            mAnimators.add(animator);
        }
        return this;
    }

    List<Animator> createAnimators() {
        return mAnimators;
    }

    public AnimationBuilder andAnimate(View... views) {
        return mViewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder duration(long duration) {
        mViewAnimator.duration(duration);
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start startListener) {
        mViewAnimator.onStart(startListener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        mViewAnimator.onStop(stopListener);
        return this;
    }

    public ViewAnimator start() {
        mViewAnimator.start();
        return mViewAnimator;
    }
}
