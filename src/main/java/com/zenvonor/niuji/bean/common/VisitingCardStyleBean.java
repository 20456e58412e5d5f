/*
 * Defines the five business card style codes and maps the chosen one to its display name. The
 * style string is stored as given and returned unchanged by getStyle.
 */
package com.zenvonor.niuji.bean.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 名片的风格
 */
public class VisitingCardStyleBean {
    /**
     * A marker annotation with no members; SOURCE retention means it is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleType {
    }

    public static final String STYLE_STANDARD = "standard";
    public static final String STYLE_PERSONALITY = "personality";
    public static final String STYLE_BUSINESS = "business";
    public static final String STYLE_ELEGANCE = "elegance";
    public static final String STYLE_CASUAL = "casual";

    private String style;

    public VisitingCardStyleBean(String style) {
        this.style = style;
    }

    /**
     * Returns the label for a known style and an empty string for any other value; style must not
     * be null, because a switch on a null String throws NullPointerException.
     */
    public String getName() {
        switch (style) {
            case STYLE_BUSINESS:
                return "商务";
            case STYLE_CASUAL:
                return "休闲";
            case STYLE_ELEGANCE:
                return "高雅";
            case STYLE_STANDARD:
                return "标准";
            case STYLE_PERSONALITY:
                return "个性";
            default:
                return "";
        }
    }

    public String getStyle() {
        return style;
    }
}
