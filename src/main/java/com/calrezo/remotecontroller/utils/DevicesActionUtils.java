/*
 * Turns a command string into a callback on RCDevicesActionListener for a remote-controlled
 * appliance. setDevicesAction checks its input and, only under the Chinese locale, hands the
 * command to setDevicesActionZh. That method first looks for user device names inside the command,
 * then for category words from string resources, and finally tries every category whose device
 * type is present in the list. Each per-category helper scans the command for keyword phrases and
 * fires at most one listener method, returning whether it did. If no helper fires anywhere,
 * onNoMatch is sent once at the end. No state is kept between calls, and every lookup reads
 * resource strings afresh through BaseApplication.
 */
package com.calrezo.remotecontroller.utils;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.listener.RCDevicesActionListener;
import com.calrezo.remotecontroller.modle.RcDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields and only static methods, so calls from any caller are independent; all results
 * reach the caller only through listener callbacks, never through return values of the public
 * methods.
 */
public class DevicesActionUtils {

    /**
     * Public entry point. An empty or null command, or a null listener, ends the call at once, and
     * onNoMatch is sent only when a listener exists to receive it. For example, name "" with a
     * non-null listener gives a single onNoMatch; a null listener gives no callback at all.
     */
    public static void setDevicesAction(List<RcDevice> list, String name, RCDevicesActionListener listener) {
        if (TextUtils.isEmpty(name) || listener == null) {
            if (listener != null) {
                listener.onNoMatch();
            }
            return;
        }
        // Dispatch happens only when SmartHomeUtils.isZh reports true for the current activity;
        // otherwise the method returns without any callback, not even onNoMatch.
        if (SmartHomeUtils.isZh(BaseApplication.getMyApplication().getCurrentActivity())) {
            setDevicesActionZh(list, name, listener);
        }
    }


    /**
     * Requires a non-null name, because name.contains is called on it directly, while list may be
     * null and then only the category-word tier can match. One call can produce several callbacks,
     * one per helper that fires, and the listener is used without a null check inside the helpers.
     */
    public static void setDevicesActionZh(List<RcDevice> list, String name, RCDevicesActionListener listener) {
        // Set to true whenever any helper reports that it fired; it alone decides whether
        // onNoMatch is sent at the end.
        boolean hasMatch = false;
        // Tracks one device with the longest name found inside the command so far; it stays null
        // when no device name is contained, which selects the two fallback tiers below.
        RcDevice matchDevice = null;
        // Holds every device whose name has the same length as matchDevice's, so devices with tied
        // name lengths are all acted on.
        List<RcDevice> matchList = new ArrayList<>();
        // Collect the devices whose name is contained in the command, keeping only the longest names
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Matching is plain case-sensitive substring containment anywhere in the command,
                // so a device name can match as part of a longer word.
                if (name.contains(list.get(i).getName())) {
                    if (matchDevice == null) {
                        matchDevice = list.get(i);
                    } else {
                        // Trace with list ["lamp", "hall lamp"] and command "open hall lamp":
                        // "lamp" (4 chars) sets matchDevice and is added; "hall lamp" (9 chars) is
                        // longer, so it replaces matchDevice and clears the list before being
                        // added, leaving only "hall lamp".
                        if (list.get(i).getName().length() > matchDevice.getName().length()) {
                            matchDevice = list.get(i);
                            matchList.clear();
                        } else if (list.get(i).getName().length() != matchDevice.getName().length()) {
                            continue;
                        }
                    }
                    // Reached for the first match, for a new longest match after the clear, and
                    // for each tie.
                    matchList.add(list.get(i));
                }
            }
        }
        // Fallback when no device name is contained: category words are tested in this fixed order
        // and only the first one found runs its helper, even when the list holds no device of that
        // kind.
        if(matchDevice == null){
            // The air-conditioner word is checked first, so a command that also holds another
            // category word goes to airConditionerAction only; reordering these branches changes
            // which category wins.
            if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner))){
                hasMatch = airConditionerAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_tv))){
                hasMatch = tvAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_light))){
                hasMatch = lightAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_set_top_box))){
                hasMatch = setTopBoxAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_sound_box))){
                hasMatch = soundBoxAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_video_recorder))){
                hasMatch = videoRecorderAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dvd))){
                hasMatch = DVDAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_home_theater))){
                hasMatch = homeTheaterAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_cd))){
                hasMatch = CDAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_projector))){
                hasMatch = projectorAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_electric_fan))){
                hasMatch = electricFanAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_air_cleaner))){
                hasMatch = airCleanerAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_dehumidifier))){
                hasMatch = dehumidifierAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_humidifier))){
                hasMatch = humidifierAction(name, listener);
            }else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_rc_device_air_heater))){
                // When a command holds none of the category words, control moves to the type-based
                // tier below, which needs a non-null list; with a null list hasMatch stays false
                // and onNoMatch follows.
                hasMatch = airHeaterAction(name, listener);
            }else if(list != null){
                // Air conditioner device types
                if(hasTypes(list, new int[]{0, 83, 84, 85, 71, 78, 79, 80, 81, 82})){
                    // In this tier every hasTypes block runs independently, so one command can
                    // fire several helpers; for example, a power-on command with both an air
                    // conditioner and a TV in the list calls both power-on callbacks.
                    if(airConditionerAction(name, listener)){
                        hasMatch = true;
                    }
                }
                // The type arrays in this tier and the case labels in the switch below map the
                // same types to the same helpers; adding a type in one place without the other
                // makes the two tiers route it differently.
                if(hasTypes(list, new int[]{1})){
                    if(tvAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{2})){
                    if(videoRecorderAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{5, 13})){
                    if(DVDAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{6, 96})){
                    if(homeTheaterAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{7})){
                    if(CDAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{10, 11, 12, 93})){
                    if(setTopBoxAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{25})){
                    if(lightAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{36})){
                    if(projectorAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{72})){
                    if(soundBoxAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{68})){
                    if(electricFanAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{73})){
                    if(airCleanerAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{74})){
                    if(dehumidifierAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{75})){
                    if(humidifierAction(name, listener)){
                        hasMatch = true;
                    }
                }
                if(hasTypes(list, new int[]{76})){
                    if(airHeaterAction(name, listener)){
                        hasMatch = true;
                    }
                }
            }
        }else{
            // Each device in matchList is dispatched by its type. Two tied devices of the same
            // kind call the same helper twice, so the listener can receive the same callback
            // twice, and types without a case label are ignored.
            for (int i = 0; i < matchList.size(); i++) {
                switch (matchList.get(i).getType()) {
                    // Air conditioner device types
                    case 0:
                    case 71:
                    case 78:
                    case 79:
                    case 80:
                    case 81:
                    case 82:
                    case 83:
                    case 84:
                    case 85:
                        if (airConditionerAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 1:
                        if (tvAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 2:
                        if (videoRecorderAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 5:
                    case 13:
                        if (DVDAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 6:
                    case 96:
                        if (homeTheaterAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 7:
                        if (CDAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 93:
                        if (setTopBoxAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 25:
                        if (lightAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 36:
                        if (projectorAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 72:
                        if (soundBoxAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 68:
                        if (electricFanAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 73:
                        if (airCleanerAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 74:
                        if (dehumidifierAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 75:
                        if (humidifierAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                    case 76:
                        if (airHeaterAction(name, listener)) {
                            hasMatch = true;
                        }
                        break;
                }
            }
        }

        // Sent at most once per call, only when no helper fired in any tier; this includes the
        // case where matched devices all have types without a case label.
        if (!hasMatch && listener != null) {
            listener.onNoMatch();
        }
    }

    /**
     * Power words come first, and since "打开" is tested before "关闭", a command holding both powers
     * on. The pause and stop phrases reuse the DVD strings, and the generic play string is tested
     * last, so a command matching the pause or stop phrase never reaches the start-play callback.
     * Anything else returns false with no callback.
     */
    private static boolean homeTheaterAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnHomeTheater(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffHomeTheater(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_dvd_action_pause_play))) {
            listener.onHomeTheaterPausePlay(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_dvd_action_stop_play))) {
            listener.onHomeTheaterStopPlay(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.play))) {
            listener.onHomeTheaterStartPlay(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same shape as the home theater helper but with the video recorder's own phrases; the start
     * phrase is tested after pause and stop, so those take priority when a command contains more
     * than one.
     */
    private static boolean videoRecorderAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnVideoRecorder(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffVideoRecorder(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_video_recorder_action_pause_play_record))) {
            listener.onPausePlayVideoRecorder(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_video_recorder_action_stop_play_record))) {
            listener.onStopPlayVideoRecorder(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_video_recorder_action_start_play_record))) {
            listener.onStartPlayVideoRecorder(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Track skipping (next, then previous) is tested before playback control, and volume last,
     * using the TV's two alternative phrasings for up and for down. A command holding both the
     * play string and a volume phrase therefore starts playback rather than changing volume.
     */
    private static boolean CDAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnCD(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffCD(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_cd_action_next_music))) {
            listener.onCDPlayNextMusic(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_cd_action_last_music))) {
            listener.onCDPlayLastMusic(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_dvd_action_pause_play))) {
            listener.onPausePlayCD(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_dvd_action_stop_play))) {
            listener.onStopPlayCD(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.play))) {
            listener.onStartPlayCD(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_up))
                || name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_up2))) {
            listener.onCDSetVoiceVolumeUp(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_low))
                || name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_low2))) {
            listener.onCDSetVoiceVolumeLow(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Mirrors homeTheaterAction with DVD callbacks: power, then pause, stop, and the generic play
     * string last, returning false when none is found.
     */
    private static boolean DVDAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnDVD(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffDVD(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_dvd_action_pause_play))) {
            listener.onPausePlayDVD(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_dvd_action_stop_play))) {
            listener.onStopPlayDVD(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.play))) {
            listener.onStartPlayDVD(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Lights support only power on and off; any other command returns false so the caller can fall
     * through to onNoMatch.
     */
    private static boolean lightAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnLight(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffLight(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * After power, the checks go station next and previous, volume up and down (each accepting two
     * alternative phrasings), then mute last. The first phrase found decides the single callback.
     */
    private static boolean tvAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnTV(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffTV(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_next_tv_station))) {
            listener.onSetNextTVStation(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_last_tv_station))) {
            listener.onSetLastTVStation(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_up))
                || name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_up2))) {
            listener.onSetTVVoiceVolumeUp(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_low))
                || name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_low2))) {
            listener.onSetTVVoiceVolumeLow(name);
        } else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.Mute))){
            listener.onSetTVMute(name);
        }else {
            return false;
        }
          return true;
    }

    /**
     * Uses exactly the same phrases and order as tvAction but reports through the set-top box
     * callbacks, so a command resolves the same way for either device kind.
     */
    private static boolean setTopBoxAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnSetTopBox(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffSetTopBox(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_next_tv_station))) {
            listener.onSetTopBoxSetNextStation(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_last_tv_station))) {
            listener.onSetTopBoxSetLastStation(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_up))
                || name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_up2))) {
            listener.onSetTopBoxSetVoiceVolumeUp(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_low))
                || name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_tv_set_voice_volume_low2))) {
            listener.onSetTopBoxSetVoiceVolumeLow(name);
        } else if(name.contains(BaseApplication.getMyApplication().obtainString(R.string.Mute))){
            listener.onSetTopBoxSetMute(name);
        }else {
            return false;
        }
        return true;
    }

    /**
     * Power words win first, then five mode phrases in a fixed order, then a temperature. A
     * command that holds both a mode phrase and a temperature triggers only the mode, and a
     * command holding two mode phrases triggers the one tested earlier.
     */
    private static boolean airConditionerAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnAirConditioner(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffAirConditioner(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_dehumidification_mode))) {
            listener.onSetDehumidificationModeAirConditioner(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_strong_wind))) {
            listener.onSetStrongWindAirConditioner(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.ac_commands_up_down_swept_wind))) {
            listener.onSetUpAndDownScavengingModeAirConditioner(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_refrigeration_mode))) {
            listener.onSetRefrigerationModeAirConditioner(name);
        } else if (name.contains(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_heating_mode))) {
            listener.onSetHeatingModeAirConditioner(name);
        } else {
            // The set-temp resource is a format template filled in with each value from 15 to 31,
            // both as Arabic digits and as Chinese numerals. The first filled phrase the command
            // contains, tested from 15 upward, gives the value. Example: a command containing the
            // template filled with "26" reaches the 26 branch and calls
            // onSetTempAirConditioner(name, 26). A value outside 15 to 31 returns false with no
            // callback.
            int progress;
            if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "15"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "十五"))) {
                progress = 15;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "16"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "十六"))) {
                progress = 16;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "17"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "十七"))) {
                progress = 17;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "18"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "十八"))) {
                progress = 18;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "19"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "十九"))) {
                progress = 19;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "20"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十"))) {
                progress = 20;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "21"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十一"))) {
                progress = 21;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "22"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十二"))) {
                progress = 22;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "23"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十三"))) {
                progress = 23;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "24"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十四"))) {
                progress = 24;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "25"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十五"))) {
                progress = 25;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "26"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十六"))) {
                progress = 26;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "27"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十七"))) {
                progress = 27;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "28"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十八"))) {
                progress = 28;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "29"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "二十九"))) {
                progress = 29;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "30"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "三十"))) {
                progress = 30;
            } else if (name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "31"))
                    || name.contains(String.format(BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner_action_set_temp), "三十一"))) {
                progress = 31;
            } else {
                return false;
            }
            // Reached only after one branch above assigned progress, so the value passed is always
            // between 15 and 31 inclusive.
            listener.onSetTempAirConditioner(name, progress);
        }
        return true;
    }

    /**
     * Projectors support only power on and off; other commands return false.
     */
    private static boolean projectorAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnProjector(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffProjector(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sound boxes support only power on and off, with the on word winning when both are present.
     */
    private static boolean soundBoxAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnSoundBox(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffSoundBox(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Electric fans support only the two power callbacks; false tells the caller nothing fired.
     */
    private static boolean electricFanAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnElectricFan(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffElectricFan(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Air cleaners support only power on and off; other commands return false.
     */
    private static boolean airCleanerAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnAirCleaner(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffAirCleaner(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Dehumidifiers support only the two power callbacks, with the on word tested first.
     */
    private static boolean dehumidifierAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnDehumidifier(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffDehumidifier(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Humidifiers support only power on and off; other commands return false.
     */
    private static boolean humidifierAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnHumidifier(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffHumidifier(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Air heaters support only the two power callbacks; false lets the caller decide on onNoMatch.
     */
    private static boolean airHeaterAction(String name, RCDevicesActionListener listener) {
        if (name.contains("打开")) {
            listener.onPowerOnAirHeater(name);
        } else if (name.contains("关闭")) {
            listener.onPowerOffAirHeater(name);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as any device's type equals any entry in types, and false for an empty
     * list. Cost is list size times array length per call. It reads list without a null check, and
     * its only callers sit inside the list != null branch.
     */
    private static boolean hasTypes(List<RcDevice> list, int[] types) {
        for (int i = 0; i < list.size(); i++) {
            RcDevice device = list.get(i);
            for (int j = 0; j < types.length; j++) {
                if (device.getType() == types[j]) {
                    return true;
                }
            }
        }
        return false;
    }

}
