// Stand-in for MPAndroidChart's BarLineChartBase: charts with an x axis and left/right y axes (line, bar):
// ranges, offsets, grid, axis labels and picking the entry under a touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mDrawGridBackground;
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisLinePaint;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected float mMinOffset = 15f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Zooming is not supported by this stand-in. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        computeLegend();
        calculateOffsets();
        mOffsetsCalculated = mViewPortHandler.hasChartDimens();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    private float maxLabelWidth(AxisBase axis) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            max = Math.max(max, mAxisLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    @Override
    protected void calculateOffsets() {
        float[] offsets = new float[4];
        addLegendOffsets(offsets);
        offsets[0] += mExtraLeftOffset;
        offsets[1] += mExtraTopOffset;
        offsets[2] += mExtraRightOffset;
        offsets[3] += mExtraBottomOffset;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            offsets[0] += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset() * 2f;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            offsets[2] += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset() * 2f;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mXAxis.mLabelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
            float xLabels = mXAxis.mLabelHeight + mXAxis.getYOffset() * 1.5f;
            switch (mXAxis.getPosition()) {
                case BOTTOM:
                    offsets[3] += xLabels;
                    break;
                case BOTH_SIDED:
                    offsets[1] += xLabels;
                    offsets[3] += xLabels;
                    break;
                case TOP:
                    offsets[1] += xLabels;
                    break;
                default:
                    break;
            }
        }
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(minOffset, offsets[0]), Math.max(minOffset, offsets[1]),
                Math.max(minOffset, offsets[2]), Math.max(minOffset, offsets[3]));
        prepareValuePxMatrix();
    }

    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawGridLines(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        drawAxisLines(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawAxisLabels(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void setupGridPaint(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(axis.getGridLineWidth());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    protected void drawGridLines(Canvas c) {
        android.graphics.Path path = new android.graphics.Path();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setupGridPaint(mXAxis);
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = mLeftAxisTransformer.pixelX(mXAxis.mEntries[i]);
                if (!mViewPortHandler.isInBoundsX(x)) continue;
                path.reset();
                path.moveTo(x, mViewPortHandler.contentBottom());
                path.lineTo(x, mViewPortHandler.contentTop());
                c.drawPath(path, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            setupGridPaint(axis);
            Transformer trans = getTransformer(axis.getAxisDependency());
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = trans.pixelY(axis.mEntries[i]);
                if (!mViewPortHandler.isInBoundsY(y)) continue;
                path.reset();
                path.moveTo(mViewPortHandler.contentLeft(), y);
                path.lineTo(mViewPortHandler.contentRight(), y);
                c.drawPath(path, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
    }

    protected void drawAxisLines(Canvas c) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mAxisLeft.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(mAxisLeft.getAxisLineWidth());
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mAxisRight.getAxisLineColor());
            mAxisLinePaint.setStrokeWidth(mAxisRight.getAxisLineWidth());
            c.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    protected void drawAxisLabels(Canvas c) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            // Only TOP and BOTH_SIDED put the labels above the content, and BOTH_SIDED gets no
            // second row, while TOP_INSIDE and BOTTOM_INSIDE fall to the below-the-content branch;
            // MPAndroidChart draws BOTH_SIDED labels on both edges and inside labels within the
            // content area.
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
            float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset()
                    : mViewPortHandler.contentBottom() + mXAxis.getYOffset() + mXAxis.mLabelHeight;
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                String label = mXAxis.getFormattedLabel(i);
                float x = mLeftAxisTransformer.pixelX(mXAxis.mEntries[i]);
                if (!mViewPortHandler.isInBoundsX(x)) continue;
                float half = mAxisLabelPaint.measureText(label) / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    if (i == 0 && x - half < mViewPortHandler.contentLeft()) {
                        x = mViewPortHandler.contentLeft() + half;
                    } else if (i == mXAxis.mEntryCount - 1 && x + half > mViewPortHandler.contentRight()) {
                        x = mViewPortHandler.contentRight() - half;
                    }
                }
                c.drawText(label, x, y, mAxisLabelPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            mAxisLabelPaint.setTextSize(axis.getTextSize());
            mAxisLabelPaint.setColor(axis.getTextColor());
            mAxisLabelPaint.setTypeface(axis.getTypeface());
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
            float half = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
            Transformer trans = getTransformer(axis.getAxisDependency());
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = trans.pixelY(axis.mEntries[i]);
                if (!mViewPortHandler.isInBoundsY(y)) continue;
                c.drawText(axis.getFormattedLabel(i), x, y + half + axis.getYOffset(), mAxisLabelPaint);
            }
        }
    }

    /** The entry nearest (in x, then y) to the touched pixel, over all highlightable data sets. */
    @Override
    @SuppressWarnings({"rawtypes"})
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet set = mData.getDataSetByIndex(i);
            if (set == null || !set.isHighlightEnabled() || !set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            MPPointF value = trans.getValuesByTouchPoint(x, y);
            Entry e = set.getEntryForXValue(value.x, value.y);
            if (e == null) continue;
            float px = trans.pixelX(e.getX());
            float py = trans.pixelY(e.getY());
            float dx = Math.abs(px - x);
            float dy = Math.abs(py - y);
            // No distance limit applies, so the nearest entry wins however far from it the touch
            // lands, whereas MPAndroidChart drops candidates beyond its maximum highlight
            // distance.
            if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), px, py, i, set.getAxisDependency());
            }
        }
        return best;
    }
}
