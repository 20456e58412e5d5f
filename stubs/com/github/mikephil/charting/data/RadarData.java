// Stand-in for MPAndroidChart's RadarData: the polygons of a radar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {
    public RadarData() {
        super();
    }

    public RadarData(List<IRadarDataSet> dataSets) {
        super(dataSets);
    }

    /** The largest number of entries of one set: the number of spokes. */
    public int getMaxEntryCount() {
        int max = 0;
        for (IRadarDataSet set : mDataSets) max = Math.max(max, set.getEntryCount());
        return max;
    }
}
