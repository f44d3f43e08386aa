/*
 * Shows the recorded history of one air reading (the type comes from the launching intent) for a
 * device or sub-device, as a 24-hour line chart, a 7-day line chart and a horizontally scrolling
 * list of daily averages. initData sets labels and the column name, then queues InitDataRunnable
 * on a single worker thread. That runnable reads the earliest-record time, queries hourly and
 * daily averages from the local LitePal table datadevice and fills the shared point, axis and list
 * collections. It then hands back to the main thread, which first draws the 24-hour chart and
 * then, through message 1 on mHandler, calls setdata. Scrolling the list past its end calls
 * onLoadMore, which queues Refresh7DaysRunnable to prepend older 7-day blocks until the earliest
 * record is reached.
 */
package com.calrezo.air;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.calrezo.air.modle.AirChart7Day;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.ThemeUtils;
import com.calrezo.utils.Stringtotype;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.recyclerview.HorizontalLoadMoreView;
import com.calrezo.widget.recyclerview.MyFamiliarRefreshRecyclerView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.jaeger.library.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.litepal.crud.DataSupport;

/**
 * Implements the load-more callback of the 7-day list. The collections, extremes and offset fields
 * are written on the worker thread by the two runnables and read on the main thread by setdata and
 * show24HoursData, so a runnable must finish filling them before its main-thread step runs.
 */
public class AirChartActivity extends GwBaseActivity implements FamiliarRefreshRecyclerView.OnLoadMoreListener {
    /**
     * 1 means Celsius and anything else Fahrenheit when airtype is 1. It stays 1 unless initData
     * reads "air-tempc" from the intent extras, and every temperature branch converts with value *
     * 1.8 + 32 only when this is 0.
     */
    private int istempc = 1;
    private int airtype;//空气质量类型
    private String airdata;//空气质量数据
    private TextView title;//标题栏标题
    private ImageView titleBarShare;//标题栏分享图标
    private TextView tnow;//实时数据
    private TextView tdata;//实时数据数值
    private TextView tunit;//单位
    private TextView t24hous;//24小时曲线标题
    private LineChartView TwentyFourChart;//24小时曲线
    private TextView t7day;//7日曲线标题
    private LineChartView SevenChart;//7日曲线
    private ImageView btnback;//返回键
    private ImageView btnok;//更多键
    private ImageView imagemax;//数据极值图标
    private LineChartData TwentyFourData;//24小时曲线图标数据
    /**
     * Filled in time order by InitDataRunnable: the hours from yesterday's current hour to 23
     * first, then today's hours 0 to now, so index order matches the x positions.
     */
    final List<AxisValue> TwentyFourValues = new ArrayList<AxisValue>();//24小时曲线横轴数据
    /**
     * Holds one point per AxisValue in TwentyFourValues, with the same x positions, in the unit
     * shown on screen (already converted to Fahrenheit when that unit is selected).
     */
    final List<PointValue> TwentyFourPvalues = new ArrayList<PointValue>();//24小时曲线纵轴数据
    private LineChartData SevenData;//7日曲线图标数据
    /**
     * Seven entries with x 6 for today down to 0 for six days ago, each labelled "MM/dd".
     */
    final List<AxisValue> SevenValues = new ArrayList<AxisValue>();//7日曲线横轴数据
    /**
     * One point per day at the same x as SevenValues. Today's point falls back to liveValue() when
     * the database has no average for today.
     */
    final List<PointValue> SevenPvalues = new ArrayList<PointValue>();//7日曲线纵轴数据
    /**
     * Both start at 0 and are only moved outward, so the 24-hour y range always includes 0.
     * show24HoursData turns them into the viewport bounds.
     */
    private int TwentyFourMax = 0, TwentyFourMin = 0;//24小时曲线数据最大最小值
    /**
     * Same rule as the 24-hour extremes. Refresh7DaysRunnable keeps widening them as older weeks
     * load.
     */
    private int SevenMax = 0, SevenMin = 0;//一周曲线数据最大最小值
    private RelativeLayout themetable; //标题栏背景
    private RelativeLayout setlayout;
    private RelativeLayout setLayout;
    private String DataName;//数据名称
    /**
     * Rows of the 7-day list. After setdata reverses it, the list runs oldest first, and each
     * loaded older block is inserted at index 0 so it stays in date order.
     */
    private List<AirChart7Day> datalist = new ArrayList<AirChart7Day>();//7日曲线适配器数据
    private MyFamiliarRefreshRecyclerView mRecyclerView7day;//7日曲线列表
    private MyAdapter mAdapter;
    /**
     * Time of the device's earliest stored record, parsed in InitDataRunnable. It keeps the
     * activity's creation time if no earliest time is found, and Refresh7DaysRunnable stops
     * filling days older than it.
     */
    private Calendar earl = Calendar.getInstance();;//最早时间
    /**
     * Whole days between now and earl, computed once in InitDataRunnable. onLoadMore compares
     * offset against it to decide when no older data remains.
     */
    private int maxDays = 0;//最早时间到现在时间的天数
    /**
     * Loads one older block of seven days for the list, using the current offset. It holds the
     * activity only through a WeakReference so the queued task does not keep it reachable, and
     * every field access goes through get().
     */
    private static class Refresh7DaysRunnable implements Runnable {

        private WeakReference<AirChartActivity> airChartActivity;

        public Refresh7DaysRunnable(AirChartActivity airChartActivity) {
            this.airChartActivity = new WeakReference<>(airChartActivity);
        }

        @Override
        public void run() {

            //一周数据
            try {
                //当前日期
                Calendar earl = Calendar.getInstance();

                //数据查询的结束时间
                earl.add(Calendar.DAY_OF_MONTH, 0 - airChartActivity.get().offset);
                // The end bound is the last second of the day that lies offset days back. For
                // example, with offset 7 it is 23:59:59 seven days ago.
                earl.set(Calendar.HOUR_OF_DAY, 23);
                earl.set(Calendar.MINUTE, 59);
                earl.set(Calendar.SECOND, 59);
                final Date endDate = earl.getTime();
                BaseApplication.getLogger().e("endDate:" + Time.dateToString(endDate, "yyyy-MM-dd HH:mm:ss"));

                //根据结束时间往前退7天得到查询开始时间
                earl.add(Calendar.DAY_OF_MONTH, -7);
                // The start is midnight seven days before the end day. With offset 7 the window
                // runs from 14 days ago 00:00:00 to 7 days ago 23:59:59, which covers more than
                // the seven days filled below.
                earl.set(Calendar.HOUR_OF_DAY, 0);
                earl.set(Calendar.MINUTE, 0);
                earl.set(Calendar.SECOND, 0);
                final Date startDate = earl.getTime();
                BaseApplication.getLogger().e("startDate:" + Time.dateToString(startDate, "yyyy-MM-dd HH:mm:ss"));

                final Map<String, Double> avgMap;
                //查询数据的平均值
                String mac = airChartActivity.get().isSub ? airChartActivity.get().subDevice.getZigbeeMac() : airChartActivity.get().device.getDeviceMac();
                // Builds one average per day for the chosen column. String.replace substitutes
                // every {DataName} placeholder in one call. For columns other than TP and HY, rows
                // whose value is not below 2147483647 (Integer.MAX_VALUE) are left out. Date
                // bounds are passed as millisecond strings.
                final Cursor avgCursor = DataSupport.findBySQL(("select year, month, day, avg({DataName}) as {DataName} from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ?"
                        + ("TP".equals(airChartActivity.get().DataName) || "HY".equals(airChartActivity.get().DataName) ? "" : " and {DataName} < 2147483647 ") + " group by day")
                                .replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName)
                        , "" + startDate.getTime() , "" + endDate.getTime(), mac, airChartActivity.get().device.getDeviceMac(),
                        "" + BaseApplication.getMyApplication().getUserInfo().getId());

                avgMap = new HashMap<String, Double>();
                if(avgCursor != null) {
                    String dataName = airChartActivity.get().DataName;
                    while (avgCursor.moveToNext()){
                        String year = avgCursor.getString(avgCursor.getColumnIndex("year"));
                        String month = avgCursor.getString(avgCursor.getColumnIndex("month"));
                        String day = avgCursor.getString(avgCursor.getColumnIndex("day"));
                        String data = avgCursor.getString(avgCursor.getColumnIndex(dataName));
                        // A null or empty aggregate (a day whose rows were all filtered out) is
                        // stored as 0.
                        double datad = TextUtils.isEmpty(data) ? 0d : Double.parseDouble(data.trim());
                        // The key is "yyyy-MM-dd" built from the row's year, month and day
                        // columns. The fill loop below must produce exactly the same text, for
                        // example "2023-04-09", to find it.
                        avgMap.put(year + "-" + month + "-" + day, datad);
                    }
                    avgCursor.close();
                }

                //查询数据的最大值
                String mac_max = airChartActivity.get().isSub ? airChartActivity.get().subDevice.getZigbeeMac() : airChartActivity.get().device.getDeviceMac();
                // Same query shape as the average, using max() per day.
                final Cursor maxCursor = DataSupport.findBySQL(("select year, month, day, max({DataName}) as {DataName} from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ?"
                        + ("TP".equals(airChartActivity.get().DataName) || "HY".equals(airChartActivity.get().DataName) ? "" : " and {DataName} < 2147483647 ") + " group by day")
                                .replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName)
                        , "" + startDate.getTime() , "" + endDate.getTime(), mac_max, airChartActivity.get().device.getDeviceMac(),
                        "" + BaseApplication.getMyApplication().getUserInfo().getId());

                final Map<String, Double> maxMap = new HashMap<String, Double>();
                if(maxCursor != null) {
                    String dataName = airChartActivity.get().DataName;
                    while (maxCursor.moveToNext()){
                        String year = maxCursor.getString(maxCursor.getColumnIndex("year"));
                        String month = maxCursor.getString(maxCursor.getColumnIndex("month"));
                        String day = maxCursor.getString(maxCursor.getColumnIndex("day"));
                        String data = maxCursor.getString(maxCursor.getColumnIndex(dataName));
                        double datad = TextUtils.isEmpty(data) ? 0d : Double.parseDouble(data.trim());
                        maxMap.put(year + "-" + month + "-" + day, datad);
                    }
                    maxCursor.close();
                }

                //查询数据的最小值
                String mac_min = airChartActivity.get().isSub ? airChartActivity.get().subDevice.getZigbeeMac() : airChartActivity.get().device.getDeviceMac();
                // Same query shape again, using min() per day. The three queries differ only in
                // the aggregate function.
                final Cursor minCursor = DataSupport.findBySQL(("select year, month, day, min({DataName}) as {DataName} from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ?"
                        + ("TP".equals(airChartActivity.get().DataName) || "HY".equals(airChartActivity.get().DataName) ? "" : " and {DataName} < 2147483647 ") + " group by day")
                                .replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName)
                        , "" + startDate.getTime() , "" + endDate.getTime(), mac_min, airChartActivity.get().device.getDeviceMac(),
                        "" + BaseApplication.getMyApplication().getUserInfo().getId());

                final Map<String, Double> minMap = new HashMap<String, Double>();
                if(minCursor != null) {
                    String dataName = airChartActivity.get().DataName;
                    while (minCursor.moveToNext()){
                        String year = minCursor.getString(minCursor.getColumnIndex("year"));
                        String month = minCursor.getString(minCursor.getColumnIndex("month"));
                        String day = minCursor.getString(minCursor.getColumnIndex("day"));
                        String data = minCursor.getString(minCursor.getColumnIndex(dataName));
                        double datad = TextUtils.isEmpty(data) ? 0d : Double.parseDouble(data.trim());
                        minMap.put(year + "-" + month + "-" + day, datad);
                    }
                    minCursor.close();
                }

                //填充数据
                final Calendar calendar = Calendar.getInstance();
                final List<AirChart7Day> olderDays = new ArrayList<AirChart7Day>();
                // Walks the seven days of this block from newest (i = 0, offset days back) to
                // oldest (offset + 6 days back).
                for (int i = 0; i < 7 ; i++)
                {
                    calendar.setTime(new Date());
                    // Each day keeps the current time of day, so the comparison with earl below
                    // includes the clock time. With offset 7 and i 2, this is nine days ago at the
                    // current hour.
                    calendar.add(Calendar.DAY_OF_MONTH, 0 - i - airChartActivity.get().offset);
                    // Once a day falls before the earliest record, it and all older days in the
                    // block are skipped, so the last block can be shorter than seven.
                    if(calendar.compareTo(airChartActivity.get().earl) < 0){
                        BaseApplication.getLogger().e("compare:" + calendar.compareTo(airChartActivity.get().earl));
                        break;
                    }
                    String year = Time.dateToString(calendar.getTime(), "yyyy");
                    String month = Time.dateToString(calendar.getTime(), "MM");
                    String day = Time.dateToString(calendar.getTime(), "dd");

                    // Days with no row in a map count as 0 for the average, maximum and minimum.
                    double avgn = avgMap.get(year + "-" + month + "-" + day) == null ? 0d : avgMap.get(year + "-" + month + "-" + day);
                    // The maximum is truncated to int before the Fahrenheit conversion, and the
                    // result is truncated again. For example, a maximum of 25.7 becomes 25, and 25
                    // * 1.8 + 32 = 77.
                    int maxn = (int) (maxMap.get(year + "-" + month + "-" + day) == null ? 0d : maxMap.get(year + "-" + month + "-" + day));
                    if(airChartActivity.get().airtype == 1
                            && airChartActivity.get().istempc == 0){
                        maxn = (int) (maxn * 1.8 + 32);
                    }
                    // SevenMax is raised to this day's maximum. If this day's average is larger
                    // than that maximum, SevenMax takes the average instead.
                    if(maxn > airChartActivity.get().SevenMax)
                    {
                        airChartActivity.get().SevenMax = maxn;
                        if(avgn > maxn){
                            airChartActivity.get().SevenMax = (int) avgn;
                        }
                    }

                    int minn = (int) (minMap.get(year + "-" + month + "-" + day) == null ? 0d : minMap.get(year + "-" + month + "-" + day));
                    if(airChartActivity.get().airtype == 1
                            && airChartActivity.get().istempc == 0){
                        minn = (int) (minn * 1.8 + 32);
                    }
                    // SevenMin only ever moves downward from its starting value.
                    if(minn < airChartActivity.get().SevenMin)
                    {
                        airChartActivity.get().SevenMin = minn;
                    }

                    if(i == 0){
                        // On the newest day of the block, an average of 0 is kept as 0 in the
                        // list. Only the raw airdata value, not converted, may raise SevenMax.
                        if(avgn == 0d){
                            //直接用当前数据
                            if(Stringtotype.stringToFloat(airChartActivity.get().airdata) > airChartActivity.get().SevenMax){
                                airChartActivity.get().SevenMax = (int) Stringtotype.stringToFloat(airChartActivity.get().airdata);
                            }
                        }else{
                            if(airChartActivity.get().airtype == 1
                                    && airChartActivity.get().istempc == 0){
                                avgn = avgn * 1.8 + 32;
                            }
                        }
                    }else{
                        if(airChartActivity.get().airtype == 1
                                && airChartActivity.get().istempc == 0){
                            avgn = avgn * 1.8 + 32;
                        }
                    }

                    // The list row keeps the average as text, which MyAdapter later formats to one
                    // decimal place.
                    AirChart7Day airChart7Day = new AirChart7Day();
                    airChart7Day.setData(String.valueOf(avgn));
                    airChart7Day.setTime(month + "/" + day);
                    // Inserting at index 0 while walking from newest to oldest leaves olderDays
                    // ordered oldest first, matching the order of datalist.
                    olderDays.add(0, airChart7Day);

                }

                // The list is changed on the main thread, because the adapter and RecyclerView
                // must only be touched there. This step needs mAdapter and mRecyclerView7day,
                // which exist only after setdata has run.
                airChartActivity.get().mHandler.post( new Runnable() {
                    @Override
                    public void run() {
                        //设置7日记录数据
                        try{
                            // Prepending keeps the whole list in date order, since the blocks
                            // already in datalist are all newer.
                            airChartActivity.get().datalist.addAll(0, olderDays);
                            airChartActivity.get().mAdapter.notifyDataSetChanged();
                            // Clears the load-more state so that the next scroll past the end can
                            // trigger onLoadMore again.
                            airChartActivity.get().mRecyclerView7day.loadMoreComplete();
                        }catch (Exception e){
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
     * Created on the thread that builds the activity, so both posted runnables and message 1 run
     * on the main thread. Message 1 is sent once, by InitDataRunnable, after all collections are
     * filled.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Builds the 7-day chart and list from the filled data, then hides the progress shown
            // in initData.
            if (msg.what == 1) {
                setdata();
                dismissHUMProgress();
            }

            super.handleMessage(msg);

        }
    };

    private int offset = 0;
    /**
     * Each call moves the window seven days further back. For example, with maxDays 10: the first
     * call makes offset 7, which is below 17, so it loads. The second makes 14 and loads. The
     * third makes 21, which shows the earliest-record toast. offset keeps growing on later calls,
     * so the toast repeats.
     */
    @Override
    public void onLoadMore() {
        offset += 7;
        if (offset >= maxDays + 7) {
            try {
                // The load-more state is ended even when nothing is loaded. Any exception from the
                // list view is ignored here.
                mRecyclerView7day.loadMoreComplete();
            } catch (Exception e) {
            }

            Toast.makeText(AirChartActivity.this, getString(R.string.temp_hum_earliest_record), Toast.LENGTH_SHORT).show();

        } else {
            refresh7DayData();
        }
    }

    /**
     * Runs once on the main thread after InitDataRunnable. It wires up the 7-day list with
     * load-more enabled and builds the 7-day chart from SevenPvalues, SevenValues and the
     * extremes.
     */
    private void setdata() {
        // InitDataRunnable appended today first. Reversing puts the oldest day first and today
        // last, matching the chart's x order from 0 to 6.
        Collections.reverse(datalist);
        mRecyclerView7day = (MyFamiliarRefreshRecyclerView) findViewById(R.id.mRecyclerView7day);
        mRecyclerView7day.setPullRefreshEnabled(false);
        mAdapter = new MyAdapter();
        mRecyclerView7day.setAdapter(mAdapter);
        mRecyclerView7day.setLoadMoreView(new HorizontalLoadMoreView(this));
        mRecyclerView7day.setLoadMoreEnabled(true);
        // onLoadMore can only fire from here on, so Refresh7DaysRunnable never runs before
        // mAdapter exists.
        mRecyclerView7day.setOnLoadMoreListener(this);

        //图标初始化
        int color = getResources().getColor(R.color.airchart);
        //曲线
        Line line = new Line(SevenPvalues);
        // Straight segments, filled under the line, with labels on every point.
        line.setCubic(false);//设置是否做成曲线
        line.setFilled(true);//设置背景填充
        line.setHasLabels(true);//显示数值
        line.setHasLabelsOnlyForSelected(false);//是否只在点击的时候显示数字
        line.setHasLines(true);//是否用直线显示
        line.setStrokeWidth(1);//线条的粗细
        line.setHasPoints(true);//是否显示圆点或小点
        line.setPointRadius(2);//圆点的大小
        line.setColor(color);//设置线条颜色

        List<Line> lines = new ArrayList<Line>();
        lines.add(line);
        SevenData = new LineChartData(lines);
        //X轴
        Axis axisX = new Axis(SevenValues);//设置坐标轴代表的数轴
        axisX.setTextColor(color);//设置坐标轴文字颜色
        axisX.setMaxLabelChars(3);
        SevenData.setAxisXBottom(axisX);
        //Y轴
        Axis axisY = new Axis().setHasLines(false);//设置是否应该有一条线穿过轴上的点
        axisY.setTextColor(color);//设置坐标轴文字颜色
        SevenData.setAxisYLeft(axisY);
        //数字颜色和背景颜色
        SevenData.setValueLabelBackgroundColor(getResources().getColor(R.color.transparency));
        SevenData.setValueLabelBackgroundEnabled(false);
        SevenData.setValueLabelsTextColor(color);
        // Setting null last replaces the axisY set just above, so the chart draws no left axis and
        // only the point labels show values.
        SevenData.setAxisYLeft(null);

        SevenChart.setLineChartData(SevenData);
        SevenChart.setViewportCalculationEnabled(true);
        SevenChart.setValueSelectionEnabled(true);
        // Gives the lower y bound 10 units of headroom. Values below 11, including the 0 the
        // minimum starts at, become 0. For example, a minimum of 15 gives 5.
        if(SevenMin < 11){
            SevenMin = 0;
        }else{
            SevenMin = SevenMin - 10;
        }

        // 设置最大显示范围
        final Viewport port = new Viewport(0, SevenMax + 5, 6, SevenMin);
        // Maximum and current viewport are the same rectangle, and zoom is turned off, so the
        // whole week is always shown.
        SevenChart.setMaximumViewport(port);
        //当前viewPort显示范围.
        SevenChart.setCurrentViewport(port);
        //是否局部放大控制
        SevenChart.setZoomEnabled(false);
        //只能水平
        SevenChart.setZoomType(ZoomType.HORIZONTAL);
    }

    /**
     * Runs on the main thread once InitDataRunnable has filled TwentyFourPvalues, TwentyFourValues
     * and the 24-hour extremes. Unlike the 7-day chart, this chart is not filled under its line
     * and can be zoomed horizontally.
     */
    private void show24HoursData() {
        //图标初始化
        int color = getResources().getColor(R.color.airchart);

        //曲线
        Line line = new Line(TwentyFourPvalues);
        line.setCubic(false);//设置是否做成曲线
        line.setFilled(false);//设置背景填充
        line.setHasLabels(true);//数值显示
        line.setHasLabelsOnlyForSelected(false);//是否只在点击的时候显示数字
        line.setHasLines(true);//是否用直线显示
        line.setStrokeWidth(1);//线条的粗细
        line.setHasPoints(true);//是否显示圆点或小点
        line.setPointRadius(2);//圆点的大小
        line.setColor(color);

        List<Line> lines = new ArrayList<Line>();
        lines.add(line);

        TwentyFourData = new LineChartData(lines);
        //X轴
        Axis axisX = new Axis(TwentyFourValues).setHasLines(false).setTextColor(color).setMaxLabelChars(3);//设置坐标轴代表的数轴
        TwentyFourData.setAxisXBottom(axisX);
        //Y轴
        Axis axisY = new Axis().setHasLines(false).setTextColor(color);//设置坐标轴代表的数轴
        TwentyFourData.setAxisYLeft(axisY);
        //数字颜色和背景颜色
        TwentyFourData.setValueLabelBackgroundColor(getResources().getColor(R.color.transparency));
        TwentyFourData.setValueLabelBackgroundEnabled(false);
        TwentyFourData.setValueLabelsTextColor(color);
        // As with the 7-day chart, this null replaces the left axis set just above.
        TwentyFourData.setAxisYLeft(null);

        TwentyFourChart.setLineChartData(TwentyFourData);
        TwentyFourChart.setViewportCalculationEnabled(true);
        TwentyFourChart.setValueSelectionEnabled(true);

        // Same 10-unit headroom rule as the 7-day minimum.
        if(TwentyFourMin < 11){
            TwentyFourMin = 0;
        }else{
            TwentyFourMin = TwentyFourMin - 10;
        }

        BaseApplication.getLogger().i("TwentyFourMin:" + TwentyFourMin + "TwentyFourMax:" + TwentyFourMax);
        // 设置最大显示范围
        final Viewport port = new Viewport(0, TwentyFourMax + 5, 24, TwentyFourMin);
        // x spans 0 to 24, the 25 hourly points from yesterday's current hour to today's current
        // hour. y runs from the adjusted minimum to TwentyFourMax + 5.
        TwentyFourChart.setMaximumViewport(port);
        //当前viewPort显示范围.
        TwentyFourChart.setCurrentViewport(port);
        //只能水平
        TwentyFourChart.setZoomType(ZoomType.HORIZONTAL);


        // Animates a zoom centred on x = 20, near the right end where the most recent hours sit.
        // The following call sets 3 as the maximum zoom.
        TwentyFourChart.setZoomLevelWithAnimation(20, 0, 20);
        int maxZoon = 3; //最大的缩放

        TwentyFourChart.setMaxZoom(maxZoon);

    }


    /**
     * Runs on the single worker thread once per screen. It finds the earliest record and computes
     * maxDays, then fills the 24-hour data and posts show24HoursData. Next it fills the first
     * 7-day block and sends message 1 so that setdata runs after the 24-hour chart. Like
     * Refresh7DaysRunnable, it reaches the activity only through a WeakReference.
     */
    private static class InitDataRunnable implements Runnable {

        private WeakReference<AirChartActivity> airChartActivity;

        public InitDataRunnable(AirChartActivity airChartActivity) {
            this.airChartActivity = new WeakReference<>(airChartActivity);
        }

        @Override
        public void run() {
            try {

                String deviceMac;
                String earliestTimeString = "";
                // isSub, subDevice and device are inherited state. A sub-device is keyed by its
                // ZigBee MAC, and a device by its own MAC.
                if(airChartActivity.get().isSub){
                    deviceMac = airChartActivity.get().subDevice.getZigbeeMac();
                    earliestTimeString = airChartActivity.get().subDevice.getEarliest();
                }else{
                    deviceMac = airChartActivity.get().device.getDeviceMac();
                    earliestTimeString = airChartActivity.get().device.getEarliest();
                }

                // Only when the device has no cached earliest time is the database queried. The
                // result is written back through the device manager, so later screens can reuse
                // it.
                if(TextUtils.isEmpty(earliestTimeString)){
                    BaseApplication.getLogger().e("没有保存有设备最早有数据时间需要查数据库！");

                    // Takes the smallest datestring among this user's rows for that MAC. TP and HY
                    // only need a non-null value, while other columns must be below 2147483647.
                    // The minimum is a string, so it is the earliest time only as long as
                    // datestring sorts the same way as time, as the "yyyy-MM-dd HH:mm:ss" format
                    // parsed below does.
                    earliestTimeString = "TP".equals(airChartActivity.get().DataName) || "HY".equals(airChartActivity.get().DataName) ?
                            DataSupport.where("subMac == ? and {DataName} NOT NULL and userid = ?".replace("{DataName}", airChartActivity.get().DataName)
                            , deviceMac, "" + BaseApplication.getMyApplication().getUserInfo().getId())
                            .min(DataDevice.class, "datestring", String.class) :
                            DataSupport.where("subMac == ? and {DataName} < 2147483647 and userid = ?".replace("{DataName}", airChartActivity.get().DataName)
                     , deviceMac, "" + BaseApplication.getMyApplication().getUserInfo().getId())
                            .min(DataDevice.class, "datestring", String.class);

                    //查询最早日期并保存
                    if(airChartActivity.get().isSub){
                        airChartActivity.get().subDevice.setEarliest(earliestTimeString);
                        SubDeviceManage.getInstance().addDevice(airChartActivity.get().subDevice);
                    }else{
                        airChartActivity.get().device.setEarliest(earliestTimeString);
                        DeviceManage.getInstance().addDevice(airChartActivity.get().device);
                    }
                }

                BaseApplication.getLogger().e("earliest:" + earliestTimeString);

                // If no earliest time exists at all, earl keeps its initial value from when the
                // activity was created.
                if(!TextUtils.isEmpty(earliestTimeString)){
                    try {
                        airChartActivity.get().earl.setTime(Time.stringToDate(earliestTimeString, "yyyy-MM-dd HH:mm:ss"));
                    } catch (ParseException e) {
                        BaseApplication.getLogger().e(e);
                        // An unparsable earliest time is treated as now, which makes maxDays 0.
                        // The first load-more then goes straight to the earliest-record toast.
                        airChartActivity.get().earl.setTime(new Date());
                    }
                }

                Calendar calendar = Calendar.getInstance();

                //当前时间
                String hourn = Time.dateToString(calendar.getTime(), "HH");
                String dayn = Time.dateToString(calendar.getTime(), "dd");
                String monthn = Time.dateToString(calendar.getTime(), "MM");
                String yearn = Time.dateToString(calendar.getTime(), "yyyy");

                calendar.setTime(new Date());
                // Truncating division by 86400000 ms per day. For example, an earliest record 3.6
                // days ago gives 3.
                airChartActivity.get().maxDays = (int) ((calendar.getTime().getTime() - airChartActivity.get().earl.getTime().getTime()) / 86400000);

                //24小时数据

                //数据查询的结束时间
                calendar = Calendar.getInstance();
                // The end bound is the last second of the current hour today. The start bound is
                // built below.
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                Date endDate = calendar.getTime();

                //数据查询的开始时间
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                Date startDate = calendar.getTime();

                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -1);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // The same clock hour yesterday at minute 0. Together with endDate, this spans 25
                // hourly buckets.
                Date startDate_24_hous = calendar.getTime();


                String submac = airChartActivity.get().isSub ? airChartActivity.get().subDevice.getZigbeeMac() : airChartActivity.get().device.getDeviceMac();
                // Window runs from this hour yesterday (minute 0) to the end of the current hour.
                // Rows are grouped by day and HH, and the date bounds are passed as millisecond
                // strings.
                final Cursor cursor = DataSupport.findBySQL(("select year, month, day, HH, avg({DataName}) as {DataName} from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ?"
                        + ("TP".equals(airChartActivity.get().DataName) || "HY".equals(airChartActivity.get().DataName) ? "" : " and {DataName} < 2147483647 ") + " group by day, HH")
                                .replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName)
                        , startDate_24_hous.getTime() + "", endDate.getTime() + "", submac, airChartActivity.get().device.getDeviceMac(),
                        "" + BaseApplication.getMyApplication().getUserInfo().getId());

                // Keyed "yyyy-MM-dd-HH" from the row's year, month, day and HH columns. The fill
                // loops build the same key with a leading zero below 10.
                Map<String, Double> map = new HashMap<String, Double>();
                if(cursor != null) {
                    String dataName = airChartActivity.get().DataName;
                    while (cursor.moveToNext()){
                        String year = cursor.getString(cursor.getColumnIndex("year"));
                        String month = cursor.getString(cursor.getColumnIndex("month"));
                        String day = cursor.getString(cursor.getColumnIndex("day"));
                        String hh = cursor.getString(cursor.getColumnIndex("hh"));
                        String data = cursor.getString(cursor.getColumnIndex(dataName));
                        double datad = TextUtils.isEmpty(data) ? 0d : Double.parseDouble(data.trim());
                        // The bucket for the current hour is replaced with the live reading from
                        // airdata, not converted, so the newest point matches the value shown at
                        // the top of the screen. When no row exists for this hour, the fill loop
                        // uses liveValue() instead.
                        if(year.equals(yearn) && month.equals(monthn) && day.equals(dayn) && hh.equals(hourn)){
                            map.put(year + "-" + month + "-" + day + "-" + hh, UsefullUtill.stringToDouble(airChartActivity.get().airdata));
                        }else{
                            map.put(year + "-" + month + "-" + day + "-" + hh, datad);
                        }

                    }
                    cursor.close();
                }

                //填充数据

                calendar.setTime(new Date());
                // calendar is moved to this time yesterday. Its hour, day, month and year name the
                // first bucket of the window.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                String hour = Time.dateToString(calendar.getTime(), "HH");
                String day = Time.dateToString(calendar.getTime(), "dd");
                String month = Time.dateToString(calendar.getTime(), "MM");
                String year = Time.dateToString(calendar.getTime(), "yyyy");

                int now_hour = Stringtotype.stringToInt(hour);

                // Covers yesterday from the current hour to 23. Each hour's x is i minus that
                // hour, so with hour 14 the labels "14" to "23" land at x 0 to 9.
                for(int i = now_hour; i < 24; i ++) {
                    // The key and label need the leading zero for single-digit hours, so "09"
                    // matches the two-digit HH stored in the map.
                    if(i < 10){
                        double result = map.get(year + "-" + month + "-" + day + "-" + "0" + i) == null ? 0d : map.get(year + "-" + month + "-" + day + "-" + "0" + i);
                        airChartActivity.get().TwentyFourValues.add(new AxisValue(i - Stringtotype.stringToInt(hour)).setLabel("0" + i));//X轴显示数据
                        BaseApplication.getLogger().i("DataName:" + airChartActivity.get().DataName + "\n" + result + "\n" + airChartActivity.get().device.getDeviceMac());

                        // Fahrenheit is applied before the extremes are updated, so TwentyFourMax
                        // and TwentyFourMin are in the displayed unit. For example, 20 °C becomes
                        // 68.
                        if(airChartActivity.get().airtype == 1
                                && airChartActivity.get().istempc == 0){
                            result = result * 1.8 + 32;
                        }

                        // The extremes are truncated to int. A value of 68.9 raises TwentyFourMax
                        // only to 68, and the viewport's extra 5 keeps the point inside the chart.
                        if(result > airChartActivity.get().TwentyFourMax)
                        {
                            airChartActivity.get().TwentyFourMax = (int) result;
                        }
                        if(result < airChartActivity.get().TwentyFourMin)
                        {
                            airChartActivity.get().TwentyFourMin = (int) result;
                        }
                        // The point value is converted to float by going through its decimal
                        // string.
                        airChartActivity.get().TwentyFourPvalues.add(new PointValue(i - Stringtotype.stringToInt(hour), Float.parseFloat(String.valueOf(result))));
                    }else {
                        double result = map.get(year + "-" + month + "-" + day + "-" + i) == null ? 0d : map.get(year + "-" + month + "-" + day + "-" + i);
                        airChartActivity.get().TwentyFourValues.add(new AxisValue(i - Stringtotype.stringToInt(hour)).setLabel(i + ""));//X轴显示数据
                        BaseApplication.getLogger().i("DataName:" + airChartActivity.get().DataName + "\n" + result + "\n" + airChartActivity.get().device.getDeviceMac());
                        if(airChartActivity.get().airtype == 1
                                && airChartActivity.get().istempc == 0){
                            result = result * 1.8 + 32;
                        }

                        if(result > airChartActivity.get().TwentyFourMax)
                        {
                            airChartActivity.get().TwentyFourMax = (int) result;
                        }
                        if(result < airChartActivity.get().TwentyFourMin)
                        {
                            airChartActivity.get().TwentyFourMin = (int) result;
                        }
                        airChartActivity.get().TwentyFourPvalues.add(new PointValue(i - Stringtotype.stringToInt(hour), Float.parseFloat(String.valueOf(result))));
                    }
                }

                // sizes is the number of points already placed from yesterday, so today's hour i
                // goes to x = i + sizes. With hour 14, sizes is 10 and today's hours 0 to 14 land
                // at x 10 to 24.
                int sizes = 24 - Stringtotype.stringToInt(hour);
                String hoursnow = Time.dateToString(new Date(), "HH");
                String daynow = Time.dateToString(new Date(), "dd");
                String monthnow = Time.dateToString(new Date(), "MM");
                String yearnow = Time.dateToString(new Date(), "yyyy");

                // Covers today from hour 0 up to and including the current hour. That last hour
                // gets the "now" label.
                for (int i = 0; i <= Stringtotype.stringToInt(hoursnow); i++)
                {
                    if(i < 10){
                        double result = map.get(yearnow + "-" + monthnow + "-" + daynow + "-" + "0" + i) == null ? 0d : map.get(yearnow + "-" + monthnow + "-" + daynow + "-" +"0" + i);
                        BaseApplication.getLogger().d("sult:" + result + "\n" + yearnow + monthnow + daynow + "0" + i + airChartActivity.get().device.getDeviceMac());
                        // For the current hour, a 0 from the map (no row) falls back to
                        // liveValue(), which is already converted, so no further conversion
                        // happens on that path.
                        if(i == Stringtotype.stringToInt(hoursnow)){
                            airChartActivity.get().TwentyFourValues.add(new AxisValue(i + sizes).setLabel(airChartActivity.get().getString(R.string.now)));//X轴显示数据
                            // Only the maximum is checked against the live value, so a live value
                            // below TwentyFourMin does not lower the minimum.
                            if(result == 0){
                                if(airChartActivity.get().liveValue() > airChartActivity.get().TwentyFourMax)
                                {
                                    airChartActivity.get().TwentyFourMax = (int) airChartActivity.get().liveValue();
                                }
                                airChartActivity.get().TwentyFourPvalues.add(new PointValue(i + sizes, (airChartActivity.get().liveValue()) ));
                            }else{
                                if(airChartActivity.get().airtype == 1
                                        && airChartActivity.get().istempc == 0){
                                    result = result * 1.8 + 32;
                                }

                                if(result > airChartActivity.get().TwentyFourMax)
                                {
                                    airChartActivity.get().TwentyFourMax = (int) result;
                                }
                                if(result < airChartActivity.get().TwentyFourMin)
                                {
                                    airChartActivity.get().TwentyFourMin = (int) result;
                                }
                                airChartActivity.get().TwentyFourPvalues.add(new PointValue(i + sizes, Float.parseFloat(String.valueOf(result))) );
                            }

                        }else{
                            // Earlier hours of today follow the same convert-then-track rule as
                            // yesterday's hours. Missing hours are plotted at 0.
                            airChartActivity.get().TwentyFourValues.add(new AxisValue(i + sizes).setLabel("0" + i));//X轴显示数据
                            if(airChartActivity.get().airtype == 1
                                    && airChartActivity.get().istempc == 0){
                                result = result * 1.8 + 32;
                            }

                            if(result > airChartActivity.get().TwentyFourMax)
                            {
                                airChartActivity.get().TwentyFourMax = (int) result;
                            }
                            if(result < airChartActivity.get().TwentyFourMin)
                            {
                                airChartActivity.get().TwentyFourMin = (int) result;
                            }
                            airChartActivity.get().TwentyFourPvalues.add(new PointValue(i + sizes, Float.parseFloat(String.valueOf(result))));
                        }
                    }else {

                        // The branch for hours 10 and above mirrors the one above without the
                        // leading zero in the key and label.
                        double result = map.get(yearnow + "-" + monthnow + "-" + daynow + "-" + i) == null ? 0d : map.get(yearnow + "-" + monthnow + "-" + daynow + "-" + i);
                        BaseApplication.getLogger().d("sult:" + result + "\n" + yearnow + monthnow + daynow + "0" + i + airChartActivity.get().device.getDeviceMac());
                        if(i == Stringtotype.stringToInt(hoursnow)){

                            airChartActivity.get().TwentyFourValues.add(new AxisValue(i + sizes).setLabel(airChartActivity.get().getString(R.string.now)));//X轴显示数据
                            if(result == 0){
                                if(airChartActivity.get().liveValue() > airChartActivity.get().TwentyFourMax)
                                {
                                    airChartActivity.get().TwentyFourMax = (int) airChartActivity.get().liveValue();
                                }
                                airChartActivity.get().TwentyFourPvalues.add(new PointValue(i + sizes, (airChartActivity.get().liveValue())));
                            }else{
                                if(airChartActivity.get().airtype == 1
                                        && airChartActivity.get().istempc == 0){
                                    result = result * 1.8 + 32;
                                }

                                if(result > airChartActivity.get().TwentyFourMax)
                                {
                                    airChartActivity.get().TwentyFourMax = (int) result;
                                }
                                if(result < airChartActivity.get().TwentyFourMin)
                                {
                                    airChartActivity.get().TwentyFourMin = (int) result;
                                }
                                airChartActivity.get().TwentyFourPvalues.add(new PointValue(i + sizes, Float.parseFloat(String.valueOf(result))));
                            }

                        }else{
                            airChartActivity.get().TwentyFourValues.add(new AxisValue(i + sizes).setLabel("" + i));//X轴显示数据
                            if(airChartActivity.get().airtype == 1
                                    && airChartActivity.get().istempc == 0){
                                result = result * 1.8 + 32;
                            }

                            if(result > airChartActivity.get().TwentyFourMax)
                            {
                                airChartActivity.get().TwentyFourMax = (int) result;
                            }
                            if(result < airChartActivity.get().TwentyFourMin)
                            {
                                airChartActivity.get().TwentyFourMin = (int) result;
                            }
                            airChartActivity.get().TwentyFourPvalues.add(new PointValue(i + sizes, Float.parseFloat(String.valueOf(result))));
                        }

                    }
                }

                // Posted before message 1 is sent, so on the main thread the 24-hour chart is
                // drawn before setdata builds the weekly view.
                airChartActivity.get().mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            //设置24小时数据
                            airChartActivity.get().show24HoursData();
                        }catch (Exception e){
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });

                // The first 7-day block always ends today at 23:59:59 and starts seven days
                // earlier at midnight. This is the offset-0 case of Refresh7DaysRunnable.
                Calendar earl = Calendar.getInstance();

                //数据查询的结束时间
                earl.set(Calendar.HOUR_OF_DAY, 23);
                earl.set(Calendar.MINUTE, 59);
                earl.set(Calendar.SECOND, 59);
                final Date endDateWeek = earl.getTime();
                BaseApplication.getLogger().e("endDate:" + Time.dateToString(endDateWeek, "yyyy-MM-dd HH:mm:ss"));

                //根据结束时间往前退7天得到查询开始时间
                earl.add(Calendar.DAY_OF_MONTH, -7);
                earl.set(Calendar.HOUR_OF_DAY, 0);
                earl.set(Calendar.MINUTE, 0);
                earl.set(Calendar.SECOND, 0);
                final Date startDateWeek = earl.getTime();
                BaseApplication.getLogger().e("startDate:" + Time.dateToString(startDateWeek, "yyyy-MM-dd HH:mm:ss"));

                //查询数据的平均值
                String dayAvgMac = airChartActivity.get().isSub ? airChartActivity.get().subDevice.getZigbeeMac() : airChartActivity.get().device.getDeviceMac();
                final Cursor avgCursor = DataSupport.findBySQL(("select year, month, day, avg({DataName}) as {DataName} from datadevice where date >= ? and date <= ? and submac = ? and deviceMac == ? and userid = ?"
                        + ("TP".equals(airChartActivity.get().DataName) || "HY".equals(airChartActivity.get().DataName) ? "" : " and {DataName} < 2147483647 ") + " group by day")
                                .replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName).replace("{DataName}", airChartActivity.get().DataName)
                        , "" + startDateWeek.getTime() , "" + endDateWeek.getTime(), dayAvgMac, airChartActivity.get().device.getDeviceMac(),
                        "" + BaseApplication.getMyApplication().getUserInfo().getId());

                // Same per-day average query and "yyyy-MM-dd" keys as in Refresh7DaysRunnable.
                Map<String, Double> avgMap = new HashMap<String, Double>();
                if(avgCursor != null) {
                    String dataName = airChartActivity.get().DataName;
                    while (avgCursor.moveToNext()){
                        String year_avg = avgCursor.getString(avgCursor.getColumnIndex("year"));
                        String month_avg = avgCursor.getString(avgCursor.getColumnIndex("month"));
                        String day_avg = avgCursor.getString(avgCursor.getColumnIndex("day"));
                        String data = avgCursor.getString(avgCursor.getColumnIndex(dataName));
                        double datad = TextUtils.isEmpty(data) ? 0d : Double.parseDouble(data.trim());
                        avgMap.put(year_avg + "-" + month_avg + "-" + day_avg, datad);
                    }
                    avgCursor.close();
                }

                //填充数据
                for (int i = 0; i < 7; i++)
                {
                    // Day i is today minus i days. This loop does not check earl, so days before
                    // the earliest record appear with 0.
                    earl.setTime(new Date());
                    earl.add(Calendar.DAY_OF_MONTH, -i);
                    String year_avg = Time.dateToString(earl.getTime(), "yyyy");
                    String month_avg = Time.dateToString(earl.getTime(), "MM");
                    String day_avg = Time.dateToString(earl.getTime(), "dd");
                    double result = avgMap.get(year_avg + "-" + month_avg + "-" + day_avg) == null ? 0d : avgMap.get(year_avg + "-" + month_avg + "-" + day_avg);
                    // plotted is used only to track the weekly extremes. result is what gets
                    // plotted and listed, and it is converted separately below.
                    double plotted = result;
                    // Conversion is skipped for plotted when today has no average, because that
                    // point uses liveValue() instead. For example, with Fahrenheit, a 0 average on
                    // day 3 still becomes 32.
                    if((i != 0 || result != 0) && airChartActivity.get().airtype == 1
                            && airChartActivity.get().istempc == 0){
                        plotted = result * 1.8 + 32;
                    }
                    if(plotted > airChartActivity.get().SevenMax)
                    {
                        airChartActivity.get().SevenMax = (int) plotted;
                    }
                    if(plotted < airChartActivity.get().SevenMin)
                    {
                        airChartActivity.get().SevenMin = (int) plotted;
                    }
                    // Today's point uses the live reading when no average exists, and SevenMax is
                    // raised to it if needed. The list row for today still stores 0 in that case.
                    if(i == 0){
                        if(result == 0){
                            // The x position is 6 - i, so today is at 6 and six days ago at 0,
                            // matching the label added below.
                            airChartActivity.get().SevenPvalues.add(new PointValue( - (i - 6),  (airChartActivity.get().liveValue())));
                            if(airChartActivity.get().liveValue() > airChartActivity.get().SevenMax){
                                airChartActivity.get().SevenMax = (int) airChartActivity.get().liveValue();
                            }
                        }else{
                            if(airChartActivity.get().airtype == 1
                                    && airChartActivity.get().istempc == 0){
                                result = result * 1.8 + 32;
                            }
                            airChartActivity.get().SevenPvalues.add(new PointValue(- (i - 6), (Float.parseFloat(String.valueOf(result)))));
                        }
                    }else{
                        // Older days are always converted when Fahrenheit is selected, including
                        // missing days, which become 32.
                        if(airChartActivity.get().airtype == 1
                                && airChartActivity.get().istempc == 0){
                            result = result * 1.8 + 32;
                        }
                        airChartActivity.get().SevenPvalues.add(new PointValue(- (i - 6), (Float.parseFloat(String.valueOf(result)))));
                    }
                    airChartActivity.get().SevenValues.add(new AxisValue(- (i - 6)).setLabel(month_avg + "/" + day_avg));//X轴显示数据


                    //数据
                    AirChart7Day airChart7Day = new AirChart7Day();
                    airChart7Day.setData(String.valueOf(result));
                    airChart7Day.setTime(month_avg + "/" + day_avg);
                    // Appended newest first. setdata reverses datalist once it reaches the main
                    // thread.
                    airChartActivity.get().datalist.add(airChart7Day);
                }

                // Message 1 makes mHandler call setdata and then dismiss the progress display.
                Message message = new Message();
                message.what = 1;
                airChartActivity.get().mHandler.sendMessage(message);

            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }


    /**
     * Holds the time, icon and value views of one item_7day row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tTime;
        private ImageView imageIcon;
        private TextView tData;

        public MyViewHolder(View view) {
            super(view);
            tTime = (TextView) view.findViewById(R.id.tTime);
            imageIcon = (ImageView) view.findViewById(R.id.imageIcon);
            tData = (TextView) view.findViewById(R.id.tData);
        }
    }

    /**
     * Binds datalist rows. It reads the shared list on each bind, so notifyDataSetChanged is all
     * that is needed after a block is prepended.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public int getItemCount() {
            return datalist.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, int i) {
            viewHolder.tTime.setText( "" + datalist.get(i).getTime());

            // Shows one decimal place. For example, a stored "21.37" is shown as 21.4.
            DecimalFormat dfs = new DecimalFormat("##0.0");

            // The icon depends only on airtype. Types 3 and 5 share an icon, and any other type
            // keeps the default.
            int resid = R.drawable.circleaqi;
            switch (airtype) {
                case 1:
                    resid = R.drawable.airtempmin;
                    break;
                case 2:
                    resid = R.drawable.airhunmin;
                    break;
                case 3:
                    resid = R.drawable.airpm25min;
                    break;
                case 5:
                    resid = R.drawable.airpm25min;
                    break;
                case 4:
                    resid = R.drawable.airchcomin;
                    break;
                case 6:
                    resid = R.drawable.airgasmin;
                    break;
                default:
                    break;
            }
            viewHolder.imageIcon.setImageResource(resid);

            // The stored text is parsed back to a float before formatting.
            viewHolder.tData.setText(dfs.format(Stringtotype.stringToFloat(datalist.get(i).getData())) + "");
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each row is inflated without attaching to the parent, as RecyclerView requires.
            int layoutId = R.layout.item_7day;
            LayoutInflater inflater = LayoutInflater.from(AirChartActivity.this);
            View view = inflater.inflate(layoutId, viewGroup, false);
            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;
        }
    }

    /**
     * Setup order matters: initView reads the extras and finds the views, and initEven wires the
     * buttons. initData then uses those views and airtype before starting the background load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airchart);
        // device is inherited state. Without it the screen closes at once and sends the app's
        // device-sync error broadcast instead of loading.
        if(null == device){
            //页面数据错误
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
        }else{
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initView();
        initEven();
        initData();
        }
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * 初始化控件Theme
     */
    private void initTheme() {
        // Colours the title bar and the set_layout area with the current theme colour, then tints
        // the status bar with the same colour.
        themetable = (RelativeLayout) findViewById(R.id.theme_table);
        setlayout = (RelativeLayout) findViewById(R.id.set_layout);
        ThemeUtils.Theme theme = ThemeUtils.getCurrentTheme(this);
        themetable.setBackgroundColor(getResources().getColor(ThemeUtils.changeTheme(theme)));
        setlayout.setBackgroundColor(getResources().getColor(ThemeUtils.changeTheme(theme)));
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so the flag is set only there.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(ThemeUtils.changeTheme(theme));
    }

    /**
     * Sets or clears only the translucent-status bit in the window flags, leaving other flags
     * unchanged, and applies the attributes back to the window.
     */
    @SuppressLint("InlinedApi")
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 初始化控件View
     */
    private void initView() {
        // Reads the reading type and its current value from the launching intent. Bundle.getInt
        // returns 0 when "air-type" is absent, and 0 matches no case in initData.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            airtype = bundle.getInt("air-type");//获取空气质量类型
            airdata = bundle.getString("air-data");//获取空气质量数据
        }
        title = (TextView) this.findViewById(R.id.title_bar_title);
        titleBarShare = (ImageView) this.findViewById(R.id.title_bar_share);
        tnow = (TextView) this.findViewById(R.id.tnow);
        tdata = (TextView) this.findViewById(R.id.tdata);
        tunit = (TextView) this.findViewById(R.id.tunit);
        t24hous = (TextView) this.findViewById(R.id.t24hous);
        TwentyFourChart = (LineChartView) this.findViewById(R.id.curve_24hous);
        t7day = (TextView) this.findViewById(R.id.t7day);
        imagemax = (ImageView) this.findViewById(R.id.imagemax);
        SevenChart = (LineChartView) this.findViewById(R.id.curve_7day);
        btnback = (ImageView) this.findViewById(R.id.title_bar_return);
        btnok = (ImageView) this.findViewById(R.id.title_bar_more);

        // The title is cleared here and filled by initData according to airtype.
        title.setText("");
    }

    /**
     * 初始化控件响应
     */
    private void initEven() {
        btnback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AirChartActivity.this.finish();
            }
        });
        // The more and share buttons are hidden, so back is the only active title-bar button.
        btnok.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
    }

    /**
     * 初始化控件数据
     */
    private void initData() {

        // Posting with a 1 ms delay runs showHUDProgress on a later pass of the main loop, after
        // onCreate has returned. mHandler message 1 dismisses it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AirChartActivity.this.showHUDProgress();
            }
        }, 1);


        BaseApplication.getLogger().d("initData");
        String Records = getResources().getString(R.string.curve);
        // Shows the raw reading first. The temperature and case 4 branches below replace it with a
        // converted value.
        tdata.setText(airdata);
        switch (airtype) {
            case 1:
                title.setText(getResources().getString(R.string.airtemp) + getResources().getString(R.string.Record));
                imagemax.setImageResource(R.drawable.airtempmax);
                Bundle bundle = this.getIntent().getExtras();
                if (bundle != null) {
                    // getInt returns 0 when "air-tempc" is absent, which selects Fahrenheit below.
                    istempc = bundle.getInt("air-tempc");//获取温度单位
                }
                if (istempc == 1) {
                    tunit.setText(getResources().getString(R.string.cCompany));
                } else {
                    tunit.setText(getResources().getString(R.string.fCompany));
                    // Shows Fahrenheit rounded to one decimal. For example, "25" becomes 77.0.
                    tdata.setText( "" + UsefullUtill.numFormat(UsefullUtill.stringToDouble(airdata) * 1.8 + 32, 1));
                }
                tnow.setText(getResources().getString(R.string.now) + getResources().getString(R.string.airtemp) + ":");
                String t24 = String.format(Records, getResources().getString(R.string.airtemp), getResources().getString(R.string.hours24));
                String t7 = String.format(Records, getResources().getString(R.string.airtemp), getResources().getString(R.string.txt_week));
                t24hous.setText(t24 + "(" + tunit.getText() + ")");
                t7day.setText(t7 + "(" + tunit.getText() + ")");
                DataName = "TP";
                break;
            case 2:
                title.setText(getResources().getString(R.string.airhum) + getResources().getString(R.string.Record));
                imagemax.setImageResource(R.drawable.airhunmax);
                tunit.setText(getResources().getString(R.string.hCompany));
                tnow.setText(getResources().getString(R.string.now) + getResources().getString(R.string.airhum) + ":");
                String t242 = String.format(Records, getResources().getString(R.string.airhum), getResources().getString(R.string.hours24));
                String t72 = String.format(Records, getResources().getString(R.string.airhum), getResources().getString(R.string.txt_week));
                t24hous.setText(t242 + "(" + tunit.getText() + ")");
                t7day.setText(t72 + "(" + tunit.getText() + ")");
                DataName = "HY";
                break;
            case 3:
                title.setText(getResources().getString(R.string.airpmw5) + getResources().getString(R.string.Record));
                imagemax.setImageResource(R.drawable.airpm25max);
                tunit.setText(getResources().getString(R.string.uCompany));
                tnow.setText(getResources().getString(R.string.now) + getResources().getString(R.string.airpmw5) + ":");
                String t243 = String.format(Records, getResources().getString(R.string.airpmw5), getResources().getString(R.string.hours24));
                String t73 = String.format(Records, getResources().getString(R.string.airpmw5), getResources().getString(R.string.txt_week));
                t24hous.setText(t243 + "(" + tunit.getText() + ")");
                t7day.setText(t73 + "(" + tunit.getText() + ")");
                DataName = "P2";
                break;
            case 4:
                title.setText(getResources().getString(R.string.airchco) + getResources().getString(R.string.Record));
                imagemax.setImageResource(R.drawable.airchcomax);
                tunit.setText(getResources().getString(R.string.mCompany));
                tnow.setText(getResources().getString(R.string.now) + getResources().getString(R.string.airchco) + ":");
                // The header shows airdata divided by 1000, for example "1500" as 1.5. An
                // unparsable value shows "0". The chart titles here use the uCompany unit, so the
                // charts keep the stored scale.
                try {
                    //mg
                    tdata.setText( "" + (Double.parseDouble(airdata) / 1000));
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                    tdata.setText( "0");
                }

                String t244 = String.format(Records, getResources().getString(R.string.airchco), getResources().getString(R.string.hours24));
                String t74 = String.format(Records, getResources().getString(R.string.airchco), getResources().getString(R.string.txt_week));
                t24hous.setText(t244 + "(" + getResources().getString(R.string.uCompany) + ")");
                t7day.setText(t74 + "(" + getResources().getString(R.string.uCompany) + ")");
                DataName = "CC";
                break;
            case 5:
                title.setText(getResources().getString(R.string.airpmw10) + getResources().getString(R.string.Record));
                imagemax.setImageResource(R.drawable.airpm25max);
                tunit.setText(getResources().getString(R.string.uCompany));
                tnow.setText(getResources().getString(R.string.now) + getResources().getString(R.string.airpmw10) + ":");
                String t245 = String.format(Records, getResources().getString(R.string.airpmw10), getResources().getString(R.string.hours24));
                String t75 = String.format(Records, getResources().getString(R.string.airpmw10), getResources().getString(R.string.txt_week));
                t24hous.setText(t245 + "(" + tunit.getText() + ")");
                t7day.setText(t75 + "(" + tunit.getText() + ")");
                DataName = "P1";
                break;
            case 6:
                title.setText(getResources().getString(R.string.airgas) + getResources().getString(R.string.Record));
                imagemax.setImageResource(R.drawable.airgasmax);
                tunit.setText(getResources().getString(R.string.ppm));
                tnow.setText(getResources().getString(R.string.now) + getResources().getString(R.string.airgas) + ":");
                String t246 = String.format(Records, getResources().getString(R.string.airgas), getResources().getString(R.string.hours24));
                String t76 = String.format(Records, getResources().getString(R.string.airgas), getResources().getString(R.string.txt_week));
                t24hous.setText(t246 + "(" + tunit.getText() + ")");
                t7day.setText(t76 + "(" + tunit.getText() + ")");
                DataName = "GAS";
                break;
            case 7:
                title.setText(getResources().getString(R.string.airtvoc) + getResources().getString(R.string.Record));
                imagemax.setImageResource(R.drawable.circleaqi);
                tunit.setText(getResources().getString(R.string.mCompany));
                tnow.setText(getResources().getString(R.string.now) + getResources().getString(R.string.airtvoc) + ":");
                String t24tv = String.format(Records, getResources().getString(R.string.airtvoc), getResources().getString(R.string.hours24));
                String t7tv = String.format(Records, getResources().getString(R.string.airtvoc), getResources().getString(R.string.txt_week));
                t24hous.setText(t24tv + "(" + tunit.getText() + ")");
                t7day.setText(t7tv + "(" + tunit.getText() + ")");
                DataName = "TV";
                break;
            // An unknown airtype leaves DataName unset, and the labels keep their layout text.
            default:
                break;
        }

        // The runnable is recorded in the inherited runnableList and queued with execFrist on the
        // shared single-thread executor.
        InitDataRunnable initDataRunnable = new InitDataRunnable(this);
        runnableList.add(initDataRunnable);
        SingleThreadUtils.getIntance().execFrist(initDataRunnable);
    }


    /**
     * Incoming device data is only logged. The charts use the airdata value passed in the intent.
     */
    @Override
    public void deviceData(String data) {
        BaseApplication.getLogger().d("dataString:" + data);

    }

    /**
     * Queues one load of the 7-day block selected by the current offset, in the same way initData
     * queues its runnable.
     */
    private void refresh7DayData() {
        Refresh7DaysRunnable refresh7DaysRunnable = new Refresh7DaysRunnable(this);
        runnableList.add(refresh7DaysRunnable);
        SingleThreadUtils.getIntance().execFrist(refresh7DaysRunnable);
    }

    /**
     * Returns the intent's current reading as a float, converted to Fahrenheit for temperature
     * when that unit is selected. For example, "25" gives 77.0.
     */
    private float liveValue() {
        float value = Stringtotype.stringToFloat(airdata);
        if (airtype == 1 && istempc == 0) {
            value = value * 1.8f + 32;
        }
        return value;
    }
}
