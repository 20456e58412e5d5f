/*
 * Binds tool entries to rows. Each row's single TextView shows the tool name with an icon drawn
 * above it, and taps on that view are reported as child clicks. A tool id of 0 selects a fixed
 * "more" icon, and other ids are mapped to icons by FundToolUtils.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundToolUtils;

import java.util.List;

public class MainChildToolAdapter extends CustomQuickAdapter<ToolsBean, CustomViewHolder> {

    public MainChildToolAdapter(List<ToolsBean> data) {
        super(R.layout.item_tools, data);
        // Registering tv_tool here makes taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_tool);
    }

    private @DrawableRes
    int resolveToolImageRes(ToolsBean bean) {
        // Id 0 is kept for the "more" entry and is never passed to FundToolUtils.
        if (bean.getToolId() == 0) {
            return R.drawable.ic_tool_more;
        } else {
            return FundToolUtils.getToolImgResByToolId(bean.getToolId());
        }
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, ToolsBean item) {
        TextView toolView = helper.getView(R.id.tv_tool);
        toolView.setText(nullToEmpty(item.getName()));
        // The second argument is the top slot, so the icon sits above the text at its intrinsic
        // size, and the 0s leave the other slots empty.
        toolView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resolveToolImageRes(item), 0, 0);
    }
}
