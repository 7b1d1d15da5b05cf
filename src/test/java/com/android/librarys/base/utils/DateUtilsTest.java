/*
 * Pins the default time zone to Asia/Shanghai around each test, so DateUtils output is fixed, then
 * checks its two formats for one timestamp given as a long and as a digit string.
 */
package com.android.librarys.base.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The screens print server times (Unix seconds, as numbers or digit strings). */
public class DateUtilsTest {

    private TimeZone zone;

    @Before
    public void useBeijingTime() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void detailsShowDateAndTimeListsShowTheDate() {
        assertEquals("2023-11-15 06:13", DateUtils.format(1700000000L));
        assertEquals("2023-11-15 06:13", DateUtils.format("1700000000"));
        assertEquals("2023-11-15", DateUtils.formatDate(1700000000L));
        // Input that is not digits formats to an empty string instead of throwing.
        assertEquals("", DateUtils.formatDate("abc"));
    }
}
