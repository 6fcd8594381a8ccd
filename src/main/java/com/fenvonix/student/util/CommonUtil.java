package com.fenvonix.student.util;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drarero.base.ext.StringExtKt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the older screens: keyboard, highlighted search words, account checks, counts.
 */
public class CommonUtil {

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The text with every match of the keyword (a regular expression) in the given colour.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Pattern.compile(keyword).matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static Boolean isOnlyNumber(String str) {
        return com.fenvonix.student.ext.StringExtKt.isOnlyNumber(str);
    }

    public static Boolean isCxPassword(String str) {
        return com.fenvonix.student.ext.StringExtKt.isCxPassword(str);
    }

    public static String getStarMobile(String mobile) {
        return StringExtKt.getStarMobile(mobile);
    }

    public static String getFriendlyNumberStr(int number) {
        return StringExtKt.toFriendlyNumberStr(number);
    }

    /**
     * The change between each recorded scroll position and the one before it.
     */
    public static List<Integer> getDifferenceBeforeAndAfter(List<Integer> values) {
        List<Integer> differences = new ArrayList<>();
        for (int i = 1; i < values.size(); i++) {
            differences.add(values.get(i) - values.get(i - 1));
        }
        return differences;
    }
}
