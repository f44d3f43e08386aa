/*
 * A Gson model for a reply that carries only the basic settings under "2.1.1.255.4.1", with the
 * shared envelope fields from Currency.
 */
package com.calrezo.gas.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GasmData extends Currency {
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
         * The field type is GasData.PLBean.mData, not the nested mData below, so the getter and
         * setter return and accept GasData's settings class. Code that handles either reply can
         * use one type for both.
         */
        @Expose
        @SerializedName("2.1.1.255.4.1")
        private GasData.PLBean.mData mdata;

        public GasData.PLBean.mData getMData() {
            return mdata;
        }

        public void setMData(GasData.PLBean.mData data) {
            mdata = data;
        }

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
