// Stand-in for MPAndroidChart's LineDataSet: entries joined by straight lines, with optional circles (in
// the set's colour) and fill.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    /**
     * Fixed at 2 dp here; the library's LineDataSet also has setCircleHoleRadius to change it.
     */
    private final float mCircleHoleRadius = Utils.convertDpToPixel(2f);
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private IFillFormatter mFillFormatter = new DefaultFillFormatter();

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        // Radii under 1 dp are ignored silently; the library ignores them too but also logs an
        // error.
        if (radius >= 1f) mCircleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter == null ? new DefaultFillFormatter() : formatter;
    }
}
