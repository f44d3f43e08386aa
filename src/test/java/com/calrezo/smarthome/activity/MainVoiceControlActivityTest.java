/*
 * Robolectric tests of the voice-control screen. openVoice starts a home through Home.start with
 * the given sub-device types and opens MainVoiceControlActivity on the gateway's MAC. hear pushes
 * text straight into the activity's private recognizer listener, as if speech had been recognized,
 * and row reads back the lines the screen appends to its result list. Each test checks the echoed
 * phrase in row 0 and the screen's reply in row 1, and for switching commands also the RO value of
 * the sub-device's state.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calrezo.baselibrary.voiceRecognize.VoiceRecognizeListener;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.calrezo.smarthome.activity.MessageActivityTest.open;
import static com.calrezo.smarthome.activity.MessageActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainVoiceControlActivityTest {

    /**
     * subTypes goes to Home.start unchanged. The extras address the gateway by MAC, as a device
     * (isdevice true) that is not a sub-device (is-sub false).
     */
    private static MainVoiceControlActivity openVoice(int... subTypes) throws Exception {
        com.calrezo.onoff.Home.start(subTypes);
        return open(MainVoiceControlActivity.class, new Intent().putExtra("device-mac", StandIns.GATEWAY_MAC)
                .putExtra("isdevice", true).putExtra("is-sub", false));
    }

    /** The recognizer hears text and ends, as the speech engine reports it. */
    private static void hear(MainVoiceControlActivity voice, String text) throws Exception {
        // The listener is a private field, so it is reached by reflection. recognize is called
        // before recognizeComplete, in the order the engine reports them, and settle then lets the
        // posted work and started services run before the screen is read.
        Field field = MainVoiceControlActivity.class.getDeclaredField("mVoiceRecognizeListener");
        field.setAccessible(true);
        VoiceRecognizeListener listener = (VoiceRecognizeListener) field.get(voice);
        listener.recognize(text);
        listener.recognizeComplete();
        settle();
    }

    private static String row(MainVoiceControlActivity voice, int index) {
        ViewGroup rows = voice.findViewById(R.id.ll_recognize_result);
        // Each result row is a ViewGroup whose first child is the TextView holding the line. The
        // tests read index 0 as the phrase heard and index 1 as the screen's answer.
        return ((TextView) ((ViewGroup) rows.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aSpokenCommandSwitchesTheNamedSubDevice() throws Exception {
        MainVoiceControlActivity voice = openVoice();
        String plug = com.calrezo.onoff.Home.sub(67).getDeviceName();
        hear(voice, "打开" + plug);
        assertEquals("打开" + plug, row(voice, 0));
        assertEquals(voice.getString(R.string.gw_voice_control_exec_device_power_on, plug), row(voice, 1));
        // RO is 1 after the first phrase and 0 after the second, so the same plug was switched on
        // and then off.
        assertEquals(1, com.calrezo.onoff.Home.state(67).getInt("RO"));

        hear(voice, "关闭" + plug);
        assertEquals(0, com.calrezo.onoff.Home.state(67).getInt("RO"));
    }

    @Test
    public void aSpokenCommandSwitchesOnANamedColourLightOfType12() throws Exception {
        MainVoiceControlActivity voice = openVoice(12);
        String light = com.calrezo.onoff.Home.sub(12).getDeviceName();
        hear(voice, "打开" + light);
        assertEquals(voice.getString(R.string.gw_voice_control_exec_device_power_on, light), row(voice, 1));
    }

    @Test
    public void whatCanBeSaidIsShownForEachKindOfSubDevice() throws Exception {
        MainVoiceControlActivity voice = openVoice();
        ViewGroup main = voice.findViewById(R.id.ll_main_notices);
        // With the default home, the first main notice is a quoted example phrase. Clicking
        // img_notice and checking the curtain radio button fills ll_selected_notices with that
        // kind's examples.
        assertEquals("\"Arm away\"", ((TextView) main.getChildAt(0)).getText().toString());
        voice.findViewById(R.id.img_notice).performClick();
        ((RadioButton) voice.findViewById(R.id.rdo_curtain_controller)).setChecked(true);
        ViewGroup selected = voice.findViewById(R.id.ll_selected_notices);
        assertEquals("\"Open the curtain\"", ((TextView) selected.getChildAt(0)).getText().toString());
    }

    @Test
    public void whatMatchesNothingIsAnsweredSo() throws Exception {
        MainVoiceControlActivity voice = openVoice();
        hear(voice, "hello");
        // Text naming no device gets the no-match reply in row 1.
        assertEquals(voice.getString(R.string.voice_control_no_match_exec), row(voice, 1));
    }
}
