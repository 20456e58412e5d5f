/*
 * The animator counts animateStep through the stroke positions 0 to 11 each second and invalidates
 * on every change; onDraw turns the whole fan by animateStep times 30 degrees, so the brightest
 * stroke moves one place per step. Attaching, or becoming visible while attached, starts the
 * animator; detaching, or any other visibility, stops it and throws it away.
 */
package com.zenvonor.niuji.widget.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Spinner of the loading tip: twelve rounded strokes around the centre, fading from the leading
 * one, that step round once a second while the view is attached.
 */
public class AppLoadingView extends View {

    private static final int LINE_COUNT = 12;
    private static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    private int size;
    private int color = Color.WHITE;
    private int animateStep;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public AppLoadingView(Context context) {
        this(context, null);
    }

    public AppLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 32 dp in pixels, for example 64 px at density 2; setSize overrides it.
        size = Math.round(32 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Width and height of the spinner in pixels.
     */
    public void setSize(int size) {
        this.size = size;
        // Size is only read in onMeasure, so it takes effect only after a new layout pass.
        requestLayout();
    }

    private void start() {
        if (animator == null) {
            // One value per stroke position; at 30 degrees per value, steps 0 to 11 turn the fan a
            // full circle each cycle.
            animator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            animator.addUpdateListener(animation -> {
                animateStep = (int) animation.getAnimatedValue();
                invalidate();
            });
            animator.setDuration(1000);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        // Attach and visibility change can both call this; the check keeps a running animator from
        // restarting at step 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    private void stop() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            // Dropped so the next start builds a fresh animator with its listener.
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so layout width and height settings do not
        // change the size.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        int width = getWidth();
        int height = getHeight();
        // At 64 px, strokes are about 5.3 px wide and 10.7 px long, starting about 5.3 px inside
        // the edge and running toward the centre.
        float lineWidth = width / 12f;
        float lineHeight = height / 6f;
        paint.setStrokeWidth(lineWidth);
        // Stroke i ends up at (animateStep + i + 1) × 30 degrees, so the most opaque one (i = 11)
        // points at animateStep × 30 degrees, straight up at step 0.
        canvas.rotate(animateStep * DEGREE_PER_LINE, width / 2f, height / 2f);
        canvas.translate(width / 2f, height / 2f);
        for (int i = 0; i < LINE_COUNT; i++) {
            canvas.rotate(DEGREE_PER_LINE);
            // The stroke drawn last in the turn is the most opaque; the others fade behind it.
            int alpha = (int) (255f * (i + 1) / LINE_COUNT);
            // For example i = 0 gives 21, raised to the floor of 40; i = 11 gives 255. The
            // colour's own alpha is not used.
            paint.setColor(Color.argb(Math.max(alpha, 40), Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawLine(0, -height / 2f + lineWidth, 0, -height / 2f + lineWidth + lineHeight, paint);
        }
        canvas.restoreToCount(saveCount);
    }
}
