/*
 * Binds morning-news sub-items: title, abstract and an HTML-formatted comment, with the color and
 * comment template chosen by the app's user type. The comment line is hidden when the comment is
 * empty, and tv_detail is registered for child clicks. convertSync binds the same fields as
 * convert but leaves the title color as it is.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 新闻适配
 */

public class NewsAdapter extends CustomQuickAdapter<MorningNewsResp.SubContentBean, CustomViewHolder> {

    public NewsAdapter() {
        super(R.layout.item_news);
        addChildClickViewIds(R.id.tv_detail);
    }

    public void convertSync(@NonNull CustomViewHolder helper, MorningNewsResp.SubContentBean item) {
        helper.setText(R.id.tv_title, nullToEmpty(item.subTitle))
                .setText(R.id.tv_content, nullToEmpty(item.abstractX))
                .setText(R.id.tv_comment, Html.fromHtml(formatString(NiujiApp.getApp().getUserType() == 1 ? R.string.user_news_format_comment : R.string.news_format_comment,
                        nullToEmpty(item.comment))))
                .setGone(R.id.tv_comment, TextUtils.isEmpty(item.comment));
        helper.getView(R.id.view_divider).setBackgroundTintList(resolveColorStateList(NiujiApp.getApp().getUserType() == 1?R.color.color_red : R.color.colorAccent));
    }
    @Override
    public void convert(@NonNull CustomViewHolder helper, MorningNewsResp.SubContentBean item) {
        // User type 1 picks color_red and user_news_format_comment; any other type uses
        // colorAccent and news_format_comment. The comment is inserted into the template and then
        // parsed as HTML, so markup in the template is rendered.
        helper.setText(R.id.tv_title, nullToEmpty(item.subTitle))
                .setTextColor(R.id.tv_title,resolveColor(NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent))
                .setText(R.id.tv_content, nullToEmpty(item.abstractX))
                .setText(R.id.tv_comment, Html.fromHtml(formatString(NiujiApp.getApp().getUserType() == 1 ? R.string.user_news_format_comment : R.string.news_format_comment,
                        nullToEmpty(item.comment))))
                .setGone(R.id.tv_comment, TextUtils.isEmpty(item.comment));
        // The divider is tinted with the same user-type color as the title.
        helper.getView(R.id.view_divider).setBackgroundTintList(resolveColorStateList(NiujiApp.getApp().getUserType() == 1?R.color.color_red : R.color.colorAccent));

    }
}
