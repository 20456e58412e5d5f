// Stand-in for MPAndroidChart's PieData: the single data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
        super();
    }

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    public float getYValueSum() {
        PieDataSet set = getDataSet();
        return set == null ? 0f : set.getYValueSum();
    }
}
