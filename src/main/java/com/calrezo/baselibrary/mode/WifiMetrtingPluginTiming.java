/*
 * Holds two ints and two Integer lists through plain getters and setters.
 */
package com.calrezo.baselibrary.mode;

import java.util.List;

public class WifiMetrtingPluginTiming {

    private int TD;
    /**
     * Setters store the caller's list reference and getters return it, so later edits to that list
     * show here; both lists are null until set.
     */
    private List<Integer> TEr;
    private List<Integer> TSr;
    private int WFr;

    public int getTD() {
        return TD;
    }

    public List<Integer> getTEr() {
        return TEr;
    }

    public List<Integer> getTSr() {
        return TSr;
    }

    public int getWFr() {
        return WFr;
    }

    public void setTD(int TD) {
        this.TD = TD;
    }

    public void setTEr(List<Integer> TEr) {
        this.TEr = TEr;
    }

    public void setTSr(List<Integer> TSr) {
        this.TSr = TSr;
    }

    public void setWFr(int WFr) {
        this.WFr = WFr;
    }

}
