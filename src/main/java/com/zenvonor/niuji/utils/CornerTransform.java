/*
 * Crops the image to the requested output size, then paints it into a new pooled bitmap through a
 * bitmap shader, clipped by a rounded-rect path. The four corner radii are converted from dp to
 * pixels at draw time. Equals, hashCode and the disk cache key depend only on the four radii, so
 * Glide treats two instances with the same radii as the same transformation.
 */
package com.zenvonor.niuji.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Center-crops an image and rounds each corner with its own radius, given in dp in the order
 * top-left, top-right, bottom-right, bottom-left (as ImageUtils.setImageCorner).
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.zenvonor.niuji.utils.CornerTransform";

    private final int topLeft;
    private final int topRight;
    private final int bottomRight;
    private final int bottomLeft;

    public CornerTransform(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first lets the path cover the whole result, so the corners are rounded on the
        // cropped frame, not on the source.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float tl = ScreenUtils2.dip2px(topLeft);
        float tr = ScreenUtils2.dip2px(topRight);
        float br = ScreenUtils2.dip2px(bottomRight);
        float bl = ScreenUtils2.dip2px(bottomLeft);
        Path path = new Path();
        // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // value appears twice. Radii of 8, 8, 0, 0 dp round only the top corners.
        path.addRoundRect(new RectF(0, 0, width, height),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        // Pixels outside the path stay transparent, which is why the result bitmap is marked as
        // having alpha.
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return other.topLeft == topLeft && other.topRight == topRight
                && other.bottomRight == bottomRight && other.bottomLeft == bottomLeft;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes, as equals requires, and adding the id's hash sets this
        // apart from other transformations.
        return ID.hashCode() + ((topLeft * 31 + topRight) * 31 + bottomRight) * 31 + bottomLeft;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // After the id come 16 bytes holding the four int radii in constructor order.
        messageDigest.update(ByteBuffer.allocate(16).putInt(topLeft).putInt(topRight)
                .putInt(bottomRight).putInt(bottomLeft).array());
    }
}
