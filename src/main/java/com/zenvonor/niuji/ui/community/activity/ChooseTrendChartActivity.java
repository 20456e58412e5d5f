/*
 * Shows a fund's trend line chart, lets the user long-press points and pin up to three text labels
 * on them, then saves the labelled view as a PNG and posts the file path on an event bus before
 * closing. initData reads the holding from the intent and shows its name and return, then requests
 * short fund info, and only when that succeeds does it request chart data; each chart response
 * goes through setupHeaderAndChart, which configures the chart and calls updateChart to build the
 * entries. The shared fundInfo object carries both responses plus the chart tab, time range and
 * index type, and the tab listeners read and change it. Labels live in selectedTags under the keys
 * "0", "1" and "2", each tied to one pair of label and divider views. Long-press or value
 * selection moves the "add description" prompt, addDescription picks a free slot, and placeTag
 * lays out the label from the stored Highlight's pixel position.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.CommonTabLayout;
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.ChooseTrendChartBean;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.FundDetailBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.TrendChartBean;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.FundInfoResp;
import com.zenvonor.niuji.bean.response.TrayFundBooksResp;
import com.zenvonor.niuji.databinding.AcChooseTrendChartBinding;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.fund.chart.CustomMarkerView;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.widget.dialog.CommentInputDialog;

import com.zenvonor.niuji.ui.fund.chart.ChartRenderer;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 曲线图选择页面
 */
public class ChooseTrendChartActivity extends BaseActivity<AcChooseTrendChartBinding> {

    /**
     * Guards requestFundInfo against overlapping calls: it is set true before the request and set
     * false again in both the success and failure callbacks.
     */
    private final PagingState loadingState = new PagingState();

    /**
     * Created in initData before any request starts, because the callbacks and the tab listeners
     * capture it and write the responses, tabSelection and timeSelection into it.
     */
    private FundDetailBean.FundInfo fundInfo;

    /**
     * Maps a slot key (String.valueOf of position 0, 1 or 2) to its placed label; placeTag,
     * addDescription and updateDescPosition each stop at three entries.
     */
    private HashMap<String, ChooseTrendChartBean> selectedTags;

    private OptionsPickerView<PickerDataBean.PickerData> pickerView;

    /**
     * The intent is not read here; getTrayFundBook fetches the serialized holding from it each
     * time it is needed.
     */
    @Override
    public void initIntent(Bundle bundle) {

    }

    /**
     * Click handlers bound from the layout through data binding (attached in initObserver); each
     * handler returns early when isDoubleClick reports a repeated click.
     */
    public class ChooseTrendChartPresenter {
        public void valueClick(View view) {
            if (isDoubleClick()) return;
            onTagClicked(view);
        }

        public void addDesc(View view) {
            if (isDoubleClick()) return;
            addDescription(view);
        }

        /**
         * Turns the current chart and labels into an image, hands its path to listeners and closes
         * the page; the UI is adjusted first so the snapshot shows only the chart and the placed
         * labels.
         */
        public void onConfirm(View view) {
            if (isDoubleClick()) return;
            // 提交并生成趋势图图片
            getBinding().chart.highlightValue(null);
            getBinding().addDescText.setVisibility(View.GONE);
            // 保存图片，生成趋势图
            getBinding().chart.setBackgroundColor(ContextCompat.getColor(ChooseTrendChartActivity.this, R.color.color_choose_trend_chart_bg));
            getBinding().container.setBackgroundColor(ContextCompat.getColor(ChooseTrendChartActivity.this, R.color.color_choose_trend_chart_bg));
            // 缓存 bitmap
            getBinding().container.setDrawingCacheEnabled(true);
            getBinding().container.buildDrawingCache();
            // saveBitmap always writes to the same file name, so each confirm overwrites the
            // previous image and the posted path stays the same.
            String path = saveBitmap(getBinding().container.getDrawingCache());
            // Subscribers to this event key receive the fund code and image path; the activity
            // finishes straight after posting.
            LiveEventBus.get("event_on_choose_trend_chart", TrendChartBean.class).post(new TrendChartBean(0, getTrayFundBook().secuMain.SecuCode, path));
            finish();
        }
    }

    /**
     * Entry point for loading: without the holding extra the page shows a toast and closes,
     * otherwise state is created first because the request callbacks depend on it.
     */
    @Override
    public void initData(Bundle bundle) {
        TrayFundBooksResp.TrayFundBooksBean bean = getTrayFundBook();
        if (bean == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        this.fundInfo = new FundDetailBean.FundInfo();
        this.selectedTags = new HashMap<>();
        showFundName(bean);
        // Only the fund info request starts here; the chart data request is chained from its
        // success callback.
        requestFundInfo();
    }

    @Override
    public void initObserver() {
        // Attaches the presenter so the layout's click bindings reach valueClick, addDesc and
        // onConfirm.
        getBinding().setPresenter(new ChooseTrendChartPresenter());
    }

    public boolean enableImmersionBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_choose_trend_chart;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 请求基金简要信息
     */
    private void requestFundInfo() {
        // A second call while a request is in flight is ignored; loadingState is never set for the
        // chart data request, only for this one.
        if (loadingState.isLoading()) return;
        loadingState.setLoading(true);

        // The fund code from the intent holding replaces the {fundCode} placeholder in the path;
        // initData has already ensured the holding is present.
        RetrofitHelper.with(this).get("api/fund/funds/{fundCode}/show-short".replace("{fundCode}", getTrayFundBook().secuMain.SecuCode))
                .callback(new BaseResponseCallback<FundInfoResp>() {
            @Override
            public void onFailure(BaseResult result) {
                // Failure path: the loading dialog is dismissed, the base callback handles the
                // result, the guard is released and onLoadFinished is called, whose body is empty,
                // so the chart is left untouched.
                dismissLoading();
                super.onFailure(result);
                loadingState.setLoading(false);
                onLoadFinished(false, result.getStatusCode());
            }

            @Override
            public void onSuccess(FundInfoResp fundInfoResp) {
                dismissLoading();
                loadingState.setLoading(false);
                // A non-null body is stored on fundInfo and then chart data is requested with type
                // 1 and data_type 3 as the first view.
                if (null != fundInfoResp) {
                    // 保存基金信息
                    fundInfo.fundInfoResp = fundInfoResp;
                    // 获取基金曲线图数据
                    requestFundData(1, 3);
                } else {
                    // A successful call with a null body is reported the same way as a server
                    // error.
                    onLoadFinished(false, ErrorCodes.HTTP_SERVER_ERROR);
                }
            }
        }).start();
    }

    /**
     * 请求基金曲线数据
     * @param type 请求类型
     * @param dataType 时间范围【1,3,6,12,36,60,999】
     */
    private void requestFundData(int type, int dataType) {
        // Each call starts a new request with its own loading dialog; the result always ends in
        // setupHeaderAndChart, which redraws the whole chart.
        RetrofitHelper.with(this).get("api/fund/funds/{fundCode}/data".replace("{fundCode}", getTrayFundBook().secuMain.SecuCode))
                .param("type", type)
                .param("data_type", dataType)
                .showLoading()
                .callback(new BaseResponseCallback<FundDetailResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
                // Passing null makes setupHeaderAndChart clear the chart and return without
                // touching the header or tabs.
                setupHeaderAndChart(null);
            }

            @Override
            public void onSuccess(FundDetailResp fundDetailResp) {
                // Replaces any earlier chart response; updateChart decides which list of this
                // response to plot from tabSelection and cashType.
                fundInfo.fundDetailResp = fundDetailResp;
                // 生成基金走势图
                setupHeaderAndChart(fundInfo);
            }
        }).start();
    }

    /**
     * 数据加载完毕
     * @param success 加载成功/失败
     * @param statusCode 状态码
     */
    private void onLoadFinished(boolean success, int statusCode) {

    }

    /**
     * 基金持仓数据
     * @return 基金持仓数据
     */
    private TrayFundBooksResp.TrayFundBooksBean getTrayFundBook() {
        // Returns null when the extra is missing or has another type; initData finishes the
        // activity in that case, so later callers dereference the result without a check.
        return (TrayFundBooksResp.TrayFundBooksBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * 设置头部和图表。
     *
     * @param fundInfo 基金信息对象。
     */
    private void setupHeaderAndChart(FundDetailBean.FundInfo fundInfo) {
        // 请求失败时没有数据，清空图表
        if (null == fundInfo) {
            // On failure no axes, formatters or listeners are reconfigured; the chart just shows
            // its no-data text.
            getBinding().chart.clear();
            return;
        }
        // 设置头部内容
        FundInfoResp fundInfoResp = fundInfo.fundInfoResp;
        // The header and the tab listener need the short fund info; when it is missing only the
        // chart part below runs.
        if (null != fundInfoResp) {
            // 设置 tab
            CommonTabLayout tab = getBinding().timeTabs;
            // The tab items are built only while the tab layout is empty; updateChart fills the
            // same timeTabs view from the same string array, so whichever runs first creates them.
            if (tab.getTabCount() == 0) {
                ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
                String[] stringArray = getResources().getStringArray(R.array.choose_trend_chart_tab);
                for (String tabName : stringArray) {
                    tabItems.add(new CommonTabBean(tabName));
                }
                tab.setTabData(tabItems);
                // tabSelection picks the initial tab here, but updateChart later moves the current
                // tab to match timeSelection.
                tab.setCurrentTab(fundInfo.tabSelection);
            }
            // Removes the previous listener before adding a new one; updateChart, called at the
            // end of this method, replaces this listener again on the same timeTabs view.
            tab.setOnTabSelectListener(null);
            tab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The previous tab is kept so that a switch between tabs 1 and 2 can reuse the
                    // data already loaded.
                    int oldTabSelection = fundInfo.tabSelection;
                    // Currency-type funds (non-empty annualizedRRInSingleWeek) reload only when
                    // the cached response or its fund list is missing; tab 0 and the other tabs
                    // both request type 1.
                    fundInfo.tabSelection = position;
                    // 刷新图表
                    if (!TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek)) {
                        if (null == fundInfo.fundDetailResp || null == fundInfo.fundDetailResp.fund) {
                            if (position == 0) {
                                // 重新请求数据
                                reloadWeekData(fundInfo.timeSelection);
                            } else {
                                // 重新请求数据
                                reloadDayData(fundInfo.timeSelection);
                            }
                        }
                    } else {
                        // For other funds tab 0 drops the cached response and requests type 1;
                        // tabs 1 and 2 request type 2 only when not arriving from the other of the
                        // two, because both read the same data list. Example: from tab 1 to tab 2,
                        // oldTabSelection is 1, no branch matches, and the cached list is redrawn
                        // with accumulated values.
                        if (position == 0) {
                            fundInfo.fundDetailResp = null;
                            // 重新请求数据
                            reloadTabOne(fundInfo.timeSelection);
                        } else if (position == 1 && oldTabSelection != 2) {
                            fundInfo.fundDetailResp = null;
                            // 重新请求数据
                            reloadMonthData(fundInfo.timeSelection);
                        } else if (position == 2 && oldTabSelection != 1) {
                            fundInfo.fundDetailResp = null;
                            // 重新请求数据
                            reloadTabTwo(fundInfo.timeSelection);
                        }
                    }
                    // 重新设置头部和图表
                    setupHeaderAndChart(fundInfo);
                }

                @Override
                public void onTabReselect(int position) {
                    // 不做处理
                }
            });
            // Replaces the abbreviated name shown by showFundName with the name from the fund info
            // response.
            getBinding().fundNameText.setText(checkEmptyText(fundInfoResp.chiName));
        }
        // 设置图表内容
        CustomLineChart mChart = getBinding().chart;
        mChart.setNoDataTextColor(ContextCompat.getColor(ChooseTrendChartActivity.this, R.color.color_sub_text_secondary));
        mChart.setNoDataText("暂无数据");
        // A new renderer is created and installed on every call, so repeated redraws never reuse
        // the previous renderer.
        ChartRenderer barChartRenderer = new ChartRenderer(mChart, mChart.getAnimator(), mChart.getViewPortHandler());
        mChart.setRenderer(barChartRenderer);
        // 设置背景颜色为白色
        mChart.setBackgroundColor(Color.WHITE);
        // 可触摸
        mChart.setTouchEnabled(true);
        // Of all the gestures only the long press acts: it highlights the value nearest the touch
        // point and moves the prompt to that point.
        mChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                Highlight highlightByTouchPoint = mChart.getHighlightByTouchPoint(me.getX(), me.getY());
                mChart.highlightValue(highlightByTouchPoint);
                updateDescPosition(highlightByTouchPoint);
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
        // Tapping a value also moves the prompt to it; clearing the selection hides the prompt.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int dataSetIndex = h.getDataSetIndex();
                updateDescPosition(h);
            }

            @Override
            public void onNothingSelected() {
                updateDescPosition(null);
            }
        });
        mChart.setDrawGridBackground(false);
        // Becomes true for the return-rate view of tab 0 and then makes the Y axis labels end with
        // "%".
        boolean all = false;
        if (null != fundInfo.fundInfoResp) {
            // Both marker views get the current tab and the currency flag so they can format their
            // text for that view; setFloatViews hands them to the custom chart.
            MarkerView mvX = new CustomMarkerView(this, CustomMarkerView.MarkerType.X, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek), R.layout.custom_marker_view2);
            MarkerView mvY = new CustomMarkerView(this, CustomMarkerView.MarkerType.Y, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek), R.layout.custom_marker_view2);
            mvX.setChartView(mChart);
            mvY.setChartView(mChart);
            mChart.setFloatViews(mvX, mvY);
        }

        // Extra space below the X axis labels so they are not cut off at the bottom edge.
        mChart.setExtraBottomOffset(3.0F);
        // 可以拖动
        mChart.setDragEnabled(true);
        // 不可缩放
        mChart.setScaleEnabled(false);
        // 不可捏合缩放
        mChart.setPinchZoom(false);
        // 获取X轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.enableGridDashedLine(ScreenUtils2.dip2px(2.0F), ScreenUtils2.dip2px(2.0F), 0f);
        xAxis.setDrawGridLines(false);
        // X labels sit below the plot; the legend is disabled further down, so the chart shows
        // only the line, the axes and the fill.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        Legend legend = mChart.getLegend();
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.color_bg_hold_tab));
        xAxis.setAxisLineWidth(1.0F);
        legend.setEnabled(false);
        xAxis.setXOffset(0);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_fund_detail_chart_axis_text_color));
        xAxis.setTextSize(10.0F);

        // 获取左侧Y轴
        YAxis yAxis = mChart.getAxisLeft();
        // 获取右侧Y轴
        YAxis yAxis2 = mChart.getAxisRight();
        // Only the left axis is used; the fill formatter below also reads its minimum.
        yAxis2.setEnabled(false);
        yAxis.enableGridDashedLine(ScreenUtils2.dip2px(2.0F), ScreenUtils2.dip2px(2.0F), 0f);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.color_fund_detail_chart_axis_text_color));
        yAxis.setTextSize(10.0F);
        yAxis.setGridColor(ContextCompat.getColor(this, R.color.color_border));
        // 设置纵坐标格式
        if (null != fundInfo.fundInfoResp) {
            // Decimal places and "%" depend on the fund and tab: currency funds always use 4
            // places with "%" only on tab 0, other funds use 2 places with "%" on tab 0 and 4
            // places without it on the other tabs. Example: 1.23456 on a non-currency tab 0 shows
            // "1.23%", on tab 1 "1.2346".
            final int scale;
            if (!TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek)) {
                scale = 4;
                if (fundInfo.tabSelection == 0) {
                    all = true;
                }
            } else if (fundInfo.tabSelection == 0) {
                scale = 2;
                all = true;
            } else {
                scale = 4;
            }
            final boolean percent = all;
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // 创建目标精度
                    BigDecimal decimal = BigDecimal.valueOf(value);
                    decimal = decimal.setScale(scale, RoundingMode.HALF_UP);
                    String str = decimal.toPlainString();
                    if (percent) {
                        str += "%";
                    }
                    return str;
                }
            });
        }
        // 填充图表数据
        updateChart(fundInfo);
        // 设置图例样式
        mChart.getLegend().setForm(Legend.LegendForm.LINE);
        mChart.setNoDataText("暂无数据");
        // Setting the description to null removes the default description label from the chart.
        mChart.setDescription(null);
    }

    /**
     * 显示基金名称和收益
     *
     * @param item 基金持仓项数据
     */
    private void showFundName(TrayFundBooksResp.TrayFundBooksBean item) {
        // 基金名称
        getBinding().fundNameText.setText(checkEmptyText(item.secuMain.ChiNameAbbr));
        // 收益
        final BigDecimal decimal = FundFormatUtils.formatFundPercent(item.profitLossRR, 2);
        String value;
        if (null != decimal) {
            value = decimal.toPlainString() + "%";
            // Negative returns are green, positive ones red with a leading "+", and zero neutral.
            // Example: a decimal of 1.50 is shown as "+1.50%", one of -0.30 as "-0.30%".
            if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                getBinding().incomeText.setTextColor(ContextCompat.getColor(ChooseTrendChartActivity.this, R.color.color_green));
            } else if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                value = "+" + value;
                getBinding().incomeText.setTextColor(ContextCompat.getColor(ChooseTrendChartActivity.this, R.color.color_red));
            } else {
                getBinding().incomeText.setTextColor(ContextCompat.getColor(ChooseTrendChartActivity.this, R.color.color_sub_text));
            }
        } else {
            getBinding().incomeText.setTextColor(ContextCompat.getColor(ChooseTrendChartActivity.this, R.color.color_sub_text));
            value = "- -";
        }
        getBinding().incomeText.setText(value);
    }

    /**
     * 获取对应时间段内的存款利率。
     *
     * @param allTimeDepositList 所有存款利率列表。
     * @param item 特定的 FundBean 对象。
     * @param sdf 用于解析日期的 SimpleDateFormat 对象。
     * @return FundDetailResp.TimeDeposit 对象，表示在指定时间段内的存款利率。
     * @throws ParseException 如果解析日期时出错，则抛出异常。
     */
    private FundDetailResp.TimeDeposit findTimeDeposit(List<FundDetailResp.TimeDeposit> allTimeDepositList, FundDetailResp.FundBean item, SimpleDateFormat sdf) throws ParseException {
        // Works on a copy so the caller's list is not reversed; scanning the reversed copy returns
        // the last element in the original order whose AdjustDate is on or before the item's
        // TradingDay, or null when none qualifies. A date that cannot be parsed raises
        // ParseException to the caller.
        List<FundDetailResp.TimeDeposit> timeDepositList = new ArrayList<>();
        timeDepositList.addAll(allTimeDepositList);
        Collections.reverse(timeDepositList);
        Date fundDate = sdf.parse(item.TradingDay);
        for (FundDetailResp.TimeDeposit depositItem : timeDepositList) {
            Date startDate = sdf.parse(depositItem.AdjustDate);
            if (null != startDate && !startDate.after(fundDate)) {
                return depositItem;
            }
        }
        return null;
    }

    /**
     * 按指定位数四舍五入，返回 float 数值
     *
     * @return float
     */
    private float roundToFloat(double value, int scale) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so e.g. 1.23455 at
        // scale 4 rounds half-up to 1.2346 before the conversion to float.
        BigDecimal decimal = BigDecimal.valueOf(value);
        decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return decimal.floatValue();
    }

    /**
     * 按指定位数四舍五入，返回 float 数值，空字符串返回 0
     *
     * @return float
     */
    private float roundToFloat(String value, int scale) {
        // A null or empty string yields 0f; any other text must be a valid number, otherwise the
        // BigDecimal constructor throws NumberFormatException. Example: "1.00005" at scale 4 gives
        // 1.0001.
        if (!TextUtils.isEmpty(value)) {
            BigDecimal decimal = new BigDecimal(value);
            decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return decimal.floatValue();
        }
        return 0f;
    }

    /**
     * Multiplies by 100 before rounding, turning a ratio into a percentage. Example: 0.012345 at
     * scale 2 becomes 1.2345 and then 1.23.
     */
    private float roundToFloatAs100(double value, int scale) {
        BigDecimal decimal = BigDecimal.valueOf(value);
        decimal = decimal.multiply(BigDecimal.valueOf(100));
        decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return decimal.floatValue();
    }

    /**
     * Same as the double overload but from text; a null or empty string returns 0 and invalid text
     * throws NumberFormatException.
     */
    private float roundToFloatAs100(String value, int scale) {
        if (!TextUtils.isEmpty(value)) {
            BigDecimal decimal = new BigDecimal(value);
            decimal = decimal.multiply(BigDecimal.valueOf(100));
            decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return decimal.floatValue();
        }
        return 0;
    }

    /**
     * 刷新走势数据
     *
     * @param value 日期范围
     */
    private void reloadDayData(int value) {
        // Requests type 1 data for the given range; used for the currency-fund tabs other than 0.
        requestFundData(1, value);
    }

    /**
     * 刷新走势数据
     *
     * @param value 日期范围
     */
    private void reloadWeekData(int value) {
        // Requests type 1 data for the given range; used for tab 0 of currency funds.
        requestFundData(1, value);
    }

    private void reloadMonthData(int value) {
        // Requests type 2 data, which carries the unit and accumulated value list used by tabs 1
        // and 2.
        requestFundData(2, value);
    }

    /**
     * 刷新数据
     * @param fundTabSelection 图表 tab
     * @param timeSelection 日期范围
     */
    private void refreshTabData(int fundTabSelection, int timeSelection) {
        // Called from the time-range tab listener with the chart tab that is currently selected.
        loadChartForTab(fundTabSelection, timeSelection);
    }

    /**
     * 刷新走势数据
     *
     * @param value 日期范围
     */
    private void reloadTabOne(int value) {
        // Type 1 request for tab 0 of non-currency funds, whose fund, index and mean lists feed
        // the return curve.
        requestFundData(1, value);
    }

    /**
     * 刷新收益数据
     *
     * @param value 日期范围
     */
    private void reloadTabTwo(int value) {
        // Type 2 request for the value list drawn by tabs 1 and 2.
        requestFundData(2, value);
    }

    /**
     * Maps the clicked view to a slot: tv_tag1 is 1, tv_tag2 is 2 and any other view is 0. A click
     * on an empty slot does nothing; the first click marks the label and appends " x", and a click
     * on a marked label removes it.
     */
    private void onTagClicked(View view) {
        ChooseTrendChartBean item = null;
        int position;
        if (view.getId() == R.id.tv_tag1) {
            position = 1;
        } else if (view.getId() == R.id.tv_tag2) {
            position = 2;
        } else {
            position = 0;
        }
        // 本身未选取
        if (!selectedTags.containsKey(String.valueOf(position))) return;
        // The slot is known to exist here, so item is non-null when its text is read below.
        item = selectedTags.get(String.valueOf(position));
        if (view.isSelected()) {
            removeTag(item);
        } else {
            view.setSelected(true);
            ((TextView) view).setText(item.getText() + " x");
        }
    }

    /**
     * Hides the slot's label and divider and frees the key so addDescription can reuse the slot;
     * the label text is left as it was and only resetTags restores the default text.
     */
    private void removeTag(ChooseTrendChartBean item) {
        // 移除标签
        if (item.getPosition() == 0) {
            getBinding().valueText.setSelected(false);
            getBinding().valueText.setVisibility(View.GONE);
            getBinding().dividerView0.setVisibility(View.GONE);
        } else if (item.getPosition() == 1) {
            getBinding().valueText2.setSelected(false);
            getBinding().valueText2.setVisibility(View.GONE);
            getBinding().dividerView1.setVisibility(View.GONE);
        } else if (item.getPosition() == 2) {
            getBinding().valueText3.setSelected(false);
            getBinding().valueText3.setVisibility(View.GONE);
            getBinding().dividerView2.setVisibility(View.GONE);
        }
        selectedTags.remove(String.valueOf(item.getPosition()));
    }

    /**
     * 重置所有标签
     */
    private void resetTags() {
        // 清空选择
        selectedTags.clear();
        // tag1
        getBinding().valueText.setVisibility(View.GONE);
        getBinding().valueText.setSelected(false);
        getBinding().valueText.setText("添加说明");
        // Each label gets the same red tint; the text and selection are reset so a slot reused
        // after a range change starts from its default look.
        getBinding().valueText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_red));
        // tag2
        getBinding().valueText2.setVisibility(View.GONE);
        getBinding().valueText2.setSelected(false);
        getBinding().valueText2.setText("添加说明");
        getBinding().valueText2.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_red));
        // tag3
        getBinding().valueText3.setVisibility(View.GONE);
        getBinding().valueText3.setText("添加说明");
        getBinding().valueText3.setSelected(false);
        getBinding().valueText3.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_red));
        // 分割线
        getBinding().dividerView0.setVisibility(View.GONE);
        getBinding().dividerView1.setVisibility(View.GONE);
        getBinding().dividerView2.setVisibility(View.GONE);
    }

    /**
     * 添加标签
     * @param view 点击的视图
     */
    private void addDescription(View view) {
        // With all three slots used nothing opens; otherwise the two checks pick the lowest free
        // slot. Example: slots 0 and 2 taken gives 1, slot 1 alone taken gives 0, slots 0 and 1
        // taken gives 2.
        if (selectedTags.size() == 3) return;

        // 不可重复选取
        int currentPosition = 0;
        if (selectedTags.containsKey(String.valueOf(currentPosition))) {
            currentPosition = 1;
        }
        if (selectedTags.containsKey(String.valueOf(currentPosition))) {
            currentPosition = 2;
        }
        // 打开评论弹窗
        showCommentDialog(currentPosition);
    }

    /**
     * 显示评论对话框
     */
    private void showCommentDialog(int position) {
        // The dialog itself decides when to close; this listener only reacts to the sent text.
        CommentInputDialog inputDialog = new CommentInputDialog(this, new CommentInputDialog.CommentSendListener() {
            @Override
            public void onDialogShow() {

            }

            @Override
            public void OnCommentSend(CharSequence s, CommentInputDialog commentInputDialog) {
                // The label is tied to the first current highlight; when nothing is highlighted
                // the sent text is dropped and no label is placed.
                Highlight[] highlighted = getBinding().chart.getHighlighted();
                if (null != highlighted && highlighted.length > 0) {
                    ChooseTrendChartBean item = new ChooseTrendChartBean(position, highlighted[0], s.toString());
                    placeTag(item);
                }
            }
        });
        inputDialog.show();
    }

    /**
     * 设置标签
     * @param item 标签数据
     */
    private void placeTag(ChooseTrendChartBean item) {
        // The slot is stored before layout, so updateDescPosition and addDescription see it as
        // used from this point on.
        if (selectedTags.size() == 3) return;
        Highlight highlight = item.getHighlight();
        selectedTags.put(String.valueOf(item.getPosition()), item);
        // offsetPadding widens the overlap test, descPadding is the label's horizontal padding and
        // topMargin is the lowered Y used when two labels would collide.
        int offsetPadding = getResources().getDimensionPixelSize(R.dimen.choose_trend_chart_margin_offset);
        int descPadding = getResources().getDimensionPixelSize(R.dimen.choose_trend_chart_desc_padding);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.choose_trend_chart_margin_top);

        // Slot 0 is centred on the highlighted X. Example: xPx 100, text width 60 and padding 8
        // give marginStart 100 - 30 - 8 = 62 and a box width of 76; a negative start is clamped to
        // 0 so the label stays inside the view.
        if (item.getPosition() == 0) {
            getBinding().valueText.setVisibility(View.VISIBLE);
            getBinding().dividerView0.setVisibility(View.VISIBLE);
            getBinding().valueText.setText(item.getText());
            float measureText = getBinding().valueText.getPaint().measureText(item.getText());
            float marginStart = highlight.getXPx() - (measureText / 2) - descPadding;
            float viewSpaceWidth = measureText + 2 * descPadding;
            if (marginStart < 0) {
                marginStart = 0;
            }
            getBinding().valueText.setX(marginStart);
            // The divider is shifted left by the stroke width so it lines up with the highlighted
            // point.
            getBinding().dividerView0.setX(highlight.getXPx() - getResources().getDimensionPixelSize(R.dimen.stroke_width));
            // 判断第三个说明
            if (getBinding().valueText3.getVisibility() == View.VISIBLE) {
                // 判断是否遮挡
                // 遮挡处理
                if ((marginStart < getBinding().valueText3.getX() && ((viewSpaceWidth + marginStart + offsetPadding) > getBinding().valueText3.getX())) ||
                        (marginStart > getBinding().valueText3.getX() && marginStart < (getBinding().valueText3.getWidth() + getBinding().valueText3.getX()))) {
                    // Overlap with slot 2: this label starts left of it and its width plus
                    // offsetPadding reaches its X, or it starts inside slot 2's span. The label
                    // then moves down to topMargin and the divider height becomes the absolute
                    // distance between the label's Y and the point.
                    float deltaY = 0;
                    // 计算y轴距离底部距离
                    getBinding().valueText.setY(topMargin);
                    deltaY = (highlight.getYPx() - getBinding().valueText.getY());
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().dividerView0.getLayoutParams();
                    layoutParams.height = (int) Math.abs(deltaY);
                    getBinding().dividerView0.setLayoutParams(layoutParams);
                    getBinding().dividerView0.setY(highlight.getYPx() - deltaY);
                } else {
                    float deltaY = 0;
                    // 计算y轴距离底部距离
                    getBinding().valueText.setY(0);
                    // No overlap: the label sits at the top, so the divider height equals the
                    // point's Y and its top ends at 0, running from the top edge down to the
                    // point.
                    deltaY = (highlight.getYPx() - getBinding().valueText.getY());
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().dividerView0.getLayoutParams();
                    layoutParams.height = (int) (deltaY);
                    getBinding().dividerView0.setLayoutParams(layoutParams);
                    getBinding().dividerView0.setY(highlight.getYPx() - deltaY);
                }
            } else {
                float deltaY = 0;
                // 计算y轴距离底部距离
                getBinding().valueText.setY(0);
                deltaY = (highlight.getYPx() - getBinding().valueText.getY());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().dividerView0.getLayoutParams();
                layoutParams.height = (int) (deltaY);
                getBinding().dividerView0.setLayoutParams(layoutParams);
                // Without slot 2 visible the divider likewise runs from the top edge (Y 0) down to
                // the point's Y.
                getBinding().dividerView0.setY(0);
            }

        } else if (item.getPosition() == 1) {
            getBinding().valueText2.setVisibility(View.VISIBLE);
            getBinding().dividerView1.setVisibility(View.VISIBLE);
            getBinding().valueText2.setText(item.getText());
            float measureText = getBinding().valueText2.getPaint().measureText(item.getText());
            // Slot 1 gets the same centring and clamping to 0 but no overlap test, and its
            // vertical position is left as laid out.
            float marginStart = highlight.getXPx() - (measureText / 2) - getResources().getDimensionPixelSize(R.dimen.choose_trend_chart_desc_padding);
            if (marginStart < 0) {
                marginStart = 0;
            }
            getBinding().valueText2.setX(marginStart);
            getBinding().dividerView1.setX(highlight.getXPx() - getResources().getDimensionPixelSize(R.dimen.stroke_width));
            // 分割线从高亮点延伸到图表底部
            float deltaY = getBinding().chart.getHeight() - highlight.getYPx();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().dividerView1.getLayoutParams();
            layoutParams.height = (int) (deltaY);
            getBinding().dividerView1.setLayoutParams(layoutParams);
            getBinding().dividerView1.setY(highlight.getYPx());
        } else if (item.getPosition() == 2) {
            getBinding().valueText3.setVisibility(View.VISIBLE);
            getBinding().dividerView2.setVisibility(View.VISIBLE);
            getBinding().valueText3.setText(item.getText());
            float measureText = getBinding().valueText3.getPaint().measureText(item.getText());
            // Slot 2 mirrors slot 0, with the overlap test done against slot 0's label instead.
            float marginStart = highlight.getXPx() - (measureText / 2) - descPadding;
            float viewSpaceWidth = measureText + 2 * descPadding;
            if (marginStart < 0) {
                marginStart = 0;
            }
            getBinding().valueText3.setX(marginStart);
            getBinding().dividerView2.setX(highlight.getXPx() - getResources().getDimensionPixelSize(R.dimen.stroke_width));
            // 判断第一个说明
            if (getBinding().valueText.getVisibility() == View.VISIBLE) {
                // 判断是否遮挡
                // 遮挡处理
                if ((marginStart < getBinding().valueText.getX() && ((viewSpaceWidth + marginStart + offsetPadding) > getBinding().valueText.getX())) ||
                        (marginStart > getBinding().valueText.getX() && marginStart < (getBinding().valueText.getWidth() + getBinding().valueText.getX()))) {
                    // Overlap with slot 0: this label drops to topMargin and the divider height is
                    // the absolute gap to the point, placed at point Y minus that gap.
                    float deltaY = 0;
                    // 计算y轴距离底部距离
                    getBinding().valueText3.setY(topMargin);
                    deltaY = (highlight.getYPx() - getBinding().valueText3.getY());
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().dividerView2.getLayoutParams();
                    layoutParams.height = (int) Math.abs(deltaY);
                    getBinding().dividerView2.setLayoutParams(layoutParams);
                    getBinding().dividerView2.setY(highlight.getYPx() - deltaY);
                } else {
                    float deltaY = 0;
                    // 计算y轴距离底部距离
                    getBinding().valueText3.setY(0);
                    deltaY = (highlight.getYPx() - getBinding().valueText3.getY());
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().dividerView2.getLayoutParams();
                    layoutParams.height = (int) deltaY;
                    getBinding().dividerView2.setLayoutParams(layoutParams);
                    // No overlap: the label is at the top and the divider spans from Y 0 down to
                    // the point.
                    getBinding().dividerView2.setY(0);
                }
            } else {
                float deltaY = 0;
                // 计算y轴距离底部距离
                getBinding().valueText3.setY(0);
                deltaY = (highlight.getYPx() - getBinding().valueText3.getY());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().dividerView2.getLayoutParams();
                layoutParams.height = (int) (deltaY);
                getBinding().dividerView2.setLayoutParams(layoutParams);
                // With slot 0 hidden the divider is placed at point Y minus the gap, which is 0
                // because the label's Y was just set to 0.
                getBinding().dividerView2.setY(highlight.getYPx() - deltaY);
            }
        }
        // After placing a label the highlight is cleared and the prompt hidden, so the next label
        // needs a new long press or tap.
        getBinding().chart.highlightValue(null);
        updateDescPosition(null);
    }

    /**
     * 保存 bitmap -> File
     * @param bitmap 视图图片
     * @return 文件路径
     */
    private String saveBitmap(Bitmap bitmap) {
        // Always the same file in the image cache directory, created when absent and overwritten
        // otherwise.
        File file = new File(ImageUtils.getImageCachePath(), "trend_img.png");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
        }
        // Any exception from creating or writing the file is swallowed, and the path is returned
        // whether or not the file was written.
        return file.getAbsolutePath();
    }

    /**
     * 更新数据
     * @param fundInfo 基金信息
     */
    private void updateChart(FundDetailBean.FundInfo fundInfo) {
        // Rebuilds the time-range tabs and listener, then the chart entries and X formatter for
        // the current tab; the tab items are created only while the tab layout is empty.
        CommonTabLayout tab = getBinding().timeTabs;
        if (tab.getTabCount() == 0) {
            ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
            String[] stringArray = getResources().getStringArray(R.array.choose_trend_chart_tab);
            for (String tabName : stringArray) {
                tabItems.add(new CommonTabBean(tabName));
            }
            tab.setTabData(tabItems);
        }
        // The listener is detached while the current tab is set from code and attached again right
        // after.
        tab.setOnTabSelectListener(null);
        // 设置当前 tab
        int selectedTab;
        // Maps the stored range to a tab index. Example: timeSelection 12 selects tab 3; a value
        // outside 1, 3, 6, 12, 36, 60, 999 gives -1 and leaves the current tab as it is.
        switch (fundInfo.timeSelection) {
            case 1:
                selectedTab = 0;
                break;
            case 3:
                selectedTab = 1;
                break;
            case 6:
                selectedTab = 2;
                break;
            case 12:
                selectedTab = 3;
                break;
            case 36:
                selectedTab = 4;
                break;
            case 60:
                selectedTab = 5;
                break;
            case 999:
                selectedTab = 6;
                break;
            default:
                selectedTab = -1;
                break;
        }
        if (selectedTab != -1) tab.setCurrentTab(selectedTab);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reverse mapping from tab index to range; a position outside 0..6 keeps the old
                // timeSelection, and a refresh for the current chart tab is requested either way.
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
                    case 4:
                        fundInfo.timeSelection = 36;
                        break;
                    case 5:
                        fundInfo.timeSelection = 60;
                        break;
                    case 6:
                        fundInfo.timeSelection = 999;
                        break;
                }
                // 刷新数据
                refreshTabData(fundInfo.tabSelection, fundInfo.timeSelection);
            }

            @Override
            public void onTabReselect(int position) {
                // 不做处理
            }
        });
        CustomLineChart mChart = getBinding().chart;
        ArrayList<Entry> values = new ArrayList<>();
        XAxis xAxis = mChart.getXAxis();
        // Without a chart response the chart is cleared; in that case no formatter is replaced and
        // no data set is built.
        if (null != fundInfo.fundDetailResp) {
            FundDetailResp detailResp = fundInfo.fundDetailResp;
            // Cash funds plot value1 on tab 0 and value2 on the other tabs, both at 4 places, with
            // X equal to the item's index in fund.
            if (detailResp.cashType) {
                if (fundInfo.tabSelection == 0) {
                    // 现金类走势图
                    if (null != detailResp.fund) {
                        int j = 0;
                        for (FundDetailResp.FundBean fundBean : detailResp.fund) {
                            // 给定间隔 X 轴数据
                            values.add(new Entry(j, roundToFloat(fundBean.value1, 4), fundBean));
                            j++;
                        }
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // 处理日期
                                int i = BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).intValue();
                                if (i < fundInfo.fundDetailResp.fund.size()) {
                                    return DateUtils2.formatTime(fundInfo.fundDetailResp.fund.get(i).TradingDay, getString(R.string.format_source_date_time), getString(R.string.format_source_year));
                                }
                                return "";
                            }
                        });
                        // 设置X轴标签
                        setupXAxis(mChart, detailResp.fund.size());
                    }
                } else {
                    // 现金类收益分布图
                    if (null != detailResp.fund) {
                        for (int i = 0; i < fundInfo.fundDetailResp.fund.size(); i++) {
                            FundDetailResp.FundBean fundBean = fundInfo.fundDetailResp.fund.get(i);
                            // 给定间隔 X 轴数据
                            values.add(new Entry(i, roundToFloat(fundBean.value2, 4), fundBean));
                        }
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // 处理日期
                                int i = BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).intValue();
                                if (i < fundInfo.fundDetailResp.fund.size()) {
                                    return DateUtils2.formatTime(fundInfo.fundDetailResp.fund.get(i).TradingDay, getString(R.string.format_source_date_time), getString(R.string.format_source_year));
                                }
                                return "";
                            }
                        });
                        // 设置X轴标签
                        setupXAxis(mChart, detailResp.fund.size());
                    }
                }
            } else {
                // Tab 0 for other funds picks the comparison index by typeSelection: 0 uses hs, 1
                // shangzheng and any other value shenzhen, while hsData always stays hs for the
                // date intersection.
                if (fundInfo.tabSelection == 0) {
                    // 曲线图
                    FundDetailResp.IndexBean indexBean = detailResp.index;
                    // 指数
                    List<FundDetailResp.HsBean> indexData = null;
                    // 沪深300数据
                    List<FundDetailResp.HsBean> hsData = null;
                    if (null != indexBean) {
                        hsData = indexBean.hs;
                        if (fundInfo.typeSelection == 0) {
                            // 沪深300区间数据集合
                            indexData = indexBean.hs;
                        } else if (fundInfo.typeSelection == 1) {
                            // 上证指数区间数据集合
                            indexData = indexBean.shangzheng;
                        } else {
                            // 深证成指区间数据集合
                            indexData = indexBean.shenzhen;
                        }
                    }
                    // 基金、沪深、均值交集
                    List<FundDetailResp.IRetain> groupResult = intersectLists(detailResp.fund, hsData, detailResp.mean);
                    // 基金集合
                    List<FundDetailResp.FundBean> fundItemResult = filterList(fundInfo.fundDetailResp.fund, groupResult);
                    // 指数集合
                    filterList(indexData, groupResult);
                    // 均值集合
                    filterList(fundInfo.fundDetailResp.mean, groupResult);
                    // Only fund items whose match is in the intersection are plotted, at 2 places,
                    // with X as the position in the filtered list; the formatter below reads that
                    // same filtered list so labels stay aligned.
                    for (int i = 0; i < fundItemResult.size(); i++) {
                        FundDetailResp.FundBean fundBean = fundItemResult.get(i);
                        // 给定间隔 X 轴数据
                        values.add(new Entry(i, roundToFloat(fundBean.value, 2), fundBean));
                    }
                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            // 处理日期
                            int i = BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).intValue();
                            // The index is checked against both ends, so a rounded X outside the
                            // filtered list shows no label.
                            if (i >= 0 && i < fundItemResult.size()) {
                                return DateUtils2.formatTime(fundItemResult.get(i).TradingDay, getString(R.string.format_source_date_time), getString(R.string.format_source_year));
                            }
                            return "";
                        }
                    });
                    // 设置X轴标签
                    setupXAxis(mChart, fundItemResult.size());
                } else if (fundInfo.tabSelection == 1) {
                    // 单位净值
                    if (null != detailResp.data) {
                        // Tab 1 plots UnitNV from data at 4 places, with EndDate as the X label.
                        for (int i = 0; i < fundInfo.fundDetailResp.data.size(); i++) {
                            FundDetailResp.DataBean dataBean = fundInfo.fundDetailResp.data.get(i);
                            // 给定间隔 X 轴数据 日期EndDate 和对应的UnitNV
                            values.add(new Entry(i, roundToFloat(dataBean.UnitNV, 4), dataBean));
                        }
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // 处理日期
                                int i = BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).intValue();
                                // An index at or past the size of data gets an empty label.
                                if (i < fundInfo.fundDetailResp.data.size()) {
                                    return DateUtils2.formatTime(fundInfo.fundDetailResp.data.get(i).EndDate, getString(R.string.format_source_date_time), getString(R.string.format_source_year));
                                }
                                return "";
                            }
                        });
                        // 设置X轴标签
                        setupXAxis(mChart, detailResp.data.size());
                    }
                } else {
                    // 累计净值
                    if (null != detailResp.data) {
                        // Any tab other than 0 and 1 plots AccumulatedUnitNV from the same data
                        // list at 4 places.
                        for (int i = 0; i < fundInfo.fundDetailResp.data.size(); i++) {
                            FundDetailResp.DataBean dataBean = fundInfo.fundDetailResp.data.get(i);
                            // 给定间隔 X 轴数据 日期EndDate 和对应的累积净值AccumulatedUnitNV
                            values.add(new Entry(i, roundToFloat(dataBean.AccumulatedUnitNV, 4), dataBean));
                        }
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // 处理日期
                                int i = BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).intValue();
                                if (i < fundInfo.fundDetailResp.data.size()) {
                                    return DateUtils2.formatTime(fundInfo.fundDetailResp.data.get(i).EndDate, getString(R.string.format_source_date_time), getString(R.string.format_source_year));
                                }
                                return "";
                            }
                        });
                        // 设置X轴标签
                        setupXAxis(mChart, detailResp.data.size());
                    }
                }
            }
            // A single data set holds whatever entries the branch above produced; when the chosen
            // list was null, values is empty and an empty data set is still set on the chart.
            LineDataSet setComp1 = null;
            setComp1 = new LineDataSet(values, "DataSet 1");
            // 不绘制图标
            setComp1.setDrawIcons(false);
            // 不绘制数值
            setComp1.setDrawValues(false);
            // 不绘制圆点
            setComp1.setDrawCircles(false);
            // 设置线条颜色
            setComp1.setColor(ContextCompat.getColor(this, R.color.color_fund_detail_chart_line_red));
            // 设置小圆点里面颜色
            setComp1.setCircleHoleColor(ContextCompat.getColor(this, R.color.color_red));
            // 设置线宽
            setComp1.setLineWidth(1.5f);
            // 设置圆半径
            setComp1.setCircleRadius(3f);
            // 选中高亮效果
            setComp1.setHighlightEnabled(true);
            // The dash pattern set here is replaced by the later enableDashedHighlightLine call,
            // so the highlight line is drawn with 10/5 dashes.
            setComp1.enableDashedHighlightLine(ScreenUtils2.dip2px(2.0F), ScreenUtils2.dip2px(2.0F), 0);
            setComp1.setHighlightLineWidth(0.5f);
            setComp1.setHighLightColor(ContextCompat.getColor(this, R.color.color_fund_detail_chart_line_red));
            setComp1.setDrawHighlightIndicators(true);
            setComp1.setDrawCircleHole(true);
            setComp1.setCircleHoleColor(ContextCompat.getColor(this, R.color.color_fund_detail_chart_line_red));
            // 图例样式
            setComp1.setFormLineWidth(1f);
            setComp1.setFormSize(15.f);
            setComp1.setValueTextSize(9f);
            setComp1.enableDashedHighlightLine(10f, 5f, 0f);
            // 渐变填充区域
            setComp1.setDrawFilled(true);
            // The filled area ends at the left axis minimum, so the gradient reaches the bottom of
            // the plotted range even when values are negative.
            setComp1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mChart.getAxisLeft().getAxisMinimum();
                }
            });
            // 渐变色填充
            setComp1.setFillDrawable(getDrawable(R.drawable.bg_chat_fade_red));
            // Setting new data replaces the previous data set; the prompt is hidden next because
            // earlier highlights refer to the old points.
            LineData data = new LineData(setComp1);
            mChart.setData(data);
            // 隐藏添加说明
            updateDescPosition(null);
        } else {
            mChart.clear();
        }
    }

    /**
     * 设置X轴标签
     *
     * @param mChart 图表
     * @param size 数据数量
     */
    private void setupXAxis(LineChart mChart, int size) {
        // Forces exactly three evenly spaced labels regardless of how many points there are, and
        // keeps the first and last labels inside the chart edges.
        XAxis xAxis = mChart.getXAxis();
        // 标签数量
        xAxis.setLabelCount(3, true);
        // 在前/后裁剪防护
        xAxis.setAvoidFirstLastClipping(true);
    }

    /**
     * 说明显示位置
     *
     * @param highlight 高亮效果
     */
    private void updateDescPosition(Highlight highlight) {
        // Null hides the prompt; with three labels placed, or when a label already sits at the
        // same X pixel, the method returns and the prompt stays as it was.
        if (null == highlight) {
            getBinding().addDescText.setVisibility(View.GONE);
            return;
        } else {
            // 选满了 不更新位置
            if (selectedTags.size() == 3) return;
            // 遍历存在的 tag，标签不可重复
            for (Map.Entry<String, ChooseTrendChartBean> tag : selectedTags.entrySet()) {
                // Exact float comparison of pixel X, so only the exact same highlighted point
                // counts as taken.
                if (tag.getValue().getHighlight().getXPx() == highlight.getXPx()) {
                    return;
                }
            }
        }
        // The prompt is centred on the point like the labels. Example: xPx 50, text width 80 and
        // padding 8 give 50 - 40 - 8 = -38, which is clamped to 0.
        getBinding().addDescText.setVisibility(View.VISIBLE);
        float measureText = getBinding().addDescText.getPaint().measureText(getBinding().addDescText.getText().toString());
        float marginStart = highlight.getXPx() - (measureText / 2) - getResources().getDimensionPixelSize(R.dimen.choose_trend_chart_desc_padding);
        if (marginStart <= 0) {
            marginStart = 0;
        }
        getBinding().addDescText.setX(marginStart);
    }

    /**
     * 取交集
     *
     * @param list1 基金
     * @param list2 沪深300 hs 指数集合
     * @param list3 均值线 mean
     * @return 交集
     */
    private List<FundDetailResp.IRetain> intersectLists(List<FundDetailResp.FundBean> list1, List<FundDetailResp.HsBean> list2, List<FundDetailResp.MeanBean> list3) {
        // The result starts from the first non-empty list among fund, hs and mean, then keeps only
        // elements equal to one in each non-empty hs and mean list, comparing through the
        // elements' equals. Example: fund on days A, B, C, hs on A, C and mean on C give [C]; a
        // null or empty list is skipped and does not empty the result.
        List<FundDetailResp.IRetain> result = new ArrayList<>();
        if (null != list1 && !list1.isEmpty()) {
            result.addAll(list1);
        } else if (null != list2 && !list2.isEmpty()) {
            result.addAll(list2);
        } else if (null != list3 && !list3.isEmpty()) {
            result.addAll(list3);
        }
        if (null != list2 && !list2.isEmpty()) {
            result.retainAll(list2);
        }
        if (null != list3 && !list3.isEmpty()) {
            result.retainAll(list3);
        }
        return result;
    }

    /**
     * Returns a new list (empty for a null input) keeping only elements that equal one in
     * dateList; a null or empty dateList keeps every element, so a missing intersection never
     * hides the fund line.
     */
    private <T extends FundDetailResp.IRetain> List<T> filterList(List<T> list, List<FundDetailResp.IRetain> dateList) {
        List<T> result = new ArrayList<>();
        if (null != list) {
            result.addAll(list);
        }
        if (null != dateList && !dateList.isEmpty()) {
            result.retainAll(dateList);
        }
        return result;
    }

    /**
     * 根据时间加载图表数据
     *
     * @param fundTabSelection 图表 tab
     * @param selection        时间选择【1,3,6,12,36,60,999】
     */
    private void loadChartForTab(int fundTabSelection, int selection) {
        // 是否有周年化收益率
        boolean isCurrencyType = !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek);
        // 重置所有标签
        resetTags();
        // Changing the range drops every placed label and the highlight, since their pixel
        // positions belong to the old data.
        getBinding().chart.highlightValue(null);
        selectedTags.clear();

        // Currency funds always request type 1; other funds request type 1 for tab 0 and type 2
        // for tabs 1 and 2.
        if (isCurrencyType) {
            // 重新从服务端获取
            requestFundData(1, selection);
        } else {
            if (fundTabSelection == 0) {
                // 重新从服务端获取
                requestFundData(1, selection);
            } else {
                requestFundData(2, selection);
            }
        }
    }
}
