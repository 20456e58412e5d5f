/*
 * Shows course labels as "#title" chips in a FlowLayout using the follow-tag item layout,
 * inflating a new view for every position.
 */
package com.zenvonor.niuji.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 关注标签TagAdapter
 */
public class FollowTagAdapter extends TagAdapter<CourseDetailResp.LabelsBean> {

    private final Context context;

    public FollowTagAdapter(Context context, List<CourseDetailResp.LabelsBean> labels) {
        super(labels);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CourseDetailResp.LabelsBean labelsBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_new_follow, parent, false);
        TextView tvTab = view.findViewById(R.id.tv_tag);
        // "growth" is shown as "#growth"; a null or empty title yields an empty string rather than
        // a bare "#".
        tvTab.setText(TextUtils.isEmpty(labelsBean.title) ? "" : "#" + labelsBean.title);
        return view;
    }

}
