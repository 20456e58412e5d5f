/*
 * Serializable event carrying a course list's filter state: which filter changed, its source,
 * price range, sort key, course type, and reset and menu flags. The nested CourseType, SortOption
 * and PriceRange supply the fixed options a filter UI lists and map their codes to Chinese display
 * labels. type holds a CourseType code and sort holds a SortOption key, so both sides rely on
 * those shared values.
 */
package com.zenvonor.niuji.broadcast.event;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CourseFilterEvent implements Serializable {

    /**
     * A fixed UID keeps previously serialized instances readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = 461841676703748159L;

    private String from;

    private int filterType;

    /**
     * true选中价格tag筛选
     */
    private boolean priceTagSelected;

    private double minPrice;
    private double maxPrice;

    private boolean reset;

    /**
     * 排列排序条件
     */
    private String sort;

    /**
     * 课程类型
     * {@link CourseType}
     */
    private int type;

    /**
     * 筛选窗口是否展开过
     */
    private boolean menuOpen;

    /**
     * Assigns every field as given, without validation; minPrice is not checked against maxPrice.
     */
    public CourseFilterEvent(String from, int filterType, boolean priceTagSelected,
            double minPrice, double maxPrice,
            boolean reset, String sort, int type, boolean menuOpen) {
        this.from = from;
        this.filterType = filterType;
        this.priceTagSelected = priceTagSelected;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.reset = reset;
        this.sort = sort;
        this.type = type;
        this.menuOpen = menuOpen;
    }

    /**
     * Source retention means the check is lint-only and is not enforced at runtime.
     */
    @IntDef({
            FILTER_TYPE_COURSE_TYPE,
            FILTER_TYPE_SORT,
            FILTER_TYPE_PRICE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterTag{}

    public static final int FILTER_TYPE_COURSE_TYPE = 0;
    public static final int FILTER_TYPE_SORT = 1;
    public static final int FILTER_TYPE_PRICE = 2;

    public int getFilterType() {
        return filterType;
    }

    public String getFrom() {
        return from;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public boolean isPriceTagSelected() {
        return priceTagSelected;
    }

    public boolean isReset() {
        return reset;
    }

    public void setFilterType(@FilterTag int filterType) {
        this.filterType = filterType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * The argument order is min then max, the reverse of the assignment order.
     */
    public void setPrice(double min, double max) {
        this.maxPrice = max;
        this.minPrice = min;
    }

    public void setPriceTagSelected(boolean priceTagSelected) {
        this.priceTagSelected = priceTagSelected;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static class CourseType {
        private final int type;

        public CourseType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns a new list on each call, with codes 0, 1 and 2 in display order.
         */
        public static List<CourseType> getTypeList() {
            List<CourseType> list = new ArrayList<>();
            list.add(new CourseType(0));
            list.add(new CourseType(1));
            list.add(new CourseType(2));
            return list;
        }

        public String getTypeText() {
            return getTextByType(type);
        }

        /**
         * default shares case 0's label, so an unknown code such as 5 shows the all-types text.
         */
        public static String getTextByType(int type) {
            switch (type) {
                case 0:
                default:
                    return "全部类型";
                case 1:
                    return "视频课程";
                case 2:
                    return "公开课";
            }
        }

    }

    public static class SortOption {
        private final String sort;

        public SortOption(String sort) {
            this.sort = sort;
        }

        public String getSort() {
            return sort;
        }

        /**
         * A leading "-" marks descending order: "-course_price" gives high-to-low, "course_price"
         * gives low-to-high.
         */
        public static List<SortOption> getSortList() {
            List<SortOption> list = new ArrayList<>();
            list.add(new SortOption("-play"));
            list.add(new SortOption("-count_sales"));
            list.add(new SortOption("-course_price"));
            list.add(new SortOption("course_price"));
            return list;
        }

        public String getSortText() {
            // Unlike getTextBySort, this has no null check, so sort must be non-null here; an
            // unknown key falls to the default label.
            switch (sort) {
                case "-play":
                default:
                    return "综合排序";
                case "-count_sales":
                    return "销量排序";
                case "-course_price":
                    return "价格从高到低";
                case "course_price":
                    return "价格从低到高";
            }
        }

        /**
         * Both null and unknown keys return the default, comprehensive-sort label.
         */
        public static String getTextBySort(String sort) {
            if (sort == null) return "综合排序";
            switch (sort) {
                case "-play":
                default:
                    return "综合排序";
                case "-count_sales":
                    return "销量排序";
                case "-course_price":
                    return "价格从高到低";
                case "course_price":
                    return "价格从低到高";

            }

        }
    }

    public static class PriceRange {
        private double minPrice;
        private double maxPrice;
        private String title;

        /**
         * Private, so getList is the only source of instances; the first parameter becomes
         * minPrice.
         */
        private PriceRange(double mix, double max, String title) {
            this.maxPrice = max;
            this.minPrice = mix;
            this.title = title;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Neighbouring ranges share their endpoints (50 ends the first and starts the second), and
         * the last range tops out at 1000000.
         */
        public static List<PriceRange> getList(){
            List<PriceRange> list = new ArrayList<>();
            list.add(new PriceRange(0, 50, "¥50及以下"));
            list.add(new PriceRange(50, 100, "¥50-¥100"));
            list.add(new PriceRange(100, 200, "¥100-200"));//起始和结束用"-"
            list.add(new PriceRange(200, 300, "¥200-300"));
            list.add(new PriceRange(300, 500, "¥300-500"));
            list.add(new PriceRange(500, 1000000, "¥500及以上"));
            return list;
        }
    }

}
