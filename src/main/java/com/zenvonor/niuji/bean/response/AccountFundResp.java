/*
 * Carries account fund figures as a set of separate lists, plus a message with new and old counts
 * and a status flag. Unlike most responses here, it implements Serializable directly rather than
 * extending BaseResult.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountFundResp implements Serializable {
  private static final long serialVersionUID = -3287479022599701930L;

  public AccountFundBean data;
  public MessageBean message;

  public static class MessageBean implements Serializable {

    private static final long serialVersionUID = 4251098150824823812L;

    /**
     * new is a reserved word in Java, so the JSON key new is bound to the field newX.
     */
    @SerializedName("new")
    public int newX;
    public boolean status;
    public int old;
  }

  public static class AccountFundBean implements Serializable {
    private static final long serialVersionUID = -1315507319908726922L;

    /**
     * Each column is its own list, and nothing here checks that their lengths agree, so reading
     * them index by index needs its own bounds check.
     */
    public List<String> total;
    public List<String> cost;
    @SerializedName("profit_loss")
    public List<String> profitLoss;
    public List<String> share;
    public List<String> title;
    @SerializedName("inner_code")
    public List<Integer> innerCode;
    @SerializedName("unit_nv")
    public List<String> unitNv;
    public List<Integer> platform;
    @SerializedName("secu_code")
    public List<String> secuCode;

  }
}
