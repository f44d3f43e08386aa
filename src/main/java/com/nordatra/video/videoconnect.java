/*
 * Bridges Java to native video libraries for device connection, login, live preview, PTZ moves,
 * capture, recording, file search, playback and smart-link setup. A static block loads the
 * libraries and then builds the shared instance, and every constructor calls InitSDK first. Public
 * callback methods hand frames, messages and search results to listeners or renderers registered
 * beforehand through the matching setters, and the P_ methods expose the private natives
 * unchanged. The synchronized methods and natives of one instance share its monitor, so a slow
 * listener in callBackByNativeOnRecvFrame delays them.
 */
package com.nordatra.video;

import android.util.Log;

import com.nordatra.Interface.JiWeiFrameComeListener;

import java.io.IOException;

public class videoconnect {
	/**
	 * Command codes, all distinct, running from UP = 0 to CNT = 27, with NULL = -1.
	 */
	public static final int JA_PTZ_AUX = 26;
	public static final int JA_PTZ_CMD_AUTOPAN = 8;
	public static final int JA_PTZ_CMD_CLEAR_PRESET = 24;
	public static final int JA_PTZ_CMD_CNT = 27;
	public static final int JA_PTZ_CMD_DOWN = 1;
	public static final int JA_PTZ_CMD_FOCUS_FAR = 13;
	public static final int JA_PTZ_CMD_FOCUS_NEAR = 14;
	public static final int JA_PTZ_CMD_GOTO_PRESET = 22;
	public static final int JA_PTZ_CMD_IRIS_CLOSE = 10;
	public static final int JA_PTZ_CMD_IRIS_OPEN = 9;
	public static final int JA_PTZ_CMD_LEFT = 2;
	public static final int JA_PTZ_CMD_LEFT_DOWN = 6;
	public static final int JA_PTZ_CMD_LEFT_UP = 4;
	public static final int JA_PTZ_CMD_LIGHT_OFF = 19;
	public static final int JA_PTZ_CMD_LIGHT_ON = 18;
	public static final int JA_PTZ_CMD_NULL = -1;
	public static final int JA_PTZ_CMD_POWER_OFF = 21;
	public static final int JA_PTZ_CMD_POWER_ON = 20;
	public static final int JA_PTZ_CMD_RIGHT = 3;
	public static final int JA_PTZ_CMD_RIGHT_DOWN = 7;
	public static final int JA_PTZ_CMD_RIGHT_UP = 5;
	public static final int JA_PTZ_CMD_SET_PRESET = 23;
	public static final int JA_PTZ_CMD_STOP = 15;
	public static final int JA_PTZ_CMD_TOUR = 25;
	public static final int JA_PTZ_CMD_UP = 0;
	public static final int JA_PTZ_CMD_WIPPER_OFF = 17;
	public static final int JA_PTZ_CMD_WIPPER_ON = 16;
	public static final int JA_PTZ_CMD_ZOOM_IN = 11;
	public static final int JA_PTZ_CMD_ZOOM_OUT = 12;
	public static final int bStart = 1;
	public static final int bStop = 0;
	public static final int param1 = 7;
	public static final int param2 = 0;
	private static final String TAG;
    private static final videoconnect instance;
    private boolean isInitSuccess = false;
    private boolean isConnectDevice = false;
    private boolean isLoginDevice = false;
    private RecvFrameListener listener;
    private RecvVconListener listener1;
    private RecvRecFrameListener frameListener;
    private byte[] framePacket = null;
    /**
     * When non-null, PPresentTexture notifies this listener instead of drawing through pRenderer.
     */
    public JiWeiFrameComeListener frameComeListener = null;
	private RecordVideoRenderer pRenderer;
	private VideoRender mRender;
	public String mDeviceId = "";
	public String mUser = "";
	public String mPwd = "";
	public int mPort = 0;
	private int channelAmount;

	private int ja_handle;
	private int isSuccess;//设备是否登陆过
	public int playBackP2phandle;

	/**
	 * Returns the instance built once during class initialization; the public constructors create
	 * further, separate instances, each running InitSDK again.
	 */
	public static videoconnect getInstance() {
        return instance;
    }

	private NativeSearchListener searchListener;

    public interface NativeSearchListener {
        void onNativeSearchListener(String code, String factory, int ip, int port, String pid);
    }

    public void setNativeSearchListener(NativeSearchListener l) {
        searchListener = l;
    }

    /**
     * Forwards a search result only when a listener is set; otherwise the result is dropped.
     */
    public void RecNativeSearchResult(String code, String factory, int ip, int port, String pid) {
        if (searchListener != null) {
            searchListener.onNativeSearchListener(code, factory, ip, port, pid);
        }
    }
    public interface RecvVconListener {
    	void onRecVconListener(String msg, int type);

    }
	// 接受外部控制信息
    public void setRecVconListener(RecvVconListener lsnprest) {
        listener1 = lsnprest;
    }
    /**
     * Decodes the bytes as UTF-8 before forwarding; setRecVconListener must have been called
     * first, since listener1 is used without a check. The declared IOException covers the
     * UnsupportedEncodingException the decode can throw.
     */
    public void callBackByNativeOnRecvVcon(int type, byte[] data) throws IOException {
        String msg = null;
        msg = new String(data, "utf-8");
        listener1.onRecVconListener(msg, type);
    }



    public interface RecvFrameListener {
        void onRecvFrameListener(int type, byte[] data, int size, int i);
    }

    public void setRecvFrameListener(RecvFrameListener lsnprest) {
        listener = lsnprest;
    }

    /**
     * Synchronized, so frames are delivered one at a time and the listener runs while holding this
     * object's monitor, blocking other threads' synchronized calls on this instance until it
     * returns. setRecvFrameListener must be called beforehand.
     */
    public synchronized void callBackByNativeOnRecvFrame(int chid, byte[] data, int dataLen, int keyFrame) {
        listener.onRecvFrameListener(chid, data, dataLen, keyFrame);
    }


    public interface RecvRecFrameListener {
        void onRecvRecFrameListener(byte[] data, int pkgId, int playCode, int curTime, int dataLen, String isI, int size, int chid,
        		int fullTime, int totalTime, int screenOffsetX, int screenOffsetY);
    }
    public void setRecvRecFrameListener(RecvRecFrameListener lsnprest) {
        frameListener = lsnprest;
    }

    /**
     * Not synchronized, unlike the live-frame callback; all twelve values pass unchanged to the
     * listener set by setRecvRecFrameListener.
     */
    public void callBackByNativeRecvRecFrame(byte[] data, int pkgId, int playCode, int curTime, int dataLen, String isI, int size, int chid,
    		int fullTime, int totalTime, int screenOffsetX, int screenOffsetY){
       frameListener.onRecvRecFrameListener(data, pkgId, playCode, curTime, dataLen, isI, size, chid,fullTime,totalTime,screenOffsetX,screenOffsetY);
    }

    /**
     * Passes the frame size to the live renderer; with no renderer set the call is only logged.
     */
    public void PresentTexture(int nWidth, int nHeight) {
		 if (mRender != null) {
			 mRender.SetVideoTexture(nWidth, nHeight);
		 } else {
			 Log.d("VideoRenderer", "..............................mRender is NULL");
		 }
    }
    /**
     * Width and height are ignored. With frameComeListener null this draws through pRenderer,
     * which is null unless set through the RecordVideoRenderer constructor or setpRenderer, so one
     * of the two must be set.
     */
    public void PPresentTexture(int nWidth, int nHeight) {

    	if (frameComeListener == null) {
    		pRenderer.SetVideoTexture();
			} else {
				frameComeListener.onFrameComeListener();
			}


    }

	/**
	 * Private natives reached only through the P_ wrappers below.
	 */
	private synchronized native int InitSDK();
	private synchronized native int ConnectVideo(String Host, String User, String Pwd, String Port, int mode, int stream);
	private synchronized native int GetTexture(int nHandle);
	private synchronized native int ReleaseTexture(int nHandle);
	private synchronized native int OpenVideo(int nHandle);
	private synchronized native int StopVideo(int nHandle);
	private synchronized native int CaptureImage(int nHandle, String FileName);
	private synchronized native int RecordVideo(int nHandle, String FileName);
	private synchronized native int DisconnectVideo(int nHandle);
	public synchronized native int PRecordVideo(String FileName);
	public synchronized native int PCaptureImage(String FileName);

	public native int Connect(String DeviceP2pid, String user, int port, String pwd, String host, String extra);
	public native void CloseConnect(int handle);
	public native void closeConnect(int handle);
	public native int connectEseeDevice(String deviceId, int timeout_Seconds);//登陆ESEE设备
	public native int connectEseeDevice2(int handle, String deviceId, String user);//登陆ESEE设备,2
	public native int connectdevice3(int handle,String deviceId, String password, int timeout_Seconds);
	public native int searchdevice();//搜索ESEE设备
	public native int initEseeSDK();//初始化ESEE SDK
	public native int loginDevice(String user, String pwd, int handle);//登陆ESEE设备
	public native int getChannelCount();
	public native int openChannel(int handle, int channel, int streamType, int playMode);//打开ESEE设备通道，设置推流模式
	public synchronized native int ConnectVideoByIp(String Ip, String User, String Pwd, int Port,int handle, int streamType, String gwid_extra);//预览视频
	public synchronized native int SwitchBitrate( int nHandle, int mode);
	public native int ptzCtrl( int handle,int cmd, int Param);//云台控制
	public synchronized native Object GetMediaType(int nHandle);
	public synchronized native int GetPlaybackTexture();
	public synchronized native byte[] GetPlayBackAudioBuffer();
    public synchronized native void InitPlaybackBuffer();
    public synchronized native void ReleasePlaybackBuffer();
    public synchronized native int GetPlaybackTimestamp();
    public synchronized native int VideoP2pHandle(int hand);

    public native int createp2phandle();//创建P2PHandle
    public native int findFileTaskStart(int userId,char[] devid,int channelNo, long startTime, long endTime, int mediaType);//获取某段时间内录像数量
    public native int findFileCount(int userId);//判断是否存在录像任务
    public native Object findFileNext(int userId);// 文件上次到下次查找的过渡
    public native int findFileTaskClose(int userId);//关闭当前任务
    public native int playbackStart(int userId,char[] devname,int channelNo, long startTime, long endTime, int mediaType);//开始录像回放任务
    public native int playbackPause(int userId);//暂停录像回放任务
    public native int playbackContinue(int userId);//继续录像回放任务
    public native int playbackStop(int userId);//结束录像回放任务
    public native int playbackSeek(int userId,long seektime,long endtime,int mediaType);//录像回放Seek操作
    private synchronized native byte[] GetAudioBuffer(int nHandle);
    public native int GetTextureFishEye( int nHandle);
    public native int SwitctFishEye( int nHandle);
    
    public native int vcondestory( int nHandle);
    public native int vconcreate( int nHandle, String xml);

    public native int vconsend( int nHandle, int len, byte[] pbser);
    public native int VconCreate( int nHandle);

    public native int VconDestory( int nHandle);
    public native int VconSend( int nHandle, int len, byte[] pbser);
    
    // 一键配置
    public native int  smartLink(String SSID);
    public native void smartLinkack();
    public native void quitsmartLink();

	/**
	 * If any library fails to load, class initialization fails, so getInstance and every native
	 * method of this class become unusable.
	 */
	static
	{
		System.loadLibrary("avutil");
		System.loadLibrary("swresample");
		System.loadLibrary("swscale");
		System.loadLibrary("avcodec");
		System.loadLibrary("avformat");
        System.loadLibrary("jnnat");
        System.loadLibrary("eseevideo");
        // the shared instance calls InitSDK, so it is created after the libraries are loaded
        TAG = videoconnect.class.getSimpleName();
        instance = new videoconnect();
	}


	/**
	 * The value returned by InitSDK is discarded, so a failed init is not visible to the caller.
	 */
	public videoconnect()
	{
		InitSDK();
	}
	
	/**
	 * Sets the live renderer and clears pRenderer, so PPresentTexture then needs
	 * frameComeListener.
	 */
	public videoconnect(VideoRender M){
		InitSDK();
		mRender = M;
		pRenderer = null;
	}
	
	/**
	 * Sets the recording renderer and clears mRender, so PresentTexture only logs and PresentMsg
	 * and MediaMsg skip the renderer until setmRender is called.
	 */
	public videoconnect(RecordVideoRenderer P){
		InitSDK();
		pRenderer = P;
		mRender = null;
	}
	/**
	 * Null is accepted and only logged; afterwards PresentTexture logs instead of drawing, and
	 * both message callbacks skip the renderer.
	 */
	public void setmRender(VideoRender M){
		Log.d("VideoRenderer", "................................set VideoRenderer");
		if (M == null) 
		{
			Log.d("VideoRenderer", "..............................set VideoRenderer is NULL");
		}
		mRender = M;
		if (mRender == null) 
		{
			Log.d("VideoRenderer", "..............................mRender is NULL");
		}
	}
	
	/**
	 * Null is accepted and logged; PPresentTexture then works only while frameComeListener is set.
	 */
	public void setpRenderer(RecordVideoRenderer P){
		Log.d("VideoRenderer", "..............................set RecordVideoRenderer");
		if (P == null) 
		{
			Log.d("VideoRenderer", "..............................set RecordVideoRenderer is NULL");
		}
		pRenderer = P;
		if (pRenderer == null) 
		{
			Log.d("VideoRenderer", "..............................pRenderer is NULL");
		}
	}

	/**
	 * Each P_ method passes its arguments unchanged to the private synchronized native of the same
	 * name and returns its result. Port is a String here, while ConnectVideoByIp takes an int
	 * port.
	 */
	public int P_ConnectVideo(String Host, String User, String Pwd, String Port, int mode,int stream)
	{
		return ConnectVideo(Host, User, Pwd, Port,mode ,stream);
	}
	public int P_DisconnectVideo(int nHandle)
	{
		return DisconnectVideo(nHandle);
	}
	public int P_GetTexture(int nHandle)
	{
		return GetTexture(nHandle);
	}
	public int P_ReleaseTexture(int nHandle)
	{
		return ReleaseTexture(nHandle);
	}
	public int P_OpenVideo(int nHandle)
	{
		return OpenVideo(nHandle);
	}
	public int P_StopVideo(int nHandle)
	{
		return StopVideo(nHandle);
	}
	public int P_CaptureImage(int nHandle,String FileName)
	{
		return CaptureImage(nHandle, FileName);
	}
	public int P_RecordVideo(int nHandle,String FileName)
	{
		return RecordVideo(nHandle, FileName);
	}
	
	/**
	 * Static native, so it can be called without an instance and takes no object lock.
	 */
	public static native int exitEseeSDK();
	/**
	 * Logs both codes but forwards only MsgType and Code2 to the renderer; Code1 is used for
	 * logging alone.
	 */
	public void PresentMsg( int MsgType, int Code1, int Code2 )
    {
		Log.d("VideoConnect", "PresentMsg...................................."+Code1+","+Code2);
        if (mRender != null) 
        {
        	mRender.SetVideoError(MsgType, Code2);
		}
    }

	/**
	 * Logs the codes, then calls putToSystem without passing any of the arguments; when no live
	 * renderer is set, nothing happens beyond the log.
	 */
	public void MediaMsg( int MsgType, int Code1, int Code2 )
	{
		Log.d("VideoConnect", "MediaMsg...................................."+Code1+","+Code2);
		if (mRender != null)
		{
			mRender.putToSystem();
		}
	}
}
