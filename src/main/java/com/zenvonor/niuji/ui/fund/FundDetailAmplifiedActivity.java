/*
 * Shows a full-screen line chart of one fund's history, using the FundInfo carried in the intent,
 * with tabs for the series and for the period. initData either draws data already in that object
 * or calls loadFundData. Both the success and the failure callback of loadFundData store the
 * response and call bindFundInfo. bindFundInfo sets up tabs, listeners and chart styling;
 * renderChartData then builds up to three series, and updateHighlightInfo fills the header for the
 * highlighted point or the last point. The fundInfo field is shared state: listeners write its
 * tab, time and type selections and its response, and each rebind reads them back.
 */
package com.zenvonor.niuji.ui.fund;

import com.zenvonor.niuji.ui.fund.chart.ChartRenderer;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.FundDetailBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.FundInfoResp;
import com.zenvonor.niuji.databinding.AcFundDetailAmplifiedBinding;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.fund.chart.CustomMarkerView;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.DateUtils2;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Sized through CustomAdapt. isBaseOnWidth returns false and getSizeInDp returns 360, so layouts
 * scale against a 360 dp height. autoConvertDensity applies the same 360 dp, height-based setting
 * to the resources it is given.
 */
public class FundDetailAmplifiedActivity extends BaseActivity<AcFundDetailAmplifiedBinding> implements CustomAdapt {

    /**
     * 数据信息
     */
    private FundDetailBean.FundInfo fundInfo;
    /**
     * 选择器对话框
     */
    private OptionsPickerView<PickerDataBean.PickerData> pickerDialog;

    /**
     * Stores the intent's FundInfo in the fundInfo field, which the loaders, the picker and the
     * listeners below change in place. If the object or its fundInfoResp is missing, the screen
     * shows a toast and closes, and the return stops the rest of initData from reading the missing
     * object.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        fundInfo = getFundInfoFromIntent();

        if (fundInfo == null || fundInfo.fundInfoResp == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        // 数据尚未加载
        if (fundInfo.fundDetailResp == null) {
            // With no response yet, the request starts here and the chart appears when its
            // callback calls bindFundInfo. A response already carried in the intent is drawn at
            // once, with no network call.
            loadDataForSelection(fundInfo.tabSelection, fundInfo.timeSelection);
        } else {
            // 绑定基本信息
            bindFundInfo(fundInfo);
        }
    }

    /**
     * Nothing is read here. The intent is read in initData, and views and listeners are wired in
     * initObserver and bindFundInfo.
     */
    @Override
    public void initIntent(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initImmersionBar() {
        // Runs full screen with the status and navigation bars hidden through
        // BarHide.FLAG_HIDE_BAR. The remaining calls set bar colours and icon tint, and init
        // applies the whole chain.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.status_bar_color)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void initObserver() {
        // The binding's presenter variable receives a ClickHandler, so onFundTypeClick and onClose
        // are the click targets the layout can call through it.
        getBinding().setPresenter(new ClickHandler());
    }

    /**
     * 页面点击事件处理
     */
    public class ClickHandler {
        public void onFundTypeClick(View view) {
            // checkActivityFinishingAgain only returns isDoubleClick from the base class and does
            // not test whether the activity is finishing. A true result drops the click before any
            // picker is built.
            if (FundDetailAmplifiedActivity.checkActivityFinishingAgain(FundDetailAmplifiedActivity.this)) {
                // 点击事件防抖动
                return;
            }

            // 资金类别
            showFundTypePicker();
        }

        public void onClose(View view) {
            // Same guard as onFundTypeClick. checkActivityFinishing also only forwards to
            // isDoubleClick, so a click that counts as a double click does not reach finish a
            // second time.
            if (FundDetailAmplifiedActivity.checkActivityFinishing(FundDetailAmplifiedActivity.this)) {
                // 点击事件防抖动
                return;
            }

            // 关闭页面
            closeActivity();
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * 根据时间加载基金详情信息
     *
     * @param tabSelection  Tab选择
     * @param timeSelection 时间选择 1 / 3 / 6 / 12 / 36 / 60 / 999
     */
    private void onTimeSelectionChanged(int tabSelection, int timeSelection) {
        // 根据是否是现金类型加载数据
        this.loadDataForSelection(tabSelection, timeSelection);
    }

    /**
     * 根据Tab选择加载对应类别的数据
     */
    private void loadDataForSelection(int tabSelection, int timeSelection) {
        // Money-market funds (non-empty annualizedRRInSingleWeek) request type 1 whatever tab is
        // selected, since both of their tabs plot the fund list. Other funds request type 1 for
        // tab 0 and type 2 for tabs 1 and 2, which render from the data list. Example: a
        // non-money-market fund on tab 2 with period 12 calls loadFundData(2, 12).
        if (!TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek)) {
            loadFundData(1, timeSelection);
        } else if (tabSelection == 0) {
            loadFundData(1, timeSelection);
        } else {
            loadFundData(2, timeSelection);
        }
    }

    /**
     * Returns the deposit record in force on fundBean's TradingDay. The list is copied and
     * reversed so the loop meets the last entries first, and the first entry whose AdjustDate is
     * not after the trading day is returned. With AdjustDates d1 < d2 < d3 in list order and a
     * trading day between d2 and d3, the loop skips d3 and returns d2. A trading day before every
     * AdjustDate gives null. The caller's list keeps its order, and a date the format cannot parse
     * throws ParseException.
     */
    private FundDetailResp.TimeDeposit findDepositForDate(List<FundDetailResp.TimeDeposit> timeDeposits, FundDetailResp.FundBean fundBean, SimpleDateFormat simpleDateFormat1) throws ParseException {
        List<FundDetailResp.TimeDeposit> nInTimeRate = new ArrayList<>();
        nInTimeRate.addAll(timeDeposits);
        Collections.reverse(nInTimeRate);

        FundDetailResp.TimeDeposit nInTimeRateTmp = null;
        Date retainDate = simpleDateFormat1.parse(fundBean.TradingDay);
        for (FundDetailResp.TimeDeposit nInTimeRateBean : nInTimeRate) {
            Date tmpDate = simpleDateFormat1.parse(nInTimeRateBean.AdjustDate);
            // Because the test is "not after", an AdjustDate equal to the trading day counts as
            // already in force.
            if (tmpDate != null && !tmpDate.after(retainDate)) {
                nInTimeRateTmp = nInTimeRateBean;
                break;
            }
        }
        return nInTimeRateTmp;
    }

    /**
     * Rounds half up at scale places, then narrows to float. BigDecimal.valueOf works from the
     * double's shortest decimal string, so 1.005 at scale 2 becomes 1.01, where new
     * BigDecimal(1.005) would give 1.00. The float result can still carry binary error in its
     * later digits.
     */
    private float toScaledFloat(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Null or empty text plots as 0 instead of skipping the point. Text that is not a number
     * throws NumberFormatException. Example: "1.23456" at scale 4 gives 1.2346.
     */
    private float parseScaledFloat(String value, int scale) {
        return TextUtils.isEmpty(value) ? 0 : new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Multiplies by 100 before rounding, which turns a fraction into a percentage. Example:
     * 0.012345 at scale 2 becomes 1.2345, then 1.23.
     */
    private float toPercentFloat(double value, int scale) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(100L)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * String form of toPercentFloat. Example: "0.0275" at scale 4 becomes 2.75. Null or empty text
     * gives 0, and non-numeric text throws NumberFormatException.
     */
    private float parsePercentFloat(String value, int scale) {
        return TextUtils.isEmpty(value) ? 0 : new BigDecimal(value).multiply(BigDecimal.valueOf(100L)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 打开基金类别选择器
     */
    private void showFundTypePicker() {
        // A new picker is built on each call and stored in pickerDialog before use, because the
        // custom layout's click listener reaches the picker through that field to return the
        // selection and to dismiss it. PickerDataBean supplies both the rows and the starting
        // position for the current typeSelection.
        final PickerDataBean pickerData = new PickerDataBean(PickerDataBean.PickerType.FUND_TYPE);
        (pickerDialog = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(FundDetailAmplifiedActivity.this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // Only the first wheel is used. option1 indexes the list passed to setPicker, and
                // the chosen row's type is copied into the shared fundInfo.
                PickerDataBean.PickerData selectedInfo = pickerData.getPickerData().get(option1);

                fundInfo.typeSelection = selectedInfo.getType();
                // Rebinds without a request. The hs, shangzheng and shenzhen lists are all read
                // from the response already held, so only the plotted index series and its label
                // change.
                bindFundInfo(fundInfo);
            }
        })
                .setLayoutRes(R.layout.layout_pickerview_common, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        // The custom layout supplies its own confirm, cancel and title views, and
                        // their clicks are wired here.
                        final TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                        tvConfirm.setBackgroundColor(ContextCompat.getColor(
                                FundDetailAmplifiedActivity.this, R.color.color_red));
                        final TextView tvTitle = view.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择");

                        View.OnClickListener selectListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm calls returnData, which reports the wheel position to
                                // onOptionsSelect above; cancel skips that call. Both then
                                // dismiss, so the dialog closes either way.
                                if (v.getId() == R.id.tv_confirm) {
                                    pickerDialog.returnData();
                                }
                                pickerDialog.dismiss();
                            }
                        };

                        tvConfirm.setOnClickListener(selectListener);
                        view.findViewById(R.id.tv_cancel).setOnClickListener(selectListener);
                    }
                })
                .setBgColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_divider))
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .setSelectOptions(pickerData.getTypeIndex(fundInfo.typeSelection))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build())
                .setPicker(pickerData.getPickerData());

        // The container takes the layout params that DialogHelper.showBottomDialog returns for the
        // picker's dialog and the report_filter_height dimension. This runs after build, so the
        // dialog and its container already exist.
        pickerDialog.getDialogContainerLayout().setLayoutParams(
                DialogHelper.showBottomDialog(pickerDialog.getDialog(), R.dimen.report_filter_height)
        );

        pickerDialog.show();
    }

    /**
     * 绑定基金信息
     */
    private void bindFundInfo(final FundDetailBean.FundInfo fundInfo) {
        // Runs after initData, after each load callback, after a picker choice and after each
        // series-tab switch. It re-applies tabs, listeners and chart settings before
        // renderChartData replaces the data. The listeners capture the fundInfo argument, and
        // every caller in this class passes the fundInfo field, so the listeners and the rest of
        // the class share one object.
        final FundInfoResp fundInfoResp = fundInfo.fundInfoResp;

        if (fundInfoResp != null) {

            final CommonTabLayout typeTab = getBinding().typeTabLayout;
            // Series tabs are created on the first bind only, because a tab layout that already
            // has tabs is left as it is. The tab set depends on whether nVDailyGrowthRate is empty
            // (money-market tabs) or not, and setCurrentTab restores the tab stored in fundInfo.
            if (typeTab.getTabCount() == 0) {
                final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
                // 货币型基金
                final String[] tabArray = getResources().getStringArray(
                        TextUtils.isEmpty(fundInfoResp.nVDailyGrowthRate) ?
                                R.array.fund_info_cash_tabs : R.array.fund_info_tabs
                );
                for (String tab : tabArray) {
                    tabItems.add(new CommonTabBean(tab));
                }
                typeTab.setTabData(tabItems);
                typeTab.setCurrentTab(fundInfo.tabSelection);
            }

            // The old listener is cleared before updateTabVisibility and replaced right after it,
            // so the listener in place closes over the fundInfo passed to the latest bind.
            typeTab.setOnTabSelectListener(null);
            updateTabVisibility(fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
            typeTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // previousTab is the tab before this switch. It tells whether the switch is between
                    // the two tabs that share type 2 data.
                    final int previousTab = fundInfo.tabSelection;
                    // tabSelection is written before any request. Both the bindFundInfo call at
                    // the end of this handler and the one in the load callback then render the new
                    // tab.
                    fundInfo.tabSelection = position;

                    // Both money-market tabs plot the fund list from a type 1 response, so a
                    // request is made only when that list is missing. Otherwise the switch just
                    // redraws value1 or value2 from the data already held.
                    if (!TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek)) {
                        // 货币型基金
                        // 没有数据则加载一次
                        if (fundInfo.fundDetailResp == null || fundInfo.fundDetailResp.fund == null) {
                            if (position == 0) {
                                loadTypeOneData(fundInfo.timeSelection);
                            } else {
                                reloadTypeOneData(fundInfo.timeSelection);
                            }
                        }

                    } else if (position == 0) {
                        // 重新加载
                        fundInfo.fundDetailResp = null;
                        // Clearing the response first makes the bindFundInfo call at the end of
                        // this handler clear the chart until the new type 1 response arrives. The
                        // type 2 data is therefore not drawn with tab 0's settings.
                        refreshTypeOneData(fundInfo.timeSelection);

                    } else if (position == 1 && previousTab != 2) {
                        // 与第三个Tab共用数据，从第三个Tab切换过来时不重新加载
                        fundInfo.fundDetailResp = null;
                        loadTypeTwoData(fundInfo.timeSelection);

                    } else if (position == 2 && previousTab != 1) {
                        // 与第二个Tab共用数据，从第二个Tab切换过来时不重新加载
                        fundInfo.fundDetailResp = null;
                        reloadTypeTwoData(fundInfo.timeSelection);
                    }

                    // Runs after every branch. When a request was started, this draws the cleared
                    // or cached state, and the callback binds again with the response. For a
                    // switch between tabs 1 and 2 it is the only redraw, using the shared type 2
                    // data.
                    bindFundInfo(fundInfo);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            // 基金名称
            getBinding().tvFundName.setText(checkEmptyText(fundInfoResp.chiName));
            // 基金代码
            getBinding().tvFundCode.setText(checkEmptyText(fundInfoResp.secuCode));
        }

        // 图表
        final CustomLineChart chart = getBinding().lineChart;
        // A new ChartRenderer is set on each bind. It is built on the chart's own animator and
        // view-port handler, so it draws with the chart's current animation and viewport state.
        chart.setRenderer(new ChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        // 背景颜色
        chart.setBackgroundColor(Color.WHITE);
        // 触摸手势
        chart.setTouchEnabled(true);
        // 手势监听器
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Lifting the finger ends a long-press highlight. The highlight is removed and the
                // header returns to the last point.
                chart.highlightValue(null);

                updateHighlightInfo(null, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                // Long press finds the point under the finger. Only the fund series has
                // highlighting enabled, so the highlight's x is a fund-series index that
                // updateHighlightInfo can use as a key.
                final Highlight highlight = chart.getHighlightByTouchPoint(me.getX(), me.getY());
                chart.highlightValue(highlight);

                updateHighlightInfo(highlight, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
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
        // 值监听
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int mIndex = h.getDataSetIndex();

                // Selections made by tap also end here, so tap and long press fill the header the
                // same way.
                updateHighlightInfo(h, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
            }

            @Override
            public void onNothingSelected() {

                updateHighlightInfo(null, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
            }
        });
        // 绘制背景格子
        chart.setDrawGridBackground(false);
        // 悬浮提示框
        if (fundInfo.fundInfoResp != null) {
            // Markers are rebuilt on each bind because they take the current tabSelection and the
            // money-market flag when they are constructed. setFloatViews hands both markers to the
            // custom chart.
            final MarkerView mvx = new CustomMarkerView(FundDetailAmplifiedActivity.this, CustomMarkerView.MarkerType.X, fundInfo.tabSelection,
                    !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek), R.layout.custom_marker_view);
            final CustomMarkerView mvy = new CustomMarkerView(FundDetailAmplifiedActivity.this, CustomMarkerView.MarkerType.Y, fundInfo.tabSelection,
                    !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek), R.layout.custom_marker_view);
            mvx.setChartView(chart);
            mvy.setChartView(chart);
            chart.setFloatViews(mvx, mvy);
        }
        chart.setExtraBottomOffset(3f);
        // 允许拖拽
        chart.setDragEnabled(true);
        // 缩放
        chart.setScaleEnabled(false);
        // Axis scaling and pinch zoom are both turned off, so gestures do not change the visible x
        // range.
        chart.setPinchZoom(false);

        // X轴
        XAxis xl = chart.getXAxis();
        xl.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0);
        xl.setDrawGridLines(false);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        Legend legend = chart.getLegend();

        xl.setAxisLineColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_bg_hold_tab));
        xl.setAxisLineWidth(1);
        // The legend is hidden. The series are told apart by line colour and by the header text.
        legend.setEnabled(false);
        xl.setXOffset(0f);
        xl.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_fund_detail_chart_axis_text_color));
        xl.setTextSize(10f);

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis shows labels; the right axis is disabled so its labels do not repeat.
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_fund_detail_chart_axis_text_color));
        leftAxis.setTextSize(10f);
        leftAxis.setGridColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_border));
        if (fundInfo.fundInfoResp != null) {
            final boolean appendPercent;
            // 保留小数点后几位
            final int floatLength;
            // Money-market funds use 4 decimals on both tabs. Other funds use 2 on the yield tab
            // and 4 on the net-value tabs, and only tab 0 appends a % sign. Example: an axis value
            // of 1.5 shows as 1.50% on a non-money-market tab 0 and as 1.5000 on its tab 1.
            if (!TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek)) {
                // 货币型基金
                floatLength = 4;
                appendPercent = fundInfo.tabSelection == 0;
            } else {
                // 非货币型基金
                floatLength = fundInfo.tabSelection == 0 ? 2 : 4;
                appendPercent = fundInfo.tabSelection == 0;
            }

            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The float is widened to double first, so 0.1f becomes 0.10000000149011612.
                    // Rounding half up to floatLength trims this back, giving 0.1000 at scale 4.
                    return BigDecimal.valueOf(value).setScale(floatLength, BigDecimal.ROUND_HALF_UP).toPlainString() + (appendPercent ? "%" : "");
                }
            });
        }

        // 绑定数据
        renderChartData(fundInfo);
        // 添加动画
        chart.animateX(1000);
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        // renderChartData calls chart.clear() when there is no response, and the chart then draws
        // this text in place of data.
        chart.setNoDataText("暂无数据");
        // 设置描述文本
        chart.setDescription(null);
    }

    /**
     * 加载类型一数据
     *
     * @param timeSelection 时间选择
     */
    private void loadTypeOneData(int timeSelection) {
        // loadTypeOneData, reloadTypeOneData and refreshTypeOneData all call loadFundData(1, ...),
        // and the two type-two methods call loadFundData(2, ...). The method name does not change
        // the request.
        loadFundData(1, timeSelection);
    }

    private void reloadTypeOneData(int timeSelection) {
        loadFundData(1, timeSelection);
    }

    private void refreshTypeOneData(int timeSelection) {
        loadFundData(1, timeSelection);
    }

    private void loadTypeTwoData(int timeSelection) {
        loadFundData(2, timeSelection);
    }

    private void reloadTypeTwoData(int timeSelection) {
        loadFundData(2, timeSelection);
    }

    /**
     * 绑定图表数据
     */
    private void renderChartData(final FundDetailBean.FundInfo fundInfo) {
        // 时间切换Tab
        CommonTabLayout timeTab = getBinding().timeTabLayout;

        // Time tabs are created once. Later binds keep them and only restore the selected
        // position.
        if (timeTab.getTabCount() == 0) {
            final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
            for (String tab : getResources().getStringArray(R.array.fund_detail_total_time_tabs)) {
                tabItems.add(new CommonTabBean(tab));
            }
            timeTab.setTabData(tabItems);
        }

        // The listener is removed before setCurrentTab and attached again after it, so restoring
        // the stored period runs with no listener attached that could start a request.
        timeTab.setOnTabSelectListener(null);
        int defaultSelection = -1;
        // Maps the stored period in months to a tab position: 36 goes to 4, and 999 (all) goes to
        // 6. A value outside the seven cases leaves -1, and the tab keeps its current position.
        switch (fundInfo.timeSelection) {
            case 1:
                // 1月
                defaultSelection = 0;
                break;
            case 3:
                // 3月
                defaultSelection = 1;
                break;
            case 6:
                // 6月
                defaultSelection = 2;
                break;
            case 12:
                // 1年
                defaultSelection = 3;
                break;
            case 36:
                // 3年
                defaultSelection = 4;
                break;
            case 60:
                // 5年
                defaultSelection = 5;
                break;
            case 999:
                // 全部
                defaultSelection = 6;
                break;
        }
        if (defaultSelection != -1) {
            timeTab.setCurrentTab(defaultSelection);
        }
        timeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reverse of the mapping above; position 3 stores 12. A position outside 0 to 6
                // leaves timeSelection unchanged, but the request below is still made.
                switch (position) {
                    case 0:
                        // 1月
                        fundInfo.timeSelection = 1;
                        break;
                    case 1:
                        // 3月
                        fundInfo.timeSelection = 3;
                        break;
                    case 2:
                        // 6月
                        fundInfo.timeSelection = 6;
                        break;
                    case 3:
                        // 1年
                        fundInfo.timeSelection = 12;
                        break;
                    case 4:
                        // 3年
                        fundInfo.timeSelection = 36;
                        break;
                    case 5:
                        // 5年
                        fundInfo.timeSelection = 60;
                        break;
                    case 6:
                        // 全部
                        fundInfo.timeSelection = 999;
                        break;
                }

                // The current response is kept while the request runs, so the old chart stays
                // visible until the callback rebinds with the new period.
                onTimeSelectionChanged(fundInfo.tabSelection, fundInfo.timeSelection);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // 图表
        final CustomLineChart chart = getBinding().lineChart;

        // 数据来源列表
        ArrayList<Entry> values = new ArrayList<>();   // 基金数据
        ArrayList<Entry> values2 = new ArrayList<>();  // 指数数据
        ArrayList<Entry> values3 = new ArrayList<>(); // 平均收益率或定存利率数据

        XAxis xAxis = chart.getXAxis();
        // Without a response, the else branch at the end clears the chart, so a failed request
        // shows the no-data text.
        if (fundInfo.fundDetailResp != null) {
            // The chart branch follows the response's cashType field.
            if (fundInfo.fundDetailResp.cashType) {
                // 货币型基金
                if (fundInfo.tabSelection == 0) {
                    if (fundInfo.fundDetailResp.fund != null) {
                        // x is the position in the fund list, so x = i leads back to fund.get(i)
                        // both in the formatter and in updateHighlightInfo.
                        int i = 0;
                        for (FundDetailResp.FundBean fundBean : fundInfo.fundDetailResp.fund) {
                            values.add(new Entry(i, parseScaledFloat(fundBean.value1, 4), fundBean));
                            i++;
                        }

                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // Rounds the axis value half up to an index: 2.5 reads fund.get(3)
                                // and 2.4 reads fund.get(2). A key at or past the end of the list
                                // gives an empty label.
                                int key = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                if (key < fundInfo.fundDetailResp.fund.size()) {
                                    return DateUtils2.formatTime(
                                            fundInfo.fundDetailResp.fund.get(key).TradingDay,
                                            getString(R.string.format_source_date_time),
                                            getString(R.string.format_source_year)
                                    );
                                } else {
                                    return "";
                                }
                            }
                        });

                        setXAxisLabels(chart, fundInfo.fundDetailResp.fund.size());

                        // 一年定存利率曲线
                        if (fundInfo.fundDetailResp.rr != null && !fundInfo.fundDetailResp.rr.isEmpty()) {
                            // The deposit series is built only when rr has entries. The whole
                            // block sits in a try, so a parse error stops building the series
                            // without failing the bind.
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(getString(R.string.format_source_date_time), Locale.getDefault());
                            try {
                                List<FundDetailResp.FundBean> fundDetailList = new ArrayList<>();
                                fundDetailList.addAll(fundInfo.fundDetailResp.fund);
                                // The list is reversed so the walk goes from the newest trading
                                // day back to the oldest, given a fund list in ascending date
                                // order. Index 0 is then the newest day. An empty fund list makes
                                // get(0) throw; the catch absorbs it, and no deposit line is
                                // drawn.
                                Collections.reverse(fundDetailList);

                                FundDetailResp.FundBean fundDetail = fundDetailList.get(0);
                                // Starts with the rate in force on the newest trading day. If no
                                // rate applies on that day, no deposit entries are added.
                                FundDetailResp.TimeDeposit nInTimeRate = findDepositForDate(fundInfo.fundDetailResp.rr, fundDetail, simpleDateFormat1);
                                if (nInTimeRate != null) {
                                    Date retainDate = simpleDateFormat1.parse(nInTimeRate.AdjustDate);
                                    // i counts down from the last index while the loop walks
                                    // backwards, so each rate entry gets the same x as the fund
                                    // point for that day.
                                    i = fundDetailList.size() - 1;
                                    for (FundDetailResp.FundBean fundBean : fundDetailList) {
                                        Date tmpDate = simpleDateFormat1.parse(fundBean.TradingDay);
                                        // A trading day earlier than the current rate's AdjustDate
                                        // may fall under an older rate, so the rate is looked up
                                        // again for that day. With AdjustDates d1 < d2, days after
                                        // d2 use the d2 rate, and the first day before d2 switches
                                        // to d1. When no older rate is found, the current one
                                        // carries on.
                                        if (tmpDate != null && tmpDate.before(retainDate)) {
                                            FundDetailResp.TimeDeposit nInTimeRateTmp = findDepositForDate(fundInfo.fundDetailResp.rr, fundBean, simpleDateFormat1);
                                            if (nInTimeRateTmp != null) {
                                                // 重新设置定存信息
                                                nInTimeRate = nInTimeRateTmp;
                                                retainDate = simpleDateFormat1.parse(nInTimeRateTmp.AdjustDate);
                                            }
                                        }
                                        // The one-year rate is stored as a fraction and plotted as
                                        // a percentage at 4 places, so "0.015" plots as 1.5.
                                        values3.add(new Entry(i, parsePercentFloat(nInTimeRate.TimeDeposit1Y, 4), nInTimeRate));
                                        i--;
                                    }
                                }
                                // 恢复为横坐标正序
                                Collections.reverse(values3);
                            } catch (Exception e) {
                                // 忽略错误
                            }
                        }
                    }
                } else {
                    // Second money-market tab: value2 is plotted at 4 places against fund-list
                    // positions, and no deposit series is built.
                    if (fundInfo.fundDetailResp.fund != null) {
                        for (int i = 0; i < fundInfo.fundDetailResp.fund.size(); i++) {
                            FundDetailResp.FundBean fundBean = fundInfo.fundDetailResp.fund.get(i);
                            values.add(new Entry(i, parseScaledFloat(fundBean.value2, 4), fundBean));
                        }

                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                int key = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                if (key < fundInfo.fundDetailResp.fund.size()) {
                                    return DateUtils2.formatTime(
                                            fundInfo.fundDetailResp.fund.get(key).TradingDay,
                                            getString(R.string.format_source_date_time),
                                            getString(R.string.format_source_year)
                                    );
                                } else {
                                    return "";
                                }
                            }
                        });

                        setXAxisLabels(chart, fundInfo.fundDetailResp.fund.size());
                    }
                }

            } else {
                // 非货币型基金
                if (fundInfo.tabSelection == 0) {
                    List<FundDetailResp.HsBean> selectedIndexList = null;
                    if (fundInfo.fundDetailResp.index != null) {
                        // The picker's type chooses the index list and its label; any type other
                        // than the first two goes to the last branch. With no index object the
                        // list stays null, and filterRetainList turns it into an empty series.
                        if (fundInfo.typeSelection == PickerDataBean.FILTER_TYPE_FUND_TYPE_HS) {
                            getBinding().tvIndexName.setText("沪深300");
                            selectedIndexList = fundInfo.fundDetailResp.index.hs;
                        } else if (fundInfo.typeSelection == PickerDataBean.FILTER_TYPE_FUND_TYPE_SHANGZHENG) {
                            getBinding().tvIndexName.setText("上证指数");
                            selectedIndexList = fundInfo.fundDetailResp.index.shangzheng;
                        } else {
                            getBinding().tvIndexName.setText("深证指数");
                            selectedIndexList = fundInfo.fundDetailResp.index.shenzhen;
                        }
                    }

                    List<FundDetailResp.FundBean> fundListTmp = fundInfo.fundDetailResp.fund;
                    List<FundDetailResp.HsBean> selectedIndexListTmp = fundInfo.fundDetailResp.index != null ? fundInfo.fundDetailResp.index.hs : null;
                    List<FundDetailResp.MeanBean> meanBeanListTmp = fundInfo.fundDetailResp.mean;

                    // 获得共有数据列表
                    List<FundDetailResp.IRetain> retainList = mergeRetainList(fundListTmp, selectedIndexListTmp, meanBeanListTmp);

                    // 筛选基金数据
                    List<FundDetailResp.FundBean> fundList = filterRetainList(fundInfo.fundDetailResp.fund, retainList);

                    // 筛选指数数据
                    List<FundDetailResp.HsBean> selectedIndexList2 = filterRetainList(selectedIndexList, retainList);

                    // 筛选平均收益率数据
                    List<FundDetailResp.MeanBean> meanBeanList = filterRetainList(fundInfo.fundDetailResp.mean, retainList);

                    // A final alias, so the x formatter reads the filtered list whose positions
                    // match the plotted x values.
                    final List<FundDetailResp.FundBean> fundDetailList = fundList;

                    // Each filtered list is plotted from x = 0, so x = i in the three series is
                    // the i-th kept entry of each list.
                    for (int i = 0; i < fundList.size(); i++) {
                        final FundDetailResp.FundBean fundBean = fundList.get(i);
                        values.add(new Entry(i, parseScaledFloat(fundBean.value, 2), fundBean));
                    }

                    for (int i = 0; i < selectedIndexList2.size(); i++) {
                        final FundDetailResp.HsBean hsBean = selectedIndexList2.get(i);
                        // The index growth rate is a fraction turned into a percentage, so 0.0123
                        // plots as 1.23. The fund value and the mean return are plotted as given,
                        // at 2 places.
                        values2.add(new Entry(i, toPercentFloat(hsBean.ValueDailyGrowthRate, 2), hsBean));
                    }

                    for (int i = 0; i < meanBeanList.size(); i++) {
                        final FundDetailResp.MeanBean dataBean = meanBeanList.get(i);
                        values3.add(new Entry(i, toScaledFloat(dataBean.FundReturnMean, 2), dataBean));
                    }

                    xAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            int key = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                            // Negative keys and keys past the end both give an empty label.
                            if (key < 0 || key >= fundDetailList.size()) {
                                return "";
                            }

                            return DateUtils2.formatTime(
                                    fundDetailList.get(key).TradingDay,
                                    getString(R.string.format_source_date_time),
                                    getString(R.string.format_source_year)
                            );
                        }
                    });

                    setXAxisLabels(chart, fundList.size());
                } else if (fundInfo.tabSelection == 1) {
                    // Tab 1 plots UnitNV from the data list at 4 places, with labels taken from
                    // EndDate.
                    if (fundInfo.fundDetailResp.data != null) {
                        for (int i = 0; i < fundInfo.fundDetailResp.data.size(); i++) {
                            final FundDetailResp.DataBean dataBean = fundInfo.fundDetailResp.data.get(i);
                            // 单位净值
                            values.add(new Entry(i, parseScaledFloat(dataBean.UnitNV, 4), dataBean));
                        }

                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                int key = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                if (key < fundInfo.fundDetailResp.data.size()) {
                                    return DateUtils2.formatTime(
                                            fundInfo.fundDetailResp.data.get(key).EndDate,
                                            getString(R.string.format_source_date_time),
                                            getString(R.string.format_source_year)
                                    );
                                } else {
                                    return "";
                                }
                            }
                        });

                        setXAxisLabels(chart, fundInfo.fundDetailResp.data.size());
                    }
                } else {
                    // Tab 2, or any tabSelection above 1, plots AccumulatedUnitNV from the same
                    // data list, which is why tabs 1 and 2 can share one response.
                    if (fundInfo.fundDetailResp.data != null) {
                        for (int i = 0; i < fundInfo.fundDetailResp.data.size(); i++) {
                            final FundDetailResp.DataBean dataBean = fundInfo.fundDetailResp.data.get(i);
                            // 累计单位净值
                            values.add(new Entry(i, parseScaledFloat(dataBean.AccumulatedUnitNV, 4), dataBean));
                        }

                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                int key = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                if (key < fundInfo.fundDetailResp.data.size()) {
                                    return DateUtils2.formatTime(
                                            fundInfo.fundDetailResp.data.get(key).EndDate,
                                            getString(R.string.format_source_date_time),
                                            getString(R.string.format_source_year)
                                    );
                                } else {
                                    return "";
                                }
                            }
                        });

                        setXAxisLabels(chart, fundInfo.fundDetailResp.data.size());
                    }
                }
            }

            // The fund series is a red line with a faded fill, no circles and no value labels, and
            // a dashed highlight line. It is the only set with highlighting enabled.
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_fund_detail_chart_line_red));
            set1.setCircleHoleColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_red));
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(3f);
            set1.setHighlightEnabled(true);
            set1.enableDashedHighlightLine(ScreenUtils2.dip2px(2f), ScreenUtils2.dip2px(2f), 0);
            set1.setHighlightLineWidth(0.5f);
            set1.setHighLightColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_fund_detail_chart_line_red));
            set1.setDrawHighlightIndicators(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_fund_detail_chart_line_red));
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill reaches down to the left axis minimum, so the shaded area meets the
                    // bottom of the plot even when all values lie above or below zero.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            set1.setFillDrawable(getDrawable(R.drawable.bg_chat_fade_red));

            // 画折线
            LineDataSet set2 = new LineDataSet(values2, "DataSet 2");
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            set2.setDrawCircles(false);
            set2.setColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_fund_detail_chart_line_orange));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            // Highlighting is off here and on set3, so touch highlights resolve to the fund
            // series, and the highlight's x stays a valid fund-series key.
            set2.setHighlightEnabled(false);
            set2.setDrawCircleHole(false);
            set2.setDrawFilled(false);
            set2.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // 画折线
            LineDataSet set3 = new LineDataSet(values3, "DataSet 3");
            set3.setDrawIcons(false);
            set3.setDrawValues(false);
            set3.setDrawCircles(false);
            set3.setColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_fund_detail_chart_line_blue));
            set3.setLineWidth(1f);
            set3.setHighlightEnabled(false);
            set3.setDrawCircleHole(false);
            set3.setDrawFilled(false);
            set3.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // 创建集合
            LineData data = new LineData(set3, set2, set1);
            // Sets are added as set3, set2, set1, so the fund line is drawn last, on top.
            // updateHighlightInfo relies on this order when it reads the sets by indexes 0 to 2.
            chart.setData(data);
            // New data resets the header to the last point, with no highlight.
            updateHighlightInfo(null, fundInfo.tabSelection, !TextUtils.isEmpty(fundInfo.fundInfoResp.annualizedRRInSingleWeek));
        } else {
            // The header texts from earlier data stay as they were, since updateHighlightInfo is
            // not called on this path.
            chart.clear();
        }
    }

    /**
     * 设置X轴标签数量
     */
    private void setXAxisLabels(LineChart chart, int size) {
        final XAxis xAxis = chart.getXAxis();
        // Forces exactly three evenly spaced labels across the x range, so the first and last
        // dates are shown. Avoiding first and last clipping pulls those two labels inside the
        // chart edges.
        xAxis.setLabelCount(3, true);
        xAxis.setAvoidFirstLastClipping(true);
    }

    /**
     * 设置选中Tab背景
     */
    private void setTabBackground(int tabSelection, boolean annualizedRR, boolean highlight) {
        // Only the layout for the given tab changes. It gets the tab drawable while a highlight is
        // active, and resource 0 removes the background once the highlight ends.
        if (annualizedRR) {
            if (tabSelection == 0) {
                getBinding().cashYieldHighlightLayout.setBackgroundResource(
                        highlight ? R.drawable.bg_fund_detail_chart_tab : 0);
            } else {
                getBinding().cashValueHighlightLayout.setBackgroundResource(
                        highlight ? R.drawable.bg_fund_detail_chart_tab : 0);
            }

        } else {
            if (tabSelection == 0) {
                getBinding().yieldHighlightLayout.setBackgroundResource(
                        highlight ? R.drawable.bg_fund_detail_chart_tab : 0);
            } else if (tabSelection == 1) {
                getBinding().unitNvHighlightLayout.setBackgroundResource(
                        highlight ? R.drawable.bg_fund_detail_chart_tab : 0);
            } else {
                getBinding().accumulatedNvHighlightLayout.setBackgroundResource(
                        highlight ? R.drawable.bg_fund_detail_chart_tab : 0);
            }
        }
    }

    /**
     * The data attached to the entry at key, or null when key is outside the list. The caller's
     * variable type decides the cast.
     */
    @SuppressWarnings("unchecked")
    private static <T> T dataAt(List<Entry> entries, int key) {
        // The cast is unchecked, so data of another type fails with ClassCastException where the
        // caller assigns it.
        return key >= 0 && key < entries.size() ? (T) entries.get(key).getData() : null;
    }

    /**
     * 更新高亮显示数据
     */
    private void updateHighlightInfo(final Highlight highlight, final int tabSelection, boolean annualizedRR) {
        final LineChart chart = getBinding().lineChart;
        final LineData data = chart.getData();

        // The header background follows the highlight state even when there is no data to read.
        setTabBackground(tabSelection, annualizedRR, highlight != null);

        // Before the first render, or after chart.clear(), there is no data, and the header texts
        // are left as they were.
        if (data != null && data.getDataSetCount() != 0) {
            // renderChartData adds the sets as (set3, set2, set1), so index 2 is the fund series,
            // index 1 the index series and index 0 the mean-return or deposit-rate series.
            final LineDataSet fundSet = (LineDataSet) data.getDataSetByIndex(2);
            final LineDataSet indexSet = (LineDataSet) data.getDataSetByIndex(1);
            final LineDataSet referenceSet = (LineDataSet) data.getDataSetByIndex(0);

            if (annualizedRR) {
                // 货币型基金
                if (tabSelection == 0) {

                    List<Entry> yVals1 = fundSet.getValues();
                    List<Entry> yVals2 = referenceSet.getValues();

                    // With no highlight the header shows the last point. The deposit series is
                    // read at the same key, and a key it has no entry for shows "- -" as the rate.
                    int key = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : yVals1.size() - 1;
                    // The fund entry is read at key directly. The deposit series goes through
                    // dataAt because its size can differ from the fund series.
                    FundDetailResp.FundBean fundBean = (FundDetailResp.FundBean) yVals1.get(key).getData();
                    FundDetailResp.TimeDeposit nInTimeRate = dataAt(yVals2, key);

                    final String valueStr;
                    // value1 is shown as given, at 4 places with a % sign, so "2.12345" shows
                    // 2.1235%. It is coloured green below zero, red above and grey at zero. A
                    // missing value1 shows "- -" in grey.
                    if (!TextUtils.isEmpty(fundBean.value1)) {
                        BigDecimal value1 = new BigDecimal(fundBean.value1).setScale(4, BigDecimal.ROUND_HALF_UP);
                        valueStr = value1.toPlainString() + "%";

                        if (value1.compareTo(BigDecimal.ZERO) < 0) {
                            getBinding().tvCashYield.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_green));
                        } else if (value1.compareTo(BigDecimal.ZERO) > 0) {
                            getBinding().tvCashYield.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_red));
                        } else {
                            getBinding().tvCashYield.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                        }
                    } else {
                        getBinding().tvCashYield.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                        valueStr = "- -";
                    }

                    final String rateStr;
                    if (nInTimeRate != null && !TextUtils.isEmpty(nInTimeRate.TimeDeposit1Y)) {
                        // The deposit rate is a fraction, multiplied by 100 and shown at 2 places:
                        // "0.015" shows 1.50%. Colours follow the same sign rule as the yield.
                        final BigDecimal value2 = new BigDecimal(nInTimeRate.TimeDeposit1Y).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        rateStr = value2.toPlainString() + "%";

                        if (value2.compareTo(BigDecimal.ZERO) < 0) {
                            getBinding().tvDepositRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_green));
                        } else if (value2.compareTo(BigDecimal.ZERO) > 0) {
                            getBinding().tvDepositRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_red));
                        } else {
                            getBinding().tvDepositRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                        }
                    } else {
                        getBinding().tvDepositRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                        rateStr = "- -";
                    }

                    getBinding().tvCashYieldDate.setText(checkEmptyText(DateUtils2.formatTime(
                            fundBean.TradingDay,
                            getString(R.string.format_source_date_time),
                            getString(R.string.format_source_year)
                    )));
                    // The date row is visible only while a point is highlighted. At rest the
                    // header shows the last point without its date.
                    getBinding().tvCashYieldDate.setVisibility(highlight != null ? View.VISIBLE : View.GONE);

                    getBinding().tvCashYield.setText(valueStr);
                    getBinding().tvDepositRate.setText(rateStr);
                } else {
                    List<Entry> yVals = fundSet.getValues();
                    // value2 is shown at 4 places with no % sign and no colour change. Example:
                    // "1.00005" rounds half up to 1.0001.
                    final FundDetailResp.FundBean fundBean = (FundDetailResp.FundBean) yVals.get(highlight != null
                            ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : yVals.size() - 1).getData();

                    final String value = !TextUtils.isEmpty(fundBean.value2)
                            ? new BigDecimal(fundBean.value2).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString() : "- -";

                    getBinding().tvCashValueDate.setText(checkEmptyText(DateUtils2.formatTime(
                            fundBean.TradingDay,
                            getString(R.string.format_source_date_time),
                            getString(R.string.format_source_year)
                    )));
                    getBinding().tvCashValue.setText(value);
                }
            } else if (tabSelection == 0) {
                // 基金 指数 平均收益率
                List<Entry> yVals1 = fundSet.getValues();
                List<Entry> yVals2 = indexSet.getValues();
                List<Entry> yVals3 = referenceSet.getValues();

                // Every lookup below is bounds checked. An out-of-range key, including -1 from an
                // empty series, gives null beans and "- -" text.
                int key = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : yVals1.size() - 1;

                FundDetailResp.FundBean fundBean = dataAt(yVals1, key);
                FundDetailResp.HsBean hsBean = dataAt(yVals2, key);
                FundDetailResp.MeanBean meanBean = dataAt(yVals3, key);

                String fundRate;
                // The fund value is shown at 2 places, and a + sign is added only above zero
                // because negatives carry their own minus. Examples: "1.234" shows +1.23% in red,
                // "-0.5" shows -0.50% in green, and "0" shows 0.00% in grey.
                if (fundBean != null && !TextUtils.isEmpty(fundBean.value)) {
                    final BigDecimal value1 = new BigDecimal(fundBean.value).setScale(2, BigDecimal.ROUND_HALF_UP);
                    fundRate = value1.toPlainString() + "%";

                    if (value1.compareTo(BigDecimal.ZERO) < 0) {
                        getBinding().tvFundRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_green));
                    } else if (value1.compareTo(BigDecimal.ZERO) > 0) {
                        fundRate = "+" + fundRate;
                        getBinding().tvFundRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_red));
                    } else {
                        getBinding().tvFundRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                    }
                } else {
                    fundRate = "- -";
                    getBinding().tvFundRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                }

                final String pickedRate;
                if (hsBean != null) {
                    // The index rate is a fraction times 100 at 2 places with no plus sign, so
                    // 0.01234 shows 1.23%.
                    BigDecimal value2 = BigDecimal.valueOf(hsBean.ValueDailyGrowthRate).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    pickedRate = value2.toPlainString() + "%";

                    if (value2.compareTo(BigDecimal.ZERO) < 0) {
                        getBinding().tvIndexRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_green));
                    } else if (value2.compareTo(BigDecimal.ZERO) > 0) {
                        getBinding().tvIndexRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_red));
                    } else {
                        getBinding().tvIndexRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                    }
                } else {
                    pickedRate = "- -";
                    getBinding().tvIndexRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                }

                final String returnRate;
                if (meanBean != null) {
                    // The mean return is shown as given at 2 places; 1.255 rounds half up to
                    // 1.26%.
                    BigDecimal value3 = BigDecimal.valueOf(meanBean.FundReturnMean).setScale(2, BigDecimal.ROUND_HALF_UP);
                    returnRate = value3.toPlainString() + "%";

                    if (value3.compareTo(BigDecimal.ZERO) < 0) {
                        getBinding().tvMeanRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_green));
                    } else if (value3.compareTo(BigDecimal.ZERO) > 0) {
                        getBinding().tvMeanRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_red));
                    } else {
                        getBinding().tvMeanRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                    }
                } else {
                    returnRate = "- -";
                    getBinding().tvMeanRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                }

                getBinding().tvYieldDate.setText(fundBean != null ? checkEmptyText(DateUtils2.formatTime(
                        fundBean.TradingDay,
                        getString(R.string.format_source_date_time),
                        getString(R.string.format_source_year)
                )) : "- -");
                // As on the money-market yield tab, the date is shown only while a point is
                // highlighted.
                getBinding().tvYieldDate.setVisibility(highlight != null ? View.VISIBLE : View.GONE);
                getBinding().tvFundRate.setText(fundRate);
                getBinding().tvMeanRate.setText(returnRate);
                getBinding().tvIndexRate.setText(pickedRate);
            } else if (tabSelection == 1) {

                List<Entry> yVals = fundSet.getValues();
                // key stays 0 for an empty series, and the size checks below then go straight to
                // "- -" without reading any entry.
                int key = 0;
                if (yVals.size() > 0) {
                    key = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : yVals.size() - 1;
                }

                final FundDetailResp.DataBean dataBean;
                final String value;
                String dailyRate;
                if (yVals.size() > 0) {
                    dataBean = (FundDetailResp.DataBean) yVals.get(key).getData();

                    if (!TextUtils.isEmpty(dataBean.UnitNV)) {
                        value = new BigDecimal(dataBean.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();

                        // The first point has no previous entry, so its daily change shows "- -".
                        if (key == 0 || TextUtils.isEmpty(dataBean.UnitNV)) {
                            dailyRate = "- -";
                            getBinding().tvDailyRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                        } else {
                            final BigDecimal decimal1 = new BigDecimal(dataBean.UnitNV);
                            final FundDetailResp.DataBean dataBean2 = (FundDetailResp.DataBean) yVals.get(key - 1).getData();

                            if (TextUtils.isEmpty(dataBean2.UnitNV)) {
                                dailyRate = "- -";
                                getBinding().tvDailyRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                            } else {
                                final BigDecimal decimal2 = new BigDecimal(dataBean2.UnitNV);
                                if (decimal2.compareTo(BigDecimal.ZERO) == 0) {
                                    dailyRate = "- -";
                                    getBinding().tvDailyRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                                } else {
                                    // Daily change is (current − previous) × 100 / previous,
                                    // rounded half up to 2 places, where previous is the entry one
                                    // to the left. Example: 1.0500 after 1.0000 gives 0.05 × 100 /
                                    // 1.00 = 5.00, shown as +5.00% in red. A zero previous value
                                    // is caught just above, so no division by zero happens.
                                    BigDecimal rateTmp = decimal1.subtract(decimal2).multiply(BigDecimal.valueOf(100))
                                            .divide(decimal2, 2, BigDecimal.ROUND_HALF_UP);
                                    dailyRate = rateTmp.toPlainString() + "%";

                                    if (rateTmp.compareTo(BigDecimal.ZERO) < 0) {
                                        getBinding().tvDailyRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_green));
                                    } else if (rateTmp.compareTo(BigDecimal.ZERO) > 0) {
                                        getBinding().tvDailyRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_red));
                                        dailyRate = "+" + dailyRate;
                                    } else {
                                        getBinding().tvDailyRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                                    }
                                }
                            }
                        }
                    } else {
                        value = "- -";
                        dailyRate = "- -";
                        getBinding().tvDailyRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                    }
                } else {
                    value = "- -";
                    dailyRate = "- -";
                    dataBean = null;
                    getBinding().tvDailyRate.setTextColor(ContextCompat.getColor(FundDetailAmplifiedActivity.this, R.color.color_sub_text_secondary));
                }

                // With no bean the date text is empty rather than "- -".
                getBinding().tvUnitNvDate.setText(dataBean != null ? checkEmptyText(DateUtils2.formatTime(
                        dataBean.EndDate,
                        getString(R.string.format_source_date_time),
                        getString(R.string.format_source_year)
                )) : "");
                getBinding().tvUnitNv.setText(value);
                getBinding().tvDailyRate.setText(dailyRate);
            } else {

                List<Entry> yVals = fundSet.getValues();
                // For tab 2 the key comes from the highlight or the last index. An out-of-range
                // key, including -1 from an empty series, gives "- -" text.
                final int key = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() : yVals.size() - 1;
                final FundDetailResp.DataBean dataBean = dataAt(yVals, key);

                final String value;
                if (dataBean != null && !TextUtils.isEmpty(dataBean.AccumulatedUnitNV)) {
                    // Shown at 4 places with no % sign. A missing bean or an empty value shows "-
                    // -".
                    value = new BigDecimal(dataBean.AccumulatedUnitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                } else {
                    value = "- -";
                }

                getBinding().tvAccumulatedNvDate.setText(dataBean != null ? checkEmptyText(DateUtils2.formatTime(
                        dataBean.EndDate,
                        getString(R.string.format_source_date_time),
                        getString(R.string.format_source_year)
                )) : "");
                getBinding().tvAccumulatedNv.setText(value);
            }
        }
    }

    /**
     * 加载基金详情数据
     *
     * @param type     数据类别 1 / 2
     * @param dataType 时间选择 1 / 3 / 6 / 12 / 36 / 60 / 999
     */
    private void loadFundData(int type, int dataType) {
        // The fund code is read from the intent again rather than from the fundInfo field, and
        // substituted into the path. The type and the period go as the type and data_type
        // parameters, with a loading indicator shown.
        final String apiUrl = "api/fund/funds/{fundCode}/data".replace("{fundCode}", getFundInfoFromIntent().fundInfoResp.secuCode);
        RetrofitHelper.with(FundDetailAmplifiedActivity.this)
                .get(apiUrl)
                .param("type", type)
                .param("data_type", dataType)
                .showLoading()
                .callback(new BaseResponseCallback<FundDetailResp>() {
                    @Override
                    public void onFailure(BaseResult data) {
                        // After super.onFailure runs, the response is cleared, so the rebind
                        // clears the chart and shows the no-data text.
                        super.onFailure(data);
                        fundInfo.fundDetailResp = null;
                        bindFundInfo(fundInfo);
                    }

                    @Override
                    public void onSuccess(FundDetailResp data) {
                        // The response replaces whatever was stored, and the rebind draws it for
                        // the current tab, period and type.
                        fundInfo.fundDetailResp = data;
                        bindFundInfo(fundInfo);
                    }
                })
                .start();
    }

    /**
     * 从Intent中获取信息
     */
    private FundDetailBean.FundInfo getFundInfoFromIntent() {
        // Reads the FundInfo stored under "intent_data". The result is null when the extra is
        // missing, and initData handles that case by closing the screen.
        return (FundDetailBean.FundInfo) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * 取基金、沪深300指数、平均收益率三组数据的共有部分
     */
    private List<FundDetailResp.IRetain> mergeRetainList(
            List<FundDetailResp.FundBean> fundListTmp,
            List<FundDetailResp.HsBean> selectedIndexListTmp,
            List<FundDetailResp.MeanBean> meanBeanListTmp) {

        // 获得共有数据列表
        final List<FundDetailResp.IRetain> retainListTmp = new ArrayList<>();
        // The common list starts from the fund list. If that is null or empty it starts from the
        // index list instead, and if that is also null or empty, from the mean list. Each
        // non-empty list is then intersected in with retainAll, which matches elements by their
        // equals. A null or empty list is skipped, so one missing series does not empty the
        // result. Example: 5 fund entries, an index list matching 4 of them and a null mean list
        // leave 4 entries, in fund-list order.
        if (fundListTmp == null || fundListTmp.isEmpty()) {
            if (selectedIndexListTmp != null && !selectedIndexListTmp.isEmpty()) {
                retainListTmp.addAll(selectedIndexListTmp);
            } else if (meanBeanListTmp != null && !meanBeanListTmp.isEmpty()) {
                retainListTmp.addAll(meanBeanListTmp);
            }
        } else {
            retainListTmp.addAll(fundListTmp);
        }

        // 与指数、平均收益率数据取交集
        if (selectedIndexListTmp != null && !selectedIndexListTmp.isEmpty()) {
            retainListTmp.retainAll(selectedIndexListTmp);
        }

        if (meanBeanListTmp != null && !meanBeanListTmp.isEmpty()) {
            retainListTmp.retainAll(meanBeanListTmp);
        }

        return retainListTmp;
    }

    /**
     * 只保留共有列表中存在的数据
     */
    private <T extends FundDetailResp.IRetain> List<T> filterRetainList(List<T> originalList, List<FundDetailResp.IRetain> retainList) {
        // Works on a copy, so retainAll leaves the response lists unchanged. A null original gives
        // an empty list, and a null or empty common list leaves the copy unfiltered. Kept entries
        // stay in their original order.
        List<T> result = new ArrayList<>();
        if (originalList != null) {
            result.addAll(originalList);
        }
        if (retainList != null && !retainList.isEmpty()) {
            result.retainAll(retainList);
        }
        return result;
    }

    /**
     * 更新Tab可显示性
     */
    private void updateTabVisibility(final int position, boolean isCashType) {
        // Exactly one of the five header layouts ends up visible. Money-market funds use the cash
        // yield layout for tab 0 and the cash value layout otherwise. Other funds use yield, unit
        // NV or accumulated NV for tab 0, tab 1 and any other tab.
        if (isCashType) {
            if (position == 0) {
                getBinding().yieldLayout.setVisibility(View.GONE);
                getBinding().unitNvLayout.setVisibility(View.GONE);
                getBinding().accumulatedNvLayout.setVisibility(View.GONE);
                getBinding().cashYieldLayout.setVisibility(View.VISIBLE);
                getBinding().cashValueLayout.setVisibility(View.GONE);
            } else {
                getBinding().yieldLayout.setVisibility(View.GONE);
                getBinding().unitNvLayout.setVisibility(View.GONE);
                getBinding().accumulatedNvLayout.setVisibility(View.GONE);
                getBinding().cashYieldLayout.setVisibility(View.GONE);
                getBinding().cashValueLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == 0) {
                getBinding().yieldLayout.setVisibility(View.VISIBLE);
                getBinding().unitNvLayout.setVisibility(View.GONE);
                getBinding().accumulatedNvLayout.setVisibility(View.GONE);
                getBinding().cashYieldLayout.setVisibility(View.GONE);
                getBinding().cashValueLayout.setVisibility(View.GONE);
            } else if (position == 1) {
                getBinding().yieldLayout.setVisibility(View.GONE);
                getBinding().unitNvLayout.setVisibility(View.VISIBLE);
                getBinding().accumulatedNvLayout.setVisibility(View.GONE);
                getBinding().cashYieldLayout.setVisibility(View.GONE);
                getBinding().cashValueLayout.setVisibility(View.GONE);
            } else {
                getBinding().yieldLayout.setVisibility(View.GONE);
                getBinding().unitNvLayout.setVisibility(View.GONE);
                getBinding().accumulatedNvLayout.setVisibility(View.VISIBLE);
                getBinding().cashYieldLayout.setVisibility(View.GONE);
                getBinding().cashValueLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void autoConvertDensity(Resources resources) {
        // Converts density against 360 dp on the height axis, matching getSizeInDp and
        // isBaseOnWidth below.
        AutoSizeCompat.autoConvertDensity(resources, 360f, false);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 360;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_fund_detail_amplified;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * The static helpers from here to the end take an activity and forward to its private members,
     * so code outside the instance can call them or read fundInfo and pickerDialog.
     */
    public static void invokeLoadTypeOneData(FundDetailAmplifiedActivity fundDetailAmplifiedActivity, int timeSelection) {
        fundDetailAmplifiedActivity.loadTypeOneData(timeSelection);
    }

    public static void invokeReloadTypeOneData(FundDetailAmplifiedActivity fundDetailAmplifiedActivity, int timeSelection) {
        fundDetailAmplifiedActivity.reloadTypeOneData(timeSelection);
    }

    public static boolean checkActivityFinishing(FundDetailAmplifiedActivity fundDetailAmplifiedActivity) {
        return fundDetailAmplifiedActivity.isDoubleClick();
    }

    public static void invokeCloseActivity(FundDetailAmplifiedActivity fundDetailAmplifiedActivity) {
        fundDetailAmplifiedActivity.closeActivity();
    }

    public static boolean checkActivityFinishingAgain(FundDetailAmplifiedActivity fundDetailAmplifiedActivity) {
        return fundDetailAmplifiedActivity.isDoubleClick();
    }

    public static void invokeShowFundTypePicker(FundDetailAmplifiedActivity fundDetailAmplifiedActivity) {
        fundDetailAmplifiedActivity.showFundTypePicker();
    }

    public static void invokeRefreshTypeOneData(FundDetailAmplifiedActivity fundDetailAmplifiedActivity, int timeSelection) {
        fundDetailAmplifiedActivity.refreshTypeOneData(timeSelection);
    }

    public static void invokeLoadTypeTwoData(FundDetailAmplifiedActivity fundDetailAmplifiedActivity, int timeSelection) {
        fundDetailAmplifiedActivity.loadTypeTwoData(timeSelection);
    }

    public static void invokeReloadTypeTwoData(FundDetailAmplifiedActivity fundDetailAmplifiedActivity, int timeSelection) {
        fundDetailAmplifiedActivity.reloadTypeTwoData(timeSelection);
    }

    public static void invokeBindFundInfo(FundDetailAmplifiedActivity fundDetailAmplifiedActivity, FundDetailBean.FundInfo fundInfo) {
        fundDetailAmplifiedActivity.bindFundInfo(fundInfo);
    }

    public static void invokeUpdateHighlightInfo(FundDetailAmplifiedActivity fundDetailAmplifiedActivity, Highlight highlight, int tabSelection, boolean annualizedRR) {
        fundDetailAmplifiedActivity.updateHighlightInfo(highlight, tabSelection, annualizedRR);
    }

    /**
     * Routes to onTimeSelectionChanged, which loads by tab and period without clearing the current
     * response.
     */
    public static void invokeLoadForSelection(FundDetailAmplifiedActivity fundDetailAmplifiedActivity, int tabSelection, int timeSelection) {
        fundDetailAmplifiedActivity.onTimeSelectionChanged(tabSelection, timeSelection);
    }

    public static FundDetailBean.FundInfo getFundInfo(FundDetailAmplifiedActivity fundDetailAmplifiedActivity) {
        // Returns the live fundInfo object held by the activity, so changes made through it affect
        // the next rebind.
        return fundDetailAmplifiedActivity.fundInfo;
    }

    public static OptionsPickerView getPickerDialog(FundDetailAmplifiedActivity fundDetailAmplifiedActivity) {
        // Holds the picker from the last showFundTypePicker call, or null before the first call.
        return fundDetailAmplifiedActivity.pickerDialog;
    }
}
