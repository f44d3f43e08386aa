/*
 * Pairs a label string with either an icon int or an image URL.
 */
package com.calrezo.smarthome.modle;

public class DeviceCondition {

   private String deviceConditionStr;
   private int deviceConditionIcon;
   private String imgUrl;

   /**
    * The icon constructor leaves imgUrl null and the URL constructor leaves the icon 0, so a null
    * imgUrl marks the icon form unless a setter changes it later.
    */
   public DeviceCondition(int deviceConditionIcon, String deviceConditionStr) {
      this.deviceConditionIcon = deviceConditionIcon;
      this.deviceConditionStr = deviceConditionStr;
   }

   public DeviceCondition(String imgUrl, String deviceConditionStr) {
      this.imgUrl = imgUrl;
      this.deviceConditionStr = deviceConditionStr;
   }

   public int getDeviceConditionIcon() {
      return this.deviceConditionIcon;
   }

   public String getDeviceConditionStr() {
      return this.deviceConditionStr;
   }

   public String getImgUrl() {
      return this.imgUrl;
   }

   public void setDeviceConditionIcon(int deviceConditionIcon) {
      this.deviceConditionIcon = deviceConditionIcon;
   }

   public void setDeviceConditionStr(String deviceConditionStr) {
      this.deviceConditionStr = deviceConditionStr;
   }

   public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
   }
}
