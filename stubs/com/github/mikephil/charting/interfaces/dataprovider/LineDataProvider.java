// Stand-in for MPAndroidChart's LineDataProvider: what a line renderer and fill formatter read from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {
    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency dependency);

    float getYChartMin();

    float getYChartMax();
}
