/*
 * Lists the users signed up for one offline course, paged from the server, and lets staff mark a
 * user as signed in, open an IM chat with them or dial their phone. The course id comes from the
 * launching intent, and the screen closes at once without it. Every load runs through loadPage,
 * which reads the page number from the shared PagingState and the filters from the search box and
 * checkbox, and renders the reply through showPage. Pull-to-refresh, the debounced search and the
 * checkbox all cancel the request in flight and restart from page 1, while scrolling to the end
 * asks for the next page. Until the first reply arrives, the refresh layout shows a skeleton list
 * in place of the real RecyclerView.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OfflineSignListResp;
import com.zenvonor.niuji.databinding.AcOfflineSignedUserBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.OfflineSignedAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OfflineSignedUserActivity extends BaseActivity<AcOfflineSignedUserBinding> {

    private OfflineSignedAdapter adapter;
    /**
     * Shared paging state: loadPage reads the page number and the loading flag, and each success
     * moves to the next page.
     */
    private final PagingState pagingState = new PagingState();
    /**
     * Last request started by loadPage, kept so a refresh, search or filter change can cancel it
     * before reloading.
     */
    private Request currentRequest;
    /**
     * Debounces typing: each edit drops the pending search and posts it again, so it runs only 600
     * ms after the last change. Keys typed 200 ms apart therefore cause one search, 600 ms after
     * the final key.
     */
    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Cancels the current call and refreshes from page 1. Clearing the box also ends any
            // load-more first, and the name param is then left out of the request.
            final boolean cleared = getBinding().edtSearch.getText().toString().trim().isEmpty();
            if(currentRequest != null && currentRequest.getCall() != null){
                currentRequest.getCall().cancel();
            }
            // The loading flag is cleared by hand because the cancelled call no longer resets it,
            // and loadPage would otherwise return without loading.
            pagingState.setLoading(false);
            if(cleared && adapter.getLoadMoreModule().isLoading()){
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            pagingState.reloadFirstPage(getBinding().srlSigned, () -> loadPage());
        }
    };

    private String getCourseId(){
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * Loads the page given by pagingState, and returns at once while a load is in flight, so
     * scroll and refresh triggers never overlap. The success handler advances the page even when
     * the body is null, so the next call asks for the following page.
     */
    private void loadPage(){
        if(pagingState.isLoading()){
            return;
        }
        String searchStr = getBinding().edtSearch.getText().toString().trim();
        pagingState.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/sign-up-offline-live-classes")
                .param("page", pagingState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("course_id", getCourseId());
        // With the checkbox ticked, the server is asked only for users who have not signed up yet.
        if(getBinding().cbSearch.isChecked()){
            builder.param("only_not_sign_up", 1);
        }
        if(!TextUtils.isEmpty(searchStr)){
            builder.param("name", searchStr);
        }
        currentRequest = builder.callback(new BaseResponseCallback<OfflineSignListResp>(){
            @Override
            public void onSuccess(OfflineSignListResp result) {
                //初次加载时，骨架屏成功后设置内容页给smartlayout，而不是创建时
                setupRefreshContent();

                pagingState.setLoading(false);
                // The page check comes before nextPage at the end of this handler, so it still
                // describes the page that was just loaded.
                if(pagingState.isFirstPage()) {
                    getBinding().srlSigned.finishRefresh();
                }
                //后续加载更多成功或失败都要开启上拉加载
                adapter.getLoadMoreModule().setEnableLoadMore(true);

                if(result != null){
                    showPage(result);
                }else if(pagingState.isFirstPage()){
                    // A null body on page 1 clears the list, while on a later page it only ends
                    // paging.
                    adapter.setList(null);
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
                pagingState.nextPage();
            }

            @Override
            public void onFailure(BaseResult errResult) {
                super.onFailure(errResult);

                //初次加载时，骨架屏成功后设置内容页给smartlayout，而不是创建时
                setupRefreshContent();

                pagingState.setLoading(false);
                // The refresh is finished on every failure, and loadMoreFail marks the footer as
                // failed, so the user can retry.
                getBinding().srlSigned.finishRefresh();
                //后续加载更多时失败或成功都要开启上拉加载
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }).start();
    }

    /**
     * True once the real list has replaced the skeleton; showSkeleton sets it false so the next
     * reply swaps them again.
     */
    private boolean refreshContentSet;
    private void setupRefreshContent(){
        if(refreshContentSet){
            return;
        }
        refreshContentSet = true;
        getBinding().srlSigned.setRefreshContent(getBinding().rvSigned);
    }

    /**
     * Builds 20 placeholder rows with the same spacing as the real list and hands that view to the
     * refresh layout as its content. The real RecyclerView is put back only by
     * setupRefreshContent, after the first reply.
     */
    private void showSkeleton() {
        refreshContentSet = false;
        View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().rvSigned.getParent(), false);
        RecyclerView rvList = loadingView.findViewById(R.id.rv_loading);
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // A negative position means the view is no longer bound to an adapter row, so it
                // gets no offset.
                if(pos < 0) return;
                int itemType = parent.getAdapter().getItemViewType(pos);
                // Only data rows get the bottom gap; header, footer, load-more and empty views
                // keep their own layout.
                if (itemType != BaseQuickAdapter.FOOTER_VIEW && itemType != BaseQuickAdapter.LOAD_MORE_VIEW
                        && itemType != BaseQuickAdapter.EMPTY_VIEW && itemType != BaseQuickAdapter.HEADER_VIEW) {
                    outRect.bottom = marginTop;
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> skeletonData = new ArrayList<>();
        for(int i = 0; i < 20; i++){
            SkeletonBean bean = new SkeletonBean(514);
            skeletonData.add(bean);
        }
        SkeletonAdapter skeletonAdapter = new SkeletonAdapter(skeletonData);
        rvList.setAdapter(skeletonAdapter);
        getBinding().srlSigned.setRefreshContent(loadingView);
    }

    /**
     * Page 1 replaces the list, and later pages append to it. A page shorter than PAGE_SIZE is the
     * last one: on page 1 loadMoreEnd(true) hides the end footer, and on later pages
     * loadMoreEnd(false) shows it. A full page 1 calls neither, so load-more stays on as enabled
     * by the caller.
     */
    private void showPage(OfflineSignListResp page){
        if(page.data != null && page.data.size() > 0){
            if(!pagingState.isFirstPage()) {
                adapter.addData(page.data);
                if(page.data.size() < PagingState.PAGE_SIZE){
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }else {
                adapter.setList(page.data);
                if(page.data.size() < PagingState.PAGE_SIZE){
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        }else {
            if(pagingState.isFirstPage()){
                adapter.setList(null);
            }else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Shows the user's real name and nickname for a final check before sign-in; confirming closes
     * the dialog and sends the request. Missing names are shown as empty text.
     */
    private void showSignConfirmDialog(int position, OfflineSignListResp.OfflineSignBean bean){
        String realNameStr = "真实姓名："+(bean.signUpCourseBean != null && bean.signUpCourseBean.name != null ? bean.signUpCourseBean.name : "");
        SpannableStringBuilder realNamestStrBuilder = new SpannableStringBuilder(realNameStr);
        int color = ContextCompat.getColor(this, R.color.color_sub_text_secondary);
        // The span runs from 0 to 5, which is the length of the label prefix, so only the label is
        // greyed and the name keeps its normal color.
        realNamestStrBuilder.setSpan(new ForegroundColorSpan(color), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String nicknameStr = "昵称："+(bean.user != null && bean.user.name != null ? bean.user.name : "");
        SpannableStringBuilder nicknameStrBuilder = new SpannableStringBuilder(nicknameStr);
        int color2 = ContextCompat.getColor(this, R.color.color_sub_text_secondary);
        // Here the label prefix has 3 characters, hence the end index of 3.
        nicknameStrBuilder.setSpan(new ForegroundColorSpan(color2), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        View dialogView = inflate(R.layout.dialog_sign_comfirm);
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, dialogView)
                .build();
        dialog.setText(R.id.tv_nickname, nicknameStrBuilder)
                .setText(R.id.tv_real_name, realNamestStrBuilder)
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        signInOffline(position, bean);
                    }
                })
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Needs bean.signUpCourseBean to be non-null; the click handler checks this before opening the
     * dialog. On success the bean is updated in place and only its row is redrawn, so the list is
     * not reloaded.
     */
    private void signInOffline(int position, OfflineSignListResp.OfflineSignBean bean){
        RetrofitHelper.with(this).put("api/general/sign-up-offline-open-courses/"+bean.signUpCourseBean.signUpNumber)
                .showLoading().callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("签到成功");
                        bean.signUpCourseBean.isSignIn = 1;
                        adapter.refreshNotifyItemChanged(position);
                    }
                }).start();
    }

    /**
     * Fetches the current user's studio settings before opening a chat. When
     * inquiringEntranceStatus is 1, the chat is blocked with a toast; otherwise the chat opens
     * with the user's chat name and display name. The flag is also copied to
     * MainActivity.sPendingFlag on every reply that has data.
     */
    private void checkChatAndStart(OfflineSignListResp.OfflineSignBean bean) {
        String userId = NiujiApp.getApp().getNiujiUserId();
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", userId))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp result) {
                        if (result != null && result.data != null) {
                            //同步到首页的发起咨询标志
                            MainActivity.sPendingFlag = result.data.inquiringEntranceStatus == 1;
                            if (result.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                String clientName = bean.user != null ? bean.user.name : "";
                                IMHelper.INSTANCE.startSingleChat(OfflineSignedUserActivity.this,
                                        bean.userItems.chatName, checkEmptyText(clientName));
                            }
                        } else {
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_offline_signed_user;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Sets up the refresh header, the refresh listener, the list's spacing and the adapter with
     * its click and load-more handlers. initData later triggers the first load through this
     * refresh listener.
     */
    @Override
    public void initIntent(Bundle savedInstanceState) {
        //设置刷新转动颜色
        MaterialHeader header = (MaterialHeader) getBinding().srlSigned.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        //显示顶部下拉刷新
        getBinding().srlSigned.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more stays off during a refresh, so scrolling cannot start a second
                // request; the reply turns it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                if(currentRequest != null && currentRequest.getCall() != null){
                    currentRequest.getCall().cancel();
                }
                pagingState.reset();
                loadPage();
            }
        });

        getBinding().rvSigned.setLayoutManager(new LinearLayoutManager(this));
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.calendar_item_margin_bottom);
        getBinding().rvSigned.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if(pos < 0) return;
                int itemType = parent.getAdapter().getItemViewType(pos);
                if (itemType != BaseQuickAdapter.FOOTER_VIEW && itemType != BaseQuickAdapter.LOAD_MORE_VIEW
                        && itemType != BaseQuickAdapter.EMPTY_VIEW && itemType != BaseQuickAdapter.HEADER_VIEW) {
                    outRect.bottom = marginBottom;
                }
            }
        });
        adapter = new OfflineSignedAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OfflineSignListResp.OfflineSignBean bean = OfflineSignedUserActivity.this.adapter.getItem(position);
                // Sign is handled only for users not yet signed in (isSignIn 0), so taps on signed
                // rows do nothing.
                if(view.getId() == R.id.tv_sign && bean.signUpCourseBean != null && bean.signUpCourseBean.isSignIn == 0){
                    showSignConfirmDialog(position, bean);
                }else if(view.getId() == R.id.tv_chat){
                    // A chat needs a chat name and a chatStatus other than 0; each missing
                    // condition gets its own toast.
                    if (bean.userItems == null || TextUtils.isEmpty(bean.userItems.chatName)) {
                        showToast("该客户没有即时通讯账号");
                        return;
                    }
                    if (bean.userItems.chatStatus == 0) {
                        showToast(getString(R.string.customer_manage_customer_chat_fail));
                        return;
                    }
                    checkChatAndStart(bean);
                }else if(view.getId() == R.id.tv_call){
                    if(bean.signUpCourseBean == null || TextUtils.isEmpty(bean.signUpCourseBean.phoneNumber)){
                        showToast("该客户没有电话");
                    }else {
                        Intent intent = new Intent();
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // is placed without the user.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+bean.signUpCourseBean.phoneNumber));
                        startActivity(intent);
                    }
                }
            }
        }, true);
        // A first page that does not fill the screen will not trigger load-more by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });
        getBinding().rvSigned.setAdapter(adapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        getBinding().edtSearch.addTextChangedListener(searchWatcher);
        // Changing the filter stops all loading, both request and spinners, so the layout is idle
        // again before autoRefresh starts a new pull. That pull reaches loadPage through the
        // refresh listener, now with the new only_not_sign_up setting.
        getBinding().cbSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(currentRequest != null && currentRequest.getCall() != null){
                    currentRequest.getCall().cancel();
                }
                if(pagingState.isLoading()){
                    pagingState.setLoading(false);
                }
                if(getBinding().srlSigned.isRefreshing()){
                    getBinding().srlSigned.finishRefresh();
                }
                if(adapter.getLoadMoreModule().isLoading()){
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                getBinding().srlSigned.autoRefresh();
            }
        });
    }

    /**
     * Without a course id the request could not be scoped to a course, so the screen finishes
     * instead. Otherwise the skeleton is shown first and autoRefresh starts the first page through
     * the refresh listener.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if(TextUtils.isEmpty(getCourseId())){
            finish();
            return;
        }
        showSkeleton();
        getBinding().srlSigned.autoRefresh();
    }
}
