// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served). Buckets are folders on this machine: the
// folder named by the system property "cos.local.dir", else "cos" in the app's files folder. An object is stored
// at <folder>/<bucket>/<key> and its address is that file's file:// URL.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlSimpleService {
    public static final String LOCAL_DIR_PROPERTY = "cos.local.dir";

    private final Context context;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.credentialProvider = credentialProvider;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** The local file that holds key in bucket. */
    public File objectFile(String bucket, String key) {
        String dir = System.getProperty(LOCAL_DIR_PROPERTY);
        File root = dir == null || dir.isEmpty() ? new File(context.getFilesDir(), "cos") : new File(dir);
        return new File(new File(root, bucket), key);
    }

    public String getAccessUrl(String bucket, String key) {
        return Uri.fromFile(objectFile(bucket, key)).toString();
    }
}
