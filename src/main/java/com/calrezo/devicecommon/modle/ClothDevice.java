/*
 * Plain holder that pairs a SubDevice with four boolean states and an int ZS. Every accessor just
 * reads or writes its field, with no validation or derived values.
 */
package com.calrezo.devicecommon.modle;

import com.calrezo.baselibrary.mode.SubDevice;

/**
 * 智能晾衣架 modle
 */

public class ClothDevice {

  /**
   * The boolean fields read as false, ZS as 0 and subDevice as null until they are set.
   */
  private boolean isAthome;
  private boolean isAlarm;
  private boolean isNightLight;
  private boolean isView;
  /**
   * Exposed through getZS and setZS.
   */
  private int ZS;
  private SubDevice subDevice;

  public SubDevice getSubDevice() {
    return subDevice;
  }

  public int getZS() {
    return ZS;
  }

  public boolean isAlarm() {
    return isAlarm;
  }

  public boolean isAthome() {
    return isAthome;
  }

  public boolean isNightLight() {
    return isNightLight;
  }

  public boolean isView() {
    return isView;
  }

  public void setAlarm(boolean alarm) {
    isAlarm = alarm;
  }

  public void setAthome(boolean athome) {
    isAthome = athome;
  }

  public void setNightLight(boolean nightLight) {
    isNightLight = nightLight;
  }

  public void setSubDevice(SubDevice subDevice) {
    this.subDevice = subDevice;
  }

  public void setView(boolean view) {
    isView = view;
  }

  public void setZS(int ZS) {
    this.ZS = ZS;
  }
}
