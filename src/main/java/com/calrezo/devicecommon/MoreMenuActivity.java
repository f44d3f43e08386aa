/*
 * Builds and runs the "more settings" list for one device, either a gateway sub-device or a
 * standalone device, as chosen by the inherited isSub, device and subDevice fields. initMenuData
 * fills moreMenuList from that state and the application package name, and the adapter draws each
 * MoreMenu row. MyOnItemClickListener matches each tapped row by its label and opens a screen,
 * shows a dialog or sends a command. Sub-device commands are built by CalrezoCom and sent with
 * sendData, and the gateway's replies come back through deviceData, which saves names, finishes
 * deletions, curtain actions and unbinds, then refreshes or closes the screen. Standalone
 * type-1042 devices are renamed and deleted over HttpManage instead, and a static weak listener is
 * told once when a device is deleted.
 */
package com.calrezo.devicecommon;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.CurtainControllerSet;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.dialog.CountDownTimeSettingDialogFragment;
import com.calrezo.devicecommon.dialog.LightLevelSettingDialogFragment;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 更多设置
 */
public class MoreMenuActivity extends GwBaseActivity
{
	/**
	 * Request code for the wireless-switch bind chooser; the click handler starts the chooser with
	 * it and onActivityResult only acts on results that carry it.
	 */
	private static final int REQUEST_BIND_DEVICE = 10000;
	/**
	 * Wraps moreMenuList directly, so any change to the list shows only after
	 * notifyDataSetChanged.
	 */
	private FamiliarEasyAdapter<MoreMenu> mAdapter;
	/**
	 * The one list behind the adapter and the click listener; rows are looked up by position in
	 * it, so it must be rebuilt and notified together.
	 */
	private List<MoreMenu>                moreMenuList;
	private FamiliarRecyclerView          recyclerDevice;
	//titleBar
	private FrameLayout     titleBar;
	private ImageView       titleBarReturn;
	/**
	 * 标题栏标题
	 */
	private TextView        titleBarTitle;
	private MaterialSpinner titleBarTitleSpinner;
	private TextView        subTitleBarTitle;
	private ImageView       titleBarMore;
	private ImageView       titleBarRedpoint;
	private ImageView       titleBarShare;
	
	
	/**
	 * Order matters: the layout must be set before initView finds views, and initView must create
	 * moreMenuList before initEven hands it to the adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_menu);
		initView();
		initEven();
		StatusBarUtil.setTranslucent(this, 50);
		XlinkUtils.StatusBarLightMode(this);
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// Rebuilding the list on every resume picks up changes made in screens opened from here,
		// such as a new room from RoomManage or a name stored by DeviceManage.
		initMenuData();
	}
	
	/**
	 * Acts only on an OK result from the bind chooser; any other result or request code goes
	 * straight to the superclass call at the end.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK && requestCode == REQUEST_BIND_DEVICE)
		{
			try
			{
				JSONObject json = new JSONObject();
				// The chooser returns the picked device index under "deviceIndex", which becomes
				// the "ZX" value; a missing extra gives 0.
				json.put("ZX", data.getIntExtra("deviceIndex", 0));
				
				int switchIndex = data.getIntExtra("switchIndex", 0);
				// "EP" is sent only when a switch index came back, e.g. deviceIndex 5 with
				// switchIndex 2 gives {"ZX":5,"EP":2}, while switchIndex 0 gives {"ZX":5}.
				if (switchIndex != 0)
				{
					json.put("EP", switchIndex);
				}
				
				// One sequence number is taken, used in the command and kept in cmdSn, so both
				// hold the same value.
				int sn = SmartPlug.mgetSN();
				String jsonCmd = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", json.toString());
				BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
				cmdSn = sn + "";
				sendData(jsonCmd);
				// The progress HUD is posted to the UI thread, so this block does not depend on
				// which thread it runs on.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						showHUDProgress();
					}
				});
			}
			catch (Exception e)
			{
				// A failure while building the JSON is logged and the command is not sent; the
				// superclass call below still runs.
				BaseApplication.getLogger().e(e);
			}
			
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The delete listener is static, so clearing it here stops a closed screen's listener from
		// being called later; a caller must register again before each new screen.
		onDeviceDeleteListener = null;
	}

	/**
	 * Looks up the title-bar and list views and creates the empty menu list; it must run before
	 * initEven, which uses both.
	 */
	private void initView() {
		recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
		titleBar = (FrameLayout) findViewById(R.id.title_bar);
		titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
		titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
		titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
		subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
		titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
		titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
		titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
		// Creates the list empty; its rows come from initMenuData on each resume.
		moreMenuList = new ArrayList<>();
	}

	/**
	 * Wires the back button, hides the share and more icons, sets the title and white bar, then
	 * attaches the adapter and the click listener.
	 */
	private void initEven() {
		titleBarReturn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		titleBarMore.setVisibility(View.GONE);
		titleBarShare.setVisibility(View.GONE);
		titleBarTitle.setText(R.string.more);

		titleBar.setBackgroundColor(getResources().getColor(R.color.white));
		//设置menu adapter
		mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList)
		{
			// Fills one row from its MoreMenu: left label, right value, and the arrow only when
			// the item's right-image flag is set.
			@Override
			public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position)
			{
				final MoreMenu menu = moreMenuList.get(position);
				ImageView imageArrowRight = (ImageView) holder.findView(R.id.image_arrow_right);
				TextView tvLeft = (TextView) holder.findView(R.id.tv_Left);
				TextView tvRight = (TextView) holder.findView(R.id.tv_Right);
				View indicator = holder.findView(R.id.indicator);//红点标志
				tvLeft.setText(menu.getLeftText());
				tvRight.setText(menu.getRightText());
				imageArrowRight.setVisibility(menu.isVRightImage() ? View.VISIBLE : View.GONE);
				// The red dot is hidden first on every bind, because recycled holders would
				// otherwise keep the dot from an earlier row.
				indicator.setVisibility(View.GONE);
				// The firmware row shows a red dot only for a standalone type-1042 device whose
				// isupdevice() is true; in every other case it stays hidden.
				if (menu.getLeftText().equals(getString(R.string.Check_firmware_upgrade)))
				{
					//检查固件升级显示红点
					if (!isSub && device != null && device.getDeviceType() == 1042)
					{
						if (device.isupdevice())
							indicator.setVisibility(View.VISIBLE);
						else
							indicator.setVisibility(View.GONE);
					}
				}

				// The diary row's red dot follows isNews() of the sub-device, or of the device
				// when not in sub mode; with no object to read, the early return leaves the dot
				// hidden.
				if (getString(R.string.devicecommon_device_diary).equals(menu.getLeftText()))
				{
					if (isSub && subDevice != null)
					{
						indicator.setVisibility(subDevice.isNews() ? View.VISIBLE : View.GONE);
					}
					else if (isSub)
					{
						return;
					}
					else if (device == null)
					{
						return;
					}
					else
					{
						indicator.setVisibility(device.isNews() ? View.VISIBLE : View.GONE);
					}

				}
			}
		};
		// The adapter and the click listener both read moreMenuList, so a row's position means the
		// same item in both.
		recyclerDevice.setAdapter(mAdapter);
		// The listener keeps only a weak reference to this activity.
		recyclerDevice.setOnItemClickListener(new MyOnItemClickListener(this));
	}

	/**
	 * 初始化Menu数据
	 */
	private void initMenuData() {
		//1.获取所属房间文字
		String room_name;
		// Room name lookup: a sub-device with a room id, else a type-1042 device with a room id,
		// is looked up in RoomManage; an unknown id or no id falls back to the Default_room
		// string.
		if (isSub && subDevice != null && !SmartHomeUtils.isEmptyString(subDevice.getRoomID()))
		{
			Room home = RoomManage.getInstance().getHome(subDevice.getRoomID());
			if (home != null)
			{
				room_name = home.getRoom_name();
			}
			else
			{
				room_name = getString(R.string.Default_room);
			}
		}
		else if (device != null && device.getDeviceType() == 1042 && !SmartHomeUtils.isEmptyString(device.getRoomID()))
		{
			Room home = RoomManage.getInstance().getHome(device.getRoomID());
			if (home == null)
			{
				room_name = getString(R.string.Default_room);
			}
			else
			{
				room_name = home.getRoom_name();
			}
		}
		else
		{
			room_name = getString(R.string.Default_room);
		}
		// The list is cleared and rebuilt from scratch, and the order of the add calls below is
		// the order rows appear on screen.
		moreMenuList.clear();
		// Rows depend on the package name: the two packages named here get Common problem first,
		// every package except the one checked next gets Product manual, and that one gets Common
		// problem then Product manual, so each package shows Product manual once.
		if ("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName()) || "com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName()))
		{
			moreMenuList.add(new MoreMenu(getString(R.string.Common_problem), "", true));
		}
		if (!"com.goldenet.smarthome".equals(BaseApplication.getMyApplication().getPackageName()))
		{
			moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));
		}
		if ("com.goldenet.smarthome".equals(BaseApplication.getMyApplication().getPackageName()))
		{
			moreMenuList.add(new MoreMenu(getString(R.string.Common_problem), "", true));
			moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));
		}

		// Type 22 sub-devices get an extra safety-tips row ahead of the icon row.
		if (isSub && subDevice != null && subDevice.getDeviceType() == 22)
			moreMenuList.add(new MoreMenu(getString(R.string.Natural_Gas_Safety_Tips), "", true));

		// 添加图标设置
		moreMenuList.add(new MoreMenu(getString(R.string.txt_device_icons), "", true));

		// This label is a hard-coded literal rather than a string resource, and the click handler
		// compares the same literal, so both must change together.
		if ("com.hmmobile.smarthome".equals(BaseApplication.getMyApplication().getPackageName()) &&
				isSub && subDevice != null &&
				(subDevice.getDeviceType() == 17 ||
				subDevice.getDeviceType() == 18 ||
				subDevice.getDeviceType() == 19 ||
				subDevice.getDeviceType() == 49))
		{
			moreMenuList.add(new MoreMenu("紧急报警设置", "", true));
		}

		// The Owned room row is added for every device and shows the room name resolved above.
		moreMenuList.add(new MoreMenu(getString(R.string.Owned_room), room_name, true));
		// A type-4 sub-device stores up to three channel names in one string joined by "&^$"; the
		// regex escapes each symbol so the separator is matched literally. For example "A&^$B"
		// gives Left "A", Middle "B" and Right "".
		if (isSub && subDevice != null && subDevice.getDeviceType() == 4)
		{
			String[] split = subDevice.getDeviceName().split("\\&\\^\\$");
			if (split.length > 0)
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Left_onoff_name), split[0], true));
			}
			else
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Left_onoff_name), "", true));
			}
			if (split.length > 1)
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Middle_onoff_name), split[1], true));
			}
			else
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Middle_onoff_name), "", true));
			}
			if (split.length > 2)
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Right_onoff_name), split[2], true));
			}
			else
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Right_onoff_name), "", true));
			}
		}
		else if (isSub && subDevice != null && subDevice.getDeviceType() == 3)
		{
			// Type 3 keeps two channel names in the same joined form, shown as Left and Right
			// rows, with "" for any missing part.
			String[] split = subDevice.getDeviceName().split("\\&\\^\\$");

			if (split.length > 0)
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Left_onoff_name), split[0], true));
			}
			else
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Left_onoff_name), "", true));
			}

			if (split.length > 1)
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Right_onoff_name), split[1], true));
			}
			else
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Right_onoff_name), "", true));
			}

		}
		else if (isSub && subDevice != null && subDevice.getDeviceType() == 10)
		{
			// Type 10 reads its parts from getSplitName and always adds four rows; a missing part
			// is shown as a single space, e.g. two parts give the third and fourth rows " ".
			String[] split = subDevice.getSplitName();
			String first = " ";
			String second = " ";
			String third = " ";
			String fourth =" ";
			if (split.length >=1)
			{
				first= split[0];
			}
			if (split.length >=2 )
			{
				second= split[1];
			}
			if (split.length >=3 )
			{
				third = split[2];
			}
			if (split.length >=4 )
			{
				fourth = split[3];
			}
			moreMenuList.add(new MoreMenu(getString(R.string.tittle_first_way_light_control_name),first,true));
			moreMenuList.add(new MoreMenu(getString(R.string.tittle_second_way_light_control_name),second,true));
			moreMenuList.add(new MoreMenu(getString(R.string.tittle_third_way_light_control_name),third,true));
			moreMenuList.add(new MoreMenu(getString(R.string.tittle_fourth_way_light_control_name),fourth,true));
		}
		else if (isSub && subDevice != null)//添加重命名
		{
			// Any other sub-device gets a single rename row that shows its whole stored name.
			moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), subDevice.getDeviceName(), true));
		}
		else if (device != null && device.getDeviceType() == 1042)
		{
			// A standalone device gets a rename row only when it is type 1042.
			moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), device.getDeviceName(), true));
		}
		//添加设备共享记录
		if (!isSub && device != null)
		{
			// Sharing is offered only for a standalone device, never in sub mode.
			moreMenuList.add(new MoreMenu(getString(R.string.Device_sharing), "", true));
		}
		//添加固件升级记录
		if (!isSub)
		{
			// The firmware row depends only on not being in sub mode, so it is added even when
			// device is null.
			moreMenuList.add(new MoreMenu(getString(R.string.Check_firmware_upgrade), "", true));
		}

		//dimimmer switch bind（子设备）
		if (isSub && subDevice != null && subDevice.getDeviceType() == 29)
		{
			// Type 29 gets light level, countdown, bind and unbind rows, in that order.
			moreMenuList.add(new MoreMenu(getString(R.string.occupancy_light_level_setting), "", true));
			moreMenuList.add(new MoreMenu(getString(R.string.occupancy_countdown_time), "", true));
			moreMenuList.add(new MoreMenu(getString(R.string.txt_dimimmer_switch_bind), "", true));
			moreMenuList.add(new MoreMenu(getString(R.string.txt_dimimmer_switch_unbind), "", true));

		}

		//alarm devices setting
		if (isSub && subDevice != null && subDevice.getDeviceType() == 23)
			moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Alarm_Device_Setting), "", true));

		// Type 28 gets an alarm-level row.
		if (isSub && subDevice != null && subDevice.getDeviceType() == 28)
			moreMenuList.add(new MoreMenu(getString(R.string.shock_set_alarm_level), "", true));

		// 设备历史（类型17、19不显示）
		if (!isSub || subDevice == null || (subDevice.getDeviceType() != 17 && subDevice.getDeviceType() != 19))
		{
			// The diary row is never added for sub types 17 and 19. Otherwise it is added for the
			// listed sub types or, failing that, whenever device is type 1042.
			if (isSub && subDevice != null && (
					subDevice.getDeviceType() == 1 ||
							subDevice.getDeviceType() == 12 ||
							subDevice.getDeviceType() == 32 ||
							subDevice.getDeviceType() == 10 ||
							subDevice.getDeviceType() == 11 ||
							subDevice.getDeviceType() == 67 ||
							subDevice.getDeviceType() == 68 ||
							subDevice.getDeviceType() == 27 ||
							subDevice.getDeviceType() == 23 ||
							subDevice.getDeviceType() == 6 ||
							subDevice.getDeviceType() == 4 ||
							subDevice.getDeviceType() == 3 ||
							subDevice.getDeviceType() == 2 ||
							subDevice.getDeviceType() == 69 ||
							subDevice.getDeviceType() == 70 ||
							subDevice.getDeviceType() == 21 ||
							subDevice.getDeviceType() == 71 ||
							subDevice.getDeviceType() == 9 ||
							subDevice.getDeviceType() == 13 ||
							subDevice.getDeviceType() == 14 ||
							subDevice.getDeviceType() == 16 ||
							subDevice.getDeviceType() == 30 ||
							subDevice.getDeviceType() == 31 ||
							subDevice.getDeviceType() == 29 ||
							subDevice.getDeviceType() == 5))
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_device_diary), "", true));
			}
			else if (device != null && device.getDeviceType() == 1042)
			{
				moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_device_diary), "", true));
			}
		}

		if (isSub && subDevice != null && subDevice.getDeviceType() == 21)
			moreMenuList.add(new MoreMenu(getString(R.string.alarm_condition_setting), "", true));

		if (isSub && subDevice != null && subDevice.getDeviceType() == 14)
		{
			// The ring row shows the ring label plus BL only when BL is between 1 and the
			// gateway's ring count, e.g. BL 2 with 4 rings shows the label followed by 2, while BL
			// 0 or a missing device shows "".
			moreMenuList.add(new MoreMenu(getString(R.string.txt_link_ring), (device != null && subDevice.getBL() > 0 && subDevice.getBL() <= device.getRingNumber()) ? (getString(R.string.txt_link_ring) + subDevice.getBL()) : "", true));
		}

		//添加远程控制锁
		if (isSub && subDevice != null && subDevice.getDeviceType() == 70)
		{
			// Type 70 gets remote-unlock and user-identity rows, both opened by class name in the
			// click handler.
			moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Remote_unlock_settings), "", true));
			moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_User_identity_settings), "", true));
		}
		// Feedback, like Delete below, is added for every device.
		moreMenuList.add(new MoreMenu(getString(R.string.txt_feed_back), "", true));


		//解绑
		if (isSub && subDevice != null && subDevice.getDeviceType() == 16)
		{
			// Types 16, 30 and 31 each get one unbind row here; type 29 already got one above.
			moreMenuList.add(new MoreMenu(getString(R.string.txt_dimimmer_switch_unbind), "", true));
		}
		if (isSub && subDevice != null && subDevice.getDeviceType() == 30)
		{
			moreMenuList.add(new MoreMenu(getString(R.string.txt_dimimmer_switch_unbind), "", true));
		}

		if (isSub && subDevice != null && subDevice.getDeviceType() == 31)
		{
			moreMenuList.add(new MoreMenu(getString(R.string.txt_dimimmer_switch_unbind), "", true));
		}


		// Delete is added for every device, so it sits after the type-specific rows.
		moreMenuList.add(new MoreMenu(getString(R.string.Delete_device), "", true));

		//添加窗帘控制器设置
		if (isSub && subDevice != null && subDevice.getDeviceType() == 69)
		{
			// Type 69 gets the two curtain controller actions, which are sent through
			// sendCurtainControllerSet.
			moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Direction_of_switch_controller), "", true));
			moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_Clear_controller_limits), "", true));
		}
		
		//添加 控制器控制的设备title
		if(isSub && subDevice != null && subDevice.getDeviceType() == 5){
			// Type 5 gets a row for adding the devices it controls.
			moreMenuList.add(new MoreMenu(getString(R.string.add_rc_device),"",true));
		}

		// add device mac
		if (isSub && subDevice != null)
		{
			// The MAC row is passed false for the arrow flag, so it is drawn without the arrow; a
			// sub-device shows its Zigbee MAC, a type-1042 device its device MAC.
			moreMenuList.add(new MoreMenu(getString(R.string.device_mac_address), subDevice.getZigbeeMac(), false));
		}
		else if (device != null && device.getDeviceType() == 1042)
		{
			moreMenuList.add(new MoreMenu(getString(R.string.device_mac_address), device.getDeviceMac(), false));
		}

		//剩余电量
		if (isSub && subDevice != null && (subDevice.getDeviceType() == 17 ||
				subDevice.getDeviceType() == 18 ||
				subDevice.getDeviceType() == 19 ||
				subDevice.getDeviceType() == 20 ||
				subDevice.getDeviceType() == 21 ||
				subDevice.getDeviceType() == 23 ||
				subDevice.getDeviceType() == 24 ||
				subDevice.getDeviceType() == 49 ||
				subDevice.getDeviceType() == 50 ||
				subDevice.getDeviceType() == 28 ||
				subDevice.getDeviceType() == 70 ||
				subDevice.getDeviceType() == 9 ||
				subDevice.getDeviceType() == 15 ||
				subDevice.getDeviceType() == 13 ||
				subDevice.getDeviceType() == 14 ||
				subDevice.getDeviceType() == 16 ||
				subDevice.getDeviceType() == 30 ||
				subDevice.getDeviceType() == 31 ||
				subDevice.getDeviceType() == 29 ||
				subDevice.getDeviceType() == 32))
		{
			// Battery is shown for the listed sub types, except type 15 with icon number 3.
			if ((subDevice.getDeviceType() != 15) || 
					(subDevice.getDeviceType() == 15 && subDevice.getIconNumber() != 3))
			{
				// Integer.MAX_VALUE is shown as 0, and only values up to 100 get a row: 85 shows
				// "85%", MAX_VALUE shows "0%", 150 adds no row.
				int electricity = subDevice.getBatteryPercent() == Integer.MAX_VALUE ? 0 : subDevice.getBatteryPercent();
				if (electricity < 101)
				{
					moreMenuList.add(new MoreMenu(getString(R.string.residual_electricity), electricity + "%", false));
				}
			}
		}

		//添加设备ID
		if (!isSub && device != null)
		{
			// The device id row is only for a standalone device and has no arrow.
			moreMenuList.add(new MoreMenu(getString(R.string.deviceid), "" + device.getDeviceId(), false));
		}

		//无线版本
		if (isSub && subDevice != null && !SmartHomeUtils.isEmptyString(subDevice.getZigbeeSoftwareVersion()))
		{
			// The version row appears only when the sub-device reports a non-empty Zigbee software
			// version.
			moreMenuList.add(new MoreMenu(getString(R.string.strUpgradeDialogVersionLabel), subDevice.getZigbeeSoftwareVersion() + "", false));
		}
		// One notify after the full rebuild, so the adapter never draws a half-built list.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 发送窗帘控制器设置
	 */
	private void sendCurtainControllerSet(final CurtainControllerSet curtainControllerSet) {
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// The sub-device's type and index are read when the thread runs, not when the call
				// is made.
				String jsonCmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(),
						subDevice.getIndex() + "", CalrezoCom.getCurtainMotor(curtainControllerSet));
				BaseApplication.getLogger().json(jsonCmd);
				sendData(jsonCmd, null);
			}
		}).start();
	}


	/**
	 * A static nested class that holds the activity only through a WeakReference; every member
	 * access goes through get(), and the outer try logs any exception a click raises.
	 */
	protected static class MyOnItemClickListener implements FamiliarRecyclerView.OnItemClickListener {
		private WeakReference<MoreMenuActivity> moreMenuActivity;

		public MyOnItemClickListener(MoreMenuActivity activity) {
			moreMenuActivity = new WeakReference<MoreMenuActivity>(activity);
		}

		@Override
		public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
			try {
				final MoreMenu menu = moreMenuActivity.get().moreMenuList.get(position);
				BaseApplication.getLogger().i("点击：" + menu.getLeftText());
				if (moreMenuActivity.get().getString(R.string.Common_problem).equals(menu.getLeftText())) {
					BaseApplication.getLogger().e(BaseApplication.getMyApplication().obtainString(R.string.Common_problem));
					Bundle bundle = new Bundle();
					bundle.putString("WEBVIEW_URL", "FAQ");
					// Common problem opens the FAQ page by class name, passing "FAQ" under
					// WEBVIEW_URL.
					moreMenuActivity.get().startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
				}
				else if (moreMenuActivity.get().getString(R.string.Product_manual).equals(menu.getLeftText())) {
					BaseApplication.getLogger().e(BaseApplication.getMyApplication().obtainString(R.string.Product_manual));
					Bundle bundle = new Bundle();
					// The manual page gets the device type and icon number, taken from subDevice
					// when set and from device otherwise.
					bundle.putString("WEBVIEW_URL", "ProductManuals");
					int type;
					int iconNumber;
					if (moreMenuActivity.get().subDevice != null) {
						type = moreMenuActivity.get().subDevice.getDeviceType();
						iconNumber = moreMenuActivity.get().subDevice.getIconNumber(); // get icon number
					} else {
						type = moreMenuActivity.get().device.getDeviceType();
						iconNumber = moreMenuActivity.get().device.getIconNumber();
					}
					bundle.putInt("type", type);
					bundle.putInt("icon_number", iconNumber);
					moreMenuActivity.get().startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.Owned_room))) {
					// Room, diary, icon and most settings screens receive this activity's own
					// intent extras, so they see the same device this screen was opened for.
					moreMenuActivity.get().openActivity(OwnedRoomActivity.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.Modify_name))) {
					// Renames the whole device. The text is trimmed and an empty result is
					// rejected. A sub-device is renamed through the gateway and its reply is
					// handled in deviceData, while a type-1042 device is renamed over HTTP; either
					// way the HUD is shown after the request is started.
					moreMenuActivity.get().showChangeNameDialog(menu.getLeftText(), "", menu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View dialogView, View v) {
							try {
								final String deviceName = ((ClearEditText) v.findViewById(R.id.edit0)).getText().toString().trim();
								if (SmartHomeUtils.isEmptyString(deviceName)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.name_isempty), 3, null);
									return;
								}
								if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice != null) {

									// Sends the new name over the gateway; the reply's
									// "2.1.1.0.254.<index>" entry is applied in deviceData.
									String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex(), deviceName);
									BaseApplication.getLogger().json(jsonCmd);
									moreMenuActivity.get().sendData(jsonCmd);
								} else if (moreMenuActivity.get().device != null && moreMenuActivity.get().device.getDeviceType() == 1042) {
									// The HTTP rename needs the product id and device id; the
									// callbacks below update the local copy only on success.
									HttpManage.getInstance().setDevicename(BaseApplication.getMyApplication(), moreMenuActivity.get().device.getProductId(), moreMenuActivity.get().device.getDeviceId(), deviceName, new HttpManage.ResultCallback<String>() {
										@Override
										public void onError(Header[] headers, HttpManage.Error error) {
											try {
												// On error a tip is shown only when an Error object
												// came back, and the HUD is hidden either way.
												if (error != null)
													XlinkUtils.shortErrTips(error.getCode());
												moreMenuActivity.get().dismissHUMProgress();
											} catch (Exception e) {
												BaseApplication.getLogger().e(e);
											}
										}

										@Override
										public void onSuccess(int statusCode, String response) {
											try {
												moreMenuActivity.get().dismissHUMProgress();
												// The new name is set on the in-memory device,
												// written back through DeviceManage, then
												// initMenuData rebuilds the rows to show it.
												moreMenuActivity.get().device.setDeviceName(deviceName);

												DeviceManage.getInstance().addDevice(moreMenuActivity.get().device);

												moreMenuActivity.get().initMenuData();
											} catch (Exception e) {
												BaseApplication.getLogger().e(e);
											}

										}
									});
								}
								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}
						}
					});
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.devicecommon_Left_onoff_name)) && moreMenuActivity.get().subDevice != null) {
					// Renames the first channel of a multi-channel switch. The text is not
					// trimmed, and slot 0 of the split name is replaced before the parts are
					// joined again: type 4 keeps up to three parts, type 3 up to two, and any
					// other type sends only the new text. For example, "A&^$B&^$C" renamed to "X"
					// becomes "X&^$B&^$C".
					moreMenuActivity.get().showChangeNameDialog(22, menu.getLeftText(), "", menu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View dialogView, View v) {
							try {
								ClearEditText editText = (ClearEditText) v.findViewById(R.id.edit0);
								String deviceName = editText.getText().toString();
								if (TextUtils.isEmpty(deviceName)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.name_isempty), 3, null);
									return;
								}
								String[] split = moreMenuActivity.get().subDevice.getDeviceName().split("\\&\\^\\$");
								split[0] = deviceName;
								String finalName = deviceName;

								if (moreMenuActivity.get().subDevice.getDeviceType() == 4) {
									finalName = split[0];
									if (split.length > 1) {
										finalName = finalName + "&^$" + split[1];
									}
									if (split.length > 2) {
										finalName = finalName + "&^$" + split[2];
									}
								} else if (moreMenuActivity.get().subDevice.getDeviceType() == 3) {
									finalName = split[0];
									if (split.length > 1) {
										finalName = finalName + "&^$" + split[1];
									}
								}
								// The 48-byte limit covers the whole joined string, separators
								// included, counted in the platform default charset.
								byte[] nameData = finalName.getBytes();
								if (nameData.length > 48) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.devicecommon_Name_too_long), 3, null);
									return;
								}
								String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex(), finalName);
								BaseApplication.getLogger().json(jsonCmd);
								// The HUD is shown before sending, so a rejected or failed input
								// leaves no HUD to dismiss.
								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
								moreMenuActivity.get().sendData(jsonCmd);
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}

						}
					});
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.devicecommon_Middle_onoff_name)) && moreMenuActivity.get().subDevice != null) {
					// Renames the middle channel. A stored name with one part is padded to two, so
					// "A" renamed to "X" becomes "A&^$X"; a third part, when present, is kept for
					// type 4.
					moreMenuActivity.get().showChangeNameDialog(14, menu.getLeftText(), "", menu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View dialogView, View v) {
							try {
								ClearEditText editText = (ClearEditText) v.findViewById(R.id.edit0);
								String deviceName = editText.getText().toString();
								if (TextUtils.isEmpty(deviceName)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.name_isempty), 3, null);
									return;
								}
								String[] split = moreMenuActivity.get().subDevice.getDeviceName().split("\\&\\^\\$");
								String name;
								if (split.length < 2) {
									name = split[0];
									split = new String[]{name, ""};
								}
								split[1] = deviceName;
								String finalName = deviceName;

								if (moreMenuActivity.get().subDevice.getDeviceType() == 4) {
									finalName = split[0];
									if (split.length > 1) {
										finalName = finalName + "&^$" + split[1];
									}
									if (split.length > 2) {
										finalName = finalName + "&^$" + split[2];
									}
								} else if (moreMenuActivity.get().subDevice.getDeviceType() == 3) {
									finalName = split[0];
									if (split.length > 1) {
										finalName = finalName + "&^$" + split[1];
									}

								}

								byte[] nameData = finalName.getBytes();
								if (nameData.length > 48) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.devicecommon_Name_too_long), 3, null);
									return;
								}
								String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex(), finalName);
								BaseApplication.getLogger().json(jsonCmd);

								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
								moreMenuActivity.get().sendData(jsonCmd);
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}

						}
					});

				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.devicecommon_Right_onoff_name)) && moreMenuActivity.get().subDevice != null) {
					// The first argument to the dialog is 22 for type 3 and 14 otherwise, the same
					// values the left and middle dialogs use.
					int type;
					if (moreMenuActivity.get().subDevice.getDeviceType() == 3) {
						type = 22;
					} else {
						type = 14;
					}

					moreMenuActivity.get().showChangeNameDialog(type, menu.getLeftText(), "", menu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View dialogView, View v) {
							try {
								ClearEditText editText = (ClearEditText) v.findViewById(R.id.edit0);
								String deviceName = editText.getText().toString();
								if (TextUtils.isEmpty(deviceName)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.name_isempty), 3, null);
									return;
								}
								String finalName = deviceName;
								String[] split = moreMenuActivity.get().subDevice.getDeviceName().split("\\&\\^\\$");
								// Type 4 pads the split to three slots before writing slot 2, e.g.
								// "A" becomes ["A","",""] and, renamed to "X", is sent as
								// "A&^$&^$X".
								if (moreMenuActivity.get().subDevice.getDeviceType() == 4) {
									String name;
									if (split.length < 2) {
										name = split[0];
										split = new String[]{name, ""};
									}
									if (split.length < 3) {
										name = split[0];
										String temp = split[1];
										split = new String[]{name, temp, ""};
									}
									split[2] = deviceName;
									finalName = split[0];

									if (split.length > 1) {
										finalName = finalName + "&^$" + split[1];
									}
									if (split.length > 2) {
										finalName = finalName + "&^$" + split[2];
									}
								} else if (moreMenuActivity.get().subDevice.getDeviceType() == 3) {
									String name;
									// Type 3 keeps its right channel in slot 1, padding "A" to
									// ["A",""] first.
									if (split.length < 2) {
										name = split[0];
										split = new String[]{name, ""};
									}
									split[1] = deviceName;
									finalName = split[0];
									if (split.length > 1) {
										finalName = finalName + "&^$" + split[1];
									}

								}

								byte[] nameData = finalName.getBytes();
								if (nameData.length > 48) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.devicecommon_Name_too_long), 3, null);
									return;
								}
								String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex(), finalName);
								BaseApplication.getLogger().json(jsonCmd);
								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
								moreMenuActivity.get().sendData(jsonCmd);
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}

						}
					});

				}else if (moreMenuActivity.get().getString(R.string.tittle_first_way_light_control_name).equals(menu.getLeftText())) {
					// Renames channel one of a four-way type-10 light. Missing parts get
					// placeholders "2st", "3st" and "4st", so getSplitName ["A","B"] renamed to
					// "X" sends "X&^$B&^$3st&^$4st".
					moreMenuActivity.get().showChangeNameDialog(9, menu.getLeftText(), "", menu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View dialogView, View v) {
							try {
								ClearEditText editText = (ClearEditText) v.findViewById(R.id.edit0);
								String deviceName = editText.getText().toString();
								if (TextUtils.isEmpty(deviceName)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.name_isempty), 3, null);
									return;
								}
								String[] split = moreMenuActivity.get().subDevice.getSplitName();
								String second = "2st";
								String third = "3st";
								String fourth ="4st";
								if (split.length >= 2){
									second = split[1];
								}
								if (split.length >= 3){
									third = split[2];
								}
								if (split.length >= 4){
									fourth = split[3];
								}
								// The length check runs on the untrimmed parts, while the name
								// sent below trims each part, so the sent name is never longer
								// than the checked one.
								byte[] nameData = (deviceName + "&^$" + second + "&^$" + third + "&^$" + fourth).getBytes();
								if (nameData.length > 48) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.devicecommon_Name_too_long), 3, null);
									return;
								}
								String makeAllName = deviceName.trim() + "&^$" + second.trim() + "&^$" + third.trim() + "&^$" + fourth.trim();
								String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex(), makeAllName);
								BaseApplication.getLogger().json(jsonCmd);
								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
								moreMenuActivity.get().sendData(jsonCmd);
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}

						}
					});
				}else if (moreMenuActivity.get().getString(R.string.tittle_second_way_light_control_name).equals(menu.getLeftText())) {
					// Same rule for channel two: the stored first, third and fourth parts are
					// kept, with "1st", "3st" and "4st" as fallbacks.
					moreMenuActivity.get().showChangeNameDialog(9, menu.getLeftText(), "", menu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View dialogView, View v) {
							try {
								ClearEditText editText = (ClearEditText) v.findViewById(R.id.edit0);
								String deviceName = editText.getText().toString();
								if (TextUtils.isEmpty(deviceName)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.name_isempty), 3, null);
									return;
								}
								String[] split = moreMenuActivity.get().subDevice.getSplitName();
								String first = "1st";
								String third = "3st";
								String fourth ="4st";
								if (split.length >= 1){
									first = split[0];
								}
								if (split.length >= 3){
									third = split[2];
								}
								if (split.length >= 4){
									fourth = split[3];
								}
								byte[] nameData = (first + "&^$" + deviceName + "&^$" + third + "&^$" + fourth).getBytes();
								if (nameData.length > 48) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.devicecommon_Name_too_long), 3, null);
									return;
								}
								String makeAllName = first.trim() + "&^$" + deviceName.trim() + "&^$" + third.trim() + "&^$" + fourth.trim();
								String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex(), makeAllName);
								BaseApplication.getLogger().json(jsonCmd);
								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
								moreMenuActivity.get().sendData(jsonCmd);
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}

						}
					});
				}else if (moreMenuActivity.get().getString(R.string.tittle_third_way_light_control_name).equals(menu.getLeftText())) {
					// Same rule for channel three, keeping parts one, two and four.
					moreMenuActivity.get().showChangeNameDialog(9, menu.getLeftText(), "", menu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View dialogView, View v) {
							try {
								ClearEditText editText = (ClearEditText) v.findViewById(R.id.edit0);
								String deviceName = editText.getText().toString();
								if (TextUtils.isEmpty(deviceName)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.name_isempty), 3, null);
									return;
								}
								String[] split = moreMenuActivity.get().subDevice.getSplitName();
								String first = "1st";
								String second = "2st";
								String fourth ="4st";
								if (split.length >= 1){
									first = split[0];
								}
								if (split.length >= 2){
									second = split[1];
								}
								if (split.length >= 4){
									fourth = split[3];
								}
								byte[] nameData = (first + "&^$" + second + "&^$" + deviceName + "&^$" + fourth).getBytes();
								if (nameData.length > 48) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.devicecommon_Name_too_long), 3, null);
									return;
								}
								String makeAllName = first.trim() + "&^$" + second.trim() + "&^$" + deviceName.trim() + "&^$" + fourth.trim();
								String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex(), makeAllName);
								BaseApplication.getLogger().json(jsonCmd);
								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
								moreMenuActivity.get().sendData(jsonCmd);
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}

						}
					});
				}else if (moreMenuActivity.get().getString(R.string.tittle_fourth_way_light_control_name).equals(menu.getLeftText())) {
					// Same rule for channel four, keeping parts one to three.
					moreMenuActivity.get().showChangeNameDialog(9, menu.getLeftText(), "", menu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View dialogView, View v) {
							try {
								ClearEditText editText = (ClearEditText) v.findViewById(R.id.edit0);
								String deviceName = editText.getText().toString();
								if (TextUtils.isEmpty(deviceName)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.name_isempty), 3, null);
									return;
								}
								String[] split = moreMenuActivity.get().subDevice.getSplitName();
								String first = "1st";
								String second = "2st";
								String third ="3st";
								if (split.length >= 1){
									first = split[0];
								}
								if (split.length >= 2){
									second = split[1];
								}
								if (split.length >= 3){
									third = split[2];
								}
								byte[] nameData = (first + "&^$" + second + "&^$" + third + "&^$" + deviceName).getBytes();
								if (nameData.length > 48) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.devicecommon_Name_too_long), 3, null);
									return;
								}
								String makeAllName = first.trim() + "&^$" + second.trim() + "&^$" + third.trim() + "&^$" + deviceName.trim();
								String jsonCmd = CalrezoCom.setSubName(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex(), makeAllName);
								BaseApplication.getLogger().json(jsonCmd);

								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
								moreMenuActivity.get().sendData(jsonCmd);
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}

						}
					});
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.devicecommon_alarm_settins))) {
					moreMenuActivity.get().openActivity(DeviceAlarmSetingsActivity.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.devicecommon_device_diary))) {
					// Opens the diary for the same device; the red dot drawn on this row comes
					// from isNews().
					moreMenuActivity.get().openActivity(DeviceDiaryActivity.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.txt_link_ring))) {
					//设置警号
					Bundle bundle = new Bundle();
					// The link-ring screen gets all current extras plus the current BL as
					// selectedRingNum, added only when both the sub-device and the gateway device
					// are present.
					bundle.putAll(moreMenuActivity.get().getIntent().getExtras());
					if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice != null && moreMenuActivity.get().device != null) {
						bundle.putInt("selectedRingNum", moreMenuActivity.get().subDevice.getBL());
					}
					moreMenuActivity.get().openActivity("com.calrezo.smarthome.activity.LinkGwRingExecActivity", bundle);
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.Delete_device))) {
					// Asks for confirmation before deleting. The title is the device name, with
					// multi-channel names joined by "|", so a type-4 name "A&^$B&^$C" is shown as
					// "A|B|C".
					MLAlertDialog.Builder builder = new MLAlertDialog.Builder(moreMenuActivity.get());
					// 标题显示设备名称，多路名称以“|”连接
					if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice != null && moreMenuActivity.get().subDevice.getDeviceType() == 3) {
						String[] split = moreMenuActivity.get().subDevice.getDeviceName().split("\\&\\^\\$");
						builder.setTitle(split.length > 1 ? split[0] + "|" + split[1] : moreMenuActivity.get().subDevice.getDeviceName());
					} else if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice != null && moreMenuActivity.get().subDevice.getDeviceType() == 4) {
						String[] split = moreMenuActivity.get().subDevice.getDeviceName().split("\\&\\^\\$");
						builder.setTitle(split.length > 2 ? split[0] + "|" + split[1] + "|" + split[2]
								: split.length > 1 ? split[0] + "|" + split[1] + "|"
								: moreMenuActivity.get().subDevice.getDeviceName());
					} else if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice != null) {
						builder.setTitle(moreMenuActivity.get().subDevice.getDeviceName());
					} else if (moreMenuActivity.get().device != null && moreMenuActivity.get().device.getDeviceType() == 1042) {
						builder.setTitle(moreMenuActivity.get().device.getDeviceName());
					}
					builder.setMessage(moreMenuActivity.get().getString(R.string.gateway_Make_sure_the_device_is_deleted));
					builder.setPositiveButton(moreMenuActivity.get().getString(R.string.ok_button), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								// A sub-device cannot be deleted when the gateway device is
								// missing or its state is 0; a tip is shown and nothing is sent.
								if (moreMenuActivity.get().isSub && (moreMenuActivity.get().device == null || moreMenuActivity.get().device.getDeviceState() == 0)) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.gateway_offline_delete_subdevice_fail), 3, null);
									return;
								}
								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Deleting));

								// A sub-device is deleted through the gateway, and deviceData's
								// "2.1.1.0.255.<index>" branch removes it locally, notifies the
								// listener and closes the screen.
								if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice != null && moreMenuActivity.get().device != null) {
									String jsonCmd = CalrezoCom.deleteSubDevice(SmartPlug.mgetSN(), 1, moreMenuActivity.get().subDevice.getIndex());
									BaseApplication.getLogger().json(jsonCmd);
									moreMenuActivity.get().sendData(jsonCmd);
								} else if (moreMenuActivity.get().device != null && moreMenuActivity.get().device.getDeviceType() == 1042) {
									// A type-1042 device is unsubscribed over HTTP; only on
									// success is it removed from DeviceManage by MAC, followed by
									// the tip, the listener and finish.
									HttpManage.getInstance().unsubscribe(BaseApplication.getMyApplication(), moreMenuActivity.get().device.getDeviceId(), new HttpManage.ResultCallback<String>() {
										@Override
										public void onError(Header[] headers, HttpManage.Error error) {
											try {
												if (error != null)
													XlinkUtils.shortErrTips(error.getCode());
												moreMenuActivity.get().dismissHUMProgress();
											} catch (Exception e) {
												BaseApplication.getLogger().e(e);
											}

										}

										@Override
										public void onSuccess(int statusCode, String response) {
											try {
												DeviceManage.getInstance().removeDevice(moreMenuActivity.get().device.getDeviceMac());
												XlinkUtils.shortTips(BaseApplication.getMyApplication(), moreMenuActivity.get().getString(R.string.gateway_Delete_successfully), 1, null);
												moreMenuActivity.get().dismissHUMProgress();
												try {
													// The static listener is cleared right after it is
													// called, so one registration fires at most once.
													onDeviceDeleteListener.get().onDeviceDelete();
													onDeviceDeleteListener = null;
												} catch (Exception e) {
													BaseApplication.getLogger().e(e);
												}
												moreMenuActivity.get().finish();
											} catch (Exception e) {
												BaseApplication.getLogger().e(e);
											}
										}
									});
								}
								// Replaces the deleting HUD text with the sending one once a
								// request has been started.
								moreMenuActivity.get().showHUDProgress(moreMenuActivity.get().getString(R.string.gateway_Send_in));
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}
						}
					});
					builder.setNegativeButton(moreMenuActivity.get().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					builder.create();
					builder.show();
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.Check_firmware_upgrade))) {
					//检查固件升级
					Bundle bundle = new Bundle();
					// The firmware screen gets all current extras plus "device-up-type": "sub" for
					// a sub-device with a gateway, "wifi" for a type-1042 device, and no key
					// otherwise.
					bundle.putAll(moreMenuActivity.get().getIntent().getExtras());
					if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice != null && moreMenuActivity.get().device != null) {
						bundle.putString("device-up-type", "sub");
					} else if (moreMenuActivity.get().device != null && moreMenuActivity.get().device.getDeviceType() == 1042) {
						bundle.putString("device-up-type", "wifi");
					}
					moreMenuActivity.get().openActivity(CheckFirmwareUpgradeActivity.class, bundle);
				} else if (menu.getLeftText().equals(moreMenuActivity.get().getString(R.string.devicecommon_Alarm_Device_Setting))) {
					//声光报警器设置
					moreMenuActivity.get().openActivity(SoundAndLightDeviceSettingActivity.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.shock_set_alarm_level).equals(menu.getLeftText())) {
					moreMenuActivity.get().openActivity(ShockAlarmLevelSetting.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.devicecommon_Direction_of_switch_controller).equals(menu.getLeftText())) {
					// The two curtain controller rows send the same command with onoff1 set to 3
					// or 4; those are the OF values deviceData waits for before closing the
					// screen.
					moreMenuActivity.get().showHUDProgress();
					//开关控制方向
					CurtainControllerSet curtainControllerSet = new CurtainControllerSet();
					curtainControllerSet.setOnoff1(3);
					moreMenuActivity.get().sendCurtainControllerSet(curtainControllerSet);
				} else if (moreMenuActivity.get().getString(R.string.devicecommon_Clear_controller_limits).equals(menu.getLeftText())) {
					moreMenuActivity.get().showHUDProgress();
					//清除控制限位
					CurtainControllerSet curtainControllerSet = new CurtainControllerSet();
					curtainControllerSet.setOnoff1(4);
					moreMenuActivity.get().sendCurtainControllerSet(curtainControllerSet);
				} else if (moreMenuActivity.get().getString(R.string.devicecommon_Remote_unlock_settings).equals(menu.getLeftText())) {
					// Screens from other modules are started by fully qualified class name, so the
					// name strings must match those classes.
					moreMenuActivity.get().startActivityForName("com.calrezo.onoff.RemoteUnlockSettinsActivity", moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.devicecommon_User_identity_settings).equals(menu.getLeftText())) {
					moreMenuActivity.get().startActivityForName("com.calrezo.onoff.UserIdentitySettingsActivity", moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.Device_sharing).equals(menu.getLeftText())) {
					// Sharing re-checks sub mode and device, because the label alone does not
					// prove the row was built for a standalone device.
					if (!moreMenuActivity.get().isSub && moreMenuActivity.get().device != null) {
						moreMenuActivity.get().openActivity(ShareDeviceActivity.class, moreMenuActivity.get().getIntent().getExtras());
					}
				} else if (moreMenuActivity.get().getString(R.string.title_blackout_memory).equals(menu.getLeftText())) {
					moreMenuActivity.get().openActivity(BlackoutMemorySettingActivity.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.Natural_Gas_Safety_Tips).equals(menu.getLeftText())) {
					moreMenuActivity.get().openActivity(GasInstructionsActity.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.txt_feed_back).endsWith(menu.getLeftText())) {
					moreMenuActivity.get().startActivityForName("com.calrezo.smarthome.activity.FeedBackActivity", moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.txt_dimimmer_switch_unbind).endsWith(menu.getLeftText())) {
					MLAlertDialog.Builder builder = new MLAlertDialog.Builder(moreMenuActivity.get());
					builder.setMessage(moreMenuActivity.get().getString(R.string.tips_dimimmer_switch_unbind));
					builder.setPositiveButton(moreMenuActivity.get().getString(R.string.ok_button), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								// A ZX of -1 or 0 is treated as nothing to unbind and only shows a
								// tip.
								if (moreMenuActivity.get().subDevice.getZX() == -1 || moreMenuActivity.get().subDevice.getZX() == 0) {
									XlinkUtils.shortInfoTips(moreMenuActivity.get().getString(R.string.err_dimimmer_switch_unbind_1));
								} else {
									JSONObject json = new JSONObject();
									// Unbinding sends {"ZX":-1}; for types 16, 30 and 31
									// deviceData sees ZX -1 in the reply, opens the dimmer switch
									// screen and finishes.
									json.put("ZX", -1);
									int sn = SmartPlug.mgetSN();
									String jsonCmd = CalrezoCom.setSubData(sn, 1, moreMenuActivity.get().subDevice.getDeviceType(), moreMenuActivity.get().subDevice.getIndex() + "", json.toString());
									BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
									// cmdSn is set to the same sequence number used in the
									// command, as in onActivityResult.
									moreMenuActivity.get().cmdSn = sn + "";
									moreMenuActivity.get().sendData(jsonCmd);
									moreMenuActivity.get().runOnUiThread(new Runnable() {
										@Override
										public void run() {
											try {
												moreMenuActivity.get().showHUDProgress();
											} catch (Exception e) {
												BaseApplication.getLogger().e(e);
											}
										}
									});
								}
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}
						}
					});
					builder.setNegativeButton(moreMenuActivity.get().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					builder.create();
					builder.show();
				} else if (moreMenuActivity.get().getString(R.string.txt_device_icons).equals(menu.getLeftText())) {
					moreMenuActivity.get().openActivity(DeviceIconSettingActivity.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.add_rc_device).equals(menu.getLeftText())) {
					moreMenuActivity.get().openActivity("com.calrezo.zigbee.controller.activity.ZigBeeRCTypeActivity", moreMenuActivity.get().getIntent().getExtras());
				} else if ("紧急报警设置".equals(menu.getLeftText())) {
					// Matches the hard-coded label that initMenuData adds for one package.
					moreMenuActivity.get().openActivity(AlarmTypeSettingActivity.class, moreMenuActivity.get().getIntent().getExtras());
				} else if (moreMenuActivity.get().getString(R.string.txt_dimimmer_switch_bind).equals(menu.getLeftText())) {
					// Binding is started only for type 29, and the chooser's choice comes back
					// through onActivityResult.
					if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice.getDeviceType() == 29) {
						Class<?> cls = Class.forName("com.calrezo.onoff.ChooseWirelessSwitchBindActivity");
						Intent intent = new Intent(moreMenuActivity.get(), cls);
						intent.putExtra("device-mac", moreMenuActivity.get().subDevice.getDeviceMac());
						intent.putExtra("type", moreMenuActivity.get().subDevice.getDeviceType());
						intent.putExtra("deviceIndex", moreMenuActivity.get().subDevice.getZX());
						int switchIndex = moreMenuActivity.get().subDevice.getBL();

						// A switch index of 0 or below is sent as 1, e.g. BL 0 gives 1 and BL 3
						// gives 3.
						intent.putExtra("switchIndex", switchIndex > 0 ? switchIndex : 1);
						moreMenuActivity.get().startActivityForResult(intent, REQUEST_BIND_DEVICE);
					}
				} else if (moreMenuActivity.get().getString(R.string.occupancy_light_level_setting).equals(menu.getLeftText())) {
					// The dialog starts at the sub-device's current level, and a selected level is
					// sent as {"LVL": level} with the HUD shown on the UI thread.
					new LightLevelSettingDialogFragment().setOnLightLevelSelectedListener(new LightLevelSettingDialogFragment.OnLightLevelSelectedListener() {
						@Override
						public void onLightLevelSelected(int lightLevel) {
							try {
								JSONObject json = new JSONObject();
								json.put("LVL", lightLevel);
								int sn = SmartPlug.mgetSN();
								String jsonCmd = CalrezoCom.setSubData(sn, 1, moreMenuActivity.get().subDevice.getDeviceType(), moreMenuActivity.get().subDevice.getIndex() + "", json.toString());
								BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
								moreMenuActivity.get().cmdSn = sn + "";
								moreMenuActivity.get().sendData(jsonCmd);
								moreMenuActivity.get().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											moreMenuActivity.get().showHUDProgress();
										} catch (Exception e) {
											BaseApplication.getLogger().e(e);
										}
									}
								});
							} catch (Exception e) {
								BaseApplication.getLogger().e(e);
							}
						}
					}).setLightLevel(moreMenuActivity.get().subDevice.getRgblevel()).setmMargin(5).setLayoutGravity(Gravity.BOTTOM).show(moreMenuActivity.get().getSupportFragmentManager());
				} else if (moreMenuActivity.get().getString(R.string.occupancy_countdown_time).equals(menu.getLeftText())) {
					if (moreMenuActivity.get().isSub && moreMenuActivity.get().subDevice.getDeviceType() == 29) {
						// The dialog starts at the current duration, and the selected time is sent
						// as {"DT": seconds}.
						new CountDownTimeSettingDialogFragment().setOnTimeSelectedListener(new CountDownTimeSettingDialogFragment.OnTimeSelectedListener() {
							@Override
							public void onTimeSelected(int timeSecond) {
								try {
									JSONObject json = new JSONObject();
									json.put("DT", timeSecond);
									int sn = SmartPlug.mgetSN();
									String jsonCmd = CalrezoCom.setSubData(sn, 1, moreMenuActivity.get().subDevice.getDeviceType(), moreMenuActivity.get().subDevice.getIndex() + "", json.toString());
									BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
									moreMenuActivity.get().cmdSn = sn + "";
									moreMenuActivity.get().sendData(jsonCmd);
									moreMenuActivity.get().runOnUiThread(new Runnable() {
										@Override
										public void run() {
											try {
												moreMenuActivity.get().showHUDProgress();
											} catch (Exception e) {
												BaseApplication.getLogger().e(e);
											}
										}
									});
								} catch (Exception e) {
									BaseApplication.getLogger().e(e);
								}
							}
						}).setCountDownTime(moreMenuActivity.get().subDevice.getDuration()).setmMargin(5).setLayoutGravity(Gravity.BOTTOM).show(moreMenuActivity.get().getSupportFragmentManager());
					}
				}
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}

		}
	}

	/**
	 * Static and weakly held, so the caller must keep its own strong reference and must register
	 * it before opening this screen; it is nulled after one call or when a screen is destroyed.
	 */
	private static WeakReference<OnDeviceDeleteListener> onDeviceDeleteListener;
	public static void setOnDeviceDeleteListener(OnDeviceDeleteListener listener) {
		// Each call replaces any earlier registration, so only the latest listener is notified.
		onDeviceDeleteListener = new WeakReference<>(listener);
	}

	//删除
	public interface OnDeviceDeleteListener
	{
		/**
		 * Called once when a device or sub-device delete succeeds, before the screen finishes.
		 */
		void onDeviceDelete();
	}

	@Override
	public void onClickListener(View view) {
		// Only logs when judgeClick rejects a click inside the 500 ms window; no other action runs
		// here.
		if (!UsefullUtill.judgeClick(R.layout.devicecommon_activity_timer, 500))
		{
			BaseApplication.getLogger().e("点击过快！");
		}
	}

	/**
	 * Tries each reply shape in turn, each inside its own try, so a missing key in one only moves
	 * on to the next. A rename reply returns early and never reaches the delete, curtain or bind
	 * checks.
	 */
	@Override
	public void deviceData(final String pJsonRec) {
		BaseApplication.getLogger().e(pJsonRec);
		try {
			JSONObject jsonObject = new JSONObject(pJsonRec);
			JSONObject pl = jsonObject.getJSONObject("PL");
			// The rename reply sits under "PL" at a key ending in the sub-device index, e.g. index
			// 7 gives "2.1.1.0.254.7", and its "name" becomes the stored name.
			JSONObject data = pl.getJSONObject("2.1.1.0.254.index".replace("index", subDevice.getIndex() + ""));
			String deviceName = data.getString("name");
			subDevice.setDeviceName(deviceName);

			SubDeviceManage.getInstance().addDevice(subDevice);

			// The list is rebuilt so the rename rows show the new name and split parts.
			initMenuData();
			dismissHUMProgress();
			return;
		} catch (Exception e) {
		}

		//删除子设备
		try {
			// A delete reply is recognised only by the presence of "2.1.1.0.255.<index>"; its
			// contents are not read.
			JSONObject jsonObject = new JSONObject(pJsonRec);
			JSONObject pl = jsonObject.getJSONObject("PL");
			pl.getJSONObject("2.1.1.0.255.index".replace("index", subDevice.getIndex() + ""));
			// Removes the sub-device locally, notifies the listener once and closes the screen.
			SubDeviceManage.getInstance().removeDevice(subDevice);
			dismissHUMProgress();
			try {
				onDeviceDeleteListener.get().onDeviceDelete();
				onDeviceDeleteListener = null;
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
			finish();
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}

		try {
			// For type 69 the key is built from typeToY1, typeToY2 and the index, and an OF of 3
			// or 4 in the reply closes the screen.
			if (subDevice.getDeviceType() == 69) {
				JSONObject jsonObject = new JSONObject(pJsonRec);
				JSONObject pl = jsonObject.getJSONObject("PL");
				JSONObject data = pl.getJSONObject("2.1.1.0.y1.y2.index.32".replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "")
						.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "").replace("index", subDevice.getIndex() + ""));
				int OF = data.getInt("OF");
				if (OF == 3 || OF == 4) {
					dismissHUMProgress();
					finish();
				}
			}
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}
		try {
			if (subDevice.getDeviceType() == 16
					|| subDevice.getDeviceType() == 30
					|| subDevice.getDeviceType() == 31) {
				JSONObject jsonObject = new JSONObject(pJsonRec);
				String targetTag = "2.1.1.0.y1.y2.index.32".replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "")
						.replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "").replace("index", subDevice.getIndex() + "");
				JSONObject pl = jsonObject.getJSONObject("PL");
				// An "RC" of 2 keeps the HUD and stops; 0 or below hides it and stops; other
				// codes, or no "RC" at all, go on to read ZX.
				if (jsonObject.has("RC")) {
					int code = jsonObject.getInt("RC");
					if (code == 2) {
						showHUDProgress();
						return;
					}
					if (code <= 0) {
						dismissHUMProgress();
						return;
					}
				}
				int ZX = pl.getJSONObject(targetTag).getInt("ZX");
				// The reported ZX is stored on the sub-device and saved through SubDeviceManage
				// before it is checked.
				subDevice.setZX(ZX);
				SubDeviceManage.getInstance().addDevice(subDevice);
				// ZX -1, the value the unbind command sends, means the unbind finished: the
				// listener is told, the dimmer switch screen opens with the same extras, and this
				// screen closes.
				if (ZX == -1) {
					dismissHUMProgress();
					try {
						onDeviceDeleteListener.get().onDeviceDelete();
						onDeviceDeleteListener = null;
					} catch (Exception e) {
						BaseApplication.getLogger().e(e);
					}
					openActivity("com.calrezo.onoff.DimimmerSwitchActivity", getIntent().getExtras());
					finish();
				}
			}
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}
	}
}
