package com.calrezo.baselibrary.mode;

/**
 * A device shared into a home, as the cloud lists the home's devices: its cloud id, mac, name,
 * product, the role of the sharer and whether members may control it.
 */
public class HomeDevice {

    private int id;
    private String mac;
    private String name;
    private String product_id;
    private String role;
    private boolean authority;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setAuthority(boolean authority) {
        this.authority = authority;
    }
}
