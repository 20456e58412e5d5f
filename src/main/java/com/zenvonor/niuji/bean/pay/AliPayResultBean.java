package com.zenvonor.niuji.bean.pay;

import java.util.Map;

/**
 * The result map that Alipay's payV2 returns: resultStatus ("9000" is paid), result and memo.
 */
public class AliPayResultBean {

    private String resultStatus;
    private String result;

    public AliPayResultBean(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
