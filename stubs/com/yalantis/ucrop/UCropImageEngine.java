// Stand-in for the uCrop fork's UCropImageEngine (com.yalantis.ucrop): the image loader the crop screen uses.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image scaled to fit maxWidth x maxHeight and hands it (or null on failure) to call. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
