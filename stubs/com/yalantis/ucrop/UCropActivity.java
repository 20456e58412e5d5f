// Stand-in for the uCrop fork's crop screen (com.yalantis.ucrop.UCropActivity): shows the image under a
// crop frame of the asked aspect ratio; the image is moved and pinch-zoomed under the frame, and "完成"
// writes the framed part as JPEG to the output Uri (result: MediaStore.EXTRA_OUTPUT and the image size).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop's crop screen, this stub has only a cancel and a done button in its toolbar. It has
 * no bottom bar of aspect, rotate and scale controls, and there is no rotation gesture, so the
 * image can only be dragged and pinch-zoomed under the frame.
 */
public class UCropActivity extends Activity {
    private CropView mCropView;
    private Uri mOutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        mOutputUri = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        int toolbarColor = extras.getInt(UCrop.EXTRA_TOOLBAR_COLOR, Color.BLACK);
        int widgetColor = extras.getInt(UCrop.EXTRA_TOOLBAR_WIDGET_COLOR, Color.WHITE);
        if (extras.containsKey(UCrop.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(extras.getInt(UCrop.EXTRA_STATUS_BAR_COLOR));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout toolbar = new FrameLayout(this);
        toolbar.setBackgroundColor(toolbarColor);
        int toolbarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        toolbar.addView(button("取消", widgetColor, v -> {
            setResult(RESULT_CANCELED);
            finish();
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        // The max bitmap size here limits the longest side of the saved crop, and the input is
        // decoded capped by the screen's longer side. In uCrop this option instead caps the size
        // of the bitmap decoded from the input Uri.
        toolbar.addView(button("完成", widgetColor, v -> cropAndSave(extras.getInt(UCrop.EXTRA_MAX_BITMAP_SIZE, 0))),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight));
        float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        boolean free = extras.getBoolean(UCrop.EXTRA_FREE_STYLE_CROP, false);
        // Free style here only drops the requested ratio, which gives a fixed frame at the image's
        // own ratio. In uCrop, free style lets the user resize the crop frame by dragging it.
        mCropView = new CropView(this, free || ratioX <= 0 || ratioY <= 0 ? 0f : ratioX / ratioY,
                extras.getBoolean(UCrop.EXTRA_SHOW_CROP_FRAME, true), extras.getBoolean(UCrop.EXTRA_SHOW_CROP_GRID, true),
                extras.getBoolean(UCrop.EXTRA_CIRCLE_DIMMED_LAYER, false));
        root.addView(mCropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        if (input == null || mOutputUri == null) {
            fail(new IllegalArgumentException("input and output Uri are required"));
        } else if (UCrop.sImageEngine != null) {
            UCrop.sImageEngine.loadImage(this, input, maxSide, maxSide, bitmap -> {
                if (bitmap == null) fail(new IOException("cannot load " + input)); else mCropView.setBitmap(bitmap);
            });
        } else {
            try {
                mCropView.setBitmap(decode(input, maxSide));
            } catch (IOException e) {
                fail(e);
            }
        }
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * This loader does not apply the EXIF orientation, so a photo stored rotated is shown and
     * cropped as stored. uCrop's own loader turns the image upright from its EXIF tag.
     */
    private Bitmap decode(Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("cannot decode " + uri);
            return bitmap;
        }
    }

    private void cropAndSave(int maxSize) {
        Bitmap cropped = mCropView.crop(maxSize);
        if (cropped == null) return;
        try (OutputStream out = getContentResolver().openOutputStream(mOutputUri)) {
            if (out == null) throw new IOException("cannot write " + mOutputUri);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail(e);
            return;
        }
        Intent result = new Intent()
                .putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", cropped.getWidth() / (float) cropped.getHeight())
                .putExtra("com.yalantis.ucrop.ImageWidth", cropped.getWidth())
                .putExtra("com.yalantis.ucrop.ImageHeight", cropped.getHeight());
        setResult(RESULT_OK, result);
        finish();
    }

    private void fail(Throwable error) {
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", error));
        finish();
    }

    /** The image under a fixed crop frame; drag moves it, pinch zooms it, it always covers the frame. */
    static class CropView extends View {
        private final float mRatio;
        private final boolean mShowFrame;
        private final boolean mShowGrid;
        private final boolean mCircle;
        private final Matrix mMatrix = new Matrix();
        private final RectF mFrame = new RectF();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final Path mDim = new Path();
        private final ScaleGestureDetector mScaleDetector;
        private Bitmap mBitmap;
        private float mLastX;
        private float mLastY;

        CropView(Context context, float ratio, boolean showFrame, boolean showGrid, boolean circle) {
            super(context);
            mRatio = ratio;
            mShowFrame = showFrame;
            mShowGrid = showGrid;
            mCircle = circle;
            setBackgroundColor(Color.BLACK);
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    keepFrameCovered();
                    invalidate();
                    return true;
                }
            });
        }

        void setBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
            fit();
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float pad = getResources().getDisplayMetrics().density * 16f;
            float ratio = mRatio > 0 ? mRatio : (mBitmap != null ? mBitmap.getWidth() / (float) mBitmap.getHeight() : 1f);
            float fw = w - 2 * pad;
            float fh = fw / ratio;
            if (fh > h - 2 * pad) {
                fh = h - 2 * pad;
                fw = fh * ratio;
            }
            mFrame.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
            fit();
        }

        private void fit() {
            if (mBitmap == null || mFrame.isEmpty()) return;
            float scale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * scale / 2f, mFrame.centerY() - mBitmap.getHeight() * scale / 2f);
        }

        private void keepFrameCovered() {
            if (mBitmap == null) return;
            RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(image);
            float scale = Math.max(mFrame.width() / image.width(), mFrame.height() / image.height());
            if (scale > 1f) {
                mMatrix.postScale(scale, scale, mFrame.centerX(), mFrame.centerY());
                image.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
                mMatrix.mapRect(image);
            }
            float dx = image.left > mFrame.left ? mFrame.left - image.left : image.right < mFrame.right ? mFrame.right - image.right : 0f;
            float dy = image.top > mFrame.top ? mFrame.top - image.top : image.bottom < mFrame.bottom ? mFrame.bottom - image.bottom : 0f;
            mMatrix.postTranslate(dx, dy);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mScaleDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mLastX = event.getX();
                mLastY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                keepFrameCovered();
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
            }
            return true;
        }

        /** The framed part of the image, at most maxSize pixels on its longest side (0 = no limit). */
        Bitmap crop(int maxSize) {
            if (mBitmap == null) return null;
            Matrix inverse = new Matrix();
            mMatrix.invert(inverse);
            RectF src = new RectF(mFrame);
            inverse.mapRect(src);
            Rect r = new Rect(Math.max(0, Math.round(src.left)), Math.max(0, Math.round(src.top)),
                    Math.min(mBitmap.getWidth(), Math.round(src.right)), Math.min(mBitmap.getHeight(), Math.round(src.bottom)));
            if (r.width() <= 0 || r.height() <= 0) return null;
            Bitmap cropped = Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height());
            int longest = Math.max(cropped.getWidth(), cropped.getHeight());
            if (maxSize > 0 && longest > maxSize) {
                float s = maxSize / (float) longest;
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * s)),
                        Math.max(1, Math.round(cropped.getHeight() * s)), true);
            }
            return cropped;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBitmap != null) canvas.drawBitmap(mBitmap, mMatrix, mPaint);
            mDim.reset();
            mDim.setFillType(Path.FillType.EVEN_ODD);
            mDim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (mCircle) {
                mDim.addCircle(mFrame.centerX(), mFrame.centerY(), Math.min(mFrame.width(), mFrame.height()) / 2f, Path.Direction.CW);
            } else {
                mDim.addRect(mFrame, Path.Direction.CW);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0x8C000000);
            canvas.drawPath(mDim, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            if (mShowGrid) {
                paint.setStrokeWidth(1f);
                for (int i = 1; i < 3; i++) {
                    float x = mFrame.left + mFrame.width() * i / 3f;
                    float y = mFrame.top + mFrame.height() * i / 3f;
                    canvas.drawLine(x, mFrame.top, x, mFrame.bottom, paint);
                    canvas.drawLine(mFrame.left, y, mFrame.right, y, paint);
                }
            }
            if (mShowFrame) {
                paint.setStrokeWidth(getResources().getDisplayMetrics().density);
                canvas.drawRect(mFrame, paint);
            }
        }
    }
}
