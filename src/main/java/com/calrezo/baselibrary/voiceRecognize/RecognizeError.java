/*
 * Turns a recognizer error code into a message string for display. Only the Baidu platform has a
 * mapping. Its codes are matched against the Android SpeechRecognizer error constants, and each
 * known code resolves a string resource through the application singleton. Every other platform or
 * unmatched code yields an empty string, never null, so callers can test for emptiness before
 * showing anything.
 */
package com.calrezo.baselibrary.voiceRecognize;

import android.speech.SpeechRecognizer;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;

public class RecognizeError {
    /**
     * The platform name must equal PLATFORM_BAIDU exactly, since the comparison is case-sensitive.
     * A null platform does not throw, because equals is called on the constant rather than on the
     * argument.
     */
    public static String errorCodeToString(String paltfrom, int errorCode) {
        String errorMessage;
        if (VoiceRecognizeFactory.PLATFORM_BAIDU.equals(paltfrom)) {
            switch (errorCode) {
                case SpeechRecognizer.ERROR_AUDIO:
                    //音频问题
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_audio_error);
                    break;
                case SpeechRecognizer.ERROR_CLIENT:
                    //其它客户端错误
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_client_error);
                    break;

                case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                    //权限不足
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_permission_denied);
                    break;
                case SpeechRecognizer.ERROR_NETWORK:
                    //网络问题
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_network);
                    break;
                case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                    //网络连接超时
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_network_timeout);
                    break;

                case SpeechRecognizer.ERROR_NO_MATCH:
                    //未能识别
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_no_match);
                    break;
                case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                    //忙碌中
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_recognizer_busy);
                    break;
                case SpeechRecognizer.ERROR_SERVER:
                    //服务端错误
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_server);
                    break;
                case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                    //语音超时
                    errorMessage = BaseApplication.getMyApplication().obtainString(R.string.voice_recognize_error_speech_timeout);
                    break;
                // Any code not matched above lands here and produces an empty message rather than
                // a generic fallback text.
                default:
                    errorMessage = "";
                    break;
            }
        } else {
            // Non-Baidu platforms get no translation at all, whatever the code.
            errorMessage = "";
        }
        return errorMessage;
    }
}
