/*
 * Holds a customer-list response for Gson, where data is a list of DataBean entries. Each entry
 * ties a customer to a user record, a clue with a times count, the customer and follow-up user as
 * id-and-name pairs, and a list of title-value pairs in res. DataBean also extends BaseResult, so
 * each entry carries whatever fields that base class declares.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 潜客数据
 */
public class NewCustomerListResp extends BaseResult {

    public List<DataBean> data;

    private static final long serialVersionUID = -7651949855054114011L;

    public static class DataBean extends BaseResult implements Serializable {

        public int id;
        public String level;
        public String time;
        public String type;
        public UserBean user;
        @SerializedName("user_id")
        public String userId;
        public CluesBean clue;
        @SerializedName("customer_name")
        public CustomerNameBean customerName;
        /**
         * followUpUserName reuses CustomerNameBean, so it holds an id as well as a name, and
         * followUpUserId repeats that id as a plain string.
         */
        @SerializedName("follow_up_user_name")
        public CustomerNameBean followUpUserName;
        @SerializedName("follow_up_user_id")
        public String followUpUserId;
        @SerializedName("parent_customer_id")
        public String parentCustomerId;
        public List<ResBean> res;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("risk_tolerance")
        public String riskTolerance;
        /**
         * The key main_customer_name fills a field named mainUserName, so search for the key
         * rather than the field name when matching server output.
         */
        @SerializedName("main_customer_name")
        public String mainUserName;
        @SerializedName("user_item")
        public CluesResp.UserItemBean userItem;

        private static final long serialVersionUID = -3544719822127851117L;
    }

    public static class UserBean implements Serializable {

        public String id;
        @SerializedName("phone_number")
        public String phoneNumber;

        private static final long serialVersionUID = -5438850801252143265L;
    }

    public static class CluesBean implements Serializable {

        @SerializedName("customer_id")
        public String customerId;
        public int times;

        private static final long serialVersionUID = 7070225864492847941L;
    }

    public static class CustomerNameBean implements Serializable {

        public String id;
        public String name;

        private static final long serialVersionUID = 7535916497063085816L;
    }

    /**
     * A generic title-value pair, so res can hold any number of labelled fields, kept in the order
     * of the JSON array.
     */
    public static class ResBean implements Serializable {

        @SerializedName("field_title")
        public String fieldTitle;
        public String value;

        private static final long serialVersionUID = 2050562758283505706L;
    }


}
