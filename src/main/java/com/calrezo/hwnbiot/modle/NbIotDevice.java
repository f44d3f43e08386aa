/*
 * Holds one device record as eleven fields with plain getters and setters, on top of whatever it
 * inherits from Code. Every field carries Gson's @Expose, which matters only to a Gson instance
 * built with excludeFieldsWithoutExposeAnnotation; such an instance reads and writes all eleven
 * fields.
 */
package com.calrezo.hwnbiot.modle;

import com.google.gson.annotations.Expose;

public class NbIotDevice extends Code {


    /**
     * When a field is absent from the parsed JSON, it keeps its Java default: 0 for int, false for
     * boolean and null for String.
     */
    @Expose
    private int id;
    @Expose
    private String mac;
    @Expose
    private String name;
    @Expose
    private int productId;
    @Expose
    private int mcuVersion;
    @Expose
    private int wifiVersion;
    @Expose
    private int enterpriseId;
    @Expose
    private String role;
    @Expose
    private int source;
    @Expose
    private boolean authority;
    /**
     * Gson maps fields by name by default, so this flag appears in JSON under the key isOnline
     * even though the accessors are named isOnline and setOnline.
     */
    @Expose
    private boolean isOnline;

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getMcuVersion() {
        return mcuVersion;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public String getRole() {
        return role;
    }

    public int getSource() {
        return source;
    }

    public int getWifiVersion() {
        return wifiVersion;
    }

    public boolean isAuthority() {
        return authority;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setAuthority(boolean authority) {
        this.authority = authority;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMcuVersion(int mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setWifiVersion(int wifiVersion) {
        this.wifiVersion = wifiVersion;
    }

    /**
     * Lists only the fields declared in this class, not any inherited from Code.
     */
    @Override
    public String toString() {
        return "NbIotDevice{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", productId=" + productId +
                ", mcuVersion=" + mcuVersion +
                ", wifiVersion=" + wifiVersion +
                ", enterpriseId=" + enterpriseId +
                ", role='" + role + '\'' +
                ", source=" + source +
                ", authority=" + authority +
                ", isOnline=" + isOnline +
                '}';
    }
}
