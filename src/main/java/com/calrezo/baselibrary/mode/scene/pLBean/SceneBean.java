package com.calrezo.baselibrary.mode.scene.pLBean;

import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * A scene kept on a gateway: its id (SD, Integer.MAX_VALUE while unset), name (NA), icon number
 * (ICON) and the actions it runs (EXL), under the keys a linkage uses for the same things.
 */
public class SceneBean extends DataSupport {

    @Expose
    @SerializedName("SD")
    private int sceneID = Integer.MAX_VALUE;

    @Expose
    @SerializedName("NA")
    private String name;

    @Expose
    @SerializedName("ICON")
    private int ICON;

    @Expose
    @SerializedName("EXL")
    private List<ExecListBean> execList;

    public int getSceneID() {
        return sceneID;
    }

    public String getName() {
        return name;
    }

    public int getICON() {
        return ICON;
    }

    public List<ExecListBean> getExecList() {
        return execList;
    }

    public void setSceneID(int sceneID) {
        this.sceneID = sceneID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setICON(int ICON) {
        this.ICON = ICON;
    }

    public void setExecList(List<ExecListBean> execList) {
        this.execList = execList;
    }
}
