/*
 * Lets the user put a newly added device into a room and, for a main device, rename it, then
 * closes the page. onCreate builds the views, then asks the server for the subscribed-device list
 * so the device's server id can be matched by mac and product id. Pressing OK posts a rename
 * message to mHandler, which calls the rename service through SetDeviceNameCallback and retries on
 * one error code. The same click posts a RoomDevice record for the first selected room. In the
 * main-device path the flags roomSetSucceed and nameSetSucceed are shared by both replies, and the
 * page finishes when both are true, in whichever order the replies arrive. In sub-device mode the
 * name row is hidden and each checked sub-device gets its own RoomDevice post.
 */
package com.calrezo.devicecommon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.manage.SubNewAddDeviceManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.RoomDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.adapter.StringTagAdapter;
import com.calrezo.devicecommon.modle.ChoiceRoom;
import com.calrezo.utils.UsefullUtill;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.button.SmoothCheckBox;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.widget.flexbox.interfaces.OnFlexboxSubscribeListener;
import com.calrezo.widget.flexbox.widget.TagFlowLayout;
import com.jaeger.library.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * isSub, device and subDevice are not declared here and come from GwBaseActivity; isSub chooses
 * between renaming one main device and assigning rooms to the list of newly added sub-devices.
 */
public class ChoiceRoomActivity extends GwBaseActivity {

	/**
	 * The what code of the rename message; its obj carries the retry count, and a null obj means
	 * the first try.
	 */
	private static final int MSG_CHAGNE_NAME = 10011;
	private TextView tvPosition;
	private TextView tvIsSuccess;
	private ImageView imageIsSuccess;
	private FButton btnOk, btnAddRoom;
	/**
	 * Room tags shown in the flow layout; index 0 is always the placeholder default room with an
	 * empty object id, rebuilt on every resume.
	 */
	private List<Room> sourceData;
	private StringTagAdapter adapter;
	private TagFlowLayout flowLayout;
	private FamiliarRecyclerView recyclerDvice;
	private FamiliarEasyAdapter<ChoiceRoom> mAdapter;// 对应的设备列表

	/**
	 * One entry per newly added sub-device; isView marks whether the user has checked it for the
	 * chosen room.
	 */
	private List<ChoiceRoom> choiceRoomList;// 房间的数据

	/**
	 * Read from the "icon_number" extra, default 1, and sent to the icon service with each rename
	 * attempt.
	 */
	private int iconNumber = 1;
	private String deviceMac = "";
	private String ZigBeeMac = "";
	private LinearLayout llName;
	private ClearEditText etName;
	private String deviceName;
	/**
	 * Main-device completion flags; each reply sets its own flag and then checks both, so the
	 * later reply closes the page.
	 */
	private boolean roomSetSucceed = false, nameSetSucceed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.devicecommon_activity_choice_room);
		StatusBarUtil.setTranslucent(this, 50);
		XlinkUtils.StatusBarLightMode(this);
		initViews();
		initEven();
		// The reply only overwrites device's id when a matching entry is found; an error is just
		// logged and the id stays as it was.
		HttpManage.getInstance().getSubscribe(BaseApplication.getMyApplication(), new GetDeviceListCallback(this));

	}

	/**
	 * Both the OK click (no obj) and the retry path of SetDeviceNameCallback post here, so every
	 * rename attempt runs on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CHAGNE_NAME:
				if (!isSub) {
					// Count trace: the first click sends no obj, so num is 0; each 4001034 error
					// posts num+1, so attempts run with 0,1,2,3,4 and a message carrying 5 closes
					// the page, giving at most five rename calls.
					int num = 0;
					try {
						if (null != msg.obj) {
							num = UsefullUtill.stringToInt(msg.obj.toString(), 0);
						}
						if (num >= 5) {
							dismissHUMProgress();
							BaseApplication.getLogger().e("已经失败5次了不再去设置了！！");
							finish();
						} else {
							showHUDProgress();
							// deviceName is re-read from the edit box on every attempt, so a retry
							// uses the current text.
							deviceName = etName.getText().toString();
							BaseApplication.getLogger()
									.d("PID:" + device.getProductId() + "\tDeviceId:" + device.getDeviceId());
							HttpManage.getInstance().setDevicename(ChoiceRoomActivity.this, device.getProductId(),
									device.getDeviceId(), deviceName,
									new SetDeviceNameCallback(ChoiceRoomActivity.this, num));
							// The icon request is repeated with every attempt, including retries;
							// its reply is only logged and sets no flag.
							if (null != device && !TextUtils.isEmpty(device.getProductId())) {
								BaseApplication.getLogger().i(
										"设置设备图标 productId:" + device.getProductId() + "\tdeviceId:" + device.getDeviceId());
								HttpManage.getInstance().onSetDeviceIconNumber(BaseApplication.getMyApplication(),
										device.getProductId(), String.valueOf(device.getDeviceId()), iconNumber,
										new SetDeviceIconCallback());

							}
						}
					} catch (Exception e) {
						BaseApplication.getLogger().e(e);
					}
				}
				break;

			default:
				break;
			}

		}
	};

	/**
	 * Rename callback. Only error code 4001034 triggers a reconnect and a retry one second later
	 * with the count raised by one. Any other error dismisses the progress and shows the error, so
	 * nameSetSucceed stays false and the page stays open.
	 */
	private static class SetDeviceNameCallback extends HttpManage.ResultCallback<String> {
		/**
		 * A weak reference keeps a pending request from holding a finished activity; once cleared,
		 * get() returns null and the resulting exception lands in the catch and is logged.
		 */
		private WeakReference<ChoiceRoomActivity> choiceRoomActivity;
		/**
		 * The count this attempt was made with; the retry message carries it plus one.
		 */
		private int failTimes;

		public SetDeviceNameCallback(ChoiceRoomActivity choiceRoomActivity, int failTimes) {
			this.choiceRoomActivity = new WeakReference<ChoiceRoomActivity>(choiceRoomActivity);
			this.failTimes = failTimes;
		}

		@Override
		public void onError(Header[] headers, HttpManage.Error error) {
			try {
				BaseApplication.getLogger().d("error" + error.getCode());

				if (error.getCode() == 4001034) {
					try {
						// A failing reconnect is only printed and the retry is still scheduled.
						choiceRoomActivity.get().connectDevice();
					} catch (Exception e) {
						e.printStackTrace();
					}
					failTimes++;
					Message message = new Message();
					message.what = MSG_CHAGNE_NAME;
					// the handler reads the retry count from obj
					message.obj = failTimes;
					choiceRoomActivity.get().mHandler.sendMessageDelayed(message, 1000);
				} else {
					choiceRoomActivity.get().dismissHUMProgress();
					XlinkUtils.shortErrTips(error.getCode());
				}
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}

		@Override
		public void onSuccess(int code, String response) {
			try {
				String send;
				// Types 770, 769 and 771 and every type other than 1044 and 1043 send the same
				// setDeviceName command to the device, so in effect only 1043 and 1044 skip it.
				if (choiceRoomActivity.get().device.getDeviceType() == 770
						|| choiceRoomActivity.get().device.getDeviceType() == 769
						|| choiceRoomActivity.get().device.getDeviceType() == 771) {
					send = CalrezoCom.setDeviceName(SmartPlug.mgetSN(), 1, choiceRoomActivity.get().deviceName);
					BaseApplication.getLogger().json(send);
					choiceRoomActivity.get().sendData(send);
				} else if (choiceRoomActivity.get().device.getDeviceType() != 1044
						&& choiceRoomActivity.get().device.getDeviceType() != 1043) {
					send = CalrezoCom.setDeviceName(SmartPlug.mgetSN(), 1, choiceRoomActivity.get().deviceName);
					BaseApplication.getLogger().json(send);
					choiceRoomActivity.get().sendData(send);
				}
				// The local record takes the new name and is stored even when no command was sent.
				choiceRoomActivity.get().device.setDeviceName(choiceRoomActivity.get().deviceName);
				DeviceManage.getInstance().addDevice(choiceRoomActivity.get().device);
				choiceRoomActivity.get().dismissHUMProgress();
				choiceRoomActivity.get().nameSetSucceed = true;
				// If the room reply has not arrived yet, the page stays open and the room callback
				// closes it later.
				if (choiceRoomActivity.get().roomSetSucceed && choiceRoomActivity.get().nameSetSucceed) {
					choiceRoomActivity.get().finish();
				}
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}

		}
	}

	private static class GetDeviceListCallback extends HttpManage.ResultCallback<String> {
		private WeakReference<ChoiceRoomActivity> choiceRoomActivity;

		public GetDeviceListCallback(ChoiceRoomActivity choiceRoomActivity) {
			this.choiceRoomActivity = new WeakReference<ChoiceRoomActivity>(choiceRoomActivity);
		}

		@Override
		public void onError(Header[] headers, HttpManage.Error error) {
			String strError = "";
			if (error != null) {
				strError += "\t" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode());

			}
			BaseApplication.getLogger().i(strError);
		}

		@Override
		public void onSuccess(int code, String response) {
			BaseApplication.getLogger().i("response:" + response);
			try {
				JSONObject j = new JSONObject(response);
				JSONArray json = j.getJSONArray("list");
				// The first entry whose mac and product_id both match wins; with no match the
				// device id is left unchanged.
				for (int i = 0; i < json.length(); i++) {
					JSONObject object = json.getJSONObject(i);
					// A null device or an entry missing a key throws here and ends in the catch,
					// leaving the id unchanged.
					if (choiceRoomActivity.get().device.getDeviceMac().equals(object.getString("mac"))
							&& choiceRoomActivity.get().device.getProductId().equals(object.getString("product_id"))) {
						BaseApplication.getLogger().d("room device id:" + choiceRoomActivity.get().device.getDeviceId());
						BaseApplication.getLogger().d("online device id:" + object.getInt("id"));
						choiceRoomActivity.get().device.setDeviceId(object.getInt("id"));

						break;
					}
				}
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}
	}

	/**
	 * Only logs the outcome; the icon result never affects either completion flag.
	 */
	private static class SetDeviceIconCallback extends HttpManage.ResultCallback<String> {

		@Override
		public void onError(Header[] headers, HttpManage.Error error) {
			String strError = "";
			if (error != null) {
				strError += "设置图标失败" + "\t" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode());
			} else {
				strError += "设置图标失败";
			}
			BaseApplication.getLogger().i(strError);
		}

		@Override
		public void onSuccess(int code, String response) {
			BaseApplication.getLogger().i("response:" + response);
		}
	}

	@Override
	protected void onDestroy() {
		// Removes any delayed retry message so the handler cannot start a rename after the page is
		// gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
		// Clears the newly-added sub-device list that initEven read, so a later open of this page
		// does not list these devices again.
		SubNewAddDeviceManage.getInstance().clearAllDevice();
	}

	private void initViews() {
		imageIsSuccess = (ImageView) findViewById(R.id.image_isSuccess);
		tvIsSuccess = (TextView) findViewById(R.id.tv_isSuccess);
		flowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
		recyclerDvice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
		tvPosition = (TextView) findViewById(R.id.tv_position);
		btnOk = (FButton) findViewById(R.id.btn_ok);
		btnAddRoom = (FButton) findViewById(R.id.btn_add_room);
		llName = (LinearLayout) findViewById(R.id.ll_name);
		etName = (ClearEditText) findViewById(R.id.et_name);

		// Without extras the defaults stay: icon 1 and empty macs.
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			iconNumber = bundle.getInt("icon_number", 1);
			deviceMac = bundle.getString("device-mac", "");
			ZigBeeMac = bundle.getString("zigbee-mac", "");
		}
		BaseApplication.getLogger()
				.i("iconNumber:" + iconNumber + "\tdeviceMac:" + deviceMac + "\tisSub:" + isSub + "\tZigBeeMac:"
						+ ZigBeeMac + "\tdevice != null:" + (device != null));

		if (!isSub) {
			if (null != device) {

				String macTemp = device.getDeviceMac();
				// Takes the last four characters of the mac as a suffix; a mac ending "1A2B" with
				// nickname X gives the default name "X1A2B". A mac shorter than four characters
				// would throw here.
				String mac = macTemp.substring(macTemp.length() - 4);
				String nikeName = SmartHomeUtils.typeToNikeName(false, device.getDeviceType());
				// special default name for this app package, icon 3 and device type 770
				if ("com.tongyonghulian.smarthome".equals(BaseApplication.getMyApplication().getPackageName())
						&& iconNumber == 3 && device.getDeviceType() == 770) {
					nikeName = BaseApplication.getMyApplication().obtainString(R.string.tyhulian_default_name);
				}
				deviceName = nikeName + mac;
			}
		} else {
			// In sub-device mode the name row is hidden; deviceName is still filled, but the
			// handler never sends it because it ignores sub mode.
			llName.setVisibility(View.GONE);
			if (null != subDevice) {
				String macTemp = subDevice.getDeviceMac();
				String mac = macTemp.substring(macTemp.length() - 4);
				deviceName = SmartHomeUtils.typeToNikeName(false, subDevice.getDeviceType()) + mac;
				etName.setVisibility(View.GONE);
			}
		}
		etName.setText(deviceName);
		// Stays disabled until the tag adapter reports a selection, which also keeps
		// onClickListener from reading an empty selection.
		btnOk.setEnabled(false);

	}

	/**
	 * Runs on every onResume; clearing and rebuilding lets rooms created in RoomEditActivity
	 * appear when the user comes back.
	 */
	private void initData() {
		sourceData.clear();

		List<Room> dataHome = RoomManage.getInstance().getHome();
		// 添加默认的房间
		Room room = new Room(getString(R.string.Default_room), "");
		// onClickListener relies on this entry's empty object id and its name to take the local
		// default-room path instead of posting.
		sourceData.add(0, room);
		for (Room home : dataHome) {
			BaseApplication.getLogger().i(home.getRoom_name());
			sourceData.add(home);
		}
		adapter.notifyDataSetChanged();

		// The add button is appended after the room tags and opens the same room editor as
		// btnAddRoom.
		ImageButton button = new ImageButton(this);
		button.setImageResource(R.drawable.rc_air_add);
		button.setBackgroundResource(R.drawable.btn_choice_room_add_bg_selector);
		button.setPadding(dp2px(this, 20), dp2px(this, 6), dp2px(this, 20), dp2px(this, 6));
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle dataBundle = new Bundle();
				dataBundle.putString("room-id", "");
				startActivityForName("com.calrezo.smarthome.activity.RoomEditActivity", dataBundle);
			}
		});
		adapter.addView(button);
		// Refreshes the sub-device list too, since clicks may have changed its check states.
		mAdapter.notifyDataSetChanged();

	}

	private int dp2px(Context context, float fDpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 20 dp at density 2.0 gives 40.5, cast to 40; at density
		// 1.5, 6 dp gives 9.5, cast to 9.
		return (int) (fDpValue * scale + 0.5f);
	}

	private void initEven() {
		// Created before the adapter because the adapter is given this same list, which initData
		// later clears and refills.
		sourceData = new ArrayList<>();
		btnAddRoom.setOnClickListener(this);
		adapter = new StringTagAdapter(this, sourceData);
		adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<Room>() {

			@Override
			public void onSubscribe(List<Room> variable) {

				BaseApplication.getLogger().e("已选择" + variable.size() + "个");

				// Only enables the button; nothing here disables it again if the selection becomes
				// empty.
				if (variable.size() > 0)
					btnOk.setEnabled(true);

			}
		});
		flowLayout.setMode(1);
		flowLayout.setAdapter(adapter);

		BaseApplication.getLogger().e("已选择" + adapter.getSelectedList().size() + "个");

		btnOk.setOnClickListener(this);

		if (isSub) {
			recyclerDvice.setVisibility(View.VISIBLE);
		} else {
			recyclerDvice.setVisibility(View.GONE);
		}
		// Entries are built even in main-device mode; the list is just hidden there.
		choiceRoomList = new ArrayList<>();
		List<SubDevice> subDeviceList = SubNewAddDeviceManage.getInstance().getDevices();
		for (int i = 0; i < subDeviceList.size(); i++) {
			SubDevice subDevice = subDeviceList.get(i);
			ChoiceRoom choiceRoom = new ChoiceRoom();
			choiceRoom.setView(false);
			choiceRoom.setSubDevice(subDevice);
			String[] s;
			String name;
			// Type 4 names hold parts joined by the literal "&^$"; "A&^$B&^$C" becomes "A|B|C",
			// "A&^$B" becomes "A|B|", and a name without the separator is kept whole.
			if (subDevice.getDeviceType() == 4) {
				s = subDevice.getDeviceName().split("\\&\\^\\$");
				if (s.length > 2) {
					name = s[0] + "|" + s[1] + "|" + s[2];
				} else if (s.length > 1) {
					// 判断是否吧第一个和第二个分割开了 防止报错
					name = s[0] + "|" + s[1] + "|";
				} else {
					name = subDevice.getDeviceName();
				}
			} else if (subDevice.getDeviceType() == 3) {
				s = subDevice.getDeviceName().split("\\&\\^\\$");
				if (s.length > 1) {
					name = s[0] + "|" + s[1];
				} else {
					name = subDevice.getDeviceName();
				}
			} else if (subDevice.getDeviceType() == 10) {
				// Type 10 takes four parts from getSplitName and needs at least four elements.
				String[] splitName = subDevice.getSplitName();
				name = splitName[0] + "|" + splitName[1] + "|" + splitName[2] + "|" + splitName[3];
			} else {
				name = subDevice.getDeviceName();
			}
			choiceRoom.setDeviceName(name);
			choiceRoom.setIcon(subDevice.getDeviceType());
			choiceRoom.setIconNumber(subDevice.getIconNumber());
			choiceRoomList.add(choiceRoom);
		}

		mAdapter = new FamiliarEasyAdapter<ChoiceRoom>(ChoiceRoomActivity.this,
				R.layout.devicecommon_item_choice_room_device, choiceRoomList) {
			@Override
			public void onBindViewHolder(ViewHolder holder, int position) {
				ChoiceRoom choiceRoom = choiceRoomList.get(position);
				RelativeLayout layout = (RelativeLayout) holder.findView(R.id.ll_recyc);
				SmoothCheckBox checkBox = (SmoothCheckBox) holder.findView(R.id.checkbox_is_view);
				ImageView imageIcon = (ImageView) holder.findView(R.id.image_icon);
				ImageView imageIsView = (ImageView) holder.findView(R.id.image_is_view);
				TextView text = (TextView) holder.findView(R.id.tv_txt);
				text.setText(choiceRoom.getDeviceName());
				SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imageIcon, choiceRoom.getIcon(),
						choiceRoom.getIconNumber(), R.drawable.bg_custom_layout_send);
				checkBox.setChecked(choiceRoom.isView());
				// The checkbox only shows the state; the row click listener below is what toggles
				// it.
				checkBox.setEnabled(false);
			}
		};
		recyclerDvice.setAdapter(mAdapter);
		recyclerDvice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
				if (null != choiceRoomList && position >= 0 && position < choiceRoomList.size()) {
					ChoiceRoom choiceRoom = choiceRoomList.get(position);
					// Flips the check state; removing and re-inserting the same object at the same
					// position keeps the list order.
					choiceRoom.setView(!choiceRoom.isView());
					choiceRoomList.remove(position);
					choiceRoomList.add(position, choiceRoom);
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void deviceData(String data) {

	}

	@Override
	public void onClickListener(View view) {
		int viewId = view.getId();
		if (viewId == R.id.btn_ok) {
			if (!isSub) {
				// An empty or whitespace-only name stops the click before any rename or room work.
				String changeName = etName.getText().toString().trim();
				boolean isTrue = SmartHomeUtils.isEmptyString(changeName);
				if (isTrue) {
					XlinkUtils.shortErrTips(getString(R.string.name_not_null));
					return;
				}
				mHandler.sendEmptyMessage(MSG_CHAGNE_NAME);

			}
			// Only the first selected room is used; the button is enabled only after a selection,
			// so get(0) has an element.
			List<Room> dataList = adapter.getSelectedList();
			// An empty object id marks the placeholder default room, which is handled locally with
			// no request; if its name does not match Default_room, nothing happens.
			if (SmartHomeUtils.isEmptyString(dataList.get(0).getObjectId())) {
				if (getString(R.string.Default_room).equals(adapter.getSelectedList().get(0).getRoom_name())) {
					if (isSub) {
						// Checked sub-devices leave the list, and once none are left the page
						// closes.
						List<ChoiceRoom> removeList = new ArrayList<>();
						for (int i = 0; i < choiceRoomList.size(); i++) {
							ChoiceRoom choiceRoom = choiceRoomList.get(i);
							if (choiceRoom.isView()) {
								removeList.add(choiceRoom);
							}
						}
						choiceRoomList.removeAll(removeList);

						// 当没有选择，子设备为0个时候，关闭页面
						if (choiceRoomList.size() < 1) {
							finish();
							return;
						}
						mAdapter.notifyDataSetChanged();
					} else {
						// Choosing the default room counts as the room step done at once, so the
						// page closes when the rename succeeds.
						roomSetSucceed = true;
						if (roomSetSucceed && nameSetSucceed) {
							finish();
						}
					}
				}
			} else {
				// Serialization skips every int or Integer field and any field whose Expose
				// annotation has deserialize true; the same instance later parses the reply.
				final Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {

					@Override
					public boolean shouldSkipField(FieldAttributes f) {
						Expose ne = f.getAnnotation(Expose.class);
						if (ne != null)
							// 反序列化
							return ne.deserialize();
						return false;
					}

					@Override
					public boolean shouldSkipClass(Class<?> clazz) {
						return (clazz == int.class || clazz == Integer.class);
					}

				}).create();
				// Uses the gateway device's mac when device is set, otherwise the "device-mac"
				// extra.
				String xlMac = deviceMac;
				if (null != device)
					xlMac = device.getDeviceMac();
				if (isSub) {
					// One POST per checked device; the subDevice field is overwritten each time
					// and ends as the last checked one, while replies arrive independently.
					for (int i = 0; i < choiceRoomList.size(); i++) {
						ChoiceRoom choiceRoom = choiceRoomList.get(i);
						if (choiceRoom.isView()) {
							subDevice = choiceRoom.getSubDevice();
							String subMac = subDevice.getZigbeeMac();
							BaseApplication.getLogger()
									.e("room name:" + adapter.getSelectedList().get(0).getRoom_name());
							BaseApplication.getLogger().i(
									"" + adapter.getSelectedList().get(0).getObjectId() + "\txlMac:" + xlMac + "\tsubMac:"
											+ subMac);

							String data = gson.toJson(new RoomDevice(adapter.getSelectedList().get(0).getObjectId(),
									xlMac, subMac));
							BaseApplication.getLogger().i(data);
							if (SmartHomeUtils.isEmptyString(data)) {
								finish();
								return;
							}
							showHUDProgress(getString(R.string.gateway_Send_in));
							HttpManage.getInstance().postData(BaseApplication.getMyApplication(), data, "RoomDevice",
									new HttpManage.ResultCallback<String>() {
										@Override
										public void onError(Header[] headers, HttpManage.Error error) {
											BaseApplication.getLogger()
													.e("msg:" + error.getMsg() + "\tcode:" + error.getCode());
											XlinkUtils.shortErrTips(error.getCode());
											dismissHUMProgress();
											// In sub-device mode any failure closes the page, even
											// if other posts are still pending.
											finish();
										}

										@Override
										public void onSuccess(int code, String response) {
											BaseApplication.getLogger().json(response);
											dismissHUMProgress();

											RoomDevice roomDevice = gson.fromJson(response, RoomDevice.class);
											if (null == roomDevice){
												finish();
												return;
											}
											try {
												if (!SmartHomeUtils.isEmptyString(roomDevice.getDevice_id())) {
													XlinkDevice xlDevice = DeviceManage.getInstance()
															.getDevice(roomDevice.getDevice_id());
													if (!SmartHomeUtils.isEmptyString(roomDevice.getSubdevice_id())) {
														SubDevice subDevice = SubDeviceManage.getInstance()
																.getDevice(roomDevice.getDevice_id(),
																		roomDevice.getSubdevice_id());
														if (!SmartHomeUtils.isEmptyString(roomDevice.getRoom_id())
																&& null != subDevice) {
															subDevice.setRoomID(roomDevice.getRoom_id());
															subDevice.setRoomDeviceId(roomDevice.getObjectId());
														}
														SubDeviceManage.getInstance().addDevice(subDevice);

														BaseApplication.getLogger()
																.i("长度：" + choiceRoomList.size());
														// With one entry left the page closes; otherwise
														// every entry with the reply's zigbee mac is
														// removed, and j-- keeps the next entry from being
														// skipped after a removal.
														if (choiceRoomList.size() <= 1) {
															finish();
														} else if (choiceRoomList.size() > 1) {
															for (int j = 0; j < choiceRoomList.size(); j++) {
																ChoiceRoom choiceRoom1 = choiceRoomList.get(j);
																if(null!=choiceRoom1.getSubDevice()&&null!=subDevice){
																	if (choiceRoom1.getSubDevice().getZigbeeMac().equals(
																			subDevice.getZigbeeMac())) {
																		choiceRoomList.remove(j);
																		j--;
																	}
																}
															}
															mAdapter.notifyDataSetChanged();
														} else {
															finish();
														}

													} else {
														// A reply without subdevice_id is treated as a room
														// for the gateway device itself.
														if (null != xlDevice) {
															xlDevice.setRoomID(roomDevice.getRoom_id());
															xlDevice.setRoomDeviceId(roomDevice.getObjectId());
															DeviceManage.getInstance().addDevice(xlDevice);
														}
														finish();
													}
												}
											} catch (Exception e) {
												BaseApplication.getLogger().e(e.getMessage());
											}
										}
									});
						}
					}
				} else {
					// The main-device path posts with an empty sub-device mac.
					BaseApplication.getLogger().i(
							"" + adapter.getSelectedList().get(0).getObjectId() + "\txlMac:" + xlMac + "\tsubMac:");

					String data = gson
							.toJson(new RoomDevice(adapter.getSelectedList().get(0).getObjectId(), xlMac, ""));
					BaseApplication.getLogger().i(data);
					if (SmartHomeUtils.isEmptyString(data)) {
						// An empty payload counts as the room step done, so only the rename result
						// can still hold the page open.
						roomSetSucceed = true;
						if (roomSetSucceed && nameSetSucceed) {
							finish();
						}
						return;
					}
					showHUDProgress(getString(R.string.gateway_Send_in));
					HttpManage.getInstance().postData(BaseApplication.getMyApplication(), data, "RoomDevice",
							new HttpManage.ResultCallback<String>() {
								@Override
								public void onError(Header[] headers, HttpManage.Error error) {
									BaseApplication.getLogger().e("msg:" + error.getMsg() + "\tcode:" + error.getCode());
									XlinkUtils.shortErrTips(error.getCode());
									dismissHUMProgress();
									// A failed room post still marks the room step done, so the
									// page closes once the rename succeeds.
									roomSetSucceed = true;
									if (roomSetSucceed && nameSetSucceed) {
										finish();
									}
								}

								@Override
								public void onSuccess(int code, String response) {
									BaseApplication.getLogger().json(response);
									dismissHUMProgress();

									RoomDevice roomDevice = gson.fromJson(response, RoomDevice.class);
									if (null == roomDevice){
										finish();
										return;
									}
									// A reply without device_id changes nothing and leaves
									// roomSetSucceed false.
									if (!SmartHomeUtils.isEmptyString(roomDevice.getDevice_id())) {
										XlinkDevice xlDevice = DeviceManage.getInstance()
												.getDevice(roomDevice.getDevice_id());
										if (!SmartHomeUtils.isEmptyString(roomDevice.getSubdevice_id())) {
											SubDevice subDevice = SubDeviceManage.getInstance()
													.getDevice(roomDevice.getDevice_id(), roomDevice.getSubdevice_id());
											if (!SmartHomeUtils.isEmptyString(roomDevice.getRoom_id())
													&& null != subDevice) {
												subDevice.setRoomID(roomDevice.getRoom_id());
												subDevice.setRoomDeviceId(roomDevice.getObjectId());
											}
											SubDeviceManage.getInstance().addDevice(subDevice);

											BaseApplication.getLogger().i("长度：" + choiceRoomList.size());
											if (choiceRoomList.size() <= 1) {
												roomSetSucceed = true;
												if (roomSetSucceed && nameSetSucceed) {
													finish();
												}
											} else if (choiceRoomList.size() > 1) {
												for (int j = 0; j < choiceRoomList.size(); j++) {
													ChoiceRoom choiceRoom = choiceRoomList.get(j);
													try {
														if (choiceRoom.getSubDevice().getZigbeeMac()
																.equals(subDevice.getZigbeeMac())) {
															choiceRoomList.remove(j);
														}
													} catch (Exception e) {

													}
												}
												mAdapter.notifyDataSetChanged();
											} else {
												roomSetSucceed = true;
												if (roomSetSucceed && nameSetSucceed) {
													finish();
												}
											}

										} else {
											// The usual main-device reply: the cached gateway
											// device takes the room id and room-device id before
											// the flag is set.
											if (null != xlDevice) {
												xlDevice.setRoomID(roomDevice.getRoom_id());
												xlDevice.setRoomDeviceId(roomDevice.getObjectId());
												DeviceManage.getInstance().addDevice(xlDevice);
											}
											roomSetSucceed = true;
											if (roomSetSucceed && nameSetSucceed) {
												finish();
											}
										}
									}

								}
							});
				}
			}
		} else if (viewId == R.id.btn_add_room) {
			Bundle dataBundle = new Bundle();
			// An empty room-id is passed to the editor; a room created there shows up through
			// onResume.
			dataBundle.putString("room-id", "");
			startActivityForName("com.calrezo.smarthome.activity.RoomEditActivity", dataBundle);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the room tags on every return to the page, including the first start.
		initData();
	}

}
