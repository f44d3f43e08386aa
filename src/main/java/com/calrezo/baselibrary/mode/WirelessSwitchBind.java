/*
 * Holds one binding entry: a name, a device index, a switch index, a key flag, a device type and
 * an icon number. These are set through two constructors and plain accessors.
 */
package com.calrezo.baselibrary.mode;

public class WirelessSwitchBind {
	private String name = "";
	private int deviceIndex = 0;// 无线开关或传感器的索引
	private int switchIndex = 0;// 无线开关或传感器对应的SubDevice Zid向量的索引
	private int epIndex = 0;// epIndex为1表示绑定的是副键，0则为主键
	private int deviceType;
	private int iconNumber;

	// 构造函数,初始化绑定项目的名称和用于存储的index
	public WirelessSwitchBind(String N, int Di, int Si, int Dt, int In) {
		name = N;
		deviceIndex = Di;
		switchIndex = Si;
		deviceType = Dt;
		iconNumber = In;
	}

	// 构造函数,初始化绑定项目的名称和用于存储的index
	public WirelessSwitchBind(String N, int Di, int Si, int Dt, int In, int e) {
		name = N;
		deviceIndex = Di;
		switchIndex = Si;
		deviceType = Dt;
		iconNumber = In;
		epIndex = e;
	}

	public int getDeviceIndex() {
		return deviceIndex;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public int getEpIndex() {
		return epIndex;
	}

	public int getIconNumber() {
		return iconNumber;
	}

	public String getName() {
		return name;
	}

	public int getSwitchIndex() {
		return switchIndex;
	}

	public void setDeviceIndex(int deviceIndex) {
		this.deviceIndex = deviceIndex;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setEpIndex(int epIndex) {
		this.epIndex = epIndex;
	}

	public void setIconNumber(int iconNumber) {
		this.iconNumber = iconNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSwitchIndex(int switchIndex) {
		this.switchIndex = switchIndex;
	}
}
