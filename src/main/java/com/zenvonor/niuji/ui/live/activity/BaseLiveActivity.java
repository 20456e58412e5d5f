/*
 * Provides the shared behaviour of live-room screens for the Tencent IM group named by
 * getGroupId(). In onCreate it subscribes to group text and custom messages and to member enter
 * and leave events. Chat messages go into a lazily created LiveMsgAdapter, and membership events
 * update a local member list, of which the first three members are passed to showTopMembers. The
 * online count is polled every 10 seconds from the moment the listeners are registered. The class
 * also offers like sending and polling, a "more" menu that hides overlay views or toggles a
 * clear-screen flag, and loading share options before the share dialog opens. Subclasses supply
 * the group id, the views and the UI hooks, and onDestroy removes both IM listeners.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.LiveMsgDataBean;
import com.zenvonor.niuji.bean.response.LiveLikeResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.share.ClearScreenAction;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.OrientationAction;
import com.zenvonor.niuji.bean.share.ShareMoreAction;
import com.zenvonor.niuji.ui.adapter.LiveMsgAdapter;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.DialogHelper;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VB is the data binding type handed to BaseActivity; useDataBinding returns true, so subclasses
 * are expected to inflate through it.
 */
public abstract class BaseLiveActivity<VB extends ViewDataBinding> extends BaseActivity<VB> {
    private V2TIMSimpleMsgListener simpleMsgListener;
    /**
     * Created only by getMsgAdapter; until a subclass calls it, incoming group messages are
     * dropped rather than queued.
     */
    private LiveMsgAdapter msgAdapter;

    public abstract View getContentView();

    /**
     * Local copy of the group's members, with newly entered members at the front; onCreate creates
     * it and loadGroupMembers refills it.
     */
    private List<V2TIMGroupMemberInfo> groupMembers;
    /**
     * Scratch list reused by addNewMembers and onMemberLeave, each of which clears it before use.
     */
    private List<V2TIMGroupMemberInfo> pendingMembers;
    private boolean screenCleared;

    public abstract String getGroupId();

    public abstract void updateOnlineCount(int count);

    public abstract void showTopMembers(List<V2TIMGroupMemberInfo> members);

    /**
     * Takes at most the first three members in list order, e.g. five members give members 0 to 2,
     * two members give both, and an empty list still calls showTopMembers with an empty list.
     */
    private void updateTopMembers() {
        List<V2TIMGroupMemberInfo> displayMembers = new ArrayList<>();
        if (groupMembers.size() > 3) {
            for (int i = 0; i < 3; i++) {
                displayMembers.add(groupMembers.get(i));
            }
        } else {
            displayMembers.addAll(groupMembers);
        }

        showTopMembers(displayMembers);
    }

    public abstract void refreshMessages();

    private V2TIMGroupListener groupListener;

    private void registerListeners(boolean register) {
        if (register) {
            simpleMsgListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                    super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                    // Messages for other groups are ignored, as are all messages while the adapter
                    // does not yet exist.
                    if (groupID.equals(getGroupId()) && msgAdapter != null) {
                        LiveMsgDataBean msg = new LiveMsgDataBean();
                        // The stored text is the received text with a full-width colon in front of
                        // it.
                        msg.text = "：" + text;
                        msg.sender = sender;
                        msgAdapter.addData(msg);
                        refreshMessages();
                    }
                }

                @Override
                public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                    super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                    if (groupID.equals(getGroupId()) && msgAdapter != null) {
                        // The payload is decoded with the platform default charset; a payload that
                        // is not a JSON object throws JSONException and is skipped silently.
                        String customMsg = new String(customData);
                        try {
                            JSONObject object = new JSONObject(customMsg);
                            // optString yields an empty string when "type" is absent, so only
                            // messages whose type is exactly "1" are shown and all others are
                            // dropped.
                            String customMsgType = object.optString("type");
                            if ("1".equals(customMsgType)) {
                                LiveMsgDataBean msg = new LiveMsgDataBean();
                                msg.customMsgType = Integer.parseInt(customMsgType);
                                msg.customMsg = customMsg;
                                msg.sender = sender;
                                msgAdapter.addData(msg);
                                refreshMessages();
                            }
    } catch (JSONException ignore) {
                        }
}
}

        };

            V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);

            groupListener = new V2TIMGroupListener() {
                @Override
                public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
                    super.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList);
                }

                @Override
                public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                    super.onMemberEnter(groupID, memberList);
                    if (groupID.equals(getGroupId())) {
                        // With no local list yet, the whole list is fetched from the server
                        // instead of merging the entered members.
                        if (groupMembers.isEmpty()) {
                            loadGroupMembers();
                        } else {
                            addNewMembers(memberList);
                            updateTopMembers();
                        }
                    }
                }

                @Override
                public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                    super.onMemberLeave(groupID, member);
                    if (groupID.equals(getGroupId())) {
                        // With fewer than four members cached (the isEmpty check is already
                        // covered by this), a full reload refills the top three from the server.
                        // Larger lists just drop the leaving member locally.
                        if (groupMembers.isEmpty() || groupMembers.size() < 4) {
                            loadGroupMembers();
                        } else {
                            pendingMembers.clear();
                            for (V2TIMGroupMemberInfo info : groupMembers) {
                                // A leaving member without a user id matches nothing, so the list
                                // stays unchanged but is still redisplayed.
                                if (member.getUserID() != null) {
                                    if (member.getUserID().equals(info.getUserID())) {
                                        pendingMembers.add(info);
                                    }
                                }
                            }
                            if (!pendingMembers.isEmpty()) {
                                groupMembers.removeAll(pendingMembers);
                            }
                            updateTopMembers();
                        }

        }
    }
};

            V2TIMManager.getInstance().addGroupListener(groupListener);
            // Polling starts as part of registration, so it begins in onCreate and keeps
            // rescheduling itself on the base handler.
            startOnlineCountPolling();
        } else {
            // Removal uses the same listener instances that registration stored in the fields.
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
            V2TIMManager.getInstance().removeGroupListener(groupListener);
        }
    }

    /**
     * Prepends members whose user id is not already cached, keeping their order. For example,
     * cached [A,B] and entered [B,C,D] give pending [C,D] and then [C,D,A,B]. Cached entries with
     * a null user id never match, and duplicates within memberList itself are both added.
     */
    private void addNewMembers(List<V2TIMGroupMemberInfo> memberList) {
        pendingMembers.clear();
        for (V2TIMGroupMemberInfo member : memberList) {
            boolean existed = false;
            for (V2TIMGroupMemberInfo info : groupMembers) {
                if (info.getUserID() != null && info.getUserID().equals(member.getUserID())) {
                    existed = true;
                    break;
                }
            }
            if (existed)
                continue;
            pendingMembers.add(member);
        }
        if (!pendingMembers.isEmpty())
            groupMembers.addAll(0, pendingMembers);
    }

    public abstract void onViewsVisibilityChanged(boolean dismiss);

    /**
     * dismiss true sets every view to GONE and false sets them back to VISIBLE; the subclass hook
     * runs after all views are updated.
     */
    public void setViewsVisibility(boolean dismiss, View[] views) {
        for (View v : views) {
            v.setVisibility(dismiss ? View.GONE : View.VISIBLE);
        }
        onViewsVisibilityChanged(dismiss);
    }

    public abstract View[] getOverlayViews();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.app_color_black)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Sends a PUT to the group's praise endpoint; success and failure are both ignored, so the
     * shown like count only changes through polling.
     */
    public void sendPraise() {
        String url = "api/general/live-groups/{id}/praise".replace("{id}", getGroupId());
        RetrofitHelper.with(this).put(url).callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult data) {

            }

            @Override
            public void onFailure(BaseResult failedResult) {

            }
        }).start();
    }

    /**
     * The first request runs as soon as the handler processes the post, then the task repeats
     * every 10000 ms and reports data.data.num to updateLikeCount.
     */
    public void startPraisePolling() {
        getBaseHandler().post(new Runnable() {
            @Override
            public void run() {
                String url = "api/general/live-groups/{id}/praise".replace("{id}", getGroupId());
                RetrofitHelper.with(BaseLiveActivity.this)
                        .get(url)
                        .callback(new BaseResponseCallback<LiveLikeResp>() {
                            @Override
                            public void onSuccess(LiveLikeResp data) {
                                updateLikeCount(data.data.num);
                            }

                            @Override
                            public void onFailure(BaseResult failedResult) {

                            }
                        })
                        .start();
                // The next run is scheduled right after the request starts, not after its
                // response, so slow responses can overlap with later requests.
                getBaseHandler().postDelayed(this, 10000);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before the member lists exist; the member callbacks depend on
        // groupMembers and pendingMembers being created here before any event arrives.
        registerListeners(true);
        groupMembers = new ArrayList<>();
        pendingMembers = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // The listeners are removed before the base class tears down, so no IM callback reaches an
        // activity that has already been destroyed.
        registerListeners(false);
        super.onDestroy();
    }

    public abstract void updateLikeCount(int count);

    public void loadGroupMembers() {
        // Issues a single request starting at sequence 0L; no further pages are requested.
        V2TIMManager.getGroupManager().getGroupMemberList(getGroupId(), 0, 0L, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                // The cache is replaced rather than merged; a null member list from the server
                // leaves it empty, and showTopMembers then receives an empty list.
                groupMembers.clear();
                if (v2TIMGroupMemberInfoResult.getMemberInfoList() != null) {
                    groupMembers.addAll(v2TIMGroupMemberInfoResult.getMemberInfoList());
                }
                updateTopMembers();
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Lazily creates the adapter on first call, and the same instance is returned afterwards.
     */
    public LiveMsgAdapter getMsgAdapter() {
        if (msgAdapter == null)
            msgAdapter = new LiveMsgAdapter();
        return msgAdapter;
    }



    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Options cached in ShareUtil open the share dialog at once; otherwise they are fetched with a
     * loading indicator and the dialog opens after a successful response.
     */
    public void ensureOptionsLoaded() {
        if(ShareUtil.INSTANCE.getOptions()!=null){
            showShareDialog();
        }else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp data) {
                            // The response is cached even when it is null, so a later call with
                            // null cached options fetches again.
                            ShareUtil.INSTANCE.setOptions(data);
                            if (data != null) {
                                showShareDialog();
                            } else {
                                showToast(getString(R.string.network_server_data_error));
                            }
                        }

                        @Override
                        public void onFailure(BaseResult failedResult) {
                            super.onFailure(failedResult);
                        }
                    })
                    .start();
        }

    }

    public abstract void showShareDialog();

    /**
     * With show true, the menu lists more, clear screen and, only for LivePlayActivity, the
     * orientation action; with false, the overlay views are made visible again.
     */
    public void showMoreMenu(boolean show) {
        if (show) {
            List<IShareAction> actions = new ArrayList<>();
            actions.add(new ShareMoreAction());
            actions.add(new ClearScreenAction());
            if (this instanceof LivePlayActivity) {
                actions.add(new OrientationAction());
            }
            DialogHelper.showShareDialog(this, actions, "更多", new IShareAction.ShareClick() {
                @Override
                public boolean onAction(int action) {
                    switch (action) {
                        case ShareMoreAction.TYPE_MORE:
                            ensureOptionsLoaded();
                            break;
                        case ClearScreenAction.TYPE_CLEAR_SCREEN:
                            // Clear screen hides the subclass's overlay views and notifies
                            // onViewsVisibilityChanged with true.
                            setViewsVisibility(true, getOverlayViews());
                            break;
                        case OrientationAction.TYPE_ORIENTATION:
                            // The negated value is passed to the subclass before the field is
                            // flipped, so UI and field agree afterwards, e.g. false becomes true
                            // in both.
                            updateScreenClearUi(!screenCleared);
                            screenCleared = !screenCleared;
                            break;
                    }
                    return false;
                }
            });
        } else {
            setViewsVisibility(false, getOverlayViews());
        }

    }

    public abstract void updateScreenClearUi(boolean screenCleared);

    /**
     * Runs a first count query as soon as the handler processes the post, then every 10000 ms;
     * failed queries are ignored and polling continues.
     */
    public void startOnlineCountPolling() {
        getBaseHandler().post(new Runnable() {
            @Override
            public void run() {
                V2TIMManager.getGroupManager().getGroupOnlineMemberCount(getGroupId(), new V2TIMValueCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        updateOnlineCount(integer);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                getBaseHandler().postDelayed(this, 10000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 200 ms after each resume so the content view has normally been laid out; a null
        // view from getContentView skips the step. The view's width and height then replace its
        // layout params values, such as match-parent settings.
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                final View view = getContentView();

                // Pin the content view to its current measured size
                if (view != null) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                }

            }
        }, 200);
    }
}
