// Stand-in for florent37's ViewAnimator: runs the animations of all its builders together in one
// AnimatorSet, with a shared duration and start/stop callbacks.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects one builder per animate call and, on start, plays all their animators together in a
 * single AnimatorSet with a shared duration. Unlike the library's ViewAnimator, this stub has no
 * thenAnimate chaining, start delay, repeat or cancel.
 */
public class ViewAnimator {
    private final List<AnimationBuilder> mBuilders = new ArrayList<>();
    private long mDuration = 3000;
    private AnimationListener.Start mStartListener;
    private AnimationListener.Stop mStopListener;
    private AnimatorSet mAnimatorSet;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    public AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        mBuilders.add(builder);
        return builder;
    }

    public ViewAnimator duration(long duration) {
        mDuration = duration;
        return this;
    }

    public ViewAnimator onStart(AnimationListener.Start startListener) {
        mStartListener = startListener;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        mStopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : mBuilders) {
            animators.addAll(builder.createAnimators());
        }
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mStartListener != null) mStartListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mStopListener != null) mStopListener.onStop();
            }
        });
        mAnimatorSet.start();
        return this;
    }
}
