/*
 * Binds each row of a fund manager detail list, picking a layout by item type and filling it in
 * convert from the bean that type implies: profile header, summary figures, a two-series radar
 * score, a return trend line chart, risk level bars, a per-year industry distribution bar chart,
 * three nested fund lists and community posts. The trend row and the distribution row store their
 * tab choice on the item itself, so a rebind restores it. Trend series are first cut to the
 * records shared by the fund and index lists through mergeFundRecords and retainCommon.
 * updateTrendValues then fills the texts above the chart from the highlighted point or the latest
 * one. Period switches, fund taps, optional toggles and photo taps leave through a
 * ManagerDetailListener, and each call is skipped while none is set.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.FundManagerColorBean;
import com.zenvonor.niuji.bean.common.FundManagerDetailData;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.FundDetailResp.IRetain;
import com.zenvonor.niuji.bean.response.FundManagerFundListResp;
import com.zenvonor.niuji.bean.response.FundManagerScoreResp;
import com.zenvonor.niuji.bean.response.FundManagerTrendResp;
import com.zenvonor.niuji.bean.response.FundManagerTrendResp.AvgBean;
import com.zenvonor.niuji.bean.response.FundManagerTrendResp.FundManagerBean;
import com.zenvonor.niuji.bean.response.FundManagerTrendResp.IndexBean;
import com.zenvonor.niuji.bean.response.IndustryResp.IndustryBean;
import com.zenvonor.niuji.bean.response.IndustryResp.QuarterBean;
import com.zenvonor.niuji.bean.response.ReverseStockSplitResp;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.listener.BlankTouchListener;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.fund.chart.CustomManagerMarkerView;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.utils.BorderTransformation;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.utils.StudioUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.EllipsizeTextView;
import com.zenvonor.niuji.widget.LevelProgressView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.ui.fund.chart.ChartRenderer;
import com.zenvonor.niuji.ui.fund.chart.RadarRenderer;

/**
 * Item types 60 to 68 are the manager sections, 33 is a community post, and 12 and 17 are title
 * and empty rows. convert gives 12 and 17 no binding beyond their inflated layout. convert casts
 * each item to the class its type implies, so an item whose type and class disagree throws
 * ClassCastException.
 */
public class FundManagerDetailAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Set through setManagerDetailListener and may stay null, so every use below checks it first.
     * The anonymous listeners read this field when the tap happens, so a listener set after
     * binding is still reached.
     */
    private ManagerDetailListener listener;

    /**
     * Registers one layout per item type. Types 66, 67 and 68 share one list layout and differ
     * only in the title, header and child adapter that convert puts into it.
     */
    public FundManagerDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(60, R.layout.item_fund_manager_detail_info);
        addItemType(61, R.layout.item_fund_manager_detail_info_2);
        addItemType(62, R.layout.item_fund_manager_detail_score);
        addItemType(63, R.layout.item_fund_manager_detail_trend);
        addItemType(64, R.layout.item_fund_manager_detail_level);
        addItemType(65, R.layout.item_fund_manager_detail_distribute);
        addItemType(66, R.layout.item_fund_manager_detail_current_funds);
        addItemType(67, R.layout.item_fund_manager_detail_current_funds);
        addItemType(68, R.layout.item_fund_manager_detail_current_funds);

        addItemType(33, R.layout.item_community);

        addItemType(12, R.layout.item_fund_detail_community_title);

        addItemType(17, R.layout.layout_empty_fund_manager_detail);

        // These ids go to the base adapter's child-click callback, which is outside this class.
        // Taps on the PK button, the resume, works, company and trend info texts, the four metric
        // info icons, the empty view and the community share, avatar, name, time and like views
        // are handled there, not here.
        addChildClickViewIds(R.id.btn_pk, R.id.tv_resume, R.id.tv_works, R.id.tv_company, R.id.tv_trend_info,
                R.id.iv_earning_capacity, R.id.iv_maximum_drawdown, R.id.iv_sharpe_ratio, R.id.iv_volatility,
                R.id.tv_empty,
                // 社区
                R.id.iv_community_share, R.id.iv_community_avatar, R.id.tv_community_name, R.id.tv_community_time,
                R.id.tv_community_like, R.id.iv_like);
    }

    /**
     * Maps a raw score to a display score as score × 100 × 0.4 + 60, rounded half-up to a whole
     * number. For example 0.5 gives 50 × 0.4 + 60 = 80, 0 gives 60 and 1 gives 100.
     * BigDecimal.valueOf keeps the double's decimal text, so 0.4875 gives 19.5 + 60 = 79.5, which
     * rounds to 80.
     */
    private int toScore(double score) {
        return BigDecimal.valueOf(score)
                .multiply(BigDecimal.valueOf(100))
                .multiply(BigDecimal.valueOf(0.4))
                .add(BigDecimal.valueOf(60))
                .setScale(0, BigDecimal.ROUND_HALF_UP)
                .intValue();
    }

    /**
     * Each case casts item to the bean for its type and overwrites every view it uses. Holders are
     * recycled between rows of the same type, so any view left unset would keep the previous row's
     * content.
     */
    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            // Profile header: nothing is bound when managerInfoBean is null, so a recycled holder
            // then keeps its earlier texts and avatar.
            case 60: {
                FundManagerDetailData.FundManagerInfo detailInfo = (FundManagerDetailData.FundManagerInfo) item;
                if (detailInfo.managerInfoBean != null) {
                    // The avatar address is built by putting the manager's PersonalCode into the
                    // path, or an empty code when manager is null. While it loads, the default
                    // avatar drawable is shown as a thumbnail with the same centre-crop,
                    // circle-crop and border, so both images look alike.
                    Glide.with(getContext()).load(
                            "https://assets.example/avatar/{personalCode}.jpeg"
                                    .replace("{personalCode}",
                                            String.valueOf(detailInfo.managerInfoBean.manager == null ? "" : detailInfo.managerInfoBean.manager.PersonalCode))
                    ).thumbnail(Glide.with(getContext())
                            .load(R.drawable.ic_manager_avatar_default)
                            .transform(new CenterCrop(), new CircleCrop(),
                                    new BorderTransformation(getContext().getResources()
                                            .getDimensionPixelSize(R.dimen.avatar_border_large), resolveColor(R.color.color_bg_hold_tab))))
                            .transform(new CenterCrop(), new CircleCrop(),
                                    new BorderTransformation(getContext().getResources()
                                            .getDimensionPixelSize(R.dimen.avatar_border_large), resolveColor(R.color.color_bg_hold_tab)))
                            .into((ImageView) helper.getView(R.id.iv_avatar));
                    // skillDesc stays empty unless a tag name or a style name is present. An empty
                    // value also hides tv_skills below.
                    String skillDesc = "";
                    if (detailInfo.managerInfoBean.manager != null
                            && detailInfo.managerInfoBean.manager.manager_tag != null
                            && !TextUtils.isEmpty(detailInfo.managerInfoBean.manager.manager_tag.ManagerTagName)) {
                        skillDesc = formatString(R.string.fund_manager_detail_format_skill,
                                detailInfo.managerInfoBean.manager.manager_tag.ManagerTagName);
                    }
                    // When both names exist, the style name is appended after a full-width comma
                    // to the already formatted tag text, so the format string is applied only
                    // once. With only a style name, that name is formatted on its own.
                    if (detailInfo.managerInfoBean.manager != null &&
                            detailInfo.managerInfoBean.manager.manager_style != null
                    && !TextUtils.isEmpty(detailInfo.managerInfoBean.manager.manager_style.ManagerTagName)) {
                        if (!TextUtils.isEmpty(skillDesc)) {
                            skillDesc = skillDesc + "，" + detailInfo.managerInfoBean.manager.manager_style.ManagerTagName;
                        } else {
                            skillDesc = formatString(R.string.fund_manager_detail_format_skill,
                                    detailInfo.managerInfoBean.manager.manager_style.ManagerTagName);
                        }
                    }
                    // Each text is set and then hidden by the same null or empty test, so a
                    // recycled holder never shows a previous manager's company, skills, award,
                    // product or resume. The award hides when winner is null or winner3 is 0. The
                    // resume is trimmed before both the text and its emptiness test.
                    helper.setText(R.id.tv_name, detailInfo.managerInfoBean.manager == null ?
                            "" : nullToEmpty(detailInfo.managerInfoBean.manager.ChineseName))
                            .setText(R.id.tv_company, detailInfo.managerInfoBean.manager == null ||
                                    detailInfo.managerInfoBean.manager.manager_company == null ? "" :
                                    nullToEmpty(detailInfo.managerInfoBean.manager.manager_company.InvestAdvisorName))
                            .setGone(R.id.tv_company, detailInfo.managerInfoBean.manager == null ||
                                    detailInfo.managerInfoBean.manager.manager_company == null ||
                                    TextUtils.isEmpty(detailInfo.managerInfoBean.manager.manager_company.InvestAdvisorName))
                            .setText(R.id.tv_skills, skillDesc)
                            .setGone(R.id.tv_skills, TextUtils.isEmpty(skillDesc))
                            .setText(R.id.tv_award, formatString(R.string.fund_manager_detail_format_award,
                                    detailInfo.managerInfoBean.winner != null ? detailInfo.managerInfoBean.winner.winner3 : 0))
                            .setGone(R.id.tv_award, detailInfo.managerInfoBean.winner == null ||
                                    detailInfo.managerInfoBean.winner.winner3 == 0)
                            .setText(R.id.tv_works, formatString(R.string.fund_manager_detail_format_product,
                                    detailInfo.managerInfoBean.product != null ? detailInfo.managerInfoBean.product.ChiNameAbbr : ""))
                            .setGone(R.id.tv_works, detailInfo.managerInfoBean.product == null ||
                                    TextUtils.isEmpty(detailInfo.managerInfoBean.product.ChiNameAbbr))
                            .setText(R.id.tv_resume, formatString(R.string.fund_manager_detail_format_desc,
                                    detailInfo.managerInfoBean.manager == null
                                            || detailInfo.managerInfoBean.manager.Background == null
                                            ? "" : detailInfo.managerInfoBean.manager.Background.trim()))
                            .setGone(R.id.tv_resume, detailInfo.managerInfoBean.manager == null ||
                                    detailInfo.managerInfoBean.manager.Background == null ||
                                    detailInfo.managerInfoBean.manager.Background.trim().isEmpty())
                    ;
                }
                break;
            }
            // Four summary figures: return, experience, managed scale and fund count. A missing
            // source gives the placeholder in the secondary text colour.
            case 61: {
                FundManagerDetailData.FundManagerInfo2 detailInfo2 = (FundManagerDetailData.FundManagerInfo2) item;
                if (detailInfo2.managerInfoBean != null) {
                    // base info 2列
                    String rewardDesc = "- -";
                    // formatFund returns null when Performance cannot be shown, and the
                    // placeholder stays. Otherwise the sign picks the colour: green below zero,
                    // red above zero, secondary at exactly zero.
                    BigDecimal reward = FundFormatUtils.formatFund(detailInfo2.managerInfoBean.Performance, 2);
                    if (reward != null) {
                        rewardDesc = reward.toPlainString() + "%";

                        if (reward.compareTo(BigDecimal.ZERO) < 0) {
                            helper.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_green));
                        } else if (reward.compareTo(BigDecimal.ZERO) > 0) {
                            helper.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_red));
                        } else {
                            helper.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } else {
                        helper.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_sub_text_secondary));
                    }

                    // Experience is shown as given with a year suffix. An empty value leaves the
                    // placeholder in the secondary colour.
                    String periodDesc = "- -";
                    if (detailInfo2.managerInfoBean != null
                            && detailInfo2.managerInfoBean.manager != null
                            && !TextUtils.isEmpty(detailInfo2.managerInfoBean.manager.ExperienceTimeII)) {
                        periodDesc = detailInfo2.managerInfoBean.manager.ExperienceTimeII + "年";
                        helper.setText(R.id.tv_period, periodDesc)
                                .setTextColor(R.id.tv_period, resolveColor(R.color.color_main_text));
                    } else {
                        helper.setText(R.id.tv_period, periodDesc)
                                .setTextColor(R.id.tv_period, resolveColor(R.color.color_sub_text_secondary));
                    }

                    String scaleDesc = "- -";
                    // The scale drops trailing zeros before its unit suffix is added, so a
                    // formatted 12.50 reads 12.5 and 3.00 reads 3.
                    BigDecimal scale = FundFormatUtils.formatFundScale(detailInfo2.managerInfoBean.TotalFundNV, 2);
                    if (scale != null) {
                        scaleDesc = scale.stripTrailingZeros().toPlainString() + "亿";
                    }
                    helper.setText(R.id.tv_scale, scaleDesc)
                            .setTextColor(R.id.tv_scale, resolveColor(scale != null ?
                                    R.color.color_main_text : R.color.color_sub_text_secondary))
                            .setText(R.id.tv_num, detailInfo2.managerInfoBean.NumberOfFunds + "只")
                            .setText(R.id.tv_rewards, rewardDesc);
                } else {
                    // With no bean, all four figures show the placeholder.
                    helper.setText(R.id.tv_rewards, "- -")
                            .setTextColor(R.id.tv_rewards, resolveColor(R.color.color_sub_text_secondary))
                            .setText(R.id.tv_period, "- -")
                            .setText(R.id.tv_scale, "- -")
                            .setText(R.id.tv_num, "- -");
                }
                break;
            }
            // Two five-axis radar series come from scoreBean. Index 0 of each list feeds set1 and
            // the total in tv_name. Index 1, read only when a list has exactly two values, feeds
            // set2 and tv_similar. scoreBean and its five lists must be non-null with at least one
            // value, because get(0) is read unchecked.
            case 62: {
                FundManagerDetailData.FundManagerScore detailScore = (FundManagerDetailData.FundManagerScore) item;
                RadarChart radarChart = helper.getView(R.id.radar_score);
                // Rotation and touch are off, so the radar is display only and cannot be
                // highlighted.
                radarChart.setRotationEnabled(false);
                radarChart.setTouchEnabled(false);

                // The custom RadarRenderer is built from this chart's own animator and viewport
                // handler, so each chart needs its own instance.
                radarChart.setRenderer(new RadarRenderer(radarChart, radarChart.getAnimator(), radarChart.getViewPortHandler()));

                radarChart.getDescription().setEnabled(false);

                radarChart.setWebLineWidth(1f);
                radarChart.setWebColor(Color.LTGRAY);
                radarChart.setWebLineWidthInner(1f);
                radarChart.setWebColorInner(Color.LTGRAY);
                radarChart.setWebAlpha(100);

                YAxis yAxis = radarChart.getYAxis();
                yAxis.setLabelCount(5, false);
                yAxis.setTextSize(9f);
                // The value axis is fixed to 0–100 so both webs share one scale. toScore gives 60
                // to 100 for raw scores from 0 to 1, which fits inside it.
                yAxis.setAxisMinimum(0f);
                yAxis.setAxisMaximum(100f);
                yAxis.setDrawLabels(false);
                yAxis.setEnabled(false);

                XAxis xAxis = radarChart.getXAxis();
                xAxis.setEnabled(false);

                Legend legend = radarChart.getLegend();
                legend.setEnabled(false);

                // Raw scores are read by list position only. Nothing here checks that the lists
                // line up beyond their sizes.
                FundManagerScoreResp.ScoreBean scoreBean = detailScore.scoreBean;

                radarChart.setNoDataText("暂无相关数据");
                radarChart.setNoDataTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));

                // last and current each get exactly five entries, in the order experience, stable,
                // scale, riskManagement, profit. The radar maps entry position to axis, so both
                // lists must keep this order.
                ArrayList<RadarEntry> last = new ArrayList<>();
                ArrayList<RadarEntry> current = new ArrayList<>();

                Double experienceScoreLast = scoreBean.experience.get(0);
                Double stableScoreLast = scoreBean.stable.get(0);
                Double scaleScoreLast = scoreBean.scale.get(0);
                Double riskScoreLast = scoreBean.riskManagement.get(0);
                Double profitScoreLast = scoreBean.profit.get(0);

                // Per-axis scores are mapped one by one with toScore. The totals below average the
                // raw values first and then map that average.
                int experienceScore = toScore(experienceScoreLast);
                int stableScore = toScore(stableScoreLast);
                int scaleScore = toScore(scaleScoreLast);
                int riskScore = toScore(riskScoreLast);
                int profitScore = toScore(profitScoreLast);
                last.add(new RadarEntry(experienceScore));
                last.add(new RadarEntry(stableScore));
                last.add(new RadarEntry(scaleScore));
                last.add(new RadarEntry(riskScore));
                last.add(new RadarEntry(profitScore));

                // The total maps the average raw score: sum × 100 / 5 × 0.4 + 60, with the
                // division kept to 8 places and the result rounded half-up. For five raw scores of
                // 0.5 the sum is 2.5, which gives 250 / 5 = 50, then 50 × 0.4 + 60 = 80.
                int totalLastScore = BigDecimal.valueOf(experienceScoreLast + stableScoreLast + scaleScoreLast
                                + riskScoreLast + profitScoreLast)
                        .multiply(BigDecimal.valueOf(100))
                        .divide(BigDecimal.valueOf(5), 8, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(0.4))
                        .add(BigDecimal.valueOf(60))
                        .setScale(0, BigDecimal.ROUND_HALF_UP)
                        .intValue();

                // A second value is used only when a list has exactly two entries. Any other size
                // leaves it null, which is treated as 0 and maps to the floor of 60, both per axis
                // and in the total.
                Double experienceScoreCurrent = scoreBean.experience.size() == 2 ? scoreBean.experience.get(1) : null;
                Double stableScoreCurrent = scoreBean.stable.size() == 2 ? scoreBean.stable.get(1) : null;
                Double scaleScoreCurrent = scoreBean.scale.size() == 2 ? scoreBean.scale.get(1) : null;
                Double riskScoreCurrent = scoreBean.riskManagement.size() == 2 ? scoreBean.riskManagement.get(1) : null;
                Double profitScoreCurrent = scoreBean.profit.size() == 2 ? scoreBean.profit.get(1) : null;
                int experienceScore2 = toScore(experienceScoreCurrent == null ? 0 : experienceScoreCurrent);
                int stableScore2 = toScore(stableScoreCurrent == null ? 0 : stableScoreCurrent);
                int scaleScore2 = toScore(scaleScoreCurrent == null ? 0 : scaleScoreCurrent);
                int riskScore2 = toScore(riskScoreCurrent == null ? 0 : riskScoreCurrent);
                int profitScore2 = toScore(profitScoreCurrent == null ? 0 : profitScoreCurrent);
                current.add(new RadarEntry(experienceScore2));
                current.add(new RadarEntry(stableScore2));
                current.add(new RadarEntry(scaleScore2));
                current.add(new RadarEntry(riskScore2));
                current.add(new RadarEntry(profitScore2));

                // Same averaging as the first total, with each missing current value counted as 0.
                // With all five missing the total is 60.
                int totalCurrentScore = BigDecimal.valueOf((experienceScoreCurrent == null ? 0 : experienceScoreCurrent)
                                + (stableScoreCurrent == null ? 0 : stableScoreCurrent)
                                + (scaleScoreCurrent == null ? 0 : scaleScoreCurrent)
                                + (riskScoreCurrent == null ? 0 : riskScoreCurrent)
                                + (profitScoreCurrent == null ? 0 : profitScoreCurrent))
                        .multiply(BigDecimal.valueOf(100))
                        .divide(BigDecimal.valueOf(5), 8, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.valueOf(0.4))
                        .add(BigDecimal.valueOf(60))
                        .setScale(0, BigDecimal.ROUND_HALF_UP)
                        .intValue();

                // set1 holds the index-0 scores in red and set2 the index-1 scores in grey. Both
                // fill at alpha 31 of 255 so the overlap stays visible, and neither draws value
                // labels.
                RadarDataSet set1 = new RadarDataSet(last, "Last Week");
                set1.setDrawValues(false);
                set1.setColor(Color.rgb(239, 60, 53));
                set1.setFillColor(Color.rgb(239, 60, 53));
                set1.setDrawFilled(true);
                set1.setFillAlpha(31);
                set1.setLineWidth(1f);
                set1.setDrawHighlightCircleEnabled(true);
                set1.setDrawHighlightIndicators(false);

                RadarDataSet set2 = new RadarDataSet(current, "This Week");
                set2.setDrawValues(false);
                set2.setColor(Color.rgb(142, 142, 147));
                set2.setFillColor(Color.rgb(142, 142, 147));
                set2.setDrawFilled(true);
                set2.setFillAlpha(31);
                set2.setLineWidth(1f);
                set2.setDrawHighlightCircleEnabled(true);
                set2.setDrawHighlightIndicators(false);

                ArrayList<IRadarDataSet> sets = new ArrayList<>();
                sets.add(set1);
                sets.add(set2);

                // Values are switched off again at the data level, so no numbers appear on the web
                // whatever the per-set flags say.
                RadarData radarData = new RadarData(sets);
                radarData.setValueTextSize(8f);
                radarData.setDrawValues(false);
                radarData.setValueTextColor(Color.WHITE);

                // setData replaces any radar data left from an earlier bind of this holder.
                radarChart.setData(radarData);

                // Every label goes through Html.fromHtml, so markup in the format resources
                // becomes styled text. Each axis row shows the index-0 score first and the index-1
                // score second.
                helper.setText(R.id.tv_name, Html.fromHtml(formatString(R.string.fund_manager_detail_format_name,
                        detailScore.managerName, totalLastScore)))
                        .setText(R.id.tv_similar, Html.fromHtml(formatString(R.string.fund_manager_detail_format_similar,
                                totalCurrentScore)))
                        .setText(R.id.tv_experience, Html.fromHtml(formatString(R.string.fund_manager_detail_format_experience,
                                experienceScore, experienceScore2)))
                        .setText(R.id.tv_stable, Html.fromHtml(formatString(R.string.fund_manager_detail_format_stable,
                                stableScore, stableScore2)))
                        .setText(R.id.tv_scale, Html.fromHtml(formatString(R.string.fund_manager_detail_format_scale,
                                scaleScore, scaleScore2)))
                        .setText(R.id.tv_riskManagement, Html.fromHtml(formatString(R.string.fund_manager_detail_format_riskManagement,
                                riskScore, riskScore2)))
                        .setText(R.id.tv_profit, Html.fromHtml(formatString(R.string.fund_manager_detail_format_profit,
                                profitScore, profitScore2)));
                break;
            }
            // Trend row: sets up the line chart and its touch callbacks, restores the period tab
            // from timeSelection, and builds the average, index and fund series when
            // fundManagerTrendBean is present. Without that bean, the chart is cleared so its
            // no-data text shows.
            case 63: {
                FundManagerDetailData.FundManagerTrend detailTrend = (FundManagerDetailData.FundManagerTrend) item;
                helper.setText(R.id.tv_fund_desc, nullToEmpty(detailTrend.managerName));

                CustomLineChart lineChart = helper.getView(R.id.chart_fund);
                // 设置图表渲染
                lineChart.setRenderer(new ChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));

                lineChart.setBackgroundColor(Color.WHITE);

                // Touch stays on so long press and drag can highlight points. Scaling is switched
                // off further down.
                lineChart.setTouchEnabled(true);

                // Only two gestures are handled. A long press highlights the point under the
                // finger and refreshes the summary. When the gesture ends, the highlight is
                // removed and the summary falls back to the latest values, so a highlight does not
                // outlast the touch.
                lineChart.setOnChartGestureListener(new OnChartGestureListener() {
                    @Override
                    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                    }

                    @Override
                    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                        lineChart.highlightValue(null);
                        updateTrendValues(null, helper);
                    }

                    @Override
                    public void onChartLongPressed(MotionEvent me) {
                        Highlight highlight = lineChart.getHighlightByTouchPoint(me.getX(), me.getY());
                        lineChart.highlightValue(highlight);
                        updateTrendValues(highlight, helper);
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
                // Selections the chart makes by itself, such as drag highlighting, go through the
                // same update, so the summary texts follow the highlight.
                lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        updateTrendValues(h, helper);
                    }

                    @Override
                    public void onNothingSelected() {
                        updateTrendValues(null, helper);
                    }
                });

                lineChart.setDrawGridBackground(false);

                // The two floating markers, one of type X and one of type Y with the same layout,
                // are only created when there is trend data. Without data, setFloatViews is not
                // called on this bind.
                if (detailTrend.fundManagerTrendBean != null) {
                    CustomManagerMarkerView xMarkerView = new CustomManagerMarkerView(getContext(),
                            CustomManagerMarkerView.MarkerType.X,
                            R.layout.custom_marker_view);
                    CustomManagerMarkerView yMarkerView = new CustomManagerMarkerView(getContext(),
                            CustomManagerMarkerView.MarkerType.Y,
                            R.layout.custom_marker_view);
                    // set the marker to the chart
                    xMarkerView.setChartView(lineChart);
                    yMarkerView.setChartView(lineChart);
                    lineChart.setFloatViews(xMarkerView, yMarkerView);
                }

                lineChart.setExtraBottomOffset(3f);

                lineChart.setDragEnabled(true);
                // Scaling is off, so the full range is always shown. Dragging cannot pan and, with
                // the library's default highlight-per-drag, moves the highlight instead. Pinch
                // zoom only matters while scaling is enabled.
                lineChart.setScaleEnabled(false);

                // if disabled, scaling can be done on x- and y-axis separately
                lineChart.setPinchZoom(false);

                // X labels sit below the plot and vertical grid lines are off, so the dashed
                // pattern set just before only takes effect if grid lines are turned back on.
                XAxis xAxis = lineChart.getXAxis();
                xAxis.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0f);
                xAxis.setDrawGridLines(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


                Legend xLegend = lineChart.getLegend();

                xAxis.setAxisLineColor(resolveColor(R.color.color_bg_hold_tab));
                xAxis.setAxisLineWidth(1f);

                xLegend.setEnabled(false);

                xAxis.setXOffset(0f);

                xAxis.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
                xAxis.setTextSize(10f);

                // All three series use the library's default left axis. The right axis is disabled
                // so no second scale is drawn.
                YAxis yAxisLeft = lineChart.getAxisLeft();

                yAxisLeft.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0f);
                YAxis yAxisRight = lineChart.getAxisRight();
                yAxisRight.setEnabled(false);
                yAxisLeft.setDrawAxisLine(false);

                yAxisLeft.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
                yAxisLeft.setTextSize(10f);
                yAxisLeft.setGridColor(resolveColor(R.color.color_border));
                // The percent formatter is installed only when there is data. Values are already
                // in percent, so a label just rounds to two places: 1.5 shows as 1.50%.
                if (detailTrend.fundManagerTrendBean != null) {
                    yAxisLeft.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
                        }
                    });
                }

                // --------------------Tab Layout
                CommonTabLayout tabLayout = helper.getView(R.id.tl_time);
                // Tab titles come from a string array resource and are built only while the layout
                // has none, so a recycled holder reuses its tabs.
                if (tabLayout.getTabCount() == 0) {
                    String[] tabs = getContext().getResources().getStringArray(R.array.fund_manager_detail_time_tabs);
                    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                    for (String str : tabs) {
                        tabEntities.add(new CommonTabBean(str));
                    }
                    tabLayout.setTabData(tabEntities);
                }
                // The listener from an earlier bind captured that bind's item. It is removed
                // before the current tab changes, and a listener for this item is attached after.
                tabLayout.setOnTabSelectListener(null);
                // timeSelection codes 1, 3, 4 and 5 map to tab positions 0, 2, 3 and 4. Any other
                // code, including 2 or an unset 0, selects position 1.
                int tabTrendSelection;
                // 时间区间值与 tab 下标的对应
                switch (detailTrend.timeSelection) {
                    case 1:
                        tabTrendSelection = 0;
                        break;
                    case 3:
                        tabTrendSelection = 2;
                        break;
                    case 4:
                        tabTrendSelection = 3;
                        break;
                    case 5:
                        tabTrendSelection = 4;
                        break;
                    default:
                        tabTrendSelection = 1;
                        break;
                }
                // The spacers and the similar-average texts show only on tab position 1. Every
                // other period hides them.
                helper.setGone(R.id.sp_margin, tabTrendSelection != 1)
                        .setGone(R.id.sp_margin2, tabTrendSelection != 1)
                        .setGone(R.id.tv_similar_ave_desc, tabTrendSelection != 1)
                        .setGone(R.id.tv_fund_similar_ave, tabTrendSelection != 1);
                // setCurrentTab runs while no listener is attached, so moving the tab to the
                // stored period does not report a period change.
                tabLayout.setCurrentTab(tabTrendSelection);
                // A tap first writes position + 1 into the item's timeSelection, so a later rebind
                // restores the same tab. Positions outside 0 to 4 leave it unchanged.
                tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        switch (position) {
                            case 0:
                                detailTrend.timeSelection = 1;
                                break;
                            case 1:
                                detailTrend.timeSelection = 2;
                                break;
                            case 2:
                                detailTrend.timeSelection = 3;
                                break;
                            case 3:
                                detailTrend.timeSelection = 4;
                                break;
                            case 4:
                                detailTrend.timeSelection = 5;
                                break;
                        }
                        // Only the new period is reported, together with the manager name. The
                        // chart is not redrawn here and changes only when the row is bound again
                        // with new trend data.
                        if (listener != null) {
                            listener.onSwitchMonth(detailTrend.managerName, detailTrend.timeSelection);
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });

                // --------------------Tab Layout
                ArrayList<Entry> values1 = new ArrayList<>();
                ArrayList<Entry> values2 = new ArrayList<>();
                ArrayList<Entry> values3 = new ArrayList<>();

                // values1 holds the fund series, values2 the index series and values3 the similar
                // average. Every entry's x is the bean's time in seconds, which the x formatter
                // turns back into a date.
                FundManagerTrendResp.FundManagerTrendBean trendBean = detailTrend.fundManagerTrendBean;
                if (trendBean != null) {
                    List<FundManagerBean> fundManagerBeans = trendBean.fundManager;
                    // A copy of the index list is used, or null when there is none.
                    // mergeFundRecords and retainCommon treat that null as no index.
                    List<IndexBean> indexBeans = trendBean.index != null ? new ArrayList<>(trendBean.index) : null;

                    List<FundManagerBean> fundManagerBeanList1 = new ArrayList<>();
                    List<IndexBean> indexBeans2 = new ArrayList<>();
                    List<AvgBean> avgList = trendBean.avg;

                    // retainList is the fund records, or the index records when there are no fund
                    // records, limited to those equal to some index record. The fund and index
                    // lists are then each cut to members of retainList, so both cover only the
                    // common records. Membership uses the beans' equals. With a null or empty
                    // index list the fund series stays whole. The average series is never
                    // filtered.
                    List<IRetain> retainList = mergeFundRecords(fundManagerBeans, indexBeans, avgList);

                    // ---------------------------
                    fundManagerBeanList1.addAll(retainCommon(trendBean.fundManager, retainList));

                    indexBeans2.addAll(retainCommon(indexBeans, retainList));

                    // ---------------------------

                    for (int i = 0; i < fundManagerBeanList1.size(); i++) {
                        // Fund y is DataValue rounded half-up to two places, so 12.345 becomes
                        // 12.35. The bean rides along as entry data so updateTrendValues can read
                        // it back from a highlighted entry.
                        values1.add(new Entry(fundManagerBeanList1.get(i).timeInSecond,
                                roundToFloat(fundManagerBeanList1.get(i).DataValue, 2),
                                fundManagerBeanList1.get(i)));
                    }

                    // Index y is the daily growth rate times 100, so it sits on the same percent
                    // scale as the fund: 0.01236 becomes 1.24.
                    for (int i = 0; i < indexBeans2.size(); i++) {
                        values2.add(new Entry(indexBeans2.get(i).timeInSecond,
                                roundPercentToFloat(indexBeans2.get(i).ValueDailyGrowthRate, 2),
                                indexBeans2.get(i)));
                    }

                    // The average list may be null. It adds one entry per bean, unfiltered and
                    // rounded like the fund values.
                    if (avgList != null) {
                        for (int i = 0; i < avgList.size(); i++) {
                            values3.add(new Entry(avgList.get(i).timeInSecond,
                                    roundToFloat(avgList.get(i).ReturnTypeAvg, 2),
                                    avgList.get(i)));
                        }
                    }
                    // Axis x values are seconds. Each float is rounded to a whole second,
                    // multiplied by 1000 to get milliseconds, and formatted with the
                    // format_source_year pattern.
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return DateUtils2.formatTime(BigDecimal.valueOf(value)
                                    .setScale(0, BigDecimal.ROUND_HALF_UP)
                                    .longValue() * 1000L, resolveString(R.string.format_source_year));
                        }
                    });
                    // Sets exactly three evenly spaced date labels and keeps the first and last
                    // inside the chart.
                    configureXAxisLabels(lineChart, fundManagerBeanList1.size());
                    // create a dataset and give it a type
                    LineDataSet set1 = new LineDataSet(values1, "DataSet 1");

                    // Fund line: red, 1.5 wide, no point circles. It is the only series with
                    // highlighting enabled, so touch highlights and the highlight lines always
                    // land on fund points.
                    set1.setDrawIcons(false);
                    set1.setDrawValues(false);
                    set1.setDrawCircles(false);
                    // 折线颜色
                    set1.setColor(resolveColor(R.color.color_fund_detail_chart_line_red));

                    set1.setCircleHoleColor(resolveColor(R.color.color_red));

                    // 折线宽度
                    set1.setLineWidth(1.5f);
                    // 节点圆点大小
                    set1.setCircleRadius(3f);

                    // The chart's highlighter skips sets with highlighting disabled. The index and
                    // average entries are therefore found by x in updateTrendValues rather than by
                    // their own highlights.
                    set1.setHighlightEnabled(true);
                    set1.enableDashedHighlightLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0f);
                    // 高亮线宽度
                    set1.setHighlightLineWidth(0.5f);
                    // 高亮线颜色
                    set1.setHighLightColor(resolveColor(R.color.color_fund_detail_chart_line_red));
                    set1.setDrawHighlightIndicators(true);

                    // 空心圆点
                    set1.setDrawCircleHole(true);
                    // 空心圆点的颜色
                    set1.setCircleHoleColor(resolveColor(R.color.color_fund_detail_chart_line_red));

                    // draw legend entry as line
                    set1.setFormLineWidth(1f);
                    set1.setFormSize(15.f);
                    set1.setValueTextSize(9f);

                    // This call replaces the dip-based dash pattern set above, so the highlight
                    // lines use 10-pixel dashes with 5-pixel gaps.
                    set1.enableDashedHighlightLine(10f, 5f, 0f);
                    // The fund area fills from the line down to the left axis minimum instead of
                    // to zero, so negative stretches also fill toward the bottom edge. The fill
                    // uses the faded red drawable.
                    set1.setDrawFilled(true);
                    set1.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                            return lineChart.getAxisLeft().getAxisMinimum();
                        }
                    });
                    set1.setFillDrawable(resolveDrawable(R.drawable.bg_chat_fade_red));

                    // ------------------------------------
                    // create a dataset and give it a type
                    LineDataSet set2 = new LineDataSet(values2, "DataSet 2");
                    // Index line: orange, 1 wide, no fill and no highlight. Its fill formatter has
                    // no visible effect while filling is off.
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setDrawCircles(false);
                    set2.setColor(resolveColor(R.color.color_fund_detail_chart_line_orange));

                    set2.setLineWidth(1f);
                    set2.setCircleRadius(3f);
                    set2.setHighlightEnabled(false);
                    set2.setDrawCircleHole(false);

                    set2.setDrawFilled(false);
                    set2.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                            return lineChart.getAxisLeft().getAxisMinimum();
                        }
                    });

                    // ------------------------------------
                    // create a dataset and give it a type
                    LineDataSet set3 = new LineDataSet(values3, "DataSet 3");
                    // Average line: blue, with the same settings as the index line.
                    set3.setDrawIcons(false);
                    set3.setDrawValues(false);
                    set3.setDrawCircles(false);
                    set3.setColor(resolveColor(R.color.color_fund_detail_chart_line_blue));

                    set3.setLineWidth(1f);
                    set3.setHighlightEnabled(false);
                    set3.setDrawCircleHole(false);

                    set3.setDrawFilled(false);
                    set3.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                            return lineChart.getAxisLeft().getAxisMinimum();
                        }
                    });

                    // The chart draws sets in list order, so the fund line is painted last, on top
                    // of the other two.
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set3);
                    dataSets.add(set2);
                    dataSets.add(set1); // add the data sets

                    // create a data object with the data sets
                    LineData data = new LineData(dataSets);

                    // set data
                    lineChart.setData(data);

                    // The summary shows the latest values as soon as data is set, without waiting
                    // for a touch.
                    updateTrendValues(null, helper);
                } else {
                    // clear() removes series left from an earlier bind of this holder, so the
                    // no-data text appears instead.
                    lineChart.clear();
                }
                // The one-second x animation replays on every bind of this row, including rebinds
                // after a period change.
                lineChart.animateX(1000);
                Legend legend = lineChart.getLegend();
                legend.setForm(Legend.LegendForm.LINE);

                // The no-data text and colour only show while the chart has no data, as after
                // clear().
                lineChart.setNoDataText("暂无相关数据");
                lineChart.setNoDataTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
                lineChart.setDescription(null);
                break;
            }
            // Risk level row: four figures, each with a display value and a LevelProgressView
            // level. These are earning capacity, maximum drawdown, Sharpe ratio and volatility.
            case 64: {
                FundManagerDetailData.FundManagerLevel detailLevel = (FundManagerDetailData.FundManagerLevel) item;

                LevelProgressView levelProgressView1 = helper.getView(R.id.lpv_earning_capacity);
                LevelProgressView levelProgressView2 = helper.getView(R.id.lpv_maximum_drawdown);
                LevelProgressView levelProgressView3 = helper.getView(R.id.lpv_sharpe_ratio);
                LevelProgressView levelProgressView4 = helper.getView(R.id.lpv_volatility);
                if (detailLevel.scoreBean != null) {
                    String scoreStr1 = "- -";
                    // profitRate and sharpeRatioValue go through formatFund, while returnValue and
                    // waveValue go through formatFundPercent. A null from either keeps the
                    // placeholder. Only the Sharpe figure has no percent sign.
                    BigDecimal earningCapacity = FundFormatUtils.formatFund(detailLevel.scoreBean.profitRate, 2);
                    if (earningCapacity != null) {
                        scoreStr1 = earningCapacity.toPlainString() + "%";
                    }
                    String scoreStr2 = "- -";
                    BigDecimal maximum = FundFormatUtils.formatFundPercent(detailLevel.scoreBean.returnValue, 2);
                    if (maximum != null) {
                        scoreStr2 = maximum.toPlainString() + "%";
                    }
                    String scoreStr3 = "- -";
                    BigDecimal sharp = FundFormatUtils.formatFund(detailLevel.scoreBean.sharpeRatioValue, 2);
                    if (sharp != null) {
                        scoreStr3 = sharp.toPlainString();
                    }
                    String scoreStr4 = "- -";
                    BigDecimal volatility = FundFormatUtils.formatFundPercent(detailLevel.scoreBean.waveValue, 2);
                    if (volatility != null) {
                        scoreStr4 = volatility.toPlainString() + "%";
                    }
                    helper.setText(R.id.tv_earning_capacity, scoreStr1)
                            .setText(R.id.tv_maximum_drawdown, scoreStr2)
                            .setText(R.id.tv_sharpe_ratio, scoreStr3)
                            .setText(R.id.tv_volatility, scoreStr4);

                    // Levels come from separate strings (profit, returnX, sharpeRatio, wave),
                    // which setLevelFromValue sorts into one of four bands.
                    setLevelFromValue(levelProgressView1, detailLevel.scoreBean.profit);
                    setLevelFromValue(levelProgressView2, detailLevel.scoreBean.returnX);
                    setLevelFromValue(levelProgressView3, detailLevel.scoreBean.sharpeRatio);
                    setLevelFromValue(levelProgressView4, detailLevel.scoreBean.wave);

                    // A group is hidden only when both its value string and its level string are
                    // empty. Either one keeps it visible.
                    helper.setGone(R.id.gp_capacity, TextUtils.isEmpty(detailLevel.scoreBean.profitRate)
                            && TextUtils.isEmpty(detailLevel.scoreBean.profit))
                            .setGone(R.id.gp_maximum_drawdown, TextUtils.isEmpty(detailLevel.scoreBean.returnValue)
                                    && TextUtils.isEmpty(detailLevel.scoreBean.returnX))
                            .setGone(R.id.gp_sharpe_ratio, TextUtils.isEmpty(detailLevel.scoreBean.sharpeRatioValue)
                                    && TextUtils.isEmpty(detailLevel.scoreBean.sharpeRatio))
                            .setGone(R.id.gp_volatility, TextUtils.isEmpty(detailLevel.scoreBean.waveValue)
                                    && TextUtils.isEmpty(detailLevel.scoreBean.wave))
                    ;
                } else {
                    // Without a score bean, the texts show the placeholder and the bars are
                    // cleared so a recycled holder drops its earlier levels.
                    helper.setText(R.id.tv_earning_capacity, "- -")
                            .setText(R.id.tv_maximum_drawdown, "- -")
                            .setText(R.id.tv_sharpe_ratio, "- -")
                            .setText(R.id.tv_volatility, "- -");

                    levelProgressView1.clear();
                    levelProgressView2.clear();
                    levelProgressView3.clear();
                    levelProgressView4.clear();
                }

                break;
            }
            // The distribution row is built in refreshDistribute, which the row's year tabs call
            // again when a year is selected.
            case 65:
                refreshDistribute(helper, (FundManagerDetailData.FundManagerDistribute) item);
                break;
            // Current funds: the title shows the fund count, or 0 when the item or its data is
            // null. A new child adapter is created on every bind and replaces whatever adapter the
            // recycled list had.
            case 66: {
                FundManagerDetailData.FundManagerCurrentFunds currentFunds = (FundManagerDetailData.FundManagerCurrentFunds) item;

                helper.setText(R.id.tv_title_desc, formatString(R.string.fund_manager_detail_format_current_funds_title,
                        currentFunds != null && currentFunds.data != null ? currentFunds.data.size() : 0));

                RecyclerView currentFundsRv = helper.getView(R.id.rv_funds);
                currentFundsRv.setItemAnimator(null);
                final FundManagerCurrentFundsChildAdapter currentFundsAdapter = new FundManagerCurrentFundsChildAdapter(
                        currentFunds != null ? currentFunds.data : null);
                currentFundsRv.setLayoutManager(new LinearLayoutManager(getContext()));
                // The position refers to the child adapter, so getItem reads the tapped fund from
                // this nested list. Its code and name go to onFundClick.
                currentFundsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null) {
                            FundManagerFundListResp.FundManagerFundBean item = currentFundsAdapter.getItem(position);
                            listener.onFundClick(item.fundCode, item.fundName);
                        }
                    }
                }, true);
                // A child-view tap passes the child adapter and position to onToggleOptional, so
                // the receiver can update that row of this nested list directly.
                currentFundsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null) {
                            listener.onToggleOptional(currentFundsAdapter, position, currentFundsAdapter.getItem(position));
                        }
                    }
                }, true);
                currentFundsRv.setAdapter(currentFundsAdapter);
                break;
            }
            // History funds: handled like current funds, but a header is inflated and added to the
            // new child adapter, and bottom padding is set on the list.
            case 67: {
                FundManagerDetailData.FundManagerHistoryFunds historyFunds = (FundManagerDetailData.FundManagerHistoryFunds) item;

                RecyclerView historyFundsRv = helper.getView(R.id.rv_funds);

                // The header is inflated against the list's parent for its layout params but not
                // attached, because addHeaderView takes it over. A fresh header is inflated on
                // every bind, together with the fresh adapter.
                View historyFundHeaderView = LayoutInflater.from(getContext())
                        .inflate(R.layout.header_fund_manager_detail_history_funds, (ViewGroup) historyFundsRv.getParent(), false);
                historyFundsRv.setPadding(0, 0, 0, resolveDimensionPixelSize(R.dimen.fund_manager_detail_list_padding_bottom));

                helper.setText(R.id.tv_title_desc, formatString(R.string.fund_manager_detail_format_history_funds_title,
                        historyFunds != null && historyFunds.data != null ? historyFunds.data.size() : 0));

                historyFundsRv.setItemAnimator(null);
                final FundManagerHistoryFundsChildAdapter historyFundsAdapter = new FundManagerHistoryFundsChildAdapter(
                        historyFunds != null ? historyFunds.data : null);
                historyFundsAdapter.addHeaderView(historyFundHeaderView);
                historyFundsRv.setLayoutManager(new LinearLayoutManager(getContext()));
                historyFundsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null) {
                            FundManagerFundListResp.FundManagerFundBean item = historyFundsAdapter.getItem(position);
                            listener.onFundClick(item.fundCode, item.fundName);
                        }
                    }
                }, true);
                historyFundsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (listener != null) {
                            listener.onToggleOptional(historyFundsAdapter, position, historyFundsAdapter.getItem(position));
                        }
                    }
                }, true);
                historyFundsRv.setAdapter(historyFundsAdapter);
                break;
            }
            // Reverse stock split list: a header and a fresh child adapter are bound as for
            // history funds, with no item or child tap handling.
            case 68: {
                FundManagerDetailData.FundManagerReserveStockSplit reverseStockSplit = (FundManagerDetailData.FundManagerReserveStockSplit) item;

                String stockSplitTitle = resolveString(R.string.fund_manager_detail_format_stock_split_title);
                SpannableString titleSs = new SpannableString(stockSplitTitle);
                // Both spans style the title from index 8 to its end with the s12 size and the
                // secondary colour. A title resource shorter than 8 characters makes setSpan
                // throw.
                titleSs.setSpan(new AbsoluteSizeSpan(resolveDimensionPixelSize(R.dimen.s12)), 8,
                        stockSplitTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleSs.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_sub_text_secondary)), 8,
                        stockSplitTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_title_desc, titleSs);

                RecyclerView stockSplitRv = helper.getView(R.id.rv_funds);

                View stockSplitHeaderView = LayoutInflater.from(getContext())
                        .inflate(R.layout.header_fund_manager_detail_reverse_stock_split, (ViewGroup) stockSplitRv.getParent(), false);
                stockSplitRv.setPadding(0, 0, 0, resolveDimensionPixelSize(R.dimen.fund_manager_detail_list_padding_bottom));
                stockSplitRv.setItemAnimator(null);
                BaseQuickAdapter<ReverseStockSplitResp.ReverseStockSplitBean, CustomViewHolder> stockSplitAdapter =
                        new FundManagerStockSplitChildAdapter(reverseStockSplit != null ? reverseStockSplit.data : null);
                stockSplitAdapter.addHeaderView(stockSplitHeaderView);
                stockSplitRv.setLayoutManager(new LinearLayoutManager(getContext()));
                stockSplitRv.setAdapter(stockSplitAdapter);
                break;
            }
            // Community rows are bound by bindCommunity. The item must be a
            // SearchResp.CommunityDataBean.
            case 33: {
                SearchResp.CommunityDataBean communityDataBean = (SearchResp.CommunityDataBean) item;

                bindCommunity(helper, communityDataBean);
                break;
            }
            default:
        }
    }

    /**
     * Fills a community post card: author, time, a body clipped to three lines, comment and like
     * counts, VIP mark, avatar, up to four photo thumbnails, and a background that depends on
     * whether the post is last. Photo taps and taps on blank space in the photo strip go to the
     * listener along with the post.
     */
    private void bindCommunity(CustomViewHolder helper, SearchResp.CommunityDataBean data) {
        // createdAt is formatted with two DateUtils2 patterns. A null result is shown as an empty
        // string.
        String timeDesc = DateUtils2.formatTime(data.createdAt, resolveString(R.string.format_source_date_time),
                resolveString(R.string.format_source_date_time_new));
        EllipsizeTextView contentView = helper.getView(R.id.tv_dynamic_content);
        contentView.setMaxLines(3);
        // The ellipsis suffix leaves its first three characters, the dots, in the text colour and
        // paints the rest blue. EllipsizeTextView appends it when the body runs past three lines.
        SpannableString ellipsizeText = new SpannableString("...全文");
        ellipsizeText.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_blue)), 3, ellipsizeText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setEllipsizeText(ellipsizeText, 0);
        contentView.setText(nullToEmpty(data.niuboCont));

        // A missing user or user name gives an empty name.
        String userName = data.user == null || data.user.name == null ? "" : data.user.name;
        // Zero comments or likes show a fixed label instead of a number, and other counts go
        // through TextHelper.formatNum. isPraise equal to 1 means liked and picks the red text and
        // the filled icon. The tag flow layout is always hidden here.
        helper.setText(R.id.tv_community_name, userName)
                .setText(R.id.tv_community_time, nullToEmpty(timeDesc))
                .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(data.niuboCont))
                .setGone(R.id.tfl_community, true)
                .setText(R.id.tv_community_comment,
                        data.commentNum == 0 ? "评论" : TextHelper.formatNum(data.commentNum))
                .setText(R.id.tv_community_like,
                        data.praiseNum == 0 ? "点赞" : TextHelper.formatNum(data.praiseNum))
                .setTextColor(R.id.tv_community_like,
                        resolveColor(data.isPraise == 1 ? R.color.color_red : R.color.color_sub_text_secondary))
                .setImageResource(R.id.iv_like,
                        data.isPraise == 1 ? R.drawable.ic_community_liked : R.drawable.ic_community_like);

        // A missing user counts as type 0 for the VIP mark.
        StudioUtil.INSTANCE.setVipStatus(data.user == null ? 0 : data.user.type,
                helper.getView(R.id.iv_auth));

        // The avatar comes from userItem, not user, and an empty string is passed when it is
        // absent.
        String avatar = "";
        if (data.userItem != null && data.userItem.avatar != null) {
            avatar = data.userItem.avatar;
        }
        AvatarLoader.loadNormalAvatar(getContext(), helper.getView(R.id.iv_community_avatar), avatar);

        // Taps on blank space in the photo strip report the holder's data position and the post,
        // so the receiver can treat them as a tap on the post.
        RecyclerView photosRv = helper.getView(R.id.rv_photos);
        photosRv.setOnTouchListener(new BlankTouchListener() {
            @Override
            public void onBlankTouch() {
                if (listener != null) {
                    listener.onBlankClick(getDataPosition(helper), data);
                }
            }
        });
        // The strip is hidden when there are no images, so a recycled holder does not show earlier
        // photos.
        if (data.niuboImg != null && data.niuboImg.size() > 0) {
            photosRv.setVisibility(View.VISIBLE);
            photosRv.setNestedScrollingEnabled(false);
            int imgMargin = resolveDimensionPixelSize(R.dimen.main_community_img_margin);
            // The decoration and the horizontal layout manager are added only once, with a null
            // layout manager marking a fresh view. addItemDecoration appends, so adding on every
            // bind would stack margins on recycled holders.
            if (photosRv.getLayoutManager() == null) {
                photosRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                               @NonNull RecyclerView.State state) {
                        // Each photo gets imgMargin on both sides, so neighbouring photos sit 2 ×
                        // imgMargin apart.
                        outRect.left = imgMargin;
                        outRect.right = imgMargin;
                    }
                });
                photosRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
            // At most four photos are listed. The first three carry a count of 0, the fourth
            // carries niuboImg.size() - 3, and the loop then stops. Six images give the fourth
            // photo 3, and exactly four images give it 1.
            List<MultiItemEntity> photos = new ArrayList<>();
            for (int i = 0; i < data.niuboImg.size(); i++) {
                String url = data.niuboImg.get(i);
                // 第 4 张带上剩余图片数量，之后的不再显示
                if (i == 3) {
                    photos.add(new MainPhotoBean(url, data.niuboImg.size() - 3));
                    break;
                }
                photos.add(new MainPhotoBean(url, 0));
            }
            // A new photo adapter is created on every bind. A photo tap passes its position in the
            // strip, 0 to 3, together with the post.
            CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> photoAdapter = new MainCommunityPhotoAdapter(photos);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onPhotoClick(position, data);
                    }
                }
            }, true);
            photosRv.setAdapter(photoAdapter);
        } else {
            photosRv.setVisibility(View.GONE);
        }

        // The last post gets the bottom card background and no divider. Others get a plain white
        // background and a divider, set each time because holders are recycled.
        if (data.isLastItem()) {
            helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom)
                    .setVisible(R.id.view_divider, false);
        } else {
            helper.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white))
                    .setVisible(R.id.view_divider, true);
        }
    }

    /**
     * Draws one year's industry distribution as four stacked bars, one per quarter, plus tags
     * naming the coloured industries. Year tabs come from the map keys. Selecting a tab stores its
     * position in detailDistribute.tabSelection and calls this method again for the same holder.
     * The chart settings below are applied on every call, even when the method returns early for
     * empty data.
     */
    private void refreshDistribute(CustomViewHolder helper, FundManagerDetailData.FundManagerDistribute detailDistribute) {
        TagFlowLayout distributeTags = helper.getView(R.id.tfl_distribute);

        BarChart distributeBarChart = helper.getView(R.id.bar_chart_distribute);

        // The no-data text shows after clear() on the empty-data path below.
        distributeBarChart.setNoDataText("暂无相关数据");
        distributeBarChart.setNoDataTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));

        distributeBarChart.setDescription(null);
        distributeBarChart.setExtraBottomOffset(3f);
        // scaling and dragging
        distributeBarChart.setDragEnabled(true);
        // Scaling and pinch zoom are off, so the four bars always fill the chart width.
        distributeBarChart.setScaleEnabled(false);
        distributeBarChart.setPinchZoom(false);

        distributeBarChart.setFitBars(true); // make the x-axis fit exactly all bars

        XAxis barXAxis = distributeBarChart.getXAxis();
        barXAxis.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0f);
        barXAxis.setDrawGridLines(false);
        barXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        Legend barXLegend = distributeBarChart.getLegend();
        barXAxis.setAxisLineColor(resolveColor(R.color.color_bg_hold_tab));
        barXAxis.setAxisLineWidth(1f);
        barXLegend.setEnabled(false);

        barXAxis.setXOffset(0f);

        barXAxis.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
        barXAxis.setTextSize(11f);

        // A minimum spacing of 0.3 is added at the start of the x range. Four labels match the
        // four quarter bars at x 0 to 3.
        barXAxis.setSpaceMin(0.3f);

        barXAxis.setLabelCount(4);

        YAxis barYAxisLeft = distributeBarChart.getAxisLeft();
        YAxis barYAxisRight = distributeBarChart.getAxisRight();

        barYAxisRight.setEnabled(false);

        barYAxisLeft.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0f);

        // The value axis starts at zero.
        barYAxisLeft.setAxisMinimum(0f);

        barYAxisLeft.setDrawAxisLine(false);

        barYAxisLeft.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
        barYAxisLeft.setTextSize(11f);

        barYAxisLeft.setGridColor(resolveColor(R.color.color_border));

        // Value labels are whole percents, so 37.6 shows as 38%.
        barYAxisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
            }
        });

        // A missing or empty year map hides the tags and clears the chart. The year tabs are left
        // as they were.
        List<IndustryBean> distributedList = new ArrayList<>();
        if (detailDistribute.data == null || detailDistribute.data.isEmpty()) {
            distributeTags.setVisibility(View.GONE);
            distributeBarChart.clear();
            return;
        }

        // The map key is written onto each bean as its year, so tab titles and bar labels can read
        // it later. Years follow the map's iteration order.
        for (Map.Entry<String, IndustryBean> entry : detailDistribute.data.entrySet()) {
            entry.getValue().year = entry.getKey();
            distributedList.add(entry.getValue());
        }

        // 最多5个年份
        if (distributedList.size() > 5) {
            // Only the first five years in iteration order are kept, and the list is then
            // reversed. The last year after reversal is the default tab below.
            distributedList = distributedList.subList(0, 5);
        }
        Collections.reverse(distributedList);

        // ------------------------------------------------------------------
        CommonTabLayout timeTab = helper.getView(R.id.tl_time);
        // The old listener captured an earlier holder and item. It is removed before the tab is
        // touched, and a fresh one is attached after.
        timeTab.setOnTabSelectListener(null);
        // Tab titles are built only while the layout has none, so a recycled holder keeps the
        // titles it already has.
        if (timeTab.getTabCount() == 0) {
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (IndustryBean entry : distributedList) {
                tabEntities.add(new CommonTabBean(nullToEmpty(entry.year)));
            }
            timeTab.setTabData(tabEntities);
        }
        // A stored selection outside 0 to size - 1, such as -1 or 5 with three years, falls back
        // to the last year, which is index 2 for three years.
        int timeTabSelection = detailDistribute.tabSelection >= 0
                && detailDistribute.tabSelection < distributedList.size() ?
                detailDistribute.tabSelection :
                distributedList.size() - 1;
        // The tab is set only when it differs, so re-entry from onTabSelect leaves the tapped tab
        // as it is.
        if (timeTab.getCurrentTab() != timeTabSelection) {
            timeTab.setCurrentTab(timeTabSelection);
        }
        // A tap stores the position on the item, so a rebind keeps the chosen year, and then
        // redraws through this same method.
        timeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                detailDistribute.tabSelection = position;
                refreshDistribute(helper, detailDistribute);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // -------------------------------------------------------------------------
        IndustryBean distributedBean = distributedList.get(timeTabSelection);
        // -----------------------------
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();

        // 行业颜色取自最近一个有数据的季度
        List<QuarterBean> colorQuarter = distributedBean.Q4;

        // If all four quarters are empty, no industry tags are added and every bar below becomes
        // the placeholder.
        if (colorQuarter == null || colorQuarter.isEmpty()) {
            colorQuarter = distributedBean.Q3;
        }

        if (colorQuarter == null || colorQuarter.isEmpty()) {
            colorQuarter = distributedBean.Q2;
        }

        if (colorQuarter == null || colorQuarter.isEmpty()) {
            colorQuarter = distributedBean.Q1;
        }

        // Only the first four industries of the colour quarter get their own segment.
        if (colorQuarter != null && colorQuarter.size() > 4) {
            colorQuarter = colorQuarter.subList(0, 4);
        }

        // Colour slots 0 to 3 follow the order of colorQuarter. Slot 4, gray, is always used for
        // the other segment and tag.
        int[] colorArray;
        colorArray = new int[]{
                R.color.color_fund_manager_detail_green,
                R.color.color_fund_manager_detail_blue,
                R.color.color_fund_manager_detail_red,
                R.color.color_fund_manager_detail_orange,
                R.color.color_fund_manager_detail_gray
        };

        // 设置下面的 tags
        List<FundManagerColorBean> industryList = new ArrayList<>();
        // Industry tag i gets colour slot i, so tags and stack segments share colours by position.
        if (colorQuarter != null) {
            // colorQuarter is already cut to at most 4 industries, each with its own tag and colour.
            for (int i = 0; i < colorQuarter.size(); i++) {
                industryList.add(new FundManagerColorBean(colorQuarter.get(i).IndustryName, colorArray[i]));
            }
        }
        // The other tag is always added last, even when there are no industry tags.
        industryList.add(new FundManagerColorBean("其他", R.color.color_fund_manager_detail_gray));

        // Tags are shown again because the empty-data path above hides them.
        distributeTags.setVisibility(View.VISIBLE);
        distributeTags.setAdapter(new FundManagerTagAdapter(getContext(), industryList));

        // Every quarter bar is built the same way. With a colour quarter and a non-empty list for
        // that quarter, it becomes a stacked bar. Otherwise a transparent bar 100 high with a thin
        // divider-coloured border marks the empty quarter.
        BarDataSet barDataSet1;
        BarDataSet barDataSet2;
        BarDataSet barDataSet3;
        BarDataSet barDataSet4;
        // Both lists are reused across quarters and cleared before each later quarter fills them.
        List<QuarterBean> distributeList = new ArrayList<>();
        List<Float> marketValueRatioList = new ArrayList<>();
        // ----------------------------------------------------------------------------
        if (colorQuarter != null && distributedBean.Q1 != null && !distributedBean.Q1.isEmpty()) {
            List<Integer> colors = new ArrayList<>();

            // intersectQuarters returns this quarter's beans for the colour industries in
            // colour-quarter order, so each segment sits at the same stack position as its tag. An
            // industry missing from this quarter simply gets no segment.
            distributeList = intersectQuarters(distributedBean.Q1, colorQuarter);

            // sumMarketValueRatio here totals only the shown segments. It is a local float that
            // hides the method of the same name, which is still called below with a list argument.
            float sumMarketValueRatio = 0f;
            for (QuarterBean bean : distributeList) {
                // A ratio that formatFund returns null for is skipped together with its colour, so
                // values and colours stay aligned.
                BigDecimal marketValueRatio = FundFormatUtils.formatFund(bean.MarketValueRatio, 2);
                if (marketValueRatio == null) {
                    continue;
                }
                sumMarketValueRatio += marketValueRatio.floatValue();

                marketValueRatioList.add(marketValueRatio.floatValue());

                // Colours are matched by industry name in industryList. intersectQuarters only
                // returns names from colorQuarter, and industryList was built from it, so every
                // kept bean finds its colour.
                for (FundManagerColorBean colorBean : industryList) {
                    if (bean.IndustryName != null && bean.IndustryName.equals(colorBean.getName())) {
                        colors.add(resolveColor(colorBean.getColorRes()));
                        break;
                    }
                }
            }

            // The gray colour for the other segment is appended last, matching the last stacked
            // value.
            colors.add(resolveColor(colorArray[4]));

            ArrayList<BarEntry> values = new ArrayList<>();

            float[] vals;
            if (!marketValueRatioList.isEmpty()) {
                // 最后一段为"其他"，取季度总占比减去已展示行业的占比
                vals = new float[marketValueRatioList.size() + 1];
                // Stack values are the shown ratios in order, with one extra slot at the end for
                // the other segment.
                for (int i = 0; i < marketValueRatioList.size(); i++) {
                    vals[i] = marketValueRatioList.get(i);
                }
                // The other segment is the quarter's full ratio sum minus the shown ratios. Q1
                // ratios A 30, B 20 and C 10 with colour industries A and B give the stack 30, 20
                // and 60 - 50 = 10.
                vals[vals.length - 1] = sumMarketValueRatio(distributedBean.Q1) - sumMarketValueRatio;
                // The Q1 bar sits at x 0 with data 1. Q2 to Q4 use x 1 to 3 and data 2 to 4.
                values.add(new BarEntry(0f, vals, 1));

                // The label is the year followed by Q and the quarter number, and the x axis
                // formatter shows this label under the bar.
                BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 1);
                set1.setColors(colors);
                barDataSet1 = set1;
            } else {
                // No colour industry had a usable ratio in this quarter, so it gets the same
                // placeholder as an empty quarter.
                values.add(new BarEntry(0f, 100f, 1));
                BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 1);
                set1.setBarBorderWidth(0.5f);
                set1.setBarBorderColor(resolveColor(R.color.color_divider));
                set1.setColor(resolveColor(R.color.transparent));
                barDataSet1 = set1;
            }
        } else {
            ArrayList<BarEntry> values = new ArrayList<>();
            values.add(new BarEntry(0f, 100f, 1));
            BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 1);
            set1.setBarBorderWidth(0.5f);
            set1.setBarBorderColor(resolveColor(R.color.color_divider));
            set1.setColor(resolveColor(R.color.transparent));
            barDataSet1 = set1;
        }
        // Highlighting and value labels are off for every bar, so taps draw nothing.
        barDataSet1.setHighlightEnabled(false);
        barDataSet1.setDrawValues(false);
        dataSets.add(barDataSet1);

        // Q2 repeats the Q1 steps at x 1. The shared lists are cleared first so Q1 values cannot
        // leak into this stack.
        if (colorQuarter != null && distributedBean.Q2 != null && !distributedBean.Q2.isEmpty()) {
            distributeList.clear();
            marketValueRatioList.clear();

            List<Integer> colors = new ArrayList<>();

            distributeList = intersectQuarters(distributedBean.Q2, colorQuarter);

            float sumMarketValueRatio = 0f;
            for (QuarterBean bean : distributeList) {
                BigDecimal marketValueRatio = FundFormatUtils.formatFund(bean.MarketValueRatio, 2);
                if (marketValueRatio == null) {
                    continue;
                }

                sumMarketValueRatio += marketValueRatio.floatValue();

                marketValueRatioList.add(marketValueRatio.floatValue());

                for (FundManagerColorBean colorBean : industryList) {
                    if (bean.IndustryName != null && bean.IndustryName.equals(colorBean.getName())) {
                        colors.add(resolveColor(colorBean.getColorRes()));
                        break;
                    }
                }
            }

            colors.add(resolveColor(colorArray[4]));

            ArrayList<BarEntry> values = new ArrayList<>();

            if (!marketValueRatioList.isEmpty()) {
                float[] vals = new float[marketValueRatioList.size() + 1];
                for (int i = 0; i < marketValueRatioList.size(); i++) {
                    vals[i] = marketValueRatioList.get(i);
                }
                // Other segment for Q2: the full Q2 ratio sum minus the shown Q2 ratios.
                vals[vals.length - 1] = sumMarketValueRatio(distributedBean.Q2) - sumMarketValueRatio;

                values.add(new BarEntry(1f, vals, 2));

                BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 2);
                set1.setColors(colors);
                barDataSet2 = set1;
            } else {
                values.add(new BarEntry(1f, 100f, 2));

                BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 2);
                set1.setBarBorderWidth(0.5f);
                set1.setBarBorderColor(resolveColor(R.color.color_divider));
                set1.setColor(resolveColor(R.color.transparent));
                barDataSet2 = set1;
            }
        } else {
            ArrayList<BarEntry> values = new ArrayList<>();
            values.add(new BarEntry(1f, 100f, 2));

            BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 2);
            set1.setBarBorderWidth(0.5f);
            set1.setBarBorderColor(resolveColor(R.color.color_divider));
            set1.setColor(resolveColor(R.color.transparent));
            barDataSet2 = set1;
        }
        barDataSet2.setHighlightEnabled(false);
        barDataSet2.setDrawValues(false);
        dataSets.add(barDataSet2);

        // Q3 repeats the same steps at x 2.
        if (colorQuarter != null && distributedBean.Q3 != null && !distributedBean.Q3.isEmpty()) {
            distributeList.clear();
            marketValueRatioList.clear();

            List<Integer> colors = new ArrayList<>();

            distributeList = intersectQuarters(distributedBean.Q3, colorQuarter);

            float sumMarketValueRatio = 0f;
            for (QuarterBean bean : distributeList) {
                BigDecimal marketValueRatio = FundFormatUtils.formatFund(bean.MarketValueRatio, 2);
                if (marketValueRatio == null) {
                    continue;
                }
                sumMarketValueRatio += marketValueRatio.floatValue();

                marketValueRatioList.add(marketValueRatio.floatValue());

                for (FundManagerColorBean colorBean : industryList) {
                    if (bean.IndustryName != null && bean.IndustryName.equals(colorBean.getName())) {
                        colors.add(resolveColor(colorBean.getColorRes()));
                        break;
                    }
                }
            }

            colors.add(resolveColor(colorArray[4]));

            ArrayList<BarEntry> values = new ArrayList<>();

            if (!marketValueRatioList.isEmpty()) {
                float[] vals = new float[marketValueRatioList.size() + 1];
                for (int i = 0; i < marketValueRatioList.size(); i++) {
                    vals[i] = marketValueRatioList.get(i);
                }
                vals[vals.length - 1] = sumMarketValueRatio(distributedBean.Q3) - sumMarketValueRatio;

                values.add(new BarEntry(2f, vals, 3));

                BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 3);
                set1.setColors(colors);
                barDataSet3 = set1;
            } else {
                values.add(new BarEntry(2f, 100f, 3));

                BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 3);
                set1.setBarBorderWidth(0.5f);
                set1.setBarBorderColor(resolveColor(R.color.color_divider));
                set1.setColor(resolveColor(R.color.transparent));
                barDataSet3 = set1;
            }
        } else {
            ArrayList<BarEntry> values = new ArrayList<>();
            values.add(new BarEntry(2f, 100f, 3));

            BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 3);
            set1.setBarBorderWidth(0.5f);
            set1.setBarBorderColor(resolveColor(R.color.color_divider));
            set1.setColor(resolveColor(R.color.transparent));
            barDataSet3 = set1;
        }
        barDataSet3.setHighlightEnabled(false);
        barDataSet3.setDrawValues(false);
        dataSets.add(barDataSet3);

        // Q4 repeats the same steps at x 3, iterating the intersected beans directly instead of
        // keeping them in distributeList.
        if (colorQuarter != null && distributedBean.Q4 != null && !distributedBean.Q4.isEmpty()) {
            distributeList.clear();
            marketValueRatioList.clear();

            List<Integer> colors = new ArrayList<>();

            float sumMarketValueRatio = 0f;
            for (QuarterBean bean : intersectQuarters(distributedBean.Q4, colorQuarter)) {
                BigDecimal marketValueRatio = FundFormatUtils.formatFund(bean.MarketValueRatio, 2);
                if (marketValueRatio == null) {
                    continue;
                }
                sumMarketValueRatio += marketValueRatio.floatValue();

                marketValueRatioList.add(marketValueRatio.floatValue());

                for (FundManagerColorBean colorBean : industryList) {
                    if (bean.IndustryName != null && bean.IndustryName.equals(colorBean.getName())) {
                        colors.add(resolveColor(colorBean.getColorRes()));
                        break;
                    }
                }
            }

            colors.add(resolveColor(colorArray[4]));

            ArrayList<BarEntry> values = new ArrayList<>();

            if (!marketValueRatioList.isEmpty()) {
                float[] vals = new float[marketValueRatioList.size() + 1];
                for (int i = 0; i < marketValueRatioList.size(); i++) {
                    vals[i] = marketValueRatioList.get(i);
                }

                vals[vals.length - 1] = sumMarketValueRatio(distributedBean.Q4) - sumMarketValueRatio;

                values.add(new BarEntry(3f, vals, 4));

                BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 4);
                set1.setColors(colors);
                barDataSet4 = set1;
            } else {
                values.add(new BarEntry(3f, 100f, 4));

                BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 4);
                set1.setBarBorderWidth(0.5f);
                set1.setBarBorderColor(resolveColor(R.color.color_divider));
                set1.setColor(resolveColor(R.color.transparent));
                barDataSet4 = set1;
            }
        } else {
            ArrayList<BarEntry> values = new ArrayList<>();
            values.add(new BarEntry(3f, 100f, 4));

            BarDataSet set1 = new BarDataSet(values, distributedBean.year + "Q" + 4);
            set1.setBarBorderWidth(0.5f);
            set1.setBarBorderColor(resolveColor(R.color.color_divider));
            set1.setColor(resolveColor(R.color.transparent));
            barDataSet4 = set1;
        }
        barDataSet4.setHighlightEnabled(false);
        barDataSet4.setDrawValues(false);
        dataSets.add(barDataSet4);

        BarData barData = new BarData(dataSets);

        // A bar width of 0.6 x units leaves a gap of 0.4 between neighbouring bars.
        float distributeBarWidth = 0.6f;

        barData.setBarWidth(distributeBarWidth);
        distributeBarChart.setData(barData);

        // X labels come from the data set labels. The value is rounded to the nearest whole x, so
        // 1.4 shows the Q2 label and anything outside 0 to 3 shows nothing. The chart's current
        // data is read at format time, so labels follow the latest setData.
        barXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = BigDecimal.valueOf(value)
                        .setScale(0, BigDecimal.ROUND_HALF_UP)
                        .intValue();
                if (index >= 0 && index < 4) {
                    BarData bar = distributeBarChart.getData();
                    return bar.getDataSets().get(index).getLabel();
                } else {
                    return "";
                }
            }
        });

        // invalidate redraws at once, which matters when this runs from a tab tap rather than a
        // bind.
        distributeBarChart.invalidate();
    }

    /**
     * Sorts a level string into four bands after rounding half-up to two places: up to 0.25 is
     * PRETTY, up to 0.5 is GOOD, up to 0.8 is NORMAL, and above that is LOW. So 0.254 rounds to
     * 0.25 and is PRETTY, while 0.255 rounds to 0.26 and is GOOD. An empty value clears the view,
     * and any other value must be a decimal number string for new BigDecimal.
     */
    private void setLevelFromValue(LevelProgressView levelProgressView, String value) {
        if (TextUtils.isEmpty(value)) {
            levelProgressView.clear();
            return;
        }

        double d = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (d <= 0.25) {
            levelProgressView.setLevel(LevelProgressView.LEVEL.PRETTY);
        } else if (d <= 0.5) {
            levelProgressView.setLevel(LevelProgressView.LEVEL.GOOD);
        } else if (d <= 0.8) {
            levelProgressView.setLevel(LevelProgressView.LEVEL.NORMAL);
        } else {
            levelProgressView.setLevel(LevelProgressView.LEVEL.LOW);
        }
    }

    /**
     * Sums every ratio in one quarter as formatted by formatFund at two places, skipping those it
     * returns null for. Each stack subtracts its shown ratios from this total to get the other
     * segment.
     */
    private float sumMarketValueRatio(List<QuarterBean> distributeList) {
        float sumMarketValueRatio = 0f;
        for (QuarterBean bean : distributeList) {
            BigDecimal marketValueRatio = FundFormatUtils.formatFund(bean.MarketValueRatio, 2);
            if (marketValueRatio == null) {
                continue;
            }
            // 求和
            sumMarketValueRatio += marketValueRatio.floatValue();
        }

        return sumMarketValueRatio;
    }

    /**
     * Rounds half-up through BigDecimal.valueOf, which uses the double's shortest decimal text, so
     * 2.675 becomes 2.68 rather than the 2.67 the binary value would give.
     */
    private float roundToFloat(double value, int scale) {
        return BigDecimal.valueOf(value)
                .setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Same rounding after multiplying by 100, for rates given as fractions: 0.012345 becomes
     * 1.2345 and then 1.23.
     */
    private float roundPercentToFloat(double value, int scale) {
        return BigDecimal.valueOf(value)
                .multiply(BigDecimal.valueOf(100))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * For each bean in sourceList, in that order, adds the first bean of distributedList with an
     * equal IndustryName. Source beans with a null name or no match add nothing, so the result is
     * never longer than sourceList.
     */
    private List<QuarterBean> intersectQuarters(List<QuarterBean> distributedList, List<QuarterBean> sourceList) {
        List<QuarterBean> filteredList = new ArrayList<>();
        for (QuarterBean bean : sourceList) {
            for (QuarterBean bean2 : distributedList) {
                if (bean.IndustryName != null && bean.IndustryName.equals(bean2.IndustryName)) {
                    filteredList.add(bean2);
                    break;
                }
            }
        }

        return filteredList;
    }

    /**
     * Fills the fund, index, average and date texts above the trend chart, using the highlighted x
     * or, when highlight is null, the latest point. It also toggles the highlighted tab
     * background. Each series is matched on its own because their x values need not line up. While
     * the chart has no data, no text is changed.
     */
    private void updateTrendValues(Highlight highlight, CustomViewHolder helper) {
        CustomLineChart lineChart = helper.getView(R.id.chart_fund);
        LineData lineData = lineChart.getData();
        View bgTopTabView = helper.getView(R.id.view_bg_tab_total_income);
        // A highlight shows the tab background drawable, and resource 0 removes it.
        bgTopTabView.setBackgroundResource(highlight != null ? R.drawable.bg_fund_detail_chart_tab : 0);
        if (lineData != null && lineData.getDataSetCount() != 0) {
            // The data sets were added in the order average, index, fund, so index 2 holds the
            // fund series and index 0 holds the similar-average series. The casts below depend on
            // this order, so reordering the list built in convert breaks them.
            LineDataSet fundSet = (LineDataSet) lineData.getDataSetByIndex(2);
            LineDataSet indexSet = (LineDataSet) lineData.getDataSetByIndex(1);
            LineDataSet avgSet = (LineDataSet) lineData.getDataSetByIndex(0);

            List<Entry> fundValues = fundSet.getValues();
            List<Entry> indexValues = indexSet.getValues();
            List<Entry> avgValues = avgSet.getValues();

            // 当前选中的, 因为时间对不上，所以3个都要单独处理
            FundManagerTrendResp.FundManagerBean selectedFundBean = null;
            FundManagerTrendResp.IndexBean selectedIndexBean = null;
            FundManagerTrendResp.AvgBean selectedAvgBean = null;

            // With a highlight, each series looks up entries at the exact highlighted x. A series
            // with no point there leaves its bean null and shows the placeholder.
            if (highlight != null) {
                List<Entry> fundEntryList = fundSet.getEntriesForXValue(highlight.getX());
                if (fundEntryList != null && !fundEntryList.isEmpty()) {
                    selectedFundBean = (FundManagerTrendResp.FundManagerBean) fundEntryList.get(0).getData();
                }

                List<Entry> indexEntryList = indexSet.getEntriesForXValue(highlight.getX());
                if (indexEntryList != null && !indexEntryList.isEmpty()) {
                    selectedIndexBean = (FundManagerTrendResp.IndexBean) indexEntryList.get(0).getData();
                }

                List<Entry> similarEntryList = avgSet.getEntriesForXValue(highlight.getX());
                if (similarEntryList != null && !similarEntryList.isEmpty()) {
                    selectedAvgBean = (FundManagerTrendResp.AvgBean) similarEntryList.get(0).getData();
                }
            } else {
                // Without a highlight, the last fund position is used for both fund and index, and
                // the average is looked up at the x of that fund point. With no fund points,
                // setIndex is -1 and nothing is selected.
                int setIndex = fundValues.size() - 1;

                float maxX = -1f;
                if (fundValues.size() > setIndex && setIndex >= 0) {
                    Entry fundEntry = fundValues.get(setIndex);
                    maxX = fundEntry.getX();
                    selectedFundBean = (FundManagerTrendResp.FundManagerBean) fundEntry.getData();
                }
                if (indexValues.size() > setIndex && setIndex >= 0) {
                    Entry indexEntry = indexValues.get(setIndex);
                    if (maxX == -1) {
                        maxX = indexEntry.getX();
                    }
                    selectedIndexBean = (FundManagerTrendResp.IndexBean) indexEntry.getData();
                }

                if (maxX != -1 && avgValues.size() > 0) {
                    List<Entry> similarEntryList = avgSet.getEntriesForXValue(maxX);
                    if (similarEntryList.size() > 0) {
                        selectedAvgBean = (FundManagerTrendResp.AvgBean) similarEntryList.get(0).getData();
                    }
                }
            }


            // Every figure is rounded half-up to two places and coloured by sign: red with a
            // leading plus above zero, green below, and secondary at zero or when missing. A fund
            // DataValue of 1.235 shows as +1.24%.
            String fundValue = "- -";
            if (selectedFundBean != null) {
                BigDecimal formatValue = BigDecimal.valueOf(selectedFundBean.DataValue)
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                fundValue = formatValue.toPlainString() + "%";
                if (formatValue.compareTo(BigDecimal.ZERO) < 0) {
                    helper.setTextColor(R.id.tv_fund, resolveColor(R.color.color_green));
                } else if (formatValue.compareTo(BigDecimal.ZERO) > 0) {
                    fundValue = "+" + fundValue;
                    helper.setTextColor(R.id.tv_fund, resolveColor(R.color.color_red));
                } else {
                    helper.setTextColor(R.id.tv_fund, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_fund, resolveColor(R.color.color_sub_text_secondary));
            }

            String typeValue = "- -";
            if (selectedIndexBean != null) {
                // The index rate is a fraction and is multiplied by 100 first, so 0.0123 shows as
                // +1.23%.
                BigDecimal formatValue = BigDecimal.valueOf(selectedIndexBean.ValueDailyGrowthRate)
                        .multiply(BigDecimal.valueOf(100))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                typeValue = formatValue.toPlainString() + "%";
                if (formatValue.compareTo(BigDecimal.ZERO) < 0) {
                    helper.setTextColor(R.id.tv_type, resolveColor(R.color.color_green));
                } else if (formatValue.compareTo(BigDecimal.ZERO) > 0) {
                    typeValue = "+" + typeValue;
                    helper.setTextColor(R.id.tv_type, resolveColor(R.color.color_red));
                } else {
                    helper.setTextColor(R.id.tv_type, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_type, resolveColor(R.color.color_sub_text_secondary));
            }

            // The average is already in percent and is formatted like the fund value.
            String similarAveValue = "- -";
            if (selectedAvgBean != null) {
                BigDecimal formatValue = BigDecimal.valueOf(selectedAvgBean.ReturnTypeAvg)
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                similarAveValue = formatValue.toPlainString() + "%";
                if (formatValue.compareTo(BigDecimal.ZERO) < 0) {
                    helper.setTextColor(R.id.tv_fund_similar_ave, resolveColor(R.color.color_green));
                } else if (formatValue.compareTo(BigDecimal.ZERO) > 0) {
                    similarAveValue = "+" + similarAveValue;
                    helper.setTextColor(R.id.tv_fund_similar_ave, resolveColor(R.color.color_red));
                } else {
                    helper.setTextColor(R.id.tv_fund_similar_ave, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_fund_similar_ave, resolveColor(R.color.color_sub_text_secondary));
            }

            // The date comes only from the fund point, formatted with two DateUtils2 patterns, and
            // stays hidden unless a point is highlighted.
            String dateDesc = "- -";
            if (selectedFundBean != null) {
                dateDesc = nullToEmpty(DateUtils2.formatTime(selectedFundBean.EndDate, resolveString(R.string.format_source_date_time),
                        resolveString(R.string.format_source_year)));
            }

            // The whole summary group hides only when all three series are empty.
            helper.setText(R.id.tv_date, dateDesc)
                    .setGone(R.id.tv_date, highlight == null)
                    .setText(R.id.tv_fund, fundValue)
                    .setText(R.id.tv_fund_similar_ave, similarAveValue)
                    .setText(R.id.tv_type, typeValue)
                    .setGone(R.id.gp_trend, fundValues.isEmpty() && indexValues.isEmpty() && avgValues.isEmpty())
            ;
        }
    }

    /**
     * Forcing the count places three labels at the start, middle and end of the x range.
     * Avoid-clipping keeps the outer two inside the chart.
     */
    private void configureXAxisLabels(LineChart chart, int entryCount) {
        XAxis xAxis = chart.getXAxis();

        xAxis.setLabelCount(3, true);
        xAxis.setAvoidFirstLastClipping(true);
    }

    // 取交集
    private List<IRetain> mergeFundRecords(List<FundManagerTrendResp.FundManagerBean> fundManagerBeans,
                                           List<FundManagerTrendResp.IndexBean> indexBeans,
                                           List<FundManagerTrendResp.AvgBean> avgBeans) {
        // Builds the record list that the fund and index series are cut to. It starts from the
        // fund records, or the index records when there are no fund records, and when the index
        // list is non-empty keeps only records equal to some index record. retainAll matches by
        // the beans' equals and keeps duplicates from the base list. Both lists empty give an
        // empty list.
        List<IRetain> recordList = new ArrayList<>();

        if (fundManagerBeans != null && !fundManagerBeans.isEmpty()) {
            recordList.addAll(fundManagerBeans);
        } else if (indexBeans != null && !indexBeans.isEmpty()) {
            recordList.addAll(indexBeans);
        }

        // 取交集，因为 Index 可能为空，所以这里有判null
        if (indexBeans != null && !indexBeans.isEmpty()) {
            // If the fund list was empty, the base is the index list itself, so this step keeps
            // all of it.
            recordList.retainAll(indexBeans);
        }

        return recordList;
    }

    /**
     * Callbacks from this adapter to its screen, each made only while a listener is set.
     */
    public interface ManagerDetailListener {

        /**
         * month receives the period code 1 to 5 stored in timeSelection, matching tab positions 0
         * to 4.
         */
        void onSwitchMonth(String managerName, int month);

        void onFundClick(String fundCode, String fundName);

        /**
         * adapter is the nested current or history fund adapter the tap came from, and position is
         * in that adapter, so the receiver can refresh that row.
         */
        void onToggleOptional(CustomQuickAdapter adapter, int position, FundManagerFundListResp.FundManagerFundBean item);

        /**
         * position is the photo's index in the post's strip, 0 to 3.
         */
        void onPhotoClick(int position, SearchResp.CommunityDataBean data);

        /**
         * position is the post's data position in this adapter, taken when the blank area is
         * touched.
         */
        void onBlankClick(int position, SearchResp.CommunityDataBean data);
    }

    /**
     * Replaces any earlier listener. Passing null stops all callbacks.
     */
    public void setManagerDetailListener(ManagerDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    /**
     * Returns a new list of preList's items, in their order, that equal some item of retainList. A
     * null preList gives an empty list, and a null or empty retainList keeps every item. preList
     * itself is not modified.
     */
    private <T extends FundDetailResp.IRetain> List<T> retainCommon(List<T> preList, List<FundDetailResp.IRetain> retainList) {
        List<T> resultList = new ArrayList<>();
        if (preList != null) {
            resultList.addAll(preList);
        }
        // Skipping retainAll for an empty retainList keeps the copy whole; retainAll with an empty
        // list would remove everything.
        if (retainList != null && !retainList.isEmpty()) {
            resultList.retainAll(retainList);
        }
        return resultList;
    }
}
