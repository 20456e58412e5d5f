/*
 * Marker view for a fund-manager trend chart, acting as either the date marker or the value marker
 * according to the MarkerType given at construction. Before each draw, refreshContent writes the
 * highlighted entry's text into tvContent and then lets the base class size the view. getOffset
 * places the view centered above the point unless an offset was set.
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
import com.zenvonor.niuji.bean.response.FundManagerTrendResp;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class CustomManagerMarkerView extends MarkerView {

    private MPPointF offset;

    private MarkerType markerType;

    private final TextView contentView;

    private SimpleDateFormat dateTimeFormat;

    private SimpleDateFormat yearFormat;
    private int index;
    private boolean percent;

    public CustomManagerMarkerView(Context context, MarkerType markerType,
                                   int layoutResource) {
        super(context, layoutResource);

        this.markerType = markerType;
        this.index = index;
        this.percent = percent;
        contentView = findViewById(R.id.tvContent);

        // Raw dates are parsed with the first resource pattern and shown with the second, both in
        // the default locale.
        dateTimeFormat = new SimpleDateFormat(context.getString(R.string.format_source_date_time), Locale.getDefault());
        yearFormat = new SimpleDateFormat(context.getString(R.string.format_source_year), Locale.getDefault());
    }

    private void updateContent(Entry e) {
        Object eData = e.getData();
//                CustomLineChart的Marker有两个，根据MarkerType显示相应的内容
        if (markerType == MarkerType.X) {
            // X markers need the entry's data to be a FundManagerBean, or the cast fails.
            FundManagerTrendResp.FundManagerBean data = (FundManagerTrendResp.FundManagerBean) eData;
            contentView.setText(formatDate(data.EndDate));
        } else {
            // Y markers show the value to two places plus a percent sign, so 3.456 becomes
            // "3.46%".
            contentView.setText(formatValue(e.getY(), 2) + "%");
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
     * A null date gives an empty string, and one that fails to parse is shown unchanged.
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
        // Without a set offset, the default is computed from the current size on every call, so a
        // 101 px wide, 40 px tall view gives (-50, -40) by integer division.
        if (offset == null) {
            // center the marker horizontally and place it above the point
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Text is set before the base call, which measures and lays out the view, so the size fits
        // the new text.
        updateContent(e);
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
