// Stand-in for NewbieGuide's HighLight (com.app.hubert.guide.model): an area of the screen (a view or a
// rectangle in window coordinates) that a guide page leaves uncovered, with an optional RelativeGuide.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View mView;
    private final RectF mRect;
    private final Shape mShape;
    private final int mRound;
    private final int mPadding;
    private final RelativeGuide mRelativeGuide;

    HighLight(View view, RectF rect, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        mView = view;
        mRect = rect;
        mShape = shape;
        mRound = round;
        mPadding = padding;
        mRelativeGuide = relativeGuide;
    }

    /** The area in the coordinates of the given view (the guide layout), grown by the padding. */
    public RectF getRectF(View target) {
        int[] targetPos = new int[2];
        target.getLocationInWindow(targetPos);
        RectF rect;
        if (mView != null) {
            int[] pos = new int[2];
            mView.getLocationInWindow(pos);
            rect = new RectF(pos[0], pos[1], pos[0] + mView.getWidth(), pos[1] + mView.getHeight());
        } else {
            rect = new RectF(mRect);
        }
        rect.offset(-targetPos[0], -targetPos[1]);
        rect.inset(-mPadding, -mPadding);
        return rect;
    }

    public Shape getShape() {
        return mShape;
    }

    public int getRound() {
        return mRound;
    }

    public RelativeGuide getRelativeGuide() {
        return mRelativeGuide;
    }
}
