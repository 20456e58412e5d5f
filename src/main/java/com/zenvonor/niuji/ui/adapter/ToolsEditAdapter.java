/*
 * Lists fund tools for editing. Each row shows the tool's name, image and description looked up by
 * key through FundToolUtils, a checkbox tied to the bean's select flag, and a set-top control. The
 * control shows only for selected tools that are not at data position 0. It is registered as a
 * child click view so the host receives its taps.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FundToolsResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundToolUtils;

/**
 * 自定义工具适配器
 *
 */
public class ToolsEditAdapter extends CustomQuickAdapter<FundToolsResp.ToolBean, CustomViewHolder> {

    public ToolsEditAdapter() {
        super(R.layout.item_tools_edit);

        addChildClickViewIds(R.id.tv_set_top);

    }
    /**
     * Static route to getDataPosition so the checkbox listener can read the holder's position at
     * tap time instead of bind time.
     */
    public static int getHolderPosition(ToolsEditAdapter adapter, BaseViewHolder holder) {
        return adapter.getDataPosition(holder);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, FundToolsResp.ToolBean item) {

        helper.setText(R.id.tv_name, FundToolUtils.getToolName(item.getKey()))
                .setImageResource(R.id.iv_type, FundToolUtils.getUserToolImgRes(item.getKey()))
                .setText(R.id.tv_desc, FundToolUtils.getToolDesc(item.getKey()))
                .setVisible(R.id.tv_set_top, getDataPosition(helper) != 0&&item.isSelect());

        CheckBox cbTools = helper.getView(R.id.cb_tools);

        // Clearing the listener first stops setChecked from firing a listener attached while this
        // view was bound to another item.
        cbTools.setOnCheckedChangeListener(null);
        cbTools.setChecked(item.isSelect());
        cbTools.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
                // Applies the bind rule again: ticking shows set-top unless the row is first, and
                // unticking hides it.
                helper.setVisible(R.id.tv_set_top, getHolderPosition(ToolsEditAdapter.this,helper) != 0&&item.isSelect());
            }
        });

    }
}
