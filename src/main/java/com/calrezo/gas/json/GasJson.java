/*
 * Builds the JSON request strings sent to a gas device. Each static method creates a new envelope
 * with SN from SmartPlug, a CID command number, SID from the user's nickname and TEID from the
 * user id as text, then adds a PL object. The three read builders use CID 30021 and put an "OID"
 * array of keys in PL. The write builders use CID 30011 and put one key from GAS_OID mapped to the
 * new value. On JSONException each builder logs the error and returns null, so callers must handle
 * a null string.
 */
package com.calrezo.gas.json;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Json.SmartPlug;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设备所有oid对应的message
 */
public class GasJson {

    /**
     * 获取实时数据
     *
     * @return
     */
    public static String GetDeviceGasDate() {
        // A fresh object on every call, so the builders share no state and can be called in any
        // order.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            // 30021 marks a read request; every setter below sends 30011 with the same envelope
            // fields.
            jsonObject.put("CID", 30021);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            // Appending "" turns the numeric id into a string, which matches the String TEID field
            // in Currency.
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();
            JSONArray oids = new JSONArray();

            // Asking for both keys in one request lets a single reply fill both
            // GasData.PLBean.Data and mdata, whose serialized names are these two OIDs.
            oids.put(GAS_OID.MESSAGE_DATA);
            oids.put(GAS_OID.MESSAGE_BASIC);
            PLs.put("OID", oids);
            // The result has the shape
            // {"SN":…,"CID":30021,"SID":…,"TEID":"…","PL":{"OID":["2.1.1.255.4.5","2.1.1.255.4.1"]}};
            // key order in the string may differ.
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        // Reached only after a put throws, so the caller gets null rather than a partial request.
        return null;
    }

    /**
     * 获取基础数据
     *
     * @return
     */
    public static String GetDeviceMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            jsonObject.put("CID", 30021);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();
            JSONArray oids = new JSONArray();

            // Only the device basic key is requested here, giving a one-element OID array.
            oids.put(GAS_OID.MESSAGE_DEVICE_BASIC);
            PLs.put("OID", oids);
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        return null;
    }

    /**
     * 获取指定oid的数据
     *
     * @return
     */
    public static String GetGasMessage(String oid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            jsonObject.put("CID", 30021);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();
            JSONArray oids = new JSONArray();
            // The caller's oid goes into the array as given, so any key, including those in
            // GAS_OID, can be queried alone.
            oids.put(oid);
            PLs.put("OID", oids);
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        return null;
    }

    /**
     * Dotted OID keys shared by both request styles: read requests list them inside the OID array,
     * and write requests use them as field names in PL.
     */
    public static class GAS_OID {
        public static final String MESSAGE_DEVICE_BASIC = "2.1.1.1";

        /**
         * 实时数据
         **/
        public static final String MESSAGE_DATA = "2.1.1.255.4.5";

        /**
         * 基础数据
         **/
        public static final String MESSAGE_BASIC = "2.1.1.255.4.1";

        //设备名字
        public static final String MESSAGE_DEVICENAME = "2.1.1.254";

        /**
         * 一键手动操作
         **/
        public static final String MESSAGE_HAND_OID = "2.1.1.255.4.4";
        /**
         * 设备语音
         **/
        public static final String MESSAGE_LANGUAGE = "2.1.1.255.4.3";
        /**
         * 声音等级
         **/
        public static final String MESSAGE_BEEPSOUND = "2.1.1.255.4.2";

        /**
         * 报警设置
         **/
        public static final String MESSAGE_TEMPARLRM = "2.1.1.255.4.31";

        /**
         * 自检操作
         **/
        public static final String MESSAGE_CHECK = "2.1.1.255.4.6";

        /**
         * 消音操作
         **/

        public static final String MUTE = "2.1.1.255.4.7";

    }

    /**
     * 恢复自检
     * 命令字：30011
     *
     * @return
     */
    public static String SetGasCheck(int HandOid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            jsonObject.put("CID", 30011);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();

            // The integer argument is written as a number under the self-check key, e.g.
            // SetGasCheck(1) gives PL {"2.1.1.255.4.6":1}.
            PLs.put(GAS_OID.MESSAGE_CHECK, HandOid);
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        return null;
    }

    /**
     * 消音
     * 命令字：30011
     *
     * @return
     */
    public static String setMute() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            jsonObject.put("CID", 30011);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();

            // The mute command takes no argument and always sends the value 1.
            PLs.put(GAS_OID.MUTE, 1);
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        return null;
    }

    /**
     * 设置一键手动操作
     * 命令字：30011
     *
     * @return
     */
    public static String SetGasManipulator(int HandOid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            jsonObject.put("CID", 30011);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();

            // The integer argument is sent under the one-key manual operation key, with the same
            // PL shape as SetGasCheck.
            PLs.put(GAS_OID.MESSAGE_HAND_OID, HandOid);
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        return null;
    }

    /**
     * 设置设备语言
     * 命令字：30011
     *
     * @return
     */
    public static String SetGasLanguage(String Language) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            jsonObject.put("CID", 30011);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();

            // The language string is sent as given; the parsed settings reply also holds language
            // as a String.
            PLs.put(GAS_OID.MESSAGE_LANGUAGE, Language);
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        return null;
    }

    /**
     * 设置设备名字
     * 命令字：30011
     *
     * @return
     */
    public static String SetGasName(String GasName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            jsonObject.put("CID", 30011);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();

            // The name goes under MESSAGE_DEVICENAME, the one GAS_OID key outside the 2.1.1.255.4
            // branch apart from the device basic key.
            PLs.put(GAS_OID.MESSAGE_DEVICENAME, GasName);
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        return null;
    }

    /**
     * 设置温度报警
     * 命令字：30011
     *
     * @return
     */
    public static String SetGasTempAlarm(int t_ckup, int t_ckvalid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SN", SmartPlug.mgetSN());
            jsonObject.put("CID", 30011);
            jsonObject.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
            jsonObject.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");

            JSONObject PLs = new JSONObject();
            // The alarm settings are sent as a nested object, not as a plain value under the key.
            JSONObject gas_up_palm = new JSONObject();
            gas_up_palm.put("t_ckup", t_ckup);
            // The t_ckvalid argument is stored under the key "t_ckvalid_up". For example,
            // SetGasTempAlarm(50, 1) gives PL {"2.1.1.255.4.31":{"t_ckup":50,"t_ckvalid_up":1}}.
            gas_up_palm.put("t_ckvalid_up", t_ckvalid);
            PLs.put(GAS_OID.MESSAGE_TEMPARLRM, gas_up_palm);
            jsonObject.put("PL", PLs);

            return jsonObject.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
        return null;
    }

}
