/*
 * Runs the streamer's side of a live course: camera preview, the start, pause and end of a stream,
 * chat, likes, sharing and the extra menus. A start tap runs createChatRoom, then joinChatGroup,
 * then requestPushUrl, which hands the returned address to the pusher. The close dialog calls
 * stopPush, which always ends in onLiveFinished, so the screen switches even when the server call
 * fails. The pusher, the chat group reply, the start time and the like count are fields that the
 * callbacks share.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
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
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.LiveMsgDataBean;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.bean.response.CreateChatRoomResp;
import com.zenvonor.niuji.bean.response.LiveCartResp;
import com.zenvonor.niuji.bean.response.ObsResp;
import com.zenvonor.niuji.bean.response.PushUrlResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcLiveBinding;
import com.zenvonor.niuji.ui.adapter.LiveViewerAdapter;
import com.zenvonor.niuji.ui.studio.activity.CourseEditActivity;
import com.zenvonor.niuji.ui.studio.activity.SuggestFundActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.dialog.LiveCartDialogFt;
import com.zenvonor.niuji.widget.dialog.LiveInputDialog;
import com.zenvonor.niuji.widget.dialog.OBSDialogFt;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播页面
 */
public class LiveActivity extends BaseLiveActivity<AcLiveBinding> {

    /**
     * Set only when createChatRoom succeeds. sendComment reads its chat group id, so sending a
     * comment relies on the room having been created first.
     */
    private CreateChatRoomResp chatRoomResp;

    /**
     * Created in initIntent. onStart, onStop and updatePushState use it without a null check, so
     * it must exist before the activity starts.
     */
    private V2TXLivePusher pusher;
    /**
     * Holds the unsent comment draft between dialog openings. OnInputFinish saves it, a successful
     * send clears it, and showCommentDialog pre-fills each new dialog with it.
     */
    private String inputText;
    /**
     * The latest comment dialog, kept so the keyboard listener in initIntent can adjust it while
     * it is showing.
     */
    private LiveInputDialog commentDialog;

    private LiveViewerAdapter viewerAdapter;
    /**
     * Local like total. updateLikeCount overwrites it, and a double tap adds one to it before
     * redisplaying.
     */
    private int likeCount;

    /**
     * Set when a push address arrives; updateDuration measures elapsed time from it.
     */
    private long startTime;

    /**
     * Reads the serializable "intent_data" extra again on every call. It returns null when the
     * extra is absent, which initData checks before anything else uses it.
     */
    private SimpleLiveData getLiveData() {
        return (SimpleLiveData) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Returns the sub-course id, not the chat group id from chatRoomResp.
     */
    @Override
    public String getGroupId() {
        return getLiveData().subCourseId;
    }

    /** 进入直播，创建群聊 */
    private void createChatRoom() {
        // Captured here so the success callback can pass the same sub-course id on to
        // joinChatGroup.
        SimpleLiveData data = getLiveData();
        RetrofitHelper.with(this)
                .post("api/general/live-groups")
                .param("course_id", data.courseId)
                .param("sub_course_id", data.subCourseId)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<CreateChatRoomResp>() {
                    @Override
                    public void onSuccess(CreateChatRoomResp resp) {
                        chatRoomResp = resp;
                        joinChatGroup(chatRoomResp.data.chatGroupId, data.subCourseId);
                    }
                }).start();
    }

    /** 开始直播 */
    private void requestPushUrl(String subCourseId) {
        RetrofitHelper.with(this).get("api/general/live-push")
                .param("id", subCourseId)
                .showLoading()
                .callback(new BaseResponseCallback<PushUrlResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A not-found status gets a "data is being generated, try again later"
                        // toast instead of the default failure handling.
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("数据生成中，请稍后再试");
                        } else {
                            super.onFailure(result);
                        }
                    }

                    @Override
                    public void onSuccess(PushUrlResp resp) {
                        // A push can start only with a non-empty address. Otherwise the empty-data
                        // toast shows and the layout stays in its pre-start state.
                        if (resp != null && !TextUtils.isEmpty(resp.data)) {
                            // Recorded before the push starts, so the duration shown later covers
                            // the whole stream.
                            startTime = System.currentTimeMillis();
                            startPraisePolling();
                            getBinding().thirdGroup.setVisibility(View.VISIBLE);
                            getBinding().firstGroup.setVisibility(View.GONE);
                            getBinding().firstButton.setVisibility(View.GONE);
                            // Starts pushing to the returned address; updatePushState reports a
                            // failed license check.
                            updatePushState(true, resp.data);
                            loadGroupMembers();
                        } else {
                            showToast(getString(R.string.live_empty_data));
                        }
                    }
                }).start();
    }

    /** 结束或暂停直播 */
    private void stopPush(int type) {
        SimpleLiveData data = getLiveData();
        // A type of 1 means end, and any other value means pause; the type picks the loading text
        // and is sent to the server.
        RetrofitHelper.with(this).post("api/general/stop-push")
                .param("id", data.subCourseId)
                .param("type", type)
                .showLoading(type == 1 ? "正在结束直播" : "正在暂停直播")
                .callback(new BaseResponseCallback() {
                    // Failure is handled the same way as success, so the local push stops and the
                    // finished state shows whatever the server replied.
                    @Override
                    public void onFailure(BaseResult result) {
                        onLiveFinished(type);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        onLiveFinished(type);
                    }
                }).start();
    }

    private void loadObsPushInfo() {
        RetrofitHelper.with(this).get("api/general/obs-push")
                .param("open_course_id", getLiveData().subCourseId)
                .callback(new BaseResponseCallback<ObsResp>() {
                    @Override
                    public void onSuccess(ObsResp resp) {
                        // Both the OBS address and the code must be present before the dialog
                        // opens; a partial reply is reported as a network error.
                        if (resp != null && resp.data != null && !TextUtils.isEmpty(resp.data.url)
                                && !TextUtils.isEmpty(resp.data.code)) {
                            OBSDialogFt ft = OBSDialogFt.newInstance(resp);
                            FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
                            transition.add(ft, null);
                            // commitAllowingStateLoss keeps a reply that arrives after the
                            // activity saved its state from throwing; the dialog may then be lost
                            // on restore.
                            transition.commitAllowingStateLoss();
                        } else {
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    /** 直播结束回调 */
    private void onLiveFinished(int type) {
        // Broadcasts on the "event_on_live_finished" channel so other screens can react. The
        // posted payload is the channel name itself.
        LiveEventBus.get("event_on_live_finished", String.class).post("event_on_live_finished");
        getBinding().thirdText.setText(type == 1 ? "直播结束" : "直播暂停");
        // Stops the pusher. The camera preview keeps running until onStop.
        updatePushState(false, null);
        getBinding().thirdGroup.setVisibility(View.GONE);
        getBinding().secondGroup.setVisibility(View.VISIBLE);
        // Must run after startTime was set by a successful push start, or the shown length is not
        // measured from a real start.
        updateDuration();
    }

    /** 加入群聊 */
    private void joinChatGroup(String groupId, String liveId) {
        // The second argument is the join message the IM SDK shows to the group.
        V2TIMManager.getInstance().joinGroup(groupId, "进入了直播间", new V2TIMCallback() {

            @Override
            public void onSuccess() {
                // The push address is requested only after the group join succeeds, so viewers'
                // chat is ready before the stream goes out.
                requestPushUrl(liveId);
            }

            @Override
            public void onError(int code, String desc) {
                // Needed because createChatRoom kept the loader open on success.
                dismissLoading();
                showToast(desc);
            }
        });
    }

    @Override
    public View getContentView() {
        // The root layout is returned as the content view.
        return getBinding().rootLayout;
    }

    @Override
    public View[] getOverlayViews() {
        // Lists the views treated as the overlay layer; onViewsVisibilityChanged swaps the icon
        // when they are hidden or shown.
        return new View[] {
                getBinding().shadowRecyclerView, getBinding().fourthText, getBinding().sixthText,
                getBinding().avatarView, getBinding().firstDivider, getBinding().recyclerView,
                getBinding().tenthText, getBinding().fifthText, getBinding().firstImage
        };
    }

    @Override
    public void onViewsVisibilityChanged(boolean hidden) {
        // Shows the return icon while the overlay is hidden and the more icon while it is shown.
        getBinding().fifthImage.setImageResource(hidden ? R.drawable.ic_live_return : R.drawable.ic_live_more);
    }

    @Override
    public void updateOnlineCount(int size) {
        // Formatted with TextHelper.formatNum, unlike the like count, which uses formatNumNoPlus.
        getBinding().tenthText.setText(TextHelper.formatNum(size));
    }

    @Override
    public void showTopMembers(List<V2TIMGroupMemberInfo> list) {
        // Replaces the whole viewer strip. The item animator is disabled in initIntent, so
        // replacing the list does not animate.
        viewerAdapter.setList(list);
    }

    private void showCommentDialog() {
        // A new dialog is built on each open, pre-filled with the saved draft. The field is
        // reassigned so the keyboard listener always reaches the current one.
        commentDialog = new LiveInputDialog(this, inputText, new LiveInputDialog.LiveInputListener() {
            @Override
            public void OnCommentSend(CharSequence text, LiveInputDialog dialog) {
                sendComment(text);
            }

            @Override
            public void OnInputFinish(CharSequence text) {
                inputText = text.toString();
            }

            @Override
            public void onDialogShow() {

            }
        });
        commentDialog.show();
    }

    /** 发送讨论消息 */
    private void sendComment(final CharSequence text) {
        // Sent to the group id from chatRoomResp with normal priority.
        V2TIMManager.getInstance().sendGroupTextMessage(text.toString(), chatRoomResp.data.chatGroupId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // On success the dialog is notified and the draft is dropped, then the
                        // text is appended locally and the list scrolls to it.
                        commentDialog.onCommentSuccess();
                        inputText = null;
                        addLocalMessage(text.toString());
                        refreshMessages();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        showToast(desc);
                    }
                });
    }

    @Override
    public void refreshMessages() {
        // Scrolls to the adapter's item count, the end of the list, so the newest message shows.
        getBinding().shadowRecyclerView.smoothScrollToPosition(getMsgAdapter().getData().size());
    }

    @Override
    public void showShareDialog() {
        SimpleLiveData data = getLiveData();
        List<IShareAction> actions = new ArrayList<>();
        String description = data.userName + "正在直播中，快进来看看吧~";
        String title = data.courseName + "-" + data.title;
        // Example: with an h5Url of H, sub-course 12 and course 3, pageUrl becomes
        // H/pages/openClass/live?liveId=12&courseId=3.
        String pageUrl = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/openClass/live?liveId=" + data.subCourseId
                + "&courseId=" + data.courseId;
        // Adds the current user's id as share_user_id, so the shared link names who shared it.
        String shareUrl = pageUrl + "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();
        actions.add(new WxSessionShareAction(this, shareUrl, description, title, data.coverSize));
        actions.add(new WxCircleShareAction(this, shareUrl, description, title, data.coverSize));
        // The click callback returns false for every type and does no work of its own.
        DialogHelper.showShareDialog(this, actions, new IShareAction.ShareClick() {
            @Override
            @SuppressLint("CheckResult")
            public boolean onAction(int type) {
                return false;
            }
        });
    }

    private void showCartDialog() {
        RetrofitHelper.with(this)
                .get("api/general/open-courses/{userId}/cart".replace("{userId}", getLiveData().userId))
                .showLoading()
                .callback(new BaseResponseCallback<LiveCartResp>() {
                    @Override
                    public void onSuccess(LiveCartResp resp) {
                        // The user id and cart reply are passed together with the flag true.
                        LiveCartDialogFt ft = LiveCartDialogFt.newInstance(getLiveData().userId, resp, true);
                        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
                        transition.add(ft, null);
                        transition.commitAllowingStateLoss();

                    }
                }).start();
    }

    private void showEditMenu() {
        // Reuses the camera picker layout with relabelled rows.
        DialogHelper.showBottomDialog(this, R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                // The variable names are crossed with the view ids. tv_camera is labelled "关注产品"
                // and opens SuggestFundActivity, while tv_gallery is labelled "课程" and opens
                // CourseEditActivity.
                TextView gallery = view.findViewById(R.id.tv_camera);
                TextView camera = view.findViewById(R.id.tv_gallery);
                gallery.setText("关注产品");
                camera.setText("课程");
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_camera:
                                navigateTo(SuggestFundActivity.class);
                                break;
                            case R.id.tv_gallery:
                                navigateTo(CourseEditActivity.class);
                                break;
                        }
                        // tv_cancel matches no case and only reaches this dismiss; every row
                        // closes the sheet.
                        dialog.dismiss();
                    }
                };
                view.findViewById(R.id.tv_gallery).setOnClickListener(listener);
                view.findViewById(R.id.tv_camera).setOnClickListener(listener);
                view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            }
        });
    }

    private void showCloseDialog() {
        // Three actions: confirm ends the stream, cancel pauses it, and the close icon only
        // dismisses the dialog.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_close_live)).build();
        dialog.setClick(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                stopPush(1);
            }
        }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The cancel button calls stopPush(0), which pauses the stream; it does not
                // dismiss the dialog without action.
                stopPush(0);
            }
        }).setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void updateLikeCount(int size) {
        // Stored so the next double tap counts up from the server's value rather than a stale one.
        likeCount = size;
        getBinding().fourthText.setText(
                getString(R.string.live_format_like_num, TextHelper.formatNumNoPlus(size)));
    }

    private void showLikeAnimation(float x, float y) {
        // The offset is subtracted from both coordinates. A tap at (500, 800) with a 60 px offset
        // places the image's top-left at (440, 740).
        int imageSize = getResources().getDimensionPixelSize(R.dimen.live_like_image_offset);
        getBinding().fourthImage.setX(x - imageSize);
        getBinding().fourthImage.setY(y - imageSize);
        ViewAnimator
                .animate(getBinding().fourthImage)
                .alpha(0, 1, 1, 0.3f)
                .duration(1000)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        getBinding().fourthImage.setVisibility(View.VISIBLE);
                    }
                })
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        getBinding().fourthImage.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SimpleLiveData data = getLiveData();
        // Without intent data the screen closes at once, before any view reads the data.
        if (data == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        ImageUtils.loadImage(getBinding().avatarView, checkEmptyText(data.avatar),
                getResources().getDimensionPixelSize(R.dimen.live_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.live_avatar_size));
        getBinding().sixthText.setText(checkEmptyText(data.userName));
        getBinding().ninthText.setText(checkEmptyText(data.title));
        // The start button shows only for status 0 or 5.
        getBinding().firstButton.setVisibility(data.status == 0 || data.status == 5 ? View.VISIBLE : View.GONE);
        // The time range is formatted only when both the start and end strings are non-empty;
        // otherwise checkEmptyText gets null.
        String liveTime = !TextUtils.isEmpty(data.startTime) && !TextUtils.isEmpty(data.endTime) ?
                DateUtils2.formatLiveTime(this, data.startTime, data.endTime) : null;
        getBinding().eighthText.setText(getString(R.string.live_format_start_time, checkEmptyText(liveTime)));
        //预先加载表情
        FaceManager.loadFaceFiles();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Keeps the screen on for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        LogUtils.d("onKeyboardChange", "isPopup=" + isPopup
                                + " keyboardHeight=" + keyboardHeight);
                        // A keyboard that opens while the comment dialog is showing passes its
                        // height to the dialog and switches it to text input. A keyboard that
                        // closes while the dialog is in text mode hides the emoji panel.
                        if (isPopup && commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.setKeyboardHeight(keyboardHeight);
                            commentDialog.setInputStyleText();
                        } else if (!isPopup && commentDialog != null && commentDialog.isShowing()
                                && commentDialog.isInputStyleText()) {
                            commentDialog.hideEmoji();
                        }
                    }
                }).init();
        // RTMP mode. The render view must be set before onStart starts the camera so the preview
        // has a target.
        pusher = new V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
        pusher.setRenderView(getBinding().videoView);
        // The encoder is set to a fixed 960x540 resolution.
        V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(
                V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540);
        pusher.setVideoQuality(param);
        // The observer only logs errors, status changes and warnings; none of them change the UI.
        pusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
                super.onError(errorCode, errorMsg, extraInfo);
                LogUtils.e("onError", "code=" + errorCode + " msg=" + errorMsg);
            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                LogUtils.e("onPushStatusUpdate", "status=" + status + "msg=" + msg + " msg=" + msg);
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                super.onWarning(warningCode, warningMsg, extraInfo);
                LogUtils.e("onWarning", "code=" + warningCode + " msg=" + warningMsg);
            }
        });

        getBinding().shadowRecyclerView.setAdapter(getMsgAdapter());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps short message lists anchored to the bottom.
        layoutManager.setStackFromEnd(true);
        getBinding().shadowRecyclerView.setLayoutManager(layoutManager);
        final int itemMargin = getResources().getDimensionPixelSize(R.dimen.live_item_margin);
        getBinding().shadowRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A fixed bottom gap goes under every message row.
                outRect.bottom = itemMargin;
            }
        });
        viewerAdapter = new LiveViewerAdapter();
        final int viewerMargin = getResources().getDimensionPixelSize(R.dimen.live_viewer_margin);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every viewer avatar, including the first, gets a left margin.
                outRect.left = viewerMargin;
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding().recyclerView.setAdapter(viewerAdapter);
        // Animations are turned off because showTopMembers replaces the whole list.
        getBinding().recyclerView.setItemAnimator(null);
    }

    @Override
    public void initView() {

    }

    /**
     * Builds a message bean with only its text set and appends it to the shared message adapter.
     */
    private void addLocalMessage(String msg) {
        LiveMsgDataBean bean = new LiveMsgDataBean();
        bean.text = msg;
        getMsgAdapter().addData(bean);
    }

    @Override
    public void updateScreenClearUi(boolean start) {
    }

    private void clearPendingState() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_live;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // Layout click bindings resolve to LiveClickHandler methods.
        getBinding().setPresenter(new LiveClickHandler());
        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector receive the rest of the gesture,
                // which is required before onDoubleTap can fire.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showLikeAnimation(e.getX(), e.getY());
                // The praise is sent and the count is bumped locally at once, without waiting for
                // a server reply.
                sendPraise();
                likeCount++;
                updateLikeCount(likeCount);
                return super.onDoubleTap(e);
            }
        });
        // Only touches on thirdDivider feed the detector, so double taps elsewhere do not like.
        getBinding().thirdDivider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return detector.onTouchEvent(motionEvent);
            }
        });
    }

    private void updateDuration() {
        // Whole seconds are split into hours, minutes and seconds, each padded to two digits.
        // Example: 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours past 99 print in
        // full.
        long cost = (System.currentTimeMillis() - startTime) / 1000L;
        long mHours = cost / (60 * 60);
        long mMinutes = (cost % (60 * 60)) / 60;
        long mSeconds = cost % 60;
        StringBuilder time = new StringBuilder();
        if (mHours < 10) {
            time.append("0");
        }
        time.append(mHours).append(":");
        if (mMinutes < 10) {
            time.append("0");
        }
        time.append(mMinutes).append(":");
        if (mSeconds < 10) {
            time.append("0");
        }
        time.append(mSeconds);
        getBinding().secondText.setText(getString(R.string.live_format_time_length, time.toString()));
    }

    @Override
    public void onBackPressed() {
        // Back leaves directly only while closeImage is visible. In every other case it opens the close
        // dialog, so the user ends or pauses the stream first.
        if (getBinding().closeImage.getVisibility() != View.VISIBLE) {
            showCloseDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void updatePushState(boolean start, String url) {
        if (start) {
            // A return code of -5 shows a license-check toast.
            int result = pusher.startPush(url);
            if (result == -5) {
                showToast(" license 校验失败");
            }
        } else {
            // Stops only the push; capture of camera and microphone is handled by onStart and
            // onStop.
            pusher.stopPush();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passing true starts the front camera. Capture begins on every start, including the
        // return from background, before any push.
        pusher.startCamera(true);
        pusher.startMicrophone();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Camera and microphone are released whenever the activity leaves the screen, so a running
        // push carries no new capture until onStart.
        pusher.stopCamera();
        pusher.stopMicrophone();
    }

    /**
     * Its methods are bound through setPresenter in initObserver, so renaming one breaks the
     * layout binding. Each method ignores a tap that isDoubleClick rejects.
     */
    public class LiveClickHandler {
        public void end(View view) {
            if (isDoubleClick()) return;
            // Closes the screen directly, without the close dialog or a stopPush call.
            finish();
        }

        public void close(View view) {
            if (isDoubleClick()) return;
            showCloseDialog();
        }

        public void onMoreClick(View view) {
            if (isDoubleClick()) return;
            // Passes whether the message list is currently visible to showMoreMenu.
            showMoreMenu(getBinding().shadowRecyclerView.getVisibility() == View.VISIBLE);
        }

        public void onCommentClick(View view) {
            if (isDoubleClick()) return;
            showCommentDialog();
        }

        public void onCartClick(View view) {
            if (isDoubleClick()) return;
            showCartDialog();
        }

        public void onEdit(View view) {
            if (isDoubleClick()) return;
            showEditMenu();
        }

        public void onShare(View view) {
            if (isDoubleClick()) return;
            showShareDialog();
        }

        public void start(View view) {
            if (isDoubleClick()) return;
            // Entry point of the start chain: create room, join group, then request the push
            // address.
            createChatRoom();
        }

        public void startOnComputer(View view) {
            if (isDoubleClick()) return;
            // Fetches the OBS address and code for streaming from a computer.
            loadObsPushInfo();
        }
    }
}
