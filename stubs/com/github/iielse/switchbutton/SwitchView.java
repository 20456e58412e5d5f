// Stand-in for iielse's SwitchButton SwitchView (com.github.iielse.switchbutton): an on/off switch. A tap
// asks the OnStateChangedListener (which sets the new state itself); without one the tap toggles it.
package com.github.iielse.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    /** 0 = off, 1 = on; animated between. */
    private float mProgress;
    private final int mColorOn = 0xFF53D769;
    private final int mColorOff = 0xFFE3E3E3;
    private OnStateChangedListener mListener;
    private ValueAnimator mAnimator;

    /**
     * The colours and the starting state are fixed here and no XML attributes are read from attrs,
     * unlike the library's SwitchView, which takes its colours, aspect ratio and opened state from
     * its styled attributes.
     */
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        if (mOpened == opened) return;
        mOpened = opened;
        animateTo(opened ? 1f : 0f);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    private void animateTo(float target) {
        if (mAnimator != null) mAnimator.cancel();
        if (!isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (width * 0.6f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
            if (mListener != null) {
                if (mOpened) mListener.toggleToOff(this); else mListener.toggleToOn(this);
            } else {
                setOpened(!mOpened);
            }
            performClick();
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static int blend(int from, int to, float t) {
        int a = (int) (((from >>> 24) & 0xff) * (1 - t) + ((to >>> 24) & 0xff) * t);
        int r = (int) (((from >> 16) & 0xff) * (1 - t) + ((to >> 16) & 0xff) * t);
        int g = (int) (((from >> 8) & 0xff) * (1 - t) + ((to >> 8) & 0xff) * t);
        int b = (int) ((from & 0xff) * (1 - t) + (to & 0xff) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(blend(mColorOff, mColorOn, mProgress));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float knob = radius - h * 0.06f;
        float cx = left + radius + (w - 2 * radius) * mProgress;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + radius, knob, mPaint);
    }
}
