/*
 * Serializable holder for an int document type plus the name and document number as strings.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

/**
 * 用户在解锁基金管理人时输入的证件
 */

public class PrivateFundUnlockDataBean implements Serializable {

    private static final long serialVersionUID = -7077065973920702761L;//版本号

    public int type;  // 证件类型
    public String name; // 姓名
    public String no; // 证件号
}
