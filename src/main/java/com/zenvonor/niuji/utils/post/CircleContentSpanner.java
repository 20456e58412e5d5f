/*
 * Turns a post's raw text into a styled, clickable SpannableStringBuilder through one shared
 * instance. getSpannableContent collects the bracketed code-and-name tokens. buildSpannable then
 * prefixes each matching extend entry's text with a "[tag]" marker, swaps each token for its bare
 * name, and lays clickable spans over both kinds and an icon span over each marker. The two lists
 * are instance state reset on each call, and each click handler keeps its own bean, so spans from
 * an earlier call still report their own code and name.
 */
package com.zenvonor.niuji.utils.post;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.ContentReplaceBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.widget.CenterImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleContentSpanner {

    /**
     * Matches '[', six to eight digits, a comma and the shortest run up to the first ']', e.g.
     * "[123456,Alpha]"; other digit counts stay plain text.
     */
    private                  Pattern                  bracketPattern;
    private                  List<ContentReplaceBean> fundReplaceList    = new ArrayList<>();
    private                  List<ContentReplaceBean> productReplaceList = new ArrayList<>();
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private volatile static  CircleContentSpanner     instance;

    private CircleContentSpanner() {
        bracketPattern = Pattern.compile("\\[[0-9]{6,8},(.*?)\\]");
    }

    public static CircleContentSpanner getInstance() {
        if (instance == null) {
            synchronized (CircleContentSpanner.class) {
                if (instance == null) {
                    instance = new CircleContentSpanner();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for null or empty source. The token list must be filled here before
     * buildSpannable runs, and extend may be null or empty, in which case only tokens are styled.
     */
    public SpannableStringBuilder getSpannableContent(String source, List<CircleDetailListResp.ExtendBean> extend, ContentClickListener listener) {
        if (TextUtils.isEmpty(source)) return null;
        Matcher matcher = bracketPattern.matcher(source);

        fundReplaceList.clear();
        productReplaceList.clear();

        // Each find() resumes after the previous match, so beans are in text order, one per
        // occurrence even when a token repeats.
        while (matcher.find()) {
            fundReplaceList.add(new ContentReplaceBean(matcher.group()));
        }

        return buildSpannable(source, extend, listener);
    }

    private SpannableStringBuilder buildSpannable(String source, List<CircleDetailListResp.ExtendBean> extend, ContentClickListener listener) {
        String content = source;

        if (extend != null) {
            if (!extend.isEmpty()) {
                for (CircleDetailListResp.ExtendBean extendBean : extend) {
                    if (extendBean != null) {
                        if (!TextUtils.isEmpty(extendBean.content)) {
                            // Every occurrence gets the marker, e.g. extend content "ABC" with id
                            // 12 turns "see ABC" into "see [tag]ABC" and records code "12"; absent
                            // text adds no bean.
                            if (content.indexOf(extendBean.content) >= 0) {
                                content = content.replace(extendBean.content, "[tag]" + extendBean.content);
                                ContentReplaceBean replaceBean = new ContentReplaceBean("[tag]" + extendBean.content);
                                replaceBean.setName(extendBean.content);
                                replaceBean.setCode(String.valueOf(extendBean.id));
                                productReplaceList.add(replaceBean);
                            }
                        }
                    }
                }
            }
        }

        for (ContentReplaceBean fundReplace : fundReplaceList) {
            String replaceStr = fundReplace.getSourceStr();
            // Splitting "[123456,Alpha]" on commas gives "[123456" and "Alpha]", so trimming the
            // outer characters yields code "123456" and name "Alpha".
            String codeAndName[] = replaceStr.split(",");
            fundReplace.setCode(codeAndName[0].substring(1));
            fundReplace.setName(codeAndName[1].substring(0, codeAndName[1].length() - 1));
            // The index is read before this token is replaced and after all earlier ones, e.g.
            // "Buy [123456,Alpha] now" gives 4 and becomes "Buy Alpha now". A repeated token was
            // already replaced everywhere, so its later bean gets -1.
            fundReplace.setReplaceIndex(content.indexOf(fundReplace.getSourceStr()));
            content = content.replace(fundReplace.getSourceStr(), fundReplace.getName());
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        for (ContentReplaceBean replaceBean : fundReplaceList) {
            // Beans with index -1 are skipped, so only a token's first position becomes clickable,
            // here span 4 to 9 over "Alpha".
            if (replaceBean.getReplaceIndex() != -1) {
                if (!TextUtils.isEmpty(replaceBean.getName())) {
                    builder.setSpan(new ClickableSpan() {
                        @Override public void onClick(@NonNull View widget) {
                            // Taps are dropped whenever ClickUtils.isDoubleClick() returns true,
                            // and a null listener leaves the span inert.
                            if (ClickUtils.isDoubleClick()) return;
                            if (listener != null) {
                                listener.onContentFundClick(replaceBean.getCode(), replaceBean.getName());
                            }
                        }

                        // After super applies the default link look, this sets the app link color
                        // and removes underline and shadow.
                        @Override public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(NiujiApp.getApp(), R.color.color_circle_reply_detail_link));
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    }, replaceBean.getReplaceIndex(), replaceBean.getReplaceIndex() + replaceBean.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Searches run on the final text, after all token swaps, and each resumes past the
        // previous hit, so every "[tag]ABC" gets spans.
        for (ContentReplaceBean productReplace : productReplaceList) {
            for (int replaceIndex = content.indexOf(productReplace.getSourceStr()); replaceIndex >= 0;
                    replaceIndex = content.indexOf(productReplace.getSourceStr(), replaceIndex + productReplace.getSourceStr().length())) {
                Drawable drawable = ContextCompat.getDrawable(NiujiApp.getApp(), R.drawable.ic_circle_link);
                // A drawable needs bounds before an image span can draw it, so each fresh copy is
                // sized to its intrinsic dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // the 5-character "[tag]" prefix is drawn as the link icon
                builder.setSpan(new CenterImageSpan(drawable), replaceIndex, replaceIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Covers the marker and the text together, 8 characters for "[tag]ABC", so tapping
                // icon or text reports the entry id and text.
                builder.setSpan(new ClickableSpan() {
                    @Override public void onClick(@NonNull View widget) {
                        if (ClickUtils.isDoubleClick()) return;
                        if (listener != null) {
                            listener.onContentProductClick(productReplace.getCode(), productReplace.getName());
                        }
                    }

                    @Override public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(NiujiApp.getApp(), R.color.color_circle_reply_detail_link));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, replaceIndex, replaceIndex + productReplace.getSourceStr().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public interface ContentClickListener {
        void onContentFundClick(String code, String name);

        void onContentProductClick(String code, String name);
    }
}
