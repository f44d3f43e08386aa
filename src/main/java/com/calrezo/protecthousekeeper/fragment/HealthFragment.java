/*
 * Shows a watch wearer's latest blood pressure, heart rate and location, plus two line charts of
 * daily averages over the last eight calendar days. onViewCreated binds the views, wires the click
 * and touch handlers, fills the readings from the stored data point, then hands SetChartRunnable
 * to SingleThreadUtils. That runnable queries per-day averages for the current device and user
 * from the LitePal tables. It posts the results to the main thread, where setHeartRateData and
 * setBloodPressureData build the charts. The data-point and location setters redraw the readings
 * at once, so when they carry data they must be called after the views are bound; the device must
 * be set before the runnable runs.
 */
package com.calrezo.protecthousekeeper.fragment;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.watch.WatchesBloodpressure;
import com.calrezo.baselibrary.mode.watch.WatchesHeartrate;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.TimeUtils;
import com.calrezo.protecthousekeeper.R;
import com.calrezo.protecthousekeeper.WatchActivity;
import com.calrezo.protecthousekeeper.mode.HmProtectHusekeeperDpoint;
import com.calrezo.protecthousekeeper.widget.LineChartView;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

import org.litepal.crud.DataSupport;

/**
 * 健康界面
 */

public class HealthFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    //region 控件
    private View containerTopCenter;//中心圆环与容器
    private TextView txtTopLeft, txtCenterTop, txtCenterCenter, txtCenterBottomCheck, txtWatchTime;//手表血压 文本
    private TextView txtMiddleLeftTitle, txtMiddleLeftStatus, txtMiddleLeftData, txtMiddleLeftCompany;//手表心率
    private TextView txtMiddleCenterTitle, txtMiddleCenterStatus, txtMiddleCenterData, txtMiddleCenterCompany;//舒张压
    private TextView txtMiddleRightTitle, txtMiddleRightStatus, txtMiddleRightData, txtMiddleRightCompany;//收缩压
    private TextView txtDiastolicStatus, txtDiastolicData;//舒张压
    private TextView txtWatchLocation;//手表位置文本
    private TextView txtSystolicStatus, txtSystolicData;//收缩压

    private TextView txtSmartFence, txtHistoryFootprints, txtCurrentLocation, txtHistoryHeartRate, txtHistoryBloodPressure;//智能围栏，历史足迹，当前位置，历史心率，历史血压
    private LineChartView chartHistoryHeartRate, chartHistoryBloodPressure;//历史心率，历史血压 图标
    private View containerBottomRight;//收缩压容器
    private View centerContainer;//中心半圆容器
    private View containerBottomLeft;//舒张压容器
    //endregion

    private HmProtectHusekeeperDpoint hmProtectHusekeeperDpoint;
    /**
     * Its id limits both chart queries to this device. It must be set before SetChartRunnable
     * runs; otherwise the query throws, the exception is logged and no chart is built.
     */
    private HmDeviceBase hmDeviceBase;
    /**
     * Text for txtWatchLocation. setLocationText stores it, and only initData writes it to the
     * view. initData skips it while no data point with a DPoint is set.
     */
    private String location;

    /**
     * Fills the readings from the latest data point. It returns without touching any view when the
     * point or its inner DPoint is null, which also leaves the location text unchanged. Each block
     * below runs only when its reading is present, so a missing heart rate leaves the previous
     * heart-rate views as they were.
     */
    private void initData(HmProtectHusekeeperDpoint hmProtectHusekeeperDpoint) {
        if (hmProtectHusekeeperDpoint == null) {
            return;
        }
        HmProtectHusekeeperDpoint.DPointBean dPoint = hmProtectHusekeeperDpoint.getDPoint();
        if (dPoint == null) {
            return;
        }
        //初始化血压数据
        WatchesBloodpressure bloodpressure = dPoint.getBloodpressure();
        if (bloodpressure != null) {
            txtCenterCenter.setText(R.string.txt_watch_blood_pressure_normal);
            // createtime holds seconds. Appending three zeros makes milliseconds, which are then
            // formatted with the pattern from txt_watch_time_format.
            txtWatchTime.setText(TimeUtils.milliseconds2String(UsefullUtill.stringToLong(bloodpressure.getCreatetime() + "000"), new SimpleDateFormat(getString(R.string.txt_watch_time_format))));
            txtDiastolicData.setText(bloodpressure.getDbp());
            txtSystolicData.setText(bloodpressure.getSbp());
            txtMiddleCenterData.setText(bloodpressure.getDbp());
            txtMiddleRightData.setText(bloodpressure.getSbp());
            // The readings arrive as strings. They are parsed only for the threshold checks; the
            // views above show the strings unchanged.
            float dbp = UsefullUtill.stringToFloat(bloodpressure.getDbp());
            float sbp = UsefullUtill.stringToFloat(bloodpressure.getSbp());
            //血压判断条件：
            //SBP≥140mmHg收缩压过高
            //SBP＜90mmHg收缩压过低
            //DBP≥90mmHg 舒张压过高
            //DBP＜60mmHg舒张压过低
            int color_5ac3fe = getResources().getColor(R.color.color_5ac3fe);//蓝色
            int color_ff7651 = getResources().getColor(R.color.color_ff7651);//棕色
            int color_ff3f56 = getResources().getColor(R.color.color_ff3f56);//红色
            int color_2ae8c5 = getResources().getColor(R.color.color_2ae8c5);//淡蓝色
            int color_ff8d8d = getResources().getColor(R.color.color_ff8d8d);//淡红色
            int color_75c8c2 = getResources().getColor(R.color.color_75c8c2);//绿色

            // Any one of the four limits marks the whole reading abnormal. For example, sbp 135
            // with dbp 92 fails only dbp ≥ 90: the top circle and centre text turn abnormal, while
            // the systolic badges below still say normal.
            if (sbp >= 140 || sbp < 90 || dbp >= 90 || dbp < 60) {//血压异常
                containerTopCenter.setBackgroundResource(R.drawable.bg_watch_circular_abnormal);//血压异常
                centerContainer.setBackgroundResource(R.drawable.bg_watch_semicircle_abnormal);//中心位置大圆换颜色
                txtCenterCenter.setText(R.string.txt_watch_blood_pressure_abnormal);//血压异常
                txtCenterCenter.setTextColor(color_ff3f56);//血压异常
                txtCenterBottomCheck.setTextColor(color_ff7651);//血压异常
            } else {
                containerTopCenter.setBackgroundResource(R.drawable.bg_watch_circular_normal);//血压正常
                centerContainer.setBackgroundResource(R.drawable.bg_watch_semicircle_normal);//中心位置大圆换颜色
                txtCenterCenter.setText(R.string.txt_watch_blood_pressure_normal);//血压正常
                txtCenterCenter.setTextColor(color_2ae8c5);//血压正常
                txtCenterBottomCheck.setTextColor(color_5ac3fe);//血压正常
            }
            //舒张压数据
            //DBP≥90  DPB过高, DBP＜60   DBP过低
            if (dbp >= 90) {
                // Both diastolic badges change together. The bottom one gets background, text and
                // colour; the middle one gets only background and text. At the bounds, 90 counts
                // as high and 60 as normal.
                txtDiastolicStatus.setBackgroundResource(R.drawable.bg_watch_txt_abnormal);
                txtDiastolicStatus.setText(R.string.txt_watch_blood_pressure_high);
                txtDiastolicStatus.setTextColor(color_ff8d8d);

                txtMiddleCenterStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_abnormal);
                txtMiddleCenterStatus.setText(R.string.txt_watch_blood_pressure_high);
            } else if (dbp < 60) {
                txtDiastolicStatus.setBackgroundResource(R.drawable.bg_watch_txt_abnormal);
                txtDiastolicStatus.setText(R.string.txt_watch_blood_pressure_low);
                txtDiastolicStatus.setTextColor(color_ff8d8d);

                txtMiddleCenterStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_abnormal);
                txtMiddleCenterStatus.setText(R.string.txt_watch_blood_pressure_low);
            } else {
                txtDiastolicStatus.setBackgroundResource(R.drawable.bg_watch_txt_normal);
                txtDiastolicStatus.setText(R.string.txt_watch_blood_pressure_normal);
                txtDiastolicStatus.setTextColor(color_75c8c2);

                txtMiddleCenterStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_normal);
                txtMiddleCenterStatus.setText(R.string.txt_watch_blood_pressure_normal);
            }
            //收缩压数据
            // SBP≥140 SBP过高  SBP＜90  SBP过低
            if (sbp >= 140) {
                // Same pattern for systolic. 140 counts as high and 90 as normal, so a reading of
                // exactly 90 shows normal here even though 90 is high for diastolic.
                txtSystolicStatus.setBackgroundResource(R.drawable.bg_watch_txt_abnormal);
                txtSystolicStatus.setText(R.string.txt_watch_blood_pressure_high);
                txtSystolicStatus.setTextColor(color_ff8d8d);

                txtMiddleRightStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_abnormal);
                txtMiddleRightStatus.setText(R.string.txt_watch_blood_pressure_high);
            } else if (sbp < 90) {
                txtSystolicStatus.setBackgroundResource(R.drawable.bg_watch_txt_abnormal);
                txtSystolicStatus.setText(R.string.txt_watch_blood_pressure_low);
                txtSystolicStatus.setTextColor(color_ff8d8d);

                txtMiddleRightStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_abnormal);
                txtMiddleRightStatus.setText(R.string.txt_watch_blood_pressure_low);
            } else {
                txtSystolicStatus.setBackgroundResource(R.drawable.bg_watch_txt_normal);
                txtSystolicStatus.setText(R.string.txt_watch_blood_pressure_normal);
                txtSystolicStatus.setTextColor(color_75c8c2);

                txtMiddleRightStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_normal);
                txtMiddleRightStatus.setText(R.string.txt_watch_blood_pressure_normal);
            }
        }
        //初始化心率数据
        WatchesHeartrate heartrat = dPoint.getHeartrat();
        if (heartrat != null) {
            txtMiddleLeftData.setText(heartrat.getValue());
            // The bands are 60 to 100 inclusive for normal. For example, 100 is normal, 101 high
            // and 59 low. The three branches together cover every int, and the status text reuses
            // the blood-pressure normal/low/high strings.
            int value = UsefullUtill.stringToInt(heartrat.getValue());
            //根据心率判断值判断心率状态
            if (value >= 60 && value <= 100) {
                txtMiddleLeftStatus.setText(R.string.txt_watch_blood_pressure_normal);
                txtMiddleLeftStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_normal);
            } else if (value < 60) {
                txtMiddleLeftStatus.setText(R.string.txt_watch_blood_pressure_low);
                txtMiddleLeftStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_abnormal);
            } else if (value > 100) {
                txtMiddleLeftStatus.setText(R.string.txt_watch_blood_pressure_high);
                txtMiddleLeftStatus.setBackgroundResource(R.drawable.bg_watch_txt_health_status_abnormal);
            }
        }
        //初始化定位坐标
        txtWatchLocation.setText(location);
    }

    /**
     * Routes all seven clickable texts to onClick. Only the top-left and health-check buttons also
     * get onTouch, for the press-scale effect.
     */
    private void initEvent() {
        txtTopLeft.setOnClickListener(this);
        txtCenterBottomCheck.setOnClickListener(this);
        txtSmartFence.setOnClickListener(this);
        txtHistoryFootprints.setOnClickListener(this);
        txtCurrentLocation.setOnClickListener(this);
        txtHistoryHeartRate.setOnClickListener(this);
        txtHistoryBloodPressure.setOnClickListener(this);
        txtTopLeft.setOnTouchListener(this);
        txtCenterBottomCheck.setOnTouchListener(this);
    }

    /**
     * Binds every view field from the inflated layout and sets the fixed titles and units. It must
     * run before initData and before any setter that calls initData, because those write to these
     * fields. The health-check button and the three middle status badges are made visible here.
     */
    private void initView(View view) {
        txtTopLeft = (TextView) view.findViewById(R.id.txt_top_left);
        containerTopCenter = view.findViewById(R.id.container_top_center);
        centerContainer = view.findViewById(R.id.center_container);
        txtCenterTop = (TextView) view.findViewById(R.id.txt_center_top);
        txtCenterCenter = (TextView) view.findViewById(R.id.txt_center_center);
        txtCenterBottomCheck = (TextView) view.findViewById(R.id.txt_center_bottom_check);
        txtWatchTime = (TextView) view.findViewById(R.id.txt_watch_time);
        //底部
        containerBottomLeft = view.findViewById(R.id.container_bottom_left);
        txtDiastolicStatus = (TextView) view.findViewById(R.id.txt_diastolic_status);
        txtDiastolicData = (TextView) view.findViewById(R.id.txt_diastolic_data);

        containerBottomRight = view.findViewById(R.id.container_bottom_right);
        txtSystolicStatus = (TextView) view.findViewById(R.id.txt_systolic_status);
        txtSystolicData = (TextView) view.findViewById(R.id.txt_systolic_data);

        txtMiddleLeftTitle = (TextView) view.findViewById(R.id.txt_middle_left_title);
        txtMiddleLeftStatus = (TextView) view.findViewById(R.id.txt_middle_left_status);
        txtMiddleLeftData = (TextView) view.findViewById(R.id.txt_middle_left_data);
        txtMiddleLeftCompany = (TextView) view.findViewById(R.id.txt_middle_left_company);

        txtMiddleCenterTitle = (TextView) view.findViewById(R.id.txt_middle_center_title);
        txtMiddleCenterStatus = (TextView) view.findViewById(R.id.txt_middle_center_status);
        txtMiddleCenterData = (TextView) view.findViewById(R.id.txt_middle_center_data);
        txtMiddleCenterCompany = (TextView) view.findViewById(R.id.txt_middle_center_company);

        txtMiddleRightTitle = (TextView) view.findViewById(R.id.txt_middle_right_title);
        txtMiddleRightStatus = (TextView) view.findViewById(R.id.txt_middle_right_status);
        txtMiddleRightData = (TextView) view.findViewById(R.id.txt_middle_right_data);
        txtMiddleRightCompany = (TextView) view.findViewById(R.id.txt_middle_right_company);

        txtWatchLocation = (TextView) view.findViewById(R.id.txt_watch_location);
        txtSmartFence = (TextView) view.findViewById(R.id.txt_smart_fence);
        txtHistoryFootprints = (TextView) view.findViewById(R.id.txt_history_footprints);
        txtCurrentLocation = (TextView) view.findViewById(R.id.txt_current_location);
        txtHistoryHeartRate = (TextView) view.findViewById(R.id.txt_history_heart_rate);
        txtHistoryBloodPressure = (TextView) view.findViewById(R.id.txt_history_blood_pressure);
        chartHistoryHeartRate = (LineChartView) view.findViewById(R.id.chart_history_heart_rate);
        chartHistoryBloodPressure = (LineChartView) view.findViewById(R.id.chart_history_blood_pressure);
        //设置文字
        txtTopLeft.setText(R.string.txt_feedback_history);
        txtCenterTop.setText(R.string.txt_watch_blood_pressure);//血压一栏的标题
        txtCenterBottomCheck.setText(R.string.txt_watch_health_check);
        txtMiddleLeftTitle.setText(R.string.txt_watch_heart_rate);
        txtMiddleLeftCompany.setText(R.string.txt_watch_heart_rate_company);
        txtMiddleCenterTitle.setText(R.string.txt_watch_diastolic);
        txtMiddleCenterCompany.setText("mmHg");
        txtMiddleRightTitle.setText(R.string.txt_watch_systolic);
        txtMiddleRightCompany.setText("mmHg");
        txtCenterBottomCheck.setVisibility(View.VISIBLE);
        txtMiddleLeftStatus.setVisibility(View.VISIBLE);
        txtMiddleCenterStatus.setVisibility(View.VISIBLE);
        txtMiddleRightStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the container. The fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.protecthousekeeper_fragment_health, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters. Views are bound before listeners are set and before initData writes to
        // them. The chart task starts last, so the chart views exist when its results are posted
        // back.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEvent();
        initData(hmProtectHusekeeperDpoint);
        // The runnable does both database queries itself and posts the chart building back through
        // a main-looper Handler, so the queries are kept off the code that touches views.
        SingleThreadUtils.getIntance().execFrist(new SetChartRunnable(this));//后台查询图表数据
    }

    /**
     * Holds the fragment only weakly, so a pending query does not keep a closed fragment alive. If
     * the fragment has been collected, get() yields null; the resulting exception is caught and
     * logged, and nothing is drawn.
     */
    private static class SetChartRunnable implements Runnable {

        private WeakReference<HealthFragment> healthFragment;

        public SetChartRunnable(HealthFragment fragment) {
            healthFragment = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            try {
                //region 设置近一周数据
                Calendar calendar = Calendar.getInstance();
                // Builds the query range from today at 23:59:59 back to seven days earlier at
                // 00:00:00. That is eight whole calendar days, matching the eight slots the record
                // methods return. Milliseconds keep their current value, but the division by 1000
                // in the queries drops them.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                Date trueDate = calendar.getTime();//找到日对应最后时间的点
                calendar.add(Calendar.DAY_OF_MONTH, -7);//找到日对应第一填时间的点
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                Date falseDate = calendar.getTime();//找到日对应第一填时间的点
                // Each result is posted as soon as its query finishes, so the heart-rate chart can
                // be drawn while the blood-pressure query is still running.
                final List<WatchesHeartrate> heartrates = healthFragment.get()
                        .getHeartRateRecords(falseDate, trueDate);
                // Chart and view updates must happen on the main thread, so results are sent
                // through a Handler bound to the main looper.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // By the time this runs, the fragment may have been collected or detached.
                        // Any exception is logged here rather than reaching the main looper.
                        try {
                            healthFragment.get().setHeartRateData(heartrates);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
                final List<WatchesBloodpressure> bloodpressures = healthFragment.get()
                        .getBloodPressureRecords(falseDate, trueDate);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            healthFragment.get().setBloodPressureData(bloodpressures);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
                //endregion
            } catch (Exception e) {
                // Catches a failure in either query, including an unset device or user and a
                // fragment lost from the weak reference. Anything posted before the failure still
                // runs, so the heart-rate chart can appear without the blood-pressure one.
                BaseApplication.getLogger().e(e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Clicks that UsefullUtill.judgeClick rejects for this view id, with a 500 ms argument,
        // are logged as too fast and dropped before any navigation.
        if (!UsefullUtill.judgeClick(view.getId(), 500L)) {
            BaseApplication.getLogger().d("点击过快");
            return;
        }
        int id = view.getId();
        // The top-left button and the blood-pressure history link both open the history chart with
        // 1; only heart-rate history passes 2.
        if (id == R.id.txt_top_left) {//查看历史反馈记录
            WatchActivity.openHistoryRecordChartActivity(1);
        } else if (id == R.id.txt_center_bottom_check) {//手表健康检查
            WatchActivity.setWatchCheck();
        } else if (id == R.id.txt_smart_fence) {//智能围栏
            WatchActivity.openSmartFenceManager();
        } else if (id == R.id.txt_history_footprints) {//历史足迹
            WatchActivity.openLocationHistory();
        } else if (id == R.id.txt_current_location) {//当前位置
            WatchActivity.openLocation();
        } else if (id == R.id.txt_history_heart_rate) {//历史记录（心率）
            WatchActivity.openHistoryRecordChartActivity(2);
        } else if (id == R.id.txt_history_blood_pressure) {//历史记录（血压）
            WatchActivity.openHistoryRecordChartActivity(1);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Shrinks the pressed view to 95% and restores it on release or cancel. Returning false
        // leaves the event unconsumed, so the click listener on the same view still fires.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(0.95f);
                view.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                break;
        }
        return false;
    }

    /**
     * Stores the point for later use by onViewCreated and setLocationText, then redraws the
     * readings at once. When the point carries data, this must come after the views are bound,
     * since initData writes to them.
     */
    public void setHmProtectHusekeeperDpoint(HmProtectHusekeeperDpoint hmProtectHusekeeperDpoint) {
        this.hmProtectHusekeeperDpoint = hmProtectHusekeeperDpoint;
        initData(hmProtectHusekeeperDpoint);
    }

    //region 心率图标
    private void setHeartRateData(List<WatchesHeartrate> watchesHeartrates) {
        // Builds the heart-rate chart from the eight per-day entries, with x as Unix seconds and y
        // as the averaged rate. The x ticks sit at the current time of day on each of the eight
        // dates. Each entry's createtime is therefore first moved onto its date's tick, which
        // changes the records passed in.
        List<PointValue> values = new ArrayList<>();//存放数值
        List<AxisValue> valueX = new ArrayList<>();//存放坐标X
        List<AxisValue> valueY = new ArrayList<>();//存放坐标Y
        // Unlike the query range, these bounds keep the current time of day. falseDate is exactly
        // seven days before now, and the first tick equals it.
        Calendar calendar = Calendar.getInstance();
        Date trueDate = calendar.getTime();//找到日对应最后时间的点
        calendar.add(Calendar.DAY_OF_MONTH, -7);//找到日对应第一填时间的点
        Date falseDate = calendar.getTime();//找到日对应第一填时间的点
        int maxHeartRate = 70;
        // Eight ticks: i = 0 is seven days ago and i = 7 is today, with the calendar advancing one
        // day after each.
        for (int i = 0; i <= 7; i++) {
            String day = Time.dateToString(calendar.getTime(), "dd");
            String month = Time.dateToString(calendar.getTime(), "MM");
            // Tick x in seconds. For example, if it is 14:30 now, i = 3 gives the date four days
            // ago at 14:30.
            long dateLong = calendar.getTime().getTime() / 1000;
            for (WatchesHeartrate heartrate : watchesHeartrates) {
                Date date = new Date();
                date.setTime(UsefullUtill.stringToLong(heartrate.getCreatetime() + "000"));
                String localDay = Time.dateToString(date, "dd");
                String localMonth = Time.dateToString(date, "MM");
                // Only day and month are compared. An entry at 23:59:59 on this date, as every
                // zero-filled entry is, gets this tick's seconds, so its point lands exactly on
                // the labelled tick. After the move it stays on the same date, so no later day
                // matches it again.
                if (day.equals(localDay) && month.equals(localMonth)) {
                    heartrate.setCreatetime(dateLong + "");
                }
            }
            // The last tick uses the localized "today" string; the rest are labelled MM/dd from
            // the calendar.
            if (i == 7) {
                valueX.add(new AxisValue(dateLong).setLabel(BaseApplication.getMyApplication().obtainString(R.string.today)));
            } else {
                valueX.add(new AxisValue(dateLong).setLabel(month + "/" + day));
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);//找到日对应第一填时间的点
        }
        // maxHeartRate starts at 70, so the scale never shrinks below that, even when every day is
        // 0.
        for (WatchesHeartrate heartrate : watchesHeartrates) {
            int value = UsefullUtill.stringToInt(heartrate.getValue());
            if (value > maxHeartRate) {
                maxHeartRate = value;
            }
            // Each point's label is the heart-rate prefix plus the value. It shows only when the
            // point is selected, per the line settings below.
            values.add(new PointValue(UsefullUtill.stringToLong(heartrate.getCreatetime()), value).setLabel(getString(R.string.txt_watch_label_heart_rate) + value));
        }
        //获取y轴坐标
        int yValue = 0;
        // Y ticks step by 20 from 0 while they stay below 1.2 × max. With max 70 the limit is 84,
        // giving ticks 0, 20, 40, 60 and 80; reaching 100 stops the loop. Being a do-while, it
        // always adds at least the 0 tick.
        do {
            valueY.add(new AxisValue(yValue).setLabel(yValue + ""));
            yValue = yValue + 20;//每步加20
        } while (1.2f * maxHeartRate - yValue > 0);
        List<Line> lines = new ArrayList<Line>();
        // This chart has a single line, so lineIndex in the selection listener below is always 0.
        Line line = new Line(values).setColor(getResources().getColor(R.color.color_fed093));
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);//曲线是否平滑,true    是平滑
        line.setStrokeWidth(3);//线条的大小
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用直线显示。如果为false则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示
        line.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_fed093));//点颜色
        line.setLableBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_heart_rate));
        line.setPointImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon_point_heart_rate));
        line.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_11sp));//label字体大小
        line.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_e39229));//label颜色
        line.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        line.setPointRadius(5);
        line.setFormatter(new SimpleLineChartValueFormatter(2));//显示保留两位小数
        line.setHasGradientToTransparent(true);//渐变透明
        lines.add(line);

        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);
        //X轴
        Axis axisX = new Axis(valueX);
        axisX.setHasLines(false);//x 轴分割线
        axisX.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_eaeaea));//设置字体颜色
        axisX.setHasSeparationLine(true);//显示分割线
        axisX.setTextSize(11);//设置字体大小
        lineChartData.setAxisXBottom(axisX);
        //Y轴
        Axis axisY = new Axis(valueY);
        axisY.setHasLines(true);//y轴分割线
        axisY.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_eaeaea));//设置字体颜色
        axisY.setHasSeparationLine(false);//显示分割线
        axisY.setLineColor(getResources().getColor(R.color.color_eaeaea));
        axisY.setTextSize(11);//设置字体大小
        lineChartData.setAxisYLeft(axisY);
        lineChartData.setAxisYRight(null);
        // Horizontal zoom with a maximum zoom of 1, plus scrolling turned off, keeps the chart at
        // the full range set by the viewport below.
        chartHistoryHeartRate.setInteractive(true);
        //设置缩放方式
        chartHistoryHeartRate.setZoomType(ZoomType.HORIZONTAL);
        //设置缩放范围--滚动缩放范围
        chartHistoryHeartRate.setMaxZoom(1f);
        //绑定数据
        chartHistoryHeartRate.setLineChartData(lineChartData);
        //显示图形
        chartHistoryHeartRate.setVisibility(View.VISIBLE);
        chartHistoryHeartRate.setNoMargin(false);
        //禁用滚动
        chartHistoryHeartRate.setScrollEnabled(false);
        //固定y轴的显示区域
        Viewport port = new Viewport(chartHistoryHeartRate.getMaximumViewport());//重新创建为了重置原对象数据
        port.left = falseDate.getTime() / 1000;//设置不能向右、左边滑动的边界
        port.right = trueDate.getTime() / 1000 + 60 * 60;//设置不能向右、左边滑动的边界，右侧留一个小时的空余
        port.top = maxHeartRate * 1.3f;//设置y轴触顶高度（不能超过该高度）
        port.bottom = 0;//设置y轴落底高度（不能低于该高度）
        chartHistoryHeartRate.setMaximumViewport(port);
        chartHistoryHeartRate.setCurrentViewport(port);
        chartHistoryHeartRate.setValueSelectionEnabled(true);//设置是否启动选点（点标签设置为true）
        //点标签监听
        chartHistoryHeartRate.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                // Selection is only logged. The visible label comes from
                // setHasLabelsOnlyForSelected on the line.
                BaseApplication.getLogger().e("lineIndex:" + lineIndex + "\tpointIndex:" + pointIndex + "\tvalue x:" + value.getX() + "\tvalue y:" + value.getY());
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }
    //endregion

    //region 血压图标
    private void setBloodPressureData(List<WatchesBloodpressure> bloodpressures) {
        // Built the same way as the heart-rate chart, but with two lines sharing the x ticks. The
        // scale maximum is the largest of 70 and every dbp and sbp, so both lines fit under one y
        // axis.
        List<PointValue> dbpvalues = new ArrayList<>();//存放数值
        List<PointValue> sbpvalues = new ArrayList<>();//存放数值
        List<AxisValue> valueX = new ArrayList<>();//存放坐标X
        List<AxisValue> valueY = new ArrayList<>();//存放坐标Y
        Calendar calendar = Calendar.getInstance();
        Date trueDate = calendar.getTime();//找到日对应最后时间的点
        calendar.add(Calendar.DAY_OF_MONTH, -7);//找到日对应第一填时间的点
        Date falseDate = calendar.getTime();//找到日对应第一填时间的点
        int maxBloodPressure = 70;
        for (int i = 0; i <= 7; i++) {
            String day = Time.dateToString(calendar.getTime(), "dd");
            String month = Time.dateToString(calendar.getTime(), "MM");
            long dateLong = calendar.getTime().getTime() / 1000;
            // Same date remapping as for heart rate. It also rewrites the createtime of the
            // records passed in, so both lines for a day share one x.
            for (WatchesBloodpressure bloodpressure : bloodpressures) {
                Date date = new Date();
                date.setTime(UsefullUtill.stringToLong(bloodpressure.getCreatetime() + "000"));
                String localDay = Time.dateToString(date, "dd");
                String localMonth = Time.dateToString(date, "MM");
                if (day.equals(localDay) && month.equals(localMonth)) {
                    bloodpressure.setCreatetime(dateLong + "");
                }
            }
            if (i == 7) {
                valueX.add(new AxisValue(dateLong).setLabel(BaseApplication.getMyApplication().obtainString(R.string.today)));
            } else {
                valueX.add(new AxisValue(dateLong).setLabel(month + "/" + day));
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);//找到日对应第一填时间的点
        }
        // Each entry adds one point to each line at the same x. For example, sbp 150 and dbp 95
        // lift the maximum to 150: the Y limit becomes 180, ticks run 0 to 160, and the viewport
        // top is 195.
        for (WatchesBloodpressure bloodpressure : bloodpressures) {
            int dbp = UsefullUtill.stringToInt(bloodpressure.getDbp());
            if (dbp > maxBloodPressure) {
                maxBloodPressure = dbp;
            }
            int sbp = UsefullUtill.stringToInt(bloodpressure.getSbp());
            if (sbp > maxBloodPressure) {
                maxBloodPressure = sbp;
            }
            dbpvalues.add(new PointValue(UsefullUtill.stringToLong(bloodpressure.getCreatetime()), dbp).setLabel(getString(R.string.txt_watch_label_diastolic) + dbp));
            sbpvalues.add(new PointValue(UsefullUtill.stringToLong(bloodpressure.getCreatetime()), sbp).setLabel(getString(R.string.txt_watch_label_systolic) + sbp));
        }
        //获取y轴坐标
        int yValue = 0;
        do {
            valueY.add(new AxisValue(yValue).setLabel(yValue + ""));
            yValue = yValue + 20;//每步加20
        } while (1.2f * maxBloodPressure - yValue > 0);
        List<Line> lines = new ArrayList<Line>();
        // Diastolic line, added first, so it is lineIndex 0 in the listener.
        Line line = new Line(dbpvalues).setColor(getResources().getColor(R.color.color_03d7ca));
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(true);//曲线是否平滑,true    是平滑
        line.setStrokeWidth(3);//线条的大小
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用直线显示。如果为false则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示
        line.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_03d7ca));//点颜色
        line.setPointImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon_point_diastolic));
        line.setLableBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_diastolic));
        line.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_11sp));//label字体大小
        line.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_1daaa1));//label颜色
        line.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        line.setPointRadius(5);
        line.setFormatter(new SimpleLineChartValueFormatter(2));//显示保留两位小数
        line.setHasGradientToTransparent(true);//渐变透明
        lines.add(line);
        //sbp
        Line line2 = new Line(sbpvalues).setColor(getResources().getColor(R.color.color_59c4fd));
        // Systolic line, added second as lineIndex 1. It uses the same settings as the diastolic
        // line with its own colour, point image and label background.
        line2.setShape(ValueShape.CIRCLE);
        line2.setCubic(true);//曲线是否平滑,true    是平滑
        line2.setStrokeWidth(3);//线条的大小
        line2.setFilled(false);//是否填充曲线的面积
        line2.setHasLabels(false);//曲线的数据坐标是否加上备注
        line2.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line2.setHasLines(true);//是否用直线显示。如果为false则没有曲线只有点显示
        line2.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示
        line2.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_59c4fd));//点颜色
        line2.setPointImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon_point_systolic));
        line2.setLableBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_systolic));
        line2.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_11sp));//label字体大小
        line2.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_59c4fd));//label颜色
        line2.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        line2.setPointRadius(5);
        line2.setFormatter(new SimpleLineChartValueFormatter(2));//显示保留两位小数
        line2.setHasGradientToTransparent(true);//渐变透明
        lines.add(line2);

        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);
        //X轴
        Axis axisX = new Axis(valueX);
        axisX.setHasLines(false);//x 轴分割线
        axisX.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_eaeaea));//设置字体颜色
        axisX.setHasSeparationLine(true);//显示分割线
        axisX.setTextSize(11);//设置字体大小
        lineChartData.setAxisXBottom(axisX);
        //Y轴
        Axis axisY = new Axis(valueY);
        axisY.setHasLines(true);//y轴分割线
        axisY.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_eaeaea));//设置字体颜色
        axisY.setHasSeparationLine(false);//显示分割线
        axisY.setLineColor(getResources().getColor(R.color.color_eaeaea));
        axisY.setTextSize(11);//设置字体大小
        lineChartData.setAxisYLeft(axisY);
        lineChartData.setAxisYRight(null);
        chartHistoryBloodPressure.setInteractive(true);
        //设置缩放方式
        chartHistoryBloodPressure.setZoomType(ZoomType.HORIZONTAL);
        //设置缩放范围--滚动缩放范围
        chartHistoryBloodPressure.setMaxZoom(1f);
        //绑定数据
        chartHistoryBloodPressure.setLineChartData(lineChartData);
        //显示图形
        chartHistoryBloodPressure.setVisibility(View.VISIBLE);
        chartHistoryBloodPressure.setNoMargin(false);
        //禁用滚动
        chartHistoryBloodPressure.setScrollEnabled(false);
        //固定y轴的显示区域
        Viewport port = new Viewport(chartHistoryBloodPressure.getMaximumViewport());//重新创建为了重置原对象数据
        port.left = falseDate.getTime() / 1000;//设置不能向右、左边滑动的边界
        port.right = trueDate.getTime() / 1000 + 60 * 60;//设置不能向右、左边滑动的边界，右侧留一个小时的空余
        port.top = maxBloodPressure * 1.3f;//设置y轴触顶高度（不能超过该高度）
        port.bottom = 0;//设置y轴落底高度（不能低于该高度）
        chartHistoryBloodPressure.setMaximumViewport(port);
        chartHistoryBloodPressure.setCurrentViewport(port);
        chartHistoryBloodPressure.setValueSelectionEnabled(true);//设置是否启动选点（点标签设置为true）
        //点标签监听
        chartHistoryBloodPressure.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                BaseApplication.getLogger().e("lineIndex:" + lineIndex + "\tpointIndex:" + pointIndex + "\tvalue x:" + value.getX() + "\tvalue y:" + value.getY());
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    /**
     * Stores the text and reruns initData, which writes it only when a data point with a DPoint is
     * set. Otherwise the text waits for the next initData call from onViewCreated or
     * setHmProtectHusekeeperDpoint.
     */
    public void setLocationText(String location) {
        this.location = location;
        initData(hmProtectHusekeeperDpoint);
    }

    /**
     * Only stores the device; nothing is redrawn. SetChartRunnable reads the id when it runs its
     * queries.
     */
    public void setHmDeviceBase(HmDeviceBase hmDeviceBase) {
        this.hmDeviceBase = hmDeviceBase;
    }

    /**
     * Returns exactly eight entries, oldest first, one per calendar day ending today. Each holds a
     * value and a createtime in seconds. Days with stored rows carry the SQL average, and days
     * without rows get the value "0".
     */
    private List<WatchesHeartrate> getHeartRateRecords(Date start, Date end) {
        // The query averages value per group of the table's day column, restricted to this device
        // and user, with createtime compared as Unix seconds. A group's createtime comes from one
        // of its rows.
        List<WatchesHeartrate> watchesHeartrates = new ArrayList<>();
        //region 初始化数据库数据
        Cursor watchesHeartrateCursor = DataSupport.findBySQL("select createtime, avg(value) as Value from WatchesHeartrate where createtime >= ? and " +
                        "createtime <= ? " +
                        "and deviceid = ?  " +
                        "and userid = ? " +
                        " group by day"
                , start.getTime() / 1000 + "", end.getTime() / 1000 + ""
                , hmDeviceBase.getId() + "", BaseApplication.getMyApplication().getUserInfo().getId() + "");
        // Keyed by the yyyy-MM-dd of each group's createtime. If two groups fall on the same date,
        // the later one replaces the earlier.
        Map<String, WatchesHeartrate> watchesHeartrateMap = new HashMap<>();
        // A null cursor skips this block, leaving the map empty, so every day below is
        // zero-filled.
        if (watchesHeartrateCursor != null) {
            BaseApplication.getLogger().d("cursor count:" + watchesHeartrateCursor.getCount());
            while (watchesHeartrateCursor.moveToNext()) {
                int columnIndex = watchesHeartrateCursor.getColumnIndex("createtime");
                String createTime = watchesHeartrateCursor.getString(columnIndex);
                // createtime is in seconds; three zeros make milliseconds before the date parts
                // are formatted.
                Date date = new Date(UsefullUtill.stringToLong(createTime + "000"));
                String y = Time.dateToString(date, "yyyy");
                String M = Time.dateToString(date, "MM");
                String d = Time.dateToString(date, "dd");
                String value = watchesHeartrateCursor.getString(watchesHeartrateCursor.getColumnIndex("Value"));
                BaseApplication.getLogger().d("value:" + value);
                WatchesHeartrate heartrate = new WatchesHeartrate();
                heartrate.setCreatetime(createTime);
                heartrate.setValue(value);
                watchesHeartrateMap.put(y + "-" + M + "-" + d, heartrate);
            }
            // Closed once all rows are read so the database cursor is released.
            watchesHeartrateCursor.close();
        }
        //endregion
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Starts at 23:59:59 seven days ago and steps one day at a time, so the keys run from
        // seven days ago to today, matching the query range.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        for (int i = 0; i <= 7; i++) {
            String day = Time.dateToString(calendar.getTime(), "dd");
            String month = Time.dateToString(calendar.getTime(), "MM");
            String year = Time.dateToString(calendar.getTime(), "yyyy");
            String key = year + "-" + month + "-" + day;
            WatchesHeartrate heartrate = watchesHeartrateMap.get(key);
            // A day with no row gets value "0" at that day's 23:59:59. setHeartRateData later
            // moves it onto the day's tick.
            if (heartrate == null) {
                heartrate = new WatchesHeartrate();
                heartrate.setValue("0");
                heartrate.setCreatetime(calendar.getTime().getTime() / 1000 + "");
            }
            watchesHeartrates.add(heartrate);
            BaseApplication.getLogger().d("yyyyy:" + year
                    + "\tMM:" + month
                    + "\tdd:" + day
                    + "\theartRate:" + heartrate.getValue());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return watchesHeartrates;
    }

    /**
     * Same shape as getHeartRateRecords: eight entries, oldest first, with dbp and sbp averaged
     * per day and both set to "0" for days without rows.
     */
    private List<WatchesBloodpressure> getBloodPressureRecords(Date start, Date end) {
        List<WatchesBloodpressure> bloodpressures = new ArrayList<>();
        //region 初始化数据库数据
        Cursor cursor = DataSupport.findBySQL("select createtime, avg(dbp) as Dbp, avg(sbp) as Sbp from WatchesBloodpressure where createtime >= ? and " +
                        "createtime <= ? " +
                        "and deviceid = ?  " +
                        "and userid = ? " +
                        " group by day"
                , start.getTime() / 1000 + "", end.getTime() / 1000 + ""
                , hmDeviceBase.getId() + "", BaseApplication.getMyApplication().getUserInfo().getId() + "");
        // Same date keying as for heart rate; a later group on the same date replaces an earlier
        // one.
        Map<String, WatchesBloodpressure> bloodpressureMap = new HashMap<>();
        if (cursor != null) {
            BaseApplication.getLogger().d("cursor count:" + cursor.getCount());
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("createtime");
                String createTime = cursor.getString(columnIndex);
                Date date = new Date(UsefullUtill.stringToLong(createTime + "000"));
                String y = Time.dateToString(date, "yyyy");
                String M = Time.dateToString(date, "MM");
                String d = Time.dateToString(date, "dd");
                String dbp = cursor.getString(cursor.getColumnIndex("Dbp"));
                String sbp = cursor.getString(cursor.getColumnIndex("Sbp"));
                BaseApplication.getLogger().d("dbp:" + dbp + "sbp:" + sbp);
                WatchesBloodpressure bloodpressure = new WatchesBloodpressure();
                bloodpressure.setCreatetime(createTime);
                bloodpressure.setDbp(dbp);
                bloodpressure.setSbp(sbp);
                bloodpressureMap.put(y + "-" + M + "-" + d, bloodpressure);
            }
            // Closed after reading so the cursor does not stay open.
            cursor.close();
        }
        //endregion
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        for (int i = 0; i <= 7; i++) {
            String day = Time.dateToString(calendar.getTime(), "dd");
            String month = Time.dateToString(calendar.getTime(), "MM");
            String year = Time.dateToString(calendar.getTime(), "yyyy");
            String key = year + "-" + month + "-" + day;
            WatchesBloodpressure bloodpressure = bloodpressureMap.get(key);
            // A day with no row gets both pressures "0" at that day's 23:59:59.
            // setBloodPressureData later moves it onto the day's tick.
            if (bloodpressure == null) {
                bloodpressure = new WatchesBloodpressure();
                bloodpressure.setDbp("0");
                bloodpressure.setSbp("0");
                bloodpressure.setCreatetime(calendar.getTime().getTime() / 1000 + "");
            }
            bloodpressures.add(bloodpressure);
            BaseApplication.getLogger().d("yyyyy:" + year
                    + "\tMM:" + month
                    + "\tdd:" + day
                    + "\tdbp:" + bloodpressure.getDbp()
                    + "\tsdp:" + bloodpressure.getSbp());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return bloodpressures;
    }
//endregion
}
