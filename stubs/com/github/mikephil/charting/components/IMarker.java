// Stand-in for MPAndroidChart's IMarker: a view-like marker drawn at a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    /** Offset of the marker's top left corner from the drawing point. */
    MPPointF getOffset();

    /** Offset adjusted so that a marker drawn at (posX, posY) stays inside the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
