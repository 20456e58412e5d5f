/*
 * Holds a sign-up response for Gson that keeps the sign-up record's fields at the response root
 * rather than under data. The fields match SignUpCourseBean in OfflineSignListResp, except that
 * there is no sign_up_number.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * 课程报名
 */
public class OfflineCourseSignResp extends BaseResult {


    public String id;
    @SerializedName("product_id")
    public String productId;
    public String name;
    @SerializedName("phone_number")
    public String phoneNumber;
    public String position;
    public String company;
    @SerializedName("user_id")
    public String userId;
    /**
     * Both are ints that stay 0 when their keys are missing.
     */
    @SerializedName("is_success")
    public int isSuccess;
    @SerializedName("is_sign_in")
    public int isSignIn;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;


    private static final long serialVersionUID = 7482522376509293437L;
}
