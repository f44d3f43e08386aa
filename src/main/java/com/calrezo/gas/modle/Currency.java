/*
 * Holds the envelope fields shared by the parsed reply models GasData, GasDatabean and GasmData,
 * which extend it.
 */
package com.calrezo.gas.modle;

public class Currency {

    private int SN;
    private int CID;
    private String SID;
    private String TEID;
    /**
     * RC is not one of the fields GasJson writes, so it is set only from parsed replies.
     */
    private int RC;

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public int getRC() {
        return RC;
    }

    public void setRC(int RC) {
        this.RC = RC;
    }

    public int getSN() {
        return SN;
    }

    public void setSN(int SN) {
        this.SN = SN;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getTEID() {
        return TEID;
    }

    public void setTEID(String TEID) {
        this.TEID = TEID;
    }
}
