/*
 * Lists attachments with a file-type icon chosen from the extension of the name. The constructor
 * flag picks where the name comes from: a local file's own name, or the name on an already
 * submitted record. Only local rows show a delete button, and its clicks are reported as child
 * clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.AppendixBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.Locale;

public class AppendixAdapter extends CustomQuickAdapter<AppendixBean, CustomViewHolder> {
    /**
     * Fixed for the adapter's life. It decides which item field supplies the name and whether
     * deletion is offered.
     */
    private boolean localFile;

    public AppendixAdapter(boolean localFile) {
        super(R.layout.item_appendix);
        addChildClickViewIds(R.id.iv_delete);
        this.localFile = localFile;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, AppendixBean item) {
        int resId;
        String name;

        if (localFile) {
            name = item.file.getName();
        } else {
            name = item.submitBean.name;
        }

        // The last dot splits off the extension, so "a.tar.gz" yields "gz". A name with no dot, or
        // with a trailing dot, leaves the extension empty and falls to the generic icon.
        int cursor = name.lastIndexOf(".");
        String extension = "";

        if (cursor != -1) {
            extension = name.substring(cursor + 1);

            if (!TextUtils.isEmpty(extension)) {
                // Lowercasing with Locale.ROOT lets "Report.PDF" match ".pdf" whatever the device
                // locale.
                extension = "." + extension.toLowerCase(Locale.ROOT);
            }
        }

        switch (extension) {
            case ".doc":
			case ".docx":
			case ".docm":
                resId = R.drawable.ic_appendix_doc;
                break;
            case ".pdf":
                resId = R.drawable.ic_appendix_pdf;
                break;
            case ".ppt":
            case ".pptx":
            case ".pptm":
                resId = R.drawable.ic_appendix_ppt;
                break;
            case ".txt":
                resId = R.drawable.ic_appendix_txt;
                break;
			// All three image extensions share the jpg icon.
			case ".png":
            case ".jpg":
            case ".jpeg":
                resId = R.drawable.ic_appendix_jpg;
                break;
            default:
                resId = R.drawable.ic_appendix_file;
                break;
        }

        holder.setText(R.id.tv_title, name)
                .setImageResource(R.id.iv_icon, resId)
                .setGone(R.id.iv_delete, !localFile);
    }
}
