/*
 * Callbacks a recognizer uses to report text, completion, errors and input volume.
 */
package com.calrezo.baselibrary.voiceRecognize;

public interface VoiceRecognizeListener {
    void recognizeComplete();

    void recognizeError(int errorCode);

    void recognize(String result);

    void seepchVolume(int percent);
}
