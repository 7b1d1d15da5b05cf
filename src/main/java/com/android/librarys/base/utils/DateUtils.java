/*
 * The long overloads format directly. The String overloads parse first and return "" for text that
 * is not a number, including null. Dates print in the device's default time zone.
 */
package com.android.librarys.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server sends times as Unix seconds, as numbers or digit strings; text that is not a number
 * shows as "".
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String DATE = "yyyy-MM-dd";

    public static String format(long seconds) {
        return format(seconds, DATE_TIME);
    }

    public static String format(String seconds) {
        return format(seconds, DATE_TIME);
    }

    public static String formatDate(long seconds) {
        return format(seconds, DATE);
    }

    public static String formatDate(String seconds) {
        return format(seconds, DATE);
    }

    private static String format(String seconds, String pattern) {
        try {
            return format(Long.parseLong(seconds), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String format(long seconds, String pattern) {
        // Seconds become milliseconds, e.g. 86400 is one day after the epoch. With these all-digit
        // patterns, the locale changes nothing visible.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
