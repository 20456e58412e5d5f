/*
 * Draws a horizontal bar split into coloured stripes, one per entry of an ordered amount map, each
 * as wide as its share of a total, with any width left over painted in the "unchecked" colour.
 * setProgress stores the total and segments, and setCodeList stores the list whose order picks
 * each stripe's colour. Each onDraw builds two fresh view-sized bitmaps, a brown rounded rectangle
 * and the stripes, and composites them in an offscreen layer with SRC_IN. This keeps the stripes
 * only inside the rounded shape.
 */
package com.zenvonor.niuji.widget.splitprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.widget.FundProgressView;

import com.zenvonor.niuji.R;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SplitProgressView extends  View implements FundProgressView {
    private  PorterDuffXfermode xfermode;
    private Paint srcPaint, dstPaint;
    private Paint layerPaint;

    private  int cornerRadius;
    /**
     * Amount strings keyed by code; iteration order decides the left-to-right stripe order. The
     * map is held by reference, so later edits show at the next draw.
     */
    private LinkedHashMap<String, String> progressSegments;
    private List<String> codeList;
    private BigDecimal progressTotal;
    public SplitProgressView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Width is the amount's ratio to the total, rounded half-up to two decimals, times the view
     * width. For example 30 of 120 on 400 px gives 0.25 × 400 = 100, and 1 of 3 on 300 px gives
     * 0.33 × 300 = 99. An empty string, missing total or non-positive total gives 0, and a
     * non-numeric string makes new BigDecimal throw NumberFormatException.
     */
    private float segmentWidth(String s) {
        if (!TextUtils.isEmpty(s) && progressTotal != null && progressTotal.compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal bigDecimal = new BigDecimal(s).divide(progressTotal, 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal bigDecimal1 = BigDecimal.valueOf(getWidth());
            bigDecimal = bigDecimal.multiply(bigDecimal1);
            return bigDecimal.floatValue();
        }

        return 0;
    }

    private @ColorRes
    int colorForCode(String code) {
        // An index of 0, or -1 when the code is absent, or anything above 4 falls through to
        // orange. codeList must be non-null, which makeSrc checks before calling.
        int idx = codeList.indexOf(code);
        switch (idx) {
            case 1:
                return R.color.search_share_selected_color_red;
            case 2:
                return R.color.search_share_selected_color_purple;
            case 3:
                return R.color.search_share_selected_color_blue;
            case 4:
                return R.color.search_share_selected_color_green;
            case 0:
            default:
                return R.color.search_share_selected_color_orange;
        }
    }

    private void initPaints() {
        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        srcPaint.setStyle(Paint.Style.FILL);
        dstPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        dstPaint.setStyle(Paint.Style.FILL);
        layerPaint = new Paint();
        // Used for both corner radii of the rounded background in makeDst.
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.select_fund_result_raius);
        //第二次绘制覆盖在第一次绘制上的部分
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }
    @Override
    public List<String> getCodeList() {
        return codeList;
    }

 //不进行切割的背景
    public Bitmap makeDst() {
        // A new bitmap is allocated on every call and sized to the current view, so onDraw must
        // not call this before the view has a width.
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        dstPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_brown));
        c.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, dstPaint);
        return bitmap;
    }
  //待切割的样式
    public Bitmap makeSrc() {
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        float start = 0;
        if (progressSegments != null && !progressSegments.isEmpty()) {
            if (codeList != null && !codeList.isEmpty()) {
                // Entries with a null key or a null or empty amount are skipped without moving
                // start. If codeList is null or empty, no stripes are drawn and the whole bar gets
                // the unchecked colour.
                for (Map.Entry<String, String> entry : progressSegments.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                        srcPaint.setColor(ContextCompat.getColor(getContext(), colorForCode(entry.getKey())));
                        float end = start + segmentWidth(entry.getValue());
                        c.drawRect(start, 0, end, getHeight(), srcPaint);
                        start = end;
                    }
                }
            }
        }

        // Rounded ratios can leave a gap. For example two segments of 50 out of 200 on 400 px end
        // at 200, so 200–400 is filled here; if start already reaches the width, nothing is added.
        if (start < getWidth()) {
            //右侧为未选择部分
            srcPaint.setColor(ContextCompat.getColor(getContext(), R.color.search_share_selected_color_unchecked));
            c.drawRect(start, 0, getWidth(), getHeight(), srcPaint);
        }

        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing until layout gives a width, since the bitmaps are sized from it.
        if (getWidth() == 0) return;
//新建一个图层
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), layerPaint, Canvas.ALL_SAVE_FLAG);
        //最先绘制的图形是在下层
        canvas.drawBitmap(makeDst(), 0, 0, layerPaint);
        // From here the source bitmap keeps pixels only where the brown background is opaque,
        // which clips the stripes to the rounded corners.
        layerPaint.setXfermode(xfermode);
        //然后绘制的图形是在上层
        canvas.drawBitmap(makeSrc(), 0, 0, layerPaint);
        // Cleared so the next frame's background draw is not itself masked.
        layerPaint.setXfermode(null);
        canvas.restoreToCount(count);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stripe widths depend on getWidth, so a resize needs a redraw.
        invalidate();
    }

    @Override
    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    @Override
    public void setProgress(BigDecimal totalAmount, LinkedHashMap<String, String> approAmts) {
        this.progressTotal = totalAmount;
        this.progressSegments = approAmts;//顺序的Map
        invalidate();
    }

    public SplitProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SplitProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public SplitProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }
}
