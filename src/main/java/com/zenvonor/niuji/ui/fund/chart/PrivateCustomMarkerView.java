/*
 * Marker view for a chart whose entries carry data implementing FundDetailResp.IRetain, used as
 * either the date marker or the value marker. The date marker shows the entry's getDate()
 * reformatted through two resource patterns. The value marker shows y to two places, with a
 * percent sign only when showPercent was true at construction.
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

@SuppressLint("ViewConstructor")
public class PrivateCustomMarkerView extends MarkerView {

    private MPPointF offset;

    private MarkerType markerType;

    private final TextView contentView;

    private SimpleDateFormat dateTimeFormat;

    private SimpleDateFormat yearFormat;

    private boolean percent;

    public PrivateCustomMarkerView(Context context, MarkerType markerType,
                                   int layoutResource, boolean showPercent) {
        super(context, layoutResource);

        this.markerType = markerType;
        contentView = findViewById(R.id.tvContent);

        // Raw dates are parsed with the first resource pattern and shown with the second, both in
        // the default locale.
        dateTimeFormat = new SimpleDateFormat(context.getString(R.string.format_source_date_time), Locale.getDefault());
        yearFormat = new SimpleDateFormat(context.getString(R.string.format_source_year), Locale.getDefault());
        percent = showPercent;
    }

    private void updateContent(Entry e) {
        // The cast runs for both marker types, so entry data must implement IRetain or be null; a
        // null only fails in the X branch, where getDate() is called on it.
        FundDetailResp.IRetain data = ( FundDetailResp.IRetain)e.getData();
//                CustomLineChart的Marker有两个，根据MarkerType显示相应的内容
        if (markerType == MarkerType.X) {
            contentView.setText(formatDate(data.getDate()));
        } else {
            // For example 7.125 becomes "7.13", or "7.13%" with percent on.
            String content = formatValue(e.getY(), 2);
            if (percent) {
                content += "%";
            }
            contentView.setText(content);
        }
    }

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
     * Null gives an empty string, and a date that fails to parse is shown unchanged.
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
        // Recomputed from the current size on each call: a view of 101 by 40 px gives (-50, -40).
        if (offset == null) {
            // center the marker horizontally and place it above the point
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        updateContent(e);
        // Text is set first because the base call measures and lays out the view.
        super.refreshContent(e, highlight);
    }

    @Override
    public void setOffset(MPPointF offset) {
        this.offset = offset;
    }

    /**
     * X selects the date text and Y the value text.
     */
    public enum MarkerType {
        X,
        Y,
    }
}
