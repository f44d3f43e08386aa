/*
 * Holder of an int and a list of nested entries, each entry carrying two ints and a list of
 * integers; every accessor only reads or overwrites a field, and nothing is validated.
 */
package com.calrezo.baselibrary.mode.ClothSetting;

import java.util.List;

public class Clothsetting
{
    /**
     * Starts at Integer.MAX_VALUE rather than 0, so an unset value differs from an explicit 0 in
     * what getAT returns.
     */
    private int AT = Integer.MAX_VALUE;
    /**
     * Null until setAM is called; getAM returns the stored list itself, not a copy.
     */
    private List<AMBean> AM;

    public List<AMBean> getAM()
    {
        return AM;
    }

    public int getAT()
    {
        return AT;
    }

    public void setAM(List<AMBean> AM)
    {
        this.AM = AM;
    }

    public void setAT(int AT)
    {
        this.AT = AT;
    }

    public static class AMBean
    {
        private int AS;
        private int WF;
        private List<Integer> TS;

        public int getAS()
        {
            return AS;
        }

        public List<Integer> getTS()
        {
            return TS;
        }

        public int getWF()
        {
            return WF;
        }

        public void setAS(int AS)
        {
            this.AS = AS;
        }

        public void setTS(List<Integer> TS)
        {
            this.TS = TS;
        }

        public void setWF(int WF)
        {
            this.WF = WF;
        }
    }
}
