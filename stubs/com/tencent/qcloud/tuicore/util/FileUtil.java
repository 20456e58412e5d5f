// Stand-in for TUIKit's TUICore module (not published): opens a local file in another app. The file is shared through
// TUIFileProvider with the authority "<package>.tuicore.fileprovider" (declared in the manifest).
package com.tencent.qcloud.tuicore.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.File;
import java.util.Locale;

public class FileUtil {

    public static void openFile(String path, String fileName) {
        Context context = TUIConfig.getAppContext();
        if (context == null || path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.toastShortMessage("file not found: " + (fileName == null ? path : fileName));
            return;
        }
        String name = fileName == null ? file.getName() : fileName;
        String extension = "";
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".tuicore.fileprovider", file);
        } catch (IllegalArgumentException e) {
            ToastUtil.toastShortMessage("cannot share " + name);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShortMessage("no app can open " + name);
        }
    }
}
