/*
 * A Gson model for a reply that carries both real-time readings and basic settings, matching the
 * two OIDs requested by GasJson.GetDeviceGasDate. PL and every nested field have @Expose, so they
 * are also read when Gson is set to skip unexposed fields.
 */
package com.calrezo.gas.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GasData extends Currency {

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    /**
     * PL : {"2.1.1.255.4.5":{"GAS":13,"Temp":27,"GASAlarm":0}}
     */
    @Expose
    private PLBean PL;

    public static class PLBean {

        /**
         * Real-time readings, in the sample form {"GAS":13,"Temp":27,"GASAlarm":0}. If the key is
         * missing from a reply, Gson leaves this field null.
         */
        @Expose
        @SerializedName("2.1.1.255.4.5")
        private GasData.PLBean.DataBean Data;

        /**
         * Settings reply under the basic data key. It is null when the reply carries only
         * real-time data, so check it before calling its getters.
         */
        @Expose
        @SerializedName("2.1.1.255.4.1")
        private GasData.PLBean.mData mdata;

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean data) {
            Data = data;
        }

        public mData getMData() {
            return mdata;
        }

        public void setMData(mData data) {
            mdata = data;
        }

        public static class DataBean {
            /**
             * GAS : 13
             * Temp : 27
             * GASAlarm : 0
             */
            @Expose
            private int GAS;
            /**
             * Temp is an int here, while GasDatabean reads the same key as a String such as
             * "16.30".
             */
            @Expose
            private int Temp;
            @Expose
            private int GASAlarm;

            public int getGAS() {
                return GAS;
            }

            public void setGAS(int GAS) {
                this.GAS = GAS;
            }

            public int getTemp() {
                return Temp;
            }

            public void setTemp(int Temp) {
                this.Temp = Temp;
            }

            public int getGASAlarm() {
                return GASAlarm;
            }

            public void setGASAlarm(int GASAlarm) {
                this.GASAlarm = GASAlarm;
            }
        }

        /**
         * Gson fills these fields by name, so the JSON keys must be exactly Handonoff, language
         * and beepsoundlevel, with case kept. GasmData reuses this class.
         */
        public static class mData {
            @Expose
            private int Handonoff;
            @Expose
            private String language;
            @Expose
            private int beepsoundlevel;

            public int getBeepsoundlevel() {
                return beepsoundlevel;
            }

            public void setBeepsoundlevel(int beepsoundlevel) {
                this.beepsoundlevel = beepsoundlevel;
            }

            public int getHandonoff() {
                return Handonoff;
            }

            public void setHandonoff(int handonoff) {
                Handonoff = handonoff;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }
        }
    }


}
