/*
 * Wraps a list row's view through the base holder and keeps one mutable flag, which callers set
 * and read to track whether the row's layout has finished.
 */
package com.zenvonor.niuji.ui.adapter.holder;

import android.view.View;

import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class FundManagerHolder extends CustomViewHolder {
    private boolean layoutFinish;

    public FundManagerHolder(View view) {
        super(view);
    }

    public boolean isLayoutFinish() {
        return layoutFinish;
    }

    public void setLayoutFinish(boolean layoutFinish) {
        this.layoutFinish = layoutFinish;
    }
}
