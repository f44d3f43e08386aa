// Stand-in for the XLink Wi-Fi SDK's SetDeviceAccessKeyListener (the SDK is not served).
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;

public abstract class SetDeviceAccessKeyListener {
    /** Called on the main thread: result of setting the access key: 0 done. */
    public abstract void onSetLocalDeviceAccessKey(XDevice device, int code, int messageId);
}
