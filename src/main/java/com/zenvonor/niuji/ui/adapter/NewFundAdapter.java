/*
 * Binds a mixed fund feed in which each row's item type selects a layout and a binder: a tool
 * grid, a five-slot hot board, a horizontal course strip, a tabbed fund-manager ranking, and
 * opportunity rows. The nested sections build a fresh child adapter on every bind. They forward
 * their clicks to a single MainClickListener, which is read at click time, so clicks are dropped
 * while it is null. The manager ranking keeps its selected tab in step with the bean's rankType.
 * When the user changes tab, the new type is written back into the bean before the listener is
 * told.
 */
package com.zenvonor.niuji.ui.adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.NewFundBean;
import com.zenvonor.niuji.bean.response.FundManagerListResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.bean.response.HotPlateResp;
import com.zenvonor.niuji.bean.response.NewMainCourseResp;
import com.zenvonor.niuji.bean.response.OpportunityResp;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.fund.fragment.FundManagerRankFt;
import com.zenvonor.niuji.ui.main.fragment.EmptyFt;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows are MultiItemEntity values, and each type code ties a row to a layout in the
 * constructor and to a binder in convert. The bean class behind a code must match the cast in
 * convert.
 */
public class NewFundAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * This one receiver gets the clicks of every section. Handlers read the field when the click
     * happens, not when the row is bound, so replacing it affects rows already on screen.
     */
    private MainClickListener listener;

    public NewFundAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert matches these codes by value. A new type needs both a layout here and a case
        // there, or its rows are inflated but left unbound.
        addItemType(612, R.layout.item_main_child_tools);
        addItemType(631, R.layout.item_new_fund_hot);
        addItemType(632, R.layout.item_new_fund_course);
        addItemType(633, R.layout.item_new_fund_manager_rank);
        addItemType(634, R.layout.item_new_fund);
        addItemType(12, R.layout.item_new_fund_header_fund);
        // Marks tv_more in this adapter's own rows as a child-click view for the base adapter's
        // item-child-click mechanism.
        addChildClickViewIds(R.id.tv_more);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity listItem) {
        // Each cast assumes that an entity of this type code is the matching bean class; any other
        // class throws ClassCastException here.
        switch (listItem.getItemType()) {
            case 612:
                bindToolItem(holder, (NewFundBean.ToolsBean) listItem);
                break;
            case 631:
                bindHotItem(holder, (NewFundBean.HotBean) listItem);
                break;
            case 632:
                bindCourseItem(holder, (NewFundBean.CourseBean) listItem);
                break;
            case 633:
                bindManagerItem(holder, (NewFundBean.ManagerBean) listItem);
                break;
            case 634:
                bindOpportunityItem(holder, (OpportunityResp.DataBean) listItem);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new four-column GridLayoutManager and FundChildToolAdapter on every bind, so a
     * recycled view always shows this bean's tools rather than the previous row's.
     */
    private void bindToolItem(CustomViewHolder holder, NewFundBean.ToolsBean toolsBean) {
        RecyclerView toolRv = holder.getView(R.id.rv_main_child_tools);
        if (toolRv.getItemDecorationCount() == 0) {
            toolRv.setNestedScrollingEnabled(false);
            toolRv.setItemAnimator(null);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        toolRv.setLayoutManager(layoutManager);
        FundChildToolAdapter toolAdapter = new FundChildToolAdapter(toolsBean.tools);
        // The position indexes toolAdapter, so getItem maps the tapped child back to the tool bean
        // handed to onToolClick.
        toolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (listener != null)
                listener.onToolClick(toolAdapter.getItem(position));
        }, true);
        toolRv.setAdapter(toolAdapter);
    }

    // Loads the trend chart image bundled in assets for the given colour and index
    private Bitmap loadChartBitmap(boolean isGreen, int index) {
        AssetManager am = getContext().getResources().getAssets();
        Bitmap bitmap = null;
        try {
            // Builds an asset path from the colour and index: isGreen false with index 3 opens
            // chart/chart_red_3.png. A missing or unreadable asset leaves bitmap null.
            InputStream is = am.open((isGreen ? "chart/chart_green_" : "chart/chart_red_") + index + ".png");
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException ignored) { }
        return bitmap;
    }

    /**
     * Returns null for an empty or unparseable ratio such as "abc", and callers treat null as not
     * rising. "1.5" parses to 1.5, which callers show in red.
     */
    private BigDecimal parseChangeRatio(HotPlateResp.FundData fundData) {
        try {
            return TextUtils.isEmpty(fundData.changeRatio) ? null : new BigDecimal(fundData.changeRatio);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills five fixed slots, 0 to 4, in order from hotBean.data, and only slot 0 shows a net
     * value. Slot 0 is always written, so the list must hold at least one entry.
     */
    private void bindHotItem(CustomViewHolder holder, NewFundBean.HotBean hotBean) {
        List<HotPlateResp.FundData> hotList = hotBean.data;
        // get(0) throws IndexOutOfBoundsException on an empty list; there is no guard before this
        // line.
        HotPlateResp.FundData hotData = hotList.get(0);
        BigDecimal changeRatio = parseChangeRatio(hotData);
        // One listener serves all five slots and tells them apart by view id. The size checks stop
        // a tap on slot n from indexing past the end when the list has n or fewer entries.
        DebouncedClickListener hotClickListener = new DebouncedClickListener(v -> {
            if (listener == null) return;
            if (v.getId() == R.id.view_bg_hot0)
                listener.onHotClick(hotList.get(0));
            else if (v.getId() == R.id.view_bg_hot1) {
                if (hotList.size() < 2) return;
                listener.onHotClick(hotList.get(1));
            } else if (v.getId() == R.id.view_bg_hot2) {
                if (hotList.size() < 3) return;
                listener.onHotClick(hotList.get(2));
            } else if (v.getId() == R.id.view_bg_hot3) {
                if (hotList.size() < 4) return;
                listener.onHotClick(hotList.get(3));
            } else if (v.getId() == R.id.view_bg_hot4) {
                if (hotList.size() < 5) return;
                listener.onHotClick(hotList.get(4));
            }
        });
        // Rounds unitNV half-up to four places, so "1.23456" shows 净值：1.2346; an empty or null
        // value shows the dashed placeholder instead.
        if (!TextUtils.isEmpty(hotData.unitNV))
            holder.setText(R.id.tv_net_value0, "净值：" + new BigDecimal(hotData.unitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString());
        else
            holder.setText(R.id.tv_net_value0, "净值：- -");
        // Every slot uses the same colour rule. A strictly positive ratio gives a red tint and red
        // name, while zero, negative or null gives green: "0.00" is green and "0.01" is red.
        holder.setBackgroundTintList(R.id.view_bg_hot0, resolveColorStateList(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ? R.color.color_new_fund_red : R.color.color_new_fund_green))
                .setText(R.id.tv_desc0, nullToEmpty(hotData.name))
                .setText(R.id.tv_fund_name0, nullToEmpty(hotData.secuAbbr))
                .setTextColor(R.id.tv_fund_name0, resolveColor(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ?
                        R.color.color_red : R.color.color_green));
        holder.getView(R.id.view_bg_hot0).setOnClickListener(hotClickListener);
        // Each else branch greys and blanks this slot and every later one. With two entries, the
        // size > 2 branch clears slots 2 to 4, and the later else branches clear 3 and 4 again.
        if (hotList.size() > 1) {
            hotData = hotList.get(1);
            changeRatio = parseChangeRatio(hotData);
            holder.setBackgroundTintList(R.id.view_bg_hot1, resolveColorStateList(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ? R.color.color_new_fund_red : R.color.color_new_fund_green))
                    .setText(R.id.tv_desc1, nullToEmpty(hotData.name))
                    .setText(R.id.tv_fund_name1, nullToEmpty(hotData.secuAbbr))
                    .setTextColor(R.id.tv_fund_name1, resolveColor(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ?
                            R.color.color_red : R.color.color_green));
            holder.getView(R.id.view_bg_hot1).setOnClickListener(hotClickListener);
        } else {
            // Blank slots take the gray background and empty texts so that a recycled view doesn't
            // keep names from an earlier, longer list.
            holder.setBackgroundTintList(R.id.view_bg_hot1, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc1, "")
                    .setText(R.id.tv_fund_name1, "");
            holder.setBackgroundTintList(R.id.view_bg_hot2, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc2, "")
                    .setText(R.id.tv_fund_name2, "");
            holder.setBackgroundTintList(R.id.view_bg_hot3, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc3, "")
                    .setText(R.id.tv_fund_name3, "");
            holder.setBackgroundTintList(R.id.view_bg_hot4, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc4, "")
                    .setText(R.id.tv_fund_name4, "");
        }
        if (hotList.size() > 2) {
            hotData = hotList.get(2);
            changeRatio = parseChangeRatio(hotData);
            holder.setBackgroundTintList(R.id.view_bg_hot2, resolveColorStateList(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ? R.color.color_new_fund_red : R.color.color_new_fund_green))
                    .setText(R.id.tv_desc2, nullToEmpty(hotData.name))
                    .setText(R.id.tv_fund_name2, nullToEmpty(hotData.secuAbbr))
                    .setTextColor(R.id.tv_fund_name2, resolveColor(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ?
                            R.color.color_red : R.color.color_green));
            holder.getView(R.id.view_bg_hot2).setOnClickListener(hotClickListener);
        } else {
            holder.setBackgroundTintList(R.id.view_bg_hot2, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc2, "")
                    .setText(R.id.tv_fund_name2, "");
            holder.setBackgroundTintList(R.id.view_bg_hot3, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc3, "")
                    .setText(R.id.tv_fund_name3, "");
            holder.setBackgroundTintList(R.id.view_bg_hot4, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc4, "")
                    .setText(R.id.tv_fund_name4, "");
        }
        if (hotList.size() > 3) {
            hotData = hotList.get(3);
            changeRatio = parseChangeRatio(hotData);
            holder.setBackgroundTintList(R.id.view_bg_hot3, resolveColorStateList(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ? R.color.color_new_fund_red : R.color.color_new_fund_green))
                    .setText(R.id.tv_desc3, nullToEmpty(hotData.name))
                    .setText(R.id.tv_fund_name3, nullToEmpty(hotData.secuAbbr))
                    .setTextColor(R.id.tv_fund_name3, resolveColor(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ?
                            R.color.color_red : R.color.color_green));
            holder.getView(R.id.view_bg_hot3).setOnClickListener(hotClickListener);
        } else {
            holder.setBackgroundTintList(R.id.view_bg_hot3, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc3, "")
                    .setText(R.id.tv_fund_name3, "");
            holder.setBackgroundTintList(R.id.view_bg_hot4, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc4, "")
                    .setText(R.id.tv_fund_name4, "");
        }
        if (hotList.size() > 4) {
            hotData = hotList.get(4);
            changeRatio = parseChangeRatio(hotData);
            holder.setBackgroundTintList(R.id.view_bg_hot4, resolveColorStateList(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ? R.color.color_new_fund_red : R.color.color_new_fund_green))
                    .setText(R.id.tv_desc4, nullToEmpty(hotData.name))
                    .setText(R.id.tv_fund_name4, nullToEmpty(hotData.secuAbbr))
                    .setTextColor(R.id.tv_fund_name4, resolveColor(changeRatio != null && changeRatio.compareTo(BigDecimal.ZERO) > 0 ?
                            R.color.color_red : R.color.color_green));
            holder.getView(R.id.view_bg_hot4).setOnClickListener(hotClickListener);
        } else {
            holder.setBackgroundTintList(R.id.view_bg_hot4, resolveColorStateList(R.color.app_background_gray))
                    .setText(R.id.tv_desc4, "")
                    .setText(R.id.tv_fund_name4, "");
        }
    }

    /**
     * Rebuilds the horizontal layout manager and a new NewFundCourseAdapter on each bind, so the
     * strip always reflects this bean's courses.
     */
    private void bindCourseItem(CustomViewHolder holder, NewFundBean.CourseBean courseBean) {
        RecyclerView courseRv = holder.getView(R.id.rv_course);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        courseRv.setLayoutManager(layoutManager);
        // The decoration is added only while the RecyclerView has none, so rebinding a recycled
        // view does not stack margins. Each card gets the margin on both sides, so neighbours sit
        // two margins apart.
        if (courseRv.getItemDecorationCount() == 0) {
            int margin = resolveDimensionPixelSize(R.dimen.new_fund_course_margin);
            courseRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.left = outRect.right = margin;
                }
            });
        }
        NewFundCourseAdapter courseAdapter = new NewFundCourseAdapter(courseBean.data);
        courseAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null)
                listener.onCourseClick(courseAdapter.getItem(position));
        }, true);
        courseRv.setAdapter(courseAdapter);
    }

    /**
     * The tab strip and pager are set up once per view, detected by a zero tab count. Each tab
     * title gets an EmptyFt page, so the pager only backs SlidingTabLayout, and the ranking itself
     * is drawn in rv_rank.
     */
    private void bindManagerItem(CustomViewHolder holder, NewFundBean.ManagerBean managerBean) {
        SlidingTabLayout tabLayout = holder.getView(R.id.tb_rank);
        if (tabLayout.getTabCount() == 0) {
            ViewPager viewPager = holder.getView(R.id.vp_empty);
            String[] tabArr = getContext().getResources().getStringArray(R.array.fund_manager_rank_tab);
            List<BaseFragment> fragmentList = new ArrayList<>();
            for (String ignored : tabArr) {
                fragmentList.add(new EmptyFt());
            }
            // Takes the fragment manager from getContext() cast to BaseActivity, so this adapter
            // must be created with such an activity as its context.
            viewPager.setAdapter(new BasePagerAdapter(((BaseActivity) getContext()).getSupportFragmentManager(), fragmentList, tabArr));
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }
        // The tab listener is detached before the tab is set from the bean, so that programmatic
        // switch cannot reach the previous bind's listener, which captured a different bean.
        if (tabLayout.getCurrentTab() != rankTypeToTabIndex(managerBean.rankType)) {
            tabLayout.setOnTabSelectListener(null);
            tabLayout.setCurrentTab(rankTypeToTabIndex(managerBean.rankType));
        }
        // A new listener on each bind captures this managerBean. Writing rankType before notifying
        // means a later rebind finds the tab already matching, and reselecting the same type
        // reports nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, selecting tab 2 gives TYPE_RISK_RESISTANCE. The change is only
                // stored and reported when it differs from the bean's current type.
                if (managerBean.rankType != tabIndexToRankType(position)) {
                    managerBean.rankType = tabIndexToRankType(position);
                    if (listener != null)
                        listener.onRankTypeChanged(tabIndexToRankType(position));
                }
            }

            @Override
            public void onTabReselect(int position) { }
        });
        // An anonymous subclass inflates the empty layout against the rank list's parent and uses
        // EMPTY_ONLY, so an empty ranking shows that layout.
        FundManagerRankAdapter managerAdapter = new FundManagerRankAdapter(managerBean.rankType) {
            @Override
            public View createEmptyView() {
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_fund_detail, (ViewGroup) getRecyclerView().getParent(), false);
            }
            @Override
            public CustomMultiItemAdapter.EmptyType getEmptyType() {
                return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
            }
        };
        managerAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null)
                listener.onFundManagerClick(managerAdapter.getItem(position));
        }, true);
        // The start and end margins feed CustomDecoration, which is added once per RecyclerView by
        // the same zero-count check used for the course strip.
        int start = resolveDimensionPixelSize(R.dimen.common_margin_start);
        int end = resolveDimensionPixelSize(R.dimen.common_margin_end);
        RecyclerView rankRv = holder.getView(R.id.rv_rank);
        if (rankRv.getItemDecorationCount() == 0) {
            rankRv.addItemDecoration(new CustomDecoration(getContext(), start, end, true));
        }
        rankRv.setLayoutManager(new LinearLayoutManager(getContext()));
        rankRv.setAdapter(managerAdapter);
        // Passes the bean's current type to the new adapter before its list is set from
        // managerBean.data.
        managerAdapter.setFundManagerType(managerBean.rankType);
        managerAdapter.setList(managerBean.data);
        // A lastPage above 1 adds a 查看更多 footer, which the same new adapter can only lack at this
        // point. A single page removes every footer.
        if (managerBean.lastPage > 1) {
            if (managerAdapter.getFooterLayoutCount() == 0) {
                View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_fund_detail_history_child_history, (ViewGroup) rankRv.getParent(), false);
                TextView tvMore = footerView.findViewById(R.id.tv_more);
                tvMore.setText("查看更多");
                tvMore.setOnClickListener(new DebouncedClickListener(v -> {
                    if (listener != null)
                        listener.onRankMoreClick(managerBean.rankType);
                }));
                footerView.findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
                managerAdapter.addFooterView(footerView);
            }
        } else {
            managerAdapter.removeAllFooterView();
        }
    }

    /**
     * The growth text comes from earlyYear.FundReturn rounded half-up to two places. "-1.234"
     * shows -1.23% in green with a green chart, "2.005" shows 2.01% in red, and zero shows grey
     * text with a red chart, because only a negative value sets isGreen.
     */
    private void bindOpportunityItem(CustomViewHolder holder, OpportunityResp.DataBean dataBean) {
        String growthStr = "- -";
        boolean isGreen = false;
        if (dataBean.earlyYear != null && !TextUtils.isEmpty(dataBean.earlyYear.FundReturn)) {
            BigDecimal growth = new BigDecimal(dataBean.earlyYear.FundReturn).setScale(2, BigDecimal.ROUND_HALF_UP);
            growthStr = growth.toPlainString() + "%";
            if (growth.compareTo(BigDecimal.ZERO) < 0) {
                holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_green));
                isGreen = true;
            } else if (growth.compareTo(BigDecimal.ZERO) > 0)
                holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_red));
            else
                holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
        } else {
            // When earlyYear or its FundReturn is missing, the row shows "- -" in grey and isGreen
            // stays false, so the red chart is loaded.
            holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
        }
        // imgIndex picks which bundled chart image is shown. If the asset can't be read, the
        // bitmap is null and setImageBitmap clears the trend image.
        Bitmap bitmap = loadChartBitmap(isGreen, dataBean.imgIndex);
        holder.setText(R.id.tv_fund_name, nullToEmpty(dataBean.SecuAbbr))
                .setText(R.id.tv_growth, growthStr)
                .setGone(R.id.tv_tag0, TextUtils.isEmpty(dataBean.fundType))
                .setGone(R.id.tv_tag1, TextUtils.isEmpty(dataBean.fundStyleName))
                .setText(R.id.tv_tag0, nullToEmpty(dataBean.fundType))
                .setText(R.id.tv_tag1, nullToEmpty(dataBean.fundStyleName))
                .setImageBitmap(R.id.iv_trend, bitmap);
        // Only the row at the last data position gets the bottom-card background. Every other row
        // is reset to plain white, so a recycled view drops the rounded background.
        if (getDataPosition(holder) == getData().size() - 1)
            holder.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom);
        else
            holder.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white));
    }

    /**
     * Replaces any earlier listener; passing null silences every section.
     */
    public void setOnMainClickListener(MainClickListener listener) {
        this.listener = listener;
    }

    /**
     * Has one callback per clickable section. The rank callbacks carry rank types, not tab
     * positions.
     */
    public interface MainClickListener {
        void onToolClick(FundToolsDetailResp.FundToolsBean toolsBean);
        void onHotClick(HotPlateResp.FundData fundData);
        void onCourseClick(NewMainCourseResp.CourseInfo courseInfo);
        void onRankTypeChanged(int rankType);
        void onFundManagerClick(FundManagerListResp.FundManagerBean managerInfo);
        void onRankMoreClick(int rankType);
    }

    // Maps a rank type (1-4) to its tab position (0-3)
    private int rankTypeToTabIndex(int rankType) {
        int tabIndex;
        // A value that matches none of the three types lands on tab 0, whose reverse mapping is
        // TYPE_STABILITY.
        switch (rankType) {
            case FundManagerRankFt.TYPE_ANNUALIZED_RETURN:
                tabIndex = 1;
                break;
            case FundManagerRankFt.TYPE_RISK_RESISTANCE:
                tabIndex = 2;
                break;
            case FundManagerRankFt.TYPE_PROFIT_PROGRESS:
                tabIndex = 3;
                break;
            default:
                tabIndex = 0;
        }
        return tabIndex;
    }

    // Maps a tab position (0-3) back to its rank type (1-4)
    private int tabIndexToRankType(int tabIndex) {
        int rankType;
        // Every index other than 1 to 3, negatives included, maps to TYPE_STABILITY.
        switch (tabIndex) {
            case 1:
                rankType = FundManagerRankFt.TYPE_ANNUALIZED_RETURN;
                break;
            case 2:
                rankType = FundManagerRankFt.TYPE_RISK_RESISTANCE;
                break;
            case 3:
                rankType = FundManagerRankFt.TYPE_PROFIT_PROGRESS;
                break;
            default:
                rankType = FundManagerRankFt.TYPE_STABILITY;
        }
        return rankType;
    }
}
