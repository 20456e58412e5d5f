/*
 * Gson fills this response for one fund manager's profile page from JSON. The single payload sits
 * under data, and each nested bean holds one section of that payload. Fields without
 * @SerializedName are matched to JSON keys by their exact Java names under Gson's default naming,
 * so the PascalCase fields expect PascalCase keys. Every nested bean implements Serializable, so
 * Java serialization of the whole tree does not stop at a nested member.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class FundManagerInfoResp extends BaseResult {
    private static final long serialVersionUID = 4913389841914450046L;

    /**
     * Stays null if the payload has no data key, so callers must check it before reaching into the
     * sections.
     */
    public FundManagerInfoBean data;

    public static class FundManagerInfoBean implements Serializable {
        private static final long serialVersionUID = 8383319018024233484L;
        /**
         * Holds the manager's identity and style; product, studio and winner are sibling sections
         * that each may be absent and so null.
         */
        public ManagerBean manager;

        /**
         * 现任基金规模
         */
        public String TotalFundNV;
        /**
         * 现任基金总数
         */
        public int NumberOfFunds;
        /**
         * Kept as the raw string from the server, so any number formatting or parsing is left to
         * the caller.
         */
        public String Performance;

        public ProductBean product;
        public StudioBean studio;
        public WinnerBean winner;

        /**
         * Bound to the snake_case key user_id, unlike the PascalCase keys around it.
         */
        @SerializedName("user_id")
        public String userId;
    }

    public static class ManagerBean implements Serializable {
        private static final long serialVersionUID = -6389446267018788316L;
        /**
         * An int, so a missing key gives 0 rather than null.
         */
        public int PersonalCode;
        public String ChineseName;
        public String ExperienceTime;
        public String ExperienceTimeII;
        /**
         * manager_style and manager_tag share the same bean type, so each reads its own
         * PersonalCode and ManagerTagName pair.
         */
        public ManagerTagBean manager_style;
        public ManagerTagBean manager_tag;
        public ManagerCompanyBean manager_company;
        public String Background;
    }

    public static class ManagerTagBean implements Serializable {
        private static final long serialVersionUID = 6215894917765554697L;
        public int PersonalCode;
        public String ManagerTagName;
    }

    public static class ManagerCompanyBean implements Serializable {
        private static final long serialVersionUID = 8131378491089738800L;
        public String InvestAdvisorAbbrName;
        public String InvestAdvisorName;
        public int laravel_through_key;
        public int InvestAdvisorCode;
    }

    public static class ProductBean implements Serializable {
        private static final long serialVersionUID = -281083060735200117L;
        public String ChiNameAbbr;
        public String SecuCode;
    }

    public static class StudioBean implements Serializable {
        private static final long serialVersionUID = -55679836198236250L;
        public String url;
        /**
         * Only these two fields are renamed; url is read from a key of the same name.
         */
        @SerializedName("logo_url")
        public String logoUrl;
        @SerializedName("is_following")
        public boolean isFollowing;
    }

    public static class WinnerBean implements Serializable {
        private static final long serialVersionUID = 7357541849495400362L;
        /**
         * The three counts are primitive ints, so a missing key reads as 0.
         */
        public int winner1;
        public int winner2;
        public int winner3;
    }

}
