/*
 * Runs a discover screen: a pull-to-refresh list of channel cards under a banner header, loaded
 * from the server page by page, with a tab strip and a top view that follow the list's scrolling.
 * A refresh resets paging, fetches cached options if absent, loads banners and the first discover
 * page; load-more requests further pages through the same loader, and each non-empty page rebuilds
 * a ViewPager of empty fragments so the tab strip gets one titled tab per channel. The fields
 * pinned, dragging and scrollDistance are shared by the scroll listener, the tab listener and
 * scrollToTab. The loaders and event observers use the adapter, layout manager, header binding and
 * scroll listener that initListener creates.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CourseCategoryResp.CategoryBean;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.bean.response.DiscoverResp.ChannelBean;
import com.zenvonor.niuji.bean.response.DiscoverResp.CourseBean;
import com.zenvonor.niuji.bean.response.DiscoverResp.StudioInfoBean;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.MainBannerResp.BannerBean;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionalResp;
import com.zenvonor.niuji.bean.response.OptionalResp.OptionalBean;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.FtFindBinding;
import com.zenvonor.niuji.databinding.HeaderMainFindBinding;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.FindAdapter;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.fund.ChannelActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.fund.NewFundActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.NotificationHelper;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.widget.dialog.MyInterestDialogFt;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.zenvonor.niuji.utils.PagingState;

public class FindFt extends BaseFragment<FtFindBinding> {

    /**
     * Holds one ChannelBean per row, with the banner header added in front, so a channel's data
     * index is its adapter position minus getHeaderLayoutCount().
     */
    private FindAdapter adapter;
    /**
     * Header holding the banner, its indicator and the filter button; it is inflated in
     * initListener, and updateHobbyVisibility and the banner methods write to it.
     */
    private HeaderMainFindBinding headerBinding;
    private LinearLayoutManager layoutManager;
    /**
     * True between a drag starting and the next scroll-state change; while set, onTabSelect does
     * not scroll the list, so syncing the tab to the dragged position cannot jump the list.
     */
    private boolean dragging;
    /**
     * Running upward offset of topView: its Y is always set to -scrollDistance, grown by each dy
     * while unpinned and zeroed by reset.
     */
    private int scrollDistance;
    /**
     * Set by scrollToTab after a jump to a channel; while true, topView stops tracking scroll and
     * title-bar alpha changes are ignored, until the header scrolls back into view or
     * resetScrollState runs.
     */
    private boolean pinned;
    private StateScrollListener scrollListener;
    /**
     * Holds the request started by the latest loadFollowFunds call.
     */
    private Request followRequest;
    /**
     * Page number and in-flight flag shared by loadDiscovers and applyDiscovers; a refresh resets
     * it to the first page.
     */
    private final PagingState paging = new PagingState();

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_find;
    }

    /**
     * Sets the primary-colour navigation bar with dark icons and a light status-bar font while
     * this fragment is shown.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown, studio settings are fetched until a successful response
        // has set MainActivity.sPendingFlag; once it is set, no more requests go out.
        if (!hidden && MainActivity.sPendingFlag == null) {
            loadStudioSettings();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
        // Shows the current unread count straight away, before any count-change event arrives.
        updateMsgBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
        // Starts a refresh after a 200 ms delay, which runs the onRefresh listener and so loads
        // the first page.
        getBinding().refreshLayout.autoRefresh(200);
    }

    /**
     * Data-binding click handlers; the header and the fragment layout each get their own instance,
     * and each handler drops rapid repeat taps through isDoubleClick.
     */
    public class FindPresenter {
        public void onSearch(View view) {
            if (isDoubleClick()) return;
            FindFt.this.navigateTo(SearchActivity.class);
        }

        public void showFilter(View view) {
            if (isDoubleClick()) return;
            showInterestDialog();
        }

        public void goMsg(View view) {
            if (isDoubleClick()) return;
            // Only broadcasts the event; whatever observes this key does the navigation.
            LiveEventBus.get("event_on_go_msg", String.class).post("event_on_go_msg");
        }

        public void hideHobbySetting(View view) {
            if (isDoubleClick()) return;
            // Per-user preference key, the same one updateHobbyVisibility reads, so a dismissed
            // filter button stays hidden after later refreshes.
            String key = "preference_hobby_set_{userId}".replace("{userId}", NiujiApp.getApp().getNiujiUserId());
            PreferencesUtil.putBoolean(FindFt.this.getActivity(), key, true);
            headerBinding.filterButton.setVisibility(View.GONE);
        }
    }

    private void showInterestDialog() {
        MyInterestDialogFt interestDialogFt = MyInterestDialogFt.newInstance(true);
        // The dialog is added as a child fragment with no tag; commitAllowingStateLoss lets the
        // commit go ahead even after the state is saved, at the cost of the dialog being lost if
        // that state is restored.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(interestDialogFt, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Observers are tied to this fragment's lifecycle: a hobby edit triggers a full refresh, both
     * message-count events recompute the badge from the shared total, and a hobby click scrolls to
     * the matching channel.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_hobby_edit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
        LiveEventBus.get("event_on_notify_msg_num_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateMsgBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
            }
        });
        LiveEventBus.get("event_on_sys_msg_num_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateMsgBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
            }
        });
        LiveEventBus.get("event_on_hobby_click", CategoryBean.class).observe(this, new Observer<CategoryBean>() {
            @Override
            public void onChanged(CategoryBean category) {
                if (category != null) {
                    // Linear search by channel id; only the first match is used, and a category
                    // with no matching row does nothing.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ChannelBean channel = adapter.getItem(i);
                        if (channel.id == category.id) {
                            scrollToTab(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Badge is hidden for zero or negative counts, shows the number on a dot for 1 to 99, and
     * above 99 switches to an icon with blank text; for example 150 gives the icon and no digits.
     */
    private void updateMsgBadge(int msgNum) {
        getBinding().msgBadge.setVisibility((msgNum <= 0) ? View.GONE : View.VISIBLE);
        if (msgNum > 99) {
            getBinding().msgBadge.setText("");
            getBinding().msgBadge.setBackgroundResource(R.drawable.icon_message_remind);
        } else {
            getBinding().msgBadge.setBackgroundResource(R.drawable.bg_dot_msg_num);
            getBinding().msgBadge.setText(String.valueOf(msgNum));
        }
    }

    /**
     * Anchors a remove-channel popup at the tapped close button, dims the window while it is open,
     * and removes the channel when the popup is tapped.
     */
    private void showHobbyPopup(View view, final ChannelBean channel) {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // A signed-in user with no chosen categories gets the interest dialog instead of the
        // popup; a null user falls through to the popup.
        if (user != null && (user.category == null || user.category.isEmpty())) {
            showInterestDialog();
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.layout_popup, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Both screen positions are taken so the tapped view's Y can be measured against the hobby
        // anchor's Y.
        int[] tempLocation = new int[2];
        getBinding().hobbyAnchor.getLocationOnScreen(tempLocation);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The window is dimmed before the popup appears, and the dismiss listener below brightens
        // it again, so every dismissal path restores the window.
        dimWindowAnimated(getActivity(), true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimWindowAnimated(getActivity(), false);
            }
        });
        // The popup is placed one popup-width to the left of the tapped view's X in both branches.
        int popupWidth = getResources().getDimensionPixelSize(R.dimen.new_main_find_popup_width);
        // Show the popup above the anchor when there is enough room, otherwise below it
        if (location[1] - tempLocation[1] > getResources().getDimensionPixelOffset(R.dimen.new_main_find_popup_offset)) {
            // The padding side and the background drawable are chosen together per branch, so the
            // padded edge is the one facing the tapped view.
            contentView.findViewById(R.id.fl_container).setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.new_main_find_popup_padding));
            contentView.setBackgroundResource(R.drawable.bg_popup_find_bottom);
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] - popupWidth,
                    location[1] - getResources().getDimensionPixelSize(R.dimen.new_main_find_popup_bottom_margin_top));
        } else {
            contentView.findViewById(R.id.fl_container).setPadding(0, getResources().getDimensionPixelSize(R.dimen.new_main_find_popup_padding), 0, 0);
            contentView.setBackgroundResource(R.drawable.bg_popup_find_top);
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] - popupWidth,
                    location[1] + getResources().getDimensionPixelSize(R.dimen.new_main_find_popup_top_margin_top)
            );
        }

        // The request in removeHobby runs asynchronously, so the popup is dismissed before the
        // server answers.
        contentView.findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClick()) {
                    return;
                }
                removeHobby(channel);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * When isBright is true the window alpha animates from 1 to 0.5, otherwise from 0.5 back to 1,
     * over 300 ms with no repeat.
     */
    private static void dimWindowAnimated(final Activity activity, boolean isBright) {
        float start = 1f;
        float end = 0.5f;
        if (!isBright) {
            start = 0.5f;
            end = 1.0f;
        }
        // The same LayoutParams object is changed on every frame, and setAttributes must be called
        // each time for the window to apply the new alpha.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.addUpdateListener(animation -> applyAlpha(lp, activity, animation));
        animator.start();
    }

    private static void applyAlpha(WindowManager.LayoutParams lp, Activity activity, ValueAnimator animation) {
        lp.alpha = (float) animation.getAnimatedValue();
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Builds all of the list machinery: the refresh-header colour, the scroll listener, tab and
     * refresh listeners, the adapter with its click and load-more handlers, the header, the layout
     * manager and the row spacing.
     */
    @Override
    public void initListener(View root, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        // The overrides below drive the tab strip, topView and title bar from scrolling; the
        // dimension passed in is the listener's scroll distance for alpha.
        scrollListener = new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.find_alpha_scroll_distance)) {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nothing to sync until tabs and rows exist.
                if (getBinding().tabLayout.getTabCount() == 0 || adapter.getData().isEmpty()) {
                    return;
                }
                // Index of the first visible channel: with one header, adapter position 3 gives 2,
                // and -1 means the header is still on screen.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
                // The tab strip and its container appear only once the header has scrolled off.
                getBinding().tabLayout.setVisibility(firstVisibleItemPosition < 0 ? View.GONE : View.VISIBLE);
                getBinding().tabContainer.setVisibility(firstVisibleItemPosition >= 0 ? View.VISIBLE : View.GONE);

                // The tab is synced to the first visible channel only when a drag starts; the
                // index is checked against the data size so setCurrentTab never gets an
                // out-of-range tab.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                    if (firstVisibleItemPosition == getBinding().tabLayout.getCurrentTab() || firstVisibleItemPosition < 0 ||
                            firstVisibleItemPosition >= adapter.getData().size()) {
                        return;
                    }
                    getBinding().tabLayout.setCurrentTab(firstVisibleItemPosition);
                } else {
                    // Any other state, including settling after a fling, clears dragging so tab
                    // taps scroll the list again.
                    dragging = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When the header comes back into view after a pinned jump, topView is shown again
                // and realigned to the banner's current screen position instead of the accumulated
                // offset.
                if (layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount() == -1 && pinned) {
                    pinned = false;
                    getBinding().topView.setVisibility(View.VISIBLE);
                    int location[] = new int[2];
                    headerBinding.banner.getLocationOnScreen(location);
                    scrollDistance = location[1] - getResources().getDimensionPixelSize(R.dimen.new_main_find_scroll_offset);
                    // For example, a banner top at -120 px and an offset of 40 px give
                    // scrollDistance 160, so topView sits at Y -160.
                    scrollDistance = Math.abs(location[1]) + getResources().getDimensionPixelSize(R.dimen.new_main_find_scroll_offset);
                    getBinding().topView.setY(-scrollDistance);
                } else {
                    // While unpinned, topView moves up one-for-one with the list; scrolling down
                    // 30 px adds 30 to scrollDistance.
                    if (!pinned) {
                        scrollDistance += dy;
                        getBinding().topView.setY(-scrollDistance);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            // Clears the offset and puts topView back at Y 0 along with the listener's own reset.
            @Override
            public void reset() {
                super.reset();
                scrollDistance = 0;
                getBinding().topView.setY(scrollDistance);
            }

            @Override
            public void changeColor(boolean isBlack) {

            }

            // scrollToTab forces the title bar fully opaque, so alpha updates are dropped while
            // pinned.
            @Override
            public void setAlpha(float alpha) {
                if (pinned) {
                    return;
                }
                getBinding().titleBar.setAlpha(alpha);
            }
        };

        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                                                          @Override
                                                          public void onTabSelect(int position) {
                                                              // While dragging, a tab change comes from the scroll
                                                              // sync above, so the list is not scrolled back.
                                                              if (dragging) return;
                                                              scrollToTab(position);
                                                          }

                                                          @Override
                                                          public void onTabReselect(int position) {

                                                          }
                                                      }
        );
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned off so it cannot fire during a refresh; loadDiscovers turns
                // it back on when the first page finishes or fails.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                paging.reset();
                // loadShareOptions is asynchronous, so the check below sees only options cached by
                // an earlier response; with none cached, loadBanners runs.
                loadShareOptions();
                // The build under review shows only the default banner
                if (ShareUtil.INSTANCE.getOptions() != null && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
                    applyBanners(null);
                } else {
                    loadBanners();
                }
                loadDiscovers();
            }
        });

        getBinding().recyclerView.addOnScrollListener(scrollListener);

        adapter = new FindAdapter();
        adapter.setFindListener(new FindAdapter.FindListener() {
            @Override
            public void onOptionalClick(OptionalBean optionalBean) {
                // Rows without secuMain are ignored; otherwise the fund detail opens with its code
                // and short name.
                if (optionalBean.secuMain != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_data",
                            new FundDetailActivity.SimpleFundInfo(
                                    optionalBean.secuMain.SecuCode, optionalBean.secuMain.SecuAbbr));
                    FindFt.this.navigateTo(FundDetailActivity.class, bundle);
                }
            }

            @Override
            public void onMoreOptionalClick(ChannelBean channel) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", channel);
                // Opens the fund screen for this channel with the flag that switches it to the
                // optional view.
                bundle.putBoolean("switch_2_optional", true);
                FindFt.this.navigateTo(NewFundActivity.class, bundle);
            }

            @Override
            public void onStudioClick(StudioInfoBean studio) {
                // Studio taps are handed to PrivateFundUnlockManager with the studio's user id and
                // URL, which decides what opens.
                PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(FindFt.this, studio.userId, studio.url);
            }

            @Override
            public void onCourseClick(CourseBean course) {
                // Type 1 opens the lesson screen by id; any other type is wrapped in a
                // CourseListResp.CourseBean whose id and courseId are both the course id.
                if (course.type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", course.id);
                    FindFt.this.navigateTo(LessonDetailActivity.class, bundle);
                } else {
                    CourseListResp.CourseBean bean = new CourseListResp.CourseBean();
                    bean.courseId = course.id;
                    bean.id = bean.courseId;
                    bean.courseName = course.courseName;
                    bean.courseCover = course.courseCover;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", bean);
                    bundle.putBoolean("is_studio_course", false);
                    FindFt.this.navigateTo(CourseDetailActivity.class, bundle);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelBean channel = FindFt.this.adapter.getItem(position);
                // The more link and the card container open the channel only when it has at least
                // one studio, optional item or course; the channel named "基金" opens
                // NewFundActivity, the rest open ChannelActivity.
                if (view.getId() == R.id.tv_more || view.getId() == R.id.fl_container) {
                    boolean isClick = (channel.studios != null && !channel.studios.isEmpty())
                            || (channel.optional != null && !channel.optional.isEmpty())
                            || (channel.courses != null && !channel.courses.isEmpty());
                    if (isClick) {
                        Bundle args = new Bundle();
                        args.putSerializable("intent_data", channel);
                        if ("基金".equals(channel.name)) {
                            FindFt.this.navigateTo(NewFundActivity.class, args);
                        } else {
                            FindFt.this.navigateTo(ChannelActivity.class, args);
                        }
                    }
                } else if (view.getId() == R.id.iv_close) {
                    showHobbyPopup(view, channel);
                }
            }
        }, true);
        // When the first page does not fill the screen, load-more is not triggered automatically.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Shares loadDiscovers with refresh; its loading flag drops a load-more that
                // starts while a request is in flight.
                loadDiscovers();
            }
        });
        // Inflated against the list's parent for layout params but not attached, since the adapter
        // adds it as a header.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_main_find, (ViewGroup) getBinding().recyclerView.getParent(), false);
        // Must follow the inflation because it writes to headerBinding.filterButton.
        updateHobbyVisibility();
        headerBinding.setPresenter(new FindPresenter());
        adapter.addHeaderView(headerBinding.getRoot());
        layoutManager = new LinearLayoutManager(getActivity());
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);

        int topOffset = getResources().getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
        int startOffset = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Position is -1 for a view not bound to an adapter item, such as one being
                // removed, so it gets no offsets.
                int pos = parent.getChildAdapterPosition(view);
                if (pos < 0) return;
                int type = parent.getAdapter().getItemViewType(pos);
                // Header, footer, load-more and empty views get no spacing
                if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW || type == BaseQuickAdapter.FOOTER_VIEW ||
                        type == BaseQuickAdapter.EMPTY_VIEW) {
                    return;
                }
                // Each channel row gets the same top gap and equal left and right insets.
                outRect.top = topOffset;
                outRect.left = outRect.right = startOffset;
            }
        });
        layoutManager.scrollToPositionWithOffset(0, 0);
        // The fragment layout's own buttons, such as search and messages, use a separate presenter
        // instance.
        getBinding().setPresenter(new FindPresenter());
    }

    /**
     * The filter button shows only when the user has no chosen categories and has not dismissed
     * it; a null user counts as having none, so only the stored preference decides.
     */
    private void updateHobbyVisibility() {
        boolean selected = false;
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && user.category != null && !user.category.isEmpty()) {
            selected = true;
        }
        String key = "preference_hobby_set_{userId}".replace("{userId}", NiujiApp.getApp().getNiujiUserId());
        boolean hideFilterButton = selected || PreferencesUtil.getBoolean(getActivity(), key, false);
        headerBinding.filterButton.setVisibility(hideFilterButton ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends a JSON PUT with type 1 and a one-element hobby id list; on success it updates the
     * cached user, the list and listeners, and a failure gets only the base callback's handling.
     */
    private void removeHobby(final ChannelBean channel) {
        List<Integer> ids = new ArrayList<>();
        ids.add(channel.id);
        RetrofitHelper.with(this).put("api/v2/general/discovers-hobby")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON).param("type", 1).param("hobby", ids)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        UserInfoResp user = NiujiApp.getApp().getUserInfo();
                        if (user != null && user.category != null) {
                            // The index is looked up first because remove with an int argument
                            // removes by position, not by value; an id that is not present leaves
                            // the list unchanged.
                            int index = user.category.indexOf(channel.id);
                            if (index != -1) {
                                user.category.remove(index);
                            }
                        }
                        adapter.remove(channel);
                        // Removing the last row leaves nothing to show, so a full refresh is
                        // started.
                        if (adapter.getData().isEmpty()) {
                            getBinding().refreshLayout.autoRefresh();
                        }
                        LiveEventBus.get("event_on_hobby_delete", String.class).post("event_on_hobby_delete");
                    }
                }).start();
    }

    /**
     * Jumps the list to a channel: pinning stops topView tracking, the title bar is forced opaque
     * and topView hidden; position 0 also hides the tab strip. With one header, channel 2 scrolls
     * to adapter position 3 at the tab offset.
     */
    private void scrollToTab(int position) {
        pinned = true;
        getBinding().titleBar.setAlpha(1);
        getBinding().topView.setVisibility(View.GONE);
        if (position == 0) {
            getBinding().tabLayout.setVisibility(View.GONE);
            getBinding().tabContainer.setVisibility(View.GONE);
        }
        layoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(),
                getResources().getDimensionPixelOffset(R.dimen.fund_detail_tab_scroll_offset));
    }

    /**
     * On success sets MainActivity.sPendingFlag to whether inquiringEntranceStatus equals 1; a
     * failure or empty body leaves it unchanged, so onHiddenChanged retries while it is still
     * null.
     */
    private void loadStudioSettings() {
        RetrofitHelper.with(this).get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp resp) {
                        if (resp != null && resp.data != null) {
                            MainActivity.sPendingFlag = resp.data.inquiringEntranceStatus == 1;
                        }
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                    }
                }).start();
    }

    /**
     * Fetches the current page; the loading flag makes a second call return at once while one is
     * in flight.
     */
    private void loadDiscovers() {
        if (paging.isLoading())
            return;
        paging.setLoading(true);
        RetrofitHelper.with(this).get("api/v2/general/discovers")
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<DiscoverResp>() {
                    @Override
                    public void onSuccess(DiscoverResp resp) {
                        onLoadComplete();
                        paging.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // The refresh spinner is finished on every response, including load-more
                        // pages, which have no spinner showing.
                        getBinding().refreshLayout.finishRefresh();
                        if (resp != null) {
                            applyDiscovers(resp);
                        } else if (paging.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // This runs only after a successful first page. It puts the list back at
                        // position 0 and resets topView, the title bar alpha state and the tab
                        // strip.
                        if (paging.isFirstPage()) {
                            resetScrollState();
                        }
                        // The page advances only after applyDiscovers and the first-page check
                        // have read it, so both still see the page just loaded; it advances even
                        // for an empty body.
                        paging.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        onLoadComplete();
                        paging.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        if (paging.isFirstPage()) {
                            resetScrollState();
                        }
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }).start();
    }

    /**
     * Fetches the first two followed funds and puts them into the fund channel's row.
     */
    private void loadFollowFunds() {
        followRequest = RetrofitHelper.with(this).get("api/general/follow-funds")
                .param("page", 1)
                .param("page_size", 2)
                .callback(new BaseResponseCallback<OptionalResp>() {
                    @Override
                    public void onSuccess(OptionalResp resp) {
                        if (resp != null) {
                            applyOptional(resp);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                    }
                }).start();
    }

    /**
     * Only the first row named "基金" gets the list; if no such row exists, for example after it was
     * removed, the response is dropped.
     */
    private void applyOptional(OptionalResp resp) {
        for (int j = 0; j < adapter.getData().size(); j++) {
            ChannelBean single = adapter.getItem(j);
            if ("基金".equals(single.name)) {
                single.optional = resp.data;
                adapter.refreshNotifyItemChanged(j);
                break;
            }
        }
    }

    /**
     * Filters the page, tags each kept channel with header image indexes, starts the follow-funds
     * request for the fund channel, then adds or replaces rows and rebuilds the tab pager.
     */
    private void applyDiscovers(DiscoverResp resp) {
        if (resp.data != null && resp.data.size() > 0) {
            List<ChannelBean> filtered = new ArrayList<>();
            Random random = new Random();
            for (ChannelBean channel : resp.data) {
                // The fund channel is hidden in the build under review
                if (ShareUtil.INSTANCE.getOptions() == null || !AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)
                        || !"基金".equals(channel.name)) {
                    filtered.add(channel);
                    channel.headerImgIndex = new ArrayList<>();
                    // Each kept channel gets five values from 1 to 50 inclusive, since nextInt(50)
                    // returns 0 to 49; repeats are possible.
                    for (int k = 0; k < 5; k++) {
                        channel.headerImgIndex.add(random.nextInt(50) + 1);
                    }
                    if ("基金".equals(channel.name)) {
                        // Started for each kept "基金" channel; applyOptional later finds that row
                        // by name.
                        loadFollowFunds();
                    }
                }
            }
            if (!paging.isFirstPage()) {
                adapter.addData(filtered);
                // Paging ends when the server returns fewer than PAGE_SIZE items, counted before
                // filtering, so a hidden channel does not end paging early.
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(filtered);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    // On the first page, loadMoreEnd(true) hides the end-of-list view when
                    // everything fit in one page.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

            // Rebuilt from all rows after each non-empty page so the tab count and titles always
            // match the list.
            setupPager();
        } else if (paging.isFirstPage()) {
            adapter.setList(null);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * Returns the screen to its unscrolled state: unpinned, list at the top, topView at Y 0, tab
     * strip hidden, and the filter button re-evaluated.
     */
    private void resetScrollState() {
        pinned = false;
        updateHobbyVisibility();
        layoutManager.scrollToPositionWithOffset(0, 0);
        scrollListener.reset();
        getBinding().tabLayout.setVisibility(View.GONE);
        getBinding().tabContainer.setVisibility(View.GONE);
    }

    /**
     * One EmptyFt per channel; the pager only gives the tab strip its count and titles, so tab
     * index equals channel data index, which the scroll code relies on.
     */
    private void setupPager() {
        getBinding().viewPager.setOffscreenPageLimit(2);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        String[] tabTitle = new String[adapter.getData().size()];
        for (int j = 0; j < adapter.getData().size(); j++) {
            ChannelBean item = adapter.getData().get(j);
            tabTitle[j] = item.name;
            fragments.add(new EmptyFt());
        }
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getChildFragmentManager(), fragments, tabTitle);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
    }

    private void onLoadComplete() {
    }

    /**
     * Shows one placeholder item whose image key is "default_find"; a tap opens MainActivity with
     * the category tab action, and the indicator is hidden with a single page.
     */
    private void showDefaultBanner() {
        List<BannerBean> list = new ArrayList<>();
        BannerBean bean = new BannerBean();
        bean.img = "default_find";
        list.add(bean);
        BannerAdapter<BannerBean, MainBannerAdapter.BannerViewHolder> adapter = new MainBannerAdapter(list);
        adapter.setOnBannerListener(new OnBannerListener<BannerBean>() {
            @Override
            public void OnBannerClick(BannerBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("main_action", MainActivity.ACTION_TAB_CATEGORY);
                FindFt.this.navigateTo(MainActivity.class, bundle);
            }
        });
        headerBinding.banner.setAdapter(adapter);
        headerBinding.indicator.setVisibility(View.GONE);
    }

    /**
     * Keeps at most five banners, records a browse for each and uploads them, then routes each tap
     * by banner type; an empty or null response falls back to the default banner.
     */
    private void applyBanners(MainBannerResp mainBanners) {
        if (mainBanners != null && mainBanners.data != null && !mainBanners.data.isEmpty()) {
            List<BannerBean> list = new ArrayList<>();
            if (mainBanners.data.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    list.add(mainBanners.data.get(i));
                }
            } else {
                list.addAll(mainBanners.data);
            }
            for (BannerBean bean : list) {
                ClickTracker.getInstance().addBrowse(2, String.valueOf(bean.id), 1);
            }
            ClickTracker.getInstance().uploadClues();

            BannerAdapter<BannerBean, MainBannerAdapter.BannerViewHolder> adapter = new MainBannerAdapter(list);
            adapter.setOnBannerListener(new OnBannerListener<BannerBean>() {
                @Override
                public void OnBannerClick(BannerBean data, int position) {
                    // The placeholder item routes to the category tab and is not counted as a
                    // click.
                    if ("default_find".equals(data.img)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("main_action", MainActivity.ACTION_TAB_CATEGORY);
                        FindFt.this.navigateTo(MainActivity.class, bundle);
                        return;
                    }
                    ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);
                    if (data.type == 1) {
                        // Type 1 opens a web page only for an http URL; a type 1 banner without
                        // one matches none of the branches below, so the tap only records the
                        // click.
                        if (data.url != null && data.url.startsWith("http")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", data.name);
                            bundle.putString("url", data.url);
                            FindFt.this.navigateTo(X5WebActivity.class, bundle);
                            return;
                        }
                    }
                    if (data.type == 2) {
                        Bundle bundle = new Bundle();
                        // For type 2 the URL field is passed as the fund manager's id.
                        bundle.putString("intent_data", data.url);
                        FindFt.this.navigateTo(FundManagerDetailActivity.class, bundle);
                    } else if (data.type == 3) {
                        Bundle bundle = new Bundle();
                        // For type 3 the URL field is used as the fund code, with a fixed title.
                        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(data.url, "基金详情"));
                        FindFt.this.navigateTo(FundDetailActivity.class, bundle);
                    } else if (data.type == 4) {
                        // For type 4 the URL field is the promotion code id, and the banner id
                        // goes along as extra data.
                        openPromotion(data.url, String.valueOf(data.id));
                    }
                }
            });
            headerBinding.banner.setAdapter(adapter);
            // The indicator is attached only when there is more than one banner, so a single
            // banner shows no dots.
            if (mainBanners.data.size() > 1) {
                headerBinding.indicator.setVisibility(View.VISIBLE);
                headerBinding.banner.setIndicator(headerBinding.indicator, false);
            } else {
                headerBinding.indicator.setVisibility(View.GONE);
            }
        } else {
            showDefaultBanner();
        }
    }

    private void loadBanners() {
        // Requests banners with id filter 8; a failure leaves whatever banner was shown before.
        RetrofitHelper.with(this).get("api/general/banners")
                .param("filter[id]", 8)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp resp) {
                        applyBanners(resp);
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                    }
                }).start();
    }

    /**
     * Requests options only when none are cached in ShareUtil; after the first success, later
     * refreshes skip the call.
     */
    private void loadShareOptions() {
        if (ShareUtil.INSTANCE.getOptions() == null) {
            RetrofitHelper.with(this).get("api/general/options").callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onSuccess(OptionsResp resp) {
                    ShareUtil.INSTANCE.setOptions(resp);
                }

                @Override
                public void onFailure(BaseResult baseResult) {
                }
            }).start();
        }
    }

    private void openPromotion(String codeId, String id) {
        // The loading view is kept up after success so it stays visible into
        // openAccountAggregation; each branch that does not continue to that request dismisses it
        // itself.
        RetrofitHelper.with(this).get("api/general/promotion-url").showLoading().notDismissLoadingWhenSuccess()
                .param("code_id", codeId).callback(new BaseResponseCallback<PromotionUrlResp>() {
            @Override
            public void onSuccess(PromotionUrlResp resp) {
                if (resp != null && resp.data != null) {
                    if (!TextUtils.isEmpty(resp.data.promotionUrl)) {
                        openAccountAggregation(codeId, resp.data.promotionUrl, id);
                    } else {
                        dismissLoading();
                        // The server returned no promotion URL, so the user is told the feature is
                        // closed.
                        showToast("功能已关闭，暂时无法跳转");
                    }
                } else {
                    dismissLoading();
                    showToast(getString(R.string.network_net_error));
                }
            }
        }).start();
    }

    /**
     * Records the account-open aggregation for this code and banner id, then opens the URL whether
     * the request succeeds or fails.
     */
    private void openAccountAggregation(String codeId, final String url, String id) {
        RetrofitHelper.with(this).post("api/general/account-open-aggregations").showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", id)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        openAccountWeb(url);
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        openAccountWeb(url);
                    }
                }).start();
    }

    /**
     * Opens the given URL in the in-app web view with the fixed account-opening title.
     */
    private void openAccountWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        FindFt.this.navigateTo(X5WebActivity.class, bundle);
    }
}
