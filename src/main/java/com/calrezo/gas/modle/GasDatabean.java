/*
 * A Gson model for a reply with real-time readings only, under the key "2.1.1.255.4.5". Unlike
 * GasData, it keeps Temp as text so that decimal values such as "16.30" can be read.
 */
package com.calrezo.gas.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GasDatabean extends Currency {

    /**
     * PL : {"2.1.1.255.4.5":{"GAS":92,"Temp":"16.30","GASAlarm":1}}
     */
    @Expose
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    public static class PLBean {

        /**
         * When the reply has no "2.1.1.255.4.5" key, this field stays null.
         */
        @Expose
        @SerializedName("2.1.1.255.4.5")
        private DataBean Data;

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public static class DataBean {
            /**
             * GAS : 92
             * Temp : 16.30
             * GASAlarm : 1
             */
            @Expose
            private int GAS;
            /**
             * A String because the sample reply sends the temperature as a quoted decimal. Convert
             * it to a number before any arithmetic.
             */
            @Expose
            private String Temp;
            @Expose
            private int GASAlarm;

            public int getGAS() {
                return GAS;
            }

            public void setGAS(int GAS) {
                this.GAS = GAS;
            }

            public String getTemp() {
                return Temp;
            }

            public void setTemp(String Temp) {
                this.Temp = Temp;
            }

            public int getGASAlarm() {
                return GASAlarm;
            }

            public void setGASAlarm(int GASAlarm) {
                this.GASAlarm = GASAlarm;
            }
        }
    }
}
