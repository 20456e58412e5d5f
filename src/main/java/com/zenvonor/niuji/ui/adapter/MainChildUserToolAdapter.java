/*
 * Shows each tool as one text label with its icon drawn above the text. The icon comes from the
 * tool id: id 0 gets the fixed "more" icon, and any other id is looked up through FundToolUtils.
 * Taps on the label are reported as child clicks, and both constructors register them the same
 * way.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundToolUtils;

import java.util.List;

public class MainChildUserToolAdapter extends CustomQuickAdapter<ToolsBean, CustomViewHolder> {

    public MainChildUserToolAdapter(List<ToolsBean> data) {
        super(R.layout.item_tools, data);
        // Registers tv_tool so taps on the label reach the adapter's child-click listener. The
        // second constructor repeats this because it does not chain to this one.
        addChildClickViewIds(R.id.tv_tool);
    }

    public MainChildUserToolAdapter(int layoutResId, List<ToolsBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_tool);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, ToolsBean item) {
        TextView tvTool = helper.getView(R.id.tv_tool);
        tvTool.setText(nullToEmpty(item.getName()));
        // Only the top slot of the relative drawables is set, so the icon sits above the name at
        // its intrinsic size, and any stale start, end or bottom icon is cleared.
        tvTool.setCompoundDrawablesRelativeWithIntrinsicBounds(0, getToolImageRes(item.getToolId()), 0, 0);
    }

    /**
     * toolId 0 stands for the "more" entry, so FundToolUtils is never asked about it.
     */
    private int getToolImageRes(int toolId) {
        if (toolId == 0) {
            return R.drawable.ic_tool_user_more;
        } else {
            return FundToolUtils.getUserToolImgResByToolId(toolId);
        }
    }

    private String getToolDisplayName(String name) {
        String addToolName = "";
        if (name != null) {
            if ("more".equals(name)) {
                addToolName = "更多";
            } else {
                addToolName = FundToolUtils.getToolName(name);
            }
        }
        return addToolName;
    }
}
