package com.fenvonix.cxui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. Times are in milliseconds unless a name says seconds.
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * The time in the given pattern, e.g. "MM月dd日 HH:mm".
     */
    public static String timeStampToDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * A date as "yyyy-MM-dd".
     */
    public static String getDateToString(long time) {
        return timeStampToDate(time, "yyyy-MM-dd");
    }

    /**
     * One field of a date as a number, e.g. getDate("MM", date) is its month.
     */
    public static int getDate(String pattern, Date date) {
        return Integer.parseInt(new SimpleDateFormat(pattern, Locale.CHINA).format(date));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") to milliseconds; 0 if the text is no date.
     */
    public static long timeToStamp(String date) {
        if (date == null) return 0;
        String pattern = date.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The folder of today's uploads, "yyyy/MM/dd".
     */
    public static String getUpLoadDateString() {
        return timeStampToDate(System.currentTimeMillis(), "yyyy/MM/dd");
    }

    public static boolean isToday(long time) {
        return isSameDate(time, System.currentTimeMillis());
    }

    public static boolean isSameDate(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether a live that ends at endTime is over.
     */
    public static boolean LiveIsEnd(long endTime) {
        return System.currentTimeMillis() > endTime;
    }

    /**
     * The time of a comment as a chat shows it: "HH:mm" today, "昨天 HH:mm" yesterday, "MM月dd日 HH:mm" this
     * year, else "yyyy年MM月dd日 HH:mm".
     */
    public static String getNewChatTime(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        if (isToday(time)) {
            return timeStampToDate(time, "HH:mm");
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDate(time, yesterday.getTimeInMillis())) {
            return "昨天 " + timeStampToDate(time, "HH:mm");
        }
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return timeStampToDate(time, "MM月dd日 HH:mm");
        }
        return timeStampToDate(time, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * A duration in milliseconds as "mm:ss", or "HH:mm:ss" from an hour on.
     */
    public static String generateTime(long time) {
        return secToTime((int) (time / 1000));
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from an hour on.
     */
    public static String secToTime(int time) {
        int hours = time / 3600;
        int minutes = time / 60 % 60;
        int seconds = time % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
