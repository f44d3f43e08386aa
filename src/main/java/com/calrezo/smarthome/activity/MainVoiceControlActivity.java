/*
 * Runs a voice-control screen for one gateway. A tap on the microphone button starts speech
 * recognition, and the final text is matched against voice commands that switch the gateway's sub
 * devices, set its alarm mode or run its scenes. Recognition and speech callbacks post messages to
 * mHandler, which updates the chat-style result list on the main thread, passes recognized text to
 * GwActionMatchUtils, shows each reply and speaks it back. Sub devices and scenes are read once in
 * onCreate and reused for every command. Two panels of example phrases share the notices list, and
 * onTouch fades the notice row that is scrolling out of view.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.ColorTempLightSet;
import com.calrezo.baselibrary.mode.CurtainControllerSet;
import com.calrezo.baselibrary.mode.EPlugSet;
import com.calrezo.baselibrary.mode.FourLightSet;
import com.calrezo.baselibrary.mode.CalrezoSet;
import com.calrezo.baselibrary.mode.OnOffSet;
import com.calrezo.baselibrary.mode.PlugSet;
import com.calrezo.baselibrary.mode.RGBSet;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.textSpeech.TextSpeech;
import com.calrezo.baselibrary.textSpeech.TextSpeechError;
import com.calrezo.baselibrary.textSpeech.TextSpeechFactory;
import com.calrezo.baselibrary.textSpeech.TextSpeechListener;
import com.calrezo.baselibrary.utils.GwActionMatchUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.baselibrary.voiceRecognize.RecognizeError;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognize;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognizeFactory;
import com.calrezo.baselibrary.voiceRecognize.VoiceRecognizeListener;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.waveview.WaveLineView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the touch listener for the two notice scroll views and as the checked-change listener
 * for the device picker, while taps on the registered buttons reach the onClickListener override,
 * which branches on the view id.
 */
public class MainVoiceControlActivity extends GwBaseActivity implements View.OnTouchListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Title bar views are recoloured and restyled in onCreate: transparent background, a custom
     * back icon, an empty title and a hidden more button.
     */
    private View titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private ImageView titleBarMore;

    /**
     * The microphone button; it is hidden while listening and shown again once a result, an error
     * or a manual stop arrives.
     */
    private ImageButton imgBtnIntercom;
    /**
     * Animated wave shown while listening; its amplitude follows the volume callback, and tapping
     * it stops recognition.
     */
    private WaveLineView waveLineView;
    /**
     * Holds one inflated bubble per recognized phrase, error or reply, in arrival order; it is the
     * child of mScrollView that MSG_SCROLL_CONTAINER scrolls to the bottom.
     */
    private LinearLayout recognizeResultContainer;
    private ScrollView mScrollView;
    private ImageButton imgBtnNotice, imgBtnClose;
    private TextView txtTittle;
    /**
     * Panel shown under the title while listening, listing example phrases for the device type
     * picked in rgpRcDevices.
     */
    private ScrollView scrollMainNotices;
    private LinearLayout llMainNotices;
    /**
     * Device picker panel and the phrase list for the picked type, shown only after the notice
     * button is tapped.
     */
    private ScrollView scrollRcDevices, scrollRcSelectedDeviceNotices;
    private View viewRcDevices, viewBottom;
    private RadioGroup rgpRcDevices;
    /**
     * One radio button per supported device type; onCreate gives each an icon, and the checked one
     * chooses which phrase array getNotices loads.
     */
    private RadioButton rdoRgb, rdoFourLight, rdoColorTempLight, rdoPlug, rdoEPlug, rdoOneOnOff, rdoTwoOnOff, rdoThreeOnOff, rdoCm, rdoMepotePlug, rdoMinGw, rdoMaxGw;
    private LinearLayout llSelectedNotices;

    /**
     * TextViews of the rows in llMainNotices, kept in row order so that onTouch can fade a row by
     * its position; setMainNotices clears and refills it together with the rows.
     */
    private List<TextView> mainNoticesTextView = new ArrayList<>();
    /**
     * Same role as mainNoticesTextView for the rows in llSelectedNotices, rebuilt by
     * selectedRcDeviceChange.
     */
    private List<TextView> selectedNoticesTextView = new ArrayList<>();
    /**
     * True while the close button should finish the activity; the notice button sets it to false
     * so that the next close tap returns to the main phrase panel instead of leaving.
     */
    private boolean isClose = true;
    /**
     * Phrases shared by both notice panels; selectedRcDeviceChange replaces them, while
     * setMainNotices reloads them only when the list is empty, so the main panel shows whatever
     * type was loaded last.
     */
    private List<String> notices = new ArrayList<>();

    /**
     * Both engines are created in onCreate with the engine key "baidu" and released in onDestroy.
     */
    private VoiceRecognize mVoiceRecognize;
    private TextSpeech mTextSpeech;
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Sub devices of the gateway, loaded once in onCreate by the gateway MAC; actionDeviceExec
     * searches this list, and the curtain branch writes a new value back into its entries.
     */
    private List<SubDevice> subDevices = new ArrayList<>();
    /**
     * Scenes of the gateway, loaded once in onCreate; onMatchActionExecScene matches spoken text
     * against their names.
     */
    private List<Scene> scenes = new ArrayList<>();

    /**
     * Set when a reply is handed to the speech engine and cleared in onSpeechFinish; a new
     * recognition stops any speech still playing while this is true.
     */
    private boolean isSpeekingTxt;

    /**
     * Message codes for mHandler; every change to the result list and every speech request goes
     * through one of them.
     */
    private static final int MSG_RECOGNIZE_COMPLETE = 10000;
    private static final int MSG_RECOGNIZE_ERROR = 10001;
    private static final int MSG_SCROLL_CONTAINER = 10002;
    private static final int MSG_PREPARE_CONTROL_DEVICES = 10003;
    private static final int MSG_CONTROL_DEVICES_RESULT = 10004;
    private static final int MSG_SPEECH_TEXT = 10005;
    private static final int MSG_RUNNABLE_EXEC_COMPLITE = 10006;

    @Override
    public void deviceData(String dataString) {
        // Data with no content is ignored; anything else is only logged.
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        BaseApplication.getLogger().e("dataString:" + dataString);
    }

    /**
     * The handler is created while the activity object is constructed on the main thread, so it is
     * bound to the main looper and every case below may touch views even when the posting callback
     * runs elsewhere.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A finished recognition restores the idle layout: the wave is stopped and hidden,
                // the three buttons and the result list come back, and the phrase panel goes away.
                case MSG_RECOGNIZE_COMPLETE:
                    waveLineView.stopAnim();
                    waveLineView.setVisibility(View.GONE);
                    imgBtnClose.setVisibility(View.VISIBLE);
                    imgBtnNotice.setVisibility(View.VISIBLE);
                    imgBtnIntercom.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.VISIBLE);
                    txtTittle.setVisibility(View.INVISIBLE);
                    scrollMainNotices.setVisibility(View.GONE);
                    // A null result only restores the layout, and an empty one returns before
                    // anything is added or scrolled.
                    if (msg.obj != null) {
                        String reconginzeResult = msg.obj.toString();
                        if (TextUtils.isEmpty(reconginzeResult)) {
                            return;
                        }
                        // The recognized phrase is shown as a right-hand bubble; replies and
                        // errors use the left-hand layout.
                        View v = LayoutInflater.from(MainVoiceControlActivity.this).inflate(R.layout.item_recognize_result_right, recognizeResultContainer, false);
                        TextView txtResult = ((TextView) v.findViewById(R.id.txt_recognize_result_right));
                        txtResult.setText(reconginzeResult);
                        recognizeResultContainer.addView(v);
                        // Matching is queued as its own message, so the phrase bubble is added in
                        // this pass and the reply bubble always follows it in the list.
                        Message controlMsg = new Message();
                        controlMsg.what = MSG_PREPARE_CONTROL_DEVICES;
                        controlMsg.obj = reconginzeResult;
                        mHandler.sendMessage(controlMsg);
                        // The scroll waits 16 ms, about one frame, so that the newly added bubble
                        // has been laid out and the container height includes it before the scroll
                        // offset is computed.
                        mHandler.sendEmptyMessageDelayed(MSG_SCROLL_CONTAINER, 16);
                    }
                    break;
                // An error restores the same idle layout as a completed recognition and shows the
                // error text as a left-hand bubble.
                case MSG_RECOGNIZE_ERROR:
                    waveLineView.stopAnim();
                    waveLineView.setVisibility(View.GONE);
                    imgBtnClose.setVisibility(View.VISIBLE);
                    imgBtnNotice.setVisibility(View.VISIBLE);
                    imgBtnIntercom.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.VISIBLE);
                    txtTittle.setVisibility(View.INVISIBLE);
                    scrollMainNotices.setVisibility(View.GONE);
                    if (msg.obj != null) {
                        String errorStr = msg.obj.toString();
                        if (TextUtils.isEmpty(errorStr)) {
                            return;
                        }
                        View v = LayoutInflater.from(MainVoiceControlActivity.this).inflate(R.layout.item_recognize_result_left, recognizeResultContainer, false);
                        TextView txtResult = ((TextView) v.findViewById(R.id.txt_recognize_result_left));
                        txtResult.setText(errorStr);
                        recognizeResultContainer.addView(v);
                        mHandler.sendEmptyMessageDelayed(MSG_SCROLL_CONTAINER, 16);
                        break;
                    }
                    // without an error text the result list is scrolled right away
                case MSG_SCROLL_CONTAINER:
                    // Scrolls so that the bottom of the bubble list meets the bottom of the
                    // viewport. Example: a 1200 px container in a 900 px scroll view scrolls to y
                    // = 300; if the content fits, nothing moves.
                    int containerHeight = recognizeResultContainer.getHeight();
                    int scrollViewHeight = mScrollView.getHeight();
                    if (containerHeight - scrollViewHeight > 0) {
                        mScrollView.scrollTo(0, recognizeResultContainer.getHeight() - mScrollView.getHeight());
                    }
                    break;
                case MSG_PREPARE_CONTROL_DEVICES:
                    // With no sub devices and no gateway, no command can apply, so a reply is
                    // posted at once and matching is skipped.
                    if ((subDevices == null || subDevices.size() <= 0) && device == null) {
                        Message controlResultMsg = new Message();
                        controlResultMsg.what = MSG_CONTROL_DEVICES_RESULT;
                        controlResultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_device);
                        mHandler.sendMessage(controlResultMsg);
                        return;
                    }
                    if (msg.obj != null) {
                        String voiceString = msg.obj.toString();
                        if (TextUtils.isEmpty(voiceString)) {
                            return;
                        }
                        // Matching ends in exactly one callback on matchActionCallback, and each
                        // callback posts at least one MSG_CONTROL_DEVICES_RESULT reply.
                        GwActionMatchUtils.matchActions(true, voiceString, matchActionCallback, subDevices, device);
                    }
                    break;
                case MSG_CONTROL_DEVICES_RESULT:
                    // A reply becomes a left-hand bubble and is spoken; null or empty replies are
                    // dropped.
                    if (msg.obj != null) {
                        String resultStr = msg.obj.toString();
                        if (TextUtils.isEmpty(resultStr)) {
                            return;
                        }
                        View v = LayoutInflater.from(MainVoiceControlActivity.this).inflate(R.layout.item_recognize_result_left, recognizeResultContainer, false);
                        TextView txtResult = ((TextView) v.findViewById(R.id.txt_recognize_result_left));
                        txtResult.setText(resultStr);
                        // The speech request is queued before the bubble is added, but it is
                        // handled only after this message returns, so the bubble is visible before
                        // speech begins.
                        Message speechMsg = new Message();
                        speechMsg.what = MSG_SPEECH_TEXT;
                        speechMsg.obj = resultStr;
                        mHandler.sendMessage(speechMsg);
                        recognizeResultContainer.addView(v);
                        mHandler.sendEmptyMessageDelayed(MSG_SCROLL_CONTAINER, 16);

                    }
                    break;
                case MSG_SPEECH_TEXT:
                    if (msg.obj != null) {
                        String voiceString = msg.obj.toString();
                        if (!TextUtils.isEmpty(voiceString)) {
                            // Marks speech as running so that a new tap on the microphone can stop
                            // it first.
                            isSpeekingTxt = true;
                            mTextSpeech.speechText(voiceString);
                        }
                    }
                    break;
                // Each finished runnable is removed from runnables; when the list becomes empty,
                // sendingRc is cleared and the microphone button accepts taps again.
                case MSG_RUNNABLE_EXEC_COMPLITE:
                    if (msg.obj != null) {
                        Runnable r = (Runnable) msg.obj;
                        runnables.remove(r);
                        if (runnables.size() <= 0) {
                            sendingRc = false;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Converts dp to pixels with the screen density and rounds to the nearest pixel. Example: 55
     * dp at density 1.5 gives 82.5 + 0.5 = 83 px, and at density 3 gives 165.5, which truncates to
     * 165 px.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Appends the phrase array of the given radio id to notices without clearing it first, so
     * callers that want only one type must clear the list beforehand. An id with no case adds
     * nothing.
     */
    private void getNotices(int checkedId) {
        switch (checkedId) {
            case R.id.rdo_rgb:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.rgb_voice_control_notice)));
                break;
            case R.id.rdo_three_onoff:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.three_onoff_voice_control_notice)));
                break;
            case R.id.rdo_two_onoff:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.two_onoff_voice_control_notice)));
                break;
            case R.id.rdo_one_onoff:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.one_onoff_voice_control_notice)));
                break;
            case R.id.rdo_four_light:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.four_light_voice_control_notice)));
                break;
            case R.id.rdo_e_plug:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.e_plug_voice_control_notice)));
                break;
            case R.id.rdo_plug:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.plug_voice_control_notice)));
                break;
            case R.id.rdo_curtain_controller:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.curtain_controller_voice_control_notice)));
                break;
            case R.id.rdo_min_gw:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.min_gw_voice_control_notice)));
                break;
            case R.id.rdo_max_gw:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.max_gw_voice_control_notice)));
                break;
            case R.id.rdo_metope_plug:
                notices.addAll(Arrays.asList(BaseApplication.getMyApplication().getResources().getStringArray(R.array.metope_plug_voice_control_notice)));
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void selectedRcDeviceChange(int checkedId) {
        // The list is cleared first because getNotices only appends.
        notices.clear();
        getNotices(checkedId);
        // The list height is estimated as 55 dp per phrase, the same row height onTouch assumes.
        // Example: 5 phrases at density 3 give 5 × 165 = 825 px.
        int containerHeight = notices.size() * dp2px(this, 55);
        ViewGroup.LayoutParams layoutParams = llSelectedNotices.getLayoutParams();
        // A list taller than the viewport is pinned to the top so that it can scroll from its
        // first row; a shorter one is centred vertically. Before the first layout getHeight() is
        // 0, so any non-empty list is pinned to the top.
        if (containerHeight > scrollRcSelectedDeviceNotices.getHeight()) {
            // The gravity field belongs to each LayoutParams subclass, so the params are cast to
            // whichever parent type the container sits in and set back to apply the change.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                llSelectedNotices.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                llSelectedNotices.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                llSelectedNotices.setLayoutParams(layoutParams);
            }
        } else {
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
                llSelectedNotices.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
                llSelectedNotices.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
                llSelectedNotices.setLayoutParams(layoutParams);
            }
        }
        // Old rows and their TextView references are dropped together so that
        // selectedNoticesTextView keeps matching the rows one to one.
        llSelectedNotices.removeAllViews();
        selectedNoticesTextView.clear();
        for (int i = 0; i < notices.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_voice_control_notice, llSelectedNotices, false);
            TextView txtRcNotice = (TextView) v.findViewById(R.id.txt_rc_device_notice);
            // Each phrase is shown wrapped in double quotes.
            txtRcNotice.setText("\"" + notices.get(i) + "\"");
            selectedNoticesTextView.add(txtRcNotice);
            llSelectedNotices.addView(v);
        }
    }

    /**
     * Runnables that are still running; MSG_RUNNABLE_EXEC_COMPLITE removes them, and sendingRc is
     * cleared when the list becomes empty.
     */
    private List<Runnable> runnables = new ArrayList<>();

    // RGB lights (types 12 and 32) answer to the commands for type 1.
    private static boolean isOfType(SubDevice subDevice, int deviceType) {
        // Because && binds tighter than ||, only a request for type 1 widens the match. Example:
        // deviceType 1 accepts sub types 1, 12 and 32, while deviceType 12 accepts only 12.
        return subDevice.getDeviceType() == deviceType || deviceType == 1 && (subDevice.getDeviceType() == 12 || subDevice.getDeviceType() == 32);
    }

    /**
     * Switches the matching sub devices of the given type; index 0 means the whole device,
     * 1 to 4 the single switch or light channel. Devices named in the voice text are preferred,
     * otherwise all devices of the type are switched.
     */
    private String actionDeviceExec(String voiceStr, int deviceType, boolean isPowerOn, int index) {
        // actionDesc is a format template that receives the device or channel name; the curtain
        // type 69 uses the open and close texts, and every other type uses the power on and off
        // texts.
        String actionDesc;
        if (isPowerOn) {
            if (deviceType == 69) {
                actionDesc = BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_device_open);
            } else {
                actionDesc = BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_device_power_on);
            }
        } else {
            if (deviceType == 69) {
                actionDesc = BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_device_close);
            } else {
                actionDesc = BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_device_power_off);
            }
        }
        // Collects one reply line per device that was switched; an empty result tells the caller
        // that nothing matched, and it then keeps its own default text.
        String controlStr = "";
        for (int i = 0; i < subDevices.size(); i++) {
            SubDevice subDevice = subDevices.get(i);
            // First pass: only devices of the type whose name appears in the spoken text. Example:
            // "turn on Desk Lamp" picks the plug named "Desk Lamp" and leaves other plugs alone.
            if (subDevice != null && isOfType(subDevice, deviceType) && voiceStr.contains(subDevice.getDeviceName())) {
                if (!TextUtils.isEmpty(controlStr)) {
                    controlStr += "\n";
                }
                // A new template is appended for each device, separated by a newline, and the
                // whole text is then formatted with this device's name, so the newest template
                // receives the name while earlier lines keep theirs.
                controlStr += actionDesc;
                String data;
                switch (index) {
                    case 0:
                        // Index 0 addresses the whole device and names the line with the device
                        // name; the branch is chosen by the requested type, and the command
                        // carries the sub device's own type and index.
                        controlStr = String.format(controlStr, subDevice.getDeviceName());
                        switch (deviceType) {
                            // Requests for type 1 also cover RGB sub types 12 and 32 through
                            // isOfType, and all of them use the RGB on/off payload.
                            case 1:
                            case 12:
                            case 32:
                                RGBSet rgbSet = new RGBSet();
                                rgbSet.setOnoff(isPowerOn ? 1 : 0);
                                // Every command is built by setSubData from the gateway serial,
                                // the sub device type, its index as text and a type-specific
                                // payload, then passed to sendData.
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSet));
                                sendData(data);
                                break;
                            case 2:
                                OnOffSet onOffSet = new OnOffSet();
                                onOffSet.setOnoff1(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet));
                                sendData(data);
                                break;
                            case 11:
                                ColorTempLightSet colorTempLightSet = new ColorTempLightSet();
                                colorTempLightSet.setOF(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getColorTempSeting(colorTempLightSet));
                                sendData(data);
                                break;
                            case 67:
                                PlugSet plugSet = new PlugSet();
                                plugSet.setRelayonoff(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
                                sendData(data);
                                break;
                            case 68:
                            case 71:
                                EPlugSet ePlugSet = new EPlugSet();
                                ePlugSet.setRelayonoff(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getEPlugSeting(ePlugSet));
                                sendData(data);
                                break;
                            case 69:
                                CurtainControllerSet curtainControllerSet = new CurtainControllerSet();
                                curtainControllerSet.setOnoff1(isPowerOn ? 1 : 0);
                                // The curtain entry in subDevices is also updated locally to 100
                                // when opening and 0 when closing, before the command is built.
                                subDevice.setMA(isPowerOn ? 100 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getCurtainMotor(curtainControllerSet));
                                sendData(data);
                                break;
                        }
                        break;
                    case 1:
                        // Indexes 1 to 4 address one channel and take its label from
                        // getSplitName(), entry index - 1.
                        controlStr = String.format(controlStr, subDevice.getSplitName()[0]);
                        switch (deviceType) {
                            // Types 3 and 4 both use OnOffSet, with setOnoff1, setOnoff2 or
                            // setOnoff3 chosen by the index.
                            case 3:
                                OnOffSet onOffSet = new OnOffSet();
                                onOffSet.setOnoff1(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet));
                                sendData(data);
                                break;
                            case 4:
                                OnOffSet onOffSet2 = new OnOffSet();
                                onOffSet2.setOnoff1(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet2));
                                sendData(data);
                                break;
                            case 10:
                                // The four-light payload is a four-slot list filled with -1, and
                                // only the addressed slot is replaced with 1 or 0. The remove and
                                // add at the same position act as a set. Example: channel 1 on
                                // gives [1, -1, -1, -1].
                                FourLightSet fourLightSet = new FourLightSet();
                                List<Integer> ofl = new ArrayList<>();
                                ofl.add(0, -1);
                                ofl.add(1, -1);
                                ofl.add(2, -1);
                                ofl.add(3, -1);
                                ofl.remove(0);
                                ofl.add(0, isPowerOn ? 1 : 0);
                                fourLightSet.setOFL(ofl);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(fourLightSet));
                                sendData(data);
                                break;
                        }
                        break;
                    case 2:
                        controlStr = String.format(controlStr, subDevice.getSplitName()[1]);
                        switch (deviceType) {
                            case 3:
                                OnOffSet onOffSet = new OnOffSet();
                                onOffSet.setOnoff2(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet));
                                sendData(data);
                                break;
                            case 4:
                                OnOffSet onOffSet2 = new OnOffSet();
                                onOffSet2.setOnoff2(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet2));
                                sendData(data);
                                break;
                            case 10:
                                // Channel 2 replaces slot 1. Example: channel 2 off gives [-1, 0,
                                // -1, -1].
                                FourLightSet fourLightSet = new FourLightSet();
                                List<Integer> ofl = new ArrayList<>();
                                ofl.add(0, -1);
                                ofl.add(1, -1);
                                ofl.add(2, -1);
                                ofl.add(3, -1);
                                ofl.remove(1);
                                ofl.add(1, isPowerOn ? 1 : 0);
                                fourLightSet.setOFL(ofl);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(fourLightSet));
                                sendData(data);
                                break;
                        }
                        break;
                    case 3:
                        controlStr = String.format(controlStr, subDevice.getSplitName()[2]);
                        // Index 3 has branches only for the three-channel switch (setOnoff3) and
                        // the four-light device.
                        switch (deviceType) {
                            case 4:
                                OnOffSet onOffSet = new OnOffSet();
                                onOffSet.setOnoff3(isPowerOn ? 1 : 0);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet));
                                sendData(data);
                                break;
                            case 10:
                                FourLightSet fourLightSet = new FourLightSet();
                                List<Integer> ofl = new ArrayList<>();
                                ofl.add(0, -1);
                                ofl.add(1, -1);
                                ofl.add(2, -1);
                                ofl.add(3, -1);
                                ofl.remove(2);
                                ofl.add(2, isPowerOn ? 1 : 0);
                                fourLightSet.setOFL(ofl);
                                data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(fourLightSet));
                                sendData(data);
                                break;
                        }
                        break;
                    case 4:
                        controlStr = String.format(controlStr, subDevice.getSplitName()[3]);
                        // Index 4 builds the four-light payload without checking deviceType;
                        // callers pass index 4 only together with type 10. Example: channel 4 on
                        // gives [-1, -1, -1, 1].
                        FourLightSet fourLightSet4 = new FourLightSet();
                        List<Integer> ofl4 = new ArrayList<>();
                        ofl4.add(0, -1);
                        ofl4.add(1, -1);
                        ofl4.add(2, -1);
                        ofl4.add(3, -1);
                        ofl4.remove(3);
                        ofl4.add(3, isPowerOn ? 1 : 0);
                        fourLightSet4.setOFL(ofl4);
                        data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(fourLightSet4));
                        sendData(data);
                        break;
                }
            }
        }
        // Second pass, taken only when no device was named: every device of the type is switched.
        // Example: "turn on the plug" with plugs "Desk" and "Hall" switches both and returns two
        // lines.
        if (TextUtils.isEmpty(controlStr)) {
            // The per-index and per-type branches repeat those of the first pass, so a change to a
            // payload has to be made in both passes.
            for (int i = 0; i < subDevices.size(); i++) {
                SubDevice subDevice = subDevices.get(i);
                if (subDevice != null && isOfType(subDevice, deviceType)) {
                    if (!TextUtils.isEmpty(controlStr)) {
                        controlStr += "\n";
                    }
                    controlStr += actionDesc;
                    String data;
                    switch (index) {
                        case 0:
                            controlStr = String.format(controlStr, subDevice.getDeviceName());
                            switch (deviceType) {
                                case 1:
                                case 12:
                                case 32:
                                    RGBSet rgbSet = new RGBSet();
                                    rgbSet.setOnoff(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getRGBSeting(rgbSet));
                                    sendData(data);
                                    break;
                                case 2:
                                    OnOffSet onOffSet = new OnOffSet();
                                    onOffSet.setOnoff1(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getOnOffSeting(onOffSet));
                                    sendData(data);
                                    break;
                                case 11:
                                    ColorTempLightSet colorTempLightSet = new ColorTempLightSet();
                                    colorTempLightSet.setOF(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getColorTempSeting(colorTempLightSet));
                                    sendData(data);
                                    break;
                                case 67:
                                    PlugSet plugSet = new PlugSet();
                                    plugSet.setRelayonoff(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getPlugSeting(plugSet));
                                    sendData(data);
                                    break;
                                case 68:
                                case 71:
                                    EPlugSet ePlugSet = new EPlugSet();
                                    ePlugSet.setRelayonoff(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getEPlugSeting(ePlugSet));
                                    sendData(data);
                                    break;
                                case 69:
                                    CurtainControllerSet curtainControllerSet = new CurtainControllerSet();
                                    curtainControllerSet.setOnoff1(isPowerOn ? 1 : 0);
                                    subDevice.setMA(isPowerOn ? 100 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getCurtainMotor(curtainControllerSet));
                                    sendData(data);
                                    break;
                            }
                            break;
                        case 1:
                            controlStr = String.format(controlStr, subDevice.getSplitName()[0]);
                            switch (deviceType) {
                                case 3:
                                    OnOffSet onOffSet = new OnOffSet();
                                    onOffSet.setOnoff1(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getOnOffSeting(onOffSet));
                                    sendData(data);
                                    break;
                                case 4:
                                    OnOffSet onOffSet2 = new OnOffSet();
                                    onOffSet2.setOnoff1(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getOnOffSeting(onOffSet2));
                                    sendData(data);
                                    break;
                                case 10:
                                    FourLightSet fourLightSet = new FourLightSet();
                                    List<Integer> ofl = new ArrayList<>();
                                    ofl.add(0, -1);
                                    ofl.add(1, -1);
                                    ofl.add(2, -1);
                                    ofl.add(3, -1);
                                    ofl.remove(0);
                                    ofl.add(0, isPowerOn ? 1 : 0);
                                    fourLightSet.setOFL(ofl);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getFourLightSeting(fourLightSet));
                                    sendData(data);
                                    break;
                            }
                            break;
                        case 2:
                            controlStr = String.format(controlStr, subDevice.getSplitName()[1]);
                            switch (deviceType) {
                                case 3:
                                    OnOffSet onOffSet = new OnOffSet();
                                    onOffSet.setOnoff2(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getOnOffSeting(onOffSet));
                                    sendData(data);
                                    break;
                                case 4:
                                    OnOffSet onOffSet2 = new OnOffSet();
                                    onOffSet2.setOnoff2(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getOnOffSeting(onOffSet2));
                                    sendData(data);
                                    break;
                                case 10:
                                    FourLightSet fourLightSet = new FourLightSet();
                                    List<Integer> ofl = new ArrayList<>();
                                    ofl.add(0, -1);
                                    ofl.add(1, -1);
                                    ofl.add(2, -1);
                                    ofl.add(3, -1);
                                    ofl.remove(1);
                                    ofl.add(1, isPowerOn ? 1 : 0);
                                    fourLightSet.setOFL(ofl);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getFourLightSeting(fourLightSet));
                                    sendData(data);
                                    break;
                            }
                            break;
                        case 3:
                            controlStr = String.format(controlStr, subDevice.getSplitName()[2]);
                            switch (deviceType) {
                                case 4:
                                    OnOffSet onOffSet = new OnOffSet();
                                    onOffSet.setOnoff3(isPowerOn ? 1 : 0);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getOnOffSeting(onOffSet));
                                    sendData(data);
                                    break;
                                case 10:
                                    FourLightSet fourLightSet = new FourLightSet();
                                    List<Integer> ofl = new ArrayList<>();
                                    ofl.add(0, -1);
                                    ofl.add(1, -1);
                                    ofl.add(2, -1);
                                    ofl.add(3, -1);
                                    ofl.remove(2);
                                    ofl.add(2, isPowerOn ? 1 : 0);
                                    fourLightSet.setOFL(ofl);
                                    data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getFourLightSeting(fourLightSet));
                                    sendData(data);
                                    break;
                            }
                            break;
                        case 4:
                            controlStr = String.format(controlStr, subDevice.getSplitName()[3]);
                            FourLightSet fourLightSet4 = new FourLightSet();
                            List<Integer> ofl4 = new ArrayList<>();
                            ofl4.add(0, -1);
                            ofl4.add(1, -1);
                            ofl4.add(2, -1);
                            ofl4.add(3, -1);
                            ofl4.remove(3);
                            ofl4.add(3, isPowerOn ? 1 : 0);
                            fourLightSet4.setOFL(ofl4);
                            data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), "" + subDevice.getIndex(), CalrezoCom.getFourLightSeting(fourLightSet4));
                            sendData(data);
                            break;
                    }
                }
            }
        }
        // Returns the joined reply lines, or an empty string when no device of the type exists.
        return controlStr;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each new selection reloads the phrases and rebuilds the selected-device panel.
        selectedRcDeviceChange(group.getCheckedRadioButtonId());
    }

    private void setMainNotices() {
        // The main panel reloads from the checked radio button only when notices is empty;
        // otherwise it shows the phrases last loaded by selectedRcDeviceChange.
        if (notices.size() <= 0) {
            getNotices(rgpRcDevices.getCheckedRadioButtonId());
        }
        // Uses the same 55 dp per-row estimate and the same top or centre choice as
        // selectedRcDeviceChange, applied to the main phrase panel.
        int containerHeight = notices.size() * dp2px(this, 55);
        ViewGroup.LayoutParams layoutParams = llMainNotices.getLayoutParams();
        if (containerHeight > scrollMainNotices.getHeight()) {
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                llMainNotices.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                llMainNotices.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
                llMainNotices.setLayoutParams(layoutParams);
            }
        } else {
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
                llMainNotices.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
                llMainNotices.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof TableLayout.LayoutParams) {
                ((TableLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
                llMainNotices.setLayoutParams(layoutParams);
            }
        }
        // The rows and mainNoticesTextView are rebuilt together so that onTouch's row index stays
        // valid.
        llMainNotices.removeAllViews();
        mainNoticesTextView.clear();
        for (int i = 0; i < notices.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_voice_control_notice, llMainNotices, false);
            TextView txtRcNotice = (TextView) v.findViewById(R.id.txt_rc_device_notice);
            txtRcNotice.setText("\"" + notices.get(i) + "\"");
            mainNoticesTextView.add(txtRcNotice);
            llMainNotices.addView(v);
        }
    }

    @Override
    public void onClickListener(View v) {
        // Taps that come too soon after the previous one are logged and ignored.
        if (!UsefullUtill.judgeClick(R.layout.activity_main_voice_control, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if (v.getId() == R.id.title_bar_return) {
            finish();
        } else if (v.getId() == R.id.img_intercom) {
            // While sendingRc is true, a new recognition is refused with a short tip.
            if (sendingRc) {
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_sending_rc_code));
                return;
            }
            // Clears any partial text from an earlier session so that it cannot be reported with
            // the new one.
            reconginzeResult = "";
            // Speech still playing is stopped before listening starts.
            if (isSpeekingTxt) {
                mTextSpeech.stopSpeech();
            }
            imgBtnClose.setVisibility(View.GONE);
            imgBtnNotice.setVisibility(View.GONE);
            imgBtnIntercom.setVisibility(View.GONE);
            waveLineView.setVisibility(View.VISIBLE);
            // Recognition starts before the phrase panel is rebuilt and the wave animation begins;
            // results come back through mVoiceRecognizeListener.
            mVoiceRecognize.startRecognize();

            mScrollView.setVisibility(View.GONE);
            txtTittle.setVisibility(View.VISIBLE);
            scrollMainNotices.setVisibility(View.VISIBLE);

            scrollRcDevices.setVisibility(View.GONE);
            scrollRcSelectedDeviceNotices.setVisibility(View.GONE);
            viewRcDevices.setVisibility(View.GONE);

            setMainNotices();
            waveLineView.startAnim();
        } else if (v.getId() == R.id.waveLineView) {
            // A tap on the wave stops recognition by hand and restores the idle layout with the
            // result list, hiding both phrase panels.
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
            // Opening the device picker makes the next close tap return to the main phrase panel
            // instead of finishing.
            isClose = false;
            mScrollView.setVisibility(View.GONE);
            txtTittle.setVisibility(View.VISIBLE);
            scrollMainNotices.setVisibility(View.GONE);

            scrollRcDevices.setVisibility(View.VISIBLE);
            scrollRcSelectedDeviceNotices.setVisibility(View.VISIBLE);
            viewRcDevices.setVisibility(View.VISIBLE);
            // Loads phrases for the radio button that is checked when the panel opens.
            selectedRcDeviceChange(rgpRcDevices.getCheckedRadioButtonId());
        } else if (v.getId() == R.id.img_close) {
            // Close works in two steps: from the device picker it returns to the main phrase panel
            // and re-arms isClose, and from there it finishes the activity.
            if (isClose) {
                finish();
            } else {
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

    /**
     * Latest text from the recognize callback; each callback overwrites it, so only the last
     * result reaches recognizeComplete.
     */
    private String reconginzeResult = "";
    /**
     * Blocks new recognition while true; only the handler's runnable-completion case clears it.
     */
    boolean sendingRc = false;
    private VoiceRecognizeListener mVoiceRecognizeListener = new VoiceRecognizeListener() {

        @Override
        public void seepchVolume(int volume) {
            // The volume reported by the recognizer drives the wave amplitude.
            waveLineView.setVolume(volume);
        }

        @Override
        public void recognize(String result) {
            BaseApplication.getLogger().e("result:" + result);
            // Results are only stored here and are acted on in recognizeComplete.
            reconginzeResult = result;
        }

        @Override
        public void recognizeError(int errorCode) {
            BaseApplication.getLogger().e("errorCode:" + errorCode);
            Message msg = new Message();
            msg.what = MSG_RECOGNIZE_ERROR;
            // The numeric error code is turned into display text with the engine key and posted as
            // an error bubble.
            msg.obj = RecognizeError.errorCodeToString("baidu", errorCode);
            mHandler.sendMessage(msg);
        }

        @Override
        public void recognizeComplete() {
            BaseApplication.getLogger().e("recognizeComplete");
            Message msg = new Message();
            msg.what = MSG_RECOGNIZE_COMPLETE;
            // A copy of the stored text is posted, and the field is reset so that the next session
            // starts empty.
            msg.obj = new String(reconginzeResult);
            reconginzeResult = "";
            mHandler.sendMessage(msg);
        }
    };

    private TextSpeechListener textSpeechListener = new TextSpeechListener() {
        @Override
        public void onSpeechStart() {
            BaseApplication.getLogger().e("onSpeechStart");
        }

        @Override
        public void onSpeechFinish() {
            BaseApplication.getLogger().e("onSpeechFinish");
            // Speech has ended, so the next microphone tap has nothing to stop.
            isSpeekingTxt = false;
        }

        @Override
        public void onError(int errorCode) {
            BaseApplication.getLogger()
                    .e("errorCode:" + errorCode + "\terrorString:" + TextSpeechError.errorCodeToString("baidu", errorCode));
        }
    };

    /**
     * Every callback first sets the no-match text, then replaces it with the no-gateway text when
     * device is null, the offline text when the gateway state is 0, or the text of the action
     * actually sent. Each posts one reply, except that a scene command posts one reply per scene
     * that ran.
     */
    private GwActionMatchUtils.MatchActionCallback matchActionCallback = new GwActionMatchUtils.MatchActionCallback() {
        @Override
        public void onMatchActionPowerOnAllLight(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // The reply names the gateway, and one command switches all lights on through
                // setZigbeeLightOnoff with value 1.
                resultMsg.obj = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_power_on_all_light), device.getDeviceName());
                String data = CalrezoCom.setZigbeeLightOnoff(SmartPlug.mgetSN(), 1, 1);
                sendData(data);
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffAllLight(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                resultMsg.obj = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_power_off_all_light), device.getDeviceName());
                // Same as the all-on case, with value 0.
                String data = CalrezoCom.setZigbeeLightOnoff(SmartPlug.mgetSN(), 1, 0);
                sendData(data);
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnRGB(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 1 is passed here, and actionDeviceExec also matches RGB types 12 and 32 for it.
                String result = actionDeviceExec(voiceStr, 1, true, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffRGB(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 1 with power off covers RGB sub types 1, 12 and 32; an empty result keeps
                // the no-match text.
                String result = actionDeviceExec(voiceStr, 1, false, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnLight(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // This command goes to the gateway itself, not to a sub device: gwlightonoff 1 is
                // sent through setBasic.
                resultMsg.obj = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_power_on_light), device.getDeviceName());
                CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();
                gwBasicOID.setGwlightonoff(1);
                String data = CalrezoCom.setBasic(SmartPlug.mgetSN(), 1, gwBasicOID);
                sendData(data);
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffLight(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // The gateway light is switched off with gwlightonoff 0 through the same setBasic
                // path.
                resultMsg.obj = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_power_off_light), device.getDeviceName());
                CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();
                gwBasicOID.setGwlightonoff(0);
                String data = CalrezoCom.setBasic(SmartPlug.mgetSN(), 1, gwBasicOID);
                sendData(data);
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionOpenCurtainController(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 69 makes actionDeviceExec use the open text and store 100 on each switched
                // curtain.
                String result = actionDeviceExec(voiceStr, 69, true, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionCloseCurtainController(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Closing uses the close text and stores 0 on each switched curtain.
                String result = actionDeviceExec(voiceStr, 69, false, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnPlug(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Plugs of type 67 use the PlugSet relay payload.
                String result = actionDeviceExec(voiceStr, 67, true, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffPlug(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power off for type 67 plugs; an empty result leaves the no-match text.
                String result = actionDeviceExec(voiceStr, 67, false, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnThreeOnOffLeftSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 4 with index 1 switches the first channel of three-channel switches, with
                // the line named by getSplitName()[0].
                String result = actionDeviceExec(voiceStr, 4, true, 1);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffThreeOnOffLeftSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power off of the first channel of type 4 switches.
                String result = actionDeviceExec(voiceStr, 4, false, 1);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnThreeOnOffMiddleSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Index 2 on type 4 sets setOnoff2, and the line is named by getSplitName()[1].
                String result = actionDeviceExec(voiceStr, 4, true, 2);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffThreeOnOffMiddleSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power off of the second channel of type 4 switches.
                String result = actionDeviceExec(voiceStr, 4, false, 2);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnThreeOnOffRightSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Index 3 on type 4 sets setOnoff3, and the line is named by getSplitName()[2].
                String result = actionDeviceExec(voiceStr, 4, true, 3);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffThreeOnOffRightSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power off of the third channel of type 4 switches.
                String result = actionDeviceExec(voiceStr, 4, false, 3);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnOneOnOff(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 2 with index 0 switches single-channel switches through setOnoff1 and names
                // the line with the whole device name.
                String result = actionDeviceExec(voiceStr, 2, true, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffOneOnOff(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power off of type 2 switches.
                String result = actionDeviceExec(voiceStr, 2, false, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnTwoOnOffLeftSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 3 with index 1 switches the first channel of two-channel switches.
                String result = actionDeviceExec(voiceStr, 3, true, 1);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffTwoOnOffLeftSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power off of the first channel of type 3 switches.
                String result = actionDeviceExec(voiceStr, 3, false, 1);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnTwoOnOffRightSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 3 with index 2 switches the second channel through setOnoff2.
                String result = actionDeviceExec(voiceStr, 3, true, 2);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffTwoOnOffRightSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power off of the second channel of type 3 switches.
                String result = actionDeviceExec(voiceStr, 3, false, 2);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffColorTempSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 11 uses the ColorTempLightSet payload through setOF, here with 0.
                String result = actionDeviceExec(voiceStr, 11, false, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnColorTempSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power on for type 11 lights sends setOF 1.
                String result = actionDeviceExec(voiceStr, 11, true, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffFourLightFirstSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 10 with index 1 sends a four-light list with slot 0 set to 0.
                String result = actionDeviceExec(voiceStr, 10, false, 1);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnFourLightFirstSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Four-light channel 1 on: slot 0 becomes 1.
                String result = actionDeviceExec(voiceStr, 10, true, 1);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffFourLightSecondSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Four-light channel 2 off: slot 1 becomes 0.
                String result = actionDeviceExec(voiceStr, 10, false, 2);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnFourLightSecondSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Four-light channel 2 on: slot 1 becomes 1.
                String result = actionDeviceExec(voiceStr, 10, true, 2);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffFourLightThirdSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Four-light channel 3 off: slot 2 becomes 0.
                String result = actionDeviceExec(voiceStr, 10, false, 3);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnFourLightThirdSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Four-light channel 3 on: slot 2 becomes 1.
                String result = actionDeviceExec(voiceStr, 10, true, 3);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffFourLightFourthSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Four-light channel 4 off: index 4 takes the branch that fills slot 3.
                String result = actionDeviceExec(voiceStr, 10, false, 4);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnFourLightFourthSwitch(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Four-light channel 4 on: slot 3 becomes 1.
                String result = actionDeviceExec(voiceStr, 10, true, 4);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffEPlug(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 68 uses the EPlugSet relay payload.
                String result = actionDeviceExec(voiceStr, 68, false, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnEPlug(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power on for type 68 plugs.
                String result = actionDeviceExec(voiceStr, 68, true, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOffMetopePlug(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Type 71 shares the EPlugSet branch with type 68 in actionDeviceExec.
                String result = actionDeviceExec(voiceStr, 71, false, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionPowerOnMetopePlug(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // Power on for type 71 plugs through the same EPlugSet branch.
                String result = actionDeviceExec(voiceStr, 71, true, 0);
                if (!TextUtils.isEmpty(result)) {
                    resultMsg.obj = result;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionHomeAlarm(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // The home alarm command sends armtype 2 to the gateway through setBasic and names
                // the gateway in the reply.
                resultMsg.obj = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_home_alarm), device.getDeviceName());
                CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();
                gwBasicOID.setArmtype(2);
                String data = CalrezoCom.setBasic(SmartPlug.mgetSN(), 1, gwBasicOID);
                sendData(data);
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionOutAlarm(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                resultMsg.obj = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_out_alarm), device.getDeviceName());
                CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();
                // The out alarm command sends armtype 1 through the same setBasic path.
                gwBasicOID.setArmtype(1);
                String data = CalrezoCom.setBasic(SmartPlug.mgetSN(), 1, gwBasicOID);
                sendData(data);
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionDisAlarm(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_device);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                resultMsg.obj = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_dis_alarm), device.getDeviceName());
                CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();
                // The disarm command sends armtype 0.
                gwBasicOID.setArmtype(0);
                String data = CalrezoCom.setBasic(SmartPlug.mgetSN(), 1, gwBasicOID);
                sendData(data);
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onMatchActionExecScene(String voiceStr) {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            // The default here is the no-match-exec text, not the no-match-device text used by the
            // device commands.
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_exec);
            if (device == null) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.No_gateway);
            } else if (device.getDeviceState() == 0) {
                resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.gateway_offline);
            } else {
                // only the scenes with the longest name contained in the voice text are executed
                Scene matchScene = null;
                // Holds every scene that ties for the longest name found so far; matchScene is the
                // current longest one.
                List<Scene> matchedScenes = new ArrayList<>();
                for (int i = 0; i < scenes.size(); i++) {
                    Scene scene = scenes.get(i);
                    if (scene == null
                            || scene.getPL() == null
                            || scene.getPL().getOID() == null
                            || TextUtils.isEmpty(scene.getPL().getOID().getName())) {
                        continue;
                    }
                    // Matching uses plain String.contains, so it is case-sensitive. Example: with
                    // scenes "Movie" and "Movie night" and the text "start Movie night", "Movie"
                    // is kept first, then the longer "Movie night" clears the list; another later
                    // name of the same length would be added beside it.
                    if (voiceStr.contains(scene.getPL().getOID().getName())) {
                        if (matchScene != null) {
                            // A shorter name than the current best is skipped; an equal length
                            // falls through and is added.
                            if (matchScene.getPL().getOID().getName().length() > scene.getPL().getOID().getName().length()) {
                                continue;
                            } else if (matchScene.getPL().getOID().getName().length() < scene.getPL().getOID().getName().length()) {
                                matchedScenes.clear();
                            }
                        }
                        matchedScenes.add(scene);
                        matchScene = scene;
                    }
                }
                for (int i = 0; i < matchedScenes.size(); i++) {
                    Scene scene = matchedScenes.get(i);
                    resultMsg.obj = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.gw_voice_control_exec_scene), device.getDeviceName(), scene.getPL().getOID().getName());
                    String data = CalrezoCom.actionScene(SmartPlug.mgetSN(), 1, scene.getPL().getOID().getSceneID());
                    sendData(data);
                    // Message.obtain(resultMsg) posts a copy, because a Message already queued
                    // cannot be sent again; each executed scene therefore gets its own reply
                    // bubble and spoken reply.
                    mHandler.sendMessage(Message.obtain(resultMsg));
                }
                // Once any scene has run, the default message is not sent, so no extra no-match
                // reply follows the scene replies.
                if (matchedScenes.size() > 0) {
                    return;
                }
            }
            mHandler.sendMessage(resultMsg);
        }

        @Override
        public void onNoMatchAction() {
            Message resultMsg = new Message();
            resultMsg.what = MSG_CONTROL_DEVICES_RESULT;
            // Text that matches no command gets the no-match-exec reply.
            resultMsg.obj = BaseApplication.getMyApplication().getResources().getString(R.string.voice_control_no_match_exec);
            mHandler.sendMessage(resultMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a gateway the activity finishes before any view or engine is set up, which is
        // why onPause, onResume and onDestroy check for null.
        if (device == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_main_voice_control);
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
        rdoRgb = (RadioButton) findViewById(R.id.rdo_rgb);
        rdoFourLight = (RadioButton) findViewById(R.id.rdo_four_light);
        rdoPlug = (RadioButton) findViewById(R.id.rdo_plug);
        rdoEPlug = (RadioButton) findViewById(R.id.rdo_e_plug);
        rdoOneOnOff = (RadioButton) findViewById(R.id.rdo_one_onoff);
        rdoTwoOnOff = (RadioButton) findViewById(R.id.rdo_two_onoff);
        rdoThreeOnOff = (RadioButton) findViewById(R.id.rdo_three_onoff);
        rdoCm = (RadioButton) findViewById(R.id.rdo_curtain_controller);
        rdoMepotePlug = (RadioButton) findViewById(R.id.rdo_metope_plug);
        rdoMinGw = (RadioButton) findViewById(R.id.rdo_min_gw);
        rdoMaxGw = (RadioButton) findViewById(R.id.rdo_max_gw);

        // Each picker button gets the icon of its device type; rdoRgb is loaded three times, for
        // types 12, 1 and 32.
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoRgb, SmartHomeUtils.typeToIcon(12), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoRgb, SmartHomeUtils.typeToIcon(1), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoFourLight, SmartHomeUtils.typeToIcon(10), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoColorTempLight, SmartHomeUtils.typeToIcon(11), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoPlug, SmartHomeUtils.typeToIcon(67), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoEPlug, SmartHomeUtils.typeToIcon(68), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoOneOnOff, SmartHomeUtils.typeToIcon(2), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoTwoOnOff, SmartHomeUtils.typeToIcon(3), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoThreeOnOff, SmartHomeUtils.typeToIcon(4), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoCm, SmartHomeUtils.typeToIcon(69), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoMepotePlug, SmartHomeUtils.typeToIcon(71), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoMinGw, SmartHomeUtils.typeToIcon(770), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoMaxGw, SmartHomeUtils.typeToIcon(771), R.drawable.main_right_image_head, true);
        SmartHomeUtils.loadImageToRadioButtonLeft(BaseApplication.getMyApplication(), rdoRgb, SmartHomeUtils.typeToIcon(32), R.drawable.main_right_image_head, true);

        // Every clickable view routes to this activity; the two phrase scroll views also get the
        // touch listener used for row fading.
        titleBarReturn.setOnClickListener(this);
        imgBtnIntercom.setOnClickListener(this);
        waveLineView.setOnClickListener(this);
        imgBtnNotice.setOnClickListener(this);
        imgBtnClose.setOnClickListener(this);
        rgpRcDevices.setOnCheckedChangeListener(this);
        scrollMainNotices.setOnTouchListener(this);
        scrollRcSelectedDeviceNotices.setOnTouchListener(this);

        titleBar.setBackgroundColor(getResources().getColor(R.color.black_00_transparent));
        // The status bar is made translucent to match the transparent title bar.
        StatusBarUtil.setTranslucent(this, 50);

        titleBarReturn.setImageResource(R.drawable.voice_control_tittle_back);
        titleBarTitle.setText("");
        titleBarMore.setVisibility(View.INVISIBLE);

        // Both engines report back through the listener fields above, and their events reach the
        // views through mHandler.
        mVoiceRecognize = VoiceRecognizeFactory.getVoiceRecognize("baidu", BaseApplication.getMyApplication(), mVoiceRecognizeListener);
        mTextSpeech = TextSpeechFactory.getTextSpeech("baidu", BaseApplication.getMyApplication(), textSpeechListener);

        // The device and scene lists are read once here and are not refreshed while the screen
        // stays open.
        subDevices.addAll(SubDeviceManage.getInstance().getGwDevices(device.getDeviceMac()));
        scenes.addAll(SceneManage.getInstance().findAllScene(device.getDeviceMac()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wave animation is paused with the activity; the null check covers the early finish
        // in onCreate.
        if (waveLineView != null) {
            waveLineView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waveLineView != null) {
            waveLineView.onResume();
            // After resuming, surfaceCreated is called with a null holder to restart the wave
            // view, and the main phrase panel is rebuilt for the current selection.
            waveLineView.surfaceCreated((SurfaceHolder) null);
            setMainNotices();
        }
    }

    @Override
    protected void onDestroy() {
        // The wave view and both engines are released before the base class tears the activity
        // down.
        if (waveLineView != null) {
            waveLineView.release();
        }
        if (mVoiceRecognize != null) {
            mVoiceRecognize.finish();
        }
        if (mTextSpeech != null) {
            mTextSpeech.finish();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isMainContainer;
        // Only move events on the two phrase scroll views are handled; everything else returns
        // false at once.
        if (v.getId() == scrollMainNotices.getId() && event.getAction() == MotionEvent.ACTION_MOVE) {
            isMainContainer = true;
        } else if (v.getId() == scrollRcSelectedDeviceNotices.getId() && event.getAction() == MotionEvent.ACTION_MOVE) {
            isMainContainer = false;
        } else {
            return false;
        }
        int scrollHeight, containerHeight, scrollY;
        if (isMainContainer) {
            scrollHeight = scrollMainNotices.getHeight();
            containerHeight = llMainNotices.getHeight();
            scrollY = scrollMainNotices.getScrollY();
        } else {
            scrollHeight = scrollRcSelectedDeviceNotices.getHeight();
            containerHeight = llSelectedNotices.getHeight();
            scrollY = scrollRcSelectedDeviceNotices.getScrollY();
        }
        BaseApplication.getLogger().e("scrollHeight:" + scrollHeight + "\tcontainerHeight:" + containerHeight + "\tscrollY:" + scrollY);
        // When all rows fit in the viewport nothing scrolls, so no row is faded.
        if (scrollHeight >= containerHeight) {
            return false;
        }
        // The row height is the same 55 dp estimate used to size the lists; the minus one here and
        // the later index++ cancel out, so index ends up as scrollY / itemHeight, the row at the
        // top edge.
        int itemHeight = dp2px(this, 55);
        int index = scrollY / itemHeight - 1;
        if (isMainContainer) {
            // All rows are reset to opaque first, so that at most one row is faded after each
            // move.
            for (int i = 0; i < mainNoticesTextView.size(); i++) {
                mainNoticesTextView.get(i).setAlpha(1.0f);
            }
        } else {
            for (int i = 0; i < selectedNoticesTextView.size(); i++) {
                selectedNoticesTextView.get(i).setAlpha(1.0f);
            }
        }
        index++;
        // The top row is faded to half opacity once more than a third of it has scrolled out.
        // Example: with 165 px rows and scrollY 400, index 2 has 70 px scrolled out, more than 55,
        // so row 2 fades; at scrollY 340 only 10 px are out and it stays opaque.
        if (scrollY % itemHeight > itemHeight / 3) {
            if (index < 0) {
                return false;
            }
            if (isMainContainer) {
                if (mainNoticesTextView.size() > 0) {
                    mainNoticesTextView.get(index).setAlpha(0.5f);
                }
            } else {
                if (selectedNoticesTextView.size() > 0) {
                    selectedNoticesTextView.get(index).setAlpha(0.5f);
                }
            }
        } else {
            if (index < 0) {
                return false;
            }
            if (isMainContainer) {
                if (mainNoticesTextView.size() > 0) {
                    mainNoticesTextView.get(index).setAlpha(1.0f);
                }
            } else {
                if (selectedNoticesTextView.size() > 0) {
                    selectedNoticesTextView.get(index).setAlpha(1.0f);
                }
            }
        }
        // Returning false leaves the move event to the ScrollView, so scrolling itself is not
        // affected.
        return false;
    }
}
