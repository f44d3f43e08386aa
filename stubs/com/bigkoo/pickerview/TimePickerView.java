// Stands in for com.bigkoo.pickerview.TimePickerView (Android-PickerView, not served by Maven Central): a picker
// of a date and time on wheels (year, month, day, hour, minute, second, as setType shows them); the chosen time
// goes to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final NumberPicker[] columns = new NumberPicker[6];

    public TimePickerView(Builder builder) {
        super(builder.context, 0, null, null, builder.cancelColor, builder.submitColor, builder.textColorCenter, 0, false);
        this.builder = builder;
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        int firstYear = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
        int lastYear = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                columns[i] = addWheel(null, ranges[i][0], ranges[i][1], builder.cyclic, null);
                columns[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
            }
        }
        fitDays();
    }

    /** The day wheel runs to the last day of the chosen month. */
    private void fitDays() {
        if (columns[2] == null) {
            return;
        }
        Calendar c = chosen();
        c.set(Calendar.DAY_OF_MONTH, 1);
        columns[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar chosen() {
        Calendar c = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        if (columns[1] != null || columns[0] != null) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null) {
                c.set(FIELDS[i], columns[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (columns[2] == null && builder.date != null) {
            int day = builder.date.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    @Override
    public void returnData() {
        Calendar c = chosen();
        if (builder.start != null && c.before(builder.start)) {
            c = (Calendar) builder.start.clone();
        } else if (builder.end != null && c.after(builder.end)) {
            c = (Calendar) builder.end.clone();
        }
        if (builder.listener != null) {
            // The view handed over is the picker's root here, whereas the library passes the view
            // that was clicked.
            builder.listener.onTimeSelect(c.getTime(), root);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * All six wheels show unless setType says otherwise, whereas the library's default type
         * shows only year, month and day.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private boolean cyclic;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int textColorCenter;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
