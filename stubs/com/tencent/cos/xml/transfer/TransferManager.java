// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): starts uploads into the service's local
// bucket folders (see CosXmlSimpleService). Each upload runs on one worker thread shared by all uploads.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferManager {
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "cos-transfer");
        thread.setDaemon(true);
        return thread;
    });

    private final CosXmlSimpleService service;
    private final TransferConfig config;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** Uploads the file at srcPath to key cosPath; uploadId (resuming) is not used by the local store. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, config, bucket, cosPath, srcPath, null);
        task.start();
        return task;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, byte[] bytes) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, config, bucket, cosPath, null, bytes);
        task.start();
        return task;
    }
}
