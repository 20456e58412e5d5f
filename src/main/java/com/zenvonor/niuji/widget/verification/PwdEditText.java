/*
 * An edit text whose input connection is one BackspaceInputConnection, built in every constructor.
 * Each time the input method attaches, that wrapper is pointed at the framework's fresh
 * connection. Because the wrapper outlives those reconnections, a listener set once through
 * setBackSpaceListener keeps receiving backspaces.
 */
package com.zenvonor.niuji.widget.verification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {
    private BackspaceInputConnection backspaceConnection;

    public PwdEditText(Context context) {
        super(context);
        initConnection();
    }

    private void initConnection() {
        // Created with no target and mutable set to true, so setTarget can later attach the real
        // connection.
        backspaceConnection = new BackspaceInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // setTarget replaces the previous target while the wrapper and its listener stay the same
        // object across IME sessions.
        backspaceConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return backspaceConnection;
    }

    public void setBackSpaceListener(BackspaceInputConnection.OnBackspaceListener backspaceListener) {
        backspaceConnection.setBackspaceListener(backspaceListener);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConnection();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConnection();
    }
}
