/*
 * Lists the members of the circle passed in the intent under "intent_data", with pull-to-refresh,
 * paged load-more, a debounced name search and swipe actions to remove or blacklist a member.
 * Refresh, load-more and search all go through requestMembers, which builds a GET for the current
 * page and search key; bindMembers then either replaces or appends the rows. The shared
 * PagingState holds the page, the loading flag and a generation value that lets stale responses be
 * dropped. Remove (type 1) and blacklist (type 2) show showManageConfirm first, unless a per-user
 * preference says the notice was dismissed, and then manageMember posts the action.
 */
package com.zenvonor.niuji.ui.circle;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.CircleMemberListResp;
import com.zenvonor.niuji.databinding.AcCircleMembersBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.CircleMemberAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class CircleMemberActivity extends BaseActivity<AcCircleMembersBinding> {

    /**
     * Shared by refresh, load-more and search, so all three see one page counter and one loading
     * flag.
     */
    private final PagingState pagingState = new PagingState();
    private CircleMemberAdapter adapter;

    /**
     * Holds the most recently started list request so the search runnable can cancel its call.
     */
    private Request memberRequest;
    //region 管理成员
    private void manageMember(int type, int position) {
        CircleMemberListResp.MemberBean member = adapter.getItem(position);
        RetrofitHelper.with(this)
                .post("api/general/chat-circles/{id}/member-manager".replace("{id}", String.valueOf(getCircleDetail().id)))
                .param("member_user_id", member.id)
                .param("type", type)
                .showLoading().callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                // The list may have been refreshed or shortened while the POST ran, so the
                // position is range-checked and the id compared before removing; on any mismatch
                // the row stays.
                if (position >= adapter.getData().size()) {
                    return;
                }
                String id = adapter.getItem(position).id;
                if (id != null && id.equals(member.id)) {
                    adapter.removeAt(position);
                }
            }
        }).start();
    }

    /**
     * Deserialized from the intent on every call; a null result is handled only in initData, which
     * closes the screen.
     */
    private CircleDetailResp getCircleDetail() {
        return (CircleDetailResp) getIntent().getSerializableExtra("intent_data");
    }
    //endregion

    //region 请求列表
    private void requestMembers() {
        // Only one list request runs at a time, except that a refresh supersedes a pending one,
        // whose response is then ignored. Both callbacks clear the flag, so a request that
        // never calls back would block further loads.
        if (pagingState.isLoading()) {
            return;
        }
        pagingState.setLoading(true);
        // The generation at send time is compared in both callbacks; the loading flag is cleared
        // only when they match.
        final int generation = pagingState.getGeneration();
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/chat-circles/{id}/member".replace("{id}", String.valueOf(getCircleDetail().id)))
                .param("page_size", PagingState.PAGE_SIZE)
                .param("page", pagingState.getPage());
        // Blank or whitespace-only input sends no name filter, so the full member list is
        // requested.
        String key = getBinding().edtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            builder.param("name", key);
        }
        memberRequest = builder.callback(new BaseResponseCallback<CircleMemberListResp>(){
            @Override
            public void onSuccess(CircleMemberListResp result) {
                if (generation != pagingState.getGeneration()) {
                    return;
                }
                pagingState.setLoading(false);
                // Load-more was disabled in onRefresh and is turned back on here once the response
                // arrives.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().srlCommon.finishRefresh();
                if (result != null) {
                    // The adapter is told the circle is free when its type is 0, and gets the
                    // manager id only when the response carries one.
                    adapter.setFree(getCircleDetail().type == 0);
                    if (!TextUtils.isEmpty(result.chatUserId)) {
                        adapter.setManagerId(result.chatUserId);
                    }
                    bindMembers(result);
                } else {
                    // A null body clears the list on the first page; on later pages it only ends
                    // load-more.
                    if (pagingState.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // The page advances after every matching success, including empty or null bodies.
                // For example, page 1 succeeds and the next load-more asks for page 2, while a
                // failure leaves the page unchanged so a retry asks for the same page.
                pagingState.nextPage();
            }

            @Override
            public void onFailure(BaseResult result) {
                // Base failure handling runs first, even for a superseded request, before the
                // generation check.
                super.onFailure(result);
                if (generation != pagingState.getGeneration()) {
                    return;
                }
                pagingState.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }).start();
    }

    /**
     * Decides replace versus append from pagingState.isFirstPage(), which still describes the page
     * just loaded because nextPage runs only afterwards. A page with fewer than PAGE_SIZE rows
     * ends load-more. On the first page, loadMoreEnd(true) hides the end footer. A full first page
     * calls neither end nor complete.
     */
    private void bindMembers(CircleMemberListResp result) {
        List<CircleMemberListResp.MemberBean> members = result.data;
        if (members != null && members.size() > 0) {
            if (!pagingState.isFirstPage()) {
                adapter.addData(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty page clears the list when it is the first page; otherwise it just ends
            // load-more.
            if (pagingState.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Builds the confirm dialog from the blacklist layout and overrides its texts only for removal
     * (type 1). Confirming with the checkbox ticked stores a per-user flag, so later taps skip the
     * dialog and call manageMember directly.
     */
    private void showManageConfirm(final int type, final int position) {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_add_black_list))
                .build();

        if (type == 1) {
            dialog.setText(R.id.btn_cancel, "关闭")
                .setText(R.id.tv_content, "1、将该成员从圈子移除")
                .setText(R.id.tv_content2, "2、收费圈子费用将按照未消费的天数退回")
                .setGone(R.id.tv_desc, true);
        }

        CheckBox noteCheckBox = dialog.getView(R.id.cb_note);
        dialog.setClick(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setClick(R.id.btn_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (noteCheckBox.isChecked()) {
                        // These keys, with the current user id substituted, are the same ones read
                        // in the item-click listener. The flag is therefore per action and per
                        // logged-in user.
                        String key = type == 1 ? "preference_delete_circle_member_{userId}"
                                : "preference_add_black_list_notice_{userId}";
                        PreferencesUtil.putBoolean(CircleMemberActivity.this,
                                key.replace("{userId}", NiujiApp.getApp().getNiujiUserId()), true);
                    }
                    manageMember(type, position);
                }
            }).show();
    }

    @Override
    public void initData(Bundle savedInstanced) {
        // Without circle data no request URL can be built, so the screen shows a toast and closes.
        if (getCircleDetail() == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // autoRefresh fires the OnRefreshListener set up in initIntent, which starts the first
        // page load.
        getBinding().srlCommon.autoRefresh();
    }

    @Override
    public void initIntent(Bundle data) {
        // The cast assumes the refresh layout's header is a MaterialHeader.
        MaterialHeader refreshHeader = (MaterialHeader) getBinding().srlCommon.getRefreshHeader();
        refreshHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is disabled while a refresh runs, so a footer load cannot start
                // against the reset page.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pagingState.reset();
                requestMembers();
            }
        });
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        int spacing = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().rvCommon.addItemDecoration(new CustomDecoration(this, spacing, 0, false));
        adapter = new CircleMemberAdapter();
        // With this off, load-more does not trigger automatically when the first page does not
        // fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestMembers();
            }
        });
        getBinding().rvCommon.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row's swipe menu is closed before acting, so it does not stay open over a
                // row that may be removed.
                SwipeMenuLayout itemParent = (SwipeMenuLayout) CircleMemberActivity.this.adapter.getViewByPosition(position, R.id.sml_content);
                itemParent.smoothClose();
                if (view.getId() == R.id.tv_remove) {
                    // A stored true means the user chose not to see the notice again, so the
                    // action posts immediately.
                    if (PreferencesUtil.getBoolean(CircleMemberActivity.this,
                            "preference_delete_circle_member_{userId}".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))) {
                        manageMember(1, position);
                    } else {
                        showManageConfirm(1, position);
                    }
                } else if (view.getId() == R.id.tv_black_list) {
                    if (PreferencesUtil.getBoolean(CircleMemberActivity.this,
                            "preference_add_black_list_notice_{userId}".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))) {
                        manageMember(2, position);
                    } else {
                        showManageConfirm(2, position);
                    }
                }
            }
        }, true);
    }
    //endregion

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Debounces typing: each edit drops the pending search and reschedules it 600 ms later. For
     * example, three characters typed 200 ms apart run one search, 600 ms after the last
     * character.
     */
    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable text) {
            getBaseHandler().removeCallbacks(searchRefresher);
            getBaseHandler().postDelayed(searchRefresher, 600);
        }
    };

    /**
     * Runs the search on the main handler. An empty key reloads only while the field has focus; a
     * non-empty key always reloads. Both paths cancel the pending list call first.
     */
    private final Runnable searchRefresher = new Runnable() {
        @Override
        public void run() {
            String key = getBinding().edtSearch.getText().toString().trim();
            if (key.isEmpty()) {
                if (getBinding().edtSearch.isFocused()) {
                    // Whatever list request is still pending is cancelled, and any load-more
                    // spinner is finished, before a new first-page load starts.
                    if (memberRequest != null && memberRequest.getCall() != null) {
                        memberRequest.getCall().cancel();
                    }
                    // Finishes a stuck load-more spinner that the cancelled call would otherwise
                    // leave running.
                    if (adapter.getLoadMoreModule().isLoading()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The refresh layout and requestMembers are handed to PagingState, which
                    // starts the first-page reload.
                    pagingState.reloadFirstPage(getBinding().srlCommon, () -> requestMembers());
                }
            } else {
                if (memberRequest != null && memberRequest.getCall() != null) {
                    memberRequest.getCall().cancel();
                }
                pagingState.reloadFirstPage(getBinding().srlCommon, () -> requestMembers());
            }
        }
    };

    @Override
    public void initObserver() {
        // The watcher is attached here, after the adapter and refresh listener were set up in
        // initIntent.
        getBinding().edtSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_circle_members;
    }
}
