/*
 * Gson model of a gateway's basic settings, nested as PLBean.GwBasicOID, with each field mapped to
 * a two-letter JSON key. A caller calls only the setters for what it wants changed, and reads the
 * getters after Gson parses a report into this shape.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A gateway's basic settings block (OID "2.1.1.255.0.1", written by CalrezoCom.setBasic and read
 * back from the gateway's reports): arming, alarm and sound levels, language, the light strip and
 * the ring. A value left Integer.MAX_VALUE (or null) is not set.
 */
public class CalrezoSet {

    public static class PLBean {

        /**
         * Gson creates this through its implicit no-argument constructor, so the field
         * initializers run and a key missing from a parsed report leaves that int at
         * Integer.MAX_VALUE; compare with it before using a value.
         */
        public static class GwBasicOID {
            @Expose
            @SerializedName("AT")
            private int armtype = Integer.MAX_VALUE;
            @Expose
            @SerializedName("AL")
            private int alarmlevel = Integer.MAX_VALUE;
            @Expose
            @SerializedName("SL")
            private int soundlevel = Integer.MAX_VALUE;
            @Expose
            @SerializedName("BT")
            private int betimer = Integer.MAX_VALUE;
            /**
             * The only field without an int sentinel: unset, it stays null, and this class gives
             * it no setter.
             */
            @Expose
            @SerializedName("LG")
            private String gwlanguage;
            @Expose
            @SerializedName("LL")
            private int gwlightlevel = Integer.MAX_VALUE;
            @Expose
            @SerializedName("LO")
            private int gwlightonoff = Integer.MAX_VALUE;
            @Expose
            @SerializedName("LT")
            private int lgtimer = Integer.MAX_VALUE;
            /**
             * Set here but never read, since this class has no getter for it.
             */
            @Expose
            @SerializedName("BL")
            private int ringNumber = Integer.MAX_VALUE;

            /**
             * Returns Integer.MAX_VALUE when neither a setter nor a parsed report gave a value.
             */
            public int getArmtype() {
                return armtype;
            }

            public void setArmtype(int armtype) {
                this.armtype = armtype;
            }

            public int getAlarmlevel() {
                return alarmlevel;
            }

            public void setAlarmlevel(int alarmlevel) {
                this.alarmlevel = alarmlevel;
            }

            public int getSoundlevel() {
                return soundlevel;
            }

            public void setSoundlevel(int soundlevel) {
                this.soundlevel = soundlevel;
            }

            public int getBetimer() {
                return betimer;
            }

            public void setBetimer(int betimer) {
                this.betimer = betimer;
            }

            public String getGwlanguage() {
                return gwlanguage;
            }

            public int getGwlightlevel() {
                return gwlightlevel;
            }

            public void setGwlightlevel(int gwlightlevel) {
                this.gwlightlevel = gwlightlevel;
            }

            public int getGwlightonoff() {
                return gwlightonoff;
            }

            public void setGwlightonoff(int gwlightonoff) {
                this.gwlightonoff = gwlightonoff;
            }

            public int getLgtimer() {
                return lgtimer;
            }

            public void setLgtimer(int lgtimer) {
                this.lgtimer = lgtimer;
            }

            public void setRingNumber(int ringNumber) {
                this.ringNumber = ringNumber;
            }
        }
    }
}
