/*
 * Gson-mapped holder of three strings, an int and two integer lists, each marked @Expose without
 * @SerializedName, so JSON keys equal the Java field names exactly, case included. Accessors only
 * read or overwrite fields.
 */
package com.calrezo.baselibrary.mode.Remoteble;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RcTimer
{
    @Expose
    private String OD;
    /**
     * The JSON key is lower-case wf, matching getWf and setWf; a key in another case would leave
     * it at 0.
     */
    @Expose
    private int wf;
    /**
     * TS and TE stay null until set and are returned by reference, so mutating a returned list
     * alters this object.
     */
    @Expose
    private List<Integer> TS;
    @Expose
    private List<Integer> TE;
    @Expose
    private String CODES;
    @Expose
    private String CODEE;

    public String getCODEE()
    {
        return CODEE;
    }

    public String getCODES()
    {
        return CODES;
    }

    public String getOD()
    {
        return OD;
    }

    public List<Integer> getTE()
    {
        return TE;
    }

    public List<Integer> getTS()
    {
        return TS;
    }

    public int getWf()
    {
        return wf;
    }

    public void setCODEE(String CODEE)
    {
        this.CODEE = CODEE;
    }

    public void setCODES(String CODES)
    {
        this.CODES = CODES;
    }

    public void setOD(String OD)
    {
        this.OD = OD;
    }

    public void setTE(List<Integer> TE)
    {
        this.TE = TE;
    }

    public void setTS(List<Integer> TS)
    {
        this.TS = TS;
    }

    public void setWf(int wf)
    {
        this.wf = wf;
    }
}
