// Stand-in for MPAndroidChart's BarEntry: a bar value, or a stack of values drawn on top of each other.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) sum += v;
        }
        return sum;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    /** Smallest bottom of the stack (negative values go below 0). */
    public float getNegativeSum() {
        float sum = 0f;
        if (mYVals != null) {
            for (float v : mYVals) if (v < 0) sum += v;
        }
        return sum;
    }

    public float getPositiveSum() {
        float sum = 0f;
        if (mYVals != null) {
            for (float v : mYVals) if (v > 0) sum += v;
        }
        return sum;
    }
}
