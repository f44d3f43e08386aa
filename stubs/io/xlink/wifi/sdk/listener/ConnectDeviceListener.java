// Stand-in for the XLink Wi-Fi SDK's ConnectDeviceListener (the SDK is not served).
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;

public abstract class ConnectDeviceListener {
    /** Called on the main thread: result of a connect: 0 LAN, 1 cloud, 102 wrong access key, 110 offline. */
    public abstract void onConnectDevice(XDevice device, int code);
}
