/*
 * Crop engine for the picture selector that hands the chosen media to UCrop with a fixed aspect
 * ratio. The width and height given to the constructor set both the ratio and the maximum bitmap
 * size. onStartCrop turns the current media path into an input URI and names a new output file in
 * the crop cache directory. It then builds the options, passes every selected path for multiple
 * cropping, and gives UCrop a Glide-based loader that skips requests for a finishing or destroyed
 * activity.
 */
package com.zenvonor.niuji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * 剪切引擎配置
 */
@Deprecated
public class PictureCropEngine implements CropEngine {

    /**
     * Aspect ratio parts and size cap of the crop; set once by the constructor.
     */
    private int width = 0;
    private int height = 0;

    public PictureCropEngine(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /*
     * 设置自定义UCrop配置
     */
    private UCrop.Options buildCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(width, height);
        options.setCropOutputPathDir(getCropOutputDir());
        options.isCropDragSmoothToCenter(false);
        options.isUseCustomLoaderBitmap(false);
        options.isForbidCropGifWebp(true);
        // The larger side becomes the bitmap size cap, so a 750 by 1000 engine gives 1000.
        options.setMaxBitmapSize(Math.max(width, height));
        options.isForbidSkipMultipleCrop(false);

        // The status bar, toolbar and toolbar widgets take their colours from app resources
        // through the application context, so building the options needs no activity.
        options.setStatusBarColor(ContextCompat.getColor(NiujiApp.getApp(), R.color.app_color_white));

        options.setToolbarColor(ContextCompat.getColor(NiujiApp.getApp(), R.color.app_color_white));

        options.setToolbarWidgetColor(ContextCompat.getColor(NiujiApp.getApp(), R.color.color_main_text));

        return options;
    }

    /*
     * 获取图片裁剪输出的文件路径
     */
    private String getCropOutputDir() {
        String directory;
        // External cache is used when external storage is mounted or built in; only a removable
        // card that is not mounted falls back to internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            directory = NiujiApp.getApp().getExternalCacheDir().getPath();
        } else {
            directory = NiujiApp.getApp().getCacheDir().getPath();
        }
        String outputDir = directory + File.separator + "image" + File.separator + "crop";
        File file = new File(outputDir);
        if (!file.exists()) {
            boolean ignored = file.mkdirs();
        }
        // Returned with a trailing separator; the crop subfolder is created on first use.
        return outputDir + File.separator;
    }


    /**
     * 判断Activity是否已经被销毁
     */
    private boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 有些图片加载框架已经销毁Activity或正常退出Fragment时，这时再去加载可能会报错
     *
     */
    public boolean assertValidRequest(Context context) {
        // Checks the context itself and, for a wrapper, only its immediate base; a context that
        // leads to no activity within that one step counts as valid.
        if (context instanceof Activity) {
            return !isActivityGone((Activity) context);
        } else {
            if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                if (contextWrapper.getBaseContext() instanceof Activity) {
                    return !isActivityGone((Activity) contextWrapper.getBaseContext());
                }
            }
        }
        return true;
    }

    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia,
                            ArrayList<LocalMedia> dataSource, int requestCode) {
        String currentCropPath = currentLocalMedia.getAvailablePath();
        Uri inputUri;
        // content and http paths are already URIs and are parsed as they are; any other path is
        // treated as a local file.
        if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
            inputUri = Uri.parse(currentCropPath);
        } else {
            inputUri = Uri.fromFile(new File(currentCropPath));
        }
        String suffix = ".jpg";
        // Every output gets a .jpg name with the CROP_ prefix and a generated file-name part,
        // whatever the source format.
        String cropFileName = DateUtils.getCreateFileName("CROP_") + suffix;
        Uri destinationUri = Uri.fromFile(new File(getCropOutputDir(), cropFileName));
        UCrop.Options options = buildCropOptions();
        ArrayList<String> dataCropSource = new ArrayList<>();
        // All selected media paths go to UCrop in order, so it can crop several images in one
        // session.
        for (int i = 0; i < dataSource.size(); i++) {
            dataCropSource.add(dataSource.get(i).getAvailablePath());
        }
        UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                if (!assertValidRequest(context)) {
                    return;
                }
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                if (!assertValidRequest(context)) {
                    return;
                }
                // Decodes the URI to a bitmap of at most maxWidth by maxHeight and hands it to the
                // callback; a failed load hands null instead.
                Glide.with(context)
                        .asBitmap()
                        .override(maxWidth, maxHeight)
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }
                        });
            }
        });
        // UCrop opens from the fragment's activity and reports back to the fragment under
        // requestCode.
        uCrop.start(fragment.getActivity(), fragment, requestCode);
    }

}
