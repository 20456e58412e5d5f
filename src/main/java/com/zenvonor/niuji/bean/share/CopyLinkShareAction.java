/*
 * Share entry that copies a URL to the system clipboard and confirms with a toast; its type is the
 * interface constant COPY_LINK (4).
 */
package com.zenvonor.niuji.bean.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.utils.ToastUtils;

public class CopyLinkShareAction implements IShareAction {

    private Context mContext;
    private String mUrl;

    public CopyLinkShareAction(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    @Override
    public int getImgRes() {
        return R.drawable.icon_share_copy_link;
    }

    @Override
    public String getText() {
        return "复制链接";
    }

    @Override
    public int getActionType() {
        return COPY_LINK;
    }

    /**
     * Puts mUrl on the clipboard as a plain-text clip labelled "link", replacing the current
     * primary clip, then shows a toast; the constructor's context supplies both the clipboard
     * service and the toast.
     */
    @Override
    public void doAction() {
        ClipData webData = ClipData.newPlainText("link", mUrl);
        ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(webData);
        ToastUtils.showToast(mContext, "链接已复制");
    }
}
