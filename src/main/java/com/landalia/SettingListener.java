/*
 * Receives the device-setting callbacks of the P2P SDK's ISetting interface and turns each one
 * into an Android broadcast, sometimes after updating the shared FList contact list or the local
 * database. Most handlers follow the same path: log the arguments, replace a device id that FList
 * does not know as a contact with the result of FList.getIdfromIp, pack the values into an Intent
 * under a fixed com.calrezo action, and send it through the application context. A few handlers
 * decode short byte buffers and choose the action from a command byte. Alarm handling in toAlarm
 * and vRetCustomCmd reads the static MonitorDeviceID, set through setMonitorID. It uses that value
 * to decide between opening AlarmWithPictrueActivity and broadcasting to an open monitor view.
 */
package com.landalia;

import android.content.Intent;
import android.util.Log;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.IpUtil;
import com.calrezo.utils.UsefullUtill;
import com.landalia.activity.AlarmWithPictrueActivity;
import com.landalia.data.AlarmRecord;
import com.landalia.data.Contact;
import com.landalia.data.DataManager;
import com.landalia.data.Message;
import com.landalia.data.SharedPreferencesManager;
import com.landalia.data.SysMessage;
import com.landalia.global.FList;
import com.landalia.global.NpcCommon;
import com.landalia.utils.MusicManger;
import com.landalia.utils.Utils;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PInterface.ISetting;
import com.p2p.core.utils.MyUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 接收P2P SDK的设置回调，并以广播转发
 */
public class SettingListener implements ISetting {
	String TAG = "SDK";
	/**
	 * Static, so every listener instance shares it. While it is empty, alarms open a new
	 * AlarmWithPictrueActivity. Any other value sends them to the MONITOR_NEWDEVICEALARMING
	 * broadcast instead. vRetCustomCmd also compares this value with the calling device's id, so
	 * it stays quiet for the device already being watched.
	 */
	private static String MonitorDeviceID = "";
	/**
	 * Static flag shared by every instance; it changes only through setAlarm.
	 */
	private static boolean isAlarming = false;
	
	/**
	 * Logs the new value and stores it in the static field; because the method is static, callers
	 * need no listener instance.
	 */
	public static void setAlarm(boolean isAlarming){
		BaseApplication.getLogger().e("isAlarm:" + isAlarming);
		SettingListener.isAlarming = isAlarming;
	}
	
	/**
	 * Stores the id of the device whose monitor view is open. Callers clear it by passing an empty
	 * string. toAlarm and vRetCustomCmd call equals on this field, so a null here would make them
	 * throw NullPointerException.
	 */
	public static void setMonitorID(String id){
		BaseApplication.getLogger().e("id:" + id);
		SettingListener.MonitorDeviceID = id;		
	}

	/**
	 * Sets the app's own package on the intent before sending, so Android delivers it only to
	 * receivers inside this application. The alarm email, Wi-Fi list, FTP config and visitor
	 * password results go through here. The other broadcasts in this class call sendBroadcast
	 * directly, with no package set.
	 */
	private static void sendAppBroadcast(Intent intent) {
		intent.setPackage(BaseApplication.getMyApplication().getPackageName());
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Announces that a device rejected a request. The intent carries no extras, so the id
	 * resolution below shows up only in the log.
	 */
	@Override
	public void vRetDeviceNotSupport(String contactId) {	

		BaseApplication.getLogger().e("deviceId:" + contactId);

		// When FList has no contact under the given value, the value is treated as an IP-derived
		// id and replaced with what getIdfromIp returns. Most handlers that receive a device id
		// repeat this check-then-map step before using the id.
		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_DEVICE_NOT_SUPPORT");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Stores an incoming text message and alerts the UI in four steps: save it through
	 * DataManager, bump the contact's in-memory counter, broadcast a contact-list refresh, and
	 * play the message sound. A message whose sender still matches no contact after IP mapping is
	 * dropped: nothing is stored, counted or played.
	 */
	@Override
	public void vRetMessage(String from, String msg) {	

		BaseApplication.getLogger().e("contactId:" + from + "\tmsgStr:" + msg);
		
		// 判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(from) == null)
		{
			from = FList.getInstance().getIdfromIp(from);
			BaseApplication.getLogger().e("contactId:" + from);
		}

		// Second lookup, done after the optional mapping; a null here ends the call before any
		// state changes.
		Contact contact = FList.getInstance().isContact(from);
		if (contact == null) {
			return;
		}

		// The database model keeps every field as a string, so time, flag and state go through
		// String.valueOf. fromId is the mapped sender id, and both activeUser and toId are the
		// logged-in user's NpcCommon.mThreeNum.
		Message message = new Message();
		message.activeUser = NpcCommon.mThreeNum;
		message.fromId = from;
		message.toId = NpcCommon.mThreeNum;
		message.msg = msg;
		message.msgTime = String.valueOf(System.currentTimeMillis());
		message.msgFlag = String.valueOf(-1);
		message.msgState = String.valueOf(4);

		// The counter lives on the shared FList contact object. It is raised before the insert and
		// the refresh broadcast, so a receiver of com.calrezo.refresh.contants that reads the
		// contact already sees the new count.
		contact.messageCount++;
		DataManager.insertMessage(BaseApplication.getMyApplication(), message);
		Intent intent = new Intent();
		intent.setAction("com.calrezo.refresh.contants");
		BaseApplication.getMyApplication().sendBroadcast(intent);
		MusicManger.getInstance().playMsgMusic();
	}

	/**
	 * Forwards the raw GPIO reply bytes unchanged under SET_GPIO_STATUS. The mapped id goes only
	 * to the log, so receivers get just the data array.
	 */
	@Override
	public void vRecvSetGPIOStatus(String contactId, byte[] data) {
		BaseApplication.getLogger().e("contactid:" + contactId + "\tdata:" + Arrays.toString(data));
		
		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.SET_GPIO_STATUS");
		intent.putExtra("data", data);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * 没有监控时弹出报警界面，否则广播给监控界面
	 * 
	 * @param id
	 *            报警的id
	 * @param custom_msg
	 *            自定义报警信息
	 */
	public void toAlarm(int id, String custom_msg) {

		// The id arrives as an int. The lookup and the IP mapping therefore work on its decimal
		// string, and stringToInt turns the mapped string back into an int.
		BaseApplication.getLogger().e("contactId:" + id + "\tcmdString:" + custom_msg);

		if(FList.getInstance().isContact(id + "") == null)
		{
 			String contactId = FList.getInstance().getIdfromIp(id + "");
			id = UsefullUtill.stringToInt(contactId);
			BaseApplication.getLogger().e("contactId:" + id);
		}
		
		// No monitor view is open, so the full alarm screen is started. The extras describe an
		// alarm with no pictures and no sensor: counts 0, empty picture and sensor name, group and
		// item 0, with the custom text attached. This path uses alarm_type 999 and mainType 7,
		// while the door-call path in vRetCustomCmd uses 13 and 5.
		if(MonitorDeviceID.equals(""))
		{
			Intent intent = new Intent();
			// Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
			// non-Activity context, and startActivity below runs on the application.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// setClass uses the context only to take its package name, so it can be
			// P2PConnect.mContext even though the application starts the activity.
			intent.setClass(P2PConnect.mContext, AlarmWithPictrueActivity.class);
			intent.putExtra("alarm_id", id);
			intent.putExtra("alarm_type", 999);
			intent.putExtra("isSupport", false);
			intent.putExtra("group", 0);
			intent.putExtra("item", 0);
			intent.putExtra("isSupportDelete", false);
			intent.putExtra("time", String.valueOf(System.currentTimeMillis()));
			intent.putExtra("imageCounts", 0);
			intent.putExtra("picture", "");
			intent.putExtra("hasPictrue", false);
			intent.putExtra("alarmTime",
					String.valueOf(System.currentTimeMillis()));
			intent.putExtra("sensorName", "");
			intent.putExtra("mainType", 7);
			intent.putExtra("subType", 0);
			intent.putExtra("customMsg", custom_msg);
			BaseApplication.getMyApplication().startActivity(intent);
		}
		else
		{
			// A monitor view is open, and this method does not compare ids, so the view is told by
			// broadcast whichever device it shows. messagetype 2 and CustomCmdDoorAlarm true are
			// the same markers the door-call path sends, while alarm_type 999 and customMsg mark
			// this source.
			Intent intent = new Intent();
			intent.setAction("com.calrezo.MONITOR_NEWDEVICEALARMING");
			intent.putExtra("messagetype", 2);
			intent.putExtra("contactId",
					String.valueOf(id));
			intent.putExtra("CustomCmdDoorAlarm", true);
			intent.putExtra("customMsg", custom_msg);
			intent.putExtra("alarm_type", 999);
			BaseApplication.getMyApplication().sendBroadcast(intent);
		}
	}

	/**
	 * Handles a free-form command string from a device, with three outcomes. anerfa:disconnect is
	 * broadcast on its own and ends the call. A command starting with anerfa:call is stored as an
	 * alarm record and, outside the ignore window, raised as a door alarm. Everything else is
	 * rebroadcast raw as USER_DEFINDE_MESSAGE, and so is anerfa:call once its alarm step has not
	 * returned early.
	 */
	@Override
	public void vRetCustomCmd(int contactId, int len, byte[] data) {	
		// new String(byte[]) decodes with the platform default charset. The whole array is
		// decoded; len is only logged.
		String cmdString = new String(data);

		BaseApplication.getLogger().e("contactId:" + contactId + "\tlen:" + len + "\tcmdString:" + cmdString);

		if(FList.getInstance().isContact(contactId + "") == null)
		{
			String id = FList.getInstance().getIdfromIp(contactId + "");
			contactId = UsefullUtill.stringToInt(id);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		// 广播出有自定义字符串
		try {
			// Keeps the mapped id as a string, used both in the extras and in the comparison with
			// MonitorDeviceID.
			String device_id = String.valueOf(contactId);
			// Takes the first 11 characters, exactly the length of anerfa:call, so a longer
			// command with that prefix also matches below. A command shorter than 11 characters
			// throws StringIndexOutOfBoundsException here, before the disconnect test. The catch
			// logs it, and the method still reaches the USER_DEFINDE_MESSAGE broadcast.
			String custom_msg = cmdString.substring(0, 11);
			// Compared with the whole string, not the 11-character prefix. The early return also
			// skips the USER_DEFINDE_MESSAGE broadcast at the end of the method.
			if (cmdString.equals("anerfa:disconnect")) {
				Intent intent = new Intent();
				intent.setAction("com.calrezo.RET_CUSTOM_CMD_DISCONNECT");
				intent.putExtra("contactId", device_id);
				BaseApplication.getMyApplication().sendBroadcast(intent);
				return;
			}
			if (custom_msg.equals("anerfa:call")) {
				// The record is saved and REFRESH_ALARM_RECORD is broadcast before the
				// ignore-window check, so every door call lands in the history even when no alert
				// appears. alarmType 13 matches the alarm_type used below. Group and item are -1
				// in the record, while the popup extras use 0.
				AlarmRecord record = new AlarmRecord();
				record.alarmTime = String.valueOf(System.currentTimeMillis());
				record.deviceId = device_id;
				record.alarmType = 13;
				record.activeUser = NpcCommon.mThreeNum;
				record.group = -1;
				record.item = -1;
				DataManager.insertAlarmRecord(P2PConnect.mContext, record);

				Intent intent = new Intent();
				intent.setAction("com.calrezo.REFRESH_ALARM_RECORD");
				P2PConnect.mContext.sendBroadcast(intent);

				// Suppression window: the stored ignore time is in milliseconds and the interval
				// in seconds, so the interval is multiplied by 1000 before the comparison.
				// Example: interval 10 with the ignore time 4000 ms ago gives 4000 < 10000, so the
				// method returns with no popup and no USER_DEFINDE_MESSAGE. At 12000 ms ago it
				// carries on.
				long ignoreTime = SharedPreferencesManager.getInstance().getIgnoreAlarmTime(BaseApplication.getMyApplication());
				int timeInvel = SharedPreferencesManager.getInstance().getAlarmTimeInterval(BaseApplication.getMyApplication());

				if ((System.currentTimeMillis() - ignoreTime) < timeInvel * 1000) {
					return;
				}

				// Same choice as in toAlarm. With no monitor view open, a full-screen door alarm
				// starts with alarm_type 13 and mainType 5, and NEW_TASK is set as there. Here no
				// customMsg extra is added.
				if(MonitorDeviceID.equals(""))
				{
					Intent intentDoor = new Intent();
					intentDoor.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentDoor.setClass(P2PConnect.mContext, AlarmWithPictrueActivity.class);
					intentDoor.putExtra("alarm_id", contactId);
					intentDoor.putExtra("alarm_type", 13);
					intentDoor.putExtra("isSupport", false);
					intentDoor.putExtra("group", 0);
					intentDoor.putExtra("item", 0);
					intentDoor.putExtra("isSupportDelete", false);
					intentDoor.putExtra("time", String.valueOf(System.currentTimeMillis()));
					intentDoor.putExtra("imageCounts", 0);
					intentDoor.putExtra("picture", "");
					intentDoor.putExtra("hasPictrue", false);
					intentDoor.putExtra("alarmTime", String.valueOf(System.currentTimeMillis()));
					intentDoor.putExtra("sensorName", "");
					intentDoor.putExtra("mainType", 5);
					intentDoor.putExtra("subType", 0);
					P2PConnect.mContext.startActivity(intentDoor);
				}
				else
				{
					// If the open monitor view already shows this device, only a log line is
					// written. A view showing another device gets MONITOR_NEWDEVICEALARMING with
					// this device's id. Both branches fall through to the USER_DEFINDE_MESSAGE
					// broadcast.
					if(MonitorDeviceID.equals(device_id))
					{
						Log.d("dxsalarmmessage", "正在监控此设备" + device_id + "MonitorDeviceID-->" + MonitorDeviceID);
					}
					else
					{
						Log.d("dxsalarmmessage", "正在监控但不是此设备" + device_id + "MonitorDeviceID-->" + MonitorDeviceID);
						Intent intentDoor = new Intent();
						intentDoor.setAction("com.calrezo.MONITOR_NEWDEVICEALARMING");
						intentDoor.putExtra("messagetype", 2);
						intentDoor.putExtra("contactId", device_id);
						intentDoor.putExtra("CustomCmdDoorAlarm", true);
						intentDoor.putExtra("alarm_type", 13);
						BaseApplication.getMyApplication().sendBroadcast(intentDoor);
					}
				}
			}
		} catch (Exception e) {
			BaseApplication.getLogger().e(e);
		}

		// Reached for every command except disconnect and an anerfa:call that the ignore window
		// stopped. It carries the mapped int id and the original bytes, not the decoded string.
		Intent intent = new Intent();
		intent.setAction("com.calrezo.USER_DEFINDE_MESSAGE");
		intent.putExtra("fromwhichdevice", contactId);
		intent.putExtra("Data", data);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Stores the main and sub type in FList before broadcasting, so a receiver of RET_DEVICE_TYPE
	 * that queries FList already finds the new values. The extras carry the mapped id.
	 */
	@Override
	public void vRetDeviceType(String contactId, int mainType, int subType) {	

		BaseApplication.getLogger().e("id:" + contactId + "\tmainType:" + mainType + "\tsubType:" + subType);

		// 判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		FList.getInstance().setDeviceType(contactId, mainType, subType);
		Intent intent_deviceType = new Intent();
		intent_deviceType.setAction("com.calrezo.RET_DEVICE_TYPE");
		intent_deviceType.putExtra("id", contactId);
		intent_deviceType.putExtra("mainType", mainType);
		intent_deviceType.putExtra("subType", subType);
		BaseApplication.getMyApplication().sendBroadcast(intent_deviceType);
	}

	/**
	 * One callback serves both query and change replies. result 1 is forwarded as a query answer
	 * with the language count, the current language and the supported list. Any other value is
	 * forwarded as a set reply carrying only the result code.
	 */
	@Override
	public void vRetDeviceLanguege(int result, int languegeCount,
			int curLanguege, int[] supportLangueges) {	

		BaseApplication.getLogger().e("result:" + result + "\tlanguegecount:" + languegeCount + "\tcurlanguege:" + curLanguege + "\tlangueges:" + UsefullUtill.intsToHxString(supportLangueges));

		if (result == 1) {
			Intent intentGetVideoFormat = new Intent();
			intentGetVideoFormat.putExtra("languegecount", languegeCount);
			intentGetVideoFormat.putExtra("curlanguege", curLanguege);
			intentGetVideoFormat.putExtra("langueges", supportLangueges);
			intentGetVideoFormat.setAction("com.calrezo.RET_GET_LANGUEGE");
			BaseApplication.getMyApplication().sendBroadcast(
					intentGetVideoFormat);
		} else {
			Intent intentSetVideoFormat = new Intent();
			intentSetVideoFormat.putExtra("result", result);
			intentSetVideoFormat.setAction("com.calrezo.RET_SET_LANGUEGE");
			BaseApplication.getMyApplication().sendBroadcast(intentSetVideoFormat);
		}

	}

	/**
	 * Forwards the lamp state query result with the mapped id under GET_LAMP_STATUS.
	 * vRecvSetLAMPStatus below sends set replies the same way under SET_LAMP_STATUS.
	 */
	@Override
	public void vRecvGetLAMPStatus(String contactId, int result) {
		BaseApplication.getLogger().e("deviceId:" + contactId + "\tresult:" + result);

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.setAction("com.calrezo.GET_LAMP_STATUS");
		intent.putExtra("result", result);
		intent.putExtra("deviceId", contactId);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRecvSetLAMPStatus(String contactId, int result) {
		BaseApplication.getLogger().e("deviceId:" + contactId + "\tresult:" + result);

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.setAction("com.calrezo.SET_LAMP_STATUS");
		intent.putExtra("result", result);
		intent.putExtra("deviceId", contactId);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the preset-point support result with the mapped id. Appending an empty string to a
	 * value that is already a String leaves it unchanged.
	 */
	@Override
	public void vRecvGetPrepointSurpporte(String contactId, int result) {
		
		BaseApplication.getLogger().e("deviceId:" + contactId + "\tresult:" + result);
		
		if(FList.getInstance().isContact(contactId + "") == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId + "");
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.GET_PREPOINT_SURPPORTE");
		intent.putExtra("result", result);
		intent.putExtra("deviceId", contactId);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * This callback and the next two have empty bodies, so these replies produce no log line and
	 * no broadcast.
	 */
	@Override
	public void vRetGetDownloadVideoQuality(String contactId, int result) {
		
	}
	
	@Override
	public void ACK_vRetSetDownloadVideoQuality(String contactId, int result) {
		
	}
	
	@Override
	public void ACK_vRetSetGarageLight(String contactId, int result) {
		
	}
	
	/**
	 * Forwards the acknowledgement with the mapped id and the result; msgId appears only in the
	 * log.
	 */
	@Override
	public void ACK_vRetGetApIsWifiSetting(String contactId, int msgId, int result) {
		
		BaseApplication.getLogger().e("contactId:" + contactId + "\tmsgId:" + msgId + "\tresult:" + result);

		if (FList.getInstance().isContact(contactId) == null) {
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intent = new Intent();
		intent.putExtra("contactId", contactId);
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_GET_AP_IS_WIFI_SETTING");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Same shape as the handler above, for the AP start acknowledgement under ACK_RET_AP_START.
	 */
	@Override
	public void ACK_vRetSetApStart(String contactId, int msgId, int result) {
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		if (FList.getInstance().isContact(contactId) == null) {
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intent = new Intent();
		intent.putExtra("contactId", contactId);
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_AP_START");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Body detection and guard setting replies are accepted and dropped; both bodies are empty.
	 */
	@Override
	public void vRetGetBodyDetection(String contactId, int result) {
		
	}
	@Override
	public void vRetGuardSetting(String contactId, byte[] data) {
		
	}

	/**
	 * Sends the USB storage figures under the same extra keys that vRetGetSdCard uses
	 * (total_capacity, remain_capacity, SDcardID, state), but with its own action. The callback
	 * has no device id, so there is no FList step.
	 */
	@Override
	public void VRetGetUsb(int totalCapacity, int remainCapacity, int sdcardId, int state) {

		BaseApplication.getLogger().e("result1:" + totalCapacity + "\tresult2:" + remainCapacity + "\tSDcardID:" + sdcardId + "\tstate:" + state);
		
		Intent intent_sdcard = new Intent();
		intent_sdcard.setAction("com.calrezo.RET_GET_USB_CAPACITY");
		intent_sdcard.putExtra("total_capacity", totalCapacity);
		intent_sdcard.putExtra("remain_capacity", remainCapacity);
		intent_sdcard.putExtra("SDcardID", sdcardId);
		intent_sdcard.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent_sdcard);
		
	}

	@Override
	public void vRetAuthManageMsgNotify(long userID, byte msgID, byte[] msgData,
			int msgLenth) {
		
	}

	/**
	 * Forwards the raw alarm preset motor bytes unchanged. The callback has no device id, so there
	 * is no FList step.
	 */
	@Override
	public void vRetAlarmPresetMotorPos(byte[] result) {	
		BaseApplication.getLogger().e("result:" + UsefullUtill.bytesToHxString(result));
		Intent intent = new Intent();
		intent.setAction("com.calrezo.P2P_SET_ALARM_PRESET_MOTOR_POS");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * From here to vRetSupport443DoorBell the white light and doorbell callbacks only log their
	 * arguments at info level. vRetWhiteLightSchedule is the exception: its body is empty.
	 */
	@Override
	public void vRetWhiteLightScheduleTimeSetting(String contactId, byte[] data){
		
		BaseApplication.getLogger().i("s:" + contactId + "\tdata:" + UsefullUtill.bytesToHxString(data));
	}
	
	@Override
	public void vRetSetWhiteLightSchedule(String contactId, int iResult){
		
		BaseApplication.getLogger().i("deviceId:" + contactId + "\tiResult:" + iResult);

	}
	
	@Override
	public void vRetSetWhiteLight(String contactId, int iResult)
	{
		
		BaseApplication.getLogger().i("deviceId:" + contactId + "\tiResult:" + iResult);
	}
	
	@Override
	public void vRetGetWhiteLightState(String s, int i) {
		
		BaseApplication.getLogger().i("s:" + s + "\ti:" + i);
	}
	@Override
	public void vRetGetWhiteLightSupport(String s, int i) {
		
		BaseApplication.getLogger().i("s:" + s + "\ti" + i);
	}
	
	@Override
	public void vRetWhiteLightSchedule(String deviceId, int power){
		
	}
	
	@Override
	public void vRetSupport443DoorBell(String s, int i) {

		BaseApplication.getLogger().i("s:" + s + "\ti" + i);
	} 
	/**
	 * Stores the update check result and both version strings in FList under the mapped id, then
	 * broadcasts the same values. The versions therefore stay in FList after the broadcast has
	 * been handled.
	 */
	@Override
	public void vRetCheckDeviceUpdate(String contactId, int result, String curVersion, String upVersion) {
		BaseApplication.getLogger().e("contactId:" + contactId + "\tresult:" + result + "\tcur_version:" + curVersion + "\tupg_version:" + upVersion);
		// 判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		FList.getInstance().setUpdate(contactId, result, curVersion, upVersion);
		
		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.putExtra("cur_version", curVersion);
		intent.putExtra("upg_version", upVersion);
		intent.putExtra("contactId", contactId);
		intent.setAction("com.calrezo.RET_CHECK_DEVICE_UPDATE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards update progress: percent goes under the key value, together with the result and the
	 * mapped id.
	 */
	@Override
	public void vRetDoDeviceUpdate(String contactId, int result, int percent) {

		BaseApplication.getLogger().e("contactId:" + contactId + "\tresult:" + result + "\tvalue:" + percent);

		// 判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.putExtra("value", percent);
		intent.putExtra("contactId", contactId);
		intent.setAction("com.calrezo.RET_DO_DEVICE_UPDATE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Cancel replies carry no device id, so only the result code is forwarded.
	 */
	@Override
	public void vRetCancelDeviceUpdate(int result) {
		BaseApplication.getLogger().e("result:" + result);
		
		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.RET_CANCEL_DEVICE_UPDATE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Query reply: the sensitivity goes under value. The matching set reply below uses the key
	 * result.
	 */
	@Override
	public void vRetGetMotionSensResult(int value) {	
		
		BaseApplication.getLogger().e("value:" + value);
		Intent intent = new Intent();
		intent.putExtra("value", value);
		intent.setAction("com.calrezo.RET_GET_MOTION_SENS");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetSetMotionSensResult(int result) {	
		
		BaseApplication.getLogger().e("iResult:" + result);
		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.RET_SET_MOTION_SENS");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the clear-defence-area result; the callback has no id to map.
	 */
	@Override
	public void vRetClearDefenceAreaState(int result) {		

		BaseApplication.getLogger().e("result:" + result);
		
		Intent intentclear = new Intent();
		intentclear.putExtra("result", result);
		intentclear.setAction("com.calrezo.RET_CLEAR_DEFENCE_AREA");
		BaseApplication.getMyApplication().sendBroadcast(intentclear);
	}

	/**
	 * Forwards the result, the version string and three component versions.
	 * iDefaultParameterVersion is not logged and not put in the intent.
	 */
	@Override
	public void vRetGetDeviceVersion(int result, String cur_version,
			int iUbootVersion, int iKernelVersion, int iRootfsVersion,
			int iDefaultParameterVersion) {
		
		BaseApplication.getLogger().e("result:" + result + "\tcur_version:" + cur_version + "\tiUbootVersion:" + iUbootVersion + "\tiKernelVersion:" + iKernelVersion + "\tiRootfsVersion:" + iRootfsVersion);
		
		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.putExtra("cur_version", cur_version);
		intent.putExtra("iUbootVersion", iUbootVersion);
		intent.putExtra("iKernelVersion", iKernelVersion);
		intent.putExtra("iRootfsVersion", iRootfsVersion);
		intent.setAction("com.calrezo.RET_GET_DEVICE_INFO");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Broadcasts the outcome of removing a bound alarm id, with the mapped device id, the result
	 * and the delete type.
	 */
	@Override
	public void vRetDeleteDeviceAlarmID(String deviceID,
			int delResult, int delType) {	
		
		BaseApplication.getLogger().e("deviceId:" + deviceID + "\tresult:" + delResult + "\tresultType:" + delType);

		// 判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(deviceID) == null)
		{
			deviceID = FList.getInstance().getIdfromIp(deviceID);
			BaseApplication.getLogger().e("contactId:" + deviceID);
		}
		
		Intent intentdelete = new Intent();
		intentdelete.putExtra("deviceId", deviceID);
		intentdelete.putExtra("deleteResult", delResult);
		intentdelete.putExtra("resultType", delType);
		intentdelete.setAction("com.calrezo.DELETE_BINDALARM_ID");
		BaseApplication.getMyApplication().sendBroadcast(intentdelete);
	}

	/**
	 * Forwards the SD card format result under RET_GET_SD_CARD_FORMAT; no id is involved.
	 */
	@Override
	public void vRetSdFormat(int result) {	
		
		BaseApplication.getLogger().e("result:" + result);
		
		Intent intent_format = new Intent();
		intent_format.setAction("com.calrezo.RET_GET_SD_CARD_FORMAT");
		intent_format.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent_format);
	}

	/**
	 * result1 and result2 are sent as total_capacity and remain_capacity, matching the keys used
	 * by VRetGetUsb.
	 */
	@Override
	public void vRetGetSdCard(int result1, int result2, int sdcardID, int state) {	

		BaseApplication.getLogger().e("result1:" + result1 + "\tresult2:" + result2 + "\tSDcardID:" + sdcardID + "\tstate:" + state);
		
		Intent intent_sdcard = new Intent();
		intent_sdcard.setAction("com.calrezo.RET_GET_SD_CARD_CAPACITY");
		intent_sdcard.putExtra("total_capacity", result1);
		intent_sdcard.putExtra("remain_capacity", result2);
		intent_sdcard.putExtra("SDcardID", sdcardID);
		intent_sdcard.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent_sdcard);
	}

	/**
	 * Passes the counts and the parallel id, status and type arrays to FList.frushContact. No
	 * broadcast is sent from this method.
	 */
	@Override
	public void vRetGetFriendStatus(int count, String contactId[],
			int contactType[], int deviceType[], boolean isFinsh) {	
		
		BaseApplication.getLogger().e("count:" + count + "\tcontactIDs:" + UsefullUtill.stringsToString(contactId) + 
				"\tstatus:" + UsefullUtill.intsToHxString(contactType) + "\ttypes:" + Arrays.toString(deviceType) 
				+ "\tisFinish:" + isFinsh);
		
		FList.getInstance().frushContact(count, contactId, contactType,
				deviceType);
	}

	// 广播所有的联系人的状态
	@Override
	public void vRetGetIndexFriendStatus(int count, String contactIds[],
			int idProperty[], int contactType[], int deviceType[], int[] subType,
			int defenceState[], byte bRequestResult, long[] p2pLibVersion,
			int[][] reserved1, int[][] reserved2, int[] reserved3, short byP2PAlarmVersion[]) {

		BaseApplication.getLogger().e("count:" + count + "\tcontactIds:" + Arrays.toString(contactIds) + "\tIdProtery:" + Arrays.toString(idProperty) + "\tstatus:" + Arrays.toString(contactType) + "\tDevTypes:" + Arrays.toString(deviceType) + "\tSubType:" + Arrays.toString(subType) + "\tDefenceState:" + Arrays.toString(defenceState) + "\tbRequestResult:" + bRequestResult + "\tp2pLibVersion:"+Arrays.toString(byP2PAlarmVersion));
		
		// FList receives the whole set of parallel arrays plus the request result in one call,
		// before the library-version step below.
		FList.getInstance().frushContact(count, contactIds, idProperty, contactType,deviceType,subType,defenceState,bRequestResult);
		// Converts each id string to an int for MediaPlayer.setP2PLibVersion, keeping the index
		// order so position i still lines up with byP2PAlarmVersion[i]. Example: {"123","456"}
		// becomes {123,456}. The loop runs over contactIds.length, and count is passed on
		// separately.
		int[] contactIdS = new int[contactIds.length];
		for (int i = 0; i < contactIds.length; i++) {
			contactIdS[i] = UsefullUtill.stringToInt(contactIds[i]);
		}
		MediaPlayer.setP2PLibVersion(contactIdS,byP2PAlarmVersion,count);
	}

	/**
	 * Only the lowest bit of status decides whether anything is sent. Status 3 gives 3 & 1 = 1, so
	 * the address and the full status go out inside the app. Status 2 gives 0, and nothing is
	 * sent.
	 */
	@Override
	public void vRetAlarmEmailResult(int status, String email) {			
		
		BaseApplication.getLogger().e("result:" + status + "\temail:" + email);
		byte goodOption = (byte) (status & 0x1);
		
		Log.d("option", "option:" + goodOption + "ooo-->"
				+ (byte) ((status << 1) & 0x1));
		
		if (goodOption == 1) {
			Intent intent_email = new Intent();
			intent_email.setAction("com.calrezo.RET_GET_ALARM_EMAIL");
			intent_email.putExtra("email", email);
			intent_email.putExtra("result", status);
			sendAppBroadcast(intent_email);
		}

	}

	/**
	 * Uses the same lowest-bit test as vRetAlarmEmailResult. With the bit set, the SMTP details
	 * are sent, and SmptMessage[5] becomes contactId, so the array needs at least six entries.
	 * With the bit clear, for example status 2, the reply goes out as RET_SET_ALARM_EMAIL.
	 */
	@Override
	 public void vRetAlarmEmailResultWithSMTP(int status, String email, int smtpport, byte Entry, 
			String[] SmptMessage, byte SMTPServiceOption) {	
		 
		 BaseApplication.getLogger().e("result:" + status + "\temail:" + email + "\tsmtpport:" + smtpport + "\tEntry:" + Entry + "\tSmptMessage:" + UsefullUtill.stringsToString(SmptMessage) + "\treserve1:" + SMTPServiceOption);
			
			byte goodOption = (byte) (status & 0x1);
			if (goodOption == 1) {
				
				Intent intent_email = new Intent();
				intent_email.setAction("com.calrezo.RET_GET_ALARM_EMAIL_WITHSMTP");
				intent_email.putExtra("contactId", SmptMessage[5]);
				intent_email.putExtra("result", status);
				intent_email.putExtra("email", email);
				intent_email.putExtra("smtpport", smtpport);
				intent_email.putExtra("SmptMessage", SmptMessage);
				// The byte values are widened to int, so receivers read encrypt and isSupport with
				// getIntExtra.
				intent_email.putExtra("encrypt", (int) Entry);
				intent_email.putExtra("isSupport", (int) SMTPServiceOption);
				sendAppBroadcast(intent_email);
			} else {
				Intent intent_email = new Intent();
				intent_email.putExtra("result", status);
				intent_email.putExtra("email", email);
				intent_email.setAction("com.calrezo.RET_SET_ALARM_EMAIL");
				sendAppBroadcast(intent_email);
			}

		}

	/**
	 * Alarm center set and get replies, here and below, are only logged.
	 */
	@Override
	public void vRetSetAlarmCenter(int status) {	
		
		BaseApplication.getLogger().e("result:" + status);
	}

	@Override
	public void vRetGetAlarmCenter(int status, int host, String ip, int port,
			String str) {	
		
		BaseApplication.getLogger().e("result:" + status + "\tstate:" + host + "\tipdress:" + ip + "\tport:" + port + "\tuserId:" + str );
	}

	/**
	 * status 1 forwards the defence area list as a get reply; ArrayList and int[] are both
	 * Serializable, so the list fits in one extra. Any other status is treated as a set reply and
	 * carries group and item next to the result.
	 */
	@Override
	public void vRetDefenceAreaResult(int status, ArrayList<int[]> data,
			int group, int item) {			
		
		BaseApplication.getLogger().e("result:" + status + "\tdata:" + data + "\tgroup:" + group + "\titem" + item );
		
		if (status == 1) {
			Intent intent_email = new Intent();
			intent_email.putExtra("result", status);
			intent_email.setAction("com.calrezo.RET_GET_DEFENCE_AREA");
			intent_email.putExtra("data", data);
			BaseApplication.getMyApplication().sendBroadcast(intent_email);
		} else {
			Intent intentemail = new Intent();
			intentemail.putExtra("result", status);
			intentemail.setAction("com.calrezo.RET_SET_DEFENCE_AREA");
			intentemail.putExtra("group", group);
			intentemail.putExtra("item", item);
			BaseApplication.getMyApplication().sendBroadcast(intentemail);
		}

	}

	/**
	 * Only logs. The mapped id is kept in a local variable and printed, and nothing is broadcast.
	 */
	@Override
	public void vRetDefenceFrag(String id, int frag) {	

		BaseApplication.getLogger().e("deviceId:" + id + "\tfrag:" + frag);
		
		if(FList.getInstance().isContact(id) == null)
		{
			String contactId = FList.getInstance().getIdfromIp(id);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
	}

	/**
	 * Same log-only pattern as vRetDefenceFrag: the mapped id is printed and not sent.
	 */
	@Override
	public void ACK_vResult(String deviceID, int result) {		
		
		BaseApplication.getLogger().e("deviceId:" + deviceID + "\tresult:" + result );
		
		if(FList.getInstance().isContact(deviceID) == null)
		{
			String contactId = FList.getInstance().getIdfromIp(deviceID);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
	}

	/**
	 * Lock info acknowledgements here and below only log msgId and result.
	 */
	@Override
	public void ACK_vRetSetLockInfo(String deviceID, int msgId, int result) {	
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result );
	}

	@Override
	public void ACK_vRetGetLockInfo(String deviceId, int msgId, int result) {	
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result );
		
	}


	/**
	 * Turns four result codes into a defence state on the FList contact: 9998 and 9995 give 4,
	 * 9999 gives 3, 9996 gives 5. Each of these is announced with RET_GET_REMOTE_DEFENCE, the
	 * action vRetGetRemoteDefenceResult uses for states 0 and 1. The raw acknowledgement follows
	 * in every case, so a code such as 1 changes no state but still goes out.
	 */
	@Override
	public void ACK_vRetGetDefenceStates(String contactId, int msgId,
			int result) {
		BaseApplication.getLogger().e("contactId:" + contactId + "\tmsgId:" + msgId +  "\tresult:" + result);
		
		int nCheckCode = result;
		
		if (FList.getInstance().isContact(contactId) == null) {
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		
		if((nCheckCode == 9998) || nCheckCode == 9995)
		{		
			FList.getInstance().setDefenceState(contactId, 4);
			Intent intent_defence =new Intent();
			intent_defence.putExtra("state", 4);
			intent_defence.putExtra("contactId", contactId);
			intent_defence.setAction("com.calrezo.RET_GET_REMOTE_DEFENCE");
			BaseApplication.getMyApplication().sendBroadcast(intent_defence);
		}
		else if(nCheckCode == 9999)
		{
			FList.getInstance().setDefenceState(contactId, 3);
			Intent intent_defence =new Intent();
			intent_defence.putExtra("state", 3);
			intent_defence.putExtra("contactId", contactId);
			intent_defence.setAction("com.calrezo.RET_GET_REMOTE_DEFENCE");
			BaseApplication.getMyApplication().sendBroadcast(intent_defence);
		}
		else if(nCheckCode == 9996)
		{
			FList.getInstance().setDefenceState(contactId, 5);
			Intent intent_defence =new Intent();
			intent_defence.putExtra("state", 5);
			intent_defence.putExtra("contactId", contactId);
			intent_defence.setAction("com.calrezo.RET_GET_REMOTE_DEFENCE");
			BaseApplication.getMyApplication().sendBroadcast(intent_defence);
		}
		
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_GET_REMOTE_DEFENCE");
		intent.putExtra("contactId", contactId);
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The defence area and alarm email acknowledgements from here on forward only the result code;
	 * msgId is logged and not sent.
	 */
	@Override
	public void ACK_vRetGetDefenceArea(int msgId, int result) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent_get = new Intent();
		intent_get.putExtra("result", result);
		intent_get.setAction("com.calrezo.ACK_RET_GET_DEFENCE_AREA");
		BaseApplication.getMyApplication().sendBroadcast(intent_get);
	}

	@Override
	public void ACK_vRetSetDefenceArea(int msgId, int result) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent_get = new Intent();
		intent_get.putExtra("result", result);
		intent_get.setAction("com.calrezo.ACK_RET_SET_DEFENCE_AREA");
		BaseApplication.getMyApplication().sendBroadcast(intent_get);
	}

	@Override
	public void ACK_vRetClearDefenceAreaState(int msgId, int result) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent_get = new Intent();
		intent_get.putExtra("result", result);
		intent_get.setAction("com.calrezo.ACK_RET_CLEAR_DEFENCE_AREA");
		BaseApplication.getMyApplication().sendBroadcast(intent_get);
	}

	@Override
	public void ACK_vRetSetAlarmEmail(int msgId, int result) {				
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent_get = new Intent();
		intent_get.putExtra("result", result);
		intent_get.setAction("com.calrezo.ACK_RET_SET_ALARM_EMAIL");
		BaseApplication.getMyApplication().sendBroadcast(intent_get);
	}

	@Override
	public void ACK_vRetGetAlarmEmail(int msgId, String deviceId, int result) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tdeviceId:" + deviceId + "\tresult:" + result);
		
		// The mapped id only reaches the log; the broadcast carries just the result.
		if(FList.getInstance().isContact(deviceId) == null)
		{
			String contactID = FList.getInstance().getIdfromIp(deviceId);
			BaseApplication.getLogger().e("contactId:" + contactID);
		}
		
		Intent intent_get = new Intent();
		intent_get.putExtra("result", result);
		intent_get.setAction("com.calrezo.ACK_RET_GET_ALARM_EMAIL");
		BaseApplication.getMyApplication().sendBroadcast(intent_get);
	}

	@Override
	public void ACK_vRetGetAlarmCenter(int msgId, int result) {	
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + result);
	}

	@Override
	public void ACK_vRetSetAlarmCenter(int msgId, int result) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + result);
	}

	/**
	 * Forwards the work group acknowledgement state under ACK_GET_DEFENCE_WORK_GROUP.
	 */
	@Override
	public void ACK_vRetGetDefenceWorkGroup(int msgId, int state) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);
		
		Intent intent_defence = new Intent();
		intent_defence.setAction("com.calrezo.ACK_GET_DEFENCE_WORK_GROUP");
		intent_defence.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent_defence);
	}

	/**
	 * This set acknowledgement goes out under com.calrezo.ACK_RET_GET_WIRED_ALARM_INPUT, so
	 * receivers must register for that exact string.
	 */
	@Override
	public void ACK_vRetSetWiredAlarmInput(int msgId, int state) {			
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_GET_WIRED_ALARM_INPUT");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Query reply for the wired alarm input state, under RET_GET_WIRED_ALARM_INPUT.
	 */
	@Override
	public void vRetGetWiredAlarmInput(int result) {		
		
		BaseApplication.getLogger().e("state:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_WIRED_ALARM_INPUT");
		intent.putExtra("state", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * As with the input variant, this set acknowledgement is broadcast as
	 * ACK_RET_GET_WIRED_ALARM_OUT.
	 */
	@Override
	public void ACK_vRetSetWiredAlarmOut(int msgId, int state) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_GET_WIRED_ALARM_OUT");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * FList stores 1 for state 1 and 0 for any other value, but the broadcast carries the raw
	 * state. For example, state 2 is stored as 0 but sent as 2, so receivers can see a value that
	 * differs from what FList holds.
	 */
	@Override
	public void vRetGetRemoteDefenceResult(String id, int state) {			
		
		BaseApplication.getLogger().e("state:" + state + "\tcontactId:" +id) ;
		
		if (FList.getInstance().isContact(id) == null) {
			id = FList.getInstance().getIdfromIp(id);
			BaseApplication.getLogger().e("contactId:" + id);
		}
		
		if (state == 1) {
			FList.getInstance().setDefenceState(id, 1);
		} else {
			FList.getInstance().setDefenceState(id, 0);
		}
		
		Intent intent_defence = new Intent();
		intent_defence.setAction("com.calrezo.RET_GET_REMOTE_DEFENCE");
		intent_defence.putExtra("state", state);
		intent_defence.putExtra("contactId", id);
		BaseApplication.getMyApplication().sendBroadcast(intent_defence);
	}
	
	/**
	 * The visitor unlock callbacks here and below only log at debug level.
	 */
	@Override
	public void vRetSetVisitorUnlock(String s, int i) {	

		BaseApplication.getLogger().d("deviceId:" + s + "\tiResult:" + i);
	}

	@Override
	public void vRetGetSupportSetVisitorUnlock(String s, int i) {	

		BaseApplication.getLogger().d("deviceId:" + s + "\tiResult:" + i);
	}

	/**
	 * Reacts to a set-defence acknowledgement according to its result code. A code that none of
	 * the branches lists changes nothing beyond the log line.
	 */
	@Override
	public void ACK_vRetSetRemoteDefence(String id, int msgId, int result) {	
		
		BaseApplication.getLogger().e("contactId:" + id + "\tmsgId:" + msgId + "\tresult:" + result);
		
		if (FList.getInstance().isContact(id) == null) {
			id = FList.getInstance().getIdfromIp(id);
			BaseApplication.getLogger().e("contactId:" + id);
		}
		
		// For 9997 the device settings are requested again with the contact's stored id and
		// password, using the address IpUtil.getIPCDeviceIp derives from ipadressAddress. Nothing
		// is broadcast on this path, and a missing contact skips the request.
		if (result == 9997) {
			Contact contact = FList.getInstance().isContact(id);
			if (contact != null) {
				P2PHandler.getInstance().getNpcSettings(contact.contactId,
						contact.contactPassword,
						IpUtil.getIPCDeviceIp(contact.ipadressAddress));
			}
		}else if (result == 9998||result == 9995) {
			FList.getInstance().setDefenceState(id, 4);
			
			Intent intent_defence = new Intent();
			intent_defence.setAction("com.calrezo.RET_GET_REMOTE_DEFENCE");
			intent_defence.putExtra("state", 4);
			intent_defence.putExtra("contactId", id);
			BaseApplication.getMyApplication().sendBroadcast(intent_defence);
		} else if (result == 9999) {
			FList.getInstance().setDefenceState(id, 3);
			
			Intent intent_defence = new Intent();
			intent_defence.setAction("com.calrezo.RET_GET_REMOTE_DEFENCE");
			intent_defence.putExtra("state", 3);
			intent_defence.putExtra("contactId", id);
			BaseApplication.getMyApplication().sendBroadcast(intent_defence);
		} else if (result == 9996) {
			FList.getInstance().setDefenceState(id, 5);
		}
	}

	/**
	 * The callbacks from here to vRetGuardPlan have empty bodies, so their replies are ignored.
	 */
	@Override
	public void ACK_vRetGuardSetting(String deviceId, int result) {

	}

	@Override
	public void ACK_vRetGetGarageLight(String deviceId, int value) {	

	}

	@Override
	public void vRetSpecialAlarmSoundSetting(String deviceId, int alarmType) {	

	}
	
	@Override
	public void vRetSetSpecialAlarmSound(String num, int alarmType) {
		
	}

	@Override
	public void vRetGetAlarmInterval(String s, int i) {
		
	}
	
	@Override
	public void vRetSetAlarmInterval(String s, int i) {
		
	}
	
	@Override
	public void vRetGuardPlan(String s, byte[] iData) {
		
	}
	
	/**
	 * The set reply is only logged; the get reply below is broadcast as RET_GET_AUTOMATIC_UPGRAD.
	 */
	@Override
	public void vRetSetAutomaticUpgrade(int state) {
		BaseApplication.getLogger().e("state:" + state);
	}
	
	@Override
	public void vRetGetAutomaticUpgrade(int state) {
		
		BaseApplication.getLogger().e("state:" + state);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_AUTOMATIC_UPGRAD");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The id is an int and is sent as it arrives, without the FList lookup, together with the
	 * image file name and the error code.
	 */
	@Override
	public void vRetGetAllarmImage(int deviceid, String fileName, int errorCode) {	

		BaseApplication.getLogger().e("id:" + deviceid + "\tfilename:" + fileName + "\terrorCode:" + errorCode);
		
		Intent intent = new Intent();
		intent.putExtra("deviceId", deviceid);
		intent.putExtra("filename", fileName);
		intent.putExtra("errorCode", errorCode);
		intent.setAction("com.calrezo.RET_GET_ALLARMIMAGE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Schedule defence replies here and below have empty bodies.
	 */
	@Override
	public void vRetGetScheduleDefence(String id, int result) {	

	}

	@Override
	public void vRetSetScheduleDefence(String deviceId, int result) {	

	}

	/**
	 * Forwards the audio device type; the callback has no id.
	 */
	@Override
	public void vRetGetAudioDeviceType(int type) {
		BaseApplication.getLogger().e("type:" + type);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_AUDIO_DEVICE_TYPE");
		intent.putExtra("type", type);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body: the sensor support flags are dropped.
	 */
	@Override
	public void vRetGetSupportAddSensor(String id, int flagBit) {		

	}

	/**
	 * The query reply goes under value, while the set reply below uses result.
	 */
	@Override
	public void vRetGetDefenceSwitch(int result) {
		BaseApplication.getLogger().e("\tvalue:" + result);

		Intent intent = new Intent();
		intent.putExtra("value", result);
		intent.setAction("com.calrezo.RET_GET_DEFENCE_SWITCH");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetSetDefenceSwitch(int result) {
		BaseApplication.getLogger().e("result:" + result);
		
		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.RET_SET_DEFENCE_SWITCH");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

    /**
     * Dispatches a multi-purpose reply by buf[1], which selects one of the listed actions. buf[2]
     * is sent as boption and the whole buffer as data, so the buffer needs at least three bytes.
     * iSrcID is sent without the FList lookup. A code not listed leaves the intent without an
     * action, and it is still passed to sendBroadcast.
     */
    @Override
    public  void vRetFishEyeData(int iSrcID,byte[] buf, int taglen){

    	
    	BaseApplication.getLogger().e("iSrcID:" + iSrcID + "\tdata:" + UsefullUtill.bytesToHxString(buf) + "\tdatasize:" + taglen);
		
		Intent intent = new Intent();
		intent.putExtra("iSrcID", iSrcID);
		intent.putExtra("boption", buf[2]);
		intent.putExtra("data", buf);
		// Example: a buffer whose bytes 1 and 2 are 0x0a and 0x01 goes out as
		// RET_GET_CURRENT_WORKMODE with boption 1.
		switch (buf[1]) {
		case 0x02:
			intent.setAction("com.calrezo.RET_SET_IPC_WORKMODE");
			break;

		case 0x04:
			intent.setAction("com.calrezo.RET_SET_SENSER_WORKMODE");
			break;
			
		case 0x06:
			intent.setAction("com.calrezo.RET_SET_SCHEDULE_WORKMODE");
			break;
			
		case 0x08:
			intent.setAction("com.calrezo.RET_DELETE_SCHEDULE");
			break;
			
		case 0x0a:
			intent.setAction("com.calrezo.RET_GET_CURRENT_WORKMODE");
			break;
			
		case 0x0c:
			intent.setAction("com.calrezo.RET_GET_SENSOR_WORKMODE");
			break;
			
		case 0x0e:
			intent.setAction("com.calrezo.RET_GET_SCHEDULE_WORKMODE");
			break;
			
		case 0x10:
			intent.setAction("com.calrezo.RET_SET_ALLSENSER_SWITCH");
			break;
			
		case 0x12:
			intent.setAction("com.calrezo.RET_GET_ALLSENSER_SWITCH");
			break;
			
		case 0x14:
			intent.setAction("com.calrezo.RET_SET_LOWVOL_TIMEINTERVAL");
			break;
			
		case 0x16:
			intent.setAction("com.calrezo.RET_GET_LOWVOL_TIMEINTERVAL");
			break;
			
		case 0x18:
			intent.setAction("com.calrezo.RET_DELETE_ONE_CONTROLER");
			break;

		case 0x1a:
			intent.setAction("com.calrezo.RET_DELETE_ONE_SENSOR");
			break;
			
		case 0x1c:
			intent.setAction("com.calrezo.RET_CHANGE_CONTROLER_NAME");
			break;
		
		case 0x1e:
			intent.setAction("com.calrezo.RET_CHANGE_SENSOR_NAME");
			break;
			
		case 0x20:
			intent.setAction("com.calrezo.RET_INTO_LEARN_STATE");
			break;
			
		case 0x22:
			intent.setAction("com.calrezo.RET_TURN_SENSOR");
			break;
			
		case 0x24:
			intent.setAction("com.calrezo.RET_SHARE_TO_MEMBER");
			break;
			
		case 0x25:
			intent.setAction("com.calrezo.RET_GOT_SHARE");
			break;
			
		case 0x27:
			intent.setAction("com.calrezo.RET_DEV_RECV_MEMBER_FEEDBACK");
			
			break;
			
		case 0x29:
			intent.setAction("com.calrezo.RET_ADMIN_DELETE_ONE_MEMBER");
			break;
			
		case 0x2b:
			intent.setAction("com.calrezo.RET_DELETE_DEV");
			break;
			
		case 0x2d:
			intent.setAction("com.calrezo.RET_GET_MEMBER_LIST");
			break;

		case 0x2f:
			intent.setAction("com.calrezo.RET_SET_ONE_SPECIAL_ALARM");
			break;
			
		case 0x31:
			intent.setAction("com.calrezo.RET_GET_ALL_SPECIAL_ALARM");
			break;

		case 0x33:
			intent.setAction("com.calrezo.RET_GET_LAMPSTATE");
			break;			
		case 0x35:
			intent.setAction("com.calrezo.RET_KEEP_CLIENT");
			break;
			
		case 0x3d:
			intent.setAction("com.calrezo.SET_LED_LIGHT");
			break;
			
		case 0x3f:
			intent.setAction("com.calrezo.RET_LED_LIGHT");
			break;		
		case 0x41:
			intent.setAction("com.calrezo.RET_SET_SENSOR_PREPOINT");
			break;
		}
		BaseApplication.getMyApplication().sendBroadcast(intent);
    }
    
	/**
	 * Despite its name, checkCode holds a device id and goes through the FList mapping. subType is
	 * sent under the key state.
	 */
	@Override
	public void ACK_VRetGetNvrInfo(String checkCode, int msgId, int subType) {
		
		BaseApplication.getLogger().e("deviceId:" + checkCode + "\tmsgId:" + msgId + "\tsubType:" + subType);

		if (FList.getInstance().isContact(checkCode) == null) {
			checkCode = FList.getInstance().getIdfromIp(checkCode);
			BaseApplication.getLogger().e("contactId:" + checkCode);
		}
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_GET_NVRINFO");
		intent.putExtra("state", subType);
		intent.putExtra("deviceId", checkCode);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the NVR IPC list acknowledgement state; msgId is only logged.
	 */
	@Override
	public void ACK_VRetGetNvrIpcList(int msgId, int state) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);
		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_GET_NVR_IPC_LIST");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * The preset position acknowledgement result is sent under the key state.
	 */
	@Override
	public void ACK_VRetGetPresetPos(int msgId, int result) {

		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + result);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_PRESET_POS");
		intent.putExtra("state", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the initial password acknowledgement result.
	 */
	@Override
	public void ACK_vRetSetInitPassword(int msgId, int result) {
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_INIT_PASSWORD");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Only logs the device IP info bytes in hex.
	 */
	@Override
	public void vRetGetDeviceIPInfo(String s, byte[] info) {
		
		BaseApplication.getLogger().i("contactId:" + s + "\tdata:" + UsefullUtill.bytesToHxString(info));
	}
	
	/**
	 * Forwards the device time set result under RET_SET_TIME.
	 */
	@Override
	public void vRetSetDeviceTimeResult(int result) {
		
		BaseApplication.getLogger().e("result:" + result);
		
		Intent intent=new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.RET_SET_TIME");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Forwards the AP station Wi-Fi acknowledgement with the mapped id.
	 */
	@Override
	public void ACK_vRetSetApStaWifiInfo(String s, int msgId, int result) {
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		if (FList.getInstance().isContact(s) == null) {
			s = FList.getInstance().getIdfromIp(s);
			BaseApplication.getLogger().e("contactId:" + s);
		}
		
		Intent intent = new Intent();
		intent.putExtra("contactId", s);
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_SET_AP_STA_WIFI_INFO");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Forwards the AP start result with the mapped id under RET_AP_START. The ACK variant above
	 * sends ACK_RET_AP_START.
	 */
	@Override
	public void vRetSetApStart(String s, int result) {
		
		BaseApplication.getLogger().e("contactId:" + s + "\tiResult:" + result);
		
		if (FList.getInstance().isContact(s) == null) {
			s = FList.getInstance().getIdfromIp(s);
			BaseApplication.getLogger().e("contactId:" + s);
		}
		
		Intent intent = new Intent();
		intent.putExtra("contactId", s);
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.RET_AP_START");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Byte 1 becomes option, and the int starting at byte 2 becomes isSetting. Byte 1 is read
	 * outside the try, so the buffer needs at least two bytes. If MyUtils.bytesToInt throws for
	 * any reason, the empty catch leaves isSetting at 0.
	 */
	@Override
	public void vRetGetApIsWifiSetting(String s, byte[] iData) {
		
		BaseApplication.getLogger().e("contactId:" + s + "\tdata:" + UsefullUtill.bytesToHxString(iData));
		
		if (FList.getInstance().isContact(s) == null) {
			s = FList.getInstance().getIdfromIp(s);
			BaseApplication.getLogger().e("contactId:" + s);
		}

		byte byResult = iData[1];
		int result = 0;
		try {
			result = MyUtils.bytesToInt(iData, 2);
		} catch (Exception anException) {
		}
		
		Intent intent = new Intent();
		intent.putExtra("contactId", s);
		intent.putExtra("option", (int)byResult);
		intent.putExtra("isSetting", result);
		intent.setAction("com.calrezo.RET_GET_AP_IS_WIFI_SETTING");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	@Override
	public void vRetSetTimeZone(int result) {
		
		BaseApplication.getLogger().e("result:" + result);
	}

	@Override
	public void vRetGetTimeZone(int result) {
		
		BaseApplication.getLogger().e("state:" + result);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_TIME_ZONE");
		intent.putExtra("state", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * The mapped int id is only logged; the broadcast carries just the state.
	 */
	@Override
	public void vRetGetRemoteRecordResult(int deviceId, int result) {
		
		BaseApplication.getLogger().e("deviceId:" + deviceId + "\tstate:" + result);
		
		//判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(deviceId + "") == null)
		{
			int contactId = UsefullUtill.stringToInt(FList.getInstance().getIdfromIp(deviceId + ""));
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intent_defence = new Intent();
		intent_defence.setAction("com.calrezo.RET_GET_REMOTE_RECORD");
		intent_defence.putExtra("state", result);
		BaseApplication.getMyApplication().sendBroadcast(intent_defence);
	}

	/**
	 * Forwards the remote record set result under the key state.
	 */
	@Override
	public void vRetSetRemoteRecordResult(int result) {
		
		BaseApplication.getLogger().e("result:" + result);
		
		Intent intent_defence=new Intent();
		intent_defence.setAction("com.calrezo.RET_SET_REMOTE_RECORD");
		intent_defence.putExtra("state", result);
		BaseApplication.getMyApplication().sendBroadcast(intent_defence);
	}
	/**
	 * The buzzer query result goes under buzzerState, and the set reply below under result.
	 */
	@Override
	public void vRetGetBuzzerResult(int result) {
		BaseApplication.getLogger().e("state:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_BUZZER");
		intent.putExtra("buzzerState", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	@Override
	public void vRetSetBuzzerResult(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_BUZZER");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the remote record acknowledgement result.
	 */
	@Override
	public void ACK_vRetSetRemoteRecord(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

			Intent intent_defence = new Intent();
			intent_defence.putExtra("result", result);
			intent_defence.setAction("com.calrezo.ACK_RET_SET_REMOTE_RECORD");
			BaseApplication.getMyApplication().sendBroadcast(intent_defence);
	}

	/**
	 * Forwards the pre-record set result.
	 */
	@Override
	public void vRetSetPreRecord(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_PRE_RECORD");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * The sensor switch acknowledgements here and below send the state under the key result.
	 */
	@Override
	public void ACK_vRetGetSensorSwitchs(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_GET_SENSOR_SWITCH");
		intent.putExtra("result", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetSetSensorSwitchs(int msgId, int state) {

		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_SENSOR_SWITCH");
		intent.putExtra("result", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Only logs; the mapped id is printed, and the lock bytes are not forwarded.
	 */
	@Override
	public void vRetLockInfo(String checkCode, byte[] buf) {
		
		BaseApplication.getLogger().e("contactId:" + checkCode + "\tdata:" + UsefullUtill.bytesToHxString(buf));
		
		if(FList.getInstance().isContact(checkCode) == null)
		{
			String id = FList.getInstance().getIdfromIp(checkCode);
			BaseApplication.getLogger().e("contactId:" + id);
		}
	}

	/**
	 * Sends buf[1] as boption next to the full buffer. This is a different offset from
	 * vRetFishEyeData, where byte 1 picks the action and byte 2 is boption. iSrcID is not passed
	 * through FList.
	 */
	@Override
	public void vRetNVRInfo(int checkCode, byte[] buf, int nlen) {		
		
		
		BaseApplication.getLogger().e("iSrcID:" + checkCode + "\tdata:" + Arrays.toString(buf) + "\tdatasize:" + nlen);
		
		Intent intent = new Intent();
		intent.putExtra("iSrcID", checkCode);
		intent.putExtra("boption", buf[1]);
		intent.putExtra("data", buf);
		intent.setAction("com.calrezo.RET_GET_NVRINFO");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body: app update notices are dropped.
	 */
	@Override
	public void vRetFgP2PNotifyAppUpdate(int checkCode, byte[] buf, int nlen) {}

	/**
	 * The RTSP callbacks here and below only log at info level.
	 */
	@Override
	public void vRetRTSPType_M3(String s, int i) {
		
		BaseApplication.getLogger().i("deviceId:" + s + "\tresult:" + i);
	}

	@Override
	public void vRetGetRTSPResult(String s, int i) {
		
		BaseApplication.getLogger().i("deviceId:" + s + "\tresult:" + i);
	}

	@Override
	public void  vRetSetRTSPPWD(String s, int i) {
		
		BaseApplication.getLogger().i("deviceId:" + s + "\tresult:" + i);
	}

	@Override
	public void vRetSetRTSPResult(String s, int i) {
		
		BaseApplication.getLogger().i("deviceId:" + s + "\tresult:" + i);
	}

	/**
	 * Turns the port value byte of a GPIO status reply into an eight-entry boolean array sent as
	 * Level.
	 */
	@Override
	public void vRetGPIOStatus(String contactId, byte[] buf) {
		
		BaseApplication.getLogger().e("contactid:" + contactId + "\tdata:" + Arrays.toString(buf));
		
		if(FList.getInstance().isContact(contactId) == null)
		{
			// The mapped id stays in a local variable and is only logged; the broadcast has no
			// device id.
			String id = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + id);
		}
		
		// Fixed at eight entries. The loop writes one entry per element returned by
		// Utils.getByteBinnery, so that result must not hold more than eight.
		boolean[] mBooleenArPortNoError = new boolean[8];
		// These fields are read at fixed offsets: a byte at 1, a short at 2, an int at 4, the port
		// value at 8 and the port count at 9. So the buffer needs at least ten bytes. Only
		// psPortValue feeds the broadcast.
		byte byOStatus = buf[1];
		int sPortType = MyUtils.byte2ToShort( buf, 2);
		int sOtherStatus = MyUtils.bytes2ToInt(buf, 4);
		byte psPortValue = buf[8];
		byte nPortCount = buf[9];
		int[] gpiop = Utils.getByteBinnery(psPortValue,true);
		Log.d("dxsgpio", Arrays.toString(gpiop));
		for(int i= 0;i<gpiop.length;i++)
		{
			// A non-zero entry becomes true and zero becomes false, in the order getByteBinnery
			// returns them.
			mBooleenArPortNoError[i] = gpiop[i] != 0;
		}
		
		Intent _intent = new Intent();
		_intent.setAction("com.calrezo.GET_GPIO");
		_intent.putExtra("Level", mBooleenArPortNoError);
		BaseApplication.getMyApplication().sendBroadcast(_intent);
	}

	/**
	 * Empty body: this preset motor variant is dropped.
	 */
	@Override
	public void vRetHxstPresetMotorPos(byte[] buf) {
		
	}

	/**
	 * Byte 2 selects the action: 0 to 4 give RET_TOSEE_, RET_SET_, RET_GET_, RET_DELETE_ and
	 * RET_GET_IS_PRESETMOTOROS, and any other value leaves no action. The whole buffer is sent as
	 * result. vRetDefenceAreaName also sends RET_GET_IS_PRESETMOTOROS, and adds isNew 1 there.
	 */
	@Override
    public void  vRetPresetMotorPos(byte[] buf){

    	BaseApplication.getLogger().e("result:" + UsefullUtill.bytesToHxString(buf));
    	
    	Intent _intent=new Intent();
    	if(buf[2]==0)
    	{
        	_intent.setAction("com.calrezo.RET_TOSEE_PRESETMOTOROS");
    	}
    	else if(buf[2]==1)
    	{
    		_intent.setAction("com.calrezo.RET_SET_PRESETMOTOROS");
    	}
    	else if(buf[2]==2)
    	{
    		_intent.setAction("com.calrezo.RET_GET_PRESETMOTOROS");
    	}
    	else if(buf[2]==3)
    	{
    		_intent.setAction("com.calrezo.RET_DELETE_PRESETMOTOROS");
    	}
    	else if(buf[2]==4)
    	{
    		_intent.setAction("com.calrezo.RET_GET_IS_PRESETMOTOROS");
    	}
    	_intent.putExtra("result", buf);
    	BaseApplication.getMyApplication().sendBroadcast(_intent);
    }
    
	/**
	 * Video format set and get replies are sent under result and type.
	 */
	@Override
	public void vRetSetVideoFormatResult(int result) {
		
		BaseApplication.getLogger().e("result:" + result);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_VIDEO_FORMAT");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetGetVideoFormatResult(int type) {
		
		BaseApplication.getLogger().e("type:" + type);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_VIDEO_FORMAT");
		intent.putExtra("type", type);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void vRetWarmLightSetting(String s, int i) {
		
	}

	/**
	 * Both LED result callbacks only log, including the mapped id; nothing is broadcast.
	 */
	@Override
	public void vRetSetLEDResult(String deviceId, int result) {	

		BaseApplication.getLogger().e("contactId:" + deviceId + "\tiResult:" + result);
		
		if(FList.getInstance().isContact(deviceId) == null)
		{
			String id = FList.getInstance().getIdfromIp(deviceId);
			BaseApplication.getLogger().e("contactId:" + id);
		}
	}

	@Override
	public void vRetGetLEDResult(String contactID, int result) {	
		
		BaseApplication.getLogger().e("contactId:" + contactID + "\tiResult:" + result);
		
		if(FList.getInstance().isContact(contactID) == null)
		{
			String id = FList.getInstance().getIdfromIp(contactID);
			BaseApplication.getLogger().e("contactId:" + id);
		}
	}

	/**
	 * Auto snapshot set reply under result; the get reply below uses value.
	 */
	@Override
	public void vRetSetAutoSnapshotSwitch(int result) {
		
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.RET_SET_AUTO_SNAPSHOT_SWITCH");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetGetAutoSnapshotSwitch(int value) {
		BaseApplication.getLogger().e("value:" + value);
		Intent intent = new Intent();
		intent.putExtra("value", value);
		intent.setAction("com.calrezo.RET_GET_AUTO_SNAPSHOT_SWITCH");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Only logs the GPIO reading.
	 */
	@Override
	public void vRetGetGPIO(String contactId, int result, int bValueNs) {		
		
		BaseApplication.getLogger().e("contactid:" + contactId + "\tresult:" + result + "\tbValueNs:" + bValueNs);
		
	}
	
	/**
	 * Forwards the Wi-Fi set acknowledgement result.
	 */
	@Override
	public void ACK_vRetSetWifi(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent=new Intent();
    	intent.putExtra("result", result);
    	intent.setAction("com.calrezo.ACK_RET_SET_WIFI");
    	BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * status 1 sends the scan result inside the app: the current index, the count and three
	 * parallel arrays of types, strengths and names. Any other status is treated as a set reply
	 * and goes out as RET_SET_WIFI through the plain sendBroadcast.
	 */
	@Override
	public void vRetWifiResult(int status, int currentId, int count, int[] types,
			int[] strengths, String[] wifiName) {
		BaseApplication.getLogger().e("result:" + status + "\tcurrentId:" + currentId + "\tcount:" + count + "\ttypes:" + UsefullUtill.intsToHxString(types) + "\tstrengths:" + UsefullUtill.intsToHxString(strengths) + "\tnames" + UsefullUtill.stringsToString(wifiName));
		
		if(status == 1)
		{
			Intent intent = new Intent();
			intent.setAction("com.calrezo.RET_GET_WIFI");
			intent.putExtra("iCurrentId", currentId);
			intent.putExtra("iCount", count);
			intent.putExtra("iType", types);
			intent.putExtra("iStrength", strengths);
			intent.putExtra("names", wifiName);
			sendAppBroadcast(intent);
		}
		else
		{
			Intent _intent=new Intent();
	    	_intent.putExtra("result", status);
	        _intent.setAction("com.calrezo.RET_SET_WIFI");
	        BaseApplication.getMyApplication().sendBroadcast(_intent);
		}
	}

	/**
	 * The group message callbacks here and below only log; nothing is stored or broadcast.
	 */
	@Override
	public void vRetGroupMessage(String groupName, int srcId, int reciveTime, byte[] msg,
			int msgSize, int msgType) {
		BaseApplication.getLogger().e("groupName:" + groupName + "\tsrcId:" + srcId + "\tReciveTime:" + reciveTime + "\tmsg" + UsefullUtill.bytesToHxString(msg) + "\tmsgSize:" + msgSize + "\tMesgType:" + msgType);
	}
	
	@Override
	public void vRetOfflineGroupMessage(String groupName, int srcId, int reciveTime, byte[] msg,
			int msgSize, int msgType) {
		BaseApplication.getLogger().e("groupName:" + groupName + "\tsrcId:" + srcId + "\tReciveTime:" + reciveTime + "\tmsg" + UsefullUtill.bytesToHxString(msg) + "\tmsgSize:" + msgSize + "\tMesgType:" + msgType);
	}
	
	@Override
	public void vRetGroupMessageAck(String groupName, int srcId, int error) {
		BaseApplication.getLogger().e("groupName:" + groupName + "\tsrcId:" + srcId + "\tError:" + error);
	}
	
	@Override
	public void vRetGroupMessageOver() {
		BaseApplication.getLogger().e("vRetGroupMessageOver");
	}
	
	/**
	 * The mapped id only reaches the log; the broadcast carries just the result.
	 */
	@Override
	public void ACK_vRetGetNpcSettings(String contactId, int msgId, int result) {
		
		BaseApplication.getLogger().e("contactId:" + contactId + "\tmsgId:" + msgId + "\tresult:" + result);

		if(FList.getInstance().isContact(contactId) == null)
		{
			String id = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + id);
		}
		
		Intent intentAlarm = new Intent();
		intentAlarm.putExtra("result", result);
		intentAlarm.setAction("com.calrezo.ACK_RET_GET_NPC_SETTINGS");
		BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
	}
	
	/**
	 * msgId is sent as a string under msgFlag, the same key name as the String field
	 * Message.msgFlag filled in vRetMessage.
	 */
	@Override
	public void ACK_vRetMessage(int msgId, int result) {
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent _intent = new Intent();
		_intent.setAction("com.calrezo.RECEIVE_MSG");
		_intent.putExtra("msgFlag", "" + msgId);
		_intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(_intent);
	}
	
	/**
	 * Work group get reply: the mapped id is sent as iSrcID, and byte 1 as boption, with the full
	 * buffer.
	 */
	@Override
	public void vRetGetDefenceWorkGroup(String checkCode, byte[] buf) {
		
		BaseApplication.getLogger().e("contactid:" + checkCode + "\tdata:" + UsefullUtill.bytesToHxString(buf));
		if(FList.getInstance().isContact(checkCode) == null)
		{ 
			checkCode = FList.getInstance().getIdfromIp(checkCode);
			BaseApplication.getLogger().e("contactId:" + checkCode);
		}
		
		Intent intent = new Intent();
		intent.putExtra("iSrcID", checkCode);
		intent.putExtra("data", buf);
		intent.putExtra("boption", buf[1]);
		intent.setAction("com.calrezo.RET_GET_DEFENCE_WORK_GROUP");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Same layout as the get handler above, under RET_SET_DEFENCE_WORK_GROUP.
	 */
	@Override
	public void vRetSetDefenceWorkGroup(String checkCode, byte[] buf) {
		
		BaseApplication.getLogger().e("contactid:" + checkCode + "\tdata:" + UsefullUtill.bytesToHxString(buf));
		
		if(FList.getInstance().isContact(checkCode) == null)
		{
			checkCode = FList.getInstance().getIdfromIp(checkCode);
			BaseApplication.getLogger().e("contactId:" + checkCode);
		}
		
		Intent intent = new Intent();
		intent.putExtra("iSrcID", checkCode);
		intent.putExtra("data", buf);
		intent.putExtra("boption", buf[1]);
		intent.setAction("com.calrezo.RET_SET_DEFENCE_WORK_GROUP");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Saves the system message for the current user with msgState 0 and msgType 2, then sends
	 * com.landalia.REFRESH and com.calrezo.RECEIVE_SYS_MSG. The insert comes first, so receivers
	 * that reload from DataManager find the new row.
	 */
	@Override
	public void vRetSysMessage(String msg) {
		
		BaseApplication.getLogger().e("msg:" + msg);
		
		SysMessage message = new SysMessage();
		message.activeUser = NpcCommon.mThreeNum;
		message.msg = msg;
		message.msg_time = String.valueOf(System.currentTimeMillis());
		message.msgState = 0;
		message.msgType = 2;
		
		DataManager.insertSysMessage(BaseApplication.getMyApplication(), message);
		
		Intent intent = new Intent();
		intent.setAction("com.landalia.REFRESH");
		BaseApplication.getMyApplication().sendBroadcast(intent);
		
		
		Intent sendIntent=new Intent();
    	sendIntent.setAction("com.calrezo.RECEIVE_SYS_MSG");
    	BaseApplication.getMyApplication().sendBroadcast(sendIntent);
    	
    	
	}

	/**
	 * Only logs the IP config bytes.
	 */
	@Override
	public void vRetIpConfig(byte[] data) {
		
		BaseApplication.getLogger().e("result:" + UsefullUtill.bytesToHxString(data));
	}

	/**
	 * The mapped id only reaches the log; srcId is sent as a string under srcID.
	 */
	@Override
	public void ACK_vRetSetAlarmBindId(int srcId, String deviceId, int result) {
		
		BaseApplication.getLogger().e("srcID:" + srcId + "\tdeviceId:" + deviceId + "\tresult:" + result);
		
		if(FList.getInstance().isContact(deviceId) == null)
		{
			String id = FList.getInstance().getIdfromIp(deviceId);
			BaseApplication.getLogger().e("contactId:" + id);
		}
		
		Intent intentAlarm = new Intent();
		intentAlarm.putExtra("result", result);
		intentAlarm.putExtra("srcID", String.valueOf(srcId));
		intentAlarm.setAction("com.calrezo.ACK_RET_SET_BIND_ALARM_ID");
		BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
	}

	/**
	 * Forwards the result, with srcId as a string.
	 */
	@Override
	public void ACK_vRetGetAlarmBindId(int srcId, int result) {
		
		BaseApplication.getLogger().e("srcID:" + srcId + "\tresult:" + result);
		
		Intent intentAlarm = new Intent();
		intentAlarm.putExtra("result", result);
		intentAlarm.setAction("com.calrezo.ACK_RET_GET_BIND_ALARM_ID");
		intentAlarm.putExtra("srcID", String.valueOf(srcId));
		BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
	}

	/**
	 * The three device update acknowledgements forward only the result under their own actions.
	 */
	@Override
	public void ACK_vRetCheckDeviceUpdate(int msgId, int result) {		

		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		Intent intent=new Intent();
    	intent.putExtra("result", result);
    	intent.setAction("com.calrezo.ACK_RET_CHECK_DEVICE_UPDATE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetDoDeviceUpdate(int msgId, int result) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent=new Intent();
    	intent.putExtra("result", result);
    	intent.setAction("com.calrezo.ACK_RET_DO_DEVICE_UPDATE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetCancelDeviceUpdate(int msgId, int result) {		
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent=new Intent();
    	intent.putExtra("result", result);
    	intent.setAction("com.calrezo.ACK_RET_CANCEL_DEVICE_UPDATE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Forwards the password check result with the mapped id under deviceId.
	 */
	@Override
	public void ACK_vRetCheckDevicePassword(int msgId, int result, String checkCode) {
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result + "\tdeviceId:" + checkCode);
		
		//判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(checkCode) == null)
		{
			checkCode = FList.getInstance().getIdfromIp(checkCode);
			BaseApplication.getLogger().e("contactId:" + checkCode);
		}
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_CHECK_PASSWORD");
		intent.putExtra("result", result);
		intent.putExtra("deviceId", checkCode);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the device password set acknowledgement result.
	 */
	@Override
	public void ACK_vRetSetDevicePassword(int msgId, int result) {
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_DEVICE_PASSWORD");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * result 1 forwards the bound alarm id list with max_count and srcID as a get reply. Any other
	 * result goes out as RET_SET_BIND_ALARM_ID with the same count and srcID but no list.
	 */
	@Override
	public void vRetBindAlarmIdResult(int srcId, int result, int maxCount, String[] data) {
		
		BaseApplication.getLogger().e("srcID:" + srcId + "\tresult:" + result + "\tmaxCount:" + maxCount + "\tdata:" + UsefullUtill.stringsToString(data));
		
		if(result == 1)
		{
			Intent intentAlarm = new Intent();
			intentAlarm.setAction("com.calrezo.RET_GET_BIND_ALARM_ID");
			intentAlarm.putExtra("data", data);
			intentAlarm.putExtra("max_count", maxCount);
			intentAlarm.putExtra("srcID", String.valueOf(srcId));
			BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
		}
		else
		{
			Intent _intentAlarm = new Intent();
			_intentAlarm.putExtra("result", result);
			_intentAlarm.setAction("com.calrezo.RET_SET_BIND_ALARM_ID");
			_intentAlarm.putExtra("max_count", maxCount);
			_intentAlarm.putExtra("srcID", String.valueOf(srcId));
			BaseApplication.getMyApplication().sendBroadcast(_intentAlarm);
		}
	}

	@Override
	/**
     * 获取设备时间的回复消息
     */
	public void ACK_vRetGetDeviceTime(int msgId, int result) {

		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_GET_TIME");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	@Override
	/**
	 * 设置设备时间的回复消息
	 */
	public void ACK_vRetSetDeviceTime(int msgId, int result) {
		
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_SET_TIME");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the device time string as received.
	 */
	@Override
	public void vRetGetDeviceTimeResult(String deviceTime) {
		BaseApplication.getLogger().e("time:" + deviceTime);
		
		Intent intent=new Intent();
		intent.setAction("com.calrezo.RET_GET_TIME");
		intent.putExtra("time", deviceTime);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Forwards the video quality set acknowledgement result.
	 */
	@Override
	public void ACK_vRetSetVideoQuality(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intentSetVideo = new Intent();
		intentSetVideo.setAction("com.calrezo.ACK_RET_SET_VIDEO_QUALITY");
		intentSetVideo.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intentSetVideo);
	}

	@Override
	public void vRetVideoQuality(String contactId, byte[] data) {
		BaseApplication.getLogger().e("contactId:" + contactId + "\tdata:" + UsefullUtill.bytesToHxString(data));

		if(FList.getInstance().isContact(contactId) == null)
		{
			//判断是否是从IP来的，如果是，转为ID
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		// Byte 1 is both the result and the selector. When it is 1, the int at byte 2 is added as
		// quality and the action is RET_GET_VIDEO_QUALITY. Any other value goes out as
		// RET_SET_VIDEO_QUALITY with only that byte as result. If bytesToInt fails, quality is 0.
		byte byResult = data[1];
		int result = 0;
		try {// data有可能不够长
			result = MyUtils.bytesToInt(data, 2);
		} catch (Exception anException) {
		}
		
		Intent intentSetVideo = new Intent();
		intentSetVideo.putExtra("contactId", contactId);
		intentSetVideo.putExtra("result", (int)byResult);
		String action = (byResult == (byte)1)? "com.calrezo.RET_GET_VIDEO_QUALITY" : "com.calrezo.RET_SET_VIDEO_QUALITY";
		if (byResult==(byte)1) {
			intentSetVideo.putExtra("quality", result);
		}

		intentSetVideo.setAction(action);
		BaseApplication.getMyApplication().sendBroadcast(intentSetVideo);
	}

	/**
	 * The id is sent as received, without the FList lookup.
	 */
	@Override
	public void vRetSetWifiMode(String checkCode, int nResult) {
		BaseApplication.getLogger().e("id:" + checkCode + "\tresult:" + nResult);

		Intent intent = new Intent();
		intent.putExtra("id", checkCode);
		intent.putExtra("result", nResult);
		intent.setAction("com.calrezo.RET_SET_AP_MODE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Byte 1 of the reply is sent as option with the mapped id; the buffer needs at least two
	 * bytes.
	 */
	@Override
	public void vRetSetApStaWifiInfo(String checkCode, byte[] buf) {
		BaseApplication.getLogger().e("contactId:" + checkCode + "\tdata:" + UsefullUtill.bytesToHxString(buf));

		if(FList.getInstance().isContact(checkCode) == null)
		{
			checkCode = FList.getInstance().getIdfromIp(checkCode);
			BaseApplication.getLogger().e("contactId:" + checkCode);
		}

		byte byResult = buf[1];
		Intent intent = new Intent();
		intent.putExtra("contactId", checkCode);
		intent.putExtra("option", (int)byResult);
		intent.setAction("com.calrezo.RET_SET_AP_STA_WIFI_INFO");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards AP mode support with the mapped id under the key id.
	 */
	@Override
	public void vRetAPModeSurpport(String checkCode, int nResult) {
		BaseApplication.getLogger().e("id:" + checkCode + "\tresult:" + nResult);

		if(FList.getInstance().isContact(checkCode) == null)
		{
			checkCode = FList.getInstance().getIdfromIp(checkCode);
			BaseApplication.getLogger().e("contactId:" + checkCode);
		}

		Intent intent = new Intent();
		intent.putExtra("id", checkCode);
		intent.putExtra("result", nResult);
		intent.setAction("com.calrezo.RET_AP_MODESURPPORT");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the wired alarm output state under RET_GET_WIRED_ALARM_OUT.
	 */
	@Override
	public void vRetGetWiredAlarmOut(int result) {
		BaseApplication.getLogger().e("state:" + result);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_WIRED_ALARM_OUT");
		intent.putExtra("state", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * The image reverse set reply is only logged; the query reply below is broadcast under type.
	 */
	@Override
	public void vRetSetImageReverse(int nResult) {
		BaseApplication.getLogger().e("result:" + nResult);
	}
	
	@Override
	public void vRetGetImageReverseResult(int type) {
		BaseApplication.getLogger().e("type:" + type);
		
		Intent intent = new Intent();
	    intent.setAction("com.calrezo.RET_GET_IMAGE_REVERSE");
		intent.putExtra("type", type);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The infrared LED callbacks here and below only log, with no broadcast.
	 */
	@Override
	public void vRetSetIRLEDResult(String checkCode, int i) {
		BaseApplication.getLogger().e("contactId:" + checkCode + "\tiResult:" + i);

		if(FList.getInstance().isContact(checkCode) == null)
		{
			checkCode = FList.getInstance().getIdfromIp(checkCode);
			BaseApplication.getLogger().e("contactId:" + checkCode);
		}
	}

	@Override
	public void vRetGetIRLEDResult(int result) {
		BaseApplication.getLogger().e("value:" + result);
	}

	/**
	 * Forwards the SD format acknowledgement under ACK_GET_SD_CARD_FORMAT, which differs from
	 * RET_GET_SD_CARD_FORMAT in vRetSdFormat.
	 */
	@Override
	public void ACK_vRetSdFormat(int msgId, int result) {	

    	BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + result);
		
		Intent intent_format = new Intent();
		intent_format.setAction("com.calrezo.ACK_GET_SD_CARD_FORMAT");
		intent_format.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent_format);
	}

	/**
	 * Sends the sensor switch list as one Serializable extra next to the result.
	 */
	@Override
	public void vRetGetSensorSwitchs(int result, ArrayList<int[]> data) {
		BaseApplication.getLogger().e("result:" + result + "\tdata:" + data);
		
		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_SENSOR_SWITCH");
		intent.putExtra("result", result);
		intent.putExtra("data", data);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Only logs the wired alarm input set state.
	 */
	@Override
	public void vRetSetWiredAlarmInput(int state) {
		BaseApplication.getLogger().e("state:" + state);
	}

	@Override
	public void vRetGetLockState(String deviceID, int result) {	

		BaseApplication.getLogger().i("deviceId:" + deviceID + "\tresult:" + result);
	}

	/**
	 * The mapped int id only reaches the log; the motion state is sent under motionState.
	 */
	@Override
	public void vRetGetMotionResult(int deviceId, int result) { 
		
		BaseApplication.getLogger().e("deviceId:" + deviceId + "state:" + result);
		
		//判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(deviceId + "") == null)
		{
			int contactId = UsefullUtill.stringToInt(FList.getInstance().getIdfromIp(deviceId + ""));
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent _intent = new Intent();
		_intent.setAction("com.calrezo.RET_GET_MOTION");
		_intent.putExtra("motionState", result);
		BaseApplication.getMyApplication().sendBroadcast(_intent);
	}

	/**
	 * The mapped id is only logged; the broadcast carries just the result.
	 */
	@Override
	public void ACK_vRetGetDeviceVersion(int msgId, int deviceId,
			int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tdeviceId:" + deviceId + "\tresult:" + result);
		
		//判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(deviceId + "") == null)
		{
			int contactId = UsefullUtill.stringToInt(FList.getInstance().getIdfromIp(deviceId + ""));
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent _intent=new Intent();
    	_intent.putExtra("result", result);
    	_intent.setAction("com.calrezo.ACK_RET_GET_DEVICE_INFO");
		BaseApplication.getMyApplication().sendBroadcast(_intent);
	}

	/**
	 * Forwards the playback file list acknowledgement result.
	 */
	@Override
	public void ACK_vRetGetRecordFileList(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		
		Intent _intent=new Intent();
    	_intent.putExtra("result", result);
    	_intent.setAction("com.calrezo.ACK_RET_GET_PLAYBACK_FILES");
		BaseApplication.getMyApplication().sendBroadcast(_intent);
	}
	
	/**
	 * The two byte arguments are sent as byte extras option0 and option1 together with the file
	 * names.
	 */
	@Override
	public void vRetGetRecordFiles(String[] recordFiles, byte requestResult, byte true_number) {
		BaseApplication.getLogger().e("names:" + UsefullUtill.stringsToString(recordFiles) + "\toption0:" + requestResult + "\toption1:" + true_number);
		
		Intent _intent=new Intent();
    	_intent.putExtra("recordList", recordFiles);
    	_intent.putExtra("option0", requestResult);
    	_intent.putExtra("option1", true_number);
    	_intent.setAction("com.calrezo.RET_GET_PLAYBACK_FILES");
		BaseApplication.getMyApplication().sendBroadcast(_intent);
	}

	/**
	 * Forwards the SD card acknowledgement result under ACK_GET_SD_CARD_CAPACITY.
	 */
	@Override
	public void ACK_vRetGetSDCard(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + result);
		
		Intent intent_sdcard = new Intent();
		intent_sdcard.setAction("com.calrezo.ACK_GET_SD_CARD_CAPACITY");
		intent_sdcard.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent_sdcard);
	}
	
	/**
	 * Empty body.
	 */
	@Override
	public void ACK_vRetSetSpecialAlarmSound(String num, int result) {}

	/**
	 * Broadcasts RET_SET_BUZZER, the same action vRetSetBuzzerResult uses, with only the result.
	 * Receivers cannot tell which callback sent it.
	 */
	@Override
	public void ACK_vRetSetNpcSettingsBuzzer(int msgId, String contactId,
			int result) {	
		BaseApplication.getLogger().e("msgId:" + msgId + "\tdeviceId:" + contactId + "\tresult:" + result);
		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		Intent intentAlarm = new Intent();
		intentAlarm.putExtra("result", result);
		intentAlarm.setAction("com.calrezo.RET_SET_BUZZER");
		BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
		
	}

	/**
	 * Forwards the motion setting acknowledgement; the mapped id is not put in the intent.
	 */
	@Override
	public void ACK_vRetSetNpcSettingsMotion(int msgId, String contactId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tdeviceId" + contactId + "\tresult:" + result);
		
		//判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intentAlarm = new Intent();
		intentAlarm.putExtra("result", result);
		intentAlarm.setAction("com.calrezo.ACK_RET_SET_MOTION");
		BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
	}

	/**
	 * The action string here is the method's own name, not a RET-style constant.
	 */
	@Override
	public void ACK_vRetSetNpcSettingsMotionSens(int msgId, String contactId,
			int result) {

		BaseApplication.getLogger().e("msgId:" + msgId + "\tdeviceId:" + contactId + "\tresult:" + result);
		
		Intent intent=new Intent();
		intent.setAction("com.calrezo.ACK_vRetSetNpcSettingsMotionSens");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the record type acknowledgement result.
	 */
	@Override
	public void ACK_vRetSetNpcSettingsRecordType(int msgId, int result) {	
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_SET_RECORD_TYPE");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the video quality get acknowledgement result.
	 */
	@Override
	public void ACK_vRetGetVideoQuality(int msgId, int result) {	
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
		Intent intent=new Intent();
    	intent.putExtra("result", result);
    	intent.setAction("com.calrezo.ACK_RET_GET_VIDEO_QUALITY");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void vRetWhiteAlarmLightSetting(String contactId, int result) {
	}

	/**
	 * This set acknowledgement goes out under com.calrezo.ACK_RET_GET_AUTOMATIC_UPGRADE, so
	 * receivers must use that exact string.
	 */
	@Override
	public void ACK_vRetSetAutomaticUpgrade(int msgId, int state){
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_GET_AUTOMATIC_UPGRADE");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Net type set reply under result; the get reply below uses type.
	 */
	@Override
	public void vRetSetNetTypeResult(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_NET_TYPE");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetGetNetTypeResult(int type) {
		BaseApplication.getLogger().e("type:" + type);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_NET_TYPE");
		intent.putExtra("type", type);
		BaseApplication.getMyApplication().sendBroadcast(intent);
		
	}

	/**
	 * Volume query result under value; the set reply below uses result.
	 */
	@Override
	public void vRetGetVideoVolumeResult(int volume) {
		BaseApplication.getLogger().e("value:" + volume);

		Intent intent = new Intent();
	    intent.setAction("com.calrezo.RET_GET_VIDEO_VOLUME");
		intent.putExtra("value", volume);
		BaseApplication.getMyApplication().sendBroadcast(intent);
		
	}

	@Override
	public void vRetSetVolumeResult(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_VIDEO_VOLUME");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
		
	}

	/**
	 * The LED set and get acknowledgements here and below send the mapped id and the reported
	 * value under state.
	 */
	@Override
	public void ACK_VRetSetLed(String contactId, int msgId,int data) {
		BaseApplication.getLogger().e("contactId" + contactId + "\tmsgId:" + msgId + "\tstate:" + data);

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}
		
		Intent intentAlarm = new Intent();
		intentAlarm.setAction("com.calrezo.ACK_RET_SET_LIGHT");
		intentAlarm.putExtra("contactId", contactId);
		intentAlarm.putExtra("state", data);
		BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
	}
	
	@Override
	public void ACK_VRetGetLed(String contactId, int msgId,int data) {

		BaseApplication.getLogger().e("contactId" + contactId + "\tmsgId:" + msgId + "\tstate:" + data);

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intentAlarm = new Intent();
		intentAlarm.setAction("com.calrezo.ACK_RET_GET_LIGHT");
		intentAlarm.putExtra("contactId", contactId);
		intentAlarm.putExtra("state", data);
		BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
	}

	/**
	 * Forwards the keep-client acknowledgement with the mapped id under deviceId and the value
	 * under state.
	 */
	@Override
	public void ACK_VRetSetKeepClient(String contactId, int msgId,int data) {
		BaseApplication.getLogger().e("contactId" + contactId + "\tmsgId:" + msgId + "\tstate:" + data);

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intentAlarm = new Intent();
		intentAlarm.setAction("com.calrezo.ACK_RET_KEEP_CLIENT");
		intentAlarm.putExtra("state", data);
		intentAlarm.putExtra("deviceId", contactId);
		BaseApplication.getMyApplication().sendBroadcast(intentAlarm);
	}


	/**
	 * 回复开门
	 * @param msgId
	 * @param code
	 */
	@Override
	public void ACK_OpenDoor(int msgId,int code) {

		// Forwards the door-open acknowledgement code under state.
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + code);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_OPEN_DOOR");
		intent.putExtra("state", code);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}
	
	/**
	 * Only the result goes out; value appears only in the log.
	 */
	@Override
	public void vACK_RecvSetLAMPStatus(int result, int value) {

		BaseApplication.getLogger().e("result:" + result + "\tvalue:" + value);

		Intent intentEmail = new Intent();
		intentEmail.setAction("com.calrezo.ACK_SET_LAMP_STATUS");
		intentEmail.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intentEmail);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void ACK_vRetWarmLightSetting(String s, int result) {
		
	}

	/**
	 * Only logs the wired alarm output set state.
	 */
	@Override
	public void vRetSetWiredAlarmOut(int state) {
		BaseApplication.getLogger().e("state:" + state);
	}

	/**
	 * Forwards the visitor password acknowledgement state.
	 */
	@Override
	public void ACK_VRetSetVisitorDevicePassword(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_VISITOR_DEVICE_PASSWORD");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Custom command acknowledgements are only logged.
	 */
	@Override
	public void ACK_vRetCustomCmd(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
	}

	/**
	 * Forwards the FTP info acknowledgement state.
	 */
	@Override
	public void ACK_vRetGetFTPInfo(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_GET_FTP_INFO");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the PIR light get acknowledgement state.
	 */
	@Override
	public void ACK_vRetGetPIRLight(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_GET_PIRLight");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The Wi-Fi list acknowledgement goes out as ACK_GET_SET_WIFI.
	 */
	@Override
	public void ACK_vRetGetWifiList(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_GET_SET_WIFI");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void ACK_vRetSetBodyDetection(String contactId, int result) {

	}

	/**
	 * The two GPIO set acknowledgements send the state under result, each with its own action.
	 */
	@Override
	public void ACK_vRetSetGPIO(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_GPIO");
		intent.putExtra("result", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetSetGPIO1_0(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_GPIO1_0");
		intent.putExtra("result", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void ACK_vRetSetGuardPlan(String contactId, int result) {

	}

	/**
	 * Forwards the image reverse acknowledgement result.
	 */
	@Override
	public void ACK_vRetSetImageReverse(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_VRET_SET_IMAGEREVERSE");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the infrared switch acknowledgement result.
	 */
	@Override
	public void ACK_vRetSetInfraredSwitch(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_INFRARED_SWITCH");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The LED status and night color acknowledgements only log.
	 */
	@Override
	public void ACK_vRetSetLEDStatus(String contactId, int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);
	}

	@Override
	public void ACK_vRetSetNightColorSupport(String contactId, int result) {
		BaseApplication.getLogger().d("deviceId:" + contactId + "\tresult:" + result);
	}

	/**
	 * The NPC settings acknowledgements from here on forward the result under their own ACK_RET_
	 * actions.
	 */
	@Override
	public void ACK_vRetSetNpcSettingsNetType(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_NET_TYPE");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetSetNpcSettingsRecordPlanTime(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_SET_RECORD_PLAN_TIME");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetSetNpcSettingsRecordTime(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_SET_RECORD_TIME");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetSetNpcSettingsVideoFormat(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.setAction("com.calrezo.ACK_RET_SET_VIDEO_FORMAT");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetSetNpcSettingsVideoVolume(int msgId, int result) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tresult:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_VIDEO_VOLUME");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void ACK_vRetSetObjectTracking(String contactId, int result) {

	}

	/**
	 * The PIR light set and pre-record acknowledgements send the state under state.
	 */
	@Override
	public void ACK_vRetSetPIRLight(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_SET_PIRLight");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void ACK_vRetSetPreRecord(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_PRE_RECORD");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void ACK_vRetSetRedBlueAlarmLight(String contactId, int result) {

	}

	/**
	 * Forwards the time zone acknowledgement state.
	 */
	@Override
	public void ACK_vRetSetTimeZone(int msgId, int state) {
		BaseApplication.getLogger().e("msgId:" + msgId + "\tstate:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.ACK_RET_SET_TIME_ZONE");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The update id and visitor unlock acknowledgements only log.
	 */
	@Override
	public void ACK_vRetSetUpdateId(String ipFour, int msgId, int result) {
		BaseApplication.getLogger().i("ipFour:" + ipFour + "\tmsgId:" + msgId + "\tresult:" + result);
	}

	@Override
	public void ACK_vRetSetVisitorUnlock(String contactId, int result) {
		BaseApplication.getLogger().d("deviceId:" + contactId + "\tresult:" + result);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void ACK_vRetSetWhiteAlarmLight(String contactId, int result) {

	}

	/**
	 * Byte 1 selects the action: 3, 5, 7 and 9 map directly, 16 uses byte 2 to pick between set
	 * (0) and get (anything else) of the color switch, and 17 sends RET_GET_IS_PRESETMOTOROS with
	 * isNew 1. Any other value leaves the intent without an action, and it is still passed to
	 * sendBroadcast. For case 16 the buffer needs at least three bytes.
	 */
	@Override
	public void vRetDefenceAreaName(String contactId, byte[] data) {
		BaseApplication.getLogger().e("contactid:" + contactId + "\tdata:" + UsefullUtill.bytesToHxString(data));

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.putExtra("iSrcID", contactId);
		intent.putExtra("data", data);
		switch (data[1]) {
		case 3:
			intent.setAction("com.calrezo.RET_GET_DEFENCE_AREA_NAME");
			break;

		case 5:
			intent.setAction("com.calrezo.RET_SET_DEFENCE_AREA_NAME");
			break;

		case 7:
			intent.setAction("com.calrezo.RET_SETTING_LIGHT_CONTROL");
			break;

		case 9:
			intent.setAction("com.calrezo.RET_GET_LIGHT_CONTROL_SETTING");
			break;

		case 16:
			intent.setAction(data[2] == 0 ? "com.calrezo.RET_SET_VIDEO_COLOR_SWITCH"
					: "com.calrezo.RET_GET_VIDEO_COLOR_SWITCH");
			break;

		case 17:
			intent.putExtra("isNew", 1);
			intent.setAction("com.calrezo.RET_GET_IS_PRESETMOTOROS");
			break;
		}
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The defence switch status callbacks and the alarm center notice here and below only log.
	 */
	@Override
	public void vRetDefenceSwitchStatus(int result) {
		BaseApplication.getLogger().e("result:" + result);
	}

	@Override
	public void vRetDefenceSwitchStatusResult(byte[] result) {
		BaseApplication.getLogger().e("result:" + UsefullUtill.bytesToHxString(result));
	}

	@Override
	public void vRetDeviceNotSupportAlarmCenter() {
		BaseApplication.getLogger().e("vRetDeviceNotSupportAlarmCenter");
	}

	/**
	 * Byte 1 equal to 1 or 107 is treated as a get reply, and any other value as a set reply. Both
	 * go out inside the app only, with the mapped id and the full data.
	 */
	@Override
	public void vRetFTPConfigInfo(String contactId, byte[] data) {
		BaseApplication.getLogger().e("contactid:" + contactId + "\tdata:" + UsefullUtill.bytesToHxString(data));

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.putExtra("iSrcID", contactId);
		intent.putExtra("data", data);
		if (data[1] == 1 || data[1] == 107) {
			intent.setAction("com.calrezo.RET_GET_FTP_CONFIG_INFO");
		} else {
			intent.setAction("com.calrezo.RET_SET_FTP_CONFIG_INFO");
		}
		sendAppBroadcast(intent);
	}

	/**
	 * Forwards the fisheye info bytes with the mapped id; unlike most handlers, the bytes are not
	 * logged.
	 */
	@Override
	public void vRetFishInfo(String contactId, byte[] data) {
		BaseApplication.getLogger().e("contactid:" + contactId);

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GETFISHINFO");
		intent.putExtra("iSrcID", contactId);
		intent.putExtra("data", data);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the focus/zoom result with the mapped id under RET_GET_FOCUS_ZOOM.
	 */
	@Override
	public void vRetFocusZoom(String deviceId, int result) {
		BaseApplication.getLogger().e("deviceId:" + deviceId + "\tresult:" + result);

		if(FList.getInstance().isContact(deviceId) == null)
		{
			deviceId = FList.getInstance().getIdfromIp(deviceId);
			BaseApplication.getLogger().e("contactId:" + deviceId);
		}

		Intent intent = new Intent();
		intent.putExtra("result", result);
		intent.putExtra("deviceId", deviceId);
		intent.setAction("com.calrezo.RET_GET_FOCUS_ZOOM");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Position query reply with result and value; the set reply below uses the same extras under
	 * RET_SET_FOCUS_ZOOM_POSITION.
	 */
	@Override
	public void vRetGetFocusZoom(String deviceId, int result, int value) {
		BaseApplication.getLogger().e("deviceId:" + deviceId + "\tresult:" + result + "\tvalue:" + value);

		if(FList.getInstance().isContact(deviceId) == null)
		{
			deviceId = FList.getInstance().getIdfromIp(deviceId);
			BaseApplication.getLogger().e("contactId:" + deviceId);
		}

		Intent intent = new Intent();
		intent.putExtra("deviceId", deviceId);
		intent.putExtra("result", result);
		intent.putExtra("value", value);
		intent.setAction("com.calrezo.RET_GET_FOCUS_ZOOM_POSITION");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetSetFocusZoom(String deviceId, int result, int value) {
		BaseApplication.getLogger().e("deviceId:" + deviceId + "\tresult:" + result + "\tvalue:" + value);

		if(FList.getInstance().isContact(deviceId) == null)
		{
			deviceId = FList.getInstance().getIdfromIp(deviceId);
			BaseApplication.getLogger().e("contactId:" + deviceId);
		}

		Intent intent = new Intent();
		intent.putExtra("deviceId", deviceId);
		intent.putExtra("result", result);
		intent.putExtra("value", value);
		intent.setAction("com.calrezo.RET_SET_FOCUS_ZOOM_POSITION");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void vRetGetHaveRecordDays(String contactId, byte[] data) {

	}

	/**
	 * The mapped int id only reaches the log; the state is sent without a device id.
	 */
	@Override
	public void vRetGetInfraredSwitch(int deviceId, int state) {
		BaseApplication.getLogger().e("deviceId:" + deviceId + "\tstate:" + state);

		//判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(deviceId + "") == null)
		{
			int contactId = UsefullUtill.stringToInt(FList.getInstance().getIdfromIp(deviceId + ""));
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_INFRARED_SWITCH");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Only logs night color support at debug level.
	 */
	@Override
	public void vRetGetNightColorSupport(String deviceId, int result) {
		BaseApplication.getLogger().d("deviceId:" + deviceId + "\tresult:" + result);
	}

	/**
	 * Forwards the NVR camera list with the mapped id and the reported number.
	 */
	@Override
	public void vRetGetNvrIpcList(String contactId, String[] data, int number) {
		BaseApplication.getLogger().e("contactId:" + contactId + "\tdata:" + UsefullUtill.stringsToString(data) + "\tnumber:" + number);

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_NVR_IPC_LIST");
		intent.putExtra("contactId", contactId);
		intent.putExtra("data", data);
		intent.putExtra("number", number);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void vRetGetObjectTracking(String contactId, int result) {

	}

	/**
	 * The PIR light control value goes under the key result with the action RET_SETPIRLIGHT.
	 */
	@Override
	public void vRetGetPIRLightControl(int value) {
		BaseApplication.getLogger().e("value:" + value);

		Intent intent = new Intent();
		intent.putExtra("result", value);
		intent.setAction("com.calrezo.RET_SETPIRLIGHT");
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The record settings callbacks from here on forward get replies under state, time or type and
	 * set replies under result.
	 */
	@Override
	public void vRetGetPreRecord(int state) {
		BaseApplication.getLogger().e("state:" + state);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_PRE_RECORD");
		intent.putExtra("state", state);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetGetRecordPlanTimeResult(String time) {
		BaseApplication.getLogger().e("time:" + time);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_RECORD_PLAN_TIME");
		intent.putExtra("time", time);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetGetRecordTimeResult(int time) {
		BaseApplication.getLogger().e("time:" + time);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_RECORD_TIME");
		intent.putExtra("time", time);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetGetRecordTypeResult(int type) {
		BaseApplication.getLogger().e("type:" + type);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_GET_RECORD_TYPE");
		intent.putExtra("type", type);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Only logs the login status.
	 */
	@Override
	public void vRetLoginAnother(int loginStatus) {
		BaseApplication.getLogger().e("LoginStatus:" + loginStatus);
	}

	/**
	 * Only logs the NPC settings arrays in hex.
	 */
	@Override
	public void vRetNPCSettings(int iSrcID, int iCount, int[] iSettingID, int[] iValue) {
		BaseApplication.getLogger().i("iSrcID:" + iSrcID + "\tiCount:" + iCount + "\tiSettingID:" + UsefullUtill.intsToHxString(iSettingID) + "\tiValue:" + UsefullUtill.intsToHxString(iValue));
	}

	/**
	 * Sends the visitor password inside the app only.
	 */
	@Override
	public void vRetNPCVistorPwd(int pwd) {
		BaseApplication.getLogger().e("vRetNPCVistorPwd");

		Intent intent = new Intent();
		intent.putExtra("visitorpwd", pwd);
		intent.setAction("com.calrezo.RET_GET_VISTOR_PASSWORD");
		sendAppBroadcast(intent);
	}

	/**
	 * Both light setting callbacks here and below have empty bodies.
	 */
	@Override
	public void vRetRedBlueAlarmLightSetting(String contactId, int result) {

	}

	@Override
	public void vRetRetGarageLightStatus(String contactId, byte[] data) {

	}

	/**
	 * Forwards the device password set result.
	 */
	@Override
	public void vRetSetDevicePasswordResult(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_DEVICE_PASSWORD");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The int-only overload broadcasts RET_SET_GPIO. The String overload below only logs.
	 */
	@Override
	public void vRetSetGPIO(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_GPIO");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetSetGPIO(String contactId, int result) {
		BaseApplication.getLogger().e("contactid:" + contactId + "\tresult:" + result);
	}

	/**
	 * Only logs the infrared switch set result.
	 */
	@Override
	public void vRetSetInfraredSwitch(int result) {
		BaseApplication.getLogger().e("result:" + result);
	}

	/**
	 * Forwards the initial password set result.
	 */
	@Override
	public void vRetSetInitPasswordResult(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_INIT_PASSWORD");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * The mapped int id only reaches the log; the broadcast carries just the result.
	 */
	@Override
	public void vRetSetMotionResult(int deviceId, int result) {
		BaseApplication.getLogger().e("deviceId:" + deviceId + " result:" + result);

		//判断是否是从IP来的，如果是，转为ID
		if(FList.getInstance().isContact(deviceId + "") == null)
		{
			int contactId = UsefullUtill.stringToInt(FList.getInstance().getIdfromIp(deviceId + ""));
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_MOTION");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void vRetSetObjectTracking(String contactId, int result) {

	}

	@Override
	public void vRetSetRecordPlanTimeResult(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_RECORD_PLAN_TIME");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetSetRecordTimeResult(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_RECORD_TIME");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetSetRecordTypeResult(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_RECORD_TYPE");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	@Override
	public void vRetSetRedBlueAlarmLight(String contactId, int result) {

	}

	/**
	 * The set result goes out under the key state with the mapped id, under
	 * RET_SET_REMOTE_DEFENCE. This is a different action from the RET_GET_REMOTE_DEFENCE used for
	 * stored states.
	 */
	@Override
	public void vRetSetRemoteDefenceResult(String contactId, int result) {
		BaseApplication.getLogger().e("contactId:" + contactId + "\tresult:" + result);

		if(FList.getInstance().isContact(contactId) == null)
		{
			contactId = FList.getInstance().getIdfromIp(contactId);
			BaseApplication.getLogger().e("contactId:" + contactId);
		}

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_REMOTE_DEFENCE");
		intent.putExtra("state", result);
		intent.putExtra("contactId", contactId);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the sensor switch set result.
	 */
	@Override
	public void vRetSetSensorSwitchs(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_SENSOR_SWITCH");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Forwards the visitor device password set result.
	 */
	@Override
	public void vRetSetVisitorDevicePassword(int result) {
		BaseApplication.getLogger().e("result:" + result);

		Intent intent = new Intent();
		intent.setAction("com.calrezo.RET_SET_VISITOR_DEVICE_PASSWORD");
		intent.putExtra("result", result);
		BaseApplication.getMyApplication().sendBroadcast(intent);
	}

	/**
	 * Empty body.
	 */
	@Override
	public void vRetSetWhiteAlarmLight(String contactId, int result) {

	}

	/**
	 * Only logs system notifications at info level, with the payload in hex.
	 */
	@Override
	public void vRetSystemMsgNotify(long msgId, int msgType, byte[] msg, int msgSize) {
		BaseApplication.getLogger().i("msgId:" + msgId + "\tmsgType:" + msgType + "\tmsg:" + UsefullUtill.bytesToHxString(msg) + "\tmsgSize:" + msgSize);
	}

}
