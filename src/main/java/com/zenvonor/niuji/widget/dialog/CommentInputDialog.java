/*
 * Shows a full-screen comment entry dialog with its content aligned to the bottom, and hands the
 * typed text to a CommentSendListener before closing. The constructor builds the whole view tree
 * and the window layout. onCreate adds the status-bar styling and the show callback. The two
 * public keyboard helpers are left for callers to invoke. The listener is held for the dialog's
 * lifetime and is called in two places: onDialogShow when the window appears, and OnCommentSend
 * when a non-blank comment is confirmed.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CommentInputDialog extends Dialog {


    /**
     * May be null; both the confirm click and the show callback check for null before calling it.
     */
    private CommentSendListener listener;
    public View rootView;
    public Context context;
    private EditText editText;
    private TextView tvConfirm;

    /**
     * The views are built right away, so rootView, editText and tvConfirm are all set before the
     * dialog is ever shown.
     */
    public CommentInputDialog(@NonNull Context context, CommentSendListener listener) {
        super(context, R.style.LiveInputDialogStyle);
        this.listener = listener;
        setupViews(context);
    }


    private void setupViews(Context context) {
        this.context = context;
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // window attributes set at the end of this method decide the size instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_chart_input, null);
        setContentView(rootView);
        editText = (EditText) rootView.findViewById(R.id.edt_desc);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        setCanceledOnTouchOutside(true);

        editText.requestFocus();
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both click targets, so a single double-click check guards
                // both dismissing and sending.
                if (ClickUtils.isDoubleClick()) return;

                if (v.getId() == R.id.ll_input) {
                    dismiss();
                } else if (v.getId() == R.id.tv_confirm) {
                    if (listener == null) return;

                    // Text that is blank or only whitespace is dropped silently and the dialog
                    // stays open; when text is sent, it is the untrimmed Editable.
                    if (editText.getText().toString().trim().isEmpty()) {
                        return;
                    }
                    listener.OnCommentSend(editText.getText(), CommentInputDialog.this);
                    dismiss();
                }
            }
        };
        rootView.findViewById(R.id.ll_input).setOnClickListener(onClick);
        tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(onClick);


        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Enables confirm for any non-empty text, including text made only of spaces,
                // which the click handler then ignores.
                tvConfirm.setEnabled(s.toString().length() > 0);
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                LogUtils.d("onFocusChange", "hasFocus=" + hasFocus);
            }
        });

        // MATCH_PARENT in both directions plus bottom gravity makes the window cover the screen
        // while the content sits at the bottom.
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
    }


    /**
     * 隐藏键盘
     */

    public void hideSoftInput(View view) {
        // A null view is a no-op; otherwise the view supplies the window token, and the keyboard
        // is hidden only while the input method reports itself active.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the status bar colour needs API 21, and the draws-system-bar-backgrounds flag
        // must be set for the transparent colour to take effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Registered once in onCreate, so onDialogShow fires on every show of this dialog.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDialogShow();
                }
            }
        });
    }

    public void showSoftInput(final Context context, final EditText editText) {
        // Creates a new Timer, waits 200 ms on its thread, then moves to the UI thread through the
        // Activity; the context must be an Activity or the cast throws.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager)
                                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                    }
                });
            }
        }, 200);
    }


    /**
     * Implementers receive the confirmed text together with the dialog itself, and are told when
     * the dialog appears.
     */
    public interface CommentSendListener {
        void OnCommentSend(CharSequence text, CommentInputDialog dialog);

        void onDialogShow();
    }
}
