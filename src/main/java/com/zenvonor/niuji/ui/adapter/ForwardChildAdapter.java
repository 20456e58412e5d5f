/*
 * Renders one date's follow-up entries as a timeline. Connector dividers above and below each row
 * depend on the row's position. The description is either a note on added content or an
 * interaction sentence made of the user name, a phrase chosen by type and the item name in accent
 * color. The row ends with the entry's time.
 */
package com.zenvonor.niuji.ui.adapter;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CustomerAnalyseResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.List;

/**
 * @Name: ForwardChildAdapter
 * @Description: 流量分析跟进-子item
 */

public class ForwardChildAdapter extends CustomQuickAdapter<CustomerAnalyseResp.AnalyseBean, CustomViewHolder> {
    public ForwardChildAdapter(List<CustomerAnalyseResp.AnalyseBean> data) {
        super(R.layout.item_customer_analyse_child, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull CustomViewHolder holder, CustomerAnalyseResp.AnalyseBean item) {
        final List<CustomerAnalyseResp.AnalyseBean> data = getData();

        // With a single entry, both connectors are hidden. Otherwise the first row hides the top
        // connector and the last row hides the bottom one. With 3 entries, row 0 shows only
        // divider1, row 1 shows both, and row 2 shows only divider0.
        if (data.size() > 1) {
            if (getDataPosition(holder) == 0) {
                holder.setGone(R.id.view_divider0, true)
                        .setGone(R.id.view_divider1, false);
            } else {
                holder.setGone(R.id.view_divider0, false)
                        .setGone(R.id.view_divider1, getDataPosition(holder) == data.size() - 1);
            }
        } else {
            holder.setGone(R.id.view_divider0, true)
                    .setGone(R.id.view_divider1, true);
        }

        TextView tvType = holder.getView(R.id.tv_type);

        // "customer" entries are shown as added content in accent color with the 跟进 label and
        // icon. Every other type, null included, is shown as an interaction.
        if ("customer".equals(item.type)) {
            holder.setTextColor(R.id.tv_desc, resolveColor(R.color.colorAccent))
                    .setText(R.id.tv_desc, "添加内容：" + nullToEmpty(item.item));
            tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_analyse_forward, 0, 0, 0);
            tvType.setText("跟进");
        } else {
            boolean colorDesc = false;
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // With a null type, no name or phrase is added and colorDesc stays false, so the
            // description is left empty.
            if (item.type != null) {
                ssb.append(item.user == null || item.user.name == null ? "" : item.user.name);
                // Every case except "community" sets colorDesc, which makes the item name follow
                // the phrase. Unknown types get a generic phrase.
                switch (item.type) {
                    case "morning_paper":
                        ssb.append("访问了早报：");
                        colorDesc = true;
                        break;
                    case "home":
                        ssb.append("查看了您的");
                        colorDesc = true;
                        break;
                    case "article":
                        ssb.append("查看了您的文章：");
                        colorDesc = true;
                        break;
                    case "product":
                        ssb.append("查看了产品：");
                        colorDesc = true;
                        break;
                    case "fund_tool":
                        ssb.append("使用了基金工具：");
                        colorDesc = true;
                        break;
                    case "community":
                        ssb.append("访问了您的动态");
                        break;
                    case "open_course":
                        ssb.append("访问了公开课：");
                        colorDesc = true;
                        break;
                    case "course":
                        ssb.append("访问了课程：");
                        colorDesc = true;
                        break;
                    default:
                        ssb.append("访问了：");
                        colorDesc = true;
                        break;
                }
            }

            String itemName = item.item;
            // A missing article name is replaced with a placeholder, so the sentence still ends
            // with a name.
            if ("article".equals(item.type) && TextUtils.isEmpty(itemName)) {
                itemName = "文章不存在";
            }

            if (colorDesc && !TextUtils.isEmpty(itemName)) {
                ssb.append(itemName);
                // The span covers only the appended name, from the builder length minus the name
                // length to the end. For example, a 10-character prefix followed by a 4-character
                // name colors characters 10 to 13.
                ssb.setSpan(new ForegroundColorSpan(resolveColor(R.color.colorAccent)), ssb.length() - itemName.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.setTextColor(R.id.tv_desc, resolveColor(R.color.color_main_text))
                    .setText(R.id.tv_desc, ssb);

            tvType.setText("互动");
            tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_analyse_active, 0, 0, 0);
        }

        // Parses the time with the format_source_date_time pattern and shows it as HH:mm, or shows
        // an empty string when formatTime returns null.
        holder.setText(R.id.tv_time, nullToEmpty(DateUtils2.formatTime(item.updateAt, resolveString(R.string.format_source_date_time), "HH:mm")));
    }
}
