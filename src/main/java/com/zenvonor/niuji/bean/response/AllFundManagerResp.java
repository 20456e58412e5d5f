/*
 * Lists fund managers, each with a name and personal code, plus a company, a scale figure, a tag
 * and a list of performance entries. Each nested record repeats the personal code as received.
 * Numeric values such as the total net value arrive as strings.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class AllFundManagerResp extends BaseResult {
  private static final long serialVersionUID = -7743816098821479778L;

  public List<AllFundManagerBean> data;

  /**
   * Each list element extends BaseResult rather than only implementing Serializable, so it also
   * carries whatever fields BaseResult declares.
   */
  public static class AllFundManagerBean extends BaseResult {
    private static final long serialVersionUID = -4898630071358396792L;

    public String ChineseName;

    public String PersonalCode;
    @SerializedName("manager_company")
    public ManagerCompanyBean managerCompany;
    @SerializedName("scale_analysis")
    public ScaleAnalysisBean scaleAnalysis;
    @SerializedName("manager_tag")
    public ManagerTagBean managerTag;

    /**
     * Has no SerializedName, so the JSON key must be performance; each entry pairs a value with a
     * cycle label, both as text.
     */
    public List<PerformanceBean> performance;
  }

  public static class ManagerCompanyBean implements Serializable {
    private static final long serialVersionUID = 3020347069198038239L;

    @SerializedName("laravel_through_key")
    public String laravelThroughKey;
    public String InvestAdvisorCode;
    public String InvestAdvisorAbbrName;
  }

  public static class ScaleAnalysisBean implements Serializable {
    private static final long serialVersionUID = -5395619238268663127L;

    public String PersonalCode;
    public String TotalFundNV;
  }

  public static class ManagerTagBean implements Serializable {
    private static final long serialVersionUID = 1191027074572175419L;

    public String PersonalCode;
    public String ManagerTagName;
  }

  public static class PerformanceBean implements Serializable {
    private static final long serialVersionUID = -1562684027047176830L;

    public String PersonalCode;
    public String DataValue;
    public String IndexCycle;

  }
}
