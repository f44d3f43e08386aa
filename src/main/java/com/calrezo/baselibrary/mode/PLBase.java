package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

/**
 * The envelope of every message a device sends back: its sequence number (SN), command id (CID),
 * the sender and receiver ids (SID, TEID) and the result code (RC, 0 when the command was
 * carried out). Subclasses add the payload under "PL".
 */
public class PLBase {

    @Expose
    private int SN;
    @Expose
    private int CID;
    @Expose
    private String SID;
    @Expose
    private String TEID;
    @Expose
    private int RC;

    public int getSN() {
        return SN;
    }

    public int getCID() {
        return CID;
    }

    public int getRC() {
        return RC;
    }
}
