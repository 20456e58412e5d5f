// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): the text of a text message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMTextElem implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
