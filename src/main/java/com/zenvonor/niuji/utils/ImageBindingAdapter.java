/*
 * Lets data-binding layouts set actualImageUri, loadWidth and loadHeight on a SimpleDraweeView,
 * which this passes to ImageUtils.loadImage.
 */
package com.zenvonor.niuji.utils;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageBindingAdapter {

    @BindingAdapter({"actualImageUri", "loadWidth", "loadHeight"})
    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        ImageUtils.loadImage(view, url, width, height);
    }
}
