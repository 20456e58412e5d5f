// Stand-in for MPAndroidChart's RadarChartRenderer: draws the web, each data set's polygon (outline and
// fill), values and highlights of a radar chart. Subclasses may override the protected steps.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the radar web under each data set's closed polygon, then value texts and highlights. Every
 * point comes from getEntryPosition, so outline, values and highlights share one animated
 * placement on the spokes.
 */
public class RadarChartRenderer extends DataRenderer {
    protected RadarChart mChart;
    /** Paint for the web lines. */
    protected final Paint mWebPaint;
    protected final Paint mHighlightCirclePaint;
    protected final Path mDrawDataSetSurfacePath = new Path();

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mHighlightCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void drawData(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) return;
        int mostEntries = data.getMaxEntryCount();
        for (IRadarDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set, mostEntries);
            }
        }
    }

    /** Position of the entry at index on its spoke, after the animation phases. */
    protected MPPointF getEntryPosition(RadarEntry e, int index) {
        float factor = mChart.getFactor();
        float slice = mChart.getSliceAngle() * mAnimator.getPhaseX();
        float dist = (e.getY() - mChart.getYChartMin()) * factor * mAnimator.getPhaseY();
        return mChart.getPosition(mChart.getCenterOffsets(), dist, slice * index + mChart.getRotationAngle());
    }

    protected void drawDataSet(Canvas c, IRadarDataSet set, int mostEntries) {
        Path surface = mDrawDataSetSurfacePath;
        surface.reset();
        boolean first = true;
        for (int j = 0; j < set.getEntryCount(); j++) {
            MPPointF p = getEntryPosition(set.getEntryForIndex(j), j);
            if (Float.isNaN(p.x)) continue;
            if (first) {
                surface.moveTo(p.x, p.y);
                first = false;
            } else {
                surface.lineTo(p.x, p.y);
            }
        }
        if (first) return;
        if (set.getEntryCount() > mostEntries) {
            MPPointF center = mChart.getCenterOffsets();
            surface.lineTo(center.x, center.y);
        }
        surface.close();
        if (set.isDrawFilledEnabled()) {
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(surface);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
                c.drawPath(surface, mRenderPaint);
            }
        }
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        if (!set.isDrawFilledEnabled() || set.getFillAlpha() < 255) {
            c.drawPath(surface, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawValues(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) return;
        for (IRadarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || !set.isVisible()) continue;
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int j = 0; j < set.getEntryCount(); j++) {
                RadarEntry e = set.getEntryForIndex(j);
                MPPointF p = getEntryPosition(e, j);
                // The text is lifted by a fixed 5 pixels. The library converts 5 dp to pixels for
                // this offset, so the gap here does not scale with screen density.
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), p.x, p.y - 5f, set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawWeb(c);
    }

    /** Spokes from the centre and one ring per y axis label value. */
    protected void drawWeb(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) return;
        int count = data.getMaxEntryCount();
        if (count == 0) return;
        float slice = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        float rotation = mChart.getRotationAngle();
        MPPointF center = mChart.getCenterOffsets();
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        // Every spoke is drawn. The library skips spokes according to the chart's skip-web-line
        // count.
        for (int i = 0; i < count; i++) {
            MPPointF p = mChart.getPosition(center, mChart.getYRange() * factor, slice * i + rotation);
            c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
        }
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        float[] rings = mChart.getYAxis().mEntries;
        for (int j = 0; j < mChart.getYAxis().mEntryCount; j++) {
            float r = (rings[j] - mChart.getYChartMin()) * factor;
            if (r <= 0f) continue;
            for (int i = 0; i < count; i++) {
                MPPointF p1 = mChart.getPosition(center, r, slice * i + rotation);
                MPPointF p2 = mChart.getPosition(center, r, slice * (i + 1) + rotation);
                c.drawLine(p1.x, p1.y, p2.x, p2.y, mWebPaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        RadarData data = mChart.getData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            IRadarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            int index = (int) high.getX();
            RadarEntry e = set.getEntryForIndex(index);
            if (e == null) continue;
            MPPointF p = getEntryPosition(e, index);
            high.setDraw(p.x, p.y);
            drawHighlightLines(c, p.x, p.y, set);
            if (set.isDrawHighlightCircleEnabled() && !Float.isNaN(p.x) && !Float.isNaN(p.y)) {
                int stroke = set.getHighlightCircleStrokeColor();
                if (stroke == 0) stroke = set.getColor(0);
                if (set.getHighlightCircleStrokeAlpha() < 255) {
                    stroke = (set.getHighlightCircleStrokeAlpha() << 24) | (stroke & 0xffffff);
                }
                drawHighlightCircle(c, p, set.getHighlightCircleInnerRadius(), set.getHighlightCircleOuterRadius(),
                        set.getHighlightCircleFillColor(), stroke, set.getHighlightCircleStrokeWidth());
            }
        }
    }

    /**
     * No dash effect is set on these lines. The library applies the data set's highlight dash path
     * effect when it draws them.
     */
    protected void drawHighlightLines(Canvas c, float x, float y, IRadarDataSet set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        if (set.isVerticalHighlightIndicatorEnabled()) {
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }

    /** A ring around a highlighted point: filled between the radii (in dp) and stroked. */
    public void drawHighlightCircle(Canvas c, MPPointF point, float innerRadius, float outerRadius,
                                    int fillColor, int strokeColor, float strokeWidth) {
        float outer = Utils.convertDpToPixel(outerRadius);
        float inner = Utils.convertDpToPixel(innerRadius);
        if (fillColor != Color.TRANSPARENT) {
            Path p = new Path();
            p.addCircle(point.x, point.y, outer, Path.Direction.CW);
            if (inner > 0f) p.addCircle(point.x, point.y, inner, Path.Direction.CCW);
            mHighlightCirclePaint.setColor(fillColor);
            mHighlightCirclePaint.setStyle(Paint.Style.FILL);
            c.drawPath(p, mHighlightCirclePaint);
        }
        if (strokeColor != Color.TRANSPARENT) {
            mHighlightCirclePaint.setColor(strokeColor);
            mHighlightCirclePaint.setStyle(Paint.Style.STROKE);
            mHighlightCirclePaint.setStrokeWidth(Utils.convertDpToPixel(strokeWidth));
            c.drawCircle(point.x, point.y, outer, mHighlightCirclePaint);
        }
    }
}
