package com.calrezo.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A scrolling list of months in which the user picks a range of days: the first tap picks its first
 * day, the second its last one (see SimpleMonthAdapter for the rules).
 */
public class DayPickerView extends RecyclerView {

    /** What the picker shows and allows. Months are counted from 0 (January), as in Calendar. */
    public static class DataModel {
        /** The first month shown is monthStart of yearStart; a monthStart of 12 or more runs into the next years. */
        public int yearStart;
        public int monthStart;
        public int monthCount;
        /** Text under every day that has no tag of its own. */
        public String defTag;
        public int leastDaysNum;
        public int mostDaysNum;
        public List<SimpleMonthAdapter.CalendarDay> invalidDays;
        public List<SimpleMonthAdapter.CalendarDay> busyDays;
        /** Days marked with a dot and their tag text. */
        public List<SimpleMonthAdapter.CalendarDay> tags;
    }

    private SimpleMonthAdapter adapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        adapter = new SimpleMonthAdapter(getContext(), dataModel, controller);
        setAdapter(adapter);
    }

    public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> getRangeDays() {
        return adapter == null ? null : adapter.getSelectedDays();
    }
}
