/*
 * Builds one line of viewing or forwarding activity per bean, with dividers chosen by the row's
 * place in the list. A customer entry shows accent-coloured added-content text. Any other entry
 * shows the user's name, a phrase chosen by type and, for most types, the visited item's name in
 * the accent colour, followed by a formatted time.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CustomerAnalyseResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.List;

/**
 * 浏览和转发数据分析适配器
 *
 */
public class ViewerForwardChildAdapter extends CustomQuickAdapter<CustomerAnalyseResp.AnalyseBean, CustomViewHolder> {

    public ViewerForwardChildAdapter(List<CustomerAnalyseResp.AnalyseBean> data) {
        super(R.layout.item_viewer_analyse_child, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, CustomerAnalyseResp.AnalyseBean item) {

        List<CustomerAnalyseResp.AnalyseBean> data = getData();
        int dataSize = data.size();

        // Example with three items: row 0 hides divider0 and shows divider1, row 1 shows both, and
        // row 2 shows divider0 and hides divider1. A single item hides both.
        if (dataSize > 1) {
            if (getDataPosition(helper) == 0) {
                helper.setGone(R.id.view_divider0, true)
                        .setGone(R.id.view_divider1, false);
            } else {
                helper.setGone(R.id.view_divider0, false)
                        .setGone(R.id.view_divider1, getDataPosition(helper) == data.size() - 1);
            }
        } else {
            helper.setGone(R.id.view_divider0, true)
                    .setGone(R.id.view_divider1, true);
        }

        if ("customer".equals(item.type)) {
            helper.setTextColor(R.id.tv_desc, resolveColor(R.color.colorAccent))
                    .setText(R.id.tv_desc, "添加内容：" + nullToEmpty(item.item));
        } else {

            // Every listed type except community sets this, and so does the default branch. Only a
            // community entry or a null type skips the highlighted name.
            boolean spannable = false;

            SpannableStringBuilder builder = new SpannableStringBuilder();

            // A null type leaves the builder empty, so the description is blank and only the time
            // appears.
            if (item.type != null) {
                // A missing user or user name adds nothing, so the line starts directly with the
                // action phrase.
                builder.append(item.user == null || item.user.name == null ? "" : item.user.name);

                switch (item.type) {
                    case "home":
                        builder.append("查看了您的");
                        spannable = true;
                        break;
                    case "course":
                        builder.append("访问了课程：");
                        spannable = true;
                        break;
                    case "open_course":
                        builder.append("访问了公开课：");
                        spannable = true;
                        break;
                    case "community":
                        builder.append("访问了您的动态");
                        break;
                    case "morning_paper":
                        builder.append("访问了早报：");
                        spannable = true;
                        break;
                    case "article":
                        builder.append("查看了您的文章：");
                        spannable = true;
                        break;
                    case "fund_tool":
                        builder.append("使用了基金工具：");
                        spannable = true;
                        break;
                    case "product":
                        builder.append("查看了产品：");
                        spannable = true;
                        break;
                    default:
                        builder.append("访问了：");
                        spannable = true;
                        break;
                }
            }

            if (spannable) {
                // 访问对象名称以强调色追加
                String title = item.item;

                // An article with an empty name still gets highlighted placeholder text instead of
                // a bare trailing phrase.
                if ("article".equals(item.type) && TextUtils.isEmpty(title)) {
                    title = "文章不存在";
                }

                if (!TextUtils.isEmpty(title)) {

                    builder.append(title);
                    // The span covers only the appended title. With 9 characters before it and a
                    // 4-character title, it runs from 9 to 13.
                    builder.setSpan(new ForegroundColorSpan(resolveColor(R.color.colorAccent)),
                            builder.length() - title.length(),
                            builder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // The colour is reset to the main text colour because a recycled row may still carry
            // the accent set in the customer branch.
            helper.setTextColor(R.id.tv_desc, resolveColor(R.color.color_main_text))
                    .setText(R.id.tv_desc, builder)
                    .setText(R.id.tv_time, nullToEmpty(DateUtils2.formatTime(item.updateAt, resolveString(R.string.format_source_date_time), "HH:mm")));
        }
    }
}
