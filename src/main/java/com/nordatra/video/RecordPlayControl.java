/*
 * Drives device login, recording search and playback control through a videoconnect instance.
 * Login and search are handed to ThreadPoolService.instance() and report back only through the
 * registered loginRecordListener and searchRecordListener, so set the listeners before calling
 * AplConnect or AsearchRecord. A search fills the shared list of start/end maps, which the search
 * callback receives and getTimeInfoList returns. Pause, resume, seek and stop run in the caller
 * and turn the native result into a boolean, where 0 means success.
 */
package com.nordatra.video;

import android.content.Context;
import android.util.Log;

import com.nordatra.eseenet.model.FileRecord;
import com.nordatra.eseenet.model.RecordFileInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPlayControl {

	private static final boolean DEBUG = true;
	private videoconnect mConnect;
	private int mSearchHandler;
	private int mPlaybackHandler;
	private long HOUR = 8;
	private long TIME_OFF_SET = 0L;
	private long mPlayBeginTime;
	private long mPlayEndTime;
	/**
	 * Holds one map per found record, with "startTime" and "endTime" stored as decimal strings. It
	 * is cleared only when a search reports at least one file, so a failed or empty search leaves
	 * the previous contents in place.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	private loginRecordListener mLoginRecordListener;
	private searchRecordListener mSearchRecordListener;
	private static RecordPlayControl sharedInstance;
	private RecordVideoRenderer renderer;
	private Context mContext;
	private static final long HOUR_PER_MINITUES = 60;
	private static final long MINITUES_PER_HOUR = 60;

	public RecordPlayControl(Context context, videoconnect connect, RecordVideoRenderer renderer) {
		mContext = context;
		mConnect = connect;
		this.renderer = renderer;
	}

	/**
	 * 设备登陆
	 * 
	 * @param deviceidOrIp
	 * @param p2pHandler
	 * @param user
	 * @param pwd
	 * @param verify
	 * @param port
	 */
	private void plConnect(String deviceidOrIp, int p2pHandler, String user,
			String pwd, String verify, final int port) {

		boolean isIP;
		// Any dot marks the string as an IP address, and every other string is treated as a device
		// ID.
		isIP = deviceidOrIp.contains(".");
		Log.d("Testplay", "isIP:" + isIP);
		int msg;
		// 确定登陆方式 并登陆设备
		if (isIP) {	
			Log.d("TestPlay", "用户使用ip登陆");
			msg = mConnect.connectdevice3(p2pHandler, null, deviceidOrIp,
					port);
		} else {
			// With a verify code, the device is reached by connectEseeDevice2 and that result is
			// reported at once, without the user and password login below.
			if (verify.length() != 0) {
				msg = mConnect.connectEseeDevice2(p2pHandler, deviceidOrIp,
						verify);
				if (mLoginRecordListener != null) {
					mLoginRecordListener.onLogin(p2pHandler, msg);
				}
				return;
			} else {
				// A device ID without a verify code goes in the second argument with 1 as the last
				// argument, whereas the IP path passes the caller's port.
				msg = mConnect.connectdevice3(p2pHandler, deviceidOrIp, null, 1);
			}
		}

		// 判断是否连上设备
		if (msg == 0) {
			msg = mConnect.loginDevice(user, pwd, p2pHandler);
		}
		if (mLoginRecordListener != null) {
			mLoginRecordListener.onLogin(p2pHandler, msg);
		}
	}

	/**
	 * 搜索录像列表
	 * 
	 * @param p2pHandler
	 * @param channel
	 * @param channelLength
	 * @param beginTime
	 * @param endTime
	 * @param videoType
	 * @return
	 */
	private boolean searchRecord(int p2pHandler, char[] channel,
			int channelLength, long beginTime, long endTime, int videoType) {
		boolean isFind = false;

		int msg = 0;
		Calendar calendar = Calendar.getInstance();
		// ZONE_OFFSET and DST_OFFSET are in milliseconds, so dividing by 1000 gives seconds. At
		// UTC+8 with no daylight saving, 28,800,000 / 1000 adds 28800 to both bounds.
		long offset = (long) (calendar.get(Calendar.ZONE_OFFSET) / 1000)
				+ calendar.get(Calendar.DST_OFFSET) / 1000;
		//设置录像开始时间和结束时间和夏令时时间
		beginTime = beginTime + offset;
		endTime = endTime + offset;
		mSearchHandler = mConnect.findFileTaskStart(p2pHandler, channel,
				channelLength, beginTime, endTime, videoType);
		// A handle of 0 means the search task did not start. isFind stays false and no close is
		// attempted.
		if (mSearchHandler == 0) {
			if (DEBUG) {
				Log.d("RecordPlayControl", "searchRecord faile");
			}
		} else {
			if (DEBUG) {
				Log.d("RecordPlayControl", "searchRecord success:"
						+ mSearchHandler);
			}

			// The total file count sizes the records array, and the loop pulls batches until that
			// many have been counted.
			msg = mConnect.findFileCount(mSearchHandler);
			Log.d("playback", "msg" + msg);
			if (msg > 0) {
				FileRecord[] records = new FileRecord[msg];
				int counter = 0;
				int index = 0;
				int recCount = 0;
				list.clear();
				//根据上一步获得的录像数量去获得具体的录像列表
				//若一次未获取完，则循环获取
				while (counter < msg) {
					RecordFileInfo fileInfo = (RecordFileInfo) mConnect
							.findFileNext(mSearchHandler);
					Log.d("JIN", "有没有跳过来了");
					recCount = fileInfo.getRecordCount();
					counter += recCount;
					// Trims the last batch so no more than msg records are stored. With msg 5 and
					// batches of 3 and 4, counter reaches 7, so recCount becomes 4 + (5 - 7) = 2.
					if (msg - counter < 0) {
						recCount += (msg - counter);
					}
					Log.d("recCount", "recCount:" + recCount + "counter:"
							+ counter);
					if (recCount > 0) {
						Object[] objects = fileInfo.getFileRecords();
						for (int i = 0; i < recCount; i++) {
							int tem = index;
							records[index] = (FileRecord) objects[i];
							index++;
							Log.d("Playback", index + ";"
									+ records[tem].toString());
							
							Map<String, String> infoMap = new HashMap<String, String>();
							long start = records[tem].getStartTime();
							long end = records[tem].getEndTime();
							infoMap.put("startTime", String.valueOf(start));
							infoMap.put("endTime", String.valueOf(end));							
							// Inserting at index 0 reverses arrival order, so list.get(0) holds
							// the last record received.
							list.add(0, infoMap);

						}
					}
				}
				isFind = true;
			} else {
				if (DEBUG) {
					Log.d("Testplay", "没有录像记录");
				}
			}
		}
		// 关闭搜索任务
		if (mSearchHandler != 0) {			
			mConnect.findFileTaskClose(mSearchHandler);
		}
		return isFind;
	}

	/**
	 * 设备登陆
	 * 
	 * @param deviceidOrIp
	 * @param p2pHandler
	 * @param user
	 * @param pwd
	 * @param verify
	 * @param port
	 */
	public void AplConnect(final String deviceidOrIp, final int p2pHandler,
			final String user, final String pwd, final String verify,
			final int port) {
		ThreadPoolService.instance().sumbit(new Runnable() {
			@Override
			public void run() {
				plConnect(deviceidOrIp, p2pHandler, user, pwd, verify, port);
			}
		});
	}

	/**
	 * P2p搜索回放录像
	 * 
	 * @param P2pHandler
	 * @param channel
	 * @param count
	 * @param start
	 * @param end
	 * @param videoType
	 */
	public void AsearchRecord(final int P2pHandler, final char[] channel,
			final int count, final long start, final long end, final int videoType) {
		ThreadPoolService.instance().sumbit(new Runnable() {
			@Override
			public void run() {
				boolean isFind = false;
				isFind = searchRecord(P2pHandler, channel, count, start, end,videoType);
				if (mSearchRecordListener != null) {
					if (isFind) {
						//获取最新和最老的录像时间
						mPlayBeginTime = Long.valueOf(list.get(0).get(
								"startTime"));
						mPlayEndTime = Long.valueOf(list.get(list.size() - 1)
								.get("endTime"));
					}

					// The callback receives the live list object, the same one getTimeInfoList
					// returns, and it is called from inside the submitted task.
					mSearchRecordListener.onSearchRecordListener(isFind,
							mPlayBeginTime, mPlayEndTime, mSearchHandler, list);
				}

			}
		});
	}
	
	public List<Map<String, String>> getTimeInfoList(){
		return list;
	}

	public boolean pausePlayback(int p2pHandler) {
		return mConnect.playbackPause(p2pHandler) == 0;
	}

	public boolean resumePlayback(int p2pHandler) {
		return mConnect.playbackContinue(p2pHandler) == 0;
	}
	
	public boolean seekPlayback(int p2pHandler,long startTime,long endTime,int videoType){
	    return mConnect.playbackSeek(p2pHandler, startTime, endTime, videoType) == 0;
	}

	public void setOnLoginListener(loginRecordListener loginListener) {
		mLoginRecordListener = loginListener;
	}

	public void setOnSearchRecordListener(
			searchRecordListener searchRecordListener) {
		mSearchRecordListener = searchRecordListener;
	}
	
	public int startPlayback(int p2pHandler, char[] channel, long start,
			long end, int videoType) {
		// The channel count is fixed at 1, so only channel[0] is used. A return of 0 means the
		// start failed, and that 0 is still stored in mPlaybackHandler.
		mPlaybackHandler = mConnect.playbackStart(p2pHandler, channel, 1, start,
				end, videoType);
		if (mPlaybackHandler == 0) {
			Log.d("Playback", "startplay faile");
		} else {
			Log.d("Playback", "startplay success:" + mPlaybackHandler);
		}
		return mPlaybackHandler;
	}

	// 停止回放
	public boolean stopPlayback(int p2pHandler) {
		return mConnect.playbackStop(p2pHandler) == 0;

	}

	public interface loginRecordListener {

		public void onLogin(int p2pHandler, int loginMsg);
	}

	public interface searchRecordListener {
		public void onSearchRecordListener(boolean isFind, long startTime,
				long endTime, int searchHandler, List<Map<String, String>> list);
	}

}
