/*
 * Formats epoch-millisecond times and durations as the Chinese-style texts used in chats and
 * feeds. Every date pattern goes through format, which builds a fresh formatter per call.
 * getFormatTime chains the other helpers: it picks a relative text, or falls back to formatHHmm,
 * formatMMddHHmm, or formatyyyyMMdd depending on how far back the time lies.
 */
package com.belnorex.haile19.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. Every time argument is in milliseconds since the epoch (durations in
 * milliseconds); texts use the device's time zone.
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A new formatter is made per call because SimpleDateFormat keeps mutable state and is not
     * thread-safe. Locale.CHINA makes EEEE print 星期三.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 12:05 */
    public static String formatHHmm(long time) {
        return format("HH:mm", time);
    }

    /** 星期三 12:05 */
    public static String formatEHHmm(long time) {
        return format("EEEE HH:mm", time);
    }

    /** 03-18 12:05 */
    public static String formatMMddHHmm(long time) {
        return format("MM-dd HH:mm", time);
    }

    /** 03月18日 */
    public static String formatMMdd_CN(long time) {
        return format("MM月dd日", time);
    }

    /** 2024-03-18 */
    public static String formatyyyyMMdd(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** 2024-03-18 12:05:09 */
    public static String formatyyyyMMddHHmmss(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** a countdown such as 04:59; takes a duration */
    public static String formatmmss(long duration) {
        // Minutes are not capped at 59: 3,900,000 ms → 3,900 s → "65:00". A negative duration
        // clamps to "00:00".
        long seconds = Math.max(0, duration / 1000);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** a call length such as 05:09, or 1:05:09 from one hour on; takes a duration */
    public static String getDuration(long duration) {
        // Example: 3,909,000 ms → 3,909 s → 1 h; 3,909 % 3,600 = 309 → 5 min 9 s → "1:05:09".
        // Under an hour, minutes take two digits, as in "05:09".
        long seconds = Math.max(0, duration / 1000);
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Midnight at the start of the day that holds {@code time}. */
    public static long getDayBegin(long time) {
        // Uses the device's default time zone, so the same instant can give a different midnight
        // on another device.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Full years from the birth date to today. */
    public static int birth2Age(long birth) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int monthDiff = now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
        // Example: born 20 May 2000, today 19 May 2024 gives 24 years. The month is the same and
        // day 19 < 20, so the result is 23.
        if (monthDiff < 0 || (monthDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birth date in the future would give a negative age; it clamps to 0.
        return Math.max(age, 0);
    }

    /**
     * How long ago, for posts, comments and messages: 刚刚, 5分钟前, 3小时前, 昨天 12:05, then
     * 03-18 12:05 within the year and 2023-03-18 before it.
     */
    public static String getFormatTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // A time in the future gives a negative diff and so also shows 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division: a diff of 119 s shows 1分钟前.
            return diff / MINUTE + "分钟前";
        }
        // The minute and hour checks come first, so 23:50 yesterday seen at 00:20 shows 30分钟前, not
        // 昨天.
        long today = getDayBegin(now);
        if (time >= today) {
            // Example: 08:30 seen at 10:00 is a 90-minute diff → 1小时前.
            return diff / HOUR + "小时前";
        }
        // Anything from the previous midnight up to today's midnight shows as 昨天 with its clock
        // time.
        if (time >= today - DAY) {
            return "昨天 " + formatHHmm(time);
        }
        // The calendar starts at now to capture this year, then is moved to time to compare years.
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time);
        if (calendar.get(Calendar.YEAR) == thisYear) {
            return formatMMddHHmm(time);
        }
        return formatyyyyMMdd(time);
    }
}
