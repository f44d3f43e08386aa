/*
 * Common speech-output contract: release, platform name, pause, resume, speak text and stop;
 * implementations are obtained through TextSpeechFactory.
 */
package com.calrezo.baselibrary.textSpeech;

public interface TextSpeech {

    /**
     * 取消初始化，释放资源
     */
    void finish();

    /**
     * 获取当前平台
     */
    String getPaltform();

    /**
     * 暂停语音
     */
    void pauseSpeech();

    /**
     * 恢复语音
     */
    void resumeSpeech();

    /**
     * 朗读文本
     */
    void speechText(String text);

    /**
     * 停止朗读
     */
    void stopSpeech();
}
