/*
 * Shows a paged list of schedule-reminder messages inside a pull-to-refresh layout. On start, a
 * skeleton placeholder list fills the refresh layout and an automatic refresh fires. The refresh
 * listener resets paging and calls loadMessages, whose callbacks swap in the real RecyclerView
 * once, stop the spinner and hand the page to applyListData. Load-more from the adapter reuses the
 * same loader, and pageState's loading flag and generation keep overlapping requests from both
 * being applied. Tapping an item marks it read locally and on the server, posts a read event, then
 * fetches the schedule and opens the editor.
 */
package com.zenvonor.niuji.im.sys;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.DailyRemindListResp;
import com.zenvonor.niuji.bean.response.ProgrammesListResp;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.DailyRemindAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 日程提醒
 */
public class DailyRemindActivity extends BaseActivity<AcCommonRefreshBinding> {

    //是否已切换为列表内容
    private boolean refreshContentSet;

    /**
     * Shared paging state for refresh and load-more: the current page, an in-flight flag and a
     * generation number that callbacks compare against to drop responses they no longer own.
     */
    private final PagingState pageState = new PagingState();
    /**
     * Assigned in initIntent; the refresh, load-more and click paths all dereference it, so it
     * must exist before the first refresh fires.
     */
    private DailyRemindAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //显示骨架图
        showSkeleton();
        // The automatic refresh invokes the OnRefreshListener registered in initIntent, so the
        // first page goes through the same reset-and-load path as a manual pull.
        getBinding().refreshLayout.autoRefresh();
    }

    //根据id获取详细信息，跳转到编辑页面
    private void loadProgramme(int programmeId) {
        // Fetches one schedule by id with a loading indicator; on success the bean is passed to
        // AddCalendarActivity for editing.
        RetrofitHelper.with(this).get("api/general/programmes/" + programmeId).showLoading()
                .callback(new BaseResponseCallback<ProgrammesListResp.ProgrammesBean>() {
                    @Override
                    public void onFailure(BaseResult base) {
                        // A 404 means the schedule no longer exists, so a specific toast replaces
                        // the base callback's generic error handling.
                        if (base.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("该日程不存在");
                        } else {
                            super.onFailure(base);
                        }
                    }

                    @Override
                    public void onSuccess(ProgrammesListResp.ProgrammesBean data) {
                        Bundle bundle = new Bundle();
                        // AddCalendarActivity receives the whole bean under the "intent_data" key,
                        // so it must be Serializable.
                        bundle.putSerializable("intent_data", data);
                        navigateTo(AddCalendarActivity.class, bundle);
                    }
                }).start();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("日程提醒");
        ((MaterialHeader) (getBinding().refreshLayout.getRefreshHeader()))
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Pixel sizes are resolved once here and captured by the decoration below rather than
        // being looked up for every item.
        final int MARGIN_START = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int MARGIN_TOP = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);

        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no
                // adapter position, such as one being removed; such a view gets no offsets.
                if (position < 0) {
                    return;
                }

                int viewType = parent.getAdapter().getItemViewType(position);
                switch (viewType) {
                    //适配器的特殊视图不设置间距
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:

                        break;
                    default:
                        // Only the first row gets a top margin, while every row gets a bottom
                        // margin, so each gap is one MARGIN_TOP. For example, with MARGIN_TOP =
                        // 10px there are 10px above row 0 and 10px between each pair of rows.
                        outRect.top = position == 0 ? MARGIN_TOP : 0;
                        outRect.bottom = MARGIN_TOP;
                        outRect.left = MARGIN_START;
                        outRect.right = MARGIN_START;
                        break;
                }
            }
        });

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off during a refresh so that reaching the bottom cannot
                // start a load-more against a page counter that is about to be reset; both success
                // and failure switch it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);

                pageState.reset();

                loadMessages();
            }
        });

        adapter = new DailyRemindAdapter();
        // A first page that does not fill the screen will not trigger load-more by itself.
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
                DailyRemindListResp.DailyRemindBean bean = DailyRemindActivity.this.adapter.getItem(position);
                // isRead 1 is treated as unread: the item is flipped to 2 and redrawn immediately
                // without waiting for the server. The read event is posted only on that
                // transition, so listeners hear once per message.
                if (bean.isRead == 1) {
                    bean.isRead = 2;
                    DailyRemindActivity.this.adapter.refreshNotifyItemChanged(position);

                    markMessageRead(bean.id);

                    postReadEvent();
                }
                // The message's id identifies the message being marked read, while msgId is the
                // schedule id sent to the schedules endpoint.
                loadProgramme(bean.msgId);
            }
        }, true);

        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {

    }

    private void loadMessages() {
        // A call that arrives while a request is still in flight returns early, so fast scroll or
        // pull gestures cannot issue duplicate page requests.
        if (pageState.isLoading()) { //防止快速触发
            return;
        }

        pageState.setLoading(true);
        // Captured before the request starts; if the generation has changed by the time a callback
        // runs, that callback ignores the response.
        final int generation = pageState.getGeneration();
        RetrofitHelper.with(this).get("api/general/messages")
                //筛选出日程消息
                .param("filter[type]", 2)
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<DailyRemindListResp>() {
                    @Override
                    public void onFailure(BaseResult base) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        super.onFailure(base);
                        // The real list replaces the skeleton on failure as well as on success, so
                        // a failed first load does not leave placeholders on screen.
                        setupRefreshContent();
                        pageState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Load-more is re-enabled first, then marked failed, so the adapter's
                        // footer offers a retry.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(DailyRemindListResp data) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        setupRefreshContent();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body is handled like an empty page: the first page clears the
                        // list, and later pages end load-more.
                        if (data != null) {
                            applyListData(data);
                        } else {
                            //没有返回数据
                            if (pageState.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }

                        }
                        // The page advances only after applyListData, which relies on isFirstPage
                        // still describing the page just received.
                        pageState.nextPage();
                    }
                }).start();
    }

    //标记消息为已读
    private void markMessageRead(String id) {
        // Requests the message by id and ignores both outcomes. The local isRead flag has already
        // changed, so nothing is rolled back if this fails.
        RetrofitHelper.with(this).get("api/general/messages/" + id)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult base) {

                    }

                    @Override
                    public void onSuccess(BaseResult data) {

                    }
                }).start();
    }

    /**
     * Swaps the refresh layout's content from the skeleton to the real RecyclerView only once per
     * skeleton showing, guarded by refreshContentSet.
     */
    private void setupRefreshContent() {
        if (refreshContentSet) {
            return;
        }
        refreshContentSet = true;

        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    //显示骨架图
    private void showSkeleton() {
        // Clearing the flag makes the next response swap the real list back in over this skeleton.
        refreshContentSet = false;

        // The parent is passed only to resolve layout params; attachToRoot is false because
        // setRefreshContent attaches the view.
        View view = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().recyclerView.getParent(), false);

        RecyclerView recyclerView = view.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final int MARGIN_START = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int MARGIN_TOP = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);

        // Uses the same spacing rules as the real list so that placeholder rows line up with the
        // rows that replace them.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }

                int viewType = parent.getAdapter().getItemViewType(position);
                switch (viewType) {
                    //适配器的特殊视图不设置间距
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:

                        break;
                    default:
                        outRect.top = position == 0 ? MARGIN_TOP : 0;
                        outRect.bottom = MARGIN_TOP;
                        outRect.left = MARGIN_START;
                        outRect.right = MARGIN_START;
                        break;
                }
            }
        });

        List<MultiItemEntity> data = new ArrayList<>();
        // Twenty identical placeholder rows fill the viewport while the first page loads.
        for (int i = 0; i < 20; i++) {
            data.add(new SkeletonBean(203));
        }

        SkeletonAdapter skeletonAdapter = new SkeletonAdapter(data);
        recyclerView.setAdapter(skeletonAdapter);

        getBinding().refreshLayout.setRefreshContent(view);
    }

    //通知消息已读
    private void postReadEvent() {
        // The event key doubles as its payload; subscribers only need to know that a read
        // happened.
        LiveEventBus.get("event_on_sys_msg_detail_read", String.class).post("event_on_sys_msg_detail_read");
    }

    //设置数据源
    private void applyListData(DailyRemindListResp data) {
        // Four cases are handled. A full later page appends and completes load-more. A short later
        // page appends and shows the end footer (loadMoreEnd(false)). A short first page replaces
        // the list and ends load-more with the footer hidden (loadMoreEnd(true)). A full first
        // page only replaces the list, leaving load-more enabled by the callback.
        if (data.data != null && data.data.size() > 0) {
            if (!pageState.isFirstPage()) {
                adapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pageState.isFirstPage()) {
                // An empty first page clears the list; an empty later page just ends load-more
                // with the footer shown.
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }
}
