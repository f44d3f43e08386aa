/*
 * Checks the range rules of the day picker's month adapter by tapping days on it directly and
 * recording its controller callbacks. picker builds a twelve-month view with a least and most
 * range length and one invalid day. The tests compare the callback strings and the first and last
 * selected days.
 */
package com.calrezo.widget.calendar;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DayPickerRangeTest {
    private final List<String> calls = new ArrayList<>();

    private SimpleMonthAdapter picker(int least, int most) {
        DayPickerView view = new DayPickerView(Robolectric.buildActivity(Activity.class).setup().get());
        DayPickerView.DataModel model = new DayPickerView.DataModel();
        model.yearStart = 2024;
        model.monthStart = 13;
        model.monthCount = 12;
        model.leastDaysNum = least;
        model.mostDaysNum = most;
        // Day 10 of the month used by june is invalid, so any range spanning it must fail.
        model.invalidDays = Collections.singletonList(new SimpleMonthAdapter.CalendarDay(2025, 5, 10));
        view.setParameter(model, new DatePickerController() {
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day) { calls.add("day " + day.day); }
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> days) { calls.add("range " + days.size()); }
            public void alertSelectedFail(FailEven even) { calls.add(even.name()); }
        });
        // The adapter holds one item per month of monthCount.
        assertEquals(12, view.getAdapter().getItemCount());
        return (SimpleMonthAdapter) view.getAdapter();
    }

    private static SimpleMonthAdapter.CalendarDay june(int day) {
        return new SimpleMonthAdapter.CalendarDay(2025, 5, day);
    }

    @Test
    public void aRangeNeedsLeastToMostUsableDays() {
        SimpleMonthAdapter months = picker(2, 5);
        months.onDayClick(june(3));
        // With least 2 and most 5: tapping 3 again gives a one-day range, too short; 3 to 8 is six
        // days, too long; a range reaching 11 from an earlier start covers the invalid 10; 11 to
        // 14 counts four days, both ends included, and is accepted.
        months.onDayClick(june(3));
        months.onDayClick(june(8));
        months.onDayClick(june(11));
        months.onDayClick(june(14));
        assertEquals(Arrays.asList("day 3", "NO_REACH_LEAST_DAYS", "NO_REACH_MOST_DAYS", "CONTAIN_INVALID", "range 4"), calls);
        assertEquals(june(11), months.getSelectedDays().getFirst());
        assertEquals(june(14), months.getSelectedDays().getLast());
    }

    @Test
    public void aOneDayPickerTakesTheDayTappedLast() {
        SimpleMonthAdapter months = picker(1, 1);
        months.onDayClick(june(3));
        // With least and most both 1, a second tap is reported as too long and becomes the single
        // selected day, with no last day.
        months.onDayClick(june(4));
        assertEquals(Arrays.asList("day 3", "NO_REACH_MOST_DAYS"), calls);
        assertEquals(june(4), months.getSelectedDays().getFirst());
        assertNull(months.getSelectedDays().getLast());
    }
}
