/*
 * Shows a grid of video tiles drawn by a shared renderer, and turns touch gestures into tile
 * selection, zoom, pan and layout changes. The constructors build the renderer, register it with
 * the singleton connector and load the 12x12 layout table, giving the renderer the four-tile
 * entry. Single-pointer touches go to a GestureDetector and multi-pointer touches to a
 * ScaleGestureDetector. Zoom and pan state lives in public fields, with the viewpoint held as a
 * fraction of the view. Most getters and setters read or write the renderer's video slot at
 * mCurrentIndex. Audio buffers arrive as AudioHandler messages and play only between playAudio and
 * stopAudio.
 */
package com.nordatra.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.nordatra.Interface.JiWeiFlingListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EseeVideoContainer extends GLSurfaceView {

	private final GestureDetector mGesDetect = new GestureDetector(
			getContext(), new MyOnGestureListener());
	private final ScaleGestureDetector ScaleGesture = new ScaleGestureDetector(
			getContext(), new ScaleGestureListener());
	public float mCenterx;
	public float mCentery;
	private float wunit;
	private float hunit;
	private Context mContext;
	private byte[] audioBuffer;

	// 音频
	private VideoAudioTrack audioTrack;
	public AudioHandler aHandler = new AudioHandler();

	private boolean isAudioPlay = false;

	public class ScaleGestureListener implements
			ScaleGestureDetector.OnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// The factor is taken relative to mLastScale, which changes only in onScaleEnd, and
			// the result is clamped at 1. For example, mLastScale 1.5 times factor 0.5 gives 0.75,
			// so mScale becomes 1.
			if (mLastScale * detector.getScaleFactor() < 1) {
				mScale = 1.0f;
			} else {
				mScale = mLastScale * detector.getScaleFactor();
			}

			// Returning false makes the detector keep measuring from the previous accepted span,
			// so getScaleFactor stays relative to the gesture start, which is what multiplying by
			// mLastScale expects.
			return false;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// The focus is in pixels here; calcCenter converts these two fields to fractions in
			// place, so it must run right after they are set.
			mCenterx = detector.getFocusX();
			mCentery = detector.getFocusY();
			calcCenter();
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			mLastScale = mScale;
		}
	}

	class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// The tapped tile is selected first. If zoomed in, the zoom and viewpoint are reset.
			// Otherwise, in mode 0 a stored earlier layout is restored, and in any other mode the
			// layout is remembered and the screen animates to mode 0.
			SetSelected(e.getX(), e.getY());
			if (mScale > 1.0f) {
				mScale = 1.0f;
				mLastScale = 1.0f;
				mLastx = -1;
				mLasty = -1;
			} else {
				if (mCurrentMode == 0) {
					if (mOldMode > 0) {
						mRenderer.AnimationScreenMode(mOldMode);
						mOldMode = -1;
					}
				} else {
					mOldMode = mCurrentMode;
					mRenderer.AnimationScreenMode(0);
				}

			}
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Flings are forwarded only when the constant flag is set and a listener was assigned;
			// otherwise they are consumed and ignored.
			if (JIWEI_ODM && mJiWeiFlingListener != null) {
				mJiWeiFlingListener.onJiWeiFlingListener(e1, e2, velocityX, velocityY);
			}

			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Panning applies only while zoomed past 1; at 1 the whole frame is visible.
			if (mScale > 1f) {
				PanVideo(distanceX, distanceY);
			}
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			SetSelected(e.getX(), e.getY());
			if (clickTitaniumListener != null) {
				clickTitaniumListener.clickListener();
			}

			return true;
		}

	}

	private void SetSelected(float x, float y) {
		// If no layout has been chosen yet (mode -1), the four-tile layout is set before
		// selection.
		if (mCurrentMode < 0)
			setScreenMode(1);
		// The view is split into the same 12x12 grid as the layout table. On a 1200x1200 view a
		// tap at (650, 250) gives wunit 100 and cell (6, 2), which lies in the four-tile entry
		// [6,0,6,6].
		wunit = getWidth() / 12f;
		hunit = getHeight() / 12f;
		int xunit = (int) (x / wunit);
		int yunit = (int) (y / hunit);
		mRenderer.SetSelected(xunit, yunit);
		Log.i(EseeVideoContainer.class.getName(), "onSingleTapUp-----" + xunit
				+ "," + yunit);
		requestRender();
	}

	/**
	 * 获得按下事件名
	 */
	private String getActionName(int action) {
		// Action codes other than 0, 1 and 2 yield an empty name.
		String name = "";
		switch (action) {
		case 0:
			name = "ACTION_DOWN";
			break;
		case 1:
			name = "ACTION_UP";
			break;
		case 2:
			name = "ACTION_MOVE";
			break;
		}
		return name;
	}

	/**
	 * Absolute difference, for example getabs(2, 5) returns 3.
	 */
	private float getabs(float x, float y) {
		float result = x - y;
		if (result < 0) {
			result *= -1;
		}
		return result;
	}

	public final VideoRender mRenderer;
	public videoconnect connector;
	public String connectTimeOut = "连 接 超 时";
	public String connectFail = "连 接 失 败";
	public String connectErrorPassword = "密 码 错 误";

	public static final boolean JIWEI_ODM = true;

	public EseeVideoContainer(Context context) {
		super(context);
		mContext = context;
		connector = videoconnect.getInstance();
		mRenderer = new VideoRender(context, this);
		connector.setmRender(mRenderer);
		// In the layout editor no audio track or GL renderer is set up, so audioTrack stays null
		// there.
		if (!this.isInEditMode()) {
			Init();
		}

		try {
			if (mScreenConfig == null)
				mScreenConfig = new JSONArray(S_SCREENCONFIG);
			Log.d("EseeVideoContainer", mScreenConfig.toString());
			// Index 1 is the four-tile entry, but mCurrentMode stays -1, so the first tap still
			// calls setScreenMode(1).
			mRenderer.mScreen = mScreenConfig.getJSONObject(1);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public EseeVideoContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		connector = videoconnect.getInstance();
		mRenderer = new VideoRender(context, this);
		connector.setmRender(mRenderer);
		if (!this.isInEditMode()) {
			Init();
		}

		try {
			if (mScreenConfig == null)
				mScreenConfig = new JSONArray(S_SCREENCONFIG);
			Log.d("EseeVideoContainer", mScreenConfig.toString());
			mRenderer.mScreen = mScreenConfig.getJSONObject(1);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void CaptureImage(String pathname) {
		connector.P_CaptureImage(getVideoHandler(), pathname);
	}

	public void willChangeFishEye() {
		willChangeFishEye = true;
	}

	public void ConnectVideo() {
		mRenderer.ConnectVideo();
	}

	public void DisConnectVideo() {
		mRenderer.DisconnectAllVideo();
	}

	private void Init() {
		// audioTrack exists only after this runs; playAudio and stopAudio rely on it.
		audioTrack = new VideoAudioTrack(8000, 2, 2);
		// GLSurfaceView requires the client version to be set before setRenderer.
		this.setEGLContextClientVersion(2);
		setRenderer(mRenderer);
	}

	// 获得当前视频页
	public int getVideoCurrPager() {
		return mRenderer.mCurrentPage;
	}

	// 获得视频handle
	public int getVideoHandler() {
		return mRenderer.mVideo[mRenderer.mCurrentIndex].mConectorhandle;
	}

	// 获得当前视频索引
	public int getVideoIndex() {
		return mRenderer.mCurrentIndex;
	}

	// 获得是否有视频在录像
	public boolean getAllRecordStatue() {
		for (int i = 0; i < mRenderer.mVideo.length; i++) {
			if (mRenderer.mVideo[i].isRecord) {
				return true;
			}
		}
		return false;
	}

	// 获得当前视频的状态（播放或暂停）
	public boolean getVideoState() {
		return mRenderer.mVideo[mRenderer.mCurrentIndex].isPlay;
	}

	// 获得当前视频的连接失败状态
	public int getVideoConnectState() {
		return mRenderer.mVideo[mRenderer.mCurrentIndex].iserror;
	}

	// 获得当前视频页数
	public int getVideoPagerCount() {
		return mRenderer.mPageCount;
	}

	// 获得音频是否开启，并清除该标记
	public boolean getCheckAudiaIsPlay() {
		// Consumes the flag: only the first set flag found is cleared, so each set flag makes one
		// call return true.
		for (int i = 0; i < mRenderer.mVideo.length; i++) {
			if (mRenderer.mVideo[i].isaudia) {
				mRenderer.mVideo[i].isaudia = false;
				return true;
			}

		}
		return false;
	}

	// 获得当前录像状态
	public boolean getRecord() {
		return mRenderer.mVideo[mRenderer.mCurrentIndex].isRecord;
	}

	public boolean isCorrect = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// In fisheye mode gestures always pass through. Otherwise they are dropped during page or
		// layout animations, and pinch zoom works only in single-tile mode 0. Every event is
		// reported as handled.
		if (mRenderer.isFishEye) {
			if (event.getPointerCount() == 1) {
				mGesDetect.onTouchEvent(event);
			} else {
				ScaleGesture.onTouchEvent(event);
			}
			return true;

		} else {
			if (!mRenderer.mPageAnimation && !mRenderer.mScreenModeAnimation) {
				if (event.getPointerCount() == 1) {
					mGesDetect.onTouchEvent(event);
				} else if (mCurrentMode == 0) {
					ScaleGesture.onTouchEvent(event);
				}
			}
			return true;

		}
	}

	public JSONArray mVideoList;
	public float mScale = 1.0f;
	public float mLastScale = 1.0f;
	public float mLastx = -1f, mLasty = -1f;
	public float mLastXStep = 0f, mLastYStep = 0f;
	public float mLastSpeedX = 0f, mLastSpeedY = 0f;
	private int mCurrentMode = -1;
	private int mOldMode = -1;
	/**
	 * Entries match the layout table by index, so setScreenMode accepts 0 to 6.
	 */
	private int[] mScreenCount = new int[] { 1, 4, 6, 8, 9, 13, 16 };
	private JSONArray mScreenConfig;
	/**
	 * Each layout lists tile rectangles as [x, y, width, height] in 12x12 grid cells. For example,
	 * the six-tile layout has one 8x8 tile and five 4x4 tiles.
	 */
	private String S_SCREENCONFIG = "[{\"count\":1,\"position\":[[0,0,12,12]]},"
			+ "{\"count\":4,\"position\":[[0,0,6,6],[6,0,6,6],[0,6,6,6],[6,6,6,6]]},"
			+ "{\"count\":6,\"position\":[[0,0,8,8],[8,0,4,4],[8,4,4,4],[0,8,4,4],[4,8,4,4],[8,8,4,4]]},"
			+ "{\"count\":8,\"position\":[[0,0,9,9],[9,0,3,3],[9,3,3,3],[9,6,3,3],[0,9,3,3],[3,9,3,3],[6,9,3,3],[9,9,3,3]]},"
			+ "{\"count\":9,\"position\":[[0,0,4,4],[4,0,4,4],[8,0,4,4],[0,4,4,4],[4,4,4,4],[8,4,4,4],[0,8,4,4],[4,8,4,4],[8,8,4,4]]},"
			+ "{\"count\":13,\"position\":[[0,0,3,3],[3,0,3,3],[6,0,3,3],[9,0,3,3],[0,3,3,3],[3,3,6,6],[9,3,3,3],[0,6,3,3],[9,6,3,3],[0,9,3,3],[3,9,3,3],[6,9,3,3],[9,9,3,3]]},"
			+ "{\"count\":16,\"position\":[[0,0,3,3],[3,0,3,3],[6,0,3,3],[9,0,3,3],[0,3,3,3],[3,3,3,3],[6,3,3,3],[9,3,3,3],[0,6,3,3],[3,6,3,3],[6,6,3,3],[9,6,3,3],[0,9,3,3],[3,9,3,3],[6,9,3,3],[9,9,3,3]]}"
			+ "]";

	public boolean checkAllVideoIsRecord() {
		for (int i = 0; i < mRenderer.mVideo.length; i++) {
			// Unlike getAllRecordStatue, this skips null slots.
			if (mRenderer.mVideo[i] != null && mRenderer.mVideo[i].isRecord) {
				return true;
			}
		}
		return false;
	}

	// 获得当前码流
	public int getBitrate() {
		return mRenderer.mVideo[mRenderer.mCurrentIndex].bitrate;
	}

	public void calcCenter() {
		// Turns the pixel focus into a fraction, e.g. 250 on a 1000-wide view becomes 0.25. The
		// first zoom stores it as the viewpoint; later zooms add it scaled down by the current
		// zoom.
		mCenterx /= getWidth();
		mCentery /= getHeight();
		if (mLastx < 0) {
			mLastx = mCenterx;
			mLasty = mCentery;
		} else {
			mRenderer.SetLastPosition();
			mLastx += mCenterx / mScale;
			mLasty += mCentery / mScale;
		}
	}

	// 将缩放后的可视区域限制在画面范围内
	public void checkmLast() {
		// The visible window is 1/mScale wide. At scale 2 it is 0.5; with mCenterx 0.5 and mLastx
		// 0.2, f1 is -0.05, so mLastx becomes 0.25 and the window is [0, 0.5].
		float fdelta = 1.0f / mScale;

		float f1 = mLastx - mCenterx * fdelta;
		float f2 = f1 + fdelta;
		float f3 = mLasty - mCentery * fdelta;
		float f4 = f3 + fdelta;
		if (f1 < 0.0f) {
			mLastx = mCenterx * fdelta;
		}
		if (f2 > 1.0f) {
			mLastx = 1.0f - fdelta + mCenterx * fdelta;
		}
		if (f3 < 0.0f) {
			mLasty = mCentery * fdelta;
		}
		if (f4 > 1.0f) {
			mLasty = 1.0f - fdelta + mCentery * fdelta;
		}
	}

	public void PanVideo(float xStep, float YStep) {
		// Pixel scroll distance becomes a frame fraction shrunk by zoom: 100 px on a 1000-wide
		// view at scale 2 moves 0.05.
		float x = xStep / getWidth() / mScale;
		float y = YStep / getHeight() / mScale;

		this.mLastx += x;
		this.mLasty += y;

		checkmLast();

		mLastXStep = x;
		mLastYStep = y;

	}

	public void ptz(int controlaction) {
		// Action -1 is sent with 0 as the last argument; any other action is sent with 1.
		if (controlaction != -1)
			connector.ptzCtrl(getVideoHandler(), controlaction, 1);
		else
			connector.ptzCtrl(getVideoHandler(), controlaction, 0);
	}

	public void setConnectDeiceInfo(String devid, String pwd, String user,
			int port, int[] channel) {
		JSONArray array = new JSONArray();
		// One entry per channel, all sharing the same credentials; an empty channel array gives an
		// empty list. The list is only stored, not connected.
		for (int i = 0; i < channel.length; i++) {
			JSONObject json = new JSONObject();

			try {
				json.put("devid", devid);
				json.put("user", user);
				json.put("pwd", pwd);
				json.put("channel", channel[i]);
				json.put("port", port);
				json.put("verify", "");
				json.put("bitrate", 1);
				array.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		mVideoList = array;
	}

	public void pageTurnLeft() {
		mRenderer.ChangePage(false);
	}

	public void pageTurnRight() {
		mRenderer.ChangePage(true);
	}

	public void playAudio() {
		// The guard keeps a playing track from being initialised twice.
		if (!isAudioPlay) {
			audioTrack.init();
			audioTrack.play();
			isAudioPlay = true;
		}

	}


	public void pause() {
        for (int i = 0; i < mRenderer.mVideo.length; i++) {
            connector.P_StopVideo(mRenderer.mVideo[i].mConectorhandle);
        }
    }

	public void RecordVideo(String fileName) {
		connector.P_RecordVideo(getVideoHandler(), fileName);
	}

	public void resetError() {
		for (int i = 0; i < mRenderer.mVideo.length; i++) {
			mRenderer.mVideo[i].iserror = 0;
		}

	}

	@SuppressLint("HandlerLeak")
	public class AudioHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Only messages with what 0 carry audio; buffers arriving while audio is off are
			// dropped.
			if (msg.what == 0) {
				audioBuffer = (byte[]) msg.obj;

				if (isAudioPlay)
					audioTrack.playAudioTrack(audioBuffer, 0,
							audioBuffer.length);
			}
		}

	}

	public void resume() {
		// Only the slot indices kept in the renderer's openList are reopened, not every slot.
		for (int i = 0; i < mRenderer.openList.size(); i++) {
			connector.P_OpenVideo(mRenderer.mVideo[mRenderer.openList.get(i)].mConectorhandle);
		}
	}

	public void setBitrate(int bitrate) {
		mRenderer.mVideo[mRenderer.mCurrentIndex].bitrate = bitrate;
	}
	// 设置录像状态
	public void setRecord(boolean flag) {
		mRenderer.mVideo[mRenderer.mCurrentIndex].isRecord = flag;
	}

	public void setIsAudia(boolean flag) {
		mRenderer.mVideo[mRenderer.mCurrentIndex].isaudia = flag;
	}

//	切换码流
	public void SwitchBitrate(int arg) {
		connector.SwitchBitrate(
				mRenderer.mVideo[mRenderer.mCurrentIndex].mConectorhandle, arg);
		setBitrate(arg);
	}

	public void SwitchBitrate(int handler, int arg) {
		// Here the first parameter is a slot index into mVideo, not a connector handle.
		connector.SwitchBitrate(mRenderer.mVideo[handler].mConectorhandle, arg);
		mRenderer.mVideo[handler].bitrate = arg;
	}

	/**
	 * 
	 * 功    能: 设置分屏模式
	 * 
	 * @param mode
	 */
	public void setScreenMode(int mode) {
		// An out-of-range mode is ignored and leaves the zoom untouched.
		if (mode < 0 || mode > mScreenCount.length - 1) {
			return;
		}
		mScale = 1.0f;
		mLastScale = 1.0f;
		mLastx = -1;
		mLasty = -1;
		// Zoom is reset even when the mode is unchanged, but the renderer is then not given the
		// layout again.
		if (mode == mCurrentMode) {
			return;
		}
		mCurrentMode = mode;
		try {
			if (mScreenConfig == null)
				mScreenConfig = new JSONArray(S_SCREENCONFIG);
			JSONObject json = mScreenConfig.getJSONObject(mCurrentMode);
			mRenderer.setScreenMode(json);
			requestRender();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	public void SwitchEyeModel() {
		mRenderer.SwitchFishEye();
		// isCorrect is only ever set to true here, never back to false.
		if (mRenderer.isFishEye == true) {
			isCorrect = true;
		}
	}

	public void SwitchFishEyeModel(int mode) {
		mRenderer.SwitchFishEyeModel(mode);
	}

	/**
	 * 
	 * 功    能: 停止音频
	 */

	public void stopAudio () {
		if (isAudioPlay) {
			audioTrack.stop();
			isAudioPlay = false;
			// The track is released after stopping; a later playAudio calls init again.
			audioTrack.release();
		}
	}

	/**
	 * 
	 * 功    能: 设置视频更改监听
	 * 
	 * @param callBack
	 */
	public void setVideoChangeCallBack(OnVideoChange callBack) {
		mRenderer.setCallBack(callBack);
	}

	private ClickTitaniumListener clickTitaniumListener;
	
	public void setClickTitaniumListener(ClickTitaniumListener clickTitaniumListener) {
		this.clickTitaniumListener = clickTitaniumListener;
	}

	public boolean willChangeFishEye = false;

	public JiWeiFlingListener mJiWeiFlingListener;

}
