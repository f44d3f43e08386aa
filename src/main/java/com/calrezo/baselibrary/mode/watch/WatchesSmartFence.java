package com.calrezo.baselibrary.mode.watch;

/**
 * A safe area of a watch: a circle around a place (address, latitude and longitude as text) with
 * its radius and the radius unit.
 */
public class WatchesSmartFence {

    private String address;
    private String lat;
    private String lon;
    private String radius;
    private String unitLevel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getUnitLevel() {
        return unitLevel;
    }

    public void setUnitLevel(String unitLevel) {
        this.unitLevel = unitLevel;
    }
}
