/*
 * Plays short sounds with Android MediaPlayer and drives the device vibrator, all through one
 * shared instance. Three player fields are kept apart: music for any raw resource, msgPlayer for
 * message and alarm tones, and player, which stop() only releases. Each play method creates a
 * player from the application context, starts it, and frees it in its completion listener, so the
 * field returns to null once its sound ends. Vibration runs on background threads, either as one
 * delayed pulse or as a loop that stopVibrate() ends by clearing isVibrate.
 */
package com.calrezo.baselibrary.manage;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.greendao.SettingTool;

/**
 * Describe:多首铃声单例管理类
 */
public class MusicManger {
	private static MusicManger manager;
	private Vibrator vibrator;
	private MediaPlayer player;
	private MediaPlayer msgPlayer;
	/**
	 * Volatile so the looping vibration thread sees stopVibrate() clear it; it also stops
	 * Vibrate() from starting a second loop.
	 */
	private volatile boolean isVibrate=false;
	private MusicManger(){
		
	}
	private  MediaPlayer  music=null;
	public static MusicManger getInstance(){
		synchronized (MusicManger.class) {
			if (manager == null) {
				synchronized (MusicManger.class) {
					if (manager == null) {
						manager = new MusicManger();
					}
				}
			}
			return manager;
		}
	}
	/**
	 * Any sound still held in music is released first, so a new call cuts off the previous one and
	 * only one such sound plays at a time.
	 */
	public void PlayMusic(int REsID){
		try {
			if(music!=null){
				music.release();
				music=null;
			}
			// MediaPlayer.create returns null when the resource cannot be prepared; start() then
			// throws and the catch block runs with music still null.
			music= MediaPlayer.create(BaseApplication.getMyApplication(), REsID);
			music.start();
			music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					// The listener checks before clearing, so a player that finishes after being
					// replaced does not null out the newer one.
					if(music==mp){
						music=null;
					}
				}
			});
		} catch (Exception e) {
			if(music!=null){
				music.stop();
				music.release();
				music=null;
			}   
		}
	}

	public void playAlarmMusic(){
	}

	/**
	 *来电铃声
	 */
	public void playCommingMusic(){
	}
	/**消息铃声
	 * @param msgType
	 */
	public void playMsgMusic(int msgType) {
		// A tone already playing wins, and this request is dropped instead of restarting it.
		if(msgPlayer != null){
			return;
		}
		try {
			// 类型1和5为报警铃声
			if(msgType == 1 || msgType == 5){
				msgPlayer = MediaPlayer.create(BaseApplication.getMyApplication(), R.raw.alarm);
			}else{
				msgPlayer = MediaPlayer.create(BaseApplication.getMyApplication(), R.raw.message);
			}
			msgPlayer.start();
			msgPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer arg0) {
					msgPlayer.release();
					msgPlayer = null;
				}
			});
		} catch (Exception e) {
			Log.d("my","msg music error!");
			if(msgPlayer !=null){
				msgPlayer.stop();
				msgPlayer.release();
				msgPlayer = null;
			}   
		}
	}
	/**消息铃声
	 * @param str
	 */
	public void playMsgMusic(String str) {
		if(msgPlayer != null){
			return;
		}
		// Sounds play only when the stored "setting_voice" value is "on", and a missing value
		// counts as "on"; the int overload above does not check this setting.
		if(!"on".equals(SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_voice", "on"))){
			return;
		}
		try {
			// Names not matched here fall back to the message tone.
			if(str.equals("alarm.mp3")){
				msgPlayer = MediaPlayer.create(BaseApplication.getMyApplication(), R.raw.alarm);
			}else if(str.equals("alarm_119.mp3")){
				msgPlayer = MediaPlayer.create(BaseApplication.getMyApplication(), R.raw.alarm_119);
			}else if(str.equals("alarm_od.mp3")){
				msgPlayer = MediaPlayer.create(BaseApplication.getMyApplication(), R.raw.alarm_od);
			}
			else{
				msgPlayer = MediaPlayer.create(BaseApplication.getMyApplication(), R.raw.message);
			}
			msgPlayer.start();
			msgPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer arg0) {
					msgPlayer.release();
					msgPlayer = null;
				}
			});
		} catch (Exception e) {
			Log.d("my","msg music error!");
			if(msgPlayer !=null){
				msgPlayer.stop();
				msgPlayer.release();
				msgPlayer = null;
			}   
		}
	}
	/**
	 *按钮震动反馈
	 */
	public void starBtnMusic(Context ctx){
		// Only an explicit "off" disables feedback; any other stored value, or none, lets it
		// vibrate.
		if("off".equals(SettingTool.getInstance(ctx).getSettingValue("setting_vibration", "on"))){
			return;
		}
		new Thread(){
			@Override
			public void run() {
				try {
					// The 300 ms pulse starts about 500 ms after the call, off the calling thread.
					sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// 获取到震动服务
				if(vibrator==null){
					vibrator = (Vibrator) BaseApplication.getMyApplication().getSystemService(Context.VIBRATOR_SERVICE);
				}
				// 开始震动 参数是震动时间。单位是毫秒
				vibrator.vibrate(300);
			};
		}.start();
	}

	/**
	 * 震动
	 */
	public synchronized void Vibrate(){
		// Checked under the method lock, so two concurrent calls cannot both start a loop.
		if(isVibrate==true){
			return;
		}
		isVibrate=true;
		new Thread(){
			@Override
			public void run() {
				// Each cycle starts a 400 ms pulse and sleeps 1000 ms, so stopVibrate() takes
				// effect at the next check, up to about a second later.
				while (isVibrate) {
				// 获取到震动服务
				if(vibrator==null){
					vibrator = (Vibrator) BaseApplication.getMyApplication().getSystemService(Context.VIBRATOR_SERVICE);
				}
				// 开始震动 参数是震动时间。单位是毫秒
				vibrator.vibrate(400);
				
					try {
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
		}.start();
		
	}
	/**
	 * 停止循环震动
	 */
	public void stopVibrate(){
		isVibrate=false;
	}
	
	/**
	 * 停止播放
	 */
	public void stop(){
		// Releases player and music only; message tones and looping vibration have their own stop
		// methods.
		if(player!=null){
			player.stop();
			player.release();
			player=null;
		}
		if(music!=null){
			music.stop();
			music.release();
			music=null;
		}
	}
	public void stopMsgMusic(){
		if(msgPlayer != null){
			try {
				msgPlayer.stop();
				msgPlayer.release();
				msgPlayer = null;
			} catch (Exception e) {
					// The field is cleared even when stop or release throws, so later message
					// tones are not blocked by the early return in playMsgMusic.
					msgPlayer = null;
			}
		}
	}
}
