/*
 * Holds lock settings that Gson reads from or writes to JSON, with the OF and PWS keys mapped by
 * annotation.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockSet {
    // Field name is the JSON key
    @Expose
    private int RE = Integer.MAX_VALUE;
    @SerializedName("OF")
    @Expose
    private int onoff = Integer.MAX_VALUE;

    @Expose
    @SerializedName("PWS")
    private String password;

    /**
     * The no-arg constructor lets Gson run the field initializers, so a key missing from the JSON
     * leaves its int at Integer.MAX_VALUE rather than 0.
     */
    public LockSet() {
    }

    public int getOnoff() {
        return onoff;
    }

    public String getPassword() {
        return password;
    }

    public int getRE() {
        return RE;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRE(int value) {
        this.RE = value;
    }
}
