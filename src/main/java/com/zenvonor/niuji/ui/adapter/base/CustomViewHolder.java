/*
 * Row holder that adds chainable setters for image loading, background tint and selected state.
 * Each looks its view up by id through getView, or takes it directly, and returns this so calls
 * can be chained while binding.
 */
package com.zenvonor.niuji.ui.adapter.base;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.utils.ImageUtils;

public class CustomViewHolder extends BaseViewHolder {


    public CustomViewHolder(View itemView) {
        super(itemView);
    }

    public CustomViewHolder loadImage(int id, String url, int placeHolder, int failureImage) {
        // Placeholder and failure images are resource ids handed on to ImageUtils.
        ImageUtils.loadImage(getView(id), url, placeHolder, failureImage);
        return this;
    }

    public CustomViewHolder loadImage(int id, String url) {
        SimpleDraweeView imageView = getView(id);
        // A null url becomes "" so setImageURI never gets null; a view at id that is not a
        // SimpleDraweeView fails the assignment with ClassCastException.
        imageView.setImageURI(url != null ? url : "");
        return this;
    }

    public CustomViewHolder loadImage(int id, Uri uri, int placeHolder, int failureImage) {
        ImageUtils.loadImage(getView(id), uri, placeHolder, failureImage);
        return this;
    }

    /**
     * For views already held by the caller, skipping the id lookup.
     */
    public CustomViewHolder loadImage(SimpleDraweeView view, String url, int placeHolder, int failureImage) {
        ImageUtils.loadImage(view, url, placeHolder, failureImage);
        return this;
    }

    public CustomViewHolder setBackgroundTintList(@IdRes int viewId, ColorStateList tint) {
        View view = getView(viewId);
        view.setBackgroundTintList(tint);
        return this;
    }

    public CustomViewHolder setSelected(int viewId, boolean selected) {
        View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

}
