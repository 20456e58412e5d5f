// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils): maps data values to
// pixels inside the content rectangle and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the visible value window: x from xChartMin over deltaX, y from yChartMin over deltaY. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public float pixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth();
    }

    public float pixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(pixelX(x), pixelY(y));
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        float vx = mXMin + (x - mViewPortHandler.contentLeft()) / Math.max(1f, mViewPortHandler.contentWidth()) * mXRange;
        float vy = mYMin + (mViewPortHandler.contentBottom() - y) / Math.max(1f, mViewPortHandler.contentHeight()) * mYRange;
        return new MPPointF(vx, vy);
    }

}
