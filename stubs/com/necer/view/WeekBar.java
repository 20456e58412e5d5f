// Stand-in for NCalendar's WeekBar (com.necer.view): the row of weekday names above the calendar, Sunday first.
package com.necer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class WeekBar extends View {
    private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text here is always gray at 13sp, with Sunday first; NCalendar's WeekBar takes its
        // text color, size and first weekday from the calendar's attributes.
        mPaint.setColor(0xFF999999);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) ((fm.descent - fm.ascent) * 2f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(DAYS[i], getPaddingLeft() + width * i + width / 2f, y, mPaint);
        }
    }
}
