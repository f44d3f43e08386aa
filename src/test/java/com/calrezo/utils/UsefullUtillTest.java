/*
 * Checks UsefullUtill's click throttle, number parsing and formatting, byte-to-hex text and JSON
 * reading, and Time's conversions between UTC text, UTC dates and local time. ShadowSystemClock
 * moves the clock forward, so the window test runs without waiting.
 */
package com.calrezo.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UsefullUtillTest {

    @Test
    public void judgeClickRefusesClicksWithinTheWindowOfTheLastAcceptedOne() {
        // Trace with a 200 ms window: the click at 0 ms is accepted. At 150 ms it falls inside the
        // window and is refused. At 210 ms it is accepted again, so the window is measured from
        // the last accepted click.
        assertTrue(UsefullUtill.judgeClick(0x7f0e0001, 200));
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        assertFalse(UsefullUtill.judgeClick(0x7f0e0001, 200));
        assertTrue("another key has its own window", UsefullUtill.judgeClick(0x7f0e0002, 200));
        // 210 ms after the accepted click: the refused one did not move the window
        ShadowSystemClock.advanceBy(Duration.ofMillis(60));
        assertTrue(UsefullUtill.judgeClick(0x7f0e0001, 200));
    }

    @Test
    public void numbersParseWithAFallbackAndFormatWithFixedDecimals() {
        // Spaces are trimmed, and "12.5" gives 12 rather than 13.
        assertEquals(12, UsefullUtill.stringToInt(" 12 "));
        assertEquals(12, UsefullUtill.stringToInt("12.5"));
        // A null or unparsable text gives the fallback that was passed in.
        assertEquals(7, UsefullUtill.stringToInt(null, 7));
        assertEquals(1000.1, UsefullUtill.stringToDouble("x", 1000.1), 0);
        // With no digit count, numFormat keeps two decimals: 1.2345 becomes "1.23". With a count
        // of 1, 68 becomes "68.0".
        assertEquals("1.23", UsefullUtill.numFormat(1.2345));
        assertEquals("68.0", UsefullUtill.numFormat(68, 1));
        // Each byte becomes two upper-case hex digits, with a space between bytes, and -1 reads as
        // FF.
        assertEquals("01 FF", UsefullUtill.bytesToHxString(new byte[]{1, -1}));
        // Malformed JSON gives null instead of throwing.
        assertNull(UsefullUtill.getModelFromJSONStr("{not json", Date.class));
    }

    @Test
    public void utcTextAndUtcDatesConvertToLocalTime() {
        // 86400000 ms is one day after the epoch, written in ISO form with milliseconds and a Z.
        assertEquals("1970-01-02T00:00:00.000Z", Time.getUTCTimeStr(86400000L));
        assertEquals(86400000L, Time.UTCDateStringDate("1970-01-02T00:00:00.000Z").getTime());
        // Text without the T, the milliseconds and the Z is not parsed and gives null.
        assertNull(Time.UTCDateStringDate("1970-01-02 00:00"));
        // cloud text read by Gson without a zone gives a UTC date; Time turns it back
        Date utc = UsefullUtill.getModelFromJSONStr("\"1970-01-02T00:00:00.000Z\"", Date.class);
        assertEquals(86400000L, Time.dateToZhDate(utc).getTime());
        assertEquals(Time.dateToString(new Date(86400000L), "yyyy-MM-dd HH:mm:ss"), Time.getGMTTimeStr(utc.getTime()));
        // The UTC date turned back through dateToZhDate must lie within one second of the system
        // clock.
        long skew = Time.dateToZhDate(Time.getUTCDate()).getTime() - System.currentTimeMillis();
        assertTrue(Math.abs(skew) < 1000);
    }
}
