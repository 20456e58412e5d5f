package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

public class AddShareSubmitBean implements Serializable {
    private static final long serialVersionUID = -9051566642547972143L;
    /**
     * share_code: 证券代码
     * inner_share_code: 证券内部代码
     * share_name: 证券名称
     * platform: 关联渠道
     * cost_price: 持仓成本
     * position: 仓位
     * platform_name: 平台名称
     */

    public String share_code;
    /**
     * The inner code is an int here, while the share code stays a String.
     */
    public int inner_share_code;
    public String share_name;
    public int platform;
    public String cost_price;
    public String position;
    public String platform_name;

}
