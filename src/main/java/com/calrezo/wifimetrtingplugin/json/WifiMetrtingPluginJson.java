package com.calrezo.wifimetrtingplugin.json;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The commands of the Wi-Fi metering plug, in the envelope of CalrezoCom (SN, CID 30021 reads the
 * OIDs under PL.OID, 30011 writes PL). The OIDs, as WifiMetrtingPluginActivity and
 * WifiMetrtingPluginTimerListActivity read the answers:
 * <ul>
 * <li>2.1.1.255.1.1 {RO, PW, ET} the relay (1 on), its power in hundredths of a watt and the energy
 * counted; a write of {RO} switches the relay</li>
 * <li>2.1.1.5 the timers, a list of {TD, TSr, TEr, WFr}: TSr and TEr are [month, day, hour,
 * minute] of start and end, WFr the week days (bit 0 Monday ...), plus 128 while enabled</li>
 * <li>2.1.1.5.0 [timer] adds a timer (the plug gives it its TD); 2.1.1.5.TD {TSr, TEr, WFr}
 * changes one; 2.1.1.5.TD.254 deletes one</li>
 * </ul>
 * On a JSON error a builder gives null.
 */
public class WifiMetrtingPluginJson {

    public static final String STATE_OID = "2.1.1.255.1.1";
    public static final String TIMING_OID = "2.1.1.5";
    public static final String RO = "RO";
    public static final String PW = "PW";
    public static final String TD = "TD";
    public static final String TSr = "TSr";
    public static final String TEr = "TEr";
    public static final String WFr = "WFr";
    private static final int DELETE = 254;

    private static String command(int sn, int cid, JSONObject pl) {
        try {
            JSONObject object = new JSONObject();
            object.put("SN", sn);
            object.put("CID", cid);
            object.put("PL", pl);
            return object.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }

    private static String write(int sn, String oid, Object value) {
        try {
            return command(sn, CalrezoCom.CID_WRITE, new JSONObject().put(oid, value));
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }

    private static String read(String oid) {
        try {
            return command(SmartPlug.mgetSN(), CalrezoCom.CID_READ, new JSONObject().put("OID", new JSONArray().put(oid)));
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }

    private static JSONObject timing(int[] start, int[] end, int weekFlag) throws JSONException {
        JSONArray tsr = new JSONArray();
        JSONArray ter = new JSONArray();
        for (int i = 0; i < 4; i++) {
            tsr.put(start[i]);
            ter.put(end[i]);
        }
        return new JSONObject().put(TSr, tsr).put(TEr, ter).put(WFr, weekFlag);
    }

    /** Switches the relay on or off. */
    public static String jsonOnOffControl(boolean on) {
        try {
            return write(SmartPlug.mgetSN(), STATE_OID, new JSONObject().put(RO, on ? 1 : 0));
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }

    /** Reads the relay, the power and the energy. */
    public static String jsonCmdGetState() {
        return read(STATE_OID);
    }

    /** Reads the list of timers. */
    public static String jsonCmdGetTiming() {
        return read(TIMING_OID);
    }

    /** Adds a timer from start to end ([month, day, hour, minute]) on the week days of weekFlag. */
    public static String jsonCmdSetTiming(int sn, int[] start, int[] end, int weekFlag) {
        try {
            return write(sn, TIMING_OID + ".0", new JSONArray().put(timing(start, end, weekFlag)));
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }

    /** Changes the times and week days of timer td. */
    public static String jsonCmdModifyTiming(int sn, int td, int[] start, int[] end, int weekFlag) {
        try {
            return write(sn, TIMING_OID + "." + td, timing(start, end, weekFlag));
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }

    /** Gives timer td the week flag weekFlag (plus 128 enables it, without disables it). */
    public static String jsonCmdTimingEnable(int td, int weekFlag) {
        try {
            return write(SmartPlug.mgetSN(), TIMING_OID + "." + td, new JSONObject().put(WFr, weekFlag));
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            return null;
        }
    }

    /** Deletes timer td. */
    public static String jsonCmdTimingDelete(int td) {
        return write(SmartPlug.mgetSN(), TIMING_OID + "." + td + "." + DELETE, new JSONObject());
    }
}
