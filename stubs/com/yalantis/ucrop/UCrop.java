// Stand-in for the uCrop fork's UCrop (com.yalantis.ucrop): starts the crop screen for an image and
// carries its options; the screen returns the cropped file's Uri as MediaStore.EXTRA_OUTPUT.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_CROP_SOURCES = "com.yalantis.ucrop.CropSources";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_BITMAP_SIZE = "com.yalantis.ucrop.MaxBitmapSize";
    static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";
    static final String EXTRA_SHOW_CROP_FRAME = "com.yalantis.ucrop.ShowCropFrame";
    static final String EXTRA_SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid";
    static final String EXTRA_CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer";
    static final String EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
    static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
    static final String EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.ToolbarWidgetColor";

    /** The loader of the screen started last (an engine can't travel in an Intent). */
    static UCropImageEngine sImageEngine;

    private final Bundle mExtras = new Bundle();

    private UCrop(Uri source, Uri destination, ArrayList<String> sources) {
        mExtras.putParcelable(EXTRA_INPUT_URI, source);
        mExtras.putParcelable(EXTRA_OUTPUT_URI, destination);
        mExtras.putStringArrayList(EXTRA_CROP_SOURCES, sources);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        mExtras.putAll(options.getOptionBundle());
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        sImageEngine = engine;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent intent = new Intent(activity, UCropActivity.class).putExtras(mExtras);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static class Options {
        private final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        /**
         * This stub's crop screen has no bottom controls and never reads this flag. In uCrop it
         * hides the bottom bar of aspect, rotate and scale controls.
         */
        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mOptionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }

        public void setCircleDimmedLayer(boolean circle) {
            mOptionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, circle);
        }

        /** Width to height of the crop frame; 0 or less leaves it to the image's own ratio. */
        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void setCropOutputPathDir(String dir) {
            mOptionBundle.putString("com.yalantis.ucrop.OutputPathDir", dir);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", smooth);
        }

        public void isUseCustomLoaderBitmap(boolean custom) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.CustomLoaderBitmap", custom);
        }

        public void isForbidCropGifWebp(boolean forbid) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ForbidCropGifWebp", forbid);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ForbidSkipCrop", forbid);
        }

        /** Longest side of the cropped image in pixels (0 = no limit). */
        public void setMaxBitmapSize(int size) {
            mOptionBundle.putInt(EXTRA_MAX_BITMAP_SIZE, size);
        }

        public void setStatusBarColor(int color) {
            mOptionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarColor(int color) {
            mOptionBundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            mOptionBundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color);
        }
    }
}
