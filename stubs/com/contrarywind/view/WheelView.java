// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a vertical wheel of text items
// that is dragged or flung and snaps to the item in its centre band.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** Told the index of the item that ends up in the centre after a drag or fling. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<String> mItems = new ArrayList<>();
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    /** Scroll distance from the current item in pixels; positive moves towards later items. */
    private float mOffset;
    private int mVisibleCount = 7;
    private float mLineSpacingMultiplier = 1.6f;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mDownY;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mSettle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18f);
        mOuterPaint.setColor(0xFFA8A8A8);
        mCenterPaint.setColor(0xFF2A2A2A);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(1f);
    }

    /**
     * The stub takes plain strings here, while the library's WheelView gets its items through
     * setAdapter with a WheelAdapter.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, mItems.size() - 1));
        mOffset = 0f;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public void setCurrentItem(int index) {
        if (mSettle != null) mSettle.cancel();
        mCurrentItem = Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = 0f;
        invalidate();
    }

    public int getCurrentItem() {
        return Math.max(0, mCurrentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        mOuterPaint.setTextSize(px);
        mCenterPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
    }

    public void setTextColorOut(int color) {
        mOuterPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    /** Number of rows shown (odd; the middle one is the selection). */
    public void setItemsVisibleCount(int count) {
        mVisibleCount = Math.max(3, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    /** With centre label only the selected row shows the label; otherwise every row does. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0f;
        for (String item : mItems) maxText = Math.max(maxText, mCenterPaint.measureText(item + (mLabel == null ? "" : mLabel)));
        int width = resolveSize((int) maxText + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Rows are drawn flat at even spacing here, while the library's WheelView draws them on a
     * curved, three-dimensional-looking wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mDividerPaint);
        if (mItems.isEmpty()) return;
        int shift = (int) Math.floor(mOffset / itemHeight);
        float rest = mOffset - shift * itemHeight;
        int half = mVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + shift + i;
            if (index < 0 || index >= mItems.size()) continue;
            float y = centerY + i * itemHeight - rest;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? mCenterPaint : mOuterPaint;
            String text = mItems.get(index);
            if (mLabel != null && (!mCenterLabel || center)) text += mLabel;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettle != null) mSettle.cancel();
                mDownY = mLastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += mLastY - event.getY();
                float itemHeight = itemHeight();
                float min = -mCurrentItem * itemHeight;
                float max = (mItems.size() - 1 - mCurrentItem) * itemHeight;
                mOffset = Math.max(min, Math.min(max, mOffset));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float h = itemHeight();
                float target;
                if (Math.abs(event.getY() - mDownY) < h / 4f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the centre moves that row into the centre.
                    target = Math.round((event.getY() - getHeight() / 2f) / h) * h + mOffset;
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    target = mOffset - mVelocityTracker.getYVelocity() * 0.15f;
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                settleTo(Math.round(target / h));
                return true;
            }
            default:
                return true;
        }
    }

    private void settleTo(int steps) {
        final int target = Math.max(0, Math.min(mItems.size() - 1, mCurrentItem + steps));
        final float end = (target - mCurrentItem) * itemHeight();
        mSettle = ValueAnimator.ofFloat(mOffset, end);
        mSettle.setDuration(200);
        mSettle.addUpdateListener(a -> {
            mOffset = (float) a.getAnimatedValue();
            invalidate();
        });
        mSettle.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (mCanceled) return;
                mCurrentItem = target;
                mOffset = 0f;
                invalidate();
                if (mListener != null) mListener.onItemSelected(target);
            }
        });
        mSettle.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSettle != null) mSettle.cancel();
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
