/*
 * Passes an item child click to the wrapped listener only when the last passed click is at least
 * MIN_CLICK_INTERVAL ms old. One lastClickTime covers every child of every row, so a tap on
 * another row's child within that window is dropped too.
 */
package com.zenvonor.niuji.listener;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Item child click listener that passes on at most one click per
 * {@link DebouncedClickListener#MIN_CLICK_INTERVAL} ms.
 */
public class DebouncedItemChildClickListener implements OnItemChildClickListener {

    private final OnItemChildClickListener listener;
    private long lastClickTime;

    public DebouncedItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        long now = SystemClock.elapsedRealtime();
        // Zero means nothing has passed yet, so the first click always goes through.
        if (lastClickTime != 0 && now - lastClickTime < DebouncedClickListener.MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }
}
