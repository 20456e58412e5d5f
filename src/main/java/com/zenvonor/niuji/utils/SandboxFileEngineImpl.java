package com.zenvonor.niuji.utils;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackIndexListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

public class SandboxFileEngineImpl implements SandboxFileEngine {

    @Override
    public void onStartSandboxFileTransform(Context context, boolean isOriginal, int index, LocalMedia media, OnCallbackIndexListener<LocalMedia> call) {
        // content:// 路径需拷贝到应用沙盒目录内使用
        if (PictureMimeType.isContent(media.getAvailablePath())) {
            media.setSandboxPath(SandboxTransformUtils.copyPathToSandbox(context, media.getPath(), media.getMimeType()));
        }
        // When the original is requested, the file is copied again to its own path. The original
        // flag is set only if that copy returned a non-empty path, so a failed copy leaves it
        // false.
        if (isOriginal) {
            String originalPath = SandboxTransformUtils.copyPathToSandbox(context, media.getPath(), media.getMimeType());
            media.setOriginalPath(originalPath);
            media.setOriginal(!TextUtils.isEmpty(originalPath));
        }
        // 回调返回处理后的 LocalMedia
        call.onCall(media, index);
    }

}
