// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts): the base view of all charts:
// data, highlights, legend, description, marker, touch gestures and the "no data" text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base view of the charts. setData, setExtraOffsets and onSizeChanged mark the offsets stale, and
 * onDraw either draws the no-data text or recomputes the offsets once before subclasses draw.
 * Touches go through a GestureDetector plus a hand-written drag tracker that moves the highlight
 * and reports gestures to the listener. Unlike the library's Chart, this stub handles touch itself
 * rather than through a ChartTouchListener. Its drawMarkers draws nothing, whereas the library
 * draws the set marker at each highlight.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected XAxis mXAxis = new XAxis();
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mDragEnabled = true;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected float mExtraLeftOffset;
    protected boolean mOffsetsCalculated;
    protected ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;
    protected Paint mInfoPaint;
    protected Paint mDescPaint;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    private String mNoDataText = "No chart data available.";
    private GestureDetector mGestureDetector;
    private float mTouchStartX;
    private float mTouchStartY;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mDragging;
    private int mTouchSlop;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (mGestureListener != null) mGestureListener.onChartSingleTapped(e);
                if (mHighLightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                    Highlight last = valuesToHighlight() ? mIndicesToHighlight[0] : null;
                    highlightValue(h == null || h.equalTo(last) ? null : h, true);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Unlike the library, where a long press only notifies the gesture listener, here
                // it also claims the touch from the parent and turns on drag mode. As a result,
                // later moves shift the highlight even when dragging is disabled.
                mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                mDragging = true;
                if (mGestureListener != null) mGestureListener.onChartLongPressed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                if (mGestureListener != null) mGestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastGesture = ChartTouchListener.ChartGesture.FLING;
                if (mGestureListener != null) mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- data

    public void setData(T data) {
        mData = data;
        mOffsetsCalculated = false;
        mIndicesToHighlight = null;
        if (data == null) {
            invalidate();
            return;
        }
        data.notifyDataChanged();
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the chart then shows its no-data text. */
    public void clear() {
        mData = null;
        mOffsetsCalculated = false;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Recomputes ranges, legend and offsets after the data changed. */
    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Extra room around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
        mOffsetsCalculated = false;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
        mOffsetsCalculated = false;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    // ---------------------------------------------------------------- highlighting

    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the given values (null clears), without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Highlights one value (null clears); with callListener the selection listener is told. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /** Where the marker of a highlight is drawn: the point the renderer drew the highlight at. */
    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{high.getDrawX(), high.getDrawY()};
    }

    /** A chart draws no marker of its own; subclasses draw theirs over the data here. */
    protected void drawMarkers(Canvas canvas) {
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastGesture = ChartTouchListener.ChartGesture.NONE;
                mTouchStartX = mLastTouchX = event.getX();
                mTouchStartY = mLastTouchY = event.getY();
                mDragging = false;
                if (mGestureListener != null) mGestureListener.onChartGestureStart(event, mLastGesture);
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - mTouchStartX;
                float dy = event.getY() - mTouchStartY;
                if (!mDragging && mDragEnabled && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // A sideways drag belongs to the chart, not to a scrolling parent.
                    mDragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                // While dragging, this stub only moves the highlight to the entry under the finger
                // and reports the distance moved to onChartTranslate. Unlike the library's
                // bar-line touch listener, it never pans or zooms the content, and no fling
                // deceleration follows.
                if (mDragging) {
                    if (mLastGesture != ChartTouchListener.ChartGesture.LONG_PRESS) {
                        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                    }
                    {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        Highlight last = valuesToHighlight() ? mIndicesToHighlight[0] : null;
                        if (h != null && !h.equalTo(last)) highlightValue(h, true);
                    }
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, event.getX() - mLastTouchX, event.getY() - mLastTouchY);
                    }
                }
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                mDragging = false;
                if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, mLastGesture);
                break;
            }
            default:
                break;
        }
        return true;
    }

    // ---------------------------------------------------------------- layout and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            mViewPortHandler.setChartDimens(w, h);
            mOffsetsCalculated = false;
            if (mData != null) notifyDataSetChanged();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        if (!mOffsetsCalculated) {
            calculateOffsets();
            mOffsetsCalculated = true;
        }
    }

    /** Builds the legend rows from the data sets (one row per pie slice). */
    @SuppressWarnings({"rawtypes"})
    protected void computeLegend() {
        // Each non-pie set gives one row in its first color. The library's legend renderer instead
        // gives a set with several colors one row per color and a stacked bar set one row per
        // stack label, and it adds an extra row for a pie set's label with no form.
        List<Legend.LegendEntry> entries = new ArrayList<>();
        if (mData != null) {
            for (IDataSet set : mData.getDataSets()) {
                Legend.LegendForm form = set.getForm() == Legend.LegendForm.DEFAULT ? mLegend.getForm() : set.getForm();
                float formSize = Float.isNaN(set.getFormSize()) ? mLegend.getFormSize() : set.getFormSize();
                float lineWidth = Float.isNaN(set.getFormLineWidth()) ? mLegend.getFormLineWidth() : set.getFormLineWidth();
                if (set instanceof PieDataSet) {
                    PieDataSet pie = (PieDataSet) set;
                    for (int i = 0; i < pie.getEntryCount(); i++) {
                        entries.add(new Legend.LegendEntry(pie.getEntryForIndex(i).getLabel(), form, formSize, lineWidth, pie.getColor(i)));
                    }
                } else {
                    entries.add(new Legend.LegendEntry(set.getLabel(), form, formSize, lineWidth, set.getColor()));
                }
            }
        }
        mLegend.setEntries(entries);
    }

    private void applyLegendPaint() {
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
    }

    /** Width and height that the legend needs, in pixels. */
    protected float[] measureLegend() {
        // A horizontal legend is measured as a single line however wide it gets. This stub never
        // wraps it and never caps the needed size at a share of the chart, unlike the library's
        // Legend, which wraps when word wrap is on and limits the size by its maximum percent.
        if (mLegend == null || !mLegend.isEnabled() || mLegend.getEntries().isEmpty()) return new float[]{0f, 0f};
        applyLegendPaint();
        float lineHeight = Utils.getLineHeight(mLegendLabelPaint);
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float ySpace = Utils.convertDpToPixel(mLegend.getYEntrySpace());
        float width = 0f;
        float height = 0f;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        int n = 0;
        for (Legend.LegendEntry e : mLegend.getEntries()) {
            float entryWidth = entryWidth(e, formToText);
            if (vertical) {
                width = Math.max(width, entryWidth);
                height += lineHeight + (n > 0 ? ySpace : 0f);
            } else {
                width += entryWidth + (n > 0 ? xSpace : 0f);
                height = lineHeight;
            }
            n++;
        }
        return new float[]{width, height};
    }

    private float entryWidth(Legend.LegendEntry e, float formToText) {
        float w = 0f;
        if (e.form != Legend.LegendForm.NONE) w += Utils.convertDpToPixel(e.formSize) + formToText;
        if (e.label != null) w += mLegendLabelPaint.measureText(e.label);
        return w;
    }

    /** Adds the room the legend takes outside the content to the offsets [left, top, right, bottom]. */
    protected void addLegendOffsets(float[] offsets) {
        if (mLegend == null || !mLegend.isEnabled() || mLegend.isDrawInsideEnabled()) return;
        float[] size = measureLegend();
        if (size[0] == 0f) return;
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                offsets[0] += size[0] + mLegend.getXOffset();
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                offsets[2] += size[0] + mLegend.getXOffset();
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offsets[1] += size[1] + mLegend.getYOffset();
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                offsets[3] += size[1] + mLegend.getYOffset();
            }
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            offsets[1] += size[1] + mLegend.getYOffset();
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            offsets[3] += size[1] + mLegend.getYOffset();
        }
    }

    protected void drawLegend(Canvas c) {
        if (mLegend == null || !mLegend.isEnabled() || mLegend.getEntries().isEmpty()) return;
        float[] size = measureLegend();
        applyLegendPaint();
        float lineHeight = Utils.getLineHeight(mLegendLabelPaint);
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float ySpace = Utils.convertDpToPixel(mLegend.getYEntrySpace());
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - mLegend.getXOffset() - size[0];
                break;
            case CENTER:
                x = (getWidth() - size[0]) / 2f;
                break;
            default:
                x = mLegend.getXOffset();
                break;
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = mLegend.getYOffset();
                break;
            case CENTER:
                y = (getHeight() - size[1]) / 2f + mLegend.getYOffset();
                break;
            default:
                y = getHeight() - mLegend.getYOffset() - size[1];
                break;
        }
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        Paint.FontMetrics fm = mLegendLabelPaint.getFontMetrics();
        float cx = x;
        float cy = y;
        for (Legend.LegendEntry e : mLegend.getEntries()) {
            float formSize = Utils.convertDpToPixel(e.formSize);
            float centerY = cy + lineHeight / 2f;
            float tx = cx;
            if (e.form != Legend.LegendForm.NONE && e.form != Legend.LegendForm.EMPTY) {
                mLegendFormPaint.setColor(e.formColor);
                switch (e.form) {
                    case CIRCLE:
                        mLegendFormPaint.setStyle(Paint.Style.FILL);
                        c.drawCircle(cx + formSize / 2f, centerY, formSize / 2f, mLegendFormPaint);
                        break;
                    case LINE:
                        mLegendFormPaint.setStyle(Paint.Style.STROKE);
                        mLegendFormPaint.setStrokeWidth(Utils.convertDpToPixel(e.formLineWidth));
                        c.drawLine(cx, centerY, cx + formSize, centerY, mLegendFormPaint);
                        break;
                    default:
                        mLegendFormPaint.setStyle(Paint.Style.FILL);
                        c.drawRect(new RectF(cx, centerY - formSize / 2f, cx + formSize, centerY + formSize / 2f), mLegendFormPaint);
                        break;
                }
            }
            if (e.form != Legend.LegendForm.NONE) tx += formSize + formToText;
            if (e.label != null) {
                c.drawText(e.label, tx, centerY - (fm.ascent + fm.descent) / 2f, mLegendLabelPaint);
            }
            if (vertical) {
                cy += lineHeight + ySpace;
            } else {
                cx += entryWidth(e, formToText) + xSpace;
            }
        }
    }

    protected void drawDescription(Canvas c) {
        if (mDescription == null || !mDescription.isEnabled()) return;
        String text = mDescription.getText();
        if (text == null || text.isEmpty()) return;
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextAlign(mDescription.getTextAlign());
        MPPointF position = mDescription.getPosition();
        if (position == null) {
            c.drawText(text, getWidth() - mViewPortHandler.offsetRight() - mDescription.getXOffset(),
                    getHeight() - mViewPortHandler.offsetBottom() - mDescription.getYOffset(), mDescPaint);
        } else {
            c.drawText(text, position.x, position.y, mDescPaint);
        }
    }
}
