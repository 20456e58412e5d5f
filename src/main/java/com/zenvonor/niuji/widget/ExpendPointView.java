package com.zenvonor.niuji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Header shown while the two-level page is pulled down. setPercent takes how far the pull has
 * gone (0 to 1): a dot grows in the middle, splits into three dots that move apart, and the dots
 * fade out near the end, while the background fades in. getBackgroundAlpha gives that background
 * alpha (0 to 255) to views that follow it.
 */
public class ExpendPointView extends View {

    private static final int POINT_COLOR = 0xFF999999;
    private static final int BACKGROUND_COLOR = 0xFFF2F2F2;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;
    private final float maxRadius;
    private final float maxSpacing;

    public ExpendPointView(Context context) {
        this(context, null);
    }

    public ExpendPointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpendPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        maxRadius = 4 * density;
        maxSpacing = 18 * density;
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param percent fraction of the pull, clamped to 0..1
     */
    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    public int getBackgroundAlpha() {
        return (int) (255 * Math.min(1f, percent * 1.25f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bgAlpha = getBackgroundAlpha();
        canvas.drawColor(Color.argb(bgAlpha, Color.red(BACKGROUND_COLOR), Color.green(BACKGROUND_COLOR),
                Color.blue(BACKGROUND_COLOR)));

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 0..0.3: the middle dot grows; 0.3..0.6: the side dots move out; after 0.6: all fade.
        float radius = maxRadius * Math.min(1f, percent / 0.3f);
        float spacing = percent <= 0.3f ? 0f : maxSpacing * Math.min(1f, (percent - 0.3f) / 0.3f);
        float pointAlpha = percent <= 0.6f ? 1f : Math.max(0f, 1f - (percent - 0.6f) / 0.4f);
        if (radius <= 0f || pointAlpha <= 0f) {
            return;
        }
        pointPaint.setColor(Color.argb((int) (255 * pointAlpha), Color.red(POINT_COLOR),
                Color.green(POINT_COLOR), Color.blue(POINT_COLOR)));
        canvas.drawCircle(cx, cy, radius, pointPaint);
        if (spacing > 0f) {
            canvas.drawCircle(cx - spacing, cy, radius, pointPaint);
            canvas.drawCircle(cx + spacing, cy, radius, pointPaint);
        }
    }
}
