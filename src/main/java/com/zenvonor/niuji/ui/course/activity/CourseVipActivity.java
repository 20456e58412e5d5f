/*
 * Shows one studio's member cards as a selectable list and sends the chosen card to an order
 * screen. initIntent builds the status layout, adapter, click handlers and item spacing. initData
 * then checks the studio user id from the intent and calls requestMemberCards, whose callback
 * switches the status layout and fills the adapter. The buy footer is created only when the
 * response holds at least one card with status 1, and the select-changed listener touches the
 * button only once that footer exists. The screen closes when a string is posted on the
 * course-bought event.
 */
package com.zenvonor.niuji.ui.course.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.CourseVipResp;
import com.zenvonor.niuji.databinding.AcCommonBinding;
import com.zenvonor.niuji.databinding.FooterCourseVipBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.CourseVipAdapter;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.utils.EmptyViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程购买VIP
 */
public class CourseVipActivity extends BaseActivity<AcCommonBinding> {

    /**
     * Intent extra key; when its value is not empty it becomes the top bar title, otherwise the
     * fixed VIP title is used.
     */
    public static final String STUDIO_NAME_EXTRA = "studio_name";
    /**
     * Built in initIntent and used by showLoadState, so requestMemberCards must not run before
     * initIntent has run.
     */
    private EmptyLayout statusLayout;
    private View retryView;
    private CourseVipAdapter adapter;
    /**
     * Stays null until a successful response yields at least one active card, which is why the
     * select listener checks it for null.
     */
    private FooterCourseVipBinding footerBinding;

    /**
     * Called from initData and from retryLoad; the callback decides between the error view, an
     * empty content view and a filled list.
     */
    private void requestMemberCards() {
        RetrofitHelper.with(this)
                .get("api/v3/general/member-cards")
                .param("studio_user_id", getStudioUserId())
                .showLoading()
                .callback(new BaseResponseCallback<CourseVipResp>() {

                    @Override
                    public void onFailure(@NonNull BaseResult baseResult) {
                        // Shows the retry view with the failure's status code before the base
                        // class handles the failure.
                        showLoadState(false, baseResult.getStatusCode());
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(CourseVipResp courseVipResp) {
                        // A null body on success is shown as a server error; a non-null body
                        // always shows content, even if no card survives the filter and the list
                        // stays empty.
                        if (courseVipResp != null) {
                            showLoadState(true, 0);
                            if (courseVipResp.data != null && !courseVipResp.data.isEmpty()) {
                                List<CourseVipResp.CourseVipBean> dataList = new ArrayList<>();
                                for (CourseVipResp.CourseVipBean bean : courseVipResp.data) {
                                    // Only cards with status 1 are kept, in server order; for
                                    // example statuses [1, 0, 1] keep the first and third cards.
                                    if (bean.status == 1) {
                                        dataList.add(bean);
                                    }
                                }
                                if (!dataList.isEmpty()) {
                                    // Order depends only on the first kept card: if its type is 2
                                    // the whole list is reversed, so types [2, 1] become [1, 2];
                                    // any other first type leaves the order as sent.
                                    if (dataList.get(0).type == 2) {
                                        Collections.reverse(dataList);
                                    }
                                    // Inflated against the list's parent for layout params but not
                                    // attached; addFooterView attaches it below the cards.
                                    footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_course_vip, (ViewGroup) getBinding().rvCommon.getParent(), false);
                                    footerBinding.btnBuy.setOnClickListener(new DebouncedClickListener(v -> {
                                        // Reads the selection at click time; the select listener
                                        // keeps the button disabled while nothing is selected.
                                        CourseVipResp.CourseVipBean selectedCourse = adapter.getSelectedItem();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("intent_data", String.valueOf(selectedCourse.id));
                                        // The order screen receives the card id as a string plus
                                        // order type 6.
                                        bundle.putInt("order_type", 6);
                                        navigateTo(CourseOrderActivity.class, bundle);
                                    }));
                                    adapter.addFooterView(footerBinding.getRoot());
                                    adapter.setList(dataList);
                                    // Preselects the first shown card so the buy button starts
                                    // with a selection.
                                    adapter.setSelected(0);
                                }
                            }
                        } else {
                            showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                }).start();
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a studio user id the request cannot be scoped, so the screen shows a toast and
        // closes before any request is made.
        if (TextUtils.isEmpty(getStudioUserId())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        requestMemberCards();
    }

    private String getStudioName() {
        return getIntent().getStringExtra(STUDIO_NAME_EXTRA);
    }

    private String getStudioUserId() {
        return getIntent().getStringExtra("studio_user_id");
    }

    @Override
    public void initIntent(Bundle bundle) {
        // The empty layout serves as the loading view; retryView is kept in a field so
        // showLoadState can rebind its status code and retry handler on each failure.
        final View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().rvCommon.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().rvCommon.getParent(), false);
        statusLayout = new EmptyLayout.Builder(this, getBinding().rvCommon)
                .setLoadingView(emptyView)
                .setErrorView(retryView)
                .build();
        statusLayout.init(this);
        // Stays in the loading state until the request callback calls showLoadState.
        statusLayout.showLoading();
        getBinding().llRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_white));
        // 初始化 TopBar
        getBinding().topBar.setTitle(!TextUtils.isEmpty(getStudioName()) ? getStudioName() : "VIP会员");
        // 初始化列表
        getBinding().rvCommon.setItemAnimator(null);
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseVipAdapter();
        getBinding().rvCommon.setAdapter(adapter);
        // The lambda parameter shadows the field, hence this.adapter; iv_check selects the row,
        // while iv_open flips that card's isOpen flag and redraws only that row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_check) {
                this.adapter.setSelected(position);
            } else if (view.getId() == R.id.iv_open) {
                CourseVipResp.CourseVipBean bean = this.adapter.getItem(position);
                bean.isOpen = !bean.isOpen;
                this.adapter.refreshNotifyItemChanged(position);
            }
        });
        this.adapter.setOnSelectChangedListener(position -> {
            if (footerBinding != null) {
                // Enabled and tinted red while a position is selected; disabled with the disabled
                // tint when the adapter reports NO_POSITION.
                footerBinding.btnBuy.setEnabled(adapter.getSelectedItemPosition() != RecyclerView.NO_POSITION);
                footerBinding.btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(this, adapter.getSelectedItemPosition() != RecyclerView.NO_POSITION ? R.color.color_red : R.color.color_common_button_disabled));
            }
        });
        // 添加分割线, 自定义分割线
        final int oddMarginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        final int evenMarginTop = getResources().getDimensionPixelSize(R.dimen.retail_detail_item_margin);
        final int margin = getResources().getDimensionPixelSize(R.dimen.studio_module_margin_top);
        getBinding().rvCommon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Views being removed report a negative position, so the check below skips them.
                final int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    // Footer, header, empty and load-more rows get zero offsets, so the buy footer
                    // sits flush.
                    int itemViewType = parent.getAdapter().getItemViewType(position);
                    // 仅普通条目设置边距
                    if (itemViewType != BaseQuickAdapter.FOOTER_VIEW && itemViewType != BaseQuickAdapter.LOAD_MORE_VIEW && itemViewType != BaseQuickAdapter.EMPTY_VIEW
                            && itemViewType != BaseQuickAdapter.HEADER_VIEW) {
                        // Each card row gets the same offsets whatever its position: oddMarginTop
                        // above, evenMarginTop below and margin on both sides.
                        outRect.top = oddMarginTop;
                        outRect.bottom = evenMarginTop;
                        outRect.right = outRect.left = margin;
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
        // Observed with this activity's lifecycle; any string posted on this event closes the
        // screen.
        LiveEventBus.get("event_on_course_bought", String.class).observe(this, s -> {
            finish();
        });
    }

    private void retryLoad(View view) {
        // Ignores rapid repeat taps so only one retry request starts.
        if (isDoubleClick()) return;
        requestMemberCards();
    }

    /**
     * Success reveals the list; failure rebinds the retry view with the status code and retryLoad
     * before showing the error view.
     */
    private void showLoadState(boolean isSuccess, int errorStatusCode) {
        if (isSuccess) {
            statusLayout.showContent();
        } else {
            EmptyViewHelper.setRetryState(retryView, errorStatusCode, this::retryLoad);
            statusLayout.showError();
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common;
    }

}
