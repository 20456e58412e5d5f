/*
 * Holds an industry-allocation response in plain public fields. data maps each key to an
 * IndustryBean, which has a year and four quarterly lists of QuarterBean rows, each giving an end
 * date, an industry name and a market-value ratio. Because data is a LinkedHashMap, iterating it
 * returns keys in the order they were added during parsing.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class IndustryResp extends BaseResult {
    private static final long serialVersionUID = 960017806396584309L;

    /**
     * 出参
     * 是	array	返回数据
     */
    public LinkedHashMap<String, IndustryBean> data;

    /**
     * 行业数据
     */
    public static class IndustryBean implements Serializable {
        private static final long serialVersionUID = -6518712844133896456L;

        public String year;

        public List<QuarterBean> Q1;

        public List<QuarterBean> Q2;

        public List<QuarterBean> Q3;

        public List<QuarterBean> Q4;
    }

    /**
     * 季度数据
     */
    public static class QuarterBean implements Serializable {
        private static final long serialVersionUID = 8548766679602116442L;

        /**
         * 否	string	数据截至日期
         */
        public String EndDate;
        /**
         * 否	string	行业分类名称
         */
        public String IndustryName;
        /**
         * 是	string	市值占比
         */
        public String MarketValueRatio;

        /**
         * Equality checks only IndustryName, so two rows with the same name but different dates or
         * ratios match in List.contains or a HashSet. The getClass check excludes subclasses, and
         * two null names count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            QuarterBean that = (QuarterBean) o;
            return Objects.equals(IndustryName, that.IndustryName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(IndustryName);
        }
    }
}
