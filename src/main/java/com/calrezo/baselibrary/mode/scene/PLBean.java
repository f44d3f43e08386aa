/*
 * LitePal persists a wrapper around one SceneBean, which Gson maps under the JSON key "2.1.1.2.0",
 * together with a scene id field that has no @Expose.
 */
package com.calrezo.baselibrary.mode.scene;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.baselibrary.mode.scene.pLBean.SceneBean;

import org.litepal.crud.DataSupport;

public class PLBean extends DataSupport {


    @Expose
    @SerializedName("2.1.1.2.0")
    private SceneBean OID;

    private long sceneBeanId;

    public long getId() {
        return getBaseObjId();
    }

    /**
     * Returns the sceneBeanId field, despite the shorter method name.
     */
    public long getSceneId() {
        return sceneBeanId;
    }

    public void setSceneId(long sceneId) {
        this.sceneBeanId = sceneId;
    }

    public SceneBean getOID() {
        return OID;
    }

    public void setOID(SceneBean oID) {
        this.OID = oID;
    }

}
