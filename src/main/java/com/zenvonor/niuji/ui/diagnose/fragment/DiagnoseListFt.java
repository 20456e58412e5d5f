/*
 * Shows a paged, pull-to-refresh list of diagnosis records filtered by the type stored in the
 * fragment arguments, and keeps the rows current from chat messages. initView registers a
 * chat-message listener and an event-bus observer, then shows a skeleton placeholder. The first
 * onResume starts an automatic refresh whose listener resets the pager and calls loadList. Each
 * accepted response swaps the placeholder for the real RecyclerView and hands rows to
 * applyListData. Tapping a row runs two requests in sequence before the chat screen opens.
 * Incoming messages from either source go through handleIncomingMessage, which updates, moves,
 * removes or fetches a row depending on the list type and the message class.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CheckInquiriesResp;
import com.zenvonor.niuji.bean.response.DiagnoseDetailResp;
import com.zenvonor.niuji.bean.response.DiagnoseListResp;
import com.zenvonor.niuji.bean.response.InquiryCheckResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.broadcast.event.ImStatusEvent;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.DiagnoseListAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.IMHelper;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseMsgEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.DiagnoseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.EndMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.RefuseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.TeacherInquiringMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.UserInquiringMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 功能说明：诊断列表页面
 * 通过传递intent_data不同值来加载不同的列表数据
 */
public class DiagnoseListFt extends BaseFragment<FtCommonRefreshBinding> {

    public static final int TYPE_ALL = 0x01;
    // 导师
    public static final int TYPE_TEACHER = 0x02;
    // 用户
    public static final int TYPE_USER = 0x03;
    // 已结束
    public static final int TYPE_ENDED = 0x04;
    // 已拒绝
    public static final int TYPE_REFUSED = 0x05;
    // 分页对象
    private final PagingState pager = new PagingState();

    // 列表适配器
    private DiagnoseListAdapter adapter;

    /**
     * True while the refresh layout holds the real RecyclerView; showSkeleton clears it and
     * attachRefreshContent sets it, so the swap back happens once per placeholder.
     */
    private boolean refreshContentAttached;
    /**
     * Set on the first onResume so the automatic refresh runs only once per fragment instance, not
     * on every return to the screen.
     */
    private boolean autoRefreshed;

    /**
     * Kept so onDestroy can remove the same listener instance it added to the chat message
     * manager.
     */
    private V2TIMAdvancedMsgListener messageListener;

    public static DiagnoseListFt newInstance(@IntRange(from = TYPE_ALL, to = TYPE_REFUSED) int type) {
        DiagnoseListFt ft = new DiagnoseListFt();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", type);
        ft.setArguments(bundle);
        return ft;
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // The cast relies on the layout declaring a MaterialHeader; any other header type would
        // throw ClassCastException here.
        MaterialHeader mMaterialHeader = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        mMaterialHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off while the list restarts from the first page, so a
                // bottom-of-list trigger cannot append to rows about to be replaced; the loadList
                // success and failure callbacks switch it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // Must run before loadList, which reads the page number and generation for the new
                // request from the pager as reset leaves them.
                pager.reset();
                loadList();
                // Tells other listeners of this key to refresh their diagnosis-analysis state; the
                // payload is the key string itself.
                LiveEventBus.get("event_on_refresh_diagnose_analyse_state", String.class)
                        .post("event_on_refresh_diagnose_analyse_state");
            }
        });
        adapter = new DiagnoseListAdapter();
        // With this off, load-more does not fire on its own when the first page is too short to
        // fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList();
            }
        });

        // btn_analyse opens the analysis screen for the row's fromUserId, adding the customer name
        // only when one exists; btn_diagnose takes the same path as tapping the row itself.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DiagnoseListResp.DiagnoseBean item = DiagnoseListFt.this.adapter.getItem(position);
                if (view.getId() == R.id.btn_analyse) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", item.fromUserId);
                    if (item.user != null && !TextUtils.isEmpty(item.user.name)) {
                        // 传递用户名称以便展示
                        bundle.putString("customer_name", item.user.name);
                    }
                    DiagnoseListFt.this.navigateTo(DiagnoseAnalyseActivity.class, bundle);
                } else if (view.getId() == R.id.btn_diagnose) {
                    // A missing user or user name is passed on as an empty string, so the chat
                    // screen never receives a null name.
                    checkInquiry(item.toUserId, item.fromUserId, item.fromAccount, item.user == null || item.user.name == null ? "" : item.user.name, item.status);
                }
            }
        }, true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DiagnoseListResp.DiagnoseBean item = DiagnoseListFt.this.adapter.getItem(position);
                checkInquiry(item.toUserId, item.fromUserId, item.fromAccount, item.user == null || item.user.name == null ? "" : item.user.name, item.status);
            }
        }, true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
        // The same three margins are applied to the skeleton list in showSkeleton, so the
        // placeholder rows line up with the real ones.
        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int firstItemMarginTop = getResources().getDimensionPixelSize(R.dimen.new_main_my_interest_margin);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_bottom);
        // Only data rows get spacing: footer, load-more, empty and header views return early with
        // zero offsets. The row at adapter position 0 gets the extra top margin; every row gets
        // the side and bottom margins.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, and
                // such a view is left without offsets.
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    if (type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW
                            || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW) {
                        return;
                    }
                    outRect.top = position == 0 ? firstItemMarginTop : 0;
                    outRect.right = outRect.left = marginStart;
                    outRect.bottom = marginBottom;
                }
            }
        });
    }

    /**
     * First of two chained requests behind a row tap. The loading dialog stays up on success so
     * startDiagnoseChat can continue under it. When the server reports isInquiry == 1, its status
     * replaces the row's status. For example, a row with status 0 and a response of isInquiry 1
     * with status 2 opens the chat with status 2. A null response or null data only dismisses the
     * dialog.
     */
    private void checkInquiry(final String toUserId, final String fromUserId, final String fromAccount, final String name, final int status) {
        RetrofitHelper.with(this)
                .get("api/general/inquiry-check")
                .param("from_user_id", fromUserId)
                .param("to_user_id", toUserId)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<InquiryCheckResp>() {
                    @Override
                    public void onSuccess(InquiryCheckResp respBean) {
                        if (respBean != null && respBean.data != null) {
                            int effectiveStatus = status;
                            if (respBean.data.isInquiry == 1) {
                                effectiveStatus = respBean.data.status;
                            }
                            startDiagnoseChat(fromUserId, effectiveStatus, fromAccount, name);
                        } else {
                            DiagnoseListFt.this.dismissLoading();
                        }
                    }
                })
                .start();
    }

    /**
     * Second request: builds the chat info with isTeacher true, and shows the evaluation only when
     * isQuestionnaire == 1. A null response or data therefore gives false rather than failing.
     * fromAccount is the chat peer and name is the title passed to IMHelper.
     */
    private void startDiagnoseChat(final String fromUserId, final int status, final String fromAccount, final String name) {
        RetrofitHelper.with(this)
                .get("api/general/teacher-check-inquiries")
                .param("from_user_id", fromUserId)
                .showLoading()
                .callback(new BaseResponseCallback<CheckInquiriesResp>() {
                    @Override
                    public void onSuccess(CheckInquiriesResp respBean) {
                        DiagnoseInfo info = new DiagnoseInfo();
                        info.isTeacher = true;
                        info.showEvaluation = !(respBean == null || respBean.data == null) && respBean.data.isQuestionnaire == 1;
                        info.status = status;
                        IMHelper.INSTANCE.startDiagnoseChat(DiagnoseListFt.this.getActivity(), fromAccount, name, info);
                    }
                })
                .start();

    }

    /**
     * Called from every accepted loadList callback. The flag makes the repeat calls no-ops until
     * showSkeleton clears it again.
     */
    private void attachRefreshContent() {
        if (refreshContentAttached) {
            return;
        }
        refreshContentAttached = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Inflates the placeholder against the RecyclerView's parent only for layout params
     * (attachToRoot false), fills it with skeleton rows and makes it the refresh content. The flag
     * is reset so the next loadList response swaps the real list back in.
     */
    private void showSkeleton() {
        refreshContentAttached = false;
        View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView rvLoading = skeletonView.findViewById(R.id.rv_loading);
        rvLoading.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<MultiItemEntity> list = new ArrayList<>();
        // Ten placeholder rows, enough to suggest a full screen while the first page loads.
        for (int i = 0; i < 10; i++) {
            list.add(new SkeletonBean(509));
        }
        rvLoading.setAdapter(new SkeletonAdapter(list));
        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int firstItemMarginTop = getResources().getDimensionPixelSize(R.dimen.new_main_my_interest_margin);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_user_studio_margin_bottom);
        rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    if (type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW
                            || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW) {
                        return;
                    }
                    outRect.top = position == 0 ? firstItemMarginTop : 0;
                    outRect.right = outRect.left = marginStart;
                    outRect.bottom = marginBottom;
                }
            }
        });
        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    /**
     * Runs when the per-account fetch returns. The adapter is searched again because a row for the
     * same account may have arrived meanwhile, for example when two messages from one unknown
     * account each start a fetch. The first response inserts at the top; the second finds the row
     * and returns.
     */
    private void prependDiagnoseIfAbsent(String fromAccount, DiagnoseDetailResp diagnoseDetailResp) {
        if (diagnoseDetailResp == null || diagnoseDetailResp.data == null) {
            return;
        }
        // fromAccount is the receiver of equals, so a row whose fromAccount is null never matches
        // and a duplicate check cannot throw on it.
        for (DiagnoseListResp.DiagnoseBean diagnoseBean : this.adapter.getData()) {
            if (fromAccount.equals(diagnoseBean.fromAccount)) {
                return;
            }
        }
        this.adapter.addData(0, diagnoseDetailResp.data);
    }

    /**
     * Request pipeline shared by pull-to-refresh and load-more. The captured generation lets both
     * callbacks drop a response that no longer matches the pager's current generation.
     */
    private void loadList() {
        // A load-more call made while a request is pending is dropped. A refresh supersedes the
        // pending request, whose response is then ignored.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // Read after the isLoading guard and setLoading, so it is the generation this request
        // belongs to; both callbacks compare against it before touching any UI.
        final int generation = pager.getGeneration();
        RetrofitHelper.with(this)
                .get("api/general/inquiries")
                .param("type", getDiagnoseType())
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<DiagnoseListResp>() {
                    @Override
                    public void onSuccess(final DiagnoseListResp respBean) {
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        // On every accepted response: restore the real list, clear the loading
                        // flag, re-enable load-more that the refresh listener disabled, and stop
                        // the header spinner.
                        attachRefreshContent();
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body is treated like an empty page: the first page clears the
                        // list, and a later page ends load-more.
                        if (respBean != null) {
                            applyListData(respBean);
                        } else {
                            if (pager.isFirstPage()) {
                                // 置空列表
                                adapter.setList(null);
                            } else {
                                // 没有更多数据
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // Advances after every accepted success, including empty pages. The
                        // failure path never advances, so a retry from the load-more footer asks
                        // for the same page again.
                        pager.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // A stale failure is ignored before super.onFailure runs, so a superseded
                        // request also skips the base failure handling.
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);
                        attachRefreshContent();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // 重新开启加载更多
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // 展示重试布局
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }).start();
    }

    /**
     * Four cases. An empty first page clears the list. An empty later page ends load-more. A later
     * page is appended and ends load-more if it holds fewer than PAGE_SIZE rows, otherwise it
     * completes the load. A first page replaces the list, and if it is short, calls
     * loadMoreEnd(true), which hides the end footer so a brief list shows no "no more" view.
     */
    private void applyListData(DiagnoseListResp respBean) {
        if (respBean.data == null || respBean.data.size() <= 0) {
            if (pager.isFirstPage()) {
                // 置空列表
                adapter.setList(null);
            } else {
                // 没有更多数据
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            if (!pager.isFirstPage()) {
                adapter.addData(respBean.data);
                if (respBean.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(respBean.data);
                if (respBean.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        }
    }

    /**
     * Listeners are registered before any data exists. Messages that arrive before the first page
     * are applied to the empty adapter, which leads to per-account fetches.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        registerMessageListener();
        registerLiveEvent();
        showSkeleton();
    }

    /**
     * Only onRecvNewMessage does anything: each new chat message is parsed into a typed bean and
     * passed to the same handler the event-bus observer uses. Receipts, edits and revokes are
     * ignored.
     */
    private void registerMessageListener() {
        messageListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {

            }

            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {

            }

            @Override
            public void onRecvMessageRevoked(String msgID) {

            }

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                TUIMessageBean message = ChatMessageParser.parseMessage(msg);
                handleIncomingMessage(message);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    /**
     * Ignored unless the signed-in user has a chat name. The status passed on depends on the
     * message class: 2 for a self-sent end, 3 for a self-sent refusal, 1 for a self-sent user
     * inquiry, 0 for a received diagnosis or teacher inquiry, and -1 otherwise, which keeps the
     * stored status. List types where the new state belongs update the row; conflicting types drop
     * it. Only TYPE_ALL also posts the status change on the event bus. For example, a self-sent
     * end removes the row in a TYPE_USER list, but in a TYPE_ENDED list it sets status 2 and moves
     * the row to the top.
     */
    private void handleIncomingMessage(TUIMessageBean message) {
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        if (userInfoResp != null && userInfoResp.items != null && !TextUtils.isEmpty(userInfoResp.items.chatName)) {
            // 当前用户已有聊天账号
            if (message.isSelf()) {
                // 自己发送的消息
                if (message instanceof EndMessageBean) {
                    // 已结束
                    if (getDiagnoseType() == TYPE_ALL || getDiagnoseType() == TYPE_ENDED) {
                        updateDiagnoseStatus(message, 2);
                    } else if (getDiagnoseType() == TYPE_USER) {
                        removeDiagnoseByAccount(message.getUserId());
                    }
                    // 发送分析状态改变的通知
                    if (getDiagnoseType() == TYPE_ALL) {
                        LiveEventBus.<ImStatusEvent>get("event_on_diagnose_analyse_state_changed", ImStatusEvent.class)
                                .post(new ImStatusEvent(message.getUserId(), 2));
                    }
                } else if (message instanceof RefuseMessageBean) {
                    // 已拒绝
                    if (getDiagnoseType() == TYPE_ALL || getDiagnoseType() == TYPE_REFUSED) {
                        updateDiagnoseStatus(message, 3);
                    } else if (getDiagnoseType() == TYPE_TEACHER) {
                        removeDiagnoseByAccount(message.getUserId());
                    }
                    // 发送分析状态改变的通知
                    if (getDiagnoseType() == TYPE_ALL) {
                        LiveEventBus.<ImStatusEvent>get("event_on_diagnose_analyse_state_changed", ImStatusEvent.class)
                                .post(new ImStatusEvent(message.getUserId(), 3));
                    }
                } else if (message instanceof UserInquiringMessageBean) {
                    if (getDiagnoseType() == TYPE_ALL || getDiagnoseType() == TYPE_USER) {
                        updateDiagnoseStatus(message, 1);
                    } else if (getDiagnoseType() == TYPE_ENDED || getDiagnoseType() == TYPE_REFUSED) {
                        removeDiagnoseByAccount(message.getUserId());
                    }
                    // 发送分析状态改变的通知
                    if (getDiagnoseType() == TYPE_ALL) {
                        LiveEventBus.<ImStatusEvent>get("event_on_diagnose_analyse_state_changed", ImStatusEvent.class)
                                .post(new ImStatusEvent(message.getUserId(), 1));
                    }
                } else {
                    // 其他消息
                    if (getDiagnoseType() == TYPE_ALL || getDiagnoseType() == TYPE_USER) {
                        updateDiagnoseStatus(message, -1);
                    }
                }
            } else {
                // 接收消息
                if (message instanceof DiagnoseMessageBean) {
                    if (getDiagnoseType() == TYPE_ALL || getDiagnoseType() == TYPE_TEACHER) {
                        // 更新列表中对应的一项
                        updateDiagnoseStatus(message, 0);
                    } else if (getDiagnoseType() == TYPE_ENDED || getDiagnoseType() == TYPE_REFUSED) {
                        // 这条记录不应再出现在当前列表中
                        removeDiagnoseByAccount(message.getUserId());
                    }
                    // 发送分析状态改变的通知
                    if (getDiagnoseType() == TYPE_ALL) {
                        LiveEventBus.<ImStatusEvent>get("event_on_diagnose_analyse_state_changed", ImStatusEvent.class)
                                .post(new ImStatusEvent(message.getUserId(), 0));
                    }
                } else if (message instanceof TeacherInquiringMessageBean) {
                    // 导师邀请我分析的消息
                    if (getDiagnoseType() == TYPE_ALL || getDiagnoseType() == TYPE_TEACHER) {
                        updateDiagnoseStatus(message, 0);
                    }
                } else {
                    if (getDiagnoseType() == TYPE_ALL || getDiagnoseType() == TYPE_USER) {
                        updateDiagnoseStatus(message, -1);
                    }
                }
            }
        }
    }

    /**
     * 从列表中移除某个模块，因为该用户不应该出现在这个列表中
     *
     * @param userId 用户id
     */
    private void removeDiagnoseByAccount(String userId) {
        // Removes the first row whose fromAccount matches, then breaks. Continuing the for-each
        // after a removal from the list it walks would throw ConcurrentModificationException. No
        // match leaves the list unchanged.
        for (DiagnoseListResp.DiagnoseBean bean : adapter.getData()) {
            if (userId.equals(bean.fromAccount)) {
                adapter.remove(bean);
                break;
            }
        }
    }

    /**
     * 更新对应条目的状态并移到列表首位，条目不存在时请求该条目
     */
    private void updateDiagnoseStatus(TUIMessageBean message, int status) {
        // Finds the row by chat account. Unread is bumped only for messages from the other side.
        // The time, preview text and, unless status is -1, the status are replaced, and the row is
        // moved to index 0 by removing and re-adding the same object. A message from an account
        // with no row falls through to a network fetch.
        for (int i = 0; i < adapter.getData().size(); i++) {
            DiagnoseListResp.DiagnoseBean bean = adapter.getItem(i);
            if (bean.fromAccount != null && bean.fromAccount.equals(message.getUserId())) {
                // 该条目存在，修改其状态
                if (!message.isSelf()) {
                    bean.unread++;
                }
                // Message time is in seconds; the 1000L multiplier keeps the product a long in
                // milliseconds, for example 100 seconds becomes 100000 ms.
                bean.chatTime = DateUtils2.formatTime(message.getMessageTime() * 1000L,
                        getString(R.string.format_source_date_time));
                bean.inquiryCont = message.getExtra();
                // 状态为-1时不做改变
                if (status != -1) {
                    bean.status = status;
                }
                // 删除该项并且添加到集合首个位置
                adapter.removeAt(i);
                adapter.addData(0, bean);
                return;
            }
        }
        // 该条目不存在则请求网络获取该条目
        fetchDiagnoseInfo(message.getUserId());
    }

    /**
     * Fetches a single record for an account that has no row yet. The empty onFailure replaces the
     * base failure handling, so a failed fetch does nothing visible.
     */
    private void fetchDiagnoseInfo(String fromAccount) {
        RetrofitHelper.with(this)
                .get("/api/general/inquiry/infos")
                .param("account", fromAccount)
                .callback(new BaseResponseCallback<DiagnoseDetailResp>() {
                    @Override
                    public void onSuccess(DiagnoseDetailResp respDiagnoseDetailBean) {
                        prependDiagnoseIfAbsent(fromAccount, respDiagnoseDetailBean);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                })
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * 注册LiveEventBus事件
     */
    private void registerLiveEvent() {
        // Observed with the fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle. Only payloads that are TUIMessageBean instances reach handleIncomingMessage.
        LiveEventBus.<DiagnoseMsgEvent>get("event_diagnose_msg", DiagnoseMsgEvent.class)
                .observe(this, new Observer<DiagnoseMsgEvent>() {
                    @Override
                    public void onChanged(DiagnoseMsgEvent msgEvent) {
                        if (msgEvent == null) {
                            return;
                        }
                        Serializable msg = msgEvent.msg;
                        if (msg instanceof TUIMessageBean) {
                            handleIncomingMessage((TUIMessageBean) msg);
                        }
                    }
                });
    }

    /**
     * Read from the arguments on each call; missing arguments or a missing key both give TYPE_ALL.
     */
    public int getDiagnoseType() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt("intent_data", TYPE_ALL);
        }
        return TYPE_ALL;
    }

    /**
     * The listener is held by the chat SDK's message manager, so it is removed here. It is null
     * only if initView never ran.
     */
    @Override
    public void onDestroy() {
        if (messageListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set first so later resumes skip this block. autoRefresh with a 100 ms delay
        // plays the header animation and then calls the OnRefreshListener set in initListener,
        // which performs the first load.
        if (!autoRefreshed) {
            // 默认启动第一次自动刷新
            autoRefreshed = true;
            getBinding().refreshLayout.autoRefresh(100);
        }
    }
}
