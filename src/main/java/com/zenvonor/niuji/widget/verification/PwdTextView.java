/*
 * A text view that can paint a filled black circle centered over its own text. drawPwd turns the
 * circle on and requests a redraw, and clearPwd turns it off. onDraw paints the circle after the
 * normal text on each redraw while the flag is set.
 */
package com.zenvonor.niuji.widget.verification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PwdTextView extends androidx.appcompat.widget.AppCompatTextView {
    private boolean pwdVisible ;
    private float circleRadius;

    public PwdTextView(Context context) {
        this(context,null);
    }

    public PwdTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearPwd(){
        pwdVisible=false;
        invalidate();
    }
    public void drawPwd(float circleRadius){
        pwdVisible=true;
        // Zero means use a default of a quarter of the current width, using integer division, so a
        // view 41 px wide gets radius 10. If called before layout, the width is 0 and so is the
        // radius.
        if (circleRadius==0){
            this.circleRadius=getWidth()/4;
        }else {
            this.circleRadius=circleRadius;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pwdVisible){
            // A new Paint is built on every draw while the circle is visible.
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.BLACK);
            p.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth()/2,getHeight()/2,circleRadius,p);

        }
    }
}
