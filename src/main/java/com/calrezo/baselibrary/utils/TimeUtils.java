package com.calrezo.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats times with a pattern the caller supplies.
 */
public class TimeUtils {

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    /** Re-formats time text from one pattern to another; text the first pattern can't read gives "". */
    public static String string2String(String time, SimpleDateFormat from, SimpleDateFormat to) {
        try {
            return to.format(from.parse(time));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
