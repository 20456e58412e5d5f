/*
 * Shows the chat conversation list with up to three pinned entries that are built locally (system
 * messages, schedule reminders and, when diagnosis is open, a diagnosis entry) above the IM
 * conversations supplied by the presenter. initListener creates the layout and presenter. initView
 * then registers event observers and fills the pinned entries, first from the count response
 * passed in the arguments and then from a fresh server request. applySystemConversations and
 * applyDiagnoseCount dereference the presenter, so they must run after initListener. Tapping a
 * pinned entry opens its own screen, and tapping a group opens chat directly. Tapping a one-to-one
 * conversation first resolves the peer's user id and checks for an inquiry, which decides between
 * a diagnosis chat and a plain chat.
 */
package com.zenvonor.niuji.im.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.ImIdToUserIdResp;
import com.zenvonor.niuji.bean.response.InquiryCheckResp;
import com.zenvonor.niuji.bean.response.MsgCountResp;
import com.zenvonor.niuji.im.sys.DailyRemindActivity;
import com.zenvonor.niuji.im.sys.SysMsgActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseListActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.NotificationHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener;
import com.tencent.qcloud.tuicore.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuicore.component.action.PopMenuAction;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.diagnose.DiagnoseRefreshEvent;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.setting.ConversationLayoutSetting;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class CustomConversationFragment extends BaseFragment {

    private ConversationLayout conversationLayout;
    private ConversationPresenter presenter;
    /**
     * Shared by initPopMenuAction, which fills it, and showItemPopMenu, which reads it by position
     * and renames its pin entry in place.
     */
    private List<PopMenuAction> popMenuActions = new ArrayList<>();
    private ListView popMenuListView;
    private PopDialogAdapter popDialogAdapter;
    private PopupWindow popupWindow;

    /**
     * Argument key read by isShowTitle; newInstance always writes it.
     */
    private static final String SHOW_TITLE_ARG = "show_title";

    /**
     * Argument key read by isDiagnoseOpen. It decides whether the diagnosis entry exists and
     * whether resume and refresh events fetch counts.
     */
    private static final String IS_DIAGNOSE_OPEN_ARG = "is_diagnose_open";

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.status_bar_color)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.tui_status_bar_font_color)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_custom_conversation;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume only the diagnosis count is refreshed. The pinned entries are rebuilt only by
        // loadMessageCounts.
        if (isDiagnoseOpen()) {
            fetchMessageCounts();
        }
    }

    /**
     * Clears the adapter's long-press highlight and redraws the row at its current position. The
     * isClick check makes repeated calls harmless, so both the menu click and the dismiss listener
     * can call it.
     */
    public void restoreConversationItemBackground() {
        if (conversationLayout.getConversationList().getAdapter() != null
                && conversationLayout.getConversationList().getAdapter().isClick()) {
            conversationLayout.getConversationList().getAdapter().setClick(false);
            conversationLayout.getConversationList().getAdapter().notifyItemChanged(
                    conversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Observers are attached before the first load, so pushes arriving during that request
        // trigger another load (or are skipped while one is in flight).
        registerLiveEvent();

        // Arguments give an immediate list before the network reply. loadMessageCounts then
        // replaces the pinned entries, or on failure resets them to plain entries with no counts.
        if (getMsgCountArgument() != null) {
            applySystemConversations(getMsgCountArgument());
        }
        loadMessageCounts();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // Must be assigned before restoreConversationItemBackground and the menu helpers run,
        // since they dereference it.
        conversationLayout = rootView.findViewById(R.id.conversation_layout);

        View topBar = rootView.findViewById(R.id.topbar);
        topBar.setVisibility(isShowTitle() ? View.VISIBLE : View.GONE);

        presenter = new ConversationPresenter();
        presenter.setConversationListener();
        if (isDiagnoseOpen()) {
            // Set before setPresenter and initDefault, so the presenter already knows the mode
            // when the layout first binds to it.
            presenter.setDiagnoseOpen(true);
        }
        conversationLayout.setPresenter(presenter);
        conversationLayout.initDefault();

        ConversationLayoutSetting.customizeConversation(conversationLayout);
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // These ids are the ones applySystemConversations gives its pinned entries, so
                // each tap routes to that entry's screen instead of a chat.
                if (messageInfo.getConversationId().equals("sys_msg_id")) {
                    navigateTo(SysMsgActivity.class);
                } else if (messageInfo.getConversationId().equals("daily_remind")) {
                    navigateTo(DailyRemindActivity.class);
                } else if (messageInfo.getConversationId().equals("diagnose_id")) {
                    navigateTo(DiagnoseListActivity.class);
                } else {
                    // Group chats open directly. One-to-one items carry an IM id that must first
                    // be mapped to an app user id for the inquiry check.
                    if (messageInfo.isGroup()) {
                        startChatActivity(messageInfo);
                    } else {
                        resolveImIdAndOpenChat(messageInfo, messageInfo.getId());
                    }
                }
            }
        });
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                // Pinned entries exist only locally, so pin, delete and clear actions are not
                // offered for them.
                if (messageInfo.getConversationId().equals("sys_msg_id")
                        || messageInfo.getConversationId().equals("daily_remind")
                        || messageInfo.getConversationId().equals("diagnose_id")) {
                    return;
                }
                showItemPopMenu(view, messageInfo);
            }
        });

        initPopMenuAction();
        restoreConversationItemBackground();
    }

    /**
     * Maps the IM id to a user id on the server. The loading dialog is kept open on success so it
     * spans the following inquiry check. Each exit path here that does not continue the chain
     * dismisses it explicitly. If the request fails, no chat is opened. If the user id is empty,
     * an ordinary chat is opened.
     */
    private void resolveImIdAndOpenChat(ConversationInfo messageInfo, String imId) {
        RetrofitHelper.with(this)
                .post("api/general/imid-for-userid")
                .param("im_id", imId)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<ImIdToUserIdResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        CustomConversationFragment.this.dismissLoading();
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(ImIdToUserIdResp data) {
                        if (data != null && data.data != null && !TextUtils.isEmpty(data.data.userId)) {
                            // The peer's resolved id becomes to_user_id and the signed-in user's
                            // id becomes from_user_id.
                            checkInquiryAndOpen(messageInfo, data.data.userId, NiujiApp.getApp().getNiujiUserId());
                        } else {
                            CustomConversationFragment.this.dismissLoading();
                            startChatActivity(messageInfo);
                        }
                    }
                })
                .start();
    }

    /**
     * Cancels the previous call still held in msgCountRequest before starting a new one, so
     * repeated resumes or refresh events leave at most one of these requests running. Failures are
     * ignored. Success updates only the diagnosis count, not the pinned entries.
     */
    private void fetchMessageCounts() {
        if (msgCountRequest != null && msgCountRequest.getCall() != null) {
            msgCountRequest.getCall().cancel();
        }
        msgCountRequest = RetrofitHelper.with(this)
                .get("api/general/message/counts")
                .callback(new BaseResponseCallback<MsgCountResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                    }

                    @Override
                    public void onSuccess(MsgCountResp data) {
                        applyDiagnoseCount(data);
                    }
                })
                .start();
    }

    /**
     * Opens a diagnosis chat as a non-teacher, carrying the server's status, only when isInquiry
     * equals 1. A null body, null data or any other value falls back to a normal one-to-one chat.
     */
    private void checkInquiryAndOpen(ConversationInfo messageInfo, String toUserId, String userId) {
        RetrofitHelper
                .with(this)
                .get("api/general/inquiry-check")
                .param("from_user_id", userId)
                .param("to_user_id", toUserId)
                .showLoading()
                .callback(new BaseResponseCallback<InquiryCheckResp>() {
                    @Override
                    public void onSuccess(InquiryCheckResp data) {
                        if (data != null && data.data != null && data.data.isInquiry == 1) {
                            final IMHelper imHelper = IMHelper.INSTANCE;

                            DiagnoseInfo diagnoseInfo = new DiagnoseInfo();
                            diagnoseInfo.isTeacher = false;
                            diagnoseInfo.status = data.data.status;

                            imHelper.startDiagnoseChat(
                                    getActivity(),
                                    messageInfo.getId(),
                                    messageInfo.getTitle(),
                                    diagnoseInfo);
                        } else {
                            startChatActivity(messageInfo);
                        }
                    }
                }).start();
    }

    /**
     * Packs the initial count response (as a Serializable) and both flags into the arguments,
     * which the getters below read back.
     */
    public static CustomConversationFragment newInstance(MsgCountResp dataEntity, boolean showTitle, boolean isDiagnoseOpen) {
        CustomConversationFragment customConversationFragment = new CustomConversationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", dataEntity);
        bundle.putBoolean(SHOW_TITLE_ARG, showTitle);
        bundle.putBoolean(IS_DIAGNOSE_OPEN_ARG, isDiagnoseOpen);
        customConversationFragment.setArguments(bundle);
        return customConversationFragment;
    }

    private MsgCountResp getMsgCountArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return (MsgCountResp) bundle.getSerializable("intent_data");
        }
        return null;
    }

    /**
     * Guards loadMessageCounts against overlapping calls. The flag is cleared in both callbacks,
     * so a request that never calls back would block later loads.
     */
    private final PagingState loadingState = new PagingState();
    /**
     * Holds only the request started by fetchMessageCounts, so that method can cancel it.
     * loadMessageCounts does not use this field.
     */
    private Request msgCountRequest;

    /**
     * Skips the call while one is in flight, so a burst of push events causes one request. Failure
     * rebuilds the pinned entries with null, giving them no time, text or unread count, rather
     * than leaving the argument values.
     */
    private void loadMessageCounts() {
        if (loadingState.isLoading()) {
            return;
        }
        loadingState.setLoading(true);
        RetrofitHelper
                .with(this)
                .get("api/general/message/counts")
                .callback(new BaseResponseCallback<MsgCountResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        loadingState.setLoading(false);
                        applySystemConversations(null);
                    }

                    @Override
                    public void onSuccess(MsgCountResp data) {
                        loadingState.setLoading(false);
                        applySystemConversations(data);
                    }
                }).start();
    }

    /**
     * The defaults differ: with no arguments the mode is on, but with arguments lacking the key it
     * is off. newInstance always sets the key.
     */
    private boolean isDiagnoseOpen() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean(IS_DIAGNOSE_OPEN_ARG, false);
        }

        return true;
    }

    /**
     * Does nothing unless the inquiry section exists. Otherwise the same count goes to the
     * presenter, to NotificationHelper, and out through the shared change event.
     */
    private void applyDiagnoseCount(MsgCountResp dataEntity) {
        if (dataEntity != null && dataEntity.data != null && dataEntity.data.inquiry != null) {
            presenter.onDiagnoseCountChanged(dataEntity.data.inquiry.count);
            NotificationHelper.getInstance().setDiagnoseCount(dataEntity.data.inquiry.count);
            notifySysMsgNumChanged();
        }
    }

    private void notifySysMsgNumChanged() {
        // The payload is just the event name. Listeners react to the post itself.
        LiveEventBus.get("event_on_sys_msg_num_changed", String.class).post("event_on_sys_msg_num_changed");
    }

    /**
     * Builds a new list on every call and hands it to the presenter whole. Order keys MAX, MAX-1
     * and MAX-2 give system, schedule and diagnosis distinct keys above any ordinary value.
     */
    private void applySystemConversations(MsgCountResp dataEntity) {
        List<ConversationInfo> messages = new ArrayList<>();
        ConversationInfo sysMsg = new ConversationInfo();
        sysMsg.setTop(true);
        sysMsg.setTitle("系统消息");
        sysMsg.setAtInfoText("");
        sysMsg.setConversationId("sys_msg_id");
        sysMsg.setId("sys_msg_id");
        sysMsg.setOrderKey(Long.MAX_VALUE);

        ConversationInfo dailyRemind = new ConversationInfo();
        dailyRemind.setTop(true);
        dailyRemind.setTitle("日程提醒");
        dailyRemind.setAtInfoText("");
        dailyRemind.setConversationId("daily_remind");
        dailyRemind.setId("daily_remind");
        dailyRemind.setOrderKey(Long.MAX_VALUE - 1);

        messages.add(sysMsg);
        messages.add(dailyRemind);

        ConversationInfo diagnoseRemind = null;
        if (isDiagnoseOpen()) {
            diagnoseRemind = new ConversationInfo();
            diagnoseRemind.setTop(true);
            diagnoseRemind.setTitle("账本诊断");
            diagnoseRemind.setAtInfoText("");
            diagnoseRemind.setConversationId("diagnose_id");
            diagnoseRemind.setId("diagnose_id");
            diagnoseRemind.setOrderKey(Long.MAX_VALUE - 2);

            messages.add(diagnoseRemind);
        }

        if (dataEntity != null && dataEntity.data != null) {
            if (dataEntity.data.system != null) {
                // createdAt is parsed with the format from resources. If parsing fails, the entry
                // gets no time or preview text, but its unread count is still applied.
                Date pushTime = DateUtils2.parseTime(dataEntity.data.system.createdAt, getString(R.string.format_source_date_time));
                if (pushTime != null) {
                    // Milliseconds are turned into seconds by integer division, e.g.
                    // 1,700,000,000,123 ms gives 1,700,000,000.
                    sysMsg.setLastMessageTime(pushTime.getTime() / 1000);
                    // Wraps the server title in a text message object so the list row can show it
                    // as the last-message preview.
                    sysMsg.setLastMessage(V2TIMManager.getMessageManager().createTextMessage(dataEntity.data.system.title));
                }
                sysMsg.setUnRead(dataEntity.data.system.count);
                NotificationHelper.getInstance().setSysMsgCount(dataEntity.data.system.count);
            }

            if (dataEntity.data.schedule != null) {
                Date pushTime = DateUtils2.parseTime(dataEntity.data.schedule.createdAt, getString(R.string.format_source_date_time));
                if (pushTime != null) {
                    dailyRemind.setLastMessageTime(pushTime.getTime() / 1000);
                    dailyRemind.setLastMessage(V2TIMManager.getMessageManager().createTextMessage(dataEntity.data.schedule.title));
                }
                dailyRemind.setUnRead(dataEntity.data.schedule.count);
                NotificationHelper.getInstance().setDailyCount(dataEntity.data.schedule.count);
            }

            // diagnoseRemind is only non-null when the mode was on at build time. The null check
            // also keeps the setters below from failing if the two calls ever disagree.
            if (dataEntity.data.inquiry != null && isDiagnoseOpen() && diagnoseRemind != null) {
                Date pushTime = DateUtils2.parseTime(dataEntity.data.inquiry.createdAt, getString(R.string.format_source_date_time));
                if (pushTime != null) {
                    diagnoseRemind.setLastMessageTime(pushTime.getTime() / 1000);
                    diagnoseRemind.setLastMessage(V2TIMManager.getMessageManager().createTextMessage(dataEntity.data.inquiry.title));
                }
                diagnoseRemind.setUnRead(dataEntity.data.inquiry.count);
                NotificationHelper.getInstance().setDiagnoseCount(dataEntity.data.inquiry.count);
            }
        }
        // Posted even when the response is null, so listeners re-read the NotificationHelper
        // counts after every rebuild.
        notifySysMsgNumChanged();

        presenter.onSysConversationChanged(messages);
    }

    private boolean isShowTitle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Shows the title bar unless the arguments say otherwise, and also when there are no
            // arguments.
            return bundle.getBoolean(SHOW_TITLE_ARG, true);
        }

        return true;
    }

    /**
     * Creates the pin, delete and clear actions in that order, matching menu rows by index. The
     * list is cleared before refilling, so repeated calls never duplicate entries.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> pops = new ArrayList<>();

        PopMenuAction top = new PopMenuAction();
        top.setActionName(getResources().getString(R.string.chat_top));
        top.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The pin action's label is swapped between pin and unpin by showItemPopMenu. This
                // callback only reports errors; success needs no handling.
                conversationLayout.setConversationTop((ConversationInfo) data, new IUIKitCallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // Shows the module, numeric code and description from the layout's failure
                        // callback.
                        ToastUtil.toastLongMessage(module + ", Error code = " + errCode + ", desc = " + errMsg);
                    }
                });
            }
        });
        pops.add(top);

        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.deleteConversation((ConversationInfo) data);
            }
        });
        delete.setActionName(getResources().getString(R.string.chat_delete));
        pops.add(delete);

        PopMenuAction clear = new PopMenuAction();
        clear.setActionName(getResources().getString(R.string.clear_conversation_message));
        clear.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.clearConversationMessage((ConversationInfo) data);
            }
        });
        pops.add(clear);

        popMenuActions.clear();
        popMenuActions.addAll(pops);
    }

    private void registerLiveEvent() {
        // observe(this, ...) ties each observer to this fragment's lifecycle. New pushes and a
        // read system message reload all pinned entries. A diagnosis refresh only re-fetches that
        // count.
        LiveEventBus.get("event_on_push_message_arrived", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadMessageCounts();
            }
        });
        LiveEventBus.get("event_on_sys_msg_detail_read", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadMessageCounts();
            }
        });
        LiveEventBus.get("diagnose_refresh_event", DiagnoseRefreshEvent.class).observe(this, new Observer<DiagnoseRefreshEvent>() {
            @Override
            public void onChanged(DiagnoseRefreshEvent value) {
                fetchMessageCounts();
            }
        });
    }

    /**
     * Inflates a new content view and popup on each long press. The actions stay shared, so row
     * positions map straight to popMenuActions indexes.
     */
    private void showItemPopMenu(View v, ConversationInfo messageInfo) {
        if (popMenuActions == null || popMenuActions.size() == 0) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View contentView = mInflater.inflate(R.layout.conversation_pop_menu_layout, null);

        popMenuListView = contentView.findViewById(R.id.pop_menu_list);

        popMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped conversation is captured from the long press, not taken from the row
                // data.
                PopMenuAction action = popMenuActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                // Dismissing also fires the dismiss listener's restore; the isClick check makes
                // the second call a no-op.
                popupWindow.dismiss();
                restoreConversationItemBackground();
            }
        });

        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
            // Labels are matched against the current resource strings, so a pinned item shows
            // unpin and any other item shows pin, whatever the previous press left behind.
            if (messageInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }

        popDialogAdapter = new PopDialogAdapter();
        popMenuListView.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(popMenuActions);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
            }
        });

        // The popup opens half the row's width to the right and a third of its height up.
        // destHeight assumes three rows of 45dp. If the menu would pass the layout's bottom, it is
        // lifted by that height. Example: row height 90, y 1000, bottom 1100, density 2:
        // destHeight is 270 and yOff is -30. -30+270+1000+90=1330 exceeds 1100, so yOff becomes
        // -300.
        int xOff = v.getWidth() / 2;
        int yOff = -v.getHeight() / 3;
        int destHeight = ScreenUtil.dip2px(45) * 3;
        if (yOff + destHeight + v.getY() + v.getHeight() > conversationLayout.getBottom()) {
            yOff -= destHeight;
        }
        popupWindow.showAsDropDown(v, xOff, yOff, Gravity.START | Gravity.TOP);
    }

    /**
     * Builds the bundle that the TUI chat screens read. Draft fields are added only when a draft
     * exists. Face URL, group type and the at-mention list are added only for groups. The screen
     * is launched by its registered name through TUICore.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        if (conversationInfo.isGroup()) {
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            bundle.putString("groupType", conversationInfo.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }
        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }
}
