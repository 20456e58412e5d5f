/*
 * Loads circle configuration entries from the server into a paged, pull-to-refresh list and lets
 * the user toggle each entry's selection, then sends one POST per changed entry. Refresh and
 * load-more both call loadCirclePage, which reads the search text and the filter checkbox to
 * choose a title search, a selected-only listing or a plain listing. A shared PagingState tracks
 * the page and blocks overlapping loads, and the last list request is kept so that it can be
 * cancelled. Typing reloads the list after a 600 ms pause, and checking the filter clears the text
 * and refreshes. Submission counts responses in shared fields and closes the screen once every
 * POST has answered.
 */
package com.zenvonor.niuji.ui.circle;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.CommunityEditBean;
import com.zenvonor.niuji.bean.response.CircleConfigListResp;
import com.zenvonor.niuji.bean.response.CircleListResp;
import com.zenvonor.niuji.databinding.AcCircleEditBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.CircleEditAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 圈子
 */
public class CircleEditActivity extends BaseActivity<AcCircleEditBinding> {

    /**
     * Created in initIntent, and every listener below dereferences it.
     */
    private CircleEditAdapter adapter;
    /**
     * Holds the current page and an in-flight flag shared by refresh, load-more and search. A
     * refresh resets it, and each successful response advances it.
     */
    private final PagingState pager = new PagingState();
    /**
     * The most recent list request, kept so a search or filter change can cancel its call before
     * starting a new first-page load.
     */
    private Request request;

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starting the refresh animation fires the refresh listener, which performs the first page
        // load.
        getBinding().srlCircle.autoRefresh();
    }

    @Override
    public void initIntent(Bundle bundle) {
        getBinding().topbar.setTitle("圈子")
                .setRightTextBackgroundColor(ContextCompat.getColorStateList(this, R.color.color_red))
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitEdits();
                    }
                });

        ((MaterialHeader) getBinding().srlCircle.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCircle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off while page one reloads, so the footer cannot fetch a later
                // page at the same time. Both callbacks in loadCirclePage turn it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                // On every refresh, checks again whether the create footer should be shown.
                updateCreateVisibility();
                loadCirclePage(isSearchMode());
            }
        });
        getBinding().layoutSuggestFund.searchInput.setHint(R.string.community_edit_hint);

        getBinding().rvCircle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleEditAdapter();
        // Stops load-more from firing on its own when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadCirclePage(isSearchMode());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only flips the in-memory flag. The server learns of it when the top bar's right
                // button calls submitEdits.
                adapter.getItem(i).isSelected = !adapter.getItem(i).isSelected;
                adapter.refreshNotifyItemChanged(i);
            }
        }, true);
        getBinding().rvCircle.setAdapter(adapter);

        // Replaces the resource hint set above, so this text is the one shown.
        getBinding().layoutSuggestFund.searchInput.setHint("请输入圈主/圈子名称搜索");
        getBinding().layoutSuggestFund.searchCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.cb_default_user, 0, 0, 0);
    }

    @Override
    public void initObserver() {
        getBinding().layoutSuggestFund.searchCheckBox.setOnCheckedChangeListener(checkedListener);
        getBinding().layoutSuggestFund.searchInput.addTextChangedListener(textWatcher);
        getBinding().setPresenter(new CirclePresenter());
    }

    @Override
    public void initListener() {
        // A circle created on another screen posts this event, which reloads the list from page
        // one.
        LiveEventBus.get("event_on_circle_create", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().srlCircle.autoRefresh();
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_circle_edit;
    }


    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Debounce: each keystroke drops the pending search and posts it again. For example,
            // three characters typed 200 ms apart run a single search 600 ms after the last one.
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // With empty text, the list reloads only if the field still has focus. checkedListener
            // clears the text and then clears focus, so the runnable it schedules does nothing and
            // does not repeat the refresh that listener starts itself.
            if (getBinding().layoutSuggestFund.searchInput.getText().toString().trim().isEmpty()) {
                if (getBinding().layoutSuggestFund.searchInput.isFocused()) {
                    if (request != null && request.getCall() != null) {
                        request.getCall().cancel();
                    }
                    // Settle any running load-more so the footer does not stay stuck.
                    if (adapter.getLoadMoreModule().isLoading()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Empty text makes isSearchMode false, so this reload returns to the plain or
                    // filtered listing.
                    pager.reloadFirstPage(getBinding().srlCircle, () -> loadCirclePage(isSearchMode()));
                }
            } else {
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                if (adapter.getLoadMoreModule().isLoading()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // The listener is detached while unchecking, so this programmatic change does not
                // run checkedListener, which would wipe the text just typed and refresh.
                getBinding().layoutSuggestFund.searchCheckBox.setOnCheckedChangeListener(null);
                getBinding().layoutSuggestFund.searchCheckBox.setChecked(false);
                getBinding().layoutSuggestFund.searchCheckBox.setOnCheckedChangeListener(checkedListener);
                pager.reloadFirstPage(getBinding().srlCircle, () -> loadCirclePage(isSearchMode()));
            }
        }
    };

    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Cancels the running call and settles both indicators so the refresh below starts
            // from a clean state.
            if (request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
            if (getBinding().srlCircle.isRefreshing()) {
                getBinding().srlCircle.finishRefresh();
            }
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // Clearing the text is what makes isSearchMode false, so the filter applies on the
            // next load.
            getBinding().layoutSuggestFund.searchInput.setText("");
            getBinding().layoutSuggestFund.searchInput.clearFocus();
            getBinding().srlCircle.autoRefresh();
        }
    };

    private void loadCirclePage(boolean isSearchMode) {
        // Calls made while a load is running are ignored. The flag is cleared in both callbacks.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(CircleEditActivity.this)
                .get("api/business/chat-circles-config")
                .param("page", pager.getPage())
                .param("page_size", PagingState.pageSize);
        // Title and filter are exclusive. With text "abc" and the box unchecked, only title=abc is
        // sent. With empty text and the box checked, only is_select=1 is sent.
        if (isSearchMode) {
            builder.param("title", getBinding().layoutSuggestFund.searchInput.getText().toString().trim());
        } else {
            if (getBinding().layoutSuggestFund.searchCheckBox.isChecked()) {
                builder.param("is_select", 1);
            }
        }
        builder.callback(new BaseResponseCallback<CircleConfigListResp>() {
                    @Override
                    public void onSuccess(CircleConfigListResp circleConfigListResp) {
                        dismissLoading();
                        pager.setLoading(false);
                        // Turns load-more back on after the refresh listener disabled it.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().srlCircle.finishRefresh();
                        if (circleConfigListResp != null) {
                            applyCircleList(circleConfigListResp);
                        } else {
                            // A null body empties the list on page one and marks the end on later
                            // pages.
                            if (pager.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every successful response, including null or
                        // empty ones.
                        pager.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        super.onFailure(result);
                        pager.setLoading(false);
                        getBinding().srlCircle.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
        request = builder.start();
    }

    private void updateCreateVisibility() {
        RetrofitHelper.with(CircleEditActivity.this)
                .get("api/general/chat-circles")
                .callback(new BaseResponseCallback<CircleListResp>() {
                    @Override
                    public void onSuccess(CircleListResp circleListResp) {
                        // Hides the bottom area once the account has at least 10 circles. For
                        // example, total 9 shows it, total 10 hides it, and a null response shows
                        // it.
                        getBinding().flBottom.setVisibility(circleListResp != null && circleListResp.total >= 10 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }


    private boolean isSearchMode() {
        // Text that is only whitespace counts as empty. A checked filter box turns search mode off
        // even when text is present.
        return getBinding().layoutSuggestFund.searchInput.getText().toString().trim().length() > 0 && !getBinding().layoutSuggestFund.searchCheckBox.isChecked();
    }

    private void applyCircleList(CircleConfigListResp circleConfigListResp) {
        if (circleConfigListResp.data != null && circleConfigListResp.data.size() > 0) {
            for (CircleConfigListResp.DataBean dataBean : circleConfigListResp.data) {
                // An entry starts selected when its server status is 1.
                dataBean.isSelected = dataBean.status == 1;
            }
            // isFirstPage is checked before nextPage runs in onSuccess, so it describes the page
            // just received.
            if (!pager.isFirstPage()) {
                adapter.addData(circleConfigListResp.data);
                // A page shorter than pageSize is treated as the last one.
                if (circleConfigListResp.data.size() < PagingState.pageSize) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(circleConfigListResp.data);
                if (circleConfigListResp.data.size() < PagingState.pageSize) {
                    // On the first page the end footer is hidden (the true argument), so a short
                    // list shows no end marker.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    public class CirclePresenter {
        public void createDynamic(View view) {
            // Ignores rapid repeated taps so the create screen opens only once.
            if (isDoubleClick()) {
                return;
            }
            navigateTo(CreateCircleActivity.class);
        }
    }

    private void submitEdits() {
        List<CircleConfigListResp.DataBean> editList = new ArrayList<>();
        // Only entries whose isEdit reports a change are submitted.
        for (CircleConfigListResp.DataBean dataBean : adapter.getData()) {
            if (dataBean.isEdit()) {
                editList.add(dataBean);
            }
        }
        if (editList.isEmpty()) {
            showToast("数据无变化");
            return;
        }
        List<CommunityEditBean> data = new ArrayList<>();
        for (CircleConfigListResp.DataBean dataBean:editList) {
            data.add(new CommunityEditBean(dataBean.isSelected, String.valueOf(dataBean.id)));
        }
        if (data.isEmpty()) {
            showToast("数据无变化");
            return;
        }
        for (CommunityEditBean communityEditBean : data) {
            // Sends one POST per entry, each with the batch size, so the callbacks can tell which
            // response is the last.
            postConfig(Integer.parseInt(communityEditBean.getId()), communityEditBean.isStatus(), data.size());
        }
    }

    /**
     * Counts the responses, successes and failures alike, across all POSTs sent by submitEdits.
     */
    private int finishedCount;

    /**
     * Keeps the first failure message. Later failures leave it unchanged.
     */
    private String errorMessage;

    private void postConfig(int id, boolean status, int total) {
        RetrofitHelper.with(this)
                .post("api/business/chat-circles-config/{id}".replace("{id}", String.valueOf(id)))
                .param("status", status ? 1 : 0)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        finishedCount++;
                        // Whichever response arrives last closes the screen. For example, with
                        // three edits where one fails, the third callback sees 3, posts the event,
                        // shows the stored error and finishes.
                        if (finishedCount == total) {
                            // The edit event is posted whether or not any request failed.
                            LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                            if (!TextUtils.isEmpty(errorMessage)) {
                                showToast(errorMessage);
                                finish();
                            } else {
                                showSuccess("修改成功");
                                // Closing is delayed by one second so the success message is
                                // visible before the screen closes.
                                getBaseHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // Only the first failure's message is stored and later shown.
                        if (errorMessage == null) {
                            errorMessage = result.getMessage();
                        }
                        finishedCount++;
                        // This matches the success branch's count, so a failure can also be the
                        // response that completes the batch.
                        if (finishedCount == total) {
                            LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                            showToast(errorMessage);
                            finish();
                        }
                    }
                })
                .start();
    }
}
