package com.zenvonor.niuji.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image span drawn centred on the text line instead of sitting on the baseline. A drawable must
 * have its bounds set by the caller; a bitmap gets its own size as bounds.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public CenterImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // Grows the line to the image when the image is taller than the text, keeping both
            // centred on the same middle.
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            int textHeight = textMetrics.descent - textMetrics.ascent;
            int imageHeight = rect.height();
            if (imageHeight > textHeight) {
                int middle = textMetrics.ascent + textHeight / 2;
                fm.ascent = middle - imageHeight / 2;
                fm.descent = fm.ascent + imageHeight;
            } else {
                fm.ascent = textMetrics.ascent;
                fm.descent = textMetrics.descent;
            }
            fm.top = Math.min(fm.ascent, textMetrics.top);
            fm.bottom = Math.max(fm.descent, textMetrics.bottom);
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Middle of the text on this line: baseline y plus the middle of ascent and descent.
        int textMiddle = y + (fm.ascent + fm.descent) / 2;
        int transY = textMiddle - drawable.getBounds().height() / 2 - drawable.getBounds().top;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
