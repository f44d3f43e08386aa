/*
 * Plain holder that pairs a SubDevice with a display name, two int icon values and a boolean flag;
 * the accessors store and return the values with no checks.
 */
package com.calrezo.devicecommon.modle;

import com.calrezo.baselibrary.mode.SubDevice;

public class ChoiceRoom {
  private String deviceName;
  private int icon;
  private int iconNumber;
  /**
   * The getter is isView() and the setter is setView(); the flag is false by default.
   */
  private boolean isView;
  /**
   * Null until setSubDevice is called.
   */
  private SubDevice subDevice;

  public String getDeviceName() {
    return deviceName;
  }

  public int getIcon() {
    return icon;
  }

  public int getIconNumber() {
    return iconNumber;
  }

  public SubDevice getSubDevice() {
    return subDevice;
  }

  public boolean isView() {
    return isView;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public void setIconNumber(int iconNumber) {
    this.iconNumber = iconNumber;
  }

  public void setSubDevice(SubDevice subDevice) {
    this.subDevice = subDevice;
  }

  public void setView(boolean view) {
    isView = view;
  }
}
