/*
 * Runs the fund manager screen, a pull-to-refresh page with a banner carousel, a two-row ranking
 * preview switched by tabs, and a paged list of managers that can be sorted and filtered. A
 * refresh restores the default filter and sort, then requests banners, the first ranking type and
 * the first list page. Sort taps and the filter picker reset paging and reload only the list. All
 * list requests share one PagingState, whose generation value lets a response notice that a newer
 * request has replaced it. Each list row scrolls sideways in step with a header scroll view, using
 * an offset stored on the adapter.
 */
package com.zenvonor.niuji.ui.fund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.AllFundManagerResp;
import com.zenvonor.niuji.bean.response.FundManagerListResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.databinding.AcFundManagerBinding;
import com.zenvonor.niuji.listener.AppBarLayoutStateChangeListener;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.FundManagerAdapter;
import com.zenvonor.niuji.ui.adapter.FundManagerRankAdapter;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.ui.fund.fragment.FundManagerRankFt;
import com.zenvonor.niuji.ui.main.fragment.EmptyFt;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Implements the adapter's content-scroll callback so that touch events on a row's horizontal area
 * can be passed on to the header scroll view.
 */
public class FundManagerActivity extends BaseActivity<AcFundManagerBinding>
    implements FundManagerAdapter.OnContentScrollListener {

  /**
   * Holds the page to request, the in-flight flag and a generation counter, and is shared by every
   * path that loads the manager list.
   */
  private final PagingState paging = new PagingState();

  /**
   * While this equals the "all" constant, loadManagers sends no filter[tag] parameter.
   */
  private int filterType = PickerDataBean.FILTER_TYPE_FUND_MANAGER_ALL; // 0:全部
  /**
   * Sent as sort_additional. getSortView maps the values 2 to 6 to header buttons. The default of
   * 4 matches resetSortLabels, which gives button 4 the descending icon.
   */
  private int sortType = 4; // 排序类型
  /**
   * Chooses the sort parameter: "additional" when true, "-additional" when false.
   */
  private boolean sortAscending; // true:升序；false:降序
  private boolean flagK, flagL;

  private FundManagerAdapter managerAdapter;

  /**
   * Filled by the first successful options request, so openTool can skip the network on later
   * taps.
   */
  private OptionsResp options;
  private FundManagerRankAdapter rankAdapter;

  /**
   * Stored in a field because the custom layout's button listener calls returnData and dismiss on
   * it. Each showFilterPicker call replaces it.
   */
  private OptionsPickerView<PickerDataBean.PickerData> pickerView;

  @Override public boolean useDataBinding() {
    return true;
  }

  @Override public int getLayoutId() {
    return R.layout.ac_fund_manager;
  }

  /**
   * autoRefresh starts the refresh flow that does the loading. applyRank with null builds the
   * ranking adapter and selects the first tab before any data arrives, so the preview starts out
   * showing its empty view.
   */
  @Override public void initData(Bundle savedInstanceState) {
    getBinding().refreshLayout.autoRefresh();
    applyRank(null, FundManagerRankFt.TYPE_STABILITY);
  }

  @Override public void initView() {

  }

  @Override public void initImmersionBar() {
    ImmersionBar.with(this)
      .fitsSystemWindows(true)
      .navigationBarColor(R.color.colorPrimary)
      .navigationBarDarkIcon(true)
      .statusBarColor(R.color.color_bg_fund_detail)
      .statusBarDarkFont(false, 0.2f)
      .flymeOSStatusBarFontColor(R.color.app_color_white)
      .init();
  }

  @Override public void initListener() {

  }

  @Override public void initIntent(Bundle intent) {

    // With no item animator, row changes such as the one refreshNotifyItemChanged triggers are
    // drawn in place without the default change animation.
    getBinding().rankList.setItemAnimator(null);

    getBinding().appBar.addOnOffsetChangedListener(
        new AppBarLayoutStateChangeListener() {
          @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            super.onOffsetChanged(appBarLayout, verticalOffset);
            LogUtils.d("FundManagerActivity", "verticalOffset=" + verticalOffset);
          }

          @Override public void onStateChanged(AppBarLayout appBarLayout, State state) {
            LogUtils.d("FundManagerActivity", "state=" + state);
            // Only the fully collapsed state gives the tab bar a white background and shows both
            // background views. Every other state removes the background and hides them.
            if (state == State.COLLAPSED) {
              getBinding().tabContainer.setBackgroundColor(
                  ContextCompat.getColor(FundManagerActivity.this, R.color.app_color_white));
              getBinding().bgView.setVisibility(View.VISIBLE);
              getBinding().bgView2.setVisibility(View.VISIBLE);
            } else {
              getBinding().tabContainer.setBackgroundResource(0);
              getBinding().bgView.setVisibility(View.GONE);
              getBinding().bgView2.setVisibility(View.GONE);
            }
          }
        });

    ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(
        ContextCompat.getColor(this, R.color.color_red));
    // Load-more is switched off so it cannot fire while the first page reloads; loadManagers turns
    // it back on when a response arrives. Paging is reset first so the request asks for the first
    // page. The header labels are restored later, from the first-page response, because this call
    // passes resetHead as true.
    getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        managerAdapter.getLoadMoreModule().setEnableLoadMore(false);
        paging.reset();

        resetFilters();
        loadBanners();
        loadRank(FundManagerRankFt.TYPE_STABILITY);
        loadManagers(true);
      }
    });

    getBinding().banner.setIntercept(false);
    managerAdapter = new FundManagerAdapter();
    // A first page too short to fill the screen does not start a load-more by itself.
    managerAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    managerAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        loadManagers(false);
      }
    });

    getBinding().rankList.setLayoutManager(new LinearLayoutManager(this));
    getBinding().rankList.setAdapter(managerAdapter);
    managerAdapter.setOnContentScrollListener(this);
    // Rows bound during vertical scrolling may hold an old horizontal position. Every cached
    // holder is scrolled to the adapter's stored offset so all rows stay lined up with the header.
    getBinding().rankList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<FundManagerHolder> list = managerAdapter.getViewHolderCacheList();
        if (list != null) {
          int size = list.size();
          for (int i = 0; i < size; i++) {
            list.get(i).getView(R.id.hor_scrollview).scrollTo(managerAdapter.getOffestX(), 0);
          }
        }
      }
    });

    // Header scroll listener. It saves x on the adapter so that rows bound later can use it, then
    // moves every cached row holder to the same x. lastCanScroll follows whether the header can
    // still scroll right, and changed flags when that answer flips; it is cleared once the last
    // holder has been moved.
    getBinding().horizontalScroll.setOnCustomScrollChangeListener(new
        CustomHorizontalScrollView.ScrollChangeListener() {
        private boolean lastCanScroll;
        private boolean changed;
          @Override public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x,
              int y, int oldX, int oldY) {
            if (lastCanScroll != getBinding().horizontalScroll.canScrollHorizontally(1)) {
              lastCanScroll = getBinding().horizontalScroll.canScrollHorizontally(1);
              changed = true;
            }
            managerAdapter.offsetX = x;
            List<FundManagerHolder> list = managerAdapter.getViewHolderCacheList();
            if (list != null) {
              int size = list.size();
              for (int i = 0; i < size; i++) {
                list.get(i).getView(R.id.hor_scrollview).scrollTo(x, 0);
                if (i == size-1){
                  changed = false;
                }
              }
            }
          }
        });

    // Both click paths, this custom one and the standard item click below, open the manager detail
    // screen with the row's PersonalCode under "intent_data".
    managerAdapter.setOnCustomClickListener(new FundManagerAdapter.OnItemClickListener2() {
      @Override public void onClick(int position) {
        AllFundManagerResp.AllFundManagerBean managerBean = managerAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", managerBean.PersonalCode);
        navigateTo(FundManagerDetailActivity.class, bundle);
      }
    });

    managerAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
          int position) {
        AllFundManagerResp.AllFundManagerBean managerBean = managerAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", managerBean.PersonalCode);
        navigateTo(FundManagerDetailActivity.class, bundle);
      }
    }, true);

    // The pager holds one EmptyFt per tab name only so the tab layout has a ViewPager to bind to.
    // The ranking rows themselves appear in commonList.
    ViewPager viewPager = getBinding().emptyPager;
    String[] tabNames = getResources().getStringArray(R.array.fund_manager_rank_tab);
    List<BaseFragment> fragments = new ArrayList<>();
    for (int i = 0, size = tabNames.length; i < size; i++) {
      fragments.add(new EmptyFt());
    }
    viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments, tabNames));

    getBinding().tabLayout.setViewPager(viewPager);
    getBinding().tabLayout.setCurrentTab(0);
    // Selecting a tab shows the loading indicator and requests the matching ranking type. Both
    // callbacks in loadRank dismiss the indicator.
    getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        showLoading();
        loadRank(tabIndexToRankType(position));
      }

      @Override public void onTabReselect(int position) {

      }
    });
  }

  @Override public void initObserver() {
    getBinding().setPresenter(new FundManagerPresenter());
  }

  /**
   * Passes a row's touch event to the header scroll view. Its scroll listener then moves every
   * row, so dragging any one row scrolls all of them together.
   */
  @Override public void onScroll(MotionEvent event) {
    getBinding().horizontalScroll.onTouchEvent(event);
  }

  /**
   * Click handlers bound through data binding. Each one returns early when isDoubleClick reports a
   * repeated tap.
   */
  public class FundManagerPresenter {
    public void onPK(View view) {
      if (isDoubleClick()) return;

      openTool(21, FundToolUtils.getToolNameByToolId(21));
    }

    /**
     * sortTypeNew is supplied by the layout binding for each sort button and goes to onSortClick
     * unchanged.
     */
    public void onFilterTimeClick(View view, int sortTypeNew) {
      if (isDoubleClick()) return;

      onSortClick(sortTypeNew);
    }

    public void onFilter(View view) {
      if (isDoubleClick()) return;

      showFilterPicker();
    }

    public void onSearch(View view) {
      if (isDoubleClick()) return;

      navigateTo(SearchManagerActivity.class);
    }
  }

  /**
   * Restores the same defaults the fields start with. The button labels and icons are not touched
   * here; resetSortLabels handles those.
   */
  private void resetFilters() {
    filterType = PickerDataBean.FILTER_TYPE_FUND_MANAGER_ALL;
    sortType = 4;
    sortAscending = false;
  }

  /**
   * Only the refresh path passes true, so sort taps and filter changes leave the labels as the
   * user set them. Button 4 gets the descending icon to match the default sortType of 4 in
   * descending order.
   */
  private void resetSortLabels(boolean resetHead) {
    if (!resetHead) return;

    getBinding().filterButton.setText("全部");
    getBinding().timeFilter2Button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        R.drawable.ic_fund_manager_sort_normal, 0);
    getBinding().timeFilter3Button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        R.drawable.ic_fund_manager_sort_normal, 0);
    getBinding().timeFilter4Button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        R.drawable.ic_fund_manager_sort_dec, 0);
    getBinding().timeFilter5Button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        R.drawable.ic_fund_manager_sort_normal, 0);
    getBinding().timeFilter6Button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        R.drawable.ic_fund_manager_sort_normal, 0);
  }

  /**
   * Builds a new picker on each call and preselects the index of the current filterType. When a
   * choice is made, options1 indexes into the same picker data, the filter label is updated, and
   * the list reloads from a reset page. It passes false so the header labels are left alone.
   */
  private void showFilterPicker() {
    PickerDataBean pickerBean = new PickerDataBean(PickerDataBean.PickerType.FUND_MANAGER);
    pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
        PickerDataBean.PickerData type = pickerBean.getPickerData().get(options1);
        filterType = type.getType();
        getBinding().filterButton.setText(type.getPickerViewText());
        paging.reset();
        showLoading();
        loadManagers(false);
      }
    })
        .setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
          @Override public void customLayout(View v) {
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.fund_manager_filter_title);
            final View.OnClickListener listener = new View.OnClickListener() {
              @Override public void onClick(View v) {
                // Only the confirm button calls returnData, which triggers onOptionsSelect.
                // Confirm and cancel both dismiss the picker.
                if (v.getId() == R.id.tv_confirm) {
                  pickerView.returnData();
                }
                pickerView.dismiss();
              }
            };
            final TextView confirm = v.findViewById(R.id.tv_confirm);
            confirm.setBackgroundColor(ContextCompat.getColor(FundManagerActivity.this,
                R.color.color_red));
            confirm.setOnClickListener(listener);
            v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
          }
        })
        .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
        .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
        .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
        .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
        .setLineSpacingMultiplier(2f)
        .setItemVisibleCount(7)
        .setSelectOptions(pickerBean.getTypeIndex(filterType))
        .isDialog(true)
        .setOutSideCancelable(true)
        .build();
    pickerView.setPicker(pickerBean.getPickerData());
    // DialogHelper supplies layout params that show the picker's dialog at the bottom of the
    // screen, with the height taken from the given dimension.
    pickerView.getDialogContainerLayout().setLayoutParams(
        DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
    pickerView.show();
  }

  /**
   * A failed banner request does nothing, so the banner area keeps whatever state it already had.
   */
  private void loadBanners() {
    // 加载轮播图
    RetrofitHelper.with(this)
      .get("api/general/banners")
      .param("filter[id]", 7)
      .callback(new BaseResponseCallback<MainBannerResp>() {
        @Override public void onSuccess(MainBannerResp respose) {
          applyBanners(respose);
        }

        @Override public void onFailure(BaseResult respose) {
        }
      }).start();
  }

  /**
   * A load-more call made while a list request is in flight returns without requesting anything.
   * Refresh, a sort tap or the filter picker reset the paging and start a new request, and the
   * response of the older one is ignored.
   */
  private void loadManagers(boolean resetHead) {
    // The flag is set before the request is built so that a load-more arriving meanwhile is turned
    // away by the check above.
    if (paging.isLoading()) return;
    paging.setLoading(true);
    // Captured now and compared in both callbacks. A reset made after this point changes the
    // generation, and this request's result is then dropped.
    final int seq = paging.getGeneration();
    // Example: sortType 5 in ascending order sends sort_additional=5 and sort=additional, together
    // with the current page and PAGE_SIZE.
    RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
      .get("api/fund/managers/search")
      .param("page", paging.getPage())
      .param("page_size", PagingState.PAGE_SIZE)
      .param("sort_additional", sortType)
      .param("sort", sortAscending ? "additional" : "-additional");

    // The tag is sent only for a filter other than "all" whose name PickerDataBean can resolve. If
    // the name comes back null, the request goes out with no filter.
    if(filterType != PickerDataBean.FILTER_TYPE_FUND_MANAGER_ALL) {
      String filterTag = new PickerDataBean(PickerDataBean.PickerType.FUND_MANAGER).getTypeName(filterType);
      if(filterTag != null) {
        builder.param("filter[tag]", filterTag);
      }
    }

    builder.callback(new BaseResponseCallback<AllFundManagerResp>() {
      @Override public void onSuccess(AllFundManagerResp respose) {
        // The stale check comes first, so an old response changes neither the loading state, the
        // refresh header nor the list.
        if (seq != paging.getGeneration()) return;
        dismissLoading();
        paging.setLoading(false);
        // Turns load-more back on after the refresh listener switched it off.
        managerAdapter.getLoadMoreModule().setEnableLoadMore(true);

        getBinding().refreshLayout.finishRefresh();

        // A null body is handled like an empty page: the first page clears the list, and a later
        // page ends load-more.
        if(respose != null) {
          applyManagers(respose, resetHead);
        }else {
          if(paging.isFirstPage()) {
            resetSortLabels(resetHead);
            managerAdapter.setList(null);
          }else {
            managerAdapter.getLoadMoreModule().loadMoreEnd(false);
          }
        }

        // The page advances only after the response has been applied, so the isFirstPage checks in
        // applyManagers refer to the page that just loaded.
        paging.nextPage();
      }

      // The page is not advanced on failure, so the next load-more asks for the same page again.
      // On the first page the list is also cleared.
      @Override public void onFailure(BaseResult respose) {
        if (seq != paging.getGeneration()) return;
        dismissLoading();
        super.onFailure(respose);
        paging.setLoading(false);
        getBinding().refreshLayout.finishRefresh();
        if(paging.isFirstPage()) {
          resetSortLabels(resetHead);
          managerAdapter.setList(null);
        }
        managerAdapter.getLoadMoreModule().setEnableLoadMore(true);
        managerAdapter.getLoadMoreModule().loadMoreFail();
      }
    })
        .start();
  }

  /**
   * Shows at most five banners; with eight returned, only the first five are used. Each shown
   * banner is recorded as a browse before the clues are uploaded. The indicator depends on the
   * full response size, not on the trimmed list.
   */
  private void applyBanners(MainBannerResp response) {
    if (response.data != null && !response.data.isEmpty()) {
      getBinding().bannerContainer.setVisibility(View.VISIBLE);
      List<MainBannerResp.BannerBean> list = new ArrayList<>();
      if (response.data.size() > 5) {
        for (int i = 0; i < 5; i++) {
          list.add(response.data.get(i));
        }
      } else {
        list.addAll(response.data);
      }
      for (MainBannerResp.BannerBean bannerBean : list) {
        ClickTracker.getInstance()
            .addBrowse(2, String.valueOf(bannerBean.id), 1);
      }
      ClickTracker.getInstance().uploadClues();

      BannerAdapter<MainBannerResp.BannerBean, MainBannerAdapter.BannerViewHolder> adapter =
          new MainBannerAdapter(list);
      adapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
        // A banner whose img is "default" is ignored. Type 1 opens the web page only when its url
        // starts with "http"; otherwise no branch below matches. Type 2 treats url as a manager
        // code, type 3 as a fund code, and type 4 starts the promotion flow with url and id.
        @Override public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
          if ("default".equals(data.img)) return;
          ClickTracker.getInstance()
              .addClick(2, String.valueOf(data.id), 1);
          if (data.type == 1) {
            if (data.url != null && data.url.startsWith("http")) {
              Bundle bundle = new Bundle();
              bundle.putString("title", data.name);
              bundle.putString("url", data.url);
              navigateTo(X5WebActivity.class, bundle);
              return;
            }
          }
          if (data.type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", data.url);
            navigateTo(FundManagerDetailActivity.class, bundle);
          } else if (data.type == 3) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_data",
                new FundDetailActivity.SimpleFundInfo(data.url, "基金详情"));
            navigateTo(FundDetailActivity.class, bundle);
          } else if (data.type == 4) {
            loadPromotion(data.url, String.valueOf(data.id));
          }
        }
      });
      getBinding().banner.setAdapter(adapter);
      if (response.data.size() > 1) {
        getBinding().bannerIndicator.setVisibility(View.VISIBLE);
        getBinding().banner.setIndicator(getBinding().bannerIndicator, false);
      } else {
        getBinding().bannerIndicator.setVisibility(View.GONE);
      }
    } else {
      getBinding().bannerContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Asks for a single page of two rows. Success and failure both dismiss loading and call
   * applyRank, and failure passes null so the preview shows its empty view.
   */
  private void loadRank(int type) {
    RetrofitHelper.with(this)
        .get("api/fund/managers/rank")
        .param("page", 1)
        .param("page_size", 2)
        .param("type", type)
        .callback(new BaseResponseCallback<FundManagerListResp>() {
          @Override public void onSuccess(FundManagerListResp respose) {
            dismissLoading();
            applyRank(respose, type);
          }

          @Override public void onFailure(BaseResult respose) {
            dismissLoading();
            applyRank(null, type);
          }
        }).start();
  }

  /**
   * Tapping the active column flips the direction. Tapping another column resets the old button's
   * icon and starts the new one in descending order. Example: with sortType 4 descending, tapping
   * 4 switches to ascending; tapping 5 then shows button 4 as normal and button 5 as descending,
   * with sortType 5.
   */
  private void onSortClick(int type) {
    if (type == sortType) {
      sortAscending = !sortAscending;

      TextView sortView = getSortView(sortType);
      if (sortView != null) {
        sortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
            sortAscending ? R.drawable.ic_fund_manager_sort_asc : R.drawable
                .ic_fund_manager_sort_dec, 0);
      }
    } else {
      sortAscending = false;

      TextView oldSortView = getSortView(sortType);
      if (oldSortView != null) {
        oldSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
            R.drawable.ic_fund_manager_sort_normal, 0);
      }

      sortType = type;
      TextView newSortView = getSortView(sortType);
      if (newSortView != null) {
        newSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
            R.drawable.ic_fund_manager_sort_dec, 0);
      }
    }
    // The list reloads from a reset page, and the header labels stay as this method just set them.
    paging.reset();
    showLoading();
    loadManagers(false);
  }

  /**
   * Inverse of tabIndexToRankType. Any type that is not listed falls back to the first tab.
   */
  private int rankTypeToTabIndex(int type) {
    switch (type) {
      case FundManagerRankFt.TYPE_STABILITY:
        return 0;
      case FundManagerRankFt.TYPE_ANNUALIZED_RETURN:
        return 1;
      case FundManagerRankFt.TYPE_RISK_RESISTANCE:
        return 2;
      case FundManagerRankFt.TYPE_PROFIT_PROGRESS:
        return 3;
    }
    return 0;
  }

  /**
   * Any index outside 0 to 3 falls back to the stability type.
   */
  private int tabIndexToRankType(int index) {
    switch (index) {
      case 0:
        return FundManagerRankFt.TYPE_STABILITY;
      case 1:
        return FundManagerRankFt.TYPE_ANNUALIZED_RETURN;
      case 2:
        return FundManagerRankFt.TYPE_RISK_RESISTANCE;
      case 3:
        return FundManagerRankFt.TYPE_PROFIT_PROGRESS;
    }
    return FundManagerRankFt.TYPE_STABILITY;
  }

  /**
   * Returns null for any type outside 2 to 6. Callers check for null and then skip the icon
   * change.
   */
  private TextView getSortView(int type) {
    switch (type) {
      case 4:
        return getBinding().timeFilter4Button;
      case 5:
        return getBinding().timeFilter5Button;
      case 6:
        return getBinding().timeFilter6Button;
      case 2:
        return getBinding().timeFilter2Button;
      case 3:
        return getBinding().timeFilter3Button;
    }
    return null;
  }

  /**
   * pid is the banner's url and code is its id. Loading is kept on after success so it stays
   * visible through recordAccountOpen. A missing body or data dismisses it and shows a network
   * error toast.
   */
  private void loadPromotion(final String pid, final String code) {
    RetrofitHelper.with(this)
      .get("api/general/promotion-url")
      .showLoading()
      .notDismissLoadingWhenSuccess()
      .param("code_id", pid)
      .callback(
          new BaseResponseCallback<PromotionUrlResp>() {
            @Override public void onSuccess(PromotionUrlResp respose) {
              if (respose == null || respose.data == null) {
                dismissLoading();
                showToast(getString(R.string.network_net_error));
                return;
              }
              recordAccountOpen(pid, respose.data.promotionUrl, code);
            }
          }).start();
  }

  /**
   * Success and failure both open the account page, so a failed recording never blocks navigation
   * to promotionUrl.
   */
  private void recordAccountOpen(final String pid, final String promotionUrl, final String extra) {
    RetrofitHelper.with(this)
        .post("api/general/account-open-aggregations")
        .showLoading()
        .param("code_id", pid)
        .param("type", 2)
        .param("extra", extra)
        .callback(new BaseResponseCallback<BaseResult>() {
          @Override public void onSuccess(BaseResult respose) {
            openAccountPage(promotionUrl);
          }

          @Override public void onFailure(BaseResult respose) {
            openAccountPage(promotionUrl);
          }
        })
        .start();
  }

  private void openAccountPage(String url) {
    Bundle bundle = new Bundle();
    bundle.putString("title", "开户");
    bundle.putString("url", url);
    navigateTo(X5WebActivity.class, bundle);
  }

  /**
   * For a later page, index is the last old row. After the append that row is redrawn. A page
   * shorter than PAGE_SIZE ends load-more; a full page marks the load as complete. A short first
   * page also ends load-more, with the end view hidden by the true argument. An empty result
   * clears the list on the first page and ends load-more on later pages.
   */
  private void applyManagers(AllFundManagerResp response, boolean resetHead) {
    if (response.data != null && response.data.size() > 0) {
      if (!paging.isFirstPage()) {
        int index = managerAdapter.getData().size() - 1;
        managerAdapter.addData(response.data);
        managerAdapter.refreshNotifyItemChanged(index);
        if (response.data.size() < PagingState.PAGE_SIZE) {
          managerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
          managerAdapter.getLoadMoreModule().loadMoreComplete();
        }
      } else {
        resetSortLabels(resetHead);
        managerAdapter.setList(response.data);
        if (response.data.size() < PagingState.PAGE_SIZE) {
          managerAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
      }
    } else {
      if (paging.isFirstPage()) {
        resetSortLabels(resetHead);
        managerAdapter.setList(null);
      } else {
        managerAdapter.getLoadMoreModule().loadMoreEnd(false);
      }
    }
  }

  /**
   * Moves the tab to match the given type. The adapter, its empty view, click handling, divider
   * and layout manager are set up only on the first call, so the decoration is never added twice.
   * Later calls only change the type and the rows.
   */
  private void applyRank(FundManagerListResp response, int type) {
    int index = rankTypeToTabIndex(type);
    if (getBinding().tabLayout.getCurrentTab() != index) {
      getBinding().tabLayout.setCurrentTab(index);
    }

    if (rankAdapter == null) {
      rankAdapter = new FundManagerRankAdapter(type) {
        @Override public View createEmptyView() {
          return LayoutInflater.from(getContext())
              .inflate(R.layout.layout_empty_fund_detail, (ViewGroup) getRecyclerView().getParent(),
                  false);
        }

        @Override public CustomMultiItemAdapter.EmptyType getEmptyType() {
          return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
        }
      };

      rankAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
            @NonNull View view, int position) {
          FundManagerListResp.FundManagerBean bean = rankAdapter.getItem(position);
          Bundle bundle = new Bundle();
          bundle.putString("intent_data", bean.personalCode);
          navigateTo(FundManagerDetailActivity.class, bundle);
        }
      }, true);

      int paddingStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
      int paddingEnd = getResources().getDimensionPixelSize(R.dimen.common_margin_end);
      getBinding().commonList.addItemDecoration(
          new CustomDecoration(this, paddingStart, paddingEnd, true));
      getBinding().commonList.setLayoutManager(new LinearLayoutManager(this));
      getBinding().commonList.setAdapter(rankAdapter);
    }
    rankAdapter.setFundManagerType(type);
    rankAdapter.setList(response != null ? response.data : null);
    //footer 用于跳转到排行页
    if (response != null && response.lastPage > 1) {
      if (rankAdapter.getFooterLayoutCount() == 0) {
        View footerView =
            LayoutInflater.from(this).inflate(R.layout.footer_fund_detail_history_child_history,
                (ViewGroup) getBinding().commonList.getParent(), false);
        TextView tv = footerView.findViewById(R.id.tv_more);
        tv.setText("查看更多");
        tv.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_data",
                tabIndexToRankType(getBinding().tabLayout.getCurrentTab()));
            navigateTo(FundManagerRankActivity.class, bundle);
          }
        }));
        View viewDivider = footerView.findViewById(R.id.view_divider);
        viewDivider.setVisibility(View.VISIBLE);
        rankAdapter.addFooterView(footerView);
      }
    } else {
      rankAdapter.removeAllFooterView();
    }
  }

  /**
   * Uses the cached options when present. Otherwise it fetches them with loading shown, caches the
   * result and opens the tool. A failed fetch opens nothing.
   */
  private void openTool(int toolId, String toolName) {
    if (options != null) {
      openToolWeb(options, toolId, toolName);
    } else {
      RetrofitHelper.with(this)
          .get("api/general/options")
          .showLoading()
          .callback(new BaseResponseCallback<OptionsResp>() {
            @Override public void onSuccess(OptionsResp respose) {
              options = respose;
              openToolWeb(respose, toolId, toolName);
            }

            @Override public void onFailure(BaseResult respose) {
            }
          }).start();
    }
  }

  /**
   * Both the tool page url and the share url are built from options.h5Url and the tool id. The
   * tool's string form is also passed as tool_type.
   */
  private void openToolWeb(OptionsResp options, int toolId, String name) {
    Bundle bundle = new Bundle();
    String url = FundToolUtils.getUserToolUrlByToolId(options.h5Url, toolId);
    bundle.putString("title", name);
    bundle.putString("share_url", FundToolUtils.getToolShareUrl(options.h5Url,
        FundToolUtils.getToolStringByToolId(toolId)));
    bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
    bundle.putString("url", url);
    navigateTo(X5WebActivity.class, bundle);
  }
}
