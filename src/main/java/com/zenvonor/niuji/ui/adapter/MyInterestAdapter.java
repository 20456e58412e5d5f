/*
 * Shows interest categories as sections, each with a title and a nested three-column grid of that
 * category's children. Each grid is backed by a fresh MyInterestDragAdapter created in non-add
 * mode with dragging turned off. Tapping a child first passes it to the listener given to
 * setOnInterestClickListener, then removes it from that grid.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseCategoryResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class MyInterestAdapter extends CustomQuickAdapter<CourseCategoryResp.CategoryBean, CustomViewHolder> {

    /**
     * Stays null until set. Taps still remove the child even when no listener is set.
     */
    private OnInterestClickListener interestClickListener;

    public MyInterestAdapter() {
        super(R.layout.item_dialog_my_interest);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CourseCategoryResp.CategoryBean item) {

        holder.setText(R.id.tv_title, nullToEmpty(item.name));

        RecyclerView rvInterest = holder.getView(R.id.rv_interest);

        // The nested RecyclerView is reused across binds. This guard stops a new decoration being
        // added on every bind, which would keep stacking the spacing.
        if (rvInterest.getItemDecorationCount() == 0) {
            int margin = resolveDimensionPixelSize(R.dimen.new_main_my_interest_margin);
            rvInterest.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // With three columns, positions 0–2 form the first row. From position 3 onward
                    // each cell gets a top margin; position 4, for example, sits in the second row
                    // and gets one. Every cell, including the last column, gets a right margin.
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    outRect.right = margin;
                    if (childAdapterPosition >= 3) {
                        outRect.top = margin;
                    }
                }
            });
        }
        // A new layout manager and a new child adapter are created on every bind, so any earlier
        // removals or scroll state in the grid are replaced.
        rvInterest.setLayoutManager(new GridLayoutManager(getContext(), 3));


        MyInterestDragAdapter dragAdapter = new MyInterestDragAdapter(item.children, false);
        dragAdapter.getDraggableModule().setDragEnabled(false);
        rvInterest.setAdapter(dragAdapter);

        dragAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener runs before removeAt so that getItem(position) still returns the
                // tapped child.
                if (interestClickListener != null) {
                    interestClickListener.onClick(dragAdapter.getItem(position));
                }
                dragAdapter.removeAt(position);
            }
        });
    }

    public void setOnInterestClickListener(OnInterestClickListener interestClickListener) {
        this.interestClickListener = interestClickListener;
    }

    public interface OnInterestClickListener {
        void onClick(CourseCategoryResp.CategoryBean child);
    }
}
