/*
 * Describes one device for a notification or control setting: its MAC, name, device type and
 * control type, whether it is a zigbee sub-device, and a separate zigbee MAC. Three constructors
 * build an empty object, a plain device or a sub-device.
 */
package com.calrezo.baselibrary.mode;

public class NotifyControlSetting {
	private String deviceMac;
	private String deviceName;
	private boolean isSub = false;//是否是zigbee子设备
	private int deviceType;
	private int controlType;
	/**
	 * Starts as an empty string, not null, so the first two constructors leave getZigbeeMac
	 * returning "".
	 */
	private String zigbeeMac = "";
	
	public NotifyControlSetting() {
		super();
	}
	/**
	 * Leaves isSub false and zigbeeMac empty, so the object reads as a non-sub device.
	 */
	public NotifyControlSetting(String deviceMac, String deviceName, int deviceType, int controlType) {
		super();
		this.deviceMac = deviceMac;
		this.deviceName = deviceName;
		this.deviceType = deviceType;
		this.controlType = controlType;
	}
	
	/**
	 * Stores zigbeeMac as given, so passing null replaces the empty-string default.
	 */
	public NotifyControlSetting(String deviceMac, String deviceName, boolean isSub, String zigbeeMac, int deviceType,
			int controlType) {
		super();
		this.deviceMac = deviceMac;
		this.deviceName = deviceName;
		this.isSub = isSub;
		this.zigbeeMac = zigbeeMac;
		this.deviceType = deviceType;
		this.controlType = controlType;
	}
	public int getControlType() {
		return controlType;
	}
	
	public String getDeviceMac() {
		return deviceMac;
	}
	public String getDeviceName() {
		return deviceName;
	}
	
	public int getDeviceType() {
		return deviceType;
	}
	public String getZigbeeMac() {
		return zigbeeMac;
	}
	
	public boolean isSub() {
		return isSub;
	}
	public void setControlType(int controlType) {
		this.controlType = controlType;
	}
	
	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	public void setSub(boolean isSub) {
		this.isSub = isSub;
	}
	public void setZigbeeMac(String zigbeeMac) {
		this.zigbeeMac = zigbeeMac;
	}
	
}
