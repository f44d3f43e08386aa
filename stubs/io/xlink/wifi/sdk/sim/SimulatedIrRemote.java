// Part of the stand-in for the XLink Wi-Fi SDK (not served): a simulated Wi-Fi IR remote
// controller (type 100). Besides keeping what it is sent, it answers as the controller does: a
// learn request (2.1.1.255.3.1, {OD}) with the code it learned for that remote ({OD, SC 1, code,
// zip 2}), and a timer (2.1.1.255.3.30) or temperature alarm (2.1.1.255.3.31) setting with {SC 1};
// a remote's timer is then read under 2.1.1.255.3.30.<OD>. The IR codes it sends (2.1.1.255.3.2)
// are kept like any value, the last one under that OID.
package io.xlink.wifi.sdk.sim;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulatedIrRemote extends SimulatedDevice {
    static final String LEARN = "2.1.1.255.3.1";
    static final String TIMER = "2.1.1.255.3.30";
    static final String TEMP_ALARM = "2.1.1.255.3.31";

    private int learned;

    SimulatedIrRemote(String mac, String productId, int deviceId, int type) {
        super(mac, productId, deviceId, type);
        try {
            store.put(TEMP_ALARM, new JSONObject().put("t_ckup", 35).put("t_cklow", 5)
                    .put("t_ckvalid_up", 0).put("t_ckvalid_low", 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Object write(String oid, Object value, List<String> reports) throws JSONException {
        JSONObject v = value instanceof JSONObject ? (JSONObject) value : new JSONObject();
        if (LEARN.equals(oid)) {
            learned++;
            String code = String.format("%08X%08X", v.optString("OD").hashCode(), learned);
            return new JSONObject().put("OD", v.optString("OD")).put("SC", 1).put("code", code).put("zip", 2);
        }
        if (TIMER.equals(oid)) {
            store.put(TIMER + "." + v.optString("OD"), copy(v));
            return new JSONObject().put("SC", 1);
        }
        if (TEMP_ALARM.equals(oid)) {
            super.write(oid, value, reports);
            return new JSONObject().put("SC", 1);
        }
        return super.write(oid, value, reports);
    }
}
