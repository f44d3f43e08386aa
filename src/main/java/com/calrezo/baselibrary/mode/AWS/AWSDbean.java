/*
 * Plain data holder with no logic: each getter returns its field as stored and each setter
 * overwrites it, with no checks or copies. Unset fields keep Java defaults, so the three strings
 * and both nested objects start null, and the nested int reads 0 until set.
 */
package com.calrezo.baselibrary.mode.AWS;

import java.util.List;

public class AWSDbean {

    private String v;
    private String m;
    private ExBean ex;
    private String n;
    private CBean c;

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    public ExBean getEx() {
        return ex;
    }

    public void setEx(ExBean ex) {
        this.ex = ex;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public static class ExBean {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class CBean {
        /**
         * The list is kept by reference, so changes made through what getAvs returns show up in
         * this object.
         */
        private List<Integer> avs;

        public List<Integer> getAvs() {
            return avs;
        }

        public void setAvs(List<Integer> avs) {
            this.avs = avs;
        }
    }
}
