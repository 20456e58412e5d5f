/*
 * Single selection for single-layout quick adapters, with the selected row kept as a position
 * where -1 means none. setSelected and clearSelect change the position and redraw the affected
 * rows, but only setSelected notifies the registered listener. setList, setNewData and
 * setNewInstance reset the selection without a callback.
 */
package com.zenvonor.niuji.ui.adapter.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public abstract class BaseSelectQuickAdapter<T, K extends BaseViewHolder> extends CustomQuickAdapter<T, K> {

    private boolean canDeselect;
    /**
     * Public and writable, so assigning it directly skips both the row refresh and the listener.
     */
    public int selectedPosition = -1;
    private SelectChangedListener listener;

    public BaseSelectQuickAdapter(boolean canDeselect, int layoutResId) {
        super(layoutResId);
        this.canDeselect = canDeselect;
    }

    public BaseSelectQuickAdapter(boolean canDeselect, int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.canDeselect = canDeselect;
    }

    /**
     * Clears without calling the listener, and does nothing when no row is selected.
     */
    public void clearSelect() {
        if (selectedPosition != -1) {
            int lastPosition = selectedPosition;
            selectedPosition = -1;
            refreshNotifyItemChanged(lastPosition);
        }
    }

    @Nullable
    public T getSelectedItem() {
        return selectedPosition != -1 ? getItem(selectedPosition) : null;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    @Override
    public void setList(@Nullable Collection<? extends T> list) {
        selectedPosition = -1;
        super.setList(list);
    }

    @Override
    public void setNewData(@Nullable List<T> newData) {
        selectedPosition = -1;
        super.setNewData(newData);
    }

    @Override
    public void setNewInstance(List<T> list) {
        selectedPosition = -1;
        super.setNewInstance(list);
    }

    public void setOnSelectChangedListener(SelectChangedListener listener) {
        this.listener = listener;
    }

    public void setSelected(int position) {
        // Selecting the current row again counts as a deselect only while a row is selected.
        if (selectedPosition == position && selectedPosition != -1) {
            if (canDeselect) {
                int lastPosition = selectedPosition;
                selectedPosition = -1;
                if (listener != null) {
                    // The listener receives the tapped position although the selection is now -1,
                    // so it must read getSelectedItemPosition to tell a select from a deselect.
                    listener.onChanged(position);
                }
                refreshNotifyItemChanged(lastPosition);
            }
        } else {
            int lastPosition = selectedPosition;
            selectedPosition = position;
            if (lastPosition != -1) {
                refreshNotifyItemChanged(lastPosition);
            }
            // Called after selectedPosition is updated, so getSelectedItem inside the callback
            // already returns the new item.
            if (listener != null) {
                listener.onChanged(position);
            }
            refreshNotifyItemChanged(selectedPosition);
        }
    }

    public interface SelectChangedListener {
        void onChanged(int position);
    }

}
