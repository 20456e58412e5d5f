package com.zenvonor.niuji.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Wraps a click listener and drops clicks that come within {@link #MIN_CLICK_INTERVAL} ms of the
 * last click it passed on. Each wrapper keeps its own time, so two wrapped views do not block each
 * other.
 */
public class DebouncedClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;

    private final View.OnClickListener listener;
    private long lastClickTime;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
