package com.zenvonor.niuji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zenvonor.niuji.R;

/**
 * @Description :最大高度的滚动视图类
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * 0 or a negative value means no cap, so the parent's height spec is used unchanged.
     */
    private int maxHeight;

    /**
     * Reads no attributes, so maxHeight stays 0 and no cap applies.
     */
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightScrollView);
        // When the attribute is absent, the current value is kept.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxHeight);
        // Frees the TypedArray. It must not be read after this call.
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int tgtHeightMeasureSpec = heightMeasureSpec;
        if (this.maxHeight > 0) {
            // Replaces the parent's spec entirely. With maxHeight 300 and a parent spec of EXACTLY
            // 500, the view measures to at most 300. A smaller parent limit is also replaced.
            tgtHeightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, tgtHeightMeasureSpec);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }
}
