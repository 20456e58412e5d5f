/*
 * Holds a result whose data carries three on/off flags, for the fund, share and insurance books,
 * read from snake_case JSON keys. The nested bean has value equality over all three flags.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.Objects;

public class AccountBookSettingResp extends BaseResult {
  private static final long serialVersionUID = 1940239784768674938L;

  public AccountBookSettingBean data;

  public static class AccountBookSettingBean implements Serializable {

    private static final long serialVersionUID = -4346703811604935096L;

    @SerializedName("fund_book")
    public boolean fundBook;
    @SerializedName("share_book")
    public boolean shareBook;
    @SerializedName("insurance_book")
    public boolean insuranceBook;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      AccountBookSettingBean that = (AccountBookSettingBean) o;
      // Equal only when all three flags match. For example, fund true, share false, insurance true
      // equals another bean with those same three values, but not one that differs in insurance
      // alone.
      return fundBook == that.fundBook && shareBook == that.shareBook && insuranceBook == that.insuranceBook;
    }

    @Override
    public int hashCode() {
      // Hashes the same three flags that equals reads, so equal beans always get equal hashes.
      return Objects.hash(fundBook, shareBook, insuranceBook);
    }
  }
}
