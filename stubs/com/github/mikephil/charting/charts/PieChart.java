// Stand-in for MPAndroidChart's PieChart: slices sized by value share, with hole, centre text and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

/**
 * The stub keeps no maximum-angle or minimum-slice-angle setting, so slices always share a full
 * 360 degrees, and it leaves the base offset at the parent's 0, whereas the library's pie chart
 * reserves room scaled to its legend text size.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private boolean mDrawHole;
    private float mHoleRadiusPercent;
    private float mTransparentCircleRadiusPercent;
    private int mHoleColor;
    private int mTransparentCircleColor;
    private int mTransparentCircleAlpha;
    private boolean mDrawEntryLabels;
    private int mEntryLabelColor;
    private float mEntryLabelTextSize;
    private boolean mDrawCenterText;
    private CharSequence mCenterText;
    private int mCenterTextColor;
    private float mCenterTextSize;

    /**
     * Only this constructor exists in the stub; the library class can also be built from a Context
     * alone or with a style.
     */
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mDrawHole = true;
        mHoleRadiusPercent = 50f;
        mTransparentCircleRadiusPercent = 55f;
        mHoleColor = Color.WHITE;
        mTransparentCircleColor = Color.WHITE;
        mTransparentCircleAlpha = 100;
        mDrawEntryLabels = true;
        mEntryLabelColor = Color.WHITE;
        mEntryLabelTextSize = Utils.convertDpToPixel(13f);
        mDrawCenterText = true;
        mCenterText = "";
        mCenterTextColor = Color.BLACK;
        mCenterTextSize = Utils.convertDpToPixel(12f);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void calcMinMax() {
        PieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData.getYValueSum();
        float total = 0f;
        for (int i = 0; i < count; i++) {
            // A zero value sum gives every slice 0 degrees here, where the library would divide by
            // zero.
            float angle = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            mDrawAngles[i] = angle;
            total += angle;
            mAbsoluteAngles[i] = total;
        }
    }

    /** Sweep of each slice in degrees. */
    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    /** End angle of each slice, counted from the rotation angle. */
    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    /** Index of the slice at the given angle (degrees from 3 o'clock), or -1. */
    public int getIndexForAngle(float angle) {
        float a = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > a) return i;
        }
        return -1;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) return null;
        if (distanceToCenter(x, y) > getRadius()) return null;
        int index = getIndexForAngle(getAngleForPoint(x, y));
        if (index < 0) return null;
        PieEntry e = mData.getDataSet().getEntryForIndex(index);
        return e == null ? null : new Highlight(index, e.getY(), 0);
    }

    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    /** Radius of the half transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public int getTransparentCircleColor() {
        return mTransparentCircleColor;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public int getTransparentCircleAlpha() {
        return mTransparentCircleAlpha;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public int getEntryLabelColor() {
        return mEntryLabelColor;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = Utils.convertDpToPixel(size);
    }

    public float getEntryLabelTextSize() {
        return mEntryLabelTextSize;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public int getCenterTextColor() {
        return mCenterTextColor;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = Utils.convertDpToPixel(size);
    }

    public float getCenterTextSize() {
        return mCenterTextSize;
    }
}
