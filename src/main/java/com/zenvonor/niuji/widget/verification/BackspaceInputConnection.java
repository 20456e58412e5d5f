/*
 * Lets a listener intercept backspace from an input method before it reaches the wrapped
 * connection. An IME may delete in two ways: a DEL key-down event or deleteSurroundingText. Both
 * ask the listener first. A true result consumes the deletion, while false or no listener forwards
 * it to the target unchanged.
 */
package com.zenvonor.niuji.widget.verification;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class BackspaceInputConnection extends InputConnectionWrapper {
    private OnBackspaceListener backspaceListener;

    public BackspaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public interface OnBackspaceListener {
        boolean onBackspace();
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down half is offered to the listener; the matching key-up always passes
        // through to the target.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && backspaceListener!=null) {
            if (backspaceListener.onBackspace()) {
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The before and after lengths are not passed to the listener, so a delete of any size
        // reads as one backspace.
        if (backspaceListener!=null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }


    public void setBackspaceListener(OnBackspaceListener backspaceListener) {
        this.backspaceListener = backspaceListener;
    }
}
