/*
 * Holds one start/end time pair that LitePal persists and Gson maps through the three @Expose
 * fields. setTS and setTE fill any part left at the Integer.MAX_VALUE sentinel with a default,
 * then write both the JSON list and the cached int fields. The part getters reread those caches
 * from the lists when both lists are complete, so list contents win over values put in with the
 * plain setters.
 */
package com.calrezo.baselibrary.mode.link.plBean.linkBean.checkListBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TimeBeanX extends DataSupport {


    /**
     * TS : [0, 11, 10, 40]
     * TE : [0, 11, 10, 40]
     * WF : 0
     */


    @Expose
    private List<Integer> TS;
    /**
     * Holds month, day, hour and minute in that order once setTE has run; it is null until then
     * unless Gson fills it.
     */
    @Expose
    private List<Integer> TE;
    /**
     * Mapped to the JSON key WF; the month and day getters read the lists only when this is 0 or
     * 128.
     */
    @Expose
    @SerializedName("WF")
    private int wkflag;

    private long checkListBeanId;
    /**
     * Cached start and end parts; Integer.MAX_VALUE means not set until a setter or a list-reading
     * getter stores a value.
     */
    private int s_month = Integer.MAX_VALUE;
    private int s_day = Integer.MAX_VALUE;
    private int s_hour = Integer.MAX_VALUE;
    private int s_min = Integer.MAX_VALUE;
    private int e_month = Integer.MAX_VALUE;
    private int e_day = Integer.MAX_VALUE;
    private int e_hour = Integer.MAX_VALUE;
    private int e_min = Integer.MAX_VALUE;


    /**
     * Gson calls this no-argument constructor before filling fields, so JSON without WF leaves
     * wkflag at the sentinel, which fails the 0-or-128 test.
     */
    public TimeBeanX() {
        wkflag = Integer.MAX_VALUE;
    }

    /**
     * Returns the row id LitePal keeps through getBaseObjId.
     */
    public long getId() {
        return getBaseObjId();
    }


    public long getCheckListBeanId() {
        return checkListBeanId;
    }

    public void setCheckListBeanId(long checkListBeanId) {
        this.checkListBeanId = checkListBeanId;
    }

    public List<Integer> getTS() {
        return TS;
    }

    public List<Integer> getTE() {
        return TE;
    }

    public int getWkflag() {
        return wkflag;
    }

    public void setTS(int month, int day, int hours, int minutes) {
        // All four parts at the sentinel leaves TS and the start caches unchanged.
        if (month == Integer.MAX_VALUE && day == Integer.MAX_VALUE && hours == Integer.MAX_VALUE && minutes == Integer.MAX_VALUE) {
            return;
        }
        // A missing month or day becomes 0xFF and a missing hour or minute 0, so
        // setTS(Integer.MAX_VALUE, 5, Integer.MAX_VALUE, 30) gives TS = [255, 5, 0, 30].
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
        // Clearing keeps exactly four entries, which the getters' size checks require.
        TS.clear();

        s_month = month;
        s_day = day;
        s_hour = hours;
        s_min = minutes;

        TS.add(month);
        TS.add(day);
        TS.add(hours);
        TS.add(minutes);
    }

    public void setTE(int month, int day, int hours, int minutes) {
        if (month == Integer.MAX_VALUE && day == Integer.MAX_VALUE && hours == Integer.MAX_VALUE && minutes == Integer.MAX_VALUE) {
            return;
        }
        // End defaults differ from setTS: missing month, day and minute become 1 and hour 0, so
        // setTE(Integer.MAX_VALUE, Integer.MAX_VALUE, 8, Integer.MAX_VALUE) gives TE = [1, 1, 8,
        // 1].
        if (month == Integer.MAX_VALUE) {
            month = 1;
        }

        if (day == Integer.MAX_VALUE) {
            day = 1;
        }

        if (hours == Integer.MAX_VALUE) {
            hours = 0;
        }

        if (minutes == Integer.MAX_VALUE) {
            minutes = 1;
        }

        if (TE == null) {
            TE = new ArrayList<Integer>();
        }
        TE.clear();

        e_month = month;
        e_day = day;
        e_hour = hours;
        e_min = minutes;

        TE.add(month);
        TE.add(day);
        TE.add(hours);
        TE.add(minutes);
    }

    public void setWkflag(int wkflag) {
        this.wkflag = wkflag;
    }

    /**
     * Takes TS[0] only when wkflag is 0 or 128 and both TS and TE hold four entries; otherwise
     * returns the cache, possibly still Integer.MAX_VALUE.
     */
    public int getS_month() {
        if (getWkflag() != Integer.MAX_VALUE && (getWkflag() == 0 || getWkflag() == 128)) {
            if (getTS() != null && getTS().size() == 4 && getTE() != null && getTE().size() == 4) {
                s_month = (getTS().get(0));
            }
        }
        return s_month;
    }

    /**
     * A value set here is replaced by TS[0] on the next getS_month call whose conditions hold.
     */
    public void setS_month(int s_month) {
        this.s_month = s_month;
    }

    public int getS_day() {
        if (getWkflag() != Integer.MAX_VALUE && (getWkflag() == 0 || getWkflag() == 128)) {
            if (getTS() != null && getTS().size() == 4 && getTE() != null && getTE().size() == 4) {
                s_day = (getTS().get(1));
            }
        }
        return s_day;
    }

    public void setS_day(int s_day) {
        this.s_day = s_day;
    }

    /**
     * Ignores wkflag and rereads TS[2] whenever both lists hold four entries.
     */
    public int getS_hour() {
        if (getTS() != null && getTS().size() == 4 && getTE() != null && getTE().size() == 4) {
            s_hour = (getTS().get(2));
        }
        return s_hour;

    }

    public void setS_hour(int s_hour) {
        this.s_hour = s_hour;
    }

    public int getS_min() {
        if (getTS() != null && getTS().size() == 4 && getTE() != null && getTE().size() == 4) {
            s_min = (getTS().get(3));
        }
        return s_min;
    }

    public void setS_min(int s_min) {
        this.s_min = s_min;
    }

    public int getE_month() {
        if (getWkflag() != Integer.MAX_VALUE && (getWkflag() == 0 || getWkflag() == 128)) {
            if (getTS() != null && getTS().size() == 4 && getTE() != null && getTE().size() == 4) {
                e_month = (getTE().get(0));
            }
        }
        return e_month;
    }

    public void setE_month(int e_month) {
        this.e_month = e_month;
    }

    public int getE_day() {
        if (getWkflag() != Integer.MAX_VALUE && (getWkflag() == 0 || getWkflag() == 128)) {
            if (getTS() != null && getTS().size() == 4 && getTE() != null && getTE().size() == 4) {
                e_day = (getTE().get(1));
            }
        }
        return e_day;
    }

    public void setE_day(int e_day) {
        this.e_day = e_day;
    }

    /**
     * Rereads TE[2] on the same terms as getS_hour.
     */
    public int getE_hour() {
        if (getTS() != null && getTS().size() == 4 && getTE() != null && getTE().size() == 4) {
            e_hour = (getTE().get(2));
        }
        return e_hour;
    }

    public void setE_hour(int e_hour) {
        this.e_hour = e_hour;
    }

    public int getE_min() {
        if (getTS() != null && getTS().size() == 4 && getTE() != null && getTE().size() == 4) {
            e_min = (getTE().get(3));
        }
        return e_min;
    }

    public void setE_min(int e_min) {
        this.e_min = e_min;
    }
}
