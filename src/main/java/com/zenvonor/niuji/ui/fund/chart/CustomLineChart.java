/*
 * Extends the line chart so that, after its usual markers, a pair of extra markers is drawn for
 * each highlighted entry. The first sits at the entry's x along the view's bottom edge, and the
 * second sits at the left edge, level with the entry's y. Both come from setFloatViews, and
 * nothing extra is drawn until both are set.
 */
package com.zenvonor.niuji.ui.fund.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CustomLineChart extends LineChart {

    private IMarker topMarker;

    private IMarker bottomMarker;

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void drawFloatViews(Canvas c) {
        // nothing to draw without highlighted values or both float markers
        if (!valuesToHighlight() || topMarker == null || bottomMarker == null) {
            return;
        }
        // draw the Markers
        for (Highlight highlight : mIndicesToHighlight) {
            final IDataSet dataSet = mData.getDataSetByIndex(highlight.getDataSetIndex());
            final Entry e = mData.getEntryForHighlight(highlight);
            final int entryIndex = dataSet.getEntryIndex(e);
            // make sure entry not null
            if (e == null || entryIndex > dataSet.getEntryCount() * mAnimator.getPhaseX())
                continue;

            final float[] pos = getMarkerPosition(highlight);

            // check bounds
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }
            // callbacks to update the content
            topMarker.refreshContent(e, highlight);
            topMarker.draw(c, pos[0], getHeight());

            bottomMarker.refreshContent(e, highlight);
            // With the default offset of (-width/2, -height), a 40 px tall marker at point y 200
            // is passed y 220, so its top lands at 180, centered on the point; the library keeps x
            // inside the chart, pinning it to the left edge.
            bottomMarker.draw(c, 0, pos[1] - bottomMarker.getOffset().getY() / 2);
        }
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        super.drawMarkers(canvas);
        // Called after super so the float markers paint over the library's own marker.
        drawFloatViews(canvas);
    }

    public void setFloatViews(IMarker topMarker, IMarker bottomMarker) {
        this.topMarker = topMarker;
        this.bottomMarker = bottomMarker;
    }
}
