/*
 * An OpenGL ES 2.0 surface that plays recorded video from a device. Its constructors wire a
 * RecordVideoRenderer, the videoconnect instance and a RecordPlayControl together. Callers set
 * device info, call Connect to create a p2p handle and log in asynchronously, and search with
 * SearchRecFile. They then call startPlay to get the playback handle, which must be non-zero
 * before pause, resume, seek and stop do anything. Audio is pulled from the connection's playback
 * buffer by a polling task while isAudioPlay is set. Two-finger touches zoom; one-finger touches
 * pan, fling or report taps, writing scale and offset values into renderer.video.
 */
package com.nordatra.video;

import android.content.Context;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.nordatra.Interface.JiWeiFrameComeListener;

public class RecordPlayer extends GLSurfaceView {

	public RecordVideoRenderer renderer;
	private GestureDetector mGesDetect;
	private ScaleGestureDetector ScaleGesture;
	public videoconnect connector;
	public String deviceIdOrIp;
	public String name;
	public String pwd;
	public int port;
	public String verify = "";
	/**
	 * Single-element channel array. Each setter overwrites channel[0] with the channel number cast
	 * to char, and its length of 1 is passed as the channel count.
	 */
	public char[] channel = new char[1];
	/**
	 * Connection handle from createp2phandle. A value of 0 means there is no open connection to
	 * close.
	 */
	public int p2pHandle;
	/**
	 * Handle returned by playbackStart. The playback controls do nothing while it is 0.
	 */
	public int playP2pHandle;
	private RecordPlayControl control;
	public RealTimeListener realListener;
	private ClickTitaniumListener clickListener;
	private Context context;
	// 开始时间
	public long startTime;
	// 结束时间
	public long endTime;
	/**
	 * isAudioPlay and audioTrack are written from the calling thread and read by the audio polling
	 * task, hence volatile.
	 */
	private volatile boolean isAudioPlay = false;
	private volatile VideoAudioTrack audioTrack;

	public RecordPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The GLES version must be set before setRenderer, as GLSurfaceView requires.
		setEGLContextClientVersion(2);
		this.context = context;
		renderer = new RecordVideoRenderer(context, this);
		ScaleGesture = new ScaleGestureDetector(getContext(),
				new ScaleGestureListener());
		mGesDetect = new GestureDetector(getContext(),
				new MyOnGestureListener());
		setRenderer(renderer);
		// The connector comes from getInstance and is given this view's renderer. control is built
		// on the same connector through renderer.connect.
		connector = videoconnect.getInstance();
		connector.setpRenderer(renderer);
		renderer.connect = connector;
		control = new RecordPlayControl(context, renderer.connect, renderer);
	}

	public RecordPlayer(Context context) {
		// Same setup as the attribute constructor, for views created in code.
		super(context);
		setEGLContextClientVersion(2);
		this.context = context;
		renderer = new RecordVideoRenderer(context, this);
		ScaleGesture = new ScaleGestureDetector(getContext(),
				new ScaleGestureListener());
		mGesDetect = new GestureDetector(getContext(),
				new MyOnGestureListener());
		setRenderer(renderer);
		connector = videoconnect.getInstance();
		connector.setpRenderer(renderer);
		renderer.connect = connector;
		control = new RecordPlayControl(context, renderer.connect, renderer);
	}

	public void Connect() {
		// Closes any previous handle first, so a repeated Connect does not leave the old
		// connection open. The login itself runs later through AplConnect and reports through the
		// login listener.
		if (p2pHandle != 0)
			connector.closeConnect(p2pHandle);
		p2pHandle = connector.createp2phandle();
		this.control.AplConnect(deviceIdOrIp, p2pHandle, name, pwd, verify,
				port);
	}

	public void DisConnect() {
		connector.closeConnect(p2pHandle);
		// Zeroing the handle stops the next Connect from closing it a second time.
		p2pHandle = 0;
		connector.ReleasePlaybackBuffer();
	}

	/**
	 * 搜索录像
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 */
	public void SearchRecFile(long startTime, long endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
		control.AsearchRecord(p2pHandle, channel, channel.length, startTime,
				endTime, 0x0f);
	}

	/**
	 * 搜索录像
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 */
	public void SearchRecFile(long startTime, long endTime, int channelIndex) {
		this.startTime = startTime;
		this.endTime = endTime;
		// Overwrites the shared channel[0], so later startPlay calls also use this channel.
		channel[0] = (char)channelIndex;
		control.AsearchRecord(p2pHandle, channel, channel.length, startTime,
				endTime, 0x0f);
	}

	public void audioThread() {
		// Captures the current track, so the loop ends once playAudio installs a different one.
		final VideoAudioTrack track = audioTrack;
		ThreadPoolService.instance().sumbit(new Runnable() {

			@Override
			public void run() {
				// Polls until stopAudio clears isAudioPlay, sleeping 10 ms when no audio is
				// buffered. The track is released when the loop ends, so playAudio creates and
				// inits a new track before each restart.
				while (RecordPlayer.this.isAudioPlay && track == RecordPlayer.this.audioTrack) {
					byte[] data = renderer.connect.GetPlayBackAudioBuffer();
					if(data == null || data.length == 0){
						try {
							Thread.sleep(10);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
						continue;
					}
					track.playAudioTrack(data, 0, data.length);
				}
				track.release();
			}
		});
	}
	public void captureImg(String path){
		connector.PCaptureImage(path);
	}
	
	public int getTimeStamp(){
		return renderer.connect.GetPlaybackTimestamp();
	}

	// 创建回放缓冲区
	public void initMediaBuffer() {
		connector.InitPlaybackBuffer();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d("scale", "scale...........................................");
		// Exactly two pointers go to the scale detector; one, three or more go to the gesture
		// detector. Returning true keeps the view receiving the rest of the event stream.
		if (event.getPointerCount() == 2) {
			ScaleGesture.onTouchEvent(event);
		} else {
			mGesDetect.onTouchEvent(event);
		}
		return true;
	}
	/**
	 * 暂停播放
	 */
	public void pause(){
		if(playP2pHandle != 0){
			connector.playbackPause(playP2pHandle);
			// Drawing switches to on-demand while paused, and resume restores continuous
			// rendering.
			setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		}
		
	}

	// 开始视频播放
	public void play() {
		renderer.SetVideoTexture();
	}

	/**
	 * 开始播放音频
	 */
	public void playAudio() {
		// The guard stops a second track and a second polling task from starting while one is
		// already running.
		if(isAudioPlay)
			return;
		isAudioPlay = true;
		// The track is set up for 8000 Hz, mono, 16-bit PCM. It is started before the polling task
		// begins feeding it.
		audioTrack = new VideoAudioTrack(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		audioTrack.init();
		audioTrack.play();
		audioThread();
	}
	
	public void recordVideo(String path) {
		// Each call flips the renderer's isrecord flag, so its value alternates between calls.
		// PRecordVideo is called every time with the given path.
		renderer.video.isrecord = !renderer.video.isrecord;
		connector.PRecordVideo(path);
	}

	// 释放回放缓冲区
	public void releaseMediaBuffer() {
		connector.ReleasePlaybackBuffer();
	}
	/**
	 * 恢复播放
	 */
	public void resume(){
		if(playP2pHandle != 0){
			connector.playbackContinue(playP2pHandle);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}	
	}
	
	public void seek(long beginTime,long endTime){
		if(playP2pHandle != 0){
			// The video type is fixed at 0x0f, the same value used for search and startPlay.
			connector.playbackSeek(playP2pHandle, beginTime, endTime, 0x0f);
		}
	}

	public void setClickTitaniumListener(ClickTitaniumListener listener) {
		this.clickListener = listener;
	}

	/**
	 * 设置连接设备的信息
	 * 
	 * @param deviceidOrIp
	 *            设备id 或者ip
	 * @param name
	 *            用户名
	 * @param pwd
	 *            密码
	 * @param channelNum
	 *            通道号
	 * @param port
	 *            端口号
	 */
	public void setConnectDeviceInfo(String deviceidOrIp, String name,
			String pwd, int channelNum, int port) {
		this.deviceIdOrIp = deviceidOrIp;
		this.name = name;
		this.pwd = pwd;
		this.port = port;
		channel[0] = (char)channelNum;
	}

	/**
	 * 设置连接设备的信息
	 * 
	 * @param deviceidOrIp
	 *            设备id 或者ip
	 * @param userName
	 *            用户名
	 * @param pwd
	 *            密码
	 * @param channelNum
	 *            通道号
	 * @param port
	 *            端口号
	 * @param verify
	 *            设备验证码
	 */
	public void setConnectDeviceInfo(String deviceidOrIp, String userName,
			String pwd, int channelNum, int port, String verify) {
		this.deviceIdOrIp = deviceidOrIp;
		this.name = userName;
		this.pwd = pwd;
		this.port = port;
		channel[0] = (char)channelNum;
		this.verify = verify;
	}

	/**
	 * 设置错误消息
	 * 
	 * @param str
	 */
	public void setErrorTexture(String str) {
		renderer.setErrortext(str);
	}

	/**
	 * 设置是否正在加载
	 * 
	 * @param isloading
	 */
	public void setIsLoading(boolean isloading) {
		renderer.video.isloading = isloading;
	}

	/**
	 * 设置登陆回调
	 * 
	 * @param listener
	 */
	public void setOnLoginListener(RecordPlayControl.loginRecordListener listener) {
		this.control.setOnLoginListener(listener);
	}

	/**
	 * 设置搜索录像文件的回调
	 * 
	 * @param listener
	 */
	public void setOnSearchRecirdListener(
			RecordPlayControl.searchRecordListener listener) {
		control.setOnSearchRecordListener(listener);
	}
	
	public void setPlayBackFrameComeListener(JiWeiFrameComeListener frameComeListener){
		connector.frameComeListener = frameComeListener;  
	}

	/**
	 * 设置RealTimeListener回调
	 * 
	 * @param listener
	 */
	public void setRealTimeListener(RealTimeListener listener) {
		this.realListener = listener;
	}

	public void setrecordHandler(int p2pHandler) {
		renderer.p2pHandler = p2pHandler;
	}

	/**
	 * 设置回放速度
	 * @param speedRate
	 */
	public void speed(float speedRate){
		// Both branches divide randererSpeed by the rate, and each call builds on the last value.
		// Starting from 40, speed(2) gives 20, then speed(0.5) gives 40. A value of 1, or 0 and
		// below, changes nothing.
		if (speedRate > 1)
		{			
			renderer.randererSpeed /= speedRate;
		}
		if (speedRate < 1 && speedRate > 0){
			renderer.randererSpeed /= speedRate;
		}
	}
	
	public void startPlay(long startTime, long endTime) {
		// Uses the current p2pHandle and channel[0]. The returned handle is what pause, resume,
		// seek and stop check.
		playP2pHandle = connector.playbackStart(p2pHandle, channel, channel.length, startTime, endTime, 0x0f);
	}

	public void stop() {
		if(playP2pHandle != 0)
			connector.playbackStop(playP2pHandle);
	}
	
	/**
	 * 停止播放音频
	 */
	public void stopAudio(){
		if(isAudioPlay){
			// Stops the track and clears the flag. The polling task then leaves its loop and
			// releases the track.
			audioTrack.stop();
			isAudioPlay = false;
		}
	}

	// 自定义滑动监听类
	public class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			// Velocities are stored only while zoomed in beyond 1x. At normal size, a fling is
			// consumed with no effect.
			if (renderer.video.nscaleRate > 1) {
				renderer.video.mLastSpeedX = velocityX;
				renderer.video.mLastSpeedY = velocityY;
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			if (renderer.video.nscaleRate > 1) {
				// Panning applies only when zoomed in. The scroll distances and the view size go
				// to panVideo.
				renderer.video.panVideo(distanceX, distanceY, getWidth(),
						getHeight());
			}
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			if (clickListener != null) {
				clickListener.clickListener();
			}
			return true;
		}
	}

	// 自定义缩放监听类
	public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			Log.d("scale", "scale...........................................");
			// nscaleRate is the live scale during a pinch, built from lscaleRate, the scale
			// committed when the last gesture ended. It is clamped at 1, so with lscaleRate 2 and
			// factor 0.4 the product 0.8 becomes 1.0.
			if (renderer.video.lscaleRate * detector.getScaleFactor() < 1.0f) {
				renderer.video.nscaleRate = 1.0f;
			} else
				renderer.video.nscaleRate = renderer.video.lscaleRate
						* detector.getScaleFactor();
			// Returning false tells ScaleGestureDetector not to consume the event, so
			// getScaleFactor keeps measuring from the start of the pinch. That is why it is
			// multiplied by lscaleRate rather than by the current scale.
			return false;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			Log.d("scale", "begin...........................................");
			// The pinch focus becomes the zoom centre before any onScale call runs.
			renderer.video.centerX = detector.getFocusX();
			renderer.video.centerY = detector.getFocusY();
			renderer.video.setScaleCenter(getWidth(), getHeight());
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			Log.d("scale",
					"scaleend...........................................");
			// Commits the pinch result as the base scale for the next gesture.
			renderer.video.lscaleRate = renderer.video.nscaleRate;
		}

	}

}
