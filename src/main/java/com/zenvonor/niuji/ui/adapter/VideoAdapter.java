/*
 * Sets up a looping video player per row, with the two data-source arguments and the poster URL
 * taken from VideoSampleData arrays indexed by the row's data position. It registers
 * tv_show_comment for child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.widget.JzvdStdTikTok;
import com.zenvonor.niuji.widget.VideoSampleData;

import cn.jzvd.JZDataSource;

public class VideoAdapter extends CustomQuickAdapter<String, CustomViewHolder> {
    public VideoAdapter(){
        super(R.layout.item_video);

        addChildClickViewIds(R.id.tv_show_comment);
    }
    @Override
    public void convert(@NonNull CustomViewHolder holder, String item) {
        // The String item is never read; position alone picks the entries, so each array must be
        // at least as long as the list.
        int position = getDataPosition(holder);
        JZDataSource info= new JZDataSource(VideoSampleData.getVl3()[position], VideoSampleData.getTl3()[position]);
        info.looping = true;
        JzvdStdTikTok  jzvdStdTikTok = holder.getView(R.id.jz_video);
        jzvdStdTikTok.setUp(info, 0);
        //封面图
          Glide.with(getContext()).load(VideoSampleData.getPl3()[position]).into(jzvdStdTikTok.posterImageView);
    }
}
