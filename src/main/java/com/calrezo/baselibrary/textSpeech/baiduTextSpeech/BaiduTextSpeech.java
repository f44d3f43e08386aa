/*
 * Implements TextSpeech on the Baidu SpeechSynthesizer as a singleton. The constructor configures
 * the synthesizer and runs initTts on a new thread; until that succeeds, the speech methods return
 * without effect. Start, finish and error events are forwarded to the listener given at creation.
 * finish releases everything and clears the singleton.
 */
package com.calrezo.baselibrary.textSpeech.baiduTextSpeech;

import android.content.Context;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.textSpeech.TextSpeech;
import com.calrezo.baselibrary.textSpeech.TextSpeechListener;

public class BaiduTextSpeech implements TextSpeech {

    private Context mContext;
    private TextSpeechListener mTextSpeechListener;
    private SpeechSynthesizer speechSynthesizer;
    /**
     * Written by the init thread and by finish, and read on the caller's thread; volatile makes
     * the background write visible without locking.
     */
    private volatile boolean inited = false;

    private static BaiduTextSpeech instance;

    private static synchronized void clearInstance(){
        instance = null;
    }

    /**
     * The arguments matter only on the first call, or the first call after finish; while an
     * instance exists they are ignored, so a later caller's listener never receives events.
     */
    public static synchronized BaiduTextSpeech getInstance(Context context, TextSpeechListener callback){
        if(instance == null)
            instance = new BaiduTextSpeech(context, callback);
        return instance;
    }

    private BaiduTextSpeech(Context context, TextSpeechListener callback) {
        mContext = context;
        mTextSpeechListener = callback;

        // 获取语音合成对象实例
        speechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        speechSynthesizer.setContext(mContext);
        // 设置appId，appKey.secretKey
        speechSynthesizer.setAppId("YOUR_APP_ID");
        speechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        // 设置合成音发音人
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置混合模式参数
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // 初始化合成器
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseApplication.getLogger().e("current time:" + System.currentTimeMillis());
                    speechSynthesizer.initTts(TtsMode.MIX);
                    BaseApplication.getLogger().e("current time:" + System.currentTimeMillis());
                    // The listener is attached after initTts and inited is set last, so the speech
                    // methods stay no-ops until both are done.
                    speechSynthesizer.setSpeechSynthesizerListener(speechSynthesizerListener);
                    inited = true;
                }catch (Exception e){
                    BaseApplication.getLogger().e(e);
                }
            }

        });
        thread.start();
    }


    @Override
    public void finish() {
        // The null check covers a second finish call, since the field is cleared below.
        if(speechSynthesizer != null) {
            speechSynthesizer.stop();
            speechSynthesizer.release();
        }
        inited = false;
        mTextSpeechListener = null;
        mContext = null;
        speechSynthesizer = null;

        // Clearing the singleton last means the next getInstance constructs and initializes a new
        // synthesizer with its own arguments.
        clearInstance();
    }

    @Override
    public String getPaltform() {
        return "baidu";
    }

    public boolean isInited(){
        return inited;
    }

    @Override
    public void pauseSpeech() {
        if(!inited)
            return;

        if(speechSynthesizer != null){
            speechSynthesizer.pause();
        }
    }

    @Override
    public void resumeSpeech() {
        if(!inited)
            return;

        if(speechSynthesizer != null){
            speechSynthesizer.resume();
        }
    }

    @Override
    public void speechText(String text) {
        if(!inited)
            return;

        if(speechSynthesizer != null)
            speechSynthesizer.speak(text);
    }

    @Override
    public void stopSpeech() {
        if(!inited)
            return;

        if(speechSynthesizer != null)
            speechSynthesizer.stop();
    }


    /**
     * As a field initializer this runs before the constructor body, so it exists by the time the
     * init thread attaches it.
     */
    private SpeechSynthesizerListener speechSynthesizerListener = new SpeechSynthesizerListener() {
        @Override
        public void onSynthesizeStart(String s) {
            BaseApplication.getLogger().e("utteranceId:" + s);
        }

        @Override
        public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {
            BaseApplication.getLogger().e("utteranceId:" + s + "\taudioData length:" + (bytes == null ? 0 : bytes.length) + "\tprogress:" + i);
        }

        @Override
        public void onSynthesizeFinish(String s) {
            BaseApplication.getLogger().e("utteranceId:" + s);
        }

        @Override
        public void onSpeechStart(String s) {
            BaseApplication.getLogger().e("utteranceId:" + s);
            // The listener is null after finish, so events arriving later are dropped instead of
            // throwing.
            if(mTextSpeechListener == null)
                return;

            mTextSpeechListener.onSpeechStart();
        }

        @Override
        public void onSpeechProgressChanged(String s, int i) {
            BaseApplication.getLogger().e("utteranceId:" + s + "\tprogress:" + i);
        }

        @Override
        public void onSpeechFinish(String s) {
            BaseApplication.getLogger().e("utteranceId:" + s);
            if(mTextSpeechListener == null)
                return;

            mTextSpeechListener.onSpeechFinish();
        }

        @Override
        public void onError(String s, SpeechError speechError) {
            BaseApplication.getLogger().e("utteranceId:" + s);
            if(speechError != null){
                BaseApplication.getLogger().e("errorCode:" + speechError.code + "\terrorString:" + speechError.description);
                if(mTextSpeechListener == null)
                    return;
                mTextSpeechListener.onError(speechError.code);
            } else {
                if(mTextSpeechListener == null)
                    return;
                // Without a SpeechError the listener gets code 0, which errorCodeToString maps to
                // an empty string.
                mTextSpeechListener.onError(0);
            }
        }
    };

}
