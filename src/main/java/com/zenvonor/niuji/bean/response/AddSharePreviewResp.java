/*
 * Previews a share holding about to be added, with code, name, inner code, platform and money
 * figures as strings. Equality rests on the share code alone, so a hash-based set keeps at most
 * one entry per code.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.Objects;

public class AddSharePreviewResp extends BaseResult {

  private static final long serialVersionUID = 730120682698000165L;

  public AddSharePreviewBean data;

  public static class AddSharePreviewBean implements Serializable {
    private static final long serialVersionUID = 2474289129681001761L;

    @SerializedName("share_code")
    public String shareCode;
    @SerializedName("share_name")
    public String shareName;
    @SerializedName("inner_share_code")
    public int innerShareCode;
    public String money;
    public String position;
    public int platform;
    @SerializedName("platform_name")
    public String platformName;
    @SerializedName("cost_price")
    public String costPrice;
    public String profit;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      AddSharePreviewBean that = (AddSharePreviewBean) o;
      // Two beans with the same share code are equal even if platform or amounts differ; two beans
      // with null codes are also equal.
      return Objects.equals(shareCode, that.shareCode);
    }

    @Override
    public int hashCode() {
      // Hashes only the share code, to stay consistent with equals.
      return Objects.hash(shareCode);
    }
  }

}
