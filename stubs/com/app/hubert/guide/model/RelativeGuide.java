// Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide.model): a layout placed next to a
// highlight (below, above, left or right of it, by gravity) with padding between them.
package com.app.hubert.guide.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class RelativeGuide {

    /** Where the guide layout goes: margins inside the guide layout and the gravity they count from. */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Margins for a guide next to the highlight rectangle (left, top, right, bottom) in a parent of the given size. */
    public MarginInfo getMarginInfo(float left, float top, float right, float bottom, int parentWidth, int parentHeight) {
        MarginInfo info = new MarginInfo();
        switch (gravity) {
            case Gravity.TOP:
                info.gravity = Gravity.START | Gravity.BOTTOM;
                info.leftMargin = (int) left;
                info.bottomMargin = (int) (parentHeight - top + padding);
                break;
            case Gravity.LEFT:
                info.gravity = Gravity.END | Gravity.TOP;
                info.rightMargin = (int) (parentWidth - left + padding);
                info.topMargin = (int) top;
                break;
            case Gravity.RIGHT:
                info.gravity = Gravity.START | Gravity.TOP;
                info.leftMargin = (int) (right + padding);
                info.topMargin = (int) top;
                break;
            case Gravity.BOTTOM:
            default:
                info.gravity = Gravity.START | Gravity.TOP;
                info.leftMargin = (int) left;
                info.topMargin = (int) (bottom + padding);
                break;
        }
        return info;
    }

    /** Lets a subclass move the guide after the default placement. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    /** Called with the inflated guide layout, to bind its views. */
    protected void onLayoutInflated(View view) {
    }

    /** Runs the hooks of this guide (package use by the guide layout). */
    public void dispatchLayoutInflated(View view) {
        onLayoutInflated(view);
    }

    public void dispatchOffsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
        offsetMargin(marginInfo, viewGroup, view);
    }
}
