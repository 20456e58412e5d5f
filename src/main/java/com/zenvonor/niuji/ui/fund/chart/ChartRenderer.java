/*
 * Draws a dot on each highlighted point of a line chart, after the library has drawn its highlight
 * lines, so the dot sits on top of them. For each highlight it looks up the data set and entry and
 * converts the entry to screen pixels through the set's axis transformer. It skips points outside
 * the content area, then paints with one shared fill paint that is recoloured before every circle.
 */
package com.zenvonor.niuji.ui.fund.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer of the fund charts. The data sets draw no circle on their points; a highlighted
 * point gets one over the highlight lines: a dot of the set's circle radius in its circle-hole
 * colour, hollowed out in white to the hole radius when the set draws circle holes.
 */
public class ChartRenderer extends LineChartRenderer {

    /**
     * Shared by every dot; drawHighlightCircle sets its colour before each drawCircle, so no
     * circle relies on the colour left by the previous one.
     */
    private final Paint highlightCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        highlightCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Runs first so the library's highlight lines end up beneath the dots added below.
        super.drawHighlighted(c, indices);
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            // A missing set, or one with highlighting turned off, gets no dot.
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            // The entry at the highlight's x, with y used to choose among entries sharing that x;
            // null when the set has none there.
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            // Y is scaled by the animation phase so the dot follows the line while it animates in:
            // y 2.0 at phase 0.5 is placed as 1.0.
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            // Without this, points scrolled or zoomed out of the content area would be drawn over
            // the axes or margins.
            if (!mViewPortHandler.isInBounds((float) pix.x, (float) pix.y)) {
                continue;
            }
            drawHighlightCircle(c, (float) pix.x, (float) pix.y, set);
        }
    }

    private void drawHighlightCircle(Canvas c, float x, float y, ILineDataSet set) {
        float radius = set.getCircleRadius();
        highlightCirclePaint.setColor(set.getCircleHoleColor());
        c.drawCircle(x, y, radius, highlightCirclePaint);
        float holeRadius = set.getCircleHoleRadius();
        // The white centre is drawn only when it fits strictly inside the dot. A radius of 4 with
        // a hole of 2 leaves a 2-pixel coloured ring, while a hole of 0, or of 4 or more, leaves a
        // solid dot.
        if (set.isDrawCircleHoleEnabled() && holeRadius > 0f && holeRadius < radius) {
            highlightCirclePaint.setColor(Color.WHITE);
            c.drawCircle(x, y, holeRadius, highlightCirclePaint);
        }
    }
}
