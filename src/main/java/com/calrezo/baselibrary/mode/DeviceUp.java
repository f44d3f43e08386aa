/*
 * Holds a description string and two ints, current and newest, with plain getters and setters and
 * no Gson annotations.
 */
package com.calrezo.baselibrary.mode;

public class DeviceUp {

    private String description;
    /**
     * Unlike the other beans here, these ints default to 0, not Integer.MAX_VALUE, so 0 cannot be
     * told from unset.
     */
    private int current;
    private int newest;

    public String getDescription() {
        return description;
    }

    public int getCurrent() {
        return current;
    }

    public int getNewest() {
        return newest;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }


}
