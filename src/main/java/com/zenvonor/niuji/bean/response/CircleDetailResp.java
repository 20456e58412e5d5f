/*
 * Gson model for a single circle's details, with the fields at top level rather than under data.
 * For the circle owner it reuses the studio, user and user-item beans from CircleDetailListResp.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

public class CircleDetailResp extends BaseResult {
    private static final long serialVersionUID = -8422369707655239370L;
    public int id;
    public int type;
    public String title;
    @SerializedName("logo_url")
    public String logoUrl;
    @SerializedName("qr_code")
    public String qrCode;
    public String notice;
    public int cost;
    @SerializedName("term_of_validity_type")
    public int termOfValidityType;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Parsed as a JSON boolean, like is_into on each post in CircleDetailListResp.
     */
    @SerializedName("is_into")
    public boolean isInto;
    @SerializedName("chat_circle_studio")
    public CircleDetailListResp.StudioBean chatCircleStudio;
    @SerializedName("chat_circle_user")
    public CircleDetailListResp.UserBean chatCircleUser;
    @SerializedName("chat_circle_user_item")
    public CircleDetailListResp.UserItemBean chatCircleUserItem;
    /**
     * A missing member_count key leaves this at 0, which cannot be told apart from a real count of
     * zero.
     */
    @SerializedName("member_count")
    public int memberCount;
}
