/*
 * Mutable holder of three strings named current, newest and description, each null until its
 * setter runs; nothing here compares current with newest, so callers do that.
 */
package com.calrezo.baselibrary.mode;

public class UpDataDevice {

    private String current;
    private String description;
    private String newest;

    public String getCurrent() {
        return current;
    }

    public String getDescription() {
        return description;
    }

    public String getNewest() {
        return newest;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNewest(String newest) {
        this.newest = newest;
    }
}
