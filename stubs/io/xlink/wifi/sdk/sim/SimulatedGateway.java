// Part of the stand-in for the XLink Wi-Fi SDK (not served): a simulated ZigBee gateway with its
// sub-devices. Each sub-device is {ZM, ZN, ZT, ZX, RD, SS: state, SE: settings}; the gateway
// answers "2.1.1.0" with {"DEV": [sub-devices]}, a sub-device's OID 2.1.1.0.y1.y2.index[.attr]
// with that sub-device (a write there changes its state), renames on 2.1.1.0.254.index, deletes
// on 2.1.1.0.255.index, and when joining is turned on (2.1.1.255.0.7) reports the sub-device
// that joins under the same OID.
package io.xlink.wifi.sdk.sim;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimulatedGateway extends SimulatedDevice {
    static final String SUB = "2.1.1.0";
    static final String RENAME = "2.1.1.0.254.";
    static final String DELETE = "2.1.1.0.255.";
    static final String ADD_SUB = "2.1.1.255.0.7";

    private final JSONArray subs = new JSONArray();
    private int joinType = 2;

    SimulatedGateway(String mac, String productId, int deviceId, int type) {
        super(mac, productId, deviceId, type);
        // a plug, a one-way and a two-way switch, a colour light, a colour-temperature light and
        // a door sensor
        for (int t : new int[]{67, 2, 3, 1, 11, 17}) {
            addSub(t, "Device " + (subs.length() + 1));
        }
    }

    /** Adds a sub-device of type t and returns it. */
    public synchronized JSONObject addSub(int t, String name) {
        try {
            int index = 1;
            for (int i = 0; i < subs.length(); i++) {
                index = Math.max(index, subs.getJSONObject(i).getInt("ZX") + 1);
            }
            JSONObject ss = new JSONObject().put("OL", 1);
            for (String k : defaultState(t)) {
                ss.put(k, 0);
            }
            JSONObject sub = new JSONObject().put("ZM", String.format("%s%04X", mac.length() >= 12 ? mac.substring(0, 12) : mac, index))
                    .put("ZN", name).put("ZT", t).put("ZX", index).put("RD", "")
                    .put("SS", ss).put("SE", new JSONObject());
            subs.put(sub);
            return (JSONObject) copy(sub);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sub-device with this index, as kept (a copy), or null. */
    public synchronized JSONObject sub(int index) {
        JSONObject s = find(index);
        return s == null ? null : (JSONObject) copy(s);
    }

    private static String[] defaultState(int t) {
        switch (t) {
            case 67:
                return new String[]{"RO", "UO"};
            case 68:
            case 71:
                return new String[]{"RO", "PW", "ET"};
            case 2:
                return new String[]{"OF1"};
            case 3:
                return new String[]{"OF1", "OF2"};
            case 4:
                return new String[]{"OF1", "OF2", "OF3"};
            case 1:
            case 11:
            case 12:
            case 32:
                return new String[]{"OF", "LE", "CR", "CG", "CB"};
            default:
                return new String[0];
        }
    }

    @Override
    protected Object read(String oid) throws JSONException {
        if (SUB.equals(oid)) {
            return new JSONObject().put("DEV", copy(subs));
        }
        JSONObject sub = subFor(oid);
        if (sub != null) {
            String attr = attr(oid);
            return attr == null || "32".equals(attr) ? copy(sub) : (sub.has(attr) ? copy(sub.get(attr)) : new JSONObject());
        }
        return super.read(oid);
    }

    @Override
    protected Object write(String oid, Object value, List<String> reports) throws JSONException {
        if (oid.startsWith(RENAME) && find(number(oid.substring(RENAME.length()))) != null) {
            JSONObject sub = find(number(oid.substring(RENAME.length())));
            if (value instanceof JSONObject && ((JSONObject) value).has("name")) {
                sub.put("ZN", ((JSONObject) value).getString("name"));
            }
            return copy(value);
        }
        if (oid.startsWith(DELETE)) {
            int index = number(oid.substring(DELETE.length()));
            for (int i = 0; i < subs.length(); i++) {
                if (subs.getJSONObject(i).getInt("ZX") == index) {
                    subs.remove(i);
                    break;
                }
            }
            return copy(value);
        }
        if (ADD_SUB.equals(oid)) {
            // joining on (1, or an object with the install code): the next device waiting joins
            if (!Integer.valueOf(0).equals(value)) {
                reports.add(joined(addSub(joinType, "Device " + (subs.length() + 1))));
            }
            return copy(value);
        }
        JSONObject sub = subFor(oid);
        if (sub == null) {
            return super.write(oid, value, reports);
        }
        String attr = attr(oid);
        if (attr != null && !"32".equals(attr)) {
            sub.put(attr, merge(sub.opt(attr), value));
            return copy(sub.get(attr));
        }
        if (value instanceof JSONObject) {
            JSONObject v = (JSONObject) value;
            if (v.has("SS") || v.has("SE") || v.has("ZN") || v.has("RD")) {
                for (Iterator<String> it = v.keys(); it.hasNext(); ) {
                    String k = it.next();
                    sub.put(k, merge(sub.opt(k), v.get(k)));
                }
            } else {
                sub.put("SS", merge(sub.get("SS"), v));
            }
        }
        return copy(sub);
    }

    /** The type of the sub-device that joins when joining is turned on next. */
    public synchronized void setJoinType(int t) {
        joinType = t;
    }

    /** The report of a sub-device that joined: {"PL": {"2.1.1.255.0.7": {ZM, ZN, ZT, ZX, RD, SS}}}. */
    private static String joined(JSONObject sub) throws JSONException {
        return new JSONObject().put("CID", 30012).put("RC", 1).put("PL", new JSONObject().put(ADD_SUB, sub)).toString();
    }

    /** The sub-device a sub-device OID (2.1.1.0.y1.y2.index[.attr]) names, or null. */
    private JSONObject subFor(String oid) {
        String[] p = oid.split("\\.");
        if (p.length < 7 || !oid.startsWith(SUB + ".") || p[4].equals("252") || p[4].equals("253")) {
            return null;
        }
        return find(number(p[6]));
    }

    private static String attr(String oid) {
        String[] p = oid.split("\\.");
        return p.length > 7 ? p[7] : null;
    }

    private JSONObject find(int index) {
        for (int i = 0; i < subs.length(); i++) {
            JSONObject s = subs.optJSONObject(i);
            if (s != null && s.optInt("ZX") == index) {
                return s;
            }
        }
        return null;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
