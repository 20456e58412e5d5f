// Stand-in for MPAndroidChart's IRadarDataSet: what the radar renderer reads from a radar data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.RadarEntry;

/**
 * Unlike MPAndroidChart, this stub extends IDataSet directly and declares the line, fill and
 * highlight getters itself.
 */
public interface IRadarDataSet extends IDataSet<RadarEntry> {
    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    Drawable getFillDrawable();

    int getHighLightColor();

    float getHighlightLineWidth();

    boolean isVerticalHighlightIndicatorEnabled();

    boolean isHorizontalHighlightIndicatorEnabled();

    boolean isDrawHighlightCircleEnabled();

    int getHighlightCircleFillColor();

    int getHighlightCircleStrokeColor();

    int getHighlightCircleStrokeAlpha();

    float getHighlightCircleInnerRadius();

    float getHighlightCircleOuterRadius();

    float getHighlightCircleStrokeWidth();
}
