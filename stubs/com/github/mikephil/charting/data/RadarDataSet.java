// Stand-in for MPAndroidChart's RadarDataSet: one polygon of a radar chart, one entry per spoke.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> implements IRadarDataSet {
    private boolean mDrawHighlightCircleEnabled;
    private int mHighlightCircleFillColor = Color.WHITE;
    /**
     * Defaults to 0 here, while the library defaults to ColorTemplate.COLOR_NONE instead.
     */
    private int mHighlightCircleStrokeColor = 0;
    private int mHighlightCircleStrokeAlpha = 76;
    private float mHighlightCircleInnerRadius = 3f;
    private float mHighlightCircleOuterRadius = 4f;
    private float mHighlightCircleStrokeWidth = 2f;

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
        // Entries are placed on the spokes in list order.
        for (int i = 0; i < mValues.size(); i++) {
            // Sets x to the list index; the library's RadarDataSet leaves each entry's x as given.
            mValues.get(i).setX(i);
        }
        calcMinMax();
    }

    @Override
    public boolean isDrawHighlightCircleEnabled() {
        return mDrawHighlightCircleEnabled;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        mDrawHighlightCircleEnabled = enabled;
    }

    @Override
    public int getHighlightCircleFillColor() {
        return mHighlightCircleFillColor;
    }

    /** 0 means: the data set's colour. */
    @Override
    public int getHighlightCircleStrokeColor() {
        return mHighlightCircleStrokeColor;
    }

    @Override
    public int getHighlightCircleStrokeAlpha() {
        return mHighlightCircleStrokeAlpha;
    }

    @Override
    public float getHighlightCircleInnerRadius() {
        return mHighlightCircleInnerRadius;
    }

    @Override
    public float getHighlightCircleOuterRadius() {
        return mHighlightCircleOuterRadius;
    }

    @Override
    public float getHighlightCircleStrokeWidth() {
        return mHighlightCircleStrokeWidth;
    }
}
