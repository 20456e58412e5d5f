// Stand-in for MPAndroidChart's MPPointD (com.github.mikephil.charting.utils): a 2D point in doubles, as the
// transformer returns pixel positions.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
