/*
 * Gson fills data with tool names mapped to on or off flags, and the map keeps the JSON key order.
 * ToolBean holds one entry for editing: value keeps the server flag while select tracks the user's
 * current choice, so the two can be compared to find changed entries.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class FundToolsResp extends BaseResult {
    private static final long serialVersionUID = 5623595593501250140L;

    /**
     * A LinkedHashMap iterates in insertion order, which for Gson follows the order of keys in the
     * JSON object.
     */
    public LinkedHashMap<String, Boolean> data;

    public static class ToolBean implements Serializable {
        private static final long serialVersionUID = 2513151913135254L;

        private String key;
        private boolean value;
        private boolean select;

        /**
         * The constructor copies value into select, so a new bean starts unchanged. For example,
         * new ToolBean("k", true) followed by setSelect(false) leaves isValue() true and
         * isSelect() false.
         */
        public ToolBean(String key, boolean value) {
            this.key = key;
            this.value = value;
            this.select = value;
        }

        public String getKey() {
            return key;
        }

        public boolean isValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
