/*
 * Wraps Android's WifiManager, ConnectivityManager, location settings and Settings intents to read
 * scan results, the connected network's BSSID and SSID, and whether location is on. Static helpers
 * look up their system services from the passed Context on each call. The instance methods go
 * through a lazily built singleton whose WifiManager comes from the BaseApplication's application
 * context. getWifiConnectedSsid combines the private getConnectionInfo, isWifiConnected and
 * getWifiNetworkInfo helpers. Other static methods classify SSIDs by prefix, frequencies by
 * leading digit and security by capability text.
 */
package com.calrezo.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.calrezo.baselibrary.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class WifiUtils {
    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static WifiUtils wifiutils;

    private Context context;
    private WifiManager wifiManager;

    private WifiUtils(Context con) {
        context = con;

        wifiManager = (WifiManager) BaseApplication.getMyApplication()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private WifiUtils(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    /********************
     * 静态方法
     *******************/


    /**
     * 获取当前连接的wifi mac地址
     */
    public static String getConnectedWifiMacAddress(Context context) {
        // Returns the BSSID of the current connection, or null when there is no WifiManager or no
        // connection info; the scan results are only walked when both the results and the
        // connection info are present.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        String bssid = null;
        if (wifiManager != null) {
            List<ScanResult> results = wifiManager.getScanResults();
            WifiInfo connectedWifi = wifiManager.getConnectionInfo();
            bssid = connectedWifi == null ? null : connectedWifi.getBSSID();
            // When either is missing, the BSSID read above (possibly null) is returned as is.
            if (results == null || connectedWifi == null) {
                return bssid;
            } else {
                for (int i = 0; i < results.size(); i++) {
                    ScanResult result = results.get(i);
                    if (bssid != null && bssid.equals(result.BSSID)) {
                        bssid = result.BSSID;
                    }
                }
            }
        }
        return bssid;
    }

    private WifiInfo getConnectionInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiConnectionInfo = wifiManager.getConnectionInfo();
        return wifiConnectionInfo;
    }

    /**
     * Lazily creates the singleton; if its WifiManager is null, the manager is fetched again on
     * each call until one is obtained.
     */
    public static WifiUtils getInstance() {
        if (wifiutils == null) {
            wifiutils = new WifiUtils(BaseApplication.getMyApplication());
        }
        if (wifiutils.wifiManager==null){
            wifiutils.wifiManager = (WifiManager) BaseApplication.getMyApplication()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiutils;
    }

    /**
     * 获取Wifi的列表
     */
    public static List<ScanResult> getWifiList(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Starts as an empty list so that a missing WifiManager yields an empty result; otherwise
        // it is replaced by whatever getScanResults returns.
        List<ScanResult> list = new ArrayList<ScanResult>();
        if (wifiManager != null) {
            list = wifiManager.getScanResults();

        }

        return list;

    }

    private NetworkInfo getWifiNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo;
    }

    /**
     * Treats a frequency as 5 GHz when its decimal text starts with '5': 5180 gives true, while
     * 2412 or a negative value such as -5 gives false.
     */
    public static boolean is5GWifi(int frequency) {
        String fre = String.valueOf(frequency);
        if (fre.length() > 0) {
            char first = fre.charAt(0);
            if (first == '5') {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Null or empty SSIDs are rejected before the prefix test; otherwise the result is true only
     * for the GW_IPC_ or GW_AP_ prefixes.
     */
    public static boolean isApWifi(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        if (ssid.startsWith("GW_IPC_") || ssid.startsWith("GW_AP_")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same empty check, then a match on the HM_ prefix, so HM_1234 gives true and hm_1234 gives
     * false.
     */
    public static boolean isGatewayApWifi(String ssid){
        if (TextUtils.isEmpty(ssid)){
            return false;
        }
       return ssid.startsWith("HM_");
    }

    /**
     * Looks at the active network of any type; a null active network counts as not connected.
     */
    private boolean isWifiConnected(Context context) {
        NetworkInfo wifiNetworkInfo = getWifiNetworkInfo(context);
        if (wifiNetworkInfo != null) {
            return wifiNetworkInfo.isConnected();

        }
        return false;
    }

    /**
     * A network counts as open when its lower-cased capabilities text mentions neither wep nor
     * wpa, so [WPA2-PSK-CCMP][ESS] is not open while [ESS] is.
     */
    public static boolean isWifiOpen(ScanResult result) {
        return result.capabilities.toLowerCase().indexOf("wep") == -1
                && result.capabilities.toLowerCase().indexOf("wpa") == -1;
    }

    /********************
     * 成员方法
     *******************/
    public List<ScanResult> getLists() {
        // startScan only requests a scan and results arrive asynchronously, so the list returned
        // is the last cached set, possibly from an earlier scan.
        wifiManager.startScan();
        return wifiManager.getScanResults();
    }

    /**
     * 获取wifi ssid
     */
    public String getWifiConnectedSsid(Context context) {

        // Stays null unless connection info exists and the active network reports connected.
        String ssid = null;
        WifiInfo wifiConnectionInfo = getConnectionInfo(context);
        if (wifiConnectionInfo != null) {
            if (isWifiConnected(context)) {
                // Android wraps UTF-8 SSIDs in double quotes, so "Home" with quotes becomes Home;
                // unquoted values are kept as they are.
                int length = wifiConnectionInfo.getSSID().length();
                if (wifiConnectionInfo.getSSID().startsWith("\"")
                        && wifiConnectionInfo.getSSID().endsWith("\"")) {
                    ssid = wifiConnectionInfo.getSSID().substring(1, length - 1);
                } else {
                    ssid = wifiConnectionInfo.getSSID();
                }
                // <unknown ssid> is the placeholder WifiInfo returns when the name is not
                // available to the app. In that case the name is taken from the active
                // NetworkInfo's extra info instead. A null or empty value becomes an empty string,
                // and surrounding quotes are stripped.
                if (ssid.equals("<unknown ssid>")) {
                    NetworkInfo wifiNetworkInfo = getWifiNetworkInfo(context);
                    ssid = wifiNetworkInfo.getExtraInfo();
                    if (TextUtils.isEmpty(ssid)) {
                        ssid = "";
                    }
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                }
            }

        }
        // Removes any double quotes left anywhere in the name.
        if (!SmartHomeUtils.isEmptyString(ssid)) {
            ssid = ssid.replace("\"", "");

        }
        return ssid;

    }

    /**
     * 判断Gps是是否可用
     */
    public boolean isLocationEnabled(Context context) {
        // Reads the system location mode, defaulting to 0 when it is unset; any mode other than
        // LOCATION_MODE_OFF counts as enabled.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0)
                != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * 判断Gps是是否可用
     */
    public boolean isOpenGps(Context context) {
        // 获取位置管理服务
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked, so a device that has only network location turned on
        // gives false here.
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return networkProvider;

    }

    /**
     * 打开Gps设置
     */
    public void openGps(Activity context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // 1315 is the request code the activity receives in onActivityResult when the user comes
        // back from the location settings screen.
        context.startActivityForResult(intent, 1315);// 此为设置完成后返回到获取界面

    }

}
