/*
 * Callbacks a recognizer uses to report progress to the UI: readiness, begin and end of speech,
 * partial, final and NLU results, completion or error, volume, raw audio chunks and exit. A
 * RecogResult accompanies the result and finish callbacks.
 */
package com.calrezo.baselibrary.voice.recognization;

/**
 * 更新UI的识别引擎回调接口
 */
public interface IRecogListener {

    void onAsrReady();

    void onAsrBegin();

    void onAsrEnd();

    void onAsrPartialResult(String[] results, RecogResult recogResult);

    void onAsrOnlineNluResult(String result);

    void onAsrFinalResult(String[] results, RecogResult recogResult);

    void onAsrFinish(RecogResult recogResult);

    void onAsrFinishError(int errorCode, String message, String descMessage);

    void onAsrLongFinish();

    void onAsrVolume(int volumePercent, int volume);

    void onAsrAudio(byte[] data, int offset, int length);

    void onAsrExit();
}
