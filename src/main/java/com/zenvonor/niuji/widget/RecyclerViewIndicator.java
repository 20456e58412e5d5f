/*
 * Draws a scroll-position thumb for a RecyclerView inside a track view. setWithRecyclerView sizes
 * the thumb from the list's scroll range and extent, then a scroll listener moves it by the scroll
 * offset. Both steps share scale, the thumb length fields and lastScrollRange, so a change in
 * range seen while scrolling posts the sizing step again. The track length is this view's own
 * width or height, which is only known after layout, so sizing is posted rather than run at once.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;

/**
 * 使用方法：
 * RecyclerViewIndicator indicator = findViewById(R.id.recycler_indicator);
 * indicator.setWithRecyclerView(mRecyclerView, LinearLayoutManager.VERTICAL);
 */

public class RecyclerViewIndicator extends FrameLayout {

    /**
     * Track and thumb from the inflated layout; the thumb's size is set through its FrameLayout
     * params and its position through direct layout calls.
     */
    private final View rootView;
    private final View indicatorView;

    /**
     * Only the field matching the orientation is written; the other stays 0.
     */
    public int indicatorWidth = 0;
    public int indicatorHeight = 0;
    /**
     * Pixels of track per pixel of scroll range; 0 until sizing has run, or while the range is 0.
     */
    public float scale = 0;
    /**
     * Range the thumb was last sized for, compared in onScrolled to detect content changes.
     */
    private float lastScrollRange = 0;

    public RecyclerViewIndicator(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = FrameLayout.inflate(context, R.layout.recyclerview_indicator, this);
        rootView = view.findViewById(R.id.root);
        indicatorView = view.findViewById(R.id.ind_view);

    }

    /**
     * Any orientation other than LinearLayoutManager.HORIZONTAL is treated as vertical. Each call
     * posts a sizing pass and adds one more scroll listener to the list.
     */
    public void setWithRecyclerView(RecyclerView recyclerView, int orientation) {
        final boolean horizontal = orientation == LinearLayoutManager.HORIZONTAL;

        final Runnable sizing = new Runnable() {
            @Override
            public void run() {
                // Range and extent are read here and read again whenever the scroll range
                // changes, so the indicator length follows later content changes.
                float mRecyclerViewScrollRange = horizontal ?
                        recyclerView.computeHorizontalScrollRange() : recyclerView.computeVerticalScrollRange();
                lastScrollRange = mRecyclerViewScrollRange;
                float mRecyclerViewScrollExtent = horizontal ?
                        recyclerView.computeHorizontalScrollExtent() : recyclerView.computeVerticalScrollExtent();

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
                if (horizontal) {
                    // Example: a 300 px track, range 3000 and extent 1000 give scale 0.1 and a 100
                    // px thumb; a zero range gives a zero-length thumb instead of dividing by
                    // zero.
                    scale = mRecyclerViewScrollRange > 0 ? (float) getWidth() / mRecyclerViewScrollRange : 0;
                    indicatorWidth = (int) (scale * mRecyclerViewScrollExtent);
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = indicatorWidth;
                } else {
                    scale = mRecyclerViewScrollRange > 0 ? (float) getHeight() / mRecyclerViewScrollRange : 0;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    indicatorHeight = (int) (scale * mRecyclerViewScrollExtent);
                    params.height = indicatorHeight;
                }
                indicatorView.setLayoutParams(params);
            }
        };
        // Posted so getWidth and getHeight return laid-out sizes instead of 0.
        rootView.post(sizing);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float range = horizontal ? recyclerView.computeHorizontalScrollRange() : recyclerView.computeVerticalScrollRange();
                // Resizing is only posted, so this frame still positions the thumb with the
                // previous scale.
                if (range != lastScrollRange) {
                    lastScrollRange = range;
                    rootView.post(sizing);
                }
                int offset = horizontal ? recyclerView.computeHorizontalScrollOffset() : recyclerView.computeVerticalScrollOffset();
                if (horizontal) {
                    // With scale 0.1, an offset of 1500 px puts the thumb's leading edge at 150
                    // px; the cross axis keeps the thumb's current bounds.
                    int left = (int) (offset * scale);
                    indicatorView.layout(left, indicatorView.getTop(), left + indicatorWidth, indicatorView.getBottom());
                } else {
                    int top = (int) (offset * scale);
                    indicatorView.layout(indicatorView.getLeft(), top, indicatorView.getRight(), top + indicatorHeight);
                }
            }
        });
    }

}
