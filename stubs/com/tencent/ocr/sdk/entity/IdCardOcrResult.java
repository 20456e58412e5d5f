// Stand-in for Tencent Cloud OCR SDK (local AARs in no registry): the fields read from an ID card that the app
// reads. The front has name and ID number; the back has the validity ("2015.01.01-2035.01.01", or ending in "长期").
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class IdCardOcrResult {
    @SerializedName("Name")
    private String name;
    @SerializedName("IdNum")
    private String idNum;
    @SerializedName("ValidDate")
    private String validDate;

    public String getName() {
        return name;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getValidDate() {
        return validDate;
    }
}
