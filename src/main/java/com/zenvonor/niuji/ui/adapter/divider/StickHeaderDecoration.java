/*
 * Draws group headers for a vertical list driven by SearchManagerAdapter and keeps the current
 * group's header pinned at the top. getItemOffsets reserves headerHeight above rows the adapter
 * marks as group starts and one pixel above the others; onDraw fills those gaps with a header band
 * and group name or a one-pixel divider. onDrawOver then paints the pinned header for the first
 * visible row, sliding it up when the next row opens a new group. With any other adapter all three
 * methods do nothing, and onDrawOver also needs a LinearLayoutManager.
 */
package com.zenvonor.niuji.ui.adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.SearchManagerAdapter;

/**
 * 只在Y轴方向的滚动Manager的头信息的刷新
 * 并且装饰中定义画出Header区域和文字区域
 * 通过Recyclerview的绘制来实现观察的两个方法,来绘制和更新悬浮头
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both are pixel sizes read once from dimension resources.
     */
    private int headerHeight;
    private int textStartMargin;

    /**
     * Scratch rect reused by each text measurement during drawing.
     */
    private Rect textBounds;

    private Paint headerBackgroundPaint;
    private Paint textPaint;
    private Paint dividerPaint;

    public StickHeaderDecoration(Context context) {
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.manager_search_item_decoration_height);
        textStartMargin = context.getResources().getDimensionPixelSize(R.dimen.common_margin_start);

        textBounds = new Rect();

        headerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.app_background_gray));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.s13));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_main_text));

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.color_divider));
    }

    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 16 dp at density 2.75 gives 44 + 0.5, truncated to 44.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 确定是SearchManagerAdapter,并且更新是否需要为新的头信息区域来设定偏移
        if(parent.getAdapter() instanceof SearchManagerAdapter) {
            SearchManagerAdapter managerAdapter = (SearchManagerAdapter) parent.getAdapter();
            int position = parent.getChildLayoutPosition(view);

            if(managerAdapter.isItemHeader(position)) {
                // Space above a group's first row, filled later by onDraw with the header band.
                outRect.top = headerHeight;
            } else {
                // One pixel, for the divider line onDraw draws above rows that do not start a
                // group.
                outRect.top = 1;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(parent.getAdapter() instanceof SearchManagerAdapter) {
            SearchManagerAdapter adapter = (SearchManagerAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();

            for(int i = 0; i < childCount; i++) {

                //只需要确定是不是头，然后确定区域，并绘制文本即可
                View child = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(child);
                boolean isHeader = adapter.isItemHeader(position);

                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                if(isHeader) {
                    // The band covers the gap getItemOffsets reserved directly above the child.
                    c.drawRect(left, child.getTop() - headerHeight, right, child.getTop(), headerBackgroundPaint);
                    textPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), textBounds);
                    // Baseline is the band's centre plus half the text height: headerHeight 60 and
                    // text height 20 give top - 60 + 30 + 10 = top - 20.
                    c.drawText(adapter.getGroupName(position),
                            left + textStartMargin,
                            child.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2,
                            textPaint);
                } else {
                    // Fills the one-pixel gap reserved above this row.
                    c.drawRect(left, child.getTop() - 1, right, child.getTop(), dividerPaint);
                }

            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(parent.getAdapter() instanceof SearchManagerAdapter) {
            SearchManagerAdapter adapter = (SearchManagerAdapter) parent.getAdapter();
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // The pinned header shows the group of the first visible row; the cast above fails for
            // layout managers that are not LinearLayoutManager.
            int position = layoutManager.findFirstVisibleItemPosition();

            // 确定头地区域
            if(position >= 0 && position < adapter.getData().size()) {

                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                // No holder means no laid-out view, so nothing is pinned this frame.
                if(holder == null) {
                    return;
                }
                View child = holder.itemView;
                // A group starting at the next row means the pinned header has to be pushed out as
                // this row scrolls off.
                boolean isHeader = adapter.isItemHeader(position + 1);

                int paddingTop = parent.getPaddingTop();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                if(isHeader) {
                    // Clipped to the first row's bottom: headerHeight 60 and child bottom 40 give
                    // bottom 40, so the band ends 40 below the top padding and the text moves up
                    // by 20.
                    int bottom = Math.min(headerHeight, child.getBottom());
                    c.drawRect(left,
                            paddingTop + child.getTop() - headerHeight,
                            right,
                            paddingTop + bottom,
                            headerBackgroundPaint);

                    textPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), textBounds);

                    c.drawText(adapter.getGroupName(position),
                            left + textStartMargin,
                            paddingTop + headerHeight / 2 + textBounds.height() / 2 - (headerHeight - bottom),
                            textPaint);

                } else {
                    // Mid-group, the full header is drawn at the top padding, covering rows
                    // scrolled beneath it.
                    c.drawRect(left,
                            paddingTop,
                            right,
                            paddingTop + headerHeight,
                            headerBackgroundPaint);

                    textPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), textBounds);
                    c.drawText(adapter.getGroupName(position),
                            left + textStartMargin,
                            paddingTop + headerHeight / 2 + textBounds.height() / 2,
                            textPaint);
                }

                c.save();
            }
        }
    }
}
