/*
 * Maps one company record whose PascalCase fields match their JSON keys exactly. It also holds a
 * nested StudioBean, which PrivateFundDetailResp reuses.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class PrivateCompanyResp extends BaseResult {
    private static final long serialVersionUID = -7044505054648316094L;

    public static class StudioBean implements Serializable {
        private static final long serialVersionUID = -2346392678772792326L;

        @SerializedName("user_id")
        public String userId;
        @SerializedName("user_name")
        public String userName;
        public String avatar;
        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("chat_name")
        public String chatName;
        @SerializedName("chat_status")
        public int chatStatus;
        public String name;
        public String url;
    }

    public static class PrivateCompanyData implements Serializable {
        private static final long serialVersionUID = 604892089190008456L;

        /**
         * AssetMgtRange and EmployeeNum are ints. A JSON null leaves them 0, and a fractional or
         * non-numeric value makes Gson throw. The other figures stay strings as sent.
         */
        public int AssetMgtRange;
        public String ManageFundType;
        public String CompanyAbbr;
        public String AmacMemberType;
        public String EstablishmentDate;
        public String InvestStrategy;
        public String GeneralManager;
        public String LegalPersonRepr;
        public String OfficeCity;
        public String RegisterNum;
        public String RegCapital;
        public String RegCity;
        public String ActulCapital;
        public int EmployeeNum;
        public String JoinDate;
        public String CompanyName;

        /**
         * studio is null when its key is absent, so callers must check it before reading its chat
         * or URL fields.
         */
        public StudioBean studio;
    }

    public PrivateCompanyData data;
}
