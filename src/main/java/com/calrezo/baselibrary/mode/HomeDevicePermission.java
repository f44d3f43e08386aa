package com.calrezo.baselibrary.mode;

/**
 * What a home's members may do with a device shared into the home, as the cloud names it.
 */
public enum HomeDevicePermission {
    permission_read("R"),
    permission_write("W"),
    permission_read_and_write("RW");

    private final String permissionStr;

    HomeDevicePermission(String permissionStr) {
        this.permissionStr = permissionStr;
    }

    public String getPermissionStr() {
        return permissionStr;
    }
}
