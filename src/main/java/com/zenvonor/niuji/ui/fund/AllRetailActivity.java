/*
 * Shows a paged, searchable and filterable list of merchant courses fetched from
 * "api/general/high-distributions", with a skeleton placeholder in the refresh layout until the
 * first reply (success or failure) arrives. Pull-to-refresh, a 600 ms pause after typing in the
 * search box, and picking a filter option all go through the refresh listener, which resets the
 * pager and calls requestMerchants, while reaching the list's end loads the next page through the
 * adapter's load-more module. The shared PagingState blocks overlapping requests and tells
 * updateMerchantList whether a reply replaces or extends the list. Tapping an item opens a lesson
 * or course detail screen by its type, and the spread button loads options once before opening a
 * share sheet.
 */
package com.zenvonor.niuji.ui.fund;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.MerchantListResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.KwaiShareAction;
import com.zenvonor.niuji.bean.share.TikTokShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcAllRetailBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.MerchantAdapter;
import com.zenvonor.niuji.ui.adapter.ShareAdapter;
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

public class AllRetailActivity extends BaseActivity<AcAllRetailBinding> {
    /**
     * Created in initIntent; every request callback, load-more hook and click handler below reads
     * it.
     */
    private MerchantAdapter merchantAdapter;
    /**
     * Holds the current page and an in-flight flag: reset on refresh, advanced after each
     * successful reply, and checked by updateMerchantList to choose between replacing and
     * appending.
     */
    private final PagingState pager = new PagingState();
    /**
     * Latest list request, kept so a refresh or a search edit can cancel its call before starting
     * over.
     */
    private Request request;
    /**
     * Sent as the "type" query parameter; starts at the all-retail filter and is replaced when the
     * user confirms a picker choice.
     */
    private int retailType = PickerDataBean.FILTER_TYPE_ALL_RETAIL_SALE;
    /**
     * Kept in a field so the custom confirm and cancel buttons, wired up inside the builder's
     * layout callback, can reach the picker once it is built.
     */
    private OptionsPickerView<PickerDataBean.PickerData> optionsPicker;
    /**
     * Loaded on the first share and then reused; shareMerchant builds its H5 link from
     * options.h5Url, so it must be non-null by then.
     */
    private OptionsResp options;

    /**
     * Builds a GET for the current page with the page size, the filter type and, when the trimmed
     * search text is not empty, a filter[name] parameter. Both callbacks swap the skeleton out,
     * clear the loading flag, stop the refresh spinner and turn load-more back on, which onRefresh
     * turned off.
     */
    private void requestMerchants() {
        // Ignores the call while a page is still loading, so a load-more and a refresh arriving
        // together do not send two requests at once.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/high-distributions")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("type", retailType);
        // 搜索框输入
        String search = getBinding().searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            builder.param("filter[name]", search);
        }

        request = builder.callback(new BaseResponseCallback<MerchantListResp>() {
            @Override
            public void onFailure(BaseResult origin) {
                // The page is not advanced on failure, so the next load-more asks for the same
                // page again; loadMoreFail marks the footer as failed.
                super.onFailure(origin);
                revealContent();
                pager.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                merchantAdapter.getLoadMoreModule().setEnableLoadMore(true);
                merchantAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(MerchantListResp result) {
                revealContent();
                pager.setLoading(false);
                merchantAdapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
                // A null body is treated like an empty page: the list is cleared on the first
                // page, and load-more is ended on later pages.
                if (result != null) {
                    updateMerchantList(result);
                } else {
                    if (pager.isFirstPage()) {
                        merchantAdapter.setList(null);
                    } else {
                        merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // Runs after every successful reply, empty ones included, so the next load-more
                // asks for the following page.
                pager.nextPage();
            }
        }).start();
    }

    /**
     * Sharing needs options.h5Url, so the options are fetched once behind a loading indicator and
     * cached in options; later shares skip the request. On failure nothing is shared and options
     * stays null, so the next tap tries the request again.
     */
    private void loadOptionsThenShare(MerchantListResp.MerchantBean bean) {
        if (options != null) {
            shareMerchant(bean);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult origin) {
                        super.onFailure(origin);
                    }

                    @Override
                    public void onSuccess(OptionsResp result) {
                        options = result;
                        shareMerchant(bean);
                    }
                })
                .start();

    }

    /**
     * Type 1 items open the lesson detail screen with only the id; every other type is copied into
     * a CourseBean, which is passed serialized under "intent_data" to the course detail screen.
     */
    private void openMerchantDetail(MerchantListResp.MerchantBean bean) {
        if (bean.type == 1) {
            Bundle params = new Bundle();
            params.putString("intent_data", bean.id);
            navigateTo(LessonDetailActivity.class, params);
        } else {
            CourseListResp.CourseBean course = new CourseListResp.CourseBean();
            course.courseId = course.id = bean.id;
            course.courseName = bean.courseName;
            course.courseCover = bean.courseCover;
            course.expertId = bean.expertId;
            course.id = bean.id;
            course.coursePrice = bean.coursePrice;
            course.courseType = bean.courseType;
            // The expert name stays null when the item has no expert user.
            course.exPertName = (bean.expertUser != null) ? bean.expertUser.name : null;
            Bundle params = new Bundle();
            params.putSerializable("intent_data", course);
            navigateTo(CourseDetailActivity.class, params);
        }
    }

    /**
     * True once the real list has replaced the skeleton; showSkeleton clears it and revealContent
     * sets it, so the swap happens once per skeleton.
     */
    private boolean contentShown;

    /**
     * Called from both request callbacks; every call after the first returns at once.
     */
    private void revealContent() {
        if (contentShown) {
            return;
        }
        contentShown = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Builds a placeholder list of 20 skeleton rows and puts it in the refresh layout in place of
     * the real RecyclerView, using the same spacing as the real list. The layout is inflated
     * against the RecyclerView's parent only for its layout params and is not attached there.
     */
    private void showSkeleton() {
        contentShown = false;
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup parent = (ViewGroup) getBinding().recyclerView.getParent();
        View view = inflater.inflate(R.layout.layout_skeleton, parent, false);
        RecyclerView rvLoading = view.findViewById(R.id.rv_loading);
        rvLoading.setLayoutManager(new LinearLayoutManager(this));
        int itemMargin = getResources().getDimensionPixelSize(R.dimen.retail_detail_item_margin);
        int marginHorizontal = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // A view being removed reports a negative position, which has no view type to look
                // up.
                if (position < 0) {
                    return;
                }
                RecyclerView.Adapter adapter = parent.getAdapter();
                int itemViewType = adapter.getItemViewType(position);
                // 头部、尾部、加载更多和空布局不加间距
                switch (itemViewType) {
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                        break;
                    default:
                        outRect.set(marginHorizontal, itemMargin, marginHorizontal, itemMargin);
                }
            }
        });
        List<MultiItemEntity> skeletonItems = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            skeletonItems.add(new SkeletonBean(506));
        }
        rvLoading.setAdapter(new SkeletonAdapter(skeletonItems));
        getBinding().refreshLayout.setRefreshContent(view);
    }

    /**
     * A non-empty first page replaces the list and later pages are appended; a page shorter than
     * PAGE_SIZE means there is no more data. For example, if PAGE_SIZE is N, a second page of N-1
     * items is appended and load-more ends, while a full page of N calls loadMoreComplete so
     * scrolling can fetch again.
     */
    private void updateMerchantList(MerchantListResp result) {
        if (result.data != null && result.data.size() > 0) {
            if (!pager.isFirstPage()) {
                merchantAdapter.addData(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    merchantAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                merchantAdapter.setList(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    // On the first page loadMoreEnd gets true, which hides the end footer, so a
                    // short single page shows no "no more" marker.
                    merchantAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty reply on the first page clears the list; on a later page it only ends
            // load-more and keeps the rows already shown.
            if (pager.isFirstPage()) {
                merchantAdapter.setList(null);
            } else {
                merchantAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Debounces search: each edit shows or hides the clear button, cancels the running list
     * request, stops any refresh in progress, and restarts a 600 ms timer. Only when typing pauses
     * for 600 ms does refreshRunnable fire, and the request then rereads the search box. Example:
     * typing three letters quickly posts three timers, but each removes the one before, so one
     * refresh runs.
     */
    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            getBinding().clearButton.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            if (request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
            // 取消之前上一次正在刷新的进度
            if (pager.isLoading()) {
                // Clearing the flag here keeps requestMerchants' in-flight check from dropping the
                // refresh scheduled below.
                pager.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
            }
            getBaseHandler().removeCallbacks(refreshRunnable);
            getBaseHandler().postDelayed(refreshRunnable, 600);
        }
    };
    /**
     * Goes through autoRefresh rather than calling requestMerchants directly, so the refresh
     * listener first disables load-more, cancels the old call and resets the pager.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            getBinding().refreshLayout.autoRefresh();
        }
    };

    /**
     * Builds a new picker on each open with the current retailType preselected. On selection it
     * stores the chosen type, updates the filter label and starts a refresh that reloads from the
     * first page.
     */
    private void showFilterPicker() {
        PickerDataBean pickerBean = new PickerDataBean(PickerDataBean.PickerType.ALL_RETAIL);
        optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list that is handed to setPicker below.
                PickerDataBean.PickerData data = pickerBean.getPickerData().get(options1);
                retailType = data.getType();
                getBinding().filterText.setText(data.getPickerViewText());
                getBinding().refreshLayout.autoRefresh();
            }
        })
                // 自定义布局中的控件初始化及事件处理
                .setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        tvConfirm.setBackgroundColor(ContextCompat.getColor(AllRetailActivity.this, R.color.color_red));
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择");

                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.tv_confirm) {
                                    // returnData reports the current wheel position to the
                                    // OnOptionsSelectListener above; both buttons then close the
                                    // dialog.
                                    optionsPicker.returnData();
                                }
                                optionsPicker.dismiss();
                            }
                        };

                        // 确定按键监听
                        tvConfirm.setOnClickListener(clickListener);
                        View tvCancel = v.findViewById(R.id.tv_cancel);
                        // 取消按键监听
                        tvCancel.setOnClickListener(clickListener);
                    }
                })
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(7)
                .setSelectOptions(pickerBean.getTypeIndex(retailType))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();

        optionsPicker.setPicker(pickerBean.getPickerData());

        ViewGroup.LayoutParams params = DialogHelper.showBottomDialog(optionsPicker.getDialog(),
                R.dimen.report_filter_height);
        // The layout params come from DialogHelper.showBottomDialog for the picker's dialog and
        // are applied to the picker's container before it is shown.
        optionsPicker.getDialogContainerLayout().setLayoutParams(params);
        optionsPicker.show();
    }

    /**
     * Builds four share actions in order (WxSessionShareAction, WxCircleShareAction,
     * KwaiShareAction, TikTokShareAction) and lists them in a four-column bottom dialog. The first
     * two get a path and a web link, both carrying the item id and the current user's id.
     */
    private void shareMerchant(MerchantListResp.MerchantBean bean) {
        final List<IShareAction> actions = new ArrayList<>();
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        String wxUrl, h5Url;
        // Type 1 items link to the open-class pages and others to the course-detail pages. For
        // example, with item id "42" the session path becomes
        // "/pages/openDetail/openDetail?id=42&shareUserId=" followed by the user id.
        if (bean.type == 1) {
            wxUrl = "/pages/openDetail/openDetail?id={courseId}&shareUserId={userId}"
                    .replace("{courseId}", bean.id)
                    .replace("{userId}", NiujiApp.getApp().getNiujiUserId());
            // Reads options without a null check, so this method is only reached through
            // loadOptionsThenShare.
            h5Url = options.h5Url + "/pages/openClass/index?id=" + bean.id +
                    "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();
        } else {
            wxUrl = "/pages/courseDetail/courseDetail?id={courseId}&shareUserId={userId}"
                    .replace("{courseId}", bean.id)
                    .replace("{userId}", NiujiApp.getApp().getNiujiUserId());
            h5Url = options.h5Url + "/pages/courseMain/detail/detail?courseId=" + bean.id +
                    "&shareUserId=" + NiujiApp.getApp().getNiujiUserId();
        }
        // For user type 2 with a studio, the studio's user id and its newUrl (or url when newUrl
        // is empty) are appended to the web link only.
        if (NiujiApp.getApp().getUserType() == 2 && user != null && user.studio != null) {
            h5Url += "&user_id=" + user.studio.userId + "&url=" +
                    (!TextUtils.isEmpty(user.studio.newUrl) ? user.studio.newUrl : user.studio.url);
        }

        IShareAction action = new WxSessionShareAction(this, wxUrl, "gh_e07a392d7fa0",
                bean.courseName, bean.courseDescription, bean.courseCover);
        actions.add(action);
        action = new WxCircleShareAction(this, h5Url, bean.courseName,
                bean.courseDescription, bean.courseCover);
        actions.add(action);
        action = new KwaiShareAction(this);
        actions.add(action);
        action = new TikTokShareAction(this);
        actions.add(action);

        // onShareAction always returns false, so each tapped entry falls through to its own
        // doAction.
        IShareAction.ShareClick shareClick = new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int shareClickType) {
                return onShareAction(shareClickType);
            }
        };

        DialogHelper.showBottomDialog(this, R.layout.dialog_share_merchant,
                ViewGroup.LayoutParams.WRAP_CONTENT, true, new DialogHelper.DialogInitializer() {
                    @Override
                    public void setAction(final Dialog dialog, View contentView) {
                        RecyclerView recyclerView = contentView.findViewById(R.id.rv_share);
                        recyclerView.setLayoutManager(new GridLayoutManager(AllRetailActivity.this, 4));
                        final ShareAdapter adapter = new ShareAdapter();
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                                // The dialog is dismissed before the chosen action runs.
                                dialog.dismiss();
                                IShareAction action = ((ShareAdapter) adapter).getItem(position);
                                if (!shareClick.onAction(action.getActionType())) {
                                    action.doAction();
                                }
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        adapter.setList(actions);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_all_retail;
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
        // Puts the skeleton in place first; autoRefresh then fires the refresh listener, which
        // sends the first request, and revealContent swaps the real list back in when it answers.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initIntent(Bundle intent) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Load-more stays off during a refresh so the footer cannot start a page request
                // against the list being replaced; both request callbacks turn it back on.
                merchantAdapter.getLoadMoreModule().setEnableLoadMore(false);
                // A page request still running belongs to the old list and is cancelled.
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                // Must run before requestMerchants so the new request asks for the first page and
                // updateMerchantList replaces the list.
                pager.reset();
                requestMerchants();
            }
        });

        merchantAdapter = new MerchantAdapter(MerchantAdapter.MODE_ALL);
        merchantAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                int viewId = view.getId();
                // Only the spread button is handled; it shares the tapped item once the options
                // are loaded.
                if (viewId == R.id.btn_spread) {
                    loadOptionsThenShare(merchantAdapter.getItem(position));
                }
            }
        },true);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The same spacing as the skeleton list, so rows do not shift when the real list replaces
        // the placeholders.
        int itemMargin = getResources().getDimensionPixelSize(R.dimen.retail_detail_item_margin);
        int marginHorizontal = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                RecyclerView.Adapter adapter = parent.getAdapter();
                int itemViewType = adapter.getItemViewType(position);
                // 头部、尾部、加载更多和空布局不加间距
                switch (itemViewType) {
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                        break;
                    default:
                        outRect.set(marginHorizontal, itemMargin, marginHorizontal, itemMargin);
                }
            }
        });
        getBinding().recyclerView.setAdapter(merchantAdapter);
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                openMerchantDetail(merchantAdapter.getItem(position));
            }
        }, true);

        // 不开启item位数不足时，点什么不加载
        merchantAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //添加加载监听
        merchantAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Shares requestMerchants with refresh, so the pager's loading flag keeps the two
                // from overlapping.
                requestMerchants();
            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(merchantAdapter);

        // Sets the filter label from the entry matching the initial retailType, so it is correct
        // before the picker is ever opened.
        PickerDataBean pickerBean = new PickerDataBean(PickerDataBean.PickerType.ALL_RETAIL);
        int index = pickerBean.getTypeIndex(retailType);
        PickerDataBean.PickerData data = pickerBean.getPickerData().get(index);
        getBinding().filterText.setText(data.getPickerViewText());
    }

    @Override
    public void initObserver() {
        // Bound into the layout for the filter and clear-button clicks; the watcher is added here
        // so every later edit is debounced into a refresh.
        getBinding().setPresenter(new FilterPresenter());
        getBinding().searchEdit.addTextChangedListener(searchWatcher);
    }

    @Override
    public void initListener() {
    }

    /**
     * Click handlers bound in the layout; each ignores a click that isDoubleClick reports as a
     * repeat. Clearing the text goes through searchWatcher, which schedules a refresh with no
     * search filter.
     */
    public class FilterPresenter {
        public void onShowFilter(View view) {
            if (isDoubleClick()) {
                return;
            }
            showFilterPicker();
        }

        public void clearInput(View view) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().searchEdit.setText("");
        }
    }

    /**
     * Consulted before each share action; a true result would skip the action's doAction, and this
     * returns false for every type.
     */
    private static boolean onShareAction(int shareActionType) {
        return false;
    }
}
