/*
 * Static helpers for an Android app that turn numbers, money, durations and timestamps into
 * display strings. They also validate user input such as phone numbers, bank cards, ID numbers,
 * passwords and e-mail addresses with regular expressions, and provide random strings, URL query
 * parsing, HTML wrapping and stripping, and MD5 hex digests. No state is shared: each call builds
 * its own formatter, Pattern or Random. Some helpers chain: checkBankCard uses
 * getBankCardCheckCode, formatString and getDecimal round through formatDouble, mobileHide uses
 * isMobileNO, and replaceSymbolMiddleAsterisk uses isEmpty and replaceSymbol. Resource-based
 * formatting goes through the application object from NiujiApp.getApp().
 */
package com.zenvonor.niuji.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {
    /**
     * One or more digits, then optionally one character and at most one digit. The dot is not
     * escaped, so any single character is accepted in that position. The anchors make findMatch
     * test the whole string.
     */
    private static final String DECIMAL_PATTERN = "^[0-9]+(.[0-9]{0,1})?$";
    /**
     * The star allows zero digits, so an empty string also satisfies isInteger.
     */
    private static final String INTEGER_PATTERN = "^[0-9]*$";

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param timeStamp
     * @return
     */
    public static String TimeStamp2Date(String timeStamp) {
        // The input is read as whole seconds and scaled to milliseconds. A non-numeric string
        // throws NumberFormatException.
        Long timeLong = Long.parseLong(timeStamp) * 1000L;
        // The output uses the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeLong));
    }

    /**
     * find() succeeds on any matching substring, so callers need ^ and $ anchors to test the whole
     * input.
     */
    private static boolean findMatch(String regex, String input) {
        CharSequence inputStr = input;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.find();
    }

    public static boolean agentRewardPercentIsOk(String priceTag) {
        // Either one or more groups of a digit 1-7 with an optional second digit, followed by an
        // optional single decimal digit, or the literal forms 80 and 80.0. For example, "5" and
        // "79.5" match, while "0.5" fails because the first digit must be 1-7.
        String regEx = "^(([1-7]\\d?)+(\\.[0-9])?|80|80.0)$";
        return priceTag.matches(regEx);
    }

    /**
     * 转换成货币格式
     *
     * @param amount
     * @return
     */
    public static String asCurrency(double amount) {
        // Casting to long and comparing detects a value with no fractional part. For example,
        // 1234.0 gives "1,234" and 1234.5 gives "1,234.5". The fractional pattern keeps at most
        // two decimals and drops trailing zeros. Separators follow the default locale.
        if ((long) amount == amount) {
            return new DecimalFormat("###,###").format((long)amount);
        } else {
            return new DecimalFormat("###,##0.##").format(amount);
        }
    }

    /**
     * 加千位分隔符并保留两位小数
     * @param amount
     * @return
     */
    public static String asCurrencyDecimal(double amount) {
        // Always shows two decimals with grouping, so 1234.5 becomes "1,234.50" and 0.5 becomes
        // "0.50".
        return new DecimalFormat("###,##0.00").format(amount);
    }

    public static String asCurrencyNoSplit(double amount) {
        // Whole values print as plain integers with no grouping (12.0 gives "12"), and other
        // values get exactly two decimals (12.5 gives "12.50").
        if ((long) amount == amount){
            return String.valueOf((long)amount);
        }else{
            return new DecimalFormat("#0.00").format(amount);
        }
    }

    /**
     * 不去掉fraction 000
     * @param amount
     * @return
     */
    public static String asCurrencyNoSplitWithZero(double amount) {
        // Always shows two decimals without grouping, even for whole values: 12 gives "12.00".
        return new DecimalFormat("#0.00").format(amount);
    }

    public static String asCurrencyStripTrailingZeros(double amount) {
        // Produces the same output as asCurrency: 1234.0 gives "1,234" and 1234.56 gives
        // "1,234.56".
        if ((long) amount == amount) {
            return new DecimalFormat("###,###").format((long)amount);
        } else {
            return new DecimalFormat("###,##0.##").format(amount);
        }
    }

    public static String asCurrencyWithUnit(double amount) {
        // Prefixes the currency sign to the two-decimal form, so 5 gives "¥5.00".
        return "¥" + asCurrencyNoSplitWithZero(amount);
    }

    /**
     * 毫秒时长转字符串；showUnit 为 true 时输出如 1h05min、5min、30s，否则输出如 1:05:30、5:30
     */
    public static String formatDuration(long duration, boolean showUnit) {
        int fHour = 0;
        int fMinute = 0;
        int fSecond = 0;

        // The sign is recorded and the absolute value is split, so the minus appears once, in
        // front of the whole result.
        boolean minus = duration < 0;
        duration = Math.abs(duration);

        // Milliseconds are truncated to whole seconds before splitting. For example, 3,930,000 ms
        // is 3930 s, which is 30 s, 5 min and 1 h.
        duration = duration / 1000;
        fSecond = (int) (duration % 60);
        duration = duration / 60;
        fMinute = (int) (duration % 60);
        duration = duration / 60;
        // After the last division, duration holds whole hours, so the duration > 0 tests below
        // mean "at least one hour".
        fHour = (int) (duration);
        // Locale.US keeps the digits ASCII on any device locale, and the pattern "00" pads minutes
        // and seconds to two digits.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        df.applyPattern("00");
        // With units, only the largest parts are shown: 1 h 5 min 30 s gives "1h05min", 5 min 30 s
        // gives "5min", and 30 s gives "30s". Without units, the same values give "1:05:30",
        // "5:30" and "0:30".
        return showUnit ? (duration > 0 ? (minus ? "-" : "") + fHour + "h" + df.format(fMinute) + "min" : fMinute > 0 ? (minus ?
                "-" : "") + fMinute + "min" : (minus ? "-" : "") + fSecond + "s")
                : (duration > 0 ? (minus ? "-" : "") + fHour + ":" + df.format(fMinute) + ":" + df.format(fSecond)
                : (minus ? "-" : "") + fMinute + ":" + df.format(fSecond));
    }

    public static boolean checkBankCard(String bankCard) {
        // The length limits of 15 to 19 include the trailing check digit.
        if (bankCard.length() < 15 || bankCard.length() > 19) {
            return false;
        }

        // The expected check digit is computed from every character except the last. 'N' means the
        // body had a non-digit or was blank.
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    public static String cutTime(String time) {
        // Returns the text before the first space and drops the rest. Input that starts with a
        // space yields "".
        if (time.contains(" ")) {
            String[] cutStrings = time.split(" ");
            return cutStrings[0];
        } else {
            return time;
        }
    }

    public static String formatCommentNum(int num) {
        int wan = 10000;
        String minAmount = "";
        // Counts above 99,999,000 are capped at a fixed label.
        if (num > 99999000) {
            minAmount = "9999.9w+";
        } else {
            if (num >= 10000) {
                BigDecimal bigA = BigDecimal.valueOf(wan);
                BigDecimal bigB = BigDecimal.valueOf(num);
                // The count is divided by 10,000 to one decimal, rounded down, and trailing zeros
                // are stripped. For example, 12,345 gives "1.2w" and 20,000 gives "2w".
                // toPlainString makes 100,000 print as "10w" instead of exponent form.
                minAmount = bigB.divide(bigA, 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "w";
            } else {
                minAmount = String.valueOf(num);
            }
        }
        return minAmount;
    }

    /**
     * 格式化小数
     *
     * @param data     将要转换的小数
     * @param fraction 保留的位数
     * @return
     */
    public static String formatDecimal(BigDecimal data, int fraction) {
        // A null value gives an empty string instead of throwing.
        if (null == data) {
            return "";
        }
        if (fraction <= 0) {
            // A fraction of zero or less rounds half-up to an integer: 2.5 gives "3". Stripping
            // and toPlainString make 100 print as "100", not "1E+2".
            return data.setScale(0, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        }
        // The value is rounded half-up first, so DecimalFormat, which defaults to half-even, only
        // prints a value that is already rounded.
        data = data.setScale(fraction, BigDecimal.ROUND_HALF_UP);
        StringBuilder sb = new StringBuilder("0.");
        for (int i = 0; i < fraction; i++) {
            sb.append("0");
        }
        // For fraction 2 the pattern is "0.00#". The value already has exactly two decimals, so
        // 1.005 gives "1.01" and 3 gives "3.00". The pattern has no grouping.
        sb.append("#");
        DecimalFormat df = new DecimalFormat(sb.toString());
        return df.format(data);
    }

    /**
     * 格式化小数
     *
     * @param data         将要转换的小数
     * @param fraction     保留的位数
     * @param roundingMode 舍入模式
     * @return
     */
    public static String formatDecimal(BigDecimal data, int fraction, int roundingMode) {
        if (null == data) {
            return "";
        }
        if (fraction <= 0) {
            return data.setScale(0, roundingMode).stripTrailingZeros().toPlainString();
        }
        data = data.setScale(fraction, roundingMode);
        StringBuilder sb = new StringBuilder("0.");
        for (int i = 0; i < fraction; i++) {
            sb.append("0");
        }
        sb.append("#");
        DecimalFormat df = new DecimalFormat(sb.toString());
        return df.format(data);
    }

    public static double formatDouble(double pDouble) {
        // Rounds half-up to one decimal.
        return formatDouble(pDouble, 1);
    }

    /**
     * 格式化Double类型数据，自动去除小数位后的无效0
     *
     * @param index 小数位数
     * @param pD    格式化数据
     * @return 格式化后的数据
     */
    public static double formatDouble(double pD, int index) {
        // new BigDecimal(double) keeps the exact binary value. Because 2.675 is stored slightly
        // below that number, it rounds to 2.67 at index 2. The result is a double again, so the
        // rounded value may not be exactly representable.
        BigDecimal bd = new BigDecimal(pD);
        bd = bd.setScale(index, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static String formatDouble(double pD, String pattern) {
        // The pattern comes from the caller. An invalid pattern throws IllegalArgumentException.
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(pD);
    }

    public static String formatDoubleStripTrailingZeros(double pD) {
        // At most two decimals with trailing zeros dropped: 3.10 gives "3.1" and 3.0 gives "3".
        String pattern = "0.##";
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(pD);
    }

    public static String formatDoubleToString(Double amount) {

        if (null == amount) {
            // A null value gives "0.0" with one decimal, while every non-null value gets two
            // decimals: 5 gives "5.00".
            return "0.0";
        }
        return new DecimalFormat("#0.00").format(amount);
    }

    public static String formatHtml(String html) {
        // Wraps an HTML fragment in a full document for display. The viewport meta turns off user
        // zoom, images are limited to the view width, and body text is gray. The fragment is
        // inserted as given, without escaping.
        StringBuilder of = new StringBuilder();
        of.append("<html>");
        of.append("<head>");
        of.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");
        of.append("<style>img{max-width: 100%; width:auto; height:auto;}");
        of.append("</style>");
        of.append("</head>");
        of.append("<body style=\"color:#999999;\">");
        of.append(html);
        of.append("</body>");
        of.append("</html>");
        return of.toString();
    }

    public static String formatMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() > 7) {
            // Numbers longer than seven characters pass the first three characters and everything
            // from index 7 to the format resource. For example, "13812345678" passes "138" and
            // "5678", and the resource decides how the middle is shown. Shorter input passes the
            // whole string and "".
            return NiujiApp.getApp().getString(R.string.input_phone_format_mobile, mobile.substring(0, 3), mobile.substring(7, mobile.length()));
        } else
            return NiujiApp.getApp().getString(R.string.input_phone_format_mobile, mobile, "");
    }

    public static String formatMobile(String mobile, @StringRes int formatRes) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() > 7) {
            // Splits the number the same way as the one-argument version, but formats with the
            // caller's resource, which receives the same two arguments.
            return NiujiApp.getApp().getString(formatRes, mobile.substring(0, 3), mobile.substring(7, mobile.length()));
        } else
            return NiujiApp.getApp().getString(formatRes, mobile, "");
    }

    public static String formatMoney(double money) {
        String res = "";
        String unit = "";
        try {
            StringBuffer sb = new StringBuffer();
            BigDecimal b1000 = new BigDecimal("1000");
            BigDecimal b10000 = new BigDecimal("10000");
            BigDecimal b100000000 = new BigDecimal("100000000");
            // The exact binary value of the double is used, so amounts up to 10,000 print through
            // BigDecimal.toString with every binary digit: 1234.5 gives "1234.5".
            BigDecimal amount = new BigDecimal(money);

            // compareTo == 1 means strictly greater, so exactly 10,000 stays in the plain branch
            // and prints as "10000".
            if (amount.compareTo(b100000000) == 1) {
                // Divides without a scale. Dividing an exact binary value by a power of ten always
                // terminates, so the division cannot fail on non-terminating digits.
                res = amount.divide(b100000000) + "";
                unit = "亿";
            } else if (amount.compareTo(b10000) == 1) {
                res = amount.divide(b10000) + "";
                unit = "万";
            } else {
                sb.append(amount.toString());
            }

            if (!"".equals(res)) {
                // The scaled value keeps one decimal by truncation, unless that decimal is 0. For
                // example, 123,456 gives 12.3456 and "12.3万", 10,050 gives 1.005 and "1万", and
                // 20,000 gives 2 and "2万".
                int dopIndex = res.indexOf(".");
                if (dopIndex == -1) {//没有小数点 ，处理成整数，如：1亿
                    sb.append(res);
                    sb.append(unit);
                } else {//1.23 万
                    if (!res.substring(dopIndex + 1, dopIndex + 2).equals("0")) { //1.23 万
                        sb.append(res.substring(0, dopIndex + 2));
                        sb.append(unit);
                    } else {//1.0万 显示1万
                        sb.append(res.substring(0, dopIndex));
                        sb.append(unit);
                    }
                }
            }
            if (sb.length() == 0) {
                return "0";
            } else {
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return money + "";
        }
    }

    public static String formatNum(int num) {
        int wan = 10000;
        String minAmount = "";
        // Only counts strictly above 10,000 are shortened, so 10,000 prints as "10000". For
        // example, 12,399 rounds down to one decimal and gives "1.2万+".
        if (num > wan) {
            BigDecimal minbigAmount = BigDecimal.valueOf(wan);
            BigDecimal bigB = BigDecimal.valueOf(num);
            minAmount = bigB.divide(minbigAmount, 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万+";
        } else {
            minAmount = String.valueOf(num);
        }
        return minAmount;
    }

    public static String formatNumNoPlus(int num) {
        int wan = 10000;
        String minAmount = "";
        if (num > wan) {
            BigDecimal minbigAmount = BigDecimal.valueOf(wan);
            BigDecimal bigB = BigDecimal.valueOf(num);
            // Unlike formatNum, this rounds half-up and adds no plus sign. 12,550 gives "1.3万",
            // and 19,960 becomes 2.0, which is stripped to "2万".
            minAmount = bigB.divide(minbigAmount, 1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万";
        } else {
            minAmount = String.valueOf(num);
        }
        return minAmount;
    }

    /**
     * 自定义需要格式化的字符串
     *
     * @param pString 需要格式化的数据
     * @param index   想要得到的数据类型 (0:整型(去掉所有小数点);
     *                1:浮点型[精度:十分位];
     *                2:双精度浮点型[精度:百分位])
     * @return 格式化后的数据
     */
    public static String formatString(String pString, int index) {
        DecimalFormat df = null;
        // Non-numeric text throws NumberFormatException.
        double d = Double.valueOf(pString);
        switch (index) {

            case 0:
                // Index 0 relies on DecimalFormat's default half-even rounding, so "2.5" gives "2"
                // and "3.5" gives "4".
                df = new DecimalFormat("###0");
                break;

            case 1:
                // Index 1 rounds half-up through formatDouble before printing one decimal, so
                // "2.25" gives "2.3".
                d = formatDouble(d, 1);
                df = new DecimalFormat("###0.0");
                break;

            case 2:
                d = formatDouble(d, 2);
                df = new DecimalFormat("###0.00");
                break;
        }

        // Any index other than 0, 1 or 2 leaves df null, and this call then throws
        // NullPointerException.
        return df.format(d);
    }

    /*
     * 计算银行卡Luhn校验码：从右往左，第1、3、5…位乘以2（结果为两位数时十位与个位相加），
     * 再与其余各位求和，校验码为 (10 - 和 % 10) % 10。
     * @param bankCardNum 卡号(除去校验位)
     */
    public static char getBankCardCheckCode(String bankCardNum) {
        // The digit test runs on the untrimmed string, so any space makes the result 'N'.
        if (bankCardNum == null || bankCardNum.trim().length() == 0 || !bankCardNum.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = bankCardNum.trim().toCharArray();
        int luhmSum = 0;
        // j counts positions from the right, starting at 0. Doubling j = 0 treats the last given
        // digit as second-from-right once the check digit is appended.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // A doubled digit is reduced to the sum of its two digits: 8 doubles to 16, which
                // becomes 1 + 6 = 7.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // For "7992739871", the digits from the right contribute 2, 7, 7, 9, 6, 7, 4, 9, 9 and 7,
        // for a sum of 67, so the check digit is 10 - 7 = '3'. A sum divisible by 10 gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 获取格式的数字
     *
     * @param old
     * @param index 0,1,2表示保留小数的类型
     * @return
     */
    public static String getDecimal(double old, int index) {

        DecimalFormat df = null;
        switch (index) {

            // Mirrors formatString but takes a double directly. Only indexes 0, 1 and 2 set a
            // formatter.
            case 0:
                df = new DecimalFormat("###0");
                break;

            case 1:
                old = formatDouble(old, 1);
                df = new DecimalFormat("###0.0");
                break;

            case 2:
                old = formatDouble(old, 2);
                df = new DecimalFormat("###0.00");
                break;
        }

        return df.format(old);
    }

    /**
     * 格式化银行卡号
     *
     * @param bankID
     * @return
     */
    public static String getFormatedBankCardId(String bankID) {
        // Spaces are removed first, so input that is already grouped is regrouped.
        bankID = bankID.replace(" ", "");
        String[] arr = bankID.split("");
        int bankIdLength = arr.length;
        StringBuffer bankIdStringBuffer = new StringBuffer();
        // The loop starts at array index 1 and appends a space after every element whose index is
        // a multiple of four, including the last element when it lands on such an index.
        for (int i = 1; i < bankIdLength; ++i) {
            bankIdStringBuffer.append(arr[i]);
            if (i % 4 == 0)
                bankIdStringBuffer.append(" ");
        }
        return bankIdStringBuffer.toString();
    }

    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            // Reads the meta-data bundle of this app's own manifest application entry.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                // Bundle.getString gives null when the key is absent or its value is not a String.
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Returns null for a null context or key, a missing bundle or key, or an unknown package
        // name.
        return apiKey;
    }

    /**
     * 获取随机数
     *
     * @return
     */
    public static String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        // The first ten characters are month, day, hour, minute and second in the default locale.
        String key = format.format(date);
        Random r = new Random();
        // nextInt() can be negative, so a minus sign may appear right after the time part. The
        // result is cut to 15 characters.
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    public static Map<String, String> getParameters(String url) {
        Map<String, String> map = new HashMap<>();

        // Null or blank input gives an empty, modifiable map.
        if (url == null || "".equals(url.trim())) {
            return map;
        }

        try {
            // The whole URL is decoded before splitting, so an encoded '&' or '=' inside a value
            // becomes a separator, and '+' becomes a space.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String[] urlParts = url.split("[?]");
        // Anything other than exactly one '?' yields an empty map. For example, "a?x=1&y=2" gives
        // {x=1, y=2}.
        if (urlParts.length != 2 || "".equals(urlParts[1].trim())) {
            return map;
        }

        String param = urlParts[1];

        String[] params = param.split("&");

        if (params == null || params.length == 0) {
            return map;
        }

        for (String str : params) {
            // Pieces without '=' are skipped.
            if (str == null || !str.trim().contains("=")) {
                continue;
            }

            // split drops trailing empty strings, so "k=" gives ["k"] and maps k to "". An empty
            // key such as "=v" and pieces like "k=a=b" are ignored. For a duplicate key, the last
            // value wins.
            String[] ps = str.split("=");
            if (ps.length == 1) {
                map.put(ps[0], "");
                continue;
            }

            if (ps.length == 2 && !"".equals(ps[0].trim())) {
                map.put(ps[0], ps[1]);
            }
        }
        return map;
    }

    public static int getRandomNumber() {
        // Shuffles the ten digits Fisher-Yates style, then reads the first six as a number, so all
        // of its digits are distinct. If the first shuffled digit is 0, the result has five
        // digits: 0,1,2,3,4,5 gives 12345.
        int[] arr = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        Random random = new Random();
        for (int i = 10; i > 1; i--) {
            int index = random.nextInt(i);
            int tmp = arr[index];
            arr[index] = arr[i - 1];
            arr[i - 1] = tmp;
        }
        int res = 0;
        for (int i = 0; i < 6; i++) {
            res = res * 10 + arr[i];
        }
        return res;
    }

    /**
     * 随机生产指定长度的随机字符串
     *
     * @param length
     * @return
     */
    public static String getRandomStr(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // The alphabet is upper- and lowercase letters plus digits, 62 characters. A length of
        // zero or less gives "".
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        int baseLength = base.length();
        for (int i = 0; i < length; ++i) {
            int number = random.nextInt(baseLength);
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    public static String getRandomString(int length) { //length表示生成字符串的长度
        // Draws only from lowercase letters and digits, 36 characters.
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 获取字符串长度（汉字占两个长度）
     *
     * @param s
     * @return
     */
    public static int getStringLength(String s) {
        char[] c = s.toCharArray();
        int len = 0;
        for (int i = 0; i < c.length; i++) {
            // Each character in the range U+0391 to U+FFE5, which covers Han characters and
            // full-width forms, counts as two. For example, "ab中" gives 4. Null input throws.
            if (s.substring(i, i + 1).matches("[\u0391-\uFFE5]")) {
                len = len + 2;
            } else {
                len = len + 1;
            }
        }
        return len;
    }

    /**
     * 得到字符串中的多个匹配项
     *
     * @param soap
     * @param rexp
     * @return
     */
    public static List<String> getSubUtil(String soap, String rexp) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(rexp);
        Matcher m = pattern.matcher(soap);
        // Collects every full match in order. No match gives an empty list.
        while (m.find()) {
            list.add(m.group());
        }
        return list;
    }

    /**
     * 得到字符串中的某项
     *
     * @param soap
     * @param rgex
     * @return
     */
    public static String getSubUtilSimple(String soap, String rgex) {
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        Matcher m = pattern.matcher(soap);
        // Returns capture group 1 of the first match, so the pattern needs at least one group. If
        // that group took no part in the match, the result is null. No match gives "".
        while (m.find()) {
            return m.group(1);
        }
        return "";
    }

    public static String getTextFromHtml(String detail) {

        if (TextUtils.isEmpty(detail)) {
            return "";
        }

        String textStr = detail.trim();

        try {
            // Script blocks are removed with their contents. Matching is lazy and
            // case-insensitive, so each block is removed separately.
            String scriptRegex = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>";
            Pattern scriptPattern = Pattern.compile(scriptRegex, Pattern.CASE_INSENSITIVE);
            Matcher scriptMathcer = scriptPattern.matcher(textStr);

            textStr = scriptMathcer.replaceAll("");

            String styleRegex = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";
            Pattern stylePattern = Pattern.compile(styleRegex, Pattern.CASE_INSENSITIVE);
            Matcher styleMatcher = stylePattern.matcher(textStr);

            textStr = styleMatcher.replaceAll("");

            // After script and style blocks are gone, every remaining tag is removed and the text
            // between tags is kept.
            String htmlRegex = "<[^>]+>";
            Pattern htmlPattern = Pattern.compile(htmlRegex, Pattern.CASE_INSENSITIVE);
            Matcher htmlMatcher = htmlPattern.matcher(textStr);

            textStr = htmlMatcher.replaceAll("");

            // The \s* alternative matches every whitespace run, so all whitespace goes, including
            // spaces between words: "a b" gives "ab".
            String tabEnterRegex = "\\s*|\t|\r|\n";
            Pattern tabEnterPattern = Pattern.compile(tabEnterRegex, Pattern.CASE_INSENSITIVE);
            Matcher tabEnterMatcher = tabEnterPattern.matcher(textStr);
            textStr = tabEnterMatcher.replaceAll("");

            // Entities such as "&nbsp;" are deleted, not decoded, and only after tags are gone;
            // the body between '&' and ';' must be 2 to 6 characters.
            String charRegex = "&.{2,6}?;";
            Pattern charPattern = Pattern.compile(charRegex, Pattern.CASE_INSENSITIVE);
            Matcher charMatcher = charPattern.matcher(textStr);
            textStr = charMatcher.replaceAll("");

        } catch (Exception e) {
            // Any exception during stripping gives "".
            return "";
        }

        return textStr;
    }

    /**
     * 处理时间
     *
     * @param time
     * @return
     */
    public static String getTime(String time) {
        // Parses the dash-separated date-time in the default time zone. The first ten digits of
        // the millisecond value are the epoch seconds for 13-digit timestamps.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        String times = null;
        try {
            Date date = sdf.parse(time);
            times = String.valueOf(date.getTime()).substring(0, 10);
        } catch (ParseException e) {
            // On a parse error, the method returns null.
            e.printStackTrace();
        }
        return times;
    }

    public static boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Every character must lie in U+4E00 up to, but not including, U+9FA5. An empty string
            // returns true.
            if (c < (char) 0x4e00 || c >= (char) 0x9fa5)
                return false;
        }
        return true;
    }

    /**
     * 检测字符串中是否包含中文
     */
    public static boolean isContainChinese(String str) {
        boolean tag = true;
        // True if at least one character is in U+4E00 to U+9FA5, bounds included.
        String chineseString = "[\\u4e00-\\u9fa5]";
        Pattern pattern1 = Pattern.compile(chineseString);
        Matcher matcher = pattern1.matcher(str);
        if (matcher.find()) {
            tag = true;
        } else {
            tag = false;
        }
        return tag;
    }

    public static boolean isDecimalNumber(String input) {
        return findMatch(DECIMAL_PATTERN, input);
    }

    @SuppressLint("NewApi")
	public static boolean isEmpty(String string) {
        // Returns true for null or for text that is blank after trimming, such as "  ".
        return string == null || string.trim().equals("") || string.length() <= 0 || string.isEmpty() ? true : false;
    }

    public static boolean isInteger(String input) {
        return findMatch(INTEGER_PATTERN, input);
    }

    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }

        // Exactly 11 digits are required.
        if (!TextUtils.isDigitsOnly(mobiles) || mobiles.length() != 11) {
            return false;
        }

        // The first digit must be 1 and the second 3 to 9: "13800000000" passes and "12800000000"
        // fails.
        return mobiles.matches("[1][3456789]\\d{9}");

    }

    public static boolean isPhonePre(String str) {
        String pattern = "^(\\+?86)\\d{11}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            // substring(3) skips three characters. "+8613800000000" leaves "13800000000" and
            // passes. Without the plus, "8613800000000" leaves "3800000000" and fails.
            String sb = str.substring(3);
            return sb.startsWith("1");
        }
        return false;

    }

    /**
     * 非 123456、111111 这类简单密码
     *
     * @param code
     * @return
     */
    public static boolean isRightPass(String code) {

        // Only six-character codes are checked, and every other length returns true. A non-digit
        // among the six throws NumberFormatException.
        if (code.length() == 6) {
            //111 222
            int num0 = Integer.valueOf(code.substring(0, 1));

            int num1 = Integer.valueOf(code.substring(1, 2));
            int num2 = Integer.valueOf(code.substring(2, 3));
            int num3 = Integer.valueOf(code.substring(3, 4));
            int num4 = Integer.valueOf(code.substring(4, 5));
            int num5 = Integer.valueOf(code.substring(5, 6));
            if (num0 == num1 && num0 == num2 && num0 == num3 && num0 == num4 && num0 == num5) {
                return false;
            }

            //123456 234567 345678 456789
            if (num5 - num4 == 1
                    && num4 - num3 == 1
                    && num3 - num2 == 1
                    && num2 - num1 == 1
                    && num1 - num0 == 1) {
                return false;
            }


        }
        return true;
    }

    public static boolean isValidBankCardNumber(String bankNo) {
        // Checks only for 15 to 19 digits. The Luhn check is in checkBankCard.
        String regEx = "^(\\d{15,19})$";
        return bankNo.matches(regEx);
    }

    /**
     * 判断名字
     */
    public static boolean isValidChinaChar(String name) {
        // Requires two or more Han characters and nothing else.
        return name.matches("[\u4e00-\u9fa5]{2,}");
    }

    /**
     * 检查邮箱格式是否正确
     */
    public static boolean isValidEmail(String strEmail) {
        // The local part allows letters, digits, underscore and dot. The domain has one to three
        // labels, each ending in a dot, followed by a final label.
        String strPattern = "[a-zA-Z0-9_.]+@(([a-zA-z0-9]-*)+\\.){1,3}[a-zA-z\\-]+";
        return strEmail.matches(strPattern);
    }

    public static boolean isValidIdNumber(String identityNo) {
        // Accepts 15 digits, or 18 characters whose last may be a digit, X or x.
        String regEx = "^\\d{15}(\\d{2}[0-9xX])?$";
        return identityNo.matches(regEx);
    }

    /**
     * 匹配 中文 字母 数字
     *
     * @param nickName
     * @return
     */
    public static boolean isValidNickName(String nickName) {
        // The star lets an empty nickname pass.
        return nickName.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]*");
    }

    /**
     * 校验昵称（非中文）
     *
     * @param nickName
     * @return
     */
    public static boolean isValidNickNameNotChinese(String nickName) {
        // Allows ASCII letters, digits and underscore. An empty string also passes.
        return nickName.matches("^[a-zA-Z0-9_]*$");
    }

    public static boolean isValidePwd(String pwd) {
        // \w allows letters, digits and underscore, 6 to 12 characters.
        return pwd.matches("^\\w{6,12}$");
    }

    public static boolean isValideVerify(String str) {
        // Exactly six digits.
        return str.matches("^\\d{6}$");
    }

    public static void main(String[] args) {
        // Prints true for each of the three sample checks.
        System.out.println("--------->" + isDecimalNumber("1.0"));
        System.out.println("--------->" + isInteger("1"));
        System.out.println("--------->" + isMobileNO("13800000000"));
    }

    public static String md5(String string) {
        // Null or empty input gives "".
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                int i = (b & 0xFF);
                // Single-digit values get a leading zero, so each byte takes two characters and
                // the digest is 32 lowercase hex characters.
                if (i < 0x10) sb.append('0');
                sb.append(Integer.toHexString(i));
            }
            md5 = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static String millisToString(long duration) {
        // Colon form without units: 65,000 ms gives "1:05".
        return formatDuration(duration, false);
    }

    public static String mobileHide(String phone) {
        if (isMobileNO(phone)) {
            StringBuilder stringBuilder = new StringBuilder(phone);
            // Only a valid 11-digit mobile number is changed, with characters 3 to 6 masked:
            // "13812345678" gives "138****5678". Other input, including null, is returned
            // unchanged.
            stringBuilder = stringBuilder.replace(3, 7, "****");
            phone = stringBuilder.toString();
        }
        return phone;
    }

    public static boolean priceIsOk(String priceTag) {
        // Matches an optional minus and an integer of 1 to 7 digits with no leading zero, or a
        // bare 0, with up to two decimals. A negative value below one needs the second form, such
        // as "-0.5". "01" fails.
        String regEx = "((^[-]?([1-9]\\d{0,6}))|^0)(\\.\\d{1,2})?$|(^[-]0\\.\\d{1,2}$)";
        return priceTag.matches(regEx);
    }

    public static String replaceString(final String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ++i) {
            char chinese = str.charAt(i);
            // Keeps only characters from U+4E00 to U+9FBB: "a中b文" gives "中文".
            if (chinese >= '\u4e00' && chinese <= '\u9fbb') {
                sb.append(chinese);
            }
        }
        return sb.toString();
    }

    /**
     * 字符串中用特定符号来替换
     *
     * @param str   字符串
     * @param start 开始替换位置
     * @param end   结束替换位置
     * @param sign  替换字符
     * @return 用字符来替换，参数不合法时返回空串
     */
    public static String replaceSymbol(String str, int start, int end, String sign) {
        int strLen = str.length();
        // Needs start <= end and a non-blank sign, and otherwise returns "". Indexes outside the
        // string throw StringIndexOutOfBoundsException.
        if (start <= end && !isEmpty(sign)) {
            String startStr = str.substring(start, end);
            String replaceStr = "";
            for (int i = 0; i < startStr.length(); i++) {
                // One copy of sign is added per replaced character, so a multi-character sign
                // makes the result longer.
                replaceStr += sign;
            }
            str = str.substring(0, start) + replaceStr + str.substring(end, strLen);
        } else {
            str = "";
        }
        return str;
    }

    /**
     * 把字符串手机号中间的部分用*代替
     *
     * @param str 要隐藏手机号码
     * @return
     */
    public static String replaceSymbolMiddleAsterisk(String str) {
        if (isEmpty(str)) {
            return "";
        } else {
            // Masks characters 3 to 6, so the input must have at least seven characters.
            return replaceSymbol(str, 3, 7, "*");
        }
    }

    public static String strData(String data) {
        // Null or blank input gives "". Other text is returned as is, surrounding whitespace
        // included.
        if (isEmpty(data)) {
            return "";
        } else {
            return data;
        }
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     *
     * @param str
     * @return
     */
    public static String subZeroAndDot(String str) {
        String s = str;
        // Only strings with a dot after the first character are trimmed, so "100" and ".50" stay
        // unchanged.
        if (s.indexOf(".") > 0) {
            // The end anchor makes the lazy match remove every trailing zero: "1.500" gives "1.5",
            // and "2.000" gives "2.", which the next step turns into "2".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public static String timeFormat(int duration) {
        StringBuffer sb = new StringBuffer();
        // Seconds become minutes and seconds, each padded to two digits: 65 gives "01:05". Minutes
        // are not capped, so 6000 gives "100:00".
        int min = duration / 60;
        int sec = duration % 60;
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min);
        sb.append(":");
        if (sec < 10) {
            sb.append("0");
        }
        sb.append(sec);
        return sb.toString();
    }
}
