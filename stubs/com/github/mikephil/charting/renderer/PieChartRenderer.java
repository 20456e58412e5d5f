// Stand-in for MPAndroidChart's PieChartRenderer: draws the slices, the hole with its ring, the centre
// text, and slice values/labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the one pie data set as plain arcs, advancing a running angle from the rotation angle by
 * each slice's animated sweep. Values and labels go at mid-radius between hole and rim, and the
 * hole, its ring and the centre text are drawn over the slices.
 */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected final Paint mHolePaint;
    protected final Paint mTransparentCirclePaint;
    protected final Paint mCenterTextPaint;
    protected final Paint mEntryLabelsPaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        float[] drawAngles = mChart.getDrawAngles();
        MPPointF center = mChart.getCenterOffsets();
        float radius = mChart.getRadius();
        float angle = mChart.getRotationAngle();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float spaceAngle = radius > 0 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < drawAngles.length && i < set.getEntryCount(); i++) {
            float sweep = drawAngles[i] * phaseX;
            if (sweep > spaceAngle && Math.abs(set.getEntryForIndex(i).getValue()) > 0f) {
                float shift = mChart.needsHighlight(i) ? set.getSelectionShift() : 0f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float dx = (float) (shift * Math.cos(mid));
                float dy = (float) (shift * Math.sin(mid));
                float r = radius * phaseY;
                RectF box = new RectF(center.x - r + dx, center.y - r + dy, center.x + r + dx, center.y + r + dy);
                mRenderPaint.setColor(set.getColor(i));
                c.drawArc(box, angle + spaceAngle / 2f, sweep - spaceAngle, true, mRenderPaint);
            }
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        boolean drawValues = set.isDrawValuesEnabled();
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        if (!drawValues && !drawLabels) return;
        float[] drawAngles = mChart.getDrawAngles();
        MPPointF center = mChart.getCenterOffsets();
        float radius = mChart.getRadius();
        float hole = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float labelRadius = hole + (radius - hole) / 2f;
        mValuePaint.setTextSize(set.getValueTextSize());
        mEntryLabelsPaint.setColor(mChart.getEntryLabelColor());
        mEntryLabelsPaint.setTextSize(mChart.getEntryLabelTextSize());
        float angle = mChart.getRotationAngle();
        float lineHeight = Utils.getLineHeight(mValuePaint);
        for (int i = 0; i < drawAngles.length && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float mid = angle + drawAngles[i] * mAnimator.getPhaseX() / 2f;
            angle += drawAngles[i] * mAnimator.getPhaseX();
            if (e.getValue() == 0f) continue;
            double rad = Math.toRadians(mid);
            float x = (float) (center.x + labelRadius * Math.cos(rad));
            float y = (float) (center.y + labelRadius * Math.sin(rad));
            if (drawValues) {
                // The raw value is formatted even when the chart uses percent values. The library
                // passes the slice's percentage of the total to the formatter in that mode.
                String text = set.getValueFormatter().getFormattedValue(e.getValue());
                drawValue(c, text, x, y, set.getValueTextColor());
            }
            if (drawLabels && e.getLabel() != null) {
                c.drawText(e.getLabel(), x, y + (drawValues ? lineHeight : 0f), mEntryLabelsPaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        MPPointF center = mChart.getCenterOffsets();
        float radius = mChart.getRadius();
        if (mChart.isDrawHoleEnabled()) {
            float hole = radius * mChart.getHoleRadius() / 100f;
            float ring = radius * mChart.getTransparentCircleRadius() / 100f;
            if (ring > hole && mChart.getTransparentCircleAlpha() > 0) {
                mTransparentCirclePaint.setColor(mChart.getTransparentCircleColor());
                mTransparentCirclePaint.setAlpha(mChart.getTransparentCircleAlpha());
                c.drawCircle(center.x, center.y, ring * mAnimator.getPhaseY(), mTransparentCirclePaint);
            }
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(center.x, center.y, hole * mAnimator.getPhaseY(), mHolePaint);
        }
        drawCenterText(c, center);
    }

    protected void drawCenterText(Canvas c, MPPointF center) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null || text.length() == 0) return;
        mCenterTextPaint.setColor(mChart.getCenterTextColor());
        mCenterTextPaint.setTextSize(mChart.getCenterTextSize());
        // The stub only splits the centre text on newlines and stacks the lines about the centre.
        // The library lays the text out with a StaticLayout that wraps it to a box inside the
        // hole, so long lines are not wrapped here.
        String[] lines = text.toString().split("\n");
        float lineHeight = Utils.getLineHeight(mCenterTextPaint);
        Paint.FontMetrics fm = mCenterTextPaint.getFontMetrics();
        float top = center.y - lineHeight * lines.length / 2f;
        for (int i = 0; i < lines.length; i++) {
            c.drawText(lines[i], center.x, top + i * lineHeight - fm.ascent, mCenterTextPaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Highlighted slices are drawn moved out by the selection shift in drawData; here only the
        // marker position (the slice's middle) is recorded.
        PieData data = mChart.getData();
        if (data == null || indices == null) return;
        float[] absolute = mChart.getAbsoluteAngles();
        float[] drawAngles = mChart.getDrawAngles();
        MPPointF center = mChart.getCenterOffsets();
        for (Highlight h : indices) {
            int i = (int) h.getX();
            if (i < 0 || i >= drawAngles.length) continue;
            float mid = mChart.getRotationAngle() + absolute[i] - drawAngles[i] / 2f;
            MPPointF p = mChart.getPosition(center, mChart.getRadius() * 0.75f, mid);
            h.setDraw(p.x, p.y);
        }
    }
}
