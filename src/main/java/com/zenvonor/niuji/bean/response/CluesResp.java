/*
 * Gson model for a page of clue records. It has the same paging fields as CluesListResp but richer
 * DataBean rows that nest an adviser, a user, a customer and the user's chat profile. Each
 * DataBean is a MultiItemEntity that reports one fixed view type, so a multi-item adapter renders
 * every row with the same layout. UserItemBean, UserBean and CustomerBean are this class's own
 * nested types, separate from the classes with the same names elsewhere.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CluesResp extends BaseResult {
    private static final long serialVersionUID = -789749806828983433L;

    @SerializedName("current_page")
    public int currentPage;
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("per_page")
    public int perPage;
    @SerializedName("first_page_url")
    public String firstPageUrl;
    @SerializedName("last_page_url")
    public String lastPageUrl;
    @SerializedName("next_page_url")
    public String nextPageUrl;
    @SerializedName("prev_page_url")
    public String prevPageUrl;
    /**
     * Here the annotation repeats the field name, which keeps the JSON key fixed even if the Java
     * field is renamed.
     */
    @SerializedName("total")
    public int total;


    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("path")
    public String path;
    @SerializedName("from")
    public int from;
    @SerializedName("to")
    public int to;


    public static class UserItemBean implements Serializable{
        private static final long serialVersionUID = 8503312955477295069L;

        /**
         * This is an int here, while CircleDetailListResp.UserItemBean reads chat_status as a
         * String.
         */
        @SerializedName("chat_status")
        public int chatStatus;
        @SerializedName("chat_name")
        public String chatName;
        public String avatar;

    }

    public static class UserBean implements Serializable{
        private static final long serialVersionUID = 5510645199839106751L;
        public String id;
        public String name;
        @SerializedName("phone_number")
        public String phoneNumber;
    }


    public static class CustomerBean implements Serializable{
        private static final long serialVersionUID = -4233826963042865839L;
        public String id;
        @SerializedName("phone_number")
        public String phoneNumber;
        @SerializedName("risk_tolerance")
        public String riskTolerance;
    }


    public static class DataBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = -7270410994285944357L;

        @SerializedName("user_id")
        public String userId;
        public String type;
        @SerializedName("customer_id")
        public String customerId;
        public int times;
        @SerializedName("main_id")
        public String mainId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;



        public String item;
        public int id;
        @SerializedName("risk_tolerance")
        public String riskTolerance;
        public String level;
        /**
         * Parsed as a JSON boolean, while most other flags in these beans are ints.
         */
        @SerializedName("is_customer")
        public boolean isCustomer;
        @SerializedName("difference_time")
        public int differenceTime;
        /**
         * adviser and user share UserBean, so both read the same id, name and phone_number keys,
         * and either can be null when its object is absent.
         */
        public UserBean adviser;
        public UserBean user;
        public CustomerBean customer;


        @SerializedName("user_item")
        public UserItemBean userItem;
        /**
         * Returns 13 for every row, whatever its type or content.
         */
        @Override
        public int getItemType() {
            return 13;
        }
    }
}
