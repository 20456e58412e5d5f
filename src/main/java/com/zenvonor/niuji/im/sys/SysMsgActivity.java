/*
 * Lists system messages (filter type 1) in a paged RecyclerView inside a pull-to-refresh layout,
 * with a 20-row skeleton in place until the first reply arrives. Refresh and load-more both go
 * through loadMessages. It uses the shared PagingState for the page number, a busy flag and a
 * generation number, and it drops replies to a request that a refresh has superseded. Tapping a
 * message opens a detail screen chosen by msgType, or runs the verification check for type 3. An
 * unread row is marked read locally and announced on LiveEventBus. The verification check either
 * shows the verified dialog or routes by the status the server returns.
 */
package com.zenvonor.niuji.im.sys;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.AuthResp;
import com.zenvonor.niuji.bean.response.SysMsgListResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.SysMsgAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.AuthResultActivity;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class SysMsgActivity extends BaseActivity<AcCommonRefreshBinding> {

    private SysMsgAdapter adapter;
    /**
     * One paging state shared by refresh and load-more. loadMessages and its callbacks read and
     * update its page, busy flag and generation.
     */
    private final PagingState pageHelper = new PagingState();

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("系统消息");

        // The cast throws ClassCastException if the layout's refresh header is not a
        // MaterialHeader.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view not yet
                // bound or being removed, which is why the offsets are only set for position >= 0.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int recyclerViewItemType = parent.getAdapter().getItemViewType(position);
                    // 跳过底部、加载更多、空布局和头部
                    if (recyclerViewItemType != BaseQuickAdapter.FOOTER_VIEW && recyclerViewItemType != BaseQuickAdapter.LOAD_MORE_VIEW
                            && recyclerViewItemType != BaseQuickAdapter.EMPTY_VIEW && recyclerViewItemType != BaseQuickAdapter.HEADER_VIEW) {
                        // With marginTop = m, row 0 gets m above and m below, and every later row
                        // gets 0 above and m below. Each gap between rows is therefore m, not 2m.
                        outRect.top = position == 0 ? marginTop : 0;
                        outRect.bottom = marginTop;
                        outRect.left = outRect.right = margin;
                    }
                }
            }
        });

        // This listener reads adapter only when it fires, which is after initData's autoRefresh,
        // so the adapter assigned below already exists.
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off during a refresh so that reaching the bottom cannot
                // start a page request beside it. Both the success and the failure handlers switch
                // it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pageHelper.reset();
                loadMessages();
            }
        });

        adapter = new SysMsgAdapter();
        // With this set to false, load-more does not fire when the first page does not fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMessages();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SysMsgListResp.SysMsgBean sysMsgBean = SysMsgActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The two detail screens read the message id under different extra keys,
                // "intent_data" and "message_id".
                switch (sysMsgBean.msgType) {
                    case 1: // 通知消息
                        bundle.putString("intent_data", sysMsgBean.id);
                        navigateTo(NotificationDetailActivity.class, bundle);
                        break;
                    case 2: // 邀请消息
                        bundle.putString("message_id", sysMsgBean.id);
                        navigateTo(InviteMsgDetailActivity.class, bundle);
                        break;
                    case 3: // 到认证页面
                        // Going by the flip below, isRead 1 means unread and 2 means read. Only
                        // type 3 sends markMessageRead from here; types 1 and 2 only open a detail
                        // screen.
                        if (sysMsgBean.isRead == 1) {
                            markMessageRead(sysMsgBean.id);
                        }
                        checkAuthStatus();
                        break;
                    default:
                        break;
                }
                // This runs after the switch for every msgType, including unknown ones. The flip
                // to 2 means the row is refreshed and the read event posted only on the first tap.
                if (sysMsgBean.isRead == 1) {
                    sysMsgBean.isRead = 2;
                    SysMsgActivity.this.adapter.refreshNotifyItemChanged(position);
                    // 消息已读
                    postReadEvent();
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    /**
     * 查看认证内容
     */
    private void checkAuthStatus() {
        //已认证
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        // A non-zero type in the cached user info counts as verified, and the server request is
        // skipped.
        if (userInfoResp != null && userInfoResp.type != 0) {
            showVerifiedDialog();
            return;
        }
        RetrofitHelper.with(this).get("api/v2/general/expert-infos")
                .showLoading()
                .callback(new BaseResponseCallback<AuthResp>() {
                    @Override
                    public void onSuccess(@Nullable AuthResp result) {
                        if (null != result) {
                            // Traced by status: 0 opens AuthResultActivity, and 2 opens the
                            // company form when type is 2, otherwise the personal form. 3 shows
                            // the verified dialog. Any other status, or a null reply, opens
                            // AuthActivity.
                            if (result.status == 0) {
                                navigateTo(AuthResultActivity.class);
                            } else if (result.status == 2) {
                                if (result.type == 2) {
                                    navigateTo(CompanyAuthActivity.class);
                                } else {
                                    navigateTo(PersonalAuthActivity.class);
                                }
                            } else if (result.status == 3) {//已认证
                                showVerifiedDialog();
                            } else {
                                navigateTo(AuthActivity.class);
                            }
                        } else {
                            navigateTo(AuthActivity.class);
                        }
                    }
                }).start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton goes in first so placeholders show while loading. autoRefresh then starts
        // the refresh flow, so the first page follows the same onRefresh path as a manual pull.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {/* Do nothing. */}

    /**
     * False while the skeleton is the refresh content. showContent uses it to swap the real
     * RecyclerView in only once for each time the skeleton is shown.
     */
    private boolean contentAttached;

    private void loadMessages() {
        // While a request is in flight, further load-more calls are dropped, not queued. A refresh
        // (page reset) supersedes the request in flight, whose reply is then ignored.
        if (pageHelper.isLoading()) {
            return;
        }
        pageHelper.setLoading(true);
        // Captured for this request alone. Each callback compares it with the current generation.
        // If a refresh has moved the generation on, the callback returns without touching the busy
        // flag, the views or the page.
        final int generation = pageHelper.getGeneration();
        RetrofitHelper.with(this).get("api/general/messages")
                .param("filter[type]", 1)
                .param("page", pageHelper.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<SysMsgListResp>() {
                    @Override
                    public void onFailure(@NonNull BaseResult result) {
                        if (generation != pageHelper.getGeneration()) {
                            return;
                        }
                        // A failure also replaces the skeleton, so a failed first load shows the
                        // list area rather than placeholders.
                        super.onFailure(result);
                        showContent();
                        pageHelper.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // Load-more is re-enabled before loadMoreFail marks the failure, so the
                        // user can trigger the request again.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // nextPage is only called on success, so after a failure the next
                        // load-more asks for the same page again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(@Nullable SysMsgListResp resp) {
                        if (generation != pageHelper.getGeneration()) {
                            return;
                        }
                        showContent();
                        pageHelper.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (resp != null) {
                            handleListResultData(resp);
                        } else {
                            // With no body, the first page clears the list, and a later page just
                            // ends load-more.
                            if (pageHelper.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }

                        // This runs after every accepted success, including null or empty replies,
                        // so the isFirstPage checks above must read the page before it advances.
                        pageHelper.nextPage();
                    }
                }).start();
    }

    /**
     * 标记为已读
     */
    private void markMessageRead(String id) {
        // The outcome is ignored, since both callbacks are empty. The row was already marked read
        // locally in the click handler.
        RetrofitHelper.with(this).get("api/general/messages/" + id)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(@Nullable BaseResult result) {

                    }

                    @Override
                    public void onFailure(@NonNull BaseResult result) {
                    }
                }).start();
    }

    /**
     * 显示正常状态
     */
    private void showContent() {
        // Without this guard, each reply would reset the refresh content to the same RecyclerView.
        if (contentAttached) {
            return;
        }
        contentAttached = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * 显示骨架屏
     */
    private void showSkeleton() {
        contentAttached = false;
        // Inflated with the list's parent for layout params but not attached. setRefreshContent at
        // the end puts it on screen.
        View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton, ((ViewGroup) getBinding().recyclerView.getParent()), false);
        RecyclerView recyclerView = skeletonView.findViewById(R.id.rv_loading);

        final int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        // The same spacing as the real list, so the placeholder rows line up with the rows that
        // replace them.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int recyclerViewItemType = parent.getAdapter().getItemViewType(position);
                    // 跳过底部、加载更多、空布局和头部
                    if (recyclerViewItemType != BaseQuickAdapter.FOOTER_VIEW && recyclerViewItemType != BaseQuickAdapter.LOAD_MORE_VIEW
                            && recyclerViewItemType != BaseQuickAdapter.EMPTY_VIEW && recyclerViewItemType != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.top = position == 0 ? marginTop : 0;
                        outRect.bottom = marginTop;
                        outRect.left = outRect.right = margin;
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<MultiItemEntity> itemList = new ArrayList<>();
        // Twenty placeholder rows, each built from the same SkeletonBean argument.
        for (int i = 0; i < 20; i++) {
            itemList.add(new SkeletonBean(202));
        }
        recyclerView.setAdapter(new SkeletonAdapter(itemList));

        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    private void postReadEvent() {
        // The event name doubles as the payload. Observers of this key learn that a system message
        // was read.
        LiveEventBus.get("event_on_sys_msg_detail_read", String.class).post("event_on_sys_msg_detail_read");
    }

    private void handleListResultData(SysMsgListResp result) {
        // Traced with a page size of P: a later page with P items adds them and calls
        // loadMoreComplete, so more pages can load. A later page with fewer than P items adds them
        // and ends load-more. A first page replaces the list and only ends load-more when it is
        // short. An empty or null list clears the list on the first page and ends load-more on
        // later pages.
        if (result.data != null && result.data.size() > 0) {
            if (!pageHelper.isFirstPage()) {
                adapter.addData(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    // The first page passes true here, where later short pages pass false.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pageHelper.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void showVerifiedDialog() {
        // The dialog comes from dialog_content_confirm. Confirm dismisses it and opens the studio
        // setup screen, and cancel only dismisses it. The listeners can use verifyDialog because
        // it is effectively final.
        ViewDialog verifyDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        verifyDialog.setText(R.id.tv_content, "您的账号审核通过，马上进入工作室")
                .setText(R.id.tv_confirm, "前往")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyDialog.dismiss();
                        navigateTo(NewStudioSettingActivity.class);
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyDialog.dismiss();
                    }
                })
                .show();
    }

    private void showUserSideDialog() {
        // Confirm dismisses the dialog, passes ACTION_SWITCH_CLIENT to MainActivity under
        // "main_action", and finishes this screen. Cancel only dismisses the dialog.
        ViewDialog switchClientDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        switchClientDialog.setText(R.id.tv_content, "您当前在用户端，立即进入私域端")
                .setText(R.id.tv_confirm, "去私域端")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchClientDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("main_action", MainActivity.ACTION_SWITCH_CLIENT);
                        navigateTo(MainActivity.class, bundle);
                        finish();
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchClientDialog.dismiss();
                    }
                })
                .show();
    }

    @Override public void initListener() {

    }

    @Override public void initObserver() {

    }

}
