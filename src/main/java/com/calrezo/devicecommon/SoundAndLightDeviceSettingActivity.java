/*
 * Shows and edits the list of alarm devices linked to one sound-and-light sub device, plus the
 * setting's enable switch. onCreate builds the views and handlers, then getData sends a query for
 * a single attribute path. deviceData parses the reply into soundLightSetting and signals
 * mHandler, which rebuilds clothDeviceList in upData. The user can add devices or change an alarm
 * type in picker activities, whose results edit clothDeviceList in onActivityResult. Tapping the
 * right title text writes the list back into soundLightSetting and sends it, and isSend makes the
 * next reply close the screen instead of reloading.
 */
package com.calrezo.devicecommon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SoundLightSetting;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.HeaderAndFooterViewUtil;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.modle.ClothDevice;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the touch listener for the right title text, to give it pressed-state feedback.
 */
public class SoundAndLightDeviceSettingActivity extends GwBaseActivity implements View.OnTouchListener{

	private FamiliarRecyclerView recyclerDevice;
	private FamiliarEasyAdapter<ClothDevice> mAdapter;
	private List<ClothDevice> clothDeviceList;
	private FloatingActionButton fabAdd;

	private RelativeLayout rlEnable;
	private ToggleButton tbEnable;
	private TextView tvName;

	// 标题栏
	private FrameLayout titleBar;
	private ImageView titleBarRedpoint;
	private ImageView titleBarReturn;
	private TextView titleBarTitle;
	private MaterialSpinner titleBarTitleSpinner;
	private TextView subTitleBarTitle;
	private ImageView titleBarMore;
	private ImageView titleBarShare;
	private TextView titleTvRight;

	/**
	 * Message code that getData, deviceData and the handler use for "a reply has been parsed".
	 */
	private final int MESSAGE_UP_DATA = 1004;



	/**
	 * Set once the save command has gone out, so the handler treats the following reply as
	 * confirmation and finishes.
	 */
	private boolean isSend = false;

	/**
	 * The last parsed or locally built setting; null until a reply arrives or a picker result
	 * creates one.
	 */
	private SoundLightSetting soundLightSetting;

	/**
	 * Request codes that let onActivityResult tell an added device from a changed alarm type.
	 */
	private final int REQUEST_ADD_EXECLIST = 100;
	private final int REQUEST_MODIFY_EXECLIST = 10000;
	/**
	 * Flipped by the header's edit action and copied into each row's athome flag, which shows or
	 * hides the per-row delete button.
	 */
	private boolean isView = false;//是否勾选list



	/**
	 * The handler is created during activity construction, so handleMessage runs on the main
	 * thread and may touch views even when deviceData is called elsewhere.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int msgId = msg.what;
			switch (msgId) {
				case MESSAGE_UP_DATA:
					dismissHUMProgress();
					// Before saving, a reply is fresh data to show; after saving, the reply only
					// confirms the write, so the screen closes.
					if(!isSend){
						upData();
					}else{
						finish();
					}
					break;
			}
		}
	};



	/**
	 * Queries the linkage setting for the current sub device; without a sub device no request is
	 * made and no progress HUD is shown.
	 */
	private void getData(){
		if(subDevice==null){
			return;
		}
		showHUDProgress();
		List<String> lstAttribute = new ArrayList<>();
		// The path template gets its y1, y2 and index parts from the sub device. If typeToY1 gave
		// 3, typeToY2 gave 5 and the index were 7, the path would be 2.1.1.0.3.5.7.41. deviceData
		// must rebuild exactly this string to find the reply.
		String temp = "2.1.1.0.y1.y2.index.41";
		temp = temp.replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType())+"");
		temp = temp.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType())+"");
		temp = temp.replace("index", subDevice.getIndex() + "");
		lstAttribute.add(temp);
		// Wraps the one-path list in a read command addressed to the gateway serial from
		// SmartPlug.mgetSN().
		String cmd = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, lstAttribute);
		BaseApplication.getLogger().json(cmd);
		sendData(cmd,null);
	}


	/**
	 * Wires the title bar, the list adapter, the header edit action, item clicks, the enable
	 * toggle and the add button. It uses clothDeviceList, so initView must run first.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initEven(){
		tvName.setText(R.string.devicecommon_linkage_alarm_siren);
		titleBarReturn.setOnClickListener(this);
		titleBarMore.setVisibility(View.GONE);
		titleBarShare.setVisibility(View.GONE);
		titleBarTitle.setText(getString(R.string.devicecommon_Alarm_Device_Setting));
		titleTvRight.setText(getString(R.string.btn_complete));
		titleTvRight.setTextColor(getResources().getColor(R.color.btn_regist_pressed_color));
		titleTvRight.setOnClickListener(this);
		titleTvRight.setOnTouchListener(this);
		titleBar.setBackgroundColor(getResources().getColor(R.color.white));

		subDeviceSort();
		// Each row reads straight from clothDeviceList by position, so every change to the list
		// must be followed by notifyDataSetChanged.
		mAdapter = new FamiliarEasyAdapter<ClothDevice>(this,R.layout.devicecommon_item_cloth_setting,clothDeviceList) {
			@Override
			public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
				ClothDevice device = clothDeviceList.get(position);
				SubDevice subDevice = device.getSubDevice();

				ImageView image_device = (ImageView) holder.findView(R.id.image_device);
				ImageView img_new = (ImageView) holder.findView(R.id.img_new);
				TextView device_state = (TextView) holder.findView(R.id.device_state);
				TextView device_name = (TextView) holder.findView(R.id.device_name);
				TextView device_id = (TextView) holder.findView(R.id.device_id);
				TextView device_offline = (TextView) holder.findView(R.id.device_offline);
				ImageView lowbattery = (ImageView) holder.findView(R.id.lowbattery);
				ToggleButton toggleClothEnable = (ToggleButton) holder.findView(R.id.toggle_cloth_enable);
				ImageButton image_Left = (ImageButton) holder.findView(R.id.image_Left);
				// Removes only the local row. The device stays on the gateway's list until the
				// user saves.
				image_Left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The bounds check guards against a stale position captured when the row
						// was bound after earlier removals.
						if(clothDeviceList != null && position < clothDeviceList.size()){
							clothDeviceList.remove(position);
						}
						subDeviceSort();
						mAdapter.notifyDataSetChanged();
					}
				});
				// The delete button appears only while the row's athome flag is set, and the
				// header edit action sets that flag.
				image_Left.setVisibility(device.isAthome()? View.VISIBLE:View.GONE);

				if(subDevice != null){
					SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), image_device
							, subDevice.getDeviceType(), subDevice.getIconNumber(), R.drawable.bg_custom_layout_send);
					device_name.setText(subDevice.getDeviceName());
					device_state.setText(SmartHomeUtils.getSoundAlarmName(SoundAndLightDeviceSettingActivity.this,subDevice.getDeviceType(),device.getZS()));
				}
				// The toggle follows the row's view flag. upData copies isView into it, and picker
				// results clear it.
				toggleClothEnable.setVisibility(device.isView()? View.VISIBLE:View.GONE);
			}
		};
		subDeviceSort();
		recyclerDevice.setAdapter(mAdapter);
		recyclerDevice.setNestedScrollingEnabled(false);
		recyclerDevice.setHasFixedSize(true);
		//设置头部
		recyclerDevice.addHeaderView(HeaderAndFooterViewUtil.getHeadView(this, true, 0, getString(R.string.devicecommon_Alarm_Device), R.color.btn_regist_pressed_color,getString(R.string.Edat), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isView = !isView;
				for (int i = 0; i < clothDeviceList.size(); i++) {
					ClothDevice clothDevice = clothDeviceList.get(i);
					clothDevice.setAthome(isView);
					clothDeviceList.remove(i);
					clothDeviceList.add(i, clothDevice);
				}
				subDeviceSort();
				mAdapter.notifyDataSetChanged();
			}
		}));

		// Opens the alarm-type picker for the tapped device, passing its type, name and both MAC
		// addresses so the result can be matched back by zigbee-mac.
		recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
				// Positions at or beyond the list size are ignored.
				if(position < clothDeviceList.size()){
					ClothDevice clothDevice = clothDeviceList.get(position);
					if(clothDevice == null || clothDevice.getSubDevice() == null){
						return;
					}
					SubDevice subDevice = clothDevice.getSubDevice();
					BaseApplication.getLogger().e("deviceName:"+subDevice.getDeviceName());
					Bundle bundle = new Bundle();
					bundle.putInt("device-up-type", subDevice.getDeviceType());
					bundle.putString("name", subDevice.getDeviceName());
					bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
					bundle.putString("device-mac", subDevice.getDeviceMac());
					Intent intent = new Intent(SoundAndLightDeviceSettingActivity.this,ChoiceAlarmTypeActivity.class);
					intent.putExtras(bundle);
					startActivityForResult(intent,REQUEST_MODIFY_EXECLIST);
				}
			}
		});


		// Changes only the in-memory EB flag (1 on, 0 off). Nothing is sent until the user saves,
		// and the toggle does nothing before a setting exists.
		tbEnable.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(View v, boolean on) {

				if (soundLightSetting != null) {
					soundLightSetting.setEB(on? 1:0);
				}
			}
		});

		// Opens the device picker for a new linked device.
		fabAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the gateway device and the sub device are needed to build the picker
				// arguments.
				if (subDevice == null || device == null){
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putBoolean("isdevice", true);
				bundle.putString("device-mac", device.getDeviceMac());
				bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
				bundle.putBoolean("is-sub", true);
				// Passes the indexes of already linked devices as a JSON string. A failing row is
				// logged and skipped so the rest still go through.
				if (clothDeviceList != null && clothDeviceList.size() > 0) {
					List<Integer> linkedIndexs = new ArrayList<Integer>();
					for (int i = 0; i < clothDeviceList.size(); i++) {
						try {
							ClothDevice tempClothDevice = clothDeviceList.get(i);
							if (tempClothDevice != null && tempClothDevice.getSubDevice() != null) {
								linkedIndexs.add(tempClothDevice.getSubDevice().getIndex());
							}
						} catch (Exception e) {
							BaseApplication.getLogger().e(e.getMessage());
						}

					}
					bundle.putString("linkedIndexs", UsefullUtill.getJSONStr(linkedIndexs));
				}
				Intent intent = new Intent(SoundAndLightDeviceSettingActivity.this,ChoiceDeviceActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, REQUEST_ADD_EXECLIST);
			}
		});

	}


	/**
	 * Binds view references and makes the add button, right title text and enable row visible. It
	 * also creates the empty clothDeviceList that the adapter and sort rely on.
	 */
	private void initView(){
		recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);

		titleBar = (FrameLayout) findViewById(R.id.title_bar);
		titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
		titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
		titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
		subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
		titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
		titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
		titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
		titleTvRight = (TextView) findViewById(R.id.title_tv_Right);

		rlEnable = (RelativeLayout) findViewById(R.id.rl_enable);
		tbEnable = (ToggleButton) findViewById(R.id.tb_enable);

		tvName = (TextView) findViewById(R.id.tv_name);
		fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
		fabAdd.setVisibility(View.VISIBLE);

		titleTvRight.setVisibility(View.VISIBLE);
		rlEnable.setVisibility(View.VISIBLE);
		clothDeviceList = new ArrayList<ClothDevice>();

	}



	/**
	 * Order matters: views must exist before initEven wires them, and the adapter must exist
	 * before getData's reply reaches upData.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_menu);
		initView();
		initEven();
		getData();
		StatusBarUtil.setTranslucent(SoundAndLightDeviceSettingActivity.this, 50);
		XlinkUtils.StatusBarLightMode(this);
	}

	/**
	 * Reply callback: takes the object under "PL", then the entry keyed by the same path getData
	 * built, and parses it into a SoundLightSetting.
	 */
	@Override
	public void deviceData(String data) {
		BaseApplication.getLogger().e(data);
		try {
			JSONObject object = new JSONObject(data);
			JSONObject jSubdata = object.getJSONObject("PL");

			// If the reply lacks this exact key, a JSONException is thrown and logged, and no
			// update message is posted.
			String dataString = jSubdata.getJSONObject("2.1.1.0.y1.y2.index.41".replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType())+"")
					.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType())+"")
					.replace("index", subDevice.getIndex()+"")).toString();
			soundLightSetting = Convert.fromJson(dataString, SoundLightSetting.class);
			// Posts to mHandler instead of changing views here, so the list rebuild and the isSend
			// check run on the main thread.
			mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
		} catch (JSONException e) {
			BaseApplication.getLogger().e(e.getMessage());
		} catch (Exception e) {
			BaseApplication.getLogger().e(e.getMessage());
		}
	}

	/**
	 * Rebuilds clothDeviceList from the parsed setting. Each DS entry gives a sub-device index
	 * (ZX) and an alarm type (ZS).
	 */
	private void upData(){
		clothDeviceList.clear();
		if (soundLightSetting != null) {
			List<SoundLightSetting.DSBean> dsBeanList =  soundLightSetting.getDS();
			if(dsBeanList != null){
				for (SoundLightSetting.DSBean dsBean:dsBeanList) {
					// Without a gateway device no index can be resolved, so every entry is skipped
					// and the list stays empty.
					if(device == null){
						continue;
					}
					ClothDevice clothDevice = new ClothDevice();
					// Entries whose index SubDeviceManage can't find under this gateway are
					// dropped, so the list can be shorter than DS.
					SubDevice subDevice = SubDeviceManage.getInstance().getDevice(device.getDeviceMac(),dsBean.getZX());
					if(subDevice == null){
						continue;
					}
					clothDevice.setSubDevice(subDevice);
					clothDevice.setZS(dsBean.getZS());
					// New rows take the current edit-mode visibility but always start with the
					// delete button hidden.
					clothDevice.setView(isView);
					clothDevice.setAthome(false);
					clothDeviceList.add(clothDevice);
				}
			}
			// Only EB equal to 1 counts as enabled; any other value turns the toggle off.
			if (soundLightSetting.getEB()==1){
				tbEnable.setToggleOn();
			}
			else {
				tbEnable.setToggleOff();
			}
		}


		// The list view is hidden when there are no rows to show.
		if(SmartHomeUtils.isEmptyList(clothDeviceList)){
			recyclerDevice.setVisibility(View.GONE);
		}else{
			recyclerDevice.setVisibility(View.VISIBLE);
		}
		subDeviceSort();
		mAdapter.notifyDataSetChanged();
	}



	/**
	 * Sorts clothDeviceList in place with SmartHomeUtils.deviceCompare on type, online status and
	 * zigbee MAC.
	 */
	private void subDeviceSort(){

		Collections.sort(clothDeviceList,new Comparator<ClothDevice>() {
			@Override
			public int compare(ClothDevice clothDevice1, ClothDevice clothDevice2) {
				// Rows missing a device or sub device compare equal to everything, so their place
				// is left to the stable list sort.
				if(clothDevice1!= null && clothDevice2 != null && clothDevice1.getSubDevice() != null && clothDevice2.getSubDevice() != null ){
					return  SmartHomeUtils.deviceCompare(clothDevice1.getSubDevice().getDeviceType(),clothDevice2.getSubDevice().getDeviceType(),clothDevice1.getSubDevice().isOnlineStatus(),clothDevice2.getSubDevice().isOnlineStatus(),clothDevice1.getSubDevice().getZigbeeMac(),clothDevice2.getSubDevice().getZigbeeMac());
				}
				return 0;
			}
		});
	}

	/**
	 * Applies picker results to the local list only; nothing is sent until the user saves.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_ADD_EXECLIST){
				if(data != null){
					// Cloice_Alarm defaults to 0 when the picker didn't return it.
					int cloice = data.getIntExtra("Cloice_Alarm",0);
					String zigbeemac = data.getStringExtra("zigbee-mac");
					String devicemac = data.getStringExtra("device-mac");
					// A result without a zigbee MAC is dropped, since the device can't be looked
					// up.
					if(SmartHomeUtils.isEmptyString(zigbeemac)){
						BaseApplication.getLogger().i("device is empty!");
						return;
					}
					// Falls back to the current sub device's gateway MAC when the picker returned
					// none.
					if(TextUtils.isEmpty(devicemac) && subDevice!= null){
						devicemac = subDevice.getDeviceMac();
					}
					// A result can arrive before any reply, so a blank setting is created to hold
					// it.
					if (soundLightSetting == null){
						soundLightSetting = new SoundLightSetting();
					}
					// Adding a device also enables the linkage, both in the setting and on the
					// toggle.
					soundLightSetting.setEB(1);
					tbEnable.setToggleOn();
					SubDevice subDevice = SubDeviceManage.getInstance().getDevice(devicemac,zigbeemac);
					if(subDevice == null){
						BaseApplication.getLogger().e("device is empty!");
						return;
					}
					// A device already in the list (same sub-device index) is replaced at its old
					// position, so it appears once; otherwise it is appended.
					boolean isReplace = false;
					int index = 0;
					for (int i = 0; i < clothDeviceList.size(); i++) {
						ClothDevice clothDevice = clothDeviceList.get(i);
						if(clothDevice != null && clothDevice.getSubDevice() != null && clothDevice.getSubDevice().getIndex() == subDevice.getIndex()){
							isReplace = true;
							index = i;
							break;
						}
					}
					ClothDevice clothDevice = new ClothDevice();
					clothDevice.setSubDevice(subDevice);
					clothDevice.setZS(cloice);
					clothDevice.setView(false);
					if(isReplace){
						clothDeviceList.remove(index);
						clothDeviceList.add(index,clothDevice);
					}else {
						clothDeviceList.add(clothDevice);
					}
					if(SmartHomeUtils.isEmptyList(clothDeviceList)){
						recyclerDevice.setVisibility(View.GONE);
					}else{
						recyclerDevice.setVisibility(View.VISIBLE);
					}
					subDeviceSort();
					mAdapter.notifyDataSetChanged();
				}
			}else if (requestCode == REQUEST_MODIFY_EXECLIST){
				if(data != null){
					int cloice = data.getIntExtra("Cloice_Alarm",0);
					String zigbeemac = data.getStringExtra("zigbee-mac");
					String devicemac = data.getStringExtra("device-mac");
					if(SmartHomeUtils.isEmptyString(zigbeemac)){
						BaseApplication.getLogger().e("device is empty!");
						return;
					}
					if(TextUtils.isEmpty(devicemac) && subDevice != null){
						devicemac = subDevice.getDeviceMac();
					}
					if (soundLightSetting == null){
						soundLightSetting = new SoundLightSetting();
					}
					soundLightSetting.setEB(1);
					tbEnable.setToggleOn();
					SubDevice subDevice = SubDeviceManage.getInstance().getDevice(devicemac,zigbeemac);
					if(subDevice == null){
						BaseApplication.getLogger().e("device is empty!");
						return;
					}
					for (int i = 0; i < clothDeviceList.size(); i++) {
						ClothDevice clothDevice = clothDeviceList.get(i);
						if(clothDevice != null && clothDevice.getSubDevice() != null && clothDevice.getSubDevice().getIndex() == subDevice.getIndex()){
							clothDevice.setZS(cloice);
							clothDevice.setView(false);
							break;
						}
					}
					if(SmartHomeUtils.isEmptyList(clothDeviceList)){
						recyclerDevice.setVisibility(View.GONE);
					}else{
						recyclerDevice.setVisibility(View.VISIBLE);
					}
					subDeviceSort();
					mAdapter.notifyDataSetChanged();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Click dispatch for the views that initEven registers with this activity.
	 */
	@Override
	public void onClickListener(View v) {
		int id = v.getId();
		if (id == R.id.title_bar_return) {
			finish();
		} else if (id == R.id.title_tv_Right) {
			// Saving needs a setting, from a reply or a picker result; without one the tap does
			// nothing.
			if(soundLightSetting == null){
				return;
			}
			List<SoundLightSetting.DSBean> temp = new ArrayList<SoundLightSetting.DSBean>();
			for (ClothDevice cloth:clothDeviceList) {
				SoundLightSetting.DSBean tempDs = new SoundLightSetting.DSBean();
				tempDs.setZS(cloth.getZS());
				// Each row becomes a DS entry of alarm type ZS and sub-device index ZX, the
				// reverse of what upData reads.
				tempDs.setZX(cloth.getSubDevice().getIndex());
				temp.add(tempDs);
				BaseApplication.getLogger().e("ZS:"+cloth.getZS()+"\nZX:"+cloth.getSubDevice().getIndex());
			}
			soundLightSetting.setDS(temp);
			showHUDProgress();
			String cmd = CalrezoCom.setSubSoundLink(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex()+"", CalrezoCom.getLinkSoundLingt(soundLightSetting));
			BaseApplication.getLogger().json(cmd);
			sendData(cmd,null);
			// From here on, the next reply closes the screen through the handler.
			isSend = true;
		}
	}

	/**
	 * Dims the touched view to half opacity while pressed and restores it on release or cancel.
	 * Returning false lets the click listener still fire.
	 */
	@SuppressLint("ClickableViewAccessibility")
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
}
