package com.zenvonor.niuji.bean.common;

import java.io.Serializable;

public class AddInsureSubmitBean implements Serializable {
    /**
     * A fixed serial version lets stored instances still deserialize after compatible field
     * changes.
     */
    private static final long serialVersionUID = -7110677687231137485L;
    /**
     * innerCode: 证券内部代码
     * platform: 渠道编号
     * cost: 持仓成本
     * style: 险种
     * insureName: 保险名称
     * sumInsured: 保险金额
     * startAt: 开始日期
     * endAt: 结束日期
     */
    public String innerCode;
    public int platform;
    public String platformName;
    public String cost;
    public int style;
    public String insureName;
    public String sumInsured;
    public String startAt;
    public String endAt;
    public boolean isUpload;
}
