package com.calrezo.zigbee.controller.modle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An appliance kept on a ZigBee IR remote: its group id (GID), name (GNA), remote type (TY) and
 * the virtual buttons learned for it (VDL). The field names are the gateway's JSON keys. Two
 * groups are the same when their GID is.
 */
public class Group {
    private int GID;
    private String GNA;
    private int TY;
    private ArrayList<VirtualButton> VDL;

    public Group(int GID, String GNA, int TY) {
        this.GID = GID;
        this.GNA = GNA;
        this.TY = TY;
    }

    public int getGID() {
        return GID;
    }

    public String getGNA() {
        return GNA;
    }

    public int getTY() {
        return TY;
    }

    public ArrayList<VirtualButton> getVDL() {
        return VDL;
    }

    public void setVDL(ArrayList<VirtualButton> VDL) {
        this.VDL = VDL;
    }

    /** {GID, GNA, TY}, as the gateway lists a group. */
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject().put("GID", GID).put("GNA", GNA).put("TY", TY);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Group && ((Group) o).GID == GID;
    }

    @Override
    public int hashCode() {
        return GID;
    }
}
