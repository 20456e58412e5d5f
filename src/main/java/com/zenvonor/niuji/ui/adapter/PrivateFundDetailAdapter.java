/*
 * Binds the rows of a private fund detail list, where each row's view type picks the bean class
 * and layout it shows: fund info, a performance chart, a net value and yearly history block, a
 * fund record and purchase notes. Text is built from string fields with BigDecimal. An empty value
 * becomes "- -", and signed numbers are coloured green, red or neutral. Tab, chart and history
 * state lives in the beans (timeSelection, typeSelection, currentIndex), so a recycled view is
 * restored on each bind. User actions are passed to a FundDetailListener, whose data is expected
 * to land in the beans before the item is bound again.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.PrivateFundDetailBean;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.HisNetValueResp;
import com.zenvonor.niuji.bean.response.PrivateAchievementResp;
import com.zenvonor.niuji.bean.response.PrivatePerformanceResp;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.fund.chart.PrivateCustomMarkerView;
import com.zenvonor.niuji.ui.main.fragment.EmptyFt;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.ui.fund.chart.ChartRenderer;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 私募基金详情页面适配器
 */
public class PrivateFundDetailAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

  /**
   * Set through setOnFundDetailListener and may still be null; every call site checks it first, so
   * with no listener the tabs and "more" footers do nothing beyond updating bean state.
   */
  private FundDetailListener listener;

  /**
   * Maps each view type code to a layout. Each item's reported type must be one of these codes,
   * and convert casts the item to the bean class paired with that code.
   */
  public PrivateFundDetailAdapter(List<MultiItemEntity> data) {
    super(data);

    addItemType(701, R.layout.item_private_fund_detail_fund_info);
    addItemType(702,
        R.layout.item_private_fund_detail_fund_achievement);
    addItemType(703, R.layout.item_fund_detail_fund_history);
    addItemType(704, R.layout.item_private_fund_company_detail);
    // Types 704 and 705 inflate the same layout. bindFundRecord and bindAnnouncement therefore
    // each set every title and hide the unused rows themselves, or text from the other row type
    // would remain on a recycled view.
    addItemType(705, R.layout.item_private_fund_company_detail);

    // Registers these ids with the base adapter's child-click mechanism, so taps on them go to the
    // adapter's child click listener rather than being handled here.
    addChildClickViewIds(R.id.view_more, R.id.tv_type_desc, R.id.tv_value0, R.id.iv_amplify);
  }

  /**
   * Dispatches on the holder's view type. A bean whose class does not match its type code would
   * throw ClassCastException here, and unknown codes are left unbound.
   */
  @Override public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
    switch (holder.getItemViewType()) {
      case 701:
        bindFundInfo(holder, (PrivateFundDetailBean.FundInfoBean) item);
        break;
      case 702:
        // 绑定业绩走势的数据
        bindAchieves(holder, (PrivateFundDetailBean.FundAchievesBean) item);
        break;
      case 703:
        // 净值历史和分年度业绩
        bindHistory(holder, (PrivateFundDetailBean.FundHistoryBean) item);
        break;
      case 704:
        bindFundRecord(holder, (PrivateFundDetailBean.FundRecordBean) item);
        break;
      case 705:
        bindAnnouncement(holder, (PrivateFundDetailBean.FundAnnouncementBean) item);
        break;
      default:
        break;
    }
  }

  /**
   * 将相对值转化成百分比值
   *
   * @param value 等待转换的值
   * @param scale 保留几位小数点
   * @return 返回百分化后的浮点值
   */
  private float toPercentFloat(double value, int scale) {
    // Multiplies by 100, then rounds half up at the given scale. Example: 0.012345 gives 1.2345,
    // which rounds to 1.23 at scale 2. BigDecimal.valueOf goes through Double.toString, so the
    // decimal digits match the double's printed form.
    return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(100)).setScale(scale,
        BigDecimal.ROUND_HALF_UP).floatValue();
  }

  /**
   * 将相对值转化成百分比值
   *
   * @param value 等待转换的值
   * @param scale 保留几位小数点
   * @return 返回百分化后的浮点值；如果值为空则返回0
   */
  private float parsePercentFloat(String value, int scale) {
    // A non-empty string that is not a decimal number makes new BigDecimal throw
    // NumberFormatException; only null or "" yields 0.
    if (!TextUtils.isEmpty(value)) {
      return new BigDecimal(value).multiply(BigDecimal.valueOf(100)).setScale(scale,
          BigDecimal.ROUND_HALF_UP).floatValue();
    } else {
      return 0;
    }
  }

  /**
   * 获取相应时间的数据
   *
   * @param dataBean 数据
   * @param type 时长
   * @return 返回相应的数据；数据为空时返回null
   */
  private String getValueText(PrivatePerformanceResp.FundDataBean dataBean, int type) {
    // The result comes only from the bean's va field, and the type argument does not change it. A
    // null bean gives null, which callers render as 0 or "- -".
    return dataBean != null ? dataBean.va : null;
  }

  /**
   * 获取净值时间和沪深300的交集
   *
   * @param rpFundList 产品列表
   * @param hsFundList 沪深300列表
   * @return 返回两者交集
   */
  private List<FundDetailResp.IRetain> intersectRecords(
      List<PrivatePerformanceResp.FundDataBean> rpFundList,
      List<FundDetailResp.HsBean> hsFundList) {
    // Starts from a fresh list, so the callers' response lists are never modified by the retainAll
    // below.
    List<FundDetailResp.IRetain> result = new ArrayList<>();
    // With no fund points, the index list itself becomes the base. Retaining it against itself
    // below then returns the whole index series.
    if (rpFundList == null || rpFundList.isEmpty()) {
      // 如果私募产品列表没有数据，那么过滤的依据改成沪深300的数据
      if (hsFundList != null && !hsFundList.isEmpty()) {
        result.addAll(hsFundList);
      }
    } else {
      // retainAll keeps an element only if some element of the other list is equal to it by
      // equals(). Which fund and index records count as matching therefore depends on how the
      // IRetain types define equals.
      result.addAll(rpFundList);
    }
    // 再获取更小范围的交集
    if (hsFundList != null && !hsFundList.isEmpty()) {
      // 如果原始数据中的时间不在沪深300时间中，那么就被过滤掉了
      result.retainAll(hsFundList);
    }
    // Example: fund records on days A, B, C and index records on B, C, D leave the fund records
    // for B and C, in fund order.
    return result;
  }

  /**
   * 根据公共数据，过滤出相关的数据
   *
   * @param sourceList 原始数据
   * @param commonList 公用数据
   * @param <T> 原始数据类型
   * @return 返回相应的数据
   */
  private <T extends FundDetailResp.IRetain> List<T> filterRecords(List<T> sourceList,
      List<FundDetailResp.IRetain> commonList) {
    // Copies the source, so a null source gives an empty list rather than null.
    List<T> result = new ArrayList<>();
    if (sourceList != null) {
      result.addAll(sourceList);
    }
    // An empty or null common list means no filtering: the whole source is returned. This happens,
    // for example, when both series were empty.
    if (commonList != null && !commonList.isEmpty()) {
      result.retainAll(commonList);
    }
    return result;
  }

  /**
   * 业绩走势
   *
   * @param holder 视图持有者
   * @param bean 业绩走势对应的Bean
   */
  private void bindAchieves(CustomViewHolder holder,
      PrivateFundDetailBean.FundAchievesBean bean) {

    // Configures the shared chart view for the performance row. Because rows are recycled, every
    // bind re-applies all settings and listeners, and the listeners capture the current bean.
    CustomLineChart lineChart = holder.getView(R.id.chart_fund);

    // The renderer is replaced on each bind with one built from this chart's animator and viewport
    // handler.
    lineChart.setRenderer(
        new ChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));
    lineChart.setBackgroundColor(Color.WHITE);
    lineChart.setTouchEnabled(true);

    // Long press starts highlighting and the end of any gesture clears it, so the detail text
    // shows a dragged point only while the finger is down.
    lineChart.setOnChartGestureListener(new OnChartGestureListener() {
      @Override public void onChartGestureStart(MotionEvent me,
          ChartTouchListener.ChartGesture lastPerformedGesture) {
      }

      @Override public void onChartGestureEnd(MotionEvent me,
          ChartTouchListener.ChartGesture lastPerformedGesture) {
        // 移动完成，高亮消失
        lineChart.highlightValue(null);
        // Passing null resets the header text to the last point and hides the date.
        updateHighlightInfo(null, holder, bean.timeSelection);
      }

      // Converts the touch position to the nearest highlight via the chart's own lookup, then
      // shows that point's values in the header.
      @Override public void onChartLongPressed(MotionEvent me) {
        // 拿到选中的X轴上的点，高亮
        Highlight highlight = lineChart.getHighlightByTouchPoint(me.getX(), me.getY());
        lineChart.highlightValue(highlight);
        updateHighlightInfo(highlight, holder, bean.timeSelection);
      }

      @Override public void onChartDoubleTapped(MotionEvent me) {
      }

      @Override public void onChartSingleTapped(MotionEvent me) {
      }

      @Override public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX,
          float velocityY) {
      }

      @Override public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
      }

      @Override public void onChartTranslate(MotionEvent me, float dX, float dY) {
      }
    });
    // Selections made by the chart itself, such as dragging along the line, also refresh the
    // header, using the time selection stored in the bean.
    lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
      @Override public void onValueSelected(Entry e, Highlight h) {
        updateHighlightInfo(h, holder, bean.timeSelection);
      }

      @Override public void onNothingSelected() {
        // 没有选中值
        updateHighlightInfo(null, holder, bean.timeSelection);
      }
    });

    // 背景
    lineChart.setDrawGridBackground(false);
    // 通过自定义叠加层，自定义信息窗
    MarkerView markerX = new PrivateCustomMarkerView(getContext(),
        PrivateCustomMarkerView.MarkerType.X, R.layout.custom_marker_view, true);
    // Two markers are built, one for each axis type, and both must be tied to the chart with
    // setChartView before being handed to the custom chart.
    MarkerView markerY = new PrivateCustomMarkerView(getContext(),
        PrivateCustomMarkerView.MarkerType.Y, R.layout.custom_marker_view, true);
    markerX.setChartView(lineChart);
    markerY.setChartView(lineChart);
    // setFloatViews belongs to CustomLineChart, so this bind requires the view to be that
    // subclass.
    lineChart.setFloatViews(markerX, markerY);
    // 图表下面留一定的偏移，不贴着最下面
    lineChart.setExtraBottomOffset(3f);
    // 允许拖动
    lineChart.setDragEnabled(true);
    // 禁止轴放大缩小
    lineChart.setScaleEnabled(false);
    // 禁止双指缩放
    lineChart.setPinchZoom(false);

    // x轴设置
    XAxis xAxis = lineChart.getXAxis();
    // 横向线样式
    xAxis.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0f);
    xAxis.setDrawGridLines(false);

    // 设置X轴在底部显示
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

    // 图例
    Legend legend = lineChart.getLegend();

    // 设置X轴最下面一条线
    xAxis.setAxisLineColor(resolveColor(R.color.color_bg_hold_tab));
    xAxis.setAxisLineWidth(1f);

    legend.setEnabled(false);

    // 设置x轴偏移
    xAxis.setXOffset(0f);

    xAxis.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
    xAxis.setTextSize(10f);

    // 左边Y轴
    YAxis leftAxis = lineChart.getAxisLeft();
    // 隐藏右侧Y轴
    YAxis rightAxis = lineChart.getAxisRight();
    // Only the left axis shows values; the right axis is hidden so the grid and labels are not
    // drawn twice.
    rightAxis.setEnabled(false);
    // 划线
    leftAxis.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0f);
    // 不需要实线
    leftAxis.setDrawAxisLine(false);
    leftAxis.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
    leftAxis.setTextSize(10f);

    leftAxis.setGridColor(resolveColor(R.color.color_border));

    // 设置Y轴的自定义显示格式
    leftAxis.setValueFormatter(new ValueFormatter() {
      // Y values are already percentages, so the label only rounds and adds "%". Example: 1.5
      // becomes "1.50%" and -0.125 becomes "-0.13%", rounding half up away from zero.
      @Override public String getFormattedValue(float value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
      }
    });

    // 绑定时间切换和图表数据
    bindTimeTabsAndChart(holder, bean);

    // 设置动画
    lineChart.animateX(1000);

    // The legend was disabled above; the form set here only matters if the legend is enabled
    // again.
    Legend l = lineChart.getLegend();

    // 线性的符号
    l.setForm(Legend.LegendForm.LINE);

    // no description text
    lineChart.setNoDataText("暂无相关数据");
    lineChart.setNoDataTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
    // The no-data text is what the chart shows after bindTimeTabsAndChart clears it for missing
    // data.
    lineChart.setDescription(null);
  }

  /**
   * 购买须知
   *
   * @param holder 视图持有者
   * @param bean 购买须知对应的Bean
   */
  private void bindAnnouncement(CustomViewHolder holder,
      PrivateFundDetailBean.FundAnnouncementBean bean) {

    // Each fee rate string is a fraction: it is multiplied by 100 and shown with two decimals.
    // Example: "0.015" gives "1.50%". An empty value gives "- -".
    String SFChargeRateInfoA;
    String SFChargeRateInfoB;
    String SFChargeRateInfoC;
    String SFChargeRateInfoE;

    // A non-numeric rate string would make new BigDecimal throw and abort the whole bind.
    if (!TextUtils.isEmpty(bean.SFChargeRateInfoA)) {
      BigDecimal bigDecimal = new BigDecimal(bean.SFChargeRateInfoA)
          .multiply(BigDecimal.valueOf(100))
          .setScale(2, BigDecimal.ROUND_HALF_UP);
      SFChargeRateInfoA = bigDecimal.toPlainString() + "%";
    } else {
      SFChargeRateInfoA = "- -";
    }

    if (!TextUtils.isEmpty(bean.SFChargeRateInfoB)) {
      BigDecimal bigDecimal = new BigDecimal(bean.SFChargeRateInfoB)
          .multiply(BigDecimal.valueOf(100))
          .setScale(2, BigDecimal.ROUND_HALF_UP);
      SFChargeRateInfoB = bigDecimal.toPlainString() + "%";
    } else {
      SFChargeRateInfoB = "- -";
    }

    if (!TextUtils.isEmpty(bean.SFChargeRateInfoC)) {
      BigDecimal bigDecimal = new BigDecimal(bean.SFChargeRateInfoC)
          .multiply(BigDecimal.valueOf(100))
          .setScale(2, BigDecimal.ROUND_HALF_UP);
      SFChargeRateInfoC = bigDecimal.toPlainString() + "%";
    } else {
      SFChargeRateInfoC = "- -";
    }

    if (!TextUtils.isEmpty(bean.SFChargeRateInfoE)) {
      BigDecimal bigDecimal = new BigDecimal(bean.SFChargeRateInfoE)
          .multiply(BigDecimal.valueOf(100))
          .setScale(2, BigDecimal.ROUND_HALF_UP);
      SFChargeRateInfoE = bigDecimal.toPlainString() + "%";
    } else {
      SFChargeRateInfoE = "- -";
    }

    // Rows 9 to 14 of the shared layout are hidden because this card fills only rows 0 to 8.
    holder.setText(R.id.tv_title, "购买须知")
        .setText(R.id.tv_desc0, "封闭期")
        .setText(R.id.tv_desc1, "预警线(元）")
        .setText(R.id.tv_desc2, "止损线(元）")
        .setText(R.id.tv_desc3, "申购费(%）")
        .setText(R.id.tv_desc4, "管理费(%）")
        .setText(R.id.tv_desc5, "业绩报酬(%）")
        .setText(R.id.tv_desc6, "赎回费")
        .setText(R.id.tv_desc7, "开放日")
        .setText(R.id.tv_desc8, "基金到期日")
        .setGone(R.id.ll_content9, true)
        .setGone(R.id.ll_content10, true)
        .setGone(R.id.ll_content11, true)
        .setGone(R.id.ll_content12, true)
        .setGone(R.id.ll_content13, true)
        .setGone(R.id.ll_content14, true)
        .setText(R.id.tv_value0,
            !TextUtils.isEmpty(bean.LockupPeriod) ? bean.LockupPeriod : "- -")
        .setText(R.id.tv_value1, !TextUtils.isEmpty(bean.PrecautiousLine) ? bean.PrecautiousLine
            : "- -")
        .setText(R.id.tv_value2,
            !TextUtils.isEmpty(bean.StopLossLine) ? bean.StopLossLine : "- -")
        .setText(R.id.tv_value3, SFChargeRateInfoA)
        .setText(R.id.tv_value4, SFChargeRateInfoB)
        .setText(R.id.tv_value5, SFChargeRateInfoC)
        .setText(R.id.tv_value6, SFChargeRateInfoE)
        .setText(R.id.tv_value7, !TextUtils.isEmpty(bean.OpenPerDesc) ? bean.OpenPerDesc : "- -")
        .setText(R.id.tv_value8,
            !TextUtils.isEmpty(bean.MaturityDate) ? bean.MaturityDate : "- -");
  }

  /**
   * 净值历史和分年度业绩
   *
   * @param holder 视图持有者
   * @param bean 基金历史对应的Bean
   */
  private void bindHistory(CustomViewHolder holder,
      final PrivateFundDetailBean.FundHistoryBean bean) {

    // 没有分年度业绩数据时请求
    if (null == bean.hisAchievementResp) {
      // While hisAchievementResp is null, every bind calls this again. The request therefore
      // repeats on each rebind until a response is stored in the bean.
      if (listener != null) {
        // 请求接口数据
        listener.onHisAchievementTabClick();
      }
    }

    // The tab strip and its pager are built only while the strip has no tabs. A recycled view
    // keeps its tabs, so later binds skip straight to restoring the selected index.
    SlidingTabLayout tabLayout = holder.getView(R.id.tb_history);

    // The pager pages are placeholder fragments, one per title. They exist only so the sliding tab
    // strip has pages to attach to; the visible content is the list in rv_fund_history.
    if (tabLayout.getTabCount() == 0) {
      ViewPager viewPager = holder.getView(R.id.vp_empty);
      // The number of history tabs comes from this string array. The selection handler below only
      // handles positions 0 and 1.
      String[] titles = getContext().getResources()
          .getStringArray(R.array.private_fund_detail_history_tabs);
      List<BaseFragment> fragments = new ArrayList<>();
      for (String ignored : titles) {
        fragments.add(new EmptyFt());
      }

      // Requires the adapter's context to be a BaseActivity, since the pager adapter needs its
      // fragment manager; any other context throws ClassCastException.
      BasePagerAdapter adapter =
          new BasePagerAdapter(((BaseActivity) getContext()).getSupportFragmentManager(), fragments,
              titles);
      viewPager.setAdapter(adapter);
      tabLayout.setViewPager(viewPager);
      tabLayout.setCurrentTab(0);
    }

    // 判断一下是否需要更新
    if (tabLayout.getCurrentTab() != bean.currentIndex) {
      // The listener is removed before the programmatic tab change, so restoring bean.currentIndex
      // does not run the select handler and rebuild the list twice.
      tabLayout.setOnTabSelectListener(null);
      tabLayout.setCurrentTab(bean.currentIndex);
    }

    // Each new listener captures this bind's holder and bean, replacing the one from any earlier
    // bind of the recycled view.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        // The chosen tab is stored in the bean so the next bind of this item restores it.
        bean.currentIndex = position;

        switch (position) {
          case 0:
            bindNetValueHistory(holder, bean);
            break;
          case 1:
            bindAchievementHistory(holder, bean);
            break;
        }
      }

      @Override public void onTabReselect(int position) {

      }
    });

    // Fills the list for whichever tab is current after restoring. This runs on every bind even
    // when no tab changed, so fresh response data reaches the list.
    if (tabLayout.getCurrentTab() == 0) {
      // 净值历史
      bindNetValueHistory(holder, bean);
    } else if (tabLayout.getCurrentTab() == 1) {
      // 分年度业绩
      bindAchievementHistory(holder, bean);
    }
  }

  /**
   * 分基金基础情况
   *
   * @param holder 视图持有者
   * @param bean 分基金基础情况Bean
   */
  private void bindFundInfo(CustomViewHolder holder,
      PrivateFundDetailBean.FundInfoBean bean) {

    // Return figures are treated as percentages already: they are rounded to two places without
    // multiplying by 100. Example: "12.345" gives "12.35%".
    String fundPref1;
    String fundPref2;
    String valueNetValue;
    String growthRate;

    // The since-start value gets no "+" sign when positive, unlike the this-year and annualized
    // values below, but it uses the same colour rule.
    if (!TextUtils.isEmpty(bean.RRSinceStart)) {
      BigDecimal bigDecimal =
          new BigDecimal(bean.RRSinceStart).setScale(2, BigDecimal.ROUND_HALF_UP);

      fundPref1 = bigDecimal.toPlainString() + "%";

      // Colour rule used across this adapter: below zero is green, above zero is red, and exactly
      // zero or missing uses the secondary text colour.
      if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
        holder.setTextColor(R.id.tv_value0, resolveColor(R.color.color_green));
      } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
        holder.setTextColor(R.id.tv_value0, resolveColor(R.color.color_red));
      } else {
        holder.setTextColor(R.id.tv_value0, resolveColor(R.color.color_sub_text_secondary));
      }
    } else {
      // 数值是空的
      fundPref1 = "- -";
      holder.setTextColor(R.id.tv_value0, resolveColor(R.color.color_sub_text_secondary));
    }

    if (!TextUtils.isEmpty(bean.RRSinceThisYear)) {
      BigDecimal bigDecimal =
          new BigDecimal(bean.RRSinceThisYear).setScale(2, BigDecimal.ROUND_HALF_UP);

      fundPref2 = bigDecimal.toPlainString() + "%";

      if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_green));
      } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
        // 正数的时候，加"+"号
        fundPref2 = "+" + fundPref2;
        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_red));
      } else {
        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
      }
    } else {
      // 数值是空的
      fundPref2 = "- -";
      holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
    }

    // Example: "-3.1" becomes "-3.10%" in green, and "8" becomes "+8.00%" in red.
    if (!TextUtils.isEmpty(bean.AnnualizedRRSinceStart)) {
      BigDecimal bigDecimal =
          new BigDecimal(bean.AnnualizedRRSinceStart).setScale(2, BigDecimal.ROUND_HALF_UP);

      growthRate = bigDecimal.toPlainString() + "%";

      if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
        holder.setTextColor(R.id.tv_from_start, resolveColor(R.color.color_green));
      } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
        growthRate = "+" + growthRate;
        holder.setTextColor(R.id.tv_from_start, resolveColor(R.color.color_red));
      } else {
        holder.setTextColor(R.id.tv_from_start, resolveColor(R.color.color_sub_text_secondary));
      }
    } else {
      growthRate = "- -";
      holder.setTextColor(R.id.tv_from_start, resolveColor(R.color.color_sub_text_secondary));
    }

    // 更新净值做处理，保留四位小数，不足自动补齐
    if (!TextUtils.isEmpty(bean.UnitNV)) {
      // 更新净值
      BigDecimal bigDecimal = new BigDecimal(bean.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);

      // Net values keep four places with padding, so "1.2" becomes "1.2000" and "1.23456" becomes
      // "1.2346".
      valueNetValue = bigDecimal.toPlainString();
    } else {
      // 数值是空的
      valueNetValue = "- -";
    }

    String NAV;

    // 累计净值，保留四位小数，不足自动补齐
    if (!TextUtils.isEmpty(bean.AccumulatedUnitNV)) {
      BigDecimal bigDecimal =
          new BigDecimal(bean.AccumulatedUnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);

      NAV = bigDecimal.toPlainString();
    } else {
      // 数值是空的
      NAV = "- -";
    }

    // An empty formatted date makes the label fall back to the fixed "latest net value" text, so
    // the row is never blank.
    String updateDate = DateUtils2.formatTime(bean.EndDate,
        resolveString(R.string.format_source_date_time),
        resolveString(R.string.private_fund_detail_format_net_value_date));

    // 设置数据
    holder.setText(R.id.tv_fund_name, nullToEmpty(bean.ProductNameAbbr))
        .setText(R.id.tv_fund_code, nullToEmpty(bean.RegNum))
        .setText(R.id.tv_tag1, nullToEmpty(bean.InvestStrategy))
        .setText(R.id.tv_tag2, nullToEmpty(bean.SubStrategy))
        .setGone(R.id.tv_tag1, TextUtils.isEmpty(bean.InvestStrategy))
        .setGone(R.id.tv_tag2, TextUtils.isEmpty(bean.SubStrategy))
        .setText(R.id.tv_value0, fundPref1)
        .setText(R.id.tv_value1, fundPref2)
        .setText(R.id.tv_value2, valueNetValue)
        .setText(R.id.tv_desc2, TextUtils.isEmpty(updateDate) ? "最新净值" : updateDate)
        .setText(R.id.tv_from_start, growthRate)
        .setText(R.id.tv_total_net_value, NAV)
        .setText(R.id.tv_manager, !TextUtils.isEmpty(bean.FundMember) ? bean.FundMember : "- -")
        .setText(R.id.tv_corporation_age, formatFundAge(bean.StartDate));
  }

  /**
   * 基金档案
   *
   * @param holder 视图持有者
   * @param bean 基金档案对应的Bean
   */
  private void bindFundRecord(CustomViewHolder holder, PrivateFundDetailBean.FundRecordBean bean) {

    // The start date is converted from the source date-time pattern to the year pattern; an empty
    // result is shown as "- -".
    String establishDate = DateUtils2.formatTime(bean.StartDate,
        resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));

    // 设置数据
    holder.setText(R.id.tv_title, "基金档案")
        .setText(R.id.tv_desc0, "基金公司")
        .setText(R.id.tv_desc1, "产品全称")
        .setText(R.id.tv_desc2, "产品简称")
        .setText(R.id.tv_desc3, "基金经理")
        .setText(R.id.tv_desc4, "成立日期")
        .setText(R.id.tv_desc5, "投资标的")
        .setText(R.id.tv_desc6, "产品策略")
        .setText(R.id.tv_desc7, "风险等级")
        .setText(R.id.tv_desc8, "托管机构")
        .setGone(R.id.ll_content9, true)
        .setGone(R.id.ll_content10, true)
        .setGone(R.id.ll_content11, true)
        .setGone(R.id.ll_content12, true)
        .setGone(R.id.ll_content13, true)
        .setGone(R.id.ll_content14, true)
        .setText(R.id.tv_value0, !TextUtils.isEmpty(bean.FundAdviser) ? bean.FundAdviser : "- -")
        .setText(R.id.tv_value1, !TextUtils.isEmpty(bean.ProductName) ? bean.ProductName : "- -")
        .setText(R.id.tv_value2,
            !TextUtils.isEmpty(bean.ProductNameAbbr) ? bean.ProductNameAbbr : "- -")
        .setText(R.id.tv_value3, !TextUtils.isEmpty(bean.FundMember) ? bean.FundMember : "- -")
        .setText(R.id.tv_value4, TextUtils.isEmpty(establishDate) ? "- -" : establishDate)
        .setText(R.id.tv_value5, !TextUtils.isEmpty(bean.InvestTarget) ? bean.InvestTarget : "- -")
        .setText(R.id.tv_value6,
            !TextUtils.isEmpty(bean.InvestStrategy) ? bean.InvestStrategy : "- -")
        .setText(R.id.tv_value7,
            !TextUtils.isEmpty(bean.RiskReturnCharacter) ? bean.RiskReturnCharacter : "- -")
        .setText(R.id.tv_value8,
            !TextUtils.isEmpty(bean.CustodianBank) ? bean.CustodianBank : "- -");

    // The right arrow is shown only when a fund company name exists. tv_value0 is one of the
    // registered child-click ids, so the arrow marks a tappable value.
    TextView tv_value0 = holder.getView(R.id.tv_value0);
    // 有基金公司时显示箭头
    boolean isDrawableRight = !TextUtils.isEmpty(bean.FundAdviser);
    // A drawable id of 0 clears the end drawable, which a recycled view needs when the previous
    // item had an arrow.
    tv_value0.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        isDrawableRight ? R.drawable.ic_arrow_right_small : 0, 0);
  }

  /**
   * 绑定分年度业绩
   *
   * @param holder 视图持有者
   * @param bean 分基金历史Bean
   */
  private void bindAchievementHistory(CustomViewHolder holder,
      PrivateFundDetailBean.FundHistoryBean bean) {
    // 铺列表
    RecyclerView rvList = holder.getView(R.id.rv_fund_history);
    // A new layout manager and adapter are set on each call, so switching tabs replaces the list
    // contents completely.
    rvList.setLayoutManager(new LinearLayoutManager(getContext()));

    // The list is empty when no yearly response has arrived; the header and footer are still
    // shown.
    List<PrivateAchievementResp.PrivateAchievement> dataList = new ArrayList<>(5);

    if (bean.hisAchievementResp != null && bean.hisAchievementResp.data != null) {
      dataList.add(bean.hisAchievementResp.data);
      dataList.add(bean.hisAchievementResp.data);
      dataList.add(bean.hisAchievementResp.data);
      dataList.add(bean.hisAchievementResp.data);
      dataList.add(bean.hisAchievementResp.data);
    }

    // A new adapter is built on each call with this row layout, so headers and footers are never
    // added twice to one adapter.
    BaseQuickAdapter<PrivateAchievementResp.PrivateAchievement, CustomViewHolder>
        achievementHistoryAdapter =
        new PrivateAchievementHistoryAdapter(R.layout.item_fund_detail_history_child_annualize,
            dataList);

    // Headers and footers are inflated against the list's parent without attaching them, so layout
    // parameters resolve but the adapter owns the views.
    View headView =
        LayoutInflater.from(getContext())
            .inflate(R.layout.header_fund_detail_history_child_annualize,
                (ViewGroup) rvList.getParent(), false);

    ((TextView) headView.findViewById(R.id.tv_time)).setText("时间区间");
    ((TextView) headView.findViewById(R.id.tv_income)).setText("涨跌幅");
    ((TextView) headView.findViewById(R.id.tv_year)).setText("年化收益");

    // The footer's "more" view is the only view given this listener, and the id check keeps it
    // from acting on any other view.
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null && v.getId() == R.id.tv_more) {
          // 查看更多
          listener.onMoreAchievementClick();
        }
      }
    };

    View footerView =
        LayoutInflater.from(getContext())
            .inflate(R.layout.footer_fund_detail_history_child_history, (ViewGroup) rvList.getParent(),
                false);

    footerView.findViewById(R.id.tv_more).setOnClickListener(clickListener);

    achievementHistoryAdapter.addHeaderView(headView);
    achievementHistoryAdapter.addFooterView(footerView);

    // Setting the adapter replaces whatever the other tab had shown in the same list view.
    rvList.setAdapter(achievementHistoryAdapter);
  }

  /**
   * 绑定净值历史
   *
   * @param holder 视图持有者
   * @param bean 分基金历史Bean
   */
  private void bindNetValueHistory(CustomViewHolder holder,
      PrivateFundDetailBean.FundHistoryBean bean) {
    // 铺列表
    RecyclerView rvList = holder.getView(R.id.rv_fund_history);
    // Same structure as the yearly list, but with net value rows and its own header title.
    rvList.setLayoutManager(new LinearLayoutManager(getContext()));

    // Only a preview is shown: at most the first five records, in response order.
    List<HisNetValueResp.HisNetValueBean> dataList = new ArrayList<>(5);

    if (bean.hisNetValueResp != null && bean.hisNetValueResp.data != null) {
      for (HisNetValueResp.HisNetValueBean netValueBean : bean.hisNetValueResp.data) {
        dataList.add(netValueBean);

        // Example: a response with eight records shows records 0 to 4, and one with three records
        // shows all three.
        if (dataList.size() >= 5) {
          break;
        }
      }
    }

    // The boolean passed to this adapter's constructor is defined by that adapter, whose code is
    // not part of this document.
    BaseQuickAdapter<HisNetValueResp.HisNetValueBean, CustomViewHolder>
        netValueHistoryFragmentAdapter =
        new NetValueHistoryAdapter(true, R.layout.item_fund_detail_history_child_net_value,
            dataList);

    View headView =
        LayoutInflater.from(getContext())
            .inflate(R.layout.header_fund_detail_history_child_net_value, (ViewGroup) rvList.getParent(),
                false);

    ((TextView) headView.findViewById(R.id.tv_title4)).setText("净值变动");

    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null && v.getId() == R.id.tv_more) {
          // 查看更多
          listener.onMoreNetValueClick();
        }
      }
    };

    View footerView =
        LayoutInflater.from(getContext())
            .inflate(R.layout.footer_fund_detail_history_child_history, (ViewGroup) rvList.getParent(),
                false);

    // Tapping the footer asks the listener for the full net value history instead of growing this
    // list.
    footerView.findViewById(R.id.tv_more).setOnClickListener(clickListener);

    netValueHistoryFragmentAdapter.addHeaderView(headView);
    netValueHistoryFragmentAdapter.addFooterView(footerView);

    rvList.setAdapter(netValueHistoryFragmentAdapter);
  }

  /**
   * 绑定图表内的切换按钮
   *
   * @param holder 视图持有者
   * @param bean 业绩走势对应的Bean
   */
  private void bindTimeTabsAndChart(CustomViewHolder holder,
      PrivateFundDetailBean.FundAchievesBean bean) {
    // Tab titles are created only when the strip is empty; recycled views keep theirs. The array's
    // order must match the selection codes mapped below.
    CommonTabLayout tabLayout = holder.getView(R.id.tl_time);

    if (tabLayout.getTabCount() == 0) {
      ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

      String[] titles =
          getContext().getResources().getStringArray(R.array.private_fund_detail_time_tabs);

      for (String title : titles) {
        mTabEntities.add(new CommonTabBean(title));
      }
      tabLayout.setTabData(mTabEntities);
    }

    // Cleared before any programmatic setCurrentTab, so restoring the state cannot fire
    // onSwitchMonth.
    tabLayout.setOnTabSelectListener(null);

    int currentIndex;

    // Maps the stored selection code to a tab index: 121 to 0, 6 to 1, 12 to 2 and 999 to 3. Any
    // other code, such as the 3, 5 or 10 year picks, gives -1, meaning no tab is shown as
    // selected.
    switch (bean.timeSelection) {
      case 121:
        currentIndex = 0;
        break;
      case 6:
        currentIndex = 1;
        break;
      case 12:
        currentIndex = 2;
        break;
      case 999:
        currentIndex = 3;
        break;
      default:
        currentIndex = -1;
        break;
    }

    TextView tvMore = holder.getView(R.id.tv_more);
    View viewMore = holder.getView(R.id.view_more);

    // In the no-tab state the "more" button shows the chosen longer period in red. Any code other
    // than the 3 or 5 year constants is labelled as 10 years.
    if (currentIndex == -1) {
      // 不选中
      int timeSelection = bean.timeSelection;
      if (timeSelection == PickerDataBean.FILTER_TYPE_PRIVATE_FUND_DATE_3_YEAR) {
        tvMore.setText("近3年");
      } else if (timeSelection == PickerDataBean.FILTER_TYPE_PRIVATE_FUND_DATE_5_YEAR) {
        tvMore.setText("近5年");
      } else {
        tvMore.setText("近10年");
      }

      // 红色文字
      tvMore.setTextColor(resolveColor(R.color.color_red));
      tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
          R.drawable.ic_fund_detail_arrow_down_small_red, 0);
      // The strip keeps a current tab internally, so its selected colour is set to the plain
      // colour and the indicator made transparent, so no tab looks chosen.
      tabLayout.setTextSelectColor(resolveColor(R.color.color_sub_text_secondary));
      tabLayout.setIndicatorColor(resolveColor(android.R.color.transparent));
      viewMore.setBackgroundResource(R.drawable.bg_fund_detail_fund_type_more);
    } else {
      // 选中Tab，按钮显示为更多
      tabLayout.setTextSelectColor(resolveColor(R.color.color_red));
      tabLayout.setIndicatorColor(resolveColor(R.color.color_bg_fund_detail_chart_tab));
      // Restores the highlighted tab for the stored selection. This runs with the listener
      // cleared, so it triggers no request.
      tabLayout.setCurrentTab(currentIndex);
      tvMore.setText("更多");
      // 灰色文字
      tvMore.setTextColor(resolveColor(R.color.color_sub_text_secondary));
      tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
          R.drawable.ic_fund_detail_arrow_down_small, 0);
      viewMore.setBackgroundResource(0);
    }

    // Stores the new selection code in the bean, then tells the listener. The chart is not redrawn
    // here; new data appears only when this item is bound again.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        switch (position) {
          case 0:
            bean.timeSelection = 121;
            break;
          case 1:
            // 近半年
            bean.timeSelection = 6;
            break;
          case 2:
            // 近1年
            bean.timeSelection = 12;
            break;
          case 3:
            bean.timeSelection = 999;
            break;
        }

        // 重新绘制图表
        if (listener != null) {
          listener.onSwitchMonth(bean.timeSelection);
        }
      }

      // Tapping the tab that is current but visually unselected, after a longer period was picked
      // from "more", fires reselect rather than select. This branch treats it as a real switch.
      @Override public void onTabReselect(int position) {
        // When a tab-mapped period is already active, reselecting does nothing, so tapping the
        // highlighted tab causes no repeat request.
        if (bean.timeSelection == PickerDataBean.FILTER_TYPE_PRIVATE_FUND_DATE_3_YEAR
            || bean.timeSelection == PickerDataBean.FILTER_TYPE_PRIVATE_FUND_DATE_5_YEAR
            || bean.timeSelection == PickerDataBean.FILTER_TYPE_PRIVATE_FUND_DATE_10_YEAR) {
          // 已经是3或5或10年，
          // 那么切换一下年份
          switch (position) {
            case 0:
              bean.timeSelection = 121;
              break;
            case 1:
              // 近半年
              bean.timeSelection = 6;
              break;
            case 2:
              // 近1年
              bean.timeSelection = 12;
              break;
            case 3:
              bean.timeSelection = 999;
              break;
          }

          // 重新绘制图表
          if (listener != null) {
            listener.onSwitchMonth(bean.timeSelection);
          }
        }
      }
    });

    // 绘制图表
    CustomLineChart lineChart = holder.getView(R.id.chart_fund);

    // Entries for the fund line and the index line are both indexed from 0, so a position on the x
    // axis refers to the same slot in each series.
    ArrayList<Entry> yValueFund = new ArrayList<>();
    ArrayList<Entry> yValueHS = new ArrayList<>();

    XAxis xAxis = lineChart.getXAxis();

    // The index name label is set even when the chart has no data.
    holder.setText(R.id.tv_type_desc,
        new PickerDataBean(PickerDataBean.PickerType.FUND_TYPE).getTypeName(bean.typeSelection));

    // The chart is filled only when the response, its data and its item all exist; every other
    // path falls through to clearing the chart.
    if (null != bean.fundDetailResp) {
      // 指数数据
      PrivatePerformanceResp.PrivatePerformanceBean performanceBean =
          bean.fundDetailResp.data;
      if (null != performanceBean && null != performanceBean.item) {
        // 获取指数数据
        FundDetailResp.IndexBean indexBean = performanceBean.item.indexData;
        // 业绩走势图的数据
        List<FundDetailResp.HsBean> hsList = null;
        if (indexBean != null) {
          // Picks the comparison index series from the stored type. Any type other than the two
          // named constants uses the Shenzhen list.
          switch (bean.typeSelection) {
            case PickerDataBean.FILTER_TYPE_FUND_TYPE_HS:
              // 沪深300
              hsList = indexBean.hs;
              break;
            case PickerDataBean.FILTER_TYPE_FUND_TYPE_SHANGZHENG:
              // 上证指数
              hsList = indexBean.shangzheng;
              break;
            default:
              // 深证指数
              hsList = indexBean.shenzhen;
              break;
          }
        }

        // 获取交集
        List<FundDetailResp.IRetain> intersectList =
            intersectRecords(performanceBean.item.fundData, indexBean != null ? indexBean.hs : null);

        // 取两者交集
        List<PrivatePerformanceResp.FundDataBean> fundValues =
            filterRecords(bean.fundDetailResp.data.item.fundData, intersectList);

        // Both series are filtered against the same common list, so a given position in each list
        // is meant to refer to the same date.
        List<FundDetailResp.HsBean> hsValues = filterRecords(hsList, intersectList);

        // 根据所选时间，展示对应时间的数据
        int showTimeType = bean.timeSelection;
        // Fund values are used as percentages already: the text is rounded to two places and not
        // multiplied by 100. Example: "5.678" is plotted at 5.68, and a missing value is plotted
        // at 0.
        for (int i = 0; i < fundValues.size(); i++) {
          PrivatePerformanceResp.FundDataBean fundData = fundValues.get(i);
          // The source record is attached to each entry so highlights can later read its date and
          // value back from the chart data.
          yValueFund.add(new Entry(i,
              parseScaledFloat(getValueText(fundData, showTimeType), 2),
              fundData
          ));
        }

        if (!hsValues.isEmpty()) {
          for (int i = 0; i < hsValues.size(); i++) {
            FundDetailResp.HsBean hsData = hsValues.get(i);
            // Index growth rates are fractions and are multiplied by 100 to share the fund line's
            // percent scale. Example: 0.0123 gives 1.23.
            float percent = toPercentFloat(hsData.ValueDailyGrowthRate, 2);

            yValueHS.add(new Entry(i, percent, hsData));
          }
        }

        // X轴显示对应点的日期
        xAxis.setValueFormatter(new ValueFormatter() {
          // Axis label positions are floats, so they are rounded half up to a list index. Example:
          // 2.5 labels point 3, and any position outside the fund list gets an empty label.
          @Override public String getFormattedValue(float value) {
            int index = BigDecimal.valueOf(value)
                .setScale(0, BigDecimal.ROUND_HALF_UP)
                .intValue();
            // This bounds check matters because forced label counts can place labels at positions
            // beyond the last point.
            if (index < 0 || index >= fundValues.size()) {
              return "";
            }
            return DateUtils2.formatTime(fundValues.get(index).TradingDay,
                resolveString(R.string.format_source_date_time),
                resolveString(R.string.format_source_year));
          }
        });

        // 要对应产品和指数交集的数目
        configureXAxis(lineChart, fundValues.size());

        // The dataset labels are not shown, since the legend is disabled.
        LineDataSet fundDs = new LineDataSet(yValueFund, "DataSet 1");
        fundDs.setDrawIcons(false);
        fundDs.setDrawValues(false);
        fundDs.setDrawCircles(false);

        fundDs.setColor(resolveColor(R.color.color_fund_detail_chart_line_red));
        fundDs.setCircleHoleColor(resolveColor(R.color.color_red));
        fundDs.setLineWidth(1.5f);
        fundDs.setCircleRadius(3f);
        // Only the fund line can be highlighted, so a touch on the chart always resolves to a fund
        // point, never an index point.
        fundDs.setHighlightEnabled(true);
        fundDs.enableDashedHighlightLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0f);
        fundDs.setHighlightLineWidth(0.5f);
        fundDs.setHighLightColor(resolveColor(R.color.color_fund_detail_chart_line_red));
        fundDs.setDrawHighlightIndicators(true);
        fundDs.setDrawCircleHole(true);
        fundDs.setCircleHoleColor(resolveColor(R.color.color_fund_detail_chart_line_red));

        fundDs.setFormLineWidth(1f);
        fundDs.setFormSize(15.f);
        fundDs.setValueTextSize(9);
        fundDs.enableDashedHighlightLine(10, 5, 0);

        // 填充
        fundDs.setDrawFilled(true);
        // The fill runs down to the left axis minimum instead of zero, so when values are negative
        // the shading still reaches the bottom of the plot.
        fundDs.setFillFormatter(new IFillFormatter() {
          @Override
          public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
            // 以左侧Y轴最小值为填充线的下边界，可能是负的
            return lineChart.getAxisLeft().getAxisMinimum();
          }
        });
        // 渐变色填充
        fundDs.setFillDrawable(resolveDrawable(R.drawable.bg_chat_fade_red));

        // The index line is drawn plain, with no fill, circles or highlight.
        LineDataSet hsDs = new LineDataSet(yValueHS, "DataSet 2");
        hsDs.setDrawIcons(false);
        hsDs.setDrawValues(false);
        hsDs.setDrawCircles(false);
        hsDs.setColor(resolveColor(R.color.color_fund_detail_chart_line_orange));
        hsDs.setLineWidth(1f);
        hsDs.setCircleRadius(3f);
        hsDs.setHighlightEnabled(false);
        hsDs.setDrawCircleHole(false);
        hsDs.setDrawFilled(false);
        hsDs.setFillFormatter(new IFillFormatter() {
          @Override
          public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
            // 以左侧Y轴最小值为填充线的下边界，可能是负的
            return lineChart.getAxisLeft().getAxisMinimum();
          }
        });

        // The order matters: updateHighlightInfo reads index 0 as the index series and index 1 as
        // the fund series, and the fund line added last is drawn on top.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(hsDs); // add the datasets
        dataSets.add(fundDs); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // set data
        lineChart.setData(data);

        // 修正选择状态
        updateHighlightInfo(null, holder, bean.timeSelection);

        // Returning here skips the clear below, which handles every case with missing response
        // data.
        return;
      }
    }

    // 数据是空的
    lineChart.clear();
  }

  /**
   * 设置X轴的刻度
   *
   * @param lineChart 折线统计图
   * @param count 点的个数
   */
  private void configureXAxis(LineChart lineChart, int count) {
    // Always forces exactly three evenly spaced labels, whatever the number of points. The label
    // positions are therefore fractional, which is why the date formatter rounds them.
    XAxis xAxis = lineChart.getXAxis();

    xAxis.setLabelCount(3, true);
    xAxis.setAvoidFirstLastClipping(true);
  }

  /**
   * 选中了数据，更新Tab
   */
  private void updateTabBackground(CustomViewHolder holder, boolean isSelected) {
    // A resource id of 0 removes the background, which is the non-highlighted state.
    holder.setBackgroundResource(R.id.view_bg_tab_total_income,
        isSelected ? R.drawable.bg_fund_detail_chart_tab : 0);
  }

  /**
   * 更新高亮信息
   *
   * @param highlight 当前被拖动到的点
   * @param holder 视图持有者
   * @param timeSelection 点击的时间
   */
  private void updateHighlightInfo(Highlight highlight, CustomViewHolder holder,
      int timeSelection) {
    // 获取图表
    CustomLineChart lineChart = holder.getView(R.id.chart_fund);
    // Works only from the data already set on the chart, so it must run after setData to reflect
    // the new series.
    LineData lineData = lineChart.getData();

    // 拖动的时候，选中颜色
    updateTabBackground(holder, highlight != null);

    // With no datasets, for example after clear(), the header text is left unchanged.
    if (lineData != null && lineData.getDataSetCount() != 0) {
      // The casts and indices depend on the insertion order in bindTimeTabsAndChart: index first,
      // fund second.
      LineDataSet fundDs = (LineDataSet) lineData.getDataSetByIndex(1);
      LineDataSet hsDs = (LineDataSet) lineData.getDataSetByIndex(0);

      List<Entry> yValueFund = fundDs.getValues();
      List<Entry> yValueHS = hsDs.getValues();

      int x;

      // A highlight's x is rounded to a point index. With no highlight the last fund point is
      // used, and an empty fund series gives -1, which the range checks turn into "- -".
      if (highlight != null) {
        // 拖动时候的点
        x = BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
      } else {
        // 初始化为最后一个点，可能没有点，所以需要再次处理
        x = yValueFund.size() - 1;
      }

      // The fund and index records are looked up separately, so one can be present without the
      // other when the series differ in length.
      PrivatePerformanceResp.FundDataBean fundData = null;
      FundDetailResp.HsBean indexData = null;

      // Example: with 10 fund points and a highlight at x 9.6, x rounds to 10, which fails this
      // check, so the fund text shows "- -".
      if (yValueFund.size() > x && x >= 0) {
        // 基金数据
        fundData = ((PrivatePerformanceResp.FundDataBean) yValueFund.get(x).getData());
      }

      if (yValueHS.size() > x && x >= 0) {
        // 指数数据
        indexData = ((FundDetailResp.HsBean) yValueHS.get(x).getData());
      }

      // 更新当前点的数据
      String strFund = getValueText(fundData, timeSelection);

      String fundText;
      String indexText;
      String dateText;

      // The fund value text is read again from the record and rounded, rather than taken from the
      // plotted float, so the header shows the decimal as sent.
      if (fundData != null && !TextUtils.isEmpty(strFund)) {
        BigDecimal bigDecimal =
            new BigDecimal(strFund).setScale(2, BigDecimal.ROUND_HALF_UP);

        fundText = bigDecimal.toPlainString() + "%";

        if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
          holder.setTextColor(R.id.tv_fund, resolveColor(R.color.color_green));
        } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
          // 正数的时候，加"+"号
          fundText = "+" + fundText;
          holder.setTextColor(R.id.tv_fund, resolveColor(R.color.color_red));
        } else {
          holder.setTextColor(R.id.tv_fund, resolveColor(R.color.color_sub_text_secondary));
        }
      } else {
        // 没有数值
        fundText = "- -";

        holder.setTextColor(R.id.tv_fund, resolveColor(R.color.color_sub_text_secondary));
      }

      // Index values are fractions and are multiplied by 100 here too, matching the plotted line.
      // Example: -0.004 gives "-0.40%" in green.
      if (indexData != null) {
        BigDecimal bigDecimal =
            BigDecimal.valueOf(indexData.ValueDailyGrowthRate)
                .multiply(BigDecimal.valueOf(100))
                .setScale(2, BigDecimal.ROUND_HALF_UP);

        indexText = bigDecimal.toPlainString() + "%";

        if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
          holder.setTextColor(R.id.tv_type, resolveColor(R.color.color_green));
        } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
          indexText = "+" + indexText;
          holder.setTextColor(R.id.tv_type, resolveColor(R.color.color_red));
        } else {
          holder.setTextColor(R.id.tv_type, resolveColor(R.color.color_sub_text_secondary));
        }
      } else {
        // 没有数值
        indexText = "- -";
        holder.setTextColor(R.id.tv_type, resolveColor(R.color.color_sub_text_secondary));
      }

      // The date comes only from the fund record. When only an index point exists, the date shows
      // "- -".
      if (fundData != null) {
        dateText = nullToEmpty(DateUtils2.formatTime(fundData.TradingDay,
            resolveString(R.string.format_source_date_time),
            resolveString(R.string.format_source_year)));
      } else {
        dateText = "- -";
      }

      // The date is hidden unless a point is actively highlighted, so the resting header shows
      // only the latest values.
      holder.setText(R.id.tv_date, dateText)
          .setGone(R.id.tv_date, highlight == null)
          .setText(R.id.tv_fund, fundText)
          .setText(R.id.tv_type, indexText);
    }
  }

  /**
   * 格式化成立后的年数和天数
   *
   * @param startTime 成立时间
   */
  private String formatFundAge(String startTime) {
    // Missing or unparseable start dates give "- -", but a start date that is not before now gives
    // an empty string.
    if (TextUtils.isEmpty(startTime)) {
      return "- -";
    }

    // Parsing uses the same source pattern as the other date fields; a null result means the text
    // did not match it.
    Date foundDate = DateUtils2.parseTime(startTime, resolveString(R.string.format_source_date_time));

    if (foundDate == null) {
      return "- -";
    }

    // Both calendars use the default time zone and locale, and now includes the current time of
    // day.
    Calendar nowTime = Calendar.getInstance();
    Calendar foundTime = Calendar.getInstance();

    foundTime.setTime(foundDate);

    String content;

    int year = 0;
    int days = 0;

    // 如果成立时间早于当前时间
    boolean after = nowTime.after(foundTime);

    // Calendar.after compares exact instants. A start time later today or in the future leaves
    // both counts at 0.
    if (after) {

      int nowYear = nowTime.get(Calendar.YEAR);

      int nowMonth = nowTime.get(Calendar.MONTH);

      int nowDay = nowTime.get(Calendar.DAY_OF_MONTH);

      int foundYear = foundTime.get(Calendar.YEAR);
      int foundMonth = foundTime.get(Calendar.MONTH);
      int foundDay = foundTime.get(Calendar.DAY_OF_MONTH);

      // 跨年了才计算年数，否则就只计算多少天
      if (nowYear - foundYear > 0) {
        // Example: founded 2020-03-15 and today 2024-05-10. Years is 4, and with the start moved
        // to 2024, days is 131 minus 75, which is 56, giving "4年56天".
        if (nowMonth > foundMonth) {
          // 今年已经过了成立的月份
          year = nowYear - foundYear;
          foundTime.set(Calendar.YEAR, nowYear);
          days = nowTime.get(Calendar.DAY_OF_YEAR) - foundTime.get(Calendar.DAY_OF_YEAR);
        } else if (nowMonth == foundMonth) {
          // In the same month, the anniversary counts as reached once today's day of month is at
          // least the founding day.
          if (nowDay - foundDay >= 0) {
            // 同一月份，而且已经到了成立的日期
            year = nowYear - foundYear;
            foundTime.set(Calendar.YEAR, nowYear);

            days = nowTime.get(Calendar.DAY_OF_YEAR) - foundTime.get(Calendar.DAY_OF_YEAR);
          } else {
            // 同一月份，但还没有到成立的日期，天数从去年的成立日开始算
            year = nowYear - foundYear - 1;
            // Moving the start to last year counts the days left in that year plus today's day of
            // year. getActualMaximum accounts for leap years.
            foundTime.set(Calendar.YEAR, nowYear - 1);
            days = (foundTime.getActualMaximum(Calendar.DAY_OF_YEAR)
                - foundTime.get(Calendar.DAY_OF_YEAR))
                + nowTime.get(Calendar.DAY_OF_YEAR);
          }
        } else {
          // 今年的日期还没有到成立的日期
          year = nowYear - foundYear - 1;
          // Example: founded 2023-12-20 and today 2024-02-10. Years is 0, and days is 365 minus
          // 354 plus 41, which is 52, giving "52天".
          foundTime.set(Calendar.YEAR, nowYear - 1);
          days = (foundTime.getActualMaximum(Calendar.DAY_OF_YEAR)
              - foundTime.get(Calendar.DAY_OF_YEAR))
              + nowTime.get(Calendar.DAY_OF_YEAR);
        }
      } else {
        // Same calendar year: a plain day-of-year difference, with no year part.
        days = nowTime.get(Calendar.DAY_OF_YEAR) - foundTime.get(Calendar.DAY_OF_YEAR);
      }
    }

    // Zero parts are dropped, so a fund founded today gives an empty string rather than "0天".
    content = "";

    if (year > 0) {
      content = content + year + "年";
    }

    if (days > 0) {
      content = content + days + "天";
    }

    return content;
  }

  /**
   * 按指定精度四舍五入
   *
   * @param value 等待处理的值
   * @param scale 保留几位小数点
   * @return 返回处理后的浮点值
   */
  private float scaleToFloat(double value, int scale) {
    // Rounds half up at the given scale without rescaling. Example: 2.345 gives 2.35 at scale 2.
    return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
  }

  /**
   * 按指定精度四舍五入
   *
   * @param value 等待处理的值
   * @param scale 保留几位小数点
   * @return 返回处理后的浮点值；如果值为空则返回0
   */
  private float parseScaledFloat(String value, int scale) {
    // The same rounding from text. An empty or null string gives 0, and a non-numeric string
    // throws NumberFormatException.
    if (!TextUtils.isEmpty(value)) {
      return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    } else {
      return 0;
    }
  }

  private int calendarDiff(Calendar start, Calendar end) {
    return 0;
  }

  /**
   * 设置监听
   *
   * @param listener 基金详情事件监听器
   */
  public void setOnFundDetailListener(FundDetailListener listener) {
    // Replaces any earlier listener. Only callbacks from later user actions use it; the binds
    // already done are not replayed.
    this.listener = listener;
  }

  /**
   * 私募基金详情事件
   */
  public interface FundDetailListener {
    /**
     * 切换月份了
     *
     * @param type 需要切换的类型
     */
    void onSwitchMonth(int type);

    /**
     * 点击了分年度业绩
     */
    void onHisAchievementTabClick();

    /**
     * 更多净值历史
     */
    void onMoreNetValueClick();

    /**
     * 更多分年度业绩
     */
    void onMoreAchievementClick();
  }
}
