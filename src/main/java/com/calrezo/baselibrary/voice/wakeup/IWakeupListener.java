/*
 * Callback contract for wake-up events: a keyword match with its result, errors, raw recognizer
 * audio, and stop.
 */
package com.calrezo.baselibrary.voice.wakeup;

public interface IWakeupListener {

    public void onSuccess(String name, WakeUpResult wakeUpResult);

    void onError(int errorCode, String errorMessge, WakeUpResult result);

    void onASrAudio(byte[] data, int offset, int length);

    public void onStop();
}
