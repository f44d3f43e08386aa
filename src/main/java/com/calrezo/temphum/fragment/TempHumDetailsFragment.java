/*
 * Shows one temperature/humidity sub-device: a header with its live readings, two 24-hour line
 * charts (humidity and temperature) and a list of daily averages. onViewCreated binds the views,
 * reads the unit setting and sends MSG_GET_TEMP_HUM_RECORDS to mHandler. The handler runs both
 * LitePal queries on mExecutor and posts the results back to its own thread. There it fills
 * dataDevices7Day and dataDevices24Hours and sends MSG_REFRESH_TEMP_HUM_RECORDS, which builds the
 * record rows and both charts. The two cached lists are written only inside that posted runnable,
 * so the worker thread never touches them directly.
 */
package com.calrezo.temphum.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.temphum.R;
import com.calrezo.temphum.TempHumMoreMenuActivity;
import com.calrezo.temphum.TempHumSecondActivity;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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

public class TempHumDetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Message codes for the two-step load: the first starts the background queries, the second
     * renders what they produced.
     */
    private static final int MSG_GET_TEMP_HUM_RECORDS = 10000;
    private static final int MSG_REFRESH_TEMP_HUM_RECORDS = 10001;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    private TextView txtHum;
    private TextView txtTemp;
    private LineChartView chartHum;
    private LineChartView chartTemp;
    private LinearLayout llContainerRecords;
    private TempHumSecondActivity mActivity;
    /**
     * Daily entries from madeTestData(Calendar), with index 0 being today; setDayRecordData walks
     * it backwards.
     */
    private List<DataDevice> dataDevices7Day = new ArrayList<>();
    /**
     * Hourly samples sorted by date ascending; set24HoursData turns each into a chart point.
     */
    private List<DataDevice> dataDevices24Hours = new ArrayList<>();
    /**
     * Each load submits one query task here; a cached pool reuses an idle thread or creates a new
     * one.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * True when the "setting_temp_company" setting is "on", its default. Labels then use the ℃ and
     * cCompany strings, otherwise fCompany with values converted through SmartHomeUtils.getTemp.
     */
    private boolean isC_Company;
    private TextView txtTempCompany;
    private TextView txtTempLine;
    private View viewNew;
    private SettingTool settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());

    /**
     * A no-argument Handler is bound to the looper of the thread that constructs the fragment, so
     * its messages and posted runnables run on that thread, where the views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_TEMP_HUM_RECORDS:
                    // The progress shown here is dismissed only at the end of
                    // MSG_REFRESH_TEMP_HUM_RECORDS, so each GET must be followed by exactly one
                    // refresh.
                    TempHumSecondActivity.showProgress();
                    mExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Both database queries run on the worker thread; the 7-day list is
                            // anchored on the current moment.
                            final List<DataDevice> days = madeTestData(Calendar.getInstance());
                            final List<DataDevice> hours = getDataDevices24Hours();
                            // Posting back hands the results to the handler thread before the
                            // shared lists are replaced, and the refresh message is queued only
                            // after they are filled.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dataDevices7Day.clear();
                                    dataDevices7Day.addAll(days);

                                    dataDevices24Hours.clear();
                                    dataDevices24Hours.addAll(hours);
                                    mHandler.sendEmptyMessage(MSG_REFRESH_TEMP_HUM_RECORDS);
                                }
                            });
                        }
                    });
                    break;
                case MSG_REFRESH_TEMP_HUM_RECORDS:
                    // The record rows and both charts read the freshly copied lists; chartHum
                    // draws humidity and chartTemp temperature.
                    setDayRecordData(dataDevices7Day);
                    set24HoursData(chartHum,false);
                    set24HoursData(chartTemp,true);
                    TempHumSecondActivity.dismisProgress();
                    break;
            }
        }
    };

    /**
     * load the hourly temp hum data of the last 24 hours
     */
    private List<DataDevice> getDataDevices24Hours() {
        // Holds the result; it is returned empty when there is no current device, which leaves
        // both charts without points.
        List<DataDevice> dataDevice24List = new ArrayList<>();
        SubDevice tempHum = TempHumSecondActivity.getTempHum();
        if (tempHum == null) {
            return dataDevice24List;
        }
        // The query window runs from the start of this hour yesterday to the end of this hour
        // today. For example, at 14:25 it runs from yesterday 14:00:00 to today 14:59:59.
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.MINUTE, 59);
        todayCalendar.set(Calendar.SECOND, 59);
        Date endDay = todayCalendar.getTime();
        Calendar beforeDay = Calendar.getInstance();
        beforeDay.add(Calendar.DATE, -1);
        beforeDay.set(Calendar.MINUTE, 0);
        beforeDay.set(Calendar.SECOND, 0);
        Date startDay = beforeDay.getTime();

        // The date column is compared against epoch-millisecond strings, and rows are restricted
        // to this device's sub MAC, device MAC and the logged-in user's id.
        Cursor cursor = DataSupport.findBySQL("select year, month, day, HH, HY as hy, TP as tp, date from datadevice where date >= ?" +
                        " and date <= ? and submac = ? and deviceMac == ? and userid = ? " +
                        "and TP NOT NULL and HY NOT NULL",
                "" + startDay.getTime(), "" + endDay.getTime(),
                tempHum.getZigbeeMac(),
                tempHum.getDeviceMac(), "" + BaseApplication.getMyApplication().getUserInfo().getId());
        List<DataDevice> dataDeviceList = new ArrayList<>();
        // Rows are keyed by year-month-day-hour; a later row for the same hour replaces an earlier
        // one in the map, but every row is still kept in dataDeviceList.
        HashMap<String, DataDevice> averageHashMap = new HashMap<>();
        if (cursor != null) {
            BaseApplication.getLogger().e("cursor count:" + cursor.getCount());
            while (cursor.moveToNext()) {
                String year = cursor.getString(cursor.getColumnIndex("year"));
                String month = cursor.getString(cursor.getColumnIndex("month"));
                String day = cursor.getString(cursor.getColumnIndex("day"));
                String hh = cursor.getString(cursor.getColumnIndex("hh"));
                String hy = cursor.getString(cursor.getColumnIndex("hy"));
                String tp = cursor.getString(cursor.getColumnIndex("tp"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                DataDevice tempDataDevice = new DataDevice();
                tempDataDevice.setYear(year);
                tempDataDevice.setMonth(month);
                tempDataDevice.setHH(hh);
                tempDataDevice.setDay(day);
                tempDataDevice.setHY(hy);
                tempDataDevice.setTP(tp);
                // A date that fails to parse is only logged; the row is still added without a
                // date.
                try {
                    tempDataDevice.setDate(new Date(UsefullUtill.stringToLong(date)));
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                averageHashMap.put(year + "-" + month + "-" + day + "-" + hh, tempDataDevice);
                dataDeviceList.add(tempDataDevice);
            }
            cursor.close();
        }
        // Today's date and hour strings identify which slot of the loop below is the current hour.
        Calendar nowCalendar = Calendar.getInstance();
        String nowHH = Time.dateToString(nowCalendar.getTime(), "HH");
        String nowDD = Time.dateToString(nowCalendar.getTime(), "dd");
        String nowMM = Time.dateToString(nowCalendar.getTime(), "MM");
        String nowYYYY = Time.dateToString(nowCalendar.getTime(), "yyyy");

        // Slot cursor starting at the top of this hour yesterday; it advances one hour per pass.
        Calendar beforeDayCalendar = Calendar.getInstance();
        beforeDayCalendar.set(Calendar.MINUTE, 0);
        beforeDayCalendar.set(Calendar.SECOND, 0);

        beforeDayCalendar.add(Calendar.DATE, -1);
        int count = 24;
        // 25 passes, i from 0 to 24, cover yesterday's current hour through today's current hour.
        // At 14:25, slot 0 is yesterday 14:00 and slot 24 is today 14:00.
        for (int i = 0; i <= count; i++) {
            String currHH = Time.dateToString(beforeDayCalendar.getTime(), "HH");
            String currDD = Time.dateToString(beforeDayCalendar.getTime(), "dd");
            String currMM = Time.dateToString(beforeDayCalendar.getTime(), "MM");
            String currYYYY = Time.dateToString(beforeDayCalendar.getTime(), "yyyy");
            DataDevice dataDevice = averageHashMap.get(currYYYY + "-" + currMM + "-" + currDD + "-" + currHH);
            // For a virtual device, every slot is replaced with a fixed sample of 26 for
            // temperature and 60 for humidity, dated at the slot time, so all 25 slots are filled.
            if (TempHumSecondActivity.isVirtualDevice()) {
                dataDevice = new DataDevice();
                dataDevice.setTP("26");
                dataDevice.setHY("60");
                dataDevice.setDate(beforeDayCalendar.getTime());
            }

            // Hours without a stored row produce no entry, so the chart line simply joins the
            // neighbouring samples.
            if (dataDevice != null) {
                // Only the current-hour slot takes the device's live readings, and only when both
                // humidity and temperature are non-empty. This changes the same object that
                // dataDeviceList holds.
                if (nowHH.equals(currHH) && currDD.equals(nowDD) && nowMM.equals(currMM) && nowYYYY.equals(currYYYY)) {
                    if (TextUtils.isEmpty(tempHum.getHumidity()) || TextUtils.isEmpty(tempHum.getTemp())) {
                        // do nothing

                    } else {
                        // Temperature is rounded by adding 0.5 and casting to int, so 23.6 becomes
                        // 24 and 23.4 becomes 23. When the unit setting is "off", the value is
                        // also passed through SmartHomeUtils.getTemp with true.
                        dataDevice.setHY(tempHum.getHumidity());
                        if (SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_temp_company", "on").equals("off"))
                            dataDevice.setTP(SmartHomeUtils.getTemp((int) (UsefullUtill.stringToFloat(tempHum.getTemp()) + 0.5), true) + "");
                        else
                            dataDevice.setTP((int) (UsefullUtill.stringToFloat(tempHum.getTemp()) + 0.5) + "");
                    }
                }
                // Slot fields are stamped from the calendar, so the entry's hour labels match the
                // slot that matched it.
                dataDevice.setYear(currYYYY);
                dataDevice.setMonth(currMM);
                dataDevice.setDay(currDD);
                dataDevice.setHH(currHH);
                dataDevice24List.add(dataDevice);
            }
            beforeDayCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        // Map entries added above are the same instances as in dataDeviceList, so contains finds
        // them. Rows that were replaced in the map by a later row for the same hour are appended
        // here as well.
        for (int i = 0; i < dataDeviceList.size(); i++) {
            if (!dataDevice24List.contains(dataDeviceList.get(i))) {
                dataDevice24List.add(dataDeviceList.get(i));
            }
        }
        // Sorting by date puts the appended rows into time order, because set24HoursData places
        // points by their date.
        Collections.sort(dataDevice24List, new Comparator<DataDevice>() {
            @Override
            public int compare(DataDevice lhs, DataDevice rhs) {
                return lhs.getDate().compareTo(rhs.getDate());
            }
        });
        return dataDevice24List;
    }

    /**
     * build a daily record entry
     */
    private DataDevice madeTestData(String year, String month, String day, String tp, String hd) {
        // Humidity is stored in the HD field, not HY; setDayRecordData reads getHD for the
        // humidity column.
        DataDevice dataDevice = new DataDevice();
        dataDevice.setYear(year);
        dataDevice.setMonth(month);
        dataDevice.setDay(day);
        dataDevice.setTP(tp);
        dataDevice.setHD(hd);
        return dataDevice;
    }

    /**
     * Builds the daily list counting back from the given day: entry 0 is that day and entry 6 is
     * six days earlier. It returns an empty list when there is no current device.
     */
    private List<DataDevice> madeTestData(Calendar date) {
        SubDevice tempHum = TempHumSecondActivity.getTempHum();
        if (tempHum == null) {
            return new ArrayList<>();
        }
        // The query window ends at 23:59:59 of the given day and starts at 00:00:00 seven days
        // earlier.
        Calendar now = Calendar.getInstance();
        now.setTime(date.getTime());
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        now.set(Calendar.SECOND, 59);
        Date endDay = now.getTime();

        now.setTime(date.getTime());
        now.add(Calendar.DATE, -7);
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        // 按天进行分类
        Cursor cursor = DataSupport.findBySQL("select year, month, day, avg(HY) as hy, avg(TP) as tp from datadevice where date >= ?" +
                        " and date <= ? and submac = ? and deviceMac == ? and userid = ? " +
                        "and TP NOT NULL and HY NOT NULL group by day",
                "" + now.getTime().getTime(), "" + endDay.getTime(), tempHum.getZigbeeMac(),
                tempHum.getDeviceMac(), "" + BaseApplication.getMyApplication().getUserInfo().getId());
        // One averaged entry per day. Temperature is converted when isC_Company is false, so map
        // values are already in display units.
        HashMap<String, DataDevice> averageHashMap = new HashMap<>();
        if (cursor != null) {
            BaseApplication.getLogger().e("cursor count:" + cursor.getCount());
            while (cursor.moveToNext()) {
                String year = cursor.getString(cursor.getColumnIndex("year"));
                String month = cursor.getString(cursor.getColumnIndex("month"));
                String day = cursor.getString(cursor.getColumnIndex("day"));
                String HY = cursor.getString(cursor.getColumnIndex("hy"));
                String TP = cursor.getString(cursor.getColumnIndex("tp"));

                // A missing average leaves 0 for that field instead of skipping the day.
                int hyInt = 0, tpInt = 0;
                if (!TextUtils.isEmpty(HY))
                    hyInt = UsefullUtill.stringToInt(HY.trim());
                if (!TextUtils.isEmpty(TP)) {
                    tpInt = UsefullUtill.stringToInt(TP.trim());
                    if (!isC_Company) {
                        tpInt = SmartHomeUtils.getTemp(tpInt, false);
                    }
                }
                DataDevice tempDataDevice = new DataDevice();
                tempDataDevice.setYear(year);
                tempDataDevice.setMonth(month);
                tempDataDevice.setDay(day);
                tempDataDevice.setHY(hyInt + "");
                tempDataDevice.setTP(tpInt + "");
                averageHashMap.put(year + "-" + month + "-" + day, tempDataDevice);
            }
            cursor.close();
        }
        Calendar nowCalendar = Calendar.getInstance();
        String nowDD = Time.dateToString(nowCalendar.getTime(), "dd");
        String nowMM = Time.dateToString(nowCalendar.getTime(), "MM");
        String nowYYYY = Time.dateToString(nowCalendar.getTime(), "yyyy");
        // The loop cursor starts at the given day and moves back one day per pass.
        nowCalendar.setTime(date.getTime());
        int count = 7;
        List<DataDevice> resultList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String currDD = Time.dateToString(nowCalendar.getTime(), "dd");
            String currMM = Time.dateToString(nowCalendar.getTime(), "MM");
            String currYYYY = Time.dateToString(nowCalendar.getTime(), "yyyy");
            DataDevice dataDevice = averageHashMap.get(currYYYY + "-" + currMM + "-" + currDD);
            // A virtual device gets a fixed 26/60 entry for every day, replacing any stored
            // average.
            if (TempHumSecondActivity.isVirtualDevice()) {
                dataDevice = new DataDevice();
                dataDevice.setTP("26");
                dataDevice.setHY("60");
            }

            String tp, hd;
            // Days with no stored rows show "-" in both columns; setDayRecordData checks for that
            // marker.
            if (dataDevice != null) {
                tp = dataDevice.getTP();
                hd = dataDevice.getHY();
            } else {
                tp = "-";
                hd = "-";
            }
            // Today's row always shows the device's live humidity and temperature, parsed with
            // stringToInt, even when there is no stored row for today.
            if (nowYYYY.equals(currYYYY) && nowMM.equals(currMM) && nowDD.equals(currDD)) {
                hd = "" + UsefullUtill.stringToInt(tempHum.getHumidity());
                tp = "" + UsefullUtill.stringToInt(tempHum.getTemp());
            }
            resultList.add(madeTestData(currYYYY, currMM, currDD, tp, hd));
            nowCalendar.add(Calendar.DATE, -1);
        }
        return resultList;
    }

    /**
     * Zero-pads to two characters for hour labels, so 7 becomes "07" and 12 stays "12".
     */
    private String numFormat(int num) {
        return num >= 10 ? num + "" : "0" + num;
    }

    /**
     * Draws either the temperature chart or the humidity chart from dataDevices24Hours. X
     * positions are millisecond offsets from the top of this hour yesterday.
     */
    private void set24HoursData(final LineChartView chartView, boolean isTemperature) {
        List<PointValue> pointValues = new ArrayList<>();
        List<AxisValue> xAxisValues = new ArrayList<>();
        List<AxisValue> yTempAxis = new ArrayList<>();
        Calendar nowTime = Calendar.getInstance();
        String nowHour = Time.dateToString(nowTime.getTime(), "HH");

        // x
        Calendar beforeTime = Calendar.getInstance();
        // beforeLong is the x origin. Its seconds and minutes are zeroed the same way as the query
        // start in getDataDevices24Hours, so slot times and point times share one scale.
        beforeTime.add(Calendar.DATE, -1);
        beforeTime.set(Calendar.SECOND, 0);
        beforeTime.set(Calendar.MINUTE, 0);
        Long beforeLong = beforeTime.getTime().getTime();
        String beforeXLabel;
        int count = 24;
        // 25 x labels, one per hour from offset 0 to 24 × 3,600,000 = 86,400,000 ms. That value
        // still fits in an int, which the AxisValue cast needs.
        for (int i = 0; i <= count; i++) {
            beforeXLabel = Time.dateToString(beforeTime.getTime(), "HH");
            // The 25th label is the current hour and is shown with the "now" string instead of its
            // hour number.
            if (i == 24) {
                xAxisValues.add(new AxisValue((int) (beforeTime.getTime().getTime() - beforeLong)).setLabel(BaseApplication.getMyApplication().obtainString(R.string.now)));

            } else
                xAxisValues.add(new AxisValue((int) (beforeTime.getTime().getTime() - beforeLong)).setLabel(numFormat(UsefullUtill.stringToInt(beforeXLabel))));
            beforeTime.add(Calendar.HOUR_OF_DAY, 1);
        }

        // Temperature y positions are the value plus 10, so -10 sits at 0 and 60 at 70. A reading
        // of 24 is drawn at y 34, between the "20" and "30" labels at 30 and 40.
        if (isTemperature) {
            if (isC_Company) {
                yTempAxis.add(new AxisValue(0).setLabel("-10℃"));
                yTempAxis.add(new AxisValue(10).setLabel("0℃"));
                yTempAxis.add(new AxisValue(20).setLabel("10℃"));
                yTempAxis.add(new AxisValue(30).setLabel("20℃"));
                yTempAxis.add(new AxisValue(40).setLabel("30℃"));
                yTempAxis.add(new AxisValue(50).setLabel("40℃"));
                yTempAxis.add(new AxisValue(60).setLabel("50℃"));
                yTempAxis.add(new AxisValue(70).setLabel("60℃"));
            } else {
                // Non-Celsius labels keep the same y positions but show the converted value of
                // each Celsius step with the fCompany suffix.
                yTempAxis.add(new AxisValue(0).setLabel(SmartHomeUtils.getTemp(-10, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
                yTempAxis.add(new AxisValue(10).setLabel(SmartHomeUtils.getTemp(0, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
                yTempAxis.add(new AxisValue(20).setLabel(SmartHomeUtils.getTemp(10, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
                yTempAxis.add(new AxisValue(30).setLabel(SmartHomeUtils.getTemp(20, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
                yTempAxis.add(new AxisValue(40).setLabel(SmartHomeUtils.getTemp(30, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
                yTempAxis.add(new AxisValue(50).setLabel(SmartHomeUtils.getTemp(40, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
                yTempAxis.add(new AxisValue(60).setLabel(SmartHomeUtils.getTemp(50, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
                yTempAxis.add(new AxisValue(70).setLabel(SmartHomeUtils.getTemp(60, false) + BaseApplication.getMyApplication().obtainString(R.string.fCompany)));
            }
            for (int i = 0; i < dataDevices24Hours.size(); i++) {
                PointValue pointValue = new PointValue((int) (dataDevices24Hours.get(i).getDate().getTime() - beforeLong),
                        UsefullUtill.stringToFloat(dataDevices24Hours.get(i).getTP()) + 10);
                pointValues.add(pointValue);
            }
        } else {
            // Humidity is plotted as the raw percentage against labels from 0% to 100% every 20.
            yTempAxis.add(new AxisValue(0).setLabel("0%"));
            yTempAxis.add(new AxisValue(20).setLabel("20%"));
            yTempAxis.add(new AxisValue(40).setLabel("40%"));
            yTempAxis.add(new AxisValue(60).setLabel("60%"));
            yTempAxis.add(new AxisValue(80).setLabel("80%"));
            yTempAxis.add(new AxisValue(100).setLabel("100%"));
            for (int i = 0; i < dataDevices24Hours.size(); i++) {
                PointValue pointValue = new PointValue((int) (dataDevices24Hours.get(i).getDate().getTime() - beforeLong),
                        UsefullUtill.stringToFloat(dataDevices24Hours.get(i).getHY()));
                pointValues.add(pointValue);
            }
        }

        List<Line> lines = new ArrayList<>();
        int humColor = BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_hum_line_color);
        // Humidity uses its own line colour for both charts unless this chart is temperature.
        int temColor = isTemperature ? BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_temp_line_color) : humColor;
        Line line = new Line(pointValues).setColor(temColor);
        // or ValueShape.DIAMOND   ValueShape.SQUARE  ValueShape.CIRCLE
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);// smooth curve
        // stroke line width 线的宽度
        line.setStrokeWidth(1);
        // Filled if true.
        line.setFilled(true);
        line.setHasLabels(false);
        // Value labels stay hidden until a point is selected; the formatter shows the selected
        // value with two decimals.
        line.setHasLabelsOnlyForSelected(true);
        line.setHasLines(true);
        line.setHasPoints(false);//false表示不画数据点圆圈
        line.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_point_color));
        line.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_12sp));
        line.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.txt_color));
        line.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        line.setFormatter(new SimpleLineChartValueFormatter(2));
        line.setHasGradientToTransparent(true);
        lines.add(line);
        LineChartData chartData = new LineChartData();
        chartData.setLines(lines);


        // X axis: hour labels
        Axis axisX = new Axis(xAxisValues).setHasLines(false).setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_records_txt_color));
        axisX.setHasSeparationLine(false);
        axisX.setTextSize(11);
        chartData.setAxisXBottom(axisX);

        // Y axis
        Axis axisY;
        int humLineColor = BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_hum_y_line_color);
        int tempLineColor = isTemperature ? BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_chart_temp_y_line_color) : humLineColor;
        axisY = new Axis(yTempAxis).setHasLines(true).setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.temp_hum_records_txt_color))
                .setHasSeparationLine(false).setLineColor(tempLineColor);
        axisY.setTextSize(11);
        chartData.setAxisYLeft(axisY);  //Y轴左边
        chartData.setAxisYRight(null);
        // 禁止交互，横向缩放
        chartView.setInteractive(false);
        chartView.setZoomType(ZoomType.HORIZONTAL);
        // Maximum zoom is 3 when fewer than 21 points exist, otherwise points/3. For example, 14
        // points give 3, and 25 points give 25/3 = 8.
        chartView.setMaxZoom(pointValues.size() / 7 < 3 ? 3 : pointValues.size() / 3);//最大方法比例
        chartView.setLineChartData(chartData);
        chartView.setVisibility(View.VISIBLE);
        // The maximum viewport is copied after setLineChartData has computed it from the data. Its
        // bounds are then overwritten, so both charts show a fixed range whatever the data holds.
        Viewport v = new Viewport(chartView.getMaximumViewport());
        chartView.setNoMargin(false);
        chartView.setScrollEnabled(false);

        v.left = 0;//如果有x轴和y轴坐标点的话就是0
        // 9E7 ms is slightly past the 86,400,000 ms "now" label, so the last label and point stay
        // inside the visible area.
        v.right = 9E7F;

        if (isTemperature) {
            // The temperature top of 80 sits above the 70 label; the humidity top of 110 sits
            // above 100%. A bottom of -10 leaves room for the x axis.
            v.top = 80;//如果item点内容顶部被遮挡就扩大它的值
        } else {
            v.top = 110;
        }
        v.bottom = -10;//如果有x轴的话就指定为负数

        chartView.setMaximumViewport(v);

        chartView.setCurrentViewport(v);

        // The selection listener only logs the touched point; selection makes the hidden value
        // label appear.
        chartView.setValueSelectionEnabled(true);
        chartView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                BaseApplication.getLogger().e("lineIndex:" + lineIndex + "\tpointIndex:" + pointIndex + "\t" +
                        "value x:" + value.getX() + "\tvalue y:" + value.getY());
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    /**
     * Rebuilds the daily rows from scratch. Because index 0 is today, iterating backwards lists
     * the oldest day first and today last.
     */
    private void setDayRecordData(List<DataDevice> dataDeviceList) {
        // The list is cleared first, so a reload never adds rows on top of earlier ones.
        llContainerRecords.removeAllViews();
        DataDevice dataDevice = null;
        for (int i = dataDeviceList.size() - 1; i >= 0; i--) {
            dataDevice = dataDeviceList.get(i);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.temphum_layout_item_temp_hum_record,
                    llContainerRecords, false);
            TextView txtDay = (TextView) view.findViewById(R.id.txt_day_temp_hum_record);
            TextView txtTemp = (TextView) view.findViewById(R.id.txt_temp_record);
            TextView txtHum = (TextView) view.findViewById(R.id.txt_hum_record);
            txtDay.setText(dataDevice.getMonth() + "-" + dataDevice.getDay());
            // Entries marked "-" keep the marker; otherwise the temperature gets the unit suffix
            // chosen by isC_Company.
            String tempText = dataDevice.getTP().equals("-") ? dataDevice.getTP() :
                    UsefullUtill.stringToInt(dataDevice.getTP()) + "" + (isC_Company ? BaseApplication.getMyApplication().obtainString(R.string.cCompany) :
                            BaseApplication.getMyApplication().obtainString(R.string.fCompany));
            txtTemp.setText(tempText);
            txtHum.setText(dataDevice.getHD().equals("-") ? dataDevice.getHD() : (dataDevice.getHD() + "%"));
            llContainerRecords.addView(view);
        }
        // With an empty list there is no last entry, so a blank DataDevice is used to build the
        // padding rows.
        if (dataDevice == null)
            dataDevice = new DataDevice();
        // invisible placeholder rows so the list always has 7 rows
        while (llContainerRecords.getChildCount() < 7 && dataDevice != null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.temphum_layout_item_temp_hum_record,
                    llContainerRecords, false);
            TextView txtDay = (TextView) view.findViewById(R.id.txt_day_temp_hum_record);
            TextView txtTemp = (TextView) view.findViewById(R.id.txt_temp_record);
            TextView txtHum = (TextView) view.findViewById(R.id.txt_hum_record);
            txtDay.setText(dataDevice.getMonth() + "-" + dataDevice.getDay());
            String tempText = dataDevice.getTP() + UsefullUtill.stringToInt(dataDevice.getTP()) +
                    (isC_Company ? BaseApplication.getMyApplication().obtainString(R.string.cCompany) :
                            BaseApplication.getMyApplication().obtainString(R.string.fCompany));
            txtTemp.setText(tempText);
            txtHum.setText(dataDevice.getHD() + "%");
            view.setVisibility(View.INVISIBLE);
            llContainerRecords.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving within 500 ms of the previous one, keyed by this layout id, are logged
        // and ignored.
        if (!UsefullUtill.judgeClick(R.layout.temphum_layout_details_frag, 500L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if (v.getId() == titleBarReturn.getId()) {
            TempHumSecondActivity.finishTempHumActivity();
        } else if (v.getId() == titleBarMore.getId()) {
            // Virtual devices cannot open the more menu and get a short tip instead.
            if (!TempHumSecondActivity.isVirtualDevice()) {
                // The device identifiers are put into the bundle only when a current device
                // exists; otherwise the menu is opened with an empty bundle.
                Bundle bundle = new Bundle();
                SubDevice temHum = TempHumSecondActivity.getTempHum();
                if (temHum != null) {
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", temHum.getDeviceMac());
                    bundle.putBoolean("is-sub", true);
                    bundle.putString("zigbee-mac", temHum.getZigbeeMac());
                }
                TempHumSecondActivity.openActivityStatic(TempHumMoreMenuActivity.class, bundle);
            } else
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all view lookups and listeners are set up in onViewCreated.
        View view = inflater.inflate(R.layout.temphum_layout_details_frag, container, false);
        return view;
    }

    @Override
    public void onResume() {
        // Re-reads the current device on every resume, so the title and the news marker follow the
        // SubDevice's state at that moment.
        super.onResume();
        SubDevice subDevice = TempHumSecondActivity.getTempHum();
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
            // viewNew comes from findViewById in onViewCreated and may be null, hence the check.
            if (viewNew != null) {
                viewNew.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unit flag is read here, before the load message is sent, because madeTestData,
        // set24HoursData and setDayRecordData all consult it.
        isC_Company = "on".equals(settingTool.getSettingValue("setting_temp_company", "on"));
        titleBar = (FrameLayout) view.findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) view.findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) view.findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) view.findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) view.findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) view.findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) view.findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) view.findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) view.findViewById(R.id.title_bar_share);
        txtHum = (TextView) view.findViewById(R.id.txt_hum);
        txtTemp = (TextView) view.findViewById(R.id.txt_temp);
        llContainerRecords = (LinearLayout) view.findViewById(R.id.ll_container_records);
        chartHum = (LineChartView) view.findViewById(R.id.chart_hum_today);
        chartTemp = (LineChartView) view.findViewById(R.id.chart_temp_today);
        viewNew = view.findViewById(R.id.title_bar_new);
        txtTempCompany = (TextView) view.findViewById(R.id.txt_temp_company);
        txtTempLine = (TextView) view.findViewById(R.id.txt_temp_line);

        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);

        titleBarShare.setVisibility(View.GONE);
        titleBarMore.setVisibility(View.VISIBLE);
        titleBarReturn.setImageResource(R.drawable.icon_back_white);
        titleBarMore.setImageResource(R.drawable.icon_more_white);
        titleBar.setBackgroundColor(0xff29e2a3);


        SubDevice subDevice = TempHumSecondActivity.getTempHum();
        if (subDevice != null) {
            titleBarTitle.setText(subDevice.getDeviceName());
            titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));

            // Header values are the device's current readings parsed with stringToInt; they are
            // not converted by the unit setting.
            txtHum.setText(UsefullUtill.stringToInt(subDevice.getHumidity()) + "");
            txtTemp.setText(UsefullUtill.stringToInt(subDevice.getTemp()) + "");

            if (isC_Company) {
                txtTempCompany.setText(BaseApplication.getMyApplication().obtainString(R.string.cCompany));
                txtTempLine.setText(BaseApplication.getMyApplication().obtainString(R.string.today_temp_line));
            } else {
                txtTempCompany.setText(BaseApplication.getMyApplication().obtainString(R.string.fCompany));
                txtTempLine.setText(BaseApplication.getMyApplication().obtainString(R.string.today_temp_line_f_company));
            }
        }
        // mActivity must be set before the refresh message runs, because setDayRecordData inflates
        // rows from it. The refresh is queued only after the worker finishes, so this assignment
        // comes first.
        if (mActivity == null) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof TempHumSecondActivity) {
                mActivity = (TempHumSecondActivity) activity;
            }
        }
        // Starts the load chain. Each new view triggers a fresh query, and progress stays shown
        // until the refresh completes.
        mHandler.sendEmptyMessage(MSG_GET_TEMP_HUM_RECORDS);
    }
}
