/*
 * Shows five wheel pickers (year, month, day, hour, minute) set to the current time. Each wheel
 * carries a mark from 1 to 5, and one shared change listener switches on it to write a formatted
 * preview into the title. Only the year and month wheels have the scroll listener; it runs
 * updateStatus, which replaces the day adapter with one sized to that month. Tapping the choose
 * button formats the same five values and passes them to the ChooseTimeListener, if one is set.
 * init must run before the title setters, because timeTitle is only looked up there.
 */
package com.landalia.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.ipc.R;
import com.landalia.adapter.DateNumericAdapter;
import com.landalia.utils.Utils;
import com.landalia.wheel.widget.OnWheelChangedListener;
import com.landalia.wheel.widget.OnWheelScrollListener;
import com.landalia.wheel.widget.WheelView;

import java.util.Calendar;

public class ChooseTimeDialog extends BaseDialog {
    /**
     * Used to build every DateNumericAdapter, including the replacement day adapters in
     * updateStatus.
     */
    private Context context;
    private WheelView dateYear;
    private WheelView dateMonth;
    private WheelView dateDay;
    private WheelView dateHour;
    private WheelView dateMinute;
    private Button chooseBtn;
    private TextView timeTitle;
    
    /**
     * Stays null until setTimeListener is called; until then the choose button does nothing.
     */
    private ChooseTimeListener timeListener ;
 
    public ChooseTimeDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_choose_device_time);
        init();
    }
    
    public ChooseTimeDialog(Context context,int titleId) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_choose_device_time);
        init();
        // The title is set after init because timeTitle is assigned there.
        timeTitle.setText(titleId);
    }
    
    public ChooseTimeDialog(Context context,String title) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_choose_device_time);
        init();
        timeTitle.setText(title);
    }
    
    private void init() {
    	// Dimming is wrapped so that a failure is ignored and the view lookups below still run.
    	try {
    		WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.5f;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} catch (Exception e) {
			
		}
        timeTitle = (TextView) findViewById(R.id.time_title);
  
       
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
            	// Cancel only closes the dialog; the time listener is not called.
            	dismiss();
            }
            
        });
        
        Calendar calendar = Calendar.getInstance();
        //年
        int curYear = calendar.get(Calendar.YEAR);
        dateYear = (WheelView) findViewById(R.id.date_year);
        DateNumericAdapter yearAdapter = new DateNumericAdapter(context,
                2010, 2036);
        dateYear.setViewAdapter(yearAdapter);
        dateYear.setCurrentItem(curYear-2010);
        // Only the year and month wheels get the scroll listener, because only they change how
        // many days the month has.
        dateYear.addScrollingListener(scrolledListener);
        dateYear.setCyclic(true);
        // The mark is what changedListener's switch reads to tell this wheel from the others.
        dateYear.setMark(1);
        dateYear.addChangingListener(changedListener);
        //月
        int curMonth = calendar.get(Calendar.MONTH)+1;
        dateMonth = (WheelView) findViewById(R.id.date_month);
        DateNumericAdapter monthAdapter = new DateNumericAdapter(context, 1,12);
        dateMonth.setViewAdapter(monthAdapter);
        dateMonth.setCurrentItem(curMonth-1);
        dateMonth.addScrollingListener(scrolledListener);
        dateMonth.setCyclic(true);
        dateMonth.setMark(2);
        dateMonth.addChangingListener(changedListener);
        
        //日
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        dateDay = (WheelView) findViewById(R.id.date_day);
        // The day wheel starts with 31 entries whatever the month; updateStatus only narrows it
        // after the year or month wheel has scrolled.
        DateNumericAdapter dayAdapter = new DateNumericAdapter(context, 1,31);
        dateDay.setViewAdapter(dayAdapter);
        dateDay.setCurrentItem(curDay-1);
        dateDay.addScrollingListener(scrolledListener);
        dateDay.setCyclic(true);
        dateDay.setMark(3);
        dateDay.addChangingListener(changedListener);
        
        //时
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        dateHour = (WheelView) findViewById(R.id.date_hour);
        // The hour and minute adapters start at 0, so the item index is the value itself.
        DateNumericAdapter hourAdapter = new DateNumericAdapter(context, 0,23);
        dateHour.setViewAdapter(hourAdapter);
        dateHour.setCurrentItem(curHour);
        dateHour.setCyclic(true);
        dateHour.setMark(4);
        dateHour.addChangingListener(changedListener);
        
        //分
        int curMin = calendar.get(Calendar.MINUTE);
        dateMinute = (WheelView) findViewById(R.id.date_minute);
        DateNumericAdapter minAdapter = new DateNumericAdapter(context, 0,59);
        dateMinute.setViewAdapter(minAdapter);
        dateMinute.setCurrentItem(curMin);
        dateMinute.setCyclic(true);
        dateMinute.setMark(5);
        dateMinute.addChangingListener(changedListener);
        
        chooseBtn = (Button) findViewById(R.id.choose_btn);
        chooseBtn.setOnClickListener(clickListener);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
    
    private View.OnClickListener clickListener = new View.OnClickListener(){
		public void onClick(View v) {
			if(timeListener != null){
				
				// Month and day add 1 because their adapters start at 1; the year index plus 10
				// equals the year minus 2000, since index 0 is 2010 (index 0 gives 10).
				String selectDate = Utils.convertDeviceTime((dateYear.getCurrentItem()
                        + 10), dateMonth.getCurrentItem() + 1,
                        dateDay.getCurrentItem() + 1,
                        dateHour.getCurrentItem(),dateMinute.getCurrentItem());
				// The dialog stays open after the callback; the caller decides whether to dismiss
				// it.
				timeListener.chooseTime(selectDate);
			}
		}
    	
    };
    
    private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        // Running on both start and finish keeps the day range in step with the year and month
        // during a scroll and after it.
        public void onScrollingStarted(WheelView wheel) {
        	updateStatus();
        }
        public void onScrollingFinished(WheelView wheel) {
        	updateStatus();
        }
    };
    
    /** 滑动的监听事件*/
    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
        	// If the mark is not 1 to 5, this empty string is written to the title.
        	String selectDate = "";
          // The wheel that changed takes its value from newValue; the other four are read from
          // their current items.
          switch (wheel.getMark()) {
		case 1:
			selectDate = Utils.convertDeviceTime(newValue + 10, dateMonth.getCurrentItem() + 1,
					dateDay.getCurrentItem() + 1,dateHour.getCurrentItem(),dateMinute.getCurrentItem());
			break;
		case 2:
			selectDate = Utils.convertDeviceTime((dateYear.getCurrentItem()
                    + 10), newValue+1,
                    dateDay.getCurrentItem() + 1,dateHour.getCurrentItem(),dateMinute.getCurrentItem());
			break;
		case 3:
			selectDate = Utils.convertDeviceTime((dateYear.getCurrentItem()
                    + 10), dateMonth.getCurrentItem() + 1,
                    newValue+1,dateHour.getCurrentItem(),dateMinute.getCurrentItem());
			break;
		case 4:
			selectDate = Utils.convertDeviceTime((dateYear.getCurrentItem()
                    + 10), dateMonth.getCurrentItem() + 1,
                    dateDay.getCurrentItem() + 1,newValue,dateMinute.getCurrentItem());
			break;
		case 5:
			selectDate = Utils.convertDeviceTime((dateYear.getCurrentItem()
                    + 10), dateMonth.getCurrentItem() + 1,
                    dateDay.getCurrentItem() + 1,dateHour.getCurrentItem(),newValue);
			break;
		default:
			break;
          
          }
          timeTitle.setText(selectDate);
        }
    };
    
    private void updateStatus() {
        // Converts the indices back to real values: year index 0 is 2010, and month index 0 is
        // January.
        int year = dateYear.getCurrentItem() + 2010;
        int month = dateMonth.getCurrentItem() + 1;
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                || month == 10 || month == 12) {
            dateDay.setViewAdapter(new DateNumericAdapter(
                    context, 1, 31));
        } else if (month == 2) {
            // Gregorian rule: a century year is a leap year only if it divides by 400, so 2000 is
            // a leap year and 2100 is not; other years need to divide by 4.
            boolean isLeapYear = (year % 100 == 0) ? (year % 400 == 0)
                    : (year % 4 == 0);
            // day is a 0-based index, so index 28 is the 29th.
            int day = dateDay.getCurrentItem();
            if (isLeapYear) {
                // In a leap February, an index above 28 (day 30 or 31) scrolls the wheel before
                // the 29-entry adapter replaces the longer one.
                if (day > 28) {
                    dateDay.scroll(30, 2000);
                }
                dateDay.setViewAdapter(new DateNumericAdapter(
                        context, 1, 29));
            } else {
                // In a common February, any index above 27 (day 29 or later) is handled the same
                // way before the adapter shrinks to 28 entries.
                if (day > 27) {
                    dateDay.scroll(30, 2000);
                }
                dateDay.setViewAdapter(new DateNumericAdapter(
                        context, 1, 28));
            }
        } else {
            // In a 30-day month, only index 30 (day 31) is above 29.
            if (dateDay.getCurrentItem() > 29)
                dateDay.scroll(30, 2000);
            dateDay.setViewAdapter(new DateNumericAdapter(
                   context, 1, 30));
        }
    }
    
    /**
     * Moves all five wheels back to the current time; it does not replace the day adapter itself.
     */
    public void changeTimeWhell(){
        Calendar calendar = Calendar.getInstance();

        int curYear = calendar.get(Calendar.YEAR);
        dateYear.setCurrentItem(curYear-2010);

        int curMonth = calendar.get(Calendar.MONTH)+1;
        dateMonth.setCurrentItem(curMonth - 1);

        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        dateDay.setCurrentItem(curDay - 1);

        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        dateHour.setCurrentItem(curHour);

        int curMin = calendar.get(Calendar.MINUTE);
        dateMinute.setCurrentItem(curMin);    	
    }
    
    
    public void setTimeListener(ChooseTimeListener timeListener){
    	this.timeListener = timeListener;
    }
    
    /**
     * Receives the value that Utils.convertDeviceTime builds from the five wheels when the choose
     * button is tapped.
     */
    public interface ChooseTimeListener{
    	/**
    	 * 
    	 * 选择好时间后，点击确定按钮的回调
    	 * @param date 设备对应的格式日期
    	 */
    	public void chooseTime(String date );
    }

    public void setTimeTitle(int title){
        this.timeTitle.setText(title);
    }

    public void setTimeTitle(String title){
        this.timeTitle.setText(title);
    }
}
