/*
 * Data-binding view holder with chainable helpers that load images into SimpleDraweeView children
 * by view id. The sized overloads pass the requested dimensions on to ImageUtils, while the plain
 * overload sets the URI directly on the view.
 */
package com.zenvonor.niuji.ui.adapter.base;

import android.net.Uri;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.utils.ImageUtils;

public class CustomBindingHolder<BD extends ViewDataBinding> extends BaseDataBindingHolder<BD> {
    public CustomBindingHolder(View view) {
        super(view);
    }

    /**
     * The view with this id must be a SimpleDraweeView, since getView's result is assigned to that
     * type.
     */
    public CustomBindingHolder loadImage(@IdRes int id, String url, int width, int height) {
        SimpleDraweeView imageView = getView(id);
        ImageUtils.loadImage(imageView, url, width, height);
        return this;
    }

    public CustomBindingHolder loadImage(@IdRes int id, Uri uri, int width, int height) {
        SimpleDraweeView imageView = getView(id);
        ImageUtils.loadImage(imageView, uri, width, height);
        return this;
    }

    public CustomBindingHolder loadImage(@IdRes int id, String url) {
        SimpleDraweeView imageView = getView(id);
        // A null url is passed on as an empty string rather than null.
        imageView.setImageURI(url == null ? "" : url);
        return this;
    }

}
