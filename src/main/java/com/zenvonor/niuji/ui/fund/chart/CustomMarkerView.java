/*
 * Marker view for the fund detail chart, created as either the date marker or the value marker.
 * The constructor arguments fix which bean the entry data is cast to, how many decimals the value
 * gets and whether it carries a percent sign. With no setters for them, a changed tab or cash flag
 * needs a new instance. refreshContent fills tvContent and then lets the base class size the view,
 * and getOffset centers it above the point unless an offset was set.
 */
package com.zenvonor.niuji.ui.fund.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FundDetailResp;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Marker for the fund detail chart. What it shows depends on markerType, and on the tab selection
 * and cash flag given at construction.
 */
@SuppressLint("ViewConstructor")
public class CustomMarkerView extends MarkerView {

    private MPPointF offset;

    private MarkerType markerType;

    private final TextView contentView;

    private SimpleDateFormat dateTimeFormat;

    private SimpleDateFormat yearFormat;
    private int tabSelection;
    private boolean isCash;

    public CustomMarkerView(Context context, MarkerType markerType, int tabSelection, boolean isCash,
                            int layoutResource) {
        super(context, layoutResource);

        this.markerType = markerType;
        this.tabSelection = tabSelection;
        this.isCash = isCash;
        contentView = findViewById(R.id.tvContent);

        // Source dates are parsed with the first resource pattern and reformatted with the second,
        // both in the default locale.
        dateTimeFormat = new SimpleDateFormat(context.getString(R.string.format_source_date_time), Locale.getDefault());
        yearFormat = new SimpleDateFormat(context.getString(R.string.format_source_year), Locale.getDefault());
    }

    /**
     * For a cash fund, X always reads FundBean.TradingDay. Y shows 4 decimals, with "%" only for
     * tab 0. For other funds, tab 0 reads FundBean data and shows Y with 2 decimals plus "%". Any
     * other tab reads DataBean.EndDate and shows Y with 4 decimals and no sign.
     */
    private void updateContent(Entry e, int tabSelection, boolean isCash) {
        Object eData = e.getData();
//                CustomLineChart的Marker有两个，根据MarkerType、tabSelection和isCash显示相应的内容
        float entryY = e.getY();
        // Cash funds read TradingDay from a FundBean on every tab; only the value format changes
        // with the tab.
        if (isCash) {
            if (tabSelection == 0) {
                if (markerType == MarkerType.X) {
                    FundDetailResp.FundBean data = (FundDetailResp.FundBean) eData;
                    contentView.setText(formatDate(data.TradingDay));
                } else {
                    // For a cash fund on tab 0, 1.23456 is shown as "1.2346%".
                    contentView.setText(formatValue(entryY, 4) + "%");
                }
            } else {
                if (markerType == MarkerType.X) {
                    FundDetailResp.FundBean data = (FundDetailResp.FundBean) eData;
                    contentView.setText(formatDate(data.TradingDay));
                } else {
                    contentView.setText(formatValue(entryY, 4));
                }
            }
        } else {
            if (tabSelection == 0) {
                if (markerType == MarkerType.X) {
                    FundDetailResp.FundBean data = (FundDetailResp.FundBean) eData;
                    contentView.setText(formatDate(data.TradingDay));
                } else {
                    // For other funds on tab 0, 2.5 is shown as "2.50%".
                    contentView.setText(formatValue(entryY, 2) + "%");
                }
            } else if (tabSelection == 1) {
                if (markerType == MarkerType.X) {
                    // For other funds, entries for tab 1 and above must carry DataBean data.
                    FundDetailResp.DataBean data = (FundDetailResp.DataBean) eData;
                    contentView.setText(formatDate(data.EndDate));
                } else {
                    contentView.setText(formatValue(entryY, 4));
                }
            } else {
                if (markerType == MarkerType.X) {
                    FundDetailResp.DataBean data = (FundDetailResp.DataBean) eData;
                    contentView.setText(formatDate(data.EndDate));
                } else {
                    // A value of 1.5 is shown as "1.5000".
                    contentView.setText(formatValue(entryY, 4));
                }
            }
        }
    }

    /**
     * Rounds half up at the given scale; toPlainString keeps large or tiny values out of exponent
     * notation.
     */
    private String formatValue(double value, int scale) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private String formatNumber(String numStr, int scale) {
        if (!TextUtils.isEmpty(numStr)) {
            BigDecimal bigDecimal = new BigDecimal(numStr);
            return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return "";
    }

    /**
     * Null gives an empty string, and a date that fails to parse is returned as received.
     */
    private String formatDate(String dateStr) {
        if (dateStr == null) {
            return "";
        }
        try {
            Date date = dateTimeFormat.parse(dateStr);
            return yearFormat.format(date);
        } catch (Exception e) {
            return dateStr;
        }
    }

    @Override
    public MPPointF getOffset() {
        // The default is recomputed from the current size on every call, so a 101 px wide, 40 px
        // tall view gives (-50, -40) by integer division.
        if (offset == null) {
            // center the marker horizontally and place it above the point
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Uses the tab selection and cash flag fixed at construction.
        updateContent(e, tabSelection, isCash);
        // The base call measures and lays out the view, so it must follow the text update for the
        // size to fit the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public void setOffset(MPPointF offset) {
        // Setting null brings back the computed default.
        this.offset = offset;
    }

    public enum MarkerType {
        X,
        Y,
    }
}
