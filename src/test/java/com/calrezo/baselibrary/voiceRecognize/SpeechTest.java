/*
 * Checks the recognizer and the text-to-speech engine that the factories return for "baidu". Every
 * listener call is recorded as a string in events, and the tests compare the order of those
 * strings. Callbacks are only seen once the main looper is idled, so each step that should produce
 * events is followed by an idle.
 */
package com.calrezo.baselibrary.voiceRecognize;

import android.os.Looper;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.textSpeech.TextSpeech;
import com.calrezo.baselibrary.textSpeech.TextSpeechFactory;
import com.calrezo.baselibrary.textSpeech.TextSpeechListener;
import com.calrezo.baselibrary.textSpeech.baiduTextSpeech.BaiduTextSpeech;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recognition and read-out through the Baidu engines (stand-ins here: nothing is heard). */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    /**
     * JUnit builds a new instance for each test, so each test sees only its own events.
     */
    private final List<String> events = new ArrayList<>();

    /** The engines are process-wide: release those an earlier screen or test left, so ours get our listeners. */
    @Before
    public void releaseEngines() {
        VoiceRecognizeFactory.getVoiceRecognize("baidu", BaseApplication.getMyApplication(), null).finish();
        TextSpeechFactory.getTextSpeech("baidu", BaseApplication.getMyApplication(), null).finish();
    }

    @Test
    public void stoppingWithNothingHeardReportsNoMatchThenCompletes() {
        VoiceRecognize recognize = VoiceRecognizeFactory.getVoiceRecognize("baidu", BaseApplication.getMyApplication(),
                new VoiceRecognizeListener() {
                    public void recognizeComplete() { events.add("complete"); }
                    public void recognizeError(int errorCode) { events.add("error " + errorCode); }
                    public void recognize(String result) { events.add(result); }
                    public void seepchVolume(int percent) { events.add("volume"); }
                });
        // Starting and then stopping with no audio gives error 7 followed by completion. Error 7
        // turns into the no-match text for this engine's platform and into "" for any other
        // platform name.
        recognize.startRecognize();
        recognize.stopRecognize();
        shadowOf(Looper.getMainLooper()).idle();
        recognize.finish();

        assertEquals(Arrays.asList("error 7", "complete"), events);
        assertEquals(BaseApplication.getMyApplication().getString(R.string.voice_recognize_error_no_match),
                RecognizeError.errorCodeToString(recognize.getPaltfrom(), 7));
        assertEquals("", RecognizeError.errorCodeToString("other", 7));
    }

    @Test
    public void textIsReadOnceTheEngineIsReady() throws InterruptedException {
        TextSpeech speech = TextSpeechFactory.getTextSpeech("baidu", BaseApplication.getMyApplication(), new TextSpeechListener() {
            public void onError(int errorCode) { events.add("error " + errorCode); }
            public void onSpeechFinish() { events.add("finish"); }
            public void onSpeechStart() { events.add("start"); }
        });
        // The text is spoken only once isInited is true. The loop waits at most 200 rounds of 10
        // ms, about 2 s.
        for (int i = 0; i < 200 && !((BaiduTextSpeech) speech).isInited(); i++) {
            Thread.sleep(10);
        }
        speech.speechText("The door is open");
        shadowOf(Looper.getMainLooper()).idle();
        // After finish the engine must stay silent, so the second speechText adds no events.
        speech.finish();
        speech.speechText("not read after finish");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("start", "finish"), events);
    }
}
