/*
 * Lets the user pick a date range on a calendar that marks every day holding records for one
 * device and chart type, and returns the range to the caller. onCreate reads the extras, binds and
 * styles the views, then posts initData, which shows progress and queues SetCalenderViewRunnable.
 * That runnable queries one year of records, grouped to one row per day, from the table picked by
 * chartType, then builds the calendar on the UI thread and hides the progress. Every calendar
 * callback goes through onDateChooseChange, which enables confirm only once both ends exist;
 * confirm then puts both dates, in epoch milliseconds, into the result.
 */
package com.calrezo.protecthousekeeper;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.TimeUtils;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.calendar.DatePickerController;
import com.calrezo.widget.calendar.DayPickerView;
import com.calrezo.widget.calendar.SimpleMonthAdapter;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ChooseRangeDateActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread; its only job is to delay initData until onCreate has returned.
     */
    private Handler mHandler = new Handler() {
    };
    private ImageView imgReturn;
    private TextView txtConfirm;
    private TextView txtStartDate;
    private TextView txtEndDate;
    private TextView txtTitle;
    private View titleBar;

    private HmDeviceBase hmDeviceBase;
    private DayPickerView dayPickerView;
    /**
     * Selects the record table in SetCalenderViewRunnable: 1 blood pressure, 2 heart rate, 3
     * steps. It stays 0 when the intent has no extras, and then no query runs.
     */
    private int chartType;

    /**
     * Holds the activity only through a WeakReference, so a task still waiting in the queue does
     * not keep a finished activity reachable.
     */
    private static class SetCalenderViewRunnable implements Runnable {
        /**
         * Written on the worker side and read by the runnable posted to the UI thread. It stays
         * null when chartType is not 1, 2 or 3.
         */
        private List<Date> dates;

        private WeakReference<ChooseRangeDateActivity> chooseRangeDateActivity;

        public SetCalenderViewRunnable(ChooseRangeDateActivity chooseRangeDateActivitity) {
            chooseRangeDateActivity = new WeakReference<ChooseRangeDateActivity>(chooseRangeDateActivitity);
        }

        @Override
        public void run() {
            try {
                // The window runs from one year before now up to now, measured to the current
                // instant rather than to day boundaries.
                Calendar calendar = Calendar.getInstance();
                Date endDate = calendar.getTime();
                calendar.add(Calendar.YEAR, -1);
                Date startDate = calendar.getTime();

                switch (chooseRangeDateActivity.get().chartType) {
                    case 1:
                        dates = chooseRangeDateActivity.get().getBloodPressureRecords(startDate, endDate);
                        break;
                    case 2:
                        dates = chooseRangeDateActivity.get().getHeartRateRecords(startDate, endDate);
                        break;
                    case 3:
                        dates = chooseRangeDateActivity.get().getStepsRecords(startDate, endDate);
                        break;
                }

                // Views may only be touched on the UI thread, so building the calendar and
                // dismissing the progress are posted there, in that order.
                chooseRangeDateActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            chooseRangeDateActivity.get().setCalenderDate(dates);
                            chooseRangeDateActivity.get().dismissHUMProgress();
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * createtime holds Unix seconds, so both bounds are divided by 1000. Grouping by the local
     * calendar day yields one row per day. Appending "000" to the seconds string turns it into
     * milliseconds, e.g. "1700000000" becomes 1700000000000.
     */
    private List<Date> getHeartRateRecords(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();
        Cursor cursor = DataSupport.findBySQL("select createtime from WatchesHeartrate where createtime >= ? and createtime <= ? and deviceid = ?  and userid = ?  group by date(createtime, 'unixepoch', 'localtime')"
                , startDate.getTime() / 1000 + "", endDate.getTime() / 1000 + "", hmDeviceBase.getId() + "", BaseApplication.getMyApplication().getUserInfo().getId() + "");

        if (cursor != null) {
            BaseApplication.getLogger().d("cursor count:" + cursor.getCount());
            while (cursor.moveToNext()) {
                String createTime = cursor.getString(cursor.getColumnIndex("createtime"));
                dates.add(new Date(UsefullUtill.stringToLong(createTime + "000")));

            }
            cursor.close();
        }
        return dates;
    }

    /**
     * Matches the other two queries except that rows are grouped by the table's year, month and
     * day columns instead of by a date() expression on createtime.
     */
    private List<Date> getStepsRecords(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();

        Cursor cursor = DataSupport.findBySQL("select createtime from WatchesStep where createtime >= ? and createtime <= ? and deviceid = ?  and userid = ?  group by year, month, day"
                , startDate.getTime() / 1000 + "", endDate.getTime() / 1000 + "", hmDeviceBase.getId() + "", BaseApplication.getMyApplication().getUserInfo().getId() + "");
        if (cursor != null) {
            BaseApplication.getLogger().d("cursor count:" + cursor.getCount());
            while (cursor.moveToNext()) {
                String createTime = cursor.getString(cursor.getColumnIndex("createtime"));
                dates.add(new Date(UsefullUtill.stringToLong(createTime + "000")));

            }
            cursor.close();
        }
        return dates;
    }

    /**
     * Same shape as getHeartRateRecords, run on the blood pressure table; the result feeds the
     * calendar tags, one Date per day that has records.
     */
    private List<Date> getBloodPressureRecords(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();

        Cursor cursor = DataSupport.findBySQL("select createtime from WatchesBloodpressure where createtime >= ? and createtime <= ? and deviceid = ?  and userid = ?  group by date(createtime, 'unixepoch', 'localtime')"
                , startDate.getTime() / 1000 + "", endDate.getTime() / 1000 + "", hmDeviceBase.getId() + "", BaseApplication.getMyApplication().getUserInfo().getId() + "");

        if (cursor != null) {
            BaseApplication.getLogger().d("cursor count:" + cursor.getCount());
            while (cursor.moveToNext()) {
                String createTime = cursor.getString(cursor.getColumnIndex("createtime"));
                dates.add(new Date(UsefullUtill.stringToLong(createTime + "000")));
            }
            cursor.close();
        }
        return dates;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The progress shown here is dismissed only by SetCalenderViewRunnable, after
        // setCalenderDate has run.
        showHUDProgress();
        SingleThreadUtils.getIntance().execFrist(new SetCalenderViewRunnable(this));
    }

    /**
     * 初始化设备
     */
    private void initDeviceData() {
        // With a bundle present but no "watch_chart_type" key, chartType falls back to 1. The
        // device is looked up by the "device-mac" extra only when "isdevice" is true, and its id
        // limits every query to that device.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isDevice = bundle.getBoolean("isdevice", false);
            chartType = bundle.getInt("watch_chart_type", 1);
            if (isDevice) {
                String mac = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(mac);
            }
        }
    }

    /**
     * The confirm text receives both click and touch handling; the return image only gets the
     * press-scale feedback from onTouch here.
     */
    private void initEvent() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.color_20bcae));
        txtTitle.setTextColor(getResources().getColor(R.color.white));
        txtTitle.setText(R.string.txt_choose_date_range);
        imgReturn.setColorFilter(getResources().getColor(R.color.white));

        txtConfirm.setOnClickListener(this);
        txtConfirm.setOnTouchListener(this);
        imgReturn.setOnTouchListener(this);
    }

    private void initView() {
        dayPickerView = (DayPickerView) findViewById(R.id.dpv_calendar);
        txtStartDate = (TextView) findViewById(R.id.txt_start_date);
        txtEndDate = (TextView) findViewById(R.id.txt_end_date);
        txtConfirm = (TextView) findViewById(R.id.txt_confirm);
        txtTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBar = findViewById(R.id.title_bar);
        imgReturn = (ImageView) findViewById(R.id.title_bar_return);
    }

    /**
     * 日期改变响应
     */
    private void onDateChooseChange() {
        // A null result means nothing is selected: both labels show the prompt and confirm is
        // disabled. Otherwise each end shows either its formatted date or the prompt on its own.
        SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = dayPickerView.getRangeDays();
        if (selectedDays == null) {
            txtConfirm.setEnabled(false);
            txtStartDate.setText(R.string.txt_choose_date_range);
            txtEndDate.setText(R.string.txt_choose_date_range);
            txtStartDate.setTextColor(getResources().getColor(R.color.color_20bcae));
            txtEndDate.setTextColor(getResources().getColor(R.color.color_20bcae));
        } else {
            txtStartDate.setTextColor(getResources().getColor(selectedDays.getFirst() == null ? R.color.color_20bcae : R.color.color_4b4b4b));
            txtEndDate.setTextColor(getResources().getColor(selectedDays.getLast() == null ? R.color.color_20bcae : R.color.color_4b4b4b));
            txtStartDate.setText(selectedDays.getFirst() == null ? getString(R.string.txt_choose_date_range) : TimeUtils.milliseconds2String(selectedDays.getFirst().getDate().getTime(), new SimpleDateFormat(getString(R.string.txt_watch_date_format))));
            txtEndDate.setText(selectedDays.getLast() == null ? getString(R.string.txt_choose_date_range) : TimeUtils.milliseconds2String(selectedDays.getLast().getDate().getTime(), new SimpleDateFormat(getString(R.string.txt_watch_date_format))));
            // Confirm is enabled only when both ends are set, and onClick relies on this because
            // it reads getFirst() and getLast() without null checks.
            txtConfirm.setEnabled(selectedDays.getFirst() != null && selectedDays.getLast() != null);
        }
    }

    private void setCalenderDate(List<Date> tags) {
        Calendar calendar = Calendar.getInstance();
        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        // yearStart is last year and monthStart is Calendar.MONTH plus one (Calendar months count
        // from 0), with 12 months shown in the picker.
        dataModel.yearStart = calendar.get(Calendar.YEAR) - 1;
        dataModel.monthStart = calendar.get(Calendar.MONTH) + 1;
        dataModel.monthCount = 12;
        dataModel.defTag = "";
        // The 2 and 60 day limits go to the picker. A rejected pick reaches alertSelectedFail,
        // which also calls onDateChooseChange, so the labels are brought back into line with what
        // the picker holds.
        dataModel.leastDaysNum = 2;
        dataModel.mostDaysNum = 60;
        dataModel.invalidDays = new ArrayList<>();
        dataModel.busyDays = new ArrayList<>();

        List<SimpleMonthAdapter.CalendarDay> tempTags = new ArrayList<>();
        // Reuses the calendar from above, which is safe only because the model fields were read
        // before this loop overwrites it. Each tag uses the 0-based Calendar.MONTH unchanged.
        for (Date date : tags) {
            calendar.setTime(date);
            SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            calendarDay.setTag("");
            tempTags.add(calendarDay);
        }
        dataModel.tags = tempTags;

        dayPickerView.setParameter(dataModel, new DatePickerController() {
            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectDays) {
                onDateChooseChange();
            }

            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay currDate) {
                onDateChooseChange();
            }

            @Override
            public void alertSelectedFail(DatePickerController.FailEven currDate) {
                onDateChooseChange();
            }
        });

        // Scrolls to the last adapter position, the end of the month list.
        dayPickerView.scrollToPosition(dayPickerView.getAdapter().getItemCount() - 1);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_20bcae;
    }

    @Override
    public void onClick(View v) {
        // Returns early, logging, when UsefullUtill.judgeClick(id, 200L) rejects the click.
        if (!UsefullUtill.judgeClick(v.getId(), 200L)) {
            BaseApplication.getLogger().d("点击过快！");
            return;
        }

        int i = v.getId();
        if (i == R.id.txt_confirm) {
            // Both dates go back as "startDate" and "endDate" extras in epoch milliseconds, with
            // RESULT_OK.
            Date firstDate = dayPickerView.getRangeDays().getFirst().getDate();
            Date lastDate = dayPickerView.getRangeDays().getLast().getDate();
            Intent intent = new Intent();
            intent.putExtra("startDate", firstDate.getTime());
            intent.putExtra("endDate", lastDate.getTime());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.protecthousekeeper_activity_choose_range_date);

        initDeviceData();
        initView();
        initEvent();

        // Posting to the main looper queues initData behind the current lifecycle callbacks, so
        // the views already exist when loading starts.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a device that went offline while the screen was hidden brings
        // up the offline guide again.
        if (hmDeviceBase != null) {
            if (!hmDeviceBase.isOnline()) {
                initGuideDeviceOffline();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.95f);
                v.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1.0f);
                v.setScaleY(1.0f);
                break;
        }
        return false;
    }
}
