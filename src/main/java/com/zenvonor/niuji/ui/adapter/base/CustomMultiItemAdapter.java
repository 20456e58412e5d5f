/*
 * Base for RecyclerView adapters with several item types, built on BaseMultiItemQuickAdapter. It
 * adds resource lookups through the adapter's context, conversion between data indexes and
 * header-shifted adapter positions, an optional empty view and listener setters with a wrapping
 * option. When the adapter is attached, onAttachedToRecyclerView calls updateEmptyView, which
 * reads getEmptyType to decide whether the empty view is installed and whether headers and footers
 * stay visible beside it. Subclasses switch this on by overriding getEmptyType and, if needed,
 * createEmptyView.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.listener.DebouncedItemChildClickListener;
import com.zenvonor.niuji.listener.DebouncedItemClickListener;

import java.util.List;

public abstract class  CustomMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    /**
     * 显示空数据View时的类型
     */
    public enum EmptyType {
        NONE,           // 不显示空View
        EMPTY_ONLY,     // 只显示空View
        HEADER,         // 同时显示Header和空的View
        FOOTER,         // 同时显示FOOTER和空的View
        BOTH,           // Header和Footer同时显示,View在中间
    }


    /**
     * Maps null and "" to "", so the result can go straight into setText; any other string comes
     * back unchanged.
     */
    public String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public CustomMultiItemAdapter(List<T> data) {
        super(data);
    }

    /**
     * Inflates against the RecyclerView's parent so layout params match that parent, with
     * attachToRoot false so the library places the view; this needs the adapter attached, and an
     * override returning null turns the empty view off.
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
        // With one header, adapter position 3 gives data index 2; an unbound holder reports
        // NO_POSITION (-1), so the result is negative.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public String resolveString(@StringRes int stringRes) {
        return getContext().getString(stringRes);
    }

    /**
     * arg is passed as format arguments to the string resource, as String.format would use them.
     */
    public String formatString(@StringRes int stringRes, Object... arg) {
        return getContext().getString(stringRes, arg);
    }

    /**
     * NONE makes updateEmptyView return at once; subclasses override this to show an empty view.
     */
    public EmptyType getEmptyType() {
        return EmptyType.NONE;
    }

    /**
     * 设置空数据时候的View
     */
    private void updateEmptyView() {
        // Stops when no empty view is wanted or createEmptyView gives null, so setEmptyView below
        // only ever receives an inflated view.
        if(getEmptyType() == EmptyType.NONE || createEmptyView() == null) {
            return;
        }

        // EMPTY_ONLY matches none of the branches below and leaves both flags as they were.
        setEmptyView(createEmptyView());
        if(getEmptyType() == EmptyType.HEADER) {
            setHeaderWithEmptyEnable(true);
        } else if (getEmptyType() == EmptyType.FOOTER) {
            setFooterWithEmptyEnable(true);
        } else if (getEmptyType() == EmptyType.BOTH) {
            setHeaderWithEmptyEnable(true);
            setFooterWithEmptyEnable(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // super runs first so the adapter already holds the RecyclerView that createEmptyView
        // reads.
        super.onAttachedToRecyclerView(recyclerView);
        updateEmptyView();
    }


    /**
     * Takes a data index and adds the header count, e.g. index 0 with two headers notifies
     * position 2; final keeps this mapping fixed for subclasses.
     */
    public final void refreshNotifyItemChanged(int position) {
        super.notifyItemChanged(position + getHeaderLayoutCount());
    }

    // 带点击延迟的Listener
    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener, boolean withDebounce) {
        if(withDebounce) {
            setOnItemChildClickListener(new DebouncedItemChildClickListener(listener));
        } else {
            setOnItemChildClickListener(listener);
        }
    }

    // 带点击延迟的Listener
    public void setOnItemClickListener(@Nullable OnItemClickListener listener, boolean withDebounce) {
        // Same choice as the child-click overload, using DebouncedItemClickListener for whole-item
        // clicks.
        if(withDebounce) {
            setOnItemClickListener(new DebouncedItemClickListener(listener));
        } else {
            setOnItemClickListener(listener);
        }
    }

}
