/*
 * Carries one JSON message as flat Gson-mapped fields: plain strings, two nested objects of types
 * SSBean and SEBean, and ints. Gson builds it through the no-arg constructor and fills the fields
 * directly. The getters and setters only read and write those fields, with no checks or
 * conversions.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;

// Field names are the JSON keys
public class MGBean {
    /**
     * Only fields marked with Expose take part when Gson is built to exclude fields without that
     * annotation, so a new field needs it too.
     */
    @Expose
    private String HD;
    @Expose
    private String SN;
    @Expose
    private String SM;
    /**
     * SS and SE hold nested JSON objects and stay null when their keys are absent.
     */
    @Expose
    private SSBean SS;
    @Expose
    private SEBean SE;
    @Expose
    private String TP;
    @Expose
    private String IA;
    @Expose
    private String LN;
    @Expose
    private String UD;
    @Expose
    private String UN;
    @Expose
    private String VS;

    /**
     * Each int starts at Integer.MAX_VALUE, so after parsing, a value still equal to it means the
     * key was not in the JSON, while 0 is a real value.
     */
    @Expose
    private int ET = Integer.MAX_VALUE;
    @Expose
    private int ST = Integer.MAX_VALUE;
    @Expose
    private int OF = Integer.MAX_VALUE;
    @Expose
    private int TV = Integer.MAX_VALUE;
    @Expose
    private int P2 = Integer.MAX_VALUE;
    @Expose
    private int P1 = Integer.MAX_VALUE;
    @Expose
    private int EP = Integer.MAX_VALUE;

    @Expose
    private int AQ = Integer.MAX_VALUE;
    @Expose
    private int CC = Integer.MAX_VALUE;
    @Expose
    private int IS = Integer.MAX_VALUE;
    @Expose
    private int SD = Integer.MAX_VALUE;
    @Expose
    private int LD = Integer.MAX_VALUE;
    @Expose
    private int TD = Integer.MAX_VALUE;
    @Expose
    private int DL = Integer.MAX_VALUE;

    /**
     * Because this no-arg constructor exists, Gson creates the bean through it, so the
     * Integer.MAX_VALUE initializers above run before the fields are filled.
     */
    public MGBean() {
    }

    public int getAQ() {
        return AQ;
    }

    public int getCC() {
        return CC;
    }

    public int getDL() {
        return DL;
    }

    public int getEP() {
        return EP;
    }

    public int getET() {
        return ET;
    }

    public String getHD() {
        return HD;
    }

    public String getIA() {
        return IA;
    }

    public int getIS() {
        return IS;
    }

    public int getLD() {
        return LD;
    }

    public String getLN() {
        return LN;
    }

    public int getOF() {
        return OF;
    }


    public int getP1() {
        return P1;
    }

    public int getP2() {
        return P2;
    }

    public int getSD() {
        return SD;
    }

    /**
     * May return null, unlike the int getters, which return Integer.MAX_VALUE for an absent key.
     */
    public SEBean getSE() {
        return SE;
    }

    public String getSM() {
        return SM;
    }

    public String getSN() {
        return SN;
    }

    public SSBean getSS() {
        return SS;
    }

    public int getST() {
        return ST;
    }

    public int getTD() {
        return TD;
    }

    public String getTP() {
        return TP;
    }

    public int getTV() {
        return TV;
    }

    public String getUD() {
        return UD;
    }

    public String getUN() {
        return UN;
    }

    public String getVS() {
        return VS;
    }

    /**
     * An int set to Integer.MAX_VALUE cannot be told apart from one never set, since that is its
     * start value.
     */
    public void setAQ(int value) {
        this.AQ = value;
    }

    public void setCC(int value) {
        this.CC = value;
    }

    public void setDL(int value) {
        this.DL = value;
    }

    public void setEP(int value) {
        this.EP = value;
    }

    public void setET(int value) {
        this.ET = value;
    }

    public void setHD(String value) {
        this.HD = value;
    }

    public void setIA(String value) {
        this.IA = value;
    }

    public void setIS(int value) {
        this.IS = value;
    }

    public void setLD(int value) {
        this.LD = value;
    }

    public void setLN(String value) {
        this.LN = value;
    }


    public void setOF(int value) {
        this.OF = value;
    }


    public void setP1(int value) {
        this.P1 = value;
    }

    public void setP2(int value) {
        this.P2 = value;
    }

    public void setSD(int value) {
        this.SD = value;
    }

    public void setSE(SEBean value) {
        this.SE = value;
    }

    public void setSM(String value) {
        this.SM = value;
    }

    public void setSN(String value) {
        this.SN = value;
    }

    public void setSS(SSBean value) {
        this.SS = value;
    }

    public void setST(int value) {
        this.ST = value;
    }

    public void setTD(int value) {
        this.TD = value;
    }

    public void setTP(String value) {
        this.TP = value;
    }

    public void setTV(int value) {
        this.TV = value;
    }

    public void setUD(String value) {
        this.UD = value;
    }

    public void setUN(String value) {
        this.UN = value;
    }

    /**
     * Gson leaves null strings out of its output by default, so setting VS to null drops that key
     * when the bean is serialized.
     */
    public void setVS(String value) {
        this.VS = value;
    }
}
