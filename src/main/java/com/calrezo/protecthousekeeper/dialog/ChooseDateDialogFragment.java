/*
 * Shows a calendar in a dialog and reports one picked day as a start-to-end span covering that
 * whole day. Once the view exists, the picker is configured and each of its selection callbacks
 * re-checks whether the confirm view should be enabled. On confirm, the picked day becomes a
 * midnight start and a 23:59:59 end, which go to the listener given to setOnDateChoosedListener,
 * and the dialog closes. The listener should be set before the user confirms, because the dialog
 * only checks it at that moment.
 */
package com.calrezo.protecthousekeeper.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.protecthousekeeper.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.calendar.DatePickerController;
import com.calrezo.widget.calendar.DayPickerView;
import com.calrezo.widget.calendar.SimpleMonthAdapter;
import com.calrezo.widget.dialogFragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChooseDateDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private DayPickerView dayPickerView;
    private TextView txtChooseDate;
    /**
     * Optional callback; when it is null, confirming still closes the dialog but reports nothing.
     */
    private OnDateChoosedListener onDateChoosedListener;

    @Override
    public int getDialogLayout() {
        return R.layout.protecthousekeeper_dialog_choose_date;
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        // The view id and a 200 value go to judgeClick; when it returns false the tap is only
        // logged and has no effect.
        if(!UsefullUtill.judgeClick(id, 200)){
            BaseApplication.getLogger().d("点击过快");
            return;
        }
        if(id==R.id.txt_confirm){
            // The first selected day is preferred and the last is the fallback, so a range with
            // only one end set still yields a date.
            SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> rangeDays = dayPickerView.getRangeDays();
            Date date = null;
            if (rangeDays != null && rangeDays.getFirst() != null){
                date = rangeDays.getFirst().getDate();
            }
            if (date==null && rangeDays != null && rangeDays.getLast() != null){
                date = rangeDays.getLast().getDate();
            }
            // With no day picked the method returns before dismiss, so the dialog stays open.
            if (date==null){
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
            // The same Calendar is truncated and then pushed to the day's end; a day picked at
            // 14:30 gives 00:00:00.000 and 23:59:59.000 of that day in the default time zone.
            Date startDate = calendar.getTime();
            calendar.set(Calendar.HOUR_OF_DAY,23);
            calendar.set(Calendar.MINUTE,59);
            calendar.set(Calendar.SECOND,59);
            // Milliseconds are zeroed, so the end lies 1000 ms before the next day's midnight.
            calendar.set(Calendar.MILLISECOND,0);
            Date endDate = calendar.getTime();
            if (onDateChoosedListener!=null){
                onDateChoosedListener.onDateChoosed(startDate,endDate);
            }
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because initEvent uses the fields it assigns.
        initView(view);
        initEvent();
    }

    private void initEvent() {
        txtChooseDate.setOnClickListener(this);
        setCalenderDate();
    }

    private void initView(View view) {
        dayPickerView = (DayPickerView) view.findViewById(R.id.dpv_calendar);
        txtChooseDate = (TextView) view.findViewById(R.id.txt_confirm);
    }

    private void setCalenderDate() {
        Calendar calendar = Calendar.getInstance();
        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        // The window begins in the previous year, at the current month number (Calendar.MONTH is
        // zero-based, hence the +1), and asks for 12 months with least and most day counts both 1.
        dataModel.yearStart = calendar.get(Calendar.YEAR)-1;
        dataModel.monthStart = calendar.get(Calendar.MONTH)+1;
        dataModel.monthCount = 12;
        dataModel.defTag = "";
        dataModel.leastDaysNum = 1;
        dataModel.mostDaysNum = 1;
        dataModel.invalidDays = new ArrayList<>();
        dataModel.busyDays = new ArrayList<>();
        dataModel.tags = new ArrayList<>();

        // All three callbacks, including a failed selection, only refresh the confirm button's
        // enabled state.
        dayPickerView.setParameter(dataModel, new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day) {
                onDateChooseChange();
            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                onDateChooseChange();
            }

            @Override
            public void alertSelectedFail(DatePickerController.FailEven even) {
                onDateChooseChange();
            }
        });
        // The list scrolls to the last adapter item, the far end of the configured range.
        dayPickerView.scrollToPosition(dayPickerView.getAdapter().getItemCount()-1);
    }

    /**
     * The same first-or-last test used by onClick decides this, so an enabled confirm always has a
     * day to resolve.
     */
    private void onDateChooseChange(){
        SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> rangeDays = dayPickerView.getRangeDays();
        if (rangeDays==null){
            txtChooseDate.setEnabled(false);
        }else if (rangeDays.getFirst()!=null||rangeDays.getLast()!=null){
            txtChooseDate.setEnabled(true);
        }else{
            txtChooseDate.setEnabled(false);
        }
    }

    public interface OnDateChoosedListener{
        void onDateChoosed(Date startDate,Date endDate);
    }

    /**
     * Returns this so it can be chained onto creation.
     */
    public ChooseDateDialogFragment setOnDateChoosedListener(OnDateChoosedListener onDateChoosedListener) {
        this.onDateChoosedListener = onDateChoosedListener;
        return this;
    }


}
