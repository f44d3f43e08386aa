package com.calrezo.devicecommon.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.PLBase;

public class DeviceVesion extends PLBase {

  @Expose
  private PLBean PL;

  public PLBean getPL() {
    return PL;
  }

  public void setPL(PLBean PL) {
    this.PL = PL;
  }

  public static class PLBean {
    @Expose
    @SerializedName("2.1.1.1")
    private VsionBean Vison;

    public VsionBean getVison() {
      return Vison;
    }

    public void setVison(VsionBean vison) {
      Vison = vison;
    }

    /**
     * JSON keys map as follows: PV→version, FD→factoryID, TY→type, WM→ethMac, WSV→softwareVer,
     * ZSV→zSoftwareVer, WHV→hardwareVer, TZ→timeZone.
     */
    public static class VsionBean {
      @Expose
      @SerializedName("PV")
      private int version;
      @Expose
      @SerializedName("FD")
      private int factoryID;
      @Expose
      @SerializedName("TY")
      private int type;
      @Expose
      @SerializedName("WM")
      private String ethMac;
      @Expose
      @SerializedName("WSV")
      private String softwareVer;
      /**
       * Unlike the other strings, this one starts non-null, so it stays non-null when a response
       * lacks ZSV and Gson builds the object through its no-argument constructor.
       */
      @Expose
      @SerializedName("ZSV")
      private String zSoftwareVer = "";
      @Expose
      @SerializedName("WHV")
      private String hardwareVer;
      @Expose
      @SerializedName("TZ")
      private String timeZone;

      public int getVersion() {
        return version;
      }

      public void setVersion(int version) {
        this.version = version;
      }

      public int getFactoryID() {
        return factoryID;
      }

      public void setFactoryID(int factoryID) {
        this.factoryID = factoryID;
      }

      public int getType() {
        return type;
      }

      public void setType(int type) {
        this.type = type;
      }

      public String getEthMac() {
        return ethMac;
      }

      public void setEthMac(String ethMac) {
        this.ethMac = ethMac;
      }

      public String getSoftwareVer() {
        return softwareVer;
      }

      public void setSoftwareVer(String softwareVer) {
        this.softwareVer = softwareVer;
      }

      public String getHardwareVer() {
        return hardwareVer;
      }

      public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
      }

      /**
       * The accessor names keep the lower-case z: getzSoftwareVer and setzSoftwareVer.
       */
      public String getzSoftwareVer() {
        return zSoftwareVer;
      }

      public void setzSoftwareVer(String zSoftwareVer) {
        this.zSoftwareVer = zSoftwareVer;
      }

      public String getTimeZone() {
        return timeZone;
      }

      public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
      }
    }
  }
}
