/*
 * Hands BaseLoadMoreView the footer root, inflated through view binding, and finds the four state
 * views by id on the holder built around that root, so all four ids have to stay in
 * view_load_more.
 */
package com.zenvonor.niuji.ui.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.databinding.ViewLoadMoreBinding;

/**
 * The app's load-more footer: the view_load_more layout, of which BaseLoadMoreView shows one
 * child per load state (loading, complete, end, failed).
 */
public class LoadMoreFooterView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // The parent supplies fitting LayoutParams, while attachToParent false leaves adding the
        // view to RecyclerView, which rejects an item view that already has a parent.
        return ViewLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
