/*
 * Draws a divider drawable under ordinary rows of a vertical list, skipping header, empty, footer
 * and load-more rows and, when includeLastDivider is false, one more row at the end. Drawable and
 * thickness come from resources at construction, side insets from the caller. Drawing happens in
 * onDrawOver while getItemOffsets reserves no space, so each divider is painted over the top edge
 * of whatever lies below its row.
 */
package com.zenvonor.niuji.ui.adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;

public class CustomDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final int leftPadding;
    private final int rightPadding;
    private final Drawable divider;
    private final int dividerHeight;
    private final boolean includeLastDivider;

    public CustomDecoration(Context context, int leftPadding, int rightPadding, boolean includeLastDivider) {
        this.context = context;
        divider = ContextCompat.getDrawable(context, R.drawable.divider_item);
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
        this.includeLastDivider = includeLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // empty
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        drawDividers(c, parent, state);
    }

    private void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // E.g. width 1080, no parent padding, insets 48 and 0: the divider spans x 48 to 1080.
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.Adapter adapter = parent.getAdapter();
            int itemViewType = adapter.getItemViewType(position);
            // Counts trailing rows that get no divider: one load-more row for a
            // BaseLoadMoreAdapter, every footer, and the last data row when includeLastDivider is
            // false.
            int adjustedItemCount = 0;

            if (adapter instanceof BaseLoadMoreAdapter) {
                adjustedItemCount++;
            }

            if (adapter instanceof BaseQuickAdapter) {
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
                adjustedItemCount += baseQuickAdapter.getFooterLayoutCount();
            }

            // E.g. 10 rows with one footer and includeLastDivider false: the count is 2, so
            // positions 0 to 7 get dividers.
            if(!includeLastDivider) { adjustedItemCount++; }

            // 不为header、空View、footer和加载更多的item画分割线
            if(position < adapter.getItemCount() - adjustedItemCount &&
                    !(itemViewType == BaseQuickAdapter.HEADER_VIEW
                            || itemViewType == BaseQuickAdapter.EMPTY_VIEW
                            || itemViewType == BaseQuickAdapter.FOOTER_VIEW
                            || itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW) ) {
                // The divider starts at the child's bottom edge and is dividerHeight pixels tall.
                int top = child.getBottom();
                int bottom = top + dividerHeight;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
