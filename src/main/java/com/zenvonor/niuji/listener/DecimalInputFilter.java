package com.zenvonor.niuji.listener;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets through only edits that keep the text a signed decimal number: an optional leading minus,
 * digits and at most one decimal point ("-", "3." and ".5" are accepted while typing). A positive
 * maxLength also caps the number of characters; 0 or less means no cap.
 */
public class DecimalInputFilter implements InputFilter {

    private static final Pattern DECIMAL = Pattern.compile("^-?\\d*(\\.\\d*)?$");

    private final int maxLength;

    public DecimalInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (maxLength > 0 && result.length() > maxLength) {
            return "";
        }
        if (!DECIMAL.matcher(result).matches()) {
            return "";
        }
        return null;
    }
}
