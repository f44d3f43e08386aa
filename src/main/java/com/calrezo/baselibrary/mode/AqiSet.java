package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The settings sent to an air quality detector (CalrezoCom.getAqiSeting): its language (LG), the
 * temperature unit (TUI) and the timed mode (DE). A value left unset is not sent.
 */
public class AqiSet {

    @Expose
    @SerializedName("LG")
    private String LG;
    @Expose
    @SerializedName("TUI")
    private int TUI = Integer.MAX_VALUE;
    @Expose
    @SerializedName("DE")
    private int DE = Integer.MAX_VALUE;

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setTUI(int TUI) {
        this.TUI = TUI;
    }

    public void setDE(int DE) {
        this.DE = DE;
    }
}
