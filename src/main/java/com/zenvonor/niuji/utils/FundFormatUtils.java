package com.zenvonor.niuji.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 基金数值格式化。Every method takes the server's decimal text and returns it rounded to the
 * given number of places; empty or non-numeric text gives null.
 */
public class FundFormatUtils {

    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    private static final BigDecimal TEN_THOUSAND = BigDecimal.valueOf(10000);
    private static final BigDecimal HUNDRED_MILLION = BigDecimal.valueOf(100000000);

    private FundFormatUtils() {
    }

    /**
     * value rounded half up to scale places: ("1.23456", 4) gives 1.2346.
     */
    public static BigDecimal formatFund(String value, int scale) {
        BigDecimal decimal = parse(value, false);
        return decimal == null ? null : decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * value rounded down to scale places, so it never exceeds the source: ("10.239", 2) gives
     * 10.23.
     */
    public static BigDecimal formatFundDown(String value, int scale) {
        BigDecimal decimal = parse(value, false);
        return decimal == null ? null : decimal.setScale(scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * A ratio as a percent number: ("0.1234", 2) gives 12.34.
     */
    public static BigDecimal formatFundPercent(String value, int scale) {
        BigDecimal decimal = parse(value, false);
        return decimal == null ? null : decimal.multiply(HUNDRED).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * An amount in yuan as 万 (ten thousands): ("125000", 2) gives 12.50.
     */
    public static BigDecimal formatFund10Thousand(String value, int scale) {
        BigDecimal decimal = parse(value, false);
        return decimal == null ? null : decimal.divide(TEN_THOUSAND, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A fund scale in yuan as 亿 (hundred millions): ("1250000000", 2) gives 12.50.
     */
    public static BigDecimal formatFundScale(String value, int scale) {
        BigDecimal decimal = parse(value, false);
        return decimal == null ? null : decimal.divide(HUNDRED_MILLION, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A growth rate that is already a percent number, at two places: "1.234" gives 1.23. With
     * strict, text that is not a number throws NumberFormatException instead of giving null.
     */
    public static BigDecimal formatDailyGrowthRate(String value, boolean strict) {
        BigDecimal decimal = parse(value, strict);
        return decimal == null ? null : decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A growth rate given as a ratio, as a percent number at two places: "0.01234" gives 1.23.
     * With strict, text that is not a number throws NumberFormatException instead of giving null.
     */
    public static BigDecimal formatDailyGrowthRatePercent(String value, boolean strict) {
        BigDecimal decimal = parse(value, strict);
        return decimal == null ? null : decimal.multiply(HUNDRED).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static BigDecimal parse(String value, boolean strict) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            if (strict) {
                throw e;
            }
            return null;
        }
    }
}
