/*
 * Plain mutable holder for a data string and a time string; setters store values unchecked and
 * getters return them unchanged.
 */
package com.calrezo.air.modle;

public class AirChart7Day {
    private String data;
    private String Time;

    public String getData() {
        return data;
    }

    public String getTime() {
        return Time;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTime(String time) {
        Time = time;
    }
}
