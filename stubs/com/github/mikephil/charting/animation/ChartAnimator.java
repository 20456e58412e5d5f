// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation): animates the
// phases (0..1) that renderers multiply into how much of the data they draw.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator() {
        this(null);
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    private void animate(int durationMillis, final boolean xAxis) {
        if (durationMillis <= 0) {
            // Nothing to animate: everything is drawn at once.
            if (xAxis) mPhaseX = 1f; else mPhaseY = 1f;
            if (mListener != null) mListener.onAnimationUpdate(null);
            return;
        }
        // No interpolator is set, so the platform default accelerate-decelerate curve applies,
        // unlike MPAndroidChart, whose animateX runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            if (xAxis) mPhaseX = v; else mPhaseY = v;
            if (mListener != null) mListener.onAnimationUpdate(animation);
        });
        if (xAxis) mPhaseX = 0f; else mPhaseY = 0f;
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

}
