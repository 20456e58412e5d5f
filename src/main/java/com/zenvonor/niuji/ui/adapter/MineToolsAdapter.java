/*
 * Turns each String tool key into one list cell that shows an icon and a Chinese label. getIconRes
 * and getToolName are two parallel switches over the same fifteen keys, and convert calls both on
 * every bind. The constructor chooses one of two item layouts from the orientation value. A null
 * or unrecognised key produces icon id 0 and an empty label rather than an exception.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class MineToolsAdapter extends CustomQuickAdapter<String, CustomViewHolder> {

    /**
     * Only orientation 1 selects item_mine_tools_info. Any other value, including one outside the
     * annotated 0–1 range, falls back to item_mine_tools.
     */
    public MineToolsAdapter(@IntRange(from = 0, to = 1) int orientation) {
        super(orientation == 1 ? R.layout.item_mine_tools_info : R.layout.item_mine_tools);
    }

    /**
     * Matching is exact and case-sensitive. Returns 0 for a null key or a key not listed, and that
     * 0 is passed unchanged to setImageResource in convert.
     */
    private int getIconRes(String key) {
        if (key != null) {
            switch (key) {
                case "coupons":
                    return R.drawable.ic_mine_coupon;
                case "inquiry":
                    return R.drawable.ic_mine_inquiry;
                case "fund":
                    return R.drawable.ic_new_mine_fund;
                case "niujiao":
                    return R.drawable.ic_mine_niujiao;
                case "my_follow":
                    return R.drawable.ic_mine_course_my_follow;
                case "my_orders":
                    return R.drawable.ic_mine_my_orders;
                case "merchant_center":
                    return R.drawable.ic_mine_tools_merchant_center;
                case "more":
                    return R.drawable.ic_mine_tools_more;
                case "customer_manage":
                    return R.drawable.ic_mine_tools_customer_manage;
                case "work_report":
                    return R.drawable.ic_mine_tools_work_report;
                case "data_analyse":
                    return R.drawable.ic_mine_tools_data_analyse;
                case "daily":
                    return R.drawable.ic_mine_tools_daily;
                case "clues":
                    return R.drawable.ic_mine_tools_clues;
                case "helper":
                    return R.drawable.ic_mine_tools_helper;
                case "fund_tools":
                    return R.drawable.ic_mine_tools_fund_tools;
            }
        }
        return 0;
    }

    /**
     * Must list the same keys as getIconRes. A key added to only one switch would bind an icon
     * with an empty label, or a label with icon id 0.
     */
    private String getToolName(String key) {
        if (key != null) {
            switch (key) {
                case "coupons":
                    return "优惠券";
                case "inquiry":
                    return "账本诊断";
                case "fund":
                    return "基金";
                case "niujiao":
                    return "牛角";
                case "my_follow":
                    return "我的关注";
                case "my_orders":
                    return "我的订单";
                case "merchant_center":
                    return "商家中心";
                case "more":
                    return "更多工具";
                case "customer_manage":
                    return "客户管理";
                case "work_report":
                    return "工作报告";
                case "data_analyse":
                    return "数据分析";
                case "daily":
                    return "日程";
                case "clues":
                    return "线索";
                case "helper":
                    return "获客助手";
                case "fund_tools":
                    return "工具";
            }
        }
        // This fallback covers null and unknown keys alike, so such a cell shows a blank name.
        return "";
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, String item) {
        // Both the text and the image are written on every bind, so a recycled holder never keeps
        // the previous key's icon or label.
        holder.setText(R.id.tv_tool_name, getToolName(item))
                .setImageResource(R.id.iv_mine_tool, getIconRes(item));
    }
}
