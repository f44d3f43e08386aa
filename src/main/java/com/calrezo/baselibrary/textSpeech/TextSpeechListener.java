package com.calrezo.baselibrary.textSpeech;

/**
 * Receives playback events; error codes can be turned into text with
 * TextSpeechError.errorCodeToString.
 */
public interface TextSpeechListener {

    /**
     * 当发生错误时的回调
     * @param errorCode 返回错误码
     */
    void onError(int errorCode);

    /**
     * 当语音播报完成时的回调
     */
    void onSpeechFinish();

    /**
     * 当语音播报开始时的回调
     */
    void onSpeechStart();
}
