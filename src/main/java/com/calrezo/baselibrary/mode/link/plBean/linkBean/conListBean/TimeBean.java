/*
 * Holds one time point that LitePal persists and Gson maps as WF and a four-entry TS list. setTS
 * fills sentinel parts with defaults and writes both TS and the cached fields. The getters reread
 * the caches from TS when it has four entries, and month and day also need WF to be 0 or 128.
 */
package com.calrezo.baselibrary.mode.link.plBean.linkBean.conListBean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TimeBean extends DataSupport {

    /**
     * WF : 0
     * TS : [255,255,0,0]
     */

    @Expose
    private int WF;
    @Expose
    private List<Integer> TS;

    private long conListBeanId;
    /**
     * Integer.MAX_VALUE marks a part as not set.
     */
    private int month = Integer.MAX_VALUE;
    private int day = Integer.MAX_VALUE;
    private int hour = Integer.MAX_VALUE;
    private int min = Integer.MAX_VALUE;


    /**
     * Gson calls this before filling fields, so JSON lacking WF leaves the sentinel here and month
     * and day then come only from the caches.
     */
    public TimeBean() {
        WF = Integer.MAX_VALUE;
    }


    public int getWF() {
        return WF;
    }

    public void setWF(int WF) {
        this.WF = WF;
    }

    public long getId() {
        return getBaseObjId();
    }


    public long getConListBeanId() {
        return conListBeanId;
    }

    public void setConListBeanId(long conListBeanId) {
        this.conListBeanId = conListBeanId;
    }

    public List<Integer> getTS() {
        return TS;
    }

    public void setTS(int month, int day, int hours, int minutes) {
        // All four parts at the sentinel means no change; otherwise month and day default to 0xFF
        // and hour and minute to 0, so setTS(3, Integer.MAX_VALUE, 9, Integer.MAX_VALUE) gives TS
        // = [3, 255, 9, 0].
        if (month == Integer.MAX_VALUE && day == Integer.MAX_VALUE && hours == Integer.MAX_VALUE && minutes == Integer.MAX_VALUE) {
            return;
        }
        if (month == Integer.MAX_VALUE) {
            month = 0xFF;
        }

        if (day == Integer.MAX_VALUE) {
            day = 0xFF;
        }

        if (hours == Integer.MAX_VALUE) {
            hours = 0;
        }

        if (minutes == Integer.MAX_VALUE) {
            minutes = 0;
        }

        if (TS == null) {
            TS = new ArrayList<Integer>();
        }
        TS.clear();

        this.month = month;
        this.day = day;
        this.hour = hours;
        this.min = minutes;

        TS.add(month);
        TS.add(day);
        TS.add(hours);
        TS.add(minutes);
    }


    public int getMonth() {
        // When WF is not 0 or 128, the value from setTS or setMonth is returned even if TS
        // differs.
        if (getWF() != Integer.MAX_VALUE && (getWF() == 0 || getWF() == 128)) {
            if (getTS() != null && getTS().size() == 4) {
                month = (getTS().get(0));
            }
        }
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        if (getWF() != Integer.MAX_VALUE && (getWF() == 0 || getWF() == 128)) {
            if (getTS() != null && getTS().size() == 4) {
                day = (getTS().get(1));
            }
        }
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Reads TS[2] whenever TS has four entries, regardless of WF.
     */
    public int getHour() {
        if (getTS() != null && getTS().size() == 4) {
            hour = (getTS().get(2));
        }
        return hour;

    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        if (getTS() != null && getTS().size() == 4) {
            min = (getTS().get(3));
        }
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }


}
