// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils): the chart's size and
// the content rectangle that the data is drawn into.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        // The offsets are read after the new size is stored, so the content's right and bottom
        // edges stay where they were, and an empty content stays empty on the first call.
        // MPAndroidChart reads all four offsets before storing the size and keeps the margins
        // instead.
        restrainViewPort(offsetLeft(), offsetTop(), offsetRight(), offsetBottom());
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public boolean hasChartDimens() {
        return mChartWidth > 0 && mChartHeight > 0;
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public MPPointF getContentCenter() {
        return new MPPointF(mContentRect.centerX(), mContentRect.centerY());
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }

    // Positions are rounded first, so a point on the edge of the content counts as inside.
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= Math.round(x * 100f) / 100f + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= Math.round(x * 100f) / 100f - 1f;
    }

    public boolean isInBoundsTop(float y) {
        return mContentRect.top <= Math.round(y * 100f) / 100f + 1f;
    }

    public boolean isInBoundsBottom(float y) {
        return mContentRect.bottom >= Math.round(y * 100f) / 100f - 1f;
    }
}
