package com.zenvonor.niuji.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that, when its text needs more than maxLines lines, cuts the text and ends the last
 * line with a caller-given ellipsis text (for example a coloured "...全文") instead of the plain
 * "…". The last ellipsizeIndex characters of the text are kept after the ellipsis text.
 */
public class EllipsizeTextView extends AppCompatTextView {

    private CharSequence ellipsizeText = "...";
    private int ellipsizeIndex;
    /**
     * The full text as the caller set it; what is shown may be a cut copy of it.
     */
    private CharSequence fullText;
    private boolean settingCutText;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param ellipsizeText  text shown at the cut
     * @param ellipsizeIndex number of characters at the end of the text kept after ellipsizeText
     */
    public void setEllipsizeText(CharSequence ellipsizeText, int ellipsizeIndex) {
        this.ellipsizeText = ellipsizeText == null ? "" : ellipsizeText;
        this.ellipsizeIndex = Math.max(ellipsizeIndex, 0);
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingCutText) {
            fullText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLines = getMaxLines();
        if (fullText != null && maxLines > 0 && maxLines != Integer.MAX_VALUE) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
                CharSequence shown = cut(fullText, available);
                if (!TextUtils.equals(shown, getText())) {
                    settingCutText = true;
                    setText(shown);
                    settingCutText = false;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Layout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    /**
     * Returns the text unchanged when it fits in maxLines, otherwise the longest head of it that
     * fits together with ellipsizeText and the kept tail.
     */
    private CharSequence cut(CharSequence text, int width) {
        int maxLines = getMaxLines();
        if (layoutOf(text, width).getLineCount() <= maxLines) {
            return text;
        }
        int tailStart = Math.max(text.length() - ellipsizeIndex, 0);
        CharSequence tail = text.subSequence(tailStart, text.length());
        // Binary search on the length of the head.
        int low = 0;
        int high = tailStart;
        while (low < high) {
            int mid = (low + high + 1) / 2;
            if (layoutOf(join(text, mid, tail), width).getLineCount() <= maxLines) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        // A head ending in a line break would push the ellipsis to a line of its own.
        int end = low;
        while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == '\r')) {
            end--;
        }
        return join(text, end, tail);
    }

    private CharSequence join(CharSequence text, int headLength, CharSequence tail) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, headLength));
        builder.append(ellipsizeText);
        builder.append(tail);
        return builder;
    }
}
