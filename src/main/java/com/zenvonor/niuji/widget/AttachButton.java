/*
 * Floating view that follows the finger inside its parent and, after a drag, bounces to the nearer
 * side edge on release. A press records the parent's size and top. Each move shifts the view by
 * the raw-coordinate delta, clamped to the parent. The dragging flag decides whether an event
 * counts as consumed or goes to normal click handling.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.Nullable;

public class AttachButton extends View {

    private final String tag = "AttachButton";
    private float lastX, lastY;
    private boolean dragging = false;
    private int parentWidth = 0;
    private int parentHeight = 0;
    private int parentTop = 0;
    private boolean snapToEdge = true;
    private boolean touchEnabled = true;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setClickable(true);
        init(context, attrs);
    }

    //初始化 View
    private void init(Context context, AttributeSet attributeSet) {}


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Always reports the event handled, so the view keeps receiving the rest of the gesture
        // even when the default handling declines it.
        super.dispatchTouchEvent(event);
        return true;
    }


    /**
     * Returning true while dragging skips super.onTouchEvent, so a release after a drag fires no
     * click. A press without a drag falls through to normal click handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 开放本 View 设置 Touch 相关事件
        if (touchEnabled) {
            float curX = event.getRawX(), curY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Hands interception back to ancestors once the finger lifts.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (snapToEdge && dragging) {
                        // The division is integer division: a parent 1081 wide gives 540. The side
                        // is chosen from the last accepted raw X.
                        float midWidth = parentWidth / 2;
                        if (lastX <= midWidth) {
                            animate().setInterpolator(new BounceInterpolator())
                                     .setDuration(500)
                                     .x(0).start();
                        } else {
                            animate().setInterpolator(new BounceInterpolator())
                                     .setDuration(500)
                                     .x(parentWidth - getWidth())
                                     .start();
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Stops ancestors from intercepting the rest of this gesture while it may turn
                    // into a drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragging = false;
                    lastX = curX;
                    lastY = curY;
                    // Size and top are re-read on every press, so parent layout changes between
                    // drags are picked up.
                    ViewGroup widgetParent = (ViewGroup) getParent();
                    if (null != widgetParent) {
                        //use in parent!=screen
                        int[] location = new int[2];
                        widgetParent.getLocationInWindow(location);
                        parentHeight = widgetParent.getMeasuredHeight();
                        parentWidth = widgetParent.getMeasuredWidth();
                        parentTop = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A point outside the bounds leaves lastX and lastY untouched. The next
                    // accepted move then applies the whole jump from the last accepted point.
                    if (curX < 0 || curX > parentWidth || curY < parentTop || curY > (parentTop + parentHeight)) {
                        // 超出父布局范围
                        break;
                    }
                    float dX = curX - lastX, dY = curY - lastY;
                    // Once set, dragging stays true until the next press. A step of dX 1, dY 1
                    // measures 1.41 and does not count; dX 3 does. The view still moves on the
                    // smaller steps.
                    if (!dragging) {
                        //拖动阈值
                        double distance = Math.sqrt(dX * dX + dY * dY);
                        if (distance < 2) {
                            dragging = false;
                        } else {
                            dragging = true;
                        }
                    }
                    float originX = getX(), originY = getY();
                    float newX = originX + dX, newY = originY + dY;
                    // Keeps the view wholly inside the parent: a 120-wide view in a 1080-wide
                    // parent gets maxX 960.
                    float maxX = parentWidth - getWidth(), maxY = parentHeight - getHeight();
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > maxX) {
                        newX = maxX;
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY > maxY) {
                        newY = maxY;
                    }
                    this.setX(newX);
                    this.setY(newY);
                    lastX = curX;
                    lastY = curY;
                    break;
                default:
                    break;
            }
        }
        // 拖拽为 true
        return dragging ? dragging : super.onTouchEvent(event);
    }
}
