/*
 * Lets the user view and change a connected detector's temperature and humidity alarm limits, and
 * whether each of the four limits is enabled. On resume it sends two query commands built by
 * AirDetector. deviceData parses the replies into the eight threshold fields and posts a message
 * so mHandler refreshes the labels and toggles. Toggles and pickers change those same fields and
 * immediately send a set command carrying both limits and both flags of that pair. A reply holding
 * an integer then makes the handler dismiss the progress and show a success or failure tip. User
 * actions are refused with a tip while the device state is 0.
 */
package com.calrezo.air;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.AirDetector;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.ThemeUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 温湿度报警阈值设置界面
 */
public class AirTHPAlarmActivity extends GwBaseActivity {

	private ImageView btnback,btnok,titleBarShare;
	private TextView title;
	private RelativeLayout setLayout;
	/**
	 * Filled only by initTheme; setlayout here and setLayout above are looked up from the same
	 * layout id.
	 */
	private RelativeLayout themetable,setlayout;
	private RelativeLayout btnTempUp,btnTempLow,btnHumUp,btnHumLow;
	private ToggleButton tempUpTogb,tempLowTogb,humUpTogb,humLowTogb;
	private TextView tTempUp,tTempLow,tHumUp,tHumLow;
	/**
	 * Rebuilt each time a picker opens, so only the most recent picker is held.
	 */
	private OptionsPickerView pvOptions;
	//报警设置
	private int t_ckup=65;//温度上限报警
	private int t_cklow=-40;//温度下限报警
	private int h_ckup=99;//湿度上限报警
	private int h_cklow=1;//湿度下限报警
	/**
	 * Flags hold whatever integer the device sent; the handler shows any nonzero value as an
	 * enabled toggle and the code writes back only 0 or 1.
	 */
	private int ist_ckvalid_up;//温度上限报警是否有效
	private int ist_ckvalid_low;//温度下限报警是否有效
	private int ish_ckvalid_up;//湿度上限报警是否有效
	private int ish_ckvalid_low;//湿度下限报警是否有效

	
	/**
	 * Message codes understood by mHandler; onDestroy removes each of them from the queue.
	 */
	private static final int MSG_INIT_ALARM_SETTING_DATA=10000;
	private static final int MSG_DISMISS_HUMPROGRESS=10001;
	private static final int MSG_SETTING_ALARM_SUCCEED=10002;
	private static final int MSG_SETTING_ALARM_FAIL=10003;
	
	/**
	 * 消息处理
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// View changes caused by deviceData go through these messages instead of being made
			// inline. The init case copies all eight fields to the labels and toggles at once, so
			// both pairs are redrawn even when only one reply arrived.
			switch (msg.what) {
			case MSG_INIT_ALARM_SETTING_DATA:
				tTempUp.setText(" :"+t_ckup);
				tTempLow.setText(" :"+t_cklow);
				tHumUp.setText(" :"+h_ckup);
				tHumLow.setText(" :"+h_cklow);
				if(ist_ckvalid_up!=0)
					tempUpTogb.setToggleOn();
				else 
					tempUpTogb.setToggleOff();
				if(ish_ckvalid_up!=0)
					humUpTogb.setToggleOn();
				else 
					humUpTogb.setToggleOff();
				
				if(ist_ckvalid_low!=0)
					tempLowTogb.setToggleOn();
				else 
					tempLowTogb.setToggleOff();
				if(ish_ckvalid_low!=0)
					humLowTogb.setToggleOn();
				else 
					humLowTogb.setToggleOff();
				
				break;
			case MSG_DISMISS_HUMPROGRESS:
				dismissHUMProgress();
				break;
			case MSG_SETTING_ALARM_SUCCEED:
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getString(R.string.alarm_setting_modify_succeed), 1, null);
				break;
			case MSG_SETTING_ALARM_FAIL:
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getString(R.string.alarm_setting_modify_fail), 2, null);
				break;
			}

			super.handleMessage(msg);
		}

	};
	
	
	/**
	 * Wires click handling and the four toggles; it needs initView to have run first because it
	 * uses the views found there.
	 */
	private void initEven() {
		
		// The four rows report clicks to this activity, where onClickListener picks the matching
		// picker.
		btnTempUp.setOnClickListener(this);
		btnTempLow.setOnClickListener(this);
		btnHumUp.setOnClickListener(this);
		btnHumLow.setOnClickListener(this);
		
		btnback.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v){
				AirTHPAlarmActivity.this.finish();
			}
		});
		// The title bar's extra buttons are hidden on this screen.
		btnok.setVisibility(View.GONE);
		titleBarShare.setVisibility(View.GONE);
		title.setText(getResources().getString(R.string.temphumalarmset));
		
		// Each toggle listener follows one pattern: refuse while offline, otherwise store the new
		// flag and send the whole pair.
		tempUpTogb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(View v, boolean on) {
				if(device.getDeviceState() == 0){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed), 2, null);
				// The switch has already moved visually but nothing was sent, so it is put back to
				// the stored flag.
				if(ist_ckvalid_up!=0) tempUpTogb.setToggleOn(); else tempUpTogb.setToggleOff();
				return ;
				}

				ist_ckvalid_up=on?1:0;
				// The set command carries both limits and both flags, so the unchanged half is
				// resent with its current values. Limits go out times 100, e.g. 30 becomes 3000.
				String jsonCmdSetTempAlarmSetting=AirDetector.setAirSettingTempAlarmStting(BaseApplication.getMyApplication().getUserInfo().getId()+"",BaseApplication.getMyApplication().getUserInfo().getNickname(),t_ckup*100,t_cklow*100,ist_ckvalid_up,ist_ckvalid_low);
				BaseApplication.getLogger().v("jsonCmdSetTempAlarmSetting:"+jsonCmdSetTempAlarmSetting);
				sendData(jsonCmdSetTempAlarmSetting);
				// The progress stays up until deviceData sees a reply under either key.
				showHUDProgress();
				
			}
		});
		tempLowTogb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(View v, boolean on) {
				if(device.getDeviceState() == 0){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed), 2, null);
				if(ist_ckvalid_low!=0) tempLowTogb.setToggleOn(); else tempLowTogb.setToggleOff();
				return ;
				}

				ist_ckvalid_low=on?1:0;
				String jsonCmdSetTempAlarmSetting=AirDetector.setAirSettingTempAlarmStting(BaseApplication.getMyApplication().getUserInfo().getId()+"",BaseApplication.getMyApplication().getUserInfo().getNickname(),t_ckup*100,t_cklow*100,ist_ckvalid_up,ist_ckvalid_low);
				BaseApplication.getLogger().v("jsonCmdSetTempAlarmSetting:"+jsonCmdSetTempAlarmSetting);
				sendData(jsonCmdSetTempAlarmSetting);
				showHUDProgress();
				
			}
		});
		// Humidity counterpart of the temperature toggles, sending h_ckup and h_cklow together
		// with both humidity flags.
		humUpTogb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(View v, boolean on) {
				if(device.getDeviceState() == 0){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed), 2, null);
				if(ish_ckvalid_up!=0) humUpTogb.setToggleOn(); else humUpTogb.setToggleOff();
				return ;
				}

				ish_ckvalid_up=on?1:0;
				String jsonCmdSetHumidityAlarmSetting=AirDetector.setAirSettingHumidityAlarmStting(BaseApplication.getMyApplication().getUserInfo().getId()+"",BaseApplication.getMyApplication().getUserInfo().getNickname(),h_ckup*100,h_cklow*100,ish_ckvalid_up,ish_ckvalid_low);
				BaseApplication.getLogger().v("jsonCmdSetHumidityAlarmSetting:"+jsonCmdSetHumidityAlarmSetting);
				sendData(jsonCmdSetHumidityAlarmSetting);
				showHUDProgress();
				
			}
		});
		humLowTogb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(View v, boolean on) {
				if(device.getDeviceState() == 0){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed), 2, null);
				if(ish_ckvalid_low!=0) humLowTogb.setToggleOn(); else humLowTogb.setToggleOff();
				return ;
				}

				ish_ckvalid_low=on?1:0;
				String jsonCmdSetHumidityAlarmSetting=AirDetector.setAirSettingHumidityAlarmStting(BaseApplication.getMyApplication().getUserInfo().getId()+"",BaseApplication.getMyApplication().getUserInfo().getNickname(),h_ckup*100,h_cklow*100,ish_ckvalid_up,ish_ckvalid_low);
				BaseApplication.getLogger().v("jsonCmdSetHumidityAlarmSetting:"+jsonCmdSetHumidityAlarmSetting);
				sendData(jsonCmdSetHumidityAlarmSetting);
				showHUDProgress();
				
			}
		});
	}

	/**
	 * Paints the two layouts and the status bar tint with the current theme colour.
	 */
	private void initTheme() {
		themetable = (RelativeLayout) this.findViewById(R.id.theme_table);
		setlayout = (RelativeLayout) this.findViewById(R.id.set_layout);
		
		ThemeUtils.Theme currentTheme = ThemeUtils.getCurrentTheme(AirTHPAlarmActivity.this);
		themetable.setBackgroundColor(getResources().getColor(ThemeUtils.changeTheme(currentTheme)));
		setlayout.setBackgroundColor(getResources().getColor(ThemeUtils.changeTheme(currentTheme)));

		// The translucent status flag exists from API 19; earlier versions only get the tint.
		if (Build.VERSION.SDK_INT >= 19) {

			setTranslucentStatus(true);

		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(ThemeUtils.changeTheme(currentTheme));

	}

	/**
	 * Looks up every view used elsewhere, so it must follow setContentView, as onCreate arranges.
	 */
	private void initView() {

		setLayout=(RelativeLayout) findViewById(R.id.set_layout);

		btnTempUp=(RelativeLayout) findViewById(R.id.btn_temp_up);
		tempUpTogb=(ToggleButton) findViewById(R.id.temp_up_togb);
		tTempUp=(TextView) findViewById(R.id.t_temp_up);

		btnTempLow=(RelativeLayout) findViewById(R.id.btn_temp_low);
		tempLowTogb=(ToggleButton) findViewById(R.id.temp_low_togb);
		tTempLow=(TextView) findViewById(R.id.t_temp_low);

		btnHumUp=(RelativeLayout) findViewById(R.id.btn_hum_up);
		humUpTogb=(ToggleButton) findViewById(R.id.hum_up_togb);
		tHumUp=(TextView) findViewById(R.id.t_hum_up);

		btnHumLow=(RelativeLayout) findViewById(R.id.btn_hum_low);
		humLowTogb=(ToggleButton) findViewById(R.id.hum_low_togb);
		tHumLow=(TextView) findViewById(R.id.t_hum_low);

		title=(TextView) findViewById(R.id.title_bar_title);
		titleBarShare=(ImageView)findViewById(R.id.title_bar_share);
		btnback = (ImageView)findViewById(R.id.title_bar_return);
		btnok = (ImageView) findViewById(R.id.title_bar_more);

	}
	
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
	 * Opens a one-column humidity picker whose range keeps the edited limit on its own side of the
	 * other limit. On confirmation it stores the choice, enables that alarm and sends the humidity
	 * set command.
	 */
	private void showH(final boolean isup,int ckup,int cklow,String title) {
		/*******************************/
		//选项1
		ArrayList<String> options1Items_01;
		// With cklow 0 and ckup 100 the list is 1..99. Otherwise an upper limit ranges from
		// cklow+1 to 99 and a lower limit from 1 to ckup-1, e.g. a lower limit of 20 gives an
		// upper list of 21..99.
		if(cklow==0&&ckup==100){
			options1Items_01 = new ArrayList<String>();
			for (int i = 1; i < 100; i++) {
				options1Items_01.add(i+"");
			}
		}else{
			if(isup){
				options1Items_01 = new ArrayList<String>();
				for (int i = cklow+1; i < 100; i++) {
					options1Items_01.add(i+"");
				}
			}else{
				options1Items_01 = new ArrayList<String>();
				for (int i = 1; i < ckup; i++) {
					options1Items_01.add(i+"");
				}
			}
		}
		// A final reference so the anonymous listener can read the list.
		final ArrayList<String> options2Items_01 = options1Items_01;
		pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int option3,View v) {
				// options1 indexes the list built above, so the chosen text is also the number
				// that gets stored.
				String opt1tx = options2Items_01.get(options1);

				if(isup){
					tHumUp.setText(" :"+opt1tx);
					h_ckup=Integer.parseInt(opt1tx);
					// Choosing a value turns that alarm on even if its toggle was off.
					ish_ckvalid_up=1;
					humUpTogb.setToggleOn();
				}else{
					tHumLow.setText(" :"+opt1tx);
					h_cklow=Integer.parseInt(opt1tx);
					ish_ckvalid_low=1;
					humLowTogb.setToggleOn();
				}

				String jsonCmdSetHumidityAlarmSetting=AirDetector.setAirSettingHumidityAlarmStting(BaseApplication.getMyApplication().getUserInfo().getId()+"",BaseApplication.getMyApplication().getUserInfo().getNickname(),h_ckup*100,h_cklow*100,ish_ckvalid_up,ish_ckvalid_low);
				BaseApplication.getLogger().v("jsonCmdSetHumidityAlarmSetting:"+jsonCmdSetHumidityAlarmSetting);
				sendData(jsonCmdSetHumidityAlarmSetting);
				showHUDProgress();
			}
		}).setLabels(getResources().getString(R.string.hCompany), getResources().getString(R.string.hCompany), getResources().getString(R.string.hCompany))
		.setTitleText(title)
		.setCyclic(true, true, true)
		.build();
		pvOptions.setPicker(options1Items_01);//一级选择器
		// Preselects the current value. The upper list starts at cklow+1, so index ckup-cklow-1
		// holds ckup: limits 20 and 60 give index 39, value 60. The lower list starts at 1, so
		// index cklow-1 holds cklow. Math.min and Math.max keep the index inside the list.
		if(isup)
			pvOptions.setSelectOptions(Math.min(ckup-cklow-1, options1Items_01.size()-1));
		else
			pvOptions.setSelectOptions(Math.max(cklow-1, 0));
		pvOptions.show();
	}

	/**
	 * Temperature version of showH, with a range of -40 to 65 and the temperature fields and
	 * command.
	 */
	private void showT(final boolean isup,int ckup,int cklow,String title) {
		/*******************************/
		//选项1
		ArrayList<String> options1Items_01;
		// At the defaults -40 and 65 the list covers -40..65, 106 entries. Otherwise an upper
		// limit runs from cklow+1 to 65 and a lower limit from -40 to ckup-1.
		if(cklow==-40&&ckup==65){
			options1Items_01 = new ArrayList<String>();
			for (int i = -40; i < 66; i++) {
				options1Items_01.add(i+"");
			}
		}else{
			if(isup){
				options1Items_01 = new ArrayList<String>();
				for (int i = cklow+1; i < 66; i++) {
					options1Items_01.add(i+"");
				}
			}else{
				options1Items_01 = new ArrayList<String>();
				for (int i = -40; i < ckup; i++) {
					options1Items_01.add(i+"");
				}
			}
			
		}
		final ArrayList<String> options2Items_01 = options1Items_01;
		pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int option3,View v) {
				String opt1tx = options2Items_01.get(options1);
				
				if(isup){
					tTempUp.setText(" :"+opt1tx);
					t_ckup=Integer.parseInt(opt1tx);
					ist_ckvalid_up=1;
					tempUpTogb.setToggleOn();
				}else{
					tTempLow.setText(" :"+opt1tx);
					t_cklow=Integer.parseInt(opt1tx);
					ist_ckvalid_low=1;
					tempLowTogb.setToggleOn();
				}
				
				String jsonCmdSetTempAlarmSetting=AirDetector.setAirSettingTempAlarmStting(BaseApplication.getMyApplication().getUserInfo().getId()+"",BaseApplication.getMyApplication().getUserInfo().getNickname(),t_ckup*100,t_cklow*100,ist_ckvalid_up,ist_ckvalid_low);
				BaseApplication.getLogger().v("jsonCmdSetTempAlarmSetting:"+jsonCmdSetTempAlarmSetting);
				sendData(jsonCmdSetTempAlarmSetting);
				showHUDProgress();
			}
		}).setTitleText(title)
		.setCyclic(true, true, true)
		.setLabels(getResources().getString(R.string.cCompany), getResources().getString(R.string.cCompany), getResources().getString(R.string.cCompany))
		.build();
		pvOptions.setPicker(options1Items_01);//一级选择器
		// The index matches the lists. In the full list ckup+40 is the position, so 65 gives 105,
		// the last entry. In the upper list it is ckup-cklow-1. The lower list starts at -40, so
		// cklow+40 holds cklow, e.g. -10 gives 30.
		if(isup)
			pvOptions.setSelectOptions(cklow==-40&&ckup==65 ? ckup+40 : ckup-cklow-1);
		else
			pvOptions.setSelectOptions(cklow+40);
		pvOptions.show();
	}


	@Override
	public void deviceData(String dataString) {

		BaseApplication.getLogger().e("dataString:"+dataString);
		// Empty or null data is ignored without touching the progress.
		if (TextUtils.isEmpty(dataString)) {
			return;
		}

		try {
			JSONObject rootJSONObject=new JSONObject(dataString);
			if(rootJSONObject.has("PL")){
				JSONObject dataJSONObject=rootJSONObject.getJSONObject("PL");
				//应答获取温度阈值设置
				if(dataJSONObject.has("2.1.1.255.5.13")){
					// The progress is dismissed before the reply is told apart, so it closes for
					// both kinds of answer.
					mHandler.sendEmptyMessage(MSG_DISMISS_HUMPROGRESS);
					try {
						// getInt succeeds only for a set reply: 1 means success and anything else
						// failure. The return skips the humidity key in the same message.
						int tmp=dataJSONObject.getInt("2.1.1.255.5.13");
						if(tmp==1)
							mHandler.sendEmptyMessage(MSG_SETTING_ALARM_SUCCEED);
						else 
							mHandler.sendEmptyMessage(MSG_SETTING_ALARM_FAIL);
						return;
					} catch (Exception e) {
						// Reached when the value is not an integer, so it is read as a query
						// reply. Values arrive times 100 and integer division drops the fraction,
						// e.g. 2550 becomes 25. Fields missing from the reply keep their current
						// values.
						JSONObject ilightjJsonObject=dataJSONObject.getJSONObject("2.1.1.255.5.13");
						
						if(ilightjJsonObject.has("t_ckup"))
							t_ckup=ilightjJsonObject.getInt("t_ckup")/100;
						if(ilightjJsonObject.has("t_cklow"))
							t_cklow=ilightjJsonObject.getInt("t_cklow")/100;
						if(ilightjJsonObject.has("t_ckvalid_up"))
							ist_ckvalid_up=ilightjJsonObject.getInt("t_ckvalid_up");
						if(ilightjJsonObject.has("t_ckvalid_low"))
							ist_ckvalid_low=ilightjJsonObject.getInt("t_ckvalid_low");

						mHandler.sendEmptyMessage(MSG_INIT_ALARM_SETTING_DATA);

					}
				}
				//应答获取湿度阈值设置
				if(dataJSONObject.has("2.1.1.255.5.12")){
					mHandler.sendEmptyMessage(MSG_DISMISS_HUMPROGRESS);
					try {
						int tmp=dataJSONObject.getInt("2.1.1.255.5.12");
						if(tmp==1)
							mHandler.sendEmptyMessage(MSG_SETTING_ALARM_SUCCEED);
						else 
							mHandler.sendEmptyMessage(MSG_SETTING_ALARM_FAIL);
						return;
					} catch (Exception e) {
						// Same query handling for the humidity fields, with the same division by
						// 100.
						JSONObject ilightjJsonObject=dataJSONObject.getJSONObject("2.1.1.255.5.12");
						if(ilightjJsonObject.has("h_ckup"))
							h_ckup=ilightjJsonObject.getInt("h_ckup")/100;
						if(ilightjJsonObject.has("h_cklow"))
							h_cklow=ilightjJsonObject.getInt("h_cklow")/100;
						if(ilightjJsonObject.has("h_ckvalid_up"))
							ish_ckvalid_up=ilightjJsonObject.getInt("h_ckvalid_up");
						if(ilightjJsonObject.has("h_ckvalid_low"))
							ish_ckvalid_low=ilightjJsonObject.getInt("h_ckvalid_low");

						mHandler.sendEmptyMessage(MSG_INIT_ALARM_SETTING_DATA);


					}
				}


			}
		} catch (Exception e) {
			// Malformed JSON, including a value that is neither an integer nor an object, ends
			// here and is only logged.
			BaseApplication.getLogger().e(e);
		}
	}

	@Override
	public void onClickListener(View v) {
		// Opens the picker for the clicked row and passes both current limits so the offered range
		// cannot cross the other limit. While offline only a tip is shown.
		if(v.getId()==R.id.btn_temp_up){
			if(device.getDeviceState() == 0){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed), 2, null);
				return ;
				}
			// The picker title is the "choose" text, then the quantity, then an arrow for upper or
			// lower.
			showT(true,t_ckup,t_cklow,getResources().getString(R.string.Choice)+getResources().getString(R.string.title_temp)+"↑");
		}
		if(v.getId()==R.id.btn_temp_low){
			if(device.getDeviceState() == 0){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed), 2, null);
				return ;
				}
			showT(false,t_ckup,t_cklow,getResources().getString(R.string.Choice)+getResources().getString(R.string.title_temp)+"↓");
		}
		if(v.getId()==R.id.btn_hum_up){
			if(device.getDeviceState() == 0){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed), 2, null);
				return ;
				}
			showH(true,h_ckup,h_cklow,getResources().getString(R.string.Choice)+getResources().getString(R.string.title_hum)+"↑");
		}
		if(v.getId()==R.id.btn_hum_low){
			if(device.getDeviceState() == 0){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(),getResources().getString(R.string.device_offline_operation_failed), 2, null);
				return ;
				}
			showH(false,h_ckup,h_cklow,getResources().getString(R.string.Choice)+getResources().getString(R.string.title_hum)+"↓");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_airthpalarm);
		
		// Sets a translucent status bar and light status bar mode before the views are wired.
		StatusBarUtil.setTranslucent(AirTHPAlarmActivity.this, 50);
		XlinkUtils.StatusBarLightMode(AirTHPAlarmActivity.this);

		// initView must come before initEven, which uses the views it finds.
		initView();
		initEven();


	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears queued messages so handleMessage does not update views after the activity is
		// gone.
		mHandler.removeMessages(MSG_INIT_ALARM_SETTING_DATA);
		mHandler.removeMessages(MSG_DISMISS_HUMPROGRESS);
		mHandler.removeMessages(MSG_SETTING_ALARM_SUCCEED);
		mHandler.removeMessages(MSG_SETTING_ALARM_FAIL);
	}

	@Override
	protected void onResume() {
		super.onResume();
		

		// Both settings are queried each time the screen comes to the foreground, so the labels
		// show the device's values rather than the last local choice.
		String jsonCmdGetTempAlarmSetting=AirDetector.getAirSettingTempAlarmStting(BaseApplication.getMyApplication().getUserInfo().getId()+"",BaseApplication.getMyApplication().getUserInfo().getNickname());
		BaseApplication.getLogger().v("jsonCmdGetTempAlarmSetting:"+jsonCmdGetTempAlarmSetting);
		sendData(jsonCmdGetTempAlarmSetting);
		
		
		String jsonCmdGetHumidityAlarmSetting=AirDetector.getAirSettingHumidityAlarmStting(BaseApplication.getMyApplication().getUserInfo().getId()+"",BaseApplication.getMyApplication().getUserInfo().getNickname());
        BaseApplication.getLogger().v("jsonCmdGetHumidityAlarmSetting:"+jsonCmdGetHumidityAlarmSetting);
        sendData(jsonCmdGetHumidityAlarmSetting);
        // One progress covers both queries, and the first reply under either key dismisses it.
        showHUDProgress();
	}
}
