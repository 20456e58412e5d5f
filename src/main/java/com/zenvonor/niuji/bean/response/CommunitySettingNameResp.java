/*
 * Gson model for community-setting entries that implement CommunityItem, so list code can handle
 * them the same way as CommunitySettingStatusResp.DataBean. Each DataBean takes its id from the
 * nested communityStatus and its user id, avatar and description from items, returning null when
 * the nested object is missing. It also keeps a local isSelected flag that setSelected changes and
 * isEdit compares with the server status.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.bean.common.CommunityItem;

import java.io.Serializable;
import java.util.List;

public class CommunitySettingNameResp extends BaseResult implements java.io.Serializable {
    private static final long serialVersionUID = 4146358364570613547L;

    public List<DataBean> data;

    public static class CommunityStatusBean implements Serializable{
        private static final long serialVersionUID = 4719202504730382509L;
        public int id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("main_id")
        public String mainId;
        public int status;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class DataBean implements Serializable, CommunityItem {
        private static final long serialVersionUID = -8506985826325321081L;

        public int id;
        public int type;
        public String name;
        @SerializedName("community_status")
        public CommunityStatusBean communityStatus;

        /**
         * This reuses CommunitySettingStatusResp.UserItemBean, which supplies userId, avatar and
         * introduction.
         */
        public CommunitySettingStatusResp.UserItemBean items;

        /**
         * Local selection state. Gson fills it only when the JSON has a key with the same name;
         * otherwise it starts false.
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
         * Returns true when the selection differs from "status is 1". Status 1 with nothing
         * selected gives true, and any other status with the item selected gives true. A null
         * communityStatus gives isSelected, the same result as a status other than 1.
         */
        @Override
        public boolean isEdit() {

            if (null != communityStatus) {
                if (communityStatus.status == 1) {
                    return !isSelected;
                } else {
                    return isSelected;
                }
            }

            return isSelected;
        }

        @Override
        public String getId() {
            return null != communityStatus ? communityStatus.mainId : null;
        }

        @Override
        public String getUserId() {
            return null != items ? items.userId : null;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getName() {
            return name;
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
}
