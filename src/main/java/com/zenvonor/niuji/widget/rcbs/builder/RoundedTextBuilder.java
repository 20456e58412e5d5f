package com.zenvonor.niuji.widget.rcbs.builder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.DimenRes;

import com.zenvonor.niuji.widget.rcbs.RoundedBackgroundSpan;
import com.zenvonor.niuji.widget.rcbs.SpacingSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins text parts into one line of text: a part added with a background colour is drawn as a
 * rounded tag, a part added without one as plain text (its own spans kept). Parts are separated
 * by a gap of partsSpacing pixels; empty parts are left out.
 */
public class RoundedTextBuilder {

    private final Context context;
    private final List<CharSequence> parts = new ArrayList<>();
    /** Background colour per part; null for a plain part. */
    private final List<Integer> backgrounds = new ArrayList<>();

    private float cornersRadius;
    private float textPaddingLR;
    private float textPaddingTB;
    private int partsSpacing;
    private int textAlignment = RoundedBackgroundSpan.ALIGN_CENTER;

    public RoundedTextBuilder(Context context) {
        this.context = context;
    }

    private int dimen(@DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public RoundedTextBuilder setCornersRadiusRes(@DimenRes int dimenRes) {
        this.cornersRadius = dimen(dimenRes);
        return this;
    }

    /**
     * Padding on all four sides of a tag's text.
     */
    public RoundedTextBuilder setTextPaddingRes(@DimenRes int dimenRes) {
        int padding = dimen(dimenRes);
        this.textPaddingLR = padding;
        this.textPaddingTB = padding;
        return this;
    }

    /**
     * Padding left and right of a tag's text; replaces the horizontal part of setTextPaddingRes.
     */
    public RoundedTextBuilder setTextPaddingLRRes(@DimenRes int dimenRes) {
        this.textPaddingLR = dimen(dimenRes);
        return this;
    }

    public RoundedTextBuilder setPartsSpacingRes(@DimenRes int dimenRes) {
        this.partsSpacing = dimen(dimenRes);
        return this;
    }

    /**
     * RoundedBackgroundSpan.ALIGN_CENTER (0) or ALIGN_BASELINE (1).
     */
    public RoundedTextBuilder setTextAlignment(int alignment) {
        this.textAlignment = alignment;
        return this;
    }

    public RoundedTextBuilder addTextPart(SpannableString text) {
        parts.add(text);
        backgrounds.add(null);
        return this;
    }

    public RoundedTextBuilder addTextPart(SpannableString text, int backgroundColor) {
        parts.add(text);
        backgrounds.add(backgroundColor);
        return this;
    }

    public CharSequence build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            CharSequence part = parts.get(i);
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (builder.length() > 0 && partsSpacing > 0) {
                int gapStart = builder.length();
                builder.append(' ');
                builder.setSpan(new SpacingSpan(partsSpacing), gapStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int start = builder.length();
            builder.append(part);
            Integer background = backgrounds.get(i);
            if (background != null) {
                builder.setSpan(new RoundedBackgroundSpan(background, cornersRadius, textPaddingLR, textPaddingTB, textAlignment),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
