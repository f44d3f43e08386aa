/*
 * Platform-neutral control surface for one speech recognizer session and its teardown.
 */
package com.calrezo.baselibrary.voiceRecognize;

public interface VoiceRecognize {

    void finish();

    String getPaltfrom();

    void startRecognize();

    void stopRecognize();

}
