// Stand-in for the XLink Wi-Fi SDK's network listener (the SDK is not served): what devices send
// to the app on their own.
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;

public interface XlinkNetListener {
    /** Called on the main thread with pipe data a device sent (answers and state reports). */
    void onRecvPipeData(XDevice device, byte[] data);

    /** Called on the main thread when a device goes on line (true) or off line (false). */
    void onDeviceStateChanged(XDevice device, boolean online);
}
