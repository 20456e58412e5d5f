/*
 * Parses a list of InvitationBean rows, each with an integer id, a role and a company reference.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class InvitationsListResp extends BaseResult {
    private static final long serialVersionUID = -4932389365773169243L;

    /**
     * id : 1
     */
    public List<InvitationBean> data;


    public static class InvitationBean implements Serializable {
        private static final long serialVersionUID = -8565178659723657787L;

        public int id;
        public int role;
        /**
         * The company_name key holds an object, not a string. It is parsed into CompanyBean, whose
         * own company_name field carries the text, so read it as companyName.companyName.
         */
        @SerializedName("company_name")
        public CompanyBean companyName;
    }

    public static class CompanyBean implements Serializable {
        private static final long serialVersionUID = -8357462130368109653L;

        @SerializedName("company_name")
        public String companyName;
    }


}
