/*
 * Shares to WeChat moments through WeChatShareUtils, always with toSession false. When a web url
 * and title are present, it shares a link card. The card's thumbnail is the supplied bitmap or,
 * failing that, an avatar fetched through Fresco, with mDefaultBitmap as the fallback. Otherwise
 * it asks for storage permissions and shares mBitmap as a plain image. The thumbnail is resized
 * and painted onto a white background, and every share call is posted to mHandler, whose pending
 * posts are dropped when the context's lifecycle is destroyed.
 */
package com.zenvonor.niuji.bean.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.yanzhenjie.permission.AndPermission;

public class WxCircleShareAction implements IShareAction, DefaultLifecycleObserver {

    public static final int TYPE_CIRCLE_SHARE = 20;

    private Context mContext;
    private String mWebUrl;
    private String mTitle;
    private String mContent;
    private String avatar;
    private Bitmap mBitmap;
    /**
     * Fallback thumbnail used when the Fresco avatar fetch fails; it goes through the same resize
     * and white-background step as a fetched image.
     */
    private Bitmap mDefaultBitmap;
    private String ghid = null;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this object, which must have one; all share calls run on that thread.
     */
    public Handler mHandler = new Handler();

    /**
     * Bitmap constructor: with a url and title, this bitmap becomes the link thumbnail and no
     * avatar is fetched; without them it is the image shared directly.
     */
    public WxCircleShareAction(Context context, String webUrl, String title, String content, Bitmap bitmap) {
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        mBitmap = bitmap;
        // Registering with the context's lifecycle lets onDestroy clear pending posts; a context
        // that is not a LifecycleOwner gets no such cleanup.
        if(context instanceof LifecycleOwner){
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
    }

    /**
     * Avatar constructors leave mBitmap null, so doAction with a url and title fetches the avatar
     * for the thumbnail, and without them the image path shares nothing.
     */
    public WxCircleShareAction(Context context, String webUrl, String title, String content, String avatar) {
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        this.avatar = avatar;
        if(context instanceof LifecycleOwner){
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
    }

    public WxCircleShareAction(Context context, String webUrl, String title, String content, String avatar, Bitmap defaultBitmap) {
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        this.avatar = avatar;
        this.mDefaultBitmap = defaultBitmap;
        if(context instanceof LifecycleOwner){
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
    }

    public WxCircleShareAction(Context context, String webUrl, String ghid, String title, String content, String avatar) {
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        this.avatar = avatar;
        this.ghid = ghid;
        if(context instanceof LifecycleOwner){
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
    }

    public WxCircleShareAction(Context context, String webUrl, String ghid, String title, String content, String avatar, Bitmap defaultBitmap) {
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        this.avatar = avatar;
        this.ghid = ghid;
        this.mDefaultBitmap = defaultBitmap;
        if(context instanceof LifecycleOwner){
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
    }

    @Override
    public int getImgRes() {
        return R.drawable.icon_share_circle;
    }

    @Override
    public String getText() {
        return "朋友圈";
    }

    @Override
    public int getActionType() {
        return TYPE_CIRCLE_SHARE;
    }

    /**
     * With a null bitmap the thumbnail arrives asynchronously from the avatar URL; otherwise the
     * given bitmap is processed at once. Both paths end in the same posted share2Weixin call, with
     * toSession passed through.
     */
    private void share2Wechat(boolean toSession, int type, Bitmap bitmap) {
        if (null == bitmap) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest imageRequest = ImageRequest.fromUri(this.avatar == null ? "" : this.avatar);

            DataSource<CloseableReference<CloseableImage>> dataSource =
                    imagePipeline.fetchDecodedImage(imageRequest, this);

            // CallerThreadExecutor runs these callbacks on whichever thread delivers the result,
            // which is why share hands the final call to mHandler instead of calling
            // WeChatShareUtils directly.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bmp) {
                    share(bmp);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // On failure mDefaultBitmap is used; if it is also null the link is still
                    // shared, with a null thumbnail.
                    share(mDefaultBitmap);
                }

                private void share(Bitmap bmp) {
                    Bitmap shareBitmap = null;
                    if (bmp != null) {
                        // The bitmap is passed to resizeBitmap with 140. A new bitmap of the
                        // resized size is then filled white and the image is drawn over it, so
                        // transparent areas come out white in the thumbnail.
                        Bitmap tempBitmap = ImageUtils.resizeBitmap(bmp, 140);
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);

                        shareBitmap =
                                Bitmap.createBitmap(
                                        tempBitmap.getWidth(), tempBitmap.getHeight(), tempBitmap.getConfig());

                        Canvas canvas = new Canvas(shareBitmap);

                        canvas.drawRect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), paint);
                        canvas.drawBitmap(tempBitmap, 0, 0, paint);
                    }

                    final Bitmap finalShareBitmap = shareBitmap;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            WeChatShareUtils.share2Weixin(
                                    mContext, mWebUrl, mTitle, mContent, finalShareBitmap, toSession);
                        }
                    });
                }
            }, CallerThreadExecutor.getInstance());
        } else {
            // Same resize and white-background steps as the asynchronous path, done right away on
            // the calling thread.
            bitmap = ImageUtils.resizeBitmap(bitmap, 140);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);

            final Bitmap finalShareBitmap =
                    Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

            Canvas canvas = new Canvas(finalShareBitmap);

            canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    WeChatShareUtils.share2Weixin(
                            mContext, mWebUrl, mTitle, mContent, finalShareBitmap, toSession);
                }
            });
        }
    }

    /**
     * Posts a plain-image share of mBitmap; if mBitmap is null the posted runnable does nothing.
     */
    private void share2WechatImg(boolean toSession) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBitmap != null) {
                    WeChatShareUtils.shareBitmap(mContext, mBitmap, toSession);
                }
            }
        });
    }

    @Override
    public void doAction() {
        // A link card needs both url and title. If either is null, the code falls back to image
        // sharing, which runs only after both storage permissions are granted. No denial handler
        // is registered.
        if (mWebUrl != null && mTitle != null) {
            share2Wechat(false, 0, mBitmap);
        } else {
            AndPermission.with(mContext)
                    .runtime()
                    .permission(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(permissions -> {
                        share2WechatImg(false);
                    }).start();
        }
    }

    /**
     * Only onDestroy does any work; the other lifecycle callbacks are empty.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Uses the same LifecycleOwner check as registration. Removing all callbacks cancels share
        // posts that have not yet run, and unregistering stops further lifecycle callbacks.
        if(mContext instanceof LifecycleOwner){
            mHandler.removeCallbacksAndMessages(null);
            ((LifecycleOwner)mContext).getLifecycle().removeObserver(this);
        }
    }
}
