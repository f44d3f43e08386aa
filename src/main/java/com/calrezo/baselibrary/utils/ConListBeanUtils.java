/*
 * Converts ConListBean entries into localized display text and builds new ConListBean entries from
 * simple arguments. conListToString is the only public renderer: it branches on the entry's type,
 * and for sub-device entries it looks up the device through SubDeviceManage and picks a private
 * renderer by the device's numeric type. Each renderer reads one or two codes from the SSBean,
 * TimeBean or the entry itself and maps them to a string resource; any unmatched code yields an
 * empty string. The public set* factories build the matching shapes: type 0 with an SSBean for
 * sub-devices, type 1 for the gateway, type 2 with a TimeBean, and type 4 with an EL value.
 */
package com.calrezo.baselibrary.utils;

import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SSBean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.conListBean.TimeBean;

/**
 * Declares no fields and every method is static, so results depend only on the arguments, the
 * SubDeviceManage registry and the application's string resources.
 */
public class ConListBeanUtils {


    /**
     * Returns "" when the entry or the gateway device is null, when the entry type or device type
     * has no branch, or when the sub-device cannot be found; otherwise returns whatever the chosen
     * renderer produces, which can itself be "".
     */
    public static String conListToString(ConListBean bean, XlinkDevice mXlinkDevice) {
        String str = "";
        if (bean == null)
            return str;
        if (mXlinkDevice == null)
            return str;
        // Entry type selects the family: 0 is a sub-device state, 1 a gateway state, 2 a time, 4
        // an EL value; any other type falls through and leaves the empty string.
        switch (bean.getType()) {
            case 0:
                 // The sub-device is looked up by the gateway's MAC together with the entry's
                 // device id, so the same id under a different gateway resolves to a different
                 // device or to none.
                 SubDevice subDevice = SubDeviceManage.getInstance().getDevice(mXlinkDevice.getDeviceMac(), bean.getDeviceid());
                if (subDevice != null) {
                    // Device types with no case here, such as 13 or 25, leave str as "" because
                    // this switch has no default.
                    switch (subDevice.getDeviceType()) {
                        // Types 1, 12 and 32 all render through the single on/off RGB mapping on
                        // OF.
                        case 1:
                        case 12:
                        case 32:
                            str = RGBConListToString(bean.getSS());
                            break;
                        case 2:
                            str=firstOnoffConListToString(bean.getSS());
                            break;
                        case 3:
                            // The multi-channel switches need the device name because it carries
                            // the per-channel labels used as prefixes.
                            str=twoOnoffConListToString(bean.getSS(),subDevice.getDeviceName());
                            break;
                        case 4:
                            str=thirdOnoffConListToString(bean.getSS(),subDevice.getDeviceName());
                            break;
                        case 14:
                            str = DoorbellConListToString(bean.getSS());
                            break;
                        case 17:
                            str = doorsConListToString(bean.getSS());
                            break;
                        case 18:
                            str = waterConListToString(bean.getSS());
                            break;
                        case 19:
                            str = pirConListToString(bean.getSS());
                            break;
                        case 20:
                            str = smokeConListToString(bean.getSS());
                            break;
                        case 21:
                            // The temperature/humidity and air renderers take the whole entry
                            // rather than just the SSBean, because the direction of the threshold
                            // comes from the entry's CD field.
                            str = thpConToString(bean);
                            break;
                        case 22:
                            str = gasConListToString(bean.getSS());
                            break;
                        case 24:
                            str = coConListToString(bean.getSS());
                            break;
                        case 26:
                            str =airConListToString(bean);
                            break;
                        case 28:
                            str = shockConListToString(bean.getSS());
                            break;
                        case 29:
                            str = occupancyConListToString(bean.getSS());
                            break;
                        case 49:
                            str = sosConListToString(bean.getSS());
                            break;
                        case 50:
                            str = swConListToString(bean.getSS());
                            break;
                        case 67:
                            str =pluginConListToString(bean.getSS());
                            break;
                        case 68:
                        case 71:
                            str =metrtingPluginConListToString(bean.getSS());
                            break;
                        case 70:
                            str = lockConListToString(bean.getSS());
                            break;
                    }
                }
                break;
            // Time entries carry no sub-device, so no lookup happens and only the TimeBean is
            // read.
            case 2:
                str = timeConListToString(bean.getTime());
                break;
            case 1:
                str = gatewayConListToString(bean.getSS());
                break;
            // EL entries are rendered from a value stored on the entry itself, not in an SSBean.
            case 4:
                str = elConListToString(bean);
                break;
        }
        return str;
    }


    /**
     * Maps OF 0 to the off text and OF 1 to the on text; a null bean or any other code gives "".
     */
    private static String RGBConListToString(SSBean bean) {
        String str = "";
        if (bean != null) {
            if (bean.getOF() == 0) {
                str = BaseApplication.getMyApplication().obtainString(R.string.rgb_off);
            } else if (bean.getOF() == 1) {
                str = BaseApplication.getMyApplication().obtainString(R.string.rgb_on);
            }
        }
        return str;
    }

    private static String doorsConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        // An OF of Integer.MAX_VALUE is returned as "" before the code mapping is consulted.
        if (bean.getOF() == Integer.MAX_VALUE)
            return str;
        // Codes 0 to 4 each map to one text; for example OF 3 gives the armed text and OF 4 the
        // alternate open text, while 5 or more gives "".
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.Close);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.Open);
        } else if (bean.getOF() == 2) {
            str = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_dis_arm);
        } else if (bean.getOF() == 3) {
            str = BaseApplication.getMyApplication().obtainString(R.string.doors_and_pir_arm);
        } else if (bean.getOF() == 4) {
            str = BaseApplication.getMyApplication().obtainString(R.string.door_open1);
        }
        return str;
    }

    /**
     * Maps OF codes 0 through 8 to the motion-sensor texts; codes 4 to 8 choose among the close
     * variants, and anything else, including Integer.MAX_VALUE, yields "".
     */
    private static String pirConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == Integer.MAX_VALUE)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_close);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_open);
        } else if (bean.getOF() == 2) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_tamper_no_body_passby);
        } else if (bean.getOF() == 3) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_tamper_somebody_passby);
        } else if (bean.getOF() == 4) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_close1);
        } else if (bean.getOF() == 5) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_close2);
        } else if (bean.getOF() == 6) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_close5);
        } else if (bean.getOF() == 7) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_close10);
        } else if (bean.getOF() == 8) {
            str = BaseApplication.getMyApplication().obtainString(R.string.pir_close30);
        }
        return str;
    }


    /**
     * OF 0 gives the shared alarm-off text, 1 the water-on text, and 2 and 3 the two tamper texts.
     */
    private static String waterConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.water_on);
        } else if (bean.getOF() == 2) {
            str = BaseApplication.getMyApplication().obtainString(R.string.water_tamper_no_water);
        } else if (bean.getOF() == 3) {
            str = BaseApplication.getMyApplication().obtainString(R.string.water_tamper_water);
        }
        return str;
    }

    /**
     * Only OF 0 (alarm off) and OF 1 (smoke alarm) produce text.
     */
    private static String smokeConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.smoke_tamper_smoke_alarm);
        }
        return str;
    }

    private static String alarmConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.Alarm);
        }
        return str;
    }

    /**
     * Same two-code scheme as the smoke renderer, with OF 1 mapping to the carbon monoxide alarm
     * text.
     */
    private static String coConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.co_co_alarm);
        }
        return str;
    }

    /**
     * OF 0 and OF 1 give the SOS off and on texts.
     */
    private static String sosConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.device_sos_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.device_sos_on);
        }
        return str;
    }

    /**
     * Same two-code scheme as the smoke renderer, with OF 1 mapping to the gas alarm text.
     */
    private static String gasConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.gas_gas_alarm);
        }
        return str;
    }

    /**
     * Only OF 1 (button pressed) produces text; every other code, including 0, returns "".
     */
    private static String DoorbellConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.txt_status_doorbell_pressed);
        }
        return str;
    }


    /**
     * The entry itself is not null-checked here; conListToString has already returned early for a
     * null entry before reaching this call.
     */
    private static String thpConToString(ConListBean bean) {
        String str = "";
        SSBean ssBean = bean.getSS();
        if (ssBean == null)
            return str;
        // A non-empty TP wins over HY, so an entry carrying both is rendered as a temperature
        // condition only.
        if (!TextUtils.isEmpty(ssBean.getTP())) {
            if (bean.getCD() == 3) {
                str = BaseApplication.getMyApplication().obtainString(R.string.temp_up);
            } else if (bean.getCD() == 4) {
                str = BaseApplication.getMyApplication().obtainString(R.string.temp_low);
            }
            // The reading is appended after a tab with its unit text, so CD 3 and TP "28" give the
            // upper-limit text, a tab, "28" and the unit; a CD other than 3 or 4 leaves just the
            // tab, value and unit.
            str += "	" + ssBean.getTP() + BaseApplication.getMyApplication().obtainString(R.string.cCompany);
        } else if (!TextUtils.isEmpty(ssBean.getHY())) {
            if (bean.getCD() == 3) {
                str = BaseApplication.getMyApplication().obtainString(R.string.hum_up);
            } else if (bean.getCD() == 4) {
                str = BaseApplication.getMyApplication().obtainString(R.string.hum_low);
            }
            str += "	" + ssBean.getHY() + BaseApplication.getMyApplication().obtainString(R.string.hCompany);
        }
        return str;
    }

    /**
     * Reads RO rather than OF: RO 0 gives the power-off text and RO 1 the power-on text.
     */
    private static String metrtingPluginConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getRO() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
        } else if (bean.getRO() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
        }
        return str;
    }

    /**
     * Also keyed on RO, but uses the relay texts instead of the power texts.
     */
    private static String pluginConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getRO() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.relay_off);
        } else if (bean.getRO() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.relay_on);
        }
        return str;
    }

    private static String rgbConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.rgb_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.rgb_on);
        }
        return str;
    }
    /**
     * OF 1 and OF 0 select the two occupancy state texts.
     */
    private static String occupancyConListToString(SSBean bean) {
        String str = "";
        if (bean == null) {
            return str;
        }
        if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.txt_occupancy_state1);
        } else if (bean.getOF() == 0){
            str = BaseApplication.getMyApplication().obtainString(R.string.txt_occupancy_state0);
        }
        return str;
    }
    /**
     * Reuses the generic Close and Open texts for OF 0 and OF 1.
     */
    private static String lockConListToString(SSBean bean) {
        String str = "";
        if (bean == null) {
            return str;
        }
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.Close);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.Open);
        }
        return str;
    }


    /**
     * The single-channel switch is keyed on OF1 only, with the generic power texts and no name
     * prefix.
     */
    private static String firstOnoffConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF1() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
        } else if (bean.getOF1() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
        }
        return str;
    }
    /**
     * Reports exactly one channel: channel one when OF1 is 0 or 1, otherwise channel two from OF2;
     * the text is the channel's name, a space, then the power text.
     */
    private static String twoOnoffConListToString(SSBean bean,String deviceName) {
        String str = "";
        // the device name holds one name per channel, separated by "&^$"
        String[] names=deviceName.split("\\&\\^\\$");

        if (bean == null)
            return str;
        // Fewer than two name segments means there is no label for the second channel, so nothing
        // is rendered.
        if(names.length<=1){
            return str;
        }
        // For "Hall&^$Porch" with OF1 set to something other than 0 or 1 and OF2 = 1, this falls
        // to the else branch and yields "Porch" followed by the power-on text.
        if (bean.getOF1() == 0) {
            str =names[0]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
        } else if (bean.getOF1() == 1) {
            str =names[0]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
        }else {
            if (bean.getOF2() == 0) {
                str =names[1]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
            } else if (bean.getOF2() == 1) {
                str =names[1]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
            }
        }


        return str;
    }
    /**
     * Same scheme extended to three channels: the first of OF1, OF2 and OF3 holding 0 or 1 decides
     * which name and state are shown.
     */
    private static String thirdOnoffConListToString(SSBean bean,String deviceName) {
        String str = "";
        // the device name holds one name per channel, separated by "&^$"
        String[] names=deviceName.split("\\&\\^\\$");

        if (bean == null)
            return str;
        // Needs at least three name segments so that names[2] exists when the third channel is
        // reached.
        if(names.length<=2){
            return str;
        }
        if (bean.getOF1() == 0) {
            str =names[0]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
        } else if (bean.getOF1() == 1) {
            str =names[0]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
        }else {
            if (bean.getOF2() == 0) {
                str =names[1]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
            } else if (bean.getOF2() == 1) {
                str =names[1]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
            }else {
                if (bean.getOF3() == 0) {
                    str =names[2]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_off);
                } else if (bean.getOF3() == 1) {
                    str =names[2]+" " +BaseApplication.getMyApplication().obtainString(R.string.devicecommon_Power_on);
                }
            }
        }


        return str;
    }

    private static String thermostatConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == Integer.MAX_VALUE)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.thermostat_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.thermostat_on);
        }
        return str;
    }

    /**
     * Tries temperature, then humidity, then the three air-quality readings in a fixed order, and
     * renders only the first one that is present.
     */
    private static String airConListToString(ConListBean bean) {
        String str = "";
        SSBean ssBean=bean.getSS();
        if(ssBean==null){
            return str;
        }
        if (!TextUtils.isEmpty(ssBean.getTP())) {
            if (bean.getCD() == 3) {
                str = BaseApplication.getMyApplication().obtainString(R.string.temp_up);
            } else if (bean.getCD() == 4) {
                str = BaseApplication.getMyApplication().obtainString(R.string.temp_low);
            }
            str += "	" + ssBean.getTP() + BaseApplication.getMyApplication().obtainString(R.string.cCompany);
        } else  if (!TextUtils.isEmpty(ssBean.getHY())) {
            if (bean.getCD() == 3) {
                str = BaseApplication.getMyApplication().obtainString(R.string.hum_up);
            } else if (bean.getCD() == 4) {
                str = BaseApplication.getMyApplication().obtainString(R.string.hum_low);
            }
            str += "	" + ssBean.getHY() + BaseApplication.getMyApplication().obtainString(R.string.hCompany);
        } else  if (ssBean.getCC() != Integer.MAX_VALUE && bean.getCD() == 3) {
            str += "" + "	" + BaseApplication.getMyApplication().obtainString(R.string.txt_status_air_HCHO_exceed);
        } else  if (ssBean.getP2() != Integer.MAX_VALUE && bean.getCD() == 3) {
            str += "" + "	" + BaseApplication.getMyApplication().obtainString(R.string.txt_status_air_PM25_exceed);
        } else  if (ssBean.getP1() != Integer.MAX_VALUE && bean.getCD() == 3) {
            str += "" + "	" + BaseApplication.getMyApplication().obtainString(R.string.txt_status_air_PM10_exceed);
        }

        return str;
    }


    /**
     * OF 0 gives the alarm-off text and OF 1 the shock alarm text.
     */
    private static String shockConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.alarm_off);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.shock_state_alarm);
        }
        return str;
    }


    /**
     * EL 0 gives the low text and EL 1 the high text.
     */
    private static String elConListToString(ConListBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getEL() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.device_el_low);
        } else if (bean.getEL() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.device_el_high);
        }
        return str;
    }

    /**
     * Handles gateway entries, which may hold either an AT mode or an LO light state.
     */
    private static String gatewayConListToString(SSBean bean) {
        String str = "";
        if (bean == null) {
            return str;
        }
        // AT takes priority, so LO is read only when AT is Integer.MAX_VALUE; AT 0 is disarm, 1
        // away and 2 at home.
        if (bean.getAT() != Integer.MAX_VALUE) {
            if (bean.getAT() == 0) {
                str = BaseApplication.getMyApplication().obtainString(R.string.Disarm);
            } else if (bean.getAT() == 2) {
                str = BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
            } else if (bean.getAT() == 1) {
                str = BaseApplication.getMyApplication().obtainString(R.string.OutAway);
            }
        } else if (bean.getLO() != Integer.MAX_VALUE) {
            if (bean.getLO() == 0) {
                str = BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_off);
            } else if (bean.getLO() == 1) {
                str = BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_on);
            }
        }
        return str;
    }

    /**
     * OF codes 0 to 3 map to disarm, away, at home and SOS on, the same order as the gateway's AT
     * codes followed by SOS.
     */
    private static String swConListToString(SSBean bean) {
        String str = "";
        if (bean == null)
            return str;
        if (bean.getOF() == Integer.MAX_VALUE)
            return str;
        if (bean.getOF() == 0) {
            str = BaseApplication.getMyApplication().obtainString(R.string.Disarm);
        } else if (bean.getOF() == 1) {
            str = BaseApplication.getMyApplication().obtainString(R.string.OutAway);
        } else if (bean.getOF() == 2) {
            str = BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
        } else if (bean.getOF() == 3) {
            str = BaseApplication.getMyApplication().obtainString(R.string.device_sos_on);
        }
        return str;
    }


    /**
     * Builds either a one-off date-time or a weekday list with a time, depending on WF;
     * Integer.MAX_VALUE or a TS list that does not hold exactly four values gives an empty or
     * partial result.
     */
    private static String timeConListToString(TimeBean bean) {
        String str = "";
        if (bean == null)
            return str;
        // WF 0 or 128 is treated as a single date: TS [3, 7, 9, 5] becomes "03-07 09:05" as
        // month-day hour:minute.
        if (bean.getWF() != Integer.MAX_VALUE && (bean.getWF() == 128 || bean.getWF() == 0)) {
            if (bean.getTS() != null && bean.getTS().size() == 4) {
                str = numFormat(bean.getTS().get(0)) + "-";
                str += numFormat(bean.getTS().get(1)) + " ";
                str += numFormat(bean.getTS().get(2)) + ":";
                str += numFormat(bean.getTS().get(3));
            }
        } else if (bean.getWF() != Integer.MAX_VALUE && bean.getWF() != 0 && bean.getWF() != 128) {
            str += SmartHomeUtils.getWkString(BaseApplication.getMyApplication(), bean.getWF());
            if (bean.getTS() != null && bean.getTS().size() == 4) {
                str += " " + numFormat(bean.getTS().get(2)) + ":";
                str += numFormat(bean.getTS().get(3));
            }
        }

        return str;
    }

    /**
     * Pads a value below 10 with a leading zero, so 5 becomes "05" while 12 stays "12".
     */
    private static String numFormat(int num) {
        String str = "";
        if (num >= 10) {
            str = num + "";
        } else {
            str = "0" + num;
        }
        return str;
    }

    /**
     * Creates a type 0 entry whose OF is 1 for open and 0 for closed, the two codes read by the
     * lock renderer.
     */
    public static ConListBean setLockConList(int deviceId, boolean isOpen){
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(isOpen?1:0);
        mBean.setSS(mSSBean);
        return mBean;
    }
    /**
     * Stores the state in RO, the field the metering-plug renderer reads.
     */
    public static ConListBean setMetrtingPluginConList(int deviceId,boolean isOpen){
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setRO(isOpen?1:0);
        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Mode 0 sets RO from isOpen1, mode 1 sets UO from isOpen2, and mode 2 sets both; any other
     * mode leaves the SSBean with neither set.
     */
    public static ConListBean setPluginConList(int deviceId,int type,boolean isOpen1,boolean isOpen2){
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        switch (type){
            case 0:
                mSSBean.setRO(isOpen1?1:0);
                break;
            case 1:
                mSSBean.setUO(isOpen2?1:0);
                break;
            case 2:
                mSSBean.setRO(isOpen1?1:0);
                mSSBean.setUO(isOpen2?1:0);
                break;
        }
        mBean.setSS(mSSBean);
        return mBean;
    }


    /**
     * Mode 0 stores the humidity flag in HA and mode 1 the temperature flag in TA; only one of the
     * two booleans is used per call.
     */
    public static ConListBean setThpConList(int deviceId, int type, boolean humMonitor,
                                            boolean tempMonitor) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        switch (type){
            case 0:
                mSSBean.setHA(humMonitor?1:0);
                break;
            case 1:
                mSSBean.setTA(tempMonitor?1:0);
                break;
        }
        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Creates a type 0 entry with OF 1 or 0.
     */
    public static ConListBean setRgbConList(int deviceId, boolean isOpen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(isOpen?1:0);
        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Creates a type 0 entry with OF 1 or 0, matching the SOS renderer's codes.
     */
    public static ConListBean setSosConList(int deviceId, boolean isOpen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(isOpen?1:0);
        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Modes 0 to 2 set one channel, mode 3 sets all three to the same state, and mode 4 sets the
     * first two; any other mode leaves every channel unset.
     */
    public static ConListBean setOnoffConList(int deviceId, int type, boolean isOpen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        switch (type){
            case 0:
                mSSBean.setOF1(isOpen?1:0);
                break;
            case 1:
                mSSBean.setOF2(isOpen?1:0);
                break;
            case 2:
                mSSBean.setOF3(isOpen?1:0);
                break;
            case 3:
                mSSBean.setOF1(isOpen?1:0);
                mSSBean.setOF2(isOpen?1:0);
                mSSBean.setOF3(isOpen?1:0);
                break;
            case 4:
                mSSBean.setOF1(isOpen?1:0);
                mSSBean.setOF2(isOpen?1:0);
                break;
        }

        mBean.setSS(mSSBean);
        return mBean;
    }


    /**
     * Creates a gateway (type 1) entry with the given AT code passed through unchanged, for
     * example 0 disarm, 1 away and 2 at home for the gateway renderer.
     */
    public static ConListBean setAlarmGatewayConList(int deviceId, int type) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(1);
        SSBean mSS=new SSBean();
        mSS.setAT(type);
        mBean.setSS(mSS);
        return mBean;
    }


    /**
     * Creates a gateway entry carrying only LO, which the gateway renderer reads when AT is
     * Integer.MAX_VALUE.
     */
    public static ConListBean setLOGatewayConList(int deviceId, boolean isOPen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(1);
        SSBean mSS=new SSBean();
        mSS.setLO(isOPen?1:0);
        mBean.setSS(mSS);
        return mBean;
    }

    /**
     * Time entries get no device id; the four parts go into TS in month, day, hour, minute order,
     * which is the order the time renderer indexes.
     */
    public static ConListBean setTimeConList(int month, int day, int hour, int minute, int WF) {
        ConListBean mBan=new ConListBean();
        mBan.setType(2);
        TimeBean time=new TimeBean();
        time.setTS(month,day,hour,minute);
        time.setWF(WF);
        mBan.setTime(time);
        return mBan;
    }

    /**
     * Takes the raw OF code rather than a boolean, so any of the door or motion codes such as 3
     * for armed can be stored.
     */
    public static ConListBean setDoorsAndPirConList(int deviceId, int isOpen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(isOpen);
        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Creates a type 0 entry with OF 1 for on and 0 for off.
     */
    public static ConListBean setThermostatConList(int deviceId, boolean isOpen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(isOpen?1:0);
        mBean.setSS(mSSBean);
        return mBean;
    }
    /**
     * Creates a type 0 entry with OF 1 or 0, the two codes the occupancy renderer maps.
     */
    public static ConListBean setOccupancyConList(int deviceId, boolean isOpen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(isOpen?1:0);
        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Stores the given code in OF unchanged, for example 2 for the at-home mode shown by the
     * switch renderer.
     */
    public static ConListBean setSwConList(int deviceId, int type) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(type);
        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Creates a type 4 entry with the value stored on the entry itself, where the EL renderer
     * reads it.
     */
    public static ConListBean setELConList(int deviceId, int elEffect) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(4);
        mBean.setEL(elEffect);
        return mBean;
    }

    /**
     * Mode 0 stores the value as text in TP, mode 1 as text in HY, mode 2 in TV and mode 3 in P2;
     * for example mode 0 with 26 sets TP to "26".
     */
    public static ConListBean setAirConList(int deviceId, int i, int value) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        switch (i){
            case 0:
                mSSBean.setTP(value+"");
                break;
            case 1:
                mSSBean.setHY(value+"");
                break;
            case 2:
                mSSBean.setTV(value);
                break;
            case 3:
                mSSBean.setP2(value);
                break;
        }

        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Always stores OF 1, the only code the doorbell renderer turns into text.
     */
    public static ConListBean setDoorbellConList(int deviceId){
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(1);
        mBean.setSS(mSSBean);
        return mBean;
    }


    /**
     * Creates a type 0 entry with OF 1 or 0 under the given device id.
     */
    public static ConListBean setRGBConList(int mDeviceId, boolean isOpen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(mDeviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(isOpen?1:0);
        mBean.setSS(mSSBean);
        return mBean;
    }

    /**
     * Creates a type 0 entry with OF 1 for alarm and 0 for off.
     */
    public static ConListBean setShockConList(int deviceId, boolean isOpen) {
        ConListBean mBean=new ConListBean();
        mBean.setDeviceid(deviceId);
        mBean.setType(0);
        SSBean mSSBean=new SSBean();
        mSSBean.setOF(isOpen?1:0);
        mBean.setSS(mSSBean);
        return mBean;
    }
}
