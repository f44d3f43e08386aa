package com.calrezo.remotecontroller.modle;

/** One code set of a brand on the IR code server: its number (codeNum), rank and year. */
public class CodeListBandFull {
    private String key;
    private String codeNum;
    private String rank;
    private String year;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
