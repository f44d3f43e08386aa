// Stands in for com.lsemtmf.genersdk.tools.emtmf.EMTMFSDK (a camera vendor's Wi-Fi setup SDK, not served by
// Maven Central; a device SDK, so a plain stand-in): initSDK checks its arguments and that the phone is on
// Wi-Fi, answering 0 (ready), -2 (no Wi-Fi) or -3 (bad arguments).
package com.lsemtmf.genersdk.tools.emtmf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

public class EMTMFSDK {
    private static EMTMFSDK instance;

    private EMTMFSDK() {
    }

    public static synchronized EMTMFSDK getInstance(Context context) {
        if (instance == null) {
            instance = new EMTMFSDK();
        }
        return instance;
    }

    public int initSDK(Context context, String company, String brand, String chip, String appKey) {
        if (context == null || TextUtils.isEmpty(company) || TextUtils.isEmpty(brand) || TextUtils.isEmpty(chip) || TextUtils.isEmpty(appKey)) {
            return -3;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return -2;
        }
        return 0;
    }
}
