/*
 * Drives a four-way light sub-device. A radio group picks one way or all ways; the user can then
 * switch it, set its brightness, pick one of ten palette colours or set its timer. Each action
 * fills a four-slot FourLightSet list where -1 leaves a way unchanged, wraps it with
 * CalrezoCom.setSubData and sends it. For a virtual device it instead writes the change into
 * subDevice and refreshes after 300 ms. State comes back through the "data-subdevice" broadcast,
 * which posts UP_DATA to myHandler; the handler redraws from subDevice's on/off flags and its CWL
 * and LEL JSON arrays, so views must be bound before either runs.
 */
package com.calrezo.rgb;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.skydoves.ElasticAction;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.FourLightSet;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerSwatch;
import com.calrezo.widget.holocolorpicker.ColorPickerView;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.calrezo.widget.holocolorpicker.SVBar;
import com.calrezo.widget.holocolorpicker.SaturationBar;
import com.calrezo.widget.holocolorpicker.ValueBar;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 彩光灯
 *
 */
public class FourLightControlActivity extends GwBaseActivity implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnTouchListener, ToggleButton.OnToggleChanged, ColorPickerSwatch.OnColorSelectedListener,
		OpacityBar.OnOpacitySelectedListener {
	/**
	 * Picks which way the controls act on; its checked id is read on every action and refresh, and
	 * rdoallwaylightcontrol applies one value to all four ways at once.
	 */
	private RadioGroup rgpFourLightControl;
	private RadioButton rdoFirstWayControl;
	private RadioButton rdoSecondWayControl;
	private RadioButton rdoThirdWayControl;
	private RadioButton rdoFourthWayControl;
	private RadioButton rdoallwaylightcontrol;
	
	/**
	 * The label forwards its clicks to the toggle, which switches all four ways together; both are
	 * shown only while all ways is checked.
	 */
	private TextView txtAllOnOff;
	private ToggleButton toggleAllOnOff;
	
	/**
	 * Per-way switch button; its top icon is tinted by setlightOnOffState to show the checked
	 * way's state, and it is hidden while all ways is checked.
	 */
	private TextView txtRgbOnOff;
	private TextView txtRgbTiming;
	private TextView txtRgbCountDownTiming;
	private TextView txtRgbOnOffState;
	
	/**
	 * Brightness shortcuts: clicks act as if the bar were set to opacity 0 or 255, that is level 0
	 * or 100.
	 */
	private ImageView imgMin;
	private ImageView imgMax;
	
	private SVBar svBar;
	/**
	 * Brightness slider; its 0–255 opacity maps to the device's 0–100 level and back.
	 */
	private OpacityBar opacityBar;
	private SaturationBar saturationBar;
	private ValueBar valueBar;
	
	/**
	 * Lamp image, tinted with the chosen colour while the way is on and black while it is off.
	 */
	private ImageView imgRgbTop;
	
	private TextView txtTitlebarTitle;
	private ImageView imgTitlebarReturn;
	private ImageView imgTitlebarMore;
	private ColorPickerView colorPickerView;
	private ColorPickerPalette colorPickerPalette;
	
	private View viewNew;
	
	/**
	 * Request code passed to TimerActivity; onActivityResult acts only on results under this code.
	 */
	private static final int REQUEST_TIMER = 1000;
	private static final int REQUEST_COUNT_DOWN_TIMER = 1001;

	/**
	 * Message code that makes myHandler redraw state, colour and brightness from subDevice.
	 */
	private static final int UP_DATA = 1;
	
	/**
	 * Ten palette colours. A device colour value is a position in this array plus colorOffset:
	 * with colorOffset 0, colors[6] is sent as 6 and a stored 6 selects colors[6]; values outside
	 * colorOffset to colorOffset+9 leave the palette as it is.
	 */
	private int[] colors = new int[] {0xffffc00d, 0xffffd03d, 0xffffe100, 0xffffe629, 0xffffea4c, 0xfffff700, 0xffffee70, 0xfffff394,
			0xfffff7b8, 0xfffffbdb };

	/**
	 * Last brightness levels of ways one to four, 0–100, cached from the LEL array so the all-ways
	 * view can compare them; a -1 entry in a later array keeps the cached value.
	 */
	private int lightLevel1 = 0;// 亮度1
	private int lightLevel2 = 0;// 亮度2
	private int lightLevel3 = 0;// 亮度3
	private int lightLevel4 = 0;// 亮度4
	
	/**
	 * Last colour values of ways one to four from the CWL array, cached the same way; they stay 5
	 * until the device reports.
	 */
	private int cwl1 = 5;// 色彩1
	private int cwl2 = 5;// 色彩2
	private int cwl3 = 5;// 色彩3
	private int cwl4 = 5;// 色彩4
	
	/**
	 * Added to a palette position to get the colour value the device uses, and subtracted on the
	 * way back; 0 makes the two equal.
	 */
	private int colorOffset = 0;
	
	/**
	 * One shared switch icon, loaded from application resources when the activity is built and
	 * re-tinted on each refresh.
	 */
	private Drawable drawable = BaseApplication.getMyApplication().getResources().getDrawable(R.drawable.rgb_icon_switch);
	/**
	 * Closes this screen when the more menu reports the device deleted; it is handed to
	 * MoreMenuActivity before that screen starts.
	 */
	private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {

		@Override
		public void onDeviceDelete() {
			finish();
		}
	};
	
	/**
	 * Set when the receiver is registered, so onDestroy unregisters only what was registered.
	 */
	private boolean isRegisterBroadcast = false;
	/**
	 * Turns a state broadcast for this sub-device into an UP_DATA refresh.
	 */
	private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (null == intent) {
				return;
			}
			String action = intent.getAction();
			// 子设备广播
			if (action.equals("data-subdevice")) {
				BaseApplication.getLogger().i("接收修改状态广播!");
				// Any state broadcast ends the wait shown after a send, even one for another
				// sub-device.
				dismissHUMProgress();
				// A virtual device's state lives only in subDevice here, so broadcasts must not
				// replace it.
				if(isVirtualDevice) {
					return;
				}
				// Re-fetches the sub-device by gateway MAC and index so the refresh reads the
				// latest state; if it is gone the screen closes and a sync error broadcast goes
				// out.
				SubDevice device_temp = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getIndex());
				if(null ==  device_temp){
					finish();
					BaseApplication.sendSubdeviceSyncErrBroadcast();
					return;
				}
				subDevice = device_temp;
				// 判断是否是当前设备
				String deviceMac = intent.getStringExtra("device-mac");
				String zigbeeMac = intent.getStringExtra("zigbee-mac");
				// Both the gateway MAC and the ZigBee MAC must match, since broadcasts for other
				// sub-devices arrive here too.
				if (subDevice.getDeviceMac().equals(deviceMac) && subDevice.getZigbeeMac().equals(zigbeeMac)) {
					String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
					if(!TextUtils.isEmpty(dataSubDeviceType)){
						BaseApplication.getLogger().d("dataSubDeviceType:" + dataSubDeviceType);
						XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(deviceMac);
						// 大网关
						if(null!=xlinkDevice && 771 == xlinkDevice.getDeviceType()){
							// 判断是否是se广播
							if("data_subdevice_type_se".equals(dataSubDeviceType)){
								BaseApplication.getLogger().d("大网关忽略掉se状态更新");
								return;
							}
						}
					}
					// Refreshing through the handler keeps every redraw on the one path in
					// handleMessage.
					Message msg = new Message();
					msg.what = UP_DATA;
					myHandler.sendMessage(msg);
				} else {
					BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
				}
			}

		}
	};

	/**
	 * Redraws the controls on each UP_DATA: first the on/off state, then colour from CWL and
	 * brightness from LEL. Each is a JSON array with one entry for each of ways one to four. A -1
	 * entry keeps the cached value, and only the checked way's entry drives the widgets.
	 */
	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {
		@Override
		@SuppressLint("DefaultLocale")
		public void handleMessage(Message msg) {
			if (msg.what == UP_DATA) {
				setlightOnOffState();
				
				// Read once so every branch below compares against the same selection.
				int id = rgpFourLightControl.getCheckedRadioButtonId();
				//根据cwl的值改变颜色和设置亮度
				if (!SmartHomeUtils.isEmptyString(subDevice.getCWL())) {

					try {
						JSONArray jsonArray = new JSONArray(subDevice.getCWL());
						// Way one's on/off flag is getDeviceOnoff, and ways two to four use
						// getOnoff1 to getOnoff3; this mapping holds throughout the class.
						if(jsonArray.getInt(0) != -1) {
							
							cwl1 = jsonArray.getInt(0);
							
							if(id == rdoFirstWayControl.getId()){
								// The range check guards the array index: with colorOffset 0 only
								// 0 to 9 are drawn, so a cwl1 of 12 updates the cache but leaves
								// palette and picker unchanged.
								if(cwl1 >= colorOffset && cwl1 < colors.length+colorOffset){
									colorPickerPalette.drawPalette(colors, colors[cwl1 - colorOffset]);
									colorPickerView.setSelectedColor(colors[cwl1 - colorOffset]);
									// The lamp takes the colour only while the way is on;
									// setlightOnOffState has already made it black when off.
									if(subDevice.getDeviceOnoff()==1){
										imgRgbTop.setColorFilter(colors[cwl1 - colorOffset]);
									}
								}
							}
						}
						
						if(jsonArray.getInt(1) != -1) {
							
							cwl2 = jsonArray.getInt(1);
							
							if(id == rdoSecondWayControl.getId()){
								if(cwl2 >= colorOffset && cwl2 < colors.length+colorOffset){
									colorPickerPalette.drawPalette(colors, colors[cwl2 - colorOffset]);
									colorPickerView.setSelectedColor(colors[cwl2 - colorOffset]);
									if(subDevice.getOnoff1()==1){
										imgRgbTop.setColorFilter(colors[cwl2 - colorOffset]);
									}
								}
							}
						}
						
						if(jsonArray.getInt(2) != -1) {
							
							cwl3 = jsonArray.getInt(2);
							
							if(id == rdoThirdWayControl.getId()){
								if(cwl3 >= colorOffset && cwl3 < colors.length+colorOffset){
									colorPickerPalette.drawPalette(colors, colors[cwl3 - colorOffset]);
									colorPickerView.setSelectedColor(colors[cwl3 - colorOffset]);
									if(subDevice.getOnoff2()==1){
										imgRgbTop.setColorFilter(colors[cwl3 - colorOffset]);
									}
								}
							}
						}
						
						if(jsonArray.getInt(3) != -1) {
							
							cwl4 = jsonArray.getInt(3);
							
							if(id == rdoFourthWayControl.getId()){
								if(cwl4 >= colorOffset && cwl4 < colors.length+colorOffset){
									colorPickerPalette.drawPalette(colors, colors[cwl4 - colorOffset]);
									colorPickerView.setSelectedColor(colors[cwl4 - colorOffset]);
									if(subDevice.getOnoff3()==1){
										imgRgbTop.setColorFilter(colors[cwl4 - colorOffset]);
									}
								}
							}
						}
						
						// All ways shows a colour only when the four cached values are equal and
						// in range; otherwise the palette keeps its last selection. The lamp is
						// tinted only when all four ways are on.
						if(id  == rdoallwaylightcontrol.getId()){
							if(cwl1 == cwl2 && cwl2 == cwl3 && cwl3 == cwl4 && cwl4 >= colorOffset && cwl4 < colors.length + colorOffset){
								colorPickerPalette.drawPalette(colors, colors[cwl4- colorOffset]);
								colorPickerView.setSelectedColor(colors[cwl4 - colorOffset]);
								if(subDevice.getDeviceOnoff()==1 && subDevice.getOnoff1() == 1 && subDevice.getOnoff2() == 1 && subDevice.getOnoff3() == 1){
									imgRgbTop.setColorFilter(colors[cwl4 - colorOffset]);
								}
							}
						}
					} catch (Exception e) {
						BaseApplication.getLogger().e(e);
					}
				}
				
				if (!SmartHomeUtils.isEmptyString(subDevice.getLEL())) {
					BaseApplication.getLogger().e(subDevice.getLEL());
					try {
						JSONArray jsonArray = new JSONArray(subDevice.getLEL());
						if(jsonArray.getInt(0) != -1 ) {
							
							lightLevel1 = jsonArray.getInt(0);
							
							if(id == rdoFirstWayControl.getId()){
								// The level is 0–100 but the bar takes 0–255: a level of 50 gives
								// 50 * 255 / 100 = 127 with integer division. Levels outside 0–100
								// are cached but not shown.
								if(lightLevel1 >= 0 && lightLevel1 <= 100){
									opacityBar.setOpacity(lightLevel1 * 255 / 100);
								}
							}
						}
						
						if(jsonArray.getInt(1) != -1 ) {
							
							lightLevel2 = jsonArray.getInt(1);
							
							if(id == rdoSecondWayControl.getId()){
								if(lightLevel2 >= 0 && lightLevel2 <= 100){
									opacityBar.setOpacity(lightLevel2 * 255 / 100);
								}
							}
						}
						
						if(jsonArray.getInt(2) != -1 ) {
							
							lightLevel3 = jsonArray.getInt(2);
							
							if(id == rdoThirdWayControl.getId()){
								if(lightLevel3 >= 0 && lightLevel3 <= 100){
									opacityBar.setOpacity(lightLevel3 * 255 / 100);
								}
							}
						}
						
						if(jsonArray.getInt(3) != -1 ) {
							
							lightLevel4 = jsonArray.getInt(3);
							
							if(id == rdoFourthWayControl.getId()){
								if(lightLevel4 >= 0 && lightLevel4 <= 100){
									opacityBar.setOpacity(lightLevel4 * 255 / 100);
								}
							}
						}
						
						// As with colour, all ways moves the bar only when the four cached levels
						// are equal.
						if(id  == rdoallwaylightcontrol.getId()){
							if(lightLevel1 == lightLevel2 && lightLevel3 == lightLevel2 && lightLevel1 == lightLevel4 && lightLevel4 >= 0 && lightLevel4 <= 100){
								opacityBar.setOpacity(lightLevel4 * 255 / 100);
							}
						}

					} catch (Exception e) {//异常不过滤，不改变
					}
				}
			}

			super.handleMessage(msg);
		}

	};
	
	@Override
	public void deviceData(String data) {
		
	}

	@Override
	public void onClickListener(View v) {
		// Drops clicks the helper reports as too quick, keyed by this layout with 500 passed as
		// the window, so a double tap cannot send a command twice.
		if (!UsefullUtill.judgeClick(R.layout.rgb_activity_four_light_control, 500)) {
			BaseApplication.getLogger().e("点击过快！"); 
			return;
		}
		if (v.getId() == imgTitlebarReturn.getId()) {
			finish();
		}else if(v.getId() == imgTitlebarMore.getId()){
			// The more menu is only for real devices; a virtual one gets a tip instead.
			if(isVirtualDevice){
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putBoolean("isdevice", true);
			bundle.putBoolean("is-sub", true);
			bundle.putString("device-mac", device.getDeviceMac());
			bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
			// The static delete listener is set before the menu starts, so deleting there finishes
			// this screen as well.
			MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
			startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", bundle);
		}else if(v.getId() == txtAllOnOff.getId()){
			// The label acts as the toggle, so its click ends up in onToggle.
			toggleAllOnOff.callOnClick();
		} else {
			// The remaining buttons get an elastic press effect (duration 400, scale 0.85) before
			// their action runs.
			ElasticAction.doAction(v, 400, 0.85f, 0.85f);
			if(v.getId() == txtRgbOnOff.getId()){
				
				// Flips only the checked way: its slot becomes 1 if that way is off and 0 if it is
				// on, and the other slots stay -1. With way three on, for example, the list sent
				// is [-1, -1, 0, -1].
				int id = rgpFourLightControl.getCheckedRadioButtonId();
				FourLightSet mFourLightSet = new FourLightSet();
				
				List<Integer> list = new ArrayList<Integer>();// int(-1:no change,
																// 0:Close,
																// 1:Open)
				list.add(0, -1);
				list.add(1, -1);
				list.add(2, -1);
				list.add(3, -1);

				//第一路开关
				if (id == rdoFirstWayControl.getId()) {
					// Removing and then adding at the same index replaces the slot and keeps the
					// list at four entries.
					list.remove(0);
					list.add(0, 0);
					if (subDevice.getDeviceOnoff() == 0) {
						list.remove(0);
						list.add(0, 1);
						// A virtual device flips its own flag now, as no broadcast will report the
						// change.
						if(isVirtualDevice){
							subDevice.setDeviceOnoff(1);
						}
					}else{
						if(isVirtualDevice){
							subDevice.setDeviceOnoff(0);
						}
					}

				} else if (id == rdoSecondWayControl.getId()) {
					list.remove(1);
					list.add(1, 0);
					if (subDevice.getOnoff1() == 0) {
						list.remove(1);
						list.add(1, 1);
						if(isVirtualDevice){
							subDevice.setOnoff1(1);
						}
					}else{
						if(isVirtualDevice){
							subDevice.setOnoff1(0);
						}
					}
				} else if (id == rdoThirdWayControl.getId()) {
					list.remove(2);
					list.add(2, 0);
					if (subDevice.getOnoff2() == 0) {
						list.remove(2);
						list.add(2, 1);
						if(isVirtualDevice){
							subDevice.setOnoff2(1);
						}
					}else{
						if(isVirtualDevice){
							subDevice.setOnoff2(0);
						}
					}
				} else if (id == rdoFourthWayControl.getId()) {
					list.remove(3);
					list.add(3, 0);
					if (subDevice.getOnoff3() == 0) {
						list.remove(3);
						list.add(3, 1);
						if(isVirtualDevice){
							subDevice.setOnoff3(1);
						}
					}else{
						if(isVirtualDevice){
							subDevice.setOnoff3(0);
						}
					}
				} 
				// A virtual device refreshes from the changed subDevice after 300 ms in place of a
				// reply; the delayed task also ends the wait shown just after.
				if(isVirtualDevice){
					myHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							dismissHUMProgress();
							myHandler.sendEmptyMessage(UP_DATA);
						}
					}, 300);
				}else{
					mFourLightSet.setOFL(list);
					// setSubData wraps the settings with a fresh serial from SmartPlug.mgetSN, the
					// sub-device type and its index as a string.
					String mSendMsg = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(mFourLightSet));

					BaseApplication.getLogger().json(mSendMsg);
					sendData(mSendMsg, null);
				}
				showHUDProgress();
			}else if(v.getId() == txtRgbTiming.getId()){
				if(isVirtualDevice){
					XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
					return;
				}
			
				// Opens the timer screen with the checked way's current schedule: week flag, start
				// and end hour and minute, and start and end month and day. Ways one to three read
				// their own getters; way four parses TS4 and TE4.
				Intent mIntent = new Intent(FourLightControlActivity.this, TimerActivity.class);
				int id = rgpFourLightControl.getCheckedRadioButtonId();

				//第一路定时
				if (id == rdoFirstWayControl.getId()) {
					if (subDevice != null) {
						Bundle mBundle = new Bundle();
						mBundle.putInt("deviceType", subDevice.getDeviceType());
						mBundle.putString("device-mac", subDevice.getDeviceMac());
						mBundle.putString("zigbee-mac", subDevice.getZigbeeMac());
						// Tells TimerActivity which way the schedule belongs to.
						mBundle.putString("zigbee_onoff_switch_way", "first_way");
	
						mBundle.putInt("wf", subDevice.getWf());
						mBundle.putInt("sh", subDevice.getSh());
						mBundle.putInt("sm", subDevice.getSm());
						mBundle.putInt("eh", subDevice.getEh());
						mBundle.putInt("em", subDevice.getEm());
						mBundle.putInt("smm", subDevice.getMm());
						mBundle.putInt("sdd", subDevice.getDd());
						mBundle.putInt("emm", subDevice.getEmm());
						mBundle.putInt("edd", subDevice.getEdd());
						mIntent.putExtras(mBundle);
					}
					//第二路定时
				} else if (id == rdoSecondWayControl.getId()) {
					if (subDevice != null) {
						Bundle mBundle = new Bundle();
						mBundle.putInt("deviceType", subDevice.getDeviceType());
						mBundle.putString("device-mac", subDevice.getDeviceMac());
						mBundle.putString("zigbee-mac", subDevice.getZigbeeMac());
						mBundle.putString("zigbee_onoff_switch_way", "second_way");
	
						mBundle.putInt("wf", subDevice.getWf1());
						mBundle.putInt("sh", subDevice.getSh1());
						mBundle.putInt("sm", subDevice.getSm1());
						mBundle.putInt("eh", subDevice.getEh1());
						mBundle.putInt("em", subDevice.getEm1());
						mBundle.putInt("smm", subDevice.getMm1());
						mBundle.putInt("sdd", subDevice.getDd1());
						mBundle.putInt("emm", subDevice.getEmm1());
						mBundle.putInt("edd", subDevice.getEdd1());
						mIntent.putExtras(mBundle);
					}
					//第三路定时
				} else if (id == rdoThirdWayControl.getId()) {
					if (subDevice != null) {
						Bundle mBundle = new Bundle();
						mBundle.putInt("deviceType", subDevice.getDeviceType());
						mBundle.putString("device-mac", subDevice.getDeviceMac());
						mBundle.putString("zigbee-mac", subDevice.getZigbeeMac());
						mBundle.putString("zigbee_onoff_switch_way", "third_way");
	
						mBundle.putInt("wf", subDevice.getWf2());
						mBundle.putInt("sh", subDevice.getSh2());
						mBundle.putInt("sm", subDevice.getSm2());
						mBundle.putInt("eh", subDevice.getEh2());
						mBundle.putInt("em", subDevice.getEm2());
						mBundle.putInt("smm", subDevice.getMm2());
						mBundle.putInt("sdd", subDevice.getDd2());
						mBundle.putInt("emm", subDevice.getEmm2());
						mBundle.putInt("edd", subDevice.getEdd2());
						mIntent.putExtras(mBundle);
					}
					//第四路定时
				} else if (id == rdoFourthWayControl.getId()) {
					if (subDevice != null) {
						Bundle mBundle = new Bundle();
	
						mBundle.putString("device-mac", subDevice.getDeviceMac());
						mBundle.putString("zigbee-mac", subDevice.getZigbeeMac());
						mBundle.putString("zigbee_onoff_switch_way", "fourth_way");
	
						// TS4 and TE4 hold JSON lists ordered month, day, hour, minute, the same
						// order onActivityResult sends, and each number is cast from Double. For
						// example "[3,15,7,30]" gives smm 3, sdd 15, sh 7 and sm 30; an empty
						// string gives zeros.
						List listTemp = null;
						if (SmartHomeUtils.isEmptyString(subDevice.getTE4())) {
							mBundle.putInt("eh", 0);
							mBundle.putInt("em", 0);
							mBundle.putInt("emm", 0);
							mBundle.putInt("edd", 0);
						} else {
							listTemp = Convert.fromJson(subDevice.getTE4(), List.class);
							mBundle.putInt("eh", ((Double) listTemp.get(2)).intValue());
							mBundle.putInt("em", ((Double) listTemp.get(3)).intValue());
							mBundle.putInt("emm", ((Double) listTemp.get(0)).intValue());
							mBundle.putInt("edd", ((Double) listTemp.get(1)).intValue());
						}

						if (SmartHomeUtils.isEmptyString(subDevice.getTS4())) {
							mBundle.putInt("sh", 0);
							mBundle.putInt("sm", 0);
							mBundle.putInt("smm", 0);
							mBundle.putInt("sdd", 0);
						} else {
							listTemp = Convert.fromJson(subDevice.getTS4(), List.class);
							mBundle.putInt("sh", ((Double) listTemp.get(2)).intValue());
							mBundle.putInt("sm", ((Double) listTemp.get(3)).intValue());
							mBundle.putInt("smm", ((Double) listTemp.get(0)).intValue());
							mBundle.putInt("sdd", ((Double) listTemp.get(1)).intValue());
						}
	
						mBundle.putInt("deviceType", subDevice.getDeviceType());
						mBundle.putInt("wf", subDevice.getWf4());
						mIntent.putExtras(mBundle);
					}
				}

				// The chosen schedule comes back in onActivityResult under REQUEST_TIMER.
				startActivityForResult(mIntent, REQUEST_TIMER);
			}else if(v.getId() == txtRgbCountDownTiming.getId()){
				if(isVirtualDevice){
					XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
					return;
				}
				
				Intent mIntent = new Intent(FourLightControlActivity.this, TimerActivity.class);
				rgpFourLightControl.getCheckedRadioButtonId();
				startActivityForResult(mIntent, REQUEST_TIMER);
			}else if(v.getId() == imgMin.getId()){
				// The min and max buttons go through the bar's own handler, so they share its
				// online check and send path.
				onOpacitySelected(0);
			}else if(v.getId() == imgMax.getId()){
				onOpacitySelected(255);
			}
		}
	}

	/**
	 * Sends a brightness from a bar opacity of 0–255, turned into a 0–100 level with integer
	 * division: 255 gives 100, 128 gives 50 and 2 gives 0. Only the checked way's slot is set, or
	 * all four slots with all ways. An offline device gets a tip and nothing is sent.
	 */
	@Override
	public void onOpacitySelected(int opacity) {
		int opacitys = opacity * 100 / 255;
		BaseApplication.getLogger().e("opacityBar:" + opacitys);
		
		if (!subDevice.isOnlineStatus()) {
			XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
			return;
		}
		
		FourLightSet mFourLightSet = new FourLightSet();
		// Slots stay -1 except those of the checked way, so other ways keep their brightness.
		List<Integer> list = new ArrayList<Integer>();// -1:no change
		list.add(0, -1);
		list.add(1, -1);
		list.add(2, -1);
		list.add(3, -1);

		int id = rgpFourLightControl.getCheckedRadioButtonId();
		if (id == rdoFirstWayControl.getId()) {
			list.remove(0);
			list.add(0, opacitys);

			// Only the brightness list is set; this FourLightSet carries no colour or on/off list.
			mFourLightSet.setLEL(list);
			showHUDProgress();
		} else if (id == rdoSecondWayControl.getId()) {

			list.remove(1);
			list.add(1, opacitys);

			mFourLightSet.setLEL(list);
			showHUDProgress();
		} else if (id == rdoThirdWayControl.getId()) {

			list.remove(2);
			list.add(2, opacitys);

			mFourLightSet.setLEL(list);
			showHUDProgress();
		} else if (id == rdoFourthWayControl.getId()) {

			list.remove(3);
			list.add(3, opacitys);

			mFourLightSet.setLEL(list);
			showHUDProgress();
		} else if (id == R.id.rdo_all_way_light_control) {

			list.remove(0);
			list.add(0, opacitys);

			list.remove(1);
			list.add(1, opacitys);

			list.remove(2);
			list.add(2, opacitys);
			
			list.remove(3);
			list.add(3, opacitys);

			mFourLightSet.setLEL(list);
		}
		// A virtual device stores the four slots as its LEL JSON, for example [-1,50,-1,-1], and
		// the handler's -1 rule then changes only that way's cached level.
		if(isVirtualDevice){
			try {
				JSONArray jsonArray = new JSONArray(list);
				String str = jsonArray.toString();
				subDevice.setLEL(str);
				myHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						dismissHUMProgress();
						myHandler.sendEmptyMessage(UP_DATA);
					}
				}, 300);
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}else{
			String mSendMsg = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(mFourLightSet));
			BaseApplication.getLogger().json(mSendMsg);
			sendData(mSendMsg, null);
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean status) {

	}

	/**
	 * Switching ways redraws state, colour and brightness for the new selection from the data
	 * already held in subDevice.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		myHandler.sendEmptyMessage(UP_DATA);
	}

	/**
	 * Switches all four ways together, 1 in every slot for on and 0 for off. A virtual device sets
	 * all five of its on/off flags at once. A real one updates the state text and lamp only when
	 * sendData reports success, leaving the rest to the next broadcast.
	 */
	@Override
	public void onToggle(View view, boolean isOn) {
		BaseApplication.getLogger().e("on:" + isOn);
		
		FourLightSet mFourLightSet = new FourLightSet();
		List<Integer> list = new ArrayList<Integer>();// int(-1:no change,
														// 0:Close, 1:Open)
		if (isOn) {
			list.add(0, 1);
			list.add(1, 1);
			list.add(2, 1);
			list.add(3, 1);
			if(isVirtualDevice){
				subDevice.setRgbOnoff(1);
				subDevice.setDeviceOnoff(1);
				subDevice.setOnoff1(1);
				subDevice.setOnoff2(1);
				subDevice.setOnoff3(1);
			}
		} else {
			list.add(0, 0);
			list.add(1, 0);
			list.add(2, 0);
			list.add(3, 0);
			if(isVirtualDevice){
				subDevice.setRgbOnoff(0);
				subDevice.setDeviceOnoff(0);
				subDevice.setOnoff1(0);
				subDevice.setOnoff2(0);
				subDevice.setOnoff3(0);
			}
		}
		if(isVirtualDevice){
			txtRgbOnOffState.setText(isOn ? R.string.rgb_on_off_state_on : R.string.rgb_on_off_state_off);
			// On shows the picker's current colour and off shows black, before the delayed refresh
			// redraws everything.
			imgRgbTop.setColorFilter(isOn ? colorPickerView.getColor() : getResources().getColor(R.color.black));
			myHandler.sendEmptyMessageDelayed(UP_DATA, 300);
		}else{
			mFourLightSet.setOFL(list);
			String mSendMsg = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(mFourLightSet));
			BaseApplication.getLogger().json(mSendMsg);
			
			if (sendData(mSendMsg, null)) {
				txtRgbOnOffState.setText(isOn ? R.string.rgb_on_off_state_on : R.string.rgb_on_off_state_off);
				imgRgbTop.setColorFilter(isOn ? colorPickerView.getColor() : getResources().getColor(R.color.black));
			}
		}
	}

	/**
	 * Dims a pressed control to half alpha and restores it on release or cancel; returning false
	 * lets the click still reach onClickListener.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setAlpha(0.5f);
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			v.setAlpha(1f);
			break;
		}
		return false;
	}
	
	/**
	 * Without a sub-device the screen closes and a sync error is reported before any view is
	 * bound. Virtual devices start with every level and colour value at 0 so the handler has
	 * arrays to parse. The views are then bound and wired, the palette drawn, the device's state
	 * requested and the receiver registered.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rgb_activity_four_light_control);
		if(null ==  subDevice){
			finish();
			BaseApplication.sendSubdeviceSyncErrBroadcast();
			return;
		}
		if(isVirtualDevice){
			subDevice.setLEL("[0,0,0,0]");
			subDevice.setCWL("[0,0,0,0]");
		}
		StatusBarUtil.setTranslucent(this, 50);
		XlinkUtils.StatusBarLightMode(this);
		
		txtTitlebarTitle = (TextView) findViewById(R.id.title_bar_title);
		imgTitlebarReturn = (ImageView) findViewById(R.id.title_bar_return);
		imgTitlebarMore = (ImageView) findViewById(R.id.title_bar_more);

		rgpFourLightControl = (RadioGroup) findViewById(R.id.rgp_four_way_light_control);
		rdoFirstWayControl = (RadioButton) findViewById(R.id.rdo_first_way_light_control);
		rdoSecondWayControl = (RadioButton) findViewById(R.id.rdo_second_way_light_control);
		rdoThirdWayControl = (RadioButton) findViewById(R.id.rdo_third_way_light_control);
		rdoFourthWayControl = (RadioButton) findViewById(R.id.rdo_fourth_way_light_control);
		rdoallwaylightcontrol=(RadioButton)findViewById(R.id.rdo_all_way_light_control);
		
		imgRgbTop = (ImageView) findViewById(R.id.image_rgb_top);
		colorPickerView=(ColorPickerView)findViewById(R.id.colorPickerView);
		colorPickerPalette = (ColorPickerPalette) findViewById(R.id.color_picker);
		svBar=(SVBar)findViewById(R.id.svbar);
		imgMin = (ImageView) findViewById(R.id.img_brightness_min);
		imgMax = (ImageView) findViewById(R.id.img_brightness_max);
		opacityBar=(OpacityBar)findViewById(R.id.opacitybar);
		saturationBar=(SaturationBar)findViewById(R.id.saturationbar);
		valueBar=(ValueBar)findViewById(R.id.valuebar);
		txtRgbOnOff = (TextView) findViewById(R.id.txt_rgb_power_onoff);
		toggleAllOnOff = (ToggleButton) findViewById(R.id.toggle_all_rgb_power_onoff);
		txtAllOnOff = (TextView) findViewById(R.id.txt_all_rgb_power_onoff);
		txtRgbTiming = (TextView) findViewById(R.id.txt_rgb_timing);
		txtRgbCountDownTiming = (TextView) findViewById(R.id.txt_rgb_countdown_time);
		txtRgbOnOffState = (TextView) findViewById(R.id.txt_rgb_on_off_state);

		viewNew = findViewById(R.id.title_bar_new);
		
		rgpFourLightControl.setOnCheckedChangeListener(this);
		imgTitlebarReturn.setOnClickListener(this);
		txtAllOnOff.setOnClickListener(this);
		txtRgbOnOff.setOnClickListener(this);
		txtRgbTiming.setOnClickListener(this);
		txtRgbCountDownTiming.setOnClickListener(this);
		imgMin.setOnClickListener(this);
		imgMax.setOnClickListener(this);
		imgTitlebarMore.setOnClickListener(this);
		txtAllOnOff.setOnTouchListener(this);
		txtRgbOnOff.setOnTouchListener(this);
		txtRgbTiming.setOnTouchListener(this);
		txtRgbCountDownTiming.setOnTouchListener(this);
		imgMin.setOnTouchListener(this);
		imgMax.setOnTouchListener(this);
		opacityBar.setOnOpacitySelectedListener(this);
		toggleAllOnOff.setOnToggleChanged(this);
		colorPickerView.setmOpacityBar(opacityBar);
		imgTitlebarMore.setVisibility(View.VISIBLE);

		//设置色板
		colorPickerPalette.init(2, 5, this);
		// 0xFFFFEE70 equals colors[6], so that swatch is marked until the first refresh selects
		// the device's colour.
		colorPickerPalette.drawPalette(colors,0xFFFFEE70);
		//HSV回调
		colorPickerView.setColorListener(new ColorPickerView.ColorListener() {
			@Override
			public void onColorSelected(int color) {
				BaseApplication.getLogger().e("color:"+Integer.toHexString(color));
				//更新当前颜色
				colorPickerPalette.drawPalette(colors, color);
				imgRgbTop.setColorFilter(color);
				
				if (!subDevice.isOnlineStatus()) {
					XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
					return;
				}
				
				// Slots stay -1 except those of the checked way, so other ways keep their colour.
				FourLightSet mFourLightSet = new FourLightSet();
				List<Integer> list = new ArrayList<Integer>();// -1:no change
				list.add(0, -1);
				list.add(1, -1);
				list.add(2, -1);
				list.add(3, -1);
				
				// Integer.MAX_VALUE marks no match: only an exact ARGB match with one of the ten
				// colours is sent, so any other colour changes the preview only.
				int colorIndex = Integer.MAX_VALUE;
				for(int i=0;i<colors.length;i++) {
				    if(color==colors[i]) {
				    	colorIndex = i+colorOffset;
				        break;
				    }
				}
				//如果当前选择的颜色不存在
				if(colorIndex==Integer.MAX_VALUE) {
					return;
				}
				int id = rgpFourLightControl.getCheckedRadioButtonId();
				
				// A colour is sent only for a way that is on. The tip names the way by its label,
				// which is its split name when the name has four parts.
				if (id == rdoFirstWayControl.getId()) {
					if (subDevice.getDeviceOnoff() == 0) {
						XlinkUtils.shortTips(BaseApplication.getMyApplication(), rdoFirstWayControl.getText() + getResources().getString(R.string.rgb_not_open), 3, null);
						return;
					}
		
					list.remove(0);
					list.add(0, colorIndex);
		
					mFourLightSet.setCWL(list);
					showHUDProgress();
				} else if (id == rdoSecondWayControl.getId()) {
					if (subDevice.getOnoff1() == 0) {
						XlinkUtils.shortTips(BaseApplication.getMyApplication(), rdoSecondWayControl.getText() + getResources().getString(R.string.rgb_not_open), 3, null);
						return;
					}
		
					list.remove(1);
					list.add(1, colorIndex);
		
					mFourLightSet.setCWL(list);
					showHUDProgress();
				} else if (id == rdoThirdWayControl.getId()) {
					if (subDevice.getOnoff2() == 0) {
						XlinkUtils.shortTips(BaseApplication.getMyApplication(), rdoThirdWayControl.getText() + getResources().getString(R.string.rgb_not_open), 3, null);
						return;
					}
		
					list.remove(2);
					list.add(2, colorIndex);
		
					mFourLightSet.setCWL(list);
					showHUDProgress();
				} else if (id == rdoFourthWayControl.getId()) {
					if (subDevice.getOnoff3() == 0) {
						XlinkUtils.shortTips(BaseApplication.getMyApplication(), rdoFourthWayControl.getText() + getResources().getString(R.string.rgb_not_open), 3, null);
						return;
					}
		
					list.remove(3);
					list.add(3, colorIndex);
		
					mFourLightSet.setCWL(list);
					showHUDProgress();
				} else if (id == R.id.rdo_all_way_light_control) {
					list.remove(0);
					list.add(0, colorIndex);
		
					list.remove(1);
					list.add(1, colorIndex);
		
					list.remove(2);
					list.add(2, colorIndex);
					
					list.remove(3);
					list.add(3, colorIndex);
		
					mFourLightSet.setCWL(list);
				}
				// Same virtual path as in onOpacitySelected, but written to CWL; for example
				// [6,6,6,6] for all ways.
				if(isVirtualDevice){
					try {
						JSONArray jsonArray = new JSONArray(list);
						String str = jsonArray.toString();
						subDevice.setCWL(str);
						myHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								dismissHUMProgress();
								myHandler.sendEmptyMessage(UP_DATA);
							}
						}, 300);
					} catch (Exception e) {
						BaseApplication.getLogger().e(e);
					}
				}else{
					String mSendMsg = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(mFourLightSet));
					BaseApplication.getLogger().json(mSendMsg);
					sendData(mSendMsg, null);
				}
			}
		});
		getData();
		
		initFilters();
	}
	
	/**
	 * Builds one OID query for this sub-device: the y1 and y2 placeholders are replaced with
	 * values derived from the device type, and index with the sub-device index. It is then sent
	 * with a fresh serial.
	 */
	private void getData(){
		List<String> paramterList = new ArrayList<String>();
		String paramter = "2.1.1.0.y1.y2.index.32";
		paramter = paramter.replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()));
		paramter = paramter.replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()));
		paramter = paramter.replace("index", "" + subDevice.getIndex());
		paramterList.add(paramter);
		String mSendMsg = CalrezoCom.getOID(SmartPlug.mgetSN(), 1,
				paramterList);
		BaseApplication.getLogger().json(mSendMsg);
		sendData(mSendMsg);
	}
	
	/**
	 * Listens for "data-subdevice" only; the flag lets onDestroy unregister safely later.
	 */
	private void initFilters() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("data-subdevice");
		isRegisterBroadcast = true;
		registerReceiver(myBroadcastReceiver, myIntentFilter);
	}
	
	/**
	 * Shows the checked way's on/off state three ways: in the text, in the switch icon's tint (the
	 * button colour when on, red when off) and in the lamp (black when off). It starts from
	 * getRgbOnoff, which stands when no way is checked. Every control is first made visible, so
	 * hiding left from the previous selection is undone; a single way then hides the all-ways
	 * toggle, and all ways hides the per-way button and timer.
	 */
	private void setlightOnOffState() {
		txtAllOnOff.setVisibility(View.VISIBLE);
		txtRgbOnOff.setVisibility(View.VISIBLE);
		txtRgbTiming.setVisibility(View.VISIBLE);
		toggleAllOnOff.setVisibility(View.VISIBLE);
		int onColor = getResources().getColor(R.color.btn_regist_color);
		int color = onColor;
		if (null != subDevice) {
			if (subDevice.getRgbOnoff() == 1) {
				txtRgbOnOffState.setText(R.string.rgb_on_off_state_on);
				color = onColor;
			} else {
				txtRgbOnOffState.setText(R.string.rgb_on_off_state_off);
				color = Color.RED;
			}
			int id = rgpFourLightControl.getCheckedRadioButtonId();
			if (id == rdoFirstWayControl.getId()) {
				txtAllOnOff.setVisibility(View.INVISIBLE);
				toggleAllOnOff.setVisibility(View.INVISIBLE);

				if (subDevice.getDeviceOnoff() == 1) {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_on);
					color = onColor;
				} else {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_off);
					color = Color.RED;
					imgRgbTop.setColorFilter(getResources().getColor(R.color.black));
				}
			} else if (id == rdoSecondWayControl.getId()) {
				txtAllOnOff.setVisibility(View.INVISIBLE);
				toggleAllOnOff.setVisibility(View.INVISIBLE);
				if (subDevice.getOnoff1() == 1) {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_on);
					color = onColor;
				} else {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_off);
					color = Color.RED;
					imgRgbTop.setColorFilter(getResources().getColor(R.color.black));
				}
			} else if (id == rdoThirdWayControl.getId()) {
				txtAllOnOff.setVisibility(View.INVISIBLE);
				toggleAllOnOff.setVisibility(View.INVISIBLE);
				if (subDevice.getOnoff2() == 1) {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_on);
					color = onColor;
				} else {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_off);
					color = Color.RED;
					imgRgbTop.setColorFilter(getResources().getColor(R.color.black));
				}
			} else if (id == rdoFourthWayControl.getId()) {
				txtAllOnOff.setVisibility(View.INVISIBLE);
				toggleAllOnOff.setVisibility(View.INVISIBLE);
				if (subDevice.getOnoff3() == 1) {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_on);
					color = onColor;
				} else {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_off);
					color = Color.RED;
					imgRgbTop.setColorFilter(getResources().getColor(R.color.black));
				}
			}
			if (id == R.id.rdo_all_way_light_control) {
				txtRgbOnOff.setVisibility(View.INVISIBLE);
				txtRgbTiming.setVisibility(View.INVISIBLE);
				// All ways counts as on only when each of the four ways is on, and the toggle is
				// set to match.
				if (subDevice.getDeviceOnoff() == 1 && subDevice.getOnoff1() == 1 && subDevice.getOnoff2() == 1 && subDevice.getOnoff3() == 1) {
						txtRgbOnOffState.setText(R.string.rgb_on_off_state_on);
						color = onColor;
						imgRgbTop.setColorFilter(colorPickerView.getColor());
						toggleAllOnOff.setToggleOn();
				} else {
					txtRgbOnOffState.setText(R.string.rgb_on_off_state_off);
					color = Color.RED;
					imgRgbTop.setColorFilter(getResources().getColor(R.color.black));
					toggleAllOnOff.setToggleOff();
				}
			}
			// The shared drawable is tinted and placed as the switch button's top icon on every
			// refresh.
			drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
			txtRgbOnOff.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
		}
	}
	/**
	 * Turns the schedule chosen in TimerActivity into the checked way's week flag plus start and
	 * end lists, each ordered month, day, hour, minute, and sends them. The setters run 1 to 4
	 * with the way, while subDevice's getters for way one have no number.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_TIMER) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					// The keys are the ones TimerActivity returns; a missing key reads as 0.
					int mWf = bundle.getInt("weekFalg");

					int mSH = bundle.getInt("startH");// 开启时
					int mSM = bundle.getInt("startM");

					int mSMM = bundle.getInt("startMM");// 开启月
					int mSDD = bundle.getInt("startDD");// 开启日
					
					int mEH = bundle.getInt("endH");// 关闭时
					int mEM = bundle.getInt("endM");
					
					int mEMM = bundle.getInt("endMM");// 关闭月
					int mEDD = bundle.getInt("endDD");// 关闭日
					
					List<Integer> listSTS = new ArrayList<Integer>();
					listSTS.add(mSMM);
					listSTS.add(mSDD);
					listSTS.add(mSH);
					listSTS.add(mSM);

					List<Integer> listTE = new ArrayList<Integer>();
					listTE.add(mEMM);
					listTE.add(mEDD);
					listTE.add(mEH);
					listTE.add(mEM);

					FourLightSet mFourLightSetting = new FourLightSet();

					int id = rgpFourLightControl.getCheckedRadioButtonId();
					if (id == rdoFirstWayControl.getId()) {
						mFourLightSetting.setWf1(mWf);
						mFourLightSetting.setTE1(listTE);
						mFourLightSetting.setTS1(listSTS);
					} else if (id == rdoSecondWayControl.getId()) {
						mFourLightSetting.setWf2(mWf);
						mFourLightSetting.setTE2(listTE);
						mFourLightSetting.setTS2(listSTS);
					} else if (id == rdoThirdWayControl.getId()) {
						mFourLightSetting.setWf3(mWf);
						mFourLightSetting.setTE3(listTE);
						mFourLightSetting.setTS3(listSTS);
					} else if (id == rdoFourthWayControl.getId()) {
						mFourLightSetting.setWf4(mWf);
						mFourLightSetting.setTE4(listTE);
						mFourLightSetting.setTS4(listSTS);
					}
					showHUDProgress();
					int sn = SmartPlug.mgetSN();
					// The same serial is kept in cmdSn and used in the message built below.
					cmdSn = sn + "";
					String mSendMsg = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(mFourLightSetting));
					BaseApplication.getLogger().json(mSendMsg);
					sendData(mSendMsg, null);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isRegisterBroadcast) {
			unregisterReceiver(myBroadcastReceiver);
		}
	}
	
	/**
	 * Refreshes the title, the way labels and the new-item badge, then posts UP_DATA so returning
	 * from the timer or menu screens redraws the state. A name split into fewer than four parts
	 * leaves the layout's labels as they are.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (null != subDevice) {
			txtTitlebarTitle.setText(subDevice.getDeviceName());
			String[] splitName = subDevice.getSplitName();
			if (splitName.length >= 4) {
				rdoFirstWayControl.setText(splitName[0]);
				rdoSecondWayControl.setText(splitName[1]);
				rdoThirdWayControl.setText(splitName[2]);
				rdoFourthWayControl.setText(splitName[3]);
			}
			if (null != viewNew) {
				if(subDevice.isNews()){
					viewNew.setVisibility(View.VISIBLE);
				}else{
					viewNew.setVisibility(View.GONE);
				}
			}
		}
		myHandler.sendEmptyMessage(UP_DATA);
	}

	/**
	 * Swatch callback. It marks the colour in the palette and picker and tints the lamp, then
	 * sends its value for the checked way, or for all four with all ways. The checks match the
	 * picker listener in onCreate: offline or a way that is off gives a tip, and a colour not in
	 * the array sends nothing.
	 */
	@Override
	public void onColorSelected(int color) {
		BaseApplication.getLogger().e("color:"+Integer.toHexString(color));
        colorPickerPalette.drawPalette(colors, color);
        colorPickerView.setSelectedColor(color);
		imgRgbTop.setColorFilter(color);
		
		if (!subDevice.isOnlineStatus()) {
			XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
			return;
		}
		
		FourLightSet mFourLightSet = new FourLightSet();
		List<Integer> list = new ArrayList<Integer>();// -1:no change
		list.add(0, -1);
		list.add(1, -1);
		list.add(2, -1);
		list.add(3, -1);
		
		// Same lookup as in the picker listener: colors[2] with colorOffset 0 is sent as 2.
		int colorIndex = Integer.MAX_VALUE;
		for(int i=0;i<colors.length;i++) {
		    if(color==colors[i]) {
		    	colorIndex = i+colorOffset;
		        break;
		    }
		}
		//如果当前选择的颜色不存在
		if(colorIndex==Integer.MAX_VALUE) {
			return;
		}
		int id = rgpFourLightControl.getCheckedRadioButtonId();
		
		if (id == rdoFirstWayControl.getId()) {
			if (subDevice.getDeviceOnoff() == 0) {
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), rdoFirstWayControl.getText() + getResources().getString(R.string.rgb_not_open), 3, null);
				return;
			}

			list.remove(0);
			list.add(0, colorIndex);

			mFourLightSet.setCWL(list);
			showHUDProgress();
		} else if (id == rdoSecondWayControl.getId()) {
			if (subDevice.getOnoff1() == 0) {
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), rdoSecondWayControl.getText() + getResources().getString(R.string.rgb_not_open), 3, null);
				return;
			}

			list.remove(1);
			list.add(1, colorIndex);

			mFourLightSet.setCWL(list);
			showHUDProgress();
		} else if (id == rdoThirdWayControl.getId()) {
			if (subDevice.getOnoff2() == 0) {
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), rdoThirdWayControl.getText() + getResources().getString(R.string.rgb_not_open), 3, null);
				return;
			}

			list.remove(2);
			list.add(2, colorIndex);

			mFourLightSet.setCWL(list);
			showHUDProgress();
		} else if (id == rdoFourthWayControl.getId()) {
			if (subDevice.getOnoff3() == 0) {
				XlinkUtils.shortTips(BaseApplication.getMyApplication(), rdoFourthWayControl.getText() + getResources().getString(R.string.rgb_not_open), 3, null);
				return;
			}

			list.remove(3);
			list.add(3, colorIndex);

			mFourLightSet.setCWL(list);
			showHUDProgress();
		} else if (id == R.id.rdo_all_way_light_control) {
			list.remove(0);
			list.add(0, colorIndex);

			list.remove(1);
			list.add(1, colorIndex);

			list.remove(2);
			list.add(2, colorIndex);
			
			list.remove(3);
			list.add(3, colorIndex);

			mFourLightSet.setCWL(list);
		}
		// Virtual devices store the list as CWL and refresh after 300 ms; real ones send it under
		// a fresh serial.
		if(isVirtualDevice){
			try {
				JSONArray jsonArray = new JSONArray(list);
				String str = jsonArray.toString();
				subDevice.setCWL(str);
				myHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						dismissHUMProgress();
						myHandler.sendEmptyMessage(UP_DATA);
					}
				}, 300);
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}else{
			String mSendMsg = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(mFourLightSet));
			BaseApplication.getLogger().json(mSendMsg);
			sendData(mSendMsg, null);
		}
	}
}
