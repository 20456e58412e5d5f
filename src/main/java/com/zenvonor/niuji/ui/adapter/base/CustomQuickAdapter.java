/*
 * Base for single-layout adapters on BaseQuickAdapter, giving them the same helpers as the
 * multi-type base: context resource lookups, header-aware position conversion, listener setters
 * with a wrapping option and an empty view set up on attachment. It reuses
 * CustomMultiItemAdapter.EmptyType. onAttachedToRecyclerView calls updateEmptyView, and the value
 * of getEmptyType then decides whether an inflated empty view is installed and which header/footer
 * flags are set.
 */
package com.zenvonor.niuji.ui.adapter.base;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.listener.DebouncedItemChildClickListener;
import com.zenvonor.niuji.listener.DebouncedItemClickListener;

import java.util.List;

public abstract class CustomQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * null and "" both become "", any other string is returned unchanged.
     */
    public String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * layoutResId is the one row layout used for every item; data may be null.
     */
    public CustomQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public CustomQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The RecyclerView's parent supplies layout params while attachToRoot false leaves placement
     * to the library; it requires an attached adapter, and overriding it to return null disables
     * the empty view.
     */
    public View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) getRecyclerView().getParent(), false);
    }

    public int resolveColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public ColorStateList resolveColorStateList(@ColorRes int resId) {
        return ContextCompat.getColorStateList(getContext(), resId);
    }

    public int resolveDimensionPixelSize(@DimenRes int dimenRes) {
        return getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public Drawable resolveDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    // 获得DataItem的Position State
    public int getDataPosition(BaseViewHolder viewHolder) {
        // Removes the header rows: with two headers, adapter position 5 is data index 3;
        // NO_POSITION (-1) gives a negative index.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public String resolveString(@StringRes int stringRes) {
        return getContext().getString(stringRes);
    }

    /**
     * arg fills the format placeholders of the string resource.
     */
    public String formatString(@StringRes int stringRes, Object... arg) {
        return getContext().getString(stringRes, arg);
    }

    /**
     * Defaults to NONE so nothing is installed unless a subclass overrides this.
     */
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.NONE;
    }

    /**
     * 设置空数据时候的View
     */
    private void updateEmptyView() {
        // Leaves everything unchanged when no empty view is wanted or none can be created.
        if(getEmptyType() == CustomMultiItemAdapter.EmptyType.NONE || createEmptyView() == null) {
            return;
        }

        setEmptyView(createEmptyView());
        // EMPTY_ONLY skips every branch, so only setEmptyView takes effect.
        if(getEmptyType() == CustomMultiItemAdapter.EmptyType.HEADER) {
            setHeaderWithEmptyEnable(true);
        } else if (getEmptyType() == CustomMultiItemAdapter.EmptyType.FOOTER) {
            setFooterWithEmptyEnable(true);
        } else if (getEmptyType() == CustomMultiItemAdapter.EmptyType.BOTH) {
            setHeaderWithEmptyEnable(true);
            setFooterWithEmptyEnable(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Calling super first lets createEmptyView reach the RecyclerView through getRecyclerView.
        super.onAttachedToRecyclerView(recyclerView);
        updateEmptyView();
    }


    public final void refreshNotifyItemChanged(int position) {
        // Callers pass a data index; the header count is added here, so with one header index 4
        // refreshes adapter position 5.
        super.notifyItemChanged(position + getHeaderLayoutCount());
    }

    // 带点击延迟的Listener
    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener, boolean withDebounce) {
        // true registers a DebouncedItemChildClickListener around listener, false registers
        // listener itself.
        if(withDebounce) {
            setOnItemChildClickListener(new DebouncedItemChildClickListener(listener));
        } else {
            setOnItemChildClickListener(listener);
        }
    }

    // 带点击延迟的Listener
    public void setOnItemClickListener(@Nullable OnItemClickListener listener, boolean withDebounce) {
        // Same switch for item clicks, wrapping in DebouncedItemClickListener when withDebounce is
        // true.
        if(withDebounce) {
            setOnItemClickListener(new DebouncedItemClickListener(listener));
        } else {
            setOnItemClickListener(listener);
        }
    }

}
