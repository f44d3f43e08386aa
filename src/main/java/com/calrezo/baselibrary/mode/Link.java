package com.calrezo.baselibrary.mode;

import com.calrezo.baselibrary.mode.link.PL;
import com.google.gson.annotations.Expose;

/**
 * A linkage (automation) of a gateway as the gateway reports it: the message envelope with the
 * linkage itself under PL ("2.1.1.3.0").
 */
public class Link extends PLBase {

    @Expose
    private PL PL;

    public PL getPL() {
        return PL;
    }

    public void setPL(PL PL) {
        this.PL = PL;
    }
}
