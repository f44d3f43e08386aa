/*
 * Shows the watch's latest step reading, the distance and energy derived from it, progress against
 * the stored target, and a chart of daily step totals for the last eight days. Reading data and
 * location text arrive through setters that redraw through initData once the view exists, and
 * onViewCreated draws whatever was set before that. History is loaded by GetHistorySteps through
 * SingleThreadUtils.execFrist: it sums the local WatchesStep rows per day, fills watchesSteps with
 * one entry per day, zero when empty, and posts setData to the main looper to draw the chart. The
 * two top buttons shrink while pressed, and every click routes to a static WatchActivity method.
 */
package com.calrezo.protecthousekeeper.fragment;

import android.database.Cursor;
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
import com.calrezo.baselibrary.mode.watch.WatchesStep;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.baselibrary.utils.TimeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.protecthousekeeper.R;
import com.calrezo.protecthousekeeper.WatchActivity;
import com.calrezo.protecthousekeeper.mode.HmProtectHusekeeperDpoint;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.ColumnChart.ColumnChart;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 计步数据展示页
 */

public class StepCountFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    private TextView txtTopLeft, txtTopRight;
    private View containerTopCenter,centerContainer;
    private TextView txtCenterTop, txtCenterCenter, txtCenterBottom;
    private TextView txtWatchTime;
    private TextView txtMiddleLeftTitle, txtMiddleLeftData, txtMiddleLeftCompany;
    private TextView txtMiddleCenterTitle, txtMiddleCenterData, txtMiddleCenterCompany;
    private TextView txtMiddleRightTitle, txtMiddleRightData, txtMiddleRightCompany;
    private TextView txtWatchLocation, txtSmartFence, txtHistoryFootprints, txtCurrentLocation,txtHistorySteps;
    private ColumnChart columnChartHistorySteps;
    /**
     * Rebuilt by GetHistorySteps off the main thread (cleared, then eight entries added) and read
     * by setData on the main thread.
     */
    private List<WatchesStep> watchesSteps = new ArrayList<>();

    /**
     * Needed before the view is created: both initData (when a step is present) and the history
     * query call getId on it.
     */
    private HmDeviceBase hmDeviceBase;
    private HmProtectHusekeeperDpoint hmProtectHusekeeperDpoint;
    private String location;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.protecthousekeeper_fragment_step_count,null,false);
    }

    @Override
    public void onClick(View view) {
        // Clicks use a 500 value with judgeClick, longer than the 200 used in the dialogs.
        if(!UsefullUtill.judgeClick(view.getId(), 500)){
            BaseApplication.getLogger().d("点击过快");
            return;
        }
        int viewId=view.getId();
        if(viewId==R.id.txt_top_left){
            // This view and the history-steps link open the same screen with argument 3.
            WatchActivity.openHistoryRecordChartActivity(3);
        }else if(viewId==R.id.txt_top_right){
            WatchActivity.showResetTargetStepsDialog();
        }else if(viewId==R.id.txt_smart_fence){
            WatchActivity.openSmartFenceManager();
        }else if(viewId==R.id.txt_history_footprints){
            WatchActivity.openLocationHistory();
        }else if(viewId==R.id.txt_current_location){
            WatchActivity.openLocation();
        }else if(viewId==R.id.txt_history_steps){
            WatchActivity.openHistoryRecordChartActivity(3);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEvent();
        // Draws data set before the view existed; a null reading is handled by the early returns
        // in initData.
        initData(hmProtectHusekeeperDpoint);
        // The history load is started only after initView, because setData, run later from this
        // task, draws into the chart view.
        SingleThreadUtils.getIntance().execFrist(new GetHistorySteps(this));
    }

    /**
     * 初始化事件
     */
    private void initEvent(){
        txtTopLeft.setOnClickListener(this);
        txtTopRight.setOnClickListener(this);
        txtSmartFence.setOnClickListener(this);
        txtHistoryFootprints.setOnClickListener(this);
        txtCurrentLocation.setOnClickListener(this);
        txtHistorySteps.setOnClickListener(this);

        // Only the two top buttons get the press-scale effect from onTouch.
        txtTopLeft.setOnTouchListener(this);
        txtTopRight.setOnTouchListener(this);
    }

    /**
     * 初始化View
     */
    private void initView(View view){
        txtTopLeft=(TextView) view.findViewById(R.id.txt_top_left);
        txtTopRight=(TextView) view.findViewById(R.id.txt_top_right);
        containerTopCenter=view.findViewById(R.id.container_top_center);
        centerContainer=view.findViewById(R.id.center_container);
        txtCenterTop=(TextView) view.findViewById(R.id.txt_center_top);
        txtCenterCenter=(TextView) view.findViewById(R.id.txt_center_center);
        txtCenterBottom=(TextView) view.findViewById(R.id.txt_center_bottom);
        txtWatchTime=(TextView) view.findViewById(R.id.txt_watch_time);
        txtMiddleLeftTitle=(TextView) view.findViewById(R.id.txt_middle_left_title);
        txtMiddleLeftData=(TextView) view.findViewById(R.id.txt_middle_left_data);
        txtMiddleLeftCompany=(TextView) view.findViewById(R.id.txt_middle_left_company);
        txtMiddleCenterTitle=(TextView) view.findViewById(R.id.txt_middle_center_title);
        txtMiddleCenterData=(TextView) view.findViewById(R.id.txt_middle_center_data);
        txtMiddleCenterCompany=(TextView) view.findViewById(R.id.txt_middle_center_company);
        txtMiddleRightTitle=(TextView) view.findViewById(R.id.txt_middle_right_title);
        txtMiddleRightData=(TextView) view.findViewById(R.id.txt_middle_right_data);
        txtMiddleRightCompany=(TextView) view.findViewById(R.id.txt_middle_right_company);
        txtWatchLocation =(TextView) view.findViewById(R.id.txt_watch_location);
        txtSmartFence =(TextView) view.findViewById(R.id.txt_smart_fence);
        txtHistoryFootprints =(TextView) view.findViewById(R.id.txt_history_footprints);
        txtCurrentLocation =(TextView) view.findViewById(R.id.txt_current_location);
        txtHistorySteps =(TextView) view.findViewById(R.id.txt_history_steps);
        columnChartHistorySteps =(ColumnChart) view.findViewById(R.id.column_chart_history_steps);

        txtTopLeft.setText(R.string.txt_feedback_history);
        txtTopRight.setText(R.string.txt_watch_target_reset);
        txtCenterTop.setText(R.string.txt_step_company_title);
        txtMiddleLeftTitle.setText(R.string.txt_watch_distance);
        txtMiddleLeftCompany.setText(R.string.txt_watch_distance_company);
        txtMiddleCenterTitle.setText(R.string.txt_watch_energy);
        txtMiddleCenterCompany.setText(R.string.txt_watch_energy_company);
        txtMiddleRightTitle.setText(R.string.txt_watch_target_steps);
        txtMiddleRightCompany.setText(R.string.txt_watch_step_company);
        txtTopRight.setVisibility(View.VISIBLE);

        txtCenterBottom.setVisibility(View.VISIBLE);

        columnChartHistorySteps.setSteps(true);
    }

    /**
     * Redraws the summary from one reading; called again on each setter call while the view
     * exists, so it must be idempotent.
     */
    private void initData(HmProtectHusekeeperDpoint hmProtectHusekeeperDpoint){
        if(hmProtectHusekeeperDpoint==null){
            return;
        }

        HmProtectHusekeeperDpoint.DPointBean dPointBean=hmProtectHusekeeperDpoint.getDPoint();
        if(dPointBean==null){
            return;
        }
        WatchesStep step=dPointBean.getStep();
        if(step!=null){
            // createtime holds seconds, and appending "000" to its text makes milliseconds, so
            // 12345 becomes 12345000.
            Date cDate=new Date(UsefullUtill.stringToLong(step.getCreatetime()+"000"));
            txtWatchTime.setText(TimeUtils.milliseconds2String(cDate.getTime(),new SimpleDateFormat(getString(R.string.txt_watch_time_format))));
            int steps = UsefullUtill.stringToInt(step.getValue(), 0);
            // The target is stored per device id and defaults to 0, in which case any step count
            // counts as reached.
            int targetSteps = SettingTool.getInstance(BaseApplication.getMyApplication()).getWatchTargetSteps(hmDeviceBase.getId() + "", 0);
            // Distance and energy are derived from the step count and shown with 2 decimals, while
            // step counts are shown with 0.
            txtMiddleLeftData.setText(SmartHomeUtils.numFormat(SmartHomeUtils.stepToDistance(steps),2));
            txtMiddleCenterData.setText(SmartHomeUtils.numFormat(SmartHomeUtils.stepToEnergy(steps),2));
            txtMiddleRightData.setText(SmartHomeUtils.numFormat(targetSteps,0));
            txtCenterCenter.setText(SmartHomeUtils.numFormat(steps,0));
            // Reaching or passing the target picks the reach text, backgrounds and colour;
            // anything lower picks the unreach set.
            if(steps>=targetSteps){
                txtCenterBottom.setText(R.string.txt_watch_steps_target_reach);
                txtCenterBottom.setBackgroundResource(R.drawable.bg_txt_watch_reach);
                containerTopCenter.setBackgroundResource(R.drawable.bg_watch_circular_normal);
                centerContainer.setBackgroundResource(R.drawable.bg_watch_semicircle_normal);
                txtCenterCenter.setTextColor(getResources().getColor(R.color.color_29e9c4));
            }else{
                txtCenterBottom.setText(R.string.txt_watch_steps_target_unreach);
                txtCenterBottom.setBackgroundResource(R.drawable.bg_txt_watch_unreach);
                containerTopCenter.setBackgroundResource(R.drawable.bg_watch_circular_abnormal);
                centerContainer.setBackgroundResource(R.drawable.bg_watch_semicircle_abnormal);
                txtCenterCenter.setTextColor(getResources().getColor(R.color.color_e86560));
            }
        }
        // The location is shown even when the reading has no step data.
        txtWatchLocation.setText(location);
    }

    /**
     * 设置历史步数数据
     */
    private void setData(){
        // value keeps the chart labels in day order and data maps each label to its count; the
        // labels are distinct, so no map entry is overwritten.
        List<String> value=new ArrayList<>();
        Map<String,Integer>data=new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        String dd = Time.dateToString(calendar.getTime(), "dd");
        String MM = Time.dateToString(calendar.getTime(), "MM");
        String yyyy = Time.dateToString(calendar.getTime(), "yyyy");
        for(int i=0;i<watchesSteps.size();i++){
            // Today is found by matching text formatted as yyyy, MM and dd with the same patterns
            // GetHistorySteps used to build the entries, and it gets the "today" label instead of
            // MM/dd.
            if(yyyy.equals(watchesSteps.get(i).getYear())&&MM.equals(watchesSteps.get(i).getMonth())&&dd.equals(watchesSteps.get(i).getDay())){
                value.add(BaseApplication.getMyApplication().obtainString(R.string.today));
                data.put(BaseApplication.getMyApplication().obtainString(R.string.today),UsefullUtill.stringToInt(watchesSteps.get(i).getValue()));
            }else{
                value.add(watchesSteps.get(i).getMonth()+"/"+watchesSteps.get(i).getDay());
                data.put(watchesSteps.get(i).getMonth()+"/"+watchesSteps.get(i).getDay(),UsefullUtill.stringToInt(watchesSteps.get(i).getValue()));
            }
        }
        // The minimum of 0 is set first, then the data, so days with no steps sit at the chart's
        // base.
        columnChartHistorySteps.setMinValue(0);
        columnChartHistorySteps.setData(data,value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the reading and redraws at once only if the view exists; otherwise onViewCreated
     * draws it.
     */
    public void setHmProtectHusekeeperDpoint(HmProtectHusekeeperDpoint hmProtectHusekeeperDpoint) {
        this.hmProtectHusekeeperDpoint = hmProtectHusekeeperDpoint;
        if(getView()!=null){
            initData(hmProtectHusekeeperDpoint);
        }
    }

    public void setHmDeviceBase(HmDeviceBase hmDeviceBase) {
        this.hmDeviceBase = hmDeviceBase;
    }

    /**
     * Keeps the text and redraws the whole summary, since initData is also what writes the
     * location.
     */
    public void setLocationText(String location){
        this.location=location;
        if(getView()!=null){
            initData(hmProtectHusekeeperDpoint);
        }
    }

    /**
     * Static with a WeakReference, so the queued task does not hold the fragment; if get() returns
     * null, the exception is thrown inside the try and is logged.
     */
    private static class GetHistorySteps implements Runnable{

        private WeakReference<StepCountFragment> stepCountFragment;

        public GetHistorySteps(StepCountFragment fragment) {
            stepCountFragment = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            try{
                // The window runs from 00:00:00 seven days ago to 23:59:59 today, eight calendar
                // days in all; milliseconds are left as they are.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY,23);
                calendar.set(Calendar.MINUTE,59);
                calendar.set(Calendar.SECOND,59);
                Date endDate = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                calendar.set(Calendar.HOUR_OF_DAY,0);
                calendar.set(Calendar.MINUTE,0);
                calendar.set(Calendar.SECOND,0);
                Date startDate=calendar.getTime();
                // Sums value per day; grouping by day alone is unambiguous because an eight-day
                // window cannot hold the same day-of-month twice.
                String sql="select year, month, day, sum(value) as"
                        +" step from WatchesStep"
                        +" where createtime >= ? and createtime <= ?"
                        +" and deviceid = ? "
                        +" and userid = ? "
                        +" group by day";
                // The bounds are divided by 1000 to match createtime in seconds, and rows are
                // limited to this device and the current user.
                Cursor c = DataSupport.findBySQL(sql, startDate.getTime()/1000+"",endDate.getTime()/1000+"",
                        stepCountFragment.get().hmDeviceBase.getId() + "",
                        BaseApplication.getMyApplication().getUserInfo().getId()+"");
                Map<String,Integer>stepMaps=new HashMap<>();
                if(c!=null){
                    BaseApplication.getLogger().d("cursor count:"+c.getCount());
                    while(c.moveToNext()){
                        String yyyy = c.getString(c.getColumnIndex("year"));
                        String MM = c.getString(c.getColumnIndex("month"));
                        String dd = c.getString(c.getColumnIndex("day"));
                        String step = c.getString(c.getColumnIndex("step"));
                        BaseApplication.getLogger().d("step:"+step);
                        // The yyyy-MM-dd key is looked up below with text from Time.dateToString,
                        // so stored year, month and day must use the same zero-padding to match.
                        stepMaps.put(yyyy+"-"+MM+"-"+dd,UsefullUtill.stringToInt(step));
                    }
                    c.close();
                }
                // A second calendar walks from seven days ago through today, i from 0 to 7, so
                // there is one entry per day even when the query returned none.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(new Date());
                calendar1.set(Calendar.HOUR_OF_DAY,23);
                calendar1.set(Calendar.MINUTE,59);
                calendar1.set(Calendar.SECOND,59);
                calendar1.add(Calendar.DAY_OF_MONTH,-7);
                stepCountFragment.get().watchesSteps.clear();
                for(int i=0;i<=7;i++){
                    String dd = Time.dateToString(calendar1.getTime(), "dd");
                    String MM = Time.dateToString(calendar1.getTime(), "MM");
                    String yyyy = Time.dateToString(calendar1.getTime(), "yyyy");
                    Integer step1 = stepMaps.get(yyyy + "-" + MM + "-" + dd);
                    int step=0;
                    // Days with no rows get 0, so the chart always has eight bars.
                    if(step1==null){
                        step=0;
                    }else{
                        step=step1;
                    }
                    BaseApplication.getLogger().d("yyyyy:"+yyyy+"\tMM:"+MM+"\tdd:"+dd+"\tstep:"+step);
                    WatchesStep watchesStep=new WatchesStep();
                    watchesStep.setYear(yyyy);
                    watchesStep.setMonth(MM);
                    watchesStep.setDay(dd);
                    watchesStep.setValue(step+"");
                    stepCountFragment.get().watchesSteps.add(watchesStep);
                    calendar1.add(Calendar.DAY_OF_MONTH,1);
                }
                // Views may only be touched on the main thread, so setData is posted to the main
                // looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            stepCountFragment.get().setData();
                        }catch (Exception e){
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            }catch (Exception e){
                BaseApplication.getLogger().e(e);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // getAction is not masked; only down, cancel and up change the scale.
        int action = motionEvent.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(0.95f);
                view.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
        }
        // Returns false so the event still reaches the click listener.
        return false;
    }
}
