/*
 * Robolectric tests of the watch's history screens, the range picker, the alarm diary and the air
 * panel, all built from the device Watch sets up. Readings get in by two routes: pushed to the
 * cloud once MainActivity's services are running, or saved straight as WatchesStep,
 * WatchesHeartrate or WatchesAlarm rows carrying the watch id and the signed-in user's id. chart
 * opens a screen with a watch_chart_type extra; 3 is used for the steps columns and 2 for the
 * health line chart. Charts are read only after Watch.settle, and the column counts checked are 8
 * for a week and one for each day of a chosen range.
 */
package com.calrezo.protecthousekeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.watch.WatchesAlarm;
import com.calrezo.baselibrary.mode.watch.WatchesHeartrate;
import com.calrezo.baselibrary.mode.watch.WatchesStep;
import com.calrezo.protecthousekeeper.widget.LineChartView;
import com.calrezo.smarthome.StandIns;
import com.calrezo.smarthome.activity.MainActivity;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.calrezo.baselibrary.mode.LatLng;
import com.calrezo.baselibrary.utils.MapNaviUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The readings the app keeps from the watch, as charts and as the alarm diary. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

    private static String userId() {
        // The signed-in user's id as a string, stored on every row saved here.
        return String.valueOf(BaseApplication.getMyApplication().getUserInfo().getId());
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static void steps(HmDeviceBase watch, int value) {
        // Same as the three-argument form, dated now.
        steps(watch, value, new Date());
    }

    private static void steps(HmDeviceBase watch, int value, Date when) {
        WatchesStep step = new WatchesStep();
        step.setValue(String.valueOf(value));
        // createtime is in seconds, and year, month and day are zero-padded strings of the same
        // date in the default time zone; for 5 March they are "03" and "05".
        step.setCreatetime(String.valueOf(when.getTime() / 1000));
        step.setYear(new SimpleDateFormat("yyyy").format(when));
        step.setMonth(new SimpleDateFormat("MM").format(when));
        step.setDay(new SimpleDateFormat("dd").format(when));
        step.setDeviceid(String.valueOf(watch.getId()));
        step.setUserid(userId());
        step.save();
    }

    private static <T extends Activity> T chart(Class<T> screen, int type) throws Exception {
        // Settling before the return is what fills the charts the callers read right away.
        T activity = Robolectric.buildActivity(screen, Watch.intent(screen).putExtra("watch_chart_type", type)).setup().get();
        Watch.settle();
        return activity;
    }

    @Test
    public void theStepsAndPlacesTheWatchPushesShowInItsCharts() throws Exception {
        Watch.start();
        // MainActivity is set up and its services run before the push, and the push is asserted to
        // reach one receiver; the short run afterwards lets the readings arrive.
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.runStartedServices(1500);
        long now = System.currentTimeMillis() / 1000;
        JSONObject readings = new JSONObject()
                .put("step", new JSONArray().put(new JSONObject().put("value", "2500").put("createtime", String.valueOf(now - 86400)))
                        .put(new JSONObject().put("value", "1500").put("createtime", String.valueOf(now))))
                .put("location", new JSONArray().put(new JSONObject().put("lat", "39.91").put("lng", "116.40").put("createtime", String.valueOf(now - 120)))
                        .put(new JSONObject().put("lat", "39.90").put("lng", "116.39").put("createtime", String.valueOf(now - 60))));
        assertEquals(1, Watch.cloud().push(Watch.IMEI, readings));
        StandIns.runStartedServices(500);

        List<Column> columns = ((ColumnChartView) chart(HistoryRecordActivity.class, 3).findViewById(R.id.column_chart_history_steps)).getColumnChartData().getColumns();
        assertEquals(2500f, columns.get(6).getValues().get(0).getValue(), 0f);
        assertEquals(1500f, columns.get(7).getValues().get(0).getValue(), 0f);
        MapStatus map = ((MapView) Watch.open(LocationHistoryActivity.class).findViewById(R.id.map)).getMap().getMapStatus();
        // The map is centred on the earliest place (two minutes ago), compared after GCJ02ToBD09
        // converts it and within 1e-6.
        LatLng earliest = MapNaviUtils.GCJ02ToBD09(new LatLng(39.91, 116.40));
        assertEquals(earliest.latitude, map.target.latitude, 1e-6);
        assertEquals(earliest.longitude, map.target.longitude, 1e-6);
    }

    @Test
    public void theStepsChartSumsEachDay() throws Exception {
        HmDeviceBase watch = Watch.start();
        // Two rows for today add up to 2000 in the last column. The first column, seven days back,
        // has no rows and reads 0.
        steps(watch, 1200);
        steps(watch, 800);
        HistoryRecordActivity screen = chart(HistoryRecordActivity.class, 3);

        List<Column> columns = ((ColumnChartView) screen.findViewById(R.id.column_chart_history_steps)).getColumnChartData().getColumns();
        assertEquals(8, columns.size());
        assertEquals(2000f, columns.get(columns.size() - 1).getValues().get(0).getValue(), 0f);
        assertEquals(0f, columns.get(0).getValues().get(0).getValue(), 0f);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_steps_info).getVisibility());
    }

    @Test
    public void theThreeMonthStepsChartKeepsTheSameDayOfTwoMonthsApart() throws Exception {
        HmDeviceBase watch = Watch.start();
        // Noon on the 1st of the month two months back, then one month back; on 15 May that gives
        // 1 March and 1 April. Noon keeps each date clear of midnight.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 12);
        first.add(Calendar.MONTH, -2);
        steps(watch, 1000, first.getTime());
        first.add(Calendar.MONTH, 1);
        steps(watch, 2000, first.getTime());
        HistoryRecordActivity screen = chart(HistoryRecordActivity.class, 3);
        screen.findViewById(R.id.rdo_watch_week_flag_month3).performClick();
        Watch.settle();

        List<Float> days = new ArrayList<>();
        for (Column column : ((ColumnChartView) screen.findViewById(R.id.column_chart_history_steps)).getColumnChartData().getColumns()) {
            // Only non-zero columns are kept, so the check is that both days show, in date order.
            if (column.getValues().get(0).getValue() > 0) {
                days.add(column.getValues().get(0).getValue());
            }
        }
        assertEquals(Arrays.asList(1000f, 2000f), days);
    }

    @Test
    public void theHeartRateChartAveragesEachDayAndTheMenuSwitchesToBloodPressure() throws Exception {
        HmDeviceBase watch = Watch.start();
        // Two readings today, 70 and 80, make the last point their average, 75.
        for (String value : new String[]{"70", "80"}) {
            WatchesHeartrate rate = new WatchesHeartrate();
            rate.setValue(value);
            rate.setCreatetime(String.valueOf(System.currentTimeMillis() / 1000));
            rate.setDay(today("dd"));
            rate.setDeviceid(String.valueOf(watch.getId()));
            rate.setUserid(userId());
            rate.save();
        }
        HistoryRecordActivity screen = chart(HistoryRecordActivity.class, 2);
        LineChartView line = screen.findViewById(R.id.line_watch_health);

        List<PointValue> values = line.getLineChartData().getLines().get(0).getValues();
        assertEquals(75f, values.get(values.size() - 1).getY(), 0f);

        screen.findViewById(R.id.rdo_blood_pressure).performClick();
        Watch.settle();
        // The same chart view is reused, and after the switch it holds two lines.
        assertEquals(2, line.getLineChartData().getLines().size());
    }

    @Test
    public void aChosenRangeIsCharted() throws Exception {
        Watch.start();
        // The controller is kept so the result can be delivered between pause and resume, the way
        // a returning screen gets one.
        ActivityController<HistoryRecordActivity> controller = Robolectric.buildActivity(HistoryRecordActivity.class,
                Watch.intent(HistoryRecordActivity.class).putExtra("watch_chart_type", 3)).setup();
        HistoryRecordActivity screen = controller.get();
        screen.findViewById(R.id.title_bar_title).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseRangeDateActivity.class.getName(), choose.getComponent().getClassName());

        Calendar start = Calendar.getInstance();
        // The range runs from two days back to now, which makes three columns, and the title is
        // the start date and today joined by a dash.
        start.add(Calendar.DAY_OF_MONTH, -2);
        controller.pause();
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, new Intent()
                .putExtra("startDate", start.getTimeInMillis()).putExtra("endDate", System.currentTimeMillis()));
        controller.resume();
        Watch.settle();

        assertEquals(3, ((ColumnChartView) screen.findViewById(R.id.column_chart_history_steps)).getColumnChartData().getColumns().size());
        String format = screen.getString(R.string.txt_watch_date_format);
        assertEquals(new SimpleDateFormat(format).format(start.getTime()) + "-" + today(format),
                ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString());
    }


    /** Taps a day of the current month, the calendar's last. */
    private static void tap(RecyclerView calendar, int day) {
        // The last adapter item is the current month. cell counts from the grid's first slot: the
        // weekday offset of the 1st plus day - 1. If the 1st is a Wednesday (DAY_OF_WEEK 4), day 2
        // gives cell 4, which is column 4 of row 0. x is the centre of that column, 4.5 × width /
        // 7, and y is 40 dp for the header plus (row + 0.5) × 48 dp, scaled by the density.
        View month = calendar.getLayoutManager().findViewByPosition(calendar.getAdapter().getItemCount() - 1);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float density = month.getResources().getDisplayMetrics().density;
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (40 + (cell / 7 + 0.5f) * 48) * density;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theRangePickedInTheCalendarIsHandedBack() throws Exception {
        Watch.start();
        ChooseRangeDateActivity screen = chart(ChooseRangeDateActivity.class, 3);
        // The extra idle and settle let the calendar lay out its months before cells are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Watch.settle();
        View confirm = screen.findViewById(R.id.txt_confirm);
        RecyclerView calendar = screen.findViewById(R.id.dpv_calendar);

        tap(calendar, 1);
        // One day alone leaves confirm disabled; a second day enables it, and the 2nd of this
        // month comes back as endDate.
        assertFalse(confirm.isEnabled());
        tap(calendar, 2);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 2);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(today("yyyyMM") + "02", new SimpleDateFormat("yyyyMMdd").format(new Date(result.getLongExtra("endDate", 0))));
    }
    @Test
    public void theAlarmDiaryListsTheWatchsAlarms() throws Exception {
        HmDeviceBase watch = Watch.start();
        WatchesAlarm alarm = new WatchesAlarm();
        alarm.setType("sos");
        // An sos alarm from a minute ago: the empty view must be gone, and the row shows the sos
        // text.
        alarm.setCreatetime(String.valueOf(System.currentTimeMillis() / 1000 - 60));
        alarm.setDeviceid(String.valueOf(watch.getId()));
        alarm.setUserid(userId());
        alarm.save();
        AlarmDiaryActivity screen = Watch.open(AlarmDiaryActivity.class);
        Watch.settle();

        assertEquals(View.GONE, screen.findViewById(R.id.icl_no_newe).getVisibility());
        assertEquals(screen.getString(R.string.txt_watch_alarm_sos), ((TextView) screen.findViewById(R.id.tv_date_ss)).getText().toString());
    }

    @Test
    public void theAirPanelShowsTheDeviceAndItsBackButtonCloses() throws Exception {
        Watch.start();
        ProtectHousekeeperActivity screen = Watch.open(ProtectHousekeeperActivity.class);

        assertEquals("Grandpa", ((TextView) screen.findViewById(R.id.hd_title)).getText().toString());
        // a second panel over it is backed out of first
        ProtectHousekeeperActivity top = Watch.open(ProtectHousekeeperActivity.class);
        top.findViewById(R.id.zigbee_back).performClick();
        assertTrue(top.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.zigbee_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
