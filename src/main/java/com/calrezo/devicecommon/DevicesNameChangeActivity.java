/*
 * Lists newly added sub-devices as editable name rows and, on Complete, pushes the names to the
 * devices before moving on to room selection. setData reads SubNewAddDeviceManage. Types 3, 4 and
 * 10 get one row per part of their split name, and the same row objects are also grouped by Zigbee
 * MAC in deviceNameMap; other types get a single row. Each row's MyTextWatcher caps the text
 * length and copies the trimmed text into its DeviceNameData, which both collections share.
 * Complete sends single-name devices one by one, then joins each group's parts with "&^$" into one
 * name, and after a one-second HUD opens ChoiceRoomActivity with this screen's extras and
 * finishes.
 */
package com.calrezo.devicecommon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubNewAddDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DevicesNameChangeActivity extends GwBaseActivity implements View.OnTouchListener {

	private FrameLayout titleBar;
	private ImageView titleBarReturn;
	private TextView titleBarTitle;
	private MaterialSpinner titleBarTitleSpinner;
	private TextView subTitleBarTitle;
	private ImageView titleBarMore;
	private ImageView titleBarRedpoint;
	private ImageView titleBarShare;
	private ListView listDevices;
	private Button btnComplete;
	/**
	 * Backs the ListView, with one entry per editable row.
	 */
	private List<DeviceNameData> deviceNameDataList = new ArrayList<>();
	/**
	 * Keyed by Zigbee MAC; each value holds one multi-part device's rows in split order.
	 */
	private Map<String, List<DeviceNameData>> deviceNameMap = new HashMap<>();

	@Override
	public void deviceData(String data) {
	}

	@Override
	public void onClickListener(View v) {
		if( !UsefullUtill.judgeClick(R.layout.devicecommon_activity_devices_name_change, 100) )
		{
			return;
		}
		int vid = v.getId();
		if (vid == titleBarReturn.getId()) {
			finish();
		} else if(vid == R.id.img_delete) {
			// The delete icon carries its row's ViewHold as a tag, set in getView. Clearing the
			// text fires the row's watcher, which sets that stored name to "".
			if(v.getTag() != null && v.getTag() instanceof ViewHold) {
				ViewHold viewHold = (ViewHold) v.getTag();
				if(viewHold.editDeviceName != null) {
					viewHold.editDeviceName.setText("");
				}
			}
		} else if(vid == R.id.btn_complete) {
			boolean isHaveEven = false;
			for (DeviceNameData deviceNameData : deviceNameDataList) {
				if( TextUtils.isEmpty(deviceNameData.nameTxt) ) {
					isHaveEven = true;
					break;
				}
			}
			if(isHaveEven) {
				XlinkUtils.shortErrTips( getString(R.string.input_contact_name) );
			}
			// Drains the list while sending, so after notifyDataSetChanged the ListView shows no
			// rows. Types 4, 3 and 10 are skipped here because their parts go out below as one
			// joined name.
			while (deviceNameDataList.size() > 0) {
				DeviceNameData deviceNameData = deviceNameDataList.remove(0);
				if(deviceNameData.subDevice.getDeviceType() == 4
						|| deviceNameData.subDevice.getDeviceType() == 3
						|| deviceNameData.subDevice.getDeviceType() == 10) {
				} else {
					sendSetDeviceNameCmd(deviceNameData.subDevice, deviceNameData.nameTxt);
				}
			}
			((BaseAdapter) listDevices.getAdapter()).notifyDataSetChanged();
			if(deviceNameMap.size() > 0) {
				// Each group is drained too, and the sub-device its parts share gets the joined
				// name; for example, parts "Left" and "Right" go out as "Left&^$Right".
				Iterator<List<DeviceNameData>> iterator = deviceNameMap.values().iterator();
				while (iterator.hasNext()) {
					List<DeviceNameData> next = iterator.next();
					if(next.size() >0) {
						DeviceNameData deviceNameData = next.remove(0);
						String name = deviceNameData.nameTxt;
						while (next.size() >0) {
							name += "&^$" + next.remove(0).nameTxt;
						}
						sendSetDeviceNameCmd(deviceNameData.subDevice, name);
					}
				}
			}

			showHUDProgress();
			// The HUD stays up for one second, then this screen's extras are forwarded unchanged
			// to ChoiceRoomActivity and this screen closes.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismissHUMProgress();
					openActivity(ChoiceRoomActivity.class, getIntent().getExtras());
					finish();
				}
			}, 1000);
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				default:
					break;
			}
		}
	};

	private void sendSetDeviceNameCmd(SubDevice subDevice, String nameTxt) {
		// A null device or an empty name sends nothing and leaves the stored name as it was.
		if(subDevice == null || TextUtils.isEmpty(nameTxt)) return;
		subDevice.setDeviceName(nameTxt);
		// The renamed sub-device is written back to SubNewAddDeviceManage before the command goes
		// out.
		SubNewAddDeviceManage.getInstance().addDevice(subDevice);
		int i = subDevice.getIndex();
		// The command is built from the value of SmartPlug.mgetSN(), the fixed value 1, the
		// sub-device index and the new name.
		String data = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, i, nameTxt);
		BaseApplication.getLogger().json(data);
		sendData(data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.devicecommon_activity_devices_name_change);
		// 设置状态栏透明
		StatusBarUtil.setTranslucent(this, 0);
		XlinkUtils.StatusBarLightMode(this);
		titleBar = (FrameLayout) findViewById(R.id.title_bar);
		titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
		titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
		titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
		subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
		titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
		titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
		titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
		listDevices = (ListView) findViewById(R.id.list_devices);
		btnComplete = (Button) findViewById(R.id.btn_complete);
		btnComplete.setOnClickListener(this);
		titleBarReturn.setOnClickListener(this);
		titleBarMore.setVisibility(View.GONE);
		titleBarShare.setVisibility(View.GONE);
		titleBarTitle.setText(R.string.title_devices_name_change_installation_guide);
		titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
		setData();
	}

	private void setData() {
		try {
			List<SubDevice> subDevices = SubNewAddDeviceManage.getInstance().getDevices();
			// If reading the devices fails, the error is logged and the list is still built from
			// the rows added before the failure.
			if(!SmartHomeUtils.isEmptyList(subDevices)) {
				for (int i = 0; i < subDevices.size(); i++) {
					SubDevice subDevice = subDevices.get(i);

					if(subDevice != null) {
						if(subDevice.getDeviceType() == 10
								|| subDevice.getDeviceType() == 3
								|| subDevice.getDeviceType() == 4) {
							List<DeviceNameData> subDeviceNameDataList = new ArrayList<>();
							String[] splitName = subDevice.getSplitName();
							for (int j = 0; j < splitName.length; j++) {
								DeviceNameData deviceNameData = new DeviceNameData(subDevice, splitName[j], j);
								deviceNameDataList.add(deviceNameData);
								subDeviceNameDataList.add(deviceNameData);
							}
							// The map shares these row objects with deviceNameDataList, so text
							// typed into a row shows up in both.
							deviceNameMap.put(subDevice.getZigbeeMac(), subDeviceNameDataList);
						} else {
							// A single-name device gets part position 0 and is not placed in the
							// map.
							DeviceNameData deviceNameData = new DeviceNameData(subDevice, subDevice.getDeviceName(), 0);
							deviceNameDataList.add(deviceNameData);
						}
					}
				}
			}
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}
		BaseAdapter baseAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return deviceNameDataList.size();
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHold viewHold;
				if(convertView == null) {
					convertView = LayoutInflater.from(DevicesNameChangeActivity.this).inflate(R.layout.devicecommon_list_item, null);
					viewHold = new ViewHold();
					viewHold.imgIcon = (ImageView) convertView.findViewById(R.id.img_icon);
					viewHold.editDeviceName = (EditText) convertView.findViewById(R.id.edit_device_name);
					viewHold.imgDelete = (ImageView) convertView.findViewById(R.id.img_delete);
					convertView.setTag(viewHold);
				} else {
					viewHold = (ViewHold) convertView.getTag();
				}
				// For positions outside the list's range, the recycled view is returned unchanged.
				if(position >=0 && position < deviceNameDataList.size()) {
					DeviceNameData deviceNameData = deviceNameDataList.get(position);
					SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), viewHold.imgIcon, deviceNameData.subDevice.getDeviceType(), deviceNameData.subDevice.getIconNumber(), R.drawable.scene_cheng);
					// A recycled view still carries the previous row's watcher. It is removed
					// before setText; otherwise that call would write this row's text into the old
					// row's data.
					if(viewHold.editDeviceName.getTag() != null && viewHold.editDeviceName.getTag() instanceof TextWatcher) {
						TextWatcher tag1 = (TextWatcher) viewHold.editDeviceName.getTag();
						viewHold.editDeviceName.removeTextChangedListener(tag1);
					}
					viewHold.editDeviceName.setText( deviceNameData.nameTxt );
					// The new watcher is kept in the EditText's tag so the next rebind can find
					// and remove it.
					MyTextWatcher myTextWatcher = new MyTextWatcher(viewHold.editDeviceName, deviceNameData);
					viewHold.editDeviceName.setTag(myTextWatcher);
					viewHold.editDeviceName.addTextChangedListener(myTextWatcher);
					viewHold.imgDelete.setTag(viewHold);
					viewHold.imgDelete.setOnClickListener(DevicesNameChangeActivity.this);
					viewHold.imgDelete.setOnTouchListener(DevicesNameChangeActivity.this);
				}
				return convertView;
			}
		};
		listDevices.setAdapter(baseAdapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				v.setAlpha(0.5f);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				v.setAlpha(1f);
				break;
			default:
				break;
		}
		return false;
	}

	private static class ViewHold{
		private ImageView imgIcon;
		private EditText editDeviceName;
		private ImageView imgDelete;
	}

	/**
	 * One editable name: the owning sub-device, the current text, and the part's position within
	 * the split name (0 for single-name devices).
	 */
	private static class DeviceNameData {
		private SubDevice subDevice;
		private String nameTxt;
		private int index;

		public DeviceNameData(SubDevice subDevice, String nameTxt, int index) {
			this.subDevice = subDevice;
			this.nameTxt = nameTxt;
			this.index = index;
		}
	}

	private static class MyTextWatcher implements TextWatcher {

		private EditText editText;
		private DeviceNameData data;

		public MyTextWatcher(EditText editText, DeviceNameData deviceNameData) {
			this.editText = editText;
			this.data = deviceNameData;
		}

		/**
		 * 获取字符长度
		 */
		private int calculateLength(String str) {
			int valueLength = 0;
			char[] chars = str.toCharArray();

			for (int i = 0; i < chars.length; i++) {
				if ((chars[i] >= 0x2E80 && chars[i] <= 0xFE4F) ||
						(chars[i] >= 0xA13F && chars[i] <= 0xAA40) || chars[i] >= 0x80) {
					valueLength += 3;
				} else {
					valueLength++;
				}
			}
			BaseApplication.getLogger().d("TextChanged", "varlength = " + valueLength);

			return valueLength;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if(editText == null || data == null || data.subDevice == null) return;
			// Limits are in calculateLength units: 9 for type 10, 14 for type 4, 22 for type 3 and
			// 48 for every other type.
			int maxLength = 9;
			switch (data.subDevice.getDeviceType()) {
				case 10:
					maxLength = 9;
					break;
				case 4:
					maxLength = 14;
					break;
				case 3:
					maxLength = 22;
					break;
				default:
					maxLength = 48;
					break;
			}

			// The watcher detaches itself so that its own setText below doesn't run
			// afterTextChanged again.
			editText.removeTextChangedListener(this);
			String tempStr = editText.getText().toString();
			if (calculateLength(tempStr) > maxLength) {
				// Drops one trailing char at a time until the count fits. With limit 9, "abcdefg"
				// plus two chars at or above 0x80 counts 13, then 10, then 7, leaving "abcdefg".
				while (calculateLength(tempStr) > maxLength) {
					tempStr = tempStr.substring(0, tempStr.length() - 1);
					//同时继续检测
					BaseApplication.getLogger().d("TextChanged", tempStr);
				}
				editText.setText(tempStr);
				// Puts the cursor back at the end of the shortened text.
				editText.setSelection(editText.getText().length());
			}

			// The stored name is trimmed of leading and trailing spaces, while the field itself
			// keeps them.
			data.nameTxt = editText.getText().toString().trim();
			editText.addTextChangedListener(this);
		}
	}
}
