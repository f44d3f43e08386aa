/*
 * Keeps the picked range for a scrolling list of months and draws each month in a MonthView. A
 * MonthView turns a tap into a CalendarDay and hands it to onDayClick. onDayClick checks the day
 * against the model's invalid and busy lists and its day-count bounds, moves the ends held in
 * selectedDays and tells the controller. It then calls notifyDataSetChanged so every bound month
 * redraws. Drawing asks stateOf, isUnusable and tagOf for each day, so the whole picture comes
 * from selectedDays and the model at draw time.
 */
package com.calrezo.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The months of a DayPickerView and the range picked in them. A tap with no day or a whole range
 * picked starts a new range at that day. A second tap ends the range at its day when the range
 * holds no invalid or busy day and from leastDaysNum to mostDaysNum days; a tap before the first
 * day starts the range again there. A refused tap is reported and starts a new range at its day.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {

    /** A day; its month counts from 0 (January), as in Calendar. */
    public static class CalendarDay implements Comparable<CalendarDay> {
        final int year;
        final int month;
        final int day;
        String tag;

        /**
         * Calendar's lenient default folds out-of-range fields into a real day before they are
         * read back, so month 0 day 32 is stored as month 1 day 1; next() relies on this to step
         * over month and year ends.
         */
        public CalendarDay(int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, day);
            this.year = c.get(Calendar.YEAR);
            this.month = c.get(Calendar.MONTH);
            this.day = c.get(Calendar.DATE);
        }

        public java.util.Date getDate() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, day);
            return c.getTime();
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public int compareTo(CalendarDay o) {
            // Packs the day into one number in which each month spans 32 slots, enough for days 1
            // to 31, so order follows year, then month, then day: month 0 day 31 gives year*384 +
            // 31 and month 1 day 1 gives year*384 + 33. The tag takes no part, so equals and
            // hashCode ignore it too.
            return Integer.compare((year * 12 + month) * 32 + day, (o.year * 12 + o.month) * 32 + o.day);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            // Same number as compareTo, so days that are equal share a hash.
            return (year * 12 + month) * 32 + day;
        }

        CalendarDay next() {
            return new CalendarDay(year, month, day + 1);
        }
    }

    /** The two ends of the picked range; either is null while not picked. */
    public static class SelectedDays<K> {
        /**
         * Set only by start() and onDayClick; last is non-null only while first is, since it is
         * set only on the branch where first exists.
         */
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public K getLast() {
            return last;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MonthView monthView;

        ViewHolder(MonthView view) {
            super(view);
            monthView = view;
        }
    }

    private final Context context;
    private final DayPickerView.DataModel model;
    private final DatePickerController controller;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller) {
        this.context = context;
        this.model = model;
        this.controller = controller;
    }

    /**
     * Returns the live object, so a caller holding it sees later taps.
     */
    SelectedDays<CalendarDay> getSelectedDays() {
        return selectedDays;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(context, this);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Counts months from monthStart and splits them into whole years and a month: with
        // monthStart 10 and position 3, months is 13, giving yearStart + 1 and month 1.
        int months = model.monthStart + position;
        holder.monthView.setMonth(model.yearStart + months / 12, months % 12);
    }

    @Override
    public int getItemCount() {
        return model.monthCount;
    }

    /**
     * A null list counts as holding no days, so the model's lists may be left unset; matching uses
     * equals, so tag text is ignored.
     */
    private static boolean contains(List<CalendarDay> days, CalendarDay day) {
        return days != null && days.contains(day);
    }

    private boolean unusable(CalendarDay day) {
        return contains(model.invalidDays, day) || contains(model.busyDays, day);
    }

    String tagOf(CalendarDay day) {
        if (model.tags != null) {
            int i = model.tags.indexOf(day);
            if (i >= 0) {
                // Matches by day only, since equals ignores tags; an entry with null text yields
                // "" so the day still gets its dot, while null means the day has no entry and the
                // default text applies.
                return model.tags.get(i).tag == null ? "" : model.tags.get(i).tag;
            }
        }
        return null;
    }

    String defTag() {
        return model.defTag;
    }

    boolean isUnusable(CalendarDay day) {
        return unusable(day);
    }

    /** 0 not picked, 1 an end of the range, 2 inside it. */
    int stateOf(CalendarDay day) {
        // With only first picked, that day alone is 1; days strictly between the ends are 2 only
        // once both ends exist.
        CalendarDay first = selectedDays.first, last = selectedDays.last;
        if (day.equals(first) || day.equals(last)) {
            return 1;
        }
        return first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0 ? 2 : 0;
    }

    void onDayClick(CalendarDay day) {
        CalendarDay first = selectedDays.first;
        // A new range starts when nothing is picked, a full range is already picked, or the day
        // falls before first; an unusable day here is refused and the current selection is left as
        // it was.
        if (first == null || selectedDays.last != null || day.compareTo(first) < 0) {
            if (unusable(day)) {
                fail(DatePickerController.FailEven.CONTAIN_INVALID, null);
                return;
            }
            start(day);
            // The controller hears of the day only after start() has stored it and asked for a
            // redraw.
            controller.onDayOfMonthSelected(day);
            return;
        }
        List<CalendarDay> range = new ArrayList<>();
        boolean invalid = false;
        // Walks from first to the tapped day inclusive, using next() to roll over month ends; with
        // first on day 3 and a tap on day 5 the range is days 3, 4, 5, so size counts both ends,
        // and tapping first again gives size 1.
        for (CalendarDay d = first; d.compareTo(day) <= 0; d = d.next()) {
            range.add(d);
            invalid |= unusable(d);
        }
        // The checks run in this order, so a range that is both too long and holds a busy day is
        // reported as CONTAIN_INVALID; when the tapped day itself is unusable nothing restarts and
        // first stays picked, otherwise a new range starts at the tapped day.
        if (invalid) {
            fail(DatePickerController.FailEven.CONTAIN_INVALID, unusable(day) ? null : day);
        } else if (range.size() < model.leastDaysNum) {
            fail(DatePickerController.FailEven.NO_REACH_LEAST_DAYS, day);
        } else if (range.size() > model.mostDaysNum) {
            fail(DatePickerController.FailEven.NO_REACH_MOST_DAYS, day);
        } else {
            selectedDays.last = day;
            // notifyDataSetChanged rather than one item, because the range may cross into other
            // months.
            notifyDataSetChanged();
            controller.onDateRangeSelected(range);
        }
    }

    private void start(CalendarDay day) {
        selectedDays.first = day;
        selectedDays.last = null;
        notifyDataSetChanged();
    }

    /**
     * Restarts at restartAt, when given, before the controller hears of the failure, so the
     * controller already sees the new selection.
     */
    private void fail(DatePickerController.FailEven even, CalendarDay restartAt) {
        if (restartAt != null) {
            start(restartAt);
        }
        controller.alertSelectedFail(even);
    }

    /** One month: its title, then its days in rows of a week from Sunday. */
    static class MonthView extends View {
        private final SimpleMonthAdapter adapter;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        /**
         * offset is the column of day 1, 0 for Sunday up to 6 for Saturday; days is the month's
         * length.
         */
        private int year, month, days, offset;
        private float downX, downY;

        MonthView(Context context, SimpleMonthAdapter adapter) {
            super(context);
            this.adapter = adapter;
            density = context.getResources().getDisplayMetrics().density;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, 1);
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            // requestLayout is needed because the row count, and so the height from onMeasure,
            // changes between months.
            requestLayout();
            invalidate();
        }

        private float header() {
            return 40 * density;
        }

        private float rowHeight() {
            return 48 * density;
        }

        private int rows() {
            // Rounds the used cells up to whole weeks: offset 5 and 31 days take (5 + 31 + 6) / 7
            // = 6 rows.
            return (offset + days + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (header() + rows() * rowHeight()));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Down is consumed so the view receives the matching up; the down position is kept, so
            // the day picked is the one first pressed.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                return true;
            }
            // A zero width would divide by zero below, and a press on the title strip picks
            // nothing.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && downY >= header()) {
                int col = (int) (downX * 7 / getWidth()), row = (int) ((downY - header()) / rowHeight());
                // Maps the cell back to a day number: with offset 3, row 0 column 3 gives 0 + 3 -
                // 3 + 1 = day 1; blank cells before day 1 or after the last day fall out of range
                // and are ignored.
                int day = row * 7 + col - offset + 1;
                if (day >= 1 && day <= days) {
                    adapter.onDayClick(new CalendarDay(year, month, day));
                }
                return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f, rh = rowHeight();
            paint.setTextSize(16 * density);
            paint.setColor(0xFF4B4B4B);
            canvas.drawText(year + "-" + (month + 1), getWidth() / 2f, header() * 0.65f, paint);
            for (int day = 1; day <= days; day++) {
                int i = offset + day - 1;
                // Same cell grid as onTouchEvent, with i counting cells from the top-left; cx is
                // the column centre.
                float cx = (i % 7 + 0.5f) * cell, top = header() + (i / 7) * rh;
                CalendarDay d = new CalendarDay(year, month, day);
                int state = adapter.stateOf(d);
                if (state != 0) {
                    paint.setColor(state == 1 ? 0xFF20BCAE : 0x3320BCAE);
                    // The radius uses the smaller of cell width and row height, so circles stay
                    // inside their cell.
                    canvas.drawCircle(cx, top + rh / 2, Math.min(cell, rh) * 0.42f, paint);
                }
                paint.setTextSize(14 * density);
                // Grey for unusable days takes precedence over the white used on range ends.
                paint.setColor(adapter.isUnusable(d) ? 0xFFCCCCCC : state == 1 ? 0xFFFFFFFF : 0xFF4B4B4B);
                canvas.drawText(String.valueOf(day), cx, top + rh * 0.5f, paint);
                String tag = adapter.tagOf(d);
                paint.setTextSize(9 * density);
                // The dot is drawn in the colour just set for the day number; a day with its own
                // tag entry shows it even when empty, and only days with none fall back to defTag.
                if (tag != null) {
                    canvas.drawCircle(cx, top + rh * 0.66f, 2 * density, paint);
                    canvas.drawText(tag, cx, top + rh * 0.9f, paint);
                } else if (adapter.defTag() != null) {
                    canvas.drawText(adapter.defTag(), cx, top + rh * 0.9f, paint);
                }
            }
        }
    }
}
