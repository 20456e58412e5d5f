/*
 * Gson model for a list of community status entries, with total next to data, where each DataBean
 * implements CommunityItem. Its id and user id come straight from mainId and userId, its name and
 * type from the nested user, and its avatar and description from items, falling back to null or 0
 * when that nested object is absent. isSelected is local selection state that setSelected changes
 * and isEdit compares with status. UserItemBean is also used by CommunitySettingNameResp, so its
 * fields serve both responses.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.bean.common.CommunityItem;

import java.io.Serializable;
import java.util.List;

public class CommunitySettingStatusResp extends BaseResult implements java.io.Serializable {
    private static final long serialVersionUID = -2656643932641235221L;

    public int total;
    public List<DataBean> data;

    public static class DataBean implements Serializable, CommunityItem {
        private static final long serialVersionUID = 4402779421871974319L;
        public int id;
        public int status;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("main_id")
        public String mainId;
        public UsernameBean user;
        public UserItemBean items;
        public String company;
        @SerializedName("user_position")
        public String userPosition;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;

        /**
         * Gson sets this only when the JSON has a key with the same name; otherwise it starts
         * false until setSelected changes it.
         */
        public boolean isSelected;

        @Override
        public boolean getSelected() {
            return isSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Returns true when the selection differs from "status is 1". Status 1 unselected gives
         * true, status 1 selected gives false, status 0 selected gives true, and status 0
         * unselected gives false.
         */
        @Override
        public boolean isEdit() {
            if (status == 1) {
                return !isSelected;
            } else {
                return isSelected;
            }
        }

        @Override
        public String getId() {
            return mainId;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public int getType() {
            // Falls back to 0 when user is missing, the same value an absent type key would leave.
            return null != user ? user.type : 0;
        }

        @Override
        public String getName() {
            return null != user ? user.name : null;
        }

        @Override
        public String getAvatar() {

            return null != items ? items.avatar : null;
        }

        @Override
        public String getDesc() {
            return null != items ? items.introduction : null;
        }
    }


    public static class UserItemBean implements Serializable {
        private static final long serialVersionUID = 3506039552520892669L;

        @SerializedName("user_id")
        public String userId;
        public String avatar;
        public String introduction;
    }

    public static class UsernameBean implements Serializable {
        private static final long serialVersionUID = -1308397102615816447L;

        public String id;
        public int type;
        public String name;
    }


}
