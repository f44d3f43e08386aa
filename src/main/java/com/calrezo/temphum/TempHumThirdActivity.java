/*
 * Shows one temperature and humidity sub-device as a collapsing header with two swipeable pages, a
 * seven-row list of daily averages and two line charts of 25 hourly slots. onCreate wires the
 * views and sends MSG_GET_TEMP_HUM_RECORDS. The handler then runs InitDataRunnable through
 * SingleThreadUtils, which fills dataDevices7Day from madeTestData, posts an early
 * setDayRecordData, and fills both 24-hour fields through getDataDevices24Hours2. It finally sends
 * MSG_REFRESH_TEMP_HUM_RECORDS, so the handler redraws the list and both charts with
 * set24HoursData. Stored rows come from the datadevice table through LitePal SQL, filtered by
 * Zigbee MAC, device MAC and user id; the current hour and today are overwritten with the
 * sub-device's live readings. Virtual devices skip the database and get fixed values of 26 and 60,
 * and a static instance reference lets getTemp and getHum expose the live readings while the
 * activity exists.
 */
package com.calrezo.temphum;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.temphum.fragment.HumFragment;
import com.calrezo.temphum.fragment.TempFragment;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.linechart.LineChartView;
import com.calrezo.widget.rd.PageIndicatorView;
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

import org.litepal.crud.DataSupport;

/**
 * 温湿度第三种样式
 */

public class TempHumThirdActivity extends GwBaseActivity implements View.OnTouchListener {

    /**
     * Title-bar views looked up in onCreate; of these, only the return and more buttons get click
     * and touch listeners.
     */
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    /**
     * Indicator that onResume shows or hides from the sub-device's isNews flag.
     */
    private View viewNew;

    /**
     * Hosts TempFragment then HumFragment through mAdapter, and pageIndicatorView follows its
     * current page.
     */
    private ViewPager viewPager;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private PageIndicatorView pageIndicatorView;
    /**
     * Receives the daily rows built by setDayRecordData, which clears and rebuilds it on every
     * call.
     */
    private LinearLayout llContainerRecords;

    /**
     * Newest-first daily entries from madeTestData, written by InitDataRunnable and read by
     * setDayRecordData.
     */
    private List<DataDevice> dataDevices7Day = new ArrayList<>();
    /**
     * Temperature and humidity points for the two charts; only getDataDevices24Hours2 replaces
     * their contents, and set24HoursData plus the min/max helpers read them.
     */
    private List<DataDevice> dataDevices24Hours = new ArrayList<>();
    private List<DataDevice> dataDeviceHum24Hours = new ArrayList<>();
    /**
     * True when the unit setting is "on", which is also its default; it selects Celsius labels and
     * leaves daily averages unconverted. It is read once in onCreate.
     */
    private boolean isC_Company;
    private LineChartView chartHum;
    private LineChartView chartTemp;
    private SettingTool settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());
    /**
     * Chart heading whose text onCreate picks from the unit setting.
     */
    private TextView txtTempLine;

    /**
     * Area that the app bar listener scales down and pushes lower as the bar collapses.
     */
    private View tempHumContainer;
    private AppBarLayout appBar;
    /**
     * Pixel equivalents of 280dp and 50dp: the collapse distance at which the container reaches
     * zero scale, and its top margin when fully expanded.
     */
    private float defaultHeight = UsefullUtill.dp2px(BaseApplication.getMyApplication(), 280);
    private float defaultMargin = UsefullUtill.dp2px(BaseApplication.getMyApplication(), 50);

    /**
     * Handler message codes. The first (10000) starts a load, and the second (10001) redraws from
     * the loaded fields.
     */
    private static final int MSG_GET_TEMP_HUM_RECORDS = 10000;
    private static final int MSG_REFRESH_TEMP_HUM_RECORDS = MSG_GET_TEMP_HUM_RECORDS + 1;
    /**
     * Set in onCreate and cleared in onDestroy so the static getTemp and getHum can reach the
     * current sub-device.
     */
    private static TempHumThirdActivity instance;

    /**
     * Drives the load cycle. GET shows the progress HUD and queues a new InitDataRunnable; REFRESH
     * draws the list and both charts from the fields the runnable filled, then hides the HUD.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_TEMP_HUM_RECORDS:
                    showHUDProgress();
                    // The runnable is tracked in runnableList from the base activity and handed to
                    // SingleThreadUtils for execution, while all view work comes back through
                    // mHandler.
                    InitDataRunnable runnable = new InitDataRunnable(TempHumThirdActivity.this);
                    runnableList.add(runnable);
                    SingleThreadUtils.getIntance().execFrist(runnable);
                    break;
                case MSG_REFRESH_TEMP_HUM_RECORDS:
                    // Runs only after getDataDevices24Hours2 has replaced both 24-hour lists; the
                    // humidity chart is drawn with isTemp false and the temperature chart with
                    // true.
                    setDayRecordData(dataDevices7Day);
                    set24HoursData(chartHum, false);
                    set24HoursData(chartTemp, true);
                    dismissHUMProgress();
                    break;
            }
        }

    };

    /**
     * Loads all list and chart data for the activity. It holds the activity through a
     * WeakReference, so a queued run does not keep a finished activity reachable; any exception
     * raised inside run, including one from a cleared reference, is caught and only logged.
     */
    private static class InitDataRunnable implements Runnable {

        private WeakReference<TempHumThirdActivity> tempHumThirdActivity;
        public InitDataRunnable(TempHumThirdActivity act) {
            tempHumThirdActivity = new WeakReference<>(act);
        }

        @Override
        public void run() {
            try {
                // The seven-day list is refilled in place and drawn at once through a post to the
                // handler, so the list can appear before the 24-hour queries finish.
                tempHumThirdActivity.get().dataDevices7Day.clear();
                tempHumThirdActivity.get().dataDevices7Day.addAll(tempHumThirdActivity.get().madeTestData(Calendar.getInstance()));
                tempHumThirdActivity.get().mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tempHumThirdActivity.get().setDayRecordData(tempHumThirdActivity.get().dataDevices7Day);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });

                // Fills dataDevices24Hours and dataDeviceHum24Hours. The REFRESH message has to
                // follow this call, because set24HoursData reads those fields.
                tempHumThirdActivity.get().getDataDevices24Hours2();
                tempHumThirdActivity.get().mHandler.sendEmptyMessage(MSG_REFRESH_TEMP_HUM_RECORDS);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }

        }
    }

    /**
     * Builds the temperature series for the window from yesterday's current hour at :00:00 to this
     * hour's :59:59, for example 14:00:00 yesterday to 14:59:59 today. With no sub-device it
     * returns an empty list. Otherwise it fills hourly slots from stored rows, appends the
     * remaining stored rows, and sorts everything by date ascending.
     */
    private List<DataDevice> getDataDevices24Hours() {
        List<DataDevice> result = new ArrayList<>();
        if (subDevice == null) {
            return result;
        }

        Cursor queryC = null;
        // The end bound keeps today's date and hour and pushes only minute and second to 59, so
        // any reading within the current hour qualifies.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date endDate = calendar.getTime();
        BaseApplication.getLogger().e("endDate:" + Time.dateToString(endDate, "yyyy-MM-dd HH:mm:ss"));

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date startDate = calendar.getTime();
        BaseApplication.getLogger().e("startDate:" + Time.dateToString(startDate, "yyyy-MM-dd HH:mm:ss"));

        // Virtual devices never query, so queryC stays null and the slot loop supplies fixed
        // values instead. Both bounds are passed as epoch-millisecond strings.
        if (!isVirtualDevice) {
            queryC = DataSupport.findBySQL(
                    "select year, month, day, hh, TP as tp, date from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ? and TP NOT NULL",
                    "" + startDate.getTime(), "" + endDate.getTime(), subDevice.getZigbeeMac(), subDevice.getDeviceMac(), "" + BaseApplication.getMyApplication().getUserInfo().getId());
        }

        List<DataDevice> dbData = new ArrayList<>();
        HashMap<String, DataDevice> map = new HashMap<>();

        // Each row becomes a DataDevice keyed by its stored year, month, day and hour. A later row
        // for the same hour replaces the earlier one in the map, while dbData keeps every row.
        if (queryC != null) {

            BaseApplication.getLogger().e("cursor count:" + queryC.getCount());
            while (queryC.moveToNext()) {
                String year = queryC.getString(queryC.getColumnIndex("year"));
                String month = queryC.getString(queryC.getColumnIndex("month"));
                String day = queryC.getString(queryC.getColumnIndex("day"));
                String hh = queryC.getString(queryC.getColumnIndex("hh"));
                String tp = queryC.getString(queryC.getColumnIndex("tp"));
                String date = queryC.getString(queryC.getColumnIndex("date"));
                DataDevice dataDevice = new DataDevice();
                dataDevice.setYear(year);
                dataDevice.setMonth(month);
                dataDevice.setHH(hh);
                dataDevice.setDay(day);
                dataDevice.setTP(tp);
                try {
                    dataDevice.setDate(new Date(UsefullUtill.stringToLong(date)));
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                // A key only matches the slot lookup below if the stored strings have the same
                // zero-padded form that Time.dateToString produces, such as "09" for the hour.
                map.put(year + "-" + month + "-" + day + "-" + hh, dataDevice);
                dbData.add(dataDevice);
            }
            queryC.close();

        }
        // The current hour and date strings identify the one slot that receives the live reading.
        Calendar cal = Calendar.getInstance();
        String currentHH = Time.dateToString(cal.getTime(), "HH");
        String currentDD = Time.dateToString(cal.getTime(), "dd");
        String currentMM = Time.dateToString(cal.getTime(), "MM");
        String currentYYYY = Time.dateToString(cal.getTime(), "yyyy");
        //前一天
        cal.set(Calendar.MINUTE, 0);
        // Zeroing minute and second, then subtracting a day, puts the first slot at the same
        // instant as the query's start bound.
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DATE, -1);
        // The 25 iterations (i = 0 to 24) run from yesterday's current hour through today's
        // current hour inclusive; at 14:20 the slots are 14:00 yesterday, 15:00, and so on up to
        // 14:00 today. An hour with no stored row adds nothing unless the device is virtual.
        for (int i = 0; i <= 24; i++) {
            String hh = Time.dateToString(cal.getTime(), "HH");
            String dd = Time.dateToString(cal.getTime(), "dd");
            String mm = Time.dateToString(cal.getTime(), "MM");
            String yyyy = Time.dateToString(cal.getTime(), "yyyy");
            DataDevice dataDevice = map.get(yyyy + "-" + mm + "-" + dd + "-" + hh);
            // A virtual device gets a new entry of 26 for every hour, dated at the slot time and
            // regardless of the map.
            if (isVirtualDevice) {
                dataDevice = new DataDevice();
                dataDevice.setTP("26");
                dataDevice.setDate(cal.getTime());
            }
            if (dataDevice != null) {
                // Only the final slot matches all four current fields. Its value is replaced by
                // the live temperature rounded half up, so 23.6 becomes (int) 24.1 = 24; with the
                // unit setting "off", the rounded value is converted through
                // SmartHomeUtils.getTemp(..., true). This only happens when that hour already has
                // an entry.
                if (currentHH.equals(hh) && dd.equals(currentDD) && currentMM.equals(mm) && currentYYYY.equals(yyyy)) {
                    if (!TextUtils.isEmpty(subDevice.getTemp())) {
                        if (SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_temp_company", "on").equals("off")) {
                            dataDevice.setTP(SmartHomeUtils.getTemp((int) (UsefullUtill.stringToFloat(subDevice.getTemp()) + 0.5), true) + "");
                        } else {
                            dataDevice.setTP((int) (UsefullUtill.stringToFloat(subDevice.getTemp()) + 0.5) + "");
                        }
                    }
                }

                // Overwrites the entry's date strings with the slot's formatted ones, which also
                // fills them in for virtual entries.
                dataDevice.setYear(yyyy);
                dataDevice.setMonth(mm);
                dataDevice.setDay(dd);
                dataDevice.setHH(hh);

                result.add(dataDevice);
            }

            // Every slot moves the calendar on an hour, whether or not it had a stored row.
            cal.add(Calendar.HOUR, 1);
        }

        // Stored rows not already placed in a slot are appended, so extra rows within one hour
        // that the map dropped still reach the result. contains relies on DataDevice.equals, and
        // the slotted entries are the map's own instances, so they are not added twice.
        for (int i = 0; i < dbData.size(); i++) {
            if (!result.contains(dbData.get(i))) {
                result.add(dbData.get(i));
            }
        }

        // Sorts by timestamp ascending, which interleaves the appended rows with the hourly ones;
        // every entry needs a non-null date for the comparator.
        Collections.sort(result, new Comparator<DataDevice>() {
            @Override
            public int compare(DataDevice o1, DataDevice o2) {
                return o1.getDate().getTime() == o2.getDate().getTime() ? 0 : (o1.getDate().before(o2.getDate()) ? -1 : 1);
            }
        });

        return result;
    }

    /**
     * Single-query builder for both series. It fetches rows that have either value, splits them
     * into separate temperature and humidity entries, and stores the sorted results in
     * dataDevices24Hours and dataDeviceHum24Hours instead of returning them. With no sub-device it
     * returns before touching those fields, so they keep their previous contents.
     */
    private void getDataDevices24Hours2() {
        List<DataDevice> tTemp = new ArrayList<>();
        List<DataDevice> tHum = new ArrayList<>();
        if (subDevice == null) {
            return;
        }

        Cursor queryC = null;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date endDate = calendar.getTime();
        BaseApplication.getLogger().e("endDate:" + Time.dateToString(endDate, "yyyy-MM-dd HH:mm:ss"));

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date startDate = calendar.getTime();
        BaseApplication.getLogger().e("startDate:" + Time.dateToString(startDate, "yyyy-MM-dd HH:mm:ss"));

        // Selects TP and HY together. A row carrying both yields two DataDevice objects, one per
        // series, so editing one series never changes the other.
        if (!isVirtualDevice) {
            queryC = DataSupport.findBySQL(
                    "select year, month, day, hh, TP as tp, HY as hy, date from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ? and (TP NOT NULL or HY NOT NULL)",
                    "" + startDate.getTime(), "" + endDate.getTime(), subDevice.getZigbeeMac(), subDevice.getDeviceMac(), "" + BaseApplication.getMyApplication().getUserInfo().getId());
        }

        List<DataDevice> dbData = new ArrayList<>();
        HashMap<String, DataDevice> map = new HashMap<>();
        List<DataDevice> dbDataHum = new ArrayList<>();
        HashMap<String, DataDevice> mapHum = new HashMap<>();

        if (queryC != null) {

            BaseApplication.getLogger().e("cursor count:" + queryC.getCount());
            while (queryC.moveToNext()) {
                String year = queryC.getString(queryC.getColumnIndex("year"));
                String month = queryC.getString(queryC.getColumnIndex("month"));
                String day = queryC.getString(queryC.getColumnIndex("day"));
                String hh = queryC.getString(queryC.getColumnIndex("hh"));
                String tp = queryC.getString(queryC.getColumnIndex("tp"));
                String hy = queryC.getString(queryC.getColumnIndex("hy"));
                String date = queryC.getString(queryC.getColumnIndex("date"));
                // Empty or null readings are skipped per series, so a humidity-only row adds
                // nothing to the temperature map and a temperature-only row adds nothing to the
                // humidity map.
                if (!TextUtils.isEmpty(tp)) {
                    //温度值不为空
                    DataDevice dataDevice = new DataDevice();
                    dataDevice.setYear(year);
                    dataDevice.setMonth(month);
                    dataDevice.setHH(hh);
                    dataDevice.setDay(day);
                    dataDevice.setTP(tp);
                    try {
                        dataDevice.setDate(new Date(UsefullUtill.stringToLong(date)));
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                    map.put(year + "-" + month + "-" + day + "-" + hh, dataDevice);
                    dbData.add(dataDevice);
                }

                if (!TextUtils.isEmpty(hy)) {
                    //湿度值不为空
                    DataDevice dataDevice = new DataDevice();
                    dataDevice.setYear(year);
                    dataDevice.setMonth(month);
                    dataDevice.setHH(hh);
                    dataDevice.setDay(day);
                    dataDevice.setHY(hy);
                    try {
                        dataDevice.setDate(new Date(UsefullUtill.stringToLong(date)));
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                    mapHum.put(year + "-" + month + "-" + day + "-" + hh, dataDevice);
                    dbDataHum.add(dataDevice);
                }


            }
            queryC.close();

        }
        Calendar cal = Calendar.getInstance();
        String currentHH = Time.dateToString(cal.getTime(), "HH");
        String currentDD = Time.dateToString(cal.getTime(), "dd");
        String currentMM = Time.dateToString(cal.getTime(), "MM");
        String currentYYYY = Time.dateToString(cal.getTime(), "yyyy");
        //前一天
        cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DATE, -1);
        for (int i = 0; i <= 24; i++) {
            String hh = Time.dateToString(cal.getTime(), "HH");
            String dd = Time.dateToString(cal.getTime(), "dd");
            String mm = Time.dateToString(cal.getTime(), "MM");
            String yyyy = Time.dateToString(cal.getTime(), "yyyy");

            DataDevice dataDevice = map.get(yyyy + "-" + mm + "-" + dd + "-" + hh);
            if (isVirtualDevice) {
                dataDevice = new DataDevice();
                dataDevice.setTP("26");
                dataDevice.setDate(cal.getTime());
            }
            if (dataDevice != null) {
                if (currentHH.equals(hh) && dd.equals(currentDD) && currentMM.equals(mm) && currentYYYY.equals(yyyy)) {
                    if (!TextUtils.isEmpty(subDevice.getTemp())) {
                        if (SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_temp_company", "on").equals("off")) {
                            dataDevice.setTP(SmartHomeUtils.getTemp((int) (UsefullUtill.stringToFloat(subDevice.getTemp()) + 0.5), true) + "");
                        } else {
                            dataDevice.setTP((int) (UsefullUtill.stringToFloat(subDevice.getTemp()) + 0.5) + "");
                        }
                    }
                }

                dataDevice.setYear(yyyy);
                dataDevice.setMonth(mm);
                dataDevice.setDay(dd);
                dataDevice.setHH(hh);

                tTemp.add(dataDevice);

                // The humidity slot is looked up only inside the temperature branch. An hour with
                // humidity but no temperature therefore gets no slot here and reaches tHum only
                // through the append loop further down.
                DataDevice dataDeviceHum = mapHum.get(yyyy + "-" + mm + "-" + dd + "-" + hh);
                if (isVirtualDevice) {
                    dataDeviceHum = new DataDevice();
                    dataDeviceHum.setHY("60");
                    dataDeviceHum.setDate(cal.getTime());
                }

                if (dataDeviceHum != null) {
                    // For the current hour, the live humidity string is used as it is, with no
                    // rounding, unlike the temperature above.
                    if (currentHH.equals(hh) && dd.equals(currentDD) && currentMM.equals(mm) && currentYYYY.equals(yyyy)) {
                        if (!TextUtils.isEmpty(subDevice.getHumidity())) {
                            dataDeviceHum.setHY(subDevice.getHumidity());
                        }
                    }

                    dataDeviceHum.setYear(yyyy);
                    dataDeviceHum.setMonth(mm);
                    dataDeviceHum.setDay(dd);
                    dataDeviceHum.setHH(hh);

                    tHum.add(dataDeviceHum);
                }

            }

            // Every slot moves the calendar on an hour, whether or not it had a stored row.
            cal.add(Calendar.HOUR, 1);
        }

        // Leftover stored rows are appended to each series separately, using the same equals-based
        // check as the other builders.
        for (int i = 0; i < dbData.size(); i++) {
            if (!tTemp.contains(dbData.get(i))) {
                tTemp.add(dbData.get(i));
            }
        }

        for (int i = 0; i < dbDataHum.size(); i++) {
            if (!tHum.contains(dbDataHum.get(i))) {
                tHum.add(dbDataHum.get(i));
            }
        }

        Collections.sort(tTemp, new Comparator<DataDevice>() {
            @Override
            public int compare(DataDevice o1, DataDevice o2) {
                return o1.getDate().getTime() == o2.getDate().getTime() ? 0 : (o1.getDate().before(o2.getDate()) ? -1 : 1);
            }
        });

        Collections.sort(tHum, new Comparator<DataDevice>() {
            @Override
            public int compare(DataDevice o1, DataDevice o2) {
                return o1.getDate().getTime() == o2.getDate().getTime() ? 0 : (o1.getDate().before(o2.getDate()) ? -1 : 1);
            }
        });

        // The two fields are cleared and refilled in place, and set24HoursData and the min/max
        // helpers read them when MSG_REFRESH_TEMP_HUM_RECORDS is handled.
        dataDevices24Hours.clear();
        dataDevices24Hours.addAll(tTemp);

        dataDeviceHum24Hours.clear();
        dataDeviceHum24Hours.addAll(tHum);
    }

    /**
     * Humidity counterpart of getDataDevices24Hours. It uses the same window, the same 25-slot
     * walk and the same append-then-sort steps, but reads HY and puts the live humidity string,
     * unrounded, into the current-hour slot. Virtual devices get 60 in every slot.
     */
    private List<DataDevice> getDataDevicesHum24Hours() {
        List<DataDevice> result = new ArrayList<>();
        if (subDevice == null) {
            return result;
        }

        Cursor queryC = null;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date endDate = calendar.getTime();
        BaseApplication.getLogger().e("endDate:" + Time.dateToString(endDate, "yyyy-MM-dd HH:mm:ss"));

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date startDate = calendar.getTime();
        BaseApplication.getLogger().e("startDate:" + Time.dateToString(startDate, "yyyy-MM-dd HH:mm:ss"));

        // Rows without HY are excluded by the query itself, so every map value here carries a
        // humidity reading.
        if (!isVirtualDevice) {
            queryC = DataSupport.findBySQL(
                    "select year, month, day, HH, HY as hy, date from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ? and HY NOT NULL",
                    "" + startDate.getTime(), "" + endDate.getTime(), subDevice.getZigbeeMac(), subDevice.getDeviceMac(), "" + BaseApplication.getMyApplication().getUserInfo().getId());
        }

        List<DataDevice> dbData = new ArrayList<>();
        HashMap<String, DataDevice> map = new HashMap<>();

        if (queryC != null) {

            BaseApplication.getLogger().e("cursor count:" + queryC.getCount());
            while (queryC.moveToNext()) {
                String year = queryC.getString(queryC.getColumnIndex("year"));
                String month = queryC.getString(queryC.getColumnIndex("month"));
                String day = queryC.getString(queryC.getColumnIndex("day"));
                String hh = queryC.getString(queryC.getColumnIndex("hh"));
                String hy = queryC.getString(queryC.getColumnIndex("hy"));
                String date = queryC.getString(queryC.getColumnIndex("date"));
                DataDevice dataDevice = new DataDevice();
                dataDevice.setYear(year);
                dataDevice.setMonth(month);
                dataDevice.setHH(hh);
                dataDevice.setDay(day);
                dataDevice.setHY(hy);
                try {
                    dataDevice.setDate(new Date(UsefullUtill.stringToLong(date)));
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                map.put(year + "-" + month + "-" + day + "-" + hh, dataDevice);
                dbData.add(dataDevice);
            }
            queryC.close();

        }
        Calendar cal = Calendar.getInstance();
        String currentHH = Time.dateToString(cal.getTime(), "HH");
        String currentDD = Time.dateToString(cal.getTime(), "dd");
        String currentMM = Time.dateToString(cal.getTime(), "MM");
        String currentYYYY = Time.dateToString(cal.getTime(), "yyyy");
        //前一天
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DATE, -1);
        for (int i = 0; i <= 24; i++) {
            String hh = Time.dateToString(cal.getTime(), "HH");
            String dd = Time.dateToString(cal.getTime(), "dd");
            String mm = Time.dateToString(cal.getTime(), "MM");
            String yyyy = Time.dateToString(cal.getTime(), "yyyy");
            DataDevice dataDevice = map.get(yyyy + "-" + mm + "-" + dd + "-" + hh);
            if (isVirtualDevice) {
                dataDevice = new DataDevice();
                dataDevice.setHY("60");
                dataDevice.setDate(cal.getTime());
            }
            if (dataDevice != null) {
                if (currentHH.equals(hh) && dd.equals(currentDD) && currentMM.equals(mm) && currentYYYY.equals(yyyy)) {
                    if (!TextUtils.isEmpty(subDevice.getHumidity())) {
                        dataDevice.setHY(subDevice.getHumidity());
                    }
                }

                dataDevice.setYear(yyyy);
                dataDevice.setMonth(mm);
                dataDevice.setDay(dd);
                dataDevice.setHH(hh);

                result.add(dataDevice);
            }

            // Every slot moves the calendar on an hour, whether or not it had a stored row.
            cal.add(Calendar.HOUR, 1);
        }

        for (int i = 0; i < dbData.size(); i++) {
            if (!result.contains(dbData.get(i))) {
                result.add(dbData.get(i));
            }
        }

        Collections.sort(result, new Comparator<DataDevice>() {
            @Override
            public int compare(DataDevice o1, DataDevice o2) {
                return o1.getDate().getTime() == o2.getDate().getTime() ? 0 : (o1.getDate().before(o2.getDate()) ? -1 : 1);
            }
        });

        return result;
    }

    /**
     * Handles clicks on the views registered in onCreate. Return finishes the activity. More opens
     * TempHumMoreMenuActivity with the device MAC, the Zigbee MAC and the isdevice and is-sub
     * flags; for a virtual device it shows a tip and stops instead.
     */
    @Override
    public void onClickListener(View view) {
        if (view.getId() == titleBarReturn.getId()) {
            finish();
        } else if (view.getId() == titleBarMore.getId()) {
            // 更多
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            // When subDevice is null the menu still opens, with an empty bundle.
            Bundle mBundle = new Bundle();

            if (subDevice != null) {
                mBundle.putBoolean("isdevice", true);
                mBundle.putString("device-mac", subDevice.getDeviceMac());
                mBundle.putBoolean("is-sub", true);
                mBundle.putString("zigbee-mac", subDevice.getZigbeeMac());
            }
            openActivity(TempHumMoreMenuActivity.class, mBundle);
        }

    }

    /**
     * Builds the screen and starts the first load. The static instance is set before the
     * sub-device check, so a screen that finishes at once still stays reachable through getTemp
     * and getHum until onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temphum_activity_third);
        instance = this;
        StatusBarUtil.setTranslucent(this,0);
        XlinkUtils.StatusBarLightMode(this);
        // The return skips all view setup and the load message once the activity is finishing for
        // lack of a sub-device.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        // Virtual devices get fixed live readings, so the current-hour and today overrides and the
        // static getters show 26 and 60.
        if (isVirtualDevice) {
            subDevice.setHumidity("60");
            subDevice.setTemp("26");
        }

        isC_Company = "on".equals(settingTool.getSettingValue("setting_temp_company", "on"));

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
        viewPager = findViewById(R.id.viewPager);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        llContainerRecords = findViewById(R.id.ll_container_records);
        chartHum = findViewById(R.id.chart_hum_today);
        chartTemp = findViewById(R.id.chart_temp_today);
        txtTempLine = findViewById(R.id.txt_temp_line);
        tempHumContainer = findViewById(R.id.rl_temp_hum_container);
        appBar = findViewById(R.id.app_bar);

        // Both buttons get the click listener and the press-scale touch listener; onTouch returns
        // false, so the click still fires.
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);
        titleBarReturn.setOnTouchListener(this);
        titleBarMore.setOnTouchListener(this);
        titleBarShare.setVisibility(View.GONE);
        titleBarMore.setVisibility(View.VISIBLE);

        // 恢复title样式
        titleBarReturn.setColorFilter(getResources().getColor(R.color.white));
        titleBarMore.setColorFilter(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor((BaseApplication.getMyApplication().getResources().getColor(R.color.transparent)));
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            titleBarTitle.setTextColor((BaseApplication.getMyApplication().getResources().getColor(R.color.white)));
            if (isC_Company) {
                txtTempLine.setText(BaseApplication.getMyApplication().obtainString(R.string.today_temp_line));
            } else {
                txtTempLine.setText(BaseApplication.getMyApplication().obtainString(R.string.today_temp_line_f_company));
            }
        }

        // Pages are ordered temperature then humidity, and the adapter serves mFragments by
        // position.
        mFragments = new ArrayList<>();
        mFragments.add(new TempFragment());
        mFragments.add(new HumFragment());

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPager.setAdapter(mAdapter);
        pageIndicatorView.setViewPager(viewPager);

        // 随顶部栏折叠缩放并上移温湿度区域
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is 0 when the bar is fully expanded and grows more negative as it collapses,
                // so offset falls linearly from 1. With defaultHeight 560 px and i = -280, offset
                // is 1 - 280/560 = 0.5, and the top margin becomes defaultMargin + 140 px, because
                // i/2 uses integer division.
                float offset = 1 - -i / defaultHeight;
                // scale holds the last applied offset, so repeated callbacks at the same position
                // skip the scaling and layout work.
                if (scale == offset) {
                    return;
                }
                scale = offset;
                tempHumContainer.setScaleX(offset);
                tempHumContainer.setScaleY(offset);
                // When collapsed to defaultHeight or beyond, the offset is zero or negative and
                // the area is hidden rather than drawn at that scale.
                if (offset > 0) {
                    tempHumContainer.setVisibility(View.VISIBLE);
                } else {
                    tempHumContainer.setVisibility(View.INVISIBLE);
                }
                ViewGroup.LayoutParams params = tempHumContainer.getLayoutParams();
                // The margin is adjusted only when the container sits in a FrameLayout; under any
                // other parent it is only scaled.
                if (params instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
                    p.topMargin = (int) (defaultMargin - i / 2);
                    tempHumContainer.setLayoutParams(p);
                }
            }
        });

        // The load starts through the handler, so the HUD appears and the queries run inside
        // InitDataRunnable rather than in onCreate.
        mHandler.sendEmptyMessage(MSG_GET_TEMP_HUM_RECORDS);
    }


    /**
     * Attribute updates from the base activity are ignored; this screen refreshes only through the
     * load cycle started in onCreate.
     */
    @Override
    public void deviceData(String attr) {

    }

    /**
     * Clears the static reference only if it still points at this activity, so a newer instance
     * created before this one is destroyed keeps its reference.
     */
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * On each resume, reapplies the title text and colour and shows or hides the news indicator
     * from subDevice.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            titleBarTitle.setTextColor((BaseApplication.getMyApplication().getResources().getColor(R.color.white)));
            if (viewNew != null) {
                if (subDevice.isNews()) {
                    viewNew.setVisibility(View.VISIBLE);
                } else {
                    viewNew.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds the seven daily entries for the record list, newest first, from per-day averages of
     * stored readings. The query window runs from midnight seven days before currentCal to
     * 23:59:59 on currentCal's day, and rows are grouped by the day column. A day with no row
     * shows "-", and today shows the live readings.
     */
    private List<DataDevice> madeTestData(Calendar currentCal) {

        if (subDevice == null) {
            return new ArrayList<>();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(currentCal.getTime());
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        Date endDate = cal.getTime();

        cal.setTime(currentCal.getTime());
        // Seven days back at 00:00:00; the loop below reads only the latest seven days of this
        // window.
        cal.add(Calendar.DATE, -7); // 7天前
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        Date startDate = cal.getTime();

        Cursor query;
        if (isVirtualDevice) {
            query = null;
        } else {
            query = DataSupport.findBySQL("select year, month, day, avg(HY) as hy, avg(TP) as tp from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ? and (TP NOT NULL or HY NOT NULL) group by day",
                    "" + startDate.getTime(), "" + endDate.getTime(), subDevice.getZigbeeMac(), subDevice.getDeviceMac(), "" + BaseApplication.getMyApplication().getUserInfo().getId());
        }
        // Keyed by the stored year-month-day strings, matching the formatted strings used in the
        // loop below.
        HashMap<String, DataDevice> dataDeviceHashMap = new HashMap<>();

        if (query != null) {
            BaseApplication.getLogger().i("cursor count:" + query.getCount());
            while (query.moveToNext()) {
                String year = query.getString(query.getColumnIndex("year"));
                String month = query.getString(query.getColumnIndex("month"));
                String day = query.getString(query.getColumnIndex("day"));
                String hy = query.getString(query.getColumnIndex("hy"));
                String tp = query.getString(query.getColumnIndex("tp"));
                // A missing average leaves 0 rather than "-", so a day with only one kind of
                // reading shows 0 for the other.
                int intHum = 0;
                if (!TextUtils.isEmpty(hy)) {
                    intHum = UsefullUtill.stringToInt(hy.trim());
                }
                int intTemp = 0;

                if (!TextUtils.isEmpty(tp)) {
                    intTemp = UsefullUtill.stringToInt(tp.trim());
                    // When the unit is not Celsius, the averaged temperature is converted with
                    // SmartHomeUtils.getTemp(..., false) before it is stored in the entry.
                    if (!isC_Company) {
                        intTemp = SmartHomeUtils.getTemp(intTemp, false);
                    }
                }

                DataDevice dataDevice = new DataDevice();
                dataDevice.setYear(year);
                dataDevice.setMonth(month);
                dataDevice.setDay(day);
                dataDevice.setHY(intHum + "");
                dataDevice.setTP(intTemp + "");
                dataDeviceHashMap.put(year + "-" + month + "-" + day, dataDevice);
            }
            query.close();
        }

        // Today's date strings come from the clock, not from currentCal, so the live override
        // applies only when currentCal falls on today, as it does for the call from
        // InitDataRunnable.
        String currentDay = Time.dateToString(Calendar.getInstance().getTime(), "dd");
        String currentMonth = Time.dateToString(Calendar.getInstance().getTime(), "MM");
        String currentYear = Time.dateToString(Calendar.getInstance().getTime(), "yyyy");

        cal = Calendar.getInstance();
        cal.setTime(currentCal.getTime());

        List<DataDevice> list = new ArrayList<>();
        // Walks seven days back from currentCal; starting on day 10 of a month it produces days 10
        // down to 4, with index 0 being today.
        for (int i = 0; i < 7; i++) {
            String day = Time.dateToString(cal.getTime(), "dd");
            String month = Time.dateToString(cal.getTime(), "MM");
            String year = Time.dateToString(cal.getTime(), "yyyy");
            DataDevice hashMap = dataDeviceHashMap.get(year + "-" + month + "-" + day);
            if (isVirtualDevice) {
                hashMap = new DataDevice();
                hashMap.setTP("26");
                hashMap.setHY("60");
            }

            String temp = "-";
            String hum = "-";

            if (hashMap != null) {
                temp = hashMap.getTP();
                hum = hashMap.getHY();
            }
            // Today's entry always shows the live readings parsed with stringToInt, even when a
            // stored average exists for it.
            if (currentYear.equals(year) && currentMonth.equals(month) && currentDay.equals(day)) {
                hum = "" + UsefullUtill.stringToInt(subDevice.getHumidity());
                temp = "" + UsefullUtill.stringToInt(subDevice.getTemp());
            }
            // The overload below stores the humidity in HD, which is the field setDayRecordData
            // reads.
            list.add(madeTestData(year, month, day, temp, hum));
            cal.add(Calendar.DATE, -1);
        }

        return list;

    }

    /**
     * Wraps one day's values in a DataDevice, putting the humidity into HD rather than HY.
     */
    private DataDevice madeTestData(String year, String month, String day, String temp, String hum) {
        DataDevice dataDevice = new DataDevice();
        dataDevice.setYear(year);
        dataDevice.setMonth(month);
        dataDevice.setDay(day);
        dataDevice.setTP(temp);
        dataDevice.setHD(hum);
        return dataDevice;
    }

    /**
     * 画温湿度记录
     */
    private void setDayRecordData(List<DataDevice> dataDevices) {
        // Runs twice per load, once from the early post and once on REFRESH, so clearing first
        // keeps rows from piling up.
        llContainerRecords.removeAllViews();
        int length = dataDevices.size() - 1;
        DataDevice temp = null;
        // Iterates from the last index down, so the newest-first input appears with the oldest day
        // at the top and today at the bottom.
        for (int i = length; i >= 0; i--) {
            temp = dataDevices.get(i);
            View inflate = LayoutInflater.from(this).inflate(R.layout.temphum_layout_item_temp_hum_record, llContainerRecords, false);
            TextView txtDayTempHumRecord = (TextView) inflate.findViewById(R.id.txt_day_temp_hum_record);
            TextView txtTempRecord = (TextView) inflate.findViewById(R.id.txt_temp_record);
            TextView txtHumRecord = (TextView) inflate.findViewById(R.id.txt_hum_record);

            txtDayTempHumRecord.setText(temp.getMonth() + "-" + temp.getDay());
            String temprecord;
            // A "-" placeholder is shown bare; any other value is cut to an int and given the unit
            // suffix that matches isC_Company. getTP() must not be null here.
            if (!temp.getTP().equals("-")) {
                temprecord = UsefullUtill.stringToInt(temp.getTP()) + (isC_Company ? BaseApplication.getMyApplication().obtainString(R.string.cCompany) : BaseApplication.getMyApplication().obtainString(R.string.fCompany));
            } else {
                temprecord = temp.getTP();
            }
            txtTempRecord.setText(temprecord);
            // Humidity gets a percent sign unless it is the "-" placeholder.
            txtHumRecord.setText(temp.getHD().equals("-") ? temp.getHD() : temp.getHD() + "%");
            llContainerRecords.addView(inflate);
        }
        // With an empty input the padding rows are built from a blank entry; otherwise they use
        // the last processed entry, index 0.
        if (temp == null) {
            temp = new DataDevice();
        }
        // 不足7行时补充不可见的占位行
        while (llContainerRecords.getChildCount() < 7 && temp != null) {
            // Padding rows are added as INVISIBLE, so they keep their space and the list always
            // occupies at least seven rows, while their text never shows.
            View inflate = LayoutInflater.from(this).inflate(R.layout.temphum_layout_item_temp_hum_record, llContainerRecords, false);
            TextView txtDayTempHumRecord = (TextView) inflate.findViewById(R.id.txt_day_temp_hum_record);
            TextView txtTempRecord = (TextView) inflate.findViewById(R.id.txt_temp_record);
            TextView txtHumRecord = (TextView) inflate.findViewById(R.id.txt_hum_record);

            txtDayTempHumRecord.setText(temp.getMonth() + "-" + temp.getDay());
            String temprecord = temp.getTP() + UsefullUtill.stringToInt(temp.getTP()) + (isC_Company ? BaseApplication.getMyApplication().obtainString(R.string.cCompany) : BaseApplication.getMyApplication().obtainString(R.string.fCompany));
            txtTempRecord.setText(temprecord);
            txtHumRecord.setText(temp.getHD() + "%");
            inflate.setVisibility(View.INVISIBLE);
            llContainerRecords.addView(inflate);
        }
    }


    /**
     * Shrinks the touched view to 90% on press and restores it on release or cancel, ignoring
     * other actions. It always returns false, so the click listener still receives the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float scaleX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
                scaleX = 0.9f;
                break;
            case MotionEvent.ACTION_UP: //抬起
            case MotionEvent.ACTION_CANCEL:
                scaleX = 1;
                break;
            default:
                return false;
        }
        v.setScaleX(scaleX);
        v.setScaleY(scaleX);
        return false;
    }

    /**
     * Pads to two digits: 7 gives "07", while 12 stays "12".
     */
    private String numFormat(int i) {
        String s;
        if (i >= 10) {
            s = i + "";
        } else {
            s = "0" + i;
        }
        return s;
    }

    /**
     * 构造一天温湿度视图
     */
    private void set24HoursData(LineChartView chart, boolean isTemp) {

        // Draws one 25-hour line chart from the 24-hour fields. X values are millisecond offsets
        // from refreHh, and data points use the same offsets so they line up with the hourly
        // labels.
        List<PointValue> mPointValues = new ArrayList<>();
        List<AxisValue> mAxisXValues = new ArrayList<>();
        List<AxisValue> mAxisYValues = new ArrayList<>();

        //X轴
        Calendar cal = Calendar.getInstance();
        Time.dateToString(cal.getTime(), "HH");
        //前一天
        cal.add(Calendar.DATE, -1);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        // Base for every X offset: yesterday's current hour with minutes and seconds zeroed. One
        // day is 86,400,000 ms, which fits in an int, so the casts below keep the value.
        Long refreHh = cal.getTime().getTime();
        // Creates 25 ticks one hour apart. The last, at today's current hour, is labeled with the
        // now string, and the others with the zero-padded hour.
        for (int i = 0; i <= 24; i++) {
            AxisValue axisValue;
            String label;
            String hour = Time.dateToString(cal.getTime(), "HH");
            if (i == 24) {
                axisValue = new AxisValue((int) (cal.getTime().getTime() - refreHh));
                label = BaseApplication.getMyApplication().obtainString(R.string.now);
            } else {
                axisValue = new AxisValue((int) (cal.getTime().getTime() - refreHh));
                label = numFormat(UsefullUtill.stringToInt(hour));
            }
            mAxisXValues.add(axisValue.setLabel(label));
            cal.add(Calendar.HOUR, 1);
        }

        float maxValueTop;
        float minValueBottom;
        //Y轴和最大缩放
        if (!isTemp) {
            // The Y range is padded by half the data range on each side: humidity from 50 to 70
            // gives halfRange 10, so the axis spans 40 to 80. If the padded span is under 5, as
            // with a flat 55 reading, it is widened to 53 to 58.
            float maxHum = getMaxHum();
            float minHum = getMinHum();
            float halfRange = (maxHum - minHum) / 2;
            maxValueTop = maxHum + halfRange;
            minValueBottom = minHum - halfRange;
            if (maxValueTop - minValueBottom < 5) {
                maxValueTop += 3f;
                minValueBottom -= 2f;
            }
            // One label per integer, from the truncated bottom up to top + 1.
            for (int i = (int) minValueBottom; i <= maxValueTop + 1; i++) {
                mAxisYValues.add(new AxisValue(i).setLabel(i + "%"));
            }

            // Each humidity string is parsed as a float, and every entry needs a non-null date for
            // its X offset.
            for (int i = 0; i < dataDeviceHum24Hours.size(); i++) {
                float value = UsefullUtill.stringToFloat(dataDeviceHum24Hours.get(i).getHY());
                PointValue pointValue = new PointValue((int) (dataDeviceHum24Hours.get(i).getDate().getTime() - refreHh), value);
                mPointValues.add(pointValue);
            }
        } else {
            // Readings from 20 to 30 become 30 to 40 after the shift, giving halfRange 5 and an
            // axis from 25 to 45; after subtracting 10, the labels read 15℃ up to 36℃. With no
            // data, the helpers return 80 and -10, giving an axis from -45 to 135.
            float maxTemp = getMaxTemp();
            float minTemp = getMinTemp();
            // 温度整体上移10，避免负值
            float top = maxTemp + 10;
            float bottom = minTemp + 10;
            float halfRange = (top - bottom) / 2;
            maxValueTop = top + halfRange;
            minValueBottom = bottom - halfRange;
            if (maxValueTop - minValueBottom < 5) {
                maxValueTop += 3f;
                minValueBottom -= 2f;
            }

            // Axis values stay in the shifted Celsius space and only the label text changes: it
            // subtracts 10 and, for Fahrenheit, converts through SmartHomeUtils.getTemp(...,
            // false).
            if (isC_Company) {//摄氏度
                for (int i = (int) minValueBottom; i <= maxValueTop + 1; i++) {
                    mAxisYValues.add(new AxisValue(i).setLabel(i - 10 + "℃"));
                }
            } else {//华氏度
                for (int i = (int) minValueBottom; i <= maxValueTop + 1; i++) {
                    mAxisYValues.add(new AxisValue(i).setLabel(SmartHomeUtils.getTemp(i - 10, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
                }
            }

            for (int i = 0; i < dataDevices24Hours.size(); i++) {
                float value = UsefullUtill.stringToFloat((dataDevices24Hours.get(i).getTP()));
                // Each point gets the same +10 shift as the axis, so it lines up with the labels.
                PointValue pointValue = new PointValue((int) (dataDevices24Hours.get(i).getDate().getTime() - refreHh), value + 10);
                mPointValues.add(pointValue);
            }
        }

        //1. 设置线
        List<Line> lines = new ArrayList<>();
        // Colours default to the humidity palette and switch to the temperature palette when
        // isTemp is true; chart.setLineColor also receives the line colour.
        int lineColor = BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_hum_line_color);
        int yLineColor = BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_hum_y_line_color);
        if (isTemp) {
            lineColor = BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_temp_line_color);
            yLineColor = BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_temp_y_line_color);
        }
        chart.setLineColor(lineColor);
        Line line = new Line(mPointValues).setColor(lineColor);
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);
        line.setStrokeWidth(1);
        line.setFilled(true);
        // Value labels appear only for the selected point, formatted by
        // SimpleLineChartValueFormatter with two decimal digits.
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(true);
        line.setHasLines(true);
        line.setHasPoints(false);
        line.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_point_color));
        // 标签文字颜色、大小
        line.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_color));
        line.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_12sp));
        line.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        line.setFormatter(new SimpleLineChartValueFormatter(2));
        line.setHasGradientToTransparent(true);
        lines.add(line);
        // 2. 设置数据
        LineChartData data = new LineChartData();
        data.setLines(lines);

        // 3. 设置x/y轴
        data.setAxisXBottom(new Axis(mAxisXValues).setHasLines(false).setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_records_txt_color))
                .setHasSeparationLine(false)
                .setTextSize(11));

        // 3.2 Y轴
        data.setAxisYLeft(new Axis(mAxisYValues).setHasLines(true).setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_records_txt_color))
                .setHasSeparationLine(false).setLineColor(yLineColor)
                .setTextSize(11));
        // 3.3，右Y轴什么也不显示
        data.setAxisYRight(null);

        // 4. 把数据设置到chart里面
        chart.setInteractive(true);
        chart.setZoomType(ZoomType.HORIZONTAL);
        // Max zoom grows with the point count. For 25 points, 25/7 = 3 is not under 3, so the
        // limit is 25/3 = 8; any count below 21 keeps the minimum of 3.
        if (mPointValues.size() / 7 < 3) {
            chart.setMaxZoom(3);
        } else {
            chart.setMaxZoom(mPointValues.size() / 3);
        }
        chart.setLineChartData(data);
        chart.setVisibility(View.VISIBLE);
        chart.setNoMargin(false);
        chart.setScrollEnabled(true);

        //  5. 最大视图界限(距离边框的距离,也即是曲线图的可视边框)
        Viewport v = new Viewport(chart.getMaximumViewport());
        // The maximum viewport starts at offset 0, has its right edge fixed at 9.00f * 10000000 in
        // the X offset units, and pads the top above maxValueTop + 1; a top of 80 gives 81 * 1.01
        // = 81.81.
        v.left = 0;
        v.right = 9.00f * 10000000;
        v.top = (maxValueTop + 1) * 1.01f;
        v.bottom = minValueBottom;
        chart.setMaximumViewport(v);

        // 6. 设置当前视图区域(进入时的样式,一般是最大视图区域的样式,viewPort.left viewPort.right 等于数据的左右位置)
        chart.setCurrentViewport(v);
        // 7. 设置可选择
        chart.setValueSelectionEnabled(true);

        // 点击监听
        chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {

            }

            // Selecting a point only logs its indices and coordinates; the on-chart label comes
            // from setHasLabelsOnlyForSelected.
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                BaseApplication.getLogger().e("lineIndex:" + lineIndex + "\tpointIndex:" + pointIndex + "\tvalue x:" + value.getX() + "\tvalue y:" + value.getY());
            }
        });

    }

    /**
     * Largest temperature in dataDevices24Hours. An empty list gives 80; otherwise the search
     * starts at -10, so the result is never below -10.
     */
    private float getMaxTemp() {
        float max = SmartHomeUtils.isEmptyList(dataDevices24Hours) ? 80 : -10;
        for (int i = 0; i < dataDevices24Hours.size(); i++) {
            float value = UsefullUtill.stringToFloat(dataDevices24Hours.get(i).getTP());
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Smallest temperature in dataDevices24Hours. An empty list gives -10; otherwise the search
     * starts at 80, so the result is never above 80.
     */
    private float getMinTemp() {
        float min = (SmartHomeUtils.isEmptyList(dataDevices24Hours) ? -10 : 80);
        for (int i = 0; i < dataDevices24Hours.size(); i++) {
            float value = UsefullUtill.stringToFloat(dataDevices24Hours.get(i).getTP());
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Largest humidity in dataDeviceHum24Hours. An empty list gives 110; otherwise the result is
     * never below -10.
     */
    private float getMaxHum() {
        float max = SmartHomeUtils.isEmptyList(dataDeviceHum24Hours) ? 110 : -10;
        for (int i = 0; i < dataDeviceHum24Hours.size(); i++) {
            float value = UsefullUtill.stringToFloat(dataDeviceHum24Hours.get(i).getHY());
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Smallest humidity in dataDeviceHum24Hours. An empty list gives -10; otherwise the result is
     * never above 110.
     */
    private float getMinHum() {
        float min = (SmartHomeUtils.isEmptyList(dataDeviceHum24Hours) ? -10 : 110);
        for (int i = 0; i < dataDeviceHum24Hours.size(); i++) {
            float value = UsefullUtill.stringToFloat(dataDeviceHum24Hours.get(i).getHY());
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Last offset applied by the app bar listener. Its initial 0 differs from the fully expanded
     * offset of 1, so the first callback always applies.
     */
    private float scale;

    /**
     * @return 获取当前子设备的温度
     * */
    public static String getTemp() {
        // Reads through the static instance, so callers get "" before onCreate runs and after
        // onDestroy clears it. The value is the sub-device's temperature string as stored, without
        // unit conversion.
        if (instance != null && instance.subDevice != null) {
            return instance.subDevice.getTemp();
        } else {
            return "";
        }
    }
    /**
     * @return 获取当前子设备的相对湿度
     * */
    public static String getHum() {
        // Same lookup as getTemp but returns the humidity string; after onCreate, a virtual device
        // reports "60" here.
        if (instance != null && instance.subDevice != null) {
            return instance.subDevice.getHumidity();
        } else {
            return "";
        }
    }
}
