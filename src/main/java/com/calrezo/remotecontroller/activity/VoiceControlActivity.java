/*
 * Runs a voice command screen that turns recognized speech into infrared remote codes for the
 * remote-controlled devices stored under the current device's MAC. A tap starts recognition, and
 * the final text appears as a right-side bubble. DevicesActionUtils then maps that text to one
 * rcDevicesActionListener callback, which picks target devices by type code and spoken name and
 * queues one send per device on a single worker thread. Replies appear as left-side bubbles and
 * are spoken aloud. All view work goes through mHandler, and workers report back with
 * MSG_RUNNABLE_EXEC_COMPLITE. While sends are queued, sendingRc refuses a new recognition.
 */
package com.calrezo.remotecontroller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.Remoteble.SendCode;
import com.calrezo.baselibrary.textSpeech.TextSpeech;
import com.calrezo.baselibrary.textSpeech.TextSpeechError;
import com.calrezo.baselibrary.textSpeech.TextSpeechFactory;
import com.calrezo.baselibrary.textSpeech.TextSpeechListener;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.baselibrary.voiceRecognize.RecognizeError;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognize;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognizeFactory;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognizeListener;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.listener.RCDevicesActionListener;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.modle.AirConditioner;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.calrezo.remotecontroller.utils.DevicesActionUtils;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.waveview.WaveLineView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Clicks on the registered views arrive in onClickListener, radio changes arrive in
 * onCheckedChanged, and drags on the two notice scroll views arrive in onTouch. onTouch always
 * returns false, so the scroll views keep handling their own scrolling.
 */
public class VoiceControlActivity extends GwBaseActivity implements View.OnTouchListener, RadioGroup.OnCheckedChangeListener {
    private View titleBar;
    private ImageView titleBarReturn, titleBarMore;
    private TextView titleBarTitle;
    private ImageButton imgBtnIntercom, imgBtnNotice, imgBtnClose;
    private WaveLineView waveLineView;
    private LinearLayout recognizeResultContainer;
    /**
     * mScrollView holds the conversation bubbles, and scrollMainNotices holds the phrase list
     * shown while listening. scrollRcDevices and scrollRcSelectedDeviceNotices appear together,
     * with viewRcDevices, when the notice button is tapped.
     */
    private ScrollView mScrollView, scrollMainNotices, scrollRcDevices, scrollRcSelectedDeviceNotices;
    private View viewRcDevices, viewBottom;
    private TextView txtTittle;
    private LinearLayout llMainNotices, llSelectedNotices;
    private RadioGroup rgpRcDevices;
    /**
     * Each list mirrors the child order of its container: mainNoticesTextView matches
     * llMainNotices and selectedNoticesTextView matches llSelectedNotices. onTouch fades rows by
     * index, so a list and its container must always be rebuilt together.
     */
    private List<TextView> mainNoticesTextView = new ArrayList<>(), selectedNoticesTextView = new ArrayList<>();
    /**
     * Shared phrase list for both notice panels. getNotices only appends to it.
     * selectedRcDeviceChange clears it first, while setMainNotices fills it only when it is empty,
     * so the main panel keeps showing whichever category was loaded last.
     */
    private List<String> notices = new ArrayList<>();

    private VoiceRecognize mVoiceRecognize;
    private TextSpeech mTextSpeech;
    /**
     * While true, the close button finishes the activity. The notice button sets it to false, and
     * the next close tap only returns to the main phrase panel and sets it back to true.
     */
    private boolean isClose = true;
    /**
     * Loaded once in onCreate. A null or empty list makes every recognized phrase answer with the
     * no-device reply instead of reaching DevicesActionUtils.
     */
    private ArrayList<RcDevice> rcDeviceList;
    /**
     * A single worker thread, so IR sends run one at a time in submission order. Each successful
     * send sleeps afterwards, which spaces consecutive codes apart. The executor is shut down in
     * onDestroy.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Runnables that have been queued and have not yet reported completion. Each entry is removed
     * in the handler when its MSG_RUNNABLE_EXEC_COMPLITE arrives, and the list becoming empty is
     * what clears sendingRc.
     */
    private List<Runnable> runnables = new ArrayList<>();
    /**
     * Set to true by the exec methods as soon as at least one target device matches, and set back
     * to false only in the handler once runnables is empty. While it is true, the intercom button
     * shows a tip and does not start listening.
     */
    boolean sendingRc = false;
    /**
     * Message codes understood only by mHandler. The normal chain is RECOGNIZE_COMPLETE, then
     * PREPARE_CONTROL_DEVICES, then a listener callback posting CONTROL_DEVICES_RESULT, then
     * SPEECH_TEXT. SCROLL_CONTAINER follows each new bubble.
     */
    private static final int MSG_RECOGNIZE_COMPLETE = 10000, MSG_RECOGNIZE_ERROR = 10001,
            MSG_SCROLL_CONTAINER = 10002, MSG_PREPARE_CONTROL_DEVICES = 10003,
            MSG_CONTROL_DEVICES_RESULT = 10004, MSG_SPEECH_TEXT = 10005, MSG_RUNNABLE_EXEC_COMPLITE = 10006;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TextView txtVoiceRecognizeResult;
            View result = null;
            switch (msg.what) {
                case MSG_RECOGNIZE_COMPLETE:
                    // Recognition has finished, so the wave animation is swapped back for the
                    // three buttons and the conversation view, and the phrase list is hidden.
                    waveLineView.stopAnim();
                    waveLineView.setVisibility(View.GONE);
                    imgBtnClose.setVisibility(View.VISIBLE);
                    imgBtnNotice.setVisibility(View.VISIBLE);
                    imgBtnIntercom.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.VISIBLE);
                    txtTittle.setVisibility(View.INVISIBLE);
                    scrollMainNotices.setVisibility(View.GONE);
                    // An empty or missing result only restores the idle layout. No bubble is
                    // added, no device is controlled and nothing is spoken.
                    if (msg.obj != null) {
                        String txt = msg.obj.toString();
                        if (!TextUtils.isEmpty(txt)) {
                            result = LayoutInflater.from(VoiceControlActivity.this).inflate(R.layout.item_recognize_result_right, recognizeResultContainer, false);
                            txtVoiceRecognizeResult = (TextView) result.findViewById(R.id.txt_recognize_result_right);
                            txtVoiceRecognizeResult.setText(txt);
                            recognizeResultContainer.addView(result);
                            // Device matching is posted rather than called inline, so it runs
                            // after this message and after the new bubble is already in the
                            // container.
                            Message message = new Message();
                            message.what = MSG_PREPARE_CONTROL_DEVICES;
                            message.obj = txt;
                            mHandler.sendMessage(message);
                            // The 16 ms delay lets a layout pass run first, so getHeight in
                            // SCROLL_CONTAINER includes the bubble just added.
                            mHandler.sendEmptyMessageDelayed(MSG_SCROLL_CONTAINER, 16);
                        }
                    }
                    break;
                case MSG_RECOGNIZE_ERROR:
                    // Errors reset the layout the same way a completed recognition does, but the
                    // text goes into a left-side bubble and no device matching is started.
                    waveLineView.stopAnim();
                    waveLineView.setVisibility(View.GONE);
                    imgBtnClose.setVisibility(View.VISIBLE);
                    imgBtnNotice.setVisibility(View.VISIBLE);
                    imgBtnIntercom.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.VISIBLE);
                    txtTittle.setVisibility(View.INVISIBLE);
                    scrollMainNotices.setVisibility(View.GONE);
                    if (msg.obj != null) {
                        String errorTxt = msg.obj.toString();
                        if (!TextUtils.isEmpty(errorTxt)) {
                            result = LayoutInflater.from(VoiceControlActivity.this).inflate(R.layout.item_recognize_result_left, recognizeResultContainer, false);
                            txtVoiceRecognizeResult = (TextView) result.findViewById(R.id.txt_recognize_result_left);
                            txtVoiceRecognizeResult.setText(errorTxt);
                            recognizeResultContainer.addView(result);
                            mHandler.sendEmptyMessageDelayed(MSG_SCROLL_CONTAINER, 16);
                        }
                        break;
                    }
                    // no error text: scroll right away
                case MSG_SCROLL_CONTAINER:
                    // Scrolls only when the bubbles are taller than the viewport, and then scrolls
                    // to the bottom. Example: a 900 px container in a 600 px scroll view gives
                    // scrollTo(0, 300); a 500 px container leaves the scroll position as it is.
                    if (recognizeResultContainer.getHeight() - mScrollView.getHeight() > 0) {
                        mScrollView.scrollTo(0, recognizeResultContainer.getHeight() - mScrollView.getHeight());
                    }
                    break;
                case MSG_PREPARE_CONTROL_DEVICES:
                    // The no-device reply goes through CONTROL_DEVICES_RESULT like any other
                    // reply, so it is both shown and spoken.
                    if (rcDeviceList == null || rcDeviceList.size() <= 0) {
                        Message message = new Message();
                        message.what = MSG_CONTROL_DEVICES_RESULT;
                        message.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_device);
                        mHandler.sendMessage(message);
                    } else {
                        if (msg.obj != null) {
                            String recognizeResultTxt = msg.obj.toString();
                            if (!TextUtils.isEmpty(recognizeResultTxt)) {
                                // DevicesActionUtils decides which action the text means. The
                                // outcome comes back through rcDevicesActionListener, whose
                                // callbacks post CONTROL_DEVICES_RESULT themselves.
                                DevicesActionUtils.setDevicesAction(rcDeviceList, recognizeResultTxt, rcDevicesActionListener);
                            }
                        }
                    }
                    break;
                case MSG_CONTROL_DEVICES_RESULT:
                    if (msg.obj != null) {
                        String actionTxt = msg.obj.toString();
                        if (!TextUtils.isEmpty(actionTxt)) {
                            // Replies use the left-side bubble layout, the same one used for
                            // recognition errors.
                            result = LayoutInflater.from(VoiceControlActivity.this).inflate(R.layout.item_recognize_result_left, recognizeResultContainer, false);
                            txtVoiceRecognizeResult = (TextView) result.findViewById(R.id.txt_recognize_result_left);
                            txtVoiceRecognizeResult.setText(actionTxt);
                            // SPEECH_TEXT is queued before the bubble is added, but it is handled
                            // only after this case returns, so the text is already on screen when
                            // speaking starts.
                            Message message = new Message();
                            message.what = MSG_SPEECH_TEXT;
                            message.obj = actionTxt;
                            mHandler.sendMessage(message);
                            recognizeResultContainer.addView(result);
                            mHandler.sendEmptyMessageDelayed(MSG_SCROLL_CONTAINER, 16);
                        }
                    }
                    break;
                case MSG_SPEECH_TEXT:
                    // isSpeekingTxt is raised before speechText and lowered by onSpeechFinish. The
                    // intercom button reads it to decide whether to stop speech that is still
                    // playing.
                    if (msg.obj != null) {
                        String txt = msg.obj.toString();
                        if (!TextUtils.isEmpty(txt)) {
                            isSpeekingTxt = true;
                            mTextSpeech.speechText(txt);
                        }
                    }
                    break;
                case MSG_RUNNABLE_EXEC_COMPLITE:
                    if (msg.obj != null) {
                        // Each runnable passes itself as obj. The runnables are anonymous classes,
                        // so remove matches by identity and drops exactly the one that finished.
                        Runnable runnable = (Runnable) msg.obj;
                        runnables.remove(runnable);
                        // Only the last outstanding send clears sendingRc. Example: three devices
                        // are queued, and the flag stays true until the third completion message
                        // has been handled.
                        if (runnables.size() <= 0)
                            sendingRc = false;
                    }
                    break;
            }
        }
    };

    /**
     * Holds the latest text delivered by recognize(). It is replaced, not appended, on every call,
     * and it is reset on completion and when a new recognition starts.
     */
    private String reconginzeResult = "";
    private boolean isSpeekingTxt;
    /**
     * Every callback except seepchVolume only posts a message, so the view changes they cause
     * happen on mHandler's thread.
     */
    private VoiceRecognizeListener mVoiceRecognizeListener = new VoiceRecognizeListener() {
        @Override
        public void recognize(String result) {
            BaseApplication.getLogger().e("result:" + result);
            // Only the most recent text survives. If the recognizer sends partial results first,
            // the last delivery before recognizeComplete is the one acted on.
            reconginzeResult = result;
        }

        @Override
        public void recognizeComplete() {
            BaseApplication.getLogger().e("recognizeComplete");
            Message message = new Message();
            message.what = MSG_RECOGNIZE_COMPLETE;
            // Takes the text at completion time into the message, then clears the field so the
            // next session starts from an empty string.
            message.obj = new String(reconginzeResult);
            reconginzeResult = "";
            mHandler.sendMessage(message);
        }

        @Override
        public void recognizeError(int errorCode) {
            BaseApplication.getLogger().e("errorCode:" + errorCode);
            Message message = new Message();
            message.what = MSG_RECOGNIZE_ERROR;
            // The error code is turned into text with the same "baidu" provider key that onCreate
            // passes to both factories.
            message.obj = RecognizeError.errorCodeToString("baidu", errorCode);
            mHandler.sendMessage(message);
        }

        @Override
        public void seepchVolume(int volume) {
            // Feeds the recognizer's input volume straight into the wave animation's amplitude.
            waveLineView.setVolume(volume);
        }
    };
    /**
     * Speech errors and start events are only logged. onSpeechFinish is the only callback that
     * changes state.
     */
    private TextSpeechListener textSpeechListener = new TextSpeechListener() {
        @Override
        public void onError(int errorCode) {
            BaseApplication.getLogger().e("errorCode:" + errorCode + "\terrorString:" + TextSpeechError.errorCodeToString("baidu", errorCode));
        }

        @Override
        public void onSpeechFinish() {
            BaseApplication.getLogger().e("onSpeechFinish");
            isSpeekingTxt = false;
        }

        @Override
        public void onSpeechStart() {
            BaseApplication.getLogger().e("onSpeechStart");
        }
    };
    /**
     * Every action callback follows the same order. It builds a CONTROL_DEVICES_RESULT message
     * whose default text is one entry of the category's notices array, then calls an exec method
     * that may overwrite message.obj with per-device tip lines or an error. Only after that is the
     * message posted, so the exec call must stay before sendMessage.
     */
    private RCDevicesActionListener rcDevicesActionListener = new RCDevicesActionListener() {
        @Override
        public void onHomeTheaterStartPlay(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 2 of the home theater phrases is the default reply for play. It stays as the
            // reply only when no per-device tip line could be formatted.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_home_theater)[2];
            // Devices qualify when RcDevice.getType() equals any entry here. The same two codes
            // are used by every home theater callback.
            int[] types = {96, 6};
            // onoff is passed through unchanged to SendCode.setOF for each targeted device.
            int onoff = 1;
            // Key name that sendCode looks up in SupportedKeyManage.getSupportedKey7.
            String action = "PLAY";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_home_theater);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_play_home_theater);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            // Posted after the exec call because that call may have replaced message.obj.
            mHandler.sendMessage(message);
        }

        @Override
        public void onHomeTheaterStopPlay(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Stop uses index 4 of the home theater phrases and the "STOP" key; the other
            // arguments match play.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_home_theater)[4];
            int[] types = {96, 6};
            int onoff = 1;
            String action = "STOP";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_home_theater);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_stop_playing_home_theater);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onHomeTheaterPausePlay(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Pause uses index 3 and the "PAUSE" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_home_theater)[3];
            int[] types = {96, 6};
            int onoff = 1;
            String action = "PAUSE";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_home_theater);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_pause_playing_home_theater);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnHomeTheater(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Power on and power off both send the "POWER" key. They differ only in onoff (1 here,
            // 0 below) and in the reply text.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_home_theater)[0];
            int[] types = {96, 6};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_home_theater);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffHomeTheater(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_home_theater)[1];
            int[] types = {96, 6};
            // onoff 0 is the only difference in the code sent compared with power on.
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_home_theater);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetHeatingModeAirConditioner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 7 of the air conditioner phrases is the default heating reply.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)[7];
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_set_heating_mode);
            // Passes mode 4 and keeps the last stored Temp, Fan and Swing, so only the mode
            // changes from the previous air conditioner command.
            sendAirConditionerExec(txt, Temp, 4, true, Fan, Swing, 1, message, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetRefrigerationModeAirConditioner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)[6];
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_set_cooling_mode);
            // Passes mode 1 and keeps the stored temperature, fan and swing.
            sendAirConditionerExec(txt, Temp, 1, true, Fan, Swing, 1, message, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetStrongWindAirConditioner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)[4];
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_set_air_conditioner_strong_wind_mode);
            // Changes only the fan argument, to 3, and keeps the stored temperature, mode and
            // swing.
            sendAirConditionerExec(txt, Temp, Mode, true, 3, Swing, 1, message, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetDehumidificationModeAirConditioner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)[3];
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_set_air_conditioner_dehumidification_mode);
            // Passes mode 2 and keeps the other stored values.
            sendAirConditionerExec(txt, Temp, 2, true, Fan, Swing, 1, message, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetUpAndDownScavengingModeAirConditioner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)[5];
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_set_wind_up_and_down_mode);
            // Changes only the swing argument, to 1.
            sendAirConditionerExec(txt, Temp, Mode, true, Fan, 1, 1, message, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnAirConditioner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)[0];
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            // Power on sends fixed values (25, mode 0, fan 0, swing 0). sendAirConditionerExec
            // writes these into the static fields, so later mode, fan or temperature commands
            // start from this baseline.
            sendAirConditionerExec(txt, 25, 0, true, 0, 0, 1, message, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffAirConditioner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)[1];
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            // Power off passes power false and onoff 0. It also stores 25 and zeros into the
            // static fields, exactly as power on does.
            sendAirConditionerExec(txt, 25, 0, false, 0, 0, 0, message, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTempAirConditioner(String txt, int temp) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // The phrase and tip templates contain a literal 16, and String.replace swaps every
            // occurrence for the spoken temperature. Example: temp 22 turns each "16" into "22".
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)[2].replace("16", temp + "");
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_set_air_conditioner_temp).replace("16", temp + "");
            // Only the temperature changes. Mode, Fan and Swing keep their stored values.
            sendAirConditionerExec(txt, temp, Mode, true, Fan, Swing, 1, message, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onStartPlayVideoRecorder(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Video recorder callbacks read the notices_voice_recorder array and use type code 2
            // only.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_voice_recorder)[2];
            // A single type code, so only devices of that exact type are candidates.
            int[] types = {2};
            int onoff = 1;
            String action = "PLAY";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_video_recorder);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_play_vcr_video);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onStopPlayVideoRecorder(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 4 with the "STOP" key, matching the index layout of the other playback
            // categories.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_voice_recorder)[4];
            int[] types = {2};
            int onoff = 1;
            String action = "STOP";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_video_recorder);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_stop_playing_vcr_video);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPausePlayVideoRecorder(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 3 with the "PAUSE" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_voice_recorder)[3];
            int[] types = {2};
            int onoff = 1;
            String action = "PAUSE";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_video_recorder);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_pause_playing_vcr_video);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnVideoRecorder(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 0 is the power-on reply, with onoff 1 and the "POWER" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_voice_recorder)[0];
            int[] types = {2};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_video_recorder);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffVideoRecorder(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0; the key is again "POWER".
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_voice_recorder)[1];
            int[] types = {2};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_video_recorder);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onStartPlayDVD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // DVD callbacks accept either of the two type codes in this array.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dvd)[2];
            int[] types = {13, 5};
            int onoff = 1;
            String action = "PLAY";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dvd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_play_dvd);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onStopPlayDVD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 4 with the "STOP" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dvd)[4];
            int[] types = {13, 5};
            int onoff = 1;
            String action = "STOP";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dvd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_stop_playing_dvd);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPausePlayDVD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 3 with the "PAUSE" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dvd)[3];
            int[] types = {13, 5};
            int onoff = 1;
            String action = "PAUSE";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dvd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_pause_playing_dvd);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnDVD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 0 with onoff 1.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dvd)[0];
            int[] types = {13, 5};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dvd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffDVD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dvd)[1];
            int[] types = {13, 5};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dvd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetNextTVStation(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // TV callbacks accept either of the two codes below, and all of them pass onoff 2.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_tv)[2];
            int[] types = {91, 1};
            int onoff = 2;
            // "CH+" is looked up as a key name in SupportedKeyManage. It is not parsed here.
            String action = "CH+";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_tv);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_next_tv_channel);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetLastTVStation(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 3 with the "CH-" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_tv)[3];
            int[] types = {91, 1};
            int onoff = 2;
            String action = "CH-";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_tv);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_last_tv_channel);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTVVoiceVolumeUp(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 4 with the "VOL+" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_tv)[4];
            int[] types = {91, 1};
            int onoff = 2;
            String action = "VOL+";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_tv);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_volume_tv_up);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTVVoiceVolumeLow(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 5 with the "VOL-" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_tv)[5];
            int[] types = {91, 1};
            int onoff = 2;
            String action = "VOL-";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_tv);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_volume_tv_down);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTVMute(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 6 with the "MUTE" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_tv)[6];
            int[] types = {91, 1};
            int onoff = 2;
            String action = "MUTE";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_tv);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_mute_tv);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnTV(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_tv)[0];
            int[] types = {91, 1};
            // TV power on passes onoff 2, like every other TV action.
            int onoff = 2;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_tv);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffTV(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_tv)[1];
            int[] types = {91, 1};
            // TV power off also passes onoff 2, so on and off send the same key and OF value. Only
            // the reply text differs.
            int onoff = 2;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_tv);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTopBoxSetNextStation(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Set-top box callbacks accept any of four type codes.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_set_top_box)[2];
            int[] types = {10, 11, 12, 93};
            // Channel and volume actions for the set-top box pass onoff 2, while its power actions
            // pass 1 and 0.
            int onoff = 2;
            String action = "CH+";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_set_top_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_next_set_top_box_channel);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTopBoxSetLastStation(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 3 with the "CH-" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_set_top_box)[3];
            int[] types = {10, 11, 12, 93};
            int onoff = 2;
            String action = "CH-";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_set_top_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_last_set_top_box_channel);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTopBoxSetVoiceVolumeUp(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 4 with the "VOL+" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_set_top_box)[4];
            int[] types = {10, 11, 12, 93};
            int onoff = 2;
            String action = "VOL+";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_set_top_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_volume_set_top_box_up);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTopBoxSetVoiceVolumeLow(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 5 with the "VOL-" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_set_top_box)[5];
            int[] types = {10, 11, 12, 93};
            int onoff = 2;
            String action = "VOL-";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_set_top_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_volume_set_top_box_down);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSetTopBoxSetMute(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 6 with the "MUTE" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_set_top_box)[6];
            int[] types = {10, 11, 12, 93};
            int onoff = 2;
            String action = "MUTE";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_set_top_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_mute_set_top_box);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnSetTopBox(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_set_top_box)[0];
            int[] types = {10, 11, 12, 93};
            // Unlike the TV, set-top box power on uses onoff 1.
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_set_top_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffSetTopBox(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_set_top_box)[1];
            int[] types = {10, 11, 12, 93};
            // Set-top box power off uses onoff 0.
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_set_top_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onNoMatch() {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            message.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_exec);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPausePlayCD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // CD callbacks use type code 7. Pause takes index 3 of the CD phrases.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[3];
            int[] types = {7};
            int onoff = 1;
            String action = "PAUSE";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_pause_playing_cd);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onStopPlayCD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 4 with the "STOP" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[4];
            int[] types = {7};
            int onoff = 1;
            String action = "STOP";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_stop_playing_cd);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onCDPlayLastMusic(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Previous track uses index 5 and the "SKIP-" key, with onoff 2 like the other step
            // actions.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[5];
            int[] types = {7};
            int onoff = 2;
            String action = "SKIP-";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_play_last_music);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onCDPlayNextMusic(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Next track uses index 6 and the "SKIP+" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[6];
            int[] types = {7};
            int onoff = 2;
            String action = "SKIP+";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_play_next_music);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onCDSetVoiceVolumeUp(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Volume up takes index 8 and volume down takes index 7, the reverse of the TV and
            // set-top box order.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[8];
            int[] types = {7};
            int onoff = 2;
            String action = "VOL+";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_volume_cd_up);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onCDSetVoiceVolumeLow(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 7 with the "VOL-" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[7];
            int[] types = {7};
            int onoff = 2;
            String action = "VOL-";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_volume_cd_down);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onStartPlayCD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 2 with the "PLAY" key.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[2];
            int[] types = {7};
            int onoff = 1;
            String action = "PLAY";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_play_cd);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffCD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[1];
            int[] types = {7};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnCD(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 0 with onoff 1.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)[0];
            int[] types = {7};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffSoundBox(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Sound box callbacks use type code 72 and only offer power on and off.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_sound_box)[1];
            int[] types = {72};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_sound_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnSoundBox(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 0 with onoff 1.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_sound_box)[0];
            int[] types = {72};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_sound_box);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffProjector(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Projector callbacks use type code 36 and only offer power on and off.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_projector)[1];
            int[] types = {36};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_projector);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnProjector(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 0 with onoff 1.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_projector)[0];
            int[] types = {36};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_projector);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnLight(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Light callbacks use type code 25; index 0 is the on reply.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_light)[0];
            int[] types = {25};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_light);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffLight(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_light)[1];
            int[] types = {25};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_light);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnHumidifier(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Humidifier callbacks use type code 75.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_humidifier)[0];
            int[] types = {75};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_humidifier);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffHumidifier(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_humidifier)[1];
            int[] types = {75};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_humidifier);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnDehumidifier(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Dehumidifier callbacks use type code 74.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dehumidifier)[0];
            int[] types = {74};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dehumidifier);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffDehumidifier(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dehumidifier)[1];
            int[] types = {74};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dehumidifier);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnAirHeater(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Air heater callbacks use type code 76.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_heater)[0];
            int[] types = {76};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_air_heater);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffAirHeater(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_heater)[1];
            int[] types = {76};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_air_heater);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnAirCleaner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Air cleaner callbacks use type code 73.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_cleaner)[0];
            int[] types = {73};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_air_cleaner);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffAirCleaner(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_cleaner)[1];
            int[] types = {73};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_air_cleaner);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOnElectricFan(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Electric fan callbacks use type code 68.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_electric_fan)[0];
            int[] types = {68};
            int onoff = 1;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_electric_fan);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tips_turn_on);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }

        @Override
        public void onPowerOffElectricFan(String txt) {
            Message message = new Message();
            message.what = MSG_CONTROL_DEVICES_RESULT;
            // Index 1 with onoff 0.
            message.obj = BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_electric_fan)[1];
            int[] types = {68};
            int onoff = 0;
            String action = "POWER";
            String deviceTypeName = BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_electric_fan);
            String actionStatusTip = BaseApplication.getMyApplication().obtainString(R.string.tip_turn_off);
            sendDeviceControlExec(txt, types, action, onoff, message, deviceTypeName, actionStatusTip);
            mHandler.sendMessage(message);
        }
    };

    /**
     * Appends the phrase array for the checked radio button and never clears notices itself, so
     * callers clear first. An id that matches no branch adds nothing; this includes -1, which
     * RadioGroup returns when no button is checked.
     */
    private void getNotices(int id) {
        if (id == R.id.rdo_air_conditioner) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_conditioner)));
        } else if (id == R.id.rdo_tv) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_tv)));
        } else if (id == R.id.rdo_light) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_light)));
        } else if (id == R.id.rdo_set_top_box) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_set_top_box)));
        } else if (id == R.id.rdo_sound_box) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_sound_box)));
        } else if (id == R.id.rdo_voice_recorder) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_voice_recorder)));
        } else if (id == R.id.rdo_dvd) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dvd)));
        } else if (id == R.id.rdo_home_theater) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_home_theater)));
        } else if (id == R.id.rdo_cd) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_cd)));
        } else if (id == R.id.rdo_projector) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_projector)));
        } else if (id == R.id.rdo_electric_fan) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_electric_fan)));
        } else if (id == R.id.rdo_air_cleaner) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_cleaner)));
        } else if (id == R.id.rdo_dehumidifier) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_dehumidifier)));
        } else if (id == R.id.rdo_humidifier) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_humidifier)));
        } else if (id == R.id.rdo_air_heater) {
            notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.notices_air_heater)));
        }
    }

    /**
     * Linear scan over the accepted type codes. An empty array matches nothing.
     */
    private boolean isContainsType(int[] types, int type) {
        for (int i = 0; i < types.length; i++) {
            if (types[i] == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the category phrase panel. Each row is estimated at 55 dp; if the total exceeds the
     * scroll view's height, the list is pinned to the top so it can scroll, otherwise it is
     * centred vertically.
     */
    private void selectedRcDeviceChange(int id) {
        notices.clear();
        getNotices(id);

        // Example: at density 3.0 a row is 165 px, so 7 phrases give 1155 px. That is compared
        // with the scroll view's current height, which is 0 before its first layout, so any
        // non-empty list then takes top gravity.
        int scrollHeiht = dp2px(this, 55) * notices.size();

        ViewGroup.LayoutParams params = llSelectedNotices.getLayoutParams();
        if (scrollHeiht > scrollRcSelectedDeviceNotices.getHeight()) {
            // Gravity is only changed for these LayoutParams classes; any other parent type keeps
            // its current gravity.
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).gravity = Gravity.TOP;
                llSelectedNotices.setLayoutParams(params);
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
                llSelectedNotices.setLayoutParams(params);
            } else if (params instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) params).gravity = Gravity.TOP;
                llSelectedNotices.setLayoutParams(params);
            }
        } else {
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL;
                llSelectedNotices.setLayoutParams(params);
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL;
                llSelectedNotices.setLayoutParams(params);
            } else if (params instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL;
                llSelectedNotices.setLayoutParams(params);
            }
        }

        // Views and the TextView list are cleared together, which keeps the index alignment
        // onTouch depends on.
        llSelectedNotices.removeAllViews();
        selectedNoticesTextView.clear();
        for (int i = 0; i < notices.size(); i++) {
            View notice = LayoutInflater.from(this).inflate(R.layout.item_voice_control_notice, llSelectedNotices, false);
            TextView txtNotice = (TextView) notice.findViewById(R.id.txt_rc_device_notice);
            // Each phrase is shown wrapped in double quotes.
            txtNotice.setText("\"" + notices.get(i) + "\"");
            selectedNoticesTextView.add(txtNotice);
            llSelectedNotices.addView(notice);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 55 dp at density 2.75
     * is 151.25, plus 0.5 is 151.75, which truncates to 151.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Every device whose type is in the fixed list below is a candidate. If the spoken text
     * contains candidate names, only the longest contained name and any others of equal length are
     * targeted; otherwise every candidate is. One send is queued per target, and message.obj
     * becomes one tip line per target.
     */
    private void sendAirConditionerExec(String control, int temp, int mode, boolean power, int fan, int swing, int onoff, Message message, String actionStatusTip) {
        List<RcDevice> airConditioners = new ArrayList<>();
        // b collects the targets named in the text. It is emptied whenever a longer contained name
        // is found, so it only holds devices with the longest matching name length.
        List<RcDevice> b = new ArrayList<>();
        RcDevice contain = null;
        if (rcDeviceList != null) {
            for (int i = 0; i < rcDeviceList.size(); i++) {
                RcDevice rcDevice = rcDeviceList.get(i);
                // Any device whose type equals one of these codes counts as an air conditioner
                // here.
                if (rcDevice.getType() == 78 ||
                        rcDevice.getType() == 79 ||
                        rcDevice.getType() == 80 ||
                        rcDevice.getType() == 81 ||
                        rcDevice.getType() == 82 ||
                        rcDevice.getType() == 71 ||
                        rcDevice.getType() == 83 ||
                        rcDevice.getType() == 84 ||
                        rcDevice.getType() == 85 ||
                        rcDevice.getType() == 0) {
                    airConditioners.add(rcDevice);
                    // Example: devices "AC" and "Bedroom AC" and the text "turn on Bedroom AC".
                    // "AC" matches first, so contain = AC and b = [AC]. "Bedroom AC" is longer, so
                    // b is cleared and becomes [Bedroom AC]. A later shorter match is skipped, and
                    // an equal-length match is added.
                    if (control.contains(rcDevice.getName())) {
                        if (contain != null) {
                            if (contain.getName().length() < rcDevice.getName().length()) {
                                b.clear();
                            } else if (contain.getName().length() == rcDevice.getName().length()) {
                                b.add(rcDevice);
                                continue;
                            } else {
                                continue;
                            }
                        }
                        contain = rcDevice;
                        b.add(rcDevice);
                    }
                }
            }
        }
        // The settings are written to the static fields before sending, so the next mode-only or
        // temperature-only command reuses them. The fields are static, so they outlive this
        // activity for the rest of the process.
        if (airConditioners.size() > 0) {
            sendingRc = true;
            Temp = temp;
            Mode = mode;
            Fan = fan;
            Swing = swing;
            // No candidate name appears in the text, so the command goes to every air conditioner
            // candidate.
            if (contain == null) {
                String j = null;
                for (int i = 0; i < airConditioners.size(); i++) {
                    String deviceName = airConditioners.get(i).getName();
                    // Each device gets its own AirConditioner object and its own queued runnable.
                    sendCode(new AirConditioner(temp, mode, power, fan, swing, onoff), airConditioners.get(i));
                    if (!TextUtils.isEmpty(actionStatusTip)) {
                        try {
                            // Lines are joined with newlines. Example: if the tip were "%s done"
                            // and the targets were A and B, j would become "A done\nB done". A
                            // formatting failure is logged and that device's line is left out.
                            j = TextUtils.isEmpty(j) ? String.format(actionStatusTip, deviceName) : j + "\n" + String.format(actionStatusTip, deviceName);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }

                }
                // If no line was built, message.obj keeps the default phrase set by the caller.
                if (!TextUtils.isEmpty(j))
                    message.obj = j;
            } else {
                String j = null;
                for (int i = 0; i < b.size(); i++) {
                    String deviceName = b.get(i).getName();
                    sendCode(new AirConditioner(temp, mode, power, fan, swing, onoff), b.get(i));
                    if (!TextUtils.isEmpty(actionStatusTip)) {
                        try {
                            j = TextUtils.isEmpty(j) ? String.format(actionStatusTip, deviceName) : j + "\n" + String.format(actionStatusTip, deviceName);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                }
                if (!TextUtils.isEmpty(j))
                    message.obj = j;
            }
        } else {
            // No candidate exists, so nothing is sent, sendingRc is not touched, and the reply
            // becomes the no-air-conditioner error.
            message.obj = BaseApplication.getMyApplication().obtainString(R.string.err_no_air_conditioner);
        }
    }


    /**
     * Selects targets the same way as sendAirConditionerExec, with candidates filtered by the
     * given type codes instead of a fixed list. Each target gets one key press queued through
     * sendCode(String, int, RcDevice).
     */
    private void sendDeviceControlExec(String control, int[] type, String action, int onoff, Message message, String rmTypeName, String actionStatusTip) {
        List<RcDevice> b = new ArrayList<>();
        // Despite its name, this list holds every device that matches any code in type, whatever
        // kind of device it is.
        List<RcDevice> airConditioners = new ArrayList<>();
        RcDevice contain = null;
        if (rcDeviceList != null) {
            for (int i = 0; i < rcDeviceList.size(); i++) {
                RcDevice rcDevice = rcDeviceList.get(i);
                if (isContainsType(type, rcDevice.getType())) {
                    airConditioners.add(rcDevice);
                    // Longest-name matching works exactly as in sendAirConditionerExec: a longer
                    // contained name restarts b, an equal-length one joins it, and a shorter one
                    // is skipped.
                    if (control.contains(rcDevice.getName())) {
                        if (contain != null) {
                            if (contain.getName().length() < rcDevice.getName().length()) {
                                b.clear();
                            } else if (contain.getName().length() == rcDevice.getName().length()) {
                                b.add(rcDevice);
                                continue;
                            } else {
                                continue;
                            }
                        }
                        contain = rcDevice;
                        b.add(rcDevice);
                    }
                }
            }
        }
        if (airConditioners.size() > 0) {
            sendingRc = true;
            // No device name appears in the spoken text, so every device of a matching type
            // receives the key.
            if (contain == null) {
                String j = null;
                for (int i = 0; i < airConditioners.size(); i++) {
                    String deviceName = airConditioners.get(i).getName();
                    sendCode(action, onoff, airConditioners.get(i));
                    if (!TextUtils.isEmpty(actionStatusTip)) {
                        try {
                            // Same per-device tip formatting as the air conditioner path, with
                            // lines joined by newlines.
                            j = TextUtils.isEmpty(j) ? String.format(actionStatusTip, deviceName) : j + "\n" + String.format(actionStatusTip, deviceName);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }

                }
                if (!TextUtils.isEmpty(j))
                    message.obj = j;
            } else {
                String j = null;
                for (int i = 0; i < b.size(); i++) {
                    String deviceName = b.get(i).getName();
                    sendCode(action, onoff, b.get(i));
                    if (!TextUtils.isEmpty(actionStatusTip)) {
                        try {
                            j = TextUtils.isEmpty(j) ? String.format(actionStatusTip, deviceName) : j + "\n" + String.format(actionStatusTip, deviceName);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                }
                if (!TextUtils.isEmpty(j))
                    message.obj = j;
            }
        } else {
            // No device of the requested types exists. The reply is err_no_device_type formatted
            // with the category name, and nothing is queued.
            message.obj = String.format(BaseApplication.getMyApplication().obtainString(R.string.err_no_device_type), rmTypeName);
        }
    }

    /**
     * Loads phrases only when the list is empty. Otherwise it shows whatever the category panel
     * last loaded, which matches the checked radio button because selectedRcDeviceChange runs on
     * every change.
     */
    private void setMainNotices() {
        if (notices.size() <= 0)
            getNotices(rgpRcDevices.getCheckedRadioButtonId());

        // Uses the same 55 dp row estimate and top-versus-centre choice as selectedRcDeviceChange,
        // measured against scrollMainNotices.
        int scrollHeiht = dp2px(this, 55) * notices.size();

        ViewGroup.LayoutParams params = llMainNotices.getLayoutParams();
        if (scrollHeiht > scrollMainNotices.getHeight()) {
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).gravity = Gravity.TOP;
                llMainNotices.setLayoutParams(params);
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
                llMainNotices.setLayoutParams(params);
            } else if (params instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) params).gravity = Gravity.TOP;
                llMainNotices.setLayoutParams(params);
            }
        } else {
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL;
                llMainNotices.setLayoutParams(params);
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL;
                llMainNotices.setLayoutParams(params);
            } else if (params instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) params).gravity = Gravity.CENTER_VERTICAL;
                llMainNotices.setLayoutParams(params);
            }
        }

        // Clears the container and mainNoticesTextView together so indexes in onTouch stay
        // aligned.
        llMainNotices.removeAllViews();
        mainNoticesTextView.clear();
        for (int i = 0; i < notices.size(); i++) {
            View notice = LayoutInflater.from(this).inflate(R.layout.item_voice_control_notice, llMainNotices, false);
            TextView txtNotice = (TextView) notice.findViewById(R.id.txt_rc_device_notice);
            txtNotice.setText("\"" + notices.get(i) + "\"");
            mainNoticesTextView.add(txtNotice);
            llMainNotices.addView(notice);
        }
    }

    /**
     * Data pushed from the device is only logged here; an empty string is ignored.
     */
    @Override
    public void deviceData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        BaseApplication.getLogger().e("dataString:" + data);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selectedRcDeviceChange(checkedId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device there is no MAC to load remotes for, so the screen closes before any
        // view is bound. onDestroy and onResume check for null views because this path skips all
        // setup.
        if (device == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_voice_control);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBar = findViewById(R.id.title_bar);
        imgBtnIntercom = (ImageButton) findViewById(R.id.img_intercom);
        waveLineView = (WaveLineView) findViewById(R.id.waveLineView);
        recognizeResultContainer = (LinearLayout) findViewById(R.id.ll_recognize_result);
        mScrollView = (ScrollView) findViewById(R.id.scroll_main);
        imgBtnNotice = (ImageButton) findViewById(R.id.img_notice);
        imgBtnClose = (ImageButton) findViewById(R.id.img_close);
        scrollMainNotices = (ScrollView) findViewById(R.id.scroll_main_notices);
        scrollRcDevices = (ScrollView) findViewById(R.id.scroll_rc_devices);
        rgpRcDevices = (RadioGroup) findViewById(R.id.rgp_rc_devices);
        scrollRcSelectedDeviceNotices = (ScrollView) findViewById(R.id.scroll_rc_selected_notices);
        viewRcDevices = findViewById(R.id.view_rc_devices);
        viewBottom = findViewById(R.id.ll_bottom);
        txtTittle = (TextView) findViewById(R.id.txt_tittle);
        llMainNotices = (LinearLayout) findViewById(R.id.ll_main_notices);
        llSelectedNotices = (LinearLayout) findViewById(R.id.ll_selected_notices);
        titleBarReturn.setOnClickListener(this);
        imgBtnIntercom.setOnClickListener(this);
        waveLineView.setOnClickListener(this);
        imgBtnNotice.setOnClickListener(this);
        imgBtnClose.setOnClickListener(this);
        rgpRcDevices.setOnCheckedChangeListener(this);
        scrollMainNotices.setOnTouchListener(this);
        scrollRcSelectedDeviceNotices.setOnTouchListener(this);
        // Makes the title bar transparent and the status bar translucent so the title bar sits
        // over this screen's background.
        titleBar.setBackgroundColor(getResources().getColor(R.color.black_00_transparent));
        StatusBarUtil.setTranslucent(this, 50);
        titleBarReturn.setImageResource(R.drawable.voice_control_tittle_back);
        titleBarTitle.setText("");
        titleBarMore.setVisibility(View.INVISIBLE);
        // Both engines are created with the "baidu" key and the application context. Their results
        // come back only through the two listener fields.
        mVoiceRecognize = VoiceRecognizeFactory.getVoiceRecognize("baidu", BaseApplication.getMyApplication(), mVoiceRecognizeListener);
        mTextSpeech = TextSpeechFactory.getTextSpeech("baidu", BaseApplication.getMyApplication(), textSpeechListener);
        // Read once per creation. Remotes added or renamed while this screen is open are not seen.
        rcDeviceList = RcDeviceManage.getInstance().getRcDevices(device.getDeviceMac());
    }

    @Override
    protected void onDestroy() {
        // All three cleanups check for null because onCreate may have finished before creating
        // them.
        if (waveLineView != null)
            waveLineView.release();
        if (mVoiceRecognize != null)
            mVoiceRecognize.finish();
        if (mTextSpeech != null)
            mTextSpeech.finish();
        // shutdown stops new submissions but lets sends already queued run to the end, and they
        // may still post completion messages to mHandler.
        executorService.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waveLineView != null) {
            waveLineView.onResume();
            // The wave view's surfaceCreated is called by hand with a null holder each time the
            // screen resumes.
            waveLineView.surfaceCreated((android.view.SurfaceHolder) null);
            // The phrase panel is rebuilt on every resume, but only when onCreate got past the
            // device check, which waveLineView being non-null shows.
            setMainNotices();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (waveLineView != null)
            waveLineView.onPause();
    }

    @Override
    public void onClickListener(View v) {
        // Returns without acting, after logging a message, whenever UsefullUtill.judgeClick
        // returns false for this layout id and 100.
        if (!UsefullUtill.judgeClick(R.layout.activity_voice_control, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if (v.getId() == R.id.title_bar_return) {
            finish();
        } else if (v.getId() == R.id.img_intercom) {
            // A new command is refused while earlier IR sends are still queued. The user sees a
            // short tip instead.
            if (sendingRc) {
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_sending_rc_code));
                return;
            }
            // Clears text left over from an earlier session so recognize() starts fresh.
            reconginzeResult = "";
            // Stops any reply still being spoken before listening begins.
            if (isSpeekingTxt)
                mTextSpeech.stopSpeech();
            imgBtnClose.setVisibility(View.GONE);
            imgBtnNotice.setVisibility(View.GONE);
            imgBtnIntercom.setVisibility(View.GONE);
            waveLineView.setVisibility(View.VISIBLE);
            // Starts listening. Text, volume, completion and errors come back through
            // mVoiceRecognizeListener.
            mVoiceRecognize.startRecognize();
            mScrollView.setVisibility(View.GONE);
            txtTittle.setVisibility(View.VISIBLE);
            scrollMainNotices.setVisibility(View.VISIBLE);
            scrollRcDevices.setVisibility(View.GONE);
            scrollRcSelectedDeviceNotices.setVisibility(View.GONE);
            viewRcDevices.setVisibility(View.GONE);
            // Reloads the phrase panel shown while listening; notices is reloaded only if it is
            // empty.
            setMainNotices();
            waveLineView.startAnim();
        } else if (v.getId() == R.id.waveLineView) {
            // Tapping the wave stops recognition by hand and restores the idle layout here,
            // without waiting for the recognizer's callbacks.
            mVoiceRecognize.stopRecognize();
            waveLineView.stopAnim();
            txtTittle.setVisibility(View.INVISIBLE);
            imgBtnClose.setVisibility(View.VISIBLE);
            imgBtnNotice.setVisibility(View.VISIBLE);
            imgBtnIntercom.setVisibility(View.VISIBLE);
            waveLineView.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            scrollMainNotices.setVisibility(View.GONE);
            scrollRcDevices.setVisibility(View.GONE);
            scrollRcSelectedDeviceNotices.setVisibility(View.GONE);
            viewRcDevices.setVisibility(View.GONE);
        } else if (v.getId() == R.id.img_notice) {
            // Opens the category panel. isClose becomes false so the next close tap returns here
            // instead of leaving the screen.
            isClose = false;
            mScrollView.setVisibility(View.GONE);
            txtTittle.setVisibility(View.VISIBLE);
            scrollMainNotices.setVisibility(View.GONE);
            scrollRcDevices.setVisibility(View.VISIBLE);
            scrollRcSelectedDeviceNotices.setVisibility(View.VISIBLE);
            viewRcDevices.setVisibility(View.VISIBLE);
            // Loads phrases for whichever radio button is checked. With none checked, getNotices
            // adds nothing and the panel is empty.
            selectedRcDeviceChange(rgpRcDevices.getCheckedRadioButtonId());
        } else if (v.getId() == R.id.img_close) {
            // Closing is two-step: from the category panel it returns to the main phrase list, and
            // from there it finishes the activity.
            if (isClose)
                finish();
            else {
                isClose = true;
                mScrollView.setVisibility(View.GONE);
                txtTittle.setVisibility(View.VISIBLE);
                scrollMainNotices.setVisibility(View.VISIBLE);
                scrollRcDevices.setVisibility(View.GONE);
                scrollRcSelectedDeviceNotices.setVisibility(View.GONE);
                viewRcDevices.setVisibility(View.GONE);
                setMainNotices();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == scrollMainNotices.getId()) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int scrollHeight = scrollMainNotices.getHeight();
                int containerHeight = llMainNotices.getHeight();
                int scrollY = scrollMainNotices.getScrollY();
                BaseApplication.getLogger().e("scrollHeight:" + scrollHeight + "\tcontainerHeight:" + containerHeight + "\tscrollY:" + scrollY);
                // The content fits inside the scroll view, so nothing can scroll and nothing is
                // faded.
                if (scrollHeight >= containerHeight)
                    return false;
                int height = dp2px(this, 55);
                // The -1 here and the +1 in both branches cancel out, so the row used is scrollY /
                // height.
                int shouIndex = scrollY / height - 1;
                int more = scrollY % height;
                int c = height / 3;
                // Example: a 165 px row with scrollY 400 gives row 2 with 70 px past its top. That
                // is more than 55 px, so row 2 is dimmed. At scrollY 340 only 10 px has passed, so
                // row 2 is shown at full alpha.
                if (more > c) {
                    shouIndex += 1;
                    if (shouIndex < 0)
                        return false;
                    if (mainNoticesTextView.size() > 0) {
                        mainNoticesTextView.get(shouIndex).setAlpha(0.5f);
                    }
                } else {
                    shouIndex += 1;
                    if (shouIndex < 0)
                        return false;
                    if (mainNoticesTextView.size() > 0) {
                        mainNoticesTextView.get(shouIndex).setAlpha(1f);
                    }
                }
            }
        } else if (v.getId() == scrollRcSelectedDeviceNotices.getId()) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int scrollHeight = scrollRcSelectedDeviceNotices.getHeight();
                int containerHeight = llSelectedNotices.getHeight();
                int scrollY = scrollRcSelectedDeviceNotices.getScrollY();
                BaseApplication.getLogger().e("scrollHeight:" + scrollHeight + "\tcontainerHeight:" + containerHeight + "\tscrollY:" + scrollY);
                if (scrollHeight >= containerHeight)
                    return false;
                int height = dp2px(this, 55);
                // Same row arithmetic as the main panel, applied to the category phrase rows.
                int shouIndex = scrollY / height - 1;
                int more = scrollY % height;
                int c = height / 3;
                if (more > c) {
                    shouIndex += 1;
                    if (shouIndex < 0)
                        return false;
                    if (selectedNoticesTextView.size() > 0) {
                        selectedNoticesTextView.get(shouIndex).setAlpha(0.5f);
                    }
                } else {
                    shouIndex += 1;
                    if (shouIndex < 0)
                        return false;
                    if (selectedNoticesTextView.size() > 0) {
                        selectedNoticesTextView.get(shouIndex).setAlpha(1f);
                    }

                }
            }
        }
        // Returning false leaves the event to the ScrollView, so dragging still scrolls.
        return false;
    }

    /**
     * The last air conditioner settings, shared by all instances for the life of the process. Temp
     * starts at 25 and the others at 0. sendAirConditionerExec writes them, and the AC callbacks
     * read them to change one setting at a time.
     */
    private static int Temp = 25, Mode, Fan, Swing;

    /**
     * Queues one air conditioner send on the worker thread. The runnable looks up a matching AC
     * key, loads the device's own key list into SupportedKeyManage if the first lookup fails,
     * sends the key's IR data, and reports completion to mHandler so runnables and sendingRc stay
     * in step.
     */
    public void sendCode(final AirConditioner airConditioner, final RcDevice rcDevice) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                SupportedKey supportedKey1 = null;
                if (airConditioner != null) {
                    // The lookup reads values through AirConditioner's static getters, not through
                    // the airConditioner argument. The argument being non-null only decides
                    // whether a lookup happens.
                    supportedKey1 = SupportedKeyManage.getInstance().getSupportedAC(AirConditioner.getTemp() + "", AirConditioner.getStringFan(), AirConditioner.getStringMode(), AirConditioner.getStringPower(), AirConditioner.getStringSwing());
                }

                // On a miss, the device's irData is parsed as a JSON array of SupportedKey objects
                // and each one is added to the shared manager. Keys added before a parse error
                // stay added, and the error is only logged.
                if (supportedKey1 == null && !SmartHomeUtils.isEmptyString(rcDevice.getIrData())) {
                    try {
                        JSONArray supportedKeyC = new JSONArray(rcDevice.getIrData());
                        for (int i = 0; i < supportedKeyC.length(); i++) {
                            SupportedKey obj = Convert.fromJson(supportedKeyC.getJSONObject(i).toString(), SupportedKey.class);
                            SupportedKeyManage.getInstance().addSupportedKey(obj);
                        }
                    } catch (JSONException e) {
                        BaseApplication.getLogger().e(e);
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                    BaseApplication.getLogger().e(rcDevice.getIrData());
                }

                if (airConditioner != null) {
                    // Looks again after loading, so keys that came from this device's irData can
                    // now match.
                    supportedKey1 = SupportedKeyManage.getInstance().getSupportedAC(AirConditioner.getTemp() + "", AirConditioner.getStringFan(), AirConditioner.getStringMode(), AirConditioner.getStringPower(), AirConditioner.getStringSwing());
                }
                Message message = new Message();
                // Every return path in run posts MSG_RUNNABLE_EXEC_COMPLITE exactly once;
                // otherwise sendingRc would stay true and block the intercom button.
                if (supportedKey1 == null) {
                    // The tip is shown from the worker thread through XlinkUtils.
                    XlinkUtils.shortTips(VoiceControlActivity.this, getResources().getString(R.string.not_function), 3, null);
                    message.what = MSG_RUNNABLE_EXEC_COMPLITE;
                    message.obj = this;
                    mHandler.sendMessage(message);
                    return;
                }

                BaseApplication.getLogger().json(Convert.toJson(supportedKey1));
                if (!SmartHomeUtils.isEmptyString(supportedKey1.getIrData())) {
                    SendCode sendCode = new SendCode();
                    sendCode.setCode(supportedKey1.getIrData());
                    if (rcDevice != null) {
                        sendCode.setOD(rcDevice.getObjectId());
                    } else {
                        sendCode.setOD("");
                    }
                    // The OF field comes from AirConditioner.getOnoff(), a static getter, not from
                    // the argument.
                    sendCode.setOF(AirConditioner.getOnoff());
                    if (rcDevice != null) {
                        sendCode.setZip(rcDevice.getZip());
                        // A device zip of 0 is sent as 3. Any other value is sent as stored.
                        if (rcDevice.getZip() == 0)
                            sendCode.setZip(3);
                    }
                    // The payload is built with the serial number from SmartPlug.mgetSN() and sent
                    // through sendData.
                    String data = CalrezoCom.setSendCode(SmartPlug.mgetSN(), sendCode);
                    BaseApplication.getLogger().json(data);
                    sendData(data, null);
                    // Completion is posted before the sleep, so the handler may clear sendingRc
                    // while this thread is still pausing. The next queued send still waits out the
                    // full pause.
                    message.what = MSG_RUNNABLE_EXEC_COMPLITE;
                    message.obj = this;
                    mHandler.sendMessage(message);

                    try {
                        // Sleep is static and pauses this worker thread, not the UI. The 1000 ms
                        // spaces consecutive AC sends apart on the single thread.
                        Thread.currentThread().sleep(1000L);
                    } catch (InterruptedException e) {
                        BaseApplication.getLogger().e(e);
                    }
                } else {
                    XlinkUtils.shortTips(VoiceControlActivity.this, getResources().getString(R.string.not_function), 3, null);
                    message.what = MSG_RUNNABLE_EXEC_COMPLITE;
                    message.obj = this;
                    mHandler.sendMessage(message);
                }

            }
        };
        // The runnable is added to the list before it is submitted, so it is counted before it can
        // possibly finish.
        runnables.add(runnable);
        executorService.execute(runnable);

    }


    /**
     * Queues one key press for a non-AC device. The runnable looks up the key by name, loads the
     * device's irData keys on a miss and looks again, tries "POWER" when "ON" or "OFF" is not
     * found, then sends the IR data or shows a not-supported tip. Each return path reports
     * completion to mHandler.
     */
    public void sendCode(final String key, final int onoff, final RcDevice rcDevice) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseApplication.getLogger().e("key:" + key);
                BaseApplication.getLogger().e("onoff:" + onoff);
                SendCode sendCode = new SendCode();
                SupportedKey supportedKey2 = null;
                if (!SmartHomeUtils.isEmptyString(key)) {
                    // An empty key skips the lookup, leaving supportedKey2 null and leading to the
                    // not-supported path.
                    supportedKey2 = SupportedKeyManage.getInstance().getSupportedKey7(key);
                }
                // Loads the device's own key list only when the first lookup missed, and only if
                // the device has irData.
                if (supportedKey2 == null && rcDevice != null) {
                    if (!SmartHomeUtils.isEmptyString(rcDevice.getIrData())) {
                        try {
                            JSONArray supportedKeyC = new JSONArray(rcDevice.getIrData());

                            for (int i = 0; i < supportedKeyC.length(); i++) {
                                SupportedKey obj = Convert.fromJson(supportedKeyC.getJSONObject(i).toString(), SupportedKey.class);
                                SupportedKeyManage.getInstance().addSupportedKey(obj);
                            }
                        } catch (JSONException e) {
                            BaseApplication.getLogger().e(e);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }

                        BaseApplication.getLogger().e(rcDevice.getIrData());
                    }
                }

                if (!SmartHomeUtils.isEmptyString(key)) {
                    supportedKey2 = SupportedKeyManage.getInstance().getSupportedKey7(key);
                }
                Message message = new Message();
                if (supportedKey2 == null) {
                    // Falls back to the "POWER" key only for the literal names "ON" and "OFF". Any
                    // other missing key ends in the not-supported tip.
                    if (key.equals("ON") || key.equals("OFF")) {
                        supportedKey2 = SupportedKeyManage.getInstance().getSupportedKey7("POWER");
                    }
                    if (supportedKey2 == null) {
                        XlinkUtils.shortTips(VoiceControlActivity.this, getResources().getString(R.string.not_function), 3, null);
                        message.what = MSG_RUNNABLE_EXEC_COMPLITE;
                        message.obj = this;
                        mHandler.sendMessage(message);
                        return;
                    }
                }
                BaseApplication.getLogger().json(Convert.toJson(supportedKey2));
                if (!SmartHomeUtils.isEmptyString(supportedKey2.getIrData())) {
                    sendCode.setCode(supportedKey2.getIrData());
                    // The object id and zip come from the device, with a zip of 0 sent as 3. With
                    // no device, the id is empty and the zip is 3.
                    if (rcDevice != null) {
                        sendCode.setOD(rcDevice.getObjectId());
                        if (rcDevice.getZip() == 0)
                            sendCode.setZip(3);
                        else
                            sendCode.setZip(rcDevice.getZip());
                    } else {
                        sendCode.setOD("");
                    }
                    // The OF field is the onoff chosen by the calling callback: 0, 1 or 2 in this
                    // class.
                    sendCode.setOF(onoff);
                    if (rcDevice == null)
                        sendCode.setZip(3);
                    String data = CalrezoCom.setSendCode(SmartPlug.mgetSN(), sendCode);
                    BaseApplication.getLogger().json(data);
                    sendData(data, null);
                    // As in the AC path, completion is posted before the pause, so sendingRc can
                    // clear while this thread sleeps.
                    message.what = MSG_RUNNABLE_EXEC_COMPLITE;
                    message.obj = this;
                    mHandler.sendMessage(message);
                    try {
                        // Non-AC key presses are spaced 500 ms apart, half the air conditioner
                        // pause.
                        Thread.currentThread().sleep(500L);
                    } catch (InterruptedException e) {
                        BaseApplication.getLogger().e(e);
                    }
                } else {
                    XlinkUtils.shortTips(VoiceControlActivity.this, getResources().getString(R.string.not_function), 3, null);
                    message.what = MSG_RUNNABLE_EXEC_COMPLITE;
                    message.obj = this;
                    mHandler.sendMessage(message);
                }

            }
        };
        // Counted in runnables before submission; the handler removes it when its completion
        // message arrives.
        runnables.add(runnable);
        executorService.execute(runnable);
    }
}
