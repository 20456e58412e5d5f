// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): the fields read from an ID card. The front has
// name, sex, nation, birth, address and ID number; the back has the issuing authority and the validity
// ("2015.01.01-2035.01.01", or ending in "长期").
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class IdCardOcrResult {
    @SerializedName("Name")
    private String name;
    @SerializedName("Sex")
    private String sex;
    @SerializedName("Nation")
    private String nation;
    @SerializedName("Birth")
    private String birth;
    @SerializedName("Address")
    private String address;
    @SerializedName("IdNum")
    private String idNum;
    @SerializedName("Authority")
    private String authority;
    @SerializedName("ValidDate")
    private String validDate;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getAuthority() {
        return authority;
    }

    public String getValidDate() {
        return validDate;
    }
}
