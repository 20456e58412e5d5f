/*
 * Serializable gift message record with a type, a note and a gift id.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

public class MsgGiftBean implements Serializable {

    private static final long serialVersionUID = -7076075839041262772L;

    public String type;

    public String note;

    public int giftId;
}
