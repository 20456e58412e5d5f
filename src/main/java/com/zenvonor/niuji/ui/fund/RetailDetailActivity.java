/*
 * Shows a paged list of retail orders that can be narrowed by a refund-style filter. Pages are
 * fetched by requestPage, which is started either by the pull-to-refresh listener after it resets
 * the paginator, or by the adapter's load-more listener. The response callbacks pass each page to
 * applyResponse, which replaces the list, appends to it, or ends load-more. Until the first
 * response arrives, the refresh layout shows a skeleton list, and bindRefreshContent swaps the
 * real RecyclerView in exactly once. Picking a filter in the bottom picker stores it in
 * refundStyle and triggers a refresh, so the next first-page request carries that filter.
 */
package com.zenvonor.niuji.ui.fund;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.RetailDetailResp;
import com.zenvonor.niuji.databinding.AcRetailDetailBinding;
import com.zenvonor.niuji.ui.adapter.RetailDetailAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 零售订单
 */
public class RetailDetailActivity extends BaseActivity<AcRetailDetailBinding> {

    /**
     * Holds the page counter and the loading flag. Every fetch goes through it, so only one
     * request is in flight at a time, except that a refresh supersedes one still loading.
     */
    private final PagingState paginator = new PagingState();

    /**
     * Created in initIntent. The refresh and load-more paths both use it, so it must exist before
     * the first refresh fires.
     */
    private RetailDetailAdapter adapter;
    /**
     * Kept as a field because the confirm/cancel click listener, built inside the builder, refers
     * to the picker after build() has returned.
     */
    private OptionsPickerView<PickerDataBean.PickerData> pickerView;

    /**
     * True once the real RecyclerView has replaced the skeleton as the refresh content;
     * showSkeleton sets it back to false.
     */
    private boolean contentBound;

    /**
     * The current refund-style filter; the ALL value means no filter parameter is sent.
     */
    private int refundStyle = PickerDataBean.FILTER_TYPE_RETAIL_ALL;

    /**
     * Requests the paginator's current page with the active filter. The generation captured here
     * lets each callback ignore a response whose request was superseded by a later refresh.
     */
    private void requestPage() {
        // A load-more or refresh that arrives while a request is loading is dropped here.
        if (paginator.isLoading()) {
            return;
        }
        paginator.setLoading(true);
        final int generation = paginator.getGeneration();

        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this).get("api/business/order-distributions")
                .param("page", paginator.getPage()).param("page_size", PagingState.PAGE_SIZE);
        // Only a specific refund style is sent; with ALL, the request carries no
        // filter[refund_style] key at all.
        if (refundStyle != PickerDataBean.FILTER_TYPE_RETAIL_ALL) {
            requestBuilder.param("filter[refund_style]", refundStyle);
        }
        requestBuilder.callback(new BaseResponseCallback<RetailDetailResp>() {
            @Override
            public void onFailure(BaseResult result) {
                // A refresh since this request changed the generation, so this stale failure must
                // not touch the list or the loading flag.
                if (generation != paginator.getGeneration()) {
                    return;
                }
                super.onFailure(result);
                // The skeleton is swapped out even on failure, so the user sees the list with the
                // failure footer instead of a placeholder that never goes away.
                bindRefreshContent();

                paginator.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                // onRefresh turns load-more off, so it is turned back on here before reporting the
                // failure; that lets the failure footer show and be retried.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(RetailDetailResp resp) {
                if (generation != paginator.getGeneration()) {
                    return;
                }
                bindRefreshContent();

                paginator.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();

                // A null body counts as an empty page: on the first page it clears the list, and
                // on a later page it ends load-more.
                if (resp != null) {
                    applyResponse(resp);
                } else if (paginator.isFirstPage()) {
                    adapter.setList(null);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
                // The page advances only after a success, so a failed page is requested again on
                // the next load-more.
                paginator.nextPage();
            }
        }).start();
    }

    /**
     * 点跳转详情页
     */
    private void openDetailPage(RetailDetailResp.RetailDetailBean detailBean) {
        // A row without a course does not navigate anywhere.
        if (detailBean.course == null) {
            return;
        }
        // Product type 3 opens the lesson page with only the course id string. Every other type
        // opens the course page with the whole course object.
        if (detailBean.productType == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", detailBean.course.id);
            navigateTo(LessonDetailActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            // courseId is filled from id before the object goes into the bundle, so the receiving
            // page gets both fields set.
            detailBean.course.courseId = detailBean.course.id;
            bundle.putSerializable("intent_data", detailBean.course);
            navigateTo(CourseDetailActivity.class, bundle);
        }
    }

    /**
     * Only the first call after showSkeleton replaces the refresh content, so later pages do not
     * set the view again.
     */
    private void bindRefreshContent() {
        if (contentBound) {
            return;
        }
        contentBound = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Puts a placeholder list inside the refresh layout until the first response. Clearing
     * contentBound makes the next callback swap the real list back in.
     */
    private void showSkeleton() {
        contentBound = false;

        // Inflated against the RecyclerView's parent to get layout params, but not attached; the
        // refresh layout becomes its holder.
        View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = skeletonView.findViewById(R.id.rv_loading);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final int itemMargin = getResources().getDimensionPixelSize(R.dimen.merchant_center_item_margin);
        final int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                // A view that no longer has an adapter position reports -1 and gets no offset.
                if (position >= 0) {
                    final int itemType = parent.getAdapter().getItemViewType(position);
                    // 这些类型不加间隔
                    if (itemType == BaseQuickAdapter.FOOTER_VIEW
                            || itemType == BaseQuickAdapter.LOAD_MORE_VIEW
                            || itemType == BaseQuickAdapter.EMPTY_VIEW
                            || itemType == BaseQuickAdapter.HEADER_VIEW) {
                        return;
                    }
                    // Placeholder rows get side margins and a bottom gap only, unlike the real
                    // list, which also adds a top gap.
                    outRect.set(commonMarginStart, 0, commonMarginStart, itemMargin);
                }
            }
        });

        List<MultiItemEntity> skeletonList = new ArrayList<>();

        // Twenty identical placeholder rows are shown while loading.
        for (int index = 0; index < 20; index++) {
            skeletonList.add(new SkeletonBean(507));
        }
        recyclerView.setAdapter(new SkeletonAdapter(skeletonList));

        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    /**
     * Merges one page into the adapter. On page one with fewer than PAGE_SIZE rows, the list is
     * replaced and load-more ends with the end footer hidden (true). On a later page the rows are
     * appended: a short page ends load-more with the footer shown (false), while a full page only
     * marks this load complete, so the next scroll asks for more.
     */
    private void applyResponse(RetailDetailResp resp) {

        if (resp.data != null && resp.data.size() > 0) {
            if (paginator.isFirstPage()) {
                adapter.setList(resp.data);

                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                adapter.addData(resp.data);

                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else if (paginator.isFirstPage()) {
            // An empty first page clears the list; an empty later page ends load-more.
            adapter.setList(null);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * Builds a new bottom picker on each call, preselected at the current filter's index.
     */
    private void showTypePickerDialog() {
        PickerDataBean pickerDataBean = new PickerDataBean(PickerDataBean.PickerType.RETAIL_TYPE);

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index in the single-column list. The chosen type becomes the
                // filter, and autoRefresh runs onRefresh, which resets paging and fetches again
                // from the first page.
                PickerDataBean.PickerData data = pickerDataBean.getPickerData().get(options1);
                refundStyle = data.getType();

                getBinding().filterText.setText(data.getPickerViewText());
                getBinding().refreshLayout.autoRefresh();
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
            @Override
            public void customLayout(View view) {

                TextView textView = view.findViewById(R.id.tv_confirm);
                textView.setBackgroundColor(ContextCompat.getColor(RetailDetailActivity.this, R.color.color_red));

                ((TextView) view.findViewById(R.id.tv_title)).setText("请选择");

                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm pushes the current wheel selection into onOptionsSelect through
                        // returnData; both buttons then dismiss the picker.
                        if (v.getId() == R.id.tv_confirm) {
                            pickerView.returnData();
                        }

                        pickerView.dismiss();
                    }
                };

                textView.setOnClickListener(onClickListener);
                view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        }).setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2.0f).setItemVisibleCount(7).setSelectOptions(
                        pickerDataBean.getTypeIndex(refundStyle)
                ).isDialog(true).setOutSideCancelable(true).build();

        pickerView.setPicker(pickerDataBean.getPickerData());

        // Before showing, the dialog container takes the layout params that
        // DialogHelper.showBottomDialog returns for the given height dimension.
        pickerView.getDialogContainerLayout().setLayoutParams(
                DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
        pickerView.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton must be in place before autoRefresh, because the first callback is what
        // replaces it.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initIntent(Bundle intent) {

        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(
                ContextCompat.getColor(this, R.color.color_red));

        // Load-more is switched off while the list reloads from page one, so the footer cannot
        // start a request; both callbacks switch it back on.
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                paginator.reset();
                requestPage();
            }
        });

        adapter = new RetailDetailAdapter();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openDetailPage(RetailDetailActivity.this.adapter.getItem(position));
            }
        }, true);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final int itemMargin = getResources().getDimensionPixelSize(R.dimen.retail_detail_item_margin);
        final int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    final int itemType = parent.getAdapter().getItemViewType(position);
                    // 这些类型不加间隔
                    if (itemType == BaseQuickAdapter.FOOTER_VIEW
                            || itemType == BaseQuickAdapter.LOAD_MORE_VIEW
                            || itemType == BaseQuickAdapter.EMPTY_VIEW
                            || itemType == BaseQuickAdapter.HEADER_VIEW) {
                        return;
                    }
                    // Real rows get equal top and bottom gaps, so two neighbouring rows are
                    // separated by twice the item margin.
                    outRect.set(commonMarginStart, itemMargin, commonMarginStart, itemMargin);
                }
            }
        });

        getBinding().recyclerView.setAdapter(adapter);

        // Load-more is not triggered while the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage();
            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);

        PickerDataBean pickerDataBean = new PickerDataBean(PickerDataBean.PickerType.RETAIL_TYPE);
        // Before any pick, the label shows the picker entry for the initial refundStyle.
        PickerDataBean.PickerData pickerData = pickerDataBean.getPickerData().get(pickerDataBean.getTypeIndex(refundStyle));

        getBinding().filterText.setText(pickerData.getPickerViewText());
    }

    @Override
    public void initObserver() {
        // Exposes onShowFilter to the data-bound layout.
        getBinding().setPresenter(new RetailDetailPresenter());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_retail_detail;
    }

    /**
     * Handlers reachable from the data-bound layout; as an inner class, it reads the activity's
     * state directly.
     */
    public class RetailDetailPresenter {

        /**
         * 显示筛选条件选择框
         *
         * @param view 筛选框
         */
        public void onShowFilter(View view) {
            // Repeated taps detected by isDoubleClick are ignored, so only one picker opens.
            if (isDoubleClick()) {
                return;
            }
            showTypePickerDialog();
        }
    }
}
