package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 直播送礼列表
 */
public class LiveGiftResp extends BaseResult {
    private static final long serialVersionUID = 2809524330906566837L;
    /**
     * 是	array	
     */
    public List<GiftData> data;

  /**
   * price and currentPrice are doubles, so sums across several gifts can pick up binary rounding.
   * Both timestamps stay as unparsed server strings.
   */
  public static class GiftData implements Serializable{
    private static final long serialVersionUID = -5832681630781004198L;

    /**
     * 是	int	礼物id
     */
    public int id;
    /**
     * 是	double	礼物原价
     */
    public double price;
    /**
     * 是	string	礼物描述
     */
    public String note;
    /**
     * 是	double	礼物现价
     */
    @SerializedName("current_price")
    public double currentPrice;
    /**
     * 是	string	向下取整
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
  }
}
