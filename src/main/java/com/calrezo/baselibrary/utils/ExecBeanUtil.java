/*
 * Builds ExecBean actions for scene linkage and turns stored ExecBeans back into display text.
 * Each static set* factory creates a fresh ExecBean and gives it a type code, a device or scene
 * id, and a new SEBean that carries only the fields that action changes. Per the comment in
 * execToString, the type codes are 0 for a sub-device, 1 for the gateway and 3 for running another
 * scene. execToString works the other way: it resolves the target sub-device through
 * SubDeviceManage using the parent's MAC and the bean's device id, then picks a private renderer
 * from the sub-device type code. Each renderer reads SEBean fields and joins localized strings
 * from BaseApplication, treating Integer.MAX_VALUE in a field as unset and skipping it. Nothing is
 * cached between calls; every result is rebuilt from the bean and the managers.
 */
package com.calrezo.baselibrary.utils;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;

import java.util.List;

public class ExecBeanUtil {
    /**
     * Type 3 marks a scene action. Only the scene id is set and no SEBean is attached, so
     * execToString renders this bean by looking up the scene and showing its name rather than
     * reading any SE fields.
     */
    public static ExecBean setScenExec(int sceneID) {
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(3);
        mExecBean.setSceneID(sceneID);
        return mExecBean;
    }

    /**
     * Uses type 0 and the plain Onoff field, with true stored as 1 and false as 0. Under device
     * types 1 and 12, rgbExecToString reads this same field back as the on or off text.
     */
    public static ExecBean setRGBOnOff(int deviceID, boolean OnOff) {
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(0);
        mExecBean.setDeviceId(deviceID);
        SEBean setbean = new SEBean();
        setbean.setOnoff(OnOff ? 1 : 0);
        mExecBean.setSE(setbean);
        return mExecBean;
    }

    /**
     * Type 1 targets the gateway itself, so execToString sends it to gatewayExecToString, which
     * shows LO 0 or 1 as the gateway light off or on text.
     */
    public static ExecBean setGatewayOnOff(int deviceID, boolean OnOff) {
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(1);
        mExecBean.setDeviceId(deviceID);
        SEBean setbean = new SEBean();
        //LO:灯开关 0:灭 1:亮
        setbean.setLO(OnOff ? 1 : 0);
        mExecBean.setSE(setbean);

        return mExecBean;
    }

    public static ExecBean setGatwayArm(int deviceID, int value) {
        // Out-of-range arm values are not rejected but fall back to 2. For example, -1 and 5 both
        // become 2, which gatewayExecToString shows as the at-home text.
        if (value < 0 || value > 2) {
            value = 2;
        }
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(1);
        mExecBean.setDeviceId(deviceID);
        SEBean setbean = new SEBean();
        //AT:布撤防0:未设防 1:外出 2:在家
        setbean.setAT(value);
        mExecBean.setSE(setbean);
        return mExecBean;
    }

    public static ExecBean setRGBLight(int RGBId, int value) {
        // Brightness is clamped to 0-255 rather than rejected, so 300 becomes 255 and -5 becomes
        // 0. rgbExecToString later shows this Level as a percentage of 255.
        if (value < 0) {
            value = 0;
        }
        if (value > 255) {
            value = 255;
        }
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(0);
        mExecBean.setDeviceId(RGBId);
        SEBean setbean = new SEBean();
        //Level:亮度(0-255)
        setbean.setLevel(value);
        mExecBean.setSE(setbean);
        return mExecBean;
    }

    public static ExecBean setRGBLightColor(int RGBId, int red, int green, int blue) {
        // Each channel is clamped to 0-65535 independently of the other two. For example, (70000,
        // -1, 1000) is stored as (65535, 0, 1000).
        if (red < 0) {
            red = 0;
        }
        if (red > 65535) {
            red = 65535;
        }

        if (green < 0) {
            green = 0;
        }
        if (green > 65535) {
            green = 65535;
        }

        if (blue < 0) {
            blue = 0;
        }
        if (blue > 65535) {
            blue = 65535;
        }
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(0);
        mExecBean.setDeviceId(RGBId);
        SEBean setbean = new SEBean();
        //R
        setbean.setColorRed(red);
        //G
        setbean.setColorGreen(green);
        //B
        setbean.setColorBlue(blue);
        mExecBean.setSE(setbean);
        return mExecBean;
    }


    public static ExecBean setMetrtingPluginState(boolean isGatewaySubDevice,int plugId,boolean isOpen){
       // The type follows the flag: 0 when the plug sits under a gateway, 1 otherwise. Only
       // Relayonoff is written, 1 for open and 0 for closed, and metrtingPluginExecToString reads
       // it for device types 68 and 71.
       ExecBean execBean = new ExecBean();
       execBean.setType(isGatewaySubDevice?0:1);
       execBean.setDeviceId(plugId);
       SEBean seBean = new SEBean();
       seBean.setRelayonoff(isOpen?1:0);
       execBean.setSE(seBean);
       return execBean;
    }

    public static ExecBean setThermostat(int id, int Temperature) {
        // Temperature is clamped to 0-100 and stored as a decimal string in TP, so 150 becomes
        // "100". thermostatExecToString shows TP only when Onoff holds Integer.MAX_VALUE.
        if (Temperature < 0) {
            Temperature = 0;
        }
        if (Temperature > 100) {
            Temperature = 100;
        }
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(0);
        mExecBean.setDeviceId(id);
        SEBean setbean = new SEBean();
        setbean.setTP(Temperature + "");
        mExecBean.setSE(setbean);
        return mExecBean;
    }

    public static ExecBean setSoundAndLightAlarmExec(boolean isGatewaySubDevice, int deviceId, boolean switchState) {
        // Sets only Onoff. soundAndLightAlarmExecToString produces text only for the value 1 and
        // returns an empty string for 0.
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(0);
        mExecBean.setDeviceId(deviceId);
        SEBean setbean = new SEBean();
        setbean.setOnoff(switchState ? 1 : 0);
        mExecBean.setSE(setbean);
        return mExecBean;

    }


    public static ExecBean setRc(boolean isGatewaySubDevice, int rcId, String code) {
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(0);
        mExecBean.setDeviceId(rcId);
        SEBean setbean = new SEBean();
        mExecBean.setSE(setbean);
        return mExecBean;
    }

    public static ExecBean setThermostatOnOff(int id, boolean switchState) {
        // Writes Onoff for the thermostat. thermostatExecToString checks Onoff before TP, so a
        // bean with Onoff set renders as the thermostat on or off text.
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(0);
        mExecBean.setDeviceId(id);
        SEBean setbean = new SEBean();
        setbean.setOnoff(switchState ? 1 : 0);
        mExecBean.setSE(setbean);
        return mExecBean;
    }


    public static ExecBean setOnOffState(int deviceId, int index, boolean state) {
        // Index 0, 1 and 2 set one channel each, 3 sets all three and 4 sets the first two. For
        // example, index 4 with state true stores 1 in Onoff1 and Onoff2 and leaves Onoff3
        // untouched. An index outside 0-4 leaves the SEBean with no channel set.
        ExecBean executeBean = new ExecBean();
        executeBean.setType(0);
        executeBean.setDeviceId(deviceId);
        SEBean seBean = new SEBean();
        switch (index) {
            case 0:
                seBean.setOnoff1(state ? 1 : 0);
                break;
            case 1:
                seBean.setOnoff2(state ? 1 : 0);
                break;
            case 2:
                seBean.setOnoff3(state ? 1 : 0);
                break;
            case 3:
                seBean.setOnoff1(state ? 1 : 0);
                seBean.setOnoff2(state ? 1 : 0);
                seBean.setOnoff3(state ? 1 : 0);
                break;
            case 4:
                seBean.setOnoff1(state ? 1 : 0);
                seBean.setOnoff2(state ? 1 : 0);
                break;
        }


        executeBean.setSE(seBean);
        return executeBean;
    }

    public static ExecBean setRelayExec(boolean isGatewaySubDevice, int relayId, boolean switchState) {
        // Writes Onoff for a relay. relayExecToString, used for device type 6, turns 0 and 1 back
        // into the relay off and on text.
        ExecBean mExecBean = new ExecBean();
        mExecBean.setType(0);
        mExecBean.setDeviceId(relayId);
        SEBean setbean = new SEBean();
        setbean.setOnoff(switchState ? 1 : 0);
        mExecBean.setSE(setbean);
        return mExecBean;
    }

    public static ExecBean setDoorsAndPirState(int deviceId, int onOffFlag) {
        // The flag is stored unchanged with no range check. doorsAndPirExecToString shows 0 as
        // close, 1 as open, 2 as disarm and 3 as arm; any other value renders as an empty string.
        ExecBean execBean = new ExecBean();
        execBean.setType(0);
        execBean.setDeviceId(deviceId);
        SEBean seBean = new SEBean();
        seBean.setOnoff(onOffFlag);
        execBean.setSE(seBean);
        return execBean;
    }

    /**
     * 插座继电器及USB开关控制
     * channel 0:继电器 1:USB 2:继电器和USB
     */
    public static ExecBean setUsbPluginOffOn(int deviceId,int channel,boolean plugOnoff,boolean usbOnOff){
        // Only the fields named by channel are written, so plugOnoff has no effect for channel 1
        // and usbOnOff has no effect for channel 0. An unknown channel gives a bean with no SE
        // fields set. pluginExecToString later reads the Relayonoff and Usbonoff pair this
        // produces.
        ExecBean execBean = new ExecBean();
        execBean.setType(0);
        execBean.setDeviceId(deviceId);
        SEBean seBean = new SEBean();
        switch (channel){
            case 0:
                seBean.setRelayonoff(plugOnoff?1:0);
                break;
            case 1:
                seBean.setUsbonoff(usbOnOff?1:0);
                break;
            case 2:
                seBean.setRelayonoff(plugOnoff?1:0);
                seBean.setUsbonoff(usbOnOff?1:0);
                break;
        }
        execBean.setSE(seBean);

        return execBean;
    }

    public static String execToString(ExecBean execBean, XlinkDevice parent) {
        // Returns an empty string for a null bean, a null parent, an unknown type, a sub-device
        // that cannot be found, or a device type without a renderer. The parent's MAC is the
        // lookup key for both sub-devices and scenes.
        String exec = "";
        if (execBean == null) {
            return exec;
        }
        if (parent == null) {
            return exec;
        }
        int type = execBean.getType();
        //0 子设备   1 网关   3 执行另一个情景
        switch (type) {
            case 0:
                SubDevice subDevice = null;
                if (parent != null) {
                    // Sub-devices are found by the pair of parent MAC and device id. If that pair
                    // is not registered with SubDeviceManage, the result stays empty.
                    subDevice = SubDeviceManage.getInstance().getDevice(parent.getDeviceMac(), execBean.getDeviceId());
                }
                if (subDevice != null) {
                    // The device type code chooses the renderer, and some codes share one. Codes 3
                    // and 4 both use the three-channel Onoff1-3 renderer, 1 and 12 the RGB one, 17
                    // and 19 the door/PIR one, and 68 and 71 the metering-plug one.
                    switch (subDevice.getDeviceType()) {
                        case 2:
                            exec = firstOnoffExecToString(execBean);
                            break;
                        case 3:
                        case 4:

                            exec = onoffExecToString(execBean, subDevice);
                            break;
                        case 5:

                            // Type 5 always shows the same fixed string and ignores whatever the
                            // SEBean holds.
                            exec = BaseApplication.getMyApplication().getResources().getString(R.string.rc_code_rc);
                            break;
                        case 6:

                            exec = relayExecToString(execBean);
                            break;
                        case 10:
                            exec = fourLightControlExecListToString(execBean, subDevice);
                            break;
                        case 1:
                        case 12:
                            exec = rgbExecToString(execBean);

                            break;
                        case 69:
                            exec = curtainControllerExecListToString(execBean);

                            break;
                        case 17:
                        case 19:
                            exec = doorsAndPirExecToString(execBean);
                            break;
                        case 11:
                            exec = colorTempControlExecListToString(execBean);

                            break;
                        case 67:
                            exec = pluginExecToString(execBean);

                            break;
                        case 68:
                        case 71:
                            exec = metrtingPluginExecToString(execBean);

                            break;
                        case 23:
                            exec = soundAndLightAlarmExecToString(execBean.getSE());
                            break;
                        case 32:
                            exec = nightLightExecToString(execBean);
                            break;
                        case 27:
                            exec = thermostatExecToString(execBean);
                            break;
                        default:
                            break;


                    }
                }
                break;
            case 1:
                exec = gatewayExecToString(execBean);
                break;
            case 3:

                Scene scene = sceneExecGetScene(execBean, parent.getDeviceMac());
                // Shows the name from the scene's PL and OID. It falls back to the not_know text
                // when the scene is missing or when either of those steps returns null, so a
                // deleted scene still renders as text.
                exec = (scene != null && scene.getPL() != null && scene.getPL().getOID() != null) ? scene.getPL().getOID().getName() : BaseApplication.getMyApplication().obtainString(R.string.not_know);
                break;

        }


        return exec;
    }

    /**
     * 根据执行Bean的情景ID获取情景
     */
    public static Scene sceneExecGetScene(ExecBean execBean, String xdevice) {
        // A scene id of Integer.MAX_VALUE means no scene, so the method returns null without
        // calling SceneManage. The bean itself must be non-null, because its getter is called
        // unguarded.
        if (execBean.getSceneID() != Integer.MAX_VALUE) {
            Scene scene = SceneManage.getInstance().getScene(execBean.getSceneID(), xdevice);
            return scene;
        }
        return null;
    }

    private static String pluginExecToString(ExecBean execBean) {
        // Each branch matches one relay and USB pair, with Integer.MAX_VALUE meaning that half was
        // not set. For example, relay 1 with USB unset gives relay_on, while relay 1 with USB 0
        // gives plugin_on_usb_off. Any pair not listed, such as relay 2, falls through to an empty
        // string.
        if (execBean.getSE() != null) {
            //Relayonoff: 0 - 关, 1 - 开
            //Usbonoff: 0 - 关, 1 - 开
            if (execBean.getSE().getRelayonoff() == 0 && execBean.getSE().getUsbonoff() == Integer.MAX_VALUE) {
                return BaseApplication.getMyApplication().obtainString(R.string.relay_off);
            } else if (execBean.getSE().getRelayonoff() == 1 && execBean.getSE().getUsbonoff() == Integer.MAX_VALUE) {
                return BaseApplication.getMyApplication().obtainString(R.string.relay_on);
            } else if (execBean.getSE().getRelayonoff() == Integer.MAX_VALUE && execBean.getSE().getUsbonoff() == 0) {
                return BaseApplication.getMyApplication().obtainString(R.string.plugin_usb_off);
            } else if (execBean.getSE().getRelayonoff() == Integer.MAX_VALUE && execBean.getSE().getUsbonoff() == 1) {
                return BaseApplication.getMyApplication().obtainString(R.string.plugin_usb_on);
            } else if (execBean.getSE().getRelayonoff() == 0 && execBean.getSE().getUsbonoff() == 0) {
                return BaseApplication.getMyApplication().obtainString(R.string.plugin_off_usb_off);
            } else if (execBean.getSE().getRelayonoff() == 1 && execBean.getSE().getUsbonoff() == 0) {
                return BaseApplication.getMyApplication().obtainString(R.string.plugin_on_usb_off);
            } else if (execBean.getSE().getRelayonoff() == 0 && execBean.getSE().getUsbonoff() == 1) {
                return BaseApplication.getMyApplication().obtainString(R.string.plugin_off_usb_on);
            } else if (execBean.getSE().getRelayonoff() == 1 && execBean.getSE().getUsbonoff() == 1) {
                return BaseApplication.getMyApplication().obtainString(R.string.plugin_on_usb_on);
            }
        }
        return "";
    }

    private static String metrtingPluginExecToString(ExecBean execBean) {
        // Only Relayonoff 0 and 1 produce text; any other value, including unset, gives an empty
        // string.
        if (execBean.getSE() != null) {
            if (execBean.getSE().getRelayonoff() == 0) {
                return BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
            } else if (execBean.getSE().getRelayonoff() == 1) {
                return BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
            }
        }
        return "";
    }

    private static String firstOnoffExecToString(ExecBean execBean) {
        // Device type 2 reads only the first channel, Onoff1. Onoff2 and Onoff3 are never shown
        // for it.
        if (execBean.getSE() != null) {
            if (execBean.getSE().getOnoff1() == 0) {
                return BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
            } else if (execBean.getSE().getOnoff1() == 1) {
                return BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
            }
        }
        return "";
    }


    private static String thermostatExecToString(ExecBean execBean) {
        if (execBean.getSE() != null) {
            // Onoff takes priority over TP. When Onoff is set but is neither 0 nor 1, the method
            // returns an empty string without looking at TP. When Onoff is unset and TP is, for
            // example, "26", the result is the thermostat-control label, a space, then 26.
            if (execBean.getSE().getOnoff() != Integer.MAX_VALUE) {
                if (execBean.getSE().getOnoff() == 0) {
                    return BaseApplication.getMyApplication().obtainString(R.string.thermostat_off);
                } else if (execBean.getSE().getOnoff() == 1) {
                    return BaseApplication.getMyApplication().obtainString(R.string.thermostat_on);
                }
            } else if (!TextUtils.isEmpty(execBean.getSE().getTP())) {
                return BaseApplication.getMyApplication().obtainString(R.string.thermostat_control) + " " + execBean.getSE().getTP();
            }
        }
        return "";
    }

    private static String curtainControllerExecListToString(ExecBean execBean) {
        String curtainExec = "";
        if (execBean.getSE() != null) {
            // Onoff 0-4 select close, open, pause, change-direction and clear. Any other value
            // leaves the action text empty, so only the opening length can appear.
            if (execBean.getSE().getOnoff() == 1) {
                curtainExec = BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_exec_status_open);
            } else if (execBean.getSE().getOnoff() == 0) {
                curtainExec = BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_exec_status_close);
            } else if (execBean.getSE().getOnoff() == 2) {
                curtainExec = BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_exec_status_pause);
            } else if (execBean.getSE().getOnoff() == 3) {
                curtainExec = BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_exec_status_change_direction);
            } else if (execBean.getSE().getOnoff() == 4) {
                curtainExec = BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_exec_status_clear);
            }

            // The 0-100 range also filters out Integer.MAX_VALUE, so an unset MA adds nothing. The
            // " | " separator is used only when an action text already exists. For example, Onoff
            // 2 with MA 40 gives the pause text, then " | ", then the open-length label and ":40".
            if (execBean.getSE().getMA() >= 0 && execBean.getSE().getMA() <= 100) {

                if (TextUtils.isEmpty(curtainExec)) {
                    curtainExec += BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_open_length) + ":" + execBean.getSE().getMA();
                } else {
                    curtainExec += " | " + BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_open_length) + ":" + execBean.getSE().getMA();
                }

            }
        }


        return curtainExec;
    }

    private static String doorsAndPirExecToString(ExecBean execBean) {
        // A missing SEBean or an unset Onoff yields an empty string before any branch is tested.
        // Values 0-3 map in the same order that setDoorsAndPirState stores them.
        if (execBean.getSE() == null) {
            return "";
        }
        if (execBean.getSE().getOnoff() == Integer.MAX_VALUE) {
            return "";
        }

        String result = "";
        if (execBean.getSE().getOnoff() == 0) {
            result = BaseApplication.getMyApplication().obtainString(R.string.Close);
        } else if (execBean.getSE().getOnoff() == 1) {
            result = BaseApplication.getMyApplication().obtainString(R.string.Open);
        } else if (execBean.getSE().getOnoff() == 2) {
            result = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_dis_arm);
        } else if (execBean.getSE().getOnoff() == 3) {
            result = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_arm);
        }
        return result;
    }

    /**
     * 从传入的执行bean获取string
     */
    private static String fourLightControlExecListToString(ExecBean execBean, SubDevice subDevice) {
        // CWL values index this ten-entry table, so only 0-9 pass the bounds checks below and the
        // chosen hex text is shown after the colour-change label.
        String[] colorTempList = new String[]{"#ffc00d", "#ffd03d", "#ffe100", "#ffe629", "#ffea4c", "#fff700", "#ffee70", "#fff394", "#fff7b8", "#fffbdb"};
        // Channel labels default to the four resource titles. They are replaced together only when
        // the device's split name has at least four parts, so a shorter name keeps all four
        // defaults.
        String firstTag = BaseApplication.getMyApplication().obtainString(R.string.tittle_first_way_light_control);
        String secontTag = BaseApplication.getMyApplication().obtainString(R.string.tittle_second_way_light_control);
        String thirdTag = BaseApplication.getMyApplication().obtainString(R.string.tittle_third_way_light_control);
        String fourthTag = BaseApplication.getMyApplication().obtainString(R.string.tittle_fourth_way_light_control);
        String firstExecStr = "";
        String secondExecStr = "";
        String thirdExecStr = "";
        String fourthExecStr = "";

        if (subDevice != null) {
            String[] names = subDevice.getSplitName();
            if (names.length >= 4) {
                firstTag = names[0];
                secontTag = names[1];
                thirdTag = names[2];
                fourthTag = names[3];
            }
        }
        //OFL  开关控制：0位表示第一路，依次；1表示开，0表示关；
        //LEL  灯泡亮度：0-100；
        //CWL  灯泡色温：0-10；
        if (execBean.getSE() != null) {
            // OFL is used only when it has exactly four entries, one per channel. A null entry, or
            // any value other than 0 or 1, leaves that channel's text unchanged.
            if (execBean.getSE().getOFL() != null && execBean.getSE().getOFL().size() == 4) {
                List<Integer> onOffList = execBean.getSE().getOFL();
                if (onOffList.get(0) != null) {


                    if (onOffList.get(0) == 1) {
                        firstExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_on_off_state_on);
                    } else if (onOffList.get(0) == 0) {
                        firstExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_on_off_state_off);
                    }
                }
                if (onOffList.get(1) != null) {


                    if (onOffList.get(1) == 1) {
                        secondExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_on_off_state_on);
                    } else if (onOffList.get(1) == 0) {
                        secondExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_on_off_state_off);
                    }
                }
                if (onOffList.get(2) != null) {


                    if (onOffList.get(2) == 1) {
                        thirdExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_on_off_state_on);
                    } else if (onOffList.get(2) == 0) {
                        thirdExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_on_off_state_off);
                    }
                }
                if (onOffList.get(3) != null) {
                    if (onOffList.get(3) == 1) {
                        fourthExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_on_off_state_on);
                    } else if (onOffList.get(3) == 0) {
                        fourthExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_on_off_state_off);
                    }
                }
            }


            // CWL also needs exactly four entries. Each channel appends its colour text, and
            // prefixes " | " only when that channel already has on/off text.
            if (execBean.getSE().getCWL() != null && execBean.getSE().getCWL().size() == 4) {
                List<Integer> colorChangeList = execBean.getSE().getCWL();
                if (colorChangeList.get(0) != null) {

                    if (colorChangeList.get(0) >= 0 && colorChangeList.get(0) < colorTempList.length) {
                        if (TextUtils.isEmpty(firstExecStr)) {
                            firstExecStr += BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + colorTempList[colorChangeList.get(0)];
                        } else {
                            firstExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + colorTempList[colorChangeList.get(0)];
                        }
                    }


                    if (colorChangeList.get(1) != null && colorChangeList.get(1) >= 0 && colorChangeList.get(1) < colorTempList.length) {

                        if (TextUtils.isEmpty(secondExecStr)) {
                            secondExecStr += BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + colorTempList[colorChangeList.get(1)];
                        } else {
                            secondExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + colorTempList[colorChangeList.get(1)];
                        }

                    }


                    if (colorChangeList.get(2) != null && colorChangeList.get(2) >= 0 && colorChangeList.get(2) < colorTempList.length) {
                        if (TextUtils.isEmpty(thirdExecStr)) {
                            thirdExecStr += BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + colorTempList[colorChangeList.get(2)];
                        } else {
                            thirdExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + colorTempList[colorChangeList.get(2)];
                        }

                    }


                    if (colorChangeList.get(3) != null && colorChangeList.get(3) >= 0 && colorChangeList.get(3) < colorTempList.length) {

                        if (TextUtils.isEmpty(fourthExecStr)) {
                            fourthExecStr += BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + colorTempList[colorChangeList.get(3)];
                        } else {
                            fourthExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + colorTempList[colorChangeList.get(3)];
                        }
                    }
                }
            }
            // LEL, also four entries, adds brightness as a percentage, and only values 0-100 are
            // shown. For example, OFL [1, null, null, null] with LEL [50, null, null, null] gives
            // the first channel the on text, " | ", the brightness label and ":50%".
            if (execBean.getSE().getLEL() != null && execBean.getSE().getLEL().size() == 4) {
                List<Integer> lightChangeList = execBean.getSE().getLEL();


                if (lightChangeList.get(0) != null && lightChangeList.get(0) >= 0 && lightChangeList.get(0) <= 100) {

                    if (TextUtils.isEmpty(firstExecStr)) {
                        firstExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + lightChangeList.get(0) + "%";
                    } else {
                        firstExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + lightChangeList.get(0) + "%";
                    }
                }

                if (lightChangeList.get(1) != null && lightChangeList.get(1) >= 0 && lightChangeList.get(1) <= 100) {

                    if (TextUtils.isEmpty(secondExecStr)) {
                        secondExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + lightChangeList.get(1) + "%";
                    } else {
                        secondExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + lightChangeList.get(1) + "%";
                    }
                }

                if (lightChangeList.get(2) != null && lightChangeList.get(2) >= 0 && lightChangeList.get(2) <= 100) {

                    if (TextUtils.isEmpty(thirdExecStr)) {
                        thirdExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + lightChangeList.get(2) + "%";
                    } else {
                        thirdExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + lightChangeList.get(2) + "%";
                    }
                }

                if (lightChangeList.get(3) != null && lightChangeList.get(3) >= 0 && lightChangeList.get(3) <= 100) {

                    if (TextUtils.isEmpty(fourthExecStr)) {
                        fourthExecStr += BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + lightChangeList.get(3) + "%";
                    } else {
                        fourthExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + lightChangeList.get(3) + "%";
                    }
                }
            }
        }
        // Only channels with text appear, each as "label:text", joined by "; " with no leading
        // separator. For example, if just the second and fourth channels have text, the result is
        // "second:...; fourth:...". If no channel has text, the result is an empty string.
        String result = "";
        //计算结果
        if (!TextUtils.isEmpty(firstExecStr)) {
            result = firstTag + ":" + firstExecStr;
        }
        if (!TextUtils.isEmpty(secondExecStr)) {
            result += (TextUtils.isEmpty(result) ? "" : "; ") + secontTag + ":" + secondExecStr;
        }
        if (!TextUtils.isEmpty(thirdExecStr)) {
            result += (TextUtils.isEmpty(result) ? "" : "; ") + thirdTag + ":" + thirdExecStr;
        }
        if (!TextUtils.isEmpty(fourthExecStr)) {
            result += (TextUtils.isEmpty(result) ? "" : "; ") + fourthTag + ":" + fourthExecStr;
        }
        return result;
    }


    private static String colorTempControlExecListToString(ExecBean execBean) {


        String lightStateExecStr = "";
        //Onoff  开关控制；
        //WY  色温(K)；
        //Level  亮度(%)；

        if (execBean.getSE() != null) {
            // Colour temperature and level are shown only for Onoff 1. WY is appended right after
            // the open text with the colour-change label and a "K" suffix, e.g. 3000 gives
            // "...3000K". Level is added after " | " as a percentage.
            if (execBean.getSE().getOnoff() == 1) {
                lightStateExecStr = BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_exec_status_open);
                if (execBean.getSE().getWY() != Integer.MAX_VALUE) {
                    lightStateExecStr += BaseApplication.getMyApplication().obtainString(R.string.four_light_control_cwl_change) + execBean.getSE().getWY() + "K";
                }

                if (execBean.getSE().getLevel() != Integer.MAX_VALUE) {
                    lightStateExecStr += " | " + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + execBean.getSE().getLevel() + "%";
                }
            } else if (execBean.getSE().getOnoff() == 0) {
                // Onoff 0 shows just the close text, and any other Onoff value returns an empty
                // string.
                lightStateExecStr = BaseApplication.getMyApplication().obtainString(R.string.curtain_controller_exec_status_close);
            }

        }


        return lightStateExecStr;
    }

    /**
     * 从传入的执行bean获取string
     */
    private static String gatewayExecToString(ExecBean execBean) {
        String mExec = "";
        // Builds one line from up to four independent parts: arm state, light on/off, light level
        // and ring. Each part is skipped when its field is Integer.MAX_VALUE.
        if (execBean.getSE() == null) {
            return mExec;
        }

        //AT 布撤防

        if (execBean.getSE().getAT() != Integer.MAX_VALUE) {
            // AT 0, 1 and 2 map to disarm, away and at home, matching the codes that setGatwayArm
            // stores. Any other set value leaves the arm part empty.
            if (execBean.getSE().getAT() == 0) {
                mExec = BaseApplication.getMyApplication().obtainString(R.string.Disarm);
            } else if (execBean.getSE().getAT() == 2) {
                mExec = BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
            } else if (execBean.getSE().getAT() == 1) {
                mExec = BaseApplication.getMyApplication().obtainString(R.string.OutAway);
            }
        }

        //LO 开关

        if (execBean.getSE().getLO() != Integer.MAX_VALUE) {
            // This part and the two below are each prefixed with a tab, so when AT is unset or
            // unknown the text starts with a tab character.
            if (execBean.getSE().getLO() == 0) {
                mExec += "\t" + BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_off);
            } else if (execBean.getSE().getLO() == 1) {
                mExec += "\t" + BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_on);
            }
        }
        //LL 灯亮度

        if (execBean.getSE().getLL() != Integer.MAX_VALUE) {
            // LL is shown as its raw number after the brightness label, not scaled to a percentage
            // as the RGB and night-light renderers do.
            mExec += "\t" + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + " " + execBean.getSE().getLL();
        }

        // AU 铃声
        if (execBean.getSE().getAU() != Integer.MAX_VALUE) {

            // The ring part appears only for AU greater than 0, and its number is appended
            // directly to the ring label.
            if (execBean.getSE().getAU() > 0) {

                mExec += "\t" + BaseApplication.getMyApplication().obtainString(R.string.txt_play_link_ring) + execBean.getSE().getAU();

            }
        }


        return mExec;
    }


    /**
     * 将执行的Bean转化为string
     */
    private static String rgbExecToString(ExecBean execBean) {
        String mExec = "";
        // The on text is followed by the brightness and colour parts only when Onoff is 1. Onoff 0
        // gives just the off text, and any other value gives an empty string.
        if (execBean.getSE() != null) {
            if (execBean.getSE().getOnoff() == 0) {
                mExec = BaseApplication.getMyApplication().obtainString(R.string.rgb_off);
            } else if (execBean.getSE().getOnoff() == 1) {
                mExec = BaseApplication.getMyApplication().obtainString(R.string.rgb_on);
                if (execBean.getSE().getLevel() != Integer.MAX_VALUE) {
                    // Level 0-255 becomes a truncated percentage: 128 * 100 / 255 = 50.19, shown
                    // as "50%".
                    mExec += " | " + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + (int) (execBean.getSE().getLevel() * 100.0f / 255.0f) + "%";
                }
                // The colour is shown only when all three channels are set. If any one is
                // Integer.MAX_VALUE, the colour part is dropped entirely.
                if (execBean.getSE().getColorRed() != Integer.MAX_VALUE) {
                    if (execBean.getSE().getColorGreen() != Integer.MAX_VALUE) {
                        if (execBean.getSE().getColorBlue() != Integer.MAX_VALUE) {
                            mExec += " | " + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_65535);
                            // Each colour channel runs 0-65535, as clamped in setRGBLightColor,
                            // and is divided by 255, capped at 255, to get a byte for the hex
                            // text. For example, 2550 / 255 = 10 gives "0a".
                            int redValue = Math.min(execBean.getSE().getColorRed() / 255, 255);
                            int greenValue = Math.min(execBean.getSE().getColorGreen() / 255, 255);
                            int blueValue = Math.min(execBean.getSE().getColorBlue() / 255, 255);

                            String colorText = "#";
                            colorText += Integer.toHexString(redValue).length() == 2 ? Integer.toHexString(redValue) : "0" + Integer.toHexString(redValue);
                            colorText += Integer.toHexString(greenValue).length() == 2 ? Integer.toHexString(greenValue) : "0" + Integer.toHexString(greenValue);
                            colorText += Integer.toHexString(blueValue).length() == 2 ? Integer.toHexString(blueValue) : "0" + Integer.toHexString(blueValue);
                            mExec += ":" + colorText;


                        }
                    }
                }
            }
        }
        return mExec;
    }


    private static String nightLightExecToString(ExecBean execBean) {


        String result = "";
        // Follows the same Onoff and Level rules as rgbExecToString but never shows a colour. For
        // example, Level 255 gives "100%".
        if (execBean.getSE() != null) {

            if (execBean.getSE().getOnoff() == 0) {//关灯
                result += BaseApplication.getMyApplication().obtainString(R.string.rgb_off);

            } else if (execBean.getSE().getOnoff() == 1) {//亮灯
                result += BaseApplication.getMyApplication().obtainString(R.string.rgb_on);

                if (execBean.getSE().getLevel() != Integer.MAX_VALUE) {
                    result += " | " + BaseApplication.getMyApplication().obtainString(R.string.rgb_color_255) + ":" + (int) (execBean.getSE().getLevel() * 100.0f / 255.0f) + "%";
                }


            }
        }


        return result;
    }

    private static String relayExecToString(ExecBean execBean) {
        String result = "";
        // Only Onoff 0 and 1 give the relay off and on text; any other value returns an empty
        // string.
        if (execBean.getSE() != null) {
            if (execBean.getSE().getOnoff() == 0) {
                result = BaseApplication.getMyApplication().obtainString(R.string.relay_off);
            } else if (execBean.getSE().getOnoff() == 1) {
                result = BaseApplication.getMyApplication().obtainString(R.string.relay_on);
            }
        }
        return result;
    }

    private static String onoffExecToString(ExecBean execBean, SubDevice subDevice) {
        String onoffExec = "";


        // The split name is indexed by channel, so any channel whose Onoff value is 0 or 1 needs a
        // matching entry. Each part is the power text followed directly by that channel's name.
        String[] names = subDevice.getSplitName();
        if (execBean.getSE() != null) {
            if (execBean.getSE().getOnoff1() == 0) {
                onoffExec += BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off) + names[0];
            } else if (execBean.getSE().getOnoff1() == 1) {
                onoffExec += BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on) + names[0];
            }

            if (execBean.getSE().getOnoff2() == 0) {
                // A comma is added only before the second and later parts. For example, Onoff1 1
                // and Onoff3 0 give the first part, a comma, then the third part.
                onoffExec += TextUtils.isEmpty(onoffExec) ? "" : ",";
                onoffExec += BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off) + names[1];
            } else if (execBean.getSE().getOnoff2() == 1) {
                onoffExec += TextUtils.isEmpty(onoffExec) ? "" : ",";
                onoffExec += BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on) + names[1];
            }

            if (execBean.getSE().getOnoff3() == 0) {
                onoffExec += TextUtils.isEmpty(onoffExec) ? "" : ",";
                onoffExec += BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off) + names[2];
            } else if (execBean.getSE().getOnoff3() == 1) {
                onoffExec += TextUtils.isEmpty(onoffExec) ? "" : ",";
                onoffExec += BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on) + names[2];
            }
        }
        return onoffExec;
    }

    /**
     * 声光报警器
     */
    private static String soundAndLightAlarmExecToString(SEBean execBean) {
        // Receives the SEBean directly rather than the ExecBean, so the null check here covers a
        // bean with no SE attached.
        if (execBean == null) {
            return "";
        }
        if (execBean.getOnoff() == Integer.MAX_VALUE) {
            return "";
        }
        String result = "";
        // Only Onoff 1 produces the alarm text. Onoff 0 and any other set value return an empty
        // string.
        if (execBean.getOnoff() == 1) {
            result = BaseApplication.getMyApplication().obtainString(R.string.sound_and_light_alarm_device_alarm);

        }

        return result;
    }
}
