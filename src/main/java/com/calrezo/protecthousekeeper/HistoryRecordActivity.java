/*
 * Shows a watch wearer's history as a chart over a chosen date range: daily average blood pressure
 * or heart rate as a line chart, or daily summed steps as a column chart. Lifecycle and
 * radio-group callbacks set startDate, endDate and chartType, then initData shows a progress
 * indicator and hands a SetChartRunnable to SingleThreadUtils. The runnable calls the matching
 * get...Records method, sorts the result and posts to mHandler, so the matching set...Data method
 * builds the chart on the main thread. Each get...Records method emits one entry per day of the
 * range, with zero for days that have no records.
 */
package com.calrezo.protecthousekeeper;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.watch.WatchesBloodpressure;
import com.calrezo.baselibrary.mode.watch.WatchesHeartrate;
import com.calrezo.baselibrary.mode.watch.WatchesStep;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.baselibrary.utils.TimeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.protecthousekeeper.widget.LineChartView;
import com.calrezo.utils.Time;
import com.calrezo.utils.UsefullUtill;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.litepal.crud.DataSupport;

/**
 * Serves as the click, touch and checked-change listener for its own views, so a single
 * onCheckedChanged handles both radio groups and tells them apart by group id.
 */
public class HistoryRecordActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, View.OnTouchListener{
	/**
	 * Request code passed to startActivityForResult when the title opens the date chooser, and
	 * matched again in onActivityResult.
	 */
	private static final int REQUEST_CHOOSE_DATE = 10000;
	private RadioGroup rgpWeekFlag;
	private RadioButton rdoWatchWeekFlagWeek;
	private RadioButton rdoWatchWeekFlagMonth;
	private RadioButton rdoWatchWeekFlagMonth3;
	private RadioButton rdoWatchWeekFlagCustom;
	private RadioGroup rgpHealthMenu;
	private RadioButton rdoBloodPressure;
	private RadioButton rdoHeartRate;
	private RadioButton rdoBloodSugar;
	private RadioButton rdoBloodOxygen;
	private View containerStepHistory;
	private LineChartView lineWatchHealth;
	private ColumnChartView columnChartHistorySteps;
	private TextView txtTitle;
	private View titleBar;
	private ImageView imgReturn;
	private TextView txtWatchHistoryDistance;
	private TextView txtWatchHistoryEnergy;
	private TextView txtWatchHistoryTarget;
	/**
	 * Bounds of the range being charted. The preset branches of initData replace both with new
	 * Date objects on every load. The custom range keeps the values written in onActivityResult.
	 * The queries divide them by 1000 and compare them as seconds.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * Chooses both the query and the chart that SetChartRunnable uses. The health menu only
	 * switches it between 1 and 2, so a screen opened for steps stays on steps.
	 */
	private int chartType;
	
	/**
	 * Looked up by mac in initDeviceData. Its id filters every history query and keys the step
	 * target.
	 */
	private HmDeviceBase hmDeviceBase;
	/**
	 * Created on the main thread when the activity is constructed, so it is bound to the main
	 * looper. Runnables posted from the worker therefore run where views may be touched. Only post
	 * is used, which is why handleMessage does nothing.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message message) {
			
		}
		
	};
	
	@Override
	protected int getStatusBarColor() {
		return R.color.color_20bcae;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentLayout(R.layout.protecthousekeeper_activity_history_record);
		
		initDeviceData();
		initView();
		initEvent();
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
		// Reloads each time the activity comes to the front. This includes the return from the
		// date chooser, because onActivityResult has already stored the new range by then.
		initData();
		
		// The offline guide is shown only when a device was resolved and reports itself offline. A
		// null hmDeviceBase skips it.
		if (hmDeviceBase != null && !hmDeviceBase.isOnline()) {
			initGuideDeviceOffline();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled chooser, or an OK result with no data, checks the week button. That fires
		// onCheckedChanged, which reloads the last week, and onResume then reloads it a second
		// time.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CHOOSE_DATE) {
				if (data != null) {
					// Falls back to now, so that getLongExtra has a default when a bound was never
					// set.
					startDate = (startDate != null) ? startDate : new Date();
					endDate = (endDate != null) ? endDate : new Date();
					
					long millisStartDate = data.getLongExtra("startDate", startDate.getTime());
					long millisEndDate = data.getLongExtra("endDate",endDate.getTime());
					
					// Widens the picked range to whole days: start goes to 00:00:00.000 and end to
					// 23:59:59 of its day. This lets records made late on the end day pass the
					// query's inclusive <= test.
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(millisStartDate);
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					startDate = calendar.getTime();
					calendar.setTimeInMillis(millisEndDate);
					calendar.set(Calendar.HOUR_OF_DAY, 23);
					calendar.set(Calendar.MINUTE, 59);
					calendar.set(Calendar.SECOND, 59);
					calendar.set(Calendar.MILLISECOND, 59);
					endDate = calendar.getTime();
				}else{
					rdoWatchWeekFlagWeek.setChecked(true);
				}
			}
		}else {
			rdoWatchWeekFlagWeek.setChecked(true);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// When a preset is chosen, only the title changes here and the reload happens at the end.
		// Custom returns at once, because onClick opens the chooser and the reload comes from
		// onResume after the result.
		int groupId = group.getId();
		if (groupId == R.id.rgp_week_flag) {
			if (checkedId == R.id.rdo_watch_week_flag_custom) {
					return;
			}else if (checkedId == R.id.rdo_watch_week_flag_week) {
				txtTitle.setText(R.string.txt_watch_weekflag_week);
			}else if (checkedId == R.id.rdo_watch_week_flag_month) {
				txtTitle.setText(R.string.txt_watch_weekflag_month);
			}else if (checkedId == R.id.rdo_watch_week_flag_month3) {
				txtTitle.setText(R.string.txt_watch_weekflag_month3);
			}
		}
		// Blood sugar and blood oxygen return without changing chartType or reloading, so the
		// chart already on screen stays.
		if (groupId == R.id.rgp_health_menu) {
			if (checkedId == R.id.rdo_blood_pressure) {
				chartType = 1;
			}else if (checkedId == R.id.rdo_heart_rate) {
				chartType = 2;
			}else if (checkedId == R.id.rdo_blood_sugar) {
				return;
			}else if (checkedId == R.id.rdo_blood_oxygen) {
				return;
			}
		}
		
		initData();
	}
	
	private void initDeviceData() {
		// With no extras, or when isdevice is false, hmDeviceBase stays null and chartType keeps
		// its field default of 0.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			boolean isDevice = bundle.getBoolean("isdevice",false );//判断是否是设备
			// 1 = blood pressure, 2 = heart rate, 3 = steps
			chartType = bundle.getInt("watch_chart_type",1);
			if (isDevice) {
				String mac = bundle.getString("device-mac");
				hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(mac);
			}
		}
	}
	private void initView() {
		rgpWeekFlag = (RadioGroup) findViewById(R.id.rgp_week_flag);
		rdoWatchWeekFlagWeek = (RadioButton) findViewById(R.id.rdo_watch_week_flag_week);
		rdoWatchWeekFlagMonth = (RadioButton) findViewById(R.id.rdo_watch_week_flag_month);
		rdoWatchWeekFlagMonth3 = (RadioButton) findViewById(R.id.rdo_watch_week_flag_month3);
		rdoWatchWeekFlagCustom = (RadioButton) findViewById(R.id.rdo_watch_week_flag_custom);
		
		rgpHealthMenu = (RadioGroup) findViewById(R.id.rgp_health_menu);
		rdoBloodPressure = (RadioButton) findViewById(R.id.rdo_blood_pressure);
		rdoHeartRate = (RadioButton) findViewById(R.id.rdo_heart_rate);
		rdoBloodSugar = (RadioButton) findViewById(R.id.rdo_blood_sugar);
		rdoBloodOxygen = (RadioButton) findViewById(R.id.rdo_blood_oxygen);
		
		containerStepHistory = findViewById(R.id.container_steps_info);
		lineWatchHealth = (LineChartView) findViewById(R.id.line_watch_health);
		columnChartHistorySteps = (ColumnChartView) findViewById(R.id.column_chart_history_steps);
		
		txtTitle = (TextView) findViewById(R.id.title_bar_title);
		titleBar = findViewById(R.id.title_bar);
		imgReturn = (ImageView) findViewById(R.id.title_bar_return);
		txtWatchHistoryDistance = (TextView) findViewById(R.id.txt_watch_history_distance);
		txtWatchHistoryEnergy = (TextView) findViewById(R.id.txt_watch_history_energy);
		txtWatchHistoryTarget = (TextView) findViewById(R.id.txt_watch_history_target);
	}
	/** 初始化事件 **/
	private void initEvent() {
		// Fixes the title bar look, and shows the week title to match the week preset that
		// initData expects on first load.
		titleBar.setBackgroundColor(getResources().getColor(R.color.color_20bcae));
		txtTitle.setTextColor(getResources().getColor(R.color.white));
		txtTitle.setVisibility(View.VISIBLE);
		txtTitle.setText(R.string.txt_watch_weekflag_week);
		imgReturn.setColorFilter(getResources().getColor(R.color.white));

		// The health radio button is checked here before the listeners are attached at the end of
		// this method. This does not trigger onCheckedChanged, so the first load comes only from
		// onResume.
		if (chartType == 1) {
			lineWatchHealth.setVisibility(View.VISIBLE);
			rgpHealthMenu.setVisibility(View.VISIBLE);
			rdoBloodPressure.setChecked(true);
		}else if (chartType == 2) {
			lineWatchHealth.setVisibility(View.VISIBLE);
			rgpHealthMenu.setVisibility(View.VISIBLE);
			rdoHeartRate.setChecked(true);
		}
		
		// Steps mode shows the column chart and the step info panel. The daily target is read from
		// SettingTool under the device id as a string, with default 0.
		if (chartType == 3) {
			containerStepHistory.setVisibility(View.VISIBLE);
			columnChartHistorySteps.setVisibility(View.VISIBLE);
			int target = SettingTool.getInstance(BaseApplication.getMyApplication()).getWatchTargetSteps(hmDeviceBase.getId()+"", 0);
			txtWatchHistoryTarget.setText(SmartHomeUtils.numFormat(target, 0));
		}
		
		// The title works as the button that opens the custom range chooser. The touch listeners
		// only add a press effect, because onTouch returns false.
		txtTitle.setOnClickListener(this);
		txtTitle.setOnTouchListener(this);
		imgReturn.setOnTouchListener(this);
		rgpWeekFlag.setOnCheckedChangeListener(this);
		rgpHealthMenu.setOnCheckedChangeListener(this);
	}
	

	private void initData(){
		// Each preset ends now and starts at midnight some time back. For example, for the week on
		// a day at 15:30, start is midnight seven days earlier. That range covers eight calendar
		// days, so the fill loops produce eight entries.
		Calendar calendar  = Calendar.getInstance();
		
		if (rgpWeekFlag.getCheckedRadioButtonId() == rdoWatchWeekFlagWeek.getId()) {//最近一周
			endDate = calendar.getTime();
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			startDate = calendar.getTime();
		}else if (rgpWeekFlag.getCheckedRadioButtonId() == rdoWatchWeekFlagMonth.getId()) {//最近一个月
			endDate = calendar.getTime();
			// Calendar.MONTH arithmetic keeps the day of month where it can and clamps it
			// otherwise. Subtracting one month from the 31st of a month that follows a 30-day
			// month gives the 30th.
			calendar.add(Calendar.MONTH, -1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			startDate = calendar.getTime();
		}else if (rgpWeekFlag.getCheckedRadioButtonId() == rdoWatchWeekFlagMonth3.getId()) {//最近三个月
			endDate = calendar.getTime();
			calendar.add(Calendar.MONTH, -3);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			startDate = calendar.getTime();
		}else if (rgpWeekFlag.getCheckedRadioButtonId() == rdoWatchWeekFlagCustom.getId()) {//指定时间
			String startDateSet = TimeUtils.milliseconds2String(startDate.getTime(), new SimpleDateFormat(getString(R.string.txt_watch_date_format)));
			String endDateSet = TimeUtils.milliseconds2String(endDate.getTime(), new SimpleDateFormat(getString(R.string.txt_watch_date_format)));
			
			txtTitle.setText(startDateSet+"-"+endDateSet);
		}
		// The progress indicator is dismissed inside the posted runnable only after the chart data
		// has been set.
		showHUDProgress();
		SingleThreadUtils.getIntance().execFrist(new SetChartRunnable(this,chartType,startDate,endDate));
		
	}
	
	/**
	 * Holds the activity only through a WeakReference, so a queued query does not keep a finished
	 * activity alive. It copies chartType and the Date references at creation. initData assigns
	 * new Date objects rather than changing old ones, so a later reload does not alter a run that
	 * is already queued.
	 */
	private static class SetChartRunnable implements Runnable{
		private WeakReference<HistoryRecordActivity> historyRecordActivity;
		private int chartType;
		private Date startDate;
		private Date endDate;
		public SetChartRunnable(HistoryRecordActivity activity,int chartType,Date start,Date end){
			historyRecordActivity=new WeakReference<HistoryRecordActivity>(activity);
			this.chartType = chartType;
			this.startDate = start;
			this.endDate = end;
		}
		
		@Override
		public void run() {
			// Any chartType other than 1, 2 or 3 builds no chart and posts nothing.
			switch (chartType) {
			case 1:
				setBloodPressureRecords();
				break;
			case 2:
				setHeartRateRecords();
				break;
			case 3:
				setStepsRecords();
				break;
			default:
				break;
			}
		}
		
		/**
		 * 获取血压数据
		 */
		private void setBloodPressureRecords(){
			try {
				// The database query and the sort run on the thread that runs this runnable. Only
				// the chart building is posted to the main thread. Any exception, including one
				// from a collected activity, is caught and logged, and then nothing is posted.
				final List<WatchesBloodpressure> bloodpressures = historyRecordActivity.get().getBloodPressureRecords(startDate, endDate);
				
				Collections.sort(bloodpressures,new Comparator<WatchesBloodpressure>() {
					@Override
					public int compare(WatchesBloodpressure lhs, WatchesBloodpressure rhs) {
						// Orders entries by createtime, read as seconds, in ascending order. The
						// fill loop already emits days in order, so this keeps the day-by-day
						// sequence that the x axis labels follow.
						return (int) (UsefullUtill.stringToLong(lhs.getCreatetime())-UsefullUtill.stringToLong(rhs.getCreatetime()));
					}
				});
				
				// The final list is captured and handed to the main thread, where
				// setBloodPressureData replaces the chart contents before the progress indicator
				// is dismissed.
				historyRecordActivity.get().mHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							historyRecordActivity.get().setBloodPressureData(bloodpressures,startDate,endDate);
							historyRecordActivity.get().dismissHUMProgress();
						} catch (Exception e) {
							BaseApplication.getLogger().e(e);
						}
					}
				});
				
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}
		
		/**
		 * Same path as the blood pressure branch, but for a single averaged heart rate value per
		 * day.
		 */
		private void setHeartRateRecords(){
			try {
				final List<WatchesHeartrate> heartrates = historyRecordActivity.get().getHeartRateRecords(startDate, endDate);
				
				Collections.sort(heartrates,new Comparator<WatchesHeartrate>() {
					@Override
					public int compare(WatchesHeartrate lhs, WatchesHeartrate rhs) {
						return (int) (UsefullUtill.stringToLong(lhs.getCreatetime())-UsefullUtill.stringToLong(rhs.getCreatetime()));
					}
				});
				
				historyRecordActivity.get().mHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							historyRecordActivity.get().setHeartRateData(heartrates,startDate,endDate);
							historyRecordActivity.get().dismissHUMProgress();
						} catch (Exception e) {
							BaseApplication.getLogger().e(e);
						}
					}
				});
				
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}
		
		/**
		 * Same path again for steps. setStepsData takes only the list, because its x axis uses
		 * column indexes rather than times.
		 */
		private void setStepsRecords(){
			try {
				final List<WatchesStep> watchesSteps = historyRecordActivity.get().getStepsRecords(startDate, endDate);
				
				Collections.sort(watchesSteps,new Comparator<WatchesStep>() {
					@Override
					public int compare(WatchesStep lhs, WatchesStep rhs) {
						return (int) (UsefullUtill.stringToLong(lhs.getCreatetime())-UsefullUtill.stringToLong(rhs.getCreatetime()));
					}
				});
				
				historyRecordActivity.get().mHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							historyRecordActivity.get().setStepsData(watchesSteps);
							historyRecordActivity.get().dismissHUMProgress();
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
	 * Produces exactly one entry per calendar day from start up to end. Days found in the database
	 * carry their averages, and the remaining days carry "0" for both values.
	 */
	private List<WatchesBloodpressure> getBloodPressureRecords(Date start,Date end){
		List<WatchesBloodpressure> bloodpressures = new ArrayList<WatchesBloodpressure>();
		// The bounds are in seconds and inclusive at both ends. Rows must match both the device id
		// and the logged-in user's id. Grouping is by local calendar day of createtime, so each
		// row is one day's average dbp and sbp. The bare createtime column comes from one of that
		// day's rows.
		Cursor cursor = DataSupport.findBySQL("select createtime, avg(dbp) as Dbp, avg(sbp) as Sbp from WatchesBloodpressure where createtime >= ? and createtime <= ? and deviceid = ?  and userid = ?  group by date(createtime, 'unixepoch', 'localtime')", ""+start.getTime()/1000,""+end.getTime()/1000,""+hmDeviceBase.getId(),""+BaseApplication.getMyApplication().getUserInfo().getId());
		
		HashMap<String, WatchesBloodpressure> hashMap = new HashMap<String, WatchesBloodpressure>();
		String time;
		WatchesBloodpressure bloodpressure;
		if (cursor != null) {//把记录包装成实体类的map
			BaseApplication.getLogger().d("cursor count:"+cursor.getCount());
			while(cursor.moveToNext()){
				String createtime = cursor.getString(cursor.getColumnIndex("createtime"));
				
				// Appending three zeros turns the seconds string into a millisecond string. The
				// result gives the local date used to build the map key.
				Date date = new Date(UsefullUtill.stringToLong(createtime+"000"));
				String yyyy = Time.dateToString(date, "yyyy");
				String MM = Time.dateToString(date, "MM");
				String dd = Time.dateToString(date, "dd");
				String dbp = cursor.getString(cursor.getColumnIndex("Dbp"));
				String sbp = cursor.getString(cursor.getColumnIndex("Sbp"));
				BaseApplication.getLogger().d("dbp:"+dbp+"sbp:"+sbp);
				time = createtime;
				
				bloodpressure = new WatchesBloodpressure();
				bloodpressure.setCreatetime(time);
				bloodpressure.setDbp(dbp);
				bloodpressure.setSbp(sbp);
				// The key uses the same yyyy-MM-dd form that the fill loop builds below, so each
				// queried day is found again by its date.
				hashMap.put(yyyy+"-"+MM+"-"+dd, bloodpressure);
			}
			cursor.close();
		}
		
		// Walks forward one day at a time while the walking time is at or before end. Because
		// start is at midnight for every branch, each step lands on a local midnight.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		
		String dd;
		String MM;
		String yyyy;
		while (calendar.getTime().getTime() <= end.getTime()) {
			dd = Time.dateToString(calendar.getTime(), "dd");
			MM = Time.dateToString(calendar.getTime(), "MM");
			yyyy = Time.dateToString(calendar.getTime(), "yyyy");
			
			bloodpressure = hashMap.get(yyyy+"-"+MM+"-"+dd);
			if (bloodpressure == null) {
				bloodpressure = new WatchesBloodpressure();
				bloodpressure.setDbp("0");
				bloodpressure.setSbp("0");
			}
			// Overwrites createtime with the walking day's time in seconds, for filled and queried
			// days alike. This spaces the x values one day apart, whatever time the query returned
			// for that day.
			bloodpressure.setCreatetime(calendar.getTime().getTime()/1000+"");
			bloodpressures.add(bloodpressure);
			
			BaseApplication.getLogger().d("yyyyy:"+yyyy+"\tMM:"+MM+"\tdd:"+dd+"\tdbp:"+bloodpressure.getDbp()+"\tsdp:"+bloodpressure.getSbp());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
				
		return bloodpressures;
	}
	
	/**
	 * maxY starts at 70, so a range of all zeros still gives a y top of 105 after the 1.5 factor.
	 */
	private void setBloodPressureData(List<WatchesBloodpressure> bloodpressures, Date start,Date end){
		List<PointValue> dbp = new ArrayList<PointValue>();
		List<PointValue> sbp = new ArrayList<PointValue>();
		
		List<AxisValue> abscissaLabel  = new ArrayList<AxisValue>();
		long date;
		String dd;
		String MM;
		String time;
		int maxY = 70;
		int dbpValue;
		int sbpValue;
		for (WatchesBloodpressure bloodpressure : bloodpressures) {
			dbpValue = UsefullUtill.stringToInt(bloodpressure.getDbp());
			if (dbpValue > maxY) {
				maxY = dbpValue;
			}
			
			sbpValue = UsefullUtill.stringToInt(bloodpressure.getSbp());
			if (sbpValue > maxY) {
				maxY = sbpValue;
			}
			// createtime in seconds is used directly as the x value, and the axis labels are
			// placed at the same x.
			date = UsefullUtill.stringToLong(bloodpressure.getCreatetime());
			
			time = TimeUtils.milliseconds2String(date*1000, new SimpleDateFormat(getString(R.string.txt_watch_history_time_format)));
			
			// Only diastolic points carry the selection label, which holds the time and both
			// readings. The systolic line below has labels off, so one tap shows both values.
			dbp.add(new PointValue(date, dbpValue).setLabel(time+"\n"+BaseApplication.getMyApplication().obtainString(R.string.txt_watch_label_diastolic)+dbpValue+"\n"+BaseApplication.getMyApplication().obtainString(R.string.txt_watch_label_systolic)+sbpValue));
			sbp.add(new PointValue(date, sbpValue));
			
			Date dateA = new Date();
			dateA.setTime(date*1000);
			dd = Time.dateToString(dateA, "dd");
			MM = Time.dateToString(dateA, "MM");
			abscissaLabel.add(new AxisValue(date).setLabel(MM+"/"+dd));
		}
		
		List<Line> lines = new ArrayList<Line>();
		Line line = new Line(dbp)
		.setColor(getResources().getColor(R.color.white))
		.setShape(ValueShape.CIRCLE);
		
		line.setCubic(true);  // 点之间是否采用光滑过渡
		line.setStrokeWidth(3); // 折线宽度
		line.setFilled(false); // 是否填充颜色
		line.setHasLabels(false); //是否显示节点旁边提示文字
		line.setHasLabelsOnlyForSelected(true);//是否在点击点的时候添加文字提示
		line.setLabelTop(true); // 提示文字是否显示在点的上方
		line.setHasLines(true); // 是否链接小点
		line.setHasPoints(true); // 是否显示点
		line.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));//设置点的颜色
		line.setPointImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon_point_watch_white));
		line.setLableBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_watch_history_label));
		line.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_12sp));
		line.setLabelTopMargin(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.std_titlebar_redpoint_margin_top));
		line.setLabelTextSpace(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.bar_pointer_radius));
		line.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_1a998e));
		line.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
		line.setPointRadius(5); // 点的半径
		line.setFormatter(new SimpleLineChartValueFormatter(2));//格式化数字
		line.setHasGradientToTransparent(true);
		lines.add(line);

		// The systolic series is drawn as a second, dashed line. The dash pattern draws 40 pixels
		// and leaves 15 pixels blank.
		line = new Line(sbp)
		.setColor(getResources().getColor(R.color.white))
		.setShape(ValueShape.CIRCLE);
		
		line.setCubic(true);  // 点之间是否采用光滑过渡
		line.setStrokeWidth(3); // 折线宽度
		line.setFilled(false); // 是否填充颜色
		line.setHasLabels(false); //是否显示节点旁边提示文字
		line.setHasLabelsOnlyForSelected(false);//是否在点击点的时候添加文字提示
		line.setHasLines(true); // 是否链接小点
		line.setHasPoints(true); // 是否显示点
		line.setPathEffect(new DashPathEffect(new float[] {40, 15}, 1));
		line.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));//设置点的颜色
		line.setPointImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon_point_watch_white));
		line.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_12sp));
		line.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_1a998e));
		line.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
		line.setPointRadius(5); // 点的半径
		line.setFormatter(new SimpleLineChartValueFormatter(2));//格式化数字
		line.setHasGradientToTransparent(true);
		lines.add(line);

		LineChartData chartData = new LineChartData();
		chartData.setLines(lines);

		chartData.setAxisXBottom(new Axis(abscissaLabel).setHasLines(false).setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white)).setHasSeparationLine(true).setTextSize(11));
		chartData.setAxisYRight(null);
		
		lineWatchHealth.setInteractive(true);
		lineWatchHealth.setZoomType(ZoomType.HORIZONTAL);
		// Zoom is limited to roughly one week per screen. For example, 31 entries give 31/7 = 4
		// and 92 entries give 13. Fewer than 7 entries give 0, which is raised to 1 so the chart
		// does not zoom.
		int maxZoom = sbp.size()/7;
		lineWatchHealth.setMaxZoom(maxZoom==0?1:maxZoom);
		lineWatchHealth.setLineChartData(chartData);
		lineWatchHealth.setVisibility(View.VISIBLE);
		lineWatchHealth.setNoMargin(false);
		lineWatchHealth.setScrollEnabled(true);
		
		// pad the x range by 8 hours on each side
		Viewport viewport = new Viewport(lineWatchHealth.getMaximumViewport());
		viewport.left = start.getTime()/1000-60*60*8;
		viewport.right = end.getTime()/1000+60*60*8;
		// The top leaves headroom above the highest reading, so a peak systolic of 120 gives 180.
		// Setting both the maximum and the current viewport shows the whole range at once.
		viewport.top = maxY*(float)1.5;
		viewport.bottom = 0;
		lineWatchHealth.setMaximumViewport(viewport);
		lineWatchHealth.setCurrentViewport(viewport);
		
		lineWatchHealth.setValueSelectionEnabled(true);
		
		lineWatchHealth.setOnValueTouchListener(new LineChartOnValueSelectListener() {
			
			@Override
			public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
				BaseApplication.getLogger().e("lineIndex:"+lineIndex+"\tpointIndex:"+pointIndex+"\tvalue x:"+value.getX()+"\tvalue y:"+value.getY());
			}
			
			@Override
			public void onValueDeselected() {
				
			}
		});
	}
	
	/**
	 * Same structure as getBloodPressureRecords, with one averaged value per day and "0" for days
	 * without records.
	 */
	private List<WatchesHeartrate> getHeartRateRecords(Date start,Date end){
		List<WatchesHeartrate> heartRates = new ArrayList<WatchesHeartrate>();
		
		Cursor cursor = DataSupport.findBySQL("select createtime, avg(value) as Value from WatchesHeartrate where createtime >= ? and createtime <= ? and deviceid = ?  and userid = ?  group by date(createtime, 'unixepoch', 'localtime')", ""+start.getTime()/1000,""+end.getTime()/1000,""+hmDeviceBase.getId(),""+BaseApplication.getMyApplication().getUserInfo().getId());
		
		HashMap<String, WatchesHeartrate> hashMap = new HashMap<String, WatchesHeartrate>();
		String time;
		WatchesHeartrate heartRate;
		if (cursor != null) {//把记录包装成实体类的map
			BaseApplication.getLogger().d("cursor count:"+cursor.getCount());
			while(cursor.moveToNext()){
				String createtime = cursor.getString(cursor.getColumnIndex("createtime"));
				
				Date date = new Date(UsefullUtill.stringToLong(createtime+"000"));
				String yyyy = Time.dateToString(date, "yyyy");
				String MM = Time.dateToString(date, "MM");
				String dd = Time.dateToString(date, "dd");
				String value = cursor.getString(cursor.getColumnIndex("Value"));
				
				BaseApplication.getLogger().d("value:"+value);
				
				time = createtime;
				heartRate = new WatchesHeartrate();
				heartRate.setCreatetime(time);
				heartRate.setValue(value);
				hashMap.put(yyyy+"-"+MM+"-"+dd, heartRate);
			}
			cursor.close();
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		
		String dd;
		String MM;
		String yyyy;
		while (calendar.getTime().getTime() <= end.getTime()) {
			dd = Time.dateToString(calendar.getTime(), "dd");
			MM = Time.dateToString(calendar.getTime(), "MM");
			yyyy = Time.dateToString(calendar.getTime(), "yyyy");
			
			heartRate = hashMap.get(yyyy+"-"+MM+"-"+dd);
			if (heartRate == null) {
				heartRate = new WatchesHeartrate();
				heartRate.setValue("0");
			}
			heartRate.setCreatetime(calendar.getTime().getTime()/1000+"");
			heartRates.add(heartRate);
			
			BaseApplication.getLogger().d("yyyyy:"+yyyy+"\tMM:"+MM+"\tdd:"+dd+"\theartRate:"+heartRate.getValue());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
				
		return heartRates;
	}
	
	/**
	 * Heart rate uses a 1.3 headroom factor. A range of all zeros tops out at 70 × 1.3 = 91, and a
	 * peak of 100 gives 130.
	 */
	private void setHeartRateData(List<WatchesHeartrate> heartRates,Date start,Date end){
		List<PointValue> heartRate = new ArrayList<PointValue>();
		
		List<AxisValue> abscissaLabel  = new ArrayList<AxisValue>();
		long date;
		String dd;
		String MM;
		String time;
		int maxY = 70;
		int value;
		for (WatchesHeartrate rate : heartRates) {
			value = UsefullUtill.stringToInt(rate.getValue());
			if (value > maxY) {
				maxY = value;
			}
			date = UsefullUtill.stringToLong(rate.getCreatetime());
			time = TimeUtils.milliseconds2String(date*1000, new SimpleDateFormat(getString(R.string.txt_watch_history_time_format)));
			
			// The x value is parsed again from createtime, so it equals date and lines up with the
			// axis label added below.
			heartRate.add(new PointValue(UsefullUtill.stringToLong(rate.getCreatetime()), value).setLabel(time+"\n"+getString(R.string.txt_watch_label_heart_rate)+value));
			
			Date dateA = new Date();
			dateA.setTime(date*1000);
			dd = Time.dateToString(dateA, "dd");
			MM = Time.dateToString(dateA, "MM");
			abscissaLabel.add(new AxisValue(date).setLabel(MM+"/"+dd));
		}
		
		List<Line> lines = new ArrayList<Line>();
		Line line = new Line(heartRate)
		.setColor(getResources().getColor(R.color.white))
		.setShape(ValueShape.CIRCLE);
		
		line.setCubic(true);  // 点之间是否采用光滑过渡
		line.setStrokeWidth(3); // 折线宽度
		line.setFilled(false); // 是否填充颜色
		line.setHasLabels(false); //是否显示节点旁边提示文字
		line.setHasLabelsOnlyForSelected(true);//是否在点击点的时候添加文字提示
		line.setHasLines(true); // 是否链接小点
		line.setHasPoints(true); // 是否显示点
		line.setPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));//设置点的颜色
		line.setLableBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_watch_history_label));
		line.setPointImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon_point_watch_white));
		line.setLableTextSize(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.font_size_12sp));
		line.setLabelTopMargin(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.std_titlebar_redpoint_margin_top));
		line.setLabelTextSpace(BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.bar_pointer_radius));
		line.setLableTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_1a998e));
		line.setHighLightPointColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
		line.setPointRadius(5); // 点的半径
		line.setFormatter(new SimpleLineChartValueFormatter(2));//格式化数字
		line.setHasGradientToTransparent(true);
		lines.add(line);

		LineChartData chartData = new LineChartData();
		chartData.setLines(lines);

		chartData.setAxisXBottom(new Axis(abscissaLabel).setHasLines(false).setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white)).setHasSeparationLine(true).setTextSize(11));
		chartData.setAxisYRight(null);
		
		lineWatchHealth.setInteractive(true);
		lineWatchHealth.setZoomType(ZoomType.HORIZONTAL);
		int maxZoom = heartRate.size()/7;
		lineWatchHealth.setMaxZoom(maxZoom==0?1:maxZoom);
		lineWatchHealth.setLineChartData(chartData);
		lineWatchHealth.setVisibility(View.VISIBLE);
		lineWatchHealth.setNoMargin(false);
		lineWatchHealth.setScrollEnabled(true);
		
		// pad the x range by 8 hours on each side
		Viewport viewport = new Viewport(lineWatchHealth.getMaximumViewport());
		viewport.left = start.getTime()/1000-60*60*8;
		viewport.right = end.getTime()/1000+60*60*8;
		viewport.top = maxY*(float)1.3;
		viewport.bottom = 0;
		lineWatchHealth.setMaximumViewport(viewport);
		lineWatchHealth.setCurrentViewport(viewport);
		
		lineWatchHealth.setValueSelectionEnabled(true);
		
		lineWatchHealth.setOnValueTouchListener(new LineChartOnValueSelectListener() {
			
			@Override
			public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
				BaseApplication.getLogger().e("lineIndex:"+lineIndex+"\tpointIndex:"+pointIndex+"\tvalue x:"+value.getX()+"\tvalue y:"+value.getY());
			}
			
			@Override
			public void onValueDeselected() {
				
			}
		});
		
	}
	
	/**
	 * Sums step values per stored year, month and day columns, while still filtering rows by
	 * createtime in seconds, by device and by user.
	 */
	private List<WatchesStep> getStepsRecords(Date start,Date end){
		List<WatchesStep> watchesSteps = new ArrayList<WatchesStep>();
		Cursor cursor = DataSupport.findBySQL("select year, month, day, sum(value) as step from WatchesStep where createtime >= ? and createtime <= ? and deviceid = ?  and userid = ?  group by year, month, day", ""+start.getTime()/1000,""+end.getTime()/1000,""+hmDeviceBase.getId(),""+BaseApplication.getMyApplication().getUserInfo().getId());
		
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		WatchesStep watchesStep;
		if (cursor != null) {//把记录包装成实体类的map
			BaseApplication.getLogger().d("cursor count:"+cursor.getCount());
			while(cursor.moveToNext()){
				String yyyy = cursor.getString(cursor.getColumnIndex("year"));
				String MM = cursor.getString(cursor.getColumnIndex("month"));
				String dd = cursor.getString(cursor.getColumnIndex("day"));
				String value = cursor.getString(cursor.getColumnIndex("step"));
				
				BaseApplication.getLogger().d("step:"+value);
				
				// The key comes from the stored column strings. The lookup below finds a day only
				// where these strings are formatted like the yyyy, MM and dd output of
				// Time.dateToString.
				hashMap.put(yyyy+"-"+MM+"-"+dd, UsefullUtill.stringToInt(value));
			}
			cursor.close();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		
		String dd;
		String MM;
		String yyyy;
		int step = 0;
		while (calendar.getTime().getTime() <= end.getTime()) {
			dd = Time.dateToString(calendar.getTime(), "dd");
			MM = Time.dateToString(calendar.getTime(), "MM");
			yyyy = Time.dateToString(calendar.getTime(), "yyyy");
			
			Integer value = hashMap.get(yyyy+"-"+MM+"-"+dd);
			// Days with no row become 0 steps. createtime is set to the walking day in seconds,
			// which the runnable's sort uses.
			step = (value == null ? 0 : value);
			
			BaseApplication.getLogger().d("yyyyy:"+yyyy+"\tMM:"+MM+"\tdd:"+dd+"\tstep:"+step);
			
			watchesStep = new WatchesStep();
			watchesStep.setYear(yyyy);
			watchesStep.setMonth(MM);
			watchesStep.setDay(dd);
			watchesStep.setValue(step+"");
			watchesStep.setCreatetime((calendar.getTime().getTime()/1000)+"");
			watchesSteps.add(watchesStep);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
				
		return watchesSteps;
	}
	
	private void setStepsData(List<WatchesStep> watchesSteps){
		// Columns are placed at index positions 0, 1, 2 and so on rather than at times, and each
		// column holds a single subcolumn labelled with its step count.
		List<Column> columns = new ArrayList<Column>();			
		List<SubcolumnValue> values;
		List<AxisValue> axisValues = new ArrayList<AxisValue>();
		// maxY starts at 1, so a range with no steps still gives a positive y top of 1.2.
		int maxY = 1;
		int temp;
		for (int i = 0; i < watchesSteps.size(); i++) {
			WatchesStep step = watchesSteps.get(i);
			temp = UsefullUtill.stringToInt(step.getValue());
			if ( temp > maxY) {
				maxY = temp;
			}
			values = new ArrayList<SubcolumnValue>();
			values.add(new SubcolumnValue(UsefullUtill.stringToInt(step.getValue()), getResources().getColor(R.color.white)).setLabel(step.getValue()).setDarkenColor(getResources().getColor(R.color.white)).setLabelTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.color_1a998e)));
			
			axisValues.add(new AxisValue(i).setLabel(step.getMonth()+"/"+step.getDay()));
			
			Column column = new Column(values);
			column.setHasLabels(true);
			columns.add(column);
		}
		
		ColumnChartData columnChartData = new ColumnChartData(columns);
		columnChartData.setAxisXBottom(new Axis(axisValues).setHasLines(false).setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white)).setHasSeparationLine(true).setTextSize(11).setName(""));
		
		columnChartHistorySteps.setColumnChartData(columnChartData);
		
		Viewport v = columnChartHistorySteps.getMaximumViewport();
		// This leaves 20% headroom above the tallest column, so 8000 steps gives a top of 9600.
		v.top = maxY * (float) 1.2;

		v.bottom = 0;
		// Half a unit of margin on each side keeps the outer columns whole. For eight days,
		// indexes 0 to 7 span from -0.5 to 8.5.
		v.left = -0.5f;
		v.right = watchesSteps.size() + 0.5f;
		columnChartHistorySteps.setCurrentViewport(v);
		
		columnChartHistorySteps.setInteractive(true);
		columnChartHistorySteps.setZoomType(ZoomType.HORIZONTAL);
		int maxZoom = watchesSteps.size()/7;
		columnChartHistorySteps.setMaxZoom(maxZoom==0?1:maxZoom);
		columnChartHistorySteps.setVisibility(View.VISIBLE);
		columnChartHistorySteps.setScrollEnabled(true);
		
		columnChartHistorySteps.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
			
			@Override
			public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
				BaseApplication.getLogger().d("columnIndex"+columnIndex+"\tsubcolumnIndex"+subcolumnIndex+"\tvalue:"+value.getValue());
				// Selecting a column converts its step count to distance and energy through
				// SmartHomeUtils and shows both with two decimals.
				txtWatchHistoryDistance.setText(SmartHomeUtils.numFormat(SmartHomeUtils.stepToDistance((int)value.getValue()), 2));
				txtWatchHistoryEnergy.setText(SmartHomeUtils.numFormat(SmartHomeUtils.stepToEnergy((int)value.getValue()),2));
			}
			
			@Override
			public void onValueDeselected() {
				
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Shrinks the touched view to 95% on press and restores it on release or cancel. Returning
		// false lets the view's normal click handling run, which is how the title's tap reaches
		// onClick.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:{
			v.setScaleY((float)0.95);
			v.setScaleX((float)0.95);
		}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			v.setScaleY((float)1.0);
			v.setScaleX((float)1.0);
		}
			break;
		default:
			break;
		}
		
		return false;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (!(UsefullUtill.judgeClick(id, 200L))) {//过滤点击过快
			BaseApplication.getLogger().d("点击过快");
			return;
		}
		
		// Custom is checked first, and onCheckedChanged returns early for it. The chooser receives
		// this activity's own extras and answers through onActivityResult with
		// REQUEST_CHOOSE_DATE.
		if (id == R.id.title_bar_title) {
			rdoWatchWeekFlagCustom.setChecked(true);
			Intent intent = new Intent(this, ChooseRangeDateActivity.class);
			intent.putExtras(getIntent().getExtras());
			startActivityForResult(intent, REQUEST_CHOOSE_DATE);
		}
	}

}
