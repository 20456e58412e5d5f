/*
 * Shows a full-screen, enlarged line chart that compares a non-public fund's performance series
 * with one market index series, and lets the user switch the time range and the index. initData
 * reads the fund bean and basic fund info from the launching Intent, then either draws data the
 * bean already holds or fetches it first. bindChart styles the chart and calls setupTimeTabs,
 * which also turns the response into two data sets. Chart gestures, the time tabs and the index
 * picker write the chosen range or index back into the shared achieve bean and redraw, so every
 * redraw reads its state from that one object.
 */
package com.zenvonor.niuji.ui.fund;

import com.zenvonor.niuji.ui.fund.chart.ChartRenderer;

import static java.math.BigDecimal.ROUND_HALF_UP;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.ComponentBase;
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
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.PrivateFundDetailBean;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.PrivatePerformanceResp;
import com.zenvonor.niuji.databinding.AcPrivateFundDetailAmplifiedBinding;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.fund.chart.PrivateCustomMarkerView;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.ScreenUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * @discription 非公募基金走势图放大页
 */

public class PrivateFundDetailAmplifiedActivity extends BaseActivity<AcPrivateFundDetailAmplifiedBinding> implements CustomAdapt {

    /**
     * Intent extra key under which the Parcelable fund info (name and code) is read; the same key
     * must be used by whoever starts this screen.
     */
    public static final String FUND_INFO = "fund_info";


    /**
     * Shared state for the screen: holds the current timeSelection, typeSelection and the last
     * loaded fundDetailResp. Tab, picker and network callbacks all mutate it and then redraw from
     * it.
     */
    private PrivateFundDetailBean.FundAchievesBean achieve;
    /**
     * Kept as a field so the custom layout's click listener can call returnData and dismiss on the
     * picker built in showFundTypePicker.
     */
    private OptionsPickerView<PickerDataBean.PickerData> pickerView;

    /**
     * With AndroidAutoSize's CustomAdapt, a 360 dp design size together with isBaseOnWidth
     * returning false makes this screen scale against screen height rather than width.
     */
    @Override
    public float getSizeInDp() {
        return 360;
    }


    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Reapplies the same 360 dp, height-based density as getSizeInDp and isBaseOnWidth, so both
     * paths give the same scaling.
     */
    @Override
    public void autoConvertDensity(Resources resources) {
        AutoSizeCompat.autoConvertDensity(resources, 360, false);
    }

    /**
     * Click handlers bound through data binding; initObserver attaches an instance to the binding,
     * so the layout's buttons do nothing before that runs.
     */
    public class Presenter {

        public void onClose(View view) {
            // Returns early when isDoubleClick reports a repeated tap, so a quick double tap
            // closes the page only once.
            if (isDoubleClick()) {
                return;
            }
            closePage();
        }

        /**
         * Guarded the same way, so a double tap opens only one picker dialog.
         */
        public void onFundTypeClick(View view) {


            if (isDoubleClick()) {
                return;
            }
            showFundTypePicker();
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_private_fund_detail_amplified;
    }

    @Override
    public void initIntent(Bundle intent) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras are required: the bean supplies the range, index choice and any cached data,
        // and the fund info supplies the code used in the request path.
        achieve = readAchieveExtra();
        FundDetailActivity.SimpleFundInfo fundInfo = getFundInfo();
        // Without either extra there is nothing to draw or request, so the screen shows a no-data
        // toast and closes before any chart setup.
        if (achieve == null || fundInfo == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // A bean that already carries a response is drawn at once; otherwise data is fetched for
        // its current timeSelection and drawn from the callback.
        if (achieve.fundDetailResp == null) {
            requestPerformance(achieve.timeSelection);
        } else {
            bindChart(achieve);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.status_bar_color)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)  //修改flyme OS状态栏字体颜色
                .init();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new Presenter());
    }

    private void closePage() {
        finish();
    }



    /**
     * Rounds half-up to the given number of decimals before narrowing to float, e.g. 1.235 with
     * scale 2 gives 1.24.
     */
    private float toScaledFloat(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, ROUND_HALF_UP).floatValue();
    }

    /**
     * Empty or null text yields 0, so a missing value plots on the zero line. Non-numeric text
     * makes the BigDecimal constructor throw NumberFormatException.
     */
    private float parseScaledFloat(String value, int scale) {
        return !TextUtils.isEmpty(value) ? new BigDecimal(value).setScale(scale, ROUND_HALF_UP).floatValue() : 0;
    }

    /**
     * Multiplies by 100 before rounding, turning a fraction into a percent figure: 0.01234 with
     * scale 2 gives 1.23.
     */
    private float toPercentFloat(double value, int scale) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(100)).setScale(scale, ROUND_HALF_UP).floatValue();
    }

    /**
     * String form of toPercentFloat, with the same empty-gives-0 rule as parseScaledFloat.
     */
    private float parsePercentFloat(String value, int scale) {
        return !TextUtils.isEmpty(value) ? new BigDecimal(value).multiply(BigDecimal.valueOf(100)).setScale(scale, ROUND_HALF_UP).floatValue() : 0;
    }

    /**
     * The bean travels as a Serializable extra under "intent_data"; the cast fails at run time if
     * something else is stored under that key.
     */
    private PrivateFundDetailBean.FundAchievesBean readAchieveExtra() {
        Intent intent = getIntent();
        return (PrivateFundDetailBean.FundAchievesBean) intent.getSerializableExtra("intent_data");
    }

    /**
     * Returns the va field for every range; the timeSelection argument is not read.
     */
    private String getRateValue(PrivatePerformanceResp.FundDataBean dataBean, int timeSelection) {
        return dataBean.va;
    }

    /**
     * The fund code from the Intent fills the {id} placeholder, and data_type carries the range
     * value. Both callbacks end in bindChart, so the chart is redrawn whether the request succeeds
     * or fails.
     */
    private void requestPerformance(int timeSelection) {
        RetrofitHelper.with(this)
                .get("api/general/private-offering-fund-performances/{id}".replace("{id}", getFundInfo().fundCode))
                .param("data_type", timeSelection)
                .showLoading()
                .callback(new BaseResponseCallback<PrivatePerformanceResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // A 404 skips the base class's failure handling. Any other failure still
                        // gets it, and both cases fall through to clear and redraw.
                        if (baseResult.getStatusCode() != ErrorCodes.HTTP_NOT_FOUND) {
                            super.onFailure(baseResult);
                        }
                        //同步指数数据失败，主动清除基金附带的指数数据
                        achieve.fundDetailResp = null;
                        //渲染图表
                        bindChart(achieve);
                    }

                    @Override
                    public void onSuccess(PrivatePerformanceResp fundDetailResp) {
                        // Storing the response on the shared bean lets later index-picker changes
                        // redraw without another request.
                        achieve.fundDetailResp = fundDetailResp;
                        //渲染图表
                        bindChart(achieve);
                    }
                })
                .start();
    }

    /**
     * 求出当前的指数 与 基金走势值个数最匹配的数据
     */
    private List<FundDetailResp.IRetain> intersectFundData(List<PrivatePerformanceResp.FundDataBean> fundData, List<FundDetailResp.HsBean> hs) {
        // Builds the x-axis point list shared by both series. Fund points are the base, or the
        // index points when there are no fund points. The list is then cut down to points equal to
        // an index entry, matching by the elements' equals. Example: three fund points, two of
        // which equal entries in hs, give those two fund points. A null or empty hs leaves the
        // base list untouched.
        List<FundDetailResp.IRetain> result = new ArrayList<>();
        if(fundData == null || fundData.isEmpty()){
            if(hs != null && !hs.isEmpty()){
                result.addAll(hs);
            }
        }else {
            result.addAll(fundData);
        }
        if (hs != null) {
            if (!hs.isEmpty()) {
                result.retainAll(hs);
            }
        }
        return result;
    }

    /**
     * Returns a new filtered copy, so the source lists in the response are never changed. Null
     * data gives an empty list; a null or empty target keeps every element of data.
     */
    private <T extends FundDetailResp.IRetain> List<T> retainMatching(List<T> data, List<FundDetailResp.IRetain> target) {
        List<T> list = new ArrayList<>();
        if(data != null){
            list.addAll(data);
        }
        if (target != null) {
            if (!target.isEmpty()) {
                list.retainAll(target);
            }
        }
        return list;
    }

    /**
     * Read again on each call rather than cached; initData has already checked it is not null
     * before any chart drawing.
     */
    private FundDetailActivity.SimpleFundInfo getFundInfo() {
        Intent intent = getIntent();
        return intent.getParcelableExtra(FUND_INFO);
    }

    /**
     * Sets up the whole chart on each call: header text, renderer, gesture and selection
     * listeners, markers and axes. It then defers to setupTimeTabs to build and attach the data.
     * Called again after every range or index change, so every setting here must be safe to
     * repeat.
     */
    private void bindChart(PrivateFundDetailBean.FundAchievesBean achieve) {
        FundDetailActivity.SimpleFundInfo fundInfo = getFundInfo();
        getBinding().tvItem5.setText(checkEmptyText(fundInfo.fundName));
        getBinding().tvItem3.setText(checkEmptyText(fundInfo.fundCode));

        CustomLineChart chart = getBinding().chart;
        //设置自定义的chartRender
        ChartRenderer mChartRender = new ChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        chart.setRenderer(mChartRender);

        chart.setBackgroundColor(Color.WHITE);
        // enable touch gestures
        chart.setTouchEnabled(true);

        // set listeners
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // When a touch gesture ends, the highlight is cleared and the info row falls back
                // to the latest point.
                chart.highlightValue(null);
                updateHighlightInfo(null, achieve.timeSelection);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                // A long press picks the entry under the finger and shows its values; a plain tap
                // does nothing because onChartSingleTapped is empty.
                Highlight highlight = chart.getHighlightByTouchPoint(me.getX(), me.getY());
                chart.highlightValue(highlight);
                updateHighlightInfo(highlight, achieve.timeSelection);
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

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                h.getDataSetIndex();
                // Programmatic or touch selections refresh the info row the same way as a long
                // press.
                updateHighlightInfo(h, achieve.timeSelection);
            }

            @Override
            public void onNothingSelected() {
                updateHighlightInfo(null, achieve.timeSelection);
            }
        });

        // The X and Y markers share one layout and differ only by MarkerType.
        chart.setDrawGridBackground(false);
        MarkerView xMarker = new PrivateCustomMarkerView(this, PrivateCustomMarkerView.MarkerType.X,R.layout.custom_marker_view, true);
        MarkerView yMarker = new PrivateCustomMarkerView(this, PrivateCustomMarkerView.MarkerType.Y,R.layout.custom_marker_view, true);

        // Setting the chart view lets each marker keep itself inside the chart's bounds when
        // drawn.
        xMarker.setChartView(chart); // For bounds control
        yMarker.setChartView(chart); // For bounds control
        // Hands both markers to the custom chart instead of the single MarkerView slot the base
        // chart offers.
        chart.setFloatViews(xMarker, yMarker);
        chart.setExtraBottomOffset(3);


        // enable scaling and dragging
        chart.setDragEnabled(true);
        // Scaling and pinch zoom are off, while dragging stays on.
        chart.setScaleEnabled(false);

        chart.setPinchZoom(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(ScreenUtils2.dip2px(2), ScreenUtils2.dip2px(2), 0);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The legend is disabled here, so the later setForm call only changes its shape setting.
        ComponentBase legend = chart.getLegend();
        xAxis.setAxisLineColor(ContextCompat.getColor(this,R.color.color_bg_hold_tab));
        xAxis.setAxisLineWidth(1);
        legend.setEnabled(false);
        xAxis.setXOffset(0);
        xAxis.setTextColor(ContextCompat.getColor(this,R.color.color_fund_detail_chart_axis_text_color));
        xAxis.setTextSize(10);
        YAxis leftAxis = chart.getAxisLeft();

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(ScreenUtils2.dip2px(2), ScreenUtils2.dip2px(2), 0);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(ContextCompat.getColor(this,R.color.color_fund_detail_chart_axis_text_color));

        leftAxis.setTextSize(10);

        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.color_border));
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Left-axis labels are the plotted numbers with two decimals and a percent sign,
                // e.g. 3.456 shows as "3.46%". Both series are plotted in percent units, so no
                // further scaling happens here.
                return BigDecimal.valueOf(value).setScale(2, ROUND_HALF_UP).toPlainString() + "%";
            }
        });

        //设置年份tab
        setupTimeTabs(this.achieve);

        // Runs after setupTimeTabs has set the data, so the one-second x animation plays over the
        // new lines.
        chart.animateX(1000);

        chart.getLegend().setForm(Legend.LegendForm.LINE);
        chart.setNoDataText("暂无相关数据");
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.color_fund_detail_chart_axis_text_color));

        chart.setDescription(null);
    }

    private void reloadPerformance(int timeSelection) {
        requestPerformance(timeSelection);
    }

    /**
     * Besides the range tabs, this fills the chart. It selects the index series, aligns it with
     * the fund series, builds both data sets and refreshes the info row. With no usable response
     * it clears the chart, which then shows the no-data text.
     */
    private void setupTimeTabs(PrivateFundDetailBean.FundAchievesBean achieve) {

        CommonTabLayout component = getBinding().tabLayout;

        // Tab titles come from a string array and are set only once; later redraws keep the
        // existing tabs.
        if (component.getTabCount() == 0) {
            ArrayList<CustomTabEntity> tabs = new ArrayList<>();
            String[] timeRange = getResources().getStringArray(R.array.private_fund_detail_total_time_tabs);
            for (String s : timeRange) {
                CommonTabBean tab = new CommonTabBean(s);
                tabs.add(tab);
            }
            component.setTabData(tabs);
        }
        // The old listener is removed before the current tab is set, and a new one is attached
        // afterwards. Setting the tab in code therefore never runs a stale listener holding an
        // earlier bean.
        component.setOnTabSelectListener(null);



        //初始化历史收益源索引
        int index;
        // Maps each stored range value to its tab position: 121→0, 6→1, 12→2, 999→3, 36→4, 60→5,
        // 120→6. The listener below uses the inverse mapping, so the two must change together.
        switch (achieve.timeSelection) {
            case 999:
                index = 3;
                break;
            case 6:
                index = 1;
                break;
            case 12:
                index = 2;
                break;
            case 36:
                index = 4;
                break;
            case 60:
                index = 5;
                break;
            case 120:
                index = 6;
                break;
            case 121:
                index = 0;
                break;
            default:
                index = -1;
        }

        // An unknown range value leaves whichever tab was already selected.
        if (index != -1) {
            component.setCurrentTab(index);
        }


        // 切换tab回调
        component.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A position outside 0 to 6 leaves timeSelection unchanged, yet the request below
                // still runs with the old value.
                switch (position) {
                    case 1:
                        achieve.timeSelection = 6;
                        break;
                    case 2:
                        achieve.timeSelection = 12;
                        break;
                    case 4:
                        achieve.timeSelection = 36;
                        break;
                    case 5:
                        achieve.timeSelection = 60;
                        break;
                    case 6:
                        achieve.timeSelection = 120;
                        break;
                    case 0:
                        achieve.timeSelection = 121;
                        break;
                    case 3:
                        achieve.timeSelection = 999;
                        break;
                }
                // Each tab selection fetches fresh data; the chart is redrawn from the request
                // callback, not here.
                reloadPerformance(achieve.timeSelection);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        CustomLineChart chart = getBinding().chart;

        List<Entry> values = new ArrayList<>();
        List<Entry> indexValues = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();
        PickerDataBean pickerDataBean = new PickerDataBean(PickerDataBean.PickerType.FUND_TYPE);
        // Shows the name of the currently chosen index type in the header from the shared bean.
        getBinding().tvItem7.setText(pickerDataBean.getTypeName(achieve.typeSelection));
        // Every level down to item must be present, or the chart is cleared instead of drawn.
        if (achieve.fundDetailResp != null && achieve.fundDetailResp.data != null && achieve.fundDetailResp.data.item != null) {
            List<FundDetailResp.HsBean> indexData = null;
            if (achieve.fundDetailResp.data.item.indexData != null) {
                // The HS and Shangzheng filter types pick their own lists; any other type falls
                // back to the shenzhen list.
                if (achieve.typeSelection == PickerDataBean.FILTER_TYPE_FUND_TYPE_HS) {
                    indexData = achieve.fundDetailResp.data.item.indexData.hs;
                } else if (achieve.typeSelection == PickerDataBean.FILTER_TYPE_FUND_TYPE_SHANGZHENG) {
                    indexData = achieve.fundDetailResp.data.item.indexData.shangzheng;
                } else {
                    indexData = achieve.fundDetailResp.data.item.indexData.shenzhen;
                }
            }
            // The alignment list is always built against the hs list, whichever index
            // typeSelection chose.
            List<FundDetailResp.IRetain> intersectList = intersectFundData(achieve.fundDetailResp.data.item.fundData, achieve.fundDetailResp.data.item.indexData != null ? achieve.fundDetailResp.data.item.indexData.hs : null);
            // Both series are cut to the same aligned points, so entry i in each should refer to
            // the same x position.
            List<PrivatePerformanceResp.FundDataBean> fundDataBeans = retainMatching(achieve.fundDetailResp.data.item.fundData, intersectList);
            List<FundDetailResp.HsBean> hsBeans = retainMatching(indexData, intersectList);
            for (int i = 0; i < fundDataBeans.size(); i++) {
                PrivatePerformanceResp.FundDataBean data = fundDataBeans.get(i);
                // X is the list position, not a date. The fund value is plotted as given, rounded
                // to two decimals, e.g. "1.234" gives 1.23. The bean rides along as entry data for
                // the info row.
                Entry entry = new Entry(i, parseScaledFloat(getRateValue(data, achieve.timeSelection), 2), data);
                values.add(entry);
            }
            for (int i = 0; i < hsBeans.size(); i++) {
                FundDetailResp.HsBean data = hsBeans.get(i);
                // Index growth rates are fractions multiplied by 100 for plotting: 0.0156 becomes
                // 1.56, on the same percent scale as the fund line.
                Entry entry = new Entry(i, toPercentFloat(data.ValueDailyGrowthRate, 2), data);
                indexValues.add(entry);
            }
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Rounds the axis position to the nearest list index and labels it with that
                    // point's trading day. Positions outside the fund list get an empty label,
                    // e.g. 2.6 maps to index 3.
                    int index = BigDecimal.valueOf(value).setScale(0, ROUND_HALF_UP).intValue();
                    return (index >= 0 && index < fundDataBeans.size())
                            ? DateUtils2.formatTime(fundDataBeans.get(index).TradingDay, getString(R.string.format_source_date_time), getString(R.string.format_source_year)) : "";
                }
            });
            // Forces exactly three evenly spaced x labels and keeps the first and last labels from
            // being clipped; the point count argument is not used.
            configureXAxis(chart,fundDataBeans.size());
            LineDataSet set1, set2;

            // Fund line: red, 1.5 px wide, with a gradient fill and the only highlight indicator.
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setColor(ContextCompat.getColor(this,R.color.color_fund_detail_chart_line_red));
            set1.setCircleHoleColor(ContextCompat.getColor(this, R.color.color_red));
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(3f);
            set1.setHighlightEnabled(true);
            set1.enableDashedHighlightLine(ScreenUtils2.dip2px(2), ScreenUtils2.dip2px(2), 0);
            set1.setHighlightLineWidth(0.5f);
            set1.setHighLightColor(ContextCompat.getColor(this,R.color.color_fund_detail_chart_line_red));
            set1.setDrawHighlightIndicators(true);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleColor(ContextCompat.getColor(this, R.color.color_fund_detail_chart_line_red));
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            // The fill runs from the line down to the left axis's minimum. Negative returns are
            // therefore filled to the chart floor, not to zero.
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            Drawable drawable = getDrawable(R.drawable.bg_chat_fade_red);
            set1.setFillDrawable(drawable);

            set2 =
                    new LineDataSet(indexValues, "DataSet 2");
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            set2.setDrawCircles(false);
            set2.setColor(ContextCompat.getColor(this,R.color.color_fund_detail_chart_line_orange));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            // Highlighting is off for the index line, so touches resolve to fund entries.
            set2.setHighlightEnabled(false);
            set2.setDrawCircleHole(false);
            set2.setDrawFilled(false);
            set2.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // Order matters: the index set is data set 0 and the fund set is data set 1, which is
            // how updateHighlightInfo reads them back.
            LineData dataSets = new LineData(set2, set1);
            // set data
            chart.setData(dataSets);

            // With no highlight, the info row shows the newest point's values.
            updateHighlightInfo(null, achieve.timeSelection);
        } else {
            // clear drops old data so the no-data text shows instead of a stale chart.
            chart.clear();
        }


    }

    /**
     * Label placement only; it does not set the axis range.
     */
    private void configureXAxis(LineChart chart, int chartNum) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelCount(3, true);
        xAxis.setAvoidFirstLastClipping(true);
    }

    /**
     * Resource 0 removes the footer background when nothing is highlighted.
     */
    private void setHighlightBackground(boolean highlight) {
        getBinding().viewFooter.setBackgroundResource(highlight ? R.drawable.bg_fund_detail_chart_tab : 0);
    }

    /**
     * Builds a new bottom-sheet picker of index types each time it opens, preselecting the current
     * typeSelection.
     */
    private void showFundTypePicker() {
        PickerDataBean typePicker = new PickerDataBean(PickerDataBean.PickerType.FUND_TYPE);
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the first-wheel position, looked up in the same PickerDataBean list
                // given to setPicker.
                PickerDataBean.PickerData pickerData = typePicker.getPickerData().get(options1);
                achieve.typeSelection = pickerData.getType();
                // Redraws from the already loaded response with no new request, since all index
                // lists arrive in one response.
                bindChart(achieve);
            }
        })

                .setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                        tvSubmit.setBackgroundColor(ContextCompat.getColor(PrivateFundDetailAmplifiedActivity.this, R.color.color_red));
                        ((TextView) v.findViewById(R.id.tv_title)).setText("请选择");
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the confirm button pushes the wheel selection into
                                // onOptionsSelect through returnData; both buttons then close the
                                // dialog.
                                if (v.getId() == R.id.tv_confirm) {
                                    pickerView.returnData();
                                }
                                pickerView.dismiss();
                            }
                        };
                        tvSubmit.setOnClickListener(onClickListener);
                        v.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
                    }
                })
                .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))

                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2)
                .setItemVisibleCount(7)

                .setSelectOptions(typePicker.getTypeIndex(achieve.typeSelection))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        // The picker list must be set before show, or the wheel has no items.
        pickerView.setPicker(typePicker.getPickerData());
        // Sizes the picker's container as a bottom dialog of the report_filter_height dimension.
        pickerView.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
        pickerView.show();

    }



    // 更新 Highlight 的信息
    private void updateHighlightInfo(Highlight highlight, int timeSelection) {
        // Fills the header row for one x position: date, fund value and index value, each signed
        // and coloured by sign.
        LineChart chart = getBinding().chart;
        LineData lineData = chart.getData();
        setHighlightBackground(highlight != null);
        // Nothing is updated until chart data exists, so calls made before setData leave the
        // header as it is.
        if (lineData != null && lineData.getDataSetCount() != 0) {
            // Index 1 is the fund set and index 0 the index set, following the order given to the
            // LineData constructor.
            LineDataSet fundSet = (LineDataSet) lineData.getDataSetByIndex(1);
            LineDataSet indexSet = (LineDataSet) lineData.getDataSetByIndex(0);
            List<Entry> fundValues = fundSet.getValues();
            List<Entry> indexValues = indexSet.getValues();
            // A highlight's x is rounded to a list position, e.g. 4.6 gives 5. Without a highlight
            // the last fund position is used, which is -1 when the fund list is empty.
            int index = highlight != null ? BigDecimal.valueOf(highlight.getX()).setScale(0, ROUND_HALF_UP).intValue() : fundValues.size() - 1;
            // Out-of-range positions, including -1, give null, and the value then shows as "- -"
            // in grey.
            PrivatePerformanceResp.FundDataBean fundEntryData = fundValues.size() > index && index >= 0 ? (PrivatePerformanceResp.FundDataBean) fundValues.get(index).getData() : null;
            FundDetailResp.HsBean indexEntryData = indexValues.size() > index && index >= 0 ? (FundDetailResp.HsBean) indexValues.get(index).getData() : null;
            String fundStr = fundEntryData != null ? getRateValue(fundEntryData, timeSelection) : null;
            String strFund = "- -";
            if (fundEntryData != null && !TextUtils.isEmpty(fundStr)) {
                // The fund text is shown as given rather than multiplied by 100. "0.125" becomes
                // "+0.13%" in red, a negative value is green without an added sign, and zero is
                // grey.
                BigDecimal value = new BigDecimal(fundStr).setScale(2, ROUND_HALF_UP);
                String fundValue = value.toPlainString();
                strFund = fundValue + "%";
                if (value.compareTo(BigDecimal.ZERO) < 0) {
                    getBinding().tvItem2.setTextColor(ContextCompat.getColor(this,R.color.color_green));
                } else if (value.compareTo(BigDecimal.ZERO) > 0) {
                    strFund = "+" + strFund;
                    getBinding().tvItem2.setTextColor(ContextCompat.getColor(this,R.color.color_red));
                } else {
                    getBinding().tvItem2.setTextColor(ContextCompat.getColor(this,R.color.color_sub_text_secondary));
                }

            } else {
                getBinding().tvItem2.setTextColor(ContextCompat.getColor(this,R.color.color_sub_text_secondary));
            }
            String strIndex = "- -";
            if (indexEntryData != null) {
                // The index rate is multiplied by 100 like the plotted line: 0.0123 shows as
                // "+1.23%" in red.
                BigDecimal valueIndex = BigDecimal.valueOf(indexEntryData.ValueDailyGrowthRate).multiply(BigDecimal.valueOf(100)).setScale(2, ROUND_HALF_UP);

                String indexValue = valueIndex.toPlainString();
                strIndex = indexValue + "%";
                if (valueIndex.compareTo(BigDecimal.ZERO) < 0) {
                    getBinding().tvItem6.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                } else if (valueIndex.compareTo(BigDecimal.ZERO) > 0) {
                    getBinding().tvItem6.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    strIndex = "+" + strIndex;
                } else {
                    getBinding().tvItem6.setTextColor(ContextCompat.getColor(this,R.color.color_sub_text_secondary));
                }
            } else {
                getBinding().tvItem6.setTextColor(ContextCompat.getColor(this,R.color.color_sub_text_secondary));
            }
            // The date text is filled for the chosen point.
            getBinding().tvItem1.setText(fundEntryData != null ?
                    checkEmptyText(DateUtils2.formatTime(fundEntryData.TradingDay, getString(R.string.format_source_date_time), getString(R.string.format_source_year)))
                    : "- -");
            // The date text is visible only while a point is highlighted.
            getBinding().tvItem1.setVisibility(highlight == null ? View.GONE : View.VISIBLE);
            getBinding().tvItem2.setText(strFund);
            getBinding().tvItem6.setText(strIndex);

        }
    }



}
