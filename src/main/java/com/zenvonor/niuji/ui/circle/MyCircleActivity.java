/*
 * Lists the user's chat circles in a two-column grid inside a pull-to-refresh layout, with a
 * skeleton placeholder grid shown until the first response arrives. initData installs the skeleton
 * and triggers autoRefresh. The refresh listener resets the paging state and calls loadCircles,
 * which GETs the list and, on success or failure, swaps the real RecyclerView back in and ends the
 * refresh. Results go to a MyCircleAdapter whose empty view offers a create button, and tapping an
 * item opens CircleDetailActivity with the circle's userId and id. Circle edit and create events
 * from LiveEventBus trigger another automatic refresh.
 */
package com.zenvonor.niuji.ui.circle;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CircleListResp;
import com.zenvonor.niuji.databinding.AcMyCircleBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.MyCircleAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyCircleActivity extends BaseActivity<AcMyCircleBinding> {

    /**
     * True once the real RecyclerView has replaced the skeleton as refresh content; setupSkeleton
     * clears it and attachRefreshContent sets it.
     */
    private boolean contentAttached;

    /**
     * Called from both network callbacks; the flag lets only the first call after setupSkeleton
     * swap the content, so later refreshes leave the list view in place.
     */
    private void attachRefreshContent() {
        if (contentAttached) {
            return;
        }
        contentAttached = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void setupSkeleton() {
        contentAttached = false;
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // without adding the view to the hierarchy; setRefreshContent at the end of this method is
        // what puts it on screen.
        final View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = loadingView.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        final int start = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int margin = getResources().getDimensionPixelSize(R.dimen.my_circle_item_margin);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.my_circle_item_margin_top);
        // Uses the same spacing rules as the real list's decoration in initIntent, so placeholder
        // cards line up with loaded items.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    // 每个item都需要添加边距
                    // 首行处理顶部边距
                    // 第一列处理左边边距
                    // 第二列处理右边边距
                    final int type = parent.getAdapter().getItemViewType(position);
                    if (type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW
                            || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW) {
                        return;
                    }
                    // Positions 0 and 1 form the first row of the two-column grid and get
                    // marginTop; every item gets margin at the bottom.
                    outRect.top = position == 0 || position == 1 ? marginTop : margin;
                    outRect.bottom = margin;
                    // Even positions are the left column and odd positions the right, so the outer
                    // edge gets the screen start margin added. For example, position 0 gets left
                    // start+margin and right margin, and position 3 gets left margin and right
                    // start+margin.
                    int col = position % 2;
                    outRect.left = col == 0 ? start + margin : margin;
                    outRect.right = col == 0 ? margin : start + margin;
                }
            }
        });
        List<MultiItemEntity> loadingList = new ArrayList<>();
        // Ten placeholder entries fill five rows of the two-column grid.
        for (int i = 0; i < 10; i++) {
            loadingList.add(new SkeletonBean(510));
        }
        recyclerView.setAdapter(new SkeletonAdapter(loadingList));

        getBinding().refreshLayout.setRefreshContent(loadingView);
    }

    /**
     * Bound into the layout through setPresenter in initListener; onCreateClick is the layout's
     * click target and returns early when isDoubleClick reports true.
     */
    public class CreatePresenter {
        public void onCreateClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            startCreateCircle();
        }
    }

    private void startCreateCircle() {
        navigateTo(CreateCircleActivity.class);
    }

    private MyCircleAdapter adapter;
    /**
     * Guards loadCircles against overlapping requests: its loading flag is set before each request
     * and cleared in both callbacks.
     */
    private final PagingState loader = new PagingState();

    private void loadCircles() {
        // A refresh that arrives while a request is in flight is dropped here, so the spinner is
        // stopped by the running request's callback.
        if (loader.isLoading()) {
            return;
        }
        loader.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/chat-circles")
                .callback(new BaseResponseCallback<CircleListResp>() {
                    @Override
                    public void onFailure(BaseResult data) {
                        // Failure still swaps out the skeleton and stops the refresh spinner, so a
                        // failed load does not leave placeholders or the spinner on screen.
                        super.onFailure(data);
                        attachRefreshContent();
                        loader.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(CircleListResp data) {
                        attachRefreshContent();
                        loader.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body clears the list and hides the title view, the same as
                        // showCircles does for a null data list.
                        if (data != null) {
                            showCircles(data);
                        } else {
                            getBinding().titleView.setVisibility(View.GONE);
                            adapter.setList(null);
                        }
                    }
                }).start();
    }

    private void showCircles(CircleListResp data) {
        if (data == null || data.data == null) {
            getBinding().titleView.setVisibility(View.GONE);
            adapter.setList(null);
            return;
        }
        // 列表数量大于0并且小于10条时显示
        getBinding().titleView.setVisibility(data.data.size() > 0 && data.data.size() < 10 ? View.VISIBLE : View.GONE);
        adapter.setList(data.data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_my_circle;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // 设置刷新加载中的颜色
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // reset runs before every load started by a pull or by autoRefresh.
                loader.reset();
                loadCircles();
            }
        });

        // The anonymous subclass supplies the empty-state view, whose create button calls
        // startCreateCircle through a DebouncedClickListener.
        adapter = new MyCircleAdapter() {
            @Override
            public View createEmptyView() {
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_my_circle
                        , (ViewGroup) getRecyclerView().getParent(), false);
                emptyView.findViewById(R.id.btn_create_circle).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startCreateCircle();
                    }
                }));
                return emptyView;
            }

            @Override
            public CustomMultiItemAdapter.EmptyType getEmptyType() {
                return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the field adapter rather than the callback parameter to get the typed
                // CircleBean; the detail screen receives only userId and id.
                final CircleListResp.CircleBean circle = MyCircleActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", new SimpleCircleInfoBean(circle.userId, circle.id));
                navigateTo(CircleDetailActivity.class, bundle);
            }
        }, true);
        // Two spans match the position % 2 column logic in the decoration below.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().recyclerView.setAdapter(adapter);

        final int start = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int margin = getResources().getDimensionPixelSize(R.dimen.my_circle_item_margin);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.my_circle_item_margin_top);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    // 每个item都需要添加边距
                    // 首行处理顶部边距
                    // 第一列处理左边边距
                    // 第二列处理右边边距
                    final int type = parent.getAdapter().getItemViewType(position);
                    // Header, footer, load-more and empty-view rows get no offsets, so the empty
                    // state is not inset like a grid cell.
                    if (type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW
                            || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW) {
                        return;
                    }
                    outRect.top = position == 0 || position == 1 ? marginTop : margin;
                    outRect.bottom = margin;
                    int col = position % 2;
                    outRect.left = col == 0 ? start + margin : margin;
                    outRect.right = col == 0 ? margin : start + margin;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton goes in before autoRefresh so that it shows during the first request; the
        // adapter and refresh listener are set up in initIntent.
        setupSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        getBinding().setPresenter(new CreatePresenter());
    }

    @Override
    public void initObserver() {
        // Both observers are tied to this activity's lifecycle and only call autoRefresh, which
        // reaches loadCircles through the refresh listener; EditCircleDescActivity posts the edit
        // event after a successful save.
        LiveEventBus
            .get("event_on_circle_info_edit", String.class)
            .observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    getBinding().refreshLayout.autoRefresh();
                }
            });

        LiveEventBus
            .get("event_on_circle_create", String.class)
            .observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    getBinding().refreshLayout.autoRefresh();
                }
            });
    }
}
