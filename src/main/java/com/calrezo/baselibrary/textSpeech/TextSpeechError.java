/*
 * Turns a Baidu speech error code, such as those BaiduTextSpeech passes to
 * TextSpeechListener.onError, into a localized message string from the app resources.
 */
package com.calrezo.baselibrary.textSpeech;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;

/**
 * Holds only a static lookup; nothing is stored between calls.
 */
public class TextSpeechError {

    /**
     * 根据百度错误码，返回message
     * @param platform 语音平台
     * @param errorCode 错误码
     * @return 错误信息，未知平台或错误码时返回空字符串
     */
    public static String errorCodeToString(String platform, int errorCode) {
        // The empty string is the fallback for every unmatched case, so callers get an empty
        // message rather than null; for example an unknown platform, a code of 0 (what
        // BaiduTextSpeech reports when the SDK gives no SpeechError) or a code such as -16 all
        // return it.
        String result = "";
        // The constant is the receiver of equals, so a null platform just fails the test and
        // returns the empty string instead of throwing; the comparison is case-sensitive, so
        // "Baidu" also yields the empty string.
        if("baidu".equals(platform)) {
            // Resource ids whose names contain online cover the continuous range -1 to -15; each
            // case breaks straight away, so exactly one string is looked up.
            switch (errorCode) {
                // For example, platform "baidu" with code -3 returns the text of
                // R.string.txt_speech_error_online_synthesize_stop_denied.
                case -1:
                    // The application object is fetched inside each case rather than once before
                    // the switch, so it is reached only when both platform and code match.
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_permission_denied);
                    break;
                case -2:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_synthesize_denied);
                    break;
                case -3:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_synthesize_stop_denied);
                    break;
                case -4:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_permission_pause_denied);
                    break;
                case -5:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_permission_exec_fail);
                    break;
                case -6:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_permission_timeout);
                    break;
                case -7:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_synthesize_error_message);
                    break;
                case -8:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_permission_token_empty);
                    break;
                case -9:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_not_init);
                    break;
                case -10:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_synthesize_exec_fail);
                    break;
                case -11:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_not_support);
                    break;
                case -12:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_synthesize_analysis);
                    break;
                case -13:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_get_synthesize_result_pause);
                    break;
                case -14:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_synthesize_fail);
                    break;
                case -15:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_online_get_synthesize_result_timeout);
                    break;
                // Ids whose names contain local cover -100 to -114; codes -16 through -99 and
                // anything below -114 have no case and leave the result empty.
                case -100:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_denied);
                    break;
                case -101:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_synthesize_stop_denied);
                    break;
                case -102:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_download_license_fail);
                    break;
                case -103:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_info_empty);
                    break;
                case -104:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_type_unkown);
                    break;
                case -105:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_pause);
                    break;
                case -106:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_exec);
                    break;
                case -107:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_exec_timeout);
                    break;
                case -108:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_init_fail);
                    break;
                case -109:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_not_init);
                    break;
                case -110:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_synthesize);
                    break;
                case -111:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_synthesize_return_not_0);
                    break;
                case -112:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_exceed_the_time_limit);
                    break;
                case -113:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_package_name_not_match);
                    break;
                case -114:
                    result = BaseApplication.getMyApplication().obtainString(R.string.txt_speech_error_local_permission_key_sign_not_match);
                    break;
                // No resource lookup happens for an unknown code, so this path never touches the
                // application object.
                default:
                    break;
            }
        }
        return result;
    }
}
