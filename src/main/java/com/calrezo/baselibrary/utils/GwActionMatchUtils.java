/*
 * Turns a command text into calls on a MatchActionCallback for gateway alarm modes, scenes,
 * lights, plugs, multi-key switches and curtain controllers. The five-argument matchActions first
 * looks for a gateway scene whose name occurs in the text. It then keeps the sub-devices whose
 * name, or key name, is the longest one found in the text, and hands each of them to a per-type
 * matcher; when no name is found it falls back to keyword matching in matchActionZh. The per-type
 * matchers pick one callback by looking for the literals "打开" or "关闭" or for resource strings, and
 * report onNoMatchAction otherwise. Nothing is kept between calls, and results reach the caller
 * only through the callback, which may be called more than once for one command.
 */
package com.calrezo.baselibrary.utils;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and the nested callback interface, so it needs no instance and keeps
 * no shared state.
 */
public class GwActionMatchUtils {

    /**
     * Receives the outcome of matching. Each method gets the command text; for multi-key switches
     * that text has the chosen key's label resource appended by matchActions. One command can
     * produce several calls, for example a scene call followed by a device or gateway call.
     */
    public interface MatchActionCallback {
        /**
         * Called for empty or null text, and whenever a matcher finds none of its action keywords.
         */
        void onNoMatchAction();

        /**
         * Called both when a scene name occurs in the text and when matchActionZh finds the Scene
         * resource string; the receiver gets the whole text, not the scene name that matched.
         */
        void onMatchActionExecScene(String content);

        void onMatchActionOutAlarm(String content);

        void onMatchActionHomeAlarm(String content);

        void onMatchActionDisAlarm(String content);

        void onMatchActionPowerOnAllLight(String content);

        void onMatchActionPowerOffAllLight(String content);

        /**
         * The single-light and all-light callbacks are reached only through matchGwActionZh, using
         * its light action resource strings.
         */
        void onMatchActionPowerOnLight(String content);

        void onMatchActionPowerOffLight(String content);

        void onMatchActionPowerOnRGB(String content);

        void onMatchActionPowerOffRGB(String content);

        void onMatchActionPowerOnEPlug(String content);

        void onMatchActionPowerOffEPlug(String content);

        void onMatchActionPowerOnMetopePlug(String content);

        void onMatchActionPowerOffMetopePlug(String content);

        void onMatchActionPowerOnPlug(String content);

        void onMatchActionPowerOffPlug(String content);

        /**
         * Each four-key callback needs both an ordinal label resource and one of the literals "打开"
         * or "关闭" in the text.
         */
        void onMatchActionPowerOnFourLightFirstSwitch(String content);

        void onMatchActionPowerOffFourLightFirstSwitch(String content);

        void onMatchActionPowerOnFourLightSecondSwitch(String content);

        void onMatchActionPowerOffFourLightSecondSwitch(String content);

        void onMatchActionPowerOnFourLightThirdSwitch(String content);

        void onMatchActionPowerOffFourLightThirdSwitch(String content);

        void onMatchActionPowerOnFourLightFourthSwitch(String content);

        void onMatchActionPowerOffFourLightFourthSwitch(String content);

        void onMatchActionPowerOnOneOnOff(String content);

        void onMatchActionPowerOffOneOnOff(String content);

        /**
         * Two- and three-key callbacks are chosen by the Left, Middle or Right label resources
         * combined with "打开" or "关闭".
         */
        void onMatchActionPowerOnTwoOnOffLeftSwitch(String content);

        void onMatchActionPowerOffTwoOnOffLeftSwitch(String content);

        void onMatchActionPowerOnTwoOnOffRightSwitch(String content);

        void onMatchActionPowerOffTwoOnOffRightSwitch(String content);

        void onMatchActionPowerOnThreeOnOffLeftSwitch(String content);

        void onMatchActionPowerOffThreeOnOffLeftSwitch(String content);

        void onMatchActionPowerOnThreeOnOffMiddleSwitch(String content);

        void onMatchActionPowerOffThreeOnOffMiddleSwitch(String content);

        void onMatchActionPowerOnThreeOnOffRightSwitch(String content);

        void onMatchActionPowerOffThreeOnOffRightSwitch(String content);

        /**
         * Curtain callbacks depend only on the open and close literals, with open taking priority.
         */
        void onMatchActionOpenCurtainController(String content);

        void onMatchActionCloseCurtainController(String content);

        void onMatchActionPowerOnColorTempSwitch(String content);

        void onMatchActionPowerOffColorTempSwitch(String content);
    }

    /**
     * Short form with no device list. Empty or null text reports onNoMatchAction; otherwise only
     * keyword matching runs, and only when zh is true. With zh false, no callback is made at all.
     */
    public static void matchActions(boolean zh, String content,
                                    MatchActionCallback callBackDef) {
        // Without a callback there is nowhere to report, so the call ends without doing anything.
        if (null == callBackDef) return;

        if (TextUtils.isEmpty(content)) {
            callBackDef.onNoMatchAction();
            return;
        }

        if (zh) {
            matchActionZh(content, callBackDef);
        }
    }

    /**
     * Full form: matches the names of gateway scenes and of the given sub-devices against the text
     * before falling back to keywords. gateway supplies both the MAC used to load the scenes and
     * the name that is compared after device matching. As in the short form, zh false yields no
     * callback.
     */
    public static void matchActions(boolean zh, String content,
                                    MatchActionCallback callBackDef, List<SubDevice> subdevices, XlinkDevice gateway) {
        if (null == callBackDef) return;

        if (TextUtils.isEmpty(content)) {
            callBackDef.onNoMatchAction();
            return;
        }

        if (zh) {
            // match holds the longest name found in the text so far. match_device_list holds each
            // device whose name or key name has exactly that length, so ties keep every such
            // device and a longer hit clears the list.
            String match = null;
            List<SubDevice> match_device_list = new ArrayList<SubDevice>();

            // Copies this gateway's scenes, looked up by MAC, into a new list so that the loop
            // works on its own list.
            List<Scene> scenes = new ArrayList<Scene>(SceneManage
                    .getInstance().findAllScene(gateway.getDeviceMac()));

            // 匹配上场景，记录上场景name
            for (int i = 0; i < scenes.size(); i++) {
                Scene scene = scenes.get(i);
                // Scenes without a PL or an OID, or with an empty name, are skipped, so getName
                // and contains never run on them.
                if (null == scene || null == scene.getPL()
                        || null == scene.getPL().getOID())
                    continue;

                String sceneTagName = scene.getPL().getOID().getName();
                if (TextUtils.isEmpty(sceneTagName)) continue;

                // The first scene whose name occurs in the text wins; later scenes are not
                // checked, even if their names are longer.
                if (content.contains(sceneTagName)) {
                    match = sceneTagName;
                    break;
                }
            }
            // The scene callback fires at this point, but the scene name stays in match. A device
            // name therefore has to be at least as long to be kept, and the command can still
            // reach a device matcher after this call.
            if (!TextUtils.isEmpty(match)) {
                callBackDef.onMatchActionExecScene(content);
            }

            // Each device is tested against the text by its full name, or by each key name from
            // getSplitName for multi-key types. The same longest-match rule applies throughout: a
            // longer name replaces match and clears the list, an equal length adds the device
            // once, and a shorter name is ignored.
            for (int i = 0; i < subdevices.size(); i++) {
                SubDevice device = subdevices.get(i);
                if (null == device) continue;

                // getSplitName must return at least two entries for this type, since name[1] is
                // read.
                if (device.getDeviceType() == 3) { // 双键开关
                    String name[] = device.getSplitName();
                    // 匹配上subdevice，记录匹配上的name
                    if (content.contains(name[0])) {
                        // Example: match is "lamp" (4 chars) and name[0] is "hall lamp" (9).
                        // Because 4 < 9, match becomes "hall lamp", the list is cleared and this
                        // device is its only entry; a later device with a key named "desk lamp"
                        // (also 9) is then added beside it.
                        if (match == null) {
                            match = name[0];
                            match_device_list.add(device);
                        } else if (match.length() <= name[0].length()) {
                            if (match.length() < name[0].length()) {
                                match = name[0];
                                match_device_list.clear();
                            }

                            if (!match_device_list.contains(device)) {
                                match_device_list.add(device);
                            }
                        }
                    }
                    // 匹配上subdevice，记录匹配上的name
                    if (content.contains(name[1])) {
                        if (match == null) {
                            match = name[1];
                        } else {
                            // The last key uses continue to skip a shorter name; because this is
                            // the device's final check, that only moves on to the next device.
                            // When match was null, the device is added by the statement after the
                            // if/else.
                            if (match.length() > name[1].length()) continue;

                            if (match.length() < name[1].length()) {
                                match = name[1];
                                match_device_list.clear();
                            }

                            if (match_device_list.contains(device)) continue;
                        }
                        match_device_list.add(device);
                    }
                } else if (device.getDeviceType() == 4) { // 三键开关
                    // Same rule as the two-key case, applied to three key names; getSplitName must
                    // give at least three entries.
                    String name[] = device.getSplitName();
                    // 匹配上subdevice，记录匹配上的name
                    if (content.contains(name[0])) {
                        if (match == null) {
                            match = name[0];
                            match_device_list.add(device);
                        } else if (match.length() <= name[0].length()) {
                            if (match.length() < name[0].length()) {
                                match = name[0];
                                match_device_list.clear();
                            }

                            if (!match_device_list.contains(device)) {
                                match_device_list.add(device);
                            }
                        }
                    }
                    // 匹配上subdevice，记录匹配上的name
                    if (content.contains(name[1])) {
                        if (match == null) {
                            match = name[1];
                            match_device_list.add(device);
                        } else if (match.length() <= name[1].length()) {
                            if (match.length() < name[1].length()) {
                                match = name[1];
                                match_device_list.clear();
                            }

                            if (!match_device_list.contains(device)) {
                                match_device_list.add(device);
                            }
                        }
                    }
                    // Last of the three keys, written in the continue form used for the two-key
                    // case.
                    if (content.contains(name[2])) {
                        if (match == null) {
                            match = name[2];
                        } else {
                            if (match.length() > name[2].length()) continue;

                            if (match.length() < name[2].length()) {
                                match = name[2];
                                match_device_list.clear();
                            }

                            if (match_device_list.contains(device)) continue;
                        }
                        match_device_list.add(device);
                    }
                } else if (device.getDeviceType() == 10) { // 四键开关
                    // Four key names are read, name[0] to name[3], so the split array must hold at
                    // least four entries.
                    String name[] = device.getSplitName();
                    // 匹配上subdevice，记录匹配上的name
                    if (content.contains(name[0])) {
                        if (match == null) {
                            match = name[0];
                            match_device_list.add(device);
                        } else if (match.length() <= name[0].length()) {
                            if (match.length() < name[0].length()) {
                                match = name[0];
                                match_device_list.clear();
                            }

                            if (!match_device_list.contains(device)) {
                                match_device_list.add(device);
                            }
                        }
                    }
                    // 匹配上subdevice，记录匹配上的name
                    if (content.contains(name[1])) {
                        if (match == null) {
                            match = name[1];
                            match_device_list.add(device);
                        } else if (match.length() <= name[1].length()) {
                            if (match.length() < name[1].length()) {
                                match = name[1];
                                match_device_list.clear();
                            }

                            if (!match_device_list.contains(device)) {
                                match_device_list.add(device);
                            }
                        }
                    }
                    if (content.contains(name[2])) {
                        if (match == null) {
                            match = name[2];
                            match_device_list.add(device);
                        } else if (match.length() <= name[2].length()) {
                            if (match.length() < name[2].length()) {
                                match = name[2];
                                match_device_list.clear();
                            }

                            if (!match_device_list.contains(device)) {
                                match_device_list.add(device);
                            }
                        }
                    }
                    // Final key of the four, again in the continue form; a shorter name simply
                    // moves on to the next device.
                    if (content.contains(name[3])) {
                        if (match == null) {
                            match = name[3];
                        } else {
                            if (match.length() > name[3].length()) continue;

                            if (match.length() < name[3].length()) {
                                match = name[3];
                                match_device_list.clear();
                            }

                            if (match_device_list.contains(device)) continue;
                        }
                        match_device_list.add(device);
                    }
                } else { // 普通device
                    // Plain devices compete with their full device name, and only for the listed
                    // types. A name hit on any other type is ignored and leaves match unchanged.
                    if (content.contains(device.getDeviceName())) {
                        if (device.getDeviceType() == 68 || device.getDeviceType() == 71 ||
                                device.getDeviceType() == 67 || device.getDeviceType() == 1
                                || device.getDeviceType() == 11 || device.getDeviceType() == 12
                                || device.getDeviceType() == 32 || device.getDeviceType() == 2
                                || device.getDeviceType() == 69) {
                            if (match == null) {
                                match = device.getDeviceName();
                            } else {
                                if (match.length() > device.getDeviceName().length()) continue;

                                if (match.length() < device.getDeviceName().length()) {
                                    match = device.getDeviceName();
                                    match_device_list.clear();
                                }

                                if (match_device_list.contains(device)) continue;
                            }

                            match_device_list.add(device);
                        }
                    }
                }
            }

            // The gateway name takes part only when some scene or device name has already matched
            // and is not longer than it. In that case the gateway actions are matched at once. If
            // the gateway name is strictly longer, it becomes match and the device list is
            // emptied, so no device matcher runs; on a tie, the listed devices are still
            // dispatched after the gateway call.
            if (content.contains(gateway.getDeviceName()) && match != null && match.length() <= gateway.getDeviceName().length()) {
                matchGwActionZh(content, callBackDef);
                if (match.length() < gateway.getDeviceName().length()) {
                    match = gateway.getDeviceName();
                    match_device_list.clear();
                }
            }

            // Nothing matched by name, so matching falls back to keywords, which ends in gateway
            // actions when no device keyword is present. A scene match alone leaves match set but
            // the list empty, so no further callbacks follow it.
            if (match == null) {
                matchActionZh(content, callBackDef);
            } else {
                // Each device kept at the longest length is dispatched by its type, so two devices
                // with equal-length names both receive the command.
                for (int i = 0; i < match_device_list.size(); i++) {
                    SubDevice device = match_device_list.get(i);

                    switch (device.getDeviceType()) {
                        case 71: // 幂拓智慧插座
                            matchMetopePlugActionZh(content, callBackDef);
                            break;
                        // 以下类型按RGB灯动作处理
                        case 1:
                        case 32:
                        case 12:
                            matchRGBActionZh(content, callBackDef);
                            break;
                        case 2: // 开关
                            matchOneOnOffActionZh(content, callBackDef);
                            break;
                        case 3:
                            // For multi-key switches, the key whose name equals match decides
                            // which label resource is appended to the text, so the switch
                            // matcher's label test succeeds for that key. A device that entered
                            // the list only because another name of the same length tied with
                            // match has no equal key, and gets no call.
                            String[] name = device.getSplitName();
                            if (match.equals(name[0])) {
                                matchTwoOnOffActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Left_onoff),
                                        callBackDef);
                            } else if (match.equals(name[1])) {
                                matchTwoOnOffActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Right_onoff),
                                        callBackDef);
                            }
                            break;
                        case 4: // 三键开关
                            String[] threename = device.getSplitName();
                            if (match.equals(threename[0])) {
                                matchThreeOnOffActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Left_onoff),
                                        callBackDef);
                            } else if (match.equals(threename[1])) {
                                matchThreeOnOffActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Middle_onoff),
                                        callBackDef);
                            } else if (match.equals(threename[2])) {
                                matchThreeOnOffActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Right_onoff),
                                        callBackDef);
                            }
                            break;
                        // The four-key labels come from the first_switch, second_switch,
                        // third_switch and fourth-switch action resources, the same strings
                        // matchFourLightActionZh tests.
                        case 10: // 四键开关
                            String[] fourname = device.getSplitName();
                            if (match.equals(fourname[0])) {
                                matchFourLightActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.first_switch),
                                        callBackDef);
                            } else if (match.equals(fourname[1])) {
                                matchFourLightActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.second_switch),
                                        callBackDef);
                            } else if (match.equals(fourname[2])) {
                                matchFourLightActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.third_switch),
                                        callBackDef);
                            } else if (match.equals(fourname[3])) {
                                matchFourLightActionZh(content + BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_action_key_fourth_switch),
                                        callBackDef);
                            }
                            break;
                        case 67: // 智慧插座
                            matchPlugActionZh(content, callBackDef);
                            break;
                        case 68: // 能量插座
                            matchEPlugActionZh(content, callBackDef);
                            break;
                        case 11: // 色温灯
                            matchColorTempActionZh(content, callBackDef);
                            break;
                        case 69: // 窗帘控制器
                            matchCurtainControllerActionZh(content, callBackDef);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Chooses a device family from fixed keyword resource strings in a set order, and the first
     * one contained in the text wins; the gateway keyword is tested first and the Scene keyword
     * last. Text with none of these keywords is still treated as a gateway command, so it ends in
     * onNoMatchAction through matchGwActionZh if no gateway action fits either.
     */
    private static void matchActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_key_gateway))) {
            matchGwActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_key_rgb))) {
            matchRGBActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_key_e_plug))) {
            matchEPlugActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.device_name_metope_plug))) {
            matchMetopePlugActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.sensorname6))) {
            matchPlugActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_key_four_light))) {
            matchFourLightActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.One_ONOFF))) {
            matchOneOnOffActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.Two_ONOFF))) {
            matchTwoOnOffActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.Three_ONOFF))) {
            matchThreeOnOffActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_key_curtain_controller))) {
            matchCurtainControllerActionZh(content, callBackDef);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.Scene))) {
            callBackDef.onMatchActionExecScene(content);
        } else {
            // 未匹配到设备关键字时按网关动作处理
            matchGwActionZh(content, callBackDef);
        }
    }

    /**
     * Open is tested before close: text containing both "打开" and "关闭" opens the curtain, and text
     * with neither reports onNoMatchAction.
     */
    private static void matchCurtainControllerActionZh(String content, MatchActionCallback callBackDef) {
        if (!content.contains("打开")) {
            if (!content.contains("关闭")) {
                callBackDef.onNoMatchAction();
                return;
            }
            callBackDef.onMatchActionCloseCurtainController(content);
            return;
        }
        callBackDef.onMatchActionOpenCurtainController(content);
    }

    /**
     * Tests the alarm-mode resource strings first and then the light action strings, in the order
     * written; the first string contained in the text decides the single callback.
     */
    private static void matchGwActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.OutAway))) {
            // 外出布防
            callBackDef.onMatchActionOutAlarm(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home))) {
            // 在家布防
            callBackDef.onMatchActionHomeAlarm(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.Disarm))) {
            // 撤防
            callBackDef.onMatchActionDisAlarm(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_action_key_power_on_light))) {
            // 打开灯
            callBackDef.onMatchActionPowerOnLight(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_action_key_power_off_light))) {
            // 关闭灯
            callBackDef.onMatchActionPowerOffLight(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_action_key_power_on_all_light))) {
            // 打开所有灯
            callBackDef.onMatchActionPowerOnAllLight(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_action_key_power_off_all_light))) {
            // 关闭所有灯
            callBackDef.onMatchActionPowerOffAllLight(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * "打开" is checked first, so text holding both literals powers the RGB light on.
     */
    private static void matchRGBActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains("打开")) {
            callBackDef.onMatchActionPowerOnRGB(content);
        } else if (content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffRGB(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * Energy-plug variant of the same on-before-off test; text with neither literal reports
     * onNoMatchAction.
     */
    private static void matchEPlugActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains("打开")) {
            callBackDef.onMatchActionPowerOnEPlug(content);
        } else if (content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffEPlug(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * Same on-before-off choice, routed to the metope plug callbacks.
     */
    private static void matchMetopePlugActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains("打开")) {
            callBackDef.onMatchActionPowerOnMetopePlug(content);
        } else if (content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffMetopePlug(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * Same on-before-off choice, routed to the plain plug callbacks.
     */
    private static void matchPlugActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains("打开")) {
            callBackDef.onMatchActionPowerOnPlug(content);
        } else if (content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffPlug(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * Needs both an ordinal label resource and an action literal. Ordinals are tried from first to
     * fourth and, within each, on before off, so a label of an earlier ordinal already present in
     * the text is checked before the one matchActions appended. Text that has a label but neither
     * literal falls through to onNoMatchAction.
     */
    private static void matchFourLightActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.first_switch)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnFourLightFirstSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.first_switch)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffFourLightFirstSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.second_switch)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnFourLightSecondSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.second_switch)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffFourLightSecondSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.third_switch)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnFourLightThirdSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.third_switch)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffFourLightThirdSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_action_key_fourth_switch)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnFourLightFourthSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.gw_voice_control_device_action_key_fourth_switch)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffFourLightFourthSwitch(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * Single-key switch: on wins over off, and neither literal reports onNoMatchAction.
     */
    private static void matchOneOnOffActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains("打开")) {
            callBackDef.onMatchActionPowerOnOneOnOff(content);
        } else if (content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffOneOnOff(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * Left is checked before right, each with on before off. Text lacking both labels, or both
     * literals, reports onNoMatchAction.
     */
    private static void matchTwoOnOffActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Left_onoff)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnTwoOnOffLeftSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Left_onoff)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffTwoOnOffLeftSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Right_onoff)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnTwoOnOffRightSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Right_onoff)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffTwoOnOffRightSwitch(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * Checks left, then middle, then right, each with on before off; the first combination present
     * in the text decides the callback.
     */
    private static void matchThreeOnOffActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Left_onoff)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnThreeOnOffLeftSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Left_onoff)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffThreeOnOffLeftSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Middle_onoff)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnThreeOnOffMiddleSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Middle_onoff)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffThreeOnOffMiddleSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Right_onoff)) && content.contains("打开")) {
            callBackDef.onMatchActionPowerOnThreeOnOffRightSwitch(content);
        } else if (content.contains(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Right_onoff)) && content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffThreeOnOffRightSwitch(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }

    /**
     * Color-temperature light: the usual on-before-off test, with onNoMatchAction when neither
     * literal occurs.
     */
    private static void matchColorTempActionZh(String content, MatchActionCallback callBackDef) {
        if (content.contains("打开")) {
            callBackDef.onMatchActionPowerOnColorTempSwitch(content);
        } else if (content.contains("关闭")) {
            callBackDef.onMatchActionPowerOffColorTempSwitch(content);
        } else {
            callBackDef.onNoMatchAction();
        }
    }
}
