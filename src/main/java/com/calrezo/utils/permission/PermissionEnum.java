/*
 * Each constant carries its Android manifest permission name. toString returns that name, and
 * PermissionManager passes it to the permission check and the request, then matches it against the
 * names in the system's answer.
 */
package com.calrezo.utils.permission;

import android.Manifest;

/**
 * The runtime permissions the app asks for, each with its manifest name.
 */
public enum PermissionEnum {
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    ACCESS_NETWORK_STATE(Manifest.permission.ACCESS_NETWORK_STATE),
    ACCESS_WIFI_STATE(Manifest.permission.ACCESS_WIFI_STATE),
    CAMERA(Manifest.permission.CAMERA),
    INTERNET(Manifest.permission.INTERNET),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    /**
     * Because toString gives the manifest name, name() is the only way to get the constant's own
     * name; string joins and logs show the manifest name.
     */
    @Override
    public String toString() {
        return permission;
    }
}
