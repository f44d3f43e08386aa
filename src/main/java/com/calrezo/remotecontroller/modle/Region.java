package com.calrezo.remotecontroller.modle;

/** A region of the IR code server (GLOBAL, US, ...). */
public class Region {
    private String region;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
