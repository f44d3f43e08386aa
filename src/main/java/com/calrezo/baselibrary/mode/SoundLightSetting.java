/*
 * Model for JSON data that pairs a list of nested DSBean entries, each holding two ints, with a
 * single EB int that defaults to Integer.MAX_VALUE when absent.
 */
package com.calrezo.baselibrary.mode;

import java.util.List;

public class SoundLightSetting {

    // Field names double as the JSON keys (no @SerializedName)
    private List<DSBean> DS;

    /**
     * DS has no initializer, so getDS returns null rather than an empty list until it is set.
     */
    private int EB = Integer.MAX_VALUE;

    public List<DSBean> getDS() {
        return DS;
    }

    public int getEB() {
        return EB;
    }

    public void setDS(List<DSBean> scenes) {
        this.DS = scenes;
    }

    public void setEB(int brightness) {
        this.EB = brightness;
    }

    public static class DSBean {

        private int ZS;
        private int ZX;

        public int getZS() {
            return ZS;
        }

        public int getZX() {
            return ZX;
        }

        public void setZS(int startValue) {
            this.ZS = startValue;
        }

        public void setZX(int endValue) {
            this.ZX = endValue;
        }
    }
}
