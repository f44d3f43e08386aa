package com.calrezo.widget.calendar;

import java.util.List;

/**
 * What a DayPickerView tells its screen: a first day picked, a whole range picked, or a pick refused.
 */
public interface DatePickerController {

    /** Why a pick was refused; the tapped day then starts a new range. */
    enum FailEven {
        /** The range would hold an invalid or busy day, or the day itself is one. */
        CONTAIN_INVALID,
        /** The range would hold fewer days than the least allowed. */
        NO_REACH_LEAST_DAYS,
        /** The range would hold more days than the most allowed. */
        NO_REACH_MOST_DAYS
    }

    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day);

    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven even);
}
