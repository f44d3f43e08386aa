/*
 * Plain data holder shaped as a small tree: the outer object holds three strings and one nested
 * object, which holds another nested object with two strings and an int. Accessors at each level
 * only read or overwrite a field, so a caller reaches the innermost values through getC() then
 * getAvs(), and any level left unset is null.
 */
package com.calrezo.baselibrary.mode.AWS;

public class AWSGbean {

    private String v;
    private String m;
    private String n;
    private CBean c;

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public static class CBean {

        /**
         * Unlike AWSDbean.CBean, which keeps a list of integers under the same name, this slot
         * holds one nested object.
         */
        private AvsBean avs;

        public AvsBean getAvs() {
            return avs;
        }

        public void setAvs(AvsBean avs) {
            this.avs = avs;
        }

        public static class AvsBean {

            private String p;
            private String d;
            /**
             * Defaults to 0, so an unset value can't be told apart from an explicit zero.
             */
            private int v;

            public String getD() {
                return d;
            }

            public String getP() {
                return p;
            }

            public int getV() {
                return v;
            }

            public void setD(String d) {
                this.d = d;
            }

            public void setP(String p) {
                this.p = p;
            }

            public void setV(int v) {
                this.v = v;
            }
        }
    }
}
