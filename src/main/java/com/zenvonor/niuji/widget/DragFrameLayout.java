/*
 * A frame layout the user can drag within its parent and that snaps to the nearer side edge on
 * release. onInterceptTouchEvent records the down point and the parent's size and top on each
 * down, and takes the gesture from children only after a move of at least 5 px on both axes.
 * onTouchEvent then moves the view by raw-coordinate deltas, clamped to the parent, and on release
 * animates X to the left or right edge inset by edgeOffset. Both handlers share the geometry and
 * last raw point set on down, so move handling relies on the intercept having run for that down.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class DragFrameLayout extends FrameLayout {

    /**
     * Down position in this view's coordinates, used only by the intercept threshold.
     */
    private float downX = 0;
    private float downY = 0;
    /**
     * True once a move step of at least 2 px has been applied in the current gesture; gates
     * snapping and touch consumption.
     */
    private boolean dragging = false;

    /**
     * Parent size and top in window coordinates, refreshed on each down; moves outside these
     * bounds are ignored.
     */
    private int parentWidth = 0;
    private int parentHeight = 0;
    private int parentTop = 0;

    /**
     * Gap in pixels kept from the left or right edge after snapping; 0 when the attribute or attrs
     * is absent.
     */
    private int edgeOffset;

    /**
     * Last raw screen point applied; each move uses the delta from it, so the view follows the
     * finger without jumping to it.
     */
    private float lastRawX;
    private float lastRawY;

    /**
     * Both default true and are not changed in this class; touchEnabled false skips all drag
     * handling, and snapEnabled false leaves the view where it is released.
     */
    private boolean snapEnabled = true;
    private boolean touchEnabled = true;

    public DragFrameLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DragFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DragFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout);
            edgeOffset = typedArray.getDimensionPixelOffset(R.styleable.DragFrameLayout_edgeOffset, 0);
            typedArray.recycle();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Every down passes here, also one a child takes and onTouchEvent never sees, so
                // drag state starts here.
                dragging = false;
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                ViewGroup parent = (ViewGroup)getParent();
                if (parent != null) {
                    int [] location = new int[2];
                    parent.getLocationInWindow(location);
                    parentHeight = parent.getMeasuredHeight();
                    parentWidth = parent.getMeasuredWidth();
                    parentTop = location[1];
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float diffX = ev.getX();
                float diffY = ev.getY();
                // 只有横向和纵向都移动足够距离时才拦截
                if (Math.abs(diffX - downX) < 5 || Math.abs(diffY - downY) < 5) {
                    // Example: a move of 10 px right and 2 px down stays with the child; 10 px
                    // right and 6 px down is taken by this layout.
                    return false;
                }
                return true;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            float rawX = ev.getRawX();
            float rawY = ev.getRawY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps the parent from intercepting while this view is dragged; released
                    // again on up.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Points outside the parent's area are dropped without updating lastRawX/Y, so
                    // the next move in range measures from the last point inside.
                    if (rawX < 0 || rawX > parentWidth) {
                        break;
                    }

                    if (rawY < parentTop || rawY > (parentTop + parentHeight)) {
                        break;
                    }

                    float diffX = rawX - lastRawX;
                    float diffY = rawY - lastRawY;

                    if (!dragging) {
                        // Example: last point (100, 100), new point (101, 102); distance √5 ≈
                        // 2.24, so dragging turns on and stays on until the next down.
                        final double distance = Math.sqrt(diffX * diffX + diffY * diffY);
                        dragging = distance >= 2;
                    }

                    float oldX = getX();
                    float oldY = getY();
                    float newX = oldX + diffX;
                    float newY = oldY + diffY;

                    float childWidth = getWidth();
                    // Clamp keeps the view inside the parent: with parentWidth 1080 and width 200,
                    // newX stays within 0..880.
                    newX = newX < 0 ? 0 : Math.min(newX, parentWidth - childWidth);

                    float childHeight = getHeight();
                    newY = newY < 0 ? 0 : Math.min(newY, parentHeight - childHeight);
                    setX(newX);
                    setY(newY);

                    lastRawX = rawX;
                    lastRawY = rawY;
                    break;

                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (snapEnabled && dragging) {
                        // Side is chosen by the finger's last position, not the view's;
                        // parentWidth / 2 is integer division, so with 1080 the threshold is 540
                        // and any x up to 540 snaps left to edgeOffset.
                        if (lastRawX <= parentWidth / 2) {
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(300).x(edgeOffset).start();
                        } else {
                            // Puts the view's right side edgeOffset from the parent's right edge:
                            // x = parentWidth - width - edgeOffset.
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(300).x(parentWidth - getWidth() - edgeOffset).start();
                        }
                    }
                    break;
            }
        }

        // Once dragging, super.onTouchEvent is skipped by short-circuit, so the rest of a drag
        // gesture is not passed to the base click handling.
        return dragging || super.onTouchEvent(ev);
    }

}
