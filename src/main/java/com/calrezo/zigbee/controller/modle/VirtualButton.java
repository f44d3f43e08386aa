package com.calrezo.zigbee.controller.modle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A button learned on a ZigBee IR remote: its id (VDID) and name (VDNA), the gateway's JSON keys.
 * Two buttons are the same when their VDID is.
 */
public class VirtualButton {
    private int VDID;
    private String VDNA;

    public VirtualButton(int VDID, String VDNA) {
        this.VDID = VDID;
        this.VDNA = VDNA;
    }

    public int getVDID() {
        return VDID;
    }

    public String getVDNA() {
        return VDNA;
    }

    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject().put("VDID", VDID).put("VDNA", VDNA);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VirtualButton && ((VirtualButton) o).VDID == VDID;
    }

    @Override
    public int hashCode() {
        return VDID;
    }
}
