/*
 * Maps a JSON response into named groups of boolean switches and plain string settings. Gson fills
 * the fields by reflection, using each @SerializedName key where one is given and the field name
 * otherwise.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class OptionsResp extends BaseResult implements Serializable {
    private static final long serialVersionUID = 6776772383444841143L;

    /**
     * LinkedHashMap keeps the switches in the order Gson reads them from the JSON object, so code
     * that iterates these maps sees the key order as sent. A missing key leaves the map null.
     */
    public LinkedHashMap<String, Boolean> data;
    public LinkedHashMap<String, Boolean> helper;
    public LinkedHashMap<String, Boolean> workspace;

    @SerializedName("h5_url")
    public String h5Url;
    @SerializedName("fund_tools")
    public LinkedHashMap<String, Boolean> fundTools;
    @SerializedName("review_version_android")
    public String reviewVersionAndroid;
    @SerializedName("platform_url")
    public String platformUrl;
    @SerializedName("invitation_note")
    public String invitationNote;
    @SerializedName("user_type_icon_url_by_null")
    public String userTypeIconUrlByNull;
    @SerializedName("user_type_icon_url_by_operation")
    public String userTypeIconUrlByOperation;
    @SerializedName("user_type_icon_url_by_person")
    public String userTypeIconUrlByPerson;
    @SerializedName("user_type_icon_url_by_business")
    public String userTypeIconUrlByBusiness;
    @SerializedName("user_type_icon_url_by_no_auth")
    public String userTypeIconUrlByNoAuth;
}
