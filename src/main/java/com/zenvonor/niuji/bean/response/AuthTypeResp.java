/*
 * Result listing ID types as a tree: each node has an id, a name, three status ints, and child
 * nodes of the same type.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class AuthTypeResp extends BaseResult {
  private static final long serialVersionUID = -8132783100650465234L;

  public List<AuthTypeBean> data;

  public static class AuthTypeBean implements Serializable, IPickerViewData {
    private static final long serialVersionUID = 233320361575719872L;

    public int id;
    public String name;
    @SerializedName("occ_status")
    public int occStatus;
    @SerializedName("certified_status")
    public int certifiedStatus;
    @SerializedName("identity_status")
    public int identityStatus;
    public List<AuthTypeBean> children;

    /**
     * Supplies the picker row text by returning name as it is, including when it is null.
     */
    @Override
    public String getPickerViewText() {
      return name;
    }
  }
}
