/*
 * Plays a live stream for a viewer and runs the viewer-side interactions around it: chat, likes,
 * gifts, the cart, follow and share. The intent's SimpleLiveData supplies the play URL and the ids
 * used throughout, and its subCourseId doubles as the chat group id for messages and for leaving
 * the group. Gifts run as a chain: a bus event creates an order, the returned track number is paid
 * from the wallet, and only a successful payment sends the gift message to the group. The cached
 * wallet is reloaded after charges, successful gifts and failed payments, and is handed to the
 * gift and charge dialogs.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.LiveMsgDataBean;
import com.zenvonor.niuji.bean.common.MsgGiftBean;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.bean.response.CourseOrderResp;
import com.zenvonor.niuji.bean.response.LiveCartResp;
import com.zenvonor.niuji.bean.response.LiveGiftResp;
import com.zenvonor.niuji.bean.response.OxHornPayResp;
import com.zenvonor.niuji.bean.response.OxHornWalletResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcLivePlayBinding;
import com.zenvonor.niuji.ui.adapter.LiveViewerAdapter;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.dialog.LiveCartDialogFt;
import com.zenvonor.niuji.widget.dialog.LiveGiftDialogFt;
import com.zenvonor.niuji.widget.dialog.LiveInputDialog;
import com.zenvonor.niuji.widget.dialog.OxHornChargeDialogFt;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 视频直播播放页 -- 如果是自己的直播不允许送礼
 * </p>
 */
public class LivePlayActivity extends BaseLiveActivity<AcLivePlayBinding> {
    /**
     * Live info restored from saved state or read from the intent; it stays null when neither has
     * data, which is why quitChatGroup checks it.
     */
    private SimpleLiveData liveData;
    private LiveViewerAdapter viewerAdapter;

    /**
     * Created in initIntent and used by initData, the lifecycle callbacks and updateScreenClearUi,
     * so it must exist before any of them run.
     */
    private V2TXLivePlayer player;
    /**
     * Local like total: set from updateLikeCount and raised by one on each double tap, so taps
     * continue from the last count shown.
     */
    private int likeCount;
    /**
     * Last wallet fetched by loadWallet; stays null until the first request succeeds, and failures
     * leave the previous value in place.
     */
    private OxHornWalletResp wallet;

    /**
     * Draft of an unsent comment, kept between input dialogs so reopening the dialog restores the
     * text; cleared after a successful send.
     */
    private String pendingComment;
    /**
     * Dialog currently or last shown by showCommentInput; the keyboard listener and the send
     * callback both act on it.
     */
    private LiveInputDialog commentDialog;

    @Override
    public int getLayoutId() {
        return R.layout.ac_live_play;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation the data comes back under the same "intent_data" key that
        // onSaveInstanceState writes and the launch intent uses.
        if (savedInstanceState != null) {
            liveData = (SimpleLiveData) savedInstanceState.getSerializable("intent_data");
        } else {
            liveData = getLiveData();
        }

        // Without live data nothing can be played or joined, so the page closes before any request
        // or player call is made.
        if (liveData == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        // Startup requests run before playback starts; each is asynchronous, so their results can
        // arrive in any order.
        reportLiveStatus();

        startPraisePolling();
        loadGroupMembers();
        loadWallet();

        // Relies on player having been created in initIntent; a null playUrl is passed straight to
        // the player.
        player.startLivePlay(liveData.playUrl);

        FaceManager.loadFaceFiles();

        ImageUtils.loadImage(getBinding().avatar, checkEmptyText(liveData.avatar),
                getResources().getDimensionPixelSize(R.dimen.live_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.live_avatar_size));
        getBinding().tvName.setText(checkEmptyText(liveData.userName));
        // This button is the follow action: it is hidden once the viewer follows the anchor, and
        // followAnchor hides it again on success.
        getBinding().btnStartOnComputer.setVisibility(liveData.isFollow ? View.GONE : View.VISIBLE);
        //设置封面大图
        getBinding().avatarBackground.setImageURI(checkEmptyText(liveData.coverSize));

        //是否是自己的直播
        boolean isMyLive = getLiveData().userId.equals(NiujiApp.getApp().getNiujiUserId());
        //自己的直播 不显示该按钮
        getBinding().ivClose.setVisibility(isMyLive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initIntent(Bundle bundle) {
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar.setTitleBar(this, getBinding().topBar);

        // Pan mode keeps the layout in place while the keyboard opens; the listener passes the
        // keyboard state on to the comment dialog when it is showing.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        LogUtils.d("onKeyboardChange", "isPopup=" + isPopup + " keyboardHeight=" + keyboardHeight);
                        // On popup the dialog gets the real keyboard height and switches to text
                        // input; on close, the emoji panel is hidden only if the dialog was in
                        // text mode.
                        if (isPopup && commentDialog != null && commentDialog.isShowing()) {
                            //键盘弹出时把高度交给评论输入框
                            commentDialog.setKeyboardHeight(keyboardHeight);
                            commentDialog.setInputStyleText();
                        } else if (!isPopup && commentDialog != null && commentDialog.isShowing() && commentDialog.isInputStyleText()) {
                            //键盘收起且处于文字输入状态时隐藏表情
                            commentDialog.hideEmoji();
                        }
                    }
                }).init();

        // The render view, fill mode and cache limits are set here, before initData calls
        // startLivePlay.
        player = new V2TXLivePlayerImpl(this);
        //播放器设置渲染 View
        player.setRenderView(getBinding().pusherView);
        //设置视频渲染时的填充模式。
        player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
        //设置播放引擎多级缓冲区的容量限制。
        player.setCacheParams(5, 5);

        //设置聊天消息适配器
        getBinding().rvLive.setAdapter(getMsgAdapter());
        //设置消息流式列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end makes the first few chat messages sit at the bottom of the list,
        // the way a live chat reads.
        layoutManager.setStackFromEnd(true);
        getBinding().rvLive.setLayoutManager(layoutManager);
        //设置消息item间距
        final int margin = getResources().getDimensionPixelSize(R.dimen.live_item_margin);
        // Adds the chat spacing below each message only; the top, left and right offsets stay
        // zero.
        getBinding().rvLive.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = margin;
            }
        });

        // The viewer row is horizontal with a left gap on each avatar; item animations are turned
        // off so list refreshes do not animate.
        viewerAdapter = new LiveViewerAdapter();

        //设置观众头像item间距
        final int viewerMargin = getResources().getDimensionPixelSize(R.dimen.live_viewer_margin);
        getBinding().rvViewer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = viewerMargin;
            }
        });
        getBinding().rvViewer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding().rvViewer.setAdapter(viewerAdapter);
        //关闭条目动画
        getBinding().rvViewer.setItemAnimator(null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
        // Routes the layout's click bindings to LivePlayHandler, where each action is guarded
        // against double clicks.
        getBinding().setPresenter(new LivePlayHandler());

        player.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                super.onConnected(player, extraInfo);
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);

                // A disconnect is treated as the end of the stream and opens a dialog that closes
                // the page; a timeout only shows a toast, and other error codes are ignored.
                if (code == V2TXLiveCode.V2TXLIVE_ERROR_DISCONNECTED) {
                    //直播流已结束
                    showEndedDialog();
                } else if (code == V2TXLiveCode.V2TXLIVE_ERROR_REQUEST_TIMEOUT) {
                    showToast("连接超时");
                }
            }

            @Override
            public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame frame) {
                super.onRenderVideoFrame(player, frame);
                LogUtils.d("onRenderVideoFrame", "width=" + frame.width + "height=" + frame.height);
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onVideoLoading(player, extraInfo);
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                // The cover image stays over the render view until the first frame plays, then it
                // is removed for good; later play events leave it alone.
                if (firstPlay) {
                    getBinding().avatarBackground.setVisibility(View.GONE);
                }
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                super.onVideoResolutionChanged(player, width, height);
                LogUtils.d("onVideoResolutionChanged", "width=" + width + "height=" + height);
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
            }
        });

        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the touch listener claim the gesture, so the
                // detector keeps getting the events it needs to recognise a double tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                //双击加1
                showLikeAnimation(e.getX(), e.getY());
                sendPraise();
                // Each double tap animates a heart at the tap point, reports one praise and shows
                // the count plus one; a tap with x=200, y=300 places the heart at 200 minus the
                // offset, 300 minus the offset.
                updateLikeCount(++likeCount);
                return super.onDoubleTap(e);
            }
        });

        // The background view feeds every touch to the detector, and its return value decides
        // whether the view keeps receiving that touch sequence.
        getBinding().viewBgEnd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the stream and leaves the chat group before the base teardown; player was created
        // in initIntent.
        player.stopPlay();
        quitChatGroup();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio and video are paused separately while the page is hidden, and onResume resumes
        // both.
        player.pauseAudio();
        player.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resumeAudio();
        player.resumeVideo();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current liveData, including a follow state changed by followAnchor, so
        // initData can restore it after recreation.
        outState.putSerializable("intent_data", liveData);
    }

    @Override
    public void setViewsVisibility(boolean isMoreMenu, View[] views) {
        // Ownership is checked on every call. On your own live the gift view stays hidden whatever
        // the menu state; other views are hidden when isMoreMenu is true and shown otherwise.
        boolean isMyLive = getLiveData().userId.equals(NiujiApp.getApp().getNiujiUserId());
        for (View view : views) {
            if (isMyLive && view.getId() == R.id.iv_gift) {
                //自己的直播不允许送礼
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(isMoreMenu ? View.GONE : View.VISIBLE);
            }
        }
        onViewsVisibilityChanged(isMoreMenu);
    }

    @Override
    public View getContentView() {
        return getBinding().clContainer;
    }

    @Override
    public String getGroupId() {
        return getLiveData().subCourseId;
    }

    @Override
    public void initListener() {
        LiveEventBus.get("event_on_charge", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadWallet();
            }
        });

        //礼物收到监听
        LiveEventBus.get("event_on_send_gift_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadWallet();
            }
        });

        LiveEventBus.get("event_on_send_gift", LiveGiftResp.GiftData.class).observe(this, new Observer<LiveGiftResp.GiftData>() {
            @Override
            public void onChanged(LiveGiftResp.GiftData data) {
                createGiftOrder(data);
            }
        });
    }

    @Override
    public View[] getOverlayViews() {
        // The follow button is left out of the overlay list once the anchor is followed, so
        // clearing the screen never brings it back: 10 views when following, 11 otherwise.
        return getLiveData().isFollow ?
                new View[]{getBinding().rvLive, getBinding().tvEndTime, getBinding().tvName, getBinding().avatar,
                        getBinding().viewBgAvatar, getBinding().rvViewer, getBinding().tvTitle, getBinding().tvEndTitle, getBinding().ivLike, getBinding().ivClose}
                : new View[]{getBinding().rvLive, getBinding().tvEndTime, getBinding().tvName, getBinding().avatar,
                getBinding().viewBgAvatar, getBinding().btnStartOnComputer,
                getBinding().rvViewer, getBinding().tvTitle, getBinding().tvEndTitle, getBinding().ivLike, getBinding().ivClose};
    }

    @Override
    public void updateOnlineCount(int visitNum) {
        getBinding().tvTitle.setText(TextHelper.formatNum(visitNum));
    }

    @Override
    public void showTopMembers(List<V2TIMGroupMemberInfo> memberInfos) {
        viewerAdapter.setList(memberInfos);
    }

    @Override
    public void onViewsVisibilityChanged(boolean isShow) {
        getBinding().ivMore.setImageResource(isShow ? R.drawable.ic_live_return : R.drawable.ic_live_more);
    }

    @Override
    public void refreshMessages() {
        // Scrolls to the end of the chat list, using the adapter's current item count as the
        // target.
        getBinding().rvLive.smoothScrollToPosition(getMsgAdapter().getData().size());
    }

    @Override
    public void updateScreenClearUi(boolean isClearScreen) {
        // Clear-screen mode rotates the rendered video 90 degrees; leaving it restores 0 degrees.
        player.setRenderRotation(isClearScreen ? V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation90 : V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
    }

    @Override
    public void showShareDialog() {
        SimpleLiveData liveData = getLiveData();
        List<IShareAction> actions = new ArrayList<>();
        String desc = liveData.userName + "正在直播中，快进来看看吧~";
        String title = liveData.courseName + "-" + liveData.title;
        // The share link carries the live id and course id in its query, then the current user id
        // as share_user_id; for subCourseId 12 and courseId 3 the query reads
        // liveId=12&courseId=3&share_user_id= followed by the user id.
        String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/openClass/live?liveId=" + liveData.subCourseId + "&courseId=" + liveData.courseId;
        //添加上分享来源用户id
        url += "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();
        actions.add(new WxSessionShareAction(this, url, desc, title, liveData.coverSize));
        actions.add(new WxCircleShareAction(this, url, desc, title, liveData.coverSize));
        DialogHelper.showShareDialog(this, actions, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int action) {
                return false;
            }
        });
    }

    @Override
    public void updateLikeCount(int likes) {
        // Storing the count keeps later double taps counting on from the latest value instead of
        // an old local one.
        likeCount = likes;
        getBinding().tvEndTime.setText(getString(R.string.live_format_like_num, TextHelper.formatNumNoPlus(likes)));
    }

    private void quitChatGroup() {
        // liveData is null when initData closed the page early, and then there is no group to
        // leave.
        if (liveData == null) {
            return;
        }
        V2TIMManager.getInstance().quitGroup(liveData.subCourseId, null);
    }

    private void showGiftDialog() {
        RetrofitHelper.with(this).get("api/general/gifts")
                .showLoading()
                .callback(new BaseResponseCallback<LiveGiftResp>() {
                    @Override
                    public void onSuccess(LiveGiftResp response) {
                        // The dialog gets the gift list together with the current wallet, which
                        // may still be null if loadWallet has not yet succeeded.
                        LiveGiftDialogFt giftDialog = LiveGiftDialogFt.newInstance(response, wallet);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(giftDialog, null);
                        transaction.commitAllowingStateLoss();
                    }
                }).start();
    }

    private void showCartDialog() {
        // The anchor's userId fills the {userId} placeholder in the path, and the same id is
        // handed to the cart dialog.
        RetrofitHelper.with(this).get("api/general/open-courses/{userId}/cart".replace("{userId}", getLiveData().userId))
                .showLoading()
                .callback(new BaseResponseCallback<LiveCartResp>() {
                    @Override
                    public void onSuccess(LiveCartResp response) {
                        LiveCartDialogFt cartDialog = LiveCartDialogFt.newInstance(getLiveData().userId, response, false);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(cartDialog, null);
                        transaction.commitAllowingStateLoss();
                    }
                }).start();
    }

    private void showCommentInput() {
        // A new dialog is built on every open, seeded with the saved draft; finishing input saves
        // the draft and sending forwards the text to the group.
        commentDialog = new LiveInputDialog(this, pendingComment, new LiveInputDialog.LiveInputListener() {
            @Override
            public void onDialogShow() {
            }

            @Override
            public void OnInputFinish(CharSequence commentText) {
                // Keeps the text typed so far, so closing the dialog without sending does not lose
                // it.
                pendingComment = commentText.toString();
            }

            @Override
            public void OnCommentSend(CharSequence commitComment, LiveInputDialog inputDialog) {
                sendTextComment(commitComment);
            }
        });
        commentDialog.show();
    }

    /**
     * Click handlers bound through the layout; each one returns early when isDoubleClick reports a
     * repeated tap, so a quick second tap does not open a dialog twice.
     */
    public class LivePlayHandler {

        public void onCommentClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            showCommentInput();
        }

        public void onGiftClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            showGiftDialog();
        }

        public void onCartClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            showCartDialog();
        }

        public void follow(View v) {
            if (isDoubleClick()) {
                return;
            }

            followAnchor();
        }

        public void close(View v) {
            if (isDoubleClick()) {
                return;
            }

            finish();
        }

        public void onMoreClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            // Passes whether the chat list is currently visible, which the base class uses to
            // choose between showing and hiding the overlay.
            showMoreMenu(getBinding().rvLive.getVisibility() == View.VISIBLE);
        }

    }

    private void showEndedDialog() {
        // Opened on a stream disconnect; its only button dismisses the dialog and closes the page.
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_titled_ok)).build();
        dialog.setText(R.id.tv_content, "网络不佳或者直播已结束")
                .setText(R.id.tv_confirm, "返回")
                .setClick(R.id.tv_confirm, view -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    private void addCustomMessage(String customMsg) {
        LiveMsgDataBean msgBean = new LiveMsgDataBean();
        msgBean.customMsg = customMsg;
        // Type 1 marks the entry as a custom message carrying the raw JSON payload, not as plain
        // text.
        msgBean.customMsgType = 1;
        getMsgAdapter().addData(msgBean);
    }

    private void addTextMessage(String text) {
        LiveMsgDataBean msgBean = new LiveMsgDataBean();
        msgBean.text = text;
        getMsgAdapter().addData(msgBean);
        // Appends a plain text entry and scrolls to it; sendTextComment calls refreshMessages
        // after this as well.
        getBinding().rvLive.smoothScrollToPosition(getMsgAdapter().getData().size());
    }

    private void sendTextComment(CharSequence text) {
        V2TIMManager.getInstance().sendGroupTextMessage(text.toString(), getLiveData().subCourseId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Only after the group accepts the message is the dialog told it
                        // succeeded, the draft cleared and the text echoed into the local list; on
                        // error the draft is kept and the error description is shown.
                        commentDialog.onCommentSuccess();
                        pendingComment = null;
                        addTextMessage(text.toString());
                        refreshMessages();
                    }
                });
    }

    private void sendGiftMessage(LiveGiftResp.GiftData giftData) {
        MsgGiftBean giftBean = new MsgGiftBean();
        giftBean.note = giftData.note;
        giftBean.giftId = giftData.id;
        // The gift is sent as a type "1" JSON payload, encoded as UTF-8 bytes, to the group named
        // by subCourseId.
        giftBean.type = "1";
        String jsonString = JsonUtils.toJsonString(giftBean);
        V2TIMManager.getInstance().sendGroupCustomMessage(jsonString.getBytes(StandardCharsets.UTF_8), getLiveData().subCourseId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The local chat echo reuses the exact JSON that was sent, and is added
                        // only after the send succeeds.
                        addCustomMessage(jsonString);
                        refreshMessages();
                    }
                });
    }

    private void showLikeAnimation(float x, float y) {
        int offset = getResources().getDimensionPixelSize(R.dimen.live_like_image_offset);
        // Shifts the heart image up and left by the offset so it lands near the tap point; the
        // animation fades it from 0 to 1 and then down to 0.3 over 1000 ms, showing it at the
        // start and hiding it when it stops.
        getBinding().ivBack.setX(x - offset);
        getBinding().ivBack.setY(y - offset);
        //点赞动画
        ViewAnimator.animate(getBinding().ivBack)
                .alpha(0, 1, 1, 0.3f)
                .duration(1000)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        getBinding().ivBack.setVisibility(View.VISIBLE);
                    }
                })
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        getBinding().ivBack.setVisibility(View.GONE);
                    }
                }).start();
    }

    private void payWithOxHorn(String orderId, LiveGiftResp.GiftData giftData) {
        RetrofitHelper.with(this).post("api/general/oxhornpay")
                .param("track_number", orderId)
                .showLoading()
                .callback(new BaseResponseCallback<OxHornPayResp>() {
                    @Override
                    public void onSuccess(OxHornPayResp response) {
                        // Code 1 reloads the wallet and opens the charge dialog with amount 0.
                        // Code 2 posts the gift-success event, whose listener also reloads the
                        // wallet, and sends the gift message. Any other code only shows the server
                        // message.
                        switch (response.code) {
                            case 1:
                                showToast(checkEmptyText(response.getMessage()));
                                loadWallet();
                                showOxHornCharge(0);
                                break;
                            case 2:
                                LiveEventBus.get("event_on_send_gift_success", String.class).post("event_on_send_gift_success");
                                sendGiftMessage(giftData);
                                break;
                            default:
                                showToast(checkEmptyText(response.getMessage()));
                                break;
                        }
                    }
                }).start();
    }

    private void loadWallet() {
        RetrofitHelper.with(this).get("api/general/oxhorn-wallets")
                .callback(new BaseResponseCallback<OxHornWalletResp>() {
                    @Override
                    public void onSuccess(OxHornWalletResp response) {
                        // Replaces the cached wallet; failures leave the previous value, so a
                        // first failed load keeps it null.
                        wallet = response;
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                    }
                }).start();
    }

    private void createGiftOrder(LiveGiftResp.GiftData giftData) {
        // Orders one unit of the chosen gift for the anchor; the loading indicator stays up after
        // success so it carries on into the payment request.
        RetrofitHelper.with(this).post("api/general/orders")
                .param("product_id", String.valueOf(giftData.id))
                .param("number", 1)
                .param("type", 4)
                .param("source", 12)
                .param("gift_user_id", getLiveData().userId)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<CourseOrderResp>() {
                    @Override
                    public void onSuccess(CourseOrderResp response) {
                        // A missing or empty track number cannot be paid, so the loading kept up
                        // by notDismissLoadingWhenSuccess is dismissed here by hand.
                        if (response == null || TextUtils.isEmpty(response.trackNumber)) {
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        } else {
                            payWithOxHorn(response.trackNumber, giftData);
                        }
                    }
                }).start();
    }

    private void showOxHornCharge(double amount) {
        // Opens the charge dialog with the cached wallet and the given amount; a state-loss commit
        // lets it open even after state has been saved.
        OxHornChargeDialogFt chargeDialog = OxHornChargeDialogFt.newInstance(wallet, amount);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(chargeDialog, null);
        transaction.commitAllowingStateLoss();
    }

    private void followAnchor() {
        RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON).post("api/general/users/attach-user")
                .param("user_ids", new String[]{getLiveData().userId})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        // Updates this page's liveData so saved state and the event listeners see
                        // the new follow state, hides the follow button, and broadcasts the
                        // updated data.
                        liveData.isFollow = true;
                        showSuccess("关注成功");
                        getBinding().btnStartOnComputer.setVisibility(View.GONE);
                        LiveEventBus.get("event_on_live_followed", SimpleLiveData.class).post(liveData);
                    }
                }).start();
    }

    private void reportLiveStatus() {
        //自己的直播不需要上报
        if (NiujiApp.getApp().getNiujiUserId().equals(getLiveData().userId)) {
            return;
        }
        // Reports the viewer's presence by course_id; both the result and any failure are ignored.
        RetrofitHelper.with(this).post("api/general/live-class-status")
                .param("course_id", getLiveData().courseId)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                    }
                }).start();
    }

    private SimpleLiveData getLiveData() {
        // Reads the live data from the launch intent on every call rather than from the liveData
        // field, so changes made to the field do not show here.
        return (SimpleLiveData) getIntent().getSerializableExtra("intent_data");
    }
}
