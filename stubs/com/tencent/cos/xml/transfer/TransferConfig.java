// Stand-in for Tencent Cloud COS (com.qcloud.cos:cos-android, not served): transfer options; the size of the pieces
// an upload is copied in.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private final int sliceSize;

    private TransferConfig(Builder builder) {
        this.sliceSize = builder.sliceSize;
    }

    public int getSliceSize() {
        return sliceSize;
    }

    public static class Builder {
        private int sliceSize = 1024 * 1024;

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
