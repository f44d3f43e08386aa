// Stand-in for the XLink Wi-Fi SDK's SubscribeDeviceListener (the SDK is not served).
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;

public abstract class SubscribeDeviceListener {
    /** Called on the main thread: result of a subscribe: 0 done. */
    public abstract void onSubscribeDevice(XDevice device, int code);
}
