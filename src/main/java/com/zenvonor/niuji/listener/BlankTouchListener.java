/*
 * Reports a tap on a container's empty area. ACTION_DOWN records the point and whether any visible
 * child lies under it, a move beyond the touch slop cancels the tap, and ACTION_UP within the slop
 * on a spot that is still empty calls onBlankTouch once. onTouch always returns false.
 */
package com.zenvonor.niuji.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Touch listener for a container (a list of photos, for example) that reports a tap on its empty
 * area, where no child is under the finger. The event is never consumed, so the container and its
 * children keep their own handling.
 */
public abstract class BlankTouchListener implements View.OnTouchListener {

    private float downX;
    private float downY;
    private boolean blankDown;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                blankDown = isBlank(v, downX, downY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (blankDown && moved(v, event)) {
                    blankDown = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (blankDown && !moved(v, event) && isBlank(v, event.getX(), event.getY())) {
                    blankDown = false;
                    onBlankTouch();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                blankDown = false;
                break;
            default:
                break;
        }
        return false;
    }

    private boolean moved(View v, MotionEvent event) {
        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        // Example: with a slop of 16, a down at (100, 100) and an up at (110, 118) moved 18 on y,
        // so no tap is reported.
        return Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
    }

    private static boolean isBlank(View v, float x, float y) {
        if (!(v instanceof ViewGroup)) {
            // A view that is not a ViewGroup has no children, so every point on it counts as
            // blank.
            return true;
        }
        ViewGroup group = (ViewGroup) v;
        Rect rect = new Rect();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            // Invisible and gone children are skipped, so a touch over one of them still counts as
            // blank.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getHitRect(rect);
            // Hit rects are in the parent's content coordinates, so the scroll is added: with
            // scrollY 200, a touch at y 50 is tested at 250.
            if (rect.contains((int) (x + group.getScrollX()), (int) (y + group.getScrollY()))) {
                return false;
            }
        }
        return true;
    }

    public abstract void onBlankTouch();
}
