// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): the payload of a custom message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMCustomElem implements Serializable {
    private static final long serialVersionUID = 1L;
    private final byte[] data;
    private final byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data == null ? new byte[0] : data;
        this.extension = extension == null ? new byte[0] : extension;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getExtension() {
        return extension;
    }
}
