/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts, not served by any registry). There is no speech
 * engine here: speak hands the caller's text back through the listener's callbacks, on the main
 * thread, as an utterance that is synthesized and played at once (its data is the text's bytes).
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "MIX_MODE_DEFAULT";

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        return 0;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    public int setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
        return 0;
    }

    public int speak(final String text) {
        final String id = String.valueOf(utterances++);
        final byte[] data = String.valueOf(text).getBytes(StandardCharsets.UTF_8);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onSynthesizeStart(id);
                listener.onSynthesizeDataArrived(id, data, data.length);
                listener.onSynthesizeFinish(id);
                listener.onSpeechStart(id);
                listener.onSpeechProgressChanged(id, data.length);
                listener.onSpeechFinish(id);
            }
        });
        return 0;
    }

    /** Drops the utterances not yet played. */
    public int stop() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    /** Frees the engine; it is set up again with initTts before it speaks again. */
    public int release() {
        return stop();
    }

    public int pause() {
        return 0;
    }

    public int resume() {
        return 0;
    }
}
