/*
 * Bottom dialog that shows OBS streaming details taken from an ObsResp stored in its arguments:
 * the download page, the stream URL and the stream code. The copy button puts one formatted text
 * built from all three on the clipboard. Tapping one of the three text views copies just that
 * value and shows a toast for it. onStart gives the dialog a fixed height from resources and lets
 * it be cancelled by back or by a touch outside it.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.ObsResp;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.utils.ToastUtils;

/**
 * OBS对话框
 *
 */
public class OBSDialogFt extends BaseBottomDialogFt {
    private TextView downloadUrlView;
    private TextView streamUrlView;
    private TextView codeUrlView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_obs;
    }

    @Override
    public void initView() {
        downloadUrlView = contentView.findViewById(R.id.tv_download_url);
        streamUrlView = contentView.findViewById(R.id.tv_stream_url);
        codeUrlView = contentView.findViewById(R.id.tv_code_url);
        // Read once from the arguments; both the button closure and the texts below use it, and
        // they expect resp and resp.data to be non-null.
        ObsResp resp = getData();
        contentView.findViewById(R.id.btn_copy).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The format string gets the download page, the stream URL and the stream code as
                // its arguments, in that order.
                ClipData clipData = ClipData.newPlainText("obs",
                        getString(R.string.live_format_copy_stream_url,
                                "https://obsproject.com/zh-cn/",
                                resp.data.url, resp.data.code));
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(clipData);
                ToastUtils.showToast(getActivity(), "复制成功");
            }
        }));
        codeUrlView.setText(checkEmptyText(resp.data.code));
        streamUrlView.setText(checkEmptyText(resp.data.url));
        downloadUrlView.setText("https://obsproject.com/zh-cn/");
        // One listener serves all three text views; copyToClipboard tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(v);
            }
        };
        codeUrlView.setOnClickListener(listener);
        streamUrlView.setOnClickListener(listener);
        downloadUrlView.setOnClickListener(listener);

    }

    /**
     * Reads the arguments again on every tap. Any view id other than the three shown leaves text
     * null, so nothing is copied and no toast appears.
     */
    private void copyToClipboard(View v) {
        ObsResp data = getData();
        String text = null;
        String toastMessage = null;
        if (v.getId() == R.id.tv_download_url) {
            text = "https://obsproject.com/zh-cn/";
            toastMessage = "已复制下载地址";
        } else if (v.getId() == R.id.tv_stream_url) {
            text = data.data.url;
            toastMessage = "已复制流地址";
        } else if (v.getId() == R.id.tv_code_url) {
            text = data.data.code;
            toastMessage = "已复制串流码";
        }
        if (text != null) {
            ClipData clipData = ClipData.newPlainText("obs", text);
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(clipData);
            ToastUtils.showToast(getActivity(), toastMessage);
        }
    }

    /**
     * The response is stored as a Serializable under intent_data, and getData casts it back.
     */
    public static OBSDialogFt newInstance(ObsResp data) {
        OBSDialogFt dialogFt = new OBSDialogFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", data);
        dialogFt.setArguments(bundle);
        return dialogFt;
    }

    public ObsResp getData() {
        if (getArguments() != null) {
            return (ObsResp) getArguments().getSerializable("intent_data");
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height comes from a dimension resource rather than from the screen size.
        int height = getResources().getDimensionPixelSize(R.dimen.live_obg_dialog_height);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        Dialog dialog = getDialog();
        window = dialog.getWindow();
        // A tap outside the dialog or the back key dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }


}
