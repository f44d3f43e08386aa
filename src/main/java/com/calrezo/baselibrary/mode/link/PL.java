/*
 * LitePal record holding one LinkBean under a dotted JSON key, plus a link_id column; getId
 * exposes the row id LitePal keeps.
 */
package com.calrezo.baselibrary.mode.link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.link.plBean.LinkBean;

import org.litepal.crud.DataSupport;

public class PL extends DataSupport{

    @Expose
    @SerializedName("2.1.1.3.0")
    private LinkBean OID;

    private long link_id;

    /**
     * Returns LitePal's base object id, which is set when the record is saved.
     */
    public long getId(){
        return getBaseObjId();
    }

    public long getLink_id() {
        return link_id;
    }

    public LinkBean getOID()
    {
        return OID;
    }

    public void setLink_id(long link_id) {
        this.link_id = link_id;
    }

    public void setOID(LinkBean OID)
    {
        this.OID = OID;
    }
}
