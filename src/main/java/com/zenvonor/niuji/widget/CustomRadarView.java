/*
 * Custom view drawing a four-axis radar chart: two axes through the centre, five nested diamond
 * grid lines, and a filled, outlined diamond whose four corners come from setData. Colours and
 * line widths are read once from XML attributes, with defaults, when the view is built. onDraw
 * draws the grid first and the shape on top; drawShape relies on drawGrid having set strokePaint
 * to stroke style, so that order must stay. setData and each layout pass call invalidate so the
 * chart redraws.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class CustomRadarView extends View {

    /**
     * Null until setData; then four entries in top, right, bottom, left order, each read as a
     * percentage of the half-width or half-height.
     */
    private float[] values;

    private int fillColor;
    private int gridColor;
    private int strokeColor;
    private int axisColor;

    private int strokeWidth;
    private int axisWidth;
    private int gridWidth;

    /**
     * Shared by axes, grid and outline; its colour and width are reset before each use.
     */
    private Paint strokePaint;
    private Paint fillPaint;

    public CustomRadarView(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public CustomRadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public CustomRadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public CustomRadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void drawShape(Canvas canvas) {

        // Before setData only the grid is drawn.
        if (values == null || values.length == 0) {
            return;
        }

        float originX = getMeasuredWidth() / 2f;
        float originY = getMeasuredHeight() / 2f;

        Path path = new Path();

        // Each value is a percent of the distance from centre to edge. Example: a 200×100 view has
        // origin (100, 50); top 50 gives topY = 50 - 0.5 × 50 = 25, and right 100 gives rightX =
        // 100 + 1 × 100 = 200, the right edge.
        float topY = originY - (values[0] / 100) * originY;
        float rightX = originX + (values[1] / 100) * originX;
        float bottomY = originY + (values[2] / 100) * originY;
        float leftX = originX - (values[3] / 100) * originX;

        path.moveTo(originX, topY);
        path.lineTo(rightX, originY);
        path.lineTo(originX, bottomY);
        path.lineTo(leftX, originY);
        path.lineTo(originX, topY);

        canvas.drawPath(path, fillPaint);

        // strokePaint keeps the stroke style set in drawGrid; only colour and width change here.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        path.moveTo(originX, topY);
        path.lineTo(rightX, originY);
        path.lineTo(originX, bottomY);
        path.lineTo(leftX, originY);
        path.lineTo(originX, topY);

        canvas.drawPath(path, strokePaint);
    }

    private void drawGrid(Canvas canvas) {

        float originX = getMeasuredWidth() / 2f;
        float originY = getMeasuredHeight() / 2f;

        // This style stays on strokePaint and is also what the outline in drawShape is drawn with.
        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setColor(axisColor);
        strokePaint.setStrokeWidth(axisWidth);

        // 绘制座标轴
        canvas.drawLine(0, originY, getMeasuredWidth(), originY, strokePaint);
        canvas.drawLine(originX, 0, originX, getMeasuredHeight(), strokePaint);

        // One tenth of the half-size, so grid diamonds step inward by 10% of the distance per
        // index.
        float intervalX = originX / 10;
        float intervalY = originY / 10;

        strokePaint.setColor(gridColor);
        strokePaint.setStrokeWidth(gridWidth);

        // Only even i draw, giving five diamonds with corners at 100%, 80%, 60%, 40% and 20% of
        // the way to the edges. Example: width 200, i = 2, intervalX 10, left corner at x = 20,
        // which is 80 px from the centre at 100.
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0) {
                // Four lines per diamond: left to top, top to right, left to bottom and right to
                // bottom.
                canvas.drawLine(i * intervalX, originY, originX, i * intervalY, strokePaint);
                canvas.drawLine(originX, i * intervalY, getMeasuredWidth() - i * intervalX, originY, strokePaint);

                canvas.drawLine(i * intervalX, originY, originX, getMeasuredHeight() - i * intervalY, strokePaint);
                canvas.drawLine(getMeasuredWidth() - i * intervalX, originY, originX, getMeasuredHeight() - i * intervalY, strokePaint);
            }
        }

    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // attrs is null from the one-argument constructor; then only the style arguments and the
        // defaults below apply.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRadarView, defStyleAttr, defStyleRes);

        fillColor = typedArray.getColor(R.styleable.CustomRadarView_radar_fillColor, Color.parseColor("#55552222"));
        gridColor = typedArray.getColor(R.styleable.CustomRadarView_radar_gridColor, Color.GRAY);
        axisColor = typedArray.getColor(R.styleable.CustomRadarView_radar_axisColor, Color.BLACK);
        strokeColor = typedArray.getColor(R.styleable.CustomRadarView_radar_strokeColor, Color.RED);

        // Default widths are 2 raw pixels, not dp, since getDimensionPixelSize returns the default
        // unchanged.
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CustomRadarView_radar_strokeWidth, 2);
        gridWidth = typedArray.getDimensionPixelSize(R.styleable.CustomRadarView_radar_gridWidth, 2);
        axisWidth = typedArray.getDimensionPixelSize(R.styleable.CustomRadarView_radar_axisWidth, 2);

        typedArray.recycle();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Fill colour is copied to the paint only here, when the view is built.
        fillPaint.setColor(fillColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero size would collapse origin and intervals to zero, so drawing waits for a measured
        // view.
        if (getMeasuredHeight() == 0 || getMeasuredWidth() == 0) {
            return;
        }
        drawGrid(canvas);
        drawShape(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Redraws after every layout, since all coordinates come from the measured size.
        invalidate();
    }

    /**
     * Values are not clamped: above 100 a corner passes the view edge, and below 0 it crosses to
     * the opposite side of the centre.
     */
    public void setData(float top, float right, float bottom, float left) {
        values = new float[4];
        values[0] = top;
        values[1] = right;
        values[2] = bottom;
        values[3] = left;
        invalidate();
    }

}
