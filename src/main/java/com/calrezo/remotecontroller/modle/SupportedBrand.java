/*
 * Holds one brand entry as a plain bean of five string fields, each with a getter and a setter.
 * None of the setters checks its value, so anything, including null, is stored exactly as given.
 */
package com.calrezo.remotecontroller.modle;

/** A brand of a device type on the IR code server (key: its brand id), with its names. */
public class SupportedBrand {
    private String key;
    private String brandName;
    private String brandNameCN;
    private String brandNameZH;
    /**
     * This flag is kept as a String rather than a boolean, so its text stays exactly as it was
     * set.
     */
    private String isManuf;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandNameCN() {
        return brandNameCN;
    }

    public void setBrandNameCN(String brandNameCN) {
        this.brandNameCN = brandNameCN;
    }

    public String getBrandNameZH() {
        return brandNameZH;
    }

    public void setBrandNameZH(String brandNameZH) {
        this.brandNameZH = brandNameZH;
    }

    public String getIsManuf() {
        return isManuf;
    }

    public void setIsManuf(String isManuf) {
        this.isManuf = isManuf;
    }
}
