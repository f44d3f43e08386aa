// Stand-in for the XLink Wi-Fi SDK's XDevice (the SDK is not served): the handle of one Wi-Fi
// device, with the members the app reads.
package io.xlink.wifi.sdk;

public class XDevice {
    private final String macAddress;
    private final String productId;
    private final int deviceId;
    private int accessKey;
    private final int version;

    public XDevice(String macAddress, String productId, int deviceId, int accessKey, int version) {
        this.macAddress = macAddress;
        this.productId = productId;
        this.deviceId = deviceId;
        this.accessKey = accessKey;
        this.version = version;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getProductId() {
        return productId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getAccessKey() {
        return accessKey;
    }

    void setAccessKey(int accessKey) {
        this.accessKey = accessKey;
    }

    public int getVersion() {
        return version;
    }
}
