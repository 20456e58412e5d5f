/*
 * Uploads either a local file or an in-memory byte array to Tencent Cloud Object Storage, signing
 * requests with temporary session credentials taken from a TencentKeyResp. A caller sets options
 * on an UploadBuilder and then calls start(). start() checks the options, builds a credential
 * provider, a service and a TransferManager, and derives the object key. The key is made from
 * cosPath, an optional folder, and either the given name or a random UUID. start() returns the
 * upload task with any set listeners attached. Builders share no state, and every start() call
 * creates its own service objects.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenvonor.niuji.bean.response.TencentKeyResp;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.util.UUID;

/**
 * @Description 腾讯云对象存储
 */
public class CosUploader {

    private CosUploader() {
    }

    /**
     * Holds the temporary secret ID, secret key, session token and validity window from the server
     * response, so the SDK can sign requests with them.
     */
    public static class TencentCredentialProvider extends BasicLifecycleCredentialProvider {

        public String secretId;

        public String secretKey;

        public String sessionToken;

        public long startTime;

        public long expiredTime;

        /**
         * Copies the values out of keyResp when constructed, so later reassignments of keyResp's
         * fields are not seen. keyResp.credentials must be non-null, or this throws a
         * NullPointerException.
         */
        public TencentCredentialProvider(TencentKeyResp keyResp) {
            secretId = keyResp.credentials.tmpSecretId;
            secretKey = keyResp.credentials.tmpSecretKey;
            sessionToken = keyResp.credentials.sessionToken;
            expiredTime = keyResp.expiredTime;
            startTime = keyResp.startTime;
        }

        /**
         * Each fetch rebuilds the credentials from the same stored fields and never asks for new
         * keys, so the validity window never moves past expiredTime.
         */
        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            return new SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, expiredTime);
        }
    }


    public UploadBuilder with(Context context) {
        return new UploadBuilder(context);
    }

    /**
     * Collects upload options. filePath() and bytes() each set the source type, so whichever of
     * them is called last decides what start() uploads.
     */
    public static class UploadBuilder {

        private final Context context;

        private TencentKeyResp keyResp;

        private String filePath;

        private String fileExtension;

        /**
         * Top-level key prefix: every object key start() builds begins with this value followed by
         * a slash.
         */
        private String cosPath = "android";

        /**
         * 0 means upload filePath and 1 means upload bytes. The default is 0, so a builder with
         * neither set fails the empty-filePath check in start().
         */
        private int sourceType;

        private String fileFolderName;

        private String fileName;

        private byte[] bytes;

        private CosXmlProgressListener progressListener;

        private CosXmlResultListener resultListener;

        private TransferStateListener stateListener;

        public UploadBuilder(Context context) {
            this.context = context;
        }

        public UploadBuilder bytes(byte[] bytes) {
            this.sourceType = 1;
            this.bytes = bytes;
            return this;
        }

        public UploadBuilder config(TencentKeyResp keyResp) {
            this.keyResp = keyResp;
            return this;
        }

        public UploadBuilder cosPath(String cosPath) {
            this.cosPath = cosPath;
            return this;
        }

        public UploadBuilder fileFolderName(String fileFolderName) {
            this.fileFolderName = fileFolderName;
            return this;
        }

        public UploadBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public UploadBuilder filePath(String filePath) {
            this.sourceType = 0;
            this.filePath = filePath;
            return this;
        }

        /**
         * Sets the extension, given without a dot, that is added to UUID-generated names for file
         * uploads. Byte uploads ignore it.
         */
        public UploadBuilder prefix(String fileExtension) {
            this.fileExtension = fileExtension;
            return this;
        }

        public UploadBuilder progressListener(CosXmlProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public UploadBuilder resultListener(CosXmlResultListener resultListener) {
            this.resultListener = resultListener;
            return this;
        }

        public UploadBuilder stateListener(TransferStateListener listener) {
            this.stateListener = listener;
            return this;
        }

        /**
         * Returns null, after logging, when config is missing or, for file uploads, filePath is empty. Callers must
         * check before using the task. Each call builds a new service and TransferManager.
         */
        public COSXMLUploadTask start() {
            if (keyResp == null) {
                LogUtils.e("CosBuilder", "config is null");
                return null;
            }
            if (sourceType == 0 && TextUtils.isEmpty(filePath)) {
                LogUtils.e("CosBuilder", "filePath is empty");
                return null;
            }

            // Provider, service and manager are created fresh on each call and are not reused
            // across uploads. The region is fixed here, and requests go over HTTPS.
            TencentCredentialProvider credentialProvider = new TencentCredentialProvider(keyResp);
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion("ap-nanjing")
                    .isHttps(true)
                    .builder();
            CosXmlSimpleService cosXmlService = new CosXmlSimpleService(
                    context,
                    serviceConfig,
                    credentialProvider);
            TransferConfig transferConfig = new TransferConfig.Builder().build();
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);


            COSXMLUploadTask cosxmlUploadTask;
            if (sourceType == 0) {

                // The suffix is chosen in this order: an explicit extension, else the text after
                // the last dot of the local file name, else nothing. For /sdcard/a.tar.gz with no
                // extension the suffix is ".gz"; with prefix("png") it is ".png"; for "notes." it
                // stays empty.
                int lastIndex;
                String suffix = "";

                String fileName = new File(filePath).getName();
                if (!TextUtils.isEmpty(fileExtension)) {
                    suffix = "." + fileExtension;
                } else {
                    lastIndex = fileName.lastIndexOf(".");
                    if (lastIndex != -1) {
                        suffix = fileName.substring(lastIndex + 1);
                        if (!TextUtils.isEmpty(suffix)) {
                            suffix = "." + suffix;
                        }
                    }
                }

                // The suffix is used only with a random UUID name; an explicit fileName is used
                // exactly as given. Example: cosPath "android", folder "img", no fileName and
                // local file a.jpg give "android/img/<uuid>.jpg".
                String fullPath;
                if (!TextUtils.isEmpty(fileFolderName)) {
                    if (!TextUtils.isEmpty(this.fileName)) {
                        fullPath = cosPath + "/" + fileFolderName + "/" + this.fileName;
                    } else {
                        fullPath = cosPath + "/" + fileFolderName + "/" + UUID.randomUUID().toString() + suffix;
                    }
                } else {
                    if (!TextUtils.isEmpty(this.fileName)) {
                        fullPath = cosPath + "/" + this.fileName;
                    } else {
                        fullPath = cosPath + "/" + UUID.randomUUID().toString() + suffix;
                    }
                }


                // The bucket name is fixed here, and the fourth argument, the upload ID, is passed
                // as null.
                cosxmlUploadTask = transferManager.upload(
                        "fund-manger-YOUR_APPID",
                        fullPath
                        , filePath, null);
            } else {
                // Byte uploads build the key the same way but never add an extension, so a random
                // name has no suffix, for example "android/<uuid>".
                String fullPath;
                if (!TextUtils.isEmpty(fileFolderName)) {
                    if (!TextUtils.isEmpty(this.fileName)) {
                        fullPath = cosPath + "/" + fileFolderName + "/" + this.fileName;
                    } else {
                        fullPath = cosPath + "/" + fileFolderName + "/" + UUID.randomUUID().toString();
                    }
                } else {
                    if (!TextUtils.isEmpty(this.fileName)) {
                        fullPath = cosPath + "/" + this.fileName;
                    } else {
                        fullPath = cosPath + "/" + UUID.randomUUID().toString();
                    }
                }

                cosxmlUploadTask = transferManager.upload(
                        "fund-manger-YOUR_APPID",
                        fullPath
                        , bytes);
            }
            // Each listener is attached to the returned task only if it was set. A builder holds
            // at most one listener of each kind.
            if (progressListener != null) {
                cosxmlUploadTask.setCosXmlProgressListener(progressListener);
            }
            if (resultListener != null) {
                cosxmlUploadTask.setCosXmlResultListener(resultListener);
            }
            if (stateListener != null) {
                cosxmlUploadTask.setTransferStateListener(stateListener);
            }
            return cosxmlUploadTask;
        }
    }
}
