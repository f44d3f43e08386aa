/*
 * Wraps one entry of a device list, built from raw MAC values, a Contact or an HmDeviceBase, with
 * a device type, an online flag and an endpoint. Each constructor first resets deviceMac and
 * subMac to "" and deviceType and deviceEP to 0, then fills in what its source provides. getKey
 * joins type, deviceMac, subMac and deviceEP into one string for the entry.
 */
package com.calrezo.smarthome.modle;

import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.landalia.data.Contact;

public class ListMain {

   private Contact contact;
   private int deviceEP;
   private String deviceMac;
   private int deviceType;
   private HmDeviceBase hmDeviceBase;
   private int iconNumber;
   private boolean isOnline;
   private boolean isSub;
   private boolean isView;
   private String subMac;

   /**
    * The three raw constructors store their arguments as given, so a null subMac stays null;
    * isOnline and iconNumber stay false and 0 unless passed.
    */
   public ListMain(String deviceMac, String subMac, boolean isSub, int deviceType) {
      this.deviceMac = "";
      this.subMac = "";
      this.deviceType = 0;
      this.deviceEP = 0;
      this.deviceMac = deviceMac;
      this.subMac = subMac;
      this.isSub = isSub;
      this.deviceType = deviceType;
   }

   public ListMain(String deviceMac, String subMac, boolean isSub, int deviceType, boolean isOnline) {
      this.deviceMac = "";
      this.subMac = "";
      this.deviceType = 0;
      this.deviceEP = 0;
      this.deviceMac = deviceMac;
      this.subMac = subMac;
      this.isSub = isSub;
      this.deviceType = deviceType;
      this.isOnline = isOnline;
   }

   public ListMain(String deviceMac, String subMac, boolean isSub, int deviceType, boolean isOnline, int iconNumber) {
      this.deviceMac = "";
      this.subMac = "";
      this.deviceType = 0;
      this.deviceEP = 0;
      this.deviceMac = deviceMac;
      this.subMac = subMac;
      this.isSub = isSub;
      this.deviceType = deviceType;
      this.isOnline = isOnline;
      this.iconNumber = iconNumber;
   }

   /**
    * Contact entries get the fixed type 2049, the contact id as text in deviceMac and an empty
    * subMac. They count as online only when onLineState is above zero, so 0 or a negative value
    * means offline.
    */
   public ListMain(Contact contact) {
      this.deviceMac = "";
      this.subMac = "";
      this.deviceType = 0;
      this.deviceEP = 0;
      this.contact = contact;
      this.deviceType = 2049;
      Contact current = this.contact;
      this.deviceMac = current.contactName;
      boolean online;
      if(current.onLineState > 0) {
         online = true;
      } else {
         online = false;
      }

      this.isOnline = online;
      StringBuilder builder = new StringBuilder();
      builder.append(this.contact.id);
      this.deviceMac = builder.toString();
      this.subMac = "";
   }

   /**
    * The type comes from SmartHomeUtils.getNbPidToType on the product id; deviceMac ends as the
    * device's MAC, and the online state is copied from the device.
    */
   public ListMain(HmDeviceBase hmDeviceBase) {
      this.deviceMac = "";
      this.subMac = "";
      this.deviceType = 0;
      this.deviceEP = 0;
      this.hmDeviceBase = hmDeviceBase;
      this.deviceType = SmartHomeUtils.getNbPidToType(hmDeviceBase.getProductId());
      this.deviceMac = hmDeviceBase.getName();
      this.isOnline = hmDeviceBase.isOnline();
      this.deviceMac = hmDeviceBase.getMac();
      this.subMac = "";
   }

   public Contact getContact() {
      return this.contact;
   }

   public int getDeviceEP() {
      return this.deviceEP;
   }

   public String getDeviceMac() {
      return this.deviceMac;
   }

   public int getDeviceType() {
      return this.deviceType;
   }

   public HmDeviceBase getHmDeviceBase() {
      return this.hmDeviceBase;
   }

   public int getIconNumber() {
      return this.iconNumber;
   }

   /**
    * Builds type_mac_subMac with the endpoint appended directly after subMac and no separator.
    * Type 2049, mac "15", empty subMac and endpoint 0 give "2049_15_0". Type 3, mac "AA", subMac
    * "B1" and endpoint 2 give "3_AA_B12".
    */
   public String getKey() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.deviceType);
      builder.append("_");
      builder.append(this.deviceMac);
      builder.append("_");
      builder.append(this.subMac);
      builder.append(this.deviceEP);
      return builder.toString();
   }

   public String getSubMac() {
      return this.subMac;
   }

   public boolean isOnline() {
      return this.isOnline;
   }

   public boolean isSub() {
      return this.isSub;
   }

   /**
    * Starts false and changes only through setView.
    */
   public boolean isView() {
      return this.isView;
   }

   public void setDeviceEP(int deviceEP) {
      this.deviceEP = deviceEP;
   }

   public void setDeviceMac(String deviceMac) {
      this.deviceMac = deviceMac;
   }

   public void setDeviceType(int deviceType) {
      this.deviceType = deviceType;
   }

   public void setHmDeviceBase(HmDeviceBase hmDeviceBase) {
      this.hmDeviceBase = hmDeviceBase;
   }

   public void setIconNumber(int iconNumber) {
      this.iconNumber = iconNumber;
   }

   public void setOnline(boolean isOnline) {
      this.isOnline = isOnline;
   }

   public void setSub(boolean isSub) {
      this.isSub = isSub;
   }

   public void setSubMac(String subMac) {
      this.subMac = subMac;
   }

   public void setView(boolean isView) {
      this.isView = isView;
   }
}
