/*
 * Holds one selectable device entry that may carry an XlinkDevice, a Contact or a SubDevice,
 * together with isIpc, isSub and vRightImage flags. Every field is set only through setters and
 * starts as null or false. Nothing here checks that the flags agree with which reference is
 * filled.
 */
package com.calrezo.smarthome.modle;

import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.landalia.data.Contact;

public class ChoiceDevice {

   private XlinkDevice xlinkDevice;
   private Contact contact;
   private boolean isIpc;
   private boolean vRightImage;
   private SubDevice subDevice;
   private boolean isSub;

   public Contact getContact() {
      return this.contact;
   }

   public SubDevice getSubDevice() {
      return this.subDevice;
   }

   public XlinkDevice getXlinkDevice() {
      return this.xlinkDevice;
   }

   public boolean isIpc() {
      return this.isIpc;
   }

   public boolean isSub() {
      return this.isSub;
   }

   public boolean isvRightImage() {
      return this.vRightImage;
   }

   public void setContact(Contact contact) {
      this.contact = contact;
   }

   public void setIpc(boolean isIpc) {
      this.isIpc = isIpc;
   }

   public void setSub(boolean isSub) {
      this.isSub = isSub;
   }

   public void setSubDevice(SubDevice subDevice) {
      this.subDevice = subDevice;
   }

   public void setXlinkDevice(XlinkDevice xlinkDevice) {
      this.xlinkDevice = xlinkDevice;
   }

   public void setvRightImage(boolean vRightImage) {
      this.vRightImage = vRightImage;
   }
}
