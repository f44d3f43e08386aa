/*
 * Drives a five-button scene switch sub-device: each button is bound to a scene id stored on the
 * inherited subDevice, and each tile is drawn as set or unset from that binding. onCreate builds
 * the views, registers a receiver for "data-subdevice" broadcasts and, for a real device, requests
 * fresh data with getData; when a matching broadcast arrives, the reloaded sub-device is redrawn
 * by showDeviceSetting. A tap runs the bound scene if one is found locally, otherwise it opens the
 * scene chooser, whose result returns through onActivityResult as an SD1..SD5 write. A long press
 * stores the slot number as a tag that the edit and delete actions read later, to reopen the
 * chooser or to send 0 for that slot. Virtual devices get fixed or random icons and refuse edits.
 */
package com.calrezo.onoff;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**  
* 情景按钮页面
*/
public class SituationSwitchActivity extends GwBaseActivity implements View.OnTouchListener, View.OnLongClickListener{
	
	
	private FrameLayout titleBar;
	private ImageView titleBarReturn, titleBarMore,titleBarRedpoint, titleBarShare;//标题栏控件
	private TextView titleBarTitle, subTitleBarTitle, titleTvRight;//标题栏标题及分类标题
	private View titleBarNew;//标题栏新消息标记
	private MaterialSpinner titleBarTitleSpinner;
	
	private View switch1, switch2, switch3, switch4, switch5;
	private ImageView imgScene1, imgScene2, imgScene3, imgScene4, imgScene5;
	private ImageView iconNumber1, iconNumber2, iconNumber3, iconNumber4, iconNumber5;
	
	private View editContainer;
	private ImageView imgCancelEdit;
	private TextView txtDelete, txtEdit;
	
	/**
	 * Request codes 10001 to 10005 map one-to-one to slots 1 to 5, and onActivityResult turns each
	 * back into the key SD1..SD5, so a new slot needs a code here and a case there.
	 */
	private static final int REQUEST_SET_EXEC_SCENE_1 = 10001;
	private static final int REQUEST_SET_EXEC_SCENE_2 = 10002;
	private static final int REQUEST_SET_EXEC_SCENE_3 = 10003;
	private static final int REQUEST_SET_EXEC_SCENE_4 = 10004;
	private static final int REQUEST_SET_EXEC_SCENE_5 = 10005;
	
	/**
	 * Used only to post the progress HUD from onActivityResult; handleMessage has no cases, so any
	 * message sent to it has no effect.
	 */
	final private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int flag = msg.what;
            switch (flag) {
			default:
				break;
			}
        }
    };
    
    /**
     * Press feedback for the five switch tiles: the tile shrinks to 90% on down and returns to
     * full size on up or cancel. Returning false leaves the event unconsumed, so click and
     * long-click listeners still fire. Other actions, such as moves, return early without
     * rescaling.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			float factor = 1.0f;
			switch(action){
			case MotionEvent.ACTION_DOWN:
				factor = 0.9f;
				
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				factor = 1.0f;
				break;
				
			default:
				return false;
			
			}
			
			v.setScaleX(factor);
			v.setScaleY(factor);
			return false;
		}
    	
    };
    
    /**
     * Builds one OID by replacing the y1, y2 and index placeholders with values derived from the
     * sub-device's type and index, then sends a get request. Example: if typeToY1 gives 3,
     * typeToY2 gives 5 and the index is 2, the OID becomes "2.1.1.0.3.5.2.32".
     */
    private void getData() {
		List<String> oids = new ArrayList<String>();
		String oid= "2.1.1.0.y1.y2.index.32";
		oid = oid.replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType())+"").replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType())+"").replace("index", subDevice.getIndex()+"");
		oids.add(oid);
		String jsonCmd = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, oids);
		BaseApplication.getLogger().json(jsonCmd);
		sendData(jsonCmd);
	}
    
    /**
     * Set before registerReceiver so onDestroy knows to unregister, and cleared afterwards so the
     * receiver is not unregistered twice.
     */
    private boolean isRegisterBroadcast = false;
    /**
     * Runs for each "data-subdevice" broadcast. The HUD is dismissed first, so progress ends even
     * when an early return below skips the redraw. The sub-device is reloaded from SubDeviceManage
     * by its MACs; if it is no longer found, the screen closes and a sync-error broadcast is sent.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {  
        @Override  
        public void onReceive(Context ctx, Intent intent) {  
          String action = intent.getAction();
          if (action.equals("data-subdevice")) {
	          BaseApplication.getLogger().i("接收广播");
			  dismissHUMProgress();
			  if (isVirtualDevice) {
					return;
				}
			  if (subDevice == null) {
			    return;
			  } 
			  // The lookup needs at least one MAC; when both are empty, the current copy is kept
			  // and nothing is redrawn.
			  if (SmartHomeUtils.isEmptyString(subDevice.getDeviceMac()) && SmartHomeUtils.isEmptyString(subDevice.getZigbeeMac()))
				    return;
			  SubDevice device = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getZigbeeMac());
			  if (device == null) {
				    finish();
				    BaseApplication.sendSubdeviceSyncErrBroadcast();
				    return;
				  }
			  // subDevice is replaced before the MAC comparison, so the reloaded copy is kept even
			  // when the broadcast concerns another device.
			  subDevice = device;
			  String deviceMac = intent.getStringExtra("device-mac");
				String zigbeeMac = intent.getStringExtra("zigbee-mac");
				// Only a broadcast whose device-mac and zigbee-mac both match the reloaded device
				// triggers a redraw.
				if (device.getDeviceMac().equals(deviceMac)&&device.getZigbeeMac().equals(zigbeeMac)) {
					showDeviceSetting();
				}else {
					BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
				}
          } 
        }  
    }; 
    
    /**
     * Scene ids 20 to 24 have fixed icons whatever their stored ICON is; any other id falls back
     * to getResourceIdByIcon. Example: id 22 gives sleep_switch, while id 30 with ICON 7 gives
     * home_getup_switch. The chained getters assume PL and OID are non-null, which
     * showSwitchSceneViewStatus checks before calling.
     */
    private int getSceneIconResourceId(Scene scene) {
		int iconID;
		switch(scene.getPL().getOID().getSceneID()) {
		case 20:
			iconID = R.drawable.home_goout_switch;
			break;
		case 21:
			iconID = R.drawable.home_switch;
			break;
		case 22:
			iconID = R.drawable.sleep_switch;
			break;
		case 23:
			iconID = R.drawable.movie_switch;
			break;
		case 24:
			iconID = R.drawable.home_eat_switch;
			break;
		default:
			iconID = getResourceIdByIcon(scene.getPL().getOID().getICON());
			break;
		}
		return iconID;
	}
	
	/**
	 * ICON values 2 to 12 each select a drawable; any other value, including 0, 1 and negatives,
	 * gives coffee_switch. ICON 3 shares home_switch with scene id 21, and ICON 6 shares
	 * home_eat_switch with scene id 24.
	 */
	private int getResourceIdByIcon(int icon) {
		int iconID;
		switch (icon) {
		case 2:
			iconID = R.drawable.game_switch;
			break;

		case 3:
			iconID = R.drawable.home_switch;
			break;
		case 4:
			iconID = R.drawable.home_arming_switch;
			break;
		case 5:
			iconID = R.drawable.home_disarmed_switch;
			break;
		case 6:
			iconID = R.drawable.home_eat_switch;
			break;
		case 7:
			iconID = R.drawable.home_getup_switch;
			break;
		case 8:
			iconID = R.drawable.home_outarm_switch;
			break;
		case 9:
			iconID = R.drawable.light_close_switch;
			break;
		case 10:
			iconID = R.drawable.light_open_switch;
			break;
		case 11:
			iconID = R.drawable.movie_switch;
			break;
		case 12:
			iconID = R.drawable.sleep_switch;
			break;
		default:
			iconID = R.drawable.coffee_switch;
			break;
		}
		return iconID;
	}
	
	/**
	 * Returns false without sending anything when no local scene exists for this id and the device
	 * MAC; the click handler treats false as an unset slot and opens the chooser instead.
	 */
	private boolean onSituationSwitchClick(int sceneID) {
		Scene scene = SceneManage.getInstance().getScene(sceneID, subDevice.getDeviceMac());
		if (scene == null) {
			return false;
		}
		String jsonCmd = CalrezoCom.actionScene(SmartPlug.mgetSN(), 1, sceneID);
		BaseApplication.getLogger().d("jsonCmd:" + jsonCmd);
		sendData(jsonCmd);
		return true;
	}
	
	/**
	 * The chooser class is loaded by name at runtime, so this module needs no compile-time
	 * reference to it; if loading or starting fails, the exception is logged and nothing opens.
	 * The request code decides which slot onActivityResult writes.
	 */
	private void openChooseSceneActivity(int defaultSceneID, int requestCode) {
		try {
			Class<?> linkAddExecSceneActivityClazz = Class.forName("com.calrezo.smarthome.activity.LinkAddExecSceneActivity");
			Intent intent;
			intent = new Intent(SituationSwitchActivity.this, linkAddExecSceneActivityClazz);
			intent.putExtra("isdevice", true);
			intent.putExtra("device-mac", subDevice.getDeviceMac());
			intent.putExtra("sceneId", defaultSceneID);
			
			intent.putExtra("isSituationSwitch", true);
			startActivityForResult(intent, requestCode);
		}catch(Exception e) {
			BaseApplication.getLogger().e(e);
		}
	}
	
	/**
	 * Shared by the set and unset paths: sets the tile icon and background, and tints the number
	 * badge with colorNumber.
	 */
	private void showSceneView(ImageView iconNumber, int iconID, View viewScene, int resIdViewBG, ImageView iconNumberColor, int colorNumber) {
		iconNumber.setImageResource(iconID);
		viewScene.setBackgroundResource(resIdViewBG);
		iconNumberColor.setColorFilter(colorNumber);
	}
	
	private void showSceneViewSetted(ImageView iconNumber, int iconID, View viewScene, int resIdViewBG, ImageView iconNumberColor) {
		showSceneView(iconNumber, iconID, viewScene, resIdViewBG, iconNumberColor, getResources().getColor(R.color.white));
	}
	
	/**
	 * Unset slots show icon_unsetted and tint the number with situation_switch_number_color
	 * instead of white.
	 */
	private void showSceneViewUnSetted(ImageView iconNumber, View viewScene, int resIdViewBG, ImageView iconNumberColor) {
		showSceneView(iconNumber, R.drawable.icon_unsetted, viewScene, resIdViewBG, iconNumberColor, getResources().getColor(R.color.situation_switch_number_color));
	}
	
	/**
	 * A slot counts as unset when its scene is missing or has a null PL or OID, which protects the
	 * chained getters in getSceneIconResourceId. Two backgrounds are passed because slot 5 uses
	 * oval drawables.
	 */
	private void showSwitchSceneViewStatus(ImageView iconNumber, View viewScene, ImageView iconNumberColor, int sceneID, int resBGIdSetted, int resBGIdUnSetted) {
		Scene scene = SceneManage.getInstance().getScene(sceneID, subDevice.getDeviceMac());
		if (scene == null || scene.getPL() == null || scene.getPL().getOID() == null) {
			showSceneViewUnSetted(iconNumber, viewScene, resBGIdUnSetted, iconNumberColor);
		}else {
			showSceneViewSetted(iconNumber, getSceneIconResourceId(scene), viewScene, resBGIdSetted, iconNumberColor);
		}
	}
	
	private void showDeviceSetting() {
		// Virtual devices: slots 1 and 2 are fixed and slots 3 to 5 are random.
		// (int)(Math.random()*12)+1 yields 1 to 12; for example 0.5 gives 6+1 = 7, which is
		// home_getup_switch, while 1 falls to the coffee_switch default. The icons change on every
		// redraw.
		if (isVirtualDevice) {
			showSceneViewSetted(imgScene1, R.drawable.home_switch, switch1, R.drawable.setted_switch, iconNumber1);
			showSceneViewSetted(imgScene2, R.drawable.sleep_switch, switch2, R.drawable.setted_switch, iconNumber2);
			showSceneViewSetted(imgScene3, getResourceIdByIcon((int)(Math.random()*12) + 1), switch3, R.drawable.setted_switch, iconNumber3);
			showSceneViewSetted(imgScene4, getResourceIdByIcon((int)(Math.random()*12) + 1), switch4, R.drawable.setted_switch, iconNumber4);
			showSceneViewSetted(imgScene5, getResourceIdByIcon((int)(Math.random()*12) + 1), switch5, R.drawable.setted_switch_oval, iconNumber5);
		}else {
			// Real devices read each slot's scene id from subDevice; only slot 5 uses the oval
			// backgrounds.
			showSwitchSceneViewStatus(imgScene1, switch1, iconNumber1, subDevice.getSceneId1(), R.drawable.setted_switch, R.drawable.un_setted_switch_selector);
			showSwitchSceneViewStatus(imgScene2, switch2, iconNumber2, subDevice.getSceneId2(), R.drawable.setted_switch, R.drawable.un_setted_switch_selector);
			
			showSwitchSceneViewStatus(imgScene3, switch3, iconNumber3, subDevice.getSceneId3(), R.drawable.setted_switch, R.drawable.un_setted_switch_selector);
			showSwitchSceneViewStatus(imgScene4, switch4, iconNumber4, subDevice.getSceneId4(), R.drawable.setted_switch, R.drawable.un_setted_switch_selector);
			showSwitchSceneViewStatus(imgScene5, switch5, iconNumber5, subDevice.getSceneId5(), R.drawable.setted_switch_oval, R.drawable.un_setted_switch_oval_selector);
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results that carry data are handled. A missing sceneId extra defaults to
		// Integer.MAX_VALUE and is sent as it is.
		if (resultCode == Activity.RESULT_OK && data != null) {
			try {
				
				int sceneId = data.getIntExtra("sceneId", Integer.MAX_VALUE);
				BaseApplication.getLogger().d("sceneId:" + sceneId);
				
				JSONObject newObj = new JSONObject();
				// A request code outside 10001 to 10005 adds no key, so the command carries "{}".
				switch(requestCode) {
				case REQUEST_SET_EXEC_SCENE_1:
					newObj.put("SD1", sceneId);
					break;
				case REQUEST_SET_EXEC_SCENE_2:
					newObj.put("SD2", sceneId);
					break;
				case REQUEST_SET_EXEC_SCENE_3:
					newObj.put("SD3", sceneId);
					break;
				case REQUEST_SET_EXEC_SCENE_4:
					newObj.put("SD4", sceneId);
					break;
				case REQUEST_SET_EXEC_SCENE_5:
					newObj.put("SD5", sceneId);
					break;
				}
				
				
				int sn = SmartPlug.mgetSN();
				String jsonCmd = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", newObj.toString());
				BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
				// cmdSn keeps this command's serial number as text, matching the sn embedded in
				// jsonCmd.
				cmdSn = sn + "";
				sendData(jsonCmd);
				// Posting queues the HUD on the handler's queue, so it is shown after this
				// callback returns.
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						showHUDProgress();
					}
				});
				
			}catch(Exception e) {
				BaseApplication.getLogger().e(e);
			}
		}
		
		// super runs for every result, handled or not, so the base class also sees it.
		super.onActivityResult(requestCode, resultCode, data);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_situation_switch);
		StatusBarUtil.setTranslucent(this,50);
		XlinkUtils.StatusBarLightMode(this);
		// Without a sub-device the screen closes before any view is looked up, and a sync-error
		// broadcast is sent.
		if(subDevice == null) {
			finish();
			BaseApplication.sendSubdeviceSyncErrBroadcast();
			return;
		}
		
		
		titleBar = findViewById(R.id.title_bar);
		titleBarReturn = findViewById(R.id.title_bar_return);
		titleBarTitle = findViewById(R.id.title_bar_title);
		titleBarTitleSpinner = findViewById(R.id.title_bar_title_spinner);
		subTitleBarTitle = findViewById(R.id.sub_title_bar_title);
		titleBarMore = findViewById(R.id.title_bar_more);
		titleBarRedpoint = findViewById(R.id.title_bar_redpoint);
		titleTvRight = findViewById(R.id.title_tv_Right);
		titleBarShare = findViewById(R.id.title_bar_share);
		titleBarNew = findViewById(R.id.title_bar_new);
		
		switch1 = findViewById(R.id.rl_switch1);
		switch2 = findViewById(R.id.rl_switch2);
		switch3 = findViewById(R.id.rl_switch3);
		switch4 = findViewById(R.id.rl_switch4);
		switch5 = findViewById(R.id.rl_switch5);
		
		imgScene1 = findViewById(R.id.img_scene1);
		imgScene2 = findViewById(R.id.img_scene2);
		imgScene3 = findViewById(R.id.img_scene3);
		imgScene4 = findViewById(R.id.img_scene4);
		imgScene5 = findViewById(R.id.img_scene5);
		
		iconNumber1 =findViewById(R.id.icon_number1);
		iconNumber2 =findViewById(R.id.icon_number2);
		iconNumber3 =findViewById(R.id.icon_number3);
		iconNumber4 =findViewById(R.id.icon_number4);
		iconNumber5 =findViewById(R.id.icon_number5);
		
		editContainer = findViewById(R.id.edit_container);
		imgCancelEdit =findViewById(R.id.img_cancel_edit);
		txtDelete =findViewById(R.id.txt_delete);
		txtEdit =findViewById(R.id.txt_edit);
		
		// Tiles get scale feedback from onTouchListener, while the edit-bar controls get alpha
		// feedback from this activity's onTouch.
		switch1.setOnTouchListener(onTouchListener);
		switch2.setOnTouchListener(onTouchListener);
		switch3.setOnTouchListener(onTouchListener);
		switch4.setOnTouchListener(onTouchListener);
		switch5.setOnTouchListener(onTouchListener);
		
		imgCancelEdit.setOnTouchListener(this);
		txtDelete.setOnTouchListener(this);
		txtEdit.setOnTouchListener(this);
		
		switch1.setOnClickListener(this);
		switch2.setOnClickListener(this);
		switch3.setOnClickListener(this);
		switch4.setOnClickListener(this);
		switch5.setOnClickListener(this);
		
		imgCancelEdit.setOnClickListener(this);
		txtDelete.setOnClickListener(this);
		txtEdit.setOnClickListener(this);
		
		switch1.setOnLongClickListener(this);
		switch2.setOnLongClickListener(this);
		switch3.setOnLongClickListener(this);
		switch4.setOnLongClickListener(this);
		switch5.setOnLongClickListener(this);
		
		titleBarReturn.setOnClickListener(this);
		titleBarMore.setVisibility(View.VISIBLE);
		titleBarMore.setOnClickListener(this);
		titleBarShare.setVisibility(View.GONE);
		
		titleBarTitle.setText(subDevice.getDeviceName());
		titleBar.setBackgroundColor(getResources().getColor(R.color.white));
		
		// Registered after the views are bound because the receiver's redraw uses them.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("data-subdevice");
		try {
			// The flag is set before registering; if registerReceiver throws, the unregister in
			// onDestroy is still attempted, and its exception is caught there.
			isRegisterBroadcast = true;
			registerReceiver(mBroadcastReceiver, intentFilter);
		}catch(Exception e) {
			BaseApplication.getLogger().e(e);
		}
		// Virtual devices get scene ids 21 and 22 on slots 1 and 2 and are drawn without a
		// request. Real devices are drawn from their stored ids first, then getData asks for fresh
		// data, and the HUD stays until the receiver dismisses it.
		if (isVirtualDevice) {
			subDevice.setSceneId1(21);
			subDevice.setSceneId2(22);
			showDeviceSetting();
		}else {
			showDeviceSetting();
			getData();
			showHUDProgress();
		}
	}
	
	@Override
	public void onClickListener(View v) {
		// UsefullUtill.judgeClick gates rapid repeats; when it returns false the click is logged
		// and dropped.
		if (!UsefullUtill.judgeClick(R.layout.activity_situation_switch, 100L)) {
        	BaseApplication.getLogger().e("点击过快");
            return;
        }
		int viewID = v.getId();
		if (viewID == R.id.title_bar_return) {
			finish();
		}else if (viewID == R.id.title_bar_more) {
			if (isVirtualDevice) {
    			XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putBoolean("isdevice", true);
			bundle.putBoolean("is-sub", true);
			bundle.putString("device-mac", device.getDeviceMac());
			bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
			// The delete listener is set before the menu starts, so deleting the device there
			// closes this screen through onDeviceDeleteListener.
			MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
			startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", bundle);
		}else if (viewID == R.id.rl_switch1) {
			// A tap runs the bound scene; only when no scene is found for that id does it open the
			// chooser with the current id preselected.
			if (!onSituationSwitchClick(subDevice.getSceneId1())){
				openChooseSceneActivity(subDevice.getSceneId1(), REQUEST_SET_EXEC_SCENE_1);
			}
		}else if (viewID == R.id.rl_switch2) {
			if (!onSituationSwitchClick(subDevice.getSceneId2())) {
				openChooseSceneActivity(subDevice.getSceneId2(), REQUEST_SET_EXEC_SCENE_2);
			}
		}else if (viewID == R.id.rl_switch3) {
			if (!onSituationSwitchClick(subDevice.getSceneId3())) {
				openChooseSceneActivity(subDevice.getSceneId3(), REQUEST_SET_EXEC_SCENE_3);
			}
		}else if (viewID == R.id.rl_switch4) {
			if (!onSituationSwitchClick(subDevice.getSceneId4())) {
				openChooseSceneActivity(subDevice.getSceneId4(), REQUEST_SET_EXEC_SCENE_4);
			}
		}else if (viewID == R.id.rl_switch5) {
			if (!onSituationSwitchClick(subDevice.getSceneId5())) {
				openChooseSceneActivity(subDevice.getSceneId5(), REQUEST_SET_EXEC_SCENE_5);
			}
		}else if (viewID == R.id.img_cancel_edit) {
			editContainer.setVisibility(View.GONE);
		}else if (viewID == R.id.txt_delete) {
			// The edit bar is hidden before the confirmation dialog, so a cancelled delete needs
			// another long press.
			editContainer.setVisibility(View.GONE);
			MLAlertDialog.Builder dialogBuilder = new MLAlertDialog.Builder(this);
			dialogBuilder.setTitle("");
			dialogBuilder.setMessage(getString(R.string.tips_situation_switch_delete));
			dialogBuilder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (isVirtualDevice) {
		    			XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
						return;
					}
					
					// The tag comes from onLongClick; without a prior long press there is no slot
					// and nothing is sent.
					if (txtEdit.getTag() == null) {
						return;
					}
					JSONObject newObj = new JSONObject();
					try {
						// Sends 0 under the chosen slot's SD key. A tag outside "1" to "5" leaves
						// the object empty, and "{}" is still sent.
						switch(txtEdit.getTag().toString()) {
						case "1":
							newObj.put("SD1", 0);
							break;
						case "2":
							newObj.put("SD2", 0);
							break;
						case "3":
							newObj.put("SD3", 0);
							break;
						case "4":
							newObj.put("SD4", 0);
							break;
						case "5":
							newObj.put("SD5", 0);
							break;
						}
						
					}catch(Exception e) {
						BaseApplication.getLogger().e(e);
					}
					int sn = SmartPlug.mgetSN();
					String jsonCmd = CalrezoCom.setSubData(sn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", newObj.toString());
					BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
					cmdSn = sn + "";
					sendData(jsonCmd);
					showHUDProgress();
				}
			});
			dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			dialogBuilder.create();
			dialogBuilder.show();
			
		}else if (viewID == R.id.txt_edit) {
			editContainer.setVisibility(View.GONE);
			
			if (isVirtualDevice) {
    			XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
				return;
			}
			
			// Both actions read txtEdit's tag, even though onLongClick also tags txtDelete.
			if (txtEdit.getTag() == null) {
				return;
			}
			// If the tag is not "1" to "5", sceneID and requestCode stay 0, and onActivityResult
			// then maps no slot for the result.
			int sceneID = 0;
			int requestCode = 0;
			switch(txtEdit.getTag().toString()) {
			case "1":
				sceneID = subDevice.getSceneId1();
				requestCode = REQUEST_SET_EXEC_SCENE_1;
				break;
			case "2":
				sceneID = subDevice.getSceneId2();
				requestCode = REQUEST_SET_EXEC_SCENE_2;
				break;
			case "3":
				sceneID = subDevice.getSceneId3();
				requestCode = REQUEST_SET_EXEC_SCENE_3;
				break;
			case "4":
				sceneID = subDevice.getSceneId4();
				requestCode = REQUEST_SET_EXEC_SCENE_4;
				break;
			case "5":
				sceneID = subDevice.getSceneId5();
				requestCode = REQUEST_SET_EXEC_SCENE_5;
				break;
			}
			
			openChooseSceneActivity(sceneID, requestCode);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		float factor = 1.0f;
		switch(action){
		case MotionEvent.ACTION_DOWN:
			factor = 0.5f;
			
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			factor = 1.0f;
			break;
			
		default:
			return false;
		
		}
		
		v.setAlpha(factor);
		return false;
	}
	
	@Override
	public void deviceData(String data) {
		BaseApplication.getLogger().d("data:" + data);
	}
	
	@Override
	protected void onDestroy() {
		
		// Unregistered only when the flag shows a registration attempt, and any exception is
		// logged rather than thrown, so the base class's onDestroy still runs.
		if(isRegisterBroadcast) {
			try {
				unregisterReceiver(mBroadcastReceiver);
			} catch (Exception e) {
				BaseApplication.getLogger().e(e);
			}
			isRegisterBroadcast = false;
		}
		
		super.onDestroy();
	}
	
	@Override
	public boolean onLongClick(View v) {
		int viewID = v.getId();
		if (viewID == R.id.rl_switch1) {
			txtEdit.setTag("1");
			txtDelete.setTag("1");
		} else if (viewID == R.id.rl_switch2) {
			txtEdit.setTag("2");
			txtDelete.setTag("2");
		} else if (viewID == R.id.rl_switch3) {
			txtEdit.setTag("3");
			txtDelete.setTag("3");
		} else if (viewID == R.id.rl_switch4) {
			txtEdit.setTag("4");
			txtDelete.setTag("4"); 
		} else if (viewID == R.id.rl_switch5) {
			txtEdit.setTag("5");
			txtDelete.setTag("5");
		} else {
			return true;
		}
		editContainer.setVisibility(View.VISIBLE);
		return true;
	}
	
	/**
	 * Passed to MoreMenuActivity before it opens; when the device is deleted there, this screen
	 * closes too.
	 */
	private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
		
		@Override
		public void onDeviceDelete() {
			finish();
		}
	};
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The title and the new-message dot are refreshed on each resume, so a rename or news flag
		// set on another screen shows here. The null checks guard the case where onCreate ended
		// early.
		if(subDevice != null) {
  	  		titleBarTitle.setText(subDevice.getDeviceName());
  	  		if(titleBarNew != null) {
  	  			titleBarNew.setVisibility(subDevice.isNews()?View.VISIBLE:View.GONE);
  	  		}
  	  		
  	  		
  	  	}
	}
}
