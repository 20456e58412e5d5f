/*
 * Runs once the storage permissions are granted. It opens a single-choice, compressed image
 * gallery and passes itself to a GalleryResultHandler. That handler reads this object's activity
 * and slot to store the pick.
 */
package com.zenvonor.niuji.ui.mine;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.zenvonor.niuji.utils.GlideEngineFactory;
import com.zenvonor.niuji.utils.ImageCompressEngine;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 相册选择
 */
class PhotoPickerPermission implements Action<List<String>> {

    public final PersonalAuthActivity activity;
    /**
     * Tells the result handler whether the picked image fills the first or the second proof slot.
     */
    public final PersonalAuthActivity.PhotoSlot photoSlot;

    public PhotoPickerPermission(PersonalAuthActivity activity, PersonalAuthActivity.PhotoSlot photoSlot) {
        this.activity = activity;
        this.photoSlot = photoSlot;
    }

    @Override
    public void onAction(List<String> permissions) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngineFactory.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)// 单选
                .setCompressEngine(new ImageCompressEngine())
                .isOriginalControl(false)
                .forResult(new GalleryResultHandler(this));
    }
}
