// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): state changes of a transfer.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
