package com.calrezo.utils.permission;

import java.util.ArrayList;

/**
 * The answer to one permission request: onGranted with all the permissions when every one is
 * granted, else onDenied with those refused.
 */
public interface PerimissionsCallback {

    void onGranted(ArrayList<PermissionEnum> permissions);

    void onDenied(ArrayList<PermissionEnum> permissions);
}
