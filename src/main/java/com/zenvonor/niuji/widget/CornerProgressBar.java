/*
 * Horizontal progress bar with round ends: a full-width pill as the track, a gradient pill whose
 * length is progress/max of the width, and optional centred percentage text. Attributes are read
 * before the paints are built. onSizeChanged sets both stroke widths to the view height. onDraw
 * draws the track, then the bar, then the text. Progress no longer than the height is drawn as the
 * overlap of two circles composed with SRC_IN.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zenvonor.niuji.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CornerProgressBar extends View {

    private static final int DEFAULT_MAX = 100;
    private static final int DEFAULT_PROGRESS = 0;

    private static final int DEFAULT_START_COLOR = 0xFFFFE60D;//255, 230, 13
    private static final int DEFAULT_END_COLOR = 0xFFFFC629;//255, 198, 41
    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFEFF1F4;//239, 241, 244
    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    private static final int DEFAULT_TEXT_SIZE_DP = 14;

    private Paint progressPaint;
    private Paint backgroundPaint;

    private boolean drawText;
    private float textSize;
    private double max = DEFAULT_MAX;
    private double progress = DEFAULT_PROGRESS;

    private int startColor = DEFAULT_START_COLOR;

    private int endColor = DEFAULT_END_COLOR;

    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;

    private int textColor = DEFAULT_TEXT_COLOR;

    private PorterDuff.Mode xferMode;

    public CornerProgressBar(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
        initPaints();
    }

    public CornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
        initPaints();
    }

    public CornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
        initPaints();
    }

    public CornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Truncates to whole pixels and caps at the width: progress 30, max 100 and width 300 give 90.
     * With max 0 the double quotient is infinite, which casts to Integer.MAX_VALUE and is capped
     * to the full width, or NaN for 0/0, which casts to 0.
     */
    private int getProgressWidth() {
        int measuredWidth = getWidth();
        //比例计算
        int progressWidth = (int) ((progress / max) * measuredWidth);
        //如果大于view的width那么progressWidth为measuredWidth
        progressWidth = (progressWidth <= measuredWidth ? progressWidth : measuredWidth);

        return progressWidth;
    }

    private void drawProgressText(Canvas canvas) {
        String text = "0.0%";
        // max 0 keeps the text at 0.0%, since BigDecimal division by zero would throw.
        if (max != 0d) {
            //数值计算
            BigDecimal progressDecimal = BigDecimal.valueOf(progress);
            BigDecimal maxDecimal = BigDecimal.valueOf(max);
            BigDecimal fullDecimal = BigDecimal.valueOf(100);
            // Divides to three decimals before scaling to one. Progress 1 and max 3 give 0.333,
            // then 33.300, shown as 33.3%; 2 of 3 gives 66.7%.
            BigDecimal percent = progressDecimal.divide(maxDecimal, 3, RoundingMode.HALF_UP)
                    .multiply(fullDecimal).setScale(1, RoundingMode.HALF_UP);
            text = percent.toPlainString() + "%";
        }

        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        progressPaint.setTextSize(textSize);
        progressPaint.getFontMetrics(fontMetrics);
        // progressPaint also draws the bar, so its gradient shader is removed here and the text
        // colour set. onDraw installs a fresh shader on the next frame.
        progressPaint.setShader(null);
        progressPaint.setColor(textColor);
        // Baseline for vertical centring: half the height minus the midpoint of ascent and
        // descent. Horizontal centring uses the measured text width.
        float baseLineX = getHeight() / 2f - (fontMetrics.descent + fontMetrics.ascent) / 2f;
        float textX = (getWidth() - progressPaint.measureText(text)) / 2f;
        canvas.drawText(text, textX, baseLineX, progressPaint);
    }

    private void initPaints() {
        //进度条颜色
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Height is still 0 in the constructor; onSizeChanged sets the real stroke width.
        progressPaint.setStrokeWidth(getHeight());
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        //背景颜色
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        xferMode = PorterDuff.Mode.SRC_IN;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        // max and progress are read as integers. The default text size is 14 dp times density plus
        // 0.5, e.g. 42.5 px at density 3.
        final TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.CornerProgressBar, defStyleAttr,
                        defStyleRes);
        //最大值
        max = typedArray.getInt(R.styleable.CornerProgressBar_rpb_max, DEFAULT_MAX);
        //开始值
        progress = typedArray.getInt(R.styleable.CornerProgressBar_rpb_progress, DEFAULT_PROGRESS);
        //进度条开始颜色
        startColor =
                typedArray.getColor(R.styleable.CornerProgressBar_rpb_startColor, DEFAULT_START_COLOR);
        //进度条结束颜色
        endColor = typedArray.getColor(R.styleable.CornerProgressBar_rpb_endColor, DEFAULT_END_COLOR);
        //背景颜色
        backgroundColor =
                typedArray.getColor(R.styleable.CornerProgressBar_rpb_backgroundColor,
                        DEFAULT_BACKGROUND_COLOR);
        //文本颜色
        textColor =
                typedArray.getColor(R.styleable.CornerProgressBar_rpb_textColor, DEFAULT_TEXT_COLOR);
        //是否显示百分比文字
        drawText = typedArray.getBoolean(R.styleable.CornerProgressBar_rpb_drawText, false);
        //文字大小
        textSize = typedArray.getDimension(R.styleable.CornerProgressBar_rpb_textSize,
                getResources().getDisplayMetrics().density * DEFAULT_TEXT_SIZE_DP + 0.5f);

        typedArray.recycle();
    }

    public double getMax() {
        return max;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * 进度百分比（0.0-1.0）
     *
     * @return double
     */
    public double getProgressPercent() {
        // Plain division: max 0 yields infinity, or NaN when progress is also 0.
        return progress / max;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped before layout; creating the bitmaps below with width 0 would throw.
        if (getWidth() == 0) return;

        // With round caps and a stroke as wide as the height, each cap adds one radius at each
        // end. A line from radius to width minus radius therefore spans the whole view.
        final float radius = getHeight() / 2f;
        final float startX = radius;
        final float endX = getWidth() - radius;
        //进度条当前位置
        final int progressWidth = getProgressWidth();
        float margin = progressWidth;
        //画进度条背景
        canvas.drawLine(startX, radius, endX, radius, backgroundPaint);
        float progressRadius = radius;
        // Line end that puts the right cap's outer edge at progressWidth. Width 300, height 20 and
        // progress 90 draw from 10 to 80, and the caps extend it to 0 to 90.
        float progressMargin = margin - progressRadius;
        //进度颜色渐变
        final LinearGradient linearGradient = new LinearGradient(0, 0, margin, 0, startColor, endColor, Shader.TileMode.CLAMP);
        progressPaint.setShader(linearGradient);
        // A round-capped line is at least one height long, so shorter progress is drawn as a
        // lens-shaped overlap of two circles instead.
        if (progressWidth > getHeight()) {
            canvas.drawLine(startX, radius, progressMargin, radius, progressPaint);
        } else {
            //使用 Xfermode SRC_IN 进行遮盖逻辑实现
            final Canvas canvasLayer = new Canvas();
            int saveCount = canvas.save();
            canvasLayer.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            //原始形状
            Bitmap src = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvasLayer.setBitmap(src);
            canvasLayer.drawCircle(startX, radius, radius, progressPaint);

            Bitmap dst = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvasLayer.setBitmap(dst);
            // Centred at progressWidth minus radius, possibly left of 0. With height 20 and
            // progressWidth 10 it sits at 0 and overlaps the first circle, centred at 10, over x 0
            // to 10.
            canvasLayer.drawCircle(progressMargin, radius, radius, progressPaint);

            // The outer layer takes the src circle. The inner layer is saved with the SRC_IN
            // paint, so on restore only the parts of dst lying over src survive. The xfermode is
            // cleared before drawing dst so that the bitmap draws normally into its layer.
            canvas.saveLayer(0, 0, getWidth(), getHeight(), progressPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(src, 0, 0, progressPaint);
            progressPaint.setXfermode(new PorterDuffXfermode(xferMode));
            canvas.saveLayer(0, 0, getWidth(), getHeight(), progressPaint, Canvas.ALL_SAVE_FLAG);
            progressPaint.setXfermode(null);
            canvas.drawBitmap(dst, 0, 0, progressPaint);
            canvas.restoreToCount(saveCount);
        }

        if (drawText) {
            drawProgressText(canvas);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the caps as semicircles of radius height/2, matching the radius used in onDraw.
        progressPaint.setStrokeWidth(getHeight());
        backgroundPaint.setStrokeWidth(getHeight());
        invalidate();
    }


    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    public void setMax(double max) {
        // Negatives clamp to 0; a max of 0 is handled by the text and width code.
        this.max = max <0 ? 0 :max;
        invalidate();
    }

    public void setProgress(double progress) {
        this.progress = progress < 0 ? 0 : progress;
        invalidate();
    }
}
