/*
 * Keeps a running count for one type and id pair; addNum adds to the count only when given the
 * same pair.
 */
package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

public class BrowsInfo implements Serializable {
    private static final long serialVersionUID = -2577272998243867169L;

    private int type;
    private int num;
    private String id;

    public BrowsInfo(int type, String id, int num){
        this.type = type;
        this.id = id;
        this.num = num;
    }

    /**
     * 添加数量
     * @param inType
     * @param id2 类型Id
     * @param num
     * @return 是否修改一致
     */
    public boolean addNum(int inType, String id2, int num){
        // Both type and id must match, and a null stored id never matches. Example: an entry (1,
        // "a", 2) given addNum(1, "a", 3) becomes 5 and returns true.
        if (type == inType && id != null && id.equals(id2)) {
            this.num += num;
            return true;
        }
        return false;
    }
}
