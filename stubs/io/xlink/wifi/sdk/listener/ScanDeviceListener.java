// Stand-in for the XLink Wi-Fi SDK's ScanDeviceListener (the SDK is not served).
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;

public abstract class ScanDeviceListener {
    /** Called on the main thread: a device of the scanned product answered on the LAN. */
    public abstract void onGotDeviceByScan(XDevice device);
}
