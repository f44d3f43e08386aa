/*
 * Playback activity on top of BasePanoActivity. Its control methods send raw command numbers to
 * MediaPlayer.iRecFilePlayingControl, matching the constants in BasePlayBackFragment, and
 * panoReady also starts playback and locks landscape once the pano view is ready.
 */
package com.p2p.core.pano;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;

import com.p2p.core.MediaPlayer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public abstract class BasePanoPlayBackActivity extends BasePanoActivity {
	private static final String TAG = "BasePanoPlayBackAct";

	public int SetNoneState(){
		return MediaPlayer.iRecFilePlayingControl(0,0,"none".getBytes());
	}

	public void startPlayBack(){
		// The native result is discarded, so callers cannot tell whether the command took effect.
		MediaPlayer.iRecFilePlayingControl(3,0,"test".getBytes());
	}
	public void pausePlayBack(){
		MediaPlayer.iRecFilePlayingControl(2,0,"test".getBytes());
	}

	public int fastPlay(int index){
		return MediaPlayer.iRecFilePlayingControl(8,index,"fast".getBytes());
	}

	public int fastPlayCancel(int index){
		return MediaPlayer.iRecFilePlayingControl(9,index,"fast".getBytes());
	}

	public void jump(int index){
		MediaPlayer.iRecFilePlayingControl(4,index,"test".getBytes());
	}

	public boolean next(String eventTime,int index){
		int flag =MediaPlayer.iRecFilePlayingControl(5,index,eventTime.getBytes());
		// Success here means any result other than 0, while BasePlayBackFragment treats only -1 as
		// failure.
		return  flag != 0;
	}

	public boolean previous(String eventTime,int index){
		int flag = MediaPlayer.iRecFilePlayingControl(6,index,eventTime.getBytes());
		return  flag != 0;
	}

	@Override
	public void initPano(){
		super.initPano();
	}


	@Override
	public void panoReady(){
		super.panoReady();
		startPlay();
		setScreenOritation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
