package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The settings sent to a metering plug (CalrezoCom.getEPlugSeting): relay on/off (RO). Left unset,
 * it is not sent.
 */
public class EPlugSet {

    @Expose
    @SerializedName("RO")
    private int relayonoff = Integer.MAX_VALUE;

    public void setRelayonoff(int relayonoff) {
        this.relayonoff = relayonoff;
    }
}
