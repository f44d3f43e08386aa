/*
 * A plain, unannotated holder for the GAS, Temp and GASAlarm readings, with the same fields and
 * int types as GasData.PLBean.DataBean.
 */
package com.calrezo.gas.modle;

public class GasDataModle {
    private int GAS;
    private int Temp;
    /**
     * An int field defaults to 0 until it is set.
     */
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
