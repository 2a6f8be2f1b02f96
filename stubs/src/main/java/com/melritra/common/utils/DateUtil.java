// Stand-in for the in-house library com.melritra.common: date formatting and parsing (null in, null out).
package com.melritra.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private static final String PATTERN_LONG = "yyyy-MM-dd HH:mm:ss";

    private static final String PATTERN_SHORT = "yyyy-MM-dd";

    private static final String PATTERN_DATE_STAMP = "yyyyMMdd";

    private static final String PATTERN_TIME_STAMP = "yyyyMMddHHmmss";

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String toDate(Date date) {
        return format(date, PATTERN_LONG);
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String toDateShort(Date date) {
        return format(date, PATTERN_SHORT);
    }

    /**
     * "yyyyMMdd".
     */
    public static String toDateStamp(Date date) {
        return format(date, PATTERN_DATE_STAMP);
    }

    /**
     * "yyyyMMddHHmmss".
     */
    public static String toTimeStamp(Date date) {
        return format(date, PATTERN_TIME_STAMP);
    }

    /**
     * Parses the text with the pattern; text that does not match it gives an IllegalArgumentException.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Date '" + text + "' does not match " + pattern, e);
        }
    }

    /**
     * Parses "yyyy-MM-dd".
     */
    public static Date stringToDate(String text) {
        return parseDate(text, PATTERN_SHORT);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss".
     */
    public static Date stringToDateLong(String text) {
        return parseDate(text, PATTERN_LONG);
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }
}
