/*
 * Renders course labels as "#title" chips in a FlowLayout, with the item layout chosen once, at
 * construction. getView reads only the label's title and does not use the position.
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
 * 课程标签TagAdapter
 */
public class CourseLabelAdapter extends TagAdapter<CourseDetailResp.LabelsBean> {

    private final Context context;
    /**
     * Defaults to false, so the two-argument constructor always uses the item_tag_community_new
     * layout.
     */
    private boolean isCommunityStyle;

    public CourseLabelAdapter(Context context, List<CourseDetailResp.LabelsBean> labels) {
        super(labels);
        this.context = context;
    }

    public CourseLabelAdapter(Context context, List<CourseDetailResp.LabelsBean> labels, boolean isCommunityStyle) {
        super(labels);
        this.context = context;
        this.isCommunityStyle = isCommunityStyle;
    }

    @Override
    public View getView(FlowLayout parent, int position, CourseDetailResp.LabelsBean labelsBean) {
        // Both layouts must contain a TextView with id tv_tag, because it is looked up whichever
        // layout the flag picks.
        View view = LayoutInflater.from(context).inflate(isCommunityStyle ? R.layout.item_tag_community : R.layout.item_tag_community_new, parent, false);
        TextView tvTab = view.findViewById(R.id.tv_tag);
        // A title of "fund" becomes "#fund", while a null or empty title gives an empty chip
        // without the "#".
        tvTab.setText(TextUtils.isEmpty(labelsBean.title) ? "" : "#" + labelsBean.title);
        return view;
    }

}
