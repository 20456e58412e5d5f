// Stand-in for MPAndroidChart's BarChartRenderer: draws bars (stacked segments in the set's colours),
// their borders, values and highlighted bars.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarChart mChart;
    protected final Paint mBarBorderPaint;
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    private void barRect(Transformer trans, float x, float from, float to, float barWidth) {
        float phaseY = mAnimator.getPhaseY();
        float top = trans.pixelY(Math.max(from, to) * phaseY);
        float bottom = trans.pixelY(Math.min(from, to) * phaseY);
        mBarRect.set(trans.pixelX(x - barWidth / 2f), top, trans.pixelX(x + barWidth / 2f), bottom);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set, data.getBarWidth());
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet set, float barWidth) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        mRenderPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint.setColor(set.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(set.getBarBorderWidth());
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        // Draws each entry up to the animated count with no viewport culling and no bar shadow;
        // the library's renderer handles both.
        for (int i = 0; i < count; i++) {
            BarEntry e = set.getEntryForIndex(i);
            float[] vals = e.getYVals();
            if (vals == null) {
                barRect(trans, e.getX(), 0f, e.getY(), barWidth);
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(mBarRect, mRenderPaint);
            } else {
                // Positive values stack upwards from 0, negative ones downwards.
                float pos = 0f;
                float neg = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float v = vals[k];
                    if (v >= 0) {
                        barRect(trans, e.getX(), pos, pos + v, barWidth);
                        pos += v;
                    } else {
                        barRect(trans, e.getX(), neg + v, neg, barWidth);
                        neg += v;
                    }
                    mRenderPaint.setColor(set.getColor(k));
                    c.drawRect(mBarRect, mRenderPaint);
                }
                // The border then outlines the whole stack; the library outlines each segment
                // instead.
                barRect(trans, e.getX(), e.getNegativeSum(), e.getPositiveSum(), barWidth);
            }
            if (set.getBarBorderWidth() > 0f) {
                c.drawRect(mBarRect, mBarBorderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || !set.isVisible()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setTextSize(set.getValueTextSize());
            // One value per entry, always above positive bars, ignoring the chart's max visible
            // count and draw-value-above-bar setting; the library honours both and labels each
            // stack value.
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barRect(trans, e.getX(), 0f, e.getY(), data.getBarWidth());
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), mBarRect.centerX(),
                        e.getY() >= 0 ? mBarRect.top - 4f : mBarRect.bottom + set.getValueTextSize(), set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Stacked bars are always highlighted whole; the library highlights only the touched
            // segment unless full-bar highlighting is on.
            barRect(trans, e.getX(), e.isStacked() ? e.getNegativeSum() : 0f, e.isStacked() ? e.getPositiveSum() : e.getY(), data.getBarWidth());
            mHighlightPaint.setStyle(Paint.Style.FILL);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(mBarRect, mHighlightPaint);
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            high.setDraw(mBarRect.centerX(), mBarRect.top);
        }
    }
}
