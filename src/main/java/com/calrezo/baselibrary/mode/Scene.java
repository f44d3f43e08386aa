package com.calrezo.baselibrary.mode;

import com.calrezo.baselibrary.mode.scene.PLBean;
import com.google.gson.annotations.Expose;

/**
 * A scene of a gateway as the gateway reports it: the message envelope with the scene itself
 * under PL ("2.1.1.2.0").
 */
public class Scene extends PLBase {

    @Expose
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }
}
