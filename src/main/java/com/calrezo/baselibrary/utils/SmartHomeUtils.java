package com.calrezo.baselibrary.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.back.CacheTargetCallback;
import com.calrezo.baselibrary.back.RadioButtonLeftTargetCallback;
import com.calrezo.baselibrary.back.SimpleTargetCallback;
import com.calrezo.baselibrary.back.TextLeftTargetCallback;
import com.calrezo.baselibrary.manage.DeviceIconManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.DeviceIcon;
import com.calrezo.baselibrary.mode.DeviceSS;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.UserList;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.utils.UsefullUtill;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

/**
 * The device-type tables of the app (type to name, to the gateway's y1/y2 address, to icon, to
 * screen, to product id) and the small helpers every screen shares.
 * <p>
 * Device types: Zigbee sub-devices 1..71 (reported by the gateway as ZT), Wi-Fi devices 100
 * (IR remote controller), 769/770/771 (gateways), 1041..1044 (plug, energy plug, air monitor,
 * gas detector), 2049 (camera), NB devices 3000..3007 and 4000 (watch).
 */
public class SmartHomeUtils {

    /**
     * One row per sub-device type: {type, y1, y2}. A sub-device's gateway address is
     * "2.1.1.0.y1.y2.index.*": y1 is the class (1 lights, 2 switches, 3 sensors, 4 controllers,
     * 5 power), y2 the type's place in its class. The IR controller (type 5) is 4.3, the address
     * its remote-control screens use.
     */
    private static final int[][] SUB_TYPES = {
            {1, 1, 1}, {10, 1, 2}, {11, 1, 3}, {12, 1, 4}, {32, 1, 5},
            {2, 2, 1}, {3, 2, 2}, {4, 2, 3}, {9, 2, 4}, {13, 2, 5}, {15, 2, 6}, {16, 2, 7}, {30, 2, 8},
            {31, 2, 9}, {6, 2, 10}, {8, 2, 11},
            {17, 3, 1}, {18, 3, 2}, {19, 3, 3}, {20, 3, 4}, {21, 3, 5}, {22, 3, 6}, {23, 3, 7},
            {24, 3, 8}, {25, 3, 9}, {26, 3, 10}, {27, 3, 11}, {28, 3, 12}, {29, 3, 13}, {49, 3, 14},
            {70, 3, 15},
            {14, 4, 1}, {50, 4, 2}, {5, 4, 3},
            {67, 5, 1}, {68, 5, 2}, {69, 5, 3}, {71, 5, 4},
    };

    /** Device icons of the remote-controlled appliance kinds: DeviceIconManage entries of this type, numbered by appliance type. */
    public static final int RC_ICON_DEVICE_TYPE = 1000;

    /** NB device types and the NB cloud's product ids: {type, productId}. */
    private static final int[][] NB_PRODUCTS = {
            {3000, 10016}, {3001, 10018}, {3002, 10017}, {3003, 10015},
            {3004, 10019}, {3005, 10020}, {3006, 10021}, {3007, 10024}, {4000, 10022},
    };

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    // ---- type tables ----

    private static int[] subRow(int type) {
        for (int[] row : SUB_TYPES) {
            if (row[0] == type) {
                return row;
            }
        }
        return null;
    }

    /** The class part of a sub-device's gateway address; 0 for a type that has none. */
    public static int typeToY1(int type) {
        int[] row = subRow(type);
        return row == null ? 0 : row[1];
    }

    /** The place-in-class part of a sub-device's gateway address; 0 for a type that has none. */
    public static int typeToY2(int type) {
        int[] row = subRow(type);
        return row == null ? 0 : row[2];
    }

    /** The default name of a device type; isSub picks the sub-device or the Wi-Fi table. */
    public static String typeToNikeName(boolean isSub, int type) {
        return BaseApplication.getMyApplication().obtainString(typeToNameRes(isSub, type));
    }

    static int typeToNameRes(boolean isSub, int type) {
        if (isSub) {
            switch (type) {
                case 1:
                case 12:
                case 32:
                    return R.string.gw_voice_control_device_key_rgb;
                case 2:
                    return R.string.One_ONOFF;
                case 3:
                    return R.string.Two_ONOFF;
                case 4:
                    return R.string.Three_ONOFF;
                case 5:
                    return R.string.device_type_name_5;
                case 9:
                case 13:
                case 15:
                    return R.string.device_type_name_wireless_switch;
                case 10:
                    return R.string.gw_voice_control_device_key_four_light;
                case 11:
                    return R.string.device_name_color_temp_light;
                case 14:
                    return R.string.device_type_name_14;
                case 16:
                case 30:
                case 31:
                    return R.string.device_type_name_dimmer;
                case 17:
                    return R.string.device_type_name_17;
                case 18:
                    return R.string.device_type_name_18;
                case 19:
                    return R.string.device_type_name_19;
                case 20:
                    return R.string.device_type_name_20;
                case 21:
                    return R.string.device_type_name_21;
                case 22:
                    return R.string.device_type_name_22;
                case 23:
                    return R.string.device_type_name_23;
                case 24:
                    return R.string.device_type_name_24;
                case 26:
                    return R.string.device_type_name_26;
                case 27:
                    return R.string.device_type_name_27;
                case 28:
                    return R.string.device_type_name_28;
                case 29:
                    return R.string.device_name_occupancy;
                case 49:
                    return R.string.device_type_name_49;
                case 50:
                    return R.string.device_type_name_50;
                case 67:
                    return R.string.sensorname6;
                case 68:
                    return R.string.gw_voice_control_device_key_e_plug;
                case 69:
                    return R.string.gw_voice_control_device_key_curtain_controller;
                case 70:
                    return R.string.device_type_name_70;
                case 71:
                    return R.string.device_name_metope_plug;
            }
        } else {
            switch (type) {
                case 100:
                    return R.string.device_type_name_100;
                case 769:
                case 770:
                case 771:
                    return R.string.gw_voice_control_device_key_gateway;
                case 1041:
                    return R.string.device_type_name_1041;
                case 1042:
                    return R.string.device_type_name_1042;
                case 1043:
                    return R.string.device_type_name_1043;
                case 1044:
                    return R.string.device_type_name_1044;
                case 2049:
                    return R.string.device_type_name_2049;
                case 4000:
                    return R.string.device_type_name_4000;
                default:
                    if (type >= 3000 && type <= 3007) {
                        return R.string.device_type_name_nb;
                    }
            }
        }
        return R.string.device_type_name_unknown;
    }

    /** The name of a remote-controlled appliance type. */
    public static String rcDeviceTypeToName(Context context, int rcType) {
        int res;
        switch (rcType) {
            case 1:
            case 91:
                res = R.string.txt_rc_device_tv;
                break;
            case 2:
                res = R.string.txt_rc_device_video_recorder;
                break;
            case 5:
            case 13:
                res = R.string.txt_rc_device_dvd;
                break;
            case 6:
            case 96:
                res = R.string.txt_rc_device_home_theater;
                break;
            case 7:
                res = R.string.txt_rc_device_cd;
                break;
            case 9:
                res = R.string.txt_rc_device_av_receiver;
                break;
            case 10:
                res = R.string.txt_rc_device_set_top_box;
                break;
            case 11:
                res = R.string.txt_rc_device_internet_box;
                break;
            case 12:
            case 93:
                res = R.string.txt_rc_device_satellite;
                break;
            case 25:
                res = R.string.txt_rc_device_light;
                break;
            case 36:
                res = R.string.txt_rc_device_projector;
                break;
            case 68:
                res = R.string.txt_rc_device_electric_fan;
                break;
            case 72:
                res = R.string.txt_rc_device_sound_box;
                break;
            case 73:
                res = R.string.txt_rc_device_air_cleaner;
                break;
            case 74:
                res = R.string.txt_rc_device_dehumidifier;
                break;
            case 75:
                res = R.string.txt_rc_device_humidifier;
                break;
            case 76:
                res = R.string.txt_rc_device_air_heater;
                break;
            case 99:
                res = R.string.txt_rc_device_custom;
                break;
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
                res = R.string.txt_rc_device_air_conditioner;
                break;
            default:
                res = R.string.txt_rc_device_other;
                break;
        }
        return context.getString(res);
    }

    /** The cloud product id of a Wi-Fi device type: the type in hex, 32 digits. */
    public static String getPID(int type) {
        return String.format(Locale.US, "%032x", type);
    }

    /** The device type of a cloud product id (see getPID); 0 for an id that is not one. */
    public static int getTypeByProductId(String productId) {
        try {
            return Integer.parseInt(productId, 16);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The NB cloud product id of an NB device type; "" for another type. */
    public static String getNbTypeToPid(int type) {
        for (int[] row : NB_PRODUCTS) {
            if (row[0] == type) {
                return String.valueOf(row[1]);
            }
        }
        return "";
    }

    /** The NB device type of an NB cloud product id; 0 for an unknown id. */
    public static int getNbPidToType(int productId) {
        for (int[] row : NB_PRODUCTS) {
            if (row[1] == productId) {
                return row[0];
            }
        }
        return 0;
    }

    /** The install code sent with the join command; no type of this app needs one. */
    public static String getInstallCode(int type) {
        return "";
    }

    /** The device type at the end of a message key, e.g. "ALRMING_17" gives 17; 0 when it has none. */
    public static int getType(String bodyLocKey) {
        if (bodyLocKey == null) {
            return 0;
        }
        return UsefullUtill.stringToInt(bodyLocKey.substring(bodyLocKey.lastIndexOf('_') + 1));
    }

    /** The string resource named by a message key; 0 when there is none. */
    public static int getBodyString(String bodyLocKey) {
        Context context = BaseApplication.getMyApplication();
        return context.getResources().getIdentifier(bodyLocKey, "string", context.getPackageName());
    }

    /** Alarm and quiet diary images per sub-device type: {type, alarm, quiet}. */
    private static final int[][] DIARY_IMAGES = {
            {17, R.drawable.diary_door_open, R.drawable.diary_door_closer},
            {18, R.drawable.diary_wl_leak, R.drawable.diary_wl},
            {19, R.drawable.diary_hs1ms_man, R.drawable.diary_hs1ms},
            {20, R.drawable.diary_hs1sa_smoke, R.drawable.diary_hs1sa},
            {22, R.drawable.diary_hs1cg_smoke, R.drawable.diary_hs1cg},
            {24, R.drawable.diary_hs1ca_co, R.drawable.diary_hs1ca},
            {29, R.drawable.diary_hs1ms_man, R.drawable.diary_hs1ms},
            {49, R.drawable.diary_sos, R.drawable.diary_sos},
    };

    /**
     * The diary image of a message of a sensor type: its quiet image when the message (its key,
     * or the key's text) reports the alarm over, else its alarm image. 0 for a type without
     * images; the caller then shows the device's icon.
     */
    public static int getImageDiary(Context context, String type, String body) {
        int t = UsefullUtill.stringToInt(type);
        for (int[] row : DIARY_IMAGES) {
            if (row[0] == t) {
                return isResume(context, t, body) ? row[2] : row[1];
            }
        }
        return 0;
    }

    private static boolean isResume(Context context, int type, String body) {
        if (body == null) {
            return false;
        }
        for (String key : new String[]{"ALRM_RESUME_" + type, "TAMPER_DEVRESUME_" + type}) {
            if (body.equals(key)) {
                return true;
            }
            int res = context.getResources().getIdentifier(key, "string", context.getPackageName());
            if (res != 0 && body.equals(context.getString(res))) {
                return true;
            }
        }
        return false;
    }

    /** The alarm kinds a sound-and-light device of this type offers, as listed on its alarm screen. */
    private static String[] alarmNames(Context context, int type) {
        int group;
        switch (type) {
            case 12:
            case 32:
                group = 1;
                break;
            case 16:
            case 30:
            case 31:
                group = 7;
                break;
            case 13:
            case 14:
            case 15:
                group = 9;
                break;
            case 71:
                group = 68;
                break;
            default:
                group = type;
        }
        int res = context.getResources().getIdentifier("device_" + group + "_alarm", "array", context.getPackageName());
        return res == 0 ? new String[0] : context.getResources().getStringArray(res);
    }

    /** The bit of an alarm kind (its place in the type's list); 0 when the list lacks it. */
    public static int getSoundAlarm(int type, String alarmName) {
        String[] names = alarmNames(BaseApplication.getMyApplication(), type);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(alarmName)) {
                return 1 << i;
            }
        }
        return 0;
    }

    /** The names of the alarm kinds whose bits are set, joined by commas. */
    public static String getSoundAlarmName(Context context, int type, int alarms) {
        String[] names = alarmNames(context, type);
        List<String> set = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if ((alarms & (1 << i)) != 0) {
                set.add(String.format(names[i], "").trim());
            }
        }
        return String.join(",", set);
    }

    /**
     * The nickname of a lock user, from the users kept on the lock: the entry with this id and
     * this unlock kind; the id itself when none matches. A space follows, as it goes before the
     * unlock text.
     */
    public static String getIDtoUserName(SubDevice subDevice, String lockType, String id) {
        try {
            if (!isEmptyString(subDevice.getUserList())) {
                JSONArray users = new JSONArray(subDevice.getUserList());
                for (int i = 0; i < users.length(); i++) {
                    UserList user = UsefullUtill.getModelFromJSONStr(users.getJSONObject(i).toString(), UserList.class);
                    if (user != null && id.equals(user.getUserId()) && lockType.equals(user.getLockType())
                            && !isEmptyString(user.getNikeName())) {
                        return user.getNikeName() + " ";
                    }
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        return id + " ";
    }

    /**
     * List order: online devices first, then by type, then by MAC; a null MAC sorts last.
     */
    public static int deviceCompare(int type1, int type2, boolean online1, boolean online2, String mac1, String mac2) {
        if (online1 != online2) {
            return online1 ? -1 : 1;
        }
        if (type1 != type2) {
            return type1 < type2 ? -1 : 1;
        }
        if (mac1 == null || mac2 == null) {
            return mac1 == null ? (mac2 == null ? 0 : 1) : -1;
        }
        return mac1.compareTo(mac2);
    }

    /**
     * Keeps a device of the cloud's subscription list ({id, product_id, mac, name, access_key,
     * is_online, role}) in DeviceManage, updating the copy kept before, and gives it its SDK
     * handle. A probe, posted to handler, wakes the device's local link.
     */
    public static XlinkDevice subscribeToDevice(String json, Handler handler) throws JSONException {
        JSONObject object = new JSONObject(json);
        String mac = object.getString("mac");
        XlinkDevice device = DeviceManage.getInstance().getDevice(mac);
        if (device == null) {
            device = new XlinkDevice();
            device.setDeviceMac(mac);
            device.setIconNumber(1);
            device.setDate(new Date());
        }
        String productId = object.optString("product_id");
        device.setDeviceId(object.optInt("id"));
        device.setProductId(productId);
        device.setDeviceType(getTypeByProductId(productId));
        device.setAccessKey(object.optString("access_key"));
        device.setRole(object.optString("role"));
        device.setDeviceName(isEmptyString(object.optString("name")) ? mac : object.optString("name"));
        device.setDeviceState(object.optBoolean("is_online") ? 1 : 0);
        final XDevice xDevice = new XDevice(mac, productId, device.getDeviceId(), object.optInt("access_key"), 2);
        device.setxLinkDevice(xDevice);
        device.setxDevice(XlinkAgent.deviceToJson(xDevice).toString());
        XlinkAgent.getInstance().initDevice(xDevice);
        DeviceManage.getInstance().addDevice(device);
        handler.post(() -> XlinkAgent.getInstance().sendProbe(xDevice));
        return device;
    }

    /** Copies the state points a gateway reported of a sub-device (those it sent) onto it. */
    public static void typeSetSS(SubDevice subDevice, DeviceSS.PLBean.OIDBean.DEVBean.SSBean ss) {
        if (subDevice == null || ss == null) {
            return;
        }
        if (ss.getOL() != Integer.MAX_VALUE) {
            subDevice.setOnlineStatus(ss.getOL() == 1);
        }
        if (ss.getOF() != Integer.MAX_VALUE) {
            subDevice.setDeviceOnoff(ss.getOF());
            int type = subDevice.getDeviceType();
            if (type == 1 || type == 12 || type == 32) {
                subDevice.setRgbOnoff(ss.getOF());
            }
        }
        if (ss.getOF1() != Integer.MAX_VALUE) {
            subDevice.setOnoff1(ss.getOF1());
        }
        if (ss.getOF2() != Integer.MAX_VALUE) {
            subDevice.setOnoff2(ss.getOF2());
        }
        if (ss.getOF3() != Integer.MAX_VALUE) {
            subDevice.setOnoff3(ss.getOF3());
        }
        if (ss.getRO() != Integer.MAX_VALUE) {
            subDevice.setRelayOnoff(ss.getRO());
        }
        if (ss.getUO() != Integer.MAX_VALUE) {
            subDevice.setUsbOnoff(ss.getUO());
        }
        if (ss.getLE() != Integer.MAX_VALUE) {
            subDevice.setRgblevel(ss.getLE());
        }
        if (ss.getMA() != Integer.MAX_VALUE) {
            subDevice.setMA(ss.getMA());
        }
        if (ss.getPW() != Integer.MAX_VALUE) {
            subDevice.setPower(ss.getPW());
        }
        if (ss.getKwm() != Integer.MAX_VALUE) {
            subDevice.setKwm(ss.getKwm());
        }
        if (ss.getTP() != null) {
            subDevice.setTemp(ss.getTP());
        }
        if (ss.getHY() != null) {
            subDevice.setHumidity(ss.getHY());
        }
        if (ss.getLG() != null) {
            subDevice.setLG(ss.getLG());
        }
    }

    /**
     * The state points of ss (as the gateway sends them) that the SSBean leaves out: a colour
     * light's colour (CR, CG, CB); a colour-temperature light's temperature WY between its ends SWY
     * and BWY (kept in R, G, B); the ways of a four-way light (OFL on/off, LEL levels, CWL colours)
     * and the keys of a wireless switch (OFL: four keys, then all; ZX1..ZX4 the switch way each is
     * bound to, [device index, way]); a lock's open type OT, user ID and remote unlocking RE (kept
     * in MA); a scene switch's scenes SD1..SD5; the battery BA; an air detector's TVOC level TV
     * and PM2.5 P2; and the timers, [month, day, hour, minute] from TS to TE on the weekdays WF:
     * TS, TSr and TS1 the first way's, TSu and TS2 the second's, TS3 the third's, TS4 the fourth's.
     */
    public static void typeSetSS(SubDevice subDevice, JSONObject ss) {
        if (subDevice == null || ss == null) {
            return;
        }
        int type = subDevice.getDeviceType();
        if (type == 11) {
            if (ss.has("WY")) {
                subDevice.setR(ss.optInt("WY"));
            }
            if (ss.has("SWY")) {
                subDevice.setG(ss.optInt("SWY"));
            }
            if (ss.has("BWY")) {
                subDevice.setB(ss.optInt("BWY"));
            }
        } else if (ss.has("CR") || ss.has("CG") || ss.has("CB")) {
            subDevice.setR(ss.optInt("CR", subDevice.getR()));
            subDevice.setG(ss.optInt("CG", subDevice.getG()));
            subDevice.setB(ss.optInt("CB", subDevice.getB()));
        }
        JSONArray ofl = ss.optJSONArray("OFL");
        if (ofl != null && type == 10) {
            subDevice.setDeviceOnoff(ofl.optInt(0));
            subDevice.setOnoff1(ofl.optInt(1));
            subDevice.setOnoff2(ofl.optInt(2));
            subDevice.setOnoff3(ofl.optInt(3));
            subDevice.setRgbOnoff(ofl.optInt(0) == 1 && ofl.optInt(1) == 1 && ofl.optInt(2) == 1 && ofl.optInt(3) == 1 ? 1 : 0);
        } else if (ofl != null) {
            subDevice.setOnoff1(ofl.optInt(0));
            subDevice.setOnoff2(ofl.optInt(1));
            subDevice.setOnoff3(ofl.optInt(2));
            subDevice.setOnoff4(ofl.optInt(3));
            subDevice.setOnoffAll(ofl.optInt(4));
        }
        if (ss.optJSONArray("LEL") != null) {
            subDevice.setLEL(ss.optJSONArray("LEL").toString());
        }
        if (ss.optJSONArray("CWL") != null) {
            subDevice.setCWL(ss.optJSONArray("CWL").toString());
        }
        if (ss.optJSONArray("ZX1") != null) {
            subDevice.setZX1(ss.optJSONArray("ZX1").toString());
        }
        if (ss.optJSONArray("ZX2") != null) {
            subDevice.setZX2(ss.optJSONArray("ZX2").toString());
        }
        if (ss.optJSONArray("ZX3") != null) {
            subDevice.setZX3(ss.optJSONArray("ZX3").toString());
        }
        if (ss.optJSONArray("ZX4") != null) {
            subDevice.setZX4(ss.optJSONArray("ZX4").toString());
        }
        if (ss.has("OT")) {
            subDevice.setOT(ss.optInt("OT"));
        }
        if (ss.has("ID")) {
            subDevice.setUID(ss.optInt("ID"));
        }
        if (type == 70 && ss.has("RE")) {
            subDevice.setMA(ss.optInt("RE"));
        }
        subDevice.setSceneId1(ss.optInt("SD1", subDevice.getSceneId1()));
        subDevice.setSceneId2(ss.optInt("SD2", subDevice.getSceneId2()));
        subDevice.setSceneId3(ss.optInt("SD3", subDevice.getSceneId3()));
        subDevice.setSceneId4(ss.optInt("SD4", subDevice.getSceneId4()));
        subDevice.setSceneId5(ss.optInt("SD5", subDevice.getSceneId5()));
        if (ss.has("BA")) {
            subDevice.setBatteryPercent(ss.optInt("BA"));
        }
        if (ss.has("TV")) {
            subDevice.setTOVC(ss.optString("TV"));
        }
        if (ss.has("P2")) {
            subDevice.setPM25(ss.optString("P2"));
        }
        String[][] timers = {{"TS", "TE", "WF", "0"}, {"TSr", "TEr", "WFr", "0"}, {"TS1", "TE1", "WF1", "0"},
                {"TSu", "TEu", "WFu", "1"}, {"TS2", "TE2", "WF2", "1"}, {"TS3", "TE3", "WF3", "2"}};
        for (String[] t : timers) {
            JSONArray ts = ss.optJSONArray(t[0]);
            JSONArray te = ss.optJSONArray(t[1]);
            if (ts != null && te != null) {
                setTimer(subDevice, Integer.parseInt(t[3]), ts, te, ss.optInt(t[2]));
            }
        }
        if (ss.optJSONArray("TS4") != null && ss.optJSONArray("TE4") != null) {
            subDevice.setTS4(ss.optJSONArray("TS4").toString());
            subDevice.setTE4(ss.optJSONArray("TE4").toString());
            subDevice.setWf4(ss.optInt("WF4"));
        }
    }

    /** Keeps a timer of way 0, 1 or 2: ts and te as [month, day, hour, minute], wf its weekdays. */
    private static void setTimer(SubDevice d, int way, JSONArray ts, JSONArray te, int wf) {
        if (way == 0) {
            d.setWf(wf);
            d.setMm(ts.optInt(0));
            d.setDd(ts.optInt(1));
            d.setSh(ts.optInt(2));
            d.setSm(ts.optInt(3));
            d.setEmm(te.optInt(0));
            d.setEdd(te.optInt(1));
            d.setEh(te.optInt(2));
            d.setEm(te.optInt(3));
        } else if (way == 1) {
            d.setWf1(wf);
            d.setMm1(ts.optInt(0));
            d.setDd1(ts.optInt(1));
            d.setSh1(ts.optInt(2));
            d.setSm1(ts.optInt(3));
            d.setEmm1(te.optInt(0));
            d.setEdd1(te.optInt(1));
            d.setEh1(te.optInt(2));
            d.setEm1(te.optInt(3));
        } else {
            d.setWf2(wf);
            d.setMm2(ts.optInt(0));
            d.setDd2(ts.optInt(1));
            d.setSh2(ts.optInt(2));
            d.setSm2(ts.optInt(3));
            d.setEmm2(te.optInt(0));
            d.setEdd2(te.optInt(1));
            d.setEh2(te.optInt(2));
            d.setEm2(te.optInt(3));
        }
    }

    // ---- screens ----

    /** Opens the control screen of a sub-device. */
    public static void onClickDevice(Activity activity, SubDevice subDevice) {
        if (subDevice == null) {
            return;
        }
        String screen;
        switch (subDevice.getDeviceType()) {
            case 1:
            case 12:
                screen = "com.calrezo.rgb.RGBControlActivity";
                break;
            case 32:
                screen = "com.calrezo.rgb.NightLightActivity";
                break;
            case 10:
                screen = "com.calrezo.rgb.FourLightControlActivity";
                break;
            case 11:
                screen = "com.calrezo.rgb.ColorTempLightControlActivity";
                break;
            case 2:
            case 3:
            case 4:
                screen = "com.calrezo.onoff.SecondOnOffActivity";
                break;
            case 9:
            case 13:
            case 15:
                screen = "com.calrezo.onoff.WirelessSwitchActivity";
                break;
            case 16:
            case 30:
            case 31:
                screen = "com.calrezo.onoff.DimimmerSwitchActivity";
                break;
            case 50:
                screen = "com.calrezo.onoff.SituationSwitchActivity";
                break;
            case 67:
                screen = "com.calrezo.onoff.PlugActivity";
                break;
            case 68:
                screen = "com.calrezo.metrtingplugin.PowerColumnChartActivity";
                break;
            case 71:
                screen = "com.calrezo.onoff.SecondPlugActivity";
                break;
            case 69:
                screen = "com.calrezo.onoff.CurtainMotorActivity";
                break;
            case 70:
                screen = "com.calrezo.onoff.LockActivity";
                break;
            case 5:
                screen = "com.calrezo.zigbee.controller.activity.RemoteListActivity";
                break;
            case 14:
                screen = "com.calrezo.devicecommon.DoorbellActivity";
                break;
            case 21:
                screen = "com.calrezo.temphum.TempHumSecondActivity";
                break;
            case 23:
                screen = "com.calrezo.devicecommon.SoundAndLightAlarmActivity";
                break;
            case 26:
                screen = "com.calrezo.air.Air2Activity";
                break;
            case 29:
                screen = "com.calrezo.devicecommon.OccupancySensorActivity";
                break;
            default:
                // the sensors: their screen is their diary
                screen = "com.calrezo.devicecommon.DeviceDiaryActivity";
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isdevice", true);
        bundle.putBoolean("is-sub", true);
        bundle.putString("device-mac", subDevice.getDeviceMac());
        bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
        startScreen(activity, screen, bundle);
    }

    /** Opens the control screen of a Wi-Fi, NB or camera device. */
    public static void onClickDevice(Activity activity, XlinkDevice device) {
        if (device == null) {
            return;
        }
        String screen;
        Bundle bundle = new Bundle();
        int type = device.getDeviceType();
        if (type == 100) {
            screen = "com.calrezo.remotecontroller.activity.RemoteListActivity";
        } else if (type == 1041 || type == 1042) {
            screen = "com.calrezo.wifimetrtingplugin.WifiMetrtingPluginActivity";
        } else if (type == 1043) {
            screen = "com.calrezo.air.Air2Activity";
        } else if (type == 1044) {
            screen = "com.calrezo.gas.activity.SecondGasActivity";
        } else if (type >= 3000 && type <= 3007) {
            screen = "com.calrezo.hwnbiot.NbGasActivity";
        } else if (type == 4000) {
            screen = "com.calrezo.protecthousekeeper.WatchActivity";
        } else if (type == 2049) {
            // A camera row carries its contact as JSON in the MAC.
            screen = "com.landalia.activity.ApMonitorActivity";
            try {
                Object contact = UsefullUtill.getModelFromJSONStr(device.getDeviceMac(),
                        Class.forName("com.landalia.data.Contact"));
                if (contact instanceof Serializable) {
                    bundle.putSerializable("contact", (Serializable) contact);
                }
            } catch (ClassNotFoundException e) {
                BaseApplication.getLogger().e(e);
            }
            bundle.putInt("connectType", 0);
        } else {
            screen = "com.calrezo.gateway.GwActivity";
        }
        bundle.putBoolean("isdevice", true);
        bundle.putBoolean("is-sub", false);
        bundle.putString("device-mac", device.getDeviceMac());
        startScreen(activity, screen, bundle);
    }

    private static void startScreen(Activity activity, String className, Bundle bundle) {
        try {
            Intent intent = new Intent(activity, Class.forName(className));
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            BaseApplication.getLogger().e(e);
        }
    }

    // ---- icons ----

    /** The icon URL of a device type in its default look (icon number 1). */
    public static String typeToIcon(int type) {
        return typeToIcon(type, 1);
    }

    /**
     * The icon URL of a device type and icon number, from the icon list the cloud serves; the
     * default look when that number has none, "" when the type has none.
     */
    public static String typeToIcon(int type, int iconNumber) {
        DeviceIcon icon = DeviceIconManage.getInstance().getDeviceIcon(type, iconNumber);
        if (icon == null || isEmptyString(icon.getDeviceUrl())) {
            icon = DeviceIconManage.getInstance().getDeviceIcon(type, 1);
        }
        return icon == null || icon.getDeviceUrl() == null ? "" : icon.getDeviceUrl();
    }

    public static void loadImage(Context context, ImageView view, int type) {
        loadImage(context, view, type, 1, R.drawable.bg_custom_layout_send);
    }

    public static void loadImage(Context context, ImageView view, int type, int iconNumber, int placeholder) {
        loadImage(context, view, typeToIcon(type, iconNumber), placeholder, true, false);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        loadImage(context, view, url, true);
    }

    public static void loadImage(Context context, ImageView view, String url, boolean needSave) {
        loadImage(context, view, url, R.drawable.bg_custom_layout_send, needSave, false);
    }

    /**
     * Shows the image at url in the view (its background for a view that is not an ImageView),
     * the placeholder while it loads or when it fails. With needSave the drawable is kept in
     * DrawableIconUtils and shown from there next time; round crops it to a circle. The view is
     * tagged with the url, so a late result for an earlier url is dropped.
     */
    public static void loadImage(Context context, View view, String url, int placeholder, boolean needSave, boolean round) {
        view.setTag(R.drawable.bg_custom_layout_send, url);
        Drawable cached = needSave ? DrawableIconUtils.getInstance().getDrawableIcon(url) : null;
        if (cached != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(cached);
            } else {
                view.setBackground(cached);
            }
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(new SimpleTargetCallback<Drawable>(view, url, needSave, round));
    }

    /** Puts the image at url as the text view's left drawable. */
    public static void loadImageToTextLeft(Context context, TextView view, String url, int placeholder, boolean needSave) {
        Drawable cached = needSave ? DrawableIconUtils.getInstance().getDrawableIcon(url) : null;
        if (cached != null) {
            Drawable[] drawables = view.getCompoundDrawables();
            view.setCompoundDrawablesWithIntrinsicBounds(cached, drawables[1], drawables[2], drawables[3]);
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(new TextLeftTargetCallback<Drawable>(view, url, needSave));
    }

    /** Puts the image at url as the radio button's left drawable. */
    public static void loadImageToRadioButtonLeft(Context context, RadioButton view, String url, int placeholder, boolean needSave) {
        Drawable cached = needSave ? DrawableIconUtils.getInstance().getDrawableIcon(url) : null;
        if (cached != null) {
            Drawable[] drawables = view.getCompoundDrawables();
            view.setCompoundDrawablesWithIntrinsicBounds(cached, drawables[1], drawables[2], drawables[3]);
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(new RadioButtonLeftTargetCallback<Drawable>(view, url, needSave));
    }

    private static String rcIconUrl(int rcType) {
        DeviceIcon icon = DeviceIconManage.getInstance().getDeviceIcon(RC_ICON_DEVICE_TYPE, rcType);
        return icon == null || icon.getDeviceUrl() == null ? "" : icon.getDeviceUrl();
    }

    /** Shows the icon of a remote-controlled appliance type. */
    public static void loadRcIcon(Context context, ImageView view, int rcType) {
        loadImage(context, view, rcIconUrl(rcType), R.drawable.icon_white_loading, true, false);
    }

    /** Loads every appliance icon into DrawableIconUtils ahead of the lists that show them. */
    public static void cacheAllRcDeviceIcon(Context context) {
        for (DeviceIcon icon : DeviceIconManage.getInstance().getDeviceIcons(RC_ICON_DEVICE_TYPE)) {
            if (DrawableIconUtils.getInstance().getDrawableIcon(icon.getDeviceUrl()) == null) {
                Glide.with(context).load(icon.getDeviceUrl()).into(new CacheTargetCallback<Drawable>(icon.getDeviceUrl()));
            }
        }
    }

    /** Drops the appliance icons from DrawableIconUtils. */
    public static void freeRcIcon() {
        for (DeviceIcon icon : DeviceIconManage.getInstance().getDeviceIcons(RC_ICON_DEVICE_TYPE)) {
            DrawableIconUtils.getInstance().removeDrawableIcon(icon.getDeviceUrl());
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // ---- text and numbers ----

    public static boolean isEmptyString(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** Fixed decimals, rounded half up: (1.234, 2) gives "1.23", (1234, 0) gives "1234". */
    public static String numFormat(double num, int decimals) {
        return UsefullUtill.numFormat(num, decimals);
    }

    public static boolean isEmial(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static String toUpperCaseFirstOne(String str) {
        if (isEmptyString(str) || Character.isUpperCase(str.charAt(0))) {
            return str;
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    /** A cloud error code as text for the user. */
    public static String showHttpCode(int code) {
        return BaseApplication.getMyApplication().obtainString(R.string.OTHER_ER) + " (" + code + ")";
    }

    private static Locale locale(Context context) {
        if (context == null) {
            context = BaseApplication.getMyApplication();
        }
        return context == null ? Locale.getDefault() : context.getResources().getConfiguration().locale;
    }

    public static boolean isZh(Context context) {
        return "zh".equals(locale(context).getLanguage());
    }

    public static boolean isKo(Context context) {
        return "ko".equals(locale(context).getLanguage());
    }

    public static boolean isFr(Context context) {
        return "fr".equals(locale(context).getLanguage());
    }

    /** The weekday name of a date written "yyyy-M-d"; "" when it isn't one. */
    public static String getWeek(Context context, String date) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.US);
            in.setLenient(false);
            return new SimpleDateFormat("EEEE", locale(context)).format(in.parse(date));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * The days of a repeat flag (bits 0x01..0x40 Monday..Sunday; 0x80, the enabled bit, is
     * ignored): every day, Monday to Friday, or the short day names.
     */
    public static String getWkString(Context context, int weekFlag) {
        int days = weekFlag & 0x7F;
        if (days == 0x7F) {
            return context.getString(R.string.everyday);
        }
        if (days == 0x1F) {
            return context.getString(R.string.monday_to_friday);
        }
        String[] names = new java.text.DateFormatSymbols(locale(context)).getShortWeekdays();
        int[] order = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        List<String> set = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if ((days & (1 << i)) != 0) {
                set.add(names[order[i]]);
            }
        }
        return String.join(" ", set);
    }

    /** Celsius to Fahrenheit in whole degrees. */
    public static int getTemp(int celsius, boolean round) {
        return Math.round(celsius * 1.8f + 32);
    }

    /** Celsius to Fahrenheit; round gives whole degrees. */
    public static float getTemp(float celsius, boolean round) {
        float f = celsius * 1.8f + 32;
        return round ? Math.round(f) : f;
    }

    /**
     * The palette place (0..9) of a colour temperature between the light's two ends g and b; the
     * inverse of getColorTemp.
     */
    public static int getColorRgb(int colorTemp, int g, int b) {
        if (g == b) {
            return 0;
        }
        int index = Math.round((colorTemp - g) * 9f / (b - g));
        return Math.max(0, Math.min(9, index));
    }

    /** The colour temperature of palette place index (0..9), evenly between the ends g and b. */
    public static int getColorTemp(int index, int g, int b) {
        return g + Math.round((b - g) * index / 9f);
    }

    /** Kilometres walked: 0.7 m a step. */
    public static float stepToDistance(int steps) {
        return steps * 0.7f / 1000;
    }

    /** Kilocalories used: 0.04 kcal a step. */
    public static float stepToEnergy(int steps) {
        return steps * 0.04f;
    }

    // ---- system ----

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** This phone's first non-loopback IPv4 address; "" when it has none. */
    public static String getIPAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
        return "";
    }
}
