package com.zenvonor.niuji.widget;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Bar that shows how a fund's amount splits over a set of codes: each code of the code list has
 * its own colour, and each entry of the progress map (code to amount, in map order) takes its
 * share of the total.
 */
public interface FundProgressView {

    List<String> getCodeList();

    void setCodeList(List<String> codeList);

    void setProgress(BigDecimal totalAmount, LinkedHashMap<String, String> amounts);
}
