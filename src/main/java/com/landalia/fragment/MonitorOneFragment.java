/*
 * Provides the speak, screenshot and record controls for a live monitor screen, and must run
 * inside ApMonitorActivity, because every action is cast to and carried out by that host. The
 * speak button is set up either as push-to-talk (touch) or as an on/off toggle (click), first in
 * initUI from the host's static contact and door-support fields and later by initSpeark when a
 * new-monitor broadcast arrives. Screenshot, recording and speaking go through the host's
 * permission check; the grant callbacks call back into the host or into record(). The fragment and
 * the host share recording state through setFileName, setIvRecordImg and setIvRecordbackground.
 * The receiver is registered in onCreateView and unregistered in onDestroy.
 */
package com.landalia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.ipc.R;
import com.calrezo.utils.permission.PerimissionsCallback;
import com.calrezo.utils.permission.PermissionEnum;
import com.calrezo.utils.permission.PermissionManager;
import com.landalia.activity.ApMonitorActivity;
import com.landalia.data.Contact;
import com.landalia.global.NpcCommon;
import com.landalia.utils.T;
import com.landalia.utils.Utils;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.P2PHandler;

import java.util.ArrayList;

public class MonitorOneFragment extends Fragment implements View.OnClickListener {
	private View view;
	private Context mContext;
	ImageView iv_speak ;
	ImageView iv_screenshot ;
	ImageView iv_record;
	boolean isRegFilter = false;
	boolean isSupport = true;
	boolean isRecord = false;
	boolean isTouching = false;
	String pathName = "";

	/**
	 * Starts from a build-wide constant; while it is false, releasing the push-to-talk button and
	 * tapping the toggle do nothing until the touch-down grant sets it to true.
	 */
	public boolean recordPermission = Constant.IPC_RECORD_AUDIO_PERMISSION;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_monitor_one, container,false);
		mContext = getActivity();
		initUI(view);
		regFilter();
		return view;
	}

	public void initUI(View view) {
		iv_speak = (ImageView) view.findViewById(R.id.iv_speak);
		iv_screenshot = (ImageView) view.findViewById(R.id.iv_screenshot);
		iv_record = (ImageView) view.findViewById(R.id.iv_record);
		iv_screenshot.setOnClickListener(this);
		iv_record.setOnClickListener(this);
		// Chooses the speak mode: a contact type other than 5 without door support gets
		// push-to-talk; type 5 without door support gets a click toggle; door support always gets
		// the toggle and shows the speaking image at once.
		if (ApMonitorActivity.mContact.contactType != 5&&!ApMonitorActivity.isSurpportOpenDoor) {
			iv_speak.setOnTouchListener(speakListener);
		}else if (ApMonitorActivity.mContact.contactType == 5&&!ApMonitorActivity.isSurpportOpenDoor) {
			iv_speak.setOnClickListener(this);
		}else if (ApMonitorActivity.isSurpportOpenDoor) {
			iv_speak.setOnClickListener(this);
			setSendVoidSpeak();
		}
	}

	// Push-to-talk: speak while pressed, stop on release or cancel
	View.OnTouchListener speakListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Set before the permission request so the grant callback, which may arrive after
				// release, can tell whether the finger is still down.
				isTouching = true;
				((ApMonitorActivity) mContext).checkPermissions(new PerimissionsCallback() {
					@Override
					public void onGranted(ArrayList<PermissionEnum> permission) {
						BaseApplication.getLogger().d("onGranted");
						recordPermission = true;
						if (mContext instanceof BaseMonitorActivity) {
							// Speaking starts only if the press is still held when the grant
							// arrives, so a late grant after release stays silent.
							if (isTouching)
								((ApMonitorActivity) mContext).speak();
							((ApMonitorActivity)mContext).recordPermission = true;
						}
						if (isTouching)
							iv_speak.setImageResource(R.drawable.portrait_speak_p);
					}

					@Override
					public void onDenied(ArrayList<PermissionEnum> deniedPermission) {
						((ApMonitorActivity)mContext).PermissionDenied(deniedPermission);
					}
				}, PermissionEnum.RECORD_AUDIO);
			// ACTION_DOWN has no break of its own and falls through to this one, so a press is
			// consumed by the return true below.
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Release only stops talking once a grant has been recorded; before that, lifting
				// the finger only ends the press, so a later grant does not start talking.
				isTouching = false;
				if (recordPermission) {
					if (mContext instanceof BaseMonitorActivity)
						((ApMonitorActivity) mContext).noSpeak();
					iv_speak.setImageResource(R.drawable.portrait_speak);
				}
				break;
			default:
				// Other actions return false, leaving them to the view.
				return false;
			}
			return true;
		}

	};
	private void changeUI() {
		// Guards against running before onCreateView has bound the views.
		if (iv_speak == null||iv_screenshot == null)
			return;
		iv_speak.getMeasuredWidth();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_speak) {
			if (mContext instanceof BaseMonitorActivity) {
				// The toggle follows the host's static isSpeak flag; without a recorded grant a
				// tap does nothing and asks for no permission.
				if (!ApMonitorActivity.isSpeak) {
					if (recordPermission) {
						((ApMonitorActivity) mContext).speak();
						setSendVoidSpeak();
					}
				} else {
					if (recordPermission) {
						((ApMonitorActivity) mContext).noSpeak();
						setSendVoidNoSpeak();
					}
				}
			}
			return;
		}
		if (v.getId() == R.id.iv_screenshot) {
			((ApMonitorActivity) mContext).checkPermissions(new PerimissionsCallback() {

				@Override
				public void onGranted(ArrayList<PermissionEnum> permission) {
					if (mContext instanceof BaseMonitorActivity) {
						((ApMonitorActivity) mContext).ScreenShot(-1);
					}
				}

				@Override
				public void onDenied(ArrayList<PermissionEnum> deniedPermission) {
					((ApMonitorActivity)mContext).PermissionDenied(deniedPermission);
				}
			}, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE);
		}else if (v.getId() == R.id.iv_record) {
			((ApMonitorActivity)mContext).checkPermissions(new PerimissionsCallback() {
				@Override
				public void onGranted(ArrayList<PermissionEnum> permission) {
					// Uses getActivity() instead of mContext, so a grant that arrives after the
					// fragment is detached gets null, fails the instanceof test and is ignored.
					if (getActivity() instanceof BaseMonitorActivity) {
						record();
						((ApMonitorActivity) getActivity()).setIvRecordbackground(isRecord);
					}
				}

				@Override
				public void onDenied(ArrayList<PermissionEnum> deniedPermission) {
					((ApMonitorActivity)mContext).PermissionDenied(deniedPermission);
				}
			}, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Passes the result to PermissionManager so the pending PerimissionsCallback from
		// checkPermissions can run.
		PermissionManager.handleResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		BaseApplication.getLogger().e("onRequestPermissionsResult");
	}

	@Override
	public void onResume() {
		super.onResume();
		changeUI();
	}

	public void record() {
		// Ignored while the host blocks input or when a second tap follows too quickly; otherwise
		// toggles between starting and stopping.
		if (!ApMonitorActivity.userCanClick)
			return;
		if (Utils.isFastDoubleClick())
			return;
		if (isRecord) {
			stopMoniterReocding();
		} else {
			startMoniterRecoding(ApMonitorActivity.mContact);
		}
	}

	private void startMoniterRecoding(Contact mContact) {
		try {
			// Either exception is treated as missing storage: a message is shown and isRecord
			// stays false.
			pathName = Utils.getVideoRecodeName(NpcCommon.mThreeNum, mContact);
		} catch (NoSuchFieldException e) {
			T.show(mContext, R.string.sd_no_exist, 2000);
			e.printStackTrace();
			return;
		} catch (NullPointerException e) {
			T.show(mContext, R.string.sd_no_exist, 2000);
			e.printStackTrace();
			return;
		}
		// Only a successful start sets isRecord and gives the path to the host; on failure the
		// state and image stay unchanged.
		if (P2PHandler.getInstance().starRecoding(pathName)) {
			isRecord = true;
			iv_record.setImageResource(R.drawable.bg_button_localrecode_on);
			T.showLong(mContext, R.string.recoder_start);
			((ApMonitorActivity) getActivity()).setFileName(pathName);
		} else {
			T.showLong(mContext, "30403002");
		}
	}

	private void stopMoniterReocding() {
		// Cleared before the stop call, so even a stop that returns 0 leaves the fragment in the
		// not-recording state and resets the image.
		isRecord = false;
		int result = P2PHandler.getInstance().stopRecoding();
		if (result == 0)
			T.showLong(mContext, R.string.recoder_error);
		else {
			T.showLong(mContext, R.string.recoder_stop);
			// A non-zero result counts as success, and the file at pathName is then added to the
			// gallery.
			Utils.saveImgToGallery(pathName, 1);
		}
		iv_record.setImageResource(R.drawable.bg_button_localrecode);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The flag ensures unregisterReceiver is called only after a matching registration.
		if (isRegFilter) {
			mContext.unregisterReceiver(monitorReceiver);
			isRegFilter = false;
		}
	}

	private BroadcastReceiver monitorReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A new monitor first resets the speak image to idle, then rebinds the button for the
			// new device type and door support, and marks the device as supported again.
			if (action.equals("com.calrezo.NEW_MONITOR")) {
				int deviceType = intent.getIntExtra("deviceType", -1);
				boolean isOpenDor = intent.getBooleanExtra("isOpenDor", false);
				setSendVoidNoSpeak();
				initSpeark(deviceType,isOpenDor);
				isSupport = true;
			} else if (action.equals("com.calrezo.RET_DEVICE_NOT_SUPPORT")) {
				isSupport = false;
			}
		}
	};
	public void regFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.calrezo.NEW_MONITOR");
		filter.addAction("com.calrezo.RET_DEVICE_NOT_SUPPORT");
		mContext.registerReceiver(monitorReceiver, filter);
		isRegFilter = true;
	}
	/**
	 * Follows the same three cases as initUI, but the click cases also remove any touch listener
	 * so push-to-talk from the previous device does not fire as well.
	 */
	public void initSpeark(int deviceType,boolean isOpenDor){
		if (deviceType != 5 && !isOpenDor) {
			iv_speak.setOnTouchListener(speakListener);
		} else if (deviceType == 5 && !isOpenDor) {
			iv_speak.setOnTouchListener(null);
			iv_speak.setOnClickListener(this);
		} else if (isOpenDor) {
			iv_speak.setOnTouchListener(null);
			iv_speak.setOnClickListener(this);
			setSendVoidSpeak();
		}
	}
	public void setFileName(String fileName) {
		pathName = fileName;
	}
	
	/**
	 * Lets the host update the flag and the image together, so the next record() call toggles in
	 * the right direction.
	 */
	public void setIvRecordImg(boolean value){
		isRecord = value;
		iv_record.setImageResource(isRecord ? R.drawable.bg_button_localrecode_on:R.drawable.bg_button_localrecode);
	}

	/**
	 * Changes only the image; starting or stopping audio stays with the host's speak() and
	 * noSpeak().
	 */
	public void setSendVoidSpeak() {
		iv_speak.setImageResource(R.drawable.portrait_speak_p);
	}
	public void setSendVoidNoSpeak() {
		iv_speak.setImageResource(R.drawable.portrait_speak);
	}
}
