/*
 * Gson-mapped holder for one device data point: HmNbPoint wraps a single DPointBean under the JSON
 * key dPoint, and DPointBean carries the readings, limits, identifiers, and signal and battery
 * values. Every field is a boxed type or String and carries @Expose, so a key absent from the JSON
 * stays null instead of becoming zero, unlike the doubles in HmNbGasPoint. Only mcuSoftversion has
 * a renamed JSON key; all other keys match their field names exactly, capitals included.
 */
package com.calrezo.hwnbiot.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HmNbPoint {
        //设备数据
        @Expose
        private DPointBean dPoint;

    /**
     * Gson matches the field to the key dPoint; spelling the accessors DPoint does not change that
     * key.
     */
    public DPointBean getDPoint() {
        return dPoint;
    }

    public void setDPoint(DPointBean dPoint) {
        this.dPoint = dPoint;
    }

    /**
     * Fields and accessors are interleaved and their indentation varies, but everything down to
     * the toString belongs to this nested class. Java allows fields to be declared after the
     * methods that use them, as humpLimit and the signal fields are.
     */
    public static class DPointBean {
            //基站信号的功率
            @Expose
            private Integer ECL;
            //纬度(度数)
            @Expose
            private Double Lat;
            //经度(度数)
            @Expose
            private Double Lon;
            //基站的信噪比
            @Expose
            private Integer SNR;
            //当前温度
            @Expose
            private String temp;
            //湿度值
            @Expose
            private Integer hump;
            //报警类型（ 1->正常 2->温度 4->湿度 8->电池电量 16->信号 32->燃气  -1->所有警报）
            @Expose
            private Integer alarmType;
            //产品正常检测间隔
            @Expose
            private Integer cycle;
            /**
             * Stored as an Integer here, whereas HmNbGasPoint holds gas as a double.
             */
            @Expose
            private Integer gas;
            //IMEI
            @Expose
            private String imei;
            //IMSI
            @Expose
            private String imsi;
            //温度报警设置
            @Expose
            private Integer tempLimit;
            //CELLID
            @Expose
            private String CELLID;
            //设备唯一标识号
            @Expose
            private String ICICID;
    public Integer getGas() {
        return gas;
    }

    public Integer getCycle() {
        return cycle;
    }

    /**
     * The listed alarm values 1 to 32 are distinct powers of two, and -1 in two's complement has
     * every bit set. A test such as (alarmType & 2) != 0 is therefore true for both 2 and -1, and
     * 6 carries both the 2 and 4 bits. The value is boxed, so check it for null before masking.
     */
    public Integer getAlarmType() {
        return alarmType;
    }

    public Integer getHump() {
        return hump;
    }

    /**
     * Temperature arrives as a string, so any parsing to a number is up to the caller, while the
     * humidity field beside it is an Integer.
     */
    public String getTemp() {
        return temp;
    }

    public Integer getSNR() {
        return SNR;
    }

    public Double getLon() {
        return Lon;
    }

    public Double getLat() {
        return Lat;
    }

    /**
     * ECL, SNR, Lat and Lon keep capitals in their field names, and with Gson's default naming the
     * JSON keys must match them exactly; Lat and Lon are Doubles, the other two Integers.
     */
    public Integer getECL() {
        return ECL;
    }

    public String getCELLID() {
        return CELLID;
    }
    public Integer getTempLimit() {
        return tempLimit;
    }

    public String getImsi() {
        return imsi;
    }

    /**
     * imei, imsi, CELLID and ICICID are all held as strings and are neither parsed nor checked
     * here.
     */
    public String getImei() {
        return imei;
    }

    public void setGas(Integer gas) {
        this.gas = gas;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setHump(Integer hump) {
        this.hump = hump;
    }

    public void setLat(Double lat) {
        Lat = lat;
    }

    public void setSNR(Integer SNR) {
        this.SNR = SNR;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setLon(Double lon) {
        Lon = lon;
    }

    public void setECL(Integer ECL) {
        this.ECL = ECL;
    }

    public void setCELLID(String CELLID) {
        this.CELLID = CELLID;
    }

    public void setTempLimit(Integer tempLimit) {
        this.tempLimit = tempLimit;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getICICID() {
        return ICICID;
    }

    public void setICICID(String ICICID) {
        this.ICICID = ICICID;
    }

    /**
     * humpLimit is declared just below these accessors; declaration order makes no difference to
     * Java or to Gson's key matching.
     */
    public Integer getHumpLimit() {
        return humpLimit;
    }

    public void setHumpLimit(Integer humpLimit) {
        this.humpLimit = humpLimit;
    }

    //湿度报警设置
            @Expose
            private Integer humpLimit;


            public Integer getAlarmCycle() {
                return alarmCycle;
            }

            public String getDbm() {
                return dbm;
            }

            public String getDbmLimit() {
                return dbmLimit;
            }

            public Integer getMazedirty() {
                return Mazedirty;
            }

            public String getNbVersion() {
                return nbVersion;
            }
            //基站信号强度
            public Integer getSignalStrength() {
                return signalStrength;
            }
            //基站信号质量
            public Integer getSignalQuality() {
                return signalQuality;
            }
            //基站信号功率
            public Integer getSignalPower() {
                return signalPower;
            }
            //电池电量
            public Integer getBatteryLevel() {
                return batteryLevel;
            }
            //电池电量警报设置
            public Integer getBatteryLevelLim() {
                return batteryLevelLim;
            }
            //电池电量百分比
            public Integer getBatteryPercent() {
                return batteryPercent;
            }
            //版本号
            public Integer getVersion() {
                return version;
            }
            //MCU版本号
            @Expose
            @SerializedName("Mcu softversion")
            private Integer mcuSoftversion;
            //中文系统1;英文系统2
            @Expose
            private Integer language;

            /**
             * Boxed, so an absent language key stays null; numbers other than the 1 and 2 noted on
             * the field are stored unchanged.
             */
            public Integer getLanguage() {
                return language;
            }

            public void setLanguage(Integer language) {
                this.language = language;
            }

            public Integer getHandonoff() {
                return handonoff;
            }

            public void setHandonoff(Integer handonoff) {
                this.handonoff = handonoff;
            }

            public Integer get_$McuSoftversion138() {
                return mcuSoftversion;
            }

            public void set_$McuSoftversion138(Integer mcuSoftversion) {
                this.mcuSoftversion = mcuSoftversion;
            }

            //产品正常数据间隔
            @Expose
            private Integer alarmCycle;
            //手动/自动产品
            @Expose
            private Integer handonoff;

            /**
             * dbm and dbmLimit are strings, unlike the Integer signal fields below, so numeric
             * comparisons on them need parsing first.
             */
            @Expose
            private String dbm;
            @Expose
            private String dbmLimit;
    //设备索引（基站报告）
            @Expose
            private Integer Mazedirty;

            @Expose
            private String nbVersion;
            /**
             * These seven Integer fields are written through the setters below and read through
             * the getters above.
             */
            @Expose
            private Integer signalStrength;
            @Expose
            private Integer signalQuality;
            @Expose
            private Integer signalPower;
            @Expose
            private Integer batteryLevel;
            @Expose
            private Integer batteryLevelLim;
            @Expose
            private Integer batteryPercent;
            @Expose
            private Integer version;

        public void setAlarmCycle(Integer alarmCycle) {
            this.alarmCycle = alarmCycle;
        }

        public void setDbm(String dbm) {
            this.dbm = dbm;
        }

        public void setDbmLimit(String dbmLimit) {
            this.dbmLimit = dbmLimit;
        }

        public void setMazedirty(Integer mazedirty) {
            Mazedirty = mazedirty;
        }

        public void setNbVersion(String nbVersion) {
            this.nbVersion = nbVersion;
        }

        public void setSignalStrength(Integer signalStrength) {
            this.signalStrength = signalStrength;
        }

        public void setSignalQuality(Integer signalQuality) {
            this.signalQuality = signalQuality;
        }

        public void setSignalPower(Integer signalPower) {
            this.signalPower = signalPower;
        }

        public void setBatteryLevel(Integer batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setBatteryLevelLim(Integer batteryLevelLim) {
            this.batteryLevelLim = batteryLevelLim;
        }

        public void setBatteryPercent(Integer batteryPercent) {
            this.batteryPercent = batteryPercent;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        /**
         * Lists every DPointBean field except gas, language and handonoff, so those three never
         * appear in this text; a null boxed value prints as null.
         */
        @Override
        public String toString() {
            return "DPointBean{" +
                    "ECL=" + ECL +
                    ", Lat=" + Lat +
                    ", Lon=" + Lon +
                    ", SNR=" + SNR +
                    ", dbm='" + dbm + '\'' +
                    ", hump=" + hump +
                    ", imei='" + imei + '\'' +
                    ", imsi='" + imsi + '\'' +
                    ", temp=" + temp +
                    ", cycle=" + cycle +
                    ", CELLID='" + CELLID + '\'' +
                    ", ICICID='" + ICICID + '\'' +
                    ", version=" + version +
                    ", dbmLimit='" + dbmLimit + '\'' +
                    ", Mazedirty=" + Mazedirty +
                    ", alarmType=" + alarmType +
                    ", humpLimit=" + humpLimit +
                    ", nbVersion='" + nbVersion + '\'' +
                    ", tempLimit=" + tempLimit +
                    ", alarmCycle=" + alarmCycle +
                    ", signalPower=" + signalPower +
                    ", batteryLevel=" + batteryLevel +
                    ", signalQuality=" + signalQuality +
                    ", batteryPercent=" + batteryPercent +
                    ", signalStrength=" + signalStrength +
                    ", _$McuSoftversion138=" + mcuSoftversion +
                    ", batteryLevelLim=" + batteryLevelLim +
                    '}';
        }
    }
}
