/*
 * Describes a business card: name, phone, position, company, photo, style, email, address, owner
 * id, timestamps and a qrCode string. Only the snake_case keys get a SerializedName, so qrCode
 * must arrive under that exact camel-case key.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

public class BusinessCardResp extends BaseResult {
  private static final long serialVersionUID = 1492201066882019291L;

  public String name;
  @SerializedName("phone_number")
  public String phoneNumber;
  public String position;
  public String company;
  public String photo;
  public String style;
  public String email;
  public String address;
  @SerializedName("user_id")
  public String userId;
  @SerializedName("created_at")
  public String createdAt;
  @SerializedName("updated_at")
  public String updatedAt;
  public String qrCode;

}
