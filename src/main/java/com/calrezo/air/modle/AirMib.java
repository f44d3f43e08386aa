/*
 * Maps a JSON message onto Java objects: the top level holds integer and string header values plus
 * a PL object, and PL holds one reading object under a dotted numeric key. Under Gson's default
 * naming, every other JSON key must match its field name exactly, case included, such as CID or
 * PM25.
 */
package com.calrezo.air.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirMib {
    private int CID;
    private int ENCRYPT;
    /**
     * Stays null when the JSON has no PL key, so getPL().getOID() needs a null check first.
     */
    private PLBean PL;
    private int RC;
    private String SID;
    private String SN;

    public int getCID() {
        return CID;
    }

    public int getENCRYPT() {
        return ENCRYPT;
    }

    public PLBean getPL() {
        return PL;
    }

    public int getRC() {
        return RC;
    }

    public String getSID() {
        return SID;
    }

    public String getSN() {
        return SN;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public void setENCRYPT(int ENCRYPT) {
        this.ENCRYPT = ENCRYPT;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    public void setRC(int RC) {
        this.RC = RC;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public static class PLBean {
        @SerializedName("2.1.1.255.5.8")
        @Expose
        private AirMibBean OID;

        public AirMibBean getOID() {
            return OID;
        }

        public void setOID(AirMibBean OID) {
            this.OID = OID;
        }

        public static class AirMibBean {
            /**
             * Integer.MAX_VALUE marks a missing reading, because Gson keeps this initial value
             * when the JSON omits the key, so a missing PM10 reads back as 2147483647.
             */
            private int TVOC = Integer.MAX_VALUE;           //	TVOC
            private int PM25 = Integer.MAX_VALUE;           //  PM2.5
            private int PM10 = Integer.MAX_VALUE;           //  PM10
            private int AQI = Integer.MAX_VALUE;            //	AQI
            private int CHCO = Integer.MAX_VALUE;           //  CHCO
            /**
             * Missing string readings read back as empty rather than null, though an explicit JSON
             * null still sets null.
             */
            private String temp = "";                       //  温度
            private String humidity = "";                   //  湿度
            private String batteryPercent = "";             //  电量
            /**
             * The low-battery alarm uses the same integer sentinel, so an absent flag differs from
             * any value actually sent.
             */
            private int batteryAlm = Integer.MAX_VALUE;     //  电量低告警

            public int getAQI() {
                return AQI;
            }

            public int getBatteryAlm() {
                return batteryAlm;
            }

            public String getBatteryPercent() {
                return batteryPercent;
            }

            public int getCHCO() {
                return CHCO;
            }

            public String getHumidity() {
                return humidity;
            }

            public int getPM10() {
                return PM10;
            }

            public int getPM25() {
                return PM25;
            }

            public int getTVOC() {
                return TVOC;
            }

            public String getTemp() {
                return temp;
            }

            public void setAQI(int AQI) {
                this.AQI = AQI;
            }

            public void setBatteryAlm(int batteryAlm) {
                this.batteryAlm = batteryAlm;
            }

            public void setBatteryPercent(String batteryPercent) {
                this.batteryPercent = batteryPercent;
            }

            public void setCHCO(int CHCO) {
                this.CHCO = CHCO;
            }

            public void setHumidity(String humidity) {
                this.humidity = humidity;
            }

            public void setPM10(int PM10) {
                this.PM10 = PM10;
            }

            public void setPM25(int PM25) {
                this.PM25 = PM25;
            }

            public void setTVOC(int TVOC) {
                this.TVOC = TVOC;
            }

            public void setTemp(String temp) {
                this.temp = temp;
            }
        }
    }
}
