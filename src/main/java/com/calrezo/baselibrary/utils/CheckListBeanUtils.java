/*
 * Turns linkage-condition beans (CheckListBean) into localized display text, and builds such beans
 * from simple UI choices. The entry point is checkListToString. It switches on the bean's type
 * code: 2 for time, 0 for sub-device, 1 for gateway and 4 for battery level. For sub-devices it
 * first resolves the device through SubDeviceManage and then switches on its device type. Each
 * renderer reads a few SSBean fields, picks a string resource through BaseApplication, and yields
 * an empty string when nothing matches. Each set* factory stamps the type code that
 * checkListToString dispatches on, and all methods are static with no shared state.
 */
package com.calrezo.baselibrary.utils;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SSBean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.CheckListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.checkListBean.TimeBeanX;

import java.util.ArrayList;
import java.util.List;

public class CheckListBeanUtils {

    /**
     * Renders an air-sensor condition by testing fields in a fixed order: temperature (TP), then
     * humidity (HY), then CC, P2 and P1, and only the first field present is shown. CD 3 picks the
     * upper or exceed label and CD 4 the lower label. Example: TP "28" with CD 3 gives the
     * upper-temperature label, a tab, then "28". With any other CD the text is just a tab and the
     * value.
     */
    private static String airCheckListToString(CheckListBean checkListBean) {
        String check = "";
        SSBean ss = checkListBean.getSS();
        if (ss != null) {
            if (!TextUtils.isEmpty(ss.getTP())) {
                // The TP and HY branches always append the tab and the raw value, even when CD
                // matched neither 3 nor 4.
                if (checkListBean.getCD() == 3) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.temp_check_up);
                } else if (checkListBean.getCD() == 4) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.temp_check_low);
                }
                check = check + "\t" + ss.getTP();
            } else if (!TextUtils.isEmpty(ss.getHY())) {

                if (checkListBean.getCD() == 3) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.hum_check_up);
                } else if (checkListBean.getCD() == 4) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.hum_check_low);
                }
                check = check + "\t" + ss.getHY();
            } else if (ss.getCC() != Integer.MAX_VALUE && checkListBean.getCD() == 3) {
                check = check + "\t" + BaseApplication.getMyApplication().obtainString(R.string.txt_status_air_HCHO_exceed);
            } else if (ss.getP2() != Integer.MAX_VALUE && checkListBean.getCD() == 3) {
                check = check + "\t" + BaseApplication.getMyApplication().obtainString(R.string.txt_status_air_PM25_exceed);
            } else if (ss.getP1() != Integer.MAX_VALUE && checkListBean.getCD() == 3) {
                check = check + "\t" + BaseApplication.getMyApplication().obtainString(R.string.txt_status_air_PM10_exceed);
            }
        }
        return check;
    }

    /**
     * Returns an empty string for null arguments, for an unknown type code, for a sub-device that
     * cannot be found, and for a device type that has no case below.
     */
    public static String checkListToString(CheckListBean checksBean, XlinkDevice xlinkDevice) {
        if (checksBean == null || xlinkDevice == null) {
            return "";
        }
        String checkList = "";
        // The type code chooses which part of the bean is read: Time for 2, EL on the bean itself
        // for 4, and the SSBean for 0 and 1.
        switch (checksBean.getType()) {
            case 2://时间条件
                checkList = timeCheckToString(checksBean.getTime());
                break;
            case 0://子设备条件
                // The device is looked up at render time, keyed by the gateway's MAC plus the
                // condition's device id. When no device is registered under that pair,
                // checkListToString returns an empty string.
                SubDevice device = SubDeviceManage.getInstance().getDevice(xlinkDevice.getDeviceMac(), checksBean.getDeviceId());
                if (device != null) {
                    // The device type, not the condition, chooses the renderer, so the same SSBean
                    // field (for example OF) reads differently per device.
                    switch (device.getDeviceType()) {
                        case 17://门磁
                            checkList = doorsCheckListToString(checksBean.getSS());
                            break;

                        case 49://SOS
                            checkList = sosCheckListToString(checksBean.getSS());
                            break;
                        case 26://AIR
                            // Air and the THP and occupancy cases below receive the whole bean,
                            // because they also need the comparison code CD, not just the SSBean.
                            checkList = airCheckListToString(checksBean);
                            break;
                        case 19://PIR
                            checkList = pirCheckListToString(checksBean.getSS());
                            break;
                        case 67://PLUGIN
                            checkList = pluginCheckListToString(checksBean.getSS());
                            break;
                        case 21://THP
                            checkList = thpCheckToString(checksBean);
                            break;
                        case 29://OCCUPANCY
                            checkList = occupancyCheckListToString(checksBean);
                            break;
                        // Device types 1, 12 and 32 share the RGB renderer.
                        case 1:
                        case 12:
                        case 32://RGB
                            checkList = rgbCheckListToString(checksBean.getSS());
                            break;
                        // Device types 68 and 71 share the metering-plug renderer, which reads
                        // only RO.
                        case 68:
                        case 71://计量插座
                            checkList = metrtingPluginCheckListToString(checksBean.getSS());
                            break;

                        case 27://THERMOSTAT
                            checkList = thermostatCheckListToString(checksBean.getSS());
                            break;
                        case 50://SW
                            checkList = swCheckListToString(checksBean.getSS());
                            break;
                    }
                }
                break;
            case 1://网关条件
                checkList = gatewayCheckListToString(checksBean.getSS());
                break;
            case 4://电量条件
                checkList = elCheckListToString(checksBean);
                break;

        }
        return checkList;
    }

    /**
     * Maps OF 0 to 3 to the closed, open, disarm and arm labels. An OF of Integer.MAX_VALUE, any
     * other value, or a null SSBean gives an empty string.
     */
    private static String doorsCheckListToString(SSBean SSBean) {
        if (SSBean == null || SSBean.getOF() == Integer.MAX_VALUE) {
            return "";
        }
        String checkList = "";
        if (SSBean.getOF() == 0) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.Close);
        } else if (SSBean.getOF() == 1) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.Open);
        } else if (SSBean.getOF() == 2) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_dis_arm);
        } else if (SSBean.getOF() == 3) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_arm);
        }
        return checkList;
    }

    /**
     * Reads EL directly from the bean rather than from an SSBean: 0 maps to the low label, 1 to
     * the high label, and anything else to an empty string.
     */
    private static String elCheckListToString(CheckListBean checkListBean) {
        if (checkListBean == null) {
            return "";
        }
        String checkList = "";
        if (checkListBean.getEL() == 0) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.device_el_low);
        } else if (checkListBean.getEL() == 1) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.device_el_high);
        }
        return checkList;
    }

    /**
     * Arm mode (AT) takes precedence over the gateway light (LO). Whenever AT is not
     * Integer.MAX_VALUE, LO is ignored, even if AT is outside 0, 1 and 2, which leaves the text
     * empty.
     */
    private static String gatewayCheckListToString(SSBean SSBean) {
        if (SSBean == null) {
            return "";
        }
        String checkList = "";
        // AT is tested in the order 0, 2, 1, giving disarm, at-home and away labels respectively.
        if (SSBean.getAT() != Integer.MAX_VALUE) {//布防撤防
            if (SSBean.getAT() == 0) {
                checkList = BaseApplication.getMyApplication().obtainString(R.string.Disarm);
            } else if (SSBean.getAT() == 2) {
                checkList = BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
            } else if (SSBean.getAT() == 1) {
                checkList = BaseApplication.getMyApplication().obtainString(R.string.OutAway);
            }
        } else {//网关灯
            // LO is rendered only when AT equals Integer.MAX_VALUE; LO 0 or 1 chooses the off or
            // on label.
            if (SSBean.getLO() != Integer.MAX_VALUE) {
                if (SSBean.getLO() == 0) {
                    checkList = BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_off);
                } else if (SSBean.getLO() == 1) {
                    checkList = BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_on);
                }
            }

        }
        return checkList;
    }

    /**
     * Only RO is read: 0 gives power off, 1 gives power on, and other values give an empty string.
     */
    private static String metrtingPluginCheckListToString(SSBean SSBean) {
        if (SSBean == null) {
            return "";
        }
        String checkList = "";
        if (SSBean.getRO() == 0) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
        } else if (SSBean.getRO() == 1) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
        }
        return checkList;
    }

    /**
     * Zero-pads values below 10 to two characters for the time strings, so 7 becomes "07", 0
     * becomes "00" and 12 stays "12".
     */
    private static String numFormat(int num) {
        String num1 = "";
        if (num >= 10) {
            num1 = num + "";
        } else {
            num1 = "0" + num;
        }
        return num1;
    }

    /**
     * A light value (LV) takes precedence over the occupancy state (OF). With LV "300" and CD 4
     * the text is the lower-light label, a tab, "300" and the light unit string. Without LV, OF 0
     * or 1 picks one of the two occupancy-state labels. A null SSBean yields an empty string.
     */
    private static String occupancyCheckListToString(CheckListBean checkListBean) {
        String check = "";
        SSBean ss = checkListBean.getSS();
        if (ss != null) {
            if (!TextUtils.isEmpty(ss.getLV())) {
                if (checkListBean.getCD() == 3) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.light_check_up);
                } else if (checkListBean.getCD() == 4) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.light_check_low);
                }
                check = check + "\t" + ss.getLV() + BaseApplication.getMyApplication().obtainString(R.string.light_company);
            } else {
                if (ss.getOF() == 0) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.txt_occupancy_state0);
                } else if (ss.getOF() == 1) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.txt_occupancy_state1);
                }
            }
        }
        return check;
    }

    /**
     * Maps OF 0 to 3 to the PIR closed, open, tamper-with-nobody and tamper-with-somebody labels.
     * Integer.MAX_VALUE and unmatched values give an empty string.
     */
    private static String pirCheckListToString(SSBean SSBean) {
        if (SSBean == null || SSBean.getOF() == Integer.MAX_VALUE) {
            return "";
        }
        String checkList = "";
        if (SSBean.getOF() == 0) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.pir_close);
        } else if (SSBean.getOF() == 1) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.pir_open);
        } else if (SSBean.getOF() == 2) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.pir_tamper_no_body_passby);
        } else if (SSBean.getOF() == 3) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.pir_tamper_somebody_passby);
        }
        return checkList;
    }

    /**
     * 联动模块分别获取USB、RELAY的开关状态
     */
    private static String pluginCheckListToString(SSBean SSBean) {
        // Integer.MAX_VALUE on one side means only the other output is described. For example, RO
        // 1 with UO at Integer.MAX_VALUE gives the relay-on label, while RO 1 with UO 0 gives the
        // combined on/USB-off label. Any pair not listed, such as both at Integer.MAX_VALUE,
        // leaves the text empty.
        if (SSBean == null) {
            return "";
        }
        String checkList = "";
        if (SSBean.getRO() == 0 && SSBean.getUO() == Integer.MAX_VALUE) {//relay off
            checkList = BaseApplication.getMyApplication().obtainString(R.string.relay_off);
        } else if (SSBean.getRO() == 1 && SSBean.getUO() == Integer.MAX_VALUE) {//relay on
            checkList = BaseApplication.getMyApplication().obtainString(R.string.relay_on);
        } else if (SSBean.getRO() == Integer.MAX_VALUE && SSBean.getUO() == 0) {//usb off
            checkList = BaseApplication.getMyApplication().obtainString(R.string.plugin_usb_off);
        } else if (SSBean.getRO() == Integer.MAX_VALUE && SSBean.getUO() == 1) {//usb on
            checkList = BaseApplication.getMyApplication().obtainString(R.string.plugin_usb_on);
        } else if (SSBean.getRO() == 0 && SSBean.getUO() == 0) {//relay off
            checkList = BaseApplication.getMyApplication().obtainString(R.string.plugin_off_usb_off);
        } else if (SSBean.getRO() == 1 && SSBean.getUO() == 0) {//relay on
            checkList = BaseApplication.getMyApplication().obtainString(R.string.plugin_on_usb_off);
        } else if (SSBean.getRO() == 0 && SSBean.getUO() == 1) {//relay off
            checkList = BaseApplication.getMyApplication().obtainString(R.string.plugin_off_usb_on);
        } else if (SSBean.getRO() == 1 && SSBean.getUO() == 1) {//relay on
            checkList = BaseApplication.getMyApplication().obtainString(R.string.plugin_on_usb_on);
        }
        return checkList;
    }

    /**
     * OF 0 or 1 picks the RGB off or on label; any other OF gives an empty string.
     */
    private static String rgbCheckListToString(SSBean SSBean) {
        if (SSBean == null) {
            return "";
        }
        String checkList = "";
        if (SSBean.getOF() == 0) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.rgb_off);
        } else if (SSBean.getOF() == 1) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.rgb_on);
        }
        return checkList;
    }


    /**
     * Builds a sub-device condition (type 0) for an air sensor. The type argument selects the
     * field: 0 stores temperature and 1 stores humidity as strings, while 2 stores TV and 3 stores
     * P2 as ints. Any other type leaves the SSBean with no field set by this method. Example: type
     * 1 with check 60 sets HY to "60".
     */
    public static CheckListBean setAirCheckList(int deviceId, int type, int check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();

        switch (type) {
            case 0:
                ss.setTP(check + "");
                break;
            case 1:
                ss.setHY(check + "");
                break;
            case 2:
                ss.setTV(check);
                //设置TVOC值
                break;
            case 3:
                ss.setP2(check);
                break;
        }

        checksBean.setSS(ss);

        return checksBean;
    }

    /**
     * Type 1 routes the bean to the gateway renderer, which reads AT first; check uses the same
     * codes as that renderer: 0, 1, 2.
     */
    public static CheckListBean setAlarmGatewayCheckList(int deviceId, int check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(1);
        SSBean ss = new SSBean();
        ss.setAT(check);
        checksBean.setSS(ss);

        return checksBean;
    }


    /**
     * The OF value is stored unchanged. The door and PIR renderers both map 0 to 3 to labels, so
     * the caller picks the code.
     */
    public static CheckListBean setDoorsAndPirCheckList(int deviceId, int check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();
        ss.setOF(check);
        checksBean.setSS(ss);

        return checksBean;
    }

    /**
     * Type 4 routes to the battery-level renderer. EL is set on the bean itself and no SSBean is
     * attached, so check should be 0 or 1 to render.
     */
    public static CheckListBean setELCheckList(int deviceId, int check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(4);
        checksBean.setEL(check);
        return checksBean;
    }


    /**
     * Type 1 like the arm-mode factory. The gateway renderer reads LO only when AT equals
     * Integer.MAX_VALUE.
     */
    public static CheckListBean setLOGatewayCheckList(int deviceId, boolean check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(1);
        SSBean ss = new SSBean();
        ss.setLO(check ? 1 : 0);
        checksBean.setSS(ss);
        return checksBean;
    }

    /**
     * true maps to RO 1 and false to RO 0, which the metering-plug renderer shows as power on or
     * off.
     */
    public static CheckListBean setMetrtingPluginCheckList(int deviceId, boolean check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();
        ss.setRO(check ? 1 : 0);
        checksBean.setSS(ss);
        return checksBean;
    }


    /**
     * 通用开关
     */
    public static CheckListBean setOnoffCheckList(int deviceId, int count, boolean check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();
        switch (count) {
            case 0:
                ss.setOF1(check ? 1 : 0);
                break;
            case 1:
                ss.setOF2(check ? 1 : 0);
                break;
            case 2:
                ss.setOF3(check ? 1 : 0);

                break;
            case 3:
                ss.setOF1(check ? 1 : 0);
                ss.setOF2(check ? 1 : 0);
                ss.setOF3(check ? 1 : 0);
                break;
            case 4:
                ss.setOF1(check ? 1 : 0);
                ss.setOF2(check ? 1 : 0);
                break;
        }
        checksBean.setSS(ss);
        return checksBean;
    }

    /**
     * 联动模块
     */
    public static CheckListBean setPluginCheckList(int deviceId, int count, boolean relay, boolean usb) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();
        switch (count) {
            case 0:
                ss.setRO(relay ? 1 : 0);
                break;
            case 1:
                ss.setUO(usb ? 1 : 0);
                break;
            case 2:
                ss.setRO(relay ? 1 : 0);
                ss.setUO(usb ? 1 : 0);
                break;
        }
        checksBean.setSS(ss);
        return checksBean;
    }

    /**
     * true maps to OF 1 and false to OF 0, matching the RGB renderer's on and off labels.
     */
    public static CheckListBean setRgbCheckList(int deviceId, boolean check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();
        ss.setOF(check ? 1 : 0);
        checksBean.setSS(ss);
        return checksBean;
    }

    /**
     * The OF encoding is the same as for RGB, and the SOS renderer maps 0 and 1 to its off and on
     * labels.
     */
    public static CheckListBean setSosCheckList(int deviceId, boolean check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();
        ss.setOF(check ? 1 : 0);
        checksBean.setSS(ss);
        return checksBean;
    }

    /**
     * check is stored raw as OF; the SW renderer maps 0 to 3 to the disarm, at-home, away and SOS
     * labels.
     */
    public static CheckListBean setSwCheckList(int devId, int check) {
        CheckListBean ck = new CheckListBean();
        ck.setDeviceId(devId);
        ck.setType(0);
        SSBean ss = new SSBean();
        ss.setOF(check);
        ck.setSS(ss);
        return ck;
    }

    /**
     * true maps to OF 1 and false to OF 0, which the thermostat renderer shows as on and off.
     */
    public static CheckListBean setThermostatCheckList(int deviceId, boolean check) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();
        ss.setOF(check ? 1 : 0);
        checksBean.setSS(ss);
        return checksBean;
    }

    /**
     * The type argument selects the field: 0 stores HA from ha and 1 stores TA from ta, and the
     * other boolean is ignored. Any other type leaves the SSBean with neither field set by this
     * method.
     */
    public static CheckListBean setThpCheckList(int deviceId, int type, boolean ha, boolean ta) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setDeviceId(deviceId);
        checksBean.setType(0);
        SSBean ss = new SSBean();
        switch (type) {
            case 0:
                ss.setHA(ha ? 1 : 0);
                break;
            case 1:
                ss.setTA(ta ? 1 : 0);
                break;
        }

        checksBean.setSS(ss);

        return checksBean;
    }

    /**
     * Type 2 routes to the time renderer, and no device id is set. TS and TE receive month, day,
     * hour and minute, which timeCheckToString reads by index 0 to 3. A wkFlag of 0 or 128 renders
     * as a dated range; any other value renders as weekday text plus times.
     */
    public static CheckListBean setTimeCheckList(int smonth, int sday, int shour, int sminute,
                                                 int emonth, int eday, int ehour, int eminute,
                                                 int wkFlag) {
        CheckListBean checksBean = new CheckListBean();
        checksBean.setType(2);
        TimeBeanX time = new TimeBeanX();
        List<Integer> ts = new ArrayList<>();
        time.setTS(smonth, sday, shour, sminute);
        time.setTE(emonth, eday, ehour, eminute);
        time.setWkflag(wkFlag);
        checksBean.setTime(time);
        return checksBean;
    }

    /**
     * OF 0 or 1 picks the SOS off or on label; other values give an empty string.
     */
    private static String sosCheckListToString(SSBean SSBean) {
        if (SSBean == null) {
            return "";
        }
        String checkList = "";
        if (SSBean.getOF() == 0) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.device_sos_off);
        } else if (SSBean.getOF() == 1) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.device_sos_on);
        }

        return checkList;
    }

    /**
     * The SW device reuses the gateway arm-mode labels, but with different codes: here 1 is at
     * home and 2 is away, whereas the gateway renderer uses 2 and 1.
     */
    private static String swCheckListToString(SSBean SSBean) {
        if (SSBean == null || SSBean.getOF() == Integer.MAX_VALUE) {
            return "";
        }
        String checkList = "";
        if (SSBean.getOF() == 0) {//撤防
            checkList = BaseApplication.getMyApplication().obtainString(R.string.Disarm);
        } else if (SSBean.getOF() == 1) {//在家
            checkList = BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
        } else if (SSBean.getOF() == 2) {//外出
            checkList = BaseApplication.getMyApplication().obtainString(R.string.OutAway);
        } else if (SSBean.getOF() == 3) {//SOS
            checkList = BaseApplication.getMyApplication().obtainString(R.string.device_sos_on);
        }
        return checkList;
    }

    /**
     * Integer.MAX_VALUE and values other than 0 or 1 give an empty string.
     */
    private static String thermostatCheckListToString(SSBean SSBean) {
        if (SSBean == null || SSBean.getOF() == Integer.MAX_VALUE) {
            return "";
        }
        String checkList = "";
        if (SSBean.getOF() == 0) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.thermostat_off);
        } else if (SSBean.getOF() == 1) {
            checkList = BaseApplication.getMyApplication().obtainString(R.string.thermostat_on);
        }
        return checkList;
    }

    /**
     * Works like the air renderer, but uses the THP up and low labels and appends a unit string
     * after the value. It returns an empty string when neither TP nor HY is present; a null SSBean
     * also yields an empty string. Example: HY "45" with CD 4 gives the lower-humidity label, a
     * tab, "45" and the humidity unit.
     */
    private static String thpCheckToString(CheckListBean checkListBean) {
        String check = "";
        SSBean ss = checkListBean.getSS();
        if (ss != null) {
            if (!TextUtils.isEmpty(ss.getTP())) {
                if (checkListBean.getCD() == 3) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.temp_up);
                } else if (checkListBean.getCD() == 4) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.temp_low);
                }
                check = check + "\t" + ss.getTP() + BaseApplication.getMyApplication().obtainString(R.string.cCompany);
            } else if (!TextUtils.isEmpty(ss.getHY())) {

                if (checkListBean.getCD() == 3) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.hum_up);
                } else if (checkListBean.getCD() == 4) {
                    check = BaseApplication.getMyApplication().obtainString(R.string.hum_low);
                }
                check = check + "\t" + ss.getHY() + BaseApplication.getMyApplication().obtainString(R.string.hCompany);

            } else {
                return "";
            }


        }
        return check;
    }


    /**
     * Produces one of two formats, and a wkflag of Integer.MAX_VALUE gives an empty string.
     */
    private static String timeCheckToString(TimeBeanX timeX) {
        if (timeX == null) return "";
        String start = "";
        // With wkflag 0 or 128 the full month, day and time range is shown. Example: TS [3,5,8,0]
        // and TE [3,6,18,30] give "03-05 08:00--03-06 18:30". If either list is null or does not
        // hold exactly four entries, the result stays empty.
        if (timeX.getWkflag() != Integer.MAX_VALUE && (timeX.getWkflag() == 0 || timeX.getWkflag() == 128)) {
            if (timeX.getTS() != null && timeX.getTS().size() == 4 && timeX.getTE() != null && timeX.getTE().size() == 4) {
                start = numFormat(timeX.getTS().get(0)) + "-" + numFormat(timeX.getTS().get(1)) + " " +
                        numFormat(timeX.getTS().get(2)) + ":" + numFormat(timeX.getTS().get(3)) + "--"
                        + numFormat(timeX.getTE().get(0)) + "-" + numFormat(timeX.getTE().get(1)) + " " +
                        numFormat(timeX.getTE().get(2)) + ":" + numFormat(timeX.getTE().get(3));
            }
        } else if (timeX.getWkflag() != Integer.MAX_VALUE && timeX.getWkflag() != 0 && timeX.getWkflag() != 128) {
            // Any other wkflag becomes weekday text from SmartHomeUtils, followed by only the hour
            // and minute (indices 2 and 3) of each end. If the lists are not both four entries
            // long, only the weekday text is returned.
            start = SmartHomeUtils.getWkString(BaseApplication.getMyApplication(), timeX.getWkflag());
            if (timeX.getTS() != null && timeX.getTS().size() == 4 && timeX.getTE() != null && timeX.getTE().size() == 4) {
                start = start + " " + numFormat(timeX.getTS().get(2)) + ":" + numFormat(timeX.getTS().get(3)) + "--"
                        + numFormat(timeX.getTE().get(2)) + ":" + numFormat(timeX.getTE().get(3));
            }
        }
        return start;

    }
}
