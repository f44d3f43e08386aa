package com.calrezo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date conversions between the cloud's UTC text and the phone's local time.
 * <p>
 * The cloud writes times as UTC text in {@link #UTC_FORMAT}. Read without a zone (as Gson in
 * UsefullUtill does), such text gives a "UTC date": a Date whose local wall clock shows the UTC
 * time. {@link #getUTCDate()} makes one for now, {@link #dateToZhDate(Date)} and
 * {@link #getGMTTimeStr(long, String)} turn one back into local time.
 */
public class Time {

    public static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Formats a local date; a null date gives "". */
    public static String dateToString(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format).format(date);
    }

    public static Date stringToDate(String str, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(str);
    }

    public static String longToString(long time, String format) throws ParseException {
        return dateToString(new Date(time), format);
    }

    /** The date as UTC text, e.g. 2020-01-01 08:00 in UTC+8 gives "2020-01-01T00:00:00.000Z". */
    public static String getUTCTimeStr(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(UTC_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static String getUTCTimeStr(long time) {
        return getUTCTimeStr(new Date(time));
    }

    /** Reads UTC text into the real moment; empty or unreadable text gives null. */
    public static Date UTCDateStringDate(String utc) {
        if (utc == null || utc.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(UTC_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utc);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now as a UTC date: its local wall clock shows the current UTC time. */
    public static Date getUTCDate() {
        long now = System.currentTimeMillis();
        return new Date(now - TimeZone.getDefault().getOffset(now));
    }

    /** Turns a UTC date into the local date of the same moment; null stays null. */
    public static Date dateToZhDate(Date utcDate) {
        if (utcDate == null) {
            return null;
        }
        long time = utcDate.getTime();
        return new Date(time + TimeZone.getDefault().getOffset(time));
    }

    /** A UTC date's milliseconds as local time text. */
    public static String getGMTTimeStr(long utcTime, String format) {
        return dateToString(dateToZhDate(new Date(utcTime)), format);
    }

    public static String getGMTTimeStr(long utcTime) {
        return getGMTTimeStr(utcTime, DEFAULT_FORMAT);
    }
}
