package com.zenvonor.niuji.bean.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.post.spans.TagSpan;
import com.zenvonor.niuji.utils.post.spans.UnitSpan;
import com.zenvonor.niuji.widget.CenterImageSpan;

/**
 * A product mentioned in a post. The object itself is the span that marks the mention in the
 * editor, so a post's mentions are found with getSpans(..., AtProductBean.class).
 */
public class AtProductBean implements UnitSpan, TagSpan {

    /**
     * Same text as PRODUCT_PLACE_TAG (AtProductBean.kt) and the marker CircleContentSpanner finds.
     */
    private static final String PLACE_TAG = "[tag]";

    private final String id;
    private final String name;
    private final CharSequence spannedName;

    public AtProductBean(Context context, String id, String name) {
        this.id = id;
        this.name = name == null ? "" : name;
        this.spannedName = buildSpannedName(context, this.name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The mention as shown: the tag prefix drawn as the link icon, then the name in
     * the link colour (the same look CircleContentSpanner gives products in posted text).
     */
    public CharSequence getSpannedName() {
        return spannedName;
    }

    private static CharSequence buildSpannedName(Context context, String name) {
        String text = PLACE_TAG + name;
        SpannableString spannable = new SpannableString(text);
        int tagLength = PLACE_TAG.length();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_circle_link);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannable.setSpan(new CenterImageSpan(drawable), 0, tagLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_circle_reply_detail_link)),
                tagLength, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
