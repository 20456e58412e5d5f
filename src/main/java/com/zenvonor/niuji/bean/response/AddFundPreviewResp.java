/*
 * Previews a fund about to be added: a product record, holding figures kept as strings, and a
 * platform. Preview beans compare by inner code plus platform, and platforms compare by code
 * alone. So two previews of the same fund on platforms with the same code are equal, whatever
 * their share, cost or totals.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.Objects;

public class AddFundPreviewResp extends BaseResult {
  private static final long serialVersionUID = 2563355915670424659L;

  public AddFundPreviewBean data;

  public static class AddFundPreviewBean implements Serializable {
    private static final long serialVersionUID = -585291137482942423L;

    public SecumainBean secumain;
    public boolean isUpload;
    @SerializedName("inner_code")
    public int innerCode;
    public String share;
    public String netValue;
    public String total;
    @SerializedName("profit_loss")
    public String profitLoss;
    public String cost;
    public PlatformBean platform;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      AddFundPreviewBean that = (AddFundPreviewBean) o;
      // Example: innerCode 5 with a platform of code 2 equals another innerCode 5 whose platform
      // also has code 2 but a different id or name. Two null platforms also match through
      // Objects.equals.
      return innerCode == that.innerCode &&
          Objects.equals(platform, that.platform);
    }

    @Override
    public int hashCode() {
      // Combines the same two inputs that equals uses, and the platform part hashes only its code,
      // which keeps equal previews on equal hashes.
      return Objects.hash(platform, innerCode);
    }
  }

  public static class SecumainBean implements Serializable {
    private static final long serialVersionUID = 1480955737915264933L;

    public int InnerCode;
    public String SecuCode;
    public String SecuAbbr;
    public String ChiNameAbbr;
    public String ChiName;
  }

  public static class PlatformBean implements Serializable {
    private static final long serialVersionUID = 4843495324773155502L;

    public int id;
    public int code;
    public int type;
    public String chiName;
    public String abbrChiName;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      PlatformBean that = (PlatformBean) o;
      // Identity is the code alone; id, type, names and timestamps are ignored.
      return code == that.code;
    }

    @Override
    public int hashCode() {
      return Objects.hash(code);
    }
  }
}
