/*
 * An EditText whose single TextWatcher reformats numeric input on every change. It trims the text
 * until its value is not above maxValue, strips commas, cuts the decimal part to maxDecimals
 * digits and the integer part to maxLength characters. It then regroups the integer part in
 * threes, rewrites the text and moves the caret. setLimit and setMax only store values that the
 * next text change reads.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class LimitEditText extends AppCompatEditText {
    /**
     * When false, the grouping loop still runs but joins the groups with an empty string.
     */
    private boolean commaEnabled;
    /**
     * A value of 0 or below turns the value cap off.
     */
    private double maxValue;
    /**
     * Counts characters before the decimal point. maxDecimals counts digits after it.
     */
    public int maxLength = 10;
    public int maxDecimals = 2;

    /**
     * Returns null for null or empty input. Otherwise it removes commas and parses the rest, so
     * "1,234.5" gives 1234.5. Unparseable text such as "-" or "." prints a stack trace and gives
     * 0, not null.
     */
    private Double toDouble(String value) {
        if (value == null || "".equals(value)) {
            return null;
        }
        if (value.contains(",")) {
            value = value.replace(",", "");
        }
        Double postParse = 0D;

        try {
            postParse = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return postParse;

    }

    public final TextWatcher watcher = new TextWatcher() {
        // Commas in the text before reformatting; compared with the count afterwards to shift the
        // caret.
        int commaCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean trimmed = false;
            if (maxValue > 0) {
                Double d_s = 0D;
                if (s.length() > 0) {
                    d_s = toDouble(s.toString());
                }
                // Drops trailing characters from the local copy only. With maxValue 100, "1005"
                // becomes "100" and the loop stops because 100 is not above 100. d_s is never null
                // here, because empty text is mapped to 0 first.
                while (d_s > maxValue) {
                    s = s.subSequence(0, s.length() - 1);
                    d_s = s.length() > 0 ? toDouble(s.toString()) : 0D;
                    // Forces the rewrite below, since trimming changes only the local copy and not
                    // the widget.
                    trimmed = true;
                }
            }

            commaCount = appearNumber(s.toString(), ",");
            int commaDiff = 0;
            // Runs on insertions, deletions and trims to the maximum. Otherwise a same-length
            // replacement skips the reformat.
            if (count != before || trimmed) {
                String tgt = s.toString().replace(",", "");

                String decimal = "";
                String val = "";

                int dIdx = tgt.indexOf('.');

                // seperate decimal part
                if (dIdx != -1) {
                    // The decimal part keeps the dot. With maxDecimals 2, ".4567" becomes ".45".
                    decimal = tgt.substring(dIdx);
                    val = tgt.substring(0, dIdx);
                    if (decimal.length() > maxDecimals + 1) {
                        decimal = decimal.substring(0, maxDecimals + 1);
                    }
                } else {
                    val = tgt;
                }
                if (val.length() > maxLength) {
                    // Keeps the leading characters, so the most significant digits survive.
                    val = val.substring(0, maxLength);
                }

                // start formatting integer part
                String comma = ",";
                int nSubStr = val.length() / 3;

                if (val.length() >= 0) {
                    int subLen = 3;
                    // subLen is the size of the first group and nSubStr the number of separators.
                    // For "1234567", subLen is 1 and nSubStr is 2; the loop builds "1,23" then
                    // "1,234,56", and the tail "7" gives "1,234,567". Empty input gives nSubStr
                    // -1, so the loop is skipped.
                    if (val.length() % 3 == 0) {
                        subLen = 3;
                        nSubStr = val.length() / 3 - 1;
                    } else {
                        subLen = val.length() % 3;
                        nSubStr = val.length() / 3;
                    }
                    String result = "";
                    for (int i = 0; i < nSubStr; ++i) {
                        result = result
                                + val.substring(0, subLen)
                                + (commaEnabled ? comma : "")
                                + val.substring(subLen, 3);
                        val = val.substring(3);
                    }
                    result = result + val;

                    // Removing the watcher stops setText from calling onTextChanged again
                    // recursively. It is added back right after.
                    removeTextChangedListener(this);
                    if (dIdx != -1) {
                        setText(result + decimal);
                    } else {
                        setText(result);
                    }

                    // Positive when regrouping added commas, so the caret moves right past them.
                    commaDiff = LimitEditText.this.appearNumber(getText().toString(), ",") - commaCount;

                    addTextChangedListener(this);
                }
            }

            // start + count is the end of the edited span. For example, typing "4" after "123"
            // gives start 3 and count 1, the text becomes "1,234", commaDiff is 1 and the caret
            // goes to 5. The result is clamped to the range 0 to the text length.
            int selIdx = start + count + commaDiff;

            if (selIdx > getText().length()) {
                setSelection(getText().length());
            } else {
                setSelection(selIdx >= 0 ? selIdx : 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * findStr is compiled as a regular expression, so any regex metacharacters in it take their
     * regex meaning. The method counts non-overlapping matches.
     */
    public int appearNumber(String src, String findStr) {
        int count = 0;
        Pattern p = Pattern.compile(findStr);
        Matcher m = p.matcher(src);
        while (m.find()) {
            count++;
        }
        return count;
    }

    public LimitEditText(Context context) {
        super(context);
        bindWatcher();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindWatcher();
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindWatcher();
    }

    /**
     * Every constructor attaches the same watcher instance once.
     */
    private void bindWatcher() {
        addTextChangedListener(watcher);
    }

    public Double getDecimalValue() {
        // Null for empty text, and 0 for text that does not parse.
        return toDouble(getText().toString());
    }

    /**
     * Existing text is not reformatted until it next changes.
     */
    public void setLimit(int maxLength, int maxDecimals) {
        this.maxLength = maxLength;
        this.maxDecimals = maxDecimals;
    }

    public void setMax(double max) {
        maxValue = max;
    }
}
