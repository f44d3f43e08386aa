/*
 * Gson-mapped payload that extends PLBase and adds one exposed nested object whose only field is a
 * list of SendCode entries.
 */
package com.calrezo.baselibrary.mode.Remoteble;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.PLBase;

import java.util.List;

public class EchoCode extends PLBase
{
    @Expose
    private PLBean PL;

    public PLBean getPL()
    {
        return PL;
    }

    public void setPL(PLBean PL)
    {
        this.PL = PL;
    }

    public static class PLBean
    {
        /**
         * The JSON key is the literal dotted string in the annotation, not the field name, so
         * renaming the field leaves the wire format unchanged.
         */
        @Expose
        @SerializedName("2.1.1.255.3.5")
        private List<SendCode> OID;

        public List<SendCode> getOID()
        {
            return OID;
        }

        public void setOID(List<SendCode> OID)
        {
            this.OID = OID;
        }
    }
}
