/*
 * An abstract Android activity that turns touches on the video view into camera view actions.
 * initP2PView builds a ThreeDGestureDetector that reports to ThreeGestureListener. That listener
 * hands single taps to onP2PViewSingleTap and long diagonal drags to onZoomPicture, both left to
 * subclasses. Double taps act on pView directly. Flip, half-screen and landscape flags are public
 * fields that subclasses or callers can read. Mute goes to the shared MediaPlayer instance.
 */
package com.p2p.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import java.io.IOException;

public abstract class Base3DGestureActivity extends BaseP2PviewActivity implements MediaPlayer.IVideoPTS {

	/* 捕捉结果 */
	private final int MSG_SHOW_CAPTURERESULT = 2;
	/**
	 * A drag must move at least this far on each axis, in event coordinates, before it counts as a
	 * zoom.
	 */
	private final int MINX = 100;
	private final int MINY = 100;
	private final int USR_CMD_OPTION_PTZ_TURN_LEFT = 0;
	private final int USR_CMD_OPTION_PTZ_TURN_RIGHT = 1;
	private final int USR_CMD_OPTION_PTZ_TURN_UP = 2;
	private final int USR_CMD_OPTION_PTZ_TURN_DOWN = 3;
	public boolean isFullScreen = false;
	/* 横屏 */
	public boolean isLand = true;
	/* 小屏 */
	public boolean isHalfScreen = true;
	public boolean isHorizontalFlip = false;
	public boolean isVerticalFlip = false;

	private String TAG = "BaseMonitorActivity";

	public enum ThreeDGestureType {
		USELESS, ZOOM_IN_PICTURE, ZOOM_OUT_PICTURE
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addStatusBar();
	}

	@Override
	protected void onAvBytesPerSec(int aByteCntPerSec) {

	}

	/**
	 * 双击，进出全景，或者居中显示
	 * 
	 * @param downevent
	 */
	public void DoubleTap(MotionEvent downevent) {
		if (pView != null) {
			// Only a panorama of shape type 4 switches between its four-face and single views;
			// setDoubleScale below runs on every double tap.
			if (pView.isPanorama() && pView.getShapeType() == 4) {
				if (pView.getIsFourFace()) {
					pView.ZoomOutPanom(downevent.getX(), downevent.getY());
				} else {
					pView.ZoomINPanom(downevent.getX(), downevent.getY());
				}
			}
			pView.setDoubleScale(downevent.getX(), downevent.getY());
		}

	}
	
	public void gestureFlip(boolean horizontal, boolean vertical) {
		isHorizontalFlip = horizontal;
		isVerticalFlip = vertical;
	}

	/*----------------protect method--------------*/
	protected abstract void onP2PViewSingleTap(MotionEvent e);

	protected abstract void turnCamera();

	protected abstract void onZoomPicture(float xmin, float ymin, float xmax, float ymax, ThreeDGestureType type);

	
	public void initP2PView(int phoneWidth, int phoneHight) {
		// The gesture hooks below only fire after this has been called.
		initP2PView(phoneWidth, phoneHight, new ThreeDGestureDetector(this, new ThreeGestureListener()));
		
	}
	public void initScaleView(Activity mActivity, int phoneWidth, int phoneHight){
		pView.setmActivity(mActivity);
		// Width and height are passed into the opposite screen setters.
		pView.setScreen_W(phoneHight);
		pView.setScreen_H(phoneWidth);
		pView.initScaleView();
		pView.setIsUseZoomGesture(true);
	}

	private class ThreeGestureListener implements ThreeDGestureDetector.ThreeDGestureListener {

		@Override
		public void onSingleMove(MotionEvent downevent,MotionEvent move) {
			float moveX = move.getX() - downevent.getX();
			float moveY = move.getY() - downevent.getY();
			// A drag of (150, 40) is ignored because the vertical move is under 100.
			if (Math.abs(moveX) < MINX || Math.abs(moveY) < MINY) {
				return;
			}
			//放大
			if (moveX > 0 && moveY > 0) {
				onZoomPicture(downevent.getX(), downevent.getY(), move.getX(), move.getY(), ThreeDGestureType.ZOOM_IN_PICTURE);
				//缩小
			} else if (moveX < 0 && moveY < 0) {
				onZoomPicture(move.getX(), move.getY(), downevent.getX(), downevent.getY(), ThreeDGestureType.ZOOM_OUT_PICTURE);
			}
		}

		@Override
		public void onSingleTap(MotionEvent e) {
			onP2PViewSingleTap(e);
		}

	}

	public boolean onP2PViewTouch(MotionEvent mTouchPoint) {
		Log.d("get_three_data", "onP2PViewTouch:x=" + mTouchPoint.getX() + " ;y= " + mTouchPoint.getY());
		// Only logs the point and always returns true.
		return true;
	}

	/* 横屏切换小屏 */
	int count = 0;

	public void setHalfScreen(boolean isHalf) {
		this.isHalfScreen = isHalf;
		if (isHalfScreen) {
			count = 0;
		}
	}
	public void setIsLand(boolean isLand){
		this.isLand=isLand;
	}
	

	/**
	 * 设置是否静音
	 * 
	 * @param isMute
	 */
	public void setMute(boolean isMute) {
		try {
			// An IOException is printed and not passed on to the caller.
			MediaPlayer.getInstance()._SetMute(isMute);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
