/*
 * Copies the source image into a pooled bitmap of the same size and strokes a circle over it.
 * Equals, hashCode and the disk cache key are all derived from the width and colour, so Glide
 * reuses a cached result only for an identical border.
 */
package com.zenvonor.niuji.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Draws a round border of the given width and colour just inside the edge of an image, for use
 * after CircleCrop on avatars.
 */
public class BorderTransformation extends BitmapTransformation {

    /**
     * Mixed into hashCode and the disk cache key so they differ from those of other
     * transformations built from the same numbers.
     */
    private static final String ID = "com.zenvonor.niuji.utils.BorderTransformation";

    private final int borderWidth;
    private final int borderColor;

    /**
     * @param borderWidth border width in pixels
     * @param borderColor border colour
     */
    public BorderTransformation(int borderWidth, @ColorInt int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Sized from the incoming bitmap rather than outWidth/outHeight, because the border is
        // drawn on the image as it arrives.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // A stroke straddles its path, so pulling the radius in by half the width keeps the whole
        // border inside the image. For 100x100 with width 4 the radius is 48, and the stroke
        // covers 46 to 50 from the centre.
        float radius = Math.min(width, height) / 2f - borderWidth / 2f;
        canvas.drawCircle(width / 2f, height / 2f, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderTransformation)) {
            return false;
        }
        BorderTransformation other = (BorderTransformation) o;
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal transformations hash alike, as Glide's
        // memory cache requires.
        return ID.hashCode() * 31 * 31 + borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The id is followed by 8 bytes holding width and then colour, so a change to either gives
        // a new key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
