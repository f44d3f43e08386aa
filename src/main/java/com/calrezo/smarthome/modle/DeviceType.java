package com.calrezo.smarthome.modle;

/**
 * A kind of device the user can add: a sub-device of a gateway or not, its type, and the look
 * (icon number, 1 the default) it is offered in.
 */
public class DeviceType {

   private boolean isSub;
   private int index;
   private int deviceType;
   private String name;
   private int iconNumber = 1;

   public DeviceType(boolean isSub, int index, int deviceType, String name) {
      this.isSub = isSub;
      this.index = index;
      this.deviceType = deviceType;
      this.name = name;
   }

   public DeviceType(boolean isSub, int index, int deviceType, String name, int iconNumber) {
      this(isSub, index, deviceType, name);
      this.iconNumber = iconNumber;
   }

   public int getDeviceType() {
      return this.deviceType;
   }

   public int getIconNumber() {
      return this.iconNumber;
   }
}
