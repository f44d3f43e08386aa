/*
 * Shows a device's electricity usage as totals for today, the last 7 days, the last 30 days and
 * the last 12 months, plus a column chart for the range picked in a radio group. Each onResume
 * starts GetDeviceDatasRunnable on a worker thread. The worker reads stored readings through
 * LitePal and turns the largest reading per day or month into usage per period. It then posts the
 * new lists to mHandler on the main thread. The handler fills the total labels and redraws the
 * chart through setData, once when the 30-day data is ready and again when the 12-month data is
 * ready. The lists are only ever replaced whole, and only on the main thread.
 */
package com.calrezo.metrtingplugin;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.ColumnChart.ColumnChart;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.litepal.crud.DataSupport;

/**
 * Acts as its own RadioGroup listener, so switching between week, month and year redraws the chart
 * from data already in memory without running a new query.
 */
public class PowerColumnChartActivity extends GwBaseActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Sent by the worker once the 30 days of data are posted; the handler then updates everything
     * except the year total.
     */
    private static final int MSG_SHOW_MONTH_DATA = 10086;
    /**
     * Sent by the worker after the 12-month data is posted; it is the only message that dismisses
     * the progress HUD shown in onResume.
     */
    private static final int MSG_INIT_DATA_COMPLITE = 10000;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private RadioGroup rgpPowerElectStatistics;
    private RadioButton rdoWeek;
    private RadioButton rdoMonth;
    private RadioButton rdoYear;
    private LinearLayout rlTodayPowerContainer;
    private RelativeLayout rlWeekPowerContainer;
    private RelativeLayout rlMonthPowerContainer;
    private RelativeLayout rlYearPowerContainer;
    private TextView txtTodayPowerElectStatistics;
    private TextView txtWeekPowerElectStatistics;
    private TextView txtMonthPowerElectStatistics;
    private TextView txtYearPowerElectStatistics;
    private ColumnChartView chartPowerElectStatistics;
    /**
     * The chart that setData actually fills; it sits inside scrollView and can be wider than it.
     */
    private ColumnChart columnChart;
    private View mainContainer;
    private HorizontalScrollView scrollView;

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, the
     * main thread. The worker uses it both to post list swaps and to send the two messages, and
     * these are handled in the order they were queued.
     */
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_INIT_DATA_COMPLITE:{
                    dismissHUMProgress();
                    // ET values are shown divided by 10000; when there is no today entry the label
                    // reads 0.
                    txtTodayPowerElectStatistics.setText(todayData!= null?UsefullUtill.numFormat(todayData.getET()*1.0f/10000):"0");
                    // Each total is the plain sum of the usage values the worker computed per day
                    // or per month, not a meter reading. For example, week entries 200, 0 and 300
                    // sum to 500, which is displayed as numFormat(0.05f).
                    int a = 0;
                    for(int i = 0;i < weekDatas.size(); i++){
                        a += weekDatas.get(i).getET();
                    }
                    int b = 0;
                    for(int i = 0;i < monthDatas.size(); i++){
                        b += monthDatas.get(i).getET();
                    }
                    int c = 0;
                    for(int i = 0;i < yearDatas.size(); i++){
                        c += yearDatas.get(i).getET();
                    }
                    txtWeekPowerElectStatistics.setText( UsefullUtill.numFormat(a*1.0f/10000));
                    txtMonthPowerElectStatistics.setText(UsefullUtill.numFormat(b*1.0f/10000));
                    txtYearPowerElectStatistics.setText( UsefullUtill.numFormat(c*1.0f/10000));
                    List<DataDevice> datas = null;
                    // The chart follows whichever radio button is checked; with none checked, the
                    // totals are still updated but the chart is left as it was.
                    if(rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoWeek.getId()){
                        datas = initWeedkData();
                    }else if(rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoMonth.getId()){
                        datas = initMonthData();
                    }else if(rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoYear.getId()){
                        datas = initYearData();
                    }else{
                        return;
                    }
                    setData(datas);
                }break;
                // Interim pass after the 30-day load. yearDatas is empty at this point, so the
                // year total is not touched, and when year is checked no chart is drawn and the
                // HUD stays up until the second message.
                case MSG_SHOW_MONTH_DATA:{
                    txtTodayPowerElectStatistics.setText(todayData != null ? UsefullUtill.numFormat(todayData.getET()*1.0f/10000): "0");
                    int a = 0;
                    for(int i = 0;i < weekDatas.size(); i++){
                        a += weekDatas.get(i).getET();
                    }
                    int b = 0;
                    for(int i = 0;i < monthDatas.size(); i++){
                        b += monthDatas.get(i).getET();
                    }
                    txtWeekPowerElectStatistics.setText( UsefullUtill.numFormat(a*1.0f/10000));
                    txtMonthPowerElectStatistics.setText( UsefullUtill.numFormat(b*1.0f/10000));
                    List<DataDevice> datas = null;
                    if(rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoWeek.getId()){
                        datas = initWeedkData();
                    }else if(rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoMonth.getId()){
                        datas = initMonthData();
                    }else{
                        return;
                    }
                    setData(datas);
                }break;
            }
        }
    };
    /**
     * Replaced whole on the main thread by GetDeviceDatasRunnable. After a load, weekDatas holds 7
     * entries, monthDatas 30 and yearDatas 12; all three start out empty.
     */
    private List<DataDevice> weekDatas = new ArrayList<>();
    private List<DataDevice> monthDatas = new ArrayList<>();
    private List<DataDevice> yearDatas = new ArrayList<>();
    /**
     * Last entry of monthDatas, the one for the current date; null until the first load finishes.
     */
    private DataDevice todayData;

    /**
     * Each of these three methods only returns the current list; nothing is loaded here.
     */
    private List<DataDevice> initWeedkData(){
        return weekDatas;
    }
    private List<DataDevice> initMonthData(){
        return monthDatas;
    }
    private List<DataDevice> initYearData(){
        return yearDatas;
    }

    /**
     * Builds the column labels and a label-to-value map. The branch is chosen by comparing
     * datas.size() with yearDatas, weekDatas and monthDatas in that order, and then the fields
     * themselves are read, so only the size of the argument matters. For example, with 12, 7 and
     * 30 entries loaded, a 7-entry list fails the first test and takes the week branch.
     */
    private void setData(List<DataDevice> datas){
        List<String> name = new ArrayList<>();
        Map<String,Integer> data = new HashMap<>();
        Calendar myCalendar = Calendar.getInstance();
        // Today's date as strings, used to label the column for the current day.
        String day = Time.dateToString(myCalendar.getTime(),"dd");
        String month = Time.dateToString(myCalendar.getTime(),"MM");
        String year = Time.dateToString(myCalendar.getTime(),"yyyy");
        // Year branch: one column per month, labelled with the two-digit month. If yearDatas is
        // empty, an empty argument also matches here and the chart gets no columns.
        if(datas.size() == yearDatas.size()){
            for (int i = 0; i < yearDatas.size(); i++)
            {
                name.add(yearDatas.get(i).getMonth());
                data.put(yearDatas.get(i).getMonth(), yearDatas.get(i).getET());
            }
        }else if(datas.size() == weekDatas.size()) {
            for (int i = 0; i < weekDatas.size(); i++) {
                // The entry for the current date is labelled with the localized today string and
                // every other entry with MM-dd, such as 03-14. The label is also the map key, so a
                // repeated label would overwrite the earlier value.
                if(year.equals(weekDatas.get(i).getYear())
                        && month.equals(weekDatas.get(i).getMonth())
                        && day.equals(weekDatas.get(i).getDay())){
                    name.add(BaseApplication.getMyApplication().obtainString(R.string.today));
                    data.put(BaseApplication.getMyApplication().obtainString(R.string.today), weekDatas.get(i).getET());
                }else{
                    name.add(weekDatas.get(i).getMonth() + "-" + weekDatas.get(i).getDay());
                    data.put(weekDatas.get(i).getMonth() + "-" + weekDatas.get(i).getDay(), weekDatas.get(i).getET());
                }
            }
        }else if (datas.size() == monthDatas.size()){
            for (int i = 0; i < monthDatas.size(); i++)
            {
                if(year.equals(monthDatas.get(i).getYear())
                        && month.equals(monthDatas.get(i).getMonth())
                        && day.equals(monthDatas.get(i).getDay())){
                    name.add(BaseApplication.getMyApplication().obtainString(R.string.today));
                    data.put(BaseApplication.getMyApplication().obtainString(R.string.today), monthDatas.get(i).getET());
                }else{
                    name.add(monthDatas.get(i).getMonth() + "-" + monthDatas.get(i).getDay());
                    data.put(monthDatas.get(i).getMonth() + "-" + monthDatas.get(i).getDay(), monthDatas.get(i).getET());
                }
            }
        }
        columnChart.setMinValue(0);
        columnChart.setData(data,name);
        // Checked 10 ms later rather than at once, so the chart has time to take its new width.
        // When the chart is wider than the scroll view, it is scrolled to its right end, where
        // today or the current month sits.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(columnChart.getWidth() > scrollView.getWidth()){
                    scrollView.scrollTo(columnChart.getWidth()-scrollView.getWidth(),0);
                }
            }
        },10);


    }

    /**
     * Incoming device data strings are only logged here; the chart data comes solely from the
     * database queries in GetDeviceDatasRunnable.
     */
    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().e("dataString:" + dataString);

    }

    /**
     * Redraws from the lists already in memory. If the year data has not arrived yet, yearDatas is
     * empty, the empty list matches the year branch in setData, and the chart shows no columns.
     */
    @Override
    public void onCheckedChanged(RadioGroup group,int checkedId) {
        List<DataDevice> datas = null;
        if(checkedId == rdoWeek.getId()){
            BaseApplication.getLogger().e("点击查看7天使用电量曲线图！");
            datas = initWeedkData();
        }
        else if(checkedId == rdoMonth.getId()){
            BaseApplication.getLogger().e("点击查看30天使用电量曲线图！");
            datas = initMonthData();
        }else if(checkedId == rdoYear.getId()){
            BaseApplication.getLogger().e("点击查看1年使用电量曲线图！");
            datas = initYearData();
        }else{
            return;
        }
        setData(datas);
    }

    @Override
    public void onClickListener(View view) {
        // Clicks rejected by UsefullUtill.judgeClick, which is called with the layout id and 500,
        // are logged and ignored. Only the return button acts, and it finishes the activity.
        if(!UsefullUtill.judgeClick(R.layout.metrtingplugin_activity_power_column_charts,500)){
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if(view.getId() == titleBarReturn.getId()){
            finish();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up after setContentView, and every later method assumes these
        // fields are already set.
        setContentView(R.layout.metrtingplugin_activity_power_column_charts);
        StatusBarUtil.setTranslucent(this, 0);
        XlinkUtils.StatusBarLightMode(this);

        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        rgpPowerElectStatistics = (RadioGroup) findViewById(R.id.rgp_power_elect_statistics);
        rdoWeek = (RadioButton) findViewById(R.id.rdo_week);
        rdoMonth = (RadioButton) findViewById(R.id.rdo_month);
        rdoYear = (RadioButton) findViewById(R.id.rdo_year);
        rlTodayPowerContainer = (LinearLayout) findViewById(R.id.rl_today_power_container);
        rlWeekPowerContainer = (RelativeLayout) findViewById(R.id.rl_week_power_container);
        rlMonthPowerContainer = (RelativeLayout) findViewById(R.id.rl_month_power_container);
        rlYearPowerContainer = (RelativeLayout) findViewById(R.id.rl_year_power_container);
        txtTodayPowerElectStatistics = (TextView) findViewById(R.id.txt_today_power_elect_statistics);
        txtWeekPowerElectStatistics = (TextView) findViewById(R.id.txt_week_power_elect_statistics);
        txtMonthPowerElectStatistics = (TextView) findViewById(R.id.txt_month_power_elect_statistics);
        txtYearPowerElectStatistics = (TextView) findViewById(R.id.txt_year_power_elect_statistics);
        chartPowerElectStatistics = (ColumnChartView) findViewById(R.id.chart_power_elect_statistics);
        columnChart = (ColumnChart) findViewById(R.id.column_chart_power_elect_statistics);
        mainContainer = findViewById(R.id.ll_power_column_container);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_power_elect_statistics);
        // The activity listens to both the return button and the radio group; picking a range
        // calls onCheckedChanged.
        titleBarReturn.setOnClickListener(this);
        rgpPowerElectStatistics.setOnCheckedChangeListener(this);
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(R.string.txt_metrting_plugin_elect);

        // Gives the title bar a transparent background with a white title and a white back icon.
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        titleBarReturn.setImageResource(R.drawable.icon_back_white);
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops every pending message and posted runnable,
        // including list swaps already posted by the worker, so none of them run after destroy.
        mHandler.removeMessages(MSG_INIT_DATA_COMPLITE);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing loads unless both subDevice and device, which the worker reads, are set; the HUD
        // is shown only when a load actually starts.
        if(subDevice == null || device == null)
            return;
        showHUDProgress();
        // A new load starts on every resume. The runnable is recorded in runnableList and handed
        // to SingleThreadUtils through execFrist.
        Runnable runnable = new GetDeviceDatasRunnable(this);
        runnableList.add(runnable);
        SingleThreadUtils.getIntance().execFrist(runnable);
    }

    /**
     * Loads the 30-day and 12-month usage off the main thread. It holds the activity only through
     * a WeakReference, so a queued or running task does not keep a finished activity reachable.
     */
    private static class GetDeviceDatasRunnable implements Runnable{

        private WeakReference<PowerColumnChartActivity> powerColumnChartActivity;

        public GetDeviceDatasRunnable(PowerColumnChartActivity activity) {
            powerColumnChartActivity = new WeakReference<PowerColumnChartActivity>(activity);

        }

        @Override
        public void run() {
            // cursor is reused for the first two queries. The finally block closes whichever
            // cursors are still set, so an exception partway through does not leave one open.
            Cursor cursor = null;
            Cursor cursor1 = null;
            Cursor cursor2 = null;
            try {
                // Fresh lists are filled here and handed to the main thread, so repeated onResume
                // calls do not accumulate entries.
                final List<DataDevice> newYearDatas = new ArrayList<>();
                final List<DataDevice> newMonthDatas = new ArrayList<>();
                long earliestMils = 0l;
                // earliestMils bounds both query windows from below. A stored value is parsed.
                // Otherwise the value is read from the database as the max date of this
                // sub-device's MT = 9 rows, then saved on subDevice through SubDeviceManage so
                // later runs skip that query.
                if (!TextUtils.isEmpty(powerColumnChartActivity.get().subDevice.getEarliest())) {
                    earliestMils = UsefullUtill.stringToLong(powerColumnChartActivity.get().subDevice.getEarliest());
                } else {
                    BaseApplication.getLogger().d("没有保存设备入网时间需要查询数据库");
                    cursor = DataSupport.findBySQL("select max(date) as date from datadevice where submac = ? and deviceMac == ? and MT = 9", powerColumnChartActivity.get().subDevice.getZigbeeMac(), powerColumnChartActivity.get().device.getDeviceMac());
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            earliestMils = cursor.getLong(cursor.getColumnIndex("date"));
                        }
                        cursor.close();
                    }
                    powerColumnChartActivity.get().subDevice.setEarliest(earliestMils + "");
                    SubDeviceManage.getInstance().addDevice(powerColumnChartActivity.get().subDevice);
                }
                // The 30-day window ends today at 23:59:59 and starts 30 days earlier at 00:00:00;
                // for example, the 31st of a month gives a start on the 1st at midnight. The start
                // is moved up to earliestMils when that is later.
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.HOUR_OF_DAY, 23);
                myCalendar.set(Calendar.MINUTE, 59);
                myCalendar.set(Calendar.SECOND, 59);
                Date date = myCalendar.getTime();
                BaseApplication.getLogger().d("endDate:" + Time.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
                myCalendar.add(Calendar.DATE, -30);
                myCalendar.set(Calendar.HOUR_OF_DAY, 0);
                myCalendar.set(Calendar.MINUTE, 0);
                myCalendar.set(Calendar.SECOND, 0);
                Date date2 = myCalendar.getTime();
                BaseApplication.getLogger().d("startDate:" + Time.dateToString(date2, "yyyy-MM-dd HH:mm:ss"));
                if (date2.getTime() < earliestMils)
                    date2.setTime(earliestMils);

                // Fetches the largest ET per day column within the window, for this sub-device,
                // device and user; rows with ET at or above Integer.MAX_VALUE are left out.
                cursor = DataSupport.findBySQL("select year, month, day, max(ET) as ET from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ? and ET < 2147483647 group by day", date2.getTime() + "", date.getTime() + "", powerColumnChartActivity.get().subDevice.getZigbeeMac(), powerColumnChartActivity.get().device.getDeviceMac(), BaseApplication.getMyApplication().getUserInfo().getId() + "");

                // Keys are year-month-day as returned by the database. An empty or unparseable ET
                // is logged and counted as 0.
                Map<String, Integer> map = new HashMap<String, Integer>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String year = cursor.getString(cursor.getColumnIndex("year"));
                        String month = cursor.getString(cursor.getColumnIndex("month"));
                        String day = cursor.getString(cursor.getColumnIndex("day"));
                        String et = cursor.getString(cursor.getColumnIndex("ET"));

                        int etData = 0;
                        if (!TextUtils.isEmpty(et)) {
                            try {
                                etData = Integer.parseInt(et);
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                        map.put(year + "-" + month + "-" + day, etData);

                    }
                    cursor.close();
                }

                // The 30 entries run from 29 days ago through today, and a lookup hits only when
                // the stored strings match these formatted values. maxData starts as the largest
                // ET recorded before the first day's current time and is the baseline the first
                // reading is measured against.
                myCalendar = Calendar.getInstance();
                myCalendar.setTime(new Date());
                myCalendar.add(Calendar.DATE, -29);
                int maxData = DataSupport.where("userid = ? and date < ? and subMac == ? and deviceMac == ? and ET < 2147483647", BaseApplication.getMyApplication().getUserInfo().getId() + "", myCalendar.getTime().getTime() + "", powerColumnChartActivity.get().subDevice.getZigbeeMac(), powerColumnChartActivity.get().device.getDeviceMac()).max(DataDevice.class, "ET", Integer.class).intValue();
                for (int i = 0; i < 30; i++) {
                    String day = Time.dateToString(myCalendar.getTime(), "dd");
                    String month = Time.dateToString(myCalendar.getTime(), "MM");
                    String year = Time.dateToString(myCalendar.getTime(), "yyyy");

                    Integer etDataI = map.get(year + "-" + month + "-" + day);
                    if (etDataI == null)
                        etDataI = 0;

                    int etData = etDataI;
                    DataDevice dataDevice = new DataDevice();
                    // Zero means no reading that day: the entry is 0 and maxData is kept, so the
                    // next reading is compared with the last nonzero one.
                    if (etData == 0) {
                        dataDevice.setET(etData);
                    }
                    // turn the cumulative reading into the usage since the previous reading
                    if (etData != 0 && etData < maxData) {
                        // A reading below the baseline is taken whole as usage and becomes the new
                        // baseline; otherwise the entry gets the difference. For example, baseline
                        // 1000 followed by readings 1200, 0, 1500 and 800 gives 200, 0, 300 and
                        // 800, and the baseline ends at 800.
                        dataDevice.setET(etData);
                        maxData = etData;
                    } else if (etData != 0 && etData >= maxData) {
                        dataDevice.setET(etData - maxData);
                        maxData = etData;
                    }
                    // Day, month and year are stored so setData can label the columns and
                    // recognise today.
                    dataDevice.setDay(day);
                    dataDevice.setMonth(month);
                    dataDevice.setYear(year);
                    newMonthDatas.add(dataDevice);
                    myCalendar.add(Calendar.DATE, +1);
                }

                // The last 7 of the 30 entries are today and the six days before it. newMonthDatas
                // must already hold 30 entries here, or subList throws.
                final List<DataDevice> newWeekDatas = new ArrayList<>(newMonthDatas.subList(23, 30));
                // Today is the last entry because the loop ends on the current date.
                final DataDevice newTodayData = newMonthDatas.get(newMonthDatas.size() - 1);
                final PowerColumnChartActivity activity = powerColumnChartActivity.get();
                // Swaps the lists on the main thread. This runnable is posted to the same handler
                // before MSG_SHOW_MONTH_DATA, so the handler already sees the new lists. yearDatas
                // stays empty until the 12-month pass finishes.
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.monthDatas = newMonthDatas;
                        activity.weekDatas = newWeekDatas;
                        activity.todayData = newTodayData;
                        activity.yearDatas = new ArrayList<>();
                    }
                });


                powerColumnChartActivity.get().mHandler.sendEmptyMessage(MSG_SHOW_MONTH_DATA);

                // The 12-month window ends today at 23:59:59 and starts at 00:00:00 on the 1st of
                // the month 12 months back, again no earlier than earliestMils.
                myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.HOUR_OF_DAY, 23);
                myCalendar.set(Calendar.MINUTE, 59);
                myCalendar.set(Calendar.SECOND, 59);
                date = myCalendar.getTime();
                BaseApplication.getLogger().d("endDate:" + Time.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
                myCalendar.add(Calendar.MONTH, -12);
                myCalendar.set(Calendar.DATE, 1);
                myCalendar.set(Calendar.HOUR_OF_DAY, 0);
                myCalendar.set(Calendar.MINUTE, 0);
                myCalendar.set(Calendar.SECOND, 0);
                date2 = myCalendar.getTime();
                BaseApplication.getLogger().d("startDate:" + Time.dateToString(date2, "yyyy-MM-dd HH:mm:ss"));
                if (date2.getTime() < earliestMils)
                    date2.setTime(earliestMils);
                // Fetches the largest ET per month column, keyed below as year-month, with the
                // same filters as the daily query.
                cursor1 = DataSupport.findBySQL("select year, month, max(ET) as ET from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ? and ET < 2147483647 group by month", date2.getTime() + "", date.getTime() + "", powerColumnChartActivity.get().subDevice.getZigbeeMac(), powerColumnChartActivity.get().device.getDeviceMac(), BaseApplication.getMyApplication().getUserInfo().getId() + "");
                map = new HashMap<String, Integer>();
                if (cursor1 != null) {
                    while (cursor1.moveToNext()) {
                        String year = cursor1.getString(cursor1.getColumnIndex("year"));
                        String month = cursor1.getString(cursor1.getColumnIndex("month"));
                        String et = cursor1.getString(cursor1.getColumnIndex("ET"));

                        int etData = 0;
                        if (!TextUtils.isEmpty(et)) {
                            try {
                                etData = Integer.parseInt(et);
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                        map.put(year + "-" + month, etData);

                    }
                    cursor1.close();
                }
                // The 12 entries run from 11 months back through the current month. maxData is the
                // largest ET before that point, and the same baseline differencing as in the daily
                // loop gives each month's usage.
                myCalendar = Calendar.getInstance();
                myCalendar.setTime(new Date());
                myCalendar.add(Calendar.MONTH, -11);

                maxData = DataSupport.where("userid = ? and date < ? and subMac == ? and deviceMac == ? and ET < 2147483647 ", BaseApplication.getMyApplication().getUserInfo().getId() + "", myCalendar.getTime().getTime() + "", powerColumnChartActivity.get().subDevice.getZigbeeMac(), powerColumnChartActivity.get().device.getDeviceMac()).max(DataDevice.class, "ET", Integer.class).intValue();
                for (int i = 0; i < 12; i++) {
                    String month = Time.dateToString(myCalendar.getTime(), "MM");
                    String year = Time.dateToString(myCalendar.getTime(), "yyyy");

                    Integer etDataI = map.get(year + "-" + month);
                    if (etDataI == null)
                        etDataI = 0;

                    int etData = etDataI;
                    DataDevice dataDevice = new DataDevice();
                    if (etData == 0) {
                        dataDevice.setET(etData);
                    }
                    if (etData != 0 && etData < maxData) {
                        dataDevice.setET(etData);
                        maxData = etData;
                    } else if (etData != 0 && etData >= maxData) {
                        dataDevice.setET(etData - maxData);
                        maxData = etData;
                    }
                    dataDevice.setMonth(month);
                    dataDevice.setYear(year);
                    newYearDatas.add(dataDevice);
                    myCalendar.add(Calendar.MONTH, +1);
                }
                // Posted before MSG_INIT_DATA_COMPLITE for the same reason as the 30-day swap, so
                // the final pass sees all three lists.
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.yearDatas = newYearDatas;
                    }
                });
                powerColumnChartActivity.get().mHandler.sendEmptyMessage(MSG_INIT_DATA_COMPLITE);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            } finally {
                // Each close is attempted separately, so a failure on one cursor does not stop the
                // others from being closed.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
                if (cursor1 != null) {
                    try {
                        cursor1.close();
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
                if (cursor2 != null) {
                    try {
                        cursor2.close();
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            }
        }
    }

}
