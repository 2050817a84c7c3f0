/*
 * Formats timestamps and date strings with SimpleDateFormat patterns, creating a new formatter on
 * each call.
 */
package com.dorbelor.doctor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * time: seconds since 1970 (ten digits) or milliseconds
     */
    public static String formatData2(String format, long time) {
        // The cutoff is 100000000000: a ten-digit value such as 1600000000 is multiplied to
        // 1600000000000 ms, while a thirteen-digit value passes unchanged.
        return new SimpleDateFormat(format).format(new Date(time < 100000000000L ? time * 1000 : time));
    }

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    public static String getCurrentDay() {
        return getCurrentDate(dateFormatYMDHM);
    }

    public static String getStringByFormat(String date, String format) {
        // Tries the longest pattern first, because parse reads only a prefix: trying yyyy-MM-dd
        // first would accept a full timestamp and lose its time. Input that no pattern parses
        // comes back unchanged.
        for (String from : new String[]{dateFormatYMDHMS, dateFormatYMDHM, dateFormatYMD}) {
            try {
                return new SimpleDateFormat(format).format(new SimpleDateFormat(from).parse(date));
            } catch (Exception e) {
            }
        }
        return date;
    }
}
