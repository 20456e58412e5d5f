/*
 * Result with num, countPage and currentPage counters and a list of stocks. Each stock has a code,
 * an abbreviation, a count and a list of fund entries, with each fund's ratio, market value and
 * valuation kept as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class BullStockResp extends BaseResult {
  private static final long serialVersionUID = 6784270121668038654L;

  public int num;
  public int countPage;
  public int currentPage;
  public List<BullStockBean> data;

  public static class FundBean implements Serializable {

    private static final long serialVersionUID = -473766660670192615L;

    public String ratioInNV;
    public String marketValue;
    public int innerCode;
    public String fundCode;
    public String realTimeValuation;
    public String fundName;

  }

  public static class BullStockBean implements Serializable {

    private static final long serialVersionUID = -5131525299508286632L;

    public int count;
    public String SecuAbbr;
    public String SecuCode;
    public List<FundBean> fund;
  }
}
