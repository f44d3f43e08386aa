/*
 * Shows a device's energy use as totals for today, the last 7 days, the last 30 days and the last
 * 12 months, and draws one of these ranges as a bar chart chosen by a radio group. Each onResume
 * starts GetDeviceDatasRunnable on the SingleThreadUtils thread, which runs two grouped LitePal
 * SQL queries (daily, then monthly) and builds 30 daily and 12 monthly DataDevice entries. It
 * hands the lists to the main thread through mHandler in two steps: MSG_SHOW_MONTH_DATA after the
 * daily query and MSG_INIT_DATA_COMPLITE after the monthly query. Both handlers refresh the total
 * labels and redraw the chart through setData.
 */
package com.calrezo.wifimetrtingplugin;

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
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.metrtingplugin.R;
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
 * 柱状图 统计电量的功率页面
 */

public class WifiPowerColumnChartActivity extends GwBaseActivity implements RadioGroup.OnCheckedChangeListener {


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

    private LinearLayout rlTodayPowerContainer;
    private RelativeLayout rlWeekPowerContainer;
    private RelativeLayout rlMonthPowerContainer;
    private TextView txtTodayPowerElectStatistics;
    private TextView txtWeekPowerElectStatistics;
    private TextView txtMonthPowerElectStatistics;
    private ColumnChartView chartPowerElectStatistics;
    /**
     * The week, month and year lists are replaced as whole lists on the main thread by runnables
     * the loader posts. The month list holds 30 days, oldest first. The week list is its last 7
     * days. The year list holds 12 months, oldest first.
     */
    private List<DataDevice> weekDatas = new ArrayList<>();
    private List<DataDevice> monthDatas = new ArrayList<>();
    /**
     * Message codes for mHandler. MSG_SHOW_MONTH_DATA follows the daily query and
     * MSG_INIT_DATA_COMPLITE follows the monthly query, which ends the load.
     */
    private static final int MSG_INIT_DATA_COMPLITE = 10000;
    private static final int MSG_SHOW_MONTH_DATA = 10086;
    private ColumnChart columnChart;
    private HorizontalScrollView scrollView;
    private TextView txtDayCompany;
    private TextView txtWeekCompany;
    private TextView txtMonthCompany;
    /**
     * Today's entry is the last element of the month list. It stays null until the first load
     * lands, and then the today label shows "0".
     */
    private DataDevice todayData;
    private RadioButton rdoYear;
    private RelativeLayout rlYearPowerContainer;
    private TextView txtYearPowerElectStatistics;
    private TextView txtYearCompany;
    /**
     * Set to an empty list when the daily results land and filled with 12 months only once the
     * monthly query finishes.
     */
    private List<DataDevice> yearDatas = new ArrayList<>();



    /**
     * Only the back arrow is handled here: it closes the screen. Clicks that judgeClick rejects
     * within its 500 ms window are logged and dropped.
     */
    @Override
    public void onClickListener(View v) {
        if (!UsefullUtill.judgeClick(R.layout.activity_wifi_power_metrting_plugin_column_chart, 500)){//防止用户过快点击
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if (v.getId()  == titleBarReturn.getId()){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_power_metrting_plugin_column_chart);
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
        txtDayCompany = (TextView) findViewById(R.id.txt_today_power_elect_statistics_company);
        txtWeekCompany = (TextView) findViewById(R.id.txt_week_power_elect_statistics_company);
        txtMonthCompany = (TextView) findViewById(R.id.txt_month_power_elect_statistics_company);
        txtYearCompany = (TextView) findViewById(R.id.txt_year_power_elect_statistics_company);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_power_elect_statistics);
        titleBarReturn.setOnClickListener(this);
        rgpPowerElectStatistics.setOnCheckedChangeListener(this);
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(R.string.txt_metrting_plugin_elect);
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        titleBarReturn.setImageResource(R.drawable.icon_back_white);
    }

    /**
     * Selecting week, month or year redraws the chart with the matching cached list. No query runs
     * here, so the chart shows whatever the last load stored, and an empty list before the first
     * load. Any other id returns without drawing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        List<DataDevice> temp = null;
        if (checkedId == rdoWeek.getId()){
            BaseApplication.getLogger().e("点击查看7天使用电量曲线图！");
            temp = initWeedkData();
        }else if (checkedId == rdoMonth.getId()){
            BaseApplication.getLogger().e("点击查看30天使用电量曲线图！");
            temp = initMonthData();
        }else if (checkedId == rdoYear.getId()){
            BaseApplication.getLogger().e("点击查看1年使用电量曲线图！");
            temp = initYearData();
        }else {
            return;
        }
        setData(temp);
    }

    /**
     * The month, week and year getters return the live field, so they see whichever list the
     * loader last assigned.
     */
    private List<DataDevice> initMonthData() {
        return monthDatas;
    }

    private List<DataDevice> initWeedkData() {
        return weekDatas;
    }

    /**
     * Builds the chart's x labels, in list order, and a label-to-value map, then scrolls to the
     * newest bar. It compares the list's size with the fields' sizes to pick a branch. So the size
     * alone decides which list is drawn, not the list that was passed in.
     */
    private void setData(List<DataDevice> datas) {
        List<String> xAxisValues = new ArrayList<>();
        Map<String, Integer> yAxisValues = new HashMap<>();
        Calendar cal = Calendar.getInstance();
        String currentDay = Time.dateToString(cal.getTime(), "dd");
        String currentMonth = Time.dateToString(cal.getTime(), "MM");
        String currentYear = Time.dateToString(cal.getTime(), "yyyy");
        // The year size is checked first. With 12 months, 7 days and 30 days the sizes differ, so
        // a 12-entry list draws months, 7 draws week days and 30 draws month days. While yearDatas
        // is empty, a list with no entries matches the year branch and draws no bars.
        if(datas.size() == yearDatas.size()){
            for (int i = 0; i < yearDatas.size(); i++) {
                xAxisValues.add(yearDatas.get(i).getMonth());
                // Month bars are labelled with the bare "MM" month. Values are the stored ET times
                // 10; for example a stored 1234 becomes a bar value of 12340.
                yAxisValues.put(yearDatas.get(i).getMonth(), yearDatas.get(i).getET() * 10);
            }
        }else if (datas.size() == weekDatas.size()){
            //绘制最近7天
            for (int i = 0; i < weekDatas.size(); i++) {
                String indexStr = null;
                // The entry whose year, month and day strings equal today's zero-padded "yyyy",
                // "MM" and "dd" is labelled with the localized "today" string. Every other day
                // gets "MM-dd", for example "03-07". Labels are unique within the window, so no
                // map entry overwrites another.
                if (currentYear.equals(weekDatas.get(i).getYear()) && currentMonth.equals(weekDatas.get(i).getMonth()) && currentDay.equals(weekDatas.get(i).getDay())){
                    indexStr = BaseApplication.getMyApplication().obtainString(R.string.today);
                    xAxisValues.add(indexStr);
                }else{
                    indexStr = weekDatas.get(i).getMonth() + "-" +weekDatas.get(i).getDay();
                    xAxisValues.add(indexStr);
                }

                yAxisValues.put(indexStr, weekDatas.get(i).getET() * 10);
            }
        }else if (datas.size() == monthDatas.size()){
            for (int i = 0; i < monthDatas.size(); i++) {
                String indexStr = null;
                if (currentYear.equals(monthDatas.get(i).getYear()) && currentMonth.equals(monthDatas.get(i).getMonth()) && currentDay.equals(monthDatas.get(i).getDay())){
                    indexStr = BaseApplication.getMyApplication().obtainString(R.string.today);
                    xAxisValues.add(indexStr);
                }else{
                    indexStr = monthDatas.get(i).getMonth() + "-" +monthDatas.get(i).getDay();
                    xAxisValues.add(indexStr);
                }
                yAxisValues.put(indexStr, monthDatas.get(i).getET() * 10);
            }
        }

        columnChart.setMinValue(0);
        columnChart.setData(yAxisValues, xAxisValues);
        // The short delay lets the chart take its new width before scrolling. When the chart is
        // wider than the scroll view, for example 1500 against 1080 pixels, it scrolls to x = 420
        // so the rightmost, newest bars are in view. Otherwise it stays put.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int posX = columnChart.getWidth() - scrollView.getWidth();
                if (posX > 0) {
                    scrollView.scrollTo(posX, 0);
                }
            }
        }, 10);
    }


    /**
     * Created on the main thread, so both the posted field assignments and the messages from the
     * loader run there, in the order they were queued.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            List<DataDevice> temp = null;
            switch (msg.what) {
                // The final stage after both queries. It closes the progress HUD started in
                // onResume, recomputes all four totals, including the year total, and redraws the
                // chart for the checked range.
                case MSG_INIT_DATA_COMPLITE:
                    dismissHUMProgress();
                    if (todayData == null){
                        txtTodayPowerElectStatistics.setText("0");
                    }else {
                        // Stored ET values are the parsed sums times 1000, so dividing by 1000.0
                        // restores the summed value. For example 1234 is shown as
                        // numFormat(1.234).
                        txtTodayPowerElectStatistics.setText(UsefullUtill.numFormat(todayData.getET() / 1000.0));
                    }
                    txtDayCompany.setText(R.string.power_company);
                    int weekET = 0;
                    for (int i = 0; i < weekDatas.size(); i++) {
                        weekET += weekDatas.get(i).getET();
                    }
                    int monthET = 0;
                    for (int i = 0; i < monthDatas.size(); i++) {
                        monthET += monthDatas.get(i).getET();
                    }
                    int yearET = 0;
                    for (int i = 0; i < yearDatas.size(); i++) {
                        yearET += yearDatas.get(i).getET();
                    }

                    txtWeekPowerElectStatistics.setText(UsefullUtill.numFormat(weekET / 1000.0));
                    txtWeekCompany.setText(R.string.power_company);
                    txtMonthPowerElectStatistics.setText(UsefullUtill.numFormat(monthET / 1000.0));
                    txtMonthCompany.setText(R.string.power_company);
                    txtYearPowerElectStatistics.setText(UsefullUtill.numFormat(yearET / 1000.0));
                    txtYearCompany.setText(R.string.power_company);

                    // Redraws the chart only when a range is checked. With no radio button checked
                    // the handler returns before setData.
                    if (rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoWeek.getId()){
                        temp = initWeedkData();
                    }else if (rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoMonth.getId()){
                        temp = initMonthData();
                    }else if (rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoYear.getId()){
                        temp = initYearData();
                    }else {
                        return;
                    }
                    setData(temp);
                    break;
                // An early stage sent after the daily query, so the today, week and month totals
                // appear before the monthly query ends. The HUD is left open, and the year total
                // is not touched here.
                case MSG_SHOW_MONTH_DATA:
                    if (todayData == null){
                        txtTodayPowerElectStatistics.setText("0");
                    }else {
                        txtTodayPowerElectStatistics.setText(UsefullUtill.numFormat(todayData.getET() / 1000.0));
                    }
                    txtDayCompany.setText(R.string.power_company);
                    int weekET2 = 0;
                    for (int i = 0; i < weekDatas.size(); i++) {
                        weekET2 += weekDatas.get(i).getET();
                    }
                    int monthET2 = 0;
                    for (int i = 0; i < monthDatas.size(); i++) {
                        monthET2 += monthDatas.get(i).getET();
                    }
                    txtWeekPowerElectStatistics.setText(UsefullUtill.numFormat(weekET2 / 1000.0));
                    txtWeekCompany.setText(R.string.power_company);
                    txtMonthPowerElectStatistics.setText(UsefullUtill.numFormat(monthET2 / 1000.0));
                    txtMonthCompany.setText(R.string.power_company);


                    if (rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoWeek.getId()){
                        temp = initWeedkData();
                    }else if (rgpPowerElectStatistics.getCheckedRadioButtonId() == rdoMonth.getId()){
                        temp = initMonthData();
                    }else {
                        // When the year range is checked, this returns without redrawing, because
                        // the year list is still empty at this stage. The chart updates on
                        // MSG_INIT_DATA_COMPLITE.
                        return;
                    }
                    setData(temp);
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The data reloads on every resume, but only when a device is set. The runnable fills new
        // lists on the SingleThreadUtils thread and hands them to the main thread.
        if (device != null){
            // The HUD shown here is dismissed only by the MSG_INIT_DATA_COMPLITE branch of
            // mHandler.
            showHUDProgress();
            GetDeviceDatasRunnable getDeviceDatasRunnable = new GetDeviceDatasRunnable(this);
            runnableList.add(getDeviceDatasRunnable);
            SingleThreadUtils.getIntance().execFrist(getDeviceDatasRunnable);
        }
    }


    @Override
    protected void onDestroy() {
        mHandler.removeMessages(MSG_INIT_DATA_COMPLITE);
        // Passing null drops every pending message and posted runnable, including the loader's
        // field assignments, so none of them touch views after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Holds the activity through a WeakReference so that a queued or running load does not keep
     * the screen alive. It reads the inherited device field and the mHandler through get().
     */
    private static class GetDeviceDatasRunnable implements Runnable{

        private WeakReference<WifiPowerColumnChartActivity> wifiPowerColumnChartActivity;

        public GetDeviceDatasRunnable(WifiPowerColumnChartActivity wifiPowerColumnChartActivity) {
            this.wifiPowerColumnChartActivity = new WeakReference<>(wifiPowerColumnChartActivity);
        }

        @Override
        public void run() {
            Cursor cursor = null;
            Cursor cc = null;
            try {
                final List<DataDevice> newYearDatas = new ArrayList<>();
                final List<DataDevice> newMonthDatas = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                // The end of the range is today at 23:59:59. Both bounds are later passed to SQL
                // as epoch milliseconds in string form.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                Date endDate = calendar.getTime();
                //30天内容
                calendar.add(Calendar.DATE, -30);
                // The start is midnight 30 days back. The loop below uses only today minus 29
                // through today, so rows grouped under the earliest day in this range are not read
                // into the lists.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // The device MAC is bound to both the submac and deviceMac parameters, and the
                // user id is bound as a string. Rows are summed per year, month and day into the
                // ET column.
                cursor = DataSupport.findBySQL("select year, month, day, sum(WET) as ET from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ?  group by year, month, day", calendar.getTime().getTime() + "", endDate.getTime() + "", wifiPowerColumnChartActivity.get().device.getDeviceMac(), wifiPowerColumnChartActivity.get().device.getDeviceMac(), BaseApplication.getMyApplication().getUserInfo().getId() + "");
                Map<String, Integer> monthData = new HashMap<>();
                if (cursor != null){
                    BaseApplication.getLogger().d("cursor count:" + cursor.getCount());
                    String year;
                    String month;
                    String day;
                    Double ETDouble;
                    String ET;
                    while (cursor.moveToNext()){
                        year = cursor.getString(cursor.getColumnIndex("year"));
                        month = cursor.getString(cursor.getColumnIndex("month"));
                        day = cursor.getString(cursor.getColumnIndex("day"));
                        ET = cursor.getString(cursor.getColumnIndex("ET"));
                        ETDouble = 0.0;
                        BaseApplication.getLogger().d("ET:" + ET);
                        // An empty or unparseable sum counts as 0.0, so a bad row yields a zero
                        // bar instead of ending the load.
                        if (!TextUtils.isEmpty(ET)){
                            try {
                                ETDouble = Double.parseDouble(ET);
                            }catch (Exception e){
                                BaseApplication.getLogger().e(e);
                                ETDouble = 0.0;
                            }
                        }
                        // The key uses the stored year, month and day strings as they are. It can
                        // only be matched by the loop below if they use the same zero-padded
                        // "yyyy", "MM" and "dd" forms. For example a sum of 2.5 is stored as 2500.
                        monthData.put(year + "-" + month + "-" + day, (int) (ETDouble * 1000));
                    }
                    cursor.close();

                }

                calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Starts 29 days back and steps one day at a time for 30 entries, ending on today.
                // This gives the fixed 30-day window with zeros for days that have no rows.
                calendar.add(Calendar.DATE, - 29);
                for (int i = 0; i < 30; i++) {
                    String tempDD = Time.dateToString(calendar.getTime(), "dd");
                    String tempMM = Time.dateToString(calendar.getTime(), "MM");
                    String tempYYYY = Time.dateToString(calendar.getTime(), "yyyy");
                    Integer tempData = monthData.get(tempYYYY + "-" + tempMM + "-" + tempDD);
                    if (tempData == null){
                        tempData = 0;
                    }
                    BaseApplication.getLogger().d("yyyyy:" + tempYYYY +"\tMM:" + tempMM + "\tdd:" + tempDD + "\tet:" + tempData);
                    DataDevice dataDevice = new DataDevice();
                    dataDevice.setET(tempData);
                    dataDevice.setDay(tempDD);
                    dataDevice.setMonth(tempMM);
                    dataDevice.setYear(tempYYYY);
                    newMonthDatas.add(dataDevice);
                    calendar.add(Calendar.DATE, 1);
                }
                //最近七天
                final List<DataDevice> newWeekDatas = new ArrayList<>(newMonthDatas.subList(23, 30));
                //今天的数据
                final DataDevice newTodayData = newMonthDatas.get(newMonthDatas.size() - 1);
                // Lists are built off the main thread and only assigned on it, so the handler
                // never reads a list while it is still being filled.
                final WifiPowerColumnChartActivity activity = wifiPowerColumnChartActivity.get();
                // This post and the message sent after it both go to the main queue with no delay
                // and run in the order they were sent. So the fields are set before
                // MSG_SHOW_MONTH_DATA reads them.
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.monthDatas = newMonthDatas;
                        activity.weekDatas = newWeekDatas;
                        activity.todayData = newTodayData;
                        // Clearing the year list keeps the earlier year data out of the totals and
                        // chart until the monthly query below replaces it.
                        activity.yearDatas = new ArrayList<>();
                    }
                });
                wifiPowerColumnChartActivity.get().mHandler.sendEmptyMessage(MSG_SHOW_MONTH_DATA);
                Calendar cale = Calendar.getInstance();
                cale.set(Calendar.HOUR_OF_DAY, 23);
                cale.set(Calendar.MINUTE, 59);
                cale.set(Calendar.SECOND, 59);
                Date end = cale.getTime();

                // The monthly range runs from midnight, twelve months back on the same day of the
                // month, up to today at 23:59:59. The rows are grouped by year and month.
                cale.add(Calendar.MONTH, -12);
                cale.set(Calendar.HOUR_OF_DAY, 0);
                cale.set(Calendar.MINUTE, 0);

                cale.set(Calendar.SECOND, 0);
                cc = DataSupport.findBySQL("select year, month, sum(WET) as ET from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ? group by year, month", cale.getTime().getTime() + "",end.getTime() + "", wifiPowerColumnChartActivity.get().device.getDeviceMac(), wifiPowerColumnChartActivity.get().device.getDeviceMac(), BaseApplication.getMyApplication().getUserInfo().getId() + "");
                Map<String, Integer> monthData1 = new HashMap<>();
                if (cc != null){
                    BaseApplication.getLogger().d("cursor count:" + cc.getCount());
                    String year;
                    String month;
                    Double ETDouble;
                    String ET;
                    while (cc.moveToNext()){
                        year = cc.getString(cc.getColumnIndex("year"));
                        month = cc.getString(cc.getColumnIndex("month"));
                        ET = cc.getString(cc.getColumnIndex("ET"));
                        BaseApplication.getLogger().d("ET:" + ET);
                        ETDouble = 0.0;
                        if (!TextUtils.isEmpty(ET)){
                            try {
                                ETDouble = Double.parseDouble(ET);
                            }catch (Exception e){
                                BaseApplication.getLogger().e(e);
                                ETDouble = 0.0;
                            }
                        }
                        // Keyed as "yyyy-MM" using the stored strings. Values are scaled by 1000
                        // in the same way as the daily sums.
                        monthData1.put(year + "-" + month, (int) (ETDouble * 1000));
                    }
                    // 记得关闭游标
                    cc.close();
                }
                // Reuses the daily calendar, reset to now. It goes back 11 months and steps
                // forward 12 times, so the last entry is the current month and months without rows
                // get 0.
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, - 11);
                for (int i = 0; i < 12; i++) {
                    String tempMM = Time.dateToString(calendar.getTime(), "MM");
                    String tempYYYY = Time.dateToString(calendar.getTime(), "yyyy");
                    Integer tempData = monthData1.get(tempYYYY + "-" + tempMM);
                    if (tempData == null){
                        tempData = 0;
                    }
                    BaseApplication.getLogger().d("yyyyy:" + tempYYYY + "\tMM:" + tempMM + "\tet:" + tempData);
                    DataDevice dataDevice = new DataDevice();
                    dataDevice.setET(tempData);
                    dataDevice.setMonth(tempMM);
                    dataDevice.setYear(tempYYYY);
                    newYearDatas.add(dataDevice);
                    calendar.add(Calendar.MONTH, 1);
                }
                // The same ordering as the daily hand-off applies: yearDatas is assigned before
                // MSG_INIT_DATA_COMPLITE is handled.
                activity.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.yearDatas = newYearDatas;
                    }
                });
                wifiPowerColumnChartActivity.get().mHandler.sendEmptyMessage(MSG_INIT_DATA_COMPLITE);
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }finally {
                // Closes each cursor again if an exception skipped its close in the try block. Any
                // close errors are logged, not thrown.
                if (cursor != null){
                    try {
                        cursor.close();
                    }catch (Exception e){
                        BaseApplication.getLogger().e(e);
                    }
                }

                if (cc != null){
                    try {
                        cc.close();
                    }catch (Exception e){
                        BaseApplication.getLogger().e(e);
                    }
                }
            }
        }
    }

    private List<DataDevice> initYearData() {
        return yearDatas;
    }

    /**
     * Incoming device data strings are only logged on this screen. They do not change the chart or
     * the totals.
     */
    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().e("dataString:"+dataString);
    }



}
