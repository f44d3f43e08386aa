// Part of the stand-in for the XLink Wi-Fi SDK (not served): the simulated Wi-Fi metering plug
// (type 1042), air detector (1043) and gas detector (1044). Each starts with the readings such a
// device reports and answers the writes of its own OIDs as the device acts on them.
package io.xlink.wifi.sdk.sim;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plug: 2.1.1.255.1.1 {RO, PW, ET} (switched on it draws 23.5 W, PW in hundredths of a watt);
 * timers under 2.1.1.5 (2.1.1.5.0 adds one and answers it with its TD, 2.1.1.5.TD changes it,
 * 2.1.1.5.TD.254 deletes it). Air: readings under 2.1.1.255.5.8, settings under 2.1.1.255.5.1.
 * Gas: readings 2.1.1.255.4.5 {GAS, Temp, GASAlarm}, basics 2.1.1.255.4.1 {language,
 * beepsoundlevel, Handonoff}; a write of the valve (2.1.1.255.4.4) moves it and reports the new
 * basics, one of the voice (2.1.1.255.4.3, "CN" or "US") changes it; a self-check (2.1.1.255.4.6)
 * reports its result, 0 (normal).
 */
public class SimulatedWifiSensor extends SimulatedDevice {
    static final String PLUG_STATE = "2.1.1.255.1.1";
    static final String TIMERS = "2.1.1.5";
    static final String AIR_READINGS = "2.1.1.255.5.8";
    static final String GAS_READINGS = "2.1.1.255.4.5";
    static final String GAS_BASICS = "2.1.1.255.4.1";
    static final String GAS_VALVE = "2.1.1.255.4.4";
    static final String GAS_CHECK = "2.1.1.255.4.6";
    static final String GAS_LANGUAGE = "2.1.1.255.4.3";
    private static final int PLUG_POWER = 2350;

    SimulatedWifiSensor(String mac, String productId, int deviceId, int type) {
        super(mac, productId, deviceId, type);
        try {
            if (type == 1043) {
                store.put(AIR_READINGS, new JSONObject().put("TVOC", 120).put("PM25", 35).put("PM10", 50).put("AQI", 60)
                        .put("CHCO", 10).put("temp", "25.5").put("humidity", "45").put("batteryPercent", "90").put("batteryAlm", 0));
                store.put("2.1.1.255.5.1", new JSONObject().put("istmpec", 1));
            } else if (type == 1044) {
                store.put(GAS_READINGS, new JSONObject().put("GAS", 0).put("Temp", 25).put("GASAlarm", 0));
                store.put(GAS_BASICS, new JSONObject().put("language", "CN").put("beepsoundlevel", 1).put("Handonoff", 1));
            } else {
                store.put(PLUG_STATE, new JSONObject().put("RO", 0).put("PW", 0).put("ET", 0));
                store.put(TIMERS, new JSONArray());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Object write(String oid, Object value, List<String> reports) throws JSONException {
        if (PLUG_STATE.equals(oid) && value instanceof JSONObject) {
            JSONObject state = store.getJSONObject(PLUG_STATE);
            int on = ((JSONObject) value).optInt("RO", state.optInt("RO"));
            state.put("RO", on).put("PW", on == 1 ? PLUG_POWER : 0);
            return copy(state);
        }
        if (oid.startsWith(TIMERS + ".")) {
            return writeTimer(oid.substring(TIMERS.length() + 1).split("\\."), value);
        }
        if (GAS_VALVE.equals(oid)) {
            store.getJSONObject(GAS_BASICS).put("Handonoff", value);
            reports.add(report(GAS_BASICS, store.get(GAS_BASICS)));
            return copy(value);
        }
        if (GAS_LANGUAGE.equals(oid)) {
            store.getJSONObject(GAS_BASICS).put("language", value);
            return copy(value);
        }
        if (GAS_CHECK.equals(oid)) {
            reports.add(report(GAS_CHECK, 0));
            return copy(value);
        }
        return super.write(oid, value, reports);
    }

    /** p: [TD] or [TD, "254"] after "2.1.1.5."; TD 0 adds the timers given. */
    private Object writeTimer(String[] p, Object value) throws JSONException {
        JSONArray timers = store.getJSONArray(TIMERS);
        int td = Integer.parseInt(p[0]);
        if (td == 0) {
            JSONArray added = new JSONArray();
            JSONArray given = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            for (int i = 0; i < given.length(); i++) {
                int next = 1;
                for (int k = 0; k < timers.length(); k++) {
                    next = Math.max(next, timers.getJSONObject(k).getInt("TD") + 1);
                }
                JSONObject timer = ((JSONObject) copy(given.getJSONObject(i))).put("TD", next);
                timers.put(timer);
                added.put(copy(timer));
            }
            return added;
        }
        for (int k = 0; k < timers.length(); k++) {
            JSONObject timer = timers.getJSONObject(k);
            if (timer.getInt("TD") == td) {
                if (p.length > 1 && "254".equals(p[1])) {
                    timers.remove(k);
                    return copy(value);
                }
                timers.put(k, merge(timer, value));
                return copy(timers.get(k));
            }
        }
        return copy(value);
    }

    private static String report(String oid, Object value) throws JSONException {
        return new JSONObject().put("CID", 30012).put("RC", 1).put("PL", new JSONObject().put(oid, copy(value))).toString();
    }
}
