/*
 * Builds an index valuation detail screen in a RecyclerView from a mixed item list: a valuation
 * summary card (type 12), a closing-price line chart with time-range tabs (type 14) and fund rows
 * carrying a drawn risk tag (type 13). convert picks the binder by item type. On the chart path,
 * bindChart sets up the chart, then bindTimeTabsAndData syncs the tabs with the item's
 * timeSelection, builds the entries and calls dispatchHighlight to fill the date, value and rate
 * header. Gestures and selections later re-run dispatchHighlight for the chosen point. A tab
 * switch writes the new span back into the item and reports it through OnFundDetailListener; the
 * adapter does not reload chart data itself.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.ui.fund.chart.ChartRenderer;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.IndexValuationDetailBean;
import com.zenvonor.niuji.bean.response.IndexValuationResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.fund.chart.PrivateCustomMarkerView;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.widget.CenterImageSpan;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IndexValuationDetailAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Reports the span picked on the chart tabs, in months (12, 36, 60 or 120).
     */
    public interface OnFundDetailListener {
        void onSwitchMonth(int month);
    }

    /**
     * Shared paint for measuring and drawing risk tags. It is null until onAttachedToRecyclerView
     * runs, so fund rows can only be bound after the adapter is attached.
     */
    private Paint paint;

    public IndexValuationDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        // Item type codes map to layouts here. convert binds only 12, 14 and 13, so a type 17 item
        // shows its layout with nothing bound.
        addItemType(12, R.layout.item_index_valuation_detail_info);
        addItemType(14, R.layout.item_index_valuation_detail_data);
        addItemType(13, R.layout.item_index_valuation_detail);
        addItemType(17, R.layout.item_index_valuation_detail_empty);
    }

    /**
     * Returns -1 when the percentile is below 30 and |pe| is below 20, 1 when the percentile is
     * above 70 and |pe| is above 20, and 0 otherwise. For example, pe "15" with pePerc "25" gives
     * -1, but pe "15" with pePerc "80" gives 0 because |pe| is not above 20.
     */
    private Integer compareValuationByPePePb(String pe, String pePerc) {
        if (!TextUtils.isEmpty(pe) && !TextUtils.isEmpty(pePerc)) {
            try {
                // Non-numeric text makes the BigDecimal constructor throw; the catch swallows it
                // and the method returns null.
                BigDecimal pePercValue = new BigDecimal(pePerc);
                BigDecimal peValue = new BigDecimal(pe);

                // A pe of exactly ±20 gives 0 here, which rules out both the low and the high
                // result.
                int peStatus = peValue.abs().compareTo(BigDecimal.valueOf(20));

                // pepb分位值小于30% - 低估
                if (pePercValue.compareTo(BigDecimal.valueOf(30)) < 0 && peStatus < 0) {
                    return -1;
                } else if (pePercValue.compareTo(BigDecimal.valueOf(70)) > 0 && peStatus > 0) {
                    // pepb分位值大于了70% - 高估
                    return 1;
                }

                return 0;
            } catch (Exception e) {
            }
        }

        // Null means either input is empty or unparsable; bindValuationInfo shows "- -" in grey
        // for it.
        return null;

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size is set once. Both measureText and drawText in bindRiskTag rely on it.
        paint.setTextSize(resolveDimensionPixelSize(R.dimen.s11));
    }

    private OnFundDetailListener fundDetailListener;


    public void setOnFundDetailListener(OnFundDetailListener listener) {
        fundDetailListener = listener;
    }

    /**
     * 把风险等级标签画成bitmap, 拼在基金名称后面
     *
     * @param holder
     * @param bean
     */
    private void bindRiskTag(CustomViewHolder holder, IndexValuationDetailBean.MoreFundBean bean) {

        // Data position 2 is treated as the first fund row and passes false to setGone for the
        // background image and section title; every other row passes true.
        if (getDataPosition(holder) == 2) {
            holder.setGone(R.id.iv_bg, false)
                    .setGone(R.id.tv_title, false);
        } else {
            holder.setGone(R.id.iv_bg, true)
                    .setGone(R.id.tv_title, true);
        }

        // The shared paint first carries the tag background colour and is switched to the text
        // colour before drawText. Both colours are reset on each call, so a previous bind leaves
        // nothing behind.
        paint.setColor(resolveColor(R.color.color_index_valuation_detail_tag_red));


        String tag = bean.riskLevel + "风险";

        int tagPadding = resolveDimensionPixelSize(R.dimen.index_valuation_detail_tag_padding);
        int tagHeight = resolveDimensionPixelSize(R.dimen.index_valuation_detail_tag_height);
        // Bitmap width is the measured text plus padding on both sides; for example, 40px of text
        // with 6px padding gives a 52px-wide tag.
        float bitmapWidth = paint.measureText(tag) + tagPadding * 2;

        // A new bitmap is made on every bind, using the screen's display metrics so its density
        // matches the display.
        Bitmap bg = Bitmap.createBitmap(getContext().getResources().getDisplayMetrics(), (int) bitmapWidth, tagHeight, Bitmap.Config.ARGB_8888);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the text vertically: half the height minus the midpoint of ascent (negative) and
        // descent. With height 16, ascent -10 and descent 3, the baseline is 8 - (-7)/2 = 11.5.
        float baseLine = bg.getHeight() / 2f - (fontMetrics.descent + fontMetrics.ascent) / 2;


        Canvas canvas = new Canvas(bg);
        float radius = resolveDimensionPixelSize(R.dimen.select_fund_result_raius);
        canvas.drawRoundRect(0, 0, bitmapWidth, tagHeight, radius, radius, paint);
        paint.setColor(resolveColor(R.color.color_red));
        canvas.drawText(tag, tagPadding, baseLine, paint);

        String suffix = nullToEmpty(bean.fundName) + " ";
        // The "[tag]" placeholder is covered by the image span, from the end of the name plus a
        // space to the end of the text. A null fund name becomes empty.
        CharSequence name = suffix + "[tag]";
        SpannableString spString = new SpannableString(name);
        spString.setSpan(new CenterImageSpan(getContext(), bg), suffix.length(), name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_fund_name, spString);

        // The last row gets the bottom-rounded card, or the full card when the item count is 3 (a
        // single fund row at position 2). Position 2 otherwise gets the top-rounded card, and
        // middle rows get plain white. This branch is checked first, so a single row never takes
        // bg_card_top. The divider is hidden only on the last row.
        if (getDataPosition(holder) == getItemCount() - 1) {
            holder.setBackgroundResource(R.id.fl_container, getItemCount() == 3 ? R.drawable.bg_card : R.drawable.bg_card_bottom).setGone(R.id.view_divider, true);
        } else if (getDataPosition(holder) == 2) {
            holder.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_top).setGone(R.id.view_divider, false);
        } else {
            holder.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white)).setGone(R.id.view_divider, false);
        }


        // Colour stays secondary unless the formatted rate is non-zero: negative turns green,
        // positive turns red and gains a "+" sign. A null result from FundFormatUtils shows "- -".
        int rateTextColorId = R.color.color_sub_text_secondary;
        String rateStr;
        BigDecimal rate = FundFormatUtils.formatFund(bean.changePCTRY, 2);
        if (rate != null) {
            rateStr = rate.toPlainString() + "%";
            if (rate.compareTo(BigDecimal.ZERO) < 0) {
                rateTextColorId = R.color.color_green;
            } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                rateTextColorId = R.color.color_red;
                rateStr = "+" + rateStr;
            }
        } else {
            rateStr = "- -";
        }

        String rateText = formatString(R.string.index_valuation_format_rate, rateStr);

        SpannableString rateSpan = new SpannableString(rateText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(resolveColor(rateTextColorId));
        int totalLength = rateText.length();
        // Only the last rateStr.length characters are coloured, so the format string must end with
        // the rate placeholder.
        rateSpan.setSpan(colorSpan, totalLength - rateStr.length(), totalLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_rate, rateSpan);
    }

    /**
     * Title and colour come from compareValuationByPePePb. Missing info or an unjudged status
     * gives grey "- -". Each metric falls back to "- -" when info or that field is empty;
     * percentile, roe and dividend values get "%" appended, while pe and pb do not.
     */
    private void bindValuationInfo(CustomViewHolder holder, IndexValuationDetailBean.IndexValuationDetailInfo info) {
        String title;
        int titleColor;
        if (info.info != null) {
            Integer status = compareValuationByPePePb(info.info.pe, info.info.pePerc);
            if (status != null) {
                if (status > 0) {
                    // 高估
                    titleColor = R.color.color_red;
                    title = "估值高估";
                } else if (status < 0) {
                    // 低估
                    titleColor = R.color.color_green;
                    title = "估值低估";
                } else {
                    // 估值适中
                    titleColor = R.color.color_index_valuation_detail_tag_moderate;
                    title = "估值适中";
                }
            } else {
                title = "- -";
                titleColor = R.color.color_sub_text_secondary;
            }

        } else {
            title = "- -";
            titleColor = R.color.color_sub_text_secondary;
        }

        holder.setText(R.id.tv_title, title)
                .setTextColor(R.id.tv_title, resolveColor(titleColor))
                .setText(R.id.tv_pe, info.info != null && !TextUtils.isEmpty(info.info.pe) ? info.info.pe : "- -")
                .setText(R.id.tv_pe_percent, info.info != null && !TextUtils.isEmpty(info.info.pePerc) ? info.info.pePerc + "%" : "- -")
                .setText(R.id.tv_roe, info.info != null && !TextUtils.isEmpty(info.info.roe) ? info.info.roe + "%" : "- -")
                .setText(R.id.tv_pb, info.info != null && !TextUtils.isEmpty(info.info.pb) ? info.info.pb : "- -")
                .setText(R.id.tv_pb_percent, info.info != null && !TextUtils.isEmpty(info.info.pbPerc) ? info.info.pbPerc + "%" : "- -")
                .setText(R.id.tv_ratio, info.info != null && !TextUtils.isEmpty(info.info.dividendRatio) ? info.info.dividendRatio + "%" : "- -");
    }

    /**
     * Runs on every bind of the chart row and replaces the renderer, listeners, markers and axis
     * setup, so a recycled holder never keeps callbacks tied to an older item.
     */
    private void bindChart(CustomViewHolder holder, IndexValuationDetailBean.IndexValuationList valuation) {
        CustomLineChart chart = holder.getView(R.id.chart_fund);

        chart.setRenderer(new ChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        chart.setBackgroundColor(Color.WHITE);

        chart.setTouchEnabled(true);
        // A long press highlights the touched point and refreshes the header. The end of any
        // gesture clears the highlight, and dispatchHighlight(null) then shows the latest point
        // again.
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                chart.highlightValue(null);
                dispatchHighlight(null, holder);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                Highlight h = chart.getHighlightByTouchPoint(me.getX(), me.getY());
                chart.highlightValue(h);
                dispatchHighlight(h, holder);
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

        // Selection from the chart drives the same header update; clearing the selection reverts
        // it to the latest point.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                h.getDataSetIndex();

                dispatchHighlight(h, holder);

            }

            @Override
            public void onNothingSelected() {
                dispatchHighlight(null, holder);
            }
        });

        chart.setDrawGridBackground(false);

        // Passed unchanged to both marker views; false for this chart.
        boolean isSyDataSet = false;

        MarkerView mvX = new PrivateCustomMarkerView(getContext(), PrivateCustomMarkerView.MarkerType.X, R.layout.custom_marker_view, isSyDataSet);
        MarkerView mvY = new PrivateCustomMarkerView(getContext(), PrivateCustomMarkerView.MarkerType.Y, R.layout.custom_marker_view, isSyDataSet);
        mvX.setChartView(chart);
        mvY.setChartView(chart);
        chart.setFloatViews(mvX, mvY);

        chart.setExtraBottomOffset(3f);

        // enable dragging (moving the chart with the finger)
        chart.setDragEnabled(true);
        // disable scaling and pinch zoom
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();

        // vertical grid lines
        xAxis.enableGridDashedLine(ScreenUtils2.dip2px(2), ScreenUtils2.dip2px(2), 0);

        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        Legend l = chart.getLegend();

        xAxis.setAxisLineColor(resolveColor(R.color.color_bg_hold_tab));
        xAxis.setAxisLineWidth(1);

        l.setEnabled(false);


        xAxis.setXOffset(0);
        xAxis.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
        xAxis.setTextSize(10f);

        YAxis yAxis = chart.getAxisLeft();

        YAxis rightAxis = chart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);


        yAxis.enableGridDashedLine(ScreenUtils2.dip2px(2), ScreenUtils2.dip2px(2), 0);


        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));
        yAxis.setTextSize(10f);
        yAxis.setGridColor(resolveColor(R.color.color_border));

        // Y labels are rounded half-up to two decimals, then trailing zeros are stripped: 3.0
        // shows as "3" and 12.345 as "12.35".
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                BigDecimal data = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP);
                return data.stripTrailingZeros().toPlainString();
            }
        });

        // Data is bound before animateX, so the animation plays over the new entries. When the
        // list is empty the chart is cleared and later draws the no-data text set below.
        bindTimeTabsAndData(holder, valuation);

        chart.animateX(1000);


        chart.getLegend().setForm(Legend.LegendForm.LINE);

        // 设置没有数据时的文案
        chart.setNoDataText("暂无行情走势");
        chart.setNoDataTextColor(resolveColor(R.color.color_fund_detail_chart_axis_text_color));


        chart.setDescription(null);

    }

    /**
     * Null or empty text becomes 0f; any other text must parse as a BigDecimal. The value is
     * rounded half-up to two places, so "3456.789" gives 3456.79.
     */
    private float parseClosePrice(String src) {
        if (!TextUtils.isEmpty(src)) {
            return new BigDecimal(src).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }

        return 0f;
    }

    private void bindTimeTabsAndData(CustomViewHolder holder, IndexValuationDetailBean.IndexValuationList valuation) {
        CommonTabLayout tabLayout = holder.getView(R.id.tl_time);
        // Tabs are built only when the view has none, so a reused view keeps its existing tabs.
        if (tabLayout.getTabCount() == 0) {
            String[] tabs = getContext().getResources().getStringArray(R.array.index_valuation_detail_tabs);
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (String tab : tabs) {
                tabEntities.add(new CommonTabBean(tab));
            }
            tabLayout.setTabData(tabEntities);
        }


        // The old listener captures the valuation item of an earlier bind. It is detached while
        // the tab is synced to this item and replaced right after.
        tabLayout.setOnTabSelectListener(null);

        // Maps months to tab positions. Any other timeSelection falls back to tab 0 but is left
        // unchanged in the item.
        int tabIndex = 0;
        switch (valuation.timeSelection) {
            case 12:
                tabIndex = 0;

                break;

            case 36:
                tabIndex = 1;
                break;

            case 60:
                tabIndex = 2;
                break;

            case 120:
                tabIndex = 3;
                break;
        }


        if (tabLayout.getCurrentTab() != tabIndex) {
            tabLayout.setCurrentTab(tabIndex);
        }

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Starts from the current value so an unexpected position keeps it. The choice is
                // written into the item so a rebind selects the same tab, then reported to the
                // listener.
                int month = valuation.timeSelection;

                switch (position) {
                    case 0:
                        month = 12;
                        break;

                    case 1:
                        month = 36;
                        break;

                    case 2:
                        month = 60;
                        break;

                    case 3:
                        month = 120;
                        break;
                }

                valuation.timeSelection = month;

                if (fundDetailListener != null) {
                    fundDetailListener.onSwitchMonth(valuation.timeSelection);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        CustomLineChart chart = holder.getView(R.id.chart_fund);

        ArrayList<Entry> yVals1 = new ArrayList<>();

        AxisBase xAxis = chart.getXAxis();

        // 没有数据的时候直接清空图表
        if (valuation.list == null || valuation.list.isEmpty()) {
            chart.clear();
            return;
        }

        for (int i = 0; i < valuation.list.size(); i++) {
            IndexValuationDetailBean.IndexValuationBean bean = valuation.list.get(i);

            // x is the list index and y the rounded close price. The bean rides along as entry
            // data so dispatchHighlight can read it back.
            yVals1.add(new Entry(i, parseClosePrice(bean.ClosePrice), bean));
        }

        // Rounds an x value back to a list index (4.6 becomes 5) and formats that day's date.
        // Indexes outside the list get an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                BigDecimal roundedX = BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP);

                int index = roundedX.intValue();
                if (index >= 0 && index < valuation.list.size()) {
                    return DateUtils2.formatTime(valuation.list.get(index).TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
                } else {
                    return "";
                }
            }
        });

        // Forces exactly three evenly spaced x labels, kept from clipping at the chart edges.
        configureXAxis(chart, valuation.list.size());

        // create a dataset
        LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");

        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);

        set1.setColor(resolveColor(R.color.color_fund_detail_chart_line_red));
        set1.setCircleHoleColor(resolveColor(R.color.color_red));
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(3f);
        set1.setHighlightEnabled(true);
        set1.enableDashedHighlightLine(ScreenUtils2.dip2px(2), ScreenUtils2.dip2px(2), 0);
        set1.setHighlightLineWidth(0.5f);

        set1.setHighLightColor(resolveColor(R.color.color_fund_detail_chart_line_red));
        set1.setDrawHighlightIndicators(true);

        set1.setDrawCircleHole(true);
        set1.setCircleHoleColor(resolveColor(R.color.color_fund_detail_chart_line_red));

        set1.setFormLineWidth(1f);
        set1.setFormSize(15);
        set1.setValueTextSize(9f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setDrawFilled(true);
        // The fill reaches down to the left axis minimum rather than zero, so the shaded area
        // stays inside the visible range when prices are far from zero.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        set1.setFillDrawable(resolveDrawable(R.drawable.bg_chat_fade_red));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets


        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // set data
        chart.setData(data);

        // With new data in place, the header starts on the latest point.
        dispatchHighlight(null, holder);
    }

    private void configureXAxis(LineChart chart, int count) {

        XAxis xAxis = chart.getXAxis();

        xAxis.setLabelCount(3, true);

        xAxis.setAvoidFirstLastClipping(true);
    }

    /**
     * Uses the first data set only. The index comes from the highlight's x rounded half-up, or is
     * the last entry when there is no highlight. The entry before it supplies the previous close
     * for the change rate.
     */
    private void dispatchHighlight(Highlight h, CustomViewHolder holder) {
        LineData data = ((CustomLineChart) holder.getView(R.id.chart_fund)).getData();

        // Without chart data nothing is written, and the header keeps its current text.
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }

        int index = 0;
        List<Entry> values = ((LineDataSet) data.getDataSetByIndex(0)).getValues();
        if (h != null) {
            BigDecimal roundedX = BigDecimal.valueOf(h.getX()).setScale(0, BigDecimal.ROUND_HALF_UP);

            index = roundedX.intValue();
        } else {
            index = values.size() - 1;
        }


        IndexValuationDetailBean.IndexValuationBean curBean = null;
        IndexValuationDetailBean.IndexValuationBean preBean = null;

        // An index outside the entries leaves both beans null, so date, value and rate all show "-
        // -".
        if (values.size() > index && index >= 0) {
            curBean = (IndexValuationDetailBean.IndexValuationBean) values.get(index).getData();

            // The first point has no predecessor, so preBean stays null and its rate shows "- -".
            if (--index >= 0) {
                preBean = (IndexValuationDetailBean.IndexValuationBean) values.get(index).getData();
            }
        }


        String rateText = "- -";
        if (curBean != null && preBean != null) {

            BigDecimal curValue = FundFormatUtils.formatFund(curBean.ClosePrice, 4);
            BigDecimal preValue = FundFormatUtils.formatFund(preBean.ClosePrice, 4);

            if (curValue != null && preValue != null) {
                // Rate is (cur - pre) / pre, divided to four places, times 100 and set to two
                // places. For example, cur 105 and pre 100 give 0.0500, then 5.00, shown as
                // "+5.00%" in red.
                BigDecimal rate = curValue.subtract(preValue).divide(preValue, 4, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                rateText = rate.toPlainString() + "%";
                if (rate.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_green));
                } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                    rateText = "+" + rateText;
                    holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_sub_text_secondary));
                }

            } else {
                holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_sub_text_secondary));
            }

        } else {
            holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_sub_text_secondary));
        }

        String value = "- -";


        if (curBean != null && !TextUtils.isEmpty(curBean.ClosePrice)) {
            // Shown with two decimals in red when formatFund returns a value, otherwise grey "-
            // -".
            BigDecimal curValue = FundFormatUtils.formatFund(curBean.ClosePrice, 2);
            if (curValue != null) {
                value = curValue.toPlainString();
                holder.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
            } else {
                holder.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
            }

        } else {
            holder.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
        }

        // The date uses the same two format resources as the x labels; a null formatting result
        // shows as empty text.
        holder.setText(R.id.tv_date, curBean != null ? nullToEmpty(DateUtils2.formatTime(curBean.TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year))) : "- -")
                .setText(R.id.tv_value, value)
                .setText(R.id.tv_rate, rateText);
    }

    /**
     * Each type code is cast to the bean class its binder expects, so an item must report the type
     * that matches its class. Type 17 and unknown types are left unbound.
     */
    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {

        if (item.getItemType() == 12) {
            bindValuationInfo(holder, (IndexValuationDetailBean.IndexValuationDetailInfo) item);
        } else if (item.getItemType() == 14) {
            bindChart(holder, (IndexValuationDetailBean.IndexValuationList) item);
        } else if (item.getItemType() == 13) {
            bindRiskTag(holder, (IndexValuationDetailBean.MoreFundBean) item);
        }
    }
}
