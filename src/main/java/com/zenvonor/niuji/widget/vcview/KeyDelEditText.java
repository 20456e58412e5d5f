/*
 * Edit text that passes soft-keyboard backspace on to its OnKeyListener even when the keyboard
 * deletes through the input connection instead of sending a key event. The wrapper catches
 * one-character backward deletes and sends the stored listener a made-up ACTION_DOWN KEYCODE_DEL
 * event. If the listener returns true, the delete is consumed; otherwise normal deletion goes
 * ahead.
 */
package com.zenvonor.niuji.widget.vcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyDelEditText extends AppCompatEditText {
    /**
     * Kept locally because View offers no public getter for its key listener.
     */
    private OnKeyListener keyListener;

    public KeyDelEditText(Context context) {
        super(context);
    }

    public KeyDelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyDelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /*键盘监听*/

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the keyboard's connection so backward deletes can be turned into DEL key events.
        return new DelKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public class DelKeyInputConnection extends InputConnectionWrapper {

        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            boolean flag = false;
            // Only a single character before the cursor with nothing after counts as a backspace.
            if (beforeLength == 1 && afterLength == 0 && getKeyListener(KeyDelEditText.this) != null) {
            	/* simulate key events */
                flag = getKeyListener(KeyDelEditText.this)
                        .onKey(KeyDelEditText.this, KeyEvent.KEYCODE_DEL,
                                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
            // Short-circuits, so when the listener handles the event the text is not deleted.
            return flag || super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public static View.OnKeyListener getKeyListener(KeyDelEditText keyDelEditText) {
        return keyDelEditText.keyListener;
    }

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        this.keyListener = l;
        // Also registered on the view so hardware key events still reach it.
        super.setOnKeyListener(l);
    }
}
