/*
 * Shares to a WeChat session in one of three ways, depending on which constructor filled the
 * fields: a mini program, a web page, or a standalone bitmap. doAction picks the path: a non-null
 * ghid sends a mini program, and a non-null web URL plus title sends a page; otherwise it asks for
 * storage permissions and shares mBitmap. For a page or a mini program, the thumbnail is the given
 * bitmap if there is one, or else the avatar URL loaded through Fresco, with mDefaultBitmap used
 * if that load fails. The thumbnail is resized and painted over white, and the WeChat call is
 * posted to mHandler, which onDestroy clears.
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
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.utils.ImageUtils;
import com.yanzhenjie.permission.AndPermission;

public class WxSessionShareAction implements IShareAction, DefaultLifecycleObserver {

    /**
     * Value returned by getActionType to identify this share action.
     */
    public static final int TYPE_SESSION_SHARE = 21;
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs the
     * action; every WeChat call below is posted here.
     */
    public Handler mHandler = new Handler();
    private Context mContext;
    private String mWebUrl;//分享url
    private String mContent;
    private String mTitle;
    /**
     * Only the image constructor sets this, but doAction also passes it to share2Wechat, where a
     * non-null value skips the avatar download.
     */
    private Bitmap mBitmap;
    private String avatar;
    /**
     * Read only in the Fresco failure callback, and it may be null.
     */
    private Bitmap mDefaultBitmap;

    /**
     * 微信小程序分享的ghid,也就是微信小程序的原始id
     */
    private String ghid = null;
    private int type;

    /**
     * 分享网页的构造方法
     */
    public WxSessionShareAction(Context context, String webUrl, String title, String content,
            String avatar) {
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        this.avatar = avatar;
        // Registering lets onDestroy drop pending posts and unregister; when the context is not a
        // LifecycleOwner, no cleanup happens.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public WxSessionShareAction(Context context, String webUrl, String title, String content,
            String avatar, Bitmap defaultBitmap) {
        // Same as the web-page constructor, plus a fallback thumbnail for when the avatar fails to
        // load.
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        this.avatar = avatar;
        mDefaultBitmap = defaultBitmap;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * 分享微信小程序的构造方法
     */
    public WxSessionShareAction(Context context, String webUrl, String ghid, String title,
            String content, String avatar) {
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        this.avatar = avatar;
        this.ghid = ghid;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public WxSessionShareAction(Context context, String webUrl, String ghid, String title,
            String content, String avatar, Bitmap defaultBitmap) {
        // Mini-program constructor with a fallback thumbnail for a failed avatar load.
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        this.avatar = avatar;
        this.ghid = ghid;
        mDefaultBitmap = defaultBitmap;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * 分享图片的构造方法
     *
     * @param context 构造参数
     * @param bitmap 要分享的bitmap
     */
    public WxSessionShareAction(Context context, String webUrl, String title, String content,
            Bitmap bitmap) {
        // ghid and avatar stay null here, so doAction shares a web page with this bitmap as its
        // thumbnail when url and title are both non-null, and shares the bitmap alone otherwise.
        mContext = context;
        mWebUrl = webUrl;
        mTitle = title;
        mContent = content;
        mBitmap = bitmap;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    public int getActionType() {
        return TYPE_SESSION_SHARE;
    }

    @Override
    public int getImgRes() {
        return R.drawable.icon_share_wechat;
    }

    @Override
    public String getText() {
        return "微信";
    }

    /**
     * type 0 sends a web page and any other value sends a mini program; a non-null bitmap is
     * processed on the calling thread, while null starts an asynchronous avatar fetch.
     */
    private void share2Wechat(final boolean isFriend, final int type, Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap tempBitmap = ImageUtils.resizeBitmap(bitmap, 140);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            // Creates a blank bitmap with the resized image's size and config; filling it white
            // before drawing makes any transparent pixels white in the result.
            Bitmap finalShareBitmap = Bitmap.createBitmap(tempBitmap.getWidth(), tempBitmap.getHeight(), tempBitmap.getConfig());
            Canvas canvas = new Canvas(finalShareBitmap);
            canvas.drawRect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), paint);
            canvas.drawBitmap(tempBitmap, 0, 0, paint);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (type == 0) {
                        WeChatShareUtils.share2Weixin(mContext, mWebUrl, mTitle, mContent, finalShareBitmap, isFriend);
                    } else {
                        WeChatShareUtils.shareLittleProgram(mContext, mWebUrl, ghid, mTitle, mContent, finalShareBitmap, isFriend);
                    }
                }
            });

        } else {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // A null avatar becomes an empty string, so that ImageRequest.fromUri is never handed
            // null.
            String avatarUri = avatar == null ? "" : avatar;
            ImageRequest imageRequest = ImageRequest.fromUri(avatarUri);
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {

                // tempBitmap can be null; in that case no thumbnail is drawn, and null is passed
                // to the WeChat utility.
                private void share(Bitmap tempBitmap){
                    Bitmap finalShareBitmap = null;
                    if (tempBitmap != null) {
                        tempBitmap = ImageUtils.resizeBitmap(tempBitmap, 140);
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        finalShareBitmap = Bitmap.createBitmap(tempBitmap.getWidth(), tempBitmap.getHeight(), tempBitmap.getConfig());
                        Canvas canvas = new Canvas(finalShareBitmap);
                        canvas.drawRect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), paint);
                        canvas.drawBitmap(tempBitmap, 0, 0, paint);
                    }
                    // A final copy is needed because finalShareBitmap is reassigned and the
                    // anonymous Runnable can only capture a final variable.
                    final Bitmap finalBitmap = finalShareBitmap;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (type == 0) {
                                WeChatShareUtils.share2Weixin(mContext, mWebUrl, mTitle, mContent, finalBitmap, isFriend);
                            } else {
                                WeChatShareUtils.shareLittleProgram(mContext, mWebUrl, ghid, mTitle, mContent, finalBitmap, isFriend);
                            }
                        }
                    });
                }

                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    share(bitmap);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // On a failed load, the share still goes out, using the fallback bitmap
                    // (possibly null).
                    share(mDefaultBitmap);
                }
            }, CallerThreadExecutor.getInstance());
        }
    }

    /**
     * Posted to mHandler like the other paths; a null mBitmap makes the Runnable do nothing.
     */
    private void share2WechatImg(final boolean isFriend) {
        mHandler.post(new Runnable() {
            @Override public void run() {
                if (mBitmap != null) {
                    WeChatShareUtils.shareBitmap(mContext, mBitmap, isFriend);
                }
            }
        });
    }

    /**
     * Checks run in order: ghid first, so a mini-program action with a url and title never takes
     * the web-page branch. All three paths pass true for isFriend.
     */
    @Override public void doAction() {
        if (ghid != null) {
            //分享Url小程序
            share2Wechat(true, 1, mBitmap);
        } else if (mWebUrl != null && mTitle != null) {
            //分享Url网页
            share2Wechat(true, 0, mBitmap);
        } else {
            //分享本地图片
            AndPermission.with(mContext)
                    .runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(permissions -> {
                        // Runs only after both storage permissions are granted; no denial handler
                        // is registered, so a refusal shares nothing.
                        share2WechatImg(true);
                    })
                    .start();
        }
    }

    @Override public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mContext instanceof LifecycleOwner) {
            // Discards any share Runnable still queued, so none runs against a destroyed context.
            mHandler.removeCallbacksAndMessages(null);
            ((LifecycleOwner) mContext).getLifecycle().removeObserver(this);
        }
    }
}
