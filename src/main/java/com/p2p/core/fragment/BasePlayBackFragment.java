/*
 * Base fragment for playback screens. It drives recorded-file playback through
 * MediaPlayer.iRecFilePlayingControl and can host a panorama view. Each control method sends one
 * command code from the constants below, plus an index and a byte payload, and counts any result
 * other than -1 as success. initPano builds the PanoView inside the parent layout that a subclass
 * supplies. When the PanoView reports ready, panoReady queries the device and subtype, picks a
 * show mode, binds the current video frame, starts playback and locks portrait. Video-view touches
 * go through GestureListener and parent touches through parentOnclickListner.
 */
package com.p2p.core.fragment;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gwell.pano.PanoListener;
import com.gwell.pano.PanoView;
import com.p2p.core.GestureDetector;
import com.p2p.core.MediaPlayer;
import com.p2p.core.pano.PanoParentRelativelayout;
import com.p2p.core.utils.MyUtils;

import java.io.IOException;

public abstract class BasePlayBackFragment extends BaseP2PViewFragment {
	/**
	 * Command codes for the first argument of iRecFilePlayingControl; each playback method below
	 * sends one of them.
	 */
	public static final int NONE = 0, PAUSE = 2, START = 3, JUMP = 4, NEXT = 5, PREVIOUS = 6, NAMEPLAY = 7, FASTPLAY = 8, FASTPLAY_CANCEL = 9;

	private PanoView panoView;
	private boolean isFullScreen = true;
	/**
	 * Cached by panoReady from getSubType and holds 33 until then.
	 */
	private int SubType = 33;

	/**
	 * Offsets subtracted from every value that setCutRatio passes to the PanoView.
	 */
	private final float xDeviation = 0.005F, yDeviation = 0.005F, ratioDeviation = 0.015F;

	/**
	 * Returns the native result unchanged, while the other control methods fold it into a boolean.
	 */
	public int SetNoneState(){
		return MediaPlayer.iRecFilePlayingControl(NONE,0,"none".getBytes());
	}

	public boolean startPlayBack(){
		int flag = MediaPlayer.iRecFilePlayingControl(START,0,"test".getBytes());
		return  flag != -1;
	}
	public boolean pausePlayBack(){
		int flag = MediaPlayer.iRecFilePlayingControl(PAUSE,0,"test".getBytes());
		return  flag != -1;
	}

	public boolean fastPlay(int index){
		int flag = MediaPlayer.iRecFilePlayingControl(FASTPLAY,index,"fast".getBytes());
		return flag != -1;
	}

	public boolean fastPlayCancel(int index){
		int flag = MediaPlayer.iRecFilePlayingControl(FASTPLAY_CANCEL,index,"fast".getBytes());
		return flag != -1;
	}

	public boolean jump(int index){
		int flag =  MediaPlayer.iRecFilePlayingControl(JUMP,index,"test".getBytes());

		return  flag != -1;
	}

	/**
	 * eventTime is sent as the payload, encoded by getBytes with the platform default charset;
	 * true unless the native call returns -1.
	 */
	public boolean next(String eventTime,int index){
		int flag =MediaPlayer.iRecFilePlayingControl(NEXT,index,eventTime.getBytes());
		return  flag != -1;
	}

	public boolean previous(String eventTime,int index){
		int flag = MediaPlayer.iRecFilePlayingControl(PREVIOUS,index,eventTime.getBytes());
		return  flag != -1;
	}


	/**
	 * An IOException from the player is printed and swallowed, so callers get no sign that muting
	 * failed.
	 */
	public void setMute(boolean enable){
		try {
			MediaPlayer.getInstance()._SetMute(enable);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setScreenOritation(int Oritation){
		getActivity().setRequestedOrientation(Oritation);
	}

	protected abstract void onP2PViewSingleTap();

	@Override
	protected void onAvBytesPerSec(int avBytePerSec) {}


	/**
	 * After the view is built with this fragment's gesture handling, a panorama view is switched
	 * to full screen at once.
	 */
	public void initP2PView(int videoQuality, int monitorMode) {
		initP2PView(videoQuality, monitorMode, new GestureListener());
		if (pView!=null&&pView.isPanorama()) {
			pView.fullScreen();
		}
	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (!isFullScreen) {
				isFullScreen = true;
				pView.fullScreen();
			}
			// Subclasses react to every double tap through DoubleTap, which runs after the
			// full-screen check.
			DoubleTap();
			return super.onDoubleTap(e);
		}

		@Override
		public void onLongPress(MotionEvent e) {
			try {
				// Long press and fling go to the native player with different gesture codes: long
				// press sends the touch point, and fling sends the two velocities.
				MediaPlayer.getInstance()._OnGesture(3, 1, e.getX(), e.getY());
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			try {
				MediaPlayer.getInstance()._OnGesture(2, 1, velocityX, velocityY);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// A confirmed single tap fires only when no second tap follows, so it does not overlap
			// the double-tap handling.
			onP2PViewSingleTap();
			return super.onSingleTapConfirmed(e);
		}


		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return super.onSingleTapUp(e);
		}
	}
	public void DoubleTap(){}

	public abstract void captureHeader();


	/**
	 * panoView stays null until this runs, so it must come before any method that uses panoView.
	 * The parent must exist before the stored parent listener is attached and the PanoView added,
	 * and audio starts muted.
	 */
	public void initPano(){
		panoView = new PanoView(getContext());
		PanoParentRelativelayout relativelayout = initParent();
		if(relativelayout == null){
			throw new NullPointerException("initParent must not return null");
		}
		Parent = relativelayout;
		Parent.setPanoParentRelativeListner(parentOnclickListner);
		Parent.addView(panoView);
		panoView.setPanoListener(panoListener);
		setMute(true);
	}

	public <E extends PanoParentRelativelayout.PanoParentRelativeListner> void setParentTouchListner(E listner){
		// Stored even before initPano runs, so initPano attaches it to the parent it creates.
		parentOnclickListner = listner;
		if(Parent !=null){
			Parent.setPanoParentRelativeListner(listner);
		}
	}

	public abstract<T extends PanoParentRelativelayout> T initParent();

	public abstract ViewGroup initRelativeLayout();
	private PanoParentRelativelayout Parent;

	public abstract void onParentClick(View view);

	private PanoParentRelativelayout.PanoParentRelativeListner parentOnclickListner = new PanoParentRelativelayout.PanoParentRelativeListner() {
		@Override
		public void onSingleTapUp(View parent,MotionEvent event) {
			BasePlayBackFragment.this.onParentClick(parent);
		}

		@Override
		public void onLinkViewStateChange(boolean show) {
			LinkViewStateChange(show);
		}
	};

	public void LinkViewStateChange(boolean show) {

	}

	public abstract int getSubType();

	public void setCutRatio(float cutRatio) {
		setCutRatio(0.5f, 0.5f, (cutRatio > 1 || cutRatio < 0) ? 1 : cutRatio);
	}

	// Out-of-range values fall back to a centred, uncut view
	public void setCutRatio(float xRatio, float yRatio, float cutRatio) {
		// Each value is checked on its own and then shifted by its deviation; (0.5, 0.5, 1.5)
		// reaches the PanoView as (0.495, 0.495, 0.985).
		cutRatio = (cutRatio > 1 || cutRatio < 0) ? 1 : cutRatio;
		xRatio = (xRatio > 1 || xRatio < 0) ? 0.5f : xRatio;
		yRatio = (yRatio > 1 || yRatio < 0) ? 0.5f : yRatio;
		panoView.setCutParam(xRatio - xDeviation, yRatio - yDeviation,
				cutRatio - ratioDeviation);
	}

	public void setDefaultPanoMode(int subType) {
		// Subtypes accepted by MyUtils.is180Pano get mode 6 and all others get mode 1.
		if (MyUtils.is180Pano(subType)) {
			panoView.setShowMode(6);
		} else {
			panoView.setShowMode(1);
		}
	}

	public abstract void callDevice();

	public void changeUnityAuto(boolean isAuto) {
		panoView.setWideAngleAuto(isAuto);
	}

	private PanoListener panoListener = new PanoListener() {
		@Override
		public void onPanoReady() {
			panoReady();
		}

		@Override
		public void onImageLoaded(final int width, final String file) {
		}

		@Override
		public void onImageSaved(final int width, final String file) {
		}

		@Override
		public void onFrameReady() {
		}
	};

	/**
	 * Runs from the PanoView ready callback. callDevice and getSubType come first so the show mode
	 * fits the device before the frame is bound and playback starts.
	 */
	public void panoReady(){
		callDevice();
		SubType = getSubType();
		setDefaultPanoMode(SubType);
		long frameId = MediaPlayer.GetVideoFrameId();
		panoView.setVideoFrame(frameId);
		startPlay();
		setScreenOritation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void saveImage(String url) {
		MediaPlayer.ScreenShot(url);
	}
	public void setShowMode(int showMode){
		panoView.setShowMode(showMode);
	}
	public int getBlackHigh(){
		int blackH = 0;
		if(Parent != null){
			int WW = Parent.getMeasuredWidth(),WH = Parent.getMeasuredHeight();
			// Half of the height left after taking away the width and 120 more pixels; 1080 by
			// 1920 gives (1920 - 1080 - 120) / 2 = 360. The result is 0 before initPano, before
			// layout, or when the parent is not taller than wide, and negative when the height
			// exceeds the width by less than 120.
			if(WH>WW)
			blackH =(WH - WW - 120)/2;
		}
		return blackH;
	}

}
