package com.zenvonor.niuji.widget.rcbs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An empty gap of a fixed width in pixels, put over one character between two text parts.
 */
public class SpacingSpan extends ReplacementSpan {

    private final int width;

    public SpacingSpan(int width) {
        this.width = width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // a gap: nothing to draw
    }
}
