// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;
    private float mShift = Utils.convertDpToPixel(18f);

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
        // Slices are addressed by their index.
        for (int i = 0; i < mValues.size(); i++) {
            mValues.get(i).setX(i);
        }
        calcMinMax();
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** Gap between slices in dp, at most 20. */
    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Utils.convertDpToPixel(Math.max(0f, Math.min(20f, spaceDp)));
    }

    public float getSelectionShift() {
        return mShift;
    }

    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float shiftDp) {
        mShift = Utils.convertDpToPixel(shiftDp);
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : mValues) sum += Math.abs(e.getValue());
        return sum;
    }
}
