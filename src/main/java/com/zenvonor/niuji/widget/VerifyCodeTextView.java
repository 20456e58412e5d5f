package com.zenvonor.niuji.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenvonor.niuji.R;

/**
 * "Get code" text that, once start() is called after a code was sent, is disabled and counts down
 * the 60 seconds until a new code may be asked for. At the end it reads "重新获取" and is enabled
 * again; stopHandler() ends the countdown early the same way.
 */
public class VerifyCodeTextView extends AppCompatTextView {

    private static final int COUNT_DOWN_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                finish();
                return;
            }
            setText(getContext().getString(R.string.ac_verification_code_count_down, secondsLeft));
            secondsLeft--;
            handler.postDelayed(this, 1000L);
        }
    };

    public VerifyCodeTextView(Context context) {
        super(context);
    }

    public VerifyCodeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts (or restarts) the countdown.
     */
    public void start() {
        handler.removeCallbacks(tick);
        secondsLeft = COUNT_DOWN_SECONDS;
        setEnabled(false);
        tick.run();
    }

    /**
     * Stops a running countdown and makes the view usable again.
     */
    public void stopHandler() {
        handler.removeCallbacks(tick);
        if (!isEnabled()) {
            finish();
        }
    }

    private void finish() {
        handler.removeCallbacks(tick);
        setText(R.string.ac_verification_code_regain);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopHandler();
        super.onDetachedFromWindow();
    }
}
