// Stand-in for MPAndroidChart's ValueFormatter (3.1 API, com.github.mikephil.charting.formatter): turns
// axis and data values into label text. Subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;

public abstract class ValueFormatter {

    /** Plain text for a value: up to 2 decimals, trailing zeros dropped. */
    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal d = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
