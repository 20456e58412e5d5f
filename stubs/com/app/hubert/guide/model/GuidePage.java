// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide.model): one page of a guide: background,
// highlights, an optional full-page layout and its animations.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> mHighLights = new ArrayList<>();
    private boolean mEverywhereCancelable = true;
    private int mBackgroundColor = 0xb2000000;
    private int mLayoutResId;
    private int[] mClickToDismissIds = new int[0];
    private Animation mEnterAnimation;
    private Animation mExitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        mHighLights.add(new HighLight(view, null, shape, round, padding, relativeGuide));
        return this;
    }

    /** A highlight over a rectangle given in window coordinates. */
    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int round, RelativeGuide relativeGuide) {
        mHighLights.add(new HighLight(null, rectF, shape, round, 0, relativeGuide));
        return this;
    }

    /** A layout over the whole page; taps on the given ids end the page. */
    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        mLayoutResId = resId;
        mClickToDismissIds = clickToDismissIds;
        return this;
    }

    /** A tap anywhere moves on to the next page (or ends the guide). */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        mEverywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public GuidePage setEnterAnimation(Animation animation) {
        mEnterAnimation = animation;
        return this;
    }

    public GuidePage setExitAnimation(Animation animation) {
        mExitAnimation = animation;
        return this;
    }

    public List<HighLight> getHighLights() {
        return mHighLights;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

    public int[] getClickToDismissIds() {
        return mClickToDismissIds;
    }

    public Animation getEnterAnimation() {
        return mEnterAnimation;
    }

    public Animation getExitAnimation() {
        return mExitAnimation;
    }
}
