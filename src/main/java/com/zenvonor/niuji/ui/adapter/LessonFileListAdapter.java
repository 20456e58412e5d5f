/*
 * Lists course file URLs by showing each file's name, with a download button whose clicks reach
 * listeners registered on this adapter. When the list is empty, the message and icon of the empty
 * view depend on whether the user is signed up.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class LessonFileListAdapter extends CustomQuickAdapter<String, CustomViewHolder> {

    private final boolean isSigned;

    public LessonFileListAdapter(boolean isSigned, @Nullable List<String> data) {
        super(R.layout.item_lesson_detail_file_list_child, data);
        this.isSigned = isSigned;
        // Registers the download button so item-child click listeners fire for it.
        addChildClickViewIds(R.id.btn_download);
    }

    @Override
    public View createEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_lesson_detail,
                (ViewGroup) getRecyclerView().getParent(), false);
        TextView mTvEmpty = emptyView.findViewById(R.id.tv_empty_lesson);
        mTvEmpty.setText(isSigned ? "暂未上传课件" : "报名后可查看");
        mTvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                isSigned ? R.drawable.ic_lesson_detail_no_file : R.drawable.ic_lesson_detail_need_buy,
                0, 0);
        return emptyView;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, String url) {
        String name = null;
        if (!TextUtils.isEmpty(url)) {
            // The name is the text after the last slash: a/b/c.pdf gives c.pdf, a URL without a
            // slash is kept whole, and one ending in a slash gives an empty name, which falls back
            // to the full URL below.
            name = url.substring(url.lastIndexOf("/") + 1);
        }
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_file_name, name);
        } else {
            helper.setText(R.id.tv_file_name, nullToEmpty(url));
        }
    }
}
