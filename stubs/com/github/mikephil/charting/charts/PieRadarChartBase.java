// Stand-in for MPAndroidChart's PieRadarChartBase: round charts (pie, radar): centre, radius, rotation and
// the angle of a touched point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected float mRotationAngle = 270f;
    protected float mMinOffset;

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Angle (degrees, clockwise from 3 o'clock) at which the first entry starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Turning the chart by touch is not supported here. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        computeLegend();
        calculateOffsets();
        mOffsetsCalculated = mViewPortHandler.hasChartDimens();
    }

    protected abstract void calcMinMax();

    /** Room needed around the circle for labels, in pixels. */
    protected float getRequiredBaseOffset() {
        // This is fixed at 0 unless a subclass overrides it; in the library this method is
        // abstract, so each chart type must supply its own offset.
        return 0f;
    }

    @Override
    protected void calculateOffsets() {
        float[] offsets = new float[4];
        addLegendOffsets(offsets);
        float base = getRequiredBaseOffset();
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(min, offsets[0] + mExtraLeftOffset + base),
                Math.max(min, offsets[1] + mExtraTopOffset + base),
                Math.max(min, offsets[2] + mExtraRightOffset + base),
                Math.max(min, offsets[3] + mExtraBottomOffset + base));
    }

    public MPPointF getCenterOffsets() {
        return mViewPortHandler.getContentCenter();
    }

    public float getRadius() {
        return Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
    }

    /** Angle of (x, y) around the centre, 0 at 3 o'clock, growing clockwise. */
    public float getAngleForPoint(float x, float y) {
        MPPointF c = getCenterOffsets();
        double angle = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        return (float) ((angle + 360.0) % 360.0);
    }

    public float distanceToCenter(float x, float y) {
        MPPointF c = getCenterOffsets();
        return (float) Math.hypot(x - c.x, y - c.y);
    }

    public MPPointF getPosition(MPPointF center, float dist, float angle) {
        double rad = Math.toRadians(angle);
        return new MPPointF((float) (center.x + dist * Math.cos(rad)), (float) (center.y + dist * Math.sin(rad)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }
}
