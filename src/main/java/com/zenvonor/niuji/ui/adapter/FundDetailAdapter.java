/*
 * Binds the rows of the fund detail screen's multi-type list. convert reads each row's item type
 * and hands it to one bind method: the fund summary with its line chart, the history tabs,
 * announcements, archives, holdings, or a community post. The row beans also hold view state. Tab
 * and period choices written by tab listeners are read back on the next bind, and setting
 * fundDetailResp to null marks the chart data as stale. User actions go through the single
 * FundDetailListener, which the host sets with setOnFundDetailListener and which is expected to
 * supply data and refresh rows. The chart path runs from bindFundInfo to bindTimeTabsAndChart,
 * which builds three line data sets, and then to updateHighlightValues, which writes the values of
 * the chosen point into the header figures.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.FundDetailBean;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.bean.response.FundArchivesResp;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.FundInfoResp;
import com.zenvonor.niuji.bean.response.HeavilyHeldResp;
import com.zenvonor.niuji.bean.response.HisAchievementResp;
import com.zenvonor.niuji.bean.response.HisAnnualizeResp;
import com.zenvonor.niuji.bean.response.HisNetValueResp;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.fund.chart.CustomMarkerView;
import com.zenvonor.niuji.ui.main.fragment.EmptyFt;
import com.zenvonor.niuji.utils.StudioUtil;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.widget.EllipsizeTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.zenvonor.niuji.ui.fund.chart.ChartRenderer;

/**
 * 基金详情适配器
 */
public class FundDetailAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * The one callback target for all user actions raised by the rows and their child lists. It
     * stays null until setOnFundDetailListener is called, and most handlers check for null before
     * forwarding.
     */
    private FundDetailListener listener;

    /**
     * Maps each item type to its layout. convert binds types 33, 50, 52, 54, 55 and 56. Types 12
     * and 17 are inflated from their layouts but fall through convert's switch, so this class puts
     * no data into them.
     */
    public FundDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(50, R.layout.item_fund_detail_fund_info);
        addItemType(52, R.layout.item_fund_detail_fund_history);
        addItemType(54, R.layout.item_fund_detail_announcement);
        addItemType(55, R.layout.item_fund_detail_archives);
        addItemType(56, R.layout.item_fund_detail_hold);
        addItemType(33, R.layout.item_community);
        addItemType(12, R.layout.item_fund_detail_community_title);
        addItemType(17, R.layout.layout_empty_fund_detail);

        // These child ids go through the base adapter's child-click mechanism, so the host
        // receives their clicks through whatever item-child-click listener it sets on this
        // adapter.
        addChildClickViewIds(R.id.tv_announcement_more,
                R.id.iv_community_share,
                R.id.iv_community_avatar,
                R.id.tv_community_name,
                R.id.tv_community_time,
                R.id.tv_rank_info,
                R.id.tv_type_desc,
                R.id.view_more,
                R.id.iv_amplify,
                R.id.tv_community_like,
                R.id.iv_like);
    }

    /**
     * Each case casts the item to the bean class that belongs to its type. A bean whose
     * getItemType does not match its class fails here with ClassCastException. Any type not listed
     * leaves the recycled view as it is.
     */
    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 33:
                SearchResp.CommunityDataBean community = (SearchResp.CommunityDataBean) item;
                bindCommunity(helper, community);
                break;
            case 50:
                FundDetailBean.FundInfo fundInfo = (FundDetailBean.FundInfo) item;

                bindFundInfo(helper, fundInfo);
                break;
            case 52:
                FundDetailBean.FundHistory fundHistory = (FundDetailBean.FundHistory) item;

                bindFundHistory(helper, fundHistory);
                break;
            case 54:
                FundDetailBean.Announcement announcement = (FundDetailBean.Announcement) item;
                bindAnnouncement(helper, announcement);
                break;
            case 55:
                FundDetailBean.Archives archives = (FundDetailBean.Archives) item;
                bindArchives(helper, archives);
                break;
            case 56:
                FundDetailBean.Hold hold = (FundDetailBean.Hold) item;
                bindHold(helper, hold);
                break;
        }
    }

    /**
     * Returns EmptyType.FOOTER to the base load-more adapter, which decides how the empty state is
     * placed.
     */
    @Override
    public EmptyType getEmptyType() {
        return EmptyType.FOOTER;
    }

    /**
     * The 'more' link is hidden when the bean, its list or the list contents are missing. A null
     * bean skips the rest, so a recycled row keeps the child adapter from its previous bind.
     */
    private void bindAnnouncement(CustomViewHolder helper, FundDetailBean.Announcement announcement) {
        helper.setGone(R.id.tv_announcement_more, announcement == null || announcement.announcementList == null || announcement.announcementList.isEmpty());

        if (announcement != null) {
            // A new child adapter is built on every bind. A null announcementList is passed
            // through as it is, and the child adapter handles it.
            final FundDetailChildAnnouncementAdapter adapter = new FundDetailChildAnnouncementAdapter(announcement.announcementList);
            // Clicks look up the announcement with adapter.getItem(position) at click time, so
            // they always match the list this adapter was built with.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onAnnoucementClick(adapter.getItem(position));
                    }
                }
            }, true);
            // A new LinearLayoutManager replaces any previous one on a recycled view each time
            // this runs.
            RecyclerView rvAnnouncement = helper.getView(R.id.rv_announcement);
            rvAnnouncement.setLayoutManager(new LinearLayoutManager(getContext()));
            rvAnnouncement.setAdapter(adapter);
        }
    }

    /**
     * archives itself must be non-null, because archivesResp is read before any check. When
     * archivesResp is null nothing is rebound, and a recycled row shows its old values.
     */
    private void bindArchives(CustomViewHolder helper, FundDetailBean.Archives archives) {
        final FundArchivesResp fundArchivesResp = archives.archivesResp;

        if (fundArchivesResp != null) {
            // Minimum purchase is rounded to 2 places and trailing zeros are stripped. For example
            // '10.000' becomes 10.00, then 1E+1, then the plain string '10', shown as '10元'. A
            // non-numeric string throws NumberFormatException.
            String minLimit = !TextUtils.isEmpty(fundArchivesResp.lowestSumPurLL) ? (new BigDecimal(fundArchivesResp.lowestSumPurLL).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "元") : "-";
            // Total shares are divided by 100,000,000 and kept to 4 places. Dividing by a power of
            // ten always terminates, so the unscaled divide cannot throw. For example '1234567890'
            // becomes 12.3456789, rounds to 12.3457 and shows as '12.3457亿份'.
            String totalShare = !TextUtils.isEmpty(fundArchivesResp.totalShares) ? (new BigDecimal(fundArchivesResp.totalShares).divide(BigDecimal.valueOf(100_000_000L)).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "亿份") : "-";
            // Net asset value uses the same conversion and unit. For example '250000000' becomes
            // 2.5000, which strips to 2.5 and shows as '2.5亿'.
            String totalAmount = !TextUtils.isEmpty(fundArchivesResp.nVI) ? (new BigDecimal(fundArchivesResp.nVI).divide(BigDecimal.valueOf(100_000_000L)).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "亿") : "-";
            // Missing text falls back to '' or '-'. The establishment date is parsed with the
            // format_source_date_time pattern and written out with the format_source_year pattern.
            helper.setText(R.id.tv_company, nullToEmpty(fundArchivesResp.company))
                    .setText(R.id.tv_create, nullToEmpty(DateUtils2.formatTime(fundArchivesResp.establishmentDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year))))
                    .setText(R.id.tv_min_price, minLimit)
                    .setText(R.id.tv_type, !TextUtils.isEmpty(fundArchivesResp.fundType) ? fundArchivesResp.fundType : "-")
                    .setText(R.id.tv_level, !TextUtils.isEmpty(fundArchivesResp.fundType) ? fundArchivesResp.riskLevel + "风险" : "-")
                    .setText(R.id.tv_amount, totalShare)
                    .setText(R.id.tv_scale, totalAmount);

            // Each bind builds a new manager adapter over fundArchivesResp.fundManager.
            final FundDetailChildArchivesAdapter adapter = new FundDetailChildArchivesAdapter(fundArchivesResp.fundManager);
            RecyclerView rv_manager = helper.getView(R.id.rv_manager);
            // The clicked manager is read at click time and only its personalCode goes to the
            // host.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                    if (listener != null) {
                        FundArchivesResp.FundManagerBean fundManagerBean = adapter.getItem(position);
                        listener.onFundManagerClick(fundManagerBean.personalCode);
                    }
                }
            }, true);
            rv_manager.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_manager.setAdapter(adapter);
        }
    }

    /**
     * Fills the fund summary header, tag chips and chart. Two layouts are possible. When
     * annualizedRRInSingleWeek is present the row uses the cash layout with seven-day rate and
     * daily profit; otherwise it shows growth, year-to-date and unit net value. The chosen tabs
     * are stored in fundInfo, so every rebind, including the one forced by a tab click, restores
     * them.
     */
    private void bindFundInfo(CustomViewHolder helper, FundDetailBean.FundInfo fundInfo) {
        if (fundInfo.fundInfoResp != null) {
            // The tab bar is shown only once the info response exists.
            helper.setGone(R.id.ll_tab, false);
            final FundInfoResp fundInfoResp = fundInfo.fundInfoResp;

            // The tab bar's data survives view recycling, so it is built only when the bar is
            // still empty.
            CommonTabLayout tabLayout = helper.getView(R.id.tb_chart);
            // The title set is chosen once per view at first bind: cash titles when
            // nVDailyGrowthRate is empty, the normal titles otherwise.
            if (tabLayout.getTabCount() == 0) {
                ArrayList<CustomTabEntity> tabs = new ArrayList<>();
                final String[] mTitles = getContext().getResources().getStringArray(TextUtils.isEmpty(fundInfoResp.nVDailyGrowthRate) ? R.array.fund_info_cash_tabs : R.array.fund_info_tabs);
                for (final String tabStr : mTitles) {
                    tabs.add(new CommonTabBean(tabStr));
                }
                tabLayout.setTabData(tabs);
                tabLayout.setCurrentTab(fundInfo.tabSelection);
            }
            // The old listener is removed before the selection is restored programmatically below.
            // Without this, restoring the saved tab would call onTabSelect and send a new data
            // request.
            tabLayout.setOnTabSelectListener(null);

            // Shows one figure group for the saved tab. With a seven-day rate, tab 0 shows the
            // annualize group and any other tab shows the per-ten-thousand income group. Otherwise
            // tabs 0 and 1 show total income and unit net value, and any other tab shows
            // accumulated net value.
            toggleFundInfoGroups(helper, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
            tabLayout.setTextSelectColor(resolveColor(R.color.color_red));
            tabLayout.setIndicatorColor(resolveColor(R.color.color_red));

            // A recycled view may show another item's tab, so the saved selection is reapplied
            // while no listener is attached.
            if (tabLayout.getCurrentTab() != fundInfo.tabSelection) {
                tabLayout.setCurrentTab(fundInfo.tabSelection);
            }

            // Stores the new tab, asks the host for the series that tab needs, and then rebinds
            // the whole row at once, so the figure groups, axis format and markers follow the new
            // tab before any data arrives.
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The previous tab is kept so that switching between the two net value tabs
                    // can be told apart from other switches.
                    int oldSelection = fundInfo.tabSelection;
                    fundInfo.tabSelection = position;

                    // For cash funds a request is sent only when no fund series is loaded yet.
                    // When the series exists, both cash tabs plot fields of the same fund list
                    // (value1 and value2), so switching only rebinds.
                    boolean adjustCashWeek = !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek);
                    if (adjustCashWeek) {
                        if ((fundInfo.fundDetailResp == null || fundInfo.fundDetailResp.fund == null) && listener != null) {
                            if (position == 0) {
                                listener.onAnnualizeTabClick(fundInfo.timeSelection);
                            } else {
                                listener.on10ThousandTabIncomeClick(fundInfo.timeSelection);
                            }
                        }
                    } else {
                        // For other funds, setting fundDetailResp to null makes the rebind clear
                        // the chart until the host delivers new data. Tabs 1 and 2 both plot the
                        // same data list (UnitNV and AccumulatedUnitNV), so moving between them
                        // keeps the data. For example, going from tab 1 to tab 2 has oldSelection
                        // 1, so no branch fires.
                        if (position == 0) {
                            fundInfo.fundDetailResp = null;
                            listener.onTotalIncomeTabClick(fundInfo.timeSelection);
                        } else if (position == 1 && oldSelection != 2) {
                            fundInfo.fundDetailResp = null;
                            listener.onSingleNetValueTabClick(fundInfo.timeSelection);
                        } else if (position == 2 && oldSelection != 1) {
                            fundInfo.fundDetailResp = null;
                            listener.onTotalNetValueTabClick(fundInfo.timeSelection);
                        }
                    }

                    // This is a recursive call from inside the listener. It does not loop, because
                    // the bind first sets the listener to null before it restores the tab.
                    bindFundInfo(helper, fundInfo);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            // '- -' is the placeholder for any figure whose source field is empty.
            String fromStart = "- -";
            String value0 = "- -";
            String value1 = "- -";
            String value2 = "- -";
            String value3 = "- -";

            // Return since inception is rounded half-up to 2 places. For example '12.345' becomes
            // 12.35 and shows as '+12.35%' in red. A negative value shows in green with its own
            // minus sign, and exactly zero shows in grey with no sign.
            if (!TextUtils.isEmpty(fundInfoResp.returns)) {
                BigDecimal returnRate = new BigDecimal(fundInfoResp.returns).setScale(2, BigDecimal.ROUND_HALF_UP);
                fromStart = returnRate.toPlainString() + "%";
                if (returnRate.compareTo(BigDecimal.ZERO) < 0) {
                    helper.setTextColor(R.id.tv_from_start, resolveColor(R.color.color_green));
                } else if (returnRate.compareTo(BigDecimal.ZERO) > 0) {
                    helper.setTextColor(R.id.tv_from_start, resolveColor(R.color.color_red));
                    fromStart = "+" + fromStart;
                } else {
                    helper.setTextColor(R.id.tv_from_start, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_from_start, resolveColor(R.color.color_sub_text_secondary));
            }
            helper.setText(R.id.tv_fund_name, nullToEmpty(fundInfoResp.chiName))
                    .setText(R.id.tv_fund_code, nullToEmpty(fundInfoResp.secuCode))
                    .setText(R.id.tv_from_start, fromStart);

            //现金类型基金
            if (!TextUtils.isEmpty(fundInfoResp.annualizedRRInSingleWeek)) {
                //七日年化，8% 类型
                if (!TextUtils.isEmpty(fundInfoResp.annualizedRRInSingleWeek)) {
                    // The seven-day annualized rate keeps 4 places. Unlike the other rates, a
                    // positive value gets no '+' prefix; only the color changes with the sign.
                    BigDecimal rate = new BigDecimal(fundInfoResp.annualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
                    value0 = rate.toPlainString() + "%";
                    if (rate.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_value0, resolveColor(R.color.color_green));
                    } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_value0, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_value0, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_value0, resolveColor(R.color.color_sub_text_secondary));
                }
                //每日收益
                if (!TextUtils.isEmpty(fundInfoResp.dailyProfit)) {
                    // Daily profit is shown to 4 places without any color change. It stays '- -'
                    // when the field is empty.
                    BigDecimal profit = new BigDecimal(fundInfoResp.dailyProfit).setScale(4, BigDecimal.ROUND_HALF_UP);
                    value3 = profit.toPlainString();
                }
                // The cash layout hides gp_equity_fund, shows gp_monetary_fund, and labels the
                // profit with the publish date formatted through the daily-profit template string.
                helper.setGone(R.id.gp_equity_fund, true)
                        .setGone(R.id.gp_monetary_fund, false)
                        .setText(R.id.tv_value0, value0)
                        .setText(R.id.tv_desc0, "七日年化")
                        .setText(R.id.tv_value3, value3)
                        .setText(R.id.tv_desc3, DateUtils2.formatTime(fundInfoResp.nVDailyGrowthRateInfoPublDate, resolveString(R.string.format_source_date_time), resolveString(R.string.fund_detail_format_fund_info_daily_profit)));

            } else {
                // Unit net value is shown to 4 places with no sign or color.
                if (!TextUtils.isEmpty(fundInfoResp.unitNV)) {
                    BigDecimal unitNV = new BigDecimal(fundInfoResp.unitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                    value2 = unitNV.toPlainString();
                }
                // FundFormatUtils decides how the daily growth is scaled. A null result leaves the
                // placeholder in grey.
                BigDecimal growthRate = FundFormatUtils.formatDailyGrowthRatePercent(fundInfoResp.nVDailyGrowthRate, false);
                if (growthRate != null) {
                    value0 = growthRate.toPlainString() + "%";
                    if (growthRate.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_value0, resolveColor(R.color.color_green));
                    } else if (growthRate.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_value0, resolveColor(R.color.color_red));
                        value0 = "+" + value0;
                    } else {
                        helper.setTextColor(R.id.tv_value0, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_value0, resolveColor(R.color.color_sub_text_secondary));
                }
                // Year-to-date return follows the same rule as the return since inception: 2
                // places, '+' and red when positive, green when negative, grey when zero or
                // missing.
                if (!TextUtils.isEmpty(fundInfoResp.earlyYear)) {
                    BigDecimal rate = new BigDecimal(fundInfoResp.earlyYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                    value1 = rate.toPlainString() + "%";
                    if (rate.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_value1, resolveColor(R.color.color_green));
                    } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_value1, resolveColor(R.color.color_red));
                        value1 = "+" + value1;
                    } else {
                        helper.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                }

                // The non-cash layout shows gp_equity_fund and hides gp_monetary_fund. When the
                // publish date is missing, a fixed string replaces the dated growth label.
                helper.setGone(R.id.gp_equity_fund, false)
                        .setGone(R.id.gp_monetary_fund, true)
                        .setText(R.id.tv_value2, value2)
                        .setText(R.id.tv_value0, value0)
                        .setText(R.id.tv_desc0,
                                !TextUtils.isEmpty(fundInfoResp.nVDailyGrowthRateInfoPublDate) ?
                                        DateUtils2.formatTime(fundInfoResp.nVDailyGrowthRateInfoPublDate,
                                                resolveString(R.string.format_source_date_time),
                                                resolveString(R.string.fund_detail_format_fund_info_day_growth)
                                        ) :
                                        resolveString(R.string.fund_detail_format_fund_info_day_growth_empty))
                        .setText(R.id.tv_value1, value1);
            }

            // The tag flow layout gets a new adapter on every bind, so tags from a previous item
            // never remain.
            TagFlowLayout fundTagFlowLayout = helper.getView(R.id.tfl_fund);

            // Tags are added in a fixed order: fund type, risk level with '风险' appended, then
            // style name. Only the style tag passes true to the tag adapter. Any empty field is
            // skipped.
            List<CommunityTagAdapter.CommunityTag> fundTags = new ArrayList<>();
            if (!TextUtils.isEmpty(fundInfoResp.fundType)) {
                fundTags.add(new CommunityTagAdapter.CommunityTag(fundInfoResp.fundType, false));
            }
            if (!TextUtils.isEmpty(fundInfoResp.riskLevel)) {
                fundTags.add(new CommunityTagAdapter.CommunityTag(fundInfoResp.riskLevel + "风险", false));
            }
            if (!TextUtils.isEmpty(fundInfoResp.fundStyleName)) {
                fundTags.add(new CommunityTagAdapter.CommunityTag(fundInfoResp.fundStyleName, true));
            }

            // When none of the three fields is set, the tag layout is hidden rather than left
            // empty.
            if (!fundTags.isEmpty()) {
                fundTagFlowLayout.setVisibility(View.VISIBLE);
                fundTagFlowLayout.setAdapter(new CommunityTagAdapter(getContext(), fundTags));
            } else {
                fundTagFlowLayout.setVisibility(View.GONE);
            }
        } else {
            // Without an info response the tab bar is hidden, but the chart setup below still
            // runs.
            helper.setGone(R.id.ll_tab, true);
        }

        //初始化图表
        final CustomLineChart chart = helper.getView(R.id.chart_fund);
        // A new renderer and new listeners are installed on every bind. The anonymous listeners
        // capture this call's helper and fundInfo, so reinstalling them keeps a recycled view tied
        // to its current item.
        chart.setRenderer(new ChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        chart.setBackgroundColor(Color.WHITE);
        chart.setTouchEnabled(true);
        // Of the gesture callbacks, only gesture end and long press do anything.
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            // When any gesture ends, the highlight is cleared and the header returns to the latest
            // point. The figures follow the finger only while it stays down.
            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                chart.highlightValue(null);
                updateHighlightValues(null, helper, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
            }

            // A long press highlights the entry nearest the touch point and writes that entry's
            // values into the header figures.
            @Override
            public void onChartLongPressed(MotionEvent me) {
                Highlight h = chart.getHighlightByTouchPoint(me.getX(), me.getY());
                chart.highlightValue(h);
                updateHighlightValues(h, helper, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        //点击callback
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The result of getDataSetIndex is not used. The header is updated from the
                // highlight's x value only.
                highlight.getDataSetIndex();
                updateHighlightValues(highlight, helper, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
            }

            @Override
            public void onNothingSelected() {
                // With nothing selected, the header shows the latest point, the same as a cleared
                // highlight.
                updateHighlightValues(null, helper, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));

            }
        });

        // The grid background is turned off; the only grid drawn is the dashed left-axis grid set
        // up below.
        chart.setDrawGridBackground(false);

        // Both markers receive the current tab and cash flag, so they are rebuilt on each bind to
        // show the right format after a tab change.
        if (fundInfo.fundInfoResp != null) {
            CustomMarkerView xMarkerView = new CustomMarkerView(getContext(), CustomMarkerView.MarkerType.X, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek), R.layout.custom_marker_view);
            CustomMarkerView yMarkerView = new CustomMarkerView(getContext(), CustomMarkerView.MarkerType.Y, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek), R.layout.custom_marker_view);

            xMarkerView.setChartView(chart);
            yMarkerView.setChartView(chart);
            chart.setFloatViews(xMarkerView, yMarkerView);
        }

        // A little extra bottom offset keeps the x-axis labels from touching the chart's lower
        // edge.
        chart.setExtraBottomOffset(3f);

        // enable touch gestures
        chart.setDragEnabled(true);
        // Dragging stays on so gestures can move the highlight. Scaling and pinch zoom are off, so
        // the visible x range is not changed by the user.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        // The x axis sits at the bottom, draws its axis line in the hold-tab color, and uses
        // 10-point label text.
        XAxis xAxis = chart.getXAxis();
        // Dashed grid settings are also set on the x axis, but the next call turns its grid lines
        // off, so only the left axis shows a dashed grid.
        xAxis.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The legend is turned off a few lines below, so the series names never show.
        Legend l = chart.getLegend();


        xAxis.setAxisLineColor(resolveColor(R.color.color_bg_hold_tab));
        xAxis.setAxisLineWidth(1);
        //hide legend
        l.setEnabled(false);

        //view offset
        xAxis.setXOffset(0);
        //x-axis text
        xAxis.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
        xAxis.setTextSize(10);

        //y-axis
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is used; the right axis is disabled.
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
        leftAxis.setTextSize(10);
        // The left axis draws no axis line, only labels and a dashed grid in the border color.
        leftAxis.setGridColor(resolveColor(R.color.color_border));

        // Label precision depends on the tab. Cash funds use 4 places and add '%' only on tab 0.
        // Other funds use 2 places with '%' on tab 0, and 4 places without '%' on the net value
        // tabs. For example, on a non-cash tab 0 the value 3.456f becomes '3.46%'.
        if (fundInfo.fundInfoResp != null) {
            final int places;
            final boolean percent;
            if (!TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek)) {
                places = 4;
                percent = fundInfo.tabSelection == 0 ? true : false;
            } else {
                if (fundInfo.tabSelection == 0) {
                    places = 2;
                    percent = true;
                } else {
                    places = 4;
                    percent = false;
                }
            }
            // The places and percent values are final locals captured by the formatter. Each bind
            // installs a new formatter for the tab current at that moment.
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return BigDecimal.valueOf(value).setScale(places, BigDecimal.ROUND_HALF_UP).toPlainString() + (percent ? "%" : "");
                }
            });
        }



        // Builds the time tabs and the chart data. It runs after the axis setup because it
        // installs the x formatter and calls setData.
        bindTimeTabsAndChart(helper, fundInfo);

        // A one-second x animation plays on every bind, including the rebind caused by a tab
        // switch.
        chart.animateX(1000);

        //设置图标样式
        l = chart.getLegend();
        // The legend form is set even though the legend stays disabled.
        l.setForm(Legend.LegendForm.LINE);

        // This text shows whenever the chart has no data, for example after chart.clear() when
        // fundDetailResp is null.
        chart.setNoDataText("暂无相关数据");
        chart.setNoDataTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
        chart.setDescription(null);
    }

    /**
     * Binds the history card. A sliding tab bar is driven by a ViewPager of placeholder fragments.
     * Tab 0 lists performance by period and tab 1 lists net value or annualize history. An
     * optional tools grid follows. The chosen tab is stored in fundHistory.currentIndex, so a
     * rebind shows the same list.
     */
    private void bindFundHistory(CustomViewHolder helper, final FundDetailBean.FundHistory fundHistory) {

        // The tab bar persists on a recycled view, so its setup is done only while it has no tabs.
        final SlidingTabLayout tabLayout = helper.getView(R.id.tb_history);
        // SlidingTabLayout needs a ViewPager, so one EmptyFt per title is paged only to drive the
        // tabs. The title set, cash or not, is fixed at this first bind.
        if (tabLayout.getTabCount() == 0) {
            ViewPager vpEmpty = helper.getView(R.id.vp_empty);

            // fundHistory.isCash decides which title array is used, and the same flag later
            // decides which list tab 1 shows.
            final String[] mTitles = getContext().getResources().getStringArray(fundHistory.isCash ? R.array.fund_detail_cash_history_tabs : R.array.fund_detail_history_tabs);
            List<BaseFragment> fragments = new ArrayList<>();
            EmptyFt fragment;
            for (String value : mTitles) {
                fragment = new EmptyFt();
                fragments.add(fragment);
            }
            // getContext() must be a BaseActivity; any other context fails this cast with
            // ClassCastException.
            vpEmpty.setAdapter(new BasePagerAdapter(((BaseActivity) getContext()).getSupportFragmentManager(), fragments, mTitles));
            tabLayout.setViewPager(vpEmpty);
            tabLayout.setCurrentTab(0);
        }

        // The stored tab is restored with the listener removed, so restoring it does not rebuild
        // the list twice.
        if (tabLayout.getCurrentTab() != fundHistory.currentIndex) {
            tabLayout.setOnTabSelectListener(null);
            tabLayout.setCurrentTab(fundHistory.currentIndex);
        }

        // Only positions 0 and 1 rebuild the list. Any other position only records currentIndex.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                fundHistory.currentIndex = position;
                if (position == 0) {
                    bindAchievementHistory(helper, fundHistory);
                } else if (position == 1) {
                    bindNetValueOrAnnualizeHistory(helper, fundHistory);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Binds the list for the tab that is now current. This also covers the first bind, where
        // tab 0 was just selected.
        if (tabLayout.getCurrentTab() == 0) {
            bindAchievementHistory(helper, fundHistory);
        } else if (tabLayout.getCurrentTab() == 1) {
            bindNetValueOrAnnualizeHistory(helper, fundHistory);
        }

        // fundTools decides whether the tools block is visible at all.
        List<ToolsBean> toolsList = fundHistory.fundTools;
        // A non-empty tool list shows the tools block in a four-column grid with a new adapter on
        // every bind. A null or empty list hides the block.
        if (toolsList != null && !toolsList.isEmpty()) {
            helper.setGone(R.id.ll_fund_tools, false);
            final RecyclerView rvTools = helper.getView(R.id.rv_tools);
            // No item decoration is ever added to this grid, so the count stays zero and these two
            // settings are reapplied on each bind.
            if (rvTools.getItemDecorationCount() == 0) {
                rvTools.setNestedScrollingEnabled(false);
                rvTools.setItemAnimator(null);
            }
            // A new GridLayoutManager with 4 columns replaces any previous manager on each bind.
            rvTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
            final MainChildUserToolAdapter adapter = new MainChildUserToolAdapter(fundHistory.fundTools);
            // Tools are reported through child clicks, so only views that the tool adapter
            // registers as clickable children reach onToolClick.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                    if (listener != null) {
                        ToolsBean tool = adapter.getItem(position);
                        listener.onToolClick(tool);
                    }
                }
            }, true);
            rvTools.setAdapter(adapter);
        } else {
            helper.setGone(R.id.ll_fund_tools, true);
        }
    }

    /**
     * Shows up to five performance rows in a fixed order: week, one month, three months, six
     * months, one year. Without a response the list is empty, but the header and footer still
     * show. A null period bean is still added as a row for the child adapter to render.
     */
    private void bindAchievementHistory(CustomViewHolder helper, final FundDetailBean.FundHistory fundHistory) {
        final RecyclerView rvFundHistory = helper.getView(R.id.rv_fund_history);
        rvFundHistory.setLayoutManager(new LinearLayoutManager(getContext()));

        // The capacity of 5 matches the five fixed periods added below.
        List<HisAchievementResp.HisAchievementBean> hisAchievementList = new ArrayList<>(5);
        if (fundHistory.hisAchievementResp != null && fundHistory.hisAchievementResp.data != null) {
            hisAchievementList.add(fundHistory.hisAchievementResp.data.week);
            hisAchievementList.add(fundHistory.hisAchievementResp.data.oneMonth);
            hisAchievementList.add(fundHistory.hisAchievementResp.data.threeMonth);
            hisAchievementList.add(fundHistory.hisAchievementResp.data.sixMonth);
            hisAchievementList.add(fundHistory.hisAchievementResp.data.oneYear);
        }

        // The cash flag chooses both the row style of the child adapter and which header layout is
        // inflated.
        final FundDetailChildHistoryAdapter adapter = new FundDetailChildHistoryAdapter(fundHistory.isCash, hisAchievementList);
        // The header is inflated against the list's parent without being attached, so it takes
        // that parent's layout parameters.
        View adapterHeaderView = LayoutInflater.from(getContext()).inflate(fundHistory.isCash ? R.layout.header_fund_detail_history_child_history_cash : R.layout.header_fund_detail_history_child_history, (ViewGroup) rvFundHistory.getParent(), false);

        // Child clicks map the clicked row to a month count for onFundRankClick.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                if (listener != null) {
                    HisAchievementResp.HisAchievementBean hisAchievementBean = adapter.getItem(position);

                    // A null bean or an empty rank sends 12. Otherwise position 1 sends 1, 2 sends
                    // 3, 3 sends 6, 4 sends 12, and higher positions map to 24, 36, 60, 998 and
                    // 12. Position 0, which getItem returns as the week bean, keeps the default 7.
                    // For example, tapping the row at position 2 with a rank sends 3.
                    int month = 7;
                    if (hisAchievementBean == null || TextUtils.isEmpty(hisAchievementBean.FundReturnRank)) {
                        month = 12;
                    } else {
                        switch (position) {
                            case 1:
                                month = 1;
                                break;
                            case 2:
                                month = 3;
                                break;
                            case 3:
                                month = 6;
                                break;
                            case 4:
                                month = 12;
                                break;
                            case 5:
                                month = 24;
                                break;
                            case 6:
                                month = 36;
                                break;
                            case 7:
                                month = 60;
                                break;
                            case 8:
                                month = 998;
                                break;
                            case 9:
                                month = 12;
                                break;
                        }
                    }

                    listener.onFundRankClick(month);
                }
            }
        }, true);

        // One listener serves the header's rank-info link and the footer's 'more' link, and tells
        // them apart by view id. The 'more' call passes the cash flag so the host can choose the
        // right list.
        View.OnClickListener headerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (v.getId() == R.id.tv_rank_info) {
                        listener.onRankInfoMsgClick();
                    } else if (v.getId() == R.id.tv_more) {
                        listener.onMoreAchievementClick(fundHistory.isCash);
                    }
                }
            }
        };

        // Only the rank-info view in the header gets this listener here.
        adapterHeaderView.findViewById(R.id.tv_rank_info).setOnClickListener(headerClickListener);

        // The footer uses the same layout as the other history tab, and its 'more' view shares the
        // listener above.
        View adapterFooterView = LayoutInflater.from(getContext()).inflate(R.layout.footer_fund_detail_history_child_history, (ViewGroup) rvFundHistory.getParent(), false);
        adapterFooterView.findViewById(R.id.tv_more).setOnClickListener(headerClickListener);

        // Header and footer are added to a new adapter on each call, so a rebind never stacks
        // them.
        adapter.addHeaderView(adapterHeaderView);
        adapter.addFooterView(adapterFooterView);
        rvFundHistory.setAdapter(adapter);
    }

    /**
     * Binds the holdings card. Tab 0 shows the asset pie or its empty view, tab 1 shows the
     * industry list, and a heavily-held list below is always bound. Visibility is first set from
     * hold.tabSelection and then updated by the pie data block, which can show the pie or the
     * empty view.
     */
    private void bindHold(CustomViewHolder helper, final FundDetailBean.Hold hold) {
        final PieChart pieChart = helper.getView(R.id.pie_hold);

        // The tab bar keeps its tabs across recycling, so tabs are created only while it is empty.
        CommonTabLayout tabLayout = helper.getView(R.id.tl_hold);
        // Titles come from the fund_detail_hold_tabs array once per view.
        if (tabLayout.getTabCount() == 0) {
            final String[] mTitles = getContext().getResources().getStringArray(R.array.fund_detail_hold_tabs);
            ArrayList<CustomTabEntity> tabs = new ArrayList<>();
            for (String tabStr : mTitles) {
                tabs.add(new CommonTabBean(tabStr));
            }
            tabLayout.setTabData(tabs);
        }

        // The listener is removed before the saved tab is restored, so restoring it does not run
        // the visibility toggle below.
        tabLayout.setOnTabSelectListener(null);
        tabLayout.setCurrentTab(hold.tabSelection);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                hold.tabSelection = position;

                // Visibility is toggled from the pie's current data without a rebind. On tab 0 the
                // pie shows only when it has at least one data set, and the empty view shows
                // otherwise. On tab 1 both are hidden and the industry list shows.
                helper.setGone(R.id.rv_hold, position == 0)
                        .setGone(R.id.pie_hold, position == 1 || pieChart.getData() == null || pieChart.getData().getDataSetCount() == 0)
                        .setGone(R.id.layout_empty_hold, position == 1 || (position == 0 && pieChart.getData() != null && pieChart.getData().getDataSetCount() > 0));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // On tab 0 the industry list is hidden, and the empty view is shown only when there are no
        // assets at all.
        if (hold.tabSelection == 0) {
            helper.setGone(R.id.rv_hold, true);
            if (hold.assets == null) {
                helper.setGone(R.id.layout_empty_hold, false)
                        .setGone(R.id.pie_hold, true);
            }
        } else {
            helper.setGone(R.id.rv_hold, false)
                    .setGone(R.id.layout_empty_hold, true)
                    .setGone(R.id.pie_hold, true);
        }

        // With null assets, the pie's data and settings from the last bind are left unchanged.
        if (hold.assets != null) {
            // clear() removes a recycled chart's previous data before new entries are built.
            pieChart.clear();
            pieChart.setNoDataText("暂无相关数据");
            pieChart.setNoDataTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
            pieChart.setHighlightPerTapEnabled(true);
            // A zero duration, so the pie appears without animation.
            pieChart.animateX(0);
            pieChart.setDrawEntryLabels(false);
            pieChart.setEntryLabelColor(Color.WHITE);
            pieChart.setEntryLabelTextSize(10f);

            //显示洞
            pieChart.setDrawHoleEnabled(true);
            // The hole is 65% of the pie radius, drawn in white, with a half-transparent black
            // circle of radius 31.
            pieChart.setHoleRadius(65f);
            pieChart.setHoleColor(Color.WHITE);
            pieChart.setTransparentCircleRadius(31f);
            pieChart.setTransparentCircleColor(Color.BLACK);
            pieChart.setTransparentCircleAlpha(50);
            pieChart.setRotationAngle(20);
            pieChart.setRotationEnabled(false);
            pieChart.setExtraOffsets(10, 10, 10, 15);

            // The legend is enabled here and used as the category list, drawn vertically to the
            // right and outside the pie.
            Legend l = pieChart.getLegend();
            l.setEnabled(true);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

            // Negative y offset moves the legend up from its centered position.
            l.setYOffset(-30);
            l.setXOffset(15f);
            // This second call replaces the extra offsets set above and leaves 20 on the right for
            // the legend.
            pieChart.setExtraOffsets(10, 10, 20, 10);

            l.setYEntrySpace(10f);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setFormSize(7f);
            l.setTextSize(12f);
            l.setTextColor(resolveColor(R.color.color_main_text));
            l.setFormToTextSpace(5f);
            l.setDrawInside(false);
            l.setWordWrapEnabled(false);

            final Description description = pieChart.getDescription();
            description.setEnabled(false);
            pieChart.setDrawEntryLabels(false);

            // assets.all is divided by 100,000,000 and rounded to 2 places. For example
            // 1,234,567,890 shows as '12.35亿' under the '净资产' line.
            String centerText = "净资产" + "\n" + BigDecimal.valueOf(hold.assets.all).divide(BigDecimal.valueOf(100_000_000L), 2, BigDecimal.ROUND_HALF_UP).toPlainString() + "亿";
            pieChart.setDrawCenterText(true);
            pieChart.setCenterText(centerText);
            pieChart.setCenterTextColor(resolveColor(R.color.color_main_text));
            pieChart.setCenterTextSize(12);

            //设置数据
            int count = 5;
            // count only sets the color list's capacity. Entries and colors are added in step, so
            // colors[i] always belongs to entries[i].
            ArrayList<PieEntry> entries = new ArrayList<>();
            List<Integer> colors = new ArrayList<>(count);
            // Only categories with a positive share become slices. Labels multiply the fraction by
            // 100, so a share of 0.4567 gives the label '股票 45.67%'.
            if (hold.assets.fund > 0) {
                entries.add(new PieEntry(hold.assets.fund, "基金" + " " + formatPercent(hold.assets.fund) + "%"));
                colors.add(resolveColor(R.color.color_fund_detail_hold_fund));
            }
            if (hold.assets.share > 0) {
                entries.add(new PieEntry(hold.assets.share, "股票" + " " + formatPercent(hold.assets.share) + "%"));
                colors.add(resolveColor(R.color.color_fund_detail_hold_share));
            }
            if (hold.assets.debtRoll > 0) {
                entries.add(new PieEntry(hold.assets.debtRoll, "债券" + " " + formatPercent(hold.assets.debtRoll) + "%"));
                colors.add(resolveColor(R.color.color_fund_detail_hold_debtRoll));
            }
            if (hold.assets.cash > 0) {
                entries.add(new PieEntry(hold.assets.cash, "现金" + " " + formatPercent(hold.assets.cash) + "%"));
                colors.add(resolveColor(R.color.color_fund_detail_hold_cash));
            }
            if (hold.assets.others > 0) {
                entries.add(new PieEntry(hold.assets.others, "其他" + " " + formatPercent(hold.assets.others) + "%"));
                colors.add(resolveColor(R.color.color_fund_detail_hold_others));
            }

            // When no category is positive, the empty view shows instead of the pie.
            if (!entries.isEmpty()) {
                helper.setGone(R.id.layout_empty_hold, true)
                        .setGone(R.id.pie_hold, false);

                // A null label is given to the set; the legend lists the slices by the entry
                // labels built above.
                PieDataSet dataSet = new PieDataSet(entries, null);
                dataSet.setSliceSpace(0f);
                dataSet.setSelectionShift(0f);
                dataSet.setColors(colors);

                PieData data = new PieData(dataSet);
                // Slice values are not drawn on the pie. The formatter below returns '' for 0 and
                // otherwise the value rounded to 2 places with '%'.
                data.setDrawValues(false);
                data.setValueTextColor(Color.WHITE);
                data.setValueTextSize(12f);
                // The formatter logs every value it receives before formatting it.
                data.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        LogUtils.d("sampledev_value", value + "");
                        if (value == 0f) {
                            return "";
                        }
                        // The value goes through String.valueOf so the float's shortest decimal
                        // text is rounded. For example 45.678f becomes '45.678', then 45.68, shown
                        // as '45.68%'.
                        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "%";
                    }
                });

                // New data is set, and the next call removes any highlight carried over from
                // earlier data.
                pieChart.setData(data);
                // undo all highlights
                pieChart.highlightValues(null);
            } else {
                helper.setGone(R.id.layout_empty_hold, false)
                        .setGone(R.id.pie_hold, true);
            }
        }

        // The industry list gets a new adapter on every bind, with hold.industry passed as it is.
        FundDetailChildHoldAdapter adapter = new FundDetailChildHoldAdapter(hold.industry);
        RecyclerView rv_hold = helper.getView(R.id.rv_hold);
        rv_hold.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_hold.setAdapter(adapter);

        // The heavily-held list also gets a new adapter and a newly inflated header on each bind.
        final RecyclerView rvHeavilyHeld = helper.getView(R.id.rv_heavily_held);
        rvHeavilyHeld.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<HeavilyHeldResp.HeavilyHeldBean, CustomViewHolder> heavilyHeldAdapter = new FundDetailChildHeavilyHeldAdapter(hold.held);
        // The header is inflated against the list's parent without being attached, like the
        // history headers.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_fund_detail_hold_child_heavily_held, (ViewGroup) rvHeavilyHeld.getParent(), false);
        TextView total_held = headerView.findViewById(R.id.total_held);
        TextView tv_date = headerView.findViewById(R.id.tv_date);
        //title数据
        if (hold.held != null && !hold.held.isEmpty()) {
            // The header total adds RatioInNV over all rows, skips empty values, and shows the
            // result as a percent. For example '0.0512' and '0.0488' add up to 0.1000 and show as
            // '10.00%'. The date comes from the first row's ReportDate.
            BigDecimal heavilyHeldRatio = BigDecimal.ZERO;
            for (HeavilyHeldResp.HeavilyHeldBean heavilyHeldBean : hold.held) {
                if (!TextUtils.isEmpty(heavilyHeldBean.RatioInNV)) {
                    heavilyHeldRatio = heavilyHeldRatio.add(new BigDecimal(heavilyHeldBean.RatioInNV));
                }
            }
            total_held.setText(heavilyHeldRatio.multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%");
            tv_date.setText(nullToEmpty(DateUtils2.formatTime(hold.held.get(0).ReportDate, resolveString(R.string.format_source_date_time), resolveString(R.string.fund_detail_held_date))));
            rvHeavilyHeld.setVisibility(View.VISIBLE);
            helper.setGone(R.id.view_divider, false);
        } else {
            // With no held rows the total shows '-', the list and divider are hidden, and tv_date
            // keeps the text from its newly inflated layout.
            total_held.setText("-");
            rvHeavilyHeld.setVisibility(View.GONE);
            helper.setGone(R.id.view_divider, true);
        }

        // The header is added once to the new adapter, so each bind has exactly one header.
        heavilyHeldAdapter.addHeaderView(headerView);

        rvHeavilyHeld.setAdapter(heavilyHeldAdapter);
    }

    /**
     * Writes the values of one chart point into the figures of the current tab. The point's index
     * is the highlight's x rounded half-up, or the last fund entry when highlight is null. The
     * data set order comes from bindTimeTabsAndChart: 0 is time deposit or peer mean, 1 is the
     * index, 2 is the fund series.
     */
    private void updateHighlightValues(Highlight highlight, CustomViewHolder helper, int tabSelection, boolean timeDepositFirstTab) {
        LineChart chart = helper.getView(R.id.chart_fund);
        LineData data = chart.getData();

        // The tab background follows the highlight state before the data check, so it is updated
        // even when the chart has no data.
        updateTabBackgrounds(helper, tabSelection, timeDepositFirstTab, highlight != null);

        // With no data, or with data that has no sets, the text figures keep their previous
        // values.
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }

        // The three casts depend on the three-set order fixed when LineData is built.
        LineDataSet timeDepositSet = (LineDataSet) data.getDataSetByIndex(0);
        LineDataSet hsSet = (LineDataSet) data.getDataSetByIndex(1);
        LineDataSet fundSet = (LineDataSet) data.getDataSetByIndex(2);

        // timeDepositFirstTab is true only for cash funds, that is, when annualizedRRInSingleWeek
        // is present.
        if (timeDepositFirstTab) {
            if (tabSelection == 0) {
                List<Entry> timeDepositValues = timeDepositSet.getValues();
                List<Entry> fundValue = fundSet.getValues();
                // For example, a highlight at x 12.6 rounds to index 13. Without a highlight the
                // last fund entry is used, so this branch needs a non-empty fund set. The deposit
                // lookup on the next lines is bounds-checked instead.
                int currentPosition = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : (fundValue.size() - 1);
                FundDetailResp.FundBean item = (FundDetailResp.FundBean) fundValue.get(currentPosition).getData();
                // The deposit entry at the same index is used only when it exists, because the
                // deposit line can be missing or shorter.
                FundDetailResp.TimeDeposit timeDeposit = timeDepositValues.size() > currentPosition && currentPosition >= 0 ? (FundDetailResp.TimeDeposit) timeDepositValues.get(currentPosition).getData() : null;

                String annualize = "- -";
                String certificate = "- -";

                // value1 is already a percent. It is shown to 4 places with color but without '+'.
                if (!TextUtils.isEmpty(item.value1)) {
                    BigDecimal rate = new BigDecimal(item.value1).setScale(4, BigDecimal.ROUND_HALF_UP);
                    annualize = rate.toPlainString() + "%";
                    if (rate.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_annualize, resolveColor(R.color.color_green));
                    } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_annualize, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_annualize, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_annualize, resolveColor(R.color.color_sub_text_secondary));
                }

                // TimeDeposit1Y is a fraction, so it is multiplied by 100 and kept to 2 places.
                // For example '0.0175' shows as '1.75%'.
                if (timeDeposit != null && !TextUtils.isEmpty(timeDeposit.TimeDeposit1Y)) {
                    BigDecimal rate = new BigDecimal(timeDeposit.TimeDeposit1Y).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    certificate = rate.toPlainString() + "%";
                    if (rate.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_annualize_certificate, resolveColor(R.color.color_green));
                    } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_annualize_certificate, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_annualize_certificate, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_annualize_certificate, resolveColor(R.color.color_sub_text_secondary));
                }

                // The date shows only while a point is highlighted; with no highlight the latest
                // values show without a date.
                helper.setText(R.id.tv_annualize_date, nullToEmpty(DateUtils2.formatTime(item.TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year))))
                        .setGone(R.id.tv_annualize_date, highlight == null)
                        .setText(R.id.tv_annualize, annualize)
                        .setText(R.id.tv_annualize_certificate, certificate);
            } else {
                // The per-ten-thousand income tab shows value2 to 4 places and its date even
                // without a highlight, and applies no color.
                List<Entry> fundValues = fundSet.getValues();
                // The index uses the same rounding, and the last entry is the fallback as above.
                int currentPosition = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : (fundValues.size() - 1);
                FundDetailResp.FundBean item = (FundDetailResp.FundBean) fundValues.get(currentPosition).getData();
                String value = "- -";
                if (!TextUtils.isEmpty(item.value2)) {
                    value = (new BigDecimal(item.value2).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
                helper.setText(R.id.tv_10_thousand_income_date, nullToEmpty(DateUtils2.formatTime(item.TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year))))
                        .setText(R.id.tv_10_thousand_income, value);
            }
        } else {
            // Fund return, index change and peer mean are read at the same index. Each read is
            // bounds-checked, so a shorter series shows '- -'. The three lists were filtered to
            // shared elements through intersectRetainable, so one index points at matching
            // elements.
            if (tabSelection == 0) {
                String dateText = "- -";
                String fundValue = "- -";
                String hsValue = "- -";
                String meanValue = "- -";

                // The fund series sits at index 2, the index series at 1, and the mean at 0.
                List<Entry> fundValues = fundSet.getValues();
                List<Entry> hsValues = hsSet.getValues();
                List<Entry> meanValues = timeDepositSet.getValues();

                // For example, an empty fund series with no highlight gives index -1; every lookup
                // below then returns null and all figures show '- -'.
                int currentPosition = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : (fundValues.size() - 1);
                FundDetailResp.FundBean fundBean = fundValues.size() > currentPosition && currentPosition >= 0 ? (FundDetailResp.FundBean) fundValues.get(currentPosition).getData() : null;
                FundDetailResp.HsBean hsBean = hsValues.size() > currentPosition && currentPosition >= 0 ? (FundDetailResp.HsBean) hsValues.get(currentPosition).getData() : null;
                FundDetailResp.MeanBean meanBean = meanValues.size() > currentPosition && currentPosition >= 0 ? (FundDetailResp.MeanBean) meanValues.get(currentPosition).getData() : null;

                if (fundBean != null && !TextUtils.isEmpty(fundBean.value)) {
                    BigDecimal rate = new BigDecimal(fundBean.value).setScale(2, BigDecimal.ROUND_HALF_UP);
                    fundValue = rate.toPlainString() + "%";
                    if (rate.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_fund, resolveColor(R.color.color_green));
                    } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                        fundValue = "+" + fundValue;
                        helper.setTextColor(R.id.tv_fund, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_fund, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_fund, resolveColor(R.color.color_sub_text_secondary));
                }
                if (hsBean != null) {
                    // ValueDailyGrowthRate is a fraction. For example 0.0321 shows as '3.21%' in
                    // red. Unlike the fund figure, no '+' is added.
                    BigDecimal rate = BigDecimal.valueOf(hsBean.ValueDailyGrowthRate).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    hsValue = rate.toPlainString() + "%";
                    if (rate.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_type, resolveColor(R.color.color_green));
                    } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_type, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_type, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_type, resolveColor(R.color.color_sub_text_secondary));
                }
                if (meanBean != null) {
                    // FundReturnMean is already a percent and is only rounded. For example 2.345
                    // shows as '2.35%'.
                    BigDecimal rate = BigDecimal.valueOf(meanBean.FundReturnMean).setScale(2, BigDecimal.ROUND_HALF_UP);
                    meanValue = rate.toPlainString() + "%";
                    if (rate.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_fund_similar_ave, resolveColor(R.color.color_green));
                    } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_fund_similar_ave, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_fund_similar_ave, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_fund_similar_ave, resolveColor(R.color.color_sub_text_secondary));
                }

                // The date comes from the fund bean only; without a fund bean it stays '- -'.
                if (fundBean != null) {
                    dateText = nullToEmpty(DateUtils2.formatTime(fundBean.TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year)));
                }

                // As on the cash tab, the date is shown only while a point is highlighted.
                helper.setText(R.id.tv_date, dateText)
                        .setGone(R.id.tv_date, highlight == null)
                        .setText(R.id.tv_fund, fundValue)
                        .setText(R.id.tv_fund_similar_ave, meanValue)
                        .setText(R.id.tv_type, hsValue);
            } else if (tabSelection == 1) {
                // Shows unit net value at the point and the change from the previous point in
                // percent. For example, a previous value of 1.2000 and a current value of 1.2300
                // give (0.0300 × 100) / 1.2000 = 2.50, shown as '+2.50%' in red.
                List<Entry> netValues = fundSet.getValues();
                String dateText = "- -";
                String singleNetValue = "- -";
                String singleNetRate = "- -";
                // Only an empty list is guarded. The highlighted index is assumed to fall within
                // the list.
                int currentPosition = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : (netValues.size() - 1);
                FundDetailResp.DataBean dataBean = null;
                if (netValues.size() > 0) {
                    dataBean = (FundDetailResp.DataBean) netValues.get(currentPosition).getData();
                    singleNetValue = (!TextUtils.isEmpty(dataBean.UnitNV) ? (new BigDecimal(dataBean.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString()) : "- -");
                    // The first point, an empty value on either side, or a zero previous value
                    // leaves the rate at '- -' in grey. The zero check also prevents a division by
                    // zero.
                    if (currentPosition != 0 && !TextUtils.isEmpty(dataBean.UnitNV)) {
                        BigDecimal current = new BigDecimal(dataBean.UnitNV);
                        FundDetailResp.DataBean last = ((FundDetailResp.DataBean) netValues.get(currentPosition - 1).getData());
                        if (!TextUtils.isEmpty(last.UnitNV)) {
                            BigDecimal lastNet = new BigDecimal(last.UnitNV);
                            if (lastNet.compareTo(BigDecimal.ZERO) != 0) {
                                // Dividing with scale 2 and HALF_UP gives a finite result even
                                // when the quotient does not terminate.
                                BigDecimal rate = current.subtract(lastNet).multiply(BigDecimal.valueOf(100)).divide(lastNet, 2, BigDecimal.ROUND_HALF_UP);
                                singleNetRate = rate.toPlainString() + "%";
                                if (rate.compareTo(BigDecimal.ZERO) < 0) {
                                    helper.setTextColor(R.id.tv_single_rate, resolveColor(R.color.color_green));
                                } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                                    singleNetRate = "+" + singleNetRate;
                                    helper.setTextColor(R.id.tv_single_rate, resolveColor(R.color.color_red));
                                } else {
                                    helper.setTextColor(R.id.tv_single_rate, resolveColor(R.color.color_sub_text_secondary));
                                }
                            } else {
                                helper.setTextColor(R.id.tv_single_rate, resolveColor(R.color.color_sub_text_secondary));
                            }
                        } else {
                            helper.setTextColor(R.id.tv_single_rate, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } else {
                        helper.setTextColor(R.id.tv_single_rate, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_single_rate, resolveColor(R.color.color_sub_text_secondary));
                }

                // The date is EndDate, not TradingDay, because these rows come from the data list.
                if (dataBean != null) {
                    dateText = nullToEmpty(DateUtils2.formatTime(dataBean.EndDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year)));
                }

                helper.setText(R.id.tv_single_net_date, dateText)
                        .setText(R.id.tv_single_net, singleNetValue)
                        .setText(R.id.tv_single_rate, singleNetRate);
            } else {
                // Shows accumulated net value to 4 places and its EndDate. No change rate is
                // computed on this tab.
                List<Entry> netValues = fundSet.getValues();
                String dateText = "- -";
                String totalNetValue = "- -";
                int currentPosition = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : (netValues.size() - 1);
                // With an empty list the date and value stay '- -'.
                if (netValues.size() > 0) {
                    FundDetailResp.DataBean dataBean = (FundDetailResp.DataBean) netValues.get(currentPosition).getData();
                    totalNetValue = (!TextUtils.isEmpty(dataBean.AccumulatedUnitNV) ? (new BigDecimal(dataBean.AccumulatedUnitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString()) : "- -");
                    dateText = nullToEmpty(DateUtils2.formatTime(dataBean.EndDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year)));
                }

                helper.setText(R.id.tv_total_net_date, dateText)
                        .setText(R.id.tv_total_net, totalNetValue);
            }
        }
    }

    /**
     * Sets up the period tabs and turns fundInfo.fundDetailResp into three line data sets for the
     * current data tab. timeSelection holds a month count for the four tabs (1, 3, 6, 12) or one
     * of the PickerDataBean longer-period constants. All x values are 0-based indexes into the
     * source list. When fundDetailResp is null the chart is cleared.
     */
    private void bindTimeTabsAndChart(final CustomViewHolder helper, final FundDetailBean.FundInfo fundInfo) {
        // Period tabs survive recycling, so titles are set only while the bar is empty.
        CommonTabLayout tabLayout = helper.getView(R.id.tl_time);
        if (tabLayout.getTabCount() == 0) {
            ArrayList<CustomTabEntity> tabs = new ArrayList<>();
            final String[] mTitles = getContext().getResources().getStringArray(R.array.fund_detail_time_tabs);
            for (final String tabStr : mTitles) {
                tabs.add(new CommonTabBean(tabStr));
            }
            tabLayout.setTabData(tabs);
        }

        // The listener is removed so that setCurrentTab below does not report a period change.
        tabLayout.setOnTabSelectListener(null);
        // Maps the stored month count back to a tab: 1 to 0, 3 to 1, 6 to 2, 12 to 3. Any other
        // value gives -1, which means a period outside the tab bar is active.
        int tabMoreSelection = -1;
        switch (fundInfo.timeSelection) {
            case 1:
                tabMoreSelection = 0;
                break;
            case 3:
                tabMoreSelection = 1;
                break;
            case 6:
                tabMoreSelection = 2;
                break;
            case 12:
                tabMoreSelection = 3;
                break;
        }

        // tv_more and view_more make up the control for periods beyond the four tabs.
        final TextView tv_more = helper.getView(R.id.tv_more);
        final View view_more = helper.getView(R.id.view_more);

        // With a tab period, the tab is highlighted and the 'more' control is plain. With a longer
        // period, the 'more' control turns red with that period's name, while the tabs' selected
        // color and indicator are muted so no tab looks active.
        if (tabMoreSelection != -1) {
            tabLayout.setTextSelectColor(resolveColor(R.color.color_red));
            tabLayout.setIndicatorColor(resolveColor(R.color.color_bg_fund_detail_chart_tab));
            tabLayout.setCurrentTab(tabMoreSelection);
            tv_more.setText("更多");
            tv_more.setTextColor(resolveColor(R.color.color_sub_text_secondary));
            tv_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_detail_arrow_down_small, 0);
            view_more.setBackgroundResource(0);
        } else {
            // Any value other than the 3-year and 5-year constants is labelled as since inception.
            if (fundInfo.timeSelection == PickerDataBean.FILTER_TYPE_FUND_DATE_3_YEAR) {
                tv_more.setText("近3年");
            } else if (fundInfo.timeSelection == PickerDataBean.FILTER_TYPE_FUND_DATE_5_YEAR) {
                tv_more.setText("近5年");
            } else {
                tv_more.setText("成立来");
            }
            tv_more.setTextColor(resolveColor(R.color.color_red));
            tv_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_detail_arrow_down_small_red, 0);
            tabLayout.setTextSelectColor(resolveColor(R.color.color_sub_text_secondary));
            tabLayout.setIndicatorColor(resolveColor(android.R.color.transparent));
            view_more.setBackgroundResource(R.drawable.bg_fund_detail_fund_type_more);
        }

        // Turns the tab index into a month count and asks the host for new data. The row is not
        // rebound here; the chart changes when the host supplies data and refreshes the row.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 to 3 are mapped; any other position keeps the old
                // timeSelection.
                switch (position) {
                    case 0:
                        fundInfo.timeSelection = 1;
                        break;
                    case 1:
                        fundInfo.timeSelection = 3;
                        break;
                    case 2:
                        fundInfo.timeSelection = 6;
                        break;
                    case 3:
                        fundInfo.timeSelection = 12;
                        break;
                }
                // Both the data tab and the new month go to the host, so the right series can be
                // requested.
                if (listener != null) {
                    listener.onSwitchMonth(fundInfo.tabSelection, fundInfo.timeSelection);
                }

            }

            // While a longer period is active, the tab that still looks selected is only muted, so
            // a tap on it arrives as a reselect. This handler turns such a tap into a real switch.
            // With a tab period active, a reselect does nothing.
            @Override
            public void onTabReselect(int position) {
                if (fundInfo.timeSelection == PickerDataBean.FILTER_TYPE_FUND_DATE_3_YEAR || fundInfo.timeSelection == PickerDataBean.FILTER_TYPE_FUND_DATE_5_YEAR || fundInfo.timeSelection == PickerDataBean.FILTER_TYPE_FUND_DATE_FROM_START) {
                    switch (position) {
                        case 0:
                            fundInfo.timeSelection = 1;
                            break;
                        case 1:
                            fundInfo.timeSelection = 3;
                            break;
                        case 2:
                            fundInfo.timeSelection = 6;
                            break;
                        case 3:
                            fundInfo.timeSelection = 12;
                            break;
                    }
                    if (listener != null) {
                        listener.onSwitchMonth(fundInfo.tabSelection, fundInfo.timeSelection);
                    }
                }
            }
        });

        // The chart is fetched by the same id as in bindFundInfo, so this works on the chart
        // configured there.
        final CustomLineChart chart = helper.getView(R.id.chart_fund);

        // All three lists start empty, so series a tab does not use become empty sets and indexes
        // 0 to 2 stay fixed.
        ArrayList<Entry> fundValues;
        ArrayList<Entry> hsValues;
        ArrayList<Entry> timeDepositValues;
        fundValues = new ArrayList<>();
        hsValues = new ArrayList<>();
        timeDepositValues = new ArrayList<>();
        // The x formatter set below replaces the previous one, because its closure captures the
        // lists of the current tab.
        AxisBase xAxis = chart.getXAxis();

        // Each branch fills the fund line, installs an x formatter that maps an index back to its
        // date, and sets three x labels.
        if (fundInfo.fundDetailResp != null) {
            // The response's cashType flag chooses the cash branch here, not the info response.
            if (fundInfo.fundDetailResp.cashType) {
                if (fundInfo.tabSelection == 0) {
                    if (fundInfo.fundDetailResp.fund != null) {
                        int index = 0;
                        // The fund list is plotted in its received order, with x numbered from 0
                        // upward.
                        for (FundDetailResp.FundBean item : fundInfo.fundDetailResp.fund) {
                            // value1 is plotted to 4 places; an empty value plots as 0.
                            fundValues.add(new Entry(index++, parseScaledFloat(item.value1, 4), item));
                        }

                        // The formatter reads the live fund list from fundDetailResp when it runs,
                        // not a copy.
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // The axis can ask for fractional x, so the value is rounded
                                // half-up before the lookup. An index past the end gives an empty
                                // label.
                                int position = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                if (position < fundInfo.fundDetailResp.fund.size()) {
                                    return DateUtils2.formatTime(fundInfo.fundDetailResp.fund.get(position).TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
                                }
                                return "";
                            }
                        });

                        // configureXAxisLabels forces exactly three x labels.
                        configureXAxisLabels(chart, fundInfo.fundDetailResp.fund.size());

                        // Builds a step line of the one-year deposit rate that lines up with the
                        // fund points. Walking from the newest fund day back to the oldest, the
                        // rate in force is the latest adjustment not after that day. It is looked
                        // up again only when a day falls before the current rate's AdjustDate.
                        if (fundInfo.fundDetailResp.rr != null && !fundInfo.fundDetailResp.rr.isEmpty()) {
                            // Fund days and adjustment dates are parsed with the same pattern, so
                            // they can be compared as Date values.
                            SimpleDateFormat format = new SimpleDateFormat(resolveString(R.string.format_source_date_time), Locale.getDefault());
                            try {
                                // A reversed copy is used, so the response list is not changed.
                                List<FundDetailResp.FundBean> allReverseFund = new ArrayList<>();
                                allReverseFund.addAll(fundInfo.fundDetailResp.fund);
                                Collections.reverse(allReverseFund);

                                // The first element is the newest day. An empty fund list throws
                                // here, and the catch below swallows the exception.
                                FundDetailResp.FundBean dateItem = allReverseFund.get(0);
                                // When no adjustment is on or before the newest day, no deposit
                                // entries are added.
                                FundDetailResp.TimeDeposit lastTimeDeposit = findLatestDeposit(fundInfo.fundDetailResp.rr, dateItem, format);
                                Date currentTimeDepositDate = null;

                                if (lastTimeDeposit != null) {
                                    currentTimeDepositDate = format.parse(lastTimeDeposit.AdjustDate);
                                    // x starts at the highest index because the walk goes from
                                    // newest to oldest.
                                    int position = allReverseFund.size() - 1;
                                    for (FundDetailResp.FundBean item : allReverseFund) {
                                        // An unparseable day throws ParseException, which ends the
                                        // loop inside the try.
                                        Date fundTradingDate = format.parse(item.TradingDay);
                                        // For example, take five fund days, with adjustment A
                                        // before day 1 and adjustment B on day 3. Days 5, 4 and 3
                                        // use B. Day 2 falls before B and finds A, and day 1 keeps
                                        // A.
                                        if (fundTradingDate != null && fundTradingDate.before(currentTimeDepositDate)) {
                                            //交易日早于当前利率调整日时，重新查找适用的利率
                                            FundDetailResp.TimeDeposit currentTimeDeposit = findLatestDeposit(fundInfo.fundDetailResp.rr, item, format);
                                            if (currentTimeDeposit != null) {
                                                currentTimeDepositDate = format.parse(currentTimeDeposit.AdjustDate);
                                                lastTimeDeposit = currentTimeDeposit;
                                            }
                                        }

                                        // TimeDeposit1Y is a fraction and is plotted as a percent
                                        // to 4 places, the same unit as value1.
                                        timeDepositValues.add(new Entry(position, percentStringToFloat(lastTimeDeposit.TimeDeposit1Y, 4), lastTimeDeposit));
                                        position--;
                                    }
                                }

                                // Reversing turns the descending x order back into ascending,
                                // matching fundValues index for index.
                                Collections.reverse(timeDepositValues);
                            } catch (Exception e) {

                            }

                        }
                    }
                } else {
                    // The per-ten-thousand income tab plots value2 to 4 places and has no deposit
                    // line.
                    if (fundInfo.fundDetailResp.fund != null) {
                        for (int i = 0; i < fundInfo.fundDetailResp.fund.size(); i++) {
                            final FundDetailResp.FundBean item = fundInfo.fundDetailResp.fund.get(i);
                            fundValues.add(new Entry(i, parseScaledFloat(item.value2, 4), item));
                        }

                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                int position = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                if (position < fundInfo.fundDetailResp.fund.size()) {
                                    return DateUtils2.formatTime(fundInfo.fundDetailResp.fund.get(position).TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
                                }
                                return "";
                            }
                        });

                        configureXAxisLabels(chart, fundInfo.fundDetailResp.fund.size());

                    }
                }
            } else {
                if (fundInfo.tabSelection == 0) {
                    // typeSelection chooses which index list feeds the index line and sets its
                    // caption. The hs and shangzheng constants are checked explicitly; any other
                    // value uses the shenzhen list.
                    List<FundDetailResp.HsBean> allHsResps = null;
                    if (fundInfo.fundDetailResp.index != null) {
                        // With a null index block, the caption keeps its last text and allHsResps
                        // stays null.
                        if (fundInfo.typeSelection == PickerDataBean.FILTER_TYPE_FUND_TYPE_HS) {
                            helper.setText(R.id.tv_type_desc, "沪深300");
                            allHsResps = fundInfo.fundDetailResp.index.hs;
                        } else if (fundInfo.typeSelection == PickerDataBean.FILTER_TYPE_FUND_TYPE_SHANGZHENG) {
                            helper.setText(R.id.tv_type_desc, "上证指数");
                            allHsResps = fundInfo.fundDetailResp.index.shangzheng;
                        } else {
                            helper.setText(R.id.tv_type_desc, "深证指数");
                            allHsResps = fundInfo.fundDetailResp.index.shenzhen;
                        }
                    }

                    // Builds the set of elements that the fund, index and mean lists share, as
                    // decided by IRetain equality.
                    List<FundDetailResp.IRetain> retainList = intersectRetainable(fundInfo.fundDetailResp.fund,
                            fundInfo.fundDetailResp.index != null ? fundInfo.fundDetailResp.index.hs : null, fundInfo.fundDetailResp.mean);

                    // Each list is filtered against that set, so x index i in all three series
                    // points at matching elements.
                    final List<FundDetailResp.FundBean> fundSource = filterByRetain(fundInfo.fundDetailResp.fund, retainList);
                    final List<FundDetailResp.HsBean> hsSource = filterByRetain(allHsResps, retainList);
                    final List<FundDetailResp.MeanBean> meanSource = filterByRetain(fundInfo.fundDetailResp.mean, retainList);

                    // The fund return is plotted as given, to 2 places.
                    for (int i = 0; i < fundSource.size(); i++) {
                        FundDetailResp.FundBean item = fundSource.get(i);
                        fundValues.add(new Entry(i, parseScaledFloat(item.value, 2), item));
                    }

                    // The index rate is a fraction and is multiplied by 100, so it shares the
                    // percent scale of the fund line.
                    for (int i = 0; i < hsSource.size(); i++) {
                        FundDetailResp.HsBean item = hsSource.get(i);
                        hsValues.add(new Entry(i, percentDoubleToFloat(item.ValueDailyGrowthRate, 2), item));
                    }

                    // The peer mean is already a percent and is only rounded to 2 places.
                    for (int i = 0; i < meanSource.size(); i++) {
                        FundDetailResp.MeanBean item = meanSource.get(i);
                        timeDepositValues.add(new Entry(i, scaleDoubleToFloat(item.FundReturnMean, 2), item));
                    }

                    // This formatter reads the filtered fund list, so labels match the plotted
                    // points.
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            int position = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                            // This branch also rejects negative indexes, which the other
                            // formatters do not check.
                            if (position >= 0 && position < fundSource.size()) {
                                return DateUtils2.formatTime(fundSource.get(position).TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
                            }
                            return "";
                        }
                    });

                    // The label count is set from the filtered size, not the raw response size.
                    configureXAxisLabels(chart, fundSource.size());

                } else if (fundInfo.tabSelection == 1) {
                    // Unit net value is plotted from the data list to 4 places; an empty value
                    // plots as 0.
                    if (fundInfo.fundDetailResp.data != null) {
                        for (int i = 0; i < fundInfo.fundDetailResp.data.size(); i++) {
                            final FundDetailResp.DataBean item = fundInfo.fundDetailResp.data.get(i);
                            fundValues.add(new Entry(i, parseScaledFloat(item.UnitNV, 4), item));
                        }
                        // Dates come from EndDate of the same data list.
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                int position = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                if (position < fundInfo.fundDetailResp.data.size()) {
                                    return DateUtils2.formatTime(fundInfo.fundDetailResp.data.get(position).EndDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
                                }
                                return "";
                            }
                        });

                        configureXAxisLabels(chart, fundInfo.fundDetailResp.data.size());
                    }
                } else {
                    // Accumulated net value is plotted from the same data list, so switching
                    // between tabs 1 and 2 needs no new data.
                    if (fundInfo.fundDetailResp.data != null) {
                        for (int i = 0; i < fundInfo.fundDetailResp.data.size(); i++) {
                            FundDetailResp.DataBean item = fundInfo.fundDetailResp.data.get(i);
                            fundValues.add(new Entry(i, parseScaledFloat(item.AccumulatedUnitNV, 4), item));
                        }
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                int position = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                if (position < fundInfo.fundDetailResp.data.size()) {
                                    return DateUtils2.formatTime(fundInfo.fundDetailResp.data.get(position).EndDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
                                }
                                return "";
                            }
                        });

                        configureXAxisLabels(chart, fundInfo.fundDetailResp.data.size());
                    }
                }
            }


            // The fund series is the red line with a gradient fill, and it is the only set that
            // can be highlighted.
            LineDataSet fundSet = new LineDataSet(fundValues, "DataSet 1");
            fundSet.setDrawIcons(false);
            fundSet.setDrawValues(false);
            fundSet.setDrawCircles(false);
            fundSet.setColor(resolveColor(R.color.color_fund_detail_chart_line_red));
            fundSet.setCircleHoleColor(resolveColor(R.color.color_red));
            fundSet.setLineWidth(1.5f);
            fundSet.setCircleRadius(3f);
            // Because the other two sets disable highlighting, touch highlights always fall on
            // this line, and updateHighlightValues reads its x.
            fundSet.setHighlightEnabled(true);
            fundSet.enableDashedHighlightLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0);
            fundSet.setHighlightLineWidth(0.5f);
            fundSet.setHighLightColor(resolveColor(R.color.color_fund_detail_chart_line_red));

            fundSet.setDrawHighlightIndicators(true);

            fundSet.setDrawCircleHole(true);
            fundSet.setCircleHoleColor(resolveColor(R.color.color_fund_detail_chart_line_red));

            // draw legend entry as line
            fundSet.setFormLineWidth(1f);
            fundSet.setFormSize(15.f);
            fundSet.setValueTextSize(9f);
            // This call replaces the dip-based dash pattern set a few lines above with 10 on, 5
            // off.
            fundSet.enableDashedHighlightLine(10f, 5f, 0f);

            fundSet.setDrawFilled(true);
            // The fill runs down to the left axis's current minimum, so the gradient reaches the
            // bottom of the plot even when values are negative.
            fundSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            // The fill is a drawable rather than a flat color.
            fundSet.setFillDrawable(resolveDrawable(R.drawable.bg_chat_fade_red));

            // The index line is orange, thin, unfilled and cannot be highlighted; on tabs that do
            // not use it, it is empty.
            LineDataSet hsSet = new LineDataSet(hsValues, "DataSet 2");
            hsSet.setDrawIcons(false);
            hsSet.setDrawValues(false);
            hsSet.setDrawCircles(false);
            hsSet.setColor(resolveColor(R.color.color_fund_detail_chart_line_orange));
            hsSet.setLineWidth(1f);
            hsSet.setCircleRadius(3f);
            // Turning highlighting off keeps touches from landing on this line.
            hsSet.setHighlightEnabled(false);
            hsSet.setDrawCircleHole(false);
            hsSet.setDrawFilled(false);
            hsSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // The third series holds the deposit rate or the peer mean. It is passed first to
            // LineData, which puts it at index 0, the index line at 1 and the fund line at 2, the
            // order updateHighlightValues depends on.
            LineDataSet timeDepositSet = new LineDataSet(timeDepositValues, "DataSet 3");
            timeDepositSet.setDrawIcons(false);
            timeDepositSet.setDrawValues(false);
            timeDepositSet.setDrawCircles(false);
            timeDepositSet.setColor(resolveColor(R.color.color_fund_detail_chart_line_blue));
            timeDepositSet.setLineWidth(1f);
            timeDepositSet.setHighlightEnabled(false);
            timeDepositSet.setDrawCircleHole(false);
            timeDepositSet.setDrawFilled(false);
            timeDepositSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data sets
            LineData lineData = new LineData(timeDepositSet, hsSet, fundSet);

            // set data
            chart.setData(lineData);

            // After new data is set, the header shows the latest point with no highlight.
            updateHighlightValues(null, helper, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
        } else {
            // Without a response the chart is cleared, which removes a recycled row's old lines
            // and shows the no-data text.
            chart.clear();
        }
    }

    /**
     * Used after each series is built so every tab gets the same x-label layout.
     */
    private void configureXAxisLabels(LineChart chart, int count) {
        XAxis xAxis = chart.getXAxis();
        // The true flag forces exactly three evenly spaced labels. The next call keeps the first
        // and last labels inside the chart edges.
        xAxis.setLabelCount(3, true);
        xAxis.setAvoidFirstLastClipping(true);
    }

    //基金信息组切换
    private void toggleFundInfoGroups(CustomViewHolder helper, int type, boolean timeDepositFirstTab) {
        // Exactly one of the five header groups stays visible for each combination of cash flag
        // and tab. Any nonzero cash tab counts as the second cash tab, and any non-cash tab other
        // than 0 or 1 counts as tab 2.
        if (timeDepositFirstTab) {
            if (type == 0) {
                helper.setGone(R.id.gp_total_income, true)
                        .setGone(R.id.gp_single_net, true)
                        .setGone(R.id.gp_total_net, true)
                        .setGone(R.id.gp_annualize, false)
                        .setGone(R.id.gp_10_thousand_income, true);
            } else {
                helper.setGone(R.id.gp_total_income, true)
                        .setGone(R.id.gp_single_net, true)
                        .setGone(R.id.gp_total_net, true)
                        .setGone(R.id.gp_annualize, true)
                        .setGone(R.id.gp_10_thousand_income, false);
            }
        } else {
            if (type == 0) {
                helper.setGone(R.id.gp_total_income, false)
                        .setGone(R.id.gp_single_net, true)
                        .setGone(R.id.gp_total_net, true)
                        .setGone(R.id.gp_annualize, true)
                        .setGone(R.id.gp_10_thousand_income, true);
            } else if (type == 1) {
                helper.setGone(R.id.gp_total_income, true)
                        .setGone(R.id.gp_single_net, false)
                        .setGone(R.id.gp_total_net, true)
                        .setGone(R.id.gp_annualize, true)
                        .setGone(R.id.gp_10_thousand_income, true);
            } else {
                helper.setGone(R.id.gp_total_income, true)
                        .setGone(R.id.gp_single_net, true)
                        .setGone(R.id.gp_total_net, false)
                        .setGone(R.id.gp_annualize, true)
                        .setGone(R.id.gp_10_thousand_income, true);
            }
        }
    }

    //背景切换
    private void updateTabBackgrounds(CustomViewHolder helper, int tabSelection, boolean timeDepositFirstTab, boolean highlighted) {
        // Only the current tab's background view is changed, and 0 removes its background.
        // Backgrounds of the other tabs are left as they were.
        int backgroundRes = highlighted ? R.drawable.bg_fund_detail_chart_tab : 0;
        if (timeDepositFirstTab) {
            if (tabSelection == 0) {
                helper.setBackgroundResource(R.id.view_bg_tab_annualize, backgroundRes);
            } else {
                helper.setBackgroundResource(R.id.view_bg_tab_10_thousand_income, backgroundRes);
            }
        } else {
            if (tabSelection == 0) {
                helper.setBackgroundResource(R.id.view_bg_tab_total_income, backgroundRes);
            } else if (tabSelection == 1) {
                helper.setBackgroundResource(R.id.view_bg_tab_single_net_value, backgroundRes);
            } else {
                helper.setBackgroundResource(R.id.view_bg_tab_total_net_value, backgroundRes);
            }
        }
    }

    /**
     * Returns the adjustment whose AdjustDate is on or before the fund day and comes first when
     * scanning a reversed copy, so the caller's list is unchanged. For a list in ascending date
     * order this is the latest one that applies. For example, adjustments on day 10 and day 40
     * with a trading day of 25 return the day-10 entry. A day before every adjustment gives null.
     */
    private FundDetailResp.TimeDeposit findLatestDeposit(List<FundDetailResp.TimeDeposit> timeDeposits, FundDetailResp.FundBean dateItem, SimpleDateFormat format) throws ParseException {
        ArrayList<FundDetailResp.TimeDeposit> reverseDeposits = new ArrayList<>();
        reverseDeposits.addAll(timeDeposits);
        Collections.reverse(reverseDeposits);
        // A bad TradingDay or AdjustDate string throws ParseException to the caller.
        Date fundTradingDate = format.parse(dateItem.TradingDay);

        for (FundDetailResp.TimeDeposit item : reverseDeposits) {
            Date adjustDate = format.parse(item.AdjustDate);
            if (adjustDate != null) {
                // A rate that takes effect on the trading day itself counts as in force on that
                // day.
                if (!adjustDate.after(fundTradingDate)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so 2.345 rounds to 2.35 instead
     * of being shifted by its binary form.
     */
    private float scaleDoubleToFloat(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * An empty or null string plots as 0f, so a missing value draws a dip to zero. A non-numeric
     * string throws NumberFormatException.
     */
    private float parseScaledFloat(String value, int scale) {
        if (!TextUtils.isEmpty(value)) {
            return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return 0f;
    }

    /**
     * Turns a fraction into a rounded percent. For example 0.012345 becomes 1.2345, which rounds
     * to 1.23.
     */
    private float percentDoubleToFloat(double rate, int scale) {
        return BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(100)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Same as percentDoubleToFloat for text input. For example '0.0175' at scale 4 gives 1.7500f;
     * an empty string gives 0f.
     */
    private float percentStringToFloat(String rate, int scale) {
        if (!TextUtils.isEmpty(rate)) {
            return new BigDecimal(rate).multiply(BigDecimal.valueOf(100)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return 0f;
    }

    /**
     * Turns a fraction into a two-place percent string without the '%'. For example 0.12345 gives
     * '12.35'.
     */
    private String formatPercent(double value) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Starts from the first non-empty list, checked in the order fund, index, mean, and then keeps
     * only the elements also found in each other non-empty list. A null or empty list does not
     * narrow the result, so a missing mean list leaves the fund and index elements they share.
     */
    private List<FundDetailResp.IRetain> intersectRetainable(List<FundDetailResp.FundBean> fundSource,
                                                             List<FundDetailResp.HsBean> hsSource,
                                                             List<FundDetailResp.MeanBean> meanSource) {
        List<FundDetailResp.IRetain> retainList = new ArrayList<>();
        if (fundSource != null && !fundSource.isEmpty()) {
            retainList.addAll(fundSource);
        } else if (hsSource != null && !hsSource.isEmpty()) {
            retainList.addAll(hsSource);
        } else if (meanSource != null && !meanSource.isEmpty()) {
            retainList.addAll(meanSource);
        }
        // retainAll uses equals across different bean classes, so matching relies entirely on how
        // those classes define equality through IRetain.
        if (hsSource != null && !hsSource.isEmpty()) {
            retainList.retainAll(hsSource);
        }
        if (meanSource != null && !meanSource.isEmpty()) {
            retainList.retainAll(meanSource);
        }
        return retainList;
    }

    /**
     * Copies source and keeps only elements equal to some element of retainList. A null source
     * gives an empty list.
     */
    private <T extends FundDetailResp.IRetain> List<T> filterByRetain(List<T> source, List<FundDetailResp.IRetain> retainList) {
        List<T> filtered = new ArrayList<>();
        if (source != null) {
            filtered.addAll(source);
        }
        // An empty retainList means no filtering, so the full source is returned, including when
        // the intersection came out empty.
        if (retainList != null && !retainList.isEmpty()) {
            filtered.retainAll(retainList);
        }
        return filtered;
    }

    /**
     * Callbacks the host implements to load data and navigate; the adapter requests nothing by
     * itself. Tab callbacks receive the current timeSelection, so the host can fetch the right
     * range.
     */
    public interface FundDetailListener {

        void onRankInfoMsgClick();

        void onMoreNetValueClick();

        void onMoreAnnualizeClick();

        void onHisNetValueTabClick();

        void onHisAnnualizeTabClick();

        void onMoreAchievementClick(boolean cash);

        /**
         * Receives the month count chosen from the clicked performance row, which is 12 when that
         * row has no rank.
         */
        void onFundRankClick(int month);

        void onTotalIncomeTabClick(int timeSelection);

        void onSingleNetValueTabClick(int timeSelection);

        void onTotalNetValueTabClick(int timeSelection);

        void onAnnualizeTabClick(int timeSelection);

        void on10ThousandTabIncomeClick(int timeSelection);

        /**
         * Receives the current data tab and the newly chosen month count.
         */
        void onSwitchMonth(int tabSelection, int month);

        void onPhotoClick(int position, SearchResp.CommunityDataBean communityDataBean);

        void onAnnoucementClick(AnnouncementResp.AnnouncementBean item);

        void onBlankClick(int position, SearchResp.CommunityDataBean item);

        /**
         * Receives only the personalCode of the clicked manager.
         */
        void onFundManagerClick(int personalCode);

        void onToolClick(ToolsBean item);
    }

    //评论
    private void bindCommunity(CustomViewHolder helper, final SearchResp.CommunityDataBean dataBean) {
        // Binds a community post: its text clipped to three lines, author, time, counts, like
        // state, avatar and up to four photo thumbnails. The creation time is changed from the
        // source pattern to the format_source_date_time_new pattern.
        String createTime = DateUtils2.formatTime(dataBean.createdAt, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_date_time_new));

        // EllipsizeTextView clips at three lines and adds the custom tail set below.
        EllipsizeTextView tv_dynamic_content = helper.getView(R.id.tv_dynamic_content);
        tv_dynamic_content.setMaxLines(3);
        // The tail's span starts at index 3, after the three dots, so only '全文' is shown in blue.
        SpannableString moreString = new SpannableString("...全文");
        //“全文”显示为蓝色
        moreString.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_blue)), 3, moreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The tail is set before the text, so the clipping uses the new tail.
        tv_dynamic_content.setEllipsizeText(moreString, 0);
        tv_dynamic_content.setText(nullToEmpty(dataBean.niuboCont));

        //作者
        String authorName = "";
        // A missing user or name leaves the author empty.
        if (dataBean.user != null && dataBean.user.name != null) {
            authorName = dataBean.user.name;
        }

        // A zero count shows the word label instead of '0'. Only isPraise == 1 counts as liked,
        // for both the text color and the icon.
        helper.setText(R.id.tv_community_name, authorName)
                .setText(R.id.tv_community_time, nullToEmpty(createTime))
                .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(dataBean.niuboCont))
                .setGone(R.id.tfl_community, true)
                .setText(R.id.tv_community_comment, dataBean.commentNum == 0 ? "评论" : TextHelper.formatNum(dataBean.commentNum))
                .setText(R.id.tv_community_like, dataBean.praiseNum == 0 ? "点赞" : TextHelper.formatNum(dataBean.praiseNum))
                .setTextColor(R.id.tv_community_like, resolveColor(dataBean.isPraise == 1 ? R.color.color_red : R.color.color_sub_text_secondary))
                .setImageResource(R.id.iv_like, dataBean.isPraise == 1 ? R.drawable.ic_community_liked : R.drawable.ic_community_like);

        // A missing user passes type 0 to setVipStatus.
        StudioUtil.INSTANCE.setVipStatus(dataBean.user == null ? 0 : dataBean.user.type,
                helper.getView(R.id.iv_auth));

        //头像
        AvatarLoader.loadNormalAvatar(getContext(), helper.getView(R.id.iv_community_avatar),
                dataBean.userItem == null ? "" : ((dataBean.userItem.avatar == null) ? "" : dataBean.userItem.avatar));

        final RecyclerView rvPhotos = helper.getView(R.id.rv_photos);
        // Touches on empty parts of the photo strip go to onBlankClick with the row's data
        // position.
        rvPhotos.setOnTouchListener(new BlankTouchListener() {
            @Override
            public void onBlankTouch() {
                if (listener != null) {
                    listener.onBlankClick(getDataPosition(helper), dataBean);
                }
            }
        });
        // A null or empty image list hides the photo strip.
        List<String> niuboImg = dataBean.niuboImg;
        if (niuboImg != null && niuboImg.size() > 0) {
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setNestedScrollingEnabled(false);
            // The margin is applied to both sides of every thumbnail.
            final int margin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
            // The layout manager also works as a set-up marker: the decoration and manager are
            // added only the first time, so recycled views do not pile up margins.
            if (rvPhotos.getLayoutManager() == null) {
                //设置宫格图间距
                rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.left = outRect.right = margin;
                    }
                });

                rvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            }
            // At most four thumbnails are built. The first three carry 0, and the fourth carries
            // the number of images beyond three. For example, 7 images give four items, the last
            // with 4.
            List<MultiItemEntity> mainItems = new ArrayList<>();
            for (int i = 0; i < dataBean.niuboImg.size(); i++) {
                String image = dataBean.niuboImg.get(i);
                // The loop stops after the fourth image, so later images never get a thumbnail
                // item.
                if (i == 3) {
                    MainPhotoBean mainAdapterBean = new MainPhotoBean(image, dataBean.niuboImg.size() - 3);
                    mainItems.add(mainAdapterBean);
                    break;
                } else {
                    MainPhotoBean mainAdapterBean = new MainPhotoBean(image, 0);
                    mainItems.add(mainAdapterBean);
                }
            }
            // A new photo adapter is set on every bind; clicks report the thumbnail position
            // together with the post.
            final CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> adapter = new MainCommunityPhotoAdapter(mainItems);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onPhotoClick(position, dataBean);
                    }
                }
            }, true);
            rvPhotos.setAdapter(adapter);
        } else {
            rvPhotos.setVisibility(View.GONE);
        }

        // The last post gets the rounded card-bottom background and no divider; the others get a
        // white background and a divider.
        if (dataBean.isLastItem()) {
            helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom)
                    .setVisible(R.id.view_divider, false);
        } else {
            helper.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white))
                    .setVisible(R.id.view_divider, true);
        }
    }

    /**
     * Replaces any previous listener. Handlers that already exist read the field when they fire,
     * so they use the new listener.
     */
    public void setOnFundDetailListener(FundDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Tab 1 of the history card. Cash funds list annualize history and other funds list net value
     * history, each showing only the first five rows. While the response is missing, the host is
     * asked to load it, and the empty list shows with its header and footer.
     */
    private void bindNetValueOrAnnualizeHistory(CustomViewHolder helper, FundDetailBean.FundHistory fundHistory) {
        RecyclerView rvFundHistory = helper.getView(R.id.rv_fund_history);
        rvFundHistory.setLayoutManager(new LinearLayoutManager(getContext()));

        if (fundHistory.isCash) {
            // The request is sent on every bind for as long as the response stays null.
            if (fundHistory.hisAnnualizeResp == null && listener != null) {
                listener.onHisAnnualizeTabClick();
            }

            List<HisAnnualizeResp.HisAnnualizeData> hisAnnualizeList = new ArrayList<>(5);
            if (fundHistory.hisAnnualizeResp != null && fundHistory.hisAnnualizeResp.data != null) {
                // Rows are copied until five are collected, so a longer response still shows five;
                // the footer's 'more' goes to onMoreAnnualizeClick.
                for (HisAnnualizeResp.HisAnnualizeData item : fundHistory.hisAnnualizeResp.data) {
                    hisAnnualizeList.add(item);
                    if (hisAnnualizeList.size() >= 5) {
                        break;
                    }
                }
            }

            // A new adapter, header and footer are built on each call, so rebinding never stacks
            // headers.
            BaseQuickAdapter<HisAnnualizeResp.HisAnnualizeData, CustomViewHolder> adapter = new AnnualizeHistoryAdapter(R.layout.item_fund_detail_history_child_annualize, hisAnnualizeList);

            View adapterHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_fund_detail_history_child_annualize, (ViewGroup) rvFundHistory.getParent(), false);

            View.OnClickListener headerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && v.getId() == R.id.tv_more) {
                        listener.onMoreAnnualizeClick();
                    }
                }
            };

            // The footer layout is the same one used on the performance tab; only its click target
            // differs.
            View adapterFooterView = LayoutInflater.from(getContext()).inflate(R.layout.footer_fund_detail_history_child_history, (ViewGroup) rvFundHistory.getParent(), false);
            adapterFooterView.findViewById(R.id.tv_more).setOnClickListener(headerClickListener);

            adapter.addHeaderView(adapterHeaderView);
            adapter.addFooterView(adapterFooterView);
            rvFundHistory.setAdapter(adapter);
        } else {
            // Same flow for net value history: ask once per bind while missing, then show at most
            // five rows.
            if (fundHistory.hisNetValueResp == null && listener != null) {
                listener.onHisNetValueTabClick();
            }
            List<HisNetValueResp.HisNetValueBean> hisNetValueList = new ArrayList<>(5);
            if (fundHistory.hisNetValueResp != null && fundHistory.hisNetValueResp.data != null) {
                for (HisNetValueResp.HisNetValueBean item : fundHistory.hisNetValueResp.data) {
                    hisNetValueList.add(item);
                    if (hisNetValueList.size() >= 5) {
                        break;
                    }
                }
            }

            // The net value adapter takes false as its first argument and uses the net value row
            // layout.
            BaseQuickAdapter<HisNetValueResp.HisNetValueBean, CustomViewHolder> adapter = new NetValueHistoryAdapter(false, R.layout.item_fund_detail_history_child_net_value, hisNetValueList);

            View adapterHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_fund_detail_history_child_net_value, (ViewGroup) rvFundHistory.getParent(), false);

            View.OnClickListener headerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && v.getId() == R.id.tv_more) {
                        listener.onMoreNetValueClick();
                    }
                }
            };

            View adapterFooterView = LayoutInflater.from(getContext()).inflate(R.layout.footer_fund_detail_history_child_history, (ViewGroup) rvFundHistory.getParent(), false);
            adapterFooterView.findViewById(R.id.tv_more).setOnClickListener(headerClickListener);

            adapter.addHeaderView(adapterHeaderView);
            adapter.addFooterView(adapterFooterView);
            rvFundHistory.setAdapter(adapter);
        }
    }

}
