/*
 * Gson-mapped page of devices that extends Code, holding count, limit, offset and a list of
 * HmDeviceBase. @Expose only matters for a Gson built with excludeFieldsWithoutExposeAnnotation.
 */
package com.calrezo.smarthome.modle;

import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.hwnbiot.modle.Code;

import java.util.List;

public class HmDeviceList extends Code {

   @Expose private int count;
   @Expose private int limit;
   /**
    * Null when the JSON has no list, since Gson leaves missing fields unset.
    */
   @Expose private List<HmDeviceBase> list;
   @Expose private int offset;

   public int getCount() {
      return this.count;
   }

   public int getLimit() {
      return this.limit;
   }

   public List<HmDeviceBase> getList() {
      return this.list;
   }

   public int getOffset() {
      return this.offset;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setLimit(int limit) {
      this.limit = limit;
   }

   public void setList(List<HmDeviceBase> list) {
      this.list = list;
   }

   public void setOffset(int offset) {
      this.offset = offset;
   }

   /**
    * Prints all four fields, for example "DeviceList{count=2, limit=10, offset=0, list=[...]}".
    */
   public String toString() {
      return "DeviceList{count=" + this.count + ", limit=" + this.limit + ", offset=" + this.offset + ", list=" + this.list + '}';
   }
}
