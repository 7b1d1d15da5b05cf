/*
 * All three methods give only a yyyy-MM-dd date from Unix seconds. formatTimestamp also drops the
 * time of day.
 */
package com.android.librarys.base.utils;

/**
 * The lists print dates the way DateUtils.formatDate does.
 */
public class TimeUtils {

    public static String formatDate(long seconds) {
        return DateUtils.formatDate(seconds);
    }

    public static String formatDate(String seconds) {
        return DateUtils.formatDate(seconds);
    }

    public static String formatTimestamp(long seconds) {
        return DateUtils.formatDate(seconds);
    }
}
