// Stand-in for NewbieGuide's GuideLayout (com.app.hubert.guide.core): the view of one guide page: a
// coloured cover with holes over the highlights, the page layout and the guides placed by each highlight.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

class GuideLayout extends FrameLayout {
    private final GuidePage mPage;
    private final Controller mController;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mGuidesPlaced;

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        mPage = page;
        mController = controller;
        setWillNotDraw(false);
        setClickable(true);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
            addView(content);
            for (int id : page.getClickToDismissIds()) {
                View v = content.findViewById(id);
                if (v != null) v.setOnClickListener(view -> controller.showNextOrRemove());
            }
        }
        setOnClickListener(v -> {
            if (mPage.isEverywhereCancelable()) mController.showNextOrRemove();
        });
    }

    GuidePage getPage() {
        return mPage;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mGuidesPlaced && getWidth() > 0) {
            mGuidesPlaced = true;
            // The highlighted views are measured by now; place their guides on the next frame.
            post(this::placeGuides);
        }
    }

    private void placeGuides() {
        for (HighLight highLight : mPage.getHighLights()) {
            RelativeGuide guide = highLight.getRelativeGuide();
            if (guide == null) continue;
            View view = LayoutInflater.from(getContext()).inflate(guide.layout, this, false);
            RectF rect = highLight.getRectF(this);
            RelativeGuide.MarginInfo info = guide.getMarginInfo(rect.left, rect.top, rect.right, rect.bottom, getWidth(), getHeight());
            guide.dispatchOffsetMargin(info, this, view);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, info.gravity);
            lp.leftMargin = info.leftMargin;
            lp.topMargin = info.topMargin;
            lp.rightMargin = info.rightMargin;
            lp.bottomMargin = info.bottomMargin;
            addView(view, lp);
            guide.dispatchLayoutInflated(view);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(mPage.getBackgroundColor());
        for (HighLight highLight : mPage.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2f, mClearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, mClearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), mClearPaint);
                    break;
                default:
                    canvas.drawRect(rect, mClearPaint);
                    break;
            }
        }
        canvas.restoreToCount(save);
    }
}
