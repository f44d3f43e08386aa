// Stand-in for the XLink Wi-Fi SDK's SendPipeListener (the SDK is not served).
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;

public abstract class SendPipeListener {
    /** Called on the main thread: delivery of pipe data: 0 delivered, 10 device offline, -100 timed out. */
    public abstract void onSendLocalPipeData(XDevice device, int code, int messageId);
}
