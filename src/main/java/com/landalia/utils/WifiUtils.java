/*
 * Wraps the platform WifiManager in a lazily built singleton that turns Wi‑Fi on, joins networks
 * by SSID, inspects the current connection, scans, and holds a Wi‑Fi lock. To join a network,
 * connectWifi(ssid, password, type) turns the radio on if needed and passes to ConnectHandler.
 * ConnectHandler reuses or rebuilds a saved WifiConfiguration from CreateWifiInfo, then calls
 * connectWifi(int) to enable, save and reconnect. SSIDs are compared both with and without
 * surrounding double quotes, because the platform quotes configured and connected SSIDs.
 * getAPmodeDevice reports matching scan results to the Handler given through setHandler, and the
 * wifiLock field is shared by wifiLock and wifiUnlock.
 */
package com.landalia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.calrezo.baselibrary.BaseApplication;
import com.landalia.data.SharedPreferencesManager;
import com.landalia.global.FList;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

public class WifiUtils {
    /**
     * Type codes for CreateWifiInfo: 0 builds an open config, 1 a WEP config and 2 a WPA config.
     * Any other value, WIFICIPHER_INVALID included, makes it return null.
     */
    public static final int WIFICIPHER_INVALID = 4;
    public static final int WIFICIPHER_NOPASS = 0;
    public static final int WIFICIPHER_WEP = 1;
    public static final int WIFICIPHER_WPA = 2;
    /**
     * Used as the tag of the lock that wifiLock creates.
     */
    private static String APTag = "GW_IPC_";
    /**
     * Singleton built on the first getInstance call; getInstance is not synchronized.
     */
    private static WifiUtils wifiutils = null;
    private Context context;
    private Handler mHandler;
    private WifiManager.WifiLock wifiLock;
    private WifiManager wifiManager;

    /**
     * Keeps the given context for the AP device IP lookup in getAPmodeDevice. The manager itself
     * is always taken from the application context, not from this argument.
     */
    private WifiUtils(Context context) {
        this.context = context;
        this.wifiManager = ((WifiManager) BaseApplication.getMyApplication().getApplicationContext().getSystemService("wifi"));
    }

    private WifiUtils(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    /**
     * Each call retries the system service lookup while the field is still null, so a failed first
     * lookup does not stick.
     */
    public static WifiUtils getInstance() {
        if (wifiutils == null) {
            wifiutils = new WifiUtils(BaseApplication.getMyApplication());
        }
        if (wifiutils.wifiManager == null) {
            wifiutils.wifiManager = ((WifiManager) BaseApplication.getMyApplication().getApplicationContext().getSystemService("wifi"));
        }
        return wifiutils;
    }

    /**
     * Reads the legacy per-type NetworkInfo, so the result reflects only the Wi‑Fi link, whatever
     * other network is active.
     */
    public static boolean isWifiConnected(Context context) {
        return ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }


    /**
     * Either returns true or throws; false is never returned. An unsaved SSID is built, added and
     * enabled. A saved SSID is reused as is on API 23 and above, but on API 22 and below it is
     * removed and re-added, so a new password or type takes effect.
     */
    public boolean ConnectHandler(String ssid, String password, int type) throws Exception {
        WifiConfiguration existingConfig = IsExsits(ssid);
        int netWorkId;
        int sdk = Build.VERSION.SDK_INT;
        if (existingConfig == null) {
            WifiConfiguration newConfig = CreateWifiInfo(ssid, password, type);
            if (newConfig == null) {
                throw new Exception(ssid + "Is not exsits CreateWifiInfo error return null");
            }
            netWorkId = this.wifiManager.addNetwork(newConfig);
            if (netWorkId < 0) {
                throw new Exception(ssid + "Is not exsits addNetwork error return :" + netWorkId);
            }
            if (!connectWifi(netWorkId)) {
                throw new Exception(ssid + "Is not exsits and connectWifi error return :" + netWorkId);
            }
            return true;
        }
        // From API 23 an app may only change or remove configurations it created, so the saved
        // entry is enabled unchanged and the password and type passed in are ignored.
        if (sdk > 22) {
            if (!connectWifi(existingConfig.networkId)) {
                throw new Exception(ssid + "exsist and connectWifi error return :" + existingConfig.networkId);
            } else return true;
        }
        // Only reached on API 22 or lower; the result of the removal is not checked before the
        // same SSID is added again.
        this.wifiManager.removeNetwork(existingConfig.networkId);
        WifiConfiguration recreatedConfig = CreateWifiInfo(ssid, password, type);
        if (recreatedConfig == null) {
            throw new Exception(ssid + "Exsits CreateWifiInfo error return null");
        }
        netWorkId = this.wifiManager.addNetwork(recreatedConfig);
        if (netWorkId < 0) {
            throw new Exception(ssid + "Exsits addNetwork error return :" + netWorkId);
        }
        if (!connectWifi(netWorkId)) {
            throw new Exception(ssid + "Exsits and connectWifi error return :" + netWorkId);
        }
        return true;
    }

    public WifiManager.WifiLock CreatWifiLock(String lockName) {
        // Mode 3 is WIFI_MODE_FULL_HIGH_PERF. The lock is kept in a field so that wifiUnlock can
        // release it.
        this.wifiLock = this.wifiManager.createWifiLock(3, lockName);
        return this.wifiLock;
    }

    /**
     * The SSID is wrapped in quotes, so MyNet becomes "MyNet" with the quotes included. Type 0
     * gives an open network, 1 a WEP shared-key network marked hidden, and 2 a WPA-PSK network
     * with TKIP and CCMP, or an open one if the password is null or empty. Any other type yields
     * null, which ConnectHandler turns into an exception.
     */
    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        Boolean isContainT;
        // The result only appears in the debug log; an empty scan or an exception falls back to
        // false.
        try {
            isContainT = containsTest();
        } catch (Exception e) {
            e.printStackTrace();
            isContainT = false;
        }
        StringBuilder ssidBuilder = new StringBuilder();
        ssidBuilder.append("\"").append(ssid).append("\"");

        config.SSID = ssidBuilder.toString();
        Log.d("dxsTest", "CreateWifiInfo has:" + isContainT + "---config.SSID:" + config.SSID);
        if (type == 0) {
            // An empty WEP key with key management NONE describes an open network.
            config.wepKeys[0] = "\"\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        }

        if (type == 1) {
            config.hiddenSSID = true;
            // Quoting the password makes the platform treat it as an ASCII WEP key rather than
            // hex.
            config.wepKeys[0] = ("\"" + password + "\"");
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;

        }

        if (type == 2) {
            config.hiddenSSID = true;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            if ((password == null) || (password.equals(""))) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = ("\"" + password + "\"");
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

            }
            // Only the type 2 path sets status ENABLED; types 0 and 1 return the config without
            // it.
            config.status = WifiConfiguration.Status.ENABLED;
            return config;
        } else if (type == 0 || type == 1) {
            return config;
        } else return null;
    }

    public void DisConnectWifi(String ssid) {
        if (isConnectWifi(ssid)) {
            this.wifiManager.disconnect();
        }
    }

    /**
     * Linear search of the saved configurations that returns the first one whose SSID equals the
     * name, either quoted or raw. Returns null on a null SSID, a null manager, a null list or no
     * match.
     */
    public WifiConfiguration IsExsits(String ssid) {
        if (ssid == null) {
            return null;
        }
        if (this.wifiManager == null) {
            return null;
        }
        List configuredNetworks = this.wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return null;
        }
        Iterator iterator = configuredNetworks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            WifiConfiguration config = (WifiConfiguration) iterator.next();
            if ((config.SSID.equals("\"" + ssid + "\"")) || (config.SSID.equals(ssid))) {
                return config;
            }
        }
    }

    /**
     * Returns true when Wi‑Fi is already on; otherwise returns whether the enable request was
     * accepted, not whether the radio is on yet.
     */
    public boolean OpenWifi() {
        if (!this.wifiManager.isWifiEnabled()) {
            return this.wifiManager.setWifiEnabled(true);
        }
        return true;
    }

    public void SetWiFiEnAble(boolean isOpen) {
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(isOpen);
        }
    }

    /**
     * Does nothing when the manager is null. The result of ConnectHandler is not needed because
     * any failure arrives as an exception.
     */
    public void connectWifi(String ssid, String password, int type) throws Exception {
        if (this.wifiManager != null) {
            if (!getIsOpen()) {
                if (!OpenWifi()) {
                    throw new Exception("open wifi fail");
                }
            }
            ConnectHandler(ssid, password, type);
        }

    }

    /**
     * enableNetwork with true also disables the other saved networks. The saved config is then
     * persisted and a reconnect is requested. The return value is only whether enabling succeeded,
     * not whether the link came up.
     */
    public boolean connectWifi(int networkId) {
        boolean connected = this.wifiManager.enableNetwork(networkId, true);
        Log.d("dxsTest", "connectResult=" + connected);
        if (connected) {
            this.wifiManager.saveConfiguration();
            this.wifiManager.reconnect();
        }
        return connected;
    }

    /**
     * Looks only at the first scan result and reports whether its SSID contains a double quote. An
     * empty scan list throws.
     */
    public boolean containsTest() throws Exception {
        List wifiLists = getLists();
        Iterator iterator = wifiLists.iterator();
        if (!iterator.hasNext()) {
            throw new Exception("containsTest no wifi info");
        }
        ScanResult wifi = ((ScanResult) iterator.next());
        Log.d("dxsTest", "SSID:" + wifi.SSID);
        return wifi.SSID.contains("\"");
    }

    /**
     * Unlike DisConnectWifi, it also forgets the saved configuration so the device will not rejoin
     * it automatically.
     */
    public void disConnectWifi(String ssid) {
        if (isConnectWifi(ssid)) {
            this.wifiManager.disconnect();
        }
        WifiConfiguration config = IsExsits(ssid);
        if (config != null) {
            this.wifiManager.removeNetwork(config.networkId);
        }
    }

    /**
     * Preferences hold "name|startMillis" for the last started AP. For every scanned SSID that
     * ApUtils.isApWifi accepts, it sends a what=20 message whose bundle carries address, id, name,
     * flag 2, type 7 and isEncrypt. Example: stored "X|1000" with the time now at 50000 gives
     * 49000 ms, under 60000, so X is skipped. A what=19 message always closes the pass.
     */
    public void getAPmodeDevice() {
        String[] apname_starttime = new String[2];
        String infoStr = SharedPreferencesManager.getInstance().getApNameAndStartTime(BaseApplication.getMyApplication());
        if (!TextUtils.isEmpty(infoStr)) {
            String infoSplitStr = "\\|";
            apname_starttime = infoStr.split(infoSplitStr);
        }
        // startScan only asks for a scan; getScanResults returns the latest cached results, which
        // may predate this request.
        this.wifiManager.startScan();
        List scanResults = this.wifiManager.getScanResults();
        if ((scanResults != null) && (scanResults.size() > 0)) {
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = (ScanResult) scanResults.get(i);
                String wifiName = scanResult.SSID;
                if ((ApUtils.isApWifi(wifiName))) {
                    // Skip the AP that was last started less than a minute ago
                    if (!TextUtils.isEmpty(apname_starttime[0])) {
                        if (apname_starttime[0].equals(wifiName)) {
                            Long currentime = System.currentTimeMillis();
                            Long otherTime = Long.parseLong(apname_starttime[1]);
                            Long durationTime = currentime - otherTime;
                            if (durationTime < 60 * 1000) {
                                continue;
                            }
                        }
                    }
                    if (this.mHandler != null) {
                        boolean isencrypt = !Utils.isWifiOpen(scanResult);
                        Message msg = new Message();
                        msg.what = 20;
                        Bundle data = new Bundle();
                        try {
                            // The address comes from the context, not from the scan result, so
                            // every message gets the same value. If the lookup fails, the bundle
                            // has no "address" entry.
                            InetAddress inetIp = InetAddress.getByName(Utils.getAPDeviceIp(this.context));
                            data.putSerializable("address", inetIp);
                        } catch (UnknownHostException e) {
                            e.printStackTrace();
                        }
                        String name = ApUtils.wifiNameSubToContactID(wifiName);
                        data.putString("id", name);
                        data.putString("name", wifiName);
                        data.putInt("flag", 2);
                        data.putInt("type", 7);
                        data.putBoolean("isEncrypt", isencrypt);
                        msg.setData(data);
                        if (this.mHandler != null) {
                            this.mHandler.sendMessage(msg);
                        }
                    }
                }
            }
        }
        if (this.mHandler != null) {
            Message msg = new Message();
            msg.what = 19;
            this.mHandler.sendMessage(msg);
        }
    }

    /**
     * Uses a fresh manager from the application context instead of the field. Returns null when
     * Wi‑Fi is not connected.
     */
    public WifiInfo getConnectWifiInfo() {
        WifiManager systemWifiManager;
        if (!isWifiConnected(BaseApplication.getMyApplication())) {
            return null;
        }
        systemWifiManager = (WifiManager) BaseApplication.getMyApplication().getApplicationContext().getSystemService("wifi");
        if (systemWifiManager == null) {
            return null;
        }
        return systemWifiManager.getConnectionInfo();
    }

    public String getConnectWifiName() {
        if (!isWifiConnected(BaseApplication.getMyApplication())) {
            return "";
        }
        WifiManager systemWifiManager = (WifiManager) BaseApplication.getMyApplication().getApplicationContext().getSystemService("wifi");
        if (systemWifiManager == null) {
            return "";
        }
        WifiInfo connectionInfo = systemWifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return "";
        }
        // Strips the quotes the platform adds, so "Home" with quotes becomes Home. Returns an
        // empty string when not connected or when there is no connection info.
        String ssid = connectionInfo.getSSID();
        if (ssid.length() > 0) {
            if (ssid.charAt(0) == '"') {
                return ssid.substring(1, -1 + ssid.length());
            }
            return ssid;
        }
        return "";
    }

    public boolean getIsOpen() {
        return this.wifiManager.isWifiEnabled();
    }

    public List<ScanResult> getLists() {
        this.wifiManager.startScan();
        List scanResults = this.wifiManager.getScanResults();
        return scanResults;
    }

    /**
     * Can only clear the AP-connection flag in FList; it never sets it to true.
     */
    public void isApDevice() {
        // getConnectWifiName has already removed one pair of quotes, so this second strip only
        // changes names that still begin with a quote.
        String APWifiNameStr = getConnectWifiName();
        if (APWifiNameStr.length() > 0) {
            if (APWifiNameStr.charAt(0) == '"') {
                APWifiNameStr = APWifiNameStr.substring(1, -1 + APWifiNameStr.length());
            }
        }
        boolean isApMode = ApUtils.isApWifi(APWifiNameStr);
        if (!isApMode) {
            FList.getInstance().setIsConnectApWifi(false);
        }
    }

    /**
     * 判断是否已经连接AP模式WiFi
     */
    public boolean isConnectAP() {
        // When Wi‑Fi is not connected, the empty name is still passed to ApUtils.isApWifi.
        String APWifiNameStr = getConnectWifiName();
        if(!TextUtils.isEmpty(APWifiNameStr)){
            if (APWifiNameStr.charAt(0) == '"') {
                APWifiNameStr = APWifiNameStr.substring(1, -1 + APWifiNameStr.length());
            }
        }
        boolean isApMode = ApUtils.isApWifi(APWifiNameStr);

        return isApMode;
    }

    /**
     * A network id of -1 means no current network, so a cached SSID alone does not count as
     * connected. Both the quoted and the raw form of the name match.
     */
    public boolean isConnectWifi(String ssid) {
        if (this.wifiManager == null) {
            return false;
        }
        String currentSsid = this.wifiManager.getConnectionInfo().getSSID();
        int networkId = this.wifiManager.getConnectionInfo().getNetworkId();
        if ((!TextUtils.isEmpty(currentSsid)) && (networkId != -1) && ((currentSsid.equals("\"" + ssid + "\"")) || (currentSsid.equals(ssid)))) {
            return true;
        } else return false;
    }

    /**
     * Throws when Wi‑Fi is off or when the SSID is not in the cached scan results. Matching is
     * exact against the unquoted scan SSID.
     */
    public boolean isEncryptWifi(String ssid) throws Exception {
        if (!this.wifiManager.isWifiEnabled()) {
            throw new Exception();
        }
        this.wifiManager.startScan();
        List<ScanResult> scanResults = this.wifiManager.getScanResults();
        for (int i = 0; i < scanResults.size(); i++) {
            if (scanResults.get(i).SSID.equals(ssid)) {
                return !Utils.isWifiOpen(scanResults.get(i));
            }
        }
        throw new Exception();
    }

    /**
     * Returns false when the scan list is null or empty.
     */
    public boolean isScanExist(String ssid) {
        List scanResults = getLists();
        if ((scanResults != null) && (scanResults.size() > 0)) {
            for (int i = 0; i < scanResults.size(); i++) {
                if (((ScanResult) scanResults.get(i)).SSID.equals(ssid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Target for the what=20 and what=19 messages from getAPmodeDevice; passing null stops them.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * The lock is created lazily under APTag. Platform Wi‑Fi locks are reference counted by
     * default, so each acquire here needs its own release.
     */
    public void wifiLock() {
        if (this.wifiLock == null) {
            CreatWifiLock(APTag);
        }
        this.wifiLock.acquire();
    }

    /**
     * Releases one hold per call, and only if the lock is held.
     */
    public void wifiUnlock() {
        if ((this.wifiLock != null) && (this.wifiLock.isHeld())) {
            this.wifiLock.release();
        }
    }
}
