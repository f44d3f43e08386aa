/*
 * A plain holder for the language, beep sound level and Handonoff settings, with the same fields
 * as GasData.PLBean.mData but no Gson annotations.
 */
package com.calrezo.gas.modle;

public class GasBasicDataModle {
    private String language;
    private int beepsoundlevel;
    private int Handonoff;

    public int getBeepsoundlevel() {
        return beepsoundlevel;
    }

    public void setBeepsoundlevel(int beepsoundlevel) {
        this.beepsoundlevel = beepsoundlevel;
    }

    public int getHandonoff() {
        return Handonoff;
    }

    /**
     * Assigns without "this" because the field's capital H sets it apart from the parameter.
     */
    public void setHandonoff(int handonoff) {
        Handonoff = handonoff;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
