/*
 * The layout first calls getSize, which reserves the tag's width and grows the line's font metrics
 * by the vertical padding. draw then paints the rounded box in that space, and paints the text on
 * top of it with a copy of the paint. Both methods start from the same paddings.
 */
package com.zenvonor.niuji.widget.rcbs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws its text on a rounded rectangle of one colour, padded left/right and top/bottom. Size
 * spans over the same range are already in the paint; colour spans are applied here, since a
 * replacement span draws the text itself.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * The box is centred between the line's top and bottom.
     */
    public static final int ALIGN_CENTER = 0;

    /**
     * The text sits on the line's baseline and the box is built around it.
     */
    public static final int ALIGN_BASELINE = 1;

    private final int backgroundColor;
    private final float cornersRadius;
    private final float paddingLR;
    private final float paddingTB;
    private final int alignment;
    /**
     * Reused by every draw call of this span instead of allocating a rectangle per frame.
     */
    private final RectF rect = new RectF();

    public RoundedBackgroundSpan(int backgroundColor, float cornersRadius, float paddingLR, float paddingTB, int alignment) {
        this.backgroundColor = backgroundColor;
        this.cornersRadius = cornersRadius;
        this.paddingLR = paddingLR;
        this.paddingTB = paddingTB;
        this.alignment = alignment;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int pad = Math.round(paddingTB);
            // With ascent -28, descent 7 and paddingTB 6, the line gets ascent -34 and descent 13,
            // which leaves room for the box above and below the text.
            fm.ascent = textFm.ascent - pad;
            fm.descent = textFm.descent + pad;
            fm.top = Math.min(textFm.top, fm.ascent);
            fm.bottom = Math.max(textFm.bottom, fm.descent);
            fm.leading = textFm.leading;
        }
        // For example, 40 px of text with paddingLR 8 reserves 56 px.
        return Math.round(paint.measureText(text, start, end) + paddingLR * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // A copy, so colour spans applied here do not change the paint the layout uses for the
        // rest of the line.
        TextPaint textPaint = new TextPaint(paint);
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (CharacterStyle style : spanned.getSpans(start, end, CharacterStyle.class)) {
                // Size spans are left out here because they would be applied a second time.
                if (!(style instanceof MetricAffectingSpan)) {
                    style.updateDrawState(textPaint);
                }
            }
        }
        Paint.FontMetrics textFm = textPaint.getFontMetrics();
        float textWidth = textPaint.measureText(text, start, end);
        float boxHeight = textFm.descent - textFm.ascent + paddingTB * 2;
        float boxTop;
        if (alignment == ALIGN_BASELINE) {
            // With baseline y = 100, ascent -28, descent 7 and paddingTB 6, the box runs from 66
            // to 113, padding out from the text on the baseline.
            boxTop = y + textFm.ascent - paddingTB;
        } else {
            // For example, top 0, bottom 60 and a 47 px box give boxTop 6.5.
            boxTop = (top + bottom - boxHeight) / 2f;
        }
        rect.set(x, boxTop, x + textWidth + paddingLR * 2, boxTop + boxHeight);

        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornersRadius, cornersRadius, boxPaint);

        // Puts the text paddingTB below the box top in both alignments: 66 + 6 + 28 = 100 in the
        // baseline example.
        float baseline = boxTop + paddingTB - textFm.ascent;
        canvas.drawText(text, start, end, x + paddingLR, baseline, textPaint);
    }
}
