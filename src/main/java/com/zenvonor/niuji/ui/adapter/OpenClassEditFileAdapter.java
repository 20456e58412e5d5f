/*
 * Lists the attachments of an open class by file name. Each row has a preview control and a delete
 * control, which are reported as child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.OpenClassFileBean;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class OpenClassEditFileAdapter extends CustomQuickAdapter<OpenClassFileBean, CustomViewHolder> {

    public OpenClassEditFileAdapter() {
        super(R.layout.item_open_class_edit_file_child);
        addChildClickViewIds(R.id.tv_preview, R.id.iv_delete);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, OpenClassFileBean item) {
        String fileName;
        // An uploaded file shows the part of its address after the last "/". For example,
        // "files/docs/a.pdf" shows "a.pdf". If the address ends in "/", that part is empty and the
        // whole address is shown instead.
        if (!TextUtils.isEmpty(item.uploadAddress)) {
            fileName = item.uploadAddress;
            String newFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            if (!TextUtils.isEmpty(newFileName)) {
                fileName = newFileName;
                helper.setText(R.id.tv_file_name, fileName);
            } else {
                helper.setText(R.id.tv_file_name, item.uploadAddress);
            }
        } else {
            // Without an upload address, the name comes from the local file, so such items must
            // carry a non-null file.
            fileName = item.file.getName();
            helper.setText(R.id.tv_file_name, nullToEmpty(fileName));
        }
    }
}
