package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A gateway's report of its ZigBee sub-devices: under PL, the sub-device list object (OID
 * "2.1.1.0") holds DEV, one entry per sub-device with its mac (ZM), name (ZN), type (ZT), index
 * (ZX) and the state points it reported (SS). A point the device did not report stays
 * Integer.MAX_VALUE, or null for a text point.
 */
public class DeviceSS extends PLBase {

    /**
     * The JSON key is taken from the field name "PL". The field's type is the nested PLBean.
     */
    @Expose
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public static class PLBean {

        @Expose
        @SerializedName("2.1.1.0")
        private OIDBean OID;

        public OIDBean getOID() {
            return OID;
        }

        public static class OIDBean {

            /**
             * Null when the JSON has no DEV key; an empty array gives an empty list, so both cases
             * mean no sub-devices.
             */
            @Expose
            private List<DEVBean> DEV;

            public List<DEVBean> getDEV() {
                return DEV;
            }

            public static class DEVBean {

                @Expose
                private String ZM;
                @Expose
                private String ZN;
                /**
                 * ZT and ZX have no initializer, so a missing key leaves them at 0, not at the
                 * sentinel used in SSBean.
                 */
                @Expose
                private int ZT;
                @Expose
                private int ZX;
                /**
                 * Null when the entry has no SS object, so getSS() must be checked before any
                 * point is read.
                 */
                @Expose
                private SSBean SS;

                public String getZM() {
                    return ZM;
                }

                public String getZN() {
                    return ZN;
                }

                public int getZT() {
                    return ZT;
                }

                public int getZX() {
                    return ZX;
                }

                public SSBean getSS() {
                    return SS;
                }

                /** The state points of one sub-device, keyed as the gateway sends them. */
                public static class SSBean {
                    /**
                     * When a key is missing, the value stays 2147483647 because Gson leaves fields
                     * without a JSON key as the constructor set them. For example, a sub-device
                     * that reports only {"OF":1} keeps OL, RO and the rest at Integer.MAX_VALUE.
                     */
                    @Expose
                    private int OL = Integer.MAX_VALUE;
                    @Expose
                    private int OF = Integer.MAX_VALUE;
                    @Expose
                    private int OF1 = Integer.MAX_VALUE;
                    @Expose
                    private int OF2 = Integer.MAX_VALUE;
                    @Expose
                    private int OF3 = Integer.MAX_VALUE;
                    @Expose
                    private int RO = Integer.MAX_VALUE;
                    @Expose
                    private int UO = Integer.MAX_VALUE;
                    @Expose
                    private int LE = Integer.MAX_VALUE;
                    @Expose
                    private int MA = Integer.MAX_VALUE;
                    @Expose
                    private int PW = Integer.MAX_VALUE;
                    /**
                     * TP, HY and LG are read as strings, so their values are kept exactly as the
                     * gateway sent them; a missing key leaves them null.
                     */
                    @Expose
                    private String TP;
                    @Expose
                    private String HY;
                    @Expose
                    private String LG;
                    /**
                     * Kwm is matched to its JSON key case for case, like every other field here.
                     */
                    @Expose
                    private int Kwm = Integer.MAX_VALUE;

                    public int getOL() {
                        return OL;
                    }

                    public int getOF() {
                        return OF;
                    }

                    public int getOF1() {
                        return OF1;
                    }

                    public int getOF2() {
                        return OF2;
                    }

                    public int getOF3() {
                        return OF3;
                    }

                    public int getRO() {
                        return RO;
                    }

                    public int getUO() {
                        return UO;
                    }

                    public int getLE() {
                        return LE;
                    }

                    public int getMA() {
                        return MA;
                    }

                    public int getPW() {
                        return PW;
                    }

                    public String getTP() {
                        return TP;
                    }

                    public String getHY() {
                        return HY;
                    }

                    public String getLG() {
                        return LG;
                    }

                    public int getKwm() {
                        return Kwm;
                    }
                }
            }
        }
    }
}
