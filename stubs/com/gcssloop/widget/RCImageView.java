// Stand-in for GcsSloop's RCLayout RCImageView (com.gcssloop.widget): an ImageView clipped to rounded
// corners or a circle. Reads the attributes round_corner (dimension) and round_as_circle (boolean) when
// the app declares them.
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import android.widget.ImageView;

public class RCImageView extends ImageView {
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;
    private boolean mRoundAsCircle;

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;
        // Only round_corner and round_as_circle are read in this stub, so the per-corner radius
        // and stroke attributes the library's RCImageView supports have no effect.
        int cornerAttr = context.getResources().getIdentifier("round_corner", "attr", context.getPackageName());
        int circleAttr = context.getResources().getIdentifier("round_as_circle", "attr", context.getPackageName());
        if (cornerAttr != 0) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{cornerAttr});
            mRadius = ta.getDimension(0, 0f);
            ta.recycle();
        }
        if (circleAttr != 0) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{circleAttr});
            mRoundAsCircle = ta.getBoolean(0, false);
            ta.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRadius <= 0f && !mRoundAsCircle) {
            super.draw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        if (mRoundAsCircle) {
            mClipPath.addCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
