/*
 * Validates phone numbers and digit strings, flattens text to one line, and appends coloured spans
 * to TextViews. The patterns are compiled once and shared by all calls.
 */
package com.belnorex.haile19.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Text checks and small text helpers.
 */
public class StringUtil {

    /** 中国大陆手机号: 1 followed by 3-9 and nine more digits */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
    private static final Pattern LINE_BREAKS = Pattern.compile("[\\r\\n\\t]+");

    /** null, empty or only whitespace */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so a string of full-width spaces (U+3000) is
        // not blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isMobileNO(String mobile) {
        // Whole-string match: "+8613800000000" or a number containing spaces fails.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** only the digits 0-9, at least one */
    public static boolean isNumeric(String str) {
        // Signs, decimals and the empty string fail: "", "-1" and "1.5" all give false.
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * Makes text fit for one line: null becomes "", line breaks and tabs become a single space, and
     * surrounding whitespace is dropped.
     */
    public static String contentFilter(String content) {
        if (content == null) {
            return "";
        }
        // Each run of \r, \n and \t becomes one space, so "a\r\n\tb" → "a b". Plain spaces are
        // kept, so "a \n b" → "a   b".
        return LINE_BREAKS.matcher(content).replaceAll(" ").trim();
    }

    /**
     * Appends {@code before}, then {@code colored} drawn in {@code color}, then {@code after} to
     * what the view already shows.
     */
    public static void setSpanText(TextView textView, String before, String colored, String after, int color) {
        // Nothing is cleared first; setting the text to "" beforehand replaces the content instead
        // of adding to it.
        if (before != null) {
            textView.append(before);
        }
        if (colored != null) {
            SpannableString span = new SpannableString(colored);
            // EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge of the span
            // uncoloured.
            span.setSpan(new ForegroundColorSpan(color), 0, colored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(span);
        }
        if (after != null) {
            textView.append(after);
        }
    }
}
