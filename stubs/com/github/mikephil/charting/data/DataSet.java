// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data): a labelled list of entries,
// sorted by x, with the colours and value styling shared by all chart types.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a set's entries, their cached x and y range and styling; lookups by x use a binary search
 * that assumes the entries are sorted by x.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected List<Integer> mColors = new ArrayList<>();
    private String mLabel;
    private float mYMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE;
    private float mXMax = -Float.MAX_VALUE;
    private float mXMin = Float.MAX_VALUE;
    private boolean mHighlightEnabled = true;
    private boolean mDrawValues = true;
    private boolean mVisible = true;
    private ValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = Utils.convertDpToPixel(9f);
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private Legend.LegendForm mForm = Legend.LegendForm.DEFAULT;
    private float mFormSize = Float.NaN;
    private float mFormLineWidth = Float.NaN;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) return;
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    protected void setYRange(float min, float max) {
        mYMin = min;
        mYMax = max;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
    }

    /** Index of the entry whose x is nearest to xValue, or -1 when the set is empty. */
    public int getEntryIndexForX(float xValue, float closestToY) {
        // Unlike the library's version, this takes no Rounding argument and always moves to the
        // nearest x, as the library does with Rounding.CLOSEST.
        if (mValues.isEmpty()) return -1;
        int low = 0;
        int high = mValues.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            float d1 = mValues.get(mid).getX() - xValue;
            float d2 = mValues.get(mid + 1).getX() - xValue;
            if (Math.abs(d2) <= Math.abs(d1)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        // Several entries can share the x: take the one nearest to closestToY.
        if (!Float.isNaN(closestToY)) {
            float x = mValues.get(low).getX();
            int best = low;
            for (int i = low; i >= 0 && mValues.get(i).getX() == x; i--) {
                if (Math.abs(mValues.get(i).getY() - closestToY) < Math.abs(mValues.get(best).getY() - closestToY)) best = i;
            }
            for (int i = low; i < mValues.size() && mValues.get(i).getX() == x; i++) {
                if (Math.abs(mValues.get(i).getY() - closestToY) < Math.abs(mValues.get(best).getY() - closestToY)) best = i;
            }
            low = best;
        }
        return low;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        int index = getEntryIndexForX(xValue, closestToY);
        return index < 0 ? null : mValues.get(index);
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> entries = new ArrayList<>();
        for (T e : mValues) {
            if (e.getX() == xValue) entries.add(e);
        }
        return entries;
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        // Math.abs lets a negative index pick a colour here; the library takes the index modulo
        // the size and fails on a negative one.
        return mColors.get(Math.abs(index) % mColors.size());
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        // Copies the list and puts back the default colour when it is empty; the library keeps the
        // given list itself.
        mColors = new ArrayList<>(colors);
        if (mColors.isEmpty()) mColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    /**
     * Empty body: the flag is ignored, unlike the library, which stores it.
     */
    public void setDrawIcons(boolean enabled) {
    }

    @Override
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            // A plain ValueFormatter is created and kept here; while none is set, the library
            // instead returns its shared default formatter, which shows one decimal.
            mValueFormatter = new ValueFormatter() { };
        }
        return mValueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** Size in dp. */
    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public Legend.LegendForm getForm() {
        return mForm;
    }

    @Override
    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    @Override
    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }
}
