/*
 * A CompoundButton that paints a round knob on its left when unchecked and on its right when
 * checked, with its text pushed to the opposite side. Padding on the knob side reserves room for
 * the knob and is refreshed on every setChecked. onDraw places the knob using the size recorded in
 * onSizeChanged.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;

/**
 * 带文字的切换按钮，圆形滑块随选中状态在左右两侧切换
 */
public class TextSwitchButton extends CompoundButton {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    // 滑块半径
    private int radius;
    // 滑块与空间内边距
    private int innerPadding;
    // 画布布局与控件外边距
    private int outerPadding;

    public TextSwitchButton(Context context) {
        super(context);
        init();
    }

    public TextSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextSwitchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
        innerPadding = getResources().getDimensionPixelSize(R.dimen.allocation_text_switch_button_padding_0);
        outerPadding = getResources().getDimensionPixelSize(R.dimen.allocation_text_switch_button_padding_1);
        radius = getResources().getDimensionPixelSize(R.dimen.allocation_text_switch_button_radius);
        setBackgroundResource(R.drawable.bg_text_switch_button);
        setClickable(true);
        // Applies padding for the checked state the superclass constructor left, now that the
        // sizes are loaded.
        updatePaddingForState(isChecked());
    }

    private void updatePaddingForState(boolean checked) {
        if (checked) {
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // The reserved side is inner padding plus outer padding plus the knob diameter, e.g. 4
            // + 2 + 2*10 = 26 px. The other horizontal padding is forced to 0, replacing any value
            // from XML, while top and bottom padding keep their values.
            setPadding(0, getPaddingTop(), innerPadding + outerPadding + radius * 2, getPaddingBottom());
        } else {
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setPadding(innerPadding + outerPadding + radius * 2, getPaddingTop(), 0, getPaddingBottom());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int centerY = viewHeight / 2;
        // The knob center sits innerPadding + radius from the edge, 14 px with the numbers above;
        // before the first size change, viewWidth and viewHeight are 0.
        int centerX = isChecked() ? viewWidth - innerPadding - radius : innerPadding + radius;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // The knob is drawn first, so the text drawn by super.onDraw appears on top of it.
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        updatePaddingForState(checked);
    }
}
