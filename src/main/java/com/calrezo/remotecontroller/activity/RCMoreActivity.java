/*
 * Shows the settings menu of a remote-controller device as a list of label/value rows, and sends
 * each tapped row to a screen, a dialog or a server request. initView binds the views and creates
 * moreMenuList. initEven wires the title bar and builds the adapter over that same list.
 * initMenuData, called from onResume, refills the list from the inherited device, so onCreate must
 * finish before the first onResume. Row clicks are dispatched by comparing the row's label with
 * localized strings. A successful rename updates DeviceManage. A successful delete removes the
 * device from DeviceManage, notifies the static OnDeviceDeleteListener and closes the screen.
 */
package com.calrezo.remotecontroller.activity;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.CheckFirmwareUpgradeActivity;
import com.calrezo.devicecommon.DeviceDiaryActivity;
import com.calrezo.devicecommon.DeviceIconSettingActivity;
import com.calrezo.devicecommon.OwnedRoomActivity;
import com.calrezo.devicecommon.ShareDeviceActivity;
import com.calrezo.remotecontroller.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class RCMoreActivity extends GwBaseActivity {
	private FamiliarRecyclerView recyclerDevice;
	private FrameLayout titleBar;
	private ImageView titleBarReturn,titleBarMore,titleBarRedpoint,titleBarShare;
	private TextView titleBarTitle;
	private TextView subTitleBarTitle;
	private MaterialSpinner titleBarTitleSpinner;
	private FamiliarEasyAdapter<MoreMenu> mAdapter;
	/**
	 * Shared by the adapter and initMenuData. It is cleared and refilled in place and never
	 * reassigned, because the adapter keeps this exact list object.
	 */
	private List<MoreMenu> moreMenuList;
	/**
	 * Static so that a caller can register before this activity starts. It is held weakly so that
	 * this class does not keep the listener alive.
	 */
	private static WeakReference<OnDeviceDeleteListener> onDeviceDeleteListener;

	@Override
	protected void onCreate(Bundle savedInstanceStatea) {
		super.onCreate(savedInstanceStatea);
		setContentView(R.layout.activity_more_menu);
		// Calling finish() inside onCreate makes the activity skip onResume and go to onDestroy.
		// The return therefore keeps initView and initMenuData from ever touching a null device.
		if(device==null){
			finish();
			BaseApplication.sendDeviceSyncErrBroadcast();//发送设备同步失败广播
			return;
		}
		initView();
		initEven();
		StatusBarUtil.setTranslucent(RCMoreActivity.this, 50);
		XlinkUtils.StatusBarLightMode(RCMoreActivity.this);
	}

	@Override
	protected void onDestroy() {
		// Drops the listener when the screen goes away, so a later instance does not notify a
		// stale caller.
		onDeviceDeleteListener = null;
		super.onDestroy();
	}

	/**
	 * Needs initView to have run first, because it dereferences the title-bar views and passes
	 * moreMenuList to the adapter.
	 */
	private void initEven(){
		titleBarReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBarMore.setVisibility(View.GONE);
		titleBarShare.setVisibility(View.GONE);
		titleBarTitle.setText(R.string.more);
		titleBar.setBackgroundColor(getResources().getColor(R.color.white));
		mAdapter = new FamiliarEasyAdapter<MoreMenu>(RCMoreActivity.this,R.layout.item_more_menu,moreMenuList) {
			@Override
			public void onBindViewHolder(ViewHolder holder,final  int position) {
				// Position indexes straight into moreMenuList, which initMenuData keeps in step
				// with notifyDataSetChanged.
				final MoreMenu moreMenu = moreMenuList.get(position);
				final ImageView imageView = holder.findView(R.id.image_arrow_right);
				TextView tvLeft = holder.findView(R.id.tv_Left);
				TextView tvRight = holder.findView(R.id.tv_Right);
				tvLeft.setText(moreMenu.getLeftText());
				tvRight.setText(moreMenu.getRightText());
				// The third MoreMenu argument decides whether the arrow shows. It is false only
				// for the MAC and DeviceID rows.
				imageView.setVisibility(moreMenu.isVRightImage()?View.VISIBLE:View.GONE);
			}
		};
		recyclerDevice.setAdapter(mAdapter);
		// The row's visible label acts as the action key. Renaming a string resource changes both
		// the row and its match here, because both read the same resource. Rows that match no
		// branch, such as the MAC and DeviceID rows, do nothing.
		recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(FamiliarRecyclerView parent, View convertView, int position) {
				final MoreMenu moreMenu = moreMenuList.get(position);
				if(getString(R.string.Common_problem).equals(moreMenu.getLeftText())){//常见问题
					BaseApplication.getLogger().e(getString(R.string.Common_problem));
					Bundle bundle = new Bundle();
					bundle.putString("WEBVIEW_URL", "FAQ");
					startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
				}else if(getString(R.string.Product_manual).equals(moreMenu.getLeftText())){//产品说明书
					BaseApplication.getLogger().e(getString(R.string.Product_manual));
					Bundle bundle = new Bundle();
					bundle.putInt("type", device.getDeviceType());
					bundle.putInt("icon_number",device.getIconNumber());
					bundle.putString("WEBVIEW_URL", "ProductManuals");
					startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);
				}else if(moreMenu.getLeftText().equals(getString(R.string.Owned_room))){//房间
					Bundle bundle = new Bundle();
					bundle.putBoolean("isdevice",true);
					bundle.putBoolean("is-sub",false);
					bundle.putString("device-mac",device.getDeviceMac());
					openActivity(OwnedRoomActivity.class, bundle);
				}else if(moreMenu.getLeftText().equals(getString(R.string.Modify_name))){//修改名称
					// The dialog is pre-filled with the row's right text, which holds the current
					// device name set in initMenuData.
					showChangeNameDialog(getString(R.string.chage_device), getString(R.string.home_shared_device_name), moreMenu.getRightText(), new MDDialog.OnMultiClickListener() {
						@Override
						public void onClick(View tag, View v) {
							final String newName = ((ClearEditText) v.findViewById(R.id.edit0)).getText().toString();

							// A blank name is rejected before any request is made, and the dialog
							// callback simply returns.
							if (SmartHomeUtils.isEmptyString(newName)) {
								XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
								return;
							}
							showHUDProgress(getString(R.string.gateway_Send_in));
							HttpManage.getInstance().setDevicename(BaseApplication.getMyApplication(), device.getProductId(), device.getDeviceId(),
									newName, new HttpManage.ResultCallback<String>() {
										@Override
										public void onError(Header[] headers, HttpManage.Error error) {
											// The error can be null. The progress HUD is dismissed
											// in both cases so that it never stays on screen.
											if (error != null) {
												XlinkUtils.shortErrTips(error.getCode());
											}
											dismissHUMProgress();
										}

										@Override
										public void onSuccess(int code, String response) {
											dismissHUMProgress();
											// The local copy is updated only after the server
											// accepts the name, and it is then stored again
											// through DeviceManage.addDevice.
											device.setDeviceName(newName);
											DeviceManage.getInstance().addDevice(device);

											// Builds a set-name command with CalrezoCom from the
											// new name and passes it to sendData. initMenuData
											// then redraws the list so the Modify name row shows
											// the new name.
											String string = CalrezoCom.setDeviceName(SmartPlug.mgetSN(), 1,device.getDeviceName());
											sendData(string);
											initMenuData();
										}
									});

						}
					});
				}else if(moreMenu.getLeftText().equals(getString(R.string.devicecommon_device_diary))){//设备日志
					Bundle bundle = new Bundle();
					bundle.putBoolean("isdevice", true);
					bundle.putBoolean("is-sub", false);
					bundle.putString("device-mac",device.getDeviceMac());
					openActivity(DeviceDiaryActivity.class, bundle);
				}else if(moreMenu.getLeftText().equals(getString(R.string.Delete_device))){//删除设备
					// The negative button's listener is empty, so cancelling only closes the
					// dialog.
					showDeleteDialog(moreMenu.getRightText(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showHUDProgress(getString(R.string.gateway_Deleting));
							HttpManage.getInstance().unsubscribe(RCMoreActivity.this, device.getDeviceId(), new HttpManage.ResultCallback<String>() {
								@Override
								public void onError(Header[] headers, HttpManage.Error error) {
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.gateway_Delete_failed), 2, null);
									dismissHUMProgress();
								}
								
								@Override
								public void onSuccess(int code, String response) {
									// The device is removed locally by MAC only after the
									// unsubscribe call succeeds. On error it stays in DeviceManage
									// and a failure tip is shown.
									DeviceManage.getInstance().removeDevice(device.getDeviceMac());
									XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.gateway_Delete_successfully), 3, null);
									dismissHUMProgress();
									// Throws if no listener was registered (the reference is null)
									// or if its referent has been collected. The catch logs the
									// exception, so finish() below still runs. Clearing the
									// reference makes the notification fire at most once.
									try {
										onDeviceDeleteListener.get().onDeviceDelete();
										onDeviceDeleteListener=null;
									} catch (Exception e) {
										BaseApplication.getLogger().e(e);
									}
									finish();
								}
							});
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
				}else if(moreMenu.getLeftText().equals(getString(R.string.temphumalarmset))){//温湿度设置

					Bundle bundle = new Bundle();
					bundle.putBoolean("isdevice", true);
					bundle.putString("device-mac", device.getDeviceMac());
					bundle.putBoolean("is-sub", false);
					openActivity(TempAlarmSettingActivity.class, bundle);
				}else if(moreMenu.getLeftText().equals(getString(R.string.Device_sharing))){//设备共享
					Bundle bundle = new Bundle();
					bundle.putBoolean("isdevice", true);
					bundle.putString("device-mac", device.getDeviceMac());
					openActivity(ShareDeviceActivity.class, bundle);
				}else if(moreMenu.getLeftText().equals(getString(R.string.Check_firmware_upgrade))){//检查固件升级
					Bundle bundle = new Bundle();
					bundle.putBoolean("isdevice", true);
					bundle.putString("device-up-type","wifi");
					bundle.putString("device-mac", device.getDeviceMac());
					openActivity(CheckFirmwareUpgradeActivity.class, bundle);
				}else if(moreMenu.getLeftText().equals(getString(R.string.add_rc_device))){//添加红外设备

					Bundle bundle = new Bundle();
					bundle.putBoolean("isdevice", true);
					bundle.putString("device-mac", device.getDeviceMac());
					bundle.putBoolean("is-sub", false);
					openActivity(SupportedDeviceActivity.class, bundle);
				} else if(getString(R.string.txt_feed_back).endsWith(moreMenu.getLeftText())){
					startActivityForName("com.calrezo.smarthome.activity.FeedBackActivity",getIntent().getExtras());
				}else if(BaseApplication.getMyApplication().obtainString(R.string.txt_device_icons).equals(moreMenu.getLeftText())){
					openActivity(DeviceIconSettingActivity.class,getIntent().getExtras());
				}


			}
		});
	}

	/**
	 * Rebuilds all rows from the current device state and is safe to call repeatedly, because it
	 * clears the list first.
	 */
	private void initMenuData(){

		moreMenuList.clear();

		String room_name = getString(R.string.Default_room);

		// Falls back to the Default_room label when the device has no room ID or when RoomManage
		// has no room for that ID.
		if(!SmartHomeUtils.isEmptyString(device.getRoomID()))
		{
			Room home = RoomManage.getInstance().getHome(device.getRoomID());
			if(home!=null)
			{
				room_name = home.getRoom_name();
			}

		}


		// The Common problem row is added only when the running package name is one of these two
		// exact values.
		if("com.calrezo.smarthome".equals(BaseApplication.getMyApplication().getPackageName()) ||
				"com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName()) )
		{
			moreMenuList.add(new MoreMenu(getString(R.string.Common_problem), "", true));//常见问题
		}

		moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));//产品说明书
		moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_device_diary), "", true));//设备日志
		moreMenuList.add(new MoreMenu(getString(R.string.temphumalarmset), "", true));//温湿度设置

		moreMenuList.add(new MoreMenu(getString(R.string.txt_device_icons), "", true));//设备图标
		// The room and name rows carry live values on the right. This is why onResume and a
		// successful rename re-run this method.
		moreMenuList.add(new MoreMenu(getString(R.string.Owned_room), room_name, true));//所在房间
		moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), device.getDeviceName(), true));//修改名称
		moreMenuList.add(new MoreMenu(getString(R.string.Device_sharing), "", true));//设备共享
		moreMenuList.add(new MoreMenu(getString(R.string.Check_firmware_upgrade), "", true));//检查固件升级
		moreMenuList.add(new MoreMenu(getString(R.string.txt_feed_back), "", true));//意见反馈
		moreMenuList.add(new MoreMenu(getString(R.string.Delete_device), "", true));//删除设备
		moreMenuList.add(new MoreMenu(getString(R.string.add_rc_device), "", true));//添加红外设备
		moreMenuList.add(new MoreMenu(getString(R.string.device_mac_address), device.getDeviceMac(), false));//设备Mac地址
		// Concatenating with an empty string turns the numeric ID into display text.
		moreMenuList.add(new MoreMenu(getString(R.string.deviceid), "" + device.getDeviceId(), false));//DeviceID
		// Needed because the list was changed in place and not handed to a new adapter.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding here picks up changes made on the screens opened from this menu, for example
		// a new room chosen in OwnedRoomActivity.
		initMenuData();
	}

	@Override
	public void onClickListener(View v) {
		// Passes a layout ID and a 500 ms window to UsefullUtill.judgeClick. When it returns
		// false, the click is logged as too fast and ignored; nothing else happens in either case.
		boolean ifmainfun = UsefullUtill.judgeClick(R.layout.devicecommon_activity_timer, 500L);
		if(!ifmainfun){
			BaseApplication.getLogger().e("点击过快！");
			return;
		}
	}

	@Override
	public void deviceData(String result) {
	}

	/**
	 * Replaces any earlier registration. Only the most recent listener is notified, and only if it
	 * is still reachable when a delete succeeds.
	 */
	public static void setOnDeviceDeleteListener(OnDeviceDeleteListener onRoomDeleteListener) {
		RCMoreActivity.onDeviceDeleteListener = new WeakReference<>(onRoomDeleteListener);
	}

	public interface OnDeviceDeleteListener{
		void onDeviceDelete();
	}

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

		// Created here so that initEven can hand it to the adapter. initMenuData fills it later,
		// in onResume.
		moreMenuList=new ArrayList<MoreMenu>();

	}

}
