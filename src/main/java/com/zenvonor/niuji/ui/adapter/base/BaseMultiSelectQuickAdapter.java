/*
 * Adds multi-selection to a quick adapter by keeping the selected items themselves, not their
 * positions, in a list. Toggling goes through setSelected(int), which updates the list, notifies
 * the optional listener and redraws that row. setList, setNewData and setNewInstance empty the
 * selection before replacing the data, so items from the old data are not reported as selected.
 */
package com.zenvonor.niuji.ui.adapter.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseMultiSelectQuickAdapter<T, K extends BaseViewHolder> extends CustomQuickAdapter<T, K> {

    /**
     * Membership uses contains and remove, so equals on T decides what counts as selected, and two
     * equal items in the data share one selection state.
     */
    public List<T> selectedItems;
    private MultiSelectChangedListener listener;
    /**
     * When false, selecting an already selected item leaves it selected and sends no callback.
     */
    private boolean canDeselect;

    public BaseMultiSelectQuickAdapter(boolean canDeselect, int layoutResId) {
        super(layoutResId);
        this.canDeselect = canDeselect;
        selectedItems = new ArrayList<>();
    }

    public BaseMultiSelectQuickAdapter(boolean canDeselect, int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.canDeselect = canDeselect;
        selectedItems = new ArrayList<>();
    }

    public List<T> getSelectedItems() {
        return selectedItems;
    }

    public boolean isItemSelected(int position) {
        // Positions outside the data, including -1, report not selected instead of throwing.
        if (position >= 0 && position < getItemCount()) {
            T item = getItem(position);
            return selectedItems.contains(item);
        }
        return false;
    }

    @Override
    public void setList(@Nullable Collection<? extends T> list) {
        selectedItems.clear();
        super.setList(list);
    }

    @Override
    public void setNewData(@Nullable List<T> newData) {
        selectedItems.clear();
        super.setNewData(newData);
    }

    @Override
    public void setNewInstance(List<T> list) {
        selectedItems.clear();
        super.setNewInstance(list);
    }

    public void setOnSelectChangedListener(MultiSelectChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole selection, and null or empty input clears it; the listener is not called,
     * and all rows are redrawn.
     */
    public void setSelected(List<T> items) {
        selectedItems.clear();
        if (items != null && !items.isEmpty()) {
            selectedItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        if (position >= 0 && position < getItemCount()) {
            final T item = getItem(position);
            // With canDeselect true, selecting position 2 twice adds and then removes its item,
            // firing onChanged(2) both times; with it false, the second call does nothing.
            if (selectedItems.contains(item)) {
                if (canDeselect) {
                    selectedItems.remove(item);
                    if (listener != null) {
                        listener.onChanged(position);
                    }
                    refreshNotifyItemChanged(position);
                }
            } else {
                selectedItems.add(item);
                if (listener != null) {
                    listener.onChanged(position);
                }
                refreshNotifyItemChanged(position);
            }
        }
    }

    public interface MultiSelectChangedListener {
        void onChanged(int position);
    }

}
