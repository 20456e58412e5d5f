/*
 * Loads avatars through Glide, bound either to a context or to a fragment. Every entry point
 * funnels into one request builder, so each avatar is decoded at a fixed square size and cropped
 * the same way.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.zenvonor.niuji.R;

/**
 * 头像加载：round, with the default avatar while loading and when the url is empty or fails.
 */
public class AvatarLoader {

    /**
     * Decoded size, in pixels, of list avatars and of the large profile avatar.
     */
    private static final int NORMAL_SIZE = 120;
    private static final int LARGE_SIZE = 300;

    private AvatarLoader() {
    }

    public static void loadNormalAvatar(Context context, ImageView imageView, String url) {
        load(Glide.with(context), imageView, url, NORMAL_SIZE);
    }

    public static void loadLargeAvatar(Context context, ImageView imageView, String url) {
        load(Glide.with(context), imageView, url, LARGE_SIZE);
    }

    /**
     * Binding to the fragment ties the request to the fragment's lifecycle, so Glide pauses and
     * clears it along with the fragment.
     */
    public static void loadLargeAvatar(Fragment fragment, ImageView imageView, String url) {
        load(Glide.with(fragment), imageView, url, LARGE_SIZE);
    }

    private static void load(RequestManager manager, ImageView imageView, String url, int size) {
        // CenterCrop first fills the size-by-size square, then CircleCrop cuts the circle from it.
        manager.load(url == null ? "" : url)
                .override(size, size)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new CenterCrop(), new CircleCrop())
                .into(imageView);
    }
}
