// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): bytes stored so far of a transfer.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
