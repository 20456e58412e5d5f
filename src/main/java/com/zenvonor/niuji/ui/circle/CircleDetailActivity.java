/*
 * Shows one chat circle: its header info and a paged, tab-filtered list of posts, with voice
 * playback, likes, digest marking, deletion and sharing. initData checks the circle passed in the
 * intent, builds the adapter and calls loadCircleDetail, whose success chains into loadPosts.
 * Refresh, tab changes and load-more all reach loadPosts through the shared PagingState and its
 * loading flag. A refresh or tab change that arrives while a request is running sets
 * reloadPending, and the next finished posts request then restarts from the first page. One lazily
 * created MediaPlayer, shared with the adapter, plays voice replies, and a self-reposting runnable
 * moves the visible seek bar. LiveEventBus events from other screens reload the page, patch or
 * remove items, or close it.
 */
package com.zenvonor.niuji.ui.circle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.bean.response.CircleDetailListResp.CircleDetailBean;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.share.CircleQRAction;
import com.zenvonor.niuji.bean.share.CopyLinkShareAction;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcCircleDetailBinding;
import com.zenvonor.niuji.listener.AppBarLayoutStateChangeListener;
import com.zenvonor.niuji.ui.adapter.CircleDetailAdapter;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.BorderTransformation;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.utils.PagingState;

/**
 * 圈子主页（动态、提问、精华）
 */
public class CircleDetailActivity extends BaseActivity<AcCircleDetailBinding> {
    /**
     * Shared by loadCircleDetail and loadPosts. Its loading flag stops a second request from
     * starting while one is running. Its page counter is reset before a first-page load and
     * advanced after each successful posts response.
     */
    private final PagingState paging = new PagingState();

    /**
     * Created on the first voice tap in toggleVoice and handed to the adapter. It is stopped in
     * onStop and released in onDestroy. The same player is used for every item and switches
     * sources through reset.
     */
    private MediaPlayer mediaPlayer;
    private CircleDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by the completion listener and cleared when playback starts. It lets toggleVoice tell a
     * finished clip, which must be prepared again, from a paused clip, which can simply resume.
     */
    private boolean voiceCompleted;
    /**
     * Stays true until showCompleteCircleDialog runs. This way the owner prompt appears at most
     * once per activity, even though the circle info is reloaded on refresh and on edit events.
     */
    private boolean completeDialogPending = true;
    /**
     * Set when a refresh or tab change arrives while a request is running. The next loadPosts
     * callback consumes it, resets paging and reloads page one.
     */
    private boolean reloadPending;

    /**
     * Built once by setSeekUpdating. While a clip plays it is reposted every 100 ms, and removing
     * it from the handler stops the updates.
     */
    private Runnable seekRunnable;
    /**
     * The last circle detail returned by the server. It stays null until the first load succeeds,
     * so presenter actions and the collapsed app bar check it before use.
     */
    private CircleDetailResp circleInfo;
    /**
     * Cached after the first share so later shares skip the request. Its h5Url is the base of
     * every shared link.
     */
    private OptionsResp options;

    /**
     * Reads the intent on every call instead of storing the value. initData finishes the activity
     * when this is null, so later callers rely on it being present.
     */
    private SimpleCircleInfoBean readCircleInfoFromIntent() {
        return (SimpleCircleInfoBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * 加载圈子信息
     */
    private void loadCircleDetail(boolean showLoading) {
        // Returns early while any circle or posts request is running. The refresh and tab handlers
        // check the same flag first and defer through reloadPending instead of calling this.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        RetrofitHelper.RequestBuilder request = RetrofitHelper.with(CircleDetailActivity.this)
                .get("api/general/chat-circles/{id}".replace("{id}", String.valueOf(readCircleInfoFromIntent().getCircleId())));
        // When a loading dialog is shown, it stays up after success so the chained loadPosts call,
        // which gets the same flag, continues under it.
        if (showLoading) {
            request.showLoading().notDismissLoadingWhenSuccess();
        }
        request.callback(new BaseResponseCallback<CircleDetailResp>() {
            @Override
            public void onSuccess(CircleDetailResp data) {
                paging.setLoading(false);
                // Stored before binding because presenter actions, sharing and the adapter's
                // manager checks all read this field.
                circleInfo = data;
                bindCircleInfo(data);
                // Gives the adapter the owner's id and profile. toggleDigest later compares the
                // stored manager id with the current user.
                adapter.setManagerUserInfo(circleInfo.userId, circleInfo.chatCircleUserItem, circleInfo.chatCircleUser);

                // Only the circle owner gets the prompt to complete the circle info, and only when
                // the notice is empty.
                if (completeDialogPending
                        && NiujiApp.getApp().getNiujiUserId().equals(data.userId)
                        && TextUtils.isEmpty(data.notice)) {
                    showCompleteCircleDialog();
                }

                // The loading flag was cleared at the top of onSuccess, so this posts request is
                // not blocked by the circle request that just finished.
                loadPosts(showLoading);
            }

            @Override
            public void onFailure(BaseResult result) {
                // A circle that is not found shows a toast and closes the page without running the
                // cleanup below.
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    showToast("该圈子不存在或暂时无法访问");
                    finish();
                    return;
                }
                paging.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                // The refresh handler turned load-more off, and the posts load that would turn it
                // back on does not run after this failure, so it is re-enabled here.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                super.onFailure(result);
            }
        }).start();
    }

    /**
     * 加载圈子的动态、提问、精华内容列表
     */
    private void loadPosts(boolean firstPageShowLoading) {
        // This guard also covers load-more: reaching the end of the list while a request is
        // running is ignored, not queued.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        RetrofitHelper.RequestBuilder request = RetrofitHelper.with(CircleDetailActivity.this)
                .get("api/general/chat-circles/{id}/post".replace("{id}", String.valueOf(readCircleInfoFromIntent().getCircleId())))
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        if (firstPageShowLoading) {
            request.showLoading();
        }
        // The checked tab picks the sort and filters and tells the adapter which tab index, 0 to
        // 5, is shown. If none of the listed tabs is checked, no filter is added and the adapter
        // type is left unchanged.
        int checkId = getBinding().rgTab.getCheckedRadioButtonId();
        if (checkId == R.id.rb_new) { // 最新
            request.param("sort", "-reply_at");
            request.param("latest", 1);
            adapter.setType(0);
        } else if (checkId == R.id.rb_wait_for_reply) { // 待回答
            request.param("sort", "-created_at");
            request.param("filter[is_reply]", 0);
            request.param("filter[status]", 0);
            request.param("filter[type]", 2);
            adapter.setType(1);
        } else if (checkId == R.id.rb_cream) { // 精华
            request.param("sort", "-digest_at");
            request.param("filter[is_digest]", 1);
            adapter.setType(2);
        } else if (checkId == R.id.rb_only) {
            request.param("sort", "-reply_at");
            request.param("main", 1);
            request.param("filter[type]", 1);
            adapter.setType(3);
        } else if (checkId == R.id.rb_ask) { // 问答
            request.param("sort", "-reply_at");
            request.param("filter[is_reply]", 1);
            request.param("filter[type]", 2);
            adapter.setType(4);
        } else if (checkId == R.id.rb_mine) { // 我的
            request.param("sort", "-reply_at");
            request.param("user", 1);
            request.param("filter[type]", 2);
            adapter.setType(5);
        }
        request.callback(new BaseResponseCallback<CircleDetailListResp>() {
            @Override
            public void onSuccess(CircleDetailListResp data) {
                finishLoading();
                paging.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().srlCommon.finishRefresh();
                // A pending reload discards this response. Paging is reset and page one is
                // requested for the current tab, and the return skips nextPage below.
                if (reloadPending) {
                    reloadPending = false;
                    paging.reset();
                    loadPosts(true);
                    return;
                }
                // A null body is treated like an empty list. On the first page, voice stops and
                // the list is cleared; on later pages, load-more is ended.
                if (data != null) {
                    bindPosts(data);
                } else {
                    if (paging.isFirstPage()) {
                        stopVoice();
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                paging.nextPage();
            }

            @Override
            public void onFailure(BaseResult result) {
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    showToast("该圈子不存在或暂时无法访问");
                    finish();
                    return;
                }
                // The failure is reported first, then the same cleanup as on success runs.
                // Load-more is marked as failed so its footer can retry, and any pending reload
                // still runs.
                super.onFailure(result);
                finishLoading();
                paging.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
                if (reloadPending) {
                    reloadPending = false;
                    paging.reset();
                    loadPosts(true);
                }
            }
        }).start();
    }

    /**
     * 打开渠道推广页面
     */
    private void openPromotion(String promotionCode) {
        // The loading dialog stays up after success because openAccountAggregation shows one for
        // the next step. Each branch in onSuccess that stops here dismisses it itself.
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", promotionCode)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp data) {
                        // A missing body and an empty URL both stop here. Only a non-empty
                        // promotionUrl continues to the record step.
                        if (data != null && data.data != null) {
                            if (!TextUtils.isEmpty(data.data.promotionUrl)) {
                                openAccountAggregation(promotionCode, data.data.promotionUrl);
                            } else {
                                CircleDetailActivity.this.dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        } else {
                            CircleDetailActivity.this.dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    /**
     * Posts a record for the promotion code, then opens the link in both callbacks, so a failed
     * record never blocks navigation to the web page.
     */
    private void openAccountAggregation(String promotionCode, String link) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", promotionCode)
                .param("type", 4)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        openWebPage(link);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        openWebPage(link);
                    }
                }).start();
    }

    /**
     * Passes the code and name to FundDetailActivity as a Parcelable under intent_data.
     */
    private void openFundDetail(String fundCode, String fundName) {
        FundDetailActivity.SimpleFundInfo simpleFundInfo = new FundDetailActivity.SimpleFundInfo(fundCode, fundName);
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", simpleFundInfo);
        navigateTo(FundDetailActivity.class, bundle);
    }

    private void openWebPage(String link) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", link);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * The owner sees the wait-for-reply tab. Everyone else sees the mine tab and the bottom bar.
     * Null data leaves the header unchanged.
     */
    private void bindCircleInfo(CircleDetailResp data) {
        if (data != null) {
            if (NiujiApp.getApp().getNiujiUserId().equals(data.userId)) {
                getBinding().rbWaitForReply.setVisibility(View.VISIBLE);
                getBinding().rbMine.setVisibility(View.GONE);
                getBinding().tvBottom.setVisibility(View.GONE);
            } else {
                getBinding().rbWaitForReply.setVisibility(View.GONE);
                getBinding().rbMine.setVisibility(View.VISIBLE);
                getBinding().tvBottom.setVisibility(View.VISIBLE);
            }

            getBinding().tvTitle.setText(checkEmptyText(data.title));
            getBinding().tvCircleName.setText(checkEmptyText(data.title));
            // A missing owner or name becomes an empty string, so the text view is cleared instead
            // of being given null.
            getBinding().tvName.setText(data.chatCircleUser != null && data.chatCircleUser.name != null ? data.chatCircleUser.name : "");

            // The owner avatar is center-cropped, circle-cropped and then given a white border.
            // The default avatar is used as both the placeholder and the error image.
            Glide.with(this)
                    .load(data.chatCircleUserItem != null && data.chatCircleUserItem.avatar != null ?
                            data.chatCircleUserItem.avatar : "")
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .transform(new CenterCrop(), new CircleCrop(),
                            new BorderTransformation(getResources().getDimensionPixelSize(R.dimen.avatar_border_normal),
                                    ContextCompat.getColor(CircleDetailActivity.this, R.color.app_color_white)))
                    .into(getBinding().ivAvatar);

            ImageUtils.loadImage(getBinding().sdvCover, checkEmptyText(data.logoUrl),
                    getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size),
                    getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size));
        }
    }

    /**
     * 显示圈子的帖子列表
     */
    private void bindPosts(CircleDetailListResp data) {
        // Later pages are appended to the list. The first page replaces the list after stopping
        // any voice, because the stored play position refers to the old list.
        if (data.data != null && data.data.size() > 0) {
            if (!paging.isFirstPage()) {
                adapter.addData(data.data);
                // A page shorter than PAGE_SIZE is taken as the last one. A full page completes
                // load-more so the next scroll requests more.
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                stopVoice();
                adapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    // The end of the list is signalled with true on the first page and with false
                    // on later pages. A full first page leaves load-more enabled for the next
                    // scroll.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else { // 当前列表无数据
            if (paging.isFirstPage()) {
                // An empty first page also stops seek bar updates before the list is cleared,
                // since no item is left to show progress.
                setSeekUpdating(true);
                stopVoice();
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * 播放或停止播放语音评论
     */
    private void toggleVoice(final int position, final boolean seek, final int progress) {
        // There are three cases: no player yet, a clip playing, or nothing playing. Example: if
        // the clip at 2 is playing and item 5 is tapped, the player stops, resets and prepares
        // item 5; tapping item 2 again pauses it instead.
        if (mediaPlayer == null) { // 第一次播放语音
            mediaPlayer = new MediaPlayer();
            adapter.setMediaPlayer(mediaPlayer);
            adapter.setCurrentPlayPos(position);
            prepareVoice(position, seek, progress);
        } else if (mediaPlayer.isPlaying()) { // 停止播放
            if (adapter.getCurrentPlayPos() != position) {
                adapter.setCurrentPlayPos(position);
                // The switch is posted to the handler. The completion listener is cleared before
                // stopping, and prepareVoice installs a new one once the next clip is ready.
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mediaPlayer.setOnCompletionListener(null);
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        prepareVoice(position, seek, progress);
                    }
                });
            } else {
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Pausing keeps the playback position, so a later tap on the same item
                        // resumes through start() in the branch below.
                        mediaPlayer.pause();
                        ImageView iv = findItemView(position, R.id.iv_play);
                        if (iv != null) {
                            iv.setImageResource(R.drawable.ic_circle_reply_play);
                        }
                        setSeekUpdating(true);
                        adapter.setCurrentPlayPos(position);
                    }
                });
            }
        } else { // 播放
            if (adapter.getCurrentPlayPos() != position) { // 播放其他语音
                adapter.setCurrentPlayPos(position);
                // reset is needed before setDataSource because MediaPlayer accepts a new source
                // only from the idle state.
                mediaPlayer.reset();
                prepareVoice(position, seek, progress);
            } else {
                // A finished clip is prepared again from the start. A paused clip resumes where it
                // stopped, and the seek bar updates restart.
                if (voiceCompleted) { // 当前语音播放结束后再点击播放
                    mediaPlayer.reset();
                    prepareVoice(position, seek, progress);
                } else {
                    ImageView iv = findItemView(position, R.id.iv_play);
                    if (iv != null) {
                        iv.setImageResource(R.drawable.ic_circle_reply_pause);
                    }
                    mediaPlayer.start();
                    setSeekUpdating(false);
                }
            }
        }
    }

    /**
     * 准备播放语音评论
     */
    private void prepareVoice(int position, boolean seek, int progress) {
        CircleDetailBean data = (CircleDetailBean) adapter.getItem(position);
        ImageView iv = findItemView(adapter.getCurrentPlayPos(), R.id.iv_play);
        // The icon stays disabled until onPrepared enables it, so repeated taps cannot start
        // another prepare in the meantime.
        if (iv != null) {
            iv.setEnabled(false);
            iv.setImageResource(R.drawable.ic_circle_reply_pause);
        }
        try {
            mediaPlayer.setDataSource(data.comment.voiceUrl);
            // prepareAsync returns at once, and playback starts only in onPrepared. onPrepared
            // also sets the seek bar maximum to the duration in milliseconds, the same unit
            // getCurrentPosition uses in the seek updater.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    LogUtils.d("CircleDetailActivity:playVoice", "Voice异步文件准备完成");
                    LogUtils.d("CircleDetailActivity:playVoice:异步文件时长", (mp.getDuration() / 1000) + "");
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ImageView iv = findItemView(adapter.getCurrentPlayPos(), R.id.iv_play);
                            if (iv != null) {
                                iv.setImageResource(R.drawable.ic_circle_reply_play);
                            }
                            SeekBar skb = findItemView(adapter.getCurrentPlayPos(), R.id.skb_voice);
                            if (skb != null) {
                                skb.setProgress(0);
                            }
                            setSeekUpdating(true);
                            voiceCompleted = true;
                        }
                    });
                    ImageView iv = findItemView(adapter.getCurrentPlayPos(), R.id.iv_play);
                    if (iv != null) {
                        iv.setEnabled(true);
                    }
                    SeekBar skb = findItemView(adapter.getCurrentPlayPos(), R.id.skb_voice);
                    if (skb != null) {
                        skb.setMax(mp.getDuration());
                    }
                    mp.start();
                    voiceCompleted = false;
                    setSeekUpdating(false);
                    // For a dragged seek bar, the clip starts first and then jumps to the dragged
                    // progress, in milliseconds.
                    if (seek) {
                        mp.seekTo(progress);
                    }
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    LogUtils.d("CircleDetailActivity:Voice进度", percent + "%");
                    LogUtils.d("CircleDetailActivity:Voice文件长度", (mp.getDuration() / 1000) + "");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 停止播放语音评论
     */
    private void stopVoice() {
        // Stopping is posted to the handler and happens only while a clip is playing. A paused
        // player is left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            getBaseHandler().post(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.stop();
                }
            });
        }
    }

    /**
     * 根据拖动来播放语音评论
     */
    private void seekToDuration(final int position, int progress) {
        // Dragging the bar of the current item resumes it if paused and then seeks. Dragging
        // another item's bar, or any bar before a player exists, goes through toggleVoice with
        // seek set, so prepareVoice seeks once the clip is ready.
        if (mediaPlayer != null) {
            if (adapter.getCurrentPlayPos() == position) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    ImageView iv = findItemView(position, R.id.iv_play);
                    if (iv != null) {
                        iv.setImageResource(R.drawable.ic_circle_reply_pause);
                    }
                    setSeekUpdating(false);
                }
                mediaPlayer.seekTo(progress);
            } else { // 点击其他语音进度条，直接播放到指定进度
                toggleVoice(position, true, progress);
            }
        } else {
            toggleVoice(position, true, progress);
        }
    }

    /**
     * 修改语音进度条显示进度
     */
    private void setSeekUpdating(boolean finish) {
        // Passing true removes the pending runnable and stops updates. Passing false creates the
        // runnable once and posts it, after which it reposts itself every 100 ms.
        if (finish) {
            if (seekRunnable != null) {
                getBaseHandler().removeCallbacks(seekRunnable);
            }
        } else {
            if (seekRunnable == null) {
                seekRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The bar of the current item is looked up on every tick. If it scrolls
                        // off screen, updates are skipped until it returns.
                        SeekBar skb = findItemView(adapter.getCurrentPlayPos(), R.id.skb_voice);
                        if (skb != null) {
                            skb.setProgress(mediaPlayer.getCurrentPosition());
                        }
                        getBaseHandler().postDelayed(this, 100);
                        LogUtils.d("setSeekProgress", "total=" + mediaPlayer.getDuration() + "current=" + mediaPlayer.getCurrentPosition());
                    }
                };
            }
            getBaseHandler().post(seekRunnable);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findItemView(int position, int id) {
        // Only on-screen positions have a child view. The child index is the offset from the first
        // visible position: with items 3 to 8 visible, position 5 maps to child 2. Any position
        // outside that range returns null, and every caller checks for it.
        int lastPos = layoutManager.findLastVisibleItemPosition();
        int firstPost = layoutManager.findFirstVisibleItemPosition();
        if (position >= firstPost && position <= lastPos) {
            View itemView = getBinding().rvCommon.getChildAt(position - firstPost);
            return itemView.findViewById(id);
        }
        return null;
    }

    private void finishLoading() {
    }

    /**
     * Click handlers bound to the layout through data binding in initObserver. Each one drops
     * double clicks through isDoubleClick before acting.
     */
    public class CirclePresenter {
        /**
         * "提问" 按钮
         */
        public void goAsk(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", circleInfo);
            navigateTo(CircleAskActivity.class, bundle);
        }

        /**
         * "关闭” 按钮
         */
        public void onClose(View view) {
            if (isDoubleClick()) {
                return;
            }
            finish();
        }

        /**
         * 点击进入 “圈子信息” 页面
         */
        public void onInfoClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (circleInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", circleInfo);
                navigateTo(CircleInfoActivity.class, bundle);
            }
        }

        /**
         * "发帖" 按钮
         */
        public void onPostClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The circle id comes from the intent, so posting works before the detail has loaded.
            // The manager flag is added only once circleInfo exists.
            bundle.putInt("intent_data", readCircleInfoFromIntent().getCircleId());
            if (circleInfo != null) {
                bundle.putBoolean("is_circle_manager", circleInfo.userId != null
                        && circleInfo.userId.equals(NiujiApp.getApp().getNiujiUserId()));
            }
            navigateTo(PostCircleActivity.class, bundle);
        }

        /**
         * "分享" 按钮
         */
        public void onShareClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Sharing needs a loaded circle with a non-empty title; otherwise the tap does
            // nothing.
            if (circleInfo != null && !TextUtils.isEmpty(circleInfo.title)) {
                share();
            }
        }
    }

    /**
     * Records the click with the circle owner as product_user_id, and opens fund detail only when
     * the record succeeds.
     */
    private void recordProductClick(String fundCode, String fundName) {
        RetrofitHelper.with(this)
                .post("api/general/record-clicks")
                .showLoading()
                .param("product_id", fundCode)
                .param("product_user_id", circleInfo.userId)
                .param("type", 1)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        openFundDetail(fundCode, fundName);
                    }
                }).start();
    }

    /**
     * 点赞或取消点赞
     */
    private void togglePraise(final int position) {
        final CircleDetailBean data = (CircleDetailBean) adapter.getItem(position);
        // The requested status is the opposite of the current one. Example: with isPraise false
        // and praiseCount 4, status 1 is sent; on success isPraise becomes true and the count
        // becomes 5.
        final int status = data.isPraise ? 0 : 1;
        RetrofitHelper.with(this)
                .post("api/general/chat-circles-post/{postId}/praise".replace("{postId}", String.valueOf(data.id)))
                .param("status", status)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult data1) {
                        data.isPraise = status == 1;
                        if (status == 1) {
                            data.praiseCount++;
                        } else {
                            data.praiseCount--;
                        }
                        // The list may have been replaced while the request ran, so the row is
                        // redrawn only if the same bean is still at that position. The bean itself
                        // is updated either way.
                        if (position < adapter.getData().size() && data.equals(adapter.getItem(position))) {
                            adapter.refreshNotifyItemChanged(position);
                        }
                    }
                }).start();
    }

    /**
     * 设为精华或取消精华
     */
    private void toggleDigest(final int position) {
        // Only the circle owner, as stored on the adapter by loadCircleDetail, may toggle digest.
        // Items that are not CircleDetailBean are ignored.
        if (adapter.getManagerUserId() == null || !adapter.getManagerUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
            return;
        }
        MultiItemEntity dataTmp = adapter.getItem(position);
        if (!(dataTmp instanceof CircleDetailBean)) {
            return;
        }
        final CircleDetailBean data = (CircleDetailBean) dataTmp;
        final int status = data.isDigest == 1 ? 0 : 1;
        RetrofitHelper.with(this)
                .post("api/general/chat-circles-posts/{id}".replace("{id}", String.valueOf(data.id)))
                .param("status", status)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult data1) {
                        // Flips the current value again instead of using status, then redraws the
                        // row at the original position.
                        data.isDigest = data.isDigest == 1 ? 0 : 1;
                        adapter.refreshNotifyItemChanged(position);
                    }
                }).start();
    }

    /**
     * 圈主的圈子公告为空时提示完善圈子信息
     */
    private void showCompleteCircleDialog() {
        // Cleared before the dialog is shown, so reloads after an edit or a refresh do not prompt
        // again.
        completeDialogPending = false;
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_complete_circle)).build();
        dialog.setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setClick(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", circleInfo);
                bundle.putBoolean("edit_title", false);
                // Opens the description editor with the loaded circle and edit_title set to false.
                // The dialog is dismissed after navigation starts.
                navigateTo(EditCircleDescActivity.class, bundle);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 显示删除浮层
     */
    private void showDeleteDialog(final int position) {
        final CircleDetailBean data = (CircleDetailBean) adapter.getItem(position);
        // Passes both the position and the id so deletePost can confirm that the row still holds
        // this post after the request.
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true, new DeletePostDialogAction(this, position, data.id));
    }

    /**
     * 删除圈子下的帖子
     */
    void deletePost(final int position, final int id) {
        MultiItemEntity dataTmp = adapter.getItem(position);
        if (!(dataTmp instanceof CircleDetailBean)) {
            return;
        }
        CircleDetailBean data = (CircleDetailBean) dataTmp;
        String api;
        // Type 2 items are deleted through the ask endpoint. All other items use the post endpoint
        // with the same id.
        if (data.type == 2) { // 提问
            api = "api/general/chat-circles-ask/{id}";
        } else { // 动态
            api = "api/general/chat-circles/{id}/post";
        }
        RetrofitHelper.with(this)
                .delete(api.replace("{id}", String.valueOf(id)))
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        // The list can change while the request runs, so the row is removed only
                        // if the same position still holds a bean with this id.
                        MultiItemEntity dataTmp1 = adapter.getItem(position);
                        if (!(dataTmp1 instanceof CircleDetailBean)
                                || ((CircleDetailBean) dataTmp1).id != id) {
                            return;
                        }
                        adapter.removeAt(position);
                    }
                }).start();
    }

    private void share() {
        // Options are fetched on the first share and cached in the options field, so later shares
        // go straight to shareCircle.
        if (options != null) {
            shareCircle();
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(OptionsResp data) {
                            options = data;
                            shareCircle();
                        }
                    }).start();
        }
    }

    private void shareAfterLoadingOptions(final CircleDetailBean data) {
        // Loads options the same way as share, then shares the given post instead of the circle.
        if (options != null) {
            sharePost(data);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(OptionsResp data1) {
                            options = data1;
                            sharePost(data);
                        }
                    }).start();
        }
    }

    /**
     * 分享圈子
     */
    private void shareCircle() {
        List<IShareAction> actions = new ArrayList<>();
        // The link is the h5Url base plus the circle page path, the circle id, and the current
        // user as share_user_id.
        String url = options.h5Url + "/pages/faction/home?id=" + readCircleInfoFromIntent().getCircleId()
                + "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();
        String title = circleInfo.title;
        // An empty notice is replaced by a fixed invitation text.
        String TxtContent = !TextUtils.isEmpty(circleInfo.notice) ? circleInfo.notice : "优质知识社群，邀您加入";
        String iconUrl = circleInfo.logoUrl;
        // Without a logo URL, both Wx actions get the bundled default circle bitmap. Otherwise
        // they get the logo URL.
        if (TextUtils.isEmpty(iconUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_circle);
            actions.add(new WxSessionShareAction(this, url, title, TxtContent, bitmap));
            actions.add(new WxCircleShareAction(this, url, title, TxtContent, bitmap));
        } else {
            actions.add(new WxSessionShareAction(this, url, title, TxtContent, iconUrl));
            actions.add(new WxCircleShareAction(this, url, title, TxtContent, iconUrl));
        }
        actions.add(new CopyLinkShareAction(this, url));
        actions.add(new CircleQRAction());
        DialogHelper.showShareDialog(this, actions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int type) {
                // Only the QR action is handled here: it opens CircleQrActivity with the circle.
                // false is returned for every type.
                if (type == CircleQRAction.TYPE_SEE_QR_CODE) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", circleInfo);
                    navigateTo(CircleQrActivity.class, bundle);
                }
                return false;
            }
        });
    }

    private void sharePost(final CircleDetailBean data) {
        List<IShareAction> actions = new ArrayList<>();
        String url;
        // Type 2 items link to the question page. Other posts link to the detail page and also
        // carry the owner id as bossId.
        if (data.type == 2) {
            url = options.h5Url + "/pages/faction/questionDetail?id=" + data.id + "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();
        } else {
            url = options.h5Url + "/pages/faction/detail?id=" + data.id + "&bossId=" + circleInfo.userId + "&share_user_id="
                    + NiujiApp.getApp().getNiujiUserId();
        }
        String title;
        String TxtContent;
        String iconUrl = null;
        if (data.type == 2) {
            // Type 2 titles keep the first 20 characters and add an ellipsis, so a 25-character
            // question becomes 20 characters plus three dots. Other posts use the author name, a
            // colon, and up to 20 characters with no ellipsis.
            title = data.content != null ? data.content.length() > 20 ? data.content.substring(0, 20) + "..." : data.content : "";
            TxtContent = "来自圈子【" + circleInfo.title + "】——圈主" + (circleInfo.chatCircleUser != null ? circleInfo.chatCircleUser.name : "");
            // The icon is taken from the first picture if there is one: the answer comment's
            // picture for type 2, the post's own picture otherwise. Without a picture an avatar is
            // used, and without an avatar the bundled share bitmap.
            if (data.comment != null && data.comment.picture != null && !data.comment.picture.isEmpty()) {
                iconUrl = data.comment.picture.get(0);
            } else if (circleInfo.chatCircleUserItem != null) {
                iconUrl = circleInfo.chatCircleUserItem.avatar;
            }
        } else {
            String titleTmp = data.content != null ? data.content.length() > 20 ? data.content.substring(0, 20) : data.content : "";
            title = (data.user != null ? data.user.name : "") + ":" + titleTmp;
            TxtContent = (data.user != null ? data.user.name : "") + "发布了一条帖子，邀请你来看";

            if (data.picture != null && !data.picture.isEmpty()) {
                iconUrl = data.picture.get(0);
            } else if (data.userItem != null) {
                iconUrl = data.userItem.avatar;
            }
        }
        if (TextUtils.isEmpty(iconUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_circle_share);
            actions.add(new WxSessionShareAction(this, url, title, TxtContent, bitmap));
            actions.add(new WxCircleShareAction(this, url, title, TxtContent, bitmap));
        } else {
            actions.add(new WxSessionShareAction(this, url, title, TxtContent, iconUrl));
            actions.add(new WxCircleShareAction(this, url, title, TxtContent, iconUrl));
        }
        DialogHelper.showShareDialog(this, actions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int type) {
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_circle_detail;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The title and write-description views start hidden. Only the collapsed app bar state
        // below shows them.
        getBinding().tvTitle.setVisibility(View.GONE);
        getBinding().tvWriteDesc.setVisibility(View.GONE);
        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().appBarCircle.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                LogUtils.d("CircleDetailActivity", "verticalOffset=" + verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LogUtils.d("CircleDetailActivity", "state=" + state);
                if (state == State.COLLAPSED) {
                    getBinding().rgTab.setBackgroundColor(ContextCompat.getColor(CircleDetailActivity.this, R.color.app_background_gray));
                    getBinding().rvCommon.setBackgroundColor(ContextCompat.getColor(CircleDetailActivity.this, R.color.app_background_gray));
                    getBinding().tvTitle.setVisibility(View.VISIBLE);
                    // The write-description view appears only when the circle has loaded and the
                    // current user is not its owner.
                    getBinding().tvWriteDesc.setVisibility(circleInfo == null ||
                            NiujiApp.getApp().getNiujiUserId().equals(circleInfo.userId) ? View.GONE : View.VISIBLE);
                } else {
                    getBinding().rgTab.setBackgroundResource(0);
                    getBinding().rvCommon.setBackgroundResource(0);
                    getBinding().tvTitle.setVisibility(View.GONE);
                    getBinding().tvWriteDesc.setVisibility(View.GONE);
                }
            }
        });
        // No item animator is set, so the many refreshNotifyItemChanged calls redraw rows without
        // the default change animation.
        getBinding().rvCommon.setItemAnimator(null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If no circle was passed in, the page closes before any adapter or request is set up.
        if (readCircleInfoFromIntent() == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is off during refresh. The circle reload then chains into the posts
                // load, which enables it again. A refresh during a running request reloads the
                // posts once that request finishes.
                if (paging.isLoading()) {
                    reloadPending = true;
                    return;
                }
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                paging.reset();
                loadCircleDetail(false);
            }
        });

        adapter = new CircleDetailAdapter();
        // Load-more is not enabled when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests the next page without a dialog. The loading guard in
                // loadPosts drops the call while another request is running.
                CircleDetailActivity.this.loadPosts(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Type 2 items open the reply detail when answered and the ask detail otherwise,
                // both with circle_info. Other items open the post detail with the bean itself.
                CircleDetailBean data = (CircleDetailBean) CircleDetailActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                if (data.type == 2) { // 提问
                    if (data.isReply == 1) { // 已回复
                        bundle.putInt("intent_data", data.id);
                        bundle.putSerializable("circle_info", circleInfo);
                        navigateTo(CircleReplyDetailActivity.class, bundle);
                    } else { // 待回复
                        bundle.putInt("intent_data", data.id);
                        bundle.putSerializable("circle_info", circleInfo);
                        navigateTo(CircleAskDetailActivity.class, bundle);
                    }
                } else {
                    bundle.putSerializable("intent_data", data);
                    navigateTo(CirclePostDetailActivity.class, bundle);
                }
            }
        }, true);
        adapter.setOnCircleDetailListener(new CircleDetailAdapter.OnCircleDetailListener() {
            @Override
            public void onBlankClick(int position, CircleDetailBean data) {
                Bundle bundle = new Bundle();
                if (data.type == 2) { // 提问
                    if (data.isReply == 1) { // 已回复
                        bundle.putInt("intent_data", data.id);
                        bundle.putSerializable("circle_info", circleInfo);
                        navigateTo(CircleReplyDetailActivity.class, bundle);
                    } else { // 待回复
                        bundle.putInt("intent_data", data.id);
                        navigateTo(CircleAskDetailActivity.class, bundle);
                    }
                } else {
                    bundle.putSerializable("intent_data", data);
                    navigateTo(CirclePostDetailActivity.class, bundle);
                }
            }

            @Override
            public void onContentProductClick(String fundCode, String fundName) {
                // The fund code is passed here as the promotion code.
                openPromotion(fundCode);
            }

            @Override
            public void onContentFundClick(String fundCode, String fundName) {
                recordProductClick(fundCode, fundName);
            }

            @Override
            public void onPhotoClick(int position, CircleDetailBean data) {
                Bundle bundle = new Bundle();
                // The picture list is copied into an ArrayList, which putStringArrayList requires.
                // The position reported by the adapter is passed on as current_position.
                bundle.putStringArrayList("image_path_list", new ArrayList<>(data.picture));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onAskNameClick(CircleDetailBean data) {
                // Hidden askers are not opened. Users with a studio URL go through
                // PrivateFundUnlockManager; all others open their person page.
                if (data.isHidden == 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                if (data.studio != null && !TextUtils.isEmpty(data.studio.url)) {
                    PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(CircleDetailActivity.this, data.userId, data.studio.url);
                } else {
                    bundle.putSerializable("intent_data", new SimpleUserDataBean(data.userId, null, null, null));
                    navigateTo(PersonPageActivity.class, bundle);
                }
            }

            @Override
            public void seekToDuration(int position, int progress) {
                CircleDetailActivity.this.seekToDuration(position, progress);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_community_share) { // 分享
                    MultiItemEntity dataTmp = CircleDetailActivity.this.adapter.getItem(position);
                    // Only items of type 600 or 602 are shared. The cast relies on those types
                    // being CircleDetailBean, which the comment event handler also relies on.
                    if (dataTmp.getItemType() == 600 || dataTmp.getItemType() == 602) {
                        shareAfterLoadingOptions((CircleDetailBean) dataTmp);
                    }
                } else if (view.getId() == R.id.tv_community_like
                        || view.getId() == R.id.iv_like) { // 赞
                    togglePraise(position);
                } else if (view.getId() == R.id.tv_cream) { // 精华
                    toggleDigest(position);
                } else if (view.getId() == R.id.iv_delete) { // 删除
                    showDeleteDialog(position);
                } else if (view.getId() == R.id.iv_community_avatar
                        || view.getId() == R.id.tv_community_name
                        || view.getId() == R.id.tv_community_time) { // 用户头像、用户名、时间
                    CircleDetailBean data = (CircleDetailBean) CircleDetailActivity.this.adapter.getItem(position);
                    // A hidden, unanswered type 2 item opens no profile.
                    if (data.isHidden == 1 && data.type == 2 && data.isReply == 0) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Type 1 items and unanswered type 2 items open the author's page. Every other
                    // item opens the circle owner's page; for example, an answered type 2 item
                    // leads to the owner.
                    if (data.type != 1 && (data.type != 2 || data.isReply != 0)) { // 进入圈主主页
                        if (circleInfo.chatCircleStudio != null && !TextUtils.isEmpty(circleInfo.chatCircleStudio.url)) {
                            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(CircleDetailActivity.this, circleInfo.userId, circleInfo.chatCircleStudio.url);
                        } else {
                            bundle.putSerializable("intent_data", new SimpleUserDataBean(circleInfo.userId, null, null, null));
                            navigateTo(PersonPageActivity.class, bundle);
                        }
                    } else { // 进入个人主页
                        if (data.studio != null && !TextUtils.isEmpty(data.studio.url)) {
                            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(CircleDetailActivity.this, data.userId, data.studio.url);
                        } else {
                            bundle.putSerializable("intent_data", new SimpleUserDataBean(data.userId, null, null, null));
                            navigateTo(PersonPageActivity.class, bundle);
                        }
                    }
                } else if (view.getId() == R.id.iv_play) { // 语音
                    toggleVoice(position, false, 0);
                } else if (view.getId() == R.id.tv_dynamic_content
                        || view.getId() == R.id.tv_ask_content) { // 点击文字
                    CircleDetailBean data = (CircleDetailBean) CircleDetailActivity.this.adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    if (data.type == 2) { // 提问
                        if (data.isReply == 1) { // 已回复
                            bundle.putInt("intent_data", data.id);
                            bundle.putSerializable("circle_info", circleInfo);
                            navigateTo(CircleReplyDetailActivity.class, bundle);
                        } else {
                            bundle.putInt("intent_data", data.id);
                            bundle.putSerializable("circle_info", circleInfo);
                            navigateTo(CircleAskDetailActivity.class, bundle);
                        }
                    } else {
                        bundle.putSerializable("intent_data", data);
                        navigateTo(CirclePostDetailActivity.class, bundle);
                    }
                }
            }
        }, true);
        // Kept in a field because findItemView maps adapter positions to child views through it.
        layoutManager = new LinearLayoutManager(this);
        getBinding().rvCommon.setLayoutManager(layoutManager);
        getBinding().rvCommon.setAdapter(adapter);

        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        getBinding().rvCommon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Views being removed report a negative position and get no offset. Header,
                // footer, empty and load-more rows also get none. All other rows get side and top
                // margins and no bottom margin.
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    // 这几种特殊类型的条目不设置间距
                    if (type != BaseQuickAdapter.FOOTER_VIEW
                            && type != BaseQuickAdapter.LOAD_MORE_VIEW
                            && type != BaseQuickAdapter.EMPTY_VIEW
                            && type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.set(marginStart, marginTop, marginStart, 0);
                    }
                }
            }
        });
        // Started last, after the adapter exists, because the request callbacks use adapter.
        loadCircleDetail(true);
    }

    @Override
    public void initObserver() {
        // This presenter instance backs the click bindings declared in the layout.
        getBinding().setPresenter(new CirclePresenter());
        getBinding().rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing tab restarts from the first page. If a request is still running, the
                // reload waits until that request finishes.
                if (paging.isLoading()) {
                    reloadPending = true;
                    return;
                }
                paging.reset();
                loadPosts(true);
            }
        });
    }

    @Override
    public void initListener() {
        // After a circle edit, the info is reloaded with a loading dialog, and the posts follow.
        // New posts and replies trigger a pull refresh instead, which goes through the refresh
        // listener.
        LiveEventBus
                .get("event_on_circle_info_edit", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        loadCircleDetail(true);
                    }
                });

        LiveEventBus
                .get("event_on_post_circle", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        getBinding().srlCommon.autoRefresh();
                    }
                });

        LiveEventBus
                .get("event_on_circle_reply", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        getBinding().srlCommon.autoRefresh();
                    }
                });

        LiveEventBus
                .get("event_on_circle_comment", CircleDetailBean.class)
                .observe(this, new Observer<CircleDetailBean>() {
                    @Override
                    public void onChanged(CircleDetailBean data) {
                        if (data == null) {
                            return;
                        }
                        // Patches the matching item of type 600 or 602 in place. commentCount is
                        // only ever raised, while the praise state and count are copied. Example:
                        // a list count of 3 and an event count of 2 keeps 3.
                        List<MultiItemEntity> list = adapter.getData();
                        for (int i = 0, size = list.size(); i < size; i++) {
                            MultiItemEntity dataTmp = list.get(i);
                            if (dataTmp.getItemType() != 600
                                    && dataTmp.getItemType() != 602) {
                                continue;
                            }
                            CircleDetailBean adapterData = (CircleDetailBean) dataTmp;
                            if (adapterData.id == data.id) {
                                if (adapterData.commentCount < data.commentCount) {
                                    adapterData.commentCount = data.commentCount;
                                }
                                adapterData.isPraise = data.isPraise;
                                adapterData.praiseCount = data.praiseCount;
                                adapter.refreshNotifyItemChanged(i);
                                return;
                            }
                        }
                    }
                });

        LiveEventBus // 忽略提问后将帖子从列表中删除
                .get("event_on_ignore_ask", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer data) {
                        if (data == null) {
                            return;
                        }
                        removeItemById(data);
                    }
                });

        LiveEventBus
                .get("event_on_circle_delete", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        finish();
                    }
                });
    }

    /**
     * 将指定提问从列表中删除
     */
    private void removeItemById(int id) {
        // Removes only the first type 601 item with this id and returns at once, so the list is
        // not iterated again after being changed.
        List<MultiItemEntity> list = adapter.getData();
        for (MultiItemEntity adapterData : list) {
            if (adapterData.getItemType() == 601
                    && ((CircleDetailBean) adapterData).id == id) {
                adapter.remove(adapterData);
                return;
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void onDestroy() {
        // Releases the player, which exists only if a voice clip was ever played.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Stops playback and seek bar updates when the screen is left. adapter.reset is called
        // only when a player exists.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            setSeekUpdating(true);
            adapter.reset();
        }
        super.onStop();
    }
}
