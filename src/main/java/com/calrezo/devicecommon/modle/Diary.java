/*
 * Plain holder for one diary entry's display data: several date and time strings, an int icon
 * value, an image URL string, a color string and three boolean flags. Every accessor simply stores
 * or returns its field, so no format is checked or converted here.
 */
package com.calrezo.devicecommon.modle;

/**
 * 日记本
 */

public class Diary {
  /**
   * All date and time values are kept as strings; this class neither parses nor checks their
   * format.
   */
  private String datePTime;
  private String dateTimer;
  /**
   * This is an int rather than a string, and it reads as 0 until set.
   */
  private int imageIconSs;
  private String dateYm;
  private String dateSs;
  private String createDate;
  private String dateSsUser;
  /**
   * Together with normalAlarm and isAlarm below, this flag defaults to false.
   */
  private boolean showNew;
  private String imgUrlSs;
  /**
   * The color is kept as text, and nothing here parses or checks it.
   */
  private String color;
  /**
   * normalAlarm and isAlarm are separate flags; setting one leaves the other unchanged.
   */
  private boolean normalAlarm;
  private boolean isAlarm;

  public String getColor() {
    return color;
  }

  public String getCreateDate() {
    return createDate;
  }

  public String getDatePTime() {
    return datePTime;
  }

  public String getDateSs() {
    return dateSs;
  }

  public String getDateSsUser() {
    return dateSsUser;
  }

  public String getDateTimer() {
    return dateTimer;
  }

  public String getDateYm() {
    return dateYm;
  }

  public int getImageIconSs() {
    return imageIconSs;
  }

  public String getImgUrlSs() {
    return imgUrlSs;
  }

  /**
   * Reads isAlarm; its setter is setAlarm, while normalAlarm uses isNormalAlarm and
   * setNormalAlarm.
   */
  public boolean isAlarm() {
    return isAlarm;
  }

  public boolean isNormalAlarm() {
    return normalAlarm;
  }

  public boolean isShowNew() {
    return showNew;
  }

  public void setAlarm(boolean alarm) {
    isAlarm = alarm;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public void setDatePTime(String datePTime) {
    this.datePTime = datePTime;
  }

  public void setDateSs(String dateSs) {
    this.dateSs = dateSs;
  }

  public void setDateSsUser(String dateSsUser) {
    this.dateSsUser = dateSsUser;
  }

  public void setDateTimer(String dateTimer) {
    this.dateTimer = dateTimer;
  }

  public void setDateYm(String dateYm) {
    this.dateYm = dateYm;
  }

  public void setImageIconSs(int imageIconSs) {
    this.imageIconSs = imageIconSs;
  }

  public void setImgUrlSs(String imgUrlSs) {
    this.imgUrlSs = imgUrlSs;
  }

  public void setNormalAlarm(boolean normalAlarm) {
    this.normalAlarm = normalAlarm;
  }

  public void setShowNew(boolean showNew) {
    this.showNew = showNew;
  }
}
