/*
 * Binds each tool to a grid cell showing its name, a text colour and a top icon, where the colour
 * and icon both depend on isUseAble. getToolIconRes turns the numeric tool id into a drawable
 * resource, picking a disabled variant for the ids that have one and returning 0 for ids it does
 * not list.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

/**
 * 工具分组内的工具列表
 *
 */
public class ToolsChildAdapter extends CustomQuickAdapter<ToolsBean, CustomViewHolder> {

    public ToolsChildAdapter(List<ToolsBean> data) {
        super(R.layout.item_tools, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, ToolsBean item) {

        // All three properties are set on every bind, so a recycled cell never keeps another
        // tool's label, colour or icon.
        TextView tvTool = helper.getView(R.id.tv_tool);

        tvTool.setText(nullToEmpty(item.getName()));
        // Usable tools get the main text colour and unusable ones the disabled-tools colour,
        // whatever the id.
        tvTool.setTextColor(resolveColor(item.isUseAble()? R.color.color_main_text: R.color.color_tools_disable));
        // The icon goes in the top slot, above the label. A 0 from getToolIconRes leaves that slot
        // with no drawable, so the cell shows text only.
        tvTool.setCompoundDrawablesRelativeWithIntrinsicBounds(0, getToolIconRes(item.getToolId(), item.isUseAble()), 0, 0);

    }

    /**
     * Returns a drawable id for a tool id. Ids 1 to 5, 9 to 11, 13 to 23, 28 and 32 have an
     * enabled and a disabled icon chosen by isUseAble. Ids 6 to 8, 12, 29 to 31 and 33 to 35
     * always get their single icon, even when the tool is unusable. For example, toolId 2 with
     * isUseAble false returns ic_tool_bill_disabled, toolId 7 with false still returns
     * ic_tool_activity, and toolId 24 returns 0.
     */
    private int getToolIconRes(int toolId, boolean isUseAble) {

        // Starting at 0 is what lets an unlisted id fall through the default branch and come back
        // as "no icon".
        int iconResId = 0;

        // Each id appears in exactly one case, so the order of the cases has no effect on the
        // result.
        switch (toolId) {
            case 12:
                iconResId = R.drawable.ic_tool_customer_information;
                break;
            case 1:
                // In each paired case the ternary must name both variants; leaving out the
                // disabled one would show the enabled icon next to the greyed-out label.
                iconResId = isUseAble ? R.drawable.ic_tool_business_card : R.drawable.ic_tool_business_card_disabled;
                break;
            case 2:
                iconResId = isUseAble ? R.drawable.ic_tool_bill : R.drawable.ic_tool_bill_disabled;
                break;
            case 3:
                iconResId = isUseAble ? R.drawable.ic_tool_forward_articles : R.drawable.ic_tool_forward_articles_disabled;
                break;
            case 22:
                iconResId =isUseAble ? R.drawable.ic_tool_company : R.drawable.ic_tool_company_disabled;
                break;
            case 23:
                iconResId = isUseAble ? R.drawable.ic_tool_funds_company :R.drawable.ic_tool_funds_company_disabled;
                break;
            case 4:
                iconResId = isUseAble ? R.drawable.ic_tool_news : R.drawable.ic_tool_news_disabled;
                break;
            case 5:
                iconResId = isUseAble ? R.drawable.ic_tool_course : R.drawable.ic_tool_course_diabled;
                break;
            case 34://公开课
                iconResId = R.drawable.ic_tool_open_class;
                break;
            case 6:
                iconResId = R.drawable.ic_tool_video;
                break;
            case 7:
                iconResId = R.drawable.ic_tool_activity;
                break;
            case 33:
                iconResId = R.drawable.ic_tool_circle;
                break;
            case 8:
                iconResId = R.drawable.ic_tool_live;
                break;
            case 9:
                iconResId = isUseAble ? R.drawable.ic_tool_customer_manage : R.drawable.ic_tool_customer_manage_disabled;
                break;
            case 28:
                iconResId =isUseAble ? R.drawable.ic_tool_clues : R.drawable.ic_tool_clues_disabled;
                break;
            case 35:
                iconResId = R.drawable.ic_tool_diagnose;
                break;
            case 10:
                iconResId = isUseAble ? R.drawable.ic_tool_daily : R.drawable.ic_tool_daily_disabled;
                break;
            case 29://营销管理
                iconResId = R.drawable.ic_mine_tools_marketing_management;
                break;
            case 30:
                iconResId = R.drawable.ic_tool_visualization_panel;
                break;
            case 31:
                iconResId = R.drawable.ic_tool_week_report;
                break;
            case 11:
                iconResId = isUseAble ? R.drawable.ic_tool_work_report : R.drawable.ic_tool_work_report_disabled;
                break;
            case 13:
                iconResId = isUseAble ? R.drawable.ic_tool_select_fund : R.drawable.ic_tool_select_fund_disabled;
                break;
            case 14:
                iconResId = isUseAble ? R.drawable.ic_tool_index_valuation : R.drawable.ic_tool_index_valuation_disabled;
                break;
            case 15:
                iconResId = isUseAble ? R.drawable.ic_tool_base_selection : R.drawable.ic_tool_base_selection_disabled;
                break;
            case 16:
                iconResId = isUseAble ? R.drawable.ic_tool_current_hot : R.drawable.ic_tool_current_hot_disabled;
                break;
            case 17:
                iconResId = isUseAble ? R.drawable.ic_tool_target_base_selection : R.drawable.ic_tool_target_base_selection_disabled;
                break;
            case 18:
                iconResId = isUseAble ? R.drawable.ic_tool_hot_theme : R.drawable.ic_tool_hot_theme_disabled;
                break;
            case 19:    //基金对比
                iconResId = isUseAble ? R.drawable.ic_tool_funds_compare : R.drawable.ic_tool_funds_compare_disabled;
                break;
            case 20:    //基金经理
                iconResId = isUseAble? R.drawable.ic_tool_manager :R.drawable.ic_tool_manager_disabled;
                break;
            case 21:    //基金经理对比
                iconResId =isUseAble? R.drawable.ic_tool_funds_manager_compare :R.drawable.ic_tool_funds_manager_compare_disabled;
                break;
            case 32:
                iconResId = isUseAble? R.drawable.ic_tool_merchant_center  : R.drawable.ic_tool_merchant_center_disabled;
                break;
            // A new tool id needs its own case above, or its cell shows a label with no icon.
            default:
                break;
        }
        return iconResId;
    }
}
