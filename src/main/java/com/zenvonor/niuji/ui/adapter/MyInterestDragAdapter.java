/*
 * Lists interest tags with drag-to-reorder support and two modes. addMode is fixed at construction
 * and decides which icon a tag shows and what the empty view says. editMode is switched by
 * setEditMode, which redraws every item and turns dragging on or off to match. Taps on the delete
 * icon reach the child-click listener.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseCategoryResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class MyInterestDragAdapter extends CustomQuickAdapter<CourseCategoryResp.CategoryBean, CustomViewHolder> implements DraggableModule {

    private boolean editMode;
    /**
     * Final, so the empty-view text and the icon rules chosen in convert stay the same for the
     * adapter's lifetime.
     */
    private final boolean addMode;

    public MyInterestDragAdapter(@Nullable List<CourseCategoryResp.CategoryBean> data, boolean addMode) {
        super(R.layout.item_interest, data);
        addChildClickViewIds(R.id.iv_delete);
        this.addMode = addMode;
    }

    @NonNull
    @Override
    public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Ignores its parameter and always binds the draggable module to this adapter.
        return new BaseDraggableModule(this);
    }

    @Override
    public View createEmptyView() {
        // Needs the adapter attached to a RecyclerView whose parent is a ViewGroup, because of the
        // cast. The parent supplies layout params only, since attachToRoot is false.
        View view = LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_empty_my_interest, (ViewGroup) getRecyclerView().getParent(), false);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);

        tvEmpty.setText(addMode ? "点击下方标签添加兴趣" : "已全部添加到“我的兴趣”");

        return view;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CourseCategoryResp.CategoryBean item) {

        // The delete icon is visible only when addMode and editMode are both true. The add icon is
        // visible only when addMode is false. For example, with addMode true and editMode false,
        // both icons are hidden.
        holder.setText(R.id.tv_name, nullToEmpty(item.name))
                .setGone(R.id.iv_delete, !addMode || !editMode)
                .setGone(R.id.iv_add, addMode);
    }

    /**
     * The flag is set before the range refresh so that convert reads the new value. The refresh
     * covers every item, because each one's delete-icon visibility depends on it.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyItemRangeChanged(0, getData().size());
        getDraggableModule().setDragEnabled(editMode);
    }
}
