/*
 * Shows one answered question from a circle, fetched by the post id in the intent, and lets the
 * viewer like it, play a voice answer, request its transcription, open linked funds, products and
 * profiles, and share it. initData starts loadAskDetail, whose result is kept in askDetail and
 * drawn by bindAskView; until then the EmptyLayout built in initIntent shows loading, or an error
 * view with retry. Voice playback shares mediaPlayer, voiceCompleted and progressRunnable across
 * togglePlayback, startVoice, setProgressUpdating and the lifecycle callbacks. Sharing first
 * fetches and caches options, then copies a link, sends a link card, or, after the storage
 * permission, composes a long image from captured views on the main thread and shows it in a
 * toggling share panel.
 */
package com.zenvonor.niuji.ui.circle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.AskDetailResp;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcCircleReplyDetailBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.MainCommunityPhotoAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.BorderTransformation;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.utils.post.CircleContentSpanner;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 圈子：回答评论详情
 */

public class CircleReplyDetailActivity extends BaseActivity<AcCircleReplyDetailBinding> {
    /**
     * Holds the most recent like request; praise cancels its call before starting another, so
     * rapid taps leave only the newest request able to update the like state.
     */
    @Nullable
    private Request request;

    /**
     * Intent key for the serialized CircleDetailResp read by getCircleInfo; the circle owner's
     * name, avatar, user id, title and studio link all come from this extra rather than from the
     * loaded answer.
     */
    public static final String EXTRA_CIRCLE_INFO = "circle_info";

    /**
     * Loaded answer detail, assigned only when a non-refresh loadAskDetail succeeds. Liking,
     * sharing, voice playback and transcription all read it, so they depend on that first load
     * having completed.
     */
    private AskDetailResp askDetail;
    /**
     * Created on first play by togglePlayback, stopped in onStop and released in onDestroy; null
     * means playback was never started on this page.
     */
    @Nullable
    private MediaPlayer mediaPlayer;
    /**
     * Created once by setProgressUpdating and reused; while progress is tracked it reposts itself
     * on the base handler.
     */
    @Nullable
    private Runnable progressRunnable;
    /**
     * Set after playback completes or the page stops; togglePlayback then resets the player and
     * prepares the source again instead of resuming it.
     */
    private boolean voiceCompleted;
    /**
     * Supplies the ON_STOP binding that generateShareImage uses to dispose its image chain.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider =
            AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Cached options response; shareWithOptions fetches it only while it is null, and shareContent
     * reads its h5Url to build the share link.
     */
    @Nullable
    private OptionsResp options;

    /**
     * Switches the area around svContainer between loading, content and error views; it is built
     * in initIntent with retryView as the error view, whose retry action showVoiceState
     * configures.
     */
    private EmptyLayout loadingHelper;
    private View retryView;


    /**
     * 用户点赞
     */
    private void praise() {
        // Cancelling the previous call first means a late response from an earlier toggle cannot
        // flip the state after a newer one was sent.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
        }

        // The status sent is the opposite of the current state, 1 to like and 0 to unlike. Local
        // state changes only after the server reports success, so a failed call leaves the icon
        // and count as they were.
        final int praiseStatus = askDetail.isPraise ? 0 : 1;
        request = RetrofitHelper.with(this)
                .post("api/general/chat-circles-post/{postId}/praise".replace("{postId}",
                        String.valueOf(getPostId())))
                .param("status", praiseStatus)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Example: an unliked answer with praiseCount 4 sends status 1, then
                        // becomes liked with count 5; bindLikeState redraws the button and
                        // broadcastLikeChange publishes the new values.
                        askDetail.isPraise = (praiseStatus == 1);
                        if (praiseStatus == 1) {
                            askDetail.praiseCount++;
                        } else {
                            askDetail.praiseCount--;
                        }
                        bindLikeState();
                        broadcastLikeChange();
                    }
                })
                .start();
    }


    /**
     * Records a product click credited to the circle owner's user id before navigating. The first
     * argument is sent as product_id, and only on success are both arguments passed, in the same
     * order, to openFundDetailPage; on failure no page opens.
     */
    private void recordClick(String productId, String fundCode) {
        RetrofitHelper.with(this)
                .post("api/general/record-clicks")
                .showLoading()
                .param("product_id", productId)
                .param("product_user_id", getCircleInfo().userId)
                .param("type", 1)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        openFundDetailPage(productId, fundCode);
                    }
                })
                .start();
    }

    /**
     * 生成分享图片
     *
     * @param codeContent 分享连接
     * @return Bitmap
     */
    @NonNull
    Bitmap buildShareImage(@NonNull String codeContent, @Nullable Bitmap avatarBitmap) {
        // 头像部分
        Bitmap headBitmap = buildHeadView(avatarBitmap);
        // 底部二维码
        Bitmap qrCodeBitmap = buildQrCodeView(codeContent);
        // 获取页面截图
        getBinding().flHeader.setDrawingCacheEnabled(true);
        // This is called through ShareBitmapCallable on the main thread. Every captured piece
        // adds its height to sharePageHeight before the single output bitmap is created.
        getBinding().flHeader.buildDrawingCache();
        // flHeader's drawing cache reflects its current on-screen layout, so the page must already
        // be laid out when sharing starts. The same cache approach serves the photo grids, time
        // row and voice row, while the two text views are drawn onto canvases of their own below.
        Bitmap askPageBitmap = getBinding().flHeader.getDrawingCache();
        // 提问者提问内容
        Bitmap askContentBitmap = null;
        // 提问者提问图片
        Bitmap askPhotoBitmap = null;
        // 提问者发布时间
        Bitmap askTimeBitmap = null;
        // 语音回答
        Bitmap voiceBitmap = null;
        // 回答内容
        Bitmap nfBitmap = null;
        // 图片
        Bitmap photoBitmap = null;
        // 生成的图片
        Bitmap shareBitmap = null;
        // 外边距
        int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        // 头部内容部分
        int headTopMargin = getResources().getDimensionPixelSize(R.dimen.circle_post_detail_top_margin);
        // 内容距图片
        int photoTopMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_post_detail_photo_top_margin);
        // Left offset of the answer photo grid in the output; the answer text and voice row are
        // drawn at margin instead.
        int photoLeftMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_post_detail_photo_left_margin);
        // 回答者回答内容与圈子信息距离
        int sourceAnswerTopMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_ask_top_margin);
        int sourceAnswerBottomMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_ask_bottom_margin);
        // 问答详情部分顶部内边距
        int askTopPadding = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_ask_top_padding);
        // 问答详情部分底部内边距
        int askBottomPadding = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_ask_bottom_padding);
        // 内容距提问者提问时间
        int askUserTimeMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_ask_content_top_margin);
        // 提问者发布时间与提问者提问照片距离
        int askUserTimeContentMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_ask_time_top_margin);
        // Gap below the ask photos and their left offset inside the ask box, which itself begins
        // at margin.
        int askPhotoBottomMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_ask_photo_bottom_margin);
        int askPhotoLeftMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_ask_photo_left_margin);
        // 回答者回答内容与语音播放器距离
        int voiceTopMargin = getResources().getDimensionPixelSize(
                R.dimen.circle_reply_detail_voice_top_margin);
        // 圆角大小
        int radius = getResources().getDimensionPixelSize(R.dimen.common_radius_4);
        // 动态部分内容高度
        int sharePageHeight = headBitmap.getHeight() + headTopMargin +
                askPageBitmap.getHeight() + qrCodeBitmap.getHeight();
        // 问答部分内容高度
        int askDetailsHeight = 0;

        // 叠加问答部分高度
        askDetailsHeight += askTopPadding;
        // 是否有提问内容
        if (getBinding().tvAskContent.getVisibility() == View.VISIBLE) {
            // getBinding().tvAskContent is rendered into its own bitmap at its current width and height, not
            // through the drawing cache. A width or height of zero makes createBitmap throw.
            askContentBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(),
                    getBinding().tvAskContent.getWidth(),
                    getBinding().tvAskContent.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(askContentBitmap);
            // From API 11 on, the text view is measured to exactly its current width and height,
            // so it keeps the same line breaks it shows on screen; the older branch measures it
            // unconstrained and lays it out at that measured size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getBinding().tvAskContent.measure(
                        View.MeasureSpec.makeMeasureSpec(
                                getBinding().tvAskContent.getWidth(),
                                View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(
                                getBinding().tvAskContent.getHeight(),
                                View.MeasureSpec.EXACTLY));
            } else {
                getBinding().tvAskContent.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                getBinding().tvAskContent.layout(
                        0, 0,
                        getBinding().tvAskContent.getMeasuredWidth(),
                        getBinding().tvAskContent.getMeasuredHeight());
            }
            // The text is drawn at the bitmap's origin; the ask box is sized from the bitmap
            // height, not from the measured height.
            getBinding().tvAskContent.draw(canvas);
            askDetailsHeight += askContentBitmap.getHeight() + askUserTimeMargin;
        }
        // 是否有提问图片
        if (getBinding().flAskPhoto.getVisibility() == View.VISIBLE) {
            getBinding().flAskPhoto.setDrawingCacheEnabled(true);
            getBinding().flAskPhoto.buildDrawingCache();
            askPhotoBitmap = getBinding().flAskPhoto.getDrawingCache();
            // Ask photos add their own height plus both askUserTimeMargin and askPhotoBottomMargin
            // to the ask box.
            askDetailsHeight += askPhotoBitmap.getHeight()
                    + askUserTimeMargin
                    + askPhotoBottomMargin;
        }
        // 添加发布问答时间
        if (getBinding().tvAddTime.getVisibility() == View.VISIBLE) {
            getBinding().tvAddTime.setDrawingCacheEnabled(true);
            getBinding().tvAddTime.buildDrawingCache();
            askTimeBitmap = getBinding().tvAddTime.getDrawingCache();
            // tvAddTime is visible only to the circle's author, as bindAskView decides, so images
            // made by other viewers have no time row. When present it adds
            // askUserTimeContentMargin above and askUserTimeMargin below its height.
            askDetailsHeight += askUserTimeContentMargin
                    + askTimeBitmap.getHeight()
                    + askUserTimeMargin;
        }
        // 叠加问答部分高度
        askDetailsHeight += askBottomPadding;

        // Example: with askTopPadding 10, question text 100 high, askUserTimeMargin 8, no ask
        // photos, no time row and askBottomPadding 10, askDetailsHeight is 10 + 100 + 8 + 10 =
        // 128, and sharePageHeight grows by 128 plus sourceAnswerBottomMargin.
        sharePageHeight += askDetailsHeight + sourceAnswerBottomMargin;


        // The voice row is visible only for voice answers, where bindAskView hides the answer
        // text; it adds its height plus voiceTopMargin above and margin below.
        if (getBinding().llVoice.getVisibility() == View.VISIBLE) {
            getBinding().llVoice.setDrawingCacheEnabled(true);
            getBinding().llVoice.buildDrawingCache();
            voiceBitmap = getBinding().llVoice.getDrawingCache();
            sharePageHeight += voiceBitmap.getHeight() + voiceTopMargin + margin;
        }

        if (getBinding().tvDynamicContent.getVisibility() == View.VISIBLE) {
            // getBinding().tvDynamicContent is rendered into its own bitmap at its current size, just like
            // getBinding().tvAskContent above.
            nfBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(),
                    getBinding().tvDynamicContent.getWidth(),
                    getBinding().tvDynamicContent.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(nfBitmap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getBinding().tvDynamicContent.measure(
                        View.MeasureSpec.makeMeasureSpec(
                                getBinding().tvDynamicContent.getWidth(),
                                View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(
                                getBinding().tvDynamicContent.getHeight(),
                                View.MeasureSpec.EXACTLY));
            } else {
                getBinding().tvDynamicContent.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                getBinding().tvDynamicContent.layout(
                        0, 0,
                        getBinding().tvDynamicContent.getMeasuredWidth(),
                        getBinding().tvDynamicContent.getMeasuredHeight());
            }
            getBinding().tvDynamicContent.draw(canvas);
            // The answer text adds its height plus margin.
            sharePageHeight += nfBitmap.getHeight() + margin;
        }

        if (getBinding().flPhotos.getVisibility() == View.VISIBLE) {
            getBinding().flPhotos.setDrawingCacheEnabled(true);
            getBinding().flPhotos.buildDrawingCache();
            photoBitmap = getBinding().flPhotos.getDrawingCache();
            // The answer photo grid adds its height plus photoTopMargin.
            sharePageHeight += photoBitmap.getHeight() + photoTopMargin;
        }

        // 初始化输出位图
        shareBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(),
                ScreenUtils2.getScreenWidth(),
                sharePageHeight,
                Bitmap.Config.RGB_565);
        // The output is screen-width wide and RGB_565, which has no alpha channel, so the white
        // fill below becomes the background of every pixel no piece covers.
        Paint paint = new Paint();
        // 初始化画布
        Canvas canvas = new Canvas(shareBitmap);

        canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));

        // 绘制头像部分
        canvas.drawBitmap(headBitmap, 0, 0, paint);

        // Sections are stacked by advancing top: the avatar header sits full width at y 0 and the
        // page capture starts headTopMargin below it, indented by margin.
        int top = headBitmap.getHeight() + headTopMargin;

        // 绘制头部内容部分
        canvas.drawBitmap(askPageBitmap, margin, top, paint);
        // 开始绘制问答部分
        top += askPageBitmap.getHeight() + sourceAnswerTopMargin;
        // The paint colour matters only for the rounded ask box; drawBitmap ignores it for the
        // colour bitmaps drawn afterwards with the same paint.
        paint.setColor(ContextCompat.getColor(this, R.color.color_bg_circle_reply_detail_ask_content));
        // The box spans from margin to screen width minus margin and is askDetailsHeight tall; on
        // a 1080-pixel-wide screen with margin 40 it covers x from 40 to 1040.
        RectF rectF = new RectF(margin, top, ScreenUtils2.getScreenWidth() - margin,
                top + askDetailsHeight);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 问答部分内部的绘制位置
        int askTop = top + askUserTimeMargin + askTopPadding;
        if (askContentBitmap != null) {
            canvas.drawBitmap(askContentBitmap, margin * 2, askTop, paint);
            askTop += askContentBitmap.getHeight() + askUserTimeMargin;
        }
        if (askPhotoBitmap != null) {
            canvas.drawBitmap(askPhotoBitmap, margin + askPhotoLeftMargin, askTop, paint);
            askTop += askPhotoBitmap.getHeight() + askPhotoBottomMargin;
        }
        if (askTimeBitmap != null) {
            canvas.drawBitmap(askTimeBitmap, margin * 2, askTop, paint);
        }

        // The next section starts after the full computed ask height, wherever askTop ended.
        top += askDetailsHeight;


        // Voice row, answer text and answer photos follow in that order, each only if it was
        // captured above.
        if (voiceBitmap != null) {
            top += voiceTopMargin;
            canvas.drawBitmap(voiceBitmap, margin, top, paint);
            top += voiceBitmap.getHeight() + margin;
        }
        if (nfBitmap != null) {
            canvas.drawBitmap(nfBitmap, margin, top, paint);
            top += nfBitmap.getHeight() + photoTopMargin;
        }
        if (photoBitmap != null) {
            canvas.drawBitmap(photoBitmap, photoLeftMargin, top, paint);
            top += photoBitmap.getHeight();
        }

        // The QR footer was laid out at full screen width, so it is drawn at x 0 at the final top.
        canvas.drawBitmap(qrCodeBitmap, 0f, top, paint);

        return shareBitmap;
    }

    /**
     * 构造二维码布局
     *
     * @return Bitmap
     */
    @NonNull
    private Bitmap buildQrCodeView(String codeContent) {
        // The footer is inflated with no parent, so it is never laid out by a window; it is
        // measured at exact screen width and unbounded height and laid out by hand, and its
        // drawing cache becomes the returned bitmap.
        View qrLayout = getLayoutInflater().inflate(R.layout.layout_foot_circle_detail_share,
                null, false);
        ImageView codeIV = qrLayout.findViewById(R.id.iv_code);
        // The QR image is square with the circle_detail_circle_cover_size side; level L uses the
        // least error-correction redundancy, which keeps the code density lowest for a given link
        // length.
        Bitmap codeBitmap = QrCodeUtils.createQRCodeNoMargin(codeContent,
                getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size),
                ErrorCorrectionLevel.L);
        codeIV.setImageBitmap(codeBitmap);
        qrLayout.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils2.getScreenWidth(),
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        qrLayout.layout(0, 0, qrLayout.getMeasuredWidth(), qrLayout.getMeasuredHeight());
        qrLayout.setDrawingCacheEnabled(true);
        qrLayout.buildDrawingCache();
        return qrLayout.getDrawingCache();
    }

    /**
     * 构造分享者信息布局
     *
     * @return Bitmap
     */
    @NonNull
    private Bitmap buildHeadView(@Nullable Bitmap avatarBitmap) {
        // Uses the same detached inflate, measure, layout and drawing-cache steps as
        // buildQrCodeView, filled with the signed-in user's name and the preloaded avatar.
        View headLayout = getLayoutInflater()
                .inflate(R.layout.layout_head_circle_detail_share,
                        null,
                        false);
        ImageView headIV = headLayout.findViewById(R.id.iv_avatar);
        TextView nameTV = headLayout.findViewById(R.id.tv_name);
        // With no signed-in user the name stays as the layout defines it and the default avatar is
        // shown.
        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
        if (userInfo != null) {
            nameTV.setText(checkEmptyText(userInfo.name));
            // avatarBitmap was loaded beforehand by loadShareAvatar, off the main thread; null
            // means no avatar or a failed load.
            if (avatarBitmap != null) {
                headIV.setImageBitmap(avatarBitmap);
            } else {
                headIV.setImageResource(R.drawable.ic_default_avatar);
            }
        } else {
            headIV.setImageResource(R.drawable.ic_default_avatar);
        }
        headLayout.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils2.getScreenWidth(),
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        headLayout.layout(0, 0, headLayout.getMeasuredWidth(), headLayout.getMeasuredHeight());
        headLayout.setDrawingCacheEnabled(true);
        headLayout.buildDrawingCache();
        return headLayout.getDrawingCache();
    }

    /**
     * 加载分享者头像
     * <p>
     * future.get() blocks until Glide delivers the bitmap, and Glide throws if this blocking get
     * is made on the main thread before the load has finished, so generateShareImage calls this
     * on the io scheduler. The one-element array holds null when there is no avatar or the load
     * fails; buildHeadView then shows the default avatar.
     *
     * @return Bitmap[1]
     */
    @NonNull
    private Bitmap[] loadShareAvatar(@Nullable String avatarUrl) {
        Bitmap[] avatar = new Bitmap[1];
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The center crop and circle crop are part of the request, so the bitmap the future
            // delivers is already round; submit starts the load right away and get waits for it.
            Future<Bitmap> future = Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .transform(
                                    new CenterCrop(),
                                    new CircleCrop())
                            .placeholder(
                                    R.drawable.ic_default_avatar)
                            .error(
                                    R.drawable.ic_default_avatar))
                    .asBitmap()
                    .load(checkEmptyText(avatarUrl))
                    .submit();
            try {
                // Any failure while waiting, including an interrupted io thread, is caught and
                // leaves avatar[0] null.
                avatar[0] = future.get();
            } catch (Exception e) {
                // null: the default avatar is shown
            }
        }
        return avatar;
    }

    @SuppressLint("CheckResult")
    private void generateShareImage(@NonNull String codeContent) {
        // The loading dialog stays up until onShareImageReady or onShareImageError dismisses it.
        showLoading("正在生成图片");
        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
        // The avatar URL is read from userInfo.items; a missing user or items gives null, which
        // loadShareAvatar skips without loading.
        String avatarUrl = userInfo != null && userInfo.items != null ? userInfo.items.avatar : null;
        // The avatar is loaded first on the io scheduler, because Glide's blocking get may not
        // run on the main thread. flatMap then subscribes the deferred source on the main thread,
        // so the image is composed where the views live; a throw goes to onShareImageError.
        // Reaching ON_STOP disposes the chain, so no panel appears after the page stops.
        Observable.fromCallable(() -> loadShareAvatar(avatarUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(avatar -> Observable.defer(new ShareBitmapCallable(this, codeContent, avatar[0])))
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribe(bitmap -> {
                    // 显示分享面板
                    onShareImageReady(bitmap);
                }, e -> {
                    // 生成分享图片失败
                    onShareImageError(e);
                });
    }

    private int getPostId() {
        // The post id arrives as an int extra under intent_data and is placed into every request
        // path and the share link; -1 marks it absent, and initData then closes the page.
        return getIntent().getIntExtra("intent_data", -1);
    }

    @Nullable
    private CircleDetailResp getCircleInfo() {
        // Read from the intent on every call. bindAskView, shareContent, recordClick and the
        // header click use the result without a null check, so this extra must be present.
        return (CircleDetailResp) getIntent().getSerializableExtra(EXTRA_CIRCLE_INFO);
    }

    private void loadAskDetail(final boolean isRefresh) {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/chat-circles-ask/{id}".replace("{id}", String.valueOf(getPostId())));
        // A refresh runs without the loading dialog, while the first load shows it.
        if (!isRefresh) {
            builder.showLoading();
        }

        builder.callback(new BaseResponseCallback<AskDetailResp>() {
            @Override
            public void onFailure(BaseResult baseResult) {
                super.onFailure(baseResult);
                // Only the first load switches to the error view; a failed refresh leaves the page
                // as it is.
                if (!isRefresh) {
                    showVoiceState(false, baseResult.getStatusCode());
                }
            }

            @Override
            public void onSuccess(AskDetailResp resp) {
                // A refresh only picks up the transcription: non-empty comment text replaces
                // askDetail.comment and is shown, while recTaskStatus 2 with no text shows the
                // failure label. Any other response leaves the converting label set by transForm
                // in place.
                if (isRefresh) {
                    if (resp != null && resp.comment != null) {
                        if (!TextUtils.isEmpty(resp.comment.comment)) {
                            askDetail.comment = resp.comment;
                            getBinding().tvDynamicContent.setVisibility(View.VISIBLE);
                            getBinding().tvDynamicContent.setText(resp.comment.comment);
                            getBinding().tvForward.setVisibility(View.GONE);
                        } else if (resp.comment.recTaskStatus == 2) {
                            getBinding().tvForward.setText("转文字失败");
                            getBinding().tvForward.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                                    0, 0, 0);
                        }
                    }

                } else {
                    if (resp != null) {
                        // The first successful load replaces askDetail and shows the content
                        // before binding; a null body is treated as a server error and shows the
                        // retry view.
                        askDetail = resp;
                        showVoiceState(true, 0);
                        bindAskView(resp);
                    } else {
                        showVoiceState(false, ErrorCodes.HTTP_SERVER_ERROR);
                    }
                }
            }
        }).start();
    }

    /**
     * 获取推广渠道
     *
     * @param codeId -> 推广渠道id
     */
    private void openPromotionUrl(final String codeId) {
        // The loading dialog is kept on success because checkAccountOpening continues the flow;
        // each branch that stops here dismisses it itself.
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp response) {
                        if (response != null
                                && response.data != null) {
                            if (!TextUtils.isEmpty(response.data.promotionUrl)) {
                                checkAccountOpening(codeId,
                                        response.data.promotionUrl);
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        } else {
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    /**
     * Reports the account-opening click with type 4 and opens the promotion page whether the
     * report succeeds or fails, so the report never blocks navigation. Because onFailure does not
     * call super, the base failure handling is skipped.
     */
    private void checkAccountOpening(String codeId, final String url) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 4)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        openAccountWeb(url);
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        openAccountWeb(url);
                    }
                })
                .start();
    }

    /**
     * 跳转到基金详情界面
     *
     * @param fundCode 基金CODE
     * @param fundName 基金名称
     */
    private void openFundDetailPage(String fundCode, String fundName) {
        // Code and name travel as one SimpleFundInfo parcelable under intent_data.
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
        navigateTo(FundDetailActivity.class, bundle);
    }

    /**
     * 跳转到券商Web界面
     */
    private void openAccountWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * Derives the whole like button from askDetail: liked or unliked background, icon and text
     * colour, and a count label that falls back to the fixed like text at 0. Example: liked with
     * count 12 shows the liked background, liked icon and TextHelper.formatNum(12).
     */
    private void bindLikeState() {
        getBinding().layoutLike.setBackgroundResource(askDetail.isPraise ? R.drawable.bg_circle_reply_detail_liked
                : R.drawable.bg_circle_reply_detail_like);
        getBinding().tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                askDetail.isPraise ? R.drawable.ic_reply_detail_liked : R.drawable.ic_reply_detail_like,
                0, 0, 0);
        getBinding().tvLike.setText(askDetail.praiseCount == 0 ? "点赞" : TextHelper.formatNum(askDetail.praiseCount));
        getBinding().tvLike.setTextColor(ContextCompat.getColor(this,
                askDetail.isPraise ? R.color.color_sub_text_secondary : R.color.app_color_white));
    }

    private void onShareImageReady(Bitmap bitmap) throws Exception {
        // 显示分享面板
        dismissLoading();
        // Runs on the main thread from generateShareImage's subscriber; the panel is hidden at
        // this point, so the toggle animates it in with the new bitmap.
        showSharePanel(bitmap);
    }

    private void onShareImageError(Throwable e) throws Exception {
        // Any failure, including one thrown inside buildShareImage, ends here with the save-failed
        // toast and a logged message.
        dismissLoading();
        showToast(getString(R.string.save_file_failed));
        LogUtils.e("Throwable", e.getMessage());
    }

    private void onRetryClick(View v) {
        if (isDoubleClick()) {
            return;
        }
        // Retrying repeats the first load, with its loading dialog and error handling.
        loadAskDetail(false);
    }

    private void bindAskView(AskDetailResp data) {
        // Runs after each successful first load and rebuilds every section from data, with the
        // header taken from the circle info extra.
        bindLikeState();

        final CircleDetailResp sourceData = getCircleInfo();
        Glide.with(this)
                .load(sourceData.chatCircleUserItem != null && sourceData.chatCircleUserItem.avatar != null ?
                        sourceData.chatCircleUserItem.avatar : "")
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new CenterCrop(),
                        new CircleCrop(),
                        new BorderTransformation(
                                getResources().getDimensionPixelSize(R.dimen.avatar_border_normal),
                                ContextCompat.getColor(
                                        this,
                                        R.color.color_brown
                                )
                        )
                )
                .into(getBinding().ivHeader);
        // The header name and avatar come from the circle info; missing values fall back to an
        // empty string.
        getBinding().tvUserName.setText(sourceData.chatCircleUser != null && sourceData.chatCircleUser.name != null ?
                sourceData.chatCircleUser.name : "");
        // createdAt is parsed with format_source_date_time; when there is no comment or parsing
        // fails, the raw string, or nothing, is shown instead of a relative time.
        Date askDate = null;
        if (data.comment != null) {
            askDate = DateUtils2.parseTime(
                    data.comment.createdAt,
                    getString(R.string.format_source_date_time)
            );
        }
        String timeSpan = null;
        if (askDate == null) {
            timeSpan = data.comment != null ? data.comment.createdAt : null;
        } else {
            timeSpan = DateUtils2.formatFriendlyTimeSpanByNow(
                    this,
                    askDate.getTime());
        }
        getBinding().tvCommunityTime.setText(checkEmptyText(timeSpan));
        // 回答
        if (data.comment != null && !TextUtils.isEmpty(data.comment.voiceUrl)) {
            // Voice answers show getBinding().llVoice and hide getBinding().tvDynamicContent. The duration gets a '' suffix,
            // so 15 becomes 15''.
            getBinding().tvSecond.setText(data.comment.voiceTimeCount + "''");
            getBinding().llVoice.setVisibility(View.VISIBLE);
            getBinding().tvDynamicContent.setVisibility(View.GONE);
            getBinding().skbVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releasing the thumb seeks playback: an existing player is started if paused
                    // and then moved to the thumb position, while no player yet means
                    // togglePlayback(true, progress) creates and prepares one and seeks once it is
                    // ready.
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            getBinding().ivPlay.setImageResource(
                                    R.drawable.ic_circle_reply_pause);
                            // 开始更新进度
                            setProgressUpdating(false);
                        }
                        mediaPlayer.seekTo(seekBar.getProgress());
                    } else {
                        togglePlayback(true, seekBar.getProgress());
                    }
                }
            });
        } else {
            // 解析文字内容
            CharSequence publishSpan = CircleContentSpanner.getInstance()
                    .getSpannableContent(data.comment != null && data.comment.comment != null ?
                                    data.comment.comment : "",
                            data.comment != null ? data.comment.extend : null,
                            new CircleContentSpanner.ContentClickListener() {
                                @Override
                                public void onContentFundClick(String fundCode, String fundName) {
                                    recordClick(fundCode, fundName);
                                }

                                @Override
                                public void onContentProductClick(String codeId, String productId) {
                                    openPromotionUrl(codeId);
                                }
                            });
            // The spanned text stays clickable through LinkMovementMethod; with no comment text
            // the view is hidden, so buildShareImage skips it.
            getBinding().tvDynamicContent.setText(publishSpan == null ? "" : publishSpan);
            getBinding().tvDynamicContent.setMovementMethod(LinkMovementMethod.getInstance());
            getBinding().tvDynamicContent.setVisibility(data.comment != null &&
                    !TextUtils.isEmpty(data.comment.comment) ? View.VISIBLE : View.GONE);
        }
        // 设置回答图片
        if (data.comment != null && data.comment.picture != null && data.comment.picture.size() > 0) {
            // Answer pictures fill a three-column grid; every picture gets a cell, each with a
            // zero extra count.
            getBinding().flPhotos.setVisibility(View.VISIBLE);
            getBinding().rvPhotos.setNestedScrollingEnabled(false);
            final int margin = getResources().getDimensionPixelSize(R.dimen.dynamic_photos_margin);
            // A null layout manager means the list was never set up, so the margin decoration and
            // grid are added only once and a later rebind replaces just the adapter instead of
            // stacking another decoration.
            if (getBinding().rvPhotos.getLayoutManager() == null) {
                getBinding().rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.set(margin, margin, margin, margin);
                    }
                });
                getBinding().rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
            }
            List<MultiItemEntity> mDatas = new ArrayList<>();
            for (String path : data.comment.picture) {
                mDatas.add(new MainPhotoBean(path, 0));
            }
            // 设置适配器
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> adapter =
                    new MainCommunityPhotoAdapter(mDatas, 1);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    Bundle bundle = new Bundle();
                    // The viewer receives the full picture list and starts at the tapped index.
                    bundle.putStringArrayList("image_path_list", new ArrayList<>(data.comment.picture));
                    bundle.putInt("current_position", position);
                    navigateTo(PhotoActivity.class, bundle);
                }
            }, true);
            getBinding().rvPhotos.setAdapter(adapter);
        } else {
            getBinding().flPhotos.setVisibility(View.GONE);
        }

        // 问题与回答
        if (NiujiApp.getApp().getNiujiUserId().equals(
                getCircleInfo().userId)) {
            // 如果是圈子作者
            getBinding().tvAddTime.setVisibility(View.VISIBLE);
            // Only the circle's author sees tvAddTime. With intoAt present the text combines an
            // elapsed time and data.count; without it only the count is shown.
            if (!TextUtils.isEmpty(data.intoAt)) {
                Date intoAt = DateUtils2.parseTime(data.intoAt,
                        getString(R.string.format_source_date_time));
                // Kept when intoAt cannot be parsed or less than an hour has passed.
                String timeSpanAuto = "1小时内";
                if (intoAt != null) {
                    // 距今已过去的毫秒数
                    long elapsed = System.currentTimeMillis() - intoAt.getTime();
                    // Whole days from 3 days on, whole hours from 1 hour up to 3 days, both
                    // rounded down. Example: 80 hours gives 80 / 24 = 3 days; 53 hours stays 53
                    // hours rather than 2 days; 40 minutes keeps the default.
                    if (elapsed >= 3 * DateUtils.DAY_IN_MILLIS) {
                        timeSpanAuto = BigDecimal
                                .valueOf(elapsed)
                                .divide(
                                        BigDecimal.valueOf(DateUtils.DAY_IN_MILLIS),
                                        0,
                                        RoundingMode.DOWN)
                                .toPlainString() + "天";
                    } else if (elapsed >= DateUtils.HOUR_IN_MILLIS) {
                        timeSpanAuto = BigDecimal
                                .valueOf(elapsed)
                                .divide(
                                        BigDecimal.valueOf(DateUtils.HOUR_IN_MILLIS),
                                        0,
                                        RoundingMode.DOWN)
                                .toPlainString() + "小时";
                    }
                }
                getBinding().tvAddTime.setText(getString(R.string.circle_ask_detail_format_add_time,
                        timeSpanAuto,
                        data.count));
            } else {
                getBinding().tvAddTime.setText(getString(R.string.circle_ask_detail_format_ask_num,
                        data.count));
            }
        } else {
            getBinding().tvAddTime.setVisibility(View.GONE);
        }
        // A hidden asker (isHidden not 0) gets the fixed anonymous name and no profile link;
        // otherwise the asker's name, or an empty string when the name or user is missing.
        final String nickname = data.isHidden == 0 ?
                (data.user != null ? (data.user.name == null ? "" : data.user.name) : "") : "匿名用户";
        String content = getString(R.string.circle_detail_format_reply,
                nickname,
                checkEmptyText(data.content));
        // The question goes through the same spanner without extend data, so fund links in it
        // still record clicks, while product clicks do nothing.
        SpannableStringBuilder spanner = CircleContentSpanner.getInstance()
                .getSpannableContent(content,
                        null,
                        new CircleContentSpanner.ContentClickListener() {
                            @Override
                            public void onContentFundClick(String fundCode,
                                                           String fundName) {
                                recordClick(fundCode, fundName);
                            }

                            @Override
                            public void onContentProductClick(String codeId,
                                                              String productId) {

                            }
                        });
        // The name link is added only for visible askers and covers the first nickname.length()
        // characters of the formatted text. A studio URL routes through PrivateFundUnlockManager;
        // otherwise the asker's profile page opens.
        if (data.isHidden == 0 && spanner != null) {
            spanner.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (data.isHidden == 1) return;
                    Bundle bundle = new Bundle();
                    if (data.studio != null && !TextUtils.isEmpty(data.studio.url)) {
                        PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(
                                CircleReplyDetailActivity.this,
                                data.userId,
                                data.studio.url);
                    } else {
                        bundle.putSerializable("intent_data",
                                new SimpleUserDataBean(
                                        data.userId, null, null, null));
                        navigateTo(PersonPageActivity.class, bundle);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    super.updateDrawState(paint);
                    // Draws the name in the secondary text colour without shadow, unlike the
                    // default link style.
                    paint.setColor(ContextCompat.getColor(CircleReplyDetailActivity.this,
                            R.color.color_sub_text_secondary));
                    paint.setUnderlineText(false); //去除超链接的下划线
                    paint.clearShadowLayer();
                }
            }, 0, nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        getBinding().tvAskContent.setText(spanner != null ? spanner : "");
        getBinding().tvAskContent.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置图片
        if (data.picture != null && data.picture.size() > 0) {
            // Question pictures sit in a horizontal row with mMargin on the left and right of each
            // cell, and at most four cells.
            getBinding().flAskPhoto.setVisibility(View.VISIBLE);
            getBinding().rvAskPhotos.setNestedScrollingEnabled(false);
            final int mMargin = getResources().getDimensionPixelSize(R.dimen.main_community_img_margin);
            if (getBinding().rvAskPhotos.getLayoutManager() == null) {
                getBinding().rvAskPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.left = outRect.right = mMargin;
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                getBinding().rvAskPhotos.setLayoutManager(layoutManager);
            }
            List<MultiItemEntity> mDatas = new ArrayList<>();
            // Only the first four pictures get items; the fourth carries data.picture.size() - 3
            // as its extra count and the loop stops. Example: 7 pictures give items for indices 0
            // to 3, the last with count 4; 3 pictures give three items with count 0.
            for (int i = 0; i < data.picture.size(); i++) {
                String path = data.picture.get(i);
                if (i == 3) {
                    mDatas.add(new MainPhotoBean(path, data.picture.size() - 3));
                    break;
                } else {
                    mDatas.add(new MainPhotoBean(path, 0));
                }
            }
            // 设置适配器
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> adapter =
                    new MainCommunityPhotoAdapter(mDatas, 4);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    Bundle bundle = new Bundle();
                    // The viewer still gets every picture, including those not shown in the row.
                    bundle.putStringArrayList("image_path_list", new ArrayList<>(data.picture));
                    bundle.putInt("current_position", position);
                    navigateTo(PhotoActivity.class, bundle);
                }
            }, true);
            getBinding().rvAskPhotos.setAdapter(adapter);
        } else {
            getBinding().flAskPhoto.setVisibility(View.GONE);
        }
    }

    private void togglePlayback(final boolean isRefresh, final int progerss) {
        // Three cases: no player yet creates one and prepares from scratch; a playing player
        // pauses and stops progress polling; a paused one resumes, unless playback finished or the
        // page stopped, in which case it is reset and prepared again, as a stopped MediaPlayer
        // needs preparing before it can start.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            startVoice(isRefresh, progerss);
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                setProgressUpdating(true);
            } else {
                if (voiceCompleted) {
                    mediaPlayer.reset();
                    startVoice(isRefresh, progerss);
                } else {
                    getBinding().ivPlay.setImageResource(
                            R.drawable.ic_circle_reply_pause);
                    mediaPlayer.start();
                    setProgressUpdating(false);
                }
            }
        }
    }

    private void startVoice(final boolean isRefresh, final int progress) {
        // Expects a new or reset player. Completion puts back the play icon, rewinds the seek bar,
        // stops polling and marks the voice completed.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                getBinding().ivPlay.setImageResource(
                        R.drawable.ic_circle_reply_play);
                getBinding().skbVoice.setProgress(0);
                setProgressUpdating(true);
                voiceCompleted = true;
            }
        });
        // 准备完成前禁止点击
        getBinding().ivPlay.setEnabled(false);
        try {
            getBinding().ivPlay.setImageResource(
                    R.drawable.ic_circle_reply_pause);
            // The source is askDetail.comment.voiceUrl, so this runs only after the first load
            // bound a voice answer.
            mediaPlayer.setDataSource(askDetail.comment.voiceUrl);
            //播放器异步准备
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtils.d("CircleDetailActivity:playVoice", "Voice异步文件准备完成");
                    LogUtils.d("CircleDetailActivity:playVoice:异步文件时长",
                            mp.getDuration() / 1000 + "");
                    getBinding().ivPlay.setEnabled(true);
                    // The seek bar's max becomes the duration in milliseconds, matching the
                    // getCurrentPosition values the progress runnable feeds it. isRefresh here
                    // means resume at progress, as requested by a seek-bar release.
                    getBinding().skbVoice.setMax(mp.getDuration());
                    mp.start();
                    voiceCompleted = false;
                    setProgressUpdating(false);
                    if (isRefresh) {
                        mp.seekTo(progress);
                    }
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    LogUtils.d("CircleDetailActivity:Voice进度",
                            percent + "%");
                    LogUtils.d("CircleDetailActivity:Voice文件长度",
                            mp.getDuration() / 1000 + "");
                }
            });
        } catch (Exception e) {
            // No handle
        }
    }

    private void requestStoragePermission(@NonNull final String url) {
        // Both storage permissions must be granted before the share image is built; on denial
        // PermissionUtils.checkAlwaysDenied handles any permanently denied ones.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        generateShareImage(url);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(CircleReplyDetailActivity.this,
                                permissions);
                    }
                })
                .start();
    }

    private String writeShareFile(Bitmap shareBitmap) {
        // Every call overwrites the same file name in the image cache directory, so only the
        // latest share image is kept there.
        File cacheFile = new File(ImageUtils.getImageCachePath(), "circle_share_img.png");
        try {
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(cacheFile);
            // PNG is lossless, so the quality value of 100 has no effect.
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // No handle
        }
        return cacheFile.getAbsolutePath();
    }

    private void saveToGallery(@NonNull Bitmap shareBitmap) {
        // Android Q and later go through saveImageToGallery2, earlier versions through
        // saveImageToGallery; afterwards the share panel is toggled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(this, shareBitmap);
        } else {
            ImageUtils.saveImageToGallery2(this, shareBitmap);
        }
        showSharePanel(shareBitmap);
    }

    private void broadcastLikeChange() {
        // Only id, praiseCount and isPraise are set, posted on the event_on_circle_comment channel
        // so other pages holding the same post can update their like display.
        CircleDetailListResp.CircleDetailBean circleDetailBean = new CircleDetailListResp.CircleDetailBean();
        circleDetailBean.id = getPostId();
        circleDetailBean.praiseCount = askDetail.praiseCount;
        circleDetailBean.isPraise = askDetail.isPraise;
        LiveEventBus
                .get("event_on_circle_comment", CircleDetailListResp.CircleDetailBean.class)
                .post(circleDetailBean);
    }


    private void setProgressUpdating(boolean isPause) {
        // true removes the pending progress runnable; false posts it, creating it the first time.
        // The runnable copies the player position into skbVoice and reposts itself every 100 ms,
        // so updates continue until a call with true removes it.
        if (isPause) {
            if (progressRunnable != null) {
                getBaseHandler().removeCallbacks(progressRunnable);
            }
        } else {
            if (progressRunnable == null) {
                progressRunnable = new Runnable() {
                    @Override
                    public void run() {
                        getBinding().skbVoice.setProgress(
                                mediaPlayer.getCurrentPosition());
                        getBaseHandler().postDelayed(this, 100);
                        LogUtils.d("setSeekProgress",
                                "total=" + mediaPlayer.getDuration()
                                        + "current="
                                        + mediaPlayer.getCurrentPosition());
                    }
                };
            }
            getBaseHandler().post(progressRunnable);
        }
    }

    private void shareWithOptions(final int type) {
        // Options are fetched once per page and reused for later shares; on failure only the base
        // callback runs and nothing is shared.
        if (options == null) {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult baseResult) {
                            super.onFailure(baseResult);
                        }

                        @Override
                        public void onSuccess(OptionsResp response) {
                            options = response;
                            shareContent(type);
                        }
                    })
                    .start();
        } else {
            shareContent(type);
        }
    }

    private void showVoiceState(boolean isSuccess, int code) {
        // Despite its name this only switches content and error views; on error the retry view is
        // set up for the given status code and retries through onRetryClick.
        if (isSuccess) {
            loadingHelper.showContent();
        } else {
            EmptyViewHelper.setRetryState(retryView, code, this::onRetryClick);
            loadingHelper.showError();
        }
    }

    private void shareContent(final int type) {
        // The link is options.h5Url plus a question-detail path carrying the post id and the
        // sharer's user id.
        String shareUrl = options.h5Url + "/pages/faction/questionDetail?id="
                + getPostId() + "&share_user_id="
                + NiujiApp.getApp().getNiujiUserId();
        // Questions longer than 20 characters are cut to 20 plus "..."; a 25-character question
        // becomes its first 20 characters followed by "...", and a missing question gives an empty
        // description.
        String shareDescription = askDetail.content != null ?
                (askDetail.content.length() > 20 ?
                        askDetail.content.substring(0, 20) + "..." : askDetail.content)
                : "";
        CircleDetailResp circleInfo = getCircleInfo();
        String shareTitle = "来自圈子【" + circleInfo.title
                + "】——圈主" + (circleInfo.chatCircleUser != null ? circleInfo.chatCircleUser.name : "");
        // The card image is the first answer picture if any, else the circle owner's avatar, else
        // the bundled share icon decoded below.
        String sharePicUrl = null;
        if (askDetail.comment != null &&
                askDetail.comment.picture != null &&
                !askDetail.comment.picture.isEmpty()) {
            sharePicUrl = askDetail.comment.picture.get(0);
        } else {
            sharePicUrl = circleInfo.chatCircleUserItem != null ?
                    circleInfo.chatCircleUserItem.avatar : null;
        }

        // Type codes: 2 copies the link, 3 builds and saves the share image after the permission
        // request, 0 sends through WxSessionShareAction, and 1 or any other value through
        // WxCircleShareAction.
        if (type == 2) {
            ClipData clipData = ClipData.newPlainText("link", shareUrl);
            ClipboardManager clipboardManager = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);
            showToast("链接已复制");
        } else if (type == 3) {
            // 保存
            requestStoragePermission(shareUrl);
        } else if (TextUtils.isEmpty(sharePicUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_circle_share);
            if (type == 0) {
                new WxSessionShareAction(this, shareUrl, shareDescription,
                        shareTitle, bitmap)
                        .doAction();
            } else {
                new WxCircleShareAction(this, shareUrl, shareDescription,
                        shareTitle, bitmap)
                        .doAction();
            }
        } else {
            if (type == 0) {
                new WxSessionShareAction(this, shareUrl, shareDescription,
                        shareTitle, sharePicUrl)
                        .doAction();
            } else {
                new WxCircleShareAction(this, shareUrl, shareDescription,
                        shareTitle, sharePicUrl)
                        .doAction();
            }
        }
    }

    private void showSharePanel(final Bitmap shareBitmap) {
        // Toggles the share panel. If getBinding().layoutShare.shareLayout is visible, the panel animates out and is
        // hidden at the end; otherwise it animates in with this bitmap. Panel buttons call this
        // again to close it.
        final View.OnClickListener mDebouncedClickListener = new DebouncedClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_share_wx) {
                            share2Session(shareBitmap);
                            showSharePanel(shareBitmap);
                        } else if (v.getId() == R.id.tv_share_circle) {
                            share2Circle(shareBitmap);
                            showSharePanel(shareBitmap);
                        } else if (v.getId() == R.id.tv_share_save) {
                            saveToGallery(shareBitmap);
                            showSharePanel(shareBitmap);
                        } else if (v.getId() == R.id.bg_share
                                || v.getId() == R.id.tv_cancel) {
                            showSharePanel(shareBitmap);
                        }
                    }
                });
        getBinding().layoutShare.tvShareWx.setOnClickListener(mDebouncedClickListener);
        getBinding().layoutShare.bgShare.setOnClickListener(mDebouncedClickListener);
        getBinding().layoutShare.sdvShare.setOnClickListener(mDebouncedClickListener);
        getBinding().layoutShare.flShare.setOnClickListener(mDebouncedClickListener);
        getBinding().layoutShare.tvShareWx.setOnClickListener(mDebouncedClickListener);
        getBinding().layoutShare.tvShareSave.setOnClickListener(mDebouncedClickListener);
        getBinding().layoutShare.tvShareCircle.setOnClickListener(mDebouncedClickListener);
        getBinding().layoutShare.tvCancel.setOnClickListener(mDebouncedClickListener);

        // Hiding fades the backdrop and preview out while sliding flShare down by its height;
        // visibility becomes GONE only when the 300 ms animation stops, so a call during it still
        // sees the panel as visible.
        if (getBinding().layoutShare.shareLayout.getVisibility() == View.VISIBLE) {
            setStatusBarDarkFont(true);
            ViewAnimator.animate(getBinding().layoutShare.bgShare)
                    .alpha(1, 0)
                    .duration(300)
                    .andAnimate(getBinding().layoutShare.flShare)
                    .translationY(0, getBinding().layoutShare.flShare.getHeight())
                    .andAnimate(getBinding().layoutShare.sdvShare)
                    .alpha(1, 0)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {

                        }
                    }).onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                    getBinding().layoutShare.shareLayout.setVisibility(View.GONE);
                }
            })
                    .start();
        } else {
            setStatusBarDarkFont(false);
            // flShare is measured unconstrained so its measured height can serve as the slide-in
            // start offset even before it has been laid out.
            getBinding().layoutShare.flShare.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            ViewAnimator.animate(getBinding().layoutShare.bgShare)
                    .alpha(0, 1)
                    .andAnimate(getBinding().layoutShare.flShare)
                    .translationY(getBinding().layoutShare.flShare.getMeasuredHeight(), 0)
                    .andAnimate(getBinding().layoutShare.sdvShare)
                    .alpha(0, 1)
                    .duration(300)
                    .onStart(new AnimationListener.Start() {

                        @Override
                        public void onStart() {
                            getBinding().layoutShare.svShare.scrollTo(0, 0);
                            getBinding().layoutShare.shareLayout.setVisibility(View.VISIBLE);
                            // The preview's aspect ratio is width over height; a 1080 by 3240
                            // image gives 0.333.
                            float width = shareBitmap.getWidth();
                            float height = shareBitmap.getHeight();
                            float p = width / height;
                            getBinding().layoutShare.sdvShare.setAspectRatio(p);
                            getBinding().layoutShare.sdvShare.setImageBitmap(shareBitmap);
                        }

                    })
                    .start();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_circle_reply_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing post id shows the no-data toast and closes the page without any request.
        if (getPostId() == -1) {
            showToast(getString(R.string.no_data));
            finish();
        } else {
            loadAskDetail(false);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle bundle) {
        // Inflated against getBinding().svContainer's parent with attachToRoot false, so these views get that
        // parent's layout params without being added to it.
        View emptyNoneView = getLayoutInflater()
                .inflate(R.layout.layout_empty_none,
                        ((ViewGroup)getBinding().svContainer.getParent()),
                        false);
        retryView = getLayoutInflater()
                .inflate(R.layout.layout_empty_retry,
                        ((ViewGroup)getBinding().svContainer.getParent()),
                        false);
        // The empty-none layout serves as the loading view; the wrapper stays in loading state
        // until loadAskDetail calls showVoiceState.
        loadingHelper = new EmptyLayout.Builder(this, getBinding().svContainer)
                .setLoadingView(emptyNoneView)
                .setErrorView(retryView)
                .build();
        loadingHelper.init(this);
        loadingHelper.showLoading();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initObserver() {
        // The layout's click bindings call into this presenter, so it must be set before any click
        // can arrive.
        getBinding().setPresenter(new ClickPresenter());
    }

    @Override
    public void initListener() {

    }
    /**
     * Handlers bound from the layout; each first drops a rapid repeat tap through isDoubleClick.
     */
    public class ClickPresenter {
        public void likeClick(View v) {
            if (isDoubleClick()) return;
            praise();
        }

        public void onHeaderClick(View v) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // Same routing as the asker's name link: a studio URL goes through
            // PrivateFundUnlockManager, otherwise the circle owner's profile opens.
            if (getCircleInfo().chatCircleStudio != null
                    && !TextUtils.isEmpty(getCircleInfo().chatCircleStudio.url)) {
                PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(
                        CircleReplyDetailActivity.this,
                        getCircleInfo().userId,
                        getCircleInfo().chatCircleStudio.url);
            } else {
                bundle.putSerializable("intent_data",
                        new SimpleUserDataBean(getCircleInfo().userId, null, null, null));
                navigateTo(PersonPageActivity.class, bundle);
            }
        }

        public void share2Wechat(View v) {
            if (isDoubleClick()) {
                return;
            }
            // The share type codes are decoded by shareContent.
            shareWithOptions(0);
        }

        public void share2Circle(View v) {
            if (isDoubleClick()) {
                return;
            }
            shareWithOptions(1);
        }

        public void onScreenshot(View v) {
            if (isDoubleClick()) return;
            shareWithOptions(3);
        }

        public void copyLink(View v) {
            if (isDoubleClick()) return;
            shareWithOptions(2);

        }

        public void startPlay(View v) {
            if (isDoubleClick()) {
                return;
            }
            // Pausing here only swaps the icon; every other state goes to togglePlayback without a
            // seek position.
            if (mediaPlayer != null
                    && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                getBinding().ivPlay.setImageResource(R.drawable.ic_circle_reply_play);
            } else {
                togglePlayback(false, 0);
            }
        }

        public void transForm(View v) {
            if (isDoubleClick()) return;
            // Three outcomes: a failed transcription with no text shows the failure label and
            // stops; existing text is shown at once; otherwise the converting label appears.
            // Except in the failed case, loadAskDetail(true) then refetches to pick up the text.
            if (askDetail.comment != null
                    && askDetail.comment.recTaskStatus == 2
                    && TextUtils.isEmpty(askDetail.comment.comment)) {
                getBinding().tvForward.setText("转文字失败");
                getBinding().tvForward.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                        0, 0, 0);
                return;
            }
            if (askDetail.comment != null && !TextUtils.isEmpty(askDetail.comment.comment)) {
                getBinding().tvDynamicContent.setVisibility(View.VISIBLE);
                getBinding().tvDynamicContent.setText(askDetail.comment.comment);
                getBinding().tvForward.setVisibility(View.GONE);
            } else {
                getBinding().tvForward.setText("转码中");
                getBinding().tvForward.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_translating,
                        0, 0, 0);
            }
            loadAskDetail(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while getBinding().layoutShare.shareLayout is showing, and only the panel's own controls
        // close it.
        if (getBinding().layoutShare.shareLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            // Releasing frees the native player; mediaPlayer is not used after this.
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Stopping marks the voice completed so the next play resets and prepares again, and stops
        // the progress polling that reads the player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            voiceCompleted = true;
            setProgressUpdating(true);
            getBinding().ivPlay.setImageResource(R.drawable.ic_circle_reply_play);
        }
        super.onStop();
    }

    public void share2Circle(Bitmap bitmap) {
        // Writes the bitmap to the cache file and hands it to WeChatShareUtils with false;
        // share2Session below differs only in passing true. Both toggle the panel afterwards.
        String path = writeShareFile(bitmap);
        if (!TextUtils.isEmpty(path)) {
            WeChatShareUtils.shareBitmap(this, new File(path), false);
        } else {
            showToast("分享失败");
        }
        showSharePanel(bitmap);
    }

    public void share2Session(Bitmap bitmap) {
        String path = writeShareFile(bitmap);
        if (!TextUtils.isEmpty(path)) {
            WeChatShareUtils.shareBitmap(this, new File(path), true);
        } else {
            showToast("分享失败");
        }
        showSharePanel(bitmap);
    }
}
