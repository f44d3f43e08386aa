package com.calrezo.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Asks for runtime permissions: {@code with(activity).tag(code).permission(...).callback(cb).checkAsk()}.
 * Permissions already granted are answered at once; the others are asked for under the tag as
 * request code, and the screen hands the system's answer to {@link #handleResult}.
 */
public class PermissionManager {

    private static final SparseArray<PermissionManager> pending = new SparseArray<>();

    private final Activity activity;
    private int tag = 100;
    private ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private PerimissionsCallback callback;
    private ArrayList<PermissionEnum> missing;

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    /** The request code the system answers under. */
    public PermissionManager tag(int tag) {
        this.tag = tag;
        return this;
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
        return this;
    }

    public PermissionManager callback(PerimissionsCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Answers at once when all are granted, else asks for the missing ones. */
    public void checkAsk() {
        missing = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission.toString()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted(permissions);
            }
            return;
        }
        pending.put(tag, this);
        String[] names = new String[missing.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = missing.get(i).toString();
        }
        ActivityCompat.requestPermissions(activity, names, tag);
    }

    /** Gives the system's answer to the request made under requestCode, if this class made it. */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = pending.get(requestCode);
        if (manager == null) {
            return;
        }
        pending.remove(requestCode);
        // A permission asked for counts as denied unless the answer grants it (a cancelled
        // request answers with no results at all).
        ArrayList<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        for (PermissionEnum permission : manager.missing) {
            if (!granted.contains(permission.toString())) {
                denied.add(permission);
            }
        }
        if (manager.callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            manager.callback.onGranted(manager.permissions);
        } else {
            manager.callback.onDenied(denied);
        }
    }
}
