/*
 * Extends Glide's request manager so that every builder it hands out is a GlideRequestBuilder and
 * every manager method returns this subclass, keeping the typed API through chained calls. The as
 * method is the only place here where builders are constructed. asBitmap, asDrawable, asFile,
 * asGif, download, downloadOnly and the load overloads delegate to the superclass, which builds
 * its builders through as, so their casts succeed. Default options are normalised to
 * GlideRequestOptions before they are stored.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {

    /**
     * The arguments go unchanged to the base manager, whose lifecycle and treeNode tie this
     * manager's requests to the owning component.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options that are already GlideRequestOptions are stored as given. Any other RequestOptions
     * is merged via apply into a new GlideRequestOptions, so the stored options are always of that
     * subclass.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    /**
     * Adds requestListener to the listeners that every request from this manager gets by default;
     * returning the manager lets calls chain.
     */
    @Override
    @NonNull
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * The override repeats synchronized because Java does not inherit that modifier, so merging
     * into the defaults still happens under this manager's lock.
     */
    @Override
    @NonNull
    public synchronized GlideRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Passes the inherited glide and context fields, with this manager as owner, so every request
     * built here is tracked by this manager.
     */
    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    /**
     * Returns a File-typed builder that already carries model, for fetching it into a file.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> download(@Nullable Object model) {
        return (GlideRequestBuilder) super.download(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder) super.downloadOnly();
    }

    /**
     * Replaces the default options instead of merging them, and is synchronized for the same
     * reason as applyDefaultRequestOptions.
     */
    @Override
    @NonNull
    public synchronized GlideRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * The load overloads start from a Drawable builder, which is why each one returns
     * GlideRequestBuilder<Drawable>. To get a builder for another type, call as or asBitmap first.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (GlideRequestBuilder) super.load(model);
    }

    /**
     * This catch-all takes model types that have no dedicated overload above.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder) super.load(model);
    }
}
