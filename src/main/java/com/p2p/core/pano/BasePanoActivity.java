/*
 * Activity base that hosts a panorama PanoView inside a PanoParentRelativelayout supplied by a
 * subclass, wired to the shared MediaPlayer. initPano creates the view, attaches parent touch
 * handling and mutes audio. When the PanoView reports ready, panoReady queries the device and
 * subtype, picks a show mode and binds the current video frame. Starting playback and fixing
 * orientation are left to subclasses such as BasePanoPlayBackActivity. Parent taps reach
 * onParentClick and link-view toggles reach LinkViewStateChange unless setParentTouchListner
 * replaces the listener.
 */
package com.p2p.core.pano;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gwell.pano.PanoListener;
import com.gwell.pano.PanoView;
import com.p2p.core.BaseP2PviewActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.utils.MyUtils;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public abstract class BasePanoActivity extends BaseP2PviewActivity {
	private PanoView panoView;
	private int SubType = 33;
	private final float xDeviation = 0.005F, yDeviation = 0.005F, ratioDeviation = 0.015F;
	private static final String TAG="BasePanoActivity";
	@Override
	protected void onCaptureScreenResult(boolean isSuccess, int errorCode) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}


	@Override
	public void onDestroy(){
		super.onDestroy();
	}


	/**
	 * panoView stays null until this runs, so it must come before setCutRatio, setShowMode,
	 * changeUnityAuto or panoReady. If initParent returns null, a NullPointerException stops the
	 * method before anything is added.
	 */
	public void initPano(){
		Log.e(TAG, "------------initPano-------------");
		panoView = new PanoView(this);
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
		// Stored even if no parent exists yet, so a later initPano attaches this listener instead
		// of the default.
		parentOnclickListner = listner;
		if(Parent !=null){
			Parent.setPanoParentRelativeListner(listner);
		}
	}

	public abstract<T extends PanoParentRelativelayout> T initParent();

	public abstract ViewGroup initRelativeLayout();
	private PanoParentRelativelayout Parent;

	public abstract void onParentClick(View view);

	/**
	 * Default parent listener; once setParentTouchListner replaces it, onParentClick and
	 * LinkViewStateChange are no longer called.
	 */
	private PanoParentRelativelayout.PanoParentRelativeListner parentOnclickListner = new PanoParentRelativelayout.PanoParentRelativeListner() {
		@Override
		public void onSingleTapUp(View parent,MotionEvent event) {
			BasePanoActivity.this.onParentClick(parent);
		}

		@Override
		public void onLinkViewStateChange(boolean show) {
			LinkViewStateChange(show);
		}
	};

	public void LinkViewStateChange(boolean show) {

	}

	@Override
	protected void onGoBack() {

	}

	@Override
	protected void onGoFront() {

	}

	@Override
	protected void onExit() {

	}
	@Override
	protected int onPreFinshByLoginAnother() {
		return 0;
	}

	public abstract int getSubType();


	public void setCutRatio(float cutRatio) {
		setCutRatio(0.5f, 0.5f, (cutRatio > 1 || cutRatio < 0) ? 1 : cutRatio);
	}

	// Out-of-range values fall back to a centred, uncut view
	public void setCutRatio(float xRatio, float yRatio, float cutRatio) {
		// 1.5 becomes 1 and then 0.985 after the deviation; a negative x becomes 0.5 and is sent
		// as 0.495.
		cutRatio = (cutRatio > 1 || cutRatio < 0) ? 1 : cutRatio;
		xRatio = (xRatio > 1 || xRatio < 0) ? 0.5f : xRatio;
		yRatio = (yRatio > 1 || yRatio < 0) ? 0.5f : yRatio;
		panoView.setCutParam(xRatio - xDeviation, yRatio - yDeviation,
				cutRatio - ratioDeviation);
	}

	public void setDefaultPanoMode(int subType) {
		if (MyUtils.is180Pano(subType)) {
			panoView.setShowMode(6);
		} else {
			// For subtypes that are not 180, the playback subclass gets mode 1 and every other
			// subclass gets mode 5.
			if(this instanceof BasePanoPlayBackActivity){
				panoView.setShowMode(1);
			}else {
				panoView.setShowMode(5);
			}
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
	 * Only binds the frame here; BasePanoPlayBackActivity adds the playback start and the
	 * orientation lock.
	 */
	public void panoReady(){
		callDevice();
		SubType = getSubType();
		setDefaultPanoMode(SubType);
		long frameId = MediaPlayer.GetVideoFrameId();
		panoView.setVideoFrame(frameId);
	}


	public void setMute(boolean enable){
		try {
			Log.d("MediaPlayer","-------------open---------------:"+enable);
			// An IOException is printed and swallowed, so a failed mute change is silent to
			// callers.
			MediaPlayer.getInstance()._SetMute(enable);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setScreenOritation(int Oritation){
		setRequestedOrientation(Oritation);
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
			// With a 720 by 1280 parent: (1280 - 720 - 120) / 2 = 220. The result is 0 when there
			// is no parent or the parent is not taller than wide.
			if(WH>WW)
				blackH =(WH - WW - 120)/2;
		}
		return blackH;
	}
}
