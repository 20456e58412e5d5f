/*
 * Gson fills this response with four groups of tools, each bound through @SerializedName to a
 * non-ASCII JSON key written as Unicode escapes. Every group is a list of FundToolsBean, which
 * carries an id, a title and a per-tool config. A static lookup turns a numeric tool id into a
 * display label.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FundToolsDetailResp extends BaseResult {

    private static final long serialVersionUID = -2047046019083469703L;

    /**
     * The JSON key must match the escaped string exactly, so changing it breaks binding and leaves
     * this list null.
     */
    @SerializedName("\u5de5\u4f5c\u53f0")
    public List<FundToolsBean> workspace;

    @SerializedName("\u6570\u636e\u5206\u6790")
    public List<FundToolsBean> data;

    @SerializedName("\u57fa\u91d1\u5de5\u5177")
    public List<FundToolsBean> fundTools;

    /**
     * Like the other three groups, this list is null whenever its key is missing from the payload.
     */
    @SerializedName("\u83b7\u5ba2\u52a9\u624b")
    public List<FundToolsBean> helper;

    public static class FundToolsBean implements Serializable {

        private static final long serialVersionUID = -4876637734772153493L;

        public int id;
        public String title;

        /**
         * Bound to config_option; null when the key is absent, so callers must check it before
         * reading androidByToolStatus.
         */
        @SerializedName("config_option")
        public ToolConfig config;

        /**
         * Maps a tool id to its label through the switch. There are 26 cases, covering ids 0 to 9,
         * 13 to 19, 21, 23 to 26 and 28 to 31; any other id, such as 12 or a negative value,
         * returns the empty string from the initial value. The method is static, so it does not
         * read this bean's id.
         */
        public static String getToolNameByToolId(int toolId) {
            // Starting from the empty string is what makes unmatched ids return "" instead of
            // null.
            String result = "";
            switch (toolId) {
                case 7:
                    result = "\u6d3b\u52a8";
                    break;
                case 4:
                    result = "\u65e9\u62a5";
                    break;
                case 2:
                    result = "\u6d77\u62a5";
                    break;
                case 1:
                    result = "\u540d\u7247";
                    break;
                case 30:
                    result = "\u53ef\u89c6\u5316\u770b\u677f";
                    break;
                case 31:
                    result = "经验周报";
                    break;
                case 0:
                    result = "\u5de5\u5177";
                    break;
                case 5:
                    result = "\u8bfe\u7a0b";
                    break;
                case 28:
                    result = "\u7ebf\u7d22";
                    break;
                case 3:
                    result = "\u8f6c\u53d1\u52a9\u624b";
                    break;
                case 6:
                    result = "\u77ed\u89c6\u9891";
                    break;
                case 9:
                    result = "\u5ba2\u6237\u7ba1\u7406";
                    break;
                case 8:
                    result = "\u76f4\u64ad";
                    break;
                case 13:
                    result = "\u725b\u80a1\u9009\u57fa";
                    break;
                case 17:
                    result = "\u76ee\u6807\u5bfb\u57fa";
                    break;
                case 18:
                    result = "\u70ed\u95e8\u4e3b\u9898";
                    break;
                case 16:
                    result = "\u5b9e\u65f6\u70ed\u699c";
                    break;
                case 15:
                    result = "\u6761\u4ef6\u9009\u57fa";
                    break;
                case 14:
                    result = "\u6307\u6570\u4f30\u503c";
                    break;
                case 29:
                    result = "\u8425\u9500\u7edf\u8ba1";
                    break;
                case 19:
                    result = "\u57fa\u91d1\u5bf9\u6bd4";
                    break;
                case 21:
                    result = "\u57fa\u91d1\u7ecf\u7406\u5bf9\u6bd4";
                    break;
                case 23:
                    result = "\u57fa\u91d1\u516c\u53f8\u5bf9\u6bd4";
                    break;
                case 25:
                    result = "\u57fa\u91d1";
                    break;
                case 26:
                    result = "\u4fdd\u9669";
                    break;
                // Case 24 has no break and flows into default, which only breaks, so its assigned
                // label is what the method returns.
                case 24:
                    result = "\u52a8\u6001";
                default:
                    break;

            }
            return result;
        }
    }

    public static class ToolConfig implements Serializable {
        private static final long serialVersionUID = 826204706143989525L;

        @SerializedName("android_by_tool_status")
        public int androidByToolStatus;
    }
}
