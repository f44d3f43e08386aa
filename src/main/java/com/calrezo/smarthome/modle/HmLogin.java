/*
 * Gson-mapped login result that adds access_token and userId to the fields inherited from Code;
 * @Expose marks both for exposure-filtered Gson.
 */
package com.calrezo.smarthome.modle;

import com.google.gson.annotations.Expose;
import com.calrezo.hwnbiot.modle.Code;

public class HmLogin extends Code {

   @Expose
   private String access_token;
   @Expose
   private int userId;

   public String getAccess_token() {
      return this.access_token;
   }

   public int getUserId() {
      return this.userId;
   }

   public void setAccess_token(String access_token) {
      this.access_token = access_token;
   }

   public void setUserId(int userId) {
      this.userId = userId;
   }
}
