/*
 * Data for one list item: an int image value, a text and a device type, plus an isNew flag. The
 * three-argument constructor leaves isNew false. No constructor sets activion or index, so they
 * stay 0 until their setters run.
 */
package com.calrezo.smarthome.modle;

public class LeftMain {

   private int activion;
   private int deviceType;
   /**
    * Holds an int, not a View instance.
    */
   private int imageView;
   private int index;
   private boolean isNew;
   private String text;

   public LeftMain(int imageView, String text, int deviceType) {
      this.imageView = imageView;
      this.text = text;
      this.deviceType = deviceType;
   }

   public LeftMain(int imageView, String text, int deviceType, boolean isNew) {
      this.imageView = imageView;
      this.text = text;
      this.deviceType = deviceType;
      this.isNew = isNew;
   }

   public int getActivion() {
      return this.activion;
   }

   public int getDeviceType() {
      return this.deviceType;
   }

   public int getImageView() {
      return this.imageView;
   }

   public int getIndex() {
      return this.index;
   }

   public String getText() {
      return this.text;
   }

   public boolean isNew() {
      return this.isNew;
   }

   public void setActivion(int activion) {
      this.activion = activion;
   }

   public void setDeviceType(int deviceType) {
      this.deviceType = deviceType;
   }

   public void setImageView(int imageView) {
      this.imageView = imageView;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public void setNew(boolean isNew) {
      this.isNew = isNew;
   }

   public void setText(String text) {
      this.text = text;
   }
}
