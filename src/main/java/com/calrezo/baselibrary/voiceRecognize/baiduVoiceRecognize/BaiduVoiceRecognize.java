/*
 * Drives the Baidu speech SDK's asr event manager as a process-wide singleton behind the
 * VoiceRecognize interface. getInstance creates the engine and registers one event listener.
 * startRecognize sends asr.start, stopRecognize sends stop then cancel, and finish also unloads
 * offline resources and clears the singleton. The SDK answers through eventListener, which turns
 * volume, partial text, final results and errors into VoiceRecognizeListener calls. Static flags
 * track initialization and offline-engine state and are reset only by release.
 */
package com.calrezo.baselibrary.voiceRecognize.baiduVoiceRecognize;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.voice.recognization.RecogResult;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognize;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognizeFactory;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognizeListener;
import com.calrezo.utils.UsefullUtill;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaiduVoiceRecognize implements VoiceRecognize {
    private static boolean isInited = false;
    private static boolean isOfflineEngineLoaded = false;
    private static BaiduVoiceRecognize instance;
    private VoiceRecognizeListener mVoiceRecognizeListener;
    private Context mContext;
    private EventManager asr;
    private Map<String, Object> params = new HashMap<>();

    private BaiduVoiceRecognize(VoiceRecognizeListener listener, Context context) {
        mVoiceRecognizeListener = listener;
        mContext = context;
    }

    /**
     * Tears down in order. It cancels any session, unloads offline keyword resources if they were
     * loaded, and unregisters the listener. It then nulls out references and the singleton, so the
     * next getInstance builds a fresh engine.
     */
    private void release() {
        cancel();
        if (isOfflineEngineLoaded) {
            if (asr != null) {
                asr.send("asr.kws.unload", null, null, 0, 0); //卸载离线资源
            }
            isOfflineEngineLoaded = false;
        }
        if (asr != null) {
            asr.unregisterListener(eventListener);
        }
        asr = null;
        mContext = null;
        mVoiceRecognizeListener = null;
        instance = null;
        isInited = false;
    }

    /**
     * Lazily creates the singleton. On later calls the listener and context arguments are ignored,
     * and the first ones stay in effect until finish releases the instance.
     */
    public static BaiduVoiceRecognize getInstance(VoiceRecognizeListener listener, Context context) {
        if (instance == null) {
            instance = new BaiduVoiceRecognize(listener, context);
            instance.init();
        }

        return instance;
    }

    /**
     * The static isInited guard ensures the event manager is created and the listener registered
     * only once per live instance.
     */
    private void init() {
        if (isInited) {
            return;
        }
        isInited = true;
        asr = EventManagerFactory.create(mContext, "asr");
        asr.registerListener(eventListener);
    }

    /**
     * Sends the keyword-loading command with the given params as JSON and marks the offline engine
     * loaded, which release later undoes.
     */
    private void loadOfflineEngine(Map<String, Object> params) {
        String json;
        json = new JSONObject(params).toString();
        BaseApplication.getLogger().i("loadOfflineEngine params:" + json);
        if (asr != null) {
            asr.send("asr.kws.load", json, null, 0, 0);
            isOfflineEngineLoaded = true;
        }
    }

    private void start() {
        String json = new JSONObject(params).toString();
        BaseApplication.getLogger().i("asr params(反馈请带上此行日志):" + json);
        if (asr != null) {
            asr.send("asr.start", json, null, 0, 0); //开始语音识别
        }
    }

    private void stop() {
        BaseApplication.getLogger().i("停止录音");
        if (asr != null) {
            //发送停止录音事件，提示语音结束 录音结束，等待识别结果
            asr.send("asr.stop", "{}", null, 0, 0);
        }
    }

    private void cancel() {
        BaseApplication.getLogger().i("取消识别");
        if (asr != null) {
            //发送取消事件
            asr.send("asr.cancel", "{}", null, 0, 0);
        }
    }

    /**
     * Single callback for all SDK events. Any event with JSON params is first checked for
     * volume-percent, then the event name selects the listener call. Parse failures are logged and
     * swallowed, so the name dispatch below still runs.
     */
    private EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {

            BaseApplication.getLogger().e("name:" + name + "\tparams:" + params + "\tdata:" + UsefullUtill.bytesToHxString(data) + "\toffset:" + offset + "\tlength:" + length);
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject json = new JSONObject(params);
                    if (json.has("volume-percent")) {
                        int percent = json.getInt("volume-percent");
                        BaseApplication.getLogger().e("volume:" + percent);
                        if (mVoiceRecognizeListener != null) {
                            mVoiceRecognizeListener.seepchVolume(percent);
                        }
                    }

                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }
            if (name.equals("asr.ready")) {//引擎准备就绪，可以开始说话
                BaseApplication.getLogger().e("引擎准备就绪，可以开始说话");
            } else if (name.equals("asr.begin")) {//检测到用户的已经开始说话
                BaseApplication.getLogger().e("检测到用户的已经开始说话");
            } else if (name.equals("asr.end")) {//检测到用户的已经停止说话
                BaseApplication.getLogger().e("检测到用户的已经停止说话");
            } else if (name.equals("asr.partial")) {
                // Only the first candidate string is forwarded, so recognize receives the current
                // best guess. A final result additionally triggers recognizeComplete.
                RecogResult recogResult = RecogResult.parseJson(params);
                String[] results = recogResult.getResultsRecognition();
                BaseApplication.getLogger().e("results:" + (results != null ? Arrays.toString(results) : ""));

                if (mVoiceRecognizeListener != null && results != null && results.length > 0) {
                    mVoiceRecognizeListener.recognize(results[0]);
                }

                if (recogResult.isFinalResult()) {
                    if (mVoiceRecognizeListener == null) {
                        return;
                    }
                    mVoiceRecognizeListener.recognizeComplete();
                } else if (recogResult.isPartialResult()) {
                } else if (recogResult.isNluResult()) {//一句话的语义解析结果
                }
            } else if (name.equals("asr.finish")) {//识别结束 最终结果或者发生错误
                //判断有没有错误信息
                RecogResult recogResult = RecogResult.parseJson(params);
                // An error result goes to recognizeError with the SDK's code, and a clean finish
                // goes to recognizeComplete.
                if (recogResult.hasError()) {
                    int errorCode = recogResult.getError();
                    BaseApplication.getLogger().e("asr error:" + params + "\terrorCode:" + errorCode);
                    if (mVoiceRecognizeListener != null) {
                        mVoiceRecognizeListener.recognizeError(errorCode);
                    }
                } else {
                    if (mVoiceRecognizeListener == null) {
                        return;
                    }
                    mVoiceRecognizeListener.recognizeComplete();
                }
            } else if (name.equals("asr.long-speech.finish")) {//长语音识别结束
                if (mVoiceRecognizeListener == null) {
                    return;
                }
                mVoiceRecognizeListener.recognizeComplete();
            } else if (name.equals("asr.exit")) {//引擎完成退出
                if (mVoiceRecognizeListener == null) {
                    return;
                }
                mVoiceRecognizeListener.recognizeComplete();
            } else if (name.equals("asr.volume")) {//音量
            } else if (name.equals("asr.audio")) {
                // Audio chunks are not forwarded; only a mismatch between the buffer size and the
                // reported length is logged.
                if (data.length != length) {
                    BaseApplication.getLogger().e("internal error: asr.audio callback data length is not equal to length param");
                }
            }
        }
    };

    /**
     * After release, asr is null, so further calls on this object send nothing; getInstance must
     * be called again for a working recognizer.
     */
    @Override
    public void finish() {
        stop();
        cancel();
        release();
    }

    @Override
    public String getPaltfrom() {
        return VoiceRecognizeFactory.PLATFORM_BAIDU;
    }

    @Override
    public void startRecognize() {
        start();
    }

    /**
     * Ends capture and aborts the session while keeping the engine and listener registered for
     * another startRecognize.
     */
    @Override
    public void stopRecognize() {
        stop();
        cancel();
    }


}
