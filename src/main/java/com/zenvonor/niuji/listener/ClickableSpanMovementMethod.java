/*
 * Acts only when a ClickableSpan covers the tapped offset: ACTION_DOWN selects the span's range,
 * ACTION_UP runs its onClick and clears the selection, and no other action is consumed.
 */
package com.zenvonor.niuji.listener;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that handles taps on ClickableSpans only. Touches elsewhere in the text are not
 * consumed, so a tap outside a span still reaches the text view's parent (a list row, for example).
 */
public class ClickableSpanMovementMethod extends LinkMovementMethod {

    private static ClickableSpanMovementMethod instance;

    public static ClickableSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        // Moves and cancels return false, so dragging across a span neither selects nor clicks it.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts to layout coordinates, for example x=40 with 16 px of total left padding and no
        // scroll gives x=24.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        // Without this check, a tap beside a short line would map to the line's last character and
        // could fire a span ending there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            Selection.removeSelection(buffer);
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // If several spans cover the offset, only the first one returned is selected and clicked.
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
            Selection.removeSelection(buffer);
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
        }
        return true;
    }
}
