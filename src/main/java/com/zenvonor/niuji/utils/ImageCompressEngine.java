/*
 * Adapts the picture selector's compress-file engine to Luban. The whole list of picked image URIs
 * is compressed in one launch, and each output is renamed with a CMP_ prefix and the source
 * extension. Each result is reported back per source through the key-value callback, with a null
 * path when compression fails.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Keeps the text from the last dot, so a path ending in photo.png gives
                        // CMP_ plus a generated name plus .png; a path with no dot falls back to
                        // .jpg.
                        int indexOf = filePath.lastIndexOf(".");
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (call != null) {
                            // A null path tells the caller that this source was not compressed.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
