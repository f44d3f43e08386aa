/*
 * Gson-mapped message model: the outer object extends PLBase and holds a PL payload, whose single
 * field is read from or written to the JSON key "2.1.1.255.0.7". That field holds the ZM, ZN, ZT,
 * ZX and RD values plus an SS object typed by DeviceSS's nested SSBean.
 */
package com.calrezo.baselibrary.mode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZigbeeAddDevice extends PLBase {

    private PLBean PL;



    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    public static class PLBean {

        @Expose
        @SerializedName("2.1.1.255.0.7")
        private AddSubBean AddSub;

        public AddSubBean getAddSub() {
            return AddSub;
        }

        public void setAddSub(AddSubBean AddSub) {
            this.AddSub = AddSub;
        }

        public static class AddSubBean {

            /**
             * ZM, ZN, ZT, ZX and RD use their Java names as JSON keys, and ZT or ZX read as 0 when
             * the JSON omits them.
             */
            @Expose
            private String ZM;
            @Expose
            private String ZN;
            @Expose
            private int ZT;
            @Expose
            private int ZX;

            public String getRD() {
                return RD;
            }

            @Expose
            private String RD;

            public DeviceSS.PLBean.OIDBean.DEVBean.SSBean getSsBean() {
                return ssBean;
            }

            /**
             * JSON key SS fills ssBean through DeviceSS's SSBean type, so changes to that class
             * also change this payload's shape.
             */
            @Expose
            @SerializedName("SS")
            private DeviceSS.PLBean.OIDBean.DEVBean.SSBean ssBean;

            public String getZM() {
                return ZM;
            }

            public String getZN() {
                return ZN;
            }

            public int getZT() {
                return ZT;
            }

            public int getZX() {
                return ZX;
            }

            public void setRD(String RD) {
                this.RD = RD;
            }

            public void setSsBean(DeviceSS.PLBean.OIDBean.DEVBean.SSBean ssBean) {
                this.ssBean = ssBean;
            }

            public void setZM(String ZM) {
                this.ZM = ZM;
            }

            public void setZN(String ZN) {
                this.ZN = ZN;
            }

            public void setZT(int ZT) {
                this.ZT = ZT;
            }

            public void setZX(int ZX) {
                this.ZX = ZX;
            }
        }
    }


}
