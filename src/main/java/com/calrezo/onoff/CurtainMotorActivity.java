/*
 * Screen for driving one curtain motor sub-device through its gateway. Open, close and pause taps
 * and the slider change the inherited subDevice's MA (opening percentage) on the spot, post
 * MESSAGE_UP_DATA so the handler redraws, and, unless isVirtualDevice is set, queue a command on
 * the single worker thread. A "data-subdevice" broadcast reloads the device from SubDeviceManage
 * and redraws when it names this device. The timer button sends a query, opens TimerActivity, and
 * onActivityResult turns its extras into a schedule command. onCreate must resolve subDevice
 * before any of this runs, and onDestroy stops the worker and unregisters the receiver.
 */
package com.calrezo.onoff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.CurtainControllerSet;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.devicecommon.TimerActivity;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.landalia.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CurtainMotorActivity extends GwBaseActivity
{
		/**
		 * One worker thread runs every outgoing command off the UI thread, one at a time, in the
		 * order they were queued.
		 */
		private ExecutorService executorService = Executors.newSingleThreadExecutor();
		/**
		 * Only the upper thumb is read; its value becomes subDevice's MA and is set back from it
		 * on each redraw.
		 */
		private RangeSeekBar<Number> seekBarLimit;
		
		
		private FrameLayout titleBar;
	    private ImageView titleBarReturn;
	    private TextView titleBarTitle;
	    private MaterialSpinner titleBarTitleSpinner;
	    private TextView subTitleBarTitle;	// 文本描述
	    private ImageView titleBarMore;

	    private ImageView 	titleBarRedpoint;
	    private TextView 	titleTvRight;
	    private ImageView titleBarShare;
	    private ImageView curtaninRight;
	    private ImageView curtaninBg;
	    private View viewNew;
	    /** 打开定时页面 */
	    private static final int REQUEST_TIMER 			= 1000;
	    
	    
	    /**
	     * When called, closes this screen because the device behind it is gone.
	     */
	    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener(){
			@Override
			public void onDeviceDelete() {
				CurtainMotorActivity.this.finish();
			}
	    	};
	    	
        /**
         * Dragging sends nothing; only a finished selection sends a command, so a drag costs one
         * request instead of one per step.
         */
        private RangeSeekBar.OnRangeSeekBarChangeListener<Number> Seekbarlistner = new RangeSeekBar.OnRangeSeekBarChangeListener<Number>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Number minValue, Number maxValue) {
            	
            }

            @Override
            public void onRangeSeekBarValuesSelected(RangeSeekBar<?> bar, Number minValue, Number maxValue,int pressedThumb) 
            {
                // The bar's values must be Integer boxes; any other Number subtype makes this cast
                // throw.
                int data = (Integer) maxValue;
                showHUDProgress();
                if(!isVirtualDevice){
                    sendMa(data);
                }
                // MA is stored locally whether or not a command went out, so a virtual device
                // still shows the new position on the redraw that follows.
                subDevice.setMA( data);
                mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
            }
        };
		/**
		 * Set only in initFilters; onCreate can finish before registering, and onDestroy checks
		 * this so it unregisters only a registered receiver.
		 */
		private boolean isRegisterBroadcast = false;
		
		private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver()
		{
				
			@Override
			public void onReceive(Context context, Intent intent) 
			{
				if (intent == null){return;}
				
				if(intent.getAction().equals("data-subdevice"))
				{	
					BaseApplication.getLogger().i("接收修改状态广播!");
					// The progress dialog is closed for every such broadcast, including ones about
					// other devices.
					dismissHUMProgress();
					if(subDevice == null){return;}
					if(isVirtualDevice){return;}
					
					SubDeviceManage manage = SubDeviceManage.getInstance();
					// Fetches the manager's current copy by device MAC and index. If it no longer
					// exists, the screen closes and a sync-error broadcast is sent.
					SubDevice device = manage.getDevice(subDevice.getDeviceMac(), subDevice.getIndex());
					if (device != null){
						subDevice = device;
					} else {
						finish();
						BaseApplication.sendSubdeviceSyncErrBroadcast();
						return;
					}
					
					String deviceMac = intent.getStringExtra("device-mac");
					String zigbeeMac = intent.getStringExtra("zigbee-mac");
					
					// subDevice has already been swapped for the fresh copy at this point; only
					// the redraw is skipped when the broadcast's MAC or ZigBee MAC differs.
					if(!device.getDeviceMac().equals(deviceMac) || !device.getZigbeeMac().equals(zigbeeMac)){
						BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
						return;
					}
					
					String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
					if(!TextUtils.isEmpty(dataSubDeviceType)){
						BaseApplication.getLogger().d("dataSubDeviceType:" + dataSubDeviceType);
						XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(deviceMac);
						// For a gateway whose type code is 771, updates tagged
						// "data_subdevice_type_se" are dropped without a redraw.
						if(xlinkDevice != null && xlinkDevice.getDeviceType() == 771 && "data_subdevice_type_se".equals(dataSubDeviceType)){
							BaseApplication.getLogger().d("大网关忽略掉se状态更新");
							return;
						}
					}
					mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
				}
			}
		};
	    
		private static final int MESSAGE_UP_DATA 	= 1002;
		/**
		 * Built without an explicit Looper, so it runs on the thread that creates the activity;
		 * every redraw goes through this one message.
		 */
		Handler mHandler = new Handler() {

			public void handleMessage(Message msg) {
				if (msg.what == MESSAGE_UP_DATA) {
					
						dismissHUMProgress();	// 关闭 加载框  
						
						// MA runs from 0 (closed) to 100 (open), the range the open and close
						// buttons write.
						seekBarLimit.setSelectedMaxValue(subDevice.getMA());
						
						// Picks the window picture from MA: 0 gives the closed picture, 100 the
						// open one, and any other value (for example 40) the partial one.
						if (subDevice.getMA() == 0){
							curtaninRight.setImageResource(R.drawable.curtanin_window_close);
						} else if (subDevice.getMA() == 100){
							curtaninRight.setImageResource(R.drawable.curtanin_window_open);
						} else {
							curtaninRight.setImageResource(R.drawable.curtanin_window_other);
						}
						
						Calendar c = Calendar.getInstance(); 
						int hour = c.get(Calendar.HOUR_OF_DAY);
						// Night background from 19:00 to 23:59; hours 0 to 18, including 18:59,
						// use the day background.
						if (hour > 18){
							curtaninBg.setImageResource(R.drawable.curtanin_night_bg);
						} else {
							curtaninBg.setImageResource(R.drawable.curtanin_dry_bg);
						}
					}
				
				super.handleMessage(msg);
			}

		};
	

	@Override
	public void onClickListener(View view) 
	{
		if(view.getId() ==  R.id.btn_timer) {	// 设置定时
			// Virtual and offline devices get a tip and never reach the timer screen.
			if(isVirtualDevice)
			{
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
				return;
			}
			   
			if(!subDevice.isOnlineStatus()){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),
						getResources().getString(R.string.device_offline_operation_failed),2, null);
				return;
			}
			
			// Queries the device's current data before the timer screen opens.
			getData();
			
			Intent intent = new Intent(this, TimerActivity.class);
			if (subDevice != null){
				// The current schedule goes to TimerActivity under these keys, and its result
				// comes back in onActivityResult under different keys.
				Bundle b = new Bundle();
				b.putInt("deviceType", subDevice.getDeviceType());
				b.putString("device-mac", subDevice.getDeviceMac());
				b.putString("zigbee-mac", subDevice.getZigbeeMac());
				b.putInt("wf", subDevice.getWf());
				b.putInt("sh", subDevice.getSh());
				b.putInt("sm", subDevice.getSm());
				b.putInt("eh", subDevice.getEh());
				b.putInt("em", subDevice.getEm());
				
				b.putInt("smm", subDevice.getMm());	
				b.putInt("sdd", subDevice.getDd());
				b.putInt("emm", subDevice.getEmm());
				b.putInt("edd", subDevice.getEdd());
				intent.putExtras(b);
			}
			startActivityForResult(intent, REQUEST_TIMER);
		 } else if(view.getId() ==  R.id.title_bar_return){
			 finish();
		 } else if(view.getId() ==  R.id.title_bar_more){
				// 判断是否是虚拟设备
				if(isVirtualDevice)
				{
					XlinkUtils.shortTips(BaseApplication.getMyApplication(),BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
					return;
				}
				startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", getIntent().getExtras());
		 } else{
		 
			// Any other clicked view lands here. Open sets MA to 100, close sets it to 0, and
			// pause sends Onoff1 = 2 with MA left unchanged; an unknown view sends an empty set.
			showHUDProgress();
			CurtainControllerSet set = new CurtainControllerSet();
	
			if(view.getId() == R.id.btn_open) {
					set.setOnoff1(1);			// 开
					subDevice.setMA(100);
			} else if(view.getId() == R.id.btn_close) {
					set.setOnoff1(0);			// 关
					subDevice.setMA(0);
			} else if(view.getId() == R.id.btn_pause) {
					set.setOnoff1(2);			// 暂停
			}
		
			// The redraw is posted before the command is queued, so the screen shows the requested
			// state before the device confirms it.
			mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
			if(!isVirtualDevice){
				sendCurtainControllerSet(set);
			}
		 }
	}
	

	private void getData()
	{
				List<String> list = new ArrayList<String>();
				// Placeholders are replaced in order: y1, then y2, then index. With y1 = 3, y2 = 5
				// and index 2 the result is "2.1.1.0.3.5.2.32".
				String limit = "2.1.1.0.y1.y2.index.32";
				String limit1 = "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType());
				String limit2 = "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType());
				String limit3 = "" + subDevice.getIndex();
				
				limit = limit.replace("y1", limit1);
				limit = limit.replace("y2", limit2);
				limit = limit.replace("index", limit3);
				
				list.add(limit);
				
				// The single-path list is wrapped with a fresh sequence number from
				// SmartPlug.mgetSN() and sent through the base sendData.
				String OIDdata = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, list);
				BaseApplication.getLogger().json(OIDdata);
				sendData(OIDdata);
	}
	
	
	private void initFilters()
	{
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("data-subdevice");
		// Flag is set before registering so that onDestroy knows to unregister.
		isRegisterBroadcast = true;
		registerReceiver(myBroadcastReceiver,mFilter);
	}
	
	/**
	 * 设置窗帘属性
	 * @param curtainControllerSet 窗帘属性
	 */
	private void sendCurtainControllerSet(final CurtainControllerSet curtainControllerSet) {
		// subDevice is read when the task runs, not when it is queued, so a receiver swap in
		// between changes which copy supplies type and index.
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				String OIDdata = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
						 CalrezoCom.getCurtainMotor(curtainControllerSet));
				BaseApplication.getLogger().json(OIDdata);
				sendData(OIDdata, null);
			}
		});
	}
	
	/**
	 * 设置窗帘开关度
	 * @param MA 窗帘开关度
	 */
	private void sendMa(final int MA) {
		// Builds a set carrying only MA, so the slider changes the position without touching
		// on/off or schedule fields.
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				CurtainControllerSet curtainControllerSet = new CurtainControllerSet();
				curtainControllerSet.setMA(MA);
				
				String OIDdata = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
						 CalrezoCom.getCurtainMotor(curtainControllerSet));
				BaseApplication.getLogger().json(OIDdata);
				sendData(OIDdata, null);
			}
		});
	}
	
	/** 
	 *  服务器返回 数据
	 */
	@Override
	public void deviceData(String jsonStr) 
	{
		// Any server reply only closes the progress dialog; screen state changes arrive through
		// the broadcast receiver.
		dismissHUMProgress();
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
       // Only a RESULT_OK reply to REQUEST_TIMER is handled; super is called for every result
       // anyway.
       if (resultCode == RESULT_OK){         
			switch (requestCode) 
			{
				case REQUEST_TIMER: 
				{					
					// Extract the result from the returned Intent
					Bundle b = data.getExtras();
					if(b != null)
					{
						// "weekFalg" is spelled this way in the key and must match the one
						// TimerActivity writes.
						int flag = b.getInt("weekFalg");
						
						int sh  = b.getInt("startH");
						int sm  = b.getInt("startM");
						
						int smm = b.getInt("startMM");
						int sdd = b.getInt("startDD");
	
						int eh  = b.getInt("endH");
						int em  = b.getInt("endM");
						
						int emm = b.getInt("endMM");
						int edd = b.getInt("endDD");
						
						
						CurtainControllerSet set = new CurtainControllerSet();
						
						// Both time lists follow the same order: the MM value, the DD value, then
						// hour, then minute, e.g. startMM 3, startDD 15, startH 8, startM 30 gives
						// [3, 15, 8, 30].
						List<Integer> timeSwitch = new ArrayList<Integer>();
						timeSwitch.add(smm);
						timeSwitch.add(sdd);
						timeSwitch.add(sh);
						timeSwitch.add(sm);
						set.setTS(timeSwitch);
						
						
						List<Integer> timeEnd = new ArrayList<Integer>();
						timeEnd.add(emm);
						timeEnd.add(edd);
						timeEnd.add(eh);
						timeEnd.add(em);
						
						set.setTE(timeEnd);
						set.setWf(flag);
						
						int sn = SmartPlug.mgetSN();
						// The sequence number is kept in cmdSn and reused for this request rather
						// than drawing a new one inside setSubData.
						cmdSn = sn + "";
						String OIDdata = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
								 CalrezoCom.getCurtainMotor(set));
						BaseApplication.getLogger().json(OIDdata);
						
						sendData(OIDdata, null);
						// Shown after the command is sent; closed by deviceData, the broadcast
						// receiver, or a redraw.
						showHUDProgress();
					}
					break;
				}
			}
        }
        super.onActivityResult(requestCode, resultCode, data);
 }
	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onoff_activity_curtain_motor);
		
		// subDevice must already be set before this screen builds its views; without it the screen
		// closes and a sync-error broadcast goes out.
		if(subDevice == null){
			finish();
			BaseApplication.sendSubdeviceSyncErrBroadcast();
			return;
		}
		
		// For type 31 the device is looked up again using getZX() as the index, and the assignment
		// inside the condition replaces subDevice; a failed lookup closes the screen.
		if (subDevice.getDeviceType() == 31
				&& (subDevice = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getZX())) == null) {
			finish();
			BaseApplication.sendSubdeviceSyncErrBroadcast();
			return;
		}
		
		StatusBarUtil.setTranslucent(this, 50);
		XlinkUtils.StatusBarLightMode(this);
		
        findViewById(R.id.btn_open).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this); 
        findViewById(R.id.btn_pause).setOnClickListener(this); 
        findViewById(R.id.btn_timer).setOnClickListener(this); 
        seekBarLimit  = (RangeSeekBar<Number>)findViewById(R.id.seekBar_Limit);
        
		titleBar = (FrameLayout) findViewById(R.id.title_bar);
		titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
		titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
		titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
		subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
		titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
		titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
		titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
		titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
		curtaninRight  =(ImageView) findViewById(R.id.curtanin_right);
		curtaninBg = (ImageView) findViewById(R.id.curtanin_bg);
		viewNew = findViewById(R.id.title_bar_new);
		
		titleBarReturn.setOnClickListener(this);
		titleBarMore.setVisibility(View.VISIBLE);
		titleBarMore.setOnClickListener(this);
		titleBarShare.setVisibility(View.GONE);
		titleBarTitle.setText(subDevice.getDeviceName());
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        
        seekBarLimit.setType(1);
        seekBarLimit.setIsNeedTopText(1);
        seekBarLimit.setOnRangeSeekBarChangeListener(Seekbarlistner);
        
        // Registered only after every view is bound, because a broadcast triggers a redraw that
        // uses seekBarLimit and the curtain images.
        initFilters();
        
        // 刷新一次界面
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
    }
    
	@Override
	protected void onDestroy() {
		// shutdown lets queued commands finish but refuses new ones, so nothing sends after the
		// screen is gone.
		if (executorService != null && !executorService.isShutdown()) {
			executorService.shutdown();
		}
		
		if(isRegisterBroadcast)
		{
			unregisterReceiver(myBroadcastReceiver);
		}
		super.onDestroy();
	}
    
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Each return to the foreground reloads the title and the new marker from the current
		// subDevice, which the receiver may have replaced.
		if(subDevice != null){
        	 titleBarTitle.setText(subDevice.getDeviceName());	
		
			if(viewNew != null)
			{
				viewNew.setVisibility(subDevice.isNews()?View.VISIBLE:View.GONE);
			}
        }
	}
}
