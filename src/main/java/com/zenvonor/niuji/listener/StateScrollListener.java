package com.zenvonor.niuji.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the total vertical scroll of a list. Over the given distance it reports an alpha from 0
 * to 1 through {@link #setAlpha(float)}; crossing the distance in either direction calls
 * {@link #changeColor(boolean)} once, with true past the distance and false back above it.
 */
public abstract class StateScrollListener extends RecyclerView.OnScrollListener {

    private final int distance;
    private int totalDy;
    private boolean changed;

    public StateScrollListener(int distance) {
        this.distance = Math.max(1, distance);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        totalDy = Math.max(0, totalDy + dy);
        update();
    }

    /**
     * Back to the top state: offset 0, alpha 0, and changeColor(false) if the state had changed.
     */
    public void reset() {
        totalDy = 0;
        update();
    }

    private void update() {
        setAlpha(Math.min(1f, (float) totalDy / distance));
        boolean past = totalDy >= distance;
        if (past != changed) {
            changed = past;
            changeColor(past);
        }
    }

    public abstract void changeColor(boolean changed);

    public abstract void setAlpha(float alpha);
}
