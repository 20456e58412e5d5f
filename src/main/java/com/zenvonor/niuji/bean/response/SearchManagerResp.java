/*
 * Maps a fund manager search reply and lets its entries be sorted by the pinyin initial of the
 * manager's Chinese name. getGroupName derives that initial, and compareTo orders beans by it
 * alone, so sorting the data list gathers managers under their letters.
 */
package com.zenvonor.niuji.bean.response;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchManagerResp extends BaseResult {


    private static final long serialVersionUID = -7157599365047024944L;
    public List<SearchManagerBean> data;

    public static class SearchManagerBean implements Serializable, Comparable<SearchManagerBean> {

        private static final long serialVersionUID = 283095488413336737L;

        public String PersonalCode;
        public String ChineseName;

        @SerializedName("manager_company")
        public ManagerCompanyBean company;

        /**
         * First letter of the pinyin of the name's first character, or "" when there is no name.
         */
        public String getGroupName() {
            // Trimming before the empty check sends a null, empty or whitespace-only name to the
            // "" branch.
            if (ChineseName != null && !TextUtils.isEmpty(ChineseName.trim())) {
                // Trims again so a leading space is not taken as the first character. For example,
                // " 张三" trims to "张三", its first character 张 gives the pinyin "ZHANG", and
                // substring keeps "Z".
                return Pinyin.toPinyin(ChineseName.trim().charAt(0)).substring(0,1);
            }
            return "";
        }

        @Override
        public int compareTo(SearchManagerBean searchManagerBean) {
            // Only the initials are compared, so two managers under the same letter compare as 0
            // and keep their input order under a stable sort. An empty name gives "", which sorts
            // ahead of every letter.
            return getGroupName().compareTo(searchManagerBean.getGroupName());
        }
    }

    public static class ManagerCompanyBean implements Serializable {
        private static final long serialVersionUID = 3835576350612401468L;
        public String InvestAdvisorAbbrName;
    }
}
