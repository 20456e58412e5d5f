package com.zenvonor.niuji.ui.fund.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Radar renderer of the fund manager score. The score chart takes no touches, so nothing is ever
 * highlighted; a data set with the highlight circle enabled gets that circle on every one of its
 * points instead, drawn over the polygons: filled with the set's highlight-circle fill colour and
 * ringed in its stroke colour (the set's colour when none is set).
 */
public class RadarRenderer extends RadarChartRenderer {

    public RadarRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
        RadarData radarData = mChart.getData();
        if (radarData == null) {
            return;
        }
        for (IRadarDataSet set : radarData.getDataSets()) {
            if (set.isVisible() && set.isDrawHighlightCircleEnabled()) {
                drawPointCircles(c, set);
            }
        }
    }

    private void drawPointCircles(Canvas c, IRadarDataSet set) {
        int stroke = set.getHighlightCircleStrokeColor();
        if (stroke == 0) {
            stroke = set.getColor();
        }
        if (set.getHighlightCircleStrokeAlpha() < 255) {
            stroke = (set.getHighlightCircleStrokeAlpha() << 24) | (stroke & 0xffffff);
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            RadarEntry e = set.getEntryForIndex(i);
            MPPointF point = getEntryPosition(e, i);
            if (Float.isNaN(point.x) || Float.isNaN(point.y)) {
                continue;
            }
            drawHighlightCircle(c, point, 0f, set.getHighlightCircleOuterRadius(),
                    set.getHighlightCircleFillColor(), stroke, set.getHighlightCircleStrokeWidth());
        }
    }
}
