/*
 * Serializable record of one feedback item: text, creation time, image references, label and user,
 * plus a parallel set of re-prefixed fields. Being Serializable lets the whole object travel in
 * Intent extras or Bundles. Getters and setters pass values straight through with no copying or
 * checks.
 */
package com.calrezo.smarthome.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Feedback implements Serializable {

   private String content;
   private String createTime;
   private int id;
   /**
    * A single image string kept alongside images; nothing in this class keeps the two in step.
    */
   private String image;
   /**
    * Starts as an empty list, so getImages is non-null on a fresh object until setImages stores
    * another reference, which may be null.
    */
   private List<String> images = new ArrayList();
   private int labelId;
   private String lableName;
   /**
    * Boxed Integer, so it can be null, unlike id and labelId, which default to 0.
    */
   private Integer reId;
   private String reImage;
   /**
    * An array rather than a List like images; it stays null until setReImages is called.
    */
   private String[] reImages;
   private String recontent;
   private String recreateTime;
   private String userId;

   public String getContent() {
      return this.content;
   }

   public String getCreateTime() {
      return this.createTime;
   }

   public int getId() {
      return this.id;
   }

   public String getImage() {
      return this.image;
   }

   public List<String> getImages() {
      return this.images;
   }

   public int getLabelId() {
      return this.labelId;
   }

   public String getLableName() {
      return this.lableName;
   }

   public Integer getReId() {
      return this.reId;
   }

   public String getReImage() {
      return this.reImage;
   }

   public String[] getReImages() {
      return this.reImages;
   }

   public String getRecontent() {
      return this.recontent;
   }

   public String getRecreateTime() {
      return this.recreateTime;
   }

   public String getUserId() {
      return this.userId;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public void setCreateTime(String createTime) {
      this.createTime = createTime;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setImage(String image) {
      this.image = image;
   }

   public void setImages(List<String> images) {
      this.images = images;
   }

   public void setLabelId(int labelId) {
      this.labelId = labelId;
   }

   public void setLableName(String lableName) {
      this.lableName = lableName;
   }

   public void setReId(Integer reId) {
      this.reId = reId;
   }

   public void setReImage(String reImage) {
      this.reImage = reImage;
   }

   public void setReImages(String[] reImages) {
      this.reImages = reImages;
   }

   public void setRecontent(String recontent) {
      this.recontent = recontent;
   }

   public void setRecreateTime(String recreateTime) {
      this.recreateTime = recreateTime;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
