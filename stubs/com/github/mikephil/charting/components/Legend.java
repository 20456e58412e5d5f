// Stand-in for MPAndroidChart's Legend: the list of coloured forms with labels that names the data sets
// (or pie slices).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds legend entries and layout settings only; unlike the library's Legend, it computes no sizes
 * or line breaks.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    /** One legend row: label, form and colour. */
    public static class LegendEntry {
        /**
         * These fields are final here; the library's LegendEntry has mutable fields, a no-argument
         * constructor and a dash effect for line forms.
         */
        public final String label;
        public final LegendForm form;
        public final float formSize;
        public final float formLineWidth;
        public final int formColor;

        public LegendEntry(String label, LegendForm form, float formSize, float formLineWidth, int formColor) {
            this.label = label;
            this.form = form;
            this.formSize = formSize;
            this.formLineWidth = formLineWidth;
            this.formColor = formColor;
        }
    }

    private final List<LegendEntry> mEntries = new ArrayList<>();
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private LegendForm mShape = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mFormLineWidth = 3f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace;
    private float mFormToTextSpace = 5f;

    public Legend() {
        mTextSize = Utils.convertDpToPixel(10f);
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(3f);
    }

    /** Replaces the entries (the chart does this from its data). */
    public void setEntries(List<LegendEntry> entries) {
        mEntries.clear();
        mEntries.addAll(entries);
    }

    public List<LegendEntry> getEntries() {
        // Returns the live list, where the library returns an array.
        return mEntries;
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    /** Form size in dp. */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    /** Space between rows in dp. */
    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    /** Space between form and label in dp. */
    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    /** Inside: drawn over the chart; outside: the chart's content is shrunk to make room. */
    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    /**
     * Empty body: word wrapping is never turned on, unlike the library, which stores the flag.
     */
    public void setWordWrapEnabled(boolean enabled) {
    }

}
