/*
 * Immutable holder that ties a chart Highlight to a position and a label text, so a chart
 * selection passes as one value set in the constructor.
 */
package com.zenvonor.niuji.bean.common;

import com.github.mikephil.charting.highlight.Highlight;

public class ChooseTrendChartBean {

    private Highlight highlight;
    private String text;
    private int position;

    public ChooseTrendChartBean(int position, Highlight highlight, String text) {
        this.position = position;
        this.highlight = highlight;
        this.text = text;
    }

    public Highlight getHighlight() {
        return highlight;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }
}
