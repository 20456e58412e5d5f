// Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core): shows the guide's pages one at a
// time over the activity's window and removes them.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Activity mActivity;
    private final String mLabel;
    private final boolean mAlwaysShow;
    private final List<GuidePage> mPages;
    private final OnGuideChangedListener mListener;
    private GuideLayout mCurrentLayout;
    private int mCurrentIndex = -1;
    private boolean mShowing;

    Controller(Builder builder) {
        mActivity = builder.activity;
        mLabel = builder.label;
        mAlwaysShow = builder.alwaysShow;
        mPages = builder.guidePages;
        mListener = builder.onGuideChangedListener;
    }

    private SharedPreferences prefs() {
        return mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the guide with this label was shown before (and alwaysShow is off). */
    public void show() {
        if (mShowing || mPages.isEmpty() || mActivity.isFinishing()) return;
        int shown = prefs().getInt(mLabel, 0);
        // Unless alwaysShow is set, this stub shows a guide at most once per label, because the
        // stored count only has to reach 1; NewbieGuide's Builder also has setShowCounts, which
        // allows more showings before this check stops the guide.
        if (!mAlwaysShow && shown >= 1) return;
        mShowing = true;
        prefs().edit().putInt(mLabel, shown + 1).apply();
        showPage(0);
        if (mListener != null) mListener.onShowed(this);
    }

    /** Shows the page at index in place of the current one. */
    public void showPage(int index) {
        if (index < 0 || index >= mPages.size()) return;
        mShowing = true;
        removeCurrent(false);
        mCurrentIndex = index;
        GuidePage page = mPages.get(index);
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mCurrentLayout = new GuideLayout(mActivity, page, this);
        decor.addView(mCurrentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getEnterAnimation() != null) {
            mCurrentLayout.startAnimation(page.getEnterAnimation());
        }
    }

    /** Next page, or the end of the guide after the last page. */
    void showNextOrRemove() {
        if (mCurrentIndex < mPages.size() - 1) {
            showPage(mCurrentIndex + 1);
        } else {
            remove();
        }
    }

    /** Removes the guide from the window. */
    public void remove() {
        if (!mShowing) return;
        mShowing = false;
        removeCurrent(true);
        if (mListener != null) mListener.onRemoved(this);
    }

    private void removeCurrent(boolean animate) {
        final GuideLayout layout = mCurrentLayout;
        mCurrentLayout = null;
        if (layout == null || !(layout.getParent() instanceof ViewGroup)) return;
        final ViewGroup parent = (ViewGroup) layout.getParent();
        Animation exit = animate ? layout.getPage().getExitAnimation() : null;
        if (exit == null) {
            parent.removeView(layout);
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.setVisibility(View.GONE);
                parent.post(() -> parent.removeView(layout));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layout.startAnimation(exit);
    }

}
