/*
 * Gson-mapped holder for one data point of gas, alarm, sound, language, position and signal
 * values, wrapped as a single DPointBean under the JSON key dPoint. Every field carries @Expose,
 * so each one is still read and written when Gson is set to skip fields without that annotation.
 */
package com.calrezo.hwnbiot.modle;

import com.google.gson.annotations.Expose;

/**
 * 创建单点数据推送对象
 */
public class HmNbGasPoint {
    //设备数据
    @Expose
    private DPointBean dPoint;

    /**
     * The accessor names spell it DPoint, but Gson reads the field itself, so the JSON key stays
     * dPoint.
     */
    public DPointBean getDPoint() {
        return dPoint;
    }

    public void setDPoint(DPointBean dPoint) {
        this.dPoint = dPoint;
    }
    /**
     * All nine readings are primitive doubles, so a key missing from the JSON leaves 0.0 rather
     * than null, and whole numbers such as 1 arrive as 1.0.
     */
    public static class DPointBean {
        @Expose
        private double alarmType;
        @Expose
        private double beepsoundlevel;
        @Expose
        private double gas;
        @Expose
        private double gasalarm;
        @Expose
        private double handonoff;
        @Expose
        private double language;
        /**
         * Lat and Lon start with a capital letter, and under Gson's default naming keys match
         * field names exactly, so the JSON must say Lat and Lon, not lat and lon.
         */
        @Expose
        private double Lat;
        @Expose
        private double Lon;
        @Expose
        private double signalStrength;

        public double getAlarmType() {
            return alarmType;
        }

        public double getBeepsoundlevel() {
            return beepsoundlevel;
        }

        public double getGas() {
            return gas;
        }

        public double getGasalarm() {
            return gasalarm;
        }

        public double getHandonoff() {
            return handonoff;
        }

        public double getLanguage() {
            return language;
        }

        public double getLat() {
            return Lat;
        }

        public double getLon() {
            return Lon;
        }

        public double getSignalStrength() {
            return signalStrength;
        }

        public void setAlarmType(double alarmType) {
            this.alarmType = alarmType;
        }

        public void setBeepsoundlevel(double beepsoundlevel) {
            this.beepsoundlevel = beepsoundlevel;
        }

        public void setGas(double gas) {
            this.gas = gas;
        }

        public void setGasalarm(double gasalarm) {
            this.gasalarm = gasalarm;
        }

        public void setHandonoff(double handonoff) {
            this.handonoff = handonoff;
        }

        public void setLanguage(double language) {
            this.language = language;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public void setLon(double lon) {
            Lon = lon;
        }

        public void setSignalStrength(double signalStrength) {
            this.signalStrength = signalStrength;
        }
    }
}
