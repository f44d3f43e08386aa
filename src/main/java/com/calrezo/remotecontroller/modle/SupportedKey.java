package com.calrezo.remotecontroller.modle;

/**
 * One key of a remote as the IR code server lists it: its key name (key), key id (keyId), labels
 * (keyLabel7 is the short one the screens match), its IR code (irData) and, for an air
 * conditioner, the state it sets (stPower, stMode, stTemp, stFan, stSwing).
 */
public class SupportedKey {
    private String key;
    private String keyId;
    private String keyLabel7;
    private String keyLabel12;
    private String comment;
    private String keyId_Z_Wave;
    private String keyId_hdmiCEC;
    private String irData;
    private boolean AC;
    private String stPower;
    private String stMode;
    private String stTemp;
    private String stFan;
    private String stSwing;
    /** The key's place in the lists (higher first); kept with the key's JSON, 0 when it has none. */
    private int listNumb;

    public SupportedKey() {
    }

    public SupportedKey(String key, String keyLabel7) {
        this.key = key;
        this.keyLabel7 = keyLabel7;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyLabel7() {
        return keyLabel7;
    }

    public void setKeyLabel7(String keyLabel7) {
        this.keyLabel7 = keyLabel7;
    }

    public String getKeyLabel12() {
        return keyLabel12;
    }

    public void setKeyLabel12(String keyLabel12) {
        this.keyLabel12 = keyLabel12;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getKeyId_Z_Wave() {
        return keyId_Z_Wave;
    }

    public void setKeyId_Z_Wave(String keyId_Z_Wave) {
        this.keyId_Z_Wave = keyId_Z_Wave;
    }

    public String getKeyId_hdmiCEC() {
        return keyId_hdmiCEC;
    }

    public void setKeyId_hdmiCEC(String keyId_hdmiCEC) {
        this.keyId_hdmiCEC = keyId_hdmiCEC;
    }

    public String getIrData() {
        return irData;
    }

    public void setIrData(String irData) {
        this.irData = irData;
    }

    public boolean isAC() {
        return AC;
    }

    public void setAC(boolean AC) {
        this.AC = AC;
    }

    public String getStPower() {
        return stPower;
    }

    public void setStPower(String stPower) {
        this.stPower = stPower;
    }

    public String getStMode() {
        return stMode;
    }

    public void setStMode(String stMode) {
        this.stMode = stMode;
    }

    public String getStTemp() {
        return stTemp;
    }

    public void setStTemp(String stTemp) {
        this.stTemp = stTemp;
    }

    public String getStFan() {
        return stFan;
    }

    public void setStFan(String stFan) {
        this.stFan = stFan;
    }

    public String getStSwing() {
        return stSwing;
    }

    public void setStSwing(String stSwing) {
        this.stSwing = stSwing;
    }

    public int getListNumb() {
        return listNumb;
    }
}
