/*
 * Shows a studio's closed page, plus a pull-down second floor for switching studios on the main
 * instance. initView fills the logo, name and introduction from the user info that newInstance
 * stored in the arguments. Opening the second floor resets the shared paging state and loads a
 * fixed 50-studio grid plus followed studios, paged 32 at a time through load-more. A tap in
 * either grid closes the second floor and posts a change-studio request whose success is broadcast
 * as an event. The data-bound Presenter routes the page's buttons to back, search, a bottom menu
 * dialog and closing the second floor.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.NewMainStudioMenuBean;
import com.zenvonor.niuji.bean.response.FollowingStudiosResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.FtNewStudioClosedBinding;
import com.zenvonor.niuji.ui.adapter.NewMainStudioMenuAdapter;
import com.zenvonor.niuji.ui.adapter.SwitchStudioFollowedAdapter;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.ui.main.activity.SearchStudioActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.NotificationHelper;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zenvonor.niuji.utils.PagingState;

public class NewStudioClosedFt extends BaseFragment<FtNewStudioClosedBinding> {
    /**
     * Argument key shared by newInstance and isMain; both must use the same string.
     */
    private static final String mainKey = "is_main";

    /**
     * Grid of followed studios, paged through its load-more module.
     */
    private SwitchStudioFollowedAdapter followingAdapter;
    /**
     * Grid of all studios, filled once per second-floor opening without paging.
     */
    private SwitchStudioFollowedAdapter studioAdapter;
    /**
     * Page number and in-flight flag for the followed list only; onTwoLevel resets it and
     * loadFollowingStudios reads and advances it.
     */
    private final PagingState pageState = new PagingState();

    /**
     * Stores every value under fixed keys; the getters and readUserInfoArg read the same literals
     * back, so a renamed key must change in both places.
     */
    public static NewStudioClosedFt newInstance(boolean isMain, String userId, String userHeadUrl, UserInfoResp userInfo) {
        NewStudioClosedFt ft = new NewStudioClosedFt();
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", userId);
        bundle.putString("studio_url", userHeadUrl);
        bundle.putBoolean(mainKey, isMain);
        bundle.putSerializable("intent_data", userInfo);
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * Returns null when the fragment was created without arguments.
     */
    public String getUserId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("studio_user_id");
        }
        return null;
    }

    public String getStudioUrl() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("studio_url");
        }
        return null;
    }

    /**
     * Defaults to false without arguments, which keeps ivAvatar2 visible and the second floor
     * disabled.
     */
    public boolean isMain() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getBoolean(mainKey);
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_new_studio_closed;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The Presenter must be set before any click in the layout can reach its handlers.
        getBinding().setPresenter(new Presenter());

        UserInfoResp userInfo = readUserInfoArg();
        bindUserInfo(userInfo);
    }

    /**
     * Null without arguments or when no user info was stored; bindUserInfo then leaves the views
     * untouched.
     */
    private UserInfoResp readUserInfoArg() {
        Bundle arguments = getArguments();
        if(arguments != null) {
            return (UserInfoResp) arguments.getSerializable("intent_data");
        }
        return null;
    }

    private void bindUserInfo(UserInfoResp userInfo) {
        if (userInfo != null) {
            // A missing studio or logo URL loads an empty string, at the circle cover size in both
            // dimensions.
            ImageUtils.loadImage(getBinding().sdvChat, userInfo.studio == null || userInfo.studio.logoUrl == null ? "" : userInfo.studio.logoUrl
                    , getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size)
                    , getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size));
            getBinding().tvPosition.setText(userInfo.studio == null || userInfo.studio.name == null ? "" : userInfo.studio.name);
            // A null studio or empty introduction shows a placeholder text instead.
            getBinding().tvMsgNum.setText(userInfo.studio == null || TextUtils.isEmpty(userInfo.studio.introduction) ? "TA什么都没留下" : userInfo.studio.introduction);
        }
    }

    @Override
    public void initImmersionBar() {
        // Colors the navigation bar with colorPrimary and uses light status bar text.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        // The second avatar shows only on non-main instances.
        getBinding().ivAvatar2.setVisibility(isMain() ? View.GONE : View.VISIBLE);
        // Pads the switch panel's top bar below the status bar.
        ImmersionBar.setTitleBar(this, getBinding().layoutSwitch.topBar);
        // User type 1 gets red header colors; every other type gets colorAccent.
        getBinding().materialHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(), NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
        getBinding().srlStudio.setOnMultiListener(new SimpleMultiListener() {
            // Example: with viewTop 300 px tall and a 1000 px layout, offset 100 gives -200, and
            // offset 1200 gives min(900, 700) = 700.
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // the top view follows the pulled header but never moves past the bottom of the layout
                getBinding().viewTop.setTranslationY(Math.min(offset - getBinding().viewTop.getHeight(), getBinding().srlStudio.getLayout().getHeight() - getBinding().viewTop.getHeight()));
            }

            // A plain pull only shows the spinner; it loads nothing and ends after 2000 ms.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBinding().srlStudio.finishRefresh(2000);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Leaving the second floor fades the panel out over 200 ms, mirroring the fade-in
                // in onTwoLevel.
                if (oldState == RefreshState.TwoLevel) {
                    getBinding().flContainer.animate().alpha(0).setDuration(200);
                }
            }
        });
        // Only the main instance can open the second floor.
        getBinding().header.setEnableTwoLevel(isMain());
        getBinding().header.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
                // Fades the panel in and resets paging before the followed list is requested.
                getBinding().flContainer.animate().alpha(1).setDuration(200);
                pageState.reset();
                UserInfoResp userInfo = readUserInfoArg();
                // The close label names the current studio when a name exists, otherwise falls
                // back to a generic back label.
                getBinding().layoutSwitch.closeView.setText(userInfo != null && userInfo.studio != null && !TextUtils.isEmpty(userInfo.studio.name) ? "回到" + userInfo.studio.name : "返回");
                loadStudios();
                loadFollowingStudios();
                // Returning true lets the header go on to open the second floor.
                return true;
            }
        });

        followingAdapter = new SwitchStudioFollowedAdapter();
        // Four columns per row; the studio grid below uses the same layout.
        getBinding().layoutSwitch.mineRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        getBinding().layoutSwitch.mineRecyclerView.setAdapter(followingAdapter);
        // Both grids switch to the tapped item's userId through switchStudio.
        followingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switchStudio(followingAdapter.getItem(position).userId);
            }
        });
        // Scrolling to the end of the followed grid requests the next page; the studio grid has no
        // load-more.
        followingAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadFollowingStudios();
            }
        });
        studioAdapter = new SwitchStudioFollowedAdapter();
        getBinding().layoutSwitch.studioRecyclerView.setAdapter(studioAdapter);
        getBinding().layoutSwitch.studioRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        studioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switchStudio(studioAdapter.getItem(position).userId);
            }
        });
    }

    /**
     * Requests one 32-item page of followed studios; both callbacks clear the loading flag and
     * re-enable load-more so the next scroll can fetch again.
     */
    private void loadFollowingStudios() {
        // Drops the call while a request is in flight, so a load-more during the second-floor load
        // cannot fetch the same page twice.
        if (pageState.isLoading())
            return;

        pageState.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/users/following-studio")
                .param("page", pageState.getPage())
                .param("page_size", 32);
        // Only the first page shows the loading indicator; later pages rely on the list's
        // load-more footer.
        if (pageState.isFirstPage()) {
            builder.showLoading();
        }
        builder.callback(new BaseResponseCallback<FollowingStudiosResp>() {
            @Override
            public void onFailure(BaseResult result) {
                pageState.setLoading(false);
                followingAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

            @Override
            public void onSuccess(FollowingStudiosResp data) {
                pageState.setLoading(false);
                followingAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (data != null) {
                    appendFollowingList(data);
                } else {
                    // A null body empties the list on the first page and ends load-more on later
                    // ones.
                    if (pageState.isFirstPage()) {
                        followingAdapter.setList(null);
                    } else {
                        followingAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // Advances after every success, even an empty one, while a failure keeps the page
                // so the next attempt retries it.
                pageState.nextPage();
            }
        }).start();
    }

    /**
     * A page shorter than 32 items is the last one: for example 20 items on page 3 are appended
     * and end load-more, while 32 items call loadMoreComplete so another page can load.
     */
    private void appendFollowingList(FollowingStudiosResp data) {
        if (data.data != null && data.data.size() > 0) {
            if (!pageState.isFirstPage()) {
                followingAdapter.addData(data.data);
                if (data.data.size() < 32) {
                    followingAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    followingAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // The first page replaces the list; when it already has fewer than 32 items,
                // load-more ends with true instead of false as on later pages.
                followingAdapter.setList(data.data);
                if (data.data.size() < 32) {
                    followingAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty or missing item list clears the grid on the first page and ends load-more
            // on later pages.
            if (pageState.isFirstPage()) {
                followingAdapter.setList(null);
            } else {
                followingAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Fetches a single fixed page of up to 50 studios with no paging, loading flag or failure
     * handler.
     */
    private void loadStudios() {
        RetrofitHelper.with(this)
                .get("api/v3/general/studios")
                .param("page", 1)
                .param("page_size", 50)
                .callback(new BaseResponseCallback<FollowingStudiosResp>() {
                    @Override
                    public void onSuccess(FollowingStudiosResp data) {
                        // A null body leaves whatever the grid showed before.
                        if (data != null) {
                            showStudioList(data);
                        }
                    }
                }).start();
    }

    private void showStudioList(FollowingStudiosResp data) {
        // No studios hides both the section title and the grid; otherwise both are shown and the
        // list replaced.
        if (data.data == null || data.data.isEmpty()) {
            getBinding().layoutSwitch.mineTitleView.setVisibility(View.GONE);
            getBinding().layoutSwitch.studioRecyclerView.setVisibility(View.GONE);
        } else {
            getBinding().layoutSwitch.mineTitleView.setVisibility(View.VISIBLE);
            getBinding().layoutSwitch.studioRecyclerView.setVisibility(View.VISIBLE);
            studioAdapter.setList(data.data);
        }
    }

    private void showMenuDialog() {
        // Bottom dialog whose two menu entries, types 3 and 4, post a message event or open
        // MineActivity.
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_new_main_studio_menu, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(Dialog dialog, View view) {
                RecyclerView rvMenu = view.findViewById(R.id.rv_menu);
                rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                // Each menu cell gets this bottom offset from the dimension resource.
                final int bottomMargin = getResources().getDimensionPixelSize(R.dimen.new_main_menu_dialog_item_bottom_margin);
                rvMenu.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.bottom = bottomMargin;
                    }
                });

                List<NewMainStudioMenuBean> menuList = new ArrayList<>();
                menuList.add(new NewMainStudioMenuBean(3));
                menuList.add(new NewMainStudioMenuBean(4));

                // The adapter receives the total message count from NotificationHelper, narrowed
                // to int.
                final NewMainStudioMenuAdapter adapter = new NewMainStudioMenuAdapter((int) NotificationHelper.getInstance().getTotalMsgCount(), menuList);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        int type = adapter.getItem(position).getType();
                        switch (type) {
                            case 3:
                                LiveEventBus.get("event_on_studio_go_msg", String.class).post("event_on_studio_go_msg");
                                break;
                            case 4:
                                navigateTo(MineActivity.class);
                                break;
                            default:
                                break;
                        }
                        // Any tap, including an unknown type, closes the dialog.
                        dialog.dismiss();
                    }
                }, true);
                rvMenu.setAdapter(adapter);
            }
        });
    }

    /**
     * Closes the second floor right away, before the request finishes; only success broadcasts
     * event_on_switch_studio, and a failure posts nothing.
     */
    private void switchStudio(String studioUserId) {
        getBinding().header.finishTwoLevel();
        RetrofitHelper.with(this).post("api/v3/general/change-studio")
                .param("studio_user_id", studioUserId)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        LiveEventBus.get("event_on_switch_studio", String.class).post("event_on_switch_studio");
                    }
                }).start();
    }

    /**
     * Click handlers bound from the layout via setPresenter in initView; each returns early when
     * isDoubleClick reports a repeated tap.
     */
    public class Presenter {
        public void onBack(View view) {
            if (isDoubleClick())
                return;

            getActivity().finish();
        }

        public void onSearchClick(View view) {
            if (isDoubleClick())
                return;

            Bundle bundle = new Bundle();
            // Passes the studio user id from the arguments, which may be null, on to
            // SearchActivity.
            bundle.putString("studio_user_id", getUserId());

            navigateTo(SearchActivity.class, bundle);
        }

        public void onShareClick(View view) {
            if (isDoubleClick())
                return;

            showMenuDialog();
        }

        public void closeSecondFloor(View view) {
            if (isDoubleClick())
                return;

            getBinding().header.finishTwoLevel();
        }

        public void onStudioSearchClick(View view) {
            if (isDoubleClick())
                return;

            // Collapses the second floor, then opens studio search.
            getBinding().header.finishTwoLevel();
            navigateTo(SearchStudioActivity.class);
        }
    }
}
