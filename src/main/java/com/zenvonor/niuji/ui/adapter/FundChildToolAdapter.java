/*
 * Shows each fund tool as a text label with its icon drawn above it. It registers the label as a
 * child-click view so that an enclosing adapter can react to tool taps.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundToolUtils;

import java.util.List;

public class FundChildToolAdapter extends CustomQuickAdapter<FundToolsDetailResp.FundToolsBean, CustomViewHolder> {


    /**
     * Both constructors register tv_tool. This one lets the caller pass the layout, which must
     * contain tv_tool.
     */
    public FundChildToolAdapter(int layoutResId, List<FundToolsDetailResp.FundToolsBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_tool);
    }

    public FundChildToolAdapter(List<FundToolsDetailResp.FundToolsBean> data) {
        super(R.layout.item_tools, data);
        addChildClickViewIds(R.id.tv_tool);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, FundToolsDetailResp.FundToolsBean item) {
        final TextView tvTool = helper.getView(R.id.tv_tool);
        tvTool.setText(nullToEmpty(item.title));
        // Only the top drawable is set, which places the icon above the title. The other three
        // slots are cleared with 0.
        tvTool.setCompoundDrawablesRelativeWithIntrinsicBounds(0, getToolIconRes(item.id), 0, 0);
    }

    /*获取工具icon资源*/
    private int getToolIconRes(int id) {
        //加载icon
        if (id == -1){
            // An id of -1 gets this fixed icon. Every other id goes to the FundToolUtils lookup.
            return R.drawable.ic_tool_user_more;
        }
        return FundToolUtils.getFundToolImgResByIndex(id);
    }
}
