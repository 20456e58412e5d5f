// Stand-in for MPAndroidChart's RadarChart: one spoke per entry index, values as distance from the centre,
// drawn over a web of spokes and rings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class RadarChart extends PieRadarChartBase<RadarData> {
    private YAxis mYAxis;
    private float mWebLineWidth;
    private float mInnerWebLineWidth;
    private int mWebColor;
    private int mWebColorInner;
    private int mWebAlpha;

    /**
     * Only this constructor exists here; the library also offers one taking just a Context and one
     * taking a style.
     */
    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
        mYAxis.setSpaceTop(0f);
        mYAxis.setSpaceBottom(0f);
        mWebLineWidth = Utils.convertDpToPixel(1.5f);
        mInnerWebLineWidth = Utils.convertDpToPixel(0.75f);
        mWebColor = Color.rgb(122, 122, 122);
        mWebColorInner = Color.rgb(122, 122, 122);
        mWebAlpha = 150;
        mRenderer = new RadarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void calcMinMax() {
        mYAxis.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mXAxis.calculate(0f, Math.max(0, mData.getMaxEntryCount() - 1));
    }

    @Override
    protected float getRequiredBaseOffset() {
        // This uses twice the label text size here; the library uses the measured width of the
        // rotated x-axis labels.
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * 2f : Utils.convertDpToPixel(10f);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public float getYChartMin() {
        return mYAxis.mAxisMinimum;
    }

    public float getYRange() {
        return mYAxis.mAxisRange;
    }

    /** Pixels per value unit along a spoke. */
    public float getFactor() {
        // A zero range gives 0 here; the library divides regardless.
        return getYRange() == 0f ? 0f : getRadius() / getYRange();
    }

    /** Angle between two spokes in degrees. */
    public float getSliceAngle() {
        int count = mData == null ? 0 : mData.getMaxEntryCount();
        // No data or no entries gives 0 here; the library divides 360 by the largest set's entry
        // count without a check.
        return count == 0 ? 0f : 360f / count;
    }

    public void setWebLineWidth(float widthDp) {
        mWebLineWidth = Utils.convertDpToPixel(widthDp);
    }

    public float getWebLineWidth() {
        return mWebLineWidth;
    }

    public void setWebLineWidthInner(float widthDp) {
        mInnerWebLineWidth = Utils.convertDpToPixel(widthDp);
    }

    public float getWebLineWidthInner() {
        return mInnerWebLineWidth;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColor() {
        return mWebColor;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    /** Alpha (0-255) of the web lines. */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    public int getWebAlpha() {
        return mWebAlpha;
    }

    /** The spoke nearest to the touch, and there the data set whose point is nearest. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getMaxEntryCount() == 0) return null;
        float slice = getSliceAngle();
        float angle = ((getAngleForPoint(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        int index = Math.round(angle / slice) % mData.getMaxEntryCount();
        float touchDist = distanceToCenter(x, y);
        Highlight best = null;
        float bestDiff = Float.MAX_VALUE;
        MPPointF center = getCenterOffsets();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IRadarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || index >= set.getEntryCount()) continue;
            RadarEntry e = set.getEntryForIndex(index);
            float dist = (e.getY() - getYChartMin()) * getFactor();
            float diff = Math.abs(dist - touchDist);
            if (diff < bestDiff) {
                bestDiff = diff;
                MPPointF p = getPosition(center, dist, slice * index + mRotationAngle);
                best = new Highlight(index, e.getY(), p.x, p.y, i, set.getAxisDependency());
            }
        }
        return best;
    }
}
