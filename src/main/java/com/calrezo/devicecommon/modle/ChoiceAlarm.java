/*
 * Plain holder for an alarm value, a display name and a selected flag, with setters that store
 * values unchecked.
 */
package com.calrezo.devicecommon.modle;

public class ChoiceAlarm {
  private int alarm;
  /**
   * The flag is false until setChoice is called.
   */
  private boolean isChoice;
  private String name;

  public int getAlarm() {
    return alarm;
  }

  public String getName() {
    return name;
  }

  public boolean isChoice() {
    return isChoice;
  }

  public void setAlarm(int alarm) {
    this.alarm = alarm;
  }

  public void setChoice(boolean choice) {
    isChoice = choice;
  }

  public void setName(String name) {
    this.name = name;
  }
}
