/*
 * Gson-mapped holder of two strings and two ints, all under @Expose with JSON keys equal to the
 * field names; EchoCode carries a list of these. The ints default to 0.
 */
package com.calrezo.baselibrary.mode.Remoteble;

import com.google.gson.annotations.Expose;

public class SendCode
{
    @Expose
    private String OD;
    @Expose
    private int zip;
    @Expose
    private int OF;
    @Expose
    private String code;

    public String getCode()
    {
        return code;
    }

    public String getOD()
    {
        return OD;
    }

    public int getOF()
    {
        return OF;
    }

    public int getZip()
    {
        return zip;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setOD(String OD)
    {
        this.OD = OD;
    }

    public void setOF(int OF)
    {
        this.OF = OF;
    }

    public void setZip(int zip)
    {
        this.zip = zip;
    }
}
