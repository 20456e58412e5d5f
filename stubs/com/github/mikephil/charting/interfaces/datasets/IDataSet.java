// Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting.interfaces.datasets): what charts
// and renderers read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    void calcMinMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is nearest to xValue (ties: the one whose y is nearest to closestToY). */
    T getEntryForXValue(float xValue, float closestToY);

    /** All entries with exactly this x. */
    List<T> getEntriesForXValue(float xValue);

    int getEntryIndex(T e);

    String getLabel();

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();

    Legend.LegendForm getForm();

    float getFormSize();

    float getFormLineWidth();
}
