// Stand-in for MPAndroidChart's LineChartRenderer: draws the line data sets of a line chart (line, fill,
// circles, values) and the highlight lines. Subclasses may override any of the protected steps.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each visible line data set as a straight polyline through its entries, with optional fill,
 * circles, value texts and highlight lines. Unlike the library's LineChartRenderer, it ignores the
 * data set's drawing mode, so stepped and cubic sets also come out as straight segments. It also
 * paints straight onto the given canvas rather than into a cached bitmap.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected final Paint mCirclePaintInner;
    protected final Path mLinePath = new Path();
    protected final Path mFillPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    /** Number of entries of the set drawn at the current animation phase. */
    protected int visibleCount(ILineDataSet set) {
        // The stub always takes a prefix starting at index 0. With 10 entries and phaseX 0.35 it
        // draws ceil(3.5) = 4 entries. The library instead bounds the range to the entries inside
        // the visible x window, so a zoomed or scrolled chart still walks from the first entry
        // here.
        return (int) Math.ceil(set.getEntryCount() * Math.max(0f, Math.min(1f, mAnimator.getPhaseX())));
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        if (set.getEntryCount() < 1) return;
        buildLinearPath(set, mLinePath);
        if (set.isDrawFilledEnabled()) {
            drawFill(c, set, mLinePath);
        }
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        c.drawPath(mLinePath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    /** Builds the path of the line through the visible entries. */
    protected void buildLinearPath(ILineDataSet set, Path path) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        int count = visibleCount(set);
        path.reset();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = trans.pixelX(e.getX());
            float y = trans.pixelY(e.getY() * phaseY);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
    }

    /** Closes the line path down to the fill formatter's position and fills it. */
    protected void drawFill(Canvas c, ILineDataSet set, Path linePath) {
        int count = visibleCount(set);
        if (count == 0) return;
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float fillMin = set.getFillFormatter().getFillLinePosition(set, mChart);
        float fillY = trans.pixelY(fillMin);
        mFillPath.reset();
        mFillPath.addPath(linePath);
        mFillPath.lineTo(trans.pixelX(set.getEntryForIndex(count - 1).getX()), fillY);
        mFillPath.lineTo(trans.pixelX(set.getEntryForIndex(0).getX()), fillY);
        mFillPath.close();
        if (set.getFillDrawable() != null) {
            drawFilledPath(c, mFillPath, set.getFillDrawable());
        } else {
            drawFilledPath(c, mFillPath, set.getFillColor(), set.getFillAlpha());
        }
    }

    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        int save = c.save();
        c.clipPath(filledPath);
        drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
        drawable.draw(c);
        c.restoreToCount(save);
    }

    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        int color = (fillAlpha << 24) | (fillColor & 0xffffff);
        Paint.Style previous = mRenderPaint.getStyle();
        int previousColor = mRenderPaint.getColor();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(color);
        c.drawPath(filledPath, mRenderPaint);
        mRenderPaint.setColor(previousColor);
        mRenderPaint.setStyle(previous);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || !set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setTextSize(set.getValueTextSize());
            float offset = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) * 1.75f;
            int count = visibleCount(set);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = trans.pixelX(e.getX());
                float y = trans.pixelY(e.getY() * mAnimator.getPhaseY());
                if (!mViewPortHandler.isInBounds(x, y)) continue;
                drawValue(c, set.getValueFormatter().getPointLabel(e), x, y - offset, set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            boolean drawHole = set.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            int count = visibleCount(set);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = trans.pixelX(e.getX());
                float y = trans.pixelY(e.getY() * mAnimator.getPhaseY());
                if (!mViewPortHandler.isInBounds(x, y)) continue;
                // Each circle gets the data set's line colour for its index, whereas the library
                // fills circles with the circle colours set on the data set.
                mRenderPaint.setColor(set.getColor(i));
                c.drawCircle(x, y, radius, mRenderPaint);
                if (drawHole) {
                    c.drawCircle(x, y, holeRadius, mCirclePaintInner);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) continue;
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            if (!mViewPortHandler.isInBoundsX((float) pix.x)) continue;
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }

    /** Draws the vertical and horizontal highlight lines through (x, y) across the content. */
    protected void drawHighlightLines(Canvas c, float x, float y, ILineDataSet set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        Path path = new Path();
        if (set.isVerticalHighlightIndicatorEnabled()) {
            path.moveTo(x, mViewPortHandler.contentTop());
            path.lineTo(x, mViewPortHandler.contentBottom());
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            path.moveTo(mViewPortHandler.contentLeft(), y);
            path.lineTo(mViewPortHandler.contentRight(), y);
        }
        c.drawPath(path, mHighlightPaint);
        mHighlightPaint.setPathEffect(null);
    }
}
