// Stand-in for MPAndroidChart's BarChart: a bar-line chart drawing BarData (plain or stacked bars).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** With fit bars the x range grows by half a bar on each side, so the outer bars are whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected void calcMinMax() {
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        // Bars grow from 0, so 0 is always inside the value range.
        mAxisLeft.calculate(Math.min(0f, mData.getYMin(YAxis.AxisDependency.LEFT)), Math.max(0f, mData.getYMax(YAxis.AxisDependency.LEFT)));
        mAxisRight.calculate(Math.min(0f, mData.getYMin(YAxis.AxisDependency.RIGHT)), Math.max(0f, mData.getYMax(YAxis.AxisDependency.RIGHT)));
    }
}
