/*
 * Mutable holder of update details: a numeric version code, a version name, text, a url, an app
 * name, an update time and a force flag.
 */
package com.calrezo.baselibrary.mode;

public class UpdateInfo {

    /**
     * The only numeric field; it stays 0 until set, so a zero may mean no value was supplied.
     */
    private int versionCode;
    private String information;
    private String versionName;
    private String url;
    /**
     * False until setForeUpdate is called.
     */
    private boolean foreUpdate;
    private String app;
    /**
     * Kept as a raw string; no date parsing or validation happens here.
     */
    private String updateTime;

    public String getApp() {
        return app;
    }

    public String getInformation() {
        return information;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForeUpdate() {
        return foreUpdate;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setForeUpdate(boolean foreUpdate) {
        this.foreUpdate = foreUpdate;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
