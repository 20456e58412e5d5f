// Stand-in for MPAndroidChart's BarDataSet: bars (or stacks of bars) with border styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private float mBarBorderWidth;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;
    private int mHighLightColor = Color.BLACK;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
        calcMinMax();
    }

    @Override
    protected void calcMinMax(BarEntry e) {
        super.calcMinMax(e);
        if (e != null && e.isStacked()) {
            // A stack spans from its negative sum to its positive sum.
            float min = Math.min(getYMin(), e.getNegativeSum());
            float max = Math.max(getYMax(), e.getPositiveSum());
            setYRange(min, max);
        }
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    /** Border width in pixels; 0 draws no border. */
    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

}
