package com.calrezo.devicecommon.modle;

/**
 * What a network configuration (smartlink) found: the configured device's MAC address, IP address
 * and name. Passed as JSON from the smartlink screen to the scan screen.
 */
public class SmartLink {
  private DeviceBean device;

  public DeviceBean getDevice() {
    return device;
  }

  public void setDevice(DeviceBean device) {
    this.device = device;
  }

  public static class DeviceBean {
    private String macAddress;
    private String deviceIP;
    private String deviceName;

    public String getMacAddress() {
      return macAddress;
    }

    public void setMacAddress(String macAddress) {
      this.macAddress = macAddress;
    }

    public String getDeviceIP() {
      return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
      this.deviceIP = deviceIP;
    }

    public String getDeviceName() {
      return deviceName;
    }

    public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
    }
  }
}
