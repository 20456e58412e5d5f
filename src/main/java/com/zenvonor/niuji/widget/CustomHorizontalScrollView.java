package com.zenvonor.niuji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view for tables whose rows scroll together with a header. It reports every
 * scroll change to a ScrollChangeListener, reports a tap (a touch that ends without moving past
 * the touch slop) to an OnCustomClickListener, and, when an OnEventListener is set, hands every
 * touch event to that listener instead of scrolling itself, so a row can forward its drags to the
 * header, which then scrolls all rows.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    private ScrollChangeListener scrollChangeListener;
    private OnCustomClickListener customClickListener;
    private OnEventListener eventListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean moved;

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCustomScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setCustomClickListener(OnCustomClickListener listener) {
        this.customClickListener = listener;
    }

    public void setEventListener(OnEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onCustomScrollChange(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A row that forwards its events takes the whole gesture, so its children never start a
        // press of their own and the tap is reported through OnCustomClickListener.
        if (eventListener != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackClick(ev);
        if (eventListener != null) {
            eventListener.onEvent(ev);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void trackClick(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && customClickListener != null) {
                    customClickListener.onClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = true;
                break;
            default:
                break;
        }
    }

    public interface ScrollChangeListener {
        void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public interface OnCustomClickListener {
        void onClick();
    }

    public interface OnEventListener {
        void onEvent(MotionEvent event);
    }
}
