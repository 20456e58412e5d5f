/*
 * Single selection for multi-view-type adapters: the chosen row is kept as a position, with -1
 * meaning none. setSelected moves the selection and redraws both the old and the new row, and the
 * data-replacing methods reset it to -1 before loading the new list.
 */
package com.zenvonor.niuji.ui.adapter.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collection;
import java.util.List;

public abstract class BaseSelectMultiItemAdapter<T extends MultiItemEntity, K extends CustomViewHolder> extends CustomMultiItemAdapter<T, K> {

    /**
     * Controls whether selecting the current row again clears the selection.
     */
    private boolean canDeselect;
    public int selectedPosition = -1;

    public BaseSelectMultiItemAdapter(boolean canDeselect, @Nullable List<T> data) {
        super(data);
        this.canDeselect = canDeselect;
    }

    @Nullable
    public T getSelectedItem() {
        // Reads the item at the stored position, so that position must still be valid for the
        // current data.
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
    public void setNewInstance(@Nullable List<T> list) {
        selectedPosition = -1;
        super.setNewInstance(list);
    }

    public void setSelected(int position) {
        // With row 3 selected, setSelected(5) stores 5 and redraws rows 3 and 5; calling
        // setSelected(5) again clears it to -1 only when canDeselect is true.
        if (selectedPosition == position) {
            if (canDeselect) {
                int lastPosition = selectedPosition;
                selectedPosition = -1;
                refreshNotifyItemChanged(lastPosition);
            }
        } else {
            int lastPosition = selectedPosition;
            selectedPosition = position;
            if (lastPosition != -1) {
                refreshNotifyItemChanged(lastPosition);
            }
            refreshNotifyItemChanged(selectedPosition);
        }
    }

}
