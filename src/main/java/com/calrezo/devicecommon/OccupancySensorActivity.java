/*
 * Shows a sensor sub-device's light value in a circular gauge and text, along with its battery
 * level, its last report time and an hourly line chart of the past 24 hours. onCreate finds the
 * views, registers a receiver for "data-subdevice" broadcasts, and then either fakes values for a
 * virtual device or shows the stored values and sends a query through getData.
 * GetLightLevelRunnable builds the chart data off the UI thread by averaging stored readings per
 * hour. It hands the result back to the UI thread, which stores it in dataDevices24Hours and draws
 * it with set24HoursData. refreshShowDeviceData runs at start and on each matching broadcast; it
 * updates the text and gauge and redraws the chart from whatever data is current.
 */
package com.calrezo.devicecommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.circleprogresslibrary.CircleProgress;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.litepal.crud.DataSupport;

/**
 * Uses subDevice and isVirtualDevice from GwBaseActivity, and implements OnTouchListener only to
 * give the title-bar buttons a press-scale effect.
 */
public class OccupancySensorActivity extends GwBaseActivity implements View.OnTouchListener{
    // 标题栏
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private TextView subTitleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private TextView titleTvRight;
    private View viewNew;
    private CircleProgress mCircleProgress;
    private TextView txtLightLevel;
    private TextView txtReportTime;
    private TextView txtElectricity;
    private LineChartView chartLightLevel;
    /**
     * Hourly points for the chart, oldest first. GetLightLevelRunnable replaces the whole list on
     * the UI thread, and getMaxLightLevel and set24HoursData read it, so it stays empty until the
     * first load finishes.
     */
    private List<DataDevice> dataDevices24Hours = new ArrayList<DataDevice>();

    // 标记是否注册过广播接收器
    private boolean isRegisterBroadcast = false;

    /**
     * Handles only the "data-subdevice" action; onCreate registers it and onDestroy removes it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收广播");

                // Dismissed before any early return, so every matching broadcast clears the
                // progress indicator, even for a virtual device.
                dismissHUMProgress();

                // Virtual devices keep their generated values and never take updates from
                // broadcasts.
                if (isVirtualDevice) {
                    return;
                }

                if (subDevice != null) {
                    // With neither MAC set there is no key to look the device up by, so the
                    // broadcast is ignored.
                    if (SmartHomeUtils.isEmptyString(subDevice.getDeviceMac())
                            && SmartHomeUtils.isEmptyString(subDevice.getZigbeeMac())) {
                        return;
                    }

                    // Re-reads the device from SubDeviceManage so the screen shows its latest
                    // stored state rather than the copy it started with.
                    SubDevice device = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getZigbeeMac());

                    // A device the manager no longer knows closes the screen and raises the same
                    // sync error broadcast that onCreate sends when there is no device.
                    if (device == null) {
                        finish();

                        // 报出设备同步失败的错误(来自广播)
                        BaseApplication.sendSubdeviceSyncErrBroadcast();
                        return;
                    }

                    subDevice = device;

                    String deviceMac = intent.getStringExtra("device-mac");
                    String zigbeeMac = intent.getStringExtra("zigbee-mac");

                    // The extras name the device that changed; the screen redraws only when both
                    // MACs match, and changes for other devices on the same action are only
                    // logged.
                    if (subDevice.getDeviceMac().equals(deviceMac) && subDevice.getZigbeeMac().equals(zigbeeMac)) {
                        refreshShowDeviceData();
                    }
                    else {
                        BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_occupancy_sensor);
        StatusBarUtil.setTranslucent(this, 0);
        XlinkUtils.StatusBarLightMode(this);
        // A missing subDevice leaves nothing to show, so the screen closes at once and sends a
        // sync error broadcast before any view is looked up.
        if (subDevice == null) {
            finish();

            // 报出设备同步失败的错误(来自广播)
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }

        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        viewNew = findViewById(R.id.title_bar_new);

        mCircleProgress = (CircleProgress) findViewById(R.id.myCircleProgress);
        txtLightLevel = (TextView) findViewById(R.id.txt_light_level);
        txtReportTime = (TextView) findViewById(R.id.txt_report_time);
        txtElectricity = (TextView) findViewById(R.id.txt_electricity);
        chartLightLevel = (LineChartView) findViewById(R.id.chart_light_level);
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Clicks are handled in onClickListener, and touches go to onTouch for the press effect;
        // onTouch returns false, so the click still fires.
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);
        titleBarReturn.setOnTouchListener(this);
        titleBarMore.setOnTouchListener(this);

        titleBarMore.setVisibility(View.VISIBLE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(subDevice.getDeviceName());
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        titleBarReturn.setColorFilter(getResources().getColor(R.color.white));
        titleBarMore.setColorFilter(getResources().getColor(R.color.white));


        // Registered only after all views are found, because a broadcast can call
        // refreshShowDeviceData, which writes to them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("data-subdevice");
        try {
            isRegisterBroadcast = true;
            registerReceiver(mBroadcastReceiver, filter);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

        // A virtual device gets the current time as its report time, 50% battery and a random
        // light value from 0 to 19999 as a string, so the screen has content without sending
        // anything.
        if (isVirtualDevice) {
            subDevice.setLastDate(Calendar.getInstance().getTime());
            subDevice.setBatteryPercent(50);
            subDevice.setTemp((int) (Math.random() * 20000) + "");
            refreshShowDeviceData();
        }
        else {
            // A real device first shows its stored values, and then getData sends a query built
            // from the device's type and index.
            refreshShowDeviceData();
            getData();
        }

        // The chart load runs for both real and virtual devices.
        getLightLevelDatas();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only what onCreate registered and clears the flag, so a repeat call does
        // nothing; an early finish in onCreate leaves the flag false.
        if (isRegisterBroadcast) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
            isRegisterBroadcast = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the name and the "new" marker on every resume, so changes made while another
        // screen was on top appear here.
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            if (viewNew != null) {
                viewNew.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onClickListener(View v) {
        if (v == null) {
            return;
        }
        // UsefullUtill.judgeClick is given the view id and 100; when it rejects the click, which
        // is logged as clicking too fast, nothing else happens.
        if (!UsefullUtill.judgeClick(v.getId(), 100)) {
            BaseApplication.getLogger().d("点击过快");
            return;
        }

        if (v.getId() == R.id.title_bar_return) {
            // 按钮返回
            finish();
        }
        else if (v.getId() == R.id.title_bar_more) {
            // 显示更多页面
            MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
            // The delete listener is set statically before MoreMenuActivity starts, so deleting
            // the device there also closes this screen; this screen's intent extras are forwarded
            // unchanged.
            startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", getIntent().getExtras());
        }
    }


    /**
     * 设备被删除时关闭界面
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };

    /**
     * Incoming data strings are only logged; nothing on screen changes here.
     */
    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().d("dataString:"+dataString);
    }

    /**
     * Gives the top of the Y range. It returns 600 when there is no data yet; otherwise it returns
     * the largest parsed TP, starting from 0, so a list of only zero or negative readings yields
     * 0.
     */
    private float getMaxLightLevel() {
        float level = 0;

        if (SmartHomeUtils.isEmptyList(dataDevices24Hours)) {
            return 600;
        }

        for (int i = 0; i < dataDevices24Hours.size(); i++) {
            float tp = UsefullUtill.stringToFloat(dataDevices24Hours.get(i).getTP());
            if (tp > level) {
                level = tp;
            }
        }

        return level;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Enlarges the view to 120% while the finger is down and restores it on up or cancel;
        // returning false leaves the event to the click handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(1.2f);
                v.setScaleY(1.2f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1);
                v.setScaleY(1);
                break;
        }
        return false;
    }

    /**
     * Static and holding only a WeakReference, so the queued job does not keep a finished activity
     * alive. If the activity has been collected, get() returns null, and the outer catch logs the
     * resulting exception.
     */
    private static class GetLightLevelRunnable implements Runnable {
        private WeakReference<OccupancySensorActivity> occupancySensorActivity;

        public GetLightLevelRunnable(OccupancySensorActivity occupancySensorActivity) {
            this.occupancySensorActivity = new WeakReference<OccupancySensorActivity>(occupancySensorActivity);
        }

        @Override
        public void run() {

            try {
                final List<DataDevice> newDataDevices = new ArrayList<DataDevice>();
                // The virtual branch makes 25 points one hour apart, starting at yesterday's
                // current hour on the hour. Each value is a random number below 2000, except the
                // last, which is set to subDevice.temp so the chart ends on the value shown in the
                // gauge.
                if (occupancySensorActivity.get().isVirtualDevice) {
                    Calendar calendar = Calendar.getInstance();

                    calendar.add(Calendar.DATE, - 1);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);

                    for (int i = 0; i <= 24; i++) {
                        DataDevice device = new DataDevice();
                        device.setTP("" + Math.random() * 2000);
                        device.setTP((i == 24) ? occupancySensorActivity.get().subDevice.temp : "" + Math.random() * 2000);
                        device.setDate(calendar.getTime());
                        newDataDevices.add(device);
                        calendar.add(Calendar.HOUR, 1);
                    }
                }
                else {

                    List<DataDevice> lists = new ArrayList<DataDevice>();
                    Date endDate;
                    Date startDate;
                    Cursor cursor;
                    Calendar calendar = Calendar.getInstance();
                    // 结束时间为当前小时的最后一秒
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);

                    // endDate is today at HH:59:59 of the current hour, so readings stored during
                    // the current hour are included.
                    endDate = calendar.getTime();
                    BaseApplication.getLogger().d("endDate:"+Time.dateToString(endDate, "yyyy-MM-dd HH:mm:ss"));
                    calendar = Calendar.getInstance();

                    // startDate is yesterday at the current hour, HH:00:00. For example, at 15:20
                    // the window runs from yesterday 15:00:00 to today 15:59:59, which is 25
                    // hourly buckets.
                    calendar.add(Calendar.DATE, - 1);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);

                    startDate = calendar.getTime();
                    // Both bounds are passed as epoch-millisecond strings. The query keeps only
                    // rows for this device's zigbee and device MACs and the logged-in user, skips
                    // null TP, and averages TP per year, month, day and hour.
                    BaseApplication.getLogger().d("startDate:"+Time.dateToString(startDate, "yyyy-MM-dd HH:mm:ss"));
                    // 根据时间求出平均值
                    cursor = DataSupport.findBySQL("select year, month, day, hh, avg(TP) as tp, date from datadevice " +
                            "where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ? and TP NOT NULL group by year, month, day, hh",
                            startDate.getTime() + "", endDate.getTime() + "", occupancySensorActivity.get().subDevice.getZigbeeMac(),
                            occupancySensorActivity.get().subDevice.getDeviceMac(), BaseApplication.getMyApplication().getUserInfo().getId() + "");

                    // The query above groups by year, month, day and hh, so yesterday's and
                    // today's rows for the current hour of day stay apart. date is a bare column
                    // in the grouped query, so SQLite takes it from one row of the group.
                    List<DataDevice> lists1 = new ArrayList<DataDevice>();
                    // Keyed as "year-month-day-hour" from each row's own columns. Later lookups
                    // hit only when those columns use the same zero-padded form that
                    // Time.dateToString produces. lists1 keeps every row in cursor order.
                    Map<String, DataDevice> maps = new HashMap<String, DataDevice>();

                    if (cursor != null) {
                        BaseApplication.getLogger().e("cursor count:"+cursor.getCount());
                        while (cursor.moveToNext()) {
                            String year = cursor.getString(cursor.getColumnIndex("year"));
                            String month = cursor.getString(cursor.getColumnIndex("month"));
                            String day = cursor.getString(cursor.getColumnIndex("day"));
                            String hour = cursor.getString(cursor.getColumnIndex("hh"));
                            String tp = cursor.getString(cursor.getColumnIndex("tp"));
                            String date = cursor.getString(cursor.getColumnIndex("date"));

                            DataDevice device = new DataDevice();
                            device.setYear(year);
                            device.setMonth(month);
                            device.setHH(hour);
                            device.setDay(day);
                            device.setTP(tp);
                            try {
                                // A date that fails to parse is logged, and setDate is never
                                // called for that row.
                                device.setDate(new Date(UsefullUtill.stringToLong(date)));
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                            maps.put(year +"-"+ month +"-"+ day +"-"+ hour, device);
                            lists1.add(device);
                        }

                        cursor.close();
                    }

                    // 获取当前时间的时分
                    calendar = Calendar.getInstance();

                    // The current year, month, day and hour, used to spot the bucket for the
                    // current hour in the walk below.
                    String hour = Time.dateToString(calendar.getTime(), "HH");
                    String mDay = Time.dateToString(calendar.getTime(), "dd");
                    String mMonth = Time.dateToString(calendar.getTime(), "MM");
                    String year = Time.dateToString(calendar.getTime(), "yyyy");
                    // The walk starts at yesterday's current hour on the hour, the same point as
                    // startDate.
                    calendar = Calendar.getInstance();
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.add(Calendar.DATE, - 1);


                    // 保证前24个小时有数据
                    for (int i = 0; i <= 24; i++) {
                        // 25 steps cover yesterday's current hour through today's current hour;
                        // hours with no stored average are skipped, not filled with zero.
                        String itemHour = Time.dateToString(calendar.getTime(), "HH");
                        String itemDay = Time.dateToString(calendar.getTime(), "dd");
                        String itemMonth = Time.dateToString(calendar.getTime(), "MM");
                        String itemYear = Time.dateToString(calendar.getTime(), "yyyy");

                        DataDevice device = maps.get(itemYear +"-"+ itemMonth +"-"+ itemDay +"-"+ itemHour);


                        // The bucket for the current hour shows the device's latest reported value
                        // instead of the hour's average, as long as that value is not empty.
                        if (device != null) {
                            // 当前小时使用设备上报的最新值
                            if (hour.equals(itemHour)
                                    && itemDay.equals(mDay)
                                    && mMonth.equals(itemMonth)
                                    && year.equals(itemYear)
                                    && !TextUtils.isEmpty(occupancySensorActivity.get().subDevice.temp)) {

                                device.setTP(occupancySensorActivity.get().subDevice.temp);
                            }

                            // The key fields are rewritten in the zero-padded form used for the
                            // lookup.
                            device.setYear(itemYear);
                            device.setMonth(itemMonth);
                            device.setDay(itemDay);
                            device.setHH(itemHour);
                            lists.add(device);
                        }

                        calendar.add(Calendar.HOUR, 1);
                    }

                    // cursor 的数据补加上
                    for (int i = 0; i < lists1.size(); i++) {
                        // Appends rows whose key matched none of the 25 steps. Rows already added
                        // are the same objects held in lists1, so contains finds them.
                        if (!lists.contains(lists1.get(i))) {
                            lists.add(lists1.get(i));
                        }
                    }

                    // Sorts ascending by date so the points run left to right, and appended rows
                    // fall into time order with the rest.
                    Collections.sort(lists, new Comparator<DataDevice>() {
                        @Override
                        public int compare(DataDevice o1, DataDevice o2) {
                            if (o1.getDate().getTime() == o2.getDate().getTime()) {
                                return 0;
                            } else if (o1.getDate().before(o2.getDate())) {
                                return -1;
                            } else {
                                return 1;
                            }
                        }
                    });
                    newDataDevices.addAll(lists);
                }

                // Posts the result to the UI thread, where the progress indicator is dismissed,
                // the list is swapped in and the chart is redrawn; views are touched only there.
                occupancySensorActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            occupancySensorActivity.get().dismissHUMProgress();
                            // The list is replaced rather than merged, so the chart always shows
                            // exactly the latest load.
                            occupancySensorActivity.get().dataDevices24Hours = newDataDevices;
                            occupancySensorActivity.get().set24HoursData(occupancySensorActivity.get().chartLightLevel);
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
     * 获取光照水平
     */
    private void getLightLevelDatas() {
        // Shows progress and queues the load on SingleThreadUtils through execFrist; the runnable
        // dismisses the indicator when it finishes.
        showHUDProgress();
        SingleThreadUtils.getIntance().execFrist(new GetLightLevelRunnable(this));
    }

    private void getData() {
        String jsonString;
        List<String> list = new ArrayList<String>();

        // Fills the placeholders y1, y2 and index in the template from the device's type and
        // index, in that order. CalrezoCom.getOID then wraps the resulting path with the value of
        // SmartPlug.mgetSN() before sendData sends it.
        jsonString = "2.1.1.0.y1.y2.index.32".replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "");
        jsonString = jsonString.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "");
        jsonString = jsonString.replace("index", subDevice.getIndex() + "");

        list.add(jsonString);

        jsonString = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, list);
        BaseApplication.getLogger().json(jsonString);

        sendData(jsonString);
    }

    /**
     * 两位数格式化，不足两位前面补0
     */
    private String numFormat(int num) {
        // Pads to two digits: 7 becomes "07" and 12 stays "12".
        if (num >= 10) {
            return num + "";
        }
        return "0" + num;
    }

    /**
     * 折线图显示
     */
    private void set24HoursData(LineChartView chartBattery) {

        // Redraws the given chart from dataDevices24Hours; it runs after each load and on every
        // setTxtData call.
        List<PointValue> mPointValues = new ArrayList<PointValue>();
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>(); //X轴
        List<AxisValue> mAxisYValues = new ArrayList<AxisValue>(); //Y
        Calendar calendar = Calendar.getInstance();
        String currentTimeHH = Time.dateToString(calendar.getTime(), "HH");

        // 从24小时前的整点开始
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);

        // X values are milliseconds since startLong, which is yesterday's current hour on the
        // hour, cast to int; a full day is 86,400,000, well inside int range.
        Long startLong = calendar.getTime().getTime();


        float maxLevel = getMaxLightLevel();
        // 获取X轴
        for (int i = 0; i <= 24; i++) {
            AxisValue mAxisValue;
            String hour;
            String label;

            hour = Time.dateToString(calendar.getTime(), "HH");
            // The 25th label, at 86,400,000 ms, shows the "now" string instead of an hour.
            if (i == 24) {
                mAxisValue = new AxisValue((int) (calendar.getTime().getTime() - startLong));
                label = BaseApplication.getMyApplication().obtainString(R.string.now);
            }
            else {
                mAxisValue = new AxisValue((int) (calendar.getTime().getTime() - startLong));

                label = numFormat(UsefullUtill.stringToInt(hour));
            }

            mAxisXValues.add(mAxisValue.setLabel(label));
            calendar.add(Calendar.HOUR, 1);
        }

        // 每100一个刻度
        for (int i = 0; i <= maxLevel + 100; i += 100) {
            // Ticks every 100 up to at least maxLevel. For example, a maxLevel of 450 gives 0, 100
            // … 500, and the empty-data value of 600 gives 0 to 700.
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel("" + i);

            mAxisYValues.add(axisValue);
        }


        // 获取数据
        for (int i = 0; i < dataDevices24Hours.size(); i++) {
            // 最远的时间为 startLong
            mPointValues.add(new PointValue((int) (dataDevices24Hours.get(i).getDate().getTime() - startLong), UsefullUtill.stringToFloat(dataDevices24Hours.get(i).getTP())));
        }

        // Each point's x is its date's offset from startLong; for example, at 15:20 a row dated
        // yesterday 21:00 lands at 21,600,000.
        List<Line> lines = new ArrayList<Line>();
        Line line = new Line(mPointValues).setColor(getResources().getColor(R.color.color_occupancy_line_color));  //折线的颜色
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SOUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(true);//曲线是否平滑，即是曲线还是折线
        line.setStrokeWidth(1);
        line.setFilled(true);
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(false);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        line.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_point_color));
        line.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_12sp));
        line.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_color));
        line.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        // Labels on a selected point show 2 decimal digits.
        line.setFormatter(new SimpleLineChartValueFormatter(2));
        line.setHasGradientToTransparent(true);
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);


        // 坐标轴

        Axis axisX = new Axis(mAxisXValues).setHasLines(false); //X轴
        axisX.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_occupancy_txt_color));  //设置字体颜色
        axisX.setHasSeparationLine(true);
        axisX.setTextSize(11);//设置字体大小
        data.setAxisXBottom(axisX); //x 轴在底部

        int lineColor = BaseApplication.getMyApplication().getResources().getColor(R.color.color_occupancy_txt_color);
        Axis axisY = new Axis(mAxisYValues).setHasLines(false);  //Y轴
        axisY.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_occupancy_txt_color));

        axisY.setHasSeparationLine(true); // Y轴分隔线
        axisY.setLineColor(lineColor);
        axisY.setTextSize(11);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        // Only the left and bottom axes are drawn.
        data.setAxisYRight(null);

        //设置行为属性，支持缩放、滑动以及平移
        chartBattery.setInteractive(true);
        chartBattery.setZoomType(ZoomType.HORIZONTAL);
        // Integer division sets the zoom limit. With 25 points, 25/7 is 3, so the limit is 25/3 =
        // 8; below 21 points it stays at 3.
        float divideNum = (mPointValues.size() / 7 < 3) ? 3 : mPointValues.size() / 3;

        chartBattery.setMaxZoom(divideNum); //最大放大倍数
        chartBattery.setLineChartData(data);

        chartBattery.setVisibility(View.VISIBLE);
        chartBattery.setNoMargin(false);
        // 可以滑动
        chartBattery.setScrollEnabled(true);

        // 视窗 显示一定高度
        Viewport v = new Viewport(chartBattery.getMaximumViewport());

        // 横坐标，显示一天的数据
        v.left = 0;
        // 90,000,000 ms is 25 hours, one hour wider than the 86,400,000 span to the "now" point,
        // which leaves room past the last label.
        v.right = 90000000;

        // Adds headroom above the peak: a maxLevel of 450 gives a top of 595, and the empty-data
        // 600 gives 760.
        v.top = maxLevel * 1.1f + 100;
        v.bottom = 0;

        // Setting the maximum and current viewport to the same box shows the whole window unzoomed
        // at first.
        chartBattery.setMaximumViewport(v);
        chartBattery.setCurrentViewport(v);
        chartBattery.setValueSelectionEnabled(true);

        chartBattery.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                // Selection is only logged; the label for the selected point comes from the line
                // settings.
                BaseApplication.getLogger().e("lineIndex:" + lineIndex + "\tpointIndex:" + pointIndex + "\tvalue x:" + value.getX() + "\tvalue y:" + value.getY());
            }

            @Override
            public void onValueDeselected() {

            }
        });

    }

    /**
     * Puts the title and value on two lines and sizes only the value part with the 11sp span. The
     * value must be non-null because its length sets where the span starts. Every call also
     * redraws the chart, so refreshShowDeviceData redraws it twice.
     */
    private void setTxtData(TextView txtView, String title, String data) {
        String txtString = title + "\n" + data;

        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_11sp));
        SpannableString span = new SpannableString(txtString);
        span.setSpan(ass, txtString.length() - data.length(), txtString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        txtView.setText(span);

        set24HoursData(chartLightLevel);
    }

    private void refreshShowDeviceData() {
        String title;
        String value;

        // 设置剩余电量
        title = getString(R.string.residual_electricity);
        value = subDevice.getBatteryPercent() + "%";
        // Integer.MAX_VALUE is shown as 0% rather than printed.
        if (subDevice.getBatteryPercent() == Integer.MAX_VALUE) {
            value = 0 + "%";
        }
        setTxtData(txtElectricity, title, value);

        title = getString(R.string.txt_report_time);
        // The last report time is shown as month.day hour:minute.
        value = Time.dateToString(subDevice.getLastDate(), "MM.dd HH:mm");
        setTxtData(txtReportTime, title, value);

        // 设置光照值，进度最大按5000计算
        value = subDevice.temp;
        // subDevice.temp holds the light value as text and is shown unformatted.
        txtLightLevel.setText(value);
        int level = UsefullUtill.stringToInt(value);
        // The gauge shows a percentage of 5000 capped at 100: 1250 gives 25, and anything above
        // 5000 gives 100.
        if (level > 5000) {
            level = 5000;
        }

        // Float division keeps the fraction until the final cast: 1250/5000f is 0.25, and times
        // 100 that is 25.
        mCircleProgress.setProgress((int) ((level / (float)5000) * 100));
    }
}
