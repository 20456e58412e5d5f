/*
 * Supplies the picture selector with one shared image engine whose methods load pictures through
 * Glide. createGlideEngine builds that engine on its first call and returns the same one
 * afterwards. Every load, pause and resume first runs isAlive on the given context, and does
 * nothing when that context leads to a finishing or destroyed activity.
 */
package com.zenvonor.niuji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.zenvonor.niuji.R;

/**
 * 图片选择器的 Glide 加载引擎
 */
public class GlideEngineFactory {

    /**
     * Created lazily by createGlideEngine and then reused; null until the first call.
     */
    private static GlideEngine instance;

    private GlideEngineFactory() {
    }

    public static ImageEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private static final class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            if (!isAlive(context)) {
                return;
            }
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (!isAlive(context)) {
                return;
            }
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (!isAlive(context)) {
                return;
            }
            // The 180 by 180 override times the 0.5 multiplier asks for about a 90 by 90 bitmap.
            // It is centre-cropped, then rounded with an 8 pixel radius, and the placeholder shows
            // until it arrives.
            Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.drawable.ic_default_image)
                    .into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (!isAlive(context)) {
                return;
            }
            // Grid cells request a 200 by 200 decode, centre-cropped to fill the cell.
            Glide.with(context).load(url).override(200, 200).centerCrop()
                    .placeholder(R.drawable.ic_default_image)
                    .into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            if (isAlive(context)) {
                Glide.with(context).pauseRequests();
            }
        }

        @Override
        public void resumeRequests(Context context) {
            if (isAlive(context)) {
                Glide.with(context).resumeRequests();
            }
        }

        /**
         * Glide throws for a destroyed activity, so loads for a closed page are dropped.
         */
        private static boolean isAlive(Context context) {
            // Unwraps wrapper layers until it reaches an activity or a context that is not a
            // wrapper. For example, a theme wrapper around an activity ends at that activity. An
            // application context ends at its non-wrapper base, and the method then returns true.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            return true;
        }
    }
}
