package com.zenvonor.niuji.widget.vcview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Row of one-character boxes for a verification code (four by default). Typing in a box moves the
 * focus to the next one, and backspace in an empty box clears and focuses the one before it.
 * Every change reports the code typed so far through OnCodeFinishListener.onTextChange, and
 * onComplete follows once every box holds a character. The boxes are the view's children, in
 * order, so getChildAt(0) is the first box.
 */
public class VerificationCodeView extends LinearLayout {

    private static final int DEFAULT_NUMBER = 4;

    private final int number;
    private OnCodeFinishListener onCodeFinishListener;
    /**
     * Set while a box's text is changed from here, so that the change is not handled as typing.
     */
    private boolean updating;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        number = DEFAULT_NUMBER;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < number; i++) {
            addView(createBox(i));
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private GradientDrawable boxShape(int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(dp(4));
        shape.setStroke(dp(1), strokeColor);
        return shape;
    }

    private EditText createBox(final int index) {
        final KeyDelEditText box = new KeyDelEditText(getContext());
        LayoutParams params = new LayoutParams(dp(48), dp(48));
        if (index > 0) {
            params.leftMargin = dp(12);
        }
        box.setLayoutParams(params);
        box.setGravity(Gravity.CENTER);
        box.setPadding(0, 0, 0, 0);
        box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        box.setTextColor(0xFF333333);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.setCursorVisible(false);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused}, boxShape(0xFF333333));
        background.addState(new int[]{}, boxShape(0xFFCCCCCC));
        box.setBackground(background);

        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating) {
                    return;
                }
                if (s.length() > 0 && index < number - 1) {
                    getChildAt(index + 1).requestFocus();
                }
                notifyChange();
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    updating = true;
                    previous.setText("");
                    updating = false;
                    previous.requestFocus();
                    notifyChange();
                    return true;
                }
                return false;
            }
        });
        return box;
    }

    /**
     * The characters of all boxes, in order.
     */
    public String getContent() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            builder.append(((EditText) getChildAt(i)).getText());
        }
        return builder.toString();
    }

    private void notifyChange() {
        if (onCodeFinishListener == null) {
            return;
        }
        String content = getContent();
        onCodeFinishListener.onTextChange(this, content);
        if (content.length() == number) {
            onCodeFinishListener.onComplete(this, content);
        }
    }

    public interface OnCodeFinishListener {
        /**
         * The code typed so far, after any change.
         */
        void onTextChange(View view, String content);

        /**
         * Every box holds a character; content is the whole code.
         */
        void onComplete(View view, String content);
    }
}
