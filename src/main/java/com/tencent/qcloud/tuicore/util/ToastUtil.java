/*
 * Shows a message in a centered toast with a custom layout, replacing any toast this class is
 * still showing. The two public methods differ only in short or long duration. All toast work goes
 * through BackgroundTasks.runOnUiThread, and the static field keeps the current toast between
 * calls.
 */
package com.tencent.qcloud.tuicore.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    private static Toast toast;

    public static void toastLongMessage(final String message) {
        toastMessage(message, true);
    }

    private static void toastMessage(final String message, final boolean isLongDuration) {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                // Cancelling the previous toast first keeps rapid messages from queuing up behind
                // each other, so the newest one replaces the old one at once.
                if (ToastUtil.toast != null) {
                    ToastUtil.toast.cancel();
                    ToastUtil.toast = null;
                }
                View view = LayoutInflater.from(TUIConfig.getAppContext()).inflate(R.layout.tui_layout_custom_toast, null);
                ToastUtil.toast = new Toast(TUIConfig.getAppContext());
                ToastUtil.toast.setGravity(Gravity.CENTER, 0, 0);
                ToastUtil.toast.setDuration(isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                ToastUtil.toast.setView(view);
                ((TextView) ToastUtil.toast.getView().findViewById(R.id.tv_toast_msg)).setText(message);
                ToastUtil.toast.show();
            }
        });
    }

    public static void toastShortMessage(final String message) {
        toastMessage(message, false);
    }
}
