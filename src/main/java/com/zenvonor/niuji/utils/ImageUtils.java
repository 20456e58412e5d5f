/*
 * Static helpers for Fresco image views, bitmap conversion and capture, and saving images to
 * files, the cache folder and the gallery. The load methods build an ImageRequest, downsampled
 * when a target size is given, and install a controller that reuses the view's old one.
 * setImageCorner installs rounding, which setBorderColor later edits. The capture methods render a
 * View, WebView or NestedScrollView into a new Bitmap, which the save methods write as JPEG or
 * PNG. Gallery saving uses a direct file write plus a media-scan broadcast below Android Q, and a
 * pending MediaStore entry from Q on.
 */
package com.zenvonor.niuji.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ImageUtils {

    /**
     * Radii are given clockwise from the top left. Fresh RoundingParams replace any existing ones,
     * so a border colour set earlier is lost; call setBorderColor after this.
     */
    public static void setImageCorner(SimpleDraweeView simpleDraweeView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Resources resources = simpleDraweeView.getResources();
        RoundingParams mRoundingParams = new RoundingParams();
        mRoundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // A view with no hierarchy gets a default one built from its resources.
        if (hierarchy == null) {
            hierarchy = new GenericDraweeHierarchyBuilder(resources).build();
        }
        hierarchy.setRoundingParams(mRoundingParams);
        simpleDraweeView.setHierarchy(hierarchy);
    }

    /**
     * 设置圆角图片边框的颜色
     *
     * @param simpleDraweeView
     * @param color
     */
    public static void setBorderColor(SimpleDraweeView simpleDraweeView, @ColorInt int color) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        RoundingParams roundingParams = hierarchy.getRoundingParams();
        // Without rounding params, for example before setImageCorner, the colour is silently not
        // applied.
        if (roundingParams != null) {
            roundingParams.setBorderColor(color);
            hierarchy.setRoundingParams(roundingParams);
        }
    }

    /**
     * Callers must use the returned drawable, because the tint is set on the wrapped one.
     */
    public static Drawable drawTint(Drawable drawable, @ColorInt int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }


    /**
     * 显示模糊的网络图片
     *
     * @param iterations 高斯迭代次数
     * @param blurRadius 模糊半径
     */
    public static void showUrlBlur(SimpleDraweeView draweeView, String imgUrl, int iterations, int blurRadius) {
        // A null or empty URL leaves the view showing whatever it had.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imgUrl))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setImageRequest(request);
            DraweeController build = builder.build();
            draweeView.setController(build);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片
     *
     * @param draweeView
     * @param imageUrl
     */
    public static void loadImage(SimpleDraweeView draweeView, String imageUrl, int w, int h) {
        ImageRequest request;
        // If either size is 0 the image is decoded at full size. For example, w = 200 and h = 0
        // skips ResizeOptions. There is no empty check, so a null URL reaches Uri.parse.
        if (w == 0 || h == 0) {
            request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build();
        } else {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageUrl))
                    .setResizeOptions(new ResizeOptions(w, h))
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build();
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(request)
                .setControllerListener(new BaseControllerListener())
                .build();
        draweeView.setController(controller);
    }

    /**
     * 显示网络图片
     *
     * @param draweeView
     * @param imageUrl
     */
    public static void loadImageDP(SimpleDraweeView draweeView, String imageUrl, float w, float h) {
        ImageRequest request;
        // Float compare: only an exact 0 skips resizing, while 0.5f still resizes.
        if (w == 0 || h == 0) {
            request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build();
        } else {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageUrl))
                    .setResizeOptions(new ResizeOptions(ScreenUtils2.dip2px(w), ScreenUtils2.dip2px(h)))
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build();
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(request)
                .setControllerListener(new BaseControllerListener())
                .build();
        draweeView.setController(controller);
    }


    /**
     * base64 字符串转 bitmap
     *
     * @param picString
     * @return
     */
    public static Bitmap stringToBitmap(String picString) {
        if (TextUtils.isEmpty(picString)) {
            return null;
        }
        // Only a PNG data-URI prefix is stripped; any other prefix stays and the decode fails into
        // the null return.
        picString = picString.replace("data:image/png;base64,", "");
        try {
            byte[] bmp = Base64.decode(picString, Base64.NO_WRAP);
            // BitmapFactory returns null when the bytes are not an image, so null means either bad
            // Base64 or an undecodable image.
            return BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The output width comes from the first bitmap, so wider ones are clipped and narrower ones
     * leave transparent space. An empty list throws at get(0). Example: heights 100 and 50 give a
     * 150-high bitmap with the second drawn at y = 100.
     */
    private static Bitmap mergeBitmaps(List<Bitmap> bitmaps) { // 将所有图片在竖直方向上合并
        Bitmap bitmap = null;
        int totalHeight = 0;
        for (Bitmap item : bitmaps) {
            totalHeight += item.getHeight();
        }
        int height = 0;
        bitmap = bitmaps.get(0);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), totalHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        height = bitmap.getHeight();
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (int i = 1; i < bitmaps.size(); i++) {
            Bitmap bmp = bitmaps.get(i);
            canvas.drawBitmap(bmp, 0, height, null);
            height += bmp.getHeight();
        }
        return newBitmap;
    }

    /**
     * 保存 bmp
     *
     * @param bmp           bmp
     * @param isClickBitmap 是否回收原bmp
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean isClickBitmap) {
        int h, w;
        // h and w both become the shorter side, so the output is a square crop from the top-left
        // corner. Example: 300 × 500 gives a 300 × 300 crop.
        if (bmp.getHeight() > bmp.getWidth()) {
            h = bmp.getWidth();
            w = bmp.getWidth();
        } else {
            h = bmp.getHeight();
            w = bmp.getHeight();
        }
        // RGB_565 drops alpha, which suits the JPEG encoding below.
        Bitmap.Config conf = Bitmap.Config.RGB_565;
        Bitmap bmp2 = Bitmap.createBitmap(h, w, conf); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(bmp2);
        canvas.drawBitmap(bmp, new Rect(0, 0, h, w), new Rect(0, 0, h, w), null);
        // The source is recycled only after it has been drawn into bmp2; when isClickBitmap is
        // true the caller must not use bmp afterwards.
        if (isClickBitmap) {
            bmp.recycle();
        }
        ByteArrayOutputStream os;
        os = new ByteArrayOutputStream();
        bmp2.compress(Bitmap.CompressFormat.JPEG, 100, os);
        bmp2.recycle();
        byte[] bytes;
        bytes = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
        }
        return bytes;
    }

    /**
     * Copies the WebView's drawing cache, so only the view's current size is captured.
     */
    private static Bitmap captureWebView(WebView webView) {
        webView.buildDrawingCache();
        return Bitmap.createBitmap(webView.getDrawingCache());
    }

    public static Bitmap captureScreenForWebView(WebView webView, float scale, float v) {
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();


        // Width is the measured width times scale, and height is v times scale, truncated to int.
        // Example: 1080 wide, v = 3000, scale 0.5 gives 540 × 1500.
        Bitmap drawingCache = Bitmap.createBitmap((int) (webView.getMeasuredWidth() * scale),(int)( v * scale), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(drawingCache);
        Paint paint = new Paint();
        canvas.drawBitmap(drawingCache, 0, drawingCache.getHeight(), paint);
        webView.draw(canvas);
        return drawingCache;
    }

    /**
     * Width and height are exact pixel sizes forced through EXACTLY measure specs.
     */
    public static Bitmap createBitmap(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY));
        // A fresh view gets its size here; a view already on screen keeps its place.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(),
                view.getTop() + view.getMeasuredHeight());
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        // The white fill gives transparent parts of the view a white background in the result.
        c.drawColor(Color.WHITE);
        view.draw(c);
        return bm;
    }

    /**
     * 把 NestedScrollView 转换为bitmap
     *
     * @param scrollView
     * @return
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // Summing the child heights covers the full scrollable content, not just the visible part.
        // Each child's background stays white after the capture.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // If the children have not been laid out, h is 0 and Bitmap.createBitmap rejects the size.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * 保存jpg文件
     */
    public static void savePhoto(Bitmap bitmap, String path, String fileName, PhotoSaveCallback saveCallback) {

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File imageFile = new File(path, fileName);
        // An existing file with the same name is deleted, so the save overwrites it.
        if (imageFile.exists()) {
            imageFile.delete();
        }

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imageFile);
            // JPEG quality 90; the callback receives the same bitmap that was passed in, on the
            // caller's thread.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            if (saveCallback != null) {
                saveCallback.onSuccess(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (saveCallback != null) {
                saveCallback.onFailure();
            }
        }
    }

    /**
     * Result listener for savePhoto; a null callback is allowed and skipped.
     */
    public interface PhotoSaveCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    public static String getImageCachePath() {
        String cachePath;
        // The external cache is used when storage is mounted or is built in; otherwise the
        // internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = NiujiApp.getApp().getExternalCacheDir().getPath();
        } else {
            cachePath = NiujiApp.getApp().getCacheDir().getPath();
        }

        cachePath += File.separator + "image";

        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return cachePath + File.separator;
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Below Q the file is written straight to shared storage; from Q on, writes go through
        // MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 首先保存图片
            String path;
            if (Environment.getExternalStorageState().equalsIgnoreCase(
                    Environment.MEDIA_MOUNTED)) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            } else {
                path = "/mnt/sdcard";
            }
            File appDir = new File(path + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Zephyrio" + File.separator);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The millisecond timestamp in the name keeps repeated saves from colliding.
            String fileName = System.currentTimeMillis() + ".png";
            File imgFile = new File(appDir, fileName);
            try {
                if (!imgFile.exists()) {
                    imgFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(imgFile);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // The scan broadcast makes the new file show up in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file://" + imgFile.getAbsolutePath()));
                context.sendBroadcast(intent);
            } catch (Exception e) {
                // Any exception while writing shows the failure toast and returns false.
                ToastUtils.showToast(NiujiApp.getApp(), context.getString(R.string.save_file_failed), 1);
                return false;
            } catch (Throwable e) {
                ToastUtils.showToast(NiujiApp.getApp(), context.getString(R.string.save_img_success, imgFile.getAbsolutePath()), 1);
                throw e;
            }
            ToastUtils.showToast(NiujiApp.getApp(), context.getString(R.string.save_img_success, imgFile.getAbsolutePath()), 1);
            return true;
        } else {
            return saveImageToGallery2(context, bmp);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static boolean saveImageToGallery2(Context context, Bitmap bmp) {
        // 首先保存图片
        long currentTimeMillis = System.currentTimeMillis();
        String fileName = currentTimeMillis + ".png";
        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "Zephyrio");
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000L);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000L);
        // The row expires one day ahead (DAY_IN_MILLIS, 86400000 ms); together with IS_PENDING
        // this keeps an unfinished entry hidden and lets the system remove it if the save is never
        // completed.
        contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTimeMillis + DateUtils.DAY_IN_MILLIS) / 1000L);
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        final ContentResolver resolver = context.getContentResolver();
        final Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues);
        boolean saved = true;
        try {
            try {
                try (OutputStream out = resolver.openOutputStream(insert)) {
                    if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("Failed to compress");
                    }
                }
                // After a successful write, clearing IS_PENDING and DATE_EXPIRES publishes the
                // image and stops it expiring.
                contentValues.clear();
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                resolver.update(insert, contentValues, null, null);
            } catch (Exception e) {
                // On any failure the half-written row is deleted so no empty entry stays in the
                // gallery.
                resolver.delete(insert, null, null);
                saved = false;
            }
        } catch (Throwable e) {
            ToastUtils.showToast(NiujiApp.getApp(), context.getString(R.string.save_file_failed), 1);
            throw e;
        }
        if (!saved) {
            ToastUtils.showToast(NiujiApp.getApp(), context.getString(R.string.save_file_failed), 1);
            return false;
        }
        // The toast shows the folder-relative name, not a full path.
        ToastUtils.showToast(NiujiApp.getApp(), context.getString(R.string.save_img_success, "Zephyrio" + File.separator + fileName), 1);
        return true;
    }

    public static String insertImageToSystem(String string, String myface) {
        String url = "";
        try {
            // Uses the MediaStore overload that reads the image from the file path in string, with
            // myface as the title and an empty description. A missing file returns an empty
            // string, while MediaStore itself returns null on other failures.
            url = MediaStore.Images.Media.insertImage(NiujiApp.getApp().getContentResolver()
                    , string, myface, "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns null for an empty path or on any read error; otherwise returns the whole file as
     * unwrapped Base64.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream inputStream = null;
        byte[] data;
        String result = null;
        try {
            inputStream = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[inputStream.available()];
            //写入数组
            inputStream.read(data);
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int newSize) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scaleWidth;
        // The scale fits the longer side to newSize and keeps the aspect ratio; smaller images are
        // scaled up. Example: 2000 × 1000 with newSize 500 gives a scale of 0.25 and a 500 × 250
        // result.
        if (bitmapWidth > bitmapHeight) {
            scaleWidth = newSize / ((float) bitmapWidth);
        } else {
            scaleWidth = newSize / ((float) bitmapHeight);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // filter = true gives bilinear smoothing when scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    /**
     * Same as the String version but takes a Uri and enables rotation with setAutoRotateEnabled; w
     * and h are pixels, and 0 in either one disables resizing.
     */
    public static void loadImage(SimpleDraweeView draweeView, Uri imageUrl, int w, int h) {
        ImageRequest request;
        if (w == 0 || h == 0) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(imageUrl)
                    .setAutoRotateEnabled(true)
                    .build();
        } else {
            request = ImageRequestBuilder
                    .newBuilderWithSource(imageUrl)
                    .setAutoRotateEnabled(true)
                    .setResizeOptions(new ResizeOptions(w, h))
                    .build();
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(request)
                .setControllerListener(new BaseControllerListener())
                .build();
        draweeView.setController(controller);
    }

    /**
     * 显示网络图片
     *
     * @param draweeView
     * @param imageUrl
     */
    public static void loadImageDP(SimpleDraweeView draweeView, Uri imageUrl, float w, float h) {
        // Uri version of the dp loader: non-zero sizes are converted with ScreenUtils2.dip2px.
        ImageRequest request;
        if (w == 0 || h == 0) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(imageUrl)
                    .setAutoRotateEnabled(true)
                    .build();
        } else {
            request = ImageRequestBuilder
                    .newBuilderWithSource(imageUrl)
                    .setAutoRotateEnabled(true)
                    .setResizeOptions(new ResizeOptions(ScreenUtils2.dip2px(w), ScreenUtils2.dip2px(h)))
                    .build();
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(request)
                .setControllerListener(new BaseControllerListener())
                .build();
        draweeView.setController(controller);
    }

    public static String getPhotoPath(LocalMedia media) {
        String path = "";
        // A compressed file always wins, even when the image was also cropped; a cropped,
        // uncompressed image uses the crop path.
        if (media.isCut() && !media.isCompressed()) {// 裁剪过
            path = media.getCutPath();
        } else if (!media.isCut() && !media.isCompressed()) {// 原图
            // For an original image on Q and later, the real path is used unless the media was
            // copied to the sandbox; otherwise the available path is used.
            path = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !media.isToSandboxPath()) ? media.getRealPath() : media.getAvailablePath();
        } else {// 压缩过的
            path = media.getCompressPath();
        }
        return path;
    }
}
