/*
 * Keeps one shared set of watermark settings. Each show adds a full-size overlay view to the
 * activity's content, whose background is a drawable that paints the text in a rotated grid. The
 * setters return the manager so they can be chained before show. The drawable copies the values,
 * so later changes only affect later overlays.
 */
package com.zenvonor.niuji.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 水印：covers an activity's content with a repeated, rotated line of text. The settings are
 * chained and kept for the next show().
 */
public class WatermarkManager {

    private static WatermarkManager instance;

    private String text = "";
    private float textSize = 42f;
    private int textColor = Color.parseColor("#1A000000");
    private float rotation = -30f;

    private WatermarkManager() {
    }

    public static WatermarkManager getInstance() {
        if (instance == null) {
            instance = new WatermarkManager();
        }
        return instance;
    }

    public WatermarkManager setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    /**
     * @param textSize text size in pixels
     */
    public WatermarkManager setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public WatermarkManager setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * @param rotation angle of the text in degrees; negative values tilt it upwards
     */
    public WatermarkManager setRotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * Lays the watermark over the activity's content. The overlay takes no touches.
     */
    public void show(Activity activity) {
        // The content frame holds the activity's layout. Adding the overlay last puts it above the
        // existing children, and each call adds another overlay.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View overlay = new View(activity);
        overlay.setBackground(new WatermarkDrawable(text, textSize, textColor, rotation));
        overlay.setClickable(false);
        overlay.setFocusable(false);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static final class WatermarkDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;
        private final float rotation;

        WatermarkDrawable(String text, float textSize, int textColor, float rotation) {
            this.text = text;
            this.rotation = rotation;
            paint.setColor(textColor);
            paint.setTextSize(textSize);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            // Draws nothing for empty text or before the view has been given a size.
            if (text.isEmpty() || bounds.isEmpty()) {
                return;
            }
            float textWidth = paint.measureText(text);
            // With 42 pixel text 200 pixels wide, each copy starts 326 pixels after the last, and
            // each row 252 pixels below the one before.
            float stepX = textWidth + paint.getTextSize() * 3;
            float stepY = paint.getTextSize() * 6;
            // The text is drawn over a square around the bounds so that the rotated rows reach
            // every corner.
            int diagonal = (int) Math.hypot(bounds.width(), bounds.height());
            canvas.save();
            // Rotating about the centre keeps the grid centred on the view; restore below undoes
            // the rotation for the rest of the canvas.
            canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
            // Rows and columns cover a square around the centre whose side is the diagonal; for a
            // 1080 by 1920 view that is about 2202 pixels each way.
            for (float y = bounds.centerY() - diagonal / 2f; y < bounds.centerY() + diagonal / 2f; y += stepY) {
                for (float x = bounds.centerX() - diagonal / 2f; x < bounds.centerX() + diagonal / 2f; x += stepX) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter are applied to the paint, so they act on the text.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported translucent, as the drawable covers only the pixels under its text.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
